package COM.ibm.eannounce.objects;

import java.sql.ResultSet;
import java.sql.SQLException;

import COM.ibm.opicmpdh.middleware.Database;
import COM.ibm.opicmpdh.middleware.MiddlewareException;
import COM.ibm.opicmpdh.middleware.Profile;
import COM.ibm.opicmpdh.middleware.ReturnDataResultSet;
import COM.ibm.opicmpdh.middleware.ReturnStatus;

/**
 * The general areas (GENAREA entities with their name flag code and description) of the
 * enterprise, in the profile's read language (GBL9991, all names, all levels).
 */
public class GeneralAreaList
	extends EANMetaFoundation
{
	static final long serialVersionUID = 1L;

	private static final String[] COLUMNS = {"EntityID", "GenAreaNameFC", "Description"};

	private String[][] m_astrRows = null;

	public GeneralAreaList(Database _db, Profile _prof)
		throws SQLException, MiddlewareException
	{
		super(null, _prof, "GeneralAreaList");
		ResultSet rs = null;
		try
		{
			rs = _db.callGBL9991(new ReturnStatus(-1), _prof.getReadLanguage().getNLSID(), "", 0, _prof.getEnterprise());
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
