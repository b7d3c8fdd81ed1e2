package COM.ibm.opicmpdh.middleware;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Types;

/**
 * Wraps calls to stored procedures in the opicm schema. Every method follows the same order: get a
 * connection, check arguments for null and UTF-8 byte length, log the parameters, optionally
 * record usage, prepare the call, bind parameter 1 as an in/out integer status, execute, and copy
 * the status back into returnStatus. Any Exception raised on the way leaves as a
 * MiddlewareException.
 */
public final class Database {

    /** ************************** PRIVATE VARIABLES ************************************ */

	private CallableStatement m_cstmtHandle = null;

	/** ************************** PUBLIC MEMBER FUNCTIONS ***************************** */

    /**
	 * Runs stored procedure GBL8140 and returns its result set.
	 */
	public final ResultSet callGBL8140(ReturnStatus returnStatus, String roleCode, String enterprise
			, String entityType, int attrCode, String valOn, String effOn) throws MiddlewareException {
		CallableStatement cs = null;
		@SuppressWarnings("unused")
		ReturnID rs = new ReturnID(0);
		ResultSet result = null;

        long start = System.currentTimeMillis();

		try {
			debug(3, "executing callGBL8140");

	        String databaseName = "opicmpdh";
			debug(3, "database needed for GBL8140 is " + databaseName);

			// get a connection
			Connection con = getDBConnection(databaseName , "GBL8140");

			try {

				// check for possible null parms
				test(!(roleCode == null), "GBL8140:RoleCode is null");
				// Each null test comes before the first getBytes call on the same value. A null
				// reaching getBytes would throw NullPointerException, which the outer
				// RuntimeException handler wraps in a MiddlewareException.
				debug(4, "GBL8140:roleCode:length = " + roleCode.getBytes("UTF8").length);
				// Limits count UTF-8 bytes, not characters. A 32-character role code containing
				// one "é" encodes to 33 bytes and fails this check.
				test(!(roleCode.getBytes("UTF8").length > 32), "GBL8140:roleCode length not <= 32 [passed length="
						+ roleCode.getBytes("UTF8").length + "]");

				test(!(enterprise == null), "GBL8140:Enterprise is null");
				debug(4, "GBL8140:enterprise:length = " + enterprise.getBytes("UTF8").length);
				test(!(enterprise.getBytes("UTF8").length > 16), "GBL8140:enterprise length not <= 16 [passed length="
						+ enterprise.getBytes("UTF8").length + "]");

				test(!(entityType == null), "GBL8140:EntityType is null");
				debug(4, "GBL8140:entityType:length = " + entityType.getBytes("UTF8").length);
				test(!(entityType.getBytes("UTF8").length > 32), "GBL8140:entityType length not <= 32 [passed length="
						+ entityType.getBytes("UTF8").length + "]");

				test(!(valOn == null), "GBL8140:ValOn is null");
				debug(4, "GBL8140:valOn:length = " + valOn.getBytes("UTF8").length);
				test(!(valOn.getBytes("UTF8").length > 27), "GBL8140:valOn length not <= 27 [passed length="
						+ valOn.getBytes("UTF8").length + "]");

				test(!(effOn == null), "GBL8140:EffOn is null");
				debug(4, "GBL8140:effOn:length = " + effOn.getBytes("UTF8").length);
				test(!(effOn.getBytes("UTF8").length > 27), "GBL8140:effOn length not <= 27 [passed length="
						+ effOn.getBytes("UTF8").length + "]");

				StringBuffer sb = new StringBuffer();
				// Parameters are logged colon-separated in the procedure's parameter order, with
				// returnStatus appearing through its string form.
				sb.append("" + returnStatus);
				sb.append(":" + roleCode);
				sb.append(":" + enterprise);
				sb.append(":" + entityType);
				sb.append(":" + attrCode);
				sb.append(":" + valOn);
				sb.append(":" + effOn);

				String s = new String(sb);
				debug(3, "GBL8140 SPPARMS " + s);
			} catch (java.io.UnsupportedEncodingException e) {
				// "UTF8" is a charset name every Java runtime supports, so this handler is not
				// expected to run. If it did, the remaining checks and the parameter log would be
				// skipped and the call would still go ahead.
				debug(0, "Threw an exception checking byte length " + e);
			}


			// The literal comparison is always true, so usage is recorded exactly when LogUsage()
			// returns true.
			if (LogUsage() && !"GBL8140".equals("GBL9981")) {
				record_transaction("GBL8140");
			}

			// The placeholder count must match the parameters bound below: seven here, the first
			// being the status.
			String cmd = "CALL opicm.GBL8140(?,?,?,?,?,?,?)";

			// Checked after validation, so argument errors are reported even when no connection
			// was obtained.
			test(!(con == null), "callGBL8140:Connection handle is null");

			isPending("callGBL8140");

			cs = con.prepareCall(cmd);
			// The field keeps only the most recently prepared statement, and every call in this
			// class overwrites it.
			m_cstmtHandle = cs;
			test(!(cs == null), "callGBL8140:Statement handle is null");

			// Parameter 1 is registered as OUT and also set as IN. The caller's status goes in,
			// and the procedure's status replaces it once the call has run.
			cs.registerOutParameter(1, Types.INTEGER);
			cs.setInt(1, returnStatus.intValue());
			cs.setString(2, roleCode);
			cs.setString(3, enterprise);
			cs.setString(4, entityType);
			cs.setInt(5, attrCode);
			cs.setString(6, valOn);
			cs.setString(7, effOn);

			// The statement is left open because closing a JDBC statement also closes its result
			// set. The caller receives the open ResultSet together with the statement behind it.
			result = cs.executeQuery();

			// Reached only when execution succeeds. If execution throws, returnStatus keeps the
			// value it was passed in with.
			returnStatus.setValue(cs.getInt(1));

		} // end try
		catch (RuntimeException re) {
			// Only the text of the cause goes into the MiddlewareException. The stack trace
			// survives only in the level-0 log written below.
			MiddlewareException mwe = new MiddlewareException("(callGBL8140) RuntimeException: " + re);

			debug(0, "RuntimeException trapped at callGBL8140: " + re);
			StringWriter sw = new StringWriter();
			re.printStackTrace(new PrintWriter(sw));
			String stackTrace = sw.toString();
			debug(0, "" + stackTrace);
			debug(3, "exiting callGBL8140 - error");
			throw mwe;
		} catch (Exception e) {
			// Checked exceptions, including SQLException from preparing or executing the call, are
			// logged without a stack trace and rethrown as MiddlewareException.
			MiddlewareException mwe = new MiddlewareException("(callGBL8140) Exception: " + e);
			debug(0, "Exception trapped at callGBL8140: " + e);
			debug(3, "exiting callGBL8140 - error");
			throw mwe;
		} finally {
			// Runs on success and on failure. Because start is taken first, the time covers
			// getting the connection, the argument checks and the execution.
			long elapsed = System.currentTimeMillis() - start;
			debug(2, "timing GBL8140 " + Stopwatch.format(elapsed));
		}

		// Reached only on success; each error path logs its own exit line before throwing.
		debug(3, "exiting callGBL8140");

		return result;
	}

	/**
	 * Runs stored procedure GBL8150 and returns its result set.
	 */
	public final ResultSet callGBL8150(ReturnStatus returnStatus, String enterprise, String attributeCode, String valOn,
			String effOn) throws MiddlewareException {
		CallableStatement cs = null;
		@SuppressWarnings("unused")
		ReturnID rs = new ReturnID(0);
		ResultSet result = null;

        long start = System.currentTimeMillis();

		try {
			debug(3, "executing callGBL8150");

	        String databaseName = "opicmpdh";
			debug(3, "database needed for GBL8150 is " + databaseName);

			// get a connection
			Connection con = getDBConnection(databaseName , "GBL8150");

			try {

				// check for possible null parms
				test(!(enterprise == null), "GBL8150:Enterprise is null");
				debug(4, "GBL8150:enterprise:length = " + enterprise.getBytes("UTF8").length);
				test(!(enterprise.getBytes("UTF8").length > 16), "GBL8150:enterprise length not <= 16 [passed length="
						+ enterprise.getBytes("UTF8").length + "]");

				test(!(attributeCode == null), "GBL8150:AttributeCode is null");
				debug(4, "GBL8150:attributeCode:length = " + attributeCode.getBytes("UTF8").length);
				test(!(attributeCode.getBytes("UTF8").length > 32),
						"GBL8150:attributeCode length not <= 32 [passed length=" + attributeCode.getBytes("UTF8").length
								+ "]");

				test(!(valOn == null), "GBL8150:ValOn is null");
				debug(4, "GBL8150:valOn:length = " + valOn.getBytes("UTF8").length);
				test(!(valOn.getBytes("UTF8").length > 27), "GBL8150:valOn length not <= 27 [passed length="
						+ valOn.getBytes("UTF8").length + "]");

				test(!(effOn == null), "GBL8150:EffOn is null");
				debug(4, "GBL8150:effOn:length = " + effOn.getBytes("UTF8").length);
				test(!(effOn.getBytes("UTF8").length > 27), "GBL8150:effOn length not <= 27 [passed length="
						+ effOn.getBytes("UTF8").length + "]");

				StringBuffer sb = new StringBuffer();
				sb.append("" + returnStatus);
				sb.append(":" + enterprise);
				sb.append(":" + attributeCode);
				sb.append(":" + valOn);
				sb.append(":" + effOn);

				String s = new String(sb);
				debug(3, "GBL8150 SPPARMS " + s);
			} catch (java.io.UnsupportedEncodingException e) {
				debug(0, "Threw an exception checking byte length " + e);
			}


			if (LogUsage() && !"GBL8150".equals("GBL9981")) {
				record_transaction("GBL8150");
			}

			// Five placeholders, matching parameters 1 to 5 bound below.
			String cmd = "CALL opicm.GBL8150(?,?,?,?,?)";

			test(!(con == null), "callGBL8150:Connection handle is null");

			isPending("callGBL8150");

			cs = con.prepareCall(cmd);
			m_cstmtHandle = cs;
			test(!(cs == null), "callGBL8150:Statement handle is null");

			cs.registerOutParameter(1, Types.INTEGER);
			cs.setInt(1, returnStatus.intValue());
			cs.setString(2, enterprise);
			cs.setString(3, attributeCode);
			cs.setString(4, valOn);
			cs.setString(5, effOn);

			result = cs.executeQuery();

			returnStatus.setValue(cs.getInt(1));
		} // end try
		catch (RuntimeException re) {
			MiddlewareException mwe = new MiddlewareException("(callGBL8150) RuntimeException: " + re);
			debug(0, "RuntimeException trapped at callGBL8150: " + re);
			StringWriter sw = new StringWriter();
			re.printStackTrace(new PrintWriter(sw));
			String stackTrace = sw.toString();
			debug(0, "" + stackTrace);
			debug(3, "exiting callGBL8150 - error");
			throw mwe;
		} catch (Exception e) {
			MiddlewareException mwe = new MiddlewareException("(callGBL8150) Exception: " + e);
			debug(0, "Exception trapped at callGBL8150: " + e);
			debug(3, "exiting callGBL8150 - error");
			throw mwe;
		} finally {
			long elapsed = System.currentTimeMillis() - start;
			debug(2, "timing GBL8150 " + Stopwatch.format(elapsed));
		}

		debug(3, "exiting callGBL8150");

		return result;
	}

	/**
	 * Runs stored procedure GBL8167 and returns its result set.
	 */
	public final ResultSet callGBL8167(ReturnStatus returnStatus, String enterprise, int parentID, int effectiveID,
			String startDate, String endDate) throws MiddlewareException {
		CallableStatement cs = null;
		@SuppressWarnings("unused")
		ReturnID rs = new ReturnID(0);
		ResultSet result = null;

        long start = System.currentTimeMillis();

		try {
			debug(3, "executing callGBL8167");

	        String databaseName = "opicmpdh";
			debug(3, "database needed for GBL8167 is " + databaseName);

			// get a connection
			Connection con = getDBConnection(databaseName , "GBL8167");

			try {

				// check for possible null parms
				test(!(enterprise == null), "GBL8167:Enterprise is null");
				debug(4, "GBL8167:enterprise:length = " + enterprise.getBytes("UTF8").length);
				// This procedure accepts up to 17 bytes for enterprise, one more than the 16-byte
				// limit used by the other procedures in this class.
				test(!(enterprise.getBytes("UTF8").length > 17), "GBL8167:enterprise length not <= 17 [passed length="
						+ enterprise.getBytes("UTF8").length + "]");

				test(!(startDate == null), "GBL8167:StartDate is null");
				debug(4, "GBL8167:startDate:length = " + startDate.getBytes("UTF8").length);
				test(!(startDate.getBytes("UTF8").length > 27), "GBL8167:startDate length not <= 27 [passed length="
						+ startDate.getBytes("UTF8").length + "]");

				test(!(endDate == null), "GBL8167:EndDate is null");
				debug(4, "GBL8167:endDate:length = " + endDate.getBytes("UTF8").length);
				test(!(endDate.getBytes("UTF8").length > 27), "GBL8167:endDate length not <= 27 [passed length="
						+ endDate.getBytes("UTF8").length + "]");

				StringBuffer sb = new StringBuffer();
				sb.append("" + returnStatus);
				sb.append(":" + enterprise);
				sb.append(":" + parentID);
				sb.append(":" + effectiveID);
				sb.append(":" + startDate);
				sb.append(":" + endDate);

				String s = new String(sb);
				debug(3, "GBL8167 SPPARMS " + s);
			} catch (java.io.UnsupportedEncodingException e) {
				debug(0, "Threw an exception checking byte length " + e);
			}


			if (LogUsage() && !"GBL8167".equals("GBL9981")) {
				record_transaction("GBL8167");
			}

			// Six placeholders: the status, enterprise, the two integer IDs and the two dates.
			String cmd = "CALL opicm.GBL8167(?,?,?,?,?,?)";

			test(!(con == null), "callGBL8167:Connection handle is null");

			isPending("callGBL8167");

			cs = con.prepareCall(cmd);
			m_cstmtHandle = cs;
			test(!(cs == null), "callGBL8167:Statement handle is null");

			cs.registerOutParameter(1, Types.INTEGER);
			cs.setInt(1, returnStatus.intValue());
			cs.setString(2, enterprise);
			cs.setInt(3, parentID);
			cs.setInt(4, effectiveID);
			cs.setString(5, startDate);
			cs.setString(6, endDate);

			result = cs.executeQuery();

			returnStatus.setValue(cs.getInt(1));
		} // end try
		catch (RuntimeException re) {
			MiddlewareException mwe = new MiddlewareException("(callGBL8167) RuntimeException: " + re);
			debug(0, "RuntimeException trapped at callGBL8167: " + re);
			StringWriter sw = new StringWriter();
			re.printStackTrace(new PrintWriter(sw));
			String stackTrace = sw.toString();
			debug(0, "" + stackTrace);
			debug(3, "exiting callGBL8167 - error");
			throw mwe;
		} catch (Exception e) {
			MiddlewareException mwe = new MiddlewareException("(callGBL8167) Exception: " + e);
			debug(0, "Exception trapped at callGBL8167: " + e);
			debug(3, "exiting callGBL8167 - error");
			throw mwe;
		} finally {
			long elapsed = System.currentTimeMillis() - start;
			debug(2, "timing GBL8167 " + Stopwatch.format(elapsed));
		}

		debug(3, "exiting callGBL8167");

		return result;
	}

	/**
	 * Runs stored procedure GBL8176 and returns its result set.
	 */
	public final ResultSet callGBL8176(ReturnStatus returnStatus, String enterprise, String entitytype, String valon,
			String effon) throws MiddlewareException {
		CallableStatement cs = null;
		@SuppressWarnings("unused")
		ReturnID rs = new ReturnID(0);
		ResultSet result = null;

        long start = System.currentTimeMillis();

		try {
			debug(3, "executing callGBL8176");

	        String databaseName = "opicmpdh";
			debug(3, "database needed for GBL8176 is " + databaseName);

			// get a connection
			Connection con = getDBConnection(databaseName , "GBL8176");

			try {
				// check for possible null parms
				test(!(enterprise == null), "GBL8176:Enterprise is null");
				debug(4, "GBL8176:enterprise:length = " + enterprise.getBytes("UTF8").length);
				test(!(enterprise.getBytes("UTF8").length > 16), "GBL8176:enterprise length not <= 16 [passed length="
						+ enterprise.getBytes("UTF8").length + "]");

				test(!(entitytype == null), "GBL8176:EntityType is null");
				debug(4, "GBL8176:entityType:length = " + entitytype.getBytes("UTF8").length);
				test(!(entitytype.getBytes("UTF8").length > 32), "GBL8176:entityType length not <= 32 [passed length="
						+ entitytype.getBytes("UTF8").length + "]");

				test(!(valon == null), "GBL8176:ValOn is null");
				debug(4, "GBL8176:valOn:length = " + valon.getBytes("UTF8").length);
				// The timestamp layout 'yyyy-MM-dd-HH.mm.ss.SSS000' is 4+1+2+1+2+1+2+1+2+1+2+1+6 =
				// 26 characters. That makes this limit one byte tighter than the 27 used for valOn
				// elsewhere in this class.
				test(!(valon.getBytes("UTF8").length > 26), "GBL8176:valOn length not <= 26 [passed length="
						+ valon.getBytes("UTF8").length + "]");

				// The length check runs first; this check then requires the layout quoted in the
				// message.
				test(Validate.isoDate(valon), "GBL8176:valOn is not a valid ISO date [" + valon
						+ "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");

				test(!(effon == null), "GBL8176:EffOn is null");
				debug(4, "GBL8176:effOn:length = " + effon.getBytes("UTF8").length);
				test(!(effon.getBytes("UTF8").length > 26), "GBL8176:effOn length not <= 26 [passed length="
						+ effon.getBytes("UTF8").length + "]");

				test(Validate.isoDate(effon), "GBL8176:effOn is not a valid ISO date [" + effon
						+ "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");

				StringBuffer sb = new StringBuffer();
				sb.append("" + returnStatus);
				sb.append(":" + enterprise);
				sb.append(":" + entitytype);
				sb.append(":" + valon);
				sb.append(":" + effon);
				String s = new String(sb);
				debug(3, "GBL8176 SPPARMS " + s);
			} catch (java.io.UnsupportedEncodingException e) {
				debug(0, "Threw an exception checking byte length " + e);
			}
			if (LogUsage() && !"GBL8176".equals("GBL9981")) {
				record_transaction("GBL8176");
			}

			// Five placeholders, matching parameters 1 to 5 bound below.
			String cmd = "CALL opicm.GBL8176(?,?,?,?,?)";

			test(!(con == null), "callGBL8176:Connection handle is null");

			isPending("callGBL8176");

			cs = con.prepareCall(cmd);
			m_cstmtHandle = cs;
			test(!(cs == null), "callGBL8176:Statement handle is null");

			cs.registerOutParameter(1, Types.INTEGER);
			cs.setInt(1, returnStatus.intValue());
			cs.setString(2, enterprise);
			cs.setString(3, entitytype);
			cs.setString(4, valon);
			cs.setString(5, effon);

			result = cs.executeQuery();
			

			returnStatus.setValue(cs.getInt(1));
			
		} // end try
		catch (RuntimeException re) {
			MiddlewareException mwe = new MiddlewareException("(callGBL8176) RuntimeException: " + re);
			debug(0, "RuntimeException trapped at callGBL8176: " + re);
			StringWriter sw = new StringWriter();
			re.printStackTrace(new PrintWriter(sw));
			String stackTrace = sw.toString();
			debug(0, "" + stackTrace);
			debug(3, "exiting callGBL8176 - error");
			throw mwe;
		} catch (Exception e) {
			MiddlewareException mwe = new MiddlewareException("(callGBL8176) Exception: " + e);
			debug(0, "Exception trapped at callGBL8176: " + e);
			debug(3, "exiting callGBL8176 - error");
			throw mwe;
		} finally {
			long elapsed = System.currentTimeMillis() - start;
			debug(2, "timing GBL8176 " + Stopwatch.format(elapsed));
		}

		debug(3, "exiting callGBL8176");

		return result;
	}
	
	/**
	 * Runs stored procedure GBL8180 as an update.
	 */
	public final void callGBL8180(ReturnStatus returnStatus, int transactionId, String enterprise,
            String actiontype,String entityType, int entityID1,int entityID2) throws MiddlewareException {
		CallableStatement cs = null;
		@SuppressWarnings("unused")
		ReturnID rs = new ReturnID(0);

        long start = System.currentTimeMillis();

		try {
			debug(3, "executing callGBL8180");
	        String databaseName = "opicmpdh";
			debug(3, "database needed for GBL8180 is " + databaseName);
			// get a connection
			Connection con = getDBConnection(databaseName , "GBL8180");
			try {

                // Only the string arguments are checked. transactionId, entityID1 and entityID2
                // are passed as given.
                test(enterprise != null, "GBL8180:enterprise is null");
                debug(4, "GBL8180:enterprise:length = " + enterprise.getBytes("UTF8").length);
                test(enterprise.getBytes("UTF8").length <= 16,
                     "GBL8180:enterprise length not <= 16 [passed length="
                     + enterprise.getBytes("UTF8").length + "]");

                test(actiontype != null, "GBL8180:actiontype is null");
                debug(4, "GBL8180:actiontype:length = " + actiontype.getBytes("UTF8").length);
                test(actiontype.getBytes("UTF8").length <= 32,
                     "GBL8180:actiontype length not <= 32 [passed length="
                     + actiontype.getBytes("UTF8").length + "]");

                 test(entityType != null, "GBL8180:entitytype is null");
                 debug(4, "GBL8180:entitytype:length = " + entityType.getBytes("UTF8").length);
                 test(entityType.getBytes("UTF8").length <= 32,
                      "GBL8180:entitytype length not <= 32 [passed length="
                      + entityType.getBytes("UTF8").length + "]");

				StringBuffer sb = new StringBuffer();
                sb.append("" + returnStatus);
                sb.append(":" + transactionId);
                sb.append(":" + enterprise);
                sb.append(":" + actiontype);
                sb.append(":" + entityType);
                sb.append(":" + entityID1);
                sb.append(":" + entityID2);
				String s = new String(sb);
				debug(3, "GBL8180 SPPARMS " + s);
			} catch (java.io.UnsupportedEncodingException e) {
				debug(0, "Threw an exception checking byte length " + e);
			}
			if (LogUsage() && !"GBL8180".equals("GBL9981")) {
				record_transaction("GBL8180");
			}

			// Seven placeholders: the status, the transaction id, three strings and two entity
			// IDs.
			String cmd = "CALL opicm.GBL8180(?,?,?,?,?,?,?)";

			test(!(con == null), "callGBL8180:Connection handle is null");

			isPending("callGBL8180");

			cs = con.prepareCall(cmd);
			m_cstmtHandle = cs;
			test(!(cs == null), "callGBL8180:Statement handle is null");

			cs.registerOutParameter(1, Types.INTEGER);
			cs.setInt(1, returnStatus.intValue());
			cs.setInt(2, transactionId);
			cs.setString(3, enterprise);
			cs.setString(4, actiontype);
			cs.setString(5, entityType);
			cs.setInt(6, entityID1);
			cs.setInt(7, entityID2);

			// Run as an update, so no result set comes back. The status in parameter 1 is the only
			// output.
			cs.executeUpdate();

			returnStatus.setValue(cs.getInt(1));

		} // end try
		catch (RuntimeException re) {
			MiddlewareException mwe = new MiddlewareException("(callGBL8180) RuntimeException: " + re);
			debug(0, "RuntimeException trapped at callGBL8180: " + re);
			StringWriter sw = new StringWriter();
			re.printStackTrace(new PrintWriter(sw));
			String stackTrace = sw.toString();
			debug(0, "" + stackTrace);
			debug(3, "exiting callGBL8180 - error");
			throw mwe;
		} catch (Exception e) {
			MiddlewareException mwe = new MiddlewareException("(callGBL8180) Exception: " + e);
			debug(0, "Exception trapped at callGBL8180: " + e);
			debug(3, "exiting callGBL8180 - error");
			throw mwe;
		} finally {
			long elapsed = System.currentTimeMillis() - start;
			debug(2, "timing GBL8180 " + Stopwatch.format(elapsed));
		}

		debug(3, "exiting callGBL8180");
	}

} // end of class Database
