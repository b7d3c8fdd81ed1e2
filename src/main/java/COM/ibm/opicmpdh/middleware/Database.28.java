package COM.ibm.opicmpdh.middleware;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Types;

/**
  * This class provides a data abstraction layer with the database.
  * It creates and manipulates the JDBC objects and initiates
  * the stored procedure calls to the database.
  */
public final class Database
{
	// Statement handle of the most recent stored procedure call.
  private CallableStatement m_cstmtHandle = null;


  //***********************************************************************/
	// procedures
	//***********************************************************************/
	public final void callGBL11A0(ReturnStatus plReturnID,
		int piBatchID,
		String p_enterprise,
		String pstrActionTypeCode,
		String pstrEntityType,
		int piEntityID1,
		int piEntityID2)
		throws MiddlewareException
	{
		// Runs opicm.GBL11A0 against the opicmpdh database and writes the procedure's integer
		// status back into plReturnID. Any failure, checked or unchecked, reaches the caller as a
		// MiddlewareException whose message starts with "(callGBL11A0)". index is the running JDBC
		// parameter position, and every bind below pre-increments it, so the order of the set
		// calls fixes each argument's position.
		int index = 0;

		String pdhResultSetID = null;
		ReturnID returnIDObject = new ReturnID(0);
		Connection dbCon = null;
		// Taken before the connection is requested, so the logged timing covers getting the
		// connection and checking the arguments as well as the call itself.
		long startTime = System.currentTimeMillis();
    long elapsed = 0;
    int     liExec          = 0;
    String database = null;


    try
    {
      debug(3,"executing callGBL11A0");
      database = "opicmpdh";
      debug(3,"database needed for GBL11A0 is " + database);
      // The connection is obtained before the arguments are checked, so it is requested even when
      // a check below rejects the input.
      dbCon = getDBConnection(database, "GBL11A0");

      try
      {
        // Ensure that p_enterprise is valid
        test(p_enterprise!=null, "GBL11A0:enterprise is null");
        // Limits are in UTF-8 bytes, not characters. An enterprise of fifteen ASCII letters plus
        // one 'é' is 16 characters but 17 bytes, and it fails the 16-byte check.
        debug(4,"GBL11A0:enterprise:length = " + p_enterprise.getBytes("UTF8").length);
        test((p_enterprise.getBytes("UTF8").length <= 16), "GBL11A0:enterprise length not <= 16 [passed length=" + p_enterprise.getBytes("UTF8").length + "]");

        // Ensure that pstrActionTypeCode is valid
        test(pstrActionTypeCode!=null, "GBL11A0:actiontype is null");
        debug(4,"GBL11A0:actiontype:length = " + pstrActionTypeCode.getBytes("UTF8").length);
        test((pstrActionTypeCode.getBytes("UTF8").length <= 32), "GBL11A0:actiontype length not <= 32 [passed length=" + pstrActionTypeCode.getBytes("UTF8").length + "]");

        // Ensure that pstrEntityType is valid
        test(pstrEntityType!=null, "GBL11A0:entitytype is null");
        debug(4,"GBL11A0:entitytype:length = " + pstrEntityType.getBytes("UTF8").length);
        test((pstrEntityType.getBytes("UTF8").length <= 32), "GBL11A0:entitytype length not <= 32 [passed length=" + pstrEntityType.getBytes("UTF8").length + "]");

        // Joins the arguments with ':' in the same order they are bound below and logs them at
        // debug level 3.
        StringBuffer Sb = new StringBuffer();
        Sb.append("" + plReturnID);
        Sb.append(":" + piBatchID);
        Sb.append(":" + p_enterprise);
        Sb.append(":" + pstrActionTypeCode);
        Sb.append(":" + pstrEntityType);
        Sb.append(":" + piEntityID1);
        Sb.append(":" + piEntityID2);
        String spparms = new String(Sb);
        debug(3,"GBL11A0 SPPARMS " + spparms);
      }
      catch (UnsupportedEncodingException ex)
      {
        // If the UTF8 charset is unavailable, the remaining checks for this call are skipped and
        // only logged. Execution still goes on to the procedure call.
        debug(0,"Threw an exception checking byte length " + ex);
      }

      /* determine if we need to log usage information */
      if ( LogUsage() && (!"GBL11A0".equals("GBL9981")) )
      {
        // Reached whenever LogUsage() is true, because the comparison with "GBL9981" is between
        // two different literals and never matches. Usage is recorded before the statement is
        // prepared, so it is recorded even if the call later fails.
        record_transaction("GBL11A0");
      }

      String query1 = "CALL " + "opicm" + "." + "GBL11A0" + "(?,?,?,?,?,?,?)";

			/*******************************************************************/
			// Make sure we have a connection.
			test((dbCon != null), "callGBL11A0:Connection handle is null");
      isPending("callGBL11A0");
			// The new statement replaces whatever handle the previous procedure call left in
			// m_cstmtHandle.
			m_cstmtHandle = dbCon.prepareCall(query1);
			test((m_cstmtHandle != null), "callGBL11A0:Statement handle is null");

			// Position 1 is the integer output parameter. It must be registered before execution
			// for getInt(1) below to return the status.
			m_cstmtHandle.registerOutParameter((index = index + 1), Types.INTEGER);
      m_cstmtHandle.setInt((index = index + 1),plReturnID.intValue());

			m_cstmtHandle.setInt((index = index +1), piBatchID);
			m_cstmtHandle.setString((index = index +1),p_enterprise);
			m_cstmtHandle.setString((index = index +1),pstrActionTypeCode);
			m_cstmtHandle.setString((index = index +1),pstrEntityType);
			m_cstmtHandle.setInt((index = index +1),piEntityID1);
			m_cstmtHandle.setInt((index = index +1),piEntityID2);

			liExec = m_cstmtHandle.executeUpdate();

			// Resets index to 1 to read the output parameter registered at the first position.
			// plReturnID is only updated when execution completed without an exception.
			plReturnID.setValue(m_cstmtHandle.getInt((index = 1)));

    }
    catch(RuntimeException re)
    {
      // Unchecked failures are logged at level 0 with the full stack trace before being wrapped.
      // The wrapper carries only the original's toString text.
      MiddlewareException we = new MiddlewareException("(callGBL11A0) RuntimeException: " + re);
      debug(0,"RuntimeException trapped at callGBL11A0: " + re);
      StringWriter sw = new StringWriter();
      re.printStackTrace(new PrintWriter(sw));
      String rootCallStack = sw.toString();
      debug(0,"" + rootCallStack);
      debug(3,"exiting callGBL11A0 - error");
      throw we;
    }
    catch(Exception ex)
    {
      // Checked failures, including SQLException from the driver, are logged without a stack
      // trace.
      MiddlewareException we = new MiddlewareException("(callGBL11A0) Exception: " + ex);
      debug(0,"Exception trapped at callGBL11A0: " + ex);
      debug(3,"exiting callGBL11A0 - error");
      throw we;
    }
    finally
    {
      // Runs on success and on failure alike, so every call logs its elapsed time at level 2.
      elapsed = System.currentTimeMillis() - startTime;
      debug(2, "timing GBL11A0 " + Stopwatch.format(elapsed));
    }
		/*********************************************************************/
		// Everything went OK
		debug(3,"exiting callGBL11A0");
		return;
	}

  //***********************************************************************/
	// procedures
	//***********************************************************************/
	public final void callGBL11A1(ReturnStatus plReturnID,
		int piBatchID,
		int piEntityID,
		String p_enterprise,
		String pstrActionTypeCode,
		String pstrEntityType,
		int piEntityID1,
		int piEntityID2)
		throws MiddlewareException
	{
		// Same flow as callGBL11A0, but for opicm.GBL11A1, with one extra integer, piEntityID,
		// bound right after piBatchID.
		int index = 0;

		String pdhResultSetID = null;
		ReturnID returnIDObject = new ReturnID(0);
		Connection dbCon = null;
		long startTime = System.currentTimeMillis();
    long elapsed = 0;
    int     liExec          = 0;
    String database = null;


    try
    {
      debug(3,"executing callGBL11A1");
      database = "opicmpdh";
      debug(3,"database needed for GBL11A1 is " + database);
      // As in callGBL11A0, the connection is requested before the arguments are checked.
      dbCon = getDBConnection(database, "GBL11A1");

      try
      {
        // Ensure that p_enterprise is valid
        test(p_enterprise!=null, "GBL11A1:enterprise is null");
        debug(4,"GBL11A1:enterprise:length = " + p_enterprise.getBytes("UTF8").length);
        test((p_enterprise.getBytes("UTF8").length <= 16), "GBL11A1:enterprise length not <= 16 [passed length=" + p_enterprise.getBytes("UTF8").length + "]");

        // Ensure that pstrActionTypeCode is valid
        test(pstrActionTypeCode!=null, "GBL11A1:actiontype is null");
        debug(4,"GBL11A1:actiontype:length = " + pstrActionTypeCode.getBytes("UTF8").length);
        test((pstrActionTypeCode.getBytes("UTF8").length <= 32), "GBL11A1:actiontype length not <= 32 [passed length=" + pstrActionTypeCode.getBytes("UTF8").length + "]");

        // Ensure that pstrEntityType is valid
        test(pstrEntityType!=null, "GBL11A1:roottype is null");
        debug(4,"GBL11A1:roottype:length = " + pstrEntityType.getBytes("UTF8").length);
        // The messages call this argument roottype, but it is pstrEntityType under the same
        // 32-byte limit used in callGBL11A0.
        test((pstrEntityType.getBytes("UTF8").length <= 32), "GBL11A1:roottype length not <= 32 [passed length=" + pstrEntityType.getBytes("UTF8").length + "]");

        StringBuffer Sb = new StringBuffer();
        Sb.append("" + plReturnID);
        Sb.append(":" + piBatchID);
        Sb.append(":" + piEntityID);
        Sb.append(":" + p_enterprise);
        Sb.append(":" + pstrActionTypeCode);
        Sb.append(":" + pstrEntityType);
        Sb.append(":" + piEntityID1);
        Sb.append(":" + piEntityID2);
        String spparms = new String(Sb);
        debug(3,"GBL11A1 SPPARMS " + spparms);
      }
      catch (UnsupportedEncodingException ex)
      {
        debug(0,"Threw an exception checking byte length " + ex);
      }

      /* determine if we need to log usage information */
      if ( LogUsage() && (!"GBL11A1".equals("GBL9981")) )
      {
        record_transaction("GBL11A1");
      }

      String query1 = "CALL " + "opicm" + "." + "GBL11A1" + "(?,?,?,?,?,?,?,?)";

			/*******************************************************************/
			// Make sure we have a connection.
			test((dbCon != null), "callGBL11A1:Connection handle is null");
      isPending("callGBL11A1");
			m_cstmtHandle = dbCon.prepareCall(query1);
			test((m_cstmtHandle != null), "callGBL11A1:Statement handle is null");

			m_cstmtHandle.registerOutParameter((index = index + 1), Types.INTEGER);
      m_cstmtHandle.setInt((index = index + 1),plReturnID.intValue());

			m_cstmtHandle.setInt((index = index +1), piBatchID);
			// piEntityID sits between piBatchID and p_enterprise, matching the order of the
			// SPPARMS trace above.
			m_cstmtHandle.setInt((index = index +1),piEntityID);
			m_cstmtHandle.setString((index = index +1),p_enterprise);
			m_cstmtHandle.setString((index = index +1),pstrActionTypeCode);
			m_cstmtHandle.setString((index = index +1),pstrEntityType);
			m_cstmtHandle.setInt((index = index +1),piEntityID1);
			m_cstmtHandle.setInt((index = index +1),piEntityID2);

			liExec = m_cstmtHandle.executeUpdate();

			plReturnID.setValue(m_cstmtHandle.getInt((index = 1)));

    }
    catch(RuntimeException re)
    {
      MiddlewareException we = new MiddlewareException("(callGBL11A1) RuntimeException: " + re);
      debug(0,"RuntimeException trapped at callGBL11A1: " + re);
      StringWriter sw = new StringWriter();
      re.printStackTrace(new PrintWriter(sw));
      String rootCallStack = sw.toString();
      debug(0,"" + rootCallStack);
      debug(3,"exiting callGBL11A1 - error");
      throw we;
    }
    catch(Exception ex)
    {
      MiddlewareException we = new MiddlewareException("(callGBL11A1) Exception: " + ex);
      debug(0,"Exception trapped at callGBL11A1: " + ex);
      debug(3,"exiting callGBL11A1 - error");
      throw we;
    }
    finally
    {
      elapsed = System.currentTimeMillis() - startTime;
      debug(2, "timing GBL11A1 " + Stopwatch.format(elapsed));
    }
		/*********************************************************************/
		// Everything went OK
		debug(3,"exiting callGBL11A1");
		return;
	}

  //***********************************************************************/
	// procedures
	//***********************************************************************/
	public final ResultSet callGBL11A4(ReturnStatus plReturnID,
		int piBatchID,
		String p_enterprise,
		String pstrTargetEntityType,
		String pstrActionTypeCode,
		String pstrRoleCode,
		String pstrStartDate,
		String pstrEndDate,
		int piIncludeMetaData,
		String pstrChangedEntityTypes,
		int piEntityID1,
		int piEntityID2)
		throws MiddlewareException
	{
		// Runs opicm.GBL11A4 with executeQuery and returns its ResultSet to the caller. plReturnID
		// receives the status output parameter once the query has executed.
		int index = 0;

		String pdhResultSetID = null;
		ReturnID returnIDObject = new ReturnID(0);
		Connection dbCon = null;
		long startTime = System.currentTimeMillis();
    long elapsed = 0;
    String database = null;
    // Assigned only on the success path. Every failure rethrows, so the final return never sees it
    // unassigned.
    ResultSet returnedResultSet;


    try
    {
      debug(3,"executing callGBL11A4");
      database = "opicmpdh";
      debug(3,"database needed for GBL11A4 is " + database);
      dbCon = getDBConnection(database, "GBL11A4");

      try
      {
        // Ensure that p_enterprise is valid
        test(p_enterprise!=null, "GBL11A4:Enterprise is null");
        debug(4,"GBL11A4:enterprise:length = " + p_enterprise.getBytes("UTF8").length);
        test((p_enterprise.getBytes("UTF8").length <= 16), "GBL11A4:enterprise length not <= 16 [passed length=" + p_enterprise.getBytes("UTF8").length + "]");

        // Ensure that pstrTargetEntityType is valid
        test(pstrTargetEntityType!=null, "GBL11A4:TargetEntityType is null");
        debug(4,"GBL11A4:targetEntityType:length = " + pstrTargetEntityType.getBytes("UTF8").length);
        test((pstrTargetEntityType.getBytes("UTF8").length <= 32), "GBL11A4:targetEntityType length not <= 32 [passed length=" + pstrTargetEntityType.getBytes("UTF8").length + "]");

        // Ensure that pstrActionTypeCode is valid
        test(pstrActionTypeCode!=null, "GBL11A4:ActionType is null");
        debug(4,"GBL11A4:actionType:length = " + pstrActionTypeCode.getBytes("UTF8").length);
        test((pstrActionTypeCode.getBytes("UTF8").length <= 32), "GBL11A4:actionType length not <= 32 [passed length=" + pstrActionTypeCode.getBytes("UTF8").length + "]");

        // Ensure that pstrRoleCode is valid
        test(pstrRoleCode!=null, "GBL11A4:RoleCode is null");
        debug(4,"GBL11A4:roleCode:length = " + pstrRoleCode.getBytes("UTF8").length);
        test((pstrRoleCode.getBytes("UTF8").length <= 32), "GBL11A4:roleCode length not <= 32 [passed length=" + pstrRoleCode.getBytes("UTF8").length + "]");

        // Ensure that pstrStartDate is valid
        test(pstrStartDate!=null, "GBL11A4:StartDate is null");
        debug(4,"GBL11A4:startDate:length = " + pstrStartDate.getBytes("UTF8").length);
        // 26 is the exact length of the expected pattern 'yyyy-MM-dd-HH.mm.ss.SSS000': 10 date
        // characters, a dash, 8 time characters, a dot and 6 fractional digits. The length check
        // runs before Validate.isoDate, so an over-long string fails with the length message.
        test((pstrStartDate.getBytes("UTF8").length <= 26), "GBL11A4:startDate length not <= 26 [passed length=" + pstrStartDate.getBytes("UTF8").length + "]");
        test(Validate.isoDate(pstrStartDate), "GBL11A4:startDate is not a valid ISO date [" + pstrStartDate + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");

        // Ensure that pstrEndDate is valid
        test(pstrEndDate!=null, "GBL11A4:EndDate is null");
        debug(4,"GBL11A4:endDate:length = " + pstrEndDate.getBytes("UTF8").length);
        test((pstrEndDate.getBytes("UTF8").length <= 26), "GBL11A4:endDate length not <= 26 [passed length=" + pstrEndDate.getBytes("UTF8").length + "]");
        // Same length and format rules as the start date. No ordering between the start and end
        // dates is checked here.
        test(Validate.isoDate(pstrEndDate), "GBL11A4:endDate is not a valid ISO date [" + pstrEndDate + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");

        // Ensure that pstrChangedEntityTypes is valid
        test(pstrChangedEntityTypes!=null, "GBL11A4:ChangedEntityType is null");
        debug(4,"GBL11A4:changedEntityType:length = " + pstrChangedEntityTypes.getBytes("UTF8").length);
        // pstrChangedEntityTypes is held to the same 32-byte limit as a single entity type.
        test((pstrChangedEntityTypes.getBytes("UTF8").length <= 32), "GBL11A4:changedEntityType length not <= 32 [passed length=" + pstrChangedEntityTypes.getBytes("UTF8").length + "]");

        StringBuffer Sb = new StringBuffer();
        Sb.append("" + plReturnID);
        Sb.append(":" + piBatchID);
        Sb.append(":" + p_enterprise);
        Sb.append(":" + pstrTargetEntityType);
        Sb.append(":" + pstrActionTypeCode);
        Sb.append(":" + pstrRoleCode);
        Sb.append(":" + pstrStartDate);
        Sb.append(":" + pstrEndDate);
        Sb.append(":" + piIncludeMetaData);
        Sb.append(":" + pstrChangedEntityTypes);
        Sb.append(":" + piEntityID1);
        Sb.append(":" + piEntityID2);
        String spparms = new String(Sb);
        debug(3,"GBL11A4 SPPARMS " + spparms);
      }
      catch (UnsupportedEncodingException ex)
      {
        debug(0,"Threw an exception checking byte length " + ex);
      }

      /* determine if we need to log usage information */
      if ( LogUsage() && (!"GBL11A4".equals("GBL9981")) )
      {
        record_transaction("GBL11A4");
      }

      String query1 = "CALL " + "opicm" + "." + "GBL11A4" + "(?,?,?,?,?,?,?,?,?,?,?,?)";

			/*******************************************************************/
			// Make sure we have a connection.
			test((dbCon != null), "callGBL11A4:Connection handle is null");
      isPending("callGBL11A4");
			m_cstmtHandle = dbCon.prepareCall(query1);
			test((m_cstmtHandle != null), "callGBL11A4:Statement handle is null");

			m_cstmtHandle.registerOutParameter((index = index +1), Types.INTEGER);
      m_cstmtHandle.setInt((index = index +1),plReturnID.intValue());

			m_cstmtHandle.setInt((index = index +1), piBatchID);
			m_cstmtHandle.setString((index = index +1),p_enterprise);
			m_cstmtHandle.setString((index = index +1),pstrTargetEntityType);
			m_cstmtHandle.setString((index = index +1),pstrActionTypeCode);
			m_cstmtHandle.setString((index = index +1),pstrRoleCode);
			m_cstmtHandle.setString((index = index +1),pstrStartDate);
			m_cstmtHandle.setString((index = index +1),pstrEndDate);
			// piIncludeMetaData is passed through without any range check.
			m_cstmtHandle.setInt((index = index +1), piIncludeMetaData);
			m_cstmtHandle.setString((index = index +1),pstrChangedEntityTypes);
			m_cstmtHandle.setInt((index = index +1),piEntityID1);
			m_cstmtHandle.setInt((index = index +1),piEntityID2);

			// Unlike the other methods, this uses executeQuery and hands the ResultSet back. The
			// result set comes from the statement held in m_cstmtHandle, which the next procedure
			// call on this object replaces.
			returnedResultSet = m_cstmtHandle.executeQuery();
			// The status is read right after the query executes, before the caller has read any
			// rows.
			plReturnID.setValue(m_cstmtHandle.getInt((index = 1)));

    }
    catch(RuntimeException re)
    {
      MiddlewareException we = new MiddlewareException("(callGBL11A4) RuntimeException: " + re);
      debug(0,"RuntimeException trapped at callGBL11A4: " + re);
      StringWriter sw = new StringWriter();
      re.printStackTrace(new PrintWriter(sw));
      String rootCallStack = sw.toString();
      debug(0,"" + rootCallStack);
      debug(3,"exiting callGBL11A4 - error");
      throw we;
    }
    catch(Exception ex)
    {
      MiddlewareException we = new MiddlewareException("(callGBL11A4) Exception: " + ex);
      debug(0,"Exception trapped at callGBL11A4: " + ex);
      debug(3,"exiting callGBL11A4 - error");
      throw we;
    }
    finally
    {
      elapsed = System.currentTimeMillis() - startTime;
      debug(2, "timing GBL11A4 " + Stopwatch.format(elapsed));
    }
		/*********************************************************************/
		// Everything went OK
		debug(3,"exiting callGBL11A4");
		return returnedResultSet;
	}

  //***********************************************************************/
	// procedures
	//***********************************************************************/
	public final void callGBL11B0(ReturnStatus plReturnID,
		int piBatchID,
		String p_enterprise,
		String pstrActionTypeCode,
		String pstrEntityType,
		int piEntityID1,
		int piEntityID2)
		throws MiddlewareException
	{
		// Same argument checks, binding order and error handling as callGBL11A0, but calls
		// opicm.GBL11B0.
		int index = 0;

		String pdhResultSetID = null;
		ReturnID returnIDObject = new ReturnID(0);
		Connection dbCon = null;
		long startTime = System.currentTimeMillis();
    long elapsed = 0;
    int     liExec          = 0;
    String database = null;


    try
    {
      debug(3,"executing callGBL11B0");
      database = "opicmpdh";
      debug(3,"database needed for GBL11B0 is " + database);
      dbCon = getDBConnection(database, "GBL11B0");

      try
      {
        // Ensure that p_enterprise is valid
        test(p_enterprise!=null, "GBL11B0:enterprise is null");
        debug(4,"GBL11B0:enterprise:length = " + p_enterprise.getBytes("UTF8").length);
        test((p_enterprise.getBytes("UTF8").length <= 16), "GBL11B0:enterprise length not <= 16 [passed length=" + p_enterprise.getBytes("UTF8").length + "]");

        // Ensure that pstrActionTypeCode is valid
        test(pstrActionTypeCode!=null, "GBL11B0:actiontype is null");
        debug(4,"GBL11B0:actiontype:length = " + pstrActionTypeCode.getBytes("UTF8").length);
        test((pstrActionTypeCode.getBytes("UTF8").length <= 32), "GBL11B0:actiontype length not <= 32 [passed length=" + pstrActionTypeCode.getBytes("UTF8").length + "]");

        // Ensure that pstrEntityType is valid
        test(pstrEntityType!=null, "GBL11B0:entitytype is null");
        debug(4,"GBL11B0:entitytype:length = " + pstrEntityType.getBytes("UTF8").length);
        test((pstrEntityType.getBytes("UTF8").length <= 32), "GBL11B0:entitytype length not <= 32 [passed length=" + pstrEntityType.getBytes("UTF8").length + "]");

        StringBuffer Sb = new StringBuffer();
        Sb.append("" + plReturnID);
        Sb.append(":" + piBatchID);
        Sb.append(":" + p_enterprise);
        Sb.append(":" + pstrActionTypeCode);
        Sb.append(":" + pstrEntityType);
        Sb.append(":" + piEntityID1);
        Sb.append(":" + piEntityID2);
        String spparms = new String(Sb);
        debug(3,"GBL11B0 SPPARMS " + spparms);
      }
      catch (UnsupportedEncodingException ex)
      {
        debug(0,"Threw an exception checking byte length " + ex);
      }

      /* determine if we need to log usage information */
      if ( LogUsage() && (!"GBL11B0".equals("GBL9981")) )
      {
        record_transaction("GBL11B0");
      }

      String query1 = "CALL " + "opicm" + "." + "GBL11B0" + "(?,?,?,?,?,?,?)";

			/*******************************************************************/
			// Make sure we have a connection.
			test((dbCon != null), "callGBL11B0:Connection handle is null");
      isPending("callGBL11B0");
			m_cstmtHandle = dbCon.prepareCall(query1);
			test((m_cstmtHandle != null), "callGBL11B0:Statement handle is null");

			m_cstmtHandle.registerOutParameter((index = index + 1), Types.INTEGER);
      m_cstmtHandle.setInt((index = index + 1),plReturnID.intValue());

			m_cstmtHandle.setInt((index = index +1), piBatchID);
			m_cstmtHandle.setString((index = index +1),p_enterprise);
			m_cstmtHandle.setString((index = index +1),pstrActionTypeCode);
			m_cstmtHandle.setString((index = index +1),pstrEntityType);
			m_cstmtHandle.setInt((index = index +1),piEntityID1);
			m_cstmtHandle.setInt((index = index +1),piEntityID2);

			liExec = m_cstmtHandle.executeUpdate();

			plReturnID.setValue(m_cstmtHandle.getInt((index = 1)));

    }
    catch(RuntimeException re)
    {
      MiddlewareException we = new MiddlewareException("(callGBL11B0) RuntimeException: " + re);
      debug(0,"RuntimeException trapped at callGBL11B0: " + re);
      StringWriter sw = new StringWriter();
      re.printStackTrace(new PrintWriter(sw));
      String rootCallStack = sw.toString();
      debug(0,"" + rootCallStack);
      debug(3,"exiting callGBL11B0 - error");
      throw we;
    }
    catch(Exception ex)
    {
      MiddlewareException we = new MiddlewareException("(callGBL11B0) Exception: " + ex);
      debug(0,"Exception trapped at callGBL11B0: " + ex);
      debug(3,"exiting callGBL11B0 - error");
      throw we;
    }
    finally
    {
      elapsed = System.currentTimeMillis() - startTime;
      debug(2, "timing GBL11B0 " + Stopwatch.format(elapsed));
    }
		/*********************************************************************/
		// Everything went OK
		debug(3,"exiting callGBL11B0");
		return;
	}

  //***********************************************************************/
	// procedures
	//***********************************************************************/
	public final void callGBL11B1(ReturnStatus plReturnID,
		int piBatchID,
		int piEntityID,
		String p_enterprise,
		String pstrActionTypeCode,
		String pstrEntityType,
		int piEntityID1,
		int piEntityID2)
		throws MiddlewareException
	{
		// Same as callGBL11A1 but calls opicm.GBL11B1, and piEntityID again follows piBatchID.
		int index = 0;

		String pdhResultSetID = null;
		ReturnID returnIDObject = new ReturnID(0);
		Connection dbCon = null;
		long startTime = System.currentTimeMillis();
    long elapsed = 0;
    int     liExec          = 0;
    String database = null;


    try
    {
      debug(3,"executing callGBL11B1");
      database = "opicmpdh";
      debug(3,"database needed for GBL11B1 is " + database);
      dbCon = getDBConnection(database, "GBL11B1");

      try
      {
        // Ensure that p_enterprise is valid
        test(p_enterprise!=null, "GBL11B1:enterprise is null");
        debug(4,"GBL11B1:enterprise:length = " + p_enterprise.getBytes("UTF8").length);
        test((p_enterprise.getBytes("UTF8").length <= 16), "GBL11B1:enterprise length not <= 16 [passed length=" + p_enterprise.getBytes("UTF8").length + "]");

        // Ensure that pstrActionTypeCode is valid
        test(pstrActionTypeCode!=null, "GBL11B1:actiontype is null");
        debug(4,"GBL11B1:actiontype:length = " + pstrActionTypeCode.getBytes("UTF8").length);
        test((pstrActionTypeCode.getBytes("UTF8").length <= 32), "GBL11B1:actiontype length not <= 32 [passed length=" + pstrActionTypeCode.getBytes("UTF8").length + "]");

        // Ensure that pstrEntityType is valid
        test(pstrEntityType!=null, "GBL11B1:roottype is null");
        debug(4,"GBL11B1:roottype:length = " + pstrEntityType.getBytes("UTF8").length);
        // Labelled roottype in the messages, with the same 32-byte limit on pstrEntityType as in
        // callGBL11B0.
        test((pstrEntityType.getBytes("UTF8").length <= 32), "GBL11B1:roottype length not <= 32 [passed length=" + pstrEntityType.getBytes("UTF8").length + "]");

        StringBuffer Sb = new StringBuffer();
        Sb.append("" + plReturnID);
        Sb.append(":" + piBatchID);
        Sb.append(":" + piEntityID);
        Sb.append(":" + p_enterprise);
        Sb.append(":" + pstrActionTypeCode);
        Sb.append(":" + pstrEntityType);
        Sb.append(":" + piEntityID1);
        Sb.append(":" + piEntityID2);
        String spparms = new String(Sb);
        debug(3,"GBL11B1 SPPARMS " + spparms);
      }
      catch (UnsupportedEncodingException ex)
      {
        debug(0,"Threw an exception checking byte length " + ex);
      }

      /* determine if we need to log usage information */
      if ( LogUsage() && (!"GBL11B1".equals("GBL9981")) )
      {
        record_transaction("GBL11B1");
      }

      String query1 = "CALL " + "opicm" + "." + "GBL11B1" + "(?,?,?,?,?,?,?,?)";

			/*******************************************************************/
			// Make sure we have a connection.
			test((dbCon != null), "callGBL11B1:Connection handle is null");
      isPending("callGBL11B1");
			// As in the other procedure calls, this replaces the statement left in m_cstmtHandle
			// by the previous call.
			m_cstmtHandle = dbCon.prepareCall(query1);
			test((m_cstmtHandle != null), "callGBL11B1:Statement handle is null");

			m_cstmtHandle.registerOutParameter((index = index + 1), Types.INTEGER);
      m_cstmtHandle.setInt((index = index + 1),plReturnID.intValue());

			m_cstmtHandle.setInt((index = index +1), piBatchID);
			m_cstmtHandle.setInt((index = index +1),piEntityID);
			m_cstmtHandle.setString((index = index +1),p_enterprise);
			m_cstmtHandle.setString((index = index +1),pstrActionTypeCode);
			m_cstmtHandle.setString((index = index +1),pstrEntityType);
			m_cstmtHandle.setInt((index = index +1),piEntityID1);
			m_cstmtHandle.setInt((index = index +1),piEntityID2);

			liExec = m_cstmtHandle.executeUpdate();

			// Reads the status from output position 1 only after executeUpdate has returned
			// normally.
			plReturnID.setValue(m_cstmtHandle.getInt((index = 1)));

    }
    catch(RuntimeException re)
    {
      MiddlewareException we = new MiddlewareException("(callGBL11B1) RuntimeException: " + re);
      debug(0,"RuntimeException trapped at callGBL11B1: " + re);
      StringWriter sw = new StringWriter();
      re.printStackTrace(new PrintWriter(sw));
      String rootCallStack = sw.toString();
      debug(0,"" + rootCallStack);
      debug(3,"exiting callGBL11B1 - error");
      throw we;
    }
    catch(Exception ex)
    {
      MiddlewareException we = new MiddlewareException("(callGBL11B1) Exception: " + ex);
      debug(0,"Exception trapped at callGBL11B1: " + ex);
      debug(3,"exiting callGBL11B1 - error");
      throw we;
    }
    finally
    {
      elapsed = System.currentTimeMillis() - startTime;
      debug(2, "timing GBL11B1 " + Stopwatch.format(elapsed));
    }
		/*********************************************************************/
		// Everything went OK
		debug(3,"exiting callGBL11B1");
		return;
	}

}
