/*
 * Navigate action item. executeAction asks the database for the entity list reached from its
 * entity items. checkTagging records tag entities with one commit per item, and getBreadCrumbs
 * renders a list's parent items with their uplink chains. The other methods read PDH properties,
 * either as a flag with a default or as whether a value is listed in a property.
 */
package COM.ibm.eannounce.objects;

import java.sql.SQLException;

import COM.ibm.opicmpdh.middleware.Database;
import COM.ibm.opicmpdh.middleware.MiddlewareException;
import COM.ibm.opicmpdh.middleware.MiddlewareRequestException;
import COM.ibm.opicmpdh.middleware.Profile;
import COM.ibm.opicmpdh.middleware.ReturnStatus;

/**
 * Navigation action item: builds the EntityList reached from its entity items (or from the
 * workgroup for an entry point / home enabled action).
 */
public class NavActionItem extends EANActionItem {
	static final long serialVersionUID = 1L;

	public NavActionItem(EANMetaFoundation _mf, Database _db, Profile _prof, String _strKey)
			throws SQLException, MiddlewareRequestException, MiddlewareException {
		super(_mf, _db, _prof, _strKey);
	}

	/**
	 * An action known by its key only (the "Cart" list).
	 */
	public NavActionItem(EntityList _el, Profile _prof, String _strKey) throws MiddlewareRequestException {
		super(_el, _prof, _strKey);
	}

	public NavActionItem(EntityList _el, NavActionItem _nai) throws MiddlewareRequestException {
		super(_el, _nai);
	}

	/**
	 * The copy keeps the same parent as the action item it copies.
	 */
	public NavActionItem(NavActionItem _nai) throws MiddlewareRequestException {
		super(_nai.getParent(), _nai);
	}

	public EntityList executeAction(Database _db, Profile _prof) throws SQLException, MiddlewareException {
		// Passes the action's own entity items and true as the last flag, where
		// MatrixActionItem.pickList passes false to the same call.
		return _db.getEntityList(_prof, this, m_aei, true);
	}

	/**
	 * With tagging on, records each entity item as the session's tag entity (GBL7547).
	 */
	public void checkTagging(Database _db, Profile _prof, EntityItem[] _aei) throws SQLException, MiddlewareException {
		// TAGGING defaults to off, and a null array records nothing.
		if (!isFlag("TAGGING", false) || _aei == null) {
			return;
		}
		for (int i = 0; i < _aei.length; i++) {
			_db.callGBL7547(new ReturnStatus(-1), _prof.getEnterprise(), _prof.getSessionID(), _prof.getOPWGID(),
					_aei[i].getEntityType(), _aei[i].getEntityID(), 1);
			// Each item is committed on its own, so items recorded before a failing call stay
			// recorded.
			_db.commit();
			_db.freeStatement();
			_db.isPending();
		}
	}

	/**
	 * The parent items of the list, each preceded by its chain of first uplinks: items are joined
	 * by _s1, the steps of a chain by _s2. Empty when the list has no parent items.
	 */
	public String getBreadCrumbs(EntityList _el, String _s1, String _s2) {
		StringBuffer sb = new StringBuffer();
		EntityGroup eg = _el.getParentEntityGroup();
		// A list without a parent group gives an empty string.
		for (int i = 0; eg != null && i < eg.getEntityItemCount(); i++) {
			String s = eg.getEntityItem(i).toString();
			EANEntity up = eg.getEntityItem(i).getUpLink(0);
			// The chain stops at the first uplink that is not an EntityItem, or after ten steps,
			// so a cycle of uplinks cannot loop forever; e.g. item C under B under A gives A, _s2,
			// B, _s2, C.
			for (int d = 0; up instanceof EntityItem && d < 10; d++) {
				s = up.toString() + _s2 + s;
				up = ((EntityItem) up).getUpLink(0);
			}
			// The separator _s1 goes before every item except the first.
			sb.append((i > 0 ? _s1 : "") + s);
		}
		return sb.toString();
	}

	/** the action item this navigation was started from, if any */
	public Object getParentActionItem() {
		// Null when the parent is an entity list or anything else that is not an action item.
		return getParent() instanceof EANActionItem ? getParent() : null;
	}

	public boolean checkLimit() {
		// CHECKLIMIT is the only flag here that defaults to true when unset.
		return isFlag("CHECKLIMIT", true);
	}

	public String getAttributeCode() {
		return getProperty("ATTRCODE");
	}

	public String getAttributeValue() {
		return getProperty("ATTRVALUE");
	}

	public String getTargetEntityGroup() {
		return getProperty("TARGETENTITY");
	}

	/**
	 * Reads the same TARGETENTITY property as getTargetEntityGroup, so the two always agree.
	 */
	public String getTargetEntityType() {
		return getProperty("TARGETENTITY");
	}

	public boolean isCatalogDataSource() {
		return isFlag("CATALOG", false);
	}

	public boolean isFlagResearch() {
		return isFlag("FLAGRESEARCH", false);
	}

	public boolean isForceDisplay(EntityGroup _eg) {
		// A null group is never forced; otherwise the group's entity type must be among the
		// FORCEDISPLAY values.
		return _eg != null && hasValue("FORCEDISPLAY", _eg.getEntityType());
	}

	public boolean isHomeEnabled() {
		return isFlag("HOME", false);
	}

	public boolean isNoDownLink(String _strEntityType) {
		// The entity type is looked up among the NODOWNLINK values; no null check is made here,
		// unlike isForceDisplay.
		return hasValue("NODOWNLINK", _strEntityType);
	}

	public boolean isPassThru() {
		return isFlag("PASSTHRU", false);
	}

	public boolean isPath() {
		return isFlag("PATH", false);
	}

	public boolean isPicklist() {
		return isFlag("ISPICKLIST", false);
	}

	public boolean isQueueSourced() {
		return isFlag("QUEUESOURCED", false);
	}

	public boolean isShowParent() {
		return isFlag("SHOWPARENT", false);
	}

	public boolean showRelParentChild(String _strKey) {
		return hasValue("SHOWRELPARENTCHILD", _strKey);
	}
}
