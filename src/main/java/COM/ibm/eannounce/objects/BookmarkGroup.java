/*
 * Reads all bookmarks of the profile's user, in its read language, through one GBL7543 call at
 * construction, and keeps them in an EANList. dump prints a count line and then one indented line
 * per bookmark.
 */
package COM.ibm.eannounce.objects;

import java.sql.ResultSet;
import java.sql.SQLException;

import COM.ibm.opicmpdh.middleware.Database;
import COM.ibm.opicmpdh.middleware.MiddlewareException;
import COM.ibm.opicmpdh.middleware.MiddlewareRequestException;
import COM.ibm.opicmpdh.middleware.Profile;
import COM.ibm.opicmpdh.middleware.ReturnDataResultSet;
import COM.ibm.opicmpdh.middleware.ReturnStatus;

/**
 * The bookmarks of the profile's user (GBL7543), one BookmarkItem each.
 */
public class BookmarkGroup
	extends EANMetaFoundation
{
	static final long serialVersionUID = 1L;

	private EANList m_elBookmarks = new EANList();

	public BookmarkGroup(Database _db, Profile _prof)
		throws MiddlewareException, MiddlewareRequestException
	{
		super(null, _prof, "BookmarkGroup");
		try
		{
			ResultSet rs = _db.callGBL7543(new ReturnStatus(-1), _prof.getEnterprise(), _prof.getOPID(),
				_prof.getReadLanguage().getNLSID());
			// Rows are copied out before the cursor is closed and the transaction committed.
			ReturnDataResultSet rdrs = new ReturnDataResultSet(rs);
			rs.close();
			_db.commit();
			// rows: action item key, user description, action item type
			for (int i = 0; i < rdrs.getRowCount(); i++)
			{
				// Column 2 becomes the action class and column 1 the description, matching the
				// argument order of BookmarkItem.
				m_elBookmarks.put(new BookmarkItem(this, rdrs.getColumn(i, 0).trim(), rdrs.getColumn(i, 2).trim(),
					rdrs.getColumn(i, 1).trim()));
			}
		}
		catch (SQLException ex)
		{
			// SQL failures surface as MiddlewareException, with the SQL message in its text.
			throw new MiddlewareException("BookmarkGroup: " + ex);
		}
		finally
		{
			// Runs on success and on failure alike, so the statement is released either way.
			_db.freeStatement();
			_db.isPending();
		}
	}

	public String dump(boolean _bBrief)
	{
		StringBuffer strb = new StringBuffer(getKey() + ": " + m_elBookmarks.size() + " bookmark(s)");
		for (int i = 0; i < m_elBookmarks.size(); i++)
		{
			strb.append("\n  " + ((BookmarkItem) m_elBookmarks.getAt(i)).dump(_bBrief));
		}
		return strb.toString();
	}
}
