/*
 * Create action item whose flags and counts are read from its definition rows. When a RELATOR row
 * is present, the constructor also loads that relator's MetaLink once, and every copy of the item
 * then shares it.
 */
package COM.ibm.eannounce.objects;

import java.sql.SQLException;

import COM.ibm.opicmpdh.middleware.Database;
import COM.ibm.opicmpdh.middleware.MiddlewareException;
import COM.ibm.opicmpdh.middleware.MiddlewareRequestException;
import COM.ibm.opicmpdh.middleware.Profile;
import COM.ibm.opicmpdh.transactions.BluePageEntry;

/**
 * Create action item: creates entities linked to their parent through its relator (RELATOR), a
 * stand alone entity, or OP entities from BluePages entries.
 */
public class CreateActionItem extends EANActionItem {
	static final long serialVersionUID = 1L;

	private MetaLink m_ml = null;

	public CreateActionItem(EANMetaFoundation _mf, Database _db, Profile _prof, String _strKey)
			throws SQLException, MiddlewareRequestException, MiddlewareException {
		super(_mf, _db, _prof, _strKey);
		// Without a RELATOR row, m_ml stays null and getMetaLink returns null.
		if (getProperty("RELATOR").length() > 0) {
			// The MetaLink is built with no parent object, from the value of the first RELATOR
			// row.
			m_ml = new MetaLink(null, _db, _prof, getProperty("RELATOR"));
		}
	}

	public CreateActionItem(EntityList _el, CreateActionItem _cai) throws MiddlewareRequestException {
		super(_el, _cai);
		// Copies share the same MetaLink object instead of reading it again.
		m_ml = _cai.m_ml;
	}

	public CreateActionItem(CreateActionItem _cai) throws MiddlewareRequestException {
		super(_cai.getParent(), _cai);
		m_ml = _cai.m_ml;
	}

	public MetaLink getMetaLink() {
		return m_ml;
	}

	public int getDefaultIndex() {
		return getIntProperty("DEFAULTINDEX", 0);
	}

	public boolean hasDefaultIndex() {
		// True for any non-empty value; an unparsable one still makes getDefaultIndex return 0.
		return getProperty("DEFAULTINDEX").length() > 0;
	}

	/** e-mail address of the BluePages entry to create an OP from */
	public String getEmailAddress() {
		return getProperty("EMAIL");
	}

	/** the BluePages entries selected for creation: none are held */
	public BluePageEntry[] getSelectedBluePageEntries() {
		return new BluePageEntry[0];
	}

	public int getNumberOfItems() {
		// An absent or non-numeric NUMBEROFITEMS means one item.
		return getIntProperty("NUMBEROFITEMS", 1);
	}

	public String getStandAloneEntityType() {
		return getProperty("STANDALONEENTITY");
	}

	public boolean isBluePage() {
		// As with the other flags here, only Y or TRUE, in any case, switch it on.
		return isFlag("BLUEPAGE", false);
	}

	public boolean isCreateParent() {
		return isFlag("CREATEPARENT", false);
	}

	public boolean isPeerCreate() {
		return isFlag("PEERCREATE", false);
	}

	public boolean isStandAlone() {
		return isFlag("STANDALONE", false);
	}

	public boolean isUIAfterCacheEnabled() {
		return isFlag("UIAFTERCACHE", false);
	}

	public boolean isWorkflowEnabled() {
		return isFlag("WORKFLOW", false);
	}
}
