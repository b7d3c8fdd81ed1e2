/*
 * Builds one session profile from the rows GBL8601 returns and keeps it for the client to send
 * back on later calls, so it is Serializable and compared by enterprise and OPWGID. The
 * constructor needs an open Database: it takes now from the PDH, reads and closes the result set,
 * commits and frees the statement, checks that a row was found, then draws the session and
 * transaction ids. valOn and effOn start equal and can be moved afterwards.
 */
package COM.ibm.opicmpdh.middleware;

import COM.ibm.eannounce.objects.SBRException;
import java.io.Serializable;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * A user's session profile: one OPWG relator of the PDH, i.e. an operator (OP) working in a
 * workgroup (WG) with a role, in an enterprise. It holds the read language, the PDH domains, the
 * valOn/effOn dates the reads use, and the session and transaction ids of the session.
 */
public class Profile implements Serializable {

    static final long serialVersionUID = 1L;

    /**
     * Public, like m_iOPWGID, m_strValOn and m_strEffOn, so other code can set them directly; a
     * direct write to m_strValOn skips setValOn's check.
     */
    public String m_strEnterprise = null;
    /** the id of the OPWG relator this profile is */
    public int m_iOPWGID = 0;
    /**
     * Both start as the same PDH now taken in the constructor.
     */
    public String m_strValOn = null;
    public String m_strEffOn = null;

    private int m_iOPID = 0;
    private String m_strOPName = null;
    private int m_iWGID = 0;
    private RoleFunction m_rfRole = null;
    private NLSItem m_nlsRead = null;
    private int m_iDefaultIndex = 0;
    /**
     * One PDHDomain per GBL8601 row whose column 9 isn't blank; empty when the profile has none.
     */
    private Vector m_vctPDHDomains = new Vector();
    private boolean m_bEnforcePDHDomain = false;
    /**
     * Both ids are set once, at the end of the constructor, and have no setters.
     */
    private int m_iSessionID = 0;
    private int m_iTranID = 0;

    /**
     * Reads the profile of OPWG relator _iOPWGID from the PDH (GBL8601, one row per PDH domain of
     * the profile), valid and effective now, and draws a new session id and transaction id for it.
     */
    public Profile(Database _db, String _strEnterprise, int _iOPWGID) throws SQLException, MiddlewareException {
        m_strEnterprise = _strEnterprise;
        m_iOPWGID = _iOPWGID;
        m_strValOn = _db.getDates().getNow();
        m_strEffOn = m_strValOn;
        boolean bFound = false;
        // The arguments are the enterprise, the relator type OPWG, its id and the two dates, both
        // now.
        ResultSet rs = _db.callGBL8601(new ReturnStatus(-1), _strEnterprise, "OPWG", _iOPWGID, m_strValOn, m_strEffOn);
        try {
            while (rs.next()) {
                // Columns 1 to 8 describe the profile and are read from the first row only; later
                // rows add only their domain columns 9 and 10.
                if (!bFound) {
                    bFound = true;
                    m_iOPID = rs.getInt(1);
                    m_strOPName = trim(rs.getString(2));
                    m_iWGID = rs.getInt(3);
                    m_rfRole = new RoleFunction(trim(rs.getString(4)), trim(rs.getString(5)));
                    m_nlsRead = new NLSItem(rs.getInt(6), trim(rs.getString(7)));
                    m_iDefaultIndex = rs.getInt(8);
                }
                String strDomain = trim(rs.getString(9));
                // A null or blank domain column adds nothing, so a profile whose single row has no
                // domain ends with an empty list.
                if (strDomain != null && strDomain.length() > 0) {
                    m_vctPDHDomains.addElement(new PDHDomain(strDomain, trim(rs.getString(10))));
                }
            }
        } finally {
            // Runs even when a read fails, so the result set is closed, the read committed and the
            // statement freed before any exception leaves.
            rs.close();
            _db.commit();
            _db.freeStatement();
            _db.isPending();
        }
        // Checked only after the cleanup, so a relator with no rows still frees the statement and
        // then ends in a MiddlewareRequestException from test.
        _db.test(bFound, "Profile: no profile for " + _strEnterprise + ":" + _iOPWGID);
        m_bEnforcePDHDomain = MiddlewareServerProperties.getEnforcePDHDomain() && m_vctPDHDomains.size() > 0;
        m_iSessionID = _db.getNewSessionID();
        // Drawn after every other field is set, since this profile itself is passed to
        // getNextEntityID.
        m_iTranID = _db.getNextEntityID(this, "TRANID");
    }

    /**
     * Null passes through as null, so a null column stays null instead of throwing.
     */
    private static String trim(String _str) {
        return _str == null ? null : _str.trim();
    }

    public String getEnterprise() {
        return m_strEnterprise;
    }

    public int getOPWGID() {
        return m_iOPWGID;
    }

    public int getOPID() {
        return m_iOPID;
    }

    public String getOPName() {
        return m_strOPName;
    }

    public int getWGID() {
        return m_iWGID;
    }

    public String getRoleCode() {
        return m_rfRole.getRole();
    }

    public NLSItem getReadLanguage() {
        return m_nlsRead;
    }

    /** the id of the entity that holds the workgroup's default values for new entities */
    public int getDefaultIndex() {
        return m_iDefaultIndex;
    }

    public int getSessionID() {
        return m_iSessionID;
    }

    public int getTranID() {
        return m_iTranID;
    }

    public String getValOn() {
        return m_strValOn;
    }

    /** @throws SBRException when the date is not a PDH timestamp */
    public void setValOn(String _strValOn) throws SBRException {
        // The date is checked before the field changes, so a rejected value leaves valOn as it
        // was.
        if (!Validate.isoDate(_strValOn)) {
            SBRException sbrx = new SBRException();
            sbrx.add("Profile: valOn is not a valid ISO date [" + _strValOn + "]");
            throw sbrx;
        }
        m_strValOn = _strValOn;
    }

    public String getEffOn() {
        return m_strEffOn;
    }

    public void setEffOn(String _strEffOn) {
        // Takes the value without the check setValOn makes.
        m_strEffOn = _strEffOn;
    }

    /** true when the settings turn PDH domain checks on (enforce.pdhdomain) and the profile has PDH domains */
    public boolean getEnforcePDHDomain() {
        return m_bEnforcePDHDomain;
    }

    /** the flag codes of the profile's PDH domains, ':'-separated */
    public String getPDHDomainFlagCodes() {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < m_vctPDHDomains.size(); i++) {
            // The separator goes before every domain but the first: codes A and B give A:B, and no
            // domains give an empty string.
            sb.append(i == 0 ? "" : ":").append(((PDHDomain) m_vctPDHDomains.elementAt(i)).dumpFlagCode());
        }
        return sb.toString();
    }

    /** the profile's PDH domains (only their descriptions when _bDescriptionOnly), ", "-separated */
    public String dumpPDHDomain(boolean _bDescriptionOnly) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < m_vctPDHDomains.size(); i++) {
            sb.append(i == 0 ? "" : ", ").append(((PDHDomain) m_vctPDHDomains.elementAt(i)).dump(_bDescriptionOnly));
        }
        return sb.toString();
    }

    /** two profiles are the same when enterprise and OPWGID match */
    public boolean equals(Object _o) {
        // String.valueOf keeps a null enterprise from throwing: two profiles with null enterprise
        // and the same id are equal.
        return (_o instanceof Profile) && ((Profile) _o).m_iOPWGID == m_iOPWGID
            && String.valueOf(m_strEnterprise).equals(String.valueOf(((Profile) _o).m_strEnterprise));
    }

    public int hashCode() {
        // Uses only the id, which agrees with equals: equal profiles share an OPWGID, and profiles
        // of different enterprises with the same id merely share a hash bucket.
        return m_iOPWGID;
    }

    public String toString() {
        return m_strEnterprise + ":" + m_iOPWGID + " " + m_strOPName + " role " + m_rfRole + " WG " + m_iWGID;
    }
}
