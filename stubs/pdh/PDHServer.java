/*
 * Starts Derby's network server on localhost and pings it every 200 ms until it answers,
 * rethrowing the last error after 52 failed pings. It then opens both databases, runs the load
 * scripts only for one whose directory did not exist before, and blocks forever by joining its own
 * thread. Each script is read from the class path and runs in one transaction, split into
 * statements at lines that end in ';'.
 */
package pdh;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;

import org.apache.derby.drda.NetworkServerControl;

/**
 * Start class of the stand-in for the DB2 product-data database (PDH), not the real one: runs
 * Derby's network server on localhost (port 1527, or the system property pdh.port) with the
 * databases opicmpdh (the PDH) and opicmods (the ODS) under derby.system.home (default
 * ./pdhdata, or the system property pdh.home), creating and loading each one when it is absent,
 * and keeps running until killed. Any user and password are accepted; the middleware uses
 * opicm / opicm.
 */
public final class PDHServer {

    /** The PDH's scripts in load order: the base, then the tables, procedures and rows each group of jobs adds. */
    private static final String[] SCRIPTS = {"schema", "procedures", "data", "login", "lists", "updates", "actions", "meta", "cart", "pdg"};

    private PDHServer() {
    }

    public static void main(String[] args) throws Exception {
        String home = System.getProperty("derby.system.home", System.getProperty("pdh.home", "pdhdata"));
        System.setProperty("derby.system.home", home);
        new File(home).mkdirs();
        int port = Integer.getInteger("pdh.port", 1527);

        NetworkServerControl server = new NetworkServerControl(InetAddress.getByName("localhost"), port);
        server.start(new PrintWriter(System.out, true));
        for (int i = 0; ; i++) {
            try {
                server.ping();
                break;
            } catch (Exception x) {
                if (i > 50) {
                    throw x;
                }
                Thread.sleep(200);
            }
        }
        open(home, "opicmpdh", false);
        open(home, "opicmods", true);
        System.out.println("PDH stand-in ready on localhost:" + port + " (databases opicmpdh, opicmods in " + home + ")");
        Thread.currentThread().join();
    }

    /** Creates and loads a database that does not exist yet. */
    private static void open(String home, String name, boolean ods) throws SQLException, IOException {
        boolean absent = !new File(home, name).exists();
        try (Connection c = DriverManager.getConnection("jdbc:derby:" + name + ";create=true", "opicm", "opicm")) {
            if (absent) {
                if (ods) {
                    loadODS(c);
                } else {
                    load(c);
                }
                System.out.println("created database " + name);
            }
        }
    }

    /** Loads the PDH schema, procedures and data set into a new database (e.g. jdbc:derby:memory:opicmpdh;create=true). */
    public static void load(Connection c) throws SQLException, IOException {
        for (String name : SCRIPTS) {
            run(c, "/pdh/" + name + ".sql");
        }
    }

    /** Loads the ODS (GBL9999 and cache.xmlidlcache) into a new database. */
    public static void loadODS(Connection c) throws SQLException, IOException {
        run(c, "/pdh/ods.sql");
    }

    /** Runs a script from the class path: statements end with ';' at the end of a line, '--' starts a comment line. */
    static void run(Connection c, String resource) throws SQLException, IOException {
        String text;
        try (InputStream in = PDHServer.class.getResourceAsStream(resource)) {
            if (in == null) {
                throw new IOException("resource not found on the class path: " + resource);
            }
            text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        boolean auto = c.getAutoCommit();
        c.setAutoCommit(false);
        StringBuilder sb = new StringBuilder();
        try (Statement st = c.createStatement()) {
            for (String line : text.split("\r?\n")) {
                if (line.trim().startsWith("--")) {
                    continue;
                }
                sb.append(line).append('\n');
                if (line.trim().endsWith(";")) {
                    String sql = sb.toString().trim();
                    sb.setLength(0);
                    try {
                        st.execute(sql.substring(0, sql.length() - 1));
                    } catch (SQLException x) {
                        throw new SQLException(resource + ": " + x.getMessage() + "\n" + sql, x.getSQLState(), x);
                    }
                }
            }
            c.commit();
        } finally {
            c.setAutoCommit(auto);
        }
    }
}
