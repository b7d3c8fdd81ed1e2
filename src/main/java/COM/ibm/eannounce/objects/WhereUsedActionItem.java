/*
 * Action item read from its meta rows that hands its relator types and entity items to
 * WhereUsedList, and builds pick lists and create lists for a given entity type. executeAction
 * does the walk up the relators, getPickList defers to MatrixActionItem.pickList, and createEntity
 * looks up the CREATE row for the type and opens that create action under this item's entity
 * items.
 */
package COM.ibm.eannounce.objects;

import java.sql.SQLException;

import COM.ibm.opicmpdh.middleware.Database;
import COM.ibm.opicmpdh.middleware.MiddlewareException;
import COM.ibm.opicmpdh.middleware.MiddlewareRequestException;
import COM.ibm.opicmpdh.middleware.Profile;

/**
 * Where-used action item: finds the entities its entity items are linked under through the
 * relators of its RELATOR rows. PICKLIST rows "TYPE:ACTIONKEY:CLASS" name the action listing
 * entities of a type to pick from, CREATE rows "TYPE:ACTIONKEY" the create action of a type.
 */
public class WhereUsedActionItem extends EANActionItem {
	static final long serialVersionUID = 1L;

	public WhereUsedActionItem(EANMetaFoundation _mf, Database _db, Profile _prof, String _strKey)
			throws SQLException, MiddlewareRequestException, MiddlewareException {
		super(_mf, _db, _prof, _strKey);
	}

	/**
	 * @param _bSerial true to follow the where-used chain up to the top, false for one level
	 */
	public WhereUsedList executeAction(Database _db, Profile _prof, boolean _bSerial)
			throws SQLException, MiddlewareException {
		// The list does all of its database reads in its constructor, so it is complete when it is
		// returned.
		return new WhereUsedList(_db, _prof, this, _bSerial);
	}

	public EntityList getPickList(Database _db, Profile _prof, String _strPickForEntityType)
			throws SQLException, MiddlewareException {
		return MatrixActionItem.pickList(this, _db, _prof, _strPickForEntityType);
	}

	/**
	 * Builds the create list of the CREATE action given for the entity type, under this action's
	 * entity items.
	 */
	public EntityList createEntity(Database _db, Profile _prof, String _strEntityType)
			throws SQLException, MiddlewareException {
		// An empty key means no CREATE row names the type; it is checked with _db.test before any
		// action is built from it.
		String strKey = getTypedProperty("CREATE", _strEntityType);
		_db.test(strKey.length() > 0, getKey() + ": no create action for " + _strEntityType);
		return _db.getEntityList(_prof, new CreateActionItem(this, _db, _prof, strKey), m_aei);
	}

	String[] getRelatorTypes() {
		return getProperties("RELATOR");
	}

	EntityItem[] getEntityItems() {
		return m_aei;
	}
}
