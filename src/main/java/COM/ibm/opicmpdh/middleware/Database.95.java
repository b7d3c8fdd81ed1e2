package COM.ibm.opicmpdh.middleware;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;

/***********************************************************************************
 * This is the PDH Database class
 * <p>
 * The PDH Database wrapper handles 1.) opening and closing of database
 * connections 2.) direct execution of SQL statements 3.) calling of PDH Stored
 * Procedures (PDH SPPs) 4.) generic debugging and tracing to help solve
 * problems
 * <p>
 *
 **/
public final class Database {

    /**
     * Every call* method below replaces this handle with its own prepared statement and never
     * closes it. The ResultSet a method returns comes from the statement stored here by that call,
     * and the next call* replaces the reference.
     */
    private CallableStatement m_cstmtHandle = null;
    /**
     * Runs opicm.GBL9004 with enterprise (at most 16 UTF-8 bytes), entityType (at most 32) and the
     * lastRun and now strings (at most 27 each). All four must be non-null. Returns the
     * procedure's result set and writes its status into returnStatus. Any failure reaches the
     * caller as MiddlewareException.
     */
    public final ResultSet callGBL9004(ReturnStatus returnStatus, String enterprise, String entityType, String lastRun,
            String now) throws MiddlewareException {
        ResultSet resultSet = null;
        ReturnID entityID = new ReturnID(0);
        Connection connection = null;

        String callString = null;
        long start = System.currentTimeMillis();
        long lapTime = 0;
        long elapsedTime = 0;
        String sppParms = null;
        try {
            debug(3, "executing callGBL9004");
            String databaseName = "opicmpdh";
            debug(3, "database needed for GBL9004 is " + databaseName);

            // The connection is looked up by database name and procedure name. This method never
            // closes it.
            connection = getDBConnection(databaseName, "GBL9004");
            callString = "CALL opicm.GBL9004(?,?,?,?,?)";

            try {
                // The null check must come before any getBytes call on the same value. If test
                // lets a null through, getBytes throws NullPointerException, which the
                // RuntimeException handler below wraps.
                test(enterprise != null, "GBL9004:Enterprise is null");

                debug(4, "GBL9004:enterprise:length = " + enterprise.getBytes("UTF8").length);
                // Limits count UTF-8 bytes, not characters. "ABC" is 3 bytes, but 9 two-byte
                // characters such as é make 18 bytes and fail the 16-byte limit.
                test(enterprise.getBytes("UTF8").length <= 16,
                        "GBL9004:enterprise length not <= 16 [passed length=" + enterprise.getBytes("UTF8").length + "]");

                test(entityType != null, "GBL9004:EntityType is null");

                debug(4, "GBL9004:entityType:length = " + entityType.getBytes("UTF8").length);
                test(entityType.getBytes("UTF8").length <= 32,
                        "GBL9004:entityType length not <= 32 [passed length=" + entityType.getBytes("UTF8").length + "]");

                test(lastRun != null, "GBL9004:LastRun is null");

                debug(4, "GBL9004:lastRun:length = " + lastRun.getBytes("UTF8").length);
                test(lastRun.getBytes("UTF8").length <= 27,
                        "GBL9004:lastRun length not <= 27 [passed length=" + lastRun.getBytes("UTF8").length + "]");

                test(now != null, "GBL9004:Now is null");

                debug(4, "GBL9004:now:length = " + now.getBytes("UTF8").length);
                test(now.getBytes("UTF8").length <= 27,
                        "GBL9004:now length not <= 27 [passed length=" + now.getBytes("UTF8").length + "]");

                // Colon-joined copy of the arguments in procedure order, starting with the
                // incoming status. It is used only for the debug line below.
                StringBuffer sb = new StringBuffer();
                sb.append("" + returnStatus);
                sb.append(":" + enterprise);
                sb.append(":" + entityType);
                sb.append(":" + lastRun);
                sb.append(":" + now);
                sppParms = new String(sb);
                debug(3, "GBL9004 SPPARMS " + sppParms);
            } catch (java.io.UnsupportedEncodingException e) {
                debug(0, "Threw an exception checking byte length " + e);
            }


            if (LogUsage()) {
                // Two different literals never compare equal, so record_transaction runs whenever
                // LogUsage() is true. Usage is recorded before the connection is tested for null.
                if (!"GBL9004".equals("GBL9981"))
                    record_transaction("GBL9004");
            }

            test(connection != null, "callGBL9004:Connection handle is null");

            isPending("callGBL9004");
            m_cstmtHandle = connection.prepareCall(callString);

            test(m_cstmtHandle != null, "callGBL9004:Statement handle is null");


            // The OUT registration and every setX index must match the ? positions in callString.
            // Adding an argument means changing both.
            m_cstmtHandle.registerOutParameter(1, java.sql.Types.INTEGER);

            // returnStatus must be non-null. intValue on null throws NullPointerException here,
            // which is wrapped below. The debug buffer above, by contrast, accepts null through
            // string conversion.
            m_cstmtHandle.setInt(1, returnStatus.intValue());

            m_cstmtHandle.setString(2, enterprise);
            m_cstmtHandle.setString(3, entityType);
            m_cstmtHandle.setString(4, lastRun);
            m_cstmtHandle.setString(5, now);
            // The ResultSet is returned open. This method neither reads nor closes it.
            resultSet = m_cstmtHandle.executeQuery();
            // Parameter 1 is INOUT. The caller's status goes in, and afterwards the caller's
            // ReturnStatus object is overwritten with the procedure's value. That value is not
            // checked here, so callers must inspect it themselves.
            returnStatus.setValue(m_cstmtHandle.getInt(1));

        } catch (RuntimeException e) {
            MiddlewareException me = new MiddlewareException("(callGBL9004) RuntimeException: " + e);
            debug(0, "RuntimeException trapped at callGBL9004: " + e);
            StringWriter writer = new StringWriter();
            e.printStackTrace(new PrintWriter(writer));
            String s = writer.toString();
            debug(0, "" + s);
            debug(3, "exiting callGBL9004 - error");
            throw me;
        } catch (Exception e) {
            // Only the text of e goes into the new MiddlewareException. The exception object
            // itself is not attached.
            MiddlewareException me = new MiddlewareException("(callGBL9004) Exception: " + e);
            debug(0, "Exception trapped at callGBL9004: " + e);
            debug(3, "exiting callGBL9004 - error");
            throw me;
        } finally {
            // Runs on success and failure alike. The milliseconds cover connection lookup, checks
            // and execution, but not reading the returned rows.
            lapTime = System.currentTimeMillis() - start;
            debug(2, "timing GBL9004 " + Stopwatch.format(lapTime));
        }
        debug(3, "exiting callGBL9004");
        return resultSet;
    }
    /**
     * Runs opicm.GBL9005 with nine parameters. The string limits are enterprise 16, entityType 32,
     * oDSSchema 16, and startTime and endTime 27 bytes each, and all of these must be non-null.
     * The ints id, webdgrpnumber and refreshFrequency are passed through unchecked.
     */
    public final ResultSet callGBL9005(ReturnStatus returnStatus, int id, String enterprise, String entityType,
            String oDSSchema, int webdgrpnumber, int refreshFrequency, String startTime, String endTime)
                    throws MiddlewareException {
        ResultSet resultSet = null;
        ReturnID entityID = new ReturnID(0);
        Connection connection = null;

        String callString = null;
        long start = System.currentTimeMillis();
        long lapTime = 0;
        long elapsedTime = 0;
        String sppParms = null;
        try {
            debug(3, "executing callGBL9005");
            String databaseName = "opicmpdh";
            debug(3, "database needed for GBL9005 is " + databaseName);

            connection = getDBConnection(databaseName, "GBL9005");
            callString = "CALL opicm.GBL9005(?,?,?,?,?,?,?,?,?)";

            try {
                test(enterprise != null, "GBL9005:Enterprise is null");

                debug(4, "GBL9005:enterprise:length = " + enterprise.getBytes("UTF8").length);
                test(enterprise.getBytes("UTF8").length <= 16,
                        "GBL9005:enterprise length not <= 16 [passed length=" + enterprise.getBytes("UTF8").length + "]");

                test(entityType != null, "GBL9005:EntityType is null");

                debug(4, "GBL9005:entityType:length = " + entityType.getBytes("UTF8").length);
                test(entityType.getBytes("UTF8").length <= 32,
                        "GBL9005:entityType length not <= 32 [passed length=" + entityType.getBytes("UTF8").length + "]");

                test(oDSSchema != null, "GBL9005:ODSSchema is null");

                debug(4, "GBL9005:oDSSchema:length = " + oDSSchema.getBytes("UTF8").length);
                // The schema name is held to 16 bytes, the same limit as enterprise, not the 32
                // allowed for entityType.
                test(oDSSchema.getBytes("UTF8").length <= 16,
                        "GBL9005:oDSSchema length not <= 16 [passed length=" + oDSSchema.getBytes("UTF8").length + "]");

                test(startTime != null, "GBL9005:StartTime is null");

                debug(4, "GBL9005:startTime:length = " + startTime.getBytes("UTF8").length);
                test(startTime.getBytes("UTF8").length <= 27,
                        "GBL9005:startTime length not <= 27 [passed length=" + startTime.getBytes("UTF8").length + "]");

                test(endTime != null, "GBL9005:EndTime is null");

                debug(4, "GBL9005:endTime:length = " + endTime.getBytes("UTF8").length);
                test(endTime.getBytes("UTF8").length <= 27,
                        "GBL9005:endTime length not <= 27 [passed length=" + endTime.getBytes("UTF8").length + "]");

                StringBuffer sb = new StringBuffer();
                sb.append("" + returnStatus);
                sb.append(":" + id);
                sb.append(":" + enterprise);
                sb.append(":" + entityType);
                sb.append(":" + oDSSchema);
                sb.append(":" + webdgrpnumber);
                sb.append(":" + refreshFrequency);
                sb.append(":" + startTime);
                sb.append(":" + endTime);
                sppParms = new String(sb);
                debug(3, "GBL9005 SPPARMS " + sppParms);
            } catch (java.io.UnsupportedEncodingException e) {
                debug(0, "Threw an exception checking byte length " + e);
            }


            if (LogUsage()) {
                if (!"GBL9005".equals("GBL9981"))
                    record_transaction("GBL9005");
            }

            test(connection != null, "callGBL9005:Connection handle is null");

            isPending("callGBL9005");
            m_cstmtHandle = connection.prepareCall(callString);

            test(m_cstmtHandle != null, "callGBL9005:Statement handle is null");


            m_cstmtHandle.registerOutParameter(1, java.sql.Types.INTEGER);

            m_cstmtHandle.setInt(1, returnStatus.intValue());

            // Index 2 is the int id. The strings start at index 3, after the status and id.
            m_cstmtHandle.setInt(2, id);
            m_cstmtHandle.setString(3, enterprise);
            m_cstmtHandle.setString(4, entityType);
            m_cstmtHandle.setString(5, oDSSchema);
            m_cstmtHandle.setInt(6, webdgrpnumber);
            m_cstmtHandle.setInt(7, refreshFrequency);
            m_cstmtHandle.setString(8, startTime);
            m_cstmtHandle.setString(9, endTime);
            resultSet = m_cstmtHandle.executeQuery();
            // Same INOUT status handling as in callGBL9004. The caller's ReturnStatus is
            // overwritten after the call.
            returnStatus.setValue(m_cstmtHandle.getInt(1));

        } catch (RuntimeException e) {
            MiddlewareException me = new MiddlewareException("(callGBL9005) RuntimeException: " + e);
            debug(0, "RuntimeException trapped at callGBL9005: " + e);
            StringWriter writer = new StringWriter();
            e.printStackTrace(new PrintWriter(writer));
            String s = writer.toString();
            debug(0, "" + s);
            debug(3, "exiting callGBL9005 - error");
            throw me;
        } catch (Exception e) {
            MiddlewareException me = new MiddlewareException("(callGBL9005) Exception: " + e);
            debug(0, "Exception trapped at callGBL9005: " + e);
            debug(3, "exiting callGBL9005 - error");
            throw me;
        } finally {
            lapTime = System.currentTimeMillis() - start;
            debug(2, "timing GBL9005 " + Stopwatch.format(lapTime));
        }
        debug(3, "exiting callGBL9005");
        return resultSet;
    }
    /**
     * Runs opicm.GBL9006 with enterprise (at most 16 bytes), webdgrpnumber, and non-null startTime
     * and endTime (at most 27 bytes each). Unlike GBL9005, no entity type or schema is sent.
     */
    public final ResultSet callGBL9006(ReturnStatus returnStatus, String enterprise, int webdgrpnumber, String startTime,
            String endTime) throws MiddlewareException {
        ResultSet resultSet = null;
        ReturnID entityID = new ReturnID(0);
        Connection connection = null;

        String callString = null;
        long start = System.currentTimeMillis();
        long lapTime = 0;
        long elapsedTime = 0;
        String sppParms = null;
        try {
            debug(3, "executing callGBL9006");
            String databaseName = "opicmpdh";
            debug(3, "database needed for GBL9006 is " + databaseName);

            connection = getDBConnection(databaseName, "GBL9006");
            callString = "CALL opicm.GBL9006(?,?,?,?,?)";

            try {
                test(enterprise != null, "GBL9006:Enterprise is null");

                debug(4, "GBL9006:enterprise:length = " + enterprise.getBytes("UTF8").length);
                test(enterprise.getBytes("UTF8").length <= 16,
                        "GBL9006:enterprise length not <= 16 [passed length=" + enterprise.getBytes("UTF8").length + "]");

                test(startTime != null, "GBL9006:StartTime is null");

                debug(4, "GBL9006:startTime:length = " + startTime.getBytes("UTF8").length);
                test(startTime.getBytes("UTF8").length <= 27,
                        "GBL9006:startTime length not <= 27 [passed length=" + startTime.getBytes("UTF8").length + "]");

                test(endTime != null, "GBL9006:EndTime is null");

                debug(4, "GBL9006:endTime:length = " + endTime.getBytes("UTF8").length);
                test(endTime.getBytes("UTF8").length <= 27,
                        "GBL9006:endTime length not <= 27 [passed length=" + endTime.getBytes("UTF8").length + "]");

                StringBuffer sb = new StringBuffer();
                sb.append("" + returnStatus);
                sb.append(":" + enterprise);
                sb.append(":" + webdgrpnumber);
                sb.append(":" + startTime);
                sb.append(":" + endTime);
                sppParms = new String(sb);
                debug(3, "GBL9006 SPPARMS " + sppParms);
            } catch (java.io.UnsupportedEncodingException e) {
                debug(0, "Threw an exception checking byte length " + e);
            }


            if (LogUsage()) {
                if (!"GBL9006".equals("GBL9981"))
                    record_transaction("GBL9006");
            }

            test(connection != null, "callGBL9006:Connection handle is null");

            isPending("callGBL9006");
            m_cstmtHandle = connection.prepareCall(callString);

            test(m_cstmtHandle != null, "callGBL9006:Statement handle is null");


            m_cstmtHandle.registerOutParameter(1, java.sql.Types.INTEGER);

            m_cstmtHandle.setInt(1, returnStatus.intValue());

            m_cstmtHandle.setString(2, enterprise);
            // The int goes between the two strings, at index 3, matching the parameter order of
            // the method.
            m_cstmtHandle.setInt(3, webdgrpnumber);
            m_cstmtHandle.setString(4, startTime);
            m_cstmtHandle.setString(5, endTime);
            resultSet = m_cstmtHandle.executeQuery();
            // Same INOUT status handling as in callGBL9004.
            returnStatus.setValue(m_cstmtHandle.getInt(1));

        } catch (RuntimeException e) {
            MiddlewareException me = new MiddlewareException("(callGBL9006) RuntimeException: " + e);
            debug(0, "RuntimeException trapped at callGBL9006: " + e);
            StringWriter writer = new StringWriter();
            e.printStackTrace(new PrintWriter(writer));
            String s = writer.toString();
            debug(0, "" + s);
            debug(3, "exiting callGBL9006 - error");
            throw me;
        } catch (Exception e) {
            MiddlewareException me = new MiddlewareException("(callGBL9006) Exception: " + e);
            debug(0, "Exception trapped at callGBL9006: " + e);
            debug(3, "exiting callGBL9006 - error");
            throw me;
        } finally {
            lapTime = System.currentTimeMillis() - start;
            debug(2, "timing GBL9006 " + Stopwatch.format(lapTime));
        }
        debug(3, "exiting callGBL9006");
        return resultSet;
    }
    /**
     * Runs opicm.GBL9010 with enterprise (at most 16 bytes), entityType (at most 32) and an
     * unchecked int id. It has only four placeholders, one fewer than the others.
     */
    public final ResultSet callGBL9010(ReturnStatus returnStatus, String enterprise, String entityType, int id)
            throws MiddlewareException {
        ResultSet resultSet = null;
        ReturnID entityID = new ReturnID(0);
        Connection connection = null;

        String callString = null;
        long start = System.currentTimeMillis();
        long lapTime = 0;
        long elapsedTime = 0;
        String sppParms = null;
        try {
            debug(3, "executing callGBL9010");
            String databaseName = "opicmpdh";
            debug(3, "database needed for GBL9010 is " + databaseName);

            connection = getDBConnection(databaseName, "GBL9010");
            callString = "CALL opicm.GBL9010(?,?,?,?)";

            try {
                test(enterprise != null, "GBL9010:Enterprise is null");

                debug(4, "GBL9010:enterprise:length = " + enterprise.getBytes("UTF8").length);
                test(enterprise.getBytes("UTF8").length <= 16,
                        "GBL9010:enterprise length not <= 16 [passed length=" + enterprise.getBytes("UTF8").length + "]");

                test(entityType != null, "GBL9010:EntityType is null");

                debug(4, "GBL9010:entityType:length = " + entityType.getBytes("UTF8").length);
                test(entityType.getBytes("UTF8").length <= 32,
                        "GBL9010:entityType length not <= 32 [passed length=" + entityType.getBytes("UTF8").length + "]");

                StringBuffer sb = new StringBuffer();
                sb.append("" + returnStatus);
                sb.append(":" + enterprise);
                sb.append(":" + entityType);
                sb.append(":" + id);
                sppParms = new String(sb);
                debug(3, "GBL9010 SPPARMS " + sppParms);
            } catch (java.io.UnsupportedEncodingException e) {
                debug(0, "Threw an exception checking byte length " + e);
            }


            if (LogUsage()) {
                if (!"GBL9010".equals("GBL9981"))
                    record_transaction("GBL9010");
            }

            test(connection != null, "callGBL9010:Connection handle is null");

            isPending("callGBL9010");
            m_cstmtHandle = connection.prepareCall(callString);

            test(m_cstmtHandle != null, "callGBL9010:Statement handle is null");


            m_cstmtHandle.registerOutParameter(1, java.sql.Types.INTEGER);

            m_cstmtHandle.setInt(1, returnStatus.intValue());

            m_cstmtHandle.setString(2, enterprise);
            m_cstmtHandle.setString(3, entityType);
            m_cstmtHandle.setInt(4, id);
            resultSet = m_cstmtHandle.executeQuery();
            // Same INOUT status handling as in callGBL9004.
            returnStatus.setValue(m_cstmtHandle.getInt(1));

        } catch (RuntimeException e) {
            MiddlewareException me = new MiddlewareException("(callGBL9010) RuntimeException: " + e);
            debug(0, "RuntimeException trapped at callGBL9010: " + e);
            StringWriter writer = new StringWriter();
            e.printStackTrace(new PrintWriter(writer));
            String s = writer.toString();
            debug(0, "" + s);
            debug(3, "exiting callGBL9010 - error");
            throw me;
        } catch (Exception e) {
            MiddlewareException me = new MiddlewareException("(callGBL9010) Exception: " + e);
            debug(0, "Exception trapped at callGBL9010: " + e);
            debug(3, "exiting callGBL9010 - error");
            throw me;
        } finally {
            lapTime = System.currentTimeMillis() - start;
            debug(2, "timing GBL9010 " + Stopwatch.format(lapTime));
        }
        debug(3, "exiting callGBL9010");
        return resultSet;
    }
    /**
     * Runs opicm.GBL9011 with enterprise and oDSSchema (at most 16 bytes each), entityType (at
     * most 32) and an unchecked int id, which is always the last placeholder.
     */
    public final ResultSet callGBL9011(ReturnStatus returnStatus, String enterprise, String entityType,
            String oDSSchema, int id) throws MiddlewareException {
        ResultSet resultSet = null;
        ReturnID entityID = new ReturnID(0);
        Connection connection = null;

        String callString = null;
        long start = System.currentTimeMillis();
        long lapTime = 0;
        long elapsedTime = 0;
        String sppParms = null;
        try {
            debug(3, "executing callGBL9011");
            String databaseName = "opicmpdh";
            debug(3, "database needed for GBL9011 is " + databaseName);

            connection = getDBConnection(databaseName, "GBL9011");
            callString = "CALL opicm.GBL9011(?,?,?,?,?)";

            try {
                test(enterprise != null, "GBL9011:Enterprise is null");

                debug(4, "GBL9011:enterprise:length = " + enterprise.getBytes("UTF8").length);
                test(enterprise.getBytes("UTF8").length <= 16,
                        "GBL9011:enterprise length not <= 16 [passed length=" + enterprise.getBytes("UTF8").length + "]");

                test(entityType != null, "GBL9011:EntityType is null");

                debug(4, "GBL9011:entityType:length = " + entityType.getBytes("UTF8").length);
                test(entityType.getBytes("UTF8").length <= 32,
                        "GBL9011:entityType length not <= 32 [passed length=" + entityType.getBytes("UTF8").length + "]");

                test(oDSSchema != null, "GBL9011:ODSSchema is null");

                debug(4, "GBL9011:oDSSchema:length = " + oDSSchema.getBytes("UTF8").length);
                test(oDSSchema.getBytes("UTF8").length <= 16,
                        "GBL9011:oDSSchema length not <= 16 [passed length=" + oDSSchema.getBytes("UTF8").length + "]");

                StringBuffer sb = new StringBuffer();
                sb.append("" + returnStatus);
                sb.append(":" + enterprise);
                sb.append(":" + entityType);
                sb.append(":" + oDSSchema);
                sb.append(":" + id);
                sppParms = new String(sb);
                debug(3, "GBL9011 SPPARMS " + sppParms);
            } catch (java.io.UnsupportedEncodingException e) {
                debug(0, "Threw an exception checking byte length " + e);
            }


            if (LogUsage()) {
                if (!"GBL9011".equals("GBL9981"))
                    record_transaction("GBL9011");
            }

            test(connection != null, "callGBL9011:Connection handle is null");

            isPending("callGBL9011");
            m_cstmtHandle = connection.prepareCall(callString);

            test(m_cstmtHandle != null, "callGBL9011:Statement handle is null");


            m_cstmtHandle.registerOutParameter(1, java.sql.Types.INTEGER);

            m_cstmtHandle.setInt(1, returnStatus.intValue());

            m_cstmtHandle.setString(2, enterprise);
            m_cstmtHandle.setString(3, entityType);
            m_cstmtHandle.setString(4, oDSSchema);
            m_cstmtHandle.setInt(5, id);
            resultSet = m_cstmtHandle.executeQuery();
            // Same INOUT status handling as in callGBL9004.
            returnStatus.setValue(m_cstmtHandle.getInt(1));

        } catch (RuntimeException e) {
            MiddlewareException me = new MiddlewareException("(callGBL9011) RuntimeException: " + e);
            debug(0, "RuntimeException trapped at callGBL9011: " + e);
            StringWriter writer = new StringWriter();
            e.printStackTrace(new PrintWriter(writer));
            String s = writer.toString();
            debug(0, "" + s);
            debug(3, "exiting callGBL9011 - error");
            throw me;
        } catch (Exception e) {
            MiddlewareException me = new MiddlewareException("(callGBL9011) Exception: " + e);
            debug(0, "Exception trapped at callGBL9011: " + e);
            debug(3, "exiting callGBL9011 - error");
            throw me;
        } finally {
            lapTime = System.currentTimeMillis() - start;
            debug(2, "timing GBL9011 " + Stopwatch.format(lapTime));
        }
        debug(3, "exiting callGBL9011");
        return resultSet;
    }
    /**
     * Runs opicm.GBL9012 with enterprise (at most 16 bytes) and rootType, which is held to the
     * same 32-byte limit as entityType elsewhere. webdgrpnumber and levelCount are passed through
     * without range checks, so zero or negative values reach the procedure unchanged.
     */
    public final ResultSet callGBL9012(ReturnStatus returnStatus, String enterprise, String rootType, int webdgrpnumber,
            int levelCount) throws MiddlewareException {
        ResultSet resultSet = null;
        ReturnID entityID = new ReturnID(0);
        Connection connection = null;

        String callString = null;
        long start = System.currentTimeMillis();
        long lapTime = 0;
        long elapsedTime = 0;
        String sppParms = null;
        try {
            debug(3, "executing callGBL9012");
            String databaseName = "opicmpdh";
            debug(3, "database needed for GBL9012 is " + databaseName);

            connection = getDBConnection(databaseName, "GBL9012");
            callString = "CALL opicm.GBL9012(?,?,?,?,?)";

            try {
                test(enterprise != null, "GBL9012:Enterprise is null");

                debug(4, "GBL9012:enterprise:length = " + enterprise.getBytes("UTF8").length);
                test(enterprise.getBytes("UTF8").length <= 16,
                        "GBL9012:enterprise length not <= 16 [passed length=" + enterprise.getBytes("UTF8").length + "]");

                test(rootType != null, "GBL9012:RootType is null");

                debug(4, "GBL9012:rootType:length = " + rootType.getBytes("UTF8").length);
                test(rootType.getBytes("UTF8").length <= 32,
                        "GBL9012:rootType length not <= 32 [passed length=" + rootType.getBytes("UTF8").length + "]");

                StringBuffer sb = new StringBuffer();
                sb.append("" + returnStatus);
                sb.append(":" + enterprise);
                sb.append(":" + rootType);
                sb.append(":" + webdgrpnumber);
                sb.append(":" + levelCount);
                sppParms = new String(sb);
                debug(3, "GBL9012 SPPARMS " + sppParms);
            } catch (java.io.UnsupportedEncodingException e) {
                debug(0, "Threw an exception checking byte length " + e);
            }


            if (LogUsage()) {
                if (!"GBL9012".equals("GBL9981"))
                    record_transaction("GBL9012");
            }

            test(connection != null, "callGBL9012:Connection handle is null");

            isPending("callGBL9012");
            m_cstmtHandle = connection.prepareCall(callString);

            test(m_cstmtHandle != null, "callGBL9012:Statement handle is null");


            m_cstmtHandle.registerOutParameter(1, java.sql.Types.INTEGER);

            m_cstmtHandle.setInt(1, returnStatus.intValue());

            m_cstmtHandle.setString(2, enterprise);
            m_cstmtHandle.setString(3, rootType);
            m_cstmtHandle.setInt(4, webdgrpnumber);
            m_cstmtHandle.setInt(5, levelCount);
            resultSet = m_cstmtHandle.executeQuery();
            // Same INOUT status handling as in callGBL9004.
            returnStatus.setValue(m_cstmtHandle.getInt(1));

        } catch (RuntimeException e) {
            MiddlewareException me = new MiddlewareException("(callGBL9012) RuntimeException: " + e);
            debug(0, "RuntimeException trapped at callGBL9012: " + e);
            StringWriter writer = new StringWriter();
            e.printStackTrace(new PrintWriter(writer));
            String s = writer.toString();
            debug(0, "" + s);
            debug(3, "exiting callGBL9012 - error");
            throw me;
        } catch (Exception e) {
            MiddlewareException me = new MiddlewareException("(callGBL9012) Exception: " + e);
            debug(0, "Exception trapped at callGBL9012: " + e);
            debug(3, "exiting callGBL9012 - error");
            throw me;
        } finally {
            lapTime = System.currentTimeMillis() - start;
            debug(2, "timing GBL9012 " + Stopwatch.format(lapTime));
        }
        debug(3, "exiting callGBL9012");
        return resultSet;
    }
}
