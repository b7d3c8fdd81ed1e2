/*
 * Value object for one bookmark. Its key joins the action item key and the description with a
 * colon, so one action item may be bookmarked under several descriptions.
 */
package COM.ibm.eannounce.objects;

/**
 * One bookmarked action item: its key, its action class and the user's description.
 */
public class BookmarkItem
	extends EANMetaFoundation
{
	static final long serialVersionUID = 1L;

	private String m_strActionItemKey = null;
	private String m_strActionClass = null;
	private String m_strUserDescription = null;

	public BookmarkItem(Object _parent, EANActionItem _ai, String _strUserDescription)
	{
		// Takes the key and the class from the action item itself.
		this(_parent, _ai.getActionItemKey(), _ai.getActionClass(), _strUserDescription);
	}

	/**
	 * A bookmark read from the PDH (rows of BookmarkGroup).
	 */
	BookmarkItem(Object _parent, String _strActionItemKey, String _strActionClass, String _strUserDescription)
	{
		// Example key: action item key NAV1 with description My list gives NAV1:My list.
		super(_parent, null, _strActionItemKey + ":" + _strUserDescription);
		m_strActionItemKey = _strActionItemKey;
		m_strActionClass = _strActionClass;
		m_strUserDescription = _strUserDescription;
	}

	public String dump(boolean _bBrief)
	{
		// The brief form shows only the description.
		return m_strUserDescription + (_bBrief ? "" : " (" + m_strActionItemKey + ", " + m_strActionClass + ")");
	}
}
