package COM.ibm.opicmpdh.middleware;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;

/**
*
* Encapsulates connection to database.
*
*/
public final class Database
{
	/**
	 * Shared by all call methods, so each call replaces the statement left by the previous one.
	 * The ResultSet a method returns comes from this statement, and under JDBC closing a statement
	 * also closes its ResultSet.
	 */
	private CallableStatement m_cstmtHandle = null;

	/*
	* Calls the opicm.GBL8992 stored procedure; the status is sent in and
	* updated from the procedure's output parameter.
	*
	* @return   java.sql.ResultSet
	*/
	public final ResultSet callGBL8992(ReturnStatus returnStatus,
		String sKeyVersion,
		String sEnterprise,
		String sNodeEntityType1,
		String sNodeEntityType)
		throws MiddlewareException
	{
		// DB selects the connection passed to getDBConnection. MODULE tags the log lines, the
		// usage record and the timing line.
		final String DB = "opicmpdh";
		final String MODULE = "GBL8992";
		final String STR_CALL_STATEMENT = "CALL opicm.GBL8992(?,?,?,?,?)";

		Connection connHandle = null;
		ResultSet rs = null;
		// The clock starts before the connection is obtained, so the timing includes
		// getDBConnection, the argument checks and the procedure call.
		long startTime = System.currentTimeMillis();
		long stopTime = 0;

		try
		{
			debug(3, "executing callGBL8992");
			debug(3, "database needed for " + MODULE + " is " + DB);
			// The connection is obtained before the arguments are checked, so it has already been
			// acquired when a check fails.
			connHandle = getDBConnection(DB, MODULE);

			// Unlike the other call methods, this one passes its arguments to the procedure
			// without null or length checks. A null String is logged as "null" and bound as given.
			StringBuffer bufSPParms = new StringBuffer();

			// The log line is the status followed by each argument, separated by ':'. For example,
			// arguments K1, E, T1, T give the status text followed by ":K1:E:T1:T".
			bufSPParms.append("" + returnStatus);
			bufSPParms.append(":" + sKeyVersion);
			bufSPParms.append(":" + sEnterprise);
			bufSPParms.append(":" + sNodeEntityType1);
			bufSPParms.append(":" + sNodeEntityType);

			String sSPParms = new String(bufSPParms);

			debug(3, MODULE + " SPPARMS " + sSPParms);

			// MODULE is fixed for this method, so the GBL9981 exclusion never matches here and
			// recording depends only on LogUsage().
			if (LogUsage() && (!MODULE.equals("GBL9981")))
			{
				record_transaction(MODULE);
			}

			// record_transaction runs before this check, so usage is recorded even if the call
			// then fails because the connection is null.
			test(connHandle != null, "callGBL8992:Connection handle is null");

			isPending("callGBL8992");
			m_cstmtHandle = connHandle.prepareCall(STR_CALL_STATEMENT);

			test(m_cstmtHandle != null, "callGBL8992:Statement handle is null");
			// Parameter 1 is both input and output. It is registered as java.sql.Types.INTEGER
			// (4), bound from returnStatus, and read back after execution. The other placeholders
			// are inputs only, in the order of the CALL text.
			m_cstmtHandle.registerOutParameter(1, 4);
			m_cstmtHandle.setInt(1, returnStatus.intValue());
			m_cstmtHandle.setString(2, sKeyVersion);
			m_cstmtHandle.setString(3, sEnterprise);
			m_cstmtHandle.setString(4, sNodeEntityType1);
			m_cstmtHandle.setString(5, sNodeEntityType);
			rs = m_cstmtHandle.executeQuery();
			// The status is read only after executeQuery. The caller's ReturnStatus is changed in
			// place, so on success it holds the procedure's value rather than the one passed in.
			returnStatus.setValue(m_cstmtHandle.getInt(1));
		}
		catch (RuntimeException re)
		{
			MiddlewareException mwe = new MiddlewareException("(callGBL8992) RuntimeException: " + re);

			debug(0, "RuntimeException trapped at callGBL8992: " + re);
			StringWriter sWriter = new StringWriter();
			PrintWriter pWriter = new PrintWriter(sWriter);

			re.printStackTrace(pWriter);

			String sStackTrace = sWriter.toString();

			debug(0, "" + sStackTrace);
			debug(3, "exiting callGBL8992 - error");
			throw mwe;
		}
		catch (Exception e)
		{
			MiddlewareException mwe = new MiddlewareException("(callGBL8992) Exception: " + e);

			debug(0, "Exception trapped at callGBL8992: " + e);
			debug(3, "exiting callGBL8992 - error");
			throw mwe;
		}
		finally
		{
			stopTime = System.currentTimeMillis() - startTime;
			debug(2, "timing " + MODULE + " " + Stopwatch.format(stopTime));
		}

		debug(3, "exiting callGBL8992");

		// The ResultSet is returned open and remains tied to m_cstmtHandle until a later call on
		// this object replaces that statement.
		return rs;
	}

	/*
	* Calls the opicm.GBL8999 stored procedure; the status is sent in and
	* updated from the procedure's output parameter.
	*
	* @return   java.sql.ResultSet
	*/
	public final ResultSet callGBL8999(ReturnStatus returnStatus,
		String sEntityType)
		throws MiddlewareException
	{
		final String DB = "opicmpdh";
		final String MODULE = "GBL8999";
		final String STR_CALL_STATEMENT = "CALL opicm.GBL8999(?,?)";

		Connection connHandle = null;
		ResultSet rs = null;
		long startTime = System.currentTimeMillis();
		long stopTime = 0;

		try
		{
			debug(3, "executing callGBL8999");
			debug(3, "database needed for " + MODULE + " is " + DB);
			connHandle = getDBConnection(DB, MODULE);

			try
			{

				// The null test comes before the length tests because those call getBytes on the
				// value.
				test(sEntityType != null, "GBL8999:EntityType is null");

				debug(4, "GBL8999:entityType:length = " + sEntityType.getBytes("UTF8").length);
				// The limit counts UTF-8 bytes, not characters. For example, 17 characters that
				// each encode to two bytes make 34 bytes and fail, although 17 is under 32.
				test((sEntityType.getBytes("UTF8").length <= 32), "GBL8999:entityType length not <= 32 [passed length=" + sEntityType.getBytes("UTF8").length + "]");

				StringBuffer bufSPParms = new StringBuffer();

				bufSPParms.append("" + returnStatus);
				bufSPParms.append(":" + sEntityType);

				String sSPParms = new String(bufSPParms);

				debug(3, MODULE + " SPPARMS " + sSPParms);
			}
			catch (UnsupportedEncodingException e)
			{
				debug(0, "Threw an exception checking byte length " + e);
			}

			if (LogUsage() && (!MODULE.equals("GBL9981")))
			{
				record_transaction(MODULE);
			}

			test(connHandle != null, "callGBL8999:Connection handle is null");

			isPending("callGBL8999");
			m_cstmtHandle = connHandle.prepareCall(STR_CALL_STATEMENT);

			test(m_cstmtHandle != null, "callGBL8999:Statement handle is null");
			m_cstmtHandle.registerOutParameter(1, 4);
			m_cstmtHandle.setInt(1, returnStatus.intValue());
			m_cstmtHandle.setString(2, sEntityType);
			rs = m_cstmtHandle.executeQuery();
			returnStatus.setValue(m_cstmtHandle.getInt(1));
		}
		catch (RuntimeException re)
		{
			MiddlewareException mwe = new MiddlewareException("(callGBL8999) RuntimeException: " + re);

			debug(0, "RuntimeException trapped at callGBL8999: " + re);
			StringWriter sWriter = new StringWriter();
			PrintWriter pWriter = new PrintWriter(sWriter);

			re.printStackTrace(pWriter);

			String sStackTrace = sWriter.toString();

			debug(0, "" + sStackTrace);
			debug(3, "exiting callGBL8999 - error");
			throw mwe;
		}
		catch (Exception e)
		{
			MiddlewareException mwe = new MiddlewareException("(callGBL8999) Exception: " + e);

			debug(0, "Exception trapped at callGBL8999: " + e);
			debug(3, "exiting callGBL8999 - error");
			throw mwe;
		}
		finally
		{
			stopTime = System.currentTimeMillis() - startTime;
			debug(2, "timing " + MODULE + " " + Stopwatch.format(stopTime));
		}

		debug(3, "exiting callGBL8999");

		return rs;
	}

	/*
	* Calls the opicm.GBL9000 stored procedure; the status is sent in and
	* updated from the procedure's output parameter.
	*
	* @return   java.sql.ResultSet
	*/
	public final ResultSet callGBL9000(ReturnStatus returnStatus,
		int iEntityID,
		String sEnterprise,
		String sAttributeType,
		String sAttributeCode,
		int iVersion,
		int iRelatorID)
		throws MiddlewareException
	{
		final String DB = "opicmpdh";
		final String MODULE = "GBL9000";
		final String STR_CALL_STATEMENT = "CALL opicm.GBL9000(?,?,?,?,?,?,?)";

		Connection connHandle = null;
		ResultSet rs = null;
		long startTime = System.currentTimeMillis();
		long stopTime = 0;

		try
		{
			debug(3, "executing callGBL9000");
			debug(3, "database needed for " + MODULE + " is " + DB);
			connHandle = getDBConnection(DB, MODULE);

			try
			{

				test(sEnterprise != null, "GBL9000:Enterprise is null");

				debug(4, "GBL9000:enterprise:length = " + sEnterprise.getBytes("UTF8").length);
				// Limits in this method: sEnterprise up to 16 bytes, sAttributeType up to 32,
				// sAttributeCode up to 16. The integer arguments are not checked.
				test((sEnterprise.getBytes("UTF8").length <= 16), "GBL9000:enterprise length not <= 16 [passed length=" + sEnterprise.getBytes("UTF8").length + "]");

				// The messages for this argument say EntityType and entityType, but the value
				// checked is sAttributeType. The next check's messages say ODSSchema and oDSSchema
				// for sAttributeCode.
				test(sAttributeType != null, "GBL9000:EntityType is null");

				debug(4, "GBL9000:entityType:length = " + sAttributeType.getBytes("UTF8").length);
				test((sAttributeType.getBytes("UTF8").length <= 32), "GBL9000:entityType length not <= 32 [passed length=" + sAttributeType.getBytes("UTF8").length + "]");

				test(sAttributeCode != null, "GBL9000:ODSSchema is null");

				debug(4, "GBL9000:oDSSchema:length = " + sAttributeCode.getBytes("UTF8").length);
				test((sAttributeCode.getBytes("UTF8").length <= 16), "GBL9000:oDSSchema length not <= 16 [passed length=" + sAttributeCode.getBytes("UTF8").length + "]");

				StringBuffer bufSPParms = new StringBuffer();

				bufSPParms.append("" + returnStatus);
				bufSPParms.append(":" + iEntityID);
				bufSPParms.append(":" + sEnterprise);
				bufSPParms.append(":" + sAttributeType);
				bufSPParms.append(":" + sAttributeCode);
				bufSPParms.append(":" + iVersion);
				bufSPParms.append(":" + iRelatorID);

				String sSPParms = new String(bufSPParms);

				debug(3, MODULE + " SPPARMS " + sSPParms);
			}
			catch (UnsupportedEncodingException e)
			{
				debug(0, "Threw an exception checking byte length " + e);
			}

			if (LogUsage() && (!MODULE.equals("GBL9981")))
			{
				record_transaction(MODULE);
			}

			test(connHandle != null, "callGBL9000:Connection handle is null");

			isPending("callGBL9000");
			m_cstmtHandle = connHandle.prepareCall(STR_CALL_STATEMENT);

			test(m_cstmtHandle != null, "callGBL9000:Statement handle is null");
			m_cstmtHandle.registerOutParameter(1, 4);
			m_cstmtHandle.setInt(1, returnStatus.intValue());
			m_cstmtHandle.setInt(2, iEntityID);
			m_cstmtHandle.setString(3, sEnterprise);
			m_cstmtHandle.setString(4, sAttributeType);
			m_cstmtHandle.setString(5, sAttributeCode);
			m_cstmtHandle.setInt(6, iVersion);
			m_cstmtHandle.setInt(7, iRelatorID);
			rs = m_cstmtHandle.executeQuery();
			returnStatus.setValue(m_cstmtHandle.getInt(1));
		}
		catch (RuntimeException re)
		{
			MiddlewareException mwe = new MiddlewareException("(callGBL9000) RuntimeException: " + re);

			debug(0, "RuntimeException trapped at callGBL9000: " + re);
			StringWriter sWriter = new StringWriter();
			PrintWriter pWriter = new PrintWriter(sWriter);

			re.printStackTrace(pWriter);

			String sStackTrace = sWriter.toString();

			debug(0, "" + sStackTrace);
			debug(3, "exiting callGBL9000 - error");
			throw mwe;
		}
		catch (Exception e)
		{
			MiddlewareException mwe = new MiddlewareException("(callGBL9000) Exception: " + e);

			debug(0, "Exception trapped at callGBL9000: " + e);
			debug(3, "exiting callGBL9000 - error");
			throw mwe;
		}
		finally
		{
			stopTime = System.currentTimeMillis() - startTime;
			debug(2, "timing " + MODULE + " " + Stopwatch.format(stopTime));
		}

		debug(3, "exiting callGBL9000");

		return rs;
	}

	/*
	* Calls the opicm.GBL9001 stored procedure; the status is sent in and
	* updated from the procedure's output parameter.
	*
	* @return   java.sql.ResultSet
	*/
	public final ResultSet callGBL9001(ReturnStatus returnStatus,

		String sEnterprise,
		String sEntityClass,
		String sEntityType)
		throws MiddlewareException
	{
		final String DB = "opicmpdh";
		final String MODULE = "GBL9001";
		final String STR_CALL_STATEMENT = "CALL opicm.GBL9001(?,?,?,?)";

		Connection connHandle = null;
		ResultSet rs = null;
		long startTime = System.currentTimeMillis();
		long stopTime = 0;

		try
		{
			debug(3, "executing callGBL9001");
			debug(3, "database needed for " + MODULE + " is " + DB);
			connHandle = getDBConnection(DB, MODULE);

			try
			{

				test(sEnterprise != null, "GBL9001:Enterprise is null");

				debug(4, "GBL9001:enterprise:length = " + sEnterprise.getBytes("UTF8").length);
				test((sEnterprise.getBytes("UTF8").length <= 16), "GBL9001:enterprise length not <= 16 [passed length=" + sEnterprise.getBytes("UTF8").length + "]");

				// In these messages entityType refers to sEntityClass (up to 32 bytes) and
				// oDSSchema refers to sEntityType (up to 16 bytes).
				test(sEntityClass != null, "GBL9001:EntityType is null");

				debug(4, "GBL9001:entityType:length = " + sEntityClass.getBytes("UTF8").length);
				test((sEntityClass.getBytes("UTF8").length <= 32), "GBL9001:entityType length not <= 32 [passed length=" + sEntityClass.getBytes("UTF8").length + "]");

				test(sEntityType != null, "GBL9001:ODSSchema is null");

				debug(4, "GBL9001:oDSSchema:length = " + sEntityType.getBytes("UTF8").length);
				test((sEntityType.getBytes("UTF8").length <= 16), "GBL9001:oDSSchema length not <= 16 [passed length=" + sEntityType.getBytes("UTF8").length + "]");

				StringBuffer bufSPParms = new StringBuffer();

				bufSPParms.append("" + returnStatus);
				bufSPParms.append(":" + sEnterprise);
				bufSPParms.append(":" + sEntityClass);
				bufSPParms.append(":" + sEntityType);

				String sSPParms = new String(bufSPParms);

				debug(3, MODULE + " SPPARMS " + sSPParms);
			}
			catch (UnsupportedEncodingException e)
			{
				debug(0, "Threw an exception checking byte length " + e);
			}

			if (LogUsage() && (!MODULE.equals("GBL9981")))
			{
				record_transaction(MODULE);
			}

			test(connHandle != null, "callGBL9001:Connection handle is null");

			isPending("callGBL9001");
			m_cstmtHandle = connHandle.prepareCall(STR_CALL_STATEMENT);

			test(m_cstmtHandle != null, "callGBL9001:Statement handle is null");
			m_cstmtHandle.registerOutParameter(1, 4);
			m_cstmtHandle.setInt(1, returnStatus.intValue());
			m_cstmtHandle.setString(2, sEnterprise);
			m_cstmtHandle.setString(3, sEntityClass);
			m_cstmtHandle.setString(4, sEntityType);
			rs = m_cstmtHandle.executeQuery();
			returnStatus.setValue(m_cstmtHandle.getInt(1));
		}
		catch (RuntimeException re)
		{
			MiddlewareException mwe = new MiddlewareException("(callGBL9001) RuntimeException: " + re);

			debug(0, "RuntimeException trapped at callGBL9001: " + re);
			StringWriter sWriter = new StringWriter();
			PrintWriter pWriter = new PrintWriter(sWriter);

			re.printStackTrace(pWriter);

			String sStackTrace = sWriter.toString();

			debug(0, "" + sStackTrace);
			debug(3, "exiting callGBL9001 - error");
			throw mwe;
		}
		catch (Exception e)
		{
			MiddlewareException mwe = new MiddlewareException("(callGBL9001) Exception: " + e);

			debug(0, "Exception trapped at callGBL9001: " + e);
			debug(3, "exiting callGBL9001 - error");
			throw mwe;
		}
		finally
		{
			stopTime = System.currentTimeMillis() - startTime;
			debug(2, "timing " + MODULE + " " + Stopwatch.format(stopTime));
		}

		debug(3, "exiting callGBL9001");

		return rs;
	}

	/*
	* Calls the opicm.GBL9002 stored procedure; the status is sent in and
	* updated from the procedure's output parameter.
	*
	* @return   java.sql.ResultSet
	*/
	public final ResultSet callGBL9002(ReturnStatus returnStatus,
		String sEnterprise,
		int iInterpID,
		String sInterpType,
		String sInterpCode)
		throws MiddlewareException
	{
		final String DB = "opicmpdh";
		final String MODULE = "GBL9002";
		final String STR_CALL_STATEMENT = "CALL opicm.GBL9002(?,?,?,?,?)";

		Connection connHandle = null;
		ResultSet rs = null;
		long startTime = System.currentTimeMillis();
		long stopTime = 0;

		try
		{
			debug(3, "executing callGBL9002");
			debug(3, "database needed for " + MODULE + " is " + DB);
			connHandle = getDBConnection(DB, MODULE);

			try
			{

				test(sEnterprise != null, "GBL9002:Enterprise is null");

				debug(4, "GBL9002:enterprise:length = " + sEnterprise.getBytes("UTF8").length);
				test((sEnterprise.getBytes("UTF8").length <= 16), "GBL9002:enterprise length not <= 16 [passed length=" + sEnterprise.getBytes("UTF8").length + "]");

				// In these messages valOn refers to sInterpType and effOn refers to sInterpCode.
				// Each may be up to 27 bytes; iInterpID is not checked.
				test(sInterpType != null, "GBL9002:ValOn is null");

				debug(4, "GBL9002:valOn:length = " + sInterpType.getBytes("UTF8").length);
				test((sInterpType.getBytes("UTF8").length <= 27), "GBL9002:valOn length not <= 27 [passed length=" + sInterpType.getBytes("UTF8").length + "]");

				test(sInterpCode != null, "GBL9002:EffOn is null");

				debug(4, "GBL9002:effOn:length = " + sInterpCode.getBytes("UTF8").length);
				test((sInterpCode.getBytes("UTF8").length <= 27), "GBL9002:effOn length not <= 27 [passed length=" + sInterpCode.getBytes("UTF8").length + "]");

				StringBuffer bufSPParms = new StringBuffer();

				bufSPParms.append("" + returnStatus);
				bufSPParms.append(":" + sEnterprise);
				bufSPParms.append(":" + iInterpID);
				bufSPParms.append(":" + sInterpType);
				bufSPParms.append(":" + sInterpCode);

				String sSPParms = new String(bufSPParms);

				debug(3, MODULE + " SPPARMS " + sSPParms);
			}
			catch (UnsupportedEncodingException e)
			{
				debug(0, "Threw an exception checking byte length " + e);
			}

			if (LogUsage() && (!MODULE.equals("GBL9981")))
			{
				record_transaction(MODULE);
			}

			test(connHandle != null, "callGBL9002:Connection handle is null");

			isPending("callGBL9002");
			m_cstmtHandle = connHandle.prepareCall(STR_CALL_STATEMENT);

			test(m_cstmtHandle != null, "callGBL9002:Statement handle is null");
			m_cstmtHandle.registerOutParameter(1, 4);
			m_cstmtHandle.setInt(1, returnStatus.intValue());
			m_cstmtHandle.setString(2, sEnterprise);
			m_cstmtHandle.setInt(3, iInterpID);
			m_cstmtHandle.setString(4, sInterpType);
			m_cstmtHandle.setString(5, sInterpCode);
			rs = m_cstmtHandle.executeQuery();
			returnStatus.setValue(m_cstmtHandle.getInt(1));
		}
		catch (RuntimeException re)
		{
			MiddlewareException mwe = new MiddlewareException("(callGBL9002) RuntimeException: " + re);

			debug(0, "RuntimeException trapped at callGBL9002: " + re);
			StringWriter sWriter = new StringWriter();
			PrintWriter pWriter = new PrintWriter(sWriter);

			re.printStackTrace(pWriter);

			String sStackTrace = sWriter.toString();

			debug(0, "" + sStackTrace);
			debug(3, "exiting callGBL9002 - error");
			throw mwe;
		}
		catch (Exception e)
		{
			MiddlewareException mwe = new MiddlewareException("(callGBL9002) Exception: " + e);

			debug(0, "Exception trapped at callGBL9002: " + e);
			debug(3, "exiting callGBL9002 - error");
			throw mwe;
		}
		finally
		{
			stopTime = System.currentTimeMillis() - startTime;
			debug(2, "timing " + MODULE + " " + Stopwatch.format(stopTime));
		}

		debug(3, "exiting callGBL9002");

		return rs;
	}

	/*
	* Calls the opicm.GBL9003 stored procedure; the status is sent in and
	* updated from the procedure's output parameter.
	*
	* @return   java.sql.ResultSet
	*/
	public final ResultSet callGBL9003(ReturnStatus returnStatus,

		String sEnterprise,
		String sEntityClass,
		String sEntityType,
		String sLastRun,
		String sNow)
		throws MiddlewareException
	{
		final String DB = "opicmpdh";
		final String MODULE = "GBL9003";
		final String STR_CALL_STATEMENT = "CALL opicm.GBL9003(?,?,?,?,?,?)";

		Connection connHandle = null;
		ResultSet rs = null;
		long startTime = System.currentTimeMillis();
		long stopTime = 0;

		try
		{
			debug(3, "executing callGBL9003");
			debug(3, "database needed for " + MODULE + " is " + DB);
			connHandle = getDBConnection(DB, MODULE);

			try
			{

				test(sEnterprise != null, "GBL9003:Enterprise is null");

				debug(4, "GBL9003:enterprise:length = " + sEnterprise.getBytes("UTF8").length);
				test((sEnterprise.getBytes("UTF8").length <= 16), "GBL9003:enterprise length not <= 16 [passed length=" + sEnterprise.getBytes("UTF8").length + "]");

				// As in callGBL9001, entityType in the messages is sEntityClass (32 bytes) and
				// oDSSchema is sEntityType (16 bytes).
				test(sEntityClass != null, "GBL9003:EntityType is null");

				debug(4, "GBL9003:entityType:length = " + sEntityClass.getBytes("UTF8").length);
				test((sEntityClass.getBytes("UTF8").length <= 32), "GBL9003:entityType length not <= 32 [passed length=" + sEntityClass.getBytes("UTF8").length + "]");

				test(sEntityType != null, "GBL9003:ODSSchema is null");

				debug(4, "GBL9003:oDSSchema:length = " + sEntityType.getBytes("UTF8").length);
				test((sEntityType.getBytes("UTF8").length <= 16), "GBL9003:oDSSchema length not <= 16 [passed length=" + sEntityType.getBytes("UTF8").length + "]");

				// sLastRun and sNow are each limited to 27 UTF-8 bytes and are passed to the
				// procedure as strings.
				test(sLastRun != null, "GBL9003:LastRun is null");

				debug(4, "GBL9003:lastRun:length = " + sLastRun.getBytes("UTF8").length);
				test((sLastRun.getBytes("UTF8").length <= 27), "GBL9003:lastRun length not <= 27 [passed length=" + sLastRun.getBytes("UTF8").length + "]");

				test(sNow != null, "GBL9003:Now is null");

				debug(4, "GBL9003:now:length = " + sNow.getBytes("UTF8").length);
				test((sNow.getBytes("UTF8").length <= 27), "GBL9003:now length not <= 27 [passed length=" + sNow.getBytes("UTF8").length + "]");

				StringBuffer bufSPParms = new StringBuffer();

				bufSPParms.append("" + returnStatus);
				bufSPParms.append(":" + sEnterprise);
				bufSPParms.append(":" + sEntityClass);
				bufSPParms.append(":" + sEntityType);
				bufSPParms.append(":" + sLastRun);
				bufSPParms.append(":" + sNow);

				String sSPParms = new String(bufSPParms);

				debug(3, MODULE + " SPPARMS " + sSPParms);
			}
			catch (UnsupportedEncodingException e)
			{
				debug(0, "Threw an exception checking byte length " + e);
			}

			if (LogUsage() && (!MODULE.equals("GBL9981")))
			{
				record_transaction(MODULE);
			}

			test(connHandle != null, "callGBL9003:Connection handle is null");

			isPending("callGBL9003");
			m_cstmtHandle = connHandle.prepareCall(STR_CALL_STATEMENT);

			test(m_cstmtHandle != null, "callGBL9003:Statement handle is null");
			m_cstmtHandle.registerOutParameter(1, 4);
			m_cstmtHandle.setInt(1, returnStatus.intValue());
			m_cstmtHandle.setString(2, sEnterprise);
			m_cstmtHandle.setString(3, sEntityClass);
			m_cstmtHandle.setString(4, sEntityType);
			m_cstmtHandle.setString(5, sLastRun);
			m_cstmtHandle.setString(6, sNow);
			rs = m_cstmtHandle.executeQuery();
			returnStatus.setValue(m_cstmtHandle.getInt(1));
		}
		catch (RuntimeException re)
		{
			MiddlewareException mwe = new MiddlewareException("(callGBL9003) RuntimeException: " + re);

			debug(0, "RuntimeException trapped at callGBL9003: " + re);
			StringWriter sWriter = new StringWriter();
			PrintWriter pWriter = new PrintWriter(sWriter);

			re.printStackTrace(pWriter);

			String sStackTrace = sWriter.toString();

			debug(0, "" + sStackTrace);
			debug(3, "exiting callGBL9003 - error");
			throw mwe;
		}
		catch (Exception e)
		{
			MiddlewareException mwe = new MiddlewareException("(callGBL9003) Exception: " + e);

			debug(0, "Exception trapped at callGBL9003: " + e);
			debug(3, "exiting callGBL9003 - error");
			throw mwe;
		}
		finally
		{
			stopTime = System.currentTimeMillis() - startTime;
			debug(2, "timing " + MODULE + " " + Stopwatch.format(stopTime));
		}

		debug(3, "exiting callGBL9003");

		return rs;
	}

}
