package COM.ibm.opicmpdh.middleware;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Types;

/**
 * Wraps stored procedures in the opicm schema. Each call method follows the same order: get a
 * connection, check the string arguments, optionally record usage, bind the parameters in
 * procedure order, run, then copy parameter 1 back into the caller's ReturnStatus.
 */
public final class Database {

    /**
     * Shared by every call method, so each call replaces the statement handle left by the previous
     * call.
     */
    private CallableStatement m_cstmtHandle = null;

	/**
	 * Runs GBL2936 and returns its result set. enterprise is limited to 16 UTF-8 bytes. The four
	 * date strings are limited to 26 bytes each and must pass Validate.isoDate. returnStatus is
	 * updated in place from parameter 1.
	 */
	public final ResultSet callGBL2936(ReturnStatus returnStatus, String enterprise, int update, int win_rslt, String startDateTerm, String endDateTerm, String valOn,String effOn) throws MiddlewareException {
		Connection connection = null;
		ReturnID spReturnID = new ReturnID(0);
		ResultSet rs = null;
		
		long beginTime = System.currentTimeMillis();
		long endTime = 0L;
		String tran = null;
		try {
			debug(3,"executing callGBL2936");
			tran = "GBL2936";
			String dbname = "opicmpdh";
			debug(3,"database needed for GBL2936 is " +dbname);
			connection = getDBConnection(dbname,tran);
			try
			{
		
        
				// The null check stays ahead of the getBytes calls. A null reaching getBytes
				// raises NullPointerException, which the RuntimeException handler below turns into
				// a MiddlewareException.
				test(enterprise!= null, "GBL2936:Enterprise is null");
				debug(4,"GBL2936:enterprise:length = " +enterprise.getBytes("UTF8").length);
				// Limits count UTF-8 bytes, not characters. A 16-character value containing one
				// two-byte character is 17 bytes and fails.
				test(enterprise.getBytes("UTF8").length<=16, "GBL2936:enterprise length not <= 16 [" + "passed length=" + enterprise.getBytes("UTF8").length+ "]");
				test(startDateTerm!= null, "GBL2936:StartDate is null");
				debug(4,"GBL2936:startDate:length = " +startDateTerm.getBytes("UTF8").length);
				// 26 is exactly the length of the pattern 'yyyy-MM-dd-HH.mm.ss.SSS000':
				// 4+1+2+1+2+1+2+1+2+1+2+1+6 = 26.
				test(startDateTerm.getBytes("UTF8").length<=26, "GBL2936:startDate length not <= 26 [" + "passed length=" + startDateTerm.getBytes("UTF8").length+ "]");
				test(Validate.isoDate(startDateTerm), "GBL2936:startDate is not a valid ISO date [" + startDateTerm+ "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
				test(endDateTerm!= null, "GBL2936:EndDate is null");
				debug(4,"GBL2936:endDate:length = " +endDateTerm.getBytes("UTF8").length);
				test(endDateTerm.getBytes("UTF8").length<=26, "GBL2936:endDate length not <= 26 [" + "passed length=" + endDateTerm.getBytes("UTF8").length+ "]");
				test(Validate.isoDate(endDateTerm), "GBL2936:endDate is not a valid ISO date [" + endDateTerm+ "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
				test(valOn!= null, "GBL2936:ValOn is null");
				debug(4,"GBL2936:valOn:length = " +valOn.getBytes("UTF8").length);
				test(valOn.getBytes("UTF8").length<=26, "GBL2936:valOn length not <= 26 [" + "passed length=" + valOn.getBytes("UTF8").length+ "]");
				test(Validate.isoDate(valOn), "GBL2936:valOn is not a valid ISO date [" + valOn+ "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
				test(effOn!= null, "GBL2936:EffOn is null");
				debug(4,"GBL2936:effOn:length = " +effOn.getBytes("UTF8").length);
				test(effOn.getBytes("UTF8").length<=26, "GBL2936:effOn length not <= 26 [" + "passed length=" + effOn.getBytes("UTF8").length+ "]");
				test(Validate.isoDate(effOn), "GBL2936:effOn is not a valid ISO date [" + effOn+ "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
					
				// Colon-joined copy of the arguments in parameter order. It is used only for the
				// debug line below.
				StringBuffer sppParms = new StringBuffer();	 
				sppParms.append("" + returnStatus);
				sppParms.append(":" +enterprise);
				sppParms.append(":" +update);
				sppParms.append(":" +win_rslt);
				sppParms.append(":" +startDateTerm);
				sppParms.append(":" +endDateTerm);
				sppParms.append(":" +valOn);
				sppParms.append(":" +effOn);
				String parms = new String(sppParms);
				debug(3,"GBL2936 SPPARMS " + parms);
				}
			catch(UnsupportedEncodingException uue)
			{
				// An encoding failure is only logged here, and execution continues on to the
				// procedure call.
				debug(0,"Threw an exception checking byte length " + uue);
			}
			// Each block adds one placeholder, and only the first has no comma. The count, eight
			// here, must equal the highest index bound below.
			StringBuffer sqlStringBuffer = new StringBuffer("CALL " + "opicm" + "." + tran + "(");
				{
					sqlStringBuffer.append("?");
				}
			
				{
					sqlStringBuffer.append(",?");
				}
			
				{
					sqlStringBuffer.append(",?");
				}
			
				{
					sqlStringBuffer.append(",?");
				}
			
				{
					sqlStringBuffer.append(",?");
				}
			
				{
					sqlStringBuffer.append(",?");
				}
			
				{
					sqlStringBuffer.append(",?");
				}
			
				{
					sqlStringBuffer.append(",?");
				}
			
			sqlStringBuffer.append(")");
			// tran is always GBL2936 here, so the GBL9981 exclusion never applies and logging
			// depends on LogUsage() alone. Usage is recorded before the procedure runs, so a call
			// that later fails has already been recorded.
			if (LogUsage()&&!tran.equals("GBL9981")) {
			    try {
				   record_transaction(tran);
				}
				catch(MiddlewareException me) {
				   // A failure to record usage ends the call before any statement is prepared.
				   throw me;
				}//try
			}//if
			String sqlString = sqlStringBuffer.toString();
			test(connection != null, "callGBL2936:Connection handle is null");
			isPending("callGBL2936");
			m_cstmtHandle = connection.prepareCall(sqlString);
			
			test(m_cstmtHandle != null, "callGBL2936:Statement handle is null");
			// Parameter 1 is in-out. It is registered as an INTEGER output, seeded with the
			// caller's current status, and read back after execution.
			m_cstmtHandle.registerOutParameter(1, Types.INTEGER);
			m_cstmtHandle.setInt(1, returnStatus.intValue());
			m_cstmtHandle.setString(2, enterprise);
			m_cstmtHandle.setInt(3, update);
			m_cstmtHandle.setInt(4, win_rslt);
			m_cstmtHandle.setString(5, startDateTerm);
			m_cstmtHandle.setString(6, endDateTerm);
			m_cstmtHandle.setString(7, valOn);
			m_cstmtHandle.setString(8, effOn);
			rs= m_cstmtHandle.executeQuery();
			// The procedure's status reaches the caller through returnStatus, alongside the
			// returned result set.
			returnStatus.setValue(m_cstmtHandle.getInt(1));
			
	
		} catch(RuntimeException re) {
			// Only the text of the original exception goes into the MiddlewareException. Its stack
			// trace is kept only in the debug log below.
			MiddlewareException me = new MiddlewareException("(callGBL2936) RuntimeException: " + re);
			debug(0,"RuntimeException trapped at callGBL2936: " + re);
			StringWriter sw = new StringWriter();
			re.printStackTrace(new PrintWriter(sw));
			String trace = sw.toString();
			debug(0,""+trace);
			debug(3,"exiting callGBL2936 - error");
			throw me;
		} catch(Exception e) {
			// Checked exceptions, including SQLException from the driver, are logged by message
			// only, without a stack trace.
			MiddlewareException me = new MiddlewareException("(callGBL2936) Exception: " + e);
			debug(0,"Exception trapped at callGBL2936: " + e);
			debug(3,"exiting callGBL2936 - error");
			throw me;
		} finally {
			// Runs on success and failure alike. endTime holds elapsed milliseconds, not a clock
			// time.
			endTime = System.currentTimeMillis() - beginTime;
			debug(2,"timing GBL2936 "  + Stopwatch.format(endTime));
		} 
		debug(3,"exiting callGBL2936");
		return rs;
	}//end GBL2936

	/**
	 * Runs GBL2937 as an update, with no result set. enterprise is limited to 16 UTF-8 bytes and
	 * both type strings to 32. valOn and effOn are limited to 26 bytes and must pass ISO
	 * validation. returnStatus is updated in place from parameter 1.
	 */
	public final void callGBL2937(ReturnStatus returnStatus, String enterprise, int entityID, String entityType, int entity1ID, String entity1Type, int update, int win_rslt, String valOn,String effOn) throws MiddlewareException {
		Connection connection = null;
		ReturnID spReturnID = new ReturnID(0);
		long beginTime = System.currentTimeMillis();
		long endTime = 0L;
		String tran = null;
		try {
			debug(3,"executing callGBL2937");
			tran = "GBL2937";
			String dbname = "opicmpdh";
			debug(3,"database needed for GBL2937 is " +dbname);
			connection = getDBConnection(dbname,tran);
			try
			{
		
	
				// Null checks precede each getBytes call, for the same reason as in callGBL2936.
				test(enterprise!= null, "GBL2937:Enterprise is null");
				debug(4,"GBL2937:enterprise:length = " +enterprise.getBytes("UTF8").length);
				test(enterprise.getBytes("UTF8").length<=16, "GBL2937:enterprise length not <= 16 [" + "passed length=" + enterprise.getBytes("UTF8").length+ "]");
				test(entityType!= null, "GBL2937:EntityType is null");
				debug(4,"GBL2937:entityType:length = " +entityType.getBytes("UTF8").length);
				test(entityType.getBytes("UTF8").length<=32, "GBL2937:entityType length not <= 32 [" + "passed length=" + entityType.getBytes("UTF8").length+ "]");
				test(entity1Type!= null, "GBL2937:Entity1Type is null");
				debug(4,"GBL2937:entity1Type:length = " +entity1Type.getBytes("UTF8").length);
				test(entity1Type.getBytes("UTF8").length<=32, "GBL2937:entity1Type length not <= 32 [" + "passed length=" + entity1Type.getBytes("UTF8").length+ "]");
				test(valOn!= null, "GBL2937:ValOn is null");
				debug(4,"GBL2937:valOn:length = " +valOn.getBytes("UTF8").length);
				test(valOn.getBytes("UTF8").length<=26, "GBL2937:valOn length not <= 26 [" + "passed length=" + valOn.getBytes("UTF8").length+ "]");
				test(Validate.isoDate(valOn), "GBL2937:valOn is not a valid ISO date [" + valOn+ "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
				test(effOn!= null, "GBL2937:EffOn is null");
				debug(4,"GBL2937:effOn:length = " +effOn.getBytes("UTF8").length);
				test(effOn.getBytes("UTF8").length<=26, "GBL2937:effOn length not <= 26 [" + "passed length=" + effOn.getBytes("UTF8").length+ "]");
				test(Validate.isoDate(effOn), "GBL2937:effOn is not a valid ISO date [" + effOn+ "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
					
				StringBuffer sppParms = new StringBuffer();	 
				sppParms.append("" + returnStatus);
				sppParms.append(":" +enterprise);
				sppParms.append(":" +entityID);
				sppParms.append(":" +entityType);
				sppParms.append(":" +entity1ID);
				sppParms.append(":" +entity1Type);
				sppParms.append(":" +update);
				sppParms.append(":" +win_rslt);
				sppParms.append(":" +valOn);
				sppParms.append(":" +effOn);
				String parms = new String(sppParms);
				debug(3,"GBL2937 SPPARMS " + parms);
				}
			catch(UnsupportedEncodingException uue)
			{
				debug(0,"Threw an exception checking byte length " + uue);
			}
			// Here usage is recorded before the SQL text is built, but still before the statement
			// is prepared or run.
			if (LogUsage()&&!tran.equals("GBL9981")) {
			   try {
				   record_transaction(tran);
				}
			   catch(MiddlewareException me) {
				   throw me;
				}
			}
			
			// Ten placeholders, matching indexes 1 through 10 bound below.
			StringBuffer sqlStringBuffer = new StringBuffer("CALL " + "opicm" + "." + tran + "(");
				{
					sqlStringBuffer.append("?");
				}
			
				{
					sqlStringBuffer.append(",?");
				}
			
				{
					sqlStringBuffer.append(",?");
				}
			
				{
					sqlStringBuffer.append(",?");
				}
			
				{
					sqlStringBuffer.append(",?");
				}
			
				{
					sqlStringBuffer.append(",?");
				}
			
				{
					sqlStringBuffer.append(",?");
				}
			
				{
					sqlStringBuffer.append(",?");
				}
			
				{
					sqlStringBuffer.append(",?");
				}
			
				{
					sqlStringBuffer.append(",?");
				}
			
			sqlStringBuffer.append(")");
			String sqlString = sqlStringBuffer.toString();
			test(connection != null, "callGBL2937:Connection handle is null");
			isPending("callGBL2937");
			m_cstmtHandle = connection.prepareCall(sqlString);
			
			test(m_cstmtHandle != null, "callGBL2937:Statement handle is null");
			// Parameter 1 is in-out here as well: seeded from returnStatus and read back after
			// executeUpdate.
			m_cstmtHandle.registerOutParameter(1, Types.INTEGER);
			m_cstmtHandle.setInt(1, returnStatus.intValue());
			m_cstmtHandle.setString(2, enterprise);
			m_cstmtHandle.setInt(3, entityID);
			m_cstmtHandle.setString(4, entityType);
			m_cstmtHandle.setInt(5, entity1ID);
			m_cstmtHandle.setString(6, entity1Type);
			m_cstmtHandle.setInt(7, update);
			m_cstmtHandle.setInt(8, win_rslt);
			m_cstmtHandle.setString(9, valOn);
			m_cstmtHandle.setString(10, effOn);
			// executeUpdate is used because this method hands no rows back to its caller.
			m_cstmtHandle.executeUpdate();
			returnStatus.setValue(m_cstmtHandle.getInt(1));
			
	
		} catch(RuntimeException re) {
			MiddlewareException me = new MiddlewareException("(callGBL2937) RuntimeException: " + re);
			debug(0,"RuntimeException trapped at callGBL2937: " + re);
			StringWriter sw = new StringWriter();
			re.printStackTrace(new PrintWriter(sw));
			String trace = sw.toString();
					debug(0,""+trace);
			debug(3,"exiting callGBL2937 - error");
			throw me;
		} catch(Exception e) {
			MiddlewareException me = new MiddlewareException("(callGBL2937) Exception: " + e);
			debug(0,"Exception trapped at callGBL2937: " + e);
			debug(3,"exiting callGBL2937 - error");
			throw me;
		} finally {
			endTime = System.currentTimeMillis() - beginTime;
			debug(2,"timing GBL2937 "  + Stopwatch.format(endTime));
		} 
		debug(3,"exiting callGBL2937");
	}//end GBL2937


	/**
	 * Runs GBL2939 and returns its result set. enterprise is limited to 16 UTF-8 bytes and
	 * linktype2 to 32. valOn and effOn are limited to 26 bytes and must be ISO dates.
	 */
	public final ResultSet callGBL2939(ReturnStatus returnStatus, String enterprise, String linktype2, int update, int win_rslt, String valOn,String effOn  ) throws MiddlewareException {
		Connection connection = null;
		ReturnID spReturnID = new ReturnID(0);
		ResultSet rs = null;
		long beginTime = System.currentTimeMillis();
		long endTime = 0L;
		String tran = null;
		try {
			debug(3,"executing callGBL2939");
			tran = "GBL2939";
			String dbname = "opicmpdh";
			debug(3,"database needed for GBL2939 is " +dbname);
			connection = getDBConnection(dbname,tran);
			try
			{
		
	
				test(enterprise!= null, "GBL2939:Enterprise is null");
				debug(4,"GBL2939:enterprise:length = " +enterprise.getBytes("UTF8").length);
				test(enterprise.getBytes("UTF8").length<=16, "GBL2939:enterprise length not <= 16 [" + "passed length=" + enterprise.getBytes("UTF8").length+ "]");
				test(linktype2!= null, "GBL2939:LinkType2 is null");
				debug(4,"GBL2939:linkType2:length = " +linktype2.getBytes("UTF8").length);
				test(linktype2.getBytes("UTF8").length<=32, "GBL2939:linkType2 length not <= 32 [" + "passed length=" + linktype2.getBytes("UTF8").length+ "]");
				test(valOn!= null, "GBL2939:ValOn is null");
				debug(4,"GBL2939:valOn:length = " +valOn.getBytes("UTF8").length);
				test(valOn.getBytes("UTF8").length<=26, "GBL2939:valOn length not <= 26 [" + "passed length=" + valOn.getBytes("UTF8").length+ "]");
				test(Validate.isoDate(valOn), "GBL2939:valOn is not a valid ISO date [" + valOn+ "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
				test(effOn!= null, "GBL2939:EffOn is null");
				debug(4,"GBL2939:effOn:length = " +effOn.getBytes("UTF8").length);
				test(effOn.getBytes("UTF8").length<=26, "GBL2939:effOn length not <= 26 [" + "passed length=" + effOn.getBytes("UTF8").length+ "]");
				test(Validate.isoDate(effOn), "GBL2939:effOn is not a valid ISO date [" + effOn+ "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
					
				StringBuffer sppParms = new StringBuffer();	 
				sppParms.append("" + returnStatus);
				sppParms.append(":" +enterprise);
				sppParms.append(":" +linktype2);
				sppParms.append(":" +update);
				sppParms.append(":" +win_rslt);
				sppParms.append(":" +valOn);
				sppParms.append(":" +effOn);
				String parms = new String(sppParms);
				debug(3,"GBL2939 SPPARMS " + parms);
				}
			catch(UnsupportedEncodingException uue)
			{
				debug(0,"Threw an exception checking byte length " + uue);
			}
			if (LogUsage()&&!tran.equals("GBL9981")) {
			   try {
				   record_transaction(tran);
				}
			   catch(MiddlewareException me) {
				   throw me;
				}
			}
			// Seven placeholders, matching indexes 1 through 7 bound below.
			StringBuffer sqlStringBuffer = new StringBuffer("CALL " + "opicm" + "." + tran + "(");
				{
					sqlStringBuffer.append("?");
				}
			
				{
					sqlStringBuffer.append(",?");
				}
			
				{
					sqlStringBuffer.append(",?");
				}
			
				{
					sqlStringBuffer.append(",?");
				}
			
				{
					sqlStringBuffer.append(",?");
				}
			
				{
					sqlStringBuffer.append(",?");
				}
			
				{
					sqlStringBuffer.append(",?");
				}
			
			sqlStringBuffer.append(")");
			String sqlString = sqlStringBuffer.toString();
			test(connection != null, "callGBL2939:Connection handle is null");
			isPending("callGBL2939");
			m_cstmtHandle = connection.prepareCall(sqlString);
			
			test(m_cstmtHandle != null, "callGBL2939:Statement handle is null");
			// Parameter 1 is in-out: seeded from returnStatus and copied back after the query.
			m_cstmtHandle.registerOutParameter(1, Types.INTEGER);
			m_cstmtHandle.setInt(1, returnStatus.intValue());
			m_cstmtHandle.setString(2, enterprise);
			m_cstmtHandle.setString(3, linktype2);
			m_cstmtHandle.setInt(4, update);
			m_cstmtHandle.setInt(5, win_rslt);
			m_cstmtHandle.setString(6, valOn);
			m_cstmtHandle.setString(7, effOn);
			rs= m_cstmtHandle.executeQuery();
			returnStatus.setValue(m_cstmtHandle.getInt(1));
			
	
		} catch(RuntimeException re) {
			MiddlewareException me = new MiddlewareException("(callGBL2939) RuntimeException: " + re);
			debug(0,"RuntimeException trapped at callGBL2939: " + re);
			StringWriter sw = new StringWriter();
			re.printStackTrace(new PrintWriter(sw));
			String trace = sw.toString();
					debug(0,""+trace);
			debug(3,"exiting callGBL2939 - error");
			throw me;
		} catch(Exception e) {
			MiddlewareException me = new MiddlewareException("(callGBL2939) Exception: " + e);
			debug(0,"Exception trapped at callGBL2939: " + e);
			debug(3,"exiting callGBL2939 - error");
			throw me;
		} finally {
			endTime = System.currentTimeMillis() - beginTime;
			debug(2,"timing GBL2939 "  + Stopwatch.format(endTime));
		} 
		debug(3,"exiting callGBL2939");
		return rs;
	}//end GBL2939             
	

	/**
	 * Takes the same arguments as callGBL2939 and binds them identically. Only the procedure name
	 * differs.
	 */
	public final ResultSet callGBL2943(ReturnStatus returnStatus, String enterprise, String linktype2, int update, int win_rslt, String valOn,String effOn  ) throws MiddlewareException {
		Connection connection = null;
		ReturnID spReturnID = new ReturnID(0);
		ResultSet rs = null;
		long beginTime = System.currentTimeMillis();
		long endTime = 0L;
		String tran = null;
		try {
			debug(3,"executing callGBL2943");
			tran = "GBL2943";
			String dbname = "opicmpdh";
			debug(3,"database needed for GBL2943 is " +dbname);
			connection = getDBConnection(dbname,tran);
			try
			{
		
				
				test(enterprise!= null, "GBL2943:Enterprise is null");
				debug(4,"GBL2943:enterprise:length = " +enterprise.getBytes("UTF8").length);
				test(enterprise.getBytes("UTF8").length<=16, "GBL2943:enterprise length not <= 16 [" + "passed length=" + enterprise.getBytes("UTF8").length+ "]");
				test(linktype2!= null, "GBL2943:LinkType2 is null");
				debug(4,"GBL2943:linkType2:length = " +linktype2.getBytes("UTF8").length);
				test(linktype2.getBytes("UTF8").length<=32, "GBL2943:linkType2 length not <= 32 [" + "passed length=" + linktype2.getBytes("UTF8").length+ "]");
				test(valOn!= null, "GBL2943:ValOn is null");
				debug(4,"GBL2943:valOn:length = " +valOn.getBytes("UTF8").length);
				test(valOn.getBytes("UTF8").length<=26, "GBL2943:valOn length not <= 26 [" + "passed length=" + valOn.getBytes("UTF8").length+ "]");
				test(Validate.isoDate(valOn), "GBL2943:valOn is not a valid ISO date [" + valOn+ "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
				test(effOn!= null, "GBL2943:EffOn is null");
				debug(4,"GBL2943:effOn:length = " +effOn.getBytes("UTF8").length);
				test(effOn.getBytes("UTF8").length<=26, "GBL2943:effOn length not <= 26 [" + "passed length=" + effOn.getBytes("UTF8").length+ "]");
				test(Validate.isoDate(effOn), "GBL2943:effOn is not a valid ISO date [" + effOn+ "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
					
				StringBuffer sppParms = new StringBuffer();	 
				sppParms.append("" + returnStatus);
				sppParms.append(":" +enterprise);
				sppParms.append(":" +linktype2);
				sppParms.append(":" +update);
				sppParms.append(":" +win_rslt);
				sppParms.append(":" +valOn);
				sppParms.append(":" +effOn);
				String parms = new String(sppParms);
				debug(3,"GBL2943 SPPARMS " + parms);
				}
			catch(UnsupportedEncodingException uue)
			{
				debug(0,"Threw an exception checking byte length " + uue);
			}
			if (LogUsage()&&!tran.equals("GBL9981")) {
			    try {
				   record_transaction(tran);
				}
			    catch(MiddlewareException me) {
				   throw me;
				}
			}
			// The seven literal placeholders must stay in step with the seven indexes bound below.
			String sqlString = "CALL " + "opicm" + "." + tran + "(?,?,?,?,?,?,?)";
			test(connection != null, "callGBL2943:Connection handle is null");
			isPending("callGBL2943");
			m_cstmtHandle = connection.prepareCall(sqlString);
			
			test(m_cstmtHandle != null, "callGBL2943:Statement handle is null");
			// Parameter 1 is in-out: seeded from returnStatus and copied back after the query.
			m_cstmtHandle.registerOutParameter(1, Types.INTEGER);
			m_cstmtHandle.setInt(1, returnStatus.intValue());
			m_cstmtHandle.setString(2, enterprise);
			m_cstmtHandle.setString(3, linktype2);
			m_cstmtHandle.setInt(4, update);
			m_cstmtHandle.setInt(5, win_rslt);
			m_cstmtHandle.setString(6, valOn);
			m_cstmtHandle.setString(7, effOn);
			rs= m_cstmtHandle.executeQuery();
			returnStatus.setValue(m_cstmtHandle.getInt(1));
			
	
		} catch(RuntimeException re) {
			MiddlewareException me = new MiddlewareException("(callGBL2943) RuntimeException: " + re);
			debug(0,"RuntimeException trapped at callGBL2943: " + re);
			StringWriter sw = new StringWriter();
			re.printStackTrace(new PrintWriter(sw));
			String trace = sw.toString();
					debug(0,""+trace);
			debug(3,"exiting callGBL2943 - error");
			throw me;
		} catch(Exception e) {
			MiddlewareException me = new MiddlewareException("(callGBL2943) Exception: " + e);
			debug(0,"Exception trapped at callGBL2943: " + e);
			debug(3,"exiting callGBL2943 - error");
			throw me;
		} finally {
			endTime = System.currentTimeMillis() - beginTime;
			debug(2,"timing GBL2943 "  + Stopwatch.format(endTime));
		} 
		debug(3,"exiting callGBL2943");
        return rs;
	}//end GBL2943             
	
}//end dbase
