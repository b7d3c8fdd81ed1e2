/*
 * Base checked exception that the request, flag-rule, business-rule and directory exceptions
 * extend, so one catch of it handles all of them.
 */
package COM.ibm.opicmpdh.middleware;

/**
 * Root checked exception of the middleware; the message tells what failed.
 */
public class MiddlewareException extends Exception {

    static final long serialVersionUID = 1L;

    public MiddlewareException(String _str) {
        super(_str);
    }
}
