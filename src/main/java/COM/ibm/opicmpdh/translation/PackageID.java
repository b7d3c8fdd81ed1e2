/*
 * An empty Serializable type with no fields; only its type is carried.
 */
package COM.ibm.opicmpdh.translation;

import java.io.Serializable;

/**
 * Identifies a translation package; passed to the remote translation calls.
 */
public class PackageID implements Serializable {

    static final long serialVersionUID = 1L;
}
