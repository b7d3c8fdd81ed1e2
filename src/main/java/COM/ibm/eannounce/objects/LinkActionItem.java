/*
 * Builds one relator key for every pairing of an entity1-type item with an entity2-type item among
 * the action's entity items. It links them all in one _db.link call and then commits. The relator
 * meta comes from the RELATOR property, once, at construction. executeLink runs the same action
 * and unpacks the result into a Vector.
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
import COM.ibm.opicmpdh.middleware.ReturnRelatorKey;
import COM.ibm.opicmpdh.transactions.OPICMList;

/**
 * Link action item: links each of its entity items of the relator's entity1 type to each of its
 * entity items of the entity2 type with a new relator of type RELATOR.
 */
public class LinkActionItem extends EANActionItem {
	static final long serialVersionUID = 1L;

	/**
	 * Null when RELATOR is empty, in which case executeAction fails its first test.
	 */
	private MetaLink m_ml = null;

	public LinkActionItem(EANMetaFoundation _mf, Database _db, Profile _prof, String _strKey)
			throws SQLException, MiddlewareRequestException, MiddlewareException {
		super(_mf, _db, _prof, _strKey);
		if (getProperty("RELATOR").length() > 0) {
			m_ml = new MetaLink(null, _db, _prof, getProperty("RELATOR"));
		}
	}

	/**
	 * Links the items and returns the keys of the relators made (OPICMList of ReturnRelatorKey).
	 */
	public Object executeAction(Database _db, Profile _prof) throws SQLException, MiddlewareException, LockException,
			MiddlewareShutdownInProgressException, EANBusinessRuleException, WorkflowException {
		_db.test(m_ml != null, "LinkActionItem " + getKey() + ": no relator (RELATOR) defined");
		_db.test(m_aei != null && m_aei.length > 0, "LinkActionItem " + getKey() + ": no entity items to link");
		EntityList.checkDomain(_prof, this, m_aei);
		Vector vct = new Vector();
		// Example: items A1 and A2 of the entity1 type and B1, B2 and B3 of the entity2 type give
		// six keys, A1-B1 through A2-B3; items of other types pair with nothing.
		for (int i = 0; i < m_aei.length; i++) {
			if (!m_aei[i].getEntityType().equals(m_ml.getEntity1Type())) {
				continue;
			}
			for (int j = 0; j < m_aei.length; j++) {
				if (m_aei[j].getEntityType().equals(m_ml.getEntity2Type())) {
					vct.add(new ReturnRelatorKey(m_ml.getEntityType(), -1, m_aei[i].getEntityType(), m_aei[i].getEntityID(),
							m_aei[j].getEntityType(), m_aei[j].getEntityID(), true));
				}
			}
		}
		// Tested after the loop, so a set of items that lacks one side still fails before anything
		// is linked.
		_db.test(vct.size() > 0, "LinkActionItem " + getKey() + ": no " + m_ml.getEntity1Type() + " and "
				+ m_ml.getEntity2Type() + " items to link");
		OPICMList ol = _db.link(_prof, vct);
		// Committed once, after link has returned for all keys together.
		_db.commit();
		return ol;
	}

	/**
	 * Links the items and returns the ReturnRelatorKey of each relator made.
	 */
	public Vector executeLink(Database _db, Profile _prof) throws SQLException, MiddlewareException, LockException,
			MiddlewareShutdownInProgressException, EANBusinessRuleException, WorkflowException {
		OPICMList ol = (OPICMList) executeAction(_db, _prof);
		Vector vct = new Vector();
		// A null list from executeAction yields an empty Vector.
		for (int i = 0; ol != null && i < ol.size(); i++) {
			vct.add(ol.getAt(i));
		}
		return vct;
	}
}
