package pdh;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Part of the stand-in for the DB2 product-data database (PDH), not the real database: the
 * business-rule procedures of the updates (uniqueness of text and flag values, combinations of
 * values, rule 51 part numbers) and the pool of reserved part numbers, declared in updates.sql.
 * The values checked are the current rows (ValTo = forever, effective now) of opicm.Text and
 * opicm.Flag, read through the view opicm.UpdValue. Which attributes a unique class and type
 * cover is the meta: rows ('Attribute', attribute code, 'UNIQUE', class, type) of
 * opicm.MetaLinkAttr.
 */
public final class UpdatesProcedures {

    private UpdatesProcedures() {
    }

    /** Current values of the enterprise (bind enterprise, now, now). */
    private static final String VALUE = " Enterprise = ? AND EffFrom <= ? AND ? < EffTo";

    /** The attribute is unique with the class and type (bind class, type). */
    private static final String UNIQUE = " AttributeCode IN (SELECT LinkType1 FROM opicm.MetaLinkAttr WHERE LinkType = 'Attribute'"
            + " AND LinkType2 = 'UNIQUE' AND LinkCode = ? AND LinkValue = ? AND ValTo = '" + Pdh.FOREVER + "')";

    /**
     * The number of other entities (not entityType:entityID) holding the value in an attribute of
     * the table that is unique with the class and type; only entities of entityType when
     * sameType.
     */
    private static ResultSet countUnique(String table, String enterprise, String entityType, int entityID,
            String uniqueClass, String uniqueType, String value, boolean sameType) throws SQLException {
        String now = Pdh.now();
        String sql = "SELECT COUNT(*) FROM (SELECT DISTINCT EntityType, EntityID FROM opicm.UpdValue WHERE TableName = ?"
                + " AND" + VALUE + " AND AttributeValue = ? AND" + UNIQUE + " AND NOT (EntityType = ? AND EntityID = ?)";
        return sameType
                ? Pdh.query(Pdh.con(), sql + " AND EntityType = ?) x", table, enterprise, now, now, value, uniqueClass,
                        uniqueType, entityType, entityID, entityType)
                : Pdh.query(Pdh.con(), sql + ") x", table, enterprise, now, now, value, uniqueClass, uniqueType,
                        entityType, entityID);
    }

    /** GBL2927: text LEVEL1: other entities of any type holding the value in a text unique as (LEVEL1, uniqueType). */
    public static void gbl2927(int[] status, String enterprise, String entityType, int entityID, String uniqueType,
            String value, ResultSet[] rs) throws SQLException {
        rs[0] = countUnique("Text", enterprise, entityType, entityID, "LEVEL1", uniqueType, value, false);
        status[0] = Pdh.OK;
    }

    /** GBL0027: text LEVEL2 / LEVEL3: other entities of entityType holding the value in a text unique as (level, uniqueType). */
    public static void gbl0027(int[] status, String enterprise, String entityType, int entityID, String uniqueType,
            String value, String uniqueLevel, ResultSet[] rs) throws SQLException {
        rs[0] = countUnique("Text", enterprise, entityType, entityID, uniqueLevel, uniqueType, value, true);
        status[0] = Pdh.OK;
    }

    /** GBL0032: flag LEVEL1: other entities of any type holding the flag code in a flag unique as (LEVEL1, uniqueType). */
    public static void gbl0032(int[] status, String enterprise, String entityType, int entityID, String uniqueType,
            String value, ResultSet[] rs) throws SQLException {
        rs[0] = countUnique("Flag", enterprise, entityType, entityID, "LEVEL1", uniqueType, value, false);
        status[0] = Pdh.OK;
    }

    /** GBL0033: flag LEVEL2 / LEVEL3: other entities of entityType holding the flag code in a flag unique as (level, uniqueType). */
    public static void gbl0033(int[] status, String enterprise, String entityType, int entityID, String uniqueType,
            String value, String uniqueLevel, ResultSet[] rs) throws SQLException {
        rs[0] = countUnique("Flag", enterprise, entityType, entityID, uniqueLevel, uniqueType, value, true);
        status[0] = Pdh.OK;
    }

    /** GBL2926: flag EACHECK: other entities of entityType whose flag attributeCode holds the code. */
    public static void gbl2926(int[] status, String enterprise, String entityType, int entityID, String attributeCode,
            String value, ResultSet[] rs) throws SQLException {
        String now = Pdh.now();
        rs[0] = Pdh.query(Pdh.con(), "SELECT COUNT(DISTINCT EntityID) FROM opicm.UpdValue WHERE TableName = 'Flag' AND"
                + VALUE + " AND EntityType = ? AND EntityID <> ? AND AttributeCode = ? AND AttributeValue = ?",
                enterprise, now, now, entityType, entityID, attributeCode, value);
        status[0] = Pdh.OK;
    }

    /** The ids of the entities (of entityType, or of any type when '') holding both values, in id order. */
    private static ResultSet both(String enterprise, String code1, String value1, String code2, String value2,
            String entityType) throws SQLException {
        String now = Pdh.now();
        return Pdh.query(Pdh.con(), "SELECT DISTINCT a.EntityID FROM opicm.UpdValue a, opicm.UpdValue b"
                + " WHERE a.Enterprise = ? AND a.EffFrom <= ? AND ? < a.EffTo AND a.AttributeCode = ? AND a.AttributeValue = ?"
                + " AND b.Enterprise = a.Enterprise AND b.EffFrom <= ? AND ? < b.EffTo AND b.AttributeCode = ?"
                + " AND b.AttributeValue = ? AND b.EntityType = a.EntityType AND b.EntityID = a.EntityID"
                + " AND (a.EntityType = ? OR ? = '') ORDER BY a.EntityID",
                enterprise, now, now, code1, value1, now, now, code2, value2, entityType, entityType);
    }

    /** GBL2930: the entities holding both values (combo uniqueness, unique attribute groups). */
    public static void gbl2930(int[] status, String enterprise, String code1, String value1, String code2,
            String value2, ResultSet[] rs) throws SQLException {
        rs[0] = both(enterprise, code1, value1, code2, value2, "");
        status[0] = Pdh.OK;
    }

    /** GBL2928: the entities of entityType holding both flag values. */
    public static void gbl2928(int[] status, String enterprise, String code1, String value1, String code2,
            String value2, String entityType, ResultSet[] rs) throws SQLException {
        rs[0] = both(enterprise, code1, value1, code2, value2, entityType);
        status[0] = Pdh.OK;
    }

    /** GBL2929: the entities of entityType holding both the combo flag value and the text. */
    public static void gbl2929(int[] status, String enterprise, String comboCode, String comboValue, String textCode,
            String textValue, String entityType, ResultSet[] rs) throws SQLException {
        rs[0] = both(enterprise, comboCode, comboValue, textCode, textValue, entityType);
        status[0] = Pdh.OK;
    }

    /**
     * GBL2931: the entities holding codeReq = valueReq: (entity type, entity id, their value of
     * codeOpt, '' when they have none).
     */
    public static void gbl2931(int[] status, String enterprise, String codeReq, String valueReq, String codeOpt,
            ResultSet[] rs) throws SQLException {
        String now = Pdh.now();
        rs[0] = Pdh.query(Pdh.con(), "SELECT a.EntityType, a.EntityID, COALESCE(b.AttributeValue, '')"
                + " FROM opicm.UpdValue a LEFT OUTER JOIN opicm.UpdValue b ON b.Enterprise = a.Enterprise"
                + " AND b.EntityType = a.EntityType AND b.EntityID = a.EntityID AND b.AttributeCode = ?"
                + " AND b.EffFrom <= ? AND ? < b.EffTo"
                + " WHERE a.Enterprise = ? AND a.EffFrom <= ? AND ? < a.EffTo AND a.AttributeCode = ? AND a.AttributeValue = ?"
                + " ORDER BY a.EntityType, a.EntityID", codeOpt, now, now, enterprise, now, now, codeReq, valueReq);
        status[0] = Pdh.OK;
    }

    /**
     * GBL9994: the pool of reserved part numbers (unique keys held by an update session until it
     * has written them). EXISTS: column 1 = the number of sessions holding the key; ADD reserves
     * it for the session, DELETE releases it for every session, REMOVE for this session only;
     * each answers with that number after its change.
     */
    public static void gbl9994(int[] status, String action, String partNo, int sessionID, ResultSet[] rs)
            throws SQLException {
        Connection c = Pdh.con();
        if ("ADD".equals(action)) {
            if (Pdh.intValue(c, 0, "SELECT COUNT(*) FROM opicm.PartNo WHERE PartNo = ? AND SessionID = ?", partNo,
                    sessionID) == 0) {
                Pdh.update(c, "INSERT INTO opicm.PartNo (PartNo, SessionID, ReservedAt) VALUES (?, ?, ?)", partNo,
                        sessionID, Pdh.now());
            }
        } else if ("DELETE".equals(action)) {
            Pdh.update(c, "DELETE FROM opicm.PartNo WHERE PartNo = ?", partNo);
        } else if ("REMOVE".equals(action)) {
            Pdh.update(c, "DELETE FROM opicm.PartNo WHERE PartNo = ? AND SessionID = ?", partNo, sessionID);
        } else if (!"EXISTS".equals(action)) {
            throw new SQLException("GBL9994: unknown action " + action);
        }
        rs[0] = Pdh.query(c, "SELECT COUNT(*) FROM opicm.PartNo WHERE PartNo = ?", partNo);
        status[0] = Pdh.OK;
    }

    /**
     * GBL0002 (rule 51): the ids of the entities linked to the domain entity through a current
     * relator of relatorType (the domain entity at either end of it) that hold attributeCode =
     * attributeValue; relatorEntityID and attributeFromID are not used (the caller tells its own
     * entity apart).
     */
    public static void gbl0002(int[] status, String enterprise, int domainEntityID, String domainEntityType,
            int relatorEntityID, String relatorEntityType, String attributeCode, String attributeValue,
            int attributeFromID, ResultSet[] rs) throws SQLException {
        String now = Pdh.now();
        rs[0] = Pdh.query(Pdh.con(), "SELECT DISTINCT v.EntityID FROM opicm.Relator r, opicm.UpdValue v"
                + " WHERE r.Enterprise = ? AND r.EntityType = ? AND r.ValTo = ? AND r.EffFrom <= ? AND ? < r.EffTo"
                + " AND v.Enterprise = r.Enterprise AND ((r.Entity1Type = ? AND r.Entity1ID = ? AND v.EntityType = r.Entity2Type"
                + " AND v.EntityID = r.Entity2ID) OR (r.Entity2Type = ? AND r.Entity2ID = ? AND v.EntityType = r.Entity1Type"
                + " AND v.EntityID = r.Entity1ID)) AND v.AttributeCode = ? AND v.AttributeValue = ? AND v.EffFrom <= ?"
                + " AND ? < v.EffTo ORDER BY v.EntityID", enterprise, relatorEntityType, Pdh.FOREVER, now, now,
                domainEntityType, domainEntityID, domainEntityType, domainEntityID, attributeCode, attributeValue, now, now);
        status[0] = Pdh.OK;
    }
}
