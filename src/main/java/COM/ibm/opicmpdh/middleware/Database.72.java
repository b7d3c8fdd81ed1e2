package COM.ibm.opicmpdh.middleware;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;

/**
 * Thin wrappers around the stored procedures opicm.GBL8001 to opicm.GBL8006 on the opicmpdh
 * database. Each call checks its string arguments, logs them, prepares the call into the shared
 * m_cstmtHandle field and copies the procedure's status back into returnStatus.
 */
public final class Database
{
  /**
   * Every call method reassigns this field, so one instance runs one procedure at a time. A result
   * set returned earlier still belongs to whichever statement was held here when it was produced.
   */
  private CallableStatement m_cstmtHandle = null;

  /**
   * Runs GBL8001 and returns its open result set. Any exception, including a RuntimeException,
   * reaches the caller as MiddlewareException. A non-zero procedure status does not throw and has
   * to be read from returnStatus.
   */
  public final ResultSet callGBL8001(ReturnStatus returnStatus, int requestingIdentity, String enterprise, String actionType, String attributeValue, int fromIdentity, String valOn, String effOn)
    throws MiddlewareException
  {
    Connection connectionHandle = null;
    ReturnID returnID = new ReturnID(0);
    Object rowSet = null;
    long time = System.currentTimeMillis();
    long elapsedSPTime = 0L;
    java.sql.ResultSet rsSP = null;
    try
    {
      debug(3, "executing callGBL8001");
      String databaseName = "opicmpdh";

      debug(3, "database needed for " + "GBL8001" + " is " + databaseName);

      // The connection is obtained before any argument is checked.
      connectionHandle = getDBConnection(databaseName, "GBL8001");

      try
      {
        // Each null test must come before the getBytes calls on the same argument, which would
        // otherwise dereference null.
        test(enterprise != null, "GBL8001" + ":Enterprise is null");
        debug(4, "GBL8001" + ":" + "enterprise" + ":length = " + enterprise.getBytes("UTF8").length);
        // Limits count UTF-8 bytes, not characters. Eight two-byte characters make 16 bytes and
        // pass; nine make 18 and do not.
        test(enterprise.getBytes("UTF8").length <= 16, "GBL8001" + ":" + "enterprise" + " length not <= " + 16 + " [passed length=" + enterprise.getBytes("UTF8").length + "]");

        test(actionType != null, "GBL8001" + ":ActionType is null");
        debug(4, "GBL8001" + ":" + "actionType" + ":length = " + actionType.getBytes("UTF8").length);
        test(actionType.getBytes("UTF8").length <= 32, "GBL8001" + ":" + "actionType" + " length not <= " + 32 + " [passed length=" + actionType.getBytes("UTF8").length + "]");

        test(attributeValue != null, "GBL8001" + ":AttributeValue is null");
        debug(4, "GBL8001" + ":" + "attributeValue" + ":length = " + attributeValue.getBytes("UTF8").length);
        test(attributeValue.getBytes("UTF8").length <= 254, "GBL8001" + ":" + "attributeValue" + " length not <= " + 254 + " [passed length=" + attributeValue.getBytes("UTF8").length + "]");

        test(valOn != null, "GBL8001" + ":ValOn is null");
        debug(4, "GBL8001" + ":" + "valOn" + ":length = " + valOn.getBytes("UTF8").length);
        // Unlike the dates passed to GBL8002, valOn and effOn get no ISO format check, and their
        // limit here is 27 bytes.
        test(valOn.getBytes("UTF8").length <= 27, "GBL8001" + ":" + "valOn" + " length not <= " + 27 + " [passed length=" + valOn.getBytes("UTF8").length + "]");

        test(effOn != null, "GBL8001" + ":EffOn is null");
        debug(4, "GBL8001" + ":" + "effOn" + ":length = " + effOn.getBytes("UTF8").length);
        test(effOn.getBytes("UTF8").length <= 27, "GBL8001" + ":" + "effOn" + " length not <= " + 27 + " [passed length=" + effOn.getBytes("UTF8").length + "]");

        StringBuffer sb = new StringBuffer();

        // The log line lists the arguments separated by colons, in the same order as the
        // placeholders below. returnStatus is appended in its string form, so a null status still
        // logs here.
        sb.append(returnStatus + "");
        sb.append(":" + requestingIdentity);
        sb.append(":" + enterprise);
        sb.append(":" + actionType);
        sb.append(":" + attributeValue);
        sb.append(":" + fromIdentity);
        sb.append(":" + valOn);
        sb.append(":" + effOn);

        String spParms = new String(sb);
        debug(3, "GBL8001 SPPARMS " + spParms);
      }
      catch (UnsupportedEncodingException uee)
      {
        // On an encoding failure, the checks not yet run and the parameter log are skipped, and
        // the call still goes ahead.
        debug(0, "Threw an exception checking byte length " + uee);
      }

      // The name comparison is between two different literals and is always true here, so
      // LogUsage() alone decides whether the call is recorded.
      if ((LogUsage()) && (!"GBL8001".equals("GBL9981")))
      {
        record_transaction("GBL8001");
      }

      // The placeholder count must match the procedure's parameter list, which is eight here.
      String sp = "CALL opicm." + "GBL8001" + "(?,?,?,?,?,?,?,?)";

      test(connectionHandle != null, "callGBL8001" + ":Connection handle is null");
      isPending("callGBL8001");
      m_cstmtHandle = connectionHandle.prepareCall(sp);
      test(m_cstmtHandle != null, "callGBL8001" + ":Statement handle is null");

      // parameter 1 carries the status in and the return code out (INTEGER)
      m_cstmtHandle.registerOutParameter(1, 4);

      // returnStatus must not be null. intValue() would throw here, and that reaches the caller as
      // MiddlewareException.
      m_cstmtHandle.setInt(1, returnStatus.intValue());
      m_cstmtHandle.setInt(2, requestingIdentity);
      m_cstmtHandle.setString(3, enterprise);
      m_cstmtHandle.setString(4, actionType);
      m_cstmtHandle.setString(5, attributeValue);
      m_cstmtHandle.setInt(6, fromIdentity);
      m_cstmtHandle.setString(7, valOn);
      m_cstmtHandle.setString(8, effOn);

      // The result set is left open, together with its statement and connection, for the caller to
      // read.
      rsSP = m_cstmtHandle.executeQuery();

      // Read after execution. It overwrites the value passed in with the procedure's return code.
      returnStatus.setValue(m_cstmtHandle.getInt(1));
    }
    catch (RuntimeException re)
    {
      // This handler must stay ahead of catch (Exception), because Java rejects a catch made
      // unreachable by a broader one. Only this path logs a stack trace. The thrown
      // MiddlewareException carries only the original's text, not the original as its cause.
      MiddlewareException middlewareException = new MiddlewareException("(" + "callGBL8001" + ") RuntimeException: " + re);

      debug(0, "RuntimeException trapped at callGBL8001: " + re);

      StringWriter sw = new StringWriter();
      re.printStackTrace(new PrintWriter(sw));
      String stackTrace = sw.toString();
      debug(0, "" + stackTrace);

      debug(3, "exiting callGBL8001 - error");

      throw middlewareException;
    }
    catch (Exception e)
    {
      // Checked exceptions, SQLException among them, are wrapped with their message only, and no
      // stack trace is logged.
      MiddlewareException middlewareException = new MiddlewareException("(" + "callGBL8001" + ") Exception: " + e);

      debug(0, "Exception trapped at callGBL8001: " + e);

      debug(3, "exiting callGBL8001 - error");

      throw middlewareException;
    }
    finally
    {
      // This runs on success and failure alike, so the timing line is logged even when the call
      // throws.
      elapsedSPTime = System.currentTimeMillis() - time;

      debug(2, "timing GBL8001 " + Stopwatch.format(elapsedSPTime));
    }

    debug(3, "exiting callGBL8001");

    return rsSP;
  }

  /**
   * Runs GBL8002 with nine parameters and returns its open result set. The same failure and status
   * rules apply as for callGBL8001.
   */
  public final ResultSet callGBL8002(ReturnStatus returnStatus, int requestingIdentity, int modifyToRequestIdentity, String enterprise, String targetEntityType, String actionType, String roleCode, String startDate, String endDate)
    throws MiddlewareException
  {
    Connection connectionHandle = null;
    ReturnID returnID = new ReturnID(0);
    Object rowSet = null;
    long time = System.currentTimeMillis();
    long elapsedSPTime = 0L;
    java.sql.ResultSet rsSP = null;
    try
    {
      debug(3, "executing callGBL8002");
      String databaseName = "opicmpdh";

      debug(3, "database needed for " + "GBL8002" + " is " + databaseName);

      connectionHandle = getDBConnection(databaseName, "GBL8002");

      try
      {
        test(enterprise != null, "GBL8002" + ":Enterprise is null");
        debug(4, "GBL8002" + ":" + "enterprise" + ":length = " + enterprise.getBytes("UTF8").length);
        test(enterprise.getBytes("UTF8").length <= 16, "GBL8002" + ":" + "enterprise" + " length not <= " + 16 + " [passed length=" + enterprise.getBytes("UTF8").length + "]");

        test(targetEntityType != null, "GBL8002" + ":TargetEntityType is null");
        debug(4, "GBL8002" + ":" + "targetEntityType" + ":length = " + targetEntityType.getBytes("UTF8").length);
        test(targetEntityType.getBytes("UTF8").length <= 32, "GBL8002" + ":" + "targetEntityType" + " length not <= " + 32 + " [passed length=" + targetEntityType.getBytes("UTF8").length + "]");

        test(actionType != null, "GBL8002" + ":ActionType is null");
        debug(4, "GBL8002" + ":" + "actionType" + ":length = " + actionType.getBytes("UTF8").length);
        test(actionType.getBytes("UTF8").length <= 32, "GBL8002" + ":" + "actionType" + " length not <= " + 32 + " [passed length=" + actionType.getBytes("UTF8").length + "]");

        test(roleCode != null, "GBL8002" + ":RoleCode is null");
        debug(4, "GBL8002" + ":" + "roleCode" + ":length = " + roleCode.getBytes("UTF8").length);
        test(roleCode.getBytes("UTF8").length <= 32, "GBL8002" + ":" + "roleCode" + " length not <= " + 32 + " [passed length=" + roleCode.getBytes("UTF8").length + "]");

        test(startDate != null, "GBL8002" + ":StartDate is null");
        debug(4, "GBL8002" + ":" + "startDate" + ":length = " + startDate.getBytes("UTF8").length);
        // 26 bytes is exactly the length of the expected format: ten for the date, one dash, eight
        // for the time, one dot and six digits of fraction.
        test(startDate.getBytes("UTF8").length <= 26, "GBL8002" + ":" + "startDate" + " length not <= " + 26 + " [passed length=" + startDate.getBytes("UTF8").length + "]");

        // The length test comes first, so an over-long string is reported as a length failure
        // before its format is checked.
        test(Validate.isoDate(startDate), "GBL8002" + ":" + "startDate" + " is not a valid ISO date [" + startDate + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");

        test(endDate != null, "GBL8002" + ":EndDate is null");
        debug(4, "GBL8002" + ":" + "endDate" + ":length = " + endDate.getBytes("UTF8").length);
        test(endDate.getBytes("UTF8").length <= 26, "GBL8002" + ":" + "endDate" + " length not <= " + 26 + " [passed length=" + endDate.getBytes("UTF8").length + "]");

        test(Validate.isoDate(endDate), "GBL8002" + ":" + "endDate" + " is not a valid ISO date [" + endDate + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");

        StringBuffer sb = new StringBuffer();

        sb.append(returnStatus + "");
        sb.append(":" + requestingIdentity);
        sb.append(":" + modifyToRequestIdentity);
        sb.append(":" + enterprise);
        sb.append(":" + targetEntityType);
        sb.append(":" + actionType);
        sb.append(":" + roleCode);
        sb.append(":" + startDate);
        sb.append(":" + endDate);

        String spParms = new String(sb);
        debug(3, "GBL8002 SPPARMS " + spParms);
      }
      catch (UnsupportedEncodingException uee)
      {
        debug(0, "Threw an exception checking byte length " + uee);
      }

      if ((LogUsage()) && (!"GBL8002".equals("GBL9981")))
      {
        record_transaction("GBL8002");
      }

      // Nine placeholders, matching the nine set calls below.
      String sp = "CALL opicm." + "GBL8002" + "(?,?,?,?,?,?,?,?,?)";

      test(connectionHandle != null, "callGBL8002" + ":Connection handle is null");
      isPending("callGBL8002");
      m_cstmtHandle = connectionHandle.prepareCall(sp);
      test(m_cstmtHandle != null, "callGBL8002" + ":Statement handle is null");

      // parameter 1 carries the status in and the return code out (INTEGER)
      m_cstmtHandle.registerOutParameter(1, 4);

      m_cstmtHandle.setInt(1, returnStatus.intValue());
      m_cstmtHandle.setInt(2, requestingIdentity);
      m_cstmtHandle.setInt(3, modifyToRequestIdentity);
      m_cstmtHandle.setString(4, enterprise);
      m_cstmtHandle.setString(5, targetEntityType);
      m_cstmtHandle.setString(6, actionType);
      m_cstmtHandle.setString(7, roleCode);
      m_cstmtHandle.setString(8, startDate);
      m_cstmtHandle.setString(9, endDate);

      rsSP = m_cstmtHandle.executeQuery();

      returnStatus.setValue(m_cstmtHandle.getInt(1));
    }
    catch (RuntimeException re)
    {
      MiddlewareException middlewareException = new MiddlewareException("(" + "callGBL8002" + ") RuntimeException: " + re);

      debug(0, "RuntimeException trapped at callGBL8002: " + re);

      StringWriter sw = new StringWriter();
      re.printStackTrace(new PrintWriter(sw));
      String stackTrace = sw.toString();
      debug(0, "" + stackTrace);

      debug(3, "exiting callGBL8002 - error");

      throw middlewareException;
    }
    catch (Exception e)
    {
      MiddlewareException middlewareException = new MiddlewareException("(" + "callGBL8002" + ") Exception: " + e);

      debug(0, "Exception trapped at callGBL8002: " + e);

      debug(3, "exiting callGBL8002 - error");

      throw middlewareException;
    }
    finally
    {
      elapsedSPTime = System.currentTimeMillis() - time;

      debug(2, "timing GBL8002 " + Stopwatch.format(elapsedSPTime));
    }

    debug(3, "exiting callGBL8002");

    return rsSP;
  }

  /**
   * Runs GBL8003 as an update and returns nothing but the status. It takes no strings, so there
   * are no length checks and no encoding handler.
   */
  public final void callGBL8003(ReturnStatus returnStatus, int deleteIdentity)
    throws MiddlewareException
  {
    Connection connectionHandle = null;
    ReturnID returnID = new ReturnID(0);
    Object rowSet = null;
    long time = System.currentTimeMillis();
    long elapsedSPTime = 0L;
    java.sql.ResultSet rsSP = null;
    try
    {
      debug(3, "executing callGBL8003");
      String databaseName = "opicmpdh";

      debug(3, "database needed for " + "GBL8003" + " is " + databaseName);

      connectionHandle = getDBConnection(databaseName, "GBL8003");

      // Built outside any inner try, since nothing here can raise an encoding exception.
      StringBuffer sb = new StringBuffer();

      sb.append(returnStatus + "");
      sb.append(":" + deleteIdentity);

      String spParms = new String(sb);
      debug(3, "GBL8003 SPPARMS " + spParms);

      if ((LogUsage()) && (!"GBL8003".equals("GBL9981")))
      {
        record_transaction("GBL8003");
      }

      String sp = "CALL opicm." + "GBL8003" + "(?,?)";

      test(connectionHandle != null, "callGBL8003" + ":Connection handle is null");
      isPending("callGBL8003");
      m_cstmtHandle = connectionHandle.prepareCall(sp);
      test(m_cstmtHandle != null, "callGBL8003" + ":Statement handle is null");

      // parameter 1 carries the status in and the return code out (INTEGER)
      m_cstmtHandle.registerOutParameter(1, 4);

      m_cstmtHandle.setInt(1, returnStatus.intValue());
      m_cstmtHandle.setInt(2, deleteIdentity);

      // executeUpdate is used because no rows are returned to the caller.
      m_cstmtHandle.executeUpdate();

      returnStatus.setValue(m_cstmtHandle.getInt(1));
    }
    catch (RuntimeException re)
    {
      MiddlewareException middlewareException = new MiddlewareException("(" + "callGBL8003" + ") RuntimeException: " + re);

      debug(0, "RuntimeException trapped at callGBL8003: " + re);

      StringWriter sw = new StringWriter();
      re.printStackTrace(new PrintWriter(sw));
      String stackTrace = sw.toString();
      debug(0, "" + stackTrace);

      debug(3, "exiting callGBL8003 - error");

      throw middlewareException;
    }
    catch (Exception e)
    {
      MiddlewareException middlewareException = new MiddlewareException("(" + "callGBL8003" + ") Exception: " + e);

      debug(0, "Exception trapped at callGBL8003: " + e);

      debug(3, "exiting callGBL8003 - error");

      throw middlewareException;
    }
    finally
    {
      elapsedSPTime = System.currentTimeMillis() - time;

      debug(2, "timing GBL8003 " + Stopwatch.format(elapsedSPTime));
    }

    debug(3, "exiting callGBL8003");
  }

  /**
   * Runs GBL8004 and returns its open result set. All three string arguments are checked, and
   * entityType and actionType share the 32-byte limit.
   */
  public final ResultSet callGBL8004(ReturnStatus returnStatus, String enterprise, String entityType, String actionType)
    throws MiddlewareException
  {
    Connection connectionHandle = null;
    ReturnID returnID = new ReturnID(0);
    Object rowSet = null;
    long time = System.currentTimeMillis();
    long elapsedSPTime = 0L;
    java.sql.ResultSet rsSP = null;
    try
    {
      debug(3, "executing callGBL8004");
      String databaseName = "opicmpdh";

      debug(3, "database needed for " + "GBL8004" + " is " + databaseName);

      connectionHandle = getDBConnection(databaseName, "GBL8004");

      try
      {
        test(enterprise != null, "GBL8004" + ":Enterprise is null");
        debug(4, "GBL8004" + ":" + "enterprise" + ":length = " + enterprise.getBytes("UTF8").length);
        test(enterprise.getBytes("UTF8").length <= 16, "GBL8004" + ":" + "enterprise" + " length not <= " + 16 + " [passed length=" + enterprise.getBytes("UTF8").length + "]");

        test(entityType != null, "GBL8004" + ":EntityType is null");
        debug(4, "GBL8004" + ":" + "entityType" + ":length = " + entityType.getBytes("UTF8").length);
        test(entityType.getBytes("UTF8").length <= 32, "GBL8004" + ":" + "entityType" + " length not <= " + 32 + " [passed length=" + entityType.getBytes("UTF8").length + "]");

        test(actionType != null, "GBL8004" + ":ActionType is null");
        debug(4, "GBL8004" + ":" + "actionType" + ":length = " + actionType.getBytes("UTF8").length);
        test(actionType.getBytes("UTF8").length <= 32, "GBL8004" + ":" + "actionType" + " length not <= " + 32 + " [passed length=" + actionType.getBytes("UTF8").length + "]");

        StringBuffer sb = new StringBuffer();

        sb.append(returnStatus + "");
        sb.append(":" + enterprise);
        sb.append(":" + entityType);
        sb.append(":" + actionType);

        String spParms = new String(sb);
        debug(3, "GBL8004 SPPARMS " + spParms);
      }
      catch (UnsupportedEncodingException uee)
      {
        debug(0, "Threw an exception checking byte length " + uee);
      }

      if ((LogUsage()) && (!"GBL8004".equals("GBL9981")))
      {
        record_transaction("GBL8004");
      }

      String sp = "CALL opicm." + "GBL8004" + "(?,?,?,?)";

      test(connectionHandle != null, "callGBL8004" + ":Connection handle is null");
      isPending("callGBL8004");
      m_cstmtHandle = connectionHandle.prepareCall(sp);
      test(m_cstmtHandle != null, "callGBL8004" + ":Statement handle is null");

      // parameter 1 carries the status in and the return code out (INTEGER)
      m_cstmtHandle.registerOutParameter(1, 4);

      m_cstmtHandle.setInt(1, returnStatus.intValue());
      m_cstmtHandle.setString(2, enterprise);
      m_cstmtHandle.setString(3, entityType);
      m_cstmtHandle.setString(4, actionType);

      rsSP = m_cstmtHandle.executeQuery();

      returnStatus.setValue(m_cstmtHandle.getInt(1));
    }
    catch (RuntimeException re)
    {
      MiddlewareException middlewareException = new MiddlewareException("(" + "callGBL8004" + ") RuntimeException: " + re);

      debug(0, "RuntimeException trapped at callGBL8004: " + re);

      StringWriter sw = new StringWriter();
      re.printStackTrace(new PrintWriter(sw));
      String stackTrace = sw.toString();
      debug(0, "" + stackTrace);

      debug(3, "exiting callGBL8004 - error");

      throw middlewareException;
    }
    catch (Exception e)
    {
      MiddlewareException middlewareException = new MiddlewareException("(" + "callGBL8004" + ") Exception: " + e);

      debug(0, "Exception trapped at callGBL8004: " + e);

      debug(3, "exiting callGBL8004 - error");

      throw middlewareException;
    }
    finally
    {
      elapsedSPTime = System.currentTimeMillis() - time;

      debug(2, "timing GBL8004 " + Stopwatch.format(elapsedSPTime));
    }

    debug(3, "exiting callGBL8004");

    return rsSP;
  }

  /**
   * Runs GBL8005 as an update. Only enterprise and queueName are checked; the integer arguments go
   * to the procedure unchecked.
   */
  public final void callGBL8005(ReturnStatus returnStatus, String enterprise, int addToIdentity, int addIdentity, String queueName, int metaFlagValue, int parentIdentity)
    throws MiddlewareException
  {
    Connection connectionHandle = null;
    ReturnID returnID = new ReturnID(0);
    Object rowSet = null;
    long time = System.currentTimeMillis();
    long elapsedSPTime = 0L;
    java.sql.ResultSet rsSP = null;
    try
    {
      debug(3, "executing callGBL8005");
      String databaseName = "opicmpdh";

      debug(3, "database needed for " + "GBL8005" + " is " + databaseName);

      connectionHandle = getDBConnection(databaseName, "GBL8005");

      try
      {
        test(enterprise != null, "GBL8005" + ":Enterprise is null");
        debug(4, "GBL8005" + ":" + "enterprise" + ":length = " + enterprise.getBytes("UTF8").length);
        test(enterprise.getBytes("UTF8").length <= 16, "GBL8005" + ":" + "enterprise" + " length not <= " + 16 + " [passed length=" + enterprise.getBytes("UTF8").length + "]");

        test(queueName != null, "GBL8005" + ":QueueName is null");
        debug(4, "GBL8005" + ":" + "queueName" + ":length = " + queueName.getBytes("UTF8").length);
        test(queueName.getBytes("UTF8").length <= 32, "GBL8005" + ":" + "queueName" + " length not <= " + 32 + " [passed length=" + queueName.getBytes("UTF8").length + "]");

        StringBuffer sb = new StringBuffer();

        sb.append(returnStatus + "");
        sb.append(":" + enterprise);
        sb.append(":" + addToIdentity);
        sb.append(":" + addIdentity);
        sb.append(":" + queueName);
        sb.append(":" + metaFlagValue);
        sb.append(":" + parentIdentity);

        String spParms = new String(sb);
        debug(3, "GBL8005 SPPARMS " + spParms);
      }
      catch (UnsupportedEncodingException uee)
      {
        debug(0, "Threw an exception checking byte length " + uee);
      }

      if ((LogUsage()) && (!"GBL8005".equals("GBL9981")))
      {
        record_transaction("GBL8005");
      }

      // Seven placeholders. The string and integer arguments alternate, so each set call's index
      // and type must follow this order.
      String sp = "CALL opicm." + "GBL8005" + "(?,?,?,?,?,?,?)";

      test(connectionHandle != null, "callGBL8005" + ":Connection handle is null");
      isPending("callGBL8005");
      m_cstmtHandle = connectionHandle.prepareCall(sp);
      test(m_cstmtHandle != null, "callGBL8005" + ":Statement handle is null");

      // parameter 1 carries the status in and the return code out (INTEGER)
      m_cstmtHandle.registerOutParameter(1, 4);

      m_cstmtHandle.setInt(1, returnStatus.intValue());
      m_cstmtHandle.setString(2, enterprise);
      m_cstmtHandle.setInt(3, addToIdentity);
      m_cstmtHandle.setInt(4, addIdentity);
      m_cstmtHandle.setString(5, queueName);
      m_cstmtHandle.setInt(6, metaFlagValue);
      m_cstmtHandle.setInt(7, parentIdentity);

      m_cstmtHandle.executeUpdate();

      returnStatus.setValue(m_cstmtHandle.getInt(1));
    }
    catch (RuntimeException re)
    {
      MiddlewareException middlewareException = new MiddlewareException("(" + "callGBL8005" + ") RuntimeException: " + re);

      debug(0, "RuntimeException trapped at callGBL8005: " + re);

      StringWriter sw = new StringWriter();
      re.printStackTrace(new PrintWriter(sw));
      String stackTrace = sw.toString();
      debug(0, "" + stackTrace);

      debug(3, "exiting callGBL8005 - error");

      throw middlewareException;
    }
    catch (Exception e)
    {
      MiddlewareException middlewareException = new MiddlewareException("(" + "callGBL8005" + ") Exception: " + e);

      debug(0, "Exception trapped at callGBL8005: " + e);

      debug(3, "exiting callGBL8005 - error");

      throw middlewareException;
    }
    finally
    {
      elapsedSPTime = System.currentTimeMillis() - time;

      debug(2, "timing GBL8005 " + Stopwatch.format(elapsedSPTime));
    }

    debug(3, "exiting callGBL8005");
  }

  /**
   * Runs GBL8006 as an update. Only enterprise is checked; both identities go to the procedure
   * unchecked.
   */
  public final void callGBL8006(ReturnStatus returnStatus, String enterprise, int valueIdentity, int valueHeaderIdentity)
    throws MiddlewareException
  {
    Connection connectionHandle = null;
    ReturnID returnID = new ReturnID(0);
    Object rowSet = null;
    long time = System.currentTimeMillis();
    long elapsedSPTime = 0L;
    java.sql.ResultSet rsSP = null;
    try
    {
      debug(3, "executing callGBL8006");
      String databaseName = "opicmpdh";

      debug(3, "database needed for " + "GBL8006" + " is " + databaseName);

      connectionHandle = getDBConnection(databaseName, "GBL8006");

      try
      {
        test(enterprise != null, "GBL8006" + ":Enterprise is null");
        debug(4, "GBL8006" + ":" + "enterprise" + ":length = " + enterprise.getBytes("UTF8").length);
        test(enterprise.getBytes("UTF8").length <= 16, "GBL8006" + ":" + "enterprise" + " length not <= " + 16 + " [passed length=" + enterprise.getBytes("UTF8").length + "]");

        StringBuffer sb = new StringBuffer();

        sb.append(returnStatus + "");
        sb.append(":" + enterprise);
        sb.append(":" + valueIdentity);
        sb.append(":" + valueHeaderIdentity);

        String spParms = new String(sb);
        debug(3, "GBL8006 SPPARMS " + spParms);
      }
      catch (UnsupportedEncodingException uee)
      {
        debug(0, "Threw an exception checking byte length " + uee);
      }

      if ((LogUsage()) && (!"GBL8006".equals("GBL9981")))
      {
        record_transaction("GBL8006");
      }

      String sp = "CALL opicm." + "GBL8006" + "(?,?,?,?)";

      test(connectionHandle != null, "callGBL8006" + ":Connection handle is null");
      isPending("callGBL8006");
      m_cstmtHandle = connectionHandle.prepareCall(sp);
      test(m_cstmtHandle != null, "callGBL8006" + ":Statement handle is null");

      // parameter 1 carries the status in and the return code out (INTEGER)
      m_cstmtHandle.registerOutParameter(1, 4);

      m_cstmtHandle.setInt(1, returnStatus.intValue());
      m_cstmtHandle.setString(2, enterprise);
      m_cstmtHandle.setInt(3, valueIdentity);
      m_cstmtHandle.setInt(4, valueHeaderIdentity);

      m_cstmtHandle.executeUpdate();

      returnStatus.setValue(m_cstmtHandle.getInt(1));
    }
    catch (RuntimeException re)
    {
      MiddlewareException middlewareException = new MiddlewareException("(" + "callGBL8006" + ") RuntimeException: " + re);

      debug(0, "RuntimeException trapped at callGBL8006: " + re);

      StringWriter sw = new StringWriter();
      re.printStackTrace(new PrintWriter(sw));
      String stackTrace = sw.toString();
      debug(0, "" + stackTrace);

      debug(3, "exiting callGBL8006 - error");

      throw middlewareException;
    }
    catch (Exception e)
    {
      MiddlewareException middlewareException = new MiddlewareException("(" + "callGBL8006" + ") Exception: " + e);

      debug(0, "Exception trapped at callGBL8006: " + e);

      debug(3, "exiting callGBL8006 - error");

      throw middlewareException;
    }
    finally
    {
      elapsedSPTime = System.currentTimeMillis() - time;

      debug(2, "timing GBL8006 " + Stopwatch.format(elapsedSPTime));
    }

    debug(3, "exiting callGBL8006");
  }
}
