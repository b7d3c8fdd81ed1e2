/*
 * Subtype of MiddlewareException, so a refused or malformed request can be caught on its own or
 * together with other middleware failures.
 */
package COM.ibm.opicmpdh.middleware;

/**
 * Thrown when a request or its arguments are wrong (a failed Database.test assertion).
 */
public class MiddlewareRequestException extends MiddlewareException {

    static final long serialVersionUID = 1L;

    public MiddlewareRequestException(String _str) {
        super(_str);
    }
}
