/*
 * Walks up from the action's entity items through each relator type, linking child, relator and
 * parent both ways. A single-level walk stops after the starting items, so the parents it adds are
 * listed but not walked further. Each parent is looked up in the list before it is added, so an
 * entity reached by several paths appears only once and collects all of its links.
 */
package COM.ibm.eannounce.objects;

import java.sql.SQLException;

import COM.ibm.opicmpdh.middleware.Database;
import COM.ibm.opicmpdh.middleware.MiddlewareException;
import COM.ibm.opicmpdh.middleware.Profile;
import COM.ibm.opicmpdh.middleware.ReturnDataResultSet;
import COM.ibm.opicmpdh.middleware.ReturnStatus;

/**
 * Result of a where-used action: the entity items of the action and every entity found above
 * them, each linked to its parents through relator items (up links). The parents come from
 * GBL2055 per relator type (column 0 relator id, column 1 entity1 type, column 2 entity1 id).
 */
public class WhereUsedList extends EANMetaFoundation {
	static final long serialVersionUID = 1L;

	/** every entity in the list, the action's items first */
	private EANList m_elItems = new EANList();

	public WhereUsedList(Database _db, Profile _prof, WhereUsedActionItem _wai, boolean _bSerial)
			throws SQLException, MiddlewareException {
		super(_wai, _prof, _wai.getKey());
		EntityItem[] aei = _wai.getEntityItems();
		_db.test(aei != null && aei.length > 0, "WhereUsedActionItem " + _wai.getKey() + ": no entity items");
		String[] astrRelators = _wai.getRelatorTypes();
		for (int i = 0; i < aei.length; i++) {
			// These are fresh copies of the action's items with no group, so the links added below
			// never change the action's own items.
			m_elItems.put(new EntityItem(null, _prof, aei[i].getEntityType(), aei[i].getEntityID()));
		}
		// items are appended while walking, so the serial form also reaches the parents' parents
		int iEnd = _bSerial ? Integer.MAX_VALUE : aei.length;
		for (int i = 0; i < m_elItems.size() && i < iEnd; i++) {
			EntityItem eiChild = (EntityItem) m_elItems.getAt(i);
			for (int r = 0; r < astrRelators.length; r++) {
				String strRelatorType = astrRelators[r];
				ReturnDataResultSet rdrs = EANUtility.read(_db, () -> _db.callGBL2055(new ReturnStatus(-1), _prof.getEnterprise(),
						strRelatorType, eiChild.getEntityType(), eiChild.getEntityID(), _prof.getValOn(), _prof.getEffOn()));
				for (int p = 0; p < rdrs.getRowCount(); p++) {
					// The candidate parent serves only as a lookup key; when the entity is already
					// in the list, the existing item is reused so that its links collect in one
					// place.
					EntityItem eiNew = new EntityItem(null, _prof, rdrs.getColumn(p, 1).trim(), rdrs.getColumnInt(p, 2));
					EntityItem eiParent = (EntityItem) m_elItems.get(eiNew);
					if (eiParent == null) {
						eiParent = eiNew;
						m_elItems.put(eiParent);
					}
					// A new relator item is made per row, so a parent reached through two relators
					// gets two separate links.
					EntityItem eiRelator = new EntityItem(null, _prof, astrRelators[r], rdrs.getColumnInt(p, 0));
					// Links run from child up to relator up to parent, and from parent down to
					// relator down to child; dump relies on this, reading a child's up link and
					// then that relator's first up link to print the parent.
					eiRelator.putUpLink(eiParent);
					eiRelator.putDownLink(eiChild);
					eiChild.putUpLink(eiRelator);
					eiParent.putDownLink(eiRelator);
				}
			}
		}
	}

	public String dump(boolean _bBrief) {
		StringBuffer sb = new StringBuffer(super.dump(_bBrief) + " items:" + m_elItems.size());
		for (int i = 0; !_bBrief && i < m_elItems.size(); i++) {
			EntityItem ei = (EntityItem) m_elItems.getAt(i);
			sb.append("\n" + ei.getKey() + " used in:");
			for (int j = 0; j < ei.getUpLinkCount(); j++) {
				sb.append(" " + ((EntityItem) ei.getUpLink(j)).getUpLink(0));
			}
		}
		return sb.toString();
	}
}
