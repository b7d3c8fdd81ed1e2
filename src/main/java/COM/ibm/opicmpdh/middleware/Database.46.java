package COM.ibm.opicmpdh.middleware;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;

/**
 * Wraps calls to opicm stored procedures on the opicmpdh database. Every call method runs the same
 * steps in the same order: get a connection, check the inputs, log them, record usage if enabled,
 * prepare the call, bind it, execute it, copy parameter 1 back into returnStatus, and log the
 * elapsed time in finally.
 */
public final class Database {

    /**
     * Every call method reassigns this field. The ResultSet a method returns comes from the
     * statement held here at that moment, and the next call on this object replaces it.
     */
    private CallableStatement m_cstmtHandle = null;

    /**
     * Runs opicm.GBL3049 with seven parameters and returns its result set. Enterprise can be at
     * most 16 UTF-8 bytes and assocType at most 32. valOn and effOn must be 26-byte ISO
     * timestamps. The two ints are passed through unchecked.
     */
    public final ResultSet callGBL3049(ReturnStatus returnStatus, int gblTNF, String gblSCON, String gblSSGK, int gblISYNC, String gblHONT, String gblEONT) throws MiddlewareException {
        ReturnID r_ReturnID = new ReturnID(0);
        ResultSet rc = null;
        long timeStart = System.currentTimeMillis();
        try {
            debug(3, "executing callGBL3049");

            // Get a connection to the proper database
            String databaseName = "opicmpdh";
            debug(3, "database needed for GBL3049 is " + databaseName);
            // The connection is requested before any input is checked, so a call with bad inputs
            // still asks for one.
            Connection connection = getDBConnection(databaseName, "GBL3049");

            try {
                //validate each of the parms
                test(gblSCON != null, "GBL3049:Enterprise is null");
                // Limits count UTF-8 bytes, not characters. "abc" is 3 bytes, but "é" is 2, so
                // nine of them make 18 bytes and fail the 16-byte limit. The null check comes
                // first. If test does not stop execution, getBytes on null throws
                // NullPointerException, and the RuntimeException handler below turns that into a
                // MiddlewareException.
                debug(4, "GBL3049:enterprise:length = " + gblSCON.getBytes("UTF8").length);
                test(gblSCON.getBytes("UTF8").length <= 16, "GBL3049:enterprise length not <= 16 [passed length=" + gblSCON.getBytes("UTF8").length + "]");
                test(gblSSGK != null, "GBL3049:AssocType is null");
                debug(4, "GBL3049:assocType:length = " + gblSSGK.getBytes("UTF8").length);
                test(gblSSGK.getBytes("UTF8").length <= 32, "GBL3049:assocType length not <= 32 [passed length=" + gblSSGK.getBytes("UTF8").length + "]");
                test(gblHONT != null, "GBL3049:ValOn is null");
                debug(4, "GBL3049:valOn:length = " + gblHONT.getBytes("UTF8").length);
                // 26 is the length of 'yyyy-MM-dd-HH.mm.ss.SSS000': 20 pattern letters plus 6
                // separators. A value must pass both this length check and the isoDate check on
                // the next line.
                test(gblHONT.getBytes("UTF8").length <= 26, "GBL3049:valOn length not <= 26 [passed length=" + gblHONT.getBytes("UTF8").length + "]");
                test(Validate.isoDate(gblHONT), "GBL3049:valOn is not a valid ISO date [" + gblHONT + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
                test(gblEONT != null, "GBL3049:EffOn is null");
                debug(4, "GBL3049:effOn:length = " + gblEONT.getBytes("UTF8").length);
                test(gblEONT.getBytes("UTF8").length <= 26, "GBL3049:effOn length not <= 26 [passed length=" + gblEONT.getBytes("UTF8").length + "]");
                test(Validate.isoDate(gblEONT), "GBL3049:effOn is not a valid ISO date [" + gblEONT + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");

                StringBuffer spParms = new StringBuffer();
                // This text is only written to the debug log. Fields are joined with ':' in the
                // procedure's parameter order, and returnStatus is printed through its toString.
                spParms.append(returnStatus + "");
                spParms.append(":" + gblTNF);
                spParms.append(":" + gblSCON);
                spParms.append(":" + gblSSGK);
                spParms.append(":" + gblISYNC);
                spParms.append(":" + gblHONT);
                spParms.append(":" + gblEONT);
                String parms = new String(spParms);
                debug(3, "GBL3049 SPPARMS " + parms);
            } catch (UnsupportedEncodingException e) {
                // This handler only logs the exception. Any checks after the one that threw are
                // skipped, and the procedure is still called.
                debug(0, "Threw an exception checking byte length " + e);
            }

            /*
             * Log the usage of this sp if enabled, byt not if you are the logging sp
             */
            if (LogUsage() && !"GBL3049".equals("GBL9981")) {
                // The comparison is between two different literals, so it is always true and
                // LogUsage() alone decides. Usage is recorded before the connection is checked and
                // before the call runs, so calls that fail afterwards are recorded too.
                record_transaction("GBL3049");
            }

            /*
             * This needs to call the StoredProcedure nnnn with these inputs
             */
            String procedureName = "CALL opicm.GBL3049(?,?,?,?,?,?,?)";

            // Exercise the call
            test(connection != null, "callGBL3049:Connection handle is null");
            isPending("callGBL3049");
            // This replaces the statement stored from any earlier call on this object.
            m_cstmtHandle = connection.prepareCall(procedureName);
            test(m_cstmtHandle != null, "callGBL3049:Statement handle is null");
            // Parameter 1 is both input and output. It carries returnStatus in and, after
            // execution, the procedure's value is read back from the same index into returnStatus.
            m_cstmtHandle.registerOutParameter(1, java.sql.Types.INTEGER);
            m_cstmtHandle.setInt(1, returnStatus.intValue());
            m_cstmtHandle.setInt(2, gblTNF);
            m_cstmtHandle.setString(3, gblSCON);
            m_cstmtHandle.setString(4, gblSSGK);
            m_cstmtHandle.setInt(5, gblISYNC);
            m_cstmtHandle.setString(6, gblHONT);
            m_cstmtHandle.setString(7, gblEONT);

            // executeQuery expects the procedure to produce a result set. The returned ResultSet
            // stays open for the caller.
            rc = m_cstmtHandle.executeQuery();

            // Pick up an output returnStatus returned by the SP

            returnStatus.setValue(m_cstmtHandle.getInt(1));

        } catch (RuntimeException e) {
            // Runtime failures, including a NullPointerException from a null input, are logged
            // with a full stack trace. They are rethrown as a MiddlewareException that holds only
            // the original's text.
            MiddlewareException newe = new MiddlewareException("(callGBL3049) RuntimeException: " + e);
            debug(0, "RuntimeException trapped at callGBL3049: " + e);
            StringWriter sw = new StringWriter();
            e.printStackTrace(new PrintWriter(sw));
            String trace = sw.toString();
            debug(0, trace + "");
            debug(3, "exiting callGBL3049 - error");
            throw newe;
        } catch (Exception e) {
            // Every other exception, including SQLException, leaves as a MiddlewareException that
            // holds only its message. No stack trace is logged on this path.
            MiddlewareException newe = new MiddlewareException("(callGBL3049) Exception: " + e);
            debug(0, "Exception trapped at callGBL3049: " + e);
            debug(3, "exiting callGBL3049 - error");
            throw newe;
        } finally {
            // Runs on both success and failure. The duration covers getting the connection,
            // checking inputs, recording usage and executing.
            long timeEnd = System.currentTimeMillis();
            long timeDuration = timeEnd - timeStart;
            debug(2, "timing GBL3049 " + Stopwatch.format(timeDuration));
        }
        debug(3, "exiting callGBL3049");
        return rc;
    } // end of method

    /**
     * Runs opicm.GBL3050 with returnStatus and gblTNF only. It performs no input checks, returns
     * no result set and reports its outcome only through returnStatus.
     */
    public final void callGBL3050(ReturnStatus returnStatus, int gblTNF) throws MiddlewareException {
        ReturnID r_ReturnID = new ReturnID(0);
        ResultSet rc = null;
        long timeStart = System.currentTimeMillis();
        try {
            debug(3, "executing callGBL3050");

            // Get a connection to the proper database
            String databaseName = "opicmpdh";
            debug(3, "database needed for GBL3050 is " + databaseName);
            Connection connection = getDBConnection(databaseName, "GBL3050");

            // Built outside any try block because nothing here can throw
            // UnsupportedEncodingException.
            StringBuffer spParms = new StringBuffer();
            spParms.append(returnStatus + "");
            spParms.append(":" + gblTNF);
            String parms = new String(spParms);
            debug(3, "GBL3050 SPPARMS " + parms);

            /*
             * Log the usage of this sp if enabled, byt not if you are the logging sp
             */
            if (LogUsage() && !"GBL3050".equals("GBL9981")) {
                record_transaction("GBL3050");
            }

            /*
             * This needs to call the StoredProcedure nnnn with these inputs
             */
            String procedureName = "CALL opicm.GBL3050(?,?)";

            // Exercise the call
            test(connection != null, "callGBL3050:Connection handle is null");
            isPending("callGBL3050");
            m_cstmtHandle = connection.prepareCall(procedureName);
            test(m_cstmtHandle != null, "callGBL3050:Statement handle is null");
            m_cstmtHandle.registerOutParameter(1, java.sql.Types.INTEGER);
            m_cstmtHandle.setInt(1, returnStatus.intValue());
            m_cstmtHandle.setInt(2, gblTNF);

            // executeUpdate is used because this procedure produces no rows for the caller.
            m_cstmtHandle.executeUpdate();

            // Pick up an output returnStatus returned by the SP

            returnStatus.setValue(m_cstmtHandle.getInt(1));

        } catch (RuntimeException e) {
            MiddlewareException newe = new MiddlewareException("(callGBL3050) RuntimeException: " + e);
            debug(0, "RuntimeException trapped at callGBL3050: " + e);
            StringWriter sw = new StringWriter();
            e.printStackTrace(new PrintWriter(sw));
            String trace = sw.toString();
            debug(0, trace + "");
            debug(3, "exiting callGBL3050 - error");
            throw newe;
        } catch (Exception e) {
            MiddlewareException newe = new MiddlewareException("(callGBL3050) Exception: " + e);
            debug(0, "Exception trapped at callGBL3050: " + e);
            debug(3, "exiting callGBL3050 - error");
            throw newe;
        } finally {
            long timeEnd = System.currentTimeMillis();
            long timeDuration = timeEnd - timeStart;
            debug(2, "timing GBL3050 " + Stopwatch.format(timeDuration));
        }
        debug(3, "exiting callGBL3050");
    } // end of method

    /**
     * Runs opicm.GBL3060 with five parameters and returns its result set. It checks enterprise (16
     * bytes) and valOn and effOn (26-byte ISO timestamps). gblTNF is passed unchecked.
     */
    public final ResultSet callGBL3060(ReturnStatus returnStatus, int gblTNF, String gblSCON, String gblHONT, String gblEONT) throws MiddlewareException {
        ReturnID r_ReturnID = new ReturnID(0);
        ResultSet rc = null;
        long timeStart = System.currentTimeMillis();
        try {
            debug(3, "executing callGBL3060");

            // Get a connection to the proper database
            String databaseName = "opicmpdh";
            debug(3, "database needed for GBL3060 is " + databaseName);
            Connection connection = getDBConnection(databaseName, "GBL3060");

            try {
                //validate each of the parms
                test(gblSCON != null, "GBL3060:Enterprise is null");
                debug(4, "GBL3060:enterprise:length = " + gblSCON.getBytes("UTF8").length);
                test(gblSCON.getBytes("UTF8").length <= 16, "GBL3060:enterprise length not <= 16 [passed length=" + gblSCON.getBytes("UTF8").length + "]");
                test(gblHONT != null, "GBL3060:ValOn is null");
                debug(4, "GBL3060:valOn:length = " + gblHONT.getBytes("UTF8").length);
                test(gblHONT.getBytes("UTF8").length <= 26, "GBL3060:valOn length not <= 26 [passed length=" + gblHONT.getBytes("UTF8").length + "]");
                test(Validate.isoDate(gblHONT), "GBL3060:valOn is not a valid ISO date [" + gblHONT + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
                test(gblEONT != null, "GBL3060:EffOn is null");
                debug(4, "GBL3060:effOn:length = " + gblEONT.getBytes("UTF8").length);
                test(gblEONT.getBytes("UTF8").length <= 26, "GBL3060:effOn length not <= 26 [passed length=" + gblEONT.getBytes("UTF8").length + "]");
                test(Validate.isoDate(gblEONT), "GBL3060:effOn is not a valid ISO date [" + gblEONT + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");

                StringBuffer spParms = new StringBuffer();
                spParms.append(returnStatus + "");
                spParms.append(":" + gblTNF);
                spParms.append(":" + gblSCON);
                spParms.append(":" + gblHONT);
                spParms.append(":" + gblEONT);
                String parms = new String(spParms);
                debug(3, "GBL3060 SPPARMS " + parms);
            } catch (UnsupportedEncodingException e) {
                debug(0, "Threw an exception checking byte length " + e);
            }

            /*
             * Log the usage of this sp if enabled, byt not if you are the logging sp
             */
            if (LogUsage() && !"GBL3060".equals("GBL9981")) {
                record_transaction("GBL3060");
            }

            /*
             * This needs to call the StoredProcedure nnnn with these inputs
             */
            String procedureName = "CALL opicm.GBL3060(?,?,?,?,?)";

            // Exercise the call
            test(connection != null, "callGBL3060:Connection handle is null");
            isPending("callGBL3060");
            m_cstmtHandle = connection.prepareCall(procedureName);
            test(m_cstmtHandle != null, "callGBL3060:Statement handle is null");
            // Parameter 1 is in/out here as well. gblTNF is at index 2, and the three strings
            // follow at 3 to 5.
            m_cstmtHandle.registerOutParameter(1, java.sql.Types.INTEGER);
            m_cstmtHandle.setInt(1, returnStatus.intValue());
            m_cstmtHandle.setInt(2, gblTNF);
            m_cstmtHandle.setString(3, gblSCON);
            m_cstmtHandle.setString(4, gblHONT);
            m_cstmtHandle.setString(5, gblEONT);

            rc = m_cstmtHandle.executeQuery();

            // Pick up an output returnStatus returned by the SP

            returnStatus.setValue(m_cstmtHandle.getInt(1));

        } catch (RuntimeException e) {
            MiddlewareException newe = new MiddlewareException("(callGBL3060) RuntimeException: " + e);
            debug(0, "RuntimeException trapped at callGBL3060: " + e);
            StringWriter sw = new StringWriter();
            e.printStackTrace(new PrintWriter(sw));
            String trace = sw.toString();
            debug(0, trace + "");
            debug(3, "exiting callGBL3060 - error");
            throw newe;
        } catch (Exception e) {
            MiddlewareException newe = new MiddlewareException("(callGBL3060) Exception: " + e);
            debug(0, "Exception trapped at callGBL3060: " + e);
            debug(3, "exiting callGBL3060 - error");
            throw newe;
        } finally {
            long timeEnd = System.currentTimeMillis();
            long timeDuration = timeEnd - timeStart;
            debug(2, "timing GBL3060 " + Stopwatch.format(timeDuration));
        }
        debug(3, "exiting callGBL3060");
        return rc;
    } // end of method

    /**
     * Runs opicm.GBL3100 with seven parameters and returns its result set. It checks enterprise
     * (16 bytes), role (32 bytes), and valOn and effOn (26-byte ISO timestamps). gblTNF and
     * gblISYNC are passed unchecked.
     */
    public final ResultSet callGBL3100(ReturnStatus returnStatus, int gblTNF, String gblSCON, int gblISYNC, String gblSAPK, String gblHONT, String gblEONT) throws MiddlewareException {
        ReturnID r_ReturnID = new ReturnID(0);
        ResultSet rc = null;
        long timeStart = System.currentTimeMillis();
        try {
            debug(3, "executing callGBL3100");

            // Get a connection to the proper database
            String databaseName = "opicmpdh";
            debug(3, "database needed for GBL3100 is " + databaseName);
            Connection connection = getDBConnection(databaseName, "GBL3100");

            try {
                //validate each of the parms
                test(gblSCON != null, "GBL3100:Enterprise is null");
                debug(4, "GBL3100:enterprise:length = " + gblSCON.getBytes("UTF8").length);
                test(gblSCON.getBytes("UTF8").length <= 16, "GBL3100:enterprise length not <= 16 [passed length=" + gblSCON.getBytes("UTF8").length + "]");
                test(gblSAPK != null, "GBL3100:Role is null");
                debug(4, "GBL3100:role:length = " + gblSAPK.getBytes("UTF8").length);
                // Role has the same 32-byte limit as assocType in callGBL3049.
                test(gblSAPK.getBytes("UTF8").length <= 32, "GBL3100:role length not <= 32 [passed length=" + gblSAPK.getBytes("UTF8").length + "]");
                test(gblHONT != null, "GBL3100:ValOn is null");
                debug(4, "GBL3100:valOn:length = " + gblHONT.getBytes("UTF8").length);
                test(gblHONT.getBytes("UTF8").length <= 26, "GBL3100:valOn length not <= 26 [passed length=" + gblHONT.getBytes("UTF8").length + "]");
                test(Validate.isoDate(gblHONT), "GBL3100:valOn is not a valid ISO date [" + gblHONT + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
                test(gblEONT != null, "GBL3100:EffOn is null");
                debug(4, "GBL3100:effOn:length = " + gblEONT.getBytes("UTF8").length);
                test(gblEONT.getBytes("UTF8").length <= 26, "GBL3100:effOn length not <= 26 [passed length=" + gblEONT.getBytes("UTF8").length + "]");
                test(Validate.isoDate(gblEONT), "GBL3100:effOn is not a valid ISO date [" + gblEONT + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");

                StringBuffer spParms = new StringBuffer();
                spParms.append(returnStatus + "");
                spParms.append(":" + gblTNF);
                spParms.append(":" + gblSCON);
                spParms.append(":" + gblISYNC);
                spParms.append(":" + gblSAPK);
                spParms.append(":" + gblHONT);
                spParms.append(":" + gblEONT);
                String parms = new String(spParms);
                debug(3, "GBL3100 SPPARMS " + parms);
            } catch (UnsupportedEncodingException e) {
                debug(0, "Threw an exception checking byte length " + e);
            }

            /*
             * Log the usage of this sp if enabled, byt not if you are the logging sp
             */
            if (LogUsage() && !"GBL3100".equals("GBL9981")) {
                record_transaction("GBL3100");
            }

            /*
             * This needs to call the StoredProcedure nnnn with these inputs
             */
            String procedureName = "CALL opicm.GBL3100(?,?,?,?,?,?,?)";

            // Exercise the call
            test(connection != null, "callGBL3100:Connection handle is null");
            isPending("callGBL3100");
            m_cstmtHandle = connection.prepareCall(procedureName);
            test(m_cstmtHandle != null, "callGBL3100:Statement handle is null");
            m_cstmtHandle.registerOutParameter(1, java.sql.Types.INTEGER);
            m_cstmtHandle.setInt(1, returnStatus.intValue());
            m_cstmtHandle.setInt(2, gblTNF);
            m_cstmtHandle.setString(3, gblSCON);
            // In this procedure gblISYNC comes before the role at index 4. In callGBL3049 the int
            // follows the string at index 5, so indices cannot be copied between the two methods.
            m_cstmtHandle.setInt(4, gblISYNC);
            m_cstmtHandle.setString(5, gblSAPK);
            m_cstmtHandle.setString(6, gblHONT);
            m_cstmtHandle.setString(7, gblEONT);

            rc = m_cstmtHandle.executeQuery();

            // Pick up an output returnStatus returned by the SP

            returnStatus.setValue(m_cstmtHandle.getInt(1));

        } catch (RuntimeException e) {
            MiddlewareException newe = new MiddlewareException("(callGBL3100) RuntimeException: " + e);
            debug(0, "RuntimeException trapped at callGBL3100: " + e);
            StringWriter sw = new StringWriter();
            e.printStackTrace(new PrintWriter(sw));
            String trace = sw.toString();
            debug(0, trace + "");
            debug(3, "exiting callGBL3100 - error");
            throw newe;
        } catch (Exception e) {
            MiddlewareException newe = new MiddlewareException("(callGBL3100) Exception: " + e);
            debug(0, "Exception trapped at callGBL3100: " + e);
            debug(3, "exiting callGBL3100 - error");
            throw newe;
        } finally {
            long timeEnd = System.currentTimeMillis();
            long timeDuration = timeEnd - timeStart;
            debug(2, "timing GBL3100 " + Stopwatch.format(timeDuration));
        }
        debug(3, "exiting callGBL3100");
        return rc;
    } // end of method

    /**
     * Runs opicm.GBL4000 with enterprise and entityClass and returns its result set. It takes no
     * gblTNF, so the strings bind at indices 2 and 3.
     */
    public final ResultSet callGBL4000(ReturnStatus returnStatus, String gblSCON, String gblSGK) throws MiddlewareException {
        ReturnID r_ReturnID = new ReturnID(0);
        ResultSet rc = null;
        long timeStart = System.currentTimeMillis();
        try {
            debug(3, "executing callGBL4000");

            // Get a connection to the proper database
            String databaseName = "opicmpdh";
            debug(3, "database needed for GBL4000 is " + databaseName);
            Connection connection = getDBConnection(databaseName, "GBL4000");

            try {
                //validate each of the parms
                test(gblSCON != null, "GBL4000:Enterprise is null");
                debug(4, "GBL4000:enterprise:length = " + gblSCON.getBytes("UTF8").length);
                test(gblSCON.getBytes("UTF8").length <= 16, "GBL4000:enterprise length not <= 16 [passed length=" + gblSCON.getBytes("UTF8").length + "]");
                test(gblSGK != null, "GBL4000:EntityClass is null");
                debug(4, "GBL4000:entityClass:length = " + gblSGK.getBytes("UTF8").length);
                // entityClass can be at most 32 UTF-8 bytes. There is no date input to check here.
                test(gblSGK.getBytes("UTF8").length <= 32, "GBL4000:entityClass length not <= 32 [passed length=" + gblSGK.getBytes("UTF8").length + "]");

                StringBuffer spParms = new StringBuffer();
                spParms.append(returnStatus + "");
                spParms.append(":" + gblSCON);
                spParms.append(":" + gblSGK);
                String parms = new String(spParms);
                debug(3, "GBL4000 SPPARMS " + parms);
            } catch (UnsupportedEncodingException e) {
                debug(0, "Threw an exception checking byte length " + e);
            }

            /*
             * Log the usage of this sp if enabled, byt not if you are the logging sp
             */
            if (LogUsage() && !"GBL4000".equals("GBL9981")) {
                record_transaction("GBL4000");
            }

            /*
             * This needs to call the StoredProcedure nnnn with these inputs
             */
            String procedureName = "CALL opicm.GBL4000(?,?,?)";

            // Exercise the call
            test(connection != null, "callGBL4000:Connection handle is null");
            isPending("callGBL4000");
            m_cstmtHandle = connection.prepareCall(procedureName);
            test(m_cstmtHandle != null, "callGBL4000:Statement handle is null");
            m_cstmtHandle.registerOutParameter(1, java.sql.Types.INTEGER);
            m_cstmtHandle.setInt(1, returnStatus.intValue());
            m_cstmtHandle.setString(2, gblSCON);
            m_cstmtHandle.setString(3, gblSGK);

            rc = m_cstmtHandle.executeQuery();

            // Pick up an output returnStatus returned by the SP

            returnStatus.setValue(m_cstmtHandle.getInt(1));

        } catch (RuntimeException e) {
            MiddlewareException newe = new MiddlewareException("(callGBL4000) RuntimeException: " + e);
            debug(0, "RuntimeException trapped at callGBL4000: " + e);
            StringWriter sw = new StringWriter();
            e.printStackTrace(new PrintWriter(sw));
            String trace = sw.toString();
            debug(0, trace + "");
            debug(3, "exiting callGBL4000 - error");
            throw newe;
        } catch (Exception e) {
            MiddlewareException newe = new MiddlewareException("(callGBL4000) Exception: " + e);
            debug(0, "Exception trapped at callGBL4000: " + e);
            debug(3, "exiting callGBL4000 - error");
            throw newe;
        } finally {
            long timeEnd = System.currentTimeMillis();
            long timeDuration = timeEnd - timeStart;
            debug(2, "timing GBL4000 " + Stopwatch.format(timeDuration));
        }
        debug(3, "exiting callGBL4000");
        return rc;
    } // end of method

    /**
     * Runs opicm.GBL4009 with enterprise, classname and a runtime timestamp and returns its result
     * set. Like callGBL4000, it takes no gblTNF.
     */
    public final ResultSet callGBL4009(ReturnStatus returnStatus, String gblSCON, String gblCMET, String gblRCHT) throws MiddlewareException {
        ReturnID r_ReturnID = new ReturnID(0);
        ResultSet rc = null;
        long timeStart = System.currentTimeMillis();
        try {
            debug(3, "executing callGBL4009");

            // Get a connection to the proper database
            String databaseName = "opicmpdh";
            debug(3, "database needed for GBL4009 is " + databaseName);
            Connection connection = getDBConnection(databaseName, "GBL4009");

            try {
                //validate each of the parms
                test(gblSCON != null, "GBL4009:enterprise is null");
                debug(4, "GBL4009:enterprise:length = " + gblSCON.getBytes("UTF8").length);
                test(gblSCON.getBytes("UTF8").length <= 16, "GBL4009:enterprise length not <= 16 [passed length=" + gblSCON.getBytes("UTF8").length + "]");
                test(gblCMET != null, "GBL4009:classname is null");
                debug(4, "GBL4009:classname:length = " + gblCMET.getBytes("UTF8").length);
                // At 128 bytes, classname has the widest limit in this class.
                test(gblCMET.getBytes("UTF8").length <= 128, "GBL4009:classname length not <= 128 [passed length=" + gblCMET.getBytes("UTF8").length + "]");
                test(gblRCHT != null, "GBL4009:runtime is null");
                debug(4, "GBL4009:runtime:length = " + gblRCHT.getBytes("UTF8").length);
                // Runtime is checked the same way as valOn and effOn elsewhere: at most 26 bytes,
                // then the isoDate check.
                test(gblRCHT.getBytes("UTF8").length <= 26, "GBL4009:runtime length not <= 26 [passed length=" + gblRCHT.getBytes("UTF8").length + "]");
                test(Validate.isoDate(gblRCHT), "GBL4009:runtime is not a valid ISO date [" + gblRCHT + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");

                StringBuffer spParms = new StringBuffer();
                spParms.append(returnStatus + "");
                spParms.append(":" + gblSCON);
                spParms.append(":" + gblCMET);
                spParms.append(":" + gblRCHT);
                String parms = new String(spParms);
                debug(3, "GBL4009 SPPARMS " + parms);
            } catch (UnsupportedEncodingException e) {
                debug(0, "Threw an exception checking byte length " + e);
            }

            /*
             * Log the usage of this sp if enabled, byt not if you are the logging sp
             */
            if (LogUsage() && !"GBL4009".equals("GBL9981")) {
                record_transaction("GBL4009");
            }

            /*
             * This needs to call the StoredProcedure nnnn with these inputs
             */
            String procedureName = "CALL opicm.GBL4009(?,?,?,?)";

            // Exercise the call
            test(connection != null, "callGBL4009:Connection handle is null");
            isPending("callGBL4009");
            m_cstmtHandle = connection.prepareCall(procedureName);
            test(m_cstmtHandle != null, "callGBL4009:Statement handle is null");
            // Parameter 1 is in/out. The three strings bind at 2 to 4 in the order they are
            // checked above.
            m_cstmtHandle.registerOutParameter(1, java.sql.Types.INTEGER);
            m_cstmtHandle.setInt(1, returnStatus.intValue());
            m_cstmtHandle.setString(2, gblSCON);
            m_cstmtHandle.setString(3, gblCMET);
            m_cstmtHandle.setString(4, gblRCHT);

            rc = m_cstmtHandle.executeQuery();

            // Pick up an output returnStatus returned by the SP

            returnStatus.setValue(m_cstmtHandle.getInt(1));

        } catch (RuntimeException e) {
            MiddlewareException newe = new MiddlewareException("(callGBL4009) RuntimeException: " + e);
            debug(0, "RuntimeException trapped at callGBL4009: " + e);
            StringWriter sw = new StringWriter();
            e.printStackTrace(new PrintWriter(sw));
            String trace = sw.toString();
            debug(0, trace + "");
            debug(3, "exiting callGBL4009 - error");
            throw newe;
        } catch (Exception e) {
            MiddlewareException newe = new MiddlewareException("(callGBL4009) Exception: " + e);
            debug(0, "Exception trapped at callGBL4009: " + e);
            debug(3, "exiting callGBL4009 - error");
            throw newe;
        } finally {
            long timeEnd = System.currentTimeMillis();
            long timeDuration = timeEnd - timeStart;
            debug(2, "timing GBL4009 " + Stopwatch.format(timeDuration));
        }
        debug(3, "exiting callGBL4009");
        return rc;
    } // end of method

}
