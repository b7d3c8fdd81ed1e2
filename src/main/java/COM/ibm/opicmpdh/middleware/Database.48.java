package COM.ibm.opicmpdh.middleware;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;

/**
 * Each method here wraps one stored procedure in the opicm schema. It gets a connection, checks
 * string arguments against byte limits, binds them in placeholder order, runs the call and returns
 * its ResultSet. Every failure is reported as MiddlewareException.
 */
public final class Database {

    /**
     * Every call method assigns its prepared statement to this one field, so it refers to the
     * statement behind the most recently returned ResultSet until the next call replaces it.
     */
    private CallableStatement m_cstmtHandle = null;

	/**
	 * Call GBL4016 stored procedure.
	 * @param rs the ReturnStatus
	 * @param Enterprise character
	 * @param WWEntityType character
	 * @param iPassLevel1 value of an integer
	 * @param iPassLevel2 value of an integer
	 *
	 * @return a resultset
	 * @exception COM.ibm.opicmpdh.middleware.MiddlewareException
	 */
	public final ResultSet callGBL4016(ReturnStatus rs, String Enterprise, String WWEntityType, int iPassLevel1, int iPassLevel2) throws MiddlewareException
	{
		String sql = null;
		ReturnID retid = new ReturnID(0);
		ResultSet result = null;
		// starttime is taken before the try so the timing in finally covers every step.
		long starttime = System.currentTimeMillis();
		long elapsedtime = 0;
		Connection con = null;

		try
		{
			debug(3, "executing callGBL4016");

			String DatabaseName = "opicmpdh";

			debug(3, "database needed for GBL4016 is " + DatabaseName);

			// The connection is requested before any argument is checked, so a bad argument is
			// reported only after a connection has been obtained. Its null check comes later, just
			// before the statement is prepared.
			con = getDBConnection(DatabaseName, "GBL4016");

			//to check for "too" long input string exceptions
			// check length of utf8 bytes
			try
			{
				// The null check comes ahead of the byte-length lines because those call getBytes
				// on the value.
				test((Enterprise!=null),"GBL4016:Enterprise is null");
 				debug(4, "GBL4016:enterprise:length = "+Enterprise.getBytes("UTF8").length);
				// Limits are counted in UTF-8 bytes, not characters. "ABC" is 3 bytes, but eight
				// two-byte letters such as "é" make 16 bytes, the most allowed, and nine make 18
				// and fail. An empty string is 0 bytes and passes.
				test((Enterprise.getBytes("UTF8").length<= 16), "GBL4016:enterprise length not <= 16 [passed length="+Enterprise.getBytes("UTF8").length+"]");

				test((WWEntityType!=null), "GBL4016:WWEntityType is null");
 				debug(4, "GBL4016:wWEntityType:length = "+WWEntityType.getBytes("UTF8").length);
				// The entity type may use up to 32 UTF-8 bytes, twice the enterprise limit.
				test((WWEntityType.getBytes("UTF8").length<= 32), "GBL4016:wWEntityType length not <= 32 [passed length="+WWEntityType.getBytes("UTF8").length+"]");

				StringBuffer strbuf = new StringBuffer();
				// Values are joined with colons in call order for the debug log, e.g. the rs text
				// followed by ":ENT:MODEL:1:2". A null rs prints as "null" here. The later
				// rs.intValue() would then throw, and that exception lands in the RuntimeException
				// handler.
				strbuf.append(""+ rs);
				strbuf.append(":"+ Enterprise);
				strbuf.append(":"+ WWEntityType);
				strbuf.append(":"+ iPassLevel1);
				strbuf.append(":"+ iPassLevel2);
				String str = new String(strbuf);
				debug(3, "GBL4016 SPPARMS "+str);
			}
			catch (UnsupportedEncodingException e)
			{
				// Processing goes on to the procedure call after this log line. Any checks and the
				// SPPARMS log still left in the block above are skipped.
				debug(0, "Threw an exception checking byte length "+e);
			}

			//USAGE LOGGING
			if (LogUsage()  )
				if(!"GBL4016".equals("GBL9981")){
					record_transaction("GBL4016");
				}

			// Five placeholders: index 1 carries the status, and 2 to 5 carry the four arguments
			// in signature order.
			sql = "CALL opicm.GBL4016(?,?,?,?,?)";

			test(con != null, "callGBL4016:Connection handle is null");

			// This runs after validation and usage logging, and before prepareCall replaces the
			// shared handle.
			isPending("callGBL4016");

			// From here on, the statement prepared by any earlier call is no longer referenced by
			// this object.
			m_cstmtHandle = con.prepareCall(sql);

			test(m_cstmtHandle != null, "callGBL4016:Statement handle is null");

			//register the out parameter
			m_cstmtHandle.registerOutParameter(1, java.sql.Types.INTEGER);

			//set the in parameters
			m_cstmtHandle.setInt(1, rs.intValue());
			// Setter positions must match the placeholder order in sql. Swapping two setString
			// calls would hand each string to the other procedure argument with no error raised
			// here.
			m_cstmtHandle.setString(2, Enterprise);
			m_cstmtHandle.setString(3, WWEntityType);
			m_cstmtHandle.setInt(4, iPassLevel1);
			m_cstmtHandle.setInt(5, iPassLevel2);

			// execute the stored procedure
			result = m_cstmtHandle.executeQuery();

			// Parameter 1 is set from rs and also registered as an INTEGER output, so it carries a
			// value both ways. The procedure's status is copied back into the caller's rs only
			// after executeQuery returns without throwing.
			rs.setValue(m_cstmtHandle.getInt(1));
		}
		catch (RuntimeException exc)
		{
			// The new exception carries only the text of exc, not exc itself. The stack trace
			// survives only in this level-0 log.
			MiddlewareException msme = new MiddlewareException("(callGBL4016) RuntimeException: " + exc);
			debug(0, "RuntimeException trapped at callGBL4016: " + exc);

			StringWriter sw = new StringWriter();
			PrintWriter pw = new PrintWriter(sw);
			exc.printStackTrace(pw);
			String Barfondisk = sw.toString();
			debug(0, "" + Barfondisk);

			debug(3, "exiting callGBL4016 - error");
			throw msme;
		}
		catch (Exception exc)
		{
			// Checked exceptions are reported by message only, and no stack trace is logged for
			// them.
			MiddlewareException msme = new MiddlewareException("(callGBL4016) Exception: " + exc);
			debug(0, "Exception trapped at callGBL4016: " + exc);

			debug(3, "exiting callGBL4016 - error");
			throw msme;
		}
		finally
		{
			// This runs on success and failure alike. The time counts from before the connection
			// was requested, so it includes connection, validation and execution.
			elapsedtime = System.currentTimeMillis() - starttime;
			debug(2, "timing GBL4016 " + Stopwatch.format(elapsedtime));
		}

	debug(3, "exiting callGBL4016");
	// This is reached only when no exception was thrown. result is the open ResultSet of the
	// shared statement, and nothing here closes it.
	return result;
    } //end of callGBL4016

	/**
	 * Call GBL4017 stored procedure.
	 * @param rs the ReturnStatus
	 * @param Enterprise character
	 * @param ProdEntityType character
	 * @param iPassLevel1 value of an integer
	 * @param iPassLevel2 value of an integer
	 *
	 * @return a resultset
	 * @exception COM.ibm.opicmpdh.middleware.MiddlewareException
	 */
	public final ResultSet callGBL4017(ReturnStatus rs, String Enterprise, String ProdEntityType, int iPassLevel1, int iPassLevel2) throws MiddlewareException
	{
		String sql = null;
		ReturnID retid = new ReturnID(0);
		ResultSet result = null;
		long starttime = System.currentTimeMillis();
		long elapsedtime = 0;
		Connection con = null;

		try
		{
			debug(3, "executing callGBL4017");

			String DatabaseName = "opicmpdh";

			debug(3, "database needed for GBL4017 is " + DatabaseName);

			con = getDBConnection(DatabaseName, "GBL4017");

			//to check for "too" long input string exceptions
			// check length of utf8 bytes
			try
			{
				test((Enterprise!=null),"GBL4017:Enterprise is null");
 				debug(4, "GBL4017:enterprise:length = "+Enterprise.getBytes("UTF8").length);
				test((Enterprise.getBytes("UTF8").length<= 16), "GBL4017:enterprise length not <= 16 [passed length="+Enterprise.getBytes("UTF8").length+"]");

				test((ProdEntityType!=null), "GBL4017:ProdEntityType is null");
 				debug(4, "GBL4017:prodEntityType:length = "+ProdEntityType.getBytes("UTF8").length);
				test((ProdEntityType.getBytes("UTF8").length<= 32), "GBL4017:prodEntityType length not <= 32 [passed length="+ProdEntityType.getBytes("UTF8").length+"]");

				StringBuffer strbuf = new StringBuffer();
				strbuf.append(""+ rs);
				strbuf.append(":"+ Enterprise);
				strbuf.append(":"+ ProdEntityType);
				strbuf.append(":"+ iPassLevel1);
				strbuf.append(":"+ iPassLevel2);
				String str = new String(strbuf);
				debug(3, "GBL4017 SPPARMS "+str);
			}
			catch (UnsupportedEncodingException e)
			{
				debug(0, "Threw an exception checking byte length "+e);
			}

			//USAGE LOGGING
			if (LogUsage()  )
				if(!"GBL4017".equals("GBL9981")){
					record_transaction("GBL4017");
				}

			sql = "CALL opicm.GBL4017(?,?,?,?,?)";

			test(con != null, "callGBL4017:Connection handle is null");

			isPending("callGBL4017");

			m_cstmtHandle = con.prepareCall(sql);

			test(m_cstmtHandle != null, "callGBL4017:Statement handle is null");

			//register the out parameter
			m_cstmtHandle.registerOutParameter(1, java.sql.Types.INTEGER);

			//set the in parameters
			m_cstmtHandle.setInt(1, rs.intValue());
			m_cstmtHandle.setString(2, Enterprise);
			m_cstmtHandle.setString(3, ProdEntityType);
			m_cstmtHandle.setInt(4, iPassLevel1);
			m_cstmtHandle.setInt(5, iPassLevel2);

			// execute the stored procedure
			result = m_cstmtHandle.executeQuery();

			rs.setValue(m_cstmtHandle.getInt(1));
		}
		catch (RuntimeException exc)
		{
			MiddlewareException msme = new MiddlewareException("(callGBL4017) RuntimeException: " + exc);
			debug(0, "RuntimeException trapped at callGBL4017: " + exc);

			StringWriter sw = new StringWriter();
			PrintWriter pw = new PrintWriter(sw);
			exc.printStackTrace(pw);
			String Barfondisk = sw.toString();
			debug(0, "" + Barfondisk);

			debug(3, "exiting callGBL4017 - error");
			throw msme;
		}
		catch (Exception exc)
		{
			MiddlewareException msme = new MiddlewareException("(callGBL4017) Exception: " + exc);
			debug(0, "Exception trapped at callGBL4017: " + exc);

			debug(3, "exiting callGBL4017 - error");
			throw msme;
		}
		finally
		{
			elapsedtime = System.currentTimeMillis() - starttime;
			debug(2, "timing GBL4017 " + Stopwatch.format(elapsedtime));
		}

	debug(3, "exiting callGBL4017");
	return result;
    } //end of callGBL4017

	/**
	 * Call GBL4018 stored procedure.
	 * @param rs the ReturnStatus
	 * @param Enterprise character
	 * @param ProdEntityType character
	 * @param iProdPassLevel value of an integer
	 * @param FeatEntityType character
	 * @param iFeatPassLevel1 value of an integer
	 * @param iFeatPassLevel2 value of an integer
	 *
	 * @return a resultset
	 * @exception COM.ibm.opicmpdh.middleware.MiddlewareException
	 */
	public final ResultSet callGBL4018(ReturnStatus rs, String Enterprise, String ProdEntityType, int iProdPassLevel, String FeatEntityType, int iFeatPassLevel1, int iFeatPassLevel2) throws MiddlewareException
	{
		String sql = null;
		ReturnID retid = new ReturnID(0);
		ResultSet result = null;
		long starttime = System.currentTimeMillis();
		long elapsedtime = 0;
		Connection con = null;

		try
		{
			debug(3, "executing callGBL4018");

			String DatabaseName = "opicmpdh";

			debug(3, "database needed for GBL4018 is " + DatabaseName);

			con = getDBConnection(DatabaseName, "GBL4018");

			//to check for "too" long input string exceptions
			// check length of utf8 bytes
			try
			{
				test((Enterprise!=null),"GBL4018:Enterprise is null");
 				debug(4, "GBL4018:enterprise:length = "+Enterprise.getBytes("UTF8").length);
				test((Enterprise.getBytes("UTF8").length<= 16), "GBL4018:enterprise length not <= 16 [passed length="+Enterprise.getBytes("UTF8").length+"]");

				test((ProdEntityType!=null), "GBL4018:ProdEntityType is null");
 				debug(4, "GBL4018:prodEntityType:length = "+ProdEntityType.getBytes("UTF8").length);
				test((ProdEntityType.getBytes("UTF8").length<= 32), "GBL4018:prodEntityType length not <= 32 [passed length="+ProdEntityType.getBytes("UTF8").length+"]");

				test((FeatEntityType!=null), "GBL4018:FeatEntityType is null");
 				debug(4, "GBL4018:featEntityType:length = "+FeatEntityType.getBytes("UTF8").length);
				// FeatEntityType has the same 32-byte limit as ProdEntityType.
				test((FeatEntityType.getBytes("UTF8").length<= 32), "GBL4018:featEntityType length not <= 32 [passed length="+FeatEntityType.getBytes("UTF8").length+"]");

				StringBuffer strbuf = new StringBuffer();
				strbuf.append(""+ rs);
				strbuf.append(":"+ Enterprise);
				strbuf.append(":"+ ProdEntityType);
				strbuf.append(":"+ iProdPassLevel);
				strbuf.append(":"+ FeatEntityType);
				strbuf.append(":"+ iFeatPassLevel1);
				strbuf.append(":"+ iFeatPassLevel2);
				String str = new String(strbuf);
				debug(3, "GBL4018 SPPARMS "+str);
			}
			catch (UnsupportedEncodingException e)
			{
				debug(0, "Threw an exception checking byte length "+e);
			}

			//USAGE LOGGING
			if (LogUsage()  )
				if(!"GBL4018".equals("GBL9981")){
					record_transaction("GBL4018");
				}

			// Seven placeholders: the status, then the six arguments in signature order, with the
			// product pass level between the two entity types.
			sql = "CALL opicm.GBL4018(?,?,?,?,?,?,?)";

			test(con != null, "callGBL4018:Connection handle is null");

			isPending("callGBL4018");

			m_cstmtHandle = con.prepareCall(sql);

			test(m_cstmtHandle != null, "callGBL4018:Statement handle is null");

			//register the out parameter
			m_cstmtHandle.registerOutParameter(1, java.sql.Types.INTEGER);

			//set the in parameters
			m_cstmtHandle.setInt(1, rs.intValue());
			m_cstmtHandle.setString(2, Enterprise);
			m_cstmtHandle.setString(3, ProdEntityType);
			m_cstmtHandle.setInt(4, iProdPassLevel);
			m_cstmtHandle.setString(5, FeatEntityType);
			m_cstmtHandle.setInt(6, iFeatPassLevel1);
			m_cstmtHandle.setInt(7, iFeatPassLevel2);

			// execute the stored procedure
			result = m_cstmtHandle.executeQuery();

			rs.setValue(m_cstmtHandle.getInt(1));
		}
		catch (RuntimeException exc)
		{
			MiddlewareException msme = new MiddlewareException("(callGBL4018) RuntimeException: " + exc);
			debug(0, "RuntimeException trapped at callGBL4018: " + exc);

			StringWriter sw = new StringWriter();
			PrintWriter pw = new PrintWriter(sw);
			exc.printStackTrace(pw);
			String Barfondisk = sw.toString();
			debug(0, "" + Barfondisk);

			debug(3, "exiting callGBL4018 - error");
			throw msme;
		}
		catch (Exception exc)
		{
			MiddlewareException msme = new MiddlewareException("(callGBL4018) Exception: " + exc);
			debug(0, "Exception trapped at callGBL4018: " + exc);

			debug(3, "exiting callGBL4018 - error");
			throw msme;
		}
		finally
		{
			elapsedtime = System.currentTimeMillis() - starttime;
			debug(2, "timing GBL4018 " + Stopwatch.format(elapsedtime));
		}

	debug(3, "exiting callGBL4018");
	return result;
    } //end of callGBL4018

	/**
	 * Call GBL4019 stored procedure.
	 * @param rs the ReturnStatus
	 * @param Enterprise character
	 * @param objectkey character
	 *
	 * @return a resultset
	 * @exception COM.ibm.opicmpdh.middleware.MiddlewareException
	 */
	public final ResultSet callGBL4019(ReturnStatus rs, String Enterprise, String objectkey) throws MiddlewareException
	{
		String sql = null;
		ReturnID retid = new ReturnID(0);
		ResultSet result = null;
		long starttime = System.currentTimeMillis();
		long elapsedtime = 0;
		Connection con = null;

		try
		{
			debug(3, "executing callGBL4019");

			String DatabaseName = "opicmpdh";

			debug(3, "database needed for GBL4019 is " + DatabaseName);

			con = getDBConnection(DatabaseName, "GBL4019");

			//to check for "too" long input string exceptions
			// check length of utf8 bytes
			try
			{
				test((Enterprise!=null),"GBL4019:Enterprise is null");
 				debug(4, "GBL4019:enterprise:length = "+Enterprise.getBytes("UTF8").length);
				test((Enterprise.getBytes("UTF8").length<= 16), "GBL4019:enterprise length not <= 16 [passed length="+Enterprise.getBytes("UTF8").length+"]");

				test((objectkey!=null), "GBL4019:objectkey is null");
 				debug(4, "GBL4019:objectkey:length = "+objectkey.getBytes("UTF8").length);
				// objectkey allows up to 128 UTF-8 bytes, eight times the enterprise limit.
				test((objectkey.getBytes("UTF8").length<= 128), "GBL4019:objectkey length not <= 128 [passed length="+objectkey.getBytes("UTF8").length+"]");

				StringBuffer strbuf = new StringBuffer();
				strbuf.append(""+ rs);
				strbuf.append(":"+ Enterprise);
				strbuf.append(":"+ objectkey);
				String str = new String(strbuf);
				debug(3, "GBL4019 SPPARMS "+str);
			}
			catch (UnsupportedEncodingException e)
			{
				debug(0, "Threw an exception checking byte length "+e);
			}

			//USAGE LOGGING
			if (LogUsage()  )
				if(!"GBL4019".equals("GBL9981")){
					record_transaction("GBL4019");
				}

			// Three placeholders: the status, enterprise and objectkey.
			sql = "CALL opicm.GBL4019(?,?,?)";

			test(con != null, "callGBL4019:Connection handle is null");

			isPending("callGBL4019");

			m_cstmtHandle = con.prepareCall(sql);

			test(m_cstmtHandle != null, "callGBL4019:Statement handle is null");

			//register the out parameter
			m_cstmtHandle.registerOutParameter(1, java.sql.Types.INTEGER);

			//set the in parameters
			m_cstmtHandle.setInt(1, rs.intValue());
			m_cstmtHandle.setString(2, Enterprise);
			m_cstmtHandle.setString(3, objectkey);

			// execute the stored procedure
			result = m_cstmtHandle.executeQuery();

			rs.setValue(m_cstmtHandle.getInt(1));
		}
		catch (RuntimeException exc)
		{
			MiddlewareException msme = new MiddlewareException("(callGBL4019) RuntimeException: " + exc);
			debug(0, "RuntimeException trapped at callGBL4019: " + exc);

			StringWriter sw = new StringWriter();
			PrintWriter pw = new PrintWriter(sw);
			exc.printStackTrace(pw);
			String Barfondisk = sw.toString();
			debug(0, "" + Barfondisk);

			debug(3, "exiting callGBL4019 - error");
			throw msme;
		}
		catch (Exception exc)
		{
			MiddlewareException msme = new MiddlewareException("(callGBL4019) Exception: " + exc);
			debug(0, "Exception trapped at callGBL4019: " + exc);

			debug(3, "exiting callGBL4019 - error");
			throw msme;
		}
		finally
		{
			elapsedtime = System.currentTimeMillis() - starttime;
			debug(2, "timing GBL4019 " + Stopwatch.format(elapsedtime));
		}

	debug(3, "exiting callGBL4019");
	return result;
    } //end of callGBL4019

	/**
	 * Call GBL4020 stored procedure.
	 * @param rs the ReturnStatus
	 * @param Enterprise character
	 * @param entitytype character
	 * @param entityid value of an integer
	 * @param passlevel value of an integer
	 *
	 * @return a resultset
	 * @exception COM.ibm.opicmpdh.middleware.MiddlewareException
	 */
	public final ResultSet callGBL4020(ReturnStatus rs, String Enterprise, String entitytype, int entityid, int passlevel) throws MiddlewareException
	{
		String sql = null;
		ReturnID retid = new ReturnID(0);
		ResultSet result = null;
		long starttime = System.currentTimeMillis();
		long elapsedtime = 0;
		Connection con = null;

		try
		{
			debug(3, "executing callGBL4020");

			String DatabaseName = "opicmpdh";

			debug(3, "database needed for GBL4020 is " + DatabaseName);

			con = getDBConnection(DatabaseName, "GBL4020");

			//to check for "too" long input string exceptions
			// check length of utf8 bytes
			try
			{
				test((Enterprise!=null),"GBL4020:Enterprise is null");
 				debug(4, "GBL4020:enterprise:length = "+Enterprise.getBytes("UTF8").length);
				test((Enterprise.getBytes("UTF8").length<= 16), "GBL4020:enterprise length not <= 16 [passed length="+Enterprise.getBytes("UTF8").length+"]");

				test((entitytype!=null), "GBL4020:EntityType is null");
 				debug(4, "GBL4020:entityType:length = "+entitytype.getBytes("UTF8").length);
				test((entitytype.getBytes("UTF8").length<= 32), "GBL4020:entityType length not <= 32 [passed length="+entitytype.getBytes("UTF8").length+"]");

				StringBuffer strbuf = new StringBuffer();
				strbuf.append(""+ rs);
				strbuf.append(":"+ Enterprise);
				strbuf.append(":"+ entitytype);
				strbuf.append(":"+ entityid);
				strbuf.append(":"+ passlevel);
				String str = new String(strbuf);
				debug(3, "GBL4020 SPPARMS "+str);
			}
			catch (UnsupportedEncodingException e)
			{
				debug(0, "Threw an exception checking byte length "+e);
			}

			//USAGE LOGGING
			if (LogUsage()  )
				if(!"GBL4020".equals("GBL9981")){
					record_transaction("GBL4020");
				}

			sql = "CALL opicm.GBL4020(?,?,?,?,?)";

			test(con != null, "callGBL4020:Connection handle is null");

			isPending("callGBL4020");

			m_cstmtHandle = con.prepareCall(sql);

			test(m_cstmtHandle != null, "callGBL4020:Statement handle is null");

			//register the out parameter
			m_cstmtHandle.registerOutParameter(1, java.sql.Types.INTEGER);

			//set the in parameters
			m_cstmtHandle.setInt(1, rs.intValue());
			m_cstmtHandle.setString(2, Enterprise);
			m_cstmtHandle.setString(3, entitytype);
			// entityid and passlevel are bound as ints at positions 4 and 5, in signature order.
			m_cstmtHandle.setInt(4, entityid);
			m_cstmtHandle.setInt(5, passlevel);

			// execute the stored procedure
			result = m_cstmtHandle.executeQuery();

			rs.setValue(m_cstmtHandle.getInt(1));
		}
		catch (RuntimeException exc)
		{
			MiddlewareException msme = new MiddlewareException("(callGBL4020) RuntimeException: " + exc);
			debug(0, "RuntimeException trapped at callGBL4020: " + exc);

			StringWriter sw = new StringWriter();
			PrintWriter pw = new PrintWriter(sw);
			exc.printStackTrace(pw);
			String Barfondisk = sw.toString();
			debug(0, "" + Barfondisk);

			debug(3, "exiting callGBL4020 - error");
			throw msme;
		}
		catch (Exception exc)
		{
			MiddlewareException msme = new MiddlewareException("(callGBL4020) Exception: " + exc);
			debug(0, "Exception trapped at callGBL4020: " + exc);

			debug(3, "exiting callGBL4020 - error");
			throw msme;
		}
		finally
		{
			elapsedtime = System.currentTimeMillis() - starttime;
			debug(2, "timing GBL4020 " + Stopwatch.format(elapsedtime));
		}

	debug(3, "exiting callGBL4020");
	return result;
    } //end of callGBL4020

	/**
	 * Call GBL4021 stored procedure.
	 * @param rs the ReturnStatus
	 * @param Enterprise character
	 * @param entitytype character
	 * @param entityid value of an integer
	 * @param linktype character
	 * @param LanguageCode character
	 * @param iPassLevel value of an integer
	 *
	 * @return a resultset
	 * @exception COM.ibm.opicmpdh.middleware.MiddlewareException
	 */
	public final ResultSet callGBL4021(ReturnStatus rs, String Enterprise, String entitytype, int entityid, String linktype, String LanguageCode, int iPassLevel) throws MiddlewareException
	{
		String sql = null;
		ReturnID retid = new ReturnID(0);
		ResultSet result = null;
		long starttime = System.currentTimeMillis();
		long elapsedtime = 0;
		Connection con = null;

		try
		{
			debug(3, "executing callGBL4021");

			String DatabaseName = "opicmpdh";

			debug(3, "database needed for GBL4021 is " + DatabaseName);

			con = getDBConnection(DatabaseName, "GBL4021");

			//to check for "too" long input string exceptions
			// check length of utf8 bytes
			try
			{
				test((Enterprise!=null),"GBL4021:enterprise is null");
 				debug(4, "GBL4021:enterprise:length = "+Enterprise.getBytes("UTF8").length);
				test((Enterprise.getBytes("UTF8").length<= 16), "GBL4021:enterprise length not <= 16 [passed length="+Enterprise.getBytes("UTF8").length+"]");

				test((entitytype!=null), "GBL4021:entitytype is null");
 				debug(4, "GBL4021:entitytype:length = "+entitytype.getBytes("UTF8").length);
				test((entitytype.getBytes("UTF8").length<= 32), "GBL4021:entitytype length not <= 32 [passed length="+entitytype.getBytes("UTF8").length+"]");

				test((LanguageCode!=null), "GBL4021:languagecode is null");
 				debug(4, "GBL4021:languagecode:length = "+LanguageCode.getBytes("UTF8").length);
				// LanguageCode may be at most 2 UTF-8 bytes, so "EN" passes and "ENG" fails. An
				// empty code passes.
				test((LanguageCode.getBytes("UTF8").length<= 2), "GBL4021:languagecode length not <= 2 [passed length="+LanguageCode.getBytes("UTF8").length+"]");

				StringBuffer strbuf = new StringBuffer();
				strbuf.append(""+ rs);
				strbuf.append(":"+ Enterprise);
				strbuf.append(":"+ entitytype);
				strbuf.append(":"+ entityid);
				strbuf.append(":"+ linktype);
				strbuf.append(":"+ LanguageCode);
				strbuf.append(":"+ iPassLevel);
				String str = new String(strbuf);
				debug(3, "GBL4021 SPPARMS "+str);
			}
			catch (UnsupportedEncodingException e)
			{
				debug(0, "Threw an exception checking byte length "+e);
			}

			//USAGE LOGGING
			if (LogUsage()  )
				if(!"GBL4021".equals("GBL9981")){
					record_transaction("GBL4021");
				}

			// Seven placeholders; linktype binds to position 5 and LanguageCode to 6, matching
			// their order in the signature.
			sql = "CALL opicm.GBL4021(?,?,?,?,?,?,?)";

			test(con != null, "callGBL4021:Connection handle is null");

			isPending("callGBL4021");

			m_cstmtHandle = con.prepareCall(sql);

			test(m_cstmtHandle != null, "callGBL4021:Statement handle is null");

			//register the out parameter
			m_cstmtHandle.registerOutParameter(1, java.sql.Types.INTEGER);

			//set the in parameters
			m_cstmtHandle.setInt(1, rs.intValue());
			m_cstmtHandle.setString(2, Enterprise);
			m_cstmtHandle.setString(3, entitytype);
			m_cstmtHandle.setInt(4, entityid);
			m_cstmtHandle.setString(5, linktype);
			m_cstmtHandle.setString(6, LanguageCode);
			m_cstmtHandle.setInt(7, iPassLevel);

			// execute the stored procedure
			result = m_cstmtHandle.executeQuery();

			rs.setValue(m_cstmtHandle.getInt(1));
		}
		catch (RuntimeException exc)
		{
			MiddlewareException msme = new MiddlewareException("(callGBL4021) RuntimeException: " + exc);
			debug(0, "RuntimeException trapped at callGBL4021: " + exc);

			StringWriter sw = new StringWriter();
			PrintWriter pw = new PrintWriter(sw);
			exc.printStackTrace(pw);
			String Barfondisk = sw.toString();
			debug(0, "" + Barfondisk);

			debug(3, "exiting callGBL4021 - error");
			throw msme;
		}
		catch (Exception exc)
		{
			MiddlewareException msme = new MiddlewareException("(callGBL4021) Exception: " + exc);
			debug(0, "Exception trapped at callGBL4021: " + exc);

			debug(3, "exiting callGBL4021 - error");
			throw msme;
		}
		finally
		{
			elapsedtime = System.currentTimeMillis() - starttime;
			debug(2, "timing GBL4021 " + Stopwatch.format(elapsedtime));
		}

	debug(3, "exiting callGBL4021");
	return result;
    } //end of callGBL4021

}
