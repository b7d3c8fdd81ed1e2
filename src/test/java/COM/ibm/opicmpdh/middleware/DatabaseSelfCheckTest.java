/*
 * Sends D's debug output to a temp file at level 3, runs Database.main, and reads the file back.
 * It checks for the version and the PDH and ODS now, forever and epoch lines. The now lines are
 * matched on today's date plus "-" only, since the time differs on every run.
 */
package COM.ibm.opicmpdh.middleware;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;

/** S1: Database.main prints the version and the PDH's and the ODS's now / forever / epoch. */
public class DatabaseSelfCheckTest {

    @Test
    public void selfCheckPrintsPdhAndOdsTimestamps() throws Exception {
        // The database must be up before main can read its timestamps.
        PDHTest.up();
        File log = File.createTempFile("selfcheck", ".log");
        log.deleteOnExit();
        D.ebugSetOut(log.getPath());
        D.ebugLevel(3);
        Database.main(new String[0]);
        String out = new String(Files.readAllBytes(log.toPath()), "UTF-8");
        // Formatted like the date part of a PDH timestamp, so "today-" matches the start of the
        // now value.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertTrue(out, out.contains(Database.getVersion()));
        assertTrue(out, out.contains("PDH now     ==" + today + "-"));
        assertTrue(out, out.contains("PDH forever ==9999-12-31-00.00.00.000000=="));
        assertTrue(out, out.contains("PDH epoch   ==1980-01-01-00.00.00.000000=="));
        assertTrue(out, out.contains("ODS now     ==" + today + "-"));
        assertTrue(out, out.contains("ODS forever ==9999-12-31-00.00.00.000000=="));
    }
}
