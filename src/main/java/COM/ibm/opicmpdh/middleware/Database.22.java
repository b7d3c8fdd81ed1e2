package COM.ibm.opicmpdh.middleware;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Types;

/**
 * Runs the opicm stored procedures on the opicmpdh database. Each call method checks its string
 * arguments against byte limits, logs them, runs the procedure and hands its integer result back
 * through the ReturnStatus argument.
 */
public final class Database {

    /**
     * Each call method replaces this with its own prepared statement, then reads the returned
     * status from it after execution. Calls on one instance therefore share this field.
     */
    private CallableStatement m_cstmtHandle = null;

    /**
     * Calls stored procedure GBL0502.
     * The return status is passed in and replaced with the value returned by the procedure.
     * @exception COM.ibm.opicmpdh.middleware.MiddlewareException
     */
    public final void callGBL0502(ReturnStatus status, String enterprise, String countryCode, String languageCode,
            int spParm5, String countryList, String compatType, String os, String osFc,
            String wwProdEntityTypeFrom, int wwProdEntityIdFrom, String wwPartNumberFrom, String wwProdEntityTypeTo,
            int wwProdEntityIdTo, String wwPartNumberTo, String pubFrom, String pubTo, int spParm18,
            String machType, String compub, String compubMkt) throws MiddlewareException {
        Object unusedResult = null;
        new ReturnID(0);
        Object unusedResultSet = null;
        // Timing starts before the connection is fetched, so the logged time includes connection
        // lookup and argument checks as well as the procedure itself.
        long startTime = System.currentTimeMillis();
        long unusedElapsed = 0L;
        Object unusedStatement = null;
        try {
            debug(3, "executing callGBL0502");
            String databaseName = "opicmpdh";
            debug(3, "database needed for GBL0502 is " + databaseName);
            // The connection is fetched before any argument is checked, so an argument that fails
            // a check still costs a connection lookup.
            Connection dbConnection = getDBConnection(databaseName, "GBL0502");
            // check that each parameter fits its column, measured in UTF-8 bytes
            try {
                // Each string is null-checked before its bytes are taken; if test does not stop on
                // null, the getBytes call that follows throws NullPointerException, which the
                // RuntimeException handler below wraps.
                test(enterprise != null, "GBL0502:enterprise is null");
                debug(4, "GBL0502:enterprise:length = " + enterprise.getBytes("UTF8").length);
                test(enterprise.getBytes("UTF8").length <= 8,
                        "GBL0502:enterprise length not <= 8 [passed length=" + enterprise.getBytes("UTF8").length + "]");
                test(countryCode != null, "GBL0502:countrycode is null");
                debug(4, "GBL0502:countrycode:length = " + countryCode.getBytes("UTF8").length);
                // Limits count UTF-8 bytes, not characters, so one non-ASCII character uses two or
                // more bytes of the limit. For example, "US" is 2 bytes and passes, while a
                // two-character code with one accented letter is 3 bytes and fails the limit of 2.
                test(countryCode.getBytes("UTF8").length <= 2,
                        "GBL0502:countrycode length not <= 2 [passed length=" + countryCode.getBytes("UTF8").length + "]");
                test(languageCode != null, "GBL0502:languagecode is null");
                debug(4, "GBL0502:languagecode:length = " + languageCode.getBytes("UTF8").length);
                test(languageCode.getBytes("UTF8").length <= 2,
                        "GBL0502:languagecode length not <= 2 [passed length=" + languageCode.getBytes("UTF8").length + "]");
                test(countryList != null, "GBL0502:countrylist is null");
                debug(4, "GBL0502:countrylist:length = " + countryList.getBytes("UTF8").length);
                test(countryList.getBytes("UTF8").length <= 8,
                        "GBL0502:countrylist length not <= 8 [passed length=" + countryList.getBytes("UTF8").length + "]");
                test(compatType != null, "GBL0502:compattype is null");
                debug(4, "GBL0502:compattype:length = " + compatType.getBytes("UTF8").length);
                test(compatType.getBytes("UTF8").length <= 9,
                        "GBL0502:compattype length not <= 9 [passed length=" + compatType.getBytes("UTF8").length + "]");
                test(os != null, "GBL0502:os is null");
                debug(4, "GBL0502:os:length = " + os.getBytes("UTF8").length);
                test(os.getBytes("UTF8").length <= 64,
                        "GBL0502:os length not <= 64 [passed length=" + os.getBytes("UTF8").length + "]");
                test(osFc != null, "GBL0502:os_fc is null");
                debug(4, "GBL0502:os_fc:length = " + osFc.getBytes("UTF8").length);
                test(osFc.getBytes("UTF8").length <= 16,
                        "GBL0502:os_fc length not <= 16 [passed length=" + osFc.getBytes("UTF8").length + "]");
                test(wwProdEntityTypeFrom != null, "GBL0502:wwprodentitytypefrom is null");
                debug(4, "GBL0502:wwprodentitytypefrom:length = " + wwProdEntityTypeFrom.getBytes("UTF8").length);
                test(wwProdEntityTypeFrom.getBytes("UTF8").length <= 32,
                        "GBL0502:wwprodentitytypefrom length not <= 32 [passed length="
                        + wwProdEntityTypeFrom.getBytes("UTF8").length + "]");
                test(wwPartNumberFrom != null, "GBL0502:wwpartnumberfrom is null");
                debug(4, "GBL0502:wwpartnumberfrom:length = " + wwPartNumberFrom.getBytes("UTF8").length);
                test(wwPartNumberFrom.getBytes("UTF8").length <= 12,
                        "GBL0502:wwpartnumberfrom length not <= 12 [passed length="
                        + wwPartNumberFrom.getBytes("UTF8").length + "]");
                test(wwProdEntityTypeTo != null, "GBL0502:wwprodentitytypeto is null");
                debug(4, "GBL0502:wwprodentitytypeto:length = " + wwProdEntityTypeTo.getBytes("UTF8").length);
                test(wwProdEntityTypeTo.getBytes("UTF8").length <= 32,
                        "GBL0502:wwprodentitytypeto length not <= 32 [passed length="
                        + wwProdEntityTypeTo.getBytes("UTF8").length + "]");
                test(wwPartNumberTo != null, "GBL0502:wwpartnumberto is null");
                debug(4, "GBL0502:wwpartnumberto:length = " + wwPartNumberTo.getBytes("UTF8").length);
                test(wwPartNumberTo.getBytes("UTF8").length <= 12,
                        "GBL0502:wwpartnumberto length not <= 12 [passed length="
                        + wwPartNumberTo.getBytes("UTF8").length + "]");
                test(pubFrom != null, "GBL0502:pubfrom is null");
                debug(4, "GBL0502:pubfrom:length = " + pubFrom.getBytes("UTF8").length);
                test(pubFrom.getBytes("UTF8").length <= 10,
                        "GBL0502:pubfrom length not <= 10 [passed length=" + pubFrom.getBytes("UTF8").length + "]");
                test(pubTo != null, "GBL0502:pubto is null");
                debug(4, "GBL0502:pubto:length = " + pubTo.getBytes("UTF8").length);
                test(pubTo.getBytes("UTF8").length <= 10,
                        "GBL0502:pubto length not <= 10 [passed length=" + pubTo.getBytes("UTF8").length + "]");
                test(machType != null, "GBL0502:machtype is null");
                debug(4, "GBL0502:machtype:length = " + machType.getBytes("UTF8").length);
                test(machType.getBytes("UTF8").length <= 32,
                        "GBL0502:machtype length not <= 32 [passed length=" + machType.getBytes("UTF8").length + "]");
                test(compub != null, "GBL0502:compub is null");
                debug(4, "GBL0502:compub:length = " + compub.getBytes("UTF8").length);
                test(compub.getBytes("UTF8").length <= 12,
                        "GBL0502:compub length not <= 12 [passed length=" + compub.getBytes("UTF8").length + "]");
                test(compubMkt != null, "GBL0502:compubmkt is null");
                debug(4, "GBL0502:compubmkt:length = " + compubMkt.getBytes("UTF8").length);
                test(compubMkt.getBytes("UTF8").length <= 12,
                        "GBL0502:compubmkt length not <= 12 [passed length=" + compubMkt.getBytes("UTF8").length + "]");
                // Builds a colon-joined trace of all arguments in call order, status first, e.g.
                // "<status>:E1:US:en:..." for enterprise "E1", country "US" and language "en". An
                // argument that itself contains a colon makes the fields in this line hard to tell
                // apart.
                StringBuffer buffer = new StringBuffer();
                buffer.append("" + status);
                buffer.append(":" + enterprise);
                buffer.append(":" + countryCode);
                buffer.append(":" + languageCode);
                buffer.append(":" + spParm5);
                buffer.append(":" + countryList);
                buffer.append(":" + compatType);
                buffer.append(":" + os);
                buffer.append(":" + osFc);
                buffer.append(":" + wwProdEntityTypeFrom);
                buffer.append(":" + wwProdEntityIdFrom);
                buffer.append(":" + wwPartNumberFrom);
                buffer.append(":" + wwProdEntityTypeTo);
                buffer.append(":" + wwProdEntityIdTo);
                buffer.append(":" + wwPartNumberTo);
                buffer.append(":" + pubFrom);
                buffer.append(":" + pubTo);
                buffer.append(":" + spParm18);
                buffer.append(":" + machType);
                buffer.append(":" + compub);
                buffer.append(":" + compubMkt);
                String spParms = new String(buffer);
                debug(3, "GBL0502 SPPARMS " + spParms);
            } catch (UnsupportedEncodingException e) {
                debug(0, "Threw an exception checking byte length " + e);
            }
            // The name comparison is between two constants that never match, so for this procedure
            // LogUsage() alone decides whether the call is recorded.
            if (LogUsage() && !"GBL0502".equals("GBL9981")) {
                record_transaction("GBL0502");
            }
            // The 21 placeholders must match the 21 parameters set below, status first and then
            // the 20 arguments in signature order; adding or removing an argument means changing
            // this string, the setter indexes and the checks together.
            String sql = "CALL opicm.GBL0502(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            test(dbConnection != null, "callGBL0502:Connection handle is null");
            isPending("callGBL0502");
            m_cstmtHandle = dbConnection.prepareCall(sql);
            test(m_cstmtHandle != null, "callGBL0502:Statement handle is null");
            // parameter 1 carries the return status in and out
            m_cstmtHandle.registerOutParameter(1, Types.INTEGER);
            // The caller's current status is sent in as the starting value of parameter 1, so the
            // procedure sees it before it overwrites it.
            m_cstmtHandle.setInt(1, status.intValue());
            m_cstmtHandle.setString(2, enterprise);
            m_cstmtHandle.setString(3, countryCode);
            m_cstmtHandle.setString(4, languageCode);
            // Integer arguments are passed through without any range check; only the string
            // arguments have length limits.
            m_cstmtHandle.setInt(5, spParm5);
            m_cstmtHandle.setString(6, countryList);
            m_cstmtHandle.setString(7, compatType);
            m_cstmtHandle.setString(8, os);
            m_cstmtHandle.setString(9, osFc);
            m_cstmtHandle.setString(10, wwProdEntityTypeFrom);
            m_cstmtHandle.setInt(11, wwProdEntityIdFrom);
            m_cstmtHandle.setString(12, wwPartNumberFrom);
            m_cstmtHandle.setString(13, wwProdEntityTypeTo);
            m_cstmtHandle.setInt(14, wwProdEntityIdTo);
            m_cstmtHandle.setString(15, wwPartNumberTo);
            m_cstmtHandle.setString(16, pubFrom);
            m_cstmtHandle.setString(17, pubTo);
            m_cstmtHandle.setInt(18, spParm18);
            m_cstmtHandle.setString(19, machType);
            m_cstmtHandle.setString(20, compub);
            m_cstmtHandle.setString(21, compubMkt);
            m_cstmtHandle.executeUpdate();
            // The procedure's return status is copied back only after a successful execute; if
            // anything above throws, the caller's ReturnStatus keeps the value it was passed in
            // with.
            status.setValue(m_cstmtHandle.getInt(1));
        } catch (RuntimeException ex) {
            MiddlewareException me = new MiddlewareException("(callGBL0502) RuntimeException: " + ex);
            debug(0, "RuntimeException trapped at callGBL0502: " + ex);
            StringWriter sw = new StringWriter();
            ex.printStackTrace(new PrintWriter(sw));
            String stackTrace = sw.toString();
            debug(0, "" + stackTrace);
            debug(3, "exiting callGBL0502 - error");
            throw me;
        } catch (Exception ex) {
            MiddlewareException me = new MiddlewareException("(callGBL0502) Exception: " + ex);
            debug(0, "Exception trapped at callGBL0502: " + ex);
            debug(3, "exiting callGBL0502 - error");
            throw me;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            debug(2, "timing GBL0502 " + Stopwatch.format(elapsed));
        }
        // Reached only on success, because both handlers above rethrow.
        debug(3, "exiting callGBL0502");
    }  // end callGBL0502 method

    /**
     * Calls stored procedure GBL0977.
     * The return status is passed in and replaced with the value returned by the procedure.
     * @exception COM.ibm.opicmpdh.middleware.MiddlewareException
     */
    public final void callGBL0977(ReturnStatus status, String enterprise, String countryList, String collEntityType,
            int collEntityId, int spParm6, String marketMessage, String productPosition, int spParm9,
            String schema) throws MiddlewareException {
        Object unusedResult = null;
        new ReturnID(0);
        Object unusedResultSet = null;
        long startTime = System.currentTimeMillis();
        long unusedElapsed = 0L;
        Object unusedStatement = null;
        try {
            debug(3, "executing callGBL0977");
            String databaseName = "opicmpdh";
            debug(3, "database needed for GBL0977 is " + databaseName);
            Connection dbConnection = getDBConnection(databaseName, "GBL0977");
            // check that each parameter fits its column, measured in UTF-8 bytes
            try {
                test(enterprise != null, "GBL0977:enterprise is null");
                debug(4, "GBL0977:enterprise:length = " + enterprise.getBytes("UTF8").length);
                test(enterprise.getBytes("UTF8").length <= 8,
                        "GBL0977:enterprise length not <= 8 [passed length=" + enterprise.getBytes("UTF8").length + "]");
                test(countryList != null, "GBL0977:countrylist is null");
                debug(4, "GBL0977:countrylist:length = " + countryList.getBytes("UTF8").length);
                test(countryList.getBytes("UTF8").length <= 8,
                        "GBL0977:countrylist length not <= 8 [passed length=" + countryList.getBytes("UTF8").length + "]");
                test(collEntityType != null, "GBL0977:collentitytype is null");
                debug(4, "GBL0977:collentitytype:length = " + collEntityType.getBytes("UTF8").length);
                test(collEntityType.getBytes("UTF8").length <= 32,
                        "GBL0977:collentitytype length not <= 32 [passed length="
                        + collEntityType.getBytes("UTF8").length + "]");
                test(marketMessage != null, "GBL0977:marketmessage is null");
                debug(4, "GBL0977:marketmessage:length = " + marketMessage.getBytes("UTF8").length);
                // The two long text fields are checked here and then written in full into the
                // SPPARMS debug line below, so that line can run to tens of thousands of
                // characters.
                test(marketMessage.getBytes("UTF8").length <= 32671,
                        "GBL0977:marketmessage length not <= 32671 [passed length="
                        + marketMessage.getBytes("UTF8").length + "]");
                test(productPosition != null, "GBL0977:productposition is null");
                debug(4, "GBL0977:productposition:length = " + productPosition.getBytes("UTF8").length);
                test(productPosition.getBytes("UTF8").length <= 32671,
                        "GBL0977:productposition length not <= 32671 [passed length="
                        + productPosition.getBytes("UTF8").length + "]");
                test(schema != null, "GBL0977:schema is null");
                debug(4, "GBL0977:schema:length = " + schema.getBytes("UTF8").length);
                test(schema.getBytes("UTF8").length <= 8,
                        "GBL0977:schema length not <= 8 [passed length=" + schema.getBytes("UTF8").length + "]");
                StringBuffer buffer = new StringBuffer();
                buffer.append("" + status);
                buffer.append(":" + enterprise);
                buffer.append(":" + countryList);
                buffer.append(":" + collEntityType);
                buffer.append(":" + collEntityId);
                buffer.append(":" + spParm6);
                buffer.append(":" + marketMessage);
                buffer.append(":" + productPosition);
                buffer.append(":" + spParm9);
                buffer.append(":" + schema);
                String spParms = new String(buffer);
                debug(3, "GBL0977 SPPARMS " + spParms);
            } catch (UnsupportedEncodingException e) {
                debug(0, "Threw an exception checking byte length " + e);
            }
            if (LogUsage() && !"GBL0977".equals("GBL9981")) {
                record_transaction("GBL0977");
            }
            // The 10 placeholders match status plus the nine arguments; keep this string, the
            // setter indexes and the checks in step.
            String sql = "CALL opicm.GBL0977(?,?,?,?,?,?,?,?,?,?)";
            test(dbConnection != null, "callGBL0977:Connection handle is null");
            isPending("callGBL0977");
            m_cstmtHandle = dbConnection.prepareCall(sql);
            test(m_cstmtHandle != null, "callGBL0977:Statement handle is null");
            // parameter 1 carries the return status in and out
            m_cstmtHandle.registerOutParameter(1, Types.INTEGER);
            m_cstmtHandle.setInt(1, status.intValue());
            m_cstmtHandle.setString(2, enterprise);
            m_cstmtHandle.setString(3, countryList);
            m_cstmtHandle.setString(4, collEntityType);
            m_cstmtHandle.setInt(5, collEntityId);
            m_cstmtHandle.setInt(6, spParm6);
            m_cstmtHandle.setString(7, marketMessage);
            m_cstmtHandle.setString(8, productPosition);
            m_cstmtHandle.setInt(9, spParm9);
            m_cstmtHandle.setString(10, schema);
            m_cstmtHandle.executeUpdate();
            status.setValue(m_cstmtHandle.getInt(1));
        } catch (RuntimeException ex) {
            MiddlewareException me = new MiddlewareException("(callGBL0977) RuntimeException: " + ex);
            debug(0, "RuntimeException trapped at callGBL0977: " + ex);
            StringWriter sw = new StringWriter();
            ex.printStackTrace(new PrintWriter(sw));
            String stackTrace = sw.toString();
            debug(0, "" + stackTrace);
            debug(3, "exiting callGBL0977 - error");
            throw me;
        } catch (Exception ex) {
            MiddlewareException me = new MiddlewareException("(callGBL0977) Exception: " + ex);
            debug(0, "Exception trapped at callGBL0977: " + ex);
            debug(3, "exiting callGBL0977 - error");
            throw me;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            debug(2, "timing GBL0977 " + Stopwatch.format(elapsed));
        }
        debug(3, "exiting callGBL0977");
    }  // end callGBL0977 method

    /**
     * Calls stored procedure GBL0978.
     * The return status is passed in and replaced with the value returned by the procedure.
     * @exception COM.ibm.opicmpdh.middleware.MiddlewareException
     */
    public final void callGBL0978(ReturnStatus status, String enterprise, String countryCode, String languageCode,
            int spParm5, String countryList, String collEntityType, int collEntityId, String publishFrom,
            String publishTo, String statusValue, String statusFc, int spParm13, String schema)
            throws MiddlewareException {
        Object unusedResult = null;
        new ReturnID(0);
        Object unusedResultSet = null;
        long startTime = System.currentTimeMillis();
        long unusedElapsed = 0L;
        Object unusedStatement = null;
        try {
            debug(3, "executing callGBL0978");
            String databaseName = "opicmpdh";
            debug(3, "database needed for GBL0978 is " + databaseName);
            Connection dbConnection = getDBConnection(databaseName, "GBL0978");
            // check that each parameter fits its column, measured in UTF-8 bytes
            try {
                test(enterprise != null, "GBL0978:enterprise is null");
                debug(4, "GBL0978:enterprise:length = " + enterprise.getBytes("UTF8").length);
                test(enterprise.getBytes("UTF8").length <= 8,
                        "GBL0978:enterprise length not <= 8 [passed length=" + enterprise.getBytes("UTF8").length + "]");
                test(countryCode != null, "GBL0978:countrycode is null");
                debug(4, "GBL0978:countrycode:length = " + countryCode.getBytes("UTF8").length);
                test(countryCode.getBytes("UTF8").length <= 2,
                        "GBL0978:countrycode length not <= 2 [passed length=" + countryCode.getBytes("UTF8").length + "]");
                test(languageCode != null, "GBL0978:languagecode is null");
                debug(4, "GBL0978:languagecode:length = " + languageCode.getBytes("UTF8").length);
                test(languageCode.getBytes("UTF8").length <= 2,
                        "GBL0978:languagecode length not <= 2 [passed length=" + languageCode.getBytes("UTF8").length + "]");
                test(countryList != null, "GBL0978:countrylist is null");
                debug(4, "GBL0978:countrylist:length = " + countryList.getBytes("UTF8").length);
                test(countryList.getBytes("UTF8").length <= 8,
                        "GBL0978:countrylist length not <= 8 [passed length=" + countryList.getBytes("UTF8").length + "]");
                test(collEntityType != null, "GBL0978:collentitytype is null");
                debug(4, "GBL0978:collentitytype:length = " + collEntityType.getBytes("UTF8").length);
                test(collEntityType.getBytes("UTF8").length <= 32,
                        "GBL0978:collentitytype length not <= 32 [passed length="
                        + collEntityType.getBytes("UTF8").length + "]");
                test(publishFrom != null, "GBL0978:publishfrom is null");
                debug(4, "GBL0978:publishfrom:length = " + publishFrom.getBytes("UTF8").length);
                test(publishFrom.getBytes("UTF8").length <= 12,
                        "GBL0978:publishfrom length not <= 12 [passed length=" + publishFrom.getBytes("UTF8").length + "]");
                test(publishTo != null, "GBL0978:publishto is null");
                debug(4, "GBL0978:publishto:length = " + publishTo.getBytes("UTF8").length);
                test(publishTo.getBytes("UTF8").length <= 12,
                        "GBL0978:publishto length not <= 12 [passed length=" + publishTo.getBytes("UTF8").length + "]");
                // statusValue is a plain string argument limited to 25 bytes and is separate from
                // the ReturnStatus passed in and out through parameter 1.
                test(statusValue != null, "GBL0978:status is null");
                debug(4, "GBL0978:status:length = " + statusValue.getBytes("UTF8").length);
                test(statusValue.getBytes("UTF8").length <= 25,
                        "GBL0978:status length not <= 25 [passed length=" + statusValue.getBytes("UTF8").length + "]");
                test(statusFc != null, "GBL0978:status_fc is null");
                debug(4, "GBL0978:status_fc:length = " + statusFc.getBytes("UTF8").length);
                test(statusFc.getBytes("UTF8").length <= 8,
                        "GBL0978:status_fc length not <= 8 [passed length=" + statusFc.getBytes("UTF8").length + "]");
                test(schema != null, "GBL0978:schema is null");
                debug(4, "GBL0978:schema:length = " + schema.getBytes("UTF8").length);
                test(schema.getBytes("UTF8").length <= 8,
                        "GBL0978:schema length not <= 8 [passed length=" + schema.getBytes("UTF8").length + "]");
                StringBuffer buffer = new StringBuffer();
                buffer.append("" + status);
                buffer.append(":" + enterprise);
                buffer.append(":" + countryCode);
                buffer.append(":" + languageCode);
                buffer.append(":" + spParm5);
                buffer.append(":" + countryList);
                buffer.append(":" + collEntityType);
                buffer.append(":" + collEntityId);
                buffer.append(":" + publishFrom);
                buffer.append(":" + publishTo);
                buffer.append(":" + statusValue);
                buffer.append(":" + statusFc);
                buffer.append(":" + spParm13);
                buffer.append(":" + schema);
                String spParms = new String(buffer);
                debug(3, "GBL0978 SPPARMS " + spParms);
            } catch (UnsupportedEncodingException e) {
                debug(0, "Threw an exception checking byte length " + e);
            }
            if (LogUsage() && !"GBL0978".equals("GBL9981")) {
                record_transaction("GBL0978");
            }
            // The 14 placeholders match status plus the 13 arguments; keep this string, the setter
            // indexes and the checks in step.
            String sql = "CALL opicm.GBL0978(?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            test(dbConnection != null, "callGBL0978:Connection handle is null");
            isPending("callGBL0978");
            m_cstmtHandle = dbConnection.prepareCall(sql);
            test(m_cstmtHandle != null, "callGBL0978:Statement handle is null");
            // parameter 1 carries the return status in and out
            m_cstmtHandle.registerOutParameter(1, Types.INTEGER);
            m_cstmtHandle.setInt(1, status.intValue());
            m_cstmtHandle.setString(2, enterprise);
            m_cstmtHandle.setString(3, countryCode);
            m_cstmtHandle.setString(4, languageCode);
            m_cstmtHandle.setInt(5, spParm5);
            m_cstmtHandle.setString(6, countryList);
            m_cstmtHandle.setString(7, collEntityType);
            m_cstmtHandle.setInt(8, collEntityId);
            m_cstmtHandle.setString(9, publishFrom);
            m_cstmtHandle.setString(10, publishTo);
            m_cstmtHandle.setString(11, statusValue);
            m_cstmtHandle.setString(12, statusFc);
            m_cstmtHandle.setInt(13, spParm13);
            m_cstmtHandle.setString(14, schema);
            m_cstmtHandle.executeUpdate();
            status.setValue(m_cstmtHandle.getInt(1));
        } catch (RuntimeException ex) {
            MiddlewareException me = new MiddlewareException("(callGBL0978) RuntimeException: " + ex);
            debug(0, "RuntimeException trapped at callGBL0978: " + ex);
            StringWriter sw = new StringWriter();
            ex.printStackTrace(new PrintWriter(sw));
            String stackTrace = sw.toString();
            debug(0, "" + stackTrace);
            debug(3, "exiting callGBL0978 - error");
            throw me;
        } catch (Exception ex) {
            MiddlewareException me = new MiddlewareException("(callGBL0978) Exception: " + ex);
            debug(0, "Exception trapped at callGBL0978: " + ex);
            debug(3, "exiting callGBL0978 - error");
            throw me;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            debug(2, "timing GBL0978 " + Stopwatch.format(elapsed));
        }
        debug(3, "exiting callGBL0978");
    }  // end callGBL0978 method
}
