/*
 * Checked exception with only the default constructor and no message.
 */
package COM.ibm.opicmpdh.middleware;

/**
 * Declared by the remote lock calls; thrown when a lock can't be had.
 */
public class LockException extends Exception {

    static final long serialVersionUID = 1L;
}
