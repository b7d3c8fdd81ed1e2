/*
 * Reads every recorded version of one entity into rows of six columns, through a GBL2913 call from
 * EPOCH up to the database's forever date. The row key is the entity type followed by the id, for
 * example type "X" with id 12 gives "X12".
 */
package COM.ibm.eannounce.objects;

import java.sql.SQLException;

import COM.ibm.opicmpdh.middleware.Database;
import COM.ibm.opicmpdh.middleware.MiddlewareException;
import COM.ibm.opicmpdh.middleware.Profile;
import COM.ibm.opicmpdh.middleware.ReturnStatus;

/**
 * Change history of one entity: every version of the entity row from the epoch to forever,
 * with the OPWGID and transaction that wrote it (GBL2913).
 */
public class EntityChangeHistoryGroup
	extends ProcedureRows
{
	static final long serialVersionUID = 1L;

	/**
	 * Lower bound of the history window, so all versions since it are returned.
	 */
	private static final String EPOCH = "1980-01-01-00.00.00.000000";
	private static final String[] COLUMNS = {"ValFrom", "ValTo", "EffFrom", "EffTo", "OPENID", "TRANID"};

	public EntityChangeHistoryGroup(Database _db, Profile _prof, EntityItem _ei)
		throws SQLException, MiddlewareException
	{
		super(_prof, _ei.getEntityType() + _ei.getEntityID(), COLUMNS);
		copyRows(read(_db, () -> _db.callGBL2913(new ReturnStatus(-1), _prof.getEnterprise(), _ei.getEntityType(), _ei.getEntityID(),
			EPOCH, _db.getDates().getForever())));
	}
}
