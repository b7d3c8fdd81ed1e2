/*
 * Collects one enterprise's queued ABR items in insertion order. createOPICMABRItem is the way to
 * build items from outside the package, since the item constructor is package-private, and it
 * appends each one. The count and index getters read the items back, and resetOPICMABRItems
 * empties the list. Unlike its items, the group is not Serializable.
 */
package COM.ibm.opicmpdh.transactions;

import java.util.Vector;

/**
 * The queued ABR items of one enterprise, as Database.refreshOPICMABRGroup loads them.
 */
public class OPICMABRGroup {

    private String m_strEnterprise = null;
    /**
     * Holds only items appended by createOPICMABRItem, which is why getOPICMABRItem can cast
     * without a check.
     */
    private Vector m_vctItems = new Vector();

    public OPICMABRGroup(String _strEnterprise) {
        m_strEnterprise = _strEnterprise;
    }

    /** the key the queue procedures select by: the enterprise */
    public String hashkey() {
        return m_strEnterprise;
    }

    /**
     * Adds an item: entity type and id, ABR attribute code, status flag code, the OPWGID that
     * queued it, ABR class name, queue time, NLS id.
     */
    public OPICMABRItem createOPICMABRItem(String _strEntityType, int _iEntityID, String _strAttributeCode,
        String _strStatus, int _iOPWGID, String _strClassName, String _strValFrom, int _iNLSID) {
        OPICMABRItem item = new OPICMABRItem(_strEntityType, _iEntityID, _strAttributeCode, _strStatus, _iOPWGID,
            _strClassName, _strValFrom, _iNLSID);
        m_vctItems.addElement(item);
        return item;
    }

    public int getOPICMABRItemCount() {
        return m_vctItems.size();
    }

    public OPICMABRItem getOPICMABRItem(int _i) {
        // Valid indexes run from 0 to getOPICMABRItemCount() - 1; outside that, Vector throws
        // ArrayIndexOutOfBoundsException.
        return (OPICMABRItem) m_vctItems.elementAt(_i);
    }

    public void resetOPICMABRItems() {
        m_vctItems.removeAllElements();
    }

    public String toString() {
        return "OPICMABRGroup " + m_strEnterprise + " " + m_vctItems;
    }
}
