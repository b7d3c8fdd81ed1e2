/*
 * Writes entities, attribute values, relators, blobs and software images through Database.update,
 * link, putBlob and putSoftwareImage for profile SG/11. It reads them back through Database
 * getters or straight from the Derby tables. Every value is dated by cb: effective from EFF and
 * valid from EFF until FOREVER, with OPENID 11. The direct queries therefore keep only rows with
 * ValTo = FOREVER and compare them as '|'-joined strings. The in-memory PDH outlives each test, so
 * every test makes its own entities with create and relies on no fixed id.
 */
package COM.ibm.opicmpdh.middleware;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import COM.ibm.eannounce.objects.EditActionItem;
import COM.ibm.eannounce.objects.EntityItem;
import COM.ibm.eannounce.objects.EntityList;
import COM.ibm.opicmpdh.objects.Blob;
import COM.ibm.opicmpdh.objects.ControlBlock;
import COM.ibm.opicmpdh.objects.EntitiesAndRelator;
import COM.ibm.opicmpdh.objects.Entity;
import COM.ibm.opicmpdh.objects.LongText;
import COM.ibm.opicmpdh.objects.MultipleFlag;
import COM.ibm.opicmpdh.objects.Relator;
import COM.ibm.opicmpdh.objects.SingleFlag;
import COM.ibm.opicmpdh.objects.Text;
import COM.ibm.opicmpdh.transactions.OPICMList;

/** Updates and blobs / software images, written through Database and read back from the PDH. */
public class UpdatesJobsTest {

    /**
     * The open end for ValTo and EffTo: a row whose ValTo equals it is the current version.
     */
    static final String FOREVER = "9999-12-31-00.00.00.000000";
    static final String EFF = "2021-01-01-00.00.00.000000";

    private Database m_db;
    private Profile m_prof;

    @Before
    public void setUp() throws Exception {
        PDHTest.up();
        m_db = new Database();
        m_db.connect();
        // OPWGID 11 matches the last ControlBlock argument, so the OPENID columns read back as 11.
        m_prof = new Profile(m_db, "SG", 11);
    }

    @After
    public void tearDown() throws Exception {
        m_db.close();
    }

    /**
     * Only EffTo varies; cb(FOREVER) gives a value effective without end, while the LongText below
     * passes a closed end that must come back unchanged.
     */
    static ControlBlock cb(String _strEffTo) {
        return new ControlBlock(EFF, FOREVER, EFF, _strEffTo, 11);
    }

    /** The current rows (ValTo = forever) of a query on the PDH, each as its columns joined by '|'. */
    static List<String> rows(String _strSql, Object... _args) throws Exception {
        // Binding with setObject lets callers mix ints and strings. Each row's columns are joined
        // with '|', a SQL null appends "null", and a query with no match gives an empty list; the
        // ValTo filter lives in the callers' SQL.
        List<String> l = new ArrayList<>();
        try (Connection c = DriverManager.getConnection("jdbc:derby:memory:opicmpdh", "opicm", "opicm");
                PreparedStatement ps = c.prepareStatement(_strSql)) {
            for (int i = 0; i < _args.length; i++) {
                ps.setObject(i + 1, _args[i]);
            }
            try (ResultSet rs = ps.executeQuery()) {
                while (rs.next()) {
                    StringBuilder sb = new StringBuilder();
                    for (int j = 1; j <= rs.getMetaData().getColumnCount(); j++) {
                        sb.append(j > 1 ? "|" : "").append(rs.getString(j));
                    }
                    l.add(sb.toString());
                }
            }
        }
        return l;
    }

    static List<String> values(String _strType, int _iID) throws Exception {
        // Joins the current Text, LongText and Flag rows, tagged T, L and F, sorted by tag, code
        // and value, so the order is fixed: for example every F row comes before an L row, and L
        // before T. Each type/id pair is bound three times, once per SELECT.
        return rows("SELECT 'T', AttributeCode, AttributeValue, EffFrom, EffTo, OPENID FROM opicm.Text WHERE EntityType = ?"
                + " AND EntityID = ? AND ValTo = '" + FOREVER + "' UNION ALL SELECT 'L', AttributeCode, AttributeValue, EffFrom,"
                + " EffTo, OPENID FROM opicm.LongText WHERE EntityType = ? AND EntityID = ? AND ValTo = '" + FOREVER + "'"
                + " UNION ALL SELECT 'F', AttributeCode, AttributeValue, EffFrom, EffTo, OPENID FROM opicm.Flag"
                + " WHERE EntityType = ? AND EntityID = ? AND ValTo = '" + FOREVER + "' ORDER BY 1, 2, 3",
                _strType, _iID, _strType, _iID, _strType, _iID);
    }

    /** A new entity with a value of each kind: the PDH gives it an id and keeps each value with its dates. */
    @Test
    public void updateWritesANewEntityWithEachKindOfValue() throws Exception {
        ReturnEntityKey rek = new ReturnEntityKey("FEATURE", -1, true);
        rek.m_vctAttributes = new Vector();
        rek.m_vctAttributes.add(new Text("SG", "FEATURE", -1, "NAME", "Disk 2 TB", 1, cb(FOREVER), "Name", false, "", ""));
        rek.m_vctAttributes.add(new SingleFlag("SG", "FEATURE", -1, "FEATTYPE", "HW", 1, cb(FOREVER), "Feature type", false,
                "", "", false, false));
        rek.m_vctAttributes.add(new MultipleFlag("SG", "FEATURE", -1, "COUNTRY", "DE", 1, cb(FOREVER), "Countries"));
        rek.m_vctAttributes.add(new LongText("SG", "FEATURE", -1, "DESCRIPTION", "A disk.", 1, cb("2030-01-01-00.00.00.000000")));
        Vector v = new Vector();
        v.add(rek);
        OPICMList ol = m_db.update(m_prof, v);
        int id = ((ReturnEntityKey) ol.getAt(0)).getReturnID();
        assertTrue("new id " + id, id > 0);
        assertEquals(1, rows("SELECT EntityID FROM opicm.Entity WHERE EntityType = 'FEATURE' AND EntityID = ? AND ValTo = '"
                + FOREVER + "' AND EffTo = '" + FOREVER + "'", id).size());
        // Traced through values: the two flags sort first (COUNTRY before FEATTYPE), then the long
        // text with its own EffTo, then the name; all carry EffFrom EFF and OPENID 11.
        assertEquals("[F|COUNTRY|DE|" + EFF + "|" + FOREVER + "|11, F|FEATTYPE|HW|" + EFF + "|" + FOREVER + "|11, L|DESCRIPTION|A disk.|"
                + EFF + "|2030-01-01-00.00.00.000000|11, T|NAME|Disk 2 TB|" + EFF + "|" + FOREVER + "|11]", values("FEATURE", id).toString());
        // Setting ValOn to the PDH's now makes the entity list read the values valid at this
        // moment.
        m_prof.setValOn(m_db.getDates().getNow());
        EntityList el = m_db.getEntityList(m_prof, new EditActionItem(null, m_db, m_prof, "EDFEATURE"),
                new EntityItem[] {new EntityItem(null, m_prof, "FEATURE", id)});
        // Items are keyed by type followed by id, for example FEATURE plus the new id.
        EntityItem ei = el.getEntityGroup("FEATURE").getEntityItem("FEATURE" + id);
        assertEquals("Disk 2 TB", ei.getAttribute("NAME").toString());
        assertEquals("HW", ei.getAttribute("FEATTYPE").toString());
    }

    /** Creates an entity through update (a ReturnEntityKey with a name) and returns its id. */
    int create(String _strType, String _strName) throws Exception {
        ReturnEntityKey rek = new ReturnEntityKey(_strType, -1, true);
        rek.m_vctAttributes = new Vector();
        rek.m_vctAttributes.add(new Text("SG", _strType, -1, "NAME", _strName, 1, cb(FOREVER), "Name", false, "", ""));
        Vector v = new Vector();
        v.add(rek);
        return ((ReturnEntityKey) m_db.update(m_prof, v).getAt(0)).getReturnID();
    }

    static Vector vector(Object... _ao) {
        Vector v = new Vector();
        for (Object o : _ao) {
            v.add(o);
        }
        return v;
    }

    static Text name(String _strType, int _iID, String _strValue) {
        return new Text("SG", _strType, _iID, "NAME", _strValue, 1, cb(FOREVER), "Name", false, "", "");
    }

    /** The current relators (type:id) of a type from entity1 to entity2. */
    static List<String> relators(String _strType, String _strType1, int _i1, String _strType2, int _i2, String _strEff)
            throws Exception {
        // The condition in _strEff is appended as raw SQL. "EffFrom < EffTo" selects relators
        // still in effect, "EffFrom = EffTo" ended ones, and "EffTo = FOREVER" open-ended ones;
        // the result lists relator ids.
        return rows("SELECT EntityID FROM opicm.Relator WHERE EntityType = ? AND Entity1Type = ? AND Entity1ID = ?"
                + " AND Entity2Type = ? AND Entity2ID = ? AND ValTo = '" + FOREVER + "' AND " + _strEff,
                _strType, _strType1, _i1, _strType2, _i2);
    }

    /**
     * The other forms: an Entity's values, a Relator (created with its values), both entities
     * and a relator at once, and a ReturnRelatorKey whose entity1 is a new entity of the same update.
     */
    @Test
    public void updateWritesEntitiesRelatorsAndLinks() throws Exception {
        int model = create("MODEL", "Model U1");
        int feat = create("FEATURE", "Feature U1");
        // Id -1 makes the relator new; after update, rel.getEntityID() holds the id the PDH
        // assigned, which the checks below rely on.
        Relator rel = new Relator("SG", "PRODSTRUCT", -1, "FEATURE", feat, "MODEL", model, cb(FOREVER),
                vector(name("PRODSTRUCT", 0, "U1 structure")));
        SingleFlag deferred = new SingleFlag("SG", "MODEL", model, "STATUS", "0020", 1, cb(FOREVER), "Status", false, "", "",
                true, true);
        // The trailing true is the same flag as in updateSkipsADeactivatedEntityWhenAsked; the
        // model is active, so its values are written.
        m_db.update(m_prof, vector(new Entity("SG", "MODEL", model, cb(FOREVER), vector(deferred, name("MODEL", model, "Model U1b"))),
                rel), true);
        assertEquals("[F|STATUS|0020|" + EFF + "|" + FOREVER + "|11, T|NAME|Model U1b|" + EFF + "|" + FOREVER + "|11]",
                values("MODEL", model).toString());
        assertEquals("[" + rel.getEntityID() + "]", relators("PRODSTRUCT", "FEATURE", feat, "MODEL", model, "EffTo = '" + FOREVER + "'").toString());
        assertEquals("[T|NAME|U1 structure|" + EFF + "|" + FOREVER + "|11]", values("PRODSTRUCT", rel.getEntityID()).toString());

        int feat2 = create("FEATURE", "Feature U2");
        // The relator names neither end; the EntitiesAndRelator supplies both, and the check finds
        // it from feat2 to the model.
        Relator rel2 = new Relator("SG", "PRODSTRUCT", -1, "", 0, "", 0, cb(FOREVER), null);
        m_db.update(m_prof, vector(new EntitiesAndRelator(new Entity("SG", "FEATURE", feat2, cb(FOREVER),
                vector(name("FEATURE", feat2, "Feature U2b"))), rel2, new Entity("SG", "MODEL", model, cb(FOREVER), null))), false, false);
        assertEquals("[" + rel2.getEntityID() + "]", relators("PRODSTRUCT", "FEATURE", feat2, "MODEL", model, "EffTo = '" + FOREVER + "'").toString());
        assertEquals("[T|NAME|Feature U2b|" + EFF + "|" + FOREVER + "|11]", values("FEATURE", feat2).toString());

        // The negative id -7 only links the two keys of one update. The relator key's entity1 is
        // -7, and after update it holds the real id assigned to the new feature; the returned list
        // keys the relator as type plus its new id.
        ReturnEntityKey rek = new ReturnEntityKey("FEATURE", -7, true);
        rek.m_vctAttributes = vector(name("FEATURE", -7, "Feature U3"));
        ReturnRelatorKey rrk = new ReturnRelatorKey("PRODSTRUCT", -1, "FEATURE", -7, "MODEL", model, true);
        OPICMList ol = m_db.update(m_prof, vector(rek, rrk));
        assertEquals(rek.getReturnID(), rrk.getEntity1ID());
        assertEquals("[" + rrk.getReturnID() + "]", relators("PRODSTRUCT", "FEATURE", rek.getReturnID(), "MODEL", model,
                "EffTo = '" + FOREVER + "'").toString());
        assertEquals(rrk, ol.get("PRODSTRUCT" + rrk.getReturnID()));
    }

    /** Link, both forms, makes relators; an inactive key ends its relator. */
    @Test
    public void linkMakesAndEndsRelators() throws Exception {
        int model = create("MODEL", "Model U4");
        int feat = create("FEATURE", "Feature U4");
        ReturnRelatorKey rrk = new ReturnRelatorKey("PRODSTRUCT", -1, "FEATURE", feat, "MODEL", model, true);
        // The two-argument link creates the relator, and its key in the returned list carries the
        // new id.
        OPICMList ol = m_db.link(m_prof, vector(rrk));
        int id = ((ReturnRelatorKey) ol.getAt(0)).getReturnID();
        assertEquals("[" + id + "]", relators("PRODSTRUCT", "FEATURE", feat, "MODEL", model, "EffFrom < EffTo").toString());
        // Passing the existing id with false ends the relator: afterwards no row is in effect, and
        // the current row has EffFrom = EffTo.
        m_db.link(m_prof, vector(new ReturnRelatorKey("PRODSTRUCT", id, "FEATURE", feat, "MODEL", model, false)), "", 2, 0, false);
        assertEquals("[]", relators("PRODSTRUCT", "FEATURE", feat, "MODEL", model, "EffFrom < EffTo").toString());
        assertEquals("[" + id + "]", relators("PRODSTRUCT", "FEATURE", feat, "MODEL", model, "EffFrom = EffTo").toString());
    }

    /** An inactive ReturnEntityKey ends the entity; update with the check then skips the deactivated entity. */
    @Test
    public void updateSkipsADeactivatedEntityWhenAsked() throws Exception {
        int feat = create("FEATURE", "Feature U5");
        ReturnEntityKey rek = new ReturnEntityKey("FEATURE", feat, false);
        rek.m_vctAttributes = new Vector();
        // An inactive key with no attributes ends the entity; its current Entity row then has
        // EffFrom = EffTo.
        m_db.update(m_prof, vector(rek));
        assertEquals(1, rows("SELECT EntityID FROM opicm.Entity WHERE EntityType = 'FEATURE' AND EntityID = ? AND ValTo = '"
                + FOREVER + "' AND EffFrom = EffTo", feat).size());
        // With the check on, update skips the ended entity and NAME keeps its old value; with it
        // off, the next update writes the new value.
        m_db.update(m_prof, vector(new Entity("SG", "FEATURE", feat, cb(FOREVER), vector(name("FEATURE", feat, "skipped")))), true);
        assertEquals("[T|NAME|Feature U5|" + EFF + "|" + FOREVER + "|11]", values("FEATURE", feat).toString());
        m_db.update(m_prof, vector(new Entity("SG", "FEATURE", feat, cb(FOREVER), vector(name("FEATURE", feat, "written")))), false);
        assertEquals("[T|NAME|written|" + EFF + "|" + FOREVER + "|11]", values("FEATURE", feat).toString());
    }

    /**
     * Blob values (updateBlob) keep their history; the read language, a given
     * language and the cache (BlobX) each come back unchanged; deactivateBlob ends them.
     */
    @Test
    public void blobsComeBackUnchangedAndEnd() throws Exception {
        int feat = create("FEATURE", "Feature U6");
        // The bytes include 0 and 255, so the round trip must keep every byte value unchanged.
        byte[] ab1 = {0, 1, 2, (byte) 255, 'a'};
        byte[] ab2 = {9, 8, 7};
        ReturnEntityKey rek = new ReturnEntityKey("FEATURE", feat, true);
        rek.m_vctAttributes = vector(new Blob("SG", "FEATURE", feat, "UPIMAGE", ab1, "gif", 1, EFF, FOREVER, EFF, FOREVER, 11));
        m_db.update(m_prof, vector(rek), false, true);
        // The short putBlob form writes language 1, as the NLSID = 1 query below shows; the next
        // form names language 2, and the last writes the cache attribute UPCACHE.
        m_db.putBlob(m_prof, "FEATURE", feat, "UPIMAGE", "png", EFF, FOREVER, ab2);
        m_db.putBlob(m_prof, "FEATURE", feat, "UPIMAGE", "txt", 2, EFF, FOREVER, "zwei".getBytes("UTF-8"));
        m_db.putBlob(m_prof, "FEATURE", feat, "UPCACHE", "CACHE", EFF, FOREVER, ab1, 1);
        m_db.commit();
        // Traced by ValFrom: the gif row was closed when the png was written, so it shows EffFrom
        // (EFF); the png row is current and shows ValTo (FOREVER).
        assertEquals("[gif|" + EFF + ", png|" + FOREVER + "]", rows("SELECT BlobExtension, CASE WHEN ValTo = '" + FOREVER
                + "' THEN ValTo ELSE EffFrom END FROM opicm.Blob WHERE EntityType = 'FEATURE' AND EntityID = ? AND NLSID = 1"
                + " ORDER BY ValFrom", feat).toString());
        m_prof.setValOn(m_db.getDates().getNow());
        Blob b = m_db.getBlob(m_prof, "FEATURE", feat, "UPIMAGE");
        assertArrayEquals(ab2, b.getBAAttributeValue());
        assertEquals("png", b.getBlobExtension());
        assertEquals("zwei", new String(m_db.getBlob(m_prof, "FEATURE", feat, "UPIMAGE", 2).getBAAttributeValue(), "UTF-8"));
        assertArrayEquals(ab2, m_db.getBlobNow(m_prof, "FEATURE", feat, "UPIMAGE", 1).getBAAttributeValue());
        assertArrayEquals(ab1, m_db.getBlobNow(m_prof, "FEATURE", feat, "UPCACHE", 1).getBAAttributeValue());
        m_db.deactivateBlob(m_prof, "FEATURE", feat, "UPIMAGE", 1);
        m_db.deactivateBlob(m_prof, "FEATURE", feat, "UPCACHE", 1);
        // After deactivateBlob, getBlobNow gives an empty array rather than null; language 2 was
        // not deactivated and still reads back.
        assertEquals(0, m_db.getBlobNow(m_prof, "FEATURE", feat, "UPIMAGE", 1).getBAAttributeValue().length);
        assertEquals(0, m_db.getBlobNow(m_prof, "FEATURE", feat, "UPCACHE", 1).getBAAttributeValue().length);
        assertEquals("zwei", new String(m_db.getBlobNow(m_prof, "FEATURE", feat, "UPIMAGE", 2).getBAAttributeValue(), "UTF-8"));
    }

    /** A new software image closes the version before it; each version reads back unchanged. */
    @Test
    public void softwareImagesKeepTheirVersions() throws Exception {
        // A 70000-byte image whose i-th byte is i*31 cut to a byte, for example i = 9 gives 279,
        // stored as 23, so any misplaced byte shows.
        byte[] ab1 = new byte[70000];
        for (int i = 0; i < ab1.length; i++) {
            ab1[i] = (byte) (i * 31);
        }
        byte[] ab2 = {1, 2, 3};
        m_db.putSoftwareImage(m_prof, "SG", "WG", 1, "UPCLIENT", "1.0", EFF, FOREVER, ab1);
        // A timestamp taken after the first image and before the second; used as both dates of the
        // six-argument getSoftwareImage, it reads version 1.0 back.
        String between = m_db.getDates().getNow();
        m_db.putSoftwareImage(m_prof, "SG", "WG", 1, "UPCLIENT", "2.0", EFF, FOREVER, ab2);
        m_prof.setValOn(m_db.getDates().getNow());
        // Writing version 2.0 closed version 1.0, so only one current row remains.
        assertEquals(1, rows("SELECT BlobExtension FROM opicm.Software_Update WHERE AttributeCode = 'UPCLIENT' AND ValTo = '"
                + FOREVER + "'").size());
        Blob b = m_db.getSoftwareImage(m_prof, "SG", "WG", 1, "UPCLIENT");
        assertArrayEquals(ab2, b.getBAAttributeValue());
        // BlobExtension carries the version string given to putSoftwareImage.
        assertEquals("2.0", b.getBlobExtension());
        b = m_db.getSoftwareImage("SG", "WG", 1, "UPCLIENT", between, between);
        assertArrayEquals(ab1, b.getBAAttributeValue());
        assertEquals("1.0", b.getBlobExtension());
        assertEquals("2.0", m_db.getSoftwareImageVersion(m_prof, "SG", "WG", 1, "UPCLIENT").getBlobExtension());
        b = m_db.getSoftwareImageVersion(m_prof, "SG", "WG", 1, "UPCLIENT", "client 2");
        assertEquals("2.0", b.getBlobExtension());
        // getSoftwareImageVersion returns the version without the image data, so the byte array is
        // empty.
        assertEquals(0, b.getBAAttributeValue().length);
    }
}
