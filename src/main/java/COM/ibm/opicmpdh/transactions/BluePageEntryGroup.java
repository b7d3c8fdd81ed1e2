/*
 * Runs one directory search at construction and wraps every returned map in a BluePageEntry, in
 * the order the search gave. The array is not changed afterwards and is read only by toString.
 */
package COM.ibm.opicmpdh.transactions;

import bluepages.BluePagesDirectory;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * The people of the directory (BluePages) whose property matches a pattern ('*' matches any text,
 * case is ignored).
 */
public class BluePageEntryGroup implements Serializable {

    static final long serialVersionUID = 1L;

    private BluePageEntry[] m_abpe = null;

    public BluePageEntryGroup(String _strSearchAttribute, String _strPattern) {
        List<Map<String, String>> list = BluePagesDirectory.search(_strSearchAttribute, _strPattern);
        m_abpe = new BluePageEntry[list.size()];
        for (int i = 0; i < m_abpe.length; i++) {
            m_abpe[i] = new BluePageEntry(list.get(i));
        }
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < m_abpe.length; i++) {
            // One entry per line, with no leading or trailing newline; a search with no result
            // prints as an empty string.
            sb.append(i == 0 ? "" : "\n").append(m_abpe[i]);
        }
        return sb.toString();
    }
}
