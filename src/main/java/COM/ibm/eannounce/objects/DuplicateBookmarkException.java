/*
 * Builds its message from the enterprise, the user id, the action item key and the quoted
 * description, in the form E:U: KEY "My list".
 */
package COM.ibm.eannounce.objects;

import COM.ibm.opicmpdh.middleware.Profile;

/**
 * Checked exception: the user already has a bookmark of this action item under this description.
 */
public class DuplicateBookmarkException
	extends BookmarkException
{
	static final long serialVersionUID = 1L;

	public DuplicateBookmarkException(Profile _prof, EANActionItem _ai, String _strUserDescription)
	{
		super("Bookmark already exists for " + _prof.getEnterprise() + ":" + _prof.getOPID() + ": "
			+ _ai.getActionItemKey() + " \"" + _strUserDescription + "\"");
	}
}
