package COM.ibm.opicmpdh.middleware;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;

/**
 * Wraps calls to stored procedures in the opicm schema. Every call here uses the database name
 * opicmpdh. Each call prepares a new statement into the one shared m_cstmtHandle field, so a call
 * replaces the handle left by the call before it.
 */
public final class Database {
    /**
     * Holds the statement of the most recent call. A result set returned by a query method comes
     * from this statement, and under JDBC, closing the statement also closes that result set.
     */
    private CallableStatement m_cstmtHandle = null;

    /**
    * Calls the stored procedure opicm.GBL3001.
    * The enterprise must be at most 16 bytes and the entity type at most 32 bytes (UTF8).
    * The return code of the procedure is written back into the status.
    * @exception MiddlewareException
    */
    public final void callGBL3001(ReturnStatus ReturnStatusInOut,
                                  String paramEnterprise,
                                  int paramFlagCode,
                                  String paramEntityType,
                                  int paramEntityId,
                                  int paramAction)
    throws MiddlewareException {
        //
        // Initialize the local variables
        //
        String spCallSpec = null;
        String strDBName = null;
        ReturnID ReturnIDInOut = new ReturnID(0);
        String sppParms = null;
        // Timing starts before the connection is obtained and the inputs are checked, so the
        // logged time covers those steps as well as the procedure call.
        long TimingStartGBL3001 = System.currentTimeMillis();
        long ts_millisec = 0;
        Connection dbConnection = null;
        try {
            //
            // Write trace entry
            //
            debug(3, "executing callGBL3001");

            //
            // Get correct database name
            //
            strDBName = "opicmpdh";
            debug(3, "database needed for GBL3001 is " + strDBName);

            //
            // Get the Database Connection
            //
            dbConnection = this.getDBConnection(strDBName, "GBL3001");

            //
            // Check the byte lengths of parameters which are strings
            //
            try {
                // Each null check comes before the getBytes calls on the same value. getBytes on
                // null throws NullPointerException, which would end up in the RuntimeException
                // handler below and be wrapped into a MiddlewareException.
                test((paramEnterprise != null),"GBL3001:Enterprise is null");
                debug(4, "GBL3001:enterprise:length = " + paramEnterprise.getBytes("UTF8").length);
                // The limit counts UTF-8 bytes, not characters. Sixteen ASCII characters pass, but
                // nine characters of 'é' (2 bytes each, 18 bytes) fail.
                test((paramEnterprise.getBytes("UTF8").length <= 16),"GBL3001:enterprise length not <= 16 [passed length=" + paramEnterprise.getBytes("UTF8").length + "]");
                test((paramEntityType != null),"GBL3001:EntityType is null");
                debug(4, "GBL3001:entityType:length = " + paramEntityType.getBytes("UTF8").length);
                // The entity type uses the same byte rule with a limit of 32: thirty-two ASCII
                // characters pass, and seventeen two-byte characters (34 bytes) fail.
                test((paramEntityType.getBytes("UTF8").length <= 32),"GBL3001:entityType length not <= 32 [passed length=" + paramEntityType.getBytes("UTF8").length + "]");
                // This text is only written to the trace and is never sent to the database. The
                // values are joined with colons in bind order. For example, enterprise ABC, flag
                // 1, entity type PR, id 42 and action 3 give "<status>:ABC:1:PR:42:3".
                sppParms = new StringBuffer().
                           append(""+ReturnStatusInOut).
                           append(":"+paramEnterprise).
                           append(":"+paramFlagCode).
                           append(":"+paramEntityType).
                           append(":"+paramEntityId).
                           append(":"+paramAction).
                           toString();
                debug(3, "GBL3001 SPPARMS " + sppParms);
            }
            catch (UnsupportedEncodingException e) {
                // If the UTF8 encoding is not available, the rest of this block is skipped,
                // sppParms stays null, and the method still goes on to call the procedure without
                // those checks.
                debug(0,"Threw an exception checking byte length "+e);
            }

            //
            // Log usage
            //
            if (LogUsage() && !"GBL3001".equals("GBL9981")) {
                record_transaction("GBL3001");
            }

            //
            // Build the callspec
            //
            spCallSpec = "" + "CALL opicm"+".GBL3001(?,?,?,?,?,?)";

            //
            // Prepare the Statement
            //
            test((dbConnection != null), "callGBL3001:Connection handle is null");
            // This runs before prepareCall, while m_cstmtHandle still refers to the previous
            // call's statement.
            this.isPending("callGBL3001");
            // The call spec has six markers. The binds below must match them in number and in
            // order, with the status at position 1.
            m_cstmtHandle = dbConnection.prepareCall(spCallSpec);
            test((m_cstmtHandle != null), "callGBL3001:Statement handle is null");

            //
            // Bind the parameters
            //
            m_cstmtHandle.registerOutParameter(1, java.sql.Types.INTEGER);
            // Position 1 is registered as an out parameter and also given the current status as
            // input. The procedure therefore sees the incoming status, and its result replaces
            // that status after execution.
            m_cstmtHandle.setInt(1, ReturnStatusInOut.intValue());
            m_cstmtHandle.setString(2, paramEnterprise);
            m_cstmtHandle.setInt(3, paramFlagCode);
            m_cstmtHandle.setString(4, paramEntityType);
            m_cstmtHandle.setInt(5, paramEntityId);
            m_cstmtHandle.setInt(6, paramAction);


            //
            // Execute the Statement
            //
            m_cstmtHandle.executeUpdate();

            //
            // Return the results
            //
            ReturnStatusInOut.setValue(m_cstmtHandle.getInt(1));
        }
        catch (RuntimeException re) {
            //
            // Trace
            //
            MiddlewareException mwe = new MiddlewareException("(callGBL3001) RuntimeException: " + re);
            // A runtime exception is logged with its full stack trace, because the
            // MiddlewareException built above receives only the exception's text.
            debug(0, "RuntimeException trapped at callGBL3001: " + re);
            StringWriter sw = new StringWriter();
            re.printStackTrace(new PrintWriter(sw));
            String stackTrace = sw.toString();
            debug(0, "" + stackTrace);
            debug(3, "exiting callGBL3001 - error");
            throw mwe;
        }
        catch (Exception e) {
            //
            // Trace
            //
            MiddlewareException mwe = new MiddlewareException("(callGBL3001) Exception: " + e);
            // A checked exception, such as an SQLException from the JDBC calls, is wrapped using
            // only its text, and no stack trace is logged on this path.
            debug(0, "Exception trapped at callGBL3001: " + e);
            debug(3, "exiting callGBL3001 - error");
            throw mwe;
        }
        finally {
            // The finally block runs on success and on both error paths, so the timing line is
            // written even when the method throws.
            ts_millisec = System.currentTimeMillis() - TimingStartGBL3001;
            //
            // Write trace entry
            //
            debug(2, "timing GBL3001 " + Stopwatch.format(ts_millisec));
        }

        //
        // Write trace entry
        //
        debug(3, "exiting callGBL3001");
    }

    /**
    * Calls the stored procedure opicm.GBL3009 and returns its result set.
    * The enterprise must be at most 16 bytes (UTF8).
    * The return code of the procedure is written back into the status.
    * @exception MiddlewareException
    */
    public final ResultSet callGBL3009(ReturnStatus ReturnStatusInOut,
                                       String paramEnterprise,
                                       int paramFlagCode)
    throws MiddlewareException {
        //
        // Initialize the local variables
        //
        ResultSet rs = null;
        String spCallSpec = null;
        String strDBName = null;
        ReturnID ReturnIDInOut = new ReturnID(0);
        String sppParms = null;
        // As in callGBL3001, the timing includes getting the connection and checking the inputs.
        long TimingStartGBL3009 = System.currentTimeMillis();
        long ts_millisec = 0;
        Connection dbConnection = null;
        try {
            //
            // Write trace entry
            //
            debug(3, "executing callGBL3009");

            //
            // Get correct database name
            //
            strDBName = "opicmpdh";
            debug(3, "database needed for GBL3009 is " + strDBName);

            //
            // Get the Database Connection
            //
            dbConnection = this.getDBConnection(strDBName, "GBL3009");

            //
            // Check the byte lengths of parameters which are strings
            //
            try {
                // The null check must come before getBytes; otherwise a null enterprise turns into
                // a NullPointerException that the RuntimeException handler wraps.
                test((paramEnterprise != null),"GBL3009:Enterprise is null");
                debug(4, "GBL3009:enterprise:length = " + paramEnterprise.getBytes("UTF8").length);
                // The limit is 16 UTF-8 bytes, not 16 characters; nine two-byte characters (18
                // bytes) fail.
                test((paramEnterprise.getBytes("UTF8").length <= 16),"GBL3009:enterprise length not <= 16 [passed length=" + paramEnterprise.getBytes("UTF8").length + "]");
                // This is trace text only. For example, enterprise ABC and flag 1 give
                // "<status>:ABC:1".
                sppParms = new StringBuffer().
                           append(""+ReturnStatusInOut).
                           append(":"+paramEnterprise).
                           append(":"+paramFlagCode).
                           toString();
                debug(3, "GBL3009 SPPARMS " + sppParms);
            }
            catch (UnsupportedEncodingException e) {
                // If UTF8 is not available, the check is skipped and the procedure is still
                // called.
                debug(0,"Threw an exception checking byte length "+e);
            }

            //
            // Log usage
            //
            if (LogUsage() && !"GBL3009".equals("GBL9981")) {
                record_transaction("GBL3009");
            }

            //
            // Build the callspec
            //
            spCallSpec = "" + "CALL opicm"+".GBL3009(?,?,?)";

            //
            // Prepare the Statement
            //
            test((dbConnection != null), "callGBL3009:Connection handle is null");
            this.isPending("callGBL3009");
            // The returned result set is produced by this statement, so the statement has to stay
            // open until the caller has finished reading it.
            m_cstmtHandle = dbConnection.prepareCall(spCallSpec);
            test((m_cstmtHandle != null), "callGBL3009:Statement handle is null");

            //
            // Bind the parameters
            //
            m_cstmtHandle.registerOutParameter(1, java.sql.Types.INTEGER);
            // The status is both input and output at position 1, as in callGBL3001.
            m_cstmtHandle.setInt(1, ReturnStatusInOut.intValue());
            m_cstmtHandle.setString(2, paramEnterprise);
            m_cstmtHandle.setInt(3, paramFlagCode);


            //
            // Execute the Statement
            //
            rs = m_cstmtHandle.executeQuery();
            //
            // Return the results
            //
            ReturnStatusInOut.setValue(m_cstmtHandle.getInt(1));
        }
        catch (RuntimeException re) {
            //
            // Trace
            //
            MiddlewareException mwe = new MiddlewareException("(callGBL3009) RuntimeException: " + re);
            debug(0, "RuntimeException trapped at callGBL3009: " + re);
            StringWriter sw = new StringWriter();
            re.printStackTrace(new PrintWriter(sw));
            String stackTrace = sw.toString();
            debug(0, "" + stackTrace);
            debug(3, "exiting callGBL3009 - error");
            throw mwe;
        }
        catch (Exception e) {
            //
            // Trace
            //
            MiddlewareException mwe = new MiddlewareException("(callGBL3009) Exception: " + e);
            debug(0, "Exception trapped at callGBL3009: " + e);
            debug(3, "exiting callGBL3009 - error");
            throw mwe;
        }
        finally {
            ts_millisec = System.currentTimeMillis() - TimingStartGBL3009;
            //
            // Write trace entry
            //
            debug(2, "timing GBL3009 " + Stopwatch.format(ts_millisec));
        }

        //
        // Write trace entry
        //
        debug(3, "exiting callGBL3009");

        // The result set is returned open. The caller reads it, and the caller is responsible for
        // closing it.
        return rs;
    }

    /**
    * Calls the stored procedure opicm.GBL3010 and returns its result set.
    * The enterprise must be at most 16 bytes (UTF8); valOn and effOn must be
    * ISO dates of at most 26 bytes.
    * The return code of the procedure is written back into the status.
    * @exception MiddlewareException
    */
    public final ResultSet callGBL3010(ReturnStatus ReturnStatusInOut,
                                       String paramEnterprise,
                                       int paramFlagCode,
                                       int paramPossibleParentId,
                                       String paramValOn,
                                       String paramEffOn)
    throws MiddlewareException {
        //
        // Initialize the local variables
        //
        ResultSet rs = null;
        String spCallSpec = null;
        String strDBName = null;
        ReturnID ReturnIDInOut = new ReturnID(0);
        String sppParms = null;
        // As in callGBL3001, the timing includes getting the connection and checking the inputs.
        long TimingStartGBL3010 = System.currentTimeMillis();
        long ts_millisec = 0;
        Connection dbConnection = null;
        try {
            //
            // Write trace entry
            //
            debug(3, "executing callGBL3010");

            //
            // Get correct database name
            //
            strDBName = "opicmpdh";
            debug(3, "database needed for GBL3010 is " + strDBName);

            //
            // Get the Database Connection
            //
            dbConnection = this.getDBConnection(strDBName, "GBL3010");

            //
            // Check the byte lengths of parameters which are strings
            //
            try {
                test((paramEnterprise != null),"GBL3010:Enterprise is null");
                debug(4, "GBL3010:enterprise:length = " + paramEnterprise.getBytes("UTF8").length);
                // The limit is 16 UTF-8 bytes, not 16 characters.
                test((paramEnterprise.getBytes("UTF8").length <= 16),"GBL3010:enterprise length not <= 16 [passed length=" + paramEnterprise.getBytes("UTF8").length + "]");
                test((paramValOn != null),"GBL3010:ValOn is null");
                debug(4, "GBL3010:valOn:length = " + paramValOn.getBytes("UTF8").length);
                // A limit of 26 bytes exactly fits the pattern 'yyyy-MM-dd-HH.mm.ss.SSS000': a
                // 10-byte date, a dash, 8 bytes of time, a dot and 6 digits of fraction make 26. A
                // longer value fails here, before the format check runs.
                test((paramValOn.getBytes("UTF8").length <= 26),"GBL3010:valOn length not <= 26 [passed length=" + paramValOn.getBytes("UTF8").length + "]");
                // The format check runs only after the null and length checks on the same value
                // have been passed.
                test(Validate.isoDate(paramValOn),"GBL3010:valOn is not a valid ISO date [" + paramValOn + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
                test((paramEffOn != null),"GBL3010:EffOn is null");
                debug(4, "GBL3010:effOn:length = " + paramEffOn.getBytes("UTF8").length);
                test((paramEffOn.getBytes("UTF8").length <= 26),"GBL3010:effOn length not <= 26 [passed length=" + paramEffOn.getBytes("UTF8").length + "]");
                // effOn follows the same order of checks as valOn: null first, then the 26-byte
                // length, then the ISO format.
                test(Validate.isoDate(paramEffOn),"GBL3010:effOn is not a valid ISO date [" + paramEffOn + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
                // This is trace text only. For example, enterprise ABC, flag 1, parent 42 and both
                // dates give "<status>:ABC:1:42:<valOn>:<effOn>".
                sppParms = new StringBuffer().
                           append(""+ReturnStatusInOut).
                           append(":"+paramEnterprise).
                           append(":"+paramFlagCode).
                           append(":"+paramPossibleParentId).
                           append(":"+paramValOn).
                           append(":"+paramEffOn).
                           toString();
                debug(3, "GBL3010 SPPARMS " + sppParms);
            }
            catch (UnsupportedEncodingException e) {
                // If UTF8 is not available, the length and date checks after the failing line are
                // skipped, and the call still goes ahead.
                debug(0,"Threw an exception checking byte length "+e);
            }

            //
            // Log usage
            //
            if (LogUsage() && !"GBL3010".equals("GBL9981")) {
                record_transaction("GBL3010");
            }

            //
            // Build the callspec
            //
            spCallSpec = "" + "CALL opicm"+".GBL3010(?,?,?,?,?,?)";

            //
            // Prepare the Statement
            //
            test((dbConnection != null), "callGBL3010:Connection handle is null");
            this.isPending("callGBL3010");
            // The returned result set belongs to this statement, so it stays usable only while the
            // statement is open.
            m_cstmtHandle = dbConnection.prepareCall(spCallSpec);
            test((m_cstmtHandle != null), "callGBL3010:Statement handle is null");

            //
            // Bind the parameters
            //
            m_cstmtHandle.registerOutParameter(1, java.sql.Types.INTEGER);
            m_cstmtHandle.setInt(1, ReturnStatusInOut.intValue());
            m_cstmtHandle.setString(2, paramEnterprise);
            m_cstmtHandle.setInt(3, paramFlagCode);
            // Position 4 takes the possible parent id, and the two dates follow it at positions 5
            // and 6, in the same order as the six markers.
            m_cstmtHandle.setInt(4, paramPossibleParentId);
            m_cstmtHandle.setString(5, paramValOn);
            m_cstmtHandle.setString(6, paramEffOn);


            //
            // Execute the Statement
            //
            rs = m_cstmtHandle.executeQuery();
            //
            // Return the results
            //
            ReturnStatusInOut.setValue(m_cstmtHandle.getInt(1));
        }
        catch (RuntimeException re) {
            //
            // Trace
            //
            MiddlewareException mwe = new MiddlewareException("(callGBL3010) RuntimeException: " + re);
            debug(0, "RuntimeException trapped at callGBL3010: " + re);
            StringWriter sw = new StringWriter();
            re.printStackTrace(new PrintWriter(sw));
            String stackTrace = sw.toString();
            debug(0, "" + stackTrace);
            debug(3, "exiting callGBL3010 - error");
            throw mwe;
        }
        catch (Exception e) {
            //
            // Trace
            //
            MiddlewareException mwe = new MiddlewareException("(callGBL3010) Exception: " + e);
            debug(0, "Exception trapped at callGBL3010: " + e);
            debug(3, "exiting callGBL3010 - error");
            throw mwe;
        }
        finally {
            ts_millisec = System.currentTimeMillis() - TimingStartGBL3010;
            //
            // Write trace entry
            //
            debug(2, "timing GBL3010 " + Stopwatch.format(ts_millisec));
        }

        //
        // Write trace entry
        //
        debug(3, "exiting callGBL3010");

        // The result set is returned open, and the caller is responsible for closing it.
        return rs;
    }

    /**
    * Calls the stored procedure opicm.GBL3011 and returns its result set.
    * The enterprise must be at most 16 bytes (UTF8); valOn and effOn must be
    * ISO dates of at most 26 bytes.
    * The return code of the procedure is written back into the status.
    * @exception MiddlewareException
    */
    public final ResultSet callGBL3011(ReturnStatus ReturnStatusInOut,
                                       String paramEnterprise,
                                       int paramFlagCode,
                                       int paramTempentityId,
                                       String paramValOn,
                                       String paramEffOn)
    throws MiddlewareException {
        //
        // Initialize the local variables
        //
        ResultSet rs = null;
        String spCallSpec = null;
        String strDBName = null;
        ReturnID ReturnIDInOut = new ReturnID(0);
        String sppParms = null;
        // As in callGBL3001, the timing includes getting the connection and checking the inputs.
        long TimingStartGBL3011 = System.currentTimeMillis();
        long ts_millisec = 0;
        Connection dbConnection = null;
        try {
            //
            // Write trace entry
            //
            debug(3, "executing callGBL3011");

            //
            // Get correct database name
            //
            strDBName = "opicmpdh";
            debug(3, "database needed for GBL3011 is " + strDBName);

            //
            // Get the Database Connection
            //
            dbConnection = this.getDBConnection(strDBName, "GBL3011");

            //
            // Check the byte lengths of parameters which are strings
            //
            try {
                test((paramEnterprise != null),"GBL3011:Enterprise is null");
                debug(4, "GBL3011:enterprise:length = " + paramEnterprise.getBytes("UTF8").length);
                // The limit is 16 UTF-8 bytes, not 16 characters.
                test((paramEnterprise.getBytes("UTF8").length <= 16),"GBL3011:enterprise length not <= 16 [passed length=" + paramEnterprise.getBytes("UTF8").length + "]");
                test((paramValOn != null),"GBL3011:ValOn is null");
                debug(4, "GBL3011:valOn:length = " + paramValOn.getBytes("UTF8").length);
                // 26 bytes is exactly the length of a full 'yyyy-MM-dd-HH.mm.ss.SSS000' timestamp.
                test((paramValOn.getBytes("UTF8").length <= 26),"GBL3011:valOn length not <= 26 [passed length=" + paramValOn.getBytes("UTF8").length + "]");
                test(Validate.isoDate(paramValOn),"GBL3011:valOn is not a valid ISO date [" + paramValOn + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
                test((paramEffOn != null),"GBL3011:EffOn is null");
                debug(4, "GBL3011:effOn:length = " + paramEffOn.getBytes("UTF8").length);
                test((paramEffOn.getBytes("UTF8").length <= 26),"GBL3011:effOn length not <= 26 [passed length=" + paramEffOn.getBytes("UTF8").length + "]");
                test(Validate.isoDate(paramEffOn),"GBL3011:effOn is not a valid ISO date [" + paramEffOn + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
                // This is trace text only, joined in bind order with the temporary entity id in
                // fourth place.
                sppParms = new StringBuffer().
                           append(""+ReturnStatusInOut).
                           append(":"+paramEnterprise).
                           append(":"+paramFlagCode).
                           append(":"+paramTempentityId).
                           append(":"+paramValOn).
                           append(":"+paramEffOn).
                           toString();
                debug(3, "GBL3011 SPPARMS " + sppParms);
            }
            catch (UnsupportedEncodingException e) {
                // If UTF8 is not available, the remaining checks are skipped, and the call still
                // goes ahead.
                debug(0,"Threw an exception checking byte length "+e);
            }

            //
            // Log usage
            //
            if (LogUsage() && !"GBL3011".equals("GBL9981")) {
                record_transaction("GBL3011");
            }

            //
            // Build the callspec
            //
            spCallSpec = "" + "CALL opicm"+".GBL3011(?,?,?,?,?,?)";

            //
            // Prepare the Statement
            //
            test((dbConnection != null), "callGBL3011:Connection handle is null");
            this.isPending("callGBL3011");
            // The returned result set belongs to this statement, so it stays usable only while the
            // statement is open.
            m_cstmtHandle = dbConnection.prepareCall(spCallSpec);
            test((m_cstmtHandle != null), "callGBL3011:Statement handle is null");

            //
            // Bind the parameters
            //
            m_cstmtHandle.registerOutParameter(1, java.sql.Types.INTEGER);
            m_cstmtHandle.setInt(1, ReturnStatusInOut.intValue());
            m_cstmtHandle.setString(2, paramEnterprise);
            m_cstmtHandle.setInt(3, paramFlagCode);
            // Position 4 takes the temporary entity id, followed by valOn and effOn at positions 5
            // and 6.
            m_cstmtHandle.setInt(4, paramTempentityId);
            m_cstmtHandle.setString(5, paramValOn);
            m_cstmtHandle.setString(6, paramEffOn);


            //
            // Execute the Statement
            //
            rs = m_cstmtHandle.executeQuery();
            //
            // Return the results
            //
            ReturnStatusInOut.setValue(m_cstmtHandle.getInt(1));
        }
        catch (RuntimeException re) {
            //
            // Trace
            //
            MiddlewareException mwe = new MiddlewareException("(callGBL3011) RuntimeException: " + re);
            debug(0, "RuntimeException trapped at callGBL3011: " + re);
            StringWriter sw = new StringWriter();
            re.printStackTrace(new PrintWriter(sw));
            String stackTrace = sw.toString();
            debug(0, "" + stackTrace);
            debug(3, "exiting callGBL3011 - error");
            throw mwe;
        }
        catch (Exception e) {
            //
            // Trace
            //
            MiddlewareException mwe = new MiddlewareException("(callGBL3011) Exception: " + e);
            debug(0, "Exception trapped at callGBL3011: " + e);
            debug(3, "exiting callGBL3011 - error");
            throw mwe;
        }
        finally {
            ts_millisec = System.currentTimeMillis() - TimingStartGBL3011;
            //
            // Write trace entry
            //
            debug(2, "timing GBL3011 " + Stopwatch.format(ts_millisec));
        }

        //
        // Write trace entry
        //
        debug(3, "exiting callGBL3011");

        // The result set is returned open, and the caller is responsible for closing it.
        return rs;
    }

    /**
    * Calls the stored procedure opicm.GBL3030 and returns its result set.
    * The enterprise must be at most 16 bytes, link type and link code at most
    * 32 bytes (UTF8); valOn and effOn must be ISO dates of at most 26 bytes.
    * The return code of the procedure is written back into the status.
    * @exception MiddlewareException
    */
    public final ResultSet callGBL3030(ReturnStatus ReturnStatusInOut,
                                       int paramForeignEntityId,
                                       String paramEnterprise,
                                       String paramLinkType,
                                       String paramLinkCode,
                                       String paramValOn,
                                       String paramEffOn)
    throws MiddlewareException {
        //
        // Initialize the local variables
        //
        ResultSet rs = null;
        String spCallSpec = null;
        String strDBName = null;
        ReturnID ReturnIDInOut = new ReturnID(0);
        String sppParms = null;
        // As in callGBL3001, the timing includes getting the connection and checking the inputs.
        long TimingStartGBL3030 = System.currentTimeMillis();
        long ts_millisec = 0;
        Connection dbConnection = null;
        try {
            //
            // Write trace entry
            //
            debug(3, "executing callGBL3030");

            //
            // Get correct database name
            //
            strDBName = "opicmpdh";
            debug(3, "database needed for GBL3030 is " + strDBName);

            //
            // Get the Database Connection
            //
            dbConnection = this.getDBConnection(strDBName, "GBL3030");

            //
            // Check the byte lengths of parameters which are strings
            //
            try {
                test((paramEnterprise != null),"GBL3030:Enterprise is null");
                debug(4, "GBL3030:enterprise:length = " + paramEnterprise.getBytes("UTF8").length);
                // The limit is 16 UTF-8 bytes, not 16 characters.
                test((paramEnterprise.getBytes("UTF8").length <= 16),"GBL3030:enterprise length not <= 16 [passed length=" + paramEnterprise.getBytes("UTF8").length + "]");
                test((paramLinkType != null),"GBL3030:LinkType is null");
                debug(4, "GBL3030:linkType:length = " + paramLinkType.getBytes("UTF8").length);
                // Link type and link code have a limit of 32 UTF-8 bytes each; seventeen two-byte
                // characters (34 bytes) fail.
                test((paramLinkType.getBytes("UTF8").length <= 32),"GBL3030:linkType length not <= 32 [passed length=" + paramLinkType.getBytes("UTF8").length + "]");
                test((paramLinkCode != null),"GBL3030:LinkCode is null");
                debug(4, "GBL3030:linkCode:length = " + paramLinkCode.getBytes("UTF8").length);
                test((paramLinkCode.getBytes("UTF8").length <= 32),"GBL3030:linkCode length not <= 32 [passed length=" + paramLinkCode.getBytes("UTF8").length + "]");
                test((paramValOn != null),"GBL3030:ValOn is null");
                debug(4, "GBL3030:valOn:length = " + paramValOn.getBytes("UTF8").length);
                // 26 bytes is exactly the length of a full 'yyyy-MM-dd-HH.mm.ss.SSS000' timestamp.
                test((paramValOn.getBytes("UTF8").length <= 26),"GBL3030:valOn length not <= 26 [passed length=" + paramValOn.getBytes("UTF8").length + "]");
                test(Validate.isoDate(paramValOn),"GBL3030:valOn is not a valid ISO date [" + paramValOn + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
                test((paramEffOn != null),"GBL3030:EffOn is null");
                debug(4, "GBL3030:effOn:length = " + paramEffOn.getBytes("UTF8").length);
                test((paramEffOn.getBytes("UTF8").length <= 26),"GBL3030:effOn length not <= 26 [passed length=" + paramEffOn.getBytes("UTF8").length + "]");
                test(Validate.isoDate(paramEffOn),"GBL3030:effOn is not a valid ISO date [" + paramEffOn + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
                // This is trace text only. The foreign entity id comes second here, matching its
                // bind position.
                sppParms = new StringBuffer().
                           append(""+ReturnStatusInOut).
                           append(":"+paramForeignEntityId).
                           append(":"+paramEnterprise).
                           append(":"+paramLinkType).
                           append(":"+paramLinkCode).
                           append(":"+paramValOn).
                           append(":"+paramEffOn).
                           toString();
                debug(3, "GBL3030 SPPARMS " + sppParms);
            }
            catch (UnsupportedEncodingException e) {
                // If UTF8 is not available, the remaining checks are skipped, and the call still
                // goes ahead.
                debug(0,"Threw an exception checking byte length "+e);
            }

            //
            // Log usage
            //
            if (LogUsage() && !"GBL3030".equals("GBL9981")) {
                record_transaction("GBL3030");
            }

            //
            // Build the callspec
            //
            spCallSpec = "" + "CALL opicm"+".GBL3030(?,?,?,?,?,?,?)";

            //
            // Prepare the Statement
            //
            test((dbConnection != null), "callGBL3030:Connection handle is null");
            this.isPending("callGBL3030");
            // This call spec has seven markers. Unlike the other calls, the enterprise binds at
            // position 3, not 2.
            m_cstmtHandle = dbConnection.prepareCall(spCallSpec);
            test((m_cstmtHandle != null), "callGBL3030:Statement handle is null");

            //
            // Bind the parameters
            //
            m_cstmtHandle.registerOutParameter(1, java.sql.Types.INTEGER);
            m_cstmtHandle.setInt(1, ReturnStatusInOut.intValue());
            // The foreign entity id binds at position 2, ahead of the enterprise, and every bind
            // after it is shifted up by one.
            m_cstmtHandle.setInt(2, paramForeignEntityId);
            m_cstmtHandle.setString(3, paramEnterprise);
            m_cstmtHandle.setString(4, paramLinkType);
            m_cstmtHandle.setString(5, paramLinkCode);
            m_cstmtHandle.setString(6, paramValOn);
            m_cstmtHandle.setString(7, paramEffOn);


            //
            // Execute the Statement
            //
            rs = m_cstmtHandle.executeQuery();
            //
            // Return the results
            //
            ReturnStatusInOut.setValue(m_cstmtHandle.getInt(1));
        }
        catch (RuntimeException re) {
            //
            // Trace
            //
            MiddlewareException mwe = new MiddlewareException("(callGBL3030) RuntimeException: " + re);
            debug(0, "RuntimeException trapped at callGBL3030: " + re);
            StringWriter sw = new StringWriter();
            re.printStackTrace(new PrintWriter(sw));
            String stackTrace = sw.toString();
            debug(0, "" + stackTrace);
            debug(3, "exiting callGBL3030 - error");
            throw mwe;
        }
        catch (Exception e) {
            //
            // Trace
            //
            MiddlewareException mwe = new MiddlewareException("(callGBL3030) Exception: " + e);
            debug(0, "Exception trapped at callGBL3030: " + e);
            debug(3, "exiting callGBL3030 - error");
            throw mwe;
        }
        finally {
            ts_millisec = System.currentTimeMillis() - TimingStartGBL3030;
            //
            // Write trace entry
            //
            debug(2, "timing GBL3030 " + Stopwatch.format(ts_millisec));
        }

        //
        // Write trace entry
        //
        debug(3, "exiting callGBL3030");

        // The result set is returned open and belongs to m_cstmtHandle, and the caller is
        // responsible for closing it.
        return rs;
    }

}
