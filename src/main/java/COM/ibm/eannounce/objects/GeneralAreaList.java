/*
 * Reads the enterprise's general areas with one GBL9991 call at construction and keeps the rows
 * under the three column names in COLUMNS.
 */
package COM.ibm.eannounce.objects;

import java.sql.SQLException;

import COM.ibm.opicmpdh.middleware.Database;
import COM.ibm.opicmpdh.middleware.MiddlewareException;
import COM.ibm.opicmpdh.middleware.Profile;
import COM.ibm.opicmpdh.middleware.ReturnStatus;

/**
 * The general areas (GENAREA entities with their name flag code and description) of the
 * enterprise, in the profile's read language (GBL9991, all names, all levels).
 */
public class GeneralAreaList
	extends ProcedureRows
{
	static final long serialVersionUID = 1L;

	private static final String[] COLUMNS = {"EntityID", "GenAreaNameFC", "Description"};

	public GeneralAreaList(Database _db, Profile _prof)
		throws SQLException, MiddlewareException
	{
		super(_prof, "GeneralAreaList", COLUMNS);
		// The rows are read only here, so a later change of the profile's read language does not
		// refresh them.
		copyRows(read(_db, () -> _db.callGBL9991(new ReturnStatus(-1), _prof.getReadLanguage().getNLSID(), "", 0, _prof.getEnterprise())));
	}
}
