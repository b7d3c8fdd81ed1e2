/*
 * Builds an edit action from its meta properties and offers them to callers. The constructor reads
 * three things: the target entity type, an optional relator link and the sub-action items. The
 * copy constructors pass that state on to a new parent. Flags and numeric properties are looked up
 * on every call, while the target type is held in a field that modifyActionItem can switch for
 * dynamic edits.
 */
package COM.ibm.eannounce.objects;

import java.sql.SQLException;

import COM.ibm.opicmpdh.middleware.Database;
import COM.ibm.opicmpdh.middleware.MiddlewareException;
import COM.ibm.opicmpdh.middleware.MiddlewareRequestException;
import COM.ibm.opicmpdh.middleware.Profile;

/**
 * Edit action item: edits entities of its target entity type, with their relator (RELATOR) unless
 * it edits the entity only. ACTIONITEM rows name the "Action/Class" pairs of the action items
 * offered with the edit.
 */
public class EditActionItem extends EANActionItem {
	static final long serialVersionUID = 1L;

	private MetaLink m_ml = null;
	private String m_strTargetEntity = null;
	private Object[] m_aActionItems = new Object[0];

	public EditActionItem(EANMetaFoundation _mf, Database _db, Profile _prof, String _strKey)
			throws SQLException, MiddlewareRequestException, MiddlewareException {
		super(_mf, _db, _prof, _strKey);
		m_strTargetEntity = getProperty("TARGETENTITY");
		// The link is built only for a non-empty RELATOR, so m_ml stays null otherwise and
		// getMetaLink may return null.
		if (getProperty("RELATOR").length() > 0) {
			m_ml = new MetaLink(null, _db, _prof, getProperty("RELATOR"));
		}
		String[] as = getProperties("ACTIONITEM");
		m_aActionItems = new Object[as.length];
		for (int i = 0; i < as.length; i++) {
			// Each value is split at its first colon. "KEY:CLASS" gives key "KEY" and class
			// "CLASS", and a value without a colon gives the whole value as key and "" as class.
			int iColon = as[i].indexOf(':');
			String strKey = iColon < 0 ? as[i] : as[i].substring(0, iColon);
			String strClass = iColon < 0 ? "" : as[i].substring(iColon + 1);
			m_aActionItems[i] = newActionItem(this, _db, _prof, strKey, strClass);
		}
	}

	public EditActionItem(EntityList _el, EditActionItem _eai) throws MiddlewareRequestException {
		super(_el, _eai);
		copyState(_eai);
	}

	public EditActionItem(EditActionItem _eai) throws MiddlewareRequestException {
		super(_eai.getParent(), _eai);
		copyState(_eai);
	}

	/**
	 * The copy shares the same MetaLink and the same action item array rather than copies, so
	 * changes to array elements show through both items.
	 */
	private void copyState(EditActionItem _eai) {
		m_ml = _eai.m_ml;
		m_strTargetEntity = _eai.m_strTargetEntity;
		m_aActionItems = _eai.m_aActionItems;
	}

	/**
	 * For an edit with a dynamic entity type (DYNAMIC) the target becomes the type of the item.
	 */
	public void modifyActionItem(EntityItem _ei) {
		if (isFlag("DYNAMIC", false) && _ei != null) {
			m_strTargetEntity = _ei.getEntityType();
		}
	}

	public Object[] getActionItemArray() {
		return m_aActionItems;
	}

	public boolean canCreate() {
		return isFlag("CANCREATE", false);
	}

	public boolean canEdit() {
		// Unlike the other flags here, CANEDIT counts as set when absent.
		return isFlag("CANEDIT", true);
	}

	public int getDefaultIndex() {
		return getIntProperty("DEFAULTINDEX", 0);
	}

	public boolean hasDefaultIndex() {
		// getDefaultIndex returns 0 both for an explicit 0 and for no property, so this presence
		// test is how the two cases are told apart.
		return getProperty("DEFAULTINDEX").length() > 0;
	}

	public MetaLink getMetaLink() {
		return m_ml;
	}

	public void setMetaLink(MetaLink _ml) {
		m_ml = _ml;
	}

	public String getTargetEntity() {
		return m_strTargetEntity;
	}

	public boolean hasMetaColumnOrderGroup() {
		return getMetaColumnOrderGroup() != null;
	}

	public boolean isEditRelatorOnly() {
		return isFlag("RELATORONLY", false);
	}

	public boolean isEntityOnly() {
		return isFlag("ENTITYONLY", false);
	}
}
