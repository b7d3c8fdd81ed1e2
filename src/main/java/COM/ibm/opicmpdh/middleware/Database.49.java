package COM.ibm.opicmpdh.middleware;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;

/**
 * Wraps the opicm stored procedures on the opicmpdh database. Every method follows the same order:
 * get a connection, check and trace the inputs, optionally record usage, prepare the CALL, bind
 * status and arguments, execute, and copy the status back. Every method also logs timing.
 */
public final class Database {

    /**
     * Only the most recently prepared statement is held here, and every call replaces it. A
     * ResultSet returned by callGBL4022, callGBL4026 or callGBL4027 comes from the statement held
     * at that moment, so a later call on this object no longer holds that statement.
     */
    private CallableStatement m_cstmtHandle = null;

    /**
     * Runs opicm.GBL4022 and returns its result set. countryCode and languageCode must be at most
     * 2 UTF-8 bytes and catTableName at most 25. functionId is passed unchecked.
     */
    public final ResultSet callGBL4022(ReturnStatus returnStatus_g, String countryCode, String languageCode, int functionId, String catTableName) throws MiddlewareException {
        new ReturnID(0);
        ResultSet resultSet = null;
        // Start time for the elapsed figure logged in the finally block.
        long l = System.currentTimeMillis();
        Connection connection = null;
        try {
            debug(3,"executing callGBL4022");
            String s15 = "opicmpdh";
            debug(3,"database needed for GBL4022 is " + s15);
            connection = getDBConnection(s15, "GBL4022");
            int i2;
            try {
                test(countryCode != null, "GBL4022:CountryCode is null");
                debug(4,"GBL4022:countryCode:length = " + countryCode.getBytes("UTF8").length);
                // Limits are counted in UTF-8 bytes, not characters. For example, a two-character
                // code with one accented letter is 3 bytes and fails the limit of 2.
                test(countryCode.getBytes("UTF8").length <= 2, "GBL4022:countryCode length not <= 2 [passed length=" + countryCode.getBytes("UTF8").length + "]");
                test(languageCode != null, "GBL4022:LanguageCode is null");
                debug(4,"GBL4022:languageCode:length = " + languageCode.getBytes("UTF8").length);
                test(languageCode.getBytes("UTF8").length <= 2, "GBL4022:languageCode length not <= 2 [passed length=" + languageCode.getBytes("UTF8").length + "]");
                test(catTableName != null, "GBL4022:CatTableName is null");
                debug(4,"GBL4022:catTableName:length = " + catTableName.getBytes("UTF8").length);
                test(catTableName.getBytes("UTF8").length <= 25, "GBL4022:catTableName length not <= 25 [passed length=" + catTableName.getBytes("UTF8").length + "]");
                StringBuffer stringbuffer = new StringBuffer();
                // Builds the colon-separated trace line. With codes "US" and "EN", functionId 7
                // and table "CAT", the line reads as the status text followed by ":US:EN:7:CAT".
                // The status shown is the value before the call.
                stringbuffer.append("" + returnStatus_g);

                stringbuffer.append(":" + countryCode);
                stringbuffer.append(":" + languageCode);
                stringbuffer.append(":" + functionId);
                stringbuffer.append(":" + catTableName);
                String s17 = new String(stringbuffer);
                debug(3,"GBL4022 SPPARMS " + s17);
            } catch (UnsupportedEncodingException ex) {
                debug(0,"Threw an exception checking byte length " + ex);
            }
            // The name comparison is always true here, so LogUsage() alone decides whether the
            // transaction is recorded.
            if (LogUsage()&& !"GBL4022".equals("GBL9981")) record_transaction("GBL4022");
            String s4 = "CALL opicm.GBL4022(?,?,?,?,?)";
            // The connection is checked only after getDBConnection, logging and usage recording
            // have already run.
            test(connection != null, "callGBL4022:Connection handle is null");
            isPending("callGBL4022");
            m_cstmtHandle = connection.prepareCall(s4);
            test(m_cstmtHandle != null, "callGBL4022:Statement handle is null");
            // Parameter 1 is both input and output. It is registered as java.sql.Types.INTEGER
            // (4), then given the caller's current status, then read back after execution. Keep
            // the register, set and get on the same index.
            m_cstmtHandle.registerOutParameter(1, 4);
            m_cstmtHandle.setInt(1, returnStatus_g.intValue());
            m_cstmtHandle.setString(2, countryCode);
            m_cstmtHandle.setString(3, languageCode);
            m_cstmtHandle.setInt(4, functionId);
            m_cstmtHandle.setString(5, catTableName);
            resultSet = m_cstmtHandle.executeQuery();
            // The output status is read right after execution, before any rows of the returned
            // ResultSet are read.
            i2 = m_cstmtHandle.getInt(1);
            // On any exception this line is never reached, so returnStatus_g keeps the value the
            // caller passed in.
            returnStatus_g.setValue(i2);
        } catch (RuntimeException runtimeexception) {
            MiddlewareException middlewareexception = new MiddlewareException("(callGBL4022) RuntimeException: " + runtimeexception);
            debug(0,"RuntimeException trapped at callGBL4022: " + runtimeexception);
            StringWriter stringwriter = new StringWriter();
            runtimeexception.printStackTrace(new PrintWriter(stringwriter));
            String s9 = stringwriter.toString();
            debug(0,"" + s9);
            debug(3,"exiting callGBL4022 - error");
            throw middlewareexception;
        } catch (Exception exception) {
            MiddlewareException middlewareexception1 = new MiddlewareException("(callGBL4022) Exception: " + exception);
            debug(0,"Exception trapped at callGBL4022: " + exception);
            debug(3,"exiting callGBL4022 - error");
            throw middlewareexception1;
        } finally {
            l = System.currentTimeMillis() - l;
            debug(2,"timing GBL4022 " + Stopwatch.format(l));
        }
        // Reached only on success, because both catch blocks rethrow.
        debug(3,"exiting callGBL4022");
        return resultSet;
    }

    /**
     * Runs opicm.GBL4023 as an update, so the returned status is the only result. Unlike the query
     * wrappers, no null or length checks are made. The strings are bound to the procedure as
     * given.
     */
    public final void callGBL4023(ReturnStatus returnStatus_g, String entityCode, String attributeCode, int changeNo, String subChangeNo, String actionCode, int governingChange) throws MiddlewareException {
        new ReturnID(0);
        long l = System.currentTimeMillis();
        Connection connection = null;
        try {
            debug(3,"executing callGBL4023");
            String s15 = "opicmpdh";
            debug(3,"database needed for GBL4023 is " + s15);
            connection = getDBConnection(s15, "GBL4023");
            int i2;
            StringBuffer stringbuffer = new StringBuffer();
            stringbuffer.append("" + returnStatus_g);

            stringbuffer.append(":" + entityCode);
            stringbuffer.append(":" + attributeCode);
            stringbuffer.append(":" + changeNo);
            stringbuffer.append(":" + subChangeNo);
            stringbuffer.append(":" + actionCode);
            stringbuffer.append(":" + governingChange);
            String s17 = new String(stringbuffer);
            debug(3,"GBL4023 SPPARMS " + s17);
            if (LogUsage()&& !"GBL4023".equals("GBL9981")) record_transaction("GBL4023");
            String s4 = "CALL opicm.GBL4023(?,?,?,?,?,?,?)";
            test(connection != null, "callGBL4023:Connection handle is null");
            isPending("callGBL4023");
            m_cstmtHandle = connection.prepareCall(s4);
            test(m_cstmtHandle != null, "callGBL4023:Statement handle is null");
            m_cstmtHandle.registerOutParameter(1, 4);
            m_cstmtHandle.setInt(1, returnStatus_g.intValue());
            m_cstmtHandle.setString(2, entityCode);
            m_cstmtHandle.setString(3, attributeCode);
            m_cstmtHandle.setInt(4, changeNo);
            m_cstmtHandle.setString(5, subChangeNo);
            m_cstmtHandle.setString(6, actionCode);
            m_cstmtHandle.setInt(7, governingChange);
            // executeUpdate is used because this procedure is not expected to return rows.
            m_cstmtHandle.executeUpdate();
            i2 = m_cstmtHandle.getInt(1);
            returnStatus_g.setValue(i2);
        } catch (RuntimeException runtimeexception) {
            MiddlewareException middlewareexception = new MiddlewareException("(callGBL4023) RuntimeException: " + runtimeexception);
            debug(0,"RuntimeException trapped at callGBL4023: " + runtimeexception);
            StringWriter stringwriter = new StringWriter();
            runtimeexception.printStackTrace(new PrintWriter(stringwriter));
            String s9 = stringwriter.toString();
            debug(0,"" + s9);
            debug(3,"exiting callGBL4023 - error");
            throw middlewareexception;

        } catch (Exception exception) {
            MiddlewareException middlewareexception1 = new MiddlewareException("(callGBL4023) Exception: " + exception);
            debug(0,"Exception trapped at callGBL4023: " + exception);
            debug(3,"exiting callGBL4023 - error");
            throw middlewareexception1;
        } finally {
            l = System.currentTimeMillis() - l;
            debug(2,"timing GBL4023 " + Stopwatch.format(l));
        }
        debug(3,"exiting callGBL4023");
    }

    /**
     * Runs opicm.GBL4024 with the same seven parameters, in the same order, as callGBL4023. No
     * inputs are checked, and the outcome is only the returned status.
     */
    public final void callGBL4024(ReturnStatus returnStatus_g, String entityCode, String attributeCode, int changeNo, String subChangeNo, String actionCode, int governingChange) throws MiddlewareException {
        new ReturnID(0);
        long l = System.currentTimeMillis();
        Connection connection = null;
        try {
            debug(3,"executing callGBL4024");
            String s15 = "opicmpdh";
            debug(3,"database needed for GBL4024 is " + s15);
            connection = getDBConnection(s15, "GBL4024");
            int i2;
            StringBuffer stringbuffer = new StringBuffer();
            stringbuffer.append("" + returnStatus_g);

            stringbuffer.append(":" + entityCode);
            stringbuffer.append(":" + attributeCode);
            stringbuffer.append(":" + changeNo);
            stringbuffer.append(":" + subChangeNo);
            stringbuffer.append(":" + actionCode);
            stringbuffer.append(":" + governingChange);
            String s17 = new String(stringbuffer);
            debug(3,"GBL4024 SPPARMS " + s17);
            if (LogUsage()&& !"GBL4024".equals("GBL9981")) record_transaction("GBL4024");
            String s4 = "CALL opicm.GBL4024(?,?,?,?,?,?,?)";
            test(connection != null, "callGBL4024:Connection handle is null");
            isPending("callGBL4024");
            m_cstmtHandle = connection.prepareCall(s4);
            test(m_cstmtHandle != null, "callGBL4024:Statement handle is null");
            m_cstmtHandle.registerOutParameter(1, 4);
            m_cstmtHandle.setInt(1, returnStatus_g.intValue());
            m_cstmtHandle.setString(2, entityCode);
            m_cstmtHandle.setString(3, attributeCode);
            m_cstmtHandle.setInt(4, changeNo);
            m_cstmtHandle.setString(5, subChangeNo);
            m_cstmtHandle.setString(6, actionCode);
            m_cstmtHandle.setInt(7, governingChange);
            m_cstmtHandle.executeUpdate();
            i2 = m_cstmtHandle.getInt(1);
            returnStatus_g.setValue(i2);
        } catch (RuntimeException runtimeexception) {
            MiddlewareException middlewareexception = new MiddlewareException("(callGBL4024) RuntimeException: " + runtimeexception);
            debug(0,"RuntimeException trapped at callGBL4024: " + runtimeexception);
            StringWriter stringwriter = new StringWriter();
            runtimeexception.printStackTrace(new PrintWriter(stringwriter));
            String s9 = stringwriter.toString();
            debug(0,"" + s9);
            debug(3,"exiting callGBL4024 - error");
            throw middlewareexception;

        } catch (Exception exception) {
            MiddlewareException middlewareexception1 = new MiddlewareException("(callGBL4024) Exception: " + exception);
            debug(0,"Exception trapped at callGBL4024: " + exception);
            debug(3,"exiting callGBL4024 - error");
            throw middlewareexception1;

        } finally {
            l = System.currentTimeMillis() - l;
            debug(2,"timing GBL4024 " + Stopwatch.format(l));
        }
        debug(3,"exiting callGBL4024");
    }

    /**
     * Runs opicm.GBL4025 with the same seven parameters, in the same order, as callGBL4023. No
     * inputs are checked, and the outcome is only the returned status.
     */
    public final void callGBL4025(ReturnStatus returnStatus_g, String entityCode, String attributeCode, int changeNo, String subChangeNo, String actionCode, int governingChange) throws MiddlewareException {
        new ReturnID(0);
        long l = System.currentTimeMillis();
        Connection connection = null;
        try {
            debug(3,"executing callGBL4025");
            String s15 = "opicmpdh";
            debug(3,"database needed for GBL4025 is " + s15);
            connection = getDBConnection(s15, "GBL4025");
            int i2;
            StringBuffer stringbuffer = new StringBuffer();
            stringbuffer.append("" + returnStatus_g);

            stringbuffer.append(":" + entityCode);
            stringbuffer.append(":" + attributeCode);
            stringbuffer.append(":" + changeNo);
            stringbuffer.append(":" + subChangeNo);
            stringbuffer.append(":" + actionCode);
            stringbuffer.append(":" + governingChange);
            String s17 = new String(stringbuffer);
            debug(3,"GBL4025 SPPARMS " + s17);
            if (LogUsage()&& !"GBL4025".equals("GBL9981")) record_transaction("GBL4025");
            String s4 = "CALL opicm.GBL4025(?,?,?,?,?,?,?)";
            test(connection != null, "callGBL4025:Connection handle is null");
            isPending("callGBL4025");
            m_cstmtHandle = connection.prepareCall(s4);
            test(m_cstmtHandle != null, "callGBL4025:Statement handle is null");
            m_cstmtHandle.registerOutParameter(1, 4);
            m_cstmtHandle.setInt(1, returnStatus_g.intValue());
            m_cstmtHandle.setString(2, entityCode);
            m_cstmtHandle.setString(3, attributeCode);
            m_cstmtHandle.setInt(4, changeNo);
            m_cstmtHandle.setString(5, subChangeNo);
            m_cstmtHandle.setString(6, actionCode);
            m_cstmtHandle.setInt(7, governingChange);
            m_cstmtHandle.executeUpdate();
            i2 = m_cstmtHandle.getInt(1);
            returnStatus_g.setValue(i2);
        } catch (RuntimeException runtimeexception) {
            MiddlewareException middlewareexception = new MiddlewareException("(callGBL4025) RuntimeException: " + runtimeexception);
            debug(0,"RuntimeException trapped at callGBL4025: " + runtimeexception);
            StringWriter stringwriter = new StringWriter();
            runtimeexception.printStackTrace(new PrintWriter(stringwriter));
            String s9 = stringwriter.toString();
            debug(0,"" + s9);
            debug(3,"exiting callGBL4025 - error");
            throw middlewareexception;

        } catch (Exception exception) {
            MiddlewareException middlewareexception1 = new MiddlewareException("(callGBL4025) Exception: " + exception);
            debug(0,"Exception trapped at callGBL4025: " + exception);
            debug(3,"exiting callGBL4025 - error");
            throw middlewareexception1;

        } finally {
            l = System.currentTimeMillis() - l;
            debug(2,"timing GBL4025 " + Stopwatch.format(l));
        }
        debug(3,"exiting callGBL4025");
    }

    /**
     * Runs opicm.GBL4026 and returns its result set. enterprise must be at most 16 UTF-8 bytes.
     * entityType, fromAttrCode and toAttrCode must each be at most 32.
     */
    public final ResultSet callGBL4026(ReturnStatus returnStatus_g, String enterprise, String entityType, String fromAttrCode, String toAttrCode) throws MiddlewareException {
        new ReturnID(0);
        ResultSet resultSet = null;
        long l = System.currentTimeMillis();
        Connection connection = null;
        try {
            debug(3,"executing callGBL4026");
            String s15 = "opicmpdh";
            debug(3,"database needed for GBL4026 is " + s15);
            connection = getDBConnection(s15, "GBL4026");
            int i2;
            try {
                test(enterprise != null, "GBL4026:enterprise is null");
                debug(4,"GBL4026:enterprise:length = " + enterprise.getBytes("UTF8").length);
                test(enterprise.getBytes("UTF8").length <= 16, "GBL4026:enterprise length not <= 16 [passed length=" + enterprise.getBytes("UTF8").length + "]");
                test(entityType != null, "GBL4026:entitytype is null");
                debug(4,"GBL4026:entitytype:length = " + entityType.getBytes("UTF8").length);
                test(entityType.getBytes("UTF8").length <= 32, "GBL4026:entitytype length not <= 32 [passed length=" + entityType.getBytes("UTF8").length + "]");
                test(fromAttrCode != null, "GBL4026:attFrom is null");
                debug(4,"GBL4026:attFrom:length = " + fromAttrCode.getBytes("UTF8").length);
                test(fromAttrCode.getBytes("UTF8").length <= 32, "GBL4026:attFrom length not <= 32 [passed length=" + fromAttrCode.getBytes("UTF8").length + "]");
                test(toAttrCode != null, "GBL4026:attTo is null");
                debug(4,"GBL4026:attTo:length = " + toAttrCode.getBytes("UTF8").length);
                test(toAttrCode.getBytes("UTF8").length <= 32, "GBL4026:attTo length not <= 32 [passed length=" + toAttrCode.getBytes("UTF8").length + "]");

                StringBuffer stringbuffer = new StringBuffer();
                stringbuffer.append("" + returnStatus_g);

                stringbuffer.append(":" + enterprise);
                stringbuffer.append(":" + entityType);
                stringbuffer.append(":" + fromAttrCode);
                stringbuffer.append(":" + toAttrCode);
                String s17 = new String(stringbuffer);
                debug(3,"GBL4026 SPPARMS " + s17);
            } catch (UnsupportedEncodingException ex) {
                debug(0,"Threw an exception checking byte length " + ex);
            }
            if (LogUsage()&& !"GBL4026".equals("GBL9981")) record_transaction("GBL4026");
            String s4 = "CALL opicm.GBL4026(?,?,?,?,?)";
            test(connection != null, "callGBL4026:Connection handle is null");
            isPending("callGBL4026");
            m_cstmtHandle = connection.prepareCall(s4);
            test(m_cstmtHandle != null, "callGBL4026:Statement handle is null");
            m_cstmtHandle.registerOutParameter(1, 4);
            m_cstmtHandle.setInt(1, returnStatus_g.intValue());
            m_cstmtHandle.setString(2, enterprise);
            m_cstmtHandle.setString(3, entityType);
            m_cstmtHandle.setString(4, fromAttrCode);
            m_cstmtHandle.setString(5, toAttrCode);
            resultSet = m_cstmtHandle.executeQuery();
            i2 = m_cstmtHandle.getInt(1);
            returnStatus_g.setValue(i2);
        } catch (RuntimeException runtimeexception) {
            MiddlewareException middlewareexception = new MiddlewareException("(callGBL4026) RuntimeException: " + runtimeexception);
            debug(0,"RuntimeException trapped at callGBL4026: " + runtimeexception);
            StringWriter stringwriter = new StringWriter();
            runtimeexception.printStackTrace(new PrintWriter(stringwriter));
            String s9 = stringwriter.toString();
            debug(0,"" + s9);
            debug(3,"exiting callGBL4026 - error");
            throw middlewareexception;
        } catch (Exception exception) {
            MiddlewareException middlewareexception1 = new MiddlewareException("(callGBL4026) Exception: " + exception);
            debug(0,"Exception trapped at callGBL4026: " + exception);
            debug(3,"exiting callGBL4026 - error");
            throw middlewareexception1;
        } finally {
            l = System.currentTimeMillis() - l;
            debug(2,"timing GBL4026 " + Stopwatch.format(l));
        }
        debug(3,"exiting callGBL4026");
        return resultSet;
    }

    /**
     * Runs opicm.GBL4027 and returns its result set. type, partNumber and audienceFc must each be
     * at most 12 UTF-8 bytes. valOn must be at most 26 bytes and an ISO timestamp. number is bound
     * unchecked as parameter 2.
     */
    public final ResultSet callGBL4027(ReturnStatus returnStatus_g, int number, String type, String partNumber, String audienceFc, String valOn) throws MiddlewareException {
        new ReturnID(0);
        ResultSet resultSet = null;
        long l = System.currentTimeMillis();
        Connection connection = null;
        try {
            debug(3,"executing callGBL4027");
            String s15 = "opicmpdh";
            debug(3,"database needed for GBL4027 is " + s15);
            connection = getDBConnection(s15, "GBL4027");
            int i2;
            try {
                test(type != null, "GBL4027:Type is null");
                debug(4,"GBL4027:type:length = " + type.getBytes("UTF8").length);
                test(type.getBytes("UTF8").length <= 12, "GBL4027:type length not <= 12 [passed length=" + type.getBytes("UTF8").length + "]");
                test(partNumber != null, "GBL4027:PartNumber is null");
                debug(4,"GBL4027:partNumber:length = " + partNumber.getBytes("UTF8").length);
                test(partNumber.getBytes("UTF8").length <= 12, "GBL4027:partNumber length not <= 12 [passed length=" + partNumber.getBytes("UTF8").length + "]");
                test(audienceFc != null, "GBL4027:Audience_fc is null");
                debug(4,"GBL4027:audience_fc:length = " + audienceFc.getBytes("UTF8").length);
                test(audienceFc.getBytes("UTF8").length <= 12, "GBL4027:audience_fc length not <= 12 [passed length=" + audienceFc.getBytes("UTF8").length + "]");
                test(valOn != null, "GBL4027:ValOn is null");
                debug(4,"GBL4027:valOn:length = " + valOn.getBytes("UTF8").length);
                test(valOn.getBytes("UTF8").length <= 26, "GBL4027:valOn length not <= 26 [passed length=" + valOn.getBytes("UTF8").length + "]");
                // The valOn pattern has 26 characters: 4 + 2 + 2 + 2 + 2 + 2 for the fields, 6 for
                // SSS000 and 6 separators. This matches the 26-byte limit checked just above. An
                // ASCII value of the right shape passes both checks.
                test(Validate.isoDate(valOn), "GBL4027:valOn is not a valid ISO date [" + valOn + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
                StringBuffer stringbuffer = new StringBuffer();
                stringbuffer.append("" + returnStatus_g);
                stringbuffer.append(":" + number);
                stringbuffer.append(":" + type);
                stringbuffer.append(":" + partNumber);
                stringbuffer.append(":" + audienceFc);
                stringbuffer.append(":" + valOn);
                String s17 = new String(stringbuffer);
                debug(3,"GBL4027 SPPARMS " + s17);
            } catch (UnsupportedEncodingException ex) {
                debug(0,"Threw an exception checking byte length " + ex);
            }
            if (LogUsage()&& !"GBL4027".equals("GBL9981")) record_transaction("GBL4027");
            String s4 = "CALL opicm.GBL4027(?,?,?,?,?,?)";
            test(connection != null, "callGBL4027:Connection handle is null");
            isPending("callGBL4027");
            m_cstmtHandle = connection.prepareCall(s4);
            test(m_cstmtHandle != null, "callGBL4027:Statement handle is null");
            m_cstmtHandle.registerOutParameter(1, 4);
            m_cstmtHandle.setInt(1, returnStatus_g.intValue());
            // The int number goes before the strings, so the bind indexes here differ from the
            // order of the length checks above.
            m_cstmtHandle.setInt(2, number);
            m_cstmtHandle.setString(3, type);
            m_cstmtHandle.setString(4, partNumber);
            m_cstmtHandle.setString(5, audienceFc);
            m_cstmtHandle.setString(6, valOn);
            resultSet = m_cstmtHandle.executeQuery();
            i2 = m_cstmtHandle.getInt(1);
            returnStatus_g.setValue(i2);
        } catch (RuntimeException runtimeexception) {
            MiddlewareException middlewareexception = new MiddlewareException("(callGBL4027) RuntimeException: " + runtimeexception);
            debug(0,"RuntimeException trapped at callGBL4027: " + runtimeexception);
            StringWriter stringwriter = new StringWriter();
            runtimeexception.printStackTrace(new PrintWriter(stringwriter));
            String s9 = stringwriter.toString();
            debug(0,"" + s9);
            debug(3,"exiting callGBL4027 - error");
            throw middlewareexception;
        } catch (Exception exception) {
            MiddlewareException middlewareexception1 = new MiddlewareException("(callGBL4027) Exception: " + exception);
            debug(0,"Exception trapped at callGBL4027: " + exception);
            debug(3,"exiting callGBL4027 - error");
            throw middlewareexception1;
        } finally {
            l = System.currentTimeMillis() - l;
            debug(2,"timing GBL4027 " + Stopwatch.format(l));
        }
        debug(3,"exiting callGBL4027");
        return resultSet;
    }


}
