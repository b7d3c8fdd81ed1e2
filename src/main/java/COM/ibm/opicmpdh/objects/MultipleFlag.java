/*
 * A flag value whose value slot holds the flag code, plus public combo fields that the constructor
 * leaves unset. checkComboExt hands the combo attribute code and combo value to the inherited
 * checkFlagCombo, so callers assign those fields before calling it.
 */
package COM.ibm.opicmpdh.objects;

import COM.ibm.opicmpdh.middleware.Database;
import COM.ibm.opicmpdh.middleware.MiddlewareException;
import java.sql.SQLException;

/**
 * A multi-flag attribute value (the flag code) with its combo-uniqueness rule, written through
 * GBL2097.
 */
public class MultipleFlag extends Attribute {

    static final long serialVersionUID = 1L;

    /**
     * These public fields are not set by the constructor; callers assign them directly.
     */
    public boolean m_bComboUnique = false;
    public String m_strComboAttributeCode = null;
    public String m_strComboAttributeDesc = null;
    public String m_strComboAttributeValue = null;
    public String m_strComboUniqueGrouping = null;
    /** the description of the flag value */
    public String m_strFlagDescription = null;

    private String m_strLongDescription = null;

    public MultipleFlag(String _strEnterprise, String _strEntityType, int _iEntityID, String _strAttributeCode,
        String _strFlagCode, int _iNLSID, ControlBlock _cb, String _strLongDescription) {
        super(_strEnterprise, _strEntityType, _iEntityID, _strAttributeCode, _strFlagCode, _iNLSID, _cb);
        m_strLongDescription = _strLongDescription;
    }

    public String getLongDescription() {
        return m_strLongDescription;
    }

    /**
     * Combo uniqueness within this entity type: no other entity of the type may hold this flag
     * together with the combo flag value (GBL2928).
     */
    public void checkComboExt(Database _db) throws SQLException, MiddlewareException {
        // Passes the two combo fields exactly as they stand, so a field never assigned arrives as
        // null.
        checkFlagCombo(_db, m_strComboAttributeCode, m_strComboAttributeValue);
    }
}
