package COM.ibm.eannounce.objects;

import java.sql.ResultSet;
import java.sql.SQLException;

import COM.ibm.opicmpdh.middleware.Database;
import COM.ibm.opicmpdh.middleware.MiddlewareException;
import COM.ibm.opicmpdh.middleware.Profile;
import COM.ibm.opicmpdh.middleware.ReturnDataResultSet;
import COM.ibm.opicmpdh.middleware.ReturnStatus;

/**
 * Change history of one entity: every version of the entity row from the epoch to forever,
 * with the OPWGID and transaction that wrote it (GBL2913).
 */
public class EntityChangeHistoryGroup
	extends EANMetaFoundation
{
	static final long serialVersionUID = 1L;

	private static final String EPOCH = "1980-01-01-00.00.00.000000";
	private static final String[] COLUMNS = {"ValFrom", "ValTo", "EffFrom", "EffTo", "OPENID", "TRANID"};

	private String[][] m_astrRows = null;

	public EntityChangeHistoryGroup(Database _db, Profile _prof, EntityItem _ei)
		throws SQLException, MiddlewareException
	{
		super(null, _prof, _ei.getEntityType() + _ei.getEntityID());
		ResultSet rs = null;
		try
		{
			rs = _db.callGBL2913(new ReturnStatus(-1), _prof.getEnterprise(), _ei.getEntityType(), _ei.getEntityID(),
				EPOCH, _db.getDates().getForever());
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
