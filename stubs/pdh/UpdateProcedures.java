/*
 * Every writer reads Pdh.now() once and passes that value to both close and the INSERT that
 * follows, so the closed row's ValTo equals the new row's ValFrom with no gap. close must run
 * before the insert; otherwise it would also match the new row, whose ValTo is forever, and close
 * it at once. New entity and relator ids come from Procedures.nextID. gbl2969 and gbl7504 use a
 * time given by the caller instead of now, and gbl7504 inserts only when valFrom sorts before
 * valTo as a string.
 */
package pdh;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Write procedures of the stand-in for the DB2 product-data database (PDH), not the real one:
 * entities, relators, attribute values and meta flag codes. A write never overwrites: the
 * current row (ValTo = forever) gets ValTo = now and a new row valid from now on carries the new
 * effective range; a range with effTo <= effFrom thus deactivates the value.
 */
public final class UpdateProcedures {

    private UpdateProcedures() {
    }

    /** Closes the current rows that match the condition (bind the condition's values after now). */
    private static void close(Connection c, String table, String now, String where, Object... args) throws SQLException {
        Object[] all = new Object[args.length + 2];
        all[0] = now;
        all[1] = Pdh.FOREVER;
        System.arraycopy(args, 0, all, 2, args.length);
        Pdh.update(c, "UPDATE opicm." + table + " SET ValTo = ? WHERE ValTo = ? AND " + where, all);
    }

    private static final String ATTR_KEY = "Enterprise = ? AND EntityType = ? AND EntityID = ? AND AttributeCode = ?";

    /** GBL2091: writes a text value of one language. */
    public static void gbl2091(int[] status, int opwgid, String enterprise, String entityType, int[] entityID,
            String attributeCode, String value, int nlsid, int tranID, String effFrom, String effTo) throws SQLException {
        text(status, "Text", opwgid, enterprise, entityType, entityID[0], attributeCode, value, nlsid, tranID, effFrom, effTo);
    }

    /** GBL2100: writes a long text value of one language. */
    public static void gbl2100(int[] status, int opwgid, String enterprise, String entityType, int[] entityID,
            String attributeCode, String value, int nlsid, int tranID, String effFrom, String effTo) throws SQLException {
        text(status, "LongText", opwgid, enterprise, entityType, entityID[0], attributeCode, value, nlsid, tranID, effFrom, effTo);
    }

    private static void text(int[] status, String table, int opwgid, String enterprise, String entityType, int entityID,
            String attributeCode, String value, int nlsid, int tranID, String effFrom, String effTo) throws SQLException {
        Connection c = Pdh.con();
        String now = Pdh.now();
        close(c, table, now, ATTR_KEY + " AND NLSID = ?", enterprise, entityType, entityID, attributeCode, nlsid);
        Pdh.update(c, "INSERT INTO opicm." + table + " (Enterprise, EntityType, EntityID, AttributeCode, NLSID,"
                + " AttributeValue, ValFrom, ValTo, EffFrom, EffTo, OPENID, TRANID) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                enterprise, entityType, entityID, attributeCode, nlsid, value, now, Pdh.FOREVER, effFrom, effTo, opwgid, tranID);
        status[0] = Pdh.OK;
    }

    /** GBL2265: writes the value of a single flag (replaces the code set before). */
    public static void gbl2265(int[] status, int opwgid, String enterprise, String entityType, int[] entityID,
            String attributeCode, String flagCode, int tranID, String effFrom, String effTo, int nlsid) throws SQLException {
        Connection c = Pdh.con();
        String now = Pdh.now();
        close(c, "Flag", now, ATTR_KEY, enterprise, entityType, entityID[0], attributeCode);
        flag(c, now, opwgid, enterprise, entityType, entityID[0], attributeCode, flagCode, tranID, effFrom, effTo);
        status[0] = Pdh.OK;
    }

    /** GBL2097: sets one code of a multiple flag (effTo <= effFrom turns it off). */
    public static void gbl2097(int[] status, int opwgid, String enterprise, String entityType, int[] entityID,
            String attributeCode, String flagCode, int tranID, String effFrom, String effTo, int nlsid) throws SQLException {
        Connection c = Pdh.con();
        String now = Pdh.now();
        close(c, "Flag", now, ATTR_KEY + " AND AttributeValue = ?", enterprise, entityType, entityID[0], attributeCode, flagCode);
        flag(c, now, opwgid, enterprise, entityType, entityID[0], attributeCode, flagCode, tranID, effFrom, effTo);
        status[0] = Pdh.OK;
    }

    private static void flag(Connection c, String now, int opwgid, String enterprise, String entityType, int entityID,
            String attributeCode, String flagCode, int tranID, String effFrom, String effTo) throws SQLException {
        Pdh.update(c, "INSERT INTO opicm.Flag (Enterprise, EntityType, EntityID, AttributeCode, AttributeValue, ValFrom,"
                + " ValTo, EffFrom, EffTo, OPENID, TRANID) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", enterprise, entityType,
                entityID, attributeCode, flagCode, now, Pdh.FOREVER, effFrom, effTo, opwgid, tranID);
    }

    /** GBL2092: creates an entity (id <= 0: a new id comes back in entityID) or writes its effective range. */
    public static void gbl2092(int[] status, int opwgid, int sessionID, String enterprise, String entityType,
            int[] entityID, int tranID, String effFrom, String effTo, int nlsid) throws SQLException {
        Connection c = Pdh.con();
        String now = Pdh.now();
        if (entityID[0] <= 0) {
            entityID[0] = Procedures.nextID(c, enterprise, entityType);
        } else {
            close(c, "Entity", now, "Enterprise = ? AND EntityType = ? AND EntityID = ?", enterprise, entityType, entityID[0]);
        }
        Pdh.update(c, "INSERT INTO opicm.Entity (Enterprise, EntityType, EntityID, ValFrom, ValTo, EffFrom, EffTo, OPENID,"
                + " TRANID) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)", enterprise, entityType, entityID[0], now, Pdh.FOREVER,
                effFrom, effTo, opwgid, tranID);
        status[0] = Pdh.OK;
    }

    /** GBL2098: creates a relator (id <= 0: a new id comes back in relatorID) or writes its ends and range. */
    public static void gbl2098(int[] status, int opwgid, int sessionID, String enterprise, String relatorType,
            int[] relatorID, String entity1Type, int entity1ID, String entity2Type, int entity2ID, int tranID,
            String effFrom, String effTo, int nlsid) throws SQLException {
        Connection c = Pdh.con();
        String now = Pdh.now();
        if (relatorID[0] <= 0) {
            relatorID[0] = Procedures.nextID(c, enterprise, relatorType);
        } else {
            close(c, "Relator", now, "Enterprise = ? AND EntityType = ? AND EntityID = ?", enterprise, relatorType, relatorID[0]);
        }
        Pdh.update(c, "INSERT INTO opicm.Relator (Enterprise, EntityType, EntityID, Entity1Type, Entity1ID, Entity2Type,"
                + " Entity2ID, ValFrom, ValTo, EffFrom, EffTo, OPENID, TRANID) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                enterprise, relatorType, relatorID[0], entity1Type, entity1ID, entity2Type, entity2ID, now, Pdh.FOREVER,
                effFrom, effTo, opwgid, tranID);
        status[0] = Pdh.OK;
    }

    /** GBL2920: one row when the entity (or relator) exists but is not effective now; none when active or unknown. */
    public static void gbl2920(int[] status, String enterprise, String entityType, int entityID, ResultSet[] rs)
            throws SQLException {
        String now = Pdh.now();
        String cond = " WHERE Enterprise = ? AND EntityType = ? AND EntityID = ? AND ValTo = ? AND NOT (EffFrom <= ? AND ? < EffTo)";
        rs[0] = Pdh.query(Pdh.con(), "SELECT EntityType, EntityID FROM opicm.Entity" + cond
                + " UNION ALL SELECT EntityType, EntityID FROM opicm.Relator" + cond,
                enterprise, entityType, entityID, Pdh.FOREVER, now, now, enterprise, entityType, entityID, Pdh.FOREVER, now, now);
        status[0] = Pdh.OK;
    }

    /** GBL2969: ends every attribute value of a workgroup-default placeholder entity (negative id) at valOn. */
    public static void gbl2969(int[] status, String enterprise, String entityType, int entityID, int opwgid, int tranID,
            String valOn, String effOn) throws SQLException {
        Connection c = Pdh.con();
        for (String table : new String[] {"Text", "LongText", "Flag"}) {
            close(c, table, valOn, "Enterprise = ? AND EntityType = ? AND EntityID = ?", enterprise, entityType, entityID);
        }
        status[0] = Pdh.OK;
    }

    /**
     * GBL8991: trims the history of one attribute of an entity to the number of old versions kept
     * for that attribute (meta link 'Attribute/MaxHistory': attribute code -> '', LinkValue = the
     * number); without such a link the whole history is kept. The class is "Text", "SingleFlag" or "".
     */
    public static void gbl8991(int[] status, int deleted, String enterprise, String entityType, int entityID,
            String attributeCode, String attributeClass, String endOfDay, String endOfDay2) throws SQLException {
        Connection c = Pdh.con();
        String table = "Text".equals(attributeClass) ? "Text" : "SingleFlag".equals(attributeClass) ? "Flag" : null;
        int keep = Pdh.intValue(c, -1, "SELECT INT(LinkValue) FROM opicm.MetaLinkAttr WHERE Enterprise = ?"
                + " AND LinkType = 'Attribute/MaxHistory' AND LinkType1 = ? AND ValTo = ?", enterprise, attributeCode, Pdh.FOREVER);
        if (table != null && keep >= 0) {
            String key = " FROM opicm." + table + " WHERE " + ATTR_KEY + " AND ValTo < ?";
            String oldest = null;
            try (ResultSet r = Pdh.query(c, "SELECT ValTo" + key + " ORDER BY ValTo DESC", enterprise, entityType,
                    entityID, attributeCode, Pdh.FOREVER)) {
                for (int i = 0; i <= keep && r.next(); i++) {
                    oldest = i == keep ? r.getString(1) : null;
                }
            }
            if (oldest != null) {
                Pdh.update(c, "DELETE" + key.replace("ValTo < ?", "ValTo <= ?"), enterprise, entityType, entityID,
                        attributeCode, oldest);
            }
        }
        status[0] = Pdh.OK;
    }

    /** GBL2909: adds a flag code of an attribute with its names in one language. */
    public static void gbl2909(int[] status, int opwgid, String enterprise, String attributeCode, String flagCode,
            String shortDescription, String longDescription, int nlsid, int tranID, String effFrom, String effTo)
            throws SQLException {
        Connection c = Pdh.con();
        String now = Pdh.now();
        close(c, "MetaDescription", now, "Enterprise = ? AND DescriptionType = ? AND DescriptionClass = ? AND NLSID = ?",
                enterprise, attributeCode, flagCode, nlsid);
        Pdh.update(c, "INSERT INTO opicm.MetaDescription (Enterprise, DescriptionType, DescriptionClass, NLSID,"
                + " ShortDescription, LongDescription, ValFrom, ValTo, EffFrom, EffTo, OPENID, TRANID)"
                + " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", enterprise, attributeCode, flagCode, nlsid,
                shortDescription, longDescription, now, Pdh.FOREVER, effFrom, effTo, opwgid, tranID);
        status[0] = Pdh.OK;
    }

    /**
     * GBL7504: writes a meta link (linkType: type1 -> class1, type2 = class2), e.g. a flag code
     * expired ('Attribute/Flag', attribute, flag, 'Expired', 'Y') or an entity out of circulation
     * ('DynaRule', entity type, entity id, 'OutOfCirculation', attribute code), valid from valFrom
     * to valTo (valTo = valFrom ends it).
     */
    public static void gbl7504(int[] status, int opwgid, String enterprise, String linkType, String type1,
            String class1, String type2, String class2, int tranID, String valFrom, String valTo) throws SQLException {
        Connection c = Pdh.con();
        close(c, "MetaLinkAttr", valFrom, "Enterprise = ? AND LinkType = ? AND LinkType1 = ? AND LinkType2 = ?"
                + " AND LinkCode = ?", enterprise, linkType, type1, class1, type2);
        if (valFrom.compareTo(valTo) < 0) {
            Pdh.update(c, "INSERT INTO opicm.MetaLinkAttr (Enterprise, LinkType, LinkType1, LinkType2, LinkCode, LinkValue,"
                    + " ValFrom, ValTo, EffFrom, EffTo, OPENID, TRANID) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                    enterprise, linkType, type1, class1, type2, class2, valFrom, valTo, valFrom, Pdh.FOREVER, opwgid, tranID);
        }
        status[0] = Pdh.OK;
    }
}
