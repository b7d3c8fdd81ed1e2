package COM.ibm.opicmpdh.middleware;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Types;

/**
 * Wrappers for stored procedures in the opicm schema on the opicmpdh database. Each call* method
 * checks its string arguments, logs them, calls the procedure through m_cstmtHandle and copies the
 * procedure's status into ReturnStatus. Every failure is rethrown as MiddlewareException.
 */
public final class Database {

    /**
     * The statement is kept here and never closed by these methods. A ResultSet returned by a
     * call* method reads from the statement stored by that call, and each later call replaces this
     * field.
     */
    private CallableStatement m_cstmtHandle = null;


    /**
     * Returns the result set of GBL2965, which comes from the statement held in m_cstmtHandle.
     * Enterprise must be at most 16 UTF-8 bytes. ValOn and EffOn must be non-null ISO timestamps
     * of at most 26 bytes. The two ids are not checked.
     */
    public final ResultSet callGBL2965(ReturnStatus ReturnStatus, String Enterprise, int MetaFlfId,
            int AttributeFlfId, String ValOn, String EffOn) throws MiddlewareException {

        String SpParms = null;

        long lElapsed = 0;
        long lStart = System.currentTimeMillis();

        String SP = "GBL2965";
        String methodName = "callGBL2965";

        String DBNAME = null;

        ResultSet rsResultSet = null;
        ReturnID returnID = new ReturnID(0);

        try {

            debug(3, "executing " + methodName);

            DBNAME = "opicmpdh";

            debug(3, "database needed for " + SP + " is " + DBNAME);

            // The connection is fetched before any argument is checked, so invalid arguments still
            // reach getDBConnection.
            Connection con = getDBConnection(DBNAME, SP);

            SpParms = "";
            try {

                // A null argument always ends as a MiddlewareException. If test lets the call
                // continue, getBytes below throws NullPointerException, which the RuntimeException
                // handler wraps.
                test(Enterprise != null, SP + ":Enterprise is null");

                debug(4, "" + SP + ":enterprise:length = " + Enterprise.getBytes("UTF8").length);
                // Lengths are counted in UTF-8 bytes, not characters. An enterprise of nine "é"
                // characters is 18 bytes, so it fails the 16-byte limit although it is only 9
                // characters long.
                test(Enterprise.getBytes("UTF8").length <= 16,
                        SP + ":enterprise length not <= 16 [passed length=" + Enterprise.getBytes("UTF8").length + "]");

                test(ValOn != null, SP + ":ValOn is null");

                debug(4, "" + SP + ":valOn:length = " + ValOn.getBytes("UTF8").length);
                // The 26-byte limit is exactly the width of the expected form
                // 'yyyy-MM-dd-HH.mm.ss.SSS000': 20 digits plus 6 separators = 26.
                test(ValOn.getBytes("UTF8").length <= 26,
                        SP + ":valOn length not <= 26 [passed length=" + ValOn.getBytes("UTF8").length + "]");

                test(Validate.isoDate(ValOn),
                        SP + ":valOn is not a valid ISO date [" + ValOn + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");

                test(EffOn != null, SP + ":EffOn is null");

                debug(4, "" + SP + ":effOn:length = " + EffOn.getBytes("UTF8").length);
                test(EffOn.getBytes("UTF8").length <= 26,
                        SP + ":effOn length not <= 26 [passed length=" + EffOn.getBytes("UTF8").length + "]");

                test(Validate.isoDate(EffOn),
                        SP + ":effOn is not a valid ISO date [" + EffOn + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");

                // SpParms is the arguments joined with ':' in binding order. It is used only for
                // the debug line below.
                StringBuffer Sb = new StringBuffer();
                Sb.append("" + ReturnStatus);
                Sb.append(":" + Enterprise);
                Sb.append(":" + MetaFlfId);
                Sb.append(":" + AttributeFlfId);
                Sb.append(":" + ValOn);
                Sb.append(":" + EffOn);
                SpParms = new String(Sb);

                String Line = "" + SP + " SPPARMS " + SpParms;
                debug(3, Line);
            } catch (UnsupportedEncodingException uee) {

                // If UTF8 encoding fails, the remaining checks are skipped and only this line is
                // logged. The procedure is still called, with SpParms left empty. "UTF8" names a
                // charset every Java platform must support, so this branch is not expected to run.
                String Line = "Threw an exception checking byte length " + uee;
                debug(0, Line);

            }

            // SP is fixed to "GBL2965" in this method, so the GBL9981 exclusion never applies
            // here. Usage is recorded whenever LogUsage() is true. This happens before the
            // connection check and the procedure call, so a call that then fails is still
            // recorded.
            if (LogUsage() && !SP.equals("GBL9981")) {
                record_transaction(SP);
            }

            // The placeholder count must match the bindings below: parameter 1 is the status, and
            // 2 to 6 follow the argument order.
            String sql = "CALL opicm.GBL2965(?,?,?,?,?,?)";

            test(con != null, "callGBL2965:Connection handle is null");

            isPending(methodName);

            m_cstmtHandle = con.prepareCall(sql);

            test(m_cstmtHandle != null, "callGBL2965:Statement handle is null");

            // Parameter 1 is both input and output. The caller's status goes in, and the
            // procedure's status is copied back into ReturnStatus after execution.
            m_cstmtHandle.registerOutParameter(1, Types.INTEGER);
            m_cstmtHandle.setInt(1, ReturnStatus.intValue());
            m_cstmtHandle.setString(2, Enterprise);
            m_cstmtHandle.setInt(3, MetaFlfId);
            m_cstmtHandle.setInt(4, AttributeFlfId);
            m_cstmtHandle.setString(5, ValOn);
            m_cstmtHandle.setString(6, EffOn);

            // executeQuery expects the procedure to produce a result set. The two void methods use
            // executeUpdate instead.
            rsResultSet = m_cstmtHandle.executeQuery();

            // Reached only when execution succeeded. On any exception, ReturnStatus keeps the
            // value passed in.
            ReturnStatus.setValue(m_cstmtHandle.getInt(1));

        } catch (java.lang.RuntimeException e) {
            // The original exception is carried only as text. Its stack trace is logged below
            // because it is not attached to the new exception.
            MiddlewareException x = new MiddlewareException("(" + methodName + ") RuntimeException: " + e);
            debug(0, "RuntimeException trapped at " + methodName + ": " + e);
            StringWriter Sw = new StringWriter();
            PrintWriter Pw = new PrintWriter(Sw);
            e.printStackTrace(Pw);
            String traceString = Sw.toString();
            debug(0, "" + traceString);

            debug(3, "exiting " + methodName + " - error");
            throw x;

        } catch (Exception e) {
            // Any checked exception from the try body, such as an SQLException, is wrapped here.
            // Only its text is kept, and no stack trace is logged.
            MiddlewareException x = new MiddlewareException("(" + methodName + ") Exception: " + e);

            debug(0, "Exception trapped at " + methodName + ": " + e);
            debug(3, "exiting " + methodName + " - error");
            throw x;

        } finally {
            // Runs on success and on failure, so every call logs its elapsed time.
            lElapsed = System.currentTimeMillis() - lStart;
            debug(2, "timing " + SP + " " + Stopwatch.format(lElapsed));
        }

        debug(3, "exiting " + methodName);

        return rsResultSet;
    }


    /**
     * Same checks, binding and result handling as callGBL2965, but calls GBL2966.
     */
    public final ResultSet callGBL2966(ReturnStatus ReturnStatus, String Enterprise, int MetaFlfId,
            int AttributeFlfId, String ValOn, String EffOn) throws MiddlewareException {

        String SpParms = null;

        long lElapsed = 0;
        long lStart = System.currentTimeMillis();

        String SP = "GBL2966";
        String methodName = "callGBL2966";

        String DBNAME = null;

        ResultSet rsResultSet = null;
        ReturnID returnID = new ReturnID(0);

        try {

            debug(3, "executing " + methodName);

            DBNAME = "opicmpdh";

            debug(3, "database needed for " + SP + " is " + DBNAME);

            Connection con = getDBConnection(DBNAME, SP);

            SpParms = "";
            try {

                test(Enterprise != null, SP + ":Enterprise is null");

                debug(4, "" + SP + ":enterprise:length = " + Enterprise.getBytes("UTF8").length);
                test(Enterprise.getBytes("UTF8").length <= 16,
                        SP + ":enterprise length not <= 16 [passed length=" + Enterprise.getBytes("UTF8").length + "]");

                test(ValOn != null, SP + ":ValOn is null");

                debug(4, "" + SP + ":valOn:length = " + ValOn.getBytes("UTF8").length);
                test(ValOn.getBytes("UTF8").length <= 26,
                        SP + ":valOn length not <= 26 [passed length=" + ValOn.getBytes("UTF8").length + "]");

                test(Validate.isoDate(ValOn),
                        SP + ":valOn is not a valid ISO date [" + ValOn + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");

                test(EffOn != null, SP + ":EffOn is null");

                debug(4, "" + SP + ":effOn:length = " + EffOn.getBytes("UTF8").length);
                test(EffOn.getBytes("UTF8").length <= 26,
                        SP + ":effOn length not <= 26 [passed length=" + EffOn.getBytes("UTF8").length + "]");

                test(Validate.isoDate(EffOn),
                        SP + ":effOn is not a valid ISO date [" + EffOn + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");

                StringBuffer Sb = new StringBuffer();
                Sb.append("" + ReturnStatus);
                Sb.append(":" + Enterprise);
                Sb.append(":" + MetaFlfId);
                Sb.append(":" + AttributeFlfId);
                Sb.append(":" + ValOn);
                Sb.append(":" + EffOn);
                SpParms = new String(Sb);

                String Line = "" + SP + " SPPARMS " + SpParms;
                debug(3, Line);
            } catch (UnsupportedEncodingException uee) {

                String Line = "Threw an exception checking byte length " + uee;
                debug(0, Line);

            }

            if (LogUsage() && !SP.equals("GBL9981")) {
                record_transaction(SP);
            }

            String sql = "CALL opicm.GBL2966(?,?,?,?,?,?)";

            test(con != null, "callGBL2966:Connection handle is null");

            isPending(methodName);

            m_cstmtHandle = con.prepareCall(sql);

            test(m_cstmtHandle != null, "callGBL2966:Statement handle is null");

            m_cstmtHandle.registerOutParameter(1, Types.INTEGER);
            m_cstmtHandle.setInt(1, ReturnStatus.intValue());
            m_cstmtHandle.setString(2, Enterprise);
            m_cstmtHandle.setInt(3, MetaFlfId);
            m_cstmtHandle.setInt(4, AttributeFlfId);
            m_cstmtHandle.setString(5, ValOn);
            m_cstmtHandle.setString(6, EffOn);

            rsResultSet = m_cstmtHandle.executeQuery();

            ReturnStatus.setValue(m_cstmtHandle.getInt(1));

        } catch (java.lang.RuntimeException e) {
            MiddlewareException x = new MiddlewareException("(" + methodName + ") RuntimeException: " + e);
            debug(0, "RuntimeException trapped at " + methodName + ": " + e);
            StringWriter Sw = new StringWriter();
            PrintWriter Pw = new PrintWriter(Sw);
            e.printStackTrace(Pw);
            String traceString = Sw.toString();
            debug(0, "" + traceString);

            debug(3, "exiting " + methodName + " - error");
            throw x;

        } catch (Exception e) {
            MiddlewareException x = new MiddlewareException("(" + methodName + ") Exception: " + e);

            debug(0, "Exception trapped at " + methodName + ": " + e);
            debug(3, "exiting " + methodName + " - error");
            throw x;

        } finally {
            lElapsed = System.currentTimeMillis() - lStart;
            debug(2, "timing " + SP + " " + Stopwatch.format(lElapsed));
        }

        debug(3, "exiting " + methodName);

        return rsResultSet;
    }


    /**
     * Runs GBL2968 with executeUpdate, so no result set comes back and the outcome reaches the
     * caller only through ReturnStatus. EntityType may be up to 32 UTF-8 bytes. There are no date
     * arguments here, and the integer ids are not checked.
     */
    public final void callGBL2968(ReturnStatus ReturnStatus, String Enterprise, String EntityType, int EntityId,
            int MetaFlfId, int AttributeFlfId) throws MiddlewareException {

        String SpParms = null;

        long lElapsed = 0;
        long lStart = System.currentTimeMillis();

        String SP = "GBL2968";
        String methodName = "callGBL2968";

        String DBNAME = null;

        ReturnID returnID = new ReturnID(0);

        try {

            debug(3, "executing " + methodName);

            DBNAME = "opicmpdh";

            debug(3, "database needed for " + SP + " is " + DBNAME);

            Connection con = getDBConnection(DBNAME, SP);

            SpParms = "";
            try {

                test(Enterprise != null, SP + ":Enterprise is null");

                debug(4, "" + SP + ":enterprise:length = " + Enterprise.getBytes("UTF8").length);
                test(Enterprise.getBytes("UTF8").length <= 16,
                        SP + ":enterprise length not <= 16 [passed length=" + Enterprise.getBytes("UTF8").length + "]");

                test(EntityType != null, SP + ":EntityType is null");

                debug(4, "" + SP + ":entityType:length = " + EntityType.getBytes("UTF8").length);
                test(EntityType.getBytes("UTF8").length <= 32,
                        SP + ":entityType length not <= 32 [passed length=" + EntityType.getBytes("UTF8").length + "]");

                StringBuffer Sb = new StringBuffer();
                Sb.append("" + ReturnStatus);
                Sb.append(":" + Enterprise);
                Sb.append(":" + EntityType);
                Sb.append(":" + EntityId);
                Sb.append(":" + MetaFlfId);
                Sb.append(":" + AttributeFlfId);
                SpParms = new String(Sb);

                String Line = "" + SP + " SPPARMS " + SpParms;
                debug(3, Line);
            } catch (UnsupportedEncodingException uee) {

                String Line = "Threw an exception checking byte length " + uee;
                debug(0, Line);

            }

            if (LogUsage() && !SP.equals("GBL9981")) {
                record_transaction(SP);
            }

            String sql = "CALL opicm.GBL2968(?,?,?,?,?,?)";

            test(con != null, "callGBL2968:Connection handle is null");

            isPending(methodName);

            m_cstmtHandle = con.prepareCall(sql);

            test(m_cstmtHandle != null, "callGBL2968:Statement handle is null");

            m_cstmtHandle.registerOutParameter(1, Types.INTEGER);
            m_cstmtHandle.setInt(1, ReturnStatus.intValue());
            m_cstmtHandle.setString(2, Enterprise);
            m_cstmtHandle.setString(3, EntityType);
            m_cstmtHandle.setInt(4, EntityId);
            m_cstmtHandle.setInt(5, MetaFlfId);
            m_cstmtHandle.setInt(6, AttributeFlfId);

            m_cstmtHandle.executeUpdate();

            ReturnStatus.setValue(m_cstmtHandle.getInt(1));

        } catch (java.lang.RuntimeException e) {
            MiddlewareException x = new MiddlewareException("(" + methodName + ") RuntimeException: " + e);
            debug(0, "RuntimeException trapped at " + methodName + ": " + e);
            StringWriter Sw = new StringWriter();
            PrintWriter Pw = new PrintWriter(Sw);
            e.printStackTrace(Pw);
            String traceString = Sw.toString();
            debug(0, "" + traceString);

            debug(3, "exiting " + methodName + " - error");
            throw x;

        } catch (Exception e) {
            MiddlewareException x = new MiddlewareException("(" + methodName + ") Exception: " + e);

            debug(0, "Exception trapped at " + methodName + ": " + e);
            debug(3, "exiting " + methodName + " - error");
            throw x;

        } finally {
            lElapsed = System.currentTimeMillis() - lStart;
            debug(2, "timing " + SP + " " + Stopwatch.format(lElapsed));
        }

        debug(3, "exiting " + methodName);

        return;
    }


    /**
     * Like callGBL2968, but also passes ValOn and EffOn. They go through the same 26-byte and
     * ISO-date checks as in callGBL2965.
     */
    public final void callGBL2969(ReturnStatus ReturnStatus, String Enterprise, String EntityType, int EntityId,
            int MetaFlfId, int AttributeFlfId, String ValOn, String EffOn) throws MiddlewareException {

        String SpParms = null;

        long lElapsed = 0;
        long lStart = System.currentTimeMillis();

        String SP = "GBL2969";
        String methodName = "callGBL2969";

        String DBNAME = null;

        ReturnID returnID = new ReturnID(0);

        try {

            debug(3, "executing " + methodName);

            DBNAME = "opicmpdh";

            debug(3, "database needed for " + SP + " is " + DBNAME);

            Connection con = getDBConnection(DBNAME, SP);

            SpParms = "";
            try {

                test(Enterprise != null, SP + ":Enterprise is null");

                debug(4, "" + SP + ":enterprise:length = " + Enterprise.getBytes("UTF8").length);
                test(Enterprise.getBytes("UTF8").length <= 16,
                        SP + ":enterprise length not <= 16 [passed length=" + Enterprise.getBytes("UTF8").length + "]");

                test(EntityType != null, SP + ":EntityType is null");

                debug(4, "" + SP + ":entityType:length = " + EntityType.getBytes("UTF8").length);
                test(EntityType.getBytes("UTF8").length <= 32,
                        SP + ":entityType length not <= 32 [passed length=" + EntityType.getBytes("UTF8").length + "]");

                test(ValOn != null, SP + ":ValOn is null");

                debug(4, "" + SP + ":valOn:length = " + ValOn.getBytes("UTF8").length);
                test(ValOn.getBytes("UTF8").length <= 26,
                        SP + ":valOn length not <= 26 [passed length=" + ValOn.getBytes("UTF8").length + "]");

                test(Validate.isoDate(ValOn),
                        SP + ":valOn is not a valid ISO date [" + ValOn + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");

                test(EffOn != null, SP + ":EffOn is null");

                debug(4, "" + SP + ":effOn:length = " + EffOn.getBytes("UTF8").length);
                test(EffOn.getBytes("UTF8").length <= 26,
                        SP + ":effOn length not <= 26 [passed length=" + EffOn.getBytes("UTF8").length + "]");

                test(Validate.isoDate(EffOn),
                        SP + ":effOn is not a valid ISO date [" + EffOn + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");

                StringBuffer Sb = new StringBuffer();
                Sb.append("" + ReturnStatus);
                Sb.append(":" + Enterprise);
                Sb.append(":" + EntityType);
                Sb.append(":" + EntityId);
                Sb.append(":" + MetaFlfId);
                Sb.append(":" + AttributeFlfId);
                Sb.append(":" + ValOn);
                Sb.append(":" + EffOn);
                SpParms = new String(Sb);

                String Line = "" + SP + " SPPARMS " + SpParms;
                debug(3, Line);
            } catch (UnsupportedEncodingException uee) {

                String Line = "Threw an exception checking byte length " + uee;
                debug(0, Line);

            }

            if (LogUsage() && !SP.equals("GBL9981")) {
                record_transaction(SP);
            }

            // Eight placeholders: the status, then the seven arguments in declaration order.
            String sql = "CALL opicm.GBL2969(?,?,?,?,?,?,?,?)";

            test(con != null, "callGBL2969:Connection handle is null");

            isPending(methodName);

            m_cstmtHandle = con.prepareCall(sql);

            test(m_cstmtHandle != null, "callGBL2969:Statement handle is null");

            m_cstmtHandle.registerOutParameter(1, Types.INTEGER);
            m_cstmtHandle.setInt(1, ReturnStatus.intValue());
            m_cstmtHandle.setString(2, Enterprise);
            m_cstmtHandle.setString(3, EntityType);
            m_cstmtHandle.setInt(4, EntityId);
            m_cstmtHandle.setInt(5, MetaFlfId);
            m_cstmtHandle.setInt(6, AttributeFlfId);
            m_cstmtHandle.setString(7, ValOn);
            m_cstmtHandle.setString(8, EffOn);

            m_cstmtHandle.executeUpdate();

            ReturnStatus.setValue(m_cstmtHandle.getInt(1));

        } catch (java.lang.RuntimeException e) {
            MiddlewareException x = new MiddlewareException("(" + methodName + ") RuntimeException: " + e);
            debug(0, "RuntimeException trapped at " + methodName + ": " + e);
            StringWriter Sw = new StringWriter();
            PrintWriter Pw = new PrintWriter(Sw);
            e.printStackTrace(Pw);
            String traceString = Sw.toString();
            debug(0, "" + traceString);

            debug(3, "exiting " + methodName + " - error");
            throw x;

        } catch (Exception e) {
            MiddlewareException x = new MiddlewareException("(" + methodName + ") Exception: " + e);

            debug(0, "Exception trapped at " + methodName + ": " + e);
            debug(3, "exiting " + methodName + " - error");
            throw x;

        } finally {
            lElapsed = System.currentTimeMillis() - lStart;
            debug(2, "timing " + SP + " " + Stopwatch.format(lElapsed));
        }

        debug(3, "exiting " + methodName);

        return;
    }


    /**
     * Calls GBL2970 with only the enterprise and entity type. It returns the procedure's result
     * set, drawn from m_cstmtHandle as in callGBL2965.
     */
    public final ResultSet callGBL2970(ReturnStatus ReturnStatus, String Enterprise, String EntityType)
            throws MiddlewareException {

        String SpParms = null;

        long lElapsed = 0;
        long lStart = System.currentTimeMillis();

        String SP = "GBL2970";
        String methodName = "callGBL2970";

        String DBNAME = null;

        ResultSet rsResultSet = null;
        ReturnID returnID = new ReturnID(0);

        try {

            debug(3, "executing " + methodName);

            DBNAME = "opicmpdh";

            debug(3, "database needed for " + SP + " is " + DBNAME);

            Connection con = getDBConnection(DBNAME, SP);

            SpParms = "";
            try {

                test(Enterprise != null, SP + ":Enterprise is null");

                debug(4, "" + SP + ":enterprise:length = " + Enterprise.getBytes("UTF8").length);
                test(Enterprise.getBytes("UTF8").length <= 16,
                        SP + ":enterprise length not <= 16 [passed length=" + Enterprise.getBytes("UTF8").length + "]");

                test(EntityType != null, SP + ":EntityType is null");

                debug(4, "" + SP + ":entityType:length = " + EntityType.getBytes("UTF8").length);
                test(EntityType.getBytes("UTF8").length <= 32,
                        SP + ":entityType length not <= 32 [passed length=" + EntityType.getBytes("UTF8").length + "]");

                StringBuffer Sb = new StringBuffer();
                Sb.append("" + ReturnStatus);
                Sb.append(":" + Enterprise);
                Sb.append(":" + EntityType);
                SpParms = new String(Sb);

                String Line = "" + SP + " SPPARMS " + SpParms;
                debug(3, Line);
            } catch (UnsupportedEncodingException uee) {

                String Line = "Threw an exception checking byte length " + uee;
                debug(0, Line);

            }

            if (LogUsage() && !SP.equals("GBL9981")) {
                record_transaction(SP);
            }

            String sql = "CALL opicm.GBL2970(?,?,?)";

            test(con != null, "callGBL2970:Connection handle is null");

            isPending(methodName);

            m_cstmtHandle = con.prepareCall(sql);

            test(m_cstmtHandle != null, "callGBL2970:Statement handle is null");

            m_cstmtHandle.registerOutParameter(1, Types.INTEGER);
            m_cstmtHandle.setInt(1, ReturnStatus.intValue());
            m_cstmtHandle.setString(2, Enterprise);
            m_cstmtHandle.setString(3, EntityType);

            rsResultSet = m_cstmtHandle.executeQuery();

            ReturnStatus.setValue(m_cstmtHandle.getInt(1));

        } catch (java.lang.RuntimeException e) {
            MiddlewareException x = new MiddlewareException("(" + methodName + ") RuntimeException: " + e);
            debug(0, "RuntimeException trapped at " + methodName + ": " + e);
            StringWriter Sw = new StringWriter();
            PrintWriter Pw = new PrintWriter(Sw);
            e.printStackTrace(Pw);
            String traceString = Sw.toString();
            debug(0, "" + traceString);

            debug(3, "exiting " + methodName + " - error");
            throw x;

        } catch (Exception e) {
            MiddlewareException x = new MiddlewareException("(" + methodName + ") Exception: " + e);

            debug(0, "Exception trapped at " + methodName + ": " + e);
            debug(3, "exiting " + methodName + " - error");
            throw x;

        } finally {
            lElapsed = System.currentTimeMillis() - lStart;
            debug(2, "timing " + SP + " " + Stopwatch.format(lElapsed));
        }

        debug(3, "exiting " + methodName);

        return rsResultSet;
    }

}
