/*
 * Describes one lock by entity, lock entity, owner, type and time, and is keyed by the first
 * three. The public constructor can also set the lock through GBL2031, commit, and record the
 * returned status in m_bLocked. The package constructor builds a lock already known to be held, as
 * LockList does for each row it reads.
 */
package COM.ibm.eannounce.objects;

import java.sql.SQLException;

import COM.ibm.opicmpdh.middleware.Database;
import COM.ibm.opicmpdh.middleware.MiddlewareException;
import COM.ibm.opicmpdh.middleware.Profile;
import COM.ibm.opicmpdh.middleware.ReturnStatus;

/**
 * Lock of one entity, held by a lock entity and a lock owner under the profile's OPWGID. The
 * serial form sets the lock in the PDH (GBL2031) and records whether it holds; the non-serial
 * form only describes the lock asked for.
 */
public class LockGroup
	extends EANMetaFoundation
{
	static final long serialVersionUID = 1L;

	private String m_strEntityType = null;
	private int m_iEntityID = 0;
	private String m_strLockEntityType = null;
	private int m_iLockEntityID = 0;
	private String m_strLockOwner = null;
	private int m_iLockType = 0;
	/**
	 * Null for locks built by the public constructor, so dump leaves out the since part.
	 */
	private String m_strLockTime = null;
	// true when the PDH holds the lock for the lock entity and owner described here
	private boolean m_bLocked = false;

	public LockGroup(Database _db, Profile _prof, EntityItem _ei, EntityItem _eiLockEntity, String _strLockOwner,
		int _iMode, boolean _bSerial)
		throws SQLException, MiddlewareException
	{
		this(_prof, _ei.getEntityType(), _ei.getEntityID(), _eiLockEntity.getEntityType(),
			_eiLockEntity.getEntityID(), _strLockOwner, _iMode, null);
		// The delegated constructor marks the lock as held, so this resets it; a non-serial lock,
		// or one whose status is not 0, then reads as not locked.
		m_bLocked = false;
		if (!_bSerial)
		{
			return;
		}
		ReturnStatus rs = new ReturnStatus(-1);
		try
		{
			// Uses the fields set by the delegated constructor, with the mode passed in as the
			// lock type.
			_db.callGBL2031(rs, _prof.getEnterprise(), m_strEntityType, m_iEntityID, m_iLockType, m_strLockEntityType,
				m_iLockEntityID, m_strLockOwner, _prof.getOPWGID(), _prof.getTranID());
			_db.commit();
		}
		finally
		{
			// Runs even when the call or the commit throws; the exception then leaves the
			// constructor and no LockGroup is made.
			_db.freeStatement();
			_db.isPending();
		}
		// status 0: the lock is set (or was already held by this lock entity and owner)
		m_bLocked = rs.intValue() == 0;
	}

	/**
	 * A lock read from the PDH (rows of LockList).
	 */
	LockGroup(Profile _prof, String _strEntityType, int _iEntityID, String _strLockEntityType, int _iLockEntityID,
		String _strLockOwner, int _iLockType, String _strLockTime)
	{
		// Example key: entity ABC12, lock entity OP5 and owner X give ABC12:OP5:X.
		super(null, _prof, _strEntityType + _iEntityID + ":" + _strLockEntityType + _iLockEntityID + ":" + _strLockOwner);
		m_strEntityType = _strEntityType;
		m_iEntityID = _iEntityID;
		m_strLockEntityType = _strLockEntityType;
		m_iLockEntityID = _iLockEntityID;
		m_strLockOwner = _strLockOwner;
		m_iLockType = _iLockType;
		m_strLockTime = _strLockTime;
		m_bLocked = true;
	}

	public String dump(boolean _bBrief)
	{
		// Example brief output: "ABC12 locked by OP5 (X)". The full form adds the type, plus
		// "since" and the time when a lock time is known.
		return m_strEntityType + m_iEntityID + (m_bLocked ? " locked by " : " not locked for ") + m_strLockEntityType
			+ m_iLockEntityID + " (" + m_strLockOwner + ")"
			+ (_bBrief ? "" : " type " + m_iLockType + (m_strLockTime == null ? "" : " since " + m_strLockTime));
	}
}
