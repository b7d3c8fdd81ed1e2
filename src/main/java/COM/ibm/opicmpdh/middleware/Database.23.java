package COM.ibm.opicmpdh.middleware;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.sql.CallableStatement;
import java.sql.Connection;

/**
 * Database is a wrapper class that wraps stored procedure calls
 * in a simple interface that can be used within the Middleware tier to execute
 * application logic.
 */
public final class Database {
    /**
     * Holds the statement prepared by the most recent call. Every callGBLxxxx method replaces it,
     * so one Database instance serves one call at a time; a second call running at once would
     * overwrite the handle the first call is still using.
     */
    private CallableStatement m_cstmtHandle = null;

    /**
     * This method executes GBL0979
     *
     */

    public final void callGBL0979(ReturnStatus returnStatus,

                                  String enterprise, //CHAR(8)

                                  String parententitytype, //CHAR(32)

                                  int parententityid, //INTEGER

                                  String collentitytype, //CHAR(32)

                                  int ntoone, //INTEGER

                                  int scrplock, //INTEGER

                                  String schema //CHAR(8)

    )

            throws MiddlewareException {
        // Runs stored procedure GBL0979 with seven inputs after checking the string arguments.
        // returnStatus is both input and output: its value is sent as parameter 1 and then
        // replaced by the procedure's return code. Any failure reaches the caller as
        // MiddlewareException.
        new ReturnID(0);
        long timeStart = System.currentTimeMillis();
        long timeEnd = 0;
        try {
            debug(3, "executing callGBL0979");

            // database needed for this call
            String db = "opicmpdh";
            debug(3, "database needed for GBL0979 is " + db);
            Connection dbConnection = getDBConnection(db, "GBL0979");

            // Validate call parameters

            try {
                // String arguments must be non-null and fit their CHAR width measured in UTF-8
                // bytes, not characters. For example, "ÄÄÄÄÄ" is 5 characters but 10 bytes, so it
                // fails the 8-byte enterprise limit. Each null test sits before the getBytes calls
                // on that argument, because getBytes on null throws NullPointerException. Integer
                // arguments get no range check.
                test(enterprise != null, "GBL0979:enterprise is null");
                debug(4, "GBL0979:enterprise:length = " + enterprise.getBytes("UTF8").length);
                test(enterprise.getBytes("UTF8").length <= 8, "GBL0979:enterprise length not <= 8 [passed length=" + enterprise.getBytes("UTF8").length + "]");
                test(parententitytype != null, "GBL0979:parententitytype is null");
                debug(4, "GBL0979:parententitytype:length = " + parententitytype.getBytes("UTF8").length);
                test(parententitytype.getBytes("UTF8").length <= 32, "GBL0979:parententitytype length not <= 32 [passed length=" + parententitytype.getBytes("UTF8").length + "]");

                test(collentitytype != null, "GBL0979:collentitytype is null");
                debug(4, "GBL0979:collentitytype:length = " + collentitytype.getBytes("UTF8").length);
                test(collentitytype.getBytes("UTF8").length <= 32, "GBL0979:collentitytype length not <= 32 [passed length=" + collentitytype.getBytes("UTF8").length + "]");

                test(schema != null, "GBL0979:schema is null");
                debug(4, "GBL0979:schema:length = " + schema.getBytes("UTF8").length);
                test(schema.getBytes("UTF8").length <= 8, "GBL0979:schema length not <= 8 [passed length=" + schema.getBytes("UTF8").length + "]");

                // The trace joins all arguments with ':' in placeholder order. For example,
                // enterprise "E1", parententitytype "MODEL" and parententityid 5 appear as
                // "...:E1:MODEL:5:...". A value that contains ':' itself makes the trace ambiguous
                // to read.
                StringBuffer sbuf = new StringBuffer();


                sbuf.append("" + returnStatus);
                sbuf.append(":" + enterprise);
                sbuf.append(":" + parententitytype);
                sbuf.append(":" + parententityid);
                sbuf.append(":" + collentitytype);
                sbuf.append(":" + ntoone);
                sbuf.append(":" + scrplock);
                sbuf.append(":" + schema);

                String spParms = new String(sbuf);

                debug(3, "GBL0979 SPPARMS " + spParms);
            } catch (UnsupportedEncodingException uee) {
                // If the "UTF8" charset name is not recognised, the remaining checks and the
                // parameter trace are skipped, and the call still goes ahead to the database.
                debug(0, "Threw an exception checking byte length " + uee);
            }


            if (LogUsage()) {
                // Comparing these two different literals is always false, so the transaction is
                // recorded whenever LogUsage() is true.
                if (!("GBL0979".equals("GBL9981"))) {

                    record_transaction("GBL0979");

                }
            }
            // There are eight placeholders: the return-code slot plus the seven arguments. Adding
            // or removing an argument means changing this count, the setter indexes and the trace
            // together, keeping the signature order.
            String sqlQuery = "CALL opicm.GBL0979(?,?,?,?,?,?,?,?)";


            // The connection was fetched before validation, so a null handle is only detected
            // here, after the argument checks and usage recording have already run.
            test(dbConnection != null, "callGBL0979:Connection handle is null");
            isPending("callGBL0979");
            m_cstmtHandle = dbConnection.prepareCall(sqlQuery);

            test(m_cstmtHandle != null, "callGBL0979:Statement handle is null");
            // Parameter 1 is INOUT. It is registered here as an INTEGER output and set from
            // returnStatus on the next line. The set call gives the procedure its input value, and
            // the registration lets getInt(1) read the procedure's return code after execution.
            // Both are needed.
            m_cstmtHandle.registerOutParameter(1, java.sql.Types.INTEGER); //return_code

            m_cstmtHandle.setInt(1, returnStatus.intValue());

            m_cstmtHandle.setString(2, enterprise);

            m_cstmtHandle.setString(3, parententitytype);

            m_cstmtHandle.setInt(4, parententityid);

            m_cstmtHandle.setString(5, collentitytype);

            m_cstmtHandle.setInt(6, ntoone);

            m_cstmtHandle.setInt(7, scrplock);

            m_cstmtHandle.setString(8, schema);
            // The result is read from the OUT parameter below; the update count returned here is
            // not used.
            m_cstmtHandle.executeUpdate();
            returnStatus.setValue(m_cstmtHandle.getInt(1));


        } catch (RuntimeException re) {
            MiddlewareException me = new MiddlewareException("(callGBL0979) RuntimeException: " + re);
            debug(0, "RuntimeException trapped at callGBL0979: " + re);
            StringWriter writer = new StringWriter();
            re.printStackTrace(new PrintWriter(writer));
            String stackTrace = writer.toString();
            debug(0, "" + stackTrace);
            debug(3, "exiting callGBL0979 - error");
            throw me;
        } catch (Exception e) {
            MiddlewareException me = new MiddlewareException("(callGBL0979) Exception: " + e);
            debug(0, "Exception trapped at callGBL0979: " + e);
            debug(3, "exiting callGBL0979 - error");
            throw me;
        } finally {
            // Runs on success and on failure. The elapsed time covers connection lookup,
            // validation, usage recording and execution.
            timeEnd = System.currentTimeMillis();
            debug(2, "timing GBL0979 " + Stopwatch.format(timeEnd - timeStart));
        }
        debug(3, "exiting callGBL0979");
    } //callGBL0979

    /**
     * This method executes GBL0980
     *
     */

    public final void callGBL0980(ReturnStatus returnStatus,

                                  String enterprise, //CHAR(8)

                                  String countrycode, //CHAR(2)

                                  String languagecode, //CHAR(2)

                                  int itemid, //INTEGER

                                  String countrylist, //CHAR(8)

                                  String featentitytype, //CHAR(32)

                                  int featitemid, //INTEGER

                                  String status, //CHAR(32)

                                  String status_fc, //CHAR(8)

                                  int scrollpos, //INTEGER

                                  String schema //CHAR(8)

    )

            throws MiddlewareException {
        // Same flow as callGBL0979, for GBL0980 with eleven inputs. returnStatus is sent as
        // parameter 1 and overwritten with the procedure's return code.
        new ReturnID(0);
        long timeStart = System.currentTimeMillis();
        long timeEnd = 0;
        try {
            debug(3, "executing callGBL0980");

            // database needed for this call
            String db = "opicmpdh";
            debug(3, "database needed for GBL0980 is " + db);
            Connection dbConnection = getDBConnection(db, "GBL0980");

            // Validate call parameters

            try {
                test(enterprise != null, "GBL0980:enterprise is null");
                debug(4, "GBL0980:enterprise:length = " + enterprise.getBytes("UTF8").length);
                test(enterprise.getBytes("UTF8").length <= 8, "GBL0980:enterprise length not <= 8 [passed length=" + enterprise.getBytes("UTF8").length + "]");
                test(countrycode != null, "GBL0980:countrycode is null");
                debug(4, "GBL0980:countrycode:length = " + countrycode.getBytes("UTF8").length);
                // countrycode and languagecode allow at most 2 UTF-8 bytes, so a single non-ASCII
                // letter such as "é" (2 bytes) already fills the limit.
                test(countrycode.getBytes("UTF8").length <= 2, "GBL0980:countrycode length not <= 2 [passed length=" + countrycode.getBytes("UTF8").length + "]");
                test(languagecode != null, "GBL0980:languagecode is null");
                debug(4, "GBL0980:languagecode:length = " + languagecode.getBytes("UTF8").length);
                test(languagecode.getBytes("UTF8").length <= 2, "GBL0980:languagecode length not <= 2 [passed length=" + languagecode.getBytes("UTF8").length + "]");
                test(countrylist != null, "GBL0980:countrylist is null");
                debug(4, "GBL0980:countrylist:length = " + countrylist.getBytes("UTF8").length);
                test(countrylist.getBytes("UTF8").length <= 8, "GBL0980:countrylist length not <= 8 [passed length=" + countrylist.getBytes("UTF8").length + "]");
                test(featentitytype != null, "GBL0980:featentitytype is null");
                debug(4, "GBL0980:featentitytype:length = " + featentitytype.getBytes("UTF8").length);
                test(featentitytype.getBytes("UTF8").length <= 32, "GBL0980:featentitytype length not <= 32 [passed length=" + featentitytype.getBytes("UTF8").length + "]");
                test(status != null, "GBL0980:status is null");
                debug(4, "GBL0980:status:length = " + status.getBytes("UTF8").length);
                test(status.getBytes("UTF8").length <= 32, "GBL0980:status length not <= 32 [passed length=" + status.getBytes("UTF8").length + "]");
                test(status_fc != null, "GBL0980:status_fc is null");
                debug(4, "GBL0980:status_fc:length = " + status_fc.getBytes("UTF8").length);
                test(status_fc.getBytes("UTF8").length <= 8, "GBL0980:status_fc length not <= 8 [passed length=" + status_fc.getBytes("UTF8").length + "]");
                test(schema != null, "GBL0980:schema is null");
                debug(4, "GBL0980:schema:length = " + schema.getBytes("UTF8").length);
                test(schema.getBytes("UTF8").length <= 8, "GBL0980:schema length not <= 8 [passed length=" + schema.getBytes("UTF8").length + "]");

                StringBuffer sbuf = new StringBuffer();


                sbuf.append("" + returnStatus);
                sbuf.append(":" + enterprise);
                sbuf.append(":" + countrycode);
                sbuf.append(":" + languagecode);
                sbuf.append(":" + itemid);
                sbuf.append(":" + countrylist);
                sbuf.append(":" + featentitytype);
                sbuf.append(":" + featitemid);
                sbuf.append(":" + status);
                sbuf.append(":" + status_fc);
                sbuf.append(":" + scrollpos);
                sbuf.append(":" + schema);

                String spParms = new String(sbuf);

                debug(3, "GBL0980 SPPARMS " + spParms);
            } catch (UnsupportedEncodingException uee) {
                debug(0, "Threw an exception checking byte length " + uee);
            }


            if (LogUsage()) {
                // This comparison is always false, so the transaction is recorded whenever
                // LogUsage() is true.
                if (!("GBL0980".equals("GBL9981"))) {

                    record_transaction("GBL0980");

                }
            }
            // There are twelve placeholders: the return-code slot plus eleven arguments. Setter
            // indexes 2 to 12 follow the signature order.
            String sqlQuery = "CALL opicm.GBL0980(?,?,?,?,?,?,?,?,?,?,?,?)";


            test(dbConnection != null, "callGBL0980:Connection handle is null");
            isPending("callGBL0980");
            m_cstmtHandle = dbConnection.prepareCall(sqlQuery);

            test(m_cstmtHandle != null, "callGBL0980:Statement handle is null");
            // This is INOUT as in callGBL0979: it is registered for output and also set from
            // returnStatus.
            m_cstmtHandle.registerOutParameter(1, java.sql.Types.INTEGER); //return_code

            m_cstmtHandle.setInt(1, returnStatus.intValue());

            m_cstmtHandle.setString(2, enterprise);

            m_cstmtHandle.setString(3, countrycode);

            m_cstmtHandle.setString(4, languagecode);

            m_cstmtHandle.setInt(5, itemid);

            m_cstmtHandle.setString(6, countrylist);

            m_cstmtHandle.setString(7, featentitytype);

            m_cstmtHandle.setInt(8, featitemid);

            m_cstmtHandle.setString(9, status);

            m_cstmtHandle.setString(10, status_fc);

            m_cstmtHandle.setInt(11, scrollpos);

            m_cstmtHandle.setString(12, schema);
            m_cstmtHandle.executeUpdate();
            returnStatus.setValue(m_cstmtHandle.getInt(1));


        } catch (RuntimeException re) {
            MiddlewareException me = new MiddlewareException("(callGBL0980) RuntimeException: " + re);
            debug(0, "RuntimeException trapped at callGBL0980: " + re);
            StringWriter writer = new StringWriter();
            re.printStackTrace(new PrintWriter(writer));
            String stackTrace = writer.toString();
            debug(0, "" + stackTrace);
            debug(3, "exiting callGBL0980 - error");
            throw me;
        } catch (Exception e) {
            MiddlewareException me = new MiddlewareException("(callGBL0980) Exception: " + e);
            debug(0, "Exception trapped at callGBL0980: " + e);
            debug(3, "exiting callGBL0980 - error");
            throw me;
        } finally {
            timeEnd = System.currentTimeMillis();
            debug(2, "timing GBL0980 " + Stopwatch.format(timeEnd - timeStart));
        }
        debug(3, "exiting callGBL0980");
    } //callGBL0980

    /**
     * This method executes GBL0981
     *
     */

    public final void callGBL0981(ReturnStatus returnStatus,

                                  String enterprise, //CHAR(8)

                                  String countrycode, //CHAR(2)

                                  String languagecode, //CHAR(2)

                                  int itemid, //INTEGER

                                  String countrylist, //CHAR(8)

                                  String prodentitytype, //CHAR(32)

                                  int prodstructitemid, //INTEGER

                                  String structentitytype, //CHAR(32)

                                  int structfeatitemid, //INTEGER

                                  String featentitytype, //CHAR(32)

                                  int featitemid, //INTEGER

                                  String anndate, //CHAR(12)

                                  String withdrawdate, //CHAR(12)

                                  String pubfrom, //CHAR(12)

                                  String pubto, //CHAR(12)

                                  int pricingflag, //INTEGER

                                  int announcementflag, //INTEGER

                                  int availflag, //INTEGER

                                  String priced, //CHAR(32)

                                  String priced_fc, //CHAR(12)

                                  int scrollpos, //INTEGER

                                  String schema //CHAR(8)

    )

            throws MiddlewareException {
        // Same flow as callGBL0979, for GBL0981 with twenty-two inputs. returnStatus is sent as
        // parameter 1 and overwritten with the procedure's return code.
        new ReturnID(0);
        long timeStart = System.currentTimeMillis();
        long timeEnd = 0;
        try {
            debug(3, "executing callGBL0981");

            // database needed for this call
            String db = "opicmpdh";
            debug(3, "database needed for GBL0981 is " + db);
            Connection dbConnection = getDBConnection(db, "GBL0981");

            // Validate call parameters

            try {
                test(enterprise != null, "GBL0981:enterprise is null");
                debug(4, "GBL0981:enterprise:length = " + enterprise.getBytes("UTF8").length);
                test(enterprise.getBytes("UTF8").length <= 8, "GBL0981:enterprise length not <= 8 [passed length=" + enterprise.getBytes("UTF8").length + "]");
                test(countrycode != null, "GBL0981:countrycode is null");
                debug(4, "GBL0981:countrycode:length = " + countrycode.getBytes("UTF8").length);
                test(countrycode.getBytes("UTF8").length <= 2, "GBL0981:countrycode length not <= 2 [passed length=" + countrycode.getBytes("UTF8").length + "]");
                test(languagecode != null, "GBL0981:languagecode is null");
                debug(4, "GBL0981:languagecode:length = " + languagecode.getBytes("UTF8").length);
                test(languagecode.getBytes("UTF8").length <= 2, "GBL0981:languagecode length not <= 2 [passed length=" + languagecode.getBytes("UTF8").length + "]");
                test(countrylist != null, "GBL0981:countrylist is null");
                debug(4, "GBL0981:countrylist:length = " + countrylist.getBytes("UTF8").length);
                test(countrylist.getBytes("UTF8").length <= 8, "GBL0981:countrylist length not <= 8 [passed length=" + countrylist.getBytes("UTF8").length + "]");
                test(prodentitytype != null, "GBL0981:prodentitytype is null");
                debug(4, "GBL0981:prodentitytype:length = " + prodentitytype.getBytes("UTF8").length);
                test(prodentitytype.getBytes("UTF8").length <= 32, "GBL0981:prodentitytype length not <= 32 [passed length=" + prodentitytype.getBytes("UTF8").length + "]");
                test(structentitytype != null, "GBL0981:structentitytype is null");
                debug(4, "GBL0981:structentitytype:length = " + structentitytype.getBytes("UTF8").length);
                test(structentitytype.getBytes("UTF8").length <= 32, "GBL0981:structentitytype length not <= 32 [passed length=" + structentitytype.getBytes("UTF8").length + "]");
                test(featentitytype != null, "GBL0981:featentitytype is null");
                debug(4, "GBL0981:featentitytype:length = " + featentitytype.getBytes("UTF8").length);
                test(featentitytype.getBytes("UTF8").length <= 32, "GBL0981:featentitytype length not <= 32 [passed length=" + featentitytype.getBytes("UTF8").length + "]");
                test(anndate != null, "GBL0981:anndayte is null");
                debug(4, "GBL0981:anndayte:length = " + anndate.getBytes("UTF8").length);
                // anndate, withdrawdate, pubfrom, pubto and priced_fc are limited to 12 UTF-8
                // bytes. Only length is checked here, not the format of their contents.
                test(anndate.getBytes("UTF8").length <= 12, "GBL0981:anndayte length not <= 12 [passed length=" + anndate.getBytes("UTF8").length + "]");
                test(withdrawdate != null, "GBL0981:withdrawdayte is null");
                debug(4, "GBL0981:withdrawdayte:length = " + withdrawdate.getBytes("UTF8").length);
                test(withdrawdate.getBytes("UTF8").length <= 12, "GBL0981:withdrawdayte length not <= 12 [passed length=" + withdrawdate.getBytes("UTF8").length + "]");
                test(pubfrom != null, "GBL0981:pubfrom is null");
                debug(4, "GBL0981:pubfrom:length = " + pubfrom.getBytes("UTF8").length);
                test(pubfrom.getBytes("UTF8").length <= 12, "GBL0981:pubfrom length not <= 12 [passed length=" + pubfrom.getBytes("UTF8").length + "]");
                test(pubto != null, "GBL0981:pubto is null");
                debug(4, "GBL0981:pubto:length = " + pubto.getBytes("UTF8").length);
                test(pubto.getBytes("UTF8").length <= 12, "GBL0981:pubto length not <= 12 [passed length=" + pubto.getBytes("UTF8").length + "]");
                test(priced != null, "GBL0981:priced is null");
                debug(4, "GBL0981:priced:length = " + priced.getBytes("UTF8").length);
                test(priced.getBytes("UTF8").length <= 32, "GBL0981:priced length not <= 32 [passed length=" + priced.getBytes("UTF8").length + "]");
                test(priced_fc != null, "GBL0981:priced_fc is null");
                debug(4, "GBL0981:priced_fc:length = " + priced_fc.getBytes("UTF8").length);
                test(priced_fc.getBytes("UTF8").length <= 12, "GBL0981:priced_fc length not <= 12 [passed length=" + priced_fc.getBytes("UTF8").length + "]");
                test(schema != null, "GBL0981:schema is null");
                debug(4, "GBL0981:schema:length = " + schema.getBytes("UTF8").length);
                test(schema.getBytes("UTF8").length <= 8, "GBL0981:schema length not <= 8 [passed length=" + schema.getBytes("UTF8").length + "]");

                StringBuffer sbuf = new StringBuffer();


                sbuf.append("" + returnStatus);
                sbuf.append(":" + enterprise);
                sbuf.append(":" + countrycode);
                sbuf.append(":" + languagecode);
                sbuf.append(":" + itemid);
                sbuf.append(":" + countrylist);
                sbuf.append(":" + prodentitytype);
                sbuf.append(":" + prodstructitemid);
                sbuf.append(":" + structentitytype);
                sbuf.append(":" + structfeatitemid);
                sbuf.append(":" + featentitytype);
                sbuf.append(":" + featitemid);
                sbuf.append(":" + anndate);
                sbuf.append(":" + withdrawdate);
                sbuf.append(":" + pubfrom);
                sbuf.append(":" + pubto);
                sbuf.append(":" + pricingflag);
                sbuf.append(":" + announcementflag);
                sbuf.append(":" + availflag);
                sbuf.append(":" + priced);
                sbuf.append(":" + priced_fc);
                sbuf.append(":" + scrollpos);
                sbuf.append(":" + schema);

                String spParms = new String(sbuf);

                debug(3, "GBL0981 SPPARMS " + spParms);
            } catch (UnsupportedEncodingException uee) {
                debug(0, "Threw an exception checking byte length " + uee);
            }


            if (LogUsage()) {
                // This comparison is always false, so the transaction is recorded whenever
                // LogUsage() is true.
                if (!("GBL0981".equals("GBL9981"))) {

                    record_transaction("GBL0981");

                }
            }
            // There are twenty-three placeholders: the return-code slot plus twenty-two arguments.
            // Setter indexes 2 to 23 must follow the signature order, and so must the trace above.
            String sqlQuery = "CALL opicm.GBL0981(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";


            test(dbConnection != null, "callGBL0981:Connection handle is null");
            isPending("callGBL0981");
            m_cstmtHandle = dbConnection.prepareCall(sqlQuery);

            test(m_cstmtHandle != null, "callGBL0981:Statement handle is null");
            // This is INOUT as in callGBL0979: it is registered for output and also set from
            // returnStatus.
            m_cstmtHandle.registerOutParameter(1, java.sql.Types.INTEGER); //return_code

            m_cstmtHandle.setInt(1, returnStatus.intValue());

            m_cstmtHandle.setString(2, enterprise);

            m_cstmtHandle.setString(3, countrycode);

            m_cstmtHandle.setString(4, languagecode);

            m_cstmtHandle.setInt(5, itemid);

            m_cstmtHandle.setString(6, countrylist);

            m_cstmtHandle.setString(7, prodentitytype);

            m_cstmtHandle.setInt(8, prodstructitemid);

            m_cstmtHandle.setString(9, structentitytype);

            m_cstmtHandle.setInt(10, structfeatitemid);

            m_cstmtHandle.setString(11, featentitytype);

            m_cstmtHandle.setInt(12, featitemid);

            m_cstmtHandle.setString(13, anndate);

            m_cstmtHandle.setString(14, withdrawdate);

            m_cstmtHandle.setString(15, pubfrom);

            m_cstmtHandle.setString(16, pubto);

            m_cstmtHandle.setInt(17, pricingflag);

            m_cstmtHandle.setInt(18, announcementflag);

            m_cstmtHandle.setInt(19, availflag);

            m_cstmtHandle.setString(20, priced);

            m_cstmtHandle.setString(21, priced_fc);

            m_cstmtHandle.setInt(22, scrollpos);

            m_cstmtHandle.setString(23, schema);
            m_cstmtHandle.executeUpdate();
            returnStatus.setValue(m_cstmtHandle.getInt(1));


        } catch (RuntimeException re) {
            MiddlewareException me = new MiddlewareException("(callGBL0981) RuntimeException: " + re);
            debug(0, "RuntimeException trapped at callGBL0981: " + re);
            StringWriter writer = new StringWriter();
            re.printStackTrace(new PrintWriter(writer));
            String stackTrace = writer.toString();
            debug(0, "" + stackTrace);
            debug(3, "exiting callGBL0981 - error");
            throw me;
        } catch (Exception e) {
            MiddlewareException me = new MiddlewareException("(callGBL0981) Exception: " + e);
            debug(0, "Exception trapped at callGBL0981: " + e);
            debug(3, "exiting callGBL0981 - error");
            throw me;
        } finally {
            // Runs on success and on failure. The elapsed time covers connection lookup,
            // validation and execution.
            timeEnd = System.currentTimeMillis();
            debug(2, "timing GBL0981 " + Stopwatch.format(timeEnd - timeStart));
        }
        debug(3, "exiting callGBL0981");
    } //callGBL0981

}
