package COM.ibm.opicmpdh.middleware;
import java.io.UnsupportedEncodingException;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Types;

/**
 * Wraps calls to stored procedures in the opicm schema of the opicmpdh database. Each call method
 * sends the ReturnStatus value as parameter 1 and writes the procedure's output back into that
 * same object.
 */
public final class Database {
	/**
	 * Holds only the statement of the most recent call. Every call method replaces it, and none of
	 * them closes the one it replaces. A ResultSet returned earlier still belongs to the earlier
	 * statement.
	 */
	private CallableStatement m_cstmtHandle = null;

	/**
	 * Calls opicm.GBL9305 with the status and a country code of at most 8 UTF-8 bytes. Returns the
	 * procedure's result set and updates m_returnStatus from output parameter 1.
	 */
	public final ResultSet callGBL9305(ReturnStatus m_returnStatus,

			String m_countryCode)

			throws MiddlewareException {

		final String dbProcedure = "GBL9305";

		ReturnID m_returnID = new ReturnID(0);

		TransactionID m_transactionID = null;

		long timestamp = System.currentTimeMillis();

		long timeStampAfterBind = 0;

		String databaseName = null;

		Connection dbConnection = null;

		ResultSet resultSet;

		try {

			debug(3, "executing callGBL9305");

			databaseName = "opicmpdh";

			debug(3, "database needed for GBL9305 is " + databaseName);

			dbConnection = (Connection) getDBConnection(databaseName,
					dbProcedure);

			try {

				// A null here would make getBytes below throw NullPointerException. That is a
				// RuntimeException, so the outer catch would wrap it in MiddlewareException.
				test(m_countryCode != null,
						"GBL9305:countrycode is null");

				debug(
						4,
						"GBL9305:countrycode:length = "

								+ m_countryCode.getBytes("UTF8").length);

				// The limit counts UTF-8 bytes, not characters. For example, four characters that
				// each take 2 bytes in UTF-8 already use the full 8.
				test(
						m_countryCode.getBytes("UTF8").length <= 8,
						"GBL9305:countrycode length not <= 8 [passed length="

								+ m_countryCode.getBytes("UTF8").length + "]");

				// Only feeds the debug line below. The text is the status's string form followed
				// by each argument, joined with colons.
				StringBuffer sppParmsSB = new StringBuffer();
				sppParmsSB.append("" + m_returnStatus);
				sppParmsSB.append(":" + m_countryCode);
				String sppParms = new String(sppParmsSB);

				debug(3, "GBL9305 SPPARMS " + sppParms);
			}

			catch (UnsupportedEncodingException ue) {

				// An unsupported encoding is only logged. Execution continues, and the call below
				// still runs with the parameters as given.
				debug(0, "Threw an exception checking byte length " + ue);
			}

			// log usage, except for GBL9981
			if (LogUsage() && !dbProcedure.equals("GBL9981")) {

				record_transaction(dbProcedure);
			}

			// The placeholder count must match the parameters bound below: the status plus one
			// string.
			String cmd = "CALL opicm." + dbProcedure + "(?,?)";

			test(dbConnection != null,
					"callGBL9305:Connection handle is null");
			isPending("callGBL9305");
			m_cstmtHandle = (CallableStatement) dbConnection
					.prepareCall(cmd);

			test(m_cstmtHandle != null,
					"callGBL9305:Statement handle is null");

			// Set up parameter type for registerOutParameter and then set values

			m_cstmtHandle.registerOutParameter(1, Types.INTEGER);

			// Parameter 1 is both input and output: it is registered as INTEGER output above and
			// also set here. The caller's status goes in, and the procedure's value replaces it
			// after execution.
			m_cstmtHandle.setInt(1, m_returnStatus.intValue());

			m_cstmtHandle.setString(2, m_countryCode);

			// Parameter 1 is read after the query runs. The caller gets the result set, and the
			// status comes back through m_returnStatus.
			resultSet = m_cstmtHandle.executeQuery();

			m_returnStatus.setValue((int) m_cstmtHandle.getInt(1));
		}

		catch (java.lang.RuntimeException re) {

			// Only the text of the original exception goes into the new exception's message. The
			// stack trace survives only in the debug output below.
			MiddlewareException me = new MiddlewareException("(callGBL9305) RuntimeException: " + re);

			debug(0, "RuntimeException trapped at callGBL9305: " + re);

			java.io.StringWriter out = new java.io.StringWriter();

			re.printStackTrace(new java.io.PrintWriter(out));

			String t = out.toString();

			debug(0, t);

			debug(3, "exiting callGBL9305 - error");

			throw me;
		}

		catch (java.lang.Exception e) {

			// Any checked exception, including SQLException from the JDBC calls, becomes a new
			// MiddlewareException. Unlike the branch above, no stack trace is logged here.
			MiddlewareException me = new MiddlewareException("(callGBL9305) Exception: " + e);

			debug(0, "Exception trapped at callGBL9305: " + e);

			debug(3, "exiting callGBL9305 - error");

			throw me;
		}

		finally {

			// Runs on success and on failure. The measured time includes getting the connection
			// and any logging before the call.
			long timeelapsed = System.currentTimeMillis() - timestamp;

			debug(2, "timing GBL9305 "

					+ Stopwatch.format(timeelapsed));

		}

		debug(3, "exiting callGBL9305");

		// resultSet is definitely assigned here because every catch block rethrows. A catch that
		// completed normally would stop this method from compiling.
		return resultSet;
	}

	/**
	 * Calls opicm.GBL9669 with an enterprise and a role, each at most 24 UTF-8 bytes. Returns the
	 * result set and updates m_returnStatus from parameter 1.
	 */
	public final ResultSet callGBL9669(ReturnStatus m_returnStatus,

			String m_enterprise,

			String m_role)

			throws MiddlewareException {

		final String dbProcedure = "GBL9669";

		ReturnID m_returnID = new ReturnID(0);

		TransactionID m_transactionID = null;

		long timestamp = System.currentTimeMillis();

		long timeStampAfterBind = 0;

		String databaseName = null;

		Connection dbConnection = null;

		ResultSet resultSet;

		try {

			debug(3, "executing callGBL9669");

			databaseName = "opicmpdh";

			debug(3, "database needed for GBL9669 is " + databaseName);

			dbConnection = (Connection) getDBConnection(databaseName,
					dbProcedure);

			try {

				test(m_enterprise != null,
						"GBL9669:Enterprise is null");

				debug(
						4,
						"GBL9669:enterprise:length = "

								+ m_enterprise.getBytes("UTF8").length);

				// The byte limit here is 24, wider than the 16 that GBL9679 and GBL9976 allow for
				// an enterprise.
				test(
						m_enterprise.getBytes("UTF8").length <= 24,
						"GBL9669:enterprise length not <= 24 [passed length="

								+ m_enterprise.getBytes("UTF8").length
								+ "]");

				test(m_role != null, "GBL9669:Role is null");

				debug(
						4,
						"GBL9669:role:length = "

								+ m_role.getBytes("UTF8").length);

				test(
						m_role.getBytes("UTF8").length <= 24,
						"GBL9669:role length not <= 24 [passed length="

								+ m_role.getBytes("UTF8").length + "]");

				StringBuffer sppParmsSB = new StringBuffer();
				sppParmsSB.append("" + m_returnStatus);
				sppParmsSB.append(":" + m_enterprise);
				sppParmsSB.append(":" + m_role);
				String sppParms = new String(sppParmsSB);

				debug(3, "GBL9669 SPPARMS " + sppParms);
			}

			catch (UnsupportedEncodingException ue) {

				debug(0, "Threw an exception checking byte length " + ue);
			}

			// log usage, except for GBL9981
			if (LogUsage() && !dbProcedure.equals("GBL9981")) {

				record_transaction(dbProcedure);
			}

			// There are three placeholders, for status, enterprise and role, in that order.
			String cmd = "CALL opicm." + dbProcedure
					+ "(?,?,?)";

			test(dbConnection != null,
					"callGBL9669:Connection handle is null");
			isPending("callGBL9669");
			m_cstmtHandle = (CallableStatement) dbConnection
					.prepareCall(cmd);

			test(m_cstmtHandle != null,
					"callGBL9669:Statement handle is null");

			// Set up parameter type for registerOutParameter and then set values

			m_cstmtHandle.registerOutParameter(1, Types.INTEGER);

			// Same in/out use of parameter 1 as in callGBL9305.
			m_cstmtHandle.setInt(1, m_returnStatus.intValue());

			m_cstmtHandle.setString(2, m_enterprise);

			m_cstmtHandle.setString(3, m_role);

			resultSet = m_cstmtHandle.executeQuery();

			m_returnStatus.setValue((int) m_cstmtHandle.getInt(1));
		}

		catch (java.lang.RuntimeException re) {

			MiddlewareException me = new MiddlewareException("(callGBL9669) RuntimeException: " + re);

			debug(0, "RuntimeException trapped at callGBL9669: " + re);

			java.io.StringWriter out = new java.io.StringWriter();

			re.printStackTrace(new java.io.PrintWriter(out));

			String t = out.toString();

			debug(0, t);

			debug(3, "exiting callGBL9669 - error");

			throw me;
		}

		catch (java.lang.Exception e) {

			MiddlewareException me = new MiddlewareException("(callGBL9669) Exception: " + e);

			debug(0, "Exception trapped at callGBL9669: " + e);

			debug(3, "exiting callGBL9669 - error");

			throw me;
		}

		finally {

			long timeelapsed = System.currentTimeMillis() - timestamp;

			debug(2, "timing GBL9669 "

					+ Stopwatch.format(timeelapsed));

		}

		debug(3, "exiting callGBL9669");

		return resultSet;
	}

	/**
	 * Calls opicm.GBL9679 with an enterprise of at most 16 UTF-8 bytes. It returns no rows; the
	 * outcome is only the status written back into m_returnStatus.
	 */
	public final void callGBL9679(ReturnStatus m_returnStatus,

			String m_enterprise)

			throws MiddlewareException {

		final String dbProcedure = "GBL9679";

		ReturnID m_returnID = new ReturnID(0);

		TransactionID m_transactionID = null;

		long timestamp = System.currentTimeMillis();

		long timeStampAfterBind = 0;

		String databaseName = null;

		Connection dbConnection = null;

		try {

			debug(3, "executing callGBL9679");

			databaseName = "opicmpdh";

			debug(3, "database needed for GBL9679 is " + databaseName);

			dbConnection = (Connection) getDBConnection(databaseName,
					dbProcedure);

			try {

				test(m_enterprise != null,
						"GBL9679:Enterprise is null");

				debug(
						4,
						"GBL9679:enterprise:length = "

								+ m_enterprise.getBytes("UTF8").length);

				// Counts UTF-8 bytes. For example, 16 one-byte characters pass, but 15 one-byte
				// characters plus one 2-byte character make 17 and fail.
				test(
						m_enterprise.getBytes("UTF8").length <= 16,
						"GBL9679:enterprise length not <= 16 [passed length="

								+ m_enterprise.getBytes("UTF8").length
								+ "]");

				StringBuffer sppParmsSB = new StringBuffer();
				sppParmsSB.append("" + m_returnStatus);
				sppParmsSB.append(":" + m_enterprise);
				String sppParms = new String(sppParmsSB);

				debug(3, "GBL9679 SPPARMS " + sppParms);
			}

			catch (UnsupportedEncodingException ue) {

				debug(0, "Threw an exception checking byte length " + ue);
			}

			// log usage, except for GBL9981
			if (LogUsage() && !dbProcedure.equals("GBL9981")) {

				record_transaction(dbProcedure);
			}

			String cmd = "CALL opicm." + dbProcedure
					+ "(?,?)";

			test(dbConnection != null,
					"callGBL9679:Connection handle is null");
			isPending("callGBL9679");
			m_cstmtHandle = (CallableStatement) dbConnection
					.prepareCall(cmd);

			test(m_cstmtHandle != null,
					"callGBL9679:Statement handle is null");

			// Set up parameter type for registerOutParameter and then set values

			m_cstmtHandle.registerOutParameter(1, Types.INTEGER);

			m_cstmtHandle.setInt(1, m_returnStatus.intValue());

			m_cstmtHandle.setString(2, m_enterprise);

			// Uses executeUpdate because no result set is handed back. Output parameter 1 is still
			// read afterwards.
			m_cstmtHandle.executeUpdate();

			m_returnStatus.setValue((int) m_cstmtHandle.getInt(1));
		}

		catch (java.lang.RuntimeException re) {

			MiddlewareException me = new MiddlewareException("(callGBL9679) RuntimeException: " + re);

			debug(0, "RuntimeException trapped at callGBL9679: " + re);

			java.io.StringWriter out = new java.io.StringWriter();

			re.printStackTrace(new java.io.PrintWriter(out));

			String t = out.toString();

			debug(0, t);

			debug(3, "exiting callGBL9679 - error");

			throw me;
		}

		catch (java.lang.Exception e) {

			MiddlewareException me = new MiddlewareException("(callGBL9679) Exception: " + e);

			debug(0, "Exception trapped at callGBL9679: " + e);

			debug(3, "exiting callGBL9679 - error");

			throw me;
		}

		finally {

			long timeelapsed = System.currentTimeMillis() - timestamp;

			debug(2, "timing GBL9679 "

					+ Stopwatch.format(timeelapsed));

		}

		debug(3, "exiting callGBL9679");
	}

	/**
	 * Calls opicm.GBL9974 with an instance of at most 32 UTF-8 bytes and a transaction of at most
	 * 16. It returns nothing besides the updated status.
	 */
	public final void callGBL9974(ReturnStatus m_returnStatus,

			String m_instance,

			String m_transaction)

			throws MiddlewareException {

		final String dbProcedure = "GBL9974";

		ReturnID m_returnID = new ReturnID(0);

		TransactionID m_transactionID = null;

		long timestamp = System.currentTimeMillis();

		long timeStampAfterBind = 0;

		String databaseName = null;

		Connection dbConnection = null;

		try {

			debug(3, "executing callGBL9974");

			databaseName = "opicmpdh";

			debug(3, "database needed for GBL9974 is " + databaseName);

			dbConnection = (Connection) getDBConnection(databaseName,
					dbProcedure);

			try {

				test(m_instance != null,
						"GBL9974:Instance is null");

				debug(
						4,
						"GBL9974:instance:length = "

								+ m_instance.getBytes("UTF8").length);

				// The instance and transaction limits are the same as in callGBL9981, which takes
				// the same two arguments.
				test(
						m_instance.getBytes("UTF8").length <= 32,
						"GBL9974:instance length not <= 32 [passed length="

								+ m_instance.getBytes("UTF8").length
								+ "]");

				test(m_transaction != null,

						"GBL9974:Transaction is null");

				debug(
						4,
						"GBL9974:transaction:length = "

								+ m_transaction.getBytes("UTF8").length);

				test(
						m_transaction.getBytes("UTF8").length <= 16,

						"GBL9974:transaction length not <= 16 [passed length="

								+ m_transaction.getBytes("UTF8").length
								+ "]");

				StringBuffer sppParmsSB = new StringBuffer();
				sppParmsSB.append("" + m_returnStatus);
				sppParmsSB.append(":" + m_instance);
				sppParmsSB.append(":" + m_transaction);
				String sppParms = new String(sppParmsSB);

				debug(3, "GBL9974 SPPARMS " + sppParms);
			}

			catch (UnsupportedEncodingException ue) {

				debug(0, "Threw an exception checking byte length " + ue);
			}

			// log usage, except for GBL9981
			if (LogUsage() && !dbProcedure.equals("GBL9981")) {

				record_transaction(dbProcedure);
			}

			String cmd = "CALL opicm." + dbProcedure + "(?,?,?)";

			test(dbConnection != null,
					"callGBL9974:Connection handle is null");
			isPending("callGBL9974");
			m_cstmtHandle = (CallableStatement) dbConnection
					.prepareCall(cmd);

			test(m_cstmtHandle != null,
					"callGBL9974:Statement handle is null");

			// Set up parameter type for registerOutParameter and then set values

			m_cstmtHandle.registerOutParameter(1, Types.INTEGER);

			m_cstmtHandle.setInt(1, m_returnStatus.intValue());

			m_cstmtHandle.setString(2, m_instance);

			m_cstmtHandle.setString(3, m_transaction);

			// The procedure's output reaches the caller only through parameter 1, read next.
			m_cstmtHandle.executeUpdate();

			m_returnStatus.setValue((int) m_cstmtHandle.getInt(1));
		}

		catch (java.lang.RuntimeException re) {

			MiddlewareException me = new MiddlewareException("(callGBL9974) RuntimeException: " + re);

			debug(0, "RuntimeException trapped at callGBL9974: " + re);

			java.io.StringWriter out = new java.io.StringWriter();

			re.printStackTrace(new java.io.PrintWriter(out));

			String t = out.toString();

			debug(0, t);

			debug(3, "exiting callGBL9974 - error");

			throw me;
		}

		catch (java.lang.Exception e) {

			MiddlewareException me = new MiddlewareException("(callGBL9974) Exception: " + e);

			debug(0, "Exception trapped at callGBL9974: " + e);

			debug(3, "exiting callGBL9974 - error");

			throw me;
		}

		finally {

			long timeelapsed = System.currentTimeMillis() - timestamp;

			debug(2, "timing GBL9974 "

					+ Stopwatch.format(timeelapsed));

		}

		debug(3, "exiting callGBL9974");
	}

	/**
	 * Calls opicm.GBL9975 with only the status. There are no string arguments, so there is no
	 * length checking and no UnsupportedEncodingException handling.
	 */
	public final void callGBL9975(ReturnStatus m_returnStatus)

			throws MiddlewareException {

		final String dbProcedure = "GBL9975";

		ReturnID m_returnID = new ReturnID(0);

		TransactionID m_transactionID = null;

		long timestamp = System.currentTimeMillis();

		long timeStampAfterBind = 0;

		String databaseName = null;

		Connection dbConnection = null;

		try {

			debug(3, "executing callGBL9975");

			databaseName = "opicmpdh";

			debug(3, "database needed for GBL9975 is " + databaseName);

			dbConnection = (Connection) getDBConnection(databaseName,
					dbProcedure);

			// Built outside any inner try because nothing here calls getBytes.
			StringBuffer sppParmsSB = new StringBuffer();
			sppParmsSB.append("" + m_returnStatus);
			String sppParms = new String(sppParmsSB);

			debug(3, "GBL9975 SPPARMS " + sppParms);

			// log usage, except for GBL9981
			if (LogUsage() && !dbProcedure.equals("GBL9981")) {

				record_transaction(dbProcedure);
			}

			// There is a single placeholder: the in/out status.
			String cmd = "CALL opicm." + dbProcedure + "(?)";

			test(dbConnection != null,
					"callGBL9975:Connection handle is null");
			isPending("callGBL9975");
			m_cstmtHandle = (CallableStatement) dbConnection
					.prepareCall(cmd);

			test(m_cstmtHandle != null,
					"callGBL9975:Statement handle is null");

			// Set up parameter type for registerOutParameter and then set values

			m_cstmtHandle.registerOutParameter(1, Types.INTEGER);

			m_cstmtHandle.setInt(1, m_returnStatus.intValue());

			m_cstmtHandle.executeUpdate();

			m_returnStatus.setValue((int) m_cstmtHandle.getInt(1));
		}

		catch (java.lang.RuntimeException re) {

			MiddlewareException me = new MiddlewareException("(callGBL9975) RuntimeException: " + re);

			debug(0, "RuntimeException trapped at callGBL9975: " + re);

			java.io.StringWriter out = new java.io.StringWriter();

			re.printStackTrace(new java.io.PrintWriter(out));

			String t = out.toString();

			debug(0, t);

			debug(3, "exiting callGBL9975 - error");

			throw me;
		}

		catch (java.lang.Exception e) {

			MiddlewareException me = new MiddlewareException("(callGBL9975) Exception: " + e);

			debug(0, "Exception trapped at callGBL9975: " + e);

			debug(3, "exiting callGBL9975 - error");

			throw me;
		}

		finally {

			long timeelapsed = System.currentTimeMillis() - timestamp;

			debug(2, "timing GBL9975 "

					+ Stopwatch.format(timeelapsed));

		}

		debug(3, "exiting callGBL9975");
	}

	/**
	 * Calls opicm.GBL9976 with an enterprise of at most 16 UTF-8 bytes. Returns the result set and
	 * updates m_returnStatus from parameter 1.
	 */
	public final ResultSet callGBL9976(ReturnStatus m_returnStatus,

			String m_enterprise)

			throws MiddlewareException {

		final String dbProcedure = "GBL9976";

		ReturnID m_returnID = new ReturnID(0);

		TransactionID m_transactionID = null;

		long timestamp = System.currentTimeMillis();

		long timeStampAfterBind = 0;

		String databaseName = null;

		Connection dbConnection = null;

		ResultSet resultSet;

		try {

			debug(3, "executing callGBL9976");

			databaseName = "opicmpdh";

			debug(3, "database needed for GBL9976 is " + databaseName);

			dbConnection = (Connection) getDBConnection(databaseName,
					dbProcedure);

			try {

				test(m_enterprise != null,
						"GBL9976:Enterprise is null");

				debug(
						4,
						"GBL9976:enterprise:length = "

								+ m_enterprise.getBytes("UTF8").length);

				// The limit here is 16 bytes, while GBL9669 accepts 24 for its enterprise
				// argument.
				test(
						m_enterprise.getBytes("UTF8").length <= 16,
						"GBL9976:enterprise length not <= 16 [passed length="

								+ m_enterprise.getBytes("UTF8").length
								+ "]");

				StringBuffer sppParmsSB = new StringBuffer();
				sppParmsSB.append("" + m_returnStatus);
				sppParmsSB.append(":" + m_enterprise);
				String sppParms = new String(sppParmsSB);

				debug(3, "GBL9976 SPPARMS " + sppParms);
			}

			catch (UnsupportedEncodingException ue) {

				debug(0, "Threw an exception checking byte length " + ue);
			}

			// log usage, except for GBL9981
			if (LogUsage() && !dbProcedure.equals("GBL9981")) {

				record_transaction(dbProcedure);
			}

			String cmd = "CALL opicm." + dbProcedure
					+ "(?,?)";

			test(dbConnection != null,
					"callGBL9976:Connection handle is null");
			isPending("callGBL9976");
			m_cstmtHandle = (CallableStatement) dbConnection
					.prepareCall(cmd);

			test(m_cstmtHandle != null,
					"callGBL9976:Statement handle is null");

			// Set up parameter type for registerOutParameter and then set values

			m_cstmtHandle.registerOutParameter(1, Types.INTEGER);

			m_cstmtHandle.setInt(1, m_returnStatus.intValue());

			m_cstmtHandle.setString(2, m_enterprise);

			// The returned ResultSet depends on m_cstmtHandle. Another call on this object
			// replaces that field.
			resultSet = m_cstmtHandle.executeQuery();

			m_returnStatus.setValue((int) m_cstmtHandle.getInt(1));
		}

		catch (java.lang.RuntimeException re) {

			MiddlewareException me = new MiddlewareException("(callGBL9976) RuntimeException: " + re);

			debug(0, "RuntimeException trapped at callGBL9976: " + re);

			java.io.StringWriter out = new java.io.StringWriter();

			re.printStackTrace(new java.io.PrintWriter(out));

			String t = out.toString();

			debug(0, t);

			debug(3, "exiting callGBL9976 - error");

			throw me;
		}

		catch (java.lang.Exception e) {

			MiddlewareException me = new MiddlewareException("(callGBL9976) Exception: " + e);

			debug(0, "Exception trapped at callGBL9976: " + e);

			debug(3, "exiting callGBL9976 - error");

			throw me;
		}

		finally {

			long timeelapsed = System.currentTimeMillis() - timestamp;

			debug(2, "timing GBL9976 "

					+ Stopwatch.format(timeelapsed));

		}

		debug(3, "exiting callGBL9976");

		return resultSet;
	}

	/**
	 * Calls opicm.GBL9981 with an instance of at most 32 UTF-8 bytes and a transaction of at most
	 * 16. This is the one procedure whose own use is never passed to record_transaction.
	 */
	public final void callGBL9981(ReturnStatus m_returnStatus,

			String m_instance,

			String m_transaction)

			throws MiddlewareException {

		final String dbProcedure = "GBL9981";

		ReturnID m_returnID = new ReturnID(0);

		TransactionID m_transactionID = null;

		long timestamp = System.currentTimeMillis();

		long timeStampAfterBind = 0;

		String databaseName = null;

		Connection dbConnection = null;

		try {

			debug(3, "executing callGBL9981");

			databaseName = "opicmpdh";

			debug(3, "database needed for GBL9981 is " + databaseName);

			dbConnection = (Connection) getDBConnection(databaseName,
					dbProcedure);

			try {

				test(m_instance != null,
						"GBL9981:Instance is null");

				debug(
						4,
						"GBL9981:instance:length = "

								+ m_instance.getBytes("UTF8").length);

				test(
						m_instance.getBytes("UTF8").length <= 32,
						"GBL9981:instance length not <= 32 [passed length="

								+ m_instance.getBytes("UTF8").length
								+ "]");

				test(m_transaction != null,

						"GBL9981:Transaction is null");

				debug(
						4,
						"GBL9981:transaction:length = "

								+ m_transaction.getBytes("UTF8").length);

				test(
						m_transaction.getBytes("UTF8").length <= 16,

						"GBL9981:transaction length not <= 16 [passed length="

								+ m_transaction.getBytes("UTF8").length
								+ "]");

				StringBuffer sppParmsSB = new StringBuffer();
				sppParmsSB.append("" + m_returnStatus);
				sppParmsSB.append(":" + m_instance);
				sppParmsSB.append(":" + m_transaction);
				String sppParms = new String(sppParmsSB);

				debug(3, "GBL9981 SPPARMS " + sppParms);
			}

			catch (UnsupportedEncodingException ue) {

				debug(0, "Threw an exception checking byte length " + ue);
			}

			// log usage, except for GBL9981
			if (LogUsage() && !dbProcedure.equals("GBL9981")) {

				record_transaction(dbProcedure);
			}

			// Same three-placeholder layout as GBL9974: status, instance, transaction.
			String cmd = "CALL opicm." + dbProcedure + "(?,?,?)";

			test(dbConnection != null,
					"callGBL9981:Connection handle is null");
			isPending("callGBL9981");
			m_cstmtHandle = (CallableStatement) dbConnection
					.prepareCall(cmd);

			test(m_cstmtHandle != null,
					"callGBL9981:Statement handle is null");

			// Set up parameter type for registerOutParameter and then set values

			m_cstmtHandle.registerOutParameter(1, Types.INTEGER);

			m_cstmtHandle.setInt(1, m_returnStatus.intValue());

			m_cstmtHandle.setString(2, m_instance);

			m_cstmtHandle.setString(3, m_transaction);

			// No result set is returned. Parameter 1 is read next and copied into m_returnStatus.
			m_cstmtHandle.executeUpdate();

			m_returnStatus.setValue((int) m_cstmtHandle.getInt(1));
		}

		catch (java.lang.RuntimeException re) {

			MiddlewareException me = new MiddlewareException("(callGBL9981) RuntimeException: " + re);

			debug(0, "RuntimeException trapped at callGBL9981: " + re);

			java.io.StringWriter out = new java.io.StringWriter();

			re.printStackTrace(new java.io.PrintWriter(out));

			String t = out.toString();

			debug(0, t);

			debug(3, "exiting callGBL9981 - error");

			throw me;
		}

		catch (java.lang.Exception e) {

			MiddlewareException me = new MiddlewareException("(callGBL9981) Exception: " + e);

			debug(0, "Exception trapped at callGBL9981: " + e);

			debug(3, "exiting callGBL9981 - error");

			throw me;
		}

		finally {

			long timeelapsed = System.currentTimeMillis() - timestamp;

			debug(2, "timing GBL9981 "

					+ Stopwatch.format(timeelapsed));

		}

		debug(3, "exiting callGBL9981");
	}

}
