/*
 * Carries the message of a failed directory look-up as a MiddlewareException, so any catch of
 * MiddlewareException catches it too.
 */
package COM.ibm.opicmpdh.middleware;

/**
 * Thrown when a directory (BluePages) look-up fails.
 */
public class BluePageException extends MiddlewareException {

    static final long serialVersionUID = 1L;

    public BluePageException(String _str) {
        super(_str);
    }
}
