/*
 * Holds one int that a call can overwrite in place, so the caller reads the procedure's result
 * code after the call returns; toString prints the bare number.
 */
package COM.ibm.opicmpdh.middleware;

/**
 * Mutable holder of the return code of a stored procedure (0 = ok); the wrappers set it from the
 * procedure's INOUT status.
 */
public final class ReturnStatus implements java.io.Serializable {

    static final long serialVersionUID = 1L;

    private int m_iValue;

    /** a status not yet set by a procedure (-1) */
    public ReturnStatus() {
        this(-1);
    }

    /**
     * Any value is kept as given; nothing here checks it.
     */
    public ReturnStatus(int _iValue) {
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
