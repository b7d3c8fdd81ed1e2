/*
 * Loads, at construction, the rows of one GBL8167 call into the named columns. The key combines
 * the workgroup id and both dates, so lists for different windows can be told apart.
 */
package COM.ibm.eannounce.objects;

import java.sql.SQLException;

import COM.ibm.opicmpdh.middleware.Database;
import COM.ibm.opicmpdh.middleware.MiddlewareException;
import COM.ibm.opicmpdh.middleware.Profile;
import COM.ibm.opicmpdh.middleware.ReturnStatus;

/**
 * Flag descriptions (description type = attribute code, class = flag code) that a workgroup
 * changed between two dates, in the profile's read language (GBL8167).
 */
public class DescriptionChangeList
	extends ProcedureRows
{
	static final long serialVersionUID = 1L;

	private static final String[] COLUMNS = {"DescriptionType", "DescriptionClass", "ShortDescription", "LongDescription", "ChangedOn"};

	public DescriptionChangeList(Database _db, Profile _prof, int _iOPWGID, String _strStartDate, String _strEndDate)
		throws SQLException, MiddlewareException
	{
		super(_prof, "DescriptionChangeList:" + _iOPWGID + ":" + _strStartDate + ":" + _strEndDate, COLUMNS);
		// The dates are passed through as given; no defaults are applied when they are null or
		// empty.
		copyRows(read(_db, () -> _db.callGBL8167(new ReturnStatus(-1), _prof.getEnterprise(), _iOPWGID,
			_prof.getReadLanguage().getNLSID(), _strStartDate, _strEndDate)));
	}
}
