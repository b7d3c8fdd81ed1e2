package COM.ibm.opicmpdh.middleware;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Types;

/**
 * Each method wraps one stored procedure in schema opicm. It checks the string arguments against
 * byte limits, binds them to a CallableStatement and returns the procedure's result set. The
 * procedure's integer status is written back into the ReturnStatus passed in.
 */
public final class Database {

    /**
     * Holds the statement of the most recent call, and every call method replaces it. The returned
     * ResultSet comes from this statement, and under JDBC closing a statement also closes its
     * result sets, so it stays open here for the caller to read.
     */
    private CallableStatement m_cstmtHandle = null;

    /**
     * Calls the stored procedure GBL7529.
     */
    public final ResultSet callGBL7529(ReturnStatus returnStatus, String enterprise,
            String entityClass, String valOn, String effOn)
            throws MiddlewareException {
        ReturnStatus _rtnStat = null;
        new ReturnID(0);
        ResultSet rsetHandle = null;
        // Taken before the connection is fetched, so the logged time covers connection lookup,
        // argument checks and execution.
        long m_lStartTime = System.currentTimeMillis();
        long startTime = 0;

        try {
            debug(3, "executing callGBL7529");
            String db = "opicmpdh";
            debug(3, "database needed for GBL7529 is " + db);
            Connection con = getDBConnection(db, "GBL7529");

            // check the parameters against the column sizes
            try {
                // Each null check comes before the matching getBytes call. If test lets execution
                // go on, getBytes throws NullPointerException, and the RuntimeException handler
                // below turns it into a MiddlewareException.
                test(enterprise != null, "GBL7529:Enterprise is null");
                // Limits are counted in UTF-8 bytes, not characters. Fifteen ASCII characters plus
                // one "é" make a 16-character enterprise of 17 bytes, which fails the check below.
                debug(4, "GBL7529:enterprise:length = " + enterprise.getBytes("UTF8").length);
                test(enterprise.getBytes("UTF8").length <= 16,
                        "GBL7529:enterprise length not <= 16 [passed length=" + enterprise.getBytes("UTF8").length + "]");
                test(entityClass != null, "GBL7529:EntityClass is null");
                debug(4, "GBL7529:entityClass:length = " + entityClass.getBytes("UTF8").length);
                test(entityClass.getBytes("UTF8").length <= 32,
                        "GBL7529:entityClass length not <= 32 [passed length=" + entityClass.getBytes("UTF8").length + "]");
                test(valOn != null, "GBL7529:ValOn is null");
                debug(4, "GBL7529:valOn:length = " + valOn.getBytes("UTF8").length);
                // 26 is the length of the pattern 'yyyy-MM-dd-HH.mm.ss.SSS000'
                // (4+1+2+1+2+1+2+1+2+1+6), so a full timestamp fits exactly.
                test(valOn.getBytes("UTF8").length <= 26,
                        "GBL7529:valOn length not <= 26 [passed length=" + valOn.getBytes("UTF8").length + "]");
                // A string within 26 bytes can still be malformed, so the format is checked on its
                // own after the length.
                test(Validate.isoDate(valOn),
                        "GBL7529:valOn is not a valid ISO date [" + valOn + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
                test(effOn != null, "GBL7529:EffOn is null");
                debug(4, "GBL7529:effOn:length = " + effOn.getBytes("UTF8").length);
                test(effOn.getBytes("UTF8").length <= 26,
                        "GBL7529:effOn length not <= 26 [passed length=" + effOn.getBytes("UTF8").length + "]");
                test(Validate.isoDate(effOn),
                        "GBL7529:effOn is not a valid ISO date [" + effOn + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
                StringBuffer buffer = new StringBuffer();
                // A null returnStatus still prints here as "null". It fails only later, at
                // intValue(), inside the outer try.
                buffer.append("" + returnStatus);
                buffer.append(":" + enterprise);
                buffer.append(":" + entityClass);
                buffer.append(":" + valOn);
                buffer.append(":" + effOn);
                // Built only for the debug line below; the parameters are bound separately.
                String spParms = new String(buffer);
                debug(3, "GBL7529 SPPARMS " + spParms);
            } catch (UnsupportedEncodingException err) {
                // Every Java platform must support UTF-8, so this is not expected. If it happens,
                // the remaining checks in this block and the parameter log are skipped, and the
                // call still goes ahead.
                debug(0, "Threw an exception checking byte length " + err);
            }

            // The two literals never match, so the right-hand test is always true and recording
            // depends on LogUsage() alone.
            if (LogUsage() && !"GBL7529".equals("GBL9981")) {
                record_transaction("GBL7529");
            }

            final String sql = "CALL opicm.GBL7529(?,?,?,?,?)";
            int icount = 0;

            // The connection is checked here, after the argument checks, rather than straight
            // after getDBConnection.
            test(con != null, "callGBL7529:Connection handle is null");
            // Runs before prepareCall replaces m_cstmtHandle, so any use it makes of that field
            // sees the statement left by the previous call.
            isPending("callGBL7529");
            m_cstmtHandle = con.prepareCall(sql);
            test(m_cstmtHandle != null, "callGBL7529:Statement handle is null");
            // Parameter 1 is both input and output. It is registered here as an INTEGER out
            // parameter and set from returnStatus just below, so the procedure receives the
            // current status and hands back a new one.
            m_cstmtHandle.registerOutParameter(1, Types.INTEGER);

            // setting parameter values
            m_cstmtHandle.setInt(icount + 1, returnStatus.intValue());
            // Inputs start at index 2 because index 1 holds the status. icount+2 is read before
            // each increment, so the four values go to indexes 2, 3, 4 and 5. This matches the
            // five placeholders in sql.
            m_cstmtHandle.setString(icount + 2, enterprise);
            icount++;
            m_cstmtHandle.setString(icount + 2, entityClass);
            icount++;
            m_cstmtHandle.setString(icount + 2, valOn);
            icount++;
            m_cstmtHandle.setString(icount + 2, effOn);
            icount++;

            // JDBC executeQuery raises SQLException when the call yields no result set, and the
            // Exception handler below wraps that.
            rsetHandle = m_cstmtHandle.executeQuery();

            // take the return value from the output parameter
            _rtnStat = returnStatus;
            // _rtnStat is the same reference as returnStatus, so this writes into the caller's
            // object. The status is read only after executeQuery has returned.
            _rtnStat.setValue(m_cstmtHandle.getInt(1));

        } // end try

        catch (RuntimeException err) {
            // Only err's text goes into the new exception, not err itself, so the stack trace is
            // written to the log here.
            MiddlewareException ce = new MiddlewareException(
                    "(callGBL7529) RuntimeException: " + err);
            debug(0,
                    "RuntimeException trapped at callGBL7529: " + err);

            StringWriter sw = new StringWriter();
            err.printStackTrace(new PrintWriter(sw));
            String stackTrace = sw.toString();
            debug(0, stackTrace + "");
            debug(3, "exiting callGBL7529 - error");

            throw ce;
        } catch (Exception err) {
            // Checked exceptions such as SQLException land here. Unlike the handler above, only
            // their message is logged.
            MiddlewareException ce = new MiddlewareException(
                    "(callGBL7529) Exception: " + err);
            debug(0,
                    "Exception trapped at callGBL7529: " + err);
            debug(3, "exiting callGBL7529 - error");

            throw ce;
        } finally {
            // Runs on success and on failure, so every call logs a duration.
            long m_lDuration = System.currentTimeMillis() - m_lStartTime;
            debug(2, "timing GBL7529 " + Stopwatch.format(m_lDuration));
        }

        debug(3, "exiting callGBL7529");

        // Any failure throws instead of reaching here, so a returned value always comes from a
        // completed executeQuery.
        return rsetHandle;
    }

    /**
     * Calls the stored procedure GBL7530.
     */
    public final ResultSet callGBL7530(ReturnStatus returnStatus, String enterprise,
            String descriptionType, String descriptionClass, int id, String valOn,
            String effOn) throws MiddlewareException {
        // Same steps as callGBL7529, with seven placeholders: the status plus six inputs.
        ReturnStatus _rtnStat = null;
        new ReturnID(0);
        ResultSet rsetHandle = null;
        long m_lStartTime = System.currentTimeMillis();
        long startTime = 0;

        try {
            debug(3, "executing callGBL7530");
            String db = "opicmpdh";
            debug(3, "database needed for GBL7530 is " + db);
            Connection con = getDBConnection(db, "GBL7530");

            // check the parameters against the column sizes
            try {
                test(enterprise != null, "GBL7530:Enterprise is null");
                debug(4, "GBL7530:enterprise:length = " + enterprise.getBytes("UTF8").length);
                test(enterprise.getBytes("UTF8").length <= 16,
                        "GBL7530:enterprise length not <= 16 [passed length=" + enterprise.getBytes("UTF8").length + "]");
                test(descriptionType != null, "GBL7530:DescriptionType is null");
                debug(4, "GBL7530:descriptionType:length = " + descriptionType.getBytes("UTF8").length);
                test(descriptionType.getBytes("UTF8").length <= 32,
                        "GBL7530:descriptionType length not <= 32 [passed length=" + descriptionType.getBytes("UTF8").length + "]");
                test(descriptionClass != null, "GBL7530:DescriptionClass is null");
                debug(4, "GBL7530:descriptionClass:length = " + descriptionClass.getBytes("UTF8").length);
                // descriptionType and descriptionClass share the 32-byte limit. id has no check
                // and is bound as an int.
                test(descriptionClass.getBytes("UTF8").length <= 32,
                        "GBL7530:descriptionClass length not <= 32 [passed length=" + descriptionClass.getBytes("UTF8").length + "]");
                test(valOn != null, "GBL7530:ValOn is null");
                debug(4, "GBL7530:valOn:length = " + valOn.getBytes("UTF8").length);
                test(valOn.getBytes("UTF8").length <= 26,
                        "GBL7530:valOn length not <= 26 [passed length=" + valOn.getBytes("UTF8").length + "]");
                test(Validate.isoDate(valOn),
                        "GBL7530:valOn is not a valid ISO date [" + valOn + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
                test(effOn != null, "GBL7530:EffOn is null");
                debug(4, "GBL7530:effOn:length = " + effOn.getBytes("UTF8").length);
                test(effOn.getBytes("UTF8").length <= 26,
                        "GBL7530:effOn length not <= 26 [passed length=" + effOn.getBytes("UTF8").length + "]");
                test(Validate.isoDate(effOn),
                        "GBL7530:effOn is not a valid ISO date [" + effOn + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
                StringBuffer buffer = new StringBuffer();
                buffer.append("" + returnStatus);
                buffer.append(":" + enterprise);
                buffer.append(":" + descriptionType);
                buffer.append(":" + descriptionClass);
                buffer.append(":" + id);
                buffer.append(":" + valOn);
                buffer.append(":" + effOn);
                String spParms = new String(buffer);
                debug(3, "GBL7530 SPPARMS " + spParms);
            } catch (UnsupportedEncodingException err) {
                debug(0, "Threw an exception checking byte length " + err);
            }

            if (LogUsage() && !"GBL7530".equals("GBL9981")) {
                record_transaction("GBL7530");
            }

            final String sql = "CALL opicm.GBL7530(?,?,?,?,?,?,?)";
            int icount = 0;

            test(con != null, "callGBL7530:Connection handle is null");
            isPending("callGBL7530");
            m_cstmtHandle = con.prepareCall(sql);
            test(m_cstmtHandle != null, "callGBL7530:Statement handle is null");
            m_cstmtHandle.registerOutParameter(1, Types.INTEGER);

            // setting parameter values
            m_cstmtHandle.setInt(icount + 1, returnStatus.intValue());
            // With icount read before each increment, enterprise, descriptionType,
            // descriptionClass, id, valOn and effOn go to indexes 2 through 7. Adding or
            // reordering a setter shifts every later index.
            m_cstmtHandle.setString(icount + 2, enterprise);
            icount++;
            m_cstmtHandle.setString(icount + 2, descriptionType);
            icount++;
            m_cstmtHandle.setString(icount + 2, descriptionClass);
            icount++;
            m_cstmtHandle.setInt(icount + 2, id);
            icount++;
            m_cstmtHandle.setString(icount + 2, valOn);
            icount++;
            m_cstmtHandle.setString(icount + 2, effOn);
            icount++;

            rsetHandle = m_cstmtHandle.executeQuery();

            // take the return value from the output parameter
            _rtnStat = returnStatus;
            // Written into the caller's returnStatus, as in callGBL7529.
            _rtnStat.setValue(m_cstmtHandle.getInt(1));

        } // end try

        catch (RuntimeException err) {
            MiddlewareException ce = new MiddlewareException(
                    "(callGBL7530) RuntimeException: " + err);
            debug(0,
                    "RuntimeException trapped at callGBL7530: " + err);

            StringWriter sw = new StringWriter();
            err.printStackTrace(new PrintWriter(sw));
            String stackTrace = sw.toString();
            debug(0, stackTrace + "");
            debug(3, "exiting callGBL7530 - error");

            throw ce;
        } catch (Exception err) {
            MiddlewareException ce = new MiddlewareException(
                    "(callGBL7530) Exception: " + err);
            debug(0,
                    "Exception trapped at callGBL7530: " + err);
            debug(3, "exiting callGBL7530 - error");

            throw ce;
        } finally {
            long m_lDuration = System.currentTimeMillis() - m_lStartTime;
            debug(2, "timing GBL7530 " + Stopwatch.format(m_lDuration));
        }

        debug(3, "exiting callGBL7530");

        return rsetHandle;
    }

    /**
     * Calls the stored procedure GBL7531.
     */
    public final ResultSet callGBL7531(ReturnStatus returnStatus, String enterprise,
            int id, String valOn, String effOn) throws MiddlewareException {
        // Same steps as callGBL7529, with five placeholders. The inputs are enterprise, an int id
        // and the two dates.
        ReturnStatus _rtnStat = null;
        new ReturnID(0);
        ResultSet rsetHandle = null;
        long m_lStartTime = System.currentTimeMillis();
        long startTime = 0;

        try {
            debug(3, "executing callGBL7531");
            String db = "opicmpdh";
            debug(3, "database needed for GBL7531 is " + db);
            Connection con = getDBConnection(db, "GBL7531");

            // check the parameters against the column sizes
            try {
                test(enterprise != null, "GBL7531:Enterprise is null");
                debug(4, "GBL7531:enterprise:length = " + enterprise.getBytes("UTF8").length);
                test(enterprise.getBytes("UTF8").length <= 16,
                        "GBL7531:enterprise length not <= 16 [passed length=" + enterprise.getBytes("UTF8").length + "]");
                test(valOn != null, "GBL7531:ValOn is null");
                debug(4, "GBL7531:valOn:length = " + valOn.getBytes("UTF8").length);
                test(valOn.getBytes("UTF8").length <= 26,
                        "GBL7531:valOn length not <= 26 [passed length=" + valOn.getBytes("UTF8").length + "]");
                test(Validate.isoDate(valOn),
                        "GBL7531:valOn is not a valid ISO date [" + valOn + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
                test(effOn != null, "GBL7531:EffOn is null");
                debug(4, "GBL7531:effOn:length = " + effOn.getBytes("UTF8").length);
                test(effOn.getBytes("UTF8").length <= 26,
                        "GBL7531:effOn length not <= 26 [passed length=" + effOn.getBytes("UTF8").length + "]");
                test(Validate.isoDate(effOn),
                        "GBL7531:effOn is not a valid ISO date [" + effOn + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
                StringBuffer buffer = new StringBuffer();
                buffer.append("" + returnStatus);
                buffer.append(":" + enterprise);
                buffer.append(":" + id);
                buffer.append(":" + valOn);
                buffer.append(":" + effOn);
                String spParms = new String(buffer);
                debug(3, "GBL7531 SPPARMS " + spParms);
            } catch (UnsupportedEncodingException err) {
                debug(0, "Threw an exception checking byte length " + err);
            }

            if (LogUsage() && !"GBL7531".equals("GBL9981")) {
                record_transaction("GBL7531");
            }

            final String sql = "CALL opicm.GBL7531(?,?,?,?,?)";
            int icount = 0;

            test(con != null, "callGBL7531:Connection handle is null");
            isPending("callGBL7531");
            m_cstmtHandle = con.prepareCall(sql);
            test(m_cstmtHandle != null, "callGBL7531:Statement handle is null");
            m_cstmtHandle.registerOutParameter(1, Types.INTEGER);

            // setting parameter values
            m_cstmtHandle.setInt(icount + 1, returnStatus.intValue());
            // Indexes: enterprise 2, id 3, valOn 4, effOn 5, matching the five placeholders.
            m_cstmtHandle.setString(icount + 2, enterprise);
            icount++;
            m_cstmtHandle.setInt(icount + 2, id);
            icount++;
            m_cstmtHandle.setString(icount + 2, valOn);
            icount++;
            m_cstmtHandle.setString(icount + 2, effOn);
            icount++;

            rsetHandle = m_cstmtHandle.executeQuery();

            // take the return value from the output parameter
            _rtnStat = returnStatus;
            _rtnStat.setValue(m_cstmtHandle.getInt(1));

        } // end try

        catch (RuntimeException err) {
            MiddlewareException ce = new MiddlewareException(
                    "(callGBL7531) RuntimeException: " + err);
            debug(0,
                    "RuntimeException trapped at callGBL7531: " + err);

            StringWriter sw = new StringWriter();
            err.printStackTrace(new PrintWriter(sw));
            String stackTrace = sw.toString();
            debug(0, stackTrace + "");
            debug(3, "exiting callGBL7531 - error");

            throw ce;
        } catch (Exception err) {
            MiddlewareException ce = new MiddlewareException(
                    "(callGBL7531) Exception: " + err);
            debug(0,
                    "Exception trapped at callGBL7531: " + err);
            debug(3, "exiting callGBL7531 - error");

            throw ce;
        } finally {
            long m_lDuration = System.currentTimeMillis() - m_lStartTime;
            debug(2, "timing GBL7531 " + Stopwatch.format(m_lDuration));
        }

        debug(3, "exiting callGBL7531");

        return rsetHandle;
    }

    /**
     * Calls the stored procedure GBL7532.
     */
    public final ResultSet callGBL7532(ReturnStatus returnStatus, String enterprise,
            String roleCode, String actionItemKey, String valOn, String effOn)
            throws MiddlewareException {
        // Same steps as callGBL7529, with six placeholders.
        ReturnStatus _rtnStat = null;
        new ReturnID(0);
        ResultSet rsetHandle = null;
        long m_lStartTime = System.currentTimeMillis();
        long startTime = 0;

        try {
            debug(3, "executing callGBL7532");
            String db = "opicmpdh";
            debug(3, "database needed for GBL7532 is " + db);
            Connection con = getDBConnection(db, "GBL7532");

            // check the parameters against the column sizes
            try {
                test(enterprise != null, "GBL7532:Enterprise is null");
                debug(4, "GBL7532:enterprise:length = " + enterprise.getBytes("UTF8").length);
                test(enterprise.getBytes("UTF8").length <= 16,
                        "GBL7532:enterprise length not <= 16 [passed length=" + enterprise.getBytes("UTF8").length + "]");
                test(roleCode != null, "GBL7532:RoleCode is null");
                debug(4, "GBL7532:roleCode:length = " + roleCode.getBytes("UTF8").length);
                // roleCode and actionItemKey are each limited to 32 UTF-8 bytes.
                test(roleCode.getBytes("UTF8").length <= 32,
                        "GBL7532:roleCode length not <= 32 [passed length=" + roleCode.getBytes("UTF8").length + "]");
                test(actionItemKey != null, "GBL7532:ActionItemKey is null");
                debug(4, "GBL7532:actionItemKey:length = " + actionItemKey.getBytes("UTF8").length);
                test(actionItemKey.getBytes("UTF8").length <= 32,
                        "GBL7532:actionItemKey length not <= 32 [passed length=" + actionItemKey.getBytes("UTF8").length + "]");
                test(valOn != null, "GBL7532:ValOn is null");
                debug(4, "GBL7532:valOn:length = " + valOn.getBytes("UTF8").length);
                test(valOn.getBytes("UTF8").length <= 26,
                        "GBL7532:valOn length not <= 26 [passed length=" + valOn.getBytes("UTF8").length + "]");
                test(Validate.isoDate(valOn),
                        "GBL7532:valOn is not a valid ISO date [" + valOn + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
                test(effOn != null, "GBL7532:EffOn is null");
                debug(4, "GBL7532:effOn:length = " + effOn.getBytes("UTF8").length);
                test(effOn.getBytes("UTF8").length <= 26,
                        "GBL7532:effOn length not <= 26 [passed length=" + effOn.getBytes("UTF8").length + "]");
                test(Validate.isoDate(effOn),
                        "GBL7532:effOn is not a valid ISO date [" + effOn + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
                StringBuffer buffer = new StringBuffer();
                buffer.append("" + returnStatus);
                buffer.append(":" + enterprise);
                buffer.append(":" + roleCode);
                buffer.append(":" + actionItemKey);
                buffer.append(":" + valOn);
                buffer.append(":" + effOn);
                String spParms = new String(buffer);
                debug(3, "GBL7532 SPPARMS " + spParms);
            } catch (UnsupportedEncodingException err) {
                debug(0, "Threw an exception checking byte length " + err);
            }

            if (LogUsage() && !"GBL7532".equals("GBL9981")) {
                record_transaction("GBL7532");
            }

            final String sql = "CALL opicm.GBL7532(?,?,?,?,?,?)";
            int icount = 0;

            test(con != null, "callGBL7532:Connection handle is null");
            isPending("callGBL7532");
            m_cstmtHandle = con.prepareCall(sql);
            test(m_cstmtHandle != null, "callGBL7532:Statement handle is null");
            m_cstmtHandle.registerOutParameter(1, Types.INTEGER);

            // setting parameter values
            m_cstmtHandle.setInt(icount + 1, returnStatus.intValue());
            // Indexes 2 to 6: enterprise, roleCode, actionItemKey, valOn, effOn.
            m_cstmtHandle.setString(icount + 2, enterprise);
            icount++;
            m_cstmtHandle.setString(icount + 2, roleCode);
            icount++;
            m_cstmtHandle.setString(icount + 2, actionItemKey);
            icount++;
            m_cstmtHandle.setString(icount + 2, valOn);
            icount++;
            m_cstmtHandle.setString(icount + 2, effOn);
            icount++;

            rsetHandle = m_cstmtHandle.executeQuery();

            // take the return value from the output parameter
            _rtnStat = returnStatus;
            _rtnStat.setValue(m_cstmtHandle.getInt(1));

        } // end try

        catch (RuntimeException err) {
            MiddlewareException ce = new MiddlewareException(
                    "(callGBL7532) RuntimeException: " + err);
            debug(0,
                    "RuntimeException trapped at callGBL7532: " + err);

            StringWriter sw = new StringWriter();
            err.printStackTrace(new PrintWriter(sw));
            String stackTrace = sw.toString();
            debug(0, stackTrace + "");
            debug(3, "exiting callGBL7532 - error");

            throw ce;
        } catch (Exception err) {
            MiddlewareException ce = new MiddlewareException(
                    "(callGBL7532) Exception: " + err);
            debug(0,
                    "Exception trapped at callGBL7532: " + err);
            debug(3, "exiting callGBL7532 - error");

            throw ce;
        } finally {
            long m_lDuration = System.currentTimeMillis() - m_lStartTime;
            debug(2, "timing GBL7532 " + Stopwatch.format(m_lDuration));
        }

        debug(3, "exiting callGBL7532");

        return rsetHandle;
    }

    /**
     * Calls the stored procedure GBL7533.
     */
    public final ResultSet callGBL7533(ReturnStatus returnStatus,
            String enterprise, String roleCode, int id, String valOn, String effOn)
            throws MiddlewareException {
        // Same steps as callGBL7532, except actionItemKey is replaced by an int id that has no
        // check.
        ReturnStatus _rtnStat = null;
        new ReturnID(0);
        ResultSet rsetHandle = null;
        long m_lStartTime = System.currentTimeMillis();
        long startTime = 0;

        try {
            debug(3, "executing callGBL7533");
            String db = "opicmpdh";
            debug(3, "database needed for GBL7533 is " + db);
            Connection con = getDBConnection(db, "GBL7533");

            // check the parameters against the column sizes
            try {
                test(enterprise != null, "GBL7533:Enterprise is null");
                debug(4, "GBL7533:enterprise:length = " + enterprise.getBytes("UTF8").length);
                test(enterprise.getBytes("UTF8").length <= 16,
                        "GBL7533:enterprise length not <= 16 [passed length=" + enterprise.getBytes("UTF8").length + "]");
                test(roleCode != null, "GBL7533:RoleCode is null");
                debug(4, "GBL7533:roleCode:length = " + roleCode.getBytes("UTF8").length);
                test(roleCode.getBytes("UTF8").length <= 32,
                        "GBL7533:roleCode length not <= 32 [passed length=" + roleCode.getBytes("UTF8").length + "]");
                test(valOn != null, "GBL7533:ValOn is null");
                debug(4, "GBL7533:valOn:length = " + valOn.getBytes("UTF8").length);
                test(valOn.getBytes("UTF8").length <= 26,
                        "GBL7533:valOn length not <= 26 [passed length=" + valOn.getBytes("UTF8").length + "]");
                test(Validate.isoDate(valOn),
                        "GBL7533:valOn is not a valid ISO date [" + valOn + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
                test(effOn != null, "GBL7533:EffOn is null");
                debug(4, "GBL7533:effOn:length = " + effOn.getBytes("UTF8").length);
                test(effOn.getBytes("UTF8").length <= 26,
                        "GBL7533:effOn length not <= 26 [passed length=" + effOn.getBytes("UTF8").length + "]");
                test(Validate.isoDate(effOn),
                        "GBL7533:effOn is not a valid ISO date [" + effOn + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
                StringBuffer buffer = new StringBuffer();
                buffer.append("" + returnStatus);
                buffer.append(":" + enterprise);
                buffer.append(":" + roleCode);
                buffer.append(":" + id);
                buffer.append(":" + valOn);
                buffer.append(":" + effOn);
                String spParms = new String(buffer);
                debug(3, "GBL7533 SPPARMS " + spParms);
            } catch (UnsupportedEncodingException err) {
                debug(0, "Threw an exception checking byte length " + err);
            }

            if (LogUsage() && !"GBL7533".equals("GBL9981")) {
                record_transaction("GBL7533");
            }

            final String sql = "CALL opicm.GBL7533(?,?,?,?,?,?)";
            int icount = 0;

            test(con != null, "callGBL7533:Connection handle is null");
            isPending("callGBL7533");
            m_cstmtHandle = con.prepareCall(sql);
            test(m_cstmtHandle != null, "callGBL7533:Statement handle is null");
            m_cstmtHandle.registerOutParameter(1, Types.INTEGER);

            // setting parameter values
            m_cstmtHandle.setInt(icount + 1, returnStatus.intValue());
            // Indexes 2 to 6: enterprise, roleCode, id, valOn, effOn. setInt at index 4 must stay
            // in step with the procedure's integer parameter.
            m_cstmtHandle.setString(icount + 2, enterprise);
            icount++;
            m_cstmtHandle.setString(icount + 2, roleCode);
            icount++;
            m_cstmtHandle.setInt(icount + 2, id);
            icount++;
            m_cstmtHandle.setString(icount + 2, valOn);
            icount++;
            m_cstmtHandle.setString(icount + 2, effOn);
            icount++;

            rsetHandle = m_cstmtHandle.executeQuery();

            // take the return value from the output parameter
            _rtnStat = returnStatus;
            _rtnStat.setValue(m_cstmtHandle.getInt(1));

        } // end try

        catch (RuntimeException err) {
            MiddlewareException ce = new MiddlewareException(
                    "(callGBL7533) RuntimeException: " + err);
            debug(0,
                    "RuntimeException trapped at callGBL7533: " + err);

            StringWriter sw = new StringWriter();
            err.printStackTrace(new PrintWriter(sw));
            String stackTrace = sw.toString();
            debug(0, stackTrace + "");
            debug(3, "exiting callGBL7533 - error");

            throw ce;
        } catch (Exception err) {
            MiddlewareException ce = new MiddlewareException(
                    "(callGBL7533) Exception: " + err);
            debug(0,
                    "Exception trapped at callGBL7533: " + err);
            debug(3, "exiting callGBL7533 - error");

            throw ce;
        } finally {
            long m_lDuration = System.currentTimeMillis() - m_lStartTime;
            debug(2, "timing GBL7533 " + Stopwatch.format(m_lDuration));
        }

        debug(3, "exiting callGBL7533");

        return rsetHandle;
    }

}
