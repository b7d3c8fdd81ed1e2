package COM.ibm.opicmpdh.middleware;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Types;

/**
 * Wraps the opicm stored procedures GBL7551 to GBL7556. Each call* method checks its string
 * arguments, prepares one CALL, returns the procedure's result set and writes the procedure's
 * status back into returnStatus.
 */
public final class Database {

    /**
     * Every call* method shares this field and replaces it on each call. A ResultSet returned by
     * an earlier call belongs to a statement this field no longer holds.
     */
    private CallableStatement m_cstmtHandle = null;

    /**
     * Runs opicm.GBL7551 with returnStatus and enterprise. enterprise must be non-null and at most
     * 16 UTF-8 bytes. Both unchecked and checked failures leave as MiddlewareException.
     */
    public final ResultSet callGBL7551(ReturnStatus returnStatus, String enterprise)
        throws MiddlewareException
    {

        final String sTHIS_METHOD = "callGBL7551";
        final String sSP_NAME = "GBL7551";
        ResultSet rsResults = null;
        ReturnID retID = new ReturnID(0);
        Connection cConnHandle = null;
        long stopwatchTime = System.currentTimeMillis();
        long endTime;
        String sSP_PARMS = null;
        CallableStatement cstmtByObjectHandle = null;
        try
        {
        // step: do the actual work of the service
        debug(3, "executing " + sTHIS_METHOD);
        String sDatabase = "opicmpdh";
         debug(3, "database needed for " + sSP_NAME + " is " + sDatabase);
        // The connection is obtained before the argument checks and inside the outer try, so any
        // exception from getDBConnection also leaves as MiddlewareException.
        cConnHandle = getDBConnection(sDatabase, sSP_NAME);
        try
        {
            // assert: input parms must not be NULL, 1
            test(enterprise != null, sSP_NAME + ":Enterprise is null");
            debug(4, sSP_NAME + ":enterprise:length = " +
                    enterprise.getBytes("UTF8").length );
            // Limits count UTF-8 bytes, not characters. "ABCDEFGHIJKLMNOÉ" is 16 characters but 17
            // bytes, so it fails. An empty string is 0 bytes and passes.
            test(enterprise.getBytes("UTF8").length <=
                    16, sSP_NAME
                    + ":enterprise length not <= 16 [passed length=" +
                    enterprise.getBytes("UTF8").length+ "]");
            StringBuffer buf = new StringBuffer();
            buf.append(returnStatus + "");
            buf.append(":" + enterprise);
            // This string only feeds the level-3 trace line and is never bound to the call. With
            // enterprise "ENT" it is the status text followed by ":ENT".
            sSP_PARMS = new String(buf);
            debug(3, sSP_NAME + " SPPARMS " + sSP_PARMS);
        }
        catch (UnsupportedEncodingException uee)
        {
            // If the UTF8 charset lookup throws, the rest of the checks in this block are skipped.
            // Execution still goes on to the call.
            debug(0, "Threw an exception checking byte length " + uee );
        }
        // step: log this transaction
        if (LogUsage() && !sSP_NAME.equals("GBL9981"))
        {
            // sSP_NAME is fixed to GBL7551 here, so the GBL9981 exclusion never matches and
            // LogUsage() alone decides.
            record_transaction(sSP_NAME);
        }
        // There is one placeholder per bound parameter: index 1 is the status and index 2 is
        // enterprise. A new argument needs a "?" here and a setter at the next index.
        String callStmt = new String("CALL opicm." + sSP_NAME + "(?,?)");
        // This runs after record_transaction, so the transaction is recorded even when no
        // connection came back.
        test(cConnHandle != null, "call" + sSP_NAME + ":Connection handle is null");
        isPending("call" + sSP_NAME);
        m_cstmtHandle=cConnHandle.prepareCall(callStmt);
        // assert: we have a statement handle
        test(m_cstmtHandle != null, "call" + sSP_NAME + ":Statement handle is null");
        // step: declare the parameter(s) of the return value
        m_cstmtHandle.registerOutParameter(1, Types.INTEGER);
        // step: set the parameters on the SP call
        m_cstmtHandle.setInt(1, returnStatus.intValue());
        m_cstmtHandle.setString(2, enterprise);
        // Parameter 1 is registered as OUT and also set from returnStatus, so it acts as INOUT.
        // The procedure receives the caller's status, and getInt(1) below copies its final value
        // back into returnStatus. The registration must happen on this statement before
        // executeQuery.
        rsResults = m_cstmtHandle.executeQuery();
        // step: store the stored procedure return value
        returnStatus.setValue(m_cstmtHandle.getInt(1));
        }
        catch (RuntimeException re)
        {
        // RuntimeException has to be caught before Exception; in the other order this catch would
        // be unreachable and would not compile. Only this branch logs the full stack trace.
        MiddlewareException mwe =
          new MiddlewareException("(" + sTHIS_METHOD + ") RuntimeException: "
          + re);
        debug(0, "RuntimeException trapped at " + sTHIS_METHOD + ": " + re);
        StringWriter sw = new StringWriter();
        re.printStackTrace(new PrintWriter(sw));
        String sTemp = sw.toString();
        debug(0, "" + sTemp);
        debug(3, "exiting " + sTHIS_METHOD
        + " - error");
        throw mwe;
        }
        catch (Exception e)
        {
        // Checked exceptions, including driver SQL errors, are wrapped with only their toString
        // text. No stack trace is logged on this path.
        MiddlewareException mwe =
          new MiddlewareException("(" + sTHIS_METHOD + ") Exception: " + e);
        debug(0, "Exception trapped at " + sTHIS_METHOD + ": " + e);
        debug(3, "exiting " + sTHIS_METHOD + " - error");
        throw mwe;
        }
        finally
        {
        // This runs on success and on both error paths, so the elapsed milliseconds are logged
        // even when the call throws.
        endTime = System.currentTimeMillis() - stopwatchTime;
        debug(2, "timing " + sSP_NAME + " " + Stopwatch.format(endTime));
        }
        debug(3, "exiting " + sTHIS_METHOD);
        // Both catch blocks rethrow, so this line is reached only after executeQuery returned. The
        // value is whatever the driver gave for the call.
        return rsResults;

    } // end of callGBL7551


    /**
     * Same flow as callGBL7551 with three int arguments. Only enterprise is checked (non-null, at
     * most 16 UTF-8 bytes). vEid, linkOne and linkTwo pass unchecked, so any int, including a
     * negative one, reaches the procedure.
     */
    public final ResultSet callGBL7552(ReturnStatus returnStatus, String enterprise, int vEid, int  linkOne, int  linkTwo)
        throws MiddlewareException
    {

        final String sTHIS_METHOD = "callGBL7552";
        final String sSP_NAME = "GBL7552";
        ResultSet rsResults = null;
        ReturnID retID = new ReturnID(0);
        Connection cConnHandle = null;
        long stopwatchTime = System.currentTimeMillis();
        long endTime;
        String sSP_PARMS = null;
        CallableStatement cstmtByObjectHandle = null;
        try
        {
        // step: do the actual work of the service
        debug(3, "executing " + sTHIS_METHOD);
        String sDatabase = "opicmpdh";
         debug(3, "database needed for " + sSP_NAME + " is " + sDatabase);
        cConnHandle = getDBConnection(sDatabase, sSP_NAME);
        try
        {
            // assert: input parms must not be NULL, 1
            test(enterprise != null, sSP_NAME + ":Enterprise is null");
            debug(4, sSP_NAME + ":enterprise:length = " +
                    enterprise.getBytes("UTF8").length );
            test(enterprise.getBytes("UTF8").length <=
                    16, sSP_NAME
                    + ":enterprise length not <= 16 [passed length=" +
                    enterprise.getBytes("UTF8").length+ "]");
            StringBuffer buf = new StringBuffer();
            buf.append(returnStatus + "");
            buf.append(":" + enterprise);
            // With enterprise "ENT", vEid 12, linkOne 3 and linkTwo 4, the trace text after the
            // status is ":ENT:12:3:4".
            buf.append(":" + vEid);
            buf.append(":" + linkOne);
            buf.append(":" + linkTwo);
            sSP_PARMS = new String(buf);
            debug(3, sSP_NAME + " SPPARMS " + sSP_PARMS);
        }
        catch (UnsupportedEncodingException uee)
        {
            debug(0, "Threw an exception checking byte length " + uee );
        }
        // step: log this transaction
        if (LogUsage() && !sSP_NAME.equals("GBL9981"))
        {
            record_transaction(sSP_NAME);
        }
        // Five placeholders: status, enterprise, vEid, linkOne, linkTwo, in the same order as
        // setter indexes 1 to 5.
        String callStmt = new String("CALL opicm." + sSP_NAME + "(?,?,?,?,?)");
        test(cConnHandle != null, "call" + sSP_NAME + ":Connection handle is null");
        isPending("call" + sSP_NAME);
        m_cstmtHandle=cConnHandle.prepareCall(callStmt);
        // assert: we have a statement handle
        test(m_cstmtHandle != null, "call" + sSP_NAME + ":Statement handle is null");
        // step: declare the parameter(s) of the return value
        m_cstmtHandle.registerOutParameter(1, Types.INTEGER);
        // step: set the parameters on the SP call
        m_cstmtHandle.setInt(1, returnStatus.intValue());
        m_cstmtHandle.setString(2, enterprise);
        m_cstmtHandle.setInt(3, vEid);
        m_cstmtHandle.setInt(4, linkOne);
        m_cstmtHandle.setInt(5, linkTwo);
        rsResults = m_cstmtHandle.executeQuery();
        // step: store the stored procedure return value
        returnStatus.setValue(m_cstmtHandle.getInt(1));
        }
        catch (RuntimeException re)
        {
        MiddlewareException mwe =
          new MiddlewareException("(" + sTHIS_METHOD + ") RuntimeException: "
          + re);
        debug(0, "RuntimeException trapped at " + sTHIS_METHOD + ": " + re);
        StringWriter sw = new StringWriter();
        re.printStackTrace(new PrintWriter(sw));
        String sTemp = sw.toString();
        debug(0, "" + sTemp);
        debug(3, "exiting " + sTHIS_METHOD
        + " - error");
        throw mwe;
        }
        catch (Exception e)
        {
        MiddlewareException mwe =
          new MiddlewareException("(" + sTHIS_METHOD + ") Exception: " + e);
        debug(0, "Exception trapped at " + sTHIS_METHOD + ": " + e);
        debug(3, "exiting " + sTHIS_METHOD + " - error");
        throw mwe;
        }
        finally
        {
        endTime = System.currentTimeMillis() - stopwatchTime;
        debug(2, "timing " + sSP_NAME + " " + Stopwatch.format(endTime));
        }
        debug(3, "exiting " + sTHIS_METHOD);
        return rsResults;

    } // end of callGBL7552


    /**
     * Same flow with four checked strings: table at most 9 UTF-8 bytes, enterprise 16, entityType
     * 32 and attributeCode 32. eid and referenceID are not checked.
     */
    public final ResultSet callGBL7553(ReturnStatus returnStatus, String table, String enterprise, String entityType, int eid, String attributeCode, int referenceID)
        throws MiddlewareException
    {

        final String sTHIS_METHOD = "callGBL7553";
        final String sSP_NAME = "GBL7553";
        ResultSet rsResults = null;
        ReturnID retID = new ReturnID(0);
        Connection cConnHandle = null;
        long stopwatchTime = System.currentTimeMillis();
        long endTime;
        String sSP_PARMS = null;
        CallableStatement cstmtByObjectHandle = null;
        try
        {
        // step: do the actual work of the service
        debug(3, "executing " + sTHIS_METHOD);
        String sDatabase = "opicmpdh";
         debug(3, "database needed for " + sSP_NAME + " is " + sDatabase);
        cConnHandle = getDBConnection(sDatabase, sSP_NAME);
        try
        {
            // assert: input parms must not be NULL, 1
            test(table != null, sSP_NAME + ":Table is null");
            debug(4, sSP_NAME + ":table:length = " +
                    table.getBytes("UTF8").length );
            // table has the tightest limit in this method. "ABCDEFGHÉ" is 9 characters but 10
            // bytes, so it fails.
            test(table.getBytes("UTF8").length <=
                    9, sSP_NAME
                    + ":table length not <= 9 [passed length=" +
                    table.getBytes("UTF8").length+ "]");
            // assert: input parms must not be NULL, 2
            test(enterprise != null, sSP_NAME + ":Enterprise is null");
            debug(4, sSP_NAME + ":enterprise:length = " +
                    enterprise.getBytes("UTF8").length );
            test(enterprise.getBytes("UTF8").length <=
                    16, sSP_NAME
                    + ":enterprise length not <= 16 [passed length=" +
                    enterprise.getBytes("UTF8").length+ "]");
            // assert: input parms must not be NULL, 3
            test(entityType != null, sSP_NAME + ":EntityType is null");
            debug(4, sSP_NAME + ":entityType:length = " +
                    entityType.getBytes("UTF8").length );
            test(entityType.getBytes("UTF8").length <=
                    32, sSP_NAME
                    + ":entityType length not <= 32 [passed length=" +
                    entityType.getBytes("UTF8").length+ "]");
            // assert: input parms must not be NULL, 4
            test(attributeCode != null, sSP_NAME + ":AttributeCode is null");
            debug(4, sSP_NAME + ":attributeCode:length = " +
                    attributeCode.getBytes("UTF8").length );
            test(attributeCode.getBytes("UTF8").length <=
                    32, sSP_NAME
                    + ":attributeCode length not <= 32 [passed length=" +
                    attributeCode.getBytes("UTF8").length+ "]");
            StringBuffer buf = new StringBuffer();
            buf.append(returnStatus + "");
            buf.append(":" + table);
            buf.append(":" + enterprise);
            buf.append(":" + entityType);
            buf.append(":" + eid);
            buf.append(":" + attributeCode);
            buf.append(":" + referenceID);
            sSP_PARMS = new String(buf);
            debug(3, sSP_NAME + " SPPARMS " + sSP_PARMS);
        }
        catch (UnsupportedEncodingException uee)
        {
            debug(0, "Threw an exception checking byte length " + uee );
        }
        // step: log this transaction
        if (LogUsage() && !sSP_NAME.equals("GBL9981"))
        {
            record_transaction(sSP_NAME);
        }
        // Seven placeholders. The setters at indexes 2 to 7 (table, enterprise, entityType, eid,
        // attributeCode, referenceID) must follow the procedure's parameter order.
        String callStmt = new String("CALL opicm." + sSP_NAME + "(?,?,?,?,?,?,?)");
        test(cConnHandle != null, "call" + sSP_NAME + ":Connection handle is null");
        isPending("call" + sSP_NAME);
        m_cstmtHandle=cConnHandle.prepareCall(callStmt);
        // assert: we have a statement handle
        test(m_cstmtHandle != null, "call" + sSP_NAME + ":Statement handle is null");
        // step: declare the parameter(s) of the return value
        m_cstmtHandle.registerOutParameter(1, Types.INTEGER);
        // step: set the parameters on the SP call
        m_cstmtHandle.setInt(1, returnStatus.intValue());
        m_cstmtHandle.setString(2, table);
        m_cstmtHandle.setString(3, enterprise);
        m_cstmtHandle.setString(4, entityType);
        m_cstmtHandle.setInt(5, eid);
        m_cstmtHandle.setString(6, attributeCode);
        m_cstmtHandle.setInt(7, referenceID);
        rsResults = m_cstmtHandle.executeQuery();
        // step: store the stored procedure return value
        returnStatus.setValue(m_cstmtHandle.getInt(1));
        }
        catch (RuntimeException re)
        {
        MiddlewareException mwe =
          new MiddlewareException("(" + sTHIS_METHOD + ") RuntimeException: "
          + re);
        debug(0, "RuntimeException trapped at " + sTHIS_METHOD + ": " + re);
        StringWriter sw = new StringWriter();
        re.printStackTrace(new PrintWriter(sw));
        String sTemp = sw.toString();
        debug(0, "" + sTemp);
        debug(3, "exiting " + sTHIS_METHOD
        + " - error");
        throw mwe;
        }
        catch (Exception e)
        {
        MiddlewareException mwe =
          new MiddlewareException("(" + sTHIS_METHOD + ") Exception: " + e);
        debug(0, "Exception trapped at " + sTHIS_METHOD + ": " + e);
        debug(3, "exiting " + sTHIS_METHOD + " - error");
        throw mwe;
        }
        finally
        {
        endTime = System.currentTimeMillis() - stopwatchTime;
        debug(2, "timing " + sSP_NAME + " " + Stopwatch.format(endTime));
        }
        debug(3, "exiting " + sTHIS_METHOD);
        return rsResults;

    } // end of callGBL7553


    /**
     * Same flow. enterprise is limited to 16 UTF-8 bytes, and etype, etype1 and relatorType to 32
     * bytes each. eid, eid1 and relatorID pass unchecked.
     */
    public final ResultSet callGBL7554(ReturnStatus returnStatus, String enterprise, String etype, int eid, String etype1, int eid1, String relatorType, int relatorID)
        throws MiddlewareException
    {

        final String sTHIS_METHOD = "callGBL7554";
        final String sSP_NAME = "GBL7554";
        ResultSet rsResults = null;
        ReturnID retID = new ReturnID(0);
        Connection cConnHandle = null;
        long stopwatchTime = System.currentTimeMillis();
        long endTime;
        String sSP_PARMS = null;
        CallableStatement cstmtByObjectHandle = null;
        try
        {
        // step: do the actual work of the service
        debug(3, "executing " + sTHIS_METHOD);
        String sDatabase = "opicmpdh";
         debug(3, "database needed for " + sSP_NAME + " is " + sDatabase);
        cConnHandle = getDBConnection(sDatabase, sSP_NAME);
        try
        {
            // assert: input parms must not be NULL, 1
            test(enterprise != null, sSP_NAME + ":Enterprise is null");
            debug(4, sSP_NAME + ":enterprise:length = " +
                    enterprise.getBytes("UTF8").length );
            test(enterprise.getBytes("UTF8").length <=
                    16, sSP_NAME
                    + ":enterprise length not <= 16 [passed length=" +
                    enterprise.getBytes("UTF8").length+ "]");
            // assert: input parms must not be NULL, 2
            test(etype != null, sSP_NAME + ":EntityType is null");
            debug(4, sSP_NAME + ":entityType:length = " +
                    etype.getBytes("UTF8").length );
            test(etype.getBytes("UTF8").length <=
                    32, sSP_NAME
                    + ":entityType length not <= 32 [passed length=" +
                    etype.getBytes("UTF8").length+ "]");
            // assert: input parms must not be NULL, 3
            test(etype1 != null, sSP_NAME + ":Entity1Type is null");
            debug(4, sSP_NAME + ":entity1Type:length = " +
                    etype1.getBytes("UTF8").length );
            test(etype1.getBytes("UTF8").length <=
                    32, sSP_NAME
                    + ":entity1Type length not <= 32 [passed length=" +
                    etype1.getBytes("UTF8").length+ "]");
            // assert: input parms must not be NULL, 4
            test(relatorType != null, sSP_NAME + ":Entity2Type is null");
            // This check tests relatorType but logs it under the entity2Type label. Match log
            // lines by the variable.
            debug(4, sSP_NAME + ":entity2Type:length = " +
                    relatorType.getBytes("UTF8").length );
            test(relatorType.getBytes("UTF8").length <=
                    32, sSP_NAME
                    + ":entity2Type length not <= 32 [passed length=" +
                    relatorType.getBytes("UTF8").length+ "]");
            StringBuffer buf = new StringBuffer();
            buf.append(returnStatus + "");
            buf.append(":" + enterprise);
            buf.append(":" + etype);
            buf.append(":" + eid);
            buf.append(":" + etype1);
            buf.append(":" + eid1);
            buf.append(":" + relatorType);
            buf.append(":" + relatorID);
            sSP_PARMS = new String(buf);
            debug(3, sSP_NAME + " SPPARMS " + sSP_PARMS);
        }
        catch (UnsupportedEncodingException uee)
        {
            debug(0, "Threw an exception checking byte length " + uee );
        }
        // step: log this transaction
        if (LogUsage() && !sSP_NAME.equals("GBL9981"))
        {
            record_transaction(sSP_NAME);
        }
        // Eight placeholders: the status, then enterprise, etype, eid, etype1, eid1, relatorType
        // and relatorID at indexes 2 to 8.
        String callStmt = new String("CALL opicm." + sSP_NAME + "(?,?,?,?,?,?,?,?)");
        test(cConnHandle != null, "call" + sSP_NAME + ":Connection handle is null");
        isPending("call" + sSP_NAME);
        m_cstmtHandle=cConnHandle.prepareCall(callStmt);
        // assert: we have a statement handle
        test(m_cstmtHandle != null, "call" + sSP_NAME + ":Statement handle is null");
        // step: declare the parameter(s) of the return value
        m_cstmtHandle.registerOutParameter(1, Types.INTEGER);
        // step: set the parameters on the SP call
        m_cstmtHandle.setInt(1, returnStatus.intValue());
        m_cstmtHandle.setString(2, enterprise);
        m_cstmtHandle.setString(3, etype);
        m_cstmtHandle.setInt(4, eid);
        m_cstmtHandle.setString(5, etype1);
        m_cstmtHandle.setInt(6, eid1);
        m_cstmtHandle.setString(7, relatorType);
        m_cstmtHandle.setInt(8, relatorID);
        rsResults = m_cstmtHandle.executeQuery();
        // step: store the stored procedure return value
        returnStatus.setValue(m_cstmtHandle.getInt(1));
        }
        catch (RuntimeException re)
        {
        MiddlewareException mwe =
          new MiddlewareException("(" + sTHIS_METHOD + ") RuntimeException: "
          + re);
        debug(0, "RuntimeException trapped at " + sTHIS_METHOD + ": " + re);
        StringWriter sw = new StringWriter();
        re.printStackTrace(new PrintWriter(sw));
        String sTemp = sw.toString();
        debug(0, "" + sTemp);
        debug(3, "exiting " + sTHIS_METHOD
        + " - error");
        throw mwe;
        }
        catch (Exception e)
        {
        MiddlewareException mwe =
          new MiddlewareException("(" + sTHIS_METHOD + ") Exception: " + e);
        debug(0, "Exception trapped at " + sTHIS_METHOD + ": " + e);
        debug(3, "exiting " + sTHIS_METHOD + " - error");
        throw mwe;
        }
        finally
        {
        endTime = System.currentTimeMillis() - stopwatchTime;
        debug(2, "timing " + sSP_NAME + " " + Stopwatch.format(endTime));
        }
        debug(3, "exiting " + sTHIS_METHOD);
        return rsResults;

    } // end of callGBL7554


    /**
     * Same flow. table may be at most 9 UTF-8 bytes, enterprise 16, and etype1 and attrData 32
     * each. eid is not checked.
     */
    public final ResultSet callGBL7555(ReturnStatus returnStatus, String table, String enterprise, String etype1, String attrData, int eid)
        throws MiddlewareException
    {

        final String sTHIS_METHOD = "callGBL7555";
        final String sSP_NAME = "GBL7555";
        ResultSet rsResults = null;
        ReturnID retID = new ReturnID(0);
        Connection cConnHandle = null;
        long stopwatchTime = System.currentTimeMillis();
        long endTime;
        String sSP_PARMS = null;
        CallableStatement cstmtByObjectHandle = null;
        try
        {
        // step: do the actual work of the service
        debug(3, "executing " + sTHIS_METHOD);
        String sDatabase = "opicmpdh";
         debug(3, "database needed for " + sSP_NAME + " is " + sDatabase);
        cConnHandle = getDBConnection(sDatabase, sSP_NAME);
        try
        {
            // assert: input parms must not be NULL, 1
            test(table != null, sSP_NAME + ":Table is null");
            debug(4, sSP_NAME + ":table:length = " +
                    table.getBytes("UTF8").length );
            test(table.getBytes("UTF8").length <=
                    9, sSP_NAME
                    + ":table length not <= 9 [passed length=" +
                    table.getBytes("UTF8").length+ "]");
            // assert: input parms must not be NULL, 2
            test(enterprise != null, sSP_NAME + ":Enterprise is null");
            debug(4, sSP_NAME + ":enterprise:length = " +
                    enterprise.getBytes("UTF8").length );
            test(enterprise.getBytes("UTF8").length <=
                    16, sSP_NAME
                    + ":enterprise length not <= 16 [passed length=" +
                    enterprise.getBytes("UTF8").length+ "]");
            // assert: input parms must not be NULL, 3
            test(etype1 != null, sSP_NAME + ":AttributeCode is null");
            debug(4, sSP_NAME + ":attributeCode:length = " +
                    etype1.getBytes("UTF8").length );
            // etype1 is checked and logged under the attributeCode label.
            test(etype1.getBytes("UTF8").length <=
                    32, sSP_NAME
                    + ":attributeCode length not <= 32 [passed length=" +
                    etype1.getBytes("UTF8").length+ "]");
            // assert: input parms must not be NULL, 4
            test(attrData != null, sSP_NAME + ":AttributeValue is null");
            debug(4, sSP_NAME + ":attributeValue:length = " +
                    attrData.getBytes("UTF8").length );
            // attrData is capped at 32 bytes. A 30-character value with two 2-byte characters is
            // 28 + 4 = 32 bytes and passes. Turning one more ASCII character into a 2-byte one
            // makes 33 bytes and fails.
            test(attrData.getBytes("UTF8").length <=
                    32, sSP_NAME
                    + ":attributeValue length not <= 32 [passed length=" +
                    attrData.getBytes("UTF8").length+ "]");
            StringBuffer buf = new StringBuffer();
            buf.append(returnStatus + "");
            buf.append(":" + table);
            buf.append(":" + enterprise);
            buf.append(":" + etype1);
            buf.append(":" + attrData);
            buf.append(":" + eid);
            sSP_PARMS = new String(buf);
            debug(3, sSP_NAME + " SPPARMS " + sSP_PARMS);
        }
        catch (UnsupportedEncodingException uee)
        {
            debug(0, "Threw an exception checking byte length " + uee );
        }
        // step: log this transaction
        if (LogUsage() && !sSP_NAME.equals("GBL9981"))
        {
            record_transaction(sSP_NAME);
        }
        // Six placeholders. The string attrData comes before the int eid, at indexes 5 and 6.
        String callStmt = new String("CALL opicm." + sSP_NAME + "(?,?,?,?,?,?)");
        test(cConnHandle != null, "call" + sSP_NAME + ":Connection handle is null");
        isPending("call" + sSP_NAME);
        m_cstmtHandle=cConnHandle.prepareCall(callStmt);
        // assert: we have a statement handle
        test(m_cstmtHandle != null, "call" + sSP_NAME + ":Statement handle is null");
        // step: declare the parameter(s) of the return value
        m_cstmtHandle.registerOutParameter(1, Types.INTEGER);
        // step: set the parameters on the SP call
        m_cstmtHandle.setInt(1, returnStatus.intValue());
        m_cstmtHandle.setString(2, table);
        m_cstmtHandle.setString(3, enterprise);
        m_cstmtHandle.setString(4, etype1);
        m_cstmtHandle.setString(5, attrData);
        m_cstmtHandle.setInt(6, eid);
        rsResults = m_cstmtHandle.executeQuery();
        // step: store the stored procedure return value
        returnStatus.setValue(m_cstmtHandle.getInt(1));
        }
        catch (RuntimeException re)
        {
        MiddlewareException mwe =
          new MiddlewareException("(" + sTHIS_METHOD + ") RuntimeException: "
          + re);
        debug(0, "RuntimeException trapped at " + sTHIS_METHOD + ": " + re);
        StringWriter sw = new StringWriter();
        re.printStackTrace(new PrintWriter(sw));
        String sTemp = sw.toString();
        debug(0, "" + sTemp);
        debug(3, "exiting " + sTHIS_METHOD
        + " - error");
        throw mwe;
        }
        catch (Exception e)
        {
        MiddlewareException mwe =
          new MiddlewareException("(" + sTHIS_METHOD + ") Exception: " + e);
        debug(0, "Exception trapped at " + sTHIS_METHOD + ": " + e);
        debug(3, "exiting " + sTHIS_METHOD + " - error");
        throw mwe;
        }
        finally
        {
        endTime = System.currentTimeMillis() - stopwatchTime;
        debug(2, "timing " + sSP_NAME + " " + Stopwatch.format(endTime));
        }
        debug(3, "exiting " + sTHIS_METHOD);
        return rsResults;

    } // end of callGBL7555


    /**
     * Same flow. enterprise is limited to 8 UTF-8 bytes here, and etype and attrCode to 32 each.
     * eid and renewSectionID are not checked.
     */
    public final ResultSet callGBL7556(ReturnStatus returnStatus, String enterprise, String etype, int eid, String attrCode, int renewSectionID)
        throws MiddlewareException
    {

        final String sTHIS_METHOD = "callGBL7556";
        final String sSP_NAME = "GBL7556";
        ResultSet rsResults = null;
        ReturnID retID = new ReturnID(0);
        Connection cConnHandle = null;
        long stopwatchTime = System.currentTimeMillis();
        long endTime;
        String sSP_PARMS = null;
        CallableStatement cstmtByObjectHandle = null;
        try
        {
        // step: do the actual work of the service
        debug(3, "executing " + sTHIS_METHOD);
        String sDatabase = "opicmpdh";
         debug(3, "database needed for " + sSP_NAME + " is " + sDatabase);
        cConnHandle = getDBConnection(sDatabase, sSP_NAME);
        try
        {
            // assert: input parms must not be NULL, 1
            test(enterprise != null, sSP_NAME + ":Enterprise is null");
            debug(4, sSP_NAME + ":enterprise:length = " +
                    enterprise.getBytes("UTF8").length );
            // The limit here is 8 bytes. "ENTERPRS" passes, but "ENTERPRISE" (10 bytes) fails here
            // even though it would pass the 16-byte check in the other call* methods.
            test(enterprise.getBytes("UTF8").length <=
                    8, sSP_NAME
                    + ":enterprise length not <= 8 [passed length=" +
                    enterprise.getBytes("UTF8").length+ "]");
            // assert: input parms must not be NULL, 2
            test(etype != null, sSP_NAME + ":EntityType is null");
            debug(4, sSP_NAME + ":entityType:length = " +
                    etype.getBytes("UTF8").length );
            test(etype.getBytes("UTF8").length <=
                    32, sSP_NAME
                    + ":entityType length not <= 32 [passed length=" +
                    etype.getBytes("UTF8").length+ "]");
            // assert: input parms must not be NULL, 3
            test(attrCode != null, sSP_NAME + ":AttributeCode is null");
            debug(4, sSP_NAME + ":attributeCode:length = " +
                    attrCode.getBytes("UTF8").length );
            test(attrCode.getBytes("UTF8").length <=
                    32, sSP_NAME
                    + ":attributeCode length not <= 32 [passed length=" +
                    attrCode.getBytes("UTF8").length+ "]");
            StringBuffer buf = new StringBuffer();
            buf.append(returnStatus + "");
            buf.append(":" + enterprise);
            buf.append(":" + etype);
            buf.append(":" + eid);
            buf.append(":" + attrCode);
            buf.append(":" + renewSectionID);
            sSP_PARMS = new String(buf);
            debug(3, sSP_NAME + " SPPARMS " + sSP_PARMS);
        }
        catch (UnsupportedEncodingException uee)
        {
            debug(0, "Threw an exception checking byte length " + uee );
        }
        // step: log this transaction
        if (LogUsage() && !sSP_NAME.equals("GBL9981"))
        {
            record_transaction(sSP_NAME);
        }
        // Six placeholders: status, enterprise, etype, eid, attrCode, renewSectionID.
        String callStmt = new String("CALL opicm." + sSP_NAME + "(?,?,?,?,?,?)");
        test(cConnHandle != null, "call" + sSP_NAME + ":Connection handle is null");
        isPending("call" + sSP_NAME);
        m_cstmtHandle=cConnHandle.prepareCall(callStmt);
        // assert: we have a statement handle
        test(m_cstmtHandle != null, "call" + sSP_NAME + ":Statement handle is null");
        // step: declare the parameter(s) of the return value
        m_cstmtHandle.registerOutParameter(1, Types.INTEGER);
        // step: set the parameters on the SP call
        m_cstmtHandle.setInt(1, returnStatus.intValue());
        m_cstmtHandle.setString(2, enterprise);
        m_cstmtHandle.setString(3, etype);
        m_cstmtHandle.setInt(4, eid);
        m_cstmtHandle.setString(5, attrCode);
        m_cstmtHandle.setInt(6, renewSectionID);
        rsResults = m_cstmtHandle.executeQuery();
        // step: store the stored procedure return value
        returnStatus.setValue(m_cstmtHandle.getInt(1));
        }
        catch (RuntimeException re)
        {
        MiddlewareException mwe =
          new MiddlewareException("(" + sTHIS_METHOD + ") RuntimeException: "
          + re);
        debug(0, "RuntimeException trapped at " + sTHIS_METHOD + ": " + re);
        StringWriter sw = new StringWriter();
        re.printStackTrace(new PrintWriter(sw));
        String sTemp = sw.toString();
        debug(0, "" + sTemp);
        debug(3, "exiting " + sTHIS_METHOD
        + " - error");
        throw mwe;
        }
        catch (Exception e)
        {
        MiddlewareException mwe =
          new MiddlewareException("(" + sTHIS_METHOD + ") Exception: " + e);
        debug(0, "Exception trapped at " + sTHIS_METHOD + ": " + e);
        debug(3, "exiting " + sTHIS_METHOD + " - error");
        throw mwe;
        }
        finally
        {
        endTime = System.currentTimeMillis() - stopwatchTime;
        debug(2, "timing " + sSP_NAME + " " + Stopwatch.format(endTime));
        }
        debug(3, "exiting " + sTHIS_METHOD);
        return rsResults;

    } // end of callGBL7556

}
