package COM.ibm.opicmpdh.middleware;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;

/**
 * Runs the opicm stored procedures GBL8306, GBL8307, GBL8400 and GBL8410. Each call method follows
 * the same steps: get a connection, check string inputs against byte limits, trace the inputs,
 * record usage, prepare and run the CALL, then copy the procedure's status back into the caller's
 * ReturnStatus. Any failure leaves the method as a MiddlewareException.
 */
public final class Database {
	/**
	 * Holds only the statement of the latest call. Every call method replaces it, so one instance
	 * must not run two calls at once. A ResultSet from callGBL8306 or callGBL8307 comes from the
	 * statement held here when that call ran.
	 */
	private CallableStatement m_cstmtHandle = null;

	/**
	* Executes GBL8306
	* @param _rsStatus
	* @param _nActivityID
	* @param _strActivityCode enterprise
	* @param _nVersion
	* @param _strPdhCode attribute code
	* @return ResultSet
	* @exception COM.ibm.opicmpdh.middleware.MiddlewareException
	*/
	public final ResultSet callGBL8306(ReturnStatus _rsStatus, int _nActivityID, String _strActivityCode, int _nVersion, String _strPdhCode)
	throws MiddlewareException {
		ResultSet rs = null;
		ReturnID rid = new ReturnID(0);

		// Start time. The finally block turns it into elapsed milliseconds, so the timing line is
		// logged on success and on failure alike.
		long ltime = System.currentTimeMillis();

		// trace of the passed parameters
		StringBuffer sbLog8306 = null;

		try {
			String strProcName = "GBL8306";
			debug(3, "executing callGBL8306");

			// set up DB -- get Database object name for each stored procedure
			String strSPDatabaseName = "opicmpdh";
			debug(3, "database needed for " + strProcName + " is " + strSPDatabaseName);

			// get the connection for the stored procedure
			Connection connSP = null;
			// The connection is fetched before any input is checked, so a call rejected for a bad
			// argument has already gone through getDBConnection.
			connSP = getDBConnection(strSPDatabaseName, strProcName);
			// validate the passed parms
			try {
				// 1. for Receive IN mode parms
				// check if _strActivityCode is passed correctly or not
				test(_strActivityCode != null, "GBL8306:Enterprise is null");

				// Limits in these checks count UTF-8 bytes, not characters. A 10-character
				// enterprise with two accented letters is 12 bytes. If the "UTF8" encoding is not
				// supported, the catch below logs it and the call goes ahead with no length checks
				// and no input trace.
				debug(4, "GBL8306:enterprise:length = " + _strActivityCode.getBytes("UTF8").length);

				// This procedure allows 16 bytes for the enterprise. GBL8400 and GBL8410 allow
				// only 8.
				test(_strActivityCode.getBytes("UTF8").length <= 16,
					"GBL8306:enterprise length not <= 16 [passed length=" + _strActivityCode.getBytes("UTF8").length +
					"]");

				// check if _strPdhCode is passed correctly or not
				test(_strPdhCode != null, "GBL8306:AttributeCode is null");

				// The null test above runs before this getBytes. Called on null, getBytes would
				// throw NullPointerException, which would reach the outer RuntimeException handler
				// instead of producing the null message.
				debug(4, "GBL8306:attributeCode:length = " + _strPdhCode.getBytes("UTF8").length);

				test(_strPdhCode.getBytes("UTF8").length <= 32,
					"GBL8306:attributeCode length not <= 32 [passed length=" + _strPdhCode.getBytes("UTF8").length + "]");

				// log inputs to method
				sbLog8306 = new StringBuffer();
				// Concatenating with "" turns a null _rsStatus into the text "null" instead of
				// throwing. A null status still fails later, at intValue().
				sbLog8306.append("" + _rsStatus);
				sbLog8306.append(":" + _nActivityID);
				sbLog8306.append(":" + _strActivityCode);
				sbLog8306.append(":" + _nVersion);
				sbLog8306.append(":" + _strPdhCode);
				// The trace is the arguments joined by ":" in parameter order. For activity 12,
				// enterprise ENT1, version 3 and attribute ATTR, it is the status text followed by
				// ":12:ENT1:3:ATTR".
				String s = new String(sbLog8306);

				// okay, update the trace
				debug(3, strProcName + " SPPARMS " + s);
			} catch (UnsupportedEncodingException uee) {
				// can't validate these
				debug(0, "Threw an exception checking byte length " + uee);
			}

			// increment the usage statistics
			if (LogUsage() && !(strProcName.equals("GBL9981"))) {
				// Usage is recorded before the connection and statement checks below, so a call
				// that fails after this point is still counted.
				record_transaction(strProcName);
			}

			// stored procedure call string
			String strProcString = "CALL opicm.GBL8306(?,?,?,?,?)";

			test(connSP != null, "callGBL8306:Connection handle is null");
			isPending("callGBL8306");

			// prepare the statement and assign statement handle
			m_cstmtHandle = connSP.prepareCall(strProcString);
			test(m_cstmtHandle != null, "callGBL8306:Statement handle is null");

			// set up the SQL statement and its parms
			m_cstmtHandle.registerOutParameter(1, java.sql.Types.INTEGER);

			// Parameter 1 is both input and output. The caller's status goes in, and the
			// procedure's status replaces it after execution. A null _rsStatus throws
			// NullPointerException here, and the RuntimeException handler wraps it as a
			// MiddlewareException.
			m_cstmtHandle.setInt(1, _rsStatus.intValue());

			// Indexes must follow the order of the markers in strProcString. Index 1 is the
			// status, so the inputs start at 2.
			m_cstmtHandle.setInt(2, _nActivityID);
			m_cstmtHandle.setString(3, _strActivityCode);
			m_cstmtHandle.setInt(4, _nVersion);
			m_cstmtHandle.setString(5, _strPdhCode);

			// now execute the query
			rs = m_cstmtHandle.executeQuery();

			// echo return value from stored proc execution
			_rsStatus.setValue(m_cstmtHandle.getInt(1));
		} catch (RuntimeException rex) {
			// wrap runtime errors in a MiddlewareException
			MiddlewareException mwex = new MiddlewareException("(callGBL8306) RuntimeException: " + rex);
			// The stack trace is logged here because the MiddlewareException thrown below is built
			// from the text of rex alone.
			debug(0, "RuntimeException trapped at callGBL8306: " + rex);
			// get stack trace
			StringWriter sw = new StringWriter();
			rex.printStackTrace(new PrintWriter(sw));
			String strStackTrace = sw.toString();
			debug(0, "" + strStackTrace);
			debug(3, "exiting callGBL8306 - error");
			throw mwex;
		} catch (Exception exc) {
			// wrap all other exceptions in a MiddlewareException
			MiddlewareException mwex = new MiddlewareException("(callGBL8306) Exception: " + exc);
			// Checked exceptions, such as SQLException from prepareCall or executeQuery, are
			// logged by message only, without a stack trace.
			debug(0, "Exception trapped at callGBL8306: " + exc);
			debug(3, "exiting callGBL8306 - error");
			throw mwex;
		} finally {
			// log elapsed time
			ltime = System.currentTimeMillis() - ltime;
			// Runs after either handler has built its exception, so failed calls are timed too.
			debug(2, "timing GBL8306 " + Stopwatch.format(ltime));
		}
		// Reached only on success. Failures log "exiting callGBL8306 - error" in their handler
		// instead.
		debug(3, "exiting callGBL8306");
		// The caller reads the rows from this ResultSet. _rsStatus already holds the procedure's
		// status before any row is read.
		return rs;

	} // end of callGBL8306()

	/**
	* Executes GBL8307
	* @param _rsStatus
	* @param _nActivityID
	* @param _strActivityCode enterprise
	* @param _strPdhCode attribute code
	* @return ResultSet
	* @exception COM.ibm.opicmpdh.middleware.MiddlewareException
	*/
	public final ResultSet callGBL8307(ReturnStatus _rsStatus, int _nActivityID, String _strActivityCode, String _strPdhCode)
	throws MiddlewareException {
		ResultSet rs = null;
		ReturnID rid = new ReturnID(0);

		long ltime = System.currentTimeMillis();

		// trace of the passed parameters
		StringBuffer sbLog8307 = null;

		// Same checks and 16- and 32-byte limits as callGBL8306, without the version argument, so
		// the CALL has four markers.
		try {
			String strProcName = "GBL8307";
			debug(3, "executing callGBL8307");

			// set up DB -- get Database object name for each stored procedure
			String strSPDatabaseName = "opicmpdh";
			debug(3, "database needed for " + strProcName + " is " + strSPDatabaseName);

			// get the connection for the stored procedure
			Connection connSP = null;
			connSP = getDBConnection(strSPDatabaseName, strProcName);
			// validate the passed parms
			try {
				// 1. for Receive IN mode parms
				// check if _strActivityCode is passed correctly or not
				test(_strActivityCode != null, "GBL8307:Enterprise is null");

				debug(4, "GBL8307:enterprise:length = " + _strActivityCode.getBytes("UTF8").length);

				test(_strActivityCode.getBytes("UTF8").length <= 16,
					"GBL8307:enterprise length not <= 16 [passed length=" + _strActivityCode.getBytes("UTF8").length +
					"]");

				// check if _strPdhCode is passed correctly or not
				test(_strPdhCode != null, "GBL8307:AttributeCode is null");

				debug(4, "GBL8307:attributeCode:length = " + _strPdhCode.getBytes("UTF8").length);

				test(_strPdhCode.getBytes("UTF8").length <= 32,
					"GBL8307:attributeCode length not <= 32 [passed length=" + _strPdhCode.getBytes("UTF8").length + "]");

				// log inputs to method
				sbLog8307 = new StringBuffer();
				sbLog8307.append("" + _rsStatus);
				sbLog8307.append(":" + _nActivityID);
				sbLog8307.append(":" + _strActivityCode);
				sbLog8307.append(":" + _strPdhCode);
				String s = new String(sbLog8307);

				// okay, update the trace
				debug(3, strProcName + " SPPARMS " + s);
			} catch (UnsupportedEncodingException uee) {
				// can't validate these
				debug(0, "Threw an exception checking byte length " + uee);
			}

			// increment the usage statistics
			if (LogUsage() && !(strProcName.equals("GBL9981"))) {
				record_transaction(strProcName);
			}

			// stored procedure call string
			String strProcString = "CALL opicm.GBL8307(?,?,?,?)";

			test(connSP != null, "callGBL8307:Connection handle is null");
			isPending("callGBL8307");

			// prepare the statement and assign statement handle
			m_cstmtHandle = connSP.prepareCall(strProcString);
			test(m_cstmtHandle != null, "callGBL8307:Statement handle is null");

			// set up the SQL statement and its parms
			m_cstmtHandle.registerOutParameter(1, java.sql.Types.INTEGER);

			m_cstmtHandle.setInt(1, _rsStatus.intValue());

			m_cstmtHandle.setInt(2, _nActivityID);
			m_cstmtHandle.setString(3, _strActivityCode);
			m_cstmtHandle.setString(4, _strPdhCode);

			// now execute the query
			rs = m_cstmtHandle.executeQuery();

			// echo return value from stored proc execution
			_rsStatus.setValue(m_cstmtHandle.getInt(1));
		} catch (RuntimeException rex) {
			// wrap runtime errors in a MiddlewareException
			MiddlewareException mwex = new MiddlewareException("(callGBL8307) RuntimeException: " + rex);
			debug(0, "RuntimeException trapped at callGBL8307: " + rex);
			// get stack trace
			StringWriter sw = new StringWriter();
			rex.printStackTrace(new PrintWriter(sw));
			String strStackTrace = sw.toString();
			debug(0, "" + strStackTrace);
			debug(3, "exiting callGBL8307 - error");
			throw mwex;
		} catch (Exception exc) {
			// wrap all other exceptions in a MiddlewareException
			MiddlewareException mwex = new MiddlewareException("(callGBL8307) Exception: " + exc);
			debug(0, "Exception trapped at callGBL8307: " + exc);
			debug(3, "exiting callGBL8307 - error");
			throw mwex;
		} finally {
			// log elapsed time
			ltime = System.currentTimeMillis() - ltime;
			debug(2, "timing GBL8307 " + Stopwatch.format(ltime));
		}
		debug(3, "exiting callGBL8307");
		return rs;

	} // end of callGBL8307()

	/**
	* Executes GBL8400
	* @param _rsStatus
	* @param _strEnterprise
	* @param _strWWEntityType
	* @param _nWWEntityID
	* @param _strCompEntityType
	* @param _nPdhInd
	* @param _nCompEntityID
	* @exception COM.ibm.opicmpdh.middleware.MiddlewareException
	*/
	public final void callGBL8400(ReturnStatus _rsStatus, String _strEnterprise, String _strWWEntityType,
		int _nWWEntityID, String _strCompEntityType, int _nPdhInd, int _nCompEntityID)
	throws MiddlewareException {
		ReturnID rid = new ReturnID(0);

		long ltime = System.currentTimeMillis();

		// trace of the passed parameters
		StringBuffer sbLog8400 = null;

		try {
			String strProcName = "GBL8400";
			debug(3, "executing callGBL8400");

			// set up DB -- get Database object name for each stored procedure
			String strSPDatabaseName = "opicmpdh";
			debug(3, "database needed for " + strProcName + " is " + strSPDatabaseName);

			// get the connection for the stored procedure
			Connection connSP = null;
			connSP = getDBConnection(strSPDatabaseName, strProcName);
			// validate the passed parms
			try {
				// 1. for Receive IN mode parms
				// check if _strEnterprise is passed correctly or not
				test(_strEnterprise != null, "GBL8400:enterprise is null");

				debug(4, "GBL8400:enterprise:length = " + _strEnterprise.getBytes("UTF8").length);

				// The enterprise limit for this procedure is 8 bytes, half that of GBL8306 and
				// GBL8307.
				test(_strEnterprise.getBytes("UTF8").length <= 8,
					"GBL8400:enterprise length not <= 8 [passed length=" + _strEnterprise.getBytes("UTF8").length + "]");

				// check if _strWWEntityType is passed correctly or not
				test(_strWWEntityType != null, "GBL8400:wwentitytype is null");

				debug(4, "GBL8400:wwentitytype:length = " + _strWWEntityType.getBytes("UTF8").length);

				test(_strWWEntityType.getBytes("UTF8").length <= 32,
					"GBL8400:wwentitytype length not <= 32 [passed length=" + _strWWEntityType.getBytes("UTF8").length +
					"]");

				// check if _strCompEntityType is passed correctly or not
				test(_strCompEntityType != null, "GBL8400:compentitytype is null");

				debug(4, "GBL8400:compentitytype:length = " + _strCompEntityType.getBytes("UTF8").length);

				test(_strCompEntityType.getBytes("UTF8").length <= 32,
					"GBL8400:compentitytype length not <= 32 [passed length=" + _strCompEntityType.getBytes("UTF8").length +
					"]");

				// log inputs to method
				sbLog8400 = new StringBuffer();
				sbLog8400.append("" + _rsStatus);
				sbLog8400.append(":" + _strEnterprise);
				sbLog8400.append(":" + _strWWEntityType);
				sbLog8400.append(":" + _nWWEntityID);
				sbLog8400.append(":" + _strCompEntityType);
				sbLog8400.append(":" + _nPdhInd);
				sbLog8400.append(":" + _nCompEntityID);
				String s = new String(sbLog8400);

				// okay, update the trace
				debug(3, strProcName + " SPPARMS " + s);
			} catch (UnsupportedEncodingException uee) {
				// can't validate these
				debug(0, "Threw an exception checking byte length " + uee);
			}

			// increment the usage statistics
			if (LogUsage() && !(strProcName.equals("GBL9981"))) {
				record_transaction(strProcName);
			}

			// stored procedure call string
			String strProcString = "CALL opicm.GBL8400(?,?,?,?,?,?,?)";

			test(connSP != null, "callGBL8400:Connection handle is null");
			isPending("callGBL8400");

			// prepare the statement and assign statement handle
			m_cstmtHandle = connSP.prepareCall(strProcString);
			test(m_cstmtHandle != null, "callGBL8400:Statement handle is null");

			// set up the SQL statement and its parms
			m_cstmtHandle.registerOutParameter(1, java.sql.Types.INTEGER);

			// This procedure returns no rows. It is run with executeUpdate, and only the status in
			// parameter 1 comes back.
			m_cstmtHandle.setInt(1, _rsStatus.intValue());

			m_cstmtHandle.setString(2, _strEnterprise);
			m_cstmtHandle.setString(3, _strWWEntityType);
			m_cstmtHandle.setInt(4, _nWWEntityID);
			m_cstmtHandle.setString(5, _strCompEntityType);
			m_cstmtHandle.setInt(6, _nPdhInd);
			m_cstmtHandle.setInt(7, _nCompEntityID);

			// execute the stored procedure
			m_cstmtHandle.executeUpdate();

			// echo return value from stored proc execution
			_rsStatus.setValue(m_cstmtHandle.getInt(1));
		} catch (RuntimeException rex) {
			// wrap runtime errors in a MiddlewareException
			MiddlewareException mwex = new MiddlewareException("(callGBL8400) RuntimeException: " + rex);
			debug(0, "RuntimeException trapped at callGBL8400: " + rex);
			// get stack trace
			StringWriter sw = new StringWriter();
			rex.printStackTrace(new PrintWriter(sw));
			String strStackTrace = sw.toString();
			debug(0, "" + strStackTrace);
			debug(3, "exiting callGBL8400 - error");
			throw mwex;
		} catch (Exception exc) {
			// wrap all other exceptions in a MiddlewareException
			MiddlewareException mwex = new MiddlewareException("(callGBL8400) Exception: " + exc);
			debug(0, "Exception trapped at callGBL8400: " + exc);
			debug(3, "exiting callGBL8400 - error");
			throw mwex;
		} finally {
			// log elapsed time
			ltime = System.currentTimeMillis() - ltime;
			debug(2, "timing GBL8400 " + Stopwatch.format(ltime));
		}
		debug(3, "exiting callGBL8400");
	} // end of callGBL8400()

	/**
	* Executes GBL8410
	* @exception COM.ibm.opicmpdh.middleware.MiddlewareException
	*/
	public final void callGBL8410(ReturnStatus _rsStatus, String _strEnterprise, String _strCountryCode,
		String _strLanguageCode, int _nEntityId, String _strEntityType, int _nPcID, int _nBaseAtrId, int _nBaseEntityId,
		String _strBaseEntityType, String _strBaseEntityCode, String _strRefAttrCode, String _strRefEntityType,
		String _strRefEntityCode, String _strBitAttrCode, String _strPrcFlag, String _strSpfType,
		String _strSelectTableFlg, String _strSpecialBidFlg, String _strShapeFlg, String _strRefSetNme, int _nRefSetID)
	throws MiddlewareException {

		ReturnID rid = new ReturnID(0);

		long ltime = System.currentTimeMillis();

		// trace of the passed parameters
		StringBuffer sbLog8410 = null;

		try {
			String strProcName = "GBL8410";
			debug(3, "executing callGBL8410");

			// set up DB -- get Database object name for each stored procedure
			String strSPDatabaseName = "opicmpdh";
			debug(3, "database needed for " + strProcName + " is " + strSPDatabaseName);

			// get the connection for the stored procedure
			Connection connSP = null;
			connSP = getDBConnection(strSPDatabaseName, strProcName);
			// validate the passed parms
			try {
				// 1. for Receive IN mode parms
				// check if _strEnterprise is passed correctly or not
				test(_strEnterprise != null, "GBL8410:enterprise is null");

				debug(4, "GBL8410:enterprise:length = " + _strEnterprise.getBytes("UTF8").length);

				test(_strEnterprise.getBytes("UTF8").length <= 8,
					"GBL8410:enterprise length not <= 8 [passed length=" + _strEnterprise.getBytes("UTF8").length + "]");

				// check if _strCountryCode is passed correctly or not
				test(_strCountryCode != null, "GBL8410:countrycode is null");

				debug(4, "GBL8410:countrycode:length = " + _strCountryCode.getBytes("UTF8").length);

				// Country and language codes allow 2 bytes. "US" passes, while two non-ASCII
				// characters take at least 4 bytes and fail.
				test(_strCountryCode.getBytes("UTF8").length <= 2,
					"GBL8410:countrycode length not <= 2 [passed length=" + _strCountryCode.getBytes("UTF8").length + "]");

				// check if _strLanguageCode is passed correctly or not
				test(_strLanguageCode != null, "GBL8410:languagecode is null");

				debug(4, "GBL8410:languagecode:length = " + _strLanguageCode.getBytes("UTF8").length);

				test(_strLanguageCode.getBytes("UTF8").length <= 2,
					"GBL8410:languagecode length not <= 2 [passed length=" + _strLanguageCode.getBytes("UTF8").length + "]");

				// check if _strEntityType is passed correctly or not
				test(_strEntityType != null, "GBL8410:compentitytype is null");

				// From here on, the labels in messages do not follow the Java parameter names; for
				// example, _strRefAttrCode is reported as multivalselecttblflg. Match a message to
				// its parameter by order.
				debug(4, "GBL8410:compentitytype:length = " + _strEntityType.getBytes("UTF8").length);

				test(_strEntityType.getBytes("UTF8").length <= 32,
					"GBL8410:compentitytype length not <= 32 [passed length=" + _strEntityType.getBytes("UTF8").length +
					"]");

				// check if _strBaseEntityType is passed correctly or not
				test(_strBaseEntityType != null, "GBL8410:cgtype is null");

				debug(4, "GBL8410:cgtype:length = " + _strBaseEntityType.getBytes("UTF8").length);

				test(_strBaseEntityType.getBytes("UTF8").length <= 50,
					"GBL8410:cgtype length not <= 50 [passed length=" +
					_strBaseEntityType.getBytes("UTF8").length + "]");

				// check if _strBaseEntityCode is passed correctly or not
				test(_strBaseEntityCode != null, "GBL8410:cgtype_fc is null");

				debug(4, "GBL8410:cgtype_fc:length = " + _strBaseEntityCode.getBytes("UTF8").length);

				test(_strBaseEntityCode.getBytes("UTF8").length <= 4,
					"GBL8410:cgtype_fc length not <= 4 [passed length=" +
					_strBaseEntityCode.getBytes("UTF8").length + "]");

				// check if _strRefAttrCode is passed correctly or not
				test(_strRefAttrCode != null, "GBL8410:multivalselecttblflg is null");

				debug(4, "GBL8410:multivalselecttblflg:length = " + _strRefAttrCode.getBytes("UTF8").length);

				test(_strRefAttrCode.getBytes("UTF8").length <= 25,
					"GBL8410:multivalselecttblflg length not <= 25 [passed length=" +
					_strRefAttrCode.getBytes("UTF8").length + "]");

				// check if _strRefEntityType is passed correctly or not
				test(_strRefEntityType != null, "GBL8410:prcflg is null");

				debug(4, "GBL8410:prcflg:length = " + _strRefEntityType.getBytes("UTF8").length);

				test(_strRefEntityType.getBytes("UTF8").length <= 25,
					"GBL8410:prcflg length not <= 25 [passed length=" +
					_strRefEntityType.getBytes("UTF8").length + "]");

				// check if _strRefEntityCode is passed correctly or not
				test(_strRefEntityCode != null, "GBL8410:reqflg is null");

				debug(4, "GBL8410:reqflg:length = " + _strRefEntityCode.getBytes("UTF8").length);

				test(_strRefEntityCode.getBytes("UTF8").length <= 25,
					"GBL8410:reqflg length not <= 25 [passed length=" +
					_strRefEntityCode.getBytes("UTF8").length + "]");

				// check if _strBitAttrCode is passed correctly or not
				test(_strBitAttrCode != null, "GBL8410:selectblflg is null");

				debug(4, "GBL8410:selectblflg:length = " + _strBitAttrCode.getBytes("UTF8").length);

				test(_strBitAttrCode.getBytes("UTF8").length <= 25,
					"GBL8410:selectblflg length not <= 25 [passed length=" +
					_strBitAttrCode.getBytes("UTF8").length + "]");

				// check if _strPrcFlag is passed correctly or not
				test(_strPrcFlag != null, "GBL8410:multivalselecttblflg_fc is null");

				debug(4, "GBL8410:multivalselecttblflg_fc:length = " + _strPrcFlag.getBytes("UTF8").length);

				test(_strPrcFlag.getBytes("UTF8").length <= 25,
					"GBL8410:multivalselecttblflg_fc length not <= 25 [passed length=" + _strPrcFlag.getBytes("UTF8").length +
					"]");

				// check if _strSpfType is passed correctly or not
				test(_strSpfType != null, "GBL8410:prcflg_fc is null");

				debug(4, "GBL8410:prcflg_fc:length = " + _strSpfType.getBytes("UTF8").length);

				test(_strSpfType.getBytes("UTF8").length <= 25,
					"GBL8410:prcflg_fc length not <= 25 [passed length=" + _strSpfType.getBytes("UTF8").length +
					"]");

				// check if _strSelectTableFlg is passed correctly or not
				test(_strSelectTableFlg != null, "GBL8410:reqflg_fc is null");

				debug(4, "GBL8410:reqflg_fc:length = " + _strSelectTableFlg.getBytes("UTF8").length);

				test(_strSelectTableFlg.getBytes("UTF8").length <= 25,
					"GBL8410:reqflg_fc length not <= 25 [passed length=" +
					_strSelectTableFlg.getBytes("UTF8").length + "]");

				// check if _strSpecialBidFlg is passed correctly or not
				test(_strSpecialBidFlg != null, "GBL8410:selectblflg_fc is null");

				debug(4, "GBL8410:selectblflg_fc:length = " + _strSpecialBidFlg.getBytes("UTF8").length);

				test(_strSpecialBidFlg.getBytes("UTF8").length <= 25,
					"GBL8410:selectblflg_fc length not <= 25 [passed length=" +
					_strSpecialBidFlg.getBytes("UTF8").length + "]");

				// check if _strShapeFlg is passed correctly or not
				test(_strShapeFlg != null, "GBL8410:status is null");

				debug(4, "GBL8410:status:length = " + _strShapeFlg.getBytes("UTF8").length);

				// This argument allows 15 bytes, unlike the 25 of the arguments just before it.
				test(_strShapeFlg.getBytes("UTF8").length <= 15,
					"GBL8410:status length not <= 15 [passed length=" + _strShapeFlg.getBytes("UTF8").length + "]");

				// check if _strRefSetNme is passed correctly or not
				test(_strRefSetNme != null, "GBL8410:status_fc is null");

				debug(4, "GBL8410:status_fc:length = " + _strRefSetNme.getBytes("UTF8").length);

				// This argument allows only 2 bytes.
				test(_strRefSetNme.getBytes("UTF8").length <= 2,
					"GBL8410:status_fc length not <= 2 [passed length=" + _strRefSetNme.getBytes("UTF8").length + "]");

				// log inputs to method
				sbLog8410 = new StringBuffer();
				sbLog8410.append("" + _rsStatus);
				sbLog8410.append(":" + _strEnterprise);
				sbLog8410.append(":" + _strCountryCode);
				sbLog8410.append(":" + _strLanguageCode);
				sbLog8410.append(":" + _nEntityId);
				sbLog8410.append(":" + _strEntityType);
				sbLog8410.append(":" + _nPcID);
				sbLog8410.append(":" + _nBaseAtrId);
				sbLog8410.append(":" + _nBaseEntityId);
				sbLog8410.append(":" + _strBaseEntityType);
				sbLog8410.append(":" + _strBaseEntityCode);
				sbLog8410.append(":" + _strRefAttrCode);
				sbLog8410.append(":" + _strRefEntityType);
				sbLog8410.append(":" + _strRefEntityCode);
				sbLog8410.append(":" + _strBitAttrCode);
				sbLog8410.append(":" + _strPrcFlag);
				sbLog8410.append(":" + _strSpfType);
				sbLog8410.append(":" + _strSelectTableFlg);
				sbLog8410.append(":" + _strSpecialBidFlg);
				sbLog8410.append(":" + _strShapeFlg);
				sbLog8410.append(":" + _strRefSetNme);
				sbLog8410.append(":" + _nRefSetID);
				String s = new String(sbLog8410);

				// okay, update the trace
				debug(3, strProcName + " SPPARMS " + s);
			} catch (UnsupportedEncodingException uee) {
				// can't validate these
				debug(0, "Threw an exception checking byte length " + uee);
			}

			// increment the usage statistics
			if (LogUsage() && !(strProcName.equals("GBL9981"))) {
				record_transaction(strProcName);
			}

			// stored procedure call string
			String strProcString = "CALL opicm.GBL8410(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

			test(connSP != null, "callGBL8410:Connection handle is null");
			isPending("callGBL8410");

			// prepare the statement and assign statement handle
			m_cstmtHandle = connSP.prepareCall(strProcString);
			test(m_cstmtHandle != null, "callGBL8410:Statement handle is null");

			// set up the SQL statement and its parms
			m_cstmtHandle.registerOutParameter(1, java.sql.Types.INTEGER);

			// The CALL has 22 markers: the status at 1 and the 21 inputs at 2 to 22, in the order
			// of the method's parameters.
			m_cstmtHandle.setInt(1, _rsStatus.intValue());

			m_cstmtHandle.setString(2, _strEnterprise);
			m_cstmtHandle.setString(3, _strCountryCode);
			m_cstmtHandle.setString(4, _strLanguageCode);
			m_cstmtHandle.setInt(5, _nEntityId);
			m_cstmtHandle.setString(6, _strEntityType);
			m_cstmtHandle.setInt(7, _nPcID);
			m_cstmtHandle.setInt(8, _nBaseAtrId);
			m_cstmtHandle.setInt(9, _nBaseEntityId);
			m_cstmtHandle.setString(10, _strBaseEntityType);
			m_cstmtHandle.setString(11, _strBaseEntityCode);
			m_cstmtHandle.setString(12, _strRefAttrCode);
			m_cstmtHandle.setString(13, _strRefEntityType);
			m_cstmtHandle.setString(14, _strRefEntityCode);
			m_cstmtHandle.setString(15, _strBitAttrCode);
			m_cstmtHandle.setString(16, _strPrcFlag);
			m_cstmtHandle.setString(17, _strSpfType);
			m_cstmtHandle.setString(18, _strSelectTableFlg);
			m_cstmtHandle.setString(19, _strSpecialBidFlg);
			m_cstmtHandle.setString(20, _strShapeFlg);
			m_cstmtHandle.setString(21, _strRefSetNme);
			m_cstmtHandle.setInt(22, _nRefSetID);

			// execute the stored procedure
			m_cstmtHandle.executeUpdate();

			// echo return value from stored proc execution
			_rsStatus.setValue(m_cstmtHandle.getInt(1));
		} catch (RuntimeException rex) {
			// wrap runtime errors in a MiddlewareException
			MiddlewareException mwex = new MiddlewareException("(callGBL8410) RuntimeException: " + rex);
			debug(0, "RuntimeException trapped at callGBL8410: " + rex);
			// get stack trace
			StringWriter sw = new StringWriter();
			rex.printStackTrace(new PrintWriter(sw));
			String strStackTrace = sw.toString();
			debug(0, "" + strStackTrace);
			debug(3, "exiting callGBL8410 - error");
			throw mwex;
		} catch (Exception exc) {
			// wrap all other exceptions in a MiddlewareException
			MiddlewareException mwex = new MiddlewareException("(callGBL8410) Exception: " + exc);
			debug(0, "Exception trapped at callGBL8410: " + exc);
			debug(3, "exiting callGBL8410 - error");
			throw mwex;
		} finally {
			// log elapsed time
			ltime = System.currentTimeMillis() - ltime;
			debug(2, "timing GBL8410 " + Stopwatch.format(ltime));
		}
		debug(3, "exiting callGBL8410");

	}

} // end of class
