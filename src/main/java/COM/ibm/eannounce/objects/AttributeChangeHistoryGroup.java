package COM.ibm.eannounce.objects;

import java.sql.ResultSet;
import java.sql.SQLException;

import COM.ibm.opicmpdh.middleware.Database;
import COM.ibm.opicmpdh.middleware.MiddlewareException;
import COM.ibm.opicmpdh.middleware.Profile;
import COM.ibm.opicmpdh.middleware.ReturnDataResultSet;
import COM.ibm.opicmpdh.middleware.ReturnStatus;

/**
 * Change history of one attribute of an entity: every value it had from the epoch to forever, in
 * the profile's read language, with who changed it (GBL2912).
 */
public class AttributeChangeHistoryGroup
	extends EANMetaFoundation
{
	static final long serialVersionUID = 1L;

	private static final String EPOCH = "1980-01-01-00.00.00.000000";
	private static final String[] COLUMNS = {"AttributeValue", "ValFrom", "ValTo", "EffFrom", "EffTo", "OPENID"};

	private String[][] m_astrRows = null;

	public AttributeChangeHistoryGroup(Database _db, Profile _prof, EANAttribute _att)
		throws SQLException, MiddlewareException
	{
		super(null, _prof, _att.getAttributeCode());
		// an attribute's parent is the EntityItem that holds it
		_db.test(_att.getParentObject() instanceof EntityItem, "AttributeChangeHistoryGroup: attribute has no entity");
		EntityItem ei = (EntityItem) _att.getParentObject();
		ResultSet rs = null;
		try
		{
			rs = _db.callGBL2912(new ReturnStatus(-1), _prof.getEnterprise(), ei.getEntityType(), ei.getEntityID(),
				_att.getAttributeCode(), _prof.getReadLanguage().getNLSID(), EPOCH, _db.getDates().getForever());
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
