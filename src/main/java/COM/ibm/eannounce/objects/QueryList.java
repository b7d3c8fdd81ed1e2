/*
 * Has no state of its own. The parent, profile and key go unchanged to EANMetaFoundation, so the
 * key alone identifies the list.
 */
package COM.ibm.eannounce.objects;

import COM.ibm.opicmpdh.middleware.MiddlewareRequestException;
import COM.ibm.opicmpdh.middleware.Profile;

/**
 * Result list of a query action, keyed by the query action key.
 */
public class QueryList extends EANMetaFoundation {
	static final long serialVersionUID = 1L;

	public QueryList(Object _parent, Profile _prof, String _strKey) throws MiddlewareRequestException {
		super(_parent, _prof, _strKey);
	}
}
