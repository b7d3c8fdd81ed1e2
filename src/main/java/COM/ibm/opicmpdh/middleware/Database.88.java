package COM.ibm.opicmpdh.middleware;

import java.sql.CallableStatement;
import java.sql.Connection;

/**
 * Each public method wraps one stored procedure with the same sequence: get a connection, check
 * string byte lengths, log the arguments, optionally record usage, bind and execute, then copy the
 * procedure's status back into the caller's ReturnStatus. Any exception leaves the method as a
 * MiddlewareException.
 */
public final class Database {
    /**
     * Holds the statement prepared by the latest call. Every method replaces it, and the returned
     * status is read from it after executeUpdate.
     */
    private CallableStatement m_cstmtHandle = null;

    /**
     * callGBL8976 stored procedure call.
     * @param xReturnStatus object to return the execution status
     * @param p_enterprise string to be passed to the database
     * @param p_countrylist string to be passed to the database
     * @param p_collentitytype string to be passed to the database
     * @param p_featurecode integer to be passed to the database
     * @param p_added integer to be passed to the database
     * @param p_featurebenefit string to be passed to the database
     */
    public final void callGBL8976(ReturnStatus xReturnStatus,String p_enterprise,String p_countrylist,String p_collentitytype,int p_featurecode,int p_added,String p_featurebenefit ) throws MiddlewareException {
        // The four strings must be non-null and within their UTF-8 byte limits, while the two ints
        // are passed unchecked. On success xReturnStatus holds the status set by the procedure. If
        // the call fails before the status is read back, xReturnStatus is not updated.
        final String MethodName = "callGBL8976";
       final String dbid = "GBL8976";
       ReturnID _rID = new ReturnID(0);
       ReturnStatus _rs = null;
       Connection con = null;
               
       // stopwatch start
       final long startTime = System.currentTimeMillis();

       long t = 0; // log timing
         
       try {
         debug(3, "executing callGBL8976");

         // database to call
         String database;
         database = "opicmpdh";

         debug(3, "database needed for " + dbid + " is " + database);
         // get database connection
         con = getDBConnection(database, dbid);

               // Only UnsupportedEncodingException is caught here, and every other failure goes on
               // to the outer handlers. "UTF8" names UTF-8, which every Java runtime must support,
               // so this catch is not expected to fire. If it did, the remaining checks and the
               // argument log would be skipped and the procedure would still be called.
               try {
                   // verify maximum lengths
                   test(p_enterprise != null, "GBL8976" + ":" + "enterprise is null");
                   debug(4, "GBL8976" + ":" + "enterprise" + ":length = " + p_enterprise.getBytes("UTF8").length);
                   // Limits count UTF-8 bytes, not characters. "ABCDEFGH" is 8 bytes and passes,
                   // but "ABCDEFGÄ" is 9 bytes (Ä takes two) and fails although it has 8
                   // characters.
                   test(p_enterprise.getBytes("UTF8").length <= 8, "GBL8976" +
                   ":" + "enterprise" + " length" + " not <= 8" +
                   " [passed length=" + p_enterprise.getBytes("UTF8").length +
                   "]");

                   test(p_countrylist != null, "GBL8976" + ":" + "countrylist is null");
                   debug(4, "GBL8976" + ":" + "countrylist" + ":length = " + p_countrylist.getBytes("UTF8").length);
                   test(p_countrylist.getBytes("UTF8").length <= 8, "GBL8976" +
                   ":" + "countrylist" + " length" + " not <= 8" +
                   " [passed length=" + p_countrylist.getBytes("UTF8").length +
                   "]");

                   test(p_collentitytype != null, "GBL8976" + ":" + "collentitytype is null");
                   debug(4, "GBL8976" + ":" + "collentitytype" + ":length = " + p_collentitytype.getBytes("UTF8").length);
                   test(p_collentitytype.getBytes("UTF8").length <= 32, "GBL8976" +
                   ":" + "collentitytype" + " length" + " not <= 32" +
                   " [passed length=" + p_collentitytype.getBytes("UTF8").length +
                   "]");

                   test(p_featurebenefit != null, "GBL8976" + ":" + "featurebenefit is null");
                   debug(4, "GBL8976" + ":" + "featurebenefit" + ":length = " + p_featurebenefit.getBytes("UTF8").length);
                   // The failure text embeds the measured size, e.g. "GBL8976:featurebenefit
                   // length not <= 32671 [passed length=32680]".
                   test(p_featurebenefit.getBytes("UTF8").length <= 32671, "GBL8976" +
                   ":" + "featurebenefit" + " length" + " not <= 32671" +
                   " [passed length=" + p_featurebenefit.getBytes("UTF8").length +
                   "]");

                  // show us the passed SPPARMS in the debug
                     StringBuffer sb = new StringBuffer();
                     // The debug line lists the status and then each argument in binding order,
                     // separated by colons. The status text comes from its toString. For example
                     // "E1", "US", "FEAT", 12, 1, "text" gives "<status>:E1:US:FEAT:12:1:text".
                     sb.append("" + xReturnStatus);
                     sb.append(":" + p_enterprise); // string
                     sb.append(":" + p_countrylist); // string
                     sb.append(":" + p_collentitytype); // string
                     sb.append(":" + p_featurecode); // int
                     sb.append(":" + p_added); // int
                     sb.append(":" + p_featurebenefit); // string

                     String gbl8976spparms = new String(sb);
                  debug(3, "GBL8976 " + "SPPARMS " + gbl8976spparms);
               }
                 catch (java.io.UnsupportedEncodingException uee) {
                    debug(0, "Threw an exception checking byte length " + uee);
               }

         boolean log_tran = LogUsage();

         // dbid here is always "GBL8976", so the GBL9981 exclusion never applies and recording
         // depends only on LogUsage().
         if ((log_tran == true) && !(dbid.equals("GBL9981"))) {
           record_transaction("GBL8976");
         }

         String storedProcedureParms;
         // call the stored procedure
         storedProcedureParms = "CALL opicm.GBL8976(?,?,?,?,?,?,?)";
         
         // The connection is checked here, after logging and usage recording, not straight after
         // getDBConnection.
         test(con != null, MethodName + ":Connection handle is null");

         isPending(MethodName);
         m_cstmtHandle = con.prepareCall(storedProcedureParms);
         test(m_cstmtHandle != null, MethodName + ":Statement handle is null");
         // Index 1 is registered as an INTEGER output and also set from xReturnStatus, so it acts
         // as an INOUT parameter. The caller's current status goes in and the procedure's status
         // comes back.
         m_cstmtHandle.registerOutParameter(1, java.sql.Types.INTEGER);
         m_cstmtHandle.setInt(1,xReturnStatus.intValue());
         // Binding follows the procedure's positional order, not the names. Two swapped string
         // arguments would still pass the length checks and reach the wrong parameters.
         m_cstmtHandle.setString(2,p_enterprise);
         m_cstmtHandle.setString(3,p_countrylist);
         m_cstmtHandle.setString(4,p_collentitytype);
         m_cstmtHandle.setInt(5,p_featurecode);
         m_cstmtHandle.setInt(6,p_added);
         m_cstmtHandle.setString(7,p_featurebenefit);
         // The row count from executeUpdate is ignored, and the outcome is reported only through
         // parameter 1.
         m_cstmtHandle.executeUpdate();

         // retrieve return status
         xReturnStatus.setValue(m_cstmtHandle.getInt(1));
       } catch (RuntimeException rte) {
         // RuntimeExceptions, including a NullPointerException from a null argument, get their
         // stack trace logged at level 0. The thrown MiddlewareException carries only the
         // original's text.
         MiddlewareException mwe = new MiddlewareException("(" + MethodName + ") RuntimeException: " + rte);
         debug(0, "RuntimeException trapped at " + MethodName + ": " + rte);

         //get stack trace
         java.io.StringWriter sw = new java.io.StringWriter();
         java.io.PrintWriter pw = new java.io.PrintWriter(sw);
         rte.printStackTrace(pw);

         String st = sw.toString();

         debug(0, "" + st);

         debug(3, "exiting " + MethodName + " - error");
         throw mwe;
       } catch (Exception exc) {
         // Checked exceptions such as SQLException are logged without a stack trace and rethrown
         // as MiddlewareException, prefixed with the method name.
         MiddlewareException mwe = new MiddlewareException("(" + MethodName + ") Exception: " + exc);
         debug(0, "Exception trapped at " + MethodName + ": " + exc);
         debug(3, "exiting " + MethodName + " - error");
         throw mwe;
       } finally {
    	   	  // Runs on success and on both failure paths, so every call logs its elapsed time.
    	   	  // For example, a start of 1000 and an end of 2250 give t = 1250 ms.
    	   	  long endTime = System.currentTimeMillis();
           // stopwatch
           t = endTime - startTime;
           debug(2, "timing " + dbid + " " + Stopwatch.format(t));
       }
       // Reached only on success, because the error paths log their own exit line before throwing.
       debug(3, "exiting " + MethodName);
    }

    /**
     * callGBL8977 stored procedure call.
     * @param xReturnStatus object to return the execution status
     * @param p_enterprise string to be passed to the database
     * @param p_countrylist string to be passed to the database
     * @param p_collentitytype string to be passed to the database
     * @param p_message integer to be passed to the database
     * @param p_added integer to be passed to the database
     * @param p_marketmessage string to be passed to the database
     */
    public final void callGBL8977(ReturnStatus xReturnStatus,String p_enterprise,String p_countrylist,String p_collentitytype,int p_message,int p_added,String p_marketmessage ) throws MiddlewareException {
        // Same flow as callGBL8976. marketmessage takes the place of featurebenefit under the same
        // 32671-byte limit, and p_message is bound at index 5.
        final String MethodName = "callGBL8977";
       final String dbid = "GBL8977";
       ReturnID _rID = new ReturnID(0);
       ReturnStatus _rs = null;
       Connection con = null;
               
       // stopwatch start
       final long startTime = System.currentTimeMillis();

       long t = 0; // log timing
         
       try {
         debug(3, "executing callGBL8977");

         // database to call
         String database;
         database = "opicmpdh";

         debug(3, "database needed for " + dbid + " is " + database);
         // get database connection
         con = getDBConnection(database, dbid);

               // As above, only an encoding failure is absorbed here, and the call then proceeds
               // without the remaining checks.
               try {
                   // verify maximum lengths
                   test(p_enterprise != null, "GBL8977" + ":" + "enterprise is null");
                   debug(4, "GBL8977" + ":" + "enterprise" + ":length = " + p_enterprise.getBytes("UTF8").length);
                   test(p_enterprise.getBytes("UTF8").length <= 8, "GBL8977" +
                   ":" + "enterprise" + " length" + " not <= 8" +
                   " [passed length=" + p_enterprise.getBytes("UTF8").length +
                   "]");

                   test(p_countrylist != null, "GBL8977" + ":" + "countrylist is null");
                   debug(4, "GBL8977" + ":" + "countrylist" + ":length = " + p_countrylist.getBytes("UTF8").length);
                   test(p_countrylist.getBytes("UTF8").length <= 8, "GBL8977" +
                   ":" + "countrylist" + " length" + " not <= 8" +
                   " [passed length=" + p_countrylist.getBytes("UTF8").length +
                   "]");

                   test(p_collentitytype != null, "GBL8977" + ":" + "collentitytype is null");
                   debug(4, "GBL8977" + ":" + "collentitytype" + ":length = " + p_collentitytype.getBytes("UTF8").length);
                   test(p_collentitytype.getBytes("UTF8").length <= 32, "GBL8977" +
                   ":" + "collentitytype" + " length" + " not <= 32" +
                   " [passed length=" + p_collentitytype.getBytes("UTF8").length +
                   "]");

                   test(p_marketmessage != null, "GBL8977" + ":" + "marketmessage is null");
                   debug(4, "GBL8977" + ":" + "marketmessage" + ":length = " + p_marketmessage.getBytes("UTF8").length);
                   // The limit is UTF-8 bytes, so text made mostly of multi-byte characters fits
                   // far fewer than 32671 characters.
                   test(p_marketmessage.getBytes("UTF8").length <= 32671, "GBL8977" +
                   ":" + "marketmessage" + " length" + " not <= 32671" +
                   " [passed length=" + p_marketmessage.getBytes("UTF8").length +
                   "]");

                  // show us the passed SPPARMS in the debug
                     StringBuffer sb = new StringBuffer();
                     sb.append("" + xReturnStatus);
                     sb.append(":" + p_enterprise); // string
                     sb.append(":" + p_countrylist); // string
                     sb.append(":" + p_collentitytype); // string
                     sb.append(":" + p_message); // int
                     sb.append(":" + p_added); // int
                     sb.append(":" + p_marketmessage); // string

                     String gbl8977spparms = new String(sb);
                  debug(3, "GBL8977 " + "SPPARMS " + gbl8977spparms);
               }
                 catch (java.io.UnsupportedEncodingException uee) {
                    debug(0, "Threw an exception checking byte length " + uee);
               }

         boolean log_tran = LogUsage();

         // dbid is always "GBL8977" here, so only LogUsage() decides whether the call is recorded.
         if ((log_tran == true) && !(dbid.equals("GBL9981"))) {
           record_transaction("GBL8977");
         }

         String storedProcedureParms;
         // call the stored procedure
         storedProcedureParms = "CALL opicm.GBL8977(?,?,?,?,?,?,?)";
         
         test(con != null, MethodName + ":Connection handle is null");

         isPending(MethodName);
         m_cstmtHandle = con.prepareCall(storedProcedureParms);
         test(m_cstmtHandle != null, MethodName + ":Statement handle is null");
         // Parameter 1 is an INOUT parameter: it goes in as the caller's status and comes back as
         // the procedure's.
         m_cstmtHandle.registerOutParameter(1, java.sql.Types.INTEGER);
         m_cstmtHandle.setInt(1,xReturnStatus.intValue());
         m_cstmtHandle.setString(2,p_enterprise);
         m_cstmtHandle.setString(3,p_countrylist);
         m_cstmtHandle.setString(4,p_collentitytype);
         m_cstmtHandle.setInt(5,p_message);
         m_cstmtHandle.setInt(6,p_added);
         m_cstmtHandle.setString(7,p_marketmessage);
         m_cstmtHandle.executeUpdate();

         // retrieve return status
         xReturnStatus.setValue(m_cstmtHandle.getInt(1));
       } catch (RuntimeException rte) {
         MiddlewareException mwe = new MiddlewareException("(" + MethodName + ") RuntimeException: " + rte);
         debug(0, "RuntimeException trapped at " + MethodName + ": " + rte);

         //get stack trace
         java.io.StringWriter sw = new java.io.StringWriter();
         java.io.PrintWriter pw = new java.io.PrintWriter(sw);
         rte.printStackTrace(pw);

         String st = sw.toString();

         debug(0, "" + st);

         debug(3, "exiting " + MethodName + " - error");
         throw mwe;
       } catch (Exception exc) {
         MiddlewareException mwe = new MiddlewareException("(" + MethodName + ") Exception: " + exc);
         debug(0, "Exception trapped at " + MethodName + ": " + exc);
         debug(3, "exiting " + MethodName + " - error");
         throw mwe;
       } finally {
    	   	  long endTime = System.currentTimeMillis();
           // stopwatch
           t = endTime - startTime;
           debug(2, "timing " + dbid + " " + Stopwatch.format(t));
       }
       debug(3, "exiting " + MethodName);
    }

    /**
     * callGBL8978 stored procedure call.
     * @param xReturnStatus object to return the execution status
     * @param p_enterprise string to be passed to the database
     * @param p_countrycode string to be passed to the database
     * @param p_languagecode string to be passed to the database
     * @param p_shiprefnum integer to be passed to the database
     * @param p_countrylist string to be passed to the database
     * @param p_collentitytype string to be passed to the database
     * @param p_collfeatcode integer to be passed to the database
     * @param p_publishfrom string to be passed to the database
     * @param p_publishto string to be passed to the database
     * @param p_status string to be passed to the database
     * @param p_status_fc string to be passed to the database
     * @param p_added integer to be passed to the database
     */
    public final void callGBL8978(ReturnStatus xReturnStatus,String p_enterprise,String p_countrycode,String p_languagecode,int p_shiprefnum,String p_countrylist,String p_collentitytype,int p_collfeatcode,String p_publishfrom,String p_publishto,String p_status,String p_status_fc,int p_added ) throws MiddlewareException {
        // Thirteen parameters: twelve inputs plus the INOUT status. Eight strings are
        // length-checked, while shiprefnum, collfeatcode and added pass unchecked.
        final String MethodName = "callGBL8978";
       final String dbid = "GBL8978";
       ReturnID _rID = new ReturnID(0);
       ReturnStatus _rs = null;
       Connection con = null;
               
       // stopwatch start
       final long startTime = System.currentTimeMillis();

       long t = 0; // log timing
         
       try {
         debug(3, "executing callGBL8978");

         // database to call
         String database;
         database = "opicmpdh";

         debug(3, "database needed for " + dbid + " is " + database);
         // get database connection
         con = getDBConnection(database, dbid);

               try {
                   // verify maximum lengths
                   test(p_enterprise != null, "GBL8978" + ":" + "enterprise is null");
                   debug(4, "GBL8978" + ":" + "enterprise" + ":length = " + p_enterprise.getBytes("UTF8").length);
                   test(p_enterprise.getBytes("UTF8").length <= 8, "GBL8978" +
                   ":" + "enterprise" + " length" + " not <= 8" +
                   " [passed length=" + p_enterprise.getBytes("UTF8").length +
                   "]");

                   test(p_countrycode != null, "GBL8978" + ":" + "countrycode is null");
                   debug(4, "GBL8978" + ":" + "countrycode" + ":length = " + p_countrycode.getBytes("UTF8").length);
                   // countrycode and languagecode allow at most 2 UTF-8 bytes. "US" passes and
                   // "USA" fails, and a single two-byte character such as "é" also passes.
                   test(p_countrycode.getBytes("UTF8").length <= 2, "GBL8978" +
                   ":" + "countrycode" + " length" + " not <= 2" +
                   " [passed length=" + p_countrycode.getBytes("UTF8").length +
                   "]");

                   test(p_languagecode != null, "GBL8978" + ":" + "languagecode is null");
                   debug(4, "GBL8978" + ":" + "languagecode" + ":length = " + p_languagecode.getBytes("UTF8").length);
                   test(p_languagecode.getBytes("UTF8").length <= 2, "GBL8978" +
                   ":" + "languagecode" + " length" + " not <= 2" +
                   " [passed length=" + p_languagecode.getBytes("UTF8").length +
                   "]");

                   test(p_countrylist != null, "GBL8978" + ":" + "countrylist is null");
                   debug(4, "GBL8978" + ":" + "countrylist" + ":length = " + p_countrylist.getBytes("UTF8").length);
                   test(p_countrylist.getBytes("UTF8").length <= 8, "GBL8978" +
                   ":" + "countrylist" + " length" + " not <= 8" +
                   " [passed length=" + p_countrylist.getBytes("UTF8").length +
                   "]");

                   test(p_collentitytype != null, "GBL8978" + ":" + "collentitytype is null");
                   debug(4, "GBL8978" + ":" + "collentitytype" + ":length = " + p_collentitytype.getBytes("UTF8").length);
                   test(p_collentitytype.getBytes("UTF8").length <= 32, "GBL8978" +
                   ":" + "collentitytype" + " length" + " not <= 32" +
                   " [passed length=" + p_collentitytype.getBytes("UTF8").length +
                   "]");

                   test(p_publishfrom != null, "GBL8978" + ":" + "publishfrom is null");
                   debug(4, "GBL8978" + ":" + "publishfrom" + ":length = " + p_publishfrom.getBytes("UTF8").length);
                   // publishfrom and publishto are only checked as strings of at most 12 bytes,
                   // and their content format is not checked here.
                   test(p_publishfrom.getBytes("UTF8").length <= 12, "GBL8978" +
                   ":" + "publishfrom" + " length" + " not <= 12" +
                   " [passed length=" + p_publishfrom.getBytes("UTF8").length +
                   "]");

                   test(p_publishto != null, "GBL8978" + ":" + "publishto is null");
                   debug(4, "GBL8978" + ":" + "publishto" + ":length = " + p_publishto.getBytes("UTF8").length);
                   test(p_publishto.getBytes("UTF8").length <= 12, "GBL8978" +
                   ":" + "publishto" + " length" + " not <= 12" +
                   " [passed length=" + p_publishto.getBytes("UTF8").length +
                   "]");

                   test(p_status != null, "GBL8978" + ":" + "status is null");
                   debug(4, "GBL8978" + ":" + "status" + ":length = " + p_status.getBytes("UTF8").length);
                   // status may be up to 25 bytes, while status_fc below is held to 8.
                   test(p_status.getBytes("UTF8").length <= 25, "GBL8978" +
                   ":" + "status" + " length" + " not <= 25" +
                   " [passed length=" + p_status.getBytes("UTF8").length +
                   "]");

                   test(p_status_fc != null, "GBL8978" + ":" + "status_fc is null");
                   debug(4, "GBL8978" + ":" + "status_fc" + ":length = " + p_status_fc.getBytes("UTF8").length);
                   test(p_status_fc.getBytes("UTF8").length <= 8, "GBL8978" +
                   ":" + "status_fc" + " length" + " not <= 8" +
                   " [passed length=" + p_status_fc.getBytes("UTF8").length +
                   "]");

                  // show us the passed SPPARMS in the debug
                     StringBuffer sb = new StringBuffer();
                     sb.append("" + xReturnStatus);
                     sb.append(":" + p_enterprise); // string
                     sb.append(":" + p_countrycode); // string
                     sb.append(":" + p_languagecode); // string
                     sb.append(":" + p_shiprefnum); // int
                     sb.append(":" + p_countrylist); // string
                     sb.append(":" + p_collentitytype); // string
                     sb.append(":" + p_collfeatcode); // int
                     sb.append(":" + p_publishfrom); // string
                     sb.append(":" + p_publishto); // string
                     sb.append(":" + p_status); // string
                     sb.append(":" + p_status_fc); // string
                     sb.append(":" + p_added); // int

                     String gbl8978spparms = new String(sb);
                  debug(3, "GBL8978 " + "SPPARMS " + gbl8978spparms);
               }
                 catch (java.io.UnsupportedEncodingException uee) {
                    debug(0, "Threw an exception checking byte length " + uee);
               }

         boolean log_tran = LogUsage();

         if ((log_tran == true) && !(dbid.equals("GBL9981"))) {
           record_transaction("GBL8978");
         }

         String storedProcedureParms;
         // call the stored procedure
         storedProcedureParms = "CALL opicm.GBL8978(?,?,?,?,?,?,?,?,?,?,?,?,?)";
         
         test(con != null, MethodName + ":Connection handle is null");

         isPending(MethodName);
         m_cstmtHandle = con.prepareCall(storedProcedureParms);
         test(m_cstmtHandle != null, MethodName + ":Statement handle is null");
         m_cstmtHandle.registerOutParameter(1, java.sql.Types.INTEGER);
         // The caller's status goes in through index 1 and is replaced by the procedure's value
         // after executeUpdate.
         m_cstmtHandle.setInt(1,xReturnStatus.intValue());
         m_cstmtHandle.setString(2,p_enterprise);
         m_cstmtHandle.setString(3,p_countrycode);
         m_cstmtHandle.setString(4,p_languagecode);
         m_cstmtHandle.setInt(5,p_shiprefnum);
         m_cstmtHandle.setString(6,p_countrylist);
         m_cstmtHandle.setString(7,p_collentitytype);
         m_cstmtHandle.setInt(8,p_collfeatcode);
         m_cstmtHandle.setString(9,p_publishfrom);
         m_cstmtHandle.setString(10,p_publishto);
         m_cstmtHandle.setString(11,p_status);
         m_cstmtHandle.setString(12,p_status_fc);
         m_cstmtHandle.setInt(13,p_added);
         m_cstmtHandle.executeUpdate();

         // retrieve return status
         xReturnStatus.setValue(m_cstmtHandle.getInt(1));
       } catch (RuntimeException rte) {
         MiddlewareException mwe = new MiddlewareException("(" + MethodName + ") RuntimeException: " + rte);
         debug(0, "RuntimeException trapped at " + MethodName + ": " + rte);

         //get stack trace
         java.io.StringWriter sw = new java.io.StringWriter();
         java.io.PrintWriter pw = new java.io.PrintWriter(sw);
         rte.printStackTrace(pw);

         String st = sw.toString();

         debug(0, "" + st);

         debug(3, "exiting " + MethodName + " - error");
         throw mwe;
       } catch (Exception exc) {
         MiddlewareException mwe = new MiddlewareException("(" + MethodName + ") Exception: " + exc);
         debug(0, "Exception trapped at " + MethodName + ": " + exc);
         debug(3, "exiting " + MethodName + " - error");
         throw mwe;
       } finally {
    	   	  long endTime = System.currentTimeMillis();
           // stopwatch
           t = endTime - startTime;
           debug(2, "timing " + dbid + " " + Stopwatch.format(t));
       }
       debug(3, "exiting " + MethodName);
    }

    /**
     * callGBL8979 stored procedure call.
     * @param xReturnStatus object to return the execution status
     * @param p_enterprise string to be passed to the database
     * @param p_parententitytype string to be passed to the database
     * @param p_parentid integer to be passed to the database
     * @param p_collentitytype string to be passed to the database
     * @param p_collid integer to be passed to the database
     * @param p_added integer to be passed to the database
     */
    public final void callGBL8979(ReturnStatus xReturnStatus,String p_enterprise,String p_parententitytype,int p_parentid,String p_collentitytype,int p_collid,int p_added ) throws MiddlewareException {
        // Only the three strings are checked: enterprise up to 8 bytes, and parententitytype and
        // collentitytype up to 32 each. parentid, collid and added are passed through as given.
        final String MethodName = "callGBL8979";
       final String dbid = "GBL8979";
       ReturnID _rID = new ReturnID(0);
       ReturnStatus _rs = null;
       Connection con = null;
               
       // stopwatch start
       final long startTime = System.currentTimeMillis();

       long t = 0; // log timing
         
       try {
         debug(3, "executing callGBL8979");

         // database to call
         String database;
         database = "opicmpdh";

         debug(3, "database needed for " + dbid + " is " + database);
         // get database connection
         con = getDBConnection(database, dbid);

               // An encoding failure here skips all three checks and the argument log, and the
               // call still goes ahead.
               try {
                   // verify maximum lengths
                   test(p_enterprise != null, "GBL8979" + ":" + "enterprise is null");
                   debug(4, "GBL8979" + ":" + "enterprise" + ":length = " + p_enterprise.getBytes("UTF8").length);
                   test(p_enterprise.getBytes("UTF8").length <= 8, "GBL8979" +
                   ":" + "enterprise" + " length" + " not <= 8" +
                   " [passed length=" + p_enterprise.getBytes("UTF8").length +
                   "]");

                   test(p_parententitytype != null, "GBL8979" + ":" + "parententitytype is null");
                   debug(4, "GBL8979" + ":" + "parententitytype" + ":length = " + p_parententitytype.getBytes("UTF8").length);
                   test(p_parententitytype.getBytes("UTF8").length <= 32, "GBL8979" +
                   ":" + "parententitytype" + " length" + " not <= 32" +
                   " [passed length=" + p_parententitytype.getBytes("UTF8").length +
                   "]");

                   test(p_collentitytype != null, "GBL8979" + ":" + "collentitytype is null");
                   debug(4, "GBL8979" + ":" + "collentitytype" + ":length = " + p_collentitytype.getBytes("UTF8").length);
                   test(p_collentitytype.getBytes("UTF8").length <= 32, "GBL8979" +
                   ":" + "collentitytype" + " length" + " not <= 32" +
                   " [passed length=" + p_collentitytype.getBytes("UTF8").length +
                   "]");

                  // show us the passed SPPARMS in the debug
                     StringBuffer sb = new StringBuffer();
                     sb.append("" + xReturnStatus);
                     sb.append(":" + p_enterprise); // string
                     sb.append(":" + p_parententitytype); // string
                     sb.append(":" + p_parentid); // int
                     sb.append(":" + p_collentitytype); // string
                     sb.append(":" + p_collid); // int
                     sb.append(":" + p_added); // int

                     String gbl8979spparms = new String(sb);
                  debug(3, "GBL8979 " + "SPPARMS " + gbl8979spparms);
               }
                 catch (java.io.UnsupportedEncodingException uee) {
                    debug(0, "Threw an exception checking byte length " + uee);
               }

         boolean log_tran = LogUsage();

         // dbid is always "GBL8979" here, so recording depends only on LogUsage().
         if ((log_tran == true) && !(dbid.equals("GBL9981"))) {
           record_transaction("GBL8979");
         }

         String storedProcedureParms;
         // call the stored procedure
         storedProcedureParms = "CALL opicm.GBL8979(?,?,?,?,?,?,?)";
         
         test(con != null, MethodName + ":Connection handle is null");

         isPending(MethodName);
         m_cstmtHandle = con.prepareCall(storedProcedureParms);
         test(m_cstmtHandle != null, MethodName + ":Statement handle is null");
         m_cstmtHandle.registerOutParameter(1, java.sql.Types.INTEGER);
         m_cstmtHandle.setInt(1,xReturnStatus.intValue());
         m_cstmtHandle.setString(2,p_enterprise);
         m_cstmtHandle.setString(3,p_parententitytype);
         // The ints are bound at 4 (parentid), 6 (collid) and 7 (added), between the string
         // arguments.
         m_cstmtHandle.setInt(4,p_parentid);
         m_cstmtHandle.setString(5,p_collentitytype);
         m_cstmtHandle.setInt(6,p_collid);
         m_cstmtHandle.setInt(7,p_added);
         m_cstmtHandle.executeUpdate();

         // retrieve return status
         xReturnStatus.setValue(m_cstmtHandle.getInt(1));
       } catch (RuntimeException rte) {
         MiddlewareException mwe = new MiddlewareException("(" + MethodName + ") RuntimeException: " + rte);
         debug(0, "RuntimeException trapped at " + MethodName + ": " + rte);

         //get stack trace
         java.io.StringWriter sw = new java.io.StringWriter();
         java.io.PrintWriter pw = new java.io.PrintWriter(sw);
         rte.printStackTrace(pw);

         String st = sw.toString();

         debug(0, "" + st);

         debug(3, "exiting " + MethodName + " - error");
         throw mwe;
       } catch (Exception exc) {
         MiddlewareException mwe = new MiddlewareException("(" + MethodName + ") Exception: " + exc);
         debug(0, "Exception trapped at " + MethodName + ": " + exc);
         debug(3, "exiting " + MethodName + " - error");
         throw mwe;
       } finally {
    	   	  long endTime = System.currentTimeMillis();
           // stopwatch
           t = endTime - startTime;
           debug(2, "timing " + dbid + " " + Stopwatch.format(t));
       }
       debug(3, "exiting " + MethodName);
    }
}
