/*
 * Checks argument text against fixed formats without throwing, answering with a plain true or
 * false.
 */
package COM.ibm.opicmpdh.middleware;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.format.ResolverStyle;

/**
 * Static validators for the arguments of the procedure calls.
 */
public final class Validate {

    /**
     * STRICT with the proleptic year uuuu rejects impossible fields, such as month 13 or a 31st
     * day in a 30-day month, instead of adjusting them.
     */
    private static final DateTimeFormatter ISO_DATE =
            DateTimeFormatter.ofPattern("uuuu-MM-dd-HH.mm.ss.SSSSSS").withResolverStyle(ResolverStyle.STRICT);

    private Validate() {
    }

    /** true for a real point in time in the PDH timestamp form yyyy-MM-dd-HH.mm.ss.SSSSSS */
    public static boolean isoDate(String _str) {
        // Text of any width other than 26 fails before a parse is tried.
        if (_str == null || _str.length() != 26) {
            return false;
        }
        try {
            LocalDateTime.parse(_str, ISO_DATE);
            return true;
        } catch (DateTimeParseException x) {
            return false;
        }
    }
}
