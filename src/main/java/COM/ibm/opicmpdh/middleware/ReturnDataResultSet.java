/*
 * Copies every row of a JDBC ResultSet into a list of string arrays when constructed, so later
 * reads need no open cursor. The constructor reads the metadata once, then walks the cursor
 * forward. Timestamp columns go through pdhTimestamp, and every other column goes through
 * getString and Unicode.rtrim. The getters index that list directly; getColumnInt and
 * getColumnDate are views over getColumn.
 */
package COM.ibm.opicmpdh.middleware;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Objects;

/**
 * A copy of all rows of a JDBC ResultSet, addressed by row and column, both 0-based, that stays
 * usable after the ResultSet is closed (the caller closes it) and crosses RMI. Values are kept as
 * strings without trailing blanks; timestamps in the PDH form yyyy-MM-dd-HH.mm.ss.SSSSSS.
 */
public final class ReturnDataResultSet implements java.io.Serializable {

    static final long serialVersionUID = 1L;

    /**
     * One array per row, in cursor order; each has exactly the metadata's column count, with null
     * for SQL NULL.
     */
    private final ArrayList<String[]> m_alRows = new ArrayList<String[]>();

    private final String m_strName;

    public ReturnDataResultSet(ResultSet _rs) throws SQLException {
        this(_rs, "");
    }

    /** _strName names the source (e.g. the procedure) in the log */
    public ReturnDataResultSet(ResultSet _rs, String _strName) throws SQLException {
        m_strName = _strName;
        ResultSetMetaData md = _rs.getMetaData();
        int iColumns = md.getColumnCount();
        // An empty result set leaves the list empty, and the log line then reports 0 rows.
        while (_rs.next()) {
            String[] astrRow = new String[iColumns];
            for (int i = 0; i < iColumns; i++) {
                // JDBC columns are 1-based, hence i + 1 for array slot i.
                if (md.getColumnType(i + 1) == Types.TIMESTAMP) {
                    astrRow[i] = pdhTimestamp(_rs.getTimestamp(i + 1));
                } else {
                    astrRow[i] = Unicode.rtrim(_rs.getString(i + 1));
                }
            }
            m_alRows.add(astrRow);
        }
        D.ebug(4, "ReturnDataResultSet " + m_strName + ": " + m_alRows.size() + " rows");
    }

    /** a JDBC timestamp in the PDH form yyyy-MM-dd-HH.mm.ss.SSSSSS; null stays null */
    static String pdhTimestamp(Timestamp _ts) {
        if (_ts == null) {
            return null;
        }
        String str = _ts.toString(); // yyyy-mm-dd hh:mm:ss.f...
        // Timestamp.toString always has at least one fraction digit after the dot at index 19;
        // padding and then cutting to six digits turns ".5" into 500000 and truncates ".123456789"
        // to 123456.
        String strFraction = (str.substring(20) + "000000").substring(0, 6);
        return str.substring(0, 10) + "-" + str.substring(11, 19).replace(':', '.') + "." + strFraction;
    }

    /** the value of column _iCol of row _iRow (both 0-based); null for SQL NULL */
    public String getColumn(int _iRow, int _iCol) {
        return m_alRows.get(_iRow)[_iCol];
    }

    /** the value as an int; SQL NULL reads as 0 */
    public int getColumnInt(int _iRow, int _iCol) {
        String str = getColumn(_iRow, _iCol);
        // BigDecimal accepts decimal text and intValue drops the fraction, so "12.7" reads as 12;
        // text that is not a number throws NumberFormatException.
        return str == null ? 0 : new BigDecimal(str.trim()).intValue();
    }

    /** a timestamp value, in the form yyyy-MM-dd-HH.mm.ss.SSSSSS */
    public String getColumnDate(int _iRow, int _iCol) {
        return getColumn(_iRow, _iCol);
    }

    /** checks that row _iRow exists */
    public void getRow(int _iRow) {
        // Throws IndexOutOfBoundsException when _iRow is negative or not below the row count;
        // otherwise it returns nothing.
        Objects.checkIndex(_iRow, m_alRows.size());
    }

    public int getRowCount() {
        return m_alRows.size();
    }

    public int size() {
        return m_alRows.size();
    }
}
