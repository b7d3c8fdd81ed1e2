/*
 * Reads, through ProcedureRows, the relators that link one given parent entity item to one given
 * child entity item, and keeps the type and id of each relator.
 */
package COM.ibm.eannounce.objects;

import java.sql.SQLException;

import COM.ibm.opicmpdh.middleware.Database;
import COM.ibm.opicmpdh.middleware.MiddlewareException;
import COM.ibm.opicmpdh.middleware.Profile;
import COM.ibm.opicmpdh.middleware.ReturnStatus;

/**
 * Relators that link a parent entity to a child entity, read from the PDH (GBL2991, any relator
 * type) as of the profile's valOn/effOn.
 */
public class ParentChildList
	extends ProcedureRows
{
	static final long serialVersionUID = 1L;

	private static final String[] COLUMNS = {"RelatorType", "RelatorID"};

	public ParentChildList(Database _db, Profile _prof, EntityItem _eiParent, EntityItem _eiChild)
		throws SQLException, MiddlewareException
	{
		// The key joins both items. For example, parent TYPEA 12 and child TYPEB 7 give
		// "TYPEA12:TYPEB7". Of each result row, only the first two columns are kept, in the order
		// of COLUMNS.
		super(_prof, _eiParent.getEntityType() + _eiParent.getEntityID() + ":" + _eiChild.getEntityType() + _eiChild.getEntityID(), COLUMNS);
		copyRows(read(_db, () -> _db.callGBL2991(new ReturnStatus(-1), 0, _prof.getEnterprise(), "", _eiParent.getEntityType(),
			_eiParent.getEntityID(), _eiChild.getEntityType(), _eiChild.getEntityID(), _prof.getValOn(), _prof.getEffOn())));
	}
}
