package COM.ibm.opicmpdh.middleware;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;

/**
 * Each method here runs the same steps for one stored procedure: get a connection, check the
 * string arguments, log them, maybe record usage, prepare and bind the call, execute it, copy the
 * status back into returnStatus, and log the elapsed time.
 */
public final class Database {
    /**
     * Every call method overwrites this one statement handle. The ResultSet returned by
     * callGBL7545, callGBL7546 or callGBL7550 belongs to the statement stored here, and under JDBC
     * closing that statement also closes its result set.
     */
    private CallableStatement                 m_cstmtHandle    = null;

/**
 * Calls opicm.GBL7545 with an enterprise, entity type, entity ID and two date strings, and returns
 * the procedure's result set. Enterprise is limited to 16 UTF-8 bytes, EntityType to 32, and each
 * date to 27.
 */
public final ResultSet callGBL7545(COM.ibm.opicmpdh.middleware.ReturnStatus returnStatus, String Enterprise, String EntityType, int EntityID, String ValOn, String EffOn)
throws COM.ibm.opicmpdh.middleware.MiddlewareException
{
ResultSet         resultSet = null;
Connection        connectHandle = null;
String            strProcCall = null;
COM.ibm.opicmpdh.middleware.ReturnID returnID = new COM.ibm.opicmpdh.middleware.ReturnID(0);
StringBuffer      strbResult = null;
long              lTimeStart = System.currentTimeMillis();
long              lTimeExec = 0;
String            strSPParms = null;

  try
  {
    debug(3,"executing callGBL7545");
    String database = "opicmpdh";
    debug(3,"database needed for GBL7545 is " + database);
    connectHandle = getDBConnection(database,"GBL7545");
    try
    {
      // Each string is checked for null before getBytes is called on it.
      test(Enterprise!=null,"GBL7545:Enterprise is null");
      debug(4,"GBL7545:enterprise:length = " + Enterprise.getBytes("UTF8").length);
      // The limits count UTF-8 bytes, not characters. For example, a 16-character enterprise
      // holding one "é" is 17 bytes and fails the 16 limit.
      test(Enterprise.getBytes("UTF8").length<=16,"GBL7545:enterprise length not <= 16 [passed length=" + Enterprise.getBytes("UTF8").length +"]");
      test(EntityType!=null,"GBL7545:EntityType is null");
      debug(4,"GBL7545:entityType:length = " + EntityType.getBytes("UTF8").length);
      test(EntityType.getBytes("UTF8").length<=32,"GBL7545:entityType length not <= 32 [passed length=" + EntityType.getBytes("UTF8").length +"]");
      test(ValOn!=null,"GBL7545:ValOn is null");
      debug(4,"GBL7545:valOn:length = " + ValOn.getBytes("UTF8").length);
      test(ValOn.getBytes("UTF8").length<=27,"GBL7545:valOn length not <= 27 [passed length=" + ValOn.getBytes("UTF8").length +"]");
      test(EffOn!=null,"GBL7545:EffOn is null");
      debug(4,"GBL7545:effOn:length = " + EffOn.getBytes("UTF8").length);
      test(EffOn.getBytes("UTF8").length<=27,"GBL7545:effOn length not <= 27 [passed length=" + EffOn.getBytes("UTF8").length +"]");
      // This colon-joined string is only used in the debug line below. A value that itself
      // contains a colon makes the fields ambiguous in the log.
      StringBuffer strbSPPARMS = new StringBuffer();
      strbSPPARMS.append("" + returnStatus);
      strbSPPARMS.append(":" + Enterprise);
      strbSPPARMS.append(":" + EntityType);
      strbSPPARMS.append(":" + EntityID);
      strbSPPARMS.append(":" + ValOn);
      strbSPPARMS.append(":" + EffOn);
      strSPParms = new String(strbSPPARMS);
      debug(3,"GBL7545 SPPARMS " + strSPParms);
    }
    catch(java.io.UnsupportedEncodingException e)
    {
      // "UTF8" names UTF-8, which every Java platform must support, so this path is not expected.
      // If it were taken, the rest of the checks in the block would be skipped and strSPParms left
      // null, yet the procedure would still be called.
      debug(0,"Threw an exception checking byte length " + e);
    }
    // The second test compares two different literals and is always true, so only LogUsage()
    // decides whether the transaction is recorded.
    if((LogUsage()) && (!"GBL7545".equals("GBL9981")))
    {
      record_transaction("GBL7545");
    }
    // The count of ? marks must match the bind indexes below. Index 1 is the status, and the rest
    // follow the method's argument order.
    strProcCall = "CALL opicm.GBL7545(?,?,?,?,?,?)";
    test(connectHandle!=null,"callGBL7545:Connection handle is null");
    isPending("callGBL7545");
    m_cstmtHandle = connectHandle.prepareCall(strProcCall);
    test(m_cstmtHandle!=null,"callGBL7545:Statement handle is null");
    // Parameter 1 is registered as an output and also bound as an input. The procedure receives
    // the current returnStatus value, and its returned value is copied back into returnStatus
    // after execution.
    m_cstmtHandle.registerOutParameter(1,java.sql.Types.INTEGER);
    m_cstmtHandle.setInt(1,returnStatus.intValue());
    m_cstmtHandle.setString(2,Enterprise);
    m_cstmtHandle.setString(3,EntityType);
    m_cstmtHandle.setInt(4,EntityID);
    m_cstmtHandle.setString(5,ValOn);
    m_cstmtHandle.setString(6,EffOn);
    // executeQuery is used because this procedure yields a result set. The caller receives it
    // still open, and the status out parameter is read right after.
    resultSet = m_cstmtHandle.executeQuery();
    returnStatus.setValue(m_cstmtHandle.getInt(1));
  }
  catch(RuntimeException r)
  {
    // This catch must stay ahead of catch(Exception), because Java rejects a catch for a subclass
    // placed after one for its superclass. Only runtime failures get their full stack trace
    // logged.
    MiddlewareException m = new MiddlewareException("(callGBL7545) RuntimeException: "+ r);
    debug(0,"RuntimeException trapped at callGBL7545: " + r);
    java.io.StringWriter strWriter = new java.io.StringWriter();
    java.io.PrintWriter pWriter = new java.io.PrintWriter(strWriter);
    r.printStackTrace(pWriter);
    strWriter.flush();
    String strStack = strWriter.toString();
    debug(0,""+strStack);
    debug(3,"exiting callGBL7545 - error");
    throw m;
  }
  catch(Exception e)
  {
    // Any other exception, such as an SQLException from the JDBC calls, is wrapped with its
    // message text only. Its stack trace is not carried into the MiddlewareException.
    MiddlewareException m = new MiddlewareException("(callGBL7545) Exception: "+ e);
    debug(0,"Exception trapped at callGBL7545: " + e);
    debug(3,"exiting callGBL7545 - error");
    throw m;
  }
  finally
  {
    // This runs on both success and failure, so the timing line is logged even when a
    // MiddlewareException is thrown.
    lTimeExec = System.currentTimeMillis() - lTimeStart;
    debug(2,"timing GBL7545 " + Stopwatch.format(lTimeExec));
  }
  debug(3,"exiting callGBL7545");
  return resultSet;
}

/**
 * Calls opicm.GBL7546 and returns its result set. Only Enterprise is checked (at most 16 UTF-8
 * bytes); the two ints are passed as given.
 */
public final ResultSet callGBL7546(COM.ibm.opicmpdh.middleware.ReturnStatus returnStatus, String Enterprise, int EntityType, int MetaAttribute)
throws COM.ibm.opicmpdh.middleware.MiddlewareException
{
ResultSet         resultSet = null;
Connection        connectHandle = null;
String            strProcCall = null;
COM.ibm.opicmpdh.middleware.ReturnID returnID = new COM.ibm.opicmpdh.middleware.ReturnID(0);
StringBuffer      strbResult = null;
long              lTimeStart = System.currentTimeMillis();
long              lTimeExec = 0;
String            strSPParms = null;

  try
  {
    debug(3,"executing callGBL7546");
    String database = "opicmpdh";
    debug(3,"database needed for GBL7546 is " + database);
    connectHandle = getDBConnection(database,"GBL7546");
    try
    {
      test(Enterprise!=null,"GBL7546:Enterprise is null");
      debug(4,"GBL7546:enterprise:length = " + Enterprise.getBytes("UTF8").length);
      test(Enterprise.getBytes("UTF8").length<=16,"GBL7546:enterprise length not <= 16 [passed length=" + Enterprise.getBytes("UTF8").length +"]");
      // For Enterprise "E1", EntityType 5 and MetaAttribute 7, this gives the text of returnStatus
      // followed by ":E1:5:7".
      StringBuffer strbSPPARMS = new StringBuffer();
      strbSPPARMS.append("" + returnStatus);
      strbSPPARMS.append(":" + Enterprise);
      strbSPPARMS.append(":" + EntityType);
      strbSPPARMS.append(":" + MetaAttribute);
      strSPParms = new String(strbSPPARMS);
      debug(3,"GBL7546 SPPARMS " + strSPParms);
    }
    catch(java.io.UnsupportedEncodingException e)
    {
      debug(0,"Threw an exception checking byte length " + e);
    }
    if((LogUsage()) && (!"GBL7546".equals("GBL9981")))
    {
      record_transaction("GBL7546");
    }
    strProcCall = "CALL opicm.GBL7546(?,?,?,?)";
    test(connectHandle!=null,"callGBL7546:Connection handle is null");
    isPending("callGBL7546");
    // prepareCall runs only after the connection handle has passed its check on the line above.
    m_cstmtHandle = connectHandle.prepareCall(strProcCall);
    test(m_cstmtHandle!=null,"callGBL7546:Statement handle is null");
    m_cstmtHandle.registerOutParameter(1,java.sql.Types.INTEGER);
    m_cstmtHandle.setInt(1,returnStatus.intValue());
    m_cstmtHandle.setString(2,Enterprise);
    m_cstmtHandle.setInt(3,EntityType);
    m_cstmtHandle.setInt(4,MetaAttribute);
    resultSet = m_cstmtHandle.executeQuery();
    returnStatus.setValue(m_cstmtHandle.getInt(1));
  }
  catch(RuntimeException r)
  {
    MiddlewareException m = new MiddlewareException("(callGBL7546) RuntimeException: "+ r);
    debug(0,"RuntimeException trapped at callGBL7546: " + r);
    java.io.StringWriter strWriter = new java.io.StringWriter();
    java.io.PrintWriter pWriter = new java.io.PrintWriter(strWriter);
    r.printStackTrace(pWriter);
    strWriter.flush();
    String strStack = strWriter.toString();
    debug(0,""+strStack);
    debug(3,"exiting callGBL7546 - error");
    throw m;
  }
  catch(Exception e)
  {
    MiddlewareException m = new MiddlewareException("(callGBL7546) Exception: "+ e);
    debug(0,"Exception trapped at callGBL7546: " + e);
    debug(3,"exiting callGBL7546 - error");
    throw m;
  }
  finally
  {
    lTimeExec = System.currentTimeMillis() - lTimeStart;
    debug(2,"timing GBL7546 " + Stopwatch.format(lTimeExec));
  }
  debug(3,"exiting callGBL7546");
  return resultSet;
}

/**
 * Calls opicm.GBL7547 as an update. Enterprise is held to 16 UTF-8 bytes and LinkType to 32, while
 * the four ints are passed unchanged. The only output is the status in returnStatus.
 */
public final void callGBL7547(COM.ibm.opicmpdh.middleware.ReturnStatus returnStatus, String Enterprise, int Enterpriseid, int FromEntityType, String LinkType, int ToEntityType, int LinkCount)
throws COM.ibm.opicmpdh.middleware.MiddlewareException
{
ResultSet         resultSet = null;
Connection        connectHandle = null;
String            strProcCall = null;
COM.ibm.opicmpdh.middleware.ReturnID returnID = new COM.ibm.opicmpdh.middleware.ReturnID(0);
StringBuffer      strbResult = null;
long              lTimeStart = System.currentTimeMillis();
long              lTimeExec = 0;
String            strSPParms = null;

  try
  {
    debug(3,"executing callGBL7547");
    String database = "opicmpdh";
    debug(3,"database needed for GBL7547 is " + database);
    // The connection is obtained before any argument is checked.
    connectHandle = getDBConnection(database,"GBL7547");
    try
    {
      test(Enterprise!=null,"GBL7547:Enterprise is null");
      debug(4,"GBL7547:enterprise:length = " + Enterprise.getBytes("UTF8").length);
      test(Enterprise.getBytes("UTF8").length<=16,"GBL7547:enterprise length not <= 16 [passed length=" + Enterprise.getBytes("UTF8").length +"]");
      test(LinkType!=null,"GBL7547:EntityType is null");
      debug(4,"GBL7547:entityType:length = " + LinkType.getBytes("UTF8").length);
      test(LinkType.getBytes("UTF8").length<=32,"GBL7547:entityType length not <= 32 [passed length=" + LinkType.getBytes("UTF8").length +"]");
      StringBuffer strbSPPARMS = new StringBuffer();
      strbSPPARMS.append("" + returnStatus);
      strbSPPARMS.append(":" + Enterprise);
      strbSPPARMS.append(":" + Enterpriseid);
      strbSPPARMS.append(":" + FromEntityType);
      strbSPPARMS.append(":" + LinkType);
      strbSPPARMS.append(":" + ToEntityType);
      strbSPPARMS.append(":" + LinkCount);
      strSPParms = new String(strbSPPARMS);
      debug(3,"GBL7547 SPPARMS " + strSPParms);
    }
    catch(java.io.UnsupportedEncodingException e)
    {
      debug(0,"Threw an exception checking byte length " + e);
    }
    if((LogUsage()) && (!"GBL7547".equals("GBL9981")))
    {
      record_transaction("GBL7547");
    }
    strProcCall = "CALL opicm.GBL7547(?,?,?,?,?,?,?)";
    test(connectHandle!=null,"callGBL7547:Connection handle is null");
    isPending("callGBL7547");
    m_cstmtHandle = connectHandle.prepareCall(strProcCall);
    test(m_cstmtHandle!=null,"callGBL7547:Statement handle is null");
    m_cstmtHandle.registerOutParameter(1,java.sql.Types.INTEGER);
    m_cstmtHandle.setInt(1,returnStatus.intValue());
    m_cstmtHandle.setString(2,Enterprise);
    m_cstmtHandle.setInt(3,Enterpriseid);
    m_cstmtHandle.setInt(4,FromEntityType);
    m_cstmtHandle.setString(5,LinkType);
    m_cstmtHandle.setInt(6,ToEntityType);
    m_cstmtHandle.setInt(7,LinkCount);
    // No result set is taken here, so executeUpdate is used and only the status out parameter is
    // read back.
    m_cstmtHandle.executeUpdate();
    // The status is read only if executeUpdate returns normally. On any exception, returnStatus
    // keeps the value it was passed in with.
    returnStatus.setValue(m_cstmtHandle.getInt(1));
  }
  catch(RuntimeException r)
  {
    MiddlewareException m = new MiddlewareException("(callGBL7547) RuntimeException: "+ r);
    debug(0,"RuntimeException trapped at callGBL7547: " + r);
    java.io.StringWriter strWriter = new java.io.StringWriter();
    java.io.PrintWriter pWriter = new java.io.PrintWriter(strWriter);
    r.printStackTrace(pWriter);
    strWriter.flush();
    String strStack = strWriter.toString();
    debug(0,""+strStack);
    debug(3,"exiting callGBL7547 - error");
    throw m;
  }
  catch(Exception e)
  {
    MiddlewareException m = new MiddlewareException("(callGBL7547) Exception: "+ e);
    debug(0,"Exception trapped at callGBL7547: " + e);
    debug(3,"exiting callGBL7547 - error");
    throw m;
  }
  finally
  {
    lTimeExec = System.currentTimeMillis() - lTimeStart;
    debug(2,"timing GBL7547 " + Stopwatch.format(lTimeExec));
  }
  debug(3,"exiting callGBL7547");
}

/**
 * Calls opicm.GBL7548 as an update. Only Enterprise is checked, and the three ints go through
 * unchanged.
 */
public final void callGBL7548(COM.ibm.opicmpdh.middleware.ReturnStatus returnStatus, String Enterprise, int MetaLnkAttr, int LinkID, int TriggerId)
throws COM.ibm.opicmpdh.middleware.MiddlewareException
{
ResultSet         resultSet = null;
Connection        connectHandle = null;
String            strProcCall = null;
COM.ibm.opicmpdh.middleware.ReturnID returnID = new COM.ibm.opicmpdh.middleware.ReturnID(0);
StringBuffer      strbResult = null;
long              lTimeStart = System.currentTimeMillis();
long              lTimeExec = 0;
String            strSPParms = null;

  try
  {
    debug(3,"executing callGBL7548");
    String database = "opicmpdh";
    debug(3,"database needed for GBL7548 is " + database);
    connectHandle = getDBConnection(database,"GBL7548");
    try
    {
      test(Enterprise!=null,"GBL7548:Enterprise is null");
      debug(4,"GBL7548:enterprise:length = " + Enterprise.getBytes("UTF8").length);
      test(Enterprise.getBytes("UTF8").length<=16,"GBL7548:enterprise length not <= 16 [passed length=" + Enterprise.getBytes("UTF8").length +"]");
      StringBuffer strbSPPARMS = new StringBuffer();
      strbSPPARMS.append("" + returnStatus);
      strbSPPARMS.append(":" + Enterprise);
      strbSPPARMS.append(":" + MetaLnkAttr);
      strbSPPARMS.append(":" + LinkID);
      strbSPPARMS.append(":" + TriggerId);
      strSPParms = new String(strbSPPARMS);
      debug(3,"GBL7548 SPPARMS " + strSPParms);
    }
    catch(java.io.UnsupportedEncodingException e)
    {
      debug(0,"Threw an exception checking byte length " + e);
    }
    if((LogUsage()) && (!"GBL7548".equals("GBL9981")))
    {
      record_transaction("GBL7548");
    }
    strProcCall = "CALL opicm.GBL7548(?,?,?,?,?)";
    test(connectHandle!=null,"callGBL7548:Connection handle is null");
    isPending("callGBL7548");
    m_cstmtHandle = connectHandle.prepareCall(strProcCall);
    test(m_cstmtHandle!=null,"callGBL7548:Statement handle is null");
    m_cstmtHandle.registerOutParameter(1,java.sql.Types.INTEGER);
    m_cstmtHandle.setInt(1,returnStatus.intValue());
    m_cstmtHandle.setString(2,Enterprise);
    m_cstmtHandle.setInt(3,MetaLnkAttr);
    m_cstmtHandle.setInt(4,LinkID);
    m_cstmtHandle.setInt(5,TriggerId);
    m_cstmtHandle.executeUpdate();
    returnStatus.setValue(m_cstmtHandle.getInt(1));
  }
  catch(RuntimeException r)
  {
    MiddlewareException m = new MiddlewareException("(callGBL7548) RuntimeException: "+ r);
    debug(0,"RuntimeException trapped at callGBL7548: " + r);
    java.io.StringWriter strWriter = new java.io.StringWriter();
    java.io.PrintWriter pWriter = new java.io.PrintWriter(strWriter);
    r.printStackTrace(pWriter);
    strWriter.flush();
    String strStack = strWriter.toString();
    debug(0,""+strStack);
    debug(3,"exiting callGBL7548 - error");
    throw m;
  }
  catch(Exception e)
  {
    MiddlewareException m = new MiddlewareException("(callGBL7548) Exception: "+ e);
    debug(0,"Exception trapped at callGBL7548: " + e);
    debug(3,"exiting callGBL7548 - error");
    throw m;
  }
  finally
  {
    lTimeExec = System.currentTimeMillis() - lTimeStart;
    debug(2,"timing GBL7548 " + Stopwatch.format(lTimeExec));
  }
  debug(3,"exiting callGBL7548");
}

/**
 * Calls opicm.GBL7549 as an update with an enterprise, its id, and a link type of at most 32 UTF-8
 * bytes.
 */
public final void callGBL7549(COM.ibm.opicmpdh.middleware.ReturnStatus returnStatus, String Enterprise, int Enterpriseid, String LinkType)
throws COM.ibm.opicmpdh.middleware.MiddlewareException
{
ResultSet         resultSet = null;
Connection        connectHandle = null;
String            strProcCall = null;
COM.ibm.opicmpdh.middleware.ReturnID returnID = new COM.ibm.opicmpdh.middleware.ReturnID(0);
StringBuffer      strbResult = null;
long              lTimeStart = System.currentTimeMillis();
long              lTimeExec = 0;
String            strSPParms = null;

  try
  {
    debug(3,"executing callGBL7549");
    String database = "opicmpdh";
    debug(3,"database needed for GBL7549 is " + database);
    connectHandle = getDBConnection(database,"GBL7549");
    try
    {
      test(Enterprise!=null,"GBL7549:Enterprise is null");
      debug(4,"GBL7549:enterprise:length = " + Enterprise.getBytes("UTF8").length);
      test(Enterprise.getBytes("UTF8").length<=16,"GBL7549:enterprise length not <= 16 [passed length=" + Enterprise.getBytes("UTF8").length +"]");
      test(LinkType!=null,"GBL7549:EntityType is null");
      debug(4,"GBL7549:entityType:length = " + LinkType.getBytes("UTF8").length);
      test(LinkType.getBytes("UTF8").length<=32,"GBL7549:entityType length not <= 32 [passed length=" + LinkType.getBytes("UTF8").length +"]");
      StringBuffer strbSPPARMS = new StringBuffer();
      strbSPPARMS.append("" + returnStatus);
      strbSPPARMS.append(":" + Enterprise);
      strbSPPARMS.append(":" + Enterpriseid);
      strbSPPARMS.append(":" + LinkType);
      strSPParms = new String(strbSPPARMS);
      debug(3,"GBL7549 SPPARMS " + strSPParms);
    }
    catch(java.io.UnsupportedEncodingException e)
    {
      debug(0,"Threw an exception checking byte length " + e);
    }
    if((LogUsage()) && (!"GBL7549".equals("GBL9981")))
    {
      record_transaction("GBL7549");
    }
    strProcCall = "CALL opicm.GBL7549(?,?,?,?)";
    test(connectHandle!=null,"callGBL7549:Connection handle is null");
    isPending("callGBL7549");
    m_cstmtHandle = connectHandle.prepareCall(strProcCall);
    test(m_cstmtHandle!=null,"callGBL7549:Statement handle is null");
    m_cstmtHandle.registerOutParameter(1,java.sql.Types.INTEGER);
    m_cstmtHandle.setInt(1,returnStatus.intValue());
    m_cstmtHandle.setString(2,Enterprise);
    m_cstmtHandle.setInt(3,Enterpriseid);
    m_cstmtHandle.setString(4,LinkType);
    m_cstmtHandle.executeUpdate();
    returnStatus.setValue(m_cstmtHandle.getInt(1));
  }
  catch(RuntimeException r)
  {
    MiddlewareException m = new MiddlewareException("(callGBL7549) RuntimeException: "+ r);
    debug(0,"RuntimeException trapped at callGBL7549: " + r);
    java.io.StringWriter strWriter = new java.io.StringWriter();
    java.io.PrintWriter pWriter = new java.io.PrintWriter(strWriter);
    r.printStackTrace(pWriter);
    strWriter.flush();
    String strStack = strWriter.toString();
    debug(0,""+strStack);
    debug(3,"exiting callGBL7549 - error");
    throw m;
  }
  catch(Exception e)
  {
    MiddlewareException m = new MiddlewareException("(callGBL7549) Exception: "+ e);
    debug(0,"Exception trapped at callGBL7549: " + e);
    debug(3,"exiting callGBL7549 - error");
    throw m;
  }
  finally
  {
    lTimeExec = System.currentTimeMillis() - lTimeStart;
    debug(2,"timing GBL7549 " + Stopwatch.format(lTimeExec));
  }
  debug(3,"exiting callGBL7549");
}

/**
 * Calls opicm.GBL7550 and returns its result set. Unlike callGBL7545, both dates must also pass
 * Validate.isoDate, and EntityGroup is held to 32 UTF-8 bytes.
 */
public final ResultSet callGBL7550(COM.ibm.opicmpdh.middleware.ReturnStatus returnStatus, String Enterprise, String EntityGroup, String ValOn, String EffOn)
throws COM.ibm.opicmpdh.middleware.MiddlewareException
{
ResultSet         resultSet = null;
Connection        connectHandle = null;
String            strProcCall = null;
COM.ibm.opicmpdh.middleware.ReturnID returnID = new COM.ibm.opicmpdh.middleware.ReturnID(0);
StringBuffer      strbResult = null;
long              lTimeStart = System.currentTimeMillis();
long              lTimeExec = 0;
String            strSPParms = null;

  try
  {
    debug(3,"executing callGBL7550");
    String database = "opicmpdh";
    debug(3,"database needed for GBL7550 is " + database);
    connectHandle = getDBConnection(database,"GBL7550");
    try
    {
      test(Enterprise!=null,"GBL7550:Enterprise is null");
      debug(4,"GBL7550:enterprise:length = " + Enterprise.getBytes("UTF8").length);
      test(Enterprise.getBytes("UTF8").length<=16,"GBL7550:enterprise length not <= 16 [passed length=" + Enterprise.getBytes("UTF8").length +"]");
      test(EntityGroup!=null,"GBL7550:EntityType is null");
      debug(4,"GBL7550:entityType:length = " + EntityGroup.getBytes("UTF8").length);
      test(EntityGroup.getBytes("UTF8").length<=32,"GBL7550:entityType length not <= 32 [passed length=" + EntityGroup.getBytes("UTF8").length +"]");
      test(ValOn!=null,"GBL7550:ValOn is null");
      debug(4,"GBL7550:valOn:length = " + ValOn.getBytes("UTF8").length);
      // This is checked before the format test, so an over-long date is reported by its length.
      test(ValOn.getBytes("UTF8").length<=26,"GBL7550:valOn length not <= 26 [passed length=" + ValOn.getBytes("UTF8").length +"]");
      // The pattern 'yyyy-MM-dd-HH.mm.ss.SSS000' is 26 characters (4+3+3+3+3+3+7), which matches
      // the 26-byte cap on both dates here. callGBL7545 allows 27 and does no format check.
      test(COM.ibm.opicmpdh.middleware.Validate.isoDate(ValOn),"GBL7550:valOn is not a valid ISO date [" + ValOn + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
      test(EffOn!=null,"GBL7550:EffOn is null");
      debug(4,"GBL7550:effOn:length = " + EffOn.getBytes("UTF8").length);
      test(EffOn.getBytes("UTF8").length<=26,"GBL7550:effOn length not <= 26 [passed length=" + EffOn.getBytes("UTF8").length +"]");
      test(COM.ibm.opicmpdh.middleware.Validate.isoDate(EffOn),"GBL7550:effOn is not a valid ISO date [" + EffOn + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
      StringBuffer strbSPPARMS = new StringBuffer();
      strbSPPARMS.append("" + returnStatus);
      strbSPPARMS.append(":" + Enterprise);
      strbSPPARMS.append(":" + EntityGroup);
      strbSPPARMS.append(":" + ValOn);
      strbSPPARMS.append(":" + EffOn);
      strSPParms = new String(strbSPPARMS);
      debug(3,"GBL7550 SPPARMS " + strSPParms);
    }
    catch(java.io.UnsupportedEncodingException e)
    {
      debug(0,"Threw an exception checking byte length " + e);
    }
    if((LogUsage()) && (!"GBL7550".equals("GBL9981")))
    {
      record_transaction("GBL7550");
    }
    strProcCall = "CALL opicm.GBL7550(?,?,?,?,?)";
    test(connectHandle!=null,"callGBL7550:Connection handle is null");
    isPending("callGBL7550");
    m_cstmtHandle = connectHandle.prepareCall(strProcCall);
    test(m_cstmtHandle!=null,"callGBL7550:Statement handle is null");
    m_cstmtHandle.registerOutParameter(1,java.sql.Types.INTEGER);
    m_cstmtHandle.setInt(1,returnStatus.intValue());
    m_cstmtHandle.setString(2,Enterprise);
    m_cstmtHandle.setString(3,EntityGroup);
    m_cstmtHandle.setString(4,ValOn);
    m_cstmtHandle.setString(5,EffOn);
    resultSet = m_cstmtHandle.executeQuery();
    returnStatus.setValue(m_cstmtHandle.getInt(1));
  }
  catch(RuntimeException r)
  {
    MiddlewareException m = new MiddlewareException("(callGBL7550) RuntimeException: "+ r);
    debug(0,"RuntimeException trapped at callGBL7550: " + r);
    java.io.StringWriter strWriter = new java.io.StringWriter();
    java.io.PrintWriter pWriter = new java.io.PrintWriter(strWriter);
    r.printStackTrace(pWriter);
    strWriter.flush();
    String strStack = strWriter.toString();
    debug(0,""+strStack);
    debug(3,"exiting callGBL7550 - error");
    throw m;
  }
  catch(Exception e)
  {
    MiddlewareException m = new MiddlewareException("(callGBL7550) Exception: "+ e);
    debug(0,"Exception trapped at callGBL7550: " + e);
    debug(3,"exiting callGBL7550 - error");
    throw m;
  }
  finally
  {
    lTimeExec = System.currentTimeMillis() - lTimeStart;
    debug(2,"timing GBL7550 " + Stopwatch.format(lTimeExec));
  }
  debug(3,"exiting callGBL7550");
  return resultSet;
}

}
