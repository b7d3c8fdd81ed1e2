/*
 * Each public method maps to one pool action sent through the private call. That method runs
 * GBL9994, reads one integer answer, commits at once and frees the statement even on failure, so
 * every reservation is its own committed step. A key reserved by put under a session id from
 * getSessionId can be released by removeForSession with the same id, or by remove whatever the
 * session.
 */
package COM.ibm.opicmpdh.transactions;

import COM.ibm.opicmpdh.middleware.Database;
import COM.ibm.opicmpdh.middleware.MiddlewareException;
import COM.ibm.opicmpdh.middleware.Profile;
import COM.ibm.opicmpdh.middleware.ReturnStatus;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * The pending work pool of part numbers: unique values (part numbers, unique and combo keys) an
 * update has reserved until it is written, so that two users cannot issue the same value at the
 * same time. The pool lives in the PDH and is kept through GBL9994 (action, key, session id)
 * with the actions EXISTS, ADD, DELETE (any session) and REMOVE (this session only). Every
 * member is static; Database calls two of them through a PartNo variable that is null.
 */
public final class PartNo {

    private PartNo() {
    }

    /** true when some session holds the key */
    public static boolean exists(Database _db, String _strKey) throws SQLException, MiddlewareException {
        // Session 0 is sent; the key counts as held only when the first column is above 0, so a
        // call that returns no row gives false.
        return call(_db, "EXISTS", _strKey, 0) > 0;
    }

    /** reserves the key for the session */
    public static void put(Database _db, String _strKey, int _iSessionID) throws SQLException, MiddlewareException {
        call(_db, "ADD", _strKey, _iSessionID);
    }

    /** releases the key whoever holds it; a failure is only logged */
    public static void remove(Database _db, String _strKey) {
        // Exceptions are caught and logged at debug level 0, so a failed release never reaches the
        // caller and the key may stay in the pool.
        try {
            call(_db, "DELETE", _strKey, 0);
        } catch (Exception x) {
            _db.debug(0, "PartNo.remove: cannot release " + _strKey + ": " + x);
        }
    }

    /** a new session id under which an update reserves its keys */
    public static int getSessionId(Database _db, Profile _prof) throws SQLException, MiddlewareException {
        return _db.getNewSessionID();
    }

    /** releases the key if this session holds it */
    public static void removeForSession(Database _db, String _strKey, int _iSessionID)
        throws SQLException, MiddlewareException {
        call(_db, "REMOVE", _strKey, _iSessionID);
    }

    /** runs one pool action and commits it; returns column 1 of the first row (0 without rows) */
    private static int call(Database _db, String _strAction, String _strKey, int _iSessionID)
        throws SQLException, MiddlewareException {
        int iAnswer = 0;
        try {
            ResultSet rs = _db.callGBL9994(new ReturnStatus(-1), _strAction, _strKey, _iSessionID);
            // Only the first row is read; with no row the answer stays 0.
            if (rs.next()) {
                iAnswer = rs.getInt(1);
            }
            rs.close();
            // The action is committed before call returns, so a reservation or release is visible
            // to other sessions right away.
            _db.commit();
        } finally {
            // Runs on failure too, after which the exception passes on to the caller and the debug
            // line below is skipped.
            _db.freeStatement();
            _db.isPending();
        }
        _db.debug(4, "PartNo " + _strAction + " " + _strKey + " " + _iSessionID + ": " + iAnswer);
        return iAnswer;
    }
}
