/*
 * Stand-in for the outside LDAP sign-in library (not available here). It refuses every
 * authentication, so only the login path that doesn't use LDAP lets a user in.
 */
package swat;

/**
 * LDAP authentication client stand-in.
 */
public class cwa {

    /** always refuses: the result is never cwaapi.SUCCESS */
    public static int authenticate(String _strLDAPServer, String _strUser, String _strPassword) {
        return cwaapi.SUCCESS + 1;
    }
}
