package COM.ibm.opicmpdh.middleware;

import java.io.PrintWriter;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Types;

/**
 * Wrappers that call stored procedures in the opicm schema of the opicmpdh database. Each one gets
 * a connection, checks and logs its inputs, and may record usage. It then prepares and binds the
 * call, executes it, copies the out value back into returnStatus, and logs the elapsed time.
 */
public final class Database
{
	/**
	 * Shared by every wrapper and replaced on each call. The ResultSet a wrapper returns comes
	 * from the statement stored here, so it is tied to this field's current statement rather than
	 * to a local one.
	 */
	private CallableStatement m_cstmtHandle = null;

	/**
	 * 
	 * This method Executes the VE stored proc GBL9204
	* see VE stored proc for in/out parms
	*/

	public final void callGBL9204(ReturnStatus returnStatus, int instanceId) throws MiddlewareException
	{

		// Runs GBL9204 with the status and an instance id. Nothing is returned besides the value
		// written back into returnStatus.
		ResultSet resultSet = null;
		ReturnID returnID = new ReturnID(0);
		String spreturnPDHId = null;
		long timerStart = System.currentTimeMillis();
		long timerEnd;
		String databaseName = null;

		try
		{
			debug(3, "executing callGBL9204");
			// determine database that should be used
			databaseName = "opicmpdh";
			debug(3, "database needed for GBL9204 is " + databaseName);
			Connection dbConnection = getDBConnection(databaseName, "GBL9204");

			try
			{
				// log the SPPARMS passed
				if (false)
					throw new java.io.UnsupportedEncodingException();
				StringBuffer sb = new StringBuffer();

				sb.append(returnStatus + "");
				sb.append(":" + instanceId);
				String spParmsCheck = new String(sb);
				debug(3, "GBL9204 SPPARMS " + spParmsCheck);

			}
			catch (java.io.UnsupportedEncodingException e)
			{
				debug(0, "Threw an exception checking byte length " + e);
			}

			// The comparison is between two different literals and is always true, so only
			// LogUsage() decides whether the call is recorded.
			if (LogUsage() && !"GBL9204".equals("GBL9981"))
			{ //log the DB action
				record_transaction("GBL9204");
			}

			// Two placeholders, the status and then the instance id. The count must match the
			// indices bound below.
			String procCall = "CALL opicm.GBL9204(?,?)";

			test(dbConnection != null, "callGBL9204:Connection handle is null");
			isPending("callGBL9204");

			m_cstmtHandle = dbConnection.prepareCall(procCall);

			test(m_cstmtHandle != null, "callGBL9204:Statement handle is null");
			// Parameter 1 is both input and output. It is registered as an INTEGER out parameter
			// and also bound with the incoming status, so the procedure receives the caller's
			// value and hands back its own.
			m_cstmtHandle.registerOutParameter(1, Types.INTEGER);

			m_cstmtHandle.setInt(1, returnStatus.intValue());
			m_cstmtHandle.setInt(2, instanceId);

			// executeUpdate is used because no rows are read from GBL9204. The out value is read
			// only after it completes.
			m_cstmtHandle.executeUpdate();

			// Get Return Code value
			returnStatus.setValue(m_cstmtHandle.getInt(1));

		}
		catch (RuntimeException re)
		{
			// Must stay ahead of the Exception catch, which would otherwise take it. Runtime
			// failures, such as a null returnStatus reaching intValue(), get their full stack
			// trace logged. The thrown MiddlewareException carries only the exception's text.
			MiddlewareException mde = new MiddlewareException("(callGBL9204) " + "RuntimeException: " + re);
			debug(0, "RuntimeException trapped at callGBL9204: " + re);
			java.io.StringWriter sw = new java.io.StringWriter();
			PrintWriter pw = new PrintWriter(sw);
			re.printStackTrace(pw);
			String trace = sw.toString();
			debug(0, "" + trace);
			debug(3, "exiting callGBL9204 - error");
			throw mde;
		}
		catch (Exception e)
		{
			// Checked failures, SQLException included, are logged by message only and rethrown as
			// MiddlewareException.
			MiddlewareException mde = new MiddlewareException("(callGBL9204) " + "Exception: " + e);
			debug(0, "Exception trapped at callGBL9204: " + e);
			debug(3, "exiting callGBL9204 - error");
			throw mde;
		}
		finally
		{
			// Runs on success and on failure, so every call logs its duration. The "exiting" line
			// after this block is logged only on success.
			timerEnd = System.currentTimeMillis();
			debug(2, "timing GBL9204 " + Stopwatch.format(timerEnd - timerStart));
		}
		debug(3, "exiting callGBL9204");
	}

	/**
	 * 
	 * This method Executes the VE stored proc GBL9205
	 * @return java.sql.ResultSet
	* see VE stored proc for in/out parms
	*/

	public final ResultSet callGBL9205(ReturnStatus returnStatus, String enterprise, String entityType, String attributeCode, String fromDate, String toDate, String valOn, String effOn) throws MiddlewareException
	{

		// Runs GBL9205 and returns its result set. returnStatus is overwritten with the
		// procedure's out value before returning.
		ResultSet resultSet = null;
		ReturnID returnID = new ReturnID(0);
		String spreturnPDHId = null;
		long timerStart = System.currentTimeMillis();
		long timerEnd;
		String databaseName = null;

		try
		{
			debug(3, "executing callGBL9205");
			// determine database that should be used
			databaseName = "opicmpdh";
			debug(3, "database needed for GBL9205 is " + databaseName);
			Connection dbConnection = getDBConnection(databaseName, "GBL9205");

			try
			{
				//Verify parms passed are length appropriate
				test(enterprise != null, "GBL9205:Enterprise is null");
				// Limits are counted in UTF-8 bytes, not characters. "ABC" is 3 bytes, but 9
				// characters that each need 2 bytes make 18 bytes and fail the 16-byte enterprise
				// limit. The null check comes first because getBytes on null throws
				// NullPointerException.
				debug(4, "GBL9205:enterprise:length = " + enterprise.getBytes("UTF8").length);
				test(enterprise.getBytes("UTF8").length <= 16, "GBL9205:enterprise length not <= 16 [passed length=" + enterprise.getBytes("UTF8").length + "]");
				test(entityType != null, "GBL9205:EntityType is null");
				debug(4, "GBL9205:entityType:length = " + entityType.getBytes("UTF8").length);
				test(entityType.getBytes("UTF8").length <= 32, "GBL9205:entityType length not <= 32 [passed length=" + entityType.getBytes("UTF8").length + "]");
				test(attributeCode != null, "GBL9205:AttributeCode is null");
				debug(4, "GBL9205:attributeCode:length = " + attributeCode.getBytes("UTF8").length);
				test(attributeCode.getBytes("UTF8").length <= 32, "GBL9205:attributeCode length not <= 32 [passed length=" + attributeCode.getBytes("UTF8").length + "]");
				test(fromDate != null, "GBL9205:FromDate is null");
				debug(4, "GBL9205:fromDate:length = " + fromDate.getBytes("UTF8").length);
				test(fromDate.getBytes("UTF8").length <= 32, "GBL9205:fromDate length not <= 32 [passed length=" + fromDate.getBytes("UTF8").length + "]");
				test(toDate != null, "GBL9205:ToDate is null");
				debug(4, "GBL9205:toDate:length = " + toDate.getBytes("UTF8").length);
				test(toDate.getBytes("UTF8").length <= 32, "GBL9205:toDate length not <= 32 [passed length=" + toDate.getBytes("UTF8").length + "]");
				test(valOn != null, "GBL9205:ValOn is null");
				debug(4, "GBL9205:valOn:length = " + valOn.getBytes("UTF8").length);
				test(valOn.getBytes("UTF8").length <= 27, "GBL9205:valOn length not <= 27 [passed length=" + valOn.getBytes("UTF8").length + "]");
				test(effOn != null, "GBL9205:EffOn is null");
				debug(4, "GBL9205:effOn:length = " + effOn.getBytes("UTF8").length);
				test(effOn.getBytes("UTF8").length <= 27, "GBL9205:effOn length not <= 27 [passed length=" + effOn.getBytes("UTF8").length + "]");

				// log the SPPARMS passed
				StringBuffer sb = new StringBuffer();

				// Values are joined with ":", so a value that itself contains ":" makes this log
				// line ambiguous to split.
				sb.append(returnStatus + "");
				sb.append(":" + enterprise);
				sb.append(":" + entityType);
				sb.append(":" + attributeCode);
				sb.append(":" + fromDate);
				sb.append(":" + toDate);
				sb.append(":" + valOn);
				sb.append(":" + effOn);
				String spParmsCheck = new String(sb);
				debug(3, "GBL9205 SPPARMS " + spParmsCheck);

			}
			catch (java.io.UnsupportedEncodingException e)
			{
				// Required because getBytes(String) declares this checked exception. If it is
				// thrown, the remaining checks and the SPPARMS log are skipped and the call still
				// proceeds.
				debug(0, "Threw an exception checking byte length " + e);
			}

			if (LogUsage() && !"GBL9205".equals("GBL9981"))
			{ //log the DB action
				record_transaction("GBL9205");
			}

			// Eight placeholders: the status, then the seven strings in signature order.
			String procCall = "CALL opicm.GBL9205(?,?,?,?,?,?,?,?)";

			test(dbConnection != null, "callGBL9205:Connection handle is null");
			isPending("callGBL9205");

			m_cstmtHandle = dbConnection.prepareCall(procCall);

			test(m_cstmtHandle != null, "callGBL9205:Statement handle is null");
			m_cstmtHandle.registerOutParameter(1, Types.INTEGER);

			m_cstmtHandle.setInt(1, returnStatus.intValue());
			m_cstmtHandle.setString(2, enterprise);
			m_cstmtHandle.setString(3, entityType);
			m_cstmtHandle.setString(4, attributeCode);
			m_cstmtHandle.setString(5, fromDate);
			m_cstmtHandle.setString(6, toDate);
			m_cstmtHandle.setString(7, valOn);
			m_cstmtHandle.setString(8, effOn);

			// executeQuery because this procedure returns rows. The ResultSet goes to the caller
			// unread.
			resultSet = m_cstmtHandle.executeQuery();

			// Get Return Code value
			returnStatus.setValue(m_cstmtHandle.getInt(1));

		}
		catch (RuntimeException re)
		{
			MiddlewareException mde = new MiddlewareException("(callGBL9205) " + "RuntimeException: " + re);
			debug(0, "RuntimeException trapped at callGBL9205: " + re);
			java.io.StringWriter sw = new java.io.StringWriter();
			PrintWriter pw = new PrintWriter(sw);
			re.printStackTrace(pw);
			String trace = sw.toString();
			debug(0, "" + trace);
			debug(3, "exiting callGBL9205 - error");
			throw mde;
		}
		catch (Exception e)
		{
			MiddlewareException mde = new MiddlewareException("(callGBL9205) " + "Exception: " + e);
			debug(0, "Exception trapped at callGBL9205: " + e);
			debug(3, "exiting callGBL9205 - error");
			throw mde;
		}
		finally
		{
			timerEnd = System.currentTimeMillis();
			debug(2, "timing GBL9205 " + Stopwatch.format(timerEnd - timerStart));
		}
		debug(3, "exiting callGBL9205");
		return resultSet;
	}

	/**
	 * 
	 * This method Executes the VE stored proc GBL9206
	 * @return java.sql.ResultSet
	* see VE stored proc for in/out parms
	*/

	public final ResultSet callGBL9206(ReturnStatus returnStatus, String enterprise, String entityType, String entity1Type, String entity2Type, String attributeCode, String attribute1Code, String attribute2Code, String valOn, String effOn) throws MiddlewareException
	{

		// Runs GBL9206 with three entity types and three attribute codes. Each type and code is
		// limited to 32 UTF-8 bytes, enterprise to 16, and valOn and effOn to 27.
		ResultSet resultSet = null;
		ReturnID returnID = new ReturnID(0);
		String spreturnPDHId = null;
		long timerStart = System.currentTimeMillis();
		long timerEnd;
		String databaseName = null;

		try
		{
			debug(3, "executing callGBL9206");
			// determine database that should be used
			databaseName = "opicmpdh";
			debug(3, "database needed for GBL9206 is " + databaseName);
			Connection dbConnection = getDBConnection(databaseName, "GBL9206");

			try
			{
				//Verify parms passed are length appropriate
				test(enterprise != null, "GBL9206:Enterprise is null");
				debug(4, "GBL9206:enterprise:length = " + enterprise.getBytes("UTF8").length);
				test(enterprise.getBytes("UTF8").length <= 16, "GBL9206:enterprise length not <= 16 [passed length=" + enterprise.getBytes("UTF8").length + "]");
				test(entityType != null, "GBL9206:EntityType is null");
				debug(4, "GBL9206:entityType:length = " + entityType.getBytes("UTF8").length);
				test(entityType.getBytes("UTF8").length <= 32, "GBL9206:entityType length not <= 32 [passed length=" + entityType.getBytes("UTF8").length + "]");
				test(entity1Type != null, "GBL9206:Entity1Type is null");
				debug(4, "GBL9206:entity1Type:length = " + entity1Type.getBytes("UTF8").length);
				test(entity1Type.getBytes("UTF8").length <= 32, "GBL9206:entity1Type length not <= 32 [passed length=" + entity1Type.getBytes("UTF8").length + "]");
				test(entity2Type != null, "GBL9206:Entity2Type is null");
				debug(4, "GBL9206:entity2Type:length = " + entity2Type.getBytes("UTF8").length);
				test(entity2Type.getBytes("UTF8").length <= 32, "GBL9206:entity2Type length not <= 32 [passed length=" + entity2Type.getBytes("UTF8").length + "]");
				test(attributeCode != null, "GBL9206:AttributeCode is null");
				debug(4, "GBL9206:attributeCode:length = " + attributeCode.getBytes("UTF8").length);
				test(attributeCode.getBytes("UTF8").length <= 32, "GBL9206:attributeCode length not <= 32 [passed length=" + attributeCode.getBytes("UTF8").length + "]");
				test(attribute1Code != null, "GBL9206:Attribute1Code is null");
				debug(4, "GBL9206:attribute1Code:length = " + attribute1Code.getBytes("UTF8").length);
				test(attribute1Code.getBytes("UTF8").length <= 32, "GBL9206:attribute1Code length not <= 32 [passed length=" + attribute1Code.getBytes("UTF8").length + "]");
				test(attribute2Code != null, "GBL9206:Attribute2Code is null");
				debug(4, "GBL9206:attribute2Code:length = " + attribute2Code.getBytes("UTF8").length);
				test(attribute2Code.getBytes("UTF8").length <= 32, "GBL9206:attribute2Code length not <= 32 [passed length=" + attribute2Code.getBytes("UTF8").length + "]");
				test(valOn != null, "GBL9206:ValOn is null");
				debug(4, "GBL9206:valOn:length = " + valOn.getBytes("UTF8").length);
				test(valOn.getBytes("UTF8").length <= 27, "GBL9206:valOn length not <= 27 [passed length=" + valOn.getBytes("UTF8").length + "]");
				test(effOn != null, "GBL9206:EffOn is null");
				debug(4, "GBL9206:effOn:length = " + effOn.getBytes("UTF8").length);
				test(effOn.getBytes("UTF8").length <= 27, "GBL9206:effOn length not <= 27 [passed length=" + effOn.getBytes("UTF8").length + "]");

				// log the SPPARMS passed
				StringBuffer sb = new StringBuffer();

				sb.append(returnStatus + "");
				sb.append(":" + enterprise);
				sb.append(":" + entityType);
				sb.append(":" + entity1Type);
				sb.append(":" + entity2Type);
				sb.append(":" + attributeCode);
				sb.append(":" + attribute1Code);
				sb.append(":" + attribute2Code);
				sb.append(":" + valOn);
				sb.append(":" + effOn);
				String spParmsCheck = new String(sb);
				debug(3, "GBL9206 SPPARMS " + spParmsCheck);

			}
			catch (java.io.UnsupportedEncodingException e)
			{
				debug(0, "Threw an exception checking byte length " + e);
			}

			if (LogUsage() && !"GBL9206".equals("GBL9981"))
			{ //log the DB action
				record_transaction("GBL9206");
			}

			// Ten placeholders: the status, then nine strings. Binding indices 2 to 10 must follow
			// the same order as the signature.
			String procCall = "CALL opicm.GBL9206(?,?,?,?,?,?,?,?,?,?)";

			test(dbConnection != null, "callGBL9206:Connection handle is null");
			isPending("callGBL9206");

			m_cstmtHandle = dbConnection.prepareCall(procCall);

			test(m_cstmtHandle != null, "callGBL9206:Statement handle is null");
			m_cstmtHandle.registerOutParameter(1, Types.INTEGER);

			m_cstmtHandle.setInt(1, returnStatus.intValue());
			m_cstmtHandle.setString(2, enterprise);
			m_cstmtHandle.setString(3, entityType);
			m_cstmtHandle.setString(4, entity1Type);
			m_cstmtHandle.setString(5, entity2Type);
			m_cstmtHandle.setString(6, attributeCode);
			m_cstmtHandle.setString(7, attribute1Code);
			m_cstmtHandle.setString(8, attribute2Code);
			m_cstmtHandle.setString(9, valOn);
			m_cstmtHandle.setString(10, effOn);

			resultSet = m_cstmtHandle.executeQuery();

			// Get Return Code value
			returnStatus.setValue(m_cstmtHandle.getInt(1));

		}
		catch (RuntimeException re)
		{
			MiddlewareException mde = new MiddlewareException("(callGBL9206) " + "RuntimeException: " + re);
			debug(0, "RuntimeException trapped at callGBL9206: " + re);
			java.io.StringWriter sw = new java.io.StringWriter();
			PrintWriter pw = new PrintWriter(sw);
			re.printStackTrace(pw);
			String trace = sw.toString();
			debug(0, "" + trace);
			debug(3, "exiting callGBL9206 - error");
			throw mde;
		}
		catch (Exception e)
		{
			MiddlewareException mde = new MiddlewareException("(callGBL9206) " + "Exception: " + e);
			debug(0, "Exception trapped at callGBL9206: " + e);
			debug(3, "exiting callGBL9206 - error");
			throw mde;
		}
		finally
		{
			timerEnd = System.currentTimeMillis();
			debug(2, "timing GBL9206 " + Stopwatch.format(timerEnd - timerStart));
		}
		debug(3, "exiting callGBL9206");
		return resultSet;
	}

	/**
	 * 
	 * This method Executes the VE stored proc GBL9207
	 * @return java.sql.ResultSet
	* see VE stored proc for in/out parms
	*/

	public final ResultSet callGBL9207(ReturnStatus returnStatus, String enterprise, String entityType, String annDate, String pdhDomain, String valOn, String effOn) throws MiddlewareException
	{

		// Runs GBL9207. annDate and pdhDomain share the 32-byte limit, and the procedure's out
		// value replaces returnStatus before the result set is returned.
		ResultSet resultSet = null;
		ReturnID returnID = new ReturnID(0);
		String spreturnPDHId = null;
		long timerStart = System.currentTimeMillis();
		long timerEnd;
		String databaseName = null;

		try
		{
			debug(3, "executing callGBL9207");
			// determine database that should be used
			databaseName = "opicmpdh";
			debug(3, "database needed for GBL9207 is " + databaseName);
			Connection dbConnection = getDBConnection(databaseName, "GBL9207");

			try
			{
				//Verify parms passed are length appropriate
				test(enterprise != null, "GBL9207:Enterprise is null");
				debug(4, "GBL9207:enterprise:length = " + enterprise.getBytes("UTF8").length);
				test(enterprise.getBytes("UTF8").length <= 16, "GBL9207:enterprise length not <= 16 [passed length=" + enterprise.getBytes("UTF8").length + "]");
				test(entityType != null, "GBL9207:EntityType is null");
				debug(4, "GBL9207:entityType:length = " + entityType.getBytes("UTF8").length);
				test(entityType.getBytes("UTF8").length <= 32, "GBL9207:entityType length not <= 32 [passed length=" + entityType.getBytes("UTF8").length + "]");
				test(annDate != null, "GBL9207:AnnDate is null");
				debug(4, "GBL9207:annDate:length = " + annDate.getBytes("UTF8").length);
				test(annDate.getBytes("UTF8").length <= 32, "GBL9207:annDate length not <= 32 [passed length=" + annDate.getBytes("UTF8").length + "]");
				test(pdhDomain != null, "GBL9207:PDHDomain is null");
				debug(4, "GBL9207:pDHDomain:length = " + pdhDomain.getBytes("UTF8").length);
				test(pdhDomain.getBytes("UTF8").length <= 32, "GBL9207:pDHDomain length not <= 32 [passed length=" + pdhDomain.getBytes("UTF8").length + "]");
				test(valOn != null, "GBL9207:ValOn is null");
				debug(4, "GBL9207:valOn:length = " + valOn.getBytes("UTF8").length);
				test(valOn.getBytes("UTF8").length <= 27, "GBL9207:valOn length not <= 27 [passed length=" + valOn.getBytes("UTF8").length + "]");
				test(effOn != null, "GBL9207:EffOn is null");
				debug(4, "GBL9207:effOn:length = " + effOn.getBytes("UTF8").length);
				test(effOn.getBytes("UTF8").length <= 27, "GBL9207:effOn length not <= 27 [passed length=" + effOn.getBytes("UTF8").length + "]");

				// log the SPPARMS passed
				StringBuffer sb = new StringBuffer();

				sb.append(returnStatus + "");
				sb.append(":" + enterprise);
				sb.append(":" + entityType);
				sb.append(":" + annDate);
				sb.append(":" + pdhDomain);
				sb.append(":" + valOn);
				sb.append(":" + effOn);
				String spParmsCheck = new String(sb);
				debug(3, "GBL9207 SPPARMS " + spParmsCheck);

			}
			catch (java.io.UnsupportedEncodingException e)
			{
				debug(0, "Threw an exception checking byte length " + e);
			}

			if (LogUsage() && !"GBL9207".equals("GBL9981"))
			{ //log the DB action
				record_transaction("GBL9207");
			}

			// Seven placeholders: the status plus six strings, bound at indices 2 to 7 in
			// signature order.
			String procCall = "CALL opicm.GBL9207(?,?,?,?,?,?,?)";

			test(dbConnection != null, "callGBL9207:Connection handle is null");
			isPending("callGBL9207");

			m_cstmtHandle = dbConnection.prepareCall(procCall);

			test(m_cstmtHandle != null, "callGBL9207:Statement handle is null");
			m_cstmtHandle.registerOutParameter(1, Types.INTEGER);

			m_cstmtHandle.setInt(1, returnStatus.intValue());
			m_cstmtHandle.setString(2, enterprise);
			m_cstmtHandle.setString(3, entityType);
			m_cstmtHandle.setString(4, annDate);
			m_cstmtHandle.setString(5, pdhDomain);
			m_cstmtHandle.setString(6, valOn);
			m_cstmtHandle.setString(7, effOn);

			resultSet = m_cstmtHandle.executeQuery();

			// Get Return Code value
			returnStatus.setValue(m_cstmtHandle.getInt(1));

		}
		catch (RuntimeException re)
		{
			MiddlewareException mde = new MiddlewareException("(callGBL9207) " + "RuntimeException: " + re);
			debug(0, "RuntimeException trapped at callGBL9207: " + re);
			java.io.StringWriter sw = new java.io.StringWriter();
			PrintWriter pw = new PrintWriter(sw);
			re.printStackTrace(pw);
			String trace = sw.toString();
			debug(0, "" + trace);
			debug(3, "exiting callGBL9207 - error");
			throw mde;
		}
		catch (Exception e)
		{
			MiddlewareException mde = new MiddlewareException("(callGBL9207) " + "Exception: " + e);
			debug(0, "Exception trapped at callGBL9207: " + e);
			debug(3, "exiting callGBL9207 - error");
			throw mde;
		}
		finally
		{
			timerEnd = System.currentTimeMillis();
			debug(2, "timing GBL9207 " + Stopwatch.format(timerEnd - timerStart));
		}
		debug(3, "exiting callGBL9207");
		return resultSet;
	}

}
