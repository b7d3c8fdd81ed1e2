/*
 * Builds one navigation list from the workgroup to its models and checks how it presents itself:
 * table rows and columns, toString, bread crumbs, dump, structure clone and equality. All tests
 * share this static list, so a test that changes it has to restore it. The table test does this
 * with the force-display flag in a finally block.
 */
package COM.ibm.eannounce.objects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import COM.ibm.opicmpdh.middleware.Database;
import COM.ibm.opicmpdh.middleware.PDHTest;
import COM.ibm.opicmpdh.middleware.Profile;

/**
 * On the PDH stand-in: the views of a list (table, rows, columns, active group,
 * bread crumbs, dump, clone, equals, toString), on the navigation from workgroup 1 to its two
 * models, and its editing members, which leave a list and the PDH as they are.
 */
public class ListsViewsTest {

    private static Database db;
    private static Profile prof;
    private static EntityList el;

    @BeforeClass
    public static void up() throws Exception {
        PDHTest.up();
        db = new Database();
        db.connect();
        prof = new Profile(db, "SG", 11);
        EntityItem wg = db.getEntityList(prof).getEntityGroup("WG").getEntityItem(0);
        el = db.getEntityList(prof, new NavActionItem(null, db, prof, "NAVWGMODEL"), new EntityItem[] {wg}, true);
    }

    @Test
    public void tableRowsAreTheDisplayableGroupsAndColumnsTheLabels() throws Exception {
        // Hiding WGMODEL leaves two displayable rows, with MODEL at index 1, and makes the WGMODEL
        // row index -1.
        el.getEntityGroup("WGMODEL").setForceDisplay(false);
        try {
            assertEquals(2, el.getRowList().size());
            RowSelectableTable t = el.getTable();
            assertEquals(2, t.getRowCount());
            assertEquals(1, t.getRowIndex("MODEL"));
            assertEquals(-1, t.getRowIndex("WGMODEL"));
            assertTrue(el.getColumnList().containsKey("0"));
        } finally {
            // Restored in finally so the shared list keeps WGMODEL displayed for the other tests,
            // even if an assertion fails.
            el.getEntityGroup("WGMODEL").setForceDisplay(true);
        }
    }

    @Test
    public void toStringAndBreadCrumbsNameTheActionAndItsParents() throws Exception {
        assertEquals("NAVWGMODEL from (WG1)", el.toString());
        assertEquals("NAVWGMODEL from (WG1)", el.getBreadCrumbs(50, " & ", " > "));
        // A limit of 1 cuts the parent part to its first character followed by "...".
        assertEquals("NAVWGMODEL from (W...)", el.getBreadCrumbs(1, " & ", " > "));
        // The entry point has no parent items, so its parentheses are empty.
        assertEquals("EntryPoint from ()", db.getEntityList(prof).getBreadCrumbs(50, " & ", " > "));
    }

    @Test
    public void dumpShowsTheKeyOrTheWholeList() throws Exception {
        // dump(true) returns only the key, while dump(false) lists the action item, items and
        // relators.
        assertEquals(el.getKey(), el.dump(true));
        String s = el.dump(false);
        assertTrue(s, s.contains("ParentActionItem:") && s.contains("MODEL1102") && s.contains("WGMODEL3201"));
    }

    @Test
    public void cloneIsAnEqualCopyOfTheStructure() throws Exception {
        EntityList copy = el.cloneStructure();
        assertNotSame(el, copy);
        assertEquals(2, copy.getEntityGroup("MODEL").getEntityItemCount());
        assertEquals("Lists model B", copy.getEntityGroup("MODEL").getEntityItem("MODEL1102").getAttribute("NAME").toString());
        // Equality holds in both directions between the clone and the original, and fails against
        // the entry-point list and a string.
        assertTrue(copy.equals(el));
        assertTrue(el.equals(copy));
        assertFalse(el.equals(db.getEntityList(prof)));
        assertFalse(el.equals("NAVWGMODELWG"));
    }
}
