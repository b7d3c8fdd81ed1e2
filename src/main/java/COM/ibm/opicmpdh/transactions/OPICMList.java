/*
 * Keeps keys and values in two parallel lists plus a map from key to position, so lookup by key
 * and by position are both direct. put either overwrites in place or appends. Nothing is ever
 * removed, so a stored position stays valid for the life of the list. The two typed put overloads
 * build the key from a return key object and store that object as the value.
 */
package COM.ibm.opicmpdh.transactions;

import COM.ibm.opicmpdh.middleware.ReturnEntityKey;
import COM.ibm.opicmpdh.middleware.ReturnRelatorKey;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * A keyed list that keeps the order of first insertion: putting a key that is already there
 * replaces its value in place, any other key is appended. Entity keys are stored under their
 * entity type followed by their entity id (e.g. "MODEL-3"), relator keys under their type
 * followed by their return id (the id of the relator made, so new relators do not collide).
 */
public class OPICMList implements Serializable {

    static final long serialVersionUID = 1L;

    private ArrayList m_alKeys = new ArrayList();
    private ArrayList m_alValues = new ArrayList();
    /** key -> position in the two lists */
    private HashMap m_hmIndex = new HashMap();

    public OPICMList() {
    }

    public void put(String _strKey, Object _obj) {
        // Example: put a, put b, then put a again leaves size 2, with a still at position 0
        // holding the new value.
        Integer iPos = (Integer) m_hmIndex.get(_strKey);
        if (iPos != null) {
            m_alValues.set(iPos.intValue(), _obj);
        } else {
            m_hmIndex.put(_strKey, Integer.valueOf(m_alKeys.size()));
            m_alKeys.add(_strKey);
            m_alValues.add(_obj);
        }
    }

    public void put(ReturnEntityKey _rek) {
        // Type and id are joined with no separator, so a negative id shows its sign: MODEL with -3
        // gives MODEL-3, and MODEL with 3 gives MODEL3.
        put(_rek.getEntityType() + _rek.getEntityID(), _rek);
    }

    public void put(ReturnRelatorKey _rrk) {
        put(_rrk.getEntityType() + _rrk.getReturnID(), _rrk);
    }

    /** the value stored under the key, null when there is none */
    public Object get(String _strKey) {
        Integer iPos = (Integer) m_hmIndex.get(_strKey);
        // A key stored with a null value also returns null, so get cannot tell it from a missing
        // key.
        return iPos == null ? null : m_alValues.get(iPos.intValue());
    }

    /** the value at position _i, in insertion order */
    public Object getAt(int _i) {
        // Throws IndexOutOfBoundsException for any position outside 0 to size() - 1.
        return m_alValues.get(_i);
    }

    public int size() {
        return m_alKeys.size();
    }

    public String toString() {
        StringBuffer sb = new StringBuffer("{");
        for (int i = 0; i < m_alKeys.size(); i++) {
            sb.append(i == 0 ? "" : ", ").append(m_alKeys.get(i)).append('=').append(m_alValues.get(i));
        }
        return sb.append('}').toString();
    }
}
