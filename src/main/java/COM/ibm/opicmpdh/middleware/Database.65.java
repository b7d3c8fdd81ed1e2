package COM.ibm.opicmpdh.middleware;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;

/**
 * Wraps calls to stored procedures in the opicm schema. Every call method follows the same steps:
 * get a connection, check the string inputs, optionally record usage, prepare and bind the call,
 * execute it, copy the status back, and log the timing.
 */
public final class Database {

	/**
	 * Holds the statement of the most recent call made through this object. Each call method
	 * replaces it, and the ResultSet a call returns comes from that statement.
	 */
	private CallableStatement m_cstmtHandle = null;

	/**
	 * Calls opicm.GBL7539 on the opicmpdh database with five parameters in this order. The caller
	 * gets the result set back, and the procedure status through w_prm1. Enterprise (w_prm2) must
	 * be non-null and at most 16 UTF-8 bytes; entity type (w_prm3) must be non-null and at most
	 * 32.
	 */
	public final ResultSet callGBL7539(ReturnStatus w_prm1, String w_prm2,
			String w_prm3, int w_prm4, int w_prm5) throws MiddlewareException {
		String w_strProcName = null;
		ReturnID returnid = new ReturnID(0);
		ResultSet m_result = null;
		long m_lTimingStart = System.currentTimeMillis();
		long m_lExecuteStart = 0;
		Exception exc=null;
		try {
			debug(3, "executing callGBL7539");
			String w_databasetouse = "opicmpdh";
			debug(3, "database needed for GBL7539 is " + w_databasetouse);
			// The database name and the procedure name are passed together. Every method here uses
			// the same database, opicmpdh.
			Connection connection = getDBConnection(w_databasetouse, "GBL7539");
			try {
				// Check the string length of the input parameters for UTF8
				test(w_prm2 != null, "GBL7539:Enterprise is null");
				debug(4, "GBL7539:enterprise:length = "
						+ w_prm2.getBytes("UTF8").length);
				// The limit is on UTF-8 bytes, not characters. A 16-character ASCII enterprise is
				// 16 bytes and passes, but 9 characters of two bytes each make 18 bytes and are
				// reported here.
				test(w_prm2.getBytes("UTF8").length <= 16,
						"GBL7539:enterprise length not <= 16 [passed length="
								+ w_prm2.getBytes("UTF8").length + "]");
				test(w_prm3 != null, "GBL7539:EntityType is null");
				debug(4, "GBL7539:entityType:length = "
						+ w_prm3.getBytes("UTF8").length);
				test(w_prm3.getBytes("UTF8").length <= 32,
						"GBL7539:entityType length not <= 32 [passed length="
								+ w_prm3.getBytes("UTF8").length + "]");

				// Traces every input in call order, separated by colons, with one field per
				// placeholder. For GBL7539 that gives five fields, starting with the string form
				// of w_prm1.
				StringBuffer w_sbDebugBuffer = new StringBuffer();
				w_sbDebugBuffer.append("" + w_prm1);
				w_sbDebugBuffer.append(":" + w_prm2);
				w_sbDebugBuffer.append(":" + w_prm3);
				w_sbDebugBuffer.append(":" + w_prm4);
				w_sbDebugBuffer.append(":" + w_prm5);
				String w_sTempString = new String(w_sbDebugBuffer);
				debug(3, "GBL7539 SPPARMS " + w_sTempString);
			} catch (UnsupportedEncodingException e) {
				debug(0, "Threw an exception checking byte length " + e);
			}
			// Check if LogUsage is true and we're not already recording the
			// transaction.
			if (LogUsage() && !"GBL7539".equals("GBL9981")) {
				record_transaction("GBL7539");
			}
			// One placeholder per parameter. The count and the setXxx indexes below must match the
			// procedure's signature, with index 1 always the status.
			String w_strCallString = "CALL opicm.GBL7539(?,?,?,?,?)";
			test(connection != null, "callGBL7539:Connection handle is null");
			isPending("callGBL7539");
			m_cstmtHandle = connection.prepareCall(w_strCallString);
			test(m_cstmtHandle != null, "callGBL7539:Statement handle is null");
			// Parameter 1 is both input and output. It is registered as an INTEGER out parameter
			// and also given the current value of w_prm1, so the procedure sees the caller's
			// status and its reply overwrites it.
			m_cstmtHandle.registerOutParameter(1, java.sql.Types.INTEGER);
			m_cstmtHandle.setInt(1, w_prm1.intValue());
			m_cstmtHandle.setString(2, w_prm2);
			m_cstmtHandle.setString(3, w_prm3);
			m_cstmtHandle.setInt(4, w_prm4);
			m_cstmtHandle.setInt(5, w_prm5);
			m_result = m_cstmtHandle.executeQuery();
			// The status is read from the statement straight after execution and copied into
			// w_prm1. On a normal return the caller's ReturnStatus holds the procedure's value,
			// while the rows are still unread in m_result.
			int result = m_cstmtHandle.getInt(1);
			w_prm1.setValue(result);

		} catch (RuntimeException e) {
			MiddlewareException ce = new MiddlewareException(
					"(callGBL7539) RuntimeException: " + e);
			debug(0, "RuntimeException trapped at callGBL7539: " + e);
			StringWriter w = new StringWriter();
			e.printStackTrace(new PrintWriter(w));
			String s = w.toString();
			debug(0, "" + s);
			debug(3, "exiting callGBL7539 - error");
			throw ce;
		} catch (Exception ce) {
			MiddlewareException e = new MiddlewareException(
					"(callGBL7539) Exception: " + ce);
			debug(0, "Exception trapped at callGBL7539: " + ce);
			debug(3, "exiting callGBL7539 - error");
			throw e;
		} finally {
			// Measured from entry to the method, so the time covers getting the connection, the
			// checks and any usage recording, not just execution.
			long m_lElapsedTime = System.currentTimeMillis() - m_lTimingStart;
			debug(2, "timing GBL7539 " + Stopwatch.format(m_lElapsedTime));
		}
		debug(3, "exiting callGBL7539");
		return m_result;
	}

	/**
	 * Calls opicm.GBL7540 with six parameters and returns its result set. Enterprise is limited to
	 * 16 UTF-8 bytes, and entity type (w_prm3) and attribute code (w_prm5) to 32 each; all three
	 * must be non-null.
	 */
	public final ResultSet callGBL7540(ReturnStatus w_prm1, String w_prm2,
			String w_prm3, int w_prm4, String w_prm5, int w_prm6)
			throws MiddlewareException {
		String w_strProcName = null;
		ReturnID returnid = new ReturnID(0);
		ResultSet m_result = null;
		long m_lTimingStart = System.currentTimeMillis();
		long m_lExecuteStart = 0;
		Exception exc=null;
		try {
			debug(3, "executing callGBL7540");
			String w_databasetouse = "opicmpdh";
			debug(3, "database needed for GBL7540 is " + w_databasetouse);
			Connection connection = getDBConnection(w_databasetouse, "GBL7540");
			try {
				// Check the string length of the input parameters for UTF8
				test(w_prm2 != null, "GBL7540:Enterprise is null");
				debug(4, "GBL7540:enterprise:length = "
						+ w_prm2.getBytes("UTF8").length);
				test(w_prm2.getBytes("UTF8").length <= 16,
						"GBL7540:enterprise length not <= 16 [passed length="
								+ w_prm2.getBytes("UTF8").length + "]");
				test(w_prm3 != null, "GBL7540:EntityType is null");
				debug(4, "GBL7540:entityType:length = "
						+ w_prm3.getBytes("UTF8").length);
				test(w_prm3.getBytes("UTF8").length <= 32,
						"GBL7540:entityType length not <= 32 [passed length="
								+ w_prm3.getBytes("UTF8").length + "]");
				test(w_prm5 != null, "GBL7540:AttributeCode is null");
				debug(4, "GBL7540:attributeCode:length = "
						+ w_prm5.getBytes("UTF8").length);
				test(w_prm5.getBytes("UTF8").length <= 32,
						"GBL7540:attributeCode length not <= 32 [passed length="
								+ w_prm5.getBytes("UTF8").length + "]");

				StringBuffer w_sbDebugBuffer = new StringBuffer();
				w_sbDebugBuffer.append("" + w_prm1);
				w_sbDebugBuffer.append(":" + w_prm2);
				w_sbDebugBuffer.append(":" + w_prm3);
				w_sbDebugBuffer.append(":" + w_prm4);
				w_sbDebugBuffer.append(":" + w_prm5);
				w_sbDebugBuffer.append(":" + w_prm6);
				String w_sTempString = new String(w_sbDebugBuffer);
				debug(3, "GBL7540 SPPARMS " + w_sTempString);
			} catch (UnsupportedEncodingException e) {
				debug(0, "Threw an exception checking byte length " + e);
			}
			// Check if LogUsage is true and we're not already recording the
			// transaction.
			if (LogUsage() && !"GBL7540".equals("GBL9981")) {
				record_transaction("GBL7540");
			}

			String w_strCallString = "CALL opicm.GBL7540(?,?,?,?,?,?)";
			test(connection != null, "callGBL7540:Connection handle is null");
			isPending("callGBL7540");
			m_cstmtHandle = connection.prepareCall(w_strCallString);

			test(m_cstmtHandle != null, "callGBL7540:Statement handle is null");
			m_cstmtHandle.registerOutParameter(1, java.sql.Types.INTEGER);
			m_cstmtHandle.setInt(1, w_prm1.intValue());
			m_cstmtHandle.setString(2, w_prm2);
			m_cstmtHandle.setString(3, w_prm3);
			m_cstmtHandle.setInt(4, w_prm4);
			m_cstmtHandle.setString(5, w_prm5);
			m_cstmtHandle.setInt(6, w_prm6);
			m_result = m_cstmtHandle.executeQuery();
			int result = m_cstmtHandle.getInt(1);
			w_prm1.setValue(result);

		} catch (RuntimeException e) {
			MiddlewareException ce = new MiddlewareException(
					"(callGBL7540) RuntimeException: " + e);
			debug(0, "RuntimeException trapped at callGBL7540: " + e);
			StringWriter w = new StringWriter();
			e.printStackTrace(new PrintWriter(w));
			String s = w.toString();
			debug(0, "" + s);
			debug(3, "exiting callGBL7540 - error");
			throw ce;
		} catch (Exception ce) {
			MiddlewareException e = new MiddlewareException(
					"(callGBL7540) Exception: " + ce);
			debug(0, "Exception trapped at callGBL7540: " + ce);
			debug(3, "exiting callGBL7540 - error");
			throw e;
		} finally {
			long m_lElapsedTime = System.currentTimeMillis() - m_lTimingStart;
			debug(2, "timing GBL7540 " + Stopwatch.format(m_lElapsedTime));
		}
		debug(3, "exiting callGBL7540");
		return m_result;
	}

	/**
	 * Calls opicm.GBL7541 with five parameters and returns its result set. Here the entity type is
	 * w_prm4, bound at index 4 after the int w_prm3, and is limited to 32 UTF-8 bytes; enterprise
	 * is limited to 16.
	 */
	public final ResultSet callGBL7541(ReturnStatus w_prm1, String w_prm2,
			int w_prm3, String w_prm4, int w_prm5) throws MiddlewareException {
		String w_strProcName = null;
		ReturnID returnid = new ReturnID(0);
		ResultSet m_result = null;
		long m_lTimingStart = System.currentTimeMillis();
		long m_lExecuteStart = 0;
		Exception exc=null;
		try {
			debug(3, "executing callGBL7541");
			String w_databasetouse = "opicmpdh";
			debug(3, "database needed for GBL7541 is " + w_databasetouse);
			Connection connection = getDBConnection(w_databasetouse, "GBL7541");
			try {
					// Check the string length of the input parameters for UTF8
					test(w_prm2 != null, "GBL7541:Enterprise is null");
					debug(4, "GBL7541:enterprise:length = "
							+ w_prm2.getBytes("UTF8").length);
					test(w_prm2.getBytes("UTF8").length <= 16,
							"GBL7541:enterprise length not <= 16 [passed length="
									+ w_prm2.getBytes("UTF8").length + "]");
					test(w_prm4 != null, "GBL7541:EntityType is null");
					debug(4, "GBL7541:entityType:length = "
							+ w_prm4.getBytes("UTF8").length);
					test(w_prm4.getBytes("UTF8").length <= 32,
							"GBL7541:entityType length not <= 32 [passed length="
									+ w_prm4.getBytes("UTF8").length + "]");

					StringBuffer w_sbDebugBuffer = new StringBuffer();
					w_sbDebugBuffer.append("" + w_prm1);
					w_sbDebugBuffer.append(":" + w_prm2);
					w_sbDebugBuffer.append(":" + w_prm3);
					w_sbDebugBuffer.append(":" + w_prm4);
					w_sbDebugBuffer.append(":" + w_prm5);
					String w_sTempString = new String(w_sbDebugBuffer);
					debug(3, "GBL7541 SPPARMS " + w_sTempString);
				} catch (UnsupportedEncodingException e) {
					debug(0, "Threw an exception checking byte length " + e);
				}
			// Check if LogUsage is true and we're not already recording the
			// transaction.
			if (LogUsage() && !"GBL7541".equals("GBL9981")) {
				record_transaction("GBL7541");
			}
			String w_strCallString = "CALL opicm.GBL7541(?,?,?,?,?)";
			test(connection != null, "callGBL7541:Connection handle is null");
			isPending("callGBL7541");
			m_cstmtHandle = connection.prepareCall(w_strCallString);
			test(m_cstmtHandle != null, "callGBL7541:Statement handle is null");
			m_cstmtHandle.registerOutParameter(1, java.sql.Types.INTEGER);
			m_cstmtHandle.setInt(1, w_prm1.intValue());
			m_cstmtHandle.setString(2, w_prm2);
			// Ints and strings alternate in this procedure's signature, so the set method at each
			// index must follow the placeholder order, not the order of the other calls.
			m_cstmtHandle.setInt(3, w_prm3);
			m_cstmtHandle.setString(4, w_prm4);
			m_cstmtHandle.setInt(5, w_prm5);
			m_result = m_cstmtHandle.executeQuery();
			int result = m_cstmtHandle.getInt(1);
			w_prm1.setValue(result);
		} catch (RuntimeException e) {
			MiddlewareException ce = new MiddlewareException(
					"(callGBL7541) RuntimeException: " + e);
			debug(0, "RuntimeException trapped at callGBL7541: " + e);
			StringWriter w = new StringWriter();
			e.printStackTrace(new PrintWriter(w));
			String s = w.toString();
			debug(0, "" + s);
			debug(3, "exiting callGBL7541 - error");
			throw ce;
		} catch (Exception ce) {
			MiddlewareException e = new MiddlewareException(
					"(callGBL7541) Exception: " + ce);
			debug(0, "Exception trapped at callGBL7541: " + ce);
			debug(3, "exiting callGBL7541 - error");
			throw e;
		} finally {
			long m_lElapsedTime = System.currentTimeMillis() - m_lTimingStart;
			debug(2, "timing GBL7541 " + Stopwatch.format(m_lElapsedTime));
		}
		debug(3, "exiting callGBL7541");
		return m_result;
	}

	/**
	 * Calls opicm.GBL7542 with seven parameters. No rows come back; only the status in w_prm1 is
	 * updated. Enterprise is limited to 16 UTF-8 bytes, and entity type (w_prm4) and attribute
	 * code (w_prm5) to 32.
	 */
	public final void callGBL7542(ReturnStatus w_prm1, String w_prm2,
			int w_prm3, String w_prm4, String w_prm5, int w_prm6, int w_prm7)
			throws MiddlewareException {
		String w_strProcName = null;
		ReturnID returnid = new ReturnID(0);
		long m_lTimingStart = System.currentTimeMillis();
		long m_lExecuteStart = 0;
		Exception exc=null;
		try {
			debug(3, "executing callGBL7542");
			String w_databasetouse = "opicmpdh";
			debug(3, "database needed for GBL7542 is " + w_databasetouse);
			Connection connection = getDBConnection(w_databasetouse, "GBL7542");
			try {
				// Check the string length of the input parameters for UTF8
				test(w_prm2 != null, "GBL7542:Enterprise is null");
				debug(4, "GBL7542:enterprise:length = "
						+ w_prm2.getBytes("UTF8").length);
				test(w_prm2.getBytes("UTF8").length <= 16,
						"GBL7542:enterprise length not <= 16 [passed length="
								+ w_prm2.getBytes("UTF8").length + "]");
				test(w_prm4 != null, "GBL7542:EntityType is null");
				debug(4, "GBL7542:entityType:length = "
						+ w_prm4.getBytes("UTF8").length);
				test(w_prm4.getBytes("UTF8").length <= 32,
						"GBL7542:entityType length not <= 32 [passed length="
								+ w_prm4.getBytes("UTF8").length + "]");
				test(w_prm5 != null, "GBL7542:AttributeCode is null");
				debug(4, "GBL7542:attributeCode:length = "
						+ w_prm5.getBytes("UTF8").length);
				test(w_prm5.getBytes("UTF8").length <= 32,
						"GBL7542:attributeCode length not <= 32 [passed length="
								+ w_prm5.getBytes("UTF8").length + "]");

				StringBuffer w_sbDebugBuffer = new StringBuffer();
				w_sbDebugBuffer.append("" + w_prm1);
				w_sbDebugBuffer.append(":" + w_prm2);
				w_sbDebugBuffer.append(":" + w_prm3);
				w_sbDebugBuffer.append(":" + w_prm4);
				w_sbDebugBuffer.append(":" + w_prm5);
				w_sbDebugBuffer.append(":" + w_prm6);
				w_sbDebugBuffer.append(":" + w_prm7);
				String w_sTempString = new String(w_sbDebugBuffer);
				debug(3, "GBL7542 SPPARMS " + w_sTempString);
			} catch (UnsupportedEncodingException e) {
				debug(0, "Threw an exception checking byte length " + e);
			}
			// Check if LogUsage is true and we're not already recording the
			// transaction.
			if (LogUsage() && !"GBL7542".equals("GBL9981")) {
				record_transaction("GBL7542");
			}
			String w_strCallString = "CALL opicm.GBL7542(?,?,?,?,?,?,?)";
			test(connection != null, "callGBL7542:Connection handle is null");
			isPending("callGBL7542");
			m_cstmtHandle = connection.prepareCall(w_strCallString);
			test(m_cstmtHandle != null, "callGBL7542:Statement handle is null");
			m_cstmtHandle.registerOutParameter(1, java.sql.Types.INTEGER);
			m_cstmtHandle.setInt(1, w_prm1.intValue());
			m_cstmtHandle.setString(2, w_prm2);
			m_cstmtHandle.setInt(3, w_prm3);
			m_cstmtHandle.setString(4, w_prm4);
			m_cstmtHandle.setString(5, w_prm5);
			m_cstmtHandle.setInt(6, w_prm6);
			m_cstmtHandle.setInt(7, w_prm7);
			// This procedure is run with executeUpdate and nothing is returned, so the status read
			// below is the only result the caller sees.
			m_cstmtHandle.executeUpdate();

			int result = m_cstmtHandle.getInt(1);
			w_prm1.setValue(result);
		} catch (RuntimeException e) {
			MiddlewareException ce = new MiddlewareException(
					"(callGBL7542) RuntimeException: " + e);
			debug(0, "RuntimeException trapped at callGBL7542: " + e);
			StringWriter w = new StringWriter();
			e.printStackTrace(new PrintWriter(w));
			String s = w.toString();
			debug(0, "" + s);
			debug(3, "exiting callGBL7542 - error");
			throw ce;
		} catch (Exception ce) {
			MiddlewareException e = new MiddlewareException(
					"(callGBL7542) Exception: " + ce);
			debug(0, "Exception trapped at callGBL7542: " + ce);
			debug(3, "exiting callGBL7542 - error");
			throw e;
		} finally {
			long m_lElapsedTime = System.currentTimeMillis() - m_lTimingStart;
			debug(2, "timing GBL7542 " + Stopwatch.format(m_lElapsedTime));
		}
		debug(3, "exiting callGBL7542");
	}

	/**
	 * Calls opicm.GBL7543 with four parameters and returns its result set. The enterprise is the
	 * only string input, so it is the only length check: at most 16 UTF-8 bytes.
	 */
	public final ResultSet callGBL7543(ReturnStatus w_prm1, String w_prm2,
			int w_prm3, int w_prm4) throws MiddlewareException {
		String w_strProcName = null;
		ReturnID returnid = new ReturnID(0);
		ResultSet m_result = null;
		long m_lTimingStart = System.currentTimeMillis();
		long m_lExecuteStart = 0;
		Exception exc=null;
		try {
			debug(3, "executing callGBL7543");
			String w_databasetouse = "opicmpdh";
			debug(3, "database needed for GBL7543 is " + w_databasetouse);
			Connection connection = getDBConnection(w_databasetouse, "GBL7543");
			try {
				// Check the string length of the input parameters for UTF8
				test(w_prm2 != null, "GBL7543:Enterprise is null");
				debug(4, "GBL7543:enterprise:length = "
						+ w_prm2.getBytes("UTF8").length);
				test(w_prm2.getBytes("UTF8").length <= 16,
						"GBL7543:enterprise length not <= 16 [passed length="
								+ w_prm2.getBytes("UTF8").length + "]");

				StringBuffer w_sbDebugBuffer = new StringBuffer();
				w_sbDebugBuffer.append("" + w_prm1);
				w_sbDebugBuffer.append(":" + w_prm2);
				w_sbDebugBuffer.append(":" + w_prm3);
				w_sbDebugBuffer.append(":" + w_prm4);
				String w_sTempString = new String(w_sbDebugBuffer);
				debug(3, "GBL7543 SPPARMS " + w_sTempString);
			} catch (UnsupportedEncodingException e) {
				debug(0, "Threw an exception checking byte length " + e);
			}
			// Check if LogUsage is true and we're not already recording the
			// transaction.
			if (LogUsage() && !"GBL7543".equals("GBL9981")) {
				record_transaction("GBL7543");
			}
			String w_strCallString = "CALL opicm.GBL7543(?,?,?,?)";
			test(connection != null, "callGBL7543:Connection handle is null");
			isPending("callGBL7543");
			m_cstmtHandle = connection.prepareCall(w_strCallString);
			test(m_cstmtHandle != null, "callGBL7543:Statement handle is null");
			m_cstmtHandle.registerOutParameter(1, java.sql.Types.INTEGER);
			m_cstmtHandle.setInt(1, w_prm1.intValue());
			m_cstmtHandle.setString(2, w_prm2);
			m_cstmtHandle.setInt(3, w_prm3);
			m_cstmtHandle.setInt(4, w_prm4);
			m_result = m_cstmtHandle.executeQuery();

			int result = m_cstmtHandle.getInt(1);
			w_prm1.setValue(result);
		} catch (RuntimeException e) {
			MiddlewareException ce = new MiddlewareException(
					"(callGBL7543) RuntimeException: " + e);
			debug(0, "RuntimeException trapped at callGBL7543: " + e);
			StringWriter w = new StringWriter();
			e.printStackTrace(new PrintWriter(w));
			String s = w.toString();
			debug(0, "" + s);
			debug(3, "exiting callGBL7543 - error");
			throw ce;
		} catch (Exception ce) {
			MiddlewareException e = new MiddlewareException(
					"(callGBL7543) Exception: " + ce);
			debug(0, "Exception trapped at callGBL7543: " + ce);
			debug(3, "exiting callGBL7543 - error");
			throw e;
		} finally {
			long m_lElapsedTime = System.currentTimeMillis() - m_lTimingStart;
			debug(2, "timing GBL7543 " + Stopwatch.format(m_lElapsedTime));
		}
		debug(3, "exiting callGBL7543");
		return m_result;
	}

	/**
	 * Calls opicm.GBL7544 with five parameters. Only the status in w_prm1 comes back. Enterprise
	 * is limited to 16 UTF-8 bytes, action item key (w_prm4) to 32 and user description (w_prm5)
	 * to 254; all must be non-null.
	 */
	public final void callGBL7544(ReturnStatus w_prm1, String w_prm2,
			int w_prm3, String w_prm4, String w_prm5) throws MiddlewareException {
		String w_strProcName = null;
		ReturnID returnid = new ReturnID(0);
		long m_lTimingStart = System.currentTimeMillis();
		long m_lExecuteStart = 0;
		Exception exc=null;
		try {
			debug(3, "executing callGBL7544");
			String w_databasetouse = "opicmpdh";
			debug(3, "database needed for GBL7544 is " + w_databasetouse);
			Connection connection = getDBConnection(w_databasetouse, "GBL7544");
			try {
				// Check the string length of the input parameters for UTF8
				test(w_prm2 != null, "GBL7544:Enterprise is null");
				debug(4, "GBL7544:enterprise:length = "
						+ w_prm2.getBytes("UTF8").length);
				test(w_prm2.getBytes("UTF8").length <= 16,
						"GBL7544:enterprise length not <= 16 [passed length="
								+ w_prm2.getBytes("UTF8").length + "]");
				test(w_prm4 != null, "GBL7544:ActionItemKey is null");
				debug(4, "GBL7544:actionItemKey:length = "
						+ w_prm4.getBytes("UTF8").length);
				test(w_prm4.getBytes("UTF8").length <= 32,
						"GBL7544:actionItemKey length not <= 32 [passed length="
								+ w_prm4.getBytes("UTF8").length + "]");
				test(w_prm5 != null, "GBL7544:UserDescription is null");
				debug(4, "GBL7544:userDescription:length = "
						+ w_prm5.getBytes("UTF8").length);
				// The description allows 254 bytes. Characters that take two bytes in UTF-8 reach
				// the limit at 127 characters, so a string that looks short enough can still be
				// reported here.
				test(w_prm5.getBytes("UTF8").length <= 254,
						"GBL7544:userDescription length not <= 254 [passed length="
								+ w_prm5.getBytes("UTF8").length + "]");

				StringBuffer w_sbDebugBuffer = new StringBuffer();
				w_sbDebugBuffer.append("" + w_prm1);
				w_sbDebugBuffer.append(":" + w_prm2);
				w_sbDebugBuffer.append(":" + w_prm3);
				w_sbDebugBuffer.append(":" + w_prm4);
				w_sbDebugBuffer.append(":" + w_prm5);
				String w_sTempString = new String(w_sbDebugBuffer);
				debug(3, "GBL7544 SPPARMS " + w_sTempString);
			} catch (UnsupportedEncodingException e) {
				debug(0, "Threw an exception checking byte length " + e);
			}
			// Check if LogUsage is true and we're not already recording the
			// transaction.
			if (LogUsage() && !"GBL7544".equals("GBL9981")) {
				record_transaction("GBL7544");
			}
			String w_strCallString = "CALL opicm.GBL7544(?,?,?,?,?)";
			test(connection != null, "callGBL7544:Connection handle is null");
			isPending("callGBL7544");
			m_cstmtHandle = connection.prepareCall(w_strCallString);
			test(m_cstmtHandle != null, "callGBL7544:Statement handle is null");
			m_cstmtHandle.registerOutParameter(1, java.sql.Types.INTEGER);
			m_cstmtHandle.setInt(1, w_prm1.intValue());
			m_cstmtHandle.setString(2, w_prm2);
			m_cstmtHandle.setInt(3, w_prm3);
			m_cstmtHandle.setString(4, w_prm4);
			m_cstmtHandle.setString(5, w_prm5);
			// Run with executeUpdate because this call returns no rows. The status is still read
			// from parameter 1 afterwards.
			m_cstmtHandle.executeUpdate();

			int result = m_cstmtHandle.getInt(1);
			w_prm1.setValue(result);
		} catch (RuntimeException e) {
			MiddlewareException ce = new MiddlewareException(
					"(callGBL7544) RuntimeException: " + e);
			debug(0, "RuntimeException trapped at callGBL7544: " + e);
			StringWriter w = new StringWriter();
			e.printStackTrace(new PrintWriter(w));
			String s = w.toString();
			debug(0, "" + s);
			debug(3, "exiting callGBL7544 - error");
			throw ce;
		} catch (Exception ce) {
			MiddlewareException e = new MiddlewareException(
					"(callGBL7544) Exception: " + ce);
			debug(0, "Exception trapped at callGBL7544: " + ce);
			debug(3, "exiting callGBL7544 - error");
			throw e;
		} finally {
			long m_lElapsedTime = System.currentTimeMillis() - m_lTimingStart;
			debug(2, "timing GBL7544 " + Stopwatch.format(m_lElapsedTime));
		}
		debug(3, "exiting callGBL7544");
	}

}
