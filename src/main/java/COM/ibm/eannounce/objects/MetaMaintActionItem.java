/*
 * Meta maintenance action item, built entirely by the action item base from its PDH definition. It
 * adds no behaviour of its own and is the parent that MetaFlagMaintList takes.
 */
package COM.ibm.eannounce.objects;

import java.sql.SQLException;

import COM.ibm.opicmpdh.middleware.Database;
import COM.ibm.opicmpdh.middleware.MiddlewareException;
import COM.ibm.opicmpdh.middleware.MiddlewareRequestException;
import COM.ibm.opicmpdh.middleware.Profile;

/**
 * Action item of meta maintenance (flag maintenance of an attribute), built from its PDH definition.
 */
public class MetaMaintActionItem extends EANActionItem {
	static final long serialVersionUID = 1L;

	public MetaMaintActionItem(EANMetaFoundation _mf, Database _db, Profile _prof, String _strKey)
			throws SQLException, MiddlewareRequestException, MiddlewareException {
		super(_mf, _db, _prof, _strKey);
	}
}
