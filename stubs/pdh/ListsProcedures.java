package pdh;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Part of the stand-in for the DB2 product-data database (PDH), not the real database: the
 * procedures of the entity lists (meta links, meta descriptions, action item definitions and
 * action lists, navigation, extracts and searches), declared in lists.sql.
 */
public final class ListsProcedures {

    private ListsProcedures() {
    }

    // ---- meta and definitions ----

    /** GBL7509: the meta links (link type 2, link code, link value) of (linkType, linkType1) current at valOn/effOn. */
    public static void gbl7509(int[] status, String enterprise, String linkType, String linkType1, String valOn,
            String effOn, ResultSet[] rs) throws SQLException {
        rs[0] = Pdh.query(Pdh.con(), "SELECT LinkType2, LinkCode, LinkValue FROM opicm.MetaLinkAttr WHERE Enterprise = ?"
                + " AND LinkType = ? AND LinkType1 = ? AND" + Procedures.VALID + " ORDER BY RowSeq", enterprise, linkType,
                linkType1, valOn, valOn, effOn, effOn);
        status[0] = Pdh.OK;
    }

    /**
     * GBL6014: the descriptions (class, short, long) of a code (attribute, flag codes of the
     * attribute, entity type) in a language; a class without a row in that language comes in
     * language 1.
     */
    public static void gbl6014(int[] status, int nlsid, String enterprise, String code, String valOn, String effOn,
            ResultSet[] rs) throws SQLException {
        rs[0] = Pdh.query(Pdh.con(), "SELECT d.DescriptionClass, d.ShortDescription, d.LongDescription"
                + " FROM opicm.MetaDescription d WHERE d.Enterprise = ? AND d.DescriptionType = ?"
                + " AND d.ValFrom <= ? AND ? < d.ValTo AND d.EffFrom <= ? AND ? < d.EffTo"
                + " AND (d.NLSID = ? OR (d.NLSID = 1 AND NOT EXISTS (SELECT 1 FROM opicm.MetaDescription n"
                + " WHERE n.Enterprise = d.Enterprise AND n.DescriptionType = d.DescriptionType"
                + " AND n.DescriptionClass = d.DescriptionClass AND n.NLSID = ? AND n.ValFrom <= ? AND ? < n.ValTo"
                + " AND n.EffFrom <= ? AND ? < n.EffTo))) ORDER BY d.DescriptionClass", enterprise, code,
                valOn, valOn, effOn, effOn, nlsid, nlsid, valOn, valOn, effOn, effOn);
        status[0] = Pdh.OK;
    }

    /** GBL7532: the definition rows (property code, value) of an action item for a role, in order. */
    public static void gbl7532(int[] status, String enterprise, String roleCode, String actionItemKey, String valOn,
            String effOn, ResultSet[] rs) throws SQLException {
        rs[0] = Pdh.query(Pdh.con(), "SELECT PropertyCode, PropertyValue FROM opicm.ActionItemProperty"
                + " WHERE Enterprise = ? AND RoleCode = ? AND ActionItemKey = ? AND" + Procedures.VALID
                + " ORDER BY RowSeq", enterprise, roleCode, actionItemKey, valOn, valOn, effOn, effOn);
        status[0] = Pdh.OK;
    }

    /** GBL7000: the action list of an action item for a role: (group key, entity type, action item key, class). */
    public static void gbl7000(int[] status, String enterprise, String roleCode, String actionItemKey, String valOn,
            String effOn, ResultSet[] rs) throws SQLException {
        rs[0] = Pdh.query(Pdh.con(), "SELECT GroupKey, EntityType, ItemKey, ItemClass FROM opicm.ActionListItem"
                + " WHERE Enterprise = ? AND RoleCode = ? AND ActionItemKey = ? AND" + Procedures.VALID
                + " ORDER BY RowSeq", enterprise, roleCode, actionItemKey, valOn, valOn, effOn, effOn);
        status[0] = Pdh.OK;
    }

    /**
     * GBL7005: the attribute values of one entity current at valOn/effOn, every language: (entity
     * type, entity id, attribute code, NLSID (1 for flags), value or flag code).
     */
    public static void gbl7005(int[] status, String enterprise, String roleCode, String entityType, int entityID,
            String valOn, String effOn, ResultSet[] rs) throws SQLException {
        String w = " WHERE Enterprise = ? AND EntityType = ? AND EntityID = ? AND" + Procedures.VALID;
        rs[0] = Pdh.query(Pdh.con(), "SELECT EntityType, EntityID, AttributeCode, NLSID, AttributeValue FROM opicm.Text" + w
                + " UNION ALL SELECT EntityType, EntityID, AttributeCode, NLSID, AttributeValue FROM opicm.LongText" + w
                + " UNION ALL SELECT EntityType, EntityID, AttributeCode, 1, AttributeValue FROM opicm.Flag" + w
                + " ORDER BY 3, 4", enterprise, entityType, entityID, valOn, valOn, effOn, effOn, enterprise, entityType,
                entityID, valOn, valOn, effOn, effOn, enterprise, entityType, entityID, valOn, valOn, effOn, effOn);
        status[0] = Pdh.OK;
    }

    // ---- NAV: navigation and extracts ----

    /** GBL7004: the entity and relator types an action item works on ('Action/Entity' meta links), in order. */
    public static void gbl7004(int[] status, String enterprise, String roleCode, String actionItemKey, String valOn,
            String effOn, ResultSet[] rs) throws SQLException {
        rs[0] = Pdh.query(Pdh.con(), "SELECT LinkType2 FROM opicm.MetaLinkAttr WHERE Enterprise = ? AND LinkType = 'Action/Entity'"
                + " AND LinkType1 = ? AND" + Procedures.VALID + " ORDER BY RowSeq", enterprise, actionItemKey, valOn, valOn,
                effOn, effOn);
        status[0] = Pdh.OK;
    }

    /**
     * GBL8000: walks from the session's entities of entityType along the relators of the action
     * item ('Action/Entity' links with LinkCode 'D': entity1 to entity2, 'U': entity2 to entity1)
     * to current entities, level by level, puts every entity and relator reached into the session and returns the
     * links: (level, entity1 type, id, relator type, id, entity2 type, id, 0, relator ValFrom).
     * With retainRoot 'Y' the start entities come first as level -1 rows (only columns 5, 6 used).
     */
    public static void gbl8000(int[] status, int sessionID, String enterprise, String entityType, String actionItemKey,
            String retainRoot, String valOn, String effOn, int debug, ResultSet[] rs) throws SQLException {
        Connection c = Pdh.con();
        Pdh.update(c, "DELETE FROM opicm.SessionNav WHERE SessionID = ?", sessionID);
        List<String[]> links = new ArrayList<>();
        try (ResultSet r = Pdh.query(c, "SELECT LinkType2, LinkCode FROM opicm.MetaLinkAttr WHERE Enterprise = ?"
                + " AND LinkType = 'Action/Entity' AND LinkType1 = ? AND LinkCode IN ('D', 'U') AND" + Procedures.VALID
                + " ORDER BY RowSeq", enterprise, actionItemKey, valOn, valOn, effOn, effOn)) {
            while (r.next()) {
                links.add(new String[] {r.getString(1), r.getString(2)});
            }
        }
        List<Object[]> frontier = new ArrayList<>();
        try (ResultSet r = Pdh.query(c, "SELECT EntityType, EntityID FROM opicm.SessionEntity WHERE SessionID = ?"
                + " AND EntityType = ? ORDER BY EntityID", sessionID, entityType)) {
            while (r.next()) {
                frontier.add(new Object[] {r.getString(1), r.getInt(2)});
            }
        }
        int seq = 0;
        if ("Y".equals(retainRoot)) {
            for (Object[] e : frontier) {
                navRow(c, sessionID, ++seq, -1, "", 0, "", 0, (String) e[0], (Integer) e[1], "");
            }
        }
        Set<String> seen = new HashSet<>();
        for (int level = 0; !frontier.isEmpty() && level < 20; level++) {
            List<Object[]> next = new ArrayList<>();
            for (Object[] e : frontier) {
                for (String[] link : links) {
                    boolean down = link[1].equals("D");
                    List<Object[]> found = new ArrayList<>();
                    try (ResultSet r = Pdh.query(c, "SELECT Entity1Type, Entity1ID, EntityType, EntityID, Entity2Type, Entity2ID,"
                            + " ValFrom FROM opicm.Relator WHERE Enterprise = ? AND EntityType = ? AND "
                            + (down ? "Entity1Type = ? AND Entity1ID = ?" : "Entity2Type = ? AND Entity2ID = ?")
                            + " AND" + Procedures.VALID + " AND EXISTS (SELECT 1 FROM opicm.Entity n WHERE n.Enterprise = ?"
                            + (down ? " AND n.EntityType = Entity2Type AND n.EntityID = Entity2ID" : " AND n.EntityType = Entity1Type"
                            + " AND n.EntityID = Entity1ID") + " AND" + Procedures.VALID + ") ORDER BY EntityID", enterprise,
                            link[0], e[0], e[1], valOn, valOn, effOn, effOn, enterprise, valOn, valOn, effOn, effOn)) {
                        while (r.next()) {
                            found.add(new Object[] {r.getString(1), r.getInt(2), r.getString(3), r.getInt(4), r.getString(5),
                                    r.getInt(6), r.getString(7)});
                        }
                    }
                    for (Object[] f : found) {
                        if (!seen.add(f[2] + ":" + f[3])) {
                            continue;
                        }
                        navRow(c, sessionID, ++seq, level, (String) f[0], (Integer) f[1], (String) f[2], (Integer) f[3],
                                (String) f[4], (Integer) f[5], (String) f[6]);
                        SessionProcedures.link(c, sessionID, actionItemKey, (String) f[0], (Integer) f[1], (String) f[2],
                                (Integer) f[3], (String) f[4], (Integer) f[5]);
                        next.add(down ? new Object[] {f[4], f[5]} : new Object[] {f[0], f[1]});
                    }
                }
            }
            frontier = next;
        }
        rs[0] = Pdh.query(c, "SELECT NavLevel, Entity1Type, Entity1ID, EntityType, EntityID, Entity2Type, Entity2ID, 0,"
                + " LinkTime FROM opicm.SessionNav WHERE SessionID = ? ORDER BY Seq", sessionID);
        status[0] = Pdh.OK;
    }

    private static void navRow(Connection c, int sessionID, int seq, int level, String type1, int id1, String relType,
            int relID, String type2, int id2, String time) throws SQLException {
        Pdh.update(c, "INSERT INTO opicm.SessionNav (SessionID, Seq, NavLevel, Entity1Type, Entity1ID, EntityType, EntityID,"
                + " Entity2Type, Entity2ID, LinkTime) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", sessionID, seq, level, type1,
                id1, relType, relID, type2, id2, time);
    }

    /** GBL7668: flag research: the entity types that carry the attribute ('Entity/Attribute' meta links). */
    public static void gbl7668(int[] status, String enterprise, String attributeCode, String valOn, String effOn,
            ResultSet[] rs) throws SQLException {
        rs[0] = Pdh.query(Pdh.con(), "SELECT LinkType1 FROM opicm.MetaLinkAttr WHERE Enterprise = ?"
                + " AND LinkType = 'Entity/Attribute' AND LinkType2 = ? AND" + Procedures.VALID + " ORDER BY RowSeq",
                enterprise, attributeCode, valOn, valOn, effOn, effOn);
        status[0] = Pdh.OK;
    }

    /**
     * GBL7666: flag research: puts into the session every current entity whose attribute holds
     * the flag code and returns them: (entity type, entity id, OPWGID that set the flag).
     */
    public static void gbl7666(int[] status, int sessionID, String actionItemKey, String enterprise,
            String attributeCode, String flagCode, String valOn, String effOn, ResultSet[] rs) throws SQLException {
        Connection c = Pdh.con();
        Pdh.update(c, "INSERT INTO opicm.SessionEntity (SessionID, ActionKey, EntityType, EntityID)"
                + " SELECT DISTINCT ?, ?, f.EntityType, f.EntityID FROM opicm.Flag f, opicm.Entity e"
                + " WHERE f.Enterprise = ? AND f.AttributeCode = ? AND f.AttributeValue = ?"
                + " AND f.ValFrom <= ? AND ? < f.ValTo AND f.EffFrom <= ? AND ? < f.EffTo"
                + " AND e.Enterprise = f.Enterprise AND e.EntityType = f.EntityType AND e.EntityID = f.EntityID"
                + " AND e.ValFrom <= ? AND ? < e.ValTo AND e.EffFrom <= ? AND ? < e.EffTo"
                + " AND NOT EXISTS (SELECT 1 FROM opicm.SessionEntity s WHERE s.SessionID = ?"
                + " AND s.EntityType = f.EntityType AND s.EntityID = f.EntityID)", sessionID, actionItemKey, enterprise,
                attributeCode, flagCode, valOn, valOn, effOn, effOn, valOn, valOn, effOn, effOn, sessionID);
        rs[0] = Pdh.query(c, "SELECT s.EntityType, s.EntityID, MAX(f.OPENID) FROM opicm.SessionEntity s, opicm.Flag f"
                + " WHERE s.SessionID = ? AND s.ActionKey = ? AND f.Enterprise = ? AND f.EntityType = s.EntityType"
                + " AND f.EntityID = s.EntityID AND f.AttributeCode = ? AND f.AttributeValue = ?"
                + " AND f.ValFrom <= ? AND ? < f.ValTo AND f.EffFrom <= ? AND ? < f.EffTo"
                + " GROUP BY s.EntityType, s.EntityID ORDER BY 1, 2", sessionID, actionItemKey, enterprise, attributeCode,
                flagCode, valOn, valOn, effOn, effOn);
        status[0] = Pdh.OK;
    }

    /** Removes the navigation and search work rows of a session (called by GBL8105). */
    static void clean(Connection c, int sessionID) throws SQLException {
        Pdh.update(c, "DELETE FROM opicm.SessionNav WHERE SessionID = ?", sessionID);
        Pdh.update(c, "DELETE FROM opicm.SessionSearch WHERE SessionID = ?", sessionID);
        Pdh.update(c, "DELETE FROM opicm.SessionRelSearch WHERE SessionID = ?", sessionID);
    }

    // ---- SRCH: searches ----

    /** GBL8119: keeps a search term (term number, entity type, attribute code, value) for the session. */
    public static void gbl8119(int[] status, int sessionID, int termNo, String enterprise, String entityType,
            String attributeCode, String value) throws SQLException {
        Pdh.update(Pdh.con(), "INSERT INTO opicm.SessionSearch (SessionID, TermNo, EntityType, AttributeCode, SearchValue)"
                + " VALUES (?, ?, ?, ?, ?)", sessionID, termNo, entityType, attributeCode, value);
        status[0] = Pdh.OK;
    }

    /**
     * GBL8001: static search: puts into the session every current entity whose text (any
     * language) or flag code of a term's attribute matches the search string ('*' and '%' any
     * characters, '?' and '_' one, case ignored) and returns them: (entity type, entity id).
     */
    public static void gbl8001(int[] status, int sessionID, String enterprise, String actionItemKey, String search,
            int wgid, String valOn, String effOn, ResultSet[] rs) throws SQLException {
        Connection c = Pdh.con();
        String pattern = search.trim().replace('*', '%').replace('?', '_').toUpperCase();
        List<String[]> terms = new ArrayList<>();
        try (ResultSet r = Pdh.query(c, "SELECT DISTINCT EntityType, AttributeCode FROM opicm.SessionSearch WHERE SessionID = ?",
                sessionID)) {
            while (r.next()) {
                terms.add(new String[] {r.getString(1), r.getString(2)});
            }
        }
        for (String[] t : terms) {
            for (String table : new String[] {"Text", "Flag"}) {
                Pdh.update(c, "INSERT INTO opicm.SessionEntity (SessionID, ActionKey, EntityType, EntityID)"
                        + " SELECT DISTINCT ?, ?, v.EntityType, v.EntityID FROM opicm." + table + " v, opicm.Entity e"
                        + " WHERE v.Enterprise = ? AND v.EntityType = ? AND v.AttributeCode = ? AND UPPER(v.AttributeValue) LIKE ?"
                        + " AND v.ValFrom <= ? AND ? < v.ValTo AND v.EffFrom <= ? AND ? < v.EffTo"
                        + " AND e.Enterprise = v.Enterprise AND e.EntityType = v.EntityType AND e.EntityID = v.EntityID"
                        + " AND e.ValFrom <= ? AND ? < e.ValTo AND e.EffFrom <= ? AND ? < e.EffTo"
                        + " AND NOT EXISTS (SELECT 1 FROM opicm.SessionEntity s WHERE s.SessionID = ?"
                        + " AND s.EntityType = v.EntityType AND s.EntityID = v.EntityID)", sessionID, actionItemKey,
                        enterprise, t[0], t[1], pattern, valOn, valOn, effOn, effOn, valOn, valOn, effOn, effOn, sessionID);
            }
        }
        rs[0] = Pdh.query(c, "SELECT EntityType, EntityID FROM opicm.SessionEntity WHERE SessionID = ? AND ActionKey = ?"
                + " ORDER BY EntityType, EntityID", sessionID, actionItemKey);
        status[0] = Pdh.OK;
    }

    /**
     * GBL9200: dynamic search: puts into the session the current entities of the terms' entity
     * type for which every term number has a term that matches (texts of any language case
     * ignored, with like 1 as a LIKE pattern, else equal; flags by code), at most maxRows, and
     * returns them: (entity type, entity id).
     */
    public static void gbl9200(int[] status, int sessionID, String enterprise, String actionItemKey, int like,
            String valOn, String effOn, int maxRows, ResultSet[] rs) throws SQLException {
        Connection c = Pdh.con();
        List<Object> params = new ArrayList<>(Arrays.asList(enterprise, sessionID, valOn, valOn, effOn, effOn));
        String sql = "SELECT e.EntityType, e.EntityID FROM opicm.Entity e WHERE e.Enterprise = ?"
                + " AND e.EntityType IN (SELECT EntityType FROM opicm.SessionSearch WHERE SessionID = ?)"
                + " AND e.ValFrom <= ? AND ? < e.ValTo AND e.EffFrom <= ? AND ? < e.EffTo AND"
                + matchesTerms("e.EntityType", "e.EntityID", sessionID, enterprise, like, valOn, effOn, params);
        List<Object[]> found = new ArrayList<>();
        try (ResultSet r = Pdh.query(c, sql + " ORDER BY 1, 2", params.toArray())) {
            while (r.next() && found.size() < maxRows) {
                found.add(new Object[] {r.getString(1), r.getInt(2)});
            }
        }
        for (Object[] f : found) {
            SessionProcedures.put(c, sessionID, actionItemKey, (String) f[0], (Integer) f[1]);
        }
        rs[0] = Pdh.query(c, "SELECT EntityType, EntityID FROM opicm.SessionEntity WHERE SessionID = ? AND ActionKey = ?"
                + " ORDER BY EntityType, EntityID", sessionID, actionItemKey);
        status[0] = Pdh.OK;
    }

    /**
     * GBL2954: relator search, step 2: keeps in the new session (altSessionID) the current
     * relators of relatorType whose entity1 is one of the entities the dynamic search (GBL9200)
     * put into the first session, and returns them: (entity1 type, id, relator type, id, entity2
     * type, id).
     */
    public static void gbl2954(int[] status, int opwgid, int sessionID, int altSessionID, String enterprise,
            String actionItemKey, String relatorType, String valOn, String effOn, ResultSet[] rs) throws SQLException {
        Connection c = Pdh.con();
        Pdh.update(c, "DELETE FROM opicm.SessionRelSearch WHERE SessionID = ?", altSessionID);
        Pdh.update(c, "INSERT INTO opicm.SessionRelSearch (SessionID, Entity1Type, Entity1ID, EntityType, EntityID,"
                + " Entity2Type, Entity2ID) SELECT DISTINCT ?, r.Entity1Type, r.Entity1ID, r.EntityType, r.EntityID,"
                + " r.Entity2Type, r.Entity2ID FROM opicm.Relator r, opicm.SessionEntity s WHERE r.Enterprise = ?"
                + " AND r.EntityType = ? AND r.ValFrom <= ? AND ? < r.ValTo AND r.EffFrom <= ? AND ? < r.EffTo"
                + " AND s.SessionID = ? AND s.EntityType = r.Entity1Type AND s.EntityID = r.Entity1ID", altSessionID,
                enterprise, relatorType, valOn, valOn, effOn, effOn, sessionID);
        rs[0] = Pdh.query(c, "SELECT Entity1Type, Entity1ID, EntityType, EntityID, Entity2Type, Entity2ID"
                + " FROM opicm.SessionRelSearch WHERE SessionID = ? ORDER BY 1, 2, 3, 4", altSessionID);
        status[0] = Pdh.OK;
    }

    /**
     * GBL9202: relator search, step 3 with terms on the relator: the relators GBL2954 kept in the
     * session whose entity2 and relator both match every term number of their type (as GBL9200),
     * put into the session with their ends and returned: (entity1 type, id, relator type, id,
     * entity2 type, id).
     */
    public static void gbl9202(int[] status, int sessionID, String enterprise, String actionItemKey, int like,
            String valOn, String effOn, ResultSet[] rs) throws SQLException {
        rs[0] = relatorSearch(sessionID, enterprise, actionItemKey, like, valOn, effOn, true);
        status[0] = Pdh.OK;
    }

    /** GBL9203: as GBL9202 without terms on the relator: entity2 alone has to match. */
    public static void gbl9203(int[] status, int sessionID, String enterprise, String actionItemKey, int like,
            String valOn, String effOn, ResultSet[] rs) throws SQLException {
        rs[0] = relatorSearch(sessionID, enterprise, actionItemKey, like, valOn, effOn, false);
        status[0] = Pdh.OK;
    }

    private static ResultSet relatorSearch(int sessionID, String enterprise, String actionItemKey, int like,
            String valOn, String effOn, boolean relatorTerms) throws SQLException {
        Connection c = Pdh.con();
        List<Object> params = new ArrayList<>();
        params.add(sessionID);
        String sql = "SELECT Entity1Type, Entity1ID, EntityType, EntityID, Entity2Type, Entity2ID FROM opicm.SessionRelSearch r"
                + " WHERE r.SessionID = ? AND" + matchesTerms("r.Entity2Type", "r.Entity2ID", sessionID, enterprise, like,
                valOn, effOn, params);
        if (relatorTerms) {
            sql += " AND" + matchesTerms("r.EntityType", "r.EntityID", sessionID, enterprise, like, valOn, effOn, params);
        }
        List<Object[]> found = new ArrayList<>();
        try (ResultSet r = Pdh.query(c, sql + " ORDER BY 1, 2, 3, 4", params.toArray())) {
            while (r.next()) {
                found.add(new Object[] {r.getString(1), r.getInt(2), r.getString(3), r.getInt(4), r.getString(5), r.getInt(6)});
            }
        }
        for (Object[] f : found) {
            SessionProcedures.link(c, sessionID, actionItemKey, (String) f[0], (Integer) f[1], (String) f[2],
                    (Integer) f[3], (String) f[4], (Integer) f[5]);
        }
        return Pdh.query(c, "SELECT Entity1Type, Entity1ID, EntityType, EntityID, Entity2Type, Entity2ID"
                + " FROM opicm.SessionRelator WHERE SessionID = ? ORDER BY 1, 2, 3, 4", sessionID);
    }

    /**
     * " NOT EXISTS (...)": true when the entity (type and id expressions) matches every term
     * number the session holds for its type (GBL9200, 9202, 9203); adds the parameters.
     */
    private static String matchesTerms(String type, String id, int sessionID, String enterprise, int like, String valOn,
            String effOn, List<Object> params) {
        String match = like == 1 ? "UPPER(t.AttributeValue) LIKE UPPER(s2.SearchValue)" : "UPPER(t.AttributeValue) = UPPER(s2.SearchValue)";
        params.addAll(java.util.Arrays.asList(sessionID, enterprise, valOn, valOn, effOn, effOn, enterprise, valOn, valOn,
                effOn, effOn));
        return " NOT EXISTS (SELECT 1 FROM opicm.SessionSearch s WHERE s.SessionID = ? AND s.EntityType = " + type
                + " AND NOT EXISTS (SELECT 1 FROM opicm.SessionSearch s2 WHERE s2.SessionID = s.SessionID"
                + " AND s2.TermNo = s.TermNo AND s2.EntityType = " + type + " AND (EXISTS (SELECT 1 FROM opicm.Text t"
                + " WHERE t.Enterprise = ? AND t.EntityType = " + type + " AND t.EntityID = " + id
                + " AND t.AttributeCode = s2.AttributeCode AND t.ValFrom <= ? AND ? < t.ValTo AND t.EffFrom <= ?"
                + " AND ? < t.EffTo AND " + match + ") OR EXISTS (SELECT 1 FROM opicm.Flag f WHERE f.Enterprise = ?"
                + " AND f.EntityType = " + type + " AND f.EntityID = " + id + " AND f.AttributeCode = s2.AttributeCode"
                + " AND f.AttributeValue = s2.SearchValue AND f.ValFrom <= ? AND ? < f.ValTo AND f.EffFrom <= ?"
                + " AND ? < f.EffTo))))";
    }

    /** GBL1018: grab by id: the entity, when current, put into the session: (entity type, entity id). */
    public static void gbl1018(int[] status, int sessionID, String enterprise, String entityType, int entityID,
            String valOn, String effOn, ResultSet[] rs) throws SQLException {
        Connection c = Pdh.con();
        if (Pdh.intValue(c, 0, "SELECT 1 FROM opicm.Entity WHERE Enterprise = ? AND EntityType = ? AND EntityID = ? AND"
                + Procedures.VALID, enterprise, entityType, entityID, valOn, valOn, effOn, effOn) == 1) {
            SessionProcedures.put(c, sessionID, "", entityType, entityID);
        }
        rs[0] = Pdh.query(c, "SELECT EntityType, EntityID FROM opicm.SessionEntity WHERE SessionID = ? AND EntityType = ?"
                + " AND EntityID = ?", sessionID, entityType, entityID);
        status[0] = Pdh.OK;
    }

    // ---- queue-sourced and interval lists ----

    /** The tables whose rows (ValFrom, ValTo) record the changes of an entity or relator. */
    private static final String[] CHANGE_TABLES = {"Entity", "Relator", "Text", "LongText", "Flag"};

    /**
     * " (EXISTS ... OR ...)": true when a row of the entity (type and id expressions) in one of the
     * change tables began or ended between start and end; adds the parameters.
     */
    private static String changedIn(String type, String id, String enterprise, String start, String end,
            List<Object> params) {
        StringBuilder sb = new StringBuilder(" (");
        for (int i = 0; i < CHANGE_TABLES.length; i++) {
            sb.append(i == 0 ? "" : " OR ").append("EXISTS (SELECT 1 FROM opicm.").append(CHANGE_TABLES[i])
                    .append(" v WHERE v.Enterprise = ? AND v.EntityType = ").append(type).append(" AND v.EntityID = ")
                    .append(id).append(" AND (? <= v.ValFrom AND v.ValFrom <= ? OR ? <= v.ValTo AND v.ValTo <= ?))");
            params.addAll(Arrays.asList(enterprise, start, end, start, end));
        }
        return sb.append(")").toString();
    }

    /**
     * Puts into the session, under the queue's action key, the entities of the operator's work
     * queue (opicm.DGQueue, filled by GBL8006) that the workgroup profile queued, those queued
     * between start and end when start is not null.
     */
    private static void queued(int sessionID, String enterprise, int opwgid, int opid, String queue, String start,
            String end) throws SQLException {
        List<Object> params = new ArrayList<>(Arrays.asList(sessionID, queue, enterprise, opid, opwgid));
        String sql = "INSERT INTO opicm.SessionEntity (SessionID, ActionKey, EntityType, EntityID)"
                + " SELECT DISTINCT ?, ?, q.EntityType, q.EntityID FROM opicm.DGQueue q WHERE q.Enterprise = ?"
                + " AND q.OPID = ? AND q.OPWGID = ?";
        if (start != null) {
            sql += " AND ? <= q.QueuedAt AND q.QueuedAt <= ?";
            params.addAll(Arrays.asList(start, end));
        }
        params.add(sessionID);
        Pdh.update(Pdh.con(), sql + " AND NOT EXISTS (SELECT 1 FROM opicm.SessionEntity s WHERE s.SessionID = ?"
                + " AND s.EntityType = q.EntityType AND s.EntityID = q.EntityID)", params.toArray());
    }

    /** GBL8116: queue-sourced list: seeds the session with the profile's work queue (GBL8000 follows). */
    public static void gbl8116(int[] status, int sessionID, String enterprise, int opwgid, int opid, String queue)
            throws SQLException {
        queued(sessionID, enterprise, opwgid, opid, queue, null, null);
        status[0] = Pdh.OK;
    }

    /** GBL8114: as GBL8116, with the queue rows queued in the interval (start and end included) only. */
    public static void gbl8114(int[] status, int sessionID, String enterprise, int opwgid, int opid, String queue,
            String start, String end) throws SQLException {
        queued(sessionID, enterprise, opwgid, opid, queue, start, end);
        status[0] = Pdh.OK;
    }

    /**
     * GBL7538: the session's entities and relators with a row (the entity or relator itself, a
     * text, long text or flag) that began or ended in the interval: (entity type, entity id).
     */
    public static void gbl7538(int[] status, String enterprise, int sessionID, String roleCode, String start,
            String end, ResultSet[] rs) throws SQLException {
        List<Object> params = new ArrayList<>();
        params.add(sessionID);
        rs[0] = Pdh.query(Pdh.con(), "SELECT s.EntityType, s.EntityID FROM opicm.SessionEntity s WHERE s.SessionID = ?"
                + " AND" + changedIn("s.EntityType", "s.EntityID", enterprise, start, end, params) + " ORDER BY 1, 2",
                params.toArray());
        status[0] = Pdh.OK;
    }

    /**
     * GBL8103: local cross-reference: puts into the session the current entities of the type that
     * changed between start and end (a row of their own began or ended then) or, with allLinks
     * not 0, whose relators (at either end) changed then too, and returns their ids.
     */
    public static void gbl8103(int[] status, int sessionID, int allLinks, String enterprise, String entityType,
            String start, String end, ResultSet[] rs) throws SQLException {
        Connection c = Pdh.con();
        String now = Pdh.now();
        List<Object> params = new ArrayList<>(Arrays.asList(enterprise, entityType, now, now, now, now));
        String sql = "SELECT e.EntityID FROM opicm.Entity e WHERE e.Enterprise = ? AND e.EntityType = ?"
                + " AND e.ValFrom <= ? AND ? < e.ValTo AND e.EffFrom <= ? AND ? < e.EffTo AND ("
                + changedIn("e.EntityType", "e.EntityID", enterprise, start, end, params);
        if (allLinks != 0) {
            sql += " OR EXISTS (SELECT 1 FROM opicm.Relator r WHERE r.Enterprise = ? AND (r.Entity1Type = e.EntityType"
                    + " AND r.Entity1ID = e.EntityID OR r.Entity2Type = e.EntityType AND r.Entity2ID = e.EntityID)"
                    + " AND (? <= r.ValFrom AND r.ValFrom <= ? OR ? <= r.ValTo AND r.ValTo <= ?))";
            params.addAll(Arrays.asList(enterprise, start, end, start, end));
        }
        List<Integer> ids = new ArrayList<>();
        try (ResultSet r = Pdh.query(c, sql + ")", params.toArray())) {
            while (r.next()) {
                ids.add(r.getInt(1));
            }
        }
        for (int id : ids) {
            SessionProcedures.put(c, sessionID, "", entityType, id);
        }
        rs[0] = Pdh.query(c, "SELECT EntityID FROM opicm.SessionEntity WHERE SessionID = ? AND EntityType = ?"
                + " ORDER BY EntityID", sessionID, entityType);
        status[0] = Pdh.OK;
    }

    /**
     * GBL8127: queue search: puts into the session the entities in the work queue (opicm.DGQueue)
     * of the operator whose user token is the queue name that match every term number of their
     * type (as GBL9200, values current now), and returns them: (entity type, entity id).
     */
    public static void gbl8127(int[] status, int sessionID, String enterprise, String actionItemKey, int like,
            String queue, ResultSet[] rs) throws SQLException {
        Connection c = Pdh.con();
        String now = Pdh.now();
        List<Object> params = new ArrayList<>(Arrays.asList(enterprise, queue, sessionID));
        String sql = "SELECT DISTINCT q.EntityType, q.EntityID FROM opicm.DGQueue q, opicm.OPWG o WHERE o.Enterprise = ?"
                + " AND o.OPName = ? AND q.Enterprise = o.Enterprise AND q.OPID = o.OPID AND q.EntityType IN"
                + " (SELECT EntityType FROM opicm.SessionSearch WHERE SessionID = ?) AND"
                + matchesTerms("q.EntityType", "q.EntityID", sessionID, enterprise, like, now, now, params);
        List<Object[]> found = new ArrayList<>();
        try (ResultSet r = Pdh.query(c, sql + " ORDER BY 1, 2", params.toArray())) {
            while (r.next()) {
                found.add(new Object[] {r.getString(1), r.getInt(2)});
            }
        }
        for (Object[] f : found) {
            SessionProcedures.put(c, sessionID, actionItemKey, (String) f[0], (Integer) f[1]);
        }
        rs[0] = Pdh.query(c, "SELECT EntityType, EntityID FROM opicm.SessionEntity WHERE SessionID = ? AND ActionKey = ?"
                + " ORDER BY EntityType, EntityID", sessionID, actionItemKey);
        status[0] = Pdh.OK;
    }
}
