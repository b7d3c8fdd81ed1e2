/*
 * A column label of an EntityList, keyed by _strKey. Its description is what toString shows, and
 * its value class appears only in a full dump.
 */
package COM.ibm.eannounce.objects;

import COM.ibm.opicmpdh.middleware.Profile;

/**
 * A column label put into an EntityList's meta: its description and the class of the column's
 * values.
 */
public class MetaLabel extends EANMetaFoundation
{
	static final long serialVersionUID = 1L;

	private String m_strDescription = null;
	private Class m_cValue = null;

	public MetaLabel(EntityList _el, Profile _prof, String _strKey, String _strDescription, Class _cValue)
	{
		super(_el, _prof, _strKey);
		m_strDescription = _strDescription;
		m_cValue = _cValue;
	}

	public String dump(boolean _bBrief)
	{
		// The full dump calls getName on the value class, so it needs a non-null class; the brief
		// dump never touches it.
		return getKey() + ":" + m_strDescription + (_bBrief ? "" : ":" + m_cValue.getName());
	}

	/**
	 * The description.
	 */
	public String toString()
	{
		return m_strDescription;
	}
}
