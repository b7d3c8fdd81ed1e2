/*
 * Each public method gets its connection from Pdh.con() and runs its SQL through Pdh.query or
 * Pdh.update. It leaves any result set in rs[0] and sets status[0] to Pdh.OK only after every
 * statement has run, so a failure reaches the caller as a thrown SQLException rather than as a
 * status code. Writes that keep one row per key try an UPDATE first and INSERT only when it
 * changed no row. UpdateProcedures also uses nextID to hand out new entity and relator ids, and
 * SessionProcedures reuses VALID with the same four bind values.
 */
package pdh;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Stored procedures of the stand-in for the DB2 product-data database (PDH), not the real one:
 * clock, numbers, profiles, usage log, runtime values, help, ABR queue, bookmarks, session tags
 * and locks. Each is declared in procedures.sql (PARAMETER STYLE JAVA: the INOUT status is
 * status[0], a result set goes into rs[0]) and works on the tables of schema.sql.
 */
public final class Procedures {

    /** Row is current at valOn / effOn (bind valOn, valOn, effOn, effOn). */
    static final String VALID = " ValFrom <= ? AND ? < ValTo AND EffFrom <= ? AND ? < EffTo";

    private Procedures() {
    }

    // ---- T: clock ----

    /** GBL2828: now as a DB2 timestamp string. */
    public static void gbl2828(int[] status, String[] now) {
        now[0] = Pdh.now();
        status[0] = Pdh.OK;
    }

    /** GBL2028: one row (now, forever, epoch). */
    public static void gbl2028(int[] status, ResultSet[] rs) throws SQLException {
        rs[0] = dates(Pdh.con());
        status[0] = Pdh.OK;
    }

    /** GBL9999: the same as GBL2028, on the ODS. */
    public static void gbl9999(int[] status, ResultSet[] rs) throws SQLException {
        gbl2028(status, rs);
    }

    /** GBL2029: one row, now shifted by offsetDays. */
    public static void gbl2029(int[] status, int offsetDays, ResultSet[] rs) throws SQLException {
        rs[0] = Pdh.query(Pdh.con(), "VALUES CAST(? AS VARCHAR(26))", Pdh.now(offsetDays));
        status[0] = Pdh.OK;
    }

    private static ResultSet dates(Connection c) throws SQLException {
        return Pdh.query(c, "VALUES (CAST(? AS VARCHAR(26)), CAST(? AS VARCHAR(26)), CAST(? AS VARCHAR(26)))",
                Pdh.now(), Pdh.FOREVER, Pdh.EPOCH);
    }

    // ---- ID ----

    /** GBL2970: the next number of the counter (enterprise, name), kept in opicm.NextID. */
    public static void gbl2970(int[] status, String enterprise, String entityType, ResultSet[] rs) throws SQLException {
        Connection c = Pdh.con();
        rs[0] = Pdh.query(c, "VALUES CAST(? AS INTEGER)", nextID(c, enterprise, entityType));
        status[0] = Pdh.OK;
    }

    /** Advances the counter; a new counter starts above the highest id of that type. */
    static int nextID(Connection c, String enterprise, String entityType) throws SQLException {
        for (int i = 0; ; i++) {
            if (Pdh.update(c, "UPDATE opicm.NextID SET LastID = LastID + 1 WHERE Enterprise = ? AND EntityType = ?",
                    enterprise, entityType) == 0) {
                int max = Pdh.intValue(c, 0, "SELECT MAX(m) FROM (SELECT MAX(EntityID) AS m FROM opicm.Entity"
                        + " WHERE Enterprise = ? AND EntityType = ? UNION ALL SELECT MAX(EntityID) FROM opicm.Relator"
                        + " WHERE Enterprise = ? AND EntityType = ?) x (m)", enterprise, entityType, enterprise, entityType);
                try {
                    Pdh.update(c, "INSERT INTO opicm.NextID (Enterprise, EntityType, LastID) VALUES (?, ?, ?)",
                            enterprise, entityType, max + 1);
                } catch (SQLException x) {
                    if (!"23505".equals(x.getSQLState()) || i > 2) {
                        throw x;
                    }
                    continue; // another caller created it first
                }
            }
            return Pdh.intValue(c, 0, "SELECT LastID FROM opicm.NextID WHERE Enterprise = ? AND EntityType = ?",
                    enterprise, entityType);
        }
    }

    // ---- PROF ----

    /** GBL7557: the OPWGIDs of every profile in the workgroup of the given profile. */
    public static void gbl7557(int[] status, String enterprise, int opwgid, ResultSet[] rs) throws SQLException {
        String now = Pdh.now();
        rs[0] = Pdh.query(Pdh.con(), "SELECT o.OPWGID FROM opicm.OPWG o, opicm.OPWG me"
                + " WHERE me.Enterprise = ? AND me.OPWGID = ? AND o.Enterprise = me.Enterprise AND o.WGID = me.WGID"
                + " AND o.ValFrom <= ? AND ? < o.ValTo ORDER BY o.OPWGID", enterprise, opwgid, now, now);
        status[0] = Pdh.OK;
    }

    // ---- LOG ----

    /** GBL9981: counts one call of a transaction by an instance. */
    public static void gbl9981(int[] status, String instance, String transaction) throws SQLException {
        Connection c = Pdh.con();
        String now = Pdh.now();
        if (Pdh.update(c, "UPDATE opicm.UsageLog SET CallCount = CallCount + 1, LastCall = ?"
                + " WHERE Instance = ? AND TransactionName = ?", now, instance, transaction) == 0) {
            Pdh.update(c, "INSERT INTO opicm.UsageLog (Instance, TransactionName, CallCount, LastCall) VALUES (?, ?, 1, ?)",
                    instance, transaction, now);
        }
        status[0] = Pdh.OK;
    }

    /** GBL9974: counts a cache write of an instance, in the same log. */
    public static void gbl9974(int[] status, String instance, String transaction) throws SQLException {
        gbl9981(status, instance, transaction);
    }

    // ---- RT ----

    /** GBL7558: the runtime value saved under (name, key); no row when none. */
    public static void gbl7558(int[] status, String name, String key, ResultSet[] rs) throws SQLException {
        rs[0] = Pdh.query(Pdh.con(), "SELECT RunTime FROM opicm.Runtime WHERE Name = ? AND RunType = ?", name, key);
        status[0] = Pdh.OK;
    }

    /** GBL7559: saves the runtime value under (name, key) and returns the saved row. */
    public static void gbl7559(int[] status, String name, String key, String value, ResultSet[] rs) throws SQLException {
        Connection c = Pdh.con();
        if (Pdh.update(c, "UPDATE opicm.Runtime SET RunTime = ? WHERE Name = ? AND RunType = ?", value, name, key) == 0) {
            Pdh.update(c, "INSERT INTO opicm.Runtime (Name, RunType, RunTime) VALUES (?, ?, ?)", name, key, value);
        }
        gbl7558(status, name, key, rs);
    }

    // ---- HELP ----

    /** GBL1092: (NLSID, help text) of an attribute in a language, current at valOn/effOn. */
    public static void gbl1092(int[] status, String enterprise, String attributeCode, int nlsid, String valOn,
            String effOn, ResultSet[] rs) throws SQLException {
        rs[0] = Pdh.query(Pdh.con(), "SELECT NLSID, HelpText FROM opicm.MetaHelp WHERE Enterprise = ?"
                + " AND AttributeCode = ? AND NLSID = ? AND" + VALID, enterprise, attributeCode, nlsid,
                valOn, valOn, effOn, effOn);
        status[0] = Pdh.OK;
    }

    /**
     * GBL3000: the queued ABR items of a group and queue number: (entity type, entity id, ABR code
     * as the class to run, ABR code as the attribute, status flag code, queued at, OPWGID, NLSID).
     */
    public static void gbl3000(int[] status, String groupKey, String queue, String interleaved, ResultSet[] rs)
            throws SQLException {
        rs[0] = Pdh.query(Pdh.con(), "SELECT EntityType, EntityID, ABRCode, ABRCode, StatusCode, QueuedAt, OPWGID,"
                + " NLSID FROM opicm.ABRQueue WHERE GroupKey = ? AND QueueNumber = ? AND GroupABR = 'N'"
                + " ORDER BY QueuedAt", groupKey, Integer.valueOf(queue.trim()));
        status[0] = Pdh.OK;
    }

    /**
     * GBL3009: the group ABR items of a group and queue number: (entity type, entity id, ABR code,
     * ABR code, short status code, queued at, OPWGID).
     */
    public static void gbl3009(int[] status, String groupKey, int queue, ResultSet[] rs) throws SQLException {
        rs[0] = Pdh.query(Pdh.con(), "SELECT EntityType, EntityID, ABRCode, ABRCode, StatusCode, QueuedAt, OPWGID"
                + " FROM opicm.ABRQueue WHERE GroupKey = ? AND QueueNumber = ? AND GroupABR = 'Y'"
                + " ORDER BY QueuedAt", groupKey, queue);
        status[0] = Pdh.OK;
    }

    // ---- BM: bookmarks ----

    /** GBL7543: the bookmarks of a user: (action item key, description, action class, OPWGID, session info). */
    public static void gbl7543(int[] status, String enterprise, int opid, int nlsid, ResultSet[] rs) throws SQLException {
        rs[0] = Pdh.query(Pdh.con(), "SELECT ActionItemKey, UserDescription, ActionItemType, OPWGID, SessionInfo"
                + " FROM opicm.BOOKMARK WHERE Enterprise = ? AND OPID = ? ORDER BY UserDescription", enterprise, opid);
        status[0] = Pdh.OK;
    }

    /** GBL7544: deletes one bookmark. */
    public static void gbl7544(int[] status, String enterprise, int opid, String actionItemKey, String description)
            throws SQLException {
        Pdh.update(Pdh.con(), "DELETE FROM opicm.BOOKMARK WHERE Enterprise = ? AND OPID = ? AND ActionItemKey = ?"
                + " AND UserDescription = ?", enterprise, opid, actionItemKey, description);
        status[0] = Pdh.OK;
    }

    // ---- TAG: the entities a session has been tagged with ----

    /** GBL7547: puts an entity at the end of the tag trail of a session and workgroup profile. */
    public static void gbl7547(int[] status, String enterprise, int sessionID, int opwgid, String entityType,
            int entityID, int count) throws SQLException {
        Connection c = Pdh.con();
        Pdh.update(c, "DELETE FROM opicm.SessionTag WHERE Enterprise = ? AND SessionID = ? AND OPWGID = ?"
                + " AND EntityType = ? AND EntityID = ?", enterprise, sessionID, opwgid, entityType, entityID);
        Pdh.update(c, "INSERT INTO opicm.SessionTag (Enterprise, SessionID, OPWGID, EntityType, EntityID, TagTime)"
                + " VALUES (?, ?, ?, ?, ?, ?)", enterprise, sessionID, opwgid, entityType, entityID, Pdh.now());
        status[0] = Pdh.OK;
    }

    /** GBL7546: the tag trail of a session: (entity type, entity id), the latest last. */
    public static void gbl7546(int[] status, String enterprise, int sessionID, int opwgid, ResultSet[] rs)
            throws SQLException {
        rs[0] = Pdh.query(Pdh.con(), "SELECT EntityType, EntityID FROM opicm.SessionTag WHERE Enterprise = ?"
                + " AND SessionID = ? AND OPWGID = ? ORDER BY TagSeq", enterprise, sessionID, opwgid);
        status[0] = Pdh.OK;
    }

    /** GBL7065: the workgroup's domain: (attribute code, flag code, attribute type) current at valOn/effOn. */
    public static void gbl7065(int[] status, String enterprise, int wgid, String valOn, String effOn, ResultSet[] rs)
            throws SQLException {
        rs[0] = Pdh.query(Pdh.con(), "SELECT d.AttributeCode, d.FlagCode, a.AttributeType FROM opicm.WGDomain d,"
                + " opicm.MetaAttribute a WHERE d.Enterprise = ? AND d.WGID = ? AND a.Enterprise = d.Enterprise"
                + " AND a.AttributeCode = d.AttributeCode AND d.ValFrom <= ? AND ? < d.ValTo AND d.EffFrom <= ?"
                + " AND ? < d.EffTo ORDER BY d.AttributeCode, d.FlagCode", enterprise, wgid, valOn, valOn, effOn, effOn);
        status[0] = Pdh.OK;
    }

    // ---- LOCK ----

    /** GBL2036: removes the locks an owner holds on an entity for a lock entity, of any type. */
    public static void gbl2036(int[] status, String enterprise, String entityType, int entityID, String lockEntityType,
            int lockEntityID, String lockOwner) throws SQLException {
        Pdh.update(Pdh.con(), "DELETE FROM opicm.SoftLock WHERE Enterprise = ? AND EntityType = ? AND EntityID = ?"
                + " AND LockEntityType = ? AND LockEntityID = ? AND LockOwner = ?", enterprise, entityType, entityID,
                lockEntityType, lockEntityID, lockOwner);
        status[0] = Pdh.OK;
    }

    /** GBL2038: the same as GBL2036 for locks of one type only. */
    public static void gbl2038(int[] status, String enterprise, String entityType, int entityID, int lockType,
            String lockEntityType, int lockEntityID, String lockOwner) throws SQLException {
        Pdh.update(Pdh.con(), "DELETE FROM opicm.SoftLock WHERE Enterprise = ? AND EntityType = ? AND EntityID = ?"
                + " AND LockType = ? AND LockEntityType = ? AND LockEntityID = ? AND LockOwner = ?", enterprise,
                entityType, entityID, lockType, lockEntityType, lockEntityID, lockOwner);
        status[0] = Pdh.OK;
    }

    /** GBL2260: removes every lock held by a workgroup profile (OPENID). */
    public static void gbl2260(int[] status, String enterprise, int openID) throws SQLException {
        Pdh.update(Pdh.con(), "DELETE FROM opicm.SoftLock WHERE Enterprise = ? AND OPENID = ?", enterprise, openID);
        status[0] = Pdh.OK;
    }
}
