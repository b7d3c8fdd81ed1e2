package COM.ibm.opicmpdh.middleware;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;

/**
 * Each call method wraps one stored procedure, opicm.GBLnnnn, on the opicmpdh database. Every
 * method follows the same sequence: get a connection, check the string arguments, trace them,
 * record usage, prepare the call, bind parameters, execute, and copy the status back into the
 * caller's ReturnStatus. All of them share m_cstmtHandle, so each call overwrites the statement
 * handle left by the one before.
 */
public final class Database {

	/** Statement handle for database operations */
	private CallableStatement m_cstmtHandle = null;

	/**
	 * 
	 * Structure of a database request for GBL7667.  It will return an area of
	 * type ResultSet and the status value (a part of the ReturnStatus object) will
	 * be filled in.
	 *
	 * @param _rsStatus		ReturnStatus object which holds the status value
	 * @param _strenterprise		java.lang.String
	 * @param _strattributeCode		java.lang.String
	 * @param _strattributeValue		java.lang.String
	 * @param _qty		int
	 * @param _dtsValOn		java.lang.String
	 * @param _dtsEffOn		java.lang.String
	 * @exception MiddlewareException thrown when an unexpected error occurs
	 *
	 * @see ReturnStatus
	 */

	public final ResultSet callGBL7667(ReturnStatus _rsStatus,
			String _strenterprise,
			String _strattributeCode,
			String _strattributeValue,
			int _qty,
			String _dtsValOn,
			String _dtsEffOn) throws MiddlewareException {
		Connection conn = null;
		String strEntityClass = "";
		ReturnID rtrnId = new ReturnID(0);
		ResultSet rsTemp = null;
		long lStartTime = System.currentTimeMillis();
		long lTime = 0L;
		String strDatabase = null;

		try {
			debug(3, "executing callGBL7667");
			strDatabase = "opicmpdh";
			debug(3, "database needed for GBL7667 is " + strDatabase);
			// The connection is obtained before any argument is checked, so a rejected argument
			// still costs a connection lookup.
			conn = getDBConnection(strDatabase, "GBL7667");
			try {
				// Each null test comes before the getBytes calls on the same value. If a null
				// still reaches getBytes, the NullPointerException is a RuntimeException and
				// leaves through the outer handler as a MiddlewareException.
				test(_strenterprise != null, "GBL7667:Enterprise is null");
				debug(4, "GBL7667:enterprise:length = " + _strenterprise.getBytes("UTF8").length);
				// Limits count UTF-8 bytes, not characters. For example, a 16-character enterprise
				// holding one two-byte character encodes to 17 bytes and fails this check.
				test(_strenterprise.getBytes("UTF8").length <= 16, "GBL7667:enterprise length not <= 16 [passed length=" + _strenterprise.getBytes("UTF8").length + "]");
				test(_strattributeCode != null, "GBL7667:AttributeCode is null");
				debug(4, "GBL7667:attributeCode:length = " + _strattributeCode.getBytes("UTF8").length);
				test(_strattributeCode.getBytes("UTF8").length <= 32, "GBL7667:attributeCode length not <= 32 [passed length=" + _strattributeCode.getBytes("UTF8").length + "]");
				test(_strattributeValue != null, "GBL7667:AttributeValue is null");
				debug(4, "GBL7667:attributeValue:length = " + _strattributeValue.getBytes("UTF8").length);
				test(_strattributeValue.getBytes("UTF8").length <= 32, "GBL7667:attributeValue length not <= 32 [passed length=" + _strattributeValue.getBytes("UTF8").length + "]");
				test(_dtsValOn != null, "GBL7667:ValOn is null");
				debug(4, "GBL7667:valOn:length = " + _dtsValOn.getBytes("UTF8").length);
				// 26 is the byte length of the required pattern 'yyyy-MM-dd-HH.mm.ss.SSS000'. That
				// is 20 digits (4+2+2+2+2+2+6) plus 6 separators.
				test(_dtsValOn.getBytes("UTF8").length <= 26, "GBL7667:valOn length not <= 26 [passed length=" + _dtsValOn.getBytes("UTF8").length + "]");
				test(Validate.isoDate(_dtsValOn), "GBL7667:valOn is not a valid ISO date [" + _dtsValOn + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
				test(_dtsEffOn != null, "GBL7667:EffOn is null");
				debug(4, "GBL7667:effOn:length = " + _dtsEffOn.getBytes("UTF8").length);
				test(_dtsEffOn.getBytes("UTF8").length <= 26, "GBL7667:effOn length not <= 26 [passed length=" + _dtsEffOn.getBytes("UTF8").length + "]");
				test(Validate.isoDate(_dtsEffOn), "GBL7667:effOn is not a valid ISO date [" + _dtsEffOn + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");

				// The trace lists the values colon-separated in the order they are bound. _qty is
				// traced and bound but never range-checked.
				StringBuffer trc = new StringBuffer();
				// Concatenating with "" makes a null _rsStatus print as "null" in the trace. It
				// only fails later, at intValue().
				trc.append("" + _rsStatus);
				trc.append(":" + _strenterprise);
				trc.append(":" + _strattributeCode);
				trc.append(":" + _strattributeValue);
				trc.append(":" + _qty);
				trc.append(":" + _dtsValOn);
				trc.append(":" + _dtsEffOn);
				String strSpParms = new String(trc);

				debug(3, "GBL7667 SPPARMS " + strSpParms);
			} catch (java.io.UnsupportedEncodingException x) {
				debug(0, "Threw an exception checking byte length " + x);
			}
			// The literal comparison is always true, so usage is recorded whenever LogUsage()
			// returns true. Recording happens before the statement is prepared, so it occurs even
			// if prepare or execute then fails.
			if (LogUsage() && !"GBL7667".equals("GBL9981")) {
				record_transaction("GBL7667");
			}
			String strOpenIcSql = "CALL opicm.GBL7667(?,?,?,?,?,?,?)";
			test(conn != null, "callGBL7667:Connection handle is null");
			isPending("callGBL7667");
			// The statement is kept in the field and not closed here. Under JDBC, closing it would
			// also close the ResultSet returned to the caller, so it is still open when this
			// method returns.
			m_cstmtHandle = conn.prepareCall(strOpenIcSql);
			test(m_cstmtHandle != null, "callGBL7667:Statement handle is null");
			// Parameter 1 is registered as OUT and also set from the caller's status, so it goes
			// into the procedure and its final value is read back into _rsStatus after execution.
			// Positions 1 to 7 must match the seven placeholders in strOpenIcSql, in this order.
			m_cstmtHandle.registerOutParameter(1, java.sql.Types.INTEGER);
			m_cstmtHandle.setInt(1, _rsStatus.intValue());
			m_cstmtHandle.setString(2, _strenterprise);
			m_cstmtHandle.setString(3, _strattributeCode);
			m_cstmtHandle.setString(4, _strattributeValue);
			m_cstmtHandle.setInt(5, _qty);
			m_cstmtHandle.setString(6, _dtsValOn);
			m_cstmtHandle.setString(7, _dtsEffOn);
			// Runs the CallableStatement
			rsTemp = m_cstmtHandle.executeQuery();
			_rsStatus.setValue(m_cstmtHandle.getInt(1));
		} catch (RuntimeException x) {
			MiddlewareException mwe = new MiddlewareException("(callGBL7667) RuntimeException: " + x);
			debug(0, "RuntimeException trapped at callGBL7667: " + x);
			java.io.StringWriter sw = new java.io.StringWriter();
			x.printStackTrace(new java.io.PrintWriter(sw));
			String strTrace = sw.toString();
			debug(0, "" + strTrace);
			debug(3, "exiting callGBL7667 - error");
			throw mwe;
		} catch (Exception x) {
			MiddlewareException mwe = new MiddlewareException("(callGBL7667) Exception: " + x);
			debug(0, "Exception trapped at callGBL7667: " + x);
			debug(3, "exiting callGBL7667 - error");
			throw mwe;
		} finally {
			// Runs on success and failure alike, so timing is logged for every call. The "exiting"
			// line after the try block is written only on success.
			lTime = System.currentTimeMillis() - lStartTime;
			debug(2, "timing GBL7667 " + Stopwatch.format(lTime));
		}
		debug(3, "exiting callGBL7667");
		return rsTemp;
	}

	/**
	 * 
	 * Structure of a database request for GBL7668.  It will return an area of
	 * type ResultSet and the status value (a part of the ReturnStatus object) will
	 * be filled in.
	 *
	 * @param _rsStatus		ReturnStatus object which holds the status value
	 * @param _strenterprise		java.lang.String
	 * @param _strattributeCode		java.lang.String
	 * @param _dtsValOn		java.lang.String
	 * @param _dtsEffOn		java.lang.String
	 * @exception MiddlewareException thrown when an unexpected error occurs
	 *
	 * @see ReturnStatus
	 */

	public final ResultSet callGBL7668(ReturnStatus _rsStatus,
			String _strenterprise,
			String _strattributeCode,
			String _dtsValOn,
			String _dtsEffOn) throws MiddlewareException {
		Connection conn = null;
		String strEntityClass = "";
		ReturnID rtrnId = new ReturnID(0);
		ResultSet rsTemp = null;
		long lStartTime = System.currentTimeMillis();
		long lTime = 0L;
		String strDatabase = null;

		try {
			debug(3, "executing callGBL7668");
			strDatabase = "opicmpdh";
			debug(3, "database needed for GBL7668 is " + strDatabase);
			conn = getDBConnection(strDatabase, "GBL7668");
			try {
				test(_strenterprise != null, "GBL7668:Enterprise is null");
				debug(4, "GBL7668:enterprise:length = " + _strenterprise.getBytes("UTF8").length);
				// Byte limits as in callGBL7667: 16 for enterprise, 32 for attribute code, 26 for
				// each timestamp, which must also match the ISO pattern.
				test(_strenterprise.getBytes("UTF8").length <= 16, "GBL7668:enterprise length not <= 16 [passed length=" + _strenterprise.getBytes("UTF8").length + "]");
				test(_strattributeCode != null, "GBL7668:AttributeCode is null");
				debug(4, "GBL7668:attributeCode:length = " + _strattributeCode.getBytes("UTF8").length);
				test(_strattributeCode.getBytes("UTF8").length <= 32, "GBL7668:attributeCode length not <= 32 [passed length=" + _strattributeCode.getBytes("UTF8").length + "]");
				test(_dtsValOn != null, "GBL7668:ValOn is null");
				debug(4, "GBL7668:valOn:length = " + _dtsValOn.getBytes("UTF8").length);
				test(_dtsValOn.getBytes("UTF8").length <= 26, "GBL7668:valOn length not <= 26 [passed length=" + _dtsValOn.getBytes("UTF8").length + "]");
				test(Validate.isoDate(_dtsValOn), "GBL7668:valOn is not a valid ISO date [" + _dtsValOn + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
				test(_dtsEffOn != null, "GBL7668:EffOn is null");
				debug(4, "GBL7668:effOn:length = " + _dtsEffOn.getBytes("UTF8").length);
				test(_dtsEffOn.getBytes("UTF8").length <= 26, "GBL7668:effOn length not <= 26 [passed length=" + _dtsEffOn.getBytes("UTF8").length + "]");
				test(Validate.isoDate(_dtsEffOn), "GBL7668:effOn is not a valid ISO date [" + _dtsEffOn + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");

				StringBuffer trc = new StringBuffer();
				trc.append("" + _rsStatus);
				trc.append(":" + _strenterprise);
				trc.append(":" + _strattributeCode);
				trc.append(":" + _dtsValOn);
				trc.append(":" + _dtsEffOn);
				String strSpParms = new String(trc);

				debug(3, "GBL7668 SPPARMS " + strSpParms);
			} catch (java.io.UnsupportedEncodingException x) {
				debug(0, "Threw an exception checking byte length " + x);
			}
			// Same rule as the other calls: only LogUsage() decides whether the call is recorded.
			if (LogUsage() && !"GBL7668".equals("GBL9981")) {
				record_transaction("GBL7668");
			}
			// Five placeholders: the INOUT status followed by the four arguments in signature
			// order.
			String strOpenIcSql = "CALL opicm.GBL7668(?,?,?,?,?)";
			test(conn != null, "callGBL7668:Connection handle is null");
			isPending("callGBL7668");
			m_cstmtHandle = conn.prepareCall(strOpenIcSql);
			test(m_cstmtHandle != null, "callGBL7668:Statement handle is null");
			// Parameter 1 is both input and output, so the status passed in is overwritten by the
			// procedure's value once the query has run.
			m_cstmtHandle.registerOutParameter(1, java.sql.Types.INTEGER);
			m_cstmtHandle.setInt(1, _rsStatus.intValue());
			m_cstmtHandle.setString(2, _strenterprise);
			m_cstmtHandle.setString(3, _strattributeCode);
			m_cstmtHandle.setString(4, _dtsValOn);
			m_cstmtHandle.setString(5, _dtsEffOn);
			// Runs the CallableStatement
			rsTemp = m_cstmtHandle.executeQuery();
			_rsStatus.setValue(m_cstmtHandle.getInt(1));
		} catch (RuntimeException x) {
			MiddlewareException mwe = new MiddlewareException("(callGBL7668) RuntimeException: " + x);
			debug(0, "RuntimeException trapped at callGBL7668: " + x);
			java.io.StringWriter sw = new java.io.StringWriter();
			x.printStackTrace(new java.io.PrintWriter(sw));
			String strTrace = sw.toString();
			debug(0, "" + strTrace);
			debug(3, "exiting callGBL7668 - error");
			throw mwe;
		} catch (Exception x) {
			MiddlewareException mwe = new MiddlewareException("(callGBL7668) Exception: " + x);
			debug(0, "Exception trapped at callGBL7668: " + x);
			debug(3, "exiting callGBL7668 - error");
			throw mwe;
		} finally {
			lTime = System.currentTimeMillis() - lStartTime;
			debug(2, "timing GBL7668 " + Stopwatch.format(lTime));
		}
		debug(3, "exiting callGBL7668");
		return rsTemp;
	}

	/**
	 * 
	 * Structure of a database request for GBL7777.  It will return a ResultSet and
	 * the status value (a part of the ReturnStatus object) will be filled in.
	 *
	 * @param _rsStatus		ReturnStatus object which holds the status value
	 * @param _strActivity		java.lang.String
	 * @param _dtTimeOfchange		java.lang.String
	 * @param _strSystemEntityTypeCode		java.lang.String
	 * @param _iSystemEntityID		int
	 * @param _strGroupEntityTypeCode		java.lang.String
	 * @param _iGroupEntityID		int
	 * @param _strOSEntityTypeCode		java.lang.String
	 * @param _iOSEntityID		int
	 * @param _strOSDesc		java.lang.String
	 * @param _strOptionEntityTypeCode		java.lang.String
	 * @param _iOptionEntityID		int
	 * @param _strCompatibilityPublishingFlag		java.lang.String
	 * @param _strRelationshipTypeCode		java.lang.String
	 * @param _effonfrom		java.lang.String
	 * @param _effonto		java.lang.String
	 * @exception MiddlewareException
	 *
	 * @see ReturnStatus
	 */

	public final ResultSet callGBL7777(ReturnStatus _rsStatus,
			String _strActivity,
			String _dtTimeOfchange,
			String _strSystemEntityTypeCode,
			int _iSystemEntityID,
			String _strGroupEntityTypeCode,
			int _iGroupEntityID,
			String _strOSEntityTypeCode,
			int _iOSEntityID,
			String _strOSDesc,
			String _strOptionEntityTypeCode,
			int _iOptionEntityID,
			String _strCompatibilityPublishingFlag,
			String _strRelationshipTypeCode,
			String _effonfrom,
			String _effonto) throws MiddlewareException {
		Connection conn = null;
		String strEntityClass = "";
		ReturnID rtrnId = new ReturnID(0);
		ResultSet rsTemp = null;
		long lStartTime = System.currentTimeMillis();
		long lTime = 0L;
		String strDatabase = null;

		try {
			debug(3, "executing callGBL7777");
			strDatabase = "opicmpdh";
			debug(3, "database needed for GBL7777 is " + strDatabase);
			conn = getDBConnection(strDatabase, "GBL7777");
			try {
				test(_strActivity != null, "GBL7777:Activity is null");
				debug(4, "GBL7777:activity:length = " + _strActivity.getBytes("UTF8").length);
				// One-byte limit. An empty string passes, and so does one ASCII letter, but a
				// single accented letter (two UTF-8 bytes) does not.
				test(_strActivity.getBytes("UTF8").length <= 1, "GBL7777:activity length not <= 1 [passed length=" + _strActivity.getBytes("UTF8").length + "]");
				test(_dtTimeOfchange != null, "GBL7777:TimeOfChange is null");
				debug(4, "GBL7777:timeOfChange:length = " + _dtTimeOfchange.getBytes("UTF8").length);
				test(_dtTimeOfchange.getBytes("UTF8").length <= 26, "GBL7777:timeOfChange length not <= 26 [passed length=" + _dtTimeOfchange.getBytes("UTF8").length + "]");
				test(Validate.isoDate(_dtTimeOfchange), "GBL7777:timeOfChange is not a valid ISO date [" + _dtTimeOfchange + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
				test(_strSystemEntityTypeCode != null, "GBL7777:SystemEntityType is null");
				debug(4, "GBL7777:systemEntityType:length = " + _strSystemEntityTypeCode.getBytes("UTF8").length);
				test(_strSystemEntityTypeCode.getBytes("UTF8").length <= 32, "GBL7777:systemEntityType length not <= 32 [passed length=" + _strSystemEntityTypeCode.getBytes("UTF8").length + "]");
				test(_strGroupEntityTypeCode != null, "GBL7777:GroupEntityType is null");
				debug(4, "GBL7777:groupEntityType:length = " + _strGroupEntityTypeCode.getBytes("UTF8").length);
				test(_strGroupEntityTypeCode.getBytes("UTF8").length <= 32, "GBL7777:groupEntityType length not <= 32 [passed length=" + _strGroupEntityTypeCode.getBytes("UTF8").length + "]");
				test(_strOSEntityTypeCode != null, "GBL7777:OSEntityType is null");
				debug(4, "GBL7777:oSEntityType:length = " + _strOSEntityTypeCode.getBytes("UTF8").length);
				test(_strOSEntityTypeCode.getBytes("UTF8").length <= 32, "GBL7777:oSEntityType length not <= 32 [passed length=" + _strOSEntityTypeCode.getBytes("UTF8").length + "]");
				test(_strOSDesc != null, "GBL7777:OS is null");
				debug(4, "GBL7777:oS:length = " + _strOSDesc.getBytes("UTF8").length);
				test(_strOSDesc.getBytes("UTF8").length <= 32, "GBL7777:oS length not <= 32 [passed length=" + _strOSDesc.getBytes("UTF8").length + "]");
				test(_strOptionEntityTypeCode != null, "GBL7777:OptionEntityType is null");
				debug(4, "GBL7777:optionEntityType:length = " + _strOptionEntityTypeCode.getBytes("UTF8").length);
				test(_strOptionEntityTypeCode.getBytes("UTF8").length <= 32, "GBL7777:optionEntityType length not <= 32 [passed length=" + _strOptionEntityTypeCode.getBytes("UTF8").length + "]");
				test(_strCompatibilityPublishingFlag != null, "GBL7777:CompatibilityPublishingFlag is null");
				debug(4, "GBL7777:compatibilityPublishingFlag:length = " + _strCompatibilityPublishingFlag.getBytes("UTF8").length);
				// Three bytes at most; an empty flag passes.
				test(_strCompatibilityPublishingFlag.getBytes("UTF8").length <= 3, "GBL7777:compatibilityPublishingFlag length not <= 3 [passed length=" + _strCompatibilityPublishingFlag.getBytes("UTF8").length + "]");
				test(_strRelationshipTypeCode != null, "GBL7777:RelationshipType is null");
				debug(4, "GBL7777:relationshipType:length = " + _strRelationshipTypeCode.getBytes("UTF8").length);
				test(_strRelationshipTypeCode.getBytes("UTF8").length <= 1, "GBL7777:relationshipType length not <= 1 [passed length=" + _strRelationshipTypeCode.getBytes("UTF8").length + "]");
				test(_effonfrom != null, "GBL7777:PublishFrom is null");
				debug(4, "GBL7777:publishFrom:length = " + _effonfrom.getBytes("UTF8").length);
				// Ten bytes at most, with no date format check, unlike timeOfChange.
				test(_effonfrom.getBytes("UTF8").length <= 10, "GBL7777:publishFrom length not <= 10 [passed length=" + _effonfrom.getBytes("UTF8").length + "]");
				test(_effonto != null, "GBL7777:PublishTo is null");
				debug(4, "GBL7777:publishTo:length = " + _effonto.getBytes("UTF8").length);
				test(_effonto.getBytes("UTF8").length <= 10, "GBL7777:publishTo length not <= 10 [passed length=" + _effonto.getBytes("UTF8").length + "]");

				StringBuffer trc = new StringBuffer();
				trc.append("" + _rsStatus);
				trc.append(":" + _strActivity);
				trc.append(":" + _dtTimeOfchange);
				trc.append(":" + _strSystemEntityTypeCode);
				trc.append(":" + _iSystemEntityID);
				trc.append(":" + _strGroupEntityTypeCode);
				trc.append(":" + _iGroupEntityID);
				trc.append(":" + _strOSEntityTypeCode);
				trc.append(":" + _iOSEntityID);
				trc.append(":" + _strOSDesc);
				trc.append(":" + _strOptionEntityTypeCode);
				trc.append(":" + _iOptionEntityID);
				trc.append(":" + _strCompatibilityPublishingFlag);
				trc.append(":" + _strRelationshipTypeCode);
				trc.append(":" + _effonfrom);
				trc.append(":" + _effonto);
				String strSpParms = new String(trc);

				debug(3, "GBL7777 SPPARMS " + strSpParms);
			} catch (java.io.UnsupportedEncodingException x) {
				debug(0, "Threw an exception checking byte length " + x);
			}
			if (LogUsage() && !"GBL7777".equals("GBL9981")) {
				record_transaction("GBL7777");
			}
			// Sixteen placeholders: the INOUT status, then the fifteen arguments in signature
			// order.
			String strOpenIcSql = "CALL opicm.GBL7777(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
			test(conn != null, "callGBL7777:Connection handle is null");
			isPending("callGBL7777");
			m_cstmtHandle = conn.prepareCall(strOpenIcSql);
			test(m_cstmtHandle != null, "callGBL7777:Statement handle is null");
			// The four int IDs are bound with setInt and never range-checked; only the string
			// arguments are validated above.
			m_cstmtHandle.registerOutParameter(1, java.sql.Types.INTEGER);
			m_cstmtHandle.setInt(1, _rsStatus.intValue());
			m_cstmtHandle.setString(2, _strActivity);
			m_cstmtHandle.setString(3, _dtTimeOfchange);
			m_cstmtHandle.setString(4, _strSystemEntityTypeCode);
			m_cstmtHandle.setInt(5, _iSystemEntityID);
			m_cstmtHandle.setString(6, _strGroupEntityTypeCode);
			m_cstmtHandle.setInt(7, _iGroupEntityID);
			m_cstmtHandle.setString(8, _strOSEntityTypeCode);
			m_cstmtHandle.setInt(9, _iOSEntityID);
			m_cstmtHandle.setString(10, _strOSDesc);
			m_cstmtHandle.setString(11, _strOptionEntityTypeCode);
			m_cstmtHandle.setInt(12, _iOptionEntityID);
			m_cstmtHandle.setString(13, _strCompatibilityPublishingFlag);
			m_cstmtHandle.setString(14, _strRelationshipTypeCode);
			m_cstmtHandle.setString(15, _effonfrom);
			m_cstmtHandle.setString(16, _effonto);
			// Runs the CallableStatement
			rsTemp = m_cstmtHandle.executeQuery();
			// The status is read from parameter 1 right after executeQuery, before the caller
			// reads any rows.
			_rsStatus.setValue(m_cstmtHandle.getInt(1));
		} catch (RuntimeException x) {
			// As in the other calls, only RuntimeExceptions get a stack trace in the log.
			MiddlewareException mwe = new MiddlewareException("(callGBL7777) RuntimeException: " + x);
			debug(0, "RuntimeException trapped at callGBL7777: " + x);
			java.io.StringWriter sw = new java.io.StringWriter();
			x.printStackTrace(new java.io.PrintWriter(sw));
			String strTrace = sw.toString();
			debug(0, "" + strTrace);
			debug(3, "exiting callGBL7777 - error");
			throw mwe;
		} catch (Exception x) {
			MiddlewareException mwe = new MiddlewareException("(callGBL7777) Exception: " + x);
			debug(0, "Exception trapped at callGBL7777: " + x);
			debug(3, "exiting callGBL7777 - error");
			throw mwe;
		} finally {
			lTime = System.currentTimeMillis() - lStartTime;
			debug(2, "timing GBL7777 " + Stopwatch.format(lTime));
		}
		debug(3, "exiting callGBL7777");
		return rsTemp;
	}

	/**
	 * 
	 * Structure of a database request for GBL7937.  The status value (a part of the
	 * ReturnStatus object) will be filled in.
	 *
	 * @param _rsStatus		ReturnStatus object which holds the status value
	 * @param _strEnterprise		java.lang.String
	 * @param _iUsageID		int
	 * @param _strEntityType		java.lang.String
	 * @param _iEntityID		int
	 * @param _iBytesTransfered		int
	 * @exception MiddlewareException thrown when an unexpected error occurs
	 *
	 * @see ReturnStatus
	 */

	public final void callGBL7937(ReturnStatus _rsStatus,
			String _strEnterprise,
			int _iUsageID,
			String _strEntityType,
			int _iEntityID,
			int _iBytesTransfered) throws MiddlewareException {
		Connection conn = null;
		String strEntityClass = "";
		ReturnID rtrnId = new ReturnID(0);
		long lStartTime = System.currentTimeMillis();
		long lTime = 0L;
		String strDatabase = null;

		try {
			debug(3, "executing callGBL7937");
			strDatabase = "opicmpdh";
			debug(3, "database needed for GBL7937 is " + strDatabase);
			conn = getDBConnection(strDatabase, "GBL7937");
			// Only the two strings are checked. Usage ID, entity ID and byte count go to the
			// procedure unchecked.
			try {
				test(_strEnterprise != null, "GBL7937:Enterprise is null");
				debug(4, "GBL7937:enterprise:length = " + _strEnterprise.getBytes("UTF8").length);
				test(_strEnterprise.getBytes("UTF8").length <= 16, "GBL7937:enterprise length not <= 16 [passed length=" + _strEnterprise.getBytes("UTF8").length + "]");
				test(_strEntityType != null, "GBL7937:EntityType is null");
				debug(4, "GBL7937:entityType:length = " + _strEntityType.getBytes("UTF8").length);
				test(_strEntityType.getBytes("UTF8").length <= 32, "GBL7937:entityType length not <= 32 [passed length=" + _strEntityType.getBytes("UTF8").length + "]");

				StringBuffer trc = new StringBuffer();
				trc.append("" + _rsStatus);
				trc.append(":" + _strEnterprise);
				trc.append(":" + _iUsageID);
				trc.append(":" + _strEntityType);
				trc.append(":" + _iEntityID);
				trc.append(":" + _iBytesTransfered);
				String strSpParms = new String(trc);

				debug(3, "GBL7937 SPPARMS " + strSpParms);
			} catch (java.io.UnsupportedEncodingException x) {
				debug(0, "Threw an exception checking byte length " + x);
			}
			if (LogUsage() && !"GBL7937".equals("GBL9981")) {
				record_transaction("GBL7937");
			}
			// Six placeholders. This method reads no rows: it runs executeUpdate, and the status
			// in _rsStatus is its only output.
			String strOpenIcSql = "CALL opicm.GBL7937(?,?,?,?,?,?)";
			test(conn != null, "callGBL7937:Connection handle is null");
			isPending("callGBL7937");
			m_cstmtHandle = conn.prepareCall(strOpenIcSql);
			test(m_cstmtHandle != null, "callGBL7937:Statement handle is null");
			m_cstmtHandle.registerOutParameter(1, java.sql.Types.INTEGER);
			// The caller's status goes in through parameter 1 and is replaced by the procedure's
			// value after executeUpdate.
			m_cstmtHandle.setInt(1, _rsStatus.intValue());
			m_cstmtHandle.setString(2, _strEnterprise);
			m_cstmtHandle.setInt(3, _iUsageID);
			m_cstmtHandle.setString(4, _strEntityType);
			m_cstmtHandle.setInt(5, _iEntityID);
			m_cstmtHandle.setInt(6, _iBytesTransfered);
			// Runs the CallableStatement
			m_cstmtHandle.executeUpdate();

			// get the return status from the out parameter
			_rsStatus.setValue(m_cstmtHandle.getInt(1));
		} catch (RuntimeException x) {
			MiddlewareException mwe = new MiddlewareException("(callGBL7937) RuntimeException: " + x);
			debug(0, "RuntimeException trapped at callGBL7937: " + x);
			java.io.StringWriter sw = new java.io.StringWriter();
			x.printStackTrace(new java.io.PrintWriter(sw));
			String strTrace = sw.toString();
			debug(0, "" + strTrace);
			debug(3, "exiting callGBL7937 - error");
			throw mwe;
		} catch (Exception x) {
			MiddlewareException mwe = new MiddlewareException("(callGBL7937) Exception: " + x);
			debug(0, "Exception trapped at callGBL7937: " + x);
			debug(3, "exiting callGBL7937 - error");
			throw mwe;
		} finally {
			// Timing is logged even when the call fails.
			lTime = System.currentTimeMillis() - lStartTime;
			debug(2, "timing GBL7937 " + Stopwatch.format(lTime));
		}
		debug(3, "exiting callGBL7937");
		return;
	}
}
