package COM.ibm.opicmpdh.middleware;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;

/**
 * Wraps calls to stored procedures in the opicm schema, each through one CallableStatement that is
 * kept in an instance field. Because every call replaces that field, an instance should serve one
 * call at a time.
 */
public final class Database {
    /**
     * Holds only the most recent statement. Closing a JDBC statement also closes its current
     * ResultSet, so callers must finish reading a returned ResultSet before this handle is closed
     * or reused.
     */
    private CallableStatement m_cstmtHandle = null;

    /**
     * Runs opicm.GBL0014 with the status as an in/out integer and three strings. It returns the
     * procedure's result set and writes the procedure's status back into returnstatus. Any
     * failure, including a null returnstatus, leaves as a MiddlewareException.
     */
    public final ResultSet callGBL0014(ReturnStatus returnstatus, String enterprise, String className, String schema) throws MiddlewareException {
        Object unused1 = null;
        ReturnID returnid = new ReturnID(0);
        Object unused2 = null;
        long startTime = System.currentTimeMillis();
        long unusedTime = 0L;
        Object unused3 = null;
        ResultSet resultset;
        try {
            debug(3, "executing callGBL0014");
            String databaseName = "opicmpdh";
            debug(3, "database needed for GBL0014 is " + databaseName);
            Connection connection = getDBConnection(databaseName, "GBL0014");
            try {
                // The null check comes before the length check, because getBytes on a null string
                // throws a NullPointerException. That exception would end up in the
                // RuntimeException handler below rather than here.
                test(enterprise != null, "GBL0014:Enterprise is null");
                debug(4, "GBL0014:enterprise:length = " + enterprise.getBytes("UTF8").length);
                // The limit is in UTF-8 bytes, not characters. For example, nine two-byte
                // characters make 18 bytes and fail the 16-byte limit, while sixteen ASCII
                // characters pass.
                test(enterprise.getBytes("UTF8").length <= 16, "GBL0014:enterprise length not <= 16 [passed length=" + enterprise.getBytes("UTF8").length + "]");
                test(className != null, "GBL0014:ClassName is null");
                debug(4, "GBL0014:className:length = " + className.getBytes("UTF8").length);
                test(className.getBytes("UTF8").length <= 128, "GBL0014:className length not <= 128 [passed length=" + className.getBytes("UTF8").length + "]");
                test(schema != null, "GBL0014:schema is null");
                debug(4, "GBL0014:schema:length = " + schema.getBytes("UTF8").length);
                test(schema.getBytes("UTF8").length <= 8, "GBL0014:schema length not <= 8 [passed length=" + schema.getBytes("UTF8").length + "]");
                // Builds a log-only string of the form "status:enterprise:className:schema". A
                // colon inside any value makes this text ambiguous, but it never reaches the
                // database.
                StringBuffer stringbuffer = new StringBuffer();
                stringbuffer.append("" + returnstatus);
                stringbuffer.append(":" + enterprise);
                stringbuffer.append(":" + className);
                stringbuffer.append(":" + schema);
                String spParms = new String(stringbuffer);
                debug(3, "GBL0014 SPPARMS " + spParms);
            } catch (UnsupportedEncodingException unsupportedencodingexception) {
                // The error is only logged. If the charset is missing, the remaining checks are
                // skipped and the procedure is still called.
                debug(0, "Threw an exception checking byte length " + unsupportedencodingexception);
            }
            // The literal comparison is always false, so its negation is always true and only
            // LogUsage() decides whether the transaction is recorded.
            if (LogUsage() && !"GBL0014".equals("GBL9981")) {
                record_transaction("GBL0014");
            }
            String sql = "CALL opicm.GBL0014(?,?,?,?)";
            // The connection is fetched before validation, so this check runs only after the
            // argument checks and the logging.
            test(connection != null, "callGBL0014:Connection handle is null");
            isPending("callGBL0014");
            // This overwrites the handle left by any earlier call on this instance.
            m_cstmtHandle = connection.prepareCall(sql);
            test(m_cstmtHandle != null, "callGBL0014:Statement handle is null");
            // 4 = java.sql.Types.INTEGER
            m_cstmtHandle.registerOutParameter(1, 4);
            // Parameter 1 is both input and output: the caller's current status value goes in, and
            // the procedure's value replaces it after execution.
            m_cstmtHandle.setInt(1, returnstatus.intValue());
            m_cstmtHandle.setString(2, enterprise);
            m_cstmtHandle.setString(3, className);
            m_cstmtHandle.setString(4, schema);
            // The returned ResultSet belongs to m_cstmtHandle and stays readable only while that
            // statement is open.
            resultset = m_cstmtHandle.executeQuery();
            // This is reached only if executeQuery returned normally. On any exception,
            // returnstatus keeps its input value.
            returnstatus.setValue(m_cstmtHandle.getInt(1));
        } catch (RuntimeException runtimeexception) {
            // Runtime failures, such as a null argument reaching getBytes or intValue, are logged
            // with a full stack trace. Only the exception's text is carried into the
            // MiddlewareException.
            MiddlewareException middlewareexception = new MiddlewareException("(callGBL0014) RuntimeException: " + runtimeexception);
            debug(0, "RuntimeException trapped at callGBL0014: " + runtimeexception);
            StringWriter stringwriter = new StringWriter();
            runtimeexception.printStackTrace(new PrintWriter(stringwriter));
            String stackTrace = stringwriter.toString();
            debug(0, "" + stackTrace);
            debug(3, "exiting callGBL0014 - error");
            throw middlewareexception;
        } catch (Exception exception) {
            // Checked failures, SQLException among them, are logged without a stack trace. Again
            // only their text is kept in the new exception.
            MiddlewareException middlewareexception1 = new MiddlewareException("(callGBL0014) Exception: " + exception);
            debug(0, "Exception trapped at callGBL0014: " + exception);
            debug(3, "exiting callGBL0014 - error");
            throw middlewareexception1;
        } finally {
            // Elapsed time is logged on both success and failure.
            long elapsed = System.currentTimeMillis() - startTime;
            debug(2, "timing GBL0014 " + Stopwatch.format(elapsed));
        }
        // This runs only on success, so resultset is always assigned when it is returned.
        debug(3, "exiting callGBL0014");
        return resultset;
    }

    /**
     * Same flow and limits as callGBL0014 (enterprise up to 16 bytes, className up to 128, schema
     * up to 8), but it calls opicm.GBL0015.
     */
    public final ResultSet callGBL0015(ReturnStatus returnstatus, String enterprise, String className, String schema) throws MiddlewareException {
        Object unused1 = null;
        ReturnID returnid = new ReturnID(0);
        Object unused2 = null;
        long startTime = System.currentTimeMillis();
        long unusedTime = 0L;
        Object unused3 = null;
        ResultSet resultset;
        try {
            debug(3, "executing callGBL0015");
            String databaseName = "opicmpdh";
            debug(3, "database needed for GBL0015 is " + databaseName);
            Connection connection = getDBConnection(databaseName, "GBL0015");
            try {
                test(enterprise != null, "GBL0015:Enterprise is null");
                debug(4, "GBL0015:enterprise:length = " + enterprise.getBytes("UTF8").length);
                // Limit in UTF-8 bytes; multibyte characters count more than once.
                test(enterprise.getBytes("UTF8").length <= 16, "GBL0015:enterprise length not <= 16 [passed length=" + enterprise.getBytes("UTF8").length + "]");
                test(className != null, "GBL0015:ClassName is null");
                debug(4, "GBL0015:className:length = " + className.getBytes("UTF8").length);
                test(className.getBytes("UTF8").length <= 128, "GBL0015:className length not <= 128 [passed length=" + className.getBytes("UTF8").length + "]");
                test(schema != null, "GBL0015:schema is null");
                debug(4, "GBL0015:schema:length = " + schema.getBytes("UTF8").length);
                test(schema.getBytes("UTF8").length <= 8, "GBL0015:schema length not <= 8 [passed length=" + schema.getBytes("UTF8").length + "]");
                StringBuffer stringbuffer = new StringBuffer();
                stringbuffer.append("" + returnstatus);
                stringbuffer.append(":" + enterprise);
                stringbuffer.append(":" + className);
                stringbuffer.append(":" + schema);
                String spParms = new String(stringbuffer);
                debug(3, "GBL0015 SPPARMS " + spParms);
            } catch (UnsupportedEncodingException unsupportedencodingexception) {
                // Only logged; the call goes ahead with unchecked lengths.
                debug(0, "Threw an exception checking byte length " + unsupportedencodingexception);
            }
            // Always true apart from LogUsage(), as the literal names never match.
            if (LogUsage() && !"GBL0015".equals("GBL9981")) {
                record_transaction("GBL0015");
            }
            String sql = "CALL opicm.GBL0015(?,?,?,?)";
            test(connection != null, "callGBL0015:Connection handle is null");
            isPending("callGBL0015");
            // Replaces any statement still held from an earlier call.
            m_cstmtHandle = connection.prepareCall(sql);
            test(m_cstmtHandle != null, "callGBL0015:Statement handle is null");
            // 4 = java.sql.Types.INTEGER
            m_cstmtHandle.registerOutParameter(1, 4);
            // In/out status: the input is sent and then overwritten after execution.
            m_cstmtHandle.setInt(1, returnstatus.intValue());
            m_cstmtHandle.setString(2, enterprise);
            m_cstmtHandle.setString(3, className);
            m_cstmtHandle.setString(4, schema);
            resultset = m_cstmtHandle.executeQuery();
            returnstatus.setValue(m_cstmtHandle.getInt(1));
        } catch (RuntimeException runtimeexception) {
            MiddlewareException middlewareexception = new MiddlewareException("(callGBL0015) RuntimeException: " + runtimeexception);
            debug(0, "RuntimeException trapped at callGBL0015: " + runtimeexception);
            StringWriter stringwriter = new StringWriter();
            runtimeexception.printStackTrace(new PrintWriter(stringwriter));
            String stackTrace = stringwriter.toString();
            debug(0, "" + stackTrace);
            debug(3, "exiting callGBL0015 - error");
            throw middlewareexception;
        } catch (Exception exception) {
            MiddlewareException middlewareexception1 = new MiddlewareException("(callGBL0015) Exception: " + exception);
            debug(0, "Exception trapped at callGBL0015: " + exception);
            debug(3, "exiting callGBL0015 - error");
            throw middlewareexception1;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            debug(2, "timing GBL0015 " + Stopwatch.format(elapsed));
        }
        debug(3, "exiting callGBL0015");
        return resultset;
    }

    /**
     * Runs opicm.GBL0019 with enterprise (up to 16 bytes), objectKey (up to 128) and schema (up to
     * 8). It returns the result set and updates returnstatus.
     */
    public final ResultSet callGBL0019(ReturnStatus returnstatus, String enterprise, String objectKey, String schema) throws MiddlewareException {
        Object unused1 = null;
        ReturnID returnid = new ReturnID(0);
        Object unused2 = null;
        long startTime = System.currentTimeMillis();
        long unusedTime = 0L;
        Object unused3 = null;
        ResultSet resultset;
        try {
            debug(3, "executing callGBL0019");
            String databaseName = "opicmpdh";
            debug(3, "database needed for GBL0019 is " + databaseName);
            Connection connection = getDBConnection(databaseName, "GBL0019");
            try {
                test(enterprise != null, "GBL0019:Enterprise is null");
                debug(4, "GBL0019:enterprise:length = " + enterprise.getBytes("UTF8").length);
                // Limit in UTF-8 bytes; for example, "é" counts as 2.
                test(enterprise.getBytes("UTF8").length <= 16, "GBL0019:enterprise length not <= 16 [passed length=" + enterprise.getBytes("UTF8").length + "]");
                test(objectKey != null, "GBL0019:objectkey is null");
                debug(4, "GBL0019:objectkey:length = " + objectKey.getBytes("UTF8").length);
                test(objectKey.getBytes("UTF8").length <= 128, "GBL0019:objectkey length not <= 128 [passed length=" + objectKey.getBytes("UTF8").length + "]");
                test(schema != null, "GBL0019:schema is null");
                debug(4, "GBL0019:schema:length = " + schema.getBytes("UTF8").length);
                test(schema.getBytes("UTF8").length <= 8, "GBL0019:schema length not <= 8 [passed length=" + schema.getBytes("UTF8").length + "]");
                StringBuffer stringbuffer = new StringBuffer();
                stringbuffer.append("" + returnstatus);
                stringbuffer.append(":" + enterprise);
                stringbuffer.append(":" + objectKey);
                stringbuffer.append(":" + schema);
                String spParms = new String(stringbuffer);
                debug(3, "GBL0019 SPPARMS " + spParms);
            } catch (UnsupportedEncodingException unsupportedencodingexception) {
                // Only logged; the call still runs.
                debug(0, "Threw an exception checking byte length " + unsupportedencodingexception);
            }
            // Only LogUsage() decides, since the literal comparison is always false.
            if (LogUsage() && !"GBL0019".equals("GBL9981")) {
                record_transaction("GBL0019");
            }
            String sql = "CALL opicm.GBL0019(?,?,?,?)";
            test(connection != null, "callGBL0019:Connection handle is null");
            isPending("callGBL0019");
            // Replaces any statement still held from an earlier call.
            m_cstmtHandle = connection.prepareCall(sql);
            test(m_cstmtHandle != null, "callGBL0019:Statement handle is null");
            // 4 = java.sql.Types.INTEGER
            m_cstmtHandle.registerOutParameter(1, 4);
            // In/out status, as in callGBL0014.
            m_cstmtHandle.setInt(1, returnstatus.intValue());
            m_cstmtHandle.setString(2, enterprise);
            m_cstmtHandle.setString(3, objectKey);
            m_cstmtHandle.setString(4, schema);
            resultset = m_cstmtHandle.executeQuery();
            returnstatus.setValue(m_cstmtHandle.getInt(1));
        } catch (RuntimeException runtimeexception) {
            MiddlewareException middlewareexception = new MiddlewareException("(callGBL0019) RuntimeException: " + runtimeexception);
            debug(0, "RuntimeException trapped at callGBL0019: " + runtimeexception);
            StringWriter stringwriter = new StringWriter();
            runtimeexception.printStackTrace(new PrintWriter(stringwriter));
            String stackTrace = stringwriter.toString();
            debug(0, "" + stackTrace);
            debug(3, "exiting callGBL0019 - error");
            throw middlewareexception;
        } catch (Exception exception) {
            MiddlewareException middlewareexception1 = new MiddlewareException("(callGBL0019) Exception: " + exception);
            debug(0, "Exception trapped at callGBL0019: " + exception);
            debug(3, "exiting callGBL0019 - error");
            throw middlewareexception1;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            debug(2, "timing GBL0019 " + Stopwatch.format(elapsed));
        }
        debug(3, "exiting callGBL0019");
        return resultset;
    }

    /**
     * Runs opicm.GBL0023 as an update with no result set. Only returnstatus is changed. No null or
     * length checks are made on the text arguments, so their handling rests with the driver and
     * the procedure.
     */
    public final void callGBL0023(ReturnStatus returnstatus, String firstText, String secondText, int firstNumber, String thirdText, String fourthText, int secondNumber, String fifthText) throws MiddlewareException {
        Object unused1 = null;
        ReturnID returnid = new ReturnID(0);
        Object unused2 = null;
        long startTime = System.currentTimeMillis();
        long unusedTime = 0L;
        Object unused3 = null;
        try {
            debug(3, "executing callGBL0023");
            String databaseName = "opicmpdh";
            debug(3, "database needed for GBL0023 is " + databaseName);
            Connection connection = getDBConnection(databaseName, "GBL0023");
            try {
                // never runs; keeps the catch below legal
                if (false) {
                    throw (UnsupportedEncodingException) null;
                }
                StringBuffer stringbuffer = new StringBuffer();
                // Log-only text: status, then the five texts and two numbers in the same order as
                // the placeholders, joined by ':'.
                stringbuffer.append("" + returnstatus);
                stringbuffer.append(":" + firstText);
                stringbuffer.append(":" + secondText);
                stringbuffer.append(":" + firstNumber);
                stringbuffer.append(":" + thirdText);
                stringbuffer.append(":" + fourthText);
                stringbuffer.append(":" + secondNumber);
                stringbuffer.append(":" + fifthText);
                String spParms = new String(stringbuffer);
                debug(3, "GBL0023 SPPARMS " + spParms);
            } catch (UnsupportedEncodingException unsupportedencodingexception) {
                debug(0, "Threw an exception checking byte length " + unsupportedencodingexception);
            }
            // Only LogUsage() decides; the literal names never match.
            if (LogUsage() && !"GBL0023".equals("GBL9981")) {
                record_transaction("GBL0023");
            }
            // Eight placeholders. Parameter 1 is the status, 4 and 7 are the integers, and the
            // rest are text, matching the setters below.
            String sql = "CALL opicm.GBL0023(?,?,?,?,?,?,?,?)";
            test(connection != null, "callGBL0023:Connection handle is null");
            isPending("callGBL0023");
            // Replaces any statement still held from an earlier call.
            m_cstmtHandle = connection.prepareCall(sql);
            test(m_cstmtHandle != null, "callGBL0023:Statement handle is null");
            // 4 = java.sql.Types.INTEGER
            m_cstmtHandle.registerOutParameter(1, 4);
            m_cstmtHandle.setInt(1, returnstatus.intValue());
            m_cstmtHandle.setString(2, firstText);
            m_cstmtHandle.setString(3, secondText);
            m_cstmtHandle.setInt(4, firstNumber);
            m_cstmtHandle.setString(5, thirdText);
            m_cstmtHandle.setString(6, fourthText);
            m_cstmtHandle.setInt(7, secondNumber);
            m_cstmtHandle.setString(8, fifthText);
            // executeUpdate is used because no result set is returned. The status is read from
            // parameter 1 afterwards.
            m_cstmtHandle.executeUpdate();
            returnstatus.setValue(m_cstmtHandle.getInt(1));
        } catch (RuntimeException runtimeexception) {
            MiddlewareException middlewareexception = new MiddlewareException("(callGBL0023) RuntimeException: " + runtimeexception);
            debug(0, "RuntimeException trapped at callGBL0023: " + runtimeexception);
            StringWriter stringwriter = new StringWriter();
            runtimeexception.printStackTrace(new PrintWriter(stringwriter));
            String stackTrace = stringwriter.toString();
            debug(0, "" + stackTrace);
            debug(3, "exiting callGBL0023 - error");
            throw middlewareexception;
        } catch (Exception exception) {
            MiddlewareException middlewareexception1 = new MiddlewareException("(callGBL0023) Exception: " + exception);
            debug(0, "Exception trapped at callGBL0023: " + exception);
            debug(3, "exiting callGBL0023 - error");
            throw middlewareexception1;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            debug(2, "timing GBL0023 " + Stopwatch.format(elapsed));
        }
        debug(3, "exiting callGBL0023");
    }

    /**
     * Same argument layout and flow as callGBL0023, but it calls opicm.GBL0025. No argument checks
     * are made, and only returnstatus is changed.
     */
    public final void callGBL0025(ReturnStatus returnstatus, String firstText, String secondText, int firstNumber, String thirdText, String fourthText, int secondNumber, String fifthText) throws MiddlewareException {
        Object unused1 = null;
        ReturnID returnid = new ReturnID(0);
        Object unused2 = null;
        long startTime = System.currentTimeMillis();
        long unusedTime = 0L;
        Object unused3 = null;
        try {
            debug(3, "executing callGBL0025");
            String databaseName = "opicmpdh";
            debug(3, "database needed for GBL0025 is " + databaseName);
            Connection connection = getDBConnection(databaseName, "GBL0025");
            try {
                // never runs; keeps the catch below legal
                if (false) {
                    throw (UnsupportedEncodingException) null;
                }
                StringBuffer stringbuffer = new StringBuffer();
                stringbuffer.append("" + returnstatus);
                stringbuffer.append(":" + firstText);
                stringbuffer.append(":" + secondText);
                stringbuffer.append(":" + firstNumber);
                stringbuffer.append(":" + thirdText);
                stringbuffer.append(":" + fourthText);
                stringbuffer.append(":" + secondNumber);
                stringbuffer.append(":" + fifthText);
                String spParms = new String(stringbuffer);
                debug(3, "GBL0025 SPPARMS " + spParms);
            } catch (UnsupportedEncodingException unsupportedencodingexception) {
                debug(0, "Threw an exception checking byte length " + unsupportedencodingexception);
            }
            // Only LogUsage() decides; the literal names never match.
            if (LogUsage() && !"GBL0025".equals("GBL9981")) {
                record_transaction("GBL0025");
            }
            // Placeholder order must match the setters: status, text, text, int, text, text, int,
            // text.
            String sql = "CALL opicm.GBL0025(?,?,?,?,?,?,?,?)";
            test(connection != null, "callGBL0025:Connection handle is null");
            isPending("callGBL0025");
            // Replaces any statement still held from an earlier call.
            m_cstmtHandle = connection.prepareCall(sql);
            test(m_cstmtHandle != null, "callGBL0025:Statement handle is null");
            // 4 = java.sql.Types.INTEGER
            m_cstmtHandle.registerOutParameter(1, 4);
            m_cstmtHandle.setInt(1, returnstatus.intValue());
            m_cstmtHandle.setString(2, firstText);
            m_cstmtHandle.setString(3, secondText);
            m_cstmtHandle.setInt(4, firstNumber);
            m_cstmtHandle.setString(5, thirdText);
            m_cstmtHandle.setString(6, fourthText);
            m_cstmtHandle.setInt(7, secondNumber);
            m_cstmtHandle.setString(8, fifthText);
            // No result set is returned; parameter 1 is read back into returnstatus.
            m_cstmtHandle.executeUpdate();
            returnstatus.setValue(m_cstmtHandle.getInt(1));
        } catch (RuntimeException runtimeexception) {
            MiddlewareException middlewareexception = new MiddlewareException("(callGBL0025) RuntimeException: " + runtimeexception);
            debug(0, "RuntimeException trapped at callGBL0025: " + runtimeexception);
            StringWriter stringwriter = new StringWriter();
            runtimeexception.printStackTrace(new PrintWriter(stringwriter));
            String stackTrace = stringwriter.toString();
            debug(0, "" + stackTrace);
            debug(3, "exiting callGBL0025 - error");
            throw middlewareexception;
        } catch (Exception exception) {
            MiddlewareException middlewareexception1 = new MiddlewareException("(callGBL0025) Exception: " + exception);
            debug(0, "Exception trapped at callGBL0025: " + exception);
            debug(3, "exiting callGBL0025 - error");
            throw middlewareexception1;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            debug(2, "timing GBL0025 " + Stopwatch.format(elapsed));
        }
        debug(3, "exiting callGBL0025");
    }

    /**
     * Runs opicm.GBL0027 and returns its result set. All five strings must be non-null, and
     * entityId is passed unchecked.
     */
    public final ResultSet callGBL0027(ReturnStatus returnstatus, String enterprise, String entityType, int entityId, String uniqueType, String attributeValue, String uniqueLevel) throws MiddlewareException {
        Object unused1 = null;
        ReturnID returnid = new ReturnID(0);
        Object unused2 = null;
        long startTime = System.currentTimeMillis();
        long unusedTime = 0L;
        Object unused3 = null;
        ResultSet resultset;
        try {
            debug(3, "executing callGBL0027");
            String databaseName = "opicmpdh";
            debug(3, "database needed for GBL0027 is " + databaseName);
            Connection connection = getDBConnection(databaseName, "GBL0027");
            try {
                test(enterprise != null, "GBL0027:Enterprise is null");
                debug(4, "GBL0027:enterprise:length = " + enterprise.getBytes("UTF8").length);
                // Byte limits checked in UTF-8: enterprise 16, entityType 32, uniqueType 32,
                // attributeValue 254 and uniqueLevel 32.
                test(enterprise.getBytes("UTF8").length <= 16, "GBL0027:enterprise length not <= 16 [passed length=" + enterprise.getBytes("UTF8").length + "]");
                test(entityType != null, "GBL0027:EntityType is null");
                debug(4, "GBL0027:entityType:length = " + entityType.getBytes("UTF8").length);
                test(entityType.getBytes("UTF8").length <= 32, "GBL0027:entityType length not <= 32 [passed length=" + entityType.getBytes("UTF8").length + "]");
                test(uniqueType != null, "GBL0027:UniqueType is null");
                debug(4, "GBL0027:uniqueType:length = " + uniqueType.getBytes("UTF8").length);
                test(uniqueType.getBytes("UTF8").length <= 32, "GBL0027:uniqueType length not <= 32 [passed length=" + uniqueType.getBytes("UTF8").length + "]");
                test(attributeValue != null, "GBL0027:AttributeValue is null");
                debug(4, "GBL0027:attributeValue:length = " + attributeValue.getBytes("UTF8").length);
                // The largest limit here is 254 bytes. For example, 127 two-byte characters fit
                // exactly, and one more fails.
                test(attributeValue.getBytes("UTF8").length <= 254, "GBL0027:attributeValue length not <= 254 [passed length=" + attributeValue.getBytes("UTF8").length + "]");
                test(uniqueLevel != null, "GBL0027:UniqueLevel is null");
                debug(4, "GBL0027:uniqueLevel:length = " + uniqueLevel.getBytes("UTF8").length);
                test(uniqueLevel.getBytes("UTF8").length <= 32, "GBL0027:uniqueLevel length not <= 32 [passed length=" + uniqueLevel.getBytes("UTF8").length + "]");
                StringBuffer stringbuffer = new StringBuffer();
                stringbuffer.append("" + returnstatus);
                stringbuffer.append(":" + enterprise);
                stringbuffer.append(":" + entityType);
                stringbuffer.append(":" + entityId);
                stringbuffer.append(":" + uniqueType);
                stringbuffer.append(":" + attributeValue);
                stringbuffer.append(":" + uniqueLevel);
                String spParms = new String(stringbuffer);
                debug(3, "GBL0027 SPPARMS " + spParms);
            } catch (UnsupportedEncodingException unsupportedencodingexception) {
                // Only logged; the call still runs with whatever checks were not reached.
                debug(0, "Threw an exception checking byte length " + unsupportedencodingexception);
            }
            // Only LogUsage() decides; the literal names never match.
            if (LogUsage() && !"GBL0027".equals("GBL9981")) {
                record_transaction("GBL0027");
            }
            // Seven placeholders in setter order: status, enterprise, entityType, entityId,
            // uniqueType, attributeValue, uniqueLevel.
            String sql = "CALL opicm.GBL0027(?,?,?,?,?,?,?)";
            test(connection != null, "callGBL0027:Connection handle is null");
            isPending("callGBL0027");
            // Replaces any statement still held from an earlier call.
            m_cstmtHandle = connection.prepareCall(sql);
            test(m_cstmtHandle != null, "callGBL0027:Statement handle is null");
            // 4 = java.sql.Types.INTEGER
            m_cstmtHandle.registerOutParameter(1, 4);
            // In/out status: the input is sent and then overwritten after executeQuery returns.
            m_cstmtHandle.setInt(1, returnstatus.intValue());
            m_cstmtHandle.setString(2, enterprise);
            m_cstmtHandle.setString(3, entityType);
            m_cstmtHandle.setInt(4, entityId);
            m_cstmtHandle.setString(5, uniqueType);
            m_cstmtHandle.setString(6, attributeValue);
            m_cstmtHandle.setString(7, uniqueLevel);
            resultset = m_cstmtHandle.executeQuery();
            returnstatus.setValue(m_cstmtHandle.getInt(1));
        } catch (RuntimeException runtimeexception) {
            MiddlewareException middlewareexception = new MiddlewareException("(callGBL0027) RuntimeException: " + runtimeexception);
            debug(0, "RuntimeException trapped at callGBL0027: " + runtimeexception);
            StringWriter stringwriter = new StringWriter();
            runtimeexception.printStackTrace(new PrintWriter(stringwriter));
            String stackTrace = stringwriter.toString();
            debug(0, "" + stackTrace);
            debug(3, "exiting callGBL0027 - error");
            throw middlewareexception;
        } catch (Exception exception) {
            MiddlewareException middlewareexception1 = new MiddlewareException("(callGBL0027) Exception: " + exception);
            debug(0, "Exception trapped at callGBL0027: " + exception);
            debug(3, "exiting callGBL0027 - error");
            throw middlewareexception1;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            debug(2, "timing GBL0027 " + Stopwatch.format(elapsed));
        }
        debug(3, "exiting callGBL0027");
        return resultset;
    }

}
