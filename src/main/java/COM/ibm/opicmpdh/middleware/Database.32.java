package COM.ibm.opicmpdh.middleware;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;

/**
 * Wraps stored procedure calls on the opicmpdh database. Each method validates string parameter
 * lengths, optionally records usage, calls opicm.<name> and writes the procedure's integer status
 * back into the caller's ReturnStatus.
 */
public final class Database
{
	/**
	 * Every call method prepares its statement into this field, so a later call on the same
	 * Database replaces the handle that the previous call used.
	 */
	private CallableStatement m_cstmtHandle=null;

	/** Calls stored procedure GBL2036; the status is returned through returnStatus. */
	public final void callGBL2036(ReturnStatus returnStatus, String Enterprise, String EntityType, int InstanceID, String LockEntityType, int LockInstanceID, String LockOwner)
		throws MiddlewareException
	{
		ReturnID returnID  = new ReturnID(0);
		ResultSet rs = null;

		long starttime = System.currentTimeMillis();
		long endtime = 0;
		CallableStatement cstmt=null;

		try {
			debug(3, "executing callGBL2036");

			// Every procedure in this class is run against the same database name.
			String DBdatabase = "opicmpdh";
			debug(3, "database needed for GBL2036 is " + DBdatabase);

			Connection connection = getDBConnection(DBdatabase,"GBL2036");

			// test input params
			try
			{
				// The null check must stay ahead of getBytes, because getBytes on a null value
				// throws NullPointerException, which the RuntimeException branch below would wrap
				// without naming the argument.
				test(Enterprise != null,"GBL2036:Enterprise is null");
				debug(4, "GBL2036:enterprise:length = " + (Enterprise.getBytes("UTF8")).length );
				// Limits are counted in UTF-8 bytes, not characters, so an Enterprise of 9
				// two-byte characters (18 bytes) fails this 16-byte check even though it has fewer
				// than 16 characters.
				test((Enterprise.getBytes("UTF8")).length <= 16,"GBL2036:enterprise length not <= 16 [passed length=" + (Enterprise.getBytes("UTF8")).length + "]");

				test(EntityType != null,"GBL2036:EntityType is null");
				debug(4, "GBL2036:entityType:length = " + (EntityType.getBytes("UTF8")).length );
				test((EntityType.getBytes("UTF8")).length <= 32,"GBL2036:entityType length not <= 32 [passed length=" + (EntityType.getBytes("UTF8")).length + "]");
				
				test(LockEntityType != null,"GBL2036:LockEntityType is null");
				debug(4, "GBL2036:lockEntityType:length = " + (LockEntityType.getBytes("UTF8")).length );
				test((LockEntityType.getBytes("UTF8")).length <= 32,"GBL2036:lockEntityType length not <= 32 [passed length=" + (LockEntityType.getBytes("UTF8")).length + "]");
				
				test(LockOwner != null,"GBL2036:LockOwner is null");
				debug(4, "GBL2036:lockOwner:length = " + (LockOwner.getBytes("UTF8")).length );
				test((LockOwner.getBytes("UTF8")).length <= 32,"GBL2036:lockOwner length not <= 32 [passed length=" + (LockOwner.getBytes("UTF8")).length + "]");
				
				StringBuffer buf = new StringBuffer();
				// The status is logged through its string form before the call, so this shows its
				// input value.
				buf.append("" + returnStatus);
				buf.append(":" + Enterprise);
				buf.append(":" + EntityType);
				buf.append(":" + InstanceID);
				buf.append(":" + LockEntityType);
				buf.append(":" + LockInstanceID);
				buf.append(":" + LockOwner);

				String spParmLog = new String(buf);
				debug(3, "GBL2036 SPPARMS " + spParmLog);

			} catch (UnsupportedEncodingException ex) {
				// If this exception occurs, the remaining length checks and the SPPARMS log line
				// are skipped, but the procedure is still called.
				debug(0, "Threw an exception checking byte length " + ex);
			}

			// if logging of sp usage is on, record the transaction (GBL9981 is never recorded)
			if (LogUsage() && (! ("GBL2036".equals(new String("GBL9981")) ) ) )
			{
				record_transaction("GBL2036");
			}

			// parameter 1 carries the return status in and out
			String query = "CALL opicm.GBL2036(?,?,?,?,?,?,?)";

			// The connection is checked only here, after getDBConnection and the parameter checks
			// have already run.
			test(connection != null,"callGBL2036:Connection handle is null");

			isPending("callGBL2036");
			
			// The handle from the previous call is overwritten here without being closed in this
			// method.
			m_cstmtHandle = connection.prepareCall(query);

			test(m_cstmtHandle != null,"callGBL2036:Statement handle is null");

			// The output parameter must be registered before executeUpdate, or getInt(1) has no
			// value to return.
			m_cstmtHandle.registerOutParameter(1,java.sql.Types.INTEGER);
			m_cstmtHandle.setInt(1,returnStatus.intValue());
			m_cstmtHandle.setString(2,Enterprise);
			m_cstmtHandle.setString(3,EntityType);
			m_cstmtHandle.setInt(4,InstanceID);
			m_cstmtHandle.setString(5,LockEntityType);
			m_cstmtHandle.setInt(6,LockInstanceID);
			m_cstmtHandle.setString(7,LockOwner);

			m_cstmtHandle.executeUpdate();

			// GBL2036 returns no rows, so the status written back here is the only result.
			returnStatus.setValue(m_cstmtHandle.getInt(1));

		} catch (RuntimeException e) {
			// The caught exception is passed on only as text in the message. Its stack trace
			// appears only in the debug log below.
			MiddlewareException mwe = new MiddlewareException("(callGBL2036) RuntimeException: " + e);
			debug(0,"RuntimeException trapped at callGBL2036: " + e);
			StringWriter sw = new StringWriter();
			e.printStackTrace(new PrintWriter(sw));
			String eStack = sw.toString();
			debug(0, ""+eStack);
			debug(3,"exiting callGBL2036 - error");
			throw mwe;

		} catch (Exception e) {
			// Checked exceptions such as SQLException are wrapped without logging a stack trace,
			// unlike the RuntimeException branch above.
			MiddlewareException mwe = new MiddlewareException("(callGBL2036) Exception: " + e);
			debug(0,"Exception trapped at callGBL2036: " + e);
			debug(3,"exiting callGBL2036 - error");
			throw mwe;
			
		} finally {
			// Timing is logged on the error path too. The elapsed time includes getting the
			// connection and validating the parameters, not just the procedure call.
			endtime = System.currentTimeMillis();
			long elapsed = endtime-starttime;

			debug(2,"timing GBL2036 " +  COM.ibm.opicmpdh.middleware.Stopwatch.format(elapsed));
		}
		debug(3,"exiting callGBL2036");
	}

	/** Calls stored procedure GBL2038; the status is returned through returnStatus. */
	public final void callGBL2038(ReturnStatus returnStatus, String Enterprise, String EntityType, int ParentInstanceID, int ChildInstanceID, String LockEntityType, int LockInstanceID, String LockOwner)
		throws MiddlewareException
	{
		ReturnID returnID  = new ReturnID(0);
		ResultSet rs = null;

		long starttime = System.currentTimeMillis();
		long endtime = 0;
		CallableStatement cstmt=null;

		try {
			debug(3, "executing callGBL2038");

			String DBdatabase = "opicmpdh";
			debug(3, "database needed for GBL2038 is " + DBdatabase);

			Connection connection = getDBConnection(DBdatabase,"GBL2038");

			// test input params
			try
			{
				test(Enterprise != null,"GBL2038:Enterprise is null");
				debug(4, "GBL2038:enterprise:length = " + (Enterprise.getBytes("UTF8")).length );
				test((Enterprise.getBytes("UTF8")).length <= 16,"GBL2038:enterprise length not <= 16 [passed length=" + (Enterprise.getBytes("UTF8")).length + "]");

				test(EntityType != null,"GBL2038:EntityType is null");
				debug(4, "GBL2038:entityType:length = " + (EntityType.getBytes("UTF8")).length );
				test((EntityType.getBytes("UTF8")).length <= 32,"GBL2038:entityType length not <= 32 [passed length=" + (EntityType.getBytes("UTF8")).length + "]");
				
				test(LockEntityType != null,"GBL2038:LockEntityType is null");
				debug(4, "GBL2038:lockEntityType:length = " + (LockEntityType.getBytes("UTF8")).length );
				test((LockEntityType.getBytes("UTF8")).length <= 32,"GBL2038:lockEntityType length not <= 32 [passed length=" + (LockEntityType.getBytes("UTF8")).length + "]");
				
				test(LockOwner != null,"GBL2038:LockOwner is null");
				debug(4, "GBL2038:lockOwner:length = " + (LockOwner.getBytes("UTF8")).length );
				test((LockOwner.getBytes("UTF8")).length <= 32,"GBL2038:lockOwner length not <= 32 [passed length=" + (LockOwner.getBytes("UTF8")).length + "]");
				
				StringBuffer buf = new StringBuffer();
				buf.append("" + returnStatus);
				buf.append(":" + Enterprise);
				buf.append(":" + EntityType);
				buf.append(":" + ParentInstanceID);
				buf.append(":" + ChildInstanceID);
				buf.append(":" + LockEntityType);
				buf.append(":" + LockInstanceID);
				buf.append(":" + LockOwner);

				String spParmLog = new String(buf);
				debug(3, "GBL2038 SPPARMS " + spParmLog);

			} catch (UnsupportedEncodingException ex) {
				debug(0, "Threw an exception checking byte length " + ex);
			}

			// if logging of sp usage is on, record the transaction (GBL9981 is never recorded)
			if (LogUsage() && (! ("GBL2038".equals(new String("GBL9981")) ) ) )
			{
				record_transaction("GBL2038");
			}

			// parameter 1 carries the return status in and out
			String query = "CALL opicm.GBL2038(?,?,?,?,?,?,?,?)";

			test(connection != null,"callGBL2038:Connection handle is null");

			isPending("callGBL2038");
			
			m_cstmtHandle = connection.prepareCall(query);

			test(m_cstmtHandle != null,"callGBL2038:Statement handle is null");

			m_cstmtHandle.registerOutParameter(1,java.sql.Types.INTEGER);
			m_cstmtHandle.setInt(1,returnStatus.intValue());
			m_cstmtHandle.setString(2,Enterprise);
			m_cstmtHandle.setString(3,EntityType);
			// Parent comes before child in the ordinal order, matching the eight-placeholder call
			// string.
			m_cstmtHandle.setInt(4,ParentInstanceID);
			m_cstmtHandle.setInt(5,ChildInstanceID);
			m_cstmtHandle.setString(6,LockEntityType);
			m_cstmtHandle.setInt(7,LockInstanceID);
			m_cstmtHandle.setString(8,LockOwner);

			// Status-only procedure. executeUpdate is used because no result set is returned.
			m_cstmtHandle.executeUpdate();

			returnStatus.setValue(m_cstmtHandle.getInt(1));

		} catch (RuntimeException e) {
			MiddlewareException mwe = new MiddlewareException("(callGBL2038) RuntimeException: " + e);
			debug(0,"RuntimeException trapped at callGBL2038: " + e);
			StringWriter sw = new StringWriter();
			e.printStackTrace(new PrintWriter(sw));
			String eStack = sw.toString();
			debug(0, ""+eStack);
			debug(3,"exiting callGBL2038 - error");
			throw mwe;

		} catch (Exception e) {
			MiddlewareException mwe = new MiddlewareException("(callGBL2038) Exception: " + e);
			debug(0,"Exception trapped at callGBL2038: " + e);
			debug(3,"exiting callGBL2038 - error");
			throw mwe;
			
		} finally {
			endtime = System.currentTimeMillis();
			long elapsed = endtime-starttime;

			debug(2,"timing GBL2038 " +  COM.ibm.opicmpdh.middleware.Stopwatch.format(elapsed));
		}
		debug(3,"exiting callGBL2038");
	}

	/** Calls stored procedure GBL2054 and returns its result set; the status is returned through returnStatus. */
	public final ResultSet callGBL2054(ReturnStatus returnStatus, int InstanceID, String Enterprise, String RelatorType, String Entity1Type, int Entity1ID, String ValOn, String EffOn)
		throws MiddlewareException
	{
		ReturnID returnID  = new ReturnID(0);
		ResultSet rs = null;

		long starttime = System.currentTimeMillis();
		long endtime = 0;
		CallableStatement cstmt=null;

		try {
			debug(3, "executing callGBL2054");

			String DBdatabase = "opicmpdh";
			debug(3, "database needed for GBL2054 is " + DBdatabase);

			Connection connection = getDBConnection(DBdatabase,"GBL2054");

			// test input params
			try
			{
				test(Enterprise != null,"GBL2054:Enterprise is null");
				debug(4, "GBL2054:enterprise:length = " + (Enterprise.getBytes("UTF8")).length );
				test((Enterprise.getBytes("UTF8")).length <= 16,"GBL2054:enterprise length not <= 16 [passed length=" + (Enterprise.getBytes("UTF8")).length + "]");

				test(RelatorType != null,"GBL2054:RelatorType is null");
				debug(4, "GBL2054:relatorType:length = " + (RelatorType.getBytes("UTF8")).length );
				test((RelatorType.getBytes("UTF8")).length <= 32,"GBL2054:relatorType length not <= 32 [passed length=" + (RelatorType.getBytes("UTF8")).length + "]");
				
				test(Entity1Type != null,"GBL2054:Entity1Type is null");
				debug(4, "GBL2054:entity1Type:length = " + (Entity1Type.getBytes("UTF8")).length );
				test((Entity1Type.getBytes("UTF8")).length <= 32,"GBL2054:entity1Type length not <= 32 [passed length=" + (Entity1Type.getBytes("UTF8")).length + "]");
				
				test(ValOn != null,"GBL2054:ValOn is null");
				debug(4, "GBL2054:valOn:length = " + (ValOn.getBytes("UTF8")).length );
				// 26 bytes is exactly the length of 'yyyy-MM-dd-HH.mm.ss.SSS000': 10 for the date,
				// 1 for the dash, 8 for the time and 7 for the fraction with its dot.
				test((ValOn.getBytes("UTF8")).length <= 26,"GBL2054:valOn length not <= 26 [passed length=" + (ValOn.getBytes("UTF8")).length + "]");
				test(Validate.isoDate(ValOn),"GBL2054:valOn is not a valid ISO date ["+ValOn+"] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
				
				test(EffOn != null,"GBL2054:EffOn is null");
				debug(4, "GBL2054:effOn:length = " + (EffOn.getBytes("UTF8")).length );
				test((EffOn.getBytes("UTF8")).length <= 26,"GBL2054:effOn length not <= 26 [passed length=" + (EffOn.getBytes("UTF8")).length + "]");
				// The length check alone accepts any string up to 26 bytes. The format is enforced
				// only by Validate.isoDate.
				test(Validate.isoDate(EffOn),"GBL2054:effOn is not a valid ISO date ["+EffOn+"] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
				
				StringBuffer buf = new StringBuffer();
				buf.append("" + returnStatus);
				buf.append(":" + InstanceID);
				buf.append(":" + Enterprise);
				buf.append(":" + RelatorType);
				buf.append(":" + Entity1Type);
				buf.append(":" + Entity1ID);
				buf.append(":" + ValOn);
				buf.append(":" + EffOn);

				String spParmLog = new String(buf);
				debug(3, "GBL2054 SPPARMS " + spParmLog);

			} catch (UnsupportedEncodingException ex) {
				debug(0, "Threw an exception checking byte length " + ex);
			}

			// if logging of sp usage is on, record the transaction (GBL9981 is never recorded)
			if (LogUsage() && (! ("GBL2054".equals(new String("GBL9981")) ) ) )
			{
				record_transaction("GBL2054");
			}

			// parameter 1 carries the return status in and out
			String query = "CALL opicm.GBL2054(?,?,?,?,?,?,?,?)";

			test(connection != null,"callGBL2054:Connection handle is null");

			isPending("callGBL2054");
			
			m_cstmtHandle = connection.prepareCall(query);

			test(m_cstmtHandle != null,"callGBL2054:Statement handle is null");

			// Parameter 1 is both registered as output and given the caller's current status as
			// input. The count of question marks is the status plus each Java argument, seven or
			// eight in all.
			m_cstmtHandle.registerOutParameter(1,java.sql.Types.INTEGER);
			m_cstmtHandle.setInt(1,returnStatus.intValue());
			// In GBL2054, InstanceID is parameter 2, ahead of Enterprise, unlike the other
			// procedures here. Ordinals must match the procedure signature, not the Java argument
			// order.
			m_cstmtHandle.setInt(2,InstanceID);
			m_cstmtHandle.setString(3,Enterprise);
			m_cstmtHandle.setString(4,RelatorType);
			m_cstmtHandle.setString(5,Entity1Type);
			m_cstmtHandle.setInt(6,Entity1ID);
			m_cstmtHandle.setString(7,ValOn);
			m_cstmtHandle.setString(8,EffOn);

			// The returned ResultSet belongs to the statement held in m_cstmtHandle. Under JDBC it
			// is closed along with that statement, so the caller must finish reading it before the
			// statement is closed.
			rs=m_cstmtHandle.executeQuery();

			// The status is read right after execution, before the caller has read any rows of the
			// result set.
			returnStatus.setValue(m_cstmtHandle.getInt(1));

		} catch (RuntimeException e) {
			MiddlewareException mwe = new MiddlewareException("(callGBL2054) RuntimeException: " + e);
			debug(0,"RuntimeException trapped at callGBL2054: " + e);
			StringWriter sw = new StringWriter();
			e.printStackTrace(new PrintWriter(sw));
			String eStack = sw.toString();
			debug(0, ""+eStack);
			debug(3,"exiting callGBL2054 - error");
			throw mwe;

		} catch (Exception e) {
			MiddlewareException mwe = new MiddlewareException("(callGBL2054) Exception: " + e);
			debug(0,"Exception trapped at callGBL2054: " + e);
			debug(3,"exiting callGBL2054 - error");
			throw mwe;
			
		} finally {
			endtime = System.currentTimeMillis();
			long elapsed = endtime-starttime;

			debug(2,"timing GBL2054 " +  COM.ibm.opicmpdh.middleware.Stopwatch.format(elapsed));
		}
		debug(3,"exiting callGBL2054");
		// rs is returned only when executeQuery succeeded, since every failure path above throws
		// instead.
		return rs;
	}

	/** Calls stored procedure GBL2055 and returns its result set; the status is returned through returnStatus. */
	public final ResultSet callGBL2055(ReturnStatus returnStatus, String Enterprise, String RelatorType, String Entity2Type, int Entity2ID, String ValOn, String EffOn)
		throws MiddlewareException
	{
		ReturnID returnID  = new ReturnID(0);
		ResultSet rs = null;

		long starttime = System.currentTimeMillis();
		long endtime = 0;
		CallableStatement cstmt=null;

		try {
			debug(3, "executing callGBL2055");

			String DBdatabase = "opicmpdh";
			debug(3, "database needed for GBL2055 is " + DBdatabase);

			Connection connection = getDBConnection(DBdatabase,"GBL2055");

			// test input params
			try
			{
				test(Enterprise != null,"GBL2055:Enterprise is null");
				debug(4, "GBL2055:enterprise:length = " + (Enterprise.getBytes("UTF8")).length );
				test((Enterprise.getBytes("UTF8")).length <= 16,"GBL2055:enterprise length not <= 16 [passed length=" + (Enterprise.getBytes("UTF8")).length + "]");

				test(RelatorType != null,"GBL2055:RelatorType is null");
				debug(4, "GBL2055:relatorType:length = " + (RelatorType.getBytes("UTF8")).length );
				test((RelatorType.getBytes("UTF8")).length <= 32,"GBL2055:relatorType length not <= 32 [passed length=" + (RelatorType.getBytes("UTF8")).length + "]");
				
				test(Entity2Type != null,"GBL2055:Entity2Type is null");
				debug(4, "GBL2055:entity2Type:length = " + (Entity2Type.getBytes("UTF8")).length );
				test((Entity2Type.getBytes("UTF8")).length <= 32,"GBL2055:entity2Type length not <= 32 [passed length=" + (Entity2Type.getBytes("UTF8")).length + "]");
				
				test(ValOn != null,"GBL2055:ValOn is null");
				debug(4, "GBL2055:valOn:length = " + (ValOn.getBytes("UTF8")).length );
				test((ValOn.getBytes("UTF8")).length <= 26,"GBL2055:valOn length not <= 26 [passed length=" + (ValOn.getBytes("UTF8")).length + "]");
				test(Validate.isoDate(ValOn),"GBL2055:valOn is not a valid ISO date ["+ValOn+"] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
				
				test(EffOn != null,"GBL2055:EffOn is null");
				debug(4, "GBL2055:effOn:length = " + (EffOn.getBytes("UTF8")).length );
				test((EffOn.getBytes("UTF8")).length <= 26,"GBL2055:effOn length not <= 26 [passed length=" + (EffOn.getBytes("UTF8")).length + "]");
				test(Validate.isoDate(EffOn),"GBL2055:effOn is not a valid ISO date ["+EffOn+"] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
				
				StringBuffer buf = new StringBuffer();
				buf.append("" + returnStatus);
				buf.append(":" + Enterprise);
				buf.append(":" + RelatorType);
				buf.append(":" + Entity2Type);
				buf.append(":" + Entity2ID);
				buf.append(":" + ValOn);
				buf.append(":" + EffOn);

				String spParmLog = new String(buf);
				debug(3, "GBL2055 SPPARMS " + spParmLog);

			} catch (UnsupportedEncodingException ex) {
				debug(0, "Threw an exception checking byte length " + ex);
			}

			// if logging of sp usage is on, record the transaction (GBL9981 is never recorded)
			if (LogUsage() && (! ("GBL2055".equals(new String("GBL9981")) ) ) )
			{
				record_transaction("GBL2055");
			}

			// parameter 1 carries the return status in and out
			String query = "CALL opicm.GBL2055(?,?,?,?,?,?,?)";

			test(connection != null,"callGBL2055:Connection handle is null");

			isPending("callGBL2055");
			
			m_cstmtHandle = connection.prepareCall(query);

			test(m_cstmtHandle != null,"callGBL2055:Statement handle is null");

			m_cstmtHandle.registerOutParameter(1,java.sql.Types.INTEGER);
			m_cstmtHandle.setInt(1,returnStatus.intValue());
			m_cstmtHandle.setString(2,Enterprise);
			m_cstmtHandle.setString(3,RelatorType);
			// Unlike GBL2054, GBL2055 takes no InstanceID, so Enterprise is parameter 2 and the
			// call has seven placeholders.
			m_cstmtHandle.setString(4,Entity2Type);
			m_cstmtHandle.setInt(5,Entity2ID);
			m_cstmtHandle.setString(6,ValOn);
			m_cstmtHandle.setString(7,EffOn);

			// Same status and ownership rules as callGBL2054: the result set is tied to
			// m_cstmtHandle, and the status is taken before any rows are read.
			rs=m_cstmtHandle.executeQuery();

			returnStatus.setValue(m_cstmtHandle.getInt(1));

		} catch (RuntimeException e) {
			MiddlewareException mwe = new MiddlewareException("(callGBL2055) RuntimeException: " + e);
			debug(0,"RuntimeException trapped at callGBL2055: " + e);
			StringWriter sw = new StringWriter();
			e.printStackTrace(new PrintWriter(sw));
			String eStack = sw.toString();
			debug(0, ""+eStack);
			debug(3,"exiting callGBL2055 - error");
			throw mwe;

		} catch (Exception e) {
			MiddlewareException mwe = new MiddlewareException("(callGBL2055) Exception: " + e);
			debug(0,"Exception trapped at callGBL2055: " + e);
			debug(3,"exiting callGBL2055 - error");
			throw mwe;
			
		} finally {
			endtime = System.currentTimeMillis();
			long elapsed = endtime-starttime;

			debug(2,"timing GBL2055 " +  COM.ibm.opicmpdh.middleware.Stopwatch.format(elapsed));
		}
		debug(3,"exiting callGBL2055");
		return rs;
	}

}
