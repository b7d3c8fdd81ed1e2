/*
 * Locks each of the action's entity items in turn through Database.getLockGroup, naming the user's
 * OP entity as the lock entity and the OP name as the owner.
 */
package COM.ibm.eannounce.objects;

import java.sql.SQLException;

import COM.ibm.opicmpdh.middleware.Database;
import COM.ibm.opicmpdh.middleware.MiddlewareException;
import COM.ibm.opicmpdh.middleware.MiddlewareRequestException;
import COM.ibm.opicmpdh.middleware.MiddlewareShutdownInProgressException;
import COM.ibm.opicmpdh.middleware.Profile;

/**
 * Lock action item: locks its entity items for the user (the OP entity of the profile), in lock
 * mode LOCKMODE.
 */
public class LockActionItem extends EANActionItem {
	static final long serialVersionUID = 1L;

	public LockActionItem(EANMetaFoundation _mf, Database _db, Profile _prof, String _strKey)
			throws SQLException, MiddlewareRequestException, MiddlewareException {
		super(_mf, _db, _prof, _strKey);
	}

	public void executeAction(Database _db, Profile _prof)
			throws SQLException, MiddlewareException, MiddlewareShutdownInProgressException {
		_db.test(m_aei != null && m_aei.length > 0, "LockActionItem " + getKey() + ": no entity items to lock");
		// A single lock entity, built from the profile's OPID, serves every item.
		EntityItem eiLockEntity = new EntityItem(null, _prof, "OP", _prof.getOPID());
		for (int i = 0; i < m_aei.length; i++) {
			// Items are locked in array order, with 0 passed as the LOCKMODE fallback.
			_db.getLockGroup(_prof, m_aei[i], eiLockEntity, "" + _prof.getOPName(), getIntProperty("LOCKMODE", 0), true);
		}
	}
}
