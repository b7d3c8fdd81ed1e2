/*
 * Holds the validity and effective timestamps of one row and the OPWGID, all fixed at construction
 * with no setters. Only the effective pair can be read back, and isOn derives an on/off state from
 * it by plain string comparison. toString prints all five values.
 */
package COM.ibm.opicmpdh.objects;

import java.io.Serializable;

/**
 * Control block of a PDH row: the valid-from/valid-to and effective-from/effective-to timestamps
 * (yyyy-MM-dd-HH.mm.ss.SSSSSS) and the OPWGID that wrote it.
 */
public class ControlBlock implements Serializable {

    static final long serialVersionUID = 1L;

    private String m_strValFrom = null;
    private String m_strValTo = null;
    private String m_strEffFrom = null;
    private String m_strEffTo = null;
    /**
     * Set only through the constructor and read only by toString.
     */
    private int m_iOPENID = 0;

    public ControlBlock(String _strValFrom, String _strValTo, String _strEffFrom, String _strEffTo, int _iOPENID) {
        m_strValFrom = _strValFrom;
        m_strValTo = _strValTo;
        m_strEffFrom = _strEffFrom;
        m_strEffTo = _strEffTo;
        m_iOPENID = _iOPENID;
    }

    public String getEffFrom() {
        return m_strEffFrom;
    }

    public String getEffTo() {
        return m_strEffTo;
    }

    /**
     * A value is on while its effective period is open: effTo lies after effFrom. A value switched
     * off is written with effTo equal to effFrom. The timestamp form sorts as text.
     */
    public boolean isOn() {
        // A null effTo is always off, and a null effFrom with a non-null effTo is always on. Equal
        // strings compare to 0, so effTo equal to effFrom gives false, which is the switched-off
        // form.
        return m_strEffTo != null && (m_strEffFrom == null || m_strEffTo.compareTo(m_strEffFrom) > 0);
    }

    public String toString() {
        return "val " + m_strValFrom + " - " + m_strValTo + " eff " + m_strEffFrom + " - " + m_strEffTo
            + " OPENID " + m_iOPENID;
    }
}
