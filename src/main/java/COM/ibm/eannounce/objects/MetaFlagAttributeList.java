/*
 * Filters an entity type's Entity/Attribute meta links down to flag attributes. Code and type are
 * kept as rows of ProcedureRows named after the entity type.
 */
package COM.ibm.eannounce.objects;

import java.sql.SQLException;

import COM.ibm.opicmpdh.middleware.Database;
import COM.ibm.opicmpdh.middleware.MiddlewareException;
import COM.ibm.opicmpdh.middleware.Profile;
import COM.ibm.opicmpdh.middleware.ReturnDataResultSet;

/**
 * The flag attributes (code and type: U single, F multi, S status, A task) of one entity type, read
 * from its Entity/Attribute meta links as of the profile's valOn/effOn (GBL7509).
 */
public class MetaFlagAttributeList
	extends ProcedureRows
{
	static final long serialVersionUID = 1L;

	private static final String[] COLUMNS = {"AttributeCode", "AttributeType"};

	public MetaFlagAttributeList(Database _db, Profile _prof, String _strEntityType)
		throws SQLException, MiddlewareException
	{
		super(_prof, "MetaFlagAttributeList:" + _strEntityType, COLUMNS);
		ReturnDataResultSet rdrs = EANMetaAttribute.readLinks(_db, _prof, "Entity/Attribute", _strEntityType);
		// rows: attribute code, attribute type; only the flag types are kept
		java.util.Vector<String[]> vct = new java.util.Vector<String[]>();
		// There is no deduplication, so a code that appears in several links appears once per
		// link.
		for (int i = 0; i < rdrs.size(); i++)
		{
			String strType = rdrs.getColumn(i, 1).trim();
			// Only the first character of the trimmed type is tested against U, F, S and A, while
			// the whole type is kept; empty types are skipped before charAt could fail.
			if (strType.length() > 0 && "UFSA".indexOf(strType.charAt(0)) >= 0)
			{
				vct.add(new String[] {rdrs.getColumn(i, 0).trim(), strType});
			}
		}
		setRows(vct.toArray(new String[vct.size()][]));
	}
}
