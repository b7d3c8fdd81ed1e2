/*
 * Checked exception without a message, outside the MiddlewareException tree; the remote calls
 * declare it beside MiddlewareException.
 */
package COM.ibm.opicmpdh.middleware;

/**
 * Signals that the middleware is shutting down and takes no new requests.
 */
public class MiddlewareShutdownInProgressException extends Exception {

    static final long serialVersionUID = 1L;
}
