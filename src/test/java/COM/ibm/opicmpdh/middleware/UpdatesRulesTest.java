/*
 * Checks that Database.update turns away a write whose value is already held elsewhere under the
 * uniqueness settings the attributes carry, and lets distinct values or the entity's own value
 * through. Each test first writes entities with put, then tries clashing writes with rejects.
 * rejects expects a MiddlewareBusinessRuleException whose message holds a given fragment, and ends
 * with accepted writes that must pass. The text and flag helpers build attributes whose unique
 * flag is on exactly when a unique class is given, and combo adds the combined-value fields. The
 * statements within a test depend on what earlier puts stored, so their order matters.
 */
package COM.ibm.opicmpdh.middleware;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Vector;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import COM.ibm.eannounce.objects.DependentAttributeValue;
import COM.ibm.eannounce.objects.Rule51Group;
import COM.ibm.eannounce.objects.UniqueAttributeGroup;
import COM.ibm.opicmpdh.objects.Attribute;
import COM.ibm.opicmpdh.objects.MultipleFlag;
import COM.ibm.opicmpdh.objects.SingleFlag;
import COM.ibm.opicmpdh.objects.Text;
import COM.ibm.opicmpdh.transactions.PartNo;

/**
 * The business rules that Database.update runs first (checkBusinessRules): each rejects a value
 * the PDH (or the pool of reserved part numbers) already holds for another entity and lets a
 * unique value through. The meta of the unique attributes is in stubs/pdh/updates.sql.
 */
public class UpdatesRulesTest {

    /**
     * Opened fresh in setUp and closed in tearDown, so each test uses its own connection.
     */
    private Database m_db;
    private Profile m_prof;

    @Before
    public void setUp() throws Exception {
        PDHTest.up();
        m_db = new Database();
        m_db.connect();
        // Enterprise "SG" matches the attributes the helpers build. The 11 reappears as the last
        // field of the stored value row asserted in uniqueTextLevels.
        m_prof = new Profile(m_db, "SG", 11);
    }

    @After
    public void tearDown() throws Exception {
        m_db.close();
    }

    static Text text(String _strType, int _iID, String _strCode, String _strValue, String _strUniqueClass,
            String _strUniqueType) {
        // The unique flag is true exactly when a unique class is given, so text(type, id, code,
        // value, null, null) makes an attribute with no uniqueness check of its own. For example,
        // text("FEATURE", -1, "UPCODE", "C-1", "LEVEL2", "FEATURE") has class LEVEL2 and unique
        // type FEATURE.
        return new Text("SG", _strType, _iID, _strCode, _strValue, 1, UpdatesJobsTest.cb(UpdatesJobsTest.FOREVER), _strCode,
                _strUniqueClass != null, _strUniqueType, _strUniqueClass);
    }

    static SingleFlag flag(String _strType, int _iID, String _strCode, String _strValue, String _strUniqueClass,
            String _strUniqueType) {
        // Unlike text, a missing unique class is passed on as "" rather than null. The EACHECK
        // cases also pass "" as the unique type.
        return new SingleFlag("SG", _strType, _iID, _strCode, _strValue, 1, UpdatesJobsTest.cb(UpdatesJobsTest.FOREVER),
                _strCode, _strUniqueClass != null, _strUniqueType, _strUniqueClass == null ? "" : _strUniqueClass, false, false);
    }

    /**
     * Sets the combined-uniqueness fields on whichever concrete type the attribute has and returns
     * the same object, so it can wrap a text(...) or flag(...) call inline. Any attribute that is
     * neither Text nor SingleFlag is cast to MultipleFlag.
     */
    static <T extends Attribute> T combo(T _att, String _strCode, String _strValue, String _strGrouping) {
        if (_att instanceof Text) {
            Text t = (Text) _att;
            // For Text only, a null grouping switches from the combined check to the optional
            // mode. comboUniqueness expects that mode to fail with "uniqueness check failed"
            // rather than "COMBOCHECK fails".
            t.m_bComboUnique = _strGrouping != null;
            t.m_bComboUniqueOptional = _strGrouping == null;
            t.m_bComboUniqueOptRequiredAtt = _strGrouping == null;
            t.m_strComboAttributeCode = _strCode;
            t.m_strComboAttributeValue = _strValue;
            t.m_strComboUniqueGrouping = _strGrouping;
        } else if (_att instanceof SingleFlag) {
            SingleFlag sf = (SingleFlag) _att;
            // Flags always get the combined check, whatever the grouping.
            sf.m_bComboUnique = true;
            sf.m_strComboAttributeCode = _strCode;
            sf.m_strComboAttributeValue = _strValue;
            sf.m_strComboUniqueGrouping = _strGrouping;
        } else {
            MultipleFlag mf = (MultipleFlag) _att;
            mf.m_bComboUnique = true;
            mf.m_strComboAttributeCode = _strCode;
            mf.m_strComboAttributeValue = _strValue;
            mf.m_strComboUniqueGrouping = _strGrouping;
        }
        return _att;
    }

    /** Writes the values through update as one ReturnEntityKey and returns the entity's id. */
    int put(ReturnEntityKey _rek, Attribute... _aAtt) throws Exception {
        // Replaces the key's attribute list on every call. A key can therefore be written again
        // with a different list after a rejection, and put(rek) with no attributes writes only the
        // rules attached to the key.
        _rek.m_vctAttributes = UpdatesJobsTest.vector((Object[]) _aAtt);
        m_db.update(m_prof, UpdatesJobsTest.vector(_rek));
        // Read after the update. For a key built with id -1, the tests use this value as the new
        // entity's id in later writes.
        return _rek.getReturnID();
    }

    int put(String _strType, int _iID, Attribute... _aAtt) throws Exception {
        return put(new ReturnEntityKey(_strType, _iID, true), _aAtt);
    }

    /** The update must fail with a business rule message containing _strExpected. */
    void rejects(String _strExpected, ReturnEntityKey _rek, Attribute... _aAtt) throws Exception {
        try {
            // If the update succeeds, fail raises an AssertionError that the catch below does not
            // take, so acceptance fails the test. An exception of any other type also propagates.
            put(_rek, _aAtt);
            fail("accepted " + _rek.m_vctAttributes);
        } catch (MiddlewareBusinessRuleException x) {
            // Plain substring match, so a fragment must copy the message exactly, including the
            // two spaces after "check.".
            assertTrue(x.getMessage(), x.getMessage().contains(_strExpected));
        }
    }

    void rejects(String _strExpected, String _strType, int _iID, Attribute... _aAtt) throws Exception {
        rejects(_strExpected, new ReturnEntityKey(_strType, _iID, true), _aAtt);
    }

    /** Text LEVEL1 (all entity types), LEVEL2 (one type) and LEVEL3 (the listed types together). */
    @Test
    public void uniqueTextLevels() throws Exception {
        // f1 holds UPPARTNO PN-1 under LEVEL1 with unique type UPPARTNO, and UPCODE C-1 under
        // LEVEL2 within FEATURE.
        int f1 = put("FEATURE", -1, text("FEATURE", -1, "UPPARTNO", "PN-1", "LEVEL1", "UPPARTNO"),
                text("FEATURE", -1, "UPCODE", "C-1", "LEVEL2", "FEATURE"));
        // The unique type "MODEL:FEATURE" lists both types, so a later FEATURE is compared with
        // this MODEL.
        int m1 = put("MODEL", -1, text("MODEL", -1, "UPSHARED", "S-1", "LEVEL3", "MODEL:FEATURE"));
        // Rejected although the type differs from f1's, because LEVEL1 spans all entity types.
        rejects("LEVEL1 check.  PN-1", "MODEL", -1, text("MODEL", -1, "UPPARTNO", "PN-1", "LEVEL1", "UPPARTNO"));
        rejects("LEVEL2 check.  C-1", "FEATURE", -1, text("FEATURE", -1, "UPCODE", "C-1", "LEVEL2", "FEATURE"));
        // A FEATURE clashes with MODEL m1 because FEATURE is among the listed types.
        rejects("LEVEL3 check.  S-1", "FEATURE", -1, text("FEATURE", -1, "UPSHARED", "S-1", "LEVEL3", "MODEL:FEATURE"));
        // the entity itself may keep its value; LEVEL2 of another type does not count
        put("FEATURE", f1, text("FEATURE", f1, "UPPARTNO", "PN-1", "LEVEL1", "UPPARTNO"));
        // Same as for f1: m1 may rewrite its own shared value under LEVEL3.
        put("MODEL", m1, text("MODEL", m1, "UPSHARED", "S-1", "LEVEL3", "MODEL:FEATURE"));
        put("MODEL", -1, text("MODEL", -1, "UPCODE", "C-1", "LEVEL2", "FEATURE"));
        // A new value is accepted. The assertion then reads the stored row: the letter T, the
        // code, the value, the EFF and FOREVER dates, and 11.
        int f2 = put("FEATURE", -1, text("FEATURE", -1, "UPPARTNO", "PN-2", "LEVEL1", "UPPARTNO"));
        assertEquals("[T|UPPARTNO|PN-2|" + UpdatesJobsTest.EFF + "|" + UpdatesJobsTest.FOREVER + "|11]",
                UpdatesJobsTest.values("FEATURE", f2).toString());
    }

    /** Single flag EACHECK (the flag within the type), LEVEL1, LEVEL2 and LEVEL3. */
    @Test
    public void uniqueSingleFlagLevels() throws Exception {
        // EACHECK is given "" as its unique type. UPSLOT is unique across types and UPFLAG2 only
        // within FEATURE.
        int f1 = put("FEATURE", -1, flag("FEATURE", -1, "UPKIND", "EA1", "EACHECK", ""),
                flag("FEATURE", -1, "UPSLOT", "SL1", "LEVEL1", "UPSLOT"), flag("FEATURE", -1, "UPFLAG2", "F2", "LEVEL2", "FEATURE"));
        put("MODEL", -1, flag("MODEL", -1, "UPFLAG3", "F3", "LEVEL3", "MODEL:FEATURE"));
        // Flag messages end in "fails", unlike the text messages, which read "check.".
        rejects("EACHECK fails", "FEATURE", -1, flag("FEATURE", -1, "UPKIND", "EA1", "EACHECK", ""));
        rejects("LEVEL1 fails", "MODEL", -1, flag("MODEL", -1, "UPSLOT", "SL1", "LEVEL1", "UPSLOT"));
        rejects("LEVEL2 fails", "FEATURE", -1, flag("FEATURE", -1, "UPFLAG2", "F2", "LEVEL2", "FEATURE"));
        rejects("LEVEL3 fails", "FEATURE", -1, flag("FEATURE", -1, "UPFLAG3", "F3", "LEVEL3", "MODEL:FEATURE"));
        // f1 may keep its own EACHECK value.
        put("FEATURE", f1, flag("FEATURE", f1, "UPKIND", "EA1", "EACHECK", ""));
        // Accepted because EACHECK compares only within the entity's own type, and this entity is
        // a MODEL.
        put("MODEL", -1, flag("MODEL", -1, "UPKIND", "EA1", "EACHECK", ""));
        // F3b differs from the stored F3, so the LEVEL3 check passes.
        put("FEATURE", -1, flag("FEATURE", -1, "UPFLAG3", "F3b", "LEVEL3", "MODEL:FEATURE"));
    }

    /**
     * Combined values: text with a flag (grouping L: any entity, grouping = type: that type),
     * text with an optional second text, single and multiple flags with another flag.
     */
    @Test
    public void comboUniqueness() throws Exception {
        // The seed entity. None of its values is unique on its own, so it is accepted. When the
        // rejections below run, this is the only entity this test has written.
        put("FEATURE", -1, text("FEATURE", -1, "UPNAME", "Combo A", null, null), text("FEATURE", -1, "UPNOTE", "n1", null, null),
                new MultipleFlag("SG", "FEATURE", -1, "COUNTRY", "US", 1, UpdatesJobsTest.cb(UpdatesJobsTest.FOREVER), "Countries"),
                flag("FEATURE", -1, "UPKIND", "K1", null, null));
        // The value list FR:US is still rejected, since the seed holds US. Grouping L compares
        // against any entity.
        rejects("COMBOCHECK fails", "FEATURE", -1, combo(text("FEATURE", -1, "UPNAME", "Combo A", null, null), "COUNTRY", "FR:US", "L"));
        rejects("COMBOCHECK fails", "FEATURE", -1, combo(text("FEATURE", -1, "UPNAME", "Combo A", null, null), "COUNTRY", "US", "FEATURE"));
        // With a null grouping, Text takes the optional mode. The clash is with the seed's UPNOTE
        // n1, and the message is lower-case "uniqueness check failed".
        rejects("uniqueness check failed", "FEATURE", -1, combo(text("FEATURE", -1, "UPNAME", "Combo A", null, null), "UPNOTE", "n1", null));
        rejects("COMBOCHECK fails", "FEATURE", -1, combo(flag("FEATURE", -1, "UPKIND", "K1", null, null), "COUNTRY", "US", "L"));
        rejects("COMBOCHECK fails", "FEATURE", -1, combo(flag("FEATURE", -1, "UPKIND", "K1", null, null), "COUNTRY", "US", "FEATURE"));
        rejects("COMBOCHECK fails", "FEATURE", -1, combo(new MultipleFlag("SG", "FEATURE", -1, "COUNTRY", "US", 1,
                UpdatesJobsTest.cb(UpdatesJobsTest.FOREVER), "Countries"), "UPKIND", "K1", "L"));
        // DE is not among the seed's countries, so the pair is new.
        put("FEATURE", -1, combo(text("FEATURE", -1, "UPNAME", "Combo A", null, null), "COUNTRY", "DE", "L"));
        // The same name and country pair that was rejected on a FEATURE under grouping FEATURE
        // passes on a MODEL.
        put("MODEL", -1, combo(text("MODEL", -1, "UPNAME", "Combo A", null, null), "COUNTRY", "US", "FEATURE"));
        put("FEATURE", -1, combo(text("FEATURE", -1, "UPNAME", "Combo A", null, null), "UPNOTE", "n2", null));
        put("FEATURE", -1, combo(flag("FEATURE", -1, "UPKIND", "K1", null, null), "COUNTRY", "DE", "FEATURE"));
        // K2 differs from the seed's K1, so the pair US/K2 is new.
        put("FEATURE", -1, combo(new MultipleFlag("SG", "FEATURE", -1, "COUNTRY", "US", 1,
                UpdatesJobsTest.cb(UpdatesJobsTest.FOREVER), "Countries"), "UPKIND", "K2", "L"));
    }

    /** A unique key another update session holds in the pool of part numbers (GBL9994) is refused until released. */
    @Test
    public void reservedPartNumberIsRefusedUntilReleased() throws Exception {
        // The pool key is the value followed by the attribute code: PN-9 + UPPARTNO gives
        // "PN-9UPPARTNO". It is put here under another holder, not by this test's update.
        PartNo.put(m_db, "PN-9UPPARTNO", 999);
        // Precondition: the key must be in the pool before the write is tried.
        assertTrue(PartNo.exists(m_db, "PN-9UPPARTNO"));
        rejects("recently issued", "FEATURE", -1, text("FEATURE", -1, "UPPARTNO", "PN-9", "LEVEL1", "UPPARTNO"));
        PartNo.remove(m_db, "PN-9UPPARTNO");
        // Accepted once the key has left the pool.
        put("FEATURE", -1, text("FEATURE", -1, "UPPARTNO", "PN-9", "LEVEL1", "UPPARTNO"));
        // After a successful write, the key the update took for PN-9 is no longer in the pool.
        assertFalse("the update releases its own keys", PartNo.exists(m_db, "PN-9UPPARTNO"));
    }

    /** Rules attached to the key: a unique group of values, a dependent value, rule 51 part numbers. */
    @Test
    public void rulesOfTheReturnKey() throws Exception {
        // Seed whose name and note the unique group below compares against.
        put("FEATURE", -1, text("FEATURE", -1, "UPNAME", "Grp A", null, null), text("FEATURE", -1, "UPNOTE", "g1", null, null));
        ReturnEntityKey rek = new ReturnEntityKey("FEATURE", -1, true);
        // Codes and values pair by position: UPNAME=Grp A and UPNOTE=g1 match the seed, so the
        // group is taken.
        rek.setUniqueAttributeGroups(UpdatesJobsTest.vector(new UniqueAttributeGroup(m_prof, "UPGROUP",
                new String[] {"UPNAME", "UPNOTE"}, new String[] {"Grp A", "g1"}, true)));
        // No attributes are written. The rejection comes from the group on the key alone, and this
        // message starts with a capital U.
        rejects("Uniqueness check failed", rek);
        rek = new ReturnEntityKey("FEATURE", -1, true);
        rek.setUniqueAttributeGroups(UpdatesJobsTest.vector(new UniqueAttributeGroup(m_prof, "UPGROUP",
                new String[] {"UPNAME", "UPNOTE"}, new String[] {"Grp A", "g2"}, true)));
        // Accepted because one member (g2) differs from the seed. A group counts as taken only
        // when all its members match.
        put(rek);

        rek = new ReturnEntityKey("FEATURE", -1, true);
        // The rule ties UPKIND value D1 to UPNOTE. This key is reused for the rejection and for
        // the accepted write, with put replacing its attribute list each time.
        rek.setDependentAttributeValues(UpdatesJobsTest.vector(new DependentAttributeValue(m_prof, "UPKIND", "D1", "UPNOTE", null, true)));
        // Only the flag is supplied, so the dependent UPNOTE is missing.
        rejects("UPNOTE must be set when UPKIND is D1", rek, flag("FEATURE", -1, "UPKIND", "D1", null, null));
        put(rek, flag("FEATURE", -1, "UPKIND", "D1", null, null), text("FEATURE", -1, "UPNOTE", "d", null, null));

        int model = put("MODEL", -1, text("MODEL", -1, "NAME", "Model R51", null, null));
        int feat = put("FEATURE", -1, text("FEATURE", -1, "UPPN51", "R51-1", null, null));
        // The feature is linked to the model through a PRODSTRUCT relator, with FEATURE as entity
        // 1 and MODEL as entity 2. The Rule 51 groups below name this model.
        m_db.link(m_prof, UpdatesJobsTest.vector(new ReturnRelatorKey("PRODSTRUCT", -1, "FEATURE", feat, "MODEL", model, true)));
        rek = new ReturnEntityKey("FEATURE", -1, true);
        rek.setRule51Group(new Rule51Group(m_prof, "FEATURE", -1, "UPPN51", "R51-1", "MODEL", "PRODSTRUCT", new int[] {model}));
        // A new FEATURE with the part number already used under that model is refused.
        rejects("Rule 51", rek, text("FEATURE", -1, "UPPN51", "R51-1", null, null));
        // A relator key carries the same rule. It goes to m_db.update directly because rejects
        // only takes entity keys.
        ReturnRelatorKey rrk = new ReturnRelatorKey("PRODSTRUCT", -1, "FEATURE", 2002, "MODEL", model, true);
        rrk.setRule51Group(new Rule51Group(m_prof, "FEATURE", 2002, "UPPN51", "R51-1", "MODEL", "PRODSTRUCT", new int[] {model}));
        try {
            m_db.update(m_prof, UpdatesJobsTest.vector(rrk));
            fail("relator accepted");
        } catch (MiddlewareBusinessRuleException x) {
            assertTrue(x.getMessage(), x.getMessage().contains("Rule 51"));
        }
        rek = new ReturnEntityKey("FEATURE", feat, true);
        rek.setRule51Group(new Rule51Group(m_prof, "FEATURE", feat, "UPPN51", "R51-1", "MODEL", "PRODSTRUCT", new int[] {model}));
        // The linked feature itself may rewrite its own R51-1.
        put(rek, text("FEATURE", feat, "UPPN51", "R51-1", null, null));
    }
}
