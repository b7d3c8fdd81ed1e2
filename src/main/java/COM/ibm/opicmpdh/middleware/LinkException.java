/*
 * Checked exception with only the default constructor, so it carries no message.
 */
package COM.ibm.opicmpdh.middleware;

/**
 * Declared by the remote link calls; thrown when entities can't be linked.
 */
public class LinkException extends Exception {

    static final long serialVersionUID = 1L;
}
