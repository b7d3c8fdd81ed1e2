/*
 * Matrix action item: executeAction builds a MatrixList from its entity items and RELATOR
 * property, and getPickList turns a PICKLIST property into a navigate or search run. pickList is
 * static and takes any action item. It reads the typed property, builds the named action and hands
 * it to the database for the entity list.
 */
package COM.ibm.eannounce.objects;

import java.sql.SQLException;

import COM.ibm.opicmpdh.middleware.Database;
import COM.ibm.opicmpdh.middleware.MiddlewareException;
import COM.ibm.opicmpdh.middleware.MiddlewareRequestException;
import COM.ibm.opicmpdh.middleware.Profile;

/**
 * Matrix action item: shows its entity items against the entities they are linked to through the
 * relator RELATOR. PICKLIST rows "TYPE:ACTIONKEY:CLASS" name the navigate or search action whose
 * list offers entities of a type to pick from.
 */
public class MatrixActionItem extends EANActionItem {
	static final long serialVersionUID = 1L;

	public MatrixActionItem(EANMetaFoundation _mf, Database _db, Profile _prof, String _strKey)
			throws SQLException, MiddlewareRequestException, MiddlewareException {
		super(_mf, _db, _prof, _strKey);
	}

	public MatrixList executeAction(Database _db, Profile _prof) throws SQLException, MiddlewareException {
		return new MatrixList(_db, _prof, this);
	}

	public EntityList getPickList(Database _db, Profile _prof, String _strPickForEntityType)
			throws SQLException, MiddlewareException {
		return pickList(this, _db, _prof, _strPickForEntityType);
	}

	/** relator type of the matrix */
	String getRelatorType() {
		return getProperty("RELATOR");
	}

	EntityItem[] getEntityItems() {
		return m_aei;
	}

	/**
	 * Runs the navigate or search action PICKLIST names for the type and returns its list.
	 */
	static EntityList pickList(EANActionItem _ai, Database _db, Profile _prof, String _strType)
			throws SQLException, MiddlewareException {
		// The property value is split on colons: the first part is the action key, and the
		// optional second names the kind of action, "Navigate" when absent.
		String[] as = _ai.getTypedProperty("PICKLIST", _strType).split(":");
		// An empty value splits into one empty part, so a type without a pick list is rejected
		// here through _db.test before any action is built.
		_db.test(as[0].length() > 0, _ai.getKey() + ": no pick list action for " + _strType);
		String strKey = as[0];
		EANActionItem ai = newActionItem(_ai, _db, _prof, strKey, as.length > 1 ? as[1] : "Navigate");
		if (ai instanceof SearchActionItem) {
			return _db.getEntityList(_prof, (SearchActionItem) ai);
		}
		_db.test(ai instanceof NavActionItem, _ai.getKey() + ": pick list action " + strKey + " is no navigate or search action");
		// Navigation starts from the calling action's own entity items and passes false as the
		// last flag, where NavActionItem.executeAction passes true.
		return _db.getEntityList(_prof, (NavActionItem) ai, _ai.m_aei, false);
	}
}
