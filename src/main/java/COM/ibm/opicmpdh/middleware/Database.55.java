package COM.ibm.opicmpdh.middleware;

/**
 * Each method here calls one opicm stored procedure on the opicmpdh database. Before the call it
 * checks the string inputs against byte limits and logs the parameters. The elapsed time is logged
 * whether the call succeeds or fails.
 */
public final class Database
{

    /**
     * Holds the statement from the most recent call. Every call method replaces it, and the
     * ResultSet a method returns belongs to the statement stored here at that moment.
     */
    private java.sql.CallableStatement m_cstmtHandle = null;

	/**
	 * Calls opicm.GBL7015 with seven parameters. Parameter 1 is both in and out: it is sent from
	 * returnStatus_ret, and the procedure's value is written back into returnStatus_ret after
	 * execution. Any failure reaches the caller as a MiddlewareException naming this method.
	 */
	public final java.sql.ResultSet callGBL7015(ReturnStatus returnStatus_ret, String i_String, String i_String_1, String i_String_2, int i_int1, String i_String_3, String i_String_4) throws
                MiddlewareException
    {
        java.sql.ResultSet result = null;
		java.sql.Connection dbConnection = null;
        ReturnID id = new ReturnID(0);
		MiddlewareException mwe = null;

        long lStartTime = System.currentTimeMillis();
        long lEndTime = 0;

        try
        {
            debug(3, "executing callGBL7015");

            String dbName = null;

            // All five procedure wrappers use this same database name.
            dbName = "opicmpdh";

            debug(3, "database needed for GBL7015 is " + dbName);

            // Check connection
            dbConnection = getDBConnection(dbName, "GBL7015");
            // check the length of the string parameter values

            try
            {
                // Each string is null-tested before its getBytes call. If test returns without
                // throwing on a null, the getBytes that follows throws NullPointerException, which
                // the RuntimeException handler below wraps.
                test( (i_String != null) ,"GBL7015:Enterprise is null");
                // Lengths are counted in UTF-8 bytes, not characters, so non-ASCII text reaches
                // the limit sooner. For example, 15 ASCII characters plus one "é" make 17 bytes
                // and fail the 16 limit.
                debug(4, "GBL7015:enterprise:length = "+i_String.getBytes("UTF8").length);
                test((i_String.getBytes("UTF8").length <= 16) ,"GBL7015:enterprise length not <= 16 [passed length="+i_String.getBytes("UTF8").length+"]");
                test( (i_String_1 != null) ,"GBL7015:RoleCode is null");
                debug(4, "GBL7015:roleCode:length = "+i_String_1.getBytes("UTF8").length);
                test((i_String_1.getBytes("UTF8").length <= 32) ,"GBL7015:roleCode length not <= 32 [passed length="+i_String_1.getBytes("UTF8").length+"]");
                test( (i_String_2 != null) ,"GBL7015:EntityType is null");
                debug(4, "GBL7015:entityType:length = "+i_String_2.getBytes("UTF8").length);
                test((i_String_2.getBytes("UTF8").length <= 32) ,"GBL7015:entityType length not <= 32 [passed length="+i_String_2.getBytes("UTF8").length+"]");
                test( (i_String_3 != null) ,"GBL7015:ValOn is null");
                debug(4, "GBL7015:valOn:length = "+i_String_3.getBytes("UTF8").length);
                test((i_String_3.getBytes("UTF8").length <= 26) ,"GBL7015:valOn length not <= 26 [passed length="+i_String_3.getBytes("UTF8").length+"]");
                // The expected pattern is exactly 26 characters: 10 for the date, 1 dash, 8 for
                // the time, 1 dot and 6 fractional digits. That matches the 26-byte limit checked
                // just above.
                test(Validate.isoDate(i_String_3),"GBL7015:valOn is not a valid ISO date ["+i_String_3+"] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
                test( (i_String_4 != null) ,"GBL7015:EffOn is null");
                debug(4, "GBL7015:effOn:length = "+i_String_4.getBytes("UTF8").length);
                test((i_String_4.getBytes("UTF8").length <= 26) ,"GBL7015:effOn length not <= 26 [passed length="+i_String_4.getBytes("UTF8").length+"]");
                test(Validate.isoDate(i_String_4),"GBL7015:effOn is not a valid ISO date ["+i_String_4+"] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");

                // build SPPARMS for the debug log
            	StringBuffer parms = new StringBuffer() ;
            	parms.append(""+returnStatus_ret);
            	parms.append(":"+i_String);
            	parms.append(":"+i_String_1);
            	parms.append(":"+i_String_2);
            	parms.append(":"+i_int1);
            	parms.append(":"+i_String_3);
            	parms.append(":"+i_String_4);
                // SPPARMS is built only for the debug line below and is not passed to the
                // procedure.
                String SPPARMS = new String(parms);
                debug(3, "GBL7015 SPPARMS "+ SPPARMS );
            }
            catch (java.io.UnsupportedEncodingException e)
            {
                // "UTF8" names a charset every Java platform must support, so this handler is not
                // expected to run. If it did, execution would still go on to the procedure call
                // below.
                debug(0,"Threw an exception checking byte length "+e);
            }

            // Check to see if the transaction logging should be disabled
            if (LogUsage())
            {
                // These two literals never match, so this guard always passes and the call is
                // recorded whenever LogUsage() returns true.
                if(!"GBL7015".equals("GBL9981"))
                	record_transaction("GBL7015");
            }

            String sql = "CALL opicm.GBL7015(?,?,?,?,?,?,?)";

            // This check comes after validation and logging, so those steps run even when no
            // connection was obtained.
            test(dbConnection != null, "callGBL7015:Connection handle is null");
	        isPending("callGBL7015");
            m_cstmtHandle = dbConnection.prepareCall(sql);
            test(m_cstmtHandle != null, "callGBL7015:Statement handle is null");
            // Registering index 1 as INTEGER and also setting it makes it an in/out parameter; the
            // value sent is the current returnStatus_ret.
            m_cstmtHandle.registerOutParameter(1,java.sql.Types.INTEGER);
            m_cstmtHandle.setInt(1,returnStatus_ret.intValue());
            // Indexes must follow the placeholder order in the CALL string. Index 5 here takes the
            // int argument and the rest take strings.
            m_cstmtHandle.setString(2, i_String);
            m_cstmtHandle.setString(3, i_String_1);
            m_cstmtHandle.setString(4, i_String_2);
            m_cstmtHandle.setInt(5, i_int1);
            m_cstmtHandle.setString(6, i_String_3);
            m_cstmtHandle.setString(7, i_String_4);
            result = m_cstmtHandle.executeQuery ();
	        // The out value is read only after executeQuery, once the procedure has run.
	        returnStatus_ret.setValue(m_cstmtHandle.getInt(1));


		}
        catch (RuntimeException e1)
		{
			// This handler must stay ahead of the Exception handler below, since Java rejects a
			// catch of a subclass after its superclass. Only runtime failures get a full stack
			// trace in the log.
			mwe = new MiddlewareException("(callGBL7015) RuntimeException: "+ e1);
            // log the error
            debug(0, "RuntimeException trapped at callGBL7015: " + e1);
            // show the stack trace
            java.io.StringWriter sw = new java.io.StringWriter();
            e1.printStackTrace(new java.io.PrintWriter(sw));
            String stackTrace = sw.toString();
            debug(0, "" + stackTrace);
            debug(3, "exiting callGBL7015 - error");
            throw mwe;
        }
        catch (Exception e2)
		{
           // Checked failures, including SQLException from the JDBC calls, get only their message
           // text, both in the log and in the wrapped exception.
           mwe = new MiddlewareException("(callGBL7015) Exception: "+ e2);
           debug(0, "Exception trapped at callGBL7015: " + e2);
           debug(3, "exiting callGBL7015 - error");
           throw mwe;
        }
        finally
        {
                // Runs on both success and failure, so the timing line is written even when a
                // MiddlewareException is thrown.
                lEndTime = System.currentTimeMillis();
                long lTime = lEndTime-lStartTime;
                debug(2, "timing GBL7015 "+Stopwatch.format(lTime));
        }

         debug(3, "exiting callGBL7015");

		// The caller receives this ResultSet. It belongs to the statement held in m_cstmtHandle,
		// which the next call on this object replaces.
		return result;
	}

	/**
	 * Calls opicm.GBL7020 with five parameters. They are the in/out status, enterprise (up to 16
	 * bytes), entity type (up to 32 bytes), and the valOn and effOn timestamps (up to 26 bytes
	 * each, in ISO format). Checks, logging, error wrapping and timing work as in callGBL7015.
	 */
	public final java.sql.ResultSet callGBL7020(ReturnStatus returnStatus_ret, String i_String, String i_String_1, String i_String_2, String i_String_3) throws
                MiddlewareException
    {
        java.sql.ResultSet result = null;
		java.sql.Connection dbConnection = null;
        ReturnID id = new ReturnID(0);
		MiddlewareException mwe = null;

        long lStartTime = System.currentTimeMillis();
        long lEndTime = 0;

        try
        {
            debug(3, "executing callGBL7020");

            String dbName = null;

            dbName = "opicmpdh";

            debug(3, "database needed for GBL7020 is " + dbName);

            // Check connection
            dbConnection = getDBConnection(dbName, "GBL7020");
            // check the length of the string parameter values

            try
            {
                test( (i_String != null) ,"GBL7020:Enterprise is null");
                debug(4, "GBL7020:enterprise:length = "+i_String.getBytes("UTF8").length);
                test((i_String.getBytes("UTF8").length <= 16) ,"GBL7020:enterprise length not <= 16 [passed length="+i_String.getBytes("UTF8").length+"]");
                test( (i_String_1 != null) ,"GBL7020:EntityType is null");
                debug(4, "GBL7020:entityType:length = "+i_String_1.getBytes("UTF8").length);
                test((i_String_1.getBytes("UTF8").length <= 32) ,"GBL7020:entityType length not <= 32 [passed length="+i_String_1.getBytes("UTF8").length+"]");
                test( (i_String_2 != null) ,"GBL7020:ValOn is null");
                debug(4, "GBL7020:valOn:length = "+i_String_2.getBytes("UTF8").length);
                test((i_String_2.getBytes("UTF8").length <= 26) ,"GBL7020:valOn length not <= 26 [passed length="+i_String_2.getBytes("UTF8").length+"]");
                test(Validate.isoDate(i_String_2),"GBL7020:valOn is not a valid ISO date ["+i_String_2+"] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
                test( (i_String_3 != null) ,"GBL7020:EffOn is null");
                debug(4, "GBL7020:effOn:length = "+i_String_3.getBytes("UTF8").length);
                test((i_String_3.getBytes("UTF8").length <= 26) ,"GBL7020:effOn length not <= 26 [passed length="+i_String_3.getBytes("UTF8").length+"]");
                test(Validate.isoDate(i_String_3),"GBL7020:effOn is not a valid ISO date ["+i_String_3+"] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");

                // build SPPARMS for the debug log
            	StringBuffer parms = new StringBuffer() ;
            	parms.append(""+returnStatus_ret);
            	parms.append(":"+i_String);
            	parms.append(":"+i_String_1);
            	parms.append(":"+i_String_2);
            	parms.append(":"+i_String_3);
                String SPPARMS = new String(parms);
                debug(3, "GBL7020 SPPARMS "+ SPPARMS );
            }
            catch (java.io.UnsupportedEncodingException e)
            {
                debug(0,"Threw an exception checking byte length "+e);
            }

            // Check to see if the transaction logging should be disabled
            if (LogUsage())
            {
                if(!"GBL7020".equals("GBL9981"))
                	record_transaction("GBL7020");
            }

            String sql = "CALL opicm.GBL7020(?,?,?,?,?)";

            test(dbConnection != null, "callGBL7020:Connection handle is null");
	        isPending("callGBL7020");
            m_cstmtHandle = dbConnection.prepareCall(sql);
            test(m_cstmtHandle != null, "callGBL7020:Statement handle is null");
            m_cstmtHandle.registerOutParameter(1,java.sql.Types.INTEGER);
            m_cstmtHandle.setInt(1,returnStatus_ret.intValue());
            // Index order matches the CALL placeholders: status, enterprise, entity type, valOn,
            // effOn.
            m_cstmtHandle.setString(2, i_String);
            m_cstmtHandle.setString(3, i_String_1);
            m_cstmtHandle.setString(4, i_String_2);
            m_cstmtHandle.setString(5, i_String_3);
            result = m_cstmtHandle.executeQuery ();
	        returnStatus_ret.setValue(m_cstmtHandle.getInt(1));


		}
        catch (RuntimeException e1)
		{
			mwe = new MiddlewareException("(callGBL7020) RuntimeException: "+ e1);
            // log the error
            debug(0, "RuntimeException trapped at callGBL7020: " + e1);
            // show the stack trace
            java.io.StringWriter sw = new java.io.StringWriter();
            e1.printStackTrace(new java.io.PrintWriter(sw));
            String stackTrace = sw.toString();
            debug(0, "" + stackTrace);
            debug(3, "exiting callGBL7020 - error");
            throw mwe;
        }
        catch (Exception e2)
		{
           mwe = new MiddlewareException("(callGBL7020) Exception: "+ e2);
           debug(0, "Exception trapped at callGBL7020: " + e2);
           debug(3, "exiting callGBL7020 - error");
           throw mwe;
        }
        finally
        {
                lEndTime = System.currentTimeMillis();
                long lTime = lEndTime-lStartTime;
                debug(2, "timing GBL7020 "+Stopwatch.format(lTime));
        }

         debug(3, "exiting callGBL7020");

		return result;
	}

	/**
	 * Calls opicm.GBL7021. Its argument checks and parameter order are the same as callGBL7020's,
	 * and only the procedure name differs.
	 */
	public final java.sql.ResultSet callGBL7021(ReturnStatus returnStatus_ret, String i_String, String i_String_1, String i_String_2, String i_String_3) throws
                MiddlewareException
    {
        java.sql.ResultSet result = null;
		java.sql.Connection dbConnection = null;
        ReturnID id = new ReturnID(0);
		MiddlewareException mwe = null;

        long lStartTime = System.currentTimeMillis();
        long lEndTime = 0;

        try
        {
            debug(3, "executing callGBL7021");

            String dbName = null;

            dbName = "opicmpdh";

            debug(3, "database needed for GBL7021 is " + dbName);

            // Check connection
            dbConnection = getDBConnection(dbName, "GBL7021");
            // check the length of the string parameter values

            try
            {
                test( (i_String != null) ,"GBL7021:Enterprise is null");
                debug(4, "GBL7021:enterprise:length = "+i_String.getBytes("UTF8").length);
                test((i_String.getBytes("UTF8").length <= 16) ,"GBL7021:enterprise length not <= 16 [passed length="+i_String.getBytes("UTF8").length+"]");
                test( (i_String_1 != null) ,"GBL7021:EntityType is null");
                debug(4, "GBL7021:entityType:length = "+i_String_1.getBytes("UTF8").length);
                test((i_String_1.getBytes("UTF8").length <= 32) ,"GBL7021:entityType length not <= 32 [passed length="+i_String_1.getBytes("UTF8").length+"]");
                test( (i_String_2 != null) ,"GBL7021:ValOn is null");
                debug(4, "GBL7021:valOn:length = "+i_String_2.getBytes("UTF8").length);
                test((i_String_2.getBytes("UTF8").length <= 26) ,"GBL7021:valOn length not <= 26 [passed length="+i_String_2.getBytes("UTF8").length+"]");
                test(Validate.isoDate(i_String_2),"GBL7021:valOn is not a valid ISO date ["+i_String_2+"] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
                test( (i_String_3 != null) ,"GBL7021:EffOn is null");
                debug(4, "GBL7021:effOn:length = "+i_String_3.getBytes("UTF8").length);
                test((i_String_3.getBytes("UTF8").length <= 26) ,"GBL7021:effOn length not <= 26 [passed length="+i_String_3.getBytes("UTF8").length+"]");
                test(Validate.isoDate(i_String_3),"GBL7021:effOn is not a valid ISO date ["+i_String_3+"] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");

                // build SPPARMS for the debug log
            	StringBuffer parms = new StringBuffer() ;
            	parms.append(""+returnStatus_ret);
            	parms.append(":"+i_String);
            	parms.append(":"+i_String_1);
            	parms.append(":"+i_String_2);
            	parms.append(":"+i_String_3);
                String SPPARMS = new String(parms);
                debug(3, "GBL7021 SPPARMS "+ SPPARMS );
            }
            catch (java.io.UnsupportedEncodingException e)
            {
                debug(0,"Threw an exception checking byte length "+e);
            }

            // Check to see if the transaction logging should be disabled
            if (LogUsage())
            {
                if(!"GBL7021".equals("GBL9981"))
                	record_transaction("GBL7021");
            }

            String sql = "CALL opicm.GBL7021(?,?,?,?,?)";

            test(dbConnection != null, "callGBL7021:Connection handle is null");
	        isPending("callGBL7021");
            m_cstmtHandle = dbConnection.prepareCall(sql);
            test(m_cstmtHandle != null, "callGBL7021:Statement handle is null");
            m_cstmtHandle.registerOutParameter(1,java.sql.Types.INTEGER);
            m_cstmtHandle.setInt(1,returnStatus_ret.intValue());
            m_cstmtHandle.setString(2, i_String);
            m_cstmtHandle.setString(3, i_String_1);
            m_cstmtHandle.setString(4, i_String_2);
            m_cstmtHandle.setString(5, i_String_3);
            result = m_cstmtHandle.executeQuery ();
	        returnStatus_ret.setValue(m_cstmtHandle.getInt(1));


		}
        catch (RuntimeException e1)
		{
			mwe = new MiddlewareException("(callGBL7021) RuntimeException: "+ e1);
            // log the error
            debug(0, "RuntimeException trapped at callGBL7021: " + e1);
            // show the stack trace
            java.io.StringWriter sw = new java.io.StringWriter();
            e1.printStackTrace(new java.io.PrintWriter(sw));
            String stackTrace = sw.toString();
            debug(0, "" + stackTrace);
            debug(3, "exiting callGBL7021 - error");
            throw mwe;
        }
        catch (Exception e2)
		{
           mwe = new MiddlewareException("(callGBL7021) Exception: "+ e2);
           debug(0, "Exception trapped at callGBL7021: " + e2);
           debug(3, "exiting callGBL7021 - error");
           throw mwe;
        }
        finally
        {
                lEndTime = System.currentTimeMillis();
                long lTime = lEndTime-lStartTime;
                debug(2, "timing GBL7021 "+Stopwatch.format(lTime));
        }

         debug(3, "exiting callGBL7021");

		return result;
	}

	/**
	 * Calls opicm.GBL7030 with five parameters. The second string is checked as an action type of
	 * up to 32 bytes instead of an entity type; the other checks match callGBL7020.
	 */
	public final java.sql.ResultSet callGBL7030(ReturnStatus returnStatus_ret, String i_String, String i_String_1, String i_String_2, String i_String_3) throws
                MiddlewareException
    {
        java.sql.ResultSet result = null;
		java.sql.Connection dbConnection = null;
        ReturnID id = new ReturnID(0);
		MiddlewareException mwe = null;

        long lStartTime = System.currentTimeMillis();
        long lEndTime = 0;

        try
        {
            debug(3, "executing callGBL7030");

            String dbName = null;

            dbName = "opicmpdh";

            debug(3, "database needed for GBL7030 is " + dbName);

            // Check connection
            dbConnection = getDBConnection(dbName, "GBL7030");
            // check the length of the string parameter values

            try
            {
                test( (i_String != null) ,"GBL7030:Enterprise is null");
                debug(4, "GBL7030:enterprise:length = "+i_String.getBytes("UTF8").length);
                test((i_String.getBytes("UTF8").length <= 16) ,"GBL7030:enterprise length not <= 16 [passed length="+i_String.getBytes("UTF8").length+"]");
                test( (i_String_1 != null) ,"GBL7030:ActionType is null");
                debug(4, "GBL7030:actionType:length = "+i_String_1.getBytes("UTF8").length);
                test((i_String_1.getBytes("UTF8").length <= 32) ,"GBL7030:actionType length not <= 32 [passed length="+i_String_1.getBytes("UTF8").length+"]");
                test( (i_String_2 != null) ,"GBL7030:ValOn is null");
                debug(4, "GBL7030:valOn:length = "+i_String_2.getBytes("UTF8").length);
                test((i_String_2.getBytes("UTF8").length <= 26) ,"GBL7030:valOn length not <= 26 [passed length="+i_String_2.getBytes("UTF8").length+"]");
                test(Validate.isoDate(i_String_2),"GBL7030:valOn is not a valid ISO date ["+i_String_2+"] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
                test( (i_String_3 != null) ,"GBL7030:EffOn is null");
                debug(4, "GBL7030:effOn:length = "+i_String_3.getBytes("UTF8").length);
                test((i_String_3.getBytes("UTF8").length <= 26) ,"GBL7030:effOn length not <= 26 [passed length="+i_String_3.getBytes("UTF8").length+"]");
                test(Validate.isoDate(i_String_3),"GBL7030:effOn is not a valid ISO date ["+i_String_3+"] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");

                // build SPPARMS for the debug log
            	StringBuffer parms = new StringBuffer() ;
            	parms.append(""+returnStatus_ret);
            	parms.append(":"+i_String);
            	parms.append(":"+i_String_1);
            	parms.append(":"+i_String_2);
            	parms.append(":"+i_String_3);
                String SPPARMS = new String(parms);
                debug(3, "GBL7030 SPPARMS "+ SPPARMS );
            }
            catch (java.io.UnsupportedEncodingException e)
            {
                debug(0,"Threw an exception checking byte length "+e);
            }

            // Check to see if the transaction logging should be disabled
            if (LogUsage())
            {
                if(!"GBL7030".equals("GBL9981"))
                	record_transaction("GBL7030");
            }

            String sql = "CALL opicm.GBL7030(?,?,?,?,?)";

            test(dbConnection != null, "callGBL7030:Connection handle is null");
	        isPending("callGBL7030");
            m_cstmtHandle = dbConnection.prepareCall(sql);
            test(m_cstmtHandle != null, "callGBL7030:Statement handle is null");
            m_cstmtHandle.registerOutParameter(1,java.sql.Types.INTEGER);
            m_cstmtHandle.setInt(1,returnStatus_ret.intValue());
            m_cstmtHandle.setString(2, i_String);
            m_cstmtHandle.setString(3, i_String_1);
            m_cstmtHandle.setString(4, i_String_2);
            m_cstmtHandle.setString(5, i_String_3);
            result = m_cstmtHandle.executeQuery ();
	        returnStatus_ret.setValue(m_cstmtHandle.getInt(1));


		}
        catch (RuntimeException e1)
		{
			mwe = new MiddlewareException("(callGBL7030) RuntimeException: "+ e1);
            // log the error
            debug(0, "RuntimeException trapped at callGBL7030: " + e1);
            // show the stack trace
            java.io.StringWriter sw = new java.io.StringWriter();
            e1.printStackTrace(new java.io.PrintWriter(sw));
            String stackTrace = sw.toString();
            debug(0, "" + stackTrace);
            debug(3, "exiting callGBL7030 - error");
            throw mwe;
        }
        catch (Exception e2)
		{
           mwe = new MiddlewareException("(callGBL7030) Exception: "+ e2);
           debug(0, "Exception trapped at callGBL7030: " + e2);
           debug(3, "exiting callGBL7030 - error");
           throw mwe;
        }
        finally
        {
                lEndTime = System.currentTimeMillis();
                long lTime = lEndTime-lStartTime;
                debug(2, "timing GBL7030 "+Stopwatch.format(lTime));
        }

         debug(3, "exiting callGBL7030");

		return result;
	}

	/**
	 * Calls opicm.GBL7065 with five parameters. The int argument has no range check, and only the
	 * three strings are validated.
	 */
	public final java.sql.ResultSet callGBL7065(ReturnStatus returnStatus_ret, String i_String, int i_int, String i_String_1, String i_String_2) throws
                MiddlewareException
    {
        java.sql.ResultSet result = null;
		java.sql.Connection dbConnection = null;
        ReturnID id = new ReturnID(0);
		MiddlewareException mwe = null;

        long lStartTime = System.currentTimeMillis();
        long lEndTime = 0;

        try
        {
            debug(3, "executing callGBL7065");

            String dbName = null;

            dbName = "opicmpdh";

            debug(3, "database needed for GBL7065 is " + dbName);

            // Check connection
            dbConnection = getDBConnection(dbName, "GBL7065");
            // check the length of the string parameter values

            try
            {
                test( (i_String != null) ,"GBL7065:Enterprise is null");
                debug(4, "GBL7065:enterprise:length = "+i_String.getBytes("UTF8").length);
                test((i_String.getBytes("UTF8").length <= 16) ,"GBL7065:enterprise length not <= 16 [passed length="+i_String.getBytes("UTF8").length+"]");
                test( (i_String_1 != null) ,"GBL7065:ValOn is null");
                debug(4, "GBL7065:valOn:length = "+i_String_1.getBytes("UTF8").length);
                test((i_String_1.getBytes("UTF8").length <= 26) ,"GBL7065:valOn length not <= 26 [passed length="+i_String_1.getBytes("UTF8").length+"]");
                test(Validate.isoDate(i_String_1),"GBL7065:valOn is not a valid ISO date ["+i_String_1+"] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
                test( (i_String_2 != null) ,"GBL7065:EffOn is null");
                debug(4, "GBL7065:effOn:length = "+i_String_2.getBytes("UTF8").length);
                test((i_String_2.getBytes("UTF8").length <= 26) ,"GBL7065:effOn length not <= 26 [passed length="+i_String_2.getBytes("UTF8").length+"]");
                test(Validate.isoDate(i_String_2),"GBL7065:effOn is not a valid ISO date ["+i_String_2+"] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");

                // build SPPARMS for the debug log
            	StringBuffer parms = new StringBuffer() ;
            	parms.append(""+returnStatus_ret);
            	parms.append(":"+i_String);
            	// The int is logged in its call position so that the SPPARMS line lines up with
            	// the placeholder order.
            	parms.append(":"+i_int);
            	parms.append(":"+i_String_1);
            	parms.append(":"+i_String_2);
                String SPPARMS = new String(parms);
                debug(3, "GBL7065 SPPARMS "+ SPPARMS );
            }
            catch (java.io.UnsupportedEncodingException e)
            {
                debug(0,"Threw an exception checking byte length "+e);
            }

            // Check to see if the transaction logging should be disabled
            if (LogUsage())
            {
                if(!"GBL7065".equals("GBL9981"))
                	record_transaction("GBL7065");
            }

            String sql = "CALL opicm.GBL7065(?,?,?,?,?)";

            test(dbConnection != null, "callGBL7065:Connection handle is null");
	        isPending("callGBL7065");
            m_cstmtHandle = dbConnection.prepareCall(sql);
            test(m_cstmtHandle != null, "callGBL7065:Statement handle is null");
            m_cstmtHandle.registerOutParameter(1,java.sql.Types.INTEGER);
            m_cstmtHandle.setInt(1,returnStatus_ret.intValue());
            m_cstmtHandle.setString(2, i_String);
            // The int goes to index 3, between enterprise and valOn. This matches the method's
            // parameter order, not the order of the checks above, which skip the int.
            m_cstmtHandle.setInt(3, i_int);
            m_cstmtHandle.setString(4, i_String_1);
            m_cstmtHandle.setString(5, i_String_2);
            result = m_cstmtHandle.executeQuery ();
	        returnStatus_ret.setValue(m_cstmtHandle.getInt(1));


		}
        catch (RuntimeException e1)
		{
			mwe = new MiddlewareException("(callGBL7065) RuntimeException: "+ e1);
            // log the error
            debug(0, "RuntimeException trapped at callGBL7065: " + e1);
            // show the stack trace
            java.io.StringWriter sw = new java.io.StringWriter();
            e1.printStackTrace(new java.io.PrintWriter(sw));
            String stackTrace = sw.toString();
            debug(0, "" + stackTrace);
            debug(3, "exiting callGBL7065 - error");
            throw mwe;
        }
        catch (Exception e2)
		{
           mwe = new MiddlewareException("(callGBL7065) Exception: "+ e2);
           debug(0, "Exception trapped at callGBL7065: " + e2);
           debug(3, "exiting callGBL7065 - error");
           throw mwe;
        }
        finally
        {
                lEndTime = System.currentTimeMillis();
                long lTime = lEndTime-lStartTime;
                debug(2, "timing GBL7065 "+Stopwatch.format(lTime));
        }

         debug(3, "exiting callGBL7065");

		return result;
	}

}
