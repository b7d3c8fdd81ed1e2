/*
 * Runs the meta-data jobs of Database against the seeded meta rows: entity and flag-attribute
 * lists, flag code maintenance, description change lists, column order groups, rewriting a meta
 * row, workgroup defaults, help text and cache clearing. Every test shares one connected Database
 * and one Profile for enterprise SG and workgroup 11, built once in up() after PDHTest.up() has
 * prepared the schema and rows. Raw SQL checks go through one(), which commits after each read.
 * The rows the tests write stay in the database for the rest of the run, so each test only asserts
 * on data it owns, such as METAFLAG, METADESC, entity id -29 and METACACHE.
 */
package COM.ibm.eannounce.objects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;

import COM.ibm.opicmpdh.middleware.Database;
import COM.ibm.opicmpdh.middleware.MiddlewareException;
import COM.ibm.opicmpdh.middleware.PDHTest;
import COM.ibm.opicmpdh.middleware.Profile;
import COM.ibm.opicmpdh.objects.ControlBlock;
import COM.ibm.opicmpdh.objects.Entity;
import COM.ibm.opicmpdh.objects.Text;
import COM.ibm.opicmpdh.transactions.OPICMList;

/**
 * Meta data on the PDH stand-in, over the meta rows of meta.sql: the entity type METAENT
 * with METAFLAG, METATEXT, METATASK and STATUS, the relator METAREL, the matrix METAMATRIX.
 */
public class MetaDataJobsTest {

    /**
     * One connection for the whole class, opened in up() and never closed here; every test and
     * helper uses it.
     */
    private static Database db;
    private static Profile prof;

    @BeforeClass
    public static void up() throws Exception {
        PDHTest.up();
        db = new Database();
        db.connect();
        // The 11 is the profile's workgroup: descriptionChangeList passes prof.getOPWGID() and the
        // literal 11 interchangeably.
        prof = new Profile(db, "SG", 11);
    }

    /**
     * Returns the first column of the first row as a string, or null when the query finds no row.
     * The commit ends the read on the shared PDH connection before the next Database call.
     */
    private static String one(String sql) throws Exception {
        try (Statement st = db.getPDHConnection().createStatement(); ResultSet rs = st.executeQuery(sql)) {
            String s = rs.next() ? rs.getString(1) : null;
            db.commit();
            return s;
        }
    }

    /**
     * The constructor takes the long description before the short one, while this helper takes the
     * short one first. The "N" matches the expired=N that the maintenance list dumps show for new
     * codes.
     */
    private static MetaFlagMaintItem item(String code, String shortDesc, String longDesc) {
        return new MetaFlagMaintItem(null, prof, code, 1, longDesc, shortDesc, "N");
    }

    /** the flag codes of METAFLAG as of now (the profile reads as of its valOn/effOn) */
    private static String flags() throws Exception {
        // Moving valOn and effOn to now makes the list show codes added or expired a moment ago,
        // since the profile reads as of those dates.
        String now = db.getDates().getNow();
        prof.setValOn(now);
        prof.setEffOn(now);
        // dump(false) gives a header "METAFLAG: n flag code(s)" and one line "code:1 short / long
        // expired=Y|N" per code, in list order.
        return db.getMetaFlagMaintList(null, prof, "METAFLAG").dump(false);
    }

    /** The entity types with their names, and the flag attributes of an entity type. */
    @Test
    public void metaEntityAndFlagAttributeLists() throws Exception {
        // Each line of dump(true) holds the entity type, its kind (Entity or Relator) and its
        // descriptions.
        String mel = db.getMetaEntityList(prof).dump(true);
        assertTrue(mel, mel.contains("\n  MODEL Entity Model Machine model\n")
                && mel.contains("\n  PRODSTRUCT Relator Product structure Feature to model"));
        // METAENT carries exactly three flag attributes, each followed by a one-letter type, in
        // the order shown.
        assertEquals(MetaFlagAttributeList.class.getName() + ":MetaFlagAttributeList:METAENT: 3 row(s)"
                + "\n  METAFLAG U\n  METATASK A\n  STATUS S", db.getMetaFlagAttributeList(prof, "METAENT").dump(true));
    }

    /** Flag maintenance: add a code, expire and unexpire it, rebuild the meta attribute. */
    @Test
    public void flagMaintenance() throws Exception {
        // The starting state the rest of the test depends on: two unexpired codes, M1 then M2.
        assertEquals("METAFLAG: 2 flag code(s)\n  M1:1 One / First code expired=N\n  M2:1 Two / Second code expired=N",
                flags());
        // The returned list holds one entry per added code, printed as code:1.
        OPICMList added = db.addFlagCodes(prof, "METAFLAG", new MetaFlagMaintItem[] {item("M3", "Three", "Third code")});
        assertEquals("M3:1", added.getAt(0).toString());
        assertTrue(flags(), flags().endsWith("\n  M3:1 Three / Third code expired=N"));
        // A snapshot of the attribute built before any expiry; it is used later to show it does
        // not follow later PDH changes by itself.
        EANMetaAttribute before = new MetaSingleFlagAttribute(null, db, prof, "METAFLAG", false, new java.util.Hashtable());
        // Index 1 is the second code in list order, M2, as the dump above shows.
        MetaFlagMaintItem m2 = db.getMetaFlagMaintList(null, prof, "METAFLAG").getMetaFlagMaintItem(1);
        db.expireFlagCodes(prof, "METAFLAG", new MetaFlagMaintItem[] {m2});
        assertTrue(flags(), flags().contains("\n  M2:1 Two / Second code expired=Y\n"));
        // The PDH now says M2 is expired, but the attribute built earlier still reports it as
        // active.
        assertTrue(!((EANMetaFlagAttribute) before).getMetaFlag("M2").isExpired());
        // buildMetaAttribute rebuilds the flag attribute from the current maintenance list: three
        // codes (M1, M2, M3), with M2 expired.
        EANMetaFlagAttribute rebuilt = (EANMetaFlagAttribute) db.buildMetaAttribute(
                db.getMetaFlagMaintList(null, prof, "METAFLAG"), before);
        assertEquals(3, rebuilt.getMetaFlagCount());
        assertTrue(rebuilt.getMetaFlag("M2").isExpired());
        // Unexpiring brings M2 back to expired=N. M3 stays, so only the first assertion of this
        // test assumes a fresh database.
        db.unexpireFlagCodes(prof, "METAFLAG", new MetaFlagMaintItem[] {m2});
        assertTrue(flags(), flags().contains("\n  M2:1 Two / Second code expired=N\n"));
        // a task attribute comes back as a task attribute with its codes; a text one is not rebuilt
        EANMetaAttribute task = db.buildMetaAttribute(db.getMetaFlagMaintList(null, prof, "METAFLAG"),
                new MetaTaskAttribute(null, prof, "METATASK", "Meta task", "Meta task"));
        // Given a task attribute, the result keeps its class, and its codes 0010 and 0020 are read
        // back through EANMetaFlagAttribute.
        assertTrue(task instanceof MetaTaskAttribute);
        assertEquals("0010 0020", ((EANMetaFlagAttribute) task).getMetaFlag(0).getFlagCode() + " "
                + ((EANMetaFlagAttribute) task).getMetaFlag(1).getFlagCode());
        EANMetaAttribute text = new MetaTextAttribute(null, prof, "METATEXT", "Meta text", "Meta text");
        // A text attribute is not a flag attribute: the same instance comes back unchanged.
        assertSame(text, db.buildMetaAttribute(db.getMetaFlagMaintList(null, prof, "METAFLAG"), text));
        try {
            // A code of null is refused with a MiddlewareException whose message mentions
            // descriptionclass.
            db.addFlagCodes(prof, "METAFLAG", new MetaFlagMaintItem[] {item(null, "x", "y")});
            fail("no flag code");
        } catch (MiddlewareException x) {
            assertTrue(x.getMessage(), x.getMessage().contains("descriptionclass is null"));
        }
    }

    /** The flag code names a workgroup profile wrote between two dates. */
    @Test
    public void descriptionChangeList() throws Exception {
        // start and end bracket the single write, so the change list for this window holds just
        // D1.
        String start = db.getDates().getNow();
        db.addFlagCodes(prof, "METADESC", new MetaFlagMaintItem[] {item("D1", "Four", "Fourth code")});
        String end = db.getDates().getNow();
        String dcl = db.getDescriptionChangeList(prof, prof.getOPWGID(), start, end).dump(true);
        // The row lists attribute, code, short and long description, then the write time; only its
        // date part (the first 10 characters of end) is compared, since the exact time differs.
        assertTrue(dcl, dcl.contains(": 1 row(s)\n  METADESC D1 Four Fourth code " + end.substring(0, 10)));
        // Workgroup 12 wrote nothing in the window, so its list is empty rather than an error.
        assertTrue(db.getDescriptionChangeList(prof, 12, start, end).dump(true).endsWith(": 0 row(s)"));
        try {
            // A date without a time part is not a full PDH timestamp, so the start date is
            // rejected before any query.
            db.getDescriptionChangeList(prof, 11, "2021-01-01", end);
            fail("not a PDH timestamp");
        } catch (MiddlewareException x) {
            assertTrue(x.getMessage(), x.getMessage().contains("Start Date format is invalid"));
        }
    }

    /** The column order of an edit group (with text and task meta read from the PDH), a matrix, a search. */
    @Test
    public void columnOrder() throws Exception {
        // The edit group of METAENT orders its three attributes flag, text, task, including the
        // text and task meta read from the PDH.
        MetaColumnOrderGroup g = db.getMetaColumnOrderGroup("METAENT", prof);
        assertEquals(3, g.getMetaColumnOrderItemCount());
        assertEquals("METAFLAG METATEXT METATASK", g.getMetaColumnOrderItem(0).getAttributeCode() + " "
                + g.getMetaColumnOrderItem(1).getAttributeCode() + " " + g.getMetaColumnOrderItem(2).getAttributeCode());
        // The matrix order is for MODEL inside METAMATRIX, a different source from the edit group
        // of MODEL.
        MetaColumnOrderGroup m = db.getMetaColumnOrderGroupForMatrix("MODEL", "METAMATRIX", prof);
        assertEquals("FEATTYPE NAME", m.getMetaColumnOrderItem(0).getAttributeCode() + " "
                + m.getMetaColumnOrderItem(1).getAttributeCode());
        // A search binder has its own order: METASRCH shows the single column COUNTRY.
        MetaColumnOrderGroup s = db.getMetaColumnOrderGroup(new SearchBinder(null, prof, "METASRCH"));
        assertEquals(1, s.getMetaColumnOrderItemCount());
        assertEquals("COUNTRY", s.getMetaColumnOrderItem(0).getAttributeCode());
    }

    /** A meta row (the relator definition) written again from now on; an unknown relator. */
    @Test
    public void updatePdhMetaRow() throws Exception {
        // The constructor reads the relator definition of METAREL; an unknown relator fails here,
        // as NOREL shows below.
        MetaLink ml = new MetaLink(null, db, prof, "METAREL");
        db.updatePdhMetaRow(ml);
        // The link's ValFrom and ValTo after the update are used to find exactly the row
        // updatePdhMetaRow wrote.
        assertEquals(ml.getValFrom(), one("SELECT ValFrom FROM opicm.MetaLinkAttr WHERE LinkType = 'Relator'"
                + " AND LinkType1 = 'METAREL' AND LinkType2 = 'MODEL' AND LinkCode = 'METAENT' AND ValTo = '"
                + ml.getValTo() + "'"));
        // After the rewrite, two Relator rows exist for METAREL.
        assertEquals("2", one("SELECT COUNT(*) FROM opicm.MetaLinkAttr WHERE LinkType = 'Relator' AND LinkType1 = 'METAREL'"));
        try {
            new MetaLink(null, db, prof, "NOREL");
            fail("no such relator");
        } catch (MiddlewareException x) {
            assertTrue(x.getMessage(), x.getMessage().contains("no relator definition for NOREL"));
        }
    }

    /** Workgroup defaults on a negative entity id are written, then reset; ids >= 0 are refused. */
    @Test
    public void workgroupDefaults() throws Exception {
        String now = db.getDates().getNow();
        String forever = db.getDates().getForever();
        // Valid and effective from now to forever, owned by the profile's workgroup.
        ControlBlock cb = new ControlBlock(now, forever, now, forever, prof.getOPWGID());
        Vector attrs = new Vector();
        // The negative entity id marks a workgroup default rather than a real entity.
        attrs.add(new Text("SG", "METAENT", -29, "METATEXT", "Default text", 1, cb, null, false, null, null));
        Vector v = new Vector();
        v.add(new Entity("SG", "METAENT", -29, cb, attrs));
        // One entry comes back for the one entity passed.
        OPICMList l = db.updateWGDefault(prof, v);
        assertEquals(1, l.size());
        // The current value is the row whose ValTo is the open end.
        String current = "SELECT AttributeValue FROM opicm.Text WHERE EntityType = 'METAENT' AND EntityID = -29"
                + " AND ValTo = '9999-12-31-00.00.00.000000'";
        assertEquals("Default text", one(current));
        // After the reset no open-ended row is left, so one() returns null.
        db.resetWGDefault(prof, v);
        assertNull(one(current));
        Vector bad = new Vector();
        // Both update and reset check every entity id first and refuse any id of 0 or more.
        bad.add(new Entity("SG", "METAENT", 29, cb, attrs));
        try {
            db.updateWGDefault(prof, bad);
            fail("a positive id");
        } catch (MiddlewareException x) {
            assertTrue(x.getMessage(), x.getMessage().contains("Entity ID >=0"));
        }
        try {
            db.resetWGDefault(prof, bad);
            fail("a positive id");
        } catch (MiddlewareException x) {
            assertTrue(x.getMessage(), x.getMessage().contains("Entity ID >=0"));
        }
    }

    /** Help text of an attribute, and the answer when there is none. */
    @Test
    public void helpText() throws Exception {
        // NAME has help text; METAFLAG has none and gets the fixed fallback sentence instead of
        // null.
        assertEquals("The name shown for the entity.", db.getHelpText(prof, "NAME"));
        assertEquals("Sorry.. No Help is available on this subject", db.getHelpText(prof, "METAFLAG"));
    }

    /** The cached meta of the entity types that carry an attribute is dropped. */
    @Test
    public void clearCacheForAttribute() throws Exception {
        // Building the shared group (last argument true) reads METACACHE with no attributes and
        // caches that meta.
        assertEquals(0, new EntityGroup(null, db, prof, "METACACHE", "Edit", true).getMetaAttributeCount());
        try (Statement st = db.getPDHConnection().createStatement()) {
            // The link is written straight into the table, so no cache on the Database side is
            // told about it.
            st.executeUpdate("INSERT INTO opicm.MetaLinkAttr (Enterprise, LinkType, LinkType1, LinkType2, LinkCode, LinkValue)"
                    + " VALUES ('SG', 'Entity/Attribute', 'METACACHE', 'METATEXT', 'T', '')");
            db.commit();
        }
        // the shared group still comes from the cache, the unshared one from the PDH
        assertEquals(0, new EntityGroup(null, db, prof, "METACACHE", "Edit", true).getMetaAttributeCount());
        // The unshared group (false) skips the cache and reads the new link from the PDH.
        assertEquals(1, new EntityGroup(null, db, prof, "METACACHE", "Edit", false).getMetaAttributeCount());
        // Clearing by attribute drops the cached meta of every entity type now linked to METATEXT,
        // so the next shared build of METACACHE reads the PDH.
        db.clearCacheForAttribute(prof, "METATEXT");
        assertEquals(1, new EntityGroup(null, db, prof, "METACACHE", "Edit", true).getMetaAttributeCount());
    }
}
