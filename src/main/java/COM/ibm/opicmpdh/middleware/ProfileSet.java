/*
 * Built at login: the constructor lists the user's OPWG relators from GBL8600 into two parallel
 * vectors and finishes with that result set before building one Profile per relator. The order
 * matters, as each Profile runs its own call on the same Database, which holds one statement at a
 * time. setLastLoginTime then records the login once per profile under a single commit.
 */
package COM.ibm.opicmpdh.middleware;

import java.io.Serializable;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * The profiles a user may work with, in the order the PDH lists them; login returns it.
 */
public class ProfileSet implements Serializable {

    static final long serialVersionUID = 1L;

    /**
     * Kept in the order GBL8600 returned the relators, since the constructor adds them row by row.
     */
    private Vector m_vctProfiles = new Vector();
    private String m_strUserToken = null;
    private String m_strLastLoginTime = null;

    /**
     * Empty set, filled through add.
     */
    public ProfileSet() {
    }

    /**
     * Reads the profiles of the operator with this user token: GBL8600 lists the user's OPWG
     * relators (enterprise, OPWGID) valid and effective now; each becomes a Profile.
     */
    public ProfileSet(Database _db, String _strUserToken) throws SQLException, MiddlewareException {
        m_strUserToken = _strUserToken;
        String strNow = _db.getDates().getNow();
        Vector vctEnterprises = new Vector();
        Vector vctOPWGIDs = new Vector();
        ResultSet rs = _db.callGBL8600(new ReturnStatus(-1), "OP", "WG", "OPWG", _strUserToken, strNow, strNow);
        try {
            while (rs.next()) {
                // Enterprise and OPWGID go into two vectors at the same index, read back together
                // by index below.
                vctEnterprises.addElement(rs.getString(1).trim());
                vctOPWGIDs.addElement(Integer.valueOf(rs.getInt(2)));
            }
        } finally {
            rs.close();
            _db.commit();
            _db.freeStatement();
            _db.isPending();
        }
        for (int i = 0; i < vctEnterprises.size(); i++) {
            // A failing Profile stops the loop and its exception leaves the constructor, so no
            // partial set is returned.
            add(new Profile(_db, (String) vctEnterprises.elementAt(i), ((Integer) vctOPWGIDs.elementAt(i)).intValue()));
        }
    }

    public void add(Profile _prof) {
        m_vctProfiles.addElement(_prof);
    }

    public Profile elementAt(int _i) {
        return (Profile) m_vctProfiles.elementAt(_i);
    }

    public int size() {
        return m_vctProfiles.size();
    }

    /**
     * Records this login for each profile (GBL9997: enterprise, OPWGID, user token, version
     * literal, login time now, logout time forever) and keeps the time.
     */
    public void setLastLoginTime(Database _db) throws SQLException, MiddlewareException {
        DatePackage dp = _db.getDates();
        try {
            for (int i = 0; i < size(); i++) {
                Profile prof = elementAt(i);
                _db.callGBL9997(new ReturnStatus(-1), prof.getEnterprise(), prof.getOPWGID(), m_strUserToken,
                    MiddlewareServerProperties.getVersionLiteral(), "", "", "", dp.getNow(), dp.getForever());
                // Freed after each call so the next call in the loop can take the statement.
                _db.freeStatement();
                _db.isPending();
            }
            // One commit for all profiles, reached only when every call succeeded.
            _db.commit();
        } finally {
            _db.freeStatement();
            _db.isPending();
        }
        // Set only after success; an exception leaves the earlier time in place.
        m_strLastLoginTime = dp.getNow();
    }

    public String toString() {
        return "ProfileSet " + m_strUserToken + " last login " + m_strLastLoginTime + " " + m_vctProfiles;
    }
}
