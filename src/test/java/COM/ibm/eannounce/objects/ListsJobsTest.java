/*
 * Builds every kind of entity list against the PDH test database and checks the groups, links and
 * attribute values loaded into it. Shared helpers supply the start items: model1101 navigates from
 * the workgroup, features runs the SRCHFEATURE search, and wg takes the entry point's workgroup.
 * text reads an attribute as a string, or null when it is absent. The queue tests call
 * refreshDGQueue and commit before building their list. Tests that use intervals detect changed
 * items through the modifiedInInterval text in an item's dump.
 */
package COM.ibm.eannounce.objects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.sql.PreparedStatement;
import java.sql.ResultSet;

import org.junit.BeforeClass;
import org.junit.Test;

import COM.ibm.opicmpdh.middleware.Database;
import COM.ibm.opicmpdh.middleware.MiddlewareException;
import COM.ibm.opicmpdh.middleware.PDHTest;
import COM.ibm.opicmpdh.middleware.Profile;
import COM.ibm.opicmpdh.middleware.SearchExceedsLimitException;

/**
 * On the PDH stand-in: entity lists for the entry point, navigate, extract, create, edit,
 * copy, ABR status and search; getEntityGroup; refreshEntityItem. Data of lists.sql: workgroup 1
 * -> models 1101, 1102 (WGMODEL), features 2101, 2102 -> model 1101 (PRODSTRUCT); feature 2102 ->
 * model 1103 since 2021-08-01 (PRODSTRUCT 3103); models 1101 (queued 2021-05-01) and 1103 (queued
 * 2021-07-01) in the work queue of user 11.
 */
public class ListsJobsTest {

    /**
     * Set once in up() and shared by all tests, so every list in this class is read through the
     * same connection and profile.
     */
    private static Database db;
    private static Profile prof;

    @BeforeClass
    public static void up() throws Exception {
        PDHTest.up();
        db = new Database();
        db.connect();
        prof = new Profile(db, "SG", 11);
    }

    static String text(EntityItem _ei, String _strCode) {
        EANAttribute att = _ei.getAttribute(_strCode);
        // Returns null for an attribute the item lacks, so tests can assert its absence with
        // assertNull instead of failing with an exception.
        return att == null ? null : att.toString();
    }

    @Test
    public void entryPointHoldsTheWorkgroupAndItsActions() throws Exception {
        // The entry-point list needs no action item or start items.
        EntityList el = db.getEntityList(prof);
        EntityGroup eg = el.getEntityGroup("WG");
        assertEquals(1, eg.getEntityItemCount());
        EntityItem wg = eg.getEntityItem(0);
        assertEquals(1, wg.getEntityID());
        assertEquals("Product data team", text(wg, "NAME"));
        // The WG action group at index 0 is the one that navigation and extract actions are hung
        // from elsewhere.
        assertNotNull(el.getActionList().getActionGroup("WG", 0));
    }

    @Test
    public void navigateFromTheWorkgroupReachesBothModels() throws Exception {
        EntityList ep = db.getEntityList(prof);
        EntityItem wg = ep.getEntityGroup("WG").getEntityItem(0);
        NavActionItem nai = new NavActionItem(null, db, prof, "NAVWGMODEL");
        EntityList el = db.getEntityList(prof, nai, new EntityItem[] {wg}, true);
        EntityGroup models = el.getEntityGroup("MODEL");
        assertEquals(2, models.getEntityItemCount());
        assertEquals("Lists model A", text(models.getEntityItem("MODEL1101"), "NAME"));
        assertEquals("Lists model B", text(models.getEntityItem("MODEL1102"), "NAME"));
        EntityGroup rels = el.getEntityGroup("WGMODEL");
        assertEquals(2, rels.getEntityItemCount());
        // The check is by identity: the relator's down link is the same object as the item in the
        // MODEL group, not a second copy loaded separately.
        assertTrue(rels.getEntityItem("WGMODEL3201").getDownLink(0) == models.getEntityItem("MODEL1101"));
    }

    /** MODEL 1101 as the navigation from the workgroup gives it */
    static EntityItem model1101() throws Exception {
        EntityList ep = db.getEntityList(prof);
        NavActionItem nai = new NavActionItem(null, db, prof, "NAVWGMODEL");
        // Each call builds fresh lists, so tests that use this helper never share an item
        // instance.
        EntityList el = db.getEntityList(prof, nai, new EntityItem[] {ep.getEntityGroup("WG").getEntityItem(0)}, false);
        return el.getEntityGroup("MODEL").getEntityItem("MODEL1101");
    }

    /** FEATURE 2101 and 2102 as the search finds them */
    static EntityItem[] features() throws Exception {
        // A search takes no start items; the action item carries its own criteria.
        EntityList el = db.getEntityList(prof, new SearchActionItem(null, db, prof, "SRCHFEATURE"));
        return el.getEntityGroup("FEATURE").getEntityItemsAsArray();
    }

    @Test
    public void extractPullsBothFeaturesOfTheModelWithTheirAttributes() throws Exception {
        ExtractActionItem eai = new ExtractActionItem(null, db, prof, "EXTMODEL");
        EntityList el = db.getEntityList(prof, eai, new EntityItem[] {model1101()});
        EntityGroup feats = el.getEntityGroup("FEATURE");
        assertEquals(2, feats.getEntityItemCount());
        EntityItem a = feats.getEntityItem("FEATURE2101");
        assertEquals("Lists feature A", text(a, "NAME"));
        assertEquals("HW", text(a, "FEATTYPE"));
        assertEquals("0020", text(feats.getEntityItem("FEATURE2102"), "STATUS"));
        EntityItem ps = el.getEntityGroup("PRODSTRUCT").getEntityItem("PRODSTRUCT3101");
        // The feature sits on the up side of PRODSTRUCT3101 and is the same object held in the
        // FEATURE group.
        assertTrue(ps.getUpLink(0) == a);
        EntityItem model = el.getParentEntityGroup().getEntityItem("MODEL1101");
        assertEquals("Model with two features", text(model, "DESCRIPTION"));
        // the session's work rows are gone (GBL8105)
        try (PreparedStatement st = db.getPDHConnection().prepareStatement("SELECT (SELECT COUNT(*) FROM opicm.SessionEntity"
                + " WHERE SessionID = ?) + (SELECT COUNT(*) FROM opicm.SessionNav WHERE SessionID = ?) FROM SYSIBM.SYSDUMMY1")) {
            // The same session ID is bound twice because the query adds the row counts of both
            // work tables.
            st.setInt(1, el.getExtractSessionID());
            st.setInt(2, el.getExtractSessionID());
            ResultSet rs = st.executeQuery();
            rs.next();
            // SYSIBM.SYSDUMMY1 has one row, so the query always returns one sum and rs.next()
            // always finds it.
            assertEquals(0, rs.getInt(1));
            // Commits so the read does not keep its unit of work open for later tests on the
            // shared connection.
            db.commit();
        }
        // A multi-valued country attribute can come back in either order, so both orders are
        // accepted. The actual value is the assertion message.
        assertTrue(text(model, "COUNTRY"), text(model, "COUNTRY").matches("US:DE|DE:US"));
    }

    /** EXTMODELKEEP sends one parent item a chunk (test settings): each model is extracted once. */
    @Test(timeout = 60000)
    public void anExtractInChunksTakesEachParentOnce() throws Exception {
        // The timeout fails the test rather than letting it hang if the chunked extract never
        // finishes.
        EntityList ep = db.getEntityList(prof);
        NavActionItem nai = new NavActionItem(null, db, prof, "NAVWGMODEL");
        EntityList nav = db.getEntityList(prof, nai, new EntityItem[] {ep.getEntityGroup("WG").getEntityItem(0)}, false);
        EntityList el = db.getEntityList(prof, new ExtractActionItem(null, db, prof, "EXTMODELKEEP"),
                nav.getEntityGroup("MODEL").getEntityItemsAsArray());
        // Two parents and two features: if a parent were taken twice, the counts would show
        // duplicates or the list would miss a chunk.
        assertEquals(2, el.getParentEntityGroup().getEntityItemCount());
        assertEquals(2, el.getEntityGroup("FEATURE").getEntityItemCount());
    }

    @Test
    public void searchFindsTwoFeaturesByNameAndNoneForAnUnknownName() throws Exception {
        EntityItem[] aei = features();
        assertEquals(2, aei.length);
        // Feature A comes before feature B in the search result, and the test depends on that
        // order.
        assertEquals("Lists feature A", text(aei[0], "NAME"));
        assertEquals("Lists feature B", text(aei[1], "NAME"));
        EntityList none = db.getEntityList(prof, new SearchActionItem(null, db, prof, "SRCHNONE"));
        // An unknown name still gives a FEATURE group, but an empty one, so the count is 0 rather
        // than the group being null.
        assertEquals(0, none.getEntityGroup("FEATURE").getEntityItemCount());
    }

    @Test
    public void flagResearchNavigationFindsTheEntitiesHoldingTheFlag() throws Exception {
        // Passing null items is accepted here: the flag research needs no start item.
        EntityList el = db.getEntityList(prof, new NavActionItem(null, db, prof, "NAVFEATTYPE"), null, false);
        EntityGroup eg = el.getEntityGroup("FEATURE");
        assertEquals("HW", text(eg.getEntityItem("FEATURE2101"), "FEATTYPE"));
        // Feature 2102 carries SW rather than the flag value held by 2101, so it is absent.
        assertNull(eg.getEntityItem("FEATURE2102"));
    }

    @Test
    public void dynamicSearchMatchesEveryCriterionOfItsForm() throws Exception {
        SearchActionItem sai = new SearchActionItem(null, db, prof, "SRCHDYNA");
        // The first item of the search action's own group is the form, and criteria are put into
        // it under ENTITY:ATTRIBUTE keys.
        EntityItem form = sai.getEntityGroup(db).getEntityItem(0);
        form.put("FEATURE:NAME", "lists feature*");
        form.put("FEATURE:FEATTYPE", "SW");
        // The lower-case name with a wildcard matches both features, and the FEATTYPE criterion
        // narrows the result to 2102, so every criterion has to hold.
        EntityGroup eg = db.getEntityList(prof, sai).getEntityGroup("FEATURE");
        assertEquals(1, eg.getEntityItemCount());
        assertEquals("Lists feature B", text(eg.getEntityItem("FEATURE2102"), "NAME"));
    }

    @Test
    public void grabByIdTakesTheOneEntity() throws Exception {
        EntityGroup eg = db.getEntityList(prof, new SearchActionItem(null, db, prof, "SRCHGRAB")).getEntityGroup("FEATURE");
        assertEquals(1, eg.getEntityItemCount());
        assertEquals("SW", text(eg.getEntityItem("FEATURE2102"), "FEATTYPE"));
    }

    @Test(expected = SearchExceedsLimitException.class)
    public void searchPastItsLimitThrows() throws Exception {
        // SRCHBULK finds more rows than its limit allows, so the build throws instead of returning
        // a list.
        db.getEntityList(prof, new SearchActionItem(null, db, prof, "SRCHBULK"));
    }

    @Test
    public void createListHoldsANewFeatureRowLinkedOverTheModel() throws Exception {
        CreateActionItem cai = new CreateActionItem(null, db, prof, "CRFEATURE");
        EntityList el = db.getEntityList(prof, cai, new EntityItem[] {model1101()});
        assertEquals("MODEL1101", el.getParentEntityGroup().getEntityItem(0).getKey());
        EntityGroup rel = el.getEntityGroup("PRODSTRUCT");
        assertEquals(1, rel.getEntityItemCount());
        EntityItem row = rel.getEntityItem(0);
        // Negative IDs mark the created relator and feature as new items, not ones read from the
        // database.
        assertTrue(row.getEntityID() < 0);
        assertEquals("MODEL1101", row.getDownLink(0).getKey());
        EntityGroup feats = el.getEntityGroup("FEATURE");
        assertEquals(1, feats.getEntityItemCount());
        // The new feature is the same object as the row's up link, and it also has a negative ID.
        assertTrue(row.getUpLink(0) == feats.getEntityItem(0) && feats.getEntityItem(0).getEntityID() < 0);
    }

    @Test
    public void editListReadsTheFeaturesAttributes() throws Exception {
        EditActionItem eai = new EditActionItem(null, db, prof, "EDFEATURE");
        EntityList el = db.getEntityList(prof, eai, features());
        EntityGroup eg = el.getEntityGroup("FEATURE");
        assertEquals(2, eg.getEntityItemCount());
        assertEquals("SW", text(eg.getEntityItem("FEATURE2102"), "FEATTYPE"));
        assertEquals("0010", text(eg.getEntityItem("FEATURE2101"), "STATUS"));
    }

    @Test
    public void copyListHoldsACopyOfTheFeature() throws Exception {
        CopyActionItem cai = new CopyActionItem(null, db, prof, "CPFEATURE");
        // Only feature A is copied, so the list holds a single new item with A's name.
        EntityList el = db.getEntityList(prof, cai, new EntityItem[] {features()[0]});
        EntityGroup eg = el.getEntityGroup("FEATURE");
        assertEquals(1, eg.getEntityItemCount());
        EntityItem copy = eg.getEntityItem(0);
        assertTrue(copy.getEntityID() < 0);
        assertEquals("Lists feature A", text(copy, "NAME"));
    }

    @Test
    public void abrStatusListReadsTheFeaturesFlags() throws Exception {
        ABRStatusActionItem aai = new ABRStatusActionItem(null, db, prof, "ABRFEATURE");
        EntityList el = db.getEntityList(prof, aai, features());
        EntityGroup eg = el.getEntityGroup("FEATURE");
        assertEquals(2, eg.getEntityItemCount());
        assertEquals("HW", text(eg.getEntityItem("FEATURE2101"), "FEATTYPE"));
        assertEquals("Lists feature B", text(eg.getEntityItem("FEATURE2102"), "NAME"));
    }

    @Test
    public void entityGroupOfARelatorKnowsItsEndsAndAttributes() throws Exception {
        // Meta data for the "Edit" purpose. The relator group knows that MODEL is its entity2
        // type.
        EntityGroup eg = db.getEntityGroup(prof, "PRODSTRUCT", "Edit");
        assertTrue(eg.isRelator());
        assertEquals("MODEL", eg.getEntity2Type());
        EntityGroup feats = db.getEntityGroup(prof, "FEATURE", "Edit");
        assertEquals(4, feats.getMetaAttributeCount());
        assertEquals(64, feats.getMetaAttribute("NAME").getMaxLen());
    }

    @Test
    public void refreshEntityItemRereadsTheValues() throws Exception {
        EntityItem old = features()[1];
        // The old item's group is passed in so the re-read values are placed in the same group
        // structure.
        EntityItem ei = db.refreshEntityItem(prof, old.getEntityGroup(), old);
        assertEquals("FEATURE2102", ei.getKey());
        assertEquals("Lists feature B", text(ei, "NAME"));
        assertEquals("0020", text(ei, "STATUS"));
    }

    @Test
    public void listsNeedTheirItemsAndSearchItsActionItem() throws Exception {
        EditActionItem eai = new EditActionItem(null, db, prof, "EDFEATURE");
        // A null array and an empty array are rejected with the same message.
        for (EntityItem[] aei : new EntityItem[][] {null, new EntityItem[0]}) {
            try {
                db.getEntityList(prof, eai, aei);
                fail("no items");
            } catch (MiddlewareException x) {
                assertTrue(x.getMessage(), x.getMessage().contains("EntityItem array is"));
            }
        }
        try {
            // The cast picks the search overload of getEntityList, which must reject a null action
            // item.
            db.getEntityList(prof, (SearchActionItem) null);
            fail("no search action item");
        } catch (MiddlewareException x) {
            assertTrue(x.getMessage(), x.getMessage().contains("Search ActionItem"));
        }
    }

    /** the workgroup of the entry point */
    static EntityItem wg() throws Exception {
        return db.getEntityList(prof).getEntityGroup("WG").getEntityItem(0);
    }

    static boolean modified(EntityItem _ei) {
        // The interval flag is read from the dump text, where it shows as
        // ":modifiedInInterval=true".
        return _ei.dump(false).contains(":modifiedInInterval=true");
    }

    @Test
    public void workQueueNavigationListsTheQueuedModelsAndTheirFeatures() throws Exception {
        // The work queue action needs no start items; it lists user 11's queued models 1101 and
        // 1103, not the unqueued 1102.
        EntityList el = db.getEntityList(prof, new NavActionItem(null, db, prof, "DGWORKQUEUE"), null, false);
        EntityGroup models = el.getEntityGroup("MODEL");
        assertEquals("Lists model A", text(models.getEntityItem("MODEL1101"), "NAME"));
        assertEquals("Queued model C", text(models.getEntityItem("MODEL1103"), "NAME"));
        assertNull(models.getEntityItem("MODEL1102"));
        EntityItem ps = el.getEntityGroup("PRODSTRUCT").getEntityItem("PRODSTRUCT3103");
        // The PRODSTRUCT3103 link ties feature 2102 to the queued model 1103 within the same list.
        assertTrue(ps.getDownLink(0) == models.getEntityItem("MODEL1103"));
        assertEquals("FEATURE2102", ps.getUpLink(0).getKey());
    }

    @Test
    public void queueSourcedExtractStartsFromTheQueuedModels() throws Exception {
        // The queue is refreshed and committed first, because the extract takes its parents from
        // the queued models rather than from the workgroup passed in.
        db.refreshDGQueue(prof);
        db.commit();
        EntityList el = db.getEntityList(prof, new ExtractActionItem(null, db, prof, "EXTQUEUE"), new EntityItem[] {wg()});
        EntityGroup models = el.getEntityGroup("MODEL");
        assertNotNull(models.getEntityItem("MODEL1101"));
        assertNotNull(models.getEntityItem("MODEL1103"));
        assertNull(models.getEntityItem("MODEL1102"));
        assertEquals("Lists feature A", text(el.getEntityGroup("FEATURE").getEntityItem("FEATURE2101"), "NAME"));
    }

    @Test
    public void queueSourcedExtractWithAnIntervalTakesTheModelsQueuedInIt() throws Exception {
        db.refreshDGQueue(prof);
        db.commit();
        // With an interval, only models queued within it are taken, so 1103 is present and 1101 is
        // absent.
        EntityList el = db.getEntityList(prof, new ExtractActionItem(null, db, prof, "EXTQUEUEINT"), new EntityItem[] {wg()});
        EntityGroup models = el.getEntityGroup("MODEL");
        assertNotNull(models.getEntityItem("MODEL1103"));
        assertNull(models.getEntityItem("MODEL1101"));
        assertTrue(modified(el.getEntityGroup("PRODSTRUCT").getEntityItem("PRODSTRUCT3103")));
    }

    @Test
    public void extractWithAnIntervalMarksTheItemsChangedInIt() throws Exception {
        // A bare item built from only a type and an ID is enough as a start item; it does not have
        // to come from a list.
        EntityList el = db.getEntityList(prof, new ExtractActionItem(null, db, prof, "EXTMODELINT"),
                new EntityItem[] {new EntityItem(null, prof, "MODEL", 1103)});
        assertTrue(modified(el.getEntityGroup("PRODSTRUCT").getEntityItem("PRODSTRUCT3103")));
        // Link 3103 was added within the interval and is marked, while feature 2102 itself did not
        // change in it.
        assertFalse(modified(el.getEntityGroup("FEATURE").getEntityItem("FEATURE2102")));
    }

    @Test
    public void crossReferenceExtractStartsFromTheModelsWhoseLinksChangedInTheInterval() throws Exception {
        // The constructor with a start type and two timestamps picks as parents the models whose
        // links changed between them. 1103 gained PRODSTRUCT 3103 in that span, while 1101's links
        // did not change.
        EntityList el = new EntityList(db, prof, 1, new ExtractActionItem(null, db, prof, "EXTMODEL"), "MODEL",
                "2021-06-01-00.00.00.000000", "2021-12-31-00.00.00.000000");
        assertNotNull(el.getParentEntityGroup().getEntityItem("MODEL1103"));
        assertNull(el.getParentEntityGroup().getEntityItem("MODEL1101"));
        assertEquals("SW", text(el.getEntityGroup("FEATURE").getEntityItem("FEATURE2102"), "FEATTYPE"));
    }

    @Test
    public void queueSearchFindsTheMatchingModelsOfTheQueueOnly() throws Exception {
        db.refreshDGQueue(prof);
        db.commit();
        SearchActionItem sai = new SearchActionItem(null, db, prof, "SRCHQUEUE");
        // The wildcard name matches every model, but the result is limited to the queued ones, so
        // 1102 is left out.
        sai.getEntityGroup(db).getEntityItem(0).put("MODEL:NAME", "*model*");
        EntityGroup eg = db.getEntityList(prof, sai).getEntityGroup("MODEL");
        assertNotNull(eg.getEntityItem("MODEL1101"));
        assertNotNull(eg.getEntityItem("MODEL1103"));
        assertNull(eg.getEntityItem("MODEL1102"));
    }
}
