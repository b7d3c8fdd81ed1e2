/*
 * Keeps one process-wide output stream and two switches, a numeric level and a trace flag, all
 * static so every class writes to the same place. Each message is checked against the matching
 * switch and then goes through the synchronized write, which adds a millisecond timestamp and
 * keeps lines from different threads from interleaving. The level and flag are volatile, so the
 * unsynchronized checks in ebug see values set through the synchronized setters. ebugSetOut swaps
 * the stream under the same lock that write takes.
 */
package COM.ibm.opicmpdh.middleware;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

/**
 * Static debug logger of the middleware. D.ebug(level, msg) writes when level is at most the
 * debug level, D.ebug(msg) writes in trace mode, D.isplay(msg) always writes. Output goes to
 * standard output until ebugSetOut names a file.
 */
public final class D {

    /**
     * Millisecond stamp put before every line; a DateTimeFormatter is immutable, so one shared
     * instance serves all threads.
     */
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSS");

    private static PrintStream c_out = System.out;

    /**
     * Name of the file c_out appends to, null while output is standard output; ebugSetOut compares
     * against it to avoid reopening the same file.
     */
    private static String c_strOutFile = null;

    /**
     * Starts at 0, so until ebugLevel raises it only messages of level 0 or below are written.
     */
    private static volatile int c_iLevel = 0;

    private static volatile boolean c_bTrace = false;

    private D() {
    }

    private static synchronized void write(String _str) {
        c_out.println(LocalDateTime.now().format(STAMP) + " " + _str);
    }

    /** sets trace mode, which writes the messages of ebug(Object) */
    public static synchronized void ebug(boolean _bTrace) {
        c_bTrace = _bTrace;
    }

    public static void ebug(int _iLevel, String _str) {
        // Lower numbers pass more easily: with the level at 2, messages of level 0, 1 and 2 are
        // written and level 3 is dropped.
        if (_iLevel <= c_iLevel) {
            write("D" + _iLevel + " " + _str);
        }
    }

    public static void ebug(Object _obj) {
        if (c_bTrace) {
            write("T " + _obj);
        }
    }

    public static synchronized void ebugLevel(int _iLevel) {
        c_iLevel = _iLevel;
    }

    public static int ebugShow() {
        return c_iLevel;
    }

    /**
     * Appends all further output to the named file. The same name again keeps the open file; a
     * file that can't be opened leaves the output where it was.
     */
    public static synchronized void ebugSetOut(String _strFileName) {
        if (_strFileName.equals(c_strOutFile)) {
            return;
        }
        try {
            PrintStream out = new PrintStream(new FileOutputStream(_strFileName, true), true);
            // Standard output is never closed, only a file opened by an earlier call.
            if (c_out != System.out) {
                c_out.close();
            }
            c_out = out;
            c_strOutFile = _strFileName;
        } catch (IOException x) {
            // c_out hasn't changed yet, so the failure note goes to the old stream.
            write("D.ebugSetOut: cannot write to " + _strFileName + ": " + x);
        }
    }

    public static void isplay(String _str) {
        write(_str);
    }

    public static void isplayMemory() {
        Runtime rt = Runtime.getRuntime();
        long lTotal = rt.totalMemory();
        long lFree = rt.freeMemory();
        // Used is total minus free, and all four figures use integer division by 1024, so 1536
        // bytes show as 1 KB.
        write("memory: used " + (lTotal - lFree) / 1024 + " KB, free " + lFree / 1024 + " KB, total "
                + lTotal / 1024 + " KB, max " + rt.maxMemory() / 1024 + " KB");
    }
}
