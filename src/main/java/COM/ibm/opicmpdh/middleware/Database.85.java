package COM.ibm.opicmpdh.middleware;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Types;

/**
 * Wraps calls to opicm stored procedures. Each call keeps its statement in m_cstmtHandle, so one
 * instance serves one open result at a time.
 */
public final class Database {

    // JDBC RESOURCES
    private CallableStatement m_cstmtHandle = null;

    /**
     * Runs opicm.GBL8702 on the "opicmpdh" connection and returns the procedure's result set.
     * returnStatus is sent as parameter 1 and overwritten with the value the procedure returns
     * there. Every string must be non-null and within its UTF-8 byte limit, and valOn and effOn
     * must be ISO timestamps.
     */
    public final ResultSet callGBL8702(
    /* (output) */ReturnStatus returnStatus,
    /* (input)  */String enterprise,
    /* (input)  */String cat,
    /* (input)  */String subCat,
    /* (input)  */String group,
    /* (input)  */String subGroup,
    /* (input)  */String machType,
    /* (input)  */String model,
    /* (input)  */int sequence,
    /* (input)  */String valOn,
    /* (input)  */String effOn) throws MiddlewareException {
        ResultSet rsRESULT = null;
        ReturnID returnID = null;
        returnID = new ReturnID(0);

        CachedStatement cstmt = null;
        long startTime = System.currentTimeMillis();
        long functionTime = 0;
        ResultSet result = null;
        try {
            String requested_database = null;

            debug(3, "executing callGBL8702");
            requested_database = "opicmpdh";
            debug(3, "database needed for GBL8702 is " + requested_database);
            Connection m_cConnection = getDBConnection(requested_database, "GBL8702");
            try {
                StringBuffer spParms = null;
                // The null test must come before getBytes, since getBytes on a null reference
                // throws NullPointerException.
                test(enterprise != null, "GBL8702:Enterprise is null");
                debug(4, "GBL8702:enterprise:length = " + enterprise.getBytes("UTF8").length);
                // Limits count UTF-8 bytes, not characters. Eight two-byte characters make 16
                // bytes and pass; nine make 18 and fail.
                test(enterprise.getBytes("UTF8").length <= 16, "GBL8702:enterprise length not <= 16 [passed length=" + enterprise.getBytes("UTF8").length + "]");
                test(cat != null, "GBL8702:Cat is null");
                debug(4, "GBL8702:cat:length = " + cat.getBytes("UTF8").length);
                test(cat.getBytes("UTF8").length <= 32, "GBL8702:cat length not <= 32 [passed length=" + cat.getBytes("UTF8").length + "]");
                test(subCat != null, "GBL8702:SubCat is null");
                debug(4, "GBL8702:subCat:length = " + subCat.getBytes("UTF8").length);
                test(subCat.getBytes("UTF8").length <= 32, "GBL8702:subCat length not <= 32 [passed length=" + subCat.getBytes("UTF8").length + "]");
                test(group != null, "GBL8702:Group is null");
                debug(4, "GBL8702:group:length = " + group.getBytes("UTF8").length);
                test(group.getBytes("UTF8").length <= 32, "GBL8702:group length not <= 32 [passed length=" + group.getBytes("UTF8").length + "]");
                test(subGroup != null, "GBL8702:SubGroup is null");
                debug(4, "GBL8702:subGroup:length = " + subGroup.getBytes("UTF8").length);
                test(subGroup.getBytes("UTF8").length <= 32, "GBL8702:subGroup length not <= 32 [passed length=" + subGroup.getBytes("UTF8").length + "]");
                test(machType != null, "GBL8702:MachType is null");
                debug(4, "GBL8702:machType:length = " + machType.getBytes("UTF8").length);
                // machType and model allow up to 254 bytes, against 16 for enterprise and 32 for
                // the four category fields.
                test(machType.getBytes("UTF8").length <= 254, "GBL8702:machType length not <= 254 [passed length=" + machType.getBytes("UTF8").length + "]");
                test(model != null, "GBL8702:Model is null");
                debug(4, "GBL8702:model:length = " + model.getBytes("UTF8").length);
                test(model.getBytes("UTF8").length <= 254, "GBL8702:model length not <= 254 [passed length=" + model.getBytes("UTF8").length + "]");
                test(valOn != null, "GBL8702:ValOn is null");
                debug(4, "GBL8702:valOn:length = " + valOn.getBytes("UTF8").length);
                // 26 is the exact length of 'yyyy-MM-dd-HH.mm.ss.SSS000':
                // 4+1+2+1+2+1+2+1+2+1+2+1+6.
                test(valOn.getBytes("UTF8").length <= 26, "GBL8702:valOn length not <= 26 [passed length=" + valOn.getBytes("UTF8").length + "]");
                // The length test alone does not enforce the format; isoDate checks its shape.
                test(Validate.isoDate(valOn), "GBL8702:valOn is not a valid ISO date [" + valOn + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
                test(effOn != null, "GBL8702:EffOn is null");
                debug(4, "GBL8702:effOn:length = " + effOn.getBytes("UTF8").length);
                test(effOn.getBytes("UTF8").length <= 26, "GBL8702:effOn length not <= 26 [passed length=" + effOn.getBytes("UTF8").length + "]");
                test(Validate.isoDate(effOn), "GBL8702:effOn is not a valid ISO date [" + effOn + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
                StringBuffer buff = new StringBuffer();
                // A null returnStatus prints here as "null" and only fails later, at intValue().
                // spParms feeds only the debug line below.
                buff.append("" + returnStatus);
                buff.append(":" + enterprise);
                buff.append(":" + cat);
                buff.append(":" + subCat);
                buff.append(":" + group);
                buff.append(":" + subGroup);
                buff.append(":" + machType);
                buff.append(":" + model);
                buff.append(":" + sequence);
                buff.append(":" + valOn);
                buff.append(":" + effOn);
                spParms = new StringBuffer(buff.toString());
                debug(3, "GBL8702 SPPARMS " + spParms);
            } catch (UnsupportedEncodingException uee) {
                // If this is thrown, the checks after it are skipped and the call still goes
                // ahead. "UTF8" is a charset every Java platform supports.
                debug(0, "Threw an exception checking byte length " + uee);
            }

            // log transaction
            if (LogUsage() && "GBL8702".equals("GBL9981") == false) {
                // The name comparison is constant and false, so LogUsage() alone decides.
                // Recording happens before the call, so a call that later fails is still recorded.
                record_transaction("GBL8702");
            }

            // Eleven placeholders. Each setX index below must match the procedure's parameter
            // order.
            String sql = "CALL opicm.GBL8702(?,?,?,?,?,?,?,?,?,?,?)";
            test(m_cConnection != null, "callGBL8702:Connection handle is null");
            isPending("callGBL8702");
            // This replaces any statement held from an earlier call on this instance. It is not
            // closed here, because closing a statement closes the result set it produced.
            m_cstmtHandle = m_cConnection.prepareCall(sql);
            test(m_cstmtHandle != null, "callGBL8702:Statement handle is null");
            // Parameter 1 is both input and output: it is registered as INTEGER and also given the
            // caller's current status.
            m_cstmtHandle.registerOutParameter(1, Types.INTEGER);
            // A null returnStatus throws NullPointerException here, which is reported through the
            // RuntimeException branch.
            m_cstmtHandle.setInt(1, returnStatus.intValue());
            m_cstmtHandle.setString(2, enterprise);
            m_cstmtHandle.setString(3, cat);
            m_cstmtHandle.setString(4, subCat);
            m_cstmtHandle.setString(5, group);
            m_cstmtHandle.setString(6, subGroup);
            m_cstmtHandle.setString(7, machType);
            m_cstmtHandle.setString(8, model);
            m_cstmtHandle.setInt(9, sequence);
            m_cstmtHandle.setString(10, valOn);
            m_cstmtHandle.setString(11, effOn);
            // Parameter 1 is read back only after execution. If executeQuery throws, returnStatus
            // keeps the value passed in.
            rsRESULT = m_cstmtHandle.executeQuery();

            // update returnStatus
            returnStatus.setValue(m_cstmtHandle.getInt(1));
        } catch (RuntimeException re) {
            // Unchecked failures, such as a null argument, also get their stack trace logged
            // before being rethrown as MiddlewareException.
            MiddlewareException rex = new MiddlewareException("(callGBL8702) RuntimeException: " + re);
            debug(0, "RuntimeException trapped at callGBL8702: " + re);
            StringWriter w = new StringWriter();
            re.printStackTrace(new PrintWriter(w));
            String s = w.toString();
            debug(0, "" + s);
            debug(3, "exiting callGBL8702 - error");
            throw rex;
        } catch (Exception ex) {
            // Checked failures, such as SQLException, are logged and rethrown with their text
            // only, without a stack trace.
            MiddlewareException mwex = new MiddlewareException("(callGBL8702) Exception: " + ex);
            debug(0, "Exception trapped at callGBL8702: " + ex);
            debug(3, "exiting callGBL8702 - error");
            throw mwex;
        } finally {
            // Runs on success and failure alike, so every call logs its elapsed time.
            functionTime = System.currentTimeMillis() - startTime;
            debug(2, "timing GBL8702 " + Stopwatch.format(functionTime));
        }

        debug(3, "exiting callGBL8702");
        // The result set stays tied to m_cstmtHandle. The caller should finish with it before
        // another call on this instance replaces that statement.
        result = rsRESULT;
        return result;
    } // end callGBL8702

    /**
     * Runs opicm.GBL8703. It has the same rules as callGBL8702, plus featureCode, which is placed
     * between model and sequence.
     */
    public final ResultSet callGBL8703(
    /* (output) */ReturnStatus returnStatus,
    /* (input)  */String enterprise,
    /* (input)  */String cat,
    /* (input)  */String subCat,
    /* (input)  */String group,
    /* (input)  */String subGroup,
    /* (input)  */String machType,
    /* (input)  */String model,
    /* (input)  */String featureCode,
    /* (input)  */int sequence,
    /* (input)  */String valOn,
    /* (input)  */String effOn) throws MiddlewareException {
        ResultSet rsRESULT = null;
        ReturnID returnID = null;
        returnID = new ReturnID(0);

        CachedStatement cstmt = null;
        long startTime = System.currentTimeMillis();
        long functionTime = 0;
        ResultSet result = null;
        try {
            String requested_database = null;

            debug(3, "executing callGBL8703");
            requested_database = "opicmpdh";
            debug(3, "database needed for GBL8703 is " + requested_database);
            Connection m_cConnection = getDBConnection(requested_database, "GBL8703");
            try {
                StringBuffer spParms = null;
                test(enterprise != null, "GBL8703:Enterprise is null");
                debug(4, "GBL8703:enterprise:length = " + enterprise.getBytes("UTF8").length);
                test(enterprise.getBytes("UTF8").length <= 16, "GBL8703:enterprise length not <= 16 [passed length=" + enterprise.getBytes("UTF8").length + "]");
                test(cat != null, "GBL8703:Cat is null");
                debug(4, "GBL8703:cat:length = " + cat.getBytes("UTF8").length);
                test(cat.getBytes("UTF8").length <= 32, "GBL8703:cat length not <= 32 [passed length=" + cat.getBytes("UTF8").length + "]");
                test(subCat != null, "GBL8703:SubCat is null");
                debug(4, "GBL8703:subCat:length = " + subCat.getBytes("UTF8").length);
                test(subCat.getBytes("UTF8").length <= 32, "GBL8703:subCat length not <= 32 [passed length=" + subCat.getBytes("UTF8").length + "]");
                test(group != null, "GBL8703:Group is null");
                debug(4, "GBL8703:group:length = " + group.getBytes("UTF8").length);
                test(group.getBytes("UTF8").length <= 32, "GBL8703:group length not <= 32 [passed length=" + group.getBytes("UTF8").length + "]");
                test(subGroup != null, "GBL8703:SubGroup is null");
                debug(4, "GBL8703:subGroup:length = " + subGroup.getBytes("UTF8").length);
                test(subGroup.getBytes("UTF8").length <= 32, "GBL8703:subGroup length not <= 32 [passed length=" + subGroup.getBytes("UTF8").length + "]");
                test(machType != null, "GBL8703:MachType is null");
                debug(4, "GBL8703:machType:length = " + machType.getBytes("UTF8").length);
                test(machType.getBytes("UTF8").length <= 254, "GBL8703:machType length not <= 254 [passed length=" + machType.getBytes("UTF8").length + "]");
                test(model != null, "GBL8703:Model is null");
                debug(4, "GBL8703:model:length = " + model.getBytes("UTF8").length);
                test(model.getBytes("UTF8").length <= 254, "GBL8703:model length not <= 254 [passed length=" + model.getBytes("UTF8").length + "]");
                // featureCode allows up to 254 bytes, like machType and model.
                test(featureCode != null, "GBL8703:FeatureCode is null");
                debug(4, "GBL8703:featureCode:length = " + featureCode.getBytes("UTF8").length);
                test(featureCode.getBytes("UTF8").length <= 254, "GBL8703:featureCode length not <= 254 [passed length=" + featureCode.getBytes("UTF8").length + "]");
                test(valOn != null, "GBL8703:ValOn is null");
                debug(4, "GBL8703:valOn:length = " + valOn.getBytes("UTF8").length);
                // 26 matches the length of the 'yyyy-MM-dd-HH.mm.ss.SSS000' pattern.
                test(valOn.getBytes("UTF8").length <= 26, "GBL8703:valOn length not <= 26 [passed length=" + valOn.getBytes("UTF8").length + "]");
                test(Validate.isoDate(valOn), "GBL8703:valOn is not a valid ISO date [" + valOn + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
                test(effOn != null, "GBL8703:EffOn is null");
                debug(4, "GBL8703:effOn:length = " + effOn.getBytes("UTF8").length);
                test(effOn.getBytes("UTF8").length <= 26, "GBL8703:effOn length not <= 26 [passed length=" + effOn.getBytes("UTF8").length + "]");
                test(Validate.isoDate(effOn), "GBL8703:effOn is not a valid ISO date [" + effOn + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
                StringBuffer buff = new StringBuffer();
                buff.append("" + returnStatus);
                buff.append(":" + enterprise);
                buff.append(":" + cat);
                buff.append(":" + subCat);
                buff.append(":" + group);
                buff.append(":" + subGroup);
                buff.append(":" + machType);
                buff.append(":" + model);
                buff.append(":" + featureCode);
                buff.append(":" + sequence);
                buff.append(":" + valOn);
                buff.append(":" + effOn);
                spParms = new StringBuffer(buff.toString());
                debug(3, "GBL8703 SPPARMS " + spParms);
            } catch (UnsupportedEncodingException uee) {
                debug(0, "Threw an exception checking byte length " + uee);
            }

            // log transaction
            if (LogUsage() && "GBL8703".equals("GBL9981") == false) {
                // The constant comparison leaves LogUsage() as the only condition.
                record_transaction("GBL8703");
            }

            // Twelve placeholders. featureCode takes index 9, which moves sequence, valOn and
            // effOn to 10, 11 and 12.
            String sql = "CALL opicm.GBL8703(?,?,?,?,?,?,?,?,?,?,?,?)";
            test(m_cConnection != null, "callGBL8703:Connection handle is null");
            isPending("callGBL8703");
            // This replaces the statement from any earlier call and is left open, since the
            // returned result set depends on it.
            m_cstmtHandle = m_cConnection.prepareCall(sql);
            test(m_cstmtHandle != null, "callGBL8703:Statement handle is null");
            // Parameter 1 carries returnStatus in and the procedure's status out. A null
            // returnStatus fails at intValue() below.
            m_cstmtHandle.registerOutParameter(1, Types.INTEGER);
            m_cstmtHandle.setInt(1, returnStatus.intValue());
            m_cstmtHandle.setString(2, enterprise);
            m_cstmtHandle.setString(3, cat);
            m_cstmtHandle.setString(4, subCat);
            m_cstmtHandle.setString(5, group);
            m_cstmtHandle.setString(6, subGroup);
            m_cstmtHandle.setString(7, machType);
            m_cstmtHandle.setString(8, model);
            m_cstmtHandle.setString(9, featureCode);
            m_cstmtHandle.setInt(10, sequence);
            m_cstmtHandle.setString(11, valOn);
            m_cstmtHandle.setString(12, effOn);
            // The status is read only after execution. On failure returnStatus keeps its input
            // value.
            rsRESULT = m_cstmtHandle.executeQuery();

            // update returnStatus
            returnStatus.setValue(m_cstmtHandle.getInt(1));
        } catch (RuntimeException re) {
            MiddlewareException rex = new MiddlewareException("(callGBL8703) RuntimeException: " + re);
            debug(0, "RuntimeException trapped at callGBL8703: " + re);
            StringWriter w = new StringWriter();
            re.printStackTrace(new PrintWriter(w));
            String s = w.toString();
            debug(0, "" + s);
            debug(3, "exiting callGBL8703 - error");
            throw rex;
        } catch (Exception ex) {
            MiddlewareException mwex = new MiddlewareException("(callGBL8703) Exception: " + ex);
            debug(0, "Exception trapped at callGBL8703: " + ex);
            debug(3, "exiting callGBL8703 - error");
            throw mwex;
        } finally {
            // Timing is logged whether the call succeeds or throws.
            functionTime = System.currentTimeMillis() - startTime;
            debug(2, "timing GBL8703 " + Stopwatch.format(functionTime));
        }

        debug(3, "exiting callGBL8703");
        result = rsRESULT;
        return result;
    } // end callGBL8703

    /**
     * Runs opicm.GBL8704. It has the same rules as callGBL8702, but a single ccin field replaces
     * machType and model.
     */
    public final ResultSet callGBL8704(
    /* (output) */ReturnStatus returnStatus,
    /* (input)  */String enterprise,
    /* (input)  */String cat,
    /* (input)  */String subCat,
    /* (input)  */String group,
    /* (input)  */String subGroup,
    /* (input)  */String ccin,
    /* (input)  */int sequence,
    /* (input)  */String valOn,
    /* (input)  */String effOn) throws MiddlewareException {
        ResultSet rsRESULT = null;
        ReturnID returnID = null;
        returnID = new ReturnID(0);

        CachedStatement cstmt = null;
        long startTime = System.currentTimeMillis();
        long functionTime = 0;
        ResultSet result = null;
        try {
            String requested_database = null;

            debug(3, "executing callGBL8704");
            requested_database = "opicmpdh";
            debug(3, "database needed for GBL8704 is " + requested_database);
            Connection m_cConnection = getDBConnection(requested_database, "GBL8704");
            try {
                StringBuffer spParms = null;
                test(enterprise != null, "GBL8704:Enterprise is null");
                debug(4, "GBL8704:enterprise:length = " + enterprise.getBytes("UTF8").length);
                test(enterprise.getBytes("UTF8").length <= 16, "GBL8704:enterprise length not <= 16 [passed length=" + enterprise.getBytes("UTF8").length + "]");
                test(cat != null, "GBL8704:Cat is null");
                debug(4, "GBL8704:cat:length = " + cat.getBytes("UTF8").length);
                test(cat.getBytes("UTF8").length <= 32, "GBL8704:cat length not <= 32 [passed length=" + cat.getBytes("UTF8").length + "]");
                test(subCat != null, "GBL8704:SubCat is null");
                debug(4, "GBL8704:subCat:length = " + subCat.getBytes("UTF8").length);
                test(subCat.getBytes("UTF8").length <= 32, "GBL8704:subCat length not <= 32 [passed length=" + subCat.getBytes("UTF8").length + "]");
                test(group != null, "GBL8704:Group is null");
                debug(4, "GBL8704:group:length = " + group.getBytes("UTF8").length);
                test(group.getBytes("UTF8").length <= 32, "GBL8704:group length not <= 32 [passed length=" + group.getBytes("UTF8").length + "]");
                test(subGroup != null, "GBL8704:SubGroup is null");
                debug(4, "GBL8704:subGroup:length = " + subGroup.getBytes("UTF8").length);
                test(subGroup.getBytes("UTF8").length <= 32, "GBL8704:subGroup length not <= 32 [passed length=" + subGroup.getBytes("UTF8").length + "]");
                test(ccin != null, "GBL8704:ccin is null");
                debug(4, "GBL8704:ccin:length = " + ccin.getBytes("UTF8").length);
                // ccin allows up to 254 bytes.
                test(ccin.getBytes("UTF8").length <= 254, "GBL8704:ccin length not <= 254 [passed length=" + ccin.getBytes("UTF8").length + "]");
                test(valOn != null, "GBL8704:ValOn is null");
                debug(4, "GBL8704:valOn:length = " + valOn.getBytes("UTF8").length);
                // 26 matches the length of the 'yyyy-MM-dd-HH.mm.ss.SSS000' pattern.
                test(valOn.getBytes("UTF8").length <= 26, "GBL8704:valOn length not <= 26 [passed length=" + valOn.getBytes("UTF8").length + "]");
                test(Validate.isoDate(valOn), "GBL8704:valOn is not a valid ISO date [" + valOn + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
                test(effOn != null, "GBL8704:EffOn is null");
                debug(4, "GBL8704:effOn:length = " + effOn.getBytes("UTF8").length);
                test(effOn.getBytes("UTF8").length <= 26, "GBL8704:effOn length not <= 26 [passed length=" + effOn.getBytes("UTF8").length + "]");
                test(Validate.isoDate(effOn), "GBL8704:effOn is not a valid ISO date [" + effOn + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
                StringBuffer buff = new StringBuffer();
                buff.append("" + returnStatus);
                buff.append(":" + enterprise);
                buff.append(":" + cat);
                buff.append(":" + subCat);
                buff.append(":" + group);
                buff.append(":" + subGroup);
                buff.append(":" + ccin);
                buff.append(":" + sequence);
                buff.append(":" + valOn);
                buff.append(":" + effOn);
                spParms = new StringBuffer(buff.toString());
                debug(3, "GBL8704 SPPARMS " + spParms);
            } catch (UnsupportedEncodingException uee) {
                // If thrown, the remaining checks are skipped and the procedure is still called.
                debug(0, "Threw an exception checking byte length " + uee);
            }

            // log transaction
            if (LogUsage() && "GBL8704".equals("GBL9981") == false) {
                record_transaction("GBL8704");
            }

            // Ten placeholders. ccin takes index 7 and sequence index 8.
            String sql = "CALL opicm.GBL8704(?,?,?,?,?,?,?,?,?,?)";
            test(m_cConnection != null, "callGBL8704:Connection handle is null");
            isPending("callGBL8704");
            // This replaces any earlier statement on this instance and is not closed, so the
            // returned result set stays usable.
            m_cstmtHandle = m_cConnection.prepareCall(sql);
            test(m_cstmtHandle != null, "callGBL8704:Statement handle is null");
            // Parameter 1 is both input and output for the return status.
            m_cstmtHandle.registerOutParameter(1, Types.INTEGER);
            m_cstmtHandle.setInt(1, returnStatus.intValue());
            m_cstmtHandle.setString(2, enterprise);
            m_cstmtHandle.setString(3, cat);
            m_cstmtHandle.setString(4, subCat);
            m_cstmtHandle.setString(5, group);
            m_cstmtHandle.setString(6, subGroup);
            m_cstmtHandle.setString(7, ccin);
            m_cstmtHandle.setInt(8, sequence);
            m_cstmtHandle.setString(9, valOn);
            m_cstmtHandle.setString(10, effOn);
            // The status in parameter 1 is read after execution. If this throws, returnStatus is
            // left unchanged.
            rsRESULT = m_cstmtHandle.executeQuery();

            // update returnStatus
            returnStatus.setValue(m_cstmtHandle.getInt(1));
        } catch (RuntimeException re) {
            MiddlewareException rex = new MiddlewareException("(callGBL8704) RuntimeException: " + re);
            debug(0, "RuntimeException trapped at callGBL8704: " + re);
            StringWriter w = new StringWriter();
            re.printStackTrace(new PrintWriter(w));
            String s = w.toString();
            debug(0, "" + s);
            debug(3, "exiting callGBL8704 - error");
            throw rex;
        } catch (Exception ex) {
            MiddlewareException mwex = new MiddlewareException("(callGBL8704) Exception: " + ex);
            debug(0, "Exception trapped at callGBL8704: " + ex);
            debug(3, "exiting callGBL8704 - error");
            throw mwex;
        } finally {
            functionTime = System.currentTimeMillis() - startTime;
            debug(2, "timing GBL8704 " + Stopwatch.format(functionTime));
        }

        debug(3, "exiting callGBL8704");
        // The caller owns this open result set until the next call replaces m_cstmtHandle.
        result = rsRESULT;
        return result;
    } // end callGBL8704
}
