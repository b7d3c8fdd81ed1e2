/*
 * Runs the bookmark, history, queue, ABR and look-up jobs of Database against seeded rows. Two
 * profiles share one connection: prof (workgroup 11, OPID 2) does most of the work, and other
 * (workgroup 12, OPID 3) owns the bookmarks and the DG queue. The helper name() writes a new NAME
 * for a FEATURE through Database.update, which gives the history, interval, change-list and
 * runtime tests a fresh change to find. Tests that add rows remove them again where a later run
 * would otherwise be blocked, as the bookmarks and part number tests do.
 */
package COM.ibm.eannounce.objects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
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
import COM.ibm.opicmpdh.transactions.OPICMABRGroup;
import COM.ibm.opicmpdh.transactions.PartNo;

/**
 * On the PDH stand-in: bookmarks, history, queues and ABRs, look-ups. The rows the
 * tests write belong to this class (FEATURE 2901-2903, the ABR groups METAQ and METAT, the
 * bookmarks of OPID 3).
 */
public class MetaJobsTest {

    /**
     * Shared by every test and helper, opened once in up().
     */
    private static Database db;
    /** user@corp.example.com (OPWGID 11, OPID 2) */
    private static Profile prof;
    /** other@corp.example.com (OPWGID 12, OPID 3) */
    private static Profile other;

    @BeforeClass
    public static void up() throws Exception {
        PDHTest.up();
        db = new Database();
        db.connect();
        prof = new Profile(db, "SG", 11);
        // The second profile lets tests check what one workgroup sees of another's rows, and keeps
        // its bookmarks apart from prof's.
        other = new Profile(db, "SG", 12);
    }

    /**
     * Returns the first column of the first row, or null for no row, and commits so the read does
     * not stay open on the shared connection.
     */
    private static String one(String sql) throws Exception {
        try (Statement st = db.getPDHConnection().createStatement(); ResultSet rs = st.executeQuery(sql)) {
            String s = rs.next() ? rs.getString(1) : null;
            db.commit();
            return s;
        }
    }

    /**
     * Each call writes a new current NAME for the FEATURE, valid and effective from now to forever
     * under prof's workgroup. The earlier value is then part of the history.
     */
    private static void name(int id, String value) throws Exception {
        String now = db.getDates().getNow();
        String forever = db.getDates().getForever();
        ControlBlock cb = new ControlBlock(now, forever, now, forever, prof.getOPWGID());
        Vector attrs = new Vector();
        attrs.add(new Text("SG", "FEATURE", id, "NAME", value, 1, cb, null, false, null, null));
        Vector v = new Vector();
        v.add(new Entity("SG", "FEATURE", id, cb, attrs));
        db.update(prof, v);
    }

    /** An update through Database.update shows in the entity, attribute and interval history. */
    @Test
    public void historyAfterUpdate() throws Exception {
        // Taken before the write, so any timestamp the write produced compares greater than or
        // equal to it.
        String before = db.getDates().getNow();
        name(2901, "Meta feature B");
        EntityItem ei = new EntityItem(null, prof, "FEATURE", 2901);
        // The entity history still shows the entity's original row, with its open-ended ValTo.
        String ech = db.getEntityChangeHistoryGroup(prof, ei).dump(true);
        assertTrue(ech, ech.contains("2021-01-01-00.00.00.000000 9999-12-31-00.00.00.000000"));
        TextAttribute att = new TextAttribute(ei, prof, new MetaTextAttribute(null, prof, "NAME", "Name", "Name"));
        // Two attribute rows: the seeded value, written by workgroup 2, and the new one. The dump
        // ends with the writer's workgroup, 11.
        String ach = db.getAttributeChangeHistoryGroup(prof, att).dump(true);
        assertTrue(ach, ach.contains(": 2 row(s)\n  Meta feature A 2021-01-01-00.00.00.000000 2"));
        // Only the date part of the new row's timestamp is known in advance, so only the first 10
        // characters of before are matched.
        assertTrue(ach, ach.contains("\n  Meta feature B " + before.substring(0, 10)));
        assertTrue(ach, ach.endsWith(" 11"));
        // the intervals between the changes of FEATUREs: the last one ends at the update
        String ig = db.getIntervalGroup(null, prof, "FEATURE").dump(true);
        // Without bounds, the intervals start at the epoch of the group's dump.
        assertTrue(ig, ig.startsWith(IntervalGroup.class.getName() + ":FEATURE 1980-01-01-00.00.00.000000 - "));
        // The end of the last interval is the time of the update just made, so it is later than
        // before.
        assertTrue(ig, ig.substring(ig.lastIndexOf(" - ") + 3).compareTo(before) > 0);
        // With explicit bounds, the first interval starts at the lower bound and the changes
        // inside the window split it into two intervals.
        String ig2 = db.getIntervalGroup(null, prof, "FEATURE", "2020-06-01-00.00.00.000000",
                "2021-06-01-00.00.00.000000").dump(true);
        assertTrue(ig2, ig2.endsWith(": 2 interval(s)\n  2020-06-01-00.00.00.000000 - 2021-01-01-00.00.00.000000"
                + "\n  2021-01-01-00.00.00.000000 - 2021-02-01-00.00.00.000000"));
    }

    /** The serial history of an ABR group lists its queued items in queue order. */
    @Test
    public void serialHistoryGroup() throws Exception {
        // Rows appear in queue order. The last item shows its flag value as stored, 50, not
        // padded.
        String s = db.getSerialHistoryGroup(prof, "METAQ").dump(true);
        assertTrue(s, s.endsWith(": 3 row(s)\n  MODEL 1001 MODELABR 0050 2021-03-01-10.00.00.000000"
                + "\n  FEATURE 2001 FEATABR 0020 2021-03-02-10.00.00.000000"
                + "\n  FEATURE 2002 FEATGRPABR 50 2021-03-03-10.00.00.000000"));
        // An unknown group gives an empty list rather than an exception.
        assertTrue(db.getSerialHistoryGroup(prof, "NONE").dump(true).endsWith(": 0 row(s)"));
    }

    /** The ABR group reads the queued items, then the group items with their "00" flag codes. */
    @Test
    public void refreshOPICMABRGroup() throws Exception {
        // "7" is the queue number and "Y" clears the group before reading. The same item that
        // serial history printed as 50 appears here as 0050 and is marked GroupABR.
        OPICMABRGroup g = new OPICMABRGroup("METAQ");
        db.refreshOPICMABRGroup(prof, g, "7", "Y");
        assertEquals("OPICMABRGroup METAQ [MODEL:1001 MODELABR=0050 MODELABR queued 2021-03-01-10.00.00.000000 by 11 nls 1,"
                + " FEATURE:2001 FEATABR=0020 FEATABR queued 2021-03-02-10.00.00.000000 by 12 nls 1,"
                + " FEATURE:2002 FEATGRPABR=0050 FEATGRPABR queued 2021-03-03-10.00.00.000000 by 12 nls 1 GroupABR]",
                g.toString());
        // The group item comes last, after the queued items.
        assertEquals("FEATGRPABR", g.getOPICMABRItem(g.getOPICMABRItemCount() - 1).getClassName());
        // "Y" starts over; the queue number must be a number for the group pass
        db.refreshOPICMABRGroup(prof, g, "7", "Y");
        // Three items, not six: with "Y" a refresh replaces the items instead of appending to
        // them.
        assertTrue(g.toString(), g.toString().split(", ").length == 3);
        try {
            // With "N" the group pass parses the queue as a number, so "X" surfaces as a
            // MiddlewareException carrying NumberFormatException.
            db.refreshOPICMABRGroup(prof, g, "X", "N");
            fail("a queue that is not a number");
        } catch (MiddlewareException x) {
            assertTrue(x.getMessage(), x.getMessage().contains("NumberFormatException"));
        }
    }

    /** Queues move to a new profile; the work queue is rebuilt; an entity goes out of circulation. */
    @Test
    public void queues() throws Exception {
        // The queue rows of METAT end up under workgroup 92, the last argument.
        db.transferQueues(prof, 1, "former@corp.example.com", 91, 92);
        assertEquals("92", one("SELECT OPWGID FROM opicm.ABRQueue WHERE GroupKey = 'METAT'"));
        try {
            // A null queue name is refused before anything is moved.
            db.transferQueues(prof, 1, null, 91, 92);
            fail("no queue name");
        } catch (MiddlewareException x) {
            assertTrue(x.getMessage(), x.getMessage().contains("QueueName is null"));
        }
        // Rebuilds the work queue of other. The commit makes the new rows visible to one(), which
        // reads through the same connection.
        db.refreshDGQueue(other);
        db.commit();
        // The rebuilt queue holds exactly the two features 2001 and 2002 for OPID 3 and workgroup
        // 12.
        assertEquals("2", one("SELECT COUNT(*) FROM opicm.DGQueue WHERE OPID = 3 AND OPWGID = 12"
                + " AND EntityType = 'FEATURE' AND EntityID IN (2001, 2002)"));
        // With false, the rule is written from now on with no end: an open-ended DynaRule row
        // whose value is the attribute code.
        db.setOutOfCirculation(prof, "FEATURE", "2903", "NAME", false);
        db.commit();
        assertEquals("NAME", one("SELECT LinkValue FROM opicm.MetaLinkAttr WHERE LinkType = 'DynaRule'"
                + " AND LinkType1 = 'FEATURE' AND LinkType2 = '2903' AND LinkCode = 'OutOfCirculation'"
                + " AND ValTo = '9999-12-31-00.00.00.000000'"));
        // _bNow ends the rule at once
        db.setOutOfCirculation(prof, "FEATURE", "2903", "NAME", true);
        db.commit();
        assertNull(one("SELECT LinkValue FROM opicm.MetaLinkAttr WHERE LinkType = 'DynaRule'"
                + " AND LinkType1 = 'FEATURE' AND LinkType2 = '2903' AND ValTo = '9999-12-31-00.00.00.000000'"));
    }

    /** Save, save again (time-stamped copy / duplicate), read back, list and delete bookmarks. */
    @Test
    public void bookmarks() throws Exception {
        // The bookmarked action is the Navigate action NAVMETA, as seen by other.
        EANActionItem ai = new ActionItemImplicator(null, other, "NAVMETA", "Navigate");
        // With mode 2 a second save under the same name throws DuplicateBookmarkException. With
        // mode 1 it stores a copy whose name is the given one followed by " - " and a suffix.
        db.putBookmarkedActionItem(other, ai, "Meta models", 2);
        try {
            db.putBookmarkedActionItem(other, ai, "Meta models", 2);
            fail("a duplicate bookmark");
        } catch (DuplicateBookmarkException x) {
            // expected
        }
        db.putBookmarkedActionItem(other, ai, "Meta models", 1);
        String g = db.getBookmarkGroup(other).dump(false);
        // The group lists the plain bookmark first, then the copy.
        assertTrue(g, g.startsWith("BookmarkGroup: 2 bookmark(s)\n  Meta models (NAVMETA, Navigate)\n  Meta models - "));
        EANActionItem back = db.getBookmarkedActionItem(other, "NAVMETA", "Meta models");
        assertEquals("NAVMETA", back.getActionItemKey());
        assertEquals("Navigate", back.getActionClass());
        // An unknown bookmark name gives null, not an exception.
        assertNull(db.getBookmarkedActionItem(other, "NAVMETA", "none"));
        // Cuts the copy's full name out of the last dump line: from after the line's indent up to
        // " (NAVMETA".
        String copy = g.substring(g.lastIndexOf("\n  ") + 3, g.lastIndexOf(" (NAVMETA"));
        // Deleting needs the exact name, so the copy goes by its derived name and the original by
        // "Meta models".
        db.deleteBookmark("SG", other.getOPID(), "NAVMETA", copy);
        db.deleteBookmark("SG", other.getOPID(), "NAVMETA", "Meta models");
        assertEquals("BookmarkGroup: 0 bookmark(s)", db.getBookmarkGroup(other).dump(false));
        // at most 30 bookmarks a user
        for (int i = 0; i < 30; i++) {
            // The 30 bookmarks fill the limit exactly; the next save must fail.
            db.putBookmarkedActionItem(other, ai, "B" + i, 2);
        }
        try {
            // The 31st is refused with a BookmarkException that names the limit.
            db.putBookmarkedActionItem(other, ai, "B30", 2);
            fail("the 31st bookmark");
        } catch (BookmarkException x) {
            assertTrue(x.getMessage(), x.getMessage().contains("Maximum Number of Bookmarks Exceeded (30)"));
        }
        for (int i = 0; i < 30; i++) {
            // Removing all 30 keeps the count at zero for later runs and for the earlier part of
            // this test.
            db.deleteBookmark("SG", other.getOPID(), "NAVMETA", "B" + i);
        }
    }

    /** Relators between two entities, AVAIL countries, general areas (ODS), cached XML (ODS). */
    @Test
    public void lookups() throws Exception {
        EntityItem model = new EntityItem(null, prof, "MODEL", 1001);
        // Between FEATURE 2902 and MODEL 1001 there is exactly one relator, PRODSTRUCT 3901.
        String pcl = db.getParentChildList(prof, new EntityItem(null, prof, "FEATURE", 2902), model).dump(true);
        assertTrue(pcl, pcl.endsWith(": 1 row(s)\n  PRODSTRUCT 3901"));
        // The countries of that relator come back as a sorted array, DE then US.
        assertEquals("[DE, US]", java.util.Arrays.toString(
                db.getListOfCountriesForAVAIL(prof, new EntityItem(null, prof, "PRODSTRUCT", 3901))));
        // Each general area row holds its id, a code and the area name.
        String gal = db.getGeneralAreaList(prof).dump(true);
        assertTrue(gal, gal.endsWith(": 3 row(s)\n  501 1000 Americas\n  502 2000 Europe, Middle East and Africa"
                + "\n  503 3000 Asia Pacific"));
        // A cached extract comes back as the stored XML string.
        assertEquals("<MODEL id=\"1001\"><NAME>Model 1001</NAME></MODEL>", db.getCachedXML("MODEL", 1001));
        // With nothing cached, the result is a message string, not null.
        assertEquals("No XML found for entityType: FEATURE entityId: 2001", db.getCachedXML("FEATURE", 2001));
        assertEquals("database", db.getInstanceName());
        // One target version per input name, five in and five out, all equal here.
        String[] t = db.getTargetVersions(prof, new String[] {"a", "b", "c", "d", "e"}, "x");
        assertEquals("[2018-04-12-04.02.03.867000, 2018-04-12-04.02.03.867000, 2018-04-12-04.02.03.867000,"
                + " 2018-04-12-04.02.03.867000, 2018-04-12-04.02.03.867000]", java.util.Arrays.toString(t));
    }

    /** The deactivated entities a query finds, and their reactivation. */
    @Test
    public void inactiveGroupAndUndo() throws Exception {
        // The query selects current FEATURE rows among 2901–2903 whose effectivity ended at or
        // before their ValFrom, that is, deactivated ones. getInactiveGroup takes its columns in
        // the order type, id, OPENID, ValFrom.
        String sql = "SELECT EntityType, EntityID, OPENID, ValFrom FROM opicm.Entity WHERE EntityType = 'FEATURE'"
                + " AND EntityID BETWEEN 2901 AND 2903 AND ValTo = '9999-12-31-00.00.00.000000' AND EffTo <= ValFrom";
        InactiveGroup ig = db.getInactiveGroup(prof, sql, false);
        assertEquals("InactiveGroup: 1 entity(ies)\n  FEATURE2902 deactivated by 12 on 2021-02-01-00.00.00.000000",
                ig.dump(false));
        // only those the profile itself deactivated
        assertEquals("InactiveGroup: 0 entity(ies)", db.getInactiveGroup(prof, sql, true).dump(false));
        // Undo returns the refreshed group, in which the reactivated entity is no longer inactive.
        InactiveGroup after = db.deactivatedUndo(prof, ig, new InactiveItem[] {ig.getInactiveItem(0)});
        assertEquals("InactiveGroup: 0 entity(ies)", after.dump(false));
        String h = db.getEntityChangeHistoryGroup(prof, new EntityItem(null, prof, "FEATURE", 2902)).dump(true);
        // The history gains a third row: open-ended, written by workgroup 11 under the profile's
        // transaction id.
        assertTrue(h, h.contains(": 3 row(s)") && h.endsWith(" 9999-12-31-00.00.00.000000 11 " + prof.getTranID()));
    }

    /** Runtime values; the VE net changes and hasChanges since the last run kept there. */
    @Test
    public void runtimeAndChanges() throws Exception {
        // A key never saved gives null.
        assertNull(db.getRuntime("METART", "NONE"));
        db.saveRuntime("METART", "KEY", "2021-05-01-00.00.00.000000");
        assertEquals("2021-05-01-00.00.00.000000", db.getRuntime("METART", "KEY"));
        EntityItem[] f2903 = {new EntityItem(null, prof, "FEATURE", 2903)};
        // FEATURE 2903 changed on 2021-01-01: after the epoch, not after 2021-05-01
        assertTrue(db.hasChanges(prof, f2903, "NONE", "METART"));
        assertTrue(!db.hasChanges(prof, f2903, "KEY", "METART"));
        // With no items at all, hasChanges reports true.
        assertTrue(db.hasChanges(prof, null, "KEY", "METART"));
        // Mode 0 gives the full list from the epoch, marked delta="false".
        String full = db.genVEChangeXML("FEATURE", prof, "NAVF", "EXTF", "METANET", null, 0).toString();
        assertTrue(full, full.contains("delta=\"false\" from=\"1980-01-01-00.00.00.000000\"")
                && full.contains("<ENTITY type=\"FEATURE\" id=\"2903\" changed=\"2021-01-01-00.00.00.000000\"/>"));
        // A mode 1 run leaves a runtime under METANET and the entity type. Read back just after,
        // it becomes the starting point of the next delta run.
        db.genVEChangeXML("FEATURE", prof, "NAVF", "EXTF", "METANET", null, 1);
        String last = db.getRuntime("METANET", "FEATURE");
        name(2903, "Meta feature D");
        String delta = db.genVEChangeXML("FEATURE", prof, "NAVF", "EXTF", "METANET", null, 1).toString();
        // After renaming 2903, the delta run starts at that runtime and lists only that entity:
        // splitting on "<ENTITY " gives two parts, so there is exactly one element.
        assertTrue(delta, delta.contains("delta=\"true\" from=\"" + last + "\"") && delta.contains("id=\"2903\"")
                && delta.split("<ENTITY ").length == 2);
    }

    /** The unique keys an item holds are released from the part number pool. */
    @Test
    public void cleanUpPartNo() throws Exception {
        EntityGroup eg = new EntityGroup(null, db, prof, "METAPART", "Edit");
        // Item 2951 of METAPART, read through a group so its unique attribute values are known.
        EntityItem ei = new EntityItem(eg, prof, db, "METAPART", 2951);
        int session = PartNo.getSessionId(db, prof);
        // Two keys in the pool for the same session; only the first belongs to item 2951.
        PartNo.put(db, "P-2951METAUNIQ", session);
        PartNo.put(db, "P-2952METAUNIQ", session);
        // Only keys that item 2951 holds are released, so P-2952METAUNIQ stays.
        db.cleanUpPartNo(ei);
        assertTrue(!PartNo.exists(db, "P-2951METAUNIQ"));
        assertTrue(PartNo.exists(db, "P-2952METAUNIQ"));
        // Removes the remaining key so a later run starts with an empty pool.
        PartNo.removeForSession(db, "P-2952METAUNIQ", session);
    }
}
