package COM.ibm.eannounce.objects;

import java.sql.ResultSet;
import java.sql.SQLException;

import COM.ibm.opicmpdh.middleware.Database;
import COM.ibm.opicmpdh.middleware.MiddlewareException;
import COM.ibm.opicmpdh.middleware.Profile;
import COM.ibm.opicmpdh.middleware.ReturnDataResultSet;
import COM.ibm.opicmpdh.middleware.ReturnStatus;

/**
 * The flag attributes (code and type: U single, F multi, S status, A task) of one entity type, read
 * from its Entity/Attribute meta links as of the profile's valOn/effOn (GBL7509).
 */
public class MetaFlagAttributeList
	extends EANMetaFoundation
{
	static final long serialVersionUID = 1L;

	private static final String[] COLUMNS = {"AttributeCode", "AttributeType"};

	private String[][] m_astrRows = null;

	public MetaFlagAttributeList(Database _db, Profile _prof, String _strEntityType)
		throws SQLException, MiddlewareException
	{
		super(null, _prof, "MetaFlagAttributeList:" + _strEntityType);
		_db.test(_strEntityType != null, "MetaFlagAttributeList: entity type is null");
		ResultSet rs = null;
		try
		{
			rs = _db.callGBL7509(new ReturnStatus(-1), _prof.getEnterprise(), "Entity/Attribute", _strEntityType,
				_prof.getValOn(), _prof.getEffOn());
			ReturnDataResultSet rdrs = new ReturnDataResultSet(rs);
			// rows: attribute code, attribute type; only the flag types are kept
			java.util.Vector<String[]> vct = new java.util.Vector<String[]>();
			for (int i = 0; i < rdrs.size(); i++)
			{
				String strType = rdrs.getColumn(i, 1).trim();
				if (strType.length() > 0 && "UFSA".indexOf(strType.charAt(0)) >= 0)
				{
					vct.add(new String[] {rdrs.getColumn(i, 0).trim(), strType});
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
