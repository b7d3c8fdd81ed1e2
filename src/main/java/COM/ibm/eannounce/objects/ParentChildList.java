package COM.ibm.eannounce.objects;

import java.sql.ResultSet;
import java.sql.SQLException;

import COM.ibm.opicmpdh.middleware.Database;
import COM.ibm.opicmpdh.middleware.MiddlewareException;
import COM.ibm.opicmpdh.middleware.Profile;
import COM.ibm.opicmpdh.middleware.ReturnDataResultSet;
import COM.ibm.opicmpdh.middleware.ReturnStatus;

/**
 * Relators that link a parent entity to a child entity, read from the PDH (GBL2991, any relator
 * type) as of the profile's valOn/effOn.
 */
public class ParentChildList
	extends EANMetaFoundation
{
	static final long serialVersionUID = 1L;

	private static final String[] COLUMNS = {"RelatorType", "RelatorID"};

	private String[][] m_astrRows = null;

	public ParentChildList(Database _db, Profile _prof, EntityItem _eiParent, EntityItem _eiChild)
		throws SQLException, MiddlewareException
	{
		super(null, _prof, _eiParent.getEntityType() + _eiParent.getEntityID() + ":" + _eiChild.getEntityType() + _eiChild.getEntityID());
		ResultSet rs = null;
		try
		{
			rs = _db.callGBL2991(new ReturnStatus(-1), 0, _prof.getEnterprise(), "", _eiParent.getEntityType(),
				_eiParent.getEntityID(), _eiChild.getEntityType(), _eiChild.getEntityID(), _prof.getValOn(), _prof.getEffOn());
			ReturnDataResultSet rdrs = new ReturnDataResultSet(rs);
			m_astrRows = new String[rdrs.getRowCount()][COLUMNS.length];
			for (int i = 0; i < m_astrRows.length; i++)
			{
				for (int j = 0; j < COLUMNS.length; j++)
				{
					m_astrRows[i][j] = rdrs.getColumn(i, j);
				}
			}
		}
		finally
		{
			if (rs != null)
			{
				rs.close();
			}
			_db.commit();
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
