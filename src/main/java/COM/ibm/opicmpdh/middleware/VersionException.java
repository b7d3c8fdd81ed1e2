/*
 * Checked exception whose message describes the version mismatch to the caller.
 */
package COM.ibm.opicmpdh.middleware;

/**
 * Thrown at login when the client sends a version literal other than the server's.
 */
public class VersionException extends Exception {

    static final long serialVersionUID = 1L;

    public VersionException(String _str) {
        super(_str);
    }
}
