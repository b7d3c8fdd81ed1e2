package COM.ibm.opicmpdh.middleware;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;

/**
 * This class contains the methods to go and do the database work.
 */
public final class Database {
    /**
     * Each call method replaces this handle with a newly prepared statement, so it only ever
     * refers to the most recent call made on this object.
     */
    private CallableStatement m_cstmtHandle = null; // Handle for the stored procedure calls

    //
    // Stored procedures
    //

    /**
     * Calls the GBL01J1 stored procedure.
     * @param _returnStatus
     * @param _reservationID
     * @param _entityClass
     * @param _enterprise
     * @param _actionType
     * @param _rootType
     * @param _mode
     * @param _initgroup
     * @throws MiddlewareException
     */
    public final void callGBL01J1(ReturnStatus _returnStatus, int _reservationID, int _entityClass,
                                  String _enterprise, String _actionType, String _rootType,
                                  int _mode, int _initgroup) throws MiddlewareException {
        // Checks the three string inputs, runs GBL01J1 and writes the procedure's status back into
        // _returnStatus. Every failure reaches the caller as a MiddlewareException.
        long tTimer = 0;
        ReturnID ridTemp = new ReturnID(0);
        String sql = "CALL opicm.GBL01J1(?,?,?,?,?,?,?,?)";
        long timeStart = System.currentTimeMillis();
        long timeEnd = 0;

        try {
            debug(3, "executing callGBL01J1");
            String db = "opicmpdh";
            debug(3, "database needed for GBL01J1 is " + db);
            Connection conn = getDBConnection(db, "GBL01J1");

            try {
                // Null is tested before any getBytes call, because getBytes on a null reference
                // would throw NullPointerException instead of giving the named message.
                test(_enterprise != null, "GBL01J1:enterprise is null");
                debug(4, "GBL01J1:enterprise:length = " + _enterprise.getBytes("UTF8").length);
                // The limit counts UTF-8 bytes, not characters. Eight two-byte characters count as
                // 16 and just fit, while nine such characters fail.
                test(_enterprise.getBytes("UTF8").length <= 16, "GBL01J1:enterprise length not <= 16 [passed length="
                        + _enterprise.getBytes("UTF8").length + "]");
                test(_actionType != null, "GBL01J1:actiontype is null");
                debug(4, "GBL01J1:actiontype:length = " + _actionType.getBytes("UTF8").length);
                test(_actionType.getBytes("UTF8").length <= 32, "GBL01J1:actiontype length not <= 32 [passed length="
                        + _actionType.getBytes("UTF8").length + "]");
                test(_rootType != null, "GBL01J1:roottype is null");
                debug(4, "GBL01J1:roottype:length = " + _rootType.getBytes("UTF8").length);
                test(_rootType.getBytes("UTF8").length <= 32, "GBL01J1:roottype length not <= 32 [passed length="
                        + _rootType.getBytes("UTF8").length + "]");

                // Assemble the input parameters and print/log them
                StringBuffer spParms = new StringBuffer();

                spParms.append("" + _returnStatus);
                spParms.append(":" + _reservationID);
                spParms.append(":" + _entityClass);
                spParms.append(":" + _enterprise);
                spParms.append(":" + _actionType);
                spParms.append(":" + _rootType);
                spParms.append(":" + _mode);
                spParms.append(":" + _initgroup);
                spParms = new StringBuffer(spParms);
                debug(3, "GBL01J1 SPPARMS " + spParms);
            }
            catch (UnsupportedEncodingException unsupported) {
                debug(0, "Threw an exception checking byte length " + unsupported);
            }

            if (LogUsage()) {
                // Both sides are literals, so this condition is always true and only LogUsage()
                // decides whether the call is recorded.
                if (!("GBL01J1".equals("GBL9981"))) { // GBL9981 is never logged
                    record_transaction("GBL01J1");
                }
            }

            test(conn != null, "callGBL01J1:Connection handle is null");

            isPending("callGBL01J1");
            m_cstmtHandle = conn.prepareCall(sql);

            test(m_cstmtHandle != null, "callGBL01J1:Statement handle is null");

            // Parameter 1 is both input and output. The current value of _returnStatus is sent in,
            // and the procedure's status replaces it after the call.
            m_cstmtHandle.registerOutParameter(1, java.sql.Types.INTEGER);
            m_cstmtHandle.setInt(1, _returnStatus.intValue());
            m_cstmtHandle.setInt(2, _reservationID);
            m_cstmtHandle.setInt(3, _entityClass);
            m_cstmtHandle.setString(4, _enterprise); // This depends on _enterprise being <=16 characters
            m_cstmtHandle.setString(5, _actionType); // This depends on _actionType being <=32 characters
            m_cstmtHandle.setString(6, _rootType); // This depends on _rootType being <=32 characters
            m_cstmtHandle.setInt(7, _mode);
            m_cstmtHandle.setInt(8, _initgroup);
            m_cstmtHandle.executeUpdate();
            _returnStatus.setValue(m_cstmtHandle.getInt(1));

        }
        catch (RuntimeException re) {
            MiddlewareException dbmExc = new MiddlewareException("(callGBL01J1) RuntimeException: " + re);
            debug(0, "RuntimeException trapped at callGBL01J1: " + re);
            // Dump stack trace
            StringWriter itemResult = new StringWriter();
            PrintWriter outResult = new PrintWriter(itemResult);
            re.printStackTrace(outResult);
            String stackTrace = itemResult.toString();
            debug(0, "" + stackTrace);

            debug(3, "exiting callGBL01J1 - error");

            // Only the text of the original exception is carried into the MiddlewareException.
            throw dbmExc;
        }
        catch (Exception e) {
            MiddlewareException dbmExc = new MiddlewareException("(callGBL01J1) Exception: " + e);
            debug(0, "Exception trapped at callGBL01J1: " + e);
            debug(3, "exiting callGBL01J1 - error");

            throw dbmExc;
        }
        finally {
            // This runs on success and on failure, so every call logs its elapsed time even when
            // it throws.
            timeEnd = System.currentTimeMillis();
            tTimer = (timeEnd - timeStart);
            debug(2, "timing GBL01J1 " + Stopwatch.format(tTimer));
        }
        // This is reached only on success. The error paths log their own exit line before
        // throwing.
        debug(3, "exiting callGBL01J1");
    }

    /**
     * Checks the string and date inputs, runs GBL01J4 and returns the ResultSet it produces. The
     * procedure's status is written back into rs before returning.
     */
    public final ResultSet callGBL01J4(ReturnStatus rs, int _reservationID, String _enterprise,
                                       String _filterKey, String _targetEntityType, String _actionType,
                                       String _roleCode, String _startDate,
                                       String _endDate, int _itemid) throws MiddlewareException {
        long tTimer = 0;
        ReturnID ridTemp = new ReturnID(0);
        String sql = "CALL opicm.GBL01J4(?,?,?,?,?,?,?,?,?,?)";
        long timeStart = System.currentTimeMillis();
        long timeEnd = 0;
        ResultSet result = null;

        try {
            debug(3, "executing callGBL01J4");
            String db = "opicmpdh";
            debug(3, "database needed for GBL01J4 is " + db);
            Connection conn = getDBConnection(db, "GBL01J4");

            try {
                test(_enterprise != null, "GBL01J4:Enterprise is null");
                debug(4, "GBL01J4:enterprise:length = " + _enterprise.getBytes("UTF8").length);
                test(_enterprise.getBytes("UTF8").length <= 16, "GBL01J4:enterprise length not <= 16 [passed length="
                        + _enterprise.getBytes("UTF8").length + "]");
                test(_filterKey != null, "GBL01J4:FilterKey is null");
                debug(4, "GBL01J4:filterKey:length = " + _filterKey.getBytes("UTF8").length);
                test(_filterKey.getBytes("UTF8").length <= 32, "GBL01J4:filterKey length not <= 32 [passed length="
                        + _filterKey.getBytes("UTF8").length + "]");
                test(_targetEntityType != null, "GBL01J4:TargetEntityType is null");
                debug(4, "GBL01J4:targetEntityType:length = " + _targetEntityType.getBytes("UTF8").length);
                test(_targetEntityType.getBytes("UTF8").length <= 32, "GBL01J4:targetEntityType length not <= 32 [passed length="
                        + _targetEntityType.getBytes("UTF8").length + "]");
                test(_actionType != null, "GBL01J4:ActionType is null");
                debug(4, "GBL01J4:actionType:length = " + _actionType.getBytes("UTF8").length);
                test(_actionType.getBytes("UTF8").length <= 32, "GBL01J4:actionType length not <= 32 [passed length="
                        + _actionType.getBytes("UTF8").length + "]");
                test(_roleCode != null, "GBL01J4:RoleCode is null");
                debug(4, "GBL01J4:roleCode:length = " + _roleCode.getBytes("UTF8").length);
                test(_roleCode.getBytes("UTF8").length <= 32, "GBL01J4:roleCode length not <= 32 [passed length="
                        + _roleCode.getBytes("UTF8").length + "]");
                test(_startDate != null, "GBL01J4:StartDate is null");
                debug(4, "GBL01J4:startDate:length = " + _startDate.getBytes("UTF8").length);
                // 26 is the exact length of the 'yyyy-MM-dd-HH.mm.ss.SSS000' form
                // (4+1+2+1+2+1+2+1+2+1+2+1+6). The length test passes any well-formed value, and
                // isoDate then checks its shape.
                test(_startDate.getBytes("UTF8").length <= 26, "GBL01J4:startDate length not <= 26 [passed length="
                        + _startDate.getBytes("UTF8").length + "]");
                test(Validate.isoDate(_startDate), "GBL01J4:startDate is not a valid ISO date [" + _startDate
                        + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
                test(_endDate != null, "GBL01J4:EndDate is null");
                debug(4, "GBL01J4:endDate:length = " + _endDate.getBytes("UTF8").length);
                test(_endDate.getBytes("UTF8").length <= 26, "GBL01J4:endDate length not <= 26 [passed length="
                        + _endDate.getBytes("UTF8").length + "]");
                test(Validate.isoDate(_endDate), "GBL01J4:endDate is not a valid ISO date [" + _endDate
                        + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");

                // Assemble the input parameters and print/log them
                StringBuffer spParms = new StringBuffer();

                spParms.append("" + rs);
                spParms.append(":" + _reservationID);
                spParms.append(":" + _enterprise);
                spParms.append(":" + _filterKey);
                spParms.append(":" + _targetEntityType);
                spParms.append(":" + _actionType);
                spParms.append(":" + _roleCode);
                spParms.append(":" + _startDate);
                spParms.append(":" + _endDate);
                spParms.append(":" + _itemid);
                spParms = new StringBuffer(spParms);
                debug(3, "GBL01J4 SPPARMS " + spParms);
            }
            catch (UnsupportedEncodingException unsupported) {
                debug(0, "Threw an exception checking byte length " + unsupported);
            }

            if (LogUsage()) {
                if (!("GBL01J4".equals("GBL9981"))) { // GBL9981 is never logged
                    record_transaction("GBL01J4");
                }
            }

            test(conn != null, "callGBL01J4:Connection handle is null");

            isPending("callGBL01J4");
            m_cstmtHandle = conn.prepareCall(sql);

            test(m_cstmtHandle != null, "callGBL01J4:Statement handle is null");
            // As in GBL01J1, parameter 1 carries rs in and the procedure's status back out.
            m_cstmtHandle.registerOutParameter(1, java.sql.Types.INTEGER);
            m_cstmtHandle.setInt(1, rs.intValue());
            m_cstmtHandle.setInt(2, _reservationID);
            m_cstmtHandle.setString(3, _enterprise);
            m_cstmtHandle.setString(4, _filterKey);
            m_cstmtHandle.setString(5, _targetEntityType);
            m_cstmtHandle.setString(6, _actionType);
            m_cstmtHandle.setString(7, _roleCode);
            m_cstmtHandle.setString(8, _startDate);
            m_cstmtHandle.setString(9, _endDate);
            m_cstmtHandle.setInt(10, _itemid);
            // The returned ResultSet comes from the statement now held in m_cstmtHandle, which the
            // next call on this object replaces.
            result = m_cstmtHandle.executeQuery();
            // The status is read right after executeQuery, before the caller reads any rows.
            rs.setValue(m_cstmtHandle.getInt(1));

        }
        catch (RuntimeException re) {
            // Only this path logs the stack trace. The catch below logs just the exception text.
            MiddlewareException dbmExc = new MiddlewareException("(callGBL01J4) RuntimeException: " + re);
            debug(0, "RuntimeException trapped at callGBL01J4: " + re);
            // Dump stack trace
            StringWriter itemResult = new StringWriter();
            PrintWriter outResult = new PrintWriter(itemResult);
            re.printStackTrace(outResult);
            String stackTrace = itemResult.toString();
            debug(0, "" + stackTrace);

            debug(3, "exiting callGBL01J4 - error");

            throw dbmExc;
        }
        catch (Exception e) {
            MiddlewareException dbmExc = new MiddlewareException("(callGBL01J4) Exception: " + e);
            debug(0, "Exception trapped at callGBL01J4: " + e);
            debug(3, "exiting callGBL01J4 - error");

            throw dbmExc;
        }
        finally {
            // Elapsed time is logged whether the query succeeded or threw.
            timeEnd = System.currentTimeMillis();
            tTimer = (timeEnd - timeStart);
            debug(2, "timing GBL01J4 " + Stopwatch.format(tTimer));
        }
        debug(3, "exiting callGBL01J4");
        return result;
    }

    /**
     * Checks locale, audience and schema inputs and runs GBL0310. It returns nothing but the
     * status written back into rs.
     */
    public final void callGBL0310(ReturnStatus rs, String _enterprise, String _countryCode,
                                  String _languageCode, int _maxresults, String _locEntityType,
                                  int _timeout, String _audience, String _audienceFc,
                                  int _datatypeid, String _schema) throws MiddlewareException {
        long tTimer = 0;
        ReturnID ridTemp = new ReturnID(0);
        String sql = "CALL opicm.GBL0310(?,?,?,?,?,?,?,?,?,?,?)";
        long timeStart = System.currentTimeMillis();
        long timeEnd = 0;

        try {
            debug(3, "executing callGBL0310");
            String db = "opicmpdh";
            debug(3, "database needed for GBL0310 is " + db);
            Connection conn = getDBConnection(db, "GBL0310");

            try {
                test(_enterprise != null, "GBL0310:enterprise is null");
                debug(4, "GBL0310:enterprise:length = " + _enterprise.getBytes("UTF8").length);
                // This procedure allows only 8 bytes for enterprise, half the limit used by
                // GBL01J1 and GBL01J4, so length limits are not interchangeable between
                // procedures.
                test(_enterprise.getBytes("UTF8").length <= 8, "GBL0310:enterprise length not <= 8 [passed length="
                        + _enterprise.getBytes("UTF8").length + "]");
                test(_countryCode != null, "GBL0310:countrycode is null");
                debug(4, "GBL0310:countrycode:length = " + _countryCode.getBytes("UTF8").length);
                // Country and language codes are capped at 2 bytes. A two-letter ASCII code
                // passes, while any longer code or one with a multi-byte character fails.
                test(_countryCode.getBytes("UTF8").length <= 2, "GBL0310:countrycode length not <= 2 [passed length="
                        + _countryCode.getBytes("UTF8").length + "]");
                test(_languageCode != null, "GBL0310:languagecode is null");
                debug(4, "GBL0310:languagecode:length = " + _languageCode.getBytes("UTF8").length);
                test(_languageCode.getBytes("UTF8").length <= 2, "GBL0310:languagecode length not <= 2 [passed length="
                        + _languageCode.getBytes("UTF8").length + "]");
                test(_locEntityType != null, "GBL0310:locentitytype is null");
                debug(4, "GBL0310:locentitytype:length = " + _locEntityType.getBytes("UTF8").length);
                test(_locEntityType.getBytes("UTF8").length <= 32,
                     "GBL0310:locentitytype length not <= 32 [passed length=" + _locEntityType.getBytes("UTF8").length + "]");
                test(_audience != null, "GBL0310:audience is null");
                debug(4, "GBL0310:audience:length = " + _audience.getBytes("UTF8").length);
                // Audience allows 40 bytes, while audience_fc below allows only 16.
                test(_audience.getBytes("UTF8").length <= 40, "GBL0310:audience length not <= 40 [passed length="
                        + _audience.getBytes("UTF8").length + "]");
                test(_audienceFc != null, "GBL0310:audience_fc is null");
                debug(4, "GBL0310:audience_fc:length = " + _audienceFc.getBytes("UTF8").length);
                test(_audienceFc.getBytes("UTF8").length <= 16, "GBL0310:audience_fc length not <= 16 [passed length="
                        + _audienceFc.getBytes("UTF8").length + "]");
                test(_schema != null, "GBL0310:schema is null");
                debug(4, "GBL0310:schema:length = " + _schema.getBytes("UTF8").length);
                // Schema shares the 8-byte limit used for enterprise in this procedure.
                test(_schema.getBytes("UTF8").length <= 8, "GBL0310:schema length not <= 8 [passed length="
                        + _schema.getBytes("UTF8").length + "]");

                // Assemble the input parameters and print/log them
                StringBuffer spParms = new StringBuffer();

                spParms.append("" + rs);
                spParms.append(":" + _enterprise);
                spParms.append(":" + _countryCode);
                spParms.append(":" + _languageCode);
                spParms.append(":" + _maxresults);
                spParms.append(":" + _locEntityType);
                spParms.append(":" + _timeout);
                spParms.append(":" + _audience);
                spParms.append(":" + _audienceFc);
                spParms.append(":" + _datatypeid);
                spParms.append(":" + _schema);
                spParms = new StringBuffer(spParms);
                debug(3, "GBL0310 SPPARMS " + spParms);
            }
            catch (UnsupportedEncodingException unsupported) {
                debug(0, "Threw an exception checking byte length " + unsupported);
            }

            if (LogUsage()) {
                if (!("GBL0310".equals("GBL9981"))) { // GBL9981 is never logged
                    record_transaction("GBL0310");
                }
            }

            test(conn != null, "callGBL0310:Connection handle is null");

            isPending("callGBL0310");
            m_cstmtHandle = conn.prepareCall(sql);

            test(m_cstmtHandle != null, "callGBL0310:Statement handle is null");
            // Parameter 1 carries rs in and the procedure's status back out. The integer inputs
            // _maxresults, _timeout and _datatypeid get no range checks before being passed.
            m_cstmtHandle.registerOutParameter(1, java.sql.Types.INTEGER);

            m_cstmtHandle.setInt(1, rs.intValue());
            m_cstmtHandle.setString(2, _enterprise);
            m_cstmtHandle.setString(3, _countryCode);
            m_cstmtHandle.setString(4, _languageCode);
            m_cstmtHandle.setInt(5, _maxresults);
            m_cstmtHandle.setString(6, _locEntityType);
            m_cstmtHandle.setInt(7, _timeout);
            m_cstmtHandle.setString(8, _audience);
            m_cstmtHandle.setString(9, _audienceFc);
            m_cstmtHandle.setInt(10, _datatypeid);
            m_cstmtHandle.setString(11, _schema);
            m_cstmtHandle.executeUpdate();
            rs.setValue(m_cstmtHandle.getInt(1));

        }
        catch (RuntimeException re) {
            // This catch must precede catch (Exception) for the same ordering rule as in
            // callGBL01J1.
            MiddlewareException dbmExc = new MiddlewareException("(callGBL0310) RuntimeException: " + re);
            debug(0, "RuntimeException trapped at callGBL0310: " + re);
            // Dump stack trace
            StringWriter itemResult = new StringWriter();
            PrintWriter outResult = new PrintWriter(itemResult);
            re.printStackTrace(outResult);
            String stackTrace = itemResult.toString();
            debug(0, "" + stackTrace);

            debug(3, "exiting callGBL0310 - error");

            throw dbmExc;
        }
        catch (Exception e) {
            MiddlewareException dbmExc = new MiddlewareException("(callGBL0310) Exception: " + e);
            debug(0, "Exception trapped at callGBL0310: " + e);
            debug(3, "exiting callGBL0310 - error");

            throw dbmExc;
        }
        finally {
            // Elapsed time is logged on both success and failure.
            timeEnd = System.currentTimeMillis();
            tTimer = (timeEnd - timeStart);
            debug(2, "timing GBL0310 " + Stopwatch.format(tTimer));
        }
        // This is reached only on success. The error paths log their own exit line before
        // throwing.
        debug(3, "exiting callGBL0310");
    }
}
