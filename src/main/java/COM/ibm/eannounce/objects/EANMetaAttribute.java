/*
 * Holds the meta rules of one attribute and loads them from the PDH. The reading constructor first
 * pulls the property rows and feeds each one to setProperty, which subclasses override to take
 * extra properties. It then pulls the description rows and keeps those of class Attribute. Until
 * setAttributeType is called the type is -1, so isText, isMulti and the other type tests are all
 * false. Strings can be routed through a shared pool so that equal codes and descriptions share
 * one instance.
 */
package COM.ibm.eannounce.objects;

import COM.ibm.opicmpdh.middleware.Database;
import COM.ibm.opicmpdh.middleware.MiddlewareException;
import COM.ibm.opicmpdh.middleware.Profile;
import COM.ibm.opicmpdh.middleware.ReturnDataResultSet;
import COM.ibm.opicmpdh.middleware.ReturnStatus;

import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Meta definition of an attribute: its code (the key), type, descriptions and the rules the PDH
 * keeps for it (length, uniqueness, combo uniqueness, derived, navigate, searchable ...).
 * Read from the PDH: the properties are the meta link rows of link type "Attribute" (GBL7509),
 * the descriptions the meta description rows of the attribute code (GBL6014).
 */
public abstract class EANMetaAttribute extends EANMetaFoundation
{
	static final long serialVersionUID = 1L;

	/** Type codes, as set by the subclasses through setAttributeType. */
	static final int TEXT = 0, MULTI = 1, SINGLE = 2, STATUS = 3, LONGTEXT = 4, XML = 5, TASK = 6, BLOB = 7;

	/**
	 * -1 until a subclass sets one of the type codes.
	 */
	private int m_iType = -1;
	private String m_strShortDescription = null;
	private String m_strLongDescription = null;
	private int m_iMaxLen = 0;
	/**
	 * Null means the attribute is not unique; isUnique tests only this.
	 */
	private String m_strUniqueClass = null;
	private String m_strUniqueType = "";
	/**
	 * Codes from all COMBOUNIQUE rows, in row order; empty means no combo uniqueness.
	 */
	private Vector m_vctComboCodes = new Vector();
	private String m_strComboGrouping = "";
	private boolean m_bDerived = false;
	private boolean m_bEditable = true;
	private boolean m_bNavigate = false;
	private boolean m_bSearchable = false;
	private boolean m_bExpireOtherNLS = false;
	private boolean m_bDomainControlled = false;

	/**
	 * A new attribute that is not in the PDH yet.
	 */
	protected EANMetaAttribute(EANMetaFoundation _parent, Profile _prof, String _strKey, String _strAttrDescription, String _strNavName)
	{
		super(_parent, _prof, _strKey);
		m_strLongDescription = _strAttrDescription;
		m_strShortDescription = _strNavName;
	}

	/**
	 * An attribute read from the PDH; strings go through the shared pool _ht when it is given.
	 */
	protected EANMetaAttribute(EANMetaFoundation _parent, Database _db, Profile _prof, String _strKey, Hashtable _ht)
		throws SQLException, MiddlewareException
	{
		super(_parent, _prof, share(_ht, _strKey));
		// Both descriptions default to the code, so an attribute with no Attribute description row
		// shows its code.
		m_strShortDescription = _strKey;
		m_strLongDescription = _strKey;
		ReturnDataResultSet rdrs = readLinks(_db, _prof, "Attribute", _strKey);
		for (int i = 0; i < rdrs.size(); i++)
		{
			// setProperty is virtual and is called here from inside the constructor. A subclass
			// override therefore runs before that subclass's field initializers, so any field it
			// sets that has an initializer is reset when the super constructor returns.
			setProperty(rdrs.getColumn(i, 0).trim(), rdrs.getColumn(i, 1).trim(), share(_ht, rdrs.getColumn(i, 2).trim()));
		}
		rdrs = readDescriptions(_db, _prof, _strKey);
		for (int i = 0; i < rdrs.size(); i++)
		{
			// Only rows of class Attribute describe the attribute itself; if several come back,
			// the last one wins.
			if (rdrs.getColumn(i, 0).trim().equals("Attribute"))
			{
				m_strShortDescription = share(_ht, rdrs.getColumn(i, 1).trim());
				m_strLongDescription = share(_ht, rdrs.getColumn(i, 2).trim());
			}
		}
	}

	/**
	 * One property row of the attribute: name, value and a second value.
	 */
	protected void setProperty(String _strName, String _strValue, String _strValue2)
	{
		// Only an exact Y counts as true; N, blank or any other value turns the flag off.
		boolean bYes = _strValue.equals("Y");
		// Property names matched by no branch are ignored.
		if (_strName.equals("MAXLEN"))
		{
			// A non-numeric value throws NumberFormatException and aborts the read.
			m_iMaxLen = Integer.parseInt(_strValue);
		}
		else if (_strName.equals("UNIQUE"))
		{
			m_strUniqueClass = _strValue;
			m_strUniqueType = _strValue2;
		}
		else if (_strName.equals("COMBOUNIQUE"))
		{
			// Each row adds one code while the grouping is overwritten, so the last row's grouping
			// is kept.
			m_vctComboCodes.addElement(_strValue);
			m_strComboGrouping = _strValue2;
		}
		else if (_strName.equals("DERIVED"))
		{
			m_bDerived = bYes;
		}
		else if (_strName.equals("EDITABLE"))
		{
			m_bEditable = bYes;
		}
		else if (_strName.equals("NAVIGATE"))
		{
			m_bNavigate = bYes;
		}
		else if (_strName.equals("SEARCHABLE"))
		{
			m_bSearchable = bYes;
		}
		else if (_strName.equals("EXPIREOTHERNLS"))
		{
			m_bExpireOtherNLS = bYes;
		}
		else if (_strName.equals("DOMAIN"))
		{
			m_bDomainControlled = bYes;
		}
	}

	/**
	 * The meta link rows (link type 2, link code, link value) of _strLinkType / _strLinkType1
	 * valid at the profile's dates.
	 */
	static ReturnDataResultSet readLinks(Database _db, Profile _prof, String _strLinkType, String _strLinkType1)
		throws SQLException, MiddlewareException
	{
		// Goes through EANUtility.read, so the statement is committed and freed before the rows
		// are used.
		return EANUtility.read(_db, () -> _db.callGBL7509(new ReturnStatus(-1), _prof.getEnterprise(), _strLinkType, _strLinkType1,
			_prof.getValOn(), _prof.getEffOn()));
	}

	/**
	 * The description rows (description class, short, long) of the code in the profile's read
	 * language.
	 */
	static ReturnDataResultSet readDescriptions(Database _db, Profile _prof, String _strCode)
		throws SQLException, MiddlewareException
	{
		return EANUtility.read(_db, () -> _db.callGBL6014(new ReturnStatus(-1), _prof.getReadLanguage().getNLSID(), _prof.getEnterprise(),
			_strCode, _prof.getValOn(), _prof.getEffOn()));
	}

	static String share(Hashtable _ht, String _str)
	{
		// Without a pool the string is returned unchanged.
		return _ht == null ? _str : EANUtility.reuseObjects(_ht, _str);
	}

	public void setAttributeType(int _i)
	{
		m_iType = _i;
	}

	public String getAttributeCode()
	{
		return getKey();
	}

	String getLongDescription()
	{
		return m_strLongDescription;
	}

	public int getMaxLen()
	{
		return m_iMaxLen;
	}

	public boolean isUnique()
	{
		// A UNIQUE row makes this true whatever its value.
		return m_strUniqueClass != null;
	}

	public String getUniqueClass()
	{
		return m_strUniqueClass == null ? "" : m_strUniqueClass;
	}

	public String getUniqueType()
	{
		return m_strUniqueType;
	}

	public boolean isComboUnique()
	{
		return m_vctComboCodes.size() > 0;
	}

	public Vector getComboUniqueAttributeCode()
	{
		return m_vctComboCodes;
	}

	public String getComboUniqueAttributeCode(int _i)
	{
		return (String) m_vctComboCodes.elementAt(_i);
	}

	public String getComboUniqueGrouping()
	{
		return m_strComboGrouping;
	}

	public boolean isDerived()
	{
		return m_bDerived;
	}

	/**
	 * Derived attributes are never edited by the user.
	 */
	public boolean isEditable()
	{
		return m_bEditable && !m_bDerived;
	}

	public boolean isNavigate()
	{
		return m_bNavigate;
	}

	public boolean isSearchable()
	{
		return m_bSearchable;
	}

	public boolean isExpireOtherNLS()
	{
		return m_bExpireOtherNLS;
	}

	public boolean isDomainControlled()
	{
		return m_bDomainControlled;
	}

	void setDomainControlledFlag(boolean _b)
	{
		m_bDomainControlled = _b;
	}

	public boolean isText()
	{
		return m_iType == TEXT;
	}

	public boolean isMulti()
	{
		return m_iType == MULTI;
	}

	public boolean isSingle()
	{
		return m_iType == SINGLE;
	}

	public boolean isStatus()
	{
		return m_iType == STATUS;
	}

	/**
	 * Task (ABR) attributes.
	 */
	public boolean isABR()
	{
		return m_iType == TASK;
	}

	/**
	 * Key, type and long description; the short form adds the short description and the rules.
	 */
	public String dump(boolean _bBrief)
	{
		StringBuffer strb = new StringBuffer(getKey() + ":" + m_iType + ":" + m_strLongDescription);
		// Brief output is key, type number and long description, e.g. CODE:2:Colour for a single
		// flag attribute; otherwise the short description and every rule follow.
		if (!_bBrief)
		{
			strb.append(":" + m_strShortDescription + ":maxlen=" + m_iMaxLen + ":unique=" + getUniqueClass() + "/" + m_strUniqueType
				+ ":combo=" + m_vctComboCodes + "/" + m_strComboGrouping + ":derived=" + m_bDerived + ":editable=" + isEditable()
				+ ":navigate=" + m_bNavigate + ":searchable=" + m_bSearchable + ":domain=" + m_bDomainControlled);
		}
		return strb.toString();
	}
}
