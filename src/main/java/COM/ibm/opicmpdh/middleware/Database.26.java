package COM.ibm.opicmpdh.middleware;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Types;

/**
 * Every call method reuses the single statement field m_cstmtHandle and overwrites it. So only the
 * statement from the latest call is held, and a ResultSet returned by callGBL1018 or callGBL1092
 * was produced by whichever statement was stored at that time.
 */
public final class Database
{
   /**
    * Replaced by each call's prepareCall. It stays null until the first call reaches that point.
    */
   private CallableStatement m_cstmtHandle = null;

   /**GBL1017
    *
    * @param returnStatus_R (INT)
    * @param flag_I (INT)
 *    @param enterprise_I (CHAR)
 *    @param entity1type_I (CHAR)
 *    @param entity1id_I (INT)
 *    @param entitytype_I (CHAR)
 *    @param entityid_I (INT)
 *    @param entity2type_I (CHAR)
 *    @param entity2id_I (INT)
 *    @param valfrom_I (TIMESTAMP)
 *    @param valto_I (TIMESTAMP)
    *
    * @exception MiddlewareException
    */

   public final void callGBL1017(/*io*/COM.ibm.opicmpdh.middleware.ReturnStatus returnStatus_R,
                                          /*i*/final int flag_I,
                                          /*i*/final String enterprise_I,
                                          /*i*/final String entity1type_I,
                                          /*i*/final int entity1id_I,
                                          /*i*/final String entitytype_I,
                                          /*i*/final int entityid_I,
                                          /*i*/final String entity2type_I,
                                          /*i*/final int entity2id_I,
                                          /*i*/final String valfrom_I,
                                          /*i*/final String valto_I) throws MiddlewareException {

        ReturnID xx_tblReturnCodes = new ReturnID(0);
        String msg = null;
        long xx_startExecutionTime = System.currentTimeMillis();
        long xx_stoptime = 0;
        long xx_elapsedExecutionTime = 0;
        Connection xx_cn = null;

        try {
            debug(3,"executing callGBL1017");

            String dbName = "opicmpdh";

            debug(3,"database needed for GBL1017 is " + dbName);
            // The connection is fetched before any input is checked, so a call with bad arguments
            // still acquires one.
            xx_cn = getDBConnection(dbName,"GBL1017");

               // validate length indicators to be sure the parms passed can be handled
               //by the sproc
                try {
            // Each null test comes before the getBytes calls on the same value. On a null value,
            // getBytes would throw NullPointerException, which the RuntimeException handler below
            // turns into a MiddlewareException.
            test(enterprise_I != null,"GBL1017:Enterprise is null");
            debug(4,"GBL1017:enterprise:length = " + enterprise_I.getBytes("UTF8").length );
            // Limits are counted in UTF-8 bytes, not characters. A 16-character enterprise
            // containing one two-byte letter such as "é" is 17 bytes and fails this test.
            test(enterprise_I.getBytes("UTF8").length <= 16 ,"GBL1017:enterprise length not <= 16 [passed length=" + enterprise_I.getBytes("UTF8").length + "]" );
            test(entity1type_I != null,"GBL1017:Entity1Type is null");
            debug(4,"GBL1017:entity1Type:length = " + entity1type_I.getBytes("UTF8").length );
            // Type names may be up to 32 UTF-8 bytes, twice the 16 allowed for enterprise.
            test(entity1type_I.getBytes("UTF8").length <= 32 ,"GBL1017:entity1Type length not <= 32 [passed length=" + entity1type_I.getBytes("UTF8").length + "]" );
            test(entitytype_I != null,"GBL1017:EntityType is null");
            debug(4,"GBL1017:entityType:length = " + entitytype_I.getBytes("UTF8").length );
            test(entitytype_I.getBytes("UTF8").length <= 32 ,"GBL1017:entityType length not <= 32 [passed length=" + entitytype_I.getBytes("UTF8").length + "]" );
            test(entity2type_I != null,"GBL1017:Entity2Type is null");
            debug(4,"GBL1017:entity2Type:length = " + entity2type_I.getBytes("UTF8").length );
            test(entity2type_I.getBytes("UTF8").length <= 32 ,"GBL1017:entity2Type length not <= 32 [passed length=" + entity2type_I.getBytes("UTF8").length + "]" );
            // In these messages valfrom_I is called "valOn" and valto_I is called "effOn".
            test(valfrom_I != null,"GBL1017:ValOn is null");
            debug(4,"GBL1017:valOn:length = " + valfrom_I.getBytes("UTF8").length );
            // 26 is the exact length of the expected pattern 'yyyy-MM-dd-HH.mm.ss.SSS000':
            // 4+1+2+1+2+1+2+1+2+1+2+1+6 = 26.
            test(valfrom_I.getBytes("UTF8").length <= 26 ,"GBL1017:valOn length not <= 26 [passed length=" + valfrom_I.getBytes("UTF8").length + "]" );
            // The format check comes after the length check, so an overlong string is reported as
            // a length error first.
            test(Validate.isoDate(valfrom_I),"GBL1017:valOn is not a valid ISO date ["+valfrom_I+"] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
            test(valto_I != null,"GBL1017:EffOn is null");
            debug(4,"GBL1017:effOn:length = " + valto_I.getBytes("UTF8").length );
            test(valto_I.getBytes("UTF8").length <= 26 ,"GBL1017:effOn length not <= 26 [passed length=" + valto_I.getBytes("UTF8").length + "]" );
            test(Validate.isoDate(valto_I),"GBL1017:effOn is not a valid ISO date ["+valto_I+"] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");

                // Builds a colon-joined trace of every argument in parameter order. For example,
                // flag 1 and enterprise "E1" give "...:1:E1:..." after the status text.
                StringBuffer buf = new StringBuffer();
                buf.append("" + returnStatus_R);
                buf.append(":" + flag_I);
                buf.append(":" + enterprise_I);
                buf.append(":" + entity1type_I);
                buf.append(":" + entity1id_I);
                buf.append(":" + entitytype_I);
                buf.append(":" + entityid_I);
                buf.append(":" + entity2type_I);
                buf.append(":" + entity2id_I);
                buf.append(":" + valfrom_I);
                buf.append(":" + valto_I);
                String sqlParms = new String(buf);
                debug(3,"GBL1017 SPPARMS " + sqlParms);
            } catch (UnsupportedEncodingException ue) {
              // "UTF8" is a charset every JVM must support, so this handler is not expected to
              // run. If it does, it only logs. The remaining checks and the SPPARMS trace are
              // skipped, and execution still goes on to the procedure call.
              debug(0,"Threw an exception checking byte length "+ue);
            }

             // The right-hand test compares two different literals and is always true, so
             // recording depends only on LogUsage().
             if ((LogUsage()) && (!"GBL1017".equals("GBL9981")))  {
                  record_transaction("GBL1017");
                  }

                // There are eleven markers, one per bound parameter. Their count and order must
                // match the procedure's signature.
                String cs = "CALL opicm.GBL1017(?,?,?,?,?,?,?,?,?,?,?)";

            // Checked only here, after validation, so a null connection is reported only once the
            // arguments have passed.
            test(xx_cn != null,"callGBL1017:Connection handle is null");
               isPending("callGBL1017");
                // isPending runs on the line above, before the new statement replaces the previous
                // one in m_cstmtHandle.
                m_cstmtHandle = (CallableStatement)xx_cn.prepareCall(cs);
            test(m_cstmtHandle != null,"callGBL1017:Statement handle is null");
                // Parameter 1 is both registered as output and set as input. This makes it an
                // in/out value: the caller's current status goes in and the procedure's result
                // comes back in the same slot.
                m_cstmtHandle.registerOutParameter(1, Types.INTEGER);
                // returnStatus_R must be non-null. A null here throws NullPointerException, which
                // surfaces as MiddlewareException.
                m_cstmtHandle.setInt(1, returnStatus_R.intValue());
                m_cstmtHandle.setInt(2, flag_I);
                m_cstmtHandle.setString(3, enterprise_I);
                m_cstmtHandle.setString(4, entity1type_I);
                m_cstmtHandle.setInt(5, entity1id_I);
                m_cstmtHandle.setString(6, entitytype_I);
                m_cstmtHandle.setInt(7, entityid_I);
                m_cstmtHandle.setString(8, entity2type_I);
                m_cstmtHandle.setInt(9, entity2id_I);
                m_cstmtHandle.setString(10, valfrom_I);
                m_cstmtHandle.setString(11, valto_I);
                // This procedure returns no rows to the caller, so executeUpdate is used and only
                // the status is read back.
                m_cstmtHandle.executeUpdate();

                // The caller's ReturnStatus object is updated in place. That is the only result
                // this method gives back.
                returnStatus_R.setValue(m_cstmtHandle.getInt(1));
    }
    catch (RuntimeException x) {
       // translate and rethrow
       MiddlewareException mx = new MiddlewareException("(callGBL1017) RuntimeException: " + x);
       // Only the text of the runtime exception is carried into the MiddlewareException. The full
       // stack trace survives only in this debug output.
       debug(0,"RuntimeException trapped at callGBL1017: " + x);
       StringWriter sw = new StringWriter();
       PrintWriter pw = new PrintWriter(sw);
       x.printStackTrace(pw);
       StringBuffer s1 = sw.getBuffer();
       msg = String.valueOf(s1);
       debug(0,""+msg);
       debug(3,"exiting callGBL1017 - error");
       throw mx;
    }
    catch (Exception x) {
       // translate and rethrow
       MiddlewareException mx = new MiddlewareException("(callGBL1017) Exception: " + x);
       // Checked failures, including SQL errors, are logged without a stack trace and rethrown
       // with only their text.
       debug(0,"Exception trapped at callGBL1017: " + x);
       debug(3,"exiting callGBL1017 - error");
       throw mx;
    }
    finally {
       // Runs on success and on failure, so every call logs its elapsed milliseconds.
       xx_stoptime = System.currentTimeMillis();
       xx_elapsedExecutionTime = xx_stoptime - xx_startExecutionTime;
         debug(2,"timing GBL1017 " + Stopwatch.format(  xx_elapsedExecutionTime));
    }
    // Reached only when no exception was thrown. Error paths log their own exit line before
    // rethrowing.
    debug(3,"exiting callGBL1017");
    return;
    }



   /**GBL1018
    *
    * @param returnStatus_R (INT)
    * @param flag_I (INT)
 *    @param enterprise_I (CHAR)
 *    @param entityType_I (CHAR)
 *    @param entityId_I (INT)
 *    @param valfrom_I (TIMESTAMP)
 *    @param valto_I (TIMESTAMP)
    *
    * @exception MiddlewareException
    * @return ResultSet
    */

   public final ResultSet callGBL1018(/*io*/COM.ibm.opicmpdh.middleware.ReturnStatus returnStatus_R,
                                          /*i*/final int flag_I,
                                          /*i*/final String enterprise_I,
                                          /*i*/final String entityType_I,
                                          /*i*/final int entityId_I,
                                          /*i*/final String valfrom_I,
                                          /*i*/final String valto_I) throws MiddlewareException {

        // Stays null if anything fails before executeQuery. In that case the method throws, so
        // callers never receive a null from an error path.
        ResultSet returnResultSet = null;
        ReturnID xx_tblReturnCodes = new ReturnID(0);
        String msg = null;
        long xx_startExecutionTime = System.currentTimeMillis();
        long xx_stoptime = 0;
        long xx_elapsedExecutionTime = 0;
        Connection xx_cn = null;

        try {
            debug(3,"executing callGBL1018");

            String dbName = "opicmpdh";

            debug(3,"database needed for GBL1018 is " + dbName);
            xx_cn = getDBConnection(dbName,"GBL1018");

               // validate length indicators to be sure the parms passed can be handled
               //by the sproc
                try {
            test(enterprise_I != null,"GBL1018:Enterprise is null");
            debug(4,"GBL1018:enterprise:length = " + enterprise_I.getBytes("UTF8").length );
            test(enterprise_I.getBytes("UTF8").length <= 16 ,"GBL1018:enterprise length not <= 16 [passed length=" + enterprise_I.getBytes("UTF8").length + "]" );
            test(entityType_I != null,"GBL1018:EntityType is null");
            debug(4,"GBL1018:entityType:length = " + entityType_I.getBytes("UTF8").length );
            test(entityType_I.getBytes("UTF8").length <= 32 ,"GBL1018:entityType length not <= 32 [passed length=" + entityType_I.getBytes("UTF8").length + "]" );
            test(valfrom_I != null,"GBL1018:ValOn is null");
            debug(4,"GBL1018:valOn:length = " + valfrom_I.getBytes("UTF8").length );
            test(valfrom_I.getBytes("UTF8").length <= 26 ,"GBL1018:valOn length not <= 26 [passed length=" + valfrom_I.getBytes("UTF8").length + "]" );
            test(Validate.isoDate(valfrom_I),"GBL1018:valOn is not a valid ISO date ["+valfrom_I+"] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
            test(valto_I != null,"GBL1018:EffOn is null");
            debug(4,"GBL1018:effOn:length = " + valto_I.getBytes("UTF8").length );
            test(valto_I.getBytes("UTF8").length <= 26 ,"GBL1018:effOn length not <= 26 [passed length=" + valto_I.getBytes("UTF8").length + "]" );
            test(Validate.isoDate(valto_I),"GBL1018:effOn is not a valid ISO date ["+valto_I+"] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");

                StringBuffer buf = new StringBuffer();
                buf.append("" + returnStatus_R);
                buf.append(":" + flag_I);
                buf.append(":" + enterprise_I);
                buf.append(":" + entityType_I);
                buf.append(":" + entityId_I);
                buf.append(":" + valfrom_I);
                buf.append(":" + valto_I);
                String sqlParms = new String(buf);
                debug(3,"GBL1018 SPPARMS " + sqlParms);
            } catch (UnsupportedEncodingException ue) {
              debug(0,"Threw an exception checking byte length "+ue);
            }

             if ((LogUsage()) && (!"GBL1018".equals("GBL9981")))  {
                  record_transaction("GBL1018");
                  }

                // There are seven markers, matching the seven bound parameters below in order.
                String cs = "CALL opicm.GBL1018(?,?,?,?,?,?,?)";

            test(xx_cn != null,"callGBL1018:Connection handle is null");
               isPending("callGBL1018");
                m_cstmtHandle = (CallableStatement)xx_cn.prepareCall(cs);
            test(m_cstmtHandle != null,"callGBL1018:Statement handle is null");
                m_cstmtHandle.registerOutParameter(1, Types.INTEGER);
                m_cstmtHandle.setInt(1, returnStatus_R.intValue());
                m_cstmtHandle.setInt(2, flag_I);
                m_cstmtHandle.setString(3, enterprise_I);
                m_cstmtHandle.setString(4, entityType_I);
                m_cstmtHandle.setInt(5, entityId_I);
                m_cstmtHandle.setString(6, valfrom_I);
                m_cstmtHandle.setString(7, valto_I);
            // Rows come back through a ResultSet produced by the statement in m_cstmtHandle. The
            // caller reads the rows after this method returns.
            returnResultSet = m_cstmtHandle.executeQuery();

                // The status is read right after the query is run, before the caller has iterated
                // any rows.
                returnStatus_R.setValue(m_cstmtHandle.getInt(1));
    }
    catch (RuntimeException x) {
       // translate and rethrow
       MiddlewareException mx = new MiddlewareException("(callGBL1018) RuntimeException: " + x);
       debug(0,"RuntimeException trapped at callGBL1018: " + x);
       StringWriter sw = new StringWriter();
       PrintWriter pw = new PrintWriter(sw);
       x.printStackTrace(pw);
       StringBuffer s1 = sw.getBuffer();
       msg = String.valueOf(s1);
       debug(0,""+msg);
       debug(3,"exiting callGBL1018 - error");
       throw mx;
    }
    catch (Exception x) {
       // translate and rethrow
       MiddlewareException mx = new MiddlewareException("(callGBL1018) Exception: " + x);
       debug(0,"Exception trapped at callGBL1018: " + x);
       debug(3,"exiting callGBL1018 - error");
       throw mx;
    }
    finally {
       xx_stoptime = System.currentTimeMillis();
       xx_elapsedExecutionTime = xx_stoptime - xx_startExecutionTime;
         debug(2,"timing GBL1018 " + Stopwatch.format(  xx_elapsedExecutionTime));
    }
    debug(3,"exiting callGBL1018");
    return(returnResultSet);
    }



   /**GBL1019
    *
    * @param returnStatus_R (INT)
    * @param flag_I (INT)
 *    @param enterprise_I (CHAR)
 *    @param objectType_I (CHAR)
 *    @param entityType_I (CHAR)
 *    @param entityId_I (INT)
 *    @param valfrom_I (TIMESTAMP)
 *    @param valto_I (TIMESTAMP)
    *
    * @exception MiddlewareException
    */

   public final void callGBL1019(/*io*/COM.ibm.opicmpdh.middleware.ReturnStatus returnStatus_R,
                                          /*i*/final int flag_I,
                                          /*i*/final String enterprise_I,
                                          /*i*/final String objectType_I,
                                          /*i*/final String entityType_I,
                                          /*i*/final int entityId_I,
                                          /*i*/final String valfrom_I,
                                          /*i*/final String valto_I) throws MiddlewareException {

        ReturnID xx_tblReturnCodes = new ReturnID(0);
        String msg = null;
        long xx_startExecutionTime = System.currentTimeMillis();
        long xx_stoptime = 0;
        long xx_elapsedExecutionTime = 0;
        Connection xx_cn = null;

        try {
            debug(3,"executing callGBL1019");

            String dbName = "opicmpdh";

            debug(3,"database needed for GBL1019 is " + dbName);
            xx_cn = getDBConnection(dbName,"GBL1019");

               // validate length indicators to be sure the parms passed can be handled
               //by the sproc
                try {
            // As in callGBL1017, each of the four string inputs is null-checked before its byte
            // length is taken.
            test(enterprise_I != null,"GBL1019:Enterprise is null");
            debug(4,"GBL1019:enterprise:length = " + enterprise_I.getBytes("UTF8").length );
            test(enterprise_I.getBytes("UTF8").length <= 16 ,"GBL1019:enterprise length not <= 16 [passed length=" + enterprise_I.getBytes("UTF8").length + "]" );
            test(objectType_I != null,"GBL1019:ObjectType is null");
            debug(4,"GBL1019:objectType:length = " + objectType_I.getBytes("UTF8").length );
            // objectType_I shares the 32-byte limit used for entity types.
            test(objectType_I.getBytes("UTF8").length <= 32 ,"GBL1019:objectType length not <= 32 [passed length=" + objectType_I.getBytes("UTF8").length + "]" );
            test(entityType_I != null,"GBL1019:EntityType is null");
            debug(4,"GBL1019:entityType:length = " + entityType_I.getBytes("UTF8").length );
            test(entityType_I.getBytes("UTF8").length <= 32 ,"GBL1019:entityType length not <= 32 [passed length=" + entityType_I.getBytes("UTF8").length + "]" );
            test(valfrom_I != null,"GBL1019:ValOn is null");
            debug(4,"GBL1019:valOn:length = " + valfrom_I.getBytes("UTF8").length );
            test(valfrom_I.getBytes("UTF8").length <= 26 ,"GBL1019:valOn length not <= 26 [passed length=" + valfrom_I.getBytes("UTF8").length + "]" );
            test(Validate.isoDate(valfrom_I),"GBL1019:valOn is not a valid ISO date ["+valfrom_I+"] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
            test(valto_I != null,"GBL1019:EffOn is null");
            debug(4,"GBL1019:effOn:length = " + valto_I.getBytes("UTF8").length );
            test(valto_I.getBytes("UTF8").length <= 26 ,"GBL1019:effOn length not <= 26 [passed length=" + valto_I.getBytes("UTF8").length + "]" );
            test(Validate.isoDate(valto_I),"GBL1019:effOn is not a valid ISO date ["+valto_I+"] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");

                StringBuffer buf = new StringBuffer();
                buf.append("" + returnStatus_R);
                buf.append(":" + flag_I);
                buf.append(":" + enterprise_I);
                buf.append(":" + objectType_I);
                buf.append(":" + entityType_I);
                buf.append(":" + entityId_I);
                buf.append(":" + valfrom_I);
                buf.append(":" + valto_I);
                String sqlParms = new String(buf);
                debug(3,"GBL1019 SPPARMS " + sqlParms);
            } catch (UnsupportedEncodingException ue) {
              debug(0,"Threw an exception checking byte length "+ue);
            }

             if ((LogUsage()) && (!"GBL1019".equals("GBL9981")))  {
                  record_transaction("GBL1019");
                  }

                // There are eight markers. objectType_I is bound at position 4, ahead of
                // entityType_I at position 5, so swapping these two arguments would pass each
                // value into the other's slot.
                String cs = "CALL opicm.GBL1019(?,?,?,?,?,?,?,?)";

            test(xx_cn != null,"callGBL1019:Connection handle is null");
               isPending("callGBL1019");
                m_cstmtHandle = (CallableStatement)xx_cn.prepareCall(cs);
            test(m_cstmtHandle != null,"callGBL1019:Statement handle is null");
                m_cstmtHandle.registerOutParameter(1, Types.INTEGER);
                m_cstmtHandle.setInt(1, returnStatus_R.intValue());
                m_cstmtHandle.setInt(2, flag_I);
                m_cstmtHandle.setString(3, enterprise_I);
                m_cstmtHandle.setString(4, objectType_I);
                m_cstmtHandle.setString(5, entityType_I);
                m_cstmtHandle.setInt(6, entityId_I);
                m_cstmtHandle.setString(7, valfrom_I);
                m_cstmtHandle.setString(8, valto_I);
                // Like callGBL1017, this call yields no rows, only the status in parameter 1.
                m_cstmtHandle.executeUpdate();
                returnStatus_R.setValue(m_cstmtHandle.getInt(1));
    }
    catch (RuntimeException x) {
       // translate and rethrow
       MiddlewareException mx = new MiddlewareException("(callGBL1019) RuntimeException: " + x);
       debug(0,"RuntimeException trapped at callGBL1019: " + x);
       StringWriter sw = new StringWriter();
       PrintWriter pw = new PrintWriter(sw);
       x.printStackTrace(pw);
       StringBuffer s1 = sw.getBuffer();
       msg = String.valueOf(s1);
       debug(0,""+msg);
       debug(3,"exiting callGBL1019 - error");
       throw mx;
    }
    catch (Exception x) {
       // translate and rethrow
       MiddlewareException mx = new MiddlewareException("(callGBL1019) Exception: " + x);
       debug(0,"Exception trapped at callGBL1019: " + x);
       debug(3,"exiting callGBL1019 - error");
       throw mx;
    }
    finally {
       xx_stoptime = System.currentTimeMillis();
       xx_elapsedExecutionTime = xx_stoptime - xx_startExecutionTime;
         debug(2,"timing GBL1019 " + Stopwatch.format(  xx_elapsedExecutionTime));
    }
    debug(3,"exiting callGBL1019");
    return;
    }



   /**GBL1092
    *
    * @param returnStatus_R (INT)
    * @param enterprise_I (CHAR)
 *    @param attrCode_I (CHAR)
 *    @param entityId_I (INT)
 *    @param valfrom_I (TIMESTAMP)
 *    @param valto_I (TIMESTAMP)
    *
    * @exception MiddlewareException
    * @return ResultSet
    */

   public final ResultSet callGBL1092(/*io*/COM.ibm.opicmpdh.middleware.ReturnStatus returnStatus_R,
                                          /*i*/final String enterprise_I,
                                          /*i*/final String attrCode_I,
                                          /*i*/final int entityId_I,
                                          /*i*/final String valfrom_I,
                                          /*i*/final String valto_I) throws MiddlewareException {

        ResultSet returnResultSet = null;
        ReturnID xx_tblReturnCodes = new ReturnID(0);
        String msg = null;
        long xx_startExecutionTime = System.currentTimeMillis();
        long xx_stoptime = 0;
        long xx_elapsedExecutionTime = 0;
        Connection xx_cn = null;

        try {
            debug(3,"executing callGBL1092");

            String dbName = "opicmpdh";

            debug(3,"database needed for GBL1092 is " + dbName);
            xx_cn = getDBConnection(dbName,"GBL1092");

               // validate length indicators to be sure the parms passed can be handled
               //by the sproc
                try {
            // This method has no flag argument, so every later parameter index is one lower than
            // in the other calls.
            test(enterprise_I != null,"GBL1092:Enterprise is null");
            debug(4,"GBL1092:enterprise:length = " + enterprise_I.getBytes("UTF8").length );
            test(enterprise_I.getBytes("UTF8").length <= 16 ,"GBL1092:enterprise length not <= 16 [passed length=" + enterprise_I.getBytes("UTF8").length + "]" );
            test(attrCode_I != null,"GBL1092:AttributeCode is null");
            debug(4,"GBL1092:attributeCode:length = " + attrCode_I.getBytes("UTF8").length );
            // The attribute code may be up to 32 UTF-8 bytes.
            test(attrCode_I.getBytes("UTF8").length <= 32 ,"GBL1092:attributeCode length not <= 32 [passed length=" + attrCode_I.getBytes("UTF8").length + "]" );
            test(valfrom_I != null,"GBL1092:ValOn is null");
            debug(4,"GBL1092:valOn:length = " + valfrom_I.getBytes("UTF8").length );
            test(valfrom_I.getBytes("UTF8").length <= 26 ,"GBL1092:valOn length not <= 26 [passed length=" + valfrom_I.getBytes("UTF8").length + "]" );
            test(Validate.isoDate(valfrom_I),"GBL1092:valOn is not a valid ISO date ["+valfrom_I+"] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
            test(valto_I != null,"GBL1092:EffOn is null");
            debug(4,"GBL1092:effOn:length = " + valto_I.getBytes("UTF8").length );
            test(valto_I.getBytes("UTF8").length <= 26 ,"GBL1092:effOn length not <= 26 [passed length=" + valto_I.getBytes("UTF8").length + "]" );
            test(Validate.isoDate(valto_I),"GBL1092:effOn is not a valid ISO date ["+valto_I+"] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");

                StringBuffer buf = new StringBuffer();
                buf.append("" + returnStatus_R);
                buf.append(":" + enterprise_I);
                buf.append(":" + attrCode_I);
                buf.append(":" + entityId_I);
                buf.append(":" + valfrom_I);
                buf.append(":" + valto_I);
                String sqlParms = new String(buf);
                debug(3,"GBL1092 SPPARMS " + sqlParms);
            } catch (UnsupportedEncodingException ue) {
              debug(0,"Threw an exception checking byte length "+ue);
            }

             if ((LogUsage()) && (!"GBL1092".equals("GBL9981")))  {
                  record_transaction("GBL1092");
                  }

                // There are six markers. Enterprise is at position 2 here, not 3 as in the methods
                // that take a flag.
                String cs = "CALL opicm.GBL1092(?,?,?,?,?,?)";

            test(xx_cn != null,"callGBL1092:Connection handle is null");
               isPending("callGBL1092");
                m_cstmtHandle = (CallableStatement)xx_cn.prepareCall(cs);
            test(m_cstmtHandle != null,"callGBL1092:Statement handle is null");
                m_cstmtHandle.registerOutParameter(1, Types.INTEGER);
                m_cstmtHandle.setInt(1, returnStatus_R.intValue());
                m_cstmtHandle.setString(2, enterprise_I);
                m_cstmtHandle.setString(3, attrCode_I);
                m_cstmtHandle.setInt(4, entityId_I);
                m_cstmtHandle.setString(5, valfrom_I);
                m_cstmtHandle.setString(6, valto_I);
            // Like callGBL1018, this returns the statement's ResultSet, and the status is taken
            // from parameter 1 afterward.
            returnResultSet = m_cstmtHandle.executeQuery();

                returnStatus_R.setValue(m_cstmtHandle.getInt(1));
    }
    catch (RuntimeException x) {
       // translate and rethrow
       MiddlewareException mx = new MiddlewareException("(callGBL1092) RuntimeException: " + x);
       debug(0,"RuntimeException trapped at callGBL1092: " + x);
       StringWriter sw = new StringWriter();
       PrintWriter pw = new PrintWriter(sw);
       x.printStackTrace(pw);
       StringBuffer s1 = sw.getBuffer();
       msg = String.valueOf(s1);
       debug(0,""+msg);
       debug(3,"exiting callGBL1092 - error");
       throw mx;
    }
    catch (Exception x) {
       // translate and rethrow
       MiddlewareException mx = new MiddlewareException("(callGBL1092) Exception: " + x);
       debug(0,"Exception trapped at callGBL1092: " + x);
       debug(3,"exiting callGBL1092 - error");
       throw mx;
    }
    finally {
       xx_stoptime = System.currentTimeMillis();
       xx_elapsedExecutionTime = xx_stoptime - xx_startExecutionTime;
         debug(2,"timing GBL1092 " + Stopwatch.format(  xx_elapsedExecutionTime));
    }
    debug(3,"exiting callGBL1092");
    return(returnResultSet);
    }

}
