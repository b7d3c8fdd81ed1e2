package COM.ibm.opicmpdh.middleware;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Types;

/**
 * Each public method wraps one opicm stored procedure in the same sequence: get the connection,
 * validate the string arguments, trace them, record usage, prepare the call, bind by position,
 * execute, then copy the status back. The only instance state is the one statement handle that
 * every call reuses.
 */
public final class Database {
    private CallableStatement m_cstmtHandle = null;

    /**
     * Calls GBL0984 with 19 parameters. Every string argument must be non-null and within its byte
     * limit, which ranges from 2 to 3000 bytes; full_status carries the status in and out.
     */
    public final void callGBL0984(ReturnStatus full_status,
                                  String enterprise,
                                  String country_code,
                                  String language_code,
                                  int end_entityid,
                                  String model_ofcountries,
                                  String parententitytype,
                                  int status_attribute_code,
                                  String entitytype,
                                  int entityid,
                                  String attributecode,
                                  String attributecharacter,
                                  String attributevalue_flag,
                                  String attributevalue_text,
                                  String attributeuom,
                                  String attributevalue_text_long,
                                  int studyids,
                                  int siteids,
                                  String dbname)
            throws MiddlewareException {

        String function_name = "callGBL0984";
        String ph_function = "GBL0984";
        ReturnID returnId = new ReturnID(0);
        long all_timer = System.currentTimeMillis();
        long items = 0;
        // The nineteen placeholders are bound below by index 1 to 19 in exactly this order. Adding
        // or moving an argument means changing this string and every set call's index together.
        String sCallStatement = "CALL opicm.GBL0984(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        try {
            debug(3, "executing " + function_name);

            String sTemp = null;
            StringBuffer sbTemp = null;
            String dbpwd = "opicmpdh";
            debug(3, "database needed for " + ph_function + " is " + dbpwd);
            // The connection is requested before any argument is checked, so if getDBConnection
            // throws, the call ends before validation.
            Connection conn = getDBConnection(dbpwd, ph_function);
            try {
                // Each null test comes before the getBytes call on the same argument, since
                // getBytes on a null reference throws NullPointerException.
                test(enterprise != null, "GBL0984:enterprise is null");
                debug(4, "GBL0984:enterprise:length = " + enterprise.getBytes("UTF8").length);
                // Limits are in UTF-8 bytes, not characters. "ABCDEFGH" passes at 8 bytes, but a
                // two-byte character such as "é" counts double, so five accented characters make
                // 10 bytes and fail.
                test(enterprise.getBytes("UTF8").length <= 8, "GBL0984:enterprise" + " length not <= 8 [" + "passed length=" + enterprise.getBytes("UTF8").length + "]");
                test(country_code != null, "GBL0984:countrycode is null");
                debug(4, "GBL0984:countrycode:length = " + country_code.getBytes("UTF8").length);
                test(country_code.getBytes("UTF8").length <= 2, "GBL0984:countrycode" + " length not <= 2 [" + "passed length=" + country_code.getBytes("UTF8").length + "]");
                test(language_code != null, "GBL0984:languagecode is null");
                debug(4, "GBL0984:languagecode:length = " + language_code.getBytes("UTF8").length);
                test(language_code.getBytes("UTF8").length <= 2, "GBL0984:languagecode" + " length not <= 2 [" + "passed length=" + language_code.getBytes("UTF8").length + "]");
                // Failure and trace messages name several arguments differently from their Java
                // names: model_ofcountries as countrylist, parententitytype as featentitytype,
                // entitytype as itementitytype, attributecode as attributetype, attributecharacter
                // as attributecode, attributevalue_flag as attributetoken, attributevalue_text as
                // attributevalue, attributevalue_text_long as attributevaluelong and dbname as
                // schema.
                test(model_ofcountries != null, "GBL0984:countrylist is null");
                debug(4, "GBL0984:countrylist:length = " + model_ofcountries.getBytes("UTF8").length);
                test(model_ofcountries.getBytes("UTF8").length <= 8, "GBL0984:countrylist" + " length not <= 8 [" + "passed length=" + model_ofcountries.getBytes("UTF8").length + "]");
                test(parententitytype != null, "GBL0984:featentitytype is null");
                debug(4, "GBL0984:featentitytype:length = " + parententitytype.getBytes("UTF8").length);
                test(parententitytype.getBytes("UTF8").length <= 32, "GBL0984:featentitytype" + " length not <= 32 [" + "passed length=" + parententitytype.getBytes("UTF8").length + "]");
                test(entitytype != null, "GBL0984:itementitytype is null");
                debug(4, "GBL0984:itementitytype:length = " + entitytype.getBytes("UTF8").length);
                test(entitytype.getBytes("UTF8").length <= 32, "GBL0984:itementitytype" + " length not <= 32 [" + "passed length=" + entitytype.getBytes("UTF8").length + "]");
                test(attributecode != null, "GBL0984:attributetype is null");
                debug(4, "GBL0984:attributetype:length = " + attributecode.getBytes("UTF8").length);
                test(attributecode.getBytes("UTF8").length <= 2, "GBL0984:attributetype" + " length not <= 2 [" + "passed length=" + attributecode.getBytes("UTF8").length + "]");
                test(attributecharacter != null, "GBL0984:attributecode is null");
                debug(4, "GBL0984:attributecode:length = " + attributecharacter.getBytes("UTF8").length);
                test(attributecharacter.getBytes("UTF8").length <= 32, "GBL0984:attributecode" + " length not <= 32 [" + "passed length=" + attributecharacter.getBytes("UTF8").length + "]");
                test(attributevalue_flag != null, "GBL0984:attributetoken is null");
                debug(4, "GBL0984:attributetoken:length = " + attributevalue_flag.getBytes("UTF8").length);
                test(attributevalue_flag.getBytes("UTF8").length <= 32, "GBL0984:attributetoken" + " length not <= 32 [" + "passed length=" + attributevalue_flag.getBytes("UTF8").length + "]");
                test(attributevalue_text != null, "GBL0984:attributevalue is null");
                debug(4, "GBL0984:attributevalue:length = " + attributevalue_text.getBytes("UTF8").length);
                test(attributevalue_text.getBytes("UTF8").length <= 254, "GBL0984:attributevalue" + " length not <= 254 [" + "passed length=" + attributevalue_text.getBytes("UTF8").length + "]");
                test(attributeuom != null, "GBL0984:attributeuom is null");
                debug(4, "GBL0984:attributeuom:length = " + attributeuom.getBytes("UTF8").length);
                test(attributeuom.getBytes("UTF8").length <= 50, "GBL0984:attributeuom" + " length not <= 50 [" + "passed length=" + attributeuom.getBytes("UTF8").length + "]");
                test(attributevalue_text_long != null, "GBL0984:attributevaluelong is null");
                debug(4, "GBL0984:attributevaluelong:length = " + attributevalue_text_long.getBytes("UTF8").length);
                test(attributevalue_text_long.getBytes("UTF8").length <= 3000, "GBL0984:attributevaluelong" + " length not <= 3000 [" + "passed length=" + attributevalue_text_long.getBytes("UTF8").length + "]");
                test(dbname != null, "GBL0984:schema is null");
                debug(4, "GBL0984:schema:length = " + dbname.getBytes("UTF8").length);
                test(dbname.getBytes("UTF8").length <= 8, "GBL0984:schema" + " length not <= 8 [" + "passed length=" + dbname.getBytes("UTF8").length + "]");
                // Values are joined with ':' in placeholder order for the level 3 trace only. A
                // value that itself contains ':' makes the fields ambiguous when the line is read
                // back.
                StringBuffer temp_sppparms = new StringBuffer();
                temp_sppparms.append("" + full_status);
                temp_sppparms.append(":" + enterprise);
                temp_sppparms.append(":" + country_code);
                temp_sppparms.append(":" + language_code);
                temp_sppparms.append(":" + end_entityid);
                temp_sppparms.append(":" + model_ofcountries);
                temp_sppparms.append(":" + parententitytype);
                temp_sppparms.append(":" + status_attribute_code);
                temp_sppparms.append(":" + entitytype);
                temp_sppparms.append(":" + entityid);
                temp_sppparms.append(":" + attributecode);
                temp_sppparms.append(":" + attributecharacter);
                temp_sppparms.append(":" + attributevalue_flag);
                temp_sppparms.append(":" + attributevalue_text);
                temp_sppparms.append(":" + attributeuom);
                temp_sppparms.append(":" + attributevalue_text_long);
                temp_sppparms.append(":" + studyids);
                temp_sppparms.append(":" + siteids);
                temp_sppparms.append(":" + dbname);
                String sParms = new String(temp_sppparms);
                debug(3, ph_function + " SPPARMS " + sParms);
            } catch (UnsupportedEncodingException ubc) {
                debug(0, "Threw an exception checking byte length " + ubc);
            }

            // ph_function is fixed to GBL0984 here, so the exclusion never matches and usage is
            // recorded whenever LogUsage() is true. This happens before the connection test, so a
            // call that then fails is still recorded.
            if (LogUsage() == true && !ph_function.equals("GBL9981")) {
                record_transaction(ph_function);
            }
            test(conn != null, "" + function_name + ":Connection handle is null");
            isPending(function_name);
            // Each call replaces the statement held in m_cstmtHandle, so the field always refers
            // to the most recent call on this instance.
            m_cstmtHandle = conn.prepareCall(sCallStatement);
            test(m_cstmtHandle != null, "" + function_name + ":Statement handle is null");
            // Parameter 1 is registered as an INTEGER output and also set from full_status, so it
            // carries a value in both directions. Registration must happen before executeUpdate,
            // and getInt(1) below reads the value the procedure left there.
            m_cstmtHandle.registerOutParameter(1, Types.INTEGER);
            m_cstmtHandle.setInt(1, full_status.intValue());
            m_cstmtHandle.setString(2, enterprise);
            m_cstmtHandle.setString(3, country_code);
            m_cstmtHandle.setString(4, language_code);
            // Integer arguments are bound as given; only the string arguments are null- and
            // length-tested above.
            m_cstmtHandle.setInt(5, end_entityid);
            m_cstmtHandle.setString(6, model_ofcountries);
            m_cstmtHandle.setString(7, parententitytype);
            m_cstmtHandle.setInt(8, status_attribute_code);
            m_cstmtHandle.setString(9, entitytype);
            m_cstmtHandle.setInt(10, entityid);
            m_cstmtHandle.setString(11, attributecode);
            m_cstmtHandle.setString(12, attributecharacter);
            m_cstmtHandle.setString(13, attributevalue_flag);
            m_cstmtHandle.setString(14, attributevalue_text);
            m_cstmtHandle.setString(15, attributeuom);
            m_cstmtHandle.setString(16, attributevalue_text_long);
            m_cstmtHandle.setInt(17, studyids);
            m_cstmtHandle.setInt(18, siteids);
            m_cstmtHandle.setString(19, dbname);

            m_cstmtHandle.executeUpdate();
            // The procedure's result reaches the caller only through full_status, which is
            // overwritten here. If any exception occurs first, full_status keeps the value it had
            // on entry.
            full_status.setValue(m_cstmtHandle.getInt(1));
        } catch (RuntimeException re) {
            MiddlewareException mwe = new MiddlewareException("(" + function_name + ") RuntimeException: " + re);
            debug(0, "RuntimeException trapped at " + function_name + ": " + re);
            StringWriter stack_trace = new StringWriter();
            re.printStackTrace(new PrintWriter(stack_trace));
            String s = stack_trace.toString();
            debug(0, "" + s);
            debug(3, "exiting " + function_name + " - error");
            throw mwe;
        } catch (Exception e) {
            MiddlewareException mwe = new MiddlewareException("(" + function_name + ") Exception: " + e);
            debug(0, "Exception trapped at " + function_name + ": " + e);
            debug(3, "exiting " + function_name + " - error");
            throw mwe;
        } finally {
            // This runs on success and failure alike. items holds elapsed milliseconds; a start at
            // 1000 and a finish at 1250 give 250.
            items = System.currentTimeMillis() - all_timer;
            debug(2, "timing " + ph_function + " " + Stopwatch.format(items));
        }

        // This line is reached only on success, since both handlers rethrow.
        debug(3, "exiting " + function_name);
    }

    /**
     * Calls GBL0986 with 8 parameters. Here the country and language codes may be up to 8 bytes,
     * unlike the 2-byte limit in callGBL0984.
     */
    public final void callGBL0986(ReturnStatus full_status,
                                  String enterprise,
                                  String countrycode,
                                  String languagecode,
                                  int end_entityid,
                                  String end_entitytype,
                                  int metaid,
                                  String dbname)
            throws MiddlewareException {

        String function_name = "callGBL0986";
        String ph_function = "GBL0986";
        ReturnID returnId = new ReturnID(0);
        long all_timer = System.currentTimeMillis();
        long items = 0;
        String sCallStatement = "CALL opicm.GBL0986(?,?,?,?,?,?,?,?)";
        try {
            debug(3, "executing " + function_name);

            String sTemp = null;
            StringBuffer sbTemp = null;
            String dbpwd = "opicmpdh";
            debug(3, "database needed for " + ph_function + " is " + dbpwd);
            Connection conn = getDBConnection(dbpwd, ph_function);
            try {
                test(enterprise != null, "GBL0986:enterprise is null");
                debug(4, "GBL0986:enterprise:length = " + enterprise.getBytes("UTF8").length);
                test(enterprise.getBytes("UTF8").length <= 8, "GBL0986:enterprise" + " length not <= 8 [" + "passed length=" + enterprise.getBytes("UTF8").length + "]");
                test(countrycode != null, "GBL0986:countrycode is null");
                debug(4, "GBL0986:countrycode:length = " + countrycode.getBytes("UTF8").length);
                test(countrycode.getBytes("UTF8").length <= 8, "GBL0986:countrycode" + " length not <= 8 [" + "passed length=" + countrycode.getBytes("UTF8").length + "]");
                test(languagecode != null, "GBL0986:languagecode is null");
                debug(4, "GBL0986:languagecode:length = " + languagecode.getBytes("UTF8").length);
                test(languagecode.getBytes("UTF8").length <= 8, "GBL0986:languagecode" + " length not <= 8 [" + "passed length=" + languagecode.getBytes("UTF8").length + "]");
                // end_entitytype is reported as featentitytype in the messages.
                test(end_entitytype != null, "GBL0986:featentitytype is null");
                debug(4, "GBL0986:featentitytype:length = " + end_entitytype.getBytes("UTF8").length);
                test(end_entitytype.getBytes("UTF8").length <= 32, "GBL0986:featentitytype" + " length not <= 32 [" + "passed length=" + end_entitytype.getBytes("UTF8").length + "]");
                test(dbname != null, "GBL0986:schema is null");
                debug(4, "GBL0986:schema:length = " + dbname.getBytes("UTF8").length);
                test(dbname.getBytes("UTF8").length <= 8, "GBL0986:schema" + " length not <= 8 [" + "passed length=" + dbname.getBytes("UTF8").length + "]");
                StringBuffer temp_sppparms = new StringBuffer();
                temp_sppparms.append("" + full_status);
                temp_sppparms.append(":" + enterprise);
                temp_sppparms.append(":" + countrycode);
                temp_sppparms.append(":" + languagecode);
                temp_sppparms.append(":" + end_entityid);
                temp_sppparms.append(":" + end_entitytype);
                temp_sppparms.append(":" + metaid);
                temp_sppparms.append(":" + dbname);
                String sParms = new String(temp_sppparms);
                debug(3, ph_function + " SPPARMS " + sParms);
            } catch (UnsupportedEncodingException ubc) {
                debug(0, "Threw an exception checking byte length " + ubc);
            }

            // As in callGBL0984, the constant name never equals the excluded one, so recording
            // depends only on LogUsage().
            if (LogUsage() == true && !ph_function.equals("GBL9981")) {
                record_transaction(ph_function);
            }
            test(conn != null, "" + function_name + ":Connection handle is null");
            isPending(function_name);
            m_cstmtHandle = conn.prepareCall(sCallStatement);
            test(m_cstmtHandle != null, "" + function_name + ":Statement handle is null");
            // Parameter 1 works both ways here too; after executeUpdate its output value replaces
            // full_status.
            m_cstmtHandle.registerOutParameter(1, Types.INTEGER);
            m_cstmtHandle.setInt(1, full_status.intValue());
            m_cstmtHandle.setString(2, enterprise);
            m_cstmtHandle.setString(3, countrycode);
            m_cstmtHandle.setString(4, languagecode);
            m_cstmtHandle.setInt(5, end_entityid);
            m_cstmtHandle.setString(6, end_entitytype);
            m_cstmtHandle.setInt(7, metaid);
            m_cstmtHandle.setString(8, dbname);

            m_cstmtHandle.executeUpdate();
            full_status.setValue(m_cstmtHandle.getInt(1));
        } catch (RuntimeException re) {
            MiddlewareException mwe = new MiddlewareException("(" + function_name + ") RuntimeException: " + re);
            debug(0, "RuntimeException trapped at " + function_name + ": " + re);
            StringWriter stack_trace = new StringWriter();
            re.printStackTrace(new PrintWriter(stack_trace));
            String s = stack_trace.toString();
            debug(0, "" + s);
            debug(3, "exiting " + function_name + " - error");
            throw mwe;
        } catch (Exception e) {
            MiddlewareException mwe = new MiddlewareException("(" + function_name + ") Exception: " + e);
            debug(0, "Exception trapped at " + function_name + ": " + e);
            debug(3, "exiting " + function_name + " - error");
            throw mwe;
        } finally {
            items = System.currentTimeMillis() - all_timer;
            debug(2, "timing " + ph_function + " " + Stopwatch.format(items));
        }

        debug(3, "exiting " + function_name);
    }

    /**
     * Calls GBL0988 with 7 parameters. enterprise, model_ofcountries, groupmark_code and dbname
     * are checked, while Part_ID and user_id are bound unchecked.
     */
    public final void callGBL0988(ReturnStatus full_status,
                                  String enterprise,
                                  int Part_ID,
                                  String model_ofcountries,
                                  String groupmark_code,
                                  int user_id,
                                  String dbname)
            throws MiddlewareException {

        String function_name = "callGBL0988";
        String ph_function = "GBL0988";
        ReturnID returnId = new ReturnID(0);
        long all_timer = System.currentTimeMillis();
        long items = 0;
        String sCallStatement = "CALL opicm.GBL0988(?,?,?,?,?,?,?)";
        try {
            debug(3, "executing " + function_name);

            String sTemp = null;
            StringBuffer sbTemp = null;
            String dbpwd = "opicmpdh";
            debug(3, "database needed for " + ph_function + " is " + dbpwd);
            Connection conn = getDBConnection(dbpwd, ph_function);
            try {
                test(enterprise != null, "GBL0988:enterprise is null");
                debug(4, "GBL0988:enterprise:length = " + enterprise.getBytes("UTF8").length);
                test(enterprise.getBytes("UTF8").length <= 8, "GBL0988:enterprise" + " length not <= 8 [" + "passed length=" + enterprise.getBytes("UTF8").length + "]");
                test(model_ofcountries != null, "GBL0988:countrylist is null");
                debug(4, "GBL0988:countrylist:length = " + model_ofcountries.getBytes("UTF8").length);
                test(model_ofcountries.getBytes("UTF8").length <= 8, "GBL0988:countrylist" + " length not <= 8 [" + "passed length=" + model_ofcountries.getBytes("UTF8").length + "]");
                // groupmark_code is reported as collentitytype in the messages.
                test(groupmark_code != null, "GBL0988:collentitytype is null");
                debug(4, "GBL0988:collentitytype:length = " + groupmark_code.getBytes("UTF8").length);
                test(groupmark_code.getBytes("UTF8").length <= 32, "GBL0988:collentitytype" + " length not <= 32 [" + "passed length=" + groupmark_code.getBytes("UTF8").length + "]");
                test(dbname != null, "GBL0988:schema is null");
                debug(4, "GBL0988:schema:length = " + dbname.getBytes("UTF8").length);
                test(dbname.getBytes("UTF8").length <= 8, "GBL0988:schema" + " length not <= 8 [" + "passed length=" + dbname.getBytes("UTF8").length + "]");
                StringBuffer temp_sppparms = new StringBuffer();
                temp_sppparms.append("" + full_status);
                temp_sppparms.append(":" + enterprise);
                temp_sppparms.append(":" + Part_ID);
                temp_sppparms.append(":" + model_ofcountries);
                temp_sppparms.append(":" + groupmark_code);
                temp_sppparms.append(":" + user_id);
                temp_sppparms.append(":" + dbname);
                String sParms = new String(temp_sppparms);
                debug(3, ph_function + " SPPARMS " + sParms);
            } catch (UnsupportedEncodingException ubc) {
                debug(0, "Threw an exception checking byte length " + ubc);
            }

            if (LogUsage() == true && !ph_function.equals("GBL9981")) {
                record_transaction(ph_function);
            }
            test(conn != null, "" + function_name + ":Connection handle is null");
            isPending(function_name);
            m_cstmtHandle = conn.prepareCall(sCallStatement);
            test(m_cstmtHandle != null, "" + function_name + ":Statement handle is null");
            // Parameter 1 works both ways here too; after executeUpdate its output value replaces
            // full_status.
            m_cstmtHandle.registerOutParameter(1, Types.INTEGER);
            m_cstmtHandle.setInt(1, full_status.intValue());
            m_cstmtHandle.setString(2, enterprise);
            m_cstmtHandle.setInt(3, Part_ID);
            m_cstmtHandle.setString(4, model_ofcountries);
            m_cstmtHandle.setString(5, groupmark_code);
            m_cstmtHandle.setInt(6, user_id);
            m_cstmtHandle.setString(7, dbname);

            m_cstmtHandle.executeUpdate();
            full_status.setValue(m_cstmtHandle.getInt(1));
        } catch (RuntimeException re) {
            MiddlewareException mwe = new MiddlewareException("(" + function_name + ") RuntimeException: " + re);
            debug(0, "RuntimeException trapped at " + function_name + ": " + re);
            StringWriter stack_trace = new StringWriter();
            re.printStackTrace(new PrintWriter(stack_trace));
            String s = stack_trace.toString();
            debug(0, "" + s);
            debug(3, "exiting " + function_name + " - error");
            throw mwe;
        } catch (Exception e) {
            MiddlewareException mwe = new MiddlewareException("(" + function_name + ") Exception: " + e);
            debug(0, "Exception trapped at " + function_name + ": " + e);
            debug(3, "exiting " + function_name + " - error");
            throw mwe;
        } finally {
            items = System.currentTimeMillis() - all_timer;
            debug(2, "timing " + ph_function + " " + Stopwatch.format(items));
        }

        debug(3, "exiting " + function_name);
    }

    /**
     * Calls GBL0989 with 6 parameters. Part_ID is bound fifth, after catelog_inport_code, matching
     * its position in the Java signature.
     */
    public final void callGBL0989(ReturnStatus full_status,
                                  String enterprise,
                                  String model_ofcountries,
                                  String catelog_inport_code,
                                  int Part_ID,
                                  String dbname)
            throws MiddlewareException {

        String function_name = "callGBL0989";
        String ph_function = "GBL0989";
        ReturnID returnId = new ReturnID(0);
        long all_timer = System.currentTimeMillis();
        long items = 0;
        String sCallStatement = "CALL opicm.GBL0989(?,?,?,?,?,?)";
        try {
            debug(3, "executing " + function_name);

            String sTemp = null;
            StringBuffer sbTemp = null;
            String dbpwd = "opicmpdh";
            debug(3, "database needed for " + ph_function + " is " + dbpwd);
            Connection conn = getDBConnection(dbpwd, ph_function);
            try {
                test(enterprise != null, "GBL0989:enterprise is null");
                debug(4, "GBL0989:enterprise:length = " + enterprise.getBytes("UTF8").length);
                test(enterprise.getBytes("UTF8").length <= 8, "GBL0989:enterprise" + " length not <= 8 [" + "passed length=" + enterprise.getBytes("UTF8").length + "]");
                test(model_ofcountries != null, "GBL0989:countrylist is null");
                debug(4, "GBL0989:countrylist:length = " + model_ofcountries.getBytes("UTF8").length);
                test(model_ofcountries.getBytes("UTF8").length <= 8, "GBL0989:countrylist" + " length not <= 8 [" + "passed length=" + model_ofcountries.getBytes("UTF8").length + "]");
                // catelog_inport_code is reported as WWPRODENTITYTYPEFROM in the messages.
                test(catelog_inport_code != null, "GBL0989:WWPRODENTITYTYPEFROM is null");
                debug(4, "GBL0989:wWPRODENTITYTYPEFROM:length = " + catelog_inport_code.getBytes("UTF8").length);
                test(catelog_inport_code.getBytes("UTF8").length <= 32, "GBL0989:wWPRODENTITYTYPEFROM" + " length not <= 32 [" + "passed length=" + catelog_inport_code.getBytes("UTF8").length + "]");
                // In this method, messages report dbname as COMPATTYPE, and it may be up to 9
                // bytes, one more than the 8-byte limit on dbname in the other wrappers.
                test(dbname != null, "GBL0989:COMPATTYPE is null");
                debug(4, "GBL0989:cOMPATTYPE:length = " + dbname.getBytes("UTF8").length);
                test(dbname.getBytes("UTF8").length <= 9, "GBL0989:cOMPATTYPE" + " length not <= 9 [" + "passed length=" + dbname.getBytes("UTF8").length + "]");
                StringBuffer temp_sppparms = new StringBuffer();
                temp_sppparms.append("" + full_status);
                temp_sppparms.append(":" + enterprise);
                temp_sppparms.append(":" + model_ofcountries);
                temp_sppparms.append(":" + catelog_inport_code);
                temp_sppparms.append(":" + Part_ID);
                temp_sppparms.append(":" + dbname);
                String sParms = new String(temp_sppparms);
                debug(3, ph_function + " SPPARMS " + sParms);
            } catch (UnsupportedEncodingException ubc) {
                debug(0, "Threw an exception checking byte length " + ubc);
            }

            if (LogUsage() == true && !ph_function.equals("GBL9981")) {
                record_transaction(ph_function);
            }
            test(conn != null, "" + function_name + ":Connection handle is null");
            isPending(function_name);
            m_cstmtHandle = conn.prepareCall(sCallStatement);
            test(m_cstmtHandle != null, "" + function_name + ":Statement handle is null");
            // Parameter 1 works both ways here too; after executeUpdate its output value replaces
            // full_status.
            m_cstmtHandle.registerOutParameter(1, Types.INTEGER);
            m_cstmtHandle.setInt(1, full_status.intValue());
            m_cstmtHandle.setString(2, enterprise);
            m_cstmtHandle.setString(3, model_ofcountries);
            m_cstmtHandle.setString(4, catelog_inport_code);
            m_cstmtHandle.setInt(5, Part_ID);
            m_cstmtHandle.setString(6, dbname);

            m_cstmtHandle.executeUpdate();
            full_status.setValue(m_cstmtHandle.getInt(1));
        } catch (RuntimeException re) {
            MiddlewareException mwe = new MiddlewareException("(" + function_name + ") RuntimeException: " + re);
            debug(0, "RuntimeException trapped at " + function_name + ": " + re);
            StringWriter stack_trace = new StringWriter();
            re.printStackTrace(new PrintWriter(stack_trace));
            String s = stack_trace.toString();
            debug(0, "" + s);
            debug(3, "exiting " + function_name + " - error");
            throw mwe;
        } catch (Exception e) {
            MiddlewareException mwe = new MiddlewareException("(" + function_name + ") Exception: " + e);
            debug(0, "Exception trapped at " + function_name + ": " + e);
            debug(3, "exiting " + function_name + " - error");
            throw mwe;
        } finally {
            items = System.currentTimeMillis() - all_timer;
            debug(2, "timing " + ph_function + " " + Stopwatch.format(items));
        }

        debug(3, "exiting " + function_name);
    }

}
