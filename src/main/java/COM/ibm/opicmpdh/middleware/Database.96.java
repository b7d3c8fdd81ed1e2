package COM.ibm.opicmpdh.middleware;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;

/**
 * Issues the opicm stored procedures against the opicmpdh database. Every call method follows the
 * same steps: check the arguments, log them, optionally record usage, prepare the call, bind the
 * parameters, execute, then copy the procedure's status back into the caller's ReturnStatus.
 */
public final class Database
{
	/**
	 * Holds the statement of the most recent call. Every call method reassigns it, so a ResultSet
	 * returned earlier belongs to a statement this field no longer refers to.
	 */
	private CallableStatement m_cstmtHandle = null;

	/**
	 * Runs GBL9100 as an update, so no rows come back. Limits: enterprise up to 16 UTF-8 bytes and
	 * timeStamp up to 32. Both must be non-null.
	 */
	public final void callGBL9100(ReturnStatus status, String enterprise, int id, String timeStamp) throws MiddlewareException
	{
		Object unusedFirst = null;
		new ReturnID(0);
		Object unusedSecond = null;
		long startTime = System.currentTimeMillis();
		long unusedLong = 0L;
		Object unusedThird = null;
		try
		{
			debug(3, "executing callGBL9100");
			String databaseName = "opicmpdh";
			debug(3, "database needed for GBL9100 is " + databaseName);
			Connection dbConnection = getDBConnection(databaseName, "GBL9100");
			try
			{
				// A null enterprise never reaches the procedure: either test stops it, or the
				// getBytes call on the next line throws and the RuntimeException branch wraps it.
				test(enterprise != null, "GBL9100:Enterprise is null");
				debug(4, "GBL9100:enterprise:length = " + enterprise.getBytes("UTF8").length);
				// The limit counts encoded bytes, not characters. For example, eight 'é'
				// characters are 8 chars but 16 bytes, which just fits; nine of them make 18 bytes
				// and fail.
				test(enterprise.getBytes("UTF8").length <= 16,
						"GBL9100:enterprise length not <= 16 [passed length=" + enterprise.getBytes("UTF8").length + "]");
				test(timeStamp != null, "GBL9100:TimeStamp is null");
				debug(4, "GBL9100:timeStamp:length = " + timeStamp.getBytes("UTF8").length);
				test(timeStamp.getBytes("UTF8").length <= 32,
						"GBL9100:timeStamp length not <= 32 [passed length=" + timeStamp.getBytes("UTF8").length + "]");
				// Builds the colon-joined argument list for the log in procedure order. If status
				// prints as 0, enterprise "SG", id 12 and timeStamp "T" give "0:SG:12:T". The
				// string is only logged.
				StringBuffer buffer = new StringBuffer();
				buffer.append("" + status);
				buffer.append(":" + enterprise);
				buffer.append(":" + id);
				buffer.append(":" + timeStamp);
				String spParms = new String(buffer);
				debug(3, "GBL9100 SPPARMS " + spParms);
			}
			catch (UnsupportedEncodingException e)
			{
				// An encoding failure is only logged. Any checks after the failing one are
				// skipped, and execution still goes on to the procedure call.
				debug(0, "Threw an exception checking byte length " + e);
			}
			// GBL9981 itself is never recorded
			if (LogUsage() && !"GBL9100".equals("GBL9981"))
			{
				record_transaction("GBL9100");
			}
			String sqlCall = "CALL opicm.GBL9100(?,?,?,?)";
			// The connection is fetched before the argument checks but tested for null only here,
			// so argument failures are reported first.
			test(dbConnection != null, "callGBL9100:Connection handle is null");
			isPending("callGBL9100");
			// The statement is prepared again on every call and stored in the shared field.
			m_cstmtHandle = dbConnection.prepareCall(sqlCall);
			test(m_cstmtHandle != null, "callGBL9100:Statement handle is null");
			// Parameter 1 is INOUT. 4 is java.sql.Types.INTEGER. The caller's status goes in, and
			// the procedure's value comes back through getInt(1).
			m_cstmtHandle.registerOutParameter(1, 4);
			m_cstmtHandle.setInt(1, status.intValue());
			m_cstmtHandle.setString(2, enterprise);
			m_cstmtHandle.setInt(3, id);
			m_cstmtHandle.setString(4, timeStamp);
			m_cstmtHandle.executeUpdate();
			// Status is updated only after a successful execute. On any exception it keeps the
			// value it had on entry.
			status.setValue(m_cstmtHandle.getInt(1));
		}
		catch (RuntimeException e)
		{
			// This catch must stay ahead of the Exception catch, because Java rejects a superclass
			// catch before its subclass. Only runtime failures log the full stack trace.
			MiddlewareException wrapped = new MiddlewareException("(callGBL9100) RuntimeException: " + e);
			debug(0, "RuntimeException trapped at callGBL9100: " + e);
			StringWriter writer = new StringWriter();
			e.printStackTrace(new PrintWriter(writer));
			String trace = writer.toString();
			debug(0, "" + trace);
			debug(3, "exiting callGBL9100 - error");
			throw wrapped;
		}
		catch (Exception e)
		{
			// SQL and other checked failures are wrapped with just their message. The original
			// exception is carried only as text.
			MiddlewareException wrapped = new MiddlewareException("(callGBL9100) Exception: " + e);
			debug(0, "Exception trapped at callGBL9100: " + e);
			debug(3, "exiting callGBL9100 - error");
			throw wrapped;
		}
		finally
		{
			// Timing runs on success and on failure alike, and measures from method entry,
			// connection lookup included.
			long elapsed = System.currentTimeMillis() - startTime;
			debug(2, "timing GBL9100 " + Stopwatch.format(elapsed));
		}
		debug(3, "exiting callGBL9100");
	}

	/**
	 * Runs GBL9118 and returns its rows. Enterprise must be non-null and at most 16 UTF-8 bytes.
	 * The caller reads the ResultSet, which stays tied to m_cstmtHandle.
	 */
	public final ResultSet callGBL9118(ReturnStatus status, String enterprise, int id) throws MiddlewareException
	{
		Object unusedFirst = null;
		new ReturnID(0);
		Object unusedSecond = null;
		long startTime = System.currentTimeMillis();
		long unusedLong = 0L;
		Object unusedThird = null;
		ResultSet set;
		try
		{
			debug(3, "executing callGBL9118");
			String databaseName = "opicmpdh";
			debug(3, "database needed for GBL9118 is " + databaseName);
			Connection dbConnection = getDBConnection(databaseName, "GBL9118");
			try
			{
				test(enterprise != null, "GBL9118:Enterprise is null");
				debug(4, "GBL9118:enterprise:length = " + enterprise.getBytes("UTF8").length);
				test(enterprise.getBytes("UTF8").length <= 16,
						"GBL9118:enterprise length not <= 16 [passed length=" + enterprise.getBytes("UTF8").length + "]");
				StringBuffer buffer = new StringBuffer();
				buffer.append("" + status);
				buffer.append(":" + enterprise);
				buffer.append(":" + id);
				String spParms = new String(buffer);
				debug(3, "GBL9118 SPPARMS " + spParms);
			}
			catch (UnsupportedEncodingException e)
			{
				debug(0, "Threw an exception checking byte length " + e);
			}
			// GBL9981 itself is never recorded
			if (LogUsage() && !"GBL9118".equals("GBL9981"))
			{
				record_transaction("GBL9118");
			}
			String sqlCall = "CALL opicm.GBL9118(?,?,?)";
			test(dbConnection != null, "callGBL9118:Connection handle is null");
			isPending("callGBL9118");
			m_cstmtHandle = dbConnection.prepareCall(sqlCall);
			test(m_cstmtHandle != null, "callGBL9118:Statement handle is null");
			m_cstmtHandle.registerOutParameter(1, 4);
			m_cstmtHandle.setInt(1, status.intValue());
			m_cstmtHandle.setString(2, enterprise);
			m_cstmtHandle.setInt(3, id);
			// Status is read from parameter 1 right after executeQuery, before the caller has read
			// any rows.
			set = m_cstmtHandle.executeQuery();
			status.setValue(m_cstmtHandle.getInt(1));
		}
		catch (RuntimeException e)
		{
			MiddlewareException wrapped = new MiddlewareException("(callGBL9118) RuntimeException: " + e);
			debug(0, "RuntimeException trapped at callGBL9118: " + e);
			StringWriter writer = new StringWriter();
			e.printStackTrace(new PrintWriter(writer));
			String trace = writer.toString();
			debug(0, "" + trace);
			debug(3, "exiting callGBL9118 - error");
			throw wrapped;
		}
		catch (Exception e)
		{
			MiddlewareException wrapped = new MiddlewareException("(callGBL9118) Exception: " + e);
			debug(0, "Exception trapped at callGBL9118: " + e);
			debug(3, "exiting callGBL9118 - error");
			throw wrapped;
		}
		finally
		{
			long elapsed = System.currentTimeMillis() - startTime;
			debug(2, "timing GBL9118 " + Stopwatch.format(elapsed));
		}
		debug(3, "exiting callGBL9118");
		return set;
	}

	/**
	 * Runs GBL9200 with eight parameters in the order firstID, enterprise, actionType, secondID,
	 * valOn, effOn, thirdID after status. Limits: enterprise 16, actionType 32, valOn and effOn 27
	 * UTF-8 bytes each. None may be null.
	 */
	public final ResultSet callGBL9200(ReturnStatus status, int firstID, String enterprise, String actionType, int secondID, String valOn, String effOn,
			int thirdID) throws MiddlewareException
	{
		Object unusedFirst = null;
		new ReturnID(0);
		Object unusedSecond = null;
		long startTime = System.currentTimeMillis();
		long unusedLong = 0L;
		Object unusedThird = null;
		ResultSet set;
		try
		{
			debug(3, "executing callGBL9200");
			String databaseName = "opicmpdh";
			debug(3, "database needed for GBL9200 is " + databaseName);
			Connection dbConnection = getDBConnection(databaseName, "GBL9200");
			try
			{
				test(enterprise != null, "GBL9200:Enterprise is null");
				debug(4, "GBL9200:enterprise:length = " + enterprise.getBytes("UTF8").length);
				test(enterprise.getBytes("UTF8").length <= 16,
						"GBL9200:enterprise length not <= 16 [passed length=" + enterprise.getBytes("UTF8").length + "]");
				test(actionType != null, "GBL9200:ActionType is null");
				debug(4, "GBL9200:actionType:length = " + actionType.getBytes("UTF8").length);
				test(actionType.getBytes("UTF8").length <= 32,
						"GBL9200:actionType length not <= 32 [passed length=" + actionType.getBytes("UTF8").length + "]");
				test(valOn != null, "GBL9200:ValOn is null");
				debug(4, "GBL9200:valOn:length = " + valOn.getBytes("UTF8").length);
				// valOn and effOn get only a length check here, with no date-format check as
				// GBL9201 has.
				test(valOn.getBytes("UTF8").length <= 27,
						"GBL9200:valOn length not <= 27 [passed length=" + valOn.getBytes("UTF8").length + "]");
				test(effOn != null, "GBL9200:EffOn is null");
				debug(4, "GBL9200:effOn:length = " + effOn.getBytes("UTF8").length);
				test(effOn.getBytes("UTF8").length <= 27,
						"GBL9200:effOn length not <= 27 [passed length=" + effOn.getBytes("UTF8").length + "]");
				StringBuffer buffer = new StringBuffer();
				buffer.append("" + status);
				buffer.append(":" + firstID);
				buffer.append(":" + enterprise);
				buffer.append(":" + actionType);
				buffer.append(":" + secondID);
				buffer.append(":" + valOn);
				buffer.append(":" + effOn);
				buffer.append(":" + thirdID);
				String spParms = new String(buffer);
				debug(3, "GBL9200 SPPARMS " + spParms);
			}
			catch (UnsupportedEncodingException e)
			{
				debug(0, "Threw an exception checking byte length " + e);
			}
			// GBL9981 itself is never recorded
			if (LogUsage() && !"GBL9200".equals("GBL9981"))
			{
				record_transaction("GBL9200");
			}
			// The number of placeholders must equal the eight bound parameters below, status
			// included.
			String sqlCall = "CALL opicm.GBL9200(?,?,?,?,?,?,?,?)";
			test(dbConnection != null, "callGBL9200:Connection handle is null");
			isPending("callGBL9200");
			m_cstmtHandle = dbConnection.prepareCall(sqlCall);
			test(m_cstmtHandle != null, "callGBL9200:Statement handle is null");
			m_cstmtHandle.registerOutParameter(1, 4);
			m_cstmtHandle.setInt(1, status.intValue());
			m_cstmtHandle.setInt(2, firstID);
			m_cstmtHandle.setString(3, enterprise);
			m_cstmtHandle.setString(4, actionType);
			m_cstmtHandle.setInt(5, secondID);
			m_cstmtHandle.setString(6, valOn);
			m_cstmtHandle.setString(7, effOn);
			m_cstmtHandle.setInt(8, thirdID);
			set = m_cstmtHandle.executeQuery();
			status.setValue(m_cstmtHandle.getInt(1));
		}
		catch (RuntimeException e)
		{
			MiddlewareException wrapped = new MiddlewareException("(callGBL9200) RuntimeException: " + e);
			debug(0, "RuntimeException trapped at callGBL9200: " + e);
			StringWriter writer = new StringWriter();
			e.printStackTrace(new PrintWriter(writer));
			String trace = writer.toString();
			debug(0, "" + trace);
			debug(3, "exiting callGBL9200 - error");
			throw wrapped;
		}
		catch (Exception e)
		{
			MiddlewareException wrapped = new MiddlewareException("(callGBL9200) Exception: " + e);
			debug(0, "Exception trapped at callGBL9200: " + e);
			debug(3, "exiting callGBL9200 - error");
			throw wrapped;
		}
		finally
		{
			long elapsed = System.currentTimeMillis() - startTime;
			debug(2, "timing GBL9200 " + Stopwatch.format(elapsed));
		}
		debug(3, "exiting callGBL9200");
		return set;
	}

	/**
	 * Runs GBL9201. Unlike the 92xx calls that take firstID, enterprise comes before firstID here.
	 * valEffOn must be non-null, at most 26 UTF-8 bytes, and must pass Validate.isoDate.
	 */
	public final ResultSet callGBL9201(ReturnStatus status, String enterprise, int firstID, String valEffOn, int secondID)
			throws MiddlewareException
	{
		Object unusedFirst = null;
		new ReturnID(0);
		Object unusedSecond = null;
		long startTime = System.currentTimeMillis();
		long unusedLong = 0L;
		Object unusedThird = null;
		ResultSet set;
		try
		{
			debug(3, "executing callGBL9201");
			String databaseName = "opicmpdh";
			debug(3, "database needed for GBL9201 is " + databaseName);
			Connection dbConnection = getDBConnection(databaseName, "GBL9201");
			try
			{
				test(enterprise != null, "GBL9201:Enterprise is null");
				debug(4, "GBL9201:enterprise:length = " + enterprise.getBytes("UTF8").length);
				test(enterprise.getBytes("UTF8").length <= 16,
						"GBL9201:enterprise length not <= 16 [passed length=" + enterprise.getBytes("UTF8").length + "]");
				test(valEffOn != null, "GBL9201:ValEffOn is null");
				debug(4, "GBL9201:valEffOn:length = " + valEffOn.getBytes("UTF8").length);
				// 26 is exactly the length of the pattern in the message below: 10 for the date, 9
				// for "-HH.mm.ss", then 7 for ".SSS000".
				test(valEffOn.getBytes("UTF8").length <= 26,
						"GBL9201:valEffOn length not <= 26 [passed length=" + valEffOn.getBytes("UTF8").length + "]");
				// This runs after the length check, so an over-long value is reported as a length
				// error first.
				test(Validate.isoDate(valEffOn),
						"GBL9201:valEffOn is not a valid ISO date [" + valEffOn + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
				StringBuffer buffer = new StringBuffer();
				buffer.append("" + status);
				buffer.append(":" + enterprise);
				buffer.append(":" + firstID);
				buffer.append(":" + valEffOn);
				buffer.append(":" + secondID);
				String spParms = new String(buffer);
				debug(3, "GBL9201 SPPARMS " + spParms);
			}
			catch (UnsupportedEncodingException e)
			{
				debug(0, "Threw an exception checking byte length " + e);
			}
			// GBL9981 itself is never recorded
			if (LogUsage() && !"GBL9201".equals("GBL9981"))
			{
				record_transaction("GBL9201");
			}
			// Five placeholders, bound in order: status, enterprise, firstID, valEffOn, secondID.
			String sqlCall = "CALL opicm.GBL9201(?,?,?,?,?)";
			test(dbConnection != null, "callGBL9201:Connection handle is null");
			isPending("callGBL9201");
			m_cstmtHandle = dbConnection.prepareCall(sqlCall);
			test(m_cstmtHandle != null, "callGBL9201:Statement handle is null");
			m_cstmtHandle.registerOutParameter(1, 4);
			m_cstmtHandle.setInt(1, status.intValue());
			m_cstmtHandle.setString(2, enterprise);
			m_cstmtHandle.setInt(3, firstID);
			m_cstmtHandle.setString(4, valEffOn);
			m_cstmtHandle.setInt(5, secondID);
			set = m_cstmtHandle.executeQuery();
			status.setValue(m_cstmtHandle.getInt(1));
		}
		catch (RuntimeException e)
		{
			MiddlewareException wrapped = new MiddlewareException("(callGBL9201) RuntimeException: " + e);
			debug(0, "RuntimeException trapped at callGBL9201: " + e);
			StringWriter writer = new StringWriter();
			e.printStackTrace(new PrintWriter(writer));
			String trace = writer.toString();
			debug(0, "" + trace);
			debug(3, "exiting callGBL9201 - error");
			throw wrapped;
		}
		catch (Exception e)
		{
			MiddlewareException wrapped = new MiddlewareException("(callGBL9201) Exception: " + e);
			debug(0, "Exception trapped at callGBL9201: " + e);
			debug(3, "exiting callGBL9201 - error");
			throw wrapped;
		}
		finally
		{
			long elapsed = System.currentTimeMillis() - startTime;
			debug(2, "timing GBL9201 " + Stopwatch.format(elapsed));
		}
		debug(3, "exiting callGBL9201");
		return set;
	}

	/**
	 * Runs GBL9202. It takes the same arguments and limits as GBL9200 without thirdID, so seven
	 * parameters are bound.
	 */
	public final ResultSet callGBL9202(ReturnStatus status, int firstID, String enterprise, String actionType, int secondID, String valOn, String effOn)
			throws MiddlewareException
	{
		Object unusedFirst = null;
		new ReturnID(0);
		Object unusedSecond = null;
		long startTime = System.currentTimeMillis();
		long unusedLong = 0L;
		Object unusedThird = null;
		ResultSet set;
		try
		{
			debug(3, "executing callGBL9202");
			String databaseName = "opicmpdh";
			debug(3, "database needed for GBL9202 is " + databaseName);
			Connection dbConnection = getDBConnection(databaseName, "GBL9202");
			try
			{
				test(enterprise != null, "GBL9202:Enterprise is null");
				debug(4, "GBL9202:enterprise:length = " + enterprise.getBytes("UTF8").length);
				test(enterprise.getBytes("UTF8").length <= 16,
						"GBL9202:enterprise length not <= 16 [passed length=" + enterprise.getBytes("UTF8").length + "]");
				test(actionType != null, "GBL9202:ActionType is null");
				debug(4, "GBL9202:actionType:length = " + actionType.getBytes("UTF8").length);
				test(actionType.getBytes("UTF8").length <= 32,
						"GBL9202:actionType length not <= 32 [passed length=" + actionType.getBytes("UTF8").length + "]");
				test(valOn != null, "GBL9202:ValOn is null");
				debug(4, "GBL9202:valOn:length = " + valOn.getBytes("UTF8").length);
				test(valOn.getBytes("UTF8").length <= 27,
						"GBL9202:valOn length not <= 27 [passed length=" + valOn.getBytes("UTF8").length + "]");
				test(effOn != null, "GBL9202:EffOn is null");
				debug(4, "GBL9202:effOn:length = " + effOn.getBytes("UTF8").length);
				test(effOn.getBytes("UTF8").length <= 27,
						"GBL9202:effOn length not <= 27 [passed length=" + effOn.getBytes("UTF8").length + "]");
				StringBuffer buffer = new StringBuffer();
				buffer.append("" + status);
				buffer.append(":" + firstID);
				buffer.append(":" + enterprise);
				buffer.append(":" + actionType);
				buffer.append(":" + secondID);
				buffer.append(":" + valOn);
				buffer.append(":" + effOn);
				String spParms = new String(buffer);
				debug(3, "GBL9202 SPPARMS " + spParms);
			}
			catch (UnsupportedEncodingException e)
			{
				debug(0, "Threw an exception checking byte length " + e);
			}
			// GBL9981 itself is never recorded
			if (LogUsage() && !"GBL9202".equals("GBL9981"))
			{
				record_transaction("GBL9202");
			}
			// The placeholder count is seven and must match the bindings below.
			String sqlCall = "CALL opicm.GBL9202(?,?,?,?,?,?,?)";
			test(dbConnection != null, "callGBL9202:Connection handle is null");
			isPending("callGBL9202");
			m_cstmtHandle = dbConnection.prepareCall(sqlCall);
			test(m_cstmtHandle != null, "callGBL9202:Statement handle is null");
			m_cstmtHandle.registerOutParameter(1, 4);
			m_cstmtHandle.setInt(1, status.intValue());
			m_cstmtHandle.setInt(2, firstID);
			m_cstmtHandle.setString(3, enterprise);
			m_cstmtHandle.setString(4, actionType);
			m_cstmtHandle.setInt(5, secondID);
			m_cstmtHandle.setString(6, valOn);
			m_cstmtHandle.setString(7, effOn);
			set = m_cstmtHandle.executeQuery();
			status.setValue(m_cstmtHandle.getInt(1));
		}
		catch (RuntimeException e)
		{
			MiddlewareException wrapped = new MiddlewareException("(callGBL9202) RuntimeException: " + e);
			debug(0, "RuntimeException trapped at callGBL9202: " + e);
			StringWriter writer = new StringWriter();
			e.printStackTrace(new PrintWriter(writer));
			String trace = writer.toString();
			debug(0, "" + trace);
			debug(3, "exiting callGBL9202 - error");
			throw wrapped;
		}
		catch (Exception e)
		{
			MiddlewareException wrapped = new MiddlewareException("(callGBL9202) Exception: " + e);
			debug(0, "Exception trapped at callGBL9202: " + e);
			debug(3, "exiting callGBL9202 - error");
			throw wrapped;
		}
		finally
		{
			long elapsed = System.currentTimeMillis() - startTime;
			debug(2, "timing GBL9202 " + Stopwatch.format(elapsed));
		}
		debug(3, "exiting callGBL9202");
		return set;
	}

	/**
	 * Runs GBL9203 with the same seven parameters, order and limits as GBL9202. Only the procedure
	 * name differs.
	 */
	public final ResultSet callGBL9203(ReturnStatus status, int firstID, String enterprise, String actionType, int secondID, String valOn, String effOn)
			throws MiddlewareException
	{
		Object unusedFirst = null;
		new ReturnID(0);
		Object unusedSecond = null;
		long startTime = System.currentTimeMillis();
		long unusedLong = 0L;
		Object unusedThird = null;
		ResultSet set;
		try
		{
			debug(3, "executing callGBL9203");
			String databaseName = "opicmpdh";
			debug(3, "database needed for GBL9203 is " + databaseName);
			Connection dbConnection = getDBConnection(databaseName, "GBL9203");
			try
			{
				test(enterprise != null, "GBL9203:Enterprise is null");
				debug(4, "GBL9203:enterprise:length = " + enterprise.getBytes("UTF8").length);
				test(enterprise.getBytes("UTF8").length <= 16,
						"GBL9203:enterprise length not <= 16 [passed length=" + enterprise.getBytes("UTF8").length + "]");
				test(actionType != null, "GBL9203:ActionType is null");
				debug(4, "GBL9203:actionType:length = " + actionType.getBytes("UTF8").length);
				test(actionType.getBytes("UTF8").length <= 32,
						"GBL9203:actionType length not <= 32 [passed length=" + actionType.getBytes("UTF8").length + "]");
				test(valOn != null, "GBL9203:ValOn is null");
				debug(4, "GBL9203:valOn:length = " + valOn.getBytes("UTF8").length);
				test(valOn.getBytes("UTF8").length <= 27,
						"GBL9203:valOn length not <= 27 [passed length=" + valOn.getBytes("UTF8").length + "]");
				test(effOn != null, "GBL9203:EffOn is null");
				debug(4, "GBL9203:effOn:length = " + effOn.getBytes("UTF8").length);
				test(effOn.getBytes("UTF8").length <= 27,
						"GBL9203:effOn length not <= 27 [passed length=" + effOn.getBytes("UTF8").length + "]");
				StringBuffer buffer = new StringBuffer();
				buffer.append("" + status);
				buffer.append(":" + firstID);
				buffer.append(":" + enterprise);
				buffer.append(":" + actionType);
				buffer.append(":" + secondID);
				buffer.append(":" + valOn);
				buffer.append(":" + effOn);
				String spParms = new String(buffer);
				debug(3, "GBL9203 SPPARMS " + spParms);
			}
			catch (UnsupportedEncodingException e)
			{
				debug(0, "Threw an exception checking byte length " + e);
			}
			// GBL9981 itself is never recorded
			if (LogUsage() && !"GBL9203".equals("GBL9981"))
			{
				record_transaction("GBL9203");
			}
			// The placeholder count is seven and must match the bindings below.
			String sqlCall = "CALL opicm.GBL9203(?,?,?,?,?,?,?)";
			test(dbConnection != null, "callGBL9203:Connection handle is null");
			isPending("callGBL9203");
			m_cstmtHandle = dbConnection.prepareCall(sqlCall);
			test(m_cstmtHandle != null, "callGBL9203:Statement handle is null");
			m_cstmtHandle.registerOutParameter(1, 4);
			m_cstmtHandle.setInt(1, status.intValue());
			m_cstmtHandle.setInt(2, firstID);
			m_cstmtHandle.setString(3, enterprise);
			m_cstmtHandle.setString(4, actionType);
			m_cstmtHandle.setInt(5, secondID);
			m_cstmtHandle.setString(6, valOn);
			m_cstmtHandle.setString(7, effOn);
			set = m_cstmtHandle.executeQuery();
			status.setValue(m_cstmtHandle.getInt(1));
		}
		catch (RuntimeException e)
		{
			MiddlewareException wrapped = new MiddlewareException("(callGBL9203) RuntimeException: " + e);
			debug(0, "RuntimeException trapped at callGBL9203: " + e);
			StringWriter writer = new StringWriter();
			e.printStackTrace(new PrintWriter(writer));
			String trace = writer.toString();
			debug(0, "" + trace);
			debug(3, "exiting callGBL9203 - error");
			throw wrapped;
		}
		catch (Exception e)
		{
			MiddlewareException wrapped = new MiddlewareException("(callGBL9203) Exception: " + e);
			debug(0, "Exception trapped at callGBL9203: " + e);
			debug(3, "exiting callGBL9203 - error");
			throw wrapped;
		}
		finally
		{
			long elapsed = System.currentTimeMillis() - startTime;
			debug(2, "timing GBL9203 " + Stopwatch.format(elapsed));
		}
		debug(3, "exiting callGBL9203");
		return set;
	}
}
