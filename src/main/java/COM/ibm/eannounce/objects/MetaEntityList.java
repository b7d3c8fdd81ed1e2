package COM.ibm.eannounce.objects;

import java.sql.ResultSet;
import java.sql.SQLException;

import COM.ibm.opicmpdh.middleware.Database;
import COM.ibm.opicmpdh.middleware.MiddlewareException;
import COM.ibm.opicmpdh.middleware.Profile;
import COM.ibm.opicmpdh.middleware.ReturnDataResultSet;
import COM.ibm.opicmpdh.middleware.ReturnStatus;

/**
 * The meta entities of the enterprise (entity type, class and descriptions) in the profile's read
 * language, as of the profile's valOn/effOn (GBL7516).
 */
public class MetaEntityList
	extends EANMetaFoundation
{
	static final long serialVersionUID = 1L;

	private static final String[] COLUMNS = {"EntityType", "EntityClass", "ShortDescription", "LongDescription"};

	private String[][] m_astrRows = null;

	public MetaEntityList(Database _db, Profile _prof)
		throws SQLException, MiddlewareException
	{
		super(null, _prof, "MetaEntityList");
		int iNLSID = _prof.getReadLanguage().getNLSID();
		ResultSet rs = null;
		try
		{
			rs = _db.callGBL7516(new ReturnStatus(-1), _prof.getEnterprise(), _prof.getValOn(), _prof.getEffOn());
			ReturnDataResultSet rdrs = new ReturnDataResultSet(rs);
			// rows: entity type, entity class, NLSID, short and long description; only the read language is kept
			java.util.Vector<String[]> vct = new java.util.Vector<String[]>();
			for (int i = 0; i < rdrs.getRowCount(); i++)
			{
				if (rdrs.getColumnInt(i, 2) == iNLSID)
				{
					vct.add(new String[] {rdrs.getColumn(i, 0), rdrs.getColumn(i, 1), rdrs.getColumn(i, 3), rdrs.getColumn(i, 4)});
				}
			}
			m_astrRows = vct.toArray(new String[vct.size()][]);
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
