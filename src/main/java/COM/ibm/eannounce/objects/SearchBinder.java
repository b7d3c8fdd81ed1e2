/*
 * Keeps no state beyond what EANMetaFoundation holds. The parent, profile and key go to it
 * unchanged, so the search action key identifies the binder.
 */
package COM.ibm.eannounce.objects;

import COM.ibm.opicmpdh.middleware.MiddlewareRequestException;
import COM.ibm.opicmpdh.middleware.Profile;

/**
 * Binds a search (keyed by its search action key) to the column order of its result.
 */
public class SearchBinder extends EANMetaFoundation {
	static final long serialVersionUID = 1L;

	public SearchBinder(Object _parent, Profile _prof, String _strKey) throws MiddlewareRequestException {
		super(_parent, _prof, _strKey);
	}
}
