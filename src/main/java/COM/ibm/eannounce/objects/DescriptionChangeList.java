package COM.ibm.eannounce.objects;

import java.sql.ResultSet;
import java.sql.SQLException;

import COM.ibm.opicmpdh.middleware.Database;
import COM.ibm.opicmpdh.middleware.MiddlewareException;
import COM.ibm.opicmpdh.middleware.Profile;
import COM.ibm.opicmpdh.middleware.ReturnDataResultSet;
import COM.ibm.opicmpdh.middleware.ReturnStatus;

/**
 * Flag descriptions (description type = attribute code, class = flag code) that a workgroup
 * changed between two dates, in the profile's read language (GBL8167).
 */
public class DescriptionChangeList
	extends EANMetaFoundation
{
	static final long serialVersionUID = 1L;

	private static final String[] COLUMNS = {"DescriptionType", "DescriptionClass", "ShortDescription", "LongDescription", "ChangedOn"};

	private String[][] m_astrRows = null;

	public DescriptionChangeList(Database _db, Profile _prof, int _iOPWGID, String _strStartDate, String _strEndDate)
		throws SQLException, MiddlewareException
	{
		super(null, _prof, "DescriptionChangeList:" + _iOPWGID + ":" + _strStartDate + ":" + _strEndDate);
		ResultSet rs = null;
		try
		{
			rs = _db.callGBL8167(new ReturnStatus(-1), _prof.getEnterprise(), _iOPWGID,
				_prof.getReadLanguage().getNLSID(), _strStartDate, _strEndDate);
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
