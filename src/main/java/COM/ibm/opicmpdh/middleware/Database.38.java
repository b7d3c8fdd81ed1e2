package COM.ibm.opicmpdh.middleware;
import java.sql.CallableStatement;
import java.sql.ResultSet;
import java.sql.Types;

/**
* This module is the main interface to the middleware component.  The
* Database Object provides data connection, transaction control, and
* base SQL execution capabilities.
*/
public final class Database {

    /**
     * Every call method replaces this one shared handle with a freshly prepared statement and
     * reads its OUT parameter back from it, so the ResultSet a caller receives belongs to whatever
     * statement the most recent call left here.
     */
    private CallableStatement m_cstmtHandle = null;

    /**
     * These are convenience methods for the Java CALLABLESTATEMENT call.
     * They provide Business Logic to wrap all sp calls.
     * @see java.sql.CallableStatement
     *
     * @param returnstatus
     *            stores returned status from DB
     * @param enterprise
     *            see SP PDH Documentation
     * @param flagAttributeCode
     *            see SP PDH Documentation
     * @param flagAttributeValue
     *            see SP PDH Documentation
     * @param textAttributeCode
     *            see SP PDH Documentation
     * @param textAttributeValue
     *            see SP PDH Documentation
     * @return ResultSet from database call containing data requested
     */
    public final ResultSet callGBL2930(ReturnStatus returnstatus, String enterprise, String flagAttributeCode, String flagAttributeValue,
            String textAttributeCode, String textAttributeValue)
            throws MiddlewareException {

        // Validates the four attribute strings, then calls opicm.GBL2930 with six parameters, the
        // first being the in/out status. Returns the procedure's result set.
        ResultSet gbl2930_result = null;
        ReturnID gbl2930_retID = new ReturnID(0);
        java.sql.Connection dbc = null;
        // The start time is taken before the connection is fetched, so the logged timing covers
        // connection lookup, validation and execution, not just the procedure.
        long mw_time_start = System.currentTimeMillis();
        long mw_time_finish = 0;

        try {
            debug(3, "executing callGBL2930");
            // Every wrapper in this class asks for the same connection name and passes its own
            // procedure name as the second argument.
            String dynacache_name = "opicmpdh";
            debug(3, "database needed for GBL2930 is " + dynacache_name);
            // The connection is obtained before any argument is checked, so the connection cache
            // is consulted even for calls that fail validation.
            dbc = this.getDBConnection(dynacache_name, "GBL2930");

            // Check variable lengths against DB variable lengths
            try {
                // The null test comes before any getBytes call. A null that got past it would
                // surface as a NullPointerException, which the RuntimeException branch below turns
                // into a MiddlewareException.
                test(enterprise != null, "GBL2930:Enterprise is null");
                debug(4, "GBL2930:enterprise:length = " + enterprise.getBytes("UTF8").length);
                // Limits are measured in UTF-8 bytes, not characters. Sixteen ASCII letters take
                // 16 bytes and pass, but nine two-byte letters such as é take 18 bytes and fail
                // the 16 limit.
                test(enterprise.getBytes("UTF8").length <= 16, "GBL2930:enterprise length not <= 16 [passed length=" + enterprise.getBytes("UTF8").length + "]");
                test(flagAttributeCode != null, "GBL2930:FlagAttributeCode is null");
                debug(4, "GBL2930:flagAttributeCode:length = " + flagAttributeCode.getBytes("UTF8").length);
                test(flagAttributeCode.getBytes("UTF8").length <= 33, "GBL2930:flagAttributeCode length not <= 33 [passed length="+ flagAttributeCode.getBytes("UTF8").length + "]");
                test(flagAttributeValue != null,"GBL2930:FlagAttributeValue is null");
                debug(4,"GBL2930:flagAttributeValue:length = " + flagAttributeValue.getBytes("UTF8").length);
                test(flagAttributeValue.getBytes("UTF8").length <= 33, "GBL2930:flagAttributeValue length not <= 33 [passed length=" + flagAttributeValue.getBytes("UTF8").length	+ "]");
                test(textAttributeCode != null,"GBL2930:TextAttributeCode is null");
                debug(4,"GBL2930:textAttributeCode:length = " + textAttributeCode.getBytes("UTF8").length);
                test(textAttributeCode.getBytes("UTF8").length <= 33, "GBL2930:textAttributeCode length not <= 33 [passed length=" + textAttributeCode.getBytes("UTF8").length	+ "]");
                test(textAttributeValue != null,	"GBL2930:TextAttributeValue is null");
                debug(4,"GBL2930:textAttributeValue:length = " + textAttributeValue.getBytes("UTF8").length);
                test(textAttributeValue.getBytes("UTF8").length <= 33, "GBL2930:textAttributeValue length not <= 33 [passed length=" + textAttributeValue.getBytes("UTF8").length + "]");

                StringBuffer sppargs = new StringBuffer();
                // A null returnstatus only prints as "null" here. It fails later, at the intValue
                // call when parameter 1 is set, and that failure is wrapped by the
                // RuntimeException branch.
                sppargs.append(returnstatus + "");
                sppargs.append(":" + enterprise);
                sppargs.append(":" + flagAttributeCode);
                sppargs.append(":" + flagAttributeValue);
                sppargs.append(":" + textAttributeCode);
                sppargs.append(":" + textAttributeValue);
                String myparms = new String(sppargs);
                // The parameter trace joins values with ":", so a value that itself contains ":"
                // makes the log line ambiguous. It has no effect on the call.
                debug(3, "GBL2930 SPPARMS " + myparms);
            } catch (java.io.UnsupportedEncodingException ude) {
                debug(0, "Threw an exception checking byte length "	+ ude);
            }

            // Usage is recorded before the statement is prepared, so a call that then fails in
            // prepareCall or executeQuery has still been counted.
            if (LogUsage()&&!("GBL2930".equals("GBL9981"))) {
                record_transaction("GBL2930");
            }

            //Initialize SP call for use
            String sql2930 = "CALL opicm.GBL2930(?,?,?,?,?,?)";

            // This test runs after validation and logging, so a missing connection is reported
            // only once the arguments have passed.
            test(dbc != null, "callGBL2930:Connection handle is null");
            this.isPending("callGBL2930");
            m_cstmtHandle = dbc.prepareCall(sql2930);

            test(m_cstmtHandle != null, "callGBL2930:Statement handle is null");
            // Parameter 1 is both IN and OUT: it is registered as an INTEGER output and also
            // seeded with the caller's current status, so the procedure sees the incoming value
            // and can overwrite it.
            m_cstmtHandle.registerOutParameter(1, Types.INTEGER);
            m_cstmtHandle.setInt(1, returnstatus.intValue());
            m_cstmtHandle.setString(2, enterprise);
            m_cstmtHandle.setString(3, flagAttributeCode);
            m_cstmtHandle.setString(4, flagAttributeValue);
            m_cstmtHandle.setString(5, textAttributeCode);
            m_cstmtHandle.setString(6, textAttributeValue);
            // The ResultSet is returned still open and is never read here, so consuming and
            // closing it is left to the caller.
            gbl2930_result = m_cstmtHandle.executeQuery();

            // The status is read only after executeQuery succeeds and is written into the caller's
            // ReturnStatus object. If anything above throws, the caller's object keeps the value
            // it came in with.
            returnstatus.setValue(m_cstmtHandle.getInt(1));


        } catch (RuntimeException e) {
            MiddlewareException mwe = new MiddlewareException("(callGBL2930) RuntimeException: " + e);
            debug(0, "RuntimeException trapped at callGBL2930: " + e);
            java.io.StringWriter sw = new java.io.StringWriter();
            e.printStackTrace(new java.io.PrintWriter(sw));
            String sStackTrace = sw.toString();
            debug(0, "" + sStackTrace);
            debug(3, "exiting callGBL2930 - error");
            throw mwe;
        } catch (Exception x) {
            MiddlewareException mwex = new MiddlewareException("(callGBL2930) Exception: " + x);
            debug(0, "Exception trapped at callGBL2930: " + x);
            debug(3, "exiting callGBL2930 - error");
            throw mwex;
        } finally {
            // The timing runs in finally, so it is logged on both success and failure. The
            // "exiting" line after this block is written only on success.
            mw_time_finish = System.currentTimeMillis();
            long mw_time_used = mw_time_finish - mw_time_start;
            debug(2, "timing GBL2930 " + Stopwatch.format(mw_time_used));
        }

        debug(3, "exiting callGBL2930");
        return (gbl2930_result);
    }


    /**
     * These are convenience methods for the Java CALLABLESTATEMENT call.
     * They provide Business Logic to wrap all sp calls.
     * @see java.sql.CallableStatement
     *
     * @param returnstatus
     *            stores returned status from DB
     * @param enterprise
     *            see SP PDH Documentation
     * @param attributeCodeReq
     *            see SP PDH Documentation
     * @param attributeValueReq
     *            see SP PDH Documentation
     * @param attributeCodeOpt
     *            see SP PDH Documentation
     * @return ResultSet from database call containing data requested
     */
    public final ResultSet callGBL2931(ReturnStatus returnstatus, String enterprise, String attributeCodeReq, String attributeValueReq, String attributeCodeOpt)
    throws MiddlewareException {

        // Same pattern as callGBL2930 with five parameters. All three attribute strings share the
        // 33-byte limit, and attributeCodeOpt must still be non-null.
        ResultSet gbl2931_result = null;
        ReturnID gbl2931_retID = new ReturnID(0);
        java.sql.Connection dbc = null;
        long mw_time_start = System.currentTimeMillis();
        long mw_time_finish = 0;

        try {
            debug(3, "executing callGBL2931");
            String dynacache_name = "opicmpdh";
            debug(3, "database needed for GBL2931 is " + dynacache_name);
            dbc = this.getDBConnection(dynacache_name, "GBL2931");

            // Check variable lengths against DB variable lengths
            try {
                test(enterprise != null, "GBL2931:Enterprise is null");
                debug(4, "GBL2931:enterprise:length = " + enterprise.getBytes("UTF8").length);
                test(enterprise.getBytes("UTF8").length <= 16, "GBL2931:enterprise length not <= 16 [passed length=" + enterprise.getBytes("UTF8").length + "]");
                test(attributeCodeReq != null, "GBL2931:AttributeCodeReq is null");
                debug(4, "GBL2931:attributeCodeReq:length = " + attributeCodeReq.getBytes("UTF8").length);
                test(attributeCodeReq.getBytes("UTF8").length <= 33, "GBL2931:attributeCodeReq length not <= 33 [passed length=" + attributeCodeReq.getBytes("UTF8").length + "]");
                test(attributeValueReq != null,"GBL2931:AttributeValueReq is null");
                debug(4,"GBL2931:attributeValueReq:length = " + attributeValueReq.getBytes("UTF8").length);
                test(attributeValueReq.getBytes("UTF8").length <= 33, "GBL2931:attributeValueReq length not <= 33 [passed length=" + attributeValueReq.getBytes("UTF8").length + "]");
                test(attributeCodeOpt != null,	"GBL2931:AttributeCodeOpt is null");
                debug(4,"GBL2931:attributeCodeOpt:length = " + attributeCodeOpt.getBytes("UTF8").length);
                test(attributeCodeOpt.getBytes("UTF8").length <= 33, "GBL2931:attributeCodeOpt length not <= 33 [passed length=" + attributeCodeOpt.getBytes("UTF8").length + "]");

                StringBuffer sppargs = new StringBuffer();
                sppargs.append(returnstatus + "");
                sppargs.append(":" + enterprise);
                sppargs.append(":" + attributeCodeReq);
                sppargs.append(":" + attributeValueReq);
                sppargs.append(":" + attributeCodeOpt);
                String myparms = new String(sppargs);
                debug(3, "GBL2931 SPPARMS " + myparms);
            } catch (java.io.UnsupportedEncodingException ude) {
                debug(0, "Threw an exception checking byte length "	+ ude);
            }

            if (LogUsage()&&!("GBL2931".equals("GBL9981"))) {
                record_transaction("GBL2931");
            }

            //Initialize SP call for use
            String sql2931 = "CALL opicm.GBL2931(?,?,?,?,?)";

            test(dbc != null, "callGBL2931:Connection handle is null");
            this.isPending("callGBL2931");
            m_cstmtHandle = dbc.prepareCall(sql2931);

            test(m_cstmtHandle != null, "callGBL2931:Statement handle is null");
            m_cstmtHandle.registerOutParameter(1, Types.INTEGER);
            m_cstmtHandle.setInt(1, returnstatus.intValue());
            m_cstmtHandle.setString(2, enterprise);
            m_cstmtHandle.setString(3, attributeCodeReq);
            m_cstmtHandle.setString(4, attributeValueReq);
            m_cstmtHandle.setString(5, attributeCodeOpt);
            gbl2931_result = m_cstmtHandle.executeQuery();

            returnstatus.setValue(m_cstmtHandle.getInt(1));

        } catch (RuntimeException e) {
            MiddlewareException mwe = new MiddlewareException("(callGBL2931) RuntimeException: " + e);
            debug(0, "RuntimeException trapped at callGBL2931: " + e);
            java.io.StringWriter sw = new java.io.StringWriter();
            e.printStackTrace(new java.io.PrintWriter(sw));
            String sStackTrace = sw.toString();
            debug(0, "" + sStackTrace);
            debug(3, "exiting callGBL2931 - error");
            throw mwe;
        } catch (Exception x) {
            MiddlewareException mwex = new MiddlewareException("(callGBL2931) Exception: " + x);
            debug(0, "Exception trapped at callGBL2931: " + x);
            debug(3, "exiting callGBL2931 - error");
            throw mwex;
        } finally {
            mw_time_finish = System.currentTimeMillis();
            long mw_time_used = mw_time_finish - mw_time_start;
            debug(2, "timing GBL2931 " + Stopwatch.format(mw_time_used));
        }

        debug(3, "exiting callGBL2931");
        return (gbl2931_result);
    }


    /**
     * These are convenience methods for the Java CALLABLESTATEMENT call.
     * They provide Business Logic to wrap all sp calls.
     * @see java.sql.CallableStatement
     *
     * @param returnstatus
     *            stores returned status from DB
     * @param enterprise
     *            see SP PDH Documentation
     * @param relator_type
     *            see SP PDH Documentation
     * @param path_number
     *            see SP PDH Documentation
     * @param predecessor_path_number
     *            see SP PDH Documentation
     * @param valid_on
     *            see SP PDH Documentation
     * @param effective_on
     *            see SP PDH Documentation
     * @return ResultSet from database call containing data requested
     */
    public final ResultSet callGBL2933(ReturnStatus returnstatus, String enterprise, String relator_type, int path_number, int predecessor_path_number,
            String valid_on, String effective_on)
    throws MiddlewareException {

        // Calls opicm.GBL2933 with seven parameters. The two int path numbers are passed through
        // without any range check.
        ResultSet gbl2933_result = null;
        ReturnID gbl2933_retID = new ReturnID(0);
        java.sql.Connection dbc = null;
        long mw_time_start = System.currentTimeMillis();
        long mw_time_finish = 0;

        try {
            debug(3, "executing callGBL2933");
            String dynacache_name = "opicmpdh";
            debug(3, "database needed for GBL2933 is " + dynacache_name);
            dbc = this.getDBConnection(dynacache_name, "GBL2933");

            // Check variable lengths against DB variable lengths
            try {
                test(enterprise != null, "GBL2933:Enterprise is null");
                debug(4, "GBL2933:enterprise:length = " + enterprise.getBytes("UTF8").length);
                test(enterprise.getBytes("UTF8").length <= 16, "GBL2933:enterprise length not <= 16 [passed length=" + enterprise.getBytes("UTF8").length + "]");
                test(relator_type != null, "GBL2933:RelatorType is null");
                debug(4, "GBL2933:relatorType:length = " + relator_type.getBytes("UTF8").length);
                // relator_type is capped at 32 bytes, one less than the 33 used for the attribute
                // strings in GBL2930 and GBL2931.
                test(relator_type.getBytes("UTF8").length <= 32, "GBL2933:relatorType length not <= 32 [passed length=" + relator_type.getBytes("UTF8").length + "]");
                test(valid_on != null, "GBL2933:ValOn is null");
                debug(4, "GBL2933:valOn:length = " + valid_on.getBytes("UTF8").length);
                // The 26-byte cap matches the expected pattern yyyy-MM-dd-HH.mm.ss.SSS000: 10 date
                // characters, 1 separator, 8 time characters, 1 dot and 6 fraction digits.
                test(valid_on.getBytes("UTF8").length <= 26, "GBL2933:valOn length not <= 26 [passed length=" + valid_on.getBytes("UTF8").length + "]");
                // The format check runs after the length check, so an over-long value is reported
                // as a length error rather than a format error.
                test(Validate.isoDate(valid_on), "GBL2933:valOn is not a valid ISO date [" + valid_on + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
                test(effective_on != null, "GBL2933:EffOn is null");
                debug(4, "GBL2933:effOn:length = " + effective_on.getBytes("UTF8").length);
                test(effective_on.getBytes("UTF8").length <= 26, "GBL2933:effOn length not <= 26 [passed length=" + effective_on.getBytes("UTF8").length + "]");
                test(Validate.isoDate(effective_on), "GBL2933:effOn is not a valid ISO date [" + effective_on + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");

                StringBuffer sppargs = new StringBuffer();
                sppargs.append(returnstatus + "");
                sppargs.append(":" + enterprise);
                sppargs.append(":" + relator_type);
                sppargs.append(":" + path_number);
                sppargs.append(":" + predecessor_path_number);
                sppargs.append(":" + valid_on);
                sppargs.append(":" + effective_on);
                String myparms = new String(sppargs);
                debug(3, "GBL2933 SPPARMS " + myparms);
            } catch (java.io.UnsupportedEncodingException ude) {
                debug(0, "Threw an exception checking byte length "	+ ude);
            }

            if (LogUsage()&&!("GBL2933".equals("GBL9981"))) {
                record_transaction("GBL2933");
            }

            // The number of placeholders must equal the highest parameter index bound below, which
            // is 7 here.
            String sql2933 = "CALL opicm.GBL2933(?,?,?,?,?,?,?)";

            test(dbc != null, "callGBL2933:Connection handle is null");
            this.isPending("callGBL2933");
            m_cstmtHandle = dbc.prepareCall(sql2933);

            test(m_cstmtHandle != null, "callGBL2933:Statement handle is null");
            m_cstmtHandle.registerOutParameter(1, Types.INTEGER);
            m_cstmtHandle.setInt(1, returnstatus.intValue());
            m_cstmtHandle.setString(2, enterprise);
            m_cstmtHandle.setString(3, relator_type);
            m_cstmtHandle.setInt(4, path_number);
            m_cstmtHandle.setInt(5, predecessor_path_number);
            m_cstmtHandle.setString(6, valid_on);
            m_cstmtHandle.setString(7, effective_on);
            gbl2933_result = m_cstmtHandle.executeQuery();

            returnstatus.setValue(m_cstmtHandle.getInt(1));

        } catch (RuntimeException e) {
            MiddlewareException mwe = new MiddlewareException("(callGBL2933) RuntimeException: " + e);
            debug(0, "RuntimeException trapped at callGBL2933: " + e);
            java.io.StringWriter sw = new java.io.StringWriter();
            e.printStackTrace(new java.io.PrintWriter(sw));
            String sStackTrace = sw.toString();
            debug(0, "" + sStackTrace);
            debug(3, "exiting callGBL2933 - error");
            throw mwe;
        } catch (Exception x) {
            MiddlewareException mwex = new MiddlewareException("(callGBL2933) Exception: " + x);
            debug(0, "Exception trapped at callGBL2933: " + x);
            debug(3, "exiting callGBL2933 - error");
            throw mwex;
        } finally {
            mw_time_finish = System.currentTimeMillis();
            long mw_time_used = mw_time_finish - mw_time_start;
            debug(2, "timing GBL2933 " + Stopwatch.format(mw_time_used));
        }

        debug(3, "exiting callGBL2933");
        return (gbl2933_result);
    }


    /**
     * These are convenience methods for the Java CALLABLESTATEMENT call.
     * They provide Business Logic to wrap all sp calls.
     * @see java.sql.CallableStatement
     *
     * @param returnstatus
     *            stores returned status from DB
     * @param enterprise
     *            see SP PDH Documentation
     * @param item_id
     *            see SP PDH Documentation
     * @param entity_type
     *            see SP PDH Documentation
     * @param entity_id
     *            see SP PDH Documentation
     * @param parent_id
     *            see SP PDH Documentation
     */
    public final void callGBL2934(ReturnStatus returnstatus, String enterprise, int item_id, String entity_type, int entity_id, int parent_id)
    throws MiddlewareException {

        // Calls opicm.GBL2934 and returns nothing. Its outcome reaches the caller only through
        // returnstatus.
        ReturnID gbl2934_retID = new ReturnID(0);
        java.sql.Connection dbc = null;
        long mw_time_start = System.currentTimeMillis();
        long mw_time_finish = 0;

        try {
            debug(3, "executing callGBL2934");
            String dynacache_name = "opicmpdh";
            debug(3, "database needed for GBL2934 is " + dynacache_name);
            dbc = this.getDBConnection(dynacache_name, "GBL2934");

            // Check variable lengths against DB variable lengths
            try {
                test(enterprise != null, "GBL2934:Enterprise is null");
                debug(4, "GBL2934:enterprise:length = " + enterprise.getBytes("UTF8").length);
                test(enterprise.getBytes("UTF8").length <= 16, "GBL2934:enterprise length not <= 16 [passed length=" + enterprise.getBytes("UTF8").length + "]");
                test(entity_type != null, "GBL2934:EntityType is null");
                debug(4, "GBL2934:entityType:length = " + entity_type.getBytes("UTF8").length);
                // Only the two strings are checked. item_id, entity_id and parent_id are bound as
                // given, and there is no date argument to validate.
                test(entity_type.getBytes("UTF8").length <= 32, "GBL2934:entityType length not <= 32 [passed length="+ entity_type.getBytes("UTF8").length + "]");

                StringBuffer sppargs = new StringBuffer();
                sppargs.append(returnstatus + "");
                sppargs.append(":" + enterprise);
                sppargs.append(":" + item_id);
                sppargs.append(":" + entity_type);
                sppargs.append(":" + entity_id);
                sppargs.append(":" + parent_id);
                String myparms = new String(sppargs);
                debug(3, "GBL2934 SPPARMS " + myparms);
            } catch (java.io.UnsupportedEncodingException ude) {
                debug(0, "Threw an exception checking byte length "	+ ude);
            }

            if (LogUsage()&&!("GBL2934".equals("GBL9981"))) {
                record_transaction("GBL2934");
            }

            // Six placeholders: the status slot followed by enterprise, item_id, entity_type,
            // entity_id and parent_id.
            String sql2934 = "CALL opicm.GBL2934(?,?,?,?,?,?)";

            test(dbc != null, "callGBL2934:Connection handle is null");
            this.isPending("callGBL2934");
            m_cstmtHandle = dbc.prepareCall(sql2934);

            test(m_cstmtHandle != null, "callGBL2934:Statement handle is null");
            m_cstmtHandle.registerOutParameter(1, Types.INTEGER);
            m_cstmtHandle.setInt(1, returnstatus.intValue());
            m_cstmtHandle.setString(2, enterprise);
            m_cstmtHandle.setInt(3, item_id);
            m_cstmtHandle.setString(4, entity_type);
            m_cstmtHandle.setInt(5, entity_id);
            m_cstmtHandle.setInt(6, parent_id);
            // executeUpdate is used because no result set is handed back from this procedure. The
            // OUT status is still read from parameter 1 afterwards.
            int gbl2934_rowcount = m_cstmtHandle.executeUpdate();

            returnstatus.setValue(m_cstmtHandle.getInt(1));


        } catch (RuntimeException e) {
            MiddlewareException mwe = new MiddlewareException("(callGBL2934) RuntimeException: " + e);
            debug(0, "RuntimeException trapped at callGBL2934: " + e);
            java.io.StringWriter sw = new java.io.StringWriter();
            e.printStackTrace(new java.io.PrintWriter(sw));
            String sStackTrace = sw.toString();
            debug(0, "" + sStackTrace);
            debug(3, "exiting callGBL2934 - error");
            throw mwe;
        } catch (Exception x) {
            MiddlewareException mwex = new MiddlewareException("(callGBL2934) Exception: " + x);
            debug(0, "Exception trapped at callGBL2934: " + x);
            debug(3, "exiting callGBL2934 - error");
            throw mwex;
        } finally {
            mw_time_finish = System.currentTimeMillis();
            long mw_time_used = mw_time_finish - mw_time_start;
            debug(2, "timing GBL2934 " + Stopwatch.format(mw_time_used));
        }

        debug(3, "exiting callGBL2934");
        return;
    }


    /**
     * These are convenience methods for the Java CALLABLESTATEMENT call.
     * They provide Business Logic to wrap all sp calls.
     * @see java.sql.CallableStatement
     *
     * @param returnstatus
     *            stores returned status from DB
     * @param enterprise
     *            see SP PDH Documentation
     * @param path_number
     *            see SP PDH Documentation
     * @param predecessor_path_number
     *            see SP PDH Documentation
     * @param start_date
     *            see SP PDH Documentation
     * @param end_date
     *            see SP PDH Documentation
     * @param valid_on
     *            see SP PDH Documentation
     * @param effective_on
     *            see SP PDH Documentation
     * @return ResultSet from database call containing data requested
     */
    public final ResultSet callGBL2935(ReturnStatus returnstatus, String enterprise, int path_number, int predecessor_path_number, String start_date,
            String end_date, String valid_on, String effective_on)
    throws MiddlewareException {

        // Calls opicm.GBL2935 with eight parameters. All four date strings must pass both the
        // 26-byte limit and the ISO pattern check.
        ResultSet gbl2935_result = null;
        ReturnID gbl2935_retID = new ReturnID(0);
        java.sql.Connection dbc = null;
        long mw_time_start = System.currentTimeMillis();
        long mw_time_finish = 0;

        try {
            debug(3, "executing callGBL2935");
            String dynacache_name = "opicmpdh";
            debug(3, "database needed for GBL2935 is " + dynacache_name);
            dbc = this.getDBConnection(dynacache_name, "GBL2935");

            // Check variable lengths against DB variable lengths
            try {
                test(enterprise != null, "GBL2935:Enterprise is null");
                debug(4, "GBL2935:enterprise:length = " + enterprise.getBytes("UTF8").length);
                test(enterprise.getBytes("UTF8").length <= 16, "GBL2935:enterprise length not <= 16 [passed length=" + enterprise.getBytes("UTF8").length + "]");
                test(start_date != null, "GBL2935:StartDate is null");
                debug(4, "GBL2935:startDate:length = " + start_date.getBytes("UTF8").length);
                test(start_date.getBytes("UTF8").length <= 26, "GBL2935:startDate length not <= 26 [passed length=" + start_date.getBytes("UTF8").length	+ "]");
                test(Validate.isoDate(start_date), "GBL2935:startDate is not a valid ISO date [" + start_date + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
                test(end_date != null, "GBL2935:EndDate is null");
                debug(4, "GBL2935:endDate:length = " + end_date.getBytes("UTF8").length);
                test(end_date.getBytes("UTF8").length <= 26, "GBL2935:endDate length not <= 26 [passed length=" + end_date.getBytes("UTF8").length	+ "]");
                // Each date is validated on its own. Nothing here checks that start_date comes
                // before end_date.
                test(Validate.isoDate(end_date), "GBL2935:endDate is not a valid ISO date [" + end_date + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
                test(valid_on != null, "GBL2935:ValOn is null");
                debug(4, "GBL2935:valOn:length = " + valid_on.getBytes("UTF8").length);
                test(valid_on.getBytes("UTF8").length <= 26, "GBL2935:valOn length not <= 26 [passed length=" + valid_on.getBytes("UTF8").length + "]");
                test(Validate.isoDate(valid_on), "GBL2935:valOn is not a valid ISO date [" + valid_on + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
                test(effective_on != null, "GBL2935:EffOn is null");
                debug(4, "GBL2935:effOn:length = " + effective_on.getBytes("UTF8").length);
                test(effective_on.getBytes("UTF8").length <= 26, "GBL2935:effOn length not <= 26 [passed length=" + effective_on.getBytes("UTF8").length + "]");
                test(Validate.isoDate(effective_on), "GBL2935:effOn is not a valid ISO date [" + effective_on + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");

                StringBuffer sppargs = new StringBuffer();
                sppargs.append(returnstatus + "");
                sppargs.append(":" + enterprise);
                sppargs.append(":" + path_number);
                sppargs.append(":" + predecessor_path_number);
                sppargs.append(":" + start_date);
                sppargs.append(":" + end_date);
                sppargs.append(":" + valid_on);
                sppargs.append(":" + effective_on);
                String myparms = new String(sppargs);
                debug(3, "GBL2935 SPPARMS " + myparms);
            } catch (java.io.UnsupportedEncodingException ude) {
                debug(0, "Threw an exception checking byte length "	+ ude);
            }

            if (LogUsage()&&!("GBL2935".equals("GBL9981"))) {
                record_transaction("GBL2935");
            }

            // Eight placeholders: one status slot followed by the seven arguments in signature
            // order.
            String sql2935 = "CALL opicm.GBL2935(?,?,?,?,?,?,?,?)";

            test(dbc != null, "callGBL2935:Connection handle is null");
            this.isPending("callGBL2935");
            m_cstmtHandle = dbc.prepareCall(sql2935);

            test(m_cstmtHandle != null, "callGBL2935:Statement handle is null");
            m_cstmtHandle.registerOutParameter(1, Types.INTEGER);
            m_cstmtHandle.setInt(1, returnstatus.intValue());
            m_cstmtHandle.setString(2, enterprise);
            // The binding order must follow the CALL text exactly: the two ints come before the
            // four date strings, which is not the order used in GBL2933.
            m_cstmtHandle.setInt(3, path_number);
            m_cstmtHandle.setInt(4, predecessor_path_number);
            m_cstmtHandle.setString(5, start_date);
            m_cstmtHandle.setString(6, end_date);
            m_cstmtHandle.setString(7, valid_on);
            m_cstmtHandle.setString(8, effective_on);
            gbl2935_result = m_cstmtHandle.executeQuery();

            returnstatus.setValue(m_cstmtHandle.getInt(1));

        } catch (RuntimeException e) {
            MiddlewareException mwe = new MiddlewareException("(callGBL2935) RuntimeException: " + e);
            debug(0, "RuntimeException trapped at callGBL2935: " + e);
            java.io.StringWriter sw = new java.io.StringWriter();
            e.printStackTrace(new java.io.PrintWriter(sw));
            String sStackTrace = sw.toString();
            debug(0, "" + sStackTrace);
            debug(3, "exiting callGBL2935 - error");
            throw mwe;
        } catch (Exception x) {
            MiddlewareException mwex = new MiddlewareException("(callGBL2935) Exception: " + x);
            debug(0, "Exception trapped at callGBL2935: " + x);
            debug(3, "exiting callGBL2935 - error");
            throw mwex;
        } finally {
            mw_time_finish = System.currentTimeMillis();
            long mw_time_used = mw_time_finish - mw_time_start;
            debug(2, "timing GBL2935 " + Stopwatch.format(mw_time_used));
        }

        debug(3, "exiting callGBL2935");
        return (gbl2935_result);
    }

}
