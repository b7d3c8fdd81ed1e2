/*
 * Base of the attribute value types: holds the identifying fields an update needs and gives
 * subclasses a combo uniqueness check. checkFlagCombo runs the GBL2928 query for this value and
 * its combo partner and hands the cursor to checkComboRows. That method reads the returned entity
 * ids and releases the cursor and statement. It throws a rule exception when another entity
 * already holds the combination.
 */
package COM.ibm.opicmpdh.objects;

import COM.ibm.opicmpdh.middleware.Database;
import COM.ibm.opicmpdh.middleware.MiddlewareException;
import COM.ibm.opicmpdh.middleware.MiddlewareSFRuleException;
import COM.ibm.opicmpdh.middleware.ReturnStatus;
import java.io.Serializable;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * One attribute value of a PDH entity or relator, as Database.update writes it: enterprise, entity
 * type and id, attribute code, value, NLS id and control block. Text, SingleFlag, MultipleFlag,
 * LongText and Blob extend it.
 */
public abstract class Attribute implements Serializable {

    static final long serialVersionUID = 1L;

    /** the entity the value belongs to; Database sets it to the id the PDH gave a new entity */
    public int m_iEntityID = 0;

    protected String m_strEnterprise = null;
    protected String m_strEntityType = null;
    protected String m_strAttributeCode = null;
    protected String m_strAttributeValue = null;
    protected int m_iNLSID = 0;
    protected ControlBlock m_cb = null;

    protected Attribute(String _strEnterprise, String _strEntityType, int _iEntityID, String _strAttributeCode,
        String _strAttributeValue, int _iNLSID, ControlBlock _cb) {
        m_strEnterprise = _strEnterprise;
        m_strEntityType = _strEntityType;
        m_iEntityID = _iEntityID;
        m_strAttributeCode = _strAttributeCode;
        m_strAttributeValue = _strAttributeValue;
        m_iNLSID = _iNLSID;
        m_cb = _cb;
    }

    public String getEnterprise() {
        return m_strEnterprise;
    }

    public String getEntityType() {
        return m_strEntityType;
    }

    public int getEntityID() {
        return m_iEntityID;
    }

    public String getAttributeCode() {
        return m_strAttributeCode;
    }

    public String getAttributeValue() {
        return m_strAttributeValue;
    }

    public int getNLSID() {
        return m_iNLSID;
    }

    public ControlBlock getControlBlock() {
        return m_cb;
    }

    public String toString() {
        // Uses getAttributeValue, not the field, so a subclass that keeps its value elsewhere
        // still prints it.
        return getClass().getName().substring(getClass().getName().lastIndexOf('.') + 1) + " " + m_strEnterprise + ":"
            + m_strEntityType + ":" + m_iEntityID + " " + m_strAttributeCode + "=" + getAttributeValue() + " nls "
            + m_iNLSID + " " + m_cb;
    }

    /**
     * Combo uniqueness of a flag value (SingleFlag, MultipleFlag) within its entity type: no other
     * entity of the type may hold this flag together with the combo flag value (GBL2928).
     */
    protected final void checkFlagCombo(Database _db, String _strComboCode, String _strComboValue)
        throws SQLException, MiddlewareException {
        // The combo text passed on reads value:comboValue (code:comboCode) and only shapes the
        // error message.
        checkComboRows(_db, _db.callGBL2928(new ReturnStatus(-1), m_strEnterprise, m_strAttributeCode, m_strAttributeValue,
            _strComboCode, _strComboValue, m_strEntityType),
            m_strAttributeValue + ":" + _strComboValue + " (" + m_strAttributeCode + ":" + _strComboCode + ")");
    }

    /**
     * Reads the entity ids of a combo check (column 1) and throws when one of them is another
     * entity than this value's: the combination is then already in the PDH.
     */
    protected final void checkComboRows(Database _db, ResultSet _rs, String _strCombo)
        throws SQLException, MiddlewareException {
        boolean bClash = false;
        try {
            // Stops at the first id that differs; rows carrying this value's own entity id are the
            // value itself and do not count. With m_iEntityID 12 and rows 12, 12, 15, the clash is
            // found at 15; no rows means no clash.
            while (!bClash && _rs.next()) {
                bClash = _rs.getInt(1) != m_iEntityID;
            }
        } finally {
            // Runs even when reading throws, so the cursor and statement are always released and
            // the Database is ready for its next call.
            _rs.close();
            _db.freeStatement();
            _db.isPending();
        }
        if (bClash) {
            String strMsg = "checkComboExt: COMBOCHECK fails for " + m_strEntityType + ":" + m_iEntityID + ". "
                + _strCombo + " is already in PDH for " + m_strEntityType + ". (ok)";
            _db.debug(0, strMsg);
            // Logged at level 0 before throwing, so the refusal is on record whatever the caller
            // does with it.
            throw new MiddlewareSFRuleException(strMsg);
        }
    }
}
