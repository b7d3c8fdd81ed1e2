/*
 * An exception that is filled after it is made: the update adds one object and message per broken
 * rule, may attach the reserved part numbers, and then throws it. getMessage is rebuilt on each
 * call from the base text and the messages added so far.
 */
package COM.ibm.opicmpdh.middleware;

import java.util.Vector;

/**
 * Collects the business-rule failures of one update: each failing object with its message, and
 * the part numbers reserved meanwhile so the caller can release them. The message lists every
 * failure after the general text.
 */
public class MiddlewareBusinessRuleException extends MiddlewareException {

    static final long serialVersionUID = 1L;

    /**
     * Parallel to m_vctMessages: index i of both lists is the same failure, which is why add
     * always appends to both.
     */
    private final Vector m_vctObjects = new Vector();

    private final Vector m_vctMessages = new Vector();

    private Vector m_vctLockedPartNumbers = null;

    public MiddlewareBusinessRuleException(String _str) {
        super(_str);
    }

    /** records a failure of the object _obj (an attribute value or a rule) */
    public void add(Object _obj, String _strMessage) {
        m_vctObjects.addElement(_obj);
        m_vctMessages.addElement(_strMessage);
    }

    /** the part numbers reserved before the failure; null if none were set */
    public Vector getLockedPartNumbers() {
        return m_vctLockedPartNumbers;
    }

    public void setLockedPartNumbers(Vector _vct) {
        m_vctLockedPartNumbers = _vct;
    }

    @Override
    public String getMessage() {
        // String.valueOf turns a null base message into "null"; with two failures the result has
        // three lines, the base text and then one line per message.
        StringBuffer sb = new StringBuffer(String.valueOf(super.getMessage()));
        for (int i = 0; i < m_vctMessages.size(); i++) {
            sb.append("\n").append(m_vctMessages.elementAt(i));
        }
        return sb.toString();
    }
}
