package COM.ibm.opicmpdh.middleware;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Properties;

public final class Database {

    private static final String CLASS_BRAND = "$Id: database.txt,v 1.1091 2015/03/11 15:48:55 devuser Exp $";

    public static String c_strBuildTimeStamp = "2018-04-12-04.02.03.867000";

    public static final String CURRENT_VERSION_LITERAL;

    protected static String c_strNow = null;

    protected static String c_strForever = null;

    protected static String c_strEpoch = null;

    public static final String LOGOUT = "LOGOUTINDICATOR";

    public static void main(String argv[]) throws Exception {
        Database db = new Database();
        ReturnStatus returnStatus = new ReturnStatus(-1);

        ResultSet resultSet;

        D.isplay(Database.getVersion());
        D.ebug(3, "in main:Return Status = " + returnStatus);

        // PDH test
        resultSet = db.callGBL2028(returnStatus);
        // Each row is expected to hold the three timestamps in columns 1 to 3. They are trimmed
        // before logging.
        while (resultSet.next()) {
            D.ebug(3, "PDH now     ==" + resultSet.getString(1).trim() + "==");
            D.ebug(3, "PDH forever ==" + resultSet.getString(2).trim() + "==");
            D.ebug(3, "PDH epoch   ==" + resultSet.getString(3).trim() + "==");
        }
        resultSet.close();

        db.commit();

        D.ebug(3, "in main:Return Status = " + returnStatus);

        // ODS test
        if (c_bHasODS) {
            resultSet = db.callGBL9999(returnStatus);
            while (resultSet.next()) {
                D.ebug(3, "ODS now     ==" + resultSet.getString(1).trim() + "==");
                D.ebug(3, "ODS forever ==" + resultSet.getString(2).trim() + "==");
                D.ebug(3, "ODS epoch   ==" + resultSet.getString(3).trim() + "==");
            }
            resultSet.close();

            db.commit();
        }

    }

    static {
        D.isplay("EACM Middleware Database <" + c_strBuildTimeStamp + ">");

        CURRENT_VERSION_LITERAL = MiddlewareServerProperties.getVersionLiteral();

        c_strForever = "9999-12-31-00.00.00.000000";
        c_strEpoch = "1980-01-01-00.00.00.000000";

        D.ebug(3, "Loading IBM JDBC driver for DB2");
        // Load the JDBC driver
        try {
            // Loading the driver class registers it with DriverManager. A failure is only logged
            // here, so the problem surfaces later when a connection is requested.
            Class.forName(MiddlewareServerProperties.getJdbcDriverClassName()).newInstance();

        } catch (ClassNotFoundException aException) {
            D.ebug(0, aException + " ");
        } catch (InstantiationException aException) {
            D.ebug(0, aException + " ");
        } catch (IllegalAccessException aException) {
            D.ebug(0, aException + " ");
        }
    }

    private static int DUMMY_INT = 0;

    private static int c_iInstanceCount = 0;

    private static String c_strServerLDAP = null;

    private static boolean c_bUsageLogging = false;

    /**
     * The three availability flags are static, so they are shared by every instance, and the shown
     * code only ever sets them to true. A database reported as present by one instance is reported
     * as present by all later ones.
     */
    private static boolean c_bHasPDH = false;

    private static boolean c_bHasODS = false;

    private static boolean c_bHasODS2 = false;

    private boolean m_bTrace = false;

    protected long m_lConnectStart = 0;

    protected long m_lLockStart = 0;

    protected long m_lLockCount = 0;

    protected String m_strPurpose = "new";

    protected boolean m_bForceReconnect = false;

    private String m_strPDHDB = null;

    private String m_strPDHUser = null;

    private String m_strPDHPassword = null;

    private String m_strODSDB = null;

    private String m_strODSUser = null;

    private String m_strODSPassword = null;

    private String m_strODS2DB = null;

    private String m_strODS2User = null;

    private String m_strODS2Password = null;

    private String m_strInstanceName = "database";

    private int m_iConnectionID = 0;

    private Connection m_conPDHHandle = null;

    private Connection m_conODSHandle = null;

    private Connection m_conODS2Handle = null;

    private Statement m_rstmtHandle = null;

    private CallableStatement m_cstmtHandle = null;

    private PreparedStatement m_pstmtHandle = null;

    // log prefix
    private String m_strLogPrefix = "";

    // default way to create Database is by using MiddlewareServerProperties

    public Database() {
        this(MiddlewareServerProperties.getPDHDatabaseURL(),
                MiddlewareServerProperties.getPDHDatabaseUser(),
                MiddlewareServerProperties.getPDHDatabasePassword(),
                MiddlewareServerProperties.getODSDatabaseURL(),
                MiddlewareServerProperties.getODSDatabaseUser(),
                MiddlewareServerProperties.getODSDatabasePassword(),
                MiddlewareServerProperties.getODS2DatabaseURL(),
                MiddlewareServerProperties.getODS2DatabaseUser(),
                MiddlewareServerProperties.getODS2DatabasePassword());
        return;
    }

    protected final void reloadProperties() {

    }

    public Database(String url, String user, String password) {
        // Empty strings mark ODS and ODS2 as absent for this instance, so their flags are left
        // unchanged.
        this(url, user, password, "", "", "", "", "", "");
    }

    public Database(String purl, String puser, String ppassword, String durl, String duser, String dpassword) {
        this(purl, puser, ppassword, durl, duser, dpassword, "", "", "");
    }

    public Database(String pPurl,
            String pPuser,
            String pPpassword,
            String dPurl,
            String dPuser,
            String dPpassword,
            String dAurl,
            String dAuser,
            String dApassword) {

        String strFileName;

        // see if we are using redirected output
        strFileName = MiddlewareServerProperties.getLogFileName();
        // An empty file name keeps the default output.
        if (strFileName.length() > 0) {
            D.ebugSetOut(strFileName);
        }

        D.ebugLevel(MiddlewareServerProperties.getDebugTraceLevel());

        // allow setting trace mode from properties
        D.ebug(MiddlewareServerProperties.getTrace());

        D.ebug(3, "(Database) tracing enabled");
        D.ebug("eAnnounce Database Timestamp Version: <" + c_strBuildTimeStamp + ">");

        // The count goes up with every construction, and no shown code ever lowers it. toString
        // reports it as the instance total.
        c_iInstanceCount = c_iInstanceCount + 1;

        this.m_strPDHDB = pPurl;
        this.m_strPDHUser = pPuser;
        this.m_strPDHPassword = pPpassword;
        // URL arguments must not be null, because length() is called on each one. Pass "" for a
        // database that is absent, as the shorter constructors do.
        if (m_strPDHDB.length() > 0) {
            c_bHasPDH = true;
        }

        this.m_strODSDB = dPurl;
        this.m_strODSUser = dPuser;
        this.m_strODSPassword = dPpassword;
        if (m_strODSDB.length() > 0) {
            c_bHasODS = true;
        }

        this.m_strODS2DB = dAurl;
        this.m_strODS2User = dAuser;
        this.m_strODS2Password = dApassword;
        if (m_strODS2DB.length() > 0) {
            c_bHasODS2 = true;
        }

        c_strServerLDAP = MiddlewareServerProperties.getServerLDAP();

        c_bUsageLogging = MiddlewareServerProperties.getUsageLogging();

        // Add smtp node and set values:
        Properties Props = System.getProperties();
        // These are JVM-wide system properties, so every construction overwrites the mail settings
        // for the whole process, not just for this instance.
        Props.put("mail.smtp.host", MiddlewareServerProperties.getSMTPServer());
        Props.put("mail.smtp.connectiontimeout", MiddlewareServerProperties.getSMTPConnectTimeout());
        Props.put("mail.smtp.timeout", MiddlewareServerProperties.getSMTPSendTimeout());

        return;
    }

    /**
     * The URL fields stay null, so connect() cannot be used on this instance. getDBConnection
     * returns the supplied handle for any name other than the ODS ones.
     */
    public Database(Connection pPconHandle) {

        String strFileName;

        // see if we are using redirected output
        strFileName = MiddlewareServerProperties.getLogFileName();
        if (strFileName.length() > 0) {
            D.ebugSetOut(strFileName);
        }

        D.ebugLevel(MiddlewareServerProperties.getDebugTraceLevel());

        // allow setting trace mode from properties
        D.ebug(MiddlewareServerProperties.getTrace());

        D.ebug(3, "(Database) tracing enabled");
        D.ebug("eAnnounce Database Timestamp Version: <" + c_strBuildTimeStamp + ">");

        c_strServerLDAP = MiddlewareServerProperties.getServerLDAP();

        c_bUsageLogging = MiddlewareServerProperties.getUsageLogging();

        // Add smtp node and set values:
        Properties Props = System.getProperties();
        Props.put("mail.smtp.host", MiddlewareServerProperties.getSMTPServer());
        Props.put("mail.smtp.connectiontimeout", MiddlewareServerProperties.getSMTPConnectTimeout());
        Props.put("mail.smtp.timeout", MiddlewareServerProperties.getSMTPSendTimeout());

        c_iInstanceCount = c_iInstanceCount + 1;
        m_conPDHHandle = pPconHandle;
        c_bHasPDH = true;

        return;
    }

    /**
     * Both databases are marked available class-wide, whatever the handles passed in.
     */
    public Database(Connection pPconHandle, Connection pOconHandle) {

        String strFileName;

        // see if we are using redirected output
        strFileName = MiddlewareServerProperties.getLogFileName();
        if (strFileName.length() > 0) {
            D.ebugSetOut(strFileName);
        }

        D.ebugLevel(MiddlewareServerProperties.getDebugTraceLevel());

        // allow setting trace mode from properties
        D.ebug(MiddlewareServerProperties.getTrace());

        D.ebug(3, "(Database) tracing enabled");
        D.ebug("eAnnounce Database Timestamp Version: <" + c_strBuildTimeStamp + ">");

        c_strServerLDAP = MiddlewareServerProperties.getServerLDAP();

        c_bUsageLogging = MiddlewareServerProperties.getUsageLogging();

        // Add smtp node and set values:
        Properties Props = System.getProperties();
        Props.put("mail.smtp.host", MiddlewareServerProperties.getSMTPServer());
        Props.put("mail.smtp.connectiontimeout", MiddlewareServerProperties.getSMTPConnectTimeout());
        Props.put("mail.smtp.timeout", MiddlewareServerProperties.getSMTPSendTimeout());

        c_iInstanceCount = c_iInstanceCount + 1;
        m_conPDHHandle = pPconHandle;
        m_conODSHandle = pOconHandle;
        c_bHasPDH = true;
        c_bHasODS = true;

        return;
    }

    public final void close() throws MiddlewareException {

        // Each statement gets its own try block so that its handle is nulled even when close
        // fails. A failure throws at once, and later handles are then left as they are.
        try {
            if (m_rstmtHandle != null) {
                m_rstmtHandle.close();
            }
        } catch (SQLException fault1) {
            debug(0, fault1 + " ");
            throw new MiddlewareException("SQL ERROR: m_rstmtHandle " + fault1);
        } finally {
            m_rstmtHandle = null;
        }

        try {
            if (m_cstmtHandle != null) {
                m_cstmtHandle.close();
            }
        } catch (SQLException fault2) {
            debug(0, fault2 + " ");
            throw new MiddlewareException("SQL ERROR: m_cstmtHandle " + fault2);
        } finally {
            m_cstmtHandle = null;
        }

        try {
            if (m_pstmtHandle != null) {
                m_pstmtHandle.close();
            }
        } catch (SQLException fault3) {
            debug(0, fault3 + " ");
            throw new MiddlewareException("SQL ERROR: m_pstmtHandle " + fault3);
        } finally {
            m_pstmtHandle = null;
        }

        // A close failure on any connection still nulls all three handles through the finally
        // block.
        try {
            if (m_conPDHHandle != null) {
                m_conPDHHandle.close();
            }
            if (m_conODSHandle != null) {
                m_conODSHandle.close();
            }
            if (m_conODS2Handle != null) {
                m_conODS2Handle.close();
            }
        } catch (SQLException fault4) {
            debug(0, fault4 + " ");
            throw new MiddlewareException("SQL ERROR: m_conPDHHandle " + fault4);
        } finally {
            m_conPDHHandle = null;
            m_conODSHandle = null;
            m_conODS2Handle = null;

        }

        test((m_rstmtHandle == null), "connect:rstatement handle is not null");

        test((m_cstmtHandle == null), "connect:statement handle is not null");

        test((m_pstmtHandle == null), "connect:pstatement handle is not null");

        test((m_conPDHHandle == null), "connect:Connection handle is not null");

        return;
    }

    /**
     * Replacing the handle does not close the previous one, and it marks PDH as available for
     * every instance.
     */
    public final void setPDHHandle(Connection pPHandle) {
        this.m_conPDHHandle = pPHandle;
        c_bHasPDH = true;
        return;
    }

    public final void setODSHandle(Connection pOHandle) {
        this.m_conODSHandle = pOHandle;
        c_bHasODS = true;
        return;
    }

    public final Connection getDBConnection(String pDBName, String pPurpose)
            throws SQLException, MiddlewareException {
        Connection tmpconHandle = null;

        // "opicmods" selects ODS and "opicmods2" selects ODS2. Any other name, including a
        // misspelled one, falls through to PDH. A null name throws NullPointerException.
        if (pDBName.equals("opicmods")) {
            if (!c_bHasODS) {
                throw new MiddlewareException("ODS database is not available for " + pPurpose);
            } else {
                // The connection is opened lazily on first request and reused afterwards. The
                // connect start time is reset on every new open, so getConnectionAge measures from
                // the most recently opened database.
                if (m_conODSHandle == null) {
                    debug(3, "Making connection to ODS database '" + m_strODSDB +
                            "' '" + m_strODSUser + "'");
                    // get connections
                    m_conODSHandle = DriverManager.getConnection(m_strODSDB,
                            m_strODSUser,
                            m_strODSPassword);
                    // verify connections were output
                    test(m_conODSHandle != null, "connect:ODS Connection handle is null");

                    m_lConnectStart = System.currentTimeMillis();
                }
                tmpconHandle = m_conODSHandle;
            }
        } else if (pDBName.equals("opicmods2")) {
            if (!c_bHasODS2) {
                throw new MiddlewareException("ODS2 database is not available for " + pPurpose);
            } else {
                if (m_conODS2Handle == null) {
                    debug(3, "Making connection to ODS2 database '" + m_strODS2DB +
                            "' '" + m_strODS2User + "'");
                    // get connections
                    m_conODS2Handle = DriverManager.getConnection(m_strODS2DB,
                            m_strODS2User,
                            m_strODS2Password);
                    // verify connections were output
                    test(m_conODS2Handle != null, "connect:ODS2 Connection handle is null");

                    m_lConnectStart = System.currentTimeMillis();
                }
                tmpconHandle = m_conODS2Handle;
            }
        } else {
            if (!c_bHasPDH) {
                throw new MiddlewareException("PDH database is not available for " + pPurpose);
            } else {
                if (m_conPDHHandle == null) {
                    debug(3, "Making connection to PDH database '" + m_strPDHDB +
                            "' '" + m_strPDHUser + "'");
                    // get connections
                    m_conPDHHandle = DriverManager.getConnection(m_strPDHDB,
                            m_strPDHUser,
                            m_strPDHPassword);
                    // verify connections were output
                    test(m_conPDHHandle != null, "connect:Connection handle is null");

                    m_lConnectStart = System.currentTimeMillis();
                }
                tmpconHandle = m_conPDHHandle;
            }
        }
        return tmpconHandle;
    }

    /**
     * URL fields must be non-null, so this only works on instances built from URLs. Each
     * availability flag that is set causes a fresh connection to be opened.
     */
    public final void connect() throws SQLException, MiddlewareException {

        if (m_strPDHDB.length() > 0) {
            c_bHasPDH = true;
        }

        if (m_strODSDB.length() > 0) {
            c_bHasODS = true;
        }

        if (m_strODS2DB.length() > 0) {
            c_bHasODS2 = true;
        }

        if (c_bHasPDH) {
            debug(3, "Making connection to PDH database '" + m_strPDHDB + "' '" +
                    m_strPDHUser + "'");

            // get connections
            m_conPDHHandle = DriverManager.getConnection(m_strPDHDB, m_strPDHUser, m_strPDHPassword);

            // verify connections were output
            test(m_conPDHHandle != null, "connect:Connection handle is null");
        }

        if (c_bHasODS) {
            debug(3, "Making connection to ODS database '" + m_strODSDB + "' '" +
                    m_strODSUser + "'");
            // get connections
            m_conODSHandle = DriverManager.getConnection(m_strODSDB, m_strODSUser, m_strODSPassword);
            // verify connections were output
            test(m_conODSHandle != null, "connect:ODS Connection handle is null");
        }

        if (c_bHasODS2) {
            debug(3, "Making connection to ODS2 database '" + m_strODS2DB + "' '" +
                    m_strODS2User + "'");
            // get connections
            m_conODS2Handle = DriverManager.getConnection(m_strODS2DB, m_strODS2User, m_strODS2Password);
            // verify connections were output
            test(m_conODS2Handle != null, "connect:ODS2 Connection handle is null");
        }

        // The start time is taken once, after all connections are open. For example, if connecting
        // started at 1000 and it is now 4500, getConnectionAge returns 3500 ms.
        m_lConnectStart = System.currentTimeMillis();

        return;
    }

    public final Connection getPDHConnection() throws MiddlewareException {
        test(m_conPDHHandle != null, "getConnect:PDH Connection handle is null");
        return (m_conPDHHandle);
    }

    public final Connection getODSConnection() throws MiddlewareException {
        test(m_conODSHandle != null, "getConnect:ODS Connection handle is null");
        return (m_conODSHandle);
    }

    public final Connection getODS2Connection() throws MiddlewareException {
        test(m_conODS2Handle != null, "getConnect:ODS2 Connection handle is null");
        return (m_conODS2Handle);
    }

    // returns the connection whose database URL ends with the given name, checked in the
    // order PDH, ODS, ODS2; fails the assertion when no such connection is open
    public final Connection getConnection(String pDBPrimaryName3Char) throws MiddlewareException {
        Connection conHandle = null;

        if (m_strPDHDB != null && m_strPDHDB.endsWith(pDBPrimaryName3Char)) {
            conHandle = m_conPDHHandle;
        } else if (m_strODSDB != null && m_strODSDB.endsWith(pDBPrimaryName3Char)) {
            conHandle = m_conODSHandle;
        } else if (m_strODS2DB != null && m_strODS2DB.endsWith(pDBPrimaryName3Char)) {
            conHandle = m_conODS2Handle;
        }

        test(conHandle != null, "getConnection " + pDBPrimaryName3Char + " Connection handle is null");

        return (conHandle);
    }

    private String setTraceBase(String pTrace) {
        return ("JDBC:" + pTrace);
    }

    /**
     * This is a diagnostic only. For each statement handle still open, it logs and prints a stack
     * trace to standard output, but it does not close anything.
     */
    public final void isPending(String pPLocation) {
        if (pPLocation.length() > 0) {
            pPLocation = " - " + pPLocation;
        }
        if (m_rstmtHandle != null) {
            debug(3, "ERROR isPending:statement handle IS NOT null " + pPLocation);
            new Exception().printStackTrace(System.out);
        }
        if (m_cstmtHandle != null) {
            debug(3, "ERROR isPending:callablestatement handle IS NOT null " +
                    pPLocation);
            new Exception().printStackTrace(System.out);
        }
        if (m_pstmtHandle != null) {
            debug(3,
                    "ERROR isPending:preparedstatement handle IS NOT null " + pPLocation);
            new Exception().printStackTrace(System.out);
        }
    }

    public final void setLogPrefix(String pLogPrefix) {
        m_strLogPrefix = pLogPrefix;
    }

    public final String getLogPrefix() {
        return m_strLogPrefix;
    }

    /**
     * Calls the location variant with a fixed text, so the log line still shows " - no location
     * provided".
     */
    public final void isPending() {
        isPending("no location provided");
    }

    /**
     * Unlike close, failures here are only logged at level 3, and every handle is cleared either
     * way. This lets callers reuse the instance for the next statement.
     */
    public final void freeStatement() {
        // closes and clears any open statement handles

        if (m_rstmtHandle != null) {
            try {
                m_rstmtHandle.close();
            } catch (SQLException fault) {
                debug(3, "ERROR failure closing Statement in freeStatement");
            } finally {
                m_rstmtHandle = null;
            }
        }
        if (m_cstmtHandle != null) {
            try {
                m_cstmtHandle.close();
            } catch (SQLException fault) {
                debug(3, "ERROR failure closing CallableStatement in freeStatement");
            } finally {
                m_cstmtHandle = null;
            }
        }
        if (m_pstmtHandle != null) {
            try {
                m_pstmtHandle.close();
            } catch (SQLException fault) {
                debug(3, "ERROR failure closing PreparedStatement in freeStatement");
            } finally {
                m_pstmtHandle = null;
            }
        }

        return;
    }

    public final long getConnectionAge() {
        long lNow = System.currentTimeMillis();
        // Zero means no connection was ever timed, and the method reports 0 rather than the whole
        // epoch value.
        return (m_lConnectStart == 0 ? 0 : lNow - m_lConnectStart);
    }

    public final long getLockAge() {
        long lNow = System.currentTimeMillis();
        return (m_lLockStart == 0 ? 0 : lNow - m_lLockStart);
    }

    public final long getLockCount() {
        return (m_lLockCount);
    }

    public final String getPurpose() {
        return (m_strPurpose);
    }

    public final void setPurpose(String pPurpose) {
        m_strPurpose = pPurpose;
        return;
    }

    public final void setInstanceName(String pInstanceName) {
        m_strInstanceName = pInstanceName;
        return;
    }

    protected final void setConnectionID(int pID) {
        m_iConnectionID = pID;
        return;
    }

    protected final int getConnectionID() {
        return (m_iConnectionID);
    }

    public final boolean getForceReconnect() {
        return m_bForceReconnect;
    }

    public static final String getVersion() {
        // format: yyyy-mm-dd-hh.mm.ss.uuuuuu
        return ("2018-04-12-04.02.03.867000");
    }

    public final void display(String pString) {
        D.isplay("[" + m_iConnectionID + "] " + pString);
        return;
    }

    public final void debugLevel(int pLevel) {
        D.ebugLevel(pLevel);
        return;
    }

    public final void debug(boolean pTrace) {
        D.ebug(pTrace);
        return;
    }

    /**
     * With an empty prefix, id 7 and message "m", the output is "[7] m". With prefix "P", it is "P
     * [7] m".
     */
    public final void debug(int pLevel, String pString) {

        if (m_strLogPrefix.length() == 0) {
            D.ebug(pLevel, "[" + m_iConnectionID + "] " + pString);
        } else {
            D.ebug(pLevel, m_strLogPrefix + " [" + m_iConnectionID + "] " + pString);
        }
        return;
    }

    public final void debug(String pString) {

        if (m_strLogPrefix.length() == 0) {
            D.ebug("[" + m_iConnectionID + "] " + pString);
        } else {
            D.ebug(m_strLogPrefix + " [" + m_iConnectionID + "] " + pString);
        }
        return;
    }

    public final void displayMemory() {
        D.isplayMemory();
        return;
    }

    /**
     * A failed condition is displayed with the connection id and then thrown, so a false result
     * never returns normally.
     */
    public final void test(boolean pCondition, String pString) throws MiddlewareRequestException {
        if (!pCondition) {
            display("Assertion failed: " + pString);
            throw new MiddlewareRequestException(pString);
        }
    }

    @Override
    public final String toString() {
        StringBuffer strbOutput = new StringBuffer();

        strbOutput.append("PULSE url: " + m_strPDHDB +
                "; user: " + m_strPDHUser +
                "; password: " + m_strPDHPassword);
        strbOutput.append(" instances: " + c_iInstanceCount);
        strbOutput.append(" lock count: " + getLockCount());
        strbOutput.append(" connection age: " + getConnectionAge() + " ms.");
        strbOutput.append(" lock age: " + getLockAge() + " ms.");
        strbOutput.append(" trace mode: " + m_bTrace);
        strbOutput.append(" force reconnect: " + m_bForceReconnect);

        return (strbOutput.toString());
    }

    /**
     * Only the PDH connection is committed. ODS and ODS2 connections are not touched here.
     */
    public final void commit() throws SQLException {
        if (m_conPDHHandle != null) {
            m_conPDHHandle.commit();
        }
        return;
    }

    /**
     * This acts on the PDH connection only and requires that handle to be open.
     */
    public final void rollback() throws SQLException {

        debug(3, "rollback requested");

        m_conPDHHandle.rollback();
        return;
    }

    /**
     * The assertion fails before the driver call when no PDH handle has been set or opened.
     */
    public final void setAutoCommit(boolean pValue) throws MiddlewareException, SQLException {
        test(m_conPDHHandle != null, "setAutoCommit:Connection handle is null");
        m_conPDHHandle.setAutoCommit(pValue);
        return;
    }

    public final void forceReconnect(boolean pFlag) {
        debug(3, "reconnect will occur: " + pFlag);
        m_bForceReconnect = pFlag;
        return;
    }

    public final void reconnect() {
        debug(3, "reconnect will occur");
        // Setting the lock start to 1 makes getLockAge return the current epoch milliseconds minus
        // one, far above any real lock age, so callers that check lock age see this connection as
        // stale.
        m_lLockStart = 1; // user must reconnect
    }

    public final boolean hasPDH() {
        return (c_bHasPDH);
    }

    public final boolean hasODS() {
        return (c_bHasODS);
    }

    public final boolean hasODS2() {
        return (c_bHasODS2);
    }

    /**
     * Close failures are ignored, and the handle is cleared regardless. The next getDBConnection
     * for "opicmods" then opens a new connection.
     */
    public final void closeODS() {
        if (hasODS()) {
            if (m_conODSHandle != null) {
                try {
                    m_conODSHandle.close();
                } catch (SQLException failure) {
                }
                m_conODSHandle = null;
            }
        }
    }

    public final void closeODS2() {
        if (hasODS2()) {
            if (m_conODS2Handle != null) {
                try {
                    m_conODS2Handle.close();
                } catch (SQLException failure) {
                }
                m_conODS2Handle = null;
            }
        }
    }

    /**
     * c_strNow is read after getNow() runs. Forever and epoch are the constants set in the static
     * initialiser.
     */
    public final DatePackage getDates() throws MiddlewareException {
        DatePackage datePackage = null;
        getNow();
        datePackage = new DatePackage(c_strNow, c_strForever, c_strEpoch);
        return (datePackage);
    }

}
