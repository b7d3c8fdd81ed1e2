package COM.ibm.opicmpdh.middleware;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;

/**
 * Each method here calls one stored procedure in the opicm schema through the same steps: get a
 * connection for "opicmpdh", null-test, length-test and log the string arguments, optionally
 * record the transaction, call the procedure, and wrap any failure in a MiddlewareException.
 */
public final class Database
{
    /**
     * Holds the statement from the most recent procedure call. Every call method overwrites it, so
     * it always refers to the statement that produced the last returned ResultSet.
     */
    private CallableStatement m_cstmtHandle       = null;

	/**
 	* Calls stored procedure GBL9208 and returns its result set.
 	* The return code of the procedure is stored in rsInvoker.
 	*/
  	public final ResultSet callGBL9208(ReturnStatus rsInvoker, String Enterprise, String EntityType, String PDHDomain, String ValOn, String EffOn) 
                throws MiddlewareException
  	{
  		final String         METHOD_NAME = "callGBL9208";
  		final ReturnID       riReturnedID = new ReturnID(0);
                ResultSet rs4Return = null;
  		final long           lStartTime   = System.currentTimeMillis();
                final long        lStopTime    = 0;
                java.sql.Connection conHandle = null;
    	try 
        {
            debug(3, "executing " + METHOD_NAME);

            final String strDatabase = "opicmpdh";

        	debug(3, "database needed for GBL9208 is " + strDatabase);

            // The null test on this handle waits until just before prepareCall, so the argument
            // checks and the usage record run first.
            conHandle         = (java.sql.Connection)
            getDBConnection(strDatabase,"GBL9208");


            try
            {
               // dump the storeproc parm values
                 test((Enterprise!=null),"GBL9208:Enterprise is null");
                 // Each value is tested for null before getBytes is called on it. A null that
                 // reached getBytes would raise a NullPointerException, which ends in the
                 // RuntimeException handler below.
                 debug(4,
                      "GBL9208:enterprise:length = " + Enterprise.getBytes("UTF8").length);
                 // Limits are counted in UTF-8 bytes, not characters. A 16-letter ASCII value is
                 // 16 bytes and passes, while 9 characters that each take 2 bytes in UTF-8 make 18
                 // bytes and fail.
                 test((Enterprise.getBytes("UTF8").length <= 16),
                      "GBL9208:enterprise length not <= 16 [passed length=" + Enterprise.getBytes("UTF8").length + "]");
                 test((EntityType!=null),"GBL9208:EntityType is null");
                 debug(4,
                      "GBL9208:entityType:length = " + EntityType.getBytes("UTF8").length);
                 test((EntityType.getBytes("UTF8").length <= 32),
                      "GBL9208:entityType length not <= 32 [passed length=" + EntityType.getBytes("UTF8").length + "]");
                 test((PDHDomain!=null),"GBL9208:PDHDomain is null");
                 debug(4,
                      "GBL9208:pDHDomain:length = " + PDHDomain.getBytes("UTF8").length);
                 test((PDHDomain.getBytes("UTF8").length <= 32),
                      "GBL9208:pDHDomain length not <= 32 [passed length=" + PDHDomain.getBytes("UTF8").length + "]");
                 test((ValOn!=null),"GBL9208:ValOn is null");
                 debug(4,
                      "GBL9208:valOn:length = " + ValOn.getBytes("UTF8").length);
                 test((ValOn.getBytes("UTF8").length <= 27),
                      "GBL9208:valOn length not <= 27 [passed length=" + ValOn.getBytes("UTF8").length + "]");
                 test((EffOn!=null),"GBL9208:EffOn is null");
                 debug(4,
                      "GBL9208:effOn:length = " + EffOn.getBytes("UTF8").length);
                 test((EffOn.getBytes("UTF8").length <= 27),
                      "GBL9208:effOn length not <= 27 [passed length=" + EffOn.getBytes("UTF8").length + "]");
                 StringBuffer strbSpParms = new StringBuffer();
                 // rsInvoker appears here in its string form, so the dump shows the status as
                 // passed in, before the procedure changes it.
                 strbSpParms.append("" + rsInvoker);
                 strbSpParms.append(":" + Enterprise);
                 strbSpParms.append(":" + EntityType);
                 strbSpParms.append(":" + PDHDomain);
                 strbSpParms.append(":" + ValOn);
                 strbSpParms.append(":" + EffOn);
                 String strSpParms = new String(strbSpParms);
                 debug(3,
                      "GBL9208 SPPARMS " + strSpParms);
                }
                catch (UnsupportedEncodingException usee)
                {
                  // If the encoding lookup fails, the remaining checks and the parameter dump are
                  // skipped, and the procedure is still called with the values as given.
                  debug(0,
                       "Threw an exception checking byte length " + usee);
                }

    		// The two literals never match, so this part is always true and only LogUsage()
    		// decides whether the transaction is recorded.
    		if(LogUsage() && !"GBL9208".equals("GBL9981"))
			{
				record_transaction("GBL9208");
			}
	
    		// The number of placeholders must match the parameters bound below: six here, with
    		// position 1 holding the status.
    		String sqlStoredProcedureCall    = "CALL opicm.GBL9208(?,?,?,?,?,?)";
    		test((conHandle!=null),      "callGBL9208:Connection handle is null");
            isPending("callGBL9208");
            // The statement is kept in the shared field and is not closed here. Under JDBC,
            // closing a statement also closes the ResultSet it produced, and that ResultSet is
            // what this method returns to the caller.
            m_cstmtHandle         = (CallableStatement)
            conHandle.prepareCall(sqlStoredProcedureCall);
            test((m_cstmtHandle!=null),  "callGBL9208:Statement handle is null");
            // Parameter 1 is both input and output. The invoker's current status goes in through
            // setInt, and the procedure's return code is read back from the same position after
            // the query runs.
            m_cstmtHandle.registerOutParameter(1, java.sql.Types.INTEGER);
            m_cstmtHandle.setInt   (1, rsInvoker.intValue());
            m_cstmtHandle.setString(2, Enterprise);
            m_cstmtHandle.setString(3, EntityType);
            m_cstmtHandle.setString(4, PDHDomain);
            m_cstmtHandle.setString(5, ValOn);
            m_cstmtHandle.setString(6, EffOn);
            rs4Return = (ResultSet) m_cstmtHandle.executeQuery();
            // The output parameter is read only after executeQuery returns. If anything before
            // this throws, this line is skipped and rsInvoker keeps the value it came in with.
            rsInvoker.setValue(m_cstmtHandle.getInt(1));
        } 
        catch (RuntimeException re) 
        {
            // This handler must stay above the Exception handler, because Java rejects a narrower
            // catch that follows a broader one as unreachable. Only the text of re goes into the
            // MiddlewareException, so the stack trace survives only in the debug output below.
            final MiddlewareException em = new MiddlewareException("(" + METHOD_NAME + ") RuntimeException: " + re);
            debug(0,
                  "RuntimeException trapped at " + METHOD_NAME + ": " + re);
            StringWriter   sw_ExStkTrc = new StringWriter();
            PrintWriter    pw_ExStkTrc = new PrintWriter(sw_ExStkTrc);
            re.printStackTrace(pw_ExStkTrc);
            String             strError    = sw_ExStkTrc.toString();
            debug(0,"" + strError);
            debug(3,"exiting " + METHOD_NAME + " - error");
            throw em;
        } 
        catch (Exception e) 
        {
            // Checked failures end here, including SQL errors from prepareCall, executeQuery or
            // getInt. Only the message text is logged and wrapped, with no stack trace.
            final MiddlewareException em = new MiddlewareException("(" + METHOD_NAME + ") Exception: " + e);
            debug(0,"Exception trapped at " + METHOD_NAME + ": " + e);
            debug(3,"exiting " + METHOD_NAME + " - error");
            throw em;
        } 
    	finally 
        {
        	// This runs on success and on both error paths, so the timing is logged even while a
        	// MiddlewareException is being thrown.
        	final long lStopTheClock = System.currentTimeMillis();
            debug(2,"timing GBL9208 " + Stopwatch.format((lStopTheClock - lStartTime)));
        }
        debug(3,"exiting " + METHOD_NAME);
        return rs4Return;
    }

	/**
 	* Calls stored procedure GBL9300 and returns its result set.
 	* The return code of the procedure is stored in rsInvoker.
 	*/
  	public final ResultSet callGBL9300(ReturnStatus rsInvoker, String Enterprise, String CountryList, String FeatEntityType, int search) 
                throws MiddlewareException
  	{
  		final String         METHOD_NAME = "callGBL9300";
                final ReturnID   riReturnedID = new ReturnID(0);

                ResultSet rs4Return = null;
  		final long           lStartTime   = System.currentTimeMillis();
                final long        lStopTime    = 0;
                java.sql.Connection conHandle = null;
    	try 
        {
            debug(3, "executing " + METHOD_NAME);

            final String strDatabase = "opicmpdh";

        	debug(3, "database needed for GBL9300 is " + strDatabase);

            // As in callGBL9208, the connection is tested for null only after the arguments are
            // checked and the usage is recorded.
            conHandle         = (java.sql.Connection)
            getDBConnection(strDatabase,"GBL9300");


            try
            {
                // dump the storeproc parm values
                 test((Enterprise!=null),"GBL9300:Enterprise is null");
                 debug(4,
                      "GBL9300:enterprise:length = " + Enterprise.getBytes("UTF8").length);
                 // In this procedure both the enterprise and the country list are limited to 8
                 // UTF-8 bytes, half the enterprise limit that callGBL9208 allows.
                 test((Enterprise.getBytes("UTF8").length <= 8),
                      "GBL9300:enterprise length not <= 8 [passed length=" + Enterprise.getBytes("UTF8").length + "]");
                 test((CountryList!=null),"GBL9300:CountryList is null");
                 debug(4,
                      "GBL9300:countryList:length = " + CountryList.getBytes("UTF8").length);
                 test((CountryList.getBytes("UTF8").length <= 8),
                      "GBL9300:countryList length not <= 8 [passed length=" + CountryList.getBytes("UTF8").length + "]");
                 test((FeatEntityType!=null),"GBL9300:FeatEntityType is null");
                 debug(4,
                      "GBL9300:featEntityType:length = " + FeatEntityType.getBytes("UTF8").length);
                 test((FeatEntityType.getBytes("UTF8").length <= 32),
                      "GBL9300:featEntityType length not <= 32 [passed length=" + FeatEntityType.getBytes("UTF8").length + "]");
                 StringBuffer strbSpParms = new StringBuffer();
                 strbSpParms.append("" + rsInvoker);
                 strbSpParms.append(":" + Enterprise);
                 strbSpParms.append(":" + CountryList);
                 strbSpParms.append(":" + FeatEntityType);
                 // search is an int, so it gets no null or length test and is logged and bound
                 // exactly as passed.
                 strbSpParms.append(":" + search);
                 String strSpParms = new String(strbSpParms);
                 debug(3,
                      "GBL9300 SPPARMS " + strSpParms);
                }
                catch (UnsupportedEncodingException usee)
                {
                  debug(0,
                       "Threw an exception checking byte length " + usee);
                }


    		if(LogUsage() && !"GBL9300".equals("GBL9981"))
			{
				record_transaction("GBL9300");
			}

    		// Five placeholders: the status, three strings and the search flag, in the order bound
    		// below.
    		String sqlStoredProcedureCall    = "CALL opicm.GBL9300(?,?,?,?,?)";
    		test((conHandle!=null),      "callGBL9300:Connection handle is null");
            isPending("callGBL9300");
            m_cstmtHandle         = (CallableStatement)
            conHandle.prepareCall(sqlStoredProcedureCall);
            test((m_cstmtHandle!=null),  "callGBL9300:Statement handle is null");
            m_cstmtHandle.registerOutParameter(1, java.sql.Types.INTEGER);
            m_cstmtHandle.setInt   (1, rsInvoker.intValue());
            m_cstmtHandle.setString(2, Enterprise);
            m_cstmtHandle.setString(3, CountryList);
            m_cstmtHandle.setString(4, FeatEntityType);
            // search is the only int input here, and it goes to position 5.
            m_cstmtHandle.setInt   (5, search);
            rs4Return = (ResultSet) m_cstmtHandle.executeQuery();
            rsInvoker.setValue(m_cstmtHandle.getInt(1));
        } 
        catch (RuntimeException re) 
        {
            final MiddlewareException em = new MiddlewareException("(" + METHOD_NAME + ") RuntimeException: " + re);
            debug(0,
                  "RuntimeException trapped at " + METHOD_NAME + ": " + re);
            //StringWriter to allow toString method to be called
            StringWriter   sw_ExStkTrc = new StringWriter();
            PrintWriter    pw_ExStkTrc = new PrintWriter(sw_ExStkTrc);
            re.printStackTrace(pw_ExStkTrc);
            String             strError    = sw_ExStkTrc.toString();
            debug(0,"" + strError);
            debug(3,"exiting " + METHOD_NAME + " - error");
            throw em;
        }
        catch (Exception e) 
        {
            final MiddlewareException em = new MiddlewareException("(" + METHOD_NAME + ") Exception: " + e);
            debug(0,"Exception trapped at " + METHOD_NAME + ": " + e);
            debug(3,"exiting " + METHOD_NAME + " - error");
            throw em;
        }
    	finally 
        {
        	final long lStopTheClock = System.currentTimeMillis();
            debug(2,"timing GBL9300 " + Stopwatch.format((lStopTheClock - lStartTime)));
        }
        debug(3,"exiting " + METHOD_NAME);
        return rs4Return;
    }

	/**
 	* Calls stored procedure GBL9301 and returns its result set.
 	* The return code of the procedure is stored in rsInvoker.
 	*/
  	public final ResultSet callGBL9301(ReturnStatus rsInvoker,     String pEnterprise, String pCountry,String pFeatEntType, int pEnt, String pProEntType, int pProEnt) 
                throws MiddlewareException
  	{
  		final String         METHOD_NAME  = "callGBL9301";
  		final ReturnID       riReturnedID = new ReturnID(0);
		ResultSet rs4Return    = null;
  		final long           lStartTime   = System.currentTimeMillis();
                final long        lStopTime    = 0;

    	try 
        {
            debug(3, "executing " + METHOD_NAME);

                String strDatabase = "opicmpdh";

        	debug(3, "database needed for GBL9301 is " + strDatabase);

                // The connection is declared inside the try block, so the handlers below cannot
                // refer to it.
                Connection        conHandle    = (Connection) getDBConnection(strDatabase ,"GBL9301");
	
          try {
                // dump the storeproc parm values
                 test((pEnterprise!=null),"GBL9301:Enterprise is null");
                 debug(4,
                      "GBL9301:enterprise:length = " + pEnterprise.getBytes("UTF8").length);
                 // The limits match callGBL9300: 8 bytes for enterprise and country, and 32 for
                 // each entity type.
                 test((pEnterprise.getBytes("UTF8").length <= 8),
                      "GBL9301:enterprise length not <= 8 [passed length=" + pEnterprise.getBytes("UTF8").length + "]");
                 test((pCountry!=null),"GBL9301:CountryList is null");
                 debug(4,
                      "GBL9301:countryList:length = " + pCountry.getBytes("UTF8").length);
                 test((pCountry.getBytes("UTF8").length <= 8),
                      "GBL9301:countryList length not <= 8 [passed length=" + pCountry.getBytes("UTF8").length + "]");
                 test((pFeatEntType!=null),"GBL9301:FeatEntityType is null");
                 debug(4,
                      "GBL9301:featEntityType:length = " + pFeatEntType.getBytes("UTF8").length);
                 test((pFeatEntType.getBytes("UTF8").length <= 32),
                      "GBL9301:featEntityType length not <= 32 [passed length=" + pFeatEntType.getBytes("UTF8").length + "]");
                 // The message names ItemEntityType, but the value tested is pProEntType.
                 test((pProEntType!=null),"GBL9301:ItemEntityType is null");
                 debug(4,
                      "GBL9301:itemEntityType:length = " + pProEntType.getBytes("UTF8").length);
                 test((pProEntType.getBytes("UTF8").length <= 32),
                      "GBL9301:itemEntityType length not <= 32 [passed length=" + pProEntType.getBytes("UTF8").length + "]");
                 StringBuffer strbSpParms = new StringBuffer();
                 strbSpParms.append("" + rsInvoker);
                 strbSpParms.append(":" + pEnterprise);
                 strbSpParms.append(":" + pCountry);
                 strbSpParms.append(":" + pFeatEntType);
                 // pEnt and pProEnt are ints, so they are logged but never tested.
                 strbSpParms.append(":" + pEnt);
                 strbSpParms.append(":" + pProEntType);
                 strbSpParms.append(":" + pProEnt);
                 String strSpParms = new String(strbSpParms);
                 debug(3,
                      "GBL9301 SPPARMS " + strSpParms);
                }
                catch (UnsupportedEncodingException usee)
                {
                  debug(0,
                       "Threw an exception checking byte length " + usee);
                }



    		if(LogUsage() && !"GBL9301".equals("GBL9981"))
			{
				record_transaction("GBL9301");
			}

    		// Seven placeholders. The string and int arguments alternate after the status, and
    		// positions 5 and 7 are ints.
    		String sqlStoredProcedureCall    = "CALL opicm.GBL9301(?,?,?,?,?,?,?)";
    		test((conHandle!=null),      "callGBL9301:Connection handle is null");
            isPending("callGBL9301");
            m_cstmtHandle         = (CallableStatement)
            conHandle.prepareCall(sqlStoredProcedureCall);
            test((m_cstmtHandle!=null),  "callGBL9301:Statement handle is null");
            m_cstmtHandle.registerOutParameter(1, java.sql.Types.INTEGER);
            m_cstmtHandle.setInt   (1, rsInvoker.intValue());
            m_cstmtHandle.setString(2, pEnterprise);
            m_cstmtHandle.setString(3, pCountry);
            m_cstmtHandle.setString(4, pFeatEntType);
            m_cstmtHandle.setInt   (5, pEnt);
            m_cstmtHandle.setString(6, pProEntType);
            m_cstmtHandle.setInt   (7, pProEnt);
            rs4Return = (ResultSet) m_cstmtHandle.executeQuery();
            rsInvoker.setValue(m_cstmtHandle.getInt(1));
        } 
        catch (RuntimeException re) 
        {
            final MiddlewareException em = new MiddlewareException("(" + METHOD_NAME + ") RuntimeException: " + re);
            debug(0,
                  "RuntimeException trapped at " + METHOD_NAME + ": " + re);
            StringWriter   sw_ExStkTrc = new StringWriter();
            PrintWriter    pw_ExStkTrc = new PrintWriter(sw_ExStkTrc);
            re.printStackTrace(pw_ExStkTrc);
            String             strError    = sw_ExStkTrc.toString();
            debug(0,"" + strError);
            debug(3,"exiting " + METHOD_NAME + " - error");
            throw em;
        }
        catch (Exception e) 
        {
            final MiddlewareException em = new MiddlewareException("(" + METHOD_NAME + ") Exception: " + e);
            debug(0,"Exception trapped at " + METHOD_NAME + ": " + e);
            debug(3,"exiting " + METHOD_NAME + " - error");
            throw em;
        }
    	finally 
        {
        	final long lStopTheClock = System.currentTimeMillis();
            debug(2,"timing GBL9301 " + Stopwatch.format((lStopTheClock - lStartTime)));
        }
        debug(3,"exiting " + METHOD_NAME);
       return rs4Return;
    }

	/**
 	* Calls stored procedure GBL9302 and returns its result set.
 	* The return code of the procedure is stored in rsInvoker.
 	*/
  	public final ResultSet callGBL9302(ReturnStatus rsInvoker, String Enterprise, int Search, String ProdEntityType, int UID) 
                throws MiddlewareException
  	{
  		final String         METHOD_NAME = "callGBL9302";
  		final ReturnID       riReturnedID = new ReturnID(0);

                ResultSet rs4Return = null;
  		final long           lStartTime   = System.currentTimeMillis();
                final long        lStopTime    = 0;
                java.sql.Connection conHandle = null;
    	try 
        {
            debug(3, "executing " + METHOD_NAME);

                String strDatabase = "opicmpdh";

        	debug(3, "database needed for GBL9302 is " + strDatabase);

                conHandle = (Connection) getDBConnection(strDatabase,"GBL9302");
    	
          try {
                // dump the storeproc parm values
                 test((Enterprise!=null),"GBL9302:Enterprise is null");
                 debug(4,
                      "GBL9302:enterprise:length = " + Enterprise.getBytes("UTF8").length);
                 // Only the two string arguments are checked. Search and UID are ints and pass
                 // through unchecked.
                 test((Enterprise.getBytes("UTF8").length <= 8),
                      "GBL9302:enterprise length not <= 8 [passed length=" + Enterprise.getBytes("UTF8").length + "]");
                 test((ProdEntityType!=null),"GBL9302:ProdEntityType is null");
                 debug(4,
                      "GBL9302:prodEntityType:length = " + ProdEntityType.getBytes("UTF8").length);
                 test((ProdEntityType.getBytes("UTF8").length <= 32),
                      "GBL9302:prodEntityType length not <= 32 [passed length=" + ProdEntityType.getBytes("UTF8").length + "]");
                 StringBuffer strbSpParms = new StringBuffer();
                 strbSpParms.append("" + rsInvoker);
                 strbSpParms.append(":" + Enterprise);
                 strbSpParms.append(":" + Search);
                 strbSpParms.append(":" + ProdEntityType);
                 strbSpParms.append(":" + UID);
                 String strSpParms = new String(strbSpParms);
                 debug(3,
                      "GBL9302 SPPARMS " + strSpParms);
                }
                catch (UnsupportedEncodingException usee)
                {
                  debug(0,
                       "Threw an exception checking byte length " + usee);
                }


    		if(LogUsage() && !"GBL9302".equals("GBL9981"))
			{
				record_transaction("GBL9302");
			}

    		// Five placeholders: the status, enterprise, Search, ProdEntityType and UID, in the
    		// order bound below.
    		String sqlStoredProcedureCall    = "CALL opicm.GBL9302(?,?,?,?,?)";
    		test((conHandle!=null),      "callGBL9302:Connection handle is null");
            isPending("callGBL9302");
            m_cstmtHandle         = (CallableStatement)
            conHandle.prepareCall(sqlStoredProcedureCall);
            test((m_cstmtHandle!=null),  "callGBL9302:Statement handle is null");
            m_cstmtHandle.registerOutParameter(1, java.sql.Types.INTEGER);
            m_cstmtHandle.setInt   (1, rsInvoker.intValue());
            m_cstmtHandle.setString(2, Enterprise);
            // Search is bound as an int at position 3, between the two strings.
            m_cstmtHandle.setInt   (3, Search);
            m_cstmtHandle.setString(4, ProdEntityType);
            m_cstmtHandle.setInt   (5, UID);
            rs4Return = (ResultSet) m_cstmtHandle.executeQuery();
            rsInvoker.setValue(m_cstmtHandle.getInt(1));
        } 
        catch (RuntimeException re) 
        {
            final MiddlewareException em = new MiddlewareException("(" + METHOD_NAME + ") RuntimeException: " + re);
            debug(0,
                  "RuntimeException trapped at " + METHOD_NAME + ": " + re);
            StringWriter   sw_ExStkTrc = new StringWriter();
            PrintWriter    pw_ExStkTrc = new PrintWriter(sw_ExStkTrc);
            re.printStackTrace(pw_ExStkTrc);
            String             strError    = sw_ExStkTrc.toString();
            debug(0,"" + strError);
            debug(3,"exiting " + METHOD_NAME + " - error");
            throw em;
        }
        catch (Exception e) 
        {
            final MiddlewareException em = new MiddlewareException("(" + METHOD_NAME + ") Exception: " + e);
            debug(0,"Exception trapped at " + METHOD_NAME + ": " + e);
            debug(3,"exiting " + METHOD_NAME + " - error");
            throw em;
        }
    	finally 
        {
        	final long lStopTheClock = System.currentTimeMillis();
            debug(2,"timing GBL9302 " + Stopwatch.format((lStopTheClock - lStartTime)));
        }
        debug(3,"exiting " + METHOD_NAME);
        return rs4Return;
    }

	/**
 	* Calls stored procedure GBL9303 and returns its result set.
 	* The return code of the procedure is stored in rsInvoker.
 	*/
  	public final ResultSet callGBL9303(ReturnStatus rsInvoker, String Enterprise, int delete, String FeatEntityType, int UID) 
                throws MiddlewareException
  	{
  		final String         METHOD_NAME = "callGBL9303";
  		final ReturnID       riReturnedID = new ReturnID(0);

                ResultSet rs4Return = null;
  		final long           lStartTime   = System.currentTimeMillis();
                final long        lStopTime    = 0;
    	try 
        {
            debug(3, "executing " + METHOD_NAME);

                String strDatabase = "opicmpdh";

        	debug(3, "database needed for GBL9303 is " + strDatabase);

                Connection        conHandle    = (Connection) getDBConnection(strDatabase ,"GBL9303");
    	
	      try
        	{
                // dump the storeproc parm values
                 test((Enterprise!=null),"GBL9303:Enterprise is null");
                 debug(4,
                      "GBL9303:enterprise:length = " + Enterprise.getBytes("UTF8").length);
                 // The enterprise limit is 8 bytes here, as in the other GBL93 calls.
                 test((Enterprise.getBytes("UTF8").length <= 8),
                      "GBL9303:enterprise length not <= 8 [passed length=" + Enterprise.getBytes("UTF8").length + "]");
                 test((FeatEntityType!=null),"GBL9303:FeatEntityType is null");
                 debug(4,
                      "GBL9303:featEntityType:length = " + FeatEntityType.getBytes("UTF8").length);
                 test((FeatEntityType.getBytes("UTF8").length <= 32),
                      "GBL9303:featEntityType length not <= 32 [passed length=" + FeatEntityType.getBytes("UTF8").length + "]");
                 StringBuffer strbSpParms = new StringBuffer();
                 strbSpParms.append("" + rsInvoker);
                 strbSpParms.append(":" + Enterprise);
                 // delete is logged as a plain number; no range is enforced on it here.
                 strbSpParms.append(":" + delete);
                 strbSpParms.append(":" + FeatEntityType);
                 strbSpParms.append(":" + UID);
                 String strSpParms = new String(strbSpParms);
                 debug(3,
                      "GBL9303 SPPARMS " + strSpParms);
                }
                catch (UnsupportedEncodingException usee)
                {
                  debug(0,
                       "Threw an exception checking byte length " + usee);
                }

		
		if(LogUsage() && !"GBL9303".equals("GBL9981"))
			{
				record_transaction("GBL9303");
			}

    		// Same shape as GBL9302: a status, an enterprise, an int, an entity type and UID.
    		String sqlStoredProcedureCall    = "CALL opicm.GBL9303(?,?,?,?,?)";
    		test((conHandle!=null),      "callGBL9303:Connection handle is null");
            isPending("callGBL9303");
            m_cstmtHandle         = (CallableStatement)
            conHandle.prepareCall(sqlStoredProcedureCall);
            test((m_cstmtHandle!=null),  "callGBL9303:Statement handle is null");
            m_cstmtHandle.registerOutParameter(1, java.sql.Types.INTEGER);
            m_cstmtHandle.setInt   (1, rsInvoker.intValue());
            m_cstmtHandle.setString(2, Enterprise);
            // delete is passed to the procedure as given, with no range check.
            m_cstmtHandle.setInt   (3, delete);
            m_cstmtHandle.setString(4, FeatEntityType);
            m_cstmtHandle.setInt   (5, UID);
            rs4Return = (ResultSet) m_cstmtHandle.executeQuery();
            rsInvoker.setValue(m_cstmtHandle.getInt(1));
        } 
        catch (RuntimeException re) 
        {
            final MiddlewareException em = new MiddlewareException("(" + METHOD_NAME + ") RuntimeException: " + re);
            debug(0,
                  "RuntimeException trapped at " + METHOD_NAME + ": " + re);
            StringWriter   sw_ExStkTrc = new StringWriter();
            PrintWriter    pw_ExStkTrc = new PrintWriter(sw_ExStkTrc);
            re.printStackTrace(pw_ExStkTrc);
            String             strError    = sw_ExStkTrc.toString();
            debug(0,"" + strError);
            debug(3,"exiting " + METHOD_NAME + " - error");
            throw em;
        }
        catch (Exception e) 
        {
            final MiddlewareException em = new MiddlewareException("(" + METHOD_NAME + ") Exception: " + e);
            debug(0,"Exception trapped at " + METHOD_NAME + ": " + e);
            debug(3,"exiting " + METHOD_NAME + " - error");
            throw em;
        }
    	finally 
        {
        	final long lStopTheClock = System.currentTimeMillis();
            debug(2,"timing GBL9303 " + Stopwatch.format((lStopTheClock - lStartTime)));
        }
        debug(3,"exiting " + METHOD_NAME);
        return rs4Return;
    }
    
	/**
 	* Calls stored procedure GBL9304 and returns its result set.
 	* The return code of the procedure is stored in rsInvoker.
 	*/
  	public final ResultSet callGBL9304(ReturnStatus rsInvoker, String Countrycode, String Matnr, String CondType) 
                throws MiddlewareException
  	{
  		final String         METHOD_NAME  = "callGBL9304";
  		final ReturnID       riReturnedID = new ReturnID(0);
		ResultSet rs4Return    = null;
  		final long           lStartTime   = System.currentTimeMillis();
                final long        		 lStopTime    = 0;
    	try 
        {
            debug(3, "executing " + METHOD_NAME);

                String strDatabase = "opicmpdh";

        	debug(3, "database needed for GBL9304 is " + strDatabase);

                // This method takes no enterprise, so the checks begin with the country code.
                Connection        conHandle    = (Connection) getDBConnection(strDatabase, "GBL9304");
        	
        	try { 
                // dump the storeproc parm values
                 test((Countrycode!=null),"GBL9304:countrycode is null");
                 debug(4,
                      "GBL9304:countrycode:length = " + Countrycode.getBytes("UTF8").length);
                 test((Countrycode.getBytes("UTF8").length <= 8),
                      "GBL9304:countrycode length not <= 8 [passed length=" + Countrycode.getBytes("UTF8").length + "]");
                 test((Matnr!=null),"GBL9304:matnr is null");
                 debug(4,
                      "GBL9304:matnr:length = " + Matnr.getBytes("UTF8").length);
                 // Matnr may be at most 18 UTF-8 bytes, and CondType may be at most 20.
                 test((Matnr.getBytes("UTF8").length <= 18),
                      "GBL9304:matnr length not <= 18 [passed length=" + Matnr.getBytes("UTF8").length + "]");
                 test((CondType!=null),"GBL9304:condtype is null");
                 debug(4,
                      "GBL9304:condtype:length = " + CondType.getBytes("UTF8").length);
                 test((CondType.getBytes("UTF8").length <= 20),
                      "GBL9304:condtype length not <= 20 [passed length=" + CondType.getBytes("UTF8").length + "]");
                 StringBuffer strbSpParms = new StringBuffer();
                 strbSpParms.append("" + rsInvoker);
                 strbSpParms.append(":" + Countrycode);
                 strbSpParms.append(":" + Matnr);
                 strbSpParms.append(":" + CondType);
                 String strSpParms = new String(strbSpParms);
                 debug(3,
                      "GBL9304 SPPARMS " + strSpParms);
                }
                catch (UnsupportedEncodingException usee)
                {
                  debug(0,
                       "Threw an exception checking byte length " + usee);
                }



    		
                
                if(LogUsage() && !"GBL9304".equals("GBL9981"))
			{
				record_transaction("GBL9304");
			}

    		// Four placeholders: the status plus the three strings checked above.
    		String sqlStoredProcedureCall    = "CALL opicm.GBL9304(?,?,?,?)";
    		
                test((conHandle!=null),      "callGBL9304:Connection handle is null");
        	
                isPending("callGBL9304");
            
                m_cstmtHandle         = (CallableStatement)
            
                conHandle.prepareCall(sqlStoredProcedureCall);
            
                test((m_cstmtHandle!=null),  "callGBL9304:Statement handle is null");
            
                // As in the other calls, position 1 is registered as an output before its input
                // value is set. The returned code is read after executeQuery.
                m_cstmtHandle.registerOutParameter(1, java.sql.Types.INTEGER);
            
                m_cstmtHandle.setInt   (1, rsInvoker.intValue());
            
                m_cstmtHandle.setString(2, Countrycode);
            
                m_cstmtHandle.setString(3, Matnr);
            
                m_cstmtHandle.setString(4, CondType);
            
                rs4Return = (ResultSet) m_cstmtHandle.executeQuery();
            
                // rsInvoker is updated only when the query completes without throwing.
                rsInvoker.setValue(m_cstmtHandle.getInt(1));
        
                
        } 
        catch (RuntimeException re) 
        {
            final MiddlewareException em = new MiddlewareException("(" + METHOD_NAME + ") RuntimeException: " + re);
            // The full stack trace of re is written to the debug log before the wrapper is thrown,
            // because the wrapper carries only the text.
            debug(0,
            "RuntimeException trapped at " + METHOD_NAME + ": " + re);
            //StringWriter to allow toString method to be called
            StringWriter   sw_ExStkTrc = new StringWriter();
            PrintWriter    pw_ExStkTrc = new PrintWriter(sw_ExStkTrc);
            re.printStackTrace(pw_ExStkTrc);
            String             strError    = sw_ExStkTrc.toString();
            debug(0,"" + strError);
            debug(3,"exiting " + METHOD_NAME + " - error");
            throw em;
	
        }
        catch (Exception e) 
        {
            final MiddlewareException em = new MiddlewareException("(" + METHOD_NAME + ") Exception: " + e);
            debug(0,"Exception trapped at " + METHOD_NAME + ": " + e);
            debug(3,"exiting " + METHOD_NAME + " - error");
            throw em;
        }
    	finally 
        {
        	// The elapsed time covers connection lookup, argument checks and the procedure call,
        	// whether or not they succeeded.
        	final long lStopTheClock = System.currentTimeMillis();
            debug(2,"timing GBL9304 " + Stopwatch.format((lStopTheClock - lStartTime)));
        }
        debug(3,"exiting " + METHOD_NAME);
        return rs4Return;
    }
}
