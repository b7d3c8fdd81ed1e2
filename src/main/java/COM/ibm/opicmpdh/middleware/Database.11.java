package COM.ibm.opicmpdh.middleware;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;

/**
 * Each callGBL method wraps one stored procedure in the opicm schema, and all of them follow the
 * same steps. Each gets a connection, checks string arguments by UTF-8 byte length, logs the
 * parameters and records usage. It then prepares and runs the call and copies the integer in
 * parameter 1 back into the ReturnStatus. Any failure leaves as a MiddlewareException.
 */
public final class Database
{
  /**
   * The statement is held in a field, so each call replaces the one before it. A ResultSet
   * returned by one method belongs to the statement that the next call overwrites.
   */
  private CallableStatement m_cstmtHandle = null;

  /**
   * Returns the ResultSet from executeQuery without closing it, and the caller reads it. This is
   * the only method here that runs against opicmods2; the others use opicmods.
   */
  public final ResultSet callGBL99992(ReturnStatus returnStatus)
    throws MiddlewareException
  {
    ResultSet resultSet = null;
    ReturnID returnID = new ReturnID(0);
    String str1 = null;

    // Taken before the connection is fetched, so the logged timing includes getting the
    // connection.
    long starttime = System.currentTimeMillis();
    long stopTime = 0L;
    String timing = null;
    try
    {
      debug(3, "executing callGBL99992");

      str1 = "opicmods2";

      debug(3, "database needed for GBL99992 is " + str1);

      Connection conn = getDBConnection(str1, "GBL99992");

      // str1 held the database name until here; it is cleared and reused to build the parameter
      // log string.
      str1 = "";
      str1 = str1 + returnStatus;
      String sPlist = new String(str1);
      debug(3, "GBL99992 SPPARMS " + sPlist);

      String str2 = null;
      // The second test compares two constant strings and is always true, so only LogUsage()
      // decides whether the transaction is recorded.
      if ((LogUsage()) && (!"GBL99992".equals("GBL9981")))
      {
        str2 = "";
        str2 = str2 + "GBL99992";
        record_transaction(str2);
      }

      String sql = "CALL opicm.GBL99992(?)";

      test(conn != null, "callGBL99992:Connection handle is null");
      isPending("callGBL99992");
      this.m_cstmtHandle = conn.prepareCall(sql);

      test(this.m_cstmtHandle != null, "callGBL99992:Statement handle is null");
      // Parameter 1 is both input and output. It is registered as type 4 (java.sql.Types.INTEGER)
      // and also set from the current status value.
      this.m_cstmtHandle.registerOutParameter(1, 4);
      this.m_cstmtHandle.setInt(1, returnStatus.intValue());

      resultSet = this.m_cstmtHandle.executeQuery();

      // The output status is read right after execution, before the caller gets to the result set.
      returnStatus.setValue(this.m_cstmtHandle.getInt(1));
    }
    catch (RuntimeException localRuntimeException)
    {
      MiddlewareException localMiddlewareException = new MiddlewareException("(callGBL99992) RuntimeException: " + localRuntimeException);

      debug(0, "RuntimeException trapped at callGBL99992: " + localRuntimeException);

      StringWriter stringWriter = new StringWriter();
      PrintWriter printWriter = new PrintWriter(stringWriter);
      localRuntimeException.printStackTrace(printWriter);
      String str3 = stringWriter.toString();
      debug(0, "" + str3);

      debug(3, "exiting callGBL99992 - error");
      throw localMiddlewareException;
    }
    catch (Exception localException)
    {
      MiddlewareException localMiddlewareException = new MiddlewareException("(callGBL99992) Exception: " + localException);

      debug(0, "Exception trapped at callGBL99992: " + localException);

      debug(3, "exiting callGBL99992 - error");
      throw localMiddlewareException;
    }
    finally
    {
      long endtime = System.currentTimeMillis();
      stopTime = endtime - starttime;
      timing = Stopwatch.format(stopTime);
      debug(2, "timing GBL99992 " + timing);
    }

    debug(3, "exiting callGBL99992");

    return resultSet;
  }

  /**
   * Runs GBL9977 with six parameters through executeUpdate and returns nothing. String limits are
   * UTF-8 bytes: enterprise 16, publishFlag 2, valFrom 27.
   */
  public final void callGBL9977(ReturnStatus returnStatus, String enterprise, int nlsID, int valOn, String publishFlag, String valFrom)
    throws MiddlewareException
  {
    ResultSet resultSet = null;
    ReturnID returnID = new ReturnID(0);
    String str1 = null;

    long starttime = System.currentTimeMillis();
    long stopTime = 0L;
    String timing = null;
    try
    {
      debug(3, "executing callGBL9977");

      str1 = "opicmods";

      debug(3, "database needed for GBL9977 is " + str1);

      // The connection is fetched before the arguments are checked, and its null check comes only
      // after the checks and logging.
      Connection conn = getDBConnection(str1, "GBL9977");
      try
      {
        test(enterprise != null, "GBL9977:ENTERPRISE is null");
        // Lengths are counted in bytes, not characters. A 15-character enterprise holding one "é"
        // is 16 bytes and passes; with two it is 17 bytes.
        debug(4, "GBL9977:eNTERPRISE:length = " + enterprise.getBytes("UTF8").length);
        test(enterprise.getBytes("UTF8").length <= 16, "GBL9977:eNTERPRISE length not <= 16 [passed length=" + enterprise.getBytes("UTF8").length + "]");
        test(publishFlag != null, "GBL9977:PUBLISHFLAG is null");
        debug(4, "GBL9977:pUBLISHFLAG:length = " + publishFlag.getBytes("UTF8").length);
        test(publishFlag.getBytes("UTF8").length <= 2, "GBL9977:pUBLISHFLAG length not <= 2 [passed length=" + publishFlag.getBytes("UTF8").length + "]");
        test(valFrom != null, "GBL9977:VALFROM is null");
        debug(4, "GBL9977:vALFROM:length = " + valFrom.getBytes("UTF8").length);
        test(valFrom.getBytes("UTF8").length <= 27, "GBL9977:vALFROM length not <= 27 [passed length=" + valFrom.getBytes("UTF8").length + "]");
        // The parameter log is colon-joined in placeholder order, ending
        // ...:enterprise:nlsID:valOn:publishFlag:valFrom.
        str1 = "";
        str1 = str1 + returnStatus;
        str1 = str1 + ":" + enterprise;
        str1 = str1 + ":" + nlsID;
        str1 = str1 + ":" + valOn;
        str1 = str1 + ":" + publishFlag;
        str1 = str1 + ":" + valFrom;
        String sPlist = new String(str1);
        debug(3, "GBL9977 SPPARMS " + sPlist);
      }
      catch (UnsupportedEncodingException localUnsupportedEncodingException)
      {
        debug(0, "Threw an exception checking byte length " + localUnsupportedEncodingException);
      }
      String str2 = null;
      if ((LogUsage()) && (!"GBL9977".equals("GBL9981")))
      {
        str2 = "";
        str2 = str2 + "GBL9977";
        record_transaction(str2);
      }

      String sql = "CALL opicm.GBL9977(?,?,?,?,?,?)";

      test(conn != null, "callGBL9977:Connection handle is null");
      isPending("callGBL9977");
      this.m_cstmtHandle = conn.prepareCall(sql);

      test(this.m_cstmtHandle != null, "callGBL9977:Statement handle is null");
      // Same in-out status parameter as in every method here; placeholders 2 to 6 follow the
      // argument order.
      this.m_cstmtHandle.registerOutParameter(1, 4);
      this.m_cstmtHandle.setInt(1, returnStatus.intValue());
      this.m_cstmtHandle.setString(2, enterprise);
      this.m_cstmtHandle.setInt(3, nlsID);
      this.m_cstmtHandle.setInt(4, valOn);
      this.m_cstmtHandle.setString(5, publishFlag);
      this.m_cstmtHandle.setString(6, valFrom);

      // executeUpdate is used because GBL9977 is not expected to return rows; only the status
      // comes back.
      this.m_cstmtHandle.executeUpdate();

      returnStatus.setValue(this.m_cstmtHandle.getInt(1));
    }
    catch (RuntimeException localRuntimeException)
    {
      MiddlewareException localMiddlewareException = new MiddlewareException("(callGBL9977) RuntimeException: " + localRuntimeException);

      debug(0, "RuntimeException trapped at callGBL9977: " + localRuntimeException);

      StringWriter stringWriter = new StringWriter();
      PrintWriter printWriter = new PrintWriter(stringWriter);
      localRuntimeException.printStackTrace(printWriter);
      String str3 = stringWriter.toString();
      debug(0, "" + str3);

      debug(3, "exiting callGBL9977 - error");
      throw localMiddlewareException;
    }
    catch (Exception localException)
    {
      MiddlewareException localMiddlewareException = new MiddlewareException("(callGBL9977) Exception: " + localException);

      debug(0, "Exception trapped at callGBL9977: " + localException);

      debug(3, "exiting callGBL9977 - error");
      throw localMiddlewareException;
    }
    finally
    {
      long endtime = System.currentTimeMillis();
      stopTime = endtime - starttime;
      timing = Stopwatch.format(stopTime);
      debug(2, "timing GBL9977 " + timing);
    }

    debug(3, "exiting callGBL9977");
  }

  /**
   * Runs GBL9978 with status, enterprise (at most 16 UTF-8 bytes) and nlsID. It returns nothing
   * but the status.
   */
  public final void callGBL9978(ReturnStatus returnStatus, String enterprise, int nlsID)
    throws MiddlewareException
  {
    ResultSet resultSet = null;
    ReturnID returnID = new ReturnID(0);
    String str1 = null;

    long starttime = System.currentTimeMillis();
    long stopTime = 0L;
    String timing = null;
    try
    {
      debug(3, "executing callGBL9978");

      str1 = "opicmods";

      debug(3, "database needed for GBL9978 is " + str1);

      // As in the other methods, the connection comes before the argument checks.
      Connection conn = getDBConnection(str1, "GBL9978");
      try
      {
        test(enterprise != null, "GBL9978:ENTERPRISE is null");
        debug(4, "GBL9978:eNTERPRISE:length = " + enterprise.getBytes("UTF8").length);
        test(enterprise.getBytes("UTF8").length <= 16, "GBL9978:eNTERPRISE length not <= 16 [passed length=" + enterprise.getBytes("UTF8").length + "]");
        str1 = "";
        str1 = str1 + returnStatus;
        str1 = str1 + ":" + enterprise;
        str1 = str1 + ":" + nlsID;
        String sPlist = new String(str1);
        debug(3, "GBL9978 SPPARMS " + sPlist);
      }
      catch (UnsupportedEncodingException localUnsupportedEncodingException)
      {
        debug(0, "Threw an exception checking byte length " + localUnsupportedEncodingException);
      }
      String str2 = null;
      if ((LogUsage()) && (!"GBL9978".equals("GBL9981")))
      {
        str2 = "";
        str2 = str2 + "GBL9978";
        record_transaction(str2);
      }

      String sql = "CALL opicm.GBL9978(?,?,?)";

      test(conn != null, "callGBL9978:Connection handle is null");
      isPending("callGBL9978");
      this.m_cstmtHandle = conn.prepareCall(sql);

      test(this.m_cstmtHandle != null, "callGBL9978:Statement handle is null");
      this.m_cstmtHandle.registerOutParameter(1, 4);
      this.m_cstmtHandle.setInt(1, returnStatus.intValue());
      this.m_cstmtHandle.setString(2, enterprise);
      this.m_cstmtHandle.setInt(3, nlsID);

      // Only the status comes back from this call.
      this.m_cstmtHandle.executeUpdate();

      returnStatus.setValue(this.m_cstmtHandle.getInt(1));
    }
    catch (RuntimeException localRuntimeException)
    {
      MiddlewareException localMiddlewareException = new MiddlewareException("(callGBL9978) RuntimeException: " + localRuntimeException);

      debug(0, "RuntimeException trapped at callGBL9978: " + localRuntimeException);

      StringWriter stringWriter = new StringWriter();
      PrintWriter printWriter = new PrintWriter(stringWriter);
      localRuntimeException.printStackTrace(printWriter);
      String str3 = stringWriter.toString();
      debug(0, "" + str3);

      debug(3, "exiting callGBL9978 - error");
      throw localMiddlewareException;
    }
    catch (Exception localException)
    {
      MiddlewareException localMiddlewareException = new MiddlewareException("(callGBL9978) Exception: " + localException);

      debug(0, "Exception trapped at callGBL9978: " + localException);

      debug(3, "exiting callGBL9978 - error");
      throw localMiddlewareException;
    }
    finally
    {
      long endtime = System.currentTimeMillis();
      stopTime = endtime - starttime;
      timing = Stopwatch.format(stopTime);
      debug(2, "timing GBL9978 " + timing);
    }

    debug(3, "exiting callGBL9978");
  }

  /**
   * Runs GBL9979 for one enterprise (at most 16 UTF-8 bytes). The returned ResultSet stays open on
   * the statement held in m_cstmtHandle.
   */
  public final ResultSet callGBL9979(ReturnStatus returnStatus, String enterprise)
    throws MiddlewareException
  {
    ResultSet resultSet = null;
    ReturnID returnID = new ReturnID(0);
    String str1 = null;

    long starttime = System.currentTimeMillis();
    long stopTime = 0L;
    String timing = null;
    try
    {
      debug(3, "executing callGBL9979");

      str1 = "opicmods";

      debug(3, "database needed for GBL9979 is " + str1);

      Connection conn = getDBConnection(str1, "GBL9979");
      try
      {
        test(enterprise != null, "GBL9979:Enterprise is null");
        debug(4, "GBL9979:enterprise:length = " + enterprise.getBytes("UTF8").length);
        test(enterprise.getBytes("UTF8").length <= 16, "GBL9979:enterprise length not <= 16 [passed length=" + enterprise.getBytes("UTF8").length + "]");
        str1 = "";
        str1 = str1 + returnStatus;
        str1 = str1 + ":" + enterprise;
        String sPlist = new String(str1);
        debug(3, "GBL9979 SPPARMS " + sPlist);
      }
      catch (UnsupportedEncodingException localUnsupportedEncodingException)
      {
        debug(0, "Threw an exception checking byte length " + localUnsupportedEncodingException);
      }
      String str2 = null;
      if ((LogUsage()) && (!"GBL9979".equals("GBL9981")))
      {
        str2 = "";
        str2 = str2 + "GBL9979";
        record_transaction(str2);
      }

      String sql = "CALL opicm.GBL9979(?,?)";

      test(conn != null, "callGBL9979:Connection handle is null");
      isPending("callGBL9979");
      this.m_cstmtHandle = conn.prepareCall(sql);

      test(this.m_cstmtHandle != null, "callGBL9979:Statement handle is null");
      this.m_cstmtHandle.registerOutParameter(1, 4);
      this.m_cstmtHandle.setInt(1, returnStatus.intValue());
      this.m_cstmtHandle.setString(2, enterprise);

      resultSet = this.m_cstmtHandle.executeQuery();

      // The status is read before the caller consumes the rows.
      returnStatus.setValue(this.m_cstmtHandle.getInt(1));
    }
    catch (RuntimeException localRuntimeException)
    {
      MiddlewareException localMiddlewareException = new MiddlewareException("(callGBL9979) RuntimeException: " + localRuntimeException);

      debug(0, "RuntimeException trapped at callGBL9979: " + localRuntimeException);

      StringWriter stringWriter = new StringWriter();
      PrintWriter printWriter = new PrintWriter(stringWriter);
      localRuntimeException.printStackTrace(printWriter);
      String str3 = stringWriter.toString();
      debug(0, "" + str3);

      debug(3, "exiting callGBL9979 - error");
      throw localMiddlewareException;
    }
    catch (Exception localException)
    {
      MiddlewareException localMiddlewareException = new MiddlewareException("(callGBL9979) Exception: " + localException);

      debug(0, "Exception trapped at callGBL9979: " + localException);

      debug(3, "exiting callGBL9979 - error");
      throw localMiddlewareException;
    }
    finally
    {
      long endtime = System.currentTimeMillis();
      stopTime = endtime - starttime;
      timing = Stopwatch.format(stopTime);
      debug(2, "timing GBL9979 " + timing);
    }

    debug(3, "exiting callGBL9979");

    return resultSet;
  }

  /**
   * Runs GBL9980 with enterprise (at most 16 UTF-8 bytes) and two integers. The integers are
   * logged but not range-checked.
   */
  public final void callGBL9980(ReturnStatus returnStatus, String enterprise, int validFrom, int lockValFrom)
    throws MiddlewareException
  {
    ResultSet resultSet = null;
    ReturnID returnID = new ReturnID(0);
    String str1 = null;

    long starttime = System.currentTimeMillis();
    long stopTime = 0L;
    String timing = null;
    try
    {
      debug(3, "executing callGBL9980");

      str1 = "opicmods";

      debug(3, "database needed for GBL9980 is " + str1);

      Connection conn = getDBConnection(str1, "GBL9980");
      try
      {
        test(enterprise != null, "GBL9980:ENTERPRISE is null");
        debug(4, "GBL9980:eNTERPRISE:length = " + enterprise.getBytes("UTF8").length);
        test(enterprise.getBytes("UTF8").length <= 16, "GBL9980:eNTERPRISE length not <= 16 [passed length=" + enterprise.getBytes("UTF8").length + "]");
        str1 = "";
        str1 = str1 + returnStatus;
        str1 = str1 + ":" + enterprise;
        str1 = str1 + ":" + validFrom;
        str1 = str1 + ":" + lockValFrom;
        String sPlist = new String(str1);
        debug(3, "GBL9980 SPPARMS " + sPlist);
      }
      catch (UnsupportedEncodingException localUnsupportedEncodingException)
      {
        debug(0, "Threw an exception checking byte length " + localUnsupportedEncodingException);
      }
      String str2 = null;
      if ((LogUsage()) && (!"GBL9980".equals("GBL9981")))
      {
        str2 = "";
        str2 = str2 + "GBL9980";
        record_transaction(str2);
      }

      String sql = "CALL opicm.GBL9980(?,?,?,?)";

      test(conn != null, "callGBL9980:Connection handle is null");
      isPending("callGBL9980");
      this.m_cstmtHandle = conn.prepareCall(sql);

      test(this.m_cstmtHandle != null, "callGBL9980:Statement handle is null");
      this.m_cstmtHandle.registerOutParameter(1, 4);
      this.m_cstmtHandle.setInt(1, returnStatus.intValue());
      this.m_cstmtHandle.setString(2, enterprise);
      this.m_cstmtHandle.setInt(3, validFrom);
      this.m_cstmtHandle.setInt(4, lockValFrom);

      // Only the status comes back from this call.
      this.m_cstmtHandle.executeUpdate();

      returnStatus.setValue(this.m_cstmtHandle.getInt(1));
    }
    catch (RuntimeException localRuntimeException)
    {
      MiddlewareException localMiddlewareException = new MiddlewareException("(callGBL9980) RuntimeException: " + localRuntimeException);

      debug(0, "RuntimeException trapped at callGBL9980: " + localRuntimeException);

      StringWriter stringWriter = new StringWriter();
      PrintWriter printWriter = new PrintWriter(stringWriter);
      localRuntimeException.printStackTrace(printWriter);
      String str3 = stringWriter.toString();
      debug(0, "" + str3);

      debug(3, "exiting callGBL9980 - error");
      throw localMiddlewareException;
    }
    catch (Exception localException)
    {
      MiddlewareException localMiddlewareException = new MiddlewareException("(callGBL9980) Exception: " + localException);

      debug(0, "Exception trapped at callGBL9980: " + localException);

      debug(3, "exiting callGBL9980 - error");
      throw localMiddlewareException;
    }
    finally
    {
      long endtime = System.currentTimeMillis();
      stopTime = endtime - starttime;
      timing = Stopwatch.format(stopTime);
      debug(2, "timing GBL9980 " + timing);
    }

    debug(3, "exiting callGBL9980");
  }

  /**
   * Runs GBL9982 with twelve parameters. Byte limits: enterprise 16, flagCode 16, countryCode 8,
   * attributeValue 255, publishFlag 1, valFrom 27. The publishFlag limit here is 1, not the 2 used
   * by GBL9977. Integer arguments are not checked.
   */
  public final void callGBL9982(ReturnStatus returnStatus, String enterprise, String flagCode, String countryCode, int attribValueFrom, int nlsID, int valOn, int effOn, String attributeValue, String publishFlag, String valFrom, int mandatoryFlag)
    throws MiddlewareException
  {
    ResultSet resultSet = null;
    ReturnID returnID = new ReturnID(0);
    String str1 = null;

    long starttime = System.currentTimeMillis();
    long stopTime = 0L;
    String timing = null;
    try
    {
      debug(3, "executing callGBL9982");

      str1 = "opicmods";

      debug(3, "database needed for GBL9982 is " + str1);

      Connection conn = getDBConnection(str1, "GBL9982");
      try
      {
        test(enterprise != null, "GBL9982:ENTERPRISE is null");
        debug(4, "GBL9982:eNTERPRISE:length = " + enterprise.getBytes("UTF8").length);
        test(enterprise.getBytes("UTF8").length <= 16, "GBL9982:eNTERPRISE length not <= 16 [passed length=" + enterprise.getBytes("UTF8").length + "]");
        test(flagCode != null, "GBL9982:FLAGCODE is null");
        debug(4, "GBL9982:fLAGCODE:length = " + flagCode.getBytes("UTF8").length);
        test(flagCode.getBytes("UTF8").length <= 16, "GBL9982:fLAGCODE length not <= 16 [passed length=" + flagCode.getBytes("UTF8").length + "]");
        test(countryCode != null, "GBL9982:COUNTRYCODE is null");
        debug(4, "GBL9982:cOUNTRYCODE:length = " + countryCode.getBytes("UTF8").length);
        test(countryCode.getBytes("UTF8").length <= 8, "GBL9982:cOUNTRYCODE length not <= 8 [passed length=" + countryCode.getBytes("UTF8").length + "]");
        test(attributeValue != null, "GBL9982:ATTRIBUTEVALUE is null");
        debug(4, "GBL9982:aTTRIBUTEVALUE:length = " + attributeValue.getBytes("UTF8").length);
        // 255 ASCII characters fit exactly. 128 two-byte characters make 256 bytes and fail.
        test(attributeValue.getBytes("UTF8").length <= 255, "GBL9982:aTTRIBUTEVALUE length not <= 255 [passed length=" + attributeValue.getBytes("UTF8").length + "]");
        test(publishFlag != null, "GBL9982:PUBLISHFLAG is null");
        debug(4, "GBL9982:pUBLISHFLAG:length = " + publishFlag.getBytes("UTF8").length);
        test(publishFlag.getBytes("UTF8").length <= 1, "GBL9982:pUBLISHFLAG length not <= 1 [passed length=" + publishFlag.getBytes("UTF8").length + "]");
        test(valFrom != null, "GBL9982:VALFROM is null");
        debug(4, "GBL9982:vALFROM:length = " + valFrom.getBytes("UTF8").length);
        test(valFrom.getBytes("UTF8").length <= 27, "GBL9982:vALFROM length not <= 27 [passed length=" + valFrom.getBytes("UTF8").length + "]");

        // The colon-joined log follows placeholder order 1 to 12. A colon inside attributeValue
        // makes the logged fields ambiguous to read back.
        str1 = "";
        str1 = str1 + returnStatus;
        str1 = str1 + ":" + enterprise;
        str1 = str1 + ":" + flagCode;
        str1 = str1 + ":" + countryCode;
        str1 = str1 + ":" + attribValueFrom;
        str1 = str1 + ":" + nlsID;
        str1 = str1 + ":" + valOn;
        str1 = str1 + ":" + effOn;
        str1 = str1 + ":" + attributeValue;
        str1 = str1 + ":" + publishFlag;
        str1 = str1 + ":" + valFrom;
        str1 = str1 + ":" + mandatoryFlag;
        String sPlist = new String(str1);
        debug(3, "GBL9982 SPPARMS " + sPlist);
      }
      catch (UnsupportedEncodingException localUnsupportedEncodingException)
      {
        debug(0, "Threw an exception checking byte length " + localUnsupportedEncodingException);
      }
      String str2 = null;
      if ((LogUsage()) && (!"GBL9982".equals("GBL9981")))
      {
        str2 = "";
        str2 = str2 + "GBL9982";
        record_transaction(str2);
      }

      String sql = "CALL opicm.GBL9982(?,?,?,?,?,?,?,?,?,?,?,?)";

      test(conn != null, "callGBL9982:Connection handle is null");
      isPending("callGBL9982");
      this.m_cstmtHandle = conn.prepareCall(sql);

      test(this.m_cstmtHandle != null, "callGBL9982:Statement handle is null");
      // Parameter 1 is the in-out status; placeholders 2 to 12 follow the argument order.
      this.m_cstmtHandle.registerOutParameter(1, 4);
      this.m_cstmtHandle.setInt(1, returnStatus.intValue());
      this.m_cstmtHandle.setString(2, enterprise);
      this.m_cstmtHandle.setString(3, flagCode);
      this.m_cstmtHandle.setString(4, countryCode);
      this.m_cstmtHandle.setInt(5, attribValueFrom);
      this.m_cstmtHandle.setInt(6, nlsID);
      this.m_cstmtHandle.setInt(7, valOn);
      this.m_cstmtHandle.setInt(8, effOn);
      this.m_cstmtHandle.setString(9, attributeValue);
      this.m_cstmtHandle.setString(10, publishFlag);
      this.m_cstmtHandle.setString(11, valFrom);
      this.m_cstmtHandle.setInt(12, mandatoryFlag);

      this.m_cstmtHandle.executeUpdate();

      // The value the procedure returns replaces whatever status the caller passed in.
      returnStatus.setValue(this.m_cstmtHandle.getInt(1));
    }
    catch (RuntimeException localRuntimeException)
    {
      MiddlewareException localMiddlewareException = new MiddlewareException("(callGBL9982) RuntimeException: " + localRuntimeException);

      debug(0, "RuntimeException trapped at callGBL9982: " + localRuntimeException);

      StringWriter stringWriter = new StringWriter();
      PrintWriter printWriter = new PrintWriter(stringWriter);
      localRuntimeException.printStackTrace(printWriter);
      String str3 = stringWriter.toString();
      debug(0, "" + str3);

      debug(3, "exiting callGBL9982 - error");
      throw localMiddlewareException;
    }
    catch (Exception localException)
    {
      MiddlewareException localMiddlewareException = new MiddlewareException("(callGBL9982) Exception: " + localException);

      debug(0, "Exception trapped at callGBL9982: " + localException);

      debug(3, "exiting callGBL9982 - error");
      throw localMiddlewareException;
    }
    finally
    {
      long endtime = System.currentTimeMillis();
      stopTime = endtime - starttime;
      timing = Stopwatch.format(stopTime);
      debug(2, "timing GBL9982 " + timing);
    }

    debug(3, "exiting callGBL9982");
  }

}
