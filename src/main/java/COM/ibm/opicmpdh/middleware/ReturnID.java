/*
 * Wraps an int in an object the callee can change, since a Java int argument cannot carry a value
 * back to the caller; toString prints the plain number.
 */
package COM.ibm.opicmpdh.middleware;

/**
 * Mutable holder of an id a stored procedure returns (e.g. the id of a new entity) through an
 * INOUT parameter.
 */
public final class ReturnID implements java.io.Serializable {

    static final long serialVersionUID = 1L;

    private int m_iValue;

    public ReturnID(int _iValue) {
        m_iValue = _iValue;
    }

    public int intValue() {
        return m_iValue;
    }

    public void setValue(int _iValue) {
        m_iValue = _iValue;
    }

    @Override
    public String toString() {
        return String.valueOf(m_iValue);
    }
}
