package COM.ibm.opicmpdh.middleware;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Types;

/**
 * Wrappers for stored procedures in schema opicm on database id opicmpdh. Each one checks its
 * string arguments, logs, runs the call and hands back the open ResultSet, whose statement lives
 * in m_cstmtHandle.
 */
public final class Database {
    /**
     * Statement behind the most recently returned ResultSet. It is shared by every wrapper in this
     * class.
     */
    private CallableStatement m_cstmtHandle = null;

    /**
     * Method: callGBL2945 Calls stored procedure GBL2945.
     *
     * @param rsStatus
     *            ReturnStatus
     * @param sEnterprise
     *            String
     * @param sLinkType2
     *            String
     * @param nEntityType2
     *            int
     * @param nEntityID2
     *            int
     * @param sValOn
     *            String
     * @param sEffOn
     *            String
     * @return java.sql.ResultSet is a collection of elements
     * @throws MiddlewareException
     */
    public final ResultSet callGBL2945(ReturnStatus rsStatus, String sEnterprise, String sLinkType2, int nEntityType2,
            int nEntityID2, String sValOn, String sEffOn) throws MiddlewareException {
        // Stays null unless executeQuery runs. Every path that skips it ends in a thrown
        // MiddlewareException, so a normal return carries the procedure's rowset.
        ResultSet rsRowset = null;
        new ReturnID(0);

        // The finally block subtracts this start time, so the logged span covers connection
        // lookup, validation and execution, but not the caller's later reading of rows. For
        // example, starting at 1000 ms and ending at 1250 ms logs 250 ms.
        long lOverallExecution = System.currentTimeMillis();

        try {
            debug(3, "executing callGBL2945");

            String sSpNam = "GBL2945";
            String sDatabaseId = "opicmpdh";
            debug(3, "database needed for GBL2945 is " + sDatabaseId);

            // get a connection now available

            Connection ConCurrent = getDBConnection(sDatabaseId, sSpNam);
            String sSpParms = null;
            try {

                // Each string is null-checked before getBytes. Were a null to reach getBytes, the
                // NullPointerException would land in the RuntimeException handler and surface as a
                // MiddlewareException.
                test(sEnterprise != null, sSpNam + ":Enterprise is null");
                debug(4, sSpNam + ":enterprise:length = " + sEnterprise.getBytes("UTF8").length);
                // Limits are in UTF-8 bytes, not characters. A 10-character enterprise holding
                // three two-byte letters such as é counts as 13.
                test(sEnterprise.getBytes("UTF8").length <= 16,
                        sSpNam + ":enterprise length not <= 16 [passed length=" + sEnterprise.getBytes("UTF8").length + "]");
                test(sLinkType2 != null, sSpNam + ":LinkType2 is null");
                debug(4, sSpNam + ":linkType2:length = " + sLinkType2.getBytes("UTF8").length);
                test(sLinkType2.getBytes("UTF8").length <= 32,
                        sSpNam + ":linkType2 length not <= 32 [passed length=" + sLinkType2.getBytes("UTF8").length + "]");
                test(sValOn != null, sSpNam + ":ValOn is null");
                debug(4, sSpNam + ":valOn:length = " + sValOn.getBytes("UTF8").length);
                // 26 is exactly the length of the pattern 'yyyy-MM-dd-HH.mm.ss.SSS000'
                // (4+1+2+1+2+1+2+1+2+1+2+1+6), so a well-formed timestamp fits with no room to
                // spare.
                test(sValOn.getBytes("UTF8").length <= 26,
                        sSpNam + ":valOn length not <= 26 [passed length=" + sValOn.getBytes("UTF8").length + "]");
                test(Validate.isoDate(sValOn),
                        sSpNam + ":valOn is not a valid ISO date [" + sValOn + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
                test(sEffOn != null, sSpNam + ":EffOn is null");
                debug(4, sSpNam + ":effOn:length = " + sEffOn.getBytes("UTF8").length);
                test(sEffOn.getBytes("UTF8").length <= 26,
                        sSpNam + ":effOn length not <= 26 [passed length=" + sEffOn.getBytes("UTF8").length + "]");
                test(Validate.isoDate(sEffOn),
                        sSpNam + ":effOn is not a valid ISO date [" + sEffOn + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");

                // sSpParms is built only for the debug line. The procedure receives its values
                // through the setters below, so editing this text changes nothing sent to the
                // database.
                StringBuffer sb1 = new StringBuffer();
                sb1.append("" + rsStatus);
                sb1.append(":" + sEnterprise);
                sb1.append(":" + sLinkType2);
                sb1.append(":" + nEntityType2);
                sb1.append(":" + nEntityID2);
                sb1.append(":" + sValOn);
                sb1.append(":" + sEffOn);
                sSpParms = new String(sb1);
                debug(3, sSpNam + " SPPARMS " + sSpParms);
            } catch (java.io.UnsupportedEncodingException e) {
                // This is only logged. The checks after the failing getBytes are skipped, and
                // execution still goes on to prepare and run the call.
                debug(0, "Threw an exception checking byte length " + e);
            }

            // record usage of this stored procedure
            if (LogUsage()) {
                // sSpNam is fixed in this method, so this exclusion never applies, and
                // record_transaction runs whenever LogUsage() is true.
                if (!sSpNam.equals("GBL9981"))
                    record_transaction(sSpNam);
            }
            // There is one placeholder per setter below. Adding or dropping a procedure argument
            // means changing this count and every later setter index together.
            String sProcedure = "CALL opicm." + sSpNam + "(?,?,?,?,?,?,?)";

            test(ConCurrent != null, "callGBL2945:Connection handle is null");

            isPending("callGBL2945");
            // Kept in the field rather than closed here, because closing a JDBC statement closes
            // its current ResultSet, and that ResultSet is what this method returns. Each call
            // replaces the field, so a later call on the same instance drops the reference to this
            // statement.
            m_cstmtHandle = ConCurrent.prepareCall(sProcedure);
            test(m_cstmtHandle != null, "callGBL2945:Statement handle is null");
            // Position 1 is both IN and OUT. It is registered as an INTEGER OUT parameter, then
            // seeded with the caller's status on the next line.
            m_cstmtHandle.registerOutParameter(1, Types.INTEGER);

            // Setter order must match the procedure's signature: status, enterprise, link type,
            // entity type, entity id, valOn, effOn.
            m_cstmtHandle.setInt(1, rsStatus.intValue());
            m_cstmtHandle.setString(2, sEnterprise);
            m_cstmtHandle.setString(3, sLinkType2);
            m_cstmtHandle.setInt(4, nEntityType2);
            m_cstmtHandle.setInt(5, nEntityID2);
            m_cstmtHandle.setString(6, sValOn);
            m_cstmtHandle.setString(7, sEffOn);

            // rsStatus is updated in place only after this returns. If anything fails here or
            // earlier, the caller's status object keeps the value it was passed in with.
            rsRowset = m_cstmtHandle.executeQuery();

            // read the return status from the OUT parameter
            rsStatus.setValue(m_cstmtHandle.getInt(1));

        } // end of try
        catch (RuntimeException re) {
            // This handler must stay before the Exception handler, or it becomes unreachable and
            // the class fails to compile. Only this path logs a full stack trace.
            MiddlewareException mweEx = new MiddlewareException("(callGBL2945) RuntimeException: " + re);
            debug(0, "RuntimeException trapped at callGBL2945: " + re);
            StringWriter sw = new StringWriter();
            re.printStackTrace(new PrintWriter(sw));
            String sTrace = sw.toString(); // stack trace as a string
            debug(0, "" + sTrace);

            debug(3, "exiting callGBL2945 - error");
            throw mweEx;
        } catch (Exception exAny) {
            // Checked exceptions, SQLException included, leave as MiddlewareException with only
            // the original's toString text in the message.
            MiddlewareException mweEx = new MiddlewareException("(callGBL2945) Exception: " + exAny);
            debug(0, "Exception trapped at callGBL2945: " + exAny);
            debug(3, "exiting callGBL2945 - error");
            throw mweEx;
        } finally {

            // Runs on every exit, so failed calls are timed as well.
            lOverallExecution = System.currentTimeMillis() - lOverallExecution;
            debug(2, "timing GBL2945 " + Stopwatch.format(lOverallExecution));

        } // end of finally
        debug(3, "exiting callGBL2945");
        return (rsRowset);
    } // end of callGBL2945

    /**
     * Method: callGBL2954 Calls stored procedure GBL2954.
     *
     * @param rsStatus
     *            ReturnStatus
     * @param nEntityType1
     *            int
     * @param nEntityId1
     *            int
     * @param nEntityType2
     *            int
     * @param sEnterprise
     *            String
     * @param sActionType
     *            String
     * @param sRelatorType
     *            String
     * @param sValOn
     *            String
     * @param sEffOn
     *            String
     * @return java.sql.ResultSet is a collection of elements
     * @throws MiddlewareException
     */
    public final ResultSet callGBL2954(ReturnStatus rsStatus, int nEntityType1, int nEntityId1, int nEntityType2,
            String sEnterprise, String sActionType, String sRelatorType, String sValOn, String sEffOn)
            throws MiddlewareException {
        ResultSet rsRowset = null;
        new ReturnID(0);

        // Same timing span as in callGBL2945, including the failure paths.
        long lOverallExecution = System.currentTimeMillis();

        try {
            debug(3, "executing callGBL2954");

            String sSpNam = "GBL2954";
            String sDatabaseId = "opicmpdh";
            debug(3, "database needed for GBL2954 is " + sDatabaseId);

            // get a connection now available

            Connection ConCurrent = getDBConnection(sDatabaseId, sSpNam);
            String sSpParms = null;
            try {

                test(sEnterprise != null, sSpNam + ":Enterprise is null");
                debug(4, sSpNam + ":enterprise:length = " + sEnterprise.getBytes("UTF8").length);
                // Byte-length limits are 16 for enterprise, 32 for action type and relator type,
                // and 26 for each timestamp, all counted in UTF-8 bytes.
                test(sEnterprise.getBytes("UTF8").length <= 16,
                        sSpNam + ":enterprise length not <= 16 [passed length=" + sEnterprise.getBytes("UTF8").length + "]");
                test(sActionType != null, sSpNam + ":ActionType is null");
                debug(4, sSpNam + ":actionType:length = " + sActionType.getBytes("UTF8").length);
                test(sActionType.getBytes("UTF8").length <= 32,
                        sSpNam + ":actionType length not <= 32 [passed length=" + sActionType.getBytes("UTF8").length + "]");
                test(sRelatorType != null, sSpNam + ":RelatorType is null");
                debug(4, sSpNam + ":relatorType:length = " + sRelatorType.getBytes("UTF8").length);
                test(sRelatorType.getBytes("UTF8").length <= 32, sSpNam + ":relatorType length not <= 32 [passed length="
                        + sRelatorType.getBytes("UTF8").length + "]");
                test(sValOn != null, sSpNam + ":ValOn is null");
                debug(4, sSpNam + ":valOn:length = " + sValOn.getBytes("UTF8").length);
                test(sValOn.getBytes("UTF8").length <= 26,
                        sSpNam + ":valOn length not <= 26 [passed length=" + sValOn.getBytes("UTF8").length + "]");
                test(Validate.isoDate(sValOn),
                        sSpNam + ":valOn is not a valid ISO date [" + sValOn + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
                test(sEffOn != null, sSpNam + ":EffOn is null");
                debug(4, sSpNam + ":effOn:length = " + sEffOn.getBytes("UTF8").length);
                test(sEffOn.getBytes("UTF8").length <= 26,
                        sSpNam + ":effOn length not <= 26 [passed length=" + sEffOn.getBytes("UTF8").length + "]");
                test(Validate.isoDate(sEffOn),
                        sSpNam + ":effOn is not a valid ISO date [" + sEffOn + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");

                StringBuffer sb2 = new StringBuffer();
                sb2.append("" + rsStatus);
                sb2.append(":" + nEntityType1);
                sb2.append(":" + nEntityId1);
                sb2.append(":" + nEntityType2);
                sb2.append(":" + sEnterprise);
                sb2.append(":" + sActionType);
                sb2.append(":" + sRelatorType);
                sb2.append(":" + sValOn);
                sb2.append(":" + sEffOn);
                sSpParms = new String(sb2);
                debug(3, sSpNam + " SPPARMS " + sSpParms);
            } catch (java.io.UnsupportedEncodingException e) {
                debug(0, "Threw an exception checking byte length " + e);
            }

            // record usage of this stored procedure
            if (LogUsage()) {
                if (!sSpNam.equals("GBL9981"))
                    record_transaction(sSpNam);
            }
            // Nine placeholders for nine setters. Position 1 is again the IN/OUT status.
            String sProcedure = "CALL opicm." + sSpNam + "(?,?,?,?,?,?,?,?,?)";

            test(ConCurrent != null, "callGBL2954:Connection handle is null");

            isPending("callGBL2954");
            // Replaces any statement left from an earlier call. It is kept open for the same
            // reason as in callGBL2945.
            m_cstmtHandle = ConCurrent.prepareCall(sProcedure);
            test(m_cstmtHandle != null, "callGBL2954:Statement handle is null");
            m_cstmtHandle.registerOutParameter(1, Types.INTEGER);

            m_cstmtHandle.setInt(1, rsStatus.intValue());
            // Unlike the other wrappers, the three ints come before enterprise here: status,
            // entity type 1, entity id 1, entity type 2, enterprise, action type, relator type,
            // valOn, effOn.
            m_cstmtHandle.setInt(2, nEntityType1);
            m_cstmtHandle.setInt(3, nEntityId1);
            m_cstmtHandle.setInt(4, nEntityType2);
            m_cstmtHandle.setString(5, sEnterprise);
            m_cstmtHandle.setString(6, sActionType);
            m_cstmtHandle.setString(7, sRelatorType);
            m_cstmtHandle.setString(8, sValOn);
            m_cstmtHandle.setString(9, sEffOn);

            // A failure before setValue leaves rsStatus as passed in.
            rsRowset = m_cstmtHandle.executeQuery();

            // read the return status from the OUT parameter
            rsStatus.setValue(m_cstmtHandle.getInt(1));

        } // end of try
        catch (RuntimeException re) {
            MiddlewareException mweEx = new MiddlewareException("(callGBL2954) RuntimeException: " + re);
            debug(0, "RuntimeException trapped at callGBL2954: " + re);
            StringWriter sw = new StringWriter();
            re.printStackTrace(new PrintWriter(sw));
            String sTrace = sw.toString(); // stack trace as a string
            debug(0, "" + sTrace);

            debug(3, "exiting callGBL2954 - error");
            throw mweEx;
        } catch (Exception exAny) {
            MiddlewareException mweEx = new MiddlewareException("(callGBL2954) Exception: " + exAny);
            debug(0, "Exception trapped at callGBL2954: " + exAny);
            debug(3, "exiting callGBL2954 - error");
            throw mweEx;
        } finally {

            lOverallExecution = System.currentTimeMillis() - lOverallExecution;
            debug(2, "timing GBL2954 " + Stopwatch.format(lOverallExecution));

        } // end of finally
        debug(3, "exiting callGBL2954");
        return (rsRowset);
    } // end of callGBL2954

    /**
     * Method: callGBL2961 Calls stored procedure GBL2961.
     *
     * @param rsStatus
     *            ReturnStatus
     * @param sEnterprise
     *            String
     * @param sLinkType1
     *            String
     * @param nEntityType2
     *            int
     * @param nEntityID2
     *            int
     * @param sValOn
     *            String
     * @param sEffOn
     *            String
     * @return java.sql.ResultSet is a collection of elements
     * @throws MiddlewareException
     */
    public final ResultSet callGBL2961(ReturnStatus rsStatus, String sEnterprise, String sLinkType1, int nEntityType2,
            int nEntityID2, String sValOn, String sEffOn) throws MiddlewareException {
        ResultSet rsRowset = null;
        new ReturnID(0);

        long lOverallExecution = System.currentTimeMillis();

        try {
            debug(3, "executing callGBL2961");

            String sSpNam = "GBL2961";
            String sDatabaseId = "opicmpdh";
            debug(3, "database needed for GBL2961 is " + sDatabaseId);

            // get a connection now available

            Connection ConCurrent = getDBConnection(sDatabaseId, sSpNam);
            String sSpParms = null;
            try {

                test(sEnterprise != null, sSpNam + ":Enterprise is null");
                debug(4, sSpNam + ":enterprise:length = " + sEnterprise.getBytes("UTF8").length);
                test(sEnterprise.getBytes("UTF8").length <= 16,
                        sSpNam + ":enterprise length not <= 16 [passed length=" + sEnterprise.getBytes("UTF8").length + "]");
                test(sLinkType1 != null, sSpNam + ":LinkType1 is null");
                debug(4, sSpNam + ":linkType1:length = " + sLinkType1.getBytes("UTF8").length);
                // linkType1 takes the same 32-byte limit that linkType2 has in callGBL2945.
                test(sLinkType1.getBytes("UTF8").length <= 32,
                        sSpNam + ":linkType1 length not <= 32 [passed length=" + sLinkType1.getBytes("UTF8").length + "]");
                test(sValOn != null, sSpNam + ":ValOn is null");
                debug(4, sSpNam + ":valOn:length = " + sValOn.getBytes("UTF8").length);
                test(sValOn.getBytes("UTF8").length <= 26,
                        sSpNam + ":valOn length not <= 26 [passed length=" + sValOn.getBytes("UTF8").length + "]");
                test(Validate.isoDate(sValOn),
                        sSpNam + ":valOn is not a valid ISO date [" + sValOn + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
                test(sEffOn != null, sSpNam + ":EffOn is null");
                debug(4, sSpNam + ":effOn:length = " + sEffOn.getBytes("UTF8").length);
                test(sEffOn.getBytes("UTF8").length <= 26,
                        sSpNam + ":effOn length not <= 26 [passed length=" + sEffOn.getBytes("UTF8").length + "]");
                test(Validate.isoDate(sEffOn),
                        sSpNam + ":effOn is not a valid ISO date [" + sEffOn + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");

                StringBuffer sb3 = new StringBuffer();
                sb3.append("" + rsStatus);
                sb3.append(":" + sEnterprise);
                sb3.append(":" + sLinkType1);
                sb3.append(":" + nEntityType2);
                sb3.append(":" + nEntityID2);
                sb3.append(":" + sValOn);
                sb3.append(":" + sEffOn);
                sSpParms = new String(sb3);
                debug(3, sSpNam + " SPPARMS " + sSpParms);
            } catch (java.io.UnsupportedEncodingException e) {
                debug(0, "Threw an exception checking byte length " + e);
            }

            // record usage of this stored procedure
            if (LogUsage()) {
                if (!sSpNam.equals("GBL9981"))
                    record_transaction(sSpNam);
            }
            // Seven placeholders, in the same positions as callGBL2945, with linkType1 at position
            // 3.
            String sProcedure = "CALL opicm." + sSpNam + "(?,?,?,?,?,?,?)";

            test(ConCurrent != null, "callGBL2961:Connection handle is null");

            isPending("callGBL2961");
            // Stored in the field, not closed, because the returned ResultSet depends on it.
            m_cstmtHandle = ConCurrent.prepareCall(sProcedure);
            test(m_cstmtHandle != null, "callGBL2961:Statement handle is null");
            m_cstmtHandle.registerOutParameter(1, Types.INTEGER);

            m_cstmtHandle.setInt(1, rsStatus.intValue());
            m_cstmtHandle.setString(2, sEnterprise);
            m_cstmtHandle.setString(3, sLinkType1);
            m_cstmtHandle.setInt(4, nEntityType2);
            m_cstmtHandle.setInt(5, nEntityID2);
            m_cstmtHandle.setString(6, sValOn);
            m_cstmtHandle.setString(7, sEffOn);

            rsRowset = m_cstmtHandle.executeQuery();

            // read the return status from the OUT parameter
            rsStatus.setValue(m_cstmtHandle.getInt(1));

        } // end of try
        catch (RuntimeException re) {
            MiddlewareException mweEx = new MiddlewareException("(callGBL2961) RuntimeException: " + re);
            debug(0, "RuntimeException trapped at callGBL2961: " + re);
            StringWriter sw = new StringWriter();
            re.printStackTrace(new PrintWriter(sw));
            String sTrace = sw.toString(); // stack trace as a string
            debug(0, "" + sTrace);

            debug(3, "exiting callGBL2961 - error");
            throw mweEx;
        } catch (Exception exAny) {
            MiddlewareException mweEx = new MiddlewareException("(callGBL2961) Exception: " + exAny);
            debug(0, "Exception trapped at callGBL2961: " + exAny);
            debug(3, "exiting callGBL2961 - error");
            throw mweEx;
        } finally {

            lOverallExecution = System.currentTimeMillis() - lOverallExecution;
            debug(2, "timing GBL2961 " + Stopwatch.format(lOverallExecution));

        } // end of finally
        debug(3, "exiting callGBL2961");
        return (rsRowset);
    } // end of callGBL2961

    /**
     * Method: callGBL2962 Calls stored procedure GBL2962.
     *
     * @param rsStatus
     *            ReturnStatus
     * @param sEnterprise
     *            String
     * @param sLinkType2
     *            String
     * @param nEntityType2
     *            int
     * @param nEntityID2
     *            int
     * @param sValOn
     *            String
     * @param sEffOn
     *            String
     * @return java.sql.ResultSet is a collection of elements
     * @throws MiddlewareException
     */
    public final ResultSet callGBL2962(ReturnStatus rsStatus, String sEnterprise, String sLinkType2, int nEntityType2,
            int nEntityID2, String sValOn, String sEffOn) throws MiddlewareException {
        ResultSet rsRowset = null;
        new ReturnID(0);

        long lOverallExecution = System.currentTimeMillis();

        try {
            debug(3, "executing callGBL2962");

            String sSpNam = "GBL2962";
            String sDatabaseId = "opicmpdh";
            debug(3, "database needed for GBL2962 is " + sDatabaseId);

            // get a connection now available

            Connection ConCurrent = getDBConnection(sDatabaseId, sSpNam);
            String sSpParms = null;
            try {

                test(sEnterprise != null, sSpNam + ":Enterprise is null");
                debug(4, sSpNam + ":enterprise:length = " + sEnterprise.getBytes("UTF8").length);
                test(sEnterprise.getBytes("UTF8").length <= 16,
                        sSpNam + ":enterprise length not <= 16 [passed length=" + sEnterprise.getBytes("UTF8").length + "]");
                test(sLinkType2 != null, sSpNam + ":LinkType2 is null");
                debug(4, sSpNam + ":linkType2:length = " + sLinkType2.getBytes("UTF8").length);
                test(sLinkType2.getBytes("UTF8").length <= 32,
                        sSpNam + ":linkType2 length not <= 32 [passed length=" + sLinkType2.getBytes("UTF8").length + "]");
                test(sValOn != null, sSpNam + ":ValOn is null");
                debug(4, sSpNam + ":valOn:length = " + sValOn.getBytes("UTF8").length);
                test(sValOn.getBytes("UTF8").length <= 26,
                        sSpNam + ":valOn length not <= 26 [passed length=" + sValOn.getBytes("UTF8").length + "]");
                test(Validate.isoDate(sValOn),
                        sSpNam + ":valOn is not a valid ISO date [" + sValOn + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
                test(sEffOn != null, sSpNam + ":EffOn is null");
                debug(4, sSpNam + ":effOn:length = " + sEffOn.getBytes("UTF8").length);
                test(sEffOn.getBytes("UTF8").length <= 26,
                        sSpNam + ":effOn length not <= 26 [passed length=" + sEffOn.getBytes("UTF8").length + "]");
                test(Validate.isoDate(sEffOn),
                        sSpNam + ":effOn is not a valid ISO date [" + sEffOn + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");

                StringBuffer sb4 = new StringBuffer();
                sb4.append("" + rsStatus);
                sb4.append(":" + sEnterprise);
                sb4.append(":" + sLinkType2);
                sb4.append(":" + nEntityType2);
                sb4.append(":" + nEntityID2);
                sb4.append(":" + sValOn);
                sb4.append(":" + sEffOn);
                sSpParms = new String(sb4);
                debug(3, sSpNam + " SPPARMS " + sSpParms);
            } catch (java.io.UnsupportedEncodingException e) {
                debug(0, "Threw an exception checking byte length " + e);
            }

            // record usage of this stored procedure
            if (LogUsage()) {
                if (!sSpNam.equals("GBL9981"))
                    record_transaction(sSpNam);
            }
            // Same seven-argument shape and order as callGBL2945.
            String sProcedure = "CALL opicm." + sSpNam + "(?,?,?,?,?,?,?)";

            test(ConCurrent != null, "callGBL2962:Connection handle is null");

            isPending("callGBL2962");
            // Stored in the field, not closed, because the returned ResultSet depends on it.
            m_cstmtHandle = ConCurrent.prepareCall(sProcedure);
            test(m_cstmtHandle != null, "callGBL2962:Statement handle is null");
            m_cstmtHandle.registerOutParameter(1, Types.INTEGER);

            m_cstmtHandle.setInt(1, rsStatus.intValue());
            m_cstmtHandle.setString(2, sEnterprise);
            m_cstmtHandle.setString(3, sLinkType2);
            m_cstmtHandle.setInt(4, nEntityType2);
            m_cstmtHandle.setInt(5, nEntityID2);
            m_cstmtHandle.setString(6, sValOn);
            m_cstmtHandle.setString(7, sEffOn);

            // A failure before setValue leaves rsStatus as passed in.
            rsRowset = m_cstmtHandle.executeQuery();

            // read the return status from the OUT parameter
            rsStatus.setValue(m_cstmtHandle.getInt(1));

        } // end of try
        catch (RuntimeException re) {
            MiddlewareException mweEx = new MiddlewareException("(callGBL2962) RuntimeException: " + re);
            debug(0, "RuntimeException trapped at callGBL2962: " + re);
            StringWriter sw = new StringWriter();
            re.printStackTrace(new PrintWriter(sw));
            String sTrace = sw.toString(); // stack trace as a string
            debug(0, "" + sTrace);

            debug(3, "exiting callGBL2962 - error");
            throw mweEx;
        } catch (Exception exAny) {
            MiddlewareException mweEx = new MiddlewareException("(callGBL2962) Exception: " + exAny);
            debug(0, "Exception trapped at callGBL2962: " + exAny);
            debug(3, "exiting callGBL2962 - error");
            throw mweEx;
        } finally {

            lOverallExecution = System.currentTimeMillis() - lOverallExecution;
            debug(2, "timing GBL2962 " + Stopwatch.format(lOverallExecution));

        } // end of finally
        debug(3, "exiting callGBL2962");
        return (rsRowset);
    } // end of callGBL2962

} // end of Database
