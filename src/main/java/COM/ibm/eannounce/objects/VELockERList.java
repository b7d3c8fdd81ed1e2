/*
 * Lists the entities of one type that are under VE lock, together with their owners, as rows read
 * from GBL8203 into the three columns EntityType, EntityID and LockOwner.
 */
package COM.ibm.eannounce.objects;

import java.sql.SQLException;

import COM.ibm.opicmpdh.middleware.Database;
import COM.ibm.opicmpdh.middleware.MiddlewareException;
import COM.ibm.opicmpdh.middleware.Profile;
import COM.ibm.opicmpdh.middleware.ReturnStatus;

/**
 * Entities of one type that are locked for VE (view/extract) work, with their lock owners, as of
 * the profile's valOn/effOn (GBL8203).
 */
public class VELockERList
	extends ProcedureRows
{
	static final long serialVersionUID = 1L;

	private static final String[] COLUMNS = {"EntityType", "EntityID", "LockOwner"};

	public VELockERList(Database _db, Profile _prof, String _strType)
		throws SQLException, MiddlewareException
	{
		// The key includes the type, so lists of different types get different keys.
		super(_prof, "VELockERList:" + _strType, COLUMNS);
		copyRows(read(_db, () -> _db.callGBL8203(new ReturnStatus(-1), _prof.getEnterprise(), _strType, _prof.getValOn(), _prof.getEffOn())));
	}
}
