/*
 * Checked exception with a message that, unlike the flag-rule exception, does not extend
 * MiddlewareException.
 */
package COM.ibm.opicmpdh.middleware;

/**
 * Thrown when a text value breaks a text business rule (unique text).
 */
public class MiddlewareTextRuleException extends Exception {

    static final long serialVersionUID = 1L;

    public MiddlewareTextRuleException(String _str) {
        super(_str);
    }
}
