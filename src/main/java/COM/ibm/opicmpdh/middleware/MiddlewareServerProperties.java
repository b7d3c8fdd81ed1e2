/*
 * Loads one Properties table when the class is first used and answers every setting from it
 * through typed getters. get trims values and treats a blank one as missing, getInt parses with a
 * default, and the boolean getters give true only for the text true. Nothing reloads the table, so
 * a changed file takes effect only in a new JVM. MiddlewareMail, Profile and RemoteDatabase read
 * their mail, domain and RMI settings here.
 */
package COM.ibm.opicmpdh.middleware;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Static accessors for the settings of the middleware server. The settings are read once from the
 * file named by the system property <code>middleware.properties</code>, else from
 * <code>middleware.properties</code> on the class path. A key missing from the file reads as an
 * empty string (or as the default given by the getter).
 */
public final class MiddlewareServerProperties {

    /** system property that names another settings file */
    public static final String FILE_PROPERTY = "middleware.properties";

    /**
     * Filled once by the static block and only read afterwards; Properties is synchronized, so
     * concurrent getters need no lock of their own.
     */
    private static final Properties c_props = new Properties();

    static {
        String strFile = System.getProperty(FILE_PROPERTY);
        // A system property that is set but empty counts as unset. try-with-resources closes the
        // stream, and a null stream from getResourceAsStream is allowed and simply not closed.
        try (InputStream in = (strFile != null && strFile.length() > 0)
                ? new FileInputStream(strFile)
                : MiddlewareServerProperties.class.getResourceAsStream("/" + FILE_PROPERTY)) {
            // With no file the table stays empty, so every getter returns its default instead of
            // failing at start-up.
            if (in == null) {
                System.err.println("MiddlewareServerProperties: no " + FILE_PROPERTY + " on the class path");
            } else {
                c_props.load(in);
            }
        } catch (IOException x) {
            // A read failure is only reported on standard error; the class still loads and the
            // getters answer from whatever the table holds.
            System.err.println("MiddlewareServerProperties: cannot read " + strFile + ": " + x);
        }
    }

    private MiddlewareServerProperties() {
    }

    private static String get(String _strKey) {
        return get(_strKey, "");
    }

    private static String get(String _strKey, String _strDefault) {
        // Trimming makes a value of only spaces count as missing: smtp.port set to "  " falls back
        // to 25.
        String strValue = c_props.getProperty(_strKey, "").trim();
        return strValue.length() == 0 ? _strDefault : strValue;
    }

    private static int getInt(String _strKey, int _iDefault) {
        // The default goes through the same parse as a set value; a set value that isn't a whole
        // number throws NumberFormatException to the caller.
        return Integer.parseInt(get(_strKey, String.valueOf(_iDefault)));
    }

    public static String getJdbcDriverClassName() {
        return get("jdbc.driver");
    }

    public static String getPDHDatabaseURL() {
        return get("pdh.url");
    }

    public static String getPDHDatabaseUser() {
        return get("pdh.user");
    }

    public static String getPDHDatabasePassword() {
        return get("pdh.password");
    }

    /** an empty URL means there is no ODS */
    public static String getODSDatabaseURL() {
        return get("ods.url");
    }

    public static String getODSDatabaseUser() {
        return get("ods.user");
    }

    public static String getODSDatabasePassword() {
        return get("ods.password");
    }

    /** an empty URL means there is no second ODS */
    public static String getODS2DatabaseURL() {
        return get("ods2.url");
    }

    public static String getODS2DatabaseUser() {
        return get("ods2.user");
    }

    public static String getODS2DatabasePassword() {
        return get("ods2.password");
    }

    /** the debug output file; empty keeps standard output */
    public static String getLogFileName() {
        return get("log.file");
    }

    /** messages of D.ebug(level, ...) up to this level are written */
    public static int getDebugTraceLevel() {
        return getInt("debug.trace.level", 0);
    }

    /** true writes the messages of D.ebug(message) too */
    public static boolean getTrace() {
        // Boolean.parseBoolean gives true only for "true" in any letter case; a missing key or
        // "yes" gives false.
        return Boolean.parseBoolean(get("trace"));
    }

    /** the literal a client must send at login */
    public static String getVersionLiteral() {
        return get("version.literal");
    }

    public static String getTargetClientVersion() {
        return get("target.client.version");
    }

    public static String getTargetServerVersion() {
        return get("target.server.version");
    }

    public static String getTargetCompiledVersion() {
        return get("target.compiled.version");
    }

    public static String getTargetApplicationVersion() {
        return get("target.application.version");
    }

    public static String getTargetApplicationCompiledVersion() {
        return get("target.application.compiled.version");
    }

    /** logs whom to contact about a version mismatch */
    public static void getAdminContact() {
        // Returns nothing; the contact is written at level 3, so it shows only when the debug
        // level is 3 or more.
        D.ebug(3, "admin contact: " + get("admin.contact"));
    }

    public static String getSMTPServer() {
        return get("smtp.server");
    }

    public static int getSMTPPort() {
        // 25 is the standard SMTP port.
        return getInt("smtp.port", 25);
    }

    /** milliseconds, as the mail.smtp.connectiontimeout property wants it */
    public static String getSMTPConnectTimeout() {
        return get("smtp.connect.timeout", "10000");
    }

    /** milliseconds, as the mail.smtp.timeout property wants it */
    public static String getSMTPSendTimeout() {
        return get("smtp.send.timeout", "10000");
    }

    /** the LDAP server of the sign-in; empty means no LDAP */
    public static String getServerLDAP() {
        return get("ldap.server");
    }

    public static boolean getUsageLogging() {
        return Boolean.parseBoolean(get("usage.logging"));
    }

    /** whether profiles with PDH domains enforce them (EntityList.checkDomain) */
    public static boolean getEnforcePDHDomain() {
        return Boolean.parseBoolean(get("enforce.pdhdomain"));
    }

    /**
     * Number of parent items an extract sends per chunk: the value for this action item
     * (ve.extract.chunk.size.ACTIONITEMKEY) if set, else the general one.
     */
    public static int getVeExtractChunkItemSize(String _strActionItemKey) {
        // The general value is looked up first as the default: with ve.extract.chunk.size=100 and
        // ve.extract.chunk.size.K=20, key K gives 20 and any other key 100; with neither set, 50.
        return getInt("ve.extract.chunk.size." + _strActionItemKey, getInt("ve.extract.chunk.size", 50));
    }

    public static int getRMIRegistryPort() {
        // 1099 is the standard RMI registry port.
        return getInt("rmi.registry.port", 1099);
    }

    public static String getRMIBindName() {
        // The name RemoteDatabase.main binds the server under in the registry.
        return get("rmi.bind.name", "RemoteDatabase");
    }
}
