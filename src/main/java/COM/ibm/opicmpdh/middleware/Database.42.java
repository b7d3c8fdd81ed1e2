package COM.ibm.opicmpdh.middleware;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;

/**
 * Every call method stores its prepared statement in m_cstmtHandle and replaces the one from the
 * previous call. The field only ever refers to the statement of the most recent call made on this
 * instance.
 */
public final class Database {
	// Stored procedure call variables
	private CallableStatement m_cstmtHandle = null;

	/**
	 * Calls the GBL2981 stored procedure and returns its result set.
	 * <p>
	 * @param   returnStatus - receives the status returned by the stored procedure
	 * <p>
	 * @param   enterprise - (string[16])
	 * <p>
	 * @param   entityType - (string[32])
	 * <p>
	 * @param   entityID - (int)
	 * <p>
	 * @param   valOn - ISO date/time 'yyyy-MM-dd-HH.mm.ss.SSS000'
	 * <p>
	 * @param   effOn - ISO date/time 'yyyy-MM-dd-HH.mm.ss.SSS000'
	 */
	public final ResultSet callGBL2981(
		ReturnStatus returnStatus,
		String enterprise,
		String entityType,
		int entityID,
		String valOn,
		String effOn)
		throws MiddlewareException {

		// Stored procedure call variables
		ResultSet rs = null;
		new ReturnID(0);
		Connection con = null;
		long spTime = 0;
		long startExec = 0;
		// Timing starts here, so the figure logged in the finally block includes getting the
		// connection and checking the arguments, not just the procedure call.
		startExec = System.currentTimeMillis();
		String dbUsed = null;

		try {

			debug(3, "executing callGBL2981");
			dbUsed = "opicmpdh";
			debug(3, "database needed for GBL2981 is " + dbUsed);
			// The connection is obtained before any argument is checked, so a call with bad
			// arguments still asks for a connection.
			con = getDBConnection(dbUsed, "GBL2981");

			try {
				// enterprise is dereferenced right after this check. If test returns instead of
				// throwing, the NullPointerException lands in the RuntimeException handler below
				// and comes back as a MiddlewareException.
				test(enterprise != null, "GBL2981:Enterprise is null");
				debug(
					4,
					"GBL2981:enterprise:length = "
						+ enterprise.getBytes("UTF8").length);
				// Limits are counted in UTF-8 bytes, not characters. A 16-character enterprise
				// with one accented letter encodes to 17 bytes and fails. An empty string passes
				// every length check.
				test(
					enterprise.getBytes("UTF8").length <= 16,
					"GBL2981:enterprise length not <= 16 [passed length="
						+ enterprise.getBytes("UTF8").length
						+ "]");
				test(entityType != null, "GBL2981:EntityType is null");
				debug(
					4,
					"GBL2981:entityType:length = "
						+ entityType.getBytes("UTF8").length);
				test(
					entityType.getBytes("UTF8").length <= 32,
					"GBL2981:entityType length not <= 32 [passed length="
						+ entityType.getBytes("UTF8").length
						+ "]");
				test(valOn != null, "GBL2981:ValOn is null");
				debug(
					4,
					"GBL2981:valOn:length = "
						+ valOn.getBytes("UTF8").length);
				// 26 is exactly the length of 'yyyy-MM-dd-HH.mm.ss.SSS000', which is 20 digits
				// plus 6 separators. The format itself is checked next.
				test(
					valOn.getBytes("UTF8").length <= 26,
					"GBL2981:valOn length not <= 26 [passed length="
						+ valOn.getBytes("UTF8").length
						+ "]");
				test(
					Validate.isoDate(valOn),
					"GBL2981:valOn is not a valid ISO date "
						+ "["
						+ valOn
						+ "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
				test(effOn != null, "GBL2981:EffOn is null");
				debug(
					4,
					"GBL2981:effOn:length = "
						+ effOn.getBytes("UTF8").length);
				test(
					effOn.getBytes("UTF8").length <= 26,
					"GBL2981:effOn length not <= 26 [passed length="
						+ effOn.getBytes("UTF8").length
						+ "]");
				test(
					Validate.isoDate(effOn),
					"GBL2981:effOn is not a valid ISO date "
						+ "["
						+ effOn
						+ "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
				// This string is used only for the debug log below, yet it is built whatever the
				// debug level.
				StringBuffer params = new StringBuffer();
				params.append("" + returnStatus);
				params.append(":" + enterprise);
				params.append(":" + entityType);
				params.append(":" + entityID);
				params.append(":" + valOn);
				params.append(":" + effOn);
				String spParams = new String(params);
				debug(3, "GBL2981 SPPARMS " + spParams);

			} catch (UnsupportedEncodingException ue) {
				// If the encoding lookup fails, the checks after it are skipped and the call still
				// goes on to the database with those arguments unchecked.
				debug(0, "Threw an exception checking byte length " + ue);
			}

			// Log the usage
			if ((LogUsage())
				&& (!"GBL2981".equals("GBL9981"))) {
				record_transaction("GBL2981");
			}

			// Create a callable statement
			String statement = "CALL opicm.GBL2981(?,?,?,?,?,?)";

			// This is checked only after validation and usage logging, even though con was
			// obtained at the top.
			test(con != null, "callGBL2981:Connection handle is null");
			isPending("callGBL2981");
			m_cstmtHandle = con.prepareCall(statement);
			test(m_cstmtHandle != null, "callGBL2981:Statement handle is null");

			// 4 = java.sql.Types.INTEGER
			m_cstmtHandle.registerOutParameter(
				1,
				4);
			// A null returnStatus survives the logging above, because string concatenation prints
			// it as "null". It fails only here, after usage was recorded and the statement
			// prepared, and the NullPointerException comes back as a MiddlewareException.
			m_cstmtHandle.setInt(1, returnStatus.intValue());
			m_cstmtHandle.setString(2, enterprise);
			m_cstmtHandle.setString(3, entityType);
			m_cstmtHandle.setInt(4, entityID);
			m_cstmtHandle.setString(5, valOn);
			m_cstmtHandle.setString(6, effOn);

			// Execute the store procedure (by executing the prepared statement)
			// and get the returned result set.
			rs = m_cstmtHandle.executeQuery();
			// The status is read only after execution returns, so returnStatus is left unchanged
			// if execution throws.
			returnStatus.setValue(m_cstmtHandle.getInt(1));

		} catch (RuntimeException r) {
			MiddlewareException exc =
				new MiddlewareException("(callGBL2981) RuntimeException: " + r);
			debug(0, "RuntimeException trapped at callGBL2981: " + r);
			StringWriter swErr = new StringWriter();
			r.printStackTrace(new PrintWriter(swErr));
			String stackTrace = swErr.toString();
			debug(0, "" + stackTrace);

			debug(3, "exiting callGBL2981 - error");
			// Continue throwing
			throw exc;

		} catch (Exception e) {
			MiddlewareException exc =
				new MiddlewareException("(callGBL2981) Exception: " + e);
			debug(0, "Exception trapped at callGBL2981: " + e);
			debug(3, "exiting callGBL2981 - error");
			// Continue throwing
			throw exc;
		} finally {
			// This runs on both success and failure, so every call logs its elapsed time.
			spTime = (System.currentTimeMillis() - startExec);
			debug(2, "timing GBL2981 " + Stopwatch.format(spTime));
		}
		// Reached only on success, since both handlers rethrow.
		debug(3, "exiting callGBL2981");
		return (rs);

	}

	/**
	 * Calls the GBL2991 stored procedure and returns its result set.
	 * <p>
	 * @param   returnStatus - receives the status returned by the stored procedure
	 * <p>
	 * @param   relationshipClassID - (int)
	 * <p>
	 * @param   enterprise - (string[16])
	 * <p>
	 * @param   relationshipType - (string[32])
	 * <p>
	 * @param   entity1Type - (string[32])
	 * <p>
	 * @param   entity1ID - (int)
	 * <p>
	 * @param   entity2Type - (string[32])
	 * <p>
	 * @param   entity2ID - (int)
	 * <p>
	 * @param   valOn - ISO date/time 'yyyy-MM-dd-HH.mm.ss.SSS000'
	 * <p>
	 * @param   effOn - ISO date/time 'yyyy-MM-dd-HH.mm.ss.SSS000'
	 */
	public final ResultSet callGBL2991(
		ReturnStatus returnStatus,
		int relationshipClassID,
		String enterprise,
		String relationshipType,
		String entity1Type,
		int entity1ID,
		String entity2Type,
		int entity2ID,
		String valOn,
		String effOn)
		throws MiddlewareException {

		// Stored procedure call variables
		ResultSet rs = null;
		new ReturnID(0);
		Connection con = null;
		long spTime = 0;
		long startExec = 0;
		startExec = System.currentTimeMillis();
		String dbUsed = null;

		try {

			debug(3, "executing callGBL2991");
			dbUsed = "opicmpdh";
			debug(3, "database needed for GBL2991 is " + dbUsed);
			con = getDBConnection(dbUsed, "GBL2991");

			try {
				// These are the same checks as in callGBL2981 plus the two entity types.
				// relationshipClassID, entity1ID and entity2ID go to the procedure unchecked.
				test(enterprise != null, "GBL2991:Enterprise is null");
				debug(
					4,
					"GBL2991:enterprise:length = "
						+ enterprise.getBytes("UTF8").length);
				test(
					enterprise.getBytes("UTF8").length <= 16,
					"GBL2991:enterprise length not <= 16 [passed length="
						+ enterprise.getBytes("UTF8").length
						+ "]");
				// The messages for this check and the next say EntityType, but the value checked
				// is relationshipType.
				test(relationshipType != null, "GBL2991:EntityType is null");
				debug(
					4,
					"GBL2991:entityType:length = "
						+ relationshipType.getBytes("UTF8").length);
				test(
					relationshipType.getBytes("UTF8").length <= 32,
					"GBL2991:entityType length not <= 32 [passed length="
						+ relationshipType
							.getBytes("UTF8")
							.length
						+ "]");
				test(entity1Type != null, "GBL2991:Entity1Type is null");
				debug(
					4,
					"GBL2991:entity1Type:length = "
						+ entity1Type.getBytes("UTF8").length);
				test(
					entity1Type.getBytes("UTF8").length <= 32,
					"GBL2991:entity1Type length not <= 32 [passed length="
						+ entity1Type.getBytes("UTF8").length
						+ "]");
				test(entity2Type != null, "GBL2991:Entity2Type is null");
				debug(
					4,
					"GBL2991:entity2Type:length = "
						+ entity2Type.getBytes("UTF8").length);
				test(
					entity2Type.getBytes("UTF8").length <= 32,
					"GBL2991:entity2Type length not <= 32 [passed length="
						+ entity2Type.getBytes("UTF8").length
						+ "]");

				test(valOn != null, "GBL2991:ValOn is null");
				debug(
					4,
					"GBL2991:valOn:length = "
						+ valOn.getBytes("UTF8").length);
				test(
					valOn.getBytes("UTF8").length <= 26,
					"GBL2991:valOn length not <= 26 [passed length="
						+ valOn.getBytes("UTF8").length
						+ "]");
				test(
					Validate.isoDate(valOn),
					"GBL2991:valOn is not a valid ISO date "
						+ "["
						+ valOn
						+ "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
				test(effOn != null, "GBL2991:EffOn is null");
				debug(
					4,
					"GBL2991:effOn:length = "
						+ effOn.getBytes("UTF8").length);
				test(
					effOn.getBytes("UTF8").length <= 26,
					"GBL2991:effOn length not <= 26 [passed length="
						+ effOn.getBytes("UTF8").length
						+ "]");
				test(
					Validate.isoDate(effOn),
					"GBL2991:effOn is not a valid ISO date "
						+ "["
						+ effOn
						+ "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
				StringBuffer params = new StringBuffer();
				params.append("" + returnStatus);
				params.append(":" + relationshipClassID);
				params.append(":" + enterprise);
				params.append(":" + relationshipType);
				params.append(":" + entity1Type);
				params.append(":" + entity1ID);
				params.append(":" + entity2Type);
				params.append(":" + entity2ID);
				params.append(":" + valOn);
				params.append(":" + effOn);
				String spParams = new String(params);
				debug(3, "GBL2991 SPPARMS " + spParams);

			} catch (UnsupportedEncodingException ue) {
				debug(0, "Threw an exception checking byte length " + ue);
			}

			// Log the usage
			if ((LogUsage())
				&& (!"GBL2991".equals("GBL9981"))) {
				record_transaction("GBL2991");
			}

			// Create a callable statement
			String statement =
				"CALL opicm.GBL2991(?,?,?,?,?,?,?,?,?,?)";

			test(con != null, "callGBL2991:Connection handle is null");
			isPending("callGBL2991");
			m_cstmtHandle = con.prepareCall(statement);
			test(m_cstmtHandle != null, "callGBL2991:Statement handle is null");

			// 4 = java.sql.Types.INTEGER
			m_cstmtHandle.registerOutParameter(
				1,
				4);
			// Positions must match the ten placeholders in order: status, class ID, enterprise,
			// relationship type, each entity's type and ID, then the two dates.
			m_cstmtHandle.setInt(1, returnStatus.intValue());
			m_cstmtHandle.setInt(2, relationshipClassID);
			m_cstmtHandle.setString(3, enterprise);
			m_cstmtHandle.setString(4, relationshipType);
			m_cstmtHandle.setString(5, entity1Type);
			m_cstmtHandle.setInt(6, entity1ID);
			m_cstmtHandle.setString(7, entity2Type);
			m_cstmtHandle.setInt(8, entity2ID);
			m_cstmtHandle.setString(9, valOn);
			m_cstmtHandle.setString(10, effOn);

			// Execute the store procedure (by executing the prepared statement)
			// and get the returned result set.
			rs = m_cstmtHandle.executeQuery();
			returnStatus.setValue(m_cstmtHandle.getInt(1));

		} catch (RuntimeException r) {
			MiddlewareException exc =
				new MiddlewareException("(callGBL2991) RuntimeException: " + r);
			debug(0, "RuntimeException trapped at callGBL2991: " + r);
			StringWriter swErr = new StringWriter();
			r.printStackTrace(new PrintWriter(swErr));
			String stackTrace = swErr.toString();
			debug(0, "" + stackTrace);

			debug(3, "exiting callGBL2991 - error");
			// Continue throwing
			throw exc;

		} catch (Exception e) {
			MiddlewareException exc =
				new MiddlewareException("(callGBL2991) Exception: " + e);
			debug(0, "Exception trapped at callGBL2991: " + e);
			debug(3, "exiting callGBL2991 - error");
			// Continue throwing
			throw exc;
		} finally {
			spTime = (System.currentTimeMillis() - startExec);
			debug(2, "timing GBL2991 " + Stopwatch.format(spTime));
		}
		debug(3, "exiting callGBL2991");
		return (rs);

	}

	/**
	 * Calls the GBL2994 stored procedure and returns its result set.
	 * <p>
	 * @param   returnStatus - receives the status returned by the stored procedure
	 * <p>
	 * @param   enterprise - (string[16])
	 * <p>
	 * @param   entityType - (string[32])
	 * <p>
	 * @param   entityID - (int)
	 * <p>
	 * @param   attributeCode - (string[32])
	 * <p>
	 * @param   attributeID - (int)
	 * <p>
	 * @param   valOn - ISO date/time 'yyyy-MM-dd-HH.mm.ss.SSS000'
	 * <p>
	 * @param   effOn - ISO date/time 'yyyy-MM-dd-HH.mm.ss.SSS000'
	 */
	public final ResultSet callGBL2994(
		ReturnStatus returnStatus,
		String enterprise,
		String entityType,
		int entityID,
		String attributeCode,
		int attributeID,
		String valOn,
		String effOn)
		throws MiddlewareException {

		// Stored procedure call variables
		ResultSet rs = null;
		new ReturnID(0);
		Connection con = null;
		long spTime = 0;
		long startExec = 0;
		startExec = System.currentTimeMillis();
		String dbUsed = null;

		try {

			debug(3, "executing callGBL2994");
			dbUsed = "opicmpdh";
			debug(3, "database needed for GBL2994 is " + dbUsed);
			con = getDBConnection(dbUsed, "GBL2994");

			try {
				// entityID and attributeID are not range-checked, so any int, including zero and
				// negatives, is passed as given.
				test(enterprise != null, "GBL2994:Enterprise is null");
				debug(
					4,
					"GBL2994:enterprise:length = "
						+ enterprise.getBytes("UTF8").length);
				test(
					enterprise.getBytes("UTF8").length <= 16,
					"GBL2994:enterprise length not <= 16 [passed length="
						+ enterprise.getBytes("UTF8").length
						+ "]");
				test(entityType != null, "GBL2994:EntityType is null");
				debug(
					4,
					"GBL2994:entityType:length = "
						+ entityType.getBytes("UTF8").length);
				test(
					entityType.getBytes("UTF8").length <= 32,
					"GBL2994:entityType length not <= 32 [passed length="
						+ entityType.getBytes("UTF8").length
						+ "]");
				test(attributeCode != null, "GBL2994:AttributeCode is null");
				debug(
					4,
					"GBL2994:attributeCode:length = "
						+ attributeCode.getBytes("UTF8").length);
				test(
					attributeCode.getBytes("UTF8").length <= 32,
					"GBL2994:attributeCode length not <= 32 [passed length="
						+ attributeCode.getBytes("UTF8").length
						+ "]");
				test(valOn != null, "GBL2994:ValOn is null");
				debug(
					4,
					"GBL2994:valOn:length = "
						+ valOn.getBytes("UTF8").length);
				test(
					valOn.getBytes("UTF8").length <= 26,
					"GBL2994:valOn length not <= 26 [passed length="
						+ valOn.getBytes("UTF8").length
						+ "]");
				test(
					Validate.isoDate(valOn),
					"GBL2994:valOn is not a valid ISO date "
						+ "["
						+ valOn
						+ "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
				test(effOn != null, "GBL2994:EffOn is null");
				debug(
					4,
					"GBL2994:effOn:length = "
						+ effOn.getBytes("UTF8").length);
				test(
					effOn.getBytes("UTF8").length <= 26,
					"GBL2994:effOn length not <= 26 [passed length="
						+ effOn.getBytes("UTF8").length
						+ "]");
				test(
					Validate.isoDate(effOn),
					"GBL2994:effOn is not a valid ISO date "
						+ "["
						+ effOn
						+ "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
				StringBuffer params = new StringBuffer();
				params.append("" + returnStatus);
				params.append(":" + enterprise);
				params.append(":" + entityType);
				params.append(":" + entityID);
				params.append(":" + attributeCode);
				params.append(":" + attributeID);
				params.append(":" + valOn);
				params.append(":" + effOn);
				String spParams = new String(params);
				debug(3, "GBL2994 SPPARMS " + spParams);

			} catch (UnsupportedEncodingException ue) {
				debug(0, "Threw an exception checking byte length " + ue);
			}

			// Log the usage
			if ((LogUsage())
				&& (!"GBL2994".equals("GBL9981"))) {
				record_transaction("GBL2994");
			}

			// Create a callable statement
			String statement =
				"CALL opicm.GBL2994(?,?,?,?,?,?,?,?)";

			test(con != null, "callGBL2994:Connection handle is null");
			isPending("callGBL2994");
			m_cstmtHandle = con.prepareCall(statement);
			test(m_cstmtHandle != null, "callGBL2994:Statement handle is null");

			// 4 = java.sql.Types.INTEGER
			m_cstmtHandle.registerOutParameter(
				1,
				4);
			// Positions 4 and 6 take ints and the other inputs take strings. The order must follow
			// the eight placeholders in the statement above.
			m_cstmtHandle.setInt(1, returnStatus.intValue());
			m_cstmtHandle.setString(2, enterprise);
			m_cstmtHandle.setString(3, entityType);
			m_cstmtHandle.setInt(4, entityID);
			m_cstmtHandle.setString(5, attributeCode);
			m_cstmtHandle.setInt(6, attributeID);
			m_cstmtHandle.setString(7, valOn);
			m_cstmtHandle.setString(8, effOn);

			// Execute the store procedure (by executing the prepared statement)
			// and get the returned result set.
			rs = m_cstmtHandle.executeQuery();
			returnStatus.setValue(m_cstmtHandle.getInt(1));

		} catch (RuntimeException r) {
			MiddlewareException exc =
				new MiddlewareException("(callGBL2994) RuntimeException: " + r);
			debug(0, "RuntimeException trapped at callGBL2994: " + r);
			StringWriter swErr = new StringWriter();
			r.printStackTrace(new PrintWriter(swErr));
			String stackTrace = swErr.toString();
			debug(0, "" + stackTrace);

			debug(3, "exiting callGBL2994 - error");
			// Continue throwing
			throw exc;

		} catch (Exception e) {
			MiddlewareException exc =
				new MiddlewareException("(callGBL2994) Exception: " + e);
			debug(0, "Exception trapped at callGBL2994: " + e);
			debug(3, "exiting callGBL2994 - error");
			// Continue throwing
			throw exc;
		} finally {
			spTime = (System.currentTimeMillis() - startExec);
			debug(2, "timing GBL2994 " + Stopwatch.format(spTime));
		}
		debug(3, "exiting callGBL2994");
		return (rs);

	}

	/**
	 * Calls the GBL2998 stored procedure; no result set is returned.
	 * <p>
	 * @param   returnStatus - receives the status returned by the stored procedure
	 * <p>
	 * @param   enterprise - (string[16])
	 * <p>
	 * @param   numberOfIDs - (int)
	 */
	public final void callGBL2998(
		ReturnStatus returnStatus,
		String enterprise,
		int numberOfIDs)
		throws MiddlewareException {

		// Stored procedure call variables
		new ReturnID(0);
		Connection con = null;
		long spTime = 0;
		long startExec = 0;
		startExec = System.currentTimeMillis();
		String dbUsed = null;

		try {

			debug(3, "executing callGBL2998");
			dbUsed = "opicmpdh";
			debug(3, "database needed for GBL2998 is " + dbUsed);
			con = getDBConnection(dbUsed, "GBL2998");

			try {
				// numberOfIDs is not checked, so zero or negative values go straight to the
				// procedure.
				test(enterprise != null, "GBL2998:Enterprise is null");
				debug(
					4,
					"GBL2998:enterprise:length = "
						+ enterprise.getBytes("UTF8").length);
				test(
					enterprise.getBytes("UTF8").length <= 16,
					"GBL2998:enterprise length not <= 16 [passed length="
						+ enterprise.getBytes("UTF8").length
						+ "]");
				StringBuffer params = new StringBuffer();
				params.append("" + returnStatus);
				params.append(":" + enterprise);
				params.append(":" + numberOfIDs);
				String spParams = new String(params);
				debug(3, "GBL2998 SPPARMS " + spParams);

			} catch (UnsupportedEncodingException ue) {
				debug(0, "Threw an exception checking byte length " + ue);
			}

			// Log the usage
			if ((LogUsage())
				&& (!"GBL2998".equals("GBL9981"))) {
				record_transaction("GBL2998");
			}

			// Create a callable statement
			String statement = "CALL opicm.GBL2998(?,?,?)";

			test(con != null, "callGBL2998:Connection handle is null");
			isPending("callGBL2998");
			m_cstmtHandle = con.prepareCall(statement);
			test(m_cstmtHandle != null, "callGBL2998:Statement handle is null");

			// 4 = java.sql.Types.INTEGER
			m_cstmtHandle.registerOutParameter(
				1,
				4);
			m_cstmtHandle.setInt(1, returnStatus.intValue());
			m_cstmtHandle.setString(2, enterprise);
			m_cstmtHandle.setInt(3, numberOfIDs);

			// Execute the store procedure (by executing the prepared statement)
			m_cstmtHandle.executeUpdate();
			// This call yields no result set, so the status written into returnStatus is all the
			// caller gets back.
			returnStatus.setValue(m_cstmtHandle.getInt(1));

		} catch (RuntimeException r) {
			MiddlewareException exc =
				new MiddlewareException("(callGBL2998) RuntimeException: " + r);
			debug(0, "RuntimeException trapped at callGBL2998: " + r);
			StringWriter swErr = new StringWriter();
			r.printStackTrace(new PrintWriter(swErr));
			String stackTrace = swErr.toString();
			debug(0, "" + stackTrace);

			debug(3, "exiting callGBL2998 - error");
			// Continue throwing
			throw exc;

		} catch (Exception e) {
			MiddlewareException exc =
				new MiddlewareException("(callGBL2998) Exception: " + e);
			debug(0, "Exception trapped at callGBL2998: " + e);
			debug(3, "exiting callGBL2998 - error");
			// Continue throwing
			throw exc;
		} finally {
			spTime = (System.currentTimeMillis() - startExec);
			debug(2, "timing GBL2998 " + Stopwatch.format(spTime));
		}
		debug(3, "exiting callGBL2998");

	}

	/**
	 * Calls the GBL3000 stored procedure and returns its result set.
	 * <p>
	 * @param   returnStatus - receives the status returned by the stored procedure
	 * <p>
	 * @param   enterprise - (string[16])
	 * <p>
	 * @param   attributeValue - (string[8])
	 * <p>
	 * @param   interleaved - (string[1])
	 */
	public final ResultSet callGBL3000(
		ReturnStatus returnStatus,
		String enterprise,
		String attributeValue,
		String interleaved)
		throws MiddlewareException {

		// Stored procedure call variables
		ResultSet rs = null;
		new ReturnID(0);
		Connection con = null;
		long spTime = 0;
		long startExec = 0;
		startExec = System.currentTimeMillis();
		String dbUsed = null;

		try {

			debug(3, "executing callGBL3000");
			dbUsed = "opicmpdh";
			debug(3, "database needed for GBL3000 is " + dbUsed);
			con = getDBConnection(dbUsed, "GBL3000");

			try {
				test(enterprise != null, "GBL3000:Enterprise is null");
				debug(
					4,
					"GBL3000:enterprise:length = "
						+ enterprise.getBytes("UTF8").length);
				test(
					enterprise.getBytes("UTF8").length <= 16,
					"GBL3000:enterprise length not <= 16 [passed length="
						+ enterprise.getBytes("UTF8").length
						+ "]");
				test(attributeValue != null, "GBL3000:AttributeValue is null");
				debug(
					4,
					"GBL3000:attributeValue:length = "
						+ attributeValue.getBytes("UTF8").length);
				// The cap is 8 bytes, for example eight ASCII characters or four two-byte
				// characters.
				test(
					attributeValue.getBytes("UTF8").length <= 8,
					"GBL3000:attributeValue length not <= 8 [passed length="
						+ attributeValue.getBytes("UTF8").length
						+ "]");
				test(interleaved != null, "GBL3000:Interleaved is null");
				debug(
					4,
					"GBL3000:interleaved:length = "
						+ interleaved.getBytes("UTF8").length);
				// A one-byte limit admits only an empty string or a single ASCII character. Any
				// character outside ASCII is at least two UTF-8 bytes and fails.
				test(
					interleaved.getBytes("UTF8").length <= 1,
					"GBL3000:interleaved length not <= 1 [passed length="
						+ interleaved.getBytes("UTF8").length
						+ "]");
				StringBuffer params = new StringBuffer();
				params.append("" + returnStatus);
				params.append(":" + enterprise);
				params.append(":" + attributeValue);
				params.append(":" + interleaved);
				String spParams = new String(params);
				debug(3, "GBL3000 SPPARMS " + spParams);

			} catch (UnsupportedEncodingException ue) {
				debug(0, "Threw an exception checking byte length " + ue);
			}

			// Log the usage
			if ((LogUsage())
				&& (!"GBL3000".equals("GBL9981"))) {
				record_transaction("GBL3000");
			}

			// Create a callable statement
			String statement = "CALL opicm.GBL3000(?,?,?,?)";

			test(con != null, "callGBL3000:Connection handle is null");
			isPending("callGBL3000");
			m_cstmtHandle = con.prepareCall(statement);
			test(m_cstmtHandle != null, "callGBL3000:Statement handle is null");

			// 4 = java.sql.Types.INTEGER
			m_cstmtHandle.registerOutParameter(
				1,
				4);
			m_cstmtHandle.setInt(1, returnStatus.intValue());
			m_cstmtHandle.setString(2, enterprise);
			m_cstmtHandle.setString(3, attributeValue);
			m_cstmtHandle.setString(4, interleaved);

			// Execute the store procedure (by executing the prepared statement)
			// and get the returned result set.
			rs = m_cstmtHandle.executeQuery();
			returnStatus.setValue(m_cstmtHandle.getInt(1));

		} catch (RuntimeException r) {
			MiddlewareException exc =
				new MiddlewareException("(callGBL3000) RuntimeException: " + r);
			debug(0, "RuntimeException trapped at callGBL3000: " + r);
			StringWriter swErr = new StringWriter();
			r.printStackTrace(new PrintWriter(swErr));
			String stackTrace = swErr.toString();
			debug(0, "" + stackTrace);

			debug(3, "exiting callGBL3000 - error");
			// Continue throwing
			throw exc;

		} catch (Exception e) {
			MiddlewareException exc =
				new MiddlewareException("(callGBL3000) Exception: " + e);
			debug(0, "Exception trapped at callGBL3000: " + e);
			debug(3, "exiting callGBL3000 - error");
			// Continue throwing
			throw exc;
		} finally {
			spTime = (System.currentTimeMillis() - startExec);
			debug(2, "timing GBL3000 " + Stopwatch.format(spTime));
		}
		debug(3, "exiting callGBL3000");
		return (rs);

	}

}
