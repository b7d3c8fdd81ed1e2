package COM.ibm.opicmpdh.middleware;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;

/**
 * Each method validates its arguments, logs them, then runs one stored procedure in the opicm
 * schema through a CallableStatement, wrapping every failure in a MiddlewareException.
 */
public final class Database	 {
	/**
	 * Shared by all calls on this instance; each call replaces it, so a ResultSet returned earlier
	 * belongs to whichever statement was stored here when it was produced.
	 */
	private CallableStatement m_cstmtHandle = null;


	/**
	 * Calls the stored procedure GBL7502 and returns its result set.
	 * The procedure's return code is stored in r.
	 */
	public final ResultSet callGBL7502(ReturnStatus r, String p_enterprise, String p_entitytype, String p_attcode, String p_valfrom, String p_valto) throws MiddlewareException {
		new ReturnID(0);
		Connection con=null;
		// t holds the start time until the finally block turns it into elapsed milliseconds.
		long t=System.currentTimeMillis(),callt=0L;

		ResultSet rset=null;

		try {
			debug(3,"executing callGBL7502");

			
			String p_database= "opicmpdh";

			debug(3,"database needed for GBL7502 is "+p_database);
			// The connection is requested before any argument is checked, so it is obtained even
			// when validation then fails.
			con = getDBConnection(p_database,"GBL7502");

			try {
				// Each null check is placed before getBytes on the same value, since getBytes on
				// null throws NullPointerException.
				test(p_enterprise != null,"GBL7502:Enterprise is null");

				debug(4,"GBL7502:enterprise:length = "+p_enterprise.getBytes("UTF8").length);

				// Limits count UTF-8 bytes, not characters: a 16-letter enterprise code containing
				// one 'é' is 17 bytes and fails.
				test(p_enterprise.getBytes("UTF8").length <=16,"GBL7502:enterprise length not <= 16 [passed length="+p_enterprise.getBytes("UTF8").length+"]");				
				test(p_entitytype != null,"GBL7502:EntityType is null");

				debug(4,"GBL7502:entityType:length = "+p_entitytype.getBytes("UTF8").length);

				test(p_entitytype.getBytes("UTF8").length <=32,"GBL7502:entityType length not <= 32 [passed length="+p_entitytype.getBytes("UTF8").length+"]");				
				test(p_attcode != null,"GBL7502:RoleCode is null");

				debug(4,"GBL7502:roleCode:length = "+p_attcode.getBytes("UTF8").length);

				test(p_attcode.getBytes("UTF8").length <=32,"GBL7502:roleCode length not <= 32 [passed length="+p_attcode.getBytes("UTF8").length+"]");				
				test(p_valfrom != null,"GBL7502:ValOn is null");

				debug(4,"GBL7502:valOn:length = "+p_valfrom.getBytes("UTF8").length);

				// 26 is the length of the expected format: 'yyyy-MM-dd-HH.mm.ss' is 19 characters,
				// plus '.' and six fraction digits makes 26.
				test(p_valfrom.getBytes("UTF8").length <=26,"GBL7502:valOn length not <= 26 [passed length="+p_valfrom.getBytes("UTF8").length+"]");				
				test(Validate.isoDate(p_valfrom), "GBL7502:valOn is not a valid ISO date ["+p_valfrom+"] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
				test(p_valto != null,"GBL7502:EffOn is null");

				debug(4,"GBL7502:effOn:length = "+p_valto.getBytes("UTF8").length);

				test(p_valto.getBytes("UTF8").length <=26,"GBL7502:effOn length not <= 26 [passed length="+p_valto.getBytes("UTF8").length+"]");				
				test(Validate.isoDate(p_valto), "GBL7502:effOn is not a valid ISO date ["+p_valto+"] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
				// The text starts with r's string form, followed by each argument with ':' before
				// it. It is only written to the debug log; nothing below uses it.
				StringBuffer parms = new StringBuffer();
				parms.append(""+r);
				parms.append(":"+p_enterprise);
				parms.append(":"+p_entitytype);
				parms.append(":"+p_attcode);
				parms.append(":"+p_valfrom);
				parms.append(":"+p_valto);
				String sPPARMS = new String(parms);
				debug(3,"GBL7502 SPPARMS "+sPPARMS);
			} catch (UnsupportedEncodingException uE) {
				debug(0, "Threw an exception checking byte length "+uE);
			}

			// The literal comparison is always false, so recording depends only on LogUsage().
			if (LogUsage() && ! "GBL7502".equals("GBL9981")) {
					record_transaction("GBL7502");
			}
			String sqlString;


			// The six placeholders must line up with the set calls below, in argument order, with
			// the status in position 1.
			sqlString = "CALL opicm.GBL7502(?,?,?,?,?,?)";
			test(con != null,"callGBL7502:Connection handle is null");
			isPending("callGBL7502");
			m_cstmtHandle = con.prepareCall(sqlString);
			test(m_cstmtHandle != null,"callGBL7502:Statement handle is null");
			// Position 1 is both input and output: r's current value is sent in, and the
			// procedure's value is read back into r after execution.
			m_cstmtHandle.registerOutParameter(1,java.sql.Types.INTEGER);
			m_cstmtHandle.setInt(1,r.intValue());
			m_cstmtHandle.setString(2,p_enterprise);
			m_cstmtHandle.setString(3,p_entitytype);
			m_cstmtHandle.setString(4,p_attcode);
			m_cstmtHandle.setString(5,p_valfrom);
			m_cstmtHandle.setString(6,p_valto);
			rset = m_cstmtHandle.executeQuery();
			// Read only after executeQuery, once the procedure has run.
			r.setValue(m_cstmtHandle.getInt(1));

		} catch (RuntimeException e) {
			MiddlewareException t2 = new MiddlewareException("(callGBL7502) RuntimeException: "+e);
			debug(0,"RuntimeException trapped at callGBL7502: "+e);
			StringWriter sw = new StringWriter();
			e.printStackTrace(new PrintWriter(sw));
			String s = sw.toString();
			debug(0,""+s);
			debug(3,"exiting callGBL7502 - error");
			throw t2;
		} catch(Exception e) {
			MiddlewareException t2 = new MiddlewareException("(callGBL7502) Exception: "+e);
			debug(0,"Exception trapped at callGBL7502: "+e);
			debug(3,"exiting callGBL7502 - error");
			throw t2;
		} finally {
			// Runs on success and failure alike, so every call logs its duration.
			t=System.currentTimeMillis()-t;
			debug(2,"timing GBL7502 "+Stopwatch.format(t));
		}
		debug(3,"exiting callGBL7502");
		// Reached only after executeQuery has assigned rset; every failure path throws instead.
		return rset;
	}

	/**
	 * Calls the stored procedure GBL7503 and returns its result set.
	 * The procedure's return code is stored in r.
	 */
	public final ResultSet callGBL7503(ReturnStatus r, String p_enterprise, String p_entitytype1, String p_entityclass1, String p_entitytype2, String p_entityclass2, String p_valfrom, String p_valto) throws MiddlewareException {
		new ReturnID(0);
		Connection con=null;
		long t=System.currentTimeMillis(),callt=0L;

		ResultSet rset=null;

		try {
			debug(3,"executing callGBL7503");

			
			String p_database= "opicmpdh";

			debug(3,"database needed for GBL7503 is "+p_database);
			con = getDBConnection(p_database,"GBL7503");

			try {
				test(p_enterprise != null,"GBL7503:Enterprise is null");

				debug(4,"GBL7503:enterprise:length = "+p_enterprise.getBytes("UTF8").length);

				test(p_enterprise.getBytes("UTF8").length <=16,"GBL7503:enterprise length not <= 16 [passed length="+p_enterprise.getBytes("UTF8").length+"]");				
				// Log labels here differ from parameter names: p_entitytype1 is reported as
				// linkType, p_entityclass1 as linkType1, p_entitytype2 as linkType2 and
				// p_entityclass2 as linkCode.
				test(p_entitytype1 != null,"GBL7503:LinkType is null");

				debug(4,"GBL7503:linkType:length = "+p_entitytype1.getBytes("UTF8").length);

				test(p_entitytype1.getBytes("UTF8").length <=32,"GBL7503:linkType length not <= 32 [passed length="+p_entitytype1.getBytes("UTF8").length+"]");				
				test(p_entityclass1 != null,"GBL7503:LinkType1 is null");

				debug(4,"GBL7503:linkType1:length = "+p_entityclass1.getBytes("UTF8").length);

				test(p_entityclass1.getBytes("UTF8").length <=32,"GBL7503:linkType1 length not <= 32 [passed length="+p_entityclass1.getBytes("UTF8").length+"]");				
				test(p_entitytype2 != null,"GBL7503:LinkType2 is null");

				debug(4,"GBL7503:linkType2:length = "+p_entitytype2.getBytes("UTF8").length);

				test(p_entitytype2.getBytes("UTF8").length <=32,"GBL7503:linkType2 length not <= 32 [passed length="+p_entitytype2.getBytes("UTF8").length+"]");				
				test(p_entityclass2 != null,"GBL7503:LinkCode is null");

				debug(4,"GBL7503:linkCode:length = "+p_entityclass2.getBytes("UTF8").length);

				test(p_entityclass2.getBytes("UTF8").length <=32,"GBL7503:linkCode length not <= 32 [passed length="+p_entityclass2.getBytes("UTF8").length+"]");				
				test(p_valfrom != null,"GBL7503:ValOn is null");

				debug(4,"GBL7503:valOn:length = "+p_valfrom.getBytes("UTF8").length);

				test(p_valfrom.getBytes("UTF8").length <=26,"GBL7503:valOn length not <= 26 [passed length="+p_valfrom.getBytes("UTF8").length+"]");				
				test(Validate.isoDate(p_valfrom), "GBL7503:valOn is not a valid ISO date ["+p_valfrom+"] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
				test(p_valto != null,"GBL7503:EffOn is null");

				debug(4,"GBL7503:effOn:length = "+p_valto.getBytes("UTF8").length);

				test(p_valto.getBytes("UTF8").length <=26,"GBL7503:effOn length not <= 26 [passed length="+p_valto.getBytes("UTF8").length+"]");				
				test(Validate.isoDate(p_valto), "GBL7503:effOn is not a valid ISO date ["+p_valto+"] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
				StringBuffer parms = new StringBuffer();
				parms.append(""+r);
				parms.append(":"+p_enterprise);
				parms.append(":"+p_entitytype1);
				parms.append(":"+p_entityclass1);
				parms.append(":"+p_entitytype2);
				parms.append(":"+p_entityclass2);
				parms.append(":"+p_valfrom);
				parms.append(":"+p_valto);
				String sPPARMS = new String(parms);
				debug(3,"GBL7503 SPPARMS "+sPPARMS);
			} catch (UnsupportedEncodingException uE) {
				debug(0, "Threw an exception checking byte length "+uE);
			}

			if (LogUsage() && ! "GBL7503".equals("GBL9981")) {
					record_transaction("GBL7503");
			}
			String sqlString;


			// Eight placeholders: the status, the enterprise, two type/class pairs and the two
			// dates, in argument order.
			sqlString = "CALL opicm.GBL7503(?,?,?,?,?,?,?,?)";
			test(con != null,"callGBL7503:Connection handle is null");
			isPending("callGBL7503");
			m_cstmtHandle = con.prepareCall(sqlString);
			test(m_cstmtHandle != null,"callGBL7503:Statement handle is null");
			m_cstmtHandle.registerOutParameter(1,java.sql.Types.INTEGER);
			m_cstmtHandle.setInt(1,r.intValue());
			m_cstmtHandle.setString(2,p_enterprise);
			m_cstmtHandle.setString(3,p_entitytype1);
			m_cstmtHandle.setString(4,p_entityclass1);
			m_cstmtHandle.setString(5,p_entitytype2);
			m_cstmtHandle.setString(6,p_entityclass2);
			m_cstmtHandle.setString(7,p_valfrom);
			m_cstmtHandle.setString(8,p_valto);
			rset = m_cstmtHandle.executeQuery();
			r.setValue(m_cstmtHandle.getInt(1));

		} catch (RuntimeException e) {
			MiddlewareException t2 = new MiddlewareException("(callGBL7503) RuntimeException: "+e);
			debug(0,"RuntimeException trapped at callGBL7503: "+e);
			StringWriter sw = new StringWriter();
			e.printStackTrace(new PrintWriter(sw));
			String s = sw.toString();
			debug(0,""+s);
			debug(3,"exiting callGBL7503 - error");
			throw t2;
		} catch(Exception e) {
			MiddlewareException t2 = new MiddlewareException("(callGBL7503) Exception: "+e);
			debug(0,"Exception trapped at callGBL7503: "+e);
			debug(3,"exiting callGBL7503 - error");
			throw t2;
		} finally {
			t=System.currentTimeMillis()-t;
			debug(2,"timing GBL7503 "+Stopwatch.format(t));
		}
		debug(3,"exiting callGBL7503");
		return rset;
	}

	/**
	 * Calls the stored procedure GBL7504 as an update.
	 * The procedure's return code is stored in r.
	 */
	public final void callGBL7504(ReturnStatus r, int p_exitValue, String p_enterprise, String p_linktype, String p_entitytype1, String p_entityclass1, String p_entitytype2, String p_entityclass2, int p_linkcount, String p_valfrom, String p_valto) throws MiddlewareException {
		new ReturnID(0);
		Connection con=null;
		long t=System.currentTimeMillis(),callt=0L;

		try {
			debug(3,"executing callGBL7504");

			
			String p_database= "opicmpdh";

			debug(3,"database needed for GBL7504 is "+p_database);
			con = getDBConnection(p_database,"GBL7504");

			try {
				test(p_enterprise != null,"GBL7504:Enterprise is null");

				debug(4,"GBL7504:enterprise:length = "+p_enterprise.getBytes("UTF8").length);

				test(p_enterprise.getBytes("UTF8").length <=16,"GBL7504:enterprise length not <= 16 [passed length="+p_enterprise.getBytes("UTF8").length+"]");				
				test(p_linktype != null,"GBL7504:LinkType is null");

				debug(4,"GBL7504:linkType:length = "+p_linktype.getBytes("UTF8").length);

				test(p_linktype.getBytes("UTF8").length <=32,"GBL7504:linkType length not <= 32 [passed length="+p_linktype.getBytes("UTF8").length+"]");				
				test(p_entitytype1 != null,"GBL7504:LinkType1 is null");

				debug(4,"GBL7504:linkType1:length = "+p_entitytype1.getBytes("UTF8").length);

				test(p_entitytype1.getBytes("UTF8").length <=32,"GBL7504:linkType1 length not <= 32 [passed length="+p_entitytype1.getBytes("UTF8").length+"]");				
				test(p_entityclass1 != null,"GBL7504:LinkType2 is null");

				debug(4,"GBL7504:linkType2:length = "+p_entityclass1.getBytes("UTF8").length);

				test(p_entityclass1.getBytes("UTF8").length <=32,"GBL7504:linkType2 length not <= 32 [passed length="+p_entityclass1.getBytes("UTF8").length+"]");				
				test(p_entitytype2 != null,"GBL7504:LinkCode is null");

				debug(4,"GBL7504:linkCode:length = "+p_entitytype2.getBytes("UTF8").length);

				test(p_entitytype2.getBytes("UTF8").length <=32,"GBL7504:linkCode length not <= 32 [passed length="+p_entitytype2.getBytes("UTF8").length+"]");				
				test(p_entityclass2 != null,"GBL7504:LinkValue is null");

				debug(4,"GBL7504:linkValue:length = "+p_entityclass2.getBytes("UTF8").length);

				// p_entityclass2, logged as linkValue, may take up to 254 bytes; the other strings
				// here stop at 16 or 32.
				test(p_entityclass2.getBytes("UTF8").length <=254,"GBL7504:linkValue length not <= 254 [passed length="+p_entityclass2.getBytes("UTF8").length+"]");				
				test(p_valfrom != null,"GBL7504:EffFrom is null");

				debug(4,"GBL7504:effFrom:length = "+p_valfrom.getBytes("UTF8").length);

				test(p_valfrom.getBytes("UTF8").length <=26,"GBL7504:effFrom length not <= 26 [passed length="+p_valfrom.getBytes("UTF8").length+"]");				
				test(Validate.isoDate(p_valfrom), "GBL7504:effFrom is not a valid ISO date ["+p_valfrom+"] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
				test(p_valto != null,"GBL7504:EffTo is null");

				debug(4,"GBL7504:effTo:length = "+p_valto.getBytes("UTF8").length);

				test(p_valto.getBytes("UTF8").length <=26,"GBL7504:effTo length not <= 26 [passed length="+p_valto.getBytes("UTF8").length+"]");				
				test(Validate.isoDate(p_valto), "GBL7504:effTo is not a valid ISO date ["+p_valto+"] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
				StringBuffer parms = new StringBuffer();
				parms.append(""+r);
				parms.append(":"+p_exitValue);
				parms.append(":"+p_enterprise);
				parms.append(":"+p_linktype);
				parms.append(":"+p_entitytype1);
				parms.append(":"+p_entityclass1);
				parms.append(":"+p_entitytype2);
				parms.append(":"+p_entityclass2);
				// p_exitValue and p_linkcount are ints and pass to the procedure without any range
				// check.
				parms.append(":"+p_linkcount);
				parms.append(":"+p_valfrom);
				parms.append(":"+p_valto);
				String sPPARMS = new String(parms);
				debug(3,"GBL7504 SPPARMS "+sPPARMS);
			} catch (UnsupportedEncodingException uE) {
				debug(0, "Threw an exception checking byte length "+uE);
			}

			if (LogUsage() && ! "GBL7504".equals("GBL9981")) {
					record_transaction("GBL7504");
			}
			String sqlString;


			// Eleven placeholders: the status, then p_exitValue through p_valto in argument order;
			// positions 2 and 9 take ints.
			sqlString = "CALL opicm.GBL7504(?,?,?,?,?,?,?,?,?,?,?)";
			test(con != null,"callGBL7504:Connection handle is null");
			isPending("callGBL7504");
			m_cstmtHandle = con.prepareCall(sqlString);
			test(m_cstmtHandle != null,"callGBL7504:Statement handle is null");
			m_cstmtHandle.registerOutParameter(1,java.sql.Types.INTEGER);
			m_cstmtHandle.setInt(1,r.intValue());
			m_cstmtHandle.setInt(2, p_exitValue);
			m_cstmtHandle.setString(3,p_enterprise);
			m_cstmtHandle.setString(4,p_linktype);
			m_cstmtHandle.setString(5,p_entitytype1);
			m_cstmtHandle.setString(6,p_entityclass1);
			m_cstmtHandle.setString(7,p_entitytype2);
			m_cstmtHandle.setString(8,p_entityclass2);
			m_cstmtHandle.setInt(9,p_linkcount);
			m_cstmtHandle.setString(10,p_valfrom);
			m_cstmtHandle.setString(11,p_valto);
			// executeUpdate returns no result set, so the status in r is the only outcome passed
			// back to the caller.
			m_cstmtHandle.executeUpdate();
			r.setValue(m_cstmtHandle.getInt(1));

		} catch (RuntimeException e) {
			MiddlewareException t2 = new MiddlewareException("(callGBL7504) RuntimeException: "+e);
			debug(0,"RuntimeException trapped at callGBL7504: "+e);
			StringWriter sw = new StringWriter();
			e.printStackTrace(new PrintWriter(sw));
			String s = sw.toString();
			debug(0,""+s);
			debug(3,"exiting callGBL7504 - error");
			throw t2;
		} catch(Exception e) {
			MiddlewareException t2 = new MiddlewareException("(callGBL7504) Exception: "+e);
			debug(0,"Exception trapped at callGBL7504: "+e);
			debug(3,"exiting callGBL7504 - error");
			throw t2;
		} finally {
			t=System.currentTimeMillis()-t;
			debug(2,"timing GBL7504 "+Stopwatch.format(t));
		}
		debug(3,"exiting callGBL7504");
	}

	/**
	 * Calls the stored procedure GBL7505 as an update.
	 * The procedure's return code is stored in r.
	 */
	public final void callGBL7505(ReturnStatus r, int p_exitValue, String p_enterprise, String p_parentEntityType, String p_parentEntityId, int p_entityId, String p_SQLDATEFrom, String p_SQLDATETo) throws MiddlewareException {
		new ReturnID(0);
		Connection con=null;
		long t=System.currentTimeMillis(),callt=0L;

		try {
			debug(3,"executing callGBL7505");

			
			String p_database= "opicmpdh";

			debug(3,"database needed for GBL7505 is "+p_database);
			con = getDBConnection(p_database,"GBL7505");

			try {
				test(p_enterprise != null,"GBL7505:Enterprise is null");

				debug(4,"GBL7505:enterprise:length = "+p_enterprise.getBytes("UTF8").length);

				test(p_enterprise.getBytes("UTF8").length <=16,"GBL7505:enterprise length not <= 16 [passed length="+p_enterprise.getBytes("UTF8").length+"]");				
				test(p_parentEntityType != null,"GBL7505:EntityType is null");

				debug(4,"GBL7505:entityType:length = "+p_parentEntityType.getBytes("UTF8").length);

				test(p_parentEntityType.getBytes("UTF8").length <=32,"GBL7505:entityType length not <= 32 [passed length="+p_parentEntityType.getBytes("UTF8").length+"]");				
				// p_parentEntityId is a String, checked and logged under the label entityClass and
				// limited to 32 bytes.
				test(p_parentEntityId != null,"GBL7505:EntityClass is null");

				debug(4,"GBL7505:entityClass:length = "+p_parentEntityId.getBytes("UTF8").length);

				test(p_parentEntityId.getBytes("UTF8").length <=32,"GBL7505:entityClass length not <= 32 [passed length="+p_parentEntityId.getBytes("UTF8").length+"]");				
				test(p_SQLDATEFrom != null,"GBL7505:EffFrom is null");

				debug(4,"GBL7505:effFrom:length = "+p_SQLDATEFrom.getBytes("UTF8").length);

				test(p_SQLDATEFrom.getBytes("UTF8").length <=26,"GBL7505:effFrom length not <= 26 [passed length="+p_SQLDATEFrom.getBytes("UTF8").length+"]");				
				test(Validate.isoDate(p_SQLDATEFrom), "GBL7505:effFrom is not a valid ISO date ["+p_SQLDATEFrom+"] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
				test(p_SQLDATETo != null,"GBL7505:EffTo is null");

				debug(4,"GBL7505:effTo:length = "+p_SQLDATETo.getBytes("UTF8").length);

				test(p_SQLDATETo.getBytes("UTF8").length <=26,"GBL7505:effTo length not <= 26 [passed length="+p_SQLDATETo.getBytes("UTF8").length+"]");				
				test(Validate.isoDate(p_SQLDATETo), "GBL7505:effTo is not a valid ISO date ["+p_SQLDATETo+"] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
				StringBuffer parms = new StringBuffer();
				parms.append(""+r);
				parms.append(":"+p_exitValue);
				parms.append(":"+p_enterprise);
				parms.append(":"+p_parentEntityType);
				parms.append(":"+p_parentEntityId);
				parms.append(":"+p_entityId);
				parms.append(":"+p_SQLDATEFrom);
				parms.append(":"+p_SQLDATETo);
				String sPPARMS = new String(parms);
				debug(3,"GBL7505 SPPARMS "+sPPARMS);
			} catch (UnsupportedEncodingException uE) {
				debug(0, "Threw an exception checking byte length "+uE);
			}

			if (LogUsage() && ! "GBL7505".equals("GBL9981")) {
					record_transaction("GBL7505");
			}
			String sqlString;


			// After the status, position 2 takes the int p_exitValue and position 6 the int
			// p_entityId; the rest are strings.
			sqlString = "CALL opicm.GBL7505(?,?,?,?,?,?,?,?)";
			test(con != null,"callGBL7505:Connection handle is null");
			isPending("callGBL7505");
			m_cstmtHandle = con.prepareCall(sqlString);
			test(m_cstmtHandle != null,"callGBL7505:Statement handle is null");
			m_cstmtHandle.registerOutParameter(1,java.sql.Types.INTEGER);
			m_cstmtHandle.setInt(1,r.intValue());
			m_cstmtHandle.setInt(2, p_exitValue);
			m_cstmtHandle.setString(3,p_enterprise);
			m_cstmtHandle.setString(4,p_parentEntityType);
			m_cstmtHandle.setString(5,p_parentEntityId);
			m_cstmtHandle.setInt(6,p_entityId);
			m_cstmtHandle.setString(7,p_SQLDATEFrom);
			m_cstmtHandle.setString(8,p_SQLDATETo);
			// As with GBL7504, only the status in r comes back to the caller.
			m_cstmtHandle.executeUpdate();
			r.setValue(m_cstmtHandle.getInt(1));

		} catch (RuntimeException e) {
			MiddlewareException t2 = new MiddlewareException("(callGBL7505) RuntimeException: "+e);
			debug(0,"RuntimeException trapped at callGBL7505: "+e);
			StringWriter sw = new StringWriter();
			e.printStackTrace(new PrintWriter(sw));
			String s = sw.toString();
			debug(0,""+s);
			debug(3,"exiting callGBL7505 - error");
			throw t2;
		} catch(Exception e) {
			MiddlewareException t2 = new MiddlewareException("(callGBL7505) Exception: "+e);
			debug(0,"Exception trapped at callGBL7505: "+e);
			debug(3,"exiting callGBL7505 - error");
			throw t2;
		} finally {
			t=System.currentTimeMillis()-t;
			debug(2,"timing GBL7505 "+Stopwatch.format(t));
		}
		debug(3,"exiting callGBL7505");
	}

}
