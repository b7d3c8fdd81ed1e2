package COM.ibm.eannounce.objects;

import java.sql.ResultSet;
import java.sql.SQLException;

import COM.ibm.opicmpdh.middleware.Database;
import COM.ibm.opicmpdh.middleware.MiddlewareException;
import COM.ibm.opicmpdh.middleware.Profile;
import COM.ibm.opicmpdh.middleware.ReturnDataResultSet;
import COM.ibm.opicmpdh.middleware.ReturnStatus;

/**
 * Serial history of an ABR group: the items queued under the group key, in queue order, with their
 * ABR and status, for the profile's read language and valOn/effOn (GBL8201).
 */
public class SerialHistoryGroup
	extends EANMetaFoundation
{
	static final long serialVersionUID = 1L;

	private static final String[] COLUMNS = {"EntityType", "EntityID", "ABRCode", "StatusCode", "QueuedAt"};

	private String[][] m_astrRows = null;

	public SerialHistoryGroup(Database _db, Profile _prof, String _strGroupKey)
		throws MiddlewareException
	{
		super(null, _prof, _strGroupKey);
		_db.test(_strGroupKey != null, "SerialHistoryGroup: group key is null");
		try
		{
			ResultSet rs = _db.callGBL8201(new ReturnStatus(-1), _prof.getEnterprise(), _strGroupKey, _prof.getValOn(),
				_prof.getEffOn(), _prof.getReadLanguage().getNLSID());
			ReturnDataResultSet rdrs = new ReturnDataResultSet(rs);
			m_astrRows = new String[rdrs.getRowCount()][COLUMNS.length];
			for (int i = 0; i < m_astrRows.length; i++)
			{
				for (int j = 0; j < COLUMNS.length; j++)
				{
					m_astrRows[i][j] = rdrs.getColumn(i, j);
				}
			}
			rs.close();
			_db.commit();
		}
		catch (SQLException ex)
		{
			throw new MiddlewareException("SerialHistoryGroup: " + ex);
		}
		finally
		{
			_db.freeStatement();
			_db.isPending();
		}
	}

	public String dump(boolean _bBrief)
	{
		StringBuffer strb = new StringBuffer(getClass().getName() + ":" + getKey() + ": " + m_astrRows.length + " row(s)");
		for (int i = 0; i < m_astrRows.length; i++)
		{
			strb.append("\n ");
			for (int j = 0; j < COLUMNS.length; j++)
			{
				strb.append(_bBrief ? " " + m_astrRows[i][j] : " " + COLUMNS[j] + "=" + m_astrRows[i][j]);
			}
		}
		return strb.toString();
	}
}
