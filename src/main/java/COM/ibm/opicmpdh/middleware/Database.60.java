package COM.ibm.opicmpdh.middleware;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.sql.CallableStatement;
import java.sql.ResultSet;

/**
 * Each callGBLnnnn method checks its string arguments, logs them, and calls the stored procedure
 * opicm.GBLnnnn. Parameter 1 of every procedure is the return status, which is sent in and read
 * back.
 */
public final class Database {

    /**
     * Holds only the statement of the most recent call. Every call method overwrites it without
     * closing the earlier statement. Result sets handed to callers come from this statement, so
     * two calls sharing one instance at the same time would overwrite each other's handle.
     */
    private CallableStatement       m_cstmtHandle = null; // Statement handle for current call

    /**
     * Call GBL7516
     *
     * @param rsReturnStatus   ReturnStatus             Return status
     * @param vcEnterprise     java.lang.String         the Enterprise attribute
     * @param vcValOn          java.lang.String         the Value On attribute
     * @param vcEffOn          java.lang.String         the Effective On attribute
     */
    public final ResultSet callGBL7516(ReturnStatus rsReturnStatus,
            java.lang.String vcEnterprise,
            java.lang.String vcValOn,
            java.lang.String vcEffOn) throws  MiddlewareException
    {

        //Return variables from database
        ResultSet rsResult = null; // OPICM result set

        String msCacheControlNum = null;
        ReturnID roReturnID = new ReturnID(0);
        ResultSet rsQueryResult = null;
        long lgTotalExecutionTime = System.currentTimeMillis();      //start time of execution
        long lgLogmtExecutionTime = 0;
        String cursor = null;
        try {
            debug(3, "executing callGBL7516");
            java.lang.String nsDatabase = "opicmpdh";
            debug(3, "database needed for GBL7516 is " + nsDatabase);
            // The connection is fetched before any argument is checked. Its null check comes
            // later, just before prepareCall.
            java.sql.Connection oConn = getDBConnection(nsDatabase, "GBL7516");

            //Check the byte length and format of each input parameter
            try {
                //check enterprise byte length
                test( vcEnterprise != null,
                        "GBL7516:Enterprise is null");
                // Limits are counted in UTF-8 bytes, not characters. "ABC" is 3 bytes, but each
                // "é" takes 2, so 16 bytes allow 16 ASCII characters or 8 such accented ones. A
                // null vcEnterprise cannot get past this line: getBytes would throw
                // NullPointerException, handled by the RuntimeException branch below.
                debug(4, "GBL7516:enterprise:length = " + vcEnterprise.getBytes("UTF8").length);
                test(vcEnterprise.getBytes("UTF8").length <= 16,
                        "GBL7516:enterprise length not <= 16 " +
                        "[passed length=" + vcEnterprise.getBytes("UTF8").length + "]");

                //check valOn byte length
                test( vcValOn != null,
                        "GBL7516:ValOn is null");
                debug(4, "GBL7516:valOn:length = " + vcValOn.getBytes("UTF8").length);
                // 26 is exactly the length of yyyy-MM-dd-HH.mm.ss.SSS000. That is 14 digits for
                // year through second, 6 fractional digits and 6 separators. All of these are
                // ASCII, so bytes equal characters. The length is checked before the format.
                test(vcValOn.getBytes("UTF8").length <= 26,
                        "GBL7516:valOn length not <= 26 " +
                        "[passed length=" + vcValOn.getBytes("UTF8").length + "]");
                //check date format
                test(Validate.isoDate(vcValOn),
                        "GBL7516:valOn is not a valid ISO date [" + vcValOn + "] " +
                        "should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");

                //check effOn byte length
                test( vcEffOn != null,
                        "GBL7516:EffOn is null");
                debug(4, "GBL7516:effOn:length = " + vcEffOn.getBytes("UTF8").length);
                test(vcEffOn.getBytes("UTF8").length <= 26,
                        "GBL7516:effOn length not <= 26 " +
                        "[passed length=" + vcEffOn.getBytes("UTF8").length + "]");
                //check date format
                test(Validate.isoDate(vcEffOn),
                        "GBL7516:effOn is not a valid ISO date [" + vcEffOn + "] " +
                        "should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");

                //add input parameters to SP params StringBuffer for logging
                StringBuffer sb = new StringBuffer();
                //add return status (input/output)
                sb.append("" + rsReturnStatus);
                // Values are joined with ':' in the same order they are bound, after the return
                // status. A value that itself contains ':' makes the logged line ambiguous.
                sb.append(":" + vcEnterprise);
                sb.append(":" + vcValOn);
                sb.append(":" + vcEffOn);
                String sSPParms = new String(sb);
                debug(3 , "GBL7516 SPPARMS " + sSPParms);

            } catch (UnsupportedEncodingException ex) {
                // "UTF8" is an alias of UTF-8, which every Java platform supports, so this branch
                // is not expected to run. If it did, the remaining checks and the parameter log in
                // this block would be skipped, and the call would still go on to the database.
                debug(0, "Threw an exception checking byte length " + ex);
            }

            //Start actual processing of method
            if (LogUsage()
                    && !("GBL7516".equals("GBL9981"))
               )
            {
                // The constant comparison above is always true for this name, so only LogUsage()
                // decides whether the call is recorded. Recording is attempted before oConn is
                // checked for null.
                record_transaction("GBL7516");
            }
            // One placeholder for the return status plus three inputs. Values are bound by
            // position, so their order must match the procedure's parameter list.
            String sSQL = "CALL opicm.GBL7516(?,?,?,?)";
            test( oConn != null, "callGBL7516:Connection handle is null");
            isPending("callGBL7516");

            // This replaces whatever statement the previous call left here. From now on the
            // returned result set is tied to this new statement.
            m_cstmtHandle = oConn.prepareCall(sSQL);
            test( m_cstmtHandle != null, "callGBL7516:Statement handle is null");

            //Prepare for output parameters
            m_cstmtHandle.registerOutParameter(1, java.sql.Types.INTEGER);

            //Set the input parameter
            m_cstmtHandle.setInt(1, rsReturnStatus.intValue());
            // Position 1 was registered as an output and also set from rsReturnStatus above, so it
            // is an INOUT parameter. The caller's value goes in and is replaced after execution. A
            // null rsReturnStatus fails at intValue() and surfaces as a MiddlewareException from
            // the RuntimeException handler.
            m_cstmtHandle.setString(2, vcEnterprise);
            m_cstmtHandle.setString(3, vcValOn);
            m_cstmtHandle.setString(4, vcEffOn);

            // The status in position 1 can only be read after this runs. The rows are not read
            // here; the result set goes back to the caller unread.
            rsResult = m_cstmtHandle.executeQuery();

            //Now read in the return value from the procedure call
            rsReturnStatus.setValue(m_cstmtHandle.getInt(1));

        } catch (RuntimeException  e) {
            // RuntimeException must be caught before Exception because it is a subclass; the
            // reverse order would not compile. MiddlewareException receives only the message text,
            // so this branch logs the full stack trace first.
            MiddlewareException exc = new MiddlewareException("(callGBL7516) RuntimeException: " + e);
            debug( 0, "RuntimeException trapped at callGBL7516: " + e);

            StringWriter swError = new StringWriter();
            PrintWriter pwErr = new PrintWriter(swError);
            e.printStackTrace(pwErr);
            String sErr = swError.toString();
            debug(0, "" + sErr);

            debug(3, "exiting callGBL7516 - error");
            //Return exception information to calling method
            throw(exc);
        } catch (Exception  e) {
            // Checked failures, such as SQLException from the JDBC calls, are rewrapped here with
            // only their toString text. The original exception and its stack trace are not kept.
            MiddlewareException exc =     new MiddlewareException("(callGBL7516) Exception: " + e);
            debug( 0, "Exception trapped at callGBL7516: " + e);
            debug(3, "exiting callGBL7516 - error");
            //Return exception information to calling method
            throw(exc);
        } finally {
            // This runs on success and failure alike. The elapsed milliseconds cover connection
            // lookup, validation and execution, not just the procedure.
            lgTotalExecutionTime = System.currentTimeMillis() - lgTotalExecutionTime;

            String sTime = Stopwatch.format(lgTotalExecutionTime);
            debug(2 , "timing "+"GBL7516"+" " + sTime);
        }

        debug(3, "exiting callGBL7516");
        //Return the result set
        return rsResult;
    }

    /**
     * Call GBL7517
     *
     * @param rsReturnStatus   ReturnStatus             Return status
     * @param vcEnterprise     java.lang.String         the Enterprise attribute
     * @param vcEntityType     java.lang.String         the Entity Type attribute
     * @param iEntityID        int         the Entity I D attribute
     * @param vcAttributeCode  java.lang.String         the Attribute Code attribute
     * @param vcRoleCode       java.lang.String         the Role Code attribute
     * @param iLanguageID      int         the Language I D attribute
     * @param vcValOn          java.lang.String         the Value On attribute
     * @param vcEffOn          java.lang.String         the Effective On attribute
     */
    public final ResultSet callGBL7517(ReturnStatus rsReturnStatus,
            java.lang.String vcEnterprise,
            java.lang.String vcEntityType,
            int iEntityID,
            java.lang.String vcAttributeCode,
            java.lang.String vcRoleCode,
            int iLanguageID,
            java.lang.String vcValOn,
            java.lang.String vcEffOn) throws  MiddlewareException
    {

        //Return variables from database
        ResultSet rsResult = null; // OPICM result set

        String msCacheControlNum = null;
        ReturnID roReturnID = new ReturnID(0);
        ResultSet rsQueryResult = null;
        long lgTotalExecutionTime = System.currentTimeMillis();      //start time of execution
        long lgLogmtExecutionTime = 0;
        String cursor = null;
        try {
            debug(3, "executing callGBL7517");
            java.lang.String nsDatabase = "opicmpdh";
            debug(3, "database needed for GBL7517 is " + nsDatabase);
            java.sql.Connection oConn = getDBConnection(nsDatabase, "GBL7517");

            //Check the byte length and format of each input parameter
            try {
                //check enterprise byte length
                test( vcEnterprise != null,
                        "GBL7517:Enterprise is null");
                // Same UTF-8 byte rule as in callGBL7516. A null argument cannot get past its
                // getBytes line.
                debug(4, "GBL7517:enterprise:length = " + vcEnterprise.getBytes("UTF8").length);
                test(vcEnterprise.getBytes("UTF8").length <= 16,
                        "GBL7517:enterprise length not <= 16 " +
                        "[passed length=" + vcEnterprise.getBytes("UTF8").length + "]");

                //check entityType byte length
                test( vcEntityType != null,
                        "GBL7517:EntityType is null");
                debug(4, "GBL7517:entityType:length = " + vcEntityType.getBytes("UTF8").length);
                // Entity type, attribute code and role code share a 32-byte limit. "é" counts as 2
                // of the 32.
                test(vcEntityType.getBytes("UTF8").length <= 32,
                        "GBL7517:entityType length not <= 32 " +
                        "[passed length=" + vcEntityType.getBytes("UTF8").length + "]");

                //check attributeCode byte length
                test( vcAttributeCode != null,
                        "GBL7517:AttributeCode is null");
                debug(4, "GBL7517:attributeCode:length = " + vcAttributeCode.getBytes("UTF8").length);
                test(vcAttributeCode.getBytes("UTF8").length <= 32,
                        "GBL7517:attributeCode length not <= 32 " +
                        "[passed length=" + vcAttributeCode.getBytes("UTF8").length + "]");

                //check roleCode byte length
                test( vcRoleCode != null,
                        "GBL7517:RoleCode is null");
                debug(4, "GBL7517:roleCode:length = " + vcRoleCode.getBytes("UTF8").length);
                test(vcRoleCode.getBytes("UTF8").length <= 32,
                        "GBL7517:roleCode length not <= 32 " +
                        "[passed length=" + vcRoleCode.getBytes("UTF8").length + "]");

                //check valOn byte length
                test( vcValOn != null,
                        "GBL7517:ValOn is null");
                debug(4, "GBL7517:valOn:length = " + vcValOn.getBytes("UTF8").length);
                test(vcValOn.getBytes("UTF8").length <= 26,
                        "GBL7517:valOn length not <= 26 " +
                        "[passed length=" + vcValOn.getBytes("UTF8").length + "]");
                //check date format
                test(Validate.isoDate(vcValOn),
                        "GBL7517:valOn is not a valid ISO date [" + vcValOn + "] " +
                        "should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");

                //check effOn byte length
                test( vcEffOn != null,
                        "GBL7517:EffOn is null");
                debug(4, "GBL7517:effOn:length = " + vcEffOn.getBytes("UTF8").length);
                test(vcEffOn.getBytes("UTF8").length <= 26,
                        "GBL7517:effOn length not <= 26 " +
                        "[passed length=" + vcEffOn.getBytes("UTF8").length + "]");
                //check date format
                test(Validate.isoDate(vcEffOn),
                        "GBL7517:effOn is not a valid ISO date [" + vcEffOn + "] " +
                        "should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");

                //add input parameters to SP params StringBuffer for logging
                StringBuffer sb = new StringBuffer();
                //add return status (input/output)
                sb.append("" + rsReturnStatus);
                sb.append(":" + vcEnterprise);
                sb.append(":" + vcEntityType);
                // iEntityID and iLanguageID are logged and bound as given, with no range check.
                sb.append(":" + iEntityID);
                sb.append(":" + vcAttributeCode);
                sb.append(":" + vcRoleCode);
                sb.append(":" + iLanguageID);
                sb.append(":" + vcValOn);
                sb.append(":" + vcEffOn);
                String sSPParms = new String(sb);
                debug(3 , "GBL7517 SPPARMS " + sSPParms);

            } catch (UnsupportedEncodingException ex) {
                debug(0, "Threw an exception checking byte length " + ex);
            }

            //Start actual processing of method
            if (LogUsage()
                    && !("GBL7517".equals("GBL9981"))
               )
            {
                record_transaction("GBL7517");
            }
            // One placeholder for the return status plus eight inputs, bound by position in the
            // order below.
            String sSQL = "CALL opicm.GBL7517(?,?,?,?,?,?,?,?,?)";
            test( oConn != null, "callGBL7517:Connection handle is null");
            isPending("callGBL7517");

            m_cstmtHandle = oConn.prepareCall(sSQL);
            test( m_cstmtHandle != null, "callGBL7517:Statement handle is null");

            //Prepare for output parameters
            m_cstmtHandle.registerOutParameter(1, java.sql.Types.INTEGER);

            //Set the input parameter
            m_cstmtHandle.setInt(1, rsReturnStatus.intValue());
            m_cstmtHandle.setString(2, vcEnterprise);
            m_cstmtHandle.setString(3, vcEntityType);
            // The integer arguments are bound with setInt at their own positions between the
            // strings, matching the placeholder order.
            m_cstmtHandle.setInt(4, iEntityID);
            m_cstmtHandle.setString(5, vcAttributeCode);
            m_cstmtHandle.setString(6, vcRoleCode);
            m_cstmtHandle.setInt(7, iLanguageID);
            m_cstmtHandle.setString(8, vcValOn);
            m_cstmtHandle.setString(9, vcEffOn);

            rsResult = m_cstmtHandle.executeQuery();

            //Now read in the return value from the procedure call
            rsReturnStatus.setValue(m_cstmtHandle.getInt(1));

        } catch (RuntimeException  e) {
            // Same handling as in callGBL7516: a full stack trace is logged for runtime failures
            // only.
            MiddlewareException exc = new MiddlewareException("(callGBL7517) RuntimeException: " + e);
            debug( 0, "RuntimeException trapped at callGBL7517: " + e);

            StringWriter swError = new StringWriter();
            PrintWriter pwErr = new PrintWriter(swError);
            e.printStackTrace(pwErr);
            String sErr = swError.toString();
            debug(0, "" + sErr);

            debug(3, "exiting callGBL7517 - error");
            //Return exception information to calling method
            throw(exc);
        } catch (Exception  e) {
            MiddlewareException exc =     new MiddlewareException("(callGBL7517) Exception: " + e);
            debug( 0, "Exception trapped at callGBL7517: " + e);
            debug(3, "exiting callGBL7517 - error");
            //Return exception information to calling method
            throw(exc);
        } finally {
            // Timing is logged on both success and failure.
            lgTotalExecutionTime = System.currentTimeMillis() - lgTotalExecutionTime;

            String sTime = Stopwatch.format(lgTotalExecutionTime);
            debug(2 , "timing "+"GBL7517"+" " + sTime);
        }

        debug(3, "exiting callGBL7517");
        //Return the result set
        return rsResult;
    }

    /**
     * Call GBL7518
     *
     * @param rsReturnStatus   ReturnStatus             Return status
     * @param vcEnterprise     java.lang.String         the Enterprise attribute
     * @param iEntityType      int         the Entity Type attribute
     * @param iEntityID        int         the Entity I D attribute
     * @param vcFirstDate      java.lang.String         the First Date attribute
     * @param vcLastDate       java.lang.String         the Last Date attribute
     * @param vcValOn          java.lang.String         the Value On attribute
     * @param vcEffOn          java.lang.String         the Effective On attribute
     */
    public final ResultSet callGBL7518(ReturnStatus rsReturnStatus,
            java.lang.String vcEnterprise,
            int iEntityType,
            int iEntityID,
            java.lang.String vcFirstDate,
            java.lang.String vcLastDate,
            java.lang.String vcValOn,
            java.lang.String vcEffOn) throws  MiddlewareException
    {

        //Return variables from database
        ResultSet rsResult = null; // OPICM result set

        String msCacheControlNum = null;
        ReturnID roReturnID = new ReturnID(0);
        ResultSet rsQueryResult = null;
        long lgTotalExecutionTime = System.currentTimeMillis();      //start time of execution
        long lgLogmtExecutionTime = 0;
        String cursor = null;
        try {
            debug(3, "executing callGBL7518");
            java.lang.String nsDatabase = "opicmpdh";
            debug(3, "database needed for GBL7518 is " + nsDatabase);
            java.sql.Connection oConn = getDBConnection(nsDatabase, "GBL7518");

            //Check the byte length and format of each input parameter
            try {
                //check enterprise byte length
                test( vcEnterprise != null,
                        "GBL7518:Enterprise is null");
                debug(4, "GBL7518:enterprise:length = " + vcEnterprise.getBytes("UTF8").length);
                test(vcEnterprise.getBytes("UTF8").length <= 16,
                        "GBL7518:enterprise length not <= 16 " +
                        "[passed length=" + vcEnterprise.getBytes("UTF8").length + "]");

                //check firstDate byte length
                test( vcFirstDate != null,
                        "GBL7518:FirstDate is null");
                debug(4, "GBL7518:firstDate:length = " + vcFirstDate.getBytes("UTF8").length);
                // firstDate and lastDate get the same 26-byte and format checks as valOn and
                // effOn. Their order relative to each other is not checked here.
                test(vcFirstDate.getBytes("UTF8").length <= 26,
                        "GBL7518:firstDate length not <= 26 " +
                        "[passed length=" + vcFirstDate.getBytes("UTF8").length + "]");
                //check date format
                test(Validate.isoDate(vcFirstDate),
                        "GBL7518:firstDate is not a valid ISO date [" + vcFirstDate + "] " +
                        "should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");

                //check lastDate byte length
                test( vcLastDate != null,
                        "GBL7518:LastDate is null");
                debug(4, "GBL7518:lastDate:length = " + vcLastDate.getBytes("UTF8").length);
                test(vcLastDate.getBytes("UTF8").length <= 26,
                        "GBL7518:lastDate length not <= 26 " +
                        "[passed length=" + vcLastDate.getBytes("UTF8").length + "]");
                //check date format
                test(Validate.isoDate(vcLastDate),
                        "GBL7518:lastDate is not a valid ISO date [" + vcLastDate + "] " +
                        "should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");

                //check valOn byte length
                test( vcValOn != null,
                        "GBL7518:ValOn is null");
                debug(4, "GBL7518:valOn:length = " + vcValOn.getBytes("UTF8").length);
                test(vcValOn.getBytes("UTF8").length <= 26,
                        "GBL7518:valOn length not <= 26 " +
                        "[passed length=" + vcValOn.getBytes("UTF8").length + "]");
                //check date format
                test(Validate.isoDate(vcValOn),
                        "GBL7518:valOn is not a valid ISO date [" + vcValOn + "] " +
                        "should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");

                //check effOn byte length
                test( vcEffOn != null,
                        "GBL7518:EffOn is null");
                debug(4, "GBL7518:effOn:length = " + vcEffOn.getBytes("UTF8").length);
                test(vcEffOn.getBytes("UTF8").length <= 26,
                        "GBL7518:effOn length not <= 26 " +
                        "[passed length=" + vcEffOn.getBytes("UTF8").length + "]");
                //check date format
                test(Validate.isoDate(vcEffOn),
                        "GBL7518:effOn is not a valid ISO date [" + vcEffOn + "] " +
                        "should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");

                //add input parameters to SP params StringBuffer for logging
                StringBuffer sb = new StringBuffer();
                //add return status (input/output)
                sb.append("" + rsReturnStatus);
                sb.append(":" + vcEnterprise);
                sb.append(":" + iEntityType);
                sb.append(":" + iEntityID);
                sb.append(":" + vcFirstDate);
                sb.append(":" + vcLastDate);
                sb.append(":" + vcValOn);
                sb.append(":" + vcEffOn);
                String sSPParms = new String(sb);
                debug(3 , "GBL7518 SPPARMS " + sSPParms);

            } catch (UnsupportedEncodingException ex) {
                debug(0, "Threw an exception checking byte length " + ex);
            }

            //Start actual processing of method
            if (LogUsage()
                    && !("GBL7518".equals("GBL9981"))
               )
            {
                record_transaction("GBL7518");
            }
            // One placeholder for the return status plus seven inputs.
            String sSQL = "CALL opicm.GBL7518(?,?,?,?,?,?,?,?)";
            test( oConn != null, "callGBL7518:Connection handle is null");
            isPending("callGBL7518");

            m_cstmtHandle = oConn.prepareCall(sSQL);
            test( m_cstmtHandle != null, "callGBL7518:Statement handle is null");

            //Prepare for output parameters
            m_cstmtHandle.registerOutParameter(1, java.sql.Types.INTEGER);

            //Set the input parameter
            m_cstmtHandle.setInt(1, rsReturnStatus.intValue());
            m_cstmtHandle.setString(2, vcEnterprise);
            // Here the entity type is an int bound with setInt, unlike the string entity type of
            // GBL7517. It is not length-checked.
            m_cstmtHandle.setInt(3, iEntityType);
            m_cstmtHandle.setInt(4, iEntityID);
            m_cstmtHandle.setString(5, vcFirstDate);
            m_cstmtHandle.setString(6, vcLastDate);
            m_cstmtHandle.setString(7, vcValOn);
            m_cstmtHandle.setString(8, vcEffOn);

            rsResult = m_cstmtHandle.executeQuery();

            //Now read in the return value from the procedure call
            rsReturnStatus.setValue(m_cstmtHandle.getInt(1));

        } catch (RuntimeException  e) {
            // Same handling as in callGBL7516: a full stack trace is logged for runtime failures
            // only.
            MiddlewareException exc = new MiddlewareException("(callGBL7518) RuntimeException: " + e);
            debug( 0, "RuntimeException trapped at callGBL7518: " + e);

            StringWriter swError = new StringWriter();
            PrintWriter pwErr = new PrintWriter(swError);
            e.printStackTrace(pwErr);
            String sErr = swError.toString();
            debug(0, "" + sErr);

            debug(3, "exiting callGBL7518 - error");
            //Return exception information to calling method
            throw(exc);
        } catch (Exception  e) {
            MiddlewareException exc =     new MiddlewareException("(callGBL7518) Exception: " + e);
            debug( 0, "Exception trapped at callGBL7518: " + e);
            debug(3, "exiting callGBL7518 - error");
            //Return exception information to calling method
            throw(exc);
        } finally {
            // Timing is logged on both success and failure.
            lgTotalExecutionTime = System.currentTimeMillis() - lgTotalExecutionTime;

            String sTime = Stopwatch.format(lgTotalExecutionTime);
            debug(2 , "timing "+"GBL7518"+" " + sTime);
        }

        debug(3, "exiting callGBL7518");
        //Return the result set
        return rsResult;
    }

    /**
     * Call GBL7519
     *
     * @param rsReturnStatus   ReturnStatus             Return status
     * @param iEntityID        int         the Entity I D attribute
     * @param vcEnterprise     java.lang.String         the Enterprise attribute
     * @param vcTransitionCode java.lang.String            the Transition Code attribute
     * @param vcAttributeCode1 java.lang.String            the Attribute Code1 attribute
     * @param vcFlag1          java.lang.String         the Flag1 attribute
     * @param vcAttributeCode2 java.lang.String            the Attribute Code2 attribute
     * @param vcFlag2          java.lang.String         the Flag2 attribute
     * @param iEntityType      int         the Entity Type attribute
     * @param vcEffFrom        java.lang.String         the Eff From attribute
     * @param vcEffTo          java.lang.String         the Eff To attribute
     */
    public final void callGBL7519(ReturnStatus rsReturnStatus,
            int iEntityID,
            java.lang.String vcEnterprise,
            java.lang.String vcTransitionCode,
            java.lang.String vcAttributeCode1,
            java.lang.String vcFlag1,
            java.lang.String vcAttributeCode2,
            java.lang.String vcFlag2,
            int iEntityType,
            java.lang.String vcEffFrom,
            java.lang.String vcEffTo) throws  MiddlewareException
    {

        String msCacheControlNum = null;
        ReturnID roReturnID = new ReturnID(0);
        ResultSet rsQueryResult = null;
        long lgTotalExecutionTime = System.currentTimeMillis();      //start time of execution
        long lgLogmtExecutionTime = 0;
        String cursor = null;
        try {
            debug(3, "executing callGBL7519");
            java.lang.String nsDatabase = "opicmpdh";
            debug(3, "database needed for GBL7519 is " + nsDatabase);
            java.sql.Connection oConn = getDBConnection(nsDatabase, "GBL7519");

            //Check the byte length and format of each input parameter
            try {
                //check enterprise byte length
                test( vcEnterprise != null,
                        "GBL7519:Enterprise is null");
                debug(4, "GBL7519:enterprise:length = " + vcEnterprise.getBytes("UTF8").length);
                test(vcEnterprise.getBytes("UTF8").length <= 16,
                        "GBL7519:enterprise length not <= 16 " +
                        "[passed length=" + vcEnterprise.getBytes("UTF8").length + "]");

                //check transitionCode byte length
                test( vcTransitionCode != null,
                        "GBL7519:TransitionCode is null");
                debug(4, "GBL7519:transitionCode:length = " + vcTransitionCode.getBytes("UTF8").length);
                test(vcTransitionCode.getBytes("UTF8").length <= 32,
                        "GBL7519:transitionCode length not <= 32 " +
                        "[passed length=" + vcTransitionCode.getBytes("UTF8").length + "]");

                //check attributeCode1 byte length
                test( vcAttributeCode1 != null,
                        "GBL7519:AttributeCode1 is null");
                debug(4, "GBL7519:attributeCode1:length = " + vcAttributeCode1.getBytes("UTF8").length);
                test(vcAttributeCode1.getBytes("UTF8").length <= 32,
                        "GBL7519:attributeCode1 length not <= 32 " +
                        "[passed length=" + vcAttributeCode1.getBytes("UTF8").length + "]");

                //check flag1 byte length
                test( vcFlag1 != null,
                        "GBL7519:Flag1 is null");
                debug(4, "GBL7519:flag1:length = " + vcFlag1.getBytes("UTF8").length);
                // The flags share the 32-byte limit of the codes, even when they hold a single
                // character.
                test(vcFlag1.getBytes("UTF8").length <= 32,
                        "GBL7519:flag1 length not <= 32 " +
                        "[passed length=" + vcFlag1.getBytes("UTF8").length + "]");

                //check attributeCode2 byte length
                test( vcAttributeCode2 != null,
                        "GBL7519:AttributeCode2 is null");
                debug(4, "GBL7519:attributeCode2:length = " + vcAttributeCode2.getBytes("UTF8").length);
                test(vcAttributeCode2.getBytes("UTF8").length <= 32,
                        "GBL7519:attributeCode2 length not <= 32 " +
                        "[passed length=" + vcAttributeCode2.getBytes("UTF8").length + "]");

                //check flag2 byte length
                test( vcFlag2 != null,
                        "GBL7519:Flag2 is null");
                debug(4, "GBL7519:flag2:length = " + vcFlag2.getBytes("UTF8").length);
                test(vcFlag2.getBytes("UTF8").length <= 32,
                        "GBL7519:flag2 length not <= 32 " +
                        "[passed length=" + vcFlag2.getBytes("UTF8").length + "]");

                //check effFrom byte length
                test( vcEffFrom != null,
                        "GBL7519:EffFrom is null");
                debug(4, "GBL7519:effFrom:length = " + vcEffFrom.getBytes("UTF8").length);
                // effFrom and effTo get the same 26-byte limit and format check as the value and
                // effective dates of the other calls.
                test(vcEffFrom.getBytes("UTF8").length <= 26,
                        "GBL7519:effFrom length not <= 26 " +
                        "[passed length=" + vcEffFrom.getBytes("UTF8").length + "]");
                //check date format
                test(Validate.isoDate(vcEffFrom),
                        "GBL7519:effFrom is not a valid ISO date [" + vcEffFrom + "] " +
                        "should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");

                //check effTo byte length
                test( vcEffTo != null,
                        "GBL7519:EffTo is null");
                debug(4, "GBL7519:effTo:length = " + vcEffTo.getBytes("UTF8").length);
                test(vcEffTo.getBytes("UTF8").length <= 26,
                        "GBL7519:effTo length not <= 26 " +
                        "[passed length=" + vcEffTo.getBytes("UTF8").length + "]");
                //check date format
                test(Validate.isoDate(vcEffTo),
                        "GBL7519:effTo is not a valid ISO date [" + vcEffTo + "] " +
                        "should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");

                //add input parameters to SP params StringBuffer for logging
                StringBuffer sb = new StringBuffer();
                //add return status (input/output)
                sb.append("" + rsReturnStatus);
                // Logged in the same order as bound: entity ID before enterprise.
                sb.append(":" + iEntityID);
                sb.append(":" + vcEnterprise);
                sb.append(":" + vcTransitionCode);
                sb.append(":" + vcAttributeCode1);
                sb.append(":" + vcFlag1);
                sb.append(":" + vcAttributeCode2);
                sb.append(":" + vcFlag2);
                sb.append(":" + iEntityType);
                sb.append(":" + vcEffFrom);
                sb.append(":" + vcEffTo);
                String sSPParms = new String(sb);
                debug(3 , "GBL7519 SPPARMS " + sSPParms);

            } catch (UnsupportedEncodingException ex) {
                debug(0, "Threw an exception checking byte length " + ex);
            }

            //Start actual processing of method
            if (LogUsage()
                    && !("GBL7519".equals("GBL9981"))
               )
            {
                record_transaction("GBL7519");
            }
            // One placeholder for the return status plus ten inputs. Unlike the other three calls,
            // the entity ID comes before the enterprise, and the bindings below follow this
            // procedure's own order.
            String sSQL = "CALL opicm.GBL7519(?,?,?,?,?,?,?,?,?,?,?)";
            test( oConn != null, "callGBL7519:Connection handle is null");
            isPending("callGBL7519");

            m_cstmtHandle = oConn.prepareCall(sSQL);
            test( m_cstmtHandle != null, "callGBL7519:Statement handle is null");

            //Prepare for output parameters
            m_cstmtHandle.registerOutParameter(1, java.sql.Types.INTEGER);

            //Set the input parameter
            m_cstmtHandle.setInt(1, rsReturnStatus.intValue());
            // Position 2 is the entity ID here, not the enterprise as in the other calls.
            m_cstmtHandle.setInt(2, iEntityID);
            m_cstmtHandle.setString(3, vcEnterprise);
            m_cstmtHandle.setString(4, vcTransitionCode);
            m_cstmtHandle.setString(5, vcAttributeCode1);
            m_cstmtHandle.setString(6, vcFlag1);
            m_cstmtHandle.setString(7, vcAttributeCode2);
            m_cstmtHandle.setString(8, vcFlag2);
            m_cstmtHandle.setInt(9, iEntityType);
            m_cstmtHandle.setString(10, vcEffFrom);
            m_cstmtHandle.setString(11, vcEffTo);

            // No result set is produced or returned. The procedure's only outcome seen by the
            // caller is the status read from position 1 into rsReturnStatus.
            m_cstmtHandle.executeUpdate();

            //Now read in the return value from the procedure call
            rsReturnStatus.setValue(m_cstmtHandle.getInt(1));

        } catch (RuntimeException  e) {
            // Same handling as in callGBL7516: a full stack trace is logged for runtime failures
            // only.
            MiddlewareException exc = new MiddlewareException("(callGBL7519) RuntimeException: " + e);
            debug( 0, "RuntimeException trapped at callGBL7519: " + e);

            StringWriter swError = new StringWriter();
            PrintWriter pwErr = new PrintWriter(swError);
            e.printStackTrace(pwErr);
            String sErr = swError.toString();
            debug(0, "" + sErr);

            debug(3, "exiting callGBL7519 - error");
            //Return exception information to calling method
            throw(exc);
        } catch (Exception  e) {
            MiddlewareException exc =     new MiddlewareException("(callGBL7519) Exception: " + e);
            debug( 0, "Exception trapped at callGBL7519: " + e);
            debug(3, "exiting callGBL7519 - error");
            //Return exception information to calling method
            throw(exc);
        } finally {
            // Timing is logged on both success and failure.
            lgTotalExecutionTime = System.currentTimeMillis() - lgTotalExecutionTime;

            String sTime = Stopwatch.format(lgTotalExecutionTime);
            debug(2 , "timing "+"GBL7519"+" " + sTime);
        }

        debug(3, "exiting callGBL7519");
    }
}
