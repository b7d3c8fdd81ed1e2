package COM.ibm.opicmpdh.middleware;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Types;

/**
 * Each call replaces m_cstmtHandle with a new statement, so the handle always refers to the most
 * recent call. A ResultSet returned by an earlier call came from a statement this field no longer
 * references.
 */
public final class Database {
	/**
	 * Shared by every callGBL method, so two calls running at once on the same Database would
	 * overwrite each other's statement.
	 */
	private CallableStatement m_cstmtHandle = null;

	/**
	 * Calls opicm.GBL8120 on the opicmpdh connection with returnStatus, dataBPId, nlsId and eNType
	 * in that order. nlsId must be non-null and at most 16 UTF-8 bytes. Any failure is rethrown as
	 * MiddlewareException.
	 */
	public final void callGBL8120(ReturnStatus returnStatus, int dataBPId, String nlsId, int eNType)
			throws MiddlewareException {
		Connection con = null;
		int rc = 0;
		ReturnID retCode = new ReturnID(0);
		String callMethodId = null;

		long startTimeInMS = System.currentTimeMillis();
		long spTimeInMS = 0;

		String dbSchema = null;

		try {
			final String METHOD_NAME = "callGBL8120";
			debug(3, "executing " + METHOD_NAME);

			dbSchema = "opicmpdh";
			debug(3, "database needed for GBL8120 is " + dbSchema);

			con = getDBConnection(dbSchema, "GBL8120");

			// Checked before the byte-length test, which dereferences nlsId.
			test(nlsId != null, "GBL8120:Enterprise is null");

			try {
				debug(4, "GBL8120:enterprise:length = " + nlsId.getBytes("UTF8").length);
				// The limit counts UTF-8 bytes, not characters. For example, "café" is 4
				// characters but 5 bytes, so a 16-character value with any non-ASCII character
				// fails the 16-byte limit.
				test(nlsId.getBytes("UTF8").length <= 16, "GBL8120:enterprise length not <= 16 [passed length="
						+ nlsId.getBytes("UTF8").length + "]");

				StringBuffer sb = new StringBuffer();

				// The logged parameters are joined with colons in call order. For example, with
				// dataBPId 5, nlsId "EN" and eNType 2, the text after returnStatus is ":5:EN:2".
				sb.append(returnStatus + "");
				sb.append(":" + dataBPId);
				sb.append(":" + nlsId);
				sb.append(":" + eNType);

				String pp = new String(sb);

				debug(3, "GBL8120 SPPARMS " + pp);
			} catch (UnsupportedEncodingException e) {
				debug(0, "Threw an exception checking byte length " + e);
			}

			// Usage is recorded under the procedure name only when LogUsage() is true. This
			// happens before the connection is checked and the statement is prepared.
			if (LogUsage() == true && !"GBL8120".equals("GBL9981")) {
				record_transaction("GBL8120");
			}

			String tval28 = "CALL opicm.GBL8120(?,?,?,?)";

			// The connection is checked only after the arguments have been validated and usage has
			// been recorded. A null connection therefore surfaces after those steps.
			test(con != null, "callGBL8120:Connection handle is null");
			// Runs before m_cstmtHandle is replaced by the new statement.
			isPending("callGBL8120");

			m_cstmtHandle = con.prepareCall(tval28);
			test(m_cstmtHandle != null, "callGBL8120:Statement handle is null");

			// Parameter 1 is both input and output. It is registered as OUT and also set from
			// returnStatus. Both must happen before execution, and getInt(1) must come after it.
			m_cstmtHandle.registerOutParameter(1, Types.INTEGER);
			m_cstmtHandle.setInt(1, returnStatus.intValue());
			m_cstmtHandle.setInt(2, dataBPId);
			m_cstmtHandle.setString(3, nlsId);
			m_cstmtHandle.setInt(4, eNType);

			// The update count lands in rc. The procedure's own outcome reaches the caller through
			// parameter 1 and returnStatus.
			rc = m_cstmtHandle.executeUpdate();
			// returnStatus is overwritten only when execution succeeds. On any exception it keeps
			// the value the caller passed in.
			returnStatus.setValue(m_cstmtHandle.getInt(1));
		} catch (RuntimeException e) {
			MiddlewareException mwe = new MiddlewareException("(callGBL8120) RuntimeException: " + e);
			debug(0, "RuntimeException trapped at callGBL8120: " + e);

			StringWriter sw = new StringWriter();
			PrintWriter pw = new PrintWriter(sw);
			e.printStackTrace(pw);
			String sStackTrace = sw.toString(); // stack trace as a string
			debug(0, "" + sStackTrace);

			debug(3, "exiting callGBL8120 - error");
			throw mwe;
		} catch (Exception e) {
			MiddlewareException mwe = new MiddlewareException("(callGBL8120) Exception: " + e);
			debug(0, "Exception trapped at callGBL8120: " + e);
			debug(3, "exiting callGBL8120 - error");
			throw mwe;
		} finally {
			spTimeInMS = System.currentTimeMillis() - startTimeInMS;
			debug(2, "timing GBL8120 " + Stopwatch.format(spTimeInMS));
		}

		// Reached only on success, because every catch block rethrows.
		debug(3, "exiting callGBL8120");

		return;
	} // end of callGBL8120

	/**
	 * Same flow as callGBL8120 but for opicm.GBL8121, with the same four parameters and the same
	 * 16-byte nlsId limit.
	 */
	public final void callGBL8121(ReturnStatus returnStatus, int dataBPId, String nlsId, int eNType)
			throws MiddlewareException {
		Connection con = null;
		int rc = 0;
		ReturnID retCode = new ReturnID(0);
		String callMethodId = null;

		long startTimeInMS = System.currentTimeMillis();
		long spTimeInMS = 0;

		String dbSchema = null;

		try {
			final String METHOD_NAME = "callGBL8121";
			debug(3, "executing " + METHOD_NAME);

			dbSchema = "opicmpdh";
			debug(3, "database needed for GBL8121 is " + dbSchema);

			con = getDBConnection(dbSchema, "GBL8121");

			test(nlsId != null, "GBL8121:Enterprise is null");

			try {
				debug(4, "GBL8121:enterprise:length = " + nlsId.getBytes("UTF8").length);
				test(nlsId.getBytes("UTF8").length <= 16, "GBL8121:enterprise length not <= 16 [passed length="
						+ nlsId.getBytes("UTF8").length + "]");

				StringBuffer sb = new StringBuffer();

				sb.append(returnStatus + "");
				sb.append(":" + dataBPId);
				sb.append(":" + nlsId);
				sb.append(":" + eNType);

				String pp = new String(sb);

				debug(3, "GBL8121 SPPARMS " + pp);
			} catch (UnsupportedEncodingException e) {
				debug(0, "Threw an exception checking byte length " + e);
			}

			if (LogUsage() == true && !"GBL8121".equals("GBL9981")) {
				record_transaction("GBL8121");
			}

			String tval29 = "CALL opicm.GBL8121(?,?,?,?)";

			test(con != null, "callGBL8121:Connection handle is null");
			isPending("callGBL8121");

			m_cstmtHandle = con.prepareCall(tval29);
			test(m_cstmtHandle != null, "callGBL8121:Statement handle is null");

			m_cstmtHandle.registerOutParameter(1, Types.INTEGER);
			m_cstmtHandle.setInt(1, returnStatus.intValue());
			m_cstmtHandle.setInt(2, dataBPId);
			m_cstmtHandle.setString(3, nlsId);
			m_cstmtHandle.setInt(4, eNType);

			rc = m_cstmtHandle.executeUpdate();
			returnStatus.setValue(m_cstmtHandle.getInt(1));
		} catch (RuntimeException e) {
			MiddlewareException mwe = new MiddlewareException("(callGBL8121) RuntimeException: " + e);
			debug(0, "RuntimeException trapped at callGBL8121: " + e);

			StringWriter sw = new StringWriter();
			PrintWriter pw = new PrintWriter(sw);
			e.printStackTrace(pw);
			String sStackTrace = sw.toString(); // stack trace as a string
			debug(0, "" + sStackTrace);

			debug(3, "exiting callGBL8121 - error");
			throw mwe;
		} catch (Exception e) {
			MiddlewareException mwe = new MiddlewareException("(callGBL8121) Exception: " + e);
			debug(0, "Exception trapped at callGBL8121: " + e);
			debug(3, "exiting callGBL8121 - error");
			throw mwe;
		} finally {
			spTimeInMS = System.currentTimeMillis() - startTimeInMS;
			debug(2, "timing GBL8121 " + Stopwatch.format(spTimeInMS));
		}

		debug(3, "exiting callGBL8121");

		return;
	} // end of callGBL8121

	/**
	 * Calls opicm.GBL8122 with three parameters: returnStatus, dataBPId and nlsId. nlsId is
	 * limited to 16 UTF-8 bytes.
	 */
	public final void callGBL8122(ReturnStatus returnStatus, int dataBPId, String nlsId)
			throws MiddlewareException {
		Connection con = null;
		int rc = 0;
		ReturnID retCode = new ReturnID(0);
		String callMethodId = null;

		long startTimeInMS = System.currentTimeMillis();
		long spTimeInMS = 0;

		String dbSchema = null;

		try {
			final String METHOD_NAME = "callGBL8122";
			debug(3, "executing " + METHOD_NAME);

			dbSchema = "opicmpdh";
			debug(3, "database needed for GBL8122 is " + dbSchema);

			con = getDBConnection(dbSchema, "GBL8122");

			test(nlsId != null, "GBL8122:Enterprise is null");

			try {
				debug(4, "GBL8122:enterprise:length = " + nlsId.getBytes("UTF8").length);
				test(nlsId.getBytes("UTF8").length <= 16, "GBL8122:enterprise length not <= 16 [passed length="
						+ nlsId.getBytes("UTF8").length + "]");

				StringBuffer sb = new StringBuffer();

				sb.append(returnStatus + "");
				sb.append(":" + dataBPId);
				sb.append(":" + nlsId);

				String pp = new String(sb);

				debug(3, "GBL8122 SPPARMS " + pp);
			} catch (UnsupportedEncodingException e) {
				debug(0, "Threw an exception checking byte length " + e);
			}

			if (LogUsage() == true && !"GBL8122".equals("GBL9981")) {
				record_transaction("GBL8122");
			}

			String tval30 = "CALL opicm.GBL8122(?,?,?)";

			test(con != null, "callGBL8122:Connection handle is null");
			isPending("callGBL8122");

			m_cstmtHandle = con.prepareCall(tval30);
			test(m_cstmtHandle != null, "callGBL8122:Statement handle is null");

			m_cstmtHandle.registerOutParameter(1, Types.INTEGER);
			m_cstmtHandle.setInt(1, returnStatus.intValue());
			m_cstmtHandle.setInt(2, dataBPId);
			m_cstmtHandle.setString(3, nlsId);

			rc = m_cstmtHandle.executeUpdate();
			returnStatus.setValue(m_cstmtHandle.getInt(1));
		} catch (RuntimeException e) {
			MiddlewareException mwe = new MiddlewareException("(callGBL8122) RuntimeException: " + e);
			debug(0, "RuntimeException trapped at callGBL8122: " + e);

			StringWriter sw = new StringWriter();
			PrintWriter pw = new PrintWriter(sw);
			e.printStackTrace(pw);
			String sStackTrace = sw.toString(); // stack trace as a string
			debug(0, "" + sStackTrace);

			debug(3, "exiting callGBL8122 - error");
			throw mwe;
		} catch (Exception e) {
			MiddlewareException mwe = new MiddlewareException("(callGBL8122) Exception: " + e);
			debug(0, "Exception trapped at callGBL8122: " + e);
			debug(3, "exiting callGBL8122 - error");
			throw mwe;
		} finally {
			spTimeInMS = System.currentTimeMillis() - startTimeInMS;
			debug(2, "timing GBL8122 " + Stopwatch.format(spTimeInMS));
		}

		debug(3, "exiting callGBL8122");

		return;
	} // end of callGBL8122

	/**
	 * Same flow as callGBL8122 but for opicm.GBL8123, with the same three parameters.
	 */
	public final void callGBL8123(ReturnStatus returnStatus, int dataBPId, String nlsId)
			throws MiddlewareException {
		Connection con = null;
		int rc = 0;
		ReturnID retCode = new ReturnID(0);
		String callMethodId = null;

		long startTimeInMS = System.currentTimeMillis();
		long spTimeInMS = 0;

		String dbSchema = null;

		try {
			final String METHOD_NAME = "callGBL8123";
			debug(3, "executing " + METHOD_NAME);

			dbSchema = "opicmpdh";
			debug(3, "database needed for GBL8123 is " + dbSchema);

			con = getDBConnection(dbSchema, "GBL8123");

			test(nlsId != null, "GBL8123:Enterprise is null");

			try {
				debug(4, "GBL8123:enterprise:length = " + nlsId.getBytes("UTF8").length);
				test(nlsId.getBytes("UTF8").length <= 16, "GBL8123:enterprise length not <= 16 [passed length="
						+ nlsId.getBytes("UTF8").length + "]");

				StringBuffer sb = new StringBuffer();

				sb.append(returnStatus + "");
				sb.append(":" + dataBPId);
				sb.append(":" + nlsId);

				String pp = new String(sb);

				debug(3, "GBL8123 SPPARMS " + pp);
			} catch (UnsupportedEncodingException e) {
				debug(0, "Threw an exception checking byte length " + e);
			}

			if (LogUsage() == true && !"GBL8123".equals("GBL9981")) {
				record_transaction("GBL8123");
			}

			String tval31 = "CALL opicm.GBL8123(?,?,?)";

			test(con != null, "callGBL8123:Connection handle is null");
			isPending("callGBL8123");

			m_cstmtHandle = con.prepareCall(tval31);
			test(m_cstmtHandle != null, "callGBL8123:Statement handle is null");

			m_cstmtHandle.registerOutParameter(1, Types.INTEGER);
			m_cstmtHandle.setInt(1, returnStatus.intValue());
			m_cstmtHandle.setInt(2, dataBPId);
			m_cstmtHandle.setString(3, nlsId);

			rc = m_cstmtHandle.executeUpdate();
			returnStatus.setValue(m_cstmtHandle.getInt(1));
		} catch (RuntimeException e) {
			MiddlewareException mwe = new MiddlewareException("(callGBL8123) RuntimeException: " + e);
			debug(0, "RuntimeException trapped at callGBL8123: " + e);

			StringWriter sw = new StringWriter();
			PrintWriter pw = new PrintWriter(sw);
			e.printStackTrace(pw);
			String sStackTrace = sw.toString(); // stack trace as a string
			debug(0, "" + sStackTrace);

			debug(3, "exiting callGBL8123 - error");
			throw mwe;
		} catch (Exception e) {
			MiddlewareException mwe = new MiddlewareException("(callGBL8123) Exception: " + e);
			debug(0, "Exception trapped at callGBL8123: " + e);
			debug(3, "exiting callGBL8123 - error");
			throw mwe;
		} finally {
			spTimeInMS = System.currentTimeMillis() - startTimeInMS;
			debug(2, "timing GBL8123 " + Stopwatch.format(spTimeInMS));
		}

		debug(3, "exiting callGBL8123");

		return;
	} // end of callGBL8123

	/**
	 * Calls opicm.GBL8124 and returns its result set. The parameter order differs from the other
	 * calls: nlsId comes second and dataBPId last. The caller reads and closes the returned
	 * ResultSet.
	 */
	public final ResultSet callGBL8124(ReturnStatus returnStatus, String nlsId, String rPTID,
			int dataBPId) throws MiddlewareException {
		Connection con = null;
		ReturnID retCode = new ReturnID(0);
		String callMethodId = null;

		long startTimeInMS = System.currentTimeMillis();
		long spTimeInMS = 0;

		String dbSchema = null;
		// No initializer is needed, because the return below is reached only after executeQuery
		// has assigned rs. Every catch block rethrows.
		ResultSet rs;

		try {
			final String METHOD_NAME = "callGBL8124";
			debug(3, "executing " + METHOD_NAME);

			dbSchema = "opicmpdh";
			debug(3, "database needed for GBL8124 is " + dbSchema);

			con = getDBConnection(dbSchema, "GBL8124");

			test(nlsId != null, "GBL8124:Enterprise is null");

			try {
				debug(4, "GBL8124:enterprise:length = " + nlsId.getBytes("UTF8").length);
				test(nlsId.getBytes("UTF8").length <= 16, "GBL8124:enterprise length not <= 16 [passed length="
						+ nlsId.getBytes("UTF8").length + "]");

				// rPTID must be non-null and at most 33 UTF-8 bytes.
				test(rPTID != null, "GBL8124:RPTID is null");

				debug(4, "GBL8124:rPTID:length = " + rPTID.getBytes("UTF8").length);
				test(rPTID.getBytes("UTF8").length <= 33, "GBL8124:rPTID length not <= 33 [passed length="
						+ rPTID.getBytes("UTF8").length + "]");

				StringBuffer sb = new StringBuffer();

				sb.append(returnStatus + "");
				sb.append(":" + nlsId);
				sb.append(":" + rPTID);
				sb.append(":" + dataBPId);

				String pp = new String(sb);

				debug(3, "GBL8124 SPPARMS " + pp);
			} catch (UnsupportedEncodingException e) {
				debug(0, "Threw an exception checking byte length " + e);
			}

			if (LogUsage() == true && !"GBL8124".equals("GBL9981")) {
				record_transaction("GBL8124");
			}

			String tval32 = "CALL opicm.GBL8124(?,?,?,?)";

			test(con != null, "callGBL8124:Connection handle is null");
			isPending("callGBL8124");

			m_cstmtHandle = con.prepareCall(tval32);
			test(m_cstmtHandle != null, "callGBL8124:Statement handle is null");

			m_cstmtHandle.registerOutParameter(1, Types.INTEGER);
			m_cstmtHandle.setInt(1, returnStatus.intValue());
			m_cstmtHandle.setString(2, nlsId);
			m_cstmtHandle.setString(3, rPTID);
			m_cstmtHandle.setInt(4, dataBPId);

			// The returned ResultSet belongs to the statement now held in m_cstmtHandle.
			rs = m_cstmtHandle.executeQuery();
			returnStatus.setValue(m_cstmtHandle.getInt(1));
		} catch (RuntimeException e) {
			MiddlewareException mwe = new MiddlewareException("(callGBL8124) RuntimeException: " + e);
			debug(0, "RuntimeException trapped at callGBL8124: " + e);

			StringWriter sw = new StringWriter();
			PrintWriter pw = new PrintWriter(sw);
			e.printStackTrace(pw);
			String sStackTrace = sw.toString(); // stack trace as a string
			debug(0, "" + sStackTrace);

			debug(3, "exiting callGBL8124 - error");
			throw mwe;
		} catch (Exception e) {
			MiddlewareException mwe = new MiddlewareException("(callGBL8124) Exception: " + e);
			debug(0, "Exception trapped at callGBL8124: " + e);
			debug(3, "exiting callGBL8124 - error");
			throw mwe;
		} finally {
			spTimeInMS = System.currentTimeMillis() - startTimeInMS;
			debug(2, "timing GBL8124 " + Stopwatch.format(spTimeInMS));
		}

		debug(3, "exiting callGBL8124");

		return rs;
	} // end of callGBL8124

	/**
	 * Calls opicm.GBL8127 with six parameters and returns its result set. actionType is limited to
	 * 32 UTF-8 bytes and userProfile to 33. tranOutKey is passed through unchecked.
	 */
	public final ResultSet callGBL8127(ReturnStatus returnStatus, int dataBPId, String nlsId,
			String actionType, int tranOutKey, String userProfile) throws MiddlewareException {
		Connection con = null;
		ReturnID retCode = new ReturnID(0);
		String callMethodId = null;

		long startTimeInMS = System.currentTimeMillis();
		long spTimeInMS = 0;

		String dbSchema = null;
		ResultSet rs;

		try {
			final String METHOD_NAME = "callGBL8127";
			debug(3, "executing " + METHOD_NAME);

			dbSchema = "opicmpdh";
			debug(3, "database needed for GBL8127 is " + dbSchema);

			con = getDBConnection(dbSchema, "GBL8127");

			test(nlsId != null, "GBL8127:Enterprise is null");

			try {
				debug(4, "GBL8127:enterprise:length = " + nlsId.getBytes("UTF8").length);
				test(nlsId.getBytes("UTF8").length <= 16, "GBL8127:enterprise length not <= 16 [passed length="
						+ nlsId.getBytes("UTF8").length + "]");

				test(actionType != null, "GBL8127:ActionType is null");

				debug(4, "GBL8127:actionType:length = " + actionType.getBytes("UTF8").length);
				test(actionType.getBytes("UTF8").length <= 32, "GBL8127:actionType length not <= 32 [passed length="
						+ actionType.getBytes("UTF8").length + "]");

				// The messages here and below label this value "queue", but the value checked and
				// passed as parameter 6 is userProfile.
				test(userProfile != null, "GBL8127:Queue is null");

				debug(4, "GBL8127:queue:length = " + userProfile.getBytes("UTF8").length);
				test(userProfile.getBytes("UTF8").length <= 33, "GBL8127:queue length not <= 33 [passed length="
						+ userProfile.getBytes("UTF8").length + "]");

				StringBuffer sb = new StringBuffer();

				sb.append(returnStatus + "");
				sb.append(":" + dataBPId);
				sb.append(":" + nlsId);
				sb.append(":" + actionType);
				sb.append(":" + tranOutKey);
				sb.append(":" + userProfile);

				String pp = new String(sb);

				debug(3, "GBL8127 SPPARMS " + pp);
			} catch (UnsupportedEncodingException e) {
				debug(0, "Threw an exception checking byte length " + e);
			}

			if (LogUsage() == true && !"GBL8127".equals("GBL9981")) {
				record_transaction("GBL8127");
			}

			String tval33 = "CALL opicm.GBL8127(?,?,?,?,?,?)";

			test(con != null, "callGBL8127:Connection handle is null");
			isPending("callGBL8127");

			m_cstmtHandle = con.prepareCall(tval33);
			test(m_cstmtHandle != null, "callGBL8127:Statement handle is null");

			m_cstmtHandle.registerOutParameter(1, Types.INTEGER);
			m_cstmtHandle.setInt(1, returnStatus.intValue());
			m_cstmtHandle.setInt(2, dataBPId);
			m_cstmtHandle.setString(3, nlsId);
			m_cstmtHandle.setString(4, actionType);
			m_cstmtHandle.setInt(5, tranOutKey);
			m_cstmtHandle.setString(6, userProfile);

			// Parameter 1 is read only after executeQuery returns, so returnStatus reflects the
			// procedure's output once the result set is open.
			rs = m_cstmtHandle.executeQuery();
			returnStatus.setValue(m_cstmtHandle.getInt(1));
		} catch (RuntimeException e) {
			MiddlewareException mwe = new MiddlewareException("(callGBL8127) RuntimeException: " + e);
			debug(0, "RuntimeException trapped at callGBL8127: " + e);

			StringWriter sw = new StringWriter();
			PrintWriter pw = new PrintWriter(sw);
			e.printStackTrace(pw);
			String sStackTrace = sw.toString(); // stack trace as a string
			debug(0, "" + sStackTrace);

			debug(3, "exiting callGBL8127 - error");
			throw mwe;
		} catch (Exception e) {
			MiddlewareException mwe = new MiddlewareException("(callGBL8127) Exception: " + e);
			debug(0, "Exception trapped at callGBL8127: " + e);
			debug(3, "exiting callGBL8127 - error");
			throw mwe;
		} finally {
			spTimeInMS = System.currentTimeMillis() - startTimeInMS;
			debug(2, "timing GBL8127 " + Stopwatch.format(spTimeInMS));
		}

		debug(3, "exiting callGBL8127");

		return rs;
	} // end of callGBL8127

	/*
	 * Executes the GBL8133 stored procedure for an enterprise, entity type,
	 * valid-on and effective-on date and returns its result set.
	 */
	public final ResultSet callGBL8133(ReturnStatus returnStatus, String nlsId, String eTDTN,
			String vOn, String eFFOn) throws MiddlewareException {
		Connection con = null;
		ReturnID retCode = new ReturnID(0);
		String callMethodId = null;

		long startTimeInMS = System.currentTimeMillis();
		long spTimeInMS = 0;

		String dbSchema = null;
		ResultSet rs;

		try {
			final String METHOD_NAME = "callGBL8133";
			debug(3, "executing " + METHOD_NAME);

			dbSchema = "opicmpdh";
			debug(3, "database needed for GBL8133 is " + dbSchema);

			con = getDBConnection(dbSchema, "GBL8133");

			test(nlsId != null, "GBL8133:Enterprise is null");

			try {
				debug(4, "GBL8133:enterprise:length = " + nlsId.getBytes("UTF8").length);
				test(nlsId.getBytes("UTF8").length <= 16, "GBL8133:enterprise length not <= 16 [passed length="
						+ nlsId.getBytes("UTF8").length + "]");

				// eTDTN must be non-null and at most 32 UTF-8 bytes.
				test(eTDTN != null, "GBL8133:EntityType is null");

				debug(4, "GBL8133:entityType:length = " + eTDTN.getBytes("UTF8").length);
				test(eTDTN.getBytes("UTF8").length <= 32, "GBL8133:entityType length not <= 32 [passed length="
						+ eTDTN.getBytes("UTF8").length + "]");

				test(vOn != null, "GBL8133:ValOn is null");

				debug(4, "GBL8133:valOn:length = " + vOn.getBytes("UTF8").length);
				// The 26-byte limit matches the expected pattern exactly. 'yyyy-MM-dd' is 10
				// characters, the dash makes 11, 'HH.mm.ss' brings it to 19, the dot to 20, and
				// 'SSS000' to 26.
				test(vOn.getBytes("UTF8").length <= 26, "GBL8133:valOn length not <= 26 [passed length="
						+ vOn.getBytes("UTF8").length + "]");
				// The length test alone would accept any short string, so the format is also
				// validated before the value is sent.
				test(Validate.isoDate(vOn), "GBL8133:valOn is not a valid ISO date [" + vOn
						+ "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");

				test(eFFOn != null, "GBL8133:EffOn is null");

				debug(4, "GBL8133:effOn:length = " + eFFOn.getBytes("UTF8").length);
				test(eFFOn.getBytes("UTF8").length <= 26, "GBL8133:effOn length not <= 26 [passed length="
						+ eFFOn.getBytes("UTF8").length + "]");
				// eFFOn gets the same 26-byte limit and the same format check as vOn.
				test(Validate.isoDate(eFFOn), "GBL8133:effOn is not a valid ISO date [" + eFFOn
						+ "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");

				StringBuffer sb = new StringBuffer();

				sb.append(returnStatus + "");
				sb.append(":" + nlsId);
				sb.append(":" + eTDTN);
				sb.append(":" + vOn);
				sb.append(":" + eFFOn);

				String pp = new String(sb);

				debug(3, "GBL8133 SPPARMS " + pp);
			} catch (UnsupportedEncodingException e) {
				debug(0, "Threw an exception checking byte length " + e);
			}

			if (LogUsage() == true && !"GBL8133".equals("GBL9981")) {
				record_transaction("GBL8133");
			}

			String tval34 = "CALL opicm.GBL8133(?,?,?,?,?)";

			test(con != null, "callGBL8133:Connection handle is null");
			isPending("callGBL8133");

			m_cstmtHandle = con.prepareCall(tval34);
			test(m_cstmtHandle != null, "callGBL8133:Statement handle is null");

			m_cstmtHandle.registerOutParameter(1, Types.INTEGER);
			m_cstmtHandle.setInt(1, returnStatus.intValue());
			m_cstmtHandle.setString(2, nlsId);
			m_cstmtHandle.setString(3, eTDTN);
			m_cstmtHandle.setString(4, vOn);
			m_cstmtHandle.setString(5, eFFOn);

			// If any earlier check throws, no statement is prepared and m_cstmtHandle keeps the
			// statement from the previous call.
			rs = m_cstmtHandle.executeQuery();
			returnStatus.setValue(m_cstmtHandle.getInt(1));
		} catch (RuntimeException e) {
			MiddlewareException mwe = new MiddlewareException("(callGBL8133) RuntimeException: " + e);
			debug(0, "RuntimeException trapped at callGBL8133: " + e);

			StringWriter sw = new StringWriter();
			PrintWriter pw = new PrintWriter(sw);
			e.printStackTrace(pw);
			String sStackTrace = sw.toString(); // stack trace as a string
			debug(0, "" + sStackTrace);

			debug(3, "exiting callGBL8133 - error");
			throw mwe;
		} catch (Exception e) {
			MiddlewareException mwe = new MiddlewareException("(callGBL8133) Exception: " + e);
			debug(0, "Exception trapped at callGBL8133: " + e);
			debug(3, "exiting callGBL8133 - error");
			throw mwe;
		} finally {
			spTimeInMS = System.currentTimeMillis() - startTimeInMS;
			debug(2, "timing GBL8133 " + Stopwatch.format(spTimeInMS));
		}

		debug(3, "exiting callGBL8133");

		return rs;
	} // end of callGBL8133
}
