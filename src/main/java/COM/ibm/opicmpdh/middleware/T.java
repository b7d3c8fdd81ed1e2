/*
 * Checks a condition and turns a false one into a logged MiddlewareRequestException.
 */
package COM.ibm.opicmpdh.middleware;

/**
 * Static assertion helper: T.est(condition, message) displays and throws when the condition is
 * false, as Database.test does.
 */
public final class T {

    private T() {
    }

    public static void est(boolean _bCondition, String _str) throws MiddlewareRequestException {
        if (!_bCondition) {
            // Logged first, so the failure shows in the log even when the caller catches the
            // exception.
            D.isplay("Assertion failed: " + _str);
            throw new MiddlewareRequestException(_str);
        }
    }
}
