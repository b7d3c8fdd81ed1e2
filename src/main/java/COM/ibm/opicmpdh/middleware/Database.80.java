package COM.ibm.opicmpdh.middleware;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;

/*
 * This handles the database connection for this session
 * and maintains connections and statement handles for the database
 */
public final class Database {

	/**
	 * Statement handle shared by every callGBL method. Each call replaces it with a new
	 * CallableStatement, and the ResultSet a call returns is read from that statement.
	 */
	private CallableStatement m_cstmtHandle = null;

	/**
	 * Runs stored procedure GBL8200 with a status, an enterprise, parent and child entity types,
	 * two ISO timestamps and an action item. Returns the procedure's result set, and writes the
	 * procedure's status back into returnStatus. Every failure reaches the caller as a
	 * MiddlewareException.
	 */
	public final ResultSet callGBL8200(ReturnStatus returnStatus, String enterprise, String parentEntityType, String childEntityType, String valOn, String effOn, int actionItem) throws MiddlewareException {
		Connection connection = null;
		ReturnID returnId = new ReturnID(0);
		ResultSet returnArray = null;
		String me = "callGBL8200";
		String strSQL;
		long start = System.currentTimeMillis();
		long stop = 0;

		try {
			debug(3, "executing " + me);

			// tie to database
			String dbName = "opicmpdh";
			debug(3, "database needed for GBL8200 is " + dbName);
			connection = getDBConnection(dbName, "GBL8200");
			try {
				// Each value is tested for null before any getBytes call on it.
				test(enterprise != null, "GBL8200:Enterprise is null");
				debug(4, "GBL8200:enterprise:length = " + enterprise.getBytes("UTF8").length);
				// Limits are counted in UTF-8 bytes, not characters. A 16-character enterprise
				// with one two-byte character, such as an accented letter, is 17 bytes and fails
				// this check.
				test(enterprise.getBytes("UTF8").length <= 16, "GBL8200:enterprise length not <= 16 [passed length=" + enterprise.getBytes("UTF8").length + "]");
				test(parentEntityType != null, "GBL8200:ParentEntityType is null");
				debug(4, "GBL8200:parentEntityType:length = " + parentEntityType.getBytes("UTF8").length);
				test(parentEntityType.getBytes("UTF8").length <= 32, "GBL8200:parentEntityType length not <= 32 [passed length=" + parentEntityType.getBytes("UTF8").length + "]");
				test(childEntityType != null, "GBL8200:ChildEntityType is null");
				debug(4, "GBL8200:childEntityType:length = " + childEntityType.getBytes("UTF8").length);
				test(childEntityType.getBytes("UTF8").length <= 32, "GBL8200:childEntityType length not <= 32 [passed length=" + childEntityType.getBytes("UTF8").length + "]");
				test(valOn != null, "GBL8200:ValOn is null");
				debug(4, "GBL8200:valOn:length = " + valOn.getBytes("UTF8").length);
				// 26 is the length of the 'yyyy-MM-dd-HH.mm.ss.SSS000' form: 10 for the date, 1
				// separator, 8 for the time, 1 dot and 6 fractional digits.
				test(valOn.getBytes("UTF8").length <= 26, "GBL8200:valOn length not <= 26 [passed length=" + valOn.getBytes("UTF8").length + "]");
				// The length check allows any string of up to 26 bytes, so the format is checked
				// separately here.
				test(Validate.isoDate(valOn), "GBL8200:valOn is not a valid ISO date [" + valOn + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
				test(effOn != null, "GBL8200:EffOn is null");
				debug(4, "GBL8200:effOn:length = " + effOn.getBytes("UTF8").length);
				test(effOn.getBytes("UTF8").length <= 26, "GBL8200:effOn length not <= 26 [passed length=" + effOn.getBytes("UTF8").length + "]");
				test(Validate.isoDate(effOn), "GBL8200:effOn is not a valid ISO date [" + effOn + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");

				// Builds a colon-separated copy of the arguments in call order, for the debug log
				// only. None of it is sent to the database.
				StringBuffer spParms = new StringBuffer();
				spParms.append(returnStatus + "");
				spParms.append(":" + enterprise);
				spParms.append(":" + parentEntityType);
				spParms.append(":" + childEntityType);
				spParms.append(":" + valOn);
				spParms.append(":" + effOn);
				spParms.append(":" + actionItem);

				String parms = new String(spParms);
				debug(3, "GBL8200 SPPARMS " + parms);
			} catch (java.io.UnsupportedEncodingException e) {
				// Only the checks and SPPARMS logging are skipped here. Execution goes on to the
				// procedure call, because UTF-8 is a charset every Java platform must support.
				debug(0, "Threw an exception checking byte length " + e);
			}
			
			// The two literals never match, so logging depends on LogUsage() alone.
			if(LogUsage() && !"GBL8200".equals("GBL9981")) {
				record_transaction("GBL8200");
			}
			strSQL = "CALL opicm.GBL8200(?,?,?,?,?,?,?)";
			test(connection != null, me + ":Connection handle is null");
			isPending(me);
			// Replaces the handle from any earlier call on this object before the new one is used.
			m_cstmtHandle = connection.prepareCall(strSQL);
			test(m_cstmtHandle != null, me + ":Statement handle is null");
			// Parameter 1 is both input and output. It has to be registered as an OUT parameter
			// before execution so getInt(1) can read the returned status.
			m_cstmtHandle.registerOutParameter(1, java.sql.Types.INTEGER);
			m_cstmtHandle.setInt(1, returnStatus.intValue());
			m_cstmtHandle.setString(2, enterprise);
			m_cstmtHandle.setString(3, parentEntityType);
			m_cstmtHandle.setString(4, childEntityType);
			m_cstmtHandle.setString(5, valOn);
			m_cstmtHandle.setString(6, effOn);
			m_cstmtHandle.setInt(7, actionItem);
			// Neither the statement nor the result set is closed here. Reading and closing them is
			// left to the caller.
			returnArray = m_cstmtHandle.executeQuery();
			// The status is read after execution, overwriting the value passed in.
			returnStatus.setValue(m_cstmtHandle.getInt(1));

		} // for RuntimeExceptions
		catch (RuntimeException e) {
			// RuntimeException must be caught before Exception, since it is a subclass. This
			// branch also logs the full stack trace.
			MiddlewareException rmiE = new MiddlewareException("(" + me + ") RuntimeException: " + e);
			debug(0, "RuntimeException trapped at " + me + ": " + e);
			StringWriter sw = new StringWriter();
			PrintWriter pw = new PrintWriter(sw);
			e.printStackTrace(pw);
			String s = sw.toString();
			debug(0, s + "");
			debug(3, "exiting " + me + " - error");
			throw rmiE;
		} catch (Exception e) {
			// Any checked exception, including SQL errors, is wrapped with its message only. No
			// stack trace is logged.
			MiddlewareException rmiE = new MiddlewareException("(" + me + ") Exception: " + e);
			debug(0, "Exception trapped at " + me + ": " + e);
			debug(3, "exiting " + me + " - error");
			throw rmiE;
		} finally {
			// Runs on success and on error, so every call logs its elapsed milliseconds.
			stop = System.currentTimeMillis() - start;
			debug(2, "timing " + "GBL8200" + " " + Stopwatch.format(stop));

		} // end finally block
		debug(3, "exiting " + me);
		return returnArray;
	} // end of callGBL8200

	/**
	 * Same pattern as callGBL8200, but with a single group string in place of the parent and child
	 * types. The procedure takes six parameters, with the action item last.
	 */
	public final ResultSet callGBL8201(ReturnStatus returnStatus, String enterprise, String group, String valOn, String effOn, int actionItem) throws MiddlewareException {
		Connection connection = null;
		ReturnID returnId = new ReturnID(0);
		ResultSet returnArray = null;
		String me = "callGBL8201";
		String strSQL;
		long start = System.currentTimeMillis();
		long stop = 0;

		try {
			debug(3, "executing " + me);

			// tie to database
			String dbName = "opicmpdh";
			debug(3, "database needed for GBL8201 is " + dbName);
			connection = getDBConnection(dbName, "GBL8201");
			try {
				test(enterprise != null, "GBL8201:Enterprise is null");
				debug(4, "GBL8201:enterprise:length = " + enterprise.getBytes("UTF8").length);
				// The enterprise is capped at 16 UTF-8 bytes and the group at 32. The date strings
				// are capped at 26 bytes and also checked as ISO timestamps.
				test(enterprise.getBytes("UTF8").length <= 16, "GBL8201:enterprise length not <= 16 [passed length=" + enterprise.getBytes("UTF8").length + "]");
				test(group != null, "GBL8201:Group is null");
				debug(4, "GBL8201:group:length = " + group.getBytes("UTF8").length);
				test(group.getBytes("UTF8").length <= 32, "GBL8201:group length not <= 32 [passed length=" + group.getBytes("UTF8").length + "]");
				test(valOn != null, "GBL8201:ValOn is null");
				debug(4, "GBL8201:valOn:length = " + valOn.getBytes("UTF8").length);
				test(valOn.getBytes("UTF8").length <= 26, "GBL8201:valOn length not <= 26 [passed length=" + valOn.getBytes("UTF8").length + "]");
				test(Validate.isoDate(valOn), "GBL8201:valOn is not a valid ISO date [" + valOn + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
				test(effOn != null, "GBL8201:EffOn is null");
				debug(4, "GBL8201:effOn:length = " + effOn.getBytes("UTF8").length);
				test(effOn.getBytes("UTF8").length <= 26, "GBL8201:effOn length not <= 26 [passed length=" + effOn.getBytes("UTF8").length + "]");
				test(Validate.isoDate(effOn), "GBL8201:effOn is not a valid ISO date [" + effOn + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");

				StringBuffer spParms = new StringBuffer();
				spParms.append(returnStatus + "");
				spParms.append(":" + enterprise);
				spParms.append(":" + group);
				spParms.append(":" + valOn);
				spParms.append(":" + effOn);
				spParms.append(":" + actionItem);

				String parms = new String(spParms);
				debug(3, "GBL8201 SPPARMS " + parms);
			} catch (java.io.UnsupportedEncodingException e) {
				// On an encoding failure the procedure is still called, without validation.
				debug(0, "Threw an exception checking byte length " + e);
			}
			
			if(LogUsage() && !"GBL8201".equals("GBL9981")) {
				record_transaction("GBL8201");
			}
			strSQL = "CALL opicm.GBL8201(?,?,?,?,?,?)";
			test(connection != null, me + ":Connection handle is null");
			isPending(me);
			m_cstmtHandle = connection.prepareCall(strSQL);
			test(m_cstmtHandle != null, me + ":Statement handle is null");
			// The status goes in as parameter 1 and the procedure's status comes back in the same
			// position.
			m_cstmtHandle.registerOutParameter(1, java.sql.Types.INTEGER);
			m_cstmtHandle.setInt(1, returnStatus.intValue());
			m_cstmtHandle.setString(2, enterprise);
			m_cstmtHandle.setString(3, group);
			m_cstmtHandle.setString(4, valOn);
			m_cstmtHandle.setString(5, effOn);
			m_cstmtHandle.setInt(6, actionItem);
			returnArray = m_cstmtHandle.executeQuery();
			returnStatus.setValue(m_cstmtHandle.getInt(1));

		} // for RuntimeExceptions
		catch (RuntimeException e) {
			MiddlewareException rmiE = new MiddlewareException("(" + me + ") RuntimeException: " + e);
			debug(0, "RuntimeException trapped at " + me + ": " + e);
			StringWriter sw = new StringWriter();
			PrintWriter pw = new PrintWriter(sw);
			e.printStackTrace(pw);
			String s = sw.toString();
			debug(0, s + "");
			debug(3, "exiting " + me + " - error");
			throw rmiE;
		} catch (Exception e) {
			MiddlewareException rmiE = new MiddlewareException("(" + me + ") Exception: " + e);
			debug(0, "Exception trapped at " + me + ": " + e);
			debug(3, "exiting " + me + " - error");
			throw rmiE;
		} finally {
			stop = System.currentTimeMillis() - start;
			debug(2, "timing " + "GBL8201" + " " + Stopwatch.format(stop));

		} // end finally block
		debug(3, "exiting " + me);
		return returnArray;
	} // end of callGBL8201

	/**
	 * The argument order differs from the other calls: the entity ID is third and the action item
	 * fifth, before the two dates. The placeholders below follow this order, so a new argument
	 * must be placed in both the signature and the setter positions.
	 */
	public final ResultSet callGBL8202(ReturnStatus returnStatus, String enterprise, int entityID, String relatorType, int actionItem, String valOn, String effOn) throws MiddlewareException {
		Connection connection = null;
		ReturnID returnId = new ReturnID(0);
		ResultSet returnArray = null;
		String me = "callGBL8202";
		String strSQL;
		long start = System.currentTimeMillis();
		long stop = 0;

		try {
			debug(3, "executing " + me);

			// tie to database
			String dbName = "opicmpdh";
			debug(3, "database needed for GBL8202 is " + dbName);
			connection = getDBConnection(dbName, "GBL8202");
			try {
				test(enterprise != null, "GBL8202:Enterprise is null");
				debug(4, "GBL8202:enterprise:length = " + enterprise.getBytes("UTF8").length);
				// Only the string arguments are checked. entityID and actionItem are passed as
				// given, with no range check.
				test(enterprise.getBytes("UTF8").length <= 16, "GBL8202:enterprise length not <= 16 [passed length=" + enterprise.getBytes("UTF8").length + "]");
				test(relatorType != null, "GBL8202:RelatorType is null");
				debug(4, "GBL8202:relatorType:length = " + relatorType.getBytes("UTF8").length);
				test(relatorType.getBytes("UTF8").length <= 32, "GBL8202:relatorType length not <= 32 [passed length=" + relatorType.getBytes("UTF8").length + "]");
				test(valOn != null, "GBL8202:ValOn is null");
				debug(4, "GBL8202:valOn:length = " + valOn.getBytes("UTF8").length);
				test(valOn.getBytes("UTF8").length <= 26, "GBL8202:valOn length not <= 26 [passed length=" + valOn.getBytes("UTF8").length + "]");
				test(Validate.isoDate(valOn), "GBL8202:valOn is not a valid ISO date [" + valOn + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
				test(effOn != null, "GBL8202:EffOn is null");
				debug(4, "GBL8202:effOn:length = " + effOn.getBytes("UTF8").length);
				test(effOn.getBytes("UTF8").length <= 26, "GBL8202:effOn length not <= 26 [passed length=" + effOn.getBytes("UTF8").length + "]");
				test(Validate.isoDate(effOn), "GBL8202:effOn is not a valid ISO date [" + effOn + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");

				StringBuffer spParms = new StringBuffer();
				spParms.append(returnStatus + "");
				spParms.append(":" + enterprise);
				spParms.append(":" + entityID);
				spParms.append(":" + relatorType);
				spParms.append(":" + actionItem);
				spParms.append(":" + valOn);
				spParms.append(":" + effOn);

				String parms = new String(spParms);
				debug(3, "GBL8202 SPPARMS " + parms);
			} catch (java.io.UnsupportedEncodingException e) {
				debug(0, "Threw an exception checking byte length " + e);
			}
			
			if(LogUsage() && !"GBL8202".equals("GBL9981")) {
				record_transaction("GBL8202");
			}
			strSQL = "CALL opicm.GBL8202(?,?,?,?,?,?,?)";
			test(connection != null, me + ":Connection handle is null");
			isPending(me);
			m_cstmtHandle = connection.prepareCall(strSQL);
			test(m_cstmtHandle != null, me + ":Statement handle is null");
			m_cstmtHandle.registerOutParameter(1, java.sql.Types.INTEGER);
			m_cstmtHandle.setInt(1, returnStatus.intValue());
			m_cstmtHandle.setString(2, enterprise);
			// entityID and actionItem are bound as integers in positions 3 and 5. The dates follow
			// in positions 6 and 7.
			m_cstmtHandle.setInt(3, entityID);
			m_cstmtHandle.setString(4, relatorType);
			m_cstmtHandle.setInt(5, actionItem);
			m_cstmtHandle.setString(6, valOn);
			m_cstmtHandle.setString(7, effOn);
			returnArray = m_cstmtHandle.executeQuery();
			returnStatus.setValue(m_cstmtHandle.getInt(1));

		} // for RuntimeExceptions
		catch (RuntimeException e) {
			MiddlewareException rmiE = new MiddlewareException("(" + me + ") RuntimeException: " + e);
			debug(0, "RuntimeException trapped at " + me + ": " + e);
			StringWriter sw = new StringWriter();
			PrintWriter pw = new PrintWriter(sw);
			e.printStackTrace(pw);
			String s = sw.toString();
			debug(0, s + "");
			debug(3, "exiting " + me + " - error");
			throw rmiE;
		} catch (Exception e) {
			MiddlewareException rmiE = new MiddlewareException("(" + me + ") Exception: " + e);
			debug(0, "Exception trapped at " + me + ": " + e);
			debug(3, "exiting " + me + " - error");
			throw rmiE;
		} finally {
			stop = System.currentTimeMillis() - start;
			debug(2, "timing " + "GBL8202" + " " + Stopwatch.format(stop));

		} // end finally block
		debug(3, "exiting " + me);
		return returnArray;
	} // end of callGBL8202

	/**
	 * Runs GBL8203 with a status, an enterprise, one entity type and two ISO timestamps, and no
	 * action item. The statement therefore has five placeholders.
	 */
	public final ResultSet callGBL8203(ReturnStatus returnStatus, String enterprise, String entityType, String valOn, String effOn) throws MiddlewareException {
		Connection connection = null;
		ReturnID returnId = new ReturnID(0);
		ResultSet returnArray = null;
		String me = "callGBL8203";
		String strSQL;
		long start = System.currentTimeMillis();
		long stop = 0;

		try {
			debug(3, "executing " + me);

			// tie to database
			String dbName = "opicmpdh";
			debug(3, "database needed for GBL8203 is " + dbName);
			connection = getDBConnection(dbName, "GBL8203");
			try {
				test(enterprise != null, "GBL8203:Enterprise is null");
				debug(4, "GBL8203:enterprise:length = " + enterprise.getBytes("UTF8").length);
				// The enterprise may use up to 16 UTF-8 bytes and the entity type up to 32. Each
				// date may use up to 26 bytes and must pass the ISO check.
				test(enterprise.getBytes("UTF8").length <= 16, "GBL8203:enterprise length not <= 16 [passed length=" + enterprise.getBytes("UTF8").length + "]");
				test(entityType != null, "GBL8203:EntityType is null");
				debug(4, "GBL8203:entityType:length = " + entityType.getBytes("UTF8").length);
				test(entityType.getBytes("UTF8").length <= 32, "GBL8203:entityType length not <= 32 [passed length=" + entityType.getBytes("UTF8").length + "]");
				test(valOn != null, "GBL8203:ValOn is null");
				debug(4, "GBL8203:valOn:length = " + valOn.getBytes("UTF8").length);
				test(valOn.getBytes("UTF8").length <= 26, "GBL8203:valOn length not <= 26 [passed length=" + valOn.getBytes("UTF8").length + "]");
				test(Validate.isoDate(valOn), "GBL8203:valOn is not a valid ISO date [" + valOn + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
				test(effOn != null, "GBL8203:EffOn is null");
				debug(4, "GBL8203:effOn:length = " + effOn.getBytes("UTF8").length);
				test(effOn.getBytes("UTF8").length <= 26, "GBL8203:effOn length not <= 26 [passed length=" + effOn.getBytes("UTF8").length + "]");
				test(Validate.isoDate(effOn), "GBL8203:effOn is not a valid ISO date [" + effOn + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");

				StringBuffer spParms = new StringBuffer();
				spParms.append(returnStatus + "");
				spParms.append(":" + enterprise);
				spParms.append(":" + entityType);
				spParms.append(":" + valOn);
				spParms.append(":" + effOn);

				String parms = new String(spParms);
				debug(3, "GBL8203 SPPARMS " + parms);
			} catch (java.io.UnsupportedEncodingException e) {
				debug(0, "Threw an exception checking byte length " + e);
			}
			
			if(LogUsage() && !"GBL8203".equals("GBL9981")) {
				record_transaction("GBL8203");
			}
			strSQL = "CALL opicm.GBL8203(?,?,?,?,?)";
			test(connection != null, me + ":Connection handle is null");
			isPending(me);
			m_cstmtHandle = connection.prepareCall(strSQL);
			test(m_cstmtHandle != null, me + ":Statement handle is null");
			// Parameter 1 carries the status in and out, as in the other calls.
			m_cstmtHandle.registerOutParameter(1, java.sql.Types.INTEGER);
			m_cstmtHandle.setInt(1, returnStatus.intValue());
			m_cstmtHandle.setString(2, enterprise);
			m_cstmtHandle.setString(3, entityType);
			m_cstmtHandle.setString(4, valOn);
			m_cstmtHandle.setString(5, effOn);
			returnArray = m_cstmtHandle.executeQuery();
			returnStatus.setValue(m_cstmtHandle.getInt(1));

		} // for RuntimeExceptions
		catch (RuntimeException e) {
			MiddlewareException rmiE = new MiddlewareException("(" + me + ") RuntimeException: " + e);
			debug(0, "RuntimeException trapped at " + me + ": " + e);
			StringWriter sw = new StringWriter();
			PrintWriter pw = new PrintWriter(sw);
			e.printStackTrace(pw);
			String s = sw.toString();
			debug(0, s + "");
			debug(3, "exiting " + me + " - error");
			throw rmiE;
		} catch (Exception e) {
			MiddlewareException rmiE = new MiddlewareException("(" + me + ") Exception: " + e);
			debug(0, "Exception trapped at " + me + ": " + e);
			debug(3, "exiting " + me + " - error");
			throw rmiE;
		} finally {
			stop = System.currentTimeMillis() - start;
			debug(2, "timing " + "GBL8203" + " " + Stopwatch.format(stop));

		} // end finally block
		debug(3, "exiting " + me);
		return returnArray;
	} // end of callGBL8203

	/**
	 * Takes the same arguments as callGBL8203 and binds them in the same order. Only the procedure
	 * name differs.
	 */
	public final ResultSet callGBL8206(ReturnStatus returnStatus, String enterprise, String entityType, String valOn, String effOn) throws MiddlewareException {
		Connection connection = null;
		ReturnID returnId = new ReturnID(0);
		ResultSet returnArray = null;
		String me = "callGBL8206";
		String strSQL;
		long start = System.currentTimeMillis();
		long stop = 0;

		try {
			debug(3, "executing " + me);

			// tie to database
			String dbName = "opicmpdh";
			debug(3, "database needed for GBL8206 is " + dbName);
			connection = getDBConnection(dbName, "GBL8206");
			try {
				test(enterprise != null, "GBL8206:Enterprise is null");
				debug(4, "GBL8206:enterprise:length = " + enterprise.getBytes("UTF8").length);
				// Same byte limits as callGBL8203: 16 for the enterprise, 32 for the entity type
				// and 26 for each date.
				test(enterprise.getBytes("UTF8").length <= 16, "GBL8206:enterprise length not <= 16 [passed length=" + enterprise.getBytes("UTF8").length + "]");
				test(entityType != null, "GBL8206:EntityType is null");
				debug(4, "GBL8206:entityType:length = " + entityType.getBytes("UTF8").length);
				test(entityType.getBytes("UTF8").length <= 32, "GBL8206:entityType length not <= 32 [passed length=" + entityType.getBytes("UTF8").length + "]");
				test(valOn != null, "GBL8206:ValOn is null");
				debug(4, "GBL8206:valOn:length = " + valOn.getBytes("UTF8").length);
				test(valOn.getBytes("UTF8").length <= 26, "GBL8206:valOn length not <= 26 [passed length=" + valOn.getBytes("UTF8").length + "]");
				test(Validate.isoDate(valOn), "GBL8206:valOn is not a valid ISO date [" + valOn + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
				test(effOn != null, "GBL8206:EffOn is null");
				debug(4, "GBL8206:effOn:length = " + effOn.getBytes("UTF8").length);
				test(effOn.getBytes("UTF8").length <= 26, "GBL8206:effOn length not <= 26 [passed length=" + effOn.getBytes("UTF8").length + "]");
				test(Validate.isoDate(effOn), "GBL8206:effOn is not a valid ISO date [" + effOn + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");

				StringBuffer spParms = new StringBuffer();
				spParms.append(returnStatus + "");
				spParms.append(":" + enterprise);
				spParms.append(":" + entityType);
				spParms.append(":" + valOn);
				spParms.append(":" + effOn);

				String parms = new String(spParms);
				debug(3, "GBL8206 SPPARMS " + parms);
			} catch (java.io.UnsupportedEncodingException e) {
				debug(0, "Threw an exception checking byte length " + e);
			}
			
			if(LogUsage() && !"GBL8206".equals("GBL9981")) {
				record_transaction("GBL8206");
			}
			strSQL = "CALL opicm.GBL8206(?,?,?,?,?)";
			test(connection != null, me + ":Connection handle is null");
			isPending(me);
			m_cstmtHandle = connection.prepareCall(strSQL);
			test(m_cstmtHandle != null, me + ":Statement handle is null");
			// The status is registered as output before binding, so it can be read back after
			// executeQuery.
			m_cstmtHandle.registerOutParameter(1, java.sql.Types.INTEGER);
			m_cstmtHandle.setInt(1, returnStatus.intValue());
			m_cstmtHandle.setString(2, enterprise);
			m_cstmtHandle.setString(3, entityType);
			m_cstmtHandle.setString(4, valOn);
			m_cstmtHandle.setString(5, effOn);
			returnArray = m_cstmtHandle.executeQuery();
			returnStatus.setValue(m_cstmtHandle.getInt(1));

		} // for RuntimeExceptions
		catch (RuntimeException e) {
			MiddlewareException rmiE = new MiddlewareException("(" + me + ") RuntimeException: " + e);
			debug(0, "RuntimeException trapped at " + me + ": " + e);
			StringWriter sw = new StringWriter();
			PrintWriter pw = new PrintWriter(sw);
			e.printStackTrace(pw);
			String s = sw.toString();
			debug(0, s + "");
			debug(3, "exiting " + me + " - error");
			throw rmiE;
		} catch (Exception e) {
			MiddlewareException rmiE = new MiddlewareException("(" + me + ") Exception: " + e);
			debug(0, "Exception trapped at " + me + ": " + e);
			debug(3, "exiting " + me + " - error");
			throw rmiE;
		} finally {
			stop = System.currentTimeMillis() - start;
			debug(2, "timing " + "GBL8206" + " " + Stopwatch.format(stop));

		} // end finally block
		debug(3, "exiting " + me);
		return returnArray;
	} // end of callGBL8206


}
