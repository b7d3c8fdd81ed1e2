/*
 * Collects, in call order, the ReturnDataResultSet copies of one procedure call so they travel
 * together over RMI.
 */
package COM.ibm.opicmpdh.middleware;

import java.util.ArrayList;

/**
 * The result sets of one remote procedure call (remoteGBLnnnn and friends), in the order the
 * procedure returned them.
 */
public final class ReturnDataResultSetGroup implements java.io.Serializable {

    static final long serialVersionUID = 1L;

    private final ArrayList<ReturnDataResultSet> m_alResultSets = new ArrayList<ReturnDataResultSet>();

    public ReturnDataResultSetGroup() {
    }

    public void addElement(ReturnDataResultSet _rdrs) {
        m_alResultSets.add(_rdrs);
    }

    /** the _i-th result set (0-based) */
    public ReturnDataResultSet getResultSet(int _i) {
        // An index outside the sets added so far throws IndexOutOfBoundsException.
        return m_alResultSets.get(_i);
    }
}
