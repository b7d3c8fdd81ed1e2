/*
 * Reads, at construction, the changed entities of one type in the profile's enterprise. The window
 * starts at the document's stored last run and ends at the given now. The document name and option
 * key the runtime lookup, and the rows are held until dereference drops them. Name and entity type
 * together form toString.
 */
package COM.ibm.eannounce.hula;

import java.sql.SQLException;

import COM.ibm.eannounce.objects.EANUtility;
import COM.ibm.opicmpdh.middleware.Database;
import COM.ibm.opicmpdh.middleware.MiddlewareException;
import COM.ibm.opicmpdh.middleware.Profile;
import COM.ibm.opicmpdh.middleware.ReturnDataResultSet;
import COM.ibm.opicmpdh.middleware.ReturnStatus;

/**
 * HULA document of one entity type: the transactions (changed entities) of that type since the
 * document's last run, kept in the runtime store under the document name and option, until the
 * given time (GBL9004). Rows: change time, entity type, entity id.
 */
public class eDoc
{
	/**
	 * Start of the window when no last run is stored.
	 */
	private static final String EPOCH = "1980-01-01-00.00.00.000000";

	private String m_strDocName = null;
	private String m_strEntityType = null;
	private ReturnDataResultSet m_rdrsTransactions = null;

	public eDoc(Database _db, Profile _prof, String _strDocName, String _strEntityType, String _strDocOption,
		String _strNow)
		throws SQLException, MiddlewareException
	{
		m_strDocName = _strDocName;
		m_strEntityType = _strEntityType;
		String strLastRun = _db.getRuntime(_strDocName, _strDocOption);
		// A null or blank runtime value means the document never ran, so the window opens at
		// EPOCH; otherwise the stored value is used trimmed, so " X " becomes "X".
		String strFrom = strLastRun == null || strLastRun.trim().length() == 0 ? EPOCH : strLastRun.trim();
		m_rdrsTransactions = EANUtility.read(_db, () -> _db.callGBL9004(new ReturnStatus(-1), _prof.getEnterprise(), _strEntityType,
			strFrom, _strNow));
	}

	public ReturnDataResultSet getTransactions()
	{
		return m_rdrsTransactions;
	}

	/**
	 * Drops the transactions read.
	 */
	public void dereference()
	{
		m_rdrsTransactions = null;
	}

	public String toString()
	{
		return m_strDocName + ":" + m_strEntityType;
	}
}
