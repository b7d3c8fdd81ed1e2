package COM.ibm.opicmpdh.middleware;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Types;

/**
 * Wrappers for stored procedures in schema opicm of the opicmpdh database. Each one checks its
 * string arguments, logs them, and calls its procedure. Out values are copied back into the
 * mutable arguments, and every Exception is rethrown as MiddlewareException.
 */
public final class Database {

  /**
   * Every method in this class prepares its statement into this field and reads out parameters
   * from it. Those values must be read before another call replaces the statement.
   */
  private CallableStatement m_cstmtHandle = null; // Callable statement handle
  
   /**
    * Calls opicm.GBL2099 with six parameters. Enterprise is limited to 16 bytes and nav code to
    * 32; the result status is written back into returnStatus_i.
    */
   public final void callGBL2099(ReturnStatus returnStatus_i, int parentNodeId_i, String strEnterprise_i, String strNavCode_i, int taskId_i, int taskInstanceCounter_i) throws MiddlewareException {
    String strSPName = "";
    String strDatabase = "";
    String strStoredProcedureParameters = "";
    ReturnID returnID = new ReturnID(0);
    long lStart = System.currentTimeMillis();
    long lTimingDelta = 0;
    Connection connHandle = null;

    try {
      debug(3,"executing callGBL2099");
      // Initialization
      // Need to know Database Name
      strDatabase = "opicmpdh";
      debug(3,"database needed for GBL2099 is " + strDatabase);
      connHandle = getDBConnection(strDatabase,"GBL2099");
      try {
        // Validation runs after the connection is requested but before anything is sent. Any
        // Exception raised in this block reaches the catches below and is rethrown as
        // MiddlewareException.
        test(strEnterprise_i != null,"GBL2099:Enterprise is null");
        debug(4,"GBL2099:enterprise:length = " + strEnterprise_i.getBytes("UTF8").length);
        // Limits are counted in UTF-8 bytes, not characters, because that is what the check
        // measures. "ABC" is 3 bytes, but a 16-character value with one "é" is 17 bytes and fails.
        test(strEnterprise_i.getBytes("UTF8").length <= 16,"GBL2099:enterprise length not <= 16 [passed length=" + strEnterprise_i.getBytes("UTF8").length + "]");
        test(strNavCode_i != null,"GBL2099:EntityType is null");
        debug(4,"GBL2099:entityType:length = " + strNavCode_i.getBytes("UTF8").length);
        test(strNavCode_i.getBytes("UTF8").length <= 32,"GBL2099:entityType length not <= 32 [passed length=" + strNavCode_i.getBytes("UTF8").length + "]");
        StringBuffer sbStoredProcedureParms = new StringBuffer();
        // This string is used only for the debug line below. Values are joined with ':' in
        // placeholder order, so a value containing ':' cannot be split back unambiguously.
        sbStoredProcedureParms.append("" + returnStatus_i);
        sbStoredProcedureParms.append(":" + parentNodeId_i);
        sbStoredProcedureParms.append(":" + strEnterprise_i);
        sbStoredProcedureParms.append(":" + strNavCode_i);
        sbStoredProcedureParms.append(":" + taskId_i);
        sbStoredProcedureParms.append(":" + taskInstanceCounter_i);
        strStoredProcedureParameters = new String(sbStoredProcedureParms);
        debug(3,"GBL2099 SPPARMS " + strStoredProcedureParameters);
      } catch(UnsupportedEncodingException DBuee) { // $JL-EXC$ display harmless, just informational
        debug(0,"Threw an exception checking byte length " + DBuee);
      }
      // "GBL2099".equals("GBL9981") is always false, so usage is recorded whenever LogUsage() is
      // true.
      if (LogUsage() && !(("GBL2099").equals("GBL9981")) ) {
        this.record_transaction("GBL2099");
      }
      strSPName = "CALL opicm.GBL2099(?,?,?,?,?,?)";
        // The connection is checked only after validation and usage recording, so bad input is
        // reported before a missing connection.
        test(connHandle!=null,"callGBL2099:Connection handle is null");
        this.isPending("callGBL2099");
      m_cstmtHandle =  connHandle.prepareCall(strSPName);
        test(m_cstmtHandle!=null,"callGBL2099:Statement handle is null");
      // Parameter 1 is in/out: it is sent as the current status and, once registered, read back
      // after execution.
      m_cstmtHandle.registerOutParameter(1, Types.INTEGER);
      m_cstmtHandle.setInt(1,returnStatus_i.intValue());
      m_cstmtHandle.setInt(2,parentNodeId_i);
      m_cstmtHandle.setString(3,strEnterprise_i);
      m_cstmtHandle.setString(4,strNavCode_i);
      m_cstmtHandle.setInt(5,taskId_i);
      m_cstmtHandle.setInt(6,taskInstanceCounter_i);
      m_cstmtHandle.executeUpdate();
      // The status reaches the caller only through returnStatus_i, since this method returns
      // nothing.
      returnStatus_i.setValue(m_cstmtHandle.getInt(1));
    }
    catch(RuntimeException RTEx) {
      // Only the text of the original exception goes into the MiddlewareException; the original is
      // not passed as a cause.
      MiddlewareException MWEx = new MiddlewareException("(callGBL2099) RuntimeException: " + RTEx);
      debug(0,"RuntimeException trapped at callGBL2099: " + RTEx);
      StringWriter sw = new StringWriter();
      PrintWriter pw = new PrintWriter(sw);
      RTEx.printStackTrace(pw);
      String sStackTrace = sw.toString(); // stack trace as a string
      debug(0,"" + sStackTrace);
      debug(3,"exiting callGBL2099 - error");
      throw MWEx;
    }
    catch(Exception Ex) {
      MiddlewareException MWEx = new MiddlewareException("(callGBL2099) Exception: " + Ex);
      debug(0,"Exception trapped at callGBL2099: " + Ex);
      debug(3,"exiting callGBL2099 - error");
      throw MWEx;
    } finally {
      lTimingDelta = System.currentTimeMillis() - lStart;
        debug(2,"timing GBL2099 " + Stopwatch.format(lTimingDelta));
    }
    debug(3,"exiting callGBL2099");
    return;
  }  // End of user-defined response method callGBL2099

   /**
    * Calls opicm.GBL2100 with eleven parameters. Both dates must be valid ISO timestamps of at
    * most 26 bytes. entityId_i is updated in place and returned.
    */
   public final ReturnID callGBL2100(ReturnStatus returnStatus_i, int actionId_i, String strEnterprise_i, String strNavCode_i, ReturnID entityId_i, String strAttributeCode_i, String strAttributeValue_i, int taskId_i, int parentNodeId_i, String strEffDate_i, String strValOn_i) throws MiddlewareException {
    String strSPName = "";
    String strDatabase = "";
    String strStoredProcedureParameters = "";
    ReturnID returnID = new ReturnID(0);
    long lStart = System.currentTimeMillis();
    long lTimingDelta = 0;
    Connection connHandle = null;

    try {
      debug(3,"executing callGBL2100");
      // Initialization
      // Need to know Database Name
      strDatabase = "opicmpdh";
      debug(3,"database needed for GBL2100 is " + strDatabase);
      connHandle = getDBConnection(strDatabase,"GBL2100");
      try {
        test(strEnterprise_i != null,"GBL2100:Enterprise is null");
        debug(4,"GBL2100:enterprise:length = " + strEnterprise_i.getBytes("UTF8").length);
        test(strEnterprise_i.getBytes("UTF8").length <= 16,"GBL2100:enterprise length not <= 16 [passed length=" + strEnterprise_i.getBytes("UTF8").length + "]");
        test(strNavCode_i != null,"GBL2100:EntityType is null");
        debug(4,"GBL2100:entityType:length = " + strNavCode_i.getBytes("UTF8").length);
        test(strNavCode_i.getBytes("UTF8").length <= 32,"GBL2100:entityType length not <= 32 [passed length=" + strNavCode_i.getBytes("UTF8").length + "]");
        test(strAttributeCode_i != null,"GBL2100:AttributeCode is null");
        debug(4,"GBL2100:attributeCode:length = " + strAttributeCode_i.getBytes("UTF8").length);
        test(strAttributeCode_i.getBytes("UTF8").length <= 32,"GBL2100:attributeCode length not <= 32 [passed length=" + strAttributeCode_i.getBytes("UTF8").length + "]");
        test(strAttributeValue_i != null,"GBL2100:AttributeValue is null");
        debug(4,"GBL2100:attributeValue:length = " + strAttributeValue_i.getBytes("UTF8").length);
        // The attribute value may be up to 32671 bytes here, while callGBL2265 limits it to 32.
        test(strAttributeValue_i.getBytes("UTF8").length <= 32671,"GBL2100:attributeValue length not <= 32671 [passed length=" + strAttributeValue_i.getBytes("UTF8").length + "]");
        test(strEffDate_i != null,"GBL2100:EffFrom is null");
        debug(4,"GBL2100:effFrom:length = " + strEffDate_i.getBytes("UTF8").length);
        // 26 bytes is exactly the 'yyyy-MM-dd-HH.mm.ss.SSS000' form: 10 for the date, 1 dash, 8
        // for the time, 1 dot and 6 for the fraction.
        test(strEffDate_i.getBytes("UTF8").length <= 26,"GBL2100:effFrom length not <= 26 [passed length=" + strEffDate_i.getBytes("UTF8").length + "]");
        test(Validate.isoDate(strEffDate_i),"GBL2100:effFrom is not a valid ISO date [" + strEffDate_i + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
        test(strValOn_i != null,"GBL2100:EffTo is null");
        debug(4,"GBL2100:effTo:length = " + strValOn_i.getBytes("UTF8").length);
        test(strValOn_i.getBytes("UTF8").length <= 26,"GBL2100:effTo length not <= 26 [passed length=" + strValOn_i.getBytes("UTF8").length + "]");
        test(Validate.isoDate(strValOn_i),"GBL2100:effTo is not a valid ISO date [" + strValOn_i + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
        StringBuffer sbStoredProcedureParms = new StringBuffer();
        sbStoredProcedureParms.append("" + returnStatus_i);
        sbStoredProcedureParms.append(":" + actionId_i);
        sbStoredProcedureParms.append(":" + strEnterprise_i);
        sbStoredProcedureParms.append(":" + strNavCode_i);
        sbStoredProcedureParms.append(":" + entityId_i);
        sbStoredProcedureParms.append(":" + strAttributeCode_i);
        sbStoredProcedureParms.append(":" + strAttributeValue_i);
        sbStoredProcedureParms.append(":" + taskId_i);
        sbStoredProcedureParms.append(":" + parentNodeId_i);
        sbStoredProcedureParms.append(":" + strEffDate_i);
        sbStoredProcedureParms.append(":" + strValOn_i);
        strStoredProcedureParameters = new String(sbStoredProcedureParms);
        debug(3,"GBL2100 SPPARMS " + strStoredProcedureParameters);
      } catch(UnsupportedEncodingException DBuee) { // $JL-EXC$ display harmless, just informational
        debug(0,"Threw an exception checking byte length " + DBuee);
      }
      if (LogUsage() && !(("GBL2100").equals("GBL9981")) ) {
        this.record_transaction("GBL2100");
      }
      strSPName = "CALL opicm.GBL2100(?,?,?,?,?,?,?,?,?,?,?)";
        test(connHandle!=null,"callGBL2100:Connection handle is null");
        this.isPending("callGBL2100");
      m_cstmtHandle =  connHandle.prepareCall(strSPName);
        test(m_cstmtHandle!=null,"callGBL2100:Statement handle is null");
      m_cstmtHandle.registerOutParameter(1, Types.INTEGER);
      m_cstmtHandle.setInt(1,returnStatus_i.intValue());
      m_cstmtHandle.setInt(2,actionId_i);
      m_cstmtHandle.setString(3,strEnterprise_i);
      m_cstmtHandle.setString(4,strNavCode_i);
      // A null entityId_i fails here with NullPointerException, which the RuntimeException catch
      // turns into MiddlewareException.
      m_cstmtHandle.setInt(5,entityId_i.intValue());
      m_cstmtHandle.setString(6,strAttributeCode_i);
      m_cstmtHandle.setString(7,strAttributeValue_i);
      m_cstmtHandle.setInt(8,taskId_i);
      m_cstmtHandle.setInt(9,parentNodeId_i);
      m_cstmtHandle.setString(10,strEffDate_i);
      m_cstmtHandle.setString(11,strValOn_i);
      // This next set of parameters are set inout
      m_cstmtHandle.registerOutParameter(5, Types.INTEGER);
      m_cstmtHandle.executeUpdate();
      returnStatus_i.setValue(m_cstmtHandle.getInt(1));
      entityId_i.setValue(m_cstmtHandle.getInt(5));

      // returnID is the same object as entityId_i, not a copy, so the caller's argument and the
      // returned value both hold the new id.
      returnID = entityId_i;
    }
    catch(RuntimeException RTEx) {
      MiddlewareException MWEx = new MiddlewareException("(callGBL2100) RuntimeException: " + RTEx);
      debug(0,"RuntimeException trapped at callGBL2100: " + RTEx);
      StringWriter sw = new StringWriter();
      PrintWriter pw = new PrintWriter(sw);
      RTEx.printStackTrace(pw);
      String sStackTrace = sw.toString(); // stack trace as a string
      debug(0,"" + sStackTrace);
      debug(3,"exiting callGBL2100 - error");
      throw MWEx;
    }
    catch(Exception Ex) {
      MiddlewareException MWEx = new MiddlewareException("(callGBL2100) Exception: " + Ex);
      debug(0,"Exception trapped at callGBL2100: " + Ex);
      debug(3,"exiting callGBL2100 - error");
      throw MWEx;
    } finally {
      lTimingDelta = System.currentTimeMillis() - lStart;
        debug(2,"timing GBL2100 " + Stopwatch.format(lTimingDelta));
    }
    debug(3,"exiting callGBL2100");
    return(returnID);
  }  // End of user-defined response method callGBL2100

   /**
    * Calls opicm.GBL2222 and returns its result rows. The status comes back through
    * returnStatus_i.
    */
   public final ResultSet callGBL2222(ReturnStatus returnStatus_i, int parentNodeId_i, String strEnterprise_i, String strValOn_i, String strEffDate_i) throws MiddlewareException {
    String strSPName = "";
    String strDatabase = "";
    String strStoredProcedureParameters = "";
    ReturnID returnID = new ReturnID(0);
    long lStart = System.currentTimeMillis();
    long lTimingDelta = 0;
    Connection connHandle = null;
    // No initial value is needed: every path that reaches the return assigns it, because both
    // catches rethrow.
    ResultSet rs_GBL2222;

    try {
      debug(3,"executing callGBL2222");
      // Initialization
      // Need to know Database Name
      strDatabase = "opicmpdh";
      debug(3,"database needed for GBL2222 is " + strDatabase);
      connHandle = getDBConnection(strDatabase,"GBL2222");
      try {
        test(strEnterprise_i != null,"GBL2222:Enterprise is null");
        debug(4,"GBL2222:enterprise:length = " + strEnterprise_i.getBytes("UTF8").length);
        test(strEnterprise_i.getBytes("UTF8").length <= 16,"GBL2222:enterprise length not <= 16 [passed length=" + strEnterprise_i.getBytes("UTF8").length + "]");
        test(strValOn_i != null,"GBL2222:ValOn is null");
        debug(4,"GBL2222:valOn:length = " + strValOn_i.getBytes("UTF8").length);
        test(strValOn_i.getBytes("UTF8").length <= 26,"GBL2222:valOn length not <= 26 [passed length=" + strValOn_i.getBytes("UTF8").length + "]");
        test(Validate.isoDate(strValOn_i),"GBL2222:valOn is not a valid ISO date [" + strValOn_i + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
        test(strEffDate_i != null,"GBL2222:EffOn is null");
        debug(4,"GBL2222:effOn:length = " + strEffDate_i.getBytes("UTF8").length);
        test(strEffDate_i.getBytes("UTF8").length <= 26,"GBL2222:effOn length not <= 26 [passed length=" + strEffDate_i.getBytes("UTF8").length + "]");
        test(Validate.isoDate(strEffDate_i),"GBL2222:effOn is not a valid ISO date [" + strEffDate_i + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
        StringBuffer sbStoredProcedureParms = new StringBuffer();
        sbStoredProcedureParms.append("" + returnStatus_i);
        sbStoredProcedureParms.append(":" + parentNodeId_i);
        sbStoredProcedureParms.append(":" + strEnterprise_i);
        sbStoredProcedureParms.append(":" + strValOn_i);
        sbStoredProcedureParms.append(":" + strEffDate_i);
        strStoredProcedureParameters = new String(sbStoredProcedureParms);
        debug(3,"GBL2222 SPPARMS " + strStoredProcedureParameters);
      } catch(UnsupportedEncodingException DBuee) { // $JL-EXC$ display harmless, just informational
        debug(0,"Threw an exception checking byte length " + DBuee);
      }
      if (LogUsage() && !(("GBL2222").equals("GBL9981")) ) {
        this.record_transaction("GBL2222");
      }
      strSPName = "CALL opicm.GBL2222(?,?,?,?,?)";
        test(connHandle!=null,"callGBL2222:Connection handle is null");
        this.isPending("callGBL2222");
      m_cstmtHandle =  connHandle.prepareCall(strSPName);
        test(m_cstmtHandle!=null,"callGBL2222:Statement handle is null");
      m_cstmtHandle.registerOutParameter(1, Types.INTEGER);
      m_cstmtHandle.setInt(1,returnStatus_i.intValue());
      m_cstmtHandle.setInt(2,parentNodeId_i);
      m_cstmtHandle.setString(3,strEnterprise_i);
      // Position 4 carries strValOn_i and position 5 carries strEffDate_i, following this method's
      // argument order.
      m_cstmtHandle.setString(4,strValOn_i);
      m_cstmtHandle.setString(5,strEffDate_i);
      // executeQuery is used because this procedure returns rows. The ResultSet comes from the
      // statement held in m_cstmtHandle, and nothing in this method closes it, so that is left to
      // the caller.
      rs_GBL2222 = m_cstmtHandle.executeQuery();
      // The status is read right after execution, before the caller reads any rows.
      returnStatus_i.setValue(m_cstmtHandle.getInt(1));
    }
    catch(RuntimeException RTEx) {
      MiddlewareException MWEx = new MiddlewareException("(callGBL2222) RuntimeException: " + RTEx);
      debug(0,"RuntimeException trapped at callGBL2222: " + RTEx);
      StringWriter sw = new StringWriter();
      PrintWriter pw = new PrintWriter(sw);
      RTEx.printStackTrace(pw);
      String sStackTrace = sw.toString(); // stack trace as a string
      debug(0,"" + sStackTrace);
      debug(3,"exiting callGBL2222 - error");
      throw MWEx;
    }
    catch(Exception Ex) {
      MiddlewareException MWEx = new MiddlewareException("(callGBL2222) Exception: " + Ex);
      debug(0,"Exception trapped at callGBL2222: " + Ex);
      debug(3,"exiting callGBL2222 - error");
      throw MWEx;
    } finally {
      lTimingDelta = System.currentTimeMillis() - lStart;
        debug(2,"timing GBL2222 " + Stopwatch.format(lTimingDelta));
    }
    debug(3,"exiting callGBL2222");
    return(rs_GBL2222);
  }  // End of user-defined response method callGBL2222

   /**
    * Calls opicm.GBL2260 with the enterprise (at most 16 bytes) and the task id. The status comes
    * back through returnStatus_i.
    */
   public final void callGBL2260(ReturnStatus returnStatus_i, String strEnterprise_i, int taskId_i) throws MiddlewareException {
    String strSPName = "";
    String strDatabase = "";
    String strStoredProcedureParameters = "";
    ReturnID returnID = new ReturnID(0);
    long lStart = System.currentTimeMillis();
    long lTimingDelta = 0;
    Connection connHandle = null;

    try {
      debug(3,"executing callGBL2260");
      // Initialization
      // Need to know Database Name
      strDatabase = "opicmpdh";
      debug(3,"database needed for GBL2260 is " + strDatabase);
      connHandle = getDBConnection(strDatabase,"GBL2260");
      try {
        test(strEnterprise_i != null,"GBL2260:Enterprise is null");
        debug(4,"GBL2260:enterprise:length = " + strEnterprise_i.getBytes("UTF8").length);
        test(strEnterprise_i.getBytes("UTF8").length <= 16,"GBL2260:enterprise length not <= 16 [passed length=" + strEnterprise_i.getBytes("UTF8").length + "]");
        StringBuffer sbStoredProcedureParms = new StringBuffer();
        sbStoredProcedureParms.append("" + returnStatus_i);
        sbStoredProcedureParms.append(":" + strEnterprise_i);
        sbStoredProcedureParms.append(":" + taskId_i);
        strStoredProcedureParameters = new String(sbStoredProcedureParms);
        debug(3,"GBL2260 SPPARMS " + strStoredProcedureParameters);
      } catch(UnsupportedEncodingException DBuee) { // $JL-EXC$ display harmless, just informational
        debug(0,"Threw an exception checking byte length " + DBuee);
      }
      if (LogUsage() && !(("GBL2260").equals("GBL9981")) ) {
        this.record_transaction("GBL2260");
      }
      strSPName = "CALL opicm.GBL2260(?,?,?)";
        test(connHandle!=null,"callGBL2260:Connection handle is null");
        this.isPending("callGBL2260");
      m_cstmtHandle =  connHandle.prepareCall(strSPName);
        test(m_cstmtHandle!=null,"callGBL2260:Statement handle is null");
      m_cstmtHandle.registerOutParameter(1, Types.INTEGER);
      m_cstmtHandle.setInt(1,returnStatus_i.intValue());
      m_cstmtHandle.setString(2,strEnterprise_i);
      m_cstmtHandle.setInt(3,taskId_i);
      m_cstmtHandle.executeUpdate();
      returnStatus_i.setValue(m_cstmtHandle.getInt(1));
    }
    catch(RuntimeException RTEx) {
      MiddlewareException MWEx = new MiddlewareException("(callGBL2260) RuntimeException: " + RTEx);
      debug(0,"RuntimeException trapped at callGBL2260: " + RTEx);
      StringWriter sw = new StringWriter();
      PrintWriter pw = new PrintWriter(sw);
      RTEx.printStackTrace(pw);
      String sStackTrace = sw.toString(); // stack trace as a string
      debug(0,"" + sStackTrace);
      debug(3,"exiting callGBL2260 - error");
      throw MWEx;
    }
    catch(Exception Ex) {
      MiddlewareException MWEx = new MiddlewareException("(callGBL2260) Exception: " + Ex);
      debug(0,"Exception trapped at callGBL2260: " + Ex);
      debug(3,"exiting callGBL2260 - error");
      throw MWEx;
    } finally {
      lTimingDelta = System.currentTimeMillis() - lStart;
        debug(2,"timing GBL2260 " + Stopwatch.format(lTimingDelta));
    }
    debug(3,"exiting callGBL2260");
    return;
  }  // End of user-defined response method callGBL2260

   /**
    * Calls opicm.GBL2265, which takes the same values as callGBL2100 but binds parentNodeId_i last
    * and limits the attribute value to 32 bytes. entityId_i is updated in place and returned.
    */
   public final ReturnID callGBL2265(ReturnStatus returnStatus_i, int actionId_i, String strEnterprise_i, String strNavCode_i, ReturnID entityId_i, String strAttributeCode_i, String strAttributeValue_i, int taskId_i, String strEffDate_i, String strValOn_i, int parentNodeId_i) throws MiddlewareException {
    String strSPName = "";
    String strDatabase = "";
    String strStoredProcedureParameters = "";
    ReturnID returnID = new ReturnID(0);
    long lStart = System.currentTimeMillis();
    long lTimingDelta = 0;
    Connection connHandle = null;

    try {
      debug(3,"executing callGBL2265");
      // Initialization
      // Need to know Database Name
      strDatabase = "opicmpdh";
      debug(3,"database needed for GBL2265 is " + strDatabase);
      connHandle = getDBConnection(strDatabase,"GBL2265");
      try {
        test(strEnterprise_i != null,"GBL2265:Enterprise is null");
        debug(4,"GBL2265:enterprise:length = " + strEnterprise_i.getBytes("UTF8").length);
        test(strEnterprise_i.getBytes("UTF8").length <= 16,"GBL2265:enterprise length not <= 16 [passed length=" + strEnterprise_i.getBytes("UTF8").length + "]");
        test(strNavCode_i != null,"GBL2265:EntityType is null");
        debug(4,"GBL2265:entityType:length = " + strNavCode_i.getBytes("UTF8").length);
        test(strNavCode_i.getBytes("UTF8").length <= 32,"GBL2265:entityType length not <= 32 [passed length=" + strNavCode_i.getBytes("UTF8").length + "]");
        test(strAttributeCode_i != null,"GBL2265:AttributeCode is null");
        debug(4,"GBL2265:attributeCode:length = " + strAttributeCode_i.getBytes("UTF8").length);
        test(strAttributeCode_i.getBytes("UTF8").length <= 32,"GBL2265:attributeCode length not <= 32 [passed length=" + strAttributeCode_i.getBytes("UTF8").length + "]");
        test(strAttributeValue_i != null,"GBL2265:AttributeValue is null");
        debug(4,"GBL2265:attributeValue:length = " + strAttributeValue_i.getBytes("UTF8").length);
        // Unlike callGBL2100, which accepts up to 32671 bytes, the attribute value here is limited
        // to 32 bytes.
        test(strAttributeValue_i.getBytes("UTF8").length <= 32,"GBL2265:attributeValue length not <= 32 [passed length=" + strAttributeValue_i.getBytes("UTF8").length + "]");
        test(strEffDate_i != null,"GBL2265:EffFrom is null");
        debug(4,"GBL2265:effFrom:length = " + strEffDate_i.getBytes("UTF8").length);
        test(strEffDate_i.getBytes("UTF8").length <= 26,"GBL2265:effFrom length not <= 26 [passed length=" + strEffDate_i.getBytes("UTF8").length + "]");
        test(Validate.isoDate(strEffDate_i),"GBL2265:effFrom is not a valid ISO date [" + strEffDate_i + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
        test(strValOn_i != null,"GBL2265:EffTo is null");
        debug(4,"GBL2265:effTo:length = " + strValOn_i.getBytes("UTF8").length);
        test(strValOn_i.getBytes("UTF8").length <= 26,"GBL2265:effTo length not <= 26 [passed length=" + strValOn_i.getBytes("UTF8").length + "]");
        test(Validate.isoDate(strValOn_i),"GBL2265:effTo is not a valid ISO date [" + strValOn_i + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
        StringBuffer sbStoredProcedureParms = new StringBuffer();
        sbStoredProcedureParms.append("" + returnStatus_i);
        sbStoredProcedureParms.append(":" + actionId_i);
        sbStoredProcedureParms.append(":" + strEnterprise_i);
        sbStoredProcedureParms.append(":" + strNavCode_i);
        sbStoredProcedureParms.append(":" + entityId_i);
        sbStoredProcedureParms.append(":" + strAttributeCode_i);
        sbStoredProcedureParms.append(":" + strAttributeValue_i);
        sbStoredProcedureParms.append(":" + taskId_i);
        sbStoredProcedureParms.append(":" + strEffDate_i);
        sbStoredProcedureParms.append(":" + strValOn_i);
        sbStoredProcedureParms.append(":" + parentNodeId_i);
        strStoredProcedureParameters = new String(sbStoredProcedureParms);
        debug(3,"GBL2265 SPPARMS " + strStoredProcedureParameters);
      } catch(UnsupportedEncodingException DBuee) { // $JL-EXC$ display harmless, just informational
        debug(0,"Threw an exception checking byte length " + DBuee);
      }
      if (LogUsage() && !(("GBL2265").equals("GBL9981")) ) {
        this.record_transaction("GBL2265");
      }
      strSPName = "CALL opicm.GBL2265(?,?,?,?,?,?,?,?,?,?,?)";
        test(connHandle!=null,"callGBL2265:Connection handle is null");
        this.isPending("callGBL2265");
      m_cstmtHandle =  connHandle.prepareCall(strSPName);
        test(m_cstmtHandle!=null,"callGBL2265:Statement handle is null");
      m_cstmtHandle.registerOutParameter(1, Types.INTEGER);
      m_cstmtHandle.setInt(1,returnStatus_i.intValue());
      m_cstmtHandle.setInt(2,actionId_i);
      m_cstmtHandle.setString(3,strEnterprise_i);
      m_cstmtHandle.setString(4,strNavCode_i);
      m_cstmtHandle.setInt(5,entityId_i.intValue());
      m_cstmtHandle.setString(6,strAttributeCode_i);
      m_cstmtHandle.setString(7,strAttributeValue_i);
      m_cstmtHandle.setInt(8,taskId_i);
      // Here the dates take positions 9 and 10 and parentNodeId_i takes 11. In callGBL2100,
      // parentNodeId_i is 9 and the dates are 10 and 11, so the two calls cannot share a binding
      // order.
      m_cstmtHandle.setString(9,strEffDate_i);
      m_cstmtHandle.setString(10,strValOn_i);
      m_cstmtHandle.setInt(11,parentNodeId_i);
      // This next set of parameters are set inout
      m_cstmtHandle.registerOutParameter(5, Types.INTEGER);
      m_cstmtHandle.executeUpdate();
      returnStatus_i.setValue(m_cstmtHandle.getInt(1));
      entityId_i.setValue(m_cstmtHandle.getInt(5));

      returnID = entityId_i;
    }
    catch(RuntimeException RTEx) {
      MiddlewareException MWEx = new MiddlewareException("(callGBL2265) RuntimeException: " + RTEx);
      debug(0,"RuntimeException trapped at callGBL2265: " + RTEx);
      StringWriter sw = new StringWriter();
      PrintWriter pw = new PrintWriter(sw);
      RTEx.printStackTrace(pw);
      String sStackTrace = sw.toString(); // stack trace as a string
      debug(0,"" + sStackTrace);
      debug(3,"exiting callGBL2265 - error");
      throw MWEx;
    }
    catch(Exception Ex) {
      MiddlewareException MWEx = new MiddlewareException("(callGBL2265) Exception: " + Ex);
      debug(0,"Exception trapped at callGBL2265: " + Ex);
      debug(3,"exiting callGBL2265 - error");
      throw MWEx;
    } finally {
      lTimingDelta = System.currentTimeMillis() - lStart;
        debug(2,"timing GBL2265 " + Stopwatch.format(lTimingDelta));
    }
    debug(3,"exiting callGBL2265");
    return(returnID);
  }  // End of user-defined response method callGBL2265

   }
