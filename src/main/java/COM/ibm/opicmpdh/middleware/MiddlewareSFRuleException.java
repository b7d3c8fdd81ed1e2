/*
 * Subtype of MiddlewareException, so a catch of the base exception also catches a broken flag
 * rule; the message tells which.
 */
package COM.ibm.opicmpdh.middleware;

/**
 * Thrown when a single or multiple flag value breaks a flag business rule (unique or combination).
 */
public class MiddlewareSFRuleException extends MiddlewareException {

    static final long serialVersionUID = 1L;

    public MiddlewareSFRuleException(String _str) {
        super(_str);
    }
}
