/*
 * Stand-in for the outside LDAP sign-in library (not available here): the result codes of cwa.
 */
package swat;

/**
 * Result codes of cwa.authenticate.
 */
public class cwaapi {

    /** the user and password were accepted; any other result is a refusal */
    public static final int SUCCESS = 0;
}
