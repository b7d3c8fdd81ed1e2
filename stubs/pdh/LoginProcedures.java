/*
 * Serves the login stored procedures as Java methods for Derby: each takes the INOUT status as
 * status[0], runs its SQL on the calling connection through Pdh, leaves any result set open in
 * rs[0] and sets status[0] to Pdh.OK. A row counts as current when valOn falls in [ValFrom, ValTo)
 * and effOn falls in [EffFrom, EffTo), so the start is inclusive and the end exclusive.
 */
package pdh;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Part of the stand-in for the DB2 product-data database (PDH), not the real database: the
 * procedures of the login jobs (profiles of a user, a profile's details, the login record),
 * declared in login.sql over opicm.OPWG and the tables of schema.sql.
 */
public final class LoginProcedures {

    /** description class of a role's name */
    private static final String ROLE = "Role";
    /** entity type of a workgroup */
    private static final String WG = "WG";
    /** flag attribute of a workgroup naming its PDH domains */
    private static final String PDHDOMAIN = "PDHDOMAIN";

    private LoginProcedures() {
    }

    /**
     * GBL8600: (enterprise, OPWGID) of every profile of the user token, current at valOn/effOn,
     * whose operator (entity type opType) and workgroup (entity type wgType) are current too. The
     * stand-in keeps the operator-workgroup relators (opWgType) as the rows of opicm.OPWG.
     */
    public static void gbl8600(int[] status, String opType, String wgType, String opWgType, String userToken,
            String valOn, String effOn, ResultSet[] rs) throws SQLException {
        rs[0] = Pdh.query(Pdh.con(), "SELECT o.Enterprise, o.OPWGID FROM opicm.OPWG o WHERE o.OPName = ?"
                + " AND o.ValFrom <= ? AND ? < o.ValTo AND o.EffFrom <= ? AND ? < o.EffTo"
                + " AND EXISTS (SELECT 1 FROM opicm.Entity e WHERE e.Enterprise = o.Enterprise AND e.EntityType = ?"
                + " AND e.EntityID = o.OPID AND e.ValFrom <= ? AND ? < e.ValTo AND e.EffFrom <= ? AND ? < e.EffTo)"
                + " AND EXISTS (SELECT 1 FROM opicm.Entity e WHERE e.Enterprise = o.Enterprise AND e.EntityType = ?"
                + " AND e.EntityID = o.WGID AND e.ValFrom <= ? AND ? < e.ValTo AND e.EffFrom <= ? AND ? < e.EffTo)"
                + " ORDER BY o.Enterprise, o.OPWGID", userToken, valOn, valOn, effOn, effOn,
                opType, valOn, valOn, effOn, effOn, wgType, valOn, valOn, effOn, effOn);
        status[0] = Pdh.OK;
    }

    /**
     * GBL8601: the profile OPWGID of the enterprise, current at valOn/effOn, one row per PDH
     * domain (the PDHDOMAIN flags of its workgroup entity; one row with NULLs when none): OPID,
     * OPName, WGID, RoleCode, role description, NLSID, language description, default index
     * (-WGID), PDH domain flag code, PDH domain description. Names are in the read language.
     */
    public static void gbl8601(int[] status, String enterprise, String opWgType, int opwgid, String valOn,
            String effOn, ResultSet[] rs) throws SQLException {
        rs[0] = Pdh.query(Pdh.con(), "SELECT o.OPID, o.OPName, o.WGID, o.RoleCode,"
                + " COALESCE((SELECT MAX(d.LongDescription) FROM opicm.MetaDescription d WHERE d.Enterprise = o.Enterprise"
                + " AND d.DescriptionType = o.RoleCode AND d.DescriptionClass = ? AND d.NLSID = o.NLSID"
                + " AND d.ValFrom <= ? AND ? < d.ValTo AND d.EffFrom <= ? AND ? < d.EffTo), o.RoleCode),"
                + " o.NLSID, n.Description, -o.WGID, f.AttributeValue,"
                + " (SELECT MAX(d.LongDescription) FROM opicm.MetaDescription d WHERE d.Enterprise = o.Enterprise"
                + " AND d.DescriptionType = ? AND d.DescriptionClass = f.AttributeValue AND d.NLSID = o.NLSID"
                + " AND d.ValFrom <= ? AND ? < d.ValTo AND d.EffFrom <= ? AND ? < d.EffTo)"
                + " FROM opicm.OPWG o JOIN opicm.NLS n ON n.NLSID = o.NLSID"
                + " LEFT JOIN opicm.Flag f ON f.Enterprise = o.Enterprise AND f.EntityType = ? AND f.EntityID = o.WGID"
                + " AND f.AttributeCode = ? AND f.ValFrom <= ? AND ? < f.ValTo AND f.EffFrom <= ? AND ? < f.EffTo"
                + " WHERE o.Enterprise = ? AND o.OPWGID = ? AND o.ValFrom <= ? AND ? < o.ValTo AND o.EffFrom <= ?"
                + " AND ? < o.EffTo ORDER BY f.AttributeValue",
                ROLE, valOn, valOn, effOn, effOn, PDHDOMAIN, valOn, valOn, effOn, effOn, WG, PDHDOMAIN,
                valOn, valOn, effOn, effOn, enterprise, opwgid, valOn, valOn, effOn, effOn);
        status[0] = Pdh.OK;
    }

    /** GBL9997: records a login of a profile (login and logout times as given). */
    public static void gbl9997(int[] status, String enterprise, int opwgid, String userToken, String versionLiteral,
            String client, String ipAddr, String clientData, String loginTime, String logoutTime) throws SQLException {
        Pdh.update(Pdh.con(), "INSERT INTO opicm.LoginHistory (Enterprise, OPWGID, UserToken, VersionLiteral, Client,"
                + " IPAddr, ClientData, LoginTime, LogoutTime) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)", enterprise, opwgid,
                userToken, versionLiteral, client, ipAddr, clientData, loginTime, logoutTime);
        status[0] = Pdh.OK;
    }
}
