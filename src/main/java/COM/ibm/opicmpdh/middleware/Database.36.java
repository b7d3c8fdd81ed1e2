package COM.ibm.opicmpdh.middleware;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;

/**
 * Each callGBL method checks its string arguments, calls the stored procedure of the same name in
 * the opicm schema on the opicmpdh connection, and returns its result set. All methods share one
 * statement field.
 */
public final class Database {

	private CallableStatement m_cstmtHandle = null;

	/**
	 * Calls opicm.GBL2911. enterprise_i must be non-null and at most 16 UTF-8 bytes.
	 * typeofEntity_i must be non-null and at most 33. Returns the open result set and updates
	 * returnStatus_i with the procedure's status. Failures surface as MiddlewareException.
	 */
	public final ResultSet callGBL2911(ReturnStatus returnStatus_i, String enterprise_i, String typeofEntity_i)
			throws MiddlewareException {
		ResultSet valReturn = null;
		ReturnID errorCode = new ReturnID(0);
		String spParms = null;

		long timeTaken = System.currentTimeMillis();
		long milliSeconds = 0;

		Connection connHandle = null;
		String sp = "GBL2911"; // Name of actual stored procedure to call
		try {
			debug(3, "executing " + "callGBL2911");
			// depending on the SP we are calling, decide which database
			String dbName = "opicmpdh";
			debug(3, "database needed for " + sp + " is " + dbName);
			// The connection is obtained before any argument is checked. A failure here goes
			// straight to the outer handlers.
			connHandle = getDBConnection(dbName, sp);
			try {
				// validate arguments
				String length = sp + ":Enterprise is null";
				test(enterprise_i != null, length);
				// Limits are counted in UTF-8 bytes, not characters. A 16-character enterprise
				// containing one "é" is 17 bytes and fails the check below.
				debug(4, sp + ":enterprise:length = " + enterprise_i.getBytes("UTF8").length);
				length = sp + ":enterprise length not <= " + (16) + " [passed length="
						+ enterprise_i.getBytes("UTF8").length + "]";
				test(enterprise_i.getBytes("UTF8").length <= 16, length);
				length = sp + ":Queue is null";
				test(typeofEntity_i != null, length);
				debug(4, sp + ":queue:length = " + typeofEntity_i.getBytes("UTF8").length);
				length = sp + ":queue length not <= " + (33) + " [passed length="
						+ typeofEntity_i.getBytes("UTF8").length + "]";
				test(typeofEntity_i.getBytes("UTF8").length <= 33, length);
				// spParms joins the status and arguments with ':' and is used only in the debug
				// line below.
				StringBuffer theseParms = new StringBuffer();
				theseParms.append("" + returnStatus_i);
				theseParms.append(":" + enterprise_i);
				theseParms.append(":" + typeofEntity_i);
				spParms = new String(theseParms);
				debug(3, sp + " SPPARMS " + spParms);

			} catch (UnsupportedEncodingException ufe) {
				debug(0, "Threw an exception checking byte length " + ufe);
			}

			if (LogUsage()) {
				// sp is fixed in this method, so record_transaction runs whenever LogUsage() is
				// true.
				if (!sp.equals("GBL9981"))

				{
					record_transaction(sp);
				}
			}

			// The placeholder count must match the parameters bound below. There are three here,
			// the first being the in-out status.
			String cmd = "CALL opicm." + sp + "(?,?,?)";
			test(connHandle != null, "callGBL2911" + ":Connection handle is null");
			isPending("callGBL2911");
			// The field is replaced on every call, so it refers only to the statement of the most
			// recent call. The returned result set comes from this statement, and neither the
			// statement nor the connection is closed here.
			m_cstmtHandle = connHandle.prepareCall(cmd);
			test(m_cstmtHandle != null, "callGBL2911" + ":Statement handle is null");
			// Parameter 1 is in-out. It is registered as an INTEGER output and also set from
			// returnStatus_i. After the call its output value is written back into returnStatus_i,
			// which is how the procedure's status reaches the caller.
			m_cstmtHandle.registerOutParameter(1, java.sql.Types.INTEGER);
			m_cstmtHandle.setInt(1, returnStatus_i.intValue());
			m_cstmtHandle.setString(2, enterprise_i);
			m_cstmtHandle.setString(3, typeofEntity_i);
			valReturn = m_cstmtHandle.executeQuery();
			returnStatus_i.setValue(m_cstmtHandle.getInt(1));
		} catch (RuntimeException ex) {
			MiddlewareException e = new MiddlewareException("(" + "callGBL2911" + ") " + "RuntimeException: " + ex);
			debug(0, "RuntimeException trapped at " + "callGBL2911" + ": " + ex);
			StringWriter swCharWriter = new StringWriter();
			ex.printStackTrace(new PrintWriter(swCharWriter));
			String p = swCharWriter.toString();
			debug(0, "" + p);
			debug(3, "exiting " + "callGBL2911" + " - error");
			throw e;
		} catch (Exception e) {
			MiddlewareException ex = new MiddlewareException("(" + "callGBL2911" + ") " + "Exception: " + e);
			debug(0, "Exception trapped at " + "callGBL2911" + ": " + e);
			debug(3, "exiting " + "callGBL2911" + " - error");
			throw ex;
		} finally {
			milliSeconds = System.currentTimeMillis() - timeTaken;
			debug(2, "timing " + sp + " " + Stopwatch.format(milliSeconds));
		}
		debug(3, "exiting " + "callGBL2911");
		return valReturn;
	}

	/**
	 * Calls opicm.GBL2912 with eight parameters. enterprise_i may be at most 16 bytes, and
	 * typeofEntity_i and typeofAttribute_i at most 32. Both dates may be at most 26 bytes and must
	 * pass Validate.isoDate. entityID_i and attributeValueFrom_i are passed without checks.
	 * Returns the open result set and updates returnStatus_i.
	 */
	public final ResultSet callGBL2912(ReturnStatus returnStatus_i, String enterprise_i, String typeofEntity_i,
			int entityID_i, String typeofAttribute_i, int attributeValueFrom_i, String validFrom_i, String validTo_i)
			throws MiddlewareException {
		ResultSet valReturn = null;
		ReturnID errorCode = new ReturnID(0);
		String spParms = null;

		long timeTaken = System.currentTimeMillis();
		long milliSeconds = 0;

		Connection connHandle = null;
		String sp = "GBL2912"; // Name of actual stored procedure to call
		try {
			debug(3, "executing " + "callGBL2912");
			// depending on the SP we are calling, decide which database
			String dbName = "opicmpdh";
			debug(3, "database needed for " + sp + " is " + dbName);
			connHandle = getDBConnection(dbName, sp);
			try {
				// validate arguments
				String length = sp + ":Enterprise is null";
				test(enterprise_i != null, length);
				debug(4, sp + ":enterprise:length = " + enterprise_i.getBytes("UTF8").length);
				length = sp + ":enterprise length not <= " + (16) + " [passed length="
						+ enterprise_i.getBytes("UTF8").length + "]";
				// The null check comes first because getBytes needs a non-null string.
				test(enterprise_i.getBytes("UTF8").length <= 16, length);
				length = sp + ":EntityType is null";
				test(typeofEntity_i != null, length);
				debug(4, sp + ":entityType:length = " + typeofEntity_i.getBytes("UTF8").length);
				length = sp + ":entityType length not <= " + (32) + " [passed length="
						+ typeofEntity_i.getBytes("UTF8").length + "]";
				test(typeofEntity_i.getBytes("UTF8").length <= 32, length);
				length = sp + ":AttributeCode is null";
				test(typeofAttribute_i != null, length);
				debug(4, sp + ":attributeCode:length = " + typeofAttribute_i.getBytes("UTF8").length);
				length = sp + ":attributeCode length not <= " + (32) + " [passed length="
						+ typeofAttribute_i.getBytes("UTF8").length + "]";
				test(typeofAttribute_i.getBytes("UTF8").length <= 32, length);
				length = sp + ":ValOn is null";
				test(validFrom_i != null, length);
				debug(4, sp + ":valOn:length = " + validFrom_i.getBytes("UTF8").length);
				// 26 is exactly the length of the expected form 'yyyy-MM-dd-HH.mm.ss.SSS000',
				// counted as 4+3+3+3+3+3+7. The length check runs before the format check.
				length = sp + ":valOn length not <= " + (26) + " [passed length="
						+ validFrom_i.getBytes("UTF8").length + "]";
				test(validFrom_i.getBytes("UTF8").length <= 26, length);
				test(Validate.isoDate(validFrom_i),
						sp + ":valOn is not a valid ISO date [" + validFrom_i + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
				length = sp + ":EffOn is null";
				test(validTo_i != null, length);
				debug(4, sp + ":effOn:length = " + validTo_i.getBytes("UTF8").length);
				length = sp + ":effOn length not <= " + (26) + " [passed length="
						+ validTo_i.getBytes("UTF8").length + "]";
				test(validTo_i.getBytes("UTF8").length <= 26, length);
				test(Validate.isoDate(validTo_i),
						sp + ":effOn is not a valid ISO date [" + validTo_i + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
				StringBuffer theseParms = new StringBuffer();
				theseParms.append("" + returnStatus_i);
				theseParms.append(":" + enterprise_i);
				theseParms.append(":" + typeofEntity_i);
				theseParms.append(":" + entityID_i);
				theseParms.append(":" + typeofAttribute_i);
				theseParms.append(":" + attributeValueFrom_i);
				theseParms.append(":" + validFrom_i);
				theseParms.append(":" + validTo_i);
				spParms = new String(theseParms);
				debug(3, sp + " SPPARMS " + spParms);

			} catch (UnsupportedEncodingException ufe) {
				debug(0, "Threw an exception checking byte length " + ufe);
			}

			if (LogUsage()) {
				if (!sp.equals("GBL9981")) {
					record_transaction(sp);
				}
			}

			// Eight placeholders, matching bindings 1 to 8 below. The ints go to 4 and 6.
			String cmd = "CALL opicm." + sp + "(?,?,?,?,?,?,?,?)";
			test(connHandle != null, "callGBL2912" + ":Connection handle is null");
			isPending("callGBL2912");
			m_cstmtHandle = connHandle.prepareCall(cmd);
			test(m_cstmtHandle != null, "callGBL2912" + ":Statement handle is null");
			m_cstmtHandle.registerOutParameter(1, java.sql.Types.INTEGER);
			m_cstmtHandle.setInt(1, returnStatus_i.intValue());
			m_cstmtHandle.setString(2, enterprise_i);
			m_cstmtHandle.setString(3, typeofEntity_i);
			m_cstmtHandle.setInt(4, entityID_i);
			m_cstmtHandle.setString(5, typeofAttribute_i);
			m_cstmtHandle.setInt(6, attributeValueFrom_i);
			m_cstmtHandle.setString(7, validFrom_i);
			m_cstmtHandle.setString(8, validTo_i);
			valReturn = m_cstmtHandle.executeQuery();
			// The status is read after executeQuery, so returnStatus_i keeps its input value if
			// the call throws.
			returnStatus_i.setValue(m_cstmtHandle.getInt(1));
		} catch (RuntimeException ex) {
			MiddlewareException e = new MiddlewareException("(" + "callGBL2912" + ") " + "RuntimeException: " + ex);
			debug(0, "RuntimeException trapped at " + "callGBL2912" + ": " + ex);
			StringWriter swCharWriter = new StringWriter();
			ex.printStackTrace(new PrintWriter(swCharWriter));
			String p = swCharWriter.toString();
			debug(0, "" + p);
			debug(3, "exiting " + "callGBL2912" + " - error");
			throw e;
		} catch (Exception e) {
			MiddlewareException ex = new MiddlewareException("(" + "callGBL2912" + ") " + "Exception: " + e);
			debug(0, "Exception trapped at " + "callGBL2912" + ": " + e);
			debug(3, "exiting " + "callGBL2912" + " - error");
			throw ex;
		} finally {
			milliSeconds = System.currentTimeMillis() - timeTaken;
			debug(2, "timing " + sp + " " + Stopwatch.format(milliSeconds));
		}
		debug(3, "exiting " + "callGBL2912");
		return valReturn;
	}

	/**
	 * Calls opicm.GBL2913. enterprise_i may be at most 16 bytes and typeofEntity_i at most 32.
	 * Both dates may be at most 26 bytes in the ISO form. entityID_i is passed without checks.
	 * Returns the open result set and updates returnStatus_i.
	 */
	public final ResultSet callGBL2913(ReturnStatus returnStatus_i, String enterprise_i, String typeofEntity_i,
			int entityID_i, String validFrom_i, String validTo_i) throws MiddlewareException {
		ResultSet valReturn = null;
		ReturnID errorCode = new ReturnID(0);
		String spParms = null;

		long timeTaken = System.currentTimeMillis();
		long milliSeconds = 0;

		Connection connHandle = null;
		String sp = "GBL2913"; // Name of actual stored procedure to call
		try {
			debug(3, "executing " + "callGBL2913");
			// depending on the SP we are calling, decide which database
			String dbName = "opicmpdh";
			debug(3, "database needed for " + sp + " is " + dbName);
			connHandle = getDBConnection(dbName, sp);
			try {
				// validate arguments
				String length = sp + ":Enterprise is null";
				test(enterprise_i != null, length);
				debug(4, sp + ":enterprise:length = " + enterprise_i.getBytes("UTF8").length);
				length = sp + ":enterprise length not <= " + (16) + " [passed length="
						+ enterprise_i.getBytes("UTF8").length + "]";
				test(enterprise_i.getBytes("UTF8").length <= 16, length);
				length = sp + ":EntityType is null";
				test(typeofEntity_i != null, length);
				debug(4, sp + ":entityType:length = " + typeofEntity_i.getBytes("UTF8").length);
				length = sp + ":entityType length not <= " + (32) + " [passed length="
						+ typeofEntity_i.getBytes("UTF8").length + "]";
				test(typeofEntity_i.getBytes("UTF8").length <= 32, length);
				length = sp + ":ValOn is null";
				test(validFrom_i != null, length);
				debug(4, sp + ":valOn:length = " + validFrom_i.getBytes("UTF8").length);
				length = sp + ":valOn length not <= " + (26) + " [passed length="
						+ validFrom_i.getBytes("UTF8").length + "]";
				test(validFrom_i.getBytes("UTF8").length <= 26, length);
				test(Validate.isoDate(validFrom_i),
						sp + ":valOn is not a valid ISO date [" + validFrom_i + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
				length = sp + ":EffOn is null";
				test(validTo_i != null, length);
				debug(4, sp + ":effOn:length = " + validTo_i.getBytes("UTF8").length);
				length = sp + ":effOn length not <= " + (26) + " [passed length="
						+ validTo_i.getBytes("UTF8").length + "]";
				test(validTo_i.getBytes("UTF8").length <= 26, length);
				test(Validate.isoDate(validTo_i),
						sp + ":effOn is not a valid ISO date [" + validTo_i + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
				StringBuffer theseParms = new StringBuffer();
				theseParms.append("" + returnStatus_i);
				theseParms.append(":" + enterprise_i);
				theseParms.append(":" + typeofEntity_i);
				theseParms.append(":" + entityID_i);
				theseParms.append(":" + validFrom_i);
				theseParms.append(":" + validTo_i);
				spParms = new String(theseParms);
				debug(3, sp + " SPPARMS " + spParms);

			} catch (UnsupportedEncodingException ufe) {
				debug(0, "Threw an exception checking byte length " + ufe);
			}

			if (LogUsage()) {
				if (!sp.equals("GBL9981"))

				{
					record_transaction(sp);
				}
			}

			// Six placeholders. entityID_i binds at 4, between the type and the dates.
			String cmd = "CALL opicm." + sp + "(?,?,?,?,?,?)";
			test(connHandle != null, "callGBL2913" + ":Connection handle is null");
			isPending("callGBL2913");
			m_cstmtHandle = connHandle.prepareCall(cmd);
			test(m_cstmtHandle != null, "callGBL2913" + ":Statement handle is null");
			m_cstmtHandle.registerOutParameter(1, java.sql.Types.INTEGER);
			m_cstmtHandle.setInt(1, returnStatus_i.intValue());
			m_cstmtHandle.setString(2, enterprise_i);
			m_cstmtHandle.setString(3, typeofEntity_i);
			m_cstmtHandle.setInt(4, entityID_i);
			m_cstmtHandle.setString(5, validFrom_i);
			m_cstmtHandle.setString(6, validTo_i);
			valReturn = m_cstmtHandle.executeQuery();
			returnStatus_i.setValue(m_cstmtHandle.getInt(1));
		} catch (RuntimeException ex) {
			MiddlewareException e = new MiddlewareException("(" + "callGBL2913" + ") " + "RuntimeException: " + ex);
			debug(0, "RuntimeException trapped at " + "callGBL2913" + ": " + ex);
			StringWriter swCharWriter = new StringWriter();
			ex.printStackTrace(new PrintWriter(swCharWriter));
			String p = swCharWriter.toString();
			debug(0, "" + p);
			debug(3, "exiting " + "callGBL2913" + " - error");
			throw e;
		} catch (Exception e) {
			MiddlewareException ex = new MiddlewareException("(" + "callGBL2913" + ") " + "Exception: " + e);
			debug(0, "Exception trapped at " + "callGBL2913" + ": " + e);
			debug(3, "exiting " + "callGBL2913" + " - error");
			throw ex;
		} finally {
			milliSeconds = System.currentTimeMillis() - timeTaken;
			debug(2, "timing " + sp + " " + Stopwatch.format(milliSeconds));
		}
		debug(3, "exiting " + "callGBL2913");
		return valReturn;
	}

	/**
	 * Calls opicm.GBL2914. enterprise_i may be at most 16 bytes, objectType_i at most 32 and
	 * objectCode_i at most 128. Both dates may be at most 26 bytes in the ISO form. groupID_i and
	 * aftFeatureCode_i are passed without checks. Returns the open result set and updates
	 * returnStatus_i.
	 */
	public final ResultSet callGBL2914(ReturnStatus returnStatus_i, String enterprise_i, String objectType_i,
			String objectCode_i, String validFrom_i, String validTo_i, int groupID_i, int aftFeatureCode_i)
			throws MiddlewareException {
		ResultSet valReturn = null;
		ReturnID errorCode = new ReturnID(0);
		String spParms = null;

		long timeTaken = System.currentTimeMillis();
		long milliSeconds = 0;

		Connection connHandle = null;
		String sp = "GBL2914"; // Name of actual stored procedure to call
		try {
			debug(3, "executing " + "callGBL2914");
			// depending on the SP we are calling, decide which database
			String dbName = "opicmpdh";
			debug(3, "database needed for " + sp + " is " + dbName);
			connHandle = getDBConnection(dbName, sp);
			try {
				// validate arguments
				String length = sp + ":Enterprise is null";
				test(enterprise_i != null, length);
				debug(4, sp + ":enterprise:length = " + enterprise_i.getBytes("UTF8").length);
				length = sp + ":enterprise length not <= " + (16) + " [passed length="
						+ enterprise_i.getBytes("UTF8").length + "]";
				test(enterprise_i.getBytes("UTF8").length <= 16, length);
				length = sp + ":DescType is null";
				test(objectType_i != null, length);
				debug(4, sp + ":descType:length = " + objectType_i.getBytes("UTF8").length);
				length = sp + ":descType length not <= " + (32) + " [passed length="
						+ objectType_i.getBytes("UTF8").length + "]";
				test(objectType_i.getBytes("UTF8").length <= 32, length);
				length = sp + ":LongDesc is null";
				test(objectCode_i != null, length);
				debug(4, sp + ":longDesc:length = " + objectCode_i.getBytes("UTF8").length);
				length = sp + ":longDesc length not <= " + (128) + " [passed length="
						+ objectCode_i.getBytes("UTF8").length + "]";
				test(objectCode_i.getBytes("UTF8").length <= 128, length);
				length = sp + ":ValOn is null";
				test(validFrom_i != null, length);
				debug(4, sp + ":valOn:length = " + validFrom_i.getBytes("UTF8").length);
				length = sp + ":valOn length not <= " + (26) + " [passed length="
						+ validFrom_i.getBytes("UTF8").length + "]";
				test(validFrom_i.getBytes("UTF8").length <= 26, length);
				test(Validate.isoDate(validFrom_i),
						sp + ":valOn is not a valid ISO date [" + validFrom_i + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
				length = sp + ":EffOn is null";
				test(validTo_i != null, length);
				debug(4, sp + ":effOn:length = " + validTo_i.getBytes("UTF8").length);
				length = sp + ":effOn length not <= " + (26) + " [passed length="
						+ validTo_i.getBytes("UTF8").length + "]";
				test(validTo_i.getBytes("UTF8").length <= 26, length);
				test(Validate.isoDate(validTo_i),
						sp + ":effOn is not a valid ISO date [" + validTo_i + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
				StringBuffer theseParms = new StringBuffer();
				theseParms.append("" + returnStatus_i);
				theseParms.append(":" + enterprise_i);
				theseParms.append(":" + objectType_i);
				theseParms.append(":" + objectCode_i);
				theseParms.append(":" + validFrom_i);
				theseParms.append(":" + validTo_i);
				theseParms.append(":" + groupID_i);
				theseParms.append(":" + aftFeatureCode_i);
				spParms = new String(theseParms);
				debug(3, sp + " SPPARMS " + spParms);

			} catch (UnsupportedEncodingException ufe) {
				debug(0, "Threw an exception checking byte length " + ufe);
			}

			if (LogUsage()) {
				if (!sp.equals("GBL9981"))

				{
					record_transaction(sp);
				}
			}

			// Eight placeholders. The two ints bind last, at 7 and 8, after the dates.
			String cmd = "CALL opicm." + sp + "(?,?,?,?,?,?,?,?)";
			test(connHandle != null, "callGBL2914" + ":Connection handle is null");
			isPending("callGBL2914");
			m_cstmtHandle = connHandle.prepareCall(cmd);
			test(m_cstmtHandle != null, "callGBL2914" + ":Statement handle is null");
			m_cstmtHandle.registerOutParameter(1, java.sql.Types.INTEGER);
			m_cstmtHandle.setInt(1, returnStatus_i.intValue());
			m_cstmtHandle.setString(2, enterprise_i);
			m_cstmtHandle.setString(3, objectType_i);
			m_cstmtHandle.setString(4, objectCode_i);
			m_cstmtHandle.setString(5, validFrom_i);
			m_cstmtHandle.setString(6, validTo_i);
			m_cstmtHandle.setInt(7, groupID_i);
			m_cstmtHandle.setInt(8, aftFeatureCode_i);
			valReturn = m_cstmtHandle.executeQuery();
			returnStatus_i.setValue(m_cstmtHandle.getInt(1));
		} catch (RuntimeException ex) {
			MiddlewareException e = new MiddlewareException("(" + "callGBL2914" + ") " + "RuntimeException: " + ex);
			debug(0, "RuntimeException trapped at " + "callGBL2914" + ": " + ex);
			StringWriter swCharWriter = new StringWriter();
			ex.printStackTrace(new PrintWriter(swCharWriter));
			String p = swCharWriter.toString();
			debug(0, "" + p);
			debug(3, "exiting " + "callGBL2914" + " - error");
			throw e;
		} catch (Exception e) {
			MiddlewareException ex = new MiddlewareException("(" + "callGBL2914" + ") " + "Exception: " + e);
			debug(0, "Exception trapped at " + "callGBL2914" + ": " + e);
			debug(3, "exiting " + "callGBL2914" + " - error");
			throw ex;
		} finally {
			milliSeconds = System.currentTimeMillis() - timeTaken;
			debug(2, "timing " + sp + " " + Stopwatch.format(milliSeconds));
		}
		debug(3, "exiting " + "callGBL2914");
		return valReturn;
	}

	/**
	 * Calls opicm.GBL2920. enterprise_i may be at most 16 bytes and objectType_i at most 32.
	 * actionItemKey_i is passed without checks. Returns the open result set and updates
	 * returnStatus_i.
	 */
	public final ResultSet callGBL2920(ReturnStatus returnStatus_i, String enterprise_i, String objectType_i,
			int actionItemKey_i) throws MiddlewareException {
		ResultSet valReturn = null;
		ReturnID errorCode = new ReturnID(0);
		String spParms = null;

		long timeTaken = System.currentTimeMillis();
		long milliSeconds = 0;

		Connection connHandle = null;
		String sp = "GBL2920"; // Name of actual stored procedure to call
		try {
			debug(3, "executing " + "callGBL2920");
			// depending on the SP we are calling, decide which database
			String dbName = "opicmpdh";
			debug(3, "database needed for " + sp + " is " + dbName);
			connHandle = getDBConnection(dbName, sp);
			try {
				// validate arguments
				String length = sp + ":Enterprise is null";
				test(enterprise_i != null, length);
				debug(4, sp + ":enterprise:length = " + enterprise_i.getBytes("UTF8").length);
				length = sp + ":enterprise length not <= " + (16) + " [passed length="
						+ enterprise_i.getBytes("UTF8").length + "]";
				test(enterprise_i.getBytes("UTF8").length <= 16, length);
				length = sp + ":EntityType is null";
				test(objectType_i != null, length);
				debug(4, sp + ":entityType:length = " + objectType_i.getBytes("UTF8").length);
				length = sp + ":entityType length not <= " + (32) + " [passed length="
						+ objectType_i.getBytes("UTF8").length + "]";
				test(objectType_i.getBytes("UTF8").length <= 32, length);
				StringBuffer theseParms = new StringBuffer();
				theseParms.append("" + returnStatus_i);
				theseParms.append(":" + enterprise_i);
				theseParms.append(":" + objectType_i);
				theseParms.append(":" + actionItemKey_i);
				spParms = new String(theseParms);
				debug(3, sp + " SPPARMS " + spParms);

			} catch (UnsupportedEncodingException ufe) {
				debug(0, "Threw an exception checking byte length " + ufe);
			}

			if (LogUsage()) {
				if (!sp.equals("GBL9981"))

				{
					record_transaction(sp);
				}
			}

			// Four placeholders. actionItemKey_i binds at 4.
			String cmd = "CALL opicm." + sp + "(?,?,?,?)";
			test(connHandle != null, "callGBL2920" + ":Connection handle is null");
			isPending("callGBL2920");
			m_cstmtHandle = connHandle.prepareCall(cmd);
			test(m_cstmtHandle != null, "callGBL2920" + ":Statement handle is null");
			m_cstmtHandle.registerOutParameter(1, java.sql.Types.INTEGER);
			m_cstmtHandle.setInt(1, returnStatus_i.intValue());
			m_cstmtHandle.setString(2, enterprise_i);
			m_cstmtHandle.setString(3, objectType_i);
			m_cstmtHandle.setInt(4, actionItemKey_i);
			valReturn = m_cstmtHandle.executeQuery();
			returnStatus_i.setValue(m_cstmtHandle.getInt(1));
		} catch (RuntimeException ex) {
			MiddlewareException e = new MiddlewareException("(" + "callGBL2920" + ") " + "RuntimeException: " + ex);
			debug(0, "RuntimeException trapped at " + "callGBL2920" + ": " + ex);
			StringWriter swCharWriter = new StringWriter();
			ex.printStackTrace(new PrintWriter(swCharWriter));
			String p = swCharWriter.toString();
			debug(0, "" + p);
			debug(3, "exiting " + "callGBL2920" + " - error");
			throw e;
		} catch (Exception e) {
			MiddlewareException ex = new MiddlewareException("(" + "callGBL2920" + ") " + "Exception: " + e);
			debug(0, "Exception trapped at " + "callGBL2920" + ": " + e);
			debug(3, "exiting " + "callGBL2920" + " - error");
			throw ex;
		} finally {
			milliSeconds = System.currentTimeMillis() - timeTaken;
			debug(2, "timing " + sp + " " + Stopwatch.format(milliSeconds));
		}
		debug(3, "exiting " + "callGBL2920");
		return valReturn;
	}

	} // end of class
