/*
 * Serializable class with no fields, so an instance carries no data.
 */
package COM.ibm.opicmpdh.middleware;

import java.io.Serializable;

/**
 * Security profile of a PA user; Database only declares it as a local variable type.
 */
public class PASecurityProfile implements Serializable {

    static final long serialVersionUID = 1L;
}
