/*
 * Holds the LockGroups read by one of three PDH queries. Each loading constructor, and
 * getAllSoftLocksForWGID, hands its rows to putLocks, which turns every row into a held LockGroup.
 * The profile-only constructor is also the shared starting point of the others.
 */
package COM.ibm.eannounce.objects;

import java.sql.SQLException;

import COM.ibm.opicmpdh.middleware.Database;
import COM.ibm.opicmpdh.middleware.MiddlewareException;
import COM.ibm.opicmpdh.middleware.Profile;
import COM.ibm.opicmpdh.middleware.ReturnDataResultSet;
import COM.ibm.opicmpdh.middleware.ReturnStatus;

/**
 * List of the LockGroups of a profile: the locks set under its OPWGID (GBL5015), the locks held
 * by one lock entity and owner (GBL5016), or the soft locks of every OPWGID of its workgroup
 * (GBL5017). The form built from the profile alone starts empty.
 */
public class LockList
	extends EANMetaFoundation
{
	static final long serialVersionUID = 1L;

	private EANList m_elLocks = new EANList();

	public LockList(Profile _prof)
	{
		super(null, _prof, "LockList");
	}

	public LockList(Database _db, Profile _prof)
		throws SQLException, MiddlewareException
	{
		this(_prof);
		putLocks(EANUtility.read(_db, () -> _db.callGBL5015(new ReturnStatus(-1), _prof.getEnterprise(), _prof.getOPWGID())));
	}

	public LockList(Database _db, Profile _prof, EntityItem _eiLockEntity, String _strLockOwner)
		throws SQLException, MiddlewareException
	{
		this(_prof);
		putLocks(EANUtility.read(_db, () -> _db.callGBL5016(new ReturnStatus(-1), _prof.getEnterprise(),
			_eiLockEntity.getEntityType(), _eiLockEntity.getEntityID(), _strLockOwner)));
	}

	/**
	 * Replaces the content of this list with all soft locks set in the profile's workgroup (WGID).
	 */
	public void getAllSoftLocksForWGID(Database _db, Profile _prof)
		throws SQLException, MiddlewareException
	{
		// Cleared first, because putLocks only appends.
		m_elLocks.clear();
		putLocks(EANUtility.read(_db, () -> _db.callGBL5017(new ReturnStatus(-1), _prof.getEnterprise(), _prof.getWGID())));
	}

	// rows: entity type, entity id, lock entity type, lock entity id, lock owner, lock type, lock time
	private void putLocks(ReturnDataResultSet _rdrs)
	{
		for (int i = 0; i < _rdrs.getRowCount(); i++)
		{
			// The type and owner columns are trimmed and the lock time is kept as returned; every
			// group built here counts as locked.
			m_elLocks.put(new LockGroup(getProfile(), _rdrs.getColumn(i, 0).trim(), _rdrs.getColumnInt(i, 1),
				_rdrs.getColumn(i, 2).trim(), _rdrs.getColumnInt(i, 3), _rdrs.getColumn(i, 4).trim(),
				_rdrs.getColumnInt(i, 5), _rdrs.getColumn(i, 6)));
		}
	}

	public String dump(boolean _bBrief)
	{
		// Example: "LockList: 2 lock(s)", followed by one indented line per lock.
		StringBuffer strb = new StringBuffer(getKey() + ": " + m_elLocks.size() + " lock(s)");
		for (int i = 0; i < m_elLocks.size(); i++)
		{
			strb.append("\n  " + ((LockGroup) m_elLocks.getAt(i)).dump(_bBrief));
		}
		return strb.toString();
	}
}
