package COM.ibm.opicmpdh.middleware;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Types;

/**
 * Wraps stored procedures in the opicm schema, one method each. Every method follows the same
 * order: get a connection, check argument sizes, log the parameters, record usage, then prepare,
 * bind and execute. Any failure is rethrown as MiddlewareException.
 */
public final class Database
{

    /**
     * Holds the statement of the most recent call. Each callGBLxxxx reassigns it, and the
     * ResultSet a method returns is produced by this statement. A later call on the same Database
     * replaces the reference the earlier result came from.
     */
    private CallableStatement m_cstmtHandle = null;

    /**
     * Runs opicm.GBL7506 and returns its result set. returnStatus is both input and output: its
     * value is sent as the first parameter and then replaced by the value the procedure returns.
     * On any exception, returnStatus keeps the value it came in with.
     */
    public final ResultSet callGBL7506(ReturnStatus returnStatus, String strEnterprise, String strEntityType, String strValOn, String strEffOn)
        throws MiddlewareException
    {
        ResultSet resultSet = null;
        ReturnID returnID = new ReturnID(0);
        String sppBuffer = null;
        long beginTime = System.currentTimeMillis();
        Connection db = null;
        long expiredTime = 0L;
        String stackTrace = null;
        try {
            debug(3, "executing callGBL7506");
            {
                String dbNeeded = "opicmpdh";
                debug(3, "database needed for GBL7506 is " + dbNeeded);
                db = getDBConnection(dbNeeded, "GBL7506");
                // The limits below count UTF-8 bytes, not characters. For example, nine two-byte
                // characters are 18 bytes, so they fail the 16-byte enterprise limit even though
                // the string is only 9 characters long.
                try {
                    // Each null test comes before the getBytes calls that dereference the same
                    // argument, so a null argument is reported by field name.
                    test(strEnterprise != null, "GBL7506:Enterprise is null");
                    debug(4, "GBL7506:enterprise:length = " + strEnterprise.getBytes("UTF8").length);
                    test(strEnterprise.getBytes("UTF8").length <= 16, "GBL7506:enterprise length not <= 16 [passed length=" + strEnterprise.getBytes("UTF8").length + "]");
                    test(strEntityType != null, "GBL7506:EntityType is null");
                    debug(4, "GBL7506:entityType:length = " + strEntityType.getBytes("UTF8").length);
                    test(strEntityType.getBytes("UTF8").length <= 32, "GBL7506:entityType length not <= 32 [passed length=" + strEntityType.getBytes("UTF8").length + "]");
                    test(strValOn != null, "GBL7506:ValOn is null");
                    debug(4, "GBL7506:valOn:length = " + strValOn.getBytes("UTF8").length);
                    // The limit of 26 is exactly the length of the expected pattern: yyyy(4) +
                    // MM(2) + dd(2) + HH(2) + mm(2) + ss(2) + SSS000(6) = 20, plus 6 separators, =
                    // 26. The isoDate check that follows enforces the pattern itself.
                    test(strValOn.getBytes("UTF8").length <= 26, "GBL7506:valOn length not <= 26 [passed length=" + strValOn.getBytes("UTF8").length + "]");
                    test(Validate.isoDate(strValOn), "GBL7506:valOn is not a valid ISO date ["+strValOn+"] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
                    test(strEffOn != null, "GBL7506:EffOn is null");
                    debug(4, "GBL7506:effOn:length = " + strEffOn.getBytes("UTF8").length);
                    test(strEffOn.getBytes("UTF8").length <= 26, "GBL7506:effOn length not <= 26 [passed length=" + strEffOn.getBytes("UTF8").length + "]");
                    test(Validate.isoDate(strEffOn), "GBL7506:effOn is not a valid ISO date ["+strEffOn+"] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
                    // This string only feeds the debug line below; it is never passed to the
                    // database. A null returnStatus shows here as "null", but it would then fail
                    // at intValue() during binding.
                    sppBuffer = new StringBuffer()
                    .append("" + returnStatus)
                    .append(":" + strEnterprise)
                    .append(":" + strEntityType)
                    .append(":" + strValOn)
                    .append(":" + strEffOn)
                    .toString();
                    debug(3, "GBL7506 SPPARMS " + sppBuffer);
                } catch (UnsupportedEncodingException uee) {
                    debug(0, "Threw an exception checking byte length " + uee);
                }


                // The comparison with "GBL9981" is always false for this name, so recording
                // depends only on LogUsage(). Usage is recorded before the statement is prepared,
                // so a call that fails later is still recorded.
                if (( LogUsage() == true) && ("GBL7506".equals("GBL9981") != true) ) {
                    record_transaction("GBL7506");
                }
            }

            // The number of markers must equal the number of setters below. That is five here:
            // status, enterprise, entity type, valOn and effOn.
            String strProcedure = "CALL opicm" + "." + "GBL7506" + "(?,?,?,?,?)";
            test(db != null, "callGBL7506:Connection handle is null");
            isPending("callGBL7506");
            m_cstmtHandle = db.prepareCall(strProcedure);
            test(m_cstmtHandle != null, "callGBL7506:Statement handle is null");
            // Marker 1 is registered as an output and also given an input value. The procedure
            // therefore receives the caller's status and returns a new one in the same slot.
            m_cstmtHandle.registerOutParameter(1, Types.INTEGER);
            m_cstmtHandle.setInt(1, returnStatus.intValue());
            m_cstmtHandle.setString(2, strEnterprise);
            m_cstmtHandle.setString(3, strEntityType);
            m_cstmtHandle.setString(4, strValOn);
            m_cstmtHandle.setString(5, strEffOn);
            resultSet = m_cstmtHandle.executeQuery();
            // The output parameter is read after executeQuery, while the result set is still open.
            // returnStatus is only updated if both calls succeed.
            int rs = m_cstmtHandle.getInt(1);
            returnStatus.setValue(rs);

        } catch (RuntimeException re) {
            MiddlewareException e = new MiddlewareException("(callGBL7506) RuntimeException: " + re);
            debug(0, "RuntimeException trapped at callGBL7506: " + re);
            StringWriter stackWriter = new StringWriter();
            re.printStackTrace(new PrintWriter(stackWriter));
            stackTrace = stackWriter.toString();
            debug(0, "" + stackTrace);
            debug(3, "exiting callGBL7506 - error");
            throw e;
        } catch (Exception x) {
            MiddlewareException e = new MiddlewareException("(callGBL7506) Exception: " + x);
            debug(0, "Exception trapped at callGBL7506: " + x);
            debug(3, "exiting callGBL7506 - error");
            throw e;
        } finally {
            // This runs on both success and failure, so every call logs its elapsed milliseconds.
            long endTime = System.currentTimeMillis();
            expiredTime = endTime - beginTime;
            debug(2, "timing GBL7506 " + Stopwatch.format(expiredTime));
        }
        debug(3, "exiting callGBL7506");
        return resultSet;
    }

    /**
     * Runs opicm.GBL7507 with seven parameters. It has the same status handling as callGBL7506.
     * The three link arguments are each limited to 32 UTF-8 bytes; enterprise is limited to 16,
     * and the two dates to 26.
     */
    public final ResultSet callGBL7507(ReturnStatus returnStatus, String strEnterprise, String strLinkType, String strLinkType2, String strLinkCode, String strValOn, String strEffOn)
        throws MiddlewareException
    {
        ResultSet resultSet = null;
        ReturnID returnID = new ReturnID(0);
        String sppBuffer = null;
        long beginTime = System.currentTimeMillis();
        Connection db = null;
        long expiredTime = 0L;
        String stackTrace = null;
        try {
            debug(3, "executing callGBL7507");
            {
                String dbNeeded = "opicmpdh";
                debug(3, "database needed for GBL7507 is " + dbNeeded);
                db = getDBConnection(dbNeeded, "GBL7507");
                try {
                    test(strEnterprise != null, "GBL7507:Enterprise is null");
                    debug(4, "GBL7507:enterprise:length = " + strEnterprise.getBytes("UTF8").length);
                    test(strEnterprise.getBytes("UTF8").length <= 16, "GBL7507:enterprise length not <= 16 [passed length=" + strEnterprise.getBytes("UTF8").length + "]");
                    test(strLinkType != null, "GBL7507:LinkType is null");
                    debug(4, "GBL7507:linkType:length = " + strLinkType.getBytes("UTF8").length);
                    test(strLinkType.getBytes("UTF8").length <= 32, "GBL7507:linkType length not <= 32 [passed length=" + strLinkType.getBytes("UTF8").length + "]");
                    test(strLinkType2 != null, "GBL7507:LinkType2 is null");
                    debug(4, "GBL7507:linkType2:length = " + strLinkType2.getBytes("UTF8").length);
                    test(strLinkType2.getBytes("UTF8").length <= 32, "GBL7507:linkType2 length not <= 32 [passed length=" + strLinkType2.getBytes("UTF8").length + "]");
                    test(strLinkCode != null, "GBL7507:LinkCode is null");
                    debug(4, "GBL7507:linkCode:length = " + strLinkCode.getBytes("UTF8").length);
                    test(strLinkCode.getBytes("UTF8").length <= 32, "GBL7507:linkCode length not <= 32 [passed length=" + strLinkCode.getBytes("UTF8").length + "]");
                    test(strValOn != null, "GBL7507:ValOn is null");
                    debug(4, "GBL7507:valOn:length = " + strValOn.getBytes("UTF8").length);
                    test(strValOn.getBytes("UTF8").length <= 26, "GBL7507:valOn length not <= 26 [passed length=" + strValOn.getBytes("UTF8").length + "]");
                    test(Validate.isoDate(strValOn), "GBL7507:valOn is not a valid ISO date ["+strValOn+"] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
                    test(strEffOn != null, "GBL7507:EffOn is null");
                    debug(4, "GBL7507:effOn:length = " + strEffOn.getBytes("UTF8").length);
                    test(strEffOn.getBytes("UTF8").length <= 26, "GBL7507:effOn length not <= 26 [passed length=" + strEffOn.getBytes("UTF8").length + "]");
                    test(Validate.isoDate(strEffOn), "GBL7507:effOn is not a valid ISO date ["+strEffOn+"] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
                    sppBuffer = new StringBuffer()
                    .append("" + returnStatus)
                    .append(":" + strEnterprise)
                    .append(":" + strLinkType)
                    .append(":" + strLinkType2)
                    .append(":" + strLinkCode)
                    .append(":" + strValOn)
                    .append(":" + strEffOn)
                    .toString();
                    debug(3, "GBL7507 SPPARMS " + sppBuffer);
                } catch (UnsupportedEncodingException uee) {
                    debug(0, "Threw an exception checking byte length " + uee);
                }


                // The name never equals "GBL9981", so only LogUsage() decides whether usage is
                // recorded. Recording happens before the procedure runs.
                if (( LogUsage() == true) && ("GBL7507".equals("GBL9981") != true) ) {
                    record_transaction("GBL7507");
                }
            }

            // Seven markers, bound in this order: status, enterprise, linkType, linkType2,
            // linkCode, valOn, effOn.
            String strProcedure = "CALL opicm" + "." + "GBL7507" + "(?,?,?,?,?,?,?)";
            test(db != null, "callGBL7507:Connection handle is null");
            isPending("callGBL7507");
            m_cstmtHandle = db.prepareCall(strProcedure);
            test(m_cstmtHandle != null, "callGBL7507:Statement handle is null");
            // The first marker carries the status in both directions.
            m_cstmtHandle.registerOutParameter(1, Types.INTEGER);
            m_cstmtHandle.setInt(1, returnStatus.intValue());
            m_cstmtHandle.setString(2, strEnterprise);
            m_cstmtHandle.setString(3, strLinkType);
            m_cstmtHandle.setString(4, strLinkType2);
            m_cstmtHandle.setString(5, strLinkCode);
            m_cstmtHandle.setString(6, strValOn);
            m_cstmtHandle.setString(7, strEffOn);
            resultSet = m_cstmtHandle.executeQuery();
            int rs = m_cstmtHandle.getInt(1);
            returnStatus.setValue(rs);

        } catch (RuntimeException re) {
            MiddlewareException e = new MiddlewareException("(callGBL7507) RuntimeException: " + re);
            debug(0, "RuntimeException trapped at callGBL7507: " + re);
            StringWriter stackWriter = new StringWriter();
            re.printStackTrace(new PrintWriter(stackWriter));
            stackTrace = stackWriter.toString();
            debug(0, "" + stackTrace);
            debug(3, "exiting callGBL7507 - error");
            throw e;
        } catch (Exception x) {
            MiddlewareException e = new MiddlewareException("(callGBL7507) Exception: " + x);
            debug(0, "Exception trapped at callGBL7507: " + x);
            debug(3, "exiting callGBL7507 - error");
            throw e;
        } finally {
            long endTime = System.currentTimeMillis();
            expiredTime = endTime - beginTime;
            debug(2, "timing GBL7507 " + Stopwatch.format(expiredTime));
        }
        debug(3, "exiting callGBL7507");
        return resultSet;
    }

    /**
     * Runs opicm.GBL7508. It has the same parameter shape and limits as callGBL7507, with
     * linkType1 in place of linkType2. It also has the same status handling.
     */
    public final ResultSet callGBL7508(ReturnStatus returnStatus, String strEnterprise, String strLinkType, String strLinkType1, String strLinkCode, String strValOn, String strEffOn)
        throws MiddlewareException
    {
        ResultSet resultSet = null;
        ReturnID returnID = new ReturnID(0);
        String sppBuffer = null;
        long beginTime = System.currentTimeMillis();
        Connection db = null;
        long expiredTime = 0L;
        String stackTrace = null;
        try {
            debug(3, "executing callGBL7508");
            {
                String dbNeeded = "opicmpdh";
                debug(3, "database needed for GBL7508 is " + dbNeeded);
                db = getDBConnection(dbNeeded, "GBL7508");
                try {
                    test(strEnterprise != null, "GBL7508:Enterprise is null");
                    debug(4, "GBL7508:enterprise:length = " + strEnterprise.getBytes("UTF8").length);
                    test(strEnterprise.getBytes("UTF8").length <= 16, "GBL7508:enterprise length not <= 16 [passed length=" + strEnterprise.getBytes("UTF8").length + "]");
                    test(strLinkType != null, "GBL7508:LinkType is null");
                    debug(4, "GBL7508:linkType:length = " + strLinkType.getBytes("UTF8").length);
                    test(strLinkType.getBytes("UTF8").length <= 32, "GBL7508:linkType length not <= 32 [passed length=" + strLinkType.getBytes("UTF8").length + "]");
                    test(strLinkType1 != null, "GBL7508:LinkType1 is null");
                    debug(4, "GBL7508:linkType1:length = " + strLinkType1.getBytes("UTF8").length);
                    test(strLinkType1.getBytes("UTF8").length <= 32, "GBL7508:linkType1 length not <= 32 [passed length=" + strLinkType1.getBytes("UTF8").length + "]");
                    test(strLinkCode != null, "GBL7508:LinkCode is null");
                    debug(4, "GBL7508:linkCode:length = " + strLinkCode.getBytes("UTF8").length);
                    test(strLinkCode.getBytes("UTF8").length <= 32, "GBL7508:linkCode length not <= 32 [passed length=" + strLinkCode.getBytes("UTF8").length + "]");
                    test(strValOn != null, "GBL7508:ValOn is null");
                    debug(4, "GBL7508:valOn:length = " + strValOn.getBytes("UTF8").length);
                    test(strValOn.getBytes("UTF8").length <= 26, "GBL7508:valOn length not <= 26 [passed length=" + strValOn.getBytes("UTF8").length + "]");
                    test(Validate.isoDate(strValOn), "GBL7508:valOn is not a valid ISO date ["+strValOn+"] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
                    test(strEffOn != null, "GBL7508:EffOn is null");
                    debug(4, "GBL7508:effOn:length = " + strEffOn.getBytes("UTF8").length);
                    test(strEffOn.getBytes("UTF8").length <= 26, "GBL7508:effOn length not <= 26 [passed length=" + strEffOn.getBytes("UTF8").length + "]");
                    test(Validate.isoDate(strEffOn), "GBL7508:effOn is not a valid ISO date ["+strEffOn+"] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
                    sppBuffer = new StringBuffer()
                    .append("" + returnStatus)
                    .append(":" + strEnterprise)
                    .append(":" + strLinkType)
                    .append(":" + strLinkType1)
                    .append(":" + strLinkCode)
                    .append(":" + strValOn)
                    .append(":" + strEffOn)
                    .toString();
                    debug(3, "GBL7508 SPPARMS " + sppBuffer);
                } catch (UnsupportedEncodingException uee) {
                    debug(0, "Threw an exception checking byte length " + uee);
                }


                if (( LogUsage() == true) && ("GBL7508".equals("GBL9981") != true) ) {
                    record_transaction("GBL7508");
                }
            }

            // Seven markers, bound in this order: status, enterprise, linkType, linkType1,
            // linkCode, valOn, effOn.
            String strProcedure = "CALL opicm" + "." + "GBL7508" + "(?,?,?,?,?,?,?)";
            test(db != null, "callGBL7508:Connection handle is null");
            isPending("callGBL7508");
            m_cstmtHandle = db.prepareCall(strProcedure);
            test(m_cstmtHandle != null, "callGBL7508:Statement handle is null");
            m_cstmtHandle.registerOutParameter(1, Types.INTEGER);
            m_cstmtHandle.setInt(1, returnStatus.intValue());
            m_cstmtHandle.setString(2, strEnterprise);
            m_cstmtHandle.setString(3, strLinkType);
            m_cstmtHandle.setString(4, strLinkType1);
            m_cstmtHandle.setString(5, strLinkCode);
            m_cstmtHandle.setString(6, strValOn);
            m_cstmtHandle.setString(7, strEffOn);
            resultSet = m_cstmtHandle.executeQuery();
            int rs = m_cstmtHandle.getInt(1);
            returnStatus.setValue(rs);

        } catch (RuntimeException re) {
            MiddlewareException e = new MiddlewareException("(callGBL7508) RuntimeException: " + re);
            debug(0, "RuntimeException trapped at callGBL7508: " + re);
            StringWriter stackWriter = new StringWriter();
            re.printStackTrace(new PrintWriter(stackWriter));
            stackTrace = stackWriter.toString();
            debug(0, "" + stackTrace);
            debug(3, "exiting callGBL7508 - error");
            throw e;
        } catch (Exception x) {
            MiddlewareException e = new MiddlewareException("(callGBL7508) Exception: " + x);
            debug(0, "Exception trapped at callGBL7508: " + x);
            debug(3, "exiting callGBL7508 - error");
            throw e;
        } finally {
            long endTime = System.currentTimeMillis();
            expiredTime = endTime - beginTime;
            debug(2, "timing GBL7508 " + Stopwatch.format(expiredTime));
        }
        debug(3, "exiting callGBL7508");
        return resultSet;
    }

    /**
     * Runs opicm.GBL7509 with six parameters: status, enterprise, two link types, valOn and effOn.
     * There is no link code. The byte limits are 16, 32, 32, 26 and 26.
     */
    public final ResultSet callGBL7509(ReturnStatus returnStatus, String strEnterprise, String strLinkType, String strLinkType1, String strValOn, String strEffOn)
        throws MiddlewareException
    {
        ResultSet resultSet = null;
        ReturnID returnID = new ReturnID(0);
        String sppBuffer = null;
        long beginTime = System.currentTimeMillis();
        Connection db = null;
        long expiredTime = 0L;
        String stackTrace = null;
        try {
            debug(3, "executing callGBL7509");
            {
                String dbNeeded = "opicmpdh";
                debug(3, "database needed for GBL7509 is " + dbNeeded);
                db = getDBConnection(dbNeeded, "GBL7509");
                try {
                    test(strEnterprise != null, "GBL7509:Enterprise is null");
                    debug(4, "GBL7509:enterprise:length = " + strEnterprise.getBytes("UTF8").length);
                    test(strEnterprise.getBytes("UTF8").length <= 16, "GBL7509:enterprise length not <= 16 [passed length=" + strEnterprise.getBytes("UTF8").length + "]");
                    test(strLinkType != null, "GBL7509:LinkType is null");
                    debug(4, "GBL7509:linkType:length = " + strLinkType.getBytes("UTF8").length);
                    test(strLinkType.getBytes("UTF8").length <= 32, "GBL7509:linkType length not <= 32 [passed length=" + strLinkType.getBytes("UTF8").length + "]");
                    test(strLinkType1 != null, "GBL7509:LinkType1 is null");
                    debug(4, "GBL7509:linkType1:length = " + strLinkType1.getBytes("UTF8").length);
                    test(strLinkType1.getBytes("UTF8").length <= 32, "GBL7509:linkType1 length not <= 32 [passed length=" + strLinkType1.getBytes("UTF8").length + "]");
                    test(strValOn != null, "GBL7509:ValOn is null");
                    debug(4, "GBL7509:valOn:length = " + strValOn.getBytes("UTF8").length);
                    test(strValOn.getBytes("UTF8").length <= 26, "GBL7509:valOn length not <= 26 [passed length=" + strValOn.getBytes("UTF8").length + "]");
                    test(Validate.isoDate(strValOn), "GBL7509:valOn is not a valid ISO date ["+strValOn+"] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
                    test(strEffOn != null, "GBL7509:EffOn is null");
                    debug(4, "GBL7509:effOn:length = " + strEffOn.getBytes("UTF8").length);
                    test(strEffOn.getBytes("UTF8").length <= 26, "GBL7509:effOn length not <= 26 [passed length=" + strEffOn.getBytes("UTF8").length + "]");
                    test(Validate.isoDate(strEffOn), "GBL7509:effOn is not a valid ISO date ["+strEffOn+"] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
                    sppBuffer = new StringBuffer()
                    .append("" + returnStatus)
                    .append(":" + strEnterprise)
                    .append(":" + strLinkType)
                    .append(":" + strLinkType1)
                    .append(":" + strValOn)
                    .append(":" + strEffOn)
                    .toString();
                    debug(3, "GBL7509 SPPARMS " + sppBuffer);
                } catch (UnsupportedEncodingException uee) {
                    debug(0, "Threw an exception checking byte length " + uee);
                }


                if (( LogUsage() == true) && ("GBL7509".equals("GBL9981") != true) ) {
                    record_transaction("GBL7509");
                }
            }

            // Six markers. Adding or removing an argument means changing both this string and the
            // setters below.
            String strProcedure = "CALL opicm" + "." + "GBL7509" + "(?,?,?,?,?,?)";
            test(db != null, "callGBL7509:Connection handle is null");
            isPending("callGBL7509");
            m_cstmtHandle = db.prepareCall(strProcedure);
            test(m_cstmtHandle != null, "callGBL7509:Statement handle is null");
            m_cstmtHandle.registerOutParameter(1, Types.INTEGER);
            m_cstmtHandle.setInt(1, returnStatus.intValue());
            m_cstmtHandle.setString(2, strEnterprise);
            m_cstmtHandle.setString(3, strLinkType);
            m_cstmtHandle.setString(4, strLinkType1);
            m_cstmtHandle.setString(5, strValOn);
            m_cstmtHandle.setString(6, strEffOn);
            resultSet = m_cstmtHandle.executeQuery();
            int rs = m_cstmtHandle.getInt(1);
            returnStatus.setValue(rs);

        } catch (RuntimeException re) {
            MiddlewareException e = new MiddlewareException("(callGBL7509) RuntimeException: " + re);
            debug(0, "RuntimeException trapped at callGBL7509: " + re);
            StringWriter stackWriter = new StringWriter();
            re.printStackTrace(new PrintWriter(stackWriter));
            stackTrace = stackWriter.toString();
            debug(0, "" + stackTrace);
            debug(3, "exiting callGBL7509 - error");
            throw e;
        } catch (Exception x) {
            MiddlewareException e = new MiddlewareException("(callGBL7509) Exception: " + x);
            debug(0, "Exception trapped at callGBL7509: " + x);
            debug(3, "exiting callGBL7509 - error");
            throw e;
        } finally {
            long endTime = System.currentTimeMillis();
            expiredTime = endTime - beginTime;
            debug(2, "timing GBL7509 " + Stopwatch.format(expiredTime));
        }
        debug(3, "exiting callGBL7509");
        return resultSet;
    }

    /**
     * Runs opicm.GBL7510, whose only parameter is the in/out status. There are no string
     * arguments, so there is no size checking and no encoding exception to handle.
     */
    public final ResultSet callGBL7510(ReturnStatus returnStatus)
        throws MiddlewareException
    {
        ResultSet resultSet = null;
        ReturnID returnID = new ReturnID(0);
        String sppBuffer = null;
        long beginTime = System.currentTimeMillis();
        Connection db = null;
        long expiredTime = 0L;
        String stackTrace = null;
        try {
            debug(3, "executing callGBL7510");
            {
                String dbNeeded = "opicmpdh";
                debug(3, "database needed for GBL7510 is " + dbNeeded);
                db = getDBConnection(dbNeeded, "GBL7510");
                sppBuffer = new StringBuffer()
                .append("" + returnStatus)
                .toString();
                debug(3, "GBL7510 SPPARMS " + sppBuffer);


                // The name never equals "GBL9981", so recording depends only on LogUsage().
                if (( LogUsage() == true) && ("GBL7510".equals("GBL9981") != true) ) {
                    record_transaction("GBL7510");
                }
            }

            // A single marker, used for both input and output of the status.
            String strProcedure = "CALL opicm" + "." + "GBL7510" + "(?)";
            test(db != null, "callGBL7510:Connection handle is null");
            isPending("callGBL7510");
            m_cstmtHandle = db.prepareCall(strProcedure);
            test(m_cstmtHandle != null, "callGBL7510:Statement handle is null");
            m_cstmtHandle.registerOutParameter(1, Types.INTEGER);
            m_cstmtHandle.setInt(1, returnStatus.intValue());
            resultSet = m_cstmtHandle.executeQuery();
            int rs = m_cstmtHandle.getInt(1);
            // The status is replaced only when execute and getInt both succeed. Otherwise it keeps
            // its input value.
            returnStatus.setValue(rs);

        } catch (RuntimeException re) {
            MiddlewareException e = new MiddlewareException("(callGBL7510) RuntimeException: " + re);
            debug(0, "RuntimeException trapped at callGBL7510: " + re);
            StringWriter stackWriter = new StringWriter();
            re.printStackTrace(new PrintWriter(stackWriter));
            stackTrace = stackWriter.toString();
            debug(0, "" + stackTrace);
            debug(3, "exiting callGBL7510 - error");
            throw e;
        } catch (Exception x) {
            MiddlewareException e = new MiddlewareException("(callGBL7510) Exception: " + x);
            debug(0, "Exception trapped at callGBL7510: " + x);
            debug(3, "exiting callGBL7510 - error");
            throw e;
        } finally {
            long endTime = System.currentTimeMillis();
            expiredTime = endTime - beginTime;
            debug(2, "timing GBL7510 " + Stopwatch.format(expiredTime));
        }
        debug(3, "exiting callGBL7510");
        return resultSet;
    }

}
