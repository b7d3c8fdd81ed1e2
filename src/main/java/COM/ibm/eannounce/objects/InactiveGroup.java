/*
 * Runs a caller-supplied SELECT once, at construction, and turns each accepted row into an
 * InactiveItem. The query text and the session flag are kept so that deactivatedUndo, after
 * reactivating the chosen items, can build a fresh group from the same query instead of changing
 * this one.
 */
package COM.ibm.eannounce.objects;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import COM.ibm.opicmpdh.middleware.Database;
import COM.ibm.opicmpdh.middleware.MiddlewareException;
import COM.ibm.opicmpdh.middleware.MiddlewareRequestException;
import COM.ibm.opicmpdh.middleware.Profile;
import COM.ibm.opicmpdh.middleware.ReturnDataResultSet;
import COM.ibm.opicmpdh.middleware.ReturnStatus;

/**
 * Group of deactivated entities that can be undone. The rows come from the caller's query (a
 * SELECT giving entity type, entity id, the deactivating OPWGID and the deactivation time); the
 * session-only form keeps the entities the profile's OPWGID deactivated.
 */
public class InactiveGroup
	extends EANMetaFoundation
{
	static final long serialVersionUID = 1L;

	/**
	 * Kept only to run the same query again in deactivatedUndo.
	 */
	private String m_strSQL = null;
	private boolean m_bSessionOnly = false;
	private EANList m_elItems = new EANList();

	public InactiveGroup(Database _db, Profile _prof, String _strSQL, boolean _bSessionOnly)
		throws SQLException, MiddlewareException, MiddlewareRequestException
	{
		super(null, _prof, "InactiveGroup");
		m_strSQL = _strSQL;
		m_bSessionOnly = _bSessionOnly;
		PreparedStatement ps = null;
		ReturnDataResultSet rdrs = null;
		try
		{
			ps = _db.getPDHConnection().prepareStatement(_strSQL);
			ResultSet rs = ps.executeQuery();
			// The rows are copied into rdrs before rs is closed, so they stay usable after the
			// statement is closed in the finally block.
			rdrs = new ReturnDataResultSet(rs);
			rs.close();
		}
		finally
		{
			if (ps != null)
			{
				ps.close();
			}
			// The commit runs even when the query throws.
			_db.commit();
			_db.isPending();
		}
		for (int i = 0; i < rdrs.getRowCount(); i++)
		{
			int iOPWGID = rdrs.getColumnInt(i, 2);
			// For example, a session-only group with profile OPWGID 7 keeps rows whose third
			// column is 7 and drops a row with 9. Without session-only, every row is kept.
			if (!_bSessionOnly || iOPWGID == _prof.getOPWGID())
			{
				m_elItems.put(new InactiveItem(this, _prof, rdrs.getColumn(i, 0).trim(), rdrs.getColumnInt(i, 1), iOPWGID,
					rdrs.getColumn(i, 3)));
			}
		}
	}

	/**
	 * Reactivates the given entities (GBL2968, as the profile's OPWGID and transaction) and returns
	 * the group read again with the same query.
	 */
	public InactiveGroup deactivatedUndo(Database _db, Profile _prof, InactiveItem[] _aItems)
		throws SQLException, MiddlewareException, MiddlewareRequestException
	{
		try
		{
			for (int i = 0; i < _aItems.length; i++)
			{
				_db.callGBL2968(new ReturnStatus(-1), _prof.getEnterprise(), _aItems[i].m_strEntityType,
					_aItems[i].m_iEntityID, _prof.getOPWGID(), _prof.getTranID());
				// each entity is committed on its own
				_db.commit();
				_db.freeStatement();
			}
		}
		finally
		{
			// Repeats freeStatement so it also runs when a GBL2968 call or a commit throws partway
			// through the loop.
			_db.freeStatement();
			_db.isPending();
		}
		// Returns a new group, and this group's items still list the reactivated entities. An
		// empty array makes no calls and only reruns the query.
		return new InactiveGroup(_db, _prof, m_strSQL, m_bSessionOnly);
	}

	public int getInactiveItemCount()
	{
		return m_elItems.size();
	}

	public InactiveItem getInactiveItem(int _i)
	{
		return (InactiveItem) m_elItems.getAt(_i);
	}

	public String dump(boolean _bBrief)
	{
		StringBuffer strb = new StringBuffer(getKey() + ": " + m_elItems.size() + " entity(ies)");
		for (int i = 0; i < m_elItems.size(); i++)
		{
			strb.append("\n  " + ((InactiveItem) m_elItems.getAt(i)).dump(_bBrief));
		}
		return strb.toString();
	}
}
