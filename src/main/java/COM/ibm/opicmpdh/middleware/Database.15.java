package COM.ibm.opicmpdh.middleware;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;

/**
 * This class is the main connection to the database for the main reason of
 * executing stored procedures
 * 
 * Stored Procedures are assumed to be used in two forms: 1) they return values
 * in the first output parameter and 2) they return standard ResultSet objects
 */
public final class Database
{

    /**
     * CallableStatement object to handle the inflight database operations
     */
    private CallableStatement m_cstmtHandle = null;

    /*
     * ********************************************************************* **
     * SP interface method implementations **
     * *********************************************************************
     */

    /**
     * Calls the SP GBL0002
     * 
     * @return ResultSet
     * @param status
     *            ReturnStatus
     * @param enterprise
     *            java.lang.String
     * @param domainEntityID
     *            int
     * @param domainEntityType
     *            java.lang.String
     * @param relatorEntityID
     *            int
     * @param relatorEntityType
     *            java.lang.String
     * @param attributeCode
     *            java.lang.String
     * @param attributeValue
     *            java.lang.String
     * @param attributeFromID
     *            int
     */
    public final ResultSet callGBL0002(ReturnStatus status, String enterprise,
            int domainEntityID, String domainEntityType, int relatorEntityID,
            String relatorEntityType, String attributeCode,
            String attributeValue, int attributeFromID)
            throws MiddlewareException
    {

        // local variables
        Connection connect = null;
        // Validates the string arguments, runs GBL0002 and returns its open ResultSet. Parameter 1
        // carries status in and back out, and any failure reaches the caller as a
        // MiddlewareException.
        ReturnID rsid = new ReturnID(0);
        final String THIS_METHOD = "callGBL0002";
        final String THIS_PROCEDURE = "GBL0002";
        CallableStatement cstmt = null;
        long lStartTime = System.currentTimeMillis();
        long lEndTime = 0L;
        ResultSet rslt = null;
        try
        {
            debug(3, "executing " + THIS_METHOD);

            // Get the database to hit
            String database = "opicmpdh";
            debug(3, "database needed for " + THIS_PROCEDURE + " is "
                    + String.valueOf(database));
            // The connection is acquired before any argument is validated. A bad argument is
            // therefore reported only after a connection has been obtained.
            connect = getDBConnection(database, THIS_PROCEDURE);

            // testing for SPPARMS length
            String SPPARMS = null;
            try
            {
                test(enterprise != null, THIS_PROCEDURE
                        + ":Enterprise is null");
                debug(4, THIS_PROCEDURE + ":enterprise:length = "
                        + enterprise.getBytes("UTF8").length);
                // Limits are counted in UTF-8 bytes, not characters. A 16-character enterprise
                // holding one two-byte character such as "é" is 17 bytes and fails this check.
                test(enterprise.getBytes("UTF8").length <= 16, THIS_PROCEDURE
                        + ":enterprise length not <= 16 [passed length="
                        + enterprise.getBytes("UTF8").length + "]");
                test(domainEntityType != null, THIS_PROCEDURE
                        + ":DomainEntityType is null");
                debug(4, THIS_PROCEDURE + ":domainEntityType:length = "
                        + domainEntityType.getBytes("UTF8").length);
                test(domainEntityType.getBytes("UTF8").length <= 32,
                        THIS_PROCEDURE
                                + ":domainEntityType length not <= 32 [passed length="
                                + domainEntityType.getBytes("UTF8").length
                                + "]");
                test(relatorEntityType != null, THIS_PROCEDURE
                        + ":RelatorType is null");
                debug(4, THIS_PROCEDURE + ":relatorType:length = "
                        + relatorEntityType.getBytes("UTF8").length);
                test(relatorEntityType.getBytes("UTF8").length <= 32,
                        THIS_PROCEDURE
                                + ":relatorType length not <= 32 [passed length="
                                + relatorEntityType.getBytes("UTF8").length
                                + "]");
                test(attributeCode != null, THIS_PROCEDURE
                        + ":AttributeCode is null");
                debug(4, THIS_PROCEDURE + ":attributeCode:length = "
                        + attributeCode.getBytes("UTF8").length);
                test(attributeCode.getBytes("UTF8").length <= 32,
                        THIS_PROCEDURE
                                + ":attributeCode length not <= 32 [passed length="
                                + attributeCode.getBytes("UTF8").length + "]");
                test(attributeValue != null, THIS_PROCEDURE
                        + ":AttributeValue is null");
                debug(4, THIS_PROCEDURE + ":attributeValue:length = "
                        + attributeValue.getBytes("UTF8").length);
                // attributeValue may be up to 254 UTF-8 bytes. For example, 254 ASCII characters
                // pass, while 128 two-byte characters (256 bytes) do not.
                test(attributeValue.getBytes("UTF8").length <= 254,
                        THIS_PROCEDURE
                                + ":attributeValue length not <= 254 [passed length="
                                + attributeValue.getBytes("UTF8").length + "]");

                // This string feeds only the debug line below. Fields are joined with ':' in the
                // same order as the CALL markers: status, "E", 5, "T", 7, "R", "A", "V", 0 gives
                // the status text followed by ":E:5:T:7:R:A:V:0".
                StringBuffer sb = new StringBuffer();
                sb.append(status + "");
                sb.append(":" + enterprise);
                sb.append(":" + domainEntityID);
                sb.append(":" + domainEntityType);
                sb.append(":" + relatorEntityID);
                sb.append(":" + relatorEntityType);
                sb.append(":" + attributeCode);
                sb.append(":" + attributeValue);
                sb.append(":" + attributeFromID);
                SPPARMS = new String(sb);
                debug(3, THIS_PROCEDURE + " SPPARMS " + SPPARMS);
            } catch (java.io.UnsupportedEncodingException e)
            {
                // An encoding failure is logged at level 0, and the method then goes on to record
                // usage and execute the procedure.
                debug(0, "Threw an exception checking byte length " + e);
            }

            // THIS_PROCEDURE is never "GBL9981" in this method, so only LogUsage() decides. Usage
            // is recorded before the statement is prepared, so a call that fails later is still
            // recorded.
            if (LogUsage() && !THIS_PROCEDURE.equals("GBL9981"))
            {
                record_transaction(THIS_PROCEDURE);
            }

            String psql = "CALL opicm.GBL0002(?,?,?,?,?,?,?,?,?)";
            // The connection is checked only here, after validation, so an argument error is
            // reported ahead of a null connection.
            test(connect != null, THIS_METHOD + ":Connection handle is null");

            // This runs before m_cstmtHandle is reassigned below, so it sees the statement left by
            // the previous call on this instance.
            isPending(THIS_METHOD);
            // The statement is kept in the m_cstmtHandle field, not the local cstmt, and is not
            // closed here. The returned ResultSet depends on that statement, and the next call on
            // this instance reassigns the field.
            m_cstmtHandle = connect.prepareCall(psql);
            test(m_cstmtHandle != null, THIS_METHOD + ":Statement handle is null");

            // register the output parameter and set the input parameters
            m_cstmtHandle.registerOutParameter(1, java.sql.Types.INTEGER);
            // Index 1 is registered as output and also set as input. The value already in status
            // is passed in, then replaced by the procedure's result after execution.
            m_cstmtHandle.setInt(1, status.intValue());
            m_cstmtHandle.setString(2, enterprise);
            // Marker order must match the procedure's parameter list. Here each ID precedes its
            // type (domainEntityID at 3, domainEntityType at 4), the reverse of GBL0003.
            m_cstmtHandle.setInt(3, domainEntityID);
            m_cstmtHandle.setString(4, domainEntityType);
            m_cstmtHandle.setInt(5, relatorEntityID);
            m_cstmtHandle.setString(6, relatorEntityType);
            m_cstmtHandle.setString(7, attributeCode);
            m_cstmtHandle.setString(8, attributeValue);
            m_cstmtHandle.setInt(9, attributeFromID);
            // executeQuery expects the procedure to return a result set. The output parameter is
            // read only after this returns.
            rslt = m_cstmtHandle.executeQuery();

            // set the ReturnStatus from the output parameter
            status.setValue(m_cstmtHandle.getInt(1));

        } catch (RuntimeException e)
        {
            // This clause must stay ahead of catch (Exception), or it is never reached. Only
            // runtime failures get their full stack trace logged here.
            MiddlewareException ePIPES = new MiddlewareException(
                    "(callGBL0002) RuntimeException: " + e);
            debug(0, "RuntimeException trapped at callGBL0002: " + e);
            java.io.StringWriter sw = new java.io.StringWriter();
            e.printStackTrace(new java.io.PrintWriter(sw));
            String stackTrace = sw.toString();
            debug(0, stackTrace + "");
            debug(3, "exiting callGBL0002 - error");
            throw ePIPES;
        } catch (Exception e)
        {
            // Checked failures such as SQLException from prepareCall or executeQuery are wrapped
            // with the method name. The original exception is passed on only as text in the
            // message.
            MiddlewareException ePIPES = new MiddlewareException(
                    "(callGBL0002) Exception: " + e);
            debug(0, "Exception trapped at callGBL0002: " + e);
            debug(3, "exiting callGBL0002 - error");
            throw ePIPES;
        } finally
        {
            // This runs on success and failure alike. lEndTime is reused to hold the elapsed
            // milliseconds.
            lEndTime = System.currentTimeMillis();
            lEndTime -= lStartTime;
            debug(2, "timing GBL0002 " + Stopwatch.format(lEndTime));
        }

        debug(3, "exiting callGBL0002");
        return rslt;
    }

    /**
     * Calls the SP GBL0003
     * 
     * @return ResultSet
     * @param status
     *            ReturnStatus
     * @param enterprise
     *            java.lang.String
     * @param entityType
     *            java.lang.String
     * @param entityID
     *            int
     * @param attributeCode
     *            java.lang.String
     * @param attributeFromID
     *            int
     */
    public final ResultSet callGBL0003(ReturnStatus status, String enterprise,
            String entityType, int entityID, String attributeCode,
            int attributeFromID) throws MiddlewareException
    {

        // local variables
        Connection connect = null;
        // Validates enterprise, entityType and attributeCode, runs GBL0003 and returns its open
        // ResultSet. status is passed in and overwritten with the output of parameter 1.
        ReturnID rsid = new ReturnID(0);
        final String THIS_METHOD = "callGBL0003";
        final String THIS_PROCEDURE = "GBL0003";
        CallableStatement cstmt = null;
        long lStartTime = System.currentTimeMillis();
        long lEndTime = 0L;
        ResultSet rslt = null;
        try
        {
            debug(3, "executing " + THIS_METHOD);

            // Get the database to hit
            String database = "opicmpdh";
            debug(3, "database needed for " + THIS_PROCEDURE + " is "
                    + String.valueOf(database));
            connect = getDBConnection(database, THIS_PROCEDURE);

            // testing for SPPARMS length
            String SPPARMS = null;
            try
            {
                test(enterprise != null, THIS_PROCEDURE
                        + ":Enterprise is null");
                debug(4, THIS_PROCEDURE + ":enterprise:length = "
                        + enterprise.getBytes("UTF8").length);
                // Same byte limits as GBL0002: enterprise up to 16 UTF-8 bytes, entityType and
                // attributeCode up to 32.
                test(enterprise.getBytes("UTF8").length <= 16, THIS_PROCEDURE
                        + ":enterprise length not <= 16 [passed length="
                        + enterprise.getBytes("UTF8").length + "]");
                test(entityType != null, THIS_PROCEDURE
                        + ":EntityType is null");
                debug(4, THIS_PROCEDURE + ":entityType:length = "
                        + entityType.getBytes("UTF8").length);
                test(entityType.getBytes("UTF8").length <= 32, THIS_PROCEDURE
                        + ":entityType length not <= 32 [passed length="
                        + entityType.getBytes("UTF8").length + "]");
                test(attributeCode != null, THIS_PROCEDURE
                        + ":AttributeCode is null");
                debug(4, THIS_PROCEDURE + ":attributeCode:length = "
                        + attributeCode.getBytes("UTF8").length);
                test(attributeCode.getBytes("UTF8").length <= 32,
                        THIS_PROCEDURE
                                + ":attributeCode length not <= 32 [passed length="
                                + attributeCode.getBytes("UTF8").length + "]");

                // This string is used only for debug output. For example, "E", "T", 5, "A", 0
                // gives the status text followed by ":E:T:5:A:0".
                StringBuffer sb = new StringBuffer();
                sb.append(status + "");
                sb.append(":" + enterprise);
                sb.append(":" + entityType);
                sb.append(":" + entityID);
                sb.append(":" + attributeCode);
                sb.append(":" + attributeFromID);
                SPPARMS = new String(sb);
                debug(3, THIS_PROCEDURE + " SPPARMS " + SPPARMS);
            } catch (java.io.UnsupportedEncodingException e)
            {
                debug(0, "Threw an exception checking byte length " + e);
            }

            if (LogUsage() && !THIS_PROCEDURE.equals("GBL9981"))
            {
                record_transaction(THIS_PROCEDURE);
            }

            String psql = "CALL opicm.GBL0003(?,?,?,?,?,?)";
            test(connect != null, THIS_METHOD + ":Connection handle is null");

            // This runs before m_cstmtHandle is reassigned below.
            isPending(THIS_METHOD);
            m_cstmtHandle = connect.prepareCall(psql);
            test(m_cstmtHandle != null, THIS_METHOD + ":Statement handle is null");

            // register the output parameter and set the input parameters
            m_cstmtHandle.registerOutParameter(1, java.sql.Types.INTEGER);
            m_cstmtHandle.setInt(1, status.intValue());
            m_cstmtHandle.setString(2, enterprise);
            // Here the type precedes the ID (entityType at 3, entityID at 4), the reverse of
            // GBL0002. Swapping the two would bind a String to an int parameter.
            m_cstmtHandle.setString(3, entityType);
            m_cstmtHandle.setInt(4, entityID);
            m_cstmtHandle.setString(5, attributeCode);
            m_cstmtHandle.setInt(6, attributeFromID);
            rslt = m_cstmtHandle.executeQuery();

            // set the ReturnStatus from the output parameter
            status.setValue(m_cstmtHandle.getInt(1));

        } catch (RuntimeException e)
        {
            // This clause must stay ahead of catch (Exception), which would otherwise take every
            // runtime failure.
            MiddlewareException ePIPES = new MiddlewareException(
                    "(callGBL0003) RuntimeException: " + e);
            debug(0, "RuntimeException trapped at callGBL0003: " + e);
            java.io.StringWriter sw = new java.io.StringWriter();
            e.printStackTrace(new java.io.PrintWriter(sw));
            String stackTrace = sw.toString();
            debug(0, stackTrace + "");
            debug(3, "exiting callGBL0003 - error");
            throw ePIPES;
        } catch (Exception e)
        {
            MiddlewareException ePIPES = new MiddlewareException(
                    "(callGBL0003) Exception: " + e);
            debug(0, "Exception trapped at callGBL0003: " + e);
            debug(3, "exiting callGBL0003 - error");
            throw ePIPES;
        } finally
        {
            // Elapsed time is logged whether the call succeeded or threw.
            lEndTime = System.currentTimeMillis();
            lEndTime -= lStartTime;
            debug(2, "timing GBL0003 " + Stopwatch.format(lEndTime));
        }

        debug(3, "exiting callGBL0003");
        return rslt;
    }

    /**
     * Calls the SP GBL0006
     * 
     * @return ResultSet
     * @param status
     *            ReturnStatus
     * @param enterprise
     *            java.lang.String
     * @param entityType
     *            java.lang.String
     */
    public final ResultSet callGBL0006(ReturnStatus status, String enterprise,
            String entityType) throws MiddlewareException
    {

        // local variables
        Connection connect = null;
        // Runs GBL0006 with enterprise and entityType only. The single output, parameter 1, is
        // copied back into status.
        ReturnID rsid = new ReturnID(0);
        final String THIS_METHOD = "callGBL0006";
        final String THIS_PROCEDURE = "GBL0006";
        CallableStatement cstmt = null;
        long lStartTime = System.currentTimeMillis();
        long lEndTime = 0L;
        ResultSet rslt = null;
        try
        {
            debug(3, "executing " + THIS_METHOD);

            // Get the database to hit
            String database = "opicmpdh";
            debug(3, "database needed for " + THIS_PROCEDURE + " is "
                    + String.valueOf(database));
            connect = getDBConnection(database, THIS_PROCEDURE);

            // testing for SPPARMS length
            String SPPARMS = null;
            try
            {
                test(enterprise != null, THIS_PROCEDURE
                        + ":Enterprise is null");
                debug(4, THIS_PROCEDURE + ":enterprise:length = "
                        + enterprise.getBytes("UTF8").length);
                // enterprise allows 16 UTF-8 bytes and entityType 32. Empty strings pass both
                // checks.
                test(enterprise.getBytes("UTF8").length <= 16, THIS_PROCEDURE
                        + ":enterprise length not <= 16 [passed length="
                        + enterprise.getBytes("UTF8").length + "]");
                test(entityType != null, THIS_PROCEDURE
                        + ":EntityType is null");
                debug(4, THIS_PROCEDURE + ":entityType:length = "
                        + entityType.getBytes("UTF8").length);
                test(entityType.getBytes("UTF8").length <= 32, THIS_PROCEDURE
                        + ":entityType length not <= 32 [passed length="
                        + entityType.getBytes("UTF8").length + "]");

                StringBuffer sb = new StringBuffer();
                sb.append(status + "");
                sb.append(":" + enterprise);
                sb.append(":" + entityType);
                SPPARMS = new String(sb);
                debug(3, THIS_PROCEDURE + " SPPARMS " + SPPARMS);
            } catch (java.io.UnsupportedEncodingException e)
            {
                debug(0, "Threw an exception checking byte length " + e);
            }

            if (LogUsage() && !THIS_PROCEDURE.equals("GBL9981"))
            {
                record_transaction(THIS_PROCEDURE);
            }

            // Three markers: status in and out at 1, then the two strings.
            String psql = "CALL opicm.GBL0006(?,?,?)";
            test(connect != null, THIS_METHOD + ":Connection handle is null");

            // This runs before m_cstmtHandle is reassigned below.
            isPending(THIS_METHOD);
            m_cstmtHandle = connect.prepareCall(psql);
            test(m_cstmtHandle != null, THIS_METHOD + ":Statement handle is null");

            // register the output parameter and set the input parameters
            m_cstmtHandle.registerOutParameter(1, java.sql.Types.INTEGER);
            m_cstmtHandle.setInt(1, status.intValue());
            m_cstmtHandle.setString(2, enterprise);
            m_cstmtHandle.setString(3, entityType);
            rslt = m_cstmtHandle.executeQuery();

            // set the ReturnStatus from the output parameter
            status.setValue(m_cstmtHandle.getInt(1));

        } catch (RuntimeException e)
        {
            MiddlewareException ePIPES = new MiddlewareException(
                    "(callGBL0006) RuntimeException: " + e);
            debug(0, "RuntimeException trapped at callGBL0006: " + e);
            java.io.StringWriter sw = new java.io.StringWriter();
            e.printStackTrace(new java.io.PrintWriter(sw));
            String stackTrace = sw.toString();
            debug(0, stackTrace + "");
            debug(3, "exiting callGBL0006 - error");
            throw ePIPES;
        } catch (Exception e)
        {
            MiddlewareException ePIPES = new MiddlewareException(
                    "(callGBL0006) Exception: " + e);
            debug(0, "Exception trapped at callGBL0006: " + e);
            debug(3, "exiting callGBL0006 - error");
            throw ePIPES;
        } finally
        {
            lEndTime = System.currentTimeMillis();
            lEndTime -= lStartTime;
            debug(2, "timing GBL0006 " + Stopwatch.format(lEndTime));
        }

        debug(3, "exiting callGBL0006");
        return rslt;
    }

    /**
     * Calls the SP GBL0007
     * 
     * @return ResultSet
     * @param status
     *            ReturnStatus
     * @param enterprise
     *            java.lang.String
     * @param parentType
     *            java.lang.String
     */
    public final ResultSet callGBL0007(ReturnStatus status, String enterprise,
            String parentType) throws MiddlewareException
    {

        // local variables
        Connection connect = null;
        // Runs GBL0007 for a parentType. Validation and output handling match the other calls
        // here.
        ReturnID rsid = new ReturnID(0);
        final String THIS_METHOD = "callGBL0007";
        final String THIS_PROCEDURE = "GBL0007";
        CallableStatement cstmt = null;
        long lStartTime = System.currentTimeMillis();
        long lEndTime = 0L;
        ResultSet rslt = null;
        try
        {
            debug(3, "executing " + THIS_METHOD);

            // Get the database to hit
            String database = "opicmpdh";
            debug(3, "database needed for " + THIS_PROCEDURE + " is "
                    + String.valueOf(database));
            connect = getDBConnection(database, THIS_PROCEDURE);

            // testing for SPPARMS length
            String SPPARMS = null;
            try
            {
                test(enterprise != null, THIS_PROCEDURE
                        + ":Enterprise is null");
                debug(4, THIS_PROCEDURE + ":enterprise:length = "
                        + enterprise.getBytes("UTF8").length);
                test(enterprise.getBytes("UTF8").length <= 16, THIS_PROCEDURE
                        + ":enterprise length not <= 16 [passed length="
                        + enterprise.getBytes("UTF8").length + "]");
                // parentType is held to the same 32-byte limit as an entity type, and its messages
                // label it EntityType/entityType.
                test(parentType != null, THIS_PROCEDURE
                        + ":EntityType is null");
                debug(4, THIS_PROCEDURE + ":entityType:length = "
                        + parentType.getBytes("UTF8").length);
                test(parentType.getBytes("UTF8").length <= 32, THIS_PROCEDURE
                        + ":entityType length not <= 32 [passed length="
                        + parentType.getBytes("UTF8").length + "]");

                StringBuffer sb = new StringBuffer();
                sb.append(status + "");
                sb.append(":" + enterprise);
                sb.append(":" + parentType);
                SPPARMS = new String(sb);
                debug(3, THIS_PROCEDURE + " SPPARMS " + SPPARMS);
            } catch (java.io.UnsupportedEncodingException e)
            {
                debug(0, "Threw an exception checking byte length " + e);
            }

            if (LogUsage() && !THIS_PROCEDURE.equals("GBL9981"))
            {
                record_transaction(THIS_PROCEDURE);
            }

            String psql = "CALL opicm.GBL0007(?,?,?)";
            test(connect != null, THIS_METHOD + ":Connection handle is null");

            // This runs before m_cstmtHandle is reassigned below.
            isPending(THIS_METHOD);
            m_cstmtHandle = connect.prepareCall(psql);
            test(m_cstmtHandle != null, THIS_METHOD + ":Statement handle is null");

            // register the output parameter and set the input parameters
            m_cstmtHandle.registerOutParameter(1, java.sql.Types.INTEGER);
            m_cstmtHandle.setInt(1, status.intValue());
            m_cstmtHandle.setString(2, enterprise);
            m_cstmtHandle.setString(3, parentType);
            rslt = m_cstmtHandle.executeQuery();

            // set the ReturnStatus from the output parameter
            status.setValue(m_cstmtHandle.getInt(1));

        } catch (RuntimeException e)
        {
            MiddlewareException ePIPES = new MiddlewareException(
                    "(callGBL0007) RuntimeException: " + e);
            debug(0, "RuntimeException trapped at callGBL0007: " + e);
            java.io.StringWriter sw = new java.io.StringWriter();
            e.printStackTrace(new java.io.PrintWriter(sw));
            String stackTrace = sw.toString();
            debug(0, stackTrace + "");
            debug(3, "exiting callGBL0007 - error");
            throw ePIPES;
        } catch (Exception e)
        {
            MiddlewareException ePIPES = new MiddlewareException(
                    "(callGBL0007) Exception: " + e);
            debug(0, "Exception trapped at callGBL0007: " + e);
            debug(3, "exiting callGBL0007 - error");
            throw ePIPES;
        } finally
        {
            lEndTime = System.currentTimeMillis();
            lEndTime -= lStartTime;
            debug(2, "timing GBL0007 " + Stopwatch.format(lEndTime));
        }

        debug(3, "exiting callGBL0007");
        return rslt;
    }

    /**
     * Calls the SP GBL0009
     * 
     * @return ResultSet
     * @param status
     *            ReturnStatus
     * @param enterprise
     *            java.lang.String
     * @param className
     *            java.lang.String
     * @param runTime
     *            java.lang.String (ISO date)
     * @param schema
     *            java.lang.String
     */
    public final ResultSet callGBL0009(ReturnStatus status, String enterprise,
            String className, String runTime, String schema)
            throws MiddlewareException
    {

        // local variables
        Connection connect = null;
        // Runs GBL0009 for a class name, run time and schema. runTime must pass both a length
        // check and Validate.isoDate.
        ReturnID rsid = new ReturnID(0);
        final String THIS_METHOD = "callGBL0009";
        final String THIS_PROCEDURE = "GBL0009";
        CallableStatement cstmt = null;
        long lStartTime = System.currentTimeMillis();
        long lEndTime = 0L;
        ResultSet rslt = null;
        try
        {
            debug(3, "executing " + THIS_METHOD);

            // Get the database to hit
            String database = "opicmpdh";
            debug(3, "database needed for " + THIS_PROCEDURE + " is "
                    + String.valueOf(database));
            connect = getDBConnection(database, THIS_PROCEDURE);

            // testing for SPPARMS length and the run time format
            String SPPARMS = null;
            try
            {
                test(enterprise != null, THIS_PROCEDURE
                        + ":enterprise is null");
                debug(4, THIS_PROCEDURE + ":enterprise:length = "
                        + enterprise.getBytes("UTF8").length);
                test(enterprise.getBytes("UTF8").length <= 16, THIS_PROCEDURE
                        + ":enterprise length not <= 16 [passed length="
                        + enterprise.getBytes("UTF8").length + "]");
                test(className != null, THIS_PROCEDURE + ":classname is null");
                debug(4, THIS_PROCEDURE + ":classname:length = "
                        + className.getBytes("UTF8").length);
                // className allows up to 128 UTF-8 bytes, the widest limit after attributeValue in
                // GBL0002.
                test(className.getBytes("UTF8").length <= 128, THIS_PROCEDURE
                        + ":classname length not <= 128 [passed length="
                        + className.getBytes("UTF8").length + "]");
                test(runTime != null, THIS_PROCEDURE + ":runtime is null");
                debug(4, THIS_PROCEDURE + ":runtime:length = "
                        + runTime.getBytes("UTF8").length);
                // 26 is the length of 'yyyy-MM-dd-HH.mm.ss.SSS000': 10 date characters, a hyphen,
                // 8 time characters, a dot and 6 fraction digits. Because the length check runs
                // first, an over-long value is reported by length, not by format.
                test(runTime.getBytes("UTF8").length <= 26, THIS_PROCEDURE
                        + ":runtime length not <= 26 [passed length="
                        + runTime.getBytes("UTF8").length + "]");
                // A value of the right length can still fail here. The message shows the expected
                // pattern with three trailing zeros in the fraction.
                test(Validate.isoDate(runTime), THIS_PROCEDURE
                        + ":runtime is not a valid ISO date [" + runTime
                        + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
                test(schema != null, THIS_PROCEDURE + ":schema is null");
                debug(4, THIS_PROCEDURE + ":schema:length = "
                        + schema.getBytes("UTF8").length);
                // schema allows at most 8 UTF-8 bytes.
                test(schema.getBytes("UTF8").length <= 8, THIS_PROCEDURE
                        + ":schema length not <= 8 [passed length="
                        + schema.getBytes("UTF8").length + "]");

                // This string is used only for debug output. It is ordered like the CALL markers:
                // status, enterprise, className, runTime, schema.
                StringBuffer sb = new StringBuffer();
                sb.append(status + "");
                sb.append(":" + enterprise);
                sb.append(":" + className);
                sb.append(":" + runTime);
                sb.append(":" + schema);
                SPPARMS = new String(sb);
                debug(3, THIS_PROCEDURE + " SPPARMS " + SPPARMS);
            } catch (java.io.UnsupportedEncodingException e)
            {
                debug(0, "Threw an exception checking byte length " + e);
            }

            if (LogUsage() && !THIS_PROCEDURE.equals("GBL9981"))
            {
                record_transaction(THIS_PROCEDURE);
            }

            String psql = "CALL opicm.GBL0009(?,?,?,?,?)";
            test(connect != null, THIS_METHOD + ":Connection handle is null");

            // This runs before m_cstmtHandle is reassigned below.
            isPending(THIS_METHOD);
            m_cstmtHandle = connect.prepareCall(psql);
            test(m_cstmtHandle != null, THIS_METHOD + ":Statement handle is null");

            // register the output parameter and set the input parameters
            m_cstmtHandle.registerOutParameter(1, java.sql.Types.INTEGER);
            m_cstmtHandle.setInt(1, status.intValue());
            m_cstmtHandle.setString(2, enterprise);
            m_cstmtHandle.setString(3, className);
            m_cstmtHandle.setString(4, runTime);
            m_cstmtHandle.setString(5, schema);
            rslt = m_cstmtHandle.executeQuery();

            // set the ReturnStatus from the output parameter
            status.setValue(m_cstmtHandle.getInt(1));

        } catch (RuntimeException e)
        {
            MiddlewareException ePIPES = new MiddlewareException(
                    "(callGBL0009) RuntimeException: " + e);
            debug(0, "RuntimeException trapped at callGBL0009: " + e);
            java.io.StringWriter sw = new java.io.StringWriter();
            e.printStackTrace(new java.io.PrintWriter(sw));
            String stackTrace = sw.toString();
            debug(0, stackTrace + "");
            debug(3, "exiting callGBL0009 - error");
            throw ePIPES;
        } catch (Exception e)
        {
            MiddlewareException ePIPES = new MiddlewareException(
                    "(callGBL0009) Exception: " + e);
            debug(0, "Exception trapped at callGBL0009: " + e);
            debug(3, "exiting callGBL0009 - error");
            throw ePIPES;
        } finally
        {
            lEndTime = System.currentTimeMillis();
            lEndTime -= lStartTime;
            debug(2, "timing GBL0009 " + Stopwatch.format(lEndTime));
        }

        debug(3, "exiting callGBL0009");
        return rslt;
    }

    /**
     * Calls the SP GBL0010
     * 
     * @return ResultSet
     * @param status
     *            ReturnStatus
     * @param enterprise
     *            java.lang.String
     * @param entityType
     *            java.lang.String
     * @param entityID
     *            int
     * @param parentID
     *            int
     */
    public final ResultSet callGBL0010(ReturnStatus status, String enterprise,
            String entityType, int entityID, int parentID)
            throws MiddlewareException
    {

        // local variables
        Connection connect = null;
        // Runs GBL0010 for an entity and its parent. Only the two strings are validated; entityID
        // and parentID are passed unchecked.
        ReturnID rsid = new ReturnID(0);
        final String THIS_METHOD = "callGBL0010";
        final String THIS_PROCEDURE = "GBL0010";
        CallableStatement cstmt = null;
        long lStartTime = System.currentTimeMillis();
        long lEndTime = 0L;
        ResultSet rslt = null;
        try
        {
            debug(3, "executing " + THIS_METHOD);

            // Get the database to hit
            String database = "opicmpdh";
            debug(3, "database needed for " + THIS_PROCEDURE + " is "
                    + String.valueOf(database));
            connect = getDBConnection(database, THIS_PROCEDURE);

            // testing for SPPARMS length
            String SPPARMS = null;
            try
            {
                test(enterprise != null, THIS_PROCEDURE
                        + ":Enterprise is null");
                debug(4, THIS_PROCEDURE + ":enterprise:length = "
                        + enterprise.getBytes("UTF8").length);
                test(enterprise.getBytes("UTF8").length <= 16, THIS_PROCEDURE
                        + ":enterprise length not <= 16 [passed length="
                        + enterprise.getBytes("UTF8").length + "]");
                test(entityType != null, THIS_PROCEDURE
                        + ":EntityType is null");
                debug(4, THIS_PROCEDURE + ":entityType:length = "
                        + entityType.getBytes("UTF8").length);
                test(entityType.getBytes("UTF8").length <= 32, THIS_PROCEDURE
                        + ":entityType length not <= 32 [passed length="
                        + entityType.getBytes("UTF8").length + "]");

                // This string is used only for debug output. For example, "E", "T", 5, 9 gives the
                // status text followed by ":E:T:5:9".
                StringBuffer sb = new StringBuffer();
                sb.append(status + "");
                sb.append(":" + enterprise);
                sb.append(":" + entityType);
                sb.append(":" + entityID);
                sb.append(":" + parentID);
                SPPARMS = new String(sb);
                debug(3, THIS_PROCEDURE + " SPPARMS " + SPPARMS);
            } catch (java.io.UnsupportedEncodingException e)
            {
                debug(0, "Threw an exception checking byte length " + e);
            }

            if (LogUsage() && !THIS_PROCEDURE.equals("GBL9981"))
            {
                record_transaction(THIS_PROCEDURE);
            }

            String psql = "CALL opicm.GBL0010(?,?,?,?,?)";
            test(connect != null, THIS_METHOD + ":Connection handle is null");

            // This runs before m_cstmtHandle is reassigned below.
            isPending(THIS_METHOD);
            m_cstmtHandle = connect.prepareCall(psql);
            test(m_cstmtHandle != null, THIS_METHOD + ":Statement handle is null");

            // register the output parameter and set the input parameters
            m_cstmtHandle.registerOutParameter(1, java.sql.Types.INTEGER);
            m_cstmtHandle.setInt(1, status.intValue());
            m_cstmtHandle.setString(2, enterprise);
            m_cstmtHandle.setString(3, entityType);
            // entityID at 4 and parentID at 5 are both ints. Swapping them still compiles and
            // binds, so the order must be kept by hand.
            m_cstmtHandle.setInt(4, entityID);
            m_cstmtHandle.setInt(5, parentID);
            rslt = m_cstmtHandle.executeQuery();

            // set the ReturnStatus from the output parameter
            status.setValue(m_cstmtHandle.getInt(1));

        } catch (RuntimeException e)
        {
            MiddlewareException ePIPES = new MiddlewareException(
                    "(callGBL0010) RuntimeException: " + e);
            debug(0, "RuntimeException trapped at callGBL0010: " + e);
            java.io.StringWriter sw = new java.io.StringWriter();
            e.printStackTrace(new java.io.PrintWriter(sw));
            String stackTrace = sw.toString();
            debug(0, stackTrace + "");
            debug(3, "exiting callGBL0010 - error");
            throw ePIPES;
        } catch (Exception e)
        {
            MiddlewareException ePIPES = new MiddlewareException(
                    "(callGBL0010) Exception: " + e);
            debug(0, "Exception trapped at callGBL0010: " + e);
            debug(3, "exiting callGBL0010 - error");
            throw ePIPES;
        } finally
        {
            // Elapsed time is logged on every exit from the try block.
            lEndTime = System.currentTimeMillis();
            lEndTime -= lStartTime;
            debug(2, "timing GBL0010 " + Stopwatch.format(lEndTime));
        }

        debug(3, "exiting callGBL0010");
        return rslt;
    }

}
