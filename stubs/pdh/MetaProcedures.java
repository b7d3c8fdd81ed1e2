/*
 * Serves the meta, history, queue and look-up stored procedures as Java methods for Derby: each
 * runs its SQL on the calling connection through Pdh, leaves any result set open in rs[0] and sets
 * status[0] to Pdh.OK. Change times come from the tables in CHANGE_TABLES. gbl8108 pairs each
 * distinct time with the next later one to form intervals, while gbl9004 keeps only the latest
 * change of each entity. The queue methods rewrite ABRQueue and DGQueue rows in place. gbl2968
 * closes an open Entity row that is not effective now at the current time, then inserts a fresh
 * row that stays open until Pdh.FOREVER.
 */
package pdh;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Part of the stand-in for the DB2 product-data database (PDH), not the real database: the stored
 * procedures of the meta, history, queue and look-up jobs (declared in meta.sql; GBL9991 in
 * ods.sql, as it runs on the ODS). PARAMETER STYLE JAVA: the INOUT status is status[0], a result
 * set goes into rs[0].
 */
public final class MetaProcedures {

    /** The tables whose rows (ValFrom) record a change of an entity. */
    private static final String[] CHANGE_TABLES = {"Entity", "Text", "LongText", "Flag"};

    private MetaProcedures() {
    }

    // ---- meta ----

    /**
     * GBL7516: the entity and relator types current at valOn/effOn with their names in each
     * language: (entity type, entity class, NLSID, short and long description).
     */
    public static void gbl7516(int[] status, String enterprise, String valOn, String effOn, ResultSet[] rs)
            throws SQLException {
        rs[0] = Pdh.query(Pdh.con(), "SELECT e.EntityType, e.EntityClass, d.NLSID, d.ShortDescription, d.LongDescription"
                + " FROM opicm.MetaEntity e, opicm.MetaDescription d WHERE e.Enterprise = ?"
                + " AND e.ValFrom <= ? AND ? < e.ValTo AND e.EffFrom <= ? AND ? < e.EffTo"
                + " AND d.Enterprise = e.Enterprise AND d.DescriptionType = e.EntityType AND d.DescriptionClass = e.EntityClass"
                + " AND d.ValFrom <= ? AND ? < d.ValTo AND d.EffFrom <= ? AND ? < d.EffTo ORDER BY e.EntityType, d.NLSID",
                enterprise, valOn, valOn, effOn, effOn, valOn, valOn, effOn, effOn);
        status[0] = Pdh.OK;
    }

    // ---- history ----

    /**
     * GBL8167: the flag code names (description type = attribute code, class = flag code) a
     * workgroup profile wrote in a language between two dates: (description type, class, short,
     * long, changed on).
     */
    public static void gbl8167(int[] status, String enterprise, int opwgid, int nlsid, String start, String end,
            ResultSet[] rs) throws SQLException {
        rs[0] = Pdh.query(Pdh.con(), "SELECT DescriptionType, DescriptionClass, ShortDescription, LongDescription, ValFrom"
                + " FROM opicm.MetaDescription WHERE Enterprise = ? AND OPENID = ? AND NLSID = ? AND ? <= ValFrom"
                + " AND ValFrom <= ? AND DescriptionClass NOT IN ('Entity', 'Relator', 'Attribute', 'Role')"
                + " ORDER BY ValFrom, DescriptionType, DescriptionClass", enterprise, opwgid, nlsid, start, end);
        status[0] = Pdh.OK;
    }

    /**
     * GBL8108: the intervals between the successive changes of the entities of a type after
     * 'from' up to 'to': (start, end); the first starts at 'from'.
     */
    public static void gbl8108(int[] status, int sessionID, String enterprise, String roleCode, String entityType,
            String from, String to, ResultSet[] rs) throws SQLException {
        StringBuilder times = new StringBuilder("SELECT CAST(? AS VARCHAR(26)) FROM SYSIBM.SYSDUMMY1");
        Object[] args = new Object[1 + 4 * CHANGE_TABLES.length];
        args[0] = from;
        for (int i = 0; i < CHANGE_TABLES.length; i++) {
            times.append(" UNION SELECT ValFrom FROM opicm.").append(CHANGE_TABLES[i])
                    .append(" WHERE Enterprise = ? AND EntityType = ? AND ? < ValFrom AND ValFrom <= ?");
            System.arraycopy(new Object[] {enterprise, entityType, from, to}, 0, args, 1 + 4 * i, 4);
        }
        Object[] all = new Object[2 * args.length];
        System.arraycopy(args, 0, all, 0, args.length);
        System.arraycopy(args, 0, all, args.length, args.length);
        rs[0] = Pdh.query(Pdh.con(), "SELECT a.t, MIN(b.t) FROM (" + times + ") a (t), (" + times + ") b (t)"
                + " WHERE a.t < b.t GROUP BY a.t ORDER BY 1", all);
        status[0] = Pdh.OK;
    }

    /**
     * GBL2913: every version of an entity (or relator) row valid from 'from' on and before 'to':
     * (ValFrom, ValTo, EffFrom, EffTo, OPENID, TRANID), oldest first.
     */
    public static void gbl2913(int[] status, String enterprise, String entityType, int entityID, String from, String to,
            ResultSet[] rs) throws SQLException {
        String cond = " WHERE Enterprise = ? AND EntityType = ? AND EntityID = ? AND ? <= ValFrom AND ValFrom < ?";
        rs[0] = Pdh.query(Pdh.con(), "SELECT ValFrom, ValTo, EffFrom, EffTo, OPENID, TRANID FROM opicm.Entity" + cond
                + " UNION ALL SELECT ValFrom, ValTo, EffFrom, EffTo, OPENID, TRANID FROM opicm.Relator" + cond
                + " ORDER BY 1", enterprise, entityType, entityID, from, to, enterprise, entityType, entityID, from, to);
        status[0] = Pdh.OK;
    }

    /**
     * GBL2912: every value an attribute of an entity had (text and long text in the language,
     * flags in any), valid from 'from' on and before 'to': (value, ValFrom, ValTo, EffFrom, EffTo,
     * OPENID), oldest first.
     */
    public static void gbl2912(int[] status, String enterprise, String entityType, int entityID, String attributeCode,
            int nlsid, String from, String to, ResultSet[] rs) throws SQLException {
        String cols = "SELECT AttributeValue, ValFrom, ValTo, EffFrom, EffTo, OPENID FROM opicm.";
        String cond = " WHERE Enterprise = ? AND EntityType = ? AND EntityID = ? AND AttributeCode = ? AND ? <= ValFrom"
                + " AND ValFrom < ?";
        rs[0] = Pdh.query(Pdh.con(), cols + "Text" + cond + " AND NLSID = ? UNION ALL " + cols + "LongText" + cond
                + " AND NLSID = ? UNION ALL " + cols + "Flag" + cond + " ORDER BY 2, 1",
                enterprise, entityType, entityID, attributeCode, from, to, nlsid,
                enterprise, entityType, entityID, attributeCode, from, to, nlsid,
                enterprise, entityType, entityID, attributeCode, from, to);
        status[0] = Pdh.OK;
    }

    /**
     * GBL9004: the entities of a type that changed after lastRun up to now: (latest change time,
     * entity type, entity id), oldest change first.
     */
    public static void gbl9004(int[] status, String enterprise, String entityType, String lastRun, String now,
            ResultSet[] rs) throws SQLException {
        StringBuilder changes = new StringBuilder();
        Object[] args = new Object[4 * CHANGE_TABLES.length];
        for (int i = 0; i < CHANGE_TABLES.length; i++) {
            changes.append(i == 0 ? "" : " UNION ALL ").append("SELECT ValFrom, EntityType, EntityID FROM opicm.")
                    .append(CHANGE_TABLES[i]).append(" WHERE Enterprise = ? AND EntityType = ? AND ? < ValFrom AND ValFrom <= ?");
            System.arraycopy(new Object[] {enterprise, entityType, lastRun, now}, 0, args, 4 * i, 4);
        }
        rs[0] = Pdh.query(Pdh.con(), "SELECT MAX(t), y, id FROM (" + changes + ") c (t, y, id) GROUP BY y, id"
                + " ORDER BY 1, 3", args);
        status[0] = Pdh.OK;
    }

    // ---- queues ----

    /**
     * GBL8201: the ABR items queued under a group key in a language by valOn, in queue order:
     * (entity type, entity id, ABR code, status code, queued at).
     */
    public static void gbl8201(int[] status, String enterprise, String groupKey, String valOn, String effOn, int nlsid,
            ResultSet[] rs) throws SQLException {
        rs[0] = Pdh.query(Pdh.con(), "SELECT EntityType, EntityID, ABRCode, StatusCode, QueuedAt FROM opicm.ABRQueue"
                + " WHERE Enterprise = ? AND GroupKey = ? AND NLSID = ? AND QueuedAt <= ? ORDER BY QueuedAt, EntityID",
                enterprise, groupKey, nlsid, valOn);
        status[0] = Pdh.OK;
    }

    /**
     * GBL8005: hands the queued ABR items (and the work queue) of an old workgroup profile to a new
     * one.
     */
    public static void gbl8005(int[] status, String enterprise, int opwgid, int oldRoleID, String queueName,
            int oldOPWGID, int newOPWGID) throws SQLException {
        Connection c = Pdh.con();
        Pdh.update(c, "UPDATE opicm.ABRQueue SET OPWGID = ? WHERE Enterprise = ? AND OPWGID = ?", newOPWGID, enterprise,
                oldOPWGID);
        Pdh.update(c, "UPDATE opicm.DGQueue SET OPWGID = ? WHERE Enterprise = ? AND OPWGID = ?", newOPWGID, enterprise,
                oldOPWGID);
        status[0] = Pdh.OK;
    }

    /**
     * GBL8006: rebuilds the work queue of an operator: the ABR items queued by any of the
     * operator's workgroup profiles.
     */
    public static void gbl8006(int[] status, String enterprise, int opid, int opwgid) throws SQLException {
        Connection c = Pdh.con();
        Pdh.update(c, "DELETE FROM opicm.DGQueue WHERE Enterprise = ? AND OPID = ?", enterprise, opid);
        Pdh.update(c, "INSERT INTO opicm.DGQueue (Enterprise, OPID, OPWGID, EntityType, EntityID, ABRCode, StatusCode,"
                + " QueuedAt) SELECT q.Enterprise, o.OPID, q.OPWGID, q.EntityType, q.EntityID, q.ABRCode, q.StatusCode,"
                + " q.QueuedAt FROM opicm.ABRQueue q, opicm.OPWG o WHERE o.Enterprise = ? AND o.OPID = ?"
                + " AND q.Enterprise = o.Enterprise AND q.OPWGID = o.OPWGID", enterprise, opid);
        status[0] = Pdh.OK;
    }

    // ---- look-ups ----

    /**
     * GBL2991: the relators (of a type, or of any type when relatorType is empty) from a parent to
     * a child, current at valOn/effOn: (relator type, relator id).
     */
    public static void gbl2991(int[] status, int classID, String enterprise, String relatorType, String entity1Type,
            int entity1ID, String entity2Type, int entity2ID, String valOn, String effOn, ResultSet[] rs)
            throws SQLException {
        rs[0] = Pdh.query(Pdh.con(), "SELECT EntityType, EntityID FROM opicm.Relator WHERE Enterprise = ?"
                + " AND Entity1Type = ? AND Entity1ID = ? AND Entity2Type = ? AND Entity2ID = ? AND (? = '' OR EntityType = ?)"
                + " AND" + Procedures.VALID + " ORDER BY EntityType, EntityID", enterprise, entity1Type, entity1ID, entity2Type,
                entity2ID, relatorType, relatorType, valOn, valOn, effOn, effOn);
        status[0] = Pdh.OK;
    }

    /**
     * GBL8503: the countries (COUNTRY flag codes) the child entity (entity2, the model of a
     * PRODSTRUCT) of a current relator is available in, now: one code a row.
     */
    public static void gbl8503(int[] status, String enterprise, String entityType, int entityID, String countryList,
            ResultSet[] rs) throws SQLException {
        String now = Pdh.now();
        rs[0] = Pdh.query(Pdh.con(), "SELECT f.AttributeValue FROM opicm.Relator r, opicm.Flag f WHERE r.Enterprise = ?"
                + " AND r.EntityType = ? AND r.EntityID = ? AND r.ValFrom <= ? AND ? < r.ValTo AND r.EffFrom <= ?"
                + " AND ? < r.EffTo AND f.Enterprise = r.Enterprise AND f.EntityType = r.Entity2Type"
                + " AND f.EntityID = r.Entity2ID AND f.AttributeCode = 'COUNTRY' AND f.ValFrom <= ? AND ? < f.ValTo"
                + " AND f.EffFrom <= ? AND ? < f.EffTo ORDER BY 1", enterprise, entityType, entityID, now, now, now, now,
                now, now, now, now);
        status[0] = Pdh.OK;
    }

    /**
     * GBL9991 (on the ODS): the general areas of an enterprise with their names in a language, all
     * of them or those of one general area code: (entity id, general area code, description).
     */
    public static void gbl9991(int[] status, int nlsid, String genAreaNameFC, int unused, String enterprise,
            ResultSet[] rs) throws SQLException {
        rs[0] = Pdh.query(Pdh.con(), "SELECT EntityID, GenAreaNameFC, Description FROM opicm.GenArea WHERE Enterprise = ?"
                + " AND NLSID = ? AND (? = '' OR GenAreaNameFC = ?) ORDER BY EntityID", enterprise, nlsid, genAreaNameFC,
                genAreaNameFC);
        status[0] = Pdh.OK;
    }

    /**
     * GBL2968: makes a deactivated entity effective again from now on, as the given workgroup
     * profile and transaction; an entity that is effective now stays as it is.
     */
    public static void gbl2968(int[] status, String enterprise, String entityType, int entityID, int opwgid, int tranID)
            throws SQLException {
        Connection c = Pdh.con();
        String now = Pdh.now();
        if (Pdh.update(c, "UPDATE opicm.Entity SET ValTo = ? WHERE Enterprise = ? AND EntityType = ? AND EntityID = ?"
                + " AND ValTo = ? AND NOT (EffFrom <= ? AND ? < EffTo)", now, enterprise, entityType, entityID, Pdh.FOREVER,
                now, now) > 0) {
            Pdh.update(c, "INSERT INTO opicm.Entity (Enterprise, EntityType, EntityID, ValFrom, ValTo, EffFrom, EffTo,"
                    + " OPENID, TRANID) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)", enterprise, entityType, entityID, now,
                    Pdh.FOREVER, now, Pdh.FOREVER, opwgid, tranID);
        }
        status[0] = Pdh.OK;
    }
}
