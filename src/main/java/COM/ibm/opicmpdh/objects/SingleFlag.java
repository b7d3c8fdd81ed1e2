/*
 * A single-flag value whose value slot holds the flag code, carrying three sets of rules as data.
 * Uniqueness is a flag, type and class. Combo uniqueness comes from public fields set after
 * construction. Deferred posting is two flags. The constructor fixes everything but the public
 * fields. Only checkComboExt acts, handing the combo code and value to the inherited
 * checkFlagCombo.
 */
package COM.ibm.opicmpdh.objects;

import COM.ibm.opicmpdh.middleware.Database;
import COM.ibm.opicmpdh.middleware.MiddlewareException;
import java.sql.SQLException;

/**
 * A single-flag attribute value (the flag code) with its uniqueness and combo-uniqueness rules,
 * written through GBL2265; a deferred value is written after all other transactions.
 */
public class SingleFlag extends Attribute {

    static final long serialVersionUID = 1L;

    /**
     * Neither the combo fields nor the two description fields below are set by the constructor;
     * callers assign them directly before anything reads them.
     */
    public boolean m_bComboUnique = false;
    public String m_strComboAttributeCode = null;
    public String m_strComboAttributeDesc = null;
    public String m_strComboAttributeValue = null;
    public String m_strComboUniqueGrouping = null;
    /** the attribute's description */
    public String m_strDescription = null;
    /** the description of the flag value */
    public String m_strFlagDescription = null;

    private String m_strLongDescription = null;
    /**
     * Stored as given; the constructor comment ties the type and class to the unique flag being
     * true, and no check here enforces that or the list of classes.
     */
    private boolean m_bUnique = false;
    private String m_strUniqueType = null;
    private String m_strUniqueClass = null;
    /**
     * The two deferred flags are independent here: nothing stops m_bDeferredPostMustBeLast from
     * being true while m_bDeferredPost is false.
     */
    private boolean m_bDeferredPost = false;
    private boolean m_bDeferredPostMustBeLast = false;

    /**
     * @param _strUniqueClass EACHECK, LEVEL1, LEVEL2 or LEVEL3 when _bUnique
     * @param _bDeferredPost written after the other transactions of the update
     * @param _bDeferredPostMustBeLast written after the other deferred values
     */
    public SingleFlag(String _strEnterprise, String _strEntityType, int _iEntityID, String _strAttributeCode,
        String _strFlagCode, int _iNLSID, ControlBlock _cb, String _strLongDescription, boolean _bUnique,
        String _strUniqueType, String _strUniqueClass, boolean _bDeferredPost, boolean _bDeferredPostMustBeLast) {
        super(_strEnterprise, _strEntityType, _iEntityID, _strAttributeCode, _strFlagCode, _iNLSID, _cb);
        m_strLongDescription = _strLongDescription;
        m_bUnique = _bUnique;
        m_strUniqueType = _strUniqueType;
        m_strUniqueClass = _strUniqueClass;
        m_bDeferredPost = _bDeferredPost;
        m_bDeferredPostMustBeLast = _bDeferredPostMustBeLast;
    }

    public String getLongDescription() {
        return m_strLongDescription;
    }

    public boolean getUnique() {
        return m_bUnique;
    }

    public String getUniqueType() {
        return m_strUniqueType;
    }

    public String getUniqueClass() {
        return m_strUniqueClass;
    }

    public boolean isDeferredPost() {
        return m_bDeferredPost;
    }

    public boolean isDeferredPostMustBeLast() {
        return m_bDeferredPostMustBeLast;
    }

    /**
     * Combo uniqueness within this entity type: no other entity of the type may hold this flag
     * together with the combo flag value (GBL2928).
     */
    public void checkComboExt(Database _db) throws SQLException, MiddlewareException {
        // Reads only the two public combo fields here; whatever else the check uses comes from the
        // inherited checkFlagCombo.
        checkFlagCombo(_db, m_strComboAttributeCode, m_strComboAttributeValue);
    }
}
