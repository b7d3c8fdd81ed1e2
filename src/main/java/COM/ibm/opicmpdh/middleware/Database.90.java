package COM.ibm.opicmpdh.middleware;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.sql.CallableStatement;
import java.sql.Connection;

public final class Database
{
	/**
	 * Holds the statement prepared by the most recent call. Every call on this instance replaces
	 * it, so calls sharing one instance share this handle.
	 */
	private CallableStatement   m_cstmtHandle   = null;


	/**
	 * Validates the input lengths and calls the GBL8981 stored procedure.
	 */
	public final void callGBL8981(ReturnStatus returnStatus, String enterprise, String countrycode, String languagecode, int code, String prodentitytype, int code1, String structentitytype, int code2, String featentitytype, int code3, String ordercode, String ordercode_fc,
	                              String oslevel, String oslevel_fc, String anndayte, String withdrawdayte, String pubfrom, String pubto, int code4, int field1, int field2, String field3, String field4, String configuratorflag_fc, String cfgflag,
	                              String cfgflag_fc, int code6) throws MiddlewareException
	{
		final ReturnID returnID = new ReturnID(0);
		final long initTime = System.currentTimeMillis();
		long dbTime = 0;
		final Stopwatch stopwatch = null;
		try
		{
			debug(3, "executing callGBL8981");
			// Find out which database we need to connect to
			String database = "opicmpdh";
			// The database name is the fixed value "opicmpdh"; nothing in this method selects
			// another.
			debug(3, "database needed for GBL8981 is " + database);

			// Get a database connection, using database found above
			Connection conn = getDBConnection(database, "GBL8981");
			// list input arguments
			try
			{
				// Each null check sits before the byte-length lines for the same argument, because
				// those call getBytes on it. The inner catch absorbs only
				// UnsupportedEncodingException. A RuntimeException raised during these checks goes
				// to the outer catch, and no procedure call is made.
				test(enterprise != null, "GBL8981:enterprise is null");
				debug(4, "GBL8981:enterprise:" + "length = " + enterprise.getBytes("UTF8").length);
				// Limits are counted in UTF-8 bytes, not characters. "ab" is 2 bytes and passes
				// the countrycode limit of 2, but "éa" is 3 bytes and fails even though it is two
				// characters.
				test(enterprise.getBytes("UTF8").length <= 8, "GBL8981:enterprise length not <= 8 [passed length=" + enterprise.getBytes("UTF8").length+"]");
				test(countrycode != null, "GBL8981:countrycode is null");
				debug(4, "GBL8981:countrycode:" + "length = " + countrycode.getBytes("UTF8").length);
				test(countrycode.getBytes("UTF8").length <= 2, "GBL8981:countrycode length not <= 2 [passed length=" + countrycode.getBytes("UTF8").length+"]");
				test(languagecode != null, "GBL8981:languagecode is null");
				debug(4, "GBL8981:languagecode:" + "length = " + languagecode.getBytes("UTF8").length);
				test(languagecode.getBytes("UTF8").length <= 2, "GBL8981:languagecode length not <= 2 [passed length=" + languagecode.getBytes("UTF8").length+"]");
				test(prodentitytype != null, "GBL8981:prodentitytype is null");
				debug(4, "GBL8981:prodentitytype:" + "length = " + prodentitytype.getBytes("UTF8").length);
				test(prodentitytype.getBytes("UTF8").length <= 32, "GBL8981:prodentitytype length not <= 32 [passed length=" + prodentitytype.getBytes("UTF8").length+"]");
				test(structentitytype != null, "GBL8981:structentitytype is null");
				debug(4, "GBL8981:structentitytype:" + "length = " + structentitytype.getBytes("UTF8").length);
				test(structentitytype.getBytes("UTF8").length <= 32, "GBL8981:structentitytype length not <= 32 [passed length=" + structentitytype.getBytes("UTF8").length+"]");
				test(featentitytype != null, "GBL8981:featentitytype is null");
				debug(4, "GBL8981:featentitytype:" + "length = " + featentitytype.getBytes("UTF8").length);
				test(featentitytype.getBytes("UTF8").length <= 32, "GBL8981:featentitytype length not <= 32 [passed length=" + featentitytype.getBytes("UTF8").length+"]");
				test(ordercode != null, "GBL8981:ordercode is null");
				debug(4, "GBL8981:ordercode:" + "length = " + ordercode.getBytes("UTF8").length);
				test(ordercode.getBytes("UTF8").length <= 25, "GBL8981:ordercode length not <= 25 [passed length=" + ordercode.getBytes("UTF8").length+"]");
				test(ordercode_fc != null, "GBL8981:ordercode_fc is null");
				debug(4, "GBL8981:ordercode_fc:" + "length = " + ordercode_fc.getBytes("UTF8").length);
				test(ordercode_fc.getBytes("UTF8").length <= 8, "GBL8981:ordercode_fc length not <= 8 [passed length=" + ordercode_fc.getBytes("UTF8").length+"]");
				test(oslevel != null, "GBL8981:oslevel is null");
				debug(4, "GBL8981:oslevel:" + "length = " + oslevel.getBytes("UTF8").length);
				// oslevel allows up to 13400 bytes and oslevel_fc up to 1610. A 13400-character
				// ASCII value passes, but 13399 ASCII characters plus one two-byte character make
				// 13401 bytes and fail.
				test(oslevel.getBytes("UTF8").length <= 13400, "GBL8981:oslevel length not <= 13400 [passed length=" + oslevel.getBytes("UTF8").length+"]");
				test(oslevel_fc != null, "GBL8981:oslevel_fc is null");
				debug(4, "GBL8981:oslevel_fc:" + "length = " + oslevel_fc.getBytes("UTF8").length);
				test(oslevel_fc.getBytes("UTF8").length <= 1610, "GBL8981:oslevel_fc length not <= 1610 [passed length=" + oslevel_fc.getBytes("UTF8").length+"]");
				test(anndayte != null, "GBL8981:anndayte is null");
				debug(4, "GBL8981:anndayte:" + "length = " + anndayte.getBytes("UTF8").length);
				test(anndayte.getBytes("UTF8").length <= 12, "GBL8981:anndayte length not <= 12 [passed length=" + anndayte.getBytes("UTF8").length+"]");
				test(withdrawdayte != null, "GBL8981:withdrawdayte is null");
				debug(4, "GBL8981:withdrawdayte:" + "length = " + withdrawdayte.getBytes("UTF8").length);
				test(withdrawdayte.getBytes("UTF8").length <= 12, "GBL8981:withdrawdayte length not <= 12 [passed length=" + withdrawdayte.getBytes("UTF8").length+"]");
				test(pubfrom != null, "GBL8981:pubfrom is null");
				debug(4, "GBL8981:pubfrom:" + "length = " + pubfrom.getBytes("UTF8").length);
				test(pubfrom.getBytes("UTF8").length <= 12, "GBL8981:pubfrom length not <= 12 [passed length=" + pubfrom.getBytes("UTF8").length+"]");
				test(pubto != null, "GBL8981:pubto is null");
				debug(4, "GBL8981:pubto:" + "length = " + pubto.getBytes("UTF8").length);
				test(pubto.getBytes("UTF8").length <= 12, "GBL8981:pubto length not <= 12 [passed length=" + pubto.getBytes("UTF8").length+"]");
				// In these messages field3 is reported as status and field4 as status_fc.
				test(field3 != null, "GBL8981:status is null");
				debug(4, "GBL8981:status:" + "length = " + field3.getBytes("UTF8").length);
				test(field3.getBytes("UTF8").length <= 15, "GBL8981:status length not <= 15 [passed length=" + field3.getBytes("UTF8").length+"]");
				test(field4 != null, "GBL8981:status_fc is null");
				debug(4, "GBL8981:status_fc:" + "length = " + field4.getBytes("UTF8").length);
				test(field4.getBytes("UTF8").length <= 8, "GBL8981:status_fc length not <= 8 [passed length=" + field4.getBytes("UTF8").length+"]");
				test(configuratorflag_fc != null, "GBL8981:configuratorflag_fc is null");
				debug(4, "GBL8981:configuratorflag_fc:" + "length = " + configuratorflag_fc.getBytes("UTF8").length);
				test(configuratorflag_fc.getBytes("UTF8").length <= 8, "GBL8981:configuratorflag_fc length not <= 8 [passed length=" + configuratorflag_fc.getBytes("UTF8").length+"]");
				test(cfgflag != null, "GBL8981:cfgflag is null");
				debug(4, "GBL8981:cfgflag:" + "length = " + cfgflag.getBytes("UTF8").length);
				test(cfgflag.getBytes("UTF8").length <= 8, "GBL8981:cfgflag length not <= 8 [passed length=" + cfgflag.getBytes("UTF8").length+"]");
				test(cfgflag_fc != null, "GBL8981:cfgflag_fc is null");
				debug(4, "GBL8981:cfgflag_fc:" + "length = " + cfgflag_fc.getBytes("UTF8").length);
				test(cfgflag_fc.getBytes("UTF8").length <= 8, "GBL8981:cfgflag_fc length not <= 8 [passed length=" + cfgflag_fc.getBytes("UTF8").length+"]");
				// This text is built only for the debug log, in procedure argument order and
				// joined by colons. It is reached only after every check above has passed. A null
				// returnStatus prints as "null".
				StringBuffer buffer = new StringBuffer();
				buffer.append("" + returnStatus);
				buffer.append(":" + enterprise);
				buffer.append(":" + countrycode);
				buffer.append(":" + languagecode);
				buffer.append(":" + code);
				buffer.append(":" + prodentitytype);
				buffer.append(":" + code1);
				buffer.append(":" + structentitytype);
				buffer.append(":" + code2);
				buffer.append(":" + featentitytype);
				buffer.append(":" + code3);
				buffer.append(":" + ordercode);
				buffer.append(":" + ordercode_fc);
				buffer.append(":" + oslevel);
				buffer.append(":" + oslevel_fc);
				buffer.append(":" + anndayte);
				buffer.append(":" + withdrawdayte);
				buffer.append(":" + pubfrom);
				buffer.append(":" + pubto);
				buffer.append(":" + code4);
				buffer.append(":" + field1);
				buffer.append(":" + field2);
				buffer.append(":" + field3);
				buffer.append(":" + field4);
				buffer.append(":" + configuratorflag_fc);
				buffer.append(":" + cfgflag);
				buffer.append(":" + cfgflag_fc);
				buffer.append(":" + code6);

				String spParms = new String(buffer);
				debug(3, "GBL8981 SPPARMS " + spParms);
			}
			catch (UnsupportedEncodingException e)
			{
				// Threw an exception, no big deal since we are just reporting on SP values
				debug(0, "Threw an exception checking byte length " + e);
			}
			if(this.LogUsage())
			{
				// The two literals never match, so this condition is always true and
				// record_transaction runs whenever LogUsage() returns true.
				if (!"GBL8981".equals("GBL9981"))
				{
					this.record_transaction("GBL8981");
				}
			}
			// The 28 markers must line up with the setter indices 1 to 28 below. Adding an
			// argument means changing the marker count, the setters and the SPPARMS log together.
			String callStatement = "CALL opicm.GBL8981(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
			// The connection is tested only after the usage record is written, so
			// record_transaction can already have run for a call that stops here.
			test(conn != null, "callGBL8981:Connection handle is null");
		    isPending("callGBL8981");
			m_cstmtHandle = conn.prepareCall(callStatement);
			test(m_cstmtHandle != null,"callGBL8981:Statement handle is null");
			// Slot 1 is both input and output. It is registered as an INTEGER result and also
			// seeded from returnStatus, so returnStatus must not be null. A null here raises a
			// NullPointerException, which the RuntimeException catch wraps in a
			// MiddlewareException.
			m_cstmtHandle.registerOutParameter(1, java.sql.Types.INTEGER);
			m_cstmtHandle.setInt(1, returnStatus.intValue());
			m_cstmtHandle.setString(2, enterprise);
			m_cstmtHandle.setString(3, countrycode);
			m_cstmtHandle.setString(4, languagecode);
			m_cstmtHandle.setInt(5, code);
			m_cstmtHandle.setString(6, prodentitytype);
			m_cstmtHandle.setInt(7, code1);
			m_cstmtHandle.setString(8, structentitytype);
			m_cstmtHandle.setInt(9, code2);
			m_cstmtHandle.setString(10, featentitytype);
			m_cstmtHandle.setInt(11, code3);
			m_cstmtHandle.setString(12, ordercode);
			m_cstmtHandle.setString(13, ordercode_fc);
			m_cstmtHandle.setString(14, oslevel);
			m_cstmtHandle.setString(15, oslevel_fc);
			m_cstmtHandle.setString(16, anndayte);
			m_cstmtHandle.setString(17, withdrawdayte);
			m_cstmtHandle.setString(18, pubfrom);
			m_cstmtHandle.setString(19, pubto);
			m_cstmtHandle.setInt(20, code4);
			m_cstmtHandle.setInt(21, field1);
			m_cstmtHandle.setInt(22, field2);
			m_cstmtHandle.setString(23, field3);
			m_cstmtHandle.setString(24, field4);
			m_cstmtHandle.setString(25, configuratorflag_fc);
			m_cstmtHandle.setString(26, cfgflag);
			m_cstmtHandle.setString(27, cfgflag_fc);
			m_cstmtHandle.setInt(28, code6);
			m_cstmtHandle.executeUpdate();
			// returnStatus receives the procedure's result only after executeUpdate succeeds. On
			// any exception it keeps the value the caller passed in.
			returnStatus.setValue(m_cstmtHandle.getInt(1));

		}
		catch (RuntimeException x)
		{
			// Runtime failures are logged with a full stack trace. Other exceptions, such as an
			// SQLException from the driver, are logged with their message only. Both are rethrown
			// as a MiddlewareException that keeps the original only as text.
			MiddlewareException tp = new MiddlewareException("(callGBL8981) RuntimeException: " + x);
			debug(0, "RuntimeException trapped at callGBL8981: " + x);
			StringWriter out = new StringWriter();
			x.printStackTrace(new PrintWriter(out));
			String str = out.toString();
			debug(0, "" + str);
			debug(3, "exiting callGBL8981 - error");
			throw tp;
		}
		catch (Exception x)
		{
			MiddlewareException tp = new MiddlewareException("(callGBL8981) Exception: " + x);
			debug(0, "Exception trapped at callGBL8981: " + x);
			debug(3, "exiting callGBL8981 - error");
			throw tp;
		}
		finally
		{
			// Record how long the call took
			dbTime = System.currentTimeMillis() - initTime;
			// Timing is logged on both success and failure. dbTime runs from initTime at method
			// entry, so it includes connection lookup, checks and logging, not only the database
			// round trip.
			debug(2, "timing GBL8981 " + Stopwatch.format(dbTime));
		}
		// Reached only on success, since both catch blocks rethrow.
		debug(3, "exiting callGBL8981");
	}
    /**
     *  Logs the input parameters and calls the GBL8982 stored procedure.
     */
	public final void callGBL8982(ReturnStatus returnStatus, String enterprise, String countrycode, String languagecode, int code, String field1, String field2, int code1, String field3, String field4, String field5, String field6,
	String field7, String field8, String field9, String field10, String field11, String field12, String field13, String field14, String field15, String field16, String field17, String field18, String field19, String field20, String field21, String field22, String field23,
	String field24, String field25, String field26, String field27, String field28, String field29, String field30, String field31, String field32, String field33, String field34, String field35, String field36, String field37, String field38, String field39,
	String field40, String field41, String field42, String field43, String field44, String field45, String field46, String field47, String field48, String field49, int code2, String field50)	throws MiddlewareException
	{
		final ReturnID returnID = new ReturnID(0);
		final long initTime = System.currentTimeMillis();
		long dbTime = 0;
		final Stopwatch stopwatch = null;
		try
		{
			debug(3, "executing callGBL8982");
			// Find out which database we need to connect to
			String database = "opicmpdh";
			debug(3, "database needed for GBL8982 is " + database);
			// Get a database connection, using database found above
			Connection conn = getDBConnection(database, "GBL8982");
			// GBL8982 makes no length or null checks. A null String appears as "null" in this log
			// line and is handed to setString as it is.
			StringBuffer buffer = new StringBuffer();
			buffer.append("" + returnStatus);
			buffer.append(":" + enterprise);
			buffer.append(":" + countrycode);
			buffer.append(":" + languagecode);
			buffer.append(":" + code);
			buffer.append(":" + field1);
			buffer.append(":" + field2);
			buffer.append(":" + code1);
			buffer.append(":" + field3);
			buffer.append(":" + field4);
			buffer.append(":" + field5);
			buffer.append(":" + field6);
			buffer.append(":" + field7);
			buffer.append(":" + field8);
			buffer.append(":" + field9);
			buffer.append(":" + field10);
			buffer.append(":" + field11);
			buffer.append(":" + field12);
			buffer.append(":" + field13);
			buffer.append(":" + field14);
			buffer.append(":" + field15);
			buffer.append(":" + field16);
			buffer.append(":" + field17);
			buffer.append(":" + field18);
			buffer.append(":" + field19);
			buffer.append(":" + field20);
			buffer.append(":" + field21);
			buffer.append(":" + field22);
			buffer.append(":" + field23);
			buffer.append(":" + field24);
			buffer.append(":" + field25);
			buffer.append(":" + field26);
			buffer.append(":" + field27);
			buffer.append(":" + field28);
			buffer.append(":" + field29);
			buffer.append(":" + field30);
			buffer.append(":" + field31);
			buffer.append(":" + field32);
			buffer.append(":" + field33);
			buffer.append(":" + field34);
			buffer.append(":" + field35);
			buffer.append(":" + field36);
			buffer.append(":" + field37);
			buffer.append(":" + field38);
			buffer.append(":" + field39);
			buffer.append(":" + field40);
			buffer.append(":" + field41);
			buffer.append(":" + field42);
			buffer.append(":" + field43);
			buffer.append(":" + field44);
			buffer.append(":" + field45);
			buffer.append(":" + field46);
			buffer.append(":" + field47);
			buffer.append(":" + field48);
			buffer.append(":" + field49);
			buffer.append(":" + code2);
			buffer.append(":" + field50);
			String spParms = new String(buffer);
			debug(3, "GBL8982 SPPARMS " + spParms);

			if(this.LogUsage())
			{
				if (!"GBL8982".equals("GBL9981"))
				{
					this.record_transaction("GBL8982");
				}
			}
			// The 57 markers must line up with the setter indices 1 to 57 below. Adding an
			// argument means changing the marker count, the setters and the SPPARMS log together.
			String callStatement = "CALL opicm.GBL8982(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
			test(conn != null, "callGBL8982:Connection handle is null");
			isPending("callGBL8982");
			m_cstmtHandle = conn.prepareCall(callStatement);
			test(m_cstmtHandle != null,"callGBL8982:Statement handle is null");
			m_cstmtHandle.registerOutParameter(1, java.sql.Types.INTEGER);
			m_cstmtHandle.setInt(1, returnStatus.intValue());
			m_cstmtHandle.setString(2, enterprise);
			m_cstmtHandle.setString(3, countrycode);
			m_cstmtHandle.setString(4, languagecode);
			m_cstmtHandle.setInt(5, code);
			m_cstmtHandle.setString(6, field1);
			m_cstmtHandle.setString(7, field2);
			m_cstmtHandle.setInt(8, code1);
			m_cstmtHandle.setString(9, field3);
			m_cstmtHandle.setString(10, field4);
			m_cstmtHandle.setString(11, field5);
			m_cstmtHandle.setString(12, field6);
			m_cstmtHandle.setString(13, field7);
			m_cstmtHandle.setString(14, field8);
			m_cstmtHandle.setString(15, field9);
			m_cstmtHandle.setString(16, field10);
			m_cstmtHandle.setString(17, field11);
			m_cstmtHandle.setString(18, field12);
			m_cstmtHandle.setString(19, field13);
			m_cstmtHandle.setString(20, field14);
			m_cstmtHandle.setString(21, field15);
			m_cstmtHandle.setString(22, field16);
			m_cstmtHandle.setString(23, field17);
			m_cstmtHandle.setString(24, field18);
			m_cstmtHandle.setString(25, field19);
			m_cstmtHandle.setString(26, field20);
			m_cstmtHandle.setString(27, field21);
			m_cstmtHandle.setString(28, field22);
			m_cstmtHandle.setString(29, field23);
			m_cstmtHandle.setString(30, field24);
			m_cstmtHandle.setString(31, field25);
			m_cstmtHandle.setString(32, field26);
			m_cstmtHandle.setString(33, field27);
			m_cstmtHandle.setString(34, field28);
			m_cstmtHandle.setString(35, field29);
			m_cstmtHandle.setString(36, field30);
			m_cstmtHandle.setString(37, field31);
			m_cstmtHandle.setString(38, field32);
			m_cstmtHandle.setString(39, field33);
			m_cstmtHandle.setString(40, field34);
			m_cstmtHandle.setString(41, field35);
			m_cstmtHandle.setString(42, field36);
			m_cstmtHandle.setString(43, field37);
			m_cstmtHandle.setString(44, field38);
			m_cstmtHandle.setString(45, field39);
			m_cstmtHandle.setString(46, field40);
			m_cstmtHandle.setString(47, field41);
			m_cstmtHandle.setString(48, field42);
			m_cstmtHandle.setString(49, field43);
			m_cstmtHandle.setString(50, field44);
			m_cstmtHandle.setString(51, field45);
			m_cstmtHandle.setString(52, field46);
			m_cstmtHandle.setString(53, field47);
			m_cstmtHandle.setString(54, field48);
			m_cstmtHandle.setString(55, field49);
			m_cstmtHandle.setInt(56, code2);
			m_cstmtHandle.setString(57, field50);
			m_cstmtHandle.executeUpdate();
			returnStatus.setValue(m_cstmtHandle.getInt(1));
		}
		catch (RuntimeException x)
		{
			// Runtime failures are logged with a full stack trace. Other exceptions are logged
			// with their message only. Both are rethrown as a MiddlewareException that keeps the
			// original only as text.
			MiddlewareException tp = new MiddlewareException("(callGBL8982) RuntimeException: " + x);
			debug(0, "RuntimeException trapped at callGBL8982: " + x);
			StringWriter out = new StringWriter();
			x.printStackTrace(new PrintWriter(out));
			String str = out.toString();
			debug(0, "" + str);
			debug(3, "exiting callGBL8982 - error");
			throw tp;
		}
		catch (Exception x)
		{
			MiddlewareException tp = new MiddlewareException("(callGBL8982) Exception: " + x);
			debug(0, "Exception trapped at callGBL8982: " + x);
			debug(3, "exiting callGBL8982 - error");
			throw tp;
		}
		finally
		{
			// Record how long the call took
			dbTime = System.currentTimeMillis() - initTime;
			// Timing is logged on both success and failure, measured from method entry rather than
			// from executeUpdate.
			debug(2, "timing GBL8982 " + Stopwatch.format(dbTime));
		}
		// Reached only on success, since both catch blocks rethrow.
		debug(3, "exiting callGBL8982");
	}

}
