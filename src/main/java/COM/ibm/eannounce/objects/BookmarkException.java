/*
 * Exception carrying only a message, and the base type of the duplicate bookmark exception.
 */
package COM.ibm.eannounce.objects;

/**
 * Checked exception for bookmark operations (e.g. too many bookmarks).
 */
public class BookmarkException
	extends Exception
{
	static final long serialVersionUID = 1L;

	public BookmarkException(String _strMessage)
	{
		super(_strMessage);
	}
}
