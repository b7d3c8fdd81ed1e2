/*
 * Checks the support types the jobs build on, without PDHTest: ReturnDataResultSet copying, the
 * timestamp format Validate.isoDate accepts, DatePackage's end of day, and the keyed lists
 * OPICMList and EANList. Only the first test opens a database, a separate in-memory Derby one.
 */
package COM.ibm.opicmpdh.middleware;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;

import org.junit.Test;

import COM.ibm.eannounce.objects.EANList;
import COM.ibm.eannounce.objects.EANMetaFoundation;
import COM.ibm.opicmpdh.transactions.OPICMList;

/** The rules of the support types that the jobs rest on. */
public class CompileRulesTest {

    @Test
    public void returnDataResultSetCopiesRowsWithZeroBasedRowsAndColumns() throws Exception {
        // create=true makes a fresh in-memory database named rules, apart from the one the jobs
        // use.
        try (Connection c = DriverManager.getConnection("jdbc:derby:memory:rules;create=true")) {
            ResultSet rs = c.createStatement().executeQuery("VALUES ('MODEL   ', 1001), ('FEATURE', 2001)");
            ReturnDataResultSet rdrs = new ReturnDataResultSet(rs);
            // The ResultSet is closed before any read, which shows the rows were copied into rdrs.
            rs.close();
            assertEquals(2, rdrs.getRowCount());
            // The trailing blanks of 'MODEL   ' are gone in the value returned.
            assertEquals("MODEL", rdrs.getColumn(0, 0));
            // Row 1, column 1 counted from zero is the second row's number.
            assertEquals(2001, rdrs.getColumnInt(1, 1));
        }
    }

    @Test
    public void validateAcceptsOnlyRealPdhTimestamps() {
        // Accepted form: yyyy-MM-dd-HH.mm.ss.SSSSSS with exactly six fraction digits.
        assertTrue(Validate.isoDate("2026-12-14-10.11.12.123456"));
        assertTrue(Validate.isoDate("9999-12-31-00.00.00.000000"));
        // Month 13 and February 30 fail, so the date is checked against the calendar, not only the
        // pattern.
        assertFalse(Validate.isoDate("2026-13-14-10.11.12.123456"));
        assertFalse(Validate.isoDate("2026-02-30-10.11.12.123456"));
        assertFalse(Validate.isoDate("2026-12-14 10:11:12.123456"));
        assertFalse(Validate.isoDate("2026-12-14-10.11.12.123"));
        assertFalse(Validate.isoDate(null));
    }

    @Test
    public void datePackageEndOfDayIsTheLastMicrosecondOfNowsDay() {
        DatePackage dp = new DatePackage("2026-12-14-10.11.12.000000", "9999-12-31-00.00.00.000000",
            "1980-01-01-00.00.00.000000");
        // The second and third arguments are forever and epoch; end of day keeps now's date and
        // sets the time to 23.59.59.999999.
        assertEquals("2026-12-14-23.59.59.999999", dp.getEndOfDay());
    }

    @Test
    public void listsKeepInsertionOrderAndReplaceAnExistingKeyInPlace() {
        OPICMList ol = new OPICMList();
        ol.put("B", "b1");
        ol.put("A", "a1");
        // Putting B again replaces its value at index 0 rather than adding a third entry.
        ol.put("B", "b2");
        assertEquals(2, ol.size());
        assertEquals("b2", ol.getAt(0));
        assertEquals("a1", ol.getAt(1));
        assertNull(ol.get("C"));

        EANList el = new EANList();
        EANMetaFoundation first = new EANMetaFoundation(null, null, "X1");
        EANMetaFoundation second = new EANMetaFoundation(null, null, "Y2");
        EANMetaFoundation again = new EANMetaFoundation(null, null, "X1");
        el.put(first);
        el.put(second);
        // EANList keys by the third constructor argument; the second X1 takes the first's slot, so
        // getAt(0) returns the newer object.
        el.put(again);
        assertEquals(2, el.size());
        assertSame(again, el.getAt(0));
        assertSame(second, el.get("Y2"));
        assertEquals(1, el.indexOf(second));
    }
}
