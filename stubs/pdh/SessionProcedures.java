/*
 * put and link are the shared writers. put inserts an entity row only when the session lacks it,
 * so a repeated call adds no second row. link replaces any earlier link of the same relator before
 * adding its three entities. All the read procedures go through values, which unions the Text,
 * LongText and Flag tables joined to the session's entities. gbl8105 empties both session tables
 * and then passes the session id to ListsProcedures.clean.
 */
package pdh;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Session procedures of the stand-in for the DB2 product-data database (PDH), not the real one:
 * the entities and relator links a request collects under its session id (opicm.SessionEntity,
 * opicm.SessionRelator) and the attribute values of those entities.
 */
public final class SessionProcedures {

    private SessionProcedures() {
    }

    /** Adds an entity to the session unless it is there already. */
    static void put(Connection c, int sessionID, String actionKey, String entityType, int entityID) throws SQLException {
        Pdh.update(c, "INSERT INTO opicm.SessionEntity (SessionID, ActionKey, EntityType, EntityID) SELECT ?, ?, ?, ?"
                + " FROM SYSIBM.SYSDUMMY1 WHERE NOT EXISTS (SELECT 1 FROM opicm.SessionEntity WHERE SessionID = ?"
                + " AND EntityType = ? AND EntityID = ?)", sessionID, actionKey, entityType, entityID, sessionID,
                entityType, entityID);
    }

    /** Adds a link (entity1, relator, entity2) and its three entities to the session. */
    static void link(Connection c, int sessionID, String actionKey, String type1, int id1, String relType, int relID,
            String type2, int id2) throws SQLException {
        Pdh.update(c, "DELETE FROM opicm.SessionRelator WHERE SessionID = ? AND EntityType = ? AND EntityID = ?",
                sessionID, relType, relID);
        Pdh.update(c, "INSERT INTO opicm.SessionRelator (SessionID, Entity1Type, Entity1ID, EntityType, EntityID,"
                + " Entity2Type, Entity2ID) VALUES (?, ?, ?, ?, ?, ?, ?)", sessionID, type1, id1, relType, relID, type2, id2);
        put(c, sessionID, actionKey, type1, id1);
        put(c, sessionID, actionKey, relType, relID);
        put(c, sessionID, actionKey, type2, id2);
    }

    /** GBL8115: puts one entity into the session for an action. */
    public static void gbl8115(int[] status, int sessionID, String enterprise, String actionKey, String entityType,
            int entityID, String valOn, String effOn) throws SQLException {
        put(Pdh.con(), sessionID, actionKey, entityType, entityID);
        status[0] = Pdh.OK;
    }

    /** GBL1019: puts a relator, current at valOn/effOn, with both its ends into the session. */
    public static void gbl1019(int[] status, int sessionID, String enterprise, String actionKey, String relatorType,
            int relatorID, String valOn, String effOn) throws SQLException {
        Connection c = Pdh.con();
        try (ResultSet r = Pdh.query(c, "SELECT Entity1Type, Entity1ID, Entity2Type, Entity2ID FROM opicm.Relator"
                + " WHERE Enterprise = ? AND EntityType = ? AND EntityID = ? AND" + Procedures.VALID, enterprise,
                relatorType, relatorID, valOn, valOn, effOn, effOn)) {
            if (r.next()) {
                link(c, sessionID, actionKey, r.getString(1), r.getInt(2), relatorType, relatorID, r.getString(3), r.getInt(4));
            }
        }
        status[0] = Pdh.OK;
    }

    /** GBL1017: puts a link (entity1, relator, entity2) into the session. */
    public static void gbl1017(int[] status, int sessionID, String enterprise, String type1, int id1, String relType,
            int relID, String type2, int id2, String valOn, String effOn) throws SQLException {
        link(Pdh.con(), sessionID, "", type1, id1, relType, relID, type2, id2);
        status[0] = Pdh.OK;
    }

    /** GBL2222: the links of the session: (session, entity1 type, id, relator type, id, entity2 type, id). */
    public static void gbl2222(int[] status, int sessionID, String enterprise, String valOn, String effOn, ResultSet[] rs)
            throws SQLException {
        rs[0] = Pdh.query(Pdh.con(), "SELECT SessionID, Entity1Type, Entity1ID, EntityType, EntityID, Entity2Type,"
                + " Entity2ID FROM opicm.SessionRelator WHERE SessionID = ? ORDER BY EntityType, EntityID", sessionID);
        status[0] = Pdh.OK;
    }

    /** GBL8105: removes every work row of the session (any id, also 0 or an id already cleaned). */
    public static void gbl8105(int[] status, int sessionID) throws SQLException {
        Connection c = Pdh.con();
        Pdh.update(c, "DELETE FROM opicm.SessionRelator WHERE SessionID = ?", sessionID);
        Pdh.update(c, "DELETE FROM opicm.SessionEntity WHERE SessionID = ?", sessionID);
        ListsProcedures.clean(c, sessionID);
        status[0] = Pdh.OK;
    }

    /**
     * Attribute values of the session's entities current at valOn/effOn: (entity type, entity id,
     * attribute code, NLSID for texts / 1 for flags, value or flag code, ValFrom of the value);
     * texts of one language, or of all when nlsid is 0; long texts only with longText.
     */
    private static ResultSet values(Connection c, int sessionID, String enterprise, int nlsid, String valOn, String effOn,
            boolean longText) throws SQLException {
        String s = " FROM opicm.SessionEntity s, opicm.%s v WHERE s.SessionID = ? AND v.Enterprise = ?"
                + " AND v.EntityType = s.EntityType AND v.EntityID = s.EntityID AND v.ValFrom <= ? AND ? < v.ValTo"
                + " AND v.EffFrom <= ? AND ? < v.EffTo";
        String nls = " AND (v.NLSID = ? OR ? = 0)";
        String text = "SELECT v.EntityType, v.EntityID, v.AttributeCode, v.NLSID, v.AttributeValue, v.ValFrom";
        return Pdh.query(c, text + String.format(s, "Text") + nls
                + " UNION ALL " + text + String.format(s, "LongText") + nls + " AND 1 = ?"
                + " UNION ALL SELECT v.EntityType, v.EntityID, v.AttributeCode, 1, v.AttributeValue, v.ValFrom"
                + String.format(s, "Flag") + " ORDER BY 1, 2, 3, 4",
                sessionID, enterprise, valOn, valOn, effOn, effOn, nlsid, nlsid,
                sessionID, enterprise, valOn, valOn, effOn, effOn, nlsid, nlsid, longText ? 1 : 0,
                sessionID, enterprise, valOn, valOn, effOn, effOn);
    }

    /**
     * GBL7006: navigation attribute values (5 columns read) of the session's entities in the read
     * language: texts and flags (the navigate reader has no long texts).
     */
    public static void gbl7006(int[] status, String enterprise, int sessionID, int nlsid, String valOn, String effOn,
            ResultSet[] rs) throws SQLException {
        rs[0] = values(Pdh.con(), sessionID, enterprise, nlsid, valOn, effOn, false);
        status[0] = Pdh.OK;
    }

    /** GBL7007: every attribute value of the session's entities in the read language (every role sees every attribute here). */
    public static void gbl7007(int[] status, String enterprise, int sessionID, String roleCode, int nlsid, String valOn,
            String effOn, ResultSet[] rs) throws SQLException {
        rs[0] = values(Pdh.con(), sessionID, enterprise, nlsid, valOn, effOn, true);
        status[0] = Pdh.OK;
    }

    /** GBL7009: the same as GBL7006 (ABR status lists). */
    public static void gbl7009(int[] status, String enterprise, int sessionID, int nlsid, String valOn, String effOn,
            ResultSet[] rs) throws SQLException {
        gbl7006(status, enterprise, sessionID, nlsid, valOn, effOn, rs);
    }

    /** GBL7520: attribute values of the session's entities in every language, with the ValFrom of each value. */
    public static void gbl7520(int[] status, String enterprise, int sessionID, String roleCode, String valOn,
            String effOn, ResultSet[] rs) throws SQLException {
        rs[0] = values(Pdh.con(), sessionID, enterprise, 0, valOn, effOn, true);
        status[0] = Pdh.OK;
    }
}
