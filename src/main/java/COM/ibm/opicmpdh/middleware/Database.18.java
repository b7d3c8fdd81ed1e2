package COM.ibm.opicmpdh.middleware;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;

/**
 * Issues calls to stored procedures in the opicm schema. Every method follows the same order: get
 * a connection, check and log the string arguments, record usage, prepare the call, bind, execute,
 * then copy the status back into returnStatus.
 */
public final class Database 
{	
  /**
   * Shared by every call method and replaced on each call without being closed here. The ResultSet
   * returned by callGBL00D2, callGBL00H2 and callGBL00J2 comes from the statement held here, and
   * JDBC closes a result set when its statement is closed.
   */
  private CallableStatement m_cstmtHandle = null;
  /**
   * Runs the GBL00D2 procedure and returns its result set. rootEntityID and securityClass are
   * passed unchecked.
   */
  public final ResultSet callGBL00D2(ReturnStatus returnStatus,
                                     String enterprise,
                                     String rootType,
                                     int rootEntityID,
                                     int securityClass)
  throws MiddlewareException
  {
    ResultSet result = null;
    ReturnID    returnId = new ReturnID(0);
    String dbName="opicmpdh";
    String spName = "GBL00D2";
    // The placeholder count must match the number of parameters bound below, including the status
    // parameter at index 1.
    String sql="CALL opicm." + spName + "(?,?,?,?,?)";
    long startTime = System.currentTimeMillis();
    long elapsedTime = 0;
    Connection dbConnection = null;
    StringBuffer spParms = null;
    try
    {
      debug(3,"executing callGBL00D2");
      debug(3,"database needed for GBL00D2 is "+dbName);
      // The connection is obtained before any argument is checked, so a bad argument is only found
      // after a connection has been requested.
      dbConnection = getDBConnection(dbName,spName);

      // display parm values
      try
      {
        String tempString = null;
        // A null check comes before each getBytes call. If a null gets past it, getBytes throws a
        // NullPointerException, which the RuntimeException handler below wraps in a
        // MiddlewareException.
        test(enterprise!=null,"GBL00D2:Enterprise is null");
        debug(4,"GBL00D2:enterprise:length = " +enterprise.getBytes("UTF8").length);
        // The limit is in UTF-8 bytes, not characters. For example, a 10-character enterprise made
        // of two-byte characters is 20 bytes and fails the 16 limit, while 16 ASCII characters
        // pass.
        test(enterprise.getBytes("UTF8").length<=16,"GBL00D2:enterprise length not <= 16 [passed length=" + enterprise.getBytes("UTF8").length + "]");
        test(rootType!=null,"GBL00D2:RootType is null");
        debug(4,"GBL00D2:rootType:length = " +rootType.getBytes("UTF8").length);
        test(rootType.getBytes("UTF8").length<=32,"GBL00D2:rootType length not <= 32 [passed length=" + rootType.getBytes("UTF8").length + "]");

        spParms = new StringBuffer();
        // Produces a log line of the form status:ENTERPRISE:ROOTTYPE:12:3, with the fields in the
        // same order as the call's parameters.
        spParms.append(returnStatus+"");

      spParms.append(":"+enterprise);
      spParms.append(":"+rootType);
      spParms.append(":"+rootEntityID);
      spParms.append(":"+securityClass);
        tempString = new String(spParms);
        debug(3,spName+" SPPARMS " + tempString);
      }
      catch (UnsupportedEncodingException e1)
      {
        // If the "UTF8" charset name is not recognized, the remaining checks and the parameter log
        // line are skipped, but the procedure call still goes ahead.
        debug(0, "Threw an exception checking byte length "+e1);
      }

      // spName is a fixed constant here, so the GBL9981 exclusion never applies and usage is
      // recorded whenever LogUsage() is true.
      if (LogUsage() && !spName.equals("GBL9981"))
      {
        record_transaction(spName);
      }

      test(dbConnection!=null,"callGBL00D2:Connection handle is null");
      isPending("callGBL00D2");
      m_cstmtHandle = dbConnection.prepareCall(sql);

      test(m_cstmtHandle!=null,"callGBL00D2:Statement handle is null");
      // Parameter 1 is both input and output. Type 4 is java.sql.Types.INTEGER. It is registered
      // as an output and also seeded with the caller's current status.
      m_cstmtHandle.registerOutParameter(1,4);//ODBC INTEGER
      m_cstmtHandle.setInt(1,returnStatus.intValue());

      m_cstmtHandle.setString(2,enterprise);
      m_cstmtHandle.setString(3,rootType);
      m_cstmtHandle.setInt(4,rootEntityID);
      m_cstmtHandle.setInt(5,securityClass);

      result = m_cstmtHandle.executeQuery();

      // Status is written back into the caller's ReturnStatus object, not returned. It is read
      // only after execution, and the caller still gets the open ResultSet.
      returnStatus.setValue(m_cstmtHandle.getInt(1));
    }

    catch (RuntimeException e10 )
    {
      // This RuntimeException clause must stay before the Exception clause, because
      // RuntimeException is a subclass of Exception. Only runtime failures get their full stack
      // trace logged.
      MiddlewareException mwe = new MiddlewareException("("+spName+") RuntimeException: " + e10);
      debug(0,"RuntimeException trapped at "+spName+": " + e10);
      StringWriter sw = new StringWriter();
      e10.printStackTrace(new PrintWriter(sw));
      String stackTrace = sw.toString();
      debug(0,""+stackTrace);
      debug(3,"exiting "+spName+" - error");
      throw mwe;
    }
    catch (Exception e9)
    {
      // Other failures, such as SQLException from prepare or execute, are wrapped using their
      // message only.
      MiddlewareException mwe = new MiddlewareException("("+spName+") Exception: " + e9);
      debug(0,"Exception trapped at "+spName+": " + e9);
      debug(3,"exiting "+spName+" - error");
      throw mwe;
    }
    finally
    {
      // Runs on success and on failure, so timing is logged for every call, including ones that
      // throw.
      elapsedTime = System.currentTimeMillis() - startTime;
      debug(2,"timing "+spName+" "+Stopwatch.format(elapsedTime));
    }
    debug(3,"exiting "+spName);
    return result;
  }
  /**
   * Same sequence as callGBL00D2 for GBL00H2. commitName is held to the 32-byte limit under the
   * rootType labels in its messages.
   */
  public final ResultSet callGBL00H2(ReturnStatus returnStatus,
                                     String enterprise,
                                     String commitName,
                                     int entityClassID,
                                     int entityID)
  throws MiddlewareException
  {
    ResultSet result = null;
    ReturnID    returnId = new ReturnID(0);
    String dbName="opicmpdh";
    String spName = "GBL00H2";
    String sql="CALL opicm." + spName + "(?,?,?,?,?)";
    long startTime = System.currentTimeMillis();
    long elapsedTime = 0;
    Connection dbConnection = null;
    StringBuffer spParms = null;
    try
    {
      debug(3,"executing callGBL00H2");
      debug(3,"database needed for GBL00H2 is "+dbName);
      dbConnection = getDBConnection(dbName,spName);

      // display parm values
      try
      {
        String tempString = null;
        test(enterprise!=null,"GBL00H2:Enterprise is null");
        debug(4,"GBL00H2:enterprise:length = " +enterprise.getBytes("UTF8").length);
        test(enterprise.getBytes("UTF8").length<=16,"GBL00H2:enterprise length not <= 16 [passed length=" + enterprise.getBytes("UTF8").length + "]");
        test(commitName!=null,"GBL00H2:RootType is null");
        debug(4,"GBL00H2:rootType:length = " +commitName.getBytes("UTF8").length);
        test(commitName.getBytes("UTF8").length<=32,"GBL00H2:rootType length not <= 32 [passed length=" + commitName.getBytes("UTF8").length + "]");

        spParms = new StringBuffer();
        spParms.append(returnStatus+"");

      spParms.append(":"+enterprise);
      spParms.append(":"+commitName);
      spParms.append(":"+entityClassID);
      spParms.append(":"+entityID);
        tempString = new String(spParms);
        debug(3,spName+" SPPARMS " + tempString);
      }
      catch (UnsupportedEncodingException e1)
      {
        debug(0, "Threw an exception checking byte length "+e1);
      }

      if (LogUsage() && !spName.equals("GBL9981"))
      {
        record_transaction(spName);
      }

      test(dbConnection!=null,"callGBL00H2:Connection handle is null");
      isPending("callGBL00H2");
      m_cstmtHandle = dbConnection.prepareCall(sql);

      test(m_cstmtHandle!=null,"callGBL00H2:Statement handle is null");
      m_cstmtHandle.registerOutParameter(1,4);//ODBC INTEGER
      m_cstmtHandle.setInt(1,returnStatus.intValue());

      m_cstmtHandle.setString(2,enterprise);
      m_cstmtHandle.setString(3,commitName);
      m_cstmtHandle.setInt(4,entityClassID);
      m_cstmtHandle.setInt(5,entityID);

      result = m_cstmtHandle.executeQuery();

      returnStatus.setValue(m_cstmtHandle.getInt(1));
    }

    catch (RuntimeException e10 )
    {
      MiddlewareException mwe = new MiddlewareException("("+spName+") RuntimeException: " + e10);
      debug(0,"RuntimeException trapped at "+spName+": " + e10);
      StringWriter sw = new StringWriter();
      e10.printStackTrace(new PrintWriter(sw));
      String stackTrace = sw.toString();
      debug(0,""+stackTrace);
      debug(3,"exiting "+spName+" - error");
      throw mwe;
    }
    catch (Exception e9)
    {
      MiddlewareException mwe = new MiddlewareException("("+spName+") Exception: " + e9);
      debug(0,"Exception trapped at "+spName+": " + e9);
      debug(3,"exiting "+spName+" - error");
      throw mwe;
    }
    finally
    {
      elapsedTime = System.currentTimeMillis() - startTime;
      debug(2,"timing "+spName+" "+Stopwatch.format(elapsedTime));
    }
    debug(3,"exiting "+spName);
    return result;
  }
  /**
   * Same sequence for GBL00J2. metaFlag is checked against the 32-byte limit under the rootType
   * labels.
   */
  public final ResultSet callGBL00J2(ReturnStatus returnStatus,
                                     String enterprise,
                                     String metaFlag,
                                     int entityClassID,
                                     int entityID)
  throws MiddlewareException
  {
    ResultSet result = null;
    ReturnID    returnId = new ReturnID(0);
    String dbName="opicmpdh";
    String spName = "GBL00J2";
    String sql="CALL opicm." + spName + "(?,?,?,?,?)";
    long startTime = System.currentTimeMillis();
    long elapsedTime = 0;
    Connection dbConnection = null;
    StringBuffer spParms = null;
    try
    {
      debug(3,"executing callGBL00J2");
      debug(3,"database needed for GBL00J2 is "+dbName);
      dbConnection = getDBConnection(dbName,spName);

      // display parm values
      try
      {
        String tempString = null;
        test(enterprise!=null,"GBL00J2:Enterprise is null");
        debug(4,"GBL00J2:enterprise:length = " +enterprise.getBytes("UTF8").length);
        test(enterprise.getBytes("UTF8").length<=16,"GBL00J2:enterprise length not <= 16 [passed length=" + enterprise.getBytes("UTF8").length + "]");
        test(metaFlag!=null,"GBL00J2:RootType is null");
        debug(4,"GBL00J2:rootType:length = " +metaFlag.getBytes("UTF8").length);
        test(metaFlag.getBytes("UTF8").length<=32,"GBL00J2:rootType length not <= 32 [passed length=" + metaFlag.getBytes("UTF8").length + "]");

        spParms = new StringBuffer();
        spParms.append(returnStatus+"");

      spParms.append(":"+enterprise);
      spParms.append(":"+metaFlag);
      spParms.append(":"+entityClassID);
      spParms.append(":"+entityID);
        tempString = new String(spParms);
        debug(3,spName+" SPPARMS " + tempString);
      }
      catch (UnsupportedEncodingException e1)
      {
        debug(0, "Threw an exception checking byte length "+e1);
      }

      if (LogUsage() && !spName.equals("GBL9981"))
      {
        record_transaction(spName);
      }

      test(dbConnection!=null,"callGBL00J2:Connection handle is null");
      isPending("callGBL00J2");
      m_cstmtHandle = dbConnection.prepareCall(sql);

      test(m_cstmtHandle!=null,"callGBL00J2:Statement handle is null");
      m_cstmtHandle.registerOutParameter(1,4);//ODBC INTEGER
      m_cstmtHandle.setInt(1,returnStatus.intValue());

      m_cstmtHandle.setString(2,enterprise);
      m_cstmtHandle.setString(3,metaFlag);
      m_cstmtHandle.setInt(4,entityClassID);
      m_cstmtHandle.setInt(5,entityID);

      result = m_cstmtHandle.executeQuery();

      returnStatus.setValue(m_cstmtHandle.getInt(1));
    }

    catch (RuntimeException e10 )
    {
      MiddlewareException mwe = new MiddlewareException("("+spName+") RuntimeException: " + e10);
      debug(0,"RuntimeException trapped at "+spName+": " + e10);
      StringWriter sw = new StringWriter();
      e10.printStackTrace(new PrintWriter(sw));
      String stackTrace = sw.toString();
      debug(0,""+stackTrace);
      debug(3,"exiting "+spName+" - error");
      throw mwe;
    }
    catch (Exception e9)
    {
      MiddlewareException mwe = new MiddlewareException("("+spName+") Exception: " + e9);
      debug(0,"Exception trapped at "+spName+": " + e9);
      debug(3,"exiting "+spName+" - error");
      throw mwe;
    }
    finally
    {
      elapsedTime = System.currentTimeMillis() - startTime;
      debug(2,"timing "+spName+" "+Stopwatch.format(elapsedTime));
    }
    debug(3,"exiting "+spName);
    return result;
  }
  /**
   * Runs GBL01C0 as an update and returns nothing. The outcome is reported only through
   * returnStatus.
   */
  public final void callGBL01C0(ReturnStatus returnStatus,
                                int parentEntityID,
                                String enterprise,
                                String relator,
                                String relationshipDescText,
                                String rootType,
                                int rootId,
                                int rootVersion)
  throws MiddlewareException
  {

    ReturnID    returnId = new ReturnID(0);
    String dbName="opicmpdh";
    String spName = "GBL01C0";
    String sql="CALL opicm." + spName + "(?,?,?,?,?,?,?,?)";
    long startTime = System.currentTimeMillis();
    long elapsedTime = 0;
    Connection dbConnection = null;
    StringBuffer spParms = null;
    try
    {
      debug(3,"executing callGBL01C0");
      debug(3,"database needed for GBL01C0 is "+dbName);
      dbConnection = getDBConnection(dbName,spName);

      // display parm values
      try
      {
        String tempString = null;
        test(enterprise!=null,"GBL01C0:enterprise is null");
        debug(4,"GBL01C0:enterprise:length = " +enterprise.getBytes("UTF8").length);
        test(enterprise.getBytes("UTF8").length<=16,"GBL01C0:enterprise length not <= 16 [passed length=" + enterprise.getBytes("UTF8").length + "]");
        // relator, relationshipDescText and rootType are each limited to 32 UTF-8 bytes. The
        // labels in the messages follow the procedure's own parameter names rather than these
        // argument names.
        test(relator!=null,"GBL01C0:filterkey is null");
        debug(4,"GBL01C0:filterkey:length = " +relator.getBytes("UTF8").length);
        test(relator.getBytes("UTF8").length<=32,"GBL01C0:filterkey length not <= 32 [passed length=" + relator.getBytes("UTF8").length + "]");
        test(relationshipDescText!=null,"GBL01C0:actiontype is null");
        debug(4,"GBL01C0:actiontype:length = " +relationshipDescText.getBytes("UTF8").length);
        test(relationshipDescText.getBytes("UTF8").length<=32,"GBL01C0:actiontype length not <= 32 [passed length=" + relationshipDescText.getBytes("UTF8").length + "]");
        test(rootType!=null,"GBL01C0:entitytype is null");
        debug(4,"GBL01C0:entitytype:length = " +rootType.getBytes("UTF8").length);
        test(rootType.getBytes("UTF8").length<=32,"GBL01C0:entitytype length not <= 32 [passed length=" + rootType.getBytes("UTF8").length + "]");

        spParms = new StringBuffer();
        spParms.append(returnStatus+"");

      spParms.append(":"+parentEntityID);
      spParms.append(":"+enterprise);
      spParms.append(":"+relator);
      spParms.append(":"+relationshipDescText);
      spParms.append(":"+rootType);
      spParms.append(":"+rootId);
      spParms.append(":"+rootVersion);
        tempString = new String(spParms);
        debug(3,spName+" SPPARMS " + tempString);
      }
      catch (UnsupportedEncodingException e1)
      {
        debug(0, "Threw an exception checking byte length "+e1);
      }

      if (LogUsage() && !spName.equals("GBL9981"))
      {
        record_transaction(spName);
      }

      test(dbConnection!=null,"callGBL01C0:Connection handle is null");
      isPending("callGBL01C0");
      m_cstmtHandle = dbConnection.prepareCall(sql);

      test(m_cstmtHandle!=null,"callGBL01C0:Statement handle is null");
      m_cstmtHandle.registerOutParameter(1,4);//ODBC INTEGER
      m_cstmtHandle.setInt(1,returnStatus.intValue());

      // Unlike the GBL00 calls, an int comes before enterprise here. The bind order must match the
      // procedure's parameter order, not the Java argument order.
      m_cstmtHandle.setInt(2,parentEntityID);
      m_cstmtHandle.setString(3,enterprise);
      m_cstmtHandle.setString(4,relator);
      m_cstmtHandle.setString(5,relationshipDescText);
      m_cstmtHandle.setString(6,rootType);
      m_cstmtHandle.setInt(7,rootId);
      m_cstmtHandle.setInt(8,rootVersion);

      // executeUpdate is used because no result set is expected. Status is still read from
      // parameter 1 afterwards.
      m_cstmtHandle.executeUpdate();

      returnStatus.setValue(m_cstmtHandle.getInt(1));
    }

    catch (RuntimeException e10 )
    {
      MiddlewareException mwe = new MiddlewareException("("+spName+") RuntimeException: " + e10);
      debug(0,"RuntimeException trapped at "+spName+": " + e10);
      StringWriter sw = new StringWriter();
      e10.printStackTrace(new PrintWriter(sw));
      String stackTrace = sw.toString();
      debug(0,""+stackTrace);
      debug(3,"exiting "+spName+" - error");
      throw mwe;
    }
    catch (Exception e9)
    {
      MiddlewareException mwe = new MiddlewareException("("+spName+") Exception: " + e9);
      debug(0,"Exception trapped at "+spName+": " + e9);
      debug(3,"exiting "+spName+" - error");
      throw mwe;
    }
    finally
    {
      elapsedTime = System.currentTimeMillis() - startTime;
      debug(2,"timing "+spName+" "+Stopwatch.format(elapsedTime));
    }
    debug(3,"exiting "+spName);
  }
  /**
   * Runs GBL01C1 as an update. The two entity IDs come before enterprise, and deltaValue and
   * securityClass are bound without checks.
   */
  public final void callGBL01C1(ReturnStatus returnStatus,
                                int parentEntityID,
                                int rootEntityID,
                                String enterprise,
                                String filterKey,
                                String filterType,
                                int deltaValue,
                                int securityClass)
  throws MiddlewareException
  {

    ReturnID    returnId = new ReturnID(0);
    String dbName="opicmpdh";
    String spName = "GBL01C1";
    String sql="CALL opicm." + spName + "(?,?,?,?,?,?,?,?)";
    long startTime = System.currentTimeMillis();
    long elapsedTime = 0;
    Connection dbConnection = null;
    StringBuffer spParms = null;
    try
    {
      debug(3,"executing callGBL01C1");
      debug(3,"database needed for GBL01C1 is "+dbName);
      dbConnection = getDBConnection(dbName,spName);

      // display parm values
      try
      {
        String tempString = null;
        test(enterprise!=null,"GBL01C1:enterprise is null");
        debug(4,"GBL01C1:enterprise:length = " +enterprise.getBytes("UTF8").length);
        test(enterprise.getBytes("UTF8").length<=16,"GBL01C1:enterprise length not <= 16 [passed length=" + enterprise.getBytes("UTF8").length + "]");
        // filterKey and filterType are each limited to 32 UTF-8 bytes, under labels taken from the
        // procedure's parameter names.
        test(filterKey!=null,"GBL01C1:actiontype is null");
        debug(4,"GBL01C1:actiontype:length = " +filterKey.getBytes("UTF8").length);
        test(filterKey.getBytes("UTF8").length<=32,"GBL01C1:actiontype length not <= 32 [passed length=" + filterKey.getBytes("UTF8").length + "]");
        test(filterType!=null,"GBL01C1:roottype is null");
        debug(4,"GBL01C1:roottype:length = " +filterType.getBytes("UTF8").length);
        test(filterType.getBytes("UTF8").length<=32,"GBL01C1:roottype length not <= 32 [passed length=" + filterType.getBytes("UTF8").length + "]");

        spParms = new StringBuffer();
        spParms.append(returnStatus+"");

      spParms.append(":"+parentEntityID);
      spParms.append(":"+rootEntityID);
      spParms.append(":"+enterprise);
      spParms.append(":"+filterKey);
      spParms.append(":"+filterType);
      spParms.append(":"+deltaValue);
      spParms.append(":"+securityClass);
        tempString = new String(spParms);
        debug(3,spName+" SPPARMS " + tempString);
      }
      catch (UnsupportedEncodingException e1)
      {
        debug(0, "Threw an exception checking byte length "+e1);
      }

      if (LogUsage() && !spName.equals("GBL9981"))
      {
        record_transaction(spName);
      }

      test(dbConnection!=null,"callGBL01C1:Connection handle is null");
      isPending("callGBL01C1");
      m_cstmtHandle = dbConnection.prepareCall(sql);

      test(m_cstmtHandle!=null,"callGBL01C1:Statement handle is null");
      m_cstmtHandle.registerOutParameter(1,4);//ODBC INTEGER
      m_cstmtHandle.setInt(1,returnStatus.intValue());

      // Indexes 2 and 3 are both ints, so swapping parentEntityID and rootEntityID would still
      // bind without error and silently pass the IDs in the wrong order.
      m_cstmtHandle.setInt(2,parentEntityID);
      m_cstmtHandle.setInt(3,rootEntityID);
      m_cstmtHandle.setString(4,enterprise);
      m_cstmtHandle.setString(5,filterKey);
      m_cstmtHandle.setString(6,filterType);
      m_cstmtHandle.setInt(7,deltaValue);
      m_cstmtHandle.setInt(8,securityClass);

      // There is no result set here either. The caller learns the outcome only from returnStatus
      // or from a thrown MiddlewareException.
      m_cstmtHandle.executeUpdate();

      returnStatus.setValue(m_cstmtHandle.getInt(1));
    }

    catch (RuntimeException e10 )
    {
      MiddlewareException mwe = new MiddlewareException("("+spName+") RuntimeException: " + e10);
      debug(0,"RuntimeException trapped at "+spName+": " + e10);
      StringWriter sw = new StringWriter();
      e10.printStackTrace(new PrintWriter(sw));
      String stackTrace = sw.toString();
      debug(0,""+stackTrace);
      debug(3,"exiting "+spName+" - error");
      throw mwe;
    }
    catch (Exception e9)
    {
      MiddlewareException mwe = new MiddlewareException("("+spName+") Exception: " + e9);
      debug(0,"Exception trapped at "+spName+": " + e9);
      debug(3,"exiting "+spName+" - error");
      throw mwe;
    }
    finally
    {
      elapsedTime = System.currentTimeMillis() - startTime;
      debug(2,"timing "+spName+" "+Stopwatch.format(elapsedTime));
    }
    debug(3,"exiting "+spName);
  }
}
