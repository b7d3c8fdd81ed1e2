/*
 * Holds one action group's key, its entity type and the action items ActionList adds in row order.
 * dump prints the group line followed by one indented line per item.
 */
package COM.ibm.eannounce.objects;

import COM.ibm.opicmpdh.middleware.Profile;

/**
 * A group of action items offered for one entity type in an ActionList; the action items of the
 * group have the group as their parent.
 */
public class ActionGroup extends EANMetaFoundation {
	static final long serialVersionUID = 1L;

	private String m_strEntityType = null;
	private EANList m_elActionItems = new EANList();

	/**
	 * Package-private: only ActionList builds groups, with itself as their parent.
	 */
	ActionGroup(ActionList _al, Profile _prof, String _strKey, String _strEntityType) {
		super(_al, _prof, _strKey);
		m_strEntityType = _strEntityType;
	}

	public String getEntityType() {
		return m_strEntityType;
	}

	void putActionItem(EANActionItem _ai) {
		// Called by ActionList once for each row of the group, when items are loaded.
		m_elActionItems.put(_ai);
	}

	public String dump(boolean _bBrief) {
		StringBuffer sb = new StringBuffer(super.dump(_bBrief) + ":" + m_strEntityType);
		for (int i = 0; i < m_elActionItems.size(); i++) {
			sb.append("\n  " + ((EANActionItem) m_elActionItems.getAt(i)).dump(_bBrief));
		}
		return sb.toString();
	}
}
