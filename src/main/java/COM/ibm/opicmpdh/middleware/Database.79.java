package COM.ibm.opicmpdh.middleware;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Types;

/**
 * Each method wraps one stored procedure in the opicmpdh database the same way: validate inputs,
 * log the parameters, call the procedure, copy parameter 1 back into the ReturnStatus, and log the
 * time taken.
 */
public final class Database {
	private CallableStatement m_cstmtHandle=null;
	/**
	 * Calls procedure GBL8181 with eight parameters and returns nothing. enterprise (strParm3_i)
	 * may be at most 16 bytes; actiontype and roottype (strParm4_i, strParm5_i) may be at most 32.
	 * All three must be non-null.
	 */
	public final void callGBL8181(ReturnStatus returnStatus_i, int iParm1_i, int iParm2_i, 
		String strParm3_i, String strParm4_i, String strParm5_i, int iParm6_i, int iParm7_i) 
		throws MiddlewareException {
		String strReturnCodeDescription=null,strReturnID=null;
		Connection connection_l=null;
		ReturnID ID=new ReturnID(0);
		String strDatabaseName=null;
		StringBuffer sbParms=null;
		long lStartTime=System.currentTimeMillis(), lEndTime=0;
		Stopwatch stopwatch=null;
		try {
			debug(3,"executing callGBL8181");
			strDatabaseName="opicmpdh";
			debug(3,"database needed for GBL8181 is " + strDatabaseName);
			// The connection is requested by database name and procedure name. Its null test comes
			// later, after the input checks.
			connection_l = getDBConnection(strDatabaseName, "GBL8181");
			try {
			//enterprise
			test(strParm3_i != null,"GBL8181:enterprise is null");
			// If test returns for a null value, getBytes here raises NullPointerException. The
			// RuntimeException handler below turns that into a MiddlewareException.
			debug(4,"GBL8181:enterprise:length = " + strParm3_i.getBytes("UTF8").length);
			// Limits count UTF-8 bytes, not characters. For example, "Société" has 7 characters
			// but measures 8 bytes because "é" takes two. A 16-character value with any non-ASCII
			// letter exceeds 16.
			test(strParm3_i.getBytes("UTF8").length <= 16,"GBL8181:enterprise length not <= 16 [passed length=" + strParm3_i.getBytes("UTF8").length + "]");
			//actiontype
			test(strParm4_i != null,"GBL8181:actiontype is null");
			debug(4,"GBL8181:actiontype:length = " + strParm4_i.getBytes("UTF8").length);
			test(strParm4_i.getBytes("UTF8").length <= 32,"GBL8181:actiontype length not <= 32 [passed length=" + strParm4_i.getBytes("UTF8").length + "]");
			//roottype
			test(strParm5_i != null,"GBL8181:roottype is null");
			debug(4,"GBL8181:roottype:length = " + strParm5_i.getBytes("UTF8").length);
			test(strParm5_i.getBytes("UTF8").length <= 32,"GBL8181:roottype length not <= 32 [passed length=" + strParm5_i.getBytes("UTF8").length + "]");
			sbParms=new StringBuffer();
			// returnStatus_i is logged through its string form before the call, so the log shows
			// the incoming status.
			sbParms.append("" + returnStatus_i);
			sbParms.append(":" + iParm1_i);
			sbParms.append(":" + iParm2_i);
			sbParms.append(":" + strParm3_i);
			sbParms.append(":" + strParm4_i);
			sbParms.append(":" + strParm5_i);
			sbParms.append(":" + iParm6_i);
			sbParms.append(":" + iParm7_i);
			String strParms=new String(sbParms);
			debug(3,"GBL8181 SPPARMS " + strParms);
			} catch (java.io.UnsupportedEncodingException ude) {
				debug(0,"Threw an exception checking byte length " + ude);
			}
			// "GBL8181".equals("GBL9981") is always false, so LogUsage() alone decides whether
			// record_transaction runs.
			if ((LogUsage()==true) && ("GBL8181".equals("GBL9981")==false)) {
				record_transaction("GBL8181");
			}
			// The call targets schema opicm with eight placeholders. Their positions must match
			// the setter indexes 1 to 8 below, so adding a parameter means changing both.
			String strSQL="CALL opicm." + "GBL8181" + "(?,?,?,?,?,?,?,?)";
			test(connection_l != null,"callGBL8181:Connection handle is null");
			isPending("callGBL8181");
			// The statement is prepared only after the input checks and the connection test have
			// run.
			m_cstmtHandle=connection_l.prepareCall(strSQL);
			test(m_cstmtHandle != null,"callGBL8181:Statement handle is null");
			// Parameter 1 is both registered as an INTEGER out parameter and set from
			// returnStatus_i, so the procedure receives the caller's status and hands back a new
			// one. Registration comes before executeUpdate so that getInt(1) can be read after it.
			m_cstmtHandle.registerOutParameter(1,Types.INTEGER);
			m_cstmtHandle.setInt(1,returnStatus_i.intValue());
			m_cstmtHandle.setInt(2,iParm1_i);
			m_cstmtHandle.setInt(3,iParm2_i);
			m_cstmtHandle.setString(4,strParm3_i);
			m_cstmtHandle.setString(5,strParm4_i);
			m_cstmtHandle.setString(6,strParm5_i);
			m_cstmtHandle.setInt(7,iParm6_i);
			m_cstmtHandle.setInt(8,iParm7_i);
			// executeUpdate is used because GBL8181 returns no rows. The three methods that return
			// a ResultSet use executeQuery instead.
			m_cstmtHandle.executeUpdate();
			// The caller's ReturnStatus object is overwritten in place with the procedure's value.
			// Its value before the call is visible only in the SPPARMS log line.
			returnStatus_i.setValue(m_cstmtHandle.getInt(1));
		} catch(RuntimeException re) {
			MiddlewareException me=new MiddlewareException("(callGBL8181) RuntimeException: " + re);
			debug(0,"RuntimeException trapped at callGBL8181: " + re);
			StringWriter stringwriter=new StringWriter();
			re.printStackTrace(new PrintWriter(stringwriter));
			String strStack=stringwriter.toString();
			debug(0,"" + strStack);
			debug(3,"exiting callGBL8181 - error");
			throw me;
		} catch(Exception e) {
			MiddlewareException me=new MiddlewareException("(callGBL8181) Exception: " + e);
			debug(0,"Exception trapped at callGBL8181: " + e);
			debug(3,"exiting callGBL8181 - error");
			throw me;
		} finally {
			// lEndTime holds elapsed milliseconds, not an end time. For example, a start at 1000
			// and a finish at 1250 logs 250 formatted. The finally block runs on success and on
			// error, so failed calls are timed too.
			lEndTime=System.currentTimeMillis() - lStartTime;
			debug(2,"timing GBL8181 " + Stopwatch.format(lEndTime));
		}
		debug(3,"exiting callGBL8181");
		return;
	}

	/**
	 * Calls GBL8184 and returns its ResultSet. Enterprise is limited to 16 bytes; target entity
	 * type, action type, role code and changed entity type to 32; both dates to 26 and ISO form.
	 */
	public final ResultSet callGBL8184(ReturnStatus returnStatus_i, int iParm1_i, 
	String strParm2_i, String strParm3_i, String strParm4_i, String strParm5_i, 
	String strParm6_i, String strParm7_i, int iParm8_i, String strParm9_i, 
	int iParm10_i, int iParm11_i) 
	throws MiddlewareException {
		String strReturnCodeDescription=null,strReturnID=null;
		Connection connection_l=null;
		ReturnID ID=new ReturnID(0);
		String strDatabaseName=null;
		StringBuffer sbParms=null;
		long lStartTime=System.currentTimeMillis(), lEndTime=0;
		Stopwatch stopwatch=null;
		ResultSet result=null;
		try {
			debug(3,"executing callGBL8184");
			strDatabaseName="opicmpdh";
			debug(3,"database needed for GBL8184 is " + strDatabaseName);
			connection_l = getDBConnection(strDatabaseName, "GBL8184");
			try {
			//Enterprise
			test(strParm2_i != null,"GBL8184:Enterprise is null");
			debug(4,"GBL8184:enterprise:length = " + strParm2_i.getBytes("UTF8").length);
			test(strParm2_i.getBytes("UTF8").length <= 16,"GBL8184:enterprise length not <= 16 [passed length=" + strParm2_i.getBytes("UTF8").length + "]");
			//TargetEntityType
			test(strParm3_i != null,"GBL8184:TargetEntityType is null");
			debug(4,"GBL8184:targetEntityType:length = " + strParm3_i.getBytes("UTF8").length);
			test(strParm3_i.getBytes("UTF8").length <= 32,"GBL8184:targetEntityType length not <= 32 [passed length=" + strParm3_i.getBytes("UTF8").length + "]");
			//ActionType
			test(strParm4_i != null,"GBL8184:ActionType is null");
			debug(4,"GBL8184:actionType:length = " + strParm4_i.getBytes("UTF8").length);
			test(strParm4_i.getBytes("UTF8").length <= 32,"GBL8184:actionType length not <= 32 [passed length=" + strParm4_i.getBytes("UTF8").length + "]");
			//RoleCode
			test(strParm5_i != null,"GBL8184:RoleCode is null");
			debug(4,"GBL8184:roleCode:length = " + strParm5_i.getBytes("UTF8").length);
			test(strParm5_i.getBytes("UTF8").length <= 32,"GBL8184:roleCode length not <= 32 [passed length=" + strParm5_i.getBytes("UTF8").length + "]");
			//StartDate
			test(strParm6_i != null,"GBL8184:StartDate is null");
			debug(4,"GBL8184:startDate:length = " + strParm6_i.getBytes("UTF8").length);
			// 26 bytes is exactly the length of 'yyyy-MM-dd-HH.mm.ss.SSS000': 10 for the date, 1
			// dash, 8 for the time, 1 dot, and 6 digits. The length test runs before
			// Validate.isoDate.
			test(strParm6_i.getBytes("UTF8").length <= 26,"GBL8184:startDate length not <= 26 [passed length=" + strParm6_i.getBytes("UTF8").length + "]");
			// Only the form of each date is tested here. No order between start and end dates is
			// checked.
			test(Validate.isoDate(strParm6_i),"GBL8184:startDate is not a valid ISO date [" + strParm6_i + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
			//EndDate
			test(strParm7_i != null,"GBL8184:EndDate is null");
			debug(4,"GBL8184:endDate:length = " + strParm7_i.getBytes("UTF8").length);
			test(strParm7_i.getBytes("UTF8").length <= 26,"GBL8184:endDate length not <= 26 [passed length=" + strParm7_i.getBytes("UTF8").length + "]");
			test(Validate.isoDate(strParm7_i),"GBL8184:endDate is not a valid ISO date [" + strParm7_i + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
			//ChangedEntityType
			test(strParm9_i != null,"GBL8184:ChangedEntityType is null");
			debug(4,"GBL8184:changedEntityType:length = " + strParm9_i.getBytes("UTF8").length);
			test(strParm9_i.getBytes("UTF8").length <= 32,"GBL8184:changedEntityType length not <= 32 [passed length=" + strParm9_i.getBytes("UTF8").length + "]");
			sbParms=new StringBuffer();
			sbParms.append("" + returnStatus_i);
			sbParms.append(":" + iParm1_i);
			sbParms.append(":" + strParm2_i);
			sbParms.append(":" + strParm3_i);
			sbParms.append(":" + strParm4_i);
			sbParms.append(":" + strParm5_i);
			sbParms.append(":" + strParm6_i);
			sbParms.append(":" + strParm7_i);
			sbParms.append(":" + iParm8_i);
			sbParms.append(":" + strParm9_i);
			sbParms.append(":" + iParm10_i);
			sbParms.append(":" + iParm11_i);
			String strParms=new String(sbParms);
			debug(3,"GBL8184 SPPARMS " + strParms);
			} catch (java.io.UnsupportedEncodingException ude) {
				debug(0,"Threw an exception checking byte length " + ude);
			}
			if ((LogUsage()==true) && ("GBL8184".equals("GBL9981")==false)) {
				record_transaction("GBL8184");
			}
			// Twelve placeholders map in order: status, iParm1_i, strParm2_i to strParm7_i,
			// iParm8_i, strParm9_i, iParm10_i, iParm11_i.
			String strSQL="CALL opicm." + "GBL8184" + "(?,?,?,?,?,?,?,?,?,?,?,?)";
			test(connection_l != null,"callGBL8184:Connection handle is null");
			isPending("callGBL8184");
			m_cstmtHandle=connection_l.prepareCall(strSQL);
			test(m_cstmtHandle != null,"callGBL8184:Statement handle is null");
			m_cstmtHandle.registerOutParameter(1,Types.INTEGER);
			m_cstmtHandle.setInt(1,returnStatus_i.intValue());
			m_cstmtHandle.setInt(2,iParm1_i);
			m_cstmtHandle.setString(3,strParm2_i);
			m_cstmtHandle.setString(4,strParm3_i);
			m_cstmtHandle.setString(5,strParm4_i);
			m_cstmtHandle.setString(6,strParm5_i);
			m_cstmtHandle.setString(7,strParm6_i);
			m_cstmtHandle.setString(8,strParm7_i);
			m_cstmtHandle.setInt(9,iParm8_i);
			m_cstmtHandle.setString(10,strParm9_i);
			m_cstmtHandle.setInt(11,iParm10_i);
			m_cstmtHandle.setInt(12,iParm11_i);
			// getInt(1) is read after executeQuery returns. The returned ResultSet comes from the
			// statement held in m_cstmtHandle, and every call on this object reassigns that field.
			result=m_cstmtHandle.executeQuery();
			returnStatus_i.setValue(m_cstmtHandle.getInt(1));
		} catch(RuntimeException re) {
			MiddlewareException me=new MiddlewareException("(callGBL8184) RuntimeException: " + re);
			debug(0,"RuntimeException trapped at callGBL8184: " + re);
			StringWriter stringwriter=new StringWriter();
			re.printStackTrace(new PrintWriter(stringwriter));
			String strStack=stringwriter.toString();
			debug(0,"" + strStack);
			debug(3,"exiting callGBL8184 - error");
			throw me;
		} catch(Exception e) {
			MiddlewareException me=new MiddlewareException("(callGBL8184) Exception: " + e);
			debug(0,"Exception trapped at callGBL8184: " + e);
			debug(3,"exiting callGBL8184 - error");
			throw me;
		} finally {
			lEndTime=System.currentTimeMillis() - lStartTime;
			debug(2,"timing GBL8184 " + Stopwatch.format(lEndTime));
		}
		debug(3,"exiting callGBL8184");
		return result;
	}

	/**
	 * Same argument order, limits and date checks as callGBL8184, but calls procedure GBL8184W.
	 */
	public final ResultSet callGBL8184W(ReturnStatus returnStatus_i, int iParm1_i, 
	String strParm2_i, String strParm3_i, String strParm4_i, String strParm5_i, 
	String strParm6_i, String strParm7_i, int iParm8_i, String strParm9_i, 
	int iParm10_i, int iParm11_i) 
	throws MiddlewareException {
		String strReturnCodeDescription=null,strReturnID=null;
		Connection connection_l=null;
		ReturnID ID=new ReturnID(0);
		String strDatabaseName=null;
		StringBuffer sbParms=null;
		long lStartTime=System.currentTimeMillis(), lEndTime=0;
		Stopwatch stopwatch=null;
		ResultSet result=null;
		try {
			debug(3,"executing callGBL8184W");
			strDatabaseName="opicmpdh";
			debug(3,"database needed for GBL8184W is " + strDatabaseName);
			connection_l = getDBConnection(strDatabaseName, "GBL8184W");
			try {
			//Enterprise
			test(strParm2_i != null,"GBL8184W:Enterprise is null");
			debug(4,"GBL8184W:enterprise:length = " + strParm2_i.getBytes("UTF8").length);
			test(strParm2_i.getBytes("UTF8").length <= 16,"GBL8184W:enterprise length not <= 16 [passed length=" + strParm2_i.getBytes("UTF8").length + "]");
			//TargetEntityType
			test(strParm3_i != null,"GBL8184W:TargetEntityType is null");
			debug(4,"GBL8184W:targetEntityType:length = " + strParm3_i.getBytes("UTF8").length);
			test(strParm3_i.getBytes("UTF8").length <= 32,"GBL8184W:targetEntityType length not <= 32 [passed length=" + strParm3_i.getBytes("UTF8").length + "]");
			//ActionType
			test(strParm4_i != null,"GBL8184W:ActionType is null");
			debug(4,"GBL8184W:actionType:length = " + strParm4_i.getBytes("UTF8").length);
			test(strParm4_i.getBytes("UTF8").length <= 32,"GBL8184W:actionType length not <= 32 [passed length=" + strParm4_i.getBytes("UTF8").length + "]");
			//RoleCode
			test(strParm5_i != null,"GBL8184W:RoleCode is null");
			debug(4,"GBL8184W:roleCode:length = " + strParm5_i.getBytes("UTF8").length);
			test(strParm5_i.getBytes("UTF8").length <= 32,"GBL8184W:roleCode length not <= 32 [passed length=" + strParm5_i.getBytes("UTF8").length + "]");
			//StartDate
			test(strParm6_i != null,"GBL8184W:StartDate is null");
			debug(4,"GBL8184W:startDate:length = " + strParm6_i.getBytes("UTF8").length);
			test(strParm6_i.getBytes("UTF8").length <= 26,"GBL8184W:startDate length not <= 26 [passed length=" + strParm6_i.getBytes("UTF8").length + "]");
			test(Validate.isoDate(strParm6_i),"GBL8184W:startDate is not a valid ISO date [" + strParm6_i + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
			//EndDate
			test(strParm7_i != null,"GBL8184W:EndDate is null");
			debug(4,"GBL8184W:endDate:length = " + strParm7_i.getBytes("UTF8").length);
			test(strParm7_i.getBytes("UTF8").length <= 26,"GBL8184W:endDate length not <= 26 [passed length=" + strParm7_i.getBytes("UTF8").length + "]");
			test(Validate.isoDate(strParm7_i),"GBL8184W:endDate is not a valid ISO date [" + strParm7_i + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
			//ChangedEntityType
			test(strParm9_i != null,"GBL8184W:ChangedEntityType is null");
			debug(4,"GBL8184W:changedEntityType:length = " + strParm9_i.getBytes("UTF8").length);
			test(strParm9_i.getBytes("UTF8").length <= 32,"GBL8184W:changedEntityType length not <= 32 [passed length=" + strParm9_i.getBytes("UTF8").length + "]");
			sbParms=new StringBuffer();
			sbParms.append("" + returnStatus_i);
			sbParms.append(":" + iParm1_i);
			sbParms.append(":" + strParm2_i);
			sbParms.append(":" + strParm3_i);
			sbParms.append(":" + strParm4_i);
			sbParms.append(":" + strParm5_i);
			sbParms.append(":" + strParm6_i);
			sbParms.append(":" + strParm7_i);
			sbParms.append(":" + iParm8_i);
			sbParms.append(":" + strParm9_i);
			sbParms.append(":" + iParm10_i);
			sbParms.append(":" + iParm11_i);
			String strParms=new String(sbParms);
			debug(3,"GBL8184W SPPARMS " + strParms);
			} catch (java.io.UnsupportedEncodingException ude) {
				debug(0,"Threw an exception checking byte length " + ude);
			}
			if ((LogUsage()==true) && ("GBL8184W".equals("GBL9981")==false)) {
				record_transaction("GBL8184W");
			}
			String strSQL="CALL opicm." + "GBL8184W" + "(?,?,?,?,?,?,?,?,?,?,?,?)";
			test(connection_l != null,"callGBL8184W:Connection handle is null");
			isPending("callGBL8184W");
			m_cstmtHandle=connection_l.prepareCall(strSQL);
			test(m_cstmtHandle != null,"callGBL8184W:Statement handle is null");
			m_cstmtHandle.registerOutParameter(1,Types.INTEGER);
			m_cstmtHandle.setInt(1,returnStatus_i.intValue());
			m_cstmtHandle.setInt(2,iParm1_i);
			m_cstmtHandle.setString(3,strParm2_i);
			m_cstmtHandle.setString(4,strParm3_i);
			m_cstmtHandle.setString(5,strParm4_i);
			m_cstmtHandle.setString(6,strParm5_i);
			m_cstmtHandle.setString(7,strParm6_i);
			m_cstmtHandle.setString(8,strParm7_i);
			m_cstmtHandle.setInt(9,iParm8_i);
			m_cstmtHandle.setString(10,strParm9_i);
			m_cstmtHandle.setInt(11,iParm10_i);
			m_cstmtHandle.setInt(12,iParm11_i);
			result=m_cstmtHandle.executeQuery();
			returnStatus_i.setValue(m_cstmtHandle.getInt(1));
		} catch(RuntimeException re) {
			MiddlewareException me=new MiddlewareException("(callGBL8184W) RuntimeException: " + re);
			debug(0,"RuntimeException trapped at callGBL8184W: " + re);
			StringWriter stringwriter=new StringWriter();
			re.printStackTrace(new PrintWriter(stringwriter));
			String strStack=stringwriter.toString();
			debug(0,"" + strStack);
			debug(3,"exiting callGBL8184W - error");
			throw me;
		} catch(Exception e) {
			MiddlewareException me=new MiddlewareException("(callGBL8184W) Exception: " + e);
			debug(0,"Exception trapped at callGBL8184W: " + e);
			debug(3,"exiting callGBL8184W - error");
			throw me;
		} finally {
			lEndTime=System.currentTimeMillis() - lStartTime;
			debug(2,"timing GBL8184W " + Stopwatch.format(lEndTime));
		}
		debug(3,"exiting callGBL8184W");
		return result;
	}

	 /**
	  * Same argument order, limits and date checks as callGBL8184, but calls procedure GBL8199X.
	  */
	 public final ResultSet callGBL8199X(ReturnStatus returnStatus_i, int iParm1_i, 
	String strParm2_i, String strParm3_i, String strParm4_i, String strParm5_i, 
	String strParm6_i, String strParm7_i, int iParm8_i, String strParm9_i, 
	int iParm10_i, int iParm11_i) 
	throws MiddlewareException {
		String strReturnCodeDescription=null,strReturnID=null;
		Connection connection_l=null;
		ReturnID ID=new ReturnID(0);
		String strDatabaseName=null;
		StringBuffer sbParms=null;
		long lStartTime=System.currentTimeMillis(), lEndTime=0;
		Stopwatch stopwatch=null;
		ResultSet result=null;
		try {
			debug(3,"executing callGBL8199X");
			strDatabaseName="opicmpdh";
			debug(3,"database needed for GBL8199X is " + strDatabaseName);
			connection_l = getDBConnection(strDatabaseName, "GBL8199X");
			try {
			//Enterprise
			test(strParm2_i != null,"GBL8199X:Enterprise is null");
			debug(4,"GBL8199X:enterprise:length = " + strParm2_i.getBytes("UTF8").length);
			test(strParm2_i.getBytes("UTF8").length <= 16,"GBL8199X:enterprise length not <= 16 [passed length=" + strParm2_i.getBytes("UTF8").length + "]");
			//TargetEntityType
			test(strParm3_i != null,"GBL8199X:TargetEntityType is null");
			debug(4,"GBL8199X:targetEntityType:length = " + strParm3_i.getBytes("UTF8").length);
			test(strParm3_i.getBytes("UTF8").length <= 32,"GBL8199X:targetEntityType length not <= 32 [passed length=" + strParm3_i.getBytes("UTF8").length + "]");
			//ActionType
			test(strParm4_i != null,"GBL8199X:ActionType is null");
			debug(4,"GBL8199X:actionType:length = " + strParm4_i.getBytes("UTF8").length);
			test(strParm4_i.getBytes("UTF8").length <= 32,"GBL8199X:actionType length not <= 32 [passed length=" + strParm4_i.getBytes("UTF8").length + "]");
			//RoleCode
			test(strParm5_i != null,"GBL8199X:RoleCode is null");
			debug(4,"GBL8199X:roleCode:length = " + strParm5_i.getBytes("UTF8").length);
			test(strParm5_i.getBytes("UTF8").length <= 32,"GBL8199X:roleCode length not <= 32 [passed length=" + strParm5_i.getBytes("UTF8").length + "]");
			//StartDate
			test(strParm6_i != null,"GBL8199X:StartDate is null");
			debug(4,"GBL8199X:startDate:length = " + strParm6_i.getBytes("UTF8").length);
			test(strParm6_i.getBytes("UTF8").length <= 26,"GBL8199X:startDate length not <= 26 [passed length=" + strParm6_i.getBytes("UTF8").length + "]");
			test(Validate.isoDate(strParm6_i),"GBL8199X:startDate is not a valid ISO date [" + strParm6_i + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
			//EndDate
			test(strParm7_i != null,"GBL8199X:EndDate is null");
			debug(4,"GBL8199X:endDate:length = " + strParm7_i.getBytes("UTF8").length);
			test(strParm7_i.getBytes("UTF8").length <= 26,"GBL8199X:endDate length not <= 26 [passed length=" + strParm7_i.getBytes("UTF8").length + "]");
			test(Validate.isoDate(strParm7_i),"GBL8199X:endDate is not a valid ISO date [" + strParm7_i + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
			//ChangedEntityType
			test(strParm9_i != null,"GBL8199X:ChangedEntityType is null");
			debug(4,"GBL8199X:changedEntityType:length = " + strParm9_i.getBytes("UTF8").length);
			test(strParm9_i.getBytes("UTF8").length <= 32,"GBL8199X:changedEntityType length not <= 32 [passed length=" + strParm9_i.getBytes("UTF8").length + "]");
			sbParms=new StringBuffer();
			sbParms.append("" + returnStatus_i);
			sbParms.append(":" + iParm1_i);
			sbParms.append(":" + strParm2_i);
			sbParms.append(":" + strParm3_i);
			sbParms.append(":" + strParm4_i);
			sbParms.append(":" + strParm5_i);
			sbParms.append(":" + strParm6_i);
			sbParms.append(":" + strParm7_i);
			sbParms.append(":" + iParm8_i);
			sbParms.append(":" + strParm9_i);
			sbParms.append(":" + iParm10_i);
			sbParms.append(":" + iParm11_i);
			String strParms=new String(sbParms);
			debug(3,"GBL8199X SPPARMS " + strParms);
			} catch (java.io.UnsupportedEncodingException ude) {
				debug(0,"Threw an exception checking byte length " + ude);
			}
			if ((LogUsage()==true) && ("GBL8199X".equals("GBL9981")==false)) {
				record_transaction("GBL8199X");
			}
			String strSQL="CALL opicm." + "GBL8199X" + "(?,?,?,?,?,?,?,?,?,?,?,?)";
			test(connection_l != null,"callGBL8199X:Connection handle is null");
			isPending("callGBL8199X");
			m_cstmtHandle=connection_l.prepareCall(strSQL);
			test(m_cstmtHandle != null,"callGBL8199X:Statement handle is null");
			m_cstmtHandle.registerOutParameter(1,Types.INTEGER);
			m_cstmtHandle.setInt(1,returnStatus_i.intValue());
			m_cstmtHandle.setInt(2,iParm1_i);
			m_cstmtHandle.setString(3,strParm2_i);
			m_cstmtHandle.setString(4,strParm3_i);
			m_cstmtHandle.setString(5,strParm4_i);
			m_cstmtHandle.setString(6,strParm5_i);
			m_cstmtHandle.setString(7,strParm6_i);
			m_cstmtHandle.setString(8,strParm7_i);
			m_cstmtHandle.setInt(9,iParm8_i);
			m_cstmtHandle.setString(10,strParm9_i);
			m_cstmtHandle.setInt(11,iParm10_i);
			m_cstmtHandle.setInt(12,iParm11_i);
			result=m_cstmtHandle.executeQuery();
			returnStatus_i.setValue(m_cstmtHandle.getInt(1));
		} catch(RuntimeException re) {
			MiddlewareException me=new MiddlewareException("(callGBL8199X) RuntimeException: " + re);
			debug(0,"RuntimeException trapped at callGBL8199X: " + re);
			StringWriter stringwriter=new StringWriter();
			re.printStackTrace(new PrintWriter(stringwriter));
			String strStack=stringwriter.toString();
			debug(0,"" + strStack);
			debug(3,"exiting callGBL8199X - error");
			throw me;
		} catch(Exception e) {
			MiddlewareException me=new MiddlewareException("(callGBL8199X) Exception: " + e);
			debug(0,"Exception trapped at callGBL8199X: " + e);
			debug(3,"exiting callGBL8199X - error");
			throw me;
		} finally {
			lEndTime=System.currentTimeMillis() - lStartTime;
			debug(2,"timing GBL8199X " + Stopwatch.format(lEndTime));
		}
		debug(3,"exiting callGBL8199X");
		return result;
	}

}
