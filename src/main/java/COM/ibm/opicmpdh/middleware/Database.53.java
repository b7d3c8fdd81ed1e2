package COM.ibm.opicmpdh.middleware;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;

/**
 * <p/>
 * Database Access Object (DAO)
 */

public final class Database
{
    /**
     * Statement prepared by the most recent callGBL700x method. It is reassigned on every call.
     */
    private CallableStatement m_cstmtHandle = null;

    /*****************************************************************************
     * Calls the stored procedure GBL7001 after validating the enterprise,
     * group type, valOn and effOn arguments.
     * 
     * @return ResultSet The result set returned by the stored procedure; the
     *         return status is written back into the passed ReturnStatus
     * @throws MiddlewareException
     */

    public final ResultSet callGBL7001(ReturnStatus gbl7001ReturnStatusIn,
            int arg2, String arg3, String arg4, String arg5, String arg6)
            throws MiddlewareException 
    {
        Connection cConnection = null;
        ReturnID gbl7001ReturnID = new ReturnID(0);
        ResultSet rs = null;
        String errorStr = "";
        String sql = "";
        int rc2 = 0;
        long startTime = System.currentTimeMillis();
        java.sql.Timestamp gbl7001CollectionDate = null;

        try {
            errorStr = "callGBL7001";
            debug(3, "executing " + errorStr);

            String dbName = "opicmpdh";
            debug(3, "database needed for GBL7001 is " + dbName);
            // The connection is fetched before the arguments are checked, so a call with bad
            // arguments still obtains a connection.
            cConnection = getDBConnection(dbName, "GBL7001");

            // Check the input parms for DB-specific errors
            try {

                // The null test comes before any getBytes call on the argument, since getBytes on
                // a null String throws NullPointerException. That would surface through the
                // RuntimeException handler instead of with this field-specific message.
                test((arg3 != null), "GBL7001:Enterprise is null");
                debug(4, "GBL7001:enterprise:length = "
                        + arg3.getBytes("UTF8").length);
                // The limits count UTF-8 bytes, not characters, because that is what the
                // procedure's column holds. A 16-character enterprise containing one accented
                // letter is 17 bytes and fails this check.
                test((arg3.getBytes("UTF8").length <= 16),
                        "GBL7001:enterprise length not <= 16 [passed length="
                                + arg3.getBytes("UTF8").length + "]");
                test((arg4 != null), "GBL7001:GroupType is null");
                debug(4, "GBL7001:groupType:length = "
                        + arg4.getBytes("UTF8").length);
                test((arg4.getBytes("UTF8").length <= 32),
                        "GBL7001:groupType length not <= 32 [passed length="
                                + arg4.getBytes("UTF8").length + "]");

                test((arg5 != null), "GBL7001:ValOn is null");
                debug(4, "GBL7001:valOn:length = "
                        + arg5.getBytes("UTF8").length);
                // The expected pattern 'yyyy-MM-dd-HH.mm.ss.SSS000' is exactly 26 characters
                // (4+1+2+1+2+1+2+1+2+1+2+1+6). A well-formed value fills the limit exactly.
                test((arg5.getBytes("UTF8").length <= 26),
                        "GBL7001:valOn length not <= 26 [passed length="
                                + arg5.getBytes("UTF8").length + "]");
                // The ISO check follows the null and length checks, so the value it receives has
                // already passed both.
                test(Validate.isoDate(arg5),
                        "GBL7001:valOn is not a valid ISO date [" + arg5
                                + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
                
                test((arg6 != null), "GBL7001:EffOn is null");
                debug(4, "GBL7001:effOn:length = "
                        + arg6.getBytes("UTF8").length);
                test((arg6.getBytes("UTF8").length <= 26),
                        "GBL7001:effOn length not <= 26 [passed length="
                                + arg6.getBytes("UTF8").length + "]");
                test(Validate.isoDate(arg6),
                        "GBL7001:effOn is not a valid ISO date [" + arg6
                                + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
                
                // Builds a debug trace of all arguments in call order, joined by ':'. The status
                // appears first in its toString form, and int arguments are included even though
                // they are not checked above.
                StringBuffer st = new StringBuffer();
                st.append("" + gbl7001ReturnStatusIn);
                st.append(":" + arg2);
                st.append(":" + arg3);
                st.append(":" + arg4);
                st.append(":" + arg5);
                st.append(":" + arg6);
                String SPParms = new String(st);
                debug(3, "GBL7001 SPPARMS " + SPParms);
            } catch (java.io.UnsupportedEncodingException uenc) {
                // UTF8 is a charset every Java platform supports, so this handler is not expected
                // to run.
                debug(0, "Threw an exception checking byte length " + uenc);
            }

            if (LogUsage()) {
                if (!("GBL7001").equals("GBL9981")){
                    record_transaction("GBL7001");
                }
            }

            // Each ? matches a setXxx index below in order, with index 1 reserved for the return
            // status. Adding an argument means changing both the placeholder count and the
            // indexes.
            sql = "CALL opicm.GBL7001(?,?,?,?,?,?)";

            // Create callable statement handle
            test((cConnection != null), errorStr
                    + ":Connection handle is null");
            // Runs after the connection null test and before the statement is prepared.
            isPending(errorStr);

            // Each call replaces m_cstmtHandle. The ResultSet returned below comes from the
            // statement stored here.
            m_cstmtHandle = cConnection.prepareCall(sql);

            // Checked before any parameter is set, so the setXxx calls below always act on the
            // statement just prepared.
            test((m_cstmtHandle != null), errorStr
                    + ":Statement handle is null");
            // register int out parm
            m_cstmtHandle.registerOutParameter(1, java.sql.Types.INTEGER);
            // set int in parm
            m_cstmtHandle.setInt(1, gbl7001ReturnStatusIn.intValue());
            // arg2 is an int and is passed through without any range check here.
            m_cstmtHandle.setInt(2, arg2);
            m_cstmtHandle.setString(3, arg3);
            m_cstmtHandle.setString(4, arg4);
            m_cstmtHandle.setString(5, arg5);
            m_cstmtHandle.setString(6, arg6);

            // execute callable stored procedure
            rs = m_cstmtHandle.executeQuery();

            // Parameter 1 works both ways. The caller's ReturnStatus value goes in, and after
            // execution the INTEGER the procedure left there overwrites that same ReturnStatus.
            // That is the only way the procedure's status reaches the caller.
            gbl7001ReturnStatusIn.setValue(m_cstmtHandle.getInt(1));

        } catch (RuntimeException re) {
            // RuntimeException must be caught before Exception because it is a subclass; in the
            // other order this clause would be unreachable. Here the full stack trace goes to the
            // debug log, while the general Exception clause logs only the exception's text.
            MiddlewareException ex = new MiddlewareException(
                    "(callGBL7001) RuntimeException: " + re);
            debug(0, "RuntimeException trapped at callGBL7001: " + re);
            java.io.StringWriter writer = new java.io.StringWriter();
            re.printStackTrace(new java.io.PrintWriter(writer));
            errorStr = writer.toString();
            debug(0, errorStr);
            debug(3, "exiting callGBL7001 - error");
            throw ex;
        } catch (Exception ex) {
            // Every checked failure, including SQLException from prepare, execute or getInt,
            // leaves the method as a MiddlewareException whose message carries the original
            // exception's text.
            MiddlewareException e = new MiddlewareException(
                    "(callGBL7001) Exception: " + ex);
            debug(0, "Exception trapped at callGBL7001: " + ex);
            debug(3, "exiting callGBL7001 - error");
            throw e;
        } finally {
            // This runs on success and on failure. The time covers fetching the connection,
            // checking arguments and executing the procedure, not reading the rows.
            long et = System.currentTimeMillis() - startTime;
            debug(2, "timing GBL7001 " + Stopwatch.format(et));
        }
        debug(3, "exiting callGBL7001");
        // executeQuery never yields null under JDBC, so a normal return hands back an open
        // ResultSet for the caller to read.
        return rs;
    }

    /**
     * Calls the stored procedure GBL7002 after checking enterprise (max 16 bytes), descriptionType
     * and descriptionClass (max 32 bytes each) and valOn and effOn (max 26 bytes, ISO format). The
     * int arguments arg2 and arg6 are passed unchecked. The return status is written back into the
     * passed ReturnStatus.
     */
    public final ResultSet callGBL7002(ReturnStatus gbl7002ReturnStatusIn,
            int arg2, String arg3, String arg4, String arg5, int arg6,
            String arg7, String arg8) throws MiddlewareException 
    {
        Connection cConnection = null;
        ReturnID gbl7002ReturnID = new ReturnID(0);
        ResultSet rs = null;
        String errorStr = "";
        String sql = "";
        int rc2 = 0;
        long startTime = System.currentTimeMillis();
        java.sql.Timestamp gbl7002CollectionDate = null;

        try {

            errorStr = "callGBL7002";
            debug(3, "executing " + errorStr);

            String dbName = "opicmpdh";
            debug(3, "database needed for GBL7002 is " + dbName);
            cConnection = getDBConnection(dbName, "GBL7002");

            // Check the input parms for DB-specific errors
            try {
                // These checks mirror GBL7001, plus a second 32-byte field, descriptionClass, in
                // arg5.
                test((arg3 != null), "GBL7002:Enterprise is null");
                debug(4, "GBL7002:enterprise:length = "
                        + arg3.getBytes("UTF8").length);
                test((arg3.getBytes("UTF8").length <= 16),
                        "GBL7002:enterprise length not <= 16 [passed length="
                                + arg3.getBytes("UTF8").length + "]");
                test((arg4 != null), "GBL7002:DescriptionType is null");
                debug(4, "GBL7002:descriptionType:length = "
                        + arg4.getBytes("UTF8").length);
                test((arg4.getBytes("UTF8").length <= 32),
                        "GBL7002:descriptionType length not <= 32 [passed length="
                                + arg4.getBytes("UTF8").length + "]");

                test((arg5 != null), "GBL7002:DescriptionClass is null");
                debug(4, "GBL7002:descriptionClass:length = "
                        + arg5.getBytes("UTF8").length);
                test((arg5.getBytes("UTF8").length <= 32),
                        "GBL7002:descriptionClass length not <= 32 [passed length="
                                + arg5.getBytes("UTF8").length + "]");

                test((arg7 != null), "GBL7002:ValOn is null");
                debug(4, "GBL7002:valOn:length = "
                        + arg7.getBytes("UTF8").length);
                test((arg7.getBytes("UTF8").length <= 26),
                        "GBL7002:valOn length not <= 26 [passed length="
                                + arg7.getBytes("UTF8").length + "]");
                test(Validate.isoDate(arg7),
                        "GBL7002:valOn is not a valid ISO date [" + arg7
                                + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
                
                test((arg8 != null), "GBL7002:EffOn is null");
                debug(4, "GBL7002:effOn:length = "
                        + arg8.getBytes("UTF8").length);
                test((arg8.getBytes("UTF8").length <= 26),
                        "GBL7002:effOn length not <= 26 [passed length="
                                + arg8.getBytes("UTF8").length + "]");
                test(Validate.isoDate(arg8),
                        "GBL7002:effOn is not a valid ISO date [" + arg8
                                + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
                
                StringBuffer st = new StringBuffer();
                st.append("" + gbl7002ReturnStatusIn);
                st.append(":" + arg2);
                st.append(":" + arg3);
                st.append(":" + arg4);
                st.append(":" + arg5);
                st.append(":" + arg6);
                st.append(":" + arg7);
                st.append(":" + arg8);
                String SPParms = new String(st);
                debug(3, "GBL7002 SPPARMS " + SPParms);
            } catch (java.io.UnsupportedEncodingException uenc) {
                debug(0, "Threw an exception checking byte length " + uenc);
            }

            if (LogUsage()) {
                if (!("GBL7002").equals("GBL9981")){
                    record_transaction("GBL7002");
                }
            }

            sql = "CALL opicm.GBL7002(?,?,?,?,?,?,?,?)";

            // Create callable statement handle
            test((cConnection != null), errorStr
                    + ":Connection handle is null");
            isPending(errorStr);

            m_cstmtHandle = cConnection.prepareCall(sql);

            test((m_cstmtHandle != null), errorStr
                    + ":Statement handle is null");
            // register int out parm
            m_cstmtHandle.registerOutParameter(1, java.sql.Types.INTEGER);
            // set int in parm
            m_cstmtHandle.setInt(1, gbl7002ReturnStatusIn.intValue());
            m_cstmtHandle.setInt(2, arg2);
            m_cstmtHandle.setString(3, arg3);
            m_cstmtHandle.setString(4, arg4);
            m_cstmtHandle.setString(5, arg5);
            // Unlike GBL7001, position 6 here is an int, placed between the string arguments. Its
            // index must stay 6 to match the procedure signature.
            m_cstmtHandle.setInt(6, arg6);
            m_cstmtHandle.setString(7, arg7);
            m_cstmtHandle.setString(8, arg8);

            // execute callable stored procedure
            rs = m_cstmtHandle.executeQuery();

            gbl7002ReturnStatusIn.setValue(m_cstmtHandle.getInt(1));

        } catch (RuntimeException re) {
            MiddlewareException ex = new MiddlewareException(
                    "(callGBL7002) RuntimeException: " + re);
            debug(0, "RuntimeException trapped at callGBL7002: " + re);
            java.io.StringWriter writer = new java.io.StringWriter();
            re.printStackTrace(new java.io.PrintWriter(writer));
            errorStr = writer.toString();
            debug(0, errorStr);
            debug(3, "exiting callGBL7002 - error");
            throw ex;
        } catch (Exception ex) {
            MiddlewareException e = new MiddlewareException(
                    "(callGBL7002) Exception: " + ex);
            debug(0, "Exception trapped at callGBL7002: " + ex);
            debug(3, "exiting callGBL7002 - error");
            throw e;
        } finally {
            long et = System.currentTimeMillis() - startTime;
            debug(2, "timing GBL7002 " + Stopwatch.format(et));
        }
        debug(3, "exiting callGBL7002");
        return rs;
    }

    /**
     * Calls the stored procedure GBL7003 after checking enterprise (max 16 bytes), actionType (max
     * 32 bytes) and valOn and effOn (max 26 bytes, ISO format). Here the enterprise is arg2 and
     * the int arg4 sits at position 4, unchecked. The return status is written back into the
     * passed ReturnStatus.
     */
    public final ResultSet callGBL7003(ReturnStatus gbl7003ReturnStatusIn,
            String arg2, String arg3, int arg4, String arg5, String arg6)
            throws MiddlewareException 
    {
        Connection cConnection = null;
        ReturnID gbl7003ReturnID = new ReturnID(0);
        ResultSet rs = null;
        String errorStr = "";
        String sql = "";
        int rc2 = 0;
        long startTime = System.currentTimeMillis();
        java.sql.Timestamp gbl7003CollectionDate = null;

        try {

            errorStr = "callGBL7003";
            debug(3, "executing " + errorStr);

            String dbName = "opicmpdh";
            debug(3, "database needed for GBL7003 is " + dbName);
            cConnection = getDBConnection(dbName, "GBL7003");

            // Check the input parms for DB-specific errors
            try {
                // In this method the enterprise is arg2, not arg3 as in GBL7001 and GBL7002.
                test((arg2 != null), "GBL7003:Enterprise is null");
                debug(4, "GBL7003:enterprise:length = "
                        + arg2.getBytes("UTF8").length);
                test((arg2.getBytes("UTF8").length <= 16),
                        "GBL7003:enterprise length not <= 16 [passed length="
                                + arg2.getBytes("UTF8").length + "]");
                test((arg3 != null), "GBL7003:ActionType is null");
                debug(4, "GBL7003:actionType:length = "
                        + arg3.getBytes("UTF8").length);
                test((arg3.getBytes("UTF8").length <= 32),
                        "GBL7003:actionType length not <= 32 [passed length="
                                + arg3.getBytes("UTF8").length + "]");

                test((arg5 != null), "GBL7003:ValOn is null");
                debug(4, "GBL7003:valOn:length = "
                        + arg5.getBytes("UTF8").length);
                test((arg5.getBytes("UTF8").length <= 26),
                        "GBL7003:valOn length not <= 26 [passed length="
                                + arg5.getBytes("UTF8").length + "]");
                test(Validate.isoDate(arg5),
                        "GBL7003:valOn is not a valid ISO date [" + arg5
                                + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
                
                test((arg6 != null), "GBL7003:EffOn is null");
                debug(4, "GBL7003:effOn:length = "
                        + arg6.getBytes("UTF8").length);
                test((arg6.getBytes("UTF8").length <= 26),
                        "GBL7003:effOn length not <= 26 [passed length="
                                + arg6.getBytes("UTF8").length + "]");
                test(Validate.isoDate(arg6),
                        "GBL7003:effOn is not a valid ISO date [" + arg6
                                + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
                
                StringBuffer st = new StringBuffer();
                st.append("" + gbl7003ReturnStatusIn);
                st.append(":" + arg2);
                st.append(":" + arg3);
                st.append(":" + arg4);
                st.append(":" + arg5);
                st.append(":" + arg6);
                String SPParms = new String(st);
                debug(3, "GBL7003 SPPARMS " + SPParms);
            } catch (java.io.UnsupportedEncodingException uenc) {
                debug(0, "Threw an exception checking byte length " + uenc);
            }

            if (LogUsage()) {
                if (!("GBL7003").equals("GBL9981")){
                    record_transaction("GBL7003");
                }
            }

            sql = "CALL opicm.GBL7003(?,?,?,?,?,?)";

            // Create callable statement handle
            test((cConnection != null), errorStr
                    + ":Connection handle is null");
            isPending(errorStr);

            m_cstmtHandle = cConnection.prepareCall(sql);

            test((m_cstmtHandle != null), errorStr
                    + ":Statement handle is null");
            // register int out parm
            m_cstmtHandle.registerOutParameter(1, java.sql.Types.INTEGER);
            // set int in parm
            m_cstmtHandle.setInt(1, gbl7003ReturnStatusIn.intValue());
            m_cstmtHandle.setString(2, arg2);
            m_cstmtHandle.setString(3, arg3);
            // The int argument goes to position 4 and the dates follow at positions 5 and 6.
            m_cstmtHandle.setInt(4, arg4);
            m_cstmtHandle.setString(5, arg5);
            m_cstmtHandle.setString(6, arg6);

            // execute callable stored procedure
            rs = m_cstmtHandle.executeQuery();

            gbl7003ReturnStatusIn.setValue(m_cstmtHandle.getInt(1));

        } catch (RuntimeException re) {
            MiddlewareException ex = new MiddlewareException(
                    "(callGBL7003) RuntimeException: " + re);
            debug(0, "RuntimeException trapped at callGBL7003: " + re);
            java.io.StringWriter writer = new java.io.StringWriter();
            re.printStackTrace(new java.io.PrintWriter(writer));
            errorStr = writer.toString();
            debug(0, errorStr);
            debug(3, "exiting callGBL7003 - error");
            throw ex;
        } catch (Exception ex) {
            MiddlewareException e = new MiddlewareException(
                    "(callGBL7003) Exception: " + ex);
            debug(0, "Exception trapped at callGBL7003: " + ex);
            debug(3, "exiting callGBL7003 - error");
            throw e;
        } finally {
            long et = System.currentTimeMillis() - startTime;
            debug(2, "timing GBL7003 " + Stopwatch.format(et));
        }
        debug(3, "exiting callGBL7003");
        return rs;
    }

    /**
     * Calls the stored procedure GBL7004 after checking enterprise (max 16 bytes), roleCode and
     * actionType (max 32 bytes each) and valOn and effOn (max 26 bytes, ISO format). All five
     * arguments after the status are strings. The return status is written back into the passed
     * ReturnStatus.
     */
    public final ResultSet callGBL7004(ReturnStatus gbl7004ReturnStatusIn,
            String arg2, String arg3, String arg4, String arg5, String arg6)
            throws MiddlewareException 
    {
        Connection cConnection = null;
        ReturnID gbl7004ReturnID = new ReturnID(0);
        ResultSet rs = null;
        String errorStr = "";
        String sql = "";
        int rc2 = 0;
        long startTime = System.currentTimeMillis();
        java.sql.Timestamp gbl7004CollectionDate = null;

        try {
            errorStr = "callGBL7004";
            debug(3, "executing " + errorStr);

            String dbName = "opicmpdh";
            debug(3, "database needed for GBL7004 is " + dbName);
            cConnection = getDBConnection(dbName, "GBL7004");

            // Check the input parms for DB-specific errors
            try {
                test((arg2 != null), "GBL7004:Enterprise is null");
                debug(4, "GBL7004:enterprise:length = "
                        + arg2.getBytes("UTF8").length);
                test((arg2.getBytes("UTF8").length <= 16),
                        "GBL7004:enterprise length not <= 16 [passed length="
                                + arg2.getBytes("UTF8").length + "]");
                // roleCode and actionType share the 32-byte limit; only enterprise is limited to
                // 16.
                test((arg3 != null), "GBL7004:RoleCode is null");
                debug(4, "GBL7004:roleCode:length = "
                        + arg3.getBytes("UTF8").length);
                test((arg3.getBytes("UTF8").length <= 32),
                        "GBL7004:roleCode length not <= 32 [passed length="
                                + arg3.getBytes("UTF8").length + "]");

                test((arg4 != null), "GBL7004:ActionType is null");
                debug(4, "GBL7004:actionType:length = "
                        + arg4.getBytes("UTF8").length);
                test((arg4.getBytes("UTF8").length <= 32),
                        "GBL7004:actionType length not <= 32 [passed length="
                                + arg4.getBytes("UTF8").length + "]");

                test((arg5 != null), "GBL7004:ValOn is null");
                debug(4, "GBL7004:valOn:length = "
                        + arg5.getBytes("UTF8").length);
                test((arg5.getBytes("UTF8").length <= 26),
                        "GBL7004:valOn length not <= 26 [passed length="
                                + arg5.getBytes("UTF8").length + "]");
                test(Validate.isoDate(arg5),
                        "GBL7004:valOn is not a valid ISO date [" + arg5
                                + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
                
                test((arg6 != null), "GBL7004:EffOn is null");
                debug(4, "GBL7004:effOn:length = "
                        + arg6.getBytes("UTF8").length);
                test((arg6.getBytes("UTF8").length <= 26),
                        "GBL7004:effOn length not <= 26 [passed length="
                                + arg6.getBytes("UTF8").length + "]");
                test(Validate.isoDate(arg6),
                        "GBL7004:effOn is not a valid ISO date [" + arg6
                                + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
                
                StringBuffer st = new StringBuffer();
                st.append("" + gbl7004ReturnStatusIn);
                st.append(":" + arg2);
                st.append(":" + arg3);
                st.append(":" + arg4);
                st.append(":" + arg5);
                st.append(":" + arg6);
                String SPParms = new String(st);
                debug(3, "GBL7004 SPPARMS " + SPParms);
            } catch (java.io.UnsupportedEncodingException uenc) {
                debug(0, "Threw an exception checking byte length " + uenc);
            }

            if (LogUsage()) {
                if (!("GBL7004").equals("GBL9981")){
                    record_transaction("GBL7004");
                }
            }

            sql = "CALL opicm.GBL7004(?,?,?,?,?,?)";

            // Create callable statement handle
            test((cConnection != null), errorStr
                    + ":Connection handle is null");
            isPending(errorStr);

            m_cstmtHandle = cConnection.prepareCall(sql);

            test((m_cstmtHandle != null), errorStr
                    + ":Statement handle is null");
            // register int out parm
            m_cstmtHandle.registerOutParameter(1, java.sql.Types.INTEGER);
            // set int in parm
            m_cstmtHandle.setInt(1, gbl7004ReturnStatusIn.intValue());
            m_cstmtHandle.setString(2, arg2);
            m_cstmtHandle.setString(3, arg3);
            m_cstmtHandle.setString(4, arg4);
            m_cstmtHandle.setString(5, arg5);
            m_cstmtHandle.setString(6, arg6);

            // execute callable stored procedure
            rs = m_cstmtHandle.executeQuery();

            gbl7004ReturnStatusIn.setValue(m_cstmtHandle.getInt(1));

        } catch (RuntimeException re) {
            MiddlewareException ex = new MiddlewareException(
                    "(callGBL7004) RuntimeException: " + re);
            debug(0, "RuntimeException trapped at callGBL7004: " + re);
            java.io.StringWriter writer = new java.io.StringWriter();
            re.printStackTrace(new java.io.PrintWriter(writer));
            errorStr = writer.toString();
            debug(0, errorStr);
            debug(3, "exiting callGBL7004 - error");
            throw ex;
        } catch (Exception ex) {
            MiddlewareException e = new MiddlewareException(
                    "(callGBL7004) Exception: " + ex);
            debug(0, "Exception trapped at callGBL7004: " + ex);
            debug(3, "exiting callGBL7004 - error");
            throw e;
        } finally {
            long et = System.currentTimeMillis() - startTime;
            debug(2, "timing GBL7004 " + Stopwatch.format(et));
        }
        debug(3, "exiting callGBL7004");
        return rs;
    }

}
