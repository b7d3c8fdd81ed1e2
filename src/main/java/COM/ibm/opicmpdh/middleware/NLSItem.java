/*
 * Serializable value of a language that can travel to clients; equality and hash use only the NLS
 * id, so two items with the same id and different descriptions are equal, and toString shows the
 * description.
 */
package COM.ibm.opicmpdh.middleware;

import java.io.Serializable;

/**
 * An NLS (national language) of the PDH: its NLS id and description. A profile reads its data
 * in this language.
 */
public class NLSItem implements Serializable {

    static final long serialVersionUID = 1L;

    private int m_iNLSID = 0;
    private String m_strDescription = null;

    public NLSItem(int _iNLSID, String _strDescription) {
        m_iNLSID = _iNLSID;
        m_strDescription = _strDescription;
    }

    public int getNLSID() {
        return m_iNLSID;
    }

    /** two items are the same language when their NLS ids match */
    public boolean equals(Object _o) {
        return (_o instanceof NLSItem) && ((NLSItem) _o).m_iNLSID == m_iNLSID;
    }

    public int hashCode() {
        // Consistent with equals, which looks at the id only.
        return m_iNLSID;
    }

    public String toString() {
        return m_strDescription;
    }
}
