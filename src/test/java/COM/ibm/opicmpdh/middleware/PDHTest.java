/*
 * Loads the PDH and ODS tables into two in-memory Derby databases the first time any test calls
 * up, and does nothing on every later call.
 */
package COM.ibm.opicmpdh.middleware;

import java.sql.DriverManager;

import pdh.PDHServer;

/**
 * Test helper: loads the PDH and ODS stand-ins into in-memory Derby databases once per test run,
 * where the test settings (src/test/resources/middleware.properties) point the middleware.
 */
public final class PDHTest {

    private static boolean c_bUp = false;

    private PDHTest() {
    }

    public static synchronized void up() throws Exception {
        if (!c_bUp) {
            // create=true creates the in-memory database on first connect; the loaded data then
            // stays for the rest of the run, and every test sees the changes of the tests before
            // it.
            PDHServer.load(DriverManager.getConnection("jdbc:derby:memory:opicmpdh;create=true", "opicm", "opicm"));
            PDHServer.loadODS(DriverManager.getConnection("jdbc:derby:memory:opicmods;create=true", "opicm", "opicm"));
            c_bUp = true;
        }
    }
}
