/*
 * Holds the now and forever stamps of one moment, so every read given the same DatePackage uses
 * the same values. getEndOfDay derives the day's last stamp from the text of now.
 */
package COM.ibm.opicmpdh.middleware;

/**
 * The PDH timestamps of one moment: now, forever and the end of the day of now, all in the form
 * yyyy-MM-dd-HH.mm.ss.SSSSSS.
 */
public final class DatePackage {

    private final String m_strNow;

    private final String m_strForever;

    /**
     * Takes now from the PDH (GBL2828 through Database.getNow). Callers declare no checked
     * exception here, so a failing call is rethrown unchecked.
     */
    public DatePackage(Database _db) {
        try {
            _db.getNow();
        } catch (MiddlewareException x) {
            throw new IllegalStateException("DatePackage: cannot get now from the PDH: " + x.getMessage(), x);
        }
        // Taken from Database's static fields after getNow returns, so the values are whatever
        // those shared fields hold at that point.
        m_strNow = Database.c_strNow;
        m_strForever = Database.c_strForever;
    }

    /** now and forever as given; the epoch isn't kept, as nothing reads it from here */
    public DatePackage(String _strNow, String _strForever, String _strEpoch) {
        m_strNow = _strNow;
        m_strForever = _strForever;
    }

    public String getNow() {
        return m_strNow;
    }

    public String getForever() {
        return m_strForever;
    }

    /** the last microsecond of the day of now */
    public String getEndOfDay() {
        // Keeps the first ten characters, the yyyy-MM-dd part, and appends the day's last time, so
        // a now ending -14.05.00.000000 ends -23.59.59.999999 instead; a now under ten characters
        // throws.
        return m_strNow.substring(0, 10) + "-23.59.59.999999";
    }
}
