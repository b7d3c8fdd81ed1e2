/*
 * Reads the search settings from properties of the action definition, mostly as plain flags or
 * values. The constructor reads the queue search and auto flag filters once. For a relator grab,
 * it also builds search forms for the relator's two entity types, and for the relator itself when
 * relator attributes are used. The target form is built lazily. The copy constructors share this
 * state with their source instead of rebuilding it. executeAction hands the item to the database,
 * which produces the entity list.
 */
package COM.ibm.eannounce.objects;

import java.sql.SQLException;
import java.util.StringTokenizer;
import java.util.Vector;

import COM.ibm.opicmpdh.middleware.Database;
import COM.ibm.opicmpdh.middleware.MiddlewareException;
import COM.ibm.opicmpdh.middleware.MiddlewareRequestException;
import COM.ibm.opicmpdh.middleware.Profile;

/**
 * Search action item: static search (search string over its search targets), dynamic search
 * (criteria held in the first entity item of its search entity groups), grab by entity id, queue
 * search. Its entity items are the parent items the search is run under.
 */
public class SearchActionItem extends EANActionItem {
	static final long serialVersionUID = 1L;

	/** queue search string (GBL8127), "" when this is no queue search */
	public String m_strQueueSearch = "";
	/** automatic flag filters "ATTRCODE:FLAGCODE", null when none */
	public Vector m_vctAutoFlagFilter = null;

	/** search form of the target entity type */
	private EntityGroup m_egTarget = null;
	/** search forms of a relator search: the relator, its entity1 and its entity2 */
	private EntityGroup m_eg = null;
	private EntityGroup m_eg1 = null;
	private EntityGroup m_eg2 = null;

	public SearchActionItem(EANMetaFoundation _mf, Database _db, Profile _prof, String _strKey)
			throws SQLException, MiddlewareRequestException, MiddlewareException {
		super(_mf, _db, _prof, _strKey);
		// Held in a public field, so a caller can set a queue search string after construction.
		// isQueueSearch reads this field, not the property.
		m_strQueueSearch = getProperty("QUEUESEARCH");
		String[] as = getProperties("AUTOFLAGFILTER");
		// The vector stays null, not empty, when the definition lists no filters, so callers must
		// check for null.
		if (as.length > 0) {
			m_vctAutoFlagFilter = new Vector();
			for (int i = 0; i < as.length; i++) {
				m_vctAutoFlagFilter.add(as[i]);
			}
		}
		if (isGrabRelator()) {
			// For a relator grab, the target entity type names the relator. Its MetaLink gives the
			// entity1 and entity2 types.
			MetaLink ml = new MetaLink(null, _db, _prof, getTargetEntityGroup());
			m_eg1 = newSearchGroup(_db, _prof, ml.getEntity1Type());
			m_eg2 = newSearchGroup(_db, _prof, ml.getEntity2Type());
			if (isUseRelatorAttr()) {
				m_eg = newSearchGroup(_db, _prof, ml.getEntityType());
			}
		}
	}

	public SearchActionItem(EntityList _el, SearchActionItem _sai) throws MiddlewareRequestException {
		super(_el, _sai);
		copyState(_sai);
	}

	public SearchActionItem(SearchActionItem _sai) throws MiddlewareRequestException {
		super(_sai.getParent(), _sai);
		copyState(_sai);
	}

	/**
	 * References are copied, not the objects. The copy and its source share the filter vector and
	 * the search forms, so criteria entered in one are seen by the other.
	 */
	private void copyState(SearchActionItem _sai) {
		m_strQueueSearch = _sai.m_strQueueSearch;
		m_vctAutoFlagFilter = _sai.m_vctAutoFlagFilter;
		m_egTarget = _sai.m_egTarget;
		m_eg = _sai.m_eg;
		m_eg1 = _sai.m_eg1;
		m_eg2 = _sai.m_eg2;
	}

	/** a search entity group of the type with one empty row holding the criteria */
	private static EntityGroup newSearchGroup(Database _db, Profile _prof, String _strEntityType)
			throws SQLException, MiddlewareRequestException, MiddlewareException {
		EntityGroup eg = new EntityGroup(null, _db, _prof, _strEntityType, "Search");
		eg.addRow();
		return eg;
	}

	public EntityList executeAction(Database _db, Profile _prof) throws SQLException, MiddlewareException {
		// The database builds the result list from this item's settings. SQL and middleware errors
		// reach the caller.
		return _db.getEntityList(_prof, this);
	}

	/** search form of the relator of a relator search */
	public EntityGroup getEntityGroup() {
		return m_eg;
	}

	/** search form of the target entity type, built on first use */
	public EntityGroup getEntityGroup(Database _db) throws SQLException, MiddlewareRequestException, MiddlewareException {
		// Built once and then reused. A copy made before the form exists copied null, so it builds
		// its own form.
		if (m_egTarget == null) {
			m_egTarget = newSearchGroup(_db, getProfile(), getTargetEntityGroup());
		}
		return m_egTarget;
	}

	public EntityGroup getEntityGroup1() {
		return m_eg1;
	}

	public EntityGroup getEntityGroup2() {
		return m_eg2;
	}

	public SearchRequest getSearchRequest() {
		SearchRequest sr = new SearchRequest();
		String[] as = getProperties("SEARCHTARGET");
		for (int i = 0; i < as.length; i++) {
			StringTokenizer st = new StringTokenizer(as[i], ":");
			String strType = st.nextToken();
			String strAttr = st.hasMoreTokens() ? st.nextToken() : "";
			// Each entry has the form "TYPE[:ATTR[:flag]]", and a missing attribute gives "". The
			// target is unselected only when the third token is exactly "N". For example,
			// "ABC:DESC:N" is unselected, while "ABC:DESC" and "ABC:DESC:Y" are selected.
			sr.addSearchTarget(new SearchTarget(strType, strAttr, !(st.hasMoreTokens() && st.nextToken().equals("N"))));
		}
		return sr;
	}

	public EANList getParentEntityItems() {
		EANList el = new EANList();
		// The null check in the loop condition makes a search without parent items yield an empty
		// list.
		for (int i = 0; m_aei != null && i < m_aei.length; i++) {
			el.put(m_aei[i]);
		}
		return el;
	}

	public String getParentEntityType() {
		String s = getProperty("PARENTENTITY");
		// The PARENTENTITY property wins. Without it, the type of the first parent item is used,
		// and "" when there are no parent items.
		if (s.length() == 0 && m_aei != null && m_aei.length > 0) {
			s = m_aei[0].getEntityType();
		}
		return s;
	}

	public boolean isParentInfoPresent() {
		return m_aei != null && m_aei.length > 0;
	}

	public String getAssociatedEntityType() {
		String s = getProperty("ASSOCENTITY");
		return s.length() == 0 ? null : s;
	}

	public String getDomainAttrCode() {
		String s = getProperty("DOMAINATTR");
		return s.length() == 0 ? "PDHDOMAIN" : s;
	}

	public String getWGDomainAttrCode() {
		return getProperty("WGDOMAINATTR");
	}

	public String getFilterActionKey(String _strEntityType) {
		return getTypedProperty("FILTERACTION", _strEntityType);
	}

	public int getGrabEntityID() {
		return getIntProperty("GRABID", -1);
	}

	public String getSearchString() {
		return getProperty("SEARCHSTRING");
	}

	public String getTargetEntityGroup() {
		return getProperty("TARGETENTITY");
	}

	public boolean checkLimit() {
		// Limit checking and attribute pulling default to on; every other flag in this class
		// defaults to off.
		return isFlag("CHECKLIMIT", true);
	}

	public boolean hasFilterByEntity() {
		return getProperties("FILTERBY").length > 0;
	}

	public boolean isFilterByEntity(String _strEntityType) {
		return hasValue("FILTERBY", _strEntityType);
	}

	public boolean isDomainControlled() {
		return isFlag("DOMAINCONTROLLED", false);
	}

	public boolean isDynaSearchEnabled() {
		return isFlag("DYNASEARCH", false);
	}

	public boolean isGrabByEntityID() {
		return isFlag("GRABBYID", false);
	}

	public boolean isGrabRelator() {
		return isFlag("GRABRELATOR", false);
	}

	public boolean isLikeMatchingEnabled() {
		return isFlag("LIKEMATCH", false);
	}

	public boolean isPicklist() {
		return isFlag("ISPICKLIST", false);
	}

	public boolean isQueueSearch() {
		// True only for a non-empty queue search string, so the public field may also be set to
		// null.
		return m_strQueueSearch != null && m_strQueueSearch.length() > 0;
	}

	public boolean isUIAfterCacheEnabled() {
		return isFlag("UIAFTERCACHE", false);
	}

	public boolean isUseRelatorAttr() {
		return isFlag("USERELATORATTR", false);
	}

	public boolean isWorkflowEnabled() {
		return isFlag("WORKFLOW", false);
	}

	public boolean pullAttributes() {
		return isFlag("PULLATTRIBUTES", true);
	}

	public boolean showRelParentChild(String _strKey) {
		return hasValue("SHOWRELPARENTCHILD", _strKey);
	}

	public boolean useSearchRequest() {
		return isFlag("USESEARCHREQUEST", false);
	}
}
