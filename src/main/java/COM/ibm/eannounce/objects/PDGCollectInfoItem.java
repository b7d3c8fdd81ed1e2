/*
 * Holds one choice a PDG offers the user, keyed by its two values, with a selection flag set at
 * construction and an editable flag that starts true.
 */
package COM.ibm.eannounce.objects;

import COM.ibm.opicmpdh.middleware.Profile;

/**
 * One choice of a PDGCollectInfoList: a pair of values (first, second) with its description,
 * whether the user picked it and whether the user may change it.
 */
public class PDGCollectInfoItem
	extends EANMetaFoundation
{
	static final long serialVersionUID = 1L;

	private boolean m_bSelected = false;
	private boolean m_bEditable = true;
	private String m_strFirst = null;
	private String m_strSecond = null;
	private String m_strDesc = null;

	public PDGCollectInfoItem(PDGCollectInfoList _list, Profile _prof, boolean _bSelected, String _strFirst,
		String _strSecond, String _strDesc)
	{
		// The key joins the values with a colon, e.g. "A" and "B" give "A:B".
		super(_list, _prof, _strFirst + ":" + _strSecond);
		m_bSelected = _bSelected;
		m_strFirst = _strFirst;
		m_strSecond = _strSecond;
		m_strDesc = _strDesc;
	}

	public String getFirstItem()
	{
		return m_strFirst;
	}

	public String getSecondItem()
	{
		return m_strSecond;
	}

	public void setEditable(boolean _b)
	{
		m_bEditable = _b;
	}

	/**
	 * Lists show the description, which may be null.
	 */
	public String toString()
	{
		return m_strDesc;
	}
}
