/*
 * Runs the product data generators against their seeded requests and templates. pdg() builds a
 * generator by reflection from its class name and points it at an AFIRMT request. generate() then
 * checks the missing template lines, runs executeAction, and checks that a second view reports
 * nothing missing, which also shows a rerun would not create anything twice. Other tests cover the
 * country solution ABR, failing requests, the S-PDG wrapper, queuedABR and collectInfo. Generated
 * rows stay in the database, so each test uses its own request and base entity.
 */
package COM.ibm.eannounce.objects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import org.junit.BeforeClass;
import org.junit.Test;

import COM.ibm.opicmpdh.middleware.Database;
import COM.ibm.opicmpdh.middleware.PDHTest;
import COM.ibm.opicmpdh.middleware.Profile;

/**
 * The product data generators on the PDH stand-in, each on its own request (AFIRMT 91nn of
 * pdg.sql) and templates: the view lists the template lines missing below the base entity,
 * executeAction creates and links them, and the view then finds nothing missing.
 */
public class PdgGeneratorsTest {

    /**
     * What viewMissingData returns once every template line exists below the base entity.
     */
    private static final String DONE = "Generating data is complete";

    private static Database c_db;
    private static Profile c_prof;

    @BeforeClass
    public static void up() throws Exception {
        PDHTest.up();
        c_db = new Database();
        c_db.connect();
        c_prof = new Profile(c_db, "SG", 11);
    }

    /**
     * The class must sit in this package and have a constructor taking (EANMetaFoundation,
     * Database, Profile, String); otherwise reflection throws. The key serves both as the class
     * name and as the action key.
     */
    private static PDGActionItem pdg(String _strKey, int _iRequest) throws Exception {
        PDGActionItem pdg = (PDGActionItem) Class.forName("COM.ibm.eannounce.objects." + _strKey)
            .getConstructor(EANMetaFoundation.class, Database.class, Profile.class, String.class)
            .newInstance(null, c_db, c_prof, _strKey);
        // The generator's request entity must be set before viewMissingData or executeAction,
        // since both read its attributes.
        pdg.m_eiPDG = new EntityItem(null, c_prof, "AFIRMT", _iRequest);
        return pdg;
    }

    /** The entity as it is now in the PDH. */
    private static EntityItem current(String _strType, int _iID) throws Exception {
        // The profile is moved to now so the item shows values the generators just wrote. The
        // unshared group (false) reads the meta from the PDH rather than from a cache.
        Profile prof = new PDGUtility().setProfValOnEffOn(c_db, c_prof);
        return new EntityItem(new EntityGroup(null, c_db, prof, _strType, "Edit", false), prof, c_db, _strType, _iID);
    }

    /** Missing lines of an availability template below the base, for the areas AP and EMEA. */
    private static String avail(String _strFormat, String _strBase) {
        // Two lines, one per area, each ending in a newline. For example, AVAIL30A with base
        // MODEL-9201 gives "|MODEL-9201|1|D|AVAIL:GENAREASELECTION=AP|create|MODELAVAIL\n"
        // followed by the same line for EMEA.
        return String.format(_strFormat, _strBase, "AP") + "\n" + String.format(_strFormat, _strBase, "EMEA") + "\n";
    }

    /** View, generate, view again: the missing lines first, nothing missing after the run. */
    private static void generate(String _strKey, int _iRequest, String _strMissing) throws Exception {
        PDGActionItem pdg = pdg(_strKey, _iRequest);
        // The key is the failure message, so a broken assertion names the generator.
        assertEquals(_strKey, _strMissing, new String(c_db.viewMissingData(c_prof, pdg)));
        c_db.executeAction(c_prof, pdg);
        // The second view proves the run created or linked every missing line.
        assertEquals(_strKey, DONE, new String(c_db.viewMissingData(c_prof, pdg)));
    }

    /**
     * Fields are separated by "|". The first %s is the base entity, the second the area or the
     * supported model value. The 30A form has a leading empty field and a "D" column that the
     * later forms lack.
     */
    private static final String AVAIL30A = "|%s|1|D|AVAIL:GENAREASELECTION=%s|create|MODELAVAIL";
    private static final String SUPP30A = "|%s|1|D|MODEL:map_MACHTYPEATR=5700;map_MODELATR=%s|find;linkParent|MODELSUPP\n";

    @Test
    public void supportProduct30aCreatesAvailabilitiesOnce() throws Exception {
        // The model generators use two templates: creating availabilities, or finding and linking
        // a supported model.
        generate("SWSUPPPROD30APDG", 9101, avail(AVAIL30A, "MODEL-9201"));
    }

    @Test
    public void supportProductSupported30aLinksTheSupportedModelOnce() throws Exception {
        generate("SWSUPPPRODSUPP30APDG", 9102, String.format(SUPP30A, "MODEL-9202", "T02"));
    }

    /** The other generators of MODELs (TestPDGII templates) take one of the two paths above. */
    @Test
    public void otherModelGeneratorsCreateOnce() throws Exception {
        generate("SWSUPPPRODINI30APDG", 9103, avail(AVAIL30A, "MODEL-9203"));
        generate("SWMAINTPRODINI30APDG", 9104, avail(AVAIL30A, "MODEL-9204"));
        generate("SWMAINTPRODSUPP30APDG", 9105, String.format(SUPP30A, "MODEL-9205", "T05"));
        generate("SWMAINTFEATSUPP30APDG", 9106,
            "|MODEL-9206|1|D|MODEL:map_MACHTYPEATR=5700;map_MODELATR=T06;map_OPTFEATUREID=f01|find;linkParent|MODELSUPP\n");
        generate("SWSUBSFEAT30APDG", 9107, avail(AVAIL30A, "MODEL-9207"));
        generate("SWSUBSFEATINI30APDG", 9108, avail(AVAIL30A, "MODEL-9208"));
        generate("SWSUBSPRODSUPP30APDG", 9109, String.format(SUPP30A, "MODEL-9209", "T09"));
        generate("SWOFINITIAL30APDG", 9110, avail(AVAIL30A, "MODEL-9210"));
    }

    /**
     * Offering forms of the two templates: base COMMERCIALOF, relators COFAVAIL and COFSUPP.
     */
    private static final String AVAIL = "%s|1|AVAIL:GENAREASELECTION=%s|create|COFAVAIL";
    private static final String SUPP = "%s|1|COMMERCIALOF:map_MACHTYPE=5700;map_MODEL=%s|find;linkParent|COFSUPP\n";

    @Test
    public void supportProductCreatesAvailabilitiesOnce() throws Exception {
        generate("SWSuppProdPDG", 9120, avail(AVAIL, "COMMERCIALOF-9220"));
    }

    @Test
    public void supportProductSupportedLinksTheSupportedOfferingOnce() throws Exception {
        generate("SWSuppProdSuppPDG", 9121, String.format(SUPP, "COMMERCIALOF-9221", "U21"));
    }

    /** The other generators of COMMERCIALOFs (TestPDG templates) take one of the two paths above. */
    /** The supported offering of a maintained feature is the one of sub-category OptionalFeature. */
    @Test
    public void maintainedFeatureLinksTheOptionalFeatureOffering() throws Exception {
        generate("SWMaintFeatSuppPDG", 9111, String.format(SUPP, "COMMERCIALOF-9211", "U11"));
        // A separate JDBC connection to the in-memory database reads the link itself, not through
        // Database.
        try (Connection c = DriverManager.getConnection("jdbc:derby:memory:opicmpdh", "opicm", "opicm");
                PreparedStatement ps = c.prepareStatement("SELECT Entity2ID FROM opicm.Relator WHERE EntityType = 'COFSUPP'"
                        + " AND Entity1ID = 9211"); ResultSet rs = ps.executeQuery()) {
            assertTrue(rs.next());
            // The maintained feature's offering is linked to 9411 and nothing else: exactly one
            // row.
            assertEquals(9411, rs.getInt(1));
            assertFalse(rs.next());
        }
    }

    /** The upgrade generator links the base offering to the order offering of each path. */
    @Test
    public void offeringUpgradeLinksTheOrderOfferingOfEachPath() throws Exception {
        // One line per upgrade path, each linking the base to a different ORDEROF.
        generate("SWOFUPGRADEPDG", 9123, "COMMERCIALOF-9223|1|ORDEROF:ORDEROF-9423|find;linkParent|COFOOF\n"
            + "COMMERCIALOF-9223|1|ORDEROF:ORDEROF-9424|find;linkParent|COFOOF\n");
    }

    @Test
    public void otherOfferingGeneratorsCreateOnce() throws Exception {
        generate("SWMaintProdInitialPDG", 9112, avail(AVAIL, "COMMERCIALOF-9212"));
        generate("SWMaintProdSuppPDG", 9113, String.format(SUPP, "COMMERCIALOF-9213", "U13"));
        generate("SWSubsFeatPDG", 9114, avail(AVAIL, "COMMERCIALOF-9214"));
        generate("SWSubsProdInitialPDG", 9115, avail(AVAIL, "COMMERCIALOF-9215"));
        generate("SWSubsProdSuppPDG", 9116, String.format(SUPP, "COMMERCIALOF-9216", "U16"));
        generate("SWSuppFeatInitialPDG", 9117, avail(AVAIL, "COMMERCIALOF-9217"));
        generate("SWSuppFeatPDG", 9118, avail(AVAIL, "COMMERCIALOF-9218"));
        generate("SWSuppProdInitialPDG", 9119, avail(AVAIL, "COMMERCIALOF-9219"));
        generate("SWOFPDG", 9122, avail(AVAIL, "COMMERCIALOF-9222"));
    }

    /** The country solution ABR run on its extract: one CSOL per general area of the designator. */
    private static String countrySolutions() throws Exception {
        // Built directly rather than through pdg(), because this ABR also needs its extract list.
        // m_ABReList must hold the EXTCSOLABR extract of CSOL 9701 before executeAction.
        ALWRCSOLABR001PDG pdg = new ALWRCSOLABR001PDG(null, c_db, c_prof, "ALWRCSOLABR001PDG");
        pdg.m_eiPDG = new EntityItem(null, c_prof, "CSOL", 9701);
        pdg.m_ABReList = EntityList.getEntityList(c_db, c_prof, new ExtractActionItem(null, c_db, c_prof, "EXTCSOLABR"),
            new EntityItem[] { pdg.m_eiPDG });
        c_db.executeAction(c_prof, pdg);
        // The result is the activity log the run wrote, which the test then searches for created
        // or existing CSOLs.
        return pdg.m_sbActivities.toString();
    }

    @Test
    public void countrySolutionsAreCreatedOnce() throws Exception {
        String str = countrySolutions();
        // The first run creates two country solutions, one per general area of the designator.
        assertTrue(str, str.matches("(?s).*Country Solution: CSOL \\d+.*Country Solution: CSOL \\d+.*"));
        str = countrySolutions();
        // The second run finds both and reports them as existing instead of creating duplicates.
        assertTrue(str, str.contains("CSOL already exists for Part Number =12345US and General Area = Asia Pacific")
            && str.contains("CSOL already exists for Part Number =12345US and General Area = Europe Middle East Africa"));
        EANFlagAttribute att = (EANFlagAttribute) current("CSOL", 9701).getAttribute("ALWRSTATUS");
        // After the run, the CSOL's ALWRSTATUS has ALWR0030 as its first active code.
        assertEquals("ALWR0030", att.getFirstActiveFlagCode());
    }

    /** A wrong or missing request type stops at once; other missing attributes are collected. */
    @Test
    public void wrongOrMissingRequestAttributesFailWithTheGeneratorsMessage() throws Exception {
        try {
            // Request 9130 has the wrong request type, so viewMissingData throws before reading
            // any templates.
            c_db.viewMissingData(c_prof, pdg("SWSUPPPROD30APDG", 9130));
            fail();
        } catch (SBRException x) {
            assertEquals(" Request Type:Support Feature. This action item is for SW Support Product Request.",
                x.getMessage());
        }
        try {
            // Request 9131 lacks ANNCODENAME. The error only shows on executeAction, and is also
            // recorded on the request.
            c_db.executeAction(c_prof, pdg("SWSUPPPROD30APDG", 9131));
            fail();
        } catch (SBRException x) {
            assertEquals("ANNCODENAME is required.", x.getMessage());
        }
        // The error is written to the request's PDGSTATUS as XML with STATUS Error and the same
        // message.
        String str = (String) current("AFIRMT", 9131).getAttribute("PDGSTATUS").get();
        assertTrue(str, str.startsWith("<PDGSTATUS><STATUS>Error</STATUS>") && str.contains("ANNCODENAME is required."));
        try {
            c_db.viewMissingData(c_prof, pdg("SWSubsFeatPDG", 9131));
            fail();
        } catch (SBRException x) {
            // A missing request type prints as null in the message.
            assertEquals(" Request Type:null. This action item is for SW Subscription Feature Request.", x.getMessage());
        }
    }

    /** A generator viewing a second request checks that request's own attributes. */
    @Test
    public void aSecondRequestOfTheSameGeneratorNeedsItsOwnCodeName() throws Exception {
        PDGActionItem pdg = pdg("SWSUPPPRODINI30APDG", 9103);
        // The first view, on request 9103, succeeds.
        c_db.viewMissingData(c_prof, pdg);
        // Only the request entity is swapped. The failure that follows shows the generator checks
        // 9131's own ANNCODENAME instead of reusing what it read from 9103.
        pdg.m_eiPDG = new EntityItem(null, c_prof, "AFIRMT", 9131);
        try {
            c_db.viewMissingData(c_prof, pdg);
            fail();
        } catch (SBRException x) {
            assertTrue(x.getMessage(), x.getMessage().contains("ANNCODENAME is required."));
        }
    }

    /** The S-PDG runs its PDGs on its request; a run that creates nothing ends with the S-PDG's message. */
    @Test
    public void spdgRunsItsGeneratorsOnce() throws Exception {
        SPDGActionItem spdg = new SPDGActionItem(null, c_db, c_prof, "SPDGSWOF30A");
        spdg.m_eiPDG = new EntityItem(null, c_prof, "AFIRMT", 9133);
        // The S-PDG's view lists the lines its generators would add below MODEL-9233.
        assertEquals(avail(AVAIL30A, "MODEL-9233"), new String(c_db.viewMissingData(c_prof, spdg)));
        c_db.executeAction(c_prof, spdg);
        assertEquals(DONE, new String(c_db.viewMissingData(c_prof, spdg)));
        try {
            // A run that creates nothing is an error, reported with the S-PDG's own message.
            c_db.executeAction(c_prof, spdg);
            fail();
        } catch (SBRException x) {
            assertEquals("Generating data is complete.  No data created during this run.", x.getMessage());
        }
    }

    /** queuedABR sets the PDG's ABR status to queued (ABRSTATUS of its definition, or the class's own). */
    @Test
    public void queuedABRSetsTheStatusQueued() throws Exception {
        c_db.queuedABR(c_prof, pdg("SWSUPPPROD30APDG", 9130));
        // This generator's status attribute differs from AFPDGABR, as the check on
        // HWP2SPK30APDGABR01 below shows.
        c_db.queuedABR(c_prof, pdg("ACTHWP2SPK30APDG", 9140));
        SPDGActionItem spdg = new SPDGActionItem(null, c_db, c_prof, "SPDGSWOF30A");
        spdg.m_eiPDG = new EntityItem(null, c_prof, "AFIRMT", 9133);
        // The S-PDG marks its own request, 9133, the same way as a plain generator.
        c_db.queuedABR(c_prof, spdg);
        EntityItem ei = current("AFIRMT", 9130);
        assertEquals("0020", ((EANFlagAttribute) ei.getAttribute("AFPDGABR")).getFirstActiveFlagCode());
        ei = current("AFIRMT", 9133);
        assertEquals("0020", ((EANFlagAttribute) ei.getAttribute("AFPDGABR")).getFirstActiveFlagCode());
        ei = current("AFIRMT", 9140);
        assertEquals("0020", ((EANFlagAttribute) ei.getAttribute("HWP2SPK30APDGABR01")).getFirstActiveFlagCode());
    }

    /**
     * The upgrade generator finds the structures of its paths by relator search (feature up
     * PRODSTRUCT to the model) and creates each path's feature conversion once.
     */
    @Test
    public void hardwareUpgradeCreatesTheConversionOfEachPathOnce() throws Exception {
        // %d is the FROMPROC feature of each path. Both paths share the same TOSERV and TOPKG
        // features.
        String strLine = "MODEL-9240|1|FCTRANSACTION:UPGRADETYPE=160;FROMPROC=FEATURE-%d;TOSERV=FEATURE-9441;TOPKG=FEATURE-9442"
            + "|create|MODELFCT\n";
        // Two paths, from features 9440 and 9443, give two conversion lines under MODEL-9240.
        generate("ACTHWP2SPK30APDG", 9140, String.format(strLine, 9440) + String.format(strLine, 9443));
    }

    /** The upgrade generator collects the from:to pairs of its request's features. */
    @Test
    public void collectInfoListsTheUpgradePairs() throws Exception {
        PDGActionItem pdg = pdg("ACTHWP2SPK30APDG", 9140);
        // collectInfo by request id. The key "From\\To" is the Java spelling of From\To.
        PDGCollectInfoList list = c_db.collectInfo(c_prof, 9140, pdg);
        assertEquals("From\\To", list.getKey());
        // Each item is a from:to upgrade pair of the request's features.
        assertEquals("From2000 To POD2|PW4;From2100 To POD2|PW4", items(list));
        EANMetaAttribute ma = new EntityGroup(null, c_db, c_prof, "AFIRMT", "Edit", false).getMetaAttribute("AFTOFUPS");
        // Asking through the meta attribute AFTOFUPS gives the same pairs as asking by request id.
        assertEquals(items(list), items(c_db.collectInfo(c_prof, ma, pdg)));
    }

    /**
     * Joins the items of the info list in order with ";", with no separator before the first, so
     * an empty list gives "".
     */
    private static String items(PDGCollectInfoList _list) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < _list.getInfoList().size(); i++) {
            sb.append(i > 0 ? ";" : "").append(_list.getInfoList().getAt(i));
        }
        return sb.toString();
    }
}
