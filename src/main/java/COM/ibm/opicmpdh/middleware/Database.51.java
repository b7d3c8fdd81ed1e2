package COM.ibm.opicmpdh.middleware;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;

/**
 * Each method wraps one stored procedure in the opicm schema and follows the same steps: connect,
 * check arguments, log, record usage, prepare, bind by position, execute, copy the status back,
 * and turn any failure into MiddlewareException.
 */
public final class Database
{

  /**
   * Every call method shares this field and replaces it with a new statement. A returned ResultSet
   * comes from the statement held here at that moment. None of these methods closes the statement
   * or the result set.
   */
  private CallableStatement m_cstmtHandle;

  /**
   * Calls GBL5031 with enterprise (at most 16 UTF-8 bytes), entityType (at most 32) and p1, p2,
   * p3, which are passed through unchecked.
   */
  public final void callGBL5031(ReturnStatus returnStatus, String enterprise, String entityType, int p1, int p2, int p3)
    throws MiddlewareException
  {
    
    final String SP = "GBL5031";
    Connection conn = null;
    ResultSet resultSet = null;
    ReturnID returnID = new ReturnID(0);

    long start_time = System.currentTimeMillis();
    long elapse_time = 0;
    Stopwatch stopwatch = null;
    try
    {
      debug(3, "executing callGBL5031");
      String dbNeeded = "opicmpdh";

      debug(3, (new StringBuilder()).append("database needed for GBL5031 is ").append(dbNeeded).toString());
      // The connection is fetched before the arguments are checked. Its null test comes only just
      // before prepareCall.
      conn = getDBConnection(dbNeeded, SP);

      byte spBytes[] = (byte[])null;
      try
      {
        // Null is tested before getBytes. A null that gets past this test makes getBytes throw
        // NullPointerException, which the RuntimeException handler wraps. An empty string passes
        // every length test.
        test(enterprise != null, "GBL5031:Enterprise is null");
        spBytes = enterprise.getBytes("UTF8");
        debug(4, (new StringBuilder()).append("GBL5031:enterprise:length = ").append(spBytes.length).toString());
        // The limits count UTF-8 bytes, not characters. Sixteen ASCII letters pass, but nine
        // letters that take two bytes each make 18 bytes and fail.
        test(spBytes.length <= 16, (new StringBuilder()).append("GBL5031:enterprise length not <= 16 [passed length=").append(spBytes.length).append("]").toString());
        test(entityType != null, "GBL5031:EntityType is null");
        spBytes = entityType.getBytes("UTF8");
        debug(4, (new StringBuilder()).append("GBL5031:entityType:length = ").append(spBytes.length).toString());
        test(spBytes.length <= 32, (new StringBuilder()).append("GBL5031:entityType length not <= 32 [passed length=").append(spBytes.length).append("]").toString());

        // This string is built only for the debug line below. It is colon-joined in parameter
        // order, e.g. status, "E1", "T1", 1, 2, 3 gives "<status>:E1:T1:1:2:3".
        StringBuffer buffer = new StringBuffer();
        buffer.append((new StringBuilder()).append("").append(returnStatus).toString());
        buffer.append((new StringBuilder()).append(":").append(enterprise).toString());
        buffer.append((new StringBuilder()).append(":").append(entityType).toString());
        buffer.append((new StringBuilder()).append(":").append(p1).toString());
        buffer.append((new StringBuilder()).append(":").append(p2).toString());
        buffer.append((new StringBuilder()).append(":").append(p3).toString());
        String spParms = new String(buffer);
        debug(3, (new StringBuilder()).append(SP).append(" SPPARMS ").append(spParms).toString());
      }
      catch(UnsupportedEncodingException f)
      {
        // If the encoding name is rejected, the remaining length tests are skipped, but the
        // procedure is still called.
        debug(0, (new StringBuilder()).append("Threw an exception checking byte length ").append(f).toString());
      }
      // Usage is recorded before the statement is prepared, so a call that fails later is still
      // recorded.
      if(LogUsage() && !SP.equals("GBL9981"))
      {
          record_transaction(SP);
      }

      // The six placeholders are bound by position below. Adding or reordering a setter must keep
      // this string, the setters and the procedure's parameter order in step.
      String cmd = "CALL opicm.GBL5031(?,?,?,?,?,?)";
      test(conn != null, "callGBL5031:Connection handle is null");
      isPending("callGBL5031");
      m_cstmtHandle = conn.prepareCall(cmd);

      test(m_cstmtHandle != null, "callGBL5031:Statement handle is null");
      // Parameter 1 is both input and output. 4 is java.sql.Types.INTEGER. The value sent comes
      // from returnStatus, and the procedure's value is read back into the same object after
      // execution.
      m_cstmtHandle.registerOutParameter(1, 4);
      m_cstmtHandle.setInt(1, returnStatus.intValue());
      m_cstmtHandle.setString(2, enterprise);
      m_cstmtHandle.setString(3, entityType);
      m_cstmtHandle.setInt(4, p1);
      m_cstmtHandle.setInt(5, p2);
      m_cstmtHandle.setInt(6, p3);
      // This uses executeUpdate, so no rows are read and the method returns nothing.
      m_cstmtHandle.executeUpdate();
      // The caller sees the procedure's status only through returnStatus, which is overwritten
      // here. If anything throws before this point, returnStatus keeps the value that was passed
      // in.
      returnStatus.setValue(m_cstmtHandle.getInt(1));

    }
    catch(RuntimeException e)
    {
      // Only the text of e goes into the MiddlewareException. The stack trace is written to the
      // debug log here because the new exception does not carry it.
      MiddlewareException mwex = new MiddlewareException((new StringBuilder()).append("(callGBL5031) RuntimeException: ").append(e).toString());
      debug(0, (new StringBuilder()).append("RuntimeException trapped at callGBL5031: ").append(e).toString());
      StringWriter sw = new StringWriter();
      PrintWriter pw = new PrintWriter(sw);
      e.printStackTrace(pw);
      String stackTrace = sw.toString();
      debug(0, (new StringBuilder()).append("").append(stackTrace).toString());
      debug(3, "exiting callGBL5031 - error");
      throw mwex;
    }
    catch(Exception e)
    {
      // Checked failures such as SQLException are wrapped the same way, but they are logged
      // without a stack trace.
      MiddlewareException mwex = new MiddlewareException((new StringBuilder()).append("(callGBL5031) Exception: ").append(e).toString());
      debug(0, (new StringBuilder()).append("Exception trapped at callGBL5031: ").append(e).toString());
      debug(3, "exiting callGBL5031 - error");
      throw mwex;
    }
    finally
    {
      // This runs on success and on failure, so timing is always logged. The "exiting" line after
      // the block appears only on success.
      elapse_time = System.currentTimeMillis() - start_time;
      debug(2, (new StringBuilder()).append("timing ").append(SP).append(" ").append(Stopwatch.format(elapse_time)).toString());
    }
    debug(3, "exiting callGBL5031");
  }

  /**
   * Calls GBL5555A and returns its rows. group is passed through unchecked.
   */
  public final ResultSet callGBL5555A(ReturnStatus returnStatus, String enterprise, String entityType, int group)
    throws MiddlewareException
  {
    
    final String SP = "GBL5555A";
    Connection conn = null;
    ResultSet resultSet = null;
    ReturnID returnID = new ReturnID(0);

    long start_time = System.currentTimeMillis();
    long elapse_time = 0;
    Stopwatch stopwatch = null;
    try
    {
      debug(3, "executing callGBL5555A");
      String dbNeeded = "opicmpdh";

      debug(3, (new StringBuilder()).append("database needed for GBL5555A is ").append(dbNeeded).toString());
      conn = getDBConnection(dbNeeded, SP);

      byte spBytes[] = (byte[])null;
      try
      {
        test(enterprise != null, "GBL5555A:Enterprise is null");
        spBytes = enterprise.getBytes("UTF8");
        debug(4, (new StringBuilder()).append("GBL5555A:enterprise:length = ").append(spBytes.length).toString());
        test(spBytes.length <= 16, (new StringBuilder()).append("GBL5555A:enterprise length not <= 16 [passed length=").append(spBytes.length).append("]").toString());
        test(entityType != null, "GBL5555A:EntityType is null");
        spBytes = entityType.getBytes("UTF8");
        debug(4, (new StringBuilder()).append("GBL5555A:entityType:length = ").append(spBytes.length).toString());
        test(spBytes.length <= 32, (new StringBuilder()).append("GBL5555A:entityType length not <= 32 [passed length=").append(spBytes.length).append("]").toString());

        StringBuffer buffer = new StringBuffer();
        buffer.append((new StringBuilder()).append("").append(returnStatus).toString());
        buffer.append((new StringBuilder()).append(":").append(enterprise).toString());
        buffer.append((new StringBuilder()).append(":").append(entityType).toString());
        buffer.append((new StringBuilder()).append(":").append(group).toString());
        String spParms = new String(buffer);
        debug(3, (new StringBuilder()).append(SP).append(" SPPARMS ").append(spParms).toString());
      }
      catch(UnsupportedEncodingException f)
      {
        debug(0, (new StringBuilder()).append("Threw an exception checking byte length ").append(f).toString());
      }
      if(LogUsage() && !SP.equals("GBL9981"))
      {
          record_transaction(SP);
      }

      String cmd = "CALL opicm.GBL5555A(?,?,?,?)";
      test(conn != null, "callGBL5555A:Connection handle is null");
      isPending("callGBL5555A");
      m_cstmtHandle = conn.prepareCall(cmd);

      test(m_cstmtHandle != null, "callGBL5555A:Statement handle is null");
      m_cstmtHandle.registerOutParameter(1, 4);
      m_cstmtHandle.setInt(1, returnStatus.intValue());
      m_cstmtHandle.setString(2, enterprise);
      m_cstmtHandle.setString(3, entityType);
      m_cstmtHandle.setInt(4, group);
      // The result set is returned open and belongs to the statement now in m_cstmtHandle. The
      // status is read only after the query has run.
      resultSet=  m_cstmtHandle.executeQuery();
      returnStatus.setValue(m_cstmtHandle.getInt(1));

    }
    catch(RuntimeException e)
    {
      MiddlewareException mwex = new MiddlewareException((new StringBuilder()).append("(callGBL5555A) RuntimeException: ").append(e).toString());
      debug(0, (new StringBuilder()).append("RuntimeException trapped at callGBL5555A: ").append(e).toString());
      StringWriter sw = new StringWriter();
      PrintWriter pw = new PrintWriter(sw);
      e.printStackTrace(pw);
      String stackTrace = sw.toString();
      debug(0, (new StringBuilder()).append("").append(stackTrace).toString());
      debug(3, "exiting callGBL5555A - error");
      throw mwex;
    }
    catch(Exception e)
    {
      MiddlewareException mwex = new MiddlewareException((new StringBuilder()).append("(callGBL5555A) Exception: ").append(e).toString());
      debug(0, (new StringBuilder()).append("Exception trapped at callGBL5555A: ").append(e).toString());
      debug(3, "exiting callGBL5555A - error");
      throw mwex;
    }
    finally
    {
      elapse_time = System.currentTimeMillis() - start_time;
      debug(2, (new StringBuilder()).append("timing ").append(SP).append(" ").append(Stopwatch.format(elapse_time)).toString());
    }
    debug(3, "exiting callGBL5555A");
    return resultSet;
  }

  /**
   * Calls GBL5714 with enterprise (at most 16 bytes) and roleCode (at most 32 bytes), and returns
   * its rows.
   */
  public final ResultSet callGBL5714(ReturnStatus returnStatus, String enterprise, String roleCode)
    throws MiddlewareException
  {
    
    final String SP = "GBL5714";
    Connection conn = null;
    ResultSet resultSet = null;
    ReturnID returnID = new ReturnID(0);

    long start_time = System.currentTimeMillis();
    long elapse_time = 0;
    Stopwatch stopwatch = null;
    try
    {
      debug(3, "executing callGBL5714");
      String dbNeeded = "opicmpdh";

      debug(3, (new StringBuilder()).append("database needed for GBL5714 is ").append(dbNeeded).toString());
      conn = getDBConnection(dbNeeded, SP);

      byte spBytes[] = (byte[])null;
      try
      {
        test(enterprise != null, "GBL5714:Enterprise is null");
        spBytes = enterprise.getBytes("UTF8");
        debug(4, (new StringBuilder()).append("GBL5714:enterprise:length = ").append(spBytes.length).toString());
        test(spBytes.length <= 16, (new StringBuilder()).append("GBL5714:enterprise length not <= 16 [passed length=").append(spBytes.length).append("]").toString());
        test(roleCode != null, "GBL5714:RoleCode is null");
        spBytes = roleCode.getBytes("UTF8");
        debug(4, (new StringBuilder()).append("GBL5714:roleCode:length = ").append(spBytes.length).toString());
        test(spBytes.length <= 32, (new StringBuilder()).append("GBL5714:roleCode length not <= 32 [passed length=").append(spBytes.length).append("]").toString());

        StringBuffer buffer = new StringBuffer();
        buffer.append((new StringBuilder()).append("").append(returnStatus).toString());
        buffer.append((new StringBuilder()).append(":").append(enterprise).toString());
        buffer.append((new StringBuilder()).append(":").append(roleCode).toString());
        String spParms = new String(buffer);
        debug(3, (new StringBuilder()).append(SP).append(" SPPARMS ").append(spParms).toString());
      }
      catch(UnsupportedEncodingException f)
      {
        debug(0, (new StringBuilder()).append("Threw an exception checking byte length ").append(f).toString());
      }
      if(LogUsage() && !SP.equals("GBL9981"))
      {
          record_transaction(SP);
      }

      // Three placeholders: the in/out status, enterprise and roleCode, in that order.
      String cmd = "CALL opicm.GBL5714(?,?,?)";
      test(conn != null, "callGBL5714:Connection handle is null");
      isPending("callGBL5714");
      m_cstmtHandle = conn.prepareCall(cmd);

      test(m_cstmtHandle != null, "callGBL5714:Statement handle is null");
      m_cstmtHandle.registerOutParameter(1, 4);
      m_cstmtHandle.setInt(1, returnStatus.intValue());
      m_cstmtHandle.setString(2, enterprise);
      m_cstmtHandle.setString(3, roleCode);
      resultSet=  m_cstmtHandle.executeQuery();
      returnStatus.setValue(m_cstmtHandle.getInt(1));

    }
    catch(RuntimeException e)
    {
      MiddlewareException mwex = new MiddlewareException((new StringBuilder()).append("(callGBL5714) RuntimeException: ").append(e).toString());
      debug(0, (new StringBuilder()).append("RuntimeException trapped at callGBL5714: ").append(e).toString());
      StringWriter sw = new StringWriter();
      PrintWriter pw = new PrintWriter(sw);
      e.printStackTrace(pw);
      String stackTrace = sw.toString();
      debug(0, (new StringBuilder()).append("").append(stackTrace).toString());
      debug(3, "exiting callGBL5714 - error");
      throw mwex;
    }
    catch(Exception e)
    {
      MiddlewareException mwex = new MiddlewareException((new StringBuilder()).append("(callGBL5714) Exception: ").append(e).toString());
      debug(0, (new StringBuilder()).append("Exception trapped at callGBL5714: ").append(e).toString());
      debug(3, "exiting callGBL5714 - error");
      throw mwex;
    }
    finally
    {
      elapse_time = System.currentTimeMillis() - start_time;
      debug(2, (new StringBuilder()).append("timing ").append(SP).append(" ").append(Stopwatch.format(elapse_time)).toString());
    }
    debug(3, "exiting callGBL5714");
    return resultSet;
  }

  /**
   * Calls GBL6014 and returns its rows. valOn and effOn must each be a timestamp in the 26-byte
   * form checked below.
   */
  public final ResultSet callGBL6014(ReturnStatus returnStatus, int nlsID, String enterprise, String attributeCode, String valOn, String effOn)
    throws MiddlewareException
  {
    
    final String SP = "GBL6014";
    Connection conn = null;
    ResultSet resultSet = null;
    ReturnID returnID = new ReturnID(0);

    long start_time = System.currentTimeMillis();
    long elapse_time = 0;
    Stopwatch stopwatch = null;
    try
    {
      debug(3, "executing callGBL6014");
      String dbNeeded = "opicmpdh";

      debug(3, (new StringBuilder()).append("database needed for GBL6014 is ").append(dbNeeded).toString());
      conn = getDBConnection(dbNeeded, SP);

      byte spBytes[] = (byte[])null;
      try
      {
        test(enterprise != null, "GBL6014:Enterprise is null");
        spBytes = enterprise.getBytes("UTF8");
        debug(4, (new StringBuilder()).append("GBL6014:enterprise:length = ").append(spBytes.length).toString());
        test(spBytes.length <= 16, (new StringBuilder()).append("GBL6014:enterprise length not <= 16 [passed length=").append(spBytes.length).append("]").toString());
        test(attributeCode != null, "GBL6014:AttributeCode is null");
        spBytes = attributeCode.getBytes("UTF8");
        debug(4, (new StringBuilder()).append("GBL6014:attributeCode:length = ").append(spBytes.length).toString());
        test(spBytes.length <= 32, (new StringBuilder()).append("GBL6014:attributeCode length not <= 32 [passed length=").append(spBytes.length).append("]").toString());
        test(valOn != null, "GBL6014:ValOn is null");
        spBytes = valOn.getBytes("UTF8");
        debug(4, (new StringBuilder()).append("GBL6014:valOn:length = ").append(spBytes.length).toString());
        // 26 is the length of the required pattern. yyyy-MM-dd-HH.mm.ss.SSS000 is
        // 4+1+2+1+2+1+2+1+2+1+2+1+6 = 26 bytes, so a well-formed value always passes and isoDate
        // then checks its shape.
        test(spBytes.length <= 26, (new StringBuilder()).append("GBL6014:valOn length not <= 26 [passed length=").append(spBytes.length).append("]").toString());
        test(Validate.isoDate(valOn), (new StringBuilder()).append("GBL6014:valOn is not a valid ISO date [").append(valOn).append("] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'").toString());
        test(effOn != null, "GBL6014:EffOn is null");
        spBytes = effOn.getBytes("UTF8");
        debug(4, (new StringBuilder()).append("GBL6014:effOn:length = ").append(spBytes.length).toString());
        test(spBytes.length <= 26, (new StringBuilder()).append("GBL6014:effOn length not <= 26 [passed length=").append(spBytes.length).append("]").toString());
        test(Validate.isoDate(effOn), (new StringBuilder()).append("GBL6014:effOn is not a valid ISO date [").append(effOn).append("] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'").toString());

        StringBuffer buffer = new StringBuffer();
        buffer.append((new StringBuilder()).append("").append(returnStatus).toString());
        buffer.append((new StringBuilder()).append(":").append(nlsID).toString());
        buffer.append((new StringBuilder()).append(":").append(enterprise).toString());
        buffer.append((new StringBuilder()).append(":").append(attributeCode).toString());
        buffer.append((new StringBuilder()).append(":").append(valOn).toString());
        buffer.append((new StringBuilder()).append(":").append(effOn).toString());
        String spParms = new String(buffer);
        debug(3, (new StringBuilder()).append(SP).append(" SPPARMS ").append(spParms).toString());
      }
      catch(UnsupportedEncodingException f)
      {
        debug(0, (new StringBuilder()).append("Threw an exception checking byte length ").append(f).toString());
      }
      if(LogUsage() && !SP.equals("GBL9981"))
      {
          record_transaction(SP);
      }

      // Six placeholders: status, nlsID, enterprise, attributeCode, valOn and effOn, in that
      // order.
      String cmd = "CALL opicm.GBL6014(?,?,?,?,?,?)";
      test(conn != null, "callGBL6014:Connection handle is null");
      isPending("callGBL6014");
      m_cstmtHandle = conn.prepareCall(cmd);

      test(m_cstmtHandle != null, "callGBL6014:Statement handle is null");
      m_cstmtHandle.registerOutParameter(1, 4);
      m_cstmtHandle.setInt(1, returnStatus.intValue());
      // nlsID is bound without any check.
      m_cstmtHandle.setInt(2, nlsID);
      m_cstmtHandle.setString(3, enterprise);
      m_cstmtHandle.setString(4, attributeCode);
      m_cstmtHandle.setString(5, valOn);
      m_cstmtHandle.setString(6, effOn);
      resultSet=  m_cstmtHandle.executeQuery();
      returnStatus.setValue(m_cstmtHandle.getInt(1));

    }
    catch(RuntimeException e)
    {
      MiddlewareException mwex = new MiddlewareException((new StringBuilder()).append("(callGBL6014) RuntimeException: ").append(e).toString());
      debug(0, (new StringBuilder()).append("RuntimeException trapped at callGBL6014: ").append(e).toString());
      StringWriter sw = new StringWriter();
      PrintWriter pw = new PrintWriter(sw);
      e.printStackTrace(pw);
      String stackTrace = sw.toString();
      debug(0, (new StringBuilder()).append("").append(stackTrace).toString());
      debug(3, "exiting callGBL6014 - error");
      throw mwex;
    }
    catch(Exception e)
    {
      MiddlewareException mwex = new MiddlewareException((new StringBuilder()).append("(callGBL6014) Exception: ").append(e).toString());
      debug(0, (new StringBuilder()).append("Exception trapped at callGBL6014: ").append(e).toString());
      debug(3, "exiting callGBL6014 - error");
      throw mwex;
    }
    finally
    {
      elapse_time = System.currentTimeMillis() - start_time;
      debug(2, (new StringBuilder()).append("timing ").append(SP).append(" ").append(Stopwatch.format(elapse_time)).toString());
    }
    debug(3, "exiting callGBL6014");
    return resultSet;
  }

  /**
   * Calls GBL6030 with eleven parameters and returns its rows. Four of them are timestamps, each
   * checked for length and then for format.
   */
  public final ResultSet callGBL6030(ReturnStatus returnStatus, int nlsID, String enterprise, String entityType, String statusFilter, String attributeCode, String attributeValue, String fromDate, String toDate, String valOn,
      String effOn)
    throws MiddlewareException
  {
    
    final String SP = "GBL6030";
    Connection conn = null;
    ResultSet resultSet = null;
    ReturnID returnID = new ReturnID(0);

    long start_time = System.currentTimeMillis();
    long elapse_time = 0;
    Stopwatch stopwatch = null;
    try
    {
      debug(3, "executing callGBL6030");
      String dbNeeded = "opicmpdh";

      debug(3, (new StringBuilder()).append("database needed for GBL6030 is ").append(dbNeeded).toString());
      conn = getDBConnection(dbNeeded, SP);

      byte spBytes[] = (byte[])null;
      try
      {
        test(enterprise != null, "GBL6030:Enterprise is null");
        spBytes = enterprise.getBytes("UTF8");
        debug(4, (new StringBuilder()).append("GBL6030:enterprise:length = ").append(spBytes.length).toString());
        test(spBytes.length <= 16, (new StringBuilder()).append("GBL6030:enterprise length not <= 16 [passed length=").append(spBytes.length).append("]").toString());
        test(entityType != null, "GBL6030:EntityType is null");
        spBytes = entityType.getBytes("UTF8");
        debug(4, (new StringBuilder()).append("GBL6030:entityType:length = ").append(spBytes.length).toString());
        test(spBytes.length <= 32, (new StringBuilder()).append("GBL6030:entityType length not <= 32 [passed length=").append(spBytes.length).append("]").toString());
        test(statusFilter != null, "GBL6030:StatusFilter is null");
        spBytes = statusFilter.getBytes("UTF8");
        debug(4, (new StringBuilder()).append("GBL6030:statusFilter:length = ").append(spBytes.length).toString());
        // statusFilter is limited to 2 bytes, so a single two-byte character already fills it.
        test(spBytes.length <= 2, (new StringBuilder()).append("GBL6030:statusFilter length not <= 2 [passed length=").append(spBytes.length).append("]").toString());
        test(attributeCode != null, "GBL6030:AttributeCode is null");
        spBytes = attributeCode.getBytes("UTF8");
        debug(4, (new StringBuilder()).append("GBL6030:attributeCode:length = ").append(spBytes.length).toString());
        test(spBytes.length <= 32, (new StringBuilder()).append("GBL6030:attributeCode length not <= 32 [passed length=").append(spBytes.length).append("]").toString());
        test(attributeValue != null, "GBL6030:AttributeValue is null");
        spBytes = attributeValue.getBytes("UTF8");
        debug(4, (new StringBuilder()).append("GBL6030:attributeValue:length = ").append(spBytes.length).toString());
        test(spBytes.length <= 32, (new StringBuilder()).append("GBL6030:attributeValue length not <= 32 [passed length=").append(spBytes.length).append("]").toString());
        test(fromDate != null, "GBL6030:FromDate is null");
        spBytes = fromDate.getBytes("UTF8");
        debug(4, (new StringBuilder()).append("GBL6030:fromDate:length = ").append(spBytes.length).toString());
        test(spBytes.length <= 26, (new StringBuilder()).append("GBL6030:fromDate length not <= 26 [passed length=").append(spBytes.length).append("]").toString());
        // No check relates fromDate to toDate. Each is only validated on its own.
        test(Validate.isoDate(fromDate), (new StringBuilder()).append("GBL6030:fromDate is not a valid ISO date [").append(fromDate).append(
            "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'").toString());
        test(toDate != null, "GBL6030:ToDate is null");
        spBytes = toDate.getBytes("UTF8");
        debug(4, (new StringBuilder()).append("GBL6030:toDate:length = ").append(spBytes.length).toString());
        test(spBytes.length <= 26, (new StringBuilder()).append("GBL6030:toDate length not <= 26 [passed length=").append(spBytes.length).append("]").toString());
        test(Validate.isoDate(toDate), (new StringBuilder()).append("GBL6030:toDate is not a valid ISO date [").append(toDate).append(
            "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'").toString());
        test(valOn != null, "GBL6030:ValOn is null");
        spBytes = valOn.getBytes("UTF8");
        debug(4, (new StringBuilder()).append("GBL6030:valOn:length = ").append(spBytes.length).toString());
        test(spBytes.length <= 26, (new StringBuilder()).append("GBL6030:valOn length not <= 26 [passed length=").append(spBytes.length).append("]").toString());
        test(Validate.isoDate(valOn), (new StringBuilder()).append("GBL6030:valOn is not a valid ISO date [").append(valOn).append(
            "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'").toString());
        test(effOn != null, "GBL6030:EffOn is null");
        spBytes = effOn.getBytes("UTF8");
        debug(4, (new StringBuilder()).append("GBL6030:effOn:length = ").append(spBytes.length).toString());
        test(spBytes.length <= 26, (new StringBuilder()).append("GBL6030:effOn length not <= 26 [passed length=").append(spBytes.length).append("]").toString());
        test(Validate.isoDate(effOn), (new StringBuilder()).append("GBL6030:effOn is not a valid ISO date [").append(effOn).append(
            "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'").toString());

        StringBuffer buffer = new StringBuffer();
        buffer.append((new StringBuilder()).append("").append(returnStatus).toString());
        buffer.append((new StringBuilder()).append(":").append(nlsID).toString());
        buffer.append((new StringBuilder()).append(":").append(enterprise).toString());
        buffer.append((new StringBuilder()).append(":").append(entityType).toString());
        buffer.append((new StringBuilder()).append(":").append(statusFilter).toString());
        buffer.append((new StringBuilder()).append(":").append(attributeCode).toString());
        buffer.append((new StringBuilder()).append(":").append(attributeValue).toString());
        buffer.append((new StringBuilder()).append(":").append(fromDate).toString());
        buffer.append((new StringBuilder()).append(":").append(toDate).toString());
        buffer.append((new StringBuilder()).append(":").append(valOn).toString());
        buffer.append((new StringBuilder()).append(":").append(effOn).toString());
        String spParms = new String(buffer);
        debug(3, (new StringBuilder()).append(SP).append(" SPPARMS ").append(spParms).toString());
      }
      catch(UnsupportedEncodingException f)
      {
        debug(0, (new StringBuilder()).append("Threw an exception checking byte length ").append(f).toString());
      }
      if(LogUsage() && !SP.equals("GBL9981"))
      {
          record_transaction(SP);
      }
      
      // Eleven placeholders bound by position. The debug string above lists the values in the same
      // order.
      String cmd = "CALL opicm.GBL6030(?,?,?,?,?,?,?,?,?,?,?)";
      test(conn != null, "callGBL6030:Connection handle is null");
      isPending("callGBL6030");
      m_cstmtHandle = conn.prepareCall(cmd);

      test(m_cstmtHandle != null, "callGBL6030:Statement handle is null");
      m_cstmtHandle.registerOutParameter(1, 4);
      m_cstmtHandle.setInt(1, returnStatus.intValue());
      m_cstmtHandle.setInt(2, nlsID);
      m_cstmtHandle.setString(3, enterprise);
      m_cstmtHandle.setString(4, entityType);
      m_cstmtHandle.setString(5, statusFilter);
      m_cstmtHandle.setString(6, attributeCode);
      m_cstmtHandle.setString(7, attributeValue);
      m_cstmtHandle.setString(8, fromDate);
      m_cstmtHandle.setString(9, toDate);
      m_cstmtHandle.setString(10, valOn);
      m_cstmtHandle.setString(11, effOn);
      // The result set is returned open and belongs to the statement now in m_cstmtHandle.
      resultSet=  m_cstmtHandle.executeQuery();
      returnStatus.setValue(m_cstmtHandle.getInt(1));

    }
    catch(RuntimeException e)
    {
      MiddlewareException mwex = new MiddlewareException((new StringBuilder()).append("(callGBL6030) RuntimeException: ").append(e).toString());
      debug(0, (new StringBuilder()).append("RuntimeException trapped at callGBL6030: ").append(e).toString());
      StringWriter sw = new StringWriter();
      PrintWriter pw = new PrintWriter(sw);
      e.printStackTrace(pw);
      String stackTrace = sw.toString();
      debug(0, (new StringBuilder()).append("").append(stackTrace).toString());
      debug(3, "exiting callGBL6030 - error");
      throw mwex;
    }
    catch(Exception e)
    {
      MiddlewareException mwex = new MiddlewareException((new StringBuilder()).append("(callGBL6030) Exception: ").append(e).toString());
      debug(0, (new StringBuilder()).append("Exception trapped at callGBL6030: ").append(e).toString());
      debug(3, "exiting callGBL6030 - error");
      throw mwex;
    }
    finally
    {
      elapse_time = System.currentTimeMillis() - start_time;
      debug(2, (new StringBuilder()).append("timing ").append(SP).append(" ").append(Stopwatch.format(elapse_time)).toString());
    }
    debug(3, "exiting callGBL6030");
    return resultSet;
  }

}
