package COM.ibm.opicmpdh.middleware;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Types;

/**
 * Wraps calls to stored procedures in the opicm schema. Every method follows the same order: fetch
 * a connection, check and log the arguments, record usage, prepare the call, bind parameters,
 * execute, copy the status back, and log the elapsed time in finally. Keep that order when adding
 * a method, because later steps depend on earlier ones.
 */
public final class Database {

    /**
     * Holds the statement prepared by the most recent call, and every call method overwrites it.
     * The ResultSet returned by the query methods comes from the statement stored here. A further
     * call on this object therefore replaces the handle behind a result the caller may still be
     * reading.
     */
    private CallableStatement m_cstmtHandle = null;  // stored procedure handle             

    /**
     * Calls opicm.GBL0028 with seven parameters, the first being the in/out return status.
     * enterprise, entityType and attributeCode are tested for null and for at most 16, 32 and 32
     * UTF-8 bytes. Nothing is returned; the procedure's status is written back into returnStatus.
     * Any failure is rethrown as MiddlewareException.
     */
    public final void callGBL0028(ReturnStatus returnStatus, String enterprise, int parm3, String entityType, int parm5, String attributeCode, int parm7) throws MiddlewareException {
        Connection l_connHandle = null;       // database connection handle
        ReturnID l_returnID = new ReturnID(0);    // return status value
        String l_sDatabaseName = null;       // database name
        StringBuffer l_sbSellsetLog = null;     // used to log stored procedure parms
        long l_lActualQueryStartCount = 0;    // used to time each query
        ResultSet l_resultSet = null;       // results from stored procedure call

        // Taken before the connection is fetched. The time logged in finally therefore covers
        // connection lookup, argument checks and logging as well as the procedure call itself.
        long m_lQueryStartCount = System.currentTimeMillis();

        try {
            // ----------------------------------------------------------
            // determine which database to access
            // ----------------------------------------------------------
            debug(3, "executing callGBL0028");


            l_sDatabaseName = "opicmpdh";

            debug(3, "database needed for GBL0028 is " + l_sDatabaseName);

            // Retrieve connection for the database.
            l_connHandle = getDBConnection(l_sDatabaseName, "GBL0028");

            try {
                // The null test comes before any getBytes call on the same argument. A null that
                // reached getBytes would raise NullPointerException, which the RuntimeException
                // handler below turns into a MiddlewareException.
                test(enterprise != null, "GBL0028" + ":Enterprise is null");
                debug(4, "GBL0028" + ":enterprise:length = " + enterprise.getBytes("UTF8").length);

                // The limit is on UTF-8 bytes, not characters. "ABCDEFGHIJKLMNOP" is 16 bytes and
                // passes, while 9 characters of two bytes each, such as "é", make 18 bytes and
                // fail.
                test(enterprise.getBytes("UTF8").length <= 16, "GBL0028" + ":enterprise length not <= 16 " + "[passed length=" + enterprise.getBytes("UTF8").length + "]");

                test(entityType != null, "GBL0028" + ":EntityType is null");
                debug(4, "GBL0028" + ":entityType:length = " + entityType.getBytes("UTF8").length);

                test(entityType.getBytes("UTF8").length <= 32, "GBL0028" + ":entityType length not <= 32 " + "[passed length=" + entityType.getBytes("UTF8").length + "]");

                test(attributeCode != null, "GBL0028" + ":AttributeCode is null");
                debug(4, "GBL0028" + ":attributeCode:length = " + attributeCode.getBytes("UTF8").length);

                test(attributeCode.getBytes("UTF8").length <= 32, "GBL0028" + ":attributeCode length not <= 32 " + "[passed length=" + attributeCode.getBytes("UTF8").length + "]");

                // Parameters are joined with ':' in call order, starting with returnStatus. String
                // concatenation shows a null argument as "null".
                l_sbSellsetLog = new StringBuffer();
                l_sbSellsetLog.append("" + returnStatus);
                l_sbSellsetLog.append(":" + enterprise);
                l_sbSellsetLog.append(":" + parm3);
                l_sbSellsetLog.append(":" + entityType);
                l_sbSellsetLog.append(":" + parm5);
                l_sbSellsetLog.append(":" + attributeCode);
                l_sbSellsetLog.append(":" + parm7);
                String s = new String(l_sbSellsetLog);
                debug(3, "GBL0028 SPPARMS " + s);
            } catch (UnsupportedEncodingException exc) {
                // Reached only when getBytes rejects the charset name. The remaining length checks
                // and the parameter log are then skipped, and execution still goes on to the
                // procedure call.
                debug(0, "Threw an exception checking byte length " + exc);
            } // Exception
            // ---------------------------------------------------------- 
            // log transaction if usage logging is on
            // ---------------------------------------------------------- 
            if (LogUsage() && (!"GBL0028".equals("GBL9981"))) {
                // Usage is recorded before the statement is prepared, so a call that fails later
                // is still recorded.
                record_transaction("GBL0028");
            } // if

            // ---------------------------------------------------------- 
            // prepare call for stored procedure 
            // ---------------------------------------------------------- 
            String l_sCallStatement = "CALL opicm.GBL0028(?,?,?,?,?,?,?)";

            // ----------------------------------------------------------
            // execute the call 
            // ---------------------------------------------------------- 
            test(l_connHandle != null, "callGBL0028" + ":Connection handle is null");

            // ----------------------------------------------------------
            // Check for pending results.
            // ----------------------------------------------------------
            isPending("callGBL0028");

            // A new statement is prepared on every call. The number of placeholders in the CALL
            // text must equal the highest index bound below, which is seven here.
            m_cstmtHandle = l_connHandle.prepareCall(l_sCallStatement);

            test(m_cstmtHandle != null, "callGBL0028" + ":Statement handle is null");

            // Parameter 1 is registered as an INTEGER output and also given an input value below,
            // so it carries data both ways. The caller's current status goes in, and the
            // procedure's value replaces it after execution. Registering and setting must both use
            // index 1.
            m_cstmtHandle.registerOutParameter(1, Types.INTEGER);

            // The set calls follow the procedure's parameter order: strings at 2, 4 and 6, ints at
            // 1, 3, 5 and 7. Reordering the Java arguments without matching the procedure changes
            // which value lands in which position.
            m_cstmtHandle.setInt(1, returnStatus.intValue());
            m_cstmtHandle.setString(2, enterprise);
            m_cstmtHandle.setInt(3, parm3);
            m_cstmtHandle.setString(4, entityType);
            m_cstmtHandle.setInt(5, parm5);
            m_cstmtHandle.setString(6, attributeCode);
            m_cstmtHandle.setInt(7, parm7);

            // ---------------------------------------------------------- 
            // Execute the query, and determine the return code
            // ---------------------------------------------------------- 
            m_cstmtHandle.executeUpdate();

            // The output parameter is read only after the statement has executed, because it has
            // no value before that. This copies the procedure's status into the caller's
            // returnStatus object.
            returnStatus.setValue(m_cstmtHandle.getInt(1));

        } // try      

        catch (RuntimeException exc) {
            // RuntimeException must be caught before Exception, because Java rejects a catch of a
            // subclass that an earlier clause already covers. Wrapping turns unchecked failures,
            // such as a NullPointerException from a null argument, into the declared
            // MiddlewareException.
            MiddlewareException mwserver_exc = new MiddlewareException("(callGBL0028)" + " RuntimeException: " + exc);

            debug(0, "RuntimeException trapped at callGBL0028: " + exc);

            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            exc.printStackTrace(pw);
            String s = sw.toString();
            debug(0, "" + s);
            debug(3, "exiting callGBL0028 - error");
            // Only the text of exc reaches the caller. The full stack trace exists only in the
            // level-0 debug output written above.
            throw mwserver_exc;
        } // catch
        catch (Exception exc) {
            // Checked failures from the JDBC calls land here. Unlike the handler above, this one
            // logs only the exception text, with no stack trace.
            MiddlewareException mwserver_exc = new MiddlewareException("(callGBL0028)" + " Exception: " + exc);

            debug(0, "Exception trapped at callGBL0028: " + exc);

            debug(3, "exiting callGBL0028 - error");
            throw mwserver_exc;
        } // catch
        finally {
            // -------------------------------------------------------
            // determine how long the query took and log it
            // -------------------------------------------------------
            l_lActualQueryStartCount = System.currentTimeMillis() - m_lQueryStartCount;
            // Runs on success and on every exception path, so a timing line is written even when
            // the call fails. It is written before the wrapped exception leaves the method.
            debug(2, "timing GBL0028" + " " + Stopwatch.format(l_lActualQueryStartCount));
        } // finally

        // Reached only on success; the error paths log their own exit line before throwing.
        debug(3, "exiting callGBL0028");

        return;
    } // callGBL0028

    /**
     * Calls opicm.GBL0031 with eight parameters, the first being the in/out return status. Unlike
     * the other methods, it applies no null or length tests to its four string arguments, which
     * are logged and bound as given. The status is written back into returnStatus.
     */
    public final void callGBL0031(ReturnStatus returnStatus, String parm2, String parm3, String parm4, int parm5, String parm6, int parm7, String parm8) throws MiddlewareException {
        Connection l_connHandle = null;       // database connection handle
        ReturnID l_returnID = new ReturnID(0);    // return status value
        String l_sDatabaseName = null;       // database name
        StringBuffer l_sbSellsetLog = null;     // used to log stored procedure parms
        long l_lActualQueryStartCount = 0;    // used to time each query
        ResultSet l_resultSet = null;       // results from stored procedure call

        long m_lQueryStartCount = System.currentTimeMillis();

        try {
            // ----------------------------------------------------------
            // determine which database to access
            // ----------------------------------------------------------
            debug(3, "executing callGBL0031");


            l_sDatabaseName = "opicmpdh";

            debug(3, "database needed for GBL0031 is " + l_sDatabaseName);

            // Retrieve connection for the database.
            l_connHandle = getDBConnection(l_sDatabaseName, "GBL0031");

            try {
                // Nothing else in this try block throws the checked UnsupportedEncodingException.
                // Java rejects a catch clause for a checked exception that its try body cannot
                // throw. This throw inside if (false) keeps the catch below legal, so this block
                // keeps the same shape as its siblings.
                if (false) {
                    throw new UnsupportedEncodingException();
                }

                l_sbSellsetLog = new StringBuffer();
                l_sbSellsetLog.append("" + returnStatus);
                l_sbSellsetLog.append(":" + parm2);
                l_sbSellsetLog.append(":" + parm3);
                l_sbSellsetLog.append(":" + parm4);
                l_sbSellsetLog.append(":" + parm5);
                l_sbSellsetLog.append(":" + parm6);
                l_sbSellsetLog.append(":" + parm7);
                l_sbSellsetLog.append(":" + parm8);
                String s = new String(l_sbSellsetLog);
                debug(3, "GBL0031 SPPARMS " + s);
            } catch (UnsupportedEncodingException exc) {
                debug(0, "Threw an exception checking byte length " + exc);
            } // Exception
            // ---------------------------------------------------------- 
            // log transaction if usage logging is on
            // ---------------------------------------------------------- 
            if (LogUsage() && (!"GBL0031".equals("GBL9981"))) {
                record_transaction("GBL0031");
            } // if

            // ---------------------------------------------------------- 
            // prepare call for stored procedure 
            // ---------------------------------------------------------- 
            String l_sCallStatement = "CALL opicm.GBL0031(?,?,?,?,?,?,?,?)";

            // ----------------------------------------------------------
            // execute the call 
            // ---------------------------------------------------------- 
            test(l_connHandle != null, "callGBL0031" + ":Connection handle is null");

            // ----------------------------------------------------------
            // Check for pending results.
            // ----------------------------------------------------------
            isPending("callGBL0031");

            m_cstmtHandle = l_connHandle.prepareCall(l_sCallStatement);

            test(m_cstmtHandle != null, "callGBL0031" + ":Statement handle is null");

            m_cstmtHandle.registerOutParameter(1, Types.INTEGER);

            // Bound positions: ints at 1, 5 and 7, strings at 2, 3, 4, 6 and 8. The CALL text
            // above has eight placeholders to match.
            m_cstmtHandle.setInt(1, returnStatus.intValue());
            m_cstmtHandle.setString(2, parm2);
            m_cstmtHandle.setString(3, parm3);
            m_cstmtHandle.setString(4, parm4);
            m_cstmtHandle.setInt(5, parm5);
            m_cstmtHandle.setString(6, parm6);
            m_cstmtHandle.setInt(7, parm7);
            m_cstmtHandle.setString(8, parm8);

            // ---------------------------------------------------------- 
            // Execute the query, and determine the return code
            // ---------------------------------------------------------- 
            m_cstmtHandle.executeUpdate();

            returnStatus.setValue(m_cstmtHandle.getInt(1));

        } // try      

        catch (RuntimeException exc) {
            MiddlewareException mwserver_exc = new MiddlewareException("(callGBL0031)" + " RuntimeException: " + exc);

            debug(0, "RuntimeException trapped at callGBL0031: " + exc);

            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            exc.printStackTrace(pw);
            String s = sw.toString();
            debug(0, "" + s);
            debug(3, "exiting callGBL0031 - error");
            throw mwserver_exc;
        } // catch
        catch (Exception exc) {
            MiddlewareException mwserver_exc = new MiddlewareException("(callGBL0031)" + " Exception: " + exc);

            debug(0, "Exception trapped at callGBL0031: " + exc);

            debug(3, "exiting callGBL0031 - error");
            throw mwserver_exc;
        } // catch
        finally {
            // -------------------------------------------------------
            // determine how long the query took and log it
            // -------------------------------------------------------
            l_lActualQueryStartCount = System.currentTimeMillis() - m_lQueryStartCount;
            debug(2, "timing GBL0031" + " " + Stopwatch.format(l_lActualQueryStartCount));
        } // finally

        debug(3, "exiting callGBL0031");

        return;
    } // callGBL0031

    /**
     * Calls opicm.GBL0032 and returns the ResultSet produced by executeQuery. This method does not
     * close that ResultSet or its statement. Tested limits are enterprise 16, entityType 32,
     * uniqueType 32 and attributeValue 254 UTF-8 bytes, all non-null.
     */
    public final ResultSet callGBL0032(ReturnStatus returnStatus, String enterprise, String entityType, int parm4, String uniqueType, String attributeValue) throws MiddlewareException {
        Connection l_connHandle = null;       // database connection handle
        ReturnID l_returnID = new ReturnID(0);    // return status value
        String l_sDatabaseName = null;       // database name
        StringBuffer l_sbSellsetLog = null;     // used to log stored procedure parms
        long l_lActualQueryStartCount = 0;    // used to time each query
        ResultSet l_resultSet = null;       // results from stored procedure call

        long m_lQueryStartCount = System.currentTimeMillis();

        try {
            // ----------------------------------------------------------
            // determine which database to access
            // ----------------------------------------------------------
            debug(3, "executing callGBL0032");


            l_sDatabaseName = "opicmpdh";

            debug(3, "database needed for GBL0032 is " + l_sDatabaseName);

            // Retrieve connection for the database.
            l_connHandle = getDBConnection(l_sDatabaseName, "GBL0032");

            try {
                test(enterprise != null, "GBL0032" + ":Enterprise is null");
                debug(4, "GBL0032" + ":enterprise:length = " + enterprise.getBytes("UTF8").length);

                test(enterprise.getBytes("UTF8").length <= 16, "GBL0032" + ":enterprise length not <= 16 " + "[passed length=" + enterprise.getBytes("UTF8").length + "]");

                test(entityType != null, "GBL0032" + ":EntityType is null");
                debug(4, "GBL0032" + ":entityType:length = " + entityType.getBytes("UTF8").length);

                test(entityType.getBytes("UTF8").length <= 32, "GBL0032" + ":entityType length not <= 32 " + "[passed length=" + entityType.getBytes("UTF8").length + "]");

                test(uniqueType != null, "GBL0032" + ":UniqueType is null");
                debug(4, "GBL0032" + ":uniqueType:length = " + uniqueType.getBytes("UTF8").length);

                test(uniqueType.getBytes("UTF8").length <= 32, "GBL0032" + ":uniqueType length not <= 32 " + "[passed length=" + uniqueType.getBytes("UTF8").length + "]");

                test(attributeValue != null, "GBL0032" + ":AttributeValue is null");
                debug(4, "GBL0032" + ":attributeValue:length = " + attributeValue.getBytes("UTF8").length);

                // attributeValue may take up to 254 bytes. For example, 127 two-byte characters
                // make exactly 254 bytes and pass, while 128 make 256 bytes and fail.
                test(attributeValue.getBytes("UTF8").length <= 254, "GBL0032" + ":attributeValue length not <= 254 " + "[passed length=" + attributeValue.getBytes("UTF8").length + "]");

                l_sbSellsetLog = new StringBuffer();
                l_sbSellsetLog.append("" + returnStatus);
                l_sbSellsetLog.append(":" + enterprise);
                l_sbSellsetLog.append(":" + entityType);
                l_sbSellsetLog.append(":" + parm4);
                l_sbSellsetLog.append(":" + uniqueType);
                l_sbSellsetLog.append(":" + attributeValue);
                String s = new String(l_sbSellsetLog);
                debug(3, "GBL0032 SPPARMS " + s);
            } catch (UnsupportedEncodingException exc) {
                debug(0, "Threw an exception checking byte length " + exc);
            } // Exception
            // ---------------------------------------------------------- 
            // log transaction if usage logging is on
            // ---------------------------------------------------------- 
            if (LogUsage() && (!"GBL0032".equals("GBL9981"))) {
                record_transaction("GBL0032");
            } // if

            // ---------------------------------------------------------- 
            // prepare call for stored procedure 
            // ---------------------------------------------------------- 
            String l_sCallStatement = "CALL opicm.GBL0032(?,?,?,?,?,?)";

            // ----------------------------------------------------------
            // execute the call 
            // ---------------------------------------------------------- 
            test(l_connHandle != null, "callGBL0032" + ":Connection handle is null");

            // ----------------------------------------------------------
            // Check for pending results.
            // ----------------------------------------------------------
            isPending("callGBL0032");

            m_cstmtHandle = l_connHandle.prepareCall(l_sCallStatement);

            test(m_cstmtHandle != null, "callGBL0032" + ":Statement handle is null");

            m_cstmtHandle.registerOutParameter(1, Types.INTEGER);

            m_cstmtHandle.setInt(1, returnStatus.intValue());
            m_cstmtHandle.setString(2, enterprise);
            m_cstmtHandle.setString(3, entityType);
            m_cstmtHandle.setInt(4, parm4);
            m_cstmtHandle.setString(5, uniqueType);
            m_cstmtHandle.setString(6, attributeValue);

            // ---------------------------------------------------------- 
            // Execute the query, and determine the return code
            // ---------------------------------------------------------- 
            l_resultSet = m_cstmtHandle.executeQuery();

            // The status is read after executeQuery; the result set itself is not read here.
            returnStatus.setValue(m_cstmtHandle.getInt(1));

        } // try      

        catch (RuntimeException exc) {
            MiddlewareException mwserver_exc = new MiddlewareException("(callGBL0032)" + " RuntimeException: " + exc);

            debug(0, "RuntimeException trapped at callGBL0032: " + exc);

            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            exc.printStackTrace(pw);
            String s = sw.toString();
            debug(0, "" + s);
            debug(3, "exiting callGBL0032 - error");
            throw mwserver_exc;
        } // catch
        catch (Exception exc) {
            MiddlewareException mwserver_exc = new MiddlewareException("(callGBL0032)" + " Exception: " + exc);

            debug(0, "Exception trapped at callGBL0032: " + exc);

            debug(3, "exiting callGBL0032 - error");
            throw mwserver_exc;
        } // catch
        finally {
            // -------------------------------------------------------
            // determine how long the query took and log it
            // -------------------------------------------------------
            l_lActualQueryStartCount = System.currentTimeMillis() - m_lQueryStartCount;
            debug(2, "timing GBL0032" + " " + Stopwatch.format(l_lActualQueryStartCount));
        } // finally

        debug(3, "exiting callGBL0032");

        // Reached only after executeQuery has returned, because every failure path throws instead.
        // The caller receives the result as the query produced it.
        return l_resultSet;
    } // callGBL0032

    /**
     * Same sequence as callGBL0032, with one more string. uniqueLevel must be non-null and at most
     * 32 UTF-8 bytes, and it is bound at position 7. The open ResultSet from executeQuery is
     * returned to the caller.
     */
    public final ResultSet callGBL0033(ReturnStatus returnStatus, String enterprise, String entityType, int parm4, String uniqueType, String attributeValue, String uniqueLevel) throws MiddlewareException {
        Connection l_connHandle = null;       // database connection handle
        ReturnID l_returnID = new ReturnID(0);    // return status value
        String l_sDatabaseName = null;       // database name
        StringBuffer l_sbSellsetLog = null;     // used to log stored procedure parms
        long l_lActualQueryStartCount = 0;    // used to time each query
        ResultSet l_resultSet = null;       // results from stored procedure call

        long m_lQueryStartCount = System.currentTimeMillis();

        try {
            // ----------------------------------------------------------
            // determine which database to access
            // ----------------------------------------------------------
            debug(3, "executing callGBL0033");


            l_sDatabaseName = "opicmpdh";

            debug(3, "database needed for GBL0033 is " + l_sDatabaseName);

            // Retrieve connection for the database.
            l_connHandle = getDBConnection(l_sDatabaseName, "GBL0033");

            try {
                test(enterprise != null, "GBL0033" + ":Enterprise is null");
                debug(4, "GBL0033" + ":enterprise:length = " + enterprise.getBytes("UTF8").length);

                test(enterprise.getBytes("UTF8").length <= 16, "GBL0033" + ":enterprise length not <= 16 " + "[passed length=" + enterprise.getBytes("UTF8").length + "]");

                test(entityType != null, "GBL0033" + ":EntityType is null");
                debug(4, "GBL0033" + ":entityType:length = " + entityType.getBytes("UTF8").length);

                test(entityType.getBytes("UTF8").length <= 32, "GBL0033" + ":entityType length not <= 32 " + "[passed length=" + entityType.getBytes("UTF8").length + "]");

                test(uniqueType != null, "GBL0033" + ":UniqueType is null");
                debug(4, "GBL0033" + ":uniqueType:length = " + uniqueType.getBytes("UTF8").length);

                test(uniqueType.getBytes("UTF8").length <= 32, "GBL0033" + ":uniqueType length not <= 32 " + "[passed length=" + uniqueType.getBytes("UTF8").length + "]");

                test(attributeValue != null, "GBL0033" + ":AttributeValue is null");
                debug(4, "GBL0033" + ":attributeValue:length = " + attributeValue.getBytes("UTF8").length);

                test(attributeValue.getBytes("UTF8").length <= 254, "GBL0033" + ":attributeValue length not <= 254 " + "[passed length=" + attributeValue.getBytes("UTF8").length + "]");

                test(uniqueLevel != null, "GBL0033" + ":UniqueLevel is null");
                debug(4, "GBL0033" + ":uniqueLevel:length = " + uniqueLevel.getBytes("UTF8").length);

                // Last of the length tests. All five strings pass through the same null test, then
                // the byte-length test, before the parameter log is built.
                test(uniqueLevel.getBytes("UTF8").length <= 32, "GBL0033" + ":uniqueLevel length not <= 32 " + "[passed length=" + uniqueLevel.getBytes("UTF8").length + "]");

                l_sbSellsetLog = new StringBuffer();
                l_sbSellsetLog.append("" + returnStatus);
                l_sbSellsetLog.append(":" + enterprise);
                l_sbSellsetLog.append(":" + entityType);
                l_sbSellsetLog.append(":" + parm4);
                l_sbSellsetLog.append(":" + uniqueType);
                l_sbSellsetLog.append(":" + attributeValue);
                l_sbSellsetLog.append(":" + uniqueLevel);
                String s = new String(l_sbSellsetLog);
                debug(3, "GBL0033 SPPARMS " + s);
            } catch (UnsupportedEncodingException exc) {
                debug(0, "Threw an exception checking byte length " + exc);
            } // Exception
            // ---------------------------------------------------------- 
            // log transaction if usage logging is on
            // ---------------------------------------------------------- 
            if (LogUsage() && (!"GBL0033".equals("GBL9981"))) {
                record_transaction("GBL0033");
            } // if

            // ---------------------------------------------------------- 
            // prepare call for stored procedure 
            // ---------------------------------------------------------- 
            String l_sCallStatement = "CALL opicm.GBL0033(?,?,?,?,?,?,?)";

            // ----------------------------------------------------------
            // execute the call 
            // ---------------------------------------------------------- 
            test(l_connHandle != null, "callGBL0033" + ":Connection handle is null");

            // ----------------------------------------------------------
            // Check for pending results.
            // ----------------------------------------------------------
            isPending("callGBL0033");

            m_cstmtHandle = l_connHandle.prepareCall(l_sCallStatement);

            test(m_cstmtHandle != null, "callGBL0033" + ":Statement handle is null");

            m_cstmtHandle.registerOutParameter(1, Types.INTEGER);

            m_cstmtHandle.setInt(1, returnStatus.intValue());
            m_cstmtHandle.setString(2, enterprise);
            m_cstmtHandle.setString(3, entityType);
            m_cstmtHandle.setInt(4, parm4);
            m_cstmtHandle.setString(5, uniqueType);
            m_cstmtHandle.setString(6, attributeValue);
            m_cstmtHandle.setString(7, uniqueLevel);

            // ---------------------------------------------------------- 
            // Execute the query, and determine the return code
            // ---------------------------------------------------------- 
            l_resultSet = m_cstmtHandle.executeQuery();

            returnStatus.setValue(m_cstmtHandle.getInt(1));

        } // try      

        catch (RuntimeException exc) {
            MiddlewareException mwserver_exc = new MiddlewareException("(callGBL0033)" + " RuntimeException: " + exc);

            debug(0, "RuntimeException trapped at callGBL0033: " + exc);

            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            exc.printStackTrace(pw);
            String s = sw.toString();
            debug(0, "" + s);
            debug(3, "exiting callGBL0033 - error");
            throw mwserver_exc;
        } // catch
        catch (Exception exc) {
            MiddlewareException mwserver_exc = new MiddlewareException("(callGBL0033)" + " Exception: " + exc);

            debug(0, "Exception trapped at callGBL0033: " + exc);

            debug(3, "exiting callGBL0033 - error");
            throw mwserver_exc;
        } // catch
        finally {
            // -------------------------------------------------------
            // determine how long the query took and log it
            // -------------------------------------------------------
            l_lActualQueryStartCount = System.currentTimeMillis() - m_lQueryStartCount;
            debug(2, "timing GBL0033" + " " + Stopwatch.format(l_lActualQueryStartCount));
        } // finally

        debug(3, "exiting callGBL0033");

        return l_resultSet;
    } // callGBL0033

    /**
     * Calls opicm.GBL0076 with three parameters: the in/out status, enterprise of at most 16 bytes
     * and schema of at most 8 bytes. The ResultSet from executeQuery is returned without being
     * closed here.
     */
    public final ResultSet callGBL0076(ReturnStatus returnStatus, String enterprise, String schema) throws MiddlewareException {
        Connection l_connHandle = null;       // database connection handle
        ReturnID l_returnID = new ReturnID(0);    // return status value
        String l_sDatabaseName = null;       // database name
        StringBuffer l_sbSellsetLog = null;     // used to log stored procedure parms
        long l_lActualQueryStartCount = 0;    // used to time each query
        ResultSet l_resultSet = null;       // results from stored procedure call

        long m_lQueryStartCount = System.currentTimeMillis();

        try {
            // ----------------------------------------------------------
            // determine which database to access
            // ----------------------------------------------------------
            debug(3, "executing callGBL0076");


            l_sDatabaseName = "opicmpdh";

            debug(3, "database needed for GBL0076 is " + l_sDatabaseName);

            // Retrieve connection for the database.
            l_connHandle = getDBConnection(l_sDatabaseName, "GBL0076");

            try {
                test(enterprise != null, "GBL0076" + ":Enterprise is null");
                debug(4, "GBL0076" + ":enterprise:length = " + enterprise.getBytes("UTF8").length);

                test(enterprise.getBytes("UTF8").length <= 16, "GBL0076" + ":enterprise length not <= 16 " + "[passed length=" + enterprise.getBytes("UTF8").length + "]");

                test(schema != null, "GBL0076" + ":schema is null");
                debug(4, "GBL0076" + ":schema:length = " + schema.getBytes("UTF8").length);

                // schema has the tightest limit in this class, 8 UTF-8 bytes. "OPICM" (5 bytes)
                // passes, and any 9-character ASCII name fails.
                test(schema.getBytes("UTF8").length <= 8, "GBL0076" + ":schema length not <= 8 " + "[passed length=" + schema.getBytes("UTF8").length + "]");

                l_sbSellsetLog = new StringBuffer();
                l_sbSellsetLog.append("" + returnStatus);
                l_sbSellsetLog.append(":" + enterprise);
                l_sbSellsetLog.append(":" + schema);
                String s = new String(l_sbSellsetLog);
                debug(3, "GBL0076 SPPARMS " + s);
            } catch (UnsupportedEncodingException exc) {
                debug(0, "Threw an exception checking byte length " + exc);
            } // Exception
            // ---------------------------------------------------------- 
            // log transaction if usage logging is on
            // ---------------------------------------------------------- 
            if (LogUsage() && (!"GBL0076".equals("GBL9981"))) {
                record_transaction("GBL0076");
            } // if

            // ---------------------------------------------------------- 
            // prepare call for stored procedure 
            // ---------------------------------------------------------- 
            String l_sCallStatement = "CALL opicm.GBL0076(?,?,?)";

            // ----------------------------------------------------------
            // execute the call 
            // ---------------------------------------------------------- 
            test(l_connHandle != null, "callGBL0076" + ":Connection handle is null");

            // ----------------------------------------------------------
            // Check for pending results.
            // ----------------------------------------------------------
            isPending("callGBL0076");

            m_cstmtHandle = l_connHandle.prepareCall(l_sCallStatement);

            test(m_cstmtHandle != null, "callGBL0076" + ":Statement handle is null");

            m_cstmtHandle.registerOutParameter(1, Types.INTEGER);

            m_cstmtHandle.setInt(1, returnStatus.intValue());
            m_cstmtHandle.setString(2, enterprise);
            m_cstmtHandle.setString(3, schema);

            // ---------------------------------------------------------- 
            // Execute the query, and determine the return code
            // ---------------------------------------------------------- 
            l_resultSet = m_cstmtHandle.executeQuery();

            returnStatus.setValue(m_cstmtHandle.getInt(1));

        } // try      

        catch (RuntimeException exc) {
            MiddlewareException mwserver_exc = new MiddlewareException("(callGBL0076)" + " RuntimeException: " + exc);

            debug(0, "RuntimeException trapped at callGBL0076: " + exc);

            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            exc.printStackTrace(pw);
            String s = sw.toString();
            debug(0, "" + s);
            debug(3, "exiting callGBL0076 - error");
            throw mwserver_exc;
        } // catch
        catch (Exception exc) {
            MiddlewareException mwserver_exc = new MiddlewareException("(callGBL0076)" + " Exception: " + exc);

            debug(0, "Exception trapped at callGBL0076: " + exc);

            debug(3, "exiting callGBL0076 - error");
            throw mwserver_exc;
        } // catch
        finally {
            // -------------------------------------------------------
            // determine how long the query took and log it
            // -------------------------------------------------------
            l_lActualQueryStartCount = System.currentTimeMillis() - m_lQueryStartCount;
            debug(2, "timing GBL0076" + " " + Stopwatch.format(l_lActualQueryStartCount));
        } // finally

        debug(3, "exiting callGBL0076");

        return l_resultSet;
    } // callGBL0076

    /**
     * Calls opicm.GBL00C2 with five parameters. enterprise (at most 16 bytes) and rootType (at
     * most 32 bytes) are tested, while the two int arguments are logged and bound without checks.
     * The ResultSet from executeQuery is returned to the caller.
     */
    public final ResultSet callGBL00C2(ReturnStatus returnStatus, String enterprise, String rootType, int parm4, int parm5) throws MiddlewareException {
        Connection l_connHandle = null;       // database connection handle
        ReturnID l_returnID = new ReturnID(0);    // return status value
        String l_sDatabaseName = null;       // database name
        StringBuffer l_sbSellsetLog = null;     // used to log stored procedure parms
        long l_lActualQueryStartCount = 0;    // used to time each query
        ResultSet l_resultSet = null;       // results from stored procedure call

        long m_lQueryStartCount = System.currentTimeMillis();

        try {
            // ----------------------------------------------------------
            // determine which database to access
            // ----------------------------------------------------------
            debug(3, "executing callGBL00C2");


            l_sDatabaseName = "opicmpdh";

            debug(3, "database needed for GBL00C2 is " + l_sDatabaseName);

            // Retrieve connection for the database.
            l_connHandle = getDBConnection(l_sDatabaseName, "GBL00C2");

            try {
                test(enterprise != null, "GBL00C2" + ":Enterprise is null");
                debug(4, "GBL00C2" + ":enterprise:length = " + enterprise.getBytes("UTF8").length);

                test(enterprise.getBytes("UTF8").length <= 16, "GBL00C2" + ":enterprise length not <= 16 " + "[passed length=" + enterprise.getBytes("UTF8").length + "]");

                test(rootType != null, "GBL00C2" + ":RootType is null");
                debug(4, "GBL00C2" + ":rootType:length = " + rootType.getBytes("UTF8").length);

                // rootType is the last tested argument here; parm4 and parm5 go straight to the
                // parameter log.
                test(rootType.getBytes("UTF8").length <= 32, "GBL00C2" + ":rootType length not <= 32 " + "[passed length=" + rootType.getBytes("UTF8").length + "]");

                l_sbSellsetLog = new StringBuffer();
                l_sbSellsetLog.append("" + returnStatus);
                l_sbSellsetLog.append(":" + enterprise);
                l_sbSellsetLog.append(":" + rootType);
                l_sbSellsetLog.append(":" + parm4);
                l_sbSellsetLog.append(":" + parm5);
                String s = new String(l_sbSellsetLog);
                debug(3, "GBL00C2 SPPARMS " + s);
            } catch (UnsupportedEncodingException exc) {
                debug(0, "Threw an exception checking byte length " + exc);
            } // Exception
            // ---------------------------------------------------------- 
            // log transaction if usage logging is on
            // ---------------------------------------------------------- 
            if (LogUsage() && (!"GBL00C2".equals("GBL9981"))) {
                record_transaction("GBL00C2");
            } // if

            // ---------------------------------------------------------- 
            // prepare call for stored procedure 
            // ---------------------------------------------------------- 
            String l_sCallStatement = "CALL opicm.GBL00C2(?,?,?,?,?)";

            // ----------------------------------------------------------
            // execute the call 
            // ---------------------------------------------------------- 
            test(l_connHandle != null, "callGBL00C2" + ":Connection handle is null");

            // ----------------------------------------------------------
            // Check for pending results.
            // ----------------------------------------------------------
            isPending("callGBL00C2");

            m_cstmtHandle = l_connHandle.prepareCall(l_sCallStatement);

            test(m_cstmtHandle != null, "callGBL00C2" + ":Statement handle is null");

            m_cstmtHandle.registerOutParameter(1, Types.INTEGER);

            m_cstmtHandle.setInt(1, returnStatus.intValue());
            m_cstmtHandle.setString(2, enterprise);
            m_cstmtHandle.setString(3, rootType);
            m_cstmtHandle.setInt(4, parm4);
            m_cstmtHandle.setInt(5, parm5);

            // ---------------------------------------------------------- 
            // Execute the query, and determine the return code
            // ---------------------------------------------------------- 
            l_resultSet = m_cstmtHandle.executeQuery();

            // As in the other query methods, the in/out status is copied back only after the query
            // has executed.
            returnStatus.setValue(m_cstmtHandle.getInt(1));

        } // try      

        catch (RuntimeException exc) {
            MiddlewareException mwserver_exc = new MiddlewareException("(callGBL00C2)" + " RuntimeException: " + exc);

            debug(0, "RuntimeException trapped at callGBL00C2: " + exc);

            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            exc.printStackTrace(pw);
            String s = sw.toString();
            debug(0, "" + s);
            debug(3, "exiting callGBL00C2 - error");
            throw mwserver_exc;
        } // catch
        catch (Exception exc) {
            MiddlewareException mwserver_exc = new MiddlewareException("(callGBL00C2)" + " Exception: " + exc);

            debug(0, "Exception trapped at callGBL00C2: " + exc);

            debug(3, "exiting callGBL00C2 - error");
            throw mwserver_exc;
        } // catch
        finally {
            // -------------------------------------------------------
            // determine how long the query took and log it
            // -------------------------------------------------------
            l_lActualQueryStartCount = System.currentTimeMillis() - m_lQueryStartCount;
            debug(2, "timing GBL00C2" + " " + Stopwatch.format(l_lActualQueryStartCount));
        } // finally

        debug(3, "exiting callGBL00C2");

        return l_resultSet;
    } // callGBL00C2

} // Database
