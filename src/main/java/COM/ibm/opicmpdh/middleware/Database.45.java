package COM.ibm.opicmpdh.middleware;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;

/**
 * Wrappers around stored procedures in schema opicm. Each call checks its string arguments, logs
 * them, prepares the call on a statement held in a field, and returns the procedure's result set
 * still open.
 */
public final class Database{
	/**
	 * Runs opicm.GBL3035 with eight parameters. The first is in and out: returnStatus is sent,
	 * then overwritten with the procedure's code. The returned ResultSet belongs to the caller,
	 * and any failure reaches the caller as MiddlewareException.
	 */
	public final ResultSet callGBL3035(ReturnStatus returnStatus, String enterprise, String entertype, String entitytype, int tryLockTime, int vex, String valon, String effon) throws MiddlewareException {
		Connection rootHandle = null;
		new ReturnID(0);
		// Start timestamp. The finally block turns it into elapsed milliseconds, so timing is
		// logged on success and on failure alike.
		long m_lTimeUsed = System.currentTimeMillis();
		String m_sPDHString = null;
		ResultSet rsl = null;
		try {
			// connection variables
			String m_sDatabase = "opicmpdh";
			debug(3, "executing callGBL3035");
			debug(3, "database needed for GBL3035 is " + m_sDatabase);
			rootHandle = getDBConnection(m_sDatabase, "GBL3035");
			try {
				// The null check comes before getBytes, which would otherwise throw
				// NullPointerException into the RuntimeException catch below.
				test(enterprise != null, "GBL3035:Enterprise is null");
				// Limits are counted in UTF-8 bytes, not characters: a 16-character enterprise
				// holding one two-byte character is 17 bytes and fails.
				debug(4, "GBL3035:enterprise:length = " + enterprise.getBytes("UTF8").length);
				test((enterprise.getBytes("UTF8").length <= 16),
						"GBL3035:enterprise length not <= 16 [passed length=" + enterprise.getBytes("UTF8").length + "]");
				test(entertype != null, "GBL3035:LinkType is null");
				debug(4, "GBL3035:linkType:length = " + entertype.getBytes("UTF8").length);
				test((entertype.getBytes("UTF8").length <= 32),
						"GBL3035:linkType length not <= 32 [passed length=" + entertype.getBytes("UTF8").length + "]");
				test(entitytype != null, "GBL3035:LinkType2 is null");
				debug(4, "GBL3035:linkType2:length = " + entitytype.getBytes("UTF8").length);
				test((entitytype.getBytes("UTF8").length <= 32),
						"GBL3035:linkType2 length not <= 32 [passed length=" + entitytype.getBytes("UTF8").length + "]");
				test(valon != null, "GBL3035:ValOn is null");
				debug(4, "GBL3035:valOn:length = " + valon.getBytes("UTF8").length);
				// 26 bytes is exactly the expected pattern: 10 for yyyy-MM-dd, 1 dash, 8 for
				// HH.mm.ss, 1 dot, 6 for SSS000.
				test((valon.getBytes("UTF8").length <= 26),
						"GBL3035:valOn length not <= 26 [passed length=" + valon.getBytes("UTF8").length + "]");
				test(Validate.isoDate(valon), "GBL3035:valOn is not a valid ISO date [" + valon
						+ "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
				test(effon != null, "GBL3035:EffOn is null");
				debug(4, "GBL3035:effOn:length = " + effon.getBytes("UTF8").length);
				test((effon.getBytes("UTF8").length <= 26),
						"GBL3035:effOn length not <= 26 [passed length=" + effon.getBytes("UTF8").length + "]");
				test(Validate.isoDate(effon), "GBL3035:effOn is not a valid ISO date [" + effon
						+ "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");

				// Parameter list for the debug log
				StringBuffer spParms = new StringBuffer();
				spParms.append("" + returnStatus);
				spParms.append(":" + enterprise);
				spParms.append(":" + entertype);
				spParms.append(":" + entitytype);
				spParms.append(":" + tryLockTime);
				spParms.append(":" + vex);
				spParms.append(":" + valon);
				spParms.append(":" + effon);

				m_sPDHString = new String(spParms);
				debug(3, "GBL3035 SPPARMS " + m_sPDHString);
			}//try
			catch (UnsupportedEncodingException ue) {
				debug(0, "Threw an exception checking byte length " + ue);
			}//catch ue	
			if (LogUsage() == true) {
				// Comparing two different literals is always false, so record_transaction runs
				// whenever LogUsage() is true.
				if("GBL3035".equals("GBL9981")){
					// do nothing
				}
				else {
					record_transaction("GBL3035");
				}//end else
			}//end if validUSE
			String Procedure = "CALL opicm.GBL3035(?,?,?,?,?,?,?,?)"; //string name

			test(rootHandle != null, "callGBL3035:Connection handle is null");
			isPending("callGBL3035");
			// The statement goes into a shared field, so a later call on this object replaces it.
			// It is not closed here, since closing it would also close the returned ResultSet.
			m_cstmtHandle = rootHandle.prepareCall(Procedure);
			test(m_cstmtHandle != null, "callGBL3035:Statement handle is null");
			// Parameter 1 is both in and out, so it is registered as an INTEGER out parameter and
			// also given the current status.
			m_cstmtHandle.registerOutParameter(1, java.sql.Types.INTEGER);
			m_cstmtHandle.setInt(1, returnStatus.intValue());
			// Positions 2 to 8 must follow the placeholder order of the CALL string above.
			m_cstmtHandle.setString(2, enterprise);
			m_cstmtHandle.setString(3, entertype);
			m_cstmtHandle.setString(4, entitytype);
			m_cstmtHandle.setInt(5, tryLockTime);
			m_cstmtHandle.setInt(6, vex);
			m_cstmtHandle.setString(7, valon);
			m_cstmtHandle.setString(8, effon);

			rsl = m_cstmtHandle.executeQuery();

			// The status code is read after executeQuery and written back into the caller's
			// returnStatus.
			int rCode = m_cstmtHandle.getInt(1);
			returnStatus.setValue(rCode);
		}//end try
			catch (RuntimeException e) {
			MiddlewareException ex = new MiddlewareException("(callGBL3035) RuntimeException: " + e);
			debug(0, "RuntimeException trapped at callGBL3035: " + e);
			// Only this branch logs the stack trace; checked exceptions below log just their
			// message. Either way the caller gets a MiddlewareException whose message carries the
			// original as text.
			StringWriter sw = new StringWriter();
			e.printStackTrace(new PrintWriter(sw));
			String error = sw.toString();
			debug(0, "" + error);
			debug(3, "exiting callGBL3035 - error");
			throw ex;
		}//end catch RuntimeException
		catch (Exception ey) {
			MiddlewareException ex = new MiddlewareException("(callGBL3035) Exception: " + ey);
			debug(0, "Exception trapped at callGBL3035: " + ey);
			debug(3, "exiting callGBL3035 - error");
			throw ex;
		}//end catch Exception
				finally {
			// m_lTimeUsed changes here from a start time to an elapsed duration.
			m_lTimeUsed = System.currentTimeMillis() - m_lTimeUsed;
			debug(2, ("timing GBL3035 " + COM.ibm.opicmpdh.middleware.Stopwatch.format(m_lTimeUsed)));
		}//end finally
		
		debug(3, "exiting callGBL3035");
		return rsl;
	}//end callGBL3035     
	/**
	 * Same flow and checks as callGBL3035, against opicm.GBL3038 with eight parameters in the same
	 * order.
	 */
	public final ResultSet callGBL3038(ReturnStatus returnStatus, String enterprise, String entertype, String entitytype, int tryLockTime, int vex, String valon, String effon) throws MiddlewareException {
		Connection rootHandle = null;
		new ReturnID(0);
		long m_lTimeUsed = System.currentTimeMillis();
		String m_sPDHString = null;
		ResultSet rsl = null;
		try {
			// connection variables
			String m_sDatabase = "opicmpdh";
			debug(3, "executing callGBL3038");
			debug(3, "database needed for GBL3038 is " + m_sDatabase);
			rootHandle = getDBConnection(m_sDatabase, "GBL3038");
			try {
				test(enterprise != null, "GBL3038:Enterprise is null");
				// Limits are UTF-8 byte counts. Dates are capped at 26 bytes, the length of
				// 'yyyy-MM-dd-HH.mm.ss.SSS000'.
				debug(4, "GBL3038:enterprise:length = " + enterprise.getBytes("UTF8").length);
				test((enterprise.getBytes("UTF8").length <= 16),
						"GBL3038:enterprise length not <= 16 [passed length=" + enterprise.getBytes("UTF8").length + "]");
				test(entertype != null, "GBL3038:LinkType is null");
				debug(4, "GBL3038:linkType:length = " + entertype.getBytes("UTF8").length);
				test((entertype.getBytes("UTF8").length <= 32),
						"GBL3038:linkType length not <= 32 [passed length=" + entertype.getBytes("UTF8").length + "]");
				test(entitytype != null, "GBL3038:LinkCode is null");
				debug(4, "GBL3038:linkCode:length = " + entitytype.getBytes("UTF8").length);
				test((entitytype.getBytes("UTF8").length <= 32),
						"GBL3038:linkCode length not <= 32 [passed length=" + entitytype.getBytes("UTF8").length + "]");
				test(valon != null, "GBL3038:ValOn is null");
				debug(4, "GBL3038:valOn:length = " + valon.getBytes("UTF8").length);
				test((valon.getBytes("UTF8").length <= 26),
						"GBL3038:valOn length not <= 26 [passed length=" + valon.getBytes("UTF8").length + "]");
				test(Validate.isoDate(valon), "GBL3038:valOn is not a valid ISO date [" + valon
						+ "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
				test(effon != null, "GBL3038:EffOn is null");
				debug(4, "GBL3038:effOn:length = " + effon.getBytes("UTF8").length);
				test((effon.getBytes("UTF8").length <= 26),
						"GBL3038:effOn length not <= 26 [passed length=" + effon.getBytes("UTF8").length + "]");
				test(Validate.isoDate(effon), "GBL3038:effOn is not a valid ISO date [" + effon
						+ "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");

				// Parameter list for the debug log
				StringBuffer spParms = new StringBuffer();
				spParms.append("" + returnStatus);
				spParms.append(":" + enterprise);
				spParms.append(":" + entertype);
				spParms.append(":" + entitytype);
				spParms.append(":" + tryLockTime);
				spParms.append(":" + vex);
				spParms.append(":" + valon);
				spParms.append(":" + effon);

				m_sPDHString = new String(spParms);
				debug(3, "GBL3038 SPPARMS " + m_sPDHString);
			}//try
			catch (UnsupportedEncodingException ue) {
				debug(0, "Threw an exception checking byte length " + ue);
			}//catch ue	
			if (LogUsage() == true) {
				// Always false, so usage is recorded whenever LogUsage() is true.
				if("GBL3038".equals("GBL9981")){
					// do nothing
				}
				else {
					record_transaction("GBL3038");
				}//end else
			}//end if validUSE
			String Procedure = "CALL opicm.GBL3038(?,?,?,?,?,?,?,?)"; //string name

			test(rootHandle != null, "callGBL3038:Connection handle is null");
			isPending("callGBL3038");
			// Replaces the shared statement field, which is left open for the returned ResultSet.
			m_cstmtHandle = rootHandle.prepareCall(Procedure);
			test(m_cstmtHandle != null, "callGBL3038:Statement handle is null");
			// Parameter 1 carries returnStatus in and the procedure's code out.
			m_cstmtHandle.registerOutParameter(1, java.sql.Types.INTEGER);
			m_cstmtHandle.setInt(1, returnStatus.intValue());
			m_cstmtHandle.setString(2, enterprise);
			m_cstmtHandle.setString(3, entertype);
			m_cstmtHandle.setString(4, entitytype);
			m_cstmtHandle.setInt(5, tryLockTime);
			m_cstmtHandle.setInt(6, vex);
			m_cstmtHandle.setString(7, valon);
			m_cstmtHandle.setString(8, effon);

			rsl = m_cstmtHandle.executeQuery();

			int rCode = m_cstmtHandle.getInt(1);
			returnStatus.setValue(rCode);
	}//end try
		catch (RuntimeException e) {
			MiddlewareException ex = new MiddlewareException("(callGBL3038) RuntimeException: " + e);
			debug(0, "RuntimeException trapped at callGBL3038: " + e);
			StringWriter sw = new StringWriter();
			e.printStackTrace(new PrintWriter(sw));
			String error = sw.toString();
			debug(0, "" + error);
			debug(3, "exiting callGBL3038 - error");
			throw ex;
		}//end catch RuntimeException
		catch (Exception ey) {
			MiddlewareException ex = new MiddlewareException("(callGBL3038) Exception: " + ey);
			debug(0, "Exception trapped at callGBL3038: " + ey);
			debug(3, "exiting callGBL3038 - error");
			throw ex;
		}//end catch Exception
				finally {
			m_lTimeUsed = System.currentTimeMillis() - m_lTimeUsed;
			debug(2, ("timing GBL3038 " + COM.ibm.opicmpdh.middleware.Stopwatch.format(m_lTimeUsed)));
		}//end finally
		
		debug(3, "exiting callGBL3038");
		return rsl;
	}//end callGBL3038     
	/**
	 * Like callGBL3035 but for opicm.GBL3047 with seven parameters. entityid and attributecode are
	 * ints and get no checks here.
	 */
	public final ResultSet callGBL3047(ReturnStatus returnStatus, int entityid, String enterprise, String linkType1, int attributecode, String valon, String effon) throws MiddlewareException {
		Connection rootHandle = null;
		new ReturnID(0);
		long m_lTimeUsed = System.currentTimeMillis();
		String m_sPDHString = null;
		ResultSet rsl = null;
		try {
			// connection variables
			String m_sDatabase = "opicmpdh";
			debug(3, "executing callGBL3047");
			debug(3, "database needed for GBL3047 is " + m_sDatabase);
			rootHandle = getDBConnection(m_sDatabase, "GBL3047");
			try {
				test(enterprise != null, "GBL3047:Enterprise is null");
				// UTF-8 byte counts are what is checked: 16 for enterprise, 32 for linkType1, 26
				// for each date.
				debug(4, "GBL3047:enterprise:length = " + enterprise.getBytes("UTF8").length);
				test((enterprise.getBytes("UTF8").length <= 16),
						"GBL3047:enterprise length not <= 16 [passed length=" + enterprise.getBytes("UTF8").length + "]");
				test(linkType1 != null, "GBL3047:LinkType1 is null");
				debug(4, "GBL3047:linkType1:length = " + linkType1.getBytes("UTF8").length);
				test((linkType1.getBytes("UTF8").length <= 32),
						"GBL3047:linkType1 length not <= 32 [passed length=" + linkType1.getBytes("UTF8").length + "]");
				test(valon != null, "GBL3047:ValOn is null");
				debug(4, "GBL3047:valOn:length = " + valon.getBytes("UTF8").length);
				test((valon.getBytes("UTF8").length <= 26),
						"GBL3047:valOn length not <= 26 [passed length=" + valon.getBytes("UTF8").length + "]");
				test(Validate.isoDate(valon), "GBL3047:valOn is not a valid ISO date [" + valon
						+ "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
				test(effon != null, "GBL3047:EffOn is null");
				debug(4, "GBL3047:effOn:length = " + effon.getBytes("UTF8").length);
				test((effon.getBytes("UTF8").length <= 26),
						"GBL3047:effOn length not <= 26 [passed length=" + effon.getBytes("UTF8").length + "]");
				test(Validate.isoDate(effon), "GBL3047:effOn is not a valid ISO date [" + effon
						+ "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");

				// Parameter list for the debug log
				StringBuffer spParms = new StringBuffer();
				spParms.append("" + returnStatus);
				spParms.append(":" + entityid);
				spParms.append(":" + enterprise);
				spParms.append(":" + linkType1);
				spParms.append(":" + attributecode);
				spParms.append(":" + valon);
				spParms.append(":" + effon);

				m_sPDHString = new String(spParms);
				debug(3, "GBL3047 SPPARMS " + m_sPDHString);
			}//try
			catch (UnsupportedEncodingException ue) {
				debug(0, "Threw an exception checking byte length " + ue);
			}//catch ue	
			if (LogUsage() == true) {
				// Always false; usage is recorded whenever LogUsage() is true.
				if("GBL3047".equals("GBL9981")){
					// do nothing
				}
				else {
					record_transaction("GBL3047");
				}//end else
			}//end if validUSE
			String Procedure = "CALL opicm.GBL3047(?,?,?,?,?,?,?)"; //string name

			test(rootHandle != null, "callGBL3047:Connection handle is null");
			isPending("callGBL3047");
			m_cstmtHandle = rootHandle.prepareCall(Procedure);
			test(m_cstmtHandle != null, "callGBL3047:Statement handle is null");
			// Parameter 1 is in-out. The ints go at positions 2 and 5, matching the seven
			// placeholders.
			m_cstmtHandle.registerOutParameter(1, java.sql.Types.INTEGER);
			m_cstmtHandle.setInt(1, returnStatus.intValue());
			m_cstmtHandle.setInt(2, entityid);
			m_cstmtHandle.setString(3, enterprise);
			m_cstmtHandle.setString(4, linkType1);
			m_cstmtHandle.setInt(5, attributecode);
			m_cstmtHandle.setString(6, valon);
			m_cstmtHandle.setString(7, effon);

			rsl = m_cstmtHandle.executeQuery();

			// Read after executeQuery. The ResultSet goes back to the caller still open.
			int rCode = m_cstmtHandle.getInt(1);
			returnStatus.setValue(rCode);
	}//end try
		catch (RuntimeException e) {
			MiddlewareException ex = new MiddlewareException("(callGBL3047) RuntimeException: " + e);
			debug(0, "RuntimeException trapped at callGBL3047: " + e);
			StringWriter sw = new StringWriter();
			e.printStackTrace(new PrintWriter(sw));
			String error = sw.toString();
			debug(0, "" + error);
			debug(3, "exiting callGBL3047 - error");
			throw ex;
		}//end catch RuntimeException
		catch (Exception ey) {
			MiddlewareException ex = new MiddlewareException("(callGBL3047) Exception: " + ey);
			debug(0, "Exception trapped at callGBL3047: " + ey);
			debug(3, "exiting callGBL3047 - error");
			throw ex;
		}//end catch Exception
				finally {
			m_lTimeUsed = System.currentTimeMillis() - m_lTimeUsed;
			debug(2, ("timing GBL3047 " + COM.ibm.opicmpdh.middleware.Stopwatch.format(m_lTimeUsed)));
		}//end finally
		
		debug(3, "exiting callGBL3047");
		return rsl;
	}//end callGBL3047     
	/**
	 * Same as callGBL3047 but against opicm.GBL3048, with assocType in the fourth position.
	 */
	public final ResultSet callGBL3048(ReturnStatus returnStatus, int entityid, String enterprise, String assocType, int attributecode, String valon, String effon) throws MiddlewareException {
		Connection rootHandle = null;
		new ReturnID(0);
		long m_lTimeUsed = System.currentTimeMillis();
		String m_sPDHString = null;
		ResultSet rsl = null;
		try {
			// connection variables
			String m_sDatabase = "opicmpdh";
			debug(3, "executing callGBL3048");
			debug(3, "database needed for GBL3048 is " + m_sDatabase);
			rootHandle = getDBConnection(m_sDatabase, "GBL3048");
			try {
				test(enterprise != null, "GBL3048:Enterprise is null");
				// Same UTF-8 byte limits: 16 for enterprise, 32 for assocType, 26 for each date.
				debug(4, "GBL3048:enterprise:length = " + enterprise.getBytes("UTF8").length);
				test((enterprise.getBytes("UTF8").length <= 16),
						"GBL3048:enterprise length not <= 16 [passed length=" + enterprise.getBytes("UTF8").length + "]");
				test(assocType != null, "GBL3048:AssocType is null");
				debug(4, "GBL3048:assocType:length = " + assocType.getBytes("UTF8").length);
				test((assocType.getBytes("UTF8").length <= 32),
						"GBL3048:assocType length not <= 32 [passed length=" + assocType.getBytes("UTF8").length + "]");
				test(valon != null, "GBL3048:ValOn is null");
				debug(4, "GBL3048:valOn:length = " + valon.getBytes("UTF8").length);
				test((valon.getBytes("UTF8").length <= 26),
						"GBL3048:valOn length not <= 26 [passed length=" + valon.getBytes("UTF8").length + "]");
				test(Validate.isoDate(valon), "GBL3048:valOn is not a valid ISO date [" + valon
						+ "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
				test(effon != null, "GBL3048:EffOn is null");
				debug(4, "GBL3048:effOn:length = " + effon.getBytes("UTF8").length);
				test((effon.getBytes("UTF8").length <= 26),
						"GBL3048:effOn length not <= 26 [passed length=" + effon.getBytes("UTF8").length + "]");
				test(Validate.isoDate(effon), "GBL3048:effOn is not a valid ISO date [" + effon
						+ "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");

				// Parameter list for the debug log
				StringBuffer spParms = new StringBuffer();
				spParms.append("" + returnStatus);
				spParms.append(":" + entityid);
				spParms.append(":" + enterprise);
				spParms.append(":" + assocType);
				spParms.append(":" + attributecode);
				spParms.append(":" + valon);
				spParms.append(":" + effon);

				m_sPDHString = new String(spParms);
				debug(3, "GBL3048 SPPARMS " + m_sPDHString);
			}//try
			catch (UnsupportedEncodingException ue) {
				debug(0, "Threw an exception checking byte length " + ue);
			}//catch ue	
			if (LogUsage() == true) {
				// Always false; usage is recorded whenever LogUsage() is true.
				if("GBL3048".equals("GBL9981")){
					// do nothing
				}
				else {
					record_transaction("GBL3048");
				}//end else
			}//end if validUSE
			String Procedure = "CALL opicm.GBL3048(?,?,?,?,?,?,?)"; //string name

			test(rootHandle != null, "callGBL3048:Connection handle is null");
			isPending("callGBL3048");
			// Overwrites the statement shared with the other calls. It stays open along with the
			// returned ResultSet.
			m_cstmtHandle = rootHandle.prepareCall(Procedure);
			test(m_cstmtHandle != null, "callGBL3048:Statement handle is null");
			m_cstmtHandle.registerOutParameter(1, java.sql.Types.INTEGER);
			m_cstmtHandle.setInt(1, returnStatus.intValue());
			m_cstmtHandle.setInt(2, entityid);
			m_cstmtHandle.setString(3, enterprise);
			m_cstmtHandle.setString(4, assocType);
			m_cstmtHandle.setInt(5, attributecode);
			m_cstmtHandle.setString(6, valon);
			m_cstmtHandle.setString(7, effon);

			rsl = m_cstmtHandle.executeQuery();

			int rCode = m_cstmtHandle.getInt(1);
			returnStatus.setValue(rCode);
	}//end try
		catch (RuntimeException e) {
			MiddlewareException ex = new MiddlewareException("(callGBL3048) RuntimeException: " + e);
			debug(0, "RuntimeException trapped at callGBL3048: " + e);
			StringWriter sw = new StringWriter();
			e.printStackTrace(new PrintWriter(sw));
			String error = sw.toString();
			debug(0, "" + error);
			debug(3, "exiting callGBL3048 - error");
			throw ex;
		}//end catch RuntimeException
		catch (Exception ey) {
			MiddlewareException ex = new MiddlewareException("(callGBL3048) Exception: " + ey);
			debug(0, "Exception trapped at callGBL3048: " + ey);
			debug(3, "exiting callGBL3048 - error");
			throw ex;
		}//end catch Exception
				finally {
			m_lTimeUsed = System.currentTimeMillis() - m_lTimeUsed;
			debug(2, ("timing GBL3048 " + COM.ibm.opicmpdh.middleware.Stopwatch.format(m_lTimeUsed)));
		}//end finally
		
		debug(3, "exiting callGBL3048");
		return rsl;
	}//end callGBL3048     

		/**
		 * Statement from the most recent call on this object. Every call assigns it, and nothing
		 * in this class closes it.
		 */
		private CallableStatement m_cstmtHandle = null;
}
