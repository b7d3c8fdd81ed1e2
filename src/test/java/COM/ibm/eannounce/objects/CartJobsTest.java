/*
 * JUnit tests of EntityList's cart, merge, edit-list matching, tagging, extract walk and domain
 * check. All of them run on one database connection opened once in up. The two helpers build fresh
 * lists from the offering search and the NAVOFFERPART navigation, so each test makes its own
 * lists. Between tests only the connection and profile 11 are shared.
 */
package COM.ibm.eannounce.objects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Hashtable;

import org.junit.BeforeClass;
import org.junit.Test;

import COM.ibm.opicmpdh.middleware.Database;
import COM.ibm.opicmpdh.middleware.MiddlewareRequestException;
import COM.ibm.opicmpdh.middleware.PDHTest;
import COM.ibm.opicmpdh.middleware.Profile;

/**
 * On the PDH stand-in (rows of cart.sql): offerings 5001 (domain SYSTEMS) and 5002
 * (domain SOFTWARE), parts 5101-5103 under them through OFFERPART 5201-5204; profile 11 (no PDH
 * domain) and profile 13 (workgroup 2, domain SYSTEMS; the test settings turn enforcement on).
 */
public class CartJobsTest {

    /**
     * Set once in up before any test runs and shared by all of them; prof is profile 11, which has
     * no domain.
     */
    private static Database db;
    private static Profile prof;

    @BeforeClass
    public static void up() throws Exception {
        // PDHTest.up runs first, then the connection opens, and the Profile comes last because it
        // is built with the open db.
        PDHTest.up();
        db = new Database();
        db.connect();
        prof = new Profile(db, "SG", 11);
    }

    /** offerings 5001 and 5002, with their attributes, as the search finds them */
    private static EntityGroup offerings(Profile _prof) throws Exception {
        // Returns only the OFFERING group of the search result, so callers pick items by key, such
        // as OFFERING5001.
        return db.getEntityList(_prof, new SearchActionItem(null, db, _prof, "SRCHOFFER")).getEntityGroup("OFFERING");
    }

    /** the navigation from one offering to its parts (with tagging and the domain check) */
    private static EntityList parts(Profile _prof, EntityItem _offering) throws Exception {
        NavActionItem nai = new NavActionItem(null, db, _prof, "NAVOFFERPART");
        // Each call makes a new list, so navigating from two offerings gives two separate lists,
        // which mergeJoinsTheSharedPartIntoOneItem relies on.
        return EntityList.getEntityList(db, _prof, nai, new EntityItem[] {_offering});
    }

    /** the keys of the group's items, sorted */
    private static String keys(EntityGroup _eg) {
        String[] as = new String[_eg.getEntityItemCount()];
        for (int i = 0; i < as.length; i++) {
            as[i] = _eg.getEntityItem(i).getKey();
        }
        // Sorting makes the result independent of item order, so tests compare one fixed string
        // such as PART5101 PART5102.
        java.util.Arrays.sort(as);
        return String.join(" ", as);
    }

    @Test
    public void cartTakesThePartsOfTheRelatorsAndOnlyACartDoes() throws Exception {
        // Offering 5001 reaches parts 5101 and 5102 through two OFFERPART relators.
        EntityList nav = parts(prof, offerings(prof).getEntityItem("OFFERING5001"));
        EntityList cart = new EntityList(prof);
        // With true, the cart takes the part below each relator instead of the relator itself, so
        // the result is a PART group of two items.
        EntityGroup eg = cart.addToCart(db, nav.getEntityGroup("OFFERPART").getEntityItemsAsArray(), true);
        assertSame(eg, cart.getEntityGroup("PART"));
        assertEquals("PART5101 PART5102", keys(eg));
        // The copied items belong to the cart's group, not to the navigation list's group.
        assertSame(eg, eg.getEntityItem("PART5101").getEntityGroup());
        // the copy keeps the values of the navigated part, on the cart group's meta
        EANAttribute name = eg.getEntityItem("PART5101").getAttribute("NAME");
        assertEquals(nav.getEntityGroup("PART").getEntityItem("PART5101").getAttribute("NAME").toString(), name.toString());
        assertSame(eg.getMetaAttribute("NAME"), name.getMetaAttribute());
        // No OFFERPART group is made when only the parts are taken.
        assertNull(cart.getEntityGroup("OFFERPART"));
        // without inheritance the relator itself goes into the cart
        assertEquals(1, cart.addToCart(db, new EntityItem[] {nav.getEntityGroup("OFFERPART").getEntityItem(0)}, false)
            .getEntityItemCount());
        EntityGroup offers = offerings(prof);
        // putCartEntityGroup adopts an existing group: it is stored under its type and the cart
        // becomes its parent.
        cart.putCartEntityGroup(offers);
        assertSame(offers, cart.getEntityGroup("OFFERING"));
        assertSame(cart, offers.getParent());
        try {
            // On a list that is not a cart, addToCart throws MiddlewareRequestException and leaves
            // the PART group with its two items.
            nav.addToCart(db, new EntityItem[] {nav.getEntityGroup("PART").getEntityItem(0)}, true);
            fail("a navigation list is no cart");
        } catch (MiddlewareRequestException x) {
            assertEquals(2, nav.getEntityGroup("PART").getEntityItemCount());
        }
    }

    @Test
    public void mergeJoinsTheSharedPartIntoOneItem() throws Exception {
        EntityGroup offers = offerings(prof);
        // Offering 5001 reaches parts 5101 and 5102, and offering 5002 reaches 5102 and 5103, so
        // part 5102 is in both lists.
        EntityList clist = parts(prof, offers.getEntityItem("OFFERING5001"));
        EntityList dlist = parts(prof, offers.getEntityItem("OFFERING5002"));
        EntityItem shared = clist.getEntityGroup("PART").getEntityItem("PART5102");
        // mergeLists moves the second list into the first. The shared part keeps the first list's
        // item, which gains the second relator as an up link, and the second list ends with no
        // groups.
        EntityList.mergeLists(clist, dlist);
        EntityGroup parts = clist.getEntityGroup("PART");
        assertEquals("PART5101 PART5102 PART5103", keys(parts));
        assertSame(shared, parts.getEntityItem("PART5102"));
        assertEquals("OFFERPART5201 OFFERPART5202 OFFERPART5203 OFFERPART5204", keys(clist.getEntityGroup("OFFERPART")));
        // Relator 5203 came from the second list but now points down to the first list's item for
        // part 5102, so no second copy of that part remains.
        assertSame(shared, clist.getEntityGroup("OFFERPART").getEntityItem("OFFERPART5203").getDownLink(0));
        assertEquals(2, shared.getUpLinkCount());
        // Part 5103, which was only in the second list, now sits in the first list's PART group.
        assertSame(parts, parts.getEntityItem("PART5103").getEntityGroup());
        assertEquals(0, dlist.getEntityGroupCount());
    }

    @Test
    public void equivalentNeedsEveryItemAndSubsetOneItemOfTheEditList() throws Exception {
        EntityGroup offers = offerings(prof);
        EntityGroup parts1 = parts(prof, offers.getEntityItem("OFFERING5001")).getEntityGroup("PART");
        EntityItem p5103 = parts(prof, offers.getEntityItem("OFFERING5002")).getEntityGroup("PART").getEntityItem("PART5103");
        EditActionItem eai = new EditActionItem(null, db, prof, "EDPART");
        // The edit list is opened on parts 5101 and 5102 for action EDPART.
        EntityList edit = db.getEntityList(prof, eai, parts1.getEntityItemsAsArray());
        EntityItem[] both = parts1.getEntityItemsAsArray();
        EntityItem[] mixed = {parts1.getEntityItem("PART5101"), p5103};
        // equivalent needs the array to match every item of the edit list. subset needs only one
        // shared item, so [5101, 5103] passes subset but not equivalent, and [5103] alone passes
        // neither.
        assertTrue(edit.equivalent(both, eai));
        assertFalse(edit.equivalent(mixed, eai));
        assertTrue(edit.subset(mixed, eai));
        assertFalse(edit.subset(new EntityItem[] {p5103}, eai));
        // The same two parts under another action, EDFEATURE, are not equivalent.
        assertFalse(edit.equivalent(both, new EditActionItem(null, db, prof, "EDFEATURE")));
    }

    @Test
    public void tagIsTheLastEntityTaggedInTheSession() throws Exception {
        Profile p = new Profile(db, "SG", 11);
        EntityGroup offers = offerings(p);
        // Each navigation tags its offering, and the display shows the last one tagged in the
        // session: first 5002, then 5001.
        assertEquals("OFFERING5002", parts(p, offers.getEntityItem("OFFERING5002")).getTagDisplay());
        EntityList nav = parts(p, offers.getEntityItem("OFFERING5001"));
        assertEquals("OFFERING5001", nav.getTagDisplay());
        // tags of another session are not seen
        EntityList other = new EntityList(new Profile(db, "SG", 11));
        // A new Profile is a separate session, so setTagInfo finds no tag there and the display
        // falls back to N/A.
        other.setTagInfo(db, other.getProfile());
        assertEquals("N/A", other.getTagDisplay());
    }

    /**
     * The extract from offering 5001 goes down to parts 5101, 5102 (level 0), up from part 5102 to
     * offering 5002 (level 1) and down again to part 5103 (level 2).
     */
    @Test
    public void pullWalksTheExtractedTreeLevelByLevelAndGenEntityTreeIndentsIt() throws Exception {
        ExtractActionItem eai = new ExtractActionItem(null, db, prof, "EXTOFFER");
        EntityList xl = db.getEntityList(prof, eai, new EntityItem[] {offerings(prof).getEntityItem("OFFERING5001")});
        EntityItem root = xl.getParentEntityGroup().getEntityItem(0);
        Hashtable ht = new Hashtable();
        // Each key is a level, a group type and a direction (D down, U up); together these six
        // keys allow the walk down, up to offering 5002 and down again.
        for (String key : new String[] {"0OFFERPARTD", "0PARTD", "1OFFERPARTU", "1OFFERINGU", "2OFFERPARTD", "2PARTD"}) {
            ht.put(key, "");
        }
        // Each output line reads level:hops:E or R:type:id:parent type:parent id:direction, where
        // hops grows by one per step from the root. For example, 1:3:R:OFFERPART:5203:PART:5102:U
        // is relator 5203, reached upward from part 5102 at level 1.
        StringBuffer sb = EntityList.pull(root, 0, root, new Hashtable(), 0, "D", ht);
        assertEquals("\n0:0:E:OFFERING:5001:OFFERING:5001:D"
            + "\n0:1:R:OFFERPART:5201:OFFERING:5001:D\n0:2:E:PART:5101:OFFERPART:5201:D"
            + "\n0:1:R:OFFERPART:5202:OFFERING:5001:D\n0:2:E:PART:5102:OFFERPART:5202:D"
            + "\n1:3:R:OFFERPART:5203:PART:5102:U\n1:4:E:OFFERING:5002:OFFERPART:5203:U"
            + "\n2:5:R:OFFERPART:5204:OFFERING:5002:D\n2:6:E:PART:5103:OFFERPART:5204:D", sb.toString());
        // genEntityTree rewrites each line as the level, then one dash more than the level, then
        // the item and its parent after <--. After a tab it adds E or R, the hop count and the
        // direction.
        assertEquals("\n0:-(OFFERING:5001) <-- (OFFERING:5001)\tE:0:D"
            + "\n0:-(OFFERPART:5201) <-- (OFFERING:5001)\tR:1:D\n0:-(PART:5101) <-- (OFFERPART:5201)\tE:2:D"
            + "\n0:-(OFFERPART:5202) <-- (OFFERING:5001)\tR:1:D\n0:-(PART:5102) <-- (OFFERPART:5202)\tE:2:D"
            + "\n1:--(OFFERPART:5203) <-- (PART:5102)\tR:3:U\n1:--(OFFERING:5002) <-- (OFFERPART:5203)\tE:4:U"
            + "\n2:---(OFFERPART:5204) <-- (OFFERING:5002)\tR:5:D\n2:---(PART:5103) <-- (OFFERPART:5204)\tE:6:D",
            EntityList.genEntityTree(sb).toString());
        // a group left out of the table stops the walk there
        ht.remove("1OFFERPARTU");
        // Without 1OFFERPARTU the walk cannot go up from part 5102, so only the level-0 lines
        // remain.
        assertEquals("\n0:0:E:OFFERING:5001:OFFERING:5001:D"
            + "\n0:1:R:OFFERPART:5201:OFFERING:5001:D\n0:2:E:PART:5101:OFFERPART:5201:D"
            + "\n0:1:R:OFFERPART:5202:OFFERING:5001:D\n0:2:E:PART:5102:OFFERPART:5202:D",
            EntityList.pull(root, 0, root, new Hashtable(), 0, "D", ht).toString());
    }

    @Test
    public void enforcingProfileRejectsAnOfferingOfAnotherDomain() throws Exception {
        // Profile 13 enforces domains and holds SYSTEMS, so offering 5001 passes and offering
        // 5002, which is SOFTWARE, fails.
        Profile p13 = new Profile(db, "SG", 13);
        EntityGroup offers = offerings(p13);
        EntityItem sys = offers.getEntityItem("OFFERING5001");
        EntityItem sw = offers.getEntityItem("OFFERING5002");
        NavActionItem nai = new NavActionItem(null, db, p13, "NAVOFFERPART");
        // checkDomain returns normally when everything is in the profile's domain and signals
        // failure only by throwing DomainException.
        EntityList.checkDomain(p13, nai, sys);
        assertEquals(2, parts(p13, sys).getEntityGroup("PART").getEntityItemCount());
        try {
            // The navigation itself runs the check, so it throws before any list is returned.
            parts(p13, sw);
            fail("SOFTWARE is not the domain of profile 13");
        } catch (DomainException x) {
            assertEquals(1, x.getErrorCount());
        }
        try {
            // In an array, one item of another domain fails the whole call; the error count covers
            // only that item, and the message names its key.
            EntityList.checkDomain(p13, nai, new EntityItem[] {sys, sw});
            fail("one offering of another domain");
        } catch (DomainException x) {
            assertEquals(1, x.getErrorCount());
            assertTrue(x.getMessage(), x.getMessage().contains("OFFERING5002: "));
        }
        // The EANList form of checkDomain checks the same way as the array form.
        EANList el = new EANList();
        el.put(sw);
        try {
            EntityList.checkDomain(p13, nai, el);
            fail("the list holds an offering of another domain");
        } catch (DomainException x) {
            assertEquals(1, x.getErrorCount());
        }
        // a relator carries no domain: the entity below it is checked
        EntityList wg = db.getEntityList(p13, new NavActionItem(null, db, p13, "NAVWGOFFER"),
            new EntityItem[] {db.getEntityList(p13).getEntityGroup("WG").getEntityItem(0)}, false);
        // WGOFFER5301 leads to an offering that profile 13 accepts, so this call returns normally.
        EntityList.checkDomain(p13, nai, wg.getEntityGroup("WGOFFER").getEntityItem("WGOFFER5301"));
        try {
            EntityList.checkDomain(p13, nai, wg.getEntityGroup("WGOFFER").getEntityItem("WGOFFER5302"));
            fail("the relator leads to an offering of another domain");
        } catch (DomainException x) {
            assertTrue(x.getMessage(), x.getMessage().contains("OFFERING5002: "));
        }
        // a profile that doesn't enforce domains takes both, as does an action without the check
        EntityList.checkDomain(prof, nai, new EntityItem[] {sys, sw});
        EntityList.checkDomain(prof, nai, el);
        // Under profile 13, NAVWGMODEL lets even the SOFTWARE offering through.
        EntityList.checkDomain(p13, new NavActionItem(null, db, p13, "NAVWGMODEL"), sw);
    }
}
