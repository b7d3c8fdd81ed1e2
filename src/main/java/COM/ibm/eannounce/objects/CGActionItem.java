/*
 * Action item of class CG with no behaviour of its own: the constructor reads its definition
 * through the base class, and every property reader is inherited.
 */
package COM.ibm.eannounce.objects;

import java.sql.SQLException;

import COM.ibm.opicmpdh.middleware.Database;
import COM.ibm.opicmpdh.middleware.MiddlewareException;
import COM.ibm.opicmpdh.middleware.MiddlewareRequestException;
import COM.ibm.opicmpdh.middleware.Profile;

/**
 * Action item of class CG, built from its PDH definition; the domain check skips it.
 */
public class CGActionItem extends EANActionItem {
	static final long serialVersionUID = 1L;

	public CGActionItem(EANMetaFoundation _mf, Database _db, Profile _prof, String _strKey)
			throws SQLException, MiddlewareRequestException, MiddlewareException {
		super(_mf, _db, _prof, _strKey);
	}
}
