package COM.ibm.opicmpdh.middleware;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Types;

public final class Database
{

    /**
     * Holds the statement behind the returned ResultSet. It stays open because closing a JDBC
     * statement also closes its result set. Each call replaces it.
     */
    private CallableStatement m_cstmtHandle = null;

    /**
     * Calls the PSG0001 stored procedure and returns its result set. s_rc is the first input and,
     * on success, also receives the procedure's output code.
     */
    public final ResultSet callPSG0001(ReturnStatus s_rc,
            String s_pstrEnterprise, String s_pstrEntityType,
            String s_pstrAttributeCode, String s_pstrAttributeValue, int s_k,
            int s_mFlagCode, String s_pstrEffDate, String s_pstrNow)
            throws MiddlewareException
    {

        ResultSet rs = null;
        ReturnID pvtr_Id = new ReturnID(0);
        Connection cnHandle = null;
        long callPSG0001_time = 0;
        // The start time is taken before the connection is obtained, so the logged timing includes
        // connection setup.
        long ec = System.currentTimeMillis();

        try
        {
            debug(3, "executing callPSG0001");
            String database = "opicmpdh";
            debug(3, "database needed for PSG0001 is " + database);
            cnHandle = getDBConnection(database, "PSG0001");

            // validate strings for byte length (unicode takes more than
            // 1 byte per character)
            try
            {
                // Each null check comes before getBytes, which would otherwise throw
                // NullPointerException on a null string.
                test(s_pstrEnterprise != null, "PSG0001:Enterprise is null");
                debug(4, "PSG0001:enterprise:length = "
                        + s_pstrEnterprise.getBytes("UTF8").length);
                // Limits count UTF-8 bytes, not characters. For example, five accented letters of
                // two bytes each make 10 bytes and exceed the 8-byte enterprise limit.
                test(s_pstrEnterprise.getBytes("UTF8").length <= 8,
                        "PSG0001:enterprise length not <= 8 [passed length="
                                + s_pstrEnterprise.getBytes("UTF8").length
                                + "]");
                test(s_pstrEntityType != null, "PSG0001:EntityType is null");
                debug(4, "PSG0001:entityType:length = "
                        + s_pstrEntityType.getBytes("UTF8").length);
                test(s_pstrEntityType.getBytes("UTF8").length <= 32,
                        "PSG0001:entityType length not <= 32 [passed length="
                                + s_pstrEntityType.getBytes("UTF8").length
                                + "]");
                test(s_pstrAttributeCode != null,
                        "PSG0001:AttributeCode is null");
                debug(4, "PSG0001:attributeCode:length = "
                        + s_pstrAttributeCode.getBytes("UTF8").length);
                test(s_pstrAttributeCode.getBytes("UTF8").length <= 32,
                        "PSG0001:attributeCode length not <= 32 [passed length="
                                + s_pstrAttributeCode.getBytes("UTF8").length
                                + "]");
                test(s_pstrAttributeValue != null,
                        "PSG0001:AttributeValue is null");
                debug(4, "PSG0001:attributeValue:length = "
                        + s_pstrAttributeValue.getBytes("UTF8").length);
                test(s_pstrAttributeValue.getBytes("UTF8").length <= 254,
                        "PSG0001:attributeValue length not <= 254 [passed length="
                                + s_pstrAttributeValue.getBytes("UTF8").length
                                + "]");
                test(s_pstrEffDate != null, "PSG0001:ValOn is null");
                debug(4, "PSG0001:valOn:length = "
                        + s_pstrEffDate.getBytes("UTF8").length);
                // 26 bytes is the exact width of 'yyyy-MM-dd-HH.mm.ss.SSS000': 10 for the date, 1
                // separator, 8 for the time, 1 dot and 6 fractional digits.
                test(s_pstrEffDate.getBytes("UTF8").length <= 26,
                        "PSG0001:valOn length not <= 26 [passed length="
                                + s_pstrEffDate.getBytes("UTF8").length + "]");
                test(Validate.isoDate(s_pstrEffDate),
                        "PSG0001:valOn is not a valid ISO date [" + s_pstrEffDate
                                + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
                test(s_pstrNow != null, "PSG0001:EffOn is null");
                debug(4, "PSG0001:effOn:length = "
                        + s_pstrNow.getBytes("UTF8").length);
                test(s_pstrNow.getBytes("UTF8").length <= 26,
                        "PSG0001:effOn length not <= 26 [passed length="
                                + s_pstrNow.getBytes("UTF8").length + "]");
                test(Validate.isoDate(s_pstrNow),
                        "PSG0001:effOn is not a valid ISO date [" + s_pstrNow
                                + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");

                // This string is built only for the debug line below and does not feed the call.
                StringBuffer spParms = new StringBuffer();
                spParms.append("" + s_rc);
                spParms.append(":" + s_pstrEnterprise);
                spParms.append(":" + s_pstrEntityType);
                spParms.append(":" + s_pstrAttributeCode);
                spParms.append(":" + s_pstrAttributeValue);
                spParms.append(":" + s_k);
                spParms.append(":" + s_mFlagCode);
                spParms.append(":" + s_pstrEffDate);
                spParms.append(":" + s_pstrNow);
                debug(3, "PSG0001 SPPARMS " + spParms);
            } catch (java.io.UnsupportedEncodingException e)
            {
                // If UTF8 is unsupported, only this line is logged and the procedure call still
                // goes ahead.
                debug(0, "Threw an exception checking byte length " + e);
            }
            if (LogUsage() && !("PSG0001".equals("GBL9981")))
            {
                record_transaction("PSG0001");
            }

            String spCall = "CALL opicm.PSG0001(?,?,?,?,?,?,?,?,?)";
            test(cnHandle != null, "callPSG0001:Connection handle is null");
            isPending("callPSG0001");
            m_cstmtHandle = cnHandle.prepareCall(spCall);
            test(m_cstmtHandle != null, "callPSG0001:Statement handle is null");
            // Position 1 is in/out: it is registered as an output and also given the caller's
            // current code.
            m_cstmtHandle.registerOutParameter(1, Types.INTEGER);
            m_cstmtHandle.setInt(1, s_rc.intValue());
            m_cstmtHandle.setString(2, s_pstrEnterprise);
            m_cstmtHandle.setString(3, s_pstrEntityType);
            m_cstmtHandle.setString(4, s_pstrAttributeCode);
            m_cstmtHandle.setString(5, s_pstrAttributeValue);
            m_cstmtHandle.setInt(6, s_k);
            m_cstmtHandle.setInt(7, s_mFlagCode);
            m_cstmtHandle.setString(8, s_pstrEffDate);
            m_cstmtHandle.setString(9, s_pstrNow);

            rs = m_cstmtHandle.executeQuery();
            // The output parameter can only be read after execution. If any step throws first,
            // s_rc keeps its incoming value.
            s_rc.setValue((int) m_cstmtHandle.getInt(1));

        } catch (RuntimeException re)
        {
            // Only runtime exceptions get a full stack trace in the log; other exceptions are
            // logged by message only. Both are rethrown as MiddlewareException.
            MiddlewareException m = new MiddlewareException(
                    "(callPSG0001) RuntimeException: " + re);
            debug(0, "RuntimeException trapped at callPSG0001: " + re);
            StringWriter sw = new StringWriter();
            re.printStackTrace(new PrintWriter(sw));
            String ss = sw.toString();
            debug(0, "" + ss);

            debug(3, "exiting callPSG0001 - error");
            throw m;
        } catch (Exception e)
        {
            MiddlewareException m = new MiddlewareException(
                    "(callPSG0001) Exception: " + e);
            debug(0, "Exception trapped at callPSG0001: " + e);
            debug(3, "exiting callPSG0001 - error");
            throw m;
        } finally
        {
            // This runs on both the success and the error path, so every call logs its elapsed
            // time.
            callPSG0001_time = System.currentTimeMillis() - ec;
            debug(2, "timing PSG0001 " + Stopwatch.format(callPSG0001_time));
        }
        debug(3, "exiting callPSG0001");
        return rs;
    }

}
