/*
 * Builds an action list from the GBL7000 rows of an action item. Rows are grouped by their trimmed
 * group key into ActionGroups, in the order first seen. When asked, each row also becomes an
 * action item built by EANActionItem.newActionItem from its key and class and added to its group.
 * getActionGroup then finds groups by entity type and position, and dump prints every group with
 * its items.
 */
package COM.ibm.eannounce.objects;

import java.sql.SQLException;

import COM.ibm.opicmpdh.middleware.Database;
import COM.ibm.opicmpdh.middleware.MiddlewareException;
import COM.ibm.opicmpdh.middleware.MiddlewareRequestException;
import COM.ibm.opicmpdh.middleware.Profile;
import COM.ibm.opicmpdh.middleware.ReturnDataResultSet;
import COM.ibm.opicmpdh.middleware.ReturnStatus;

/**
 * The action items offered in the list built by an action item, in action groups per entity type.
 * Its key is role code + action item key + read language NLSID (the key ObjectPool caches it
 * under). The rows come from GBL7000 for the action item key: column 0 action group key, column 1
 * entity type, column 2 action item key, column 3 action class.
 */
public class ActionList extends EANMetaFoundation {
	static final long serialVersionUID = 1L;

	private EANList m_elGroups = new EANList();

	public ActionList(Object _parent, Database _db, Profile _prof, EANActionItem _ai)
			throws SQLException, MiddlewareRequestException, MiddlewareException {
		// Loads the action items as well as the groups.
		this(_parent, _db, _prof, _ai, true);
	}

	/**
	 * @param _bLoadItems true to build the action items of each group from their definitions,
	 *            false for the groups alone
	 */
	public ActionList(Object _parent, Database _db, Profile _prof, EANActionItem _ai, boolean _bLoadItems)
			throws SQLException, MiddlewareRequestException, MiddlewareException {
		super(_parent, _prof, _prof.getRoleCode() + _ai.getActionItemKey() + _prof.getReadLanguage().getNLSID());
		ReturnDataResultSet rdrs = EANUtility.read(_db, () -> _db.callGBL7000(new ReturnStatus(-1), _prof.getEnterprise(),
				_prof.getRoleCode(), _ai.getActionItemKey(), _prof.getValOn(), _prof.getEffOn()));
		for (int i = 0; i < rdrs.getRowCount(); i++) {
			String strGroup = rdrs.getColumn(i, 0).trim();
			// A group key seen before reuses its group, so the entity type of the group's first
			// row is the one kept.
			ActionGroup ag = (ActionGroup) m_elGroups.get(strGroup);
			if (ag == null) {
				ag = new ActionGroup(this, _prof, strGroup, rdrs.getColumn(i, 1).trim());
				m_elGroups.put(ag);
			}
			// Without items each group stays empty, and no action item definitions are read.
			if (_bLoadItems) {
				ag.putActionItem(EANActionItem.newActionItem(ag, _db, _prof, rdrs.getColumn(i, 2).trim(),
						rdrs.getColumn(i, 3).trim()));
			}
		}
	}

	/**
	 * The _i-th action group (0 = first) for the entity type, null if there is none.
	 */
	public ActionGroup getActionGroup(String _strEntityType, int _i) {
		int iFound = 0;
		for (int i = 0; i < m_elGroups.size(); i++) {
			ActionGroup ag = (ActionGroup) m_elGroups.getAt(i);
			// iFound counts only groups of the requested type, because the && skips the increment
			// otherwise. With groups A(X), B(Y), C(X) and _i = 1: A gives 0 and moves the count to
			// 1, B is skipped, and C matches.
			if (ag.getEntityType().equals(_strEntityType) && iFound++ == _i) {
				return ag;
			}
		}
		return null;
	}

	public String dump(boolean _bBrief) {
		StringBuffer sb = new StringBuffer(super.dump(_bBrief));
		for (int i = 0; i < m_elGroups.size(); i++) {
			sb.append("\n" + ((ActionGroup) m_elGroups.getAt(i)).dump(_bBrief));
		}
		return sb.toString();
	}
}
