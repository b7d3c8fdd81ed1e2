package COM.ibm.opicmpdh.middleware;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Types;

/**
 * Each callGBL method validates its arguments, invokes the stored procedure of the same name
 * through a CallableStatement and puts the procedure's status back into the caller's ReturnStatus.
 */
public final class Database {
    /**
     * Every call reassigns this field and nothing here closes it, so the statement stays open
     * after the call returns.
     */
    private CallableStatement m_cstmtHandle = null;

    /**
     * The returned ResultSet comes from m_cstmtHandle, which the next call on this instance
     * overwrites. Read the rows before making another call here.
     */
    public final ResultSet callGBL8708(ReturnStatus returnStatus, String enterprise, String entity1Type,
            int entity1Id, String cat, String subCat, String group, String subGroup, int le, String valOn,
            String effOn) throws MiddlewareException {
        ReturnID returnID = new ReturnID(0);
        ResultSet rsReturnHandle = null;
        // Taken before the connection is fetched, so the logged time also covers validation and
        // connection lookup.
        long mwTimeStart = System.currentTimeMillis();
        long mwTime = 0;
        boolean doLogUsage = false;
        try {
            debug(3, "executing callGBL8708");
            String dbSchema = "opicmpdh";
            debug(3, "database needed for GBL8708 is " + dbSchema);
            Connection dbConnect = getDBConnection(dbSchema, "GBL8708");
            try {
                // Each null test comes before that value's getBytes call, because the length check
                // dereferences the value.
                test(enterprise != null, "GBL8708:Enterprise is null");
                // Limits count UTF-8 bytes, not characters. "é" is two bytes, so a 16-character
                // enterprise with one accented letter measures 17 and fails.
                debug(4, "GBL8708:enterprise:length = " + enterprise.getBytes("UTF8").length);
                test(enterprise.getBytes("UTF8").length <= 16,
                        "GBL8708:enterprise length not <= 16 [passed length=" + enterprise.getBytes("UTF8").length + "]");
                test(entity1Type != null, "GBL8708:Entity1Type is null");
                debug(4, "GBL8708:entity1Type:length = " + entity1Type.getBytes("UTF8").length);
                test(entity1Type.getBytes("UTF8").length <= 32,
                        "GBL8708:entity1Type length not <= 32 [passed length=" + entity1Type.getBytes("UTF8").length
                                + "]");
                test(cat != null, "GBL8708:Cat is null");
                debug(4, "GBL8708:cat:length = " + cat.getBytes("UTF8").length);
                test(cat.getBytes("UTF8").length <= 32,
                        "GBL8708:cat length not <= 32 [passed length=" + cat.getBytes("UTF8").length + "]");
                test(subCat != null, "GBL8708:SubCat is null");
                debug(4, "GBL8708:subCat:length = " + subCat.getBytes("UTF8").length);
                test(subCat.getBytes("UTF8").length <= 32,
                        "GBL8708:subCat length not <= 32 [passed length=" + subCat.getBytes("UTF8").length + "]");
                test(group != null, "GBL8708:Group is null");
                debug(4, "GBL8708:group:length = " + group.getBytes("UTF8").length);
                test(group.getBytes("UTF8").length <= 32,
                        "GBL8708:group length not <= 32 [passed length=" + group.getBytes("UTF8").length + "]");
                test(subGroup != null, "GBL8708:SubGroup is null");
                debug(4, "GBL8708:subGroup:length = " + subGroup.getBytes("UTF8").length);
                test(subGroup.getBytes("UTF8").length <= 32,
                        "GBL8708:subGroup length not <= 32 [passed length=" + subGroup.getBytes("UTF8").length + "]");
                test(valOn != null, "GBL8708:ValOn is null");
                debug(4, "GBL8708:valOn:length = " + valOn.getBytes("UTF8").length);
                // The limit of 26 is the exact length of the ISO pattern below:
                // 4+1+2+1+2+1+2+1+2+1+2+1+6 = 26.
                test(valOn.getBytes("UTF8").length <= 26,
                        "GBL8708:valOn length not <= 26 [passed length=" + valOn.getBytes("UTF8").length + "]");
                test(Validate.isoDate(valOn),
                        "GBL8708:valOn is not a valid ISO date [" + valOn + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
                test(effOn != null, "GBL8708:EffOn is null");
                debug(4, "GBL8708:effOn:length = " + effOn.getBytes("UTF8").length);
                test(effOn.getBytes("UTF8").length <= 26,
                        "GBL8708:effOn length not <= 26 [passed length=" + effOn.getBytes("UTF8").length + "]");
                test(Validate.isoDate(effOn),
                        "GBL8708:effOn is not a valid ISO date [" + effOn + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
                // This string is only written to the debug log. It is never passed to the
                // procedure.
                StringBuffer sbInfo = new StringBuffer();
                sbInfo.append("" + returnStatus);
                sbInfo.append(":" + enterprise);
                sbInfo.append(":" + entity1Type);
                sbInfo.append(":" + entity1Id);
                sbInfo.append(":" + cat);
                sbInfo.append(":" + subCat);
                sbInfo.append(":" + group);
                sbInfo.append(":" + subGroup);
                sbInfo.append(":" + le);
                sbInfo.append(":" + valOn);
                sbInfo.append(":" + effOn);
                String spParms = new String(sbInfo);
                debug(3, "GBL8708 SPPARMS " + spParms);
            } catch (UnsupportedEncodingException e) {
                debug(0, "Threw an exception checking byte length " + e);
            }
            // Usage is recorded before the procedure runs, so a call that later fails is still
            // counted.
            doLogUsage = LogUsage();
            // With these two literals the name comparison never excludes the call, so only
            // LogUsage() decides.
            if (doLogUsage && !"GBL8708".equals("GBL9981")) {
                record_transaction("GBL8708");
            }
            // There are 11 placeholders. The set calls below must fill indexes 1 to 11 in this
            // order.
            String cstmtSql = "CALL opicm.GBL8708(?,?,?,?,?,?,?,?,?,?,?)";
            test(dbConnect != null, "callGBL8708:Connection handle is null");
            isPending("callGBL8708");
            m_cstmtHandle = dbConnect.prepareCall(cstmtSql);
            test(m_cstmtHandle != null, "callGBL8708:Statement handle is null");
            // Parameter 1 is both input and output. The caller's status goes in, and the
            // procedure's value replaces it after execution.
            m_cstmtHandle.registerOutParameter(1, Types.INTEGER);
            m_cstmtHandle.setInt(1, returnStatus.intValue());
            m_cstmtHandle.setString(2, enterprise);
            m_cstmtHandle.setString(3, entity1Type);
            m_cstmtHandle.setInt(4, entity1Id);
            m_cstmtHandle.setString(5, cat);
            m_cstmtHandle.setString(6, subCat);
            m_cstmtHandle.setString(7, group);
            m_cstmtHandle.setString(8, subGroup);
            m_cstmtHandle.setInt(9, le);
            m_cstmtHandle.setString(10, valOn);
            m_cstmtHandle.setString(11, effOn);
            // The out parameter is read right after execution, while the result set is still
            // unread.
            rsReturnHandle = m_cstmtHandle.executeQuery();
            returnStatus.setValue(m_cstmtHandle.getInt(1));
        } catch (RuntimeException e) {
            // Only the text of e goes into the new exception, not e itself as a cause. The full
            // stack trace exists only in the debug log written below.
            MiddlewareException newException = new MiddlewareException("(callGBL8708) RuntimeException: " + e);
            debug(0, "RuntimeException trapped at callGBL8708: " + e);
            StringWriter w = new StringWriter();
            e.printStackTrace(new PrintWriter(w));
            String strStackTrace = w.toString();
            debug(0, "" + strStackTrace);
            debug(3, "exiting callGBL8708 - error");
            throw newException;
        } catch (Exception e) {
            MiddlewareException newException = new MiddlewareException("(callGBL8708) Exception: " + e);
            debug(0, "Exception trapped at callGBL8708: " + e);
            debug(3, "exiting callGBL8708 - error");
            throw newException;
        } finally {
            // Runs on success and on failure, so failed calls are timed too.
            mwTime = System.currentTimeMillis() - mwTimeStart;
            debug(2, "timing GBL8708 " + Stopwatch.format(mwTime));
        }
        debug(3, "exiting callGBL8708");
        return (rsReturnHandle);
    }

    /**
     * The argument rules and the call order match callGBL8708. Only the procedure name differs, so
     * changes to one usually apply to both.
     */
    public final ResultSet callGBL8709(ReturnStatus returnStatus, String enterprise, String entity1Type,
            int entity1Id, String cat, String subCat, String group, String subGroup, int le, String valOn,
            String effOn) throws MiddlewareException {
        // The returned ResultSet has the same lifetime as in callGBL8708: it is backed by
        // m_cstmtHandle until the next call replaces that field.
        ReturnID returnID = new ReturnID(0);
        ResultSet rsReturnHandle = null;
        long mwTimeStart = System.currentTimeMillis();
        long mwTime = 0;
        boolean doLogUsage = false;
        try {
            debug(3, "executing callGBL8709");
            String dbSchema = "opicmpdh";
            debug(3, "database needed for GBL8709 is " + dbSchema);
            Connection dbConnect = getDBConnection(dbSchema, "GBL8709");
            try {
                test(enterprise != null, "GBL8709:Enterprise is null");
                // These are UTF-8 byte counts, as in callGBL8708. Empty strings pass every length
                // check.
                debug(4, "GBL8709:enterprise:length = " + enterprise.getBytes("UTF8").length);
                test(enterprise.getBytes("UTF8").length <= 16,
                        "GBL8709:enterprise length not <= 16 [passed length=" + enterprise.getBytes("UTF8").length + "]");
                test(entity1Type != null, "GBL8709:Entity1Type is null");
                debug(4, "GBL8709:entity1Type:length = " + entity1Type.getBytes("UTF8").length);
                test(entity1Type.getBytes("UTF8").length <= 32,
                        "GBL8709:entity1Type length not <= 32 [passed length=" + entity1Type.getBytes("UTF8").length
                                + "]");
                test(cat != null, "GBL8709:Cat is null");
                debug(4, "GBL8709:cat:length = " + cat.getBytes("UTF8").length);
                test(cat.getBytes("UTF8").length <= 32,
                        "GBL8709:cat length not <= 32 [passed length=" + cat.getBytes("UTF8").length + "]");
                test(subCat != null, "GBL8709:SubCat is null");
                debug(4, "GBL8709:subCat:length = " + subCat.getBytes("UTF8").length);
                test(subCat.getBytes("UTF8").length <= 32,
                        "GBL8709:subCat length not <= 32 [passed length=" + subCat.getBytes("UTF8").length + "]");
                test(group != null, "GBL8709:Group is null");
                debug(4, "GBL8709:group:length = " + group.getBytes("UTF8").length);
                test(group.getBytes("UTF8").length <= 32,
                        "GBL8709:group length not <= 32 [passed length=" + group.getBytes("UTF8").length + "]");
                test(subGroup != null, "GBL8709:SubGroup is null");
                debug(4, "GBL8709:subGroup:length = " + subGroup.getBytes("UTF8").length);
                test(subGroup.getBytes("UTF8").length <= 32,
                        "GBL8709:subGroup length not <= 32 [passed length=" + subGroup.getBytes("UTF8").length + "]");
                test(valOn != null, "GBL8709:ValOn is null");
                debug(4, "GBL8709:valOn:length = " + valOn.getBytes("UTF8").length);
                // The 26 bytes match the 26-character pattern 'yyyy-MM-dd-HH.mm.ss.SSS000'.
                test(valOn.getBytes("UTF8").length <= 26,
                        "GBL8709:valOn length not <= 26 [passed length=" + valOn.getBytes("UTF8").length + "]");
                test(Validate.isoDate(valOn),
                        "GBL8709:valOn is not a valid ISO date [" + valOn + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
                test(effOn != null, "GBL8709:EffOn is null");
                debug(4, "GBL8709:effOn:length = " + effOn.getBytes("UTF8").length);
                test(effOn.getBytes("UTF8").length <= 26,
                        "GBL8709:effOn length not <= 26 [passed length=" + effOn.getBytes("UTF8").length + "]");
                test(Validate.isoDate(effOn),
                        "GBL8709:effOn is not a valid ISO date [" + effOn + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
                StringBuffer sbInfo = new StringBuffer();
                sbInfo.append("" + returnStatus);
                sbInfo.append(":" + enterprise);
                sbInfo.append(":" + entity1Type);
                sbInfo.append(":" + entity1Id);
                sbInfo.append(":" + cat);
                sbInfo.append(":" + subCat);
                sbInfo.append(":" + group);
                sbInfo.append(":" + subGroup);
                sbInfo.append(":" + le);
                sbInfo.append(":" + valOn);
                sbInfo.append(":" + effOn);
                String spParms = new String(sbInfo);
                debug(3, "GBL8709 SPPARMS " + spParms);
            } catch (UnsupportedEncodingException e) {
                debug(0, "Threw an exception checking byte length " + e);
            }
            doLogUsage = LogUsage();
            if (doLogUsage && !"GBL8709".equals("GBL9981")) {
                record_transaction("GBL8709");
            }
            String cstmtSql = "CALL opicm.GBL8709(?,?,?,?,?,?,?,?,?,?,?)";
            test(dbConnect != null, "callGBL8709:Connection handle is null");
            isPending("callGBL8709");
            m_cstmtHandle = dbConnect.prepareCall(cstmtSql);
            test(m_cstmtHandle != null, "callGBL8709:Statement handle is null");
            // Status goes in and comes back through index 1.
            m_cstmtHandle.registerOutParameter(1, Types.INTEGER);
            m_cstmtHandle.setInt(1, returnStatus.intValue());
            m_cstmtHandle.setString(2, enterprise);
            m_cstmtHandle.setString(3, entity1Type);
            m_cstmtHandle.setInt(4, entity1Id);
            m_cstmtHandle.setString(5, cat);
            m_cstmtHandle.setString(6, subCat);
            m_cstmtHandle.setString(7, group);
            m_cstmtHandle.setString(8, subGroup);
            m_cstmtHandle.setInt(9, le);
            m_cstmtHandle.setString(10, valOn);
            m_cstmtHandle.setString(11, effOn);
            rsReturnHandle = m_cstmtHandle.executeQuery();
            returnStatus.setValue(m_cstmtHandle.getInt(1));
        } catch (RuntimeException e) {
            MiddlewareException newException = new MiddlewareException("(callGBL8709) RuntimeException: " + e);
            debug(0, "RuntimeException trapped at callGBL8709: " + e);
            StringWriter w = new StringWriter();
            e.printStackTrace(new PrintWriter(w));
            String strStackTrace = w.toString();
            debug(0, "" + strStackTrace);
            debug(3, "exiting callGBL8709 - error");
            throw newException;
        } catch (Exception e) {
            MiddlewareException newException = new MiddlewareException("(callGBL8709) Exception: " + e);
            debug(0, "Exception trapped at callGBL8709: " + e);
            debug(3, "exiting callGBL8709 - error");
            throw newException;
        } finally {
            mwTime = System.currentTimeMillis() - mwTimeStart;
            debug(2, "timing GBL8709 " + Stopwatch.format(mwTime));
        }
        debug(3, "exiting callGBL8709");
        return (rsReturnHandle);
    }

    /**
     * Writes through GBL8975 and returns no rows. The int arguments user, wwentityid, attentityid
     * and aident are passed through without range checks.
     */
    public final void callGBL8975(ReturnStatus returnStatus, String enterprise, String countrycode,
            String languagecode, int user, String countrylist, String wwentitytype,
            int wwentityid, String attentitytype, int attentityid, String attributecode,
            String attributetype, String flagcode, String attributevalue, String attrunitofmeasure,
            int aident) throws MiddlewareException {
        ReturnID returnID = new ReturnID(0);
        long mwTimeStart = System.currentTimeMillis();
        long mwTime = 0;
        boolean doLogUsage = false;
        try {
            debug(3, "executing callGBL8975");
            String dbSchema = "opicmpdh";
            debug(3, "database needed for GBL8975 is " + dbSchema);
            Connection dbConnect = getDBConnection(dbSchema, "GBL8975");
            try {
                test(enterprise != null, "GBL8975:enterprise is null");
                debug(4, "GBL8975:enterprise:length = " + enterprise.getBytes("UTF8").length);
                // This enterprise limit is 8 bytes, not the 16 used by callGBL8708 and
                // callGBL8709.
                test(enterprise.getBytes("UTF8").length <= 8,
                        "GBL8975:enterprise length not <= 8 [passed length=" + enterprise.getBytes("UTF8").length + "]");

                test(countrycode != null, "GBL8975:countrycode is null");
                debug(4, "GBL8975:countrycode:length = " + countrycode.getBytes("UTF8").length);
                // Two-byte codes. A one-letter or empty code also passes, because only the upper
                // bound is tested.
                test(countrycode.getBytes("UTF8").length <= 2,
                        "GBL8975:countrycode length not <= 2 [passed length=" + countrycode.getBytes("UTF8").length + "]");

                test(languagecode != null, "GBL8975:languagecode is null");
                debug(4, "GBL8975:languagecode:length = " + languagecode.getBytes("UTF8").length);
                test(languagecode.getBytes("UTF8").length <= 2,
                        "GBL8975:languagecode length not <= 2 [passed length=" + languagecode.getBytes("UTF8").length + "]");

                test(countrylist != null, "GBL8975:countrylist is null");
                debug(4, "GBL8975:countrylist:length = " + countrylist.getBytes("UTF8").length);
                test(countrylist.getBytes("UTF8").length <= 8,
                        "GBL8975:countrylist length not <= 8 [passed length=" + countrylist.getBytes("UTF8").length + "]");

                test(wwentitytype != null, "GBL8975:wwentitytype is null");
                debug(4, "GBL8975:wwentitytype:length = " + wwentitytype.getBytes("UTF8").length);
                test(wwentitytype.getBytes("UTF8").length <= 32,
                        "GBL8975:wwentitytype length not <= 32 [passed length=" + wwentitytype.getBytes("UTF8").length + "]");

                test(attentitytype != null, "GBL8975:attentitytype is null");
                debug(4, "GBL8975:attentitytype:length = " + attentitytype.getBytes("UTF8").length);
                test(attentitytype.getBytes("UTF8").length <= 32,
                        "GBL8975:attentitytype length not <= 32 [passed length=" + attentitytype.getBytes("UTF8").length + "]");

                test(attributecode != null, "GBL8975:attributecode is null");
                debug(4, "GBL8975:attributecode:length = " + attributecode.getBytes("UTF8").length);
                test(attributecode.getBytes("UTF8").length <= 32,
                        "GBL8975:attributecode length not <= 32 [passed length=" + attributecode.getBytes("UTF8").length + "]");

                test(attributetype != null, "GBL8975:attributetype is null");
                debug(4, "GBL8975:attributetype:length = " + attributetype.getBytes("UTF8").length);
                // At most one byte, so only a single ASCII character or an empty string is
                // accepted.
                test(attributetype.getBytes("UTF8").length <= 1,
                        "GBL8975:attributetype length not <= 1 [passed length=" + attributetype.getBytes("UTF8").length + "]");

                test(flagcode != null, "GBL8975:flagcode is null");
                debug(4, "GBL8975:flagcode:length = " + flagcode.getBytes("UTF8").length);
                test(flagcode.getBytes("UTF8").length <= 16,
                        "GBL8975:flagcode length not <= 16 [passed length=" + flagcode.getBytes("UTF8").length + "]");

                test(attributevalue != null, "GBL8975:attributevalue is null");
                debug(4, "GBL8975:attributevalue:length = " + attributevalue.getBytes("UTF8").length);
                // 254 bytes of UTF-8. Multibyte text reaches this limit with fewer characters.
                test(attributevalue.getBytes("UTF8").length <= 254,
                        "GBL8975:attributevalue length not <= 254 [passed length=" + attributevalue.getBytes("UTF8").
                        length + "]");

                test(attrunitofmeasure != null, "GBL8975:attrunitofmeasure is null");
                debug(4, "GBL8975:attrunitofmeasure:length = " + attrunitofmeasure.getBytes("UTF8").length);
                test(attrunitofmeasure.getBytes("UTF8").length <= 25,
                        "GBL8975:attrunitofmeasure length not <= 25 [passed length=" + attrunitofmeasure.getBytes("UTF8").
                        length + "]");

                // Built only for the debug line, in the same order as the procedure parameters.
                StringBuffer sbInfo = new StringBuffer();
                sbInfo.append("" + returnStatus);
                sbInfo.append(":" + enterprise);
                sbInfo.append(":" + countrycode);
                sbInfo.append(":" + languagecode);
                sbInfo.append(":" + user);
                sbInfo.append(":" + countrylist);
                sbInfo.append(":" + wwentitytype);
                sbInfo.append(":" + wwentityid);
                sbInfo.append(":" + attentitytype);
                sbInfo.append(":" + attentityid);
                sbInfo.append(":" + attributecode);
                sbInfo.append(":" + attributetype);
                sbInfo.append(":" + flagcode);
                sbInfo.append(":" + attributevalue);
                sbInfo.append(":" + attrunitofmeasure);
                sbInfo.append(":" + aident);
                String spParms = new String(sbInfo);
                debug(3, "GBL8975 SPPARMS " + spParms);
            } catch (UnsupportedEncodingException e) {
                debug(0, "Threw an exception checking byte length " + e);
            }
            doLogUsage = LogUsage();
            if (doLogUsage && !"GBL8975".equals("GBL9981")) {
                record_transaction("GBL8975");
            }
            // There are 16 placeholders. The set calls below must fill indexes 1 to 16 in this
            // order.
            String cstmtSql = "CALL opicm.GBL8975(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            test(dbConnect != null, "callGBL8975:Connection handle is null");
            isPending("callGBL8975");
            m_cstmtHandle = dbConnect.prepareCall(cstmtSql);
            test(m_cstmtHandle != null, "callGBL8975:Statement handle is null");
            // Index 1 is the in/out status slot, just as in the query calls.
            m_cstmtHandle.registerOutParameter(1, Types.INTEGER);
            m_cstmtHandle.setInt(1, returnStatus.intValue());
            m_cstmtHandle.setString(2, enterprise);
            m_cstmtHandle.setString(3, countrycode);
            m_cstmtHandle.setString(4, languagecode);
            m_cstmtHandle.setInt(5, user);
            m_cstmtHandle.setString(6, countrylist);
            m_cstmtHandle.setString(7, wwentitytype);
            m_cstmtHandle.setInt(8, wwentityid);
            m_cstmtHandle.setString(9, attentitytype);
            m_cstmtHandle.setInt(10, attentityid);
            m_cstmtHandle.setString(11, attributecode);
            m_cstmtHandle.setString(12, attributetype);
            m_cstmtHandle.setString(13, flagcode);
            m_cstmtHandle.setString(14, attributevalue);
            m_cstmtHandle.setString(15, attrunitofmeasure);
            m_cstmtHandle.setInt(16, aident);
            // Uses executeUpdate because no result set is returned. Status is still read from the
            // out parameter.
            m_cstmtHandle.executeUpdate();
            returnStatus.setValue(m_cstmtHandle.getInt(1));
        } catch (RuntimeException e) {
            // The wrapped exception keeps only the text of e. Check the debug log for the stack
            // trace.
            MiddlewareException newException = new MiddlewareException("(callGBL8975) RuntimeException: " + e);
            debug(0, "RuntimeException trapped at callGBL8975: " + e);
            StringWriter w = new StringWriter();
            e.printStackTrace(new PrintWriter(w));
            String strStackTrace = w.toString();
            debug(0, "" + strStackTrace);
            debug(3, "exiting callGBL8975 - error");
            throw newException;
        } catch (Exception e) {
            MiddlewareException newException = new MiddlewareException("(callGBL8975) Exception: " + e);
            debug(0, "Exception trapped at callGBL8975: " + e);
            debug(3, "exiting callGBL8975 - error");
            throw newException;
        } finally {
            // Runs on every exit path, so the timing line is written even when the update throws.
            mwTime = System.currentTimeMillis() - mwTimeStart;
            debug(2, "timing GBL8975 " + Stopwatch.format(mwTime));
        }
        debug(3, "exiting callGBL8975");
    }

}
