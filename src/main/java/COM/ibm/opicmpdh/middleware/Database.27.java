package COM.ibm.opicmpdh.middleware;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;

/**
 * Thin wrapper over stored procedures in the opicmpdh database. Every call method keeps the same
 * order: get the connection, check the string arguments, log them, record usage, then prepare,
 * bind and run the CALL.
 */
public final class Database {
    /**
     * Shared by every call method and overwritten on each call, so it holds only the statement of
     * the latest call on this instance. The ResultSet a method returns comes from this statement.
     */
    private CallableStatement m_cstmtHandle      = null;

    /**
     * Runs opicm.GBL1097 and returns its result set. Parameter 1 is both in and out: retStatus is
     * sent in, then overwritten with the value the procedure returns. enterprise must be non-null
     * and at most 16 UTF-8 bytes. creationDate and effectiveDate must be non-null ISO timestamps
     * of at most 26 bytes. illegalCode is passed through unchecked.
     */
    public final ResultSet callGBL1097(ReturnStatus retStatus,
            String enterprise, int illegalCode, String creationDate,
            String effectiveDate) throws MiddlewareException {
        new ReturnID(0);
        ResultSet pdhResultSet = null;
        String sQuery = null;
        long starttime = System.currentTimeMillis();
        Connection db_connection = null;
        try {
            debug(3,"executing callGBL1097");
            String dbName ="opicmpdh";
            debug(3,"database needed for GBL1097 is "+dbName);
            // The connection is obtained before any argument is checked, so a bad argument is only
            // caught after this lookup has already run.
            db_connection = getDBConnection(dbName,"GBL1097");

            
            try {
                test(enterprise != null, "GBL1097:Enterprise is null");
                debug(4,"GBL1097:enterprise" + ":" + "length = " + enterprise.getBytes("UTF8").length);
                // The limit counts UTF-8 bytes, not characters. "ABC" is 3 bytes. Ten plain
                // letters plus three like "é" are 10 + 3*2 = 16 bytes and pass. Sixteen letters
                // like "é" are 32 bytes and fail.
                test(enterprise.getBytes("UTF8").length <= 16, "GBL1097:enterprise" + " length not <= " + 16 + " [passed length=" +
                          enterprise.getBytes("UTF8").length + "]");
                test(creationDate != null, "GBL1097:ValOn is null");
                debug(4,"GBL1097:valOn" + ":" + "length = " + creationDate.getBytes("UTF8").length);
                // 26 is exactly the length of the expected pattern 'yyyy-MM-dd-HH.mm.ss.SSS000'
                // (4+1+2+1+2+1+2+1+2+1+2+1+6 = 26). A well-formed date therefore always fits, and
                // a longer string fails here before the format check runs.
                test(creationDate.getBytes("UTF8").length <= 26, "GBL1097:valOn" + " length not <= " + 26 + " [passed length=" +
                          creationDate.getBytes("UTF8").length + "]");
                test(Validate.isoDate(creationDate), "GBL1097:valOn"+" is not a valid ISO date ["+creationDate+"]"+" should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
                
                test(effectiveDate != null, "GBL1097:EffOn is null");
                debug(4,"GBL1097:effOn" + ":" + "length = " + effectiveDate.getBytes("UTF8").length);
                test(effectiveDate.getBytes("UTF8").length <= 26, "GBL1097:effOn" + " length not <= " + 26 + " [passed length=" +
                          effectiveDate.getBytes("UTF8").length + "]");
                test(Validate.isoDate(effectiveDate), "GBL1097:effOn"+" is not a valid ISO date ["+effectiveDate+"]"+" should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
                
                StringBuffer sparmSB = new StringBuffer();
                // Joined with colons in the same order as the CALL placeholders, so the debug line
                // lines up with the bound parameters.
                sparmSB.append(""+retStatus);
                sparmSB.append(":"+enterprise);
                sparmSB.append(":"+illegalCode);
                sparmSB.append(":"+creationDate);
                sparmSB.append(":"+effectiveDate);
                String sparms = new String(sparmSB);
                debug(3,"GBL1097 SPPARMS "+sparms);
            }
            catch (UnsupportedEncodingException up) {
                debug(0,"Threw an exception checking byte length "+up);
            }
            
            
            if (LogUsage()) {
                if (!"GBL1097".equals("GBL9981")) {
                    record_transaction("GBL1097");
                }
            }


            // Five placeholders. Position 1 is the status; positions 2 to 5 take the remaining
            // method arguments in order.
            sQuery = "CALL opicm.GBL1097(?,?,?,?,?)";

            test(db_connection != null, "callGBL1097:Connection handle is null");
            isPending("callGBL1097");
            m_cstmtHandle = db_connection.prepareCall(sQuery);
            test(m_cstmtHandle != null, "callGBL1097:Statement handle is null");
// In JDBC the out parameter must be registered before execution, and getInt(1) is only valid after
// it, so these calls must keep their order around executeQuery.
m_cstmtHandle.registerOutParameter(1,java.sql.Types.INTEGER );
// The same position also carries retStatus in, so the procedure sees the caller's current status
// value.
m_cstmtHandle.setInt(1,retStatus.intValue());
    
m_cstmtHandle.setString(2,enterprise);
m_cstmtHandle.setInt(3,illegalCode);
m_cstmtHandle.setString(4,creationDate);
m_cstmtHandle.setString(5,effectiveDate);
pdhResultSet = m_cstmtHandle.executeQuery();
    // Overwrites the caller's ReturnStatus in place. Callers read the procedure's status from
    // their own object, not from the returned ResultSet.
    retStatus.setValue(m_cstmtHandle.getInt(1));
            
        } catch (RuntimeException re) {
            MiddlewareException me = new MiddlewareException("(callGBL1097) RuntimeException: " + re);
            debug(0,"RuntimeException trapped at callGBL1097: " + re);
            StringWriter trace = new StringWriter();
            re.printStackTrace(new PrintWriter(trace));
            String tracev = trace.toString();
            debug(0,""+tracev);
            debug(3,"exiting callGBL1097 - error");
            throw me;
        } catch (Exception e) {
            MiddlewareException ce = new MiddlewareException("(callGBL1097) Exception: " + e);
            debug(0,"Exception trapped at callGBL1097: " + e);
            debug(3,"exiting callGBL1097 - error");
            throw ce;
        } finally {
            long timetaken1 = System.currentTimeMillis() - starttime;
            debug(2,"timing GBL1097 "+Stopwatch.format(timetaken1));
        }
        // Reached only on success. The error paths log their own exit line and throw before this
        // point.
        debug(3,"exiting callGBL1097");
        return pdhResultSet;
    }

    /**
     * Runs opicm.GBL10A2 and returns its result set. enterprise must be non-null and at most 16
     * UTF-8 bytes. fromFlagCodeAttrCode must be non-null and at most 32 UTF-8 bytes. menuDepth and
     * pdhMetaSP pass through unchecked. retStatus is sent in and overwritten with the procedure's
     * status.
     */
    public final ResultSet callGBL10A2(ReturnStatus retStatus,
            String enterprise, String fromFlagCodeAttrCode, int menuDepth,
            int pdhMetaSP) throws MiddlewareException {
        new ReturnID(0);
        ResultSet pdhResultSet = null;
        String sQuery = null;
        long starttime = System.currentTimeMillis();
        Connection db_connection = null;
        try {
            debug(3,"executing callGBL10A2");
            String dbName ="opicmpdh";
            debug(3,"database needed for GBL10A2 is "+dbName);
            db_connection = getDBConnection(dbName,"GBL10A2");

            
            try {
                test(enterprise != null, "GBL10A2:Enterprise is null");
                debug(4,"GBL10A2:enterprise" + ":" + "length = " + enterprise.getBytes("UTF8").length);
                test(enterprise.getBytes("UTF8").length <= 16, "GBL10A2:enterprise" + " length not <= " + 16 + " [passed length=" +
                          enterprise.getBytes("UTF8").length + "]");
                test(fromFlagCodeAttrCode != null, "GBL10A2:RootType is null");
                debug(4,"GBL10A2:rootType" + ":" + "length = " + fromFlagCodeAttrCode.getBytes("UTF8").length);
                // 32 UTF-8 bytes, twice the enterprise limit. Multibyte characters count more than
                // once, so 16 letters like "é" already reach the limit.
                test(fromFlagCodeAttrCode.getBytes("UTF8").length <= 32, "GBL10A2:rootType" + " length not <= " + 32 + " [passed length=" +
                          fromFlagCodeAttrCode.getBytes("UTF8").length + "]");
                
                StringBuffer sparmSB = new StringBuffer();
                sparmSB.append(""+retStatus);
                sparmSB.append(":"+enterprise);
                sparmSB.append(":"+fromFlagCodeAttrCode);
                sparmSB.append(":"+menuDepth);
                sparmSB.append(":"+pdhMetaSP);
                String sparms = new String(sparmSB);
                debug(3,"GBL10A2 SPPARMS "+sparms);
            }
            catch (UnsupportedEncodingException up) {
                debug(0,"Threw an exception checking byte length "+up);
            }
            
            
            if (LogUsage()) {
                if (!"GBL10A2".equals("GBL9981")) {
                    record_transaction("GBL10A2");
                }
            }


            sQuery = "CALL opicm.GBL10A2(?,?,?,?,?)";

            test(db_connection != null, "callGBL10A2:Connection handle is null");
            isPending("callGBL10A2");
            m_cstmtHandle = db_connection.prepareCall(sQuery);
            test(m_cstmtHandle != null, "callGBL10A2:Statement handle is null");
m_cstmtHandle.registerOutParameter(1,java.sql.Types.INTEGER );
m_cstmtHandle.setInt(1,retStatus.intValue());
    
m_cstmtHandle.setString(2,enterprise);
// Bound in argument order: the code at 3, menuDepth at 4, pdhMetaSP at 5. Swapping the two int
// lines would still compile but would send the values to the wrong procedure parameters.
m_cstmtHandle.setString(3,fromFlagCodeAttrCode);
m_cstmtHandle.setInt(4,menuDepth);
m_cstmtHandle.setInt(5,pdhMetaSP);
pdhResultSet = m_cstmtHandle.executeQuery();
    // As in the other call methods, the status is read back only after executeQuery and replaces
    // the value the caller passed in.
    retStatus.setValue(m_cstmtHandle.getInt(1));
            
        } catch (RuntimeException re) {
            MiddlewareException me = new MiddlewareException("(callGBL10A2) RuntimeException: " + re);
            debug(0,"RuntimeException trapped at callGBL10A2: " + re);
            StringWriter trace = new StringWriter();
            re.printStackTrace(new PrintWriter(trace));
            String tracev = trace.toString();
            debug(0,""+tracev);
            debug(3,"exiting callGBL10A2 - error");
            throw me;
        } catch (Exception e) {
            MiddlewareException ce = new MiddlewareException("(callGBL10A2) Exception: " + e);
            debug(0,"Exception trapped at callGBL10A2: " + e);
            debug(3,"exiting callGBL10A2 - error");
            throw ce;
        } finally {
            long timetaken1 = System.currentTimeMillis() - starttime;
            debug(2,"timing GBL10A2 "+Stopwatch.format(timetaken1));
        }
        debug(3,"exiting callGBL10A2");
        return pdhResultSet;
    }

    /**
     * Runs opicm.GBL10B2. Same argument limits, binding order and status handling as callGBL10A2;
     * only the procedure name differs.
     */
    public final ResultSet callGBL10B2(ReturnStatus retStatus,
            String enterprise, String fromFlagCodeAttrCode, int menuDepth,
            int pdhMetaSP) throws MiddlewareException {
        new ReturnID(0);
        ResultSet pdhResultSet = null;
        String sQuery = null;
        long starttime = System.currentTimeMillis();
        Connection db_connection = null;
        try {
            debug(3,"executing callGBL10B2");
            String dbName ="opicmpdh";
            debug(3,"database needed for GBL10B2 is "+dbName);
            db_connection = getDBConnection(dbName,"GBL10B2");

            
            try {
                test(enterprise != null, "GBL10B2:Enterprise is null");
                debug(4,"GBL10B2:enterprise" + ":" + "length = " + enterprise.getBytes("UTF8").length);
                test(enterprise.getBytes("UTF8").length <= 16, "GBL10B2:enterprise" + " length not <= " + 16 + " [passed length=" +
                          enterprise.getBytes("UTF8").length + "]");
                test(fromFlagCodeAttrCode != null, "GBL10B2:RootType is null");
                debug(4,"GBL10B2:rootType" + ":" + "length = " + fromFlagCodeAttrCode.getBytes("UTF8").length);
                test(fromFlagCodeAttrCode.getBytes("UTF8").length <= 32, "GBL10B2:rootType" + " length not <= " + 32 + " [passed length=" +
                          fromFlagCodeAttrCode.getBytes("UTF8").length + "]");
                
                StringBuffer sparmSB = new StringBuffer();
                sparmSB.append(""+retStatus);
                sparmSB.append(":"+enterprise);
                sparmSB.append(":"+fromFlagCodeAttrCode);
                sparmSB.append(":"+menuDepth);
                sparmSB.append(":"+pdhMetaSP);
                String sparms = new String(sparmSB);
                debug(3,"GBL10B2 SPPARMS "+sparms);
            }
            catch (UnsupportedEncodingException up) {
                debug(0,"Threw an exception checking byte length "+up);
            }
            
            
            if (LogUsage()) {
                if (!"GBL10B2".equals("GBL9981")) {
                    record_transaction("GBL10B2");
                }
            }


            sQuery = "CALL opicm.GBL10B2(?,?,?,?,?)";

            test(db_connection != null, "callGBL10B2:Connection handle is null");
            isPending("callGBL10B2");
            m_cstmtHandle = db_connection.prepareCall(sQuery);
            test(m_cstmtHandle != null, "callGBL10B2:Statement handle is null");
m_cstmtHandle.registerOutParameter(1,java.sql.Types.INTEGER );
m_cstmtHandle.setInt(1,retStatus.intValue());
    
m_cstmtHandle.setString(2,enterprise);
m_cstmtHandle.setString(3,fromFlagCodeAttrCode);
m_cstmtHandle.setInt(4,menuDepth);
m_cstmtHandle.setInt(5,pdhMetaSP);
pdhResultSet = m_cstmtHandle.executeQuery();
    retStatus.setValue(m_cstmtHandle.getInt(1));
            
        } catch (RuntimeException re) {
            MiddlewareException me = new MiddlewareException("(callGBL10B2) RuntimeException: " + re);
            debug(0,"RuntimeException trapped at callGBL10B2: " + re);
            StringWriter trace = new StringWriter();
            re.printStackTrace(new PrintWriter(trace));
            String tracev = trace.toString();
            debug(0,""+tracev);
            debug(3,"exiting callGBL10B2 - error");
            throw me;
        } catch (Exception e) {
            MiddlewareException ce = new MiddlewareException("(callGBL10B2) Exception: " + e);
            debug(0,"Exception trapped at callGBL10B2: " + e);
            debug(3,"exiting callGBL10B2 - error");
            throw ce;
        } finally {
            long timetaken1 = System.currentTimeMillis() - starttime;
            debug(2,"timing GBL10B2 "+Stopwatch.format(timetaken1));
        }
        debug(3,"exiting callGBL10B2");
        return pdhResultSet;
    }

    /**
     * Runs opicm.GBL10E2. Same argument limits, binding order and status handling as callGBL10A2;
     * only the procedure name differs.
     */
    public final ResultSet callGBL10E2(ReturnStatus retStatus,
            String enterprise, String fromFlagCodeAttrCode, int menuDepth,
            int pdhMetaSP) throws MiddlewareException {
        new ReturnID(0);
        ResultSet pdhResultSet = null;
        String sQuery = null;
        long starttime = System.currentTimeMillis();
        Connection db_connection = null;
        try {
            debug(3,"executing callGBL10E2");
            String dbName ="opicmpdh";
            debug(3,"database needed for GBL10E2 is "+dbName);
            db_connection = getDBConnection(dbName,"GBL10E2");

            
            try {
                test(enterprise != null, "GBL10E2:Enterprise is null");
                debug(4,"GBL10E2:enterprise" + ":" + "length = " + enterprise.getBytes("UTF8").length);
                test(enterprise.getBytes("UTF8").length <= 16, "GBL10E2:enterprise" + " length not <= " + 16 + " [passed length=" +
                          enterprise.getBytes("UTF8").length + "]");
                test(fromFlagCodeAttrCode != null, "GBL10E2:RootType is null");
                debug(4,"GBL10E2:rootType" + ":" + "length = " + fromFlagCodeAttrCode.getBytes("UTF8").length);
                test(fromFlagCodeAttrCode.getBytes("UTF8").length <= 32, "GBL10E2:rootType" + " length not <= " + 32 + " [passed length=" +
                          fromFlagCodeAttrCode.getBytes("UTF8").length + "]");
                
                StringBuffer sparmSB = new StringBuffer();
                sparmSB.append(""+retStatus);
                sparmSB.append(":"+enterprise);
                sparmSB.append(":"+fromFlagCodeAttrCode);
                sparmSB.append(":"+menuDepth);
                sparmSB.append(":"+pdhMetaSP);
                String sparms = new String(sparmSB);
                debug(3,"GBL10E2 SPPARMS "+sparms);
            }
            catch (UnsupportedEncodingException up) {
                debug(0,"Threw an exception checking byte length "+up);
            }
            
            
            if (LogUsage()) {
                if (!"GBL10E2".equals("GBL9981")) {
                    record_transaction("GBL10E2");
                }
            }


            sQuery = "CALL opicm.GBL10E2(?,?,?,?,?)";

            test(db_connection != null, "callGBL10E2:Connection handle is null");
            isPending("callGBL10E2");
            m_cstmtHandle = db_connection.prepareCall(sQuery);
            test(m_cstmtHandle != null, "callGBL10E2:Statement handle is null");
m_cstmtHandle.registerOutParameter(1,java.sql.Types.INTEGER );
m_cstmtHandle.setInt(1,retStatus.intValue());
    
m_cstmtHandle.setString(2,enterprise);
m_cstmtHandle.setString(3,fromFlagCodeAttrCode);
m_cstmtHandle.setInt(4,menuDepth);
m_cstmtHandle.setInt(5,pdhMetaSP);
pdhResultSet = m_cstmtHandle.executeQuery();
    retStatus.setValue(m_cstmtHandle.getInt(1));
            
        } catch (RuntimeException re) {
            MiddlewareException me = new MiddlewareException("(callGBL10E2) RuntimeException: " + re);
            debug(0,"RuntimeException trapped at callGBL10E2: " + re);
            StringWriter trace = new StringWriter();
            re.printStackTrace(new PrintWriter(trace));
            String tracev = trace.toString();
            debug(0,""+tracev);
            debug(3,"exiting callGBL10E2 - error");
            throw me;
        } catch (Exception e) {
            MiddlewareException ce = new MiddlewareException("(callGBL10E2) Exception: " + e);
            debug(0,"Exception trapped at callGBL10E2: " + e);
            debug(3,"exiting callGBL10E2 - error");
            throw ce;
        } finally {
            long timetaken1 = System.currentTimeMillis() - starttime;
            debug(2,"timing GBL10E2 "+Stopwatch.format(timetaken1));
        }
        debug(3,"exiting callGBL10E2");
        return pdhResultSet;
    }

    /**
     * Runs opicm.GBL10F2. Same argument limits, binding order and status handling as callGBL10A2;
     * only the procedure name differs.
     */
    public final ResultSet callGBL10F2(ReturnStatus retStatus,
            String enterprise, String fromFlagCodeAttrCode, int menuDepth,
            int pdhMetaSP) throws MiddlewareException {
        new ReturnID(0);
        ResultSet pdhResultSet = null;
        String sQuery = null;
        long starttime = System.currentTimeMillis();
        Connection db_connection = null;
        try {
            debug(3,"executing callGBL10F2");
            String dbName ="opicmpdh";
            debug(3,"database needed for GBL10F2 is "+dbName);
            db_connection = getDBConnection(dbName,"GBL10F2");

            
            try {
                test(enterprise != null, "GBL10F2:Enterprise is null");
                debug(4,"GBL10F2:enterprise" + ":" + "length = " + enterprise.getBytes("UTF8").length);
                test(enterprise.getBytes("UTF8").length <= 16, "GBL10F2:enterprise" + " length not <= " + 16 + " [passed length=" +
                          enterprise.getBytes("UTF8").length + "]");
                test(fromFlagCodeAttrCode != null, "GBL10F2:RootType is null");
                debug(4,"GBL10F2:rootType" + ":" + "length = " + fromFlagCodeAttrCode.getBytes("UTF8").length);
                test(fromFlagCodeAttrCode.getBytes("UTF8").length <= 32, "GBL10F2:rootType" + " length not <= " + 32 + " [passed length=" +
                          fromFlagCodeAttrCode.getBytes("UTF8").length + "]");
                
                StringBuffer sparmSB = new StringBuffer();
                sparmSB.append(""+retStatus);
                sparmSB.append(":"+enterprise);
                sparmSB.append(":"+fromFlagCodeAttrCode);
                sparmSB.append(":"+menuDepth);
                sparmSB.append(":"+pdhMetaSP);
                String sparms = new String(sparmSB);
                debug(3,"GBL10F2 SPPARMS "+sparms);
            }
            catch (UnsupportedEncodingException up) {
                debug(0,"Threw an exception checking byte length "+up);
            }
            
            
            if (LogUsage()) {
                if (!"GBL10F2".equals("GBL9981")) {
                    record_transaction("GBL10F2");
                }
            }


            sQuery = "CALL opicm.GBL10F2(?,?,?,?,?)";

            test(db_connection != null, "callGBL10F2:Connection handle is null");
            isPending("callGBL10F2");
            m_cstmtHandle = db_connection.prepareCall(sQuery);
            test(m_cstmtHandle != null, "callGBL10F2:Statement handle is null");
m_cstmtHandle.registerOutParameter(1,java.sql.Types.INTEGER );
m_cstmtHandle.setInt(1,retStatus.intValue());
    
m_cstmtHandle.setString(2,enterprise);
m_cstmtHandle.setString(3,fromFlagCodeAttrCode);
m_cstmtHandle.setInt(4,menuDepth);
m_cstmtHandle.setInt(5,pdhMetaSP);
pdhResultSet = m_cstmtHandle.executeQuery();
    retStatus.setValue(m_cstmtHandle.getInt(1));
            
        } catch (RuntimeException re) {
            MiddlewareException me = new MiddlewareException("(callGBL10F2) RuntimeException: " + re);
            debug(0,"RuntimeException trapped at callGBL10F2: " + re);
            StringWriter trace = new StringWriter();
            re.printStackTrace(new PrintWriter(trace));
            String tracev = trace.toString();
            debug(0,""+tracev);
            debug(3,"exiting callGBL10F2 - error");
            throw me;
        } catch (Exception e) {
            MiddlewareException ce = new MiddlewareException("(callGBL10F2) Exception: " + e);
            debug(0,"Exception trapped at callGBL10F2: " + e);
            debug(3,"exiting callGBL10F2 - error");
            throw ce;
        } finally {
            long timetaken1 = System.currentTimeMillis() - starttime;
            debug(2,"timing GBL10F2 "+Stopwatch.format(timetaken1));
        }
        debug(3,"exiting callGBL10F2");
        return pdhResultSet;
    }

    /**
     * Runs opicm.GBL10G2. Same argument limits, binding order and status handling as callGBL10A2;
     * only the procedure name differs.
     */
    public final ResultSet callGBL10G2(ReturnStatus retStatus,
            String enterprise, String fromFlagCodeAttrCode, int menuDepth,
            int pdhMetaSP) throws MiddlewareException {
        new ReturnID(0);
        ResultSet pdhResultSet = null;
        String sQuery = null;
        long starttime = System.currentTimeMillis();
        Connection db_connection = null;
        try {
            debug(3,"executing callGBL10G2");
            String dbName ="opicmpdh";
            debug(3,"database needed for GBL10G2 is "+dbName);
            db_connection = getDBConnection(dbName,"GBL10G2");

            
            try {
                test(enterprise != null, "GBL10G2:Enterprise is null");
                debug(4,"GBL10G2:enterprise" + ":" + "length = " + enterprise.getBytes("UTF8").length);
                test(enterprise.getBytes("UTF8").length <= 16, "GBL10G2:enterprise" + " length not <= " + 16 + " [passed length=" +
                          enterprise.getBytes("UTF8").length + "]");
                test(fromFlagCodeAttrCode != null, "GBL10G2:RootType is null");
                debug(4,"GBL10G2:rootType" + ":" + "length = " + fromFlagCodeAttrCode.getBytes("UTF8").length);
                test(fromFlagCodeAttrCode.getBytes("UTF8").length <= 32, "GBL10G2:rootType" + " length not <= " + 32 + " [passed length=" +
                          fromFlagCodeAttrCode.getBytes("UTF8").length + "]");
                
                StringBuffer sparmSB = new StringBuffer();
                sparmSB.append(""+retStatus);
                sparmSB.append(":"+enterprise);
                sparmSB.append(":"+fromFlagCodeAttrCode);
                sparmSB.append(":"+menuDepth);
                sparmSB.append(":"+pdhMetaSP);
                String sparms = new String(sparmSB);
                debug(3,"GBL10G2 SPPARMS "+sparms);
            }
            catch (UnsupportedEncodingException up) {
                debug(0,"Threw an exception checking byte length "+up);
            }
            
            
            if (LogUsage()) {
                if (!"GBL10G2".equals("GBL9981")) {
                    record_transaction("GBL10G2");
                }
            }


            sQuery = "CALL opicm.GBL10G2(?,?,?,?,?)";

            test(db_connection != null, "callGBL10G2:Connection handle is null");
            isPending("callGBL10G2");
            m_cstmtHandle = db_connection.prepareCall(sQuery);
            test(m_cstmtHandle != null, "callGBL10G2:Statement handle is null");
m_cstmtHandle.registerOutParameter(1,java.sql.Types.INTEGER );
m_cstmtHandle.setInt(1,retStatus.intValue());
    
m_cstmtHandle.setString(2,enterprise);
m_cstmtHandle.setString(3,fromFlagCodeAttrCode);
m_cstmtHandle.setInt(4,menuDepth);
m_cstmtHandle.setInt(5,pdhMetaSP);
pdhResultSet = m_cstmtHandle.executeQuery();
    retStatus.setValue(m_cstmtHandle.getInt(1));
            
        } catch (RuntimeException re) {
            MiddlewareException me = new MiddlewareException("(callGBL10G2) RuntimeException: " + re);
            debug(0,"RuntimeException trapped at callGBL10G2: " + re);
            StringWriter trace = new StringWriter();
            re.printStackTrace(new PrintWriter(trace));
            String tracev = trace.toString();
            debug(0,""+tracev);
            debug(3,"exiting callGBL10G2 - error");
            throw me;
        } catch (Exception e) {
            MiddlewareException ce = new MiddlewareException("(callGBL10G2) Exception: " + e);
            debug(0,"Exception trapped at callGBL10G2: " + e);
            debug(3,"exiting callGBL10G2 - error");
            throw ce;
        } finally {
            long timetaken1 = System.currentTimeMillis() - starttime;
            debug(2,"timing GBL10G2 "+Stopwatch.format(timetaken1));
        }
        debug(3,"exiting callGBL10G2");
        return pdhResultSet;
    }
}
