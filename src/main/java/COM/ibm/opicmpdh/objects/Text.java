/*
 * A text value with uniqueness data fixed at construction and public combo fields set afterwards.
 * checkComboExt splits the combo value on ':' and makes one callGBL2929 query per piece for rows
 * that clash with this text. Each result set goes to the inherited checkComboRows with a label
 * naming the pair. So a combo value A:B runs two queries, one for A and one for B.
 */
package COM.ibm.opicmpdh.objects;

import COM.ibm.opicmpdh.middleware.Database;
import COM.ibm.opicmpdh.middleware.MiddlewareException;
import COM.ibm.opicmpdh.middleware.ReturnStatus;
import java.sql.SQLException;
import java.util.StringTokenizer;

/**
 * A text attribute value with its uniqueness and combo-uniqueness rules, as checked by
 * Database.checkBusinessRules and written through GBL2091.
 */
public class Text extends Attribute {

    static final long serialVersionUID = 1L;

    /**
     * Set by callers, not by the constructor; checkComboExt needs m_strComboAttributeValue
     * non-null, because StringTokenizer throws NullPointerException on a null string.
     */
    public boolean m_bComboUnique = false;
    public boolean m_bComboUniqueOptional = false;
    public boolean m_bComboUniqueOptRequiredAtt = false;
    public String m_strComboAttributeCode = null;
    public String m_strComboAttributeDesc = null;
    public String m_strComboAttributeValue = null;
    public String m_strComboUniqueGrouping = null;

    private String m_strLongDescription = null;
    private boolean m_bUnique = false;
    /**
     * For LEVEL3 this holds several entity types joined by ':', per the constructor comment.
     */
    private String m_strUniqueType = null;
    private String m_strUniqueClass = null;

    /**
     * @param _strUniqueClass LEVEL1, LEVEL2 or LEVEL3 when _bUnique
     * @param _strUniqueType the entity type(s) the uniqueness covers (LEVEL3: ':'-separated)
     */
    public Text(String _strEnterprise, String _strEntityType, int _iEntityID, String _strAttributeCode,
        String _strAttributeValue, int _iNLSID, ControlBlock _cb, String _strLongDescription, boolean _bUnique,
        String _strUniqueType, String _strUniqueClass) {
        super(_strEnterprise, _strEntityType, _iEntityID, _strAttributeCode, _strAttributeValue, _iNLSID, _cb);
        m_strLongDescription = _strLongDescription;
        m_bUnique = _bUnique;
        m_strUniqueType = _strUniqueType;
        m_strUniqueClass = _strUniqueClass;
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

    /**
     * Combo uniqueness within this entity type: no other entity of the type may hold this text
     * together with one of the (':'-separated) values of the combo flag (GBL2929).
     */
    public void checkComboExt(Database _db) throws SQLException, MiddlewareException {
        // StringTokenizer skips empty pieces, so A::B yields only A and B.
        StringTokenizer st = new StringTokenizer(m_strComboAttributeValue, ":");
        while (st.hasMoreTokens()) {
            String strComboValue = st.nextToken();
            // The label is the combo value, ':', the text, then both attribute codes in brackets.
            // With combo value B, text X1, combo code CC and attribute code TA it reads B:X1
            // (CC:TA). A fresh ReturnStatus(-1) is made for every query.
            checkComboRows(_db, _db.callGBL2929(new ReturnStatus(-1), m_strEnterprise, m_strComboAttributeCode,
                strComboValue, m_strAttributeCode, m_strAttributeValue, m_strEntityType),
                strComboValue + ":" + m_strAttributeValue + " (" + m_strComboAttributeCode + ":" + m_strAttributeCode + ")");
        }
    }
}
