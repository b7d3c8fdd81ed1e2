/*
 * A flag value of a flag attribute, holding its code and descriptions. copy makes per-value
 * instances that differ only in the selected mark, while expired carries over. The key is the
 * parent attribute's key followed directly by the flag code, with no separator.
 */
package COM.ibm.eannounce.objects;

import COM.ibm.opicmpdh.middleware.Profile;

/**
 * One flag value of a flag attribute: flag code, descriptions, expired, and (in the copies a flag
 * attribute hands out) whether the value is selected. Key: attribute code + flag code.
 */
public class MetaFlag extends EANMetaFoundation
{
	static final long serialVersionUID = 1L;

	private String m_strFlagCode = null;
	private String m_strShortDescription = null;
	private String m_strLongDescription = null;
	private boolean m_bExpired = false;
	private boolean m_bSelected = false;

	MetaFlag(EANMetaFlagAttribute _parent, Profile _prof, String _strFlagCode, String _strShortDescription, String _strLongDescription)
	{
		// E.g. attribute key COLOR and flag code RED give the key COLORRED.
		super(_parent, _prof, _parent.getKey() + _strFlagCode);
		m_strFlagCode = _strFlagCode;
		m_strShortDescription = _strShortDescription;
		m_strLongDescription = _strLongDescription;
	}

	/**
	 * A copy carrying the selection of one attribute value.
	 */
	MetaFlag copy(boolean _bSelected)
	{
		// The copy has the same parent, profile and code, so its key equals the original's.
		MetaFlag mf = new MetaFlag((EANMetaFlagAttribute) getParentObject(), getProfile(), m_strFlagCode, m_strShortDescription, m_strLongDescription);
		mf.m_bExpired = m_bExpired;
		// Only the copy's selected mark is set from the argument; the original is left unselected.
		mf.m_bSelected = _bSelected;
		return mf;
	}

	public String getFlagCode()
	{
		return m_strFlagCode;
	}

	public String getLongDescription()
	{
		return m_strLongDescription;
	}

	public boolean isSelected()
	{
		return m_bSelected;
	}

	public boolean isExpired()
	{
		return m_bExpired;
	}

	public void setExpired(boolean _b)
	{
		m_bExpired = _b;
	}

	public String dump(boolean _bBrief)
	{
		// The brief form leaves out the expired and selected marks.
		return getKey() + ":" + m_strFlagCode + ":" + m_strShortDescription + ":" + m_strLongDescription
			+ (_bBrief ? "" : ":expired=" + m_bExpired + ":selected=" + m_bSelected);
	}

	/**
	 * The long description.
	 */
	public String toString()
	{
		return m_strLongDescription;
	}
}
