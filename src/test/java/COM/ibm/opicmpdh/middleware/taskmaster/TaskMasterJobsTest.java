/*
 * Starts an RMI registry on a free loopback port, binds a TaskMaster and an Idler named Idler1 in
 * it, and looks both up again through a client registry. Each test therefore calls them only
 * through the remote stubs. launch on the task master hands an item to a free idler, which runs
 * the class the item names and records its status and use count. awaitComplete polls the busy
 * flags of both until the run has ended. tearDown unexports all three objects so the next test
 * starts with new ones.
 */
package COM.ibm.opicmpdh.middleware.taskmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import COM.ibm.opicmpdh.middleware.D;
import COM.ibm.opicmpdh.middleware.Database;
import COM.ibm.opicmpdh.middleware.PDHTest;
import COM.ibm.opicmpdh.middleware.Profile;
import COM.ibm.opicmpdh.transactions.OPICMABRGroup;
import COM.ibm.opicmpdh.transactions.OPICMABRItem;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.rmi.NoSuchObjectException;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * R2 / S3: the task master and an idler bound on a loopback registry, driven through the given
 * TaskMaster_Stub and Idler_Stub.
 */
public class TaskMasterJobsTest {

    /** The ABR class the idler runs: logs its item and the profile's user through D. */
    public static class SampleABR implements Runnable {
        private final Profile m_prof;
        private final OPICMABRItem m_item;

        /**
         * Takes the profile and the item, which the idler passes when it builds the class the item
         * names. The launch test proves this by finding both in the log.
         */
        public SampleABR(Profile _prof, OPICMABRItem _item) {
            m_prof = _prof;
            m_item = _item;
        }

        public void run() {
            // The test reads this line back from the log file given to launch, which shows both
            // that the run happened and which profile it ran as.
            D.ebug(2, "SampleABR ran for " + m_item + " as " + m_prof.getOPName());
        }
    }

    private int m_iPort;
    private Registry m_registry;
    private TaskMaster m_tm;
    private Idler m_idler;
    private TaskMasterInterface m_tmStub;
    private IdlerInterface m_idlerStub;
    private File m_log;

    @Before
    public void setUp() throws Exception {
        PDHTest.up();
        // Set before any object is exported, so the stubs handed to clients point to localhost.
        System.setProperty("java.rmi.server.hostname", "localhost");
        // Port 0 lets the system pick a free port. The socket closes at the end of the try,
        // leaving the port for the registry.
        try (ServerSocket s = new ServerSocket(0, 0, InetAddress.getLoopbackAddress())) {
            m_iPort = s.getLocalPort();
        }
        m_registry = TaskMaster.localRegistry(m_iPort);
        Database db = new Database();
        db.connect();
        m_tm = new TaskMaster(new Profile(db, "SG", 11));
        // The connection is needed only while the Profile is built, and is closed before any test
        // runs.
        db.close();
        m_idler = new Idler("Idler1");
        m_registry.rebind(TaskMaster.BIND_NAME, m_tm);
        m_registry.rebind("Idler1", m_idler);
        // Objects looked up through a client registry come back as stubs, not as the local
        // objects, so calls go over RMI. The first test asserts the stub classes.
        Registry client = LocateRegistry.getRegistry("localhost", m_iPort);
        m_tmStub = (TaskMasterInterface) client.lookup(TaskMaster.BIND_NAME);
        m_idlerStub = (IdlerInterface) client.lookup("Idler1");
        m_log = File.createTempFile("idler", ".log");
        m_log.deleteOnExit();
    }

    @After
    public void tearDown() throws Exception {
        // Passing true unexports even while calls are in progress, so a hung run cannot keep the
        // object exported.
        UnicastRemoteObject.unexportObject(m_tm, true);
        try {
            // A test that called shut has already unexported the idler, and unexporting it again
            // throws NoSuchObjectException.
            UnicastRemoteObject.unexportObject(m_idler, true);
        } catch (NoSuchObjectException x) {
            // shut already
        }
        // Unexporting the registry frees its port.
        UnicastRemoteObject.unexportObject(m_registry, true);
    }

    /**
     * Every item is for MODEL 1001 with code SAMPLEABR; only the class to run changes.
     */
    private OPICMABRItem item(String _strClassName) {
        return new OPICMABRGroup("SG").createOPICMABRItem("MODEL", 1001, "SAMPLEABR", "0020", 11, _strClassName,
            "2026-01-01-00.00.00.000000", 1);
    }

    /** waits until the idler's run has ended and the task master has heard of it */
    private void awaitComplete() throws Exception {
        // At most 100 polls 100 ms apart, about ten seconds. The asserts after the loop fail the
        // test if either side is still busy.
        for (int i = 0; i < 100 && (m_idlerStub.getBusy() || m_tmStub.getBusy()); i++) {
            Thread.sleep(100);
        }
        assertFalse(m_idlerStub.getBusy());
        assertFalse(m_tmStub.getBusy());
    }

    @Test
    public void launchRunsTheAbrClassOnAnIdlerThroughTheStubs() throws Exception {
        assertTrue(m_tmStub instanceof TaskMaster_Stub);
        assertTrue(m_idlerStub instanceof Idler_Stub);
        assertEquals(TaskMaster.BIND_NAME, m_tmStub.ping());
        assertEquals("Idler1", m_idlerStub.ping());
        assertEquals("Idler1", m_idlerStub.getName());
        assertEquals("idle", m_idlerStub.getStatus());
        // Both counters start at zero because setUp builds new objects for each test.
        assertEquals(0, m_tmStub.getUseCount());
        assertEquals(0, m_idlerStub.getUseCount());

        OPICMABRItem item = item(SampleABR.class.getName());
        m_tmStub.launch(3, m_log.getPath(), m_iPort, item);
        awaitComplete();

        assertEquals(1, m_tmStub.getUseCount());
        assertEquals(1, m_idlerStub.getUseCount());
        // The status has the form "complete <code> <class> for <item>".
        assertEquals("complete SAMPLEABR " + SampleABR.class.getName() + " for " + item, m_idlerStub.getStatus());
        String log = new String(Files.readAllBytes(m_log.toPath()), "UTF-8");
        assertTrue(log, log.contains("SampleABR ran for " + item + " as user@corp.example.com"));

        // After shut the idler no longer answers. tearDown tolerates that it is already
        // unexported.
        m_idlerStub.shut();
        try {
            m_idlerStub.ping();
            fail("a shut idler answers no more");
        } catch (RemoteException x) {
            // gone
        }
    }

    @Test
    public void aFailedRunFreesTheIdlerAndABusyOneTakesNoTask() throws Exception {
        OPICMABRItem item = item("COM.ibm.opicmpdh.NoSuchABR");
        m_tmStub.launch(3, m_log.getPath(), m_iPort, item);
        awaitComplete();
        // startsWith is used because more text may follow the exception name.
        assertTrue(m_idlerStub.getStatus(), m_idlerStub.getStatus()
            .startsWith("failed SAMPLEABR COM.ibm.opicmpdh.NoSuchABR for " + item + ": java.lang.ClassNotFoundException"));

        // Marks the only idler busy, leaving none free for the next launch.
        m_idlerStub.setBusy(true);
        try {
            m_tmStub.launch(3, m_log.getPath(), m_iPort, item(SampleABR.class.getName()));
            fail("no idler is free");
        } catch (RemoteException x) {
            assertTrue(x.getMessage(), x.getMessage().contains("no free idler"));
        }
        // A refused launch leaves the task master not busy. The idler's count stays at 1 from the
        // failed run, so a failed run still counts as a use.
        assertFalse(m_tmStub.getBusy());
        assertEquals(1, m_idlerStub.getUseCount());
    }
}
