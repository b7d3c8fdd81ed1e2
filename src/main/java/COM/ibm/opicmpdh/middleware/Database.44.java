package COM.ibm.opicmpdh.middleware;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Types;

/**
 * Calls the GBL303x stored procedures on the opicmpdh database. Each method checks its arguments,
 * logs them, prepares the CALL on the shared statement field, and returns the procedure's result
 * set with its return code.
 */
public final class Database {
/**
 * Every call method assigns a new statement here. The result set a method returns comes from the
 * statement held here until the next call replaces it.
 */
private CallableStatement m_cstmtHandle = null;
/**
* callGBL3031 calls the stored procedure 'opicm.GBL3031' on the 'opicmpdh' database
* and returns its result set; the procedure's return code is stored in returnStatus.
*/
public final ResultSet callGBL3031(ReturnStatus returnStatus
,	String enterprise
,	String linkType
,	String linkCode
,	int order
,	int elementID
,	String validOn
,	String expiration
)
throws MiddlewareException {
	long startTime = System.currentTimeMillis();
	long executionTime = 0;
	String spName = "GBL3031";
	String databaseName = "opicmpdh";
	ResultSet resultSet = null;
	ReturnID info = new ReturnID(0);
	String id = null;
	try {
		debug(3, "executing callGBL3031");
		debug(3, "database needed for " + spName + " is " + databaseName);
		Connection localHandle = getDBConnection(databaseName, "GBL3031");
		try {
			// Each null check precedes the getBytes call on the same argument, which would raise
			// NullPointerException on null.
			test(enterprise != null, spName + ":Enterprise is null");
			debug(4, spName + ":enterprise:length = " + enterprise.getBytes("UTF8").length);
			// Limits are counted in UTF-8 bytes, not characters. A 9-character enterprise of
			// two-byte characters is 18 bytes and fails the 16-byte limit. Ten ASCII characters
			// (10 bytes) pass.
			test(enterprise.getBytes("UTF8").length <= 16, spName + ":enterprise length not <= 16 [passed length=" + enterprise.getBytes("UTF8").length + "]");
			test(linkType != null, spName + ":LinkType is null");
			debug(4, spName + ":linkType:length = " + linkType.getBytes("UTF8").length);
			test(linkType.getBytes("UTF8").length <= 32, spName + ":linkType length not <= 32 [passed length=" + linkType.getBytes("UTF8").length + "]");
			test(linkCode != null, spName + ":LinkCode is null");
			debug(4, spName + ":linkCode:length = " + linkCode.getBytes("UTF8").length);
			test(linkCode.getBytes("UTF8").length <= 32, spName + ":linkCode length not <= 32 [passed length=" + linkCode.getBytes("UTF8").length + "]");
			test(validOn != null, spName + ":ValOn is null");
			debug(4, spName + ":valOn:length = " + validOn.getBytes("UTF8").length);
			// 26 bytes is exactly the length of the required pattern 'yyyy-MM-dd-HH.mm.ss.SSS000':
			// 4+1+2+1+2+1+2+1+2+1+2+1+6.
			test(validOn.getBytes("UTF8").length <= 26, spName + ":valOn length not <= 26 [passed length=" + validOn.getBytes("UTF8").length + "]");
			test(Validate.isoDate(validOn), spName + ":valOn is not a valid ISO date [" + validOn + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
			test(expiration != null, spName + ":EffOn is null");
			debug(4, spName + ":effOn:length = " + expiration.getBytes("UTF8").length);
			test(expiration.getBytes("UTF8").length <= 26, spName + ":effOn length not <= 26 [passed length=" + expiration.getBytes("UTF8").length + "]");
			test(Validate.isoDate(expiration), spName + ":effOn is not a valid ISO date [" + expiration + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
			// Builds a colon-separated copy of the arguments for the debug log only, in the same
			// order as the CALL placeholders. It starts with returnStatus as its string form.
			StringBuffer sppParms = new StringBuffer();
			sppParms.append("" + returnStatus);
			sppParms.append(":" + enterprise);
			sppParms.append(":" + linkType);
			sppParms.append(":" + linkCode);
			sppParms.append(":" + order);
			sppParms.append(":" + elementID);
			sppParms.append(":" + validOn);
			sppParms.append(":" + expiration);
			id = new String(sppParms);
			debug(3, spName +" SPPARMS "+id);
		} catch (UnsupportedEncodingException unEnc) {
			debug(0, "Threw an exception checking byte length " + unEnc );
		}
		// spName is a fixed literal here and never equals "GBL9981", so only LogUsage() decides
		// whether the transaction is recorded.
		if (LogUsage() && !spName.equals("GBL9981")) {
			record_transaction(spName);
		}
		// Eight placeholders, set as indexes 1 to 8 below. Adding a procedure argument means
		// changing this string, the setters and the log string together.
		final String sppString = "CALL opicm.GBL3031(?,?,?,?,?,?,?,?)";
		// The connection is checked only after validation and transaction recording, so those
		// steps run even when no connection was obtained.
		test(localHandle != null, "callGBL3031:Connection handle is null");
		isPending("callGBL3031");
		m_cstmtHandle = localHandle.prepareCall(sppString);
		test(m_cstmtHandle != null, "callGBL3031:Statement handle is null");
		// Parameter 1 is both input and output. It is registered as INTEGER and seeded with the
		// caller's status, then read back after execution into the same ReturnStatus object.
		m_cstmtHandle.registerOutParameter(1, Types.INTEGER);
		m_cstmtHandle.setInt(1, returnStatus.intValue());
		m_cstmtHandle.setString(2, enterprise);
		m_cstmtHandle.setString(3, linkType);
		m_cstmtHandle.setString(4, linkCode);
		m_cstmtHandle.setInt(5, order);
		m_cstmtHandle.setInt(6, elementID);
		m_cstmtHandle.setString(7, validOn);
		m_cstmtHandle.setString(8, expiration);
		// executeQuery expects the procedure to produce a result set. JDBC raises SQLException
		// otherwise, which the Exception branch below wraps.
		resultSet = m_cstmtHandle.executeQuery();
		// The caller sees the procedure's return code only through this in-place update of
		// returnStatus. Nothing in the return value carries it.
		returnStatus.setValue(m_cstmtHandle.getInt(1));
	} catch (RuntimeException rte) {
		final MiddlewareException mae = new MiddlewareException("(callGBL3031) RuntimeException: " + rte );
		debug(0, "RuntimeException trapped at callGBL3031: " + rte );
		StringWriter writer = new StringWriter();
		rte.printStackTrace(new PrintWriter(writer));
		String callstack = writer.toString();
		debug(0, "" + callstack );
		debug(3, "exiting callGBL3031 - error");
		throw mae;
	} catch (Exception e) {
		final MiddlewareException mae = new MiddlewareException("(callGBL3031) Exception: " + e );
		debug(0, "Exception trapped at callGBL3031: " + e );
		debug(3, "exiting callGBL3031 - error");
		throw mae;
	} finally {
		// Runs on both the success and error paths, so every call logs its elapsed time.
		executionTime = System.currentTimeMillis() - startTime;
		debug(2, "timing " + spName + " " + Stopwatch.format(executionTime));
	}
	debug(3, "exiting callGBL3031");
	// The result set is not closed here. It stays tied to m_cstmtHandle, so the caller must read
	// it before another call on this object reassigns the field.
	return resultSet;
}
/**
* callGBL3032 calls the stored procedure 'opicm.GBL3032' on the 'opicmpdh' database
* and returns its result set; the procedure's return code is stored in returnStatus.
*/
public final ResultSet callGBL3032(ReturnStatus returnStatus
,	int order
,	String enterprise
,	String eType
,	String validOn
,	String expiration
)
throws MiddlewareException {
	long startTime = System.currentTimeMillis();
	long executionTime = 0;
	String spName = "GBL3032";
	String databaseName = "opicmpdh";
	ResultSet resultSet = null;
	ReturnID info = new ReturnID(0);
	String id = null;
	try {
		debug(3, "executing callGBL3032");
		debug(3, "database needed for " + spName + " is " + databaseName);
		Connection localHandle = getDBConnection(databaseName, "GBL3032");
		try {
			test(enterprise != null, spName + ":Enterprise is null");
			debug(4, spName + ":enterprise:length = " + enterprise.getBytes("UTF8").length);
			test(enterprise.getBytes("UTF8").length <= 16, spName + ":enterprise length not <= 16 [passed length=" + enterprise.getBytes("UTF8").length + "]");
			// eType is held to the same 32-byte limit that GBL3031 applies to linkType.
			test(eType != null, spName + ":LinkType is null");
			debug(4, spName + ":linkType:length = " + eType.getBytes("UTF8").length);
			test(eType.getBytes("UTF8").length <= 32, spName + ":linkType length not <= 32 [passed length=" + eType.getBytes("UTF8").length + "]");
			test(validOn != null, spName + ":ValOn is null");
			debug(4, spName + ":valOn:length = " + validOn.getBytes("UTF8").length);
			test(validOn.getBytes("UTF8").length <= 26, spName + ":valOn length not <= 26 [passed length=" + validOn.getBytes("UTF8").length + "]");
			test(Validate.isoDate(validOn), spName + ":valOn is not a valid ISO date [" + validOn + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
			test(expiration != null, spName + ":EffOn is null");
			debug(4, spName + ":effOn:length = " + expiration.getBytes("UTF8").length);
			test(expiration.getBytes("UTF8").length <= 26, spName + ":effOn length not <= 26 [passed length=" + expiration.getBytes("UTF8").length + "]");
			test(Validate.isoDate(expiration), spName + ":effOn is not a valid ISO date [" + expiration + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
			StringBuffer sppParms = new StringBuffer();
			sppParms.append("" + returnStatus);
			sppParms.append(":" + order);
			sppParms.append(":" + enterprise);
			sppParms.append(":" + eType);
			sppParms.append(":" + validOn);
			sppParms.append(":" + expiration);
			id = new String(sppParms);
			debug(3, spName +" SPPARMS "+id);
		} catch (UnsupportedEncodingException unEnc) {
			debug(0, "Threw an exception checking byte length " + unEnc );
		}
		if (LogUsage() && !spName.equals("GBL9981")) {
			record_transaction(spName);
		}
		// Six placeholders. Unlike GBL3031, order comes right after the status here, ahead of
		// enterprise.
		final String sppString = "CALL opicm.GBL3032(?,?,?,?,?,?)";
		test(localHandle != null, "callGBL3032:Connection handle is null");
		isPending("callGBL3032");
		m_cstmtHandle = localHandle.prepareCall(sppString);
		test(m_cstmtHandle != null, "callGBL3032:Statement handle is null");
		m_cstmtHandle.registerOutParameter(1, Types.INTEGER);
		m_cstmtHandle.setInt(1, returnStatus.intValue());
		m_cstmtHandle.setInt(2, order);
		m_cstmtHandle.setString(3, enterprise);
		m_cstmtHandle.setString(4, eType);
		m_cstmtHandle.setString(5, validOn);
		m_cstmtHandle.setString(6, expiration);
		resultSet = m_cstmtHandle.executeQuery();
		returnStatus.setValue(m_cstmtHandle.getInt(1));
	} catch (RuntimeException rte) {
		final MiddlewareException mae = new MiddlewareException("(callGBL3032) RuntimeException: " + rte );
		debug(0, "RuntimeException trapped at callGBL3032: " + rte );
		StringWriter writer = new StringWriter();
		rte.printStackTrace(new PrintWriter(writer));
		String callstack = writer.toString();
		debug(0, "" + callstack );
		debug(3, "exiting callGBL3032 - error");
		throw mae;
	} catch (Exception e) {
		final MiddlewareException mae = new MiddlewareException("(callGBL3032) Exception: " + e );
		debug(0, "Exception trapped at callGBL3032: " + e );
		debug(3, "exiting callGBL3032 - error");
		throw mae;
	} finally {
		executionTime = System.currentTimeMillis() - startTime;
		debug(2, "timing " + spName + " " + Stopwatch.format(executionTime));
	}
	debug(3, "exiting callGBL3032");
	return resultSet;
}
/**
* callGBL3033 calls the stored procedure 'opicm.GBL3033' on the 'opicmpdh' database
* and returns its result set; the procedure's return code is stored in returnStatus.
*/
public final ResultSet callGBL3033(ReturnStatus returnStatus
,	int order
,	String enterprise
,	String entityType1
,	String entityType2
,	String validOn
,	String expiration
)
throws MiddlewareException {
	long startTime = System.currentTimeMillis();
	long executionTime = 0;
	String spName = "GBL3033";
	String databaseName = "opicmpdh";
	ResultSet resultSet = null;
	ReturnID info = new ReturnID(0);
	String id = null;
	try {
		debug(3, "executing callGBL3033");
		debug(3, "database needed for " + spName + " is " + databaseName);
		Connection localHandle = getDBConnection(databaseName, "GBL3033");
		try {
			test(enterprise != null, spName + ":Enterprise is null");
			debug(4, spName + ":enterprise:length = " + enterprise.getBytes("UTF8").length);
			test(enterprise.getBytes("UTF8").length <= 16, spName + ":enterprise length not <= 16 [passed length=" + enterprise.getBytes("UTF8").length + "]");
			test(entityType1 != null, spName + ":LinkType is null");
			debug(4, spName + ":linkType:length = " + entityType1.getBytes("UTF8").length);
			test(entityType1.getBytes("UTF8").length <= 32, spName + ":linkType length not <= 32 [passed length=" + entityType1.getBytes("UTF8").length + "]");
			// entityType2 is checked and limited the same way as entityType1.
			test(entityType2 != null, spName + ":LinkType2 is null");
			debug(4, spName + ":linkType2:length = " + entityType2.getBytes("UTF8").length);
			test(entityType2.getBytes("UTF8").length <= 32, spName + ":linkType2 length not <= 32 [passed length=" + entityType2.getBytes("UTF8").length + "]");
			test(validOn != null, spName + ":ValOn is null");
			debug(4, spName + ":valOn:length = " + validOn.getBytes("UTF8").length);
			test(validOn.getBytes("UTF8").length <= 26, spName + ":valOn length not <= 26 [passed length=" + validOn.getBytes("UTF8").length + "]");
			test(Validate.isoDate(validOn), spName + ":valOn is not a valid ISO date [" + validOn + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
			test(expiration != null, spName + ":EffOn is null");
			debug(4, spName + ":effOn:length = " + expiration.getBytes("UTF8").length);
			test(expiration.getBytes("UTF8").length <= 26, spName + ":effOn length not <= 26 [passed length=" + expiration.getBytes("UTF8").length + "]");
			test(Validate.isoDate(expiration), spName + ":effOn is not a valid ISO date [" + expiration + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
			StringBuffer sppParms = new StringBuffer();
			sppParms.append("" + returnStatus);
			sppParms.append(":" + order);
			sppParms.append(":" + enterprise);
			sppParms.append(":" + entityType1);
			sppParms.append(":" + entityType2);
			sppParms.append(":" + validOn);
			sppParms.append(":" + expiration);
			id = new String(sppParms);
			debug(3, spName +" SPPARMS "+id);
		} catch (UnsupportedEncodingException unEnc) {
			debug(0, "Threw an exception checking byte length " + unEnc );
		}
		if (LogUsage() && !spName.equals("GBL9981")) {
			record_transaction(spName);
		}
		// Seven placeholders. The order is status, order, enterprise, the two entity types, then
		// the two dates.
		final String sppString = "CALL opicm.GBL3033(?,?,?,?,?,?,?)";
		test(localHandle != null, "callGBL3033:Connection handle is null");
		isPending("callGBL3033");
		m_cstmtHandle = localHandle.prepareCall(sppString);
		test(m_cstmtHandle != null, "callGBL3033:Statement handle is null");
		m_cstmtHandle.registerOutParameter(1, Types.INTEGER);
		m_cstmtHandle.setInt(1, returnStatus.intValue());
		m_cstmtHandle.setInt(2, order);
		m_cstmtHandle.setString(3, enterprise);
		m_cstmtHandle.setString(4, entityType1);
		m_cstmtHandle.setString(5, entityType2);
		m_cstmtHandle.setString(6, validOn);
		m_cstmtHandle.setString(7, expiration);
		resultSet = m_cstmtHandle.executeQuery();
		returnStatus.setValue(m_cstmtHandle.getInt(1));
	} catch (RuntimeException rte) {
		final MiddlewareException mae = new MiddlewareException("(callGBL3033) RuntimeException: " + rte );
		debug(0, "RuntimeException trapped at callGBL3033: " + rte );
		StringWriter writer = new StringWriter();
		rte.printStackTrace(new PrintWriter(writer));
		String callstack = writer.toString();
		debug(0, "" + callstack );
		debug(3, "exiting callGBL3033 - error");
		throw mae;
	} catch (Exception e) {
		final MiddlewareException mae = new MiddlewareException("(callGBL3033) Exception: " + e );
		debug(0, "Exception trapped at callGBL3033: " + e );
		debug(3, "exiting callGBL3033 - error");
		throw mae;
	} finally {
		executionTime = System.currentTimeMillis() - startTime;
		debug(2, "timing " + spName + " " + Stopwatch.format(executionTime));
	}
	debug(3, "exiting callGBL3033");
	return resultSet;
}
/**
* callGBL3034 calls the stored procedure 'opicm.GBL3034' on the 'opicmpdh' database
* and returns its result set; the procedure's return code is stored in returnStatus.
*/
public final ResultSet callGBL3034(ReturnStatus returnStatus
,	String enterprise
,	String entityType1
,	String entityType2
,	String linkCode
,	int order
,	int elementID
,	String validOn
,	String expiration
)
throws MiddlewareException {
	long startTime = System.currentTimeMillis();
	long executionTime = 0;
	String spName = "GBL3034";
	String databaseName = "opicmpdh";
	ResultSet resultSet = null;
	ReturnID info = new ReturnID(0);
	String id = null;
	try {
		debug(3, "executing callGBL3034");
		debug(3, "database needed for " + spName + " is " + databaseName);
		Connection localHandle = getDBConnection(databaseName, "GBL3034");
		try {
			test(enterprise != null, spName + ":Enterprise is null");
			debug(4, spName + ":enterprise:length = " + enterprise.getBytes("UTF8").length);
			test(enterprise.getBytes("UTF8").length <= 16, spName + ":enterprise length not <= 16 [passed length=" + enterprise.getBytes("UTF8").length + "]");
			test(entityType1 != null, spName + ":LinkType is null");
			debug(4, spName + ":linkType:length = " + entityType1.getBytes("UTF8").length);
			test(entityType1.getBytes("UTF8").length <= 32, spName + ":linkType length not <= 32 [passed length=" + entityType1.getBytes("UTF8").length + "]");
			// entityType2 gets the same null and 32-byte checks as entityType1.
			test(entityType2 != null, spName + ":LinkType1 is null");
			debug(4, spName + ":linkType1:length = " + entityType2.getBytes("UTF8").length);
			test(entityType2.getBytes("UTF8").length <= 32, spName + ":linkType1 length not <= 32 [passed length=" + entityType2.getBytes("UTF8").length + "]");
			test(linkCode != null, spName + ":LinkCode is null");
			debug(4, spName + ":linkCode:length = " + linkCode.getBytes("UTF8").length);
			test(linkCode.getBytes("UTF8").length <= 32, spName + ":linkCode length not <= 32 [passed length=" + linkCode.getBytes("UTF8").length + "]");
			test(validOn != null, spName + ":ValOn is null");
			debug(4, spName + ":valOn:length = " + validOn.getBytes("UTF8").length);
			test(validOn.getBytes("UTF8").length <= 26, spName + ":valOn length not <= 26 [passed length=" + validOn.getBytes("UTF8").length + "]");
			test(Validate.isoDate(validOn), spName + ":valOn is not a valid ISO date [" + validOn + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
			test(expiration != null, spName + ":EffOn is null");
			debug(4, spName + ":effOn:length = " + expiration.getBytes("UTF8").length);
			test(expiration.getBytes("UTF8").length <= 26, spName + ":effOn length not <= 26 [passed length=" + expiration.getBytes("UTF8").length + "]");
			test(Validate.isoDate(expiration), spName + ":effOn is not a valid ISO date [" + expiration + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
			StringBuffer sppParms = new StringBuffer();
			sppParms.append("" + returnStatus);
			sppParms.append(":" + enterprise);
			sppParms.append(":" + entityType1);
			sppParms.append(":" + entityType2);
			sppParms.append(":" + linkCode);
			sppParms.append(":" + order);
			sppParms.append(":" + elementID);
			sppParms.append(":" + validOn);
			sppParms.append(":" + expiration);
			id = new String(sppParms);
			debug(3, spName +" SPPARMS "+id);
		} catch (UnsupportedEncodingException unEnc) {
			debug(0, "Threw an exception checking byte length " + unEnc );
		}
		if (LogUsage() && !spName.equals("GBL9981")) {
			record_transaction(spName);
		}
		// Nine placeholders, the widest of these calls. The two int arguments sit at indexes 6 and
		// 7, after linkCode, as in GBL3031.
		final String sppString = "CALL opicm.GBL3034(?,?,?,?,?,?,?,?,?)";
		test(localHandle != null, "callGBL3034:Connection handle is null");
		isPending("callGBL3034");
		m_cstmtHandle = localHandle.prepareCall(sppString);
		test(m_cstmtHandle != null, "callGBL3034:Statement handle is null");
		m_cstmtHandle.registerOutParameter(1, Types.INTEGER);
		m_cstmtHandle.setInt(1, returnStatus.intValue());
		m_cstmtHandle.setString(2, enterprise);
		m_cstmtHandle.setString(3, entityType1);
		m_cstmtHandle.setString(4, entityType2);
		m_cstmtHandle.setString(5, linkCode);
		m_cstmtHandle.setInt(6, order);
		m_cstmtHandle.setInt(7, elementID);
		m_cstmtHandle.setString(8, validOn);
		m_cstmtHandle.setString(9, expiration);
		resultSet = m_cstmtHandle.executeQuery();
		returnStatus.setValue(m_cstmtHandle.getInt(1));
	} catch (RuntimeException rte) {
		final MiddlewareException mae = new MiddlewareException("(callGBL3034) RuntimeException: " + rte );
		debug(0, "RuntimeException trapped at callGBL3034: " + rte );
		StringWriter writer = new StringWriter();
		rte.printStackTrace(new PrintWriter(writer));
		String callstack = writer.toString();
		debug(0, "" + callstack );
		debug(3, "exiting callGBL3034 - error");
		throw mae;
	} catch (Exception e) {
		final MiddlewareException mae = new MiddlewareException("(callGBL3034) Exception: " + e );
		debug(0, "Exception trapped at callGBL3034: " + e );
		debug(3, "exiting callGBL3034 - error");
		throw mae;
	} finally {
		executionTime = System.currentTimeMillis() - startTime;
		debug(2, "timing " + spName + " " + Stopwatch.format(executionTime));
	}
	debug(3, "exiting callGBL3034");
	return resultSet;
}
}
