package COM.ibm.opicmpdh.middleware;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Types;

/**
 * Every callGBL method here follows the same order. It gets a connection, checks the string
 * arguments, logs the parameters, records usage, prepares the CALL, binds the status as parameter
 * 1, executes, and copies the status back into the caller's ReturnStatus.
 */
public final class Database {

  /**
   * Each call overwrites this with the statement it just prepared, so it only ever refers to the
   * most recent call made on this instance.
   */
  private CallableStatement m_cstmtHandle = null;

  /*****************************************
   * <p>GBL7511
   * <p><b>Use:</b>
   * Calls the stored procedure opicm.GBL7511 and returns its result set.
   * <p>
   * @param returnStatus status passed in, set from the procedure's return value
   * @param ENTERPRISE Enterprise
   * @param DESCRIPTIONTYPE Description type
   * @param DESCRIPTIONCLASS Description class
   */
  public final ResultSet callGBL7511(ReturnStatus returnStatus, String ENTERPRISE, String DESCRIPTIONTYPE, String DESCRIPTIONCLASS)
      throws MiddlewareException {

    final String sMethodName = "callGBL7511";
    Connection cConnection = null;
    new ReturnID(0);

    long longStartTime = System.currentTimeMillis();
    long longStopTime = 0;
    ResultSet stpResultStmt = null;

    try {

      debug(3, "executing " + sMethodName);

      String sDatabaseName = "opicmpdh";

      debug(3, "database needed for GBL7511 is " + sDatabaseName);

      cConnection = getDBConnection(sDatabaseName, "GBL7511");

      try {

        // Null is tested before getBytes is used on the value. If test lets a null through, the
        // getBytes call below throws NullPointerException, and the RuntimeException handler
        // rethrows it as MiddlewareException.
        test(ENTERPRISE != null, "GBL7511:Enterprise is null");
        debug(4, "GBL7511:enterprise:length = " + ENTERPRISE.getBytes("UTF8").length);

        // Limits are in UTF-8 bytes, not characters. Ten two-byte characters make 20 bytes and
        // fail this 16-byte check.
        test(ENTERPRISE.getBytes("UTF8").length <= 16, "GBL7511:enterprise length not <= 16 [passed length=" + ENTERPRISE.getBytes("UTF8").length + "]");

        test(DESCRIPTIONTYPE != null, "GBL7511:DescriptionType is null");
        debug(4, "GBL7511:descriptionType:length = " + DESCRIPTIONTYPE.getBytes("UTF8").length);

        test(DESCRIPTIONTYPE.getBytes("UTF8").length <= 32, "GBL7511:descriptionType length not <= 32 [passed length=" + DESCRIPTIONTYPE.getBytes("UTF8").length + "]");

        test(DESCRIPTIONCLASS != null, "GBL7511:DescriptionClass is null");
        debug(4, "GBL7511:descriptionClass:length = " + DESCRIPTIONCLASS.getBytes("UTF8").length);

        test(DESCRIPTIONCLASS.getBytes("UTF8").length <= 32, "GBL7511:descriptionClass length not <= 32 [passed length=" + DESCRIPTIONCLASS.getBytes("UTF8").length + "]");

        StringBuffer sbSPPARMS = new StringBuffer();

        // This colon-joined string is only written to the debug log. It is never sent to the
        // database, so a value containing a colon only affects how the log line reads.
        sbSPPARMS.append( "" + returnStatus );
        sbSPPARMS.append( ":" + ENTERPRISE );
        sbSPPARMS.append( ":" + DESCRIPTIONTYPE );
        sbSPPARMS.append( ":" + DESCRIPTIONCLASS );

        String sSPPARMS = new String( sbSPPARMS );
        debug(3, "GBL7511 SPPARMS " + sSPPARMS );
      }
      catch (UnsupportedEncodingException uee) {
        debug(0, "Threw an exception checking byte length " + uee);
      }

      if ((LogUsage())) {
        // The two literals always differ, so this test always holds. Usage is recorded whenever
        // LogUsage() returns true.
        if (!"GBL7511".equals("GBL9981")) {
          record_transaction("GBL7511");
        }
      }

      String sCALLscript = "CALL opicm.GBL7511(?,?,?,?)";

      // The connection is checked only after the argument checks, so bad arguments are reported
      // before a missing connection.
      test(cConnection != null, sMethodName + ":Connection handle is null");

      isPending(sMethodName);

      CallableStatement cstmtHandle = cConnection.prepareCall(sCALLscript);
      // The field is assigned before the null test, so it can hold null if prepareCall returned
      // null.
      m_cstmtHandle = cstmtHandle;
      test(cstmtHandle != null, sMethodName + ":Statement handle is null");

      int iIndex = 1;

      // Parameter 1 is both input and output. It is registered as an INTEGER output and also given
      // the caller's current status. Later placeholders must be bound in the procedure's declared
      // order.
      cstmtHandle.registerOutParameter(iIndex, Types.INTEGER);
      // The post-increment binds index 1 and then moves iIndex to 2, so the first input lands on
      // the second placeholder.
      cstmtHandle.setInt(iIndex++, returnStatus.intValue());

      //-- set the input parameters values -- iIndex

      cstmtHandle.setString( iIndex++, ENTERPRISE );
      cstmtHandle.setString( iIndex++, DESCRIPTIONTYPE );
      cstmtHandle.setString( iIndex++, DESCRIPTIONCLASS );

      //-- Execution of the statement                              --//

      stpResultStmt = cstmtHandle.executeQuery();

      // The procedure's status is read from parameter 1 after execution and written into the
      // caller's object. Callers learn the procedure's outcome from returnStatus, not from an
      // exception.
      returnStatus.setValue(cstmtHandle.getInt(1));

    }
    catch (RuntimeException re) {
      // Runtime failures are logged with a full stack trace and rethrown as MiddlewareException.
      // The original exception is not passed on as a cause; it survives only as text in the
      // message.
      MiddlewareException smfe = new MiddlewareException("(" + sMethodName + ") RuntimeException: " + re);
      debug(0, "RuntimeException trapped at " + sMethodName + ": " + re);
      StringWriter sw = new StringWriter();
      PrintWriter pw = new PrintWriter(sw);
      re.printStackTrace(pw);
      String s2 = sw.toString();
      debug(0, "" + s2);
      debug(3, "exiting " + sMethodName + " - error");
      throw smfe;
    }
    catch (Exception e) {
      // Any other exception, such as an SQLException from prepare, bind or execute, is logged by
      // message only and rethrown as MiddlewareException. Callers therefore see only the declared
      // exception type.
      MiddlewareException smfe = new MiddlewareException("(" + sMethodName + ") Exception: " + e);
      debug(0, "Exception trapped at " + sMethodName + ": " + e);
      debug(3, "exiting " + sMethodName + " - error");
      throw smfe;
    }
    finally {

      // This runs on both success and failure. A call that takes 1250 ms passes 1250 to
      // Stopwatch.format.
      longStopTime = System.currentTimeMillis();
      long longRunTime = longStopTime - longStartTime;
      debug(2, "timing GBL7511 " + Stopwatch.format(longRunTime));
    }

    // Reached only when no exception was thrown.
    debug(3, "exiting " + sMethodName);

    // The result set is handed back unread, so the caller consumes it. It belongs to the statement
    // kept in m_cstmtHandle.
    return stpResultStmt;

  } //-- eof callGBL7511

  /*****************************************
   * <p>GBL7512
   * <p><b>Use:</b>
   * Calls the stored procedure opicm.GBL7512 as an update.
   * <p>
   * @param returnStatus status passed in, set from the procedure's return value
   * @param ENTERPRISE Enterprise
   * @param ATTRIBUTECODE Attribute code
   * @param HELPVALUE Help value
   * @param EFFFROM Effective from (ISO date)
   * @param EFFTO Effective to (ISO date)
   */
  public final void callGBL7512(ReturnStatus returnStatus, int ID, String ENTERPRISE, String ATTRIBUTECODE, int POSITION, String HELPVALUE, int DISPLAYORDER, String EFFFROM, String EFFTO)
      throws MiddlewareException {

    final String sMethodName = "callGBL7512";
    Connection cConnection = null;
    new ReturnID(0);

    long longStartTime = System.currentTimeMillis();
    long longStopTime = 0;

    try {

      debug(3, "executing " + sMethodName);

      String sDatabaseName = "opicmpdh";

      debug(3, "database needed for GBL7512 is " + sDatabaseName);

      cConnection = getDBConnection(sDatabaseName, "GBL7512");

      try {

        test(ENTERPRISE != null, "GBL7512:Enterprise is null");
        // Each length is computed once for the log line and again in the check and its message, so
        // the string is encoded up to three times.
        debug(4, "GBL7512:enterprise:length = " + ENTERPRISE.getBytes("UTF8").length);

        test(ENTERPRISE.getBytes("UTF8").length <= 16, "GBL7512:enterprise length not <= 16 [passed length=" + ENTERPRISE.getBytes("UTF8").length + "]");

        test(ATTRIBUTECODE != null, "GBL7512:AttributeCode is null");
        debug(4, "GBL7512:attributeCode:length = " + ATTRIBUTECODE.getBytes("UTF8").length);

        test(ATTRIBUTECODE.getBytes("UTF8").length <= 32, "GBL7512:attributeCode length not <= 32 [passed length=" + ATTRIBUTECODE.getBytes("UTF8").length + "]");

        test(HELPVALUE != null, "GBL7512:HelpValue is null");
        debug(4, "GBL7512:helpValue:length = " + HELPVALUE.getBytes("UTF8").length);

        // The help text may take up to 3800 UTF-8 bytes, far more than the 32-byte code fields.
        test(HELPVALUE.getBytes("UTF8").length <= 3800, "GBL7512:helpValue length not <= 3800 [passed length=" + HELPVALUE.getBytes("UTF8").length + "]");

        test(EFFFROM != null, "GBL7512:EffFrom is null");
        debug(4, "GBL7512:effFrom:length = " + EFFFROM.getBytes("UTF8").length);

        // The expected pattern 'yyyy-MM-dd-HH.mm.ss.SSS000' is exactly 26 characters: 10 for the
        // date, then 1+2+1+2+1+2+1+6 for the time part. The length check runs first, so an
        // overlong value is reported as a length failure before isoDate sees it.
        test(EFFFROM.getBytes("UTF8").length <= 26, "GBL7512:effFrom length not <= 26 [passed length=" + EFFFROM.getBytes("UTF8").length + "]");

        test(Validate.isoDate(EFFFROM), "GBL7512:effFrom is not a valid ISO date [" + EFFFROM + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");

        test(EFFTO != null, "GBL7512:EffTo is null");
        debug(4, "GBL7512:effTo:length = " + EFFTO.getBytes("UTF8").length);

        // Same 26-byte limit and format rule as EFFFROM. No check compares EFFFROM with EFFTO.
        test(EFFTO.getBytes("UTF8").length <= 26, "GBL7512:effTo length not <= 26 [passed length=" + EFFTO.getBytes("UTF8").length + "]");

        test(Validate.isoDate(EFFTO), "GBL7512:effTo is not a valid ISO date [" + EFFTO + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");

        StringBuffer sbSPPARMS = new StringBuffer();

        sbSPPARMS.append( "" + returnStatus );
        // The int arguments ID, POSITION and DISPLAYORDER are never range-checked; any int value
        // is passed through.
        sbSPPARMS.append( ":" + ID );
        sbSPPARMS.append( ":" + ENTERPRISE );
        sbSPPARMS.append( ":" + ATTRIBUTECODE );
        sbSPPARMS.append( ":" + POSITION );
        sbSPPARMS.append( ":" + HELPVALUE );
        sbSPPARMS.append( ":" + DISPLAYORDER );
        sbSPPARMS.append( ":" + EFFFROM );
        sbSPPARMS.append( ":" + EFFTO );

        String sSPPARMS = new String( sbSPPARMS );
        debug(3, "GBL7512 SPPARMS " + sSPPARMS );
      }
      catch (UnsupportedEncodingException uee) {
        // Only the encoding exception is caught here. A failed test or a null value leaves this
        // block as some other exception and reaches the outer handlers.
        debug(0, "Threw an exception checking byte length " + uee);
      }

      if ((LogUsage())) {
        if (!"GBL7512".equals("GBL9981")) {
          record_transaction("GBL7512");
        }
      }

      // Nine placeholders: the status in position 1, then the eight inputs in the order bound
      // below.
      String sCALLscript = "CALL opicm.GBL7512(?,?,?,?,?,?,?,?,?)";

      test(cConnection != null, sMethodName + ":Connection handle is null");

      isPending(sMethodName);

      CallableStatement cstmtHandle = cConnection.prepareCall(sCALLscript);
      m_cstmtHandle = cstmtHandle;
      test(cstmtHandle != null, sMethodName + ":Statement handle is null");

      int iIndex = 1;

      cstmtHandle.registerOutParameter(iIndex, Types.INTEGER);
      cstmtHandle.setInt(iIndex++, returnStatus.intValue());

      //-- set the input parameters values -- iIndex

      cstmtHandle.setInt( iIndex++, ID );
      // Bind order must follow the placeholder order: ID at 2, ENTERPRISE at 3, ATTRIBUTECODE at
      // 4, POSITION at 5, HELPVALUE at 6, DISPLAYORDER at 7, EFFFROM at 8, EFFTO at 9.
      cstmtHandle.setString( iIndex++, ENTERPRISE );
      cstmtHandle.setString( iIndex++, ATTRIBUTECODE );
      cstmtHandle.setInt( iIndex++, POSITION );
      cstmtHandle.setString( iIndex++, HELPVALUE );
      cstmtHandle.setInt( iIndex++, DISPLAYORDER );
      cstmtHandle.setString( iIndex++, EFFFROM );
      cstmtHandle.setString( iIndex++, EFFTO );

      //-- Execution of the statement                              --//

      cstmtHandle.executeUpdate();

      // The update returns no result set, so the status in parameter 1 is the only outcome passed
      // back to the caller.
      returnStatus.setValue(cstmtHandle.getInt(1));

    }
    catch (RuntimeException re) {
      MiddlewareException smfe = new MiddlewareException("(" + sMethodName + ") RuntimeException: " + re);
      debug(0, "RuntimeException trapped at " + sMethodName + ": " + re);
      StringWriter sw = new StringWriter();
      PrintWriter pw = new PrintWriter(sw);
      re.printStackTrace(pw);
      String s2 = sw.toString();
      debug(0, "" + s2);
      debug(3, "exiting " + sMethodName + " - error");
      throw smfe;
    }
    catch (Exception e) {
      MiddlewareException smfe = new MiddlewareException("(" + sMethodName + ") Exception: " + e);
      debug(0, "Exception trapped at " + sMethodName + ": " + e);
      debug(3, "exiting " + sMethodName + " - error");
      throw smfe;
    }
    finally {

      longStopTime = System.currentTimeMillis();
      long longRunTime = longStopTime - longStartTime;
      debug(2, "timing GBL7512 " + Stopwatch.format(longRunTime));
    }

    // The method returns nothing; success is shown by returning without an exception plus the
    // status in returnStatus.
    debug(3, "exiting " + sMethodName);

  } //-- eof callGBL7512

  /*****************************************
   * <p>GBL7513
   * <p><b>Use:</b>
   * Calls the stored procedure opicm.GBL7513 and returns its result set.
   * <p>
   * @param returnStatus status passed in, set from the procedure's return value
   * @param ENTERPRISE Enterprise
   * @param ATTRIBUTECODE Attribute code
   */
  public final ResultSet callGBL7513(ReturnStatus returnStatus, String ENTERPRISE, String ATTRIBUTECODE)
      throws MiddlewareException {

    final String sMethodName = "callGBL7513";
    Connection cConnection = null;
    new ReturnID(0);

    long longStartTime = System.currentTimeMillis();
    long longStopTime = 0;
    ResultSet stpResultStmt = null;

    try {

      debug(3, "executing " + sMethodName);

      String sDatabaseName = "opicmpdh";

      debug(3, "database needed for GBL7513 is " + sDatabaseName);

      cConnection = getDBConnection(sDatabaseName, "GBL7513");

      try {

        test(ENTERPRISE != null, "GBL7513:Enterprise is null");
        debug(4, "GBL7513:enterprise:length = " + ENTERPRISE.getBytes("UTF8").length);

        test(ENTERPRISE.getBytes("UTF8").length <= 16, "GBL7513:enterprise length not <= 16 [passed length=" + ENTERPRISE.getBytes("UTF8").length + "]");

        test(ATTRIBUTECODE != null, "GBL7513:AttributeCode is null");
        debug(4, "GBL7513:attributeCode:length = " + ATTRIBUTECODE.getBytes("UTF8").length);

        test(ATTRIBUTECODE.getBytes("UTF8").length <= 32, "GBL7513:attributeCode length not <= 32 [passed length=" + ATTRIBUTECODE.getBytes("UTF8").length + "]");

        StringBuffer sbSPPARMS = new StringBuffer();

        sbSPPARMS.append( "" + returnStatus );
        sbSPPARMS.append( ":" + ENTERPRISE );
        sbSPPARMS.append( ":" + ATTRIBUTECODE );

        String sSPPARMS = new String( sbSPPARMS );
        debug(3, "GBL7513 SPPARMS " + sSPPARMS );
      }
      catch (UnsupportedEncodingException uee) {
        debug(0, "Threw an exception checking byte length " + uee);
      }

      if ((LogUsage())) {
        if (!"GBL7513".equals("GBL9981")) {
          record_transaction("GBL7513");
        }
      }

      // Three placeholders: the status, then ENTERPRISE and ATTRIBUTECODE.
      String sCALLscript = "CALL opicm.GBL7513(?,?,?)";

      test(cConnection != null, sMethodName + ":Connection handle is null");

      isPending(sMethodName);

      CallableStatement cstmtHandle = cConnection.prepareCall(sCALLscript);
      m_cstmtHandle = cstmtHandle;
      test(cstmtHandle != null, sMethodName + ":Statement handle is null");

      int iIndex = 1;

      cstmtHandle.registerOutParameter(iIndex, Types.INTEGER);
      cstmtHandle.setInt(iIndex++, returnStatus.intValue());

      //-- set the input parameters values -- iIndex

      cstmtHandle.setString( iIndex++, ENTERPRISE );
      // ATTRIBUTECODE takes placeholder 3; adding a parameter means extending the CALL string and
      // keeping this order.
      cstmtHandle.setString( iIndex++, ATTRIBUTECODE );

      //-- Execution of the statement                              --//

      stpResultStmt = cstmtHandle.executeQuery();

      returnStatus.setValue(cstmtHandle.getInt(1));

    }
    catch (RuntimeException re) {
      MiddlewareException smfe = new MiddlewareException("(" + sMethodName + ") RuntimeException: " + re);
      debug(0, "RuntimeException trapped at " + sMethodName + ": " + re);
      StringWriter sw = new StringWriter();
      PrintWriter pw = new PrintWriter(sw);
      re.printStackTrace(pw);
      String s2 = sw.toString();
      debug(0, "" + s2);
      debug(3, "exiting " + sMethodName + " - error");
      throw smfe;
    }
    catch (Exception e) {
      MiddlewareException smfe = new MiddlewareException("(" + sMethodName + ") Exception: " + e);
      debug(0, "Exception trapped at " + sMethodName + ": " + e);
      debug(3, "exiting " + sMethodName + " - error");
      throw smfe;
    }
    finally {

      longStopTime = System.currentTimeMillis();
      long longRunTime = longStopTime - longStartTime;
      debug(2, "timing GBL7513 " + Stopwatch.format(longRunTime));
    }

    debug(3, "exiting " + sMethodName);

    return stpResultStmt;

  } //-- eof callGBL7513

  /*****************************************
   * <p>GBL7514
   * <p><b>Use:</b>
   * Calls the stored procedure opicm.GBL7514 and returns its result set.
   * <p>
   * @param returnStatus status passed in, set from the procedure's return value
   * @param ENTERPRISE Enterprise
   * @param ROLECODE Role code
   */
  public final ResultSet callGBL7514(ReturnStatus returnStatus, String ENTERPRISE, String ROLECODE, int ASSOCID)
      throws MiddlewareException {

    final String sMethodName = "callGBL7514";
    Connection cConnection = null;
    new ReturnID(0);

    long longStartTime = System.currentTimeMillis();
    long longStopTime = 0;
    ResultSet stpResultStmt = null;

    try {

      debug(3, "executing " + sMethodName);

      String sDatabaseName = "opicmpdh";

      debug(3, "database needed for GBL7514 is " + sDatabaseName);

      cConnection = getDBConnection(sDatabaseName, "GBL7514");

      try {

        test(ENTERPRISE != null, "GBL7514:Enterprise is null");
        debug(4, "GBL7514:enterprise:length = " + ENTERPRISE.getBytes("UTF8").length);

        test(ENTERPRISE.getBytes("UTF8").length <= 16, "GBL7514:enterprise length not <= 16 [passed length=" + ENTERPRISE.getBytes("UTF8").length + "]");

        test(ROLECODE != null, "GBL7514:RoleCode is null");
        debug(4, "GBL7514:roleCode:length = " + ROLECODE.getBytes("UTF8").length);

        test(ROLECODE.getBytes("UTF8").length <= 32, "GBL7514:roleCode length not <= 32 [passed length=" + ROLECODE.getBytes("UTF8").length + "]");

        StringBuffer sbSPPARMS = new StringBuffer();

        sbSPPARMS.append( "" + returnStatus );
        sbSPPARMS.append( ":" + ENTERPRISE );
        sbSPPARMS.append( ":" + ROLECODE );
        // ASSOCID is an int and has no check; only the string arguments are validated.
        sbSPPARMS.append( ":" + ASSOCID );

        String sSPPARMS = new String( sbSPPARMS );
        debug(3, "GBL7514 SPPARMS " + sSPPARMS );
      }
      catch (UnsupportedEncodingException uee) {
        debug(0, "Threw an exception checking byte length " + uee);
      }

      if ((LogUsage())) {
        if (!"GBL7514".equals("GBL9981")) {
          record_transaction("GBL7514");
        }
      }

      // Four placeholders: the status, then ENTERPRISE, ROLECODE and ASSOCID.
      String sCALLscript = "CALL opicm.GBL7514(?,?,?,?)";

      test(cConnection != null, sMethodName + ":Connection handle is null");

      isPending(sMethodName);

      CallableStatement cstmtHandle = cConnection.prepareCall(sCALLscript);
      m_cstmtHandle = cstmtHandle;
      test(cstmtHandle != null, sMethodName + ":Statement handle is null");

      int iIndex = 1;

      cstmtHandle.registerOutParameter(iIndex, Types.INTEGER);
      cstmtHandle.setInt(iIndex++, returnStatus.intValue());

      //-- set the input parameters values -- iIndex

      cstmtHandle.setString( iIndex++, ENTERPRISE );
      cstmtHandle.setString( iIndex++, ROLECODE );
      // ASSOCID is bound at index 4, after the two strings.
      cstmtHandle.setInt( iIndex++, ASSOCID );

      //-- Execution of the statement                              --//

      stpResultStmt = cstmtHandle.executeQuery();

      returnStatus.setValue(cstmtHandle.getInt(1));

    }
    catch (RuntimeException re) {
      MiddlewareException smfe = new MiddlewareException("(" + sMethodName + ") RuntimeException: " + re);
      debug(0, "RuntimeException trapped at " + sMethodName + ": " + re);
      StringWriter sw = new StringWriter();
      PrintWriter pw = new PrintWriter(sw);
      re.printStackTrace(pw);
      String s2 = sw.toString();
      debug(0, "" + s2);
      debug(3, "exiting " + sMethodName + " - error");
      throw smfe;
    }
    catch (Exception e) {
      MiddlewareException smfe = new MiddlewareException("(" + sMethodName + ") Exception: " + e);
      debug(0, "Exception trapped at " + sMethodName + ": " + e);
      debug(3, "exiting " + sMethodName + " - error");
      throw smfe;
    }
    finally {

      longStopTime = System.currentTimeMillis();
      long longRunTime = longStopTime - longStartTime;
      debug(2, "timing GBL7514 " + Stopwatch.format(longRunTime));
    }

    debug(3, "exiting " + sMethodName);

    return stpResultStmt;

  } //-- eof callGBL7514

  /*****************************************
   * <p>GBL7515
   * <p><b>Use:</b>
   * Calls the stored procedure opicm.GBL7515 and returns its result set.
   * <p>
   * @param returnStatus status passed in, set from the procedure's return value
   * @param ENTERPRISE Enterprise
   * @param LINKTYPE1 Link type 1
   * @param VALEFFON Valid effective on (ISO date)
   */
  public final ResultSet callGBL7515(ReturnStatus returnStatus, String ENTERPRISE, String LINKTYPE1, int LINKTWOID, int LINKTWOTYPE, String VALEFFON)
      throws MiddlewareException {

    final String sMethodName = "callGBL7515";
    Connection cConnection = null;
    new ReturnID(0);

    long longStartTime = System.currentTimeMillis();
    long longStopTime = 0;
    ResultSet stpResultStmt = null;

    try {

      debug(3, "executing " + sMethodName);

      String sDatabaseName = "opicmpdh";

      debug(3, "database needed for GBL7515 is " + sDatabaseName);

      cConnection = getDBConnection(sDatabaseName, "GBL7515");

      try {

        test(ENTERPRISE != null, "GBL7515:Enterprise is null");
        debug(4, "GBL7515:enterprise:length = " + ENTERPRISE.getBytes("UTF8").length);

        test(ENTERPRISE.getBytes("UTF8").length <= 16, "GBL7515:enterprise length not <= 16 [passed length=" + ENTERPRISE.getBytes("UTF8").length + "]");

        test(LINKTYPE1 != null, "GBL7515:LinkType1 is null");
        debug(4, "GBL7515:linkType1:length = " + LINKTYPE1.getBytes("UTF8").length);

        test(LINKTYPE1.getBytes("UTF8").length <= 32, "GBL7515:linkType1 length not <= 32 [passed length=" + LINKTYPE1.getBytes("UTF8").length + "]");

        test(VALEFFON != null, "GBL7515:ValEffOn is null");
        debug(4, "GBL7515:valEffOn:length = " + VALEFFON.getBytes("UTF8").length);

        // VALEFFON uses the same 26-byte ISO timestamp rule as the effective dates in callGBL7512.
        test(VALEFFON.getBytes("UTF8").length <= 26, "GBL7515:valEffOn length not <= 26 [passed length=" + VALEFFON.getBytes("UTF8").length + "]");

        test(Validate.isoDate(VALEFFON), "GBL7515:valEffOn is not a valid ISO date [" + VALEFFON + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");

        StringBuffer sbSPPARMS = new StringBuffer();

        sbSPPARMS.append( "" + returnStatus );
        sbSPPARMS.append( ":" + ENTERPRISE );
        sbSPPARMS.append( ":" + LINKTYPE1 );
        // LINKTWOID and LINKTWOTYPE are ints and are not checked; they are logged and bound as
        // given.
        sbSPPARMS.append( ":" + LINKTWOID );
        sbSPPARMS.append( ":" + LINKTWOTYPE );
        sbSPPARMS.append( ":" + VALEFFON );

        String sSPPARMS = new String( sbSPPARMS );
        debug(3, "GBL7515 SPPARMS " + sSPPARMS );
      }
      catch (UnsupportedEncodingException uee) {
        debug(0, "Threw an exception checking byte length " + uee);
      }

      if ((LogUsage())) {
        if (!"GBL7515".equals("GBL9981")) {
          record_transaction("GBL7515");
        }
      }

      // Six placeholders: the status, then five inputs in the order bound below.
      String sCALLscript = "CALL opicm.GBL7515(?,?,?,?,?,?)";

      test(cConnection != null, sMethodName + ":Connection handle is null");

      isPending(sMethodName);

      CallableStatement cstmtHandle = cConnection.prepareCall(sCALLscript);
      m_cstmtHandle = cstmtHandle;
      test(cstmtHandle != null, sMethodName + ":Statement handle is null");

      int iIndex = 1;

      cstmtHandle.registerOutParameter(iIndex, Types.INTEGER);
      cstmtHandle.setInt(iIndex++, returnStatus.intValue());

      //-- set the input parameters values -- iIndex

      cstmtHandle.setString( iIndex++, ENTERPRISE );
      cstmtHandle.setString( iIndex++, LINKTYPE1 );
      // The two ints go between the link type string and the date, at indexes 4 and 5.
      cstmtHandle.setInt( iIndex++, LINKTWOID );
      cstmtHandle.setInt( iIndex++, LINKTWOTYPE );
      cstmtHandle.setString( iIndex++, VALEFFON );

      //-- Execution of the statement                              --//

      stpResultStmt = cstmtHandle.executeQuery();

      returnStatus.setValue(cstmtHandle.getInt(1));

    }
    catch (RuntimeException re) {
      MiddlewareException smfe = new MiddlewareException("(" + sMethodName + ") RuntimeException: " + re);
      debug(0, "RuntimeException trapped at " + sMethodName + ": " + re);
      StringWriter sw = new StringWriter();
      PrintWriter pw = new PrintWriter(sw);
      re.printStackTrace(pw);
      String s2 = sw.toString();
      debug(0, "" + s2);
      debug(3, "exiting " + sMethodName + " - error");
      throw smfe;
    }
    catch (Exception e) {
      MiddlewareException smfe = new MiddlewareException("(" + sMethodName + ") Exception: " + e);
      debug(0, "Exception trapped at " + sMethodName + ": " + e);
      debug(3, "exiting " + sMethodName + " - error");
      throw smfe;
    }
    finally {

      longStopTime = System.currentTimeMillis();
      long longRunTime = longStopTime - longStartTime;
      debug(2, "timing GBL7515 " + Stopwatch.format(longRunTime));
    }

    debug(3, "exiting " + sMethodName);

    return stpResultStmt;

  } //-- eof callGBL7515

}
