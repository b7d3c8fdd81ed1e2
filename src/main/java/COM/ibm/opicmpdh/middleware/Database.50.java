package COM.ibm.opicmpdh.middleware;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Types;

/**
 * Wraps calls to stored procedures in the opicm schema on the opicmpdh database. Every call method
 * follows the same order: get a connection, check and log the string parameters, record usage,
 * prepare and run the CALL, then copy the status out parameter back into returnStatus.
 */
public final class Database {

    /**
     * This statement handle is shared by every call method. Each call replaces it with a new
     * statement, and the ResultSet a method returns belongs to the statement stored here at that
     * moment. Nothing in this class ever closes it.
     */
    private CallableStatement m_cstmtHandle = null;

    /**
     * Calls opicm.GBL4050 and returns its rows. enterprise must be non-null and at most 8 UTF-8
     * bytes. wwEntityType and compEntityType must be non-null and at most 32 bytes. The int ids
     * are passed unchecked. Every failure leaves as a MiddlewareException. This method closes
     * neither the connection, the statement nor the returned ResultSet.
     */
    public final ResultSet callGBL4050(ReturnStatus returnStatus, String enterprise, String wwEntityType, int wwEntityId, String compEntityType, int compEntityId)
            throws MiddlewareException {
        Connection conn = null; //Connection handle
        
        new ReturnID(0);
        ResultSet rs = null; //result set

        // The clock starts before getDBConnection, so the logged time includes getting the
        // connection and checking the parameters as well as running the procedure.
        long startTime = System.currentTimeMillis();

        try {
            debug(3, "executing callGBL4050");

            String database = "opicmpdh";

            //   DEBUG DATABASE
            debug(3, "database needed for GBL4050 is " + database);
            conn = getDBConnection(database, "GBL4050");
            // debug SPPARMS
            try {
                StringBuffer sppars = new StringBuffer();
                // Each null test comes before the getBytes calls on that value, because getBytes
                // would throw NullPointerException on null.
                test(enterprise != null, "GBL4050:Enterprise is null");
                debug(4, "GBL4050:enterprise:length = " + enterprise.getBytes("UTF8").length);
                // The limit counts UTF-8 bytes, not characters. "ABCDEFGH" is 8 bytes and passes,
                // while "ABCDEFGÄ" is also 8 characters but 9 bytes and fails. Enterprise may be 8
                // bytes here and in GBL4051, and 16 bytes in the other procedures.
                test(enterprise.getBytes("UTF8").length <= 8, "GBL4050:enterprise length not <= 8 [passed length=" + enterprise.getBytes("UTF8").length + "]");
                test(wwEntityType != null, "GBL4050:WWEntityType is null");
                debug(4, "GBL4050:wWEntityType:length = " + wwEntityType.getBytes("UTF8").length);
                test(wwEntityType.getBytes("UTF8").length <= 32, "GBL4050:wWEntityType length not <= 32 [passed length=" + wwEntityType.getBytes("UTF8").length + "]");
                test(compEntityType != null, "GBL4050:CompEntityType is null");
                debug(4, "GBL4050:compEntityType:length = " + compEntityType.getBytes("UTF8").length);
                test(compEntityType.getBytes("UTF8").length <= 32, "GBL4050:compEntityType length not <= 32 [passed length=" + compEntityType.getBytes("UTF8").length + "]");

                // sppars is built only for the debug line below and is never sent to the database.
                // returnStatus appears in it through its toString.
                sppars.append(returnStatus + ""); //IN
                sppars.append(":" + enterprise); //IN
                sppars.append(":" + wwEntityType); //IN
                sppars.append(":" + wwEntityId); //IN
                sppars.append(":" + compEntityType); //IN
                sppars.append(":" + compEntityId); //IN

                String spparmsout = new String(sppars);
                debug(3, "GBL4050 SPPARMS " + spparmsout);
            } catch (UnsupportedEncodingException e) {
                debug(0, "Threw an exception checking byte length " + e);
            }

            // accumulate transaction stats
            if (LogUsage()) {
                // Two different literals never compare equal, so this test is always true. The
                // call is therefore recorded whenever LogUsage() is true. Only a procedure named
                // GBL9981 would be skipped by this pattern.
                if (!"GBL4050".equals("GBL9981")) {
                    record_transaction("GBL4050");
                }
            }
            // The number of ? markers must match the parameters set below. There are six here,
            // numbered from 1 in the order the procedure declares them.
            String sql = "CALL opicm.GBL4050(?,?,?,?,?,?)";

            // The connection is tested only here, after the parameter checks, logging and usage
            // recording have already run.
            test(conn != null, "callGBL4050:Connection handle is null");
            isPending("callGBL4050");
            m_cstmtHandle = conn.prepareCall(sql);
            test(m_cstmtHandle != null, "callGBL4050:Statement handle is null");

            // Parameter 1 is both IN and OUT. It carries returnStatus into the procedure and the
            // procedure's status back out. It must be registered before executeQuery runs, and its
            // value is read only after the query has run.
            m_cstmtHandle.registerOutParameter(1, Types.INTEGER);
            m_cstmtHandle.setInt(1, returnStatus.intValue());
            m_cstmtHandle.setString(2, enterprise);
            m_cstmtHandle.setString(3, wwEntityType);
            m_cstmtHandle.setInt(4, wwEntityId);
            m_cstmtHandle.setString(5, compEntityType);
            m_cstmtHandle.setInt(6, compEntityId);

            rs = m_cstmtHandle.executeQuery();

            // returnStatus is updated in place. The caller sees the procedure's status through the
            // same object it passed in, while the rows come back as the return value.
            returnStatus.setValue(m_cstmtHandle.getInt(1));
        } catch (RuntimeException rex) {
            MiddlewareException eme = new MiddlewareException("(callGBL4050) RuntimeException: " + rex);
            debug(0, "RuntimeException trapped at callGBL4050: " + rex);

            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            rex.printStackTrace(pw);
            String s = sw.toString();
            debug(0, "" + s);
            debug(3, "exiting callGBL4050 - error");
            // Any partial ResultSet is dropped here. The caller gets only the exception, and
            // returnStatus keeps the value it had before the call.
            throw eme;
        } catch (Exception ex) {
            MiddlewareException eme = new MiddlewareException("(callGBL4050) Exception: " + ex);
            debug(0, "Exception trapped at callGBL4050: " + ex);

            debug(3, "exiting callGBL4050 - error");
            throw eme;
        } finally {
            // This runs on success and failure alike, so a timing line is written for every call.
            long elapsedTime = System.currentTimeMillis() - startTime;
            debug(2, "timing GBL4050 " + Stopwatch.format(elapsedTime));
        }
        debug(3, "exiting callGBL4050");
        return rs;
    } //end callGBL4050

    /**
     * Calls opicm.GBL4051 with the same rules as GBL4050 minus the comp entity pair. enterprise
     * must be at most 8 bytes and wwEntityType at most 32 bytes.
     */
    public final ResultSet callGBL4051(ReturnStatus returnStatus, String enterprise, String wwEntityType, int wwEntityId)
            throws MiddlewareException {
        Connection conn = null; //Connection handle
        
        new ReturnID(0);
        ResultSet rs = null; //result set

        long startTime = System.currentTimeMillis();

        try {
            debug(3, "executing callGBL4051");

            String database = "opicmpdh";

            //   DEBUG DATABASE
            debug(3, "database needed for GBL4051 is " + database);
            conn = getDBConnection(database, "GBL4051");
            // debug SPPARMS
            try {
                StringBuffer sppars = new StringBuffer();
                test(enterprise != null, "GBL4051:Enterprise is null");
                debug(4, "GBL4051:enterprise:length = " + enterprise.getBytes("UTF8").length);
                test(enterprise.getBytes("UTF8").length <= 8, "GBL4051:enterprise length not <= 8 [passed length=" + enterprise.getBytes("UTF8").length + "]");
                test(wwEntityType != null, "GBL4051:WWEntityType is null");
                debug(4, "GBL4051:wWEntityType:length = " + wwEntityType.getBytes("UTF8").length);
                test(wwEntityType.getBytes("UTF8").length <= 32, "GBL4051:wWEntityType length not <= 32 [passed length=" + wwEntityType.getBytes("UTF8").length + "]");

                sppars.append(returnStatus + ""); //IN
                sppars.append(":" + enterprise); //IN
                sppars.append(":" + wwEntityType); //IN
                sppars.append(":" + wwEntityId); //IN

                String spparmsout = new String(sppars);
                debug(3, "GBL4051 SPPARMS " + spparmsout);
            } catch (UnsupportedEncodingException e) {
                debug(0, "Threw an exception checking byte length " + e);
            }

            // accumulate transaction stats
            if (LogUsage()) {
                if (!"GBL4051".equals("GBL9981")) {
                    record_transaction("GBL4051");
                }
            }
            // Four markers: status, enterprise, wwEntityType and wwEntityId.
            String sql = "CALL opicm.GBL4051(?,?,?,?)";

            test(conn != null, "callGBL4051:Connection handle is null");
            isPending("callGBL4051");
            m_cstmtHandle = conn.prepareCall(sql);
            test(m_cstmtHandle != null, "callGBL4051:Statement handle is null");

            m_cstmtHandle.registerOutParameter(1, Types.INTEGER);
            m_cstmtHandle.setInt(1, returnStatus.intValue());
            m_cstmtHandle.setString(2, enterprise);
            m_cstmtHandle.setString(3, wwEntityType);
            m_cstmtHandle.setInt(4, wwEntityId);
            rs = m_cstmtHandle.executeQuery();

            returnStatus.setValue(m_cstmtHandle.getInt(1));
        } catch (RuntimeException rex) {
            MiddlewareException eme = new MiddlewareException("(callGBL4051) RuntimeException: " + rex);
            debug(0, "RuntimeException trapped at callGBL4051: " + rex);

            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            rex.printStackTrace(pw);
            String s = sw.toString();
            debug(0, "" + s);
            debug(3, "exiting callGBL4051 - error");
            throw eme;
        } catch (Exception ex) {
            MiddlewareException eme = new MiddlewareException("(callGBL4051) Exception: " + ex);
            debug(0, "Exception trapped at callGBL4051: " + ex);

            debug(3, "exiting callGBL4051 - error");
            throw eme;
        } finally {
            long elapsedTime = System.currentTimeMillis() - startTime;
            debug(2, "timing GBL4051 " + Stopwatch.format(elapsedTime));
        }
        debug(3, "exiting callGBL4051");
        return rs;
    } //end callGBL4051

    /********************************************************************************
     * This method is the interface to the opicm.GBL5000 stored procedure.
     * The stored procedure has required parameters:
     * @param   returnStatus - interface holding the return status from the instance
     * @param   enterprise - interface holding the PDH Domain
     * @param   entityType   - interface holding the entityType
     * @param   valOn    - interface holding the valOn date
     * @param   effOn  - interface holding the Effective Date to retrieve against
     * @return  ResultSet rs - interface holding the rows returned by the SP
     */
    public final ResultSet callGBL5000(ReturnStatus returnStatus, String enterprise, String entityType, String valOn, String effOn)
            throws MiddlewareException {
        Connection conn = null; // Connection handle

        new ReturnID(0);
        ResultSet rs = null; // result set

        long startTime = System.currentTimeMillis();

        try {
            debug(3, "executing callGBL5000");

            String database = "opicmpdh";

            //   DEBUG DATABASE
            debug(3, "database needed for GBL5000 is " + database);
            conn = getDBConnection(database, "GBL5000");
            // debug SPPARMS
            try {
                StringBuffer sppars = new StringBuffer();
                test(enterprise != null, "GBL5000:Enterprise is null");
                debug(4, "GBL5000:enterprise:length = " + enterprise.getBytes("UTF8").length);
                // Here enterprise may be up to 16 bytes, twice the limit used by GBL4050 and
                // GBL4051.
                test(enterprise.getBytes("UTF8").length <= 16, "GBL5000:enterprise length not <= 16 [passed length=" + enterprise.getBytes("UTF8").length + "]");
                test(entityType != null, "GBL5000:EntityType is null");
                debug(4, "GBL5000:entityType:length = " + entityType.getBytes("UTF8").length);
                test(entityType.getBytes("UTF8").length <= 32, "GBL5000:entityType length not <= 32 [passed length=" + entityType.getBytes("UTF8").length + "]");
                test(valOn != null, "GBL5000:ValOn is null");
                debug(4, "GBL5000:valOn:length = " + valOn.getBytes("UTF8").length);
                // valOn and effOn are plain strings passed through unchanged. Only their null
                // state and their 27-byte limit are checked.
                test(valOn.getBytes("UTF8").length <= 27, "GBL5000:valOn length not <= 27 [passed length=" + valOn.getBytes("UTF8").length + "]");
                test(effOn != null, "GBL5000:EffOn is null");
                debug(4, "GBL5000:effOn:length = " + effOn.getBytes("UTF8").length);
                test(effOn.getBytes("UTF8").length <= 27, "GBL5000:effOn length not <= 27 [passed length=" + effOn.getBytes("UTF8").length + "]");

                sppars.append(returnStatus + ""); //IN
                sppars.append(":" + enterprise); //IN
                sppars.append(":" + entityType); //IN
                sppars.append(":" + valOn); //IN
                sppars.append(":" + effOn); //IN

                String spparmsout = new String(sppars);
                debug(3, "GBL5000 SPPARMS " + spparmsout);
            } catch (UnsupportedEncodingException e) {
                debug(0, "Threw an exception checking byte length " + e);
            }

            // accumulate transaction stats
            if (LogUsage()) {
                if (!"GBL5000".equals("GBL9981")) {
                    record_transaction("GBL5000");
                }
            }
            // Five markers: status, enterprise, entityType, valOn and effOn, in that order.
            String sql = "CALL opicm.GBL5000(?,?,?,?,?)";

            test(conn != null, "callGBL5000:Connection handle is null");
            isPending("callGBL5000");
            m_cstmtHandle = conn.prepareCall(sql);
            test(m_cstmtHandle != null, "callGBL5000:Statement handle is null");

            m_cstmtHandle.registerOutParameter(1, Types.INTEGER);
            m_cstmtHandle.setInt(1, returnStatus.intValue());
            m_cstmtHandle.setString(2, enterprise);
            m_cstmtHandle.setString(3, entityType);
            m_cstmtHandle.setString(4, valOn);
            m_cstmtHandle.setString(5, effOn);
            rs = m_cstmtHandle.executeQuery();

            returnStatus.setValue(m_cstmtHandle.getInt(1));

        } catch (RuntimeException rex) {
            MiddlewareException eme = new MiddlewareException("(callGBL5000) RuntimeException: " + rex);
            debug(0, "RuntimeException trapped at callGBL5000: " + rex);

            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            rex.printStackTrace(pw);
            String s = sw.toString();
            debug(0, "" + s);
            debug(3, "exiting callGBL5000 - error");
            throw eme;
        } catch (Exception ex) {
            MiddlewareException eme = new MiddlewareException("(callGBL5000) Exception: " + ex);
            debug(0, "Exception trapped at callGBL5000: " + ex);

            debug(3, "exiting callGBL5000 - error");
            throw eme;
        } finally {
            long elapsedTime = System.currentTimeMillis() - startTime;
            debug(2, "timing GBL5000 " + Stopwatch.format(elapsedTime));
        }
        debug(3, "exiting callGBL5000");
        return rs;
    } //end callGBL5000

    /**
     * Calls opicm.GBL5015 and returns its rows. enterprise must be non-null and at most 16 UTF-8
     * bytes. uniqueNum is passed unchecked. The connection, statement and ResultSet are left open,
     * as in the other call methods.
     */
    public final ResultSet callGBL5015(ReturnStatus returnStatus, String enterprise, int uniqueNum)
            throws MiddlewareException {
        Connection conn = null; //Connection handle
        
        new ReturnID(0);
        ResultSet rs = null; //result set

        long startTime = System.currentTimeMillis();

        try {
            debug(3, "executing callGBL5015");

            String database = "opicmpdh";

            //   DEBUG DATABASE
            debug(3, "database needed for GBL5015 is " + database);
            conn = getDBConnection(database, "GBL5015");
            // debug SPPARMS
            try {
                StringBuffer sppars = new StringBuffer();
                test(enterprise != null, "GBL5015:Enterprise is null");
                debug(4, "GBL5015:enterprise:length = " + enterprise.getBytes("UTF8").length);
                test(enterprise.getBytes("UTF8").length <= 16, "GBL5015:enterprise length not <= 16 [passed length=" + enterprise.getBytes("UTF8").length + "]");

                sppars.append(returnStatus + ""); //IN
                sppars.append(":" + enterprise); //IN
                sppars.append(":" + uniqueNum); //IN

                String spparmsout = new String(sppars);
                debug(3, "GBL5015 SPPARMS " + spparmsout);
            } catch (UnsupportedEncodingException e) {
                debug(0, "Threw an exception checking byte length " + e);
            }

            // accumulate transaction stats
            if (LogUsage()) {
                if (!"GBL5015".equals("GBL9981")) {
                    record_transaction("GBL5015");
                }
            }
            // Three markers: status, enterprise and uniqueNum.
            String sql = "CALL opicm.GBL5015(?,?,?)";

            test(conn != null, "callGBL5015:Connection handle is null");
            isPending("callGBL5015");
            m_cstmtHandle = conn.prepareCall(sql);
            test(m_cstmtHandle != null, "callGBL5015:Statement handle is null");

            m_cstmtHandle.registerOutParameter(1, Types.INTEGER);
            m_cstmtHandle.setInt(1, returnStatus.intValue());
            m_cstmtHandle.setString(2, enterprise);
            m_cstmtHandle.setInt(3, uniqueNum);
            rs = m_cstmtHandle.executeQuery();

            returnStatus.setValue(m_cstmtHandle.getInt(1));
        } catch (RuntimeException rex) {
            MiddlewareException eme = new MiddlewareException("(callGBL5015) RuntimeException: " + rex);
            debug(0, "RuntimeException trapped at callGBL5015: " + rex);

            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            rex.printStackTrace(pw);
            String s = sw.toString();
            debug(0, "" + s);
            debug(3, "exiting callGBL5015 - error");
            throw eme;
        } catch (Exception ex) {
            MiddlewareException eme = new MiddlewareException("(callGBL5015) Exception: " + ex);
            debug(0, "Exception trapped at callGBL5015: " + ex);

            debug(3, "exiting callGBL5015 - error");
            throw eme;
        } finally {
            long elapsedTime = System.currentTimeMillis() - startTime;
            debug(2, "timing GBL5015 " + Stopwatch.format(elapsedTime));
        }
        debug(3, "exiting callGBL5015");
        return rs;
    } //end callGBL5015

    /********************************************************************************
     * This method is the interface to the opicm.GBL5016 stored procedure.
     * The stored procedure has required parameters:
     * @param   returnStatus - interface holding the return status from the instance
     * @param   enterprise - interface holding the PDH Domain
     * @param   lockEntityType   - interface holding the lockEntityType
     * @param   lockEntityID    - interface holding lockEntityID
     * @param   userID  - interface holding the lock owner
     * @return  ResultSet rs - interface holding the rows returned by the SP
     */

    public final ResultSet callGBL5016(ReturnStatus returnStatus, String enterprise, String lockEntityType, int lockEntityID, String userID)
            throws MiddlewareException {
        Connection conn = null; //Connection handle
        
        new ReturnID(0);
        ResultSet rs = null; //result set

        long startTime = System.currentTimeMillis();

        try {
            debug(3, "executing callGBL5016");

            String database = "opicmpdh";

            //   DEBUG DATABASE
            debug(3, "database needed for GBL5016 is " + database);
            conn = getDBConnection(database, "GBL5016");
            // debug SPPARMS
            try {
                StringBuffer sppars = new StringBuffer();
                test(enterprise != null, "GBL5016:Enterprise is null");
                debug(4, "GBL5016:enterprise:length = " + enterprise.getBytes("UTF8").length);
                test(enterprise.getBytes("UTF8").length <= 16, "GBL5016:enterprise length not <= 16 [passed length=" + enterprise.getBytes("UTF8").length + "]");
                test(lockEntityType != null, "GBL5016:LockEntityType is null");
                debug(4, "GBL5016:lockEntityType:length = " + lockEntityType.getBytes("UTF8").length);
                test(lockEntityType.getBytes("UTF8").length <= 32, "GBL5016:lockEntityType length not <= 32 [passed length=" + lockEntityType.getBytes("UTF8").length + "]");
                // userID is the lock owner. The log and check messages call it lockOwner, so
                // search for that word when tracing this value.
                test(userID != null, "GBL5016:LockOwner is null");
                debug(4, "GBL5016:lockOwner:length = " + userID.getBytes("UTF8").length);
                test(userID.getBytes("UTF8").length <= 32, "GBL5016:lockOwner length not <= 32 [passed length=" + userID.getBytes("UTF8").length + "]");

                sppars.append(returnStatus + ""); //IN
                sppars.append(":" + enterprise); //IN
                sppars.append(":" + lockEntityType); //IN
                sppars.append(":" + lockEntityID); //IN
                sppars.append(":" + userID); //IN

                String spparmsout = new String(sppars);
                debug(3, "GBL5016 SPPARMS " + spparmsout);
            } catch (UnsupportedEncodingException e) {
                debug(0, "Threw an exception checking byte length " + e);
            }

            // accumulate transaction stats
            if (LogUsage()) {
                if (!"GBL5016".equals("GBL9981")) {
                    record_transaction("GBL5016");
                }
            }
            // Five markers. The int lockEntityID sits between the two strings, at position 4.
            String sql = "CALL opicm.GBL5016(?,?,?,?,?)";

            test(conn != null, "callGBL5016:Connection handle is null");
            isPending("callGBL5016");
            m_cstmtHandle = conn.prepareCall(sql);
            test(m_cstmtHandle != null, "callGBL5016:Statement handle is null");

            m_cstmtHandle.registerOutParameter(1, Types.INTEGER);
            m_cstmtHandle.setInt(1, returnStatus.intValue());
            m_cstmtHandle.setString(2, enterprise);
            m_cstmtHandle.setString(3, lockEntityType);
            m_cstmtHandle.setInt(4, lockEntityID);
            m_cstmtHandle.setString(5, userID);
            rs = m_cstmtHandle.executeQuery();

            returnStatus.setValue(m_cstmtHandle.getInt(1));
        } catch (RuntimeException rex) {
            MiddlewareException eme = new MiddlewareException("(callGBL5016) RuntimeException: " + rex);
            debug(0, "RuntimeException trapped at callGBL5016: " + rex);

            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            rex.printStackTrace(pw);
            String s = sw.toString();
            debug(0, "" + s);
            debug(3, "exiting callGBL5016 - error");
            throw eme;
        } catch (Exception ex) {
            MiddlewareException eme = new MiddlewareException("(callGBL5016) Exception: " + ex);
            debug(0, "Exception trapped at callGBL5016: " + ex);

            debug(3, "exiting callGBL5016 - error");
            throw eme;
        } finally {
            long elapsedTime = System.currentTimeMillis() - startTime;
            debug(2, "timing GBL5016 " + Stopwatch.format(elapsedTime));
        }
        debug(3, "exiting callGBL5016");
        return rs;
    } //end callGBL5016


    /**
     * Calls opicm.GBL5017 and returns its rows. Its parameters and checks match GBL5015 exactly:
     * enterprise at most 16 bytes, uniqueNum unchecked. Only the procedure name differs, so a
     * change to one of these two methods usually belongs in the other too.
     */
    public final ResultSet callGBL5017(ReturnStatus returnStatus, String enterprise, int uniqueNum)
            throws MiddlewareException {
        Connection conn = null; //Connection handle
        
        new ReturnID(0);
        ResultSet rs = null; //result set

        long startTime = System.currentTimeMillis();

        try {
            debug(3, "executing callGBL5017");

            String database = "opicmpdh";

            //   DEBUG DATABASE
            debug(3, "database needed for GBL5017 is " + database);
            conn = getDBConnection(database, "GBL5017");
            // debug SPPARMS
            try {
                StringBuffer sppars = new StringBuffer();
                test(enterprise != null, "GBL5017:Enterprise is null");
                debug(4, "GBL5017:enterprise:length = " + enterprise.getBytes("UTF8").length);
                test(enterprise.getBytes("UTF8").length <= 16, "GBL5017:enterprise length not <= 16 [passed length=" + enterprise.getBytes("UTF8").length + "]");

                sppars.append(returnStatus + ""); //IN
                sppars.append(":" + enterprise); //IN
                sppars.append(":" + uniqueNum); //IN

                String spparmsout = new String(sppars);
                debug(3, "GBL5017 SPPARMS " + spparmsout);
            } catch (UnsupportedEncodingException e) {
                debug(0, "Threw an exception checking byte length " + e);
            }

            // accumulate transaction stats
            if (LogUsage()) {
                if (!"GBL5017".equals("GBL9981")) {
                    record_transaction("GBL5017");
                }
            }
            // Three markers: status, enterprise and uniqueNum, matching GBL5015.
            String sql = "CALL opicm.GBL5017(?,?,?)";

            test(conn != null, "callGBL5017:Connection handle is null");
            isPending("callGBL5017");
            m_cstmtHandle = conn.prepareCall(sql);
            test(m_cstmtHandle != null, "callGBL5017:Statement handle is null");

            m_cstmtHandle.registerOutParameter(1, Types.INTEGER);
            m_cstmtHandle.setInt(1, returnStatus.intValue());
            m_cstmtHandle.setString(2, enterprise);
            m_cstmtHandle.setInt(3, uniqueNum);
            rs = m_cstmtHandle.executeQuery();

            returnStatus.setValue(m_cstmtHandle.getInt(1));
        } catch (RuntimeException rex) {
            MiddlewareException eme = new MiddlewareException("(callGBL5017) RuntimeException: " + rex);
            debug(0, "RuntimeException trapped at callGBL5017: " + rex);

            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            rex.printStackTrace(pw);
            String s = sw.toString();
            debug(0, "" + s);
            debug(3, "exiting callGBL5017 - error");
            throw eme;
        } catch (Exception ex) {
            MiddlewareException eme = new MiddlewareException("(callGBL5017) Exception: " + ex);
            debug(0, "Exception trapped at callGBL5017: " + ex);

            debug(3, "exiting callGBL5017 - error");
            throw eme;
        } finally {
            long elapsedTime = System.currentTimeMillis() - startTime;
            debug(2, "timing GBL5017 " + Stopwatch.format(elapsedTime));
        }
        debug(3, "exiting callGBL5017");
        return rs;
    } //end callGBL5017


} //end Database
