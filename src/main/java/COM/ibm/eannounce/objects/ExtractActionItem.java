/*
 * Holds the settings of an extract action, read through its properties, and the VE step table that
 * generateVESteps builds from the entity types the extract reaches. isDisplayable, isFull and
 * isNavOnly answer from that table, so they only give useful answers after generateVESteps has
 * run. getPathFromString splits display attribute paths into VEPath steps. getID hands out ids for
 * new VE rows from a counter that the copy constructors carry over.
 */
package COM.ibm.eannounce.objects;

import java.sql.SQLException;
import java.util.Hashtable;
import java.util.StringTokenizer;

import COM.ibm.opicmpdh.middleware.Database;
import COM.ibm.opicmpdh.middleware.MiddlewareException;
import COM.ibm.opicmpdh.middleware.MiddlewareRequestException;
import COM.ibm.opicmpdh.middleware.Profile;
import COM.ibm.opicmpdh.middleware.ReturnDataResultSet;
import COM.ibm.opicmpdh.middleware.ReturnStatus;

/**
 * Extract action item: extracts the entity tree (VE, view extract) below its root entities. For a
 * VE edit it also holds the VE steps: the entity types shown and whether all of their attributes
 * (full) or only the navigate attributes are shown.
 * Display attribute paths are written "TYPE/TYPE:ATTR,ATTR": steps separated by '/', the
 * attribute codes of a step after ':'.
 */
public class ExtractActionItem extends EANActionItem {
	static final long serialVersionUID = 1L;

	/** VE steps: entity type -> Boolean.TRUE for full, Boolean.FALSE for navigate attributes only */
	private Hashtable m_hVESteps = new Hashtable();
	private String m_strTargetType = null;
	/** last id handed out for new VE rows */
	private int m_iLastID = 0;

	public ExtractActionItem(EANMetaFoundation _mf, Database _db, Profile _prof, String _strKey)
			throws SQLException, MiddlewareRequestException, MiddlewareException {
		super(_mf, _db, _prof, _strKey);
	}

	public ExtractActionItem(EntityList _el, ExtractActionItem _eai) throws MiddlewareRequestException {
		super(_el, _eai);
		copyState(_eai);
	}

	public ExtractActionItem(ExtractActionItem _eai) throws MiddlewareRequestException {
		super(_eai.getParent(), _eai);
		copyState(_eai);
	}

	/**
	 * The step table goes into a new Hashtable, so later changes to one item's steps don't reach
	 * the other. The id counter is copied as well, so the copy carries on from the same last id.
	 */
	private void copyState(ExtractActionItem _eai) {
		m_hVESteps = new Hashtable(_eai.m_hVESteps);
		m_strTargetType = _eai.m_strTargetType;
		m_iLastID = _eai.m_iLastID;
	}

	/**
	 * Builds the VE steps: every entity type the extract reaches (GBL7004 for the action item
	 * key) is displayed, in full unless listed in VENAVONLY. The VE focus is VETARGET, else the
	 * root entity type.
	 */
	public void generateVESteps(Database _db, Profile _prof, String _strRootEntityType)
			throws SQLException, MiddlewareException {
		String strEndOfDay = _db.getDates().getEndOfDay();
		ReturnDataResultSet rdrs = EANUtility.read(_db, () -> _db.callGBL7004(new ReturnStatus(-1), _prof.getEnterprise(),
				_prof.getRoleCode(), getKey(), strEndOfDay, strEndOfDay));
		// Cleared first, so types from an earlier call on this item don't stay displayable.
		m_hVESteps.clear();
		// The root goes in even when GBL7004 returns no rows. If a row repeats the root type, it
		// is put again with the same value.
		m_hVESteps.put(_strRootEntityType, Boolean.valueOf(!hasValue("VENAVONLY", _strRootEntityType)));
		for (int i = 0; i < rdrs.getRowCount(); i++) {
			String strType = rdrs.getColumn(i, 0).trim();
			m_hVESteps.put(strType, Boolean.valueOf(!hasValue("VENAVONLY", strType)));
		}
		String s = getProperty("VETARGET");
		// An empty VETARGET property falls back to the root entity type.
		m_strTargetType = s.length() == 0 ? _strRootEntityType : s;
	}

	/** the VE focus: an entity type, or "Parent" for the parent group */
	public String getTargetType() {
		return m_strTargetType;
	}

	public boolean isDisplayable(String _strEntityType) {
		return m_hVESteps.containsKey(_strEntityType);
	}

	/**
	 * Types missing from the table are neither full nor nav-only: get returns null, so both isFull
	 * and isNavOnly answer false.
	 */
	public boolean isFull(String _strEntityType) {
		return Boolean.TRUE.equals(m_hVESteps.get(_strEntityType));
	}

	public boolean isNavOnly(String _strEntityType) {
		return Boolean.FALSE.equals(m_hVESteps.get(_strEntityType));
	}

	public String[] getDisplayAttributes() {
		return getProperties("VEDISPLAY");
	}

	public boolean hasDisplayAttribute() {
		return getDisplayAttributes().length > 0;
	}

	public VEPath[] getPathFromString(String _strPath) {
		if (_strPath == null) {
			return null;
		}
		// StringTokenizer drops empty steps, so "A//B" gives two steps. For example, "A/B:X,Y"
		// yields VEPath(A, no attributes) and VEPath(B, [X, Y]).
		StringTokenizer st = new StringTokenizer(_strPath, "/");
		VEPath[] avp = new VEPath[st.countTokens()];
		for (int i = 0; i < avp.length; i++) {
			String strStep = st.nextToken();
			int iColon = strStep.indexOf(':');
			if (iColon < 0) {
				avp[i] = new VEPath(strStep, new String[0]);
			} else {
				avp[i] = new VEPath(strStep.substring(0, iColon), strStep.substring(iColon + 1).split(","));
			}
		}
		return avp;
	}

	/** the VE edit path "direction:entity type", direction D for down links */
	public String getVEPath() {
		return getProperty("VEPATH");
	}

	/** a new (negative) entity id for a row added to the VE edit */
	public int getID() {
		// Pre-decrement from a counter that starts at 0 and only goes down: the first call returns
		// -1 and the next -2, so the ids stay negative.
		return --m_iLastID;
	}

	public boolean hasIntervalItem() {
		// Both bounds must be non-empty, and getIntervalItem returns null otherwise.
		return getProperty("INTERVALSTART").length() > 0 && getProperty("INTERVALEND").length() > 0;
	}

	public IntervalItem getIntervalItem() {
		return hasIntervalItem() ? new IntervalItem(getProperty("INTERVALSTART"), getProperty("INTERVALEND")) : null;
	}

	public boolean getSkipCleanup() {
		return isFlag("SKIPCLEANUP", false);
	}

	public String getTargetEntityType() {
		return getProperty("TARGETENTITY");
	}

	public boolean isQueueSourced() {
		return isFlag("QUEUESOURCED", false);
	}

	public boolean pullAttributes() {
		// The only flag here read with true as the second argument of isFlag.
		return isFlag("PULLATTRIBUTES", true);
	}

	public boolean pullTargetEntitiesOnly() {
		return isFlag("TARGETONLY", false);
	}
}
