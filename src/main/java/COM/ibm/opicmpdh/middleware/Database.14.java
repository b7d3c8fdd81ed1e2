package COM.ibm.opicmpdh.middleware;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;

/**
 * Runs the opicm stored procedures over JDBC. Every callGBL method follows the same order: get the
 * connection, check each string input's UTF-8 byte length, log the inputs, optionally record
 * usage, then call the procedure. Parameter 1 is always an integer in-out status, and any failure
 * is wrapped in a MiddlewareException.
 */
public final class Database
{
  /**
   * All calls on an instance share this field. Each call replaces it, so it only ever holds the
   * statement from the most recent stored procedure run.
   */
  private   CallableStatement m_cstmtHandle = null;

  // Methods which call the GBL Stored Procedures
  // Call Stored Procedure GBL9993
  public final ResultSet callGBL9993(ReturnStatus returnStatus, String partNumber, String countryCode)
    throws MiddlewareException
  {
    // Calls GBL9993 on opicmods, returns its result set and writes the procedure's status back
    // into returnStatus. The result set belongs to the statement in m_cstmtHandle, and under JDBC
    // it is closed when that statement is closed.
    String              sppName = "callGBL9993";
    ResultSet           rs = null;
    ReturnID            rsReturnID = new ReturnID(0);
    // Timing starts before the connection is fetched. The logged time therefore covers connection
    // lookup, the input checks and the call itself.
    long startTime = System.currentTimeMillis();
    long diffTime = 0;

    try   // This is the try for RuntimeExceptions
    {
      debug(3,"executing "+sppName);
      String dbNameNeeded = "opicmods";
      String spName = "GBL9993";
      debug(3, "database needed for " + spName + " is " + dbNameNeeded);

      Connection dbConnection = getDBConnection(dbNameNeeded, "GBL9993");

      // Check the UTF-8 byte length of the input parameters
      try {
        // Check for partNumber
        test((partNumber!=null),  "GBL9993:PartNumber is null");
        // Limits count UTF-8 bytes, not characters. "AB" is 2 bytes, but é takes 2 bytes, so nine
        // of them already reach the limit of 18. A three-byte character such as 中 allows only six.
        debug(4,"GBL9993:partNumber:length = "+partNumber.getBytes("UTF8").length);
        test((partNumber.getBytes("UTF8").length<=18),  "GBL9993:partNumber length not <= 18 [passed length="+partNumber.getBytes("UTF8").length+"]");
        // Check for countryCode
        test((countryCode!=null),  "GBL9993:CountryCode is null");
        debug(4,"GBL9993:countryCode:length = "+countryCode.getBytes("UTF8").length);
        test((countryCode.getBytes("UTF8").length<=8),  "GBL9993:countryCode length not <= 8 [passed length="+countryCode.getBytes("UTF8").length+"]");

        {
          StringBuffer sbDebugInputToSP = new StringBuffer();

          // The debug dump joins the inputs with colons. For example, partNumber ABC and
          // countryCode US give "<status>:ABC:US".
          sbDebugInputToSP.append(returnStatus+"");
          sbDebugInputToSP.append(":"+partNumber);
          sbDebugInputToSP.append(":"+countryCode);

          String tmpSPPARMS = new String(sbDebugInputToSP);
          debug(3,"GBL9993 SPPARMS "+tmpSPPARMS);

        } // end of DEBUG to dump input string to SP
      }
      catch (UnsupportedEncodingException e) {
           // This only logs. When it happens, the remaining checks and the input dump are skipped
           // and the procedure is still called. UTF-8 is a charset every Java platform must
           // support.
           debug(0,"Threw an exception checking byte length "+e);
      } // end of try/unsupportedEncoding

      // if usage logging is on and sp is not 9981 then log
      if (LogUsage() && (!(spName.equals("GBL9981")))) {
        // spName is fixed to GBL9993 here, so the GBL9981 exclusion never matches and recording
        // depends only on LogUsage().
        record_transaction("GBL9993");
      }

      // There are three placeholders: the status and the two strings. Adding a parameter means
      // changing this count and the setter indexes together.
      String sql  = "CALL opicm.GBL9993(?,?,?)";

      test((dbConnection != null), "callGBL9993:Connection handle is null");
      isPending("callGBL9993");
      m_cstmtHandle = dbConnection.prepareCall(sql);

      test((m_cstmtHandle != null), "callGBL9993:Statement handle is null");
      // Parameter 1 is in-out. It is registered as an integer output and also set from
      // returnStatus, so the procedure receives the current status and replaces it.
      m_cstmtHandle.registerOutParameter(1,java.sql.Types.INTEGER);

      m_cstmtHandle.setInt(1,returnStatus.intValue());
      m_cstmtHandle.setString(2,partNumber);
      m_cstmtHandle.setString(3,countryCode);

      rs = m_cstmtHandle.executeQuery();


      // This is read after execution, because output parameters only hold values once the call has
      // run.
      returnStatus.setValue(m_cstmtHandle.getInt(1));  // Just an integer output

    }
    catch (RuntimeException e)    // This is the catch for RuntimeExceptions
    {
      // For runtime failures, including a NullPointerException, the full stack trace is logged
      // here. Only the text of e is carried into the MiddlewareException.
      MiddlewareException mwe = new MiddlewareException("("+sppName+") RuntimeException: "+e);
      debug(0,"RuntimeException trapped at "+sppName+": "+e);
      StringWriter sw1 = new StringWriter();
      PrintWriter pw1 = new PrintWriter(sw1);
      e.printStackTrace(pw1);
      String stackTrace = sw1.toString();
      debug(0,""+stackTrace);

      debug(3,"exiting "+sppName+" - error");
      throw mwe;
    }
    catch (Exception e)
    {
      // This covers checked failures such as SQLException from prepareCall or execution. No stack
      // trace is logged on this path.
      MiddlewareException mwe = new MiddlewareException("("+sppName+") Exception: "+e);
      debug(0,"Exception trapped at "+sppName+": "+e);
      debug(3,"exiting "+sppName+" - error");
      throw mwe;
    }
    finally
    { // log the elapsed time
        // This runs on success and on both error paths, so every call logs its elapsed time.
        diffTime = System.currentTimeMillis() - startTime;
        debug(2,"timing GBL9993 "+ Stopwatch.format(diffTime));
    }

    // This is reached only on success, since both catch blocks rethrow.
    debug(3,"exiting "+sppName);


    return rs;
  }//end of StoredProc GBL9993


  // Call Stored Procedure GBL9995
  public final void callGBL9995(ReturnStatus returnStatus, String enterprise, String changeDate, int parentEntityID, String parentEntityType, int entityID, String entityType, int flagsChanged, int newFlags, String attributeCode, String flagCode, String attributeValue)
    throws MiddlewareException
  {
    // Calls GBL9995 on opicmods through executeUpdate, so nothing is returned except the status in
    // returnStatus. The four int arguments are passed as given; only the strings are checked.
    String              sppName = "callGBL9995";
    ReturnID            rsReturnID = new ReturnID(0);
    long startTime = System.currentTimeMillis();
    long diffTime = 0;

    try   // This is the try for RuntimeExceptions
    {
      debug(3,"executing "+sppName);
      String dbNameNeeded = "opicmods";
      String spName = "GBL9995";
      debug(3, "database needed for " + spName + " is " + dbNameNeeded);

      Connection dbConnection = getDBConnection(dbNameNeeded, "GBL9995");

      // Check the UTF-8 byte length of the input parameters
      try {
        // Check for enterprise
        test((enterprise!=null),  "GBL9995:Enterprise is null");
        debug(4,"GBL9995:enterprise:length = "+enterprise.getBytes("UTF8").length);
        test((enterprise.getBytes("UTF8").length<=8),  "GBL9995:enterprise length not <= 8 [passed length="+enterprise.getBytes("UTF8").length+"]");
        // Check for changeDate
        test((changeDate!=null),  "GBL9995:ChangeDate is null");
        debug(4,"GBL9995:changeDate:length = "+changeDate.getBytes("UTF8").length);
        // changeDate is checked only for byte length (at most 27), never for its format.
        test((changeDate.getBytes("UTF8").length<=27),  "GBL9995:changeDate length not <= 27 [passed length="+changeDate.getBytes("UTF8").length+"]");
        // Check for parentEntityType
        test((parentEntityType!=null),  "GBL9995:ParentEntityType is null");
        debug(4,"GBL9995:parentEntityType:length = "+parentEntityType.getBytes("UTF8").length);
        test((parentEntityType.getBytes("UTF8").length<=32),  "GBL9995:parentEntityType length not <= 32 [passed length="+parentEntityType.getBytes("UTF8").length+"]");
        // Check for entityType
        test((entityType!=null),  "GBL9995:EntityType is null");
        debug(4,"GBL9995:entityType:length = "+entityType.getBytes("UTF8").length);
        test((entityType.getBytes("UTF8").length<=32),  "GBL9995:entityType length not <= 32 [passed length="+entityType.getBytes("UTF8").length+"]");
        // Check for attributeCode
        test((attributeCode!=null),  "GBL9995:AttributeCode is null");
        debug(4,"GBL9995:attributeCode:length = "+attributeCode.getBytes("UTF8").length);
        test((attributeCode.getBytes("UTF8").length<=32),  "GBL9995:attributeCode length not <= 32 [passed length="+attributeCode.getBytes("UTF8").length+"]");
        // Check for flagCode
        test((flagCode!=null),  "GBL9995:FlagCode is null");
        debug(4,"GBL9995:flagCode:length = "+flagCode.getBytes("UTF8").length);
        test((flagCode.getBytes("UTF8").length<=32),  "GBL9995:flagCode length not <= 32 [passed length="+flagCode.getBytes("UTF8").length+"]");
        // Check for attributeValue
        test((attributeValue!=null),  "GBL9995:AttributeValue is null");
        debug(4,"GBL9995:attributeValue:length = "+attributeValue.getBytes("UTF8").length);
        // attributeValue shares the 32-byte limit of the code fields.
        test((attributeValue.getBytes("UTF8").length<=32),  "GBL9995:attributeValue length not <= 32 [passed length="+attributeValue.getBytes("UTF8").length+"]");

        {
          StringBuffer sbDebugInputToSP = new StringBuffer();

          sbDebugInputToSP.append(returnStatus+"");
          sbDebugInputToSP.append(":"+enterprise);
          sbDebugInputToSP.append(":"+changeDate);
          sbDebugInputToSP.append(":"+parentEntityID);
          sbDebugInputToSP.append(":"+parentEntityType);
          sbDebugInputToSP.append(":"+entityID);
          sbDebugInputToSP.append(":"+entityType);
          sbDebugInputToSP.append(":"+flagsChanged);
          sbDebugInputToSP.append(":"+newFlags);
          sbDebugInputToSP.append(":"+attributeCode);
          sbDebugInputToSP.append(":"+flagCode);
          sbDebugInputToSP.append(":"+attributeValue);

          String tmpSPPARMS = new String(sbDebugInputToSP);
          debug(3,"GBL9995 SPPARMS "+tmpSPPARMS);

        } // end of DEBUG to dump input string to SP
      }
      catch (UnsupportedEncodingException e) {
           debug(0,"Threw an exception checking byte length "+e);
      } // end of try/unsupportedEncoding

      // if usage logging is on and sp is not 9981 then log
      if (LogUsage() && (!(spName.equals("GBL9981")))) {
        record_transaction("GBL9995");
      }

      // The twelve placeholders follow the method's parameter order, with returnStatus first. The
      // setter indexes below must match one to one.
      String sql  = "CALL opicm.GBL9995(?,?,?,?,?,?,?,?,?,?,?,?)";

      test((dbConnection != null), "callGBL9995:Connection handle is null");
      isPending("callGBL9995");
      m_cstmtHandle = dbConnection.prepareCall(sql);

      test((m_cstmtHandle != null), "callGBL9995:Statement handle is null");
      // This is the same in-out status parameter as in every call here.
      m_cstmtHandle.registerOutParameter(1,java.sql.Types.INTEGER);

      m_cstmtHandle.setInt(1,returnStatus.intValue());
      m_cstmtHandle.setString(2,enterprise);
      m_cstmtHandle.setString(3,changeDate);
      m_cstmtHandle.setInt(4,parentEntityID);
      m_cstmtHandle.setString(5,parentEntityType);
      m_cstmtHandle.setInt(6,entityID);
      m_cstmtHandle.setString(7,entityType);
      m_cstmtHandle.setInt(8,flagsChanged);
      m_cstmtHandle.setInt(9,newFlags);
      m_cstmtHandle.setString(10,attributeCode);
      m_cstmtHandle.setString(11,flagCode);
      m_cstmtHandle.setString(12,attributeValue);

      // No result set is expected, so executeUpdate is used and parameter 1 is read straight
      // after.
      m_cstmtHandle.executeUpdate();


      returnStatus.setValue(m_cstmtHandle.getInt(1));  // Just an integer output

    }
    catch (RuntimeException e)    // This is the catch for RuntimeExceptions
    {
      MiddlewareException mwe = new MiddlewareException("("+sppName+") RuntimeException: "+e);
      debug(0,"RuntimeException trapped at "+sppName+": "+e);
      StringWriter sw1 = new StringWriter();
      PrintWriter pw1 = new PrintWriter(sw1);
      e.printStackTrace(pw1);
      String stackTrace = sw1.toString();
      debug(0,""+stackTrace);

      debug(3,"exiting "+sppName+" - error");
      throw mwe;
    }
    catch (Exception e)
    {
      MiddlewareException mwe = new MiddlewareException("("+sppName+") Exception: "+e);
      debug(0,"Exception trapped at "+sppName+": "+e);
      debug(3,"exiting "+sppName+" - error");
      throw mwe;
    }
    finally
    { // log the elapsed time
        // This logs elapsed time whether the update succeeded or failed.
        diffTime = System.currentTimeMillis() - startTime;
        debug(2,"timing GBL9995 "+ Stopwatch.format(diffTime));
    }

    debug(3,"exiting "+sppName);

  }//end of StoredProc GBL9995


  // Call Stored Procedure GBL9996
  public final void callGBL9996(ReturnStatus returnStatus, String enterprise, String changeDate, int parentEntityID, String parentEntityType, int entityID, int flagsChanged, int newFlags)
    throws MiddlewareException
  {
    // Calls GBL9996 on opicmods through executeUpdate. It takes the same leading arguments as
    // GBL9995 but no entityType or attribute fields. Only enterprise, changeDate and
    // parentEntityType are checked; the int arguments pass unchecked.
    String              sppName = "callGBL9996";
    ReturnID            rsReturnID = new ReturnID(0);
    long startTime = System.currentTimeMillis();
    long diffTime = 0;

    try   // This is the try for RuntimeExceptions
    {
      debug(3,"executing "+sppName);
      String dbNameNeeded = "opicmods";
      String spName = "GBL9996";
      debug(3, "database needed for " + spName + " is " + dbNameNeeded);

      Connection dbConnection = getDBConnection(dbNameNeeded, "GBL9996");

      // Check the UTF-8 byte length of the input parameters
      try {
        // Check for enterprise
        test((enterprise!=null),  "GBL9996:Enterprise is null");
        debug(4,"GBL9996:enterprise:length = "+enterprise.getBytes("UTF8").length);
        test((enterprise.getBytes("UTF8").length<=8),  "GBL9996:enterprise length not <= 8 [passed length="+enterprise.getBytes("UTF8").length+"]");
        // Check for changeDate
        test((changeDate!=null),  "GBL9996:ChangeDate is null");
        debug(4,"GBL9996:changeDate:length = "+changeDate.getBytes("UTF8").length);
        test((changeDate.getBytes("UTF8").length<=27),  "GBL9996:changeDate length not <= 27 [passed length="+changeDate.getBytes("UTF8").length+"]");
        // Check for entityType
        test((parentEntityType!=null),  "GBL9996:EntityType is null");
        // parentEntityType appears in the debug log and the error text under the name entityType.
        debug(4,"GBL9996:entityType:length = "+parentEntityType.getBytes("UTF8").length);
        test((parentEntityType.getBytes("UTF8").length<=32),  "GBL9996:entityType length not <= 32 [passed length="+parentEntityType.getBytes("UTF8").length+"]");

        {
          StringBuffer sbDebugInputToSP = new StringBuffer();

          sbDebugInputToSP.append(returnStatus+"");
          sbDebugInputToSP.append(":"+enterprise);
          sbDebugInputToSP.append(":"+changeDate);
          sbDebugInputToSP.append(":"+parentEntityID);
          sbDebugInputToSP.append(":"+parentEntityType);
          sbDebugInputToSP.append(":"+entityID);
          sbDebugInputToSP.append(":"+flagsChanged);
          sbDebugInputToSP.append(":"+newFlags);

          String tmpSPPARMS = new String(sbDebugInputToSP);
          debug(3,"GBL9996 SPPARMS "+tmpSPPARMS);

        } // end of DEBUG to dump input string to SP
      }
      catch (UnsupportedEncodingException e) {
           debug(0,"Threw an exception checking byte length "+e);
      } // end of try/unsupportedEncoding

      // if usage logging is on and sp is not 9981 then log
      if (LogUsage() && (!(spName.equals("GBL9981")))) {
        record_transaction("GBL9996");
      }

      // There are eight placeholders, matching the setters at indexes 1 to 8.
      String sql  = "CALL opicm.GBL9996(?,?,?,?,?,?,?,?)";

      test((dbConnection != null), "callGBL9996:Connection handle is null");
      isPending("callGBL9996");
      m_cstmtHandle = dbConnection.prepareCall(sql);

      test((m_cstmtHandle != null), "callGBL9996:Statement handle is null");
      m_cstmtHandle.registerOutParameter(1,java.sql.Types.INTEGER);

      m_cstmtHandle.setInt(1,returnStatus.intValue());
      m_cstmtHandle.setString(2,enterprise);
      m_cstmtHandle.setString(3,changeDate);
      m_cstmtHandle.setInt(4,parentEntityID);
      m_cstmtHandle.setString(5,parentEntityType);
      m_cstmtHandle.setInt(6,entityID);
      m_cstmtHandle.setInt(7,flagsChanged);
      m_cstmtHandle.setInt(8,newFlags);

      m_cstmtHandle.executeUpdate();


      returnStatus.setValue(m_cstmtHandle.getInt(1));  // Just an integer output

    }
    catch (RuntimeException e)    // This is the catch for RuntimeExceptions
    {
      MiddlewareException mwe = new MiddlewareException("("+sppName+") RuntimeException: "+e);
      debug(0,"RuntimeException trapped at "+sppName+": "+e);
      StringWriter sw1 = new StringWriter();
      PrintWriter pw1 = new PrintWriter(sw1);
      e.printStackTrace(pw1);
      String stackTrace = sw1.toString();
      debug(0,""+stackTrace);

      debug(3,"exiting "+sppName+" - error");
      throw mwe;
    }
    catch (Exception e)
    {
      MiddlewareException mwe = new MiddlewareException("("+sppName+") Exception: "+e);
      debug(0,"Exception trapped at "+sppName+": "+e);
      debug(3,"exiting "+sppName+" - error");
      throw mwe;
    }
    finally
    { // log the elapsed time
        diffTime = System.currentTimeMillis() - startTime;
        debug(2,"timing GBL9996 "+ Stopwatch.format(diffTime));
    }

    debug(3,"exiting "+sppName);

  }//end of StoredProc GBL9996


  // Call Stored Procedure GBL9998
  public final ResultSet callGBL9998(ReturnStatus returnStatus)
    throws MiddlewareException
  {
    // Calls GBL9998 on opicmods with nothing but the status. There are no string inputs, so no
    // length checks run and this method has no UnsupportedEncodingException path.
    String              sppName = "callGBL9998";
    ResultSet           rs = null;
    ReturnID            rsReturnID = new ReturnID(0);
    long startTime = System.currentTimeMillis();
    long diffTime = 0;

    try   // This is the try for RuntimeExceptions
    {
      debug(3,"executing "+sppName);
      String dbNameNeeded = "opicmods";
      String spName = "GBL9998";
      debug(3, "database needed for " + spName + " is " + dbNameNeeded);

      Connection dbConnection = getDBConnection(dbNameNeeded, "GBL9998");

      {
        StringBuffer sbDebugInputToSP = new StringBuffer();

        // The dump holds only the status.
        sbDebugInputToSP.append(returnStatus+"");

        String tmpSPPARMS = new String(sbDebugInputToSP);
        debug(3,"GBL9998 SPPARMS "+tmpSPPARMS);

      } // end of DEBUG to dump input string to SP

      // if usage logging is on and sp is not 9981 then log
      if (LogUsage() && (!(spName.equals("GBL9981")))) {
        record_transaction("GBL9998");
      }

      String sql  = "CALL opicm.GBL9998(?)";

      test((dbConnection != null), "callGBL9998:Connection handle is null");
      isPending("callGBL9998");
      m_cstmtHandle = dbConnection.prepareCall(sql);

      test((m_cstmtHandle != null), "callGBL9998:Statement handle is null");
      m_cstmtHandle.registerOutParameter(1,java.sql.Types.INTEGER);

      m_cstmtHandle.setInt(1,returnStatus.intValue());

      // The returned result set stays tied to m_cstmtHandle, so the caller should read it before
      // closing that statement.
      rs = m_cstmtHandle.executeQuery();


      returnStatus.setValue(m_cstmtHandle.getInt(1));  // Just an integer output

    }
    catch (RuntimeException e)    // This is the catch for RuntimeExceptions
    {
      MiddlewareException mwe = new MiddlewareException("("+sppName+") RuntimeException: "+e);
      debug(0,"RuntimeException trapped at "+sppName+": "+e);
      StringWriter sw1 = new StringWriter();
      PrintWriter pw1 = new PrintWriter(sw1);
      e.printStackTrace(pw1);
      String stackTrace = sw1.toString();
      debug(0,""+stackTrace);

      debug(3,"exiting "+sppName+" - error");
      throw mwe;
    }
    catch (Exception e)
    {
      MiddlewareException mwe = new MiddlewareException("("+sppName+") Exception: "+e);
      debug(0,"Exception trapped at "+sppName+": "+e);
      debug(3,"exiting "+sppName+" - error");
      throw mwe;
    }
    finally
    { // log the elapsed time
        diffTime = System.currentTimeMillis() - startTime;
        debug(2,"timing GBL9998 "+ Stopwatch.format(diffTime));
    }

    debug(3,"exiting "+sppName);


    return rs;
  }//end of StoredProc GBL9998


  // Call Stored Procedure GBL9999
  public final ResultSet callGBL9999(ReturnStatus returnStatus)
    throws MiddlewareException
  {
    // Calls GBL9999 on opicmods with nothing but the status and returns its result set. It has the
    // same shape as callGBL9998.
    String              sppName = "callGBL9999";
    ResultSet           rs = null;
    ReturnID            rsReturnID = new ReturnID(0);
    long startTime = System.currentTimeMillis();
    long diffTime = 0;

    try   // This is the try for RuntimeExceptions
    {
      debug(3,"executing "+sppName);
      String dbNameNeeded = "opicmods";
      String spName = "GBL9999";
      debug(3, "database needed for " + spName + " is " + dbNameNeeded);

      Connection dbConnection = getDBConnection(dbNameNeeded, "GBL9999");

      {
        StringBuffer sbDebugInputToSP = new StringBuffer();

        sbDebugInputToSP.append(returnStatus+"");

        String tmpSPPARMS = new String(sbDebugInputToSP);
        debug(3,"GBL9999 SPPARMS "+tmpSPPARMS);

      } // end of DEBUG to dump input string to SP

      // if usage logging is on and sp is not 9981 then log
      if (LogUsage() && (!(spName.equals("GBL9981")))) {
        record_transaction("GBL9999");
      }

      String sql  = "CALL opicm.GBL9999(?)";

      test((dbConnection != null), "callGBL9999:Connection handle is null");
      isPending("callGBL9999");
      m_cstmtHandle = dbConnection.prepareCall(sql);

      test((m_cstmtHandle != null), "callGBL9999:Statement handle is null");
      m_cstmtHandle.registerOutParameter(1,java.sql.Types.INTEGER);

      m_cstmtHandle.setInt(1,returnStatus.intValue());

      rs = m_cstmtHandle.executeQuery();


      returnStatus.setValue(m_cstmtHandle.getInt(1));  // Just an integer output

    }
    catch (RuntimeException e)    // This is the catch for RuntimeExceptions
    {
      MiddlewareException mwe = new MiddlewareException("("+sppName+") RuntimeException: "+e);
      debug(0,"RuntimeException trapped at "+sppName+": "+e);
      StringWriter sw1 = new StringWriter();
      PrintWriter pw1 = new PrintWriter(sw1);
      e.printStackTrace(pw1);
      String stackTrace = sw1.toString();
      debug(0,""+stackTrace);

      debug(3,"exiting "+sppName+" - error");
      throw mwe;
    }
    catch (Exception e)
    {
      MiddlewareException mwe = new MiddlewareException("("+sppName+") Exception: "+e);
      debug(0,"Exception trapped at "+sppName+": "+e);
      debug(3,"exiting "+sppName+" - error");
      throw mwe;
    }
    finally
    { // log the elapsed time
        diffTime = System.currentTimeMillis() - startTime;
        debug(2,"timing GBL9999 "+ Stopwatch.format(diffTime));
    }

    debug(3,"exiting "+sppName);


    return rs;
  }//end of StoredProc GBL9999


  // Call Stored Procedure GBL0001
  public final ResultSet callGBL0001(ReturnStatus returnStatus, String enterprise, String parentEntityType, int attributeCode, String linkType, String relatorType)
    throws MiddlewareException
  {
    // Unlike the other calls here, this one targets opicmpdh and allows up to 16 bytes for
    // enterprise. It also takes attributeCode as an int, so attributeCode gets no length check.
    String              sppName = "callGBL0001";
    ResultSet           rs = null;
    ReturnID            rsReturnID = new ReturnID(0);
    long startTime = System.currentTimeMillis();
    long diffTime = 0;

    try   // This is the try for RuntimeExceptions
    {
      debug(3,"executing "+sppName);
      String dbNameNeeded = "opicmpdh";
      String spName = "GBL0001";
      debug(3, "database needed for " + spName + " is " + dbNameNeeded);

      Connection dbConnection = getDBConnection(dbNameNeeded, "GBL0001");

      // Check the UTF-8 byte length of the input parameters
      try {
        // Check for enterprise
        test((enterprise!=null),  "GBL0001:Enterprise is null");
        debug(4,"GBL0001:enterprise:length = "+enterprise.getBytes("UTF8").length);
        test((enterprise.getBytes("UTF8").length<=16),  "GBL0001:enterprise length not <= 16 [passed length="+enterprise.getBytes("UTF8").length+"]");
        // Check for parentEntityType
        test((parentEntityType!=null),  "GBL0001:ParentEntityType is null");
        debug(4,"GBL0001:parentEntityType:length = "+parentEntityType.getBytes("UTF8").length);
        test((parentEntityType.getBytes("UTF8").length<=32),  "GBL0001:parentEntityType length not <= 32 [passed length="+parentEntityType.getBytes("UTF8").length+"]");
        // Check for domainEntityType
        test((linkType!=null),  "GBL0001:DomainEntityType is null");
        // linkType appears in the debug log and the error text under the name domainEntityType.
        debug(4,"GBL0001:domainEntityType:length = "+linkType.getBytes("UTF8").length);
        test((linkType.getBytes("UTF8").length<=32),  "GBL0001:domainEntityType length not <= 32 [passed length="+linkType.getBytes("UTF8").length+"]");
        // Check for relatorType
        test((relatorType!=null),  "GBL0001:RelatorType is null");
        debug(4,"GBL0001:relatorType:length = "+relatorType.getBytes("UTF8").length);
        test((relatorType.getBytes("UTF8").length<=32),  "GBL0001:relatorType length not <= 32 [passed length="+relatorType.getBytes("UTF8").length+"]");

        {
          StringBuffer sbDebugInputToSP = new StringBuffer();

          sbDebugInputToSP.append(returnStatus+"");
          sbDebugInputToSP.append(":"+enterprise);
          sbDebugInputToSP.append(":"+parentEntityType);
          sbDebugInputToSP.append(":"+attributeCode);
          sbDebugInputToSP.append(":"+linkType);
          sbDebugInputToSP.append(":"+relatorType);

          String tmpSPPARMS = new String(sbDebugInputToSP);
          debug(3,"GBL0001 SPPARMS "+tmpSPPARMS);

        } // end of DEBUG to dump input string to SP
      }
      catch (UnsupportedEncodingException e) {
           debug(0,"Threw an exception checking byte length "+e);
      } // end of try/unsupportedEncoding

      // if usage logging is on and sp is not 9981 then log
      if (LogUsage() && (!(spName.equals("GBL9981")))) {
        record_transaction("GBL0001");
      }

      // There are six placeholders. Position 4 is the int attributeCode, between the two
      // entity-type strings.
      String sql  = "CALL opicm.GBL0001(?,?,?,?,?,?)";

      test((dbConnection != null), "callGBL0001:Connection handle is null");
      isPending("callGBL0001");
      m_cstmtHandle = dbConnection.prepareCall(sql);

      test((m_cstmtHandle != null), "callGBL0001:Statement handle is null");
      m_cstmtHandle.registerOutParameter(1,java.sql.Types.INTEGER);

      m_cstmtHandle.setInt(1,returnStatus.intValue());
      m_cstmtHandle.setString(2,enterprise);
      m_cstmtHandle.setString(3,parentEntityType);
      m_cstmtHandle.setInt(4,attributeCode);
      m_cstmtHandle.setString(5,linkType);
      m_cstmtHandle.setString(6,relatorType);

      // The status in parameter 1 is read only after this query returns. The result set is handed
      // to the caller unread.
      rs = m_cstmtHandle.executeQuery();


      returnStatus.setValue(m_cstmtHandle.getInt(1));  // Just an integer output

    }
    catch (RuntimeException e)    // This is the catch for RuntimeExceptions
    {
      MiddlewareException mwe = new MiddlewareException("("+sppName+") RuntimeException: "+e);
      debug(0,"RuntimeException trapped at "+sppName+": "+e);
      StringWriter sw1 = new StringWriter();
      PrintWriter pw1 = new PrintWriter(sw1);
      e.printStackTrace(pw1);
      String stackTrace = sw1.toString();
      debug(0,""+stackTrace);

      debug(3,"exiting "+sppName+" - error");
      throw mwe;
    }
    catch (Exception e)
    {
      MiddlewareException mwe = new MiddlewareException("("+sppName+") Exception: "+e);
      debug(0,"Exception trapped at "+sppName+": "+e);
      debug(3,"exiting "+sppName+" - error");
      throw mwe;
    }
    finally
    { // log the elapsed time
        diffTime = System.currentTimeMillis() - startTime;
        debug(2,"timing GBL0001 "+ Stopwatch.format(diffTime));
    }

    debug(3,"exiting "+sppName);


    return rs;
  }//end of StoredProc GBL0001

}//end of Database
