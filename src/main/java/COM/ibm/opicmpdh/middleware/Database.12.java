package COM.ibm.opicmpdh.middleware;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;

/**
 * Each method calls one stored procedure in schema opicm on database opicmods. It checks string
 * arguments against byte limits, logs the arguments and may record usage. It then binds the
 * arguments in placeholder order, runs the call and writes the INTEGER value of parameter 1 back
 * into returnStatus. Failures reach the caller only as MiddlewareException.
 */
public final class Database {
    /**
     * Statement handle shared by every call method of this instance and replaced on each call.
     * Calls on one instance must therefore not overlap, or one call would read another's output
     * parameter.
     */
    private CallableStatement m_cstmtHandle = null;

    /*
     * Calls stored procedure opicm.GBL9983 and stores its return code in returnStatus
     */
    public final void callGBL9983(
        ReturnStatus returnStatus,
        String      enterprise,
        int               fetchSize)
        throws  MiddlewareException
    {
        final String STOR_NAME        = "GBL9983";
        final String SQL_STATEMENT    = "CALL opicm.GBL9983(?,?,?)";
        CallableStatement stmtGBL9983 = null;
        ReturnID      returnID        = new ReturnID(0);
        Connection    connection      = null;
        long __startTime = System.currentTimeMillis();
        long __endTime   = 0;
        PreparedStatement preparedStatement = null;

        try {
            debug(3,"executing " + STOR_NAME);
            String dbName = "opicmods";
            debug(3,"database needed for " + STOR_NAME + " is " + dbName);
            connection = getDBConnection(dbName,STOR_NAME);

             //Debugging Procedure Arguments
            try
            {
                // Each null test comes before the getBytes calls on that value. Int arguments such
                // as fetchSize are passed through with no range check.
                test(enterprise != null,STOR_NAME+":ENTERPRISE is null");
                debug(4,"GBL9983:eNTERPRISE:length = " + enterprise.getBytes("UTF8").length
                );
                // The limit counts UTF-8 bytes, not characters. A 4-letter ASCII value is 4 bytes
                // and passes. Nine characters that each take 2 bytes make 18 bytes and fail the
                // 16-byte limit. An empty string passes every limit.
                test(enterprise.getBytes("UTF8").length <= 16,STOR_NAME+":eNTERPRISE length not <= 16 [passed length=" + enterprise.getBytes("UTF8").length + "]"
                );


                // The SPPARMS line lists the values colon-separated in the same order as the
                // placeholders, starting with returnStatus. Keep it in step with the bindings so
                // the log matches what was sent.
                StringBuffer sb = new StringBuffer();
                sb.append(""+returnStatus);
                sb.append(":"+enterprise);
                sb.append(":"+fetchSize);
                String spParms = new String(sb);
                debug(3,STOR_NAME + " SPPARMS " + spParms);

            }
            catch (java.io.UnsupportedEncodingException uee)
            {
                    // If the encoding lookup fails, the remaining checks and the SPPARMS log line
                    // are skipped, but the procedure is still called.
                    debug(0,"Threw an exception checking byte length "+uee);
            }
            if (LogUsage())
            {
                // STOR_NAME is the constant GBL9983, so this inner test is always true. The call
                // is recorded whenever LogUsage() returns true.
                if (!STOR_NAME.equals("GBL9981"))
                    record_transaction(STOR_NAME);
            }
           // This check runs after the argument checks and usage recording. A null connection is
           // therefore reported only after a usage record may already have been made.
           test(connection != null,"callGBL9983:Connection handle is null");
            isPending("callGBL9983");
            m_cstmtHandle = connection.prepareCall(SQL_STATEMENT);
            test(m_cstmtHandle != null,"callGBL9983:Statement handle is null");
            // Parameter 1 is both input and output: the caller's current status is sent in, and
            // the procedure's value replaces it afterwards. registerOutParameter and setInt must
            // keep using the same index.
            m_cstmtHandle.registerOutParameter(1,java.sql.Types.INTEGER);
            m_cstmtHandle.setInt(1,returnStatus.intValue());
            m_cstmtHandle.setString(2,enterprise);
        m_cstmtHandle.setInt(3,fetchSize);
            m_cstmtHandle.executeUpdate();
            // returnStatus changes only when executeUpdate completes. On any exception it keeps
            // the value the caller passed in.
            returnStatus.setValue(m_cstmtHandle.getInt(1));
        }
        catch(java.lang.RuntimeException exRuntime)
        {
            // Every exception thrown in the try block, including any from test, is replaced by a
            // new MiddlewareException. Only the original's toString is kept, in the message. The
            // stack trace reaches only the debug log, and only for runtime exceptions.
            MiddlewareException e = new MiddlewareException("(callGBL9983) RuntimeException: "  + exRuntime );
            debug(0,"RuntimeException trapped at callGBL9983: " + exRuntime);
            StringWriter sw = new StringWriter();
            exRuntime.printStackTrace(new PrintWriter(sw));

            String stack = sw.toString();
            debug(0,"" + stack);

            debug(3,"exiting callGBL9983 - error");
            throw e;
        }
        catch (java.lang.Exception anyException)
        {
            // Checked exceptions, SQL errors among them, are wrapped the same way but with no
            // stack trace logged.
            MiddlewareException e = new MiddlewareException("(callGBL9983) Exception: "  + anyException);
            debug(0,"Exception trapped at callGBL9983: " + anyException);

            debug(3,"exiting callGBL9983 - error");
            throw e;
        }
        finally
        {
            // Runs on success and on failure, so the timing line is logged even when the call
            // throws.
            long __elapsedTime = System.currentTimeMillis() - __startTime;
            debug(2,"timing GBL9983 " + Stopwatch.format(__elapsedTime));
        }
        // Reached only on success. The error paths log their own exit line before throwing.
        debug(3,"exiting callGBL9983");
    }

    /*
     *   Calls stored procedure opicm.GBL9984 and stores its return code in returnStatus
     */
    public final void callGBL9984(
        ReturnStatus returnStatus,
        String      enterprise,
        String        countryCode,
        int               rootEntityId,
        int               rootEntityType,
        int               entityID,
        int               entityType,
        String        attributeValue,
        String        publishFlag,
        String        valFrom,
        int               forceFlag)
        throws  MiddlewareException
    {
        // Follows the same steps as callGBL9983: argument checks, optional usage record, then the
        // call with parameter 1 as input and output.
        final String STOR_NAME        = "GBL9984";
        final String SQL_STATEMENT    = "CALL opicm.GBL9984(?,?,?,?,?,?,?,?,?,?,?)";
        CallableStatement stmtGBL9984 = null;
        ReturnID      returnID        = new ReturnID(0);
        Connection    connection      = null;
        long __startTime = System.currentTimeMillis();
        long __endTime   = 0;
        PreparedStatement preparedStatement = null;

        try {
            debug(3,"executing " + STOR_NAME);
            String dbName = "opicmods";
            debug(3,"database needed for " + STOR_NAME + " is " + dbName);
            connection = getDBConnection(dbName,STOR_NAME);

             //Debugging Procedure Arguments
            try
            {
                test(enterprise != null,STOR_NAME+":ENTERPRISE is null");
                debug(4,"GBL9984:eNTERPRISE:length = " + enterprise.getBytes("UTF8").length
                );
                test(enterprise.getBytes("UTF8").length <= 16,STOR_NAME+":eNTERPRISE length not <= 16 [passed length=" + enterprise.getBytes("UTF8").length + "]"
                );
                test(countryCode != null,STOR_NAME+":COUNTRYCODE is null");
                debug(4,"GBL9984:cOUNTRYCODE:length = " + countryCode.getBytes("UTF8").length
                );
                test(countryCode.getBytes("UTF8").length <= 8,STOR_NAME+":cOUNTRYCODE length not <= 8 [passed length=" + countryCode.getBytes("UTF8").length + "]"
                );
                test(attributeValue != null,STOR_NAME+":ATTRIBUTEVALUE is null");
                debug(4,"GBL9984:aTTRIBUTEVALUE:length = " + attributeValue.getBytes("UTF8").length
                );
                test(attributeValue.getBytes("UTF8").length <= 255,STOR_NAME+":aTTRIBUTEVALUE length not <= 255 [passed length=" + attributeValue.getBytes("UTF8").length + "]"
                );
                test(publishFlag != null,STOR_NAME+":PUBLISHFLAG is null");
                debug(4,"GBL9984:pUBLISHFLAG:length = " + publishFlag.getBytes("UTF8").length
                );
                // publishFlag may be at most 1 byte here but 2 bytes in callGBL9986. A value
                // accepted there can be rejected here.
                test(publishFlag.getBytes("UTF8").length <= 1,STOR_NAME+":pUBLISHFLAG length not <= 1 [passed length=" + publishFlag.getBytes("UTF8").length + "]"
                );
                test(valFrom != null,STOR_NAME+":VALFROM is null");
                debug(4,"GBL9984:vALFROM:length = " + valFrom.getBytes("UTF8").length
                );
                // valFrom is limited by its byte length only; its content is not checked here.
                test(valFrom.getBytes("UTF8").length <= 27,STOR_NAME+":vALFROM length not <= 27 [passed length=" + valFrom.getBytes("UTF8").length + "]"
                );


                StringBuffer sb = new StringBuffer();
                sb.append(""+returnStatus);
                sb.append(":"+enterprise);
                sb.append(":"+countryCode);
                sb.append(":"+rootEntityId);
                sb.append(":"+rootEntityType);
                sb.append(":"+entityID);
                sb.append(":"+entityType);
                sb.append(":"+attributeValue);
                sb.append(":"+publishFlag);
                sb.append(":"+valFrom);
                sb.append(":"+forceFlag);
                String spParms = new String(sb);
                debug(3,STOR_NAME + " SPPARMS " + spParms);

            }
            catch (java.io.UnsupportedEncodingException uee)
            {
                    debug(0,"Threw an exception checking byte length "+uee);
            }
            if (LogUsage())
            {
                // STOR_NAME is GBL9984, so recording depends only on LogUsage().
                if (!STOR_NAME.equals("GBL9981"))
                    record_transaction(STOR_NAME);
            }
           test(connection != null,"callGBL9984:Connection handle is null");
            isPending("callGBL9984");
            m_cstmtHandle = connection.prepareCall(SQL_STATEMENT);
            test(m_cstmtHandle != null,"callGBL9984:Statement handle is null");
            m_cstmtHandle.registerOutParameter(1,java.sql.Types.INTEGER);
            // Eleven placeholders: index 1 is returnStatus, and the ten remaining arguments take
            // indexes 2 through 11 in method-parameter order. Adding or moving an argument means
            // changing SQL_STATEMENT, these indexes and the SPPARMS line together.
            m_cstmtHandle.setInt(1,returnStatus.intValue());
            m_cstmtHandle.setString(2,enterprise);
        m_cstmtHandle.setString(3,countryCode);
        m_cstmtHandle.setInt(4,rootEntityId);
        m_cstmtHandle.setInt(5,rootEntityType);
        m_cstmtHandle.setInt(6,entityID);
        m_cstmtHandle.setInt(7,entityType);
        m_cstmtHandle.setString(8,attributeValue);
        m_cstmtHandle.setString(9,publishFlag);
        m_cstmtHandle.setString(10,valFrom);
        m_cstmtHandle.setInt(11,forceFlag);
            m_cstmtHandle.executeUpdate();
            returnStatus.setValue(m_cstmtHandle.getInt(1));
        }
        catch(java.lang.RuntimeException exRuntime)
        {
            MiddlewareException e = new MiddlewareException("(callGBL9984) RuntimeException: "  + exRuntime );
            debug(0,"RuntimeException trapped at callGBL9984: " + exRuntime);
            StringWriter sw = new StringWriter();
            exRuntime.printStackTrace(new PrintWriter(sw));

            String stack = sw.toString();
            debug(0,"" + stack);

            debug(3,"exiting callGBL9984 - error");
            throw e;
        }
        catch (java.lang.Exception anyException)
        {
            MiddlewareException e = new MiddlewareException("(callGBL9984) Exception: "  + anyException);
            debug(0,"Exception trapped at callGBL9984: " + anyException);

            debug(3,"exiting callGBL9984 - error");
            throw e;
        }
        finally
        {
            long __elapsedTime = System.currentTimeMillis() - __startTime;
            debug(2,"timing GBL9984 " + Stopwatch.format(__elapsedTime));
        }
        debug(3,"exiting callGBL9984");
    }

    /*
     *   Calls stored procedure opicm.GBL9985 and stores its return code in returnStatus
     */
    public final void callGBL9985(
        ReturnStatus returnStatus,
        String      enterprise,
        String        rootType,
        int               rootId,
        int               entityId,
        String        childType,
        int               childId,
        String        heritage,
        String        attributeCode,
        String        flagCode)
        throws  MiddlewareException
    {
        // Follows the same steps as callGBL9983. String arguments are length-checked; rootId,
        // entityId and childId are passed unchecked.
        final String STOR_NAME        = "GBL9985";
        final String SQL_STATEMENT    = "CALL opicm.GBL9985(?,?,?,?,?,?,?,?,?,?)";
        CallableStatement stmtGBL9985 = null;
        ReturnID      returnID        = new ReturnID(0);
        Connection    connection      = null;
        long __startTime = System.currentTimeMillis();
        long __endTime   = 0;
        PreparedStatement preparedStatement = null;

        try {
            debug(3,"executing " + STOR_NAME);
            String dbName = "opicmods";
            debug(3,"database needed for " + STOR_NAME + " is " + dbName);
            connection = getDBConnection(dbName,STOR_NAME);

             //Debugging Procedure Arguments
            try
            {
                test(enterprise != null,STOR_NAME+":ENTERPRISE is null");
                debug(4,"GBL9985:eNTERPRISE:length = " + enterprise.getBytes("UTF8").length
                );
                test(enterprise.getBytes("UTF8").length <= 16,STOR_NAME+":eNTERPRISE length not <= 16 [passed length=" + enterprise.getBytes("UTF8").length + "]"
                );
                test(rootType != null,STOR_NAME+":ROOTTYPE is null");
                debug(4,"GBL9985:rOOTTYPE:length = " + rootType.getBytes("UTF8").length
                );
                // rootType is a String limited to 32 bytes here, whereas callGBL9986 takes
                // rootType as an int.
                test(rootType.getBytes("UTF8").length <= 32,STOR_NAME+":rOOTTYPE length not <= 32 [passed length=" + rootType.getBytes("UTF8").length + "]"
                );
                test(childType != null,STOR_NAME+":CHILDTYPE is null");
                debug(4,"GBL9985:cHILDTYPE:length = " + childType.getBytes("UTF8").length
                );
                test(childType.getBytes("UTF8").length <= 32,STOR_NAME+":cHILDTYPE length not <= 32 [passed length=" + childType.getBytes("UTF8").length + "]"
                );
                test(heritage != null,STOR_NAME+":HERITAGE is null");
                debug(4,"GBL9985:hERITAGE:length = " + heritage.getBytes("UTF8").length
                );
                // heritage allows up to 50 bytes, the same limit callGBL9986 uses.
                test(heritage.getBytes("UTF8").length <= 50,STOR_NAME+":hERITAGE length not <= 50 [passed length=" + heritage.getBytes("UTF8").length + "]"
                );
                test(attributeCode != null,STOR_NAME+":ATTRIBUTECODE is null");
                debug(4,"GBL9985:aTTRIBUTECODE:length = " + attributeCode.getBytes("UTF8").length
                );
                test(attributeCode.getBytes("UTF8").length <= 32,STOR_NAME+":aTTRIBUTECODE length not <= 32 [passed length=" + attributeCode.getBytes("UTF8").length + "]"
                );
                test(flagCode != null,STOR_NAME+":FLAGCODE is null");
                debug(4,"GBL9985:fLAGCODE:length = " + flagCode.getBytes("UTF8").length
                );
                test(flagCode.getBytes("UTF8").length <= 16,STOR_NAME+":fLAGCODE length not <= 16 [passed length=" + flagCode.getBytes("UTF8").length + "]"
                );


                StringBuffer sb = new StringBuffer();
                sb.append(""+returnStatus);
                sb.append(":"+enterprise);
                sb.append(":"+rootType);
                sb.append(":"+rootId);
                sb.append(":"+entityId);
                sb.append(":"+childType);
                sb.append(":"+childId);
                sb.append(":"+heritage);
                sb.append(":"+attributeCode);
                sb.append(":"+flagCode);
                String spParms = new String(sb);
                debug(3,STOR_NAME + " SPPARMS " + spParms);

            }
            catch (java.io.UnsupportedEncodingException uee)
            {
                    debug(0,"Threw an exception checking byte length "+uee);
            }
            if (LogUsage())
            {
                if (!STOR_NAME.equals("GBL9981"))
                    record_transaction(STOR_NAME);
            }
           test(connection != null,"callGBL9985:Connection handle is null");
            isPending("callGBL9985");
            m_cstmtHandle = connection.prepareCall(SQL_STATEMENT);
            test(m_cstmtHandle != null,"callGBL9985:Statement handle is null");
            m_cstmtHandle.registerOutParameter(1,java.sql.Types.INTEGER);
            m_cstmtHandle.setInt(1,returnStatus.intValue());
            m_cstmtHandle.setString(2,enterprise);
        // Ten placeholders; bindings follow method-parameter order from index 2, with strings and
        // ints interleaved. A swapped index shifts every later value.
        m_cstmtHandle.setString(3,rootType);
        m_cstmtHandle.setInt(4,rootId);
        m_cstmtHandle.setInt(5,entityId);
        m_cstmtHandle.setString(6,childType);
        m_cstmtHandle.setInt(7,childId);
        m_cstmtHandle.setString(8,heritage);
        m_cstmtHandle.setString(9,attributeCode);
        m_cstmtHandle.setString(10,flagCode);
            m_cstmtHandle.executeUpdate();
            returnStatus.setValue(m_cstmtHandle.getInt(1));
        }
        catch(java.lang.RuntimeException exRuntime)
        {
            MiddlewareException e = new MiddlewareException("(callGBL9985) RuntimeException: "  + exRuntime );
            debug(0,"RuntimeException trapped at callGBL9985: " + exRuntime);
            StringWriter sw = new StringWriter();
            exRuntime.printStackTrace(new PrintWriter(sw));

            String stack = sw.toString();
            debug(0,"" + stack);

            debug(3,"exiting callGBL9985 - error");
            throw e;
        }
        catch (java.lang.Exception anyException)
        {
            MiddlewareException e = new MiddlewareException("(callGBL9985) Exception: "  + anyException);
            debug(0,"Exception trapped at callGBL9985: " + anyException);

            debug(3,"exiting callGBL9985 - error");
            throw e;
        }
        finally
        {
            long __elapsedTime = System.currentTimeMillis() - __startTime;
            debug(2,"timing GBL9985 " + Stopwatch.format(__elapsedTime));
        }
        debug(3,"exiting callGBL9985");
    }

    /*
     *   Calls stored procedure opicm.GBL9986 and stores its return code in returnStatus
     */
    public final void callGBL9986(
        ReturnStatus returnStatus,
        String      enterprise,
        int               parentForceFlag,
        String        countryCode,
        String        entityType,
        int               parentId,
        int               rootType,
        int               rootId,
        int               entityHeritageId,
        int               forceflag,
        String        heritage,
        String        attributeCode,
        String        attributeType,
        String        flagCode,
        String        attributeValue,
        String        publishFlag,
        String        valFrom,
        int               attributeNo)
        throws  MiddlewareException
    {
        // Eighteen placeholders, the most of these methods. The call fails in the try block, and
        // is wrapped as MiddlewareException, if the count here and the bindings below disagree.
        final String STOR_NAME        = "GBL9986";
        final String SQL_STATEMENT    = "CALL opicm.GBL9986(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        CallableStatement stmtGBL9986 = null;
        ReturnID      returnID        = new ReturnID(0);
        Connection    connection      = null;
        long __startTime = System.currentTimeMillis();
        long __endTime   = 0;
        PreparedStatement preparedStatement = null;

        try {
            debug(3,"executing " + STOR_NAME);
            String dbName = "opicmods";
            debug(3,"database needed for " + STOR_NAME + " is " + dbName);
            connection = getDBConnection(dbName,STOR_NAME);

             //Debugging Procedure Arguments
            try
            {
                test(enterprise != null,STOR_NAME+":ENTERPRISE is null");
                debug(4,"GBL9986:eNTERPRISE:length = " + enterprise.getBytes("UTF8").length
                );
                test(enterprise.getBytes("UTF8").length <= 16,STOR_NAME+":eNTERPRISE length not <= 16 [passed length=" + enterprise.getBytes("UTF8").length + "]"
                );
                test(countryCode != null,STOR_NAME+":COUNTRYCODE is null");
                debug(4,"GBL9986:cOUNTRYCODE:length = " + countryCode.getBytes("UTF8").length
                );
                test(countryCode.getBytes("UTF8").length <= 8,STOR_NAME+":cOUNTRYCODE length not <= 8 [passed length=" + countryCode.getBytes("UTF8").length + "]"
                );
                test(entityType != null,STOR_NAME+":ENTITYTYPE is null");
                debug(4,"GBL9986:eNTITYTYPE:length = " + entityType.getBytes("UTF8").length
                );
                test(entityType.getBytes("UTF8").length <= 32,STOR_NAME+":eNTITYTYPE length not <= 32 [passed length=" + entityType.getBytes("UTF8").length + "]"
                );
                test(heritage != null,STOR_NAME+":HERITAGE is null");
                debug(4,"GBL9986:hERITAGE:length = " + heritage.getBytes("UTF8").length
                );
                test(heritage.getBytes("UTF8").length <= 50,STOR_NAME+":hERITAGE length not <= 50 [passed length=" + heritage.getBytes("UTF8").length + "]"
                );
                test(attributeCode != null,STOR_NAME+":ATTRIBUTECODE is null");
                debug(4,"GBL9986:aTTRIBUTECODE:length = " + attributeCode.getBytes("UTF8").length
                );
                test(attributeCode.getBytes("UTF8").length <= 32,STOR_NAME+":aTTRIBUTECODE length not <= 32 [passed length=" + attributeCode.getBytes("UTF8").length + "]"
                );
                test(attributeType != null,STOR_NAME+":ATTRIBUTETYPE is null");
                debug(4,"GBL9986:aTTRIBUTETYPE:length = " + attributeType.getBytes("UTF8").length
                );
                // attributeType and publishFlag are both limited to 2 bytes.
                test(attributeType.getBytes("UTF8").length <= 2,STOR_NAME+":aTTRIBUTETYPE length not <= 2 [passed length=" + attributeType.getBytes("UTF8").length + "]"
                );
                test(flagCode != null,STOR_NAME+":FLAGCODE is null");
                debug(4,"GBL9986:fLAGCODE:length = " + flagCode.getBytes("UTF8").length
                );
                test(flagCode.getBytes("UTF8").length <= 16,STOR_NAME+":fLAGCODE length not <= 16 [passed length=" + flagCode.getBytes("UTF8").length + "]"
                );
                test(attributeValue != null,STOR_NAME+":ATTRIBUTEVALUE is null");
                debug(4,"GBL9986:aTTRIBUTEVALUE:length = " + attributeValue.getBytes("UTF8").length
                );
                // attributeValue has the same 255-byte limit as in callGBL9984.
                test(attributeValue.getBytes("UTF8").length <= 255,STOR_NAME+":aTTRIBUTEVALUE length not <= 255 [passed length=" + attributeValue.getBytes("UTF8").length + "]"
                );
                test(publishFlag != null,STOR_NAME+":PUBLISHFLAG is null");
                debug(4,"GBL9986:pUBLISHFLAG:length = " + publishFlag.getBytes("UTF8").length
                );
                test(publishFlag.getBytes("UTF8").length <= 2,STOR_NAME+":pUBLISHFLAG length not <= 2 [passed length=" + publishFlag.getBytes("UTF8").length + "]"
                );
                test(valFrom != null,STOR_NAME+":VALFROM is null");
                debug(4,"GBL9986:vALFROM:length = " + valFrom.getBytes("UTF8").length
                );
                test(valFrom.getBytes("UTF8").length <= 27,STOR_NAME+":vALFROM length not <= 27 [passed length=" + valFrom.getBytes("UTF8").length + "]"
                );


                // Logged in binding order, which here interleaves ints and strings.
                // parentForceFlag comes third, before countryCode.
                StringBuffer sb = new StringBuffer();
                sb.append(""+returnStatus);
                sb.append(":"+enterprise);
                sb.append(":"+parentForceFlag);
                sb.append(":"+countryCode);
                sb.append(":"+entityType);
                sb.append(":"+parentId);
                sb.append(":"+rootType);
                sb.append(":"+rootId);
                sb.append(":"+entityHeritageId);
                sb.append(":"+forceflag);
                sb.append(":"+heritage);
                sb.append(":"+attributeCode);
                sb.append(":"+attributeType);
                sb.append(":"+flagCode);
                sb.append(":"+attributeValue);
                sb.append(":"+publishFlag);
                sb.append(":"+valFrom);
                sb.append(":"+attributeNo);
                String spParms = new String(sb);
                debug(3,STOR_NAME + " SPPARMS " + spParms);

            }
            catch (java.io.UnsupportedEncodingException uee)
            {
                    debug(0,"Threw an exception checking byte length "+uee);
            }
            if (LogUsage())
            {
                if (!STOR_NAME.equals("GBL9981"))
                    record_transaction(STOR_NAME);
            }
           test(connection != null,"callGBL9986:Connection handle is null");
            isPending("callGBL9986");
            m_cstmtHandle = connection.prepareCall(SQL_STATEMENT);
            test(m_cstmtHandle != null,"callGBL9986:Statement handle is null");
            m_cstmtHandle.registerOutParameter(1,java.sql.Types.INTEGER);
            m_cstmtHandle.setInt(1,returnStatus.intValue());
            m_cstmtHandle.setString(2,enterprise);
        // Index 3 is parentForceFlag, an int, even though it follows enterprise in the SQL. The
        // order must match the procedure's parameter order, not the grouping of the checks above.
        m_cstmtHandle.setInt(3,parentForceFlag);
        m_cstmtHandle.setString(4,countryCode);
        m_cstmtHandle.setString(5,entityType);
        m_cstmtHandle.setInt(6,parentId);
        m_cstmtHandle.setInt(7,rootType);
        m_cstmtHandle.setInt(8,rootId);
        m_cstmtHandle.setInt(9,entityHeritageId);
        m_cstmtHandle.setInt(10,forceflag);
        m_cstmtHandle.setString(11,heritage);
        m_cstmtHandle.setString(12,attributeCode);
        m_cstmtHandle.setString(13,attributeType);
        m_cstmtHandle.setString(14,flagCode);
        m_cstmtHandle.setString(15,attributeValue);
        m_cstmtHandle.setString(16,publishFlag);
        m_cstmtHandle.setString(17,valFrom);
        m_cstmtHandle.setInt(18,attributeNo);
            m_cstmtHandle.executeUpdate();
            // As in the other methods, parameter 1 overwrites returnStatus only after a completed
            // call.
            returnStatus.setValue(m_cstmtHandle.getInt(1));
        }
        catch(java.lang.RuntimeException exRuntime)
        {
            MiddlewareException e = new MiddlewareException("(callGBL9986) RuntimeException: "  + exRuntime );
            debug(0,"RuntimeException trapped at callGBL9986: " + exRuntime);
            StringWriter sw = new StringWriter();
            exRuntime.printStackTrace(new PrintWriter(sw));

            String stack = sw.toString();
            debug(0,"" + stack);

            debug(3,"exiting callGBL9986 - error");
            throw e;
        }
        catch (java.lang.Exception anyException)
        {
            MiddlewareException e = new MiddlewareException("(callGBL9986) Exception: "  + anyException);
            debug(0,"Exception trapped at callGBL9986: " + anyException);

            debug(3,"exiting callGBL9986 - error");
            throw e;
        }
        finally
        {
            long __elapsedTime = System.currentTimeMillis() - __startTime;
            debug(2,"timing GBL9986 " + Stopwatch.format(__elapsedTime));
        }
        debug(3,"exiting callGBL9986");
    }

}
