package COM.ibm.opicmpdh.middleware;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Types;

// =====================================================================================
//
// class Database
//
// Database has one method for each stored procedure which calls the procedure and
// returns the resultset or return fields
//
// =====================================================================================
public final class Database {
    //--- Resultset related members
    private CallableStatement m_cstmtHandle = null;

    //-------------------------------------------------------------------------
    // Execute stored procedure GBL7005
    //-------------------------------------------------------------------------
    public final ResultSet callGBL7005(
        ReturnStatus returnStatus,
        String enterprise,
        String roleCode,
        String entityType,
        int entityID,
        String valOn,
        String effOn) throws MiddlewareException {
        // Every call method here runs the same steps in the same order: get the connection, check
        // the inputs, log usage, prepare the call, bind, execute, then copy the status back.
        String dbId = null;
        ResultSet rsOutput = null;
        ReturnID returnID = new ReturnID(0);
        String sqlStatement = null;
        String spParms = null;
        // The start time is taken before the connection is requested. The timing logged in the
        // finally block therefore includes connection setup and validation, and it is logged on
        // success and on failure.
        long startTimeMillis = System.currentTimeMillis();
        long procTimeMillis = 0;
        Connection connection = null;

        try {
            debug(3, "executing callGBL7005");

            //---validate each parameter passed & build parm list---------------
            dbId = "opicmpdh";
            debug(3, "database needed for GBL7005 is " + dbId);

            connection = getDBConnection(dbId, "GBL7005");

            //--- enterprise CHAR(16)
            try {
                test((enterprise != null), "GBL7005:Enterprise is null");
                // Limits are counted in UTF-8 bytes, not characters. A 16-character value made of
                // two-byte characters such as é is 32 bytes and fails the 16-byte limit.
                debug(4, "GBL7005:enterprise:length = " + enterprise.getBytes("UTF8").length);
                test(enterprise.getBytes("UTF8").length <= 16, "GBL7005:enterprise length not <= 16 [passed length=" + enterprise.getBytes("UTF8").length + "]");

                test((roleCode != null), "GBL7005:RoleCode is null");
                debug(4, "GBL7005:roleCode:length = " + roleCode.getBytes("UTF8").length);
                // roleCode and entityType allow up to 32 bytes each, while enterprise allows 16.
                test(roleCode.getBytes("UTF8").length <= 32, "GBL7005:roleCode length not <= 32 [passed length=" + roleCode.getBytes("UTF8").length + "]");

                test((entityType != null), "GBL7005:EntityType is null");
                debug(4, "GBL7005:entityType:length = " + entityType.getBytes("UTF8").length);
                test(entityType.getBytes("UTF8").length <= 32, "GBL7005:entityType length not <= 32 [passed length=" + entityType.getBytes("UTF8").length + "]");

                //--- valOn (26 characters)
                test((valOn != null), "GBL7005:ValOn is null");
                debug(4, "GBL7005:valOn:length = " + valOn.getBytes("UTF8").length);
                // 26 is the length of the pattern in the next message: yyyy-MM-dd (10) + '-' (1) +
                // HH.mm.ss (8) + '.' (1) + six fraction digits (6).
                test(valOn.getBytes("UTF8").length <= 26, "GBL7005:valOn length not <= 26 [passed length=" + valOn.getBytes("UTF8").length + "]");
                test(Validate.isoDate(valOn), "GBL7005:valOn is not a valid ISO date [" + valOn + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");

                //--- effOn (26 characters)
                test((effOn != null), "GBL7005:EffOn is null");
                debug(4, "GBL7005:effOn:length = " + effOn.getBytes("UTF8").length);
                test(effOn.getBytes("UTF8").length <= 26, "GBL7005:effOn length not <= 26 [passed length=" + effOn.getBytes("UTF8").length + "]");
                test(Validate.isoDate(effOn), "GBL7005:effOn is not a valid ISO date [" + effOn + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");

                // The colon-joined list is only used for the debug line; the procedure gets its
                // values from the separate binds below. The list starts with returnStatus as its
                // string form, then the inputs in parameter order.
                StringBuffer buf = new StringBuffer();
                buf.append("" + returnStatus);
                buf.append(":" + enterprise);
                buf.append(":" + roleCode);
                buf.append(":" + entityType);
                buf.append(":" + entityID);
                buf.append(":" + valOn);
                buf.append(":" + effOn);

                spParms = new String(buf);
                debug(3, "GBL7005 SPPARMS " + spParms);
            } catch (java.io.UnsupportedEncodingException e) {
                // UTF-8 is a charset every Java runtime must support. This catch exists for the
                // checked exception, and if it is ever reached it only logs and the call goes
                // ahead.
                debug(0, "Threw an exception checking byte length " + e);
            }

            //---log data usage if instructed, suppress transactions from log action"GBL9981"
            if (LogUsage()) {
                // Both sides are literals, so the negated comparison is always true. The call is
                // recorded whenever LogUsage() returns true.
                if ((!"GBL7005".equals("GBL9981"))) {
                    record_transaction("GBL7005");
                }
            }

            // Seven markers: the status slot, then the six inputs in declaration order.
            String sqlCallStatement = "CALL opicm.GBL7005(?,?,?,?,?,?,?)";

            test(connection != null, "callGBL7005:Connection handle is null");
            isPending("callGBL7005");
            // The handle lives in a field and is replaced on every call, so the returned ResultSet
            // comes from the most recent statement prepared by this object.
            m_cstmtHandle = connection.prepareCall(sqlCallStatement);

            test(m_cstmtHandle != null, "callGBL7005:Statement handle is null");
            // Slot 1 is registered as an output and also set as an input. The caller's current
            // status is sent, then overwritten with the procedure's value after execution.
            m_cstmtHandle.registerOutParameter(1, Types.INTEGER);
            m_cstmtHandle.setInt(1, returnStatus.intValue());
            //input: enterprise
            m_cstmtHandle.setString(2, enterprise);
            //input: roleCode
            m_cstmtHandle.setString(3, roleCode);
            //input: entityType
            m_cstmtHandle.setString(4, entityType);
            //input: entityID
            m_cstmtHandle.setInt(5, entityID);
            //input: valOn
            m_cstmtHandle.setString(6, valOn);
            //input: effOn
            m_cstmtHandle.setString(7, effOn);
            rsOutput = m_cstmtHandle.executeQuery();

            // The status is copied back only after executeQuery returns. If any exception is
            // thrown, returnStatus keeps the value the caller passed in.
            returnStatus.setValue(m_cstmtHandle.getInt(1));
        } //--- catch all for trapped DB errors
        catch (RuntimeException exc) {
            // Only the text of the original exception reaches the caller in the new
            // MiddlewareException. The full stack trace goes to the debug log, and only on this
            // runtime path.
            MiddlewareException mwe=new MiddlewareException("(callGBL7005) RuntimeException: " + exc);
            String errorMessage = "RuntimeException trapped at callGBL7005: " + exc;
            debug(0, errorMessage);
            StringWriter sw=new StringWriter();
            exc.printStackTrace(new PrintWriter(sw));
            String stackTrace=sw.toString();
            debug(0, "" + stackTrace);
            debug(3, "exiting callGBL7005 - error");
            throw mwe;
        } catch (Exception exc) {
            // Checked exceptions, including SQL errors from prepare, bind or execute, are wrapped
            // the same way but without a stack trace in the log.
            MiddlewareException mwe=new MiddlewareException("(callGBL7005) Exception: " + exc);
            String errorMessage = "Exception trapped at callGBL7005: " + exc;
            debug(0, errorMessage);
            debug(3, "exiting callGBL7005 - error");
            throw mwe;
        } finally {
            procTimeMillis = System.currentTimeMillis() - startTimeMillis;
            debug(2, "timing GBL7005 " + Stopwatch.format(procTimeMillis));
        }
        // This line is reached only on success. The error paths log their own exit line before
        // rethrowing.
        debug(3, "exiting callGBL7005");
        return rsOutput;
    }

    //-------------------------------------------------------------------------
    // Execute stored procedure GBL7006
    //-------------------------------------------------------------------------
    public final ResultSet callGBL7006(
        ReturnStatus returnStatus,
        String enterprise,
        int entityType,
        int entityID,
        String valOn,
        String effOn) throws MiddlewareException {
        String dbId = null;
        ResultSet rsOutput = null;
        ReturnID returnID = new ReturnID(0);
        String sqlStatement = null;
        String spParms = null;
        // As in callGBL7005, the timing covers connection setup, validation and execution,
        // whichever way the method ends.
        long startTimeMillis = System.currentTimeMillis();
        long procTimeMillis = 0;
        Connection connection = null;

        try {
            debug(3, "executing callGBL7006");

            //---validate each parameter passed & build parm list---------------
            dbId = "opicmpdh";
            debug(3, "database needed for GBL7006 is " + dbId);

            connection = getDBConnection(dbId, "GBL7006");

            //--- enterprise CHAR(16)
            try {
                // Here entityType is an int. Together with entityID it goes to the procedure
                // without any range check; only enterprise and the two dates are validated.
                test((enterprise != null), "GBL7006:Enterprise is null");
                debug(4, "GBL7006:enterprise:length = " + enterprise.getBytes("UTF8").length);
                test(enterprise.getBytes("UTF8").length <= 16, "GBL7006:enterprise length not <= 16 [passed length=" + enterprise.getBytes("UTF8").length + "]");

                //--- valOn (26 characters)
                test((valOn != null), "GBL7006:ValOn is null");
                debug(4, "GBL7006:valOn:length = " + valOn.getBytes("UTF8").length);
                // Same 26-byte limit as in callGBL7005, matching the ISO timestamp pattern tested
                // on the next line.
                test(valOn.getBytes("UTF8").length <= 26, "GBL7006:valOn length not <= 26 [passed length=" + valOn.getBytes("UTF8").length + "]");
                test(Validate.isoDate(valOn), "GBL7006:valOn is not a valid ISO date [" + valOn + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");

                //--- effOn (26 characters)
                test((effOn != null), "GBL7006:EffOn is null");
                debug(4, "GBL7006:effOn:length = " + effOn.getBytes("UTF8").length);
                test(effOn.getBytes("UTF8").length <= 26, "GBL7006:effOn length not <= 26 [passed length=" + effOn.getBytes("UTF8").length + "]");
                test(Validate.isoDate(effOn), "GBL7006:effOn is not a valid ISO date [" + effOn + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");

                StringBuffer buf = new StringBuffer();
                buf.append("" + returnStatus);
                buf.append(":" + enterprise);
                buf.append(":" + entityType);
                buf.append(":" + entityID);
                buf.append(":" + valOn);
                buf.append(":" + effOn);

                spParms = new String(buf);
                debug(3, "GBL7006 SPPARMS " + spParms);
            } catch (java.io.UnsupportedEncodingException e) {
                debug(0, "Threw an exception checking byte length " + e);
            }

            //---log data usage if instructed, suppress transactions from log action"GBL9981"
            if (LogUsage()) {
                // Comparing two literals always gives the same answer, so every call is recorded
                // when LogUsage() is on.
                if ((!"GBL7006".equals("GBL9981"))) {
                    record_transaction("GBL7006");
                }
            }

            // Six markers: the status slot, then enterprise, entityType, entityID, valOn and
            // effOn.
            String sqlCallStatement = "CALL opicm.GBL7006(?,?,?,?,?,?)";

            test(connection != null, "callGBL7006:Connection handle is null");
            isPending("callGBL7006");
            m_cstmtHandle = connection.prepareCall(sqlCallStatement);

            test(m_cstmtHandle != null, "callGBL7006:Statement handle is null");
            // Slot 1 is in/out here too: the caller's value goes in, and the procedure's value
            // replaces it after execution.
            m_cstmtHandle.registerOutParameter(1, Types.INTEGER);
            m_cstmtHandle.setInt(1, returnStatus.intValue());
            //input: enterprise
            m_cstmtHandle.setString(2, enterprise);
            //input: entityType
            m_cstmtHandle.setInt(3, entityType);
            //input: entityID
            m_cstmtHandle.setInt(4, entityID);
            //input: valOn
            m_cstmtHandle.setString(5, valOn);
            //input: effOn
            m_cstmtHandle.setString(6, effOn);
            rsOutput = m_cstmtHandle.executeQuery();

            // returnStatus is changed only when the call succeeds.
            returnStatus.setValue(m_cstmtHandle.getInt(1));
        } //--- catch all for trapped DB errors
        catch (RuntimeException exc) {
            MiddlewareException mwe=new MiddlewareException("(callGBL7006) RuntimeException: " + exc);
            String errorMessage = "RuntimeException trapped at callGBL7006: " + exc;
            debug(0, errorMessage);
            StringWriter sw=new StringWriter();
            exc.printStackTrace(new PrintWriter(sw));
            String stackTrace=sw.toString();
            debug(0, "" + stackTrace);
            debug(3, "exiting callGBL7006 - error");
            throw mwe;
        } catch (Exception exc) {
            MiddlewareException mwe=new MiddlewareException("(callGBL7006) Exception: " + exc);
            String errorMessage = "Exception trapped at callGBL7006: " + exc;
            debug(0, errorMessage);
            debug(3, "exiting callGBL7006 - error");
            throw mwe;
        } finally {
            procTimeMillis = System.currentTimeMillis() - startTimeMillis;
            debug(2, "timing GBL7006 " + Stopwatch.format(procTimeMillis));
        }
        debug(3, "exiting callGBL7006");
        return rsOutput;
    }

    //-------------------------------------------------------------------------
    // Execute stored procedure GBL7007
    //-------------------------------------------------------------------------
    public final ResultSet callGBL7007(
        ReturnStatus returnStatus,
        String enterprise,
        int pickvalValue,
        String roleCode,
        int evidenceSeqNbr,
        String valOn,
        String effOn) throws MiddlewareException {
        String dbId = null;
        ResultSet rsOutput = null;
        ReturnID returnID = new ReturnID(0);
        String sqlStatement = null;
        String spParms = null;
        long startTimeMillis = System.currentTimeMillis();
        long procTimeMillis = 0;
        Connection connection = null;

        try {
            debug(3, "executing callGBL7007");

            //---validate each parameter passed & build parm list---------------
            dbId = "opicmpdh";
            debug(3, "database needed for GBL7007 is " + dbId);

            connection = getDBConnection(dbId, "GBL7007");

            //--- enterprise CHAR(16)
            try {
                test((enterprise != null), "GBL7007:Enterprise is null");
                debug(4, "GBL7007:enterprise:length = " + enterprise.getBytes("UTF8").length);
                test(enterprise.getBytes("UTF8").length <= 16, "GBL7007:enterprise length not <= 16 [passed length=" + enterprise.getBytes("UTF8").length + "]");

                test((roleCode != null), "GBL7007:RoleCode is null");
                debug(4, "GBL7007:roleCode:length = " + roleCode.getBytes("UTF8").length);
                // This procedure accepts roleCode up to 33 bytes, one more than the 32 used by
                // callGBL7005.
                test(roleCode.getBytes("UTF8").length <= 33, "GBL7007:roleCode length not <= 33 [passed length=" + roleCode.getBytes("UTF8").length + "]");

                //--- valOn (27 characters)
                test((valOn != null), "GBL7007:ValOn is null");
                debug(4, "GBL7007:valOn:length = " + valOn.getBytes("UTF8").length);
                // Dates for this procedure may be up to 27 bytes, and this method has no ISO
                // pattern check for valOn or effOn.
                test(valOn.getBytes("UTF8").length <= 27, "GBL7007:valOn length not <= 27 [passed length=" + valOn.getBytes("UTF8").length + "]");

                //--- effOn (27 characters)
                test((effOn != null), "GBL7007:EffOn is null");
                debug(4, "GBL7007:effOn:length = " + effOn.getBytes("UTF8").length);
                // effOn follows the same 27-byte rule as valOn, with no pattern check.
                test(effOn.getBytes("UTF8").length <= 27, "GBL7007:effOn length not <= 27 [passed length=" + effOn.getBytes("UTF8").length + "]");

                StringBuffer buf = new StringBuffer();
                buf.append("" + returnStatus);
                buf.append(":" + enterprise);
                // pickvalValue and evidenceSeqNbr are ints and are passed on without range checks.
                // They appear in the debug list in the same positions they are bound.
                buf.append(":" + pickvalValue);
                buf.append(":" + roleCode);
                buf.append(":" + evidenceSeqNbr);
                buf.append(":" + valOn);
                buf.append(":" + effOn);

                spParms = new String(buf);
                debug(3, "GBL7007 SPPARMS " + spParms);
            } catch (java.io.UnsupportedEncodingException e) {
                debug(0, "Threw an exception checking byte length " + e);
            }

            //---log data usage if instructed, suppress transactions from log action"GBL9981"
            if (LogUsage()) {
                // Both sides are literals, so recording depends only on LogUsage().
                if ((!"GBL7007".equals("GBL9981"))) {
                    record_transaction("GBL7007");
                }
            }

            // Seven markers: the status slot, then enterprise, pickvalValue, roleCode,
            // evidenceSeqNbr, valOn and effOn.
            String sqlCallStatement = "CALL opicm.GBL7007(?,?,?,?,?,?,?)";

            test(connection != null, "callGBL7007:Connection handle is null");
            isPending("callGBL7007");
            m_cstmtHandle = connection.prepareCall(sqlCallStatement);

            test(m_cstmtHandle != null, "callGBL7007:Statement handle is null");
            // Slot 1 carries returnStatus both in and out, as in the other procedures.
            m_cstmtHandle.registerOutParameter(1, Types.INTEGER);
            m_cstmtHandle.setInt(1, returnStatus.intValue());
            //input: enterprise
            m_cstmtHandle.setString(2, enterprise);
            //input: pickvalValue
            m_cstmtHandle.setInt(3, pickvalValue);
            //input: roleCode
            m_cstmtHandle.setString(4, roleCode);
            //input: evidenceSeqNbr
            m_cstmtHandle.setInt(5, evidenceSeqNbr);
            //input: valOn
            m_cstmtHandle.setString(6, valOn);
            //input: effOn
            m_cstmtHandle.setString(7, effOn);
            rsOutput = m_cstmtHandle.executeQuery();

            // The status is copied back only on success. An exception leaves the caller's value
            // unchanged.
            returnStatus.setValue(m_cstmtHandle.getInt(1));
        } //--- catch all for trapped DB errors
        catch (RuntimeException exc) {
            MiddlewareException mwe=new MiddlewareException("(callGBL7007) RuntimeException: " + exc);
            String errorMessage = "RuntimeException trapped at callGBL7007: " + exc;
            debug(0, errorMessage);
            StringWriter sw=new StringWriter();
            exc.printStackTrace(new PrintWriter(sw));
            String stackTrace=sw.toString();
            debug(0, "" + stackTrace);
            debug(3, "exiting callGBL7007 - error");
            throw mwe;
        } catch (Exception exc) {
            MiddlewareException mwe=new MiddlewareException("(callGBL7007) Exception: " + exc);
            String errorMessage = "Exception trapped at callGBL7007: " + exc;
            debug(0, errorMessage);
            debug(3, "exiting callGBL7007 - error");
            throw mwe;
        } finally {
            procTimeMillis = System.currentTimeMillis() - startTimeMillis;
            debug(2, "timing GBL7007 " + Stopwatch.format(procTimeMillis));
        }
        debug(3, "exiting callGBL7007");
        return rsOutput;
    }

    //-------------------------------------------------------------------------
    // Execute stored procedure GBL7008
    //-------------------------------------------------------------------------
    public final ResultSet callGBL7008(
        ReturnStatus returnStatus,
        String enterprise,
        String actionType,
        String valOn,
        String effOn) throws MiddlewareException {
        String dbId = null;
        ResultSet rsOutput = null;
        ReturnID returnID = new ReturnID(0);
        String sqlStatement = null;
        String spParms = null;
        long startTimeMillis = System.currentTimeMillis();
        long procTimeMillis = 0;
        Connection connection = null;

        try {
            debug(3, "executing callGBL7008");

            //---validate each parameter passed & build parm list---------------
            dbId = "opicmpdh";
            debug(3, "database needed for GBL7008 is " + dbId);

            connection = getDBConnection(dbId, "GBL7008");

            //--- enterprise CHAR(16)
            try {
                test((enterprise != null), "GBL7008:Enterprise is null");
                debug(4, "GBL7008:enterprise:length = " + enterprise.getBytes("UTF8").length);
                test(enterprise.getBytes("UTF8").length <= 16, "GBL7008:enterprise length not <= 16 [passed length=" + enterprise.getBytes("UTF8").length + "]");

                test((actionType != null), "GBL7008:ActionType is null");
                debug(4, "GBL7008:actionType:length = " + actionType.getBytes("UTF8").length);
                // actionType allows up to 32 bytes, counted in UTF-8 bytes like every other limit
                // here.
                test(actionType.getBytes("UTF8").length <= 32, "GBL7008:actionType length not <= 32 [passed length=" + actionType.getBytes("UTF8").length + "]");

                //--- valOn (26 characters)
                test((valOn != null), "GBL7008:ValOn is null");
                debug(4, "GBL7008:valOn:length = " + valOn.getBytes("UTF8").length);
                // 26 bytes is exactly the length of the ISO timestamp pattern checked on the next
                // line.
                test(valOn.getBytes("UTF8").length <= 26, "GBL7008:valOn length not <= 26 [passed length=" + valOn.getBytes("UTF8").length + "]");
                test(Validate.isoDate(valOn), "GBL7008:valOn is not a valid ISO date [" + valOn + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");

                //--- effOn (26 characters)
                test((effOn != null), "GBL7008:EffOn is null");
                debug(4, "GBL7008:effOn:length = " + effOn.getBytes("UTF8").length);
                test(effOn.getBytes("UTF8").length <= 26, "GBL7008:effOn length not <= 26 [passed length=" + effOn.getBytes("UTF8").length + "]");
                test(Validate.isoDate(effOn), "GBL7008:effOn is not a valid ISO date [" + effOn + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");

                StringBuffer buf = new StringBuffer();
                buf.append("" + returnStatus);
                buf.append(":" + enterprise);
                buf.append(":" + actionType);
                buf.append(":" + valOn);
                buf.append(":" + effOn);

                spParms = new String(buf);
                debug(3, "GBL7008 SPPARMS " + spParms);
            } catch (java.io.UnsupportedEncodingException e) {
                debug(0, "Threw an exception checking byte length " + e);
            }

            //---log data usage if instructed, suppress transactions from log action"GBL9981"
            if (LogUsage()) {
                // Both sides are literals, so every call is recorded when LogUsage() returns true.
                if ((!"GBL7008".equals("GBL9981"))) {
                    record_transaction("GBL7008");
                }
            }

            // Five markers: the status slot, then enterprise, actionType, valOn and effOn.
            String sqlCallStatement = "CALL opicm.GBL7008(?,?,?,?,?)";

            test(connection != null, "callGBL7008:Connection handle is null");
            isPending("callGBL7008");
            m_cstmtHandle = connection.prepareCall(sqlCallStatement);

            test(m_cstmtHandle != null, "callGBL7008:Statement handle is null");
            // Slot 1 is in/out: the caller's status is sent and later replaced by the procedure's
            // value.
            m_cstmtHandle.registerOutParameter(1, Types.INTEGER);
            m_cstmtHandle.setInt(1, returnStatus.intValue());
            //input: enterprise
            m_cstmtHandle.setString(2, enterprise);
            //input: actionType
            m_cstmtHandle.setString(3, actionType);
            //input: valOn
            m_cstmtHandle.setString(4, valOn);
            //input: effOn
            m_cstmtHandle.setString(5, effOn);
            rsOutput = m_cstmtHandle.executeQuery();

            // returnStatus is updated only after a successful execute.
            returnStatus.setValue(m_cstmtHandle.getInt(1));
        } //--- catch all for trapped DB errors
        catch (RuntimeException exc) {
            MiddlewareException mwe=new MiddlewareException("(callGBL7008) RuntimeException: " + exc);
            String errorMessage = "RuntimeException trapped at callGBL7008: " + exc;
            debug(0, errorMessage);
            StringWriter sw=new StringWriter();
            exc.printStackTrace(new PrintWriter(sw));
            String stackTrace=sw.toString();
            debug(0, "" + stackTrace);
            debug(3, "exiting callGBL7008 - error");
            throw mwe;
        } catch (Exception exc) {
            MiddlewareException mwe=new MiddlewareException("(callGBL7008) Exception: " + exc);
            String errorMessage = "Exception trapped at callGBL7008: " + exc;
            debug(0, errorMessage);
            debug(3, "exiting callGBL7008 - error");
            throw mwe;
        } finally {
            procTimeMillis = System.currentTimeMillis() - startTimeMillis;
            debug(2, "timing GBL7008 " + Stopwatch.format(procTimeMillis));
        }
        debug(3, "exiting callGBL7008");
        return rsOutput;
    }

    //-------------------------------------------------------------------------
    // Execute stored procedure GBL7009
    //-------------------------------------------------------------------------
    public final ResultSet callGBL7009(
        ReturnStatus returnStatus,
        String enterprise,
        int entityType,
        int entityID,
        String valOn,
        String effOn) throws MiddlewareException {
        // This method takes the same parameters, checks and binding layout as callGBL7006; only
        // the procedure name differs.
        String dbId = null;
        ResultSet rsOutput = null;
        ReturnID returnID = new ReturnID(0);
        String sqlStatement = null;
        String spParms = null;
        long startTimeMillis = System.currentTimeMillis();
        long procTimeMillis = 0;
        Connection connection = null;

        try {
            debug(3, "executing callGBL7009");

            //---validate each parameter passed & build parm list---------------
            dbId = "opicmpdh";
            debug(3, "database needed for GBL7009 is " + dbId);

            connection = getDBConnection(dbId, "GBL7009");

            //--- enterprise CHAR(16)
            try {
                // Only enterprise and the two dates are checked. entityType and entityID are ints
                // passed on unchecked.
                test((enterprise != null), "GBL7009:Enterprise is null");
                debug(4, "GBL7009:enterprise:length = " + enterprise.getBytes("UTF8").length);
                test(enterprise.getBytes("UTF8").length <= 16, "GBL7009:enterprise length not <= 16 [passed length=" + enterprise.getBytes("UTF8").length + "]");

                //--- valOn (26 characters)
                test((valOn != null), "GBL7009:ValOn is null");
                debug(4, "GBL7009:valOn:length = " + valOn.getBytes("UTF8").length);
                // The 26-byte limit matches the ISO timestamp pattern tested on the next line.
                test(valOn.getBytes("UTF8").length <= 26, "GBL7009:valOn length not <= 26 [passed length=" + valOn.getBytes("UTF8").length + "]");
                test(Validate.isoDate(valOn), "GBL7009:valOn is not a valid ISO date [" + valOn + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");

                //--- effOn (26 characters)
                test((effOn != null), "GBL7009:EffOn is null");
                debug(4, "GBL7009:effOn:length = " + effOn.getBytes("UTF8").length);
                test(effOn.getBytes("UTF8").length <= 26, "GBL7009:effOn length not <= 26 [passed length=" + effOn.getBytes("UTF8").length + "]");
                test(Validate.isoDate(effOn), "GBL7009:effOn is not a valid ISO date [" + effOn + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");

                StringBuffer buf = new StringBuffer();
                buf.append("" + returnStatus);
                buf.append(":" + enterprise);
                buf.append(":" + entityType);
                buf.append(":" + entityID);
                buf.append(":" + valOn);
                buf.append(":" + effOn);

                spParms = new String(buf);
                debug(3, "GBL7009 SPPARMS " + spParms);
            } catch (java.io.UnsupportedEncodingException e) {
                debug(0, "Threw an exception checking byte length " + e);
            }

            //---log data usage if instructed, suppress transactions from log action"GBL9981"
            if (LogUsage()) {
                // Both sides are literals, so recording depends only on LogUsage().
                if ((!"GBL7009".equals("GBL9981"))) {
                    record_transaction("GBL7009");
                }
            }

            // Six markers: the status slot, then enterprise, entityType, entityID, valOn and
            // effOn.
            String sqlCallStatement = "CALL opicm.GBL7009(?,?,?,?,?,?)";

            test(connection != null, "callGBL7009:Connection handle is null");
            isPending("callGBL7009");
            // The handle field is replaced here, so any ResultSet from an earlier call on this
            // object is no longer reachable through it.
            m_cstmtHandle = connection.prepareCall(sqlCallStatement);

            test(m_cstmtHandle != null, "callGBL7009:Statement handle is null");
            m_cstmtHandle.registerOutParameter(1, Types.INTEGER);
            m_cstmtHandle.setInt(1, returnStatus.intValue());
            //input: enterprise
            m_cstmtHandle.setString(2, enterprise);
            //input: entityType
            m_cstmtHandle.setInt(3, entityType);
            //input: entityID
            m_cstmtHandle.setInt(4, entityID);
            //input: valOn
            m_cstmtHandle.setString(5, valOn);
            //input: effOn
            m_cstmtHandle.setString(6, effOn);
            rsOutput = m_cstmtHandle.executeQuery();

            // The status is copied back only when executeQuery returns without an exception.
            returnStatus.setValue(m_cstmtHandle.getInt(1));
        } //--- catch all for trapped DB errors
        catch (RuntimeException exc) {
            MiddlewareException mwe=new MiddlewareException("(callGBL7009) RuntimeException: " + exc);
            String errorMessage = "RuntimeException trapped at callGBL7009: " + exc;
            debug(0, errorMessage);
            StringWriter sw=new StringWriter();
            exc.printStackTrace(new PrintWriter(sw));
            String stackTrace=sw.toString();
            debug(0, "" + stackTrace);
            debug(3, "exiting callGBL7009 - error");
            throw mwe;
        } catch (Exception exc) {
            MiddlewareException mwe=new MiddlewareException("(callGBL7009) Exception: " + exc);
            String errorMessage = "Exception trapped at callGBL7009: " + exc;
            debug(0, errorMessage);
            debug(3, "exiting callGBL7009 - error");
            throw mwe;
        } finally {
            procTimeMillis = System.currentTimeMillis() - startTimeMillis;
            debug(2, "timing GBL7009 " + Stopwatch.format(procTimeMillis));
        }
        debug(3, "exiting callGBL7009");
        return rsOutput;
    }

}
