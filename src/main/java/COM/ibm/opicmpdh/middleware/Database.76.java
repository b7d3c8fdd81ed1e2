package COM.ibm.opicmpdh.middleware;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;

/**
Class for calling DB procedures and activities. This class will encapsulate
details of any DB uses that are performed by the middleware.
<p>
 */

public final class Database {
	/**
	The CallableStatement handle.
	 */
	private CallableStatement m_cstmtHandle = null;

	/**
	Calls GBL8114.
	@param m_Status: ReturnStatus.
	@param NLSID: int
	@param EnterpriseUse: String value.
	@param FUpdate: int
	@param TUpdate: int
	@param qUEUE: String value.
	@param sTARTDATE: String value.
	@param eNDDATE: String value.
	 */
	public final void callGBL8114(ReturnStatus m_Status, int NLSID, String EnterpriseUse, int FUpdate, int TUpdate, String qUEUE, String sTARTDATE, String eNDDATE) throws MiddlewareException {
		// Every call method here follows the same sequence: get a connection, check the string
		// parameters, log them, optionally record usage, prepare the CALL, bind the parameters,
		// execute, then copy the procedure's return code into m_Status. A change to one method
		// usually belongs in all of them.
		new ReturnID(0);
		Connection conn = null;

		// CallStart is read first so the time logged in the finally block covers the connection
		// lookup and the checks as well as the database call, on success and on failure alike.
		long CallStart = System.currentTimeMillis(); // begin timing this call
		long DBRequestStart = 0;

		// Note - the RETURNCODE is an output return code set by the DB procedure,
		//        while the m_Status is the ReturnStatus object used within the JAVA code.

		try {

			// check for pre-requisites
			debug(3, "executing callGBL8114");

			String dbID = "opicmpdh";
			debug(3, "database needed for GBL8114 is " + dbID);
			// The connection is fetched before any parameter is checked. The null test on it comes
			// later, just before prepareCall.
			conn = getDBConnection(dbID, "GBL8114");  // now have a DB Connection Handle
			//
			//  Check the DB Procedure String-type Parameter Lengths
			//   indicating Truncation for any String Value longer than the DB Frame Size
			//
			try {
				// Each null test sits ahead of the getBytes calls for the same value. A null that
				// still reached getBytes would raise NullPointerException, which the
				// RuntimeException handler below turns into a MiddlewareException.
				test((EnterpriseUse != null), "GBL8114:Enterprise is null");
				// Limits are counted in UTF-8 bytes, not characters. A 16-character enterprise
				// value holding one accented letter such as é encodes to 17 bytes and fails the
				// 16-byte check.
				debug(4, "GBL8114:enterprise:length = " + EnterpriseUse.getBytes("UTF8").length);
				test((EnterpriseUse.getBytes("UTF8").length <= 16), "GBL8114:enterprise length not <= 16 [passed length=" + EnterpriseUse.getBytes("UTF8").length + "]");
				test((qUEUE != null), "GBL8114:QUEUE is null");
				debug(4, "GBL8114:qUEUE:length = " + qUEUE.getBytes("UTF8").length);
				test((qUEUE.getBytes("UTF8").length <= 32), "GBL8114:qUEUE length not <= 32 [passed length=" + qUEUE.getBytes("UTF8").length + "]");
				test((sTARTDATE != null), "GBL8114:STARTDATE is null");
				debug(4, "GBL8114:sTARTDATE:length = " + sTARTDATE.getBytes("UTF8").length);
				// Both dates here are limited to 27 bytes with no format check, unlike the 26-byte
				// ISO timestamp rule in callGBL8115.
				test((sTARTDATE.getBytes("UTF8").length <= 27), "GBL8114:sTARTDATE length not <= 27 [passed length=" + sTARTDATE.getBytes("UTF8").length + "]");
				test((eNDDATE != null), "GBL8114:ENDDATE is null");
				debug(4, "GBL8114:eNDDATE:length = " + eNDDATE.getBytes("UTF8").length);
				test((eNDDATE.getBytes("UTF8").length <= 27), "GBL8114:eNDDATE length not <= 27 [passed length=" + eNDDATE.getBytes("UTF8").length + "]");
				final StringBuffer SPPARMSBuffer = new StringBuffer();
				// Values are joined with ':' in the same order as the CALL placeholders, so the
				// logged line lists parameter 1 first and parameter 8 last. m_Status is written in
				// its string form, before the procedure changes it.
				SPPARMSBuffer.append("" + m_Status);
				SPPARMSBuffer.append(":" + NLSID);
				SPPARMSBuffer.append(":" + EnterpriseUse);
				SPPARMSBuffer.append(":" + FUpdate);
				SPPARMSBuffer.append(":" + TUpdate);
				SPPARMSBuffer.append(":" + qUEUE);
				SPPARMSBuffer.append(":" + sTARTDATE);
				SPPARMSBuffer.append(":" + eNDDATE);
				final String SPPARMSString = new String(SPPARMSBuffer);
				debug(3, "GBL8114 SPPARMS " + SPPARMSString);
			} // end try block
			catch (UnsupportedEncodingException e) {
				// "UTF8" is a standard Java alias for UTF-8, which every Java platform supports.
				// If this handler did run, it only logs, so the remaining checks and the SPPARMS
				// line are skipped and the call still goes to the database.
				debug(0, "Threw an exception checking byte length " + e);
			}

			//
			//  Log Transaction Usage Interception for Summary Logging
			//
			if (LogUsage() && !"GBL8114".equals("GBL9981")) {
				// The if compares two fixed names, so only LogUsage() decides whether this call is
				// recorded. It runs before the procedure, even when the procedure later fails.
				record_transaction("GBL8114");
			}

			// define the CALL statement to the stored procedure
			String CALLSPString = "CALL opicm.GBL8114(?,?,?,?,?,?,?,?)";
			test((conn != null), "callGBL8114:Connection handle is null");
			isPending("callGBL8114");
			// prepareCall replaces whatever statement m_cstmtHandle held from an earlier call on
			// this object. The eight '?' marks must match the setter positions 1 to 8 below.
			m_cstmtHandle = conn.prepareCall(CALLSPString);

			// Parameter 1 is both input and output. It is registered as an INTEGER OUT parameter
			// and also set from m_Status, so the procedure receives the caller's current status
			// and the value read back replaces it. JDBC requires the registration before
			// execution.
			test((m_cstmtHandle != null), "callGBL8114:Statement handle is null");

			// register the return code as an output parameter
			m_cstmtHandle.registerOutParameter(1, java.sql.Types.INTEGER);

			// set the parameters for the CALL
			m_cstmtHandle.setInt(1, m_Status.intValue());
			m_cstmtHandle.setInt(2, NLSID);
			m_cstmtHandle.setString(3, EnterpriseUse);
			m_cstmtHandle.setInt(4, FUpdate);
			m_cstmtHandle.setInt(5, TUpdate);
			m_cstmtHandle.setString(6, qUEUE);
			m_cstmtHandle.setString(7, sTARTDATE);
			m_cstmtHandle.setString(8, eNDDATE);
			// m_Status is only updated after executeUpdate returns, so on any failure the caller's
			// status keeps its old value.
			m_cstmtHandle.executeUpdate();  // execute the request
			// capture the return code
			m_Status.setValue(m_cstmtHandle.getInt(1));

		}
		catch (RuntimeException re) {
			// RuntimeException is caught first because it is a subclass of Exception. This handler
			// also logs the full stack trace, while the general one below logs only the message.
			// Either way the caller gets a MiddlewareException built only from the original's
			// text.
			MiddlewareException me = new MiddlewareException("(callGBL8114) RuntimeException: " + re);
			debug(0, "RuntimeException trapped at callGBL8114: " + re);
			StringWriter SW = new StringWriter();
			PrintWriter RESpw = new PrintWriter(SW);
			re.printStackTrace(RESpw);
			String s = SW.toString();
			debug(0, "" + s);
			debug(3, "exiting callGBL8114 - error");
			throw me;

		}
		catch (Exception e) {
			MiddlewareException me = new MiddlewareException("(callGBL8114) Exception: " + e);
			debug(0, "Exception trapped at callGBL8114: " + e);
			debug(3, "exiting callGBL8114 - error");
			throw me;
		}
		finally {
			// Runs on every exit, so failed calls are timed too. The "exiting" line below is
			// logged only on success because both handlers rethrow.
			long CallDuration = System.currentTimeMillis() - CallStart;
			debug(2, "timing GBL8114 " + Stopwatch.format(CallDuration));
		}
		debug(3, "exiting callGBL8114");
	} // end callGBL8114()


	/**
	Calls GBL8115.
	@param m_Status: ReturnStatus.
	@param NLSID: int
	@param EnterpriseUse: String value.
	@param ObjectType: String value.
	@param EntityType: String value.
	@param InputType: int
	@param ValOn: String value.
	@param EffOn: String value.
	 */
	public final void callGBL8115(ReturnStatus m_Status, int NLSID, String EnterpriseUse, String ObjectType, String EntityType, int InputType, String ValOn, String EffOn) throws MiddlewareException {
		// Same sequence as callGBL8114, with ValOn and EffOn also checked as ISO timestamps.
		new ReturnID(0);
		Connection conn = null;

		long CallStart = System.currentTimeMillis(); // begin timing this call
		long DBRequestStart = 0;

		// Note - the RETURNCODE is an output return code set by the DB procedure,
		//        while the m_Status is the ReturnStatus object used within the JAVA code.

		try {

			// check for pre-requisites
			debug(3, "executing callGBL8115");

			String dbID = "opicmpdh";
			debug(3, "database needed for GBL8115 is " + dbID);
			conn = getDBConnection(dbID, "GBL8115");  // now have a DB Connection Handle
			//
			//  Check the DB Procedure String-type Parameter Lengths
			//   indicating Truncation for any String Value longer than the DB Frame Size
			//
			try {
				test((EnterpriseUse != null), "GBL8115:Enterprise is null");
				debug(4, "GBL8115:enterprise:length = " + EnterpriseUse.getBytes("UTF8").length);
				test((EnterpriseUse.getBytes("UTF8").length <= 16), "GBL8115:enterprise length not <= 16 [passed length=" + EnterpriseUse.getBytes("UTF8").length + "]");
				test((ObjectType != null), "GBL8115:ObjectType is null");
				debug(4, "GBL8115:objectType:length = " + ObjectType.getBytes("UTF8").length);
				test((ObjectType.getBytes("UTF8").length <= 32), "GBL8115:objectType length not <= 32 [passed length=" + ObjectType.getBytes("UTF8").length + "]");
				test((EntityType != null), "GBL8115:EntityType is null");
				debug(4, "GBL8115:entityType:length = " + EntityType.getBytes("UTF8").length);
				test((EntityType.getBytes("UTF8").length <= 32), "GBL8115:entityType length not <= 32 [passed length=" + EntityType.getBytes("UTF8").length + "]");
				test((ValOn != null), "GBL8115:ValOn is null");
				debug(4, "GBL8115:valOn:length = " + ValOn.getBytes("UTF8").length);
				test((ValOn.getBytes("UTF8").length <= 26), "GBL8115:valOn length not <= 26 [passed length=" + ValOn.getBytes("UTF8").length + "]");
				// The 26-byte limit matches the pattern 'yyyy-MM-dd-HH.mm.ss.SSS000':
				// 4+1+2+1+2+1+2+1+2+1+2+1+6 = 26 characters. The length test comes first and
				// Validate.isoDate then checks the layout.
				test((Validate.isoDate(ValOn)), "GBL8115:valOn is not a valid ISO date [" + ValOn + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
				test((EffOn != null), "GBL8115:EffOn is null");
				debug(4, "GBL8115:effOn:length = " + EffOn.getBytes("UTF8").length);
				test((EffOn.getBytes("UTF8").length <= 26), "GBL8115:effOn length not <= 26 [passed length=" + EffOn.getBytes("UTF8").length + "]");
				test((Validate.isoDate(EffOn)), "GBL8115:effOn is not a valid ISO date [" + EffOn + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
				final StringBuffer SPPARMSBuffer = new StringBuffer();
				SPPARMSBuffer.append("" + m_Status);
				SPPARMSBuffer.append(":" + NLSID);
				SPPARMSBuffer.append(":" + EnterpriseUse);
				SPPARMSBuffer.append(":" + ObjectType);
				SPPARMSBuffer.append(":" + EntityType);
				// InputType is logged and bound but not range-checked here.
				SPPARMSBuffer.append(":" + InputType);
				SPPARMSBuffer.append(":" + ValOn);
				SPPARMSBuffer.append(":" + EffOn);
				final String SPPARMSString = new String(SPPARMSBuffer);
				debug(3, "GBL8115 SPPARMS " + SPPARMSString);
			} // end try block
			catch (UnsupportedEncodingException e) {
				debug(0, "Threw an exception checking byte length " + e);
			}

			//
			//  Log Transaction Usage Interception for Summary Logging
			//
			if (LogUsage() && !"GBL8115".equals("GBL9981")) {
				record_transaction("GBL8115");
			}

			// define the CALL statement to the stored procedure
			String CALLSPString = "CALL opicm.GBL8115(?,?,?,?,?,?,?,?)";
			test((conn != null), "callGBL8115:Connection handle is null");
			isPending("callGBL8115");
			m_cstmtHandle = conn.prepareCall(CALLSPString);

			test((m_cstmtHandle != null), "callGBL8115:Statement handle is null");

			// register the return code as an output parameter
			m_cstmtHandle.registerOutParameter(1, java.sql.Types.INTEGER);

			// set the parameters for the CALL
			m_cstmtHandle.setInt(1, m_Status.intValue());
			m_cstmtHandle.setInt(2, NLSID);
			m_cstmtHandle.setString(3, EnterpriseUse);
			// ObjectType and EntityType take positions 4 and 5, so their order must match the
			// procedure's parameter list.
			m_cstmtHandle.setString(4, ObjectType);
			m_cstmtHandle.setString(5, EntityType);
			m_cstmtHandle.setInt(6, InputType);
			m_cstmtHandle.setString(7, ValOn);
			m_cstmtHandle.setString(8, EffOn);
			m_cstmtHandle.executeUpdate();  // execute the request
			// capture the return code
			m_Status.setValue(m_cstmtHandle.getInt(1));

		}
		catch (RuntimeException re) {
			MiddlewareException me = new MiddlewareException("(callGBL8115) RuntimeException: " + re);
			debug(0, "RuntimeException trapped at callGBL8115: " + re);
			StringWriter SW = new StringWriter();
			PrintWriter RESpw = new PrintWriter(SW);
			re.printStackTrace(RESpw);
			String s = SW.toString();
			debug(0, "" + s);
			debug(3, "exiting callGBL8115 - error");
			throw me;

		}
		catch (Exception e) {
			MiddlewareException me = new MiddlewareException("(callGBL8115) Exception: " + e);
			debug(0, "Exception trapped at callGBL8115: " + e);
			debug(3, "exiting callGBL8115 - error");
			throw me;
		}
		finally {
			long CallDuration = System.currentTimeMillis() - CallStart;
			debug(2, "timing GBL8115 " + Stopwatch.format(CallDuration));
		}
		debug(3, "exiting callGBL8115");
	} // end callGBL8115()


	/**
	Calls GBL8116.
	@param m_Status: ReturnStatus.
	@param NLSID: int
	@param EnterpriseUse: String value.
	@param FUpdate: int
	@param TUpdate: int
	@param qUEUE: String value.
	 */
	public final void callGBL8116(ReturnStatus m_Status, int NLSID, String EnterpriseUse, int FUpdate, int TUpdate, String qUEUE) throws MiddlewareException {
		// Same as callGBL8114 without the two dates, so the CALL has six placeholders and nothing
		// is bound beyond position 6.
		new ReturnID(0);
		Connection conn = null;

		long CallStart = System.currentTimeMillis(); // begin timing this call
		long DBRequestStart = 0;

		// Note - the RETURNCODE is an output return code set by the DB procedure,
		//        while the m_Status is the ReturnStatus object used within the JAVA code.

		try {

			// check for pre-requisites
			debug(3, "executing callGBL8116");

			String dbID = "opicmpdh";
			debug(3, "database needed for GBL8116 is " + dbID);
			conn = getDBConnection(dbID, "GBL8116");  // now have a DB Connection Handle
			//
			//  Check the DB Procedure String-type Parameter Lengths
			//   indicating Truncation for any String Value longer than the DB Frame Size
			//
			try {
				test((EnterpriseUse != null), "GBL8116:Enterprise is null");
				debug(4, "GBL8116:enterprise:length = " + EnterpriseUse.getBytes("UTF8").length);
				test((EnterpriseUse.getBytes("UTF8").length <= 16), "GBL8116:enterprise length not <= 16 [passed length=" + EnterpriseUse.getBytes("UTF8").length + "]");
				test((qUEUE != null), "GBL8116:QUEUE is null");
				debug(4, "GBL8116:qUEUE:length = " + qUEUE.getBytes("UTF8").length);
				test((qUEUE.getBytes("UTF8").length <= 32), "GBL8116:qUEUE length not <= 32 [passed length=" + qUEUE.getBytes("UTF8").length + "]");
				final StringBuffer SPPARMSBuffer = new StringBuffer();
				SPPARMSBuffer.append("" + m_Status);
				SPPARMSBuffer.append(":" + NLSID);
				SPPARMSBuffer.append(":" + EnterpriseUse);
				SPPARMSBuffer.append(":" + FUpdate);
				SPPARMSBuffer.append(":" + TUpdate);
				SPPARMSBuffer.append(":" + qUEUE);
				final String SPPARMSString = new String(SPPARMSBuffer);
				debug(3, "GBL8116 SPPARMS " + SPPARMSString);
			} // end try block
			catch (UnsupportedEncodingException e) {
				debug(0, "Threw an exception checking byte length " + e);
			}

			//
			//  Log Transaction Usage Interception for Summary Logging
			//
			if (LogUsage() && !"GBL8116".equals("GBL9981")) {
				record_transaction("GBL8116");
			}

			// define the CALL statement to the stored procedure
			String CALLSPString = "CALL opicm.GBL8116(?,?,?,?,?,?)";
			test((conn != null), "callGBL8116:Connection handle is null");
			isPending("callGBL8116");
			m_cstmtHandle = conn.prepareCall(CALLSPString);

			test((m_cstmtHandle != null), "callGBL8116:Statement handle is null");

			// register the return code as an output parameter
			m_cstmtHandle.registerOutParameter(1, java.sql.Types.INTEGER);

			// set the parameters for the CALL
			m_cstmtHandle.setInt(1, m_Status.intValue());
			m_cstmtHandle.setInt(2, NLSID);
			m_cstmtHandle.setString(3, EnterpriseUse);
			m_cstmtHandle.setInt(4, FUpdate);
			m_cstmtHandle.setInt(5, TUpdate);
			m_cstmtHandle.setString(6, qUEUE);
			m_cstmtHandle.executeUpdate();  // execute the request
			// capture the return code
			m_Status.setValue(m_cstmtHandle.getInt(1));

		}
		catch (RuntimeException re) {
			MiddlewareException me = new MiddlewareException("(callGBL8116) RuntimeException: " + re);
			debug(0, "RuntimeException trapped at callGBL8116: " + re);
			StringWriter SW = new StringWriter();
			PrintWriter RESpw = new PrintWriter(SW);
			re.printStackTrace(RESpw);
			String s = SW.toString();
			debug(0, "" + s);
			debug(3, "exiting callGBL8116 - error");
			throw me;

		}
		catch (Exception e) {
			MiddlewareException me = new MiddlewareException("(callGBL8116) Exception: " + e);
			debug(0, "Exception trapped at callGBL8116: " + e);
			debug(3, "exiting callGBL8116 - error");
			throw me;
		}
		finally {
			long CallDuration = System.currentTimeMillis() - CallStart;
			debug(2, "timing GBL8116 " + Stopwatch.format(CallDuration));
		}
		debug(3, "exiting callGBL8116");
	} // end callGBL8116()


	/**
	Calls GBL8117.
	@param m_Status: ReturnStatus.
	@param NLSID: int
	@param EnterpriseUse: String value.
	@param ActionType: String value.
	@param InputType: int
	 */
	public final ResultSet callGBL8117(ReturnStatus m_Status, int NLSID, String EnterpriseUse, String ActionType, int InputType) throws MiddlewareException {
		// Unlike the other methods, this one returns the ResultSet produced by the procedure. That
		// ResultSet belongs to the statement in m_cstmtHandle, which the next call on this object
		// replaces.
		new ReturnID(0);
		Connection conn = null;

		long CallStart = System.currentTimeMillis(); // begin timing this call
		long DBRequestStart = 0;
		ResultSet results;

		// Note - the RETURNCODE is an output return code set by the DB procedure,
		//        while the m_Status is the ReturnStatus object used within the JAVA code.

		try {

			// check for pre-requisites
			debug(3, "executing callGBL8117");

			String dbID = "opicmpdh";
			debug(3, "database needed for GBL8117 is " + dbID);
			conn = getDBConnection(dbID, "GBL8117");  // now have a DB Connection Handle
			//
			//  Check the DB Procedure String-type Parameter Lengths
			//   indicating Truncation for any String Value longer than the DB Frame Size
			//
			try {
				test((EnterpriseUse != null), "GBL8117:Enterprise is null");
				debug(4, "GBL8117:enterprise:length = " + EnterpriseUse.getBytes("UTF8").length);
				test((EnterpriseUse.getBytes("UTF8").length <= 16), "GBL8117:enterprise length not <= 16 [passed length=" + EnterpriseUse.getBytes("UTF8").length + "]");
				test((ActionType != null), "GBL8117:ActionType is null");
				debug(4, "GBL8117:actionType:length = " + ActionType.getBytes("UTF8").length);
				test((ActionType.getBytes("UTF8").length <= 32), "GBL8117:actionType length not <= 32 [passed length=" + ActionType.getBytes("UTF8").length + "]");
				final StringBuffer SPPARMSBuffer = new StringBuffer();
				SPPARMSBuffer.append("" + m_Status);
				SPPARMSBuffer.append(":" + NLSID);
				SPPARMSBuffer.append(":" + EnterpriseUse);
				SPPARMSBuffer.append(":" + ActionType);
				SPPARMSBuffer.append(":" + InputType);
				final String SPPARMSString = new String(SPPARMSBuffer);
				debug(3, "GBL8117 SPPARMS " + SPPARMSString);
			} // end try block
			catch (UnsupportedEncodingException e) {
				debug(0, "Threw an exception checking byte length " + e);
			}

			//
			//  Log Transaction Usage Interception for Summary Logging
			//
			if (LogUsage() && !"GBL8117".equals("GBL9981")) {
				record_transaction("GBL8117");
			}

			// define the CALL statement to the stored procedure
			String CALLSPString = "CALL opicm.GBL8117(?,?,?,?,?)";
			test((conn != null), "callGBL8117:Connection handle is null");
			isPending("callGBL8117");
			m_cstmtHandle = conn.prepareCall(CALLSPString);

			test((m_cstmtHandle != null), "callGBL8117:Statement handle is null");

			// register the return code as an output parameter
			m_cstmtHandle.registerOutParameter(1, java.sql.Types.INTEGER);

			// set the parameters for the CALL
			m_cstmtHandle.setInt(1, m_Status.intValue());
			m_cstmtHandle.setInt(2, NLSID);
			m_cstmtHandle.setString(3, EnterpriseUse);
			m_cstmtHandle.setString(4, ActionType);
			m_cstmtHandle.setInt(5, InputType);

			// executeQuery is used because a ResultSet is expected. The return code in parameter 1
			// is read straight after, before the caller reads any rows.
			results = m_cstmtHandle.executeQuery(); // the procedure returns a result set

			// capture the return code
			m_Status.setValue(m_cstmtHandle.getInt(1));

		}
		catch (RuntimeException re) {
			MiddlewareException me = new MiddlewareException("(callGBL8117) RuntimeException: " + re);
			debug(0, "RuntimeException trapped at callGBL8117: " + re);
			StringWriter SW = new StringWriter();
			PrintWriter RESpw = new PrintWriter(SW);
			re.printStackTrace(RESpw);
			String s = SW.toString();
			debug(0, "" + s);
			debug(3, "exiting callGBL8117 - error");
			throw me;

		}
		catch (Exception e) {
			MiddlewareException me = new MiddlewareException("(callGBL8117) Exception: " + e);
			debug(0, "Exception trapped at callGBL8117: " + e);
			debug(3, "exiting callGBL8117 - error");
			throw me;
		}
		finally {
			long CallDuration = System.currentTimeMillis() - CallStart;
			debug(2, "timing GBL8117 " + Stopwatch.format(CallDuration));
		}
		debug(3, "exiting callGBL8117");
		// results is only assigned inside the try. Every failure path throws, so reaching this
		// return means it was set.
		return results;
	} // end callGBL8117()


	/**
	Calls GBL8118.
	@param m_Status: ReturnStatus.
	@param TokenSessionID: int
	 */
	public final void callGBL8118(ReturnStatus m_Status, int TokenSessionID) throws MiddlewareException {
		// Only int parameters, so there are no null or length checks and no
		// UnsupportedEncodingException handling. The SPPARMS line is logged directly.
		new ReturnID(0);
		Connection conn = null;

		long CallStart = System.currentTimeMillis(); // begin timing this call
		long DBRequestStart = 0;

		// Note - the RETURNCODE is an output return code set by the DB procedure,
		//        while the m_Status is the ReturnStatus object used within the JAVA code.

		try {

			// check for pre-requisites
			debug(3, "executing callGBL8118");

			String dbID = "opicmpdh";
			debug(3, "database needed for GBL8118 is " + dbID);
			conn = getDBConnection(dbID, "GBL8118");  // now have a DB Connection Handle

			final StringBuffer SPPARMSBuffer = new StringBuffer();
			SPPARMSBuffer.append("" + m_Status);
			SPPARMSBuffer.append(":" + TokenSessionID);
			final String SPPARMSString = new String(SPPARMSBuffer);
			debug(3, "GBL8118 SPPARMS " + SPPARMSString);

			//
			//  Log Transaction Usage Interception for Summary Logging
			//
			if (LogUsage() && !"GBL8118".equals("GBL9981")) {
				record_transaction("GBL8118");
			}

			// define the CALL statement to the stored procedure
			String CALLSPString = "CALL opicm.GBL8118(?,?)";
			test((conn != null), "callGBL8118:Connection handle is null");
			isPending("callGBL8118");
			m_cstmtHandle = conn.prepareCall(CALLSPString);

			test((m_cstmtHandle != null), "callGBL8118:Statement handle is null");

			// register the return code as an output parameter
			m_cstmtHandle.registerOutParameter(1, java.sql.Types.INTEGER);

			// set the parameters for the CALL
			m_cstmtHandle.setInt(1, m_Status.intValue());
			// Two placeholders: position 1 is the in/out return code and position 2 is
			// TokenSessionID.
			m_cstmtHandle.setInt(2, TokenSessionID);
			m_cstmtHandle.executeUpdate();  // execute the request
			// capture the return code
			m_Status.setValue(m_cstmtHandle.getInt(1));

		}
		catch (RuntimeException re) {
			MiddlewareException me = new MiddlewareException("(callGBL8118) RuntimeException: " + re);
			debug(0, "RuntimeException trapped at callGBL8118: " + re);
			StringWriter SW = new StringWriter();
			PrintWriter RESpw = new PrintWriter(SW);
			re.printStackTrace(RESpw);
			String s = SW.toString();
			debug(0, "" + s);
			debug(3, "exiting callGBL8118 - error");
			throw me;

		}
		catch (Exception e) {
			MiddlewareException me = new MiddlewareException("(callGBL8118) Exception: " + e);
			debug(0, "Exception trapped at callGBL8118: " + e);
			debug(3, "exiting callGBL8118 - error");
			throw me;
		}
		finally {
			long CallDuration = System.currentTimeMillis() - CallStart;
			debug(2, "timing GBL8118 " + Stopwatch.format(CallDuration));
		}
		debug(3, "exiting callGBL8118");
	} // end callGBL8118()


	/**
	Calls GBL8119.
	@param m_Status: ReturnStatus.
	@param NLSID: int
	@param TokenSessionID: int
	@param EnterpriseUse: String value.
	@param EntityType: String value.
	@param AttributeCode: String value.
	@param AttributeValue: String value.
	 */
	public final void callGBL8119(ReturnStatus m_Status, int NLSID, int TokenSessionID, String EnterpriseUse, String EntityType, String AttributeCode, String AttributeValue) throws MiddlewareException {
		// TokenSessionID comes before EnterpriseUse here, so positions differ from the other
		// methods: enterprise is parameter 4, not 3.
		new ReturnID(0);
		Connection conn = null;

		long CallStart = System.currentTimeMillis(); // begin timing this call
		long DBRequestStart = 0;

		// Note - the RETURNCODE is an output return code set by the DB procedure,
		//        while the m_Status is the ReturnStatus object used within the JAVA code.

		try {

			// check for pre-requisites
			debug(3, "executing callGBL8119");

			String dbID = "opicmpdh";
			debug(3, "database needed for GBL8119 is " + dbID);
			conn = getDBConnection(dbID, "GBL8119");  // now have a DB Connection Handle
			//
			//  Check the DB Procedure String-type Parameter Lengths
			//   indicating Truncation for any String Value longer than the DB Frame Size
			//
			try {
				test((EnterpriseUse != null), "GBL8119:Enterprise is null");
				debug(4, "GBL8119:enterprise:length = " + EnterpriseUse.getBytes("UTF8").length);
				test((EnterpriseUse.getBytes("UTF8").length <= 16), "GBL8119:enterprise length not <= 16 [passed length=" + EnterpriseUse.getBytes("UTF8").length + "]");
				test((EntityType != null), "GBL8119:EntityType is null");
				debug(4, "GBL8119:entityType:length = " + EntityType.getBytes("UTF8").length);
				test((EntityType.getBytes("UTF8").length <= 32), "GBL8119:entityType length not <= 32 [passed length=" + EntityType.getBytes("UTF8").length + "]");
				test((AttributeCode != null), "GBL8119:AttributeCode is null");
				debug(4, "GBL8119:attributeCode:length = " + AttributeCode.getBytes("UTF8").length);
				test((AttributeCode.getBytes("UTF8").length <= 32), "GBL8119:attributeCode length not <= 32 [passed length=" + AttributeCode.getBytes("UTF8").length + "]");
				test((AttributeValue != null), "GBL8119:AttributeValue is null");
				debug(4, "GBL8119:attributeValue:length = " + AttributeValue.getBytes("UTF8").length);
				// AttributeValue allows up to 254 UTF-8 bytes, far more than the 32 bytes for the
				// codes. Characters outside ASCII take 2 to 4 bytes each, so 127 two-byte
				// characters already fill the limit.
				test((AttributeValue.getBytes("UTF8").length <= 254), "GBL8119:attributeValue length not <= 254 [passed length=" + AttributeValue.getBytes("UTF8").length + "]");
				final StringBuffer SPPARMSBuffer = new StringBuffer();
				SPPARMSBuffer.append("" + m_Status);
				SPPARMSBuffer.append(":" + NLSID);
				SPPARMSBuffer.append(":" + TokenSessionID);
				SPPARMSBuffer.append(":" + EnterpriseUse);
				SPPARMSBuffer.append(":" + EntityType);
				SPPARMSBuffer.append(":" + AttributeCode);
				SPPARMSBuffer.append(":" + AttributeValue);
				final String SPPARMSString = new String(SPPARMSBuffer);
				debug(3, "GBL8119 SPPARMS " + SPPARMSString);
			} // end try block
			catch (UnsupportedEncodingException e) {
				debug(0, "Threw an exception checking byte length " + e);
			}

			//
			//  Log Transaction Usage Interception for Summary Logging
			//
			if (LogUsage() && !"GBL8119".equals("GBL9981")) {
				record_transaction("GBL8119");
			}

			// define the CALL statement to the stored procedure
			String CALLSPString = "CALL opicm.GBL8119(?,?,?,?,?,?,?)";
			test((conn != null), "callGBL8119:Connection handle is null");
			isPending("callGBL8119");
			m_cstmtHandle = conn.prepareCall(CALLSPString);

			test((m_cstmtHandle != null), "callGBL8119:Statement handle is null");

			// register the return code as an output parameter
			m_cstmtHandle.registerOutParameter(1, java.sql.Types.INTEGER);

			// set the parameters for the CALL
			m_cstmtHandle.setInt(1, m_Status.intValue());
			m_cstmtHandle.setInt(2, NLSID);
			// Binding order mirrors the parameter list above: NLSID at 2, TokenSessionID at 3,
			// then the four strings at 4 to 7.
			m_cstmtHandle.setInt(3, TokenSessionID);
			m_cstmtHandle.setString(4, EnterpriseUse);
			m_cstmtHandle.setString(5, EntityType);
			m_cstmtHandle.setString(6, AttributeCode);
			m_cstmtHandle.setString(7, AttributeValue);
			m_cstmtHandle.executeUpdate();  // execute the request
			// capture the return code
			m_Status.setValue(m_cstmtHandle.getInt(1));

		}
		catch (RuntimeException re) {
			MiddlewareException me = new MiddlewareException("(callGBL8119) RuntimeException: " + re);
			debug(0, "RuntimeException trapped at callGBL8119: " + re);
			StringWriter SW = new StringWriter();
			PrintWriter RESpw = new PrintWriter(SW);
			re.printStackTrace(RESpw);
			String s = SW.toString();
			debug(0, "" + s);
			debug(3, "exiting callGBL8119 - error");
			throw me;

		}
		catch (Exception e) {
			MiddlewareException me = new MiddlewareException("(callGBL8119) Exception: " + e);
			debug(0, "Exception trapped at callGBL8119: " + e);
			debug(3, "exiting callGBL8119 - error");
			throw me;
		}
		finally {
			long CallDuration = System.currentTimeMillis() - CallStart;
			debug(2, "timing GBL8119 " + Stopwatch.format(CallDuration));
		}
		debug(3, "exiting callGBL8119");
	} // end callGBL8119()

} // end public final class Database()
