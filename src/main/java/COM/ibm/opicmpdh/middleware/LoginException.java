/*
 * Checked exception with a message, outside the MiddlewareException tree, so a catch of
 * MiddlewareException doesn't catch it.
 */
package COM.ibm.opicmpdh.middleware;

/**
 * Thrown when a login is refused (failed LDAP authentication, program login from a client).
 */
public class LoginException extends Exception {

    static final long serialVersionUID = 1L;

    public LoginException(String _str) {
        super(_str);
    }
}
