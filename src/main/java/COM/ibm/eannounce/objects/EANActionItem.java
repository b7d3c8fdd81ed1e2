/*
 * Holds an action item's definition rows and the entity items it works on, and gives subclasses
 * typed readers over those rows: first value, all values, Y/N flags, ints and TYPE:value pairs.
 * Construction either reads the rows via readDefinition or copies them from another item.
 * newActionItem maps an action class name to the matching subclass, and processAdditional
 * dispatches on the runtime type to run the action against the Database. equals and hashCode make
 * items of the same class and key interchangeable.
 */
package COM.ibm.eannounce.objects;

import java.sql.SQLException;
import java.util.Vector;

import COM.ibm.opicmpdh.middleware.Database;
import COM.ibm.opicmpdh.middleware.LockException;
import COM.ibm.opicmpdh.middleware.MiddlewareException;
import COM.ibm.opicmpdh.middleware.MiddlewareRequestException;
import COM.ibm.opicmpdh.middleware.MiddlewareShutdownInProgressException;
import COM.ibm.opicmpdh.middleware.Profile;
import COM.ibm.opicmpdh.middleware.ReturnDataResultSet;
import COM.ibm.opicmpdh.middleware.ReturnStatus;

/**
 * Base class of all action items. An action item is keyed by its action item key; its definition
 * is a list of (property code, property value) rows read from the PDH through GBL7532 for the
 * profile's enterprise and role. A code may occur in several rows (for example one row per
 * entity type it applies to).
 */
public class EANActionItem extends EANMetaFoundation {
	static final long serialVersionUID = 1L;

	/** definition rows, each a String[] {code, value} */
	protected Vector m_vctProps = new Vector();
	/** the entity items the action works on */
	protected EntityItem[] m_aei = null;
	/**
	 * Column order group set from outside; copies of the item share it.
	 */
	private MetaColumnOrderGroup m_mcog = null;

	/**
	 * Builds an action item without reading a definition.
	 */
	protected EANActionItem(Object _parent, Profile _prof, String _strKey) throws MiddlewareRequestException {
		// No rows are read, so every property reader returns its default until rows are added, as
		// ActionItemImplicator does with its CLASS row.
		super(_parent, _prof, _strKey);
	}

	/**
	 * Builds an action item and reads its definition from the PDH.
	 */
	protected EANActionItem(EANMetaFoundation _mf, Database _db, Profile _prof, String _strKey)
			throws SQLException, MiddlewareRequestException, MiddlewareException {
		this(_mf, _prof, _strKey);
		// The key has to be set before the read, because GBL7532 is called with getKey().
		readDefinition(_db);
	}

	/**
	 * Copies the definition and state of _ai under a new parent.
	 */
	protected EANActionItem(Object _parent, EANActionItem _ai) throws MiddlewareRequestException {
		this(_parent, _ai.getProfile(), _ai.getKey());
		// A new Vector holding the same row arrays, so adding or clearing rows on the copy leaves
		// _ai untouched. The entity item array and the column order group are shared, not copied.
		m_vctProps = new Vector(_ai.m_vctProps);
		m_aei = _ai.m_aei;
		m_mcog = _ai.m_mcog;
	}

	/**
	 * Reads the definition rows of this action item (GBL7532: column 0 property code, column 1
	 * property value).
	 */
	protected final void readDefinition(Database _db) throws SQLException, MiddlewareException {
		Profile prof = getProfile();
		ReturnDataResultSet rdrs = EANUtility.read(_db, () -> _db.callGBL7532(new ReturnStatus(-1), prof.getEnterprise(),
				prof.getRoleCode(), getKey(), prof.getValOn(), prof.getEffOn()));
		// Clearing first lets a second call replace the rows instead of appending duplicates.
		m_vctProps.clear();
		for (int i = 0; i < rdrs.getRowCount(); i++) {
			// Values are trimmed, and a null value is stored as an empty string, which the readers
			// treat the same as an absent row.
			String strValue = rdrs.getColumn(i, 1);
			m_vctProps.add(new String[] {rdrs.getColumn(i, 0).trim(), strValue == null ? "" : strValue.trim()});
		}
		_db.debug(4, "EANActionItem " + getKey() + " definition rows: " + m_vctProps.size());
	}

	/**
	 * Builds the action item of the given class from its definition; unknown classes give an
	 * ActionItemImplicator.
	 */
	static EANActionItem newActionItem(EANMetaFoundation _mf, Database _db, Profile _prof, String _strKey,
			String _strClass) throws SQLException, MiddlewareRequestException, MiddlewareException {
		// Class names are matched exactly and case-sensitively. A null class throws
		// NullPointerException from the switch, and any other unknown class gives an item that
		// reads no definition.
		switch (_strClass) {
		case "Navigate": return new NavActionItem(_mf, _db, _prof, _strKey);
		case "Search": return new SearchActionItem(_mf, _db, _prof, _strKey);
		case "Edit": return new EditActionItem(_mf, _db, _prof, _strKey);
		case "Create": return new CreateActionItem(_mf, _db, _prof, _strKey);
		case "Copy": return new CopyActionItem(_mf, _db, _prof, _strKey);
		case "ABRStatus": return new ABRStatusActionItem(_mf, _db, _prof, _strKey);
		case "Extract": return new ExtractActionItem(_mf, _db, _prof, _strKey);
		case "Delete": return new DeleteActionItem(_mf, _db, _prof, _strKey);
		case "Link": return new LinkActionItem(_mf, _db, _prof, _strKey);
		case "Lock": return new LockActionItem(_mf, _db, _prof, _strKey);
		case "Matrix": return new MatrixActionItem(_mf, _db, _prof, _strKey);
		case "Report": return new ReportActionItem(_mf, _db, _prof, _strKey);
		case "Watchdog": return new WatchdogActionItem(_mf, _db, _prof, _strKey);
		case "Workflow": return new WorkflowActionItem(_mf, _db, _prof, _strKey);
		case "WhereUsed": return new WhereUsedActionItem(_mf, _db, _prof, _strKey);
		case "CG": return new CGActionItem(_mf, _db, _prof, _strKey);
		case "MetaMaint": return new MetaMaintActionItem(_mf, _db, _prof, _strKey);
		case "Query": return new QueryActionItem(_mf, _db, _prof, _strKey);
		case "PDGTemplate": return new PDGTemplateActionItem(_mf, _db, _prof, _strKey);
		default: return new ActionItemImplicator(_mf, _prof, _strKey, _strClass);
		}
	}

	/** first value of a property, "" when absent */
	protected final String getProperty(String _strCode) {
		// Rows are scanned in read order, so with two CATEGORY rows the first one wins.
		for (int i = 0; i < m_vctProps.size(); i++) {
			String[] row = (String[]) m_vctProps.elementAt(i);
			if (row[0].equals(_strCode)) {
				return row[1];
			}
		}
		return "";
	}

	/** all values of a property */
	protected final String[] getProperties(String _strCode) {
		Vector v = new Vector();
		for (int i = 0; i < m_vctProps.size(); i++) {
			String[] row = (String[]) m_vctProps.elementAt(i);
			if (row[0].equals(_strCode)) {
				v.add(row[1]);
			}
		}
		// An empty array, not null, when the code has no rows.
		return (String[]) v.toArray(new String[v.size()]);
	}

	/** true when _strValue is one of the values of the property */
	protected final boolean hasValue(String _strCode, String _strValue) {
		String[] as = getProperties(_strCode);
		for (int i = 0; i < as.length; i++) {
			if (as[i].equals(_strValue)) {
				return true;
			}
		}
		return false;
	}

	/** a Y/N property; _bDefault when absent */
	protected final boolean isFlag(String _strCode, boolean _bDefault) {
		String s = getProperty(_strCode);
		if (s.length() == 0) {
			return _bDefault;
		}
		// Only Y or TRUE, in any case, mean true; any other non-empty value, such as N or YES,
		// means false rather than the default.
		return s.equalsIgnoreCase("Y") || s.equalsIgnoreCase("TRUE");
	}

	/** an int property; _iDefault when absent or not a number */
	protected final int getIntProperty(String _strCode, int _iDefault) {
		try {
			// An absent row gives an empty string, which parseInt rejects, so absent and
			// non-numeric values both fall to the default: NUMOFCOPY = 3 gives 3, and NUMOFCOPY =
			// x gives the default.
			return Integer.parseInt(getProperty(_strCode));
		} catch (NumberFormatException x) {
			return _iDefault;
		}
	}

	/**
	 * The action key given for an entity type by rows "TYPE:ACTIONKEY" of a property, "" when
	 * none.
	 */
	protected final String getTypedProperty(String _strCode, String _strType) {
		String[] as = getProperties(_strCode);
		for (int i = 0; i < as.length; i++) {
			int iColon = as[i].indexOf(':');
			// iColon > 0 skips rows without a colon and rows that start with one. Only the first
			// colon splits, so the row MODEL:NAV:1 for type MODEL gives NAV:1.
			if (iColon > 0 && as[i].substring(0, iColon).equals(_strType)) {
				return as[i].substring(iColon + 1);
			}
		}
		return "";
	}

	/**
	 * The object this action item was built under (an ActionGroup, an EntityList, another action
	 * item ...).
	 */
	public Object getParent() {
		return getParentObject();
	}

	/**
	 * Sets the entity items the action works on.
	 */
	public void setEntityItems(EntityItem[] _aei) {
		// The array is kept as given, not copied.
		m_aei = _aei;
	}

	public String getActionItemKey() {
		return getKey();
	}

	/** class of the action (Navigate, Edit, Create, Search, Extract ...) */
	public String getActionClass() {
		String s = getProperty("CLASS");
		if (s.length() == 0) {
			// without a CLASS row the class follows the Java type: NavActionItem is "Navigate"
			s = getClass().getSimpleName().replace("ActionItem", "");
			if (s.equals("Nav")) {
				s = "Navigate";
			}
		}
		return s;
	}

	public String getCategoryLongDescription() {
		String s = getProperty("CATEGORY");
		// An absent CATEGORY falls back to the fixed text.
		return s.length() == 0 ? "NOT CATEGORIZED" : s;
	}

	/** purpose of the entity groups the action builds; defaults to the action class */
	public String getPurpose() {
		String s = getProperty("PURPOSE");
		// Example: an Edit item without a PURPOSE row has purpose Edit.
		return s.length() == 0 ? getActionClass() : s;
	}

	public String getRootEntityType() {
		return getProperty("ENTITYTYPE");
	}

	public boolean isAllNLS() {
		return isFlag("ALLNLS", false);
	}

	public boolean isCreateAction() {
		// These tests follow the Java type, not the CLASS row.
		return this instanceof CreateActionItem;
	}

	public boolean isEditAction() {
		return this instanceof EditActionItem;
	}

	public boolean isNavAction() {
		return this instanceof NavActionItem;
	}

	public boolean isMetaColumnOrderControl() {
		return isFlag("METACOLORDER", false);
	}

	public boolean isVEEdit() {
		return isFlag("VEEDIT", false);
	}

	public boolean mustCheckDomain() {
		return isFlag("CHECKDOMAIN", false);
	}

	public boolean useRootEI() {
		return isFlag("USEROOTEI", false);
	}

	public void setMetaColumnOrderGroup(MetaColumnOrderGroup _mcog) {
		m_mcog = _mcog;
	}

	protected final MetaColumnOrderGroup getMetaColumnOrderGroup() {
		return m_mcog;
	}

	/**
	 * Runs this action again on the given entity items (Database.execAdditional) and returns its
	 * result: the EntityList of a list building action, the result list of a matrix or where-used
	 * action, null for actions without a result.
	 */
	public Object processAdditional(Database _db, Profile _prof, EntityItem[] _aei, Object[] _ao)
			throws SQLException, MiddlewareException, MiddlewareShutdownInProgressException {
		// The items are stored first because executeAction methods such as DeleteActionItem's read
		// them from m_aei, not from an argument.
		setEntityItems(_aei);
		try {
			if (this instanceof NavActionItem) {
				return _db.getEntityList(_prof, (NavActionItem) this, _aei, false);
			} else if (this instanceof SearchActionItem) {
				return ((SearchActionItem) this).executeAction(_db, _prof);
			} else if (this instanceof ExtractActionItem) {
				return _db.getEntityList(_prof, (ExtractActionItem) this, _aei);
			} else if (this instanceof EditActionItem) {
				return _db.getEntityList(_prof, (EditActionItem) this, _aei);
			} else if (this instanceof CreateActionItem) {
				return _db.getEntityList(_prof, (CreateActionItem) this, _aei);
			} else if (this instanceof CopyActionItem) {
				return _db.getEntityList(_prof, (CopyActionItem) this, _aei);
			} else if (this instanceof ABRStatusActionItem) {
				return _db.getEntityList(_prof, (ABRStatusActionItem) this, _aei);
			} else if (this instanceof MatrixActionItem) {
				return ((MatrixActionItem) this).executeAction(_db, _prof);
			} else if (this instanceof WhereUsedActionItem) {
				// The serial flag is on only when _ao has Boolean TRUE as its first element; a
				// null or empty _ao, or any other value, means false.
				boolean bSerial = _ao != null && _ao.length > 0 && Boolean.TRUE.equals(_ao[0]);
				return ((WhereUsedActionItem) this).executeAction(_db, _prof, bSerial);
			} else if (this instanceof LinkActionItem) {
				return ((LinkActionItem) this).executeAction(_db, _prof);
			} else if (this instanceof DeleteActionItem) {
				((DeleteActionItem) this).executeAction(_db, _prof);
			} else if (this instanceof LockActionItem) {
				((LockActionItem) this).executeAction(_db, _prof);
			} else if (this instanceof WorkflowActionItem) {
				((WorkflowActionItem) this).executeAction(_db, _prof);
			}
		} catch (WorkflowException | LockException | EANBusinessRuleException x) {
			// Workflow, lock and business rule failures are rethrown as MiddlewareException with
			// the key prefixed, so callers handle one middleware type.
			throw new MiddlewareException(getKey() + ": " + x);
		}
		// Reached by delete, lock and workflow actions, and by classes the chain does not list.
		return null;
	}

	/** action items of the same class and key are equal (EntityList.equals compares them) */
	public boolean equals(Object _o) {
		// Because getClass is compared, a CopyActionItem and a CreateActionItem with the same key
		// are not equal, and a subclass instance never equals a base class instance.
		return _o != null && _o.getClass() == getClass() && getKey().equals(((EANActionItem) _o).getKey());
	}

	public int hashCode() {
		// A key-only hash stays consistent with equals, since equal items always share a key.
		return getKey().hashCode();
	}

	public String dump(boolean _bBrief) {
		StringBuffer sb = new StringBuffer(getClass().getName() + ":" + getKey() + ":" + getActionClass());
		// The full form adds one indented code=value line per definition row, in read order.
		if (!_bBrief) {
			for (int i = 0; i < m_vctProps.size(); i++) {
				String[] row = (String[]) m_vctProps.elementAt(i);
				sb.append("\n  " + row[0] + "=" + row[1]);
			}
		}
		return sb.toString();
	}
}
