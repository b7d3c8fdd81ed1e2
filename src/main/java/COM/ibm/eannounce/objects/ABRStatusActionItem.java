/*
 * Action item of class ABRStatus; its definition is read from the PDH like any other action
 * item's, and it adds only a reader for the TARGETENTITY property.
 */
package COM.ibm.eannounce.objects;

import java.sql.SQLException;

import COM.ibm.opicmpdh.middleware.Database;
import COM.ibm.opicmpdh.middleware.MiddlewareException;
import COM.ibm.opicmpdh.middleware.MiddlewareRequestException;
import COM.ibm.opicmpdh.middleware.Profile;

/**
 * ABR status action item: lists the ABR status attributes of entities of its target entity type.
 */
public class ABRStatusActionItem extends EANActionItem {
	static final long serialVersionUID = 1L;

	public ABRStatusActionItem(EANMetaFoundation _mf, Database _db, Profile _prof, String _strKey)
			throws SQLException, MiddlewareRequestException, MiddlewareException {
		super(_mf, _db, _prof, _strKey);
	}

	public ABRStatusActionItem(EntityList _el, ABRStatusActionItem _ai) throws MiddlewareRequestException {
		super(_el, _ai);
	}

	/**
	 * This copy stays under the same parent object as _ai.
	 */
	public ABRStatusActionItem(ABRStatusActionItem _ai) throws MiddlewareRequestException {
		super(_ai.getParent(), _ai);
	}

	public String getTargetEntity() {
		// Empty string when the definition has no TARGETENTITY row; with several such rows the
		// first wins.
		return getProperty("TARGETENTITY");
	}
}
