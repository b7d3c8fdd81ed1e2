package COM.ibm.opicmpdh.middleware;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Types;

/**
 * Wrapper for calls to the opicm stored procedures GBL8101 to GBL8104. Every method follows one
 * pattern: get a connection for "opicmpdh", check string parameters against byte limits and date
 * format, optionally record usage, and bind parameters in placeholder order. It then executes and
 * copies the status from parameter 1 back into returnStatus. Any failure reaches the caller as
 * MiddlewareException.
 */
public final class Database {

    /**
     * Shared by all call methods. Each call overwrites it with its own prepared call, so it only
     * ever holds the most recent statement.
     */
    private CallableStatement m_cstmtHandle = null;               // Generic Statement Handle

    /**
    Execute stored procedure GBL8101 after validating its parameters.

    @throws  MiddlewareException any middleware layer problems

     */
    public final void callGBL8101(ReturnStatus returnStatus,
            int     option,
            String  enterprise,
            String  entityType,
            int     entityID,
            String  actionType,
            String  endDate) throws MiddlewareException
    {
        ReturnID              ptrReturnID          = new ReturnID(0);
        String                sqlStatement         = null;
        // Taken before the connection is fetched, so the logged time covers connection setup,
        // validation, usage recording and execution.
        long                  starttime    = System.currentTimeMillis();
        long                  elapsedtime  = 0;
        String                spparms      = null;
        Connection              dbConnection   = null;

        try {
            debug(3,"executing callGBL8101");

            // The database name is fixed, so every call goes through the "opicmpdh" connection
            // whatever the enterprise.
            String databaseToUse = "opicmpdh";
            debug(3,"database needed for GBL8101 is "+databaseToUse);
            dbConnection = getDBConnection(databaseToUse,"GBL8101");
            try{
                // Null is checked before getBytes, which would throw NullPointerException on a
                // null string.
                test(enterprise!=null,"GBL8101:Enterprise is null");
                debug(4,"GBL8101:enterprise:length = " +  enterprise.getBytes("UTF8").length);
                // Limits are counted in UTF-8 bytes, not characters. A 16-character enterprise
                // with one accented letter such as é encodes to 17 bytes and fails this test.
                test((enterprise.getBytes("UTF8").length <= 16),"GBL8101:enterprise length not <= 16 [passed length=" + enterprise.getBytes("UTF8").length + "]");
                test(entityType!=null,"GBL8101:EntityType is null");
                debug(4,"GBL8101:entityType:length = " +  entityType.getBytes("UTF8").length);
                test((entityType.getBytes("UTF8").length <= 32),"GBL8101:entityType length not <= 32 [passed length=" + entityType.getBytes("UTF8").length + "]");
                test(actionType!=null,"GBL8101:ActionType is null");
                debug(4,"GBL8101:actionType:length = " +  actionType.getBytes("UTF8").length);
                test((actionType.getBytes("UTF8").length <= 32),"GBL8101:actionType length not <= 32 [passed length=" + actionType.getBytes("UTF8").length + "]");
                test(endDate!=null,"GBL8101:EndDate is null");
                debug(4,"GBL8101:endDate:length = " +  endDate.getBytes("UTF8").length);
                // The 26-byte limit is exactly the width of the pattern named in the next message:
                // 10 for the date, 1 for the dash, 8 for the time, 1 for the dot and 6 for the
                // fraction gives 26.
                test((endDate.getBytes("UTF8").length <= 26),"GBL8101:endDate length not <= 26 [passed length=" + endDate.getBytes("UTF8").length + "]");
                test((Validate.isoDate(endDate)),"GBL8101:endDate is not a valid ISO date [" + endDate + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");

                // spparms is used only for the debug line below. It joins the parameters with ':'
                // in call order, starting with returnStatus as rendered by its toString.
                StringBuffer parms = new StringBuffer();
                parms.append("" + returnStatus);
                parms.append(":" + option);
                parms.append(":" + enterprise);
                parms.append(":" + entityType);
                parms.append(":" + entityID);
                parms.append(":" + actionType);
                parms.append(":" + endDate);
                spparms = new String(parms);

                debug(3,"GBL8101 SPPARMS " + spparms);
            }catch(UnsupportedEncodingException e){
                debug(0,"Threw an exception checking byte length " + e);
            }

            // The second condition compares two different literals, so it always holds and only
            // LogUsage() decides whether the call is recorded.
            if (LogUsage() && !"GBL8101".equals("GBL9981")) {
                record_transaction("GBL8101");
            }


            /* ***************  CALL    GBL8101              (  ?,?,?,?,?,?,?  ) */
            sqlStatement = "CALL opicm.GBL8101(?,?,?,?,?,?,?)";
            // Stops the call before prepareCall if getDBConnection gave back no connection.
            test(dbConnection!=null,"callGBL8101:Connection handle is null");
            isPending("callGBL8101");
            m_cstmtHandle = dbConnection.prepareCall(sqlStatement);
            test(m_cstmtHandle!=null,"callGBL8101:Statement handle is null");
            // Parameter 1 is both input and output. The current returnStatus value is sent, and
            // after execution the procedure's value replaces it through setValue.
            m_cstmtHandle.registerOutParameter (1, Types.INTEGER);
            m_cstmtHandle.setInt (1,returnStatus.intValue()                            );
            m_cstmtHandle.setInt (2,option                              );
            m_cstmtHandle.setString (3,enterprise                          );
            m_cstmtHandle.setString (4,entityType                          );
            // entityID gets no range check, so zero or negative values are sent as is.
            m_cstmtHandle.setInt (5,entityID                            );
            m_cstmtHandle.setString (6,actionType                          );
            m_cstmtHandle.setString (7,endDate                              );

            // GBL8101 is run with executeUpdate and returns nothing to the caller. The other calls
            // use executeQuery and hand back the ResultSet.
            m_cstmtHandle.executeUpdate( );
            // returnStatus is updated only when executeUpdate returns normally. On any exception
            // the caller's object keeps the value it was passed in with.
            returnStatus.setValue (m_cstmtHandle.getInt(1)         );

        }catch(RuntimeException e){
            MiddlewareException mwe = new MiddlewareException("(callGBL8101) RuntimeException: " + e.toString());
            debug(0,"RuntimeException trapped at callGBL8101: " + e);
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            e.printStackTrace(pw);
            String stacktrace = sw.toString();
            debug(0, "" + stacktrace);

            debug(3,"exiting callGBL8101 - error");
            throw mwe;
        }
        catch(Exception e){
            MiddlewareException mwe = new MiddlewareException("(callGBL8101) Exception: " + e.toString());
            debug(0,"Exception trapped at callGBL8101: " + e);
            debug(3,"exiting callGBL8101 - error");
            throw mwe;
        }
        finally{
            elapsedtime = System.currentTimeMillis() - starttime;
            debug(2,"timing GBL8101 " + Stopwatch.format(elapsedtime));
        }
        // Reached only on success, because both catch blocks rethrow.
        debug(3,"exiting callGBL8101");
    } // end of callGBL8101

    /**
     * Runs GBL8102 and returns its result set, with the status from parameter 1 copied into
     * returnStatus. enterprise must fit 16 bytes and the three entity-type strings 32 bytes each.
     * startDate and endDate must fit 26 bytes and pass Validate.isoDate. maxAggregations is passed
     * without checks.
     */
    public final ResultSet callGBL8102(ReturnStatus returnStatus,
            int     option,
            String  enterprise,
            String  targetEntityType,
            String  backwardEntityType,
            String  forwardEntityType,
            String  startDate,
            String  endDate,
            int     maxAggregations) throws MiddlewareException
    {
        ReturnID              ptrReturnID          = new ReturnID(0);
        ResultSet             result               = null;
        String                sqlStatement         = null;
        long                  starttime    = System.currentTimeMillis();
        long                  elapsedtime  = 0;
        String                spparms      = null;
        Connection              dbConnection   = null;

        try {
            debug(3,"executing callGBL8102");

            String databaseToUse = "opicmpdh";
            debug(3,"database needed for GBL8102 is "+databaseToUse);
            dbConnection = getDBConnection(databaseToUse,"GBL8102");
            try{
                test(enterprise!=null,"GBL8102:Enterprise is null");
                debug(4,"GBL8102:enterprise:length = " +  enterprise.getBytes("UTF8").length);
                test((enterprise.getBytes("UTF8").length <= 16),"GBL8102:enterprise length not <= 16 [passed length=" + enterprise.getBytes("UTF8").length + "]");
                test(targetEntityType!=null,"GBL8102:TargetEntityType is null");
                debug(4,"GBL8102:targetEntityType:length = " +  targetEntityType.getBytes("UTF8").length);
                test((targetEntityType.getBytes("UTF8").length <= 32),"GBL8102:targetEntityType length not <= 32 [passed length=" + targetEntityType.getBytes("UTF8").length + "]");
                test(backwardEntityType!=null,"GBL8102:ActionType is null");
                debug(4,"GBL8102:actionType:length = " +  backwardEntityType.getBytes("UTF8").length);
                test((backwardEntityType.getBytes("UTF8").length <= 32),"GBL8102:actionType length not <= 32 [passed length=" + backwardEntityType.getBytes("UTF8").length + "]");
                test(forwardEntityType!=null,"GBL8102:RoleCode is null");
                debug(4,"GBL8102:roleCode:length = " +  forwardEntityType.getBytes("UTF8").length);
                test((forwardEntityType.getBytes("UTF8").length <= 32),"GBL8102:roleCode length not <= 32 [passed length=" + forwardEntityType.getBytes("UTF8").length + "]");
                test(startDate!=null,"GBL8102:StartDate is null");
                debug(4,"GBL8102:startDate:length = " +  startDate.getBytes("UTF8").length);
                test((startDate.getBytes("UTF8").length <= 26),"GBL8102:startDate length not <= 26 [passed length=" + startDate.getBytes("UTF8").length + "]");
                test((Validate.isoDate(startDate)),"GBL8102:startDate is not a valid ISO date [" + startDate + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
                test(endDate!=null,"GBL8102:EndDate is null");
                debug(4,"GBL8102:endDate:length = " +  endDate.getBytes("UTF8").length);
                test((endDate.getBytes("UTF8").length <= 26),"GBL8102:endDate length not <= 26 [passed length=" + endDate.getBytes("UTF8").length + "]");
                test((Validate.isoDate(endDate)),"GBL8102:endDate is not a valid ISO date [" + endDate + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");

                StringBuffer parms = new StringBuffer();
                parms.append("" + returnStatus);
                parms.append(":" + option);
                parms.append(":" + enterprise);
                parms.append(":" + targetEntityType);
                parms.append(":" + backwardEntityType);
                parms.append(":" + forwardEntityType);
                parms.append(":" + startDate);
                parms.append(":" + endDate);
                parms.append(":" + maxAggregations);
                spparms = new String(parms);

                debug(3,"GBL8102 SPPARMS " + spparms);
            }catch(UnsupportedEncodingException e){
                debug(0,"Threw an exception checking byte length " + e);
            }

            if (LogUsage() && !"GBL8102".equals("GBL9981")) {
                record_transaction("GBL8102");
            }


            /* ***************  CALL    GBL8102              (  ?,?,?,?,?,?,?,?,?  ) */
            sqlStatement = "CALL opicm.GBL8102(?,?,?,?,?,?,?,?,?)";
            test(dbConnection!=null,"callGBL8102:Connection handle is null");
            isPending("callGBL8102");
            m_cstmtHandle = dbConnection.prepareCall(sqlStatement);
            test(m_cstmtHandle!=null,"callGBL8102:Statement handle is null");
            m_cstmtHandle.registerOutParameter (1, Types.INTEGER);
            // The incoming status is sent as the input half of parameter 1 and overwritten below
            // once executeQuery returns.
            m_cstmtHandle.setInt (1,returnStatus.intValue()                            );
            m_cstmtHandle.setInt (2,option                              );
            m_cstmtHandle.setString (3,enterprise                          );
            m_cstmtHandle.setString (4,targetEntityType                    );
            m_cstmtHandle.setString (5,backwardEntityType                  );
            m_cstmtHandle.setString (6,forwardEntityType                   );
            m_cstmtHandle.setString (7,startDate                           );
            m_cstmtHandle.setString (8,endDate                             );
            m_cstmtHandle.setInt (9,maxAggregations                     );

            // The ResultSet comes from the statement stored in m_cstmtHandle, so it is usable only
            // while that statement stays open. A later call on this object replaces the field with
            // a new statement.
            result = m_cstmtHandle.executeQuery();
            returnStatus.setValue (m_cstmtHandle.getInt(1)         );

        }catch(RuntimeException e){
            MiddlewareException mwe = new MiddlewareException("(callGBL8102) RuntimeException: " + e.toString());
            debug(0,"RuntimeException trapped at callGBL8102: " + e);
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            e.printStackTrace(pw);
            String stacktrace = sw.toString();
            debug(0, "" + stacktrace);

            debug(3,"exiting callGBL8102 - error");
            throw mwe;
        }
        catch(Exception e){
            MiddlewareException mwe = new MiddlewareException("(callGBL8102) Exception: " + e.toString());
            debug(0,"Exception trapped at callGBL8102: " + e);
            debug(3,"exiting callGBL8102 - error");
            throw mwe;
        }
        finally{
            elapsedtime = System.currentTimeMillis() - starttime;
            debug(2,"timing GBL8102 " + Stopwatch.format(elapsedtime));
        }
        debug(3,"exiting callGBL8102");
        return (result);
    } // end of callGBL8102

    /**
     * Runs GBL8103 and returns its result set, with the status from parameter 1 copied into
     * returnStatus. enterprise must fit 16 bytes and entityType1 32 bytes. entityID1 is passed
     * without checks.
     */
    public final ResultSet callGBL8103(ReturnStatus returnStatus,
            int     option,
            int     entityID1,
            String  enterprise,
            String  entityType1,
            String  attributeCode,
            String  attributeValue) throws MiddlewareException
    {
        ReturnID              ptrReturnID          = new ReturnID(0);
        ResultSet             result               = null;
        String                sqlStatement         = null;
        long                  starttime    = System.currentTimeMillis();
        long                  elapsedtime  = 0;
        String                spparms      = null;
        Connection              dbConnection   = null;

        try {
            debug(3,"executing callGBL8103");

            String databaseToUse = "opicmpdh";
            debug(3,"database needed for GBL8103 is "+databaseToUse);
            dbConnection = getDBConnection(databaseToUse,"GBL8103");
            try{
                test(enterprise!=null,"GBL8103:Enterprise is null");
                debug(4,"GBL8103:enterprise:length = " +  enterprise.getBytes("UTF8").length);
                test((enterprise.getBytes("UTF8").length <= 16),"GBL8103:enterprise length not <= 16 [passed length=" + enterprise.getBytes("UTF8").length + "]");
                test(entityType1!=null,"GBL8103:TargetEntityType is null");
                debug(4,"GBL8103:targetEntityType:length = " +  entityType1.getBytes("UTF8").length);
                test((entityType1.getBytes("UTF8").length <= 32),"GBL8103:targetEntityType length not <= 32 [passed length=" + entityType1.getBytes("UTF8").length + "]");
                test(attributeCode!=null,"GBL8103:StartDate is null");
                debug(4,"GBL8103:startDate:length = " +  attributeCode.getBytes("UTF8").length);
                test((attributeCode.getBytes("UTF8").length <= 26),"GBL8103:startDate length not <= 26 [passed length=" + attributeCode.getBytes("UTF8").length + "]");
                test((Validate.isoDate(attributeCode)),"GBL8103:startDate is not a valid ISO date [" + attributeCode + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
                test(attributeValue!=null,"GBL8103:EndDate is null");
                debug(4,"GBL8103:endDate:length = " +  attributeValue.getBytes("UTF8").length);
                test((attributeValue.getBytes("UTF8").length <= 26),"GBL8103:endDate length not <= 26 [passed length=" + attributeValue.getBytes("UTF8").length + "]");
                test((Validate.isoDate(attributeValue)),"GBL8103:endDate is not a valid ISO date [" + attributeValue + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");

                StringBuffer parms = new StringBuffer();
                parms.append("" + returnStatus);
                parms.append(":" + option);
                parms.append(":" + entityID1);
                parms.append(":" + enterprise);
                parms.append(":" + entityType1);
                parms.append(":" + attributeCode);
                parms.append(":" + attributeValue);
                spparms = new String(parms);

                debug(3,"GBL8103 SPPARMS " + spparms);
            }catch(UnsupportedEncodingException e){
                debug(0,"Threw an exception checking byte length " + e);
            }

            if (LogUsage() && !"GBL8103".equals("GBL9981")) {
                record_transaction("GBL8103");
            }


            /* ***************  CALL    GBL8103              (  ?,?,?,?,?,?,?  ) */
            sqlStatement = "CALL opicm.GBL8103(?,?,?,?,?,?,?)";
            test(dbConnection!=null,"callGBL8103:Connection handle is null");
            isPending("callGBL8103");
            m_cstmtHandle = dbConnection.prepareCall(sqlStatement);
            test(m_cstmtHandle!=null,"callGBL8103:Statement handle is null");
            m_cstmtHandle.registerOutParameter (1, Types.INTEGER);
            m_cstmtHandle.setInt (1,returnStatus.intValue()                            );
            m_cstmtHandle.setInt (2,option                              );
            // Here the entity ID is bound third, ahead of enterprise, unlike the other calls. The
            // binding order must follow the placeholders of GBL8103, not the order used elsewhere
            // in this class.
            m_cstmtHandle.setInt (3,entityID1                           );
            m_cstmtHandle.setString (4,enterprise                          );
            m_cstmtHandle.setString (5,entityType1                         );
            m_cstmtHandle.setString (6,attributeCode                       );
            m_cstmtHandle.setString (7,attributeValue                      );

            result = m_cstmtHandle.executeQuery();
            returnStatus.setValue (m_cstmtHandle.getInt(1)         );

        }catch(RuntimeException e){
            MiddlewareException mwe = new MiddlewareException("(callGBL8103) RuntimeException: " + e.toString());
            debug(0,"RuntimeException trapped at callGBL8103: " + e);
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            e.printStackTrace(pw);
            String stacktrace = sw.toString();
            debug(0, "" + stacktrace);

            debug(3,"exiting callGBL8103 - error");
            throw mwe;
        }
        catch(Exception e){
            MiddlewareException mwe = new MiddlewareException("(callGBL8103) Exception: " + e.toString());
            debug(0,"Exception trapped at callGBL8103: " + e);
            debug(3,"exiting callGBL8103 - error");
            throw mwe;
        }
        finally{
            elapsedtime = System.currentTimeMillis() - starttime;
            debug(2,"timing GBL8103 " + Stopwatch.format(elapsedtime));
        }
        debug(3,"exiting callGBL8103");
        return (result);
    } // end of callGBL8103

    /**
     * Runs GBL8104 and returns its result set. It applies the same checks as GBL8102, plus
     * masterEntityType at most 32 bytes. maxAggregations, returnLevel and traversalMax get no
     * range checks, so zero or negative values reach the procedure unchanged.
     */
    public final ResultSet callGBL8104(ReturnStatus returnStatus,
            int     option,
            String  enterprise,
            String  targetEntityType,
            String  backwardEntityType,
            String  forwardEntityType,
            String  startDate,
            String  endDate,
            int     maxAggregations,
            String  masterEntityType,
            int     returnLevel,
            int     traversalMax) throws MiddlewareException
    {
        ReturnID              ptrReturnID          = new ReturnID(0);
        ResultSet             result               = null;
        String                sqlStatement         = null;
        long                  starttime    = System.currentTimeMillis();
        long                  elapsedtime  = 0;
        String                spparms      = null;
        Connection              dbConnection   = null;

        try {
            debug(3,"executing callGBL8104");

            String databaseToUse = "opicmpdh";
            debug(3,"database needed for GBL8104 is "+databaseToUse);
            dbConnection = getDBConnection(databaseToUse,"GBL8104");
            try{
                test(enterprise!=null,"GBL8104:Enterprise is null");
                debug(4,"GBL8104:enterprise:length = " +  enterprise.getBytes("UTF8").length);
                test((enterprise.getBytes("UTF8").length <= 16),"GBL8104:enterprise length not <= 16 [passed length=" + enterprise.getBytes("UTF8").length + "]");
                test(targetEntityType!=null,"GBL8104:TargetEntityType is null");
                debug(4,"GBL8104:targetEntityType:length = " +  targetEntityType.getBytes("UTF8").length);
                test((targetEntityType.getBytes("UTF8").length <= 32),"GBL8104:targetEntityType length not <= 32 [passed length=" + targetEntityType.getBytes("UTF8").length + "]");
                test(backwardEntityType!=null,"GBL8104:ActionType is null");
                debug(4,"GBL8104:actionType:length = " +  backwardEntityType.getBytes("UTF8").length);
                test((backwardEntityType.getBytes("UTF8").length <= 32),"GBL8104:actionType length not <= 32 [passed length=" + backwardEntityType.getBytes("UTF8").length + "]");
                test(forwardEntityType!=null,"GBL8104:RoleCode is null");
                debug(4,"GBL8104:roleCode:length = " +  forwardEntityType.getBytes("UTF8").length);
                test((forwardEntityType.getBytes("UTF8").length <= 32),"GBL8104:roleCode length not <= 32 [passed length=" + forwardEntityType.getBytes("UTF8").length + "]");
                test(startDate!=null,"GBL8104:StartDate is null");
                debug(4,"GBL8104:startDate:length = " +  startDate.getBytes("UTF8").length);
                test((startDate.getBytes("UTF8").length <= 26),"GBL8104:startDate length not <= 26 [passed length=" + startDate.getBytes("UTF8").length + "]");
                test((Validate.isoDate(startDate)),"GBL8104:startDate is not a valid ISO date [" + startDate + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
                test(endDate!=null,"GBL8104:EndDate is null");
                debug(4,"GBL8104:endDate:length = " +  endDate.getBytes("UTF8").length);
                test((endDate.getBytes("UTF8").length <= 26),"GBL8104:endDate length not <= 26 [passed length=" + endDate.getBytes("UTF8").length + "]");
                test((Validate.isoDate(endDate)),"GBL8104:endDate is not a valid ISO date [" + endDate + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
                test(masterEntityType!=null,"GBL8104:ChangedEntityType is null");
                debug(4,"GBL8104:changedEntityType:length = " +  masterEntityType.getBytes("UTF8").length);
                // masterEntityType is the last string checked. The three integer parameters after
                // it are appended and bound without validation.
                test((masterEntityType.getBytes("UTF8").length <= 32),"GBL8104:changedEntityType length not <= 32 [passed length=" + masterEntityType.getBytes("UTF8").length + "]");

                StringBuffer parms = new StringBuffer();
                parms.append("" + returnStatus);
                parms.append(":" + option);
                parms.append(":" + enterprise);
                parms.append(":" + targetEntityType);
                parms.append(":" + backwardEntityType);
                parms.append(":" + forwardEntityType);
                parms.append(":" + startDate);
                parms.append(":" + endDate);
                parms.append(":" + maxAggregations);
                parms.append(":" + masterEntityType);
                parms.append(":" + returnLevel);
                parms.append(":" + traversalMax);
                spparms = new String(parms);

                debug(3,"GBL8104 SPPARMS " + spparms);
            }catch(UnsupportedEncodingException e){
                debug(0,"Threw an exception checking byte length " + e);
            }

            if (LogUsage() && !"GBL8104".equals("GBL9981")) {
                record_transaction("GBL8104");
            }


            /* ***************  CALL    GBL8104              (  ?,?,?,?,?,?,?,?,?,?,?,?  ) */
            sqlStatement = "CALL opicm.GBL8104(?,?,?,?,?,?,?,?,?,?,?,?)";
            test(dbConnection!=null,"callGBL8104:Connection handle is null");
            isPending("callGBL8104");
            m_cstmtHandle = dbConnection.prepareCall(sqlStatement);
            test(m_cstmtHandle!=null,"callGBL8104:Statement handle is null");
            m_cstmtHandle.registerOutParameter (1, Types.INTEGER);
            m_cstmtHandle.setInt (1,returnStatus.intValue()                            );
            m_cstmtHandle.setInt (2,option                              );
            m_cstmtHandle.setString (3,enterprise                          );
            m_cstmtHandle.setString (4,targetEntityType                    );
            m_cstmtHandle.setString (5,backwardEntityType                  );
            m_cstmtHandle.setString (6,forwardEntityType                   );
            m_cstmtHandle.setString (7,startDate                           );
            m_cstmtHandle.setString (8,endDate                             );
            // Positions 9 to 12 mix int and String bindings. Keep setInt and setString aligned
            // with the placeholder order when adding or moving a parameter.
            m_cstmtHandle.setInt (9,maxAggregations                     );
            m_cstmtHandle.setString (10,masterEntityType                    );
            m_cstmtHandle.setInt (11,returnLevel                         );
            m_cstmtHandle.setInt (12,traversalMax                        );

            result = m_cstmtHandle.executeQuery();
            returnStatus.setValue (m_cstmtHandle.getInt(1)         );

        }catch(RuntimeException e){
            MiddlewareException mwe = new MiddlewareException("(callGBL8104) RuntimeException: " + e.toString());
            debug(0,"RuntimeException trapped at callGBL8104: " + e);
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            e.printStackTrace(pw);
            String stacktrace = sw.toString();
            debug(0, "" + stacktrace);

            debug(3,"exiting callGBL8104 - error");
            throw mwe;
        }
        catch(Exception e){
            MiddlewareException mwe = new MiddlewareException("(callGBL8104) Exception: " + e.toString());
            debug(0,"Exception trapped at callGBL8104: " + e);
            debug(3,"exiting callGBL8104 - error");
            throw mwe;
        }
        finally{
            elapsedtime = System.currentTimeMillis() - starttime;
            debug(2,"timing GBL8104 " + Stopwatch.format(elapsedtime));
        }
        debug(3,"exiting callGBL8104");
        return (result);
    } // end of callGBL8104

}
