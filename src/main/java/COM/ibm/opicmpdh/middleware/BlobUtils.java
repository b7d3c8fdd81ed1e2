/*
 * Static helpers that issue plain JDBC statements on the caller's connection, using Database only
 * for the current and forever times and for debug output. Reads pick the row whose ValFrom/ValTo
 * and EffFrom/EffTo windows hold the given times. Writes build rows from the profile's enterprise,
 * OPWGID and transaction id, and every statement is closed before its method returns.
 */
package COM.ibm.opicmpdh.middleware;

import COM.ibm.opicmpdh.objects.Blob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

/**
 * Reads, writes and ends blob attribute values on the PDH connection of a Database. Attribute
 * blobs live in opicm.Blob with their history: a write ends the open row (ValTo = now) and adds
 * one valid from now to forever. Cache blobs (putBlobCache) live in opicm.BlobX, one row per key,
 * replaced on each write. Both tables have the columns Enterprise, EntityType, EntityID,
 * AttributeCode, BlobExtension, NLSID, ValFrom, ValTo, EffFrom, EffTo, OPENID, TRANID,
 * AttributeValue. Nothing here commits: the caller does.
 */
public final class BlobUtils {

    private static final String BLOB = "opicm.Blob";

    private static final String BLOBX = "opicm.BlobX";

    /**
     * Shared WHERE clause with five placeholders; a caller that puts other parameters first must
     * bind the key by hand at shifted indices, as end does.
     */
    private static final String KEY = " WHERE Enterprise = ? AND EntityType = ? AND EntityID = ? AND AttributeCode = ? AND NLSID = ?";

    private BlobUtils() {
    }

    /**
     * The value of the profile's read language at the profile's valOn / effOn. Like the getters
     * below, it gives an empty Blob when there is no such value.
     */
    public static Blob getBlob(Database _db, Connection _con, Profile _prof, String _strEntityType, int _iEntityID,
            String _strAttributeCode) throws SQLException {
        return getBlob(_db, _con, _prof, _strEntityType, _iEntityID, _strAttributeCode,
                _prof.getReadLanguage().getNLSID());
    }

    /** the value of language _iNLSID at the profile's valOn / effOn */
    public static Blob getBlob(Database _db, Connection _con, Profile _prof, String _strEntityType, int _iEntityID,
            String _strAttributeCode, int _iNLSID) throws SQLException {
        // The profile's valOn is tested against the ValFrom/ValTo window and its effOn against
        // EffFrom/EffTo.
        Blob blob = read(_db, _con, BLOB, _prof.getEnterprise(), _strEntityType, _iEntityID, _strAttributeCode,
                _iNLSID, _prof.getValOn(), _prof.getEffOn());
        return blob == null ? new Blob() : blob;
    }

    /** the value valid now: the cache row in opicm.BlobX if there is one, else the attribute in opicm.Blob */
    public static Blob getBlobNow(Database _db, Connection _con, Profile _prof, String _strEntityType, int _iEntityID,
            String _strAttributeCode, int _iNLSID) throws SQLException, MiddlewareException {
        // Both windows are tested at the same now, so the value returned is the one in force at
        // this moment, whatever the profile's dates are.
        String strNow = now(_db);
        Blob blob = read(_db, _con, BLOBX, _prof.getEnterprise(), _strEntityType, _iEntityID, _strAttributeCode,
                _iNLSID, strNow, strNow);
        if (blob == null) {
            blob = read(_db, _con, BLOB, _prof.getEnterprise(), _strEntityType, _iEntityID, _strAttributeCode,
                    _iNLSID, strNow, strNow);
        }
        return blob == null ? new Blob() : blob;
    }

    /** writes a new version of the attribute blob in language _iNLSID */
    public static void putBlob(Database _db, Connection _con, Profile _prof, String _strEntityType, int _iEntityID,
            String _strAttributeCode, String _strBlobExtension, int _iNLSID, String _strEffFrom, String _strEffTo,
            byte[] _abBuffer) throws SQLException, MiddlewareException {
        // One now serves both steps, so the ended row's ValTo equals the new row's ValFrom. Since
        // read uses ValFrom <= t < ValTo, a read at exactly that time finds only the new row, and
        // a read just before it finds the old one.
        String strNow = now(_db);
        // Ending comes first so that the old row is closed before the new open row exists; in the
        // other order, end would also close the new row, because it matches every row whose ValTo
        // is forever.
        end(_db, _con, BLOB, _prof.getEnterprise(), _strEntityType, _iEntityID, _strAttributeCode, _iNLSID, strNow);
        insert(_db, _con, BLOB, _prof, _strEntityType, _iEntityID, _strAttributeCode, _strBlobExtension, _iNLSID,
                strNow, _strEffFrom, _strEffTo, _abBuffer);
    }

    /** writes a new version of the attribute blob in the profile's read language */
    public static void putBlob(Database _db, Connection _con, Profile _prof, String _strEntityType, int _iEntityID,
            String _strAttributeCode, String _strBlobExtension, String _strEffFrom, String _strEffTo, byte[] _abBuffer)
            throws SQLException, MiddlewareException {
        putBlob(_db, _con, _prof, _strEntityType, _iEntityID, _strAttributeCode, _strBlobExtension,
                _prof.getReadLanguage().getNLSID(), _strEffFrom, _strEffTo, _abBuffer);
    }

    /** replaces the cache blob of the key in opicm.BlobX (_iNLSID is part of the key) */
    public static void putBlobCache(Database _db, Connection _con, Profile _prof, String _strEntityType,
            int _iEntityID, String _strAttributeCode, String _strBlobExtension, String _strEffFrom, String _strEffTo,
            byte[] _abBuffer, int _iNLSID) throws SQLException, MiddlewareException {
        String strNow = now(_db);
        // Deleting every row of the key leaves the inserted row as the only one, so the cache
        // keeps no history; the NLSID is part of the deleted key, so rows of other languages stay.
        try (PreparedStatement ps = _con.prepareStatement("DELETE FROM " + BLOBX + KEY)) {
            bindKey(ps, _prof.getEnterprise(), _strEntityType, _iEntityID, _strAttributeCode, _iNLSID);
            _db.debug(4, "BlobUtils.putBlobCache: removed " + ps.executeUpdate() + " rows");
        }
        insert(_db, _con, BLOBX, _prof, _strEntityType, _iEntityID, _strAttributeCode, _strBlobExtension, _iNLSID,
                strNow, _strEffFrom, _strEffTo, _abBuffer);
    }

    /** ends the open row of the blob in _strTable (opicm.Blob or opicm.BlobX) at _strNow */
    public static void deactivateBlob(String _strTable, Database _db, Connection _con, Profile _prof,
            String _strEntityType, int _iEntityID, String _strAttributeCode, int _iNLSID, String _strNow)
            throws SQLException {
        // Only open rows, those whose ValTo is forever, are ended; rows that were already ended
        // stay as they are.
        end(_db, _con, _strTable, _prof.getEnterprise(), _strEntityType, _iEntityID, _strAttributeCode, _iNLSID,
                _strNow);
    }

    /**
     * The time is read from the static Database.c_strNow right after _db.getNow(); the result of
     * that call itself is not used.
     */
    private static String now(Database _db) throws MiddlewareException {
        _db.getNow();
        return Database.c_strNow;
    }

    /**
     * Binds the KEY placeholders at indices 1 to 5, so it fits only statements whose key
     * parameters come first.
     */
    private static void bindKey(PreparedStatement _ps, String _strEnterprise, String _strEntityType, int _iEntityID,
            String _strAttributeCode, int _iNLSID) throws SQLException {
        _ps.setString(1, _strEnterprise);
        _ps.setString(2, _strEntityType);
        _ps.setInt(3, _iEntityID);
        _ps.setString(4, _strAttributeCode);
        _ps.setInt(5, _iNLSID);
    }

    private static void end(Database _db, Connection _con, String _strTable, String _strEnterprise,
            String _strEntityType, int _iEntityID, String _strAttributeCode, int _iNLSID, String _strNow)
            throws SQLException {
        // ValTo is bound first, so the key moves to indices 2 to 6 and bindKey cannot be used;
        // index 7 limits the update to rows that are still open.
        try (PreparedStatement ps = _con.prepareStatement("UPDATE " + _strTable + " SET ValTo = ?" + KEY + " AND ValTo = ?")) {
            ps.setString(1, _strNow);
            ps.setString(2, _strEnterprise);
            ps.setString(3, _strEntityType);
            ps.setInt(4, _iEntityID);
            ps.setString(5, _strAttributeCode);
            ps.setInt(6, _iNLSID);
            ps.setString(7, Database.c_strForever);
            _db.debug(4, "BlobUtils: ended " + ps.executeUpdate() + " rows of " + _strTable + " for " + _strEntityType
                    + ":" + _iEntityID + " " + _strAttributeCode);
        }
    }

    private static void insert(Database _db, Connection _con, String _strTable, Profile _prof, String _strEntityType,
            int _iEntityID, String _strAttributeCode, String _strBlobExtension, int _iNLSID, String _strNow,
            String _strEffFrom, String _strEffTo, byte[] _abBuffer) throws SQLException {
        // Each row gets ValFrom = _strNow and ValTo = forever, so it stays open until end closes
        // it; EffFrom and EffTo are taken from the caller as given.
        try (PreparedStatement ps = _con.prepareStatement("INSERT INTO " + _strTable
                + " (Enterprise, EntityType, EntityID, AttributeCode, BlobExtension, NLSID, ValFrom, ValTo, EffFrom,"
                + " EffTo, OPENID, TRANID, AttributeValue) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)")) {
            ps.setString(1, _prof.getEnterprise());
            ps.setString(2, _strEntityType);
            ps.setInt(3, _iEntityID);
            ps.setString(4, _strAttributeCode);
            ps.setString(5, _strBlobExtension);
            ps.setInt(6, _iNLSID);
            ps.setString(7, _strNow);
            ps.setString(8, Database.c_strForever);
            ps.setString(9, _strEffFrom);
            ps.setString(10, _strEffTo);
            // The OPENID column takes the profile's OPWGID.
            ps.setInt(11, _prof.getOPWGID());
            ps.setInt(12, _prof.getTranID());
            ps.setBytes(13, _abBuffer);
            ps.executeUpdate();
        }
        _db.debug(3, "BlobUtils: wrote " + _abBuffer.length + " bytes to " + _strTable + " for " + _strEntityType
                + ":" + _iEntityID + " " + _strAttributeCode);
    }

    /** the first row valid at _strValOn / _strEffOn, or null when there is none */
    private static Blob read(Database _db, Connection _con, String _strTable, String _strEnterprise,
            String _strEntityType, int _iEntityID, String _strAttributeCode, int _iNLSID, String _strValOn,
            String _strEffOn) throws SQLException {
        // Both windows are half-open: a row counts from its from-time up to, but not including,
        // its to-time. Example: a row with ValFrom t1 and ValTo t2 is found at t1 but not at t2.
        try (PreparedStatement ps = _con.prepareStatement(
                "SELECT BlobExtension, NLSID, ValFrom, ValTo, EffFrom, EffTo, OPENID, AttributeValue FROM " + _strTable
                + KEY + " AND ValFrom <= ? AND ? < ValTo AND EffFrom <= ? AND ? < EffTo")) {
            bindKey(ps, _strEnterprise, _strEntityType, _iEntityID, _strAttributeCode, _iNLSID);
            // valOn and effOn are each bound twice, once for each bound of their window.
            ps.setString(6, _strValOn);
            ps.setString(7, _strValOn);
            ps.setString(8, _strEffOn);
            ps.setString(9, _strEffOn);
            try (ResultSet rs = ps.executeQuery()) {
                // The public getters turn this null into an empty Blob, so their callers never
                // receive null.
                if (!rs.next()) {
                    _db.debug(4, "BlobUtils: no row in " + _strTable + " for " + _strEntityType + ":" + _iEntityID + " "
                            + _strAttributeCode);
                    return null;
                }
                byte[] abValue = rs.getBytes(8);
                // A null AttributeValue becomes an empty array and the extension is right-trimmed,
                // so a Blob built here always carries a non-null value array.
                return new Blob(_strEnterprise, _strEntityType, _iEntityID, _strAttributeCode,
                        abValue == null ? new byte[0] : abValue, Unicode.rtrim(rs.getString(1)), rs.getInt(2),
                        date(rs, 3), date(rs, 4), date(rs, 5), date(rs, 6), rs.getInt(7));
            }
        }
    }

    /** a date column, whether the table keeps it as a TIMESTAMP or as the 26-character PDH string */
    private static String date(ResultSet _rs, int _iCol) throws SQLException {
        // The column's JDBC type is checked on every call: a TIMESTAMP is converted by
        // ReturnDataResultSet.pdhTimestamp, while a string only loses its trailing blanks.
        return _rs.getMetaData().getColumnType(_iCol) == Types.TIMESTAMP
                ? ReturnDataResultSet.pdhTimestamp(_rs.getTimestamp(_iCol))
                : Unicode.rtrim(_rs.getString(_iCol));
    }
}
