package COM.ibm.opicmpdh.middleware;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.sql.CallableStatement;
import java.sql.Connection;

/**
 * Database wrapper whose call methods each check their arguments, then invoke one stored procedure
 * through a callable statement.
 */
public final class Database {
	/**
	 * Holds the statement of the latest call and is replaced on each call, so calls on one
	 * instance must not overlap.
	 */
	private CallableStatement m_cstmtHandle = null;

    /**
     * Calls stored procedure GBL8980 with 33 parameters in argument order, and writes the
     * procedure's integer result back into r. Every String argument must be non-null and within
     * its byte limit. The int arguments are passed on unchecked. Any failure reaches the caller as
     * a MiddlewareException.
     */
    public final void callGBL8980(ReturnStatus r,
            String enterprise,
            String countrycode,
            String languagecode,
            int vefrsn,
            String countrylist,
            String featentitytype,
            int vefkwd,
            String featurecode,
            String fcmktgname,
            String fctype,
            String fctypefc,
            String anndate,
            String withdrawdate,
            String pricedfeature,
            String pricedfeaturefc,
            String tandc,
            String category,
            String categoryfc,
            String subcategory,
            String subcategoryfc,
            String group,
            String groupfc,
            String cgtype,
            String cgtypefc,
            String oslevel,
            String oslevelfc,
            String status,
            String statusfc,
            String configuratorflag,
            String configuratorflagfc,
            int vepids,
            String invname) throws MiddlewareException {
    	new ReturnID(0);
        Connection dbcon = null;
        // Taken before the connection is obtained, so the logged time covers connecting, checking
        // and executing.
        long timebefore = System.currentTimeMillis();
        long timeafter = 0;
        String sppargs = null;
        try {
            debug(3, "executing callGBL8980");

            final String opicm = "opicmpdh";

            debug(3, "database needed for GBL8980 is " + opicm);
            dbcon = getDBConnection(opicm,"GBL8980");
            // Limits count UTF-8 bytes, not characters. For example, a 5-character value holding
            // two 2-byte characters measures 7, which still passes the 8-byte limit on
            // featurecode. A 5-character value holding four 2-byte characters measures 9 and fails
            // it. Raising a limit here does not change what the procedure accepts.
            try {
                // Each null check stays ahead of its length check, because the length check calls
                // getBytes on the value.
                test(enterprise != null,
                "GBL8980:enterprise is null");
                debug(4,
                "GBL8980:enterprise:length = " +
                (enterprise.getBytes("UTF8")).length);
                test( (enterprise.getBytes("UTF8")).length <=
                8,
                "GBL8980:enterprise length not <= 8 " +
                "[passed length=" + (enterprise.getBytes("UTF8")).length +
                "]");
                test(countrycode != null,
                "GBL8980:countrycode is null");
                debug(4,
                "GBL8980:countrycode:length = " +
                (countrycode.getBytes("UTF8")).length);
                test( (countrycode.getBytes("UTF8")).length <=
                2,
                "GBL8980:countrycode length not <= 2 " +
                "[passed length=" + (countrycode.getBytes("UTF8")).length +
                "]");
                test(languagecode != null,
                "GBL8980:languagecode is null");
                debug(4,
                "GBL8980:languagecode:length = " +
                (languagecode.getBytes("UTF8")).length);
                test( (languagecode.getBytes("UTF8")).length <=
                2,
                "GBL8980:languagecode length not <= 2 " +
                "[passed length=" + (languagecode.getBytes("UTF8")).length +
                "]");
                test(countrylist != null,
                "GBL8980:countrylist is null");
                debug(4,
                "GBL8980:countrylist:length = " +
                (countrylist.getBytes("UTF8")).length);
                test( (countrylist.getBytes("UTF8")).length <=
                8,
                "GBL8980:countrylist length not <= 8 " +
                "[passed length=" + (countrylist.getBytes("UTF8")).length +
                "]");
                test(featentitytype != null,
                "GBL8980:featentitytype is null");
                debug(4,
                "GBL8980:featentitytype:length = " +
                (featentitytype.getBytes("UTF8")).length);
                test( (featentitytype.getBytes("UTF8")).length <=
                32,
                "GBL8980:featentitytype length not <= 32 " +
                "[passed length=" + (featentitytype.getBytes("UTF8")).length +
                "]");
                test(featurecode != null,
                "GBL8980:featurecode is null");
                debug(4,
                "GBL8980:featurecode:length = " +
                (featurecode.getBytes("UTF8")).length);
                test( (featurecode.getBytes("UTF8")).length <=
                8,
                "GBL8980:featurecode length not <= 8 " +
                "[passed length=" + (featurecode.getBytes("UTF8")).length +
                "]");
                test(fcmktgname != null,
                "GBL8980:fcmktgname is null");
                debug(4,
                "GBL8980:fcmktgname:length = " +
                (fcmktgname.getBytes("UTF8")).length);
                test( (fcmktgname.getBytes("UTF8")).length <=
                254,
                "GBL8980:fcmktgname length not <= 254 " +
                "[passed length=" + (fcmktgname.getBytes("UTF8")).length +
                "]");
                test(fctype != null,
                "GBL8980:fctype is null");
                debug(4,
                "GBL8980:fctype:length = " +
                (fctype.getBytes("UTF8")).length);
                test( (fctype.getBytes("UTF8")).length <=
                32,
                "GBL8980:fctype length not <= 32 " +
                "[passed length=" + (fctype.getBytes("UTF8")).length +
                "]");
                test(fctypefc != null,
                "GBL8980:fctype_fc is null");
                debug(4,
                "GBL8980:fctype_fc:length = " +
                (fctypefc.getBytes("UTF8")).length);
                test( (fctypefc.getBytes("UTF8")).length <=
                8,
                "GBL8980:fctype_fc length not <= 8 " +
                "[passed length=" + (fctypefc.getBytes("UTF8")).length +
                "]");
                test(anndate != null,
                "GBL8980:anndate is null");
                debug(4,
                "GBL8980:anndate:length = " +
                (anndate.getBytes("UTF8")).length);
                test( (anndate.getBytes("UTF8")).length <=
                10,
                "GBL8980:anndate length not <= 10 " +
                "[passed length=" + (anndate.getBytes("UTF8")).length +
                "]");
                test(withdrawdate != null,
                "GBL8980:withdrawdate is null");
                debug(4,
                "GBL8980:withdrawdate:length = " +
                (withdrawdate.getBytes("UTF8")).length);
                test( (withdrawdate.getBytes("UTF8")).length <=
                10,
                "GBL8980:withdrawdate length not <= 10 " +
                "[passed length=" + (withdrawdate.getBytes("UTF8")).length +
                "]");
                test(pricedfeature != null,
                "GBL8980:pricedfeature is null");
                debug(4,
                "GBL8980:pricedfeature:length = " +
                (pricedfeature.getBytes("UTF8")).length);
                test( (pricedfeature.getBytes("UTF8")).length <=
                32,
                "GBL8980:pricedfeature length not <= 32 " +
                "[passed length=" + (pricedfeature.getBytes("UTF8")).length +
                "]");
                test(pricedfeaturefc != null,
                "GBL8980:pricedfeature_fc is null");
                debug(4,
                "GBL8980:pricedfeature_fc:length = " +
                (pricedfeaturefc.getBytes("UTF8")).length);
                test( (pricedfeaturefc.getBytes("UTF8")).length <=
                8,
                "GBL8980:pricedfeature_fc length not <= 8 " +
                "[passed length=" + (pricedfeaturefc.getBytes("UTF8")).length +
                "]");
                test(tandc != null,
                "GBL8980:tandc is null");
                debug(4,
                "GBL8980:tandc:length = " +
                (tandc.getBytes("UTF8")).length);
                test( (tandc.getBytes("UTF8")).length <=
                128,
                "GBL8980:tandc length not <= 128 " +
                "[passed length=" + (tandc.getBytes("UTF8")).length +
                "]");
                test(category != null,
                "GBL8980:category is null");
                debug(4,
                "GBL8980:category:length = " +
                (category.getBytes("UTF8")).length);
                test( (category.getBytes("UTF8")).length <=
                32,
                "GBL8980:category length not <= 32 " +
                "[passed length=" + (category.getBytes("UTF8")).length +
                "]");
                test(categoryfc != null,
                "GBL8980:category_fc is null");
                debug(4,
                "GBL8980:category_fc:length = " +
                (categoryfc.getBytes("UTF8")).length);
                test( (categoryfc.getBytes("UTF8")).length <=
                8,
                "GBL8980:category_fc length not <= 8 " +
                "[passed length=" + (categoryfc.getBytes("UTF8")).length +
                "]");
                test(subcategory != null,
                "GBL8980:subcategory is null");
                debug(4,
                "GBL8980:subcategory:length = " +
                (subcategory.getBytes("UTF8")).length);
                test( (subcategory.getBytes("UTF8")).length <=
                64,
                "GBL8980:subcategory length not <= 64 " +
                "[passed length=" + (subcategory.getBytes("UTF8")).length +
                "]");
                test(subcategoryfc != null,
                "GBL8980:subcategory_fc is null");
                debug(4,
                "GBL8980:subcategory_fc:length = " +
                (subcategoryfc.getBytes("UTF8")).length);
                test( (subcategoryfc.getBytes("UTF8")).length <=
                8,
                "GBL8980:subcategory_fc length not <= 8 " +
                "[passed length=" + (subcategoryfc.getBytes("UTF8")).length +
                "]");
                test(group != null,
                "GBL8980:group is null");
                debug(4,
                "GBL8980:group:length = " +
                (group.getBytes("UTF8")).length);
                test( (group.getBytes("UTF8")).length <=
                32,
                "GBL8980:group length not <= 32 " +
                "[passed length=" + (group.getBytes("UTF8")).length +
                "]");
                test(groupfc != null,
                "GBL8980:group_fc is null");
                debug(4,
                "GBL8980:group_fc:length = " +
                (groupfc.getBytes("UTF8")).length);
                test( (groupfc.getBytes("UTF8")).length <=
                8,
                "GBL8980:group_fc length not <= 8 " +
                "[passed length=" + (groupfc.getBytes("UTF8")).length +
                "]");
                test(cgtype != null,
                "GBL8980:cgtype is null");
                debug(4,
                "GBL8980:cgtype:length = " +
                (cgtype.getBytes("UTF8")).length);
                test( (cgtype.getBytes("UTF8")).length <=
                128,
                "GBL8980:cgtype length not <= 128 " +
                "[passed length=" + (cgtype.getBytes("UTF8")).length +
                "]");
                test(cgtypefc != null,
                "GBL8980:cgtype_fc is null");
                debug(4,
                "GBL8980:cgtype_fc:length = " +
                (cgtypefc.getBytes("UTF8")).length);
                test( (cgtypefc.getBytes("UTF8")).length <=
                8,
                "GBL8980:cgtype_fc length not <= 8 " +
                "[passed length=" + (cgtypefc.getBytes("UTF8")).length +
                "]");
                test(oslevel != null,
                "GBL8980:oslevel is null");
                debug(4,
                "GBL8980:oslevel:length = " +
                (oslevel.getBytes("UTF8")).length);
                test( (oslevel.getBytes("UTF8")).length <=
                2056,
                "GBL8980:oslevel length not <= 2056 " +
                "[passed length=" + (oslevel.getBytes("UTF8")).length +
                "]");
                test(oslevelfc != null,
                "GBL8980:oslevel_fc is null");
                debug(4,
                "GBL8980:oslevel_fc:length = " +
                (oslevelfc.getBytes("UTF8")).length);
                test( (oslevelfc.getBytes("UTF8")).length <=
                512,
                "GBL8980:oslevel_fc length not <= 512 " +
                "[passed length=" + (oslevelfc.getBytes("UTF8")).length +
                "]");
                test(status != null,
                "GBL8980:status is null");
                debug(4,
                "GBL8980:status:length = " +
                (status.getBytes("UTF8")).length);
                test( (status.getBytes("UTF8")).length <=
                32,
                "GBL8980:status length not <= 32 " +
                "[passed length=" + (status.getBytes("UTF8")).length +
                "]");
                test(statusfc != null,
                "GBL8980:status_fc is null");
                debug(4,
                "GBL8980:status_fc:length = " +
                (statusfc.getBytes("UTF8")).length);
                test( (statusfc.getBytes("UTF8")).length <=
                8,
                "GBL8980:status_fc length not <= 8 " +
                "[passed length=" + (statusfc.getBytes("UTF8")).length +
                "]");
                test(configuratorflag != null,
                "GBL8980:configuratorflag is null");
                debug(4,
                "GBL8980:configuratorflag:length = " +
                (configuratorflag.getBytes("UTF8")).length);
                test( (configuratorflag.getBytes("UTF8")).length <=
                128,
                "GBL8980:configuratorflag length not <= 128 " +
                "[passed length=" + (configuratorflag.getBytes("UTF8")).length +
                "]");
                test(configuratorflagfc != null,
                "GBL8980:configuratorflag_fc is null");
                debug(4,
                "GBL8980:configuratorflag_fc:length = " +
                (configuratorflagfc.getBytes("UTF8")).length);
                test( (configuratorflagfc.getBytes("UTF8")).length <=
                8,
                "GBL8980:configuratorflag_fc length not <= 8 " +
                "[passed length=" + (configuratorflagfc.getBytes("UTF8")).length +
                "]");
                test(invname != null,
                "GBL8980:invname is null");
                debug(4,
                "GBL8980:invname:length = " +
                (invname.getBytes("UTF8")).length);
                test( (invname.getBytes("UTF8")).length <=
                90,
                "GBL8980:invname length not <= 90 " +
                "[passed length=" + (invname.getBytes("UTF8")).length +
                "]");
                // Colon-joined copy of every argument, in call order, used only for the debug line
                // below. A value that itself contains ':' makes the fields ambiguous to read back.
                StringBuffer buftemp = new StringBuffer();
                buftemp.append("" + r);
                buftemp.append(":" + enterprise);
                buftemp.append(":" + countrycode);
                buftemp.append(":" + languagecode);
                buftemp.append(":" + vefrsn);
                buftemp.append(":" + countrylist);
                buftemp.append(":" + featentitytype);
                buftemp.append(":" + vefkwd);
                buftemp.append(":" + featurecode);
                buftemp.append(":" + fcmktgname);
                buftemp.append(":" + fctype);
                buftemp.append(":" + fctypefc);
                buftemp.append(":" + anndate);
                buftemp.append(":" + withdrawdate);
                buftemp.append(":" + pricedfeature);
                buftemp.append(":" + pricedfeaturefc);
                buftemp.append(":" + tandc);
                buftemp.append(":" + category);
                buftemp.append(":" + categoryfc);
                buftemp.append(":" + subcategory);
                buftemp.append(":" + subcategoryfc);
                buftemp.append(":" + group);
                buftemp.append(":" + groupfc);
                buftemp.append(":" + cgtype);
                buftemp.append(":" + cgtypefc);
                buftemp.append(":" + oslevel);
                buftemp.append(":" + oslevelfc);
                buftemp.append(":" + status);
                buftemp.append(":" + statusfc);
                buftemp.append(":" + configuratorflag);
                buftemp.append(":" + configuratorflagfc);
                buftemp.append(":" + vepids);
                buftemp.append(":" + invname);
                sppargs = "" + new String(buftemp);
                debug(3,
                "GBL8980 SPPARMS " + sppargs);
            }
            catch (UnsupportedEncodingException uee) {
                debug(0, "Threw an exception checking byte length " + uee);
            }
            // The two literals never match, so this test depends on LogUsage() alone.
            if (LogUsage() && !("GBL8980".equals(
                    "GBL9981"))) {
                record_transaction("GBL8980");
            }
            // There are 33 placeholders, one per setter below. Adding or removing a parameter
            // means changing this string, the setters and the sppargs text together.
            String callstr = "CALL opicm.GBL8980(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            test(dbcon != null,
                 "callGBL8980:Connection handle is null");
            isPending("callGBL8980");
            // The new statement replaces any earlier one held in the field.
            m_cstmtHandle = dbcon.prepareCall(callstr);
            test(m_cstmtHandle != null,
                 "callGBL8980:Statement handle is null");
            // Parameter 1 is both input and output. It must be registered as OUT so that getInt(1)
            // can read it after execution. It is also set from r's current value.
            m_cstmtHandle.registerOutParameter(1,
                                               java.sql.Types.INTEGER);
            m_cstmtHandle.setInt(1,
                                 r.intValue());
            // Parameters 2 onward follow the method's argument order exactly. The procedure binds
            // by position, so reordering either side silently misassigns values.
            m_cstmtHandle.setString(2,
                                    enterprise);
            m_cstmtHandle.setString(3,
                                    countrycode);
            m_cstmtHandle.setString(4,
                                    languagecode);
            // The int parameters (5, 8, 32) have no range check, unlike the strings.
            m_cstmtHandle.setInt(5,
                                 vefrsn);
            m_cstmtHandle.setString(6,
                                    countrylist);
            m_cstmtHandle.setString(7,
                                    featentitytype);
            m_cstmtHandle.setInt(8,
                                 vefkwd);
            m_cstmtHandle.setString(9,
                                    featurecode);
            m_cstmtHandle.setString(10,
                                    fcmktgname);
            m_cstmtHandle.setString(11,
                                    fctype);
            m_cstmtHandle.setString(12,
                                    fctypefc);
            m_cstmtHandle.setString(13,
                                    anndate);
            m_cstmtHandle.setString(14,
                                    withdrawdate);
            m_cstmtHandle.setString(15,
                                    pricedfeature);
            m_cstmtHandle.setString(16,
                                    pricedfeaturefc);
            m_cstmtHandle.setString(17,
                                    tandc);
            m_cstmtHandle.setString(18,
                                    category);
            m_cstmtHandle.setString(19,
                                    categoryfc);
            m_cstmtHandle.setString(20,
                                    subcategory);
            m_cstmtHandle.setString(21,
                                    subcategoryfc);
            m_cstmtHandle.setString(22,
                                    group);
            m_cstmtHandle.setString(23,
                                    groupfc);
            m_cstmtHandle.setString(24,
                                    cgtype);
            m_cstmtHandle.setString(25,
                                    cgtypefc);
            m_cstmtHandle.setString(26,
                                    oslevel);
            m_cstmtHandle.setString(27,
                                    oslevelfc);
            m_cstmtHandle.setString(28,
                                    status);
            m_cstmtHandle.setString(29,
                                    statusfc);
            m_cstmtHandle.setString(30,
                                    configuratorflag);
            m_cstmtHandle.setString(31,
                                    configuratorflagfc);
            m_cstmtHandle.setInt(32,
                                 vepids);
            m_cstmtHandle.setString(33,
                                    invname);
            // r is updated only if execution succeeds. On failure r keeps its incoming value.
            m_cstmtHandle.executeUpdate();
            r.setValue(m_cstmtHandle.getInt(1));
        }
        catch (RuntimeException re) {
            // The new exception carries only the cause's text, not the cause itself.
            MiddlewareException newExc = new MiddlewareException("(callGBL8980) RuntimeException: " +
            re);
            debug(0, "RuntimeException trapped at callGBL8980: " +
            re);
            StringWriter sw = new java.io.StringWriter();
            re.printStackTrace(new PrintWriter(sw));
            String stackRE = sw.toString();
            debug(0,
            "" + stackRE);
            debug(3,
            "exiting callGBL8980 - error");
            throw newExc;
        }
        catch (Exception e) {
            MiddlewareException newExc = new MiddlewareException("(callGBL8980) Exception: " +
            e);
            debug(0, "Exception trapped at callGBL8980: " +
            e);
            debug(3,
            "exiting callGBL8980 - error");
            throw newExc;
        }
        finally {
            // Runs on success and on failure, so every call logs its elapsed time.
            timeafter = System.currentTimeMillis();
            debug(2, "timing GBL8980 " + Stopwatch.format(timeafter - timebefore));
        }
        // Reached only on success, since both handlers rethrow.
        debug(3, "exiting callGBL8980");
    }
}
