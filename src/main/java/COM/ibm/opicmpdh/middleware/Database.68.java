package COM.ibm.opicmpdh.middleware;

import java.sql.CallableStatement;
import java.sql.ResultSet;

/**
 * Each method wraps one stored procedure in the opicm schema. It checks the string arguments by
 * UTF-8 byte length and logs the parameters. It then calls the procedure on the opicmpdh
 * connection, copies the return code into the caller's ReturnStatus, and reports any failure as a
 * MiddlewareException.
 */
public final class Database {

	/**
	 * Every call assigns its new statement to this one field, so the field refers only to the
	 * statement of the latest call on this instance. A result set returned by an earlier call is
	 * not held by the field any more.
	 */
	private CallableStatement m_cstmtHandle = null;

	/*
	 * Runs stored procedure GBL7557 and returns its result set; stRS receives
	 * the procedure's return code.
	 */
	public final ResultSet callGBL7557(ReturnStatus stRS, String enterprise, int j)
			throws MiddlewareException {
		java.sql.ResultSet rsReturn = null;
		ReturnID ridCode = new ReturnID(0);

		java.sql.Connection conDB = null;
		String stSDBName = null;
		String stSPParms = null;
		String stSQL = null;
		long lSPBegin = System.currentTimeMillis();
		long lSPEnd;
		Stopwatch swQuery = null;

		try {
			debug(3, "executing callGBL7557");

			stSDBName = "opicmpdh";

			debug(3, "database needed for GBL7557 is " + stSDBName);

			// The connection is fetched before the input checks run, so a rejected argument still
			// costs a connection lookup.
			conDB = getDBConnection(stSDBName, "GBL7557");
			try {

				// This null check must stay ahead of the getBytes calls below, which throw on a
				// null string.
				test((enterprise != null), "GBL7557:Enterprise is null");
				debug(4, "GBL7557:enterprise:length = "
						+ enterprise.getBytes("UTF8").length);
				// The limit is in UTF-8 bytes, not characters. For example, 8 ASCII letters pass,
				// but 5 characters that each take 2 bytes (10 bytes) fail.
				test((enterprise.getBytes("UTF8").length <= 8),
						"GBL7557:enterprise length not <= 8 [passed length="
								+ enterprise.getBytes("UTF8").length + "]");

				// This string is built only for the debug line below. Its fields are joined with
				// ':' in placeholder order: status, enterprise, then the procedure's other
				// arguments.
				StringBuffer stSPParmsb = new StringBuffer();
				stSPParmsb.append("" + stRS);
				stSPParmsb.append(":" + enterprise);
				stSPParmsb.append(":" + j);
				stSPParms = new String(stSPParmsb);
				debug(3, "GBL7557 SPPARMS " + stSPParms);
			} catch (java.io.UnsupportedEncodingException e) {
				debug(
						0,
						"Threw an exception checking byte length "
								+ e.toString());
			}
			// The name is compared with a different literal, so the comparison is always false.
			// Whether the call is recorded depends on LogUsage() alone.
			if (LogUsage() && !"GBL7557".equals("GBL9981")) {
				record_transaction("GBL7557");
			}

			stSQL = "CALL opicm.GBL7557(?,?,?)";

			test((conDB != null), "callGBL7557:Connection handle is null");
			isPending("callGBL7557");

			// Placeholder count and order here must match the setXxx calls below. Index 1 is the
			// status, then the arguments in signature order.
			m_cstmtHandle = conDB.prepareCall(stSQL);

			test((m_cstmtHandle != null),
					"callGBL7557:Statement handle is null");

			// Parameter 1 is both input and output. It is registered as an INTEGER out parameter
			// and also seeded from stRS, so the procedure receives the caller's current status and
			// overwrites it.
			m_cstmtHandle.registerOutParameter(1, java.sql.Types.INTEGER);

			// These indexes follow the placeholders in stSQL. Adding an argument means updating
			// the SQL text, these bindings, the checks and the parameter string together.
			m_cstmtHandle.setInt(1, stRS.intValue());
			m_cstmtHandle.setString(2, enterprise);
			m_cstmtHandle.setInt(3, j);

			rsReturn = m_cstmtHandle.executeQuery();

			// The out value can only be read after the call has run. Moving this above
			// executeQuery would leave stRS without the procedure's return code.
			stRS.setValue(m_cstmtHandle.getInt(1));

		}
		catch (RuntimeException rteException) {
			MiddlewareException eEx = new MiddlewareException(
					"(callGBL7557) RuntimeException: " + rteException);
			debug(0, "RuntimeException trapped at callGBL7557: "
					+ rteException);

			java.io.StringWriter swBuffer = new java.io.StringWriter();
			rteException
					.printStackTrace(new java.io.PrintWriter(swBuffer));
			String stTrace = swBuffer.toString();

			debug(0, "" + stTrace);

			debug(3, "exiting callGBL7557 - error");

			throw eEx;
		}

		catch (Exception ioException) {
			MiddlewareException mwEx = new MiddlewareException(
					"(callGBL7557) Exception: " + ioException);
			debug(0, "Exception trapped at callGBL7557: " + ioException);

			debug(3, "exiting callGBL7557 - error");

			throw mwEx;
		}

		finally {
			// the statement stays open: the returned result set still reads from it
			lSPEnd = System.currentTimeMillis();
			debug(2, "timing GBL7557 "
					+ Stopwatch.format(lSPEnd - lSPBegin));
		}

		debug(3, "exiting callGBL7557");

		// The result set is still open and is read through the statement prepared above.
		return rsReturn;
	}

	/*
	 * Runs stored procedure GBL7558 and returns its result set; stRS receives
	 * the procedure's return code.
	 */
	public final ResultSet callGBL7558(ReturnStatus stRS, String enterprise, String runType)
			throws MiddlewareException {
		java.sql.ResultSet rsReturn = null;
		ReturnID ridCode = new ReturnID(0);

		java.sql.Connection conDB = null;
		String stSDBName = null;
		String stSPParms = null;
		String stSQL = null;
		long lSPBegin = System.currentTimeMillis();
		long lSPEnd;
		Stopwatch swQuery = null;

		try {
			debug(3, "executing callGBL7558");

			stSDBName = "opicmpdh";

			debug(3, "database needed for GBL7558 is " + stSDBName);

			conDB = getDBConnection(stSDBName, "GBL7558");
			try {

				test((enterprise != null), "GBL7558:Enterprise is null");
				debug(4, "GBL7558:enterprise:length = "
						+ enterprise.getBytes("UTF8").length);
				test((enterprise.getBytes("UTF8").length <= 8),
						"GBL7558:enterprise length not <= 8 [passed length="
								+ enterprise.getBytes("UTF8").length + "]");
				// runType is limited to 32 bytes, while enterprise here is limited to 8.
				test((runType != null), "GBL7558:RunType is null");
				debug(4, "GBL7558:runType:length = "
						+ runType.getBytes("UTF8").length);
				test((runType.getBytes("UTF8").length <= 32),
						"GBL7558:runType length not <= 32 [passed length="
								+ runType.getBytes("UTF8").length + "]");

				StringBuffer stSPParmsb = new StringBuffer();
				stSPParmsb.append("" + stRS);
				stSPParmsb.append(":" + enterprise);
				stSPParmsb.append(":" + runType);
				stSPParms = new String(stSPParmsb);
				debug(3, "GBL7558 SPPARMS " + stSPParms);
			} catch (java.io.UnsupportedEncodingException e) {
				debug(
						0,
						"Threw an exception checking byte length "
								+ e.toString());
			}
			if (LogUsage() && !"GBL7558".equals("GBL9981")) {
				record_transaction("GBL7558");
			}

			stSQL = "CALL opicm.GBL7558(?,?,?)";

			test((conDB != null), "callGBL7558:Connection handle is null");
			isPending("callGBL7558");

			m_cstmtHandle = conDB.prepareCall(stSQL);

			test((m_cstmtHandle != null),
					"callGBL7558:Statement handle is null");

			m_cstmtHandle.registerOutParameter(1, java.sql.Types.INTEGER);

			m_cstmtHandle.setInt(1, stRS.intValue());
			m_cstmtHandle.setString(2, enterprise);
			m_cstmtHandle.setString(3, runType);

			rsReturn = m_cstmtHandle.executeQuery();

			stRS.setValue(m_cstmtHandle.getInt(1));

		}
		catch (RuntimeException rteException) {
			MiddlewareException eEx = new MiddlewareException(
					"(callGBL7558) RuntimeException: " + rteException);
			debug(0, "RuntimeException trapped at callGBL7558: "
					+ rteException);

			java.io.StringWriter swBuffer = new java.io.StringWriter();
			rteException
					.printStackTrace(new java.io.PrintWriter(swBuffer));
			String stTrace = swBuffer.toString();

			debug(0, "" + stTrace);

			debug(3, "exiting callGBL7558 - error");

			throw eEx;
		}

		catch (Exception ioException) {
			MiddlewareException mwEx = new MiddlewareException(
					"(callGBL7558) Exception: " + ioException);
			debug(0, "Exception trapped at callGBL7558: " + ioException);

			debug(3, "exiting callGBL7558 - error");

			throw mwEx;
		}

		finally {
			lSPEnd = System.currentTimeMillis();
			debug(2, "timing GBL7558 "
					+ Stopwatch.format(lSPEnd - lSPBegin));
		}

		debug(3, "exiting callGBL7558");

		return rsReturn;
	}

	/*
	 * Runs stored procedure GBL7559 and returns its result set; stRS receives
	 * the procedure's return code.
	 */
	public final ResultSet callGBL7559(ReturnStatus stRS, String enterprise, String runType,
			String runTime) throws MiddlewareException {
		java.sql.ResultSet rsReturn = null;
		ReturnID ridCode = new ReturnID(0);

		java.sql.Connection conDB = null;
		String stSDBName = null;
		String stSPParms = null;
		String stSQL = null;
		long lSPBegin = System.currentTimeMillis();
		long lSPEnd;
		Stopwatch swQuery = null;

		try {
			debug(3, "executing callGBL7559");

			stSDBName = "opicmpdh";

			debug(3, "database needed for GBL7559 is " + stSDBName);

			conDB = getDBConnection(stSDBName, "GBL7559");
			try {

				test((enterprise != null), "GBL7559:Enterprise is null");
				debug(4, "GBL7559:enterprise:length = "
						+ enterprise.getBytes("UTF8").length);
				test((enterprise.getBytes("UTF8").length <= 8),
						"GBL7559:enterprise length not <= 8 [passed length="
								+ enterprise.getBytes("UTF8").length + "]");
				test((runType != null), "GBL7559:RunType is null");
				debug(4, "GBL7559:runType:length = "
						+ runType.getBytes("UTF8").length);
				test((runType.getBytes("UTF8").length <= 32),
						"GBL7559:runType length not <= 32 [passed length="
								+ runType.getBytes("UTF8").length + "]");
				test((runTime != null), "GBL7559:RunTime is null");
				debug(4, "GBL7559:runTime:length = "
						+ runTime.getBytes("UTF8").length);
				// This is an upper bound only. The ISO date check below rejects shorter values
				// that do not fit the pattern.
				test((runTime.getBytes("UTF8").length <= 26),
						"GBL7559:runTime length not <= 26 [passed length="
								+ runTime.getBytes("UTF8").length + "]");
				// The expected pattern is exactly 26 characters long (10 for the date, 1
				// separator, 8 for the time, 1 dot, 6 fraction digits), which matches the 26-byte
				// limit checked above.
				test(COM.ibm.opicmpdh.middleware.Validate.isoDate(runTime),
						"GBL7559:runTime is not a valid ISO date [" + runTime
								+ "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");

				StringBuffer stSPParmsb = new StringBuffer();
				stSPParmsb.append("" + stRS);
				stSPParmsb.append(":" + enterprise);
				stSPParmsb.append(":" + runType);
				stSPParmsb.append(":" + runTime);
				stSPParms = new String(stSPParmsb);
				debug(3, "GBL7559 SPPARMS " + stSPParms);
			} catch (java.io.UnsupportedEncodingException e) {
				debug(
						0,
						"Threw an exception checking byte length "
								+ e.toString());
			}
			if (LogUsage() && !"GBL7559".equals("GBL9981")) {
				record_transaction("GBL7559");
			}

			stSQL = "CALL opicm.GBL7559(?,?,?,?)";

			test((conDB != null), "callGBL7559:Connection handle is null");
			isPending("callGBL7559");

			m_cstmtHandle = conDB.prepareCall(stSQL);

			test((m_cstmtHandle != null),
					"callGBL7559:Statement handle is null");

			m_cstmtHandle.registerOutParameter(1, java.sql.Types.INTEGER);

			m_cstmtHandle.setInt(1, stRS.intValue());
			m_cstmtHandle.setString(2, enterprise);
			m_cstmtHandle.setString(3, runType);
			m_cstmtHandle.setString(4, runTime);

			rsReturn = m_cstmtHandle.executeQuery();

			stRS.setValue(m_cstmtHandle.getInt(1));

		}
		catch (RuntimeException rteException) {
			MiddlewareException eEx = new MiddlewareException(
					"(callGBL7559) RuntimeException: " + rteException);
			debug(0, "RuntimeException trapped at callGBL7559: "
					+ rteException);

			java.io.StringWriter swBuffer = new java.io.StringWriter();
			rteException
					.printStackTrace(new java.io.PrintWriter(swBuffer));
			String stTrace = swBuffer.toString();

			debug(0, "" + stTrace);

			debug(3, "exiting callGBL7559 - error");

			throw eEx;
		}

		catch (Exception ioException) {
			MiddlewareException mwEx = new MiddlewareException(
					"(callGBL7559) Exception: " + ioException);
			debug(0, "Exception trapped at callGBL7559: " + ioException);

			debug(3, "exiting callGBL7559 - error");

			throw mwEx;
		}

		finally {
			lSPEnd = System.currentTimeMillis();
			debug(2, "timing GBL7559 "
					+ Stopwatch.format(lSPEnd - lSPBegin));
		}

		debug(3, "exiting callGBL7559");

		return rsReturn;
	}

	/*
	 * Runs stored procedure GBL7560 and returns its result set; stRS receives
	 * the procedure's return code.
	 */
	public final ResultSet callGBL7560(ReturnStatus stRS, String enterprise, String entityType,
			String attributeCode1, String attributeCode2) throws MiddlewareException {
		java.sql.ResultSet rsReturn = null;
		ReturnID ridCode = new ReturnID(0);

		java.sql.Connection conDB = null;
		String stSDBName = null;
		String stSPParms = null;
		String stSQL = null;
		long lSPBegin = System.currentTimeMillis();
		long lSPEnd;
		Stopwatch swQuery = null;

		try {
			debug(3, "executing callGBL7560");

			stSDBName = "opicmpdh";

			debug(3, "database needed for GBL7560 is " + stSDBName);

			conDB = getDBConnection(stSDBName, "GBL7560");
			try {

				test((enterprise != null), "GBL7560:Enterprise is null");
				debug(4, "GBL7560:enterprise:length = "
						+ enterprise.getBytes("UTF8").length);
				test((enterprise.getBytes("UTF8").length <= 8),
						"GBL7560:enterprise length not <= 8 [passed length="
								+ enterprise.getBytes("UTF8").length + "]");
				test((entityType != null), "GBL7560:EntityType is null");
				debug(4, "GBL7560:entityType:length = "
						+ entityType.getBytes("UTF8").length);
				test((entityType.getBytes("UTF8").length <= 32),
						"GBL7560:entityType length not <= 32 [passed length="
								+ entityType.getBytes("UTF8").length + "]");
				test((attributeCode1 != null), "GBL7560:AttributeCode1 is null");
				debug(4, "GBL7560:attributeCode1:length = "
						+ attributeCode1.getBytes("UTF8").length);
				test((attributeCode1.getBytes("UTF8").length <= 32),
						"GBL7560:attributeCode1 length not <= 32 [passed length="
								+ attributeCode1.getBytes("UTF8").length + "]");
				test((attributeCode2 != null), "GBL7560:AttributeCode2 is null");
				debug(4, "GBL7560:attributeCode2:length = "
						+ attributeCode2.getBytes("UTF8").length);
				test((attributeCode2.getBytes("UTF8").length <= 32),
						"GBL7560:attributeCode2 length not <= 32 [passed length="
								+ attributeCode2.getBytes("UTF8").length + "]");

				StringBuffer stSPParmsb = new StringBuffer();
				stSPParmsb.append("" + stRS);
				stSPParmsb.append(":" + enterprise);
				stSPParmsb.append(":" + entityType);
				stSPParmsb.append(":" + attributeCode1);
				stSPParmsb.append(":" + attributeCode2);
				stSPParms = new String(stSPParmsb);
				debug(3, "GBL7560 SPPARMS " + stSPParms);
			} catch (java.io.UnsupportedEncodingException e) {
				debug(
						0,
						"Threw an exception checking byte length "
								+ e.toString());
			}
			if (LogUsage() && !"GBL7560".equals("GBL9981")) {
				record_transaction("GBL7560");
			}

			stSQL = "CALL opicm.GBL7560(?,?,?,?,?)";

			test((conDB != null), "callGBL7560:Connection handle is null");
			isPending("callGBL7560");

			m_cstmtHandle = conDB.prepareCall(stSQL);

			test((m_cstmtHandle != null),
					"callGBL7560:Statement handle is null");

			m_cstmtHandle.registerOutParameter(1, java.sql.Types.INTEGER);

			m_cstmtHandle.setInt(1, stRS.intValue());
			m_cstmtHandle.setString(2, enterprise);
			m_cstmtHandle.setString(3, entityType);
			m_cstmtHandle.setString(4, attributeCode1);
			m_cstmtHandle.setString(5, attributeCode2);

			// All four string arguments are checked before this point: enterprise against 8 bytes,
			// the other three against 32 bytes each.
			rsReturn = m_cstmtHandle.executeQuery();

			stRS.setValue(m_cstmtHandle.getInt(1));

		}
		catch (RuntimeException rteException) {
			MiddlewareException eEx = new MiddlewareException(
					"(callGBL7560) RuntimeException: " + rteException);
			debug(0, "RuntimeException trapped at callGBL7560: "
					+ rteException);

			java.io.StringWriter swBuffer = new java.io.StringWriter();
			rteException
					.printStackTrace(new java.io.PrintWriter(swBuffer));
			String stTrace = swBuffer.toString();

			debug(0, "" + stTrace);

			debug(3, "exiting callGBL7560 - error");

			throw eEx;
		}

		catch (Exception ioException) {
			MiddlewareException mwEx = new MiddlewareException(
					"(callGBL7560) Exception: " + ioException);
			debug(0, "Exception trapped at callGBL7560: " + ioException);

			debug(3, "exiting callGBL7560 - error");

			throw mwEx;
		}

		finally {
			lSPEnd = System.currentTimeMillis();
			debug(2, "timing GBL7560 "
					+ Stopwatch.format(lSPEnd - lSPBegin));
		}

		debug(3, "exiting callGBL7560");

		return rsReturn;
	}

	/*
	 * Runs stored procedure GBL7561 as an update; stRS receives the
	 * procedure's return code.
	 */
	public final void callGBL7561(ReturnStatus stRS, String enterprise, String entityType, int k,
			int l, String moveDate) throws MiddlewareException {

		ReturnID ridCode = new ReturnID(0);

		java.sql.Connection conDB = null;
		String stSDBName = null;
		String stSPParms = null;
		String stSQL = null;
		long lSPBegin = System.currentTimeMillis();
		long lSPEnd;
		Stopwatch swQuery = null;

		try {
			debug(3, "executing callGBL7561");

			stSDBName = "opicmpdh";

			debug(3, "database needed for GBL7561 is " + stSDBName);

			conDB = getDBConnection(stSDBName, "GBL7561");
			try {

				test((enterprise != null), "GBL7561:Enterprise is null");
				debug(4, "GBL7561:enterprise:length = "
						+ enterprise.getBytes("UTF8").length);
				// GBL7561 and GBL7562 accept an enterprise of up to 16 bytes, while GBL7557 to
				// GBL7560 cap it at 8.
				test((enterprise.getBytes("UTF8").length <= 16),
						"GBL7561:enterprise length not <= 16 [passed length="
								+ enterprise.getBytes("UTF8").length + "]");
				test((entityType != null), "GBL7561:EntityType is null");
				debug(4, "GBL7561:entityType:length = "
						+ entityType.getBytes("UTF8").length);
				test((entityType.getBytes("UTF8").length <= 32),
						"GBL7561:entityType length not <= 32 [passed length="
								+ entityType.getBytes("UTF8").length + "]");
				test((moveDate != null), "GBL7561:MoveDate is null");
				debug(4, "GBL7561:moveDate:length = "
						+ moveDate.getBytes("UTF8").length);
				// This is an upper bound only. The ISO date check below rejects shorter values
				// that do not fit the 'yyyy-MM-dd-HH.mm.ss.SSS000' pattern.
				test((moveDate.getBytes("UTF8").length <= 26),
						"GBL7561:moveDate length not <= 26 [passed length="
								+ moveDate.getBytes("UTF8").length + "]");
				test(COM.ibm.opicmpdh.middleware.Validate.isoDate(moveDate),
						"GBL7561:moveDate is not a valid ISO date [" + moveDate
								+ "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");

				StringBuffer stSPParmsb = new StringBuffer();
				stSPParmsb.append("" + stRS);
				stSPParmsb.append(":" + enterprise);
				stSPParmsb.append(":" + entityType);
				stSPParmsb.append(":" + k);
				stSPParmsb.append(":" + l);
				stSPParmsb.append(":" + moveDate);
				stSPParms = new String(stSPParmsb);
				debug(3, "GBL7561 SPPARMS " + stSPParms);
			} catch (java.io.UnsupportedEncodingException e) {
				debug(
						0,
						"Threw an exception checking byte length "
								+ e.toString());
			}
			if (LogUsage() && !"GBL7561".equals("GBL9981")) {
				record_transaction("GBL7561");
			}

			stSQL = "CALL opicm.GBL7561(?,?,?,?,?,?)";

			test((conDB != null), "callGBL7561:Connection handle is null");
			isPending("callGBL7561");

			m_cstmtHandle = conDB.prepareCall(stSQL);

			test((m_cstmtHandle != null),
					"callGBL7561:Statement handle is null");

			m_cstmtHandle.registerOutParameter(1, java.sql.Types.INTEGER);

			m_cstmtHandle.setInt(1, stRS.intValue());
			m_cstmtHandle.setString(2, enterprise);
			m_cstmtHandle.setString(3, entityType);
			// k and l go through unchecked. Any int is passed as it stands, with no range test.
			m_cstmtHandle.setInt(4, k);
			m_cstmtHandle.setInt(5, l);
			m_cstmtHandle.setString(6, moveDate);

			// GBL7561 is run as an update, so no result set comes back. The return code still
			// arrives through out parameter 1.
			m_cstmtHandle.executeUpdate();

			// This is the method's only result. Callers must inspect stRS, because nothing is
			// returned.
			stRS.setValue(m_cstmtHandle.getInt(1));

		}
		catch (RuntimeException rteException) {
			MiddlewareException eEx = new MiddlewareException(
					"(callGBL7561) RuntimeException: " + rteException);
			debug(0, "RuntimeException trapped at callGBL7561: "
					+ rteException);

			java.io.StringWriter swBuffer = new java.io.StringWriter();
			rteException
					.printStackTrace(new java.io.PrintWriter(swBuffer));
			String stTrace = swBuffer.toString();

			debug(0, "" + stTrace);

			debug(3, "exiting callGBL7561 - error");

			throw eEx;
		}

		catch (Exception ioException) {
			MiddlewareException mwEx = new MiddlewareException(
					"(callGBL7561) Exception: " + ioException);
			debug(0, "Exception trapped at callGBL7561: " + ioException);

			debug(3, "exiting callGBL7561 - error");

			throw mwEx;
		}

		finally {
			lSPEnd = System.currentTimeMillis();
			debug(2, "timing GBL7561 "
					+ Stopwatch.format(lSPEnd - lSPBegin));
		}

		debug(3, "exiting callGBL7561");
	}

	/*
	 * Runs stored procedure GBL7562 and returns its result set; stRS receives
	 * the procedure's return code.
	 */
	public final ResultSet callGBL7562(ReturnStatus stRS, String enterprise, String entityType,
			int k) throws MiddlewareException {
		java.sql.ResultSet rsReturn = null;
		ReturnID ridCode = new ReturnID(0);

		java.sql.Connection conDB = null;
		String stSDBName = null;
		String stSPParms = null;
		String stSQL = null;
		long lSPBegin = System.currentTimeMillis();
		long lSPEnd;
		Stopwatch swQuery = null;

		try {
			debug(3, "executing callGBL7562");

			stSDBName = "opicmpdh";

			debug(3, "database needed for GBL7562 is " + stSDBName);

			conDB = getDBConnection(stSDBName, "GBL7562");
			try {

				test((enterprise != null), "GBL7562:Enterprise is null");
				debug(4, "GBL7562:enterprise:length = "
						+ enterprise.getBytes("UTF8").length);
				test((enterprise.getBytes("UTF8").length <= 16),
						"GBL7562:enterprise length not <= 16 [passed length="
								+ enterprise.getBytes("UTF8").length + "]");
				test((entityType != null), "GBL7562:EntityType is null");
				debug(4, "GBL7562:entityType:length = "
						+ entityType.getBytes("UTF8").length);
				test((entityType.getBytes("UTF8").length <= 32),
						"GBL7562:entityType length not <= 32 [passed length="
								+ entityType.getBytes("UTF8").length + "]");

				StringBuffer stSPParmsb = new StringBuffer();
				stSPParmsb.append("" + stRS);
				stSPParmsb.append(":" + enterprise);
				stSPParmsb.append(":" + entityType);
				stSPParmsb.append(":" + k);
				stSPParms = new String(stSPParmsb);
				debug(3, "GBL7562 SPPARMS " + stSPParms);
			} catch (java.io.UnsupportedEncodingException e) {
				debug(
						0,
						"Threw an exception checking byte length "
								+ e.toString());
			}
			if (LogUsage() && !"GBL7562".equals("GBL9981")) {
				record_transaction("GBL7562");
			}

			stSQL = "CALL opicm.GBL7562(?,?,?,?)";

			test((conDB != null), "callGBL7562:Connection handle is null");
			isPending("callGBL7562");

			m_cstmtHandle = conDB.prepareCall(stSQL);

			test((m_cstmtHandle != null),
					"callGBL7562:Statement handle is null");

			m_cstmtHandle.registerOutParameter(1, java.sql.Types.INTEGER);

			m_cstmtHandle.setInt(1, stRS.intValue());
			m_cstmtHandle.setString(2, enterprise);
			m_cstmtHandle.setString(3, entityType);
			m_cstmtHandle.setInt(4, k);

			// The result set is returned without being read here, so the caller is responsible for
			// consuming it.
			rsReturn = m_cstmtHandle.executeQuery();

			stRS.setValue(m_cstmtHandle.getInt(1));

		}
		catch (RuntimeException rteException) {
			MiddlewareException eEx = new MiddlewareException(
					"(callGBL7562) RuntimeException: " + rteException);
			debug(0, "RuntimeException trapped at callGBL7562: "
					+ rteException);

			java.io.StringWriter swBuffer = new java.io.StringWriter();
			rteException
					.printStackTrace(new java.io.PrintWriter(swBuffer));
			String stTrace = swBuffer.toString();

			debug(0, "" + stTrace);

			debug(3, "exiting callGBL7562 - error");

			throw eEx;
		}

		catch (Exception ioException) {
			MiddlewareException mwEx = new MiddlewareException(
					"(callGBL7562) Exception: " + ioException);
			debug(0, "Exception trapped at callGBL7562: " + ioException);

			debug(3, "exiting callGBL7562 - error");

			throw mwEx;
		}

		finally {
			lSPEnd = System.currentTimeMillis();
			debug(2, "timing GBL7562 "
					+ Stopwatch.format(lSPEnd - lSPBegin));
		}

		debug(3, "exiting callGBL7562");

		return rsReturn;
	}
}
