package pdh;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Part of the stand-in for the DB2 product-data database (PDH), not the real one: the procedures
 * of the lock and action item jobs. Locks (opicm.SoftLock): setting a lock, the lock lists of a
 * workgroup profile, a lock entity and owner, or a workgroup, and the VE lock owners of entities.
 * Relator lists: the entities linked below (matrix) or above (where-used) an entity. Declared in
 * actions.sql (PARAMETER STYLE JAVA: the INOUT status is status[0], a result set goes into rs[0]).
 */
public final class ActionsProcedures {

    /** Status of GBL2031 when another lock entity or owner holds a lock on the entity. */
    static final int LOCKED_BY_OTHER = 1;

    /** Columns of a lock row, as LockList reads them. */
    private static final String LOCK_COLUMNS = "SELECT EntityType, EntityID, LockEntityType, LockEntityID, LockOwner,"
            + " LockType, LockTime FROM opicm.SoftLock WHERE Enterprise = ?";

    private static final String LOCK_ORDER = " ORDER BY EntityType, EntityID, LockTime";

    private ActionsProcedures() {
    }

    // ---- LOCK ----

    /**
     * GBL2031: locks an entity for a lock entity and owner, in a lock type, under a workgroup
     * profile (OPENID). Status 0 when the lock is set (a holder has one lock on an entity: its
     * lock of another type takes the new type and lock time); LOCKED_BY_OTHER, and nothing
     * written, when another lock entity or owner holds a lock on the entity.
     */
    public static void gbl2031(int[] status, String enterprise, String entityType, int entityID, int lockType,
            String lockEntityType, int lockEntityID, String lockOwner, int openID, int tranID) throws SQLException {
        Connection c = Pdh.con();
        String holder = " AND LockEntityType = ? AND LockEntityID = ? AND LockOwner = ?";
        String entity = "Enterprise = ? AND EntityType = ? AND EntityID = ?";
        if (Pdh.intValue(c, 0, "SELECT COUNT(*) FROM opicm.SoftLock WHERE " + entity + " AND NOT (LockEntityType = ?"
                + " AND LockEntityID = ? AND LockOwner = ?)", enterprise, entityType, entityID, lockEntityType,
                lockEntityID, lockOwner) > 0) {
            status[0] = LOCKED_BY_OTHER;
            return;
        }
        String now = Pdh.now();
        if (Pdh.update(c, "UPDATE opicm.SoftLock SET LockType = ?, LockTime = ?, OPENID = ? WHERE " + entity + holder,
                lockType, now, openID, enterprise, entityType, entityID, lockEntityType, lockEntityID, lockOwner) == 0) {
            Pdh.update(c, "INSERT INTO opicm.SoftLock (Enterprise, EntityType, EntityID, LockEntityType, LockEntityID,"
                    + " LockOwner, LockType, OPENID, LockTime) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)", enterprise,
                    entityType, entityID, lockEntityType, lockEntityID, lockOwner, lockType, openID, now);
        }
        status[0] = Pdh.OK;
    }

    /** GBL5015: the locks set under a workgroup profile (OPENID). */
    public static void gbl5015(int[] status, String enterprise, int openID, ResultSet[] rs) throws SQLException {
        rs[0] = Pdh.query(Pdh.con(), LOCK_COLUMNS + " AND OPENID = ?" + LOCK_ORDER, enterprise, openID);
        status[0] = Pdh.OK;
    }

    /** GBL5016: the locks a lock entity and owner hold. */
    public static void gbl5016(int[] status, String enterprise, String lockEntityType, int lockEntityID,
            String lockOwner, ResultSet[] rs) throws SQLException {
        rs[0] = Pdh.query(Pdh.con(), LOCK_COLUMNS + " AND LockEntityType = ? AND LockEntityID = ? AND LockOwner = ?"
                + LOCK_ORDER, enterprise, lockEntityType, lockEntityID, lockOwner);
        status[0] = Pdh.OK;
    }

    /** GBL5017: the locks set under any workgroup profile of a workgroup. */
    public static void gbl5017(int[] status, String enterprise, int wgid, ResultSet[] rs) throws SQLException {
        rs[0] = Pdh.query(Pdh.con(), LOCK_COLUMNS + " AND OPENID IN (SELECT OPWGID FROM opicm.OPWG WHERE Enterprise = ?"
                + " AND WGID = ?)" + LOCK_ORDER, enterprise, enterprise, wgid);
        status[0] = Pdh.OK;
    }

    /**
     * GBL7545: the owners of the locks on an entity. Locks have no validity range: valOn and
     * effOn select nothing.
     */
    public static void gbl7545(int[] status, String enterprise, String entityType, int entityID, String valOn,
            String effOn, ResultSet[] rs) throws SQLException {
        rs[0] = Pdh.query(Pdh.con(), "SELECT DISTINCT LockOwner FROM opicm.SoftLock WHERE Enterprise = ?"
                + " AND EntityType = ? AND EntityID = ? ORDER BY LockOwner", enterprise, entityType, entityID);
        status[0] = Pdh.OK;
    }

    /** GBL8203: the locked entities of a type with their lock owners (valOn and effOn as in GBL7545). */
    public static void gbl8203(int[] status, String enterprise, String entityType, String valOn, String effOn,
            ResultSet[] rs) throws SQLException {
        rs[0] = Pdh.query(Pdh.con(), "SELECT DISTINCT EntityType, EntityID, LockOwner FROM opicm.SoftLock"
                + " WHERE Enterprise = ? AND EntityType = ? ORDER BY EntityID, LockOwner", enterprise, entityType);
        status[0] = Pdh.OK;
    }

    // ---- relators of an entity ----

    /**
     * GBL2054: the relators of a type below an entity1, current at valOn/effOn: (relator id,
     * entity2 type, entity2 id).
     */
    public static void gbl2054(int[] status, int sessionID, String enterprise, String relatorType, String entity1Type,
            int entity1ID, String valOn, String effOn, ResultSet[] rs) throws SQLException {
        rs[0] = Pdh.query(Pdh.con(), "SELECT EntityID, Entity2Type, Entity2ID FROM opicm.Relator WHERE Enterprise = ?"
                + " AND EntityType = ? AND Entity1Type = ? AND Entity1ID = ? AND" + Procedures.VALID
                + " ORDER BY Entity2Type, Entity2ID", enterprise, relatorType, entity1Type, entity1ID,
                valOn, valOn, effOn, effOn);
        status[0] = Pdh.OK;
    }

    /**
     * GBL2055: the relators of a type above an entity2, current at valOn/effOn: (relator id,
     * entity1 type, entity1 id).
     */
    public static void gbl2055(int[] status, String enterprise, String relatorType, String entity2Type, int entity2ID,
            String valOn, String effOn, ResultSet[] rs) throws SQLException {
        rs[0] = Pdh.query(Pdh.con(), "SELECT EntityID, Entity1Type, Entity1ID FROM opicm.Relator WHERE Enterprise = ?"
                + " AND EntityType = ? AND Entity2Type = ? AND Entity2ID = ? AND" + Procedures.VALID
                + " ORDER BY Entity1Type, Entity1ID", enterprise, relatorType, entity2Type, entity2ID,
                valOn, valOn, effOn, effOn);
        status[0] = Pdh.OK;
    }
}
