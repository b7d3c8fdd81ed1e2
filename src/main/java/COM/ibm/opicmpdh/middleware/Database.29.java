package COM.ibm.opicmpdh.middleware;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Types;

public final class Database {
  /**
   * Every call method reassigns this field, so it only ever holds the statement prepared by the
   * most recent call on this object. The ResultSet returned by callGBL11B4 or callGBL11E4 comes
   * from that statement, which the next call on the same object replaces.
   */
  private CallableStatement m_cstmtHandle = null;

  /**
   * Call the GBL11B4 stored procedure<br>
   * @param ret  ReturnStatus will be set to returncode/reasoncode 
   * @param profile profile id
   * @param enterprise name of the enterprise
   * @param targetEntityType targetEntity type name
   * @param strActionCode actionCode to take on this entity
   * @param roleCode roleCode
   * @param startDate start date
   * @param endDate end date 
   * @param changedFromOrTo changed from / to indicator
   * @param changedEntityType changedEntity type name
   * @param changedFirstEntityId_One first entity id number
   * @param changedLastEntityId last entity id number
   * @exception MiddlewareException
   * @return ResultSet
   */
  public final ResultSet callGBL11B4(ReturnStatus ret, int profile, String enterprise, String targetEntityType, String strActionCode, String roleCode, String startDate, String endDate, int changedFromOrTo, String changedEntityType, int changedFirstEntityId_One, int changedLastEntityId) throws MiddlewareException {
    Connection xmlConn = null;
    ReturnStatus xmlTranRc = null;
    ReturnID lockId = new ReturnID(0);
    ResultSet PDHrs = null;
    long started = System.currentTimeMillis();
    long t;
    String localDatabaseName = null;
    try {
      debug(3, "executing callGBL11B4");
      // get the database name needed for this call
      localDatabaseName = "opicmpdh";
      debug(3, "database needed for GBL11B4 is " + localDatabaseName);
      // The connection is requested before any parameter is checked.
      xmlConn = getDBConnection(localDatabaseName, "GBL11B4");
      try
      {
        // Check the input parameters for validity
        test(enterprise!=null,"GBL11B4:Enterprise is null");
        // don't let this variable be longer than the database can handle
        debug(4, "GBL11B4:enterprise:length = " + enterprise.getBytes("UTF8").length);
        // The limit counts UTF-8 bytes, not characters. Eight two-byte characters such as 'é'
        // already reach 16, so a short accented name can fail where plain ASCII of the same length
        // passes.
        test(enterprise.getBytes("UTF8").length<=16,"GBL11B4:enterprise length not <= 16 [passed length=" + enterprise.getBytes("UTF8").length + "]");
        // Each null check comes before the getBytes call that dereferences the value. A null
        // reaching getBytes would throw NullPointerException, which the RuntimeException handler
        // turns into a MiddlewareException.
        test(targetEntityType!=null,"GBL11B4:TargetEntityType is null");
        debug(4, "GBL11B4:targetEntityType:length = " + targetEntityType.getBytes("UTF8").length);
        test(targetEntityType.getBytes("UTF8").length<=32,"GBL11B4:targetEntityType length not <= 32 [passed length=" + targetEntityType.getBytes("UTF8").length + "]");
        test(strActionCode!=null,"GBL11B4:ActionType is null");
        debug(4, "GBL11B4:actionType:length = " + strActionCode.getBytes("UTF8").length);
        test(strActionCode.getBytes("UTF8").length<=32,"GBL11B4:actionType length not <= 32 [passed length=" + strActionCode.getBytes("UTF8").length + "]");
        test(roleCode!=null,"GBL11B4:RoleCode is null");
        debug(4, "GBL11B4:roleCode:length = " + roleCode.getBytes("UTF8").length);
        test(roleCode.getBytes("UTF8").length<=32,"GBL11B4:roleCode length not <= 32 [passed length=" + roleCode.getBytes("UTF8").length + "]");
        test(startDate!=null,"GBL11B4:StartDate is null");
        debug(4, "GBL11B4:startDate:length = " + startDate.getBytes("UTF8").length);
        // 26 is exactly the length of the expected pattern 'yyyy-MM-dd-HH.mm.ss.SSS000':
        // 4+2+2+2+2+2+6 = 20 digits plus 6 separators.
        test(startDate.getBytes("UTF8").length<=26,"GBL11B4:startDate length not <= 26 [passed length=" + startDate.getBytes("UTF8").length + "]");
        // The length check runs first, so an over-long date is reported as a length error before
        // the format is examined.
        test(Validate.isoDate(startDate),"GBL11B4:startDate is not a valid ISO date [" +startDate+ "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
        test(endDate!=null,"GBL11B4:EndDate is null");
        debug(4, "GBL11B4:endDate:length = " + endDate.getBytes("UTF8").length);
        test(endDate.getBytes("UTF8").length<=26,"GBL11B4:endDate length not <= 26 [passed length=" + endDate.getBytes("UTF8").length + "]");
        test(Validate.isoDate(endDate),"GBL11B4:endDate is not a valid ISO date [" +endDate+ "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
        test(changedEntityType!=null,"GBL11B4:ChangedEntityType is null");
        debug(4, "GBL11B4:changedEntityType:length = " + changedEntityType.getBytes("UTF8").length);
        test(changedEntityType.getBytes("UTF8").length<=32,"GBL11B4:changedEntityType length not <= 32 [passed length=" + changedEntityType.getBytes("UTF8").length + "]");
      // output all of the parameters being passed to MW
      StringBuffer spParmsSB = new StringBuffer();
      // Values are joined with ':' in the same order as the placeholders, e.g. profile 5 and
      // enterprise "E1" appear as ":5:E1". ret appears through its toString.
      spParmsSB.append(""+ret);
      spParmsSB.append(":"+profile);
      spParmsSB.append(":"+enterprise);
      spParmsSB.append(":"+targetEntityType);
      spParmsSB.append(":"+strActionCode);
      spParmsSB.append(":"+roleCode);
      spParmsSB.append(":"+startDate);
      spParmsSB.append(":"+endDate);
      spParmsSB.append(":"+changedFromOrTo);
      spParmsSB.append(":"+changedEntityType);
      spParmsSB.append(":"+changedFirstEntityId_One);
      spParmsSB.append(":"+changedLastEntityId);
      String spParms = new String(spParmsSB);
      debug(3, "GBL11B4 SPPARMS "+spParms);
      }
      catch (UnsupportedEncodingException uee)
      {
       // Every Java platform must support UTF-8, so this is not expected to run. If it did, the
       // remaining checks and the parameter log in this block would be skipped and the call would
       // still go ahead.
       debug(0, "Threw an exception checking byte length "+uee);
      }
      // This compares two constant strings and is always true, so LogUsage() alone decides whether
      // the transaction is recorded.
      if (LogUsage() && !"GBL11B4".equals("GBL9981"))
      {
        record_transaction("GBL11B4");
      }
      // The twelve placeholders are bound by position, so the setter order below must match the
      // procedure's parameter list.
      String ProcedureCall = "CALL opicm.GBL11B4(?,?,?,?,?,?,?,?,?,?,?,?)";
      test(xmlConn!=null,"callGBL11B4:Connection handle is null");      
      isPending("callGBL11B4");
      m_cstmtHandle = xmlConn.prepareCall(ProcedureCall);
      test(m_cstmtHandle!=null,"callGBL11B4:Statement handle is null");

      // Parameter 1 is both input and output. ret's current value is sent, and the value the
      // procedure leaves there is copied back into ret after execution.
      m_cstmtHandle.registerOutParameter(1,Types.INTEGER);

      // ret must not be null here. The parameter log above prints a null ret as "null" without
      // failing, but intValue() on null throws, and that ends in a MiddlewareException.
      m_cstmtHandle.setInt(1,ret.intValue());
      m_cstmtHandle.setInt(2,profile);
      m_cstmtHandle.setString(3,enterprise);
      m_cstmtHandle.setString(4,targetEntityType);
      m_cstmtHandle.setString(5,strActionCode);
      m_cstmtHandle.setString(6,roleCode);
      m_cstmtHandle.setString(7,startDate);
      m_cstmtHandle.setString(8,endDate);
      m_cstmtHandle.setInt(9,changedFromOrTo);
      m_cstmtHandle.setString(10,changedEntityType);
      m_cstmtHandle.setInt(11,changedFirstEntityId_One);
      m_cstmtHandle.setInt(12,changedLastEntityId);

      // executeQuery is used because this procedure is read for a result set. JDBC rejects a
      // statement that produces none.
      PDHrs = m_cstmtHandle.executeQuery();

      // The output value is read only after execution; before that, parameter 1 still holds the
      // value passed in.
      ret.setValue(m_cstmtHandle.getInt(1));
    }
    catch (RuntimeException re)
    {
      // RuntimeException must be caught before Exception, or this handler would be unreachable and
      // fail to compile. Only this path logs a full stack trace; both paths rethrow a
      // MiddlewareException carrying just the original exception's text.
      MiddlewareException mwe = new MiddlewareException("(callGBL11B4) RuntimeException: "+re);
      debug(0, "RuntimeException trapped at callGBL11B4: "+re);
      StringWriter sw = new StringWriter();
      re.printStackTrace(new PrintWriter(sw));
      String trace = sw.toString();
      debug(0, ""+trace);
      debug(3, "exiting callGBL11B4 - error");    
      throw mwe;
    }
    catch (Exception e)
    {
      MiddlewareException mwe = new MiddlewareException("(callGBL11B4) Exception: "+e);
      debug(0, "Exception trapped at callGBL11B4: "+e);
      debug(3, "exiting callGBL11B4 - error");    
      throw mwe;
    }
    finally
    {
      // This runs on success and on error. Because started is taken before getDBConnection, the
      // timing includes obtaining the connection and validating the parameters.
      t = System.currentTimeMillis() - started;
      debug(2, "timing GBL11B4 " + Stopwatch.format(t));
    }
    // Reached only on success, since both handlers rethrow.
    debug(3, "exiting callGBL11B4");    
    return(PDHrs); 
  }

  /**
   * Call the GBL11E0 stored procedure<br>
   * @param ret ReturnStatus will be set to returncode/reasoncode 
   * @param profile profile id
   * @param enterprise name of the enterprise
   * @param strActionCode actionCode attributecode
   * @param entityType entity type name
   * @param entityID entity id number
   * @param actionItemID action item id 
   * @exception MiddlewareException
   */
  public final void callGBL11E0(ReturnStatus ret, int profile, String enterprise, String strActionCode, String entityType, int entityID, int actionItemID) throws MiddlewareException {
    Connection xmlConn = null;
    ReturnStatus xmlTranRc = null;
    ReturnID lockId = new ReturnID(0);
    long started = System.currentTimeMillis();
    long t;
    String localDatabaseName = null;
    try {
      debug(3, "executing callGBL11E0");
      // get the database name needed for this call
      localDatabaseName = "opicmpdh";
      debug(3, "database needed for GBL11E0 is " + localDatabaseName);
      xmlConn = getDBConnection(localDatabaseName, "GBL11E0");
      try
      {
        // Check the input parameters for validity
        test(enterprise!=null,"GBL11E0:enterprise is null");
        // don't let this variable be longer than the database can handle
        debug(4, "GBL11E0:enterprise:length = " + enterprise.getBytes("UTF8").length);
        // The limit counts UTF-8 bytes, not characters, as in callGBL11B4.
        test(enterprise.getBytes("UTF8").length<=16,"GBL11E0:enterprise length not <= 16 [passed length=" + enterprise.getBytes("UTF8").length + "]");
        test(strActionCode!=null,"GBL11E0:actiontype is null");
        debug(4, "GBL11E0:actiontype:length = " + strActionCode.getBytes("UTF8").length);
        test(strActionCode.getBytes("UTF8").length<=32,"GBL11E0:actiontype length not <= 32 [passed length=" + strActionCode.getBytes("UTF8").length + "]");
        test(entityType!=null,"GBL11E0:entitytype is null");
        debug(4, "GBL11E0:entitytype:length = " + entityType.getBytes("UTF8").length);
        test(entityType.getBytes("UTF8").length<=32,"GBL11E0:entitytype length not <= 32 [passed length=" + entityType.getBytes("UTF8").length + "]");
      // output all of the parameters being passed to MW
      StringBuffer spParmsSB = new StringBuffer();
      spParmsSB.append(""+ret);
      spParmsSB.append(":"+profile);
      spParmsSB.append(":"+enterprise);
      spParmsSB.append(":"+strActionCode);
      spParmsSB.append(":"+entityType);
      spParmsSB.append(":"+entityID);
      spParmsSB.append(":"+actionItemID);
      String spParms = new String(spParmsSB);
      debug(3, "GBL11E0 SPPARMS "+spParms);
      }
      catch (UnsupportedEncodingException uee)
      {
       debug(0, "Threw an exception checking byte length "+uee);
      }
      // This constant comparison is always true, so only LogUsage() decides.
      if (LogUsage() && !"GBL11E0".equals("GBL9981"))
      {
        record_transaction("GBL11E0");
      }
      // There are seven placeholders, bound by position below.
      String ProcedureCall = "CALL opicm.GBL11E0(?,?,?,?,?,?,?)";
      test(xmlConn!=null,"callGBL11E0:Connection handle is null");      
      isPending("callGBL11E0");
      m_cstmtHandle = xmlConn.prepareCall(ProcedureCall);
      test(m_cstmtHandle!=null,"callGBL11E0:Statement handle is null");

      // Parameter 1 is in and out: ret's value is sent and then replaced with the procedure's
      // value after execution.
      m_cstmtHandle.registerOutParameter(1,Types.INTEGER);

      // ret must not be null here, or the call ends in a MiddlewareException.
      m_cstmtHandle.setInt(1,ret.intValue());
      m_cstmtHandle.setInt(2,profile);
      m_cstmtHandle.setString(3,enterprise);
      m_cstmtHandle.setString(4,strActionCode);
      m_cstmtHandle.setString(5,entityType);
      m_cstmtHandle.setInt(6,entityID);
      m_cstmtHandle.setInt(7,actionItemID);

      // executeUpdate is used because no result set is read; only the output parameter comes back.
      m_cstmtHandle.executeUpdate();

      ret.setValue(m_cstmtHandle.getInt(1));
    }
    catch (RuntimeException re)
    {
      // Checked exceptions are also rewrapped, but without a stack trace in the log.
      MiddlewareException mwe = new MiddlewareException("(callGBL11E0) RuntimeException: "+re);
      debug(0, "RuntimeException trapped at callGBL11E0: "+re);
      StringWriter sw = new StringWriter();
      re.printStackTrace(new PrintWriter(sw));
      String trace = sw.toString();
      debug(0, ""+trace);
      debug(3, "exiting callGBL11E0 - error");    
      throw mwe;
    }
    catch (Exception e)
    {
      MiddlewareException mwe = new MiddlewareException("(callGBL11E0) Exception: "+e);
      debug(0, "Exception trapped at callGBL11E0: "+e);
      debug(3, "exiting callGBL11E0 - error");    
      throw mwe;
    }
    finally
    {
      // The timing covers connection, validation and execution, on both success and error paths.
      t = System.currentTimeMillis() - started;
      debug(2, "timing GBL11E0 " + Stopwatch.format(t));
    }
    debug(3, "exiting callGBL11E0");    
  }

  /**
   * Call the GBL11E1 stored procedure<br>
   * @param ret ReturnStatus will be set to returncode/reasoncode 
   * @param profile profile id
   * @param workflowID workflow id
   * @param enterprise name of the enterprise
   * @param strActionCode actionCode attributecode
   * @param rootEntityType name of root entity type
   * @param actionItemID action item id
   * @param entityID entity id number
   * @exception MiddlewareException
   */
  public final void callGBL11E1(ReturnStatus ret, int profile, int workflowID, String enterprise, String strActionCode, String rootEntityType, int actionItemID, int entityID) throws MiddlewareException {
    Connection xmlConn = null;
    ReturnStatus xmlTranRc = null;
    ReturnID lockId = new ReturnID(0);
    long started = System.currentTimeMillis();
    long t;
    String localDatabaseName = null;
    try {
      debug(3, "executing callGBL11E1");
      // get the database name needed for this call
      localDatabaseName = "opicmpdh";
      debug(3, "database needed for GBL11E1 is " + localDatabaseName);
      xmlConn = getDBConnection(localDatabaseName, "GBL11E1");
      try
      {
        // Check the input parameters for validity
        test(enterprise!=null,"GBL11E1:enterprise is null");
        // don't let this variable be longer than the database can handle
        debug(4, "GBL11E1:enterprise:length = " + enterprise.getBytes("UTF8").length);
        // The limit counts UTF-8 bytes, not characters.
        test(enterprise.getBytes("UTF8").length<=16,"GBL11E1:enterprise length not <= 16 [passed length=" + enterprise.getBytes("UTF8").length + "]");
        test(strActionCode!=null,"GBL11E1:actiontype is null");
        debug(4, "GBL11E1:actiontype:length = " + strActionCode.getBytes("UTF8").length);
        test(strActionCode.getBytes("UTF8").length<=32,"GBL11E1:actiontype length not <= 32 [passed length=" + strActionCode.getBytes("UTF8").length + "]");
        test(rootEntityType!=null,"GBL11E1:roottype is null");
        debug(4, "GBL11E1:roottype:length = " + rootEntityType.getBytes("UTF8").length);
        test(rootEntityType.getBytes("UTF8").length<=32,"GBL11E1:roottype length not <= 32 [passed length=" + rootEntityType.getBytes("UTF8").length + "]");
      // output all of the parameters being passed to MW
      StringBuffer spParmsSB = new StringBuffer();
      spParmsSB.append(""+ret);
      spParmsSB.append(":"+profile);
      spParmsSB.append(":"+workflowID);
      spParmsSB.append(":"+enterprise);
      spParmsSB.append(":"+strActionCode);
      spParmsSB.append(":"+rootEntityType);
      spParmsSB.append(":"+actionItemID);
      spParmsSB.append(":"+entityID);
      String spParms = new String(spParmsSB);
      debug(3, "GBL11E1 SPPARMS "+spParms);
      }
      catch (UnsupportedEncodingException uee)
      {
       debug(0, "Threw an exception checking byte length "+uee);
      }
      // This constant comparison is always true, so only LogUsage() decides.
      if (LogUsage() && !"GBL11E1".equals("GBL9981"))
      {
        record_transaction("GBL11E1");
      }
      // There are eight placeholders. workflowID is bound third, between profile and enterprise,
      // which differs from callGBL11E0's order.
      String ProcedureCall = "CALL opicm.GBL11E1(?,?,?,?,?,?,?,?)";
      test(xmlConn!=null,"callGBL11E1:Connection handle is null");      
      isPending("callGBL11E1");
      m_cstmtHandle = xmlConn.prepareCall(ProcedureCall);
      test(m_cstmtHandle!=null,"callGBL11E1:Statement handle is null");

      // Parameter 1 is in and out, as in the other calls, so ret must not be null.
      m_cstmtHandle.registerOutParameter(1,Types.INTEGER);

      m_cstmtHandle.setInt(1,ret.intValue());
      m_cstmtHandle.setInt(2,profile);
      m_cstmtHandle.setInt(3,workflowID);
      m_cstmtHandle.setString(4,enterprise);
      m_cstmtHandle.setString(5,strActionCode);
      m_cstmtHandle.setString(6,rootEntityType);
      m_cstmtHandle.setInt(7,actionItemID);
      m_cstmtHandle.setInt(8,entityID);

      // No result set is read; only the output parameter comes back into ret.
      m_cstmtHandle.executeUpdate();

      ret.setValue(m_cstmtHandle.getInt(1));
    }
    catch (RuntimeException re)
    {
      MiddlewareException mwe = new MiddlewareException("(callGBL11E1) RuntimeException: "+re);
      debug(0, "RuntimeException trapped at callGBL11E1: "+re);
      StringWriter sw = new StringWriter();
      re.printStackTrace(new PrintWriter(sw));
      String trace = sw.toString();
      debug(0, ""+trace);
      debug(3, "exiting callGBL11E1 - error");    
      throw mwe;
    }
    catch (Exception e)
    {
      MiddlewareException mwe = new MiddlewareException("(callGBL11E1) Exception: "+e);
      debug(0, "Exception trapped at callGBL11E1: "+e);
      debug(3, "exiting callGBL11E1 - error");    
      throw mwe;
    }
    finally
    {
      // The timing runs whether the call succeeded or failed.
      t = System.currentTimeMillis() - started;
      debug(2, "timing GBL11E1 " + Stopwatch.format(t));
    }
    debug(3, "exiting callGBL11E1");    
  }

  /**
   * Call the GBL11E4 stored procedure<br>
   * @param ret  ReturnStatus will be set to returncode/reasoncode 
   * @param profile profile id
   * @param enterprise name of the enterprise
   * @param targetEntityType targetEntity type name
   * @param strActionCode actionCode to take on this entity
   * @param roleCode roleCode
   * @param startDate start date
   * @param endDate end date 
   * @param changedFromOrTo changed from / to indicator
   * @param changedEntityType changedEntity type name
   * @param changedFirstEntityId_One first entity id number
   * @param changedLastEntityId last entity id number
   * @exception MiddlewareException
   * @return ResultSet
   */
  public final ResultSet callGBL11E4(ReturnStatus ret, int profile, String enterprise, String targetEntityType, String strActionCode, String roleCode, String startDate, String endDate, int changedFromOrTo, String changedEntityType, int changedFirstEntityId_One, int changedLastEntityId) throws MiddlewareException {
    Connection xmlConn = null;
    ReturnStatus xmlTranRc = null;
    ReturnID lockId = new ReturnID(0);
    ResultSet PDHrs = null;
    long started = System.currentTimeMillis();
    long t;
    String localDatabaseName = null;
    try {
      debug(3, "executing callGBL11E4");
      // get the database name needed for this call
      localDatabaseName = "opicmpdh";
      debug(3, "database needed for GBL11E4 is " + localDatabaseName);
      xmlConn = getDBConnection(localDatabaseName, "GBL11E4");
      try
      {
        // Check the input parameters for validity
        test(enterprise!=null,"GBL11E4:Enterprise is null");
        // don't let this variable be longer than the database can handle
        debug(4, "GBL11E4:enterprise:length = " + enterprise.getBytes("UTF8").length);
        // The limit counts UTF-8 bytes, not characters.
        test(enterprise.getBytes("UTF8").length<=16,"GBL11E4:enterprise length not <= 16 [passed length=" + enterprise.getBytes("UTF8").length + "]");
        test(targetEntityType!=null,"GBL11E4:TargetEntityType is null");
        debug(4, "GBL11E4:targetEntityType:length = " + targetEntityType.getBytes("UTF8").length);
        test(targetEntityType.getBytes("UTF8").length<=32,"GBL11E4:targetEntityType length not <= 32 [passed length=" + targetEntityType.getBytes("UTF8").length + "]");
        test(strActionCode!=null,"GBL11E4:ActionType is null");
        debug(4, "GBL11E4:actionType:length = " + strActionCode.getBytes("UTF8").length);
        test(strActionCode.getBytes("UTF8").length<=32,"GBL11E4:actionType length not <= 32 [passed length=" + strActionCode.getBytes("UTF8").length + "]");
        test(roleCode!=null,"GBL11E4:RoleCode is null");
        debug(4, "GBL11E4:roleCode:length = " + roleCode.getBytes("UTF8").length);
        test(roleCode.getBytes("UTF8").length<=32,"GBL11E4:roleCode length not <= 32 [passed length=" + roleCode.getBytes("UTF8").length + "]");
        test(startDate!=null,"GBL11E4:StartDate is null");
        debug(4, "GBL11E4:startDate:length = " + startDate.getBytes("UTF8").length);
        // 26 matches the length of 'yyyy-MM-dd-HH.mm.ss.SSS000'.
        test(startDate.getBytes("UTF8").length<=26,"GBL11E4:startDate length not <= 26 [passed length=" + startDate.getBytes("UTF8").length + "]");
        test(Validate.isoDate(startDate),"GBL11E4:startDate is not a valid ISO date [" +startDate+ "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
        test(endDate!=null,"GBL11E4:EndDate is null");
        debug(4, "GBL11E4:endDate:length = " + endDate.getBytes("UTF8").length);
        test(endDate.getBytes("UTF8").length<=26,"GBL11E4:endDate length not <= 26 [passed length=" + endDate.getBytes("UTF8").length + "]");
        test(Validate.isoDate(endDate),"GBL11E4:endDate is not a valid ISO date [" +endDate+ "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
        test(changedEntityType!=null,"GBL11E4:ChangedEntityType is null");
        debug(4, "GBL11E4:changedEntityType:length = " + changedEntityType.getBytes("UTF8").length);
        test(changedEntityType.getBytes("UTF8").length<=32,"GBL11E4:changedEntityType length not <= 32 [passed length=" + changedEntityType.getBytes("UTF8").length + "]");
      // output all of the parameters being passed to MW
      StringBuffer spParmsSB = new StringBuffer();
      spParmsSB.append(""+ret);
      spParmsSB.append(":"+profile);
      spParmsSB.append(":"+enterprise);
      spParmsSB.append(":"+targetEntityType);
      spParmsSB.append(":"+strActionCode);
      spParmsSB.append(":"+roleCode);
      spParmsSB.append(":"+startDate);
      spParmsSB.append(":"+endDate);
      spParmsSB.append(":"+changedFromOrTo);
      spParmsSB.append(":"+changedEntityType);
      spParmsSB.append(":"+changedFirstEntityId_One);
      spParmsSB.append(":"+changedLastEntityId);
      String spParms = new String(spParmsSB);
      debug(3, "GBL11E4 SPPARMS "+spParms);
      }
      catch (UnsupportedEncodingException uee)
      {
       debug(0, "Threw an exception checking byte length "+uee);
      }
      // This constant comparison is always true, so only LogUsage() decides.
      if (LogUsage() && !"GBL11E4".equals("GBL9981"))
      {
        record_transaction("GBL11E4");
      }
      // This binds the same twelve values in the same order as callGBL11B4; only the procedure
      // name differs.
      String ProcedureCall = "CALL opicm.GBL11E4(?,?,?,?,?,?,?,?,?,?,?,?)";
      test(xmlConn!=null,"callGBL11E4:Connection handle is null");      
      isPending("callGBL11E4");
      m_cstmtHandle = xmlConn.prepareCall(ProcedureCall);
      test(m_cstmtHandle!=null,"callGBL11E4:Statement handle is null");

      m_cstmtHandle.registerOutParameter(1,Types.INTEGER);

      // Parameter 1 is in and out, so ret must not be null.
      m_cstmtHandle.setInt(1,ret.intValue());
      m_cstmtHandle.setInt(2,profile);
      m_cstmtHandle.setString(3,enterprise);
      m_cstmtHandle.setString(4,targetEntityType);
      m_cstmtHandle.setString(5,strActionCode);
      m_cstmtHandle.setString(6,roleCode);
      m_cstmtHandle.setString(7,startDate);
      m_cstmtHandle.setString(8,endDate);
      m_cstmtHandle.setInt(9,changedFromOrTo);
      m_cstmtHandle.setString(10,changedEntityType);
      m_cstmtHandle.setInt(11,changedFirstEntityId_One);
      m_cstmtHandle.setInt(12,changedLastEntityId);

      // The returned result set belongs to the statement held in m_cstmtHandle, which the next
      // call on this object replaces.
      PDHrs = m_cstmtHandle.executeQuery();

      ret.setValue(m_cstmtHandle.getInt(1));
    }
    catch (RuntimeException re)
    {
      // RuntimeException is handled first and logged with its stack trace; both paths rethrow
      // MiddlewareException.
      MiddlewareException mwe = new MiddlewareException("(callGBL11E4) RuntimeException: "+re);
      debug(0, "RuntimeException trapped at callGBL11E4: "+re);
      StringWriter sw = new StringWriter();
      re.printStackTrace(new PrintWriter(sw));
      String trace = sw.toString();
      debug(0, ""+trace);
      debug(3, "exiting callGBL11E4 - error");    
      throw mwe;
    }
    catch (Exception e)
    {
      MiddlewareException mwe = new MiddlewareException("(callGBL11E4) Exception: "+e);
      debug(0, "Exception trapped at callGBL11E4: "+e);
      debug(3, "exiting callGBL11E4 - error");    
      throw mwe;
    }
    finally
    {
      // The timing runs on both success and error paths.
      t = System.currentTimeMillis() - started;
      debug(2, "timing GBL11E4 " + Stopwatch.format(t));
    }
    // Reached only on success, since both handlers rethrow.
    debug(3, "exiting callGBL11E4");    
    return(PDHrs); 
  }

}
