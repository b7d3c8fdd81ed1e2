/*
 * Action item whose run sets a flag attribute through WorkflowActionItem.setFlag, using the
 * profile it was built with rather than one passed in by a caller.
 */
package COM.ibm.eannounce.objects;

import java.sql.SQLException;

import COM.ibm.opicmpdh.middleware.Database;
import COM.ibm.opicmpdh.middleware.MiddlewareException;
import COM.ibm.opicmpdh.middleware.MiddlewareRequestException;
import COM.ibm.opicmpdh.middleware.Profile;

/**
 * Watchdog action item: a workflow run on behalf of the profile it was built with (the watchdog
 * runs it without a caller's profile); sets ATTRVALUE of ATTRCODE on its entity items.
 */
public class WatchdogActionItem extends EANActionItem {
	static final long serialVersionUID = 1L;

	public WatchdogActionItem(EANMetaFoundation _mf, Database _db, Profile _prof, String _strKey)
			throws SQLException, MiddlewareRequestException, MiddlewareException {
		super(_mf, _db, _prof, _strKey);
	}

	/**
	 * Runs the workflow with the item's own profile and returns this action item.
	 */
	public WatchdogActionItem executeAction(Database _db)
			throws SQLException, MiddlewareRequestException, MiddlewareException, WorkflowException {
		// Unlike WorkflowActionItem.executeAction, no domain check runs first; setFlag throws
		// WorkflowException when ATTRCODE, ATTRVALUE or the entity items are missing, and it
		// commits after writing.
		WorkflowActionItem.setFlag(this, _db, getProfile());
		return this;
	}
}
