/*
 * Copy action item whose settings come from its definition rows. It hands out negative temporary
 * entity ids through a counter that each copy of the item carries over.
 */
package COM.ibm.eannounce.objects;

import java.sql.SQLException;

import COM.ibm.opicmpdh.middleware.Database;
import COM.ibm.opicmpdh.middleware.MiddlewareException;
import COM.ibm.opicmpdh.middleware.MiddlewareRequestException;
import COM.ibm.opicmpdh.middleware.Profile;

/**
 * Copy action item: makes NUMOFCOPY copies of each entity of its target entity type.
 */
public class CopyActionItem extends EANActionItem {
	static final long serialVersionUID = 1L;

	/** last id handed out for a copy */
	private int m_iLastID = 0;

	public CopyActionItem(EANMetaFoundation _mf, Database _db, Profile _prof, String _strKey)
			throws SQLException, MiddlewareRequestException, MiddlewareException {
		super(_mf, _db, _prof, _strKey);
	}

	public CopyActionItem(EntityList _el, CopyActionItem _cai) throws MiddlewareRequestException {
		super(_el, _cai);
		// The copy continues from the source's counter rather than restarting at zero.
		m_iLastID = _cai.m_iLastID;
	}

	public CopyActionItem(CopyActionItem _cai) throws MiddlewareRequestException {
		super(_cai.getParent(), _cai);
		m_iLastID = _cai.m_iLastID;
	}

	/** a new (negative) entity id for the next copy */
	public int getID() throws EANBusinessRuleException {
		// Pre-decrement: the first call returns -1, the next -2, and so on; the int wraps to a
		// positive value only after 2^31 calls.
		return --m_iLastID;
	}

	public int getNumOfCopy() {
		return getIntProperty("NUMOFCOPY", 1);
	}

	public int getDefaultIndex() {
		return getIntProperty("DEFAULTINDEX", 0);
	}

	public boolean hasDefaultIndex() {
		// Any non-empty value counts, even one getDefaultIndex cannot parse: DEFAULTINDEX = abc
		// gives true here and 0 there.
		return getProperty("DEFAULTINDEX").length() > 0;
	}

	public String getTargetEntity() {
		return getProperty("TARGETENTITY");
	}

	public boolean isUIAfterCacheEnabled() {
		return isFlag("UIAFTERCACHE", false);
	}
}
