/*
 * Shared by the procedure classes: they take the calling connection from con(), bind arguments by
 * position through prepare, and compare rows against the fixed-width timestamp strings that now(),
 * FOREVER and EPOCH supply.
 */
package pdh;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

/**
 * Helpers of the stand-in for the DB2 product-data database (PDH), not the real one: the DB2
 * timestamp strings and the statements the procedures run on the caller's connection.
 */
final class Pdh {

    /** End of time, as the middleware writes it. */
    static final String FOREVER = "9999-12-31-00.00.00.000000";
    /** Start of time. */
    static final String EPOCH = "1980-01-01-00.00.00.000000";
    /** Status a procedure returns when it has done its work. */
    static final int OK = 0;

    private static final DateTimeFormatter DB2 = DateTimeFormatter.ofPattern("yyyy-MM-dd-HH.mm.ss.SSSSSS");

    private Pdh() {
    }

    /** The connection of the CALL that runs the procedure. */
    static Connection con() throws SQLException {
        return DriverManager.getConnection("jdbc:default:connection");
    }

    /** Now as a DB2 timestamp string. */
    static String now() {
        return now(0);
    }

    /** Now shifted by some days, as a DB2 timestamp string. */
    static String now(int offsetDays) {
        return LocalDateTime.now().plusDays(offsetDays).format(DB2);
    }

    /** Binds the values in order (Integer as INTEGER, String and null as VARCHAR). */
    static PreparedStatement prepare(Connection c, String sql, Object... args) throws SQLException {
        PreparedStatement ps = c.prepareStatement(sql);
        for (int i = 0; i < args.length; i++) {
            if (args[i] instanceof Integer) {
                ps.setInt(i + 1, (Integer) args[i]);
            } else {
                ps.setString(i + 1, (String) args[i]);
            }
        }
        return ps;
    }

    /** Runs a query and leaves it open, to be handed back as the procedure's result set. */
    static ResultSet query(Connection c, String sql, Object... args) throws SQLException {
        return prepare(c, sql, args).executeQuery();
    }

    /** Runs an INSERT, UPDATE or DELETE and returns the number of rows. */
    static int update(Connection c, String sql, Object... args) throws SQLException {
        try (PreparedStatement ps = prepare(c, sql, args)) {
            return ps.executeUpdate();
        }
    }

    /** First column of the first row as an int, or the given default when there is no row. */
    static int intValue(Connection c, int dflt, String sql, Object... args) throws SQLException {
        try (PreparedStatement ps = prepare(c, sql, args); ResultSet rs = ps.executeQuery()) {
            return rs.next() ? rs.getInt(1) : dflt;
        }
    }
}
