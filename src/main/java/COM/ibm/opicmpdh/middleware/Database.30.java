package COM.ibm.opicmpdh.middleware;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Types;

/**
 * Each method calls one stored procedure in the opicm schema on the "opicmpdh" database, always in
 * the same order. It gets a connection, checks string arguments against byte limits, logs the
 * parameters, prepares and binds the call, executes it, copies the return code into returnStatus,
 * and wraps any failure in a MiddlewareException.
 */
public final class Database {


	/**
	 * Every call method shares this field and reassigns it at prepareCall. Calls on one instance
	 * must therefore not overlap.
	 */
	private CallableStatement m_cstmtHandle;
    {
        m_cstmtHandle = null;
    }

    // Call Stored Procedure: GBL11F0		
	public final void callGBL11F0(ReturnStatus returnStatus, int profileID, String enterprise, String actionItem, String nodeCode, int a1, int a2)
	   throws MiddlewareException {
		
		// Strings are limited to 16 bytes for enterprise and 32 bytes for actionItem and nodeCode.
		// The ints a1 and a2 are passed through unchecked.
		Connection connHandle = null;
		ReturnID anId = new ReturnID(0);
		
		String sSpparms = null;
		String properties = "opicmpdh";
		String dbName = null;
		String procName = "GBL11F0";
		// Seven placeholders, bound in order as indexes 1 to 7 below. The count must match both
		// the bindings and the procedure's parameter list.
		String sProcText = "CALL opicm." + procName + "(?,?,?,?,?,?,?)";
		
		long iTimerStart = 0;
		long iTimerFinish = 0;
		long iTimerElapsed = 0;
		String sTimerMessage = null;
		
		StringBuffer sppsb = null;
		iTimerStart = System.currentTimeMillis();
		try {
			debug(3,"executing call" + procName);
			dbName = properties;
			debug(3,"database needed for " + procName + " is " + dbName);
			connHandle = getDBConnection(dbName,procName);
			
			try {
				// validate enterpriseid parm
				test(enterprise != null, procName +":enterprise is null");
				// The null check just above must stay ahead of these getBytes calls, which
				// dereference the argument. Every validated string below follows the same order.
				debug(4,procName+":enterprise:" + "length = "+ enterprise.getBytes("UTF8").length);
				// The limit is in UTF-8 bytes, not characters. Ten two-byte characters such as "é"
				// make 20 bytes and fail this 16-byte check, although the string holds only 10
				// characters.
				test(enterprise.getBytes("UTF8").length <= 16, procName+":enterprise length not <= 16" + " [passed length="+ enterprise.getBytes("UTF8").length + "]");
				
				// validate actionitem parm
				test(actionItem != null, procName +":actiontype is null");
				debug(4,procName+":actiontype:" + "length = "+ actionItem.getBytes("UTF8").length);
				test(actionItem.getBytes("UTF8").length <= 32, procName+":actiontype length not <= 32" + " [passed length="+ actionItem.getBytes("UTF8").length + "]");
				
				// validate node parm
				test(nodeCode != null, procName +":entitytype is null");
				debug(4,procName+":entitytype:" + "length = "+ nodeCode.getBytes("UTF8").length);
				test(nodeCode.getBytes("UTF8").length <= 32, procName+":entitytype length not <= 32" + " [passed length="+ nodeCode.getBytes("UTF8").length + "]");
				
				// Gather the SP parameters for the debug log.
				sppsb = new StringBuffer();
				// Concatenation turns a null returnStatus into the text "null" here. The call
				// fails only later, at intValue.
				sppsb.append(returnStatus  + "");
				sppsb.append(":"+ profileID);
				sppsb.append(":" + enterprise);
				sppsb.append(":" + actionItem);
				sppsb.append(":" + nodeCode);
				sppsb.append(":" + a1);
				sppsb.append(":" + a2);
				sSpparms = new String(sppsb);
				
				debug(3,procName + " SPPARMS " + sSpparms);
				
			} // try
			catch (UnsupportedEncodingException e){
				// "UTF8" is a charset every Java platform supports, so this branch is not expected
				// to run. If it did, the remaining checks and the parameter log in this block
				// would be skipped, and the call would still go ahead.
				debug(0, "Threw an exception checking byte length " + e);
				
			}
			
			// procName is fixed to GBL11F0 here, so only LogUsage() decides whether the
			// transaction is recorded.
			if (LogUsage() && !(procName.equals("GBL9981"))) {
				record_transaction(procName);
			}
			
			// validate connection object
			test(connHandle != null,"call" + procName + ":Connection handle is null");
			
			isPending("call" + procName);
			
			this.m_cstmtHandle = connHandle.prepareCall(sProcText);
			test (m_cstmtHandle != null,"call" + procName + ":Statement handle is null");
			
			// Parameter 1 is both IN and OUT. The caller's returnStatus value is sent in, and the
			// procedure's return code comes back in the same slot. The OUT value exists only after
			// execution, so returnStatus.setValue must stay after the execute call.
			m_cstmtHandle.registerOutParameter(1, Types.INTEGER); // return code
			// returnStatus must be non-null here. A null makes intValue throw a
			// NullPointerException, which the RuntimeException handler wraps in a
			// MiddlewareException.
			m_cstmtHandle.setInt(1,returnStatus.intValue()); // return code
			m_cstmtHandle.setInt(2,profileID); // profileid
			m_cstmtHandle.setString(3,enterprise); // enterprise
			m_cstmtHandle.setString(4,actionItem); // actionitem
			m_cstmtHandle.setString(5,nodeCode); // entitytype
			m_cstmtHandle.setInt(6,a1);
			m_cstmtHandle.setInt(7,a2);
			
			// Execute Query
			m_cstmtHandle.executeUpdate();
			
			// pass return info out through method parameters
			
			returnStatus.setValue(m_cstmtHandle.getInt(1)); // return code
			
		} // try

		catch(RuntimeException e) {
			// The RuntimeException handler must come before the Exception handler, because
			// RuntimeException is a subclass and Java rejects a catch that can never be reached.
			// Only this path logs a full stack trace.
			MiddlewareException m = new MiddlewareException("(call" + procName + ") RuntimeException: " + e);
			debug(0,"RuntimeException trapped at call" + procName + ": " + e  );
			StringWriter sw = new StringWriter();
			e.printStackTrace(new PrintWriter(sw));
			String stacktrace = sw.toString();
			debug(0,"" + stacktrace);
			debug(3,"exiting call" + procName + " - error");
			throw m;
		} // catch
		
		catch(Exception e) {
			// Any other exception, SQL errors included, is rewrapped. The new MiddlewareException
			// carries only the text of toString, not the original stack trace.
			MiddlewareException m = new MiddlewareException("(call" + procName + ") Exception: " + e);
			debug(0,"Exception trapped at call" + procName + ": " + e);
			debug(3,"exiting call" + procName + " - error" );
			throw m;
		} // catch
		
		finally {
			// This drops only the local reference. The connection from getDBConnection is not
			// closed here.
			connHandle = null;
			// This runs on success and on failure, so the logged time covers connection lookup,
			// validation and execution whichever way the call ends.
			iTimerFinish = System.currentTimeMillis();
			iTimerElapsed = iTimerFinish - iTimerStart;
			sTimerMessage = Stopwatch.format(iTimerElapsed);
			debug(2,"timing " + procName + " " + sTimerMessage);
		} // finally
		
		debug(3,"exiting call" + procName);

	} // callGBL11F0

	//Call Stored Procedure: GBL11F1	  	 	
	public final void callGBL11F1(ReturnStatus returnStatus, int profileID, int a0,
			String enterprise, String actionItem, String nodeCode, int a2, int a3)
	throws MiddlewareException {
		// Same steps as callGBL11F0, plus the unchecked int a0 bound at index 3. nodeCode is
		// logged here as roottype.
		Connection connHandle = null;
		ReturnID anId = new ReturnID(0);
		
		String sSpparms = null;
		String properties = "opicmpdh";
		String sProcName = "GBL11F1";
		// Eight placeholders. Index 3 is the extra int a0, which shifts enterprise, actionItem and
		// nodeCode to indexes 4 to 6.
		String sSqltext = "CALL opicm." + sProcName + "(?,?,?,?,?,?,?,?)";
		String dbName = null;
		long iTimerStart = 0;
		long iTimerFinish = 0;
		long iTimerElapsed = 0;
		String sTimerMessage = null;
		
		StringBuffer sppsb = null;
		iTimerStart = System.currentTimeMillis();
		try {
			debug(3,"executing call" + sProcName);
			dbName = properties;
			debug(3,"database needed for " + sProcName + " is " + dbName);
			connHandle = getDBConnection(dbName,sProcName);
			
			try {
                // validate enterpise parm
				test(enterprise != null, sProcName +":enterprise is null");
				debug(4,sProcName+":enterprise:" + "length = "	+ enterprise.getBytes("UTF8").length);
				test(enterprise.getBytes("UTF8").length <= 16, sProcName	+":enterprise length not <= 16" + " [passed length="+ enterprise.getBytes("UTF8").length + "]");
				
				// validate actionitem parm
				test(actionItem != null, sProcName +":actiontype is null");
				debug(4,sProcName+":actiontype:" + "length = "+ actionItem.getBytes("UTF8").length);
				test(actionItem.getBytes("UTF8").length <= 32, sProcName+":actiontype length not <= 32" + " [passed length="+ actionItem.getBytes("UTF8").length + "]");
				
				// validate node parm
				test(nodeCode != null, sProcName +":roottype is null");
				debug(4,sProcName+":roottype:" + "length = "+ nodeCode.getBytes("UTF8").length);
				test(nodeCode.getBytes("UTF8").length <= 32, sProcName+":roottype length not <= 32" + " [passed length="+ nodeCode.getBytes("UTF8").length + "]");
				
				// Gather the SP parameters for the debug log.
				sppsb = new StringBuffer();
				sppsb.append(returnStatus  + "");
				sppsb.append(":"+ profileID);
				sppsb.append(":" + a0);
				sppsb.append(":" + enterprise);
				sppsb.append(":" + actionItem);
				sppsb.append(":" + nodeCode);
				sppsb.append(":" + a2);
				sppsb.append(":" + a3);
				sSpparms = new String(sppsb);
				
				debug(3,sProcName + " SPPARMS " + sSpparms);
				
			} // try
			catch (UnsupportedEncodingException e){
				debug(0, "Threw an exception checking byte length " + e);
				
			}

			if (LogUsage() && !(sProcName.equals("GBL9981"))) {
				record_transaction(sProcName);
			}
			
			// validate connection object
			test(connHandle != null,"call" + sProcName + ":Connection handle is null");
			
			isPending("call" + sProcName);
			
			this.m_cstmtHandle = connHandle.prepareCall(sSqltext);
			test(m_cstmtHandle != null,"call" + sProcName + ":Statement handle is null");
			
			m_cstmtHandle.registerOutParameter(1, Types.INTEGER); // return code
			m_cstmtHandle.setInt(1,returnStatus.intValue()); // return code
			m_cstmtHandle.setInt(2,profileID); // profileid
			m_cstmtHandle.setInt(3,a0);
			m_cstmtHandle.setString(4,enterprise); // enterprise
			m_cstmtHandle.setString(5,actionItem); // actionitem
			m_cstmtHandle.setString(6,nodeCode); // roottype
			m_cstmtHandle.setInt(7,a2);
			m_cstmtHandle.setInt(8,a3);
			
			// Execute Query
			m_cstmtHandle.executeUpdate();
			
			// pass return info out through method parameters
			
			returnStatus.setValue(m_cstmtHandle.getInt(1)); // return code
			
		} // try

		catch(RuntimeException e) {
			MiddlewareException m = new MiddlewareException("(call" + sProcName + ") RuntimeException: " + e);
			debug(0,"RuntimeException trapped at call" + sProcName + ": " + e  );
			StringWriter sw = new StringWriter();
			e.printStackTrace(new PrintWriter(sw));
			String stacktrace = sw.toString();
			debug(0,"" + stacktrace);
			debug(3,"exiting call" + sProcName + " - error");
			throw m;
		} // catch
		
		catch(Exception e) {
			MiddlewareException m = new MiddlewareException("(call" + sProcName + ") Exception: " + e);
			debug(0,"Exception trapped at call" + sProcName + ": " + e);
			debug(3,"exiting call" + sProcName + " - error" );
			throw m;
		} // catch
		
		finally {
			connHandle = null;
			iTimerFinish = System.currentTimeMillis();
			iTimerElapsed = iTimerFinish - iTimerStart;
			sTimerMessage = Stopwatch.format(iTimerElapsed);
			debug(2,"timing " + sProcName + " " + sTimerMessage);
		} // finally
		
		debug(3,"exiting call" + sProcName);
	} // callGBL11F1
	
	// Call Stored Procedure: GBL11F4
	public final ResultSet callGBL11F4(ReturnStatus returnStatus, int profileID, String targetNodeEnt, String targetItemCode, String nodeCode, String roleCode, String from,String to,int levels,
			String changedEntityType, int a8, int a11) throws MiddlewareException {
		// Unlike the other methods, this one runs executeQuery and returns its ResultSet. from and
		// to must be ISO timestamps of at most 26 bytes. levels, a8 and a11 are passed without
		// checks.
		Connection connHandle = null;
		ReturnID anId = new ReturnID(0);
		ResultSet rsetHandle = null;
		
		String procSpparms = null;
		String globalPropertyFile = "opicmpdh";
		String spName = "GBL11F4";
		// Twelve placeholders, bound in order as indexes 1 to 12 below.
		String procText = "CALL opicm." + spName + "(?,?,?,?,?,?,?,?,?,?,?,?)";
		String dbName = null;
		long procTimerStart = 0;
		long procTimerFinish = 0;
		long procTimerElapsed = 0;
		String procTimer = null;
		
		StringBuffer sppsb = null;
		procTimerStart = System.currentTimeMillis();
		
		try {
			debug(3,"executing call" + spName);
			dbName = globalPropertyFile;
			debug(3,"database needed for " + spName + " is " + dbName);
			connHandle = getDBConnection(dbName,spName);
			
			try {
				test(targetNodeEnt != null, spName +":Enterprise is null");
				debug(4,spName+":enterprise:" + "length = "	+ targetNodeEnt.getBytes("UTF8").length);
				test(targetNodeEnt.getBytes("UTF8").length <= 16, spName	+":enterprise length not <= 16" + " [passed length="+ targetNodeEnt.getBytes("UTF8").length + "]");
				
				test(targetItemCode != null, spName +":TargetEntityType is null");
				debug(4,spName+":targetEntityType:" + "length = "	+ targetItemCode.getBytes("UTF8").length);
				test(targetItemCode.getBytes("UTF8").length <= 32, spName	+":targetEntityType length not <= 32" + " [passed length="+ targetItemCode.getBytes("UTF8").length + "]");
				
				test(nodeCode != null, spName +":ActionType is null");
				debug(4,spName+":actionType:" + "length = "	+ nodeCode.getBytes("UTF8").length);
				test(nodeCode.getBytes("UTF8").length <= 32, spName	+":actionType length not <= 32" + " [passed length="+ nodeCode.getBytes("UTF8").length + "]");
				
        // roleCode has the same 32-byte limit as the entity and action type codes.
        test(roleCode != null, spName +":RoleCode is null");
        debug(4,spName+":roleCode:" + "length = "	+ roleCode.getBytes("UTF8").length);
        test(roleCode.getBytes("UTF8").length <= 32, spName	+":roleCode length not <= 32" + " [passed length="+ roleCode.getBytes("UTF8").length + "]");

				test(from != null, spName +":StartDate is null");
				debug(4,spName+":startDate:" + "length = "	+ from.getBytes("UTF8").length);
				// 26 is exactly the length of 'yyyy-MM-dd-HH.mm.ss.SSS000'
				// (4+1+2+1+2+1+2+1+2+1+2+1+6), the format that Validate.isoDate checks next.
				test(from.getBytes("UTF8").length <= 26, spName	+":startDate length not <= 26" + " [passed length="+ from.getBytes("UTF8").length + "]");
				
        // Passing the length check does not prove the layout. This check rejects a value of the
        // right length in any other form.
        test(Validate.isoDate(from),spName+":startDate is not a valid ISO date ["+from+"] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
      
				test(to != null, spName +":EndDate is null");
				debug(4,spName+":endDate:" + "length = "	+ to.getBytes("UTF8").length);
				test(to.getBytes("UTF8").length <= 26, spName	+":endDate length not <= 26" + " [passed length="+ to.getBytes("UTF8").length + "]");
				
        test(Validate.isoDate(to),spName+":endDate is not a valid ISO date ["+to+"] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");

				test(changedEntityType != null, spName +":ChangedEntityType is null");
				debug(4,spName+":changedEntityType:" + "length = "	+ changedEntityType.getBytes("UTF8").length);
				test(changedEntityType.getBytes("UTF8").length <= 32, spName	+":changedEntityType length not <= 32" + " [passed length="+ changedEntityType.getBytes("UTF8").length + "]");

				sppsb = new StringBuffer();
				sppsb.append(returnStatus  + "");
				sppsb.append(":"+ profileID);
				sppsb.append(":" + targetNodeEnt);
				sppsb.append(":" + targetItemCode);
				sppsb.append(":" + nodeCode);
				sppsb.append(":" + roleCode);
				sppsb.append(":" + from);
				sppsb.append(":" + to);
				sppsb.append(":" + levels);
				sppsb.append(":" + changedEntityType);
				sppsb.append(":" + a8);
				sppsb.append(":" + a11);
				procSpparms = new String(sppsb);
				
				debug(3,spName + " SPPARMS " + procSpparms);
				
			} // try
			catch (UnsupportedEncodingException e){
				debug(0, "Threw an exception checking byte length " + e);
				
			}
			
			if (LogUsage() && !(spName.equals("GBL9981"))) {
				record_transaction(spName);
			}
			// validate connection object
			test(connHandle != null,"call" + spName + ":Connection handle is null");
			
			isPending("call" + spName);
			
			this.m_cstmtHandle = connHandle.prepareCall(procText);
			test(m_cstmtHandle != null,"call" + spName + ":Statement handle is null");
			
			m_cstmtHandle.registerOutParameter(1, Types.INTEGER); // return code
			m_cstmtHandle.setInt(1,returnStatus.intValue()); // return code
			m_cstmtHandle.setInt(2,profileID); // profileid
			m_cstmtHandle.setString(3,targetNodeEnt); // enterprise
			m_cstmtHandle.setString(4,targetItemCode); // target entitytype
			m_cstmtHandle.setString(5,nodeCode); // actiontype
			m_cstmtHandle.setString(6,roleCode); // rolecode
			m_cstmtHandle.setString(7,from); // startdate
			m_cstmtHandle.setString(8,to); // enddate
			m_cstmtHandle.setInt(9,levels); // levels
			m_cstmtHandle.setString(10,changedEntityType); // changed entitytype
			m_cstmtHandle.setInt(11,a8);
			// The return code in slot 1 is read after executeQuery while the returned ResultSet is
			// still open.
			m_cstmtHandle.setInt(12,a11);
			
			// Execute Query
			rsetHandle = m_cstmtHandle.executeQuery();
			
			// pass return info out through method parameters
			
			returnStatus.setValue(m_cstmtHandle.getInt(1)); // return code
			
		} // try
		
		catch(RuntimeException e) {
			MiddlewareException m = new MiddlewareException("(call" + spName + ") RuntimeException: " + e);
			debug(0,"RuntimeException trapped at call" + spName + ": " + e  );
			StringWriter sw = new StringWriter();
			e.printStackTrace(new PrintWriter(sw));
			String stacktrace = sw.toString();
			debug(0,"" + stacktrace);
			debug(3,"exiting call" + spName + " - error");
			throw m;
		} // catch
		
		catch(Exception e) {
			MiddlewareException m = new MiddlewareException("(call" + spName + ") Exception: " + e);
			debug(0,"Exception trapped at call" + spName + ": " + e);
			debug(3,"exiting call" + spName + " - error" );
			throw m;
		} // catch
		
		finally {
			connHandle = null;
			procTimerFinish = System.currentTimeMillis();
			procTimerElapsed = procTimerFinish - procTimerStart;
			procTimer = Stopwatch.format(procTimerElapsed);
			debug(2,"timing " + spName + " " + procTimer);
		} // finally
		
		debug(3,"exiting call" + spName);
		
    // The statement that produced this ResultSet stays open in m_cstmtHandle and is not closed
    // here, because the caller reads the rows through it. The next call on this object replaces
    // the field, so consume the rows before calling again.
    return rsetHandle;
		
	} // callGBL11F4
	
	// Call Stored Procedure: GBL11G0	
	public final void callGBL11G0(ReturnStatus returnStatus, int profileID, String enterprise, String actionItem, String nodeCode, int a1, int a2)
	   throws MiddlewareException {

		// Same parameter layout and limits as callGBL11F0, differing only in the procedure called.
		Connection connHandle = null;
		ReturnID anId = new ReturnID(0);
		
		String sSpparms = null;
		String properties = "opicmpdh";
		String procName = "GBL11G0";
		String sProcText  = "CALL opicm."+procName+"(?,?,?,?,?,?,?)";
		String dbName = null;
		long iTimerStart = 0;
		long iTimerFinish = 0;
		long iTimerElapsed = 0;
		String sTimerMessage = null;
		
		StringBuffer sppsb = null;
		iTimerStart = System.currentTimeMillis();
		
		try {
			debug(3,"executing call" + procName);
			dbName = properties;
			debug(3,"database needed for " + procName + " is " + dbName);
			connHandle = getDBConnection(dbName,procName);
			
			try {
				test(enterprise != null, procName +":enterprise is null");
				debug(4,procName+":enterprise:" + "length = " + enterprise.getBytes("UTF8").length);
				test(enterprise.getBytes("UTF8").length <= 16, procName	+":enterprise length not <= 16" + " [passed length="+ enterprise.getBytes("UTF8").length + "]");
				
				test(actionItem != null, procName +":actiontype is null");
				debug(4,procName+":actiontype:" + "length = "	+ actionItem.getBytes("UTF8").length);
				test(actionItem.getBytes("UTF8").length <= 32, procName	+":actiontype length not <= 32" + " [passed length="	+ actionItem.getBytes("UTF8").length + "]");
				
				test(nodeCode != null, procName +":entitytype is null");
				debug(4,procName+":entitytype:" + "length = "	+ nodeCode.getBytes("UTF8").length);
				test(nodeCode.getBytes("UTF8").length <= 32, procName	+":entitytype length not <= 32" + " [passed length="+ nodeCode.getBytes("UTF8").length + "]");
				
				sppsb = new StringBuffer();
				sppsb.append(returnStatus + "");
				sppsb.append(":"+ profileID);
				sppsb.append(":" + enterprise);
				sppsb.append(":" + actionItem);
				sppsb.append(":" + nodeCode);
				sppsb.append(":" + a1);
				sppsb.append(":" + a2);
				sSpparms = new String(sppsb);
				
				debug(3,procName + " SPPARMS " + sSpparms);
				
			} // try
			catch (UnsupportedEncodingException e){
				debug(0, "Threw an exception checking byte length " + e);
				
			}
			
			if (LogUsage() && !(procName.equals("GBL9981"))) {
				record_transaction(procName);
			}
			test(connHandle != null,"call" + procName + ":Connection handle is null");
			isPending("call" + procName);
			
			this.m_cstmtHandle = connHandle.prepareCall(sProcText);
			test(m_cstmtHandle != null,"call" + procName + ":Statement handle is null");
			
			m_cstmtHandle.registerOutParameter(1, Types.INTEGER); // return code
			m_cstmtHandle.setInt(1,returnStatus.intValue()); // return code
			m_cstmtHandle.setInt(2,profileID); // profileid
			m_cstmtHandle.setString(3,enterprise); // enterprise
			m_cstmtHandle.setString(4,actionItem); // actionitem
			m_cstmtHandle.setString(5,nodeCode); // entitytype
			m_cstmtHandle.setInt(6,a1);
			m_cstmtHandle.setInt(7,a2);
			
			// Execute Query
			m_cstmtHandle.executeUpdate();
			
			// pass return info out through method parameters
			
			returnStatus.setValue(m_cstmtHandle.getInt(1)); // return code
			
		} // try
		catch(RuntimeException e) 
		{
			MiddlewareException m = new MiddlewareException("(call" + procName + ") RuntimeException: " + e);
			debug(0,"RuntimeException trapped at call" + procName + ": " + e  );
			StringWriter sw = new StringWriter();
			e.printStackTrace(new PrintWriter(sw));
			String stacktrace = sw.toString();
			debug(0,"" + stacktrace);
			debug(3,"exiting call" + procName + " - error");
			throw m;
		} // catch
		
		catch(Exception e) 
		{
			MiddlewareException m = new MiddlewareException("(call" + procName + ") Exception: " + e);
			debug(0,"Exception trapped at call" + procName + ": " + e);
			debug(3,"exiting call" + procName + " - error" );
			throw m;
		} // catch
		
		finally 
		{
			connHandle = null;
			iTimerFinish = System.currentTimeMillis();
			iTimerElapsed = iTimerFinish - iTimerStart;
			sTimerMessage = Stopwatch.format(iTimerElapsed);
			debug(2,"timing " + procName + " " + sTimerMessage);
		} // finally
		
		debug(3,"exiting call" + procName);
		
	} // callGBL11G0
	
	// Call Stored Procedure: GBL11G1	
	public final void callGBL11G1(ReturnStatus returnStatus, int profileID, int a0, String enterprise, String actionItem, String nodeCode, int a2, int a3)
	   throws MiddlewareException {
		// Same parameter layout and limits as callGBL11F1, with a0 at index 3, differing only in
		// the procedure called.
		Connection connHandle = null;
		ReturnID anId = new ReturnID(0);
		
		String sSpparms = null;
		String properties = "opicmpdh";
		String procName = "GBL11G1";
		String procText = "CALL opicm."+procName+"(?,?,?,?,?,?,?,?)";
		String dbName = null;
		long procTimerStart = 0;
		long procTimerFinish = 0;
		long procTimerElapsed = 0;
		String sTimerMessage = null;
		
		StringBuffer sppsb = null;
		procTimerStart = System.currentTimeMillis();
		
		try {
			debug(3,"executing call" + procName);
			dbName = properties;
			debug(3,"database needed for " + procName + " is " + dbName);
			connHandle = getDBConnection(dbName,procName);
			
			try {
				test(enterprise != null, procName +":enterprise is null");
				debug(4,procName+":enterprise:" + "length = "	+ enterprise.getBytes("UTF8").length);
				test(enterprise.getBytes("UTF8").length <= 16, procName	+":enterprise length not <= 16" + " [passed length="+ enterprise.getBytes("UTF8").length + "]");
				
				test(actionItem != null, procName +":actiontype is null");
				debug(4,procName+":actiontype:" + "length = "	+ actionItem.getBytes("UTF8").length);
				test(actionItem.getBytes("UTF8").length <= 32, procName	+":actiontype length not <= 32" + " [passed length="+ actionItem.getBytes("UTF8").length + "]");
				
				test(nodeCode != null, procName +":roottype is null");
				debug(4,procName+":roottype:" + "length = "	+ nodeCode.getBytes("UTF8").length);
				test(nodeCode.getBytes("UTF8").length <= 32, procName	+":roottype length not <= 32" + " [passed length="+ nodeCode.getBytes("UTF8").length + "]");
				
				sppsb = new StringBuffer();
				sppsb.append(returnStatus + "");
				sppsb.append(":"+ profileID);
				sppsb.append(":" + a0);
				sppsb.append(":" + enterprise);
				sppsb.append(":" + actionItem);
				sppsb.append(":" + nodeCode);
				sppsb.append(":" + a2);
				sppsb.append(":" + a3);
				sSpparms = new String(sppsb);
				
				debug(3,procName + " SPPARMS " + sSpparms);
				
			} // try
			catch (UnsupportedEncodingException e){
				debug(0, "Threw an exception checking byte length " + e);
				
			}
			if (LogUsage() && !(procName.equals("GBL9981"))) {
				record_transaction(procName);
			}
			test(connHandle != null,"call" + procName + ":Connection handle is null");
			isPending("call" + procName);
			
			this.m_cstmtHandle = connHandle.prepareCall(procText);
			test(m_cstmtHandle != null,"call" + procName + ":Statement handle is null");
			
			m_cstmtHandle.registerOutParameter(1, Types.INTEGER); // return code
			m_cstmtHandle.setInt(1,returnStatus.intValue()); // return code
			m_cstmtHandle.setInt(2,profileID); // profileid
			m_cstmtHandle.setInt(3,a0);
			m_cstmtHandle.setString(4,enterprise); // enterprise
			m_cstmtHandle.setString(5,actionItem); // actionitem
			m_cstmtHandle.setString(6,nodeCode); // roottype
			m_cstmtHandle.setInt(7,a2);
			m_cstmtHandle.setInt(8,a3);
			
			// Execute Query
			m_cstmtHandle.executeUpdate();
			
			// pass return info out through method parameters
			
			returnStatus.setValue(m_cstmtHandle.getInt(1)); // return code
			
		} // try

		catch(RuntimeException e) {
			
			MiddlewareException m = new MiddlewareException("(call" + procName + ") RuntimeException: " + e);
			debug(0,"RuntimeException trapped at call" + procName + ": " + e  );
			StringWriter sw = new StringWriter();
			e.printStackTrace(new PrintWriter(sw));
			String stacktrace = sw.toString();
			debug(0,"" + stacktrace);
			debug(3,"exiting call" + procName + " - error");
			throw m;
		} // catch
		
		catch(Exception e) {
			MiddlewareException m = new MiddlewareException("(call" + procName + ") Exception: " + e);
			debug(0,"Exception trapped at call" + procName + ": " + e);
			debug(3,"exiting call" + procName + " - error" );
			throw m;
		} // catch
		
		finally {
			connHandle = null;
			procTimerFinish = System.currentTimeMillis();
			procTimerElapsed = procTimerFinish - procTimerStart;
			sTimerMessage = Stopwatch.format(procTimerElapsed);
			debug(2,"timing " + procName + " " + sTimerMessage);
		} // finally
		
		debug(3,"exiting call" + procName);
		
	} // callGBL11G1
}
