package COM.ibm.opicmpdh.middleware;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;

/**
 *
 * Class for database stored procedure support
 *
 */

public final class Database {
    /**
     * Holds only the statement from the most recent call on this instance. Every call method
     * replaces it before executing, and the ResultSet a method returns comes from the statement
     * stored here at that moment.
     */
    private CallableStatement m_cstmtHandle = null;
    /**
     * Runs opicm.GBL9994 and returns its ResultSet open, for the caller to read. Parameter 1 is
     * both input and output: the status passed in is sent to the procedure, and the procedure's
     * value is written back into returnStatus_. That write happens only after a successful
     * execute, so on any exception returnStatus_ keeps the value it came in with. p_preventds gets
     * no range check.
     */
    public final ResultSet callGBL9994(ReturnStatus returnStatus_, String p_action,
            String p_partno, int p_preventds) throws MiddlewareException {
        ResultSet m_rs = null;
        String spname = "GBL9994";
        // instantiate the return id object off the stack
        ReturnID returnID_ = new ReturnID(0);
        long starttime = System.currentTimeMillis();
        long executetime = 0;
        String roddbname = null;
        Connection m_cdbfetch = null;

    	try {
            debug(3, "executing callGBL9994");
            roddbname = "opicmpdh";
            debug(3, "database needed for GBL9994 is " + roddbname);

            // The connection is fetched before any parameter is checked, so it is already obtained
            // when validation fails.
            m_cdbfetch = getDBConnection(roddbname, spname);

            // validate stored procedure parameters
            // if any don't validate they do not return
            // instead an exception is thrown with a
            // description of what was what was wrong
            try {
                // Each null test must come before the getBytes calls on the same value. Otherwise
                // a null would surface as a NullPointerException rather than this message. A
                // failure thrown by test() is caught by one of the handlers at the end of the
                // method and rewrapped with the "(callGBL9994)" prefix.
                test(p_action != null,spname + ":Action is null" );						// parameter cannot be null
                debug( 4,spname + ":action:length = " + p_action.getBytes("UTF8").length);		// log length of byte array
                // Limits are in UTF-8 bytes, not characters. Eight two-byte characters give 16
                // bytes and pass; nine give 18 and fail.
                test((p_action.getBytes("UTF8").length<=16),spname + ":action length not <= 16 [passed length=" + p_action.getBytes("UTF8").length + "]");// can't be greater than 16
                test(p_partno != null,spname + ":PartNo is null" );						// parameter cannot be null
                debug( 4,spname + ":partNo:length = " + p_partno.getBytes("UTF8").length);		// log length of byte array
                test((p_partno.getBytes("UTF8").length<=128),spname + ":partNo length not <= 128 [passed length=" + p_partno.getBytes("UTF8").length + "]");// can't be greater than 128

                StringBuffer spparms = new StringBuffer();
                // Builds a colon-joined line for the debug log only. For example, action "ADD",
                // part "X1" and flag 0 give "<status>:ADD:X1:0". It plays no part in the call.
                spparms.append("" + returnStatus_);
                spparms.append(":" + p_action);
                spparms.append(":" + p_partno);
                spparms.append(":" + p_preventds);
                String SPPARMS = new String(spparms);
                debug(3, spname + " SPPARMS " + SPPARMS);
            }
            catch (UnsupportedEncodingException e) {
                // Only logs. Any checks after the failing getBytes, and the parameter dump, are
                // skipped, and execution still continues to the call below.
                debug(0,"Threw an exception checking byte length " + e);
            }

            // record usage, except for GBL9981
            if (LogUsage() && !spname.equals("GBL9981"))
            {
                // Runs before the connection test and before execution, so usage is recorded even
                // when the call itself then fails.
                record_transaction("GBL9994");
            }

            // this is the call
            String query = "CALL opicm.GBL9994(?,?,?,?)";

            // This test comes before prepareCall so that a missing connection gives a named error
            // rather than a NullPointerException.
            test(m_cdbfetch!=null,"call" + spname + ":Connection handle is null");
            isPending("call" + spname);

            // execute query for sproc call
            m_cstmtHandle = m_cdbfetch.prepareCall(query);

            test(m_cstmtHandle!=null,"call" + spname + ":Statement handle is null");

            // register the output parameters
            m_cstmtHandle.registerOutParameter(1, java.sql.Types.INTEGER);

            // set the parameters
            m_cstmtHandle.setInt(1,returnStatus_.intValue());
            // Indices must match the placeholder order in the query: 1 is the status, then one
            // index per argument in signature order. Adding a parameter means adding a "?", a
            // setter and a SPPARMS entry together.
            m_cstmtHandle.setString(2,p_action);
            m_cstmtHandle.setString(3,p_partno);
            m_cstmtHandle.setInt(4,p_preventds);
            m_rs = m_cstmtHandle.executeQuery();
            // Reads the output value only after execution; before that, parameter 1 still holds
            // the input status.
            returnStatus_.setValue(m_cstmtHandle.getInt(1));

        }catch(RuntimeException re) {
            MiddlewareException rme = new MiddlewareException("(call" + spname + ") RuntimeException: " + re);
            debug(0,"RuntimeException trapped at call" + spname + ": " + re);
            StringWriter sw = new StringWriter();

            re.printStackTrace(new PrintWriter(sw));

            // get the StringWriter buffer as a string
            String stackTrace = sw.toString();
            debug(0,"" + stackTrace);
            debug(3,"exiting call" + spname + " - error");
            throw rme;
        }catch(Exception e) {
            // Checked failures, including SQL errors and failures raised by test(), are logged by
            // message only. No stack trace is logged.
            MiddlewareException me = new MiddlewareException("(call" + spname + ") Exception: " + e);
            debug(0,"Exception trapped at call" + spname + ": " + e);
            debug(3,"exiting call" + spname + " - error");
            throw me;
        }finally{
            // Runs on success and on failure, so every call gets a timing line even when it
            // throws.
            executetime = System.currentTimeMillis() - starttime;
            debug(2,"timing " + spname + " "  + Stopwatch.format(executetime));
        }
        // Reached only on success; the error paths log their own exit line before throwing.
        debug(3,"exiting call" + spname);

        return(m_rs);
    } //end callGBL9994

    /**
     * Runs opicm.GBL9997 through executeUpdate and returns nothing; the procedure's status comes
     * back only through returnStatus_. The same in/out rule for parameter 1 applies as in
     * callGBL9994. p_profid is passed without any check.
     */
    public final void callGBL9997(ReturnStatus returnStatus_, String p_env,
            int p_profid, String p_usertoken, String p_versionliteral, String p_vename,
            String p_ipaddr, String p_disdisp, String p_logintime, String p_logofftime)
            throws MiddlewareException {
        String spname = "GBL9997";
        // instantiate the return id object off the stack
        ReturnID returnID_ = new ReturnID(0);
        long starttime = System.currentTimeMillis();
        long executetime = 0;
        String roddbname = null;
        Connection m_cdbfetch = null;

        try {
            debug(3, "executing callGBL9997");
            roddbname = "opicmpdh";
            debug(3, "database needed for GBL9997 is " + roddbname);

            m_cdbfetch = getDBConnection(roddbname, spname);

            // validate stored procedure parameters
            // if any don't validate they do not return
            // instead an exception is thrown with a
            // description of what was what was wrong

            {
                try {
                    // Null tests precede getBytes on the same value, as in callGBL9994. Byte
                    // limits per field: enterprise 8; token, version, client, address and client
                    // data 80 each; both times 26.
                    test(p_env != null,spname + ":Enterprise is null" );                // parameter cannot be null
                    debug( 4,spname + ":enterprise:length = " + p_env.getBytes("UTF8").length);  // log length of byte array
                    test((p_env.getBytes("UTF8").length<=8),spname + ":enterprise length not <= 8 [passed length=" + p_env.getBytes("UTF8").length + "]");// can't be greater than 8
                    test(p_usertoken != null,spname + ":UserToken is null" );               // parameter cannot be null
                    debug( 4,spname + ":userToken:length = " + p_usertoken.getBytes("UTF8").length);// log length of byte array
                    test((p_usertoken.getBytes("UTF8").length<=80),spname + ":userToken length not <= 80 [passed length=" + p_usertoken.getBytes("UTF8").length + "]");// can't be greater than 80
                    test(p_versionliteral != null,spname + ":VersionLiteral is null" );               // parameter cannot be null
                    debug( 4,spname + ":versionLiteral:length = " + p_versionliteral.getBytes("UTF8").length);// log length of byte array
                    test((p_versionliteral.getBytes("UTF8").length<=80),spname + ":versionLiteral length not <= 80 [passed length=" + p_versionliteral.getBytes("UTF8").length + "]");// can't be greater than 80
                    test(p_vename != null,spname + ":Client is null" );             // parameter cannot be null
                    debug( 4,spname + ":client:length = " + p_vename.getBytes("UTF8").length);// log length of byte array
                    test((p_vename.getBytes("UTF8").length<=80),spname + ":client length not <= 80 [passed length=" + p_vename.getBytes("UTF8").length + "]");// can't be greater than 80
                    test(p_ipaddr != null,spname + ":IPAddr is null" );             // parameter cannot be null
                    debug( 4,spname + ":iPAddr:length = " + p_ipaddr.getBytes("UTF8").length);// log length of byte array
                    test((p_ipaddr.getBytes("UTF8").length<=80),spname + ":iPAddr length not <= 80 [passed length=" + p_ipaddr.getBytes("UTF8").length + "]");// can't be greater than 80
                    test(p_disdisp != null,spname + ":ClientData is null" );                // parameter cannot be null
                    debug( 4,spname + ":clientData:length = " + p_disdisp.getBytes("UTF8").length);// log length of byte array
                    test((p_disdisp.getBytes("UTF8").length<=80),spname + ":clientData length not <= 80 [passed length=" + p_disdisp.getBytes("UTF8").length + "]");// can't be greater than 80
                    test(p_logintime != null,spname + ":LogIn is null" );               // parameter cannot be null
                    debug( 4,spname + ":logIn:length = " + p_logintime.getBytes("UTF8").length);// log length of byte array
                    // The 26-byte limit equals the width of 'yyyy-MM-dd-HH.mm.ss.SSS000':
                    // 4+2+2+2+2+2+6 digits plus 7 separators = 26. The date test only runs once
                    // the length has passed.
                    test((p_logintime.getBytes("UTF8").length<=26),spname + ":logIn length not <= 26 [passed length=" + p_logintime.getBytes("UTF8").length + "]");// can't be greater than 26
                    test(Validate.isoDate(p_logintime), spname + ":logIn is not a valid ISO date [" + p_logintime + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
                    test(p_logofftime != null,spname + ":LogOut is null" );             // parameter cannot be null
                    debug( 4,spname + ":logOut:length = " + p_logofftime.getBytes("UTF8").length);// log length of byte array
                    test((p_logofftime.getBytes("UTF8").length<=26),spname + ":logOut length not <= 26 [passed length=" + p_logofftime.getBytes("UTF8").length + "]");// can't be greater than 26
                    test(Validate.isoDate(p_logofftime), spname + ":logOut is not a valid ISO date [" + p_logofftime + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");

                    StringBuffer spparms = new StringBuffer();

                    spparms.append("" + returnStatus_);
                    spparms.append(":" + p_env);
                    spparms.append(":" + p_profid);
                    spparms.append(":" + p_usertoken);
                    spparms.append(":" + p_versionliteral);
                    spparms.append(":" + p_vename);
                    spparms.append(":" + p_ipaddr);
                    spparms.append(":" + p_disdisp);
                    spparms.append(":" + p_logintime);
                    spparms.append(":" + p_logofftime);

                    String SPPARMS = new String(spparms);

                    debug(3, spname + " SPPARMS " + SPPARMS);

                }
                catch (UnsupportedEncodingException e) {
                    // Only logs. Any checks still pending, including the ISO date tests, are
                    // skipped, and the update still runs.
                    debug(0,"Threw an exception checking byte length " + e);
                }
            }

            // record usage, except for GBL9981
            if (LogUsage() && !spname.equals("GBL9981"))
            {
                // Recorded before execution, so a failed call still counts as used.
                record_transaction("GBL9997");
            }

            // this is the call
            String query = "CALL opicm.GBL9997(?,?,?,?,?,?,?,?,?,?)";

            test(m_cdbfetch!=null,"call" + spname + ":Connection handle is null");
            isPending("call" + spname);

            // execute query for sproc call
            m_cstmtHandle = m_cdbfetch.prepareCall(query);

            test(m_cstmtHandle!=null,"call" + spname + ":Statement handle is null");

            // register the output parameters
            m_cstmtHandle.registerOutParameter(1, java.sql.Types.INTEGER);

            // set the parameters
            m_cstmtHandle.setInt(1,returnStatus_.intValue());
            // Positions 2 to 10 follow the signature order; p_profid is at 3 and is the only
            // non-string argument. The ten placeholders in the query must stay in step with these
            // setters.
            m_cstmtHandle.setString(2,p_env);
            m_cstmtHandle.setInt(3,p_profid);
            m_cstmtHandle.setString(4,p_usertoken);
            m_cstmtHandle.setString(5,p_versionliteral);
            m_cstmtHandle.setString(6,p_vename);
            m_cstmtHandle.setString(7,p_ipaddr);
            m_cstmtHandle.setString(8,p_disdisp);
            m_cstmtHandle.setString(9,p_logintime);
            m_cstmtHandle.setString(10,p_logofftime);
            // No ResultSet is produced or returned here, unlike the other call methods.
            m_cstmtHandle.executeUpdate();

            returnStatus_.setValue(m_cstmtHandle.getInt(1));

        }catch(RuntimeException re) {
            MiddlewareException rme = new MiddlewareException("(call" + spname + ") RuntimeException: " + re);
            debug(0,"RuntimeException trapped at call" + spname + ": " + re);
            StringWriter sw = new StringWriter();

            re.printStackTrace(new PrintWriter(sw));

            // get the StringWriter buffer as a string
            String stackTrace = sw.toString();
            debug(0,"" + stackTrace);
            debug(3,"exiting call" + spname + " - error");
            throw rme;
        }catch(Exception e) {
            MiddlewareException me = new MiddlewareException("(call" + spname + ") Exception: " + e);
            debug(0,"Exception trapped at call" + spname + ": " + e);
            debug(3,"exiting call" + spname + " - error");
            throw me;
        }finally{
            executetime = System.currentTimeMillis() - starttime;
            debug(2,"timing " + spname + " "  + Stopwatch.format(executetime));
        }
        debug(3,"exiting call" + spname);

    } //end callGBL9997

    /**
     * Runs opicm.GBL9999A and returns its ResultSet open for the caller. The status is exchanged
     * through parameter 1 as in callGBL9994. Here the enterprise limit is 16 bytes, not the 8 used
     * by callGBL9997.
     */
    public final ResultSet callGBL9999A(ReturnStatus returnStatus_, String p_env,
            String p_attributecode1, String p_flag1, String p_attributecode2)
            throws MiddlewareException {
        ResultSet m_rs = null;
        String spname = "GBL9999A";
        // instantiate the return id object off the stack
        ReturnID returnID_ = new ReturnID(0);
        long starttime = System.currentTimeMillis();
        long executetime = 0;
        String roddbname = null;
        Connection m_cdbfetch = null;

    	try {
            debug(3, "executing callGBL9999A");
            roddbname = "opicmpdh";
            debug(3, "database needed for GBL9999A is " + roddbname);

            m_cdbfetch = getDBConnection(roddbname, spname);

            // validate stored procedure parameters
            // if any don't validate they do not return
            // instead an exception is thrown with a
            // description of what was what was wrong

            {
                try {
                    // Null tests precede getBytes on the same value. The attribute codes and flag
                    // are each capped at 32 UTF-8 bytes.
                    test(p_env != null,spname + ":Enterprise is null" );                // parameter cannot be null
                    debug( 4,spname + ":enterprise:length = " + p_env.getBytes("UTF8").length);  // log length of byte array
                    test((p_env.getBytes("UTF8").length<=16),spname + ":enterprise length not <= 16 [passed length=" + p_env.getBytes("UTF8").length + "]");// can't be greater than 16
                    test(p_attributecode1 != null,spname + ":AttributeCode1 is null" );               // parameter cannot be null
                    debug( 4,spname + ":attributeCode1:length = " + p_attributecode1.getBytes("UTF8").length);// log length of byte array
                    test((p_attributecode1.getBytes("UTF8").length<=32),spname + ":attributeCode1 length not <= 32 [passed length=" + p_attributecode1.getBytes("UTF8").length + "]");// can't be greater than 32
                    test(p_flag1 != null,spname + ":Flag1 is null" );             // parameter cannot be null
                    debug( 4,spname + ":flag1:length = " + p_flag1.getBytes("UTF8").length);// log length of byte array
                    test((p_flag1.getBytes("UTF8").length<=32),spname + ":flag1 length not <= 32 [passed length=" + p_flag1.getBytes("UTF8").length + "]");// can't be greater than 32
                    test(p_attributecode2 != null,spname + ":AttributeCode2 is null" );             // parameter cannot be null
                    debug( 4,spname + ":attributeCode2:length = " + p_attributecode2.getBytes("UTF8").length);// log length of byte array
                    test((p_attributecode2.getBytes("UTF8").length<=32),spname + ":attributeCode2 length not <= 32 [passed length=" + p_attributecode2.getBytes("UTF8").length + "]");// can't be greater than 32

                    StringBuffer spparms = new StringBuffer();

                    spparms.append("" + returnStatus_);
                    spparms.append(":" + p_env);
                    spparms.append(":" + p_attributecode1);
                    spparms.append(":" + p_flag1);
                    spparms.append(":" + p_attributecode2);

                    String SPPARMS = new String(spparms);

                    debug(3, spname + " SPPARMS " + SPPARMS);

                }
                catch (UnsupportedEncodingException e) {
                    // Only logs. Remaining checks are skipped and the call still runs.
                    debug(0,"Threw an exception checking byte length " + e);
                }
            }

            // record usage, except for GBL9981
            if (LogUsage() && !spname.equals("GBL9981"))
            {
                record_transaction("GBL9999A");
            }

            // this is the call
            String query = "CALL opicm.GBL9999A(?,?,?,?,?)";

            test(m_cdbfetch!=null,"call" + spname + ":Connection handle is null");
            isPending("call" + spname);

            // execute query for sproc call
            m_cstmtHandle = m_cdbfetch.prepareCall(query);

            test(m_cstmtHandle!=null,"call" + spname + ":Statement handle is null");

            // register the output parameters
            m_cstmtHandle.registerOutParameter(1, java.sql.Types.INTEGER);

            // set the parameters
            m_cstmtHandle.setInt(1,returnStatus_.intValue());
            // Order is enterprise, attribute code 1, flag 1, attribute code 2. It must match the
            // five placeholders, with the status at 1.
            m_cstmtHandle.setString(2,p_env);
            m_cstmtHandle.setString(3,p_attributecode1);
            m_cstmtHandle.setString(4,p_flag1);
            m_cstmtHandle.setString(5,p_attributecode2);
            m_rs = m_cstmtHandle.executeQuery();
            returnStatus_.setValue(m_cstmtHandle.getInt(1));
        }catch(RuntimeException re) {
            MiddlewareException rme = new MiddlewareException("(call" + spname + ") RuntimeException: " + re);
            debug(0,"RuntimeException trapped at call" + spname + ": " + re);
            StringWriter sw = new StringWriter();

            re.printStackTrace(new PrintWriter(sw));

            // get the StringWriter buffer as a string
            String stackTrace = sw.toString();
            debug(0,"" + stackTrace);
            debug(3,"exiting call" + spname + " - error");
            throw rme;
        }catch(Exception e) {
            MiddlewareException me = new MiddlewareException("(call" + spname + ") Exception: " + e);
            debug(0,"Exception trapped at call" + spname + ": " + e);
            debug(3,"exiting call" + spname + " - error");
            throw me;
        }finally{
            executetime = System.currentTimeMillis() - starttime;
            debug(2,"timing " + spname + " "  + Stopwatch.format(executetime));
        }
        debug(3,"exiting call" + spname);

        return(m_rs);
    } //end callGBL9999A

    /**
     * Runs opicm.POPFINAL and returns its ResultSet open for the caller, with the same status
     * handling as the other calls. The schema name is capped at 10 UTF-8 bytes; the table, status
     * and both tablespace names at 20 each.
     */
    public final ResultSet callPOPFINAL(ReturnStatus returnStatus_, String p_schemaname,
            String p_tblname, String p_status, String p_tspacedataname,
            String p_tspaceindxname) throws MiddlewareException {
        ResultSet m_rs = null;
        String spname = "POPFINAL";
        // instantiate the return id object off the stack
        ReturnID returnID_ = new ReturnID(0);
        long starttime = System.currentTimeMillis();
        long executetime = 0;
        String roddbname = null;
        Connection m_cdbfetch = null;

        try {
            debug(3, "executing callPOPFINAL");
            roddbname = "opicmpdh";
            debug(3, "database needed for POPFINAL is " + roddbname);

            m_cdbfetch = getDBConnection(roddbname, spname);

            // validate stored procedure parameters
            // if any don't validate they do not return
            // instead an exception is thrown with a
            // description of what was what was wrong

            {
                try {
                    // Null tests precede getBytes on the same value.
                    test(p_schemaname != null,spname + ":schemaName is null" );             // parameter cannot be null
                    debug( 4,spname + ":schemaName:length = " + p_schemaname.getBytes("UTF8").length);   // log length of byte array
                    test((p_schemaname.getBytes("UTF8").length<=10),spname + ":schemaName length not <= 10 [passed length=" + p_schemaname.getBytes("UTF8").length + "]");    // can't be greater than 10
                    test(p_tblname != null,spname + ":tableName is null" );             // parameter cannot be null
                    debug( 4,spname + ":tableName:length = " + p_tblname.getBytes("UTF8").length);   // log length of byte array
                    test((p_tblname.getBytes("UTF8").length<=20),spname + ":tableName length not <= 20 [passed length=" + p_tblname.getBytes("UTF8").length + "]");    // can't be greater than 20
                    test(p_status != null,spname + ":status is null" );                // parameter cannot be null
                    debug( 4,spname + ":status:length = " + p_status.getBytes("UTF8").length);  // log length of byte array
                    test((p_status.getBytes("UTF8").length<=20),spname + ":status length not <= 20 [passed length=" + p_status.getBytes("UTF8").length + "]");   // can't be greater than 20
                    test(p_tspacedataname != null,spname + ":tspaceName is null" );             // parameter cannot be null
                    debug( 4,spname + ":tspaceName:length = " + p_tspacedataname.getBytes("UTF8").length);   // log length of byte array
                    test((p_tspacedataname.getBytes("UTF8").length<=20),spname + ":tspaceName length not <= 20 [passed length=" + p_tspacedataname.getBytes("UTF8").length + "]");    // can't be greater than 20
                    test(p_tspaceindxname != null,spname + ":idxspaceName is null" );               // parameter cannot be null
                    debug( 4,spname + ":idxspaceName:length = " + p_tspaceindxname.getBytes("UTF8").length); // log length of byte array
                    test((p_tspaceindxname.getBytes("UTF8").length<=20),spname + ":idxspaceName length not <= 20 [passed length=" + p_tspaceindxname.getBytes("UTF8").length + "]");    // can't be greater than 20

                    StringBuffer spparms = new StringBuffer();

                    spparms.append("" + returnStatus_);
                    spparms.append(":" + p_schemaname);
                    spparms.append(":" + p_tblname);
                    spparms.append(":" + p_status);
                    spparms.append(":" + p_tspacedataname);
                    spparms.append(":" + p_tspaceindxname);

                    String SPPARMS = new String(spparms);

                    debug(3, spname + " SPPARMS " + SPPARMS);

                }
                catch (UnsupportedEncodingException e) {
                    // Only logs. Remaining checks are skipped and the call still runs.
                    debug(0,"Threw an exception checking byte length " + e);
                }
            }

            // record usage, except for GBL9981
            if (LogUsage() && !spname.equals("GBL9981"))
            {
                record_transaction("POPFINAL");
            }

            // this is the call
            String query = "CALL opicm.POPFINAL(?,?,?,?,?,?)";

            test(m_cdbfetch!=null,"call" + spname + ":Connection handle is null");
            isPending("call" + spname);

            // execute query for sproc call
            m_cstmtHandle = m_cdbfetch.prepareCall(query);

            test(m_cstmtHandle!=null,"call" + spname + ":Statement handle is null");

            // register the output parameters
            m_cstmtHandle.registerOutParameter(1, java.sql.Types.INTEGER);

            // set the parameters
            m_cstmtHandle.setInt(1,returnStatus_.intValue());
            m_cstmtHandle.setString(2,p_schemaname);
            m_cstmtHandle.setString(3,p_tblname);
            // p_status sits at position 4, between the table name and the tablespace names. This
            // is the one slot where this call's order differs from callPOPRF.
            m_cstmtHandle.setString(4,p_status);
            m_cstmtHandle.setString(5,p_tspacedataname);
            m_cstmtHandle.setString(6,p_tspaceindxname);
            m_rs = m_cstmtHandle.executeQuery();
            returnStatus_.setValue(m_cstmtHandle.getInt(1));
        }catch(RuntimeException re) {
            MiddlewareException rme = new MiddlewareException("(call" + spname + ") RuntimeException: " + re);
            debug(0,"RuntimeException trapped at call" + spname + ": " + re);
            StringWriter sw = new StringWriter();
            re.printStackTrace(new PrintWriter(sw));
            // get the StringWriter buffer as a string
            String stackTrace = sw.toString();
            debug(0,"" + stackTrace);
            debug(3,"exiting call" + spname + " - error");
            throw rme;
        }catch(Exception e) {
            MiddlewareException me = new MiddlewareException("(call" + spname + ") Exception: " + e);
            debug(0,"Exception trapped at call" + spname + ": " + e);
            debug(3,"exiting call" + spname + " - error");
            throw me;
        }finally{
            executetime = System.currentTimeMillis() - starttime;
            debug(2,"timing " + spname + " "  + Stopwatch.format(executetime));
        } // end final block
        debug(3,"exiting call" + spname);

        return(m_rs);
    } //end callPOPFINAL

    /**
     * Runs opicm.POPRF and returns its ResultSet open for the caller. The parameters are those of
     * callPOPFINAL without p_status, so the tablespace names move to positions 4 and 5.
     */
    public final ResultSet callPOPRF(ReturnStatus returnStatus_, String p_schemaname,
            String p_tblname, String p_tspacedataname, String p_tspaceindxname)
            throws MiddlewareException {
        ResultSet m_rs = null;
        String spname = "POPRF";
        // instantiate the return id object off the stack
        ReturnID returnID_ = new ReturnID(0);
        long starttime = System.currentTimeMillis();
        long executetime = 0;
        String roddbname = null;
        Connection m_cdbfetch = null;

    	try {
            debug(3, "executing callPOPRF");
            roddbname = "opicmpdh";
            debug(3, "database needed for POPRF is " + roddbname);

            m_cdbfetch = getDBConnection(roddbname, spname);

            // validate stored procedure parameters
            // if any don't validate they do not return
            // instead an exception is thrown with a
            // description of what was what was wrong

            {
                try {
                    // Null tests precede getBytes on the same value. Limits match callPOPFINAL: 10
                    // bytes for the schema, 20 for the others.
                    test(p_schemaname != null,spname + ":schemaName is null" );             // parameter cannot be null
                    debug( 4,spname + ":schemaName:length = " + p_schemaname.getBytes("UTF8").length);   // log length of byte array
                    test((p_schemaname.getBytes("UTF8").length<=10),spname + ":schemaName length not <= 10 [passed length=" + p_schemaname.getBytes("UTF8").length + "]");    // can't be greater than 10
                    test(p_tblname != null,spname + ":tableName is null" );             // parameter cannot be null
                    debug( 4,spname + ":tableName:length = " + p_tblname.getBytes("UTF8").length);   // log length of byte array
                    test((p_tblname.getBytes("UTF8").length<=20),spname + ":tableName length not <= 20 [passed length=" + p_tblname.getBytes("UTF8").length + "]");    // can't be greater than 20
                    test(p_tspacedataname != null,spname + ":tspaceName is null" );             // parameter cannot be null
                    debug( 4,spname + ":tspaceName:length = " + p_tspacedataname.getBytes("UTF8").length);   // log length of byte array
                    test((p_tspacedataname.getBytes("UTF8").length<=20),spname + ":tspaceName length not <= 20 [passed length=" + p_tspacedataname.getBytes("UTF8").length + "]");    // can't be greater than 20
                    test(p_tspaceindxname != null,spname + ":idxspaceName is null" );               // parameter cannot be null
                    debug( 4,spname + ":idxspaceName:length = " + p_tspaceindxname.getBytes("UTF8").length); // log length of byte array
                    test((p_tspaceindxname.getBytes("UTF8").length<=20),spname + ":idxspaceName length not <= 20 [passed length=" + p_tspaceindxname.getBytes("UTF8").length + "]");    // can't be greater than 20

                    StringBuffer spparms = new StringBuffer();

                    spparms.append("" + returnStatus_);
                    spparms.append(":" + p_schemaname);
                    spparms.append(":" + p_tblname);
                    spparms.append(":" + p_tspacedataname);
                    spparms.append(":" + p_tspaceindxname);

                    String SPPARMS = new String(spparms);

                    debug(3, spname + " SPPARMS " + SPPARMS);

                }
                catch (UnsupportedEncodingException e) {
                    // Only logs. Remaining checks are skipped and the call still runs.
                    debug(0,"Threw an exception checking byte length " + e);
                }
            }

            // record usage, except for GBL9981
            if (LogUsage() && !spname.equals("GBL9981"))
            {
                record_transaction("POPRF");
            }

            // this is the call
            String query = "CALL opicm.POPRF(?,?,?,?,?)";

            test(m_cdbfetch!=null,"call" + spname + ":Connection handle is null");
            isPending("call" + spname);

            // execute query for sproc call
            m_cstmtHandle = m_cdbfetch.prepareCall(query);

            test(m_cstmtHandle!=null,"call" + spname + ":Statement handle is null");

            // register the output parameters
            m_cstmtHandle.registerOutParameter(1, java.sql.Types.INTEGER);

            // set the parameters
            m_cstmtHandle.setInt(1,returnStatus_.intValue());
            m_cstmtHandle.setString(2,p_schemaname);
            m_cstmtHandle.setString(3,p_tblname);
            // Position 4 is the data tablespace here, where callPOPFINAL puts the status. Copying
            // setters between the two methods needs the indices adjusted.
            m_cstmtHandle.setString(4,p_tspacedataname);
            m_cstmtHandle.setString(5,p_tspaceindxname);
            m_rs = m_cstmtHandle.executeQuery();
            returnStatus_.setValue(m_cstmtHandle.getInt(1));

        }catch(RuntimeException re) {
            MiddlewareException rme = new MiddlewareException("(call" + spname + ") RuntimeException: " + re);
            debug(0,"RuntimeException trapped at call" + spname + ": " + re);
            StringWriter sw = new StringWriter();
            re.printStackTrace(new PrintWriter(sw));
            // get the StringWriter buffer as a string
            String stackTrace = sw.toString();
            debug(0,"" + stackTrace);
            debug(3,"exiting call" + spname + " - error");
            throw rme;
        }catch(Exception e) {
            MiddlewareException me = new MiddlewareException("(call" + spname + ") Exception: " + e);
            debug(0,"Exception trapped at call" + spname + ": " + e);
            debug(3,"exiting call" + spname + " - error");
            throw me;
        }finally{
            executetime = System.currentTimeMillis() - starttime;
            debug(2,"timing " + spname + " "  + Stopwatch.format(executetime));
        } // end finally block
        debug(3,"exiting call" + spname);

        return(m_rs);
    } //end callPOPRF

}
