/*
 * Stands in for an action item whose definition is never read; it stores a single CLASS row, which
 * getActionClass then reports.
 */
package COM.ibm.eannounce.objects;

import COM.ibm.opicmpdh.middleware.MiddlewareRequestException;
import COM.ibm.opicmpdh.middleware.Profile;

/**
 * Placeholder action item known only by its key and action class (a bookmark saved without its
 * serialized action item).
 */
public class ActionItemImplicator extends EANActionItem {
	static final long serialVersionUID = 1L;

	public ActionItemImplicator(Object _parent, Profile _prof, String _strKey, String _strActionClass)
			throws MiddlewareRequestException {
		super(_parent, _prof, _strKey);
		// A null class is stored as empty, so getActionClass falls back to the type name and
		// returns "Implicator".
		m_vctProps.add(new String[] {"CLASS", _strActionClass == null ? "" : _strActionClass});
	}
}
