/*
 * Builds one person from a directory search result map. The public constructor looks the person up
 * by e-mail address through BluePagesDirectory.search. The package-private constructor takes a map
 * already found, as BluePageEntryGroup does. Both copy the map into the properties and take the
 * name from its NAME key.
 */
package COM.ibm.opicmpdh.transactions;

import bluepages.BluePagesDirectory;
import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.mail.internet.InternetAddress;

/**
 * One person of the directory (BluePages): the name ("LAST,FIRST") and the directory properties
 * (USERID, INTERNET, LOCCITY, COUNTRY, ...).
 */
public class BluePageEntry implements Serializable {

    static final long serialVersionUID = 1L;

    /**
     * Stays empty for a null address, for an address with no match, and for a map without a NAME
     * key.
     */
    private String m_strName = "";
    private HashMap<String, String> m_hmProperties = new HashMap<String, String>();

    /**
     * The person with this e-mail address. For an address the directory does not know, only the
     * address itself (INTERNET) is set and the name is empty.
     */
    public BluePageEntry(InternetAddress _address) {
        if (_address != null) {
            // When the address matches several people, only the first one found is used.
            List<Map<String, String>> list = BluePagesDirectory.search("INTERNET", _address.getAddress());
            if (list.isEmpty()) {
                m_hmProperties.put("INTERNET", _address.getAddress());
            } else {
                set(list.get(0));
            }
        }
    }

    BluePageEntry(Map<String, String> _person) {
        set(_person);
    }

    /**
     * putAll copies the entries into this entry's own map, so later changes to the search map do
     * not reach it; NAME also stays among the properties.
     */
    private void set(Map<String, String> _person) {
        m_hmProperties.putAll(_person);
        m_strName = _person.containsKey("NAME") ? _person.get("NAME") : "";
    }

    public String getName() {
        return m_strName;
    }

    /** the value of the directory property, null when the person has none */
    public String getProperty(String _strKey) {
        return m_hmProperties.get(_strKey);
    }

    public String toString() {
        // A person without an INTERNET property prints null after the name.
        return m_strName + " " + m_hmProperties.get("INTERNET");
    }
}
