/*
 * Tests login and profiles, dates and ids, usage logging and the procedure wrappers of Database
 * against the in-memory Derby PDH that PDHTest.up loads. Each test gets its own connected Database
 * from setUp, which tearDown closes. Results are checked through Database's return values and also
 * by counting rows over a separate JDBC connection (count, loginRecords, usage). Database reads
 * settings such as the LDAP server or usage logging only once per class loader, so those cases go
 * through isolatedDatabase. It loads a second copy of Database under extra settings, and the test
 * drives that copy by reflection through call.
 */
package COM.ibm.opicmpdh.middleware;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Login and profiles, dates and ids, usage logging, the procedure wrappers, on the
 * PDH stand-in (user user@corp.example.com = SG profile 11: OP 2 in WG 1, role ADMIN, NLS 1).
 */
public class LoginJobsTest {

    private static final String USER = "user@corp.example.com";
    /**
     * The only literal login accepts; any other literal makes login throw a VersionException that
     * names this one.
     */
    private static final String VERSION = MiddlewareServerProperties.getVersionLiteral();

    private Database m_db;

    @Before
    public void setUp() throws Exception {
        // PDHTest.up loads the databases only on its first call, so repeating it in every setUp
        // costs nothing, but it must come before connect so the tables exist.
        PDHTest.up();
        m_db = new Database();
        m_db.connect();
    }

    @After
    public void tearDown() throws Exception {
        m_db.close();
    }

    /**
     * The PDH's timestamps begin with the date as yyyy-MM-dd followed by a dash, so a timestamp
     * taken today starts with today() + "-".
     */
    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    // ---- login and profiles ----

    @Test
    public void loginReturnsTheProfilesOfTheUserToken() throws Exception {
        ProfileSet ps = m_db.login(USER, "any", VERSION);
        assertEquals(1, ps.size());
        Profile prof = ps.elementAt(0);
        assertEquals("SG", prof.getEnterprise());
        assertEquals(11, prof.getOPWGID());
        assertEquals(2, prof.getOPID());
        assertEquals(USER, prof.getOPName());
        assertEquals(1, prof.getWGID());
        assertEquals("ADMIN", prof.getRoleCode());
        assertEquals(1, prof.getReadLanguage().getNLSID());
        assertTrue(prof.getValOn(), prof.getValOn().startsWith(today() + "-"));
        // Login sets the profile's valid-on and effective-on to the same current timestamp, which
        // is why they compare equal.
        assertEquals(prof.getValOn(), prof.getEffOn());
        assertTrue(prof.getSessionID() > 0);
        assertTrue(prof.getTranID() > 0);
    }

    @Test
    public void clientLoginRecordsTheLoginOfEachProfile() throws Exception {
        // The in-memory PDH lives for the whole test run and earlier tests also log in, so the
        // check compares against a count taken before the call, not an absolute number.
        int before = loginRecords(USER);
        // The four-argument form with a role is the client login; it adds exactly one LoginHistory
        // row per returned profile, here one.
        ProfileSet ps = m_db.login(USER, "any", VERSION, "ADMIN");
        assertEquals(11, ps.elementAt(0).getOPWGID());
        assertEquals(before + 1, loginRecords(USER));
    }

    @Test
    public void secureLoginDecryptsTheCredentials() throws Exception {
        byte[][] aUidPw = {encrypt(USER), encrypt("secret")};
        // secureLogin receives the user id and password as encrypted byte arrays and decrypts them
        // before the login, so the profile's name must match the plain user token.
        ProfileSet ps = m_db.secureLogin(aUidPw, VERSION, "");
        assertEquals(USER, ps.elementAt(0).getOPName());
    }

    @Test
    public void logoutIndicatorLogsOutWithoutProfiles() throws Exception {
        // Passing Database.LOGOUT as both password and version literal makes login log out and
        // return null instead of a ProfileSet; the later logout call must still succeed after
        // that.
        assertNull(m_db.login(USER, Database.LOGOUT, Database.LOGOUT));
        m_db.logout();
    }

    @Test
    public void loginRefusesBadArguments() throws Exception {
        try {
            m_db.login(null, "any", VERSION);
            fail("null user token");
        } catch (MiddlewareRequestException x) {
            // The check on the user token comes before the version check, so a null token is
            // reported even though the literal here is valid.
            assertEquals("userToken is null", x.getMessage());
        }
        try {
            m_db.login(USER, "any", "2000-01-01-00.00.00.000000");
            fail("wrong version literal");
        } catch (VersionException x) {
            assertTrue(x.getMessage(), x.getMessage().contains(VERSION));
        }
        try {
            // A client login, the four-argument form, refuses a token of this kind with a
            // LoginException before any profile is read.
            m_db.login("batchjob", "any", VERSION, "ADMIN");
            fail("program token at a client login");
        } catch (LoginException x) {
            assertEquals("Client logins must NOT be program logins", x.getMessage());
        }
    }

    @Test
    public void ldapLoginIsRefusedBySignIn() throws Exception {
        // With ldap.server set, the login authenticates against LDAP, and the sign-in used by the
        // tests refuses every user.
        Object db = isolatedDatabase("ldap.server=ldap.example");
        try {
            call(db, "login", new Class[] {String.class, String.class, String.class, String.class},
                USER, "any", VERSION, "ADMIN");
            fail("the sign-in stand-in refuses everyone");
        } catch (InvocationTargetException x) {
            // The exception arrives wrapped in InvocationTargetException, and its class is
            // compared by name because the isolated loader defines its own LoginException class,
            // distinct from the one the test sees.
            assertEquals(LoginException.class.getName(), x.getCause().getClass().getName());
            assertEquals("authentication failure against LDAP", x.getCause().getMessage());
        } finally {
            // Closing in finally releases the isolated Database's connection even when an
            // assertion above fails.
            call(db, "close", new Class[0]);
        }
    }

    @Test
    public void commonProfilesAreTheOtherUsersOfTheWorkgroup() throws Exception {
        Profile prof = m_db.login(USER, "any", VERSION).elementAt(0);
        ProfileSet common = m_db.getCommonProfiles(prof);
        boolean bOther = false;
        for (int i = 0; i < common.size(); i++) {
            // No common profile may be the caller's own OPWGID 11, and at least one must be
            // profile 12 of the other user in the same workgroup.
            assertTrue(common.elementAt(i).getOPWGID() != 11);
            bOther |= common.elementAt(i).getOPWGID() == 12
                && "other@corp.example.com".equals(common.elementAt(i).getOPName());
        }
        assertTrue(common.toString(), bOther);
    }

    // ---- dates and ids ----

    @Test
    public void datesComeFromThePdh() throws Exception {
        DatePackage dp = m_db.getDates();
        assertTrue(dp.getNow(), dp.getNow().startsWith(today() + "-"));
        // The timestamps have 26 characters: a 10-character date, a dash, and 15 for the time with
        // microseconds.
        assertEquals(26, dp.getNow().length());
        assertEquals("9999-12-31-00.00.00.000000", dp.getForever());
        // getNow(1) is one day ahead, so it is compared with the date part of now, its first 10
        // characters, plus one day, which also covers month and year ends.
        String tomorrow = java.time.LocalDate.parse(dp.getNow().substring(0, 10)).plusDays(1).toString();
        assertTrue(m_db.getNow(1).startsWith(tomorrow + "-"));
    }

    @Test
    public void sessionAndEntityIdsGrow() throws Exception {
        // Session ids come from a counter, so two calls in a row differ by exactly one; entity ids
        // of one type do the same.
        int s = m_db.getNewSessionID();
        assertEquals(s + 1, m_db.getNewSessionID());
        Profile prof = m_db.login(USER, "any", VERSION).elementAt(0);
        int id = m_db.getNextEntityID(prof, "MODEL");
        assertTrue(id > 1001);
        assertEquals(id + 1, m_db.getNextEntityID(prof, "MODEL"));
    }

    // ---- usage logging ----

    @Test
    public void usageLoggingRecordsTransactionsAndWrapperCalls() throws Exception {
        // usage returns 0 while no UsageLog row exists yet. With the default settings logging is
        // off, so the GBL2970 wrapper call inside getNewSessionID must leave the count unchanged.
        int off = usage("database", "GBL2970");
        m_db.getNewSessionID();
        assertEquals(off, usage("database", "GBL2970"));

        Object db = isolatedDatabase("usage.logging=true");
        int before = usage("database", "LOGINTRAN");
        // The one-argument record_transaction counts under the instance "database"; the
        // two-argument form names the instance, so each form raises only its own row by one.
        call(db, "record_transaction", new Class[] {String.class}, "LOGINTRAN");
        assertEquals(before + 1, usage("database", "LOGINTRAN"));
        int inst = usage("LOGININST", "LOGINTRAN");
        call(db, "record_transaction", new Class[] {String.class, String.class}, "LOGININST", "LOGINTRAN");
        assertEquals(inst + 1, usage("LOGININST", "LOGINTRAN"));
        call(db, "getNewSessionID", new Class[0]);
        // With usage.logging=true, the same wrapper call made by the isolated copy now raises the
        // GBL2970 count by exactly one from the value seen while logging was off.
        assertEquals(off + 1, usage("database", "GBL2970"));
        call(db, "close", new Class[0]);
    }

    // ---- the procedure wrappers ----

    @Test
    public void wrapperBindsRunsAndReturnsRowsAndStatus() throws Exception {
        // The status starts at -1, so reading 0 after the call shows the wrapper stored the
        // procedure's return status.
        ReturnStatus status = new ReturnStatus(-1);
        ResultSet rs = m_db.callGBL8600(status, "OP", "WG", "OPWG", "other@corp.example.com", m_db.getNow(0),
            m_db.getNow(0));
        assertTrue(rs.next());
        // Enterprise values come back padded, hence the trim.
        assertEquals("SG", rs.getString(1).trim());
        assertEquals(12, rs.getInt(2));
        rs.close();
        // The status is asserted only after the rows are read, the result set closed and the
        // statement freed.
        m_db.freeStatement();
        assertEquals(0, status.intValue());
        try {
            // The wrapper checks argument lengths before running: "ENTERPRISE" has 10 characters,
            // more than the allowed 8, so it throws a MiddlewareException naming the procedure.
            m_db.callGBL7557(new ReturnStatus(-1), "ENTERPRISE", 11);
            fail("enterprise longer than 8");
        } catch (MiddlewareException x) {
            assertTrue(x.getMessage(), x.getMessage().contains("GBL7557:enterprise length not <= 8"));
        }
    }

    // ---- helpers ----

    /** the secure login's symmetric encryption of a credential */
    private static byte[] encrypt(String _str) {
        // Because the cipher is symmetric, running decryptUidPw over the plain bytes gives the
        // encrypted form that secureLogin decrypts back to the plain value.
        return COM.ibm.opicmpdh.transactions.Cipher.decryptUidPw(new byte[][] {_str.getBytes(StandardCharsets.UTF_8)})[0]
            .getBytes(StandardCharsets.UTF_8);
    }

    private static int count(String _strSQL, String... _args) throws Exception {
        // Opens its own connection to the same in-memory database, binds every argument as a
        // string in order, and returns the first column of the first row, or 0 when no row
        // matches.
        try (Connection c = DriverManager.getConnection("jdbc:derby:memory:opicmpdh", "opicm", "opicm");
             PreparedStatement ps = c.prepareStatement(_strSQL)) {
            for (int i = 0; i < _args.length; i++) {
                ps.setString(i + 1, _args[i]);
            }
            try (ResultSet rs = ps.executeQuery()) {
                return rs.next() ? rs.getInt(1) : 0;
            }
        }
    }

    private static int loginRecords(String _strUserToken) throws Exception {
        return count("SELECT COUNT(*) FROM opicm.LoginHistory WHERE UserToken = ? AND VersionLiteral = ?",
            _strUserToken, VERSION);
    }

    private static int usage(String _strInstance, String _strTransaction) throws Exception {
        return count("SELECT CallCount FROM opicm.UsageLog WHERE Instance = ? AND TransactionName = ?",
            _strInstance, _strTransaction);
    }

    private static Object call(Object _o, String _strMethod, Class[] _types, Object... _args) throws Exception {
        // getMethod needs the exact parameter types; an exception thrown by the invoked method
        // reaches the caller wrapped in InvocationTargetException.
        return _o.getClass().getMethod(_strMethod, _types).invoke(_o, _args);
    }

    /**
     * A Database of its own copy of the middleware's classes, loaded with the test settings plus
     * one more line: the settings are read once per class loader, when Database first loads.
     */
    private static Object isolatedDatabase(String _strSetting) throws Exception {
        File f = File.createTempFile("middleware", ".properties");
        f.deleteOnExit();
        try (InputStream in = LoginJobsTest.class.getResourceAsStream("/middleware.properties");
             OutputStream out = new FileOutputStream(f)) {
            // The test settings are copied unchanged, then the extra line is appended; its leading
            // newline keeps it separate even when the file does not end with one.
            out.write(in.readAllBytes());
            out.write(("\n" + _strSetting + "\n").getBytes(StandardCharsets.UTF_8));
        }
        // The previous value is restored in finally, so the system property is changed only while
        // the isolated Database class loads and connects.
        String strOld = System.getProperty(MiddlewareServerProperties.FILE_PROPERTY);
        System.setProperty(MiddlewareServerProperties.FILE_PROPERTY, f.getPath());
        try {
            // Loading the class through a new Isolated loader defines a fresh Database whose
            // static settings are read now from the temporary file; its type differs from the
            // test's Database, so it can only be used by reflection.
            Object db = new Isolated().loadClass(Database.class.getName()).getConstructor().newInstance();
            call(db, "connect", new Class[0]);
            return db;
        } finally {
            if (strOld == null) {
                System.clearProperty(MiddlewareServerProperties.FILE_PROPERTY);
            } else {
                System.setProperty(MiddlewareServerProperties.FILE_PROPERTY, strOld);
            }
        }
    }

    /** loads the COM.ibm classes anew from the class files of the test's own class path */
    private static final class Isolated extends ClassLoader {
        Isolated() {
            super(LoginJobsTest.class.getClassLoader());
        }

        @Override
        protected Class<?> loadClass(String _strName, boolean _bResolve) throws ClassNotFoundException {
            // Only classes whose names start with COM.ibm. are defined again; JDK, Derby and JUnit
            // classes come from the parent and stay shared.
            if (!_strName.startsWith("COM.ibm.")) {
                return super.loadClass(_strName, _bResolve);
            }
            // Holding the per-name lock and checking findLoadedClass first makes each name defined
            // only once per loader, since a second defineClass for the same name throws a
            // LinkageError.
            synchronized (getClassLoadingLock(_strName)) {
                Class<?> c = findLoadedClass(_strName);
                if (c == null) {
                    // The class bytes are read as a resource of the parent loader, so the copy
                    // matches the test's class path; a missing resource or a read failure becomes
                    // a ClassNotFoundException.
                    try (InputStream in = getParent().getResourceAsStream(_strName.replace('.', '/') + ".class")) {
                        if (in == null) {
                            throw new ClassNotFoundException(_strName);
                        }
                        byte[] ab = in.readAllBytes();
                        c = defineClass(_strName, ab, 0, ab.length);
                    } catch (IOException x) {
                        throw new ClassNotFoundException(_strName, x);
                    }
                }
                return c;
            }
        }
    }
}
