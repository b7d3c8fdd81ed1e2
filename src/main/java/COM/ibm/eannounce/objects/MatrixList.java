/*
 * Builds the matrix for a MatrixActionItem. Each of its entity items gets a fresh row item, and
 * GBL2054 is called once per row with the relator type and the profile's dates. Each relator
 * returned is wired between the row and a column item. A column reached from several rows is kept
 * once in m_elColumns and gets one up link per relator. dump walks from rows through relators to
 * columns.
 */
package COM.ibm.eannounce.objects;

import java.sql.SQLException;

import COM.ibm.opicmpdh.middleware.Database;
import COM.ibm.opicmpdh.middleware.MiddlewareException;
import COM.ibm.opicmpdh.middleware.Profile;
import COM.ibm.opicmpdh.middleware.ReturnDataResultSet;
import COM.ibm.opicmpdh.middleware.ReturnStatus;

/**
 * Result of a matrix action: the rows are the entity items of the action, the columns the
 * entities they are linked to through the matrix relator; a row's down links are the relators,
 * whose down links are the column entities. Relators come from GBL2054 (column 0 relator id,
 * column 1 entity2 type, column 2 entity2 id).
 */
public class MatrixList extends EANMetaFoundation {
	static final long serialVersionUID = 1L;

	private EANList m_elRows = new EANList();
	private EANList m_elColumns = new EANList();

	public MatrixList(Database _db, Profile _prof, MatrixActionItem _mai) throws SQLException, MiddlewareException {
		super(_mai, _prof, _mai.getKey());
		String strRelatorType = _mai.getRelatorType();
		EntityItem[] aei = _mai.getEntityItems();
		_db.test(strRelatorType.length() > 0, "MatrixActionItem " + _mai.getKey() + ": no relator (RELATOR) defined");
		// A null item array leaves both lists empty, since the loop never runs.
		for (int i = 0; aei != null && i < aei.length; i++) {
			EntityItem eiRow = new EntityItem(null, _prof, aei[i].getEntityType(), aei[i].getEntityID());
			m_elRows.put(eiRow);
			ReturnDataResultSet rdrs = EANUtility.read(_db, () -> _db.callGBL2054(new ReturnStatus(-1), _prof.getSessionID(),
					_prof.getEnterprise(), strRelatorType, eiRow.getEntityType(), eiRow.getEntityID(), _prof.getValOn(),
					_prof.getEffOn()));
			for (int r = 0; r < rdrs.getRowCount(); r++) {
				String strType = rdrs.getColumn(r, 1).trim();
				int iID = rdrs.getColumnInt(r, 2);
				EntityItem eiNew = new EntityItem(null, _prof, strType, iID);
				// A column already created by an earlier row for the same type and id is reused,
				// so it gathers up links from every row that links to it.
				EntityItem eiColumn = (EntityItem) m_elColumns.get(eiNew);
				if (eiColumn == null) {
					eiColumn = eiNew;
					m_elColumns.put(eiColumn);
				}
				// Each result row gets its own relator item, linked both ways: row down to relator
				// down to column, and column up to relator up to row.
				EntityItem eiRelator = new EntityItem(null, _prof, strRelatorType, rdrs.getColumnInt(r, 0));
				eiRelator.putUpLink(eiRow);
				eiRelator.putDownLink(eiColumn);
				eiRow.putDownLink(eiRelator);
				eiColumn.putUpLink(eiRelator);
			}
		}
	}

	public String dump(boolean _bBrief) {
		StringBuffer sb = new StringBuffer(super.dump(_bBrief) + " rows:" + m_elRows.size() + " columns:" + m_elColumns.size());
		for (int i = 0; !_bBrief && i < m_elRows.size(); i++) {
			EntityItem ei = (EntityItem) m_elRows.getAt(i);
			sb.append("\n" + ei.getKey() + ":");
			for (int j = 0; j < ei.getDownLinkCount(); j++) {
				// Each down link of a row is a relator whose first down link is its column, so
				// this prints the keys of the columns linked to the row.
				sb.append(" " + ei.getDownLink(j).getDownLink(0).getKey());
			}
		}
		return sb.toString();
	}
}
