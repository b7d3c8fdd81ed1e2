/*
 * Holds static text helpers and cannot be instantiated.
 */
package COM.ibm.opicmpdh.middleware;

/**
 * String helpers for values read from the PDH.
 */
public final class Unicode {

    private Unicode() {
    }

    /** drops the trailing blanks a CHAR column pads with; null stays null */
    public static String rtrim(String _str) {
        // stripTrailing removes any trailing whitespace, tabs and line ends included, not only
        // blanks.
        return _str == null ? null : _str.stripTrailing();
    }
}
