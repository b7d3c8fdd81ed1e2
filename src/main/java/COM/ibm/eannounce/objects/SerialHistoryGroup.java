/*
 * Calls GBL8201 directly instead of through ProcedureRows.read. It copies the first five columns
 * of every row, closes the result and commits. The statement is freed in every case.
 */
package COM.ibm.eannounce.objects;

import java.sql.ResultSet;
import java.sql.SQLException;

import COM.ibm.opicmpdh.middleware.Database;
import COM.ibm.opicmpdh.middleware.MiddlewareException;
import COM.ibm.opicmpdh.middleware.Profile;
import COM.ibm.opicmpdh.middleware.ReturnDataResultSet;
import COM.ibm.opicmpdh.middleware.ReturnStatus;

/**
 * Serial history of an ABR group: the items queued under the group key, in queue order, with their
 * ABR and status, for the profile's read language and valOn/effOn (GBL8201).
 */
public class SerialHistoryGroup
	extends ProcedureRows
{
	static final long serialVersionUID = 1L;

	private static final String[] COLUMNS = {"EntityType", "EntityID", "ABRCode", "StatusCode", "QueuedAt"};

	public SerialHistoryGroup(Database _db, Profile _prof, String _strGroupKey)
		throws MiddlewareException
	{
		super(_prof, _strGroupKey, COLUMNS);
		try
		{
			ResultSet rs = _db.callGBL8201(new ReturnStatus(-1), _prof.getEnterprise(), _strGroupKey, _prof.getValOn(),
				_prof.getEffOn(), _prof.getReadLanguage().getNLSID());
			copyRows(new ReturnDataResultSet(rs));
			rs.close();
			_db.commit();
		}
		catch (SQLException ex)
		{
			// Only SQL failures are wrapped; the new message keeps the original exception's text.
			throw new MiddlewareException("SerialHistoryGroup: " + ex);
		}
		finally
		{
			// Runs whether the call succeeded or failed, so the statement is released in every
			// case.
			_db.freeStatement();
			_db.isPending();
		}
	}
}
