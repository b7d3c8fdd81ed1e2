/*
 * Stores one string per NLS id. putPDHData fills any language without checks, and put writes only
 * the reader's language after a length check.
 */
package COM.ibm.eannounce.objects;

import COM.ibm.opicmpdh.middleware.Profile;

import java.util.Hashtable;

/**
 * A text value, kept per NLS; it reads in the user's language, else in NLS 1.
 */
public abstract class EANTextAttribute extends EANAttribute
{
	static final long serialVersionUID = 1L;

	private Hashtable m_htValues = new Hashtable();

	protected EANTextAttribute(EntityItem _ei, Profile _prof, EANMetaTextAttribute _meta)
	{
		super(_ei, _prof, _meta);
	}

	/**
	 * The value read from the PDH for NLS _iNLSID.
	 */
	public void putPDHData(int _iNLSID, String _strValue)
	{
		m_htValues.put(Integer.valueOf(_iNLSID), _strValue);
	}

	/**
	 * Sets the value in the user's language; longer than the meta's maximum length is refused.
	 */
	public void put(String _strValue) throws EANBusinessRuleException
	{
		String str = _strValue == null ? "" : _strValue;
		int iMaxLen = getMetaAttribute().getMaxLen();
		// A maximum of 0 means no limit; with a maximum of 5, ABCDEF (6 characters) is refused and
		// nothing is stored.
		if (iMaxLen > 0 && str.length() > iMaxLen)
		{
			throw new EANBusinessRuleException(getAttributeCode() + ": value longer than " + iMaxLen + " characters");
		}
		m_htValues.put(Integer.valueOf(nlsID()), str);
	}

	public Object get()
	{
		Object o = m_htValues.get(Integer.valueOf(nlsID()));
		if (o == null)
		{
			// Example: reader NLS 3 with only NLS 1 stored gives the NLS 1 text; with neither
			// stored the result is an empty string, never null.
			o = m_htValues.get(Integer.valueOf(1));
		}
		return o == null ? "" : o;
	}

	/**
	 * Text has no work group defaults.
	 */
	public void refreshDefaults()
	{
	}

	public String toString()
	{
		return (String) get();
	}
}
