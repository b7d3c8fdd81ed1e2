/*
 * Turns a millisecond count into hours, minutes, seconds and milliseconds text.
 */
package COM.ibm.opicmpdh.middleware;

/**
 * Formats an elapsed time for the timing lines of the log.
 */
public final class Stopwatch {

    private Stopwatch() {
    }

    /** milliseconds as h:mm:ss.SSS, e.g. 3723004 gives "1:02:03.004" */
    public static String format(long _lMillis) {
        long lSeconds = _lMillis / 1000;
        // Hours do not wrap, so 90000000 gives "25:00:00.000".
        return String.format("%d:%02d:%02d.%03d", lSeconds / 3600, lSeconds / 60 % 60, lSeconds % 60, _lMillis % 1000);
    }
}
