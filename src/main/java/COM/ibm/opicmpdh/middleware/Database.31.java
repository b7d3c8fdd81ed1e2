package COM.ibm.opicmpdh.middleware;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;

/********************************************************************************
* Database reads & writes to the OPICM database via stored procedures
**********************************************************************************/
public final class Database{
  /**
   * Every call overwrites this shared field, so a ResultSet returned by one call hangs off the
   * statement that the next call on this object replaces.
   */
  private CallableStatement m_cstmtHandle;
  public final ResultSet callGBL11G4 ( ReturnStatus status, int m_gbl7001_enterstartlen, String ptEnterprise,
                                       String ptEntityType, String ptActionCode, String ptRoleCode,
                                       String ptStartDate, String ptEndDate, int m_opi3151_attributestartlen,
                                       String ptAttributeCode, int m_gbl7002_attributelen,
                                       int m_opi3152_attributesubcodelen )
                                       throws MiddlewareException
  {
     ResultSet m_rset = null;
     Connection m_cConnectionHandle = null;
     ReturnID m_piReturnID = new ReturnID(0);
     long startTime = System.currentTimeMillis();
     long timing;

     try
     {
          debug(3,"executing callGBL11G4");

          String db = "opicmpdh";
          debug(3,"database needed for " + "GBL11G4" + " is " + db);
          m_cConnectionHandle = getDBConnection(db, "GBL11G4");

          try
          {
                  test(ptEnterprise != null, "GBL11G4" + ":Enterprise is null");
                  debug(4,"GBL11G4" + ":enterprise:length = " + ptEnterprise.getBytes("UTF8").length);
                  // Limits are counted in UTF-8 bytes, not characters: nine two-byte characters
                  // such as "é" make 18 bytes and exceed the 16-byte enterprise limit.
                  test(ptEnterprise.getBytes("UTF8").length <= 16, "GBL11G4" + ":enterprise length not <= 16 [passed length=" + ptEnterprise.getBytes("UTF8").length + "]");
                  test(ptEntityType != null, "GBL11G4" + ":TargetEntityType is null");
                  debug(4,"GBL11G4" + ":targetEntityType:length = " + ptEntityType.getBytes("UTF8").length);
                  test(ptEntityType.getBytes("UTF8").length <= 32, "GBL11G4" + ":targetEntityType length not <= 32 [passed length=" + ptEntityType.getBytes("UTF8").length + "]");
                  test(ptActionCode != null, "GBL11G4" + ":ActionType is null");
                  debug(4,"GBL11G4" + ":actionType:length = " + ptActionCode.getBytes("UTF8").length);
                  test(ptActionCode.getBytes("UTF8").length <= 32, "GBL11G4" + ":actionType length not <= 32 [passed length=" + ptActionCode.getBytes("UTF8").length + "]");
                  test(ptRoleCode != null, "GBL11G4" + ":RoleCode is null");
                  debug(4,"GBL11G4" + ":roleCode:length = " + ptRoleCode.getBytes("UTF8").length);
                  test(ptRoleCode.getBytes("UTF8").length <= 32, "GBL11G4" + ":roleCode length not <= 32 [passed length=" + ptRoleCode.getBytes("UTF8").length + "]");
                  test(ptStartDate != null, "GBL11G4" + ":StartDate is null");
                  debug(4,"GBL11G4" + ":startDate:length = " + ptStartDate.getBytes("UTF8").length);
                  // 26 is the exact length of 'yyyy-MM-dd-HH.mm.ss.SSS000':
                  // 4+1+2+1+2+1+2+1+2+1+2+1+6.
                  test(ptStartDate.getBytes("UTF8").length <= 26, "GBL11G4" + ":startDate length not <= 26 [passed length=" + ptStartDate.getBytes("UTF8").length + "]");
                  test(Validate.isoDate(ptStartDate), "GBL11G4" + ":startDate is not a valid ISO date [" + ptStartDate + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
                  test(ptEndDate != null, "GBL11G4" + ":EndDate is null");
                  debug(4,"GBL11G4" + ":endDate:length = " + ptEndDate.getBytes("UTF8").length);
                  test(ptEndDate.getBytes("UTF8").length <= 26, "GBL11G4" + ":endDate length not <= 26 [passed length=" + ptEndDate.getBytes("UTF8").length + "]");
                  test(Validate.isoDate(ptEndDate), "GBL11G4" + ":endDate is not a valid ISO date [" + ptEndDate + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
                  test(ptAttributeCode != null, "GBL11G4" + ":ChangedEntityType is null");
                  // Messages here label ptAttributeCode as changedEntityType, ptEntityType as
                  // targetEntityType and ptActionCode as actionType, so search logs by those
                  // labels.
                  debug(4,"GBL11G4" + ":changedEntityType:length = " + ptAttributeCode.getBytes("UTF8").length);
                  test(ptAttributeCode.getBytes("UTF8").length <= 32, "GBL11G4" + ":changedEntityType length not <= 32 [passed length=" + ptAttributeCode.getBytes("UTF8").length + "]");
                  // The SPPARMS log joins the values with ':' in the same order as the procedure's
                  // parameters 1 to 12, status first, so a log line can be matched to the CALL by
                  // position.
                  StringBuffer buff = new StringBuffer();
                  buff.append("" + status);
                  // The int length arguments are neither checked nor tested here; they go to the
                  // procedure as given.
                  buff.append(":" + m_gbl7001_enterstartlen);
                  buff.append(":" + ptEnterprise);
                  buff.append(":" + ptEntityType);
                  buff.append(":" + ptActionCode);
                  buff.append(":" + ptRoleCode);
                  buff.append(":" + ptStartDate);
                  buff.append(":" + ptEndDate);
                  buff.append(":" + m_opi3151_attributestartlen);
                  buff.append(":" + ptAttributeCode);
                  buff.append(":" + m_gbl7002_attributelen);
                  buff.append(":" + m_opi3152_attributesubcodelen);
                  String spParms = new String(buff);
                  debug(3, "GBL11G4" + " SPPARMS " + spParms);
          }
          catch(UnsupportedEncodingException e)
          {
                  debug(0,"Threw an exception checking byte length " + e);
          }
          // The name never equals "GBL9981", so usage is recorded whenever LogUsage() is true.
          if(LogUsage() && !"GBL11G4".equals("GBL9981"))
          {
                  record_transaction("GBL11G4");
          }
          String sql = "CALL opicm.GBL11G4(?,?,?,?,?,?,?,?,?,?,?,?)";
          test(m_cConnectionHandle != null,"callGBL11G4:Connection handle is null");
          isPending("callGBL11G4");
          m_cstmtHandle = m_cConnectionHandle.prepareCall(sql);
          test(m_cstmtHandle != null,"callGBL11G4:Statement handle is null");
          // Parameter 1 is both input and output. It must be registered before the call runs, and
          // it carries the caller's status in.
          m_cstmtHandle.registerOutParameter(1,java.sql.Types.INTEGER);
          m_cstmtHandle.setInt(1,status.intValue());
          m_cstmtHandle.setInt(2,m_gbl7001_enterstartlen);
          m_cstmtHandle.setString(3,ptEnterprise);
          m_cstmtHandle.setString(4,ptEntityType);
          m_cstmtHandle.setString(5,ptActionCode);
          m_cstmtHandle.setString(6,ptRoleCode);
          m_cstmtHandle.setString(7,ptStartDate);
          m_cstmtHandle.setString(8,ptEndDate);
          m_cstmtHandle.setInt(9,m_opi3151_attributestartlen);
          m_cstmtHandle.setString(10,ptAttributeCode);
          m_cstmtHandle.setInt(11,m_gbl7002_attributelen);
          m_cstmtHandle.setInt(12,m_opi3152_attributesubcodelen);
          m_rset = m_cstmtHandle.executeQuery();
          // The out value can only be read after execution. It replaces the caller's status, so
          // the caller reads the procedure's result from the same object it passed in.
          status.setValue(m_cstmtHandle.getInt(1));
     }
     catch(java.lang.RuntimeException e)
     {
          // The wrapper carries only the text of e, so callers see the message but not the
          // original exception object.
          MiddlewareException mwe = new MiddlewareException("(callGBL11G4) " + "RuntimeException: " + e);
          debug(0, "RuntimeException trapped at callGBL11G4: " + e);
          StringWriter sw = new StringWriter();
          e.printStackTrace(new PrintWriter(sw));
          String stacktrace = sw.toString();
          debug(0,"" + stacktrace);
          debug(3,"exiting callGBL11G4 - error" );
          throw mwe;
    }
    catch(java.lang.Exception e)
    {
          MiddlewareException mwe = new MiddlewareException("(callGBL11G4) " + "Exception: " + e);
          debug(0, "Exception trapped at callGBL11G4: " + e);
          debug(3,"exiting callGBL11G4 - error" );
          throw mwe;
    }
    finally
    {
       // Timing is logged on both success and failure. The "exiting" line below runs only on
       // success.
       timing = System.currentTimeMillis() - startTime;
       debug(2,"timing GBL11G4 " + Stopwatch.format(timing));
    }
    debug(3,"exiting callGBL11G4");
    return m_rset;
    }

/**
 * Calls opicm.GBL2015 with four parameters. Parameter 1 is the in/out status. Enterprise is
 * limited to 16 UTF-8 bytes and entity type to 32.
 */
public final ResultSet callGBL2015 ( ReturnStatus status, String ptEnterprise, String ptEntityType,
                                     int m_opicm_rootentitylen )
                                     throws MiddlewareException
  {
     ResultSet m_rset = null;
     Connection m_cConnectionHandle = null;
     ReturnID m_piReturnID = new ReturnID(0);
     long startTime = System.currentTimeMillis();
     long timing;

     try
     {
          debug(3,"executing callGBL2015");

          String db = "opicmpdh";
          debug(3,"database needed for " + "GBL2015" + " is " + db);
          m_cConnectionHandle = getDBConnection(db, "GBL2015");

          try
          {
                  test(ptEnterprise != null, "GBL2015" + ":Enterprise is null");
                  debug(4,"GBL2015" + ":enterprise:length = " + ptEnterprise.getBytes("UTF8").length);
                  test(ptEnterprise.getBytes("UTF8").length <= 16, "GBL2015" + ":enterprise length not <= 16 [passed length=" + ptEnterprise.getBytes("UTF8").length + "]");
                  test(ptEntityType != null, "GBL2015" + ":EntityType is null");
                  debug(4,"GBL2015" + ":entityType:length = " + ptEntityType.getBytes("UTF8").length);
                  test(ptEntityType.getBytes("UTF8").length <= 32, "GBL2015" + ":entityType length not <= 32 [passed length=" + ptEntityType.getBytes("UTF8").length + "]");
                  StringBuffer buff = new StringBuffer();
                  buff.append("" + status);
                  buff.append(":" + ptEnterprise);
                  buff.append(":" + ptEntityType);
                  buff.append(":" + m_opicm_rootentitylen);
                  String spParms = new String(buff);
                  debug(3, "GBL2015" + " SPPARMS " + spParms);
          }
          catch(UnsupportedEncodingException e)
          {
                  debug(0,"Threw an exception checking byte length " + e);
          }
          if(LogUsage() && !"GBL2015".equals("GBL9981"))
          {
                  record_transaction("GBL2015");
          }
          String sql = "CALL opicm.GBL2015(?,?,?,?)";
          test(m_cConnectionHandle != null,"callGBL2015:Connection handle is null");
          isPending("callGBL2015");
          m_cstmtHandle = m_cConnectionHandle.prepareCall(sql);
          test(m_cstmtHandle != null,"callGBL2015:Statement handle is null");
          // Status goes in and comes back through the same slot. Register it before executeQuery
          // and read it only afterwards.
          m_cstmtHandle.registerOutParameter(1,java.sql.Types.INTEGER);
          m_cstmtHandle.setInt(1,status.intValue());
          m_cstmtHandle.setString(2,ptEnterprise);
          m_cstmtHandle.setString(3,ptEntityType);
          m_cstmtHandle.setInt(4,m_opicm_rootentitylen);
          m_rset = m_cstmtHandle.executeQuery();
          // The ResultSet is returned open and belongs to the statement now held in m_cstmtHandle.
          status.setValue(m_cstmtHandle.getInt(1));
     }
     catch(java.lang.RuntimeException e)
     {
          MiddlewareException mwe = new MiddlewareException("(callGBL2015) " + "RuntimeException: " + e);
          debug(0, "RuntimeException trapped at callGBL2015: " + e);
          StringWriter sw = new StringWriter();
          e.printStackTrace(new PrintWriter(sw));
          String stacktrace = sw.toString();
          debug(0,"" + stacktrace);
          debug(3,"exiting callGBL2015 - error" );
          throw mwe;
    }
    catch(java.lang.Exception e)
    {
          MiddlewareException mwe = new MiddlewareException("(callGBL2015) " + "Exception: " + e);
          debug(0, "Exception trapped at callGBL2015: " + e);
          debug(3,"exiting callGBL2015 - error" );
          throw mwe;
    }
    finally
    {
       timing = System.currentTimeMillis() - startTime;
       debug(2,"timing GBL2015 " + Stopwatch.format(timing));
    }
    debug(3,"exiting callGBL2015");
    return m_rset;
    }

/**
 * Takes no input besides status, so nothing is validated. The SPPARMS log holds only the status.
 */
public final ResultSet callGBL2028 ( ReturnStatus status )
                                     throws MiddlewareException
  {
     ResultSet m_rset = null;
     Connection m_cConnectionHandle = null;
     ReturnID m_piReturnID = new ReturnID(0);
     long startTime = System.currentTimeMillis();
     long timing;

     try
     {
          debug(3,"executing callGBL2028");

          String db = "opicmpdh";
          debug(3,"database needed for " + "GBL2028" + " is " + db);
          m_cConnectionHandle = getDBConnection(db, "GBL2028");

          StringBuffer buff = new StringBuffer();
          buff.append("" + status);
          String spParms = new String(buff);
          debug(3, "GBL2028" + " SPPARMS " + spParms);
          if(LogUsage() && !"GBL2028".equals("GBL9981"))
          {
                  record_transaction("GBL2028");
          }
          String sql = "CALL opicm.GBL2028(?)";
          test(m_cConnectionHandle != null,"callGBL2028:Connection handle is null");
          isPending("callGBL2028");
          m_cstmtHandle = m_cConnectionHandle.prepareCall(sql);
          test(m_cstmtHandle != null,"callGBL2028:Statement handle is null");
          m_cstmtHandle.registerOutParameter(1,java.sql.Types.INTEGER);
          m_cstmtHandle.setInt(1,status.intValue());
          // The returned ResultSet stays tied to m_cstmtHandle until a later call on this object
          // replaces it.
          m_rset = m_cstmtHandle.executeQuery();
          // Status is overwritten with the procedure's out value after execution.
          status.setValue(m_cstmtHandle.getInt(1));
     }
     catch(java.lang.RuntimeException e)
     {
          MiddlewareException mwe = new MiddlewareException("(callGBL2028) " + "RuntimeException: " + e);
          debug(0, "RuntimeException trapped at callGBL2028: " + e);
          StringWriter sw = new StringWriter();
          e.printStackTrace(new PrintWriter(sw));
          String stacktrace = sw.toString();
          debug(0,"" + stacktrace);
          debug(3,"exiting callGBL2028 - error" );
          throw mwe;
    }
    catch(java.lang.Exception e)
    {
          MiddlewareException mwe = new MiddlewareException("(callGBL2028) " + "Exception: " + e);
          debug(0, "Exception trapped at callGBL2028: " + e);
          debug(3,"exiting callGBL2028 - error" );
          throw mwe;
    }
    finally
    {
       timing = System.currentTimeMillis() - startTime;
       debug(2,"timing GBL2028 " + Stopwatch.format(timing));
    }
    debug(3,"exiting callGBL2028");
    return m_rset;
    }

/**
 * The only input besides status is an int, which is passed unchecked. Status is in/out at position
 * 1.
 */
public final ResultSet callGBL2029 ( ReturnStatus status, int m_opicm_usergroupattributecodelen )
                                     throws MiddlewareException
  {
     ResultSet m_rset = null;
     Connection m_cConnectionHandle = null;
     ReturnID m_piReturnID = new ReturnID(0);
     long startTime = System.currentTimeMillis();
     long timing;

     try
     {
          debug(3,"executing callGBL2029");

          String db = "opicmpdh";
          debug(3,"database needed for " + "GBL2029" + " is " + db);
          m_cConnectionHandle = getDBConnection(db, "GBL2029");

          StringBuffer buff = new StringBuffer();
          buff.append("" + status);
          buff.append(":" + m_opicm_usergroupattributecodelen);
          String spParms = new String(buff);
          debug(3, "GBL2029" + " SPPARMS " + spParms);
          if(LogUsage() && !"GBL2029".equals("GBL9981"))
          {
                  record_transaction("GBL2029");
          }
          String sql = "CALL opicm.GBL2029(?,?)";
          test(m_cConnectionHandle != null,"callGBL2029:Connection handle is null");
          isPending("callGBL2029");
          m_cstmtHandle = m_cConnectionHandle.prepareCall(sql);
          test(m_cstmtHandle != null,"callGBL2029:Statement handle is null");
          m_cstmtHandle.registerOutParameter(1,java.sql.Types.INTEGER);
          m_cstmtHandle.setInt(1,status.intValue());
          // The int goes to the procedure exactly as given.
          m_cstmtHandle.setInt(2,m_opicm_usergroupattributecodelen);
          m_rset = m_cstmtHandle.executeQuery();
          // The out value replaces the caller's status only after execution.
          status.setValue(m_cstmtHandle.getInt(1));
     }
     catch(java.lang.RuntimeException e)
     {
          MiddlewareException mwe = new MiddlewareException("(callGBL2029) " + "RuntimeException: " + e);
          debug(0, "RuntimeException trapped at callGBL2029: " + e);
          StringWriter sw = new StringWriter();
          e.printStackTrace(new PrintWriter(sw));
          String stacktrace = sw.toString();
          debug(0,"" + stacktrace);
          debug(3,"exiting callGBL2029 - error" );
          throw mwe;
    }
    catch(java.lang.Exception e)
    {
          MiddlewareException mwe = new MiddlewareException("(callGBL2029) " + "Exception: " + e);
          debug(0, "Exception trapped at callGBL2029: " + e);
          debug(3,"exiting callGBL2029 - error" );
          throw mwe;
    }
    finally
    {
       timing = System.currentTimeMillis() - startTime;
       debug(2,"timing GBL2029 " + Stopwatch.format(timing));
    }
    debug(3,"exiting callGBL2029");
    return m_rset;
    }

/**
 * Unlike the query calls, this one returns no ResultSet. Its only result is the status written
 * back into the caller's object.
 */
public final void callGBL2031 ( ReturnStatus status, String ptEnterprise,
                                String ptEntityType, int m_opicm_rootentitylen,
                                int m_opicm_usergroupentitylen,
                                String ptUserEntityType, int m_opicm_userentitylen,
                                String ptUsername, int m_opicm_userattributecodelen,
                                int m_opicm_usergroupcodelen )
                                throws MiddlewareException
  {
     Connection m_cConnectionHandle = null;
     ReturnID m_piReturnID = new ReturnID(0);
     long startTime = System.currentTimeMillis();
     long timing;

     try
     {
          debug(3,"executing callGBL2031");

          String db = "opicmpdh";
          debug(3,"database needed for " + "GBL2031" + " is " + db);
          m_cConnectionHandle = getDBConnection(db, "GBL2031");

          try
          {
                  test(ptEnterprise != null, "GBL2031" + ":Enterprise is null");
                  debug(4,"GBL2031" + ":enterprise:length = " + ptEnterprise.getBytes("UTF8").length);
                  test(ptEnterprise.getBytes("UTF8").length <= 16, "GBL2031" + ":enterprise length not <= 16 [passed length=" + ptEnterprise.getBytes("UTF8").length + "]");
                  test(ptEntityType != null, "GBL2031" + ":EntityType is null");
                  debug(4,"GBL2031" + ":entityType:length = " + ptEntityType.getBytes("UTF8").length);
                  test(ptEntityType.getBytes("UTF8").length <= 32, "GBL2031" + ":entityType length not <= 32 [passed length=" + ptEntityType.getBytes("UTF8").length + "]");
                  // Messages here label ptUserEntityType as lockEntityType and ptUsername as
                  // lockOwner.
                  test(ptUserEntityType != null, "GBL2031" + ":LockEntityType is null");
                  debug(4,"GBL2031" + ":lockEntityType:length = " + ptUserEntityType.getBytes("UTF8").length);
                  test(ptUserEntityType.getBytes("UTF8").length <= 32, "GBL2031" + ":lockEntityType length not <= 32 [passed length=" + ptUserEntityType.getBytes("UTF8").length + "]");
                  test(ptUsername != null, "GBL2031" + ":LockOwner is null");
                  debug(4,"GBL2031" + ":lockOwner:length = " + ptUsername.getBytes("UTF8").length);
                  test(ptUsername.getBytes("UTF8").length <= 32, "GBL2031" + ":lockOwner length not <= 32 [passed length=" + ptUsername.getBytes("UTF8").length + "]");
                  StringBuffer buff = new StringBuffer();
                  buff.append("" + status);
                  buff.append(":" + ptEnterprise);
                  buff.append(":" + ptEntityType);
                  buff.append(":" + m_opicm_rootentitylen);
                  buff.append(":" + m_opicm_usergroupentitylen);
                  buff.append(":" + ptUserEntityType);
                  buff.append(":" + m_opicm_userentitylen);
                  buff.append(":" + ptUsername);
                  buff.append(":" + m_opicm_userattributecodelen);
                  buff.append(":" + m_opicm_usergroupcodelen);
                  String spParms = new String(buff);
                  debug(3, "GBL2031" + " SPPARMS " + spParms);
          }
          catch(UnsupportedEncodingException e)
          {
                  debug(0,"Threw an exception checking byte length " + e);
          }
          if(LogUsage() && !"GBL2031".equals("GBL9981"))
          {
                  record_transaction("GBL2031");
          }
          String sql = "CALL opicm.GBL2031(?,?,?,?,?,?,?,?,?,?)";
          test(m_cConnectionHandle != null,"callGBL2031:Connection handle is null");
          isPending("callGBL2031");
          m_cstmtHandle = m_cConnectionHandle.prepareCall(sql);
          test(m_cstmtHandle != null,"callGBL2031:Statement handle is null");
          // Position 1 carries status both ways. Positions 2 to 10 follow the order logged in
          // SPPARMS.
          m_cstmtHandle.registerOutParameter(1,java.sql.Types.INTEGER);
          m_cstmtHandle.setInt(1,status.intValue());
          m_cstmtHandle.setString(2,ptEnterprise);
          m_cstmtHandle.setString(3,ptEntityType);
          m_cstmtHandle.setInt(4,m_opicm_rootentitylen);
          m_cstmtHandle.setInt(5,m_opicm_usergroupentitylen);
          m_cstmtHandle.setString(6,ptUserEntityType);
          m_cstmtHandle.setInt(7,m_opicm_userentitylen);
          m_cstmtHandle.setString(8,ptUsername);
          m_cstmtHandle.setInt(9,m_opicm_userattributecodelen);
          m_cstmtHandle.setInt(10,m_opicm_usergroupcodelen);
          // executeUpdate is used because no result set is read. The status out parameter is still
          // read afterwards.
          m_cstmtHandle.executeUpdate();
          // Overwrites the caller's status with the procedure's returned code.
          status.setValue(m_cstmtHandle.getInt(1));
     }
     catch(java.lang.RuntimeException e)
     {
          // Only the message of e reaches the caller. The stack trace appears only in the debug
          // log.
          MiddlewareException mwe = new MiddlewareException("(callGBL2031) " + "RuntimeException: " + e);
          debug(0, "RuntimeException trapped at callGBL2031: " + e);
          StringWriter sw = new StringWriter();
          e.printStackTrace(new PrintWriter(sw));
          String stacktrace = sw.toString();
          debug(0,"" + stacktrace);
          debug(3,"exiting callGBL2031 - error" );
          throw mwe;
    }
    catch(java.lang.Exception e)
    {
          MiddlewareException mwe = new MiddlewareException("(callGBL2031) " + "Exception: " + e);
          debug(0, "Exception trapped at callGBL2031: " + e);
          debug(3,"exiting callGBL2031 - error" );
          throw mwe;
    }
    finally
    {
       // Runs on both success and failure, so every call logs its elapsed time.
       timing = System.currentTimeMillis() - startTime;
       debug(2,"timing GBL2031 " + Stopwatch.format(timing));
    }
    debug(3,"exiting callGBL2031");
    }
}
