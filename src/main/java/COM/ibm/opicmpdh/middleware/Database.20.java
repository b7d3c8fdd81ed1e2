package COM.ibm.opicmpdh.middleware;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Types;

 /**
  * Wraps calls to stored procedures in the opicm schema. Every call method assigns the one
  * m_cstmtHandle field, so each call replaces the statement from the previous call on this
  * instance, and two threads calling methods on one instance would share that field.
  */
 public final class Database {

//
//     Local system variables
//
   private CallableStatement m_cstmtHandle = null;


   /**
    * Calls GBL01F0 with the enterprise and schema. The first procedure parameter is both input and
    * output: it is sent from returnstatus and read back into it. Any failure reaches the caller as
    * a MiddlewareException.
    */
   public final void callGBL01F0(ReturnStatus  returnstatus , String  AF_ENTERPRISE , String  AF_SCHEMA )
   throws MiddlewareException         {
      String PROCEDURENAME = "GBL01F0";
      new ReturnID(0);
      long elapsed=0;
      long start = System.currentTimeMillis();
      String SPPARMS = null;

      try {
         debug(3,  "executing " + "callGBL01F0");
         String  databaseName = "opicmpdh";
         debug(3,  "database needed for " + "GBL01F0" + " is " + databaseName);
         // The connection is requested before the arguments are validated, so it is obtained even
         // for input that fails the checks below.
         Connection dbconn = getDBConnection( databaseName , PROCEDURENAME);
         //
         //     Validate the String arguments
         //
         try{
             // The null test must stay ahead of the getBytes calls below, which dereference the
             // value.
             test( AF_ENTERPRISE != null, "GBL01F0:Enterprise is null");
           debug(4,  "GBL01F0:enterprise:length = " + AF_ENTERPRISE.getBytes("UTF8").length);
           // The limit counts UTF-8 bytes, not characters. For example, eight characters of 'é'
           // take 16 bytes and pass, but nine take 18 and fail, although both are under 16
           // characters.
           test( AF_ENTERPRISE.getBytes("UTF8").length <= 16, "GBL01F0:enterprise length not <= 16 [passed length=" + AF_ENTERPRISE.getBytes("UTF8").length + "]");
         test( AF_SCHEMA != null, "GBL01F0:schema is null");
           debug(4,  "GBL01F0:schema:length = " + AF_SCHEMA.getBytes("UTF8").length);
           // The schema allows 8 bytes, half the enterprise limit of 16.
           test( AF_SCHEMA.getBytes("UTF8").length <= 8, "GBL01F0:schema length not <= 8 [passed length=" + AF_SCHEMA.getBytes("UTF8").length + "]");
   
           // SPPARMS is only written to the debug log. It is returnstatus followed by each
           // argument in call order, separated by colons, as in "<status>:ENT1:SCHEMA1".
           StringBuffer sb = new StringBuffer();
             sb.append("" + returnstatus ) ;
             sb.append(":" + AF_ENTERPRISE );
             sb.append(":" + AF_SCHEMA );
            SPPARMS = new String(sb);
            debug(3, "GBL01F0 SPPARMS " + SPPARMS   );
         }catch(UnsupportedEncodingException e){
           // This handler only logs. The checks after the line that failed and the SPPARMS build
           // are skipped, and the procedure is still called.
           debug(0,  "Threw an exception checking byte length " + e);
        } //endCatch

      // The literal never equals "GBL9981", so whether a transaction is recorded depends only on
      // LogUsage(). Recording happens before the statement is prepared, so it is written even when
      // the call then fails.
      if (LogUsage() && !"GBL01F0".equals("GBL9981"))
         { record_transaction("GBL01F0");  }
         /*
      ** set up the call statement
      */
      String sqlString = "CALL opicm.GBL01F0(?,?,?)";

         test(dbconn != null,"callGBL01F0:Connection handle is null");
         isPending("callGBL01F0");
         // The placeholder count must match the parameters set below. Here there are 3: the
         // status, then AF_ENTERPRISE and AF_SCHEMA. Parameter 1 is registered as an INTEGER
         // output and also set as input, and returnstatus is overwritten from it only after the
         // call completes.
         m_cstmtHandle = dbconn.prepareCall(sqlString);
         test(m_cstmtHandle != null,
              "callGBL01F0:Statement handle is null");
//
//       Register output parameters before executing (those parameters
//       will be set after executing)
//
         m_cstmtHandle.registerOutParameter(1,Types.INTEGER);
//
//         Set Input parameters
//
         m_cstmtHandle.setInt(1,returnstatus.intValue()        );
         m_cstmtHandle.setString(2,AF_ENTERPRISE        );
         m_cstmtHandle.setString(3,AF_SCHEMA        );
 
         //
         // Execute the call.
         //
         m_cstmtHandle.executeUpdate();
//
//         Get the output parameters values back from the call
//
        returnstatus.setValue(m_cstmtHandle.getInt(1));

        } catch(RuntimeException e){
         // Only runtime exceptions get their full stack trace written to the debug log. The
         // original exception is kept only as text in the new message.
         MiddlewareException me =  new MiddlewareException("(callGBL01F0) RuntimeException: " + e);
         debug(0,  "RuntimeException trapped at callGBL01F0: " + (e) );
         /*
         ** Capture the stack trace as a String for the debug log
         */
         StringWriter sw = new StringWriter();
         PrintWriter pw = new PrintWriter(sw);
         e.printStackTrace(pw);
         String trc = sw.toString();
         debug(0,  "" + trc );
         debug(3,  "exiting " + "callGBL01F0" + " - error");
         throw me;
        } catch(Exception e){
         // This also catches MiddlewareException raised inside the try and wraps it again, so the
         // message gains an extra "(callGBL01F0) Exception:" prefix.
         MiddlewareException me = new MiddlewareException("(callGBL01F0) Exception: " + e);
            debug(0,  "Exception trapped at callGBL01F0: " + (e) );
            debug(3,  "exiting " + "callGBL01F0" + " - error");
            throw me;
      } finally {
      // Runs on success and on failure, so the elapsed milliseconds are logged for every call,
      // including rejected input.
      long stop = System.currentTimeMillis();
      long elapsed2 = stop - start;
      debug(2, "timing " + PROCEDURENAME + " " + Stopwatch.format(elapsed2));
      }

      // Reached only on success, because every error path throws.
      debug(3,  "exiting " + "callGBL01F0");
}



   /**
    * Calls GBL01H0 with eight parameters. Parameter 1 is the status in/out value, and the rest
    * follow the argument order.
    */
   public final void callGBL01H0(ReturnStatus  returnstatus , int  AF_XMLSGMNTSENTTYPEID , String  AF_ENTERPRISE , String  AF_NAME , String  AF_ATTRCODE , String  AF_SIGFLAG , int  AF_ACTIVEFLAG , int  AF_ATTRTYPEID )
   throws MiddlewareException         {
      String PROCEDURENAME = "GBL01H0";
      new ReturnID(0);
      long elapsed=0;
      long start = System.currentTimeMillis();
      String SPPARMS = null;

      try {
         debug(3,  "executing " + "callGBL01H0");
         String  databaseName = "opicmpdh";
         debug(3,  "database needed for " + "GBL01H0" + " is " + databaseName);
         Connection dbconn = getDBConnection( databaseName , PROCEDURENAME);
         //
         //     Validate the String arguments
         //
         try{
             // Each string argument is null-tested and then limited by UTF-8 byte count:
             // enterprise to 16, the other three to 32. The messages use labels that differ from
             // the parameter names, so search the logs by those labels.
             test( AF_ENTERPRISE != null, "GBL01H0:enterprise is null");
           debug(4,  "GBL01H0:enterprise:length = " + AF_ENTERPRISE.getBytes("UTF8").length);
           test( AF_ENTERPRISE.getBytes("UTF8").length <= 16, "GBL01H0:enterprise length not <= 16 [passed length=" + AF_ENTERPRISE.getBytes("UTF8").length + "]");
         test( AF_NAME != null, "GBL01H0:filterkey is null");
           debug(4,  "GBL01H0:filterkey:length = " + AF_NAME.getBytes("UTF8").length);
           test( AF_NAME.getBytes("UTF8").length <= 32, "GBL01H0:filterkey length not <= 32 [passed length=" + AF_NAME.getBytes("UTF8").length + "]");
         test( AF_ATTRCODE != null, "GBL01H0:actiontype is null");
           debug(4,  "GBL01H0:actiontype:length = " + AF_ATTRCODE.getBytes("UTF8").length);
           test( AF_ATTRCODE.getBytes("UTF8").length <= 32, "GBL01H0:actiontype length not <= 32 [passed length=" + AF_ATTRCODE.getBytes("UTF8").length + "]");
         test( AF_SIGFLAG != null, "GBL01H0:entitytype is null");
           debug(4,  "GBL01H0:entitytype:length = " + AF_SIGFLAG.getBytes("UTF8").length);
           test( AF_SIGFLAG.getBytes("UTF8").length <= 32, "GBL01H0:entitytype length not <= 32 [passed length=" + AF_SIGFLAG.getBytes("UTF8").length + "]");
   
           // Same colon-separated log format as in callGBL01F0, with the int arguments included in
           // call order.
           StringBuffer sb = new StringBuffer();
             sb.append("" + returnstatus ) ;
             sb.append(":" + AF_XMLSGMNTSENTTYPEID );
             sb.append(":" + AF_ENTERPRISE );
             sb.append(":" + AF_NAME );
             sb.append(":" + AF_ATTRCODE );
             sb.append(":" + AF_SIGFLAG );
             sb.append(":" + AF_ACTIVEFLAG );
             sb.append(":" + AF_ATTRTYPEID );
            SPPARMS = new String(sb);
            debug(3, "GBL01H0 SPPARMS " + SPPARMS   );
         }catch(UnsupportedEncodingException e){
           debug(0,  "Threw an exception checking byte length " + e);
        } //endCatch

      if (LogUsage() && !"GBL01H0".equals("GBL9981"))
         { record_transaction("GBL01H0");  }
         /*
      ** set up the call statement
      */
      String sqlString = "CALL opicm.GBL01H0(?,?,?,?,?,?,?,?)";

         test(dbconn != null,"callGBL01H0:Connection handle is null");
         isPending("callGBL01H0");
         // The eight placeholders must line up with setInt/setString below. Ints go to positions
         // 2, 7 and 8, strings to 3 through 6.
         m_cstmtHandle = dbconn.prepareCall(sqlString);
         test(m_cstmtHandle != null,
              "callGBL01H0:Statement handle is null");
//
//       Register output parameters before executing (those parameters
//       will be set after executing)
//
         m_cstmtHandle.registerOutParameter(1,Types.INTEGER);
//
//         Set Input parameters
//
         m_cstmtHandle.setInt(1,returnstatus.intValue()        );
         m_cstmtHandle.setInt(2,AF_XMLSGMNTSENTTYPEID        );
         m_cstmtHandle.setString(3,AF_ENTERPRISE        );
         m_cstmtHandle.setString(4,AF_NAME        );
         m_cstmtHandle.setString(5,AF_ATTRCODE        );
         m_cstmtHandle.setString(6,AF_SIGFLAG        );
         m_cstmtHandle.setInt(7,AF_ACTIVEFLAG        );
         m_cstmtHandle.setInt(8,AF_ATTRTYPEID        );
 
         //
         // Execute the call.
         //
         m_cstmtHandle.executeUpdate();
//
//         Get the output parameters values back from the call
//
        returnstatus.setValue(m_cstmtHandle.getInt(1));

        } catch(RuntimeException e){
         MiddlewareException me =  new MiddlewareException("(callGBL01H0) RuntimeException: " + e);
         debug(0,  "RuntimeException trapped at callGBL01H0: " + (e) );
         /*
         ** Capture the stack trace as a String for the debug log
         */
         StringWriter sw = new StringWriter();
         PrintWriter pw = new PrintWriter(sw);
         e.printStackTrace(pw);
         String trc = sw.toString();
         debug(0,  "" + trc );
         debug(3,  "exiting " + "callGBL01H0" + " - error");
         throw me;
        } catch(Exception e){
         MiddlewareException me = new MiddlewareException("(callGBL01H0) Exception: " + e);
            debug(0,  "Exception trapped at callGBL01H0: " + (e) );
            debug(3,  "exiting " + "callGBL01H0" + " - error");
            throw me;
      } finally {
      long stop = System.currentTimeMillis();
      long elapsed2 = stop - start;
      debug(2, "timing " + PROCEDURENAME + " " + Stopwatch.format(elapsed2));
      }

      debug(3,  "exiting " + "callGBL01H0");
}



   /**
    * Calls GBL01H1. The two leading ints go to positions 2 and 3, ahead of the strings, unlike the
    * other calls.
    */
   public final void callGBL01H1(ReturnStatus  returnstatus , int  AF_SGNACTSENTTYPEID , int  AF_XMLSGMNTSENTTYPEID , String  AF_ENTERPRISE , String  AF_ATTRCODE , String  AF_NAME , int  AF_ACTIVEFLAG , int  AF_ATTRTYPEID )
   throws MiddlewareException         {
      String PROCEDURENAME = "GBL01H1";
      new ReturnID(0);
      long elapsed=0;
      long start = System.currentTimeMillis();
      String SPPARMS = null;

      try {
         debug(3,  "executing " + "callGBL01H1");
         String  databaseName = "opicmpdh";
         debug(3,  "database needed for " + "GBL01H1" + " is " + databaseName);
         Connection dbconn = getDBConnection( databaseName , PROCEDURENAME);
         //
         //     Validate the String arguments
         //
         try{
             // Enterprise is limited to 16 UTF-8 bytes, and AF_ATTRCODE and AF_NAME to 32 each.
             test( AF_ENTERPRISE != null, "GBL01H1:enterprise is null");
           debug(4,  "GBL01H1:enterprise:length = " + AF_ENTERPRISE.getBytes("UTF8").length);
           test( AF_ENTERPRISE.getBytes("UTF8").length <= 16, "GBL01H1:enterprise length not <= 16 [passed length=" + AF_ENTERPRISE.getBytes("UTF8").length + "]");
         test( AF_ATTRCODE != null, "GBL01H1:actiontype is null");
           debug(4,  "GBL01H1:actiontype:length = " + AF_ATTRCODE.getBytes("UTF8").length);
           test( AF_ATTRCODE.getBytes("UTF8").length <= 32, "GBL01H1:actiontype length not <= 32 [passed length=" + AF_ATTRCODE.getBytes("UTF8").length + "]");
         test( AF_NAME != null, "GBL01H1:roottype is null");
           debug(4,  "GBL01H1:roottype:length = " + AF_NAME.getBytes("UTF8").length);
           test( AF_NAME.getBytes("UTF8").length <= 32, "GBL01H1:roottype length not <= 32 [passed length=" + AF_NAME.getBytes("UTF8").length + "]");
   
           StringBuffer sb = new StringBuffer();
             sb.append("" + returnstatus ) ;
             sb.append(":" + AF_SGNACTSENTTYPEID );
             sb.append(":" + AF_XMLSGMNTSENTTYPEID );
             sb.append(":" + AF_ENTERPRISE );
             sb.append(":" + AF_ATTRCODE );
             sb.append(":" + AF_NAME );
             sb.append(":" + AF_ACTIVEFLAG );
             sb.append(":" + AF_ATTRTYPEID );
            SPPARMS = new String(sb);
            debug(3, "GBL01H1 SPPARMS " + SPPARMS   );
         }catch(UnsupportedEncodingException e){
           debug(0,  "Threw an exception checking byte length " + e);
        } //endCatch

      if (LogUsage() && !"GBL01H1".equals("GBL9981"))
         { record_transaction("GBL01H1");  }
         /*
      ** set up the call statement
      */
      String sqlString = "CALL opicm.GBL01H1(?,?,?,?,?,?,?,?)";

         test(dbconn != null,"callGBL01H1:Connection handle is null");
         isPending("callGBL01H1");
         m_cstmtHandle = dbconn.prepareCall(sqlString);
         test(m_cstmtHandle != null,
              "callGBL01H1:Statement handle is null");
//
//       Register output parameters before executing (those parameters
//       will be set after executing)
//
         m_cstmtHandle.registerOutParameter(1,Types.INTEGER);
//
//         Set Input parameters
//
         m_cstmtHandle.setInt(1,returnstatus.intValue()        );
         m_cstmtHandle.setInt(2,AF_SGNACTSENTTYPEID        );
         m_cstmtHandle.setInt(3,AF_XMLSGMNTSENTTYPEID        );
         m_cstmtHandle.setString(4,AF_ENTERPRISE        );
         m_cstmtHandle.setString(5,AF_ATTRCODE        );
         m_cstmtHandle.setString(6,AF_NAME        );
         m_cstmtHandle.setInt(7,AF_ACTIVEFLAG        );
         m_cstmtHandle.setInt(8,AF_ATTRTYPEID        );
 
         //
         // Execute the call.
         //
         m_cstmtHandle.executeUpdate();
//
//         Get the output parameters values back from the call
//
        returnstatus.setValue(m_cstmtHandle.getInt(1));

        } catch(RuntimeException e){
         MiddlewareException me =  new MiddlewareException("(callGBL01H1) RuntimeException: " + e);
         debug(0,  "RuntimeException trapped at callGBL01H1: " + (e) );
         /*
         ** Capture the stack trace as a String for the debug log
         */
         StringWriter sw = new StringWriter();
         PrintWriter pw = new PrintWriter(sw);
         e.printStackTrace(pw);
         String trc = sw.toString();
         debug(0,  "" + trc );
         debug(3,  "exiting " + "callGBL01H1" + " - error");
         throw me;
        } catch(Exception e){
         MiddlewareException me = new MiddlewareException("(callGBL01H1) Exception: " + e);
            debug(0,  "Exception trapped at callGBL01H1: " + (e) );
            debug(3,  "exiting " + "callGBL01H1" + " - error");
            throw me;
      } finally {
      long stop = System.currentTimeMillis();
      long elapsed2 = stop - start;
      debug(2, "timing " + PROCEDURENAME + " " + Stopwatch.format(elapsed2));
      }

      debug(3,  "exiting " + "callGBL01H1");
}



   /**
    * Calls GBL01H4 and returns the ResultSet it produces. The result set comes from m_cstmtHandle
    * and is not closed here, so the caller must finish reading it before another call on this
    * instance reassigns the field.
    */
   public final ResultSet callGBL01H4(ReturnStatus  returnstatus , int  AF_MODELFLAG , String  AF_ENTERPRISE , String  AF_FROMNODE , String  AF_TONODE , String  AF_ROLECODE , String  AF_NAME , String  AF_STATUS , String  AF_EFFECTIVEDATE , int  AF_RECCOUNT )
   throws MiddlewareException         {
      String PROCEDURENAME = "GBL01H4";
      new ReturnID(0);
      long elapsed=0;
      long start = System.currentTimeMillis();
      String SPPARMS = null;

   ResultSet resultset  = null;
      try {
         debug(3,  "executing " + "callGBL01H4");
         String  databaseName = "opicmpdh";
         debug(3,  "database needed for " + "GBL01H4" + " is " + databaseName);
         Connection dbconn = getDBConnection( databaseName , PROCEDURENAME);
         //
         //     Validate the String arguments
         //
         try{
             // Four strings are limited to 32 UTF-8 bytes and enterprise to 16. The two date
             // strings also get a format check.
             test( AF_ENTERPRISE != null, "GBL01H4:Enterprise is null");
           debug(4,  "GBL01H4:enterprise:length = " + AF_ENTERPRISE.getBytes("UTF8").length);
           test( AF_ENTERPRISE.getBytes("UTF8").length <= 16, "GBL01H4:enterprise length not <= 16 [passed length=" + AF_ENTERPRISE.getBytes("UTF8").length + "]");
         test( AF_FROMNODE != null, "GBL01H4:FilterKey is null");
           debug(4,  "GBL01H4:filterKey:length = " + AF_FROMNODE.getBytes("UTF8").length);
           test( AF_FROMNODE.getBytes("UTF8").length <= 32, "GBL01H4:filterKey length not <= 32 [passed length=" + AF_FROMNODE.getBytes("UTF8").length + "]");
         test( AF_TONODE != null, "GBL01H4:TargetEntityType is null");
           debug(4,  "GBL01H4:targetEntityType:length = " + AF_TONODE.getBytes("UTF8").length);
           test( AF_TONODE.getBytes("UTF8").length <= 32, "GBL01H4:targetEntityType length not <= 32 [passed length=" + AF_TONODE.getBytes("UTF8").length + "]");
         test( AF_ROLECODE != null, "GBL01H4:ActionType is null");
           debug(4,  "GBL01H4:actionType:length = " + AF_ROLECODE.getBytes("UTF8").length);
           test( AF_ROLECODE.getBytes("UTF8").length <= 32, "GBL01H4:actionType length not <= 32 [passed length=" + AF_ROLECODE.getBytes("UTF8").length + "]");
         test( AF_NAME != null, "GBL01H4:RoleCode is null");
           debug(4,  "GBL01H4:roleCode:length = " + AF_NAME.getBytes("UTF8").length);
           test( AF_NAME.getBytes("UTF8").length <= 32, "GBL01H4:roleCode length not <= 32 [passed length=" + AF_NAME.getBytes("UTF8").length + "]");
         test( AF_STATUS != null, "GBL01H4:StartDate is null");
           debug(4,  "GBL01H4:startDate:length = " + AF_STATUS.getBytes("UTF8").length);
           // 26 is exactly the width of the expected pattern: "yyyy-MM-dd-HH.mm.ss.SSS000" is
           // 4+3+3+3+3+3+7 = 26 characters. A value such as "2000-01-01-00.00.00.000000" passes
           // both checks.
           test( AF_STATUS.getBytes("UTF8").length <= 26, "GBL01H4:startDate length not <= 26 [passed length=" + AF_STATUS.getBytes("UTF8").length + "]");
           // Both the length check and Validate.isoDate must pass. A shorter string still fails
           // here if it does not match the pattern.
           test( Validate.isoDate(AF_STATUS), "GBL01H4:startDate is not a valid ISO date [" + AF_STATUS + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
         test( AF_EFFECTIVEDATE != null, "GBL01H4:EndDate is null");
           debug(4,  "GBL01H4:endDate:length = " + AF_EFFECTIVEDATE.getBytes("UTF8").length);
           test( AF_EFFECTIVEDATE.getBytes("UTF8").length <= 26, "GBL01H4:endDate length not <= 26 [passed length=" + AF_EFFECTIVEDATE.getBytes("UTF8").length + "]");
           test( Validate.isoDate(AF_EFFECTIVEDATE), "GBL01H4:endDate is not a valid ISO date [" + AF_EFFECTIVEDATE + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
   
           StringBuffer sb = new StringBuffer();
             sb.append("" + returnstatus ) ;
             sb.append(":" + AF_MODELFLAG );
             sb.append(":" + AF_ENTERPRISE );
             sb.append(":" + AF_FROMNODE );
             sb.append(":" + AF_TONODE );
             sb.append(":" + AF_ROLECODE );
             sb.append(":" + AF_NAME );
             sb.append(":" + AF_STATUS );
             sb.append(":" + AF_EFFECTIVEDATE );
             sb.append(":" + AF_RECCOUNT );
            SPPARMS = new String(sb);
            debug(3, "GBL01H4 SPPARMS " + SPPARMS   );
         }catch(UnsupportedEncodingException e){
           debug(0,  "Threw an exception checking byte length " + e);
        } //endCatch

      if (LogUsage() && !"GBL01H4".equals("GBL9981"))
         { record_transaction("GBL01H4");  }
         /*
      ** set up the call statement
      */
      String sqlString = "CALL opicm.GBL01H4(?,?,?,?,?,?,?,?,?,?)";

         test(dbconn != null,"callGBL01H4:Connection handle is null");
         isPending("callGBL01H4");
         // Ten placeholders: the status, AF_MODELFLAG, seven strings, then AF_RECCOUNT last. This
         // call uses executeQuery instead of executeUpdate, and the status is read back only after
         // the result set is obtained.
         m_cstmtHandle = dbconn.prepareCall(sqlString);
         test(m_cstmtHandle != null,
              "callGBL01H4:Statement handle is null");
//
//       Register output parameters before executing (those parameters
//       will be set after executing)
//
         m_cstmtHandle.registerOutParameter(1,Types.INTEGER);
//
//         Set Input parameters
//
         m_cstmtHandle.setInt(1,returnstatus.intValue()        );
         m_cstmtHandle.setInt(2,AF_MODELFLAG        );
         m_cstmtHandle.setString(3,AF_ENTERPRISE        );
         m_cstmtHandle.setString(4,AF_FROMNODE        );
         m_cstmtHandle.setString(5,AF_TONODE        );
         m_cstmtHandle.setString(6,AF_ROLECODE        );
         m_cstmtHandle.setString(7,AF_NAME        );
         m_cstmtHandle.setString(8,AF_STATUS        );
         m_cstmtHandle.setString(9,AF_EFFECTIVEDATE        );
         m_cstmtHandle.setInt(10,AF_RECCOUNT        );
 
//
//         Create result set using executeQuery for select
//
         resultset = m_cstmtHandle.executeQuery();
//
//         Get the output parameters values back from the call
//
        returnstatus.setValue(m_cstmtHandle.getInt(1));

        } catch(RuntimeException e){
         MiddlewareException me =  new MiddlewareException("(callGBL01H4) RuntimeException: " + e);
         debug(0,  "RuntimeException trapped at callGBL01H4: " + (e) );
         /*
         ** Capture the stack trace as a String for the debug log
         */
         StringWriter sw = new StringWriter();
         PrintWriter pw = new PrintWriter(sw);
         e.printStackTrace(pw);
         String trc = sw.toString();
         debug(0,  "" + trc );
         debug(3,  "exiting " + "callGBL01H4" + " - error");
         throw me;
        } catch(Exception e){
         MiddlewareException me = new MiddlewareException("(callGBL01H4) Exception: " + e);
            debug(0,  "Exception trapped at callGBL01H4: " + (e) );
            debug(3,  "exiting " + "callGBL01H4" + " - error");
            throw me;
      } finally {
      long stop = System.currentTimeMillis();
      long elapsed2 = stop - start;
      debug(2, "timing " + PROCEDURENAME + " " + Stopwatch.format(elapsed2));
      }

      debug(3,  "exiting " + "callGBL01H4");
    // On any failure an exception is thrown instead, so a normal return always carries the result
    // set from executeQuery.
    return resultset;
}



   /**
    * Calls GBL01J0. It has the same parameter shape as callGBL01H0: an int, four strings, then two
    * ints.
    */
   public final void callGBL01J0(ReturnStatus  returnstatus , int  AF_XMLFEATURESENTTYPEID , String  AF_ENTERPRISE , String  AF_FEATURECODE , String  AF_STATUS , String  AF_ATTRCODE , int  AF_ACTIVEFLAG , int  AF_ATTRTYPEID )
   throws MiddlewareException         {
      String PROCEDURENAME = "GBL01J0";
      new ReturnID(0);
      long elapsed=0;
      long start = System.currentTimeMillis();
      String SPPARMS = null;

      try {
         debug(3,  "executing " + "callGBL01J0");
         String  databaseName = "opicmpdh";
         debug(3,  "database needed for " + "GBL01J0" + " is " + databaseName);
         Connection dbconn = getDBConnection( databaseName , PROCEDURENAME);
         //
         //     Validate the String arguments
         //
         try{
             // The enterprise limit is 16 UTF-8 bytes and the other three strings allow 32. Null
             // is rejected before any byte count is taken.
             test( AF_ENTERPRISE != null, "GBL01J0:enterprise is null");
           debug(4,  "GBL01J0:enterprise:length = " + AF_ENTERPRISE.getBytes("UTF8").length);
           test( AF_ENTERPRISE.getBytes("UTF8").length <= 16, "GBL01J0:enterprise length not <= 16 [passed length=" + AF_ENTERPRISE.getBytes("UTF8").length + "]");
         test( AF_FEATURECODE != null, "GBL01J0:filterkey is null");
           debug(4,  "GBL01J0:filterkey:length = " + AF_FEATURECODE.getBytes("UTF8").length);
           test( AF_FEATURECODE.getBytes("UTF8").length <= 32, "GBL01J0:filterkey length not <= 32 [passed length=" + AF_FEATURECODE.getBytes("UTF8").length + "]");
         test( AF_STATUS != null, "GBL01J0:actiontype is null");
           debug(4,  "GBL01J0:actiontype:length = " + AF_STATUS.getBytes("UTF8").length);
           test( AF_STATUS.getBytes("UTF8").length <= 32, "GBL01J0:actiontype length not <= 32 [passed length=" + AF_STATUS.getBytes("UTF8").length + "]");
         test( AF_ATTRCODE != null, "GBL01J0:entitytype is null");
           debug(4,  "GBL01J0:entitytype:length = " + AF_ATTRCODE.getBytes("UTF8").length);
           test( AF_ATTRCODE.getBytes("UTF8").length <= 32, "GBL01J0:entitytype length not <= 32 [passed length=" + AF_ATTRCODE.getBytes("UTF8").length + "]");
   
           StringBuffer sb = new StringBuffer();
             sb.append("" + returnstatus ) ;
             sb.append(":" + AF_XMLFEATURESENTTYPEID );
             sb.append(":" + AF_ENTERPRISE );
             sb.append(":" + AF_FEATURECODE );
             sb.append(":" + AF_STATUS );
             sb.append(":" + AF_ATTRCODE );
             sb.append(":" + AF_ACTIVEFLAG );
             sb.append(":" + AF_ATTRTYPEID );
            SPPARMS = new String(sb);
            debug(3, "GBL01J0 SPPARMS " + SPPARMS   );
         }catch(UnsupportedEncodingException e){
           debug(0,  "Threw an exception checking byte length " + e);
        } //endCatch

      if (LogUsage() && !"GBL01J0".equals("GBL9981"))
         { record_transaction("GBL01J0");  }
         /*
      ** set up the call statement
      */
      String sqlString = "CALL opicm.GBL01J0(?,?,?,?,?,?,?,?)";

         test(dbconn != null,"callGBL01J0:Connection handle is null");
         isPending("callGBL01J0");
         m_cstmtHandle = dbconn.prepareCall(sqlString);
         test(m_cstmtHandle != null,
              "callGBL01J0:Statement handle is null");
//
//       Register output parameters before executing (those parameters
//       will be set after executing)
//
         m_cstmtHandle.registerOutParameter(1,Types.INTEGER);
//
//         Set Input parameters
//
         m_cstmtHandle.setInt(1,returnstatus.intValue()        );
         // Positions 2 through 8 follow the argument order. Swapping two string arguments would
         // not be caught by the type of any setter.
         m_cstmtHandle.setInt(2,AF_XMLFEATURESENTTYPEID        );
         m_cstmtHandle.setString(3,AF_ENTERPRISE        );
         m_cstmtHandle.setString(4,AF_FEATURECODE        );
         m_cstmtHandle.setString(5,AF_STATUS        );
         m_cstmtHandle.setString(6,AF_ATTRCODE        );
         m_cstmtHandle.setInt(7,AF_ACTIVEFLAG        );
         m_cstmtHandle.setInt(8,AF_ATTRTYPEID        );
 
         //
         // Execute the call.
         //
         m_cstmtHandle.executeUpdate();
//
//         Get the output parameters values back from the call
//
        returnstatus.setValue(m_cstmtHandle.getInt(1));

        } catch(RuntimeException e){
         MiddlewareException me =  new MiddlewareException("(callGBL01J0) RuntimeException: " + e);
         debug(0,  "RuntimeException trapped at callGBL01J0: " + (e) );
         /*
         ** Capture the stack trace as a String for the debug log
         */
         StringWriter sw = new StringWriter();
         PrintWriter pw = new PrintWriter(sw);
         e.printStackTrace(pw);
         String trc = sw.toString();
         debug(0,  "" + trc );
         debug(3,  "exiting " + "callGBL01J0" + " - error");
         throw me;
        } catch(Exception e){
         MiddlewareException me = new MiddlewareException("(callGBL01J0) Exception: " + e);
            debug(0,  "Exception trapped at callGBL01J0: " + (e) );
            debug(3,  "exiting " + "callGBL01J0" + " - error");
            throw me;
      } finally {
      long stop = System.currentTimeMillis();
      long elapsed2 = stop - start;
      debug(2, "timing " + PROCEDURENAME + " " + Stopwatch.format(elapsed2));
      }

      debug(3,  "exiting " + "callGBL01J0");
}


} //endClass
