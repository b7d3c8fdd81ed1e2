package COM.ibm.opicmpdh.middleware;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Types;

/**
* class Database
*/
public final class Database extends Object
{
   /**
    * Every call method below prepares a new statement into this one field, then reads its out
    * parameter back from the field after execution. Two calls running at the same time on one
    * instance would therefore read each other's statement, so calls on one object must not
    * overlap.
    */
   private CallableStatement m_cstmtHandle = null;

   /**
   * callGBL4010 executes the SQL statement:
   *
   * CALL opicm.GBL4010(
   *   GBL4010.v_oReturnCode,
   *   GBL4010.v_cEnterprise,
   *   GBL4010.v_cEntityType,
   *   GBL4010.v_iNavHierarchy,
   *   GBL4010.v_iEntityID
   * ) WITH RESULT SET
   *
   * @param    v_oReturnCode   OUTPUT  int 
   * @param    v_cEnterprise   INPUT   String 
   * @param    v_cEntityType   INPUT   String 
   * @param    v_iNavHierarchy INPUT   int 
   * @param    v_iEntityID     INPUT   int 
   * @return   ResultSet
   */
   public final ResultSet callGBL4010(ReturnStatus v_oReturnCode,String v_cEnterprise,String v_cEntityType,int v_iNavHierarchy,int v_iEntityID)
	  throws MiddlewareException
   {
      // Each call method follows the same order: get a connection, check string byte lengths,
      // optionally record the transaction, prepare, bind, execute, then copy the out parameter
      // into v_oReturnCode. The return code is copied only after executeQuery succeeds; on any
      // exception v_oReturnCode keeps the value passed in. The caller owns the returned ResultSet,
      // and nothing here closes it or its statement.
      String          sSp                 = null;
      ReturnID        myReturnId          = new ReturnID(0);
      ResultSet       myRS                = null;
      // Despite its name this holds the start time in milliseconds. The finally block subtracts it
      // so a timing line is written whether the call succeeds or fails.
      long            lRetcode            = System.currentTimeMillis();
      long            lExecutiontime      = 0l;
      Connection      conn                = null;

      try
      {
         this.debug(3, "executing callGBL4010");

         /* the procedure runs in the opicmpdh database */
         sSp = "opicmpdh";
         this.debug(3, "database needed for GBL4010 is " + sSp);

         /* capture results of getDBConnection() call */
         conn = getDBConnection(sSp, "GBL4010");

         /* check byte length of each String input */
         try
         {
            // The connection was already obtained above, so bad input still costs a
            // getDBConnection call. Lengths are counted in UTF-8 bytes, not characters: "ABC" is 3
            // bytes, but a 10-character value containing three 2-byte characters such as "é" is 13
            // bytes. The enterprise may be at most 16 bytes and the entity type at most 32. A null
            // string reaching getBytes throws NullPointerException, which the RuntimeException
            // handler below turns into a MiddlewareException.
            this.test(((v_cEnterprise != null)), "GBL4010:Enterprise is null");
            this.debug(4, "GBL4010:enterprise:length = " + v_cEnterprise.getBytes("UTF8").length);
            this.test((v_cEnterprise.getBytes("UTF8").length <= 16), "GBL4010:enterprise length not <= 16 [passed length=" + v_cEnterprise.getBytes("UTF8").length + "]");
            this.test(((v_cEntityType != null)), "GBL4010:EntityType is null");
            this.debug(4, "GBL4010:entityType:length = " + v_cEntityType.getBytes("UTF8").length);
            this.test((v_cEntityType.getBytes("UTF8").length <= 32), "GBL4010:entityType length not <= 32 [passed length=" + v_cEntityType.getBytes("UTF8").length + "]");
            StringBuffer sb = new StringBuffer();
            sb.append("" +  v_oReturnCode); 
            sb.append(":" +  v_cEnterprise); 
            sb.append(":" +  v_cEntityType); 
            sb.append(":" +  v_iNavHierarchy); 
            sb.append(":" +  v_iEntityID); 
            String p = new String(sb);
            // The full parameter list, including every string value, goes to the debug log at
            // level 3.
            this.debug(3, "GBL4010 SPPARMS " + p);
         }
         catch (UnsupportedEncodingException enc)
         {
            // This only logs. If it ever fires, the remaining length checks and the parameter log
            // are skipped, and the call still goes ahead. "UTF8" names UTF-8, which every Java
            // platform must support.
            this.debug(0, "Threw an exception checking byte length " + enc);
         }

         /* check record_transaction flag */
         if ((LogUsage() && (!(("GBL4010").equals("GBL9981"))))) 
         {
            // The name comparison in the condition above is always false for GBL4010, so recording
            // depends only on LogUsage().
            this.record_transaction("GBL4010");
         } 

         // There is one placeholder per parameter, in the order they are bound below. Adding a
         // parameter means changing this count and every index after the insertion point.
         String cUseThisSP = "CALL opicm.GBL4010(?,?,?,?,?)";

         /* prepare CALL statement */

         this.test((conn != null), "callGBL4010:Connection handle is null");
         this.isPending("callGBL4010");

         m_cstmtHandle = conn.prepareCall(cUseThisSP);

         this.test((m_cstmtHandle != null), "callGBL4010:Statement handle is null");
         // Parameter 1 is registered for output and also given the caller's current value, so it
         // is sent as an in/out parameter. Its new value can only be read after the statement has
         // executed.
         m_cstmtHandle.registerOutParameter(1, Types.INTEGER);
         // v_oReturnCode must not be null. intValue() on it would throw NullPointerException,
         // which is wrapped below as a MiddlewareException.
         m_cstmtHandle.setInt(1, v_oReturnCode.intValue());
         m_cstmtHandle.setString(2, v_cEnterprise);
         m_cstmtHandle.setString(3, v_cEntityType);
         m_cstmtHandle.setInt(4, v_iNavHierarchy);
         m_cstmtHandle.setInt(5, v_iEntityID);

         /* execute query statement - returning result set */
         myRS = m_cstmtHandle.executeQuery();

         /* capture return variable */
         v_oReturnCode.setValue(m_cstmtHandle.getInt(1));

      }
      catch (RuntimeException rt)
      {
         // Runtime failures, including a NullPointerException from a null argument, are logged
         // with their full stack trace. Only the text of rt is passed into the
         // MiddlewareException.
         MiddlewareException t = new MiddlewareException("(callGBL4010) RuntimeException: " + rt);
         this.debug(0, "RuntimeException trapped at callGBL4010: " + rt);
         StringWriter s = new StringWriter();
         rt.printStackTrace(new PrintWriter(s));
         String myStack = s.toString();
         this.debug(0, "" + myStack);
         this.debug(3, "exiting callGBL4010 - error");
         throw t;
      }
      catch (Exception x)
      {
         // Checked failures, such as a SQLException from prepareCall or executeQuery, are logged
         // without a stack trace. They likewise carry only their text into the
         // MiddlewareException.
         MiddlewareException t = new MiddlewareException("(callGBL4010) Exception: " + x);
         this.debug(0, "Exception trapped at callGBL4010: " + x);
         this.debug(3, "exiting callGBL4010 - error");
         throw t;
      }
      finally
      {
         // This runs on success and on failure, so every call leaves a timing line at debug level
         // 2.
         lExecutiontime = System.currentTimeMillis() - lRetcode;
         this.debug(2, "timing GBL4010 " + Stopwatch.format(lExecutiontime));
      }
      this.debug(3, "exiting callGBL4010");
      return(myRS);
   } /* METHOD - callGBL4010 */

   /**
   * callGBL4011 executes the SQL statement:
   *
   * CALL opicm.GBL4011(
   *   GBL4011.v_oReturnCode,
   *   GBL4011.v_cEnterprise,
   *   GBL4011.v_cEntityType,
   *   GBL4011.v_iNavHierarchy,
   *   GBL4011.v_iEntityID
   * ) WITH RESULT SET
   *
   * @param    v_oReturnCode   OUTPUT  int 
   * @param    v_cEnterprise   INPUT   String 
   * @param    v_cEntityType   INPUT   String 
   * @param    v_iNavHierarchy INPUT   int 
   * @param    v_iEntityID     INPUT   int 
   * @return   ResultSet
   */
   public final ResultSet callGBL4011(ReturnStatus v_oReturnCode,String v_cEnterprise,String v_cEntityType,int v_iNavHierarchy,int v_iEntityID)
	  throws MiddlewareException
   {
      // This follows the same sequence and rules as callGBL4010, with the same parameter types.
      // Only the procedure name differs.
      String          sSp                 = null;
      ReturnID        myReturnId          = new ReturnID(0);
      ResultSet       myRS                = null;
      long            lRetcode            = System.currentTimeMillis();
      long            lExecutiontime      = 0l;
      Connection      conn                = null;

      try
      {
         this.debug(3, "executing callGBL4011");

         /* the procedure runs in the opicmpdh database */
         sSp = "opicmpdh";
         this.debug(3, "database needed for GBL4011 is " + sSp);

         /* capture results of getDBConnection() call */
         conn = getDBConnection(sSp, "GBL4011");

         /* check byte length of each String input */
         try
         {
            // The limits match callGBL4010: enterprise up to 16 UTF-8 bytes, entity type up to 32.
            this.test(((v_cEnterprise != null)), "GBL4011:Enterprise is null");
            this.debug(4, "GBL4011:enterprise:length = " + v_cEnterprise.getBytes("UTF8").length);
            this.test((v_cEnterprise.getBytes("UTF8").length <= 16), "GBL4011:enterprise length not <= 16 [passed length=" + v_cEnterprise.getBytes("UTF8").length + "]");
            this.test(((v_cEntityType != null)), "GBL4011:EntityType is null");
            this.debug(4, "GBL4011:entityType:length = " + v_cEntityType.getBytes("UTF8").length);
            this.test((v_cEntityType.getBytes("UTF8").length <= 32), "GBL4011:entityType length not <= 32 [passed length=" + v_cEntityType.getBytes("UTF8").length + "]");
            StringBuffer sb = new StringBuffer();
            sb.append("" +  v_oReturnCode); 
            sb.append(":" +  v_cEnterprise); 
            sb.append(":" +  v_cEntityType); 
            sb.append(":" +  v_iNavHierarchy); 
            sb.append(":" +  v_iEntityID); 
            String p = new String(sb);
            this.debug(3, "GBL4011 SPPARMS " + p);
         }
         catch (UnsupportedEncodingException enc)
         {
            this.debug(0, "Threw an exception checking byte length " + enc);
         }

         /* check record_transaction flag */
         if ((LogUsage() && (!(("GBL4011").equals("GBL9981"))))) 
         {
            // The comparison with GBL9981 is always false here, so only LogUsage() decides.
            this.record_transaction("GBL4011");
         } 

         String cUseThisSP = "CALL opicm.GBL4011(?,?,?,?,?)";

         /* prepare CALL statement */

         this.test((conn != null), "callGBL4011:Connection handle is null");
         this.isPending("callGBL4011");

         m_cstmtHandle = conn.prepareCall(cUseThisSP);

         this.test((m_cstmtHandle != null), "callGBL4011:Statement handle is null");
         // Parameter 1 is sent as an in/out parameter and read back after execution. v_oReturnCode
         // must not be null.
         m_cstmtHandle.registerOutParameter(1, Types.INTEGER);
         m_cstmtHandle.setInt(1, v_oReturnCode.intValue());
         m_cstmtHandle.setString(2, v_cEnterprise);
         m_cstmtHandle.setString(3, v_cEntityType);
         m_cstmtHandle.setInt(4, v_iNavHierarchy);
         m_cstmtHandle.setInt(5, v_iEntityID);

         /* execute query statement - returning result set */
         myRS = m_cstmtHandle.executeQuery();

         /* capture return variable */
         v_oReturnCode.setValue(m_cstmtHandle.getInt(1));

      }
      catch (RuntimeException rt)
      {
         MiddlewareException t = new MiddlewareException("(callGBL4011) RuntimeException: " + rt);
         this.debug(0, "RuntimeException trapped at callGBL4011: " + rt);
         StringWriter s = new StringWriter();
         rt.printStackTrace(new PrintWriter(s));
         String myStack = s.toString();
         this.debug(0, "" + myStack);
         this.debug(3, "exiting callGBL4011 - error");
         throw t;
      }
      catch (Exception x)
      {
         MiddlewareException t = new MiddlewareException("(callGBL4011) Exception: " + x);
         this.debug(0, "Exception trapped at callGBL4011: " + x);
         this.debug(3, "exiting callGBL4011 - error");
         throw t;
      }
      finally
      {
         lExecutiontime = System.currentTimeMillis() - lRetcode;
         this.debug(2, "timing GBL4011 " + Stopwatch.format(lExecutiontime));
      }
      this.debug(3, "exiting callGBL4011");
      return(myRS);
   } /* METHOD - callGBL4011 */

   /**
   * callGBL4012 executes the SQL statement:
   *
   * CALL opicm.GBL4012(
   *   GBL4012.v_oReturnCode,
   *   GBL4012.v_cEnterprise,
   *   GBL4012.v_cWWEntityType,
   *   GBL4012.v_iSwEntityId,
   *   GBL4012.v_cAttEntityType,
   *   GBL4012.v_iAttrId,
   *   GBL4012.v_iRelatedEntityId
   * ) WITH RESULT SET
   *
   * @param    v_oReturnCode        OUTPUT  int 
   * @param    v_cEnterprise        INPUT   String 
   * @param    v_cWWEntityType      INPUT   String 
   * @param    v_iSwEntityId        INPUT   int 
   * @param    v_cAttEntityType     INPUT   String 
   * @param    v_iAttrId            INPUT   int 
   * @param    v_iRelatedEntityId   INPUT   int 
   * @return   ResultSet
   */
   public final ResultSet callGBL4012(ReturnStatus v_oReturnCode,String v_cEnterprise,String v_cWWEntityType,int v_iSwEntityId,String v_cAttEntityType,int v_iAttrId,int v_iRelatedEntityId)
	  throws MiddlewareException
   {
      // This follows the same sequence as callGBL4010 but binds seven parameters: three strings
      // and three ints after the return code.
      String          sSp                 = null;
      ReturnID        myReturnId          = new ReturnID(0);
      ResultSet       myRS                = null;
      long            lRetcode            = System.currentTimeMillis();
      long            lExecutiontime      = 0l;
      Connection      conn                = null;

      try
      {
         this.debug(3, "executing callGBL4012");

         /* the procedure runs in the opicmpdh database */
         sSp = "opicmpdh";
         this.debug(3, "database needed for GBL4012 is " + sSp);

         /* capture results of getDBConnection() call */
         conn = getDBConnection(sSp, "GBL4012");

         /* check byte length of each String input */
         try
         {
            // Three strings are checked in UTF-8 bytes: enterprise up to 16, and both entity types
            // up to 32 each. A null in any of them ends in a MiddlewareException.
            this.test(((v_cEnterprise != null)), "GBL4012:Enterprise is null");
            this.debug(4, "GBL4012:enterprise:length = " + v_cEnterprise.getBytes("UTF8").length);
            this.test((v_cEnterprise.getBytes("UTF8").length <= 16), "GBL4012:enterprise length not <= 16 [passed length=" + v_cEnterprise.getBytes("UTF8").length + "]");
            this.test(((v_cWWEntityType != null)), "GBL4012:WWEntityType is null");
            this.debug(4, "GBL4012:wWEntityType:length = " + v_cWWEntityType.getBytes("UTF8").length);
            this.test((v_cWWEntityType.getBytes("UTF8").length <= 32), "GBL4012:wWEntityType length not <= 32 [passed length=" + v_cWWEntityType.getBytes("UTF8").length + "]");
            this.test(((v_cAttEntityType != null)), "GBL4012:AttEntityType is null");
            this.debug(4, "GBL4012:attEntityType:length = " + v_cAttEntityType.getBytes("UTF8").length);
            this.test((v_cAttEntityType.getBytes("UTF8").length <= 32), "GBL4012:attEntityType length not <= 32 [passed length=" + v_cAttEntityType.getBytes("UTF8").length + "]");
            StringBuffer sb = new StringBuffer();
            sb.append("" +  v_oReturnCode); 
            sb.append(":" +  v_cEnterprise); 
            sb.append(":" +  v_cWWEntityType); 
            sb.append(":" +  v_iSwEntityId); 
            sb.append(":" +  v_cAttEntityType); 
            sb.append(":" +  v_iAttrId); 
            sb.append(":" +  v_iRelatedEntityId); 
            String p = new String(sb);
            this.debug(3, "GBL4012 SPPARMS " + p);
         }
         catch (UnsupportedEncodingException enc)
         {
            this.debug(0, "Threw an exception checking byte length " + enc);
         }

         /* check record_transaction flag */
         if ((LogUsage() && (!(("GBL4012").equals("GBL9981"))))) 
         {
            this.record_transaction("GBL4012");
         } 

         // There are seven placeholders, bound in declaration order. The two entity-type strings
         // sit at indexes 3 and 5, with ints at 4, 6 and 7.
         String cUseThisSP = "CALL opicm.GBL4012(?,?,?,?,?,?,?)";

         /* prepare CALL statement */

         this.test((conn != null), "callGBL4012:Connection handle is null");
         this.isPending("callGBL4012");

         m_cstmtHandle = conn.prepareCall(cUseThisSP);

         this.test((m_cstmtHandle != null), "callGBL4012:Statement handle is null");
         // Parameter 1 is sent as an in/out parameter and read back after execution. v_oReturnCode
         // must not be null.
         m_cstmtHandle.registerOutParameter(1, Types.INTEGER);
         m_cstmtHandle.setInt(1, v_oReturnCode.intValue());
         m_cstmtHandle.setString(2, v_cEnterprise);
         m_cstmtHandle.setString(3, v_cWWEntityType);
         m_cstmtHandle.setInt(4, v_iSwEntityId);
         m_cstmtHandle.setString(5, v_cAttEntityType);
         m_cstmtHandle.setInt(6, v_iAttrId);
         m_cstmtHandle.setInt(7, v_iRelatedEntityId);

         /* execute query statement - returning result set */
         myRS = m_cstmtHandle.executeQuery();

         /* capture return variable */
         v_oReturnCode.setValue(m_cstmtHandle.getInt(1));

      }
      catch (RuntimeException rt)
      {
         MiddlewareException t = new MiddlewareException("(callGBL4012) RuntimeException: " + rt);
         this.debug(0, "RuntimeException trapped at callGBL4012: " + rt);
         StringWriter s = new StringWriter();
         rt.printStackTrace(new PrintWriter(s));
         String myStack = s.toString();
         this.debug(0, "" + myStack);
         this.debug(3, "exiting callGBL4012 - error");
         throw t;
      }
      catch (Exception x)
      {
         MiddlewareException t = new MiddlewareException("(callGBL4012) Exception: " + x);
         this.debug(0, "Exception trapped at callGBL4012: " + x);
         this.debug(3, "exiting callGBL4012 - error");
         throw t;
      }
      finally
      {
         lExecutiontime = System.currentTimeMillis() - lRetcode;
         this.debug(2, "timing GBL4012 " + Stopwatch.format(lExecutiontime));
      }
      this.debug(3, "exiting callGBL4012");
      return(myRS);
   } /* METHOD - callGBL4012 */

   /**
   * callGBL4013 executes the SQL statement:
   *
   * CALL opicm.GBL4013(
   *   GBL4013.v_oReturnCode,
   *   GBL4013.v_cEnterprise,
   *   GBL4013.v_cLocEntityType,
   *   GBL4013.v_iLocEntityId,
   *   GBL4013.v_cCountryList
   * ) WITH RESULT SET
   *
   * @param    v_oReturnCode   OUTPUT  int 
   * @param    v_cEnterprise   INPUT   String 
   * @param    v_cLocEntityType INPUT   String 
   * @param    v_iLocEntityId  INPUT   int 
   * @param    v_cCountryList  INPUT   String 
   * @return   ResultSet
   */
   public final ResultSet callGBL4013(ReturnStatus v_oReturnCode,String v_cEnterprise,String v_cLocEntityType,int v_iLocEntityId,String v_cCountryList)
	  throws MiddlewareException
   {
      // This follows the same sequence as callGBL4010, with a country list string as the last
      // parameter.
      String          sSp                 = null;
      ReturnID        myReturnId          = new ReturnID(0);
      ResultSet       myRS                = null;
      long            lRetcode            = System.currentTimeMillis();
      long            lExecutiontime      = 0l;
      Connection      conn                = null;

      try
      {
         this.debug(3, "executing callGBL4013");

         /* the procedure runs in the opicmpdh database */
         sSp = "opicmpdh";
         this.debug(3, "database needed for GBL4013 is " + sSp);

         /* capture results of getDBConnection() call */
         conn = getDBConnection(sSp, "GBL4013");

         /* check byte length of each String input */
         try
         {
            // The enterprise may be up to 16 bytes and the location entity type up to 32. The
            // country list may be at most 8 bytes of UTF-8: eight ASCII characters pass, but five
            // 2-byte characters (10 bytes) fail.
            this.test(((v_cEnterprise != null)), "GBL4013:Enterprise is null");
            this.debug(4, "GBL4013:enterprise:length = " + v_cEnterprise.getBytes("UTF8").length);
            this.test((v_cEnterprise.getBytes("UTF8").length <= 16), "GBL4013:enterprise length not <= 16 [passed length=" + v_cEnterprise.getBytes("UTF8").length + "]");
            this.test(((v_cLocEntityType != null)), "GBL4013:LocEntityType is null");
            this.debug(4, "GBL4013:locEntityType:length = " + v_cLocEntityType.getBytes("UTF8").length);
            this.test((v_cLocEntityType.getBytes("UTF8").length <= 32), "GBL4013:locEntityType length not <= 32 [passed length=" + v_cLocEntityType.getBytes("UTF8").length + "]");
            this.test(((v_cCountryList != null)), "GBL4013:CountryList is null");
            this.debug(4, "GBL4013:countryList:length = " + v_cCountryList.getBytes("UTF8").length);
            this.test((v_cCountryList.getBytes("UTF8").length <= 8), "GBL4013:countryList length not <= 8 [passed length=" + v_cCountryList.getBytes("UTF8").length + "]");
            StringBuffer sb = new StringBuffer();
            sb.append("" +  v_oReturnCode); 
            sb.append(":" +  v_cEnterprise); 
            sb.append(":" +  v_cLocEntityType); 
            sb.append(":" +  v_iLocEntityId); 
            sb.append(":" +  v_cCountryList); 
            String p = new String(sb);
            this.debug(3, "GBL4013 SPPARMS " + p);
         }
         catch (UnsupportedEncodingException enc)
         {
            this.debug(0, "Threw an exception checking byte length " + enc);
         }

         /* check record_transaction flag */
         if ((LogUsage() && (!(("GBL4013").equals("GBL9981"))))) 
         {
            this.record_transaction("GBL4013");
         } 

         // There are five placeholders. The country list is bound last, at index 5, after the int
         // location id.
         String cUseThisSP = "CALL opicm.GBL4013(?,?,?,?,?)";

         /* prepare CALL statement */

         this.test((conn != null), "callGBL4013:Connection handle is null");
         this.isPending("callGBL4013");

         m_cstmtHandle = conn.prepareCall(cUseThisSP);

         this.test((m_cstmtHandle != null), "callGBL4013:Statement handle is null");
         // Parameter 1 is sent as an in/out parameter and read back after execution. v_oReturnCode
         // must not be null.
         m_cstmtHandle.registerOutParameter(1, Types.INTEGER);
         m_cstmtHandle.setInt(1, v_oReturnCode.intValue());
         m_cstmtHandle.setString(2, v_cEnterprise);
         m_cstmtHandle.setString(3, v_cLocEntityType);
         m_cstmtHandle.setInt(4, v_iLocEntityId);
         m_cstmtHandle.setString(5, v_cCountryList);

         /* execute query statement - returning result set */
         myRS = m_cstmtHandle.executeQuery();

         /* capture return variable */
         v_oReturnCode.setValue(m_cstmtHandle.getInt(1));

      }
      catch (RuntimeException rt)
      {
         MiddlewareException t = new MiddlewareException("(callGBL4013) RuntimeException: " + rt);
         this.debug(0, "RuntimeException trapped at callGBL4013: " + rt);
         StringWriter s = new StringWriter();
         rt.printStackTrace(new PrintWriter(s));
         String myStack = s.toString();
         this.debug(0, "" + myStack);
         this.debug(3, "exiting callGBL4013 - error");
         throw t;
      }
      catch (Exception x)
      {
         MiddlewareException t = new MiddlewareException("(callGBL4013) Exception: " + x);
         this.debug(0, "Exception trapped at callGBL4013: " + x);
         this.debug(3, "exiting callGBL4013 - error");
         throw t;
      }
      finally
      {
         lExecutiontime = System.currentTimeMillis() - lRetcode;
         this.debug(2, "timing GBL4013 " + Stopwatch.format(lExecutiontime));
      }
      this.debug(3, "exiting callGBL4013");
      return(myRS);
   } /* METHOD - callGBL4013 */

   /**
   * callGBL4014 executes the SQL statement:
   *
   * CALL opicm.GBL4014(
   *   GBL4014.v_oReturnCode,
   *   GBL4014.v_cEnterprise,
   *   GBL4014.v_cClassName
   * ) WITH RESULT SET
   *
   * @param    v_oReturnCode   OUTPUT  int 
   * @param    v_cEnterprise   INPUT   String 
   * @param    v_cClassName    INPUT   String 
   * @return   ResultSet
   */
   public final ResultSet callGBL4014(ReturnStatus v_oReturnCode,String v_cEnterprise,String v_cClassName)
	  throws MiddlewareException
   {
      // This follows the same sequence as callGBL4010 with only two inputs, so the CALL has three
      // placeholders.
      String          sSp                 = null;
      ReturnID        myReturnId          = new ReturnID(0);
      ResultSet       myRS                = null;
      long            lRetcode            = System.currentTimeMillis();
      long            lExecutiontime      = 0l;
      Connection      conn                = null;

      try
      {
         this.debug(3, "executing callGBL4014");

         /* the procedure runs in the opicmpdh database */
         sSp = "opicmpdh";
         this.debug(3, "database needed for GBL4014 is " + sSp);

         /* capture results of getDBConnection() call */
         conn = getDBConnection(sSp, "GBL4014");

         /* check byte length of each String input */
         try
         {
            // The enterprise may be up to 16 bytes, and the class name up to 128 bytes of UTF-8.
            // That is the largest limit in this class.
            this.test(((v_cEnterprise != null)), "GBL4014:Enterprise is null");
            this.debug(4, "GBL4014:enterprise:length = " + v_cEnterprise.getBytes("UTF8").length);
            this.test((v_cEnterprise.getBytes("UTF8").length <= 16), "GBL4014:enterprise length not <= 16 [passed length=" + v_cEnterprise.getBytes("UTF8").length + "]");
            this.test(((v_cClassName != null)), "GBL4014:ClassName is null");
            this.debug(4, "GBL4014:className:length = " + v_cClassName.getBytes("UTF8").length);
            this.test((v_cClassName.getBytes("UTF8").length <= 128), "GBL4014:className length not <= 128 [passed length=" + v_cClassName.getBytes("UTF8").length + "]");
            StringBuffer sb = new StringBuffer();
            sb.append("" +  v_oReturnCode); 
            sb.append(":" +  v_cEnterprise); 
            sb.append(":" +  v_cClassName); 
            String p = new String(sb);
            this.debug(3, "GBL4014 SPPARMS " + p);
         }
         catch (UnsupportedEncodingException enc)
         {
            this.debug(0, "Threw an exception checking byte length " + enc);
         }

         /* check record_transaction flag */
         if ((LogUsage() && (!(("GBL4014").equals("GBL9981"))))) 
         {
            this.record_transaction("GBL4014");
         } 

         String cUseThisSP = "CALL opicm.GBL4014(?,?,?)";

         /* prepare CALL statement */

         this.test((conn != null), "callGBL4014:Connection handle is null");
         this.isPending("callGBL4014");

         m_cstmtHandle = conn.prepareCall(cUseThisSP);

         this.test((m_cstmtHandle != null), "callGBL4014:Statement handle is null");
         // Parameter 1 is sent as an in/out parameter and read back after execution. v_oReturnCode
         // must not be null.
         m_cstmtHandle.registerOutParameter(1, Types.INTEGER);
         m_cstmtHandle.setInt(1, v_oReturnCode.intValue());
         m_cstmtHandle.setString(2, v_cEnterprise);
         m_cstmtHandle.setString(3, v_cClassName);

         /* execute query statement - returning result set */
         myRS = m_cstmtHandle.executeQuery();

         /* capture return variable */
         v_oReturnCode.setValue(m_cstmtHandle.getInt(1));

      }
      catch (RuntimeException rt)
      {
         MiddlewareException t = new MiddlewareException("(callGBL4014) RuntimeException: " + rt);
         this.debug(0, "RuntimeException trapped at callGBL4014: " + rt);
         StringWriter s = new StringWriter();
         rt.printStackTrace(new PrintWriter(s));
         String myStack = s.toString();
         this.debug(0, "" + myStack);
         this.debug(3, "exiting callGBL4014 - error");
         throw t;
      }
      catch (Exception x)
      {
         MiddlewareException t = new MiddlewareException("(callGBL4014) Exception: " + x);
         this.debug(0, "Exception trapped at callGBL4014: " + x);
         this.debug(3, "exiting callGBL4014 - error");
         throw t;
      }
      finally
      {
         lExecutiontime = System.currentTimeMillis() - lRetcode;
         this.debug(2, "timing GBL4014 " + Stopwatch.format(lExecutiontime));
      }
      this.debug(3, "exiting callGBL4014");
      return(myRS);
   } /* METHOD - callGBL4014 */

   /**
   * callGBL4015 executes the SQL statement:
   *
   * CALL opicm.GBL4015(
   *   GBL4015.v_oReturnCode,
   *   GBL4015.v_cEnterprise,
   *   GBL4015.v_iEntityId,
   *   GBL4015.v_cWWPartNumber
   * ) WITH RESULT SET
   *
   * @param    v_oReturnCode   OUTPUT  int 
   * @param    v_cEnterprise   INPUT   String 
   * @param    v_iEntityId     INPUT   int 
   * @param    v_cWWPartNumber INPUT   String 
   * @return   ResultSet
   */
   public final ResultSet callGBL4015(ReturnStatus v_oReturnCode,String v_cEnterprise,int v_iEntityId,String v_cWWPartNumber)
	  throws MiddlewareException
   {
      // This follows the same sequence as callGBL4010. Here the int entity id comes before the
      // part number string.
      String          sSp                 = null;
      ReturnID        myReturnId          = new ReturnID(0);
      ResultSet       myRS                = null;
      long            lRetcode            = System.currentTimeMillis();
      long            lExecutiontime      = 0l;
      Connection      conn                = null;

      try
      {
         this.debug(3, "executing callGBL4015");

         /* the procedure runs in the opicmpdh database */
         sSp = "opicmpdh";
         this.debug(3, "database needed for GBL4015 is " + sSp);

         /* capture results of getDBConnection() call */
         conn = getDBConnection(sSp, "GBL4015");

         /* check byte length of each String input */
         try
         {
            // The enterprise and the part number are each limited to 16 UTF-8 bytes. A
            // 16-character ASCII part number passes, but one 2-byte character among them brings it
            // to 17 and fails.
            this.test(((v_cEnterprise != null)), "GBL4015:Enterprise is null");
            this.debug(4, "GBL4015:enterprise:length = " + v_cEnterprise.getBytes("UTF8").length);
            this.test((v_cEnterprise.getBytes("UTF8").length <= 16), "GBL4015:enterprise length not <= 16 [passed length=" + v_cEnterprise.getBytes("UTF8").length + "]");
            this.test(((v_cWWPartNumber != null)), "GBL4015:WWPartNumber is null");
            this.debug(4, "GBL4015:wWPartNumber:length = " + v_cWWPartNumber.getBytes("UTF8").length);
            this.test((v_cWWPartNumber.getBytes("UTF8").length <= 16), "GBL4015:wWPartNumber length not <= 16 [passed length=" + v_cWWPartNumber.getBytes("UTF8").length + "]");
            StringBuffer sb = new StringBuffer();
            sb.append("" +  v_oReturnCode); 
            sb.append(":" +  v_cEnterprise); 
            sb.append(":" +  v_iEntityId); 
            sb.append(":" +  v_cWWPartNumber); 
            String p = new String(sb);
            this.debug(3, "GBL4015 SPPARMS " + p);
         }
         catch (UnsupportedEncodingException enc)
         {
            this.debug(0, "Threw an exception checking byte length " + enc);
         }

         /* check record_transaction flag */
         if ((LogUsage() && (!(("GBL4015").equals("GBL9981"))))) 
         {
            this.record_transaction("GBL4015");
         } 

         // There are four placeholders. Index 3 is the int entity id and index 4 the part number
         // string, so the binds below must keep that order.
         String cUseThisSP = "CALL opicm.GBL4015(?,?,?,?)";

         /* prepare CALL statement */

         this.test((conn != null), "callGBL4015:Connection handle is null");
         this.isPending("callGBL4015");

         m_cstmtHandle = conn.prepareCall(cUseThisSP);

         this.test((m_cstmtHandle != null), "callGBL4015:Statement handle is null");
         // Parameter 1 is sent as an in/out parameter and read back after execution. v_oReturnCode
         // must not be null.
         m_cstmtHandle.registerOutParameter(1, Types.INTEGER);
         m_cstmtHandle.setInt(1, v_oReturnCode.intValue());
         m_cstmtHandle.setString(2, v_cEnterprise);
         m_cstmtHandle.setInt(3, v_iEntityId);
         m_cstmtHandle.setString(4, v_cWWPartNumber);

         /* execute query statement - returning result set */
         myRS = m_cstmtHandle.executeQuery();

         /* capture return variable */
         v_oReturnCode.setValue(m_cstmtHandle.getInt(1));

      }
      catch (RuntimeException rt)
      {
         MiddlewareException t = new MiddlewareException("(callGBL4015) RuntimeException: " + rt);
         this.debug(0, "RuntimeException trapped at callGBL4015: " + rt);
         StringWriter s = new StringWriter();
         rt.printStackTrace(new PrintWriter(s));
         String myStack = s.toString();
         this.debug(0, "" + myStack);
         this.debug(3, "exiting callGBL4015 - error");
         throw t;
      }
      catch (Exception x)
      {
         MiddlewareException t = new MiddlewareException("(callGBL4015) Exception: " + x);
         this.debug(0, "Exception trapped at callGBL4015: " + x);
         this.debug(3, "exiting callGBL4015 - error");
         throw t;
      }
      finally
      {
         lExecutiontime = System.currentTimeMillis() - lRetcode;
         this.debug(2, "timing GBL4015 " + Stopwatch.format(lExecutiontime));
      }
      this.debug(3, "exiting callGBL4015");
      return(myRS);
   } /* METHOD - callGBL4015 */

} /* CLASS - Database. */
