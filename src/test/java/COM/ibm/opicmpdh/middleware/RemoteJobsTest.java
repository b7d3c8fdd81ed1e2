/*
 * Exports a RemoteDatabase that wraps a connected server-side Database on an RMI registry bound to
 * the loopback address, and reaches it through the stub returned by a registry lookup. A second,
 * direct Database makes the same calls, so each test can compare the remote result with the direct
 * one. Setup and teardown run once for the class, and all tests share the registry, server and
 * both databases through static fields.
 */
package COM.ibm.opicmpdh.middleware;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import COM.ibm.eannounce.objects.EntityGroup;
import COM.ibm.eannounce.objects.EntityItem;
import COM.ibm.eannounce.objects.EntityList;
import COM.ibm.eannounce.objects.NavActionItem;
import COM.ibm.opicmpdh.objects.ControlBlock;
import COM.ibm.opicmpdh.objects.Text;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * R1 / S2: RemoteDatabase exported on a loopback registry and reached through the given
 * RemoteDatabase_Stub; each remote job gives what the same Database call gives.
 */
public class RemoteJobsTest {

    private static final String USER = "user@corp.example.com";
    private static final String VERSION = MiddlewareServerProperties.getVersionLiteral();

    private static Registry c_registry;
    private static RemoteDatabase c_server;
    private static Database c_serverDb;
    private static RemoteDatabaseInterface c_rdi;
    private static Database c_db;

    @BeforeClass
    public static void up() throws Exception {
        PDHTest.up();
        // Exported stubs carry this host name, so client calls through the stub go to localhost.
        System.setProperty("java.rmi.server.hostname", "localhost");
        int iPort;
        // Binding to port 0 lets the system pick a free loopback port; the socket is closed at
        // once so the registry can take that port.
        try (ServerSocket s = new ServerSocket(0, 0, InetAddress.getLoopbackAddress())) {
            iPort = s.getLocalPort();
        }
        // The server socket factory binds the registry's sockets to the loopback address only;
        // null keeps the default client sockets.
        c_registry = LocateRegistry.createRegistry(iPort, null,
            port -> new ServerSocket(port, 0, InetAddress.getLoopbackAddress()));
        c_serverDb = new Database();
        c_serverDb.connect();
        c_server = new RemoteDatabase(c_serverDb);
        c_registry.rebind("RemoteDatabase", c_server);
        // Looking the name up through a fresh registry reference returns the stub, not the server
        // object, so every call is serialized through RMI.
        c_rdi = (RemoteDatabaseInterface) LocateRegistry.getRegistry("localhost", iPort).lookup("RemoteDatabase");
        c_db = new Database();
        c_db.connect();
    }

    @AfterClass
    public static void down() throws Exception {
        // force=true unexports even while calls are in progress; the exports end before the two
        // Database connections close.
        UnicastRemoteObject.unexportObject(c_server, true);
        UnicastRemoteObject.unexportObject(c_registry, true);
        c_serverDb.close();
        c_db.close();
    }

    private static String name(EntityItem _ei) {
        return _ei.getAttribute("NAME").toString();
    }

    @Test
    public void loginThroughTheStubGivesTheUsersProfiles() throws Exception {
        // Confirms that the calls below really go through RemoteDatabase_Stub and not a local
        // object.
        assertTrue(c_rdi.getClass().getName(), c_rdi instanceof RemoteDatabase_Stub);
        ProfileSet remote = c_rdi.login(USER, "any", VERSION, "ADMIN");
        ProfileSet direct = c_db.login(USER, "any", VERSION, "ADMIN");
        assertEquals(direct.size(), remote.size());
        Profile prof = remote.elementAt(0);
        assertEquals("SG", prof.getEnterprise());
        assertEquals(direct.elementAt(0).getOPWGID(), prof.getOPWGID());
        assertEquals(USER, prof.getOPName());
        assertEquals("ADMIN", prof.getRoleCode());
    }

    @Test
    public void entityListsThroughTheStubMatchTheDirectOnes() throws Exception {
        Profile prof = c_rdi.login(USER, "any", VERSION, "ADMIN").elementAt(0);
        EntityList ep = c_rdi.getEntityList(prof);
        // The first workgroup item of the profile's list, used both for the name comparison and as
        // the parent of the navigation below.
        EntityItem wg = ep.getEntityGroup("WG").getEntityItem(0);
        assertEquals(name(c_db.getEntityList(prof).getEntityGroup("WG").getEntityItem(0)), name(wg));

        // EntityList.getEntityList through the RemoteDatabaseInterface, the action item from the server
        NavActionItem nai = c_rdi.getNavActionItem(null, prof, "NAVWGMODEL");
        // The action item comes from the server, and EntityList.getEntityList fetches through the
        // remote interface, so the whole navigation runs on the server.
        EntityList el = EntityList.getEntityList(c_rdi, prof, nai, new EntityItem[] {wg});
        EntityGroup models = el.getEntityGroup("MODEL");
        // The direct counterpart builds the same action item against c_db; the two MODEL groups
        // must agree in count and in the name of MODEL1101.
        EntityGroup direct = c_db.getEntityList(prof, new NavActionItem(null, c_db, prof, "NAVWGMODEL"),
            new EntityItem[] {wg}, true).getEntityGroup("MODEL");
        assertEquals(direct.getEntityItemCount(), models.getEntityItemCount());
        assertEquals(name(direct.getEntityItem("MODEL1101")), name(models.getEntityItem("MODEL1101")));

        // addToCart through the RemoteDatabaseInterface builds the cart's group on the server
        EntityList cart = new EntityList(prof);
        // addToCart asks the server through c_rdi for the group, so the returned group already
        // carries the item and the NAME meta attribute.
        EntityGroup eg = cart.addToCart(c_rdi, new EntityItem[] {models.getEntityItem("MODEL1101")}, false);
        assertEquals("MODEL", eg.getEntityType());
        assertTrue(eg.getEntityItem("MODEL1101") != null);
        assertTrue(eg.getMetaAttribute("NAME") != null);
    }

    @Test
    public void updateThroughTheStubWritesThePdh() throws Exception {
        Profile prof = c_rdi.login(USER, "any", VERSION, "ADMIN").elementAt(0);
        String forever = "9999-12-31-00.00.00.000000";
        // Id -1 with true marks a new entity; update returns a list whose first key carries the id
        // the PDH assigned.
        ReturnEntityKey rek = new ReturnEntityKey("FEATURE", -1, true);
        rek.m_vctAttributes = new Vector();
        rek.m_vctAttributes.add(new Text("SG", "FEATURE", -1, "NAME", "Remote feature", 1,
            new ControlBlock("2021-01-01-00.00.00.000000", forever, "2021-01-01-00.00.00.000000", forever, 11), "Name",
            false, "", ""));
        Vector v = new Vector();
        v.add(rek);
        int id = ((ReturnEntityKey) c_rdi.update(prof, v).getAt(0)).getReturnID();
        assertTrue("new id " + id, id > 0);
        // Reading the Text table directly proves the write reached the shared PDH; OPENID 11 is
        // the last ControlBlock argument.
        try (Connection c = DriverManager.getConnection("jdbc:derby:memory:opicmpdh", "opicm", "opicm");
                PreparedStatement ps = c.prepareStatement("SELECT AttributeValue, OPENID FROM opicm.Text"
                    + " WHERE EntityType = 'FEATURE' AND EntityID = ? AND AttributeCode = 'NAME' AND ValTo = ?")) {
            ps.setInt(1, id);
            ps.setString(2, forever);
            ResultSet rs = ps.executeQuery();
            assertTrue(rs.next());
            assertEquals("Remote feature", rs.getString(1));
            assertEquals(11, rs.getInt(2));
        }
    }

    @Test
    public void remoteGblCallsReturnTheWrappersRows() throws Exception {
        // The remote call returns its rows already copied into a ReturnDataResultSet. The direct
        // call wraps the live ResultSet, then commits and frees its statement so c_db can be used
        // again.
        ReturnDataResultSet remote = c_rdi.remoteGBL7065("SG", 1, "2026-01-01-00.00.00.000000",
            "2026-01-01-00.00.00.000000").getResultSet(0);
        ReturnDataResultSet direct = new ReturnDataResultSet(c_db.callGBL7065(new ReturnStatus(-1), "SG", 1,
            "2026-01-01-00.00.00.000000", "2026-01-01-00.00.00.000000"));
        c_db.commit();
        c_db.freeStatement();
        assertTrue(remote.getRowCount() > 0);
        assertEquals(direct.getRowCount(), remote.getRowCount());
        for (int i = 0; i < remote.getRowCount(); i++) {
            // Rows are compared in order on their first two columns, so both calls must return the
            // rows in the same order.
            assertEquals(direct.getColumn(i, 0), remote.getColumn(i, 0));
            assertEquals(direct.getColumn(i, 1), remote.getColumn(i, 1));
        }
        // In the first row returned by GBL2028, the second column holds the forever timestamp.
        ReturnDataResultSet dates = c_rdi.remoteGBL2028().getResultSet(0);
        assertEquals("9999-12-31-00.00.00.000000", dates.getColumn(0, 1));
    }

    @Test
    public void unservedCallsAndServerFailuresReachTheClientAsMiddlewareExceptions() throws Exception {
        Profile prof = c_rdi.login(USER, "any", VERSION, "ADMIN").elementAt(0);
        try {
            // RemoteDatabase does not serve this call: it answers with a
            // MiddlewareRequestException whose message names the method.
            c_rdi.getABRQueueStatus(prof);
            fail("not served");
        } catch (MiddlewareRequestException x) {
            assertTrue(x.getMessage(), x.getMessage().contains("getABRQueueStatus"));
        }
        try {
            // A server-side VersionException reaches the client as its own type, with the expected
            // literal in the message.
            c_rdi.login(USER, "any", "2000-01-01-00.00.00.000000", "ADMIN");
            fail("wrong version literal");
        } catch (VersionException x) {
            assertTrue(x.getMessage(), x.getMessage().contains(VERSION));
        }
    }
}
