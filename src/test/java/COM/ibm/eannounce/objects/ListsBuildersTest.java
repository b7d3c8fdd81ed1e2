/*
 * Checks the static builders and helpers of EntityList against the PDH test database. One
 * navigation list and one extract list are built once in up(), and every test takes its relator
 * and entity items from them. relators builds arrays that mix WGMODEL links from the navigation
 * with PRODSTRUCT links from the extract. Tests hand these arrays to getEntityList, shiftRight and
 * clipShift and check which items the builders end up on. sessionRows counts the SessionEntity
 * rows of a session, so cleanUpSessionID is checked by comparing the count before and after.
 */
package COM.ibm.eannounce.objects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.sql.PreparedStatement;
import java.sql.ResultSet;

import org.junit.BeforeClass;
import org.junit.Test;

import COM.ibm.opicmpdh.middleware.Database;
import COM.ibm.opicmpdh.middleware.PDHTest;
import COM.ibm.opicmpdh.middleware.Profile;

/**
 * On the PDH stand-in: the static builders of EntityList, which move the given items to
 * the entity type the action works on (the action group's type, the relator's entity1, the edit
 * target) before the list is built. Data of lists.sql: workgroup 1 -> models 1101, 1102
 * (WGMODEL 3201, 3202), features 2101, 2102 -> model 1101 (PRODSTRUCT 3101, 3102).
 */
public class ListsBuildersTest {

    /**
     * Set once in up() and shared by every test, so a test that changed the connection or the
     * profile would affect every test that runs after it.
     */
    private static Database db;
    private static Profile prof;
    /** navigation from workgroup 1 to its models, with its action list */
    private static EntityList nav;
    /** extract of model 1101 */
    private static EntityList ext;

    @BeforeClass
    public static void up() throws Exception {
        PDHTest.up();
        db = new Database();
        db.connect();
        prof = new Profile(db, "SG", 11);
        // The entry-point list supplies both the workgroup item and the WG action group that the
        // navigation action item is tied to.
        EntityList ep = db.getEntityList(prof);
        NavActionItem nai = new NavActionItem(ep.getActionGroupByEntityType("WG"), db, prof, "NAVWGMODEL");
        // nav is built through the static EntityList.getEntityList, the path under test, and keeps
        // the MODEL action group that later tests use as a parent.
        nav = EntityList.getEntityList(db, prof, nai, new EntityItem[] {ep.getEntityGroup("WG").getEntityItem(0)});
        // The extract starts from nav's MODEL1101, so ext's PRODSTRUCT group holds links 3101 and
        // 3102 for relators to pick from.
        ext = db.getEntityList(prof, new ExtractActionItem(null, db, prof, "EXTMODEL"),
                new EntityItem[] {nav.getEntityGroup("MODEL").getEntityItem("MODEL1101")});
    }

    private static EntityItem item(EntityList _el, String _strType, String _strKey) {
        return _el.getEntityGroup(_strType).getEntityItem(_strKey);
    }

    private static EntityItem[] relators(String... _astrKeys) {
        EntityItem[] aei = new EntityItem[_astrKeys.length];
        for (int i = 0; i < aei.length; i++) {
            // Keys that start with WGMODEL come from nav and all other keys from ext's PRODSTRUCT
            // group. For example, relators("WGMODEL3201", "PRODSTRUCT3101") gives the
            // workgroup-model link 3201 and then the product structure link 3101.
            aei[i] = _astrKeys[i].startsWith("WGMODEL") ? item(nav, "WGMODEL", _astrKeys[i]) : item(ext, "PRODSTRUCT", _astrKeys[i]);
        }
        return aei;
    }

    private static int sessionRows(int _iSessionID) throws Exception {
        try (PreparedStatement st = db.getPDHConnection().prepareStatement("SELECT COUNT(*) FROM opicm.SessionEntity WHERE SessionID = ?")) {
            st.setInt(1, _iSessionID);
            ResultSet rs = st.executeQuery();
            rs.next();
            int i = rs.getInt(1);
            // Commits after reading so the select's unit of work is closed before the count is
            // returned.
            db.commit();
            return i;
        }
    }

    @Test
    public void navigateFromAnActionGroupBuildsTheListWithItsActions() throws Exception {
        // Two models for the two WGMODEL links 3201 and 3202, under the single workgroup parent.
        assertEquals(2, nav.getEntityGroup("MODEL").getEntityItemCount());
        assertEquals(1, nav.getParentEntityGroup().getEntityItemCount());
        assertEquals("MODEL", nav.getActionGroupByEntityType("MODEL").getEntityType());
    }

    @Test
    public void extractFromAnActionGroupShiftsRelatorsToTheGroupsType() throws Exception {
        ExtractActionItem eai = new ExtractActionItem(nav.getActionGroupByEntityType("MODEL"), db, prof, "EXTMODEL");
        // Both relators are replaced by the models they link to, 1101 and 1102, so the parent
        // group holds two models rather than two links.
        EntityList el = EntityList.getEntityList(db, prof, eai, relators("WGMODEL3201", "WGMODEL3202"));
        assertEquals(2, el.getParentEntityGroup().getEntityItemCount());
        assertTrue(el.getParentEntityGroup().containsEntityItem("MODEL", 1102));
        // Two features even with two parents, because both features hang from model 1101 and model
        // 1102 has none.
        assertEquals(2, el.getEntityGroup("FEATURE").getEntityItemCount());
    }

    @Test
    public void createEditCopyAndABRStatusTakeTheItemsTheirActionsWorkOn() throws Exception {
        EntityList cr = EntityList.getEntityList(db, prof, new CreateActionItem(null, db, prof, "CRFEATURE"),
                relators("WGMODEL3201"));
        // The WGMODEL3201 relator is replaced by MODEL1101, which becomes the parent the new
        // feature is created under.
        assertEquals("MODEL1101", cr.getParentEntityGroup().getEntityItem(0).getKey());
        EntityList ed = EntityList.getEntityList(db, prof, new EditActionItem(null, db, prof, "EDMODEL"),
                relators("WGMODEL3201", "WGMODEL3202"));
        assertEquals("Lists model B", ed.getEntityGroup("MODEL").getEntityItem("MODEL1102").getAttribute("NAME").toString());
        EntityList cp = EntityList.getEntityList(db, prof, new CopyActionItem(null, db, prof, "CPMODEL"),
                relators("WGMODEL3202"));
        assertEquals("Lists model B", cp.getEntityGroup("MODEL").getEntityItem(0).getAttribute("NAME").toString());
        EntityList abr = EntityList.getEntityList(db, prof, new ABRStatusActionItem(null, db, prof, "ABRMODEL"),
                relators("WGMODEL3201", "WGMODEL3202"));
        assertEquals(2, abr.getEntityGroup("MODEL").getEntityItemCount());
    }

    @Test
    public void createEntityListBuildsNavigationListsOnly() throws Exception {
        // The workgroup comes from nav's parent group, so it is an item already loaded by the
        // navigation.
        EntityItem[] wg = {nav.getParentEntityGroup().getEntityItem(0)};
        EntityList el = EntityList.createEntityList(db, prof, new NavActionItem(null, db, prof, "NAVWGMODEL"), wg);
        assertEquals(2, el.getEntityGroup("MODEL").getEntityItemCount());
        // With an extract action item, createEntityList returns null instead of building a list.
        assertNull(EntityList.createEntityList(db, prof, new ExtractActionItem(null, db, prof, "EXTMODEL"), wg));
    }

    @Test
    public void shiftRightMovesToTheTargetTypeAndKeepsItemsWithoutOne() throws Exception {
        EntityItem feature = item(ext, "FEATURE", "FEATURE2102");
        // The array mixes a PRODSTRUCT relator with a plain FEATURE item to show both cases in one
        // call.
        EntityItem[] aei = {relators("PRODSTRUCT3101")[0], feature};
        EntityItem[] out = EntityList.shiftRight(aei, new ExtractActionItem(null, db, prof, "EXTTOMODEL"));
        // The relator is replaced by the very MODEL1101 object already held in ext, not by a copy,
        // while the feature stays unchanged in its slot.
        assertSame(ext.getParentEntityGroup().getEntityItem("MODEL1101"), out[0]);
        assertSame(feature, out[1]);
    }

    @Test
    public void clipShiftCopiesTheItemsOfTheReportsGroupType() throws Exception {
        ReportActionItem rai = new ReportActionItem(nav.getActionGroupByEntityType("MODEL"), db, prof, "RPTMODEL");
        EntityItem model = item(nav, "MODEL", "MODEL1102");
        // WGMODEL3201 becomes model 1101 and the model 1102 item is copied, so the output keeps
        // input order but holds new objects.
        EntityItem[] out = EntityList.clipShift(rai, new EntityItem[] {relators("WGMODEL3201")[0], model});
        assertEquals(2, out.length);
        assertEquals("MODEL1101", out[0].getKey());
        assertEquals("MODEL1102", out[1].getKey());
        assertNotSame(model, out[1]);
    }

    @Test
    public void cleanUpSessionIDRemovesTheRowsAnExtractKept() throws Exception {
        EntityList el = db.getEntityList(prof, new ExtractActionItem(null, db, prof, "EXTMODELKEEP"),
                new EntityItem[] {item(nav, "MODEL", "MODEL1101")});
        int id = el.getExtractSessionID();
        // The kept extract leaves five SessionEntity rows for its session, and cleanUpSessionID
        // has to remove all of them.
        assertEquals(5, sessionRows(id));
        EntityList.cleanUpSessionID(db, id);
        assertEquals(0, sessionRows(id));
    }
}
