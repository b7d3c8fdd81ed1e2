/*
 * Holds one queued run as OPICMABRGroup.createOPICMABRItem builds it; the package-private
 * constructor keeps outside code on that path. Every field but the queue type is fixed at
 * construction. Only the attribute code and class name can be read; the other values appear only
 * in toString.
 */
package COM.ibm.opicmpdh.transactions;

import java.io.Serializable;

/**
 * One queued ABR (attribute business rule) run: the entity, the ABR attribute and its status
 * flag code, who queued it and when, the ABR class to run, the NLS id, and the queue type.
 */
public class OPICMABRItem implements Serializable {

    static final long serialVersionUID = 1L;

    private String m_strEntityType = null;
    private int m_iEntityID = 0;
    private String m_strAttributeCode = null;
    private String m_strStatus = null;
    private int m_iOPWGID = 0;
    private String m_strClassName = null;
    private String m_strValFrom = null;
    private int m_iNLSID = 0;
    /**
     * Null until setABRQueType is called; it is the only field that can change after construction.
     */
    private String m_strABRQueType = null;

    OPICMABRItem(String _strEntityType, int _iEntityID, String _strAttributeCode, String _strStatus, int _iOPWGID,
        String _strClassName, String _strValFrom, int _iNLSID) {
        m_strEntityType = _strEntityType;
        m_iEntityID = _iEntityID;
        m_strAttributeCode = _strAttributeCode;
        m_strStatus = _strStatus;
        m_iOPWGID = _iOPWGID;
        m_strClassName = _strClassName;
        m_strValFrom = _strValFrom;
        m_iNLSID = _iNLSID;
    }

    /** the ABR attribute that queued this run */
    public String getAttributeCode() {
        return m_strAttributeCode;
    }

    /** the ABR class to run */
    public String getClassName() {
        return m_strClassName;
    }

    public void setABRQueType(String _strABRQueType) {
        m_strABRQueType = _strABRQueType;
    }

    public String toString() {
        // Reads as type:id, then attribute=status and class, then queue time, OPWGID and NLS id; a
        // queue type, once set, is appended after a space.
        return m_strEntityType + ":" + m_iEntityID + " " + m_strAttributeCode + "=" + m_strStatus + " " + m_strClassName
            + " queued " + m_strValFrom + " by " + m_iOPWGID + " nls " + m_iNLSID
            + (m_strABRQueType == null ? "" : " " + m_strABRQueType);
    }
}
