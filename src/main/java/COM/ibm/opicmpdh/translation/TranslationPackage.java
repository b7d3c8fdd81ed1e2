/*
 * An empty Serializable type with no fields; only its type is carried between calls.
 */
package COM.ibm.opicmpdh.translation;

import java.io.Serializable;

/**
 * A translation package; passed to and returned by the remote translation calls.
 */
public class TranslationPackage implements Serializable {

    static final long serialVersionUID = 1L;
}
