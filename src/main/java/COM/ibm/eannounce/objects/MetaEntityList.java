/*
 * Lists the enterprise's meta entities by calling GBL7516 once and keeping only the rows of the
 * read language. These become four-column rows of ProcedureRows named MetaEntityList. The NLS id
 * column is dropped, and result columns 3 and 4 become the descriptions.
 */
package COM.ibm.eannounce.objects;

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
	extends ProcedureRows
{
	static final long serialVersionUID = 1L;

	private static final String[] COLUMNS = {"EntityType", "EntityClass", "ShortDescription", "LongDescription"};

	public MetaEntityList(Database _db, Profile _prof)
		throws SQLException, MiddlewareException
	{
		super(_prof, "MetaEntityList", COLUMNS);
		// The NLS id is taken once, before the read, and compared with column 2 of every row.
		int iNLSID = _prof.getReadLanguage().getNLSID();
		ReturnDataResultSet rdrs = read(_db, () -> _db.callGBL7516(new ReturnStatus(-1), _prof.getEnterprise(), _prof.getValOn(),
			_prof.getEffOn()));
		// rows: entity type, entity class, NLSID, short and long description; only the read language is kept
		java.util.Vector<String[]> vct = new java.util.Vector<String[]>();
		for (int i = 0; i < rdrs.getRowCount(); i++)
		{
			// Rows of other languages are skipped, so an entity type without a description in the
			// read language is missing from the list.
			if (rdrs.getColumnInt(i, 2) == iNLSID)
			{
				vct.add(new String[] {rdrs.getColumn(i, 0), rdrs.getColumn(i, 1), rdrs.getColumn(i, 3), rdrs.getColumn(i, 4)});
			}
		}
		// No matching rows gives an empty array, not null.
		setRows(vct.toArray(new String[vct.size()][]));
	}
}
