package COM.ibm.opicmpdh.middleware;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;

public final class Database {

    /**
     * Shared by every call on this instance and replaced by each prepareCall. The result set a
     * method returns comes from the statement held here, so calls on one instance must not
     * overlap.
     */
    private CallableStatement m_cstmtHandle = null;

    /**
     * Calls opicm.GBL6031 on opicmpdh after checking string lengths and date formats. Returns the
     * procedure's result set and writes its status into returnStatus.
     */
    public final ResultSet callGBL6031(ReturnStatus returnStatus, int navigateAttributeId, String enterprise, String entityType, int entityId, String attributeCode, String fromDateTime, String toDateTime, String valFrom, String valTo) throws
            MiddlewareException {
        ResultSet resultSet = null;
        PASecurityProfile profile = null;
        ReturnID returnCode = new ReturnID(0);
        String dbName = null;
        // Timing starts before the connection is fetched, so the logged time covers connection,
        // validation and execution.
        long beginTime = System.currentTimeMillis();
        long endTime = 0;
        CallableStatement cs = null;

        try {
            debug(3, "executing callGBL6031");

            dbName = "opicmpdh";

            debug(3, "database needed for GBL6031 is " + dbName);
            Connection con = getDBConnection(dbName, "GBL6031");

            try {
                // Each null check must stay ahead of the getBytes calls on the same argument.
                // getBytes on null throws NullPointerException, which would leave through the
                // RuntimeException branch with a stack trace instead of this message.
                test(enterprise != null, "GBL6031:Enterprise is null");
                debug(4, "GBL6031:enterprise:length = " + enterprise.getBytes("UTF8").length);
                // Limits are counted in UTF-8 bytes, not characters. An enterprise of 16 ASCII
                // characters passes, but 9 characters of two bytes each (18 bytes) fails.
                test(enterprise.getBytes("UTF8").length <= 16, "GBL6031:enterprise length not <= 16 [passed length=" + enterprise.getBytes("UTF8").length + "]");
                test(entityType != null, "GBL6031:EntityType is null");
                debug(4, "GBL6031:entityType:length = " + entityType.getBytes("UTF8").length);
                test(entityType.getBytes("UTF8").length <= 32, "GBL6031:entityType length not <= 32 [passed length=" + entityType.getBytes("UTF8").length + "]");
                test(attributeCode != null, "GBL6031:AttributeCode is null");
                debug(4, "GBL6031:attributeCode:length = " + attributeCode.getBytes("UTF8").length);
                test(attributeCode.getBytes("UTF8").length <= 32, "GBL6031:attributeCode length not <= 32 [passed length=" + attributeCode.getBytes("UTF8").length + "]");
                test(fromDateTime != null, "GBL6031:FromDate is null");
                debug(4, "GBL6031:fromDate:length = " + fromDateTime.getBytes("UTF8").length);
                // The 26-byte limit matches the length of 'yyyy-MM-dd-HH.mm.ss.SSS000': 10 for the
                // date, 1 dash, 8 for the time, 1 dot and 6 for the fraction. A well-formed value
                // fills the field exactly.
                test(fromDateTime.getBytes("UTF8").length <= 26, "GBL6031:fromDate length not <= 26 [passed length=" + fromDateTime.getBytes("UTF8").length + "]");
                test(Validate.isoDate(fromDateTime), "GBL6031:fromDate is not a valid ISO date [" + fromDateTime + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
                test(toDateTime != null, "GBL6031:ToDate is null");
                debug(4, "GBL6031:toDate:length = " + toDateTime.getBytes("UTF8").length);
                test(toDateTime.getBytes("UTF8").length <= 26, "GBL6031:toDate length not <= 26 [passed length=" + toDateTime.getBytes("UTF8").length + "]");
                test(Validate.isoDate(toDateTime), "GBL6031:toDate is not a valid ISO date [" + toDateTime + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
                // Log and error texts label valFrom as valOn and valTo as effOn.
                test(valFrom != null, "GBL6031:ValOn is null");
                debug(4, "GBL6031:valOn:length = " + valFrom.getBytes("UTF8").length);
                test(valFrom.getBytes("UTF8").length <= 26, "GBL6031:valOn length not <= 26 [passed length=" + valFrom.getBytes("UTF8").length + "]");
                test(Validate.isoDate(valFrom), "GBL6031:valOn is not a valid ISO date [" + valFrom + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
                test(valTo != null, "GBL6031:EffOn is null");
                debug(4, "GBL6031:effOn:length = " + valTo.getBytes("UTF8").length);
                test(valTo.getBytes("UTF8").length <= 26, "GBL6031:effOn length not <= 26 [passed length=" + valTo.getBytes("UTF8").length + "]");
                test(Validate.isoDate(valTo), "GBL6031:effOn is not a valid ISO date [" + valTo + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");

                // Built only for the debug log. The fields follow the order of the CALL
                // placeholders, with the incoming returnStatus first.
                StringBuffer parmsb = new StringBuffer();
                parmsb.append("" + returnStatus);
                parmsb.append(":" + navigateAttributeId);
                parmsb.append(":" + enterprise);
                parmsb.append(":" + entityType);
                parmsb.append(":" + entityId);
                parmsb.append(":" + attributeCode);
                parmsb.append(":" + fromDateTime);
                parmsb.append(":" + toDateTime);
                parmsb.append(":" + valFrom);
                parmsb.append(":" + valTo);
                String parms = new String(parmsb);
                debug(3, "GBL6031 SPPARMS " + parms);

            } catch (UnsupportedEncodingException e) {
                debug(0, "Threw an exception checking byte length " + e);
            }

            if (LogUsage()) {
                // The two literals always differ, so record_transaction runs whenever LogUsage()
                // is true.
                if (!"GBL6031".equals("GBL9981")) {
                    record_transaction("GBL6031");
                }
            }

            String procStmt = "CALL opicm.GBL6031(?,?,?,?,?,?,?,?,?,?)";

            // The connection is checked only here, after validation and usage logging have already
            // run.
            test(con != null, "callGBL6031:Connection handle is null");
            isPending("callGBL6031");
            m_cstmtHandle = con.prepareCall(procStmt);
            test(m_cstmtHandle != null, "callGBL6031:Statement handle is null");

            // Parameter 1 is both input and output. It is registered as an INTEGER OUT parameter
            // and also set from returnStatus, so the procedure receives the incoming status and
            // sends back its own.
            m_cstmtHandle.registerOutParameter(1, java.sql.Types.INTEGER);
            m_cstmtHandle.setInt(1, returnStatus.intValue());
            m_cstmtHandle.setInt(2, navigateAttributeId);
            m_cstmtHandle.setString(3, enterprise);
            m_cstmtHandle.setString(4, entityType);
            m_cstmtHandle.setInt(5, entityId);
            m_cstmtHandle.setString(6, attributeCode);
            m_cstmtHandle.setString(7, fromDateTime);
            m_cstmtHandle.setString(8, toDateTime);
            m_cstmtHandle.setString(9, valFrom);
            m_cstmtHandle.setString(10, valTo);
            resultSet = m_cstmtHandle.executeQuery();
            // The OUT value is read while the returned result set is still open. It overwrites
            // returnStatus in place, so the caller sees the procedure's status through the object
            // it passed in.
            int secondIntParm = m_cstmtHandle.getInt(1);
            returnStatus.setValue(secondIntParm);

        } catch (RuntimeException e) {
            MiddlewareException mwe = new MiddlewareException("(callGBL6031) RuntimeException: " + e);
            debug(0, "RuntimeException trapped at callGBL6031: " + e);
            StringWriter writer = new StringWriter();
            e.printStackTrace(new PrintWriter(writer));
            String trace = writer.toString();
            debug(0, "" + trace);
            debug(3, "exiting callGBL6031 - error");
            throw mwe;
        } catch (Exception e) {
            MiddlewareException mwe = new MiddlewareException("(callGBL6031) Exception: " + e);
            debug(0, "Exception trapped at callGBL6031: " + e);
            debug(3, "exiting callGBL6031 - error");
            throw mwe;
        } finally {
            endTime = System.currentTimeMillis() - beginTime; //stopwatch stop
            debug(2, "timing GBL6031 " + Stopwatch.format(endTime));

        }

        debug(3, "exiting callGBL6031");
        // Returned open. Nothing here closes the result set or the statement behind it.
        return resultSet;
    }

    /**
     * Same flow and parameter layout as callGBL6031, with parentNodeType, rootEntityType and
     * rootEntityID in slots 2, 4 and 5.
     */
    public final ResultSet callGBL6032(ReturnStatus returnStatus, int parentNodeType, String enterprise, String rootEntityType, int rootEntityID, String attributeCode, String fromDateTime, String toDateTime, String valFrom, String valTo) throws
            MiddlewareException {
        ResultSet resultSet = null;
        PASecurityProfile profile = null;
        ReturnID returnCode = new ReturnID(0);
        String dbName = null;
        // Timing includes connection and validation, as in callGBL6031.
        long beginTime = System.currentTimeMillis();
        long endTime = 0;
        CallableStatement cs = null;

        try {
            debug(3, "executing callGBL6032");

            dbName = "opicmpdh";

            debug(3, "database needed for GBL6032 is " + dbName);
            Connection con = getDBConnection(dbName, "GBL6032");

            try {
                // Null checks come before getBytes for the reason given in callGBL6031. Limits are
                // in UTF-8 bytes.
                test(enterprise != null, "GBL6032:Enterprise is null");
                debug(4, "GBL6032:enterprise:length = " + enterprise.getBytes("UTF8").length);
                test(enterprise.getBytes("UTF8").length <= 16, "GBL6032:enterprise length not <= 16 [passed length=" + enterprise.getBytes("UTF8").length + "]");
                test(rootEntityType != null, "GBL6032:EntityType is null");
                debug(4, "GBL6032:entityType:length = " + rootEntityType.getBytes("UTF8").length);
                test(rootEntityType.getBytes("UTF8").length <= 32, "GBL6032:entityType length not <= 32 [passed length=" + rootEntityType.getBytes("UTF8").length + "]");
                test(attributeCode != null, "GBL6032:AttributeCode is null");
                debug(4, "GBL6032:attributeCode:length = " + attributeCode.getBytes("UTF8").length);
                test(attributeCode.getBytes("UTF8").length <= 32, "GBL6032:attributeCode length not <= 32 [passed length=" + attributeCode.getBytes("UTF8").length + "]");
                test(fromDateTime != null, "GBL6032:FromDate is null");
                debug(4, "GBL6032:fromDate:length = " + fromDateTime.getBytes("UTF8").length);
                test(fromDateTime.getBytes("UTF8").length <= 26, "GBL6032:fromDate length not <= 26 [passed length=" + fromDateTime.getBytes("UTF8").length + "]");
                test(Validate.isoDate(fromDateTime), "GBL6032:fromDate is not a valid ISO date [" + fromDateTime + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
                test(toDateTime != null, "GBL6032:ToDate is null");
                debug(4, "GBL6032:toDate:length = " + toDateTime.getBytes("UTF8").length);
                test(toDateTime.getBytes("UTF8").length <= 26, "GBL6032:toDate length not <= 26 [passed length=" + toDateTime.getBytes("UTF8").length + "]");
                test(Validate.isoDate(toDateTime), "GBL6032:toDate is not a valid ISO date [" + toDateTime + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
                test(valFrom != null, "GBL6032:ValOn is null");
                debug(4, "GBL6032:valOn:length = " + valFrom.getBytes("UTF8").length);
                test(valFrom.getBytes("UTF8").length <= 26, "GBL6032:valOn length not <= 26 [passed length=" + valFrom.getBytes("UTF8").length + "]");
                test(Validate.isoDate(valFrom), "GBL6032:valOn is not a valid ISO date [" + valFrom + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
                test(valTo != null, "GBL6032:EffOn is null");
                debug(4, "GBL6032:effOn:length = " + valTo.getBytes("UTF8").length);
                test(valTo.getBytes("UTF8").length <= 26, "GBL6032:effOn length not <= 26 [passed length=" + valTo.getBytes("UTF8").length + "]");
                test(Validate.isoDate(valTo), "GBL6032:effOn is not a valid ISO date [" + valTo + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");

                StringBuffer parmsb = new StringBuffer();
                parmsb.append("" + returnStatus);
                parmsb.append(":" + parentNodeType);
                parmsb.append(":" + enterprise);
                parmsb.append(":" + rootEntityType);
                parmsb.append(":" + rootEntityID);
                parmsb.append(":" + attributeCode);
                parmsb.append(":" + fromDateTime);
                parmsb.append(":" + toDateTime);
                parmsb.append(":" + valFrom);
                parmsb.append(":" + valTo);
                String parms = new String(parmsb);
                debug(3, "GBL6032 SPPARMS " + parms);

            } catch (UnsupportedEncodingException e) {
                debug(0, "Threw an exception checking byte length " + e);
            }

            if (LogUsage()) {
                if (!"GBL6032".equals("GBL9981")) {
                    record_transaction("GBL6032");
                }
            }

            // The ten placeholders match the ten setters below one for one. Adding an argument
            // means changing both.
            String procStmt = "CALL opicm.GBL6032(?,?,?,?,?,?,?,?,?,?)";

            test(con != null, "callGBL6032:Connection handle is null");
            isPending("callGBL6032");
            m_cstmtHandle = con.prepareCall(procStmt);
            test(m_cstmtHandle != null, "callGBL6032:Statement handle is null");

            // Parameter 1 carries returnStatus in and the procedure's status back out, as in
            // callGBL6031.
            m_cstmtHandle.registerOutParameter(1, java.sql.Types.INTEGER);
            m_cstmtHandle.setInt(1, returnStatus.intValue());
            m_cstmtHandle.setInt(2, parentNodeType);
            m_cstmtHandle.setString(3, enterprise);
            m_cstmtHandle.setString(4, rootEntityType);
            m_cstmtHandle.setInt(5, rootEntityID);
            m_cstmtHandle.setString(6, attributeCode);
            m_cstmtHandle.setString(7, fromDateTime);
            m_cstmtHandle.setString(8, toDateTime);
            m_cstmtHandle.setString(9, valFrom);
            m_cstmtHandle.setString(10, valTo);
            resultSet = m_cstmtHandle.executeQuery();
            int secondIntParm = m_cstmtHandle.getInt(1);
            returnStatus.setValue(secondIntParm);

        } catch (RuntimeException e) {
            MiddlewareException mwe = new MiddlewareException("(callGBL6032) RuntimeException: " + e);
            debug(0, "RuntimeException trapped at callGBL6032: " + e);
            StringWriter writer = new StringWriter();
            e.printStackTrace(new PrintWriter(writer));
            String trace = writer.toString();
            debug(0, "" + trace);
            debug(3, "exiting callGBL6032 - error");
            throw mwe;
        } catch (Exception e) {
            MiddlewareException mwe = new MiddlewareException("(callGBL6032) Exception: " + e);
            debug(0, "Exception trapped at callGBL6032: " + e);
            debug(3, "exiting callGBL6032 - error");
            throw mwe;
        } finally {
            endTime = System.currentTimeMillis() - beginTime; //stopwatch stop
            debug(2, "timing GBL6032 " + Stopwatch.format(endTime));

        }

        debug(3, "exiting callGBL6032");
        // Returned open, like the result set of callGBL6031.
        return resultSet;
    }

    /**
     * Only enterprise and rootEntityType are checked. The two ints go to the procedure unchecked,
     * and this call takes no dates.
     */
    public final ResultSet callGBL6033(ReturnStatus returnStatus, int parentNodeID, String enterprise, String rootEntityType, int rootEntityID) throws
            MiddlewareException {
        ResultSet resultSet = null;
        PASecurityProfile profile = null;
        ReturnID returnCode = new ReturnID(0);
        String dbName = null;
        long beginTime = System.currentTimeMillis();
        long endTime = 0;
        CallableStatement cs = null;

        try {
            debug(3, "executing callGBL6033");

            dbName = "opicmpdh";

            debug(3, "database needed for GBL6033 is " + dbName);
            Connection con = getDBConnection(dbName, "GBL6033");

            try {
                // The null check stays ahead of getBytes, so a null enterprise fails with this
                // message rather than a NullPointerException.
                test(enterprise != null, "GBL6033:Enterprise is null");
                debug(4, "GBL6033:enterprise:length = " + enterprise.getBytes("UTF8").length);
                test(enterprise.getBytes("UTF8").length <= 16, "GBL6033:enterprise length not <= 16 [passed length=" + enterprise.getBytes("UTF8").length + "]");
                test(rootEntityType != null, "GBL6033:EntityType is null");
                debug(4, "GBL6033:entityType:length = " + rootEntityType.getBytes("UTF8").length);
                test(rootEntityType.getBytes("UTF8").length <= 32, "GBL6033:entityType length not <= 32 [passed length=" + rootEntityType.getBytes("UTF8").length + "]");

                StringBuffer parmsb = new StringBuffer();
                parmsb.append("" + returnStatus);
                parmsb.append(":" + parentNodeID);
                parmsb.append(":" + enterprise);
                parmsb.append(":" + rootEntityType);
                parmsb.append(":" + rootEntityID);
                String parms = new String(parmsb);
                debug(3, "GBL6033 SPPARMS " + parms);

            } catch (UnsupportedEncodingException e) {
                debug(0, "Threw an exception checking byte length " + e);
            }

            if (LogUsage()) {
                if (!"GBL6033".equals("GBL9981")) {
                    record_transaction("GBL6033");
                }
            }

            // Five placeholders, matching the five setters below.
            String procStmt = "CALL opicm.GBL6033(?,?,?,?,?)";

            test(con != null, "callGBL6033:Connection handle is null");
            isPending("callGBL6033");
            m_cstmtHandle = con.prepareCall(procStmt);
            test(m_cstmtHandle != null, "callGBL6033:Statement handle is null");

            // Parameter 1 round-trips returnStatus as in callGBL6031.
            m_cstmtHandle.registerOutParameter(1, java.sql.Types.INTEGER);
            m_cstmtHandle.setInt(1, returnStatus.intValue());
            m_cstmtHandle.setInt(2, parentNodeID);
            m_cstmtHandle.setString(3, enterprise);
            m_cstmtHandle.setString(4, rootEntityType);
            m_cstmtHandle.setInt(5, rootEntityID);
            resultSet = m_cstmtHandle.executeQuery();
            int secondIntParm = m_cstmtHandle.getInt(1);
            returnStatus.setValue(secondIntParm);

        } catch (RuntimeException e) {
            MiddlewareException mwe = new MiddlewareException("(callGBL6033) RuntimeException: " + e);
            debug(0, "RuntimeException trapped at callGBL6033: " + e);
            StringWriter writer = new StringWriter();
            e.printStackTrace(new PrintWriter(writer));
            String trace = writer.toString();
            debug(0, "" + trace);
            debug(3, "exiting callGBL6033 - error");
            throw mwe;
        } catch (Exception e) {
            MiddlewareException mwe = new MiddlewareException("(callGBL6033) Exception: " + e);
            debug(0, "Exception trapped at callGBL6033: " + e);
            debug(3, "exiting callGBL6033 - error");
            throw mwe;
        } finally {
            endTime = System.currentTimeMillis() - beginTime; //stopwatch stop
            debug(2, "timing GBL6033 " + Stopwatch.format(endTime));

        }

        debug(3, "exiting callGBL6033");
        return resultSet;
    }

    /**
     * Passes no int argument except the status. The log texts label memberOfRoleCode as roleCode,
     * entityType as actionType, validFrom as valOn and validTo as effOn.
     */
    public final ResultSet callGBL7000(ReturnStatus returnStatus, String enterprise, String memberOfRoleCode, String entityType, String validFrom, String validTo) throws
            MiddlewareException {
        ResultSet resultSet = null;
        PASecurityProfile profile = null;
        ReturnID returnCode = new ReturnID(0);
        String dbName = null;
        long beginTime = System.currentTimeMillis();
        long endTime = 0;
        CallableStatement cs = null;

        try {
            debug(3, "executing callGBL7000");

            dbName = "opicmpdh";

            debug(3, "database needed for GBL7000 is " + dbName);
            Connection con = getDBConnection(dbName, "GBL7000");

            try {
                test(enterprise != null, "GBL7000:Enterprise is null");
                debug(4, "GBL7000:enterprise:length = " + enterprise.getBytes("UTF8").length);
                test(enterprise.getBytes("UTF8").length <= 16, "GBL7000:enterprise length not <= 16 [passed length=" + enterprise.getBytes("UTF8").length + "]");
                test(memberOfRoleCode != null, "GBL7000:RoleCode is null");
                debug(4, "GBL7000:roleCode:length = " + memberOfRoleCode.getBytes("UTF8").length);
                test(memberOfRoleCode.getBytes("UTF8").length <= 32, "GBL7000:roleCode length not <= 32 [passed length=" + memberOfRoleCode.getBytes("UTF8").length + "]");
                test(entityType != null, "GBL7000:ActionType is null");
                debug(4, "GBL7000:actionType:length = " + entityType.getBytes("UTF8").length);
                test(entityType.getBytes("UTF8").length <= 32, "GBL7000:actionType length not <= 32 [passed length=" + entityType.getBytes("UTF8").length + "]");
                test(validFrom != null, "GBL7000:ValOn is null");
                debug(4, "GBL7000:valOn:length = " + validFrom.getBytes("UTF8").length);
                // Same 26-byte limit and date pattern as the dates in callGBL6031.
                test(validFrom.getBytes("UTF8").length <= 26, "GBL7000:valOn length not <= 26 [passed length=" + validFrom.getBytes("UTF8").length + "]");
                test(Validate.isoDate(validFrom), "GBL7000:valOn is not a valid ISO date [" + validFrom + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
                test(validTo != null, "GBL7000:EffOn is null");
                debug(4, "GBL7000:effOn:length = " + validTo.getBytes("UTF8").length);
                test(validTo.getBytes("UTF8").length <= 26, "GBL7000:effOn length not <= 26 [passed length=" + validTo.getBytes("UTF8").length + "]");
                test(Validate.isoDate(validTo), "GBL7000:effOn is not a valid ISO date [" + validTo + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");

                StringBuffer parmsb = new StringBuffer();
                parmsb.append("" + returnStatus);
                parmsb.append(":" + enterprise);
                parmsb.append(":" + memberOfRoleCode);
                parmsb.append(":" + entityType);
                parmsb.append(":" + validFrom);
                parmsb.append(":" + validTo);
                String parms = new String(parmsb);
                debug(3, "GBL7000 SPPARMS " + parms);

            } catch (UnsupportedEncodingException e) {
                debug(0, "Threw an exception checking byte length " + e);
            }

            if (LogUsage()) {
                if (!"GBL7000".equals("GBL9981")) {
                    record_transaction("GBL7000");
                }
            }

            // Six placeholders: the status followed by the five strings in the order they are set
            // below.
            String procStmt = "CALL opicm.GBL7000(?,?,?,?,?,?)";

            test(con != null, "callGBL7000:Connection handle is null");
            isPending("callGBL7000");
            m_cstmtHandle = con.prepareCall(procStmt);
            test(m_cstmtHandle != null, "callGBL7000:Statement handle is null");

            // Parameter 1 round-trips returnStatus as in callGBL6031.
            m_cstmtHandle.registerOutParameter(1, java.sql.Types.INTEGER);
            m_cstmtHandle.setInt(1, returnStatus.intValue());
            m_cstmtHandle.setString(2, enterprise);
            m_cstmtHandle.setString(3, memberOfRoleCode);
            m_cstmtHandle.setString(4, entityType);
            m_cstmtHandle.setString(5, validFrom);
            m_cstmtHandle.setString(6, validTo);
            resultSet = m_cstmtHandle.executeQuery();
            int secondIntParm = m_cstmtHandle.getInt(1);
            returnStatus.setValue(secondIntParm);

        } catch (RuntimeException e) {
            MiddlewareException mwe = new MiddlewareException("(callGBL7000) RuntimeException: " + e);
            debug(0, "RuntimeException trapped at callGBL7000: " + e);
            StringWriter writer = new StringWriter();
            e.printStackTrace(new PrintWriter(writer));
            String trace = writer.toString();
            debug(0, "" + trace);
            debug(3, "exiting callGBL7000 - error");
            throw mwe;
        } catch (Exception e) {
            MiddlewareException mwe = new MiddlewareException("(callGBL7000) Exception: " + e);
            debug(0, "Exception trapped at callGBL7000: " + e);
            debug(3, "exiting callGBL7000 - error");
            throw mwe;
        } finally {
            endTime = System.currentTimeMillis() - beginTime; //stopwatch stop
            debug(2, "timing GBL7000 " + Stopwatch.format(endTime));

        }

        debug(3, "exiting callGBL7000");
        // Returned open, like the result sets of the other calls.
        return resultSet;
    }
}
