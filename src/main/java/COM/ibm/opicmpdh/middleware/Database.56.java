package COM.ibm.opicmpdh.middleware;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Types;

/**
 * Wraps calls to the opicm stored procedures. Every call stores its statement in one shared field,
 * so an instance runs one call at a time.
 */
public final class Database {

	/**
	 * Each call overwrites this handle. The ResultSet a call returns comes from this statement, so
	 * the caller must finish reading it before the next call on this instance replaces the handle.
	 */
	private CallableStatement m_cstmtHandle = null;

	/**
	 * Runs opicm.GBL7422 and returns its result set. returnStatus is both input and output: its
	 * value is sent as parameter 1 and replaced with what the procedure returns. A null
	 * returnStatus fails at intValue() and comes back as a MiddlewareException.
	 */
	public final ResultSet callGBL7422(ReturnStatus returnStatus, String jdbcUseDatabase, String queue,
			String entityType, int itemsPerQueue, int entityList, int maxQueuePicks) throws MiddlewareException {
		ResultSet result = null;
		ReturnID returnID = new ReturnID(0);
		String sql = null;
		long start = System.currentTimeMillis();
		long duration = 0;
		Connection connection = null;
		try {
			debug(3, "executing callGBL7422");
			String database = "opicmpdh";
			debug(3, "database needed for GBL7422 is " + database);
			// The connection is opened before any input is checked, so a validation failure still
			// happens after a connection exists.
			connection = getDBConnection(database, "GBL7422");
			try {
				// Each null test comes before that value's byte length is read, because getBytes
				// on null would throw a NullPointerException.
				test(jdbcUseDatabase != null, "GBL7422:Enterprise is null");
				debug(4, "GBL7422:enterprise" + ":length = " + jdbcUseDatabase.getBytes("UTF8").length);
				// Limits count UTF-8 bytes, not characters. For example, nine two-byte letters
				// give 18 bytes and fail the 16-byte limit, though the string is only nine
				// characters long.
				test((jdbcUseDatabase.getBytes("UTF8").length <= 16),
						"GBL7422:enterprise length not <= 16 [passed length=" + jdbcUseDatabase.getBytes("UTF8").length
								+ "]");
				test(queue != null, "GBL7422:Queue is null");
				debug(4, "GBL7422:queue" + ":length = " + queue.getBytes("UTF8").length);
				test((queue.getBytes("UTF8").length <= 32),
						"GBL7422:queue length not <= 32 [passed length=" + queue.getBytes("UTF8").length + "]");
				test(entityType != null, "GBL7422:EntityType is null");
				debug(4, "GBL7422:entityType" + ":length = " + entityType.getBytes("UTF8").length);
				test((entityType.getBytes("UTF8").length <= 32),
						"GBL7422:entityType length not <= 32 [passed length=" + entityType.getBytes("UTF8").length
								+ "]");
				// The colon-joined text is only logged and never sent to the database. Its fields
				// follow the same order as the procedure parameters.
				StringBuffer sppString = new StringBuffer();
				sppString.append("" + returnStatus);
				sppString.append(":" + jdbcUseDatabase);
				sppString.append(":" + queue);
				sppString.append(":" + entityType);
				sppString.append(":" + itemsPerQueue);
				sppString.append(":" + entityList);
				sppString.append(":" + maxQueuePicks);
				String parmString = new String(sppString);
				debug(3, "GBL7422 SPPARMS " + parmString);

			} catch (UnsupportedEncodingException e) {
				// If the encoding lookup fails, the rest of the checks are skipped and the
				// procedure still runs.
				debug(0, "Threw an exception checking byte length " + e);
			}

			if (LogUsage() == true) {
				// No method name here equals "GBL9981", so record_transaction runs whenever
				// LogUsage() is true.
				if (!"GBL7422".equals("GBL9981")) {
					record_transaction("GBL7422");
				}
			}
			// The number of placeholders must match the parameters set below: seven for GBL7422.
			sql = "CALL opicm.GBL7422(?,?,?,?,?,?,?)";
			test(connection != null, "callGBL7422:Connection handle is null");
			isPending("callGBL7422");
			m_cstmtHandle = connection.prepareCall(sql);
			test(m_cstmtHandle != null, "callGBL7422:Statement handle is null");
			// Parameter 1 is registered as OUT and also given an input value, which makes it an
			// INOUT status slot. Registration and input both have to be in place before execution.
			m_cstmtHandle.registerOutParameter(1, Types.INTEGER);
			m_cstmtHandle.setInt(1, returnStatus.intValue());
			m_cstmtHandle.setString(2, jdbcUseDatabase);
			m_cstmtHandle.setString(3, queue);
			m_cstmtHandle.setString(4, entityType);
			m_cstmtHandle.setInt(5, itemsPerQueue);
			m_cstmtHandle.setInt(6, entityList);
			m_cstmtHandle.setInt(7, maxQueuePicks);
			result = m_cstmtHandle.executeQuery();
			// OUT values can be read only after execution, so returnStatus changes only if
			// executeQuery succeeds.
			returnStatus.setValue(m_cstmtHandle.getInt(1));
		} catch (RuntimeException e) {
			// Runtime failures are logged with a full stack trace. They are then rethrown as
			// MiddlewareException carrying only e's text.
			MiddlewareException mwe = new MiddlewareException("(callGBL7422) RuntimeException: " + e);
			debug(0, "RuntimeException trapped at callGBL7422: " + e);
			StringWriter sw = new StringWriter();
			PrintWriter pw = new PrintWriter(sw);
			e.printStackTrace(pw);
			String exception = sw.toString();
			debug(0, "" + exception);
			debug(3, "exiting callGBL7422 - error");
			throw mwe;
		} catch (Exception e) {
			// Any other exception raised in the try, including SQL errors, is logged by message
			// only and rethrown with the method name as prefix.
			MiddlewareException mwe = new MiddlewareException("(callGBL7422) Exception: " + e);
			debug(0, "Exception trapped at callGBL7422: " + e);
			debug(3, "exiting callGBL7422 - error");
			throw mwe;
		} finally {
			// Runs on both success and failure, so the timing line also covers failed calls.
			// Duration is in milliseconds.
			duration = System.currentTimeMillis() - start;
			debug(2, "timing GBL7422 " + Stopwatch.format(duration));
		}
		debug(3, "exiting callGBL7422");
		// The result set stays tied to m_cstmtHandle, which this method leaves open.
		return result;
	}

	/**
	 * Same steps as callGBL7422 but with six parameters and no maxQueuePicks. The enterprise limit
	 * here is 32 bytes instead of 16.
	 */
	public final ResultSet callGBL7423(ReturnStatus returnStatus, String jdbcUseDatabase, String queue,
			String entityType, int itemsPerQueue, int entityList) throws MiddlewareException {
		ResultSet result = null;
		ReturnID returnID = new ReturnID(0);
		String sql = null;
		long start = System.currentTimeMillis();
		long duration = 0;
		Connection connection = null;
		try {
			debug(3, "executing callGBL7423");
			String database = "opicmpdh";
			debug(3, "database needed for GBL7423 is " + database);
			connection = getDBConnection(database, "GBL7423");
			try {
				test(jdbcUseDatabase != null, "GBL7423:Enterprise is null");
				debug(4, "GBL7423:enterprise" + ":length = " + jdbcUseDatabase.getBytes("UTF8").length);
				// This limit is 32 bytes, while the other calls in this class allow 16 for the
				// same argument.
				test((jdbcUseDatabase.getBytes("UTF8").length <= 32),
						"GBL7423:enterprise length not <= 32 [passed length=" + jdbcUseDatabase.getBytes("UTF8").length
								+ "]");
				test(queue != null, "GBL7423:Queue is null");
				debug(4, "GBL7423:queue" + ":length = " + queue.getBytes("UTF8").length);
				test((queue.getBytes("UTF8").length <= 32),
						"GBL7423:queue length not <= 32 [passed length=" + queue.getBytes("UTF8").length + "]");
				test(entityType != null, "GBL7423:EntityType is null");
				debug(4, "GBL7423:entityType" + ":length = " + entityType.getBytes("UTF8").length);
				test((entityType.getBytes("UTF8").length <= 32),
						"GBL7423:entityType length not <= 32 [passed length=" + entityType.getBytes("UTF8").length
								+ "]");
				StringBuffer sppString = new StringBuffer();
				sppString.append("" + returnStatus);
				sppString.append(":" + jdbcUseDatabase);
				sppString.append(":" + queue);
				sppString.append(":" + entityType);
				sppString.append(":" + itemsPerQueue);
				sppString.append(":" + entityList);
				String parmString = new String(sppString);
				debug(3, "GBL7423 SPPARMS " + parmString);

			} catch (UnsupportedEncodingException e) {
				debug(0, "Threw an exception checking byte length " + e);
			}

			if (LogUsage() == true) {
				if (!"GBL7423".equals("GBL9981")) {
					record_transaction("GBL7423");
				}
			}
			// Six placeholders, matching parameters 1 to 6 set below.
			sql = "CALL opicm.GBL7423(?,?,?,?,?,?)";
			test(connection != null, "callGBL7423:Connection handle is null");
			isPending("callGBL7423");
			m_cstmtHandle = connection.prepareCall(sql);
			test(m_cstmtHandle != null, "callGBL7423:Statement handle is null");
			m_cstmtHandle.registerOutParameter(1, Types.INTEGER);
			m_cstmtHandle.setInt(1, returnStatus.intValue());
			m_cstmtHandle.setString(2, jdbcUseDatabase);
			m_cstmtHandle.setString(3, queue);
			m_cstmtHandle.setString(4, entityType);
			m_cstmtHandle.setInt(5, itemsPerQueue);
			m_cstmtHandle.setInt(6, entityList);
			result = m_cstmtHandle.executeQuery();
			returnStatus.setValue(m_cstmtHandle.getInt(1));
		} catch (RuntimeException e) {
			MiddlewareException mwe = new MiddlewareException("(callGBL7423) RuntimeException: " + e);
			debug(0, "RuntimeException trapped at callGBL7423: " + e);
			StringWriter sw = new StringWriter();
			PrintWriter pw = new PrintWriter(sw);
			e.printStackTrace(pw);
			String exception = sw.toString();
			debug(0, "" + exception);
			debug(3, "exiting callGBL7423 - error");
			throw mwe;
		} catch (Exception e) {
			MiddlewareException mwe = new MiddlewareException("(callGBL7423) Exception: " + e);
			debug(0, "Exception trapped at callGBL7423: " + e);
			debug(3, "exiting callGBL7423 - error");
			throw mwe;
		} finally {
			duration = System.currentTimeMillis() - start;
			debug(2, "timing GBL7423 " + Stopwatch.format(duration));
		}
		debug(3, "exiting callGBL7423");
		return result;
	}

	/**
	 * Same steps as callGBL7422, with multiple inserted as parameter 6. This shifts entityList to
	 * 7 and maxQueuePicks to 8.
	 */
	public final ResultSet callGBL7424(ReturnStatus returnStatus, String jdbcUseDatabase, String queue,
			String entityType, int itemsPerQueue, int multiple, int entityList, int maxQueuePicks)
			throws MiddlewareException {
		ResultSet result = null;
		ReturnID returnID = new ReturnID(0);
		String sql = null;
		long start = System.currentTimeMillis();
		long duration = 0;
		Connection connection = null;
		try {
			debug(3, "executing callGBL7424");
			String database = "opicmpdh";
			debug(3, "database needed for GBL7424 is " + database);
			connection = getDBConnection(database, "GBL7424");
			try {
				test(jdbcUseDatabase != null, "GBL7424:Enterprise is null");
				debug(4, "GBL7424:enterprise" + ":length = " + jdbcUseDatabase.getBytes("UTF8").length);
				test((jdbcUseDatabase.getBytes("UTF8").length <= 16),
						"GBL7424:enterprise length not <= 16 [passed length=" + jdbcUseDatabase.getBytes("UTF8").length
								+ "]");
				test(queue != null, "GBL7424:Queue is null");
				debug(4, "GBL7424:queue" + ":length = " + queue.getBytes("UTF8").length);
				test((queue.getBytes("UTF8").length <= 32),
						"GBL7424:queue length not <= 32 [passed length=" + queue.getBytes("UTF8").length + "]");
				test(entityType != null, "GBL7424:EntityType is null");
				debug(4, "GBL7424:entityType" + ":length = " + entityType.getBytes("UTF8").length);
				test((entityType.getBytes("UTF8").length <= 32),
						"GBL7424:entityType length not <= 32 [passed length=" + entityType.getBytes("UTF8").length
								+ "]");
				StringBuffer sppString = new StringBuffer();
				sppString.append("" + returnStatus);
				sppString.append(":" + jdbcUseDatabase);
				sppString.append(":" + queue);
				sppString.append(":" + entityType);
				sppString.append(":" + itemsPerQueue);
				sppString.append(":" + multiple);
				sppString.append(":" + entityList);
				sppString.append(":" + maxQueuePicks);
				String parmString = new String(sppString);
				debug(3, "GBL7424 SPPARMS " + parmString);

			} catch (UnsupportedEncodingException e) {
				debug(0, "Threw an exception checking byte length " + e);
			}

			if (LogUsage() == true) {
				if (!"GBL7424".equals("GBL9981")) {
					record_transaction("GBL7424");
				}
			}
			// Eight placeholders. Adding or moving a parameter means renumbering every
			// setInt/setString after it.
			sql = "CALL opicm.GBL7424(?,?,?,?,?,?,?,?)";
			test(connection != null, "callGBL7424:Connection handle is null");
			isPending("callGBL7424");
			m_cstmtHandle = connection.prepareCall(sql);
			test(m_cstmtHandle != null, "callGBL7424:Statement handle is null");
			m_cstmtHandle.registerOutParameter(1, Types.INTEGER);
			m_cstmtHandle.setInt(1, returnStatus.intValue());
			m_cstmtHandle.setString(2, jdbcUseDatabase);
			m_cstmtHandle.setString(3, queue);
			m_cstmtHandle.setString(4, entityType);
			m_cstmtHandle.setInt(5, itemsPerQueue);
			m_cstmtHandle.setInt(6, multiple);
			m_cstmtHandle.setInt(7, entityList);
			m_cstmtHandle.setInt(8, maxQueuePicks);
			result = m_cstmtHandle.executeQuery();
			returnStatus.setValue(m_cstmtHandle.getInt(1));
		} catch (RuntimeException e) {
			MiddlewareException mwe = new MiddlewareException("(callGBL7424) RuntimeException: " + e);
			debug(0, "RuntimeException trapped at callGBL7424: " + e);
			StringWriter sw = new StringWriter();
			PrintWriter pw = new PrintWriter(sw);
			e.printStackTrace(pw);
			String exception = sw.toString();
			debug(0, "" + exception);
			debug(3, "exiting callGBL7424 - error");
			throw mwe;
		} catch (Exception e) {
			MiddlewareException mwe = new MiddlewareException("(callGBL7424) Exception: " + e);
			debug(0, "Exception trapped at callGBL7424: " + e);
			debug(3, "exiting callGBL7424 - error");
			throw mwe;
		} finally {
			duration = System.currentTimeMillis() - start;
			debug(2, "timing GBL7424 " + Stopwatch.format(duration));
		}
		debug(3, "exiting callGBL7424");
		return result;
	}

	/**
	 * Runs opicm.GBL7500. valEffOn is passed as a string and must already be in the ISO form named
	 * in the check below.
	 */
	public final ResultSet callGBL7500(ReturnStatus returnStatus, String jdbcUseDatabase, String linkType2,
			int itemsPerGet, int entityList, String valEffOn) throws MiddlewareException {
		ResultSet result = null;
		ReturnID returnID = new ReturnID(0);
		String sql = null;
		long start = System.currentTimeMillis();
		long duration = 0;
		Connection connection = null;
		try {
			debug(3, "executing callGBL7500");
			String database = "opicmpdh";
			debug(3, "database needed for GBL7500 is " + database);
			connection = getDBConnection(database, "GBL7500");
			try {
				test(jdbcUseDatabase != null, "GBL7500:Enterprise is null");
				debug(4, "GBL7500:enterprise" + ":length = " + jdbcUseDatabase.getBytes("UTF8").length);
				test((jdbcUseDatabase.getBytes("UTF8").length <= 16),
						"GBL7500:enterprise length not <= 16 [passed length=" + jdbcUseDatabase.getBytes("UTF8").length
								+ "]");
				test(linkType2 != null, "GBL7500:LinkType2 is null");
				debug(4, "GBL7500:linkType2" + ":length = " + linkType2.getBytes("UTF8").length);
				test((linkType2.getBytes("UTF8").length <= 32),
						"GBL7500:linkType2 length not <= 32 [passed length=" + linkType2.getBytes("UTF8").length + "]");
				test(valEffOn != null, "GBL7500:ValEffOn is null");
				debug(4, "GBL7500:valEffOn" + ":length = " + valEffOn.getBytes("UTF8").length);
				// 26 is the exact length of 'yyyy-MM-dd-HH.mm.ss.SSS000':
				// 4+1+2+1+2+1+2+1+2+1+2+1+6 = 26.
				test((valEffOn.getBytes("UTF8").length <= 26),
						"GBL7500:valEffOn length not <= 26 [passed length=" + valEffOn.getBytes("UTF8").length + "]");
				// The length test runs first, so an overlong string is reported as a length error
				// before the format check.
				test(Validate.isoDate(valEffOn),
						"GBL7500:valEffOn is not a valid ISO date [" + valEffOn
								+ "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
				StringBuffer sppString = new StringBuffer();
				sppString.append("" + returnStatus);
				sppString.append(":" + jdbcUseDatabase);
				sppString.append(":" + linkType2);
				sppString.append(":" + itemsPerGet);
				sppString.append(":" + entityList);
				sppString.append(":" + valEffOn);
				String parmString = new String(sppString);
				debug(3, "GBL7500 SPPARMS " + parmString);

			} catch (UnsupportedEncodingException e) {
				debug(0, "Threw an exception checking byte length " + e);
			}

			if (LogUsage() == true) {
				if (!"GBL7500".equals("GBL9981")) {
					record_transaction("GBL7500");
				}
			}
			sql = "CALL opicm.GBL7500(?,?,?,?,?,?)";
			test(connection != null, "callGBL7500:Connection handle is null");
			isPending("callGBL7500");
			m_cstmtHandle = connection.prepareCall(sql);
			test(m_cstmtHandle != null, "callGBL7500:Statement handle is null");
			m_cstmtHandle.registerOutParameter(1, Types.INTEGER);
			m_cstmtHandle.setInt(1, returnStatus.intValue());
			m_cstmtHandle.setString(2, jdbcUseDatabase);
			m_cstmtHandle.setString(3, linkType2);
			m_cstmtHandle.setInt(4, itemsPerGet);
			m_cstmtHandle.setInt(5, entityList);
			// The timestamp goes to the procedure as a string, not as a JDBC Timestamp, so its
			// text form must match what the procedure expects.
			m_cstmtHandle.setString(6, valEffOn);
			result = m_cstmtHandle.executeQuery();
			returnStatus.setValue(m_cstmtHandle.getInt(1));
		} catch (RuntimeException e) {
			MiddlewareException mwe = new MiddlewareException("(callGBL7500) RuntimeException: " + e);
			debug(0, "RuntimeException trapped at callGBL7500: " + e);
			StringWriter sw = new StringWriter();
			PrintWriter pw = new PrintWriter(sw);
			e.printStackTrace(pw);
			String exception = sw.toString();
			debug(0, "" + exception);
			debug(3, "exiting callGBL7500 - error");
			throw mwe;
		} catch (Exception e) {
			MiddlewareException mwe = new MiddlewareException("(callGBL7500) Exception: " + e);
			debug(0, "Exception trapped at callGBL7500: " + e);
			debug(3, "exiting callGBL7500 - error");
			throw mwe;
		} finally {
			duration = System.currentTimeMillis() - start;
			debug(2, "timing GBL7500 " + Stopwatch.format(duration));
		}
		debug(3, "exiting callGBL7500");
		return result;
	}

	/**
	 * Runs opicm.GBL7501. valOn and effOn each pass the same 26-byte and ISO-format checks. valOn
	 * is checked before effOn.
	 */
	public final ResultSet callGBL7501(ReturnStatus returnStatus, String jdbcUseDatabase, String roleCode, String valOn,
			String effOn) throws MiddlewareException {
		ResultSet result = null;
		ReturnID returnID = new ReturnID(0);
		String sql = null;
		long start = System.currentTimeMillis();
		long duration = 0;
		Connection connection = null;
		try {
			debug(3, "executing callGBL7501");
			String database = "opicmpdh";
			debug(3, "database needed for GBL7501 is " + database);
			connection = getDBConnection(database, "GBL7501");
			try {
				test(jdbcUseDatabase != null, "GBL7501:Enterprise is null");
				debug(4, "GBL7501:enterprise" + ":length = " + jdbcUseDatabase.getBytes("UTF8").length);
				test((jdbcUseDatabase.getBytes("UTF8").length <= 16),
						"GBL7501:enterprise length not <= 16 [passed length=" + jdbcUseDatabase.getBytes("UTF8").length
								+ "]");
				test(roleCode != null, "GBL7501:RoleCode is null");
				debug(4, "GBL7501:roleCode" + ":length = " + roleCode.getBytes("UTF8").length);
				test((roleCode.getBytes("UTF8").length <= 32),
						"GBL7501:roleCode length not <= 32 [passed length=" + roleCode.getBytes("UTF8").length + "]");
				test(valOn != null, "GBL7501:ValOn is null");
				debug(4, "GBL7501:valOn" + ":length = " + valOn.getBytes("UTF8").length);
				test((valOn.getBytes("UTF8").length <= 26),
						"GBL7501:valOn length not <= 26 [passed length=" + valOn.getBytes("UTF8").length + "]");
				test(Validate.isoDate(valOn), "GBL7501:valOn is not a valid ISO date [" + valOn
						+ "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
				test(effOn != null, "GBL7501:EffOn is null");
				debug(4, "GBL7501:effOn" + ":length = " + effOn.getBytes("UTF8").length);
				test((effOn.getBytes("UTF8").length <= 26),
						"GBL7501:effOn length not <= 26 [passed length=" + effOn.getBytes("UTF8").length + "]");
				test(Validate.isoDate(effOn), "GBL7501:effOn is not a valid ISO date [" + effOn
						+ "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
				StringBuffer sppString = new StringBuffer();
				sppString.append("" + returnStatus);
				sppString.append(":" + jdbcUseDatabase);
				sppString.append(":" + roleCode);
				sppString.append(":" + valOn);
				sppString.append(":" + effOn);
				String parmString = new String(sppString);
				debug(3, "GBL7501 SPPARMS " + parmString);

			} catch (UnsupportedEncodingException e) {
				debug(0, "Threw an exception checking byte length " + e);
			}

			if (LogUsage() == true) {
				if (!"GBL7501".equals("GBL9981")) {
					record_transaction("GBL7501");
				}
			}
			// Five placeholders, matching the status slot, enterprise, roleCode, valOn and effOn.
			sql = "CALL opicm.GBL7501(?,?,?,?,?)";
			test(connection != null, "callGBL7501:Connection handle is null");
			isPending("callGBL7501");
			m_cstmtHandle = connection.prepareCall(sql);
			test(m_cstmtHandle != null, "callGBL7501:Statement handle is null");
			m_cstmtHandle.registerOutParameter(1, Types.INTEGER);
			m_cstmtHandle.setInt(1, returnStatus.intValue());
			m_cstmtHandle.setString(2, jdbcUseDatabase);
			m_cstmtHandle.setString(3, roleCode);
			m_cstmtHandle.setString(4, valOn);
			m_cstmtHandle.setString(5, effOn);
			result = m_cstmtHandle.executeQuery();
			returnStatus.setValue(m_cstmtHandle.getInt(1));
		} catch (RuntimeException e) {
			MiddlewareException mwe = new MiddlewareException("(callGBL7501) RuntimeException: " + e);
			debug(0, "RuntimeException trapped at callGBL7501: " + e);
			StringWriter sw = new StringWriter();
			PrintWriter pw = new PrintWriter(sw);
			e.printStackTrace(pw);
			String exception = sw.toString();
			debug(0, "" + exception);
			debug(3, "exiting callGBL7501 - error");
			throw mwe;
		} catch (Exception e) {
			MiddlewareException mwe = new MiddlewareException("(callGBL7501) Exception: " + e);
			debug(0, "Exception trapped at callGBL7501: " + e);
			debug(3, "exiting callGBL7501 - error");
			throw mwe;
		} finally {
			duration = System.currentTimeMillis() - start;
			debug(2, "timing GBL7501 " + Stopwatch.format(duration));
		}
		debug(3, "exiting callGBL7501");
		return result;
	}

}
