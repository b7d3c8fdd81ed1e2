/*
 * Runs each kind of action item against the database that PDHTest.up brings up. Each test fetches
 * an item by key through Database and hands it EntityItem shells from items. It runs the item
 * through executeAction, executeLink, generatePickList, createEntity or execAdditional, then
 * checks what was left behind. current reads the tables over its own JDBC connection at the
 * wall-clock time, so a write can be seen without touching the profile. Reads through the profile
 * after a write need readNow first. Each test owns its entity IDs, so the tests do not depend on
 * their order.
 */
package COM.ibm.opicmpdh.middleware;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;

import org.junit.Before;
import org.junit.Test;

import COM.ibm.eannounce.objects.CreateActionItem;
import COM.ibm.eannounce.objects.DeleteActionItem;
import COM.ibm.eannounce.objects.EditActionItem;
import COM.ibm.eannounce.objects.EntityGroup;
import COM.ibm.eannounce.objects.EntityItem;
import COM.ibm.eannounce.objects.EntityList;
import COM.ibm.eannounce.objects.ExtractActionItem;
import COM.ibm.eannounce.objects.LinkActionItem;
import COM.ibm.eannounce.objects.LockActionItem;
import COM.ibm.eannounce.objects.MatrixActionItem;
import COM.ibm.eannounce.objects.MatrixList;
import COM.ibm.eannounce.objects.NavActionItem;
import COM.ibm.eannounce.objects.SearchActionItem;
import COM.ibm.eannounce.objects.WatchdogActionItem;
import COM.ibm.eannounce.objects.WhereUsedActionItem;
import COM.ibm.eannounce.objects.WhereUsedList;
import COM.ibm.eannounce.objects.WorkflowActionItem;
import COM.ibm.eannounce.objects.WorkflowException;

/**
 * Action items: each kind is built from its definition rows (actions.sql, keys ACT...) and
 * run on the entities 9601..9644 that only these tests use.
 */
public class ActionsJobsTest {

    /**
     * Owner that a lock action run with m_prof records, and the user passed to clearLocks to
     * release those locks again.
     */
    private static final String USER = "user@corp.example.com";

    /**
     * Both fields are rebuilt by setUp before every test, so no test sees another's profile dates.
     */
    private Database m_db;
    private Profile m_prof;

    /**
     * PDHTest.up has to run before connect, because connect opens the database it brings up.
     */
    @Before
    public void setUp() throws Exception {
        PDHTest.up();
        m_db = new Database();
        m_db.connect();
        // Enterprise SG with OPWGID 11; every action below runs under this profile.
        m_prof = new Profile(m_db, "SG", 11);
    }

    /**
     * One EntityItem per ID, all of the given type and with a null parent; only type and ID matter
     * to the actions, and no IDs give an empty array.
     */
    private EntityItem[] items(String _strType, int... _ai) throws Exception {
        EntityItem[] aei = new EntityItem[_ai.length];
        for (int i = 0; i < _ai.length; i++) {
            aei[i] = new EntityItem(null, m_prof, _strType, _ai[i]);
        }
        return aei;
    }

    /** reads now: rows written by an action are valid from the time it ran */
    private void readNow() throws Exception {
        // Moves the profile's valid-on time to the database's now, so rows an action has just
        // written fall inside the profile's read window.
        m_prof.setValOn(m_db.getDates().getNow());
        // EffOn gets the same instant, so both the Val and Eff ranges include the new rows.
        m_prof.setEffOn(m_prof.getValOn());
    }

    /** a value of the stand-in's tables current now */
    private static String current(String _strSelect, Object... _args) throws Exception {
        // Appends the four range conditions to the caller's WHERE clause, so _strSelect must end
        // with a condition. It binds _args to the caller's placeholders first, then the formatted
        // now to the four appended ones. It returns column 1 of the first row, or null when no row
        // is current.
        try (Connection c = DriverManager.getConnection("jdbc:derby:memory:opicmpdh", "opicm", "opicm");
                PreparedStatement ps = c.prepareStatement(_strSelect + " AND ValFrom <= ? AND ? < ValTo"
                        + " AND EffFrom <= ? AND ? < EffTo")) {
            // the stand-in stamps its rows with this clock, in microseconds
            String now = java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd-HH.mm.ss.SSSSSS"));
            // JDBC parameters count from 1, and the one counter runs through both loops so the
            // timestamps follow the caller's placeholders.
            int i = 1;
            for (Object o : _args) {
                ps.setObject(i++, o);
            }
            // Four placeholders, in order: ValFrom <= now, now < ValTo, EffFrom <= now, now <
            // EffTo.
            for (int j = 0; j < 4; j++) {
                ps.setString(i++, now);
            }
            try (ResultSet rs = ps.executeQuery()) {
                // Only the first row counts; a COUNT or MIN/MAX query always yields exactly one.
                return rs.next() ? rs.getString(1) : null;
            }
        }
    }

    @Test
    public void eachActionItemIsBuiltFromItsDefinition() throws Exception {
        // Each getter looks the key up in the definition rows and fills the item from them; the
        // action class comes out as a word such as Search or Navigate.
        assertEquals("Search", m_db.getSearchActionItem(null, m_prof, "ACTSRCHMODEL").getActionClass());
        NavActionItem nai = m_db.getNavActionItem(null, m_prof, "ACTNAVPS");
        assertEquals("Navigate", nai.getActionClass());
        assertEquals("MODEL", nai.getRootEntityType());
        DeleteActionItem dai = m_db.getDeleteActionItem(null, m_prof, "ACTDELFEAT");
        assertEquals("Delete", dai.getActionClass());
        assertEquals("Maintenance", dai.getCategoryLongDescription());
        CreateActionItem cai = m_db.getCreateActionItem(null, m_prof, "ACTCRFEAT");
        assertEquals("FEATURE", cai.getMetaLink().getEntity1Type());
        assertEquals("MODEL", cai.getMetaLink().getEntity2Type());
        assertTrue(cai.isCreateParent());
        assertFalse(cai.isPeerCreate());
        assertEquals("WhereUsed", m_db.getWhereUsedActionItem(null, m_prof, "ACTWUPS").getActionClass());
        assertEquals("Link", m_db.getLinkActionItem(null, m_prof, "ACTLINKPS").getActionClass());
        assertEquals("Watchdog", m_db.getWatchdogActionItem(null, m_prof, "ACTWDFINAL").getActionClass());
        assertEquals("Workflow", m_db.getWorkflowActionItem(null, m_prof, "ACTWFSW").getActionClass());
        // The extract definition gives the VE path, the target type and display attributes in
        // TYPE/TYPE:ATTR,ATTR form.
        ExtractActionItem xai = m_db.getExtractActionItem(null, m_prof, "ACTEXTMODEL");
        assertEquals("D:FEATURE", xai.getVEPath());
        assertEquals("FEATURE", xai.getTargetEntityType());
        assertEquals("MODEL/FEATURE:NAME,FEATTYPE", xai.getDisplayAttributes()[0]);
        assertTrue(xai.hasIntervalItem());
        assertFalse(xai.pullAttributes());
        EditActionItem eai = m_db.getEditActionItem(null, m_prof, "ACTEDMODEL");
        assertEquals("MODEL", eai.getTargetEntity());
        assertTrue(eai.canCreate());
        assertEquals("PRODSTRUCT", eai.getMetaLink().getEntityType());
        // The edit definition names two sub-actions, kept in definition order: a lock item first,
        // then the watchdog ACTWDFINAL.
        Object[] sub = eai.getActionItemArray();
        assertEquals(2, sub.length);
        assertTrue(sub[0] instanceof LockActionItem);
        assertEquals("ACTWDFINAL", ((WatchdogActionItem) sub[1]).getActionItemKey());
        assertEquals("Lock", m_db.getLockActionItem(null, m_prof, "ACTLOCKMODEL").getActionClass());
        assertEquals("Matrix", m_db.getMatrixActionItem(null, m_prof, "ACTMATRIXPS").getActionClass());
        // Report items are read for their category only, here Reports.
        assertEquals("Reports", m_db.getReportActionItem(null, m_prof, "ACTRPTMODEL").getCategoryLongDescription());
        // without definition rows the class follows the Java type and the category is the default
        DeleteActionItem none = m_db.getDeleteActionItem(null, m_prof, "ACTNOSUCHITEM");
        assertEquals("Delete", none.getActionClass());
        assertEquals("NOT CATEGORIZED", none.getCategoryLongDescription());
    }

    @Test
    public void deleteDeactivatesTheEntities() throws Exception {
        DeleteActionItem dai = m_db.getDeleteActionItem(null, m_prof, "ACTDELFEAT");
        // Both features are set on the delete item but it does not run until after the navigation
        // check below.
        dai.setEntityItems(items("FEATURE", 9601, 9602));
        String sql = "SELECT COUNT(*) FROM opicm.Entity WHERE Enterprise = 'SG' AND EntityType = 'FEATURE'"
                + " AND EntityID IN (9601, 9602)";
        // Both features are current before the delete, so the count is "2".
        assertEquals("2", current(sql));
        NavActionItem nai = m_db.getNavActionItem(null, m_prof, "ACTNAVPS");
        nai.setEntityItems(items("MODEL", 9603));
        // Before the delete, navigating from MODEL 9603 reaches exactly FEATURE 9601.
        assertEquals("FEATURE9601", keys(m_db.executeAction(m_prof, nai), "FEATURE"));
        m_db.executeAction(m_prof, dai);
        // The delete leaves no Entity row of either feature current now, so the same count drops
        // to "0".
        assertEquals("0", current(sql));
        // the model's relator stays current, but navigation no longer reaches the deleted feature
        readNow();
        assertEquals("", keys(m_db.executeAction(m_prof, nai), "FEATURE"));
        // A freshly fetched delete item has no entity items, and executeAction refuses it with a
        // message naming the class and key.
        try {
            m_db.executeAction(m_prof, m_db.getDeleteActionItem(null, m_prof, "ACTDELFEAT"));
            fail("no items");
        } catch (MiddlewareRequestException x) {
            assertEquals("DeleteActionItem ACTDELFEAT: no entity items to delete", x.getMessage());
        }
    }

    @Test
    public void linkCreatesTheRelators() throws Exception {
        LinkActionItem lai = m_db.getLinkActionItem(null, m_prof, "ACTLINKPS");
        // One MODEL and two FEATUREs in one array; the link pairs each feature with the model,
        // giving two relators.
        EntityItem[] aei = {items("MODEL", 9611)[0], items("FEATURE", 9612)[0], items("FEATURE", 9613)[0]};
        lai.setEntityItems(aei);
        Vector vct = m_db.executeLink(m_prof, lai);
        assertEquals(2, vct.size());
        // The new relators are valid only from now, so the profile must read at now for the matrix
        // to see them.
        readNow();
        MatrixActionItem mai = m_db.getMatrixActionItem(null, m_prof, "ACTMATRIXPS");
        mai.setEntityItems(items("FEATURE", 9612, 9613));
        // The matrix over the two features now shows each of them under MODEL 9611.
        assertTrue(m_db.executeAction(m_prof, mai).dump(false).endsWith("\nFEATURE9612: MODEL9611\nFEATURE9613: MODEL9611"));

        // items of one end only: nothing to link
        lai.setEntityItems(items("FEATURE", 9612, 9613));
        try {
            // The item still has its earlier definition; only its entity items changed, and with
            // no MODEL among them there is no pair to link.
            m_db.executeAction(m_prof, lai);
            fail("no MODEL");
        } catch (MiddlewareRequestException x) {
            assertEquals("LinkActionItem ACTLINKPS: no FEATURE and MODEL items to link", x.getMessage());
        }
        try {
            // An unknown key has no RELATOR definition row, which is checked before any entity
            // items.
            m_db.executeAction(m_prof, m_db.getLinkActionItem(null, m_prof, "ACTNOSUCHITEM"));
            fail("no relator");
        } catch (MiddlewareRequestException x) {
            assertEquals("LinkActionItem ACTNOSUCHITEM: no relator (RELATOR) defined", x.getMessage());
        }
    }

    @Test
    public void workflowAndWatchdogSetTheFlagOfTheirDefinition() throws Exception {
        // MIN || MAX of the two rows: when both hold the same value v the result is v twice, e.g.
        // SW and SW give "SWSW", so one string proves both entities.
        String sql = "SELECT MIN(AttributeValue) || MAX(AttributeValue) FROM opicm.Flag WHERE Enterprise = 'SG'"
                + " AND EntityType = ? AND EntityID IN (?, ?) AND AttributeCode = ?";
        WorkflowActionItem wai = m_db.getWorkflowActionItem(null, m_prof, "ACTWFSW");
        wai.setEntityItems(items("FEATURE", 9621, 9622));
        m_db.executeAction(m_prof, wai);
        // ACTWFSW's definition sets FEATTYPE to SW on every item it runs on.
        assertEquals("SWSW", current(sql, "FEATURE", 9621, 9622, "FEATTYPE"));

        WatchdogActionItem wdi = m_db.getWatchdogActionItem(null, m_prof, "ACTWDFINAL");
        wdi.setEntityItems(items("MODEL", 9623, 9624));
        // Before the watchdog runs, both models hold STATUS 0010.
        assertEquals("00100010", current(sql, "MODEL", 9623, 9624, "STATUS"));
        // This overload takes no profile and hands back the very item it ran.
        assertTrue(m_db.executeAction(wdi) == wdi);
        // Afterwards both models hold 0020, the value of ACTWDFINAL's definition.
        assertEquals("00200020", current(sql, "MODEL", 9623, 9624, "STATUS"));

        // Without ATTRCODE/ATTRVALUE definition rows, a workflow item fails with a
        // WorkflowException rather than a MiddlewareRequestException.
        WorkflowActionItem none = m_db.getWorkflowActionItem(null, m_prof, "ACTNOSUCHITEM");
        none.setEntityItems(items("FEATURE", 9621));
        try {
            m_db.executeAction(m_prof, none);
            fail("no attribute");
        } catch (WorkflowException x) {
            assertEquals("ACTNOSUCHITEM: no workflow attribute (ATTRCODE/ATTRVALUE) defined", x.getMessage());
        }
        try {
            // A watchdog with no entity items is refused the same way, with a WorkflowException.
            m_db.executeAction(m_db.getWatchdogActionItem(null, m_prof, "ACTWDFINAL"));
            fail("no items");
        } catch (WorkflowException x) {
            assertEquals("ACTWDFINAL: no entity items to run the workflow on", x.getMessage());
        }
    }

    @Test
    public void lockLocksTheItemsForTheUser() throws Exception {
        LockActionItem lai = m_db.getLockActionItem(null, m_prof, "ACTLOCKMODEL");
        EntityItem[] aei = items("MODEL", 9631, 9632);
        lai.setEntityItems(aei);
        m_db.executeAction(m_prof, lai);
        // One owner array per input item, in input order.
        String[][] owners = m_db.checkVELockOwners(m_prof, aei);
        assertEquals(USER, owners[0][0]);
        assertEquals(USER, owners[1][0]);
        String list = m_db.getLockList(m_prof, true).dump(false);
        // The lock action takes its locks through lock entity OP 2 with lock type 1.
        assertTrue(list, list.contains("MODEL9632 locked by OP2 (" + USER + ") type 1 since"));
        // Interval 3 clears locks of any type, so this removes what the action took and leaves
        // MODEL 9631 free for execAdditional.
        m_db.clearLocks(m_prof, aei, "OP", 2, USER, 3);
        assertEquals(0, m_db.getVELockOwners(m_prof, aei[0]).length);
        try {
            // A lock item with no entity items is refused before any lock is taken.
            m_db.executeAction(m_prof, m_db.getLockActionItem(null, m_prof, "ACTLOCKMODEL"));
            fail("no items");
        } catch (MiddlewareRequestException x) {
            assertEquals("LockActionItem ACTLOCKMODEL: no entity items to lock", x.getMessage());
        }
    }

    @Test
    public void matrixBuildsTheMatrixListOfTheRelator() throws Exception {
        MatrixActionItem mai = m_db.getMatrixActionItem(null, m_prof, "ACTMATRIXPS");
        mai.setEntityItems(items("FEATURE", 9643, 9644));
        MatrixList ml = m_db.executeAction(m_prof, mai);
        // Rows are the given features and columns the distinct models linked to them: 9643 links
        // to 9641, and 9644 to 9641 and 9642, so 2 rows by 2 columns.
        assertTrue(ml.dump(false), ml.dump(false).endsWith(" rows:2 columns:2\nFEATURE9643: MODEL9641"
                + "\nFEATURE9644: MODEL9641 MODEL9642"));
        try {
            m_db.executeAction(m_prof, m_db.getMatrixActionItem(null, m_prof, "ACTNOSUCHITEM"));
            fail("no relator");
        } catch (MiddlewareRequestException x) {
            assertEquals("MatrixActionItem ACTNOSUCHITEM: no relator (RELATOR) defined", x.getMessage());
        }
    }

    @Test
    public void whereUsedReturnsTheParentsOfTheItemsAndSeriallyTheirParents() throws Exception {
        WhereUsedActionItem wui = m_db.getWhereUsedActionItem(null, m_prof, "ACTWUPS");
        wui.setEntityItems(items("MODEL", 9641, 9642));
        // Non-serial: only the two requested models list parents. Three parents are found, so
        // items:5 counts 2 plus 3, and the parents' own lines stay empty.
        String s = m_db.executeAction(m_prof, wui, false).dump(false);
        assertTrue(s, s.endsWith(" items:5\nMODEL9641 used in: FEATURE9643 FEATURE9644 MODEL9649\nMODEL9642 used in: FEATURE9644"
                + "\nFEATURE9643 used in:\nFEATURE9644 used in:\nMODEL9649 used in:"));
        // serial: the parents' parents too, through every relator of the definition
        s = m_db.executeAction(m_prof, wui, true).dump(false);
        // Serial resolves the parents as well; MODEL 9649 is used in MODEL 9642. The count stays 5
        // because 9642 is already in the list.
        assertTrue(s, s.endsWith(" items:5\nMODEL9641 used in: FEATURE9643 FEATURE9644 MODEL9649\nMODEL9642 used in: FEATURE9644"
                + "\nFEATURE9643 used in:\nFEATURE9644 used in:\nMODEL9649 used in: MODEL9642"));
        try {
            // The serial flag does not change the check for a missing item list.
            m_db.executeAction(m_prof, m_db.getWhereUsedActionItem(null, m_prof, "ACTWUPS"), true);
            fail("no items");
        } catch (MiddlewareRequestException x) {
            assertEquals("WhereUsedActionItem ACTWUPS: no entity items", x.getMessage());
        }
    }

    /**
     * Joins the keys of one group's items with spaces, in group order; a missing group gives ""
     * because of the eg != null test in the loop condition.
     */
    private static String keys(EntityList _el, String _strType) {
        EntityGroup eg = _el.getEntityGroup(_strType);
        StringBuffer sb = new StringBuffer();
        for (int i = 0; eg != null && i < eg.getEntityItemCount(); i++) {
            sb.append(" " + eg.getEntityItem(i).getKey());
        }
        // trim drops the space added before the first key.
        return sb.toString().trim();
    }

    @Test
    public void navAndSearchReturnEntityLists() throws Exception {
        NavActionItem nai = m_db.getNavActionItem(null, m_prof, "ACTNAVPS");
        nai.setEntityItems(items("MODEL", 9641));
        // Navigating from MODEL 9641 lists the two features linked under it.
        assertEquals("FEATURE9643 FEATURE9644", keys(m_db.executeAction(m_prof, nai), "FEATURE"));
        SearchActionItem sai = m_db.getSearchActionItem(null, m_prof, "ACTSRCHMODEL");
        // The search item runs with no entity items set and returns all three MODELs.
        assertEquals("MODEL9641 MODEL9642 MODEL9649", keys(m_db.executeAction(m_prof, sai), "MODEL"));
    }

    @Test
    public void pickListsRunTheActionOfTheirType() throws Exception {
        MatrixActionItem mai = m_db.getMatrixActionItem(null, m_prof, "ACTMATRIXPS");
        mai.setEntityItems(items("FEATURE", 9644));
        // The pick list for MODEL lists every model, not just the two linked to FEATURE 9644.
        assertEquals("MODEL9641 MODEL9642 MODEL9649", keys(m_db.generatePickList(m_prof, mai, "MODEL"), "MODEL"));
        WhereUsedActionItem wui = m_db.getWhereUsedActionItem(null, m_prof, "ACTWUPS");
        wui.setEntityItems(items("MODEL", 9642));
        // The where-used item's pick list for FEATURE gives the one feature that uses MODEL 9642.
        assertEquals("FEATURE9644", keys(m_db.generatePickList(m_prof, wui, "FEATURE"), "FEATURE"));
        try {
            // ACTWUPS defines no pick-list action for MODEL, so the request is refused with the
            // key in the message.
            m_db.generatePickList(m_prof, wui, "MODEL");
            fail("no pick list");
        } catch (MiddlewareRequestException x) {
            assertEquals("ACTWUPS: no pick list action for MODEL", x.getMessage());
        }
    }

    @Test
    public void createEntityBuildsTheCreateListOfTheType() throws Exception {
        WhereUsedActionItem wui = m_db.getWhereUsedActionItem(null, m_prof, "ACTWUPS");
        wui.setEntityItems(items("MODEL", 9641));
        EntityList el = m_db.createEntity(m_prof, wui, "FEATURE");
        // create parent: one new relator row over the model, under one new feature row
        EntityItem eiRel = el.getEntityGroup("PRODSTRUCT").getEntityItem(0);
        assertEquals(1, el.getEntityGroup("PRODSTRUCT").getEntityItemCount());
        assertEquals("MODEL9641", eiRel.getDownLink(0).getKey());
        // Same object, not a copy: the relator's up link is the feature item held in the returned
        // list.
        assertTrue(eiRel.getUpLink(0) == el.getEntityGroup("FEATURE").getEntityItem(0));
        // The new feature is not yet stored, so its key carries the ID -1.
        assertEquals("FEATURE-1", eiRel.getUpLink(0).getKey());
        try {
            // ACTWUPS names no create action for MODEL.
            m_db.createEntity(m_prof, wui, "MODEL");
            fail("no create action");
        } catch (MiddlewareRequestException x) {
            assertEquals("ACTWUPS: no create action for MODEL", x.getMessage());
        }
    }

    @Test
    public void execAdditionalRunsTheActionOnOtherItems() throws Exception {
        WhereUsedActionItem wui = m_db.getWhereUsedActionItem(null, m_prof, "ACTWUPS");
        wui.setEntityItems(items("MODEL", 9642));
        // The item is run on MODEL 9641 in place of its own 9642. The Boolean FALSE is the serial
        // flag, so items:4 is the one model plus its three parents.
        Object o = m_db.execAdditional(m_prof, wui, items("MODEL", 9641), new Object[] {Boolean.FALSE});
        String s = ((WhereUsedList) o).dump(false);
        assertTrue(s, s.contains(" items:4\nMODEL9641 used in: FEATURE9643 FEATURE9644 MODEL9649\n"));
        LockActionItem lai = m_db.getLockActionItem(null, m_prof, "ACTLOCKMODEL");
        EntityItem[] aei = items("MODEL", 9631);
        // The lock action yields nothing through execAdditional, yet the lock is taken, as the
        // owner check shows.
        assertNull(m_db.execAdditional(m_prof, lai, aei, null));
        assertEquals(USER, m_db.getVELockOwners(m_prof, aei[0])[0]);
        // Releases the lock with interval 3, so MODEL 9631 is free again for
        // lockLocksTheItemsForTheUser.
        m_db.clearLocks(m_prof, aei, "OP", 2, USER, 3);
    }
}
