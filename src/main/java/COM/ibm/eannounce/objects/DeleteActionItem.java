/*
 * Deletes by building one key per entity item and passing them all to Database.update in a single
 * call, followed by a commit. Relator items are keyed with both of their ends, and all other items
 * by type and id.
 */
package COM.ibm.eannounce.objects;

import java.sql.SQLException;
import java.util.Vector;

import COM.ibm.opicmpdh.middleware.Database;
import COM.ibm.opicmpdh.middleware.LockException;
import COM.ibm.opicmpdh.middleware.MiddlewareException;
import COM.ibm.opicmpdh.middleware.MiddlewareRequestException;
import COM.ibm.opicmpdh.middleware.MiddlewareShutdownInProgressException;
import COM.ibm.opicmpdh.middleware.Profile;
import COM.ibm.opicmpdh.middleware.ReturnEntityKey;
import COM.ibm.opicmpdh.middleware.ReturnRelatorKey;

/**
 * Delete action item: deactivates its entity items (relator items as relators) in the PDH.
 */
public class DeleteActionItem extends EANActionItem {
	static final long serialVersionUID = 1L;

	public DeleteActionItem(EANMetaFoundation _mf, Database _db, Profile _prof, String _strKey)
			throws SQLException, MiddlewareRequestException, MiddlewareException {
		super(_mf, _db, _prof, _strKey);
	}

	/**
	 * Checks the PDH domain of the items, then deactivates them through Database.update.
	 */
	public void executeAction(Database _db, Profile _prof) throws SQLException, MiddlewareException, LockException,
			MiddlewareShutdownInProgressException, EANBusinessRuleException {
		// Guards against a null or empty item array before any work; the message names the action
		// key.
		_db.test(m_aei != null && m_aei.length > 0, "DeleteActionItem " + getKey() + ": no entity items to delete");
		EntityList.checkDomain(_prof, this, m_aei);
		Vector vct = new Vector();
		for (int i = 0; i < m_aei.length; i++) {
			EntityItem ei = m_aei[i];
			EntityGroup eg = ei.getEntityGroup();
			// A relator needs an EntityItem up link and a down link at position 0; a relator item
			// missing either is sent as a plain entity key instead.
			if (eg != null && eg.isRelator() && ei.getUpLink(0) instanceof EntityItem && ei.getDownLink(0) != null) {
				EntityItem ei1 = (EntityItem) ei.getUpLink(0);
				EntityItem ei2 = ei.getDownLink(0);
				vct.add(new ReturnRelatorKey(ei.getEntityType(), ei.getEntityID(), ei1.getEntityType(), ei1.getEntityID(),
						ei2.getEntityType(), ei2.getEntityID(), false));
			} else {
				ReturnEntityKey rek = new ReturnEntityKey(ei.getEntityType(), ei.getEntityID(), false);
				// The plain entity key is given an empty attribute vector.
				rek.m_vctAttributes = new Vector();
				vct.add(rek);
			}
		}
		_db.update(_prof, vct);
		// The commit follows only a successful update.
		_db.commit();
	}
}
