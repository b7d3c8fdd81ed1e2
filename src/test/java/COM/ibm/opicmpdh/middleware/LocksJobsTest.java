/*
 * Uses two profiles of the same enterprise, each with its own OP lock entity and owner name. Locks
 * taken with getLockGroup or getLockGroups are read back through the lock lists, lock-entity
 * lists, workgroup lists and VE owner checks. They are released with clearLock, clearLocks and
 * clearAllSoftLocksForOPENID. Each test releases every lock it took, so every test starts with
 * MODEL 9501..9503 unlocked.
 */
package COM.ibm.opicmpdh.middleware;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Before;
import org.junit.Test;

import COM.ibm.eannounce.objects.EntityItem;
import COM.ibm.eannounce.objects.LockGroup;

/**
 * Locks: a lock taken by one profile (user@, OPWGID 11) is seen in the lock lists and by the
 * VE owner checks, keeps the other profile of the workgroup (other@, OPWGID 12) out, and is gone
 * once cleared. The locks are taken on MODEL 9501..9503, which no other data uses.
 */
public class LocksJobsTest {

    private static final String USER = "user@corp.example.com";
    private static final String OTHER = "other@corp.example.com";

    private Database m_db;
    private Profile m_p1;
    private Profile m_p2;
    /**
     * Lock entities OP 2 and OP 3; their keys appear in lock lines as "locked by OP2" or "not
     * locked for OP3".
     */
    private EntityItem m_op1;
    private EntityItem m_op2;

    @Before
    public void setUp() throws Exception {
        PDHTest.up();
        m_db = new Database();
        m_db.connect();
        m_p1 = new Profile(m_db, "SG", 11);
        m_p2 = new Profile(m_db, "SG", 12);
        m_op1 = new EntityItem(null, m_p1, "OP", 2);
        m_op2 = new EntityItem(null, m_p2, "OP", 3);
    }

    private EntityItem model(int _id) throws Exception {
        return new EntityItem(null, m_p1, "MODEL", _id);
    }

    @Test
    public void lockIsSeenByListsAndOwnerChecksAndGoneOnceCleared() throws Exception {
        EntityItem m1 = model(9501);
        EntityItem m2 = model(9502);
        // Lock type 0; the final true is the serial form, which reports the entity's lock state as
        // well.
        LockGroup lg = m_db.getLockGroup(m_p1, m1, m_op1, USER, 0, true);
        assertTrue(lg.dump(true), lg.dump(true).startsWith("MODEL9501 locked by OP2"));
        // another owner of the workgroup is refused while the lock is held
        LockGroup lg2 = m_db.getLockGroup(m_p2, m1, m_op2, OTHER, 0, true);
        // The second profile's request on the held entity is refused, and its group says so.
        assertTrue(lg2.dump(true), lg2.dump(true).startsWith("MODEL9501 not locked for OP3"));
        // the non-serial form only describes the lock asked for
        assertTrue(m_db.getLockGroup(m_p2, m2, m_op2, OTHER, 0, false).dump(true).contains("not locked"));
        // The refused request on MODEL 9502 took no lock either.
        assertFalse(m_db.getLockList(m_p2, true).dump(true).contains("MODEL9502"));

        String line = "MODEL9501 locked by OP2 (" + USER + ")";
        // With true the list holds the profile's own locks, so the second profile's list omits
        // 9501; with false the first profile's list is empty here.
        assertTrue(m_db.getLockList(m_p1, true).dump(true).contains(line));
        assertFalse(m_db.getLockList(m_p2, true).dump(true).contains("MODEL9501"));
        assertEquals("LockList: 0 lock(s)", m_db.getLockList(m_p1, false).dump(true));
        assertTrue(m_db.getLockListForLockEntity(m_p1, m_op1, USER).dump(true).contains(line));
        assertFalse(m_db.getLockListForLockEntity(m_p1, m_op2, OTHER).dump(true).contains("MODEL9501"));
        // The workgroup-wide soft-lock list shows the first profile's lock from the second
        // profile.
        assertTrue(m_db.getAllSoftLocksForWGID(m_p2).dump(true).contains(line));

        // VE owner checks are not limited to the asking profile: the second profile sees the first
        // owner.
        assertArrayEquals(new String[] {USER}, m_db.getVELockOwners(m_p2, m1));
        // One row per entity in input order; the unlocked MODEL 9502 gets an empty array, not
        // null.
        String[][] owners = m_db.checkVELockOwners(m_p2, new EntityItem[] {m1, m2});
        assertArrayEquals(new String[] {USER}, owners[0]);
        assertEquals(0, owners[1].length);
        // The ER list prints each lock as "  TYPE ID owner" on its own line.
        assertTrue(m_db.getVELockERList(m_p2, "MODEL").dump(true).contains("\n  MODEL 9501 " + USER));

        // Clearing needs the same lock entity type, ID and user the lock was taken with.
        m_db.clearLock(m_p1, "MODEL", 9501, "OP", 2, USER);
        assertEquals(0, m_db.getVELockOwners(m_p2, m1).length);
        assertFalse(m_db.getLockList(m_p1, true).dump(true).contains("MODEL9501"));
        assertFalse(m_db.getVELockERList(m_p2, "MODEL").dump(true).contains("9501"));
        // Once the lock is released the second profile gets it.
        assertTrue(m_db.getLockGroup(m_p2, m1, m_op2, OTHER, 0, true).dump(true).startsWith("MODEL9501 locked by OP3"));
        // Releases that lock too, so the next test starts with MODEL 9501 free.
        m_db.clearLock(m_p2, "MODEL", 9501, "OP", 3, OTHER);
        assertEquals(0, m_db.getVELockOwners(m_p2, m1).length);
    }

    @Test
    public void lockGroupsClearLocksAndClearAllForOpenID() throws Exception {
        EntityItem m3 = model(9503);
        EntityItem m1 = model(9501);
        // one entity, two lock entities: only the first holder gets the lock
        LockGroup[] alg = m_db.getLockGroups(m_p1, m3, new EntityItem[] {m_op1, m_op2}, USER, 2, true);
        assertEquals(2, alg.length);
        assertTrue(alg[0].dump(true).startsWith("MODEL9503 locked by OP2"));
        assertTrue(alg[1].dump(true).startsWith("MODEL9503 not locked for OP3"));
        // a holder's new lock of the entity takes the new lock type
        m_db.getLockGroup(m_p1, m3, m_op1, USER, 1, true);
        m_db.getLockGroup(m_p1, m1, m_op1, USER, 2, true);
        String list = m_db.getLockListForLockEntity(m_p1, m_op1, USER).dump(false);
        assertTrue(list, list.contains("MODEL9503 locked by OP2 (" + USER + ") type 1 since "));
        assertTrue(list, list.contains("MODEL9501 locked by OP2 (" + USER + ") type 2 since "));

        // any interval other than 3 clears the locks of that type only, 3 clears any type
        m_db.clearLocks(m_p1, new EntityItem[] {m3, m1}, "OP", 2, USER, 2);
        list = m_db.getLockListForLockEntity(m_p1, m_op1, USER).dump(false);
        assertTrue(list, list.contains("MODEL9503 locked by OP2 (" + USER + ") type 1"));
        assertFalse(list, list.contains("MODEL9501"));
        // Interval 3 then removes 9503's lock whatever its type.
        m_db.clearLocks(m_p1, new EntityItem[] {m3}, "OP", 2, USER, 3);
        assertFalse(m_db.getLockList(m_p1, true).dump(true).contains("MODEL9503"));

        // every lock set under the profile's OPWGID, and only those
        m_db.getLockGroup(m_p1, m1, m_op1, USER, 0, true);
        m_db.getLockGroup(m_p1, m3, m_op1, USER, 0, true);
        m_db.getLockGroup(m_p2, model(9502), m_op2, OTHER, 0, true);
        m_db.clearAllSoftLocksForOPENID(m_p1);
        assertEquals("LockList: 0 lock(s)", m_db.getLockList(m_p1, true).dump(true));
        // The second profile's lock on 9502 survives the first profile's clear-all.
        assertArrayEquals(new String[] {OTHER}, m_db.getVELockOwners(m_p1, model(9502)));
        m_db.clearAllSoftLocksForOPENID(m_p2);
        // The second clear-all removes it, so no lock is left behind.
        assertEquals(0, m_db.getVELockOwners(m_p1, model(9502)).length);
    }

    @Test
    public void missingLockArgumentsAreRefused() throws Exception {
        EntityItem m1 = model(9501);
        try {
            // An entity ID of 0 is refused before any lock is looked up; the message begins with a
            // space.
            m_db.clearLock(m_p1, "MODEL", 0, "OP", 2, USER);
            fail("entity id 0");
        } catch (MiddlewareRequestException x) {
            assertEquals(" entityID <= 0", x.getMessage());
        }
        try {
            // A lock entity ID of 0 is refused the same way.
            m_db.clearLocks(m_p1, new EntityItem[] {m1}, "OP", 0, USER, 3);
            fail("lock entity id 0");
        } catch (MiddlewareRequestException x) {
            assertEquals(" lockEntityID <= 0", x.getMessage());
        }
    }
}
