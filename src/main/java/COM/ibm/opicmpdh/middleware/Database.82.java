package COM.ibm.opicmpdh.middleware;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Types;

/**
 * Wraps calls to stored procedures in the opicm schema of the opicmpdh database. Each method
 * checks argument byte lengths, logs a colon-joined copy of the arguments, binds them to a
 * CallableStatement and turns any failure into MiddlewareException. All methods share
 * m_cstmtHandle, which holds the statement of the most recent call.
 */
public final class Database {

	//////////////////////////////////////////////////////////////////////////////////
	// METHODS
	//////////////////////////////////////////////////////////////////////////////////

	// Initialize database call handles

	private CallableStatement m_cstmtHandle = null; // Callable statement handle
	
	//////////////////////////////////////////////////////////////////////////
	// Procedure GBL8501

	public final ResultSet callGBL8501
	                         (ReturnStatus returnStatus, String enterprise,
							  String ProdEntityTypeFrom, int ProdEntityId,
							  String ProdEntityTypeTo, int ProdEntityId2, String countrylist)
		throws MiddlewareException {
		// Initialize local variables
		ResultSet rsResultSet = null;             // Result set
		ReturnID returnValue = new ReturnID(0);   // Return value
		Connection pooledConnection;              // Pooled database Connection
		long startTime = System.currentTimeMillis();  // Start timestamp
		long endTime = 0;                         // End timestamp
		String procedureCall = null;              // Procedure call string

		try
		{
			// log the start of the stored procedure call
			debug(3,"executing callGBL8501");

			// All four procedures use this same pool name, passed with the procedure name to
			// getDBConnection.
			String databaseName = "opicmpdh";

			// get the connection pool name
			debug(3,"database needed for GBL8501 is " + databaseName);

			// get a connection from the pool
			pooledConnection = getDBConnection(databaseName,"GBL8501");

			// construct the query string
			try {
				// validate the length of the parameters
				test(enterprise != null,"GBL8501:Enterprise is null");
				// A null argument ends as MiddlewareException either way. If test does not stop
				// it, getBytes throws NullPointerException, which the RuntimeException handler
				// wraps.
				debug(4,"GBL8501:enterprise:length = " + enterprise.getBytes("UTF8").length);
				// Limits are counted in UTF-8 bytes, not characters, so non-ASCII text reaches
				// them sooner. A 15-character value with one 'é' is 16 bytes and just fits here;
				// two such letters would fail.
				test(enterprise.getBytes("UTF8").length <= 16,"GBL8501:enterprise length not <= 16 [passed length=" + enterprise.getBytes("UTF8").length + "]");
				test(ProdEntityTypeFrom != null,"GBL8501:ProdEntityTypeFrom is null");
				debug(4,"GBL8501:prodEntityTypeFrom:length = " + ProdEntityTypeFrom.getBytes("UTF8").length);
				test(ProdEntityTypeFrom.getBytes("UTF8").length <= 32,"GBL8501:prodEntityTypeFrom length not <= 32 [passed length=" + ProdEntityTypeFrom.getBytes("UTF8").length + "]");
				test(ProdEntityTypeTo != null,"GBL8501:ProdEntityTypeTo is null");
				debug(4,"GBL8501:prodEntityTypeTo:length = " + ProdEntityTypeTo.getBytes("UTF8").length);
				test(ProdEntityTypeTo.getBytes("UTF8").length <= 32,"GBL8501:prodEntityTypeTo length not <= 32 [passed length=" + ProdEntityTypeTo.getBytes("UTF8").length + "]");
				test(countrylist != null,"GBL8501:countrylist is null");
				debug(4,"GBL8501:countrylist:length = " + countrylist.getBytes("UTF8").length);
				test(countrylist.getBytes("UTF8").length <= 8,"GBL8501:countrylist length not <= 8 [passed length=" + countrylist.getBytes("UTF8").length + "]");
				// construct the query string
				StringBuffer sb = new StringBuffer();
				sb.append(returnStatus + "");
				sb.append(":" + enterprise);
				sb.append(":" + ProdEntityTypeFrom);
				sb.append(":" + ProdEntityId);
				sb.append(":" + ProdEntityTypeTo);
				sb.append(":" + ProdEntityId2);
				sb.append(":" + countrylist);
				// This colon-joined text is only logged. procedureCall is overwritten with the
				// CALL statement before it is used. A value that contains ':' makes the logged
				// fields ambiguous.
				procedureCall = new String(sb);
				debug(3,"GBL8501 SPPARMS " + procedureCall);
			}catch(UnsupportedEncodingException e) {
				// "UTF8" names a charset every Java runtime supports, so this branch is not
				// expected to run. If it did, the remaining length checks would be skipped and the
				// call would still go ahead.
				debug(0,"Threw an exception checking byte length " + e);
			}


			// record the transaction when usage logging is on
			if(LogUsage() && !"GBL8501".equals("GBL9981")){
				// The GBL9981 comparison is always true for this procedure, so only LogUsage()
				// decides whether the transaction is recorded.
				record_transaction("GBL8501");
			} //endif

			// create a query string
			procedureCall = "CALL opicm.GBL8501(?,?,?,?,?,?,?)";

			// create a new statement
			test(pooledConnection != null,"callGBL8501:Connection handle is null");
			isPending("callGBL8501");
			// Replaces the shared m_cstmtHandle on every call. The ResultSet returned below
			// belongs to this statement. Under JDBC it is closed when that statement is closed or
			// executed again, so callers must finish reading it before either happens.
			m_cstmtHandle = pooledConnection.prepareCall(procedureCall);

			// test the statement handle
			test(m_cstmtHandle != null,"callGBL8501:Statement handle is null");

			// Parameter 1 is in-out. It is registered as an INTEGER output before execution and
			// also seeded from returnStatus, then read back into returnStatus after the call.
			// Callers see the procedure's status only through that object.
			m_cstmtHandle.registerOutParameter(1,Types.INTEGER);

			// set the in out parameter
			m_cstmtHandle.setInt(1,returnStatus.intValue());
			// Setter positions must follow the placeholder order of opicm.GBL8501: enterprise,
			// type from, id, type to, id2, country list. Adding an argument means adding a '?' and
			// shifting these indexes.
			m_cstmtHandle.setString(2,enterprise);
			m_cstmtHandle.setString(3,ProdEntityTypeFrom);
			m_cstmtHandle.setInt(4,ProdEntityId);
			m_cstmtHandle.setString(5,ProdEntityTypeTo);
			m_cstmtHandle.setInt(6,ProdEntityId2);
			m_cstmtHandle.setString(7,countrylist);

			// execute the query
			rsResultSet = m_cstmtHandle.executeQuery();

			// retrieve the return value parameters from the callable statement
			returnStatus.setValue(m_cstmtHandle.getInt(1));

		}
		catch(RuntimeException r) {
			// caught a runtime exception - convert to a middleware exception
			MiddlewareException mwe
				             = new MiddlewareException("(callGBL8501) RuntimeException: " + r);
			// The wrapper keeps only r's toString text, not its stack, so the stack is written to
			// the debug log here before rethrowing.
			debug(0,"RuntimeException trapped at callGBL8501: " + r);
			StringWriter sw = new StringWriter();
			r.printStackTrace(new PrintWriter(sw));
			String stack = sw.toString();
			debug(0,"" + stack);
			debug(3,"exiting callGBL8501 - error");
			throw mwe;
		}
		catch(Exception e) {
			// caught an exception
			MiddlewareException mwe
				             = new MiddlewareException("(callGBL8501) Exception: " + e);
			// Checked failures such as SQLException are wrapped with the procedure name, and no
			// stack is logged on this path. This handler must stay after the RuntimeException one,
			// or Java rejects the unreachable subtype catch.
			debug(0,"Exception trapped at callGBL8501: " + e);
			debug(3,"exiting callGBL8501 - error");
			throw mwe;
		}finally {
			// calculate elapsed time
			endTime = System.currentTimeMillis();
			// Runs on success and on error, so every call logs its duration. A start of 1000 ms
			// and an end of 1250 ms give 250.
			long elapsedTime = endTime - startTime;
			debug(2,"timing GBL8501 " + Stopwatch.format(elapsedTime));
		}

		// return the result set
		debug(3,"exiting callGBL8501");

		return rsResultSet;

	}

	//////////////////////////////////////////////////////////////////////////
	// Procedure GBL8502

	public final void callGBL8502
	                         (ReturnStatus returnStatus, String enterprise,
							  String countryCode, String languageCode, int countryLinkID, String countrylist,
							  String compattype, String os, String os_fc, String WWProdEntityTypeFrom,
							  int WWProdEntityId, String wpartnumberFrom, String WWProdEntityTypeTo, int WWProdEntityId2,
							  String wpartnumberTo, String WWPubFrom, String WWPubTo, int proceed)
		throws MiddlewareException {
		// Initialize local variables
		ReturnID returnValue = new ReturnID(0);   // Return value
		Connection pooledConnection;              // Pooled database Connection
		long startTime = System.currentTimeMillis();  // Start timestamp
		long endTime = 0;                         // End timestamp
		String procedureCall = null;              // Procedure call string

		try
		{
			// log the start of the stored procedure call
			debug(3,"executing callGBL8502");

			String databaseName = "opicmpdh";

			// get the connection pool name
			debug(3,"database needed for GBL8502 is " + databaseName);

			// get a connection from the pool
			pooledConnection = getDBConnection(databaseName,"GBL8502");

			// construct the query string
			try {
				// validate the length of the parameters
				test(enterprise != null,"GBL8502:enterprise is null");
				debug(4,"GBL8502:enterprise:length = " + enterprise.getBytes("UTF8").length);
				// GBL8502 limits enterprise to 8 bytes, while GBL8501 and GBL8503 accept 16.
				test(enterprise.getBytes("UTF8").length <= 8,"GBL8502:enterprise length not <= 8 [passed length=" + enterprise.getBytes("UTF8").length + "]");
				test(countryCode != null,"GBL8502:countrycode is null");
				debug(4,"GBL8502:countrycode:length = " + countryCode.getBytes("UTF8").length);
				test(countryCode.getBytes("UTF8").length <= 2,"GBL8502:countrycode length not <= 2 [passed length=" + countryCode.getBytes("UTF8").length + "]");
				test(languageCode != null,"GBL8502:languagecode is null");
				debug(4,"GBL8502:languagecode:length = " + languageCode.getBytes("UTF8").length);
				test(languageCode.getBytes("UTF8").length <= 2,"GBL8502:languagecode length not <= 2 [passed length=" + languageCode.getBytes("UTF8").length + "]");
				test(countrylist != null,"GBL8502:countrylist is null");
				debug(4,"GBL8502:countrylist:length = " + countrylist.getBytes("UTF8").length);
				test(countrylist.getBytes("UTF8").length <= 8,"GBL8502:countrylist length not <= 8 [passed length=" + countrylist.getBytes("UTF8").length + "]");
				test(compattype != null,"GBL8502:compattype is null");
				debug(4,"GBL8502:compattype:length = " + compattype.getBytes("UTF8").length);
				test(compattype.getBytes("UTF8").length <= 6,"GBL8502:compattype length not <= 6 [passed length=" + compattype.getBytes("UTF8").length + "]");
				test(os != null,"GBL8502:os is null");
				debug(4,"GBL8502:os:length = " + os.getBytes("UTF8").length);
				// os allows up to 128 bytes, while os_fc allows only 16.
				test(os.getBytes("UTF8").length <= 128,"GBL8502:os length not <= 128 [passed length=" + os.getBytes("UTF8").length + "]");
				test(os_fc != null,"GBL8502:os_fc is null");
				debug(4,"GBL8502:os_fc:length = " + os_fc.getBytes("UTF8").length);
				test(os_fc.getBytes("UTF8").length <= 16,"GBL8502:os_fc length not <= 16 [passed length=" + os_fc.getBytes("UTF8").length + "]");
				test(WWProdEntityTypeFrom != null,"GBL8502:wwprodentitytypefrom is null");
				debug(4,"GBL8502:wwprodentitytypefrom:length = " + WWProdEntityTypeFrom.getBytes("UTF8").length);
				test(WWProdEntityTypeFrom.getBytes("UTF8").length <= 32,"GBL8502:wwprodentitytypefrom length not <= 32 [passed length=" + WWProdEntityTypeFrom.getBytes("UTF8").length + "]");
				test(wpartnumberFrom != null,"GBL8502:wwpartnumberfrom is null");
				debug(4,"GBL8502:wwpartnumberfrom:length = " + wpartnumberFrom.getBytes("UTF8").length);
				test(wpartnumberFrom.getBytes("UTF8").length <= 12,"GBL8502:wwpartnumberfrom length not <= 12 [passed length=" + wpartnumberFrom.getBytes("UTF8").length + "]");
				test(WWProdEntityTypeTo != null,"GBL8502:wwprodentitytypeto is null");
				debug(4,"GBL8502:wwprodentitytypeto:length = " + WWProdEntityTypeTo.getBytes("UTF8").length);
				test(WWProdEntityTypeTo.getBytes("UTF8").length <= 32,"GBL8502:wwprodentitytypeto length not <= 32 [passed length=" + WWProdEntityTypeTo.getBytes("UTF8").length + "]");
				test(wpartnumberTo != null,"GBL8502:wwpartnumberto is null");
				debug(4,"GBL8502:wwpartnumberto:length = " + wpartnumberTo.getBytes("UTF8").length);
				test(wpartnumberTo.getBytes("UTF8").length <= 12,"GBL8502:wwpartnumberto length not <= 12 [passed length=" + wpartnumberTo.getBytes("UTF8").length + "]");
				test(WWPubFrom != null,"GBL8502:pubfrom is null");
				debug(4,"GBL8502:pubfrom:length = " + WWPubFrom.getBytes("UTF8").length);
				test(WWPubFrom.getBytes("UTF8").length <= 10,"GBL8502:pubfrom length not <= 10 [passed length=" + WWPubFrom.getBytes("UTF8").length + "]");
				test(WWPubTo != null,"GBL8502:pubto is null");
				debug(4,"GBL8502:pubto:length = " + WWPubTo.getBytes("UTF8").length);
				test(WWPubTo.getBytes("UTF8").length <= 10,"GBL8502:pubto length not <= 10 [passed length=" + WWPubTo.getBytes("UTF8").length + "]");
				// construct the query string
				StringBuffer sb = new StringBuffer();
				sb.append(returnStatus + "");
				sb.append(":" + enterprise);
				sb.append(":" + countryCode);
				sb.append(":" + languageCode);
				sb.append(":" + countryLinkID);
				sb.append(":" + countrylist);
				sb.append(":" + compattype);
				sb.append(":" + os);
				sb.append(":" + os_fc);
				sb.append(":" + WWProdEntityTypeFrom);
				sb.append(":" + WWProdEntityId);
				sb.append(":" + wpartnumberFrom);
				sb.append(":" + WWProdEntityTypeTo);
				sb.append(":" + WWProdEntityId2);
				sb.append(":" + wpartnumberTo);
				sb.append(":" + WWPubFrom);
				sb.append(":" + WWPubTo);
				sb.append(":" + proceed);
				procedureCall = new String(sb);
				debug(3,"GBL8502 SPPARMS " + procedureCall);
			}catch(UnsupportedEncodingException e) {
				debug(0,"Threw an exception checking byte length " + e);
			}

			// record the transaction when usage logging is on
			if(LogUsage() && !"GBL8502".equals("GBL9981")){
				record_transaction("GBL8502");
			} //endif

			// create a query string
			procedureCall = "CALL opicm.GBL8502(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

			// create a new statement
			test(pooledConnection != null,"callGBL8502:Connection handle is null");
			isPending("callGBL8502");
			m_cstmtHandle = pooledConnection.prepareCall(procedureCall);

			// test the statement handle
			test(m_cstmtHandle != null,"callGBL8502:Statement handle is null");

			// There are eighteen placeholders: the status, then the seventeen arguments in
			// signature order, ending with proceed at index 18. executeUpdate is used, so no
			// result set comes back and only returnStatus reports the outcome.
			m_cstmtHandle.registerOutParameter(1,Types.INTEGER);

			// set the in out parameter
			m_cstmtHandle.setInt(1,returnStatus.intValue());
			m_cstmtHandle.setString(2,enterprise);
			m_cstmtHandle.setString(3,countryCode);
			m_cstmtHandle.setString(4,languageCode);
			// countryLinkID is an int bound at position 5, between languageCode and countrylist,
			// matching the argument order of the procedure call.
			m_cstmtHandle.setInt(5,countryLinkID);
			m_cstmtHandle.setString(6,countrylist);
			m_cstmtHandle.setString(7,compattype);
			m_cstmtHandle.setString(8,os);
			m_cstmtHandle.setString(9,os_fc);
			m_cstmtHandle.setString(10,WWProdEntityTypeFrom);
			m_cstmtHandle.setInt(11,WWProdEntityId);
			m_cstmtHandle.setString(12,wpartnumberFrom);
			m_cstmtHandle.setString(13,WWProdEntityTypeTo);
			m_cstmtHandle.setInt(14,WWProdEntityId2);
			m_cstmtHandle.setString(15,wpartnumberTo);
			m_cstmtHandle.setString(16,WWPubFrom);
			m_cstmtHandle.setString(17,WWPubTo);
			m_cstmtHandle.setInt(18,proceed);

			// execute the query
			m_cstmtHandle.executeUpdate();

			// retrieve the return value parameters from the callable statement
			returnStatus.setValue(m_cstmtHandle.getInt(1));

		}
		catch(RuntimeException r) {
			// caught a runtime exception - convert to a middleware exception
			MiddlewareException mwe
				             = new MiddlewareException("(callGBL8502) RuntimeException: " + r);
			debug(0,"RuntimeException trapped at callGBL8502: " + r);
			StringWriter sw = new StringWriter();
			r.printStackTrace(new PrintWriter(sw));
			String stack = sw.toString();
			debug(0,"" + stack);
			debug(3,"exiting callGBL8502 - error");
			throw mwe;
		}
		catch(Exception e) {
			// caught an exception
			MiddlewareException mwe
				             = new MiddlewareException("(callGBL8502) Exception: " + e);
			debug(0,"Exception trapped at callGBL8502: " + e);
			debug(3,"exiting callGBL8502 - error");
			throw mwe;
		}finally {
			// calculate elapsed time
			endTime = System.currentTimeMillis();
			long elapsedTime = endTime - startTime;
			debug(2,"timing GBL8502 " + Stopwatch.format(elapsedTime));
		}

		// This method returns nothing. Callers read the procedure's outcome from returnStatus
		// after it returns.
		debug(3,"exiting callGBL8502");

	}

	//////////////////////////////////////////////////////////////////////////
	// Procedure GBL8503

	public final ResultSet callGBL8503
	                         (ReturnStatus returnStatus, String enterprise,
							  String ProdEntityTypeFrom, int ProdEntityId, String countryList)
		throws MiddlewareException {
		// Initialize local variables
		ResultSet rsResultSet = null;             // Result set
		ReturnID returnValue = new ReturnID(0);   // Return value
		Connection pooledConnection;              // Pooled database Connection
		long startTime = System.currentTimeMillis();  // Start timestamp
		long endTime = 0;                         // End timestamp
		String procedureCall = null;              // Procedure call string

		try
		{
			// log the start of the stored procedure call
			debug(3,"executing callGBL8503");

			String databaseName = "opicmpdh";

			// get the connection pool name
			debug(3,"database needed for GBL8503 is " + databaseName);

			// get a connection from the pool
			pooledConnection = getDBConnection(databaseName,"GBL8503");

			// construct the query string
			try {
				// validate the length of the parameters
				test(enterprise != null,"GBL8503:Enterprise is null");
				debug(4,"GBL8503:enterprise:length = " + enterprise.getBytes("UTF8").length);
				test(enterprise.getBytes("UTF8").length <= 16,"GBL8503:enterprise length not <= 16 [passed length=" + enterprise.getBytes("UTF8").length + "]");
				test(ProdEntityTypeFrom != null,"GBL8503:ProdEntityTypeFrom is null");
				debug(4,"GBL8503:prodEntityTypeFrom:length = " + ProdEntityTypeFrom.getBytes("UTF8").length);
				test(ProdEntityTypeFrom.getBytes("UTF8").length <= 32,"GBL8503:prodEntityTypeFrom length not <= 32 [passed length=" + ProdEntityTypeFrom.getBytes("UTF8").length + "]");
				test(countryList != null,"GBL8503:CountryList is null");
				debug(4,"GBL8503:countryList:length = " + countryList.getBytes("UTF8").length);
				test(countryList.getBytes("UTF8").length <= 8,"GBL8503:countryList length not <= 8 [passed length=" + countryList.getBytes("UTF8").length + "]");
				// construct the query string
				StringBuffer sb = new StringBuffer();
				sb.append(returnStatus + "");
				sb.append(":" + enterprise);
				sb.append(":" + ProdEntityTypeFrom);
				sb.append(":" + ProdEntityId);
				sb.append(":" + countryList);
				procedureCall = new String(sb);
				debug(3,"GBL8503 SPPARMS " + procedureCall);
			}catch(UnsupportedEncodingException e) {
				debug(0,"Threw an exception checking byte length " + e);
			}

			// record the transaction when usage logging is on
			if(LogUsage() && !"GBL8503".equals("GBL9981")){
				record_transaction("GBL8503");
			} //endif

			// create a query string
			procedureCall = "CALL opicm.GBL8503(?,?,?,?,?)";

			// create a new statement
			test(pooledConnection != null,"callGBL8503:Connection handle is null");
			isPending("callGBL8503");
			m_cstmtHandle = pooledConnection.prepareCall(procedureCall);

			// test the statement handle
			test(m_cstmtHandle != null,"callGBL8503:Statement handle is null");

			// As in callGBL8501, parameter 1 is in-out and must be registered before execution.
			m_cstmtHandle.registerOutParameter(1,Types.INTEGER);

			// set the in out parameter
			m_cstmtHandle.setInt(1,returnStatus.intValue());
			// Five placeholders in order: status, enterprise, type, id, country list.
			m_cstmtHandle.setString(2,enterprise);
			m_cstmtHandle.setString(3,ProdEntityTypeFrom);
			m_cstmtHandle.setInt(4,ProdEntityId);
			m_cstmtHandle.setString(5,countryList);

			// execute the query
			rsResultSet = m_cstmtHandle.executeQuery();

			// retrieve the return value parameters from the callable statement
			returnStatus.setValue(m_cstmtHandle.getInt(1));

		}
		catch(RuntimeException r) {
			// caught a runtime exception - convert to a middleware exception
			MiddlewareException mwe
				             = new MiddlewareException("(callGBL8503) RuntimeException: " + r);
			debug(0,"RuntimeException trapped at callGBL8503: " + r);
			StringWriter sw = new StringWriter();
			r.printStackTrace(new PrintWriter(sw));
			String stack = sw.toString();
			debug(0,"" + stack);
			debug(3,"exiting callGBL8503 - error");
			throw mwe;
		}
		catch(Exception e) {
			// caught an exception
			MiddlewareException mwe
				             = new MiddlewareException("(callGBL8503) Exception: " + e);
			debug(0,"Exception trapped at callGBL8503: " + e);
			debug(3,"exiting callGBL8503 - error");
			throw mwe;
		}finally {
			// calculate elapsed time
			endTime = System.currentTimeMillis();
			long elapsedTime = endTime - startTime;
			debug(2,"timing GBL8503 " + Stopwatch.format(elapsedTime));
		}

		// return the result set
		debug(3,"exiting callGBL8503");

		return rsResultSet;

	}

	//////////////////////////////////////////////////////////////////////////
	// Procedure GBL8600

	public final ResultSet callGBL8600
	                         (ReturnStatus returnStatus, String opType, String wgType,
							  String opWgType, String userToken, String valOn, String effOn)
		throws MiddlewareException {
		// Initialize local variables
		ResultSet rsResultSet = null;             // Result set
		ReturnID returnValue = new ReturnID(0);   // Return value
		Connection pooledConnection;              // Pooled database Connection
		long startTime = System.currentTimeMillis();  // Start timestamp
		long endTime = 0;                         // End timestamp
		String procedureCall = null;              // Procedure call string

		try
		{
			// log the start of the stored procedure call
			debug(3,"executing callGBL8600");

			String databaseName = "opicmpdh";

			// get the connection pool name
			debug(3,"database needed for GBL8600 is " + databaseName);

			// get a connection from the pool
			pooledConnection = getDBConnection(databaseName,"GBL8600");

			// construct the query string
			try {
				// validate the length of the parameters
				test(opType != null,"GBL8600:OPType is null");
				debug(4,"GBL8600:opType:length = " + opType.getBytes("UTF8").length);
				test(opType.getBytes("UTF8").length <= 32,"GBL8600:opType length not <= 32 [passed length=" + opType.getBytes("UTF8").length + "]");
				test(wgType != null,"GBL8600:WGType is null");
				debug(4,"GBL8600:wgType:length = " + wgType.getBytes("UTF8").length);
				test(wgType.getBytes("UTF8").length <= 32,"GBL8600:wgType length not <= 32 [passed length=" + wgType.getBytes("UTF8").length + "]");
				test(opWgType != null,"GBL8600:OPWGType is null");
				debug(4,"GBL8600:opwgType:length = " + opWgType.getBytes("UTF8").length);
				test(opWgType.getBytes("UTF8").length <= 32,"GBL8600:opwgType length not <= 32 [passed length=" + opWgType.getBytes("UTF8").length + "]");
				test(userToken != null,"GBL8600:UserToken is null");
				debug(4,"GBL8600:userToken:length = " + userToken.getBytes("UTF8").length);
				// userToken may be up to 254 bytes, the widest string limit in this class.
				test(userToken.getBytes("UTF8").length <= 254,"GBL8600:userToken length not <= 254 [passed length=" + userToken.getBytes("UTF8").length + "]");
				test(valOn != null,"GBL8600:ValOn is null");
				debug(4,"GBL8600:valOn:length = " + valOn.getBytes("UTF8").length);
				// valOn must also pass Validate.isoDate. The expected pattern
				// 'yyyy-MM-dd-HH.mm.ss.SSS000' is exactly 26 characters:
				// 4+1+2+1+2+1+2+1+2+1+2+1+6, so the length check and the format agree.
				test(valOn.getBytes("UTF8").length <= 26,"GBL8600:valOn length not <= 26 [passed length=" + valOn.getBytes("UTF8").length + "]");
				test(Validate.isoDate(valOn),"GBL8600:valOn is not a valid ISO date [" + valOn + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
				test(effOn != null,"GBL8600:EffOn is null");
				debug(4,"GBL8600:effOn:length = " + effOn.getBytes("UTF8").length);
				// effOn follows the same 26-byte limit and ISO pattern as valOn.
				test(effOn.getBytes("UTF8").length <= 26,"GBL8600:effOn length not <= 26 [passed length=" + effOn.getBytes("UTF8").length + "]");
				test(Validate.isoDate(effOn),"GBL8600:effOn is not a valid ISO date [" + effOn + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
				// construct the query string
				StringBuffer sb = new StringBuffer();
				sb.append(returnStatus + "");
				sb.append(":" + opType);
				sb.append(":" + wgType);
				sb.append(":" + opWgType);
				sb.append(":" + userToken);
				sb.append(":" + valOn);
				sb.append(":" + effOn);
				procedureCall = new String(sb);
				debug(3,"GBL8600 SPPARMS " + procedureCall);
			}catch(UnsupportedEncodingException e) {
				debug(0,"Threw an exception checking byte length " + e);
			}

			// record the transaction when usage logging is on
			if(LogUsage() && !"GBL8600".equals("GBL9981")){
				record_transaction("GBL8600");
			} //endif

			// create a query string
			procedureCall = "CALL opicm.GBL8600(?,?,?,?,?,?,?)";

			// create a new statement
			test(pooledConnection != null,"callGBL8600:Connection handle is null");
			isPending("callGBL8600");
			m_cstmtHandle = pooledConnection.prepareCall(procedureCall);

			// test the statement handle
			test(m_cstmtHandle != null,"callGBL8600:Statement handle is null");

			// As in the other calls, parameter 1 is registered as an output and also seeded from
			// returnStatus.
			m_cstmtHandle.registerOutParameter(1,Types.INTEGER);

			// set the in out parameter
			m_cstmtHandle.setInt(1,returnStatus.intValue());
			m_cstmtHandle.setString(2,opType);
			m_cstmtHandle.setString(3,wgType);
			m_cstmtHandle.setString(4,opWgType);
			m_cstmtHandle.setString(5,userToken);
			// Both timestamps are bound as strings in the checked 26-character form, not as SQL
			// timestamp types.
			m_cstmtHandle.setString(6,valOn);
			m_cstmtHandle.setString(7,effOn);

			// execute the query
			rsResultSet = m_cstmtHandle.executeQuery();

			// retrieve the return value parameters from the callable statement
			returnStatus.setValue(m_cstmtHandle.getInt(1));

		}
		catch(RuntimeException r) {
			// caught a runtime exception - convert to a middleware exception
			MiddlewareException mwe
				             = new MiddlewareException("(callGBL8600) RuntimeException: " + r);
			debug(0,"RuntimeException trapped at callGBL8600: " + r);
			StringWriter sw = new StringWriter();
			r.printStackTrace(new PrintWriter(sw));
			String stack = sw.toString();
			debug(0,"" + stack);
			debug(3,"exiting callGBL8600 - error");
			throw mwe;
		}
		catch(Exception e) {
			// caught an exception
			MiddlewareException mwe
				             = new MiddlewareException("(callGBL8600) Exception: " + e);
			debug(0,"Exception trapped at callGBL8600: " + e);
			debug(3,"exiting callGBL8600 - error");
			throw mwe;
		}finally {
			// calculate elapsed time
			endTime = System.currentTimeMillis();
			long elapsedTime = endTime - startTime;
			debug(2,"timing GBL8600 " + Stopwatch.format(elapsedTime));
		}

		// return the result set
		debug(3,"exiting callGBL8600");

		return rsResultSet;

	}

}
