package COM.ibm.opicmpdh.middleware;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;

/**
 * This class represents a database.
 */


public final class Database
{

    /**
     * Holds the statement prepared by the most recent call on this object; every call method
     * replaces it, and the result set it returns comes from this statement.
     */
    private CallableStatement m_cstmtHandle = null;

    /**
     * Executes the database stored procedure GBL8705.
     *
     * @param _rtnCode      a valid <code>ReturnStatus</code> class.
     * @param _Enterprise   a <code>String</code>
     * @param _AnnCodeName  a <code>String</code>
     * @param _EffDate        a <code>String</code>
     * @param _AvailType   a <code>String</code>
     * @param _Geo  a <code>String</code>
     * @param _Sequence an <code>int</code>
     * @param _N_ValOn      a <code>String</code>
     * @param _N_EffOn      a <code>String</code>
     *
     * @exception  MiddlewareException
     */

    public final ResultSet callGBL8705(ReturnStatus _rtnCode, String _Enterprise, String _AnnCodeName, String _EffDate, String _AvailType, String _Geo, int _Sequence, String _N_ValOn, String _N_EffOn)
            throws MiddlewareException
    {
        /*
         * check for valid parameters
         */ String m_DBName = null;
        Connection m_dbaHandle = null;
        ResultSet m_ResultSet = null;
        new ReturnID(0);
        String m_SPParms = null;
        // Timing starts before the connection lookup and the checks, so the logged time covers the
        // whole call, not just the procedure.
        long beginTime = System.currentTimeMillis();
        long elapsedTimeMillis = 0;
        try {

            debug(3, "executing callGBL8705");

            // The database name is fixed for this procedure.
            m_DBName = "opicmpdh";
            debug(3, "database needed for " + "GBL8705" + " is " + m_DBName);

            // maps a database name to a function that can provide a database handle
            m_dbaHandle = getDBConnection(m_DBName, "GBL8705");

            // check that each parm is not null and not too large
            try
            {

                // Each null check comes before the getBytes calls on the same value, so keep that
                // order when adding parameters.
                test(_Enterprise != null, "GBL8705:" + "Enterprise" + " is null");
                debug(4, "GBL8705:" + "enterprise" + ":length = " + _Enterprise.getBytes("UTF8").length);
                // Limits are in UTF-8 bytes, not characters. For example, 16 ASCII characters
                // pass, but 15 ASCII characters plus one two-byte character make 17 bytes and
                // fail.
                test(_Enterprise.getBytes("UTF8").length <= 16, "GBL8705:" + "enterprise" + " length not <= 16 " + "[passed length=" + _Enterprise.getBytes("UTF8").length + "]");

                test(_AnnCodeName != null, "GBL8705:" + "AnnCodeName" + " is null");
                debug(4, "GBL8705:" + "annCodeName" + ":length = " + _AnnCodeName.getBytes("UTF8").length);
                test(_AnnCodeName.getBytes("UTF8").length <= 32, "GBL8705:" + "annCodeName" + " length not <= 32 " + "[passed length=" + _AnnCodeName.getBytes("UTF8").length + "]");

                test(_EffDate != null, "GBL8705:" + "EffDate" + " is null");
                debug(4, "GBL8705:" + "effDate" + ":length = " + _EffDate.getBytes("UTF8").length);
                // EffDate gets only a length check, with a 254-byte limit. Unlike ValOn and EffOn,
                // its date format is not checked.
                test(_EffDate.getBytes("UTF8").length <= 254, "GBL8705:" + "effDate" + " length not <= 254 " + "[passed length=" + _EffDate.getBytes("UTF8").length + "]");

                test(_AvailType != null, "GBL8705:" + "AvailType" + " is null");
                debug(4, "GBL8705:" + "availType" + ":length = " + _AvailType.getBytes("UTF8").length);
                test(_AvailType.getBytes("UTF8").length <= 32, "GBL8705:" + "availType" + " length not <= 32 " + "[passed length=" + _AvailType.getBytes("UTF8").length + "]");

                test(_Geo != null, "GBL8705:" + "Geo" + " is null");
                debug(4, "GBL8705:" + "geo" + ":length = " + _Geo.getBytes("UTF8").length);
                test(_Geo.getBytes("UTF8").length <= 32, "GBL8705:" + "geo" + " length not <= 32 " + "[passed length=" + _Geo.getBytes("UTF8").length + "]");

                test(_N_ValOn != null, "GBL8705:" + "ValOn" + " is null");
                debug(4, "GBL8705:" + "valOn" + ":length = " + _N_ValOn.getBytes("UTF8").length);
                test(_N_ValOn.getBytes("UTF8").length <= 26, "GBL8705:" + "valOn" + " length not <= 26 " + "[passed length=" + _N_ValOn.getBytes("UTF8").length + "]");
                // The 26-byte limit is the exact length of 'yyyy-MM-dd-HH.mm.ss.SSS000':
                // 4+1+2+1+2+1+2+1+2+1+2+1+6 = 26. The format check runs only after the null and
                // length checks.
                test(Validate.isoDate(_N_ValOn), "GBL8705:" + "valOn" + " is not a valid ISO date [" + _N_ValOn + "]" + " should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");

                test(_N_EffOn != null, "GBL8705:" + "EffOn" + " is null");
                debug(4, "GBL8705:" + "effOn" + ":length = " + _N_EffOn.getBytes("UTF8").length);
                test(_N_EffOn.getBytes("UTF8").length <= 26, "GBL8705:" + "effOn" + " length not <= 26 " + "[passed length=" + _N_EffOn.getBytes("UTF8").length + "]");
                test(Validate.isoDate(_N_EffOn), "GBL8705:" + "effOn" + " is not a valid ISO date [" + _N_EffOn + "]" + " should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");

                // gather all parms and the sp name to show the whole command as it will
                // be sent to the SP

                StringBuffer _strbuffParms = new StringBuffer();

                // The log line lists values in the same order as the procedure parameters, colon
                // separated. _rtnCode appears through its string form. _Sequence is logged but not
                // checked.
                _strbuffParms.append(_rtnCode + "");
                _strbuffParms.append(":" + _Enterprise);
                _strbuffParms.append(":" + _AnnCodeName);
                _strbuffParms.append(":" + _EffDate);
                _strbuffParms.append(":" + _AvailType);
                _strbuffParms.append(":" + _Geo);
                _strbuffParms.append(":" + _Sequence);
                _strbuffParms.append(":" + _N_ValOn);
                _strbuffParms.append(":" + _N_EffOn);

                // m_SPParms is used only for the debug line below.
                m_SPParms = new String(_strbuffParms);

                debug(3, "GBL8705" + " SPPARMS " + m_SPParms);

            } // catch unsupported encoding exceptions
            catch ( UnsupportedEncodingException excpt )
            {
                // "UTF8" is a standard charset name every JVM supports. If this branch ever ran,
                // the remaining checks would be skipped and the call would still go ahead.
                debug(0, "Threw an exception checking byte length " + excpt);
            }

            // log the sp if this is turned on in properties
            if (LogUsage() && ! "GBL8705".equals("GBL9981"))
                record_transaction("GBL8705");

            // call it
            String m_SQLQuery = "CALL opicm.GBL8705" + "(?,?,?,?,?,?,?,?,?)";

            // The connection is checked only after parameter validation, so bad parameters are
            // reported before a missing connection.
            test(m_dbaHandle != null, "callGBL8705:Connection handle is null");
            isPending("callGBL8705");
            m_cstmtHandle = m_dbaHandle.prepareCall(m_SQLQuery);
            test(m_cstmtHandle != null, "callGBL8705:Statement handle is null");

            int iret = 0;

            // Parameter 1 is both input and output. It is registered as INTEGER, sent with the
            // caller's current status, and read back after execution. The nine placeholders map
            // one-to-one to indices 1 to 9.
            m_cstmtHandle.registerOutParameter(1, java.sql.Types.INTEGER);
            m_cstmtHandle.setInt(1, _rtnCode.intValue());
            m_cstmtHandle.setString(2, _Enterprise);
            m_cstmtHandle.setString(3, _AnnCodeName);
            m_cstmtHandle.setString(4, _EffDate);
            m_cstmtHandle.setString(5, _AvailType);
            m_cstmtHandle.setString(6, _Geo);
            m_cstmtHandle.setInt(7, _Sequence);
            m_cstmtHandle.setString(8, _N_ValOn);
            m_cstmtHandle.setString(9, _N_EffOn);

            // The OUT value is read after executeQuery and before the result set is handed back.
            m_ResultSet = m_cstmtHandle.executeQuery();

            // retrieve the return codes from the db
            iret = m_cstmtHandle.getInt(1);
            // The caller's ReturnStatus object is updated in place. If anything above throws, it
            // keeps the value it was passed.
            _rtnCode.setValue(iret);

        } // end try

        catch ( RuntimeException rxcp )
        {

            // wrap it in a MiddlewareException
            MiddlewareException mwxp = new MiddlewareException("(callGBL8705) " + "RuntimeException: " + rxcp);
            // Runtime exceptions get a full stack trace in the debug log. The MiddlewareException
            // thrown keeps only the exception's text.
            debug(0, "RuntimeException trapped at callGBL8705: " + rxcp);
            // print a stack trace to understand how we got here while debugging
            StringWriter sw = new StringWriter();
            rxcp.printStackTrace(new PrintWriter(sw));
            String stackTrace = sw.toString();
            debug(0, stackTrace + "");

            debug(3, "exiting callGBL8705 " + "- error");

            throw mwxp;
        }

        catch ( Exception excpt )
        {
            // wrap it in a MiddlewareException
            MiddlewareException mwxp = new MiddlewareException("(callGBL8705) " + "Exception: " + excpt);
            // Checked exceptions, such as SQLException from the driver, are logged by message only
            // and rethrown as MiddlewareException.
            debug(0, "Exception trapped at callGBL8705: " + excpt);
            debug(3, "exiting callGBL8705 " + "- error");

            throw mwxp;
        }
        finally
        {
            // This runs on both success and failure, so the timing line is logged even when the
            // call throws.
            long endTime = System.currentTimeMillis();
            elapsedTimeMillis = endTime - beginTime;
            debug(2, "timing " + "GBL8705" + " " + Stopwatch.format(elapsedTimeMillis));
        }

        // Reached only when no exception was thrown.
        debug(3, "exiting callGBL8705");
        // The result set is returned open. Reading and closing it is left to the caller.
        return m_ResultSet;
    } // end call GBL8705

    /**
     * Executes the database stored procedure GBL8706.
     *
     * @param _rtnCode      a valid <code>ReturnStatus</code> class.
     * @param _Enterprise   a <code>String</code>
     * @param _Cat          a <code>String</code>
     * @param _SubCat        a <code>String</code>
     * @param _Group   a <code>String</code>
     * @param _SubGroup  a <code>String</code>
     * @param _Sequence an <code>int</code>
     * @param _Revision an <code>int</code>
     * @param _N_ValOn      a <code>String</code>
     * @param _N_EffOn      a <code>String</code>
     *
     * @exception  MiddlewareException
     */

    public final ResultSet callGBL8706(ReturnStatus _rtnCode, String _Enterprise, String _Cat, String _SubCat, String _Group, String _SubGroup, int _Sequence, int _Revision, String _N_ValOn, String _N_EffOn)
            throws MiddlewareException
    {
        /*
         * check for valid parameters
         */ String m_DBName = null;
        Connection m_dbaHandle = null;
        ResultSet m_ResultSet = null;
        new ReturnID(0);
        String m_SPParms = null;
        // Timing covers the connection lookup, validation and the procedure call.
        long beginTime = System.currentTimeMillis();
        long elapsedTimeMillis = 0;
        try {

            debug(3, "executing callGBL8706");

            // Same fixed database as the other calls in this class.
            m_DBName = "opicmpdh";
            debug(3, "database needed for " + "GBL8706" + " is " + m_DBName);

            // maps a database name to a function that can provide a database handle
            m_dbaHandle = getDBConnection(m_DBName, "GBL8706");

            // check that each parm is not null and not too large
            try
            {

                // Null checks must precede the getBytes calls on the same value. Byte limits here
                // are 16 for Enterprise and 32 for the category and group fields.
                test(_Enterprise != null, "GBL8706:" + "Enterprise" + " is null");
                debug(4, "GBL8706:" + "enterprise" + ":length = " + _Enterprise.getBytes("UTF8").length);
                // The limit counts UTF-8 bytes. A two-byte character uses two of the 16.
                test(_Enterprise.getBytes("UTF8").length <= 16, "GBL8706:" + "enterprise" + " length not <= 16 " + "[passed length=" + _Enterprise.getBytes("UTF8").length + "]");

                test(_Cat != null, "GBL8706:" + "Cat" + " is null");
                debug(4, "GBL8706:" + "cat" + ":length = " + _Cat.getBytes("UTF8").length);
                test(_Cat.getBytes("UTF8").length <= 32, "GBL8706:" + "cat" + " length not <= 32 " + "[passed length=" + _Cat.getBytes("UTF8").length + "]");

                test(_SubCat != null, "GBL8706:" + "SubCat" + " is null");
                debug(4, "GBL8706:" + "subCat" + ":length = " + _SubCat.getBytes("UTF8").length);
                test(_SubCat.getBytes("UTF8").length <= 32, "GBL8706:" + "subCat" + " length not <= 32 " + "[passed length=" + _SubCat.getBytes("UTF8").length + "]");

                test(_Group != null, "GBL8706:" + "Group" + " is null");
                debug(4, "GBL8706:" + "group" + ":length = " + _Group.getBytes("UTF8").length);
                test(_Group.getBytes("UTF8").length <= 32, "GBL8706:" + "group" + " length not <= 32 " + "[passed length=" + _Group.getBytes("UTF8").length + "]");

                test(_SubGroup != null, "GBL8706:" + "SubGroup" + " is null");
                debug(4, "GBL8706:" + "subGroup" + ":length = " + _SubGroup.getBytes("UTF8").length);
                test(_SubGroup.getBytes("UTF8").length <= 32, "GBL8706:" + "subGroup" + " length not <= 32 " + "[passed length=" + _SubGroup.getBytes("UTF8").length + "]");

                test(_N_ValOn != null, "GBL8706:" + "ValOn" + " is null");
                debug(4, "GBL8706:" + "valOn" + ":length = " + _N_ValOn.getBytes("UTF8").length);
                test(_N_ValOn.getBytes("UTF8").length <= 26, "GBL8706:" + "valOn" + " length not <= 26 " + "[passed length=" + _N_ValOn.getBytes("UTF8").length + "]");
                // 26 bytes is exactly the length of the required 'yyyy-MM-dd-HH.mm.ss.SSS000'
                // form.
                test(Validate.isoDate(_N_ValOn), "GBL8706:" + "valOn" + " is not a valid ISO date [" + _N_ValOn + "]" + " should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");

                test(_N_EffOn != null, "GBL8706:" + "EffOn" + " is null");
                debug(4, "GBL8706:" + "effOn" + ":length = " + _N_EffOn.getBytes("UTF8").length);
                test(_N_EffOn.getBytes("UTF8").length <= 26, "GBL8706:" + "effOn" + " length not <= 26 " + "[passed length=" + _N_EffOn.getBytes("UTF8").length + "]");
                test(Validate.isoDate(_N_EffOn), "GBL8706:" + "effOn" + " is not a valid ISO date [" + _N_EffOn + "]" + " should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");

                // gather all parms and the sp name to show the whole command as it will
                // be sent to the SP

                StringBuffer _strbuffParms = new StringBuffer();

                // Values are logged in procedure order. _Sequence and _Revision are ints and have
                // no range check.
                _strbuffParms.append(_rtnCode + "");
                _strbuffParms.append(":" + _Enterprise);
                _strbuffParms.append(":" + _Cat);
                _strbuffParms.append(":" + _SubCat);
                _strbuffParms.append(":" + _Group);
                _strbuffParms.append(":" + _SubGroup);
                _strbuffParms.append(":" + _Sequence);
                _strbuffParms.append(":" + _Revision);
                _strbuffParms.append(":" + _N_ValOn);
                _strbuffParms.append(":" + _N_EffOn);

                m_SPParms = new String(_strbuffParms);

                debug(3, "GBL8706" + " SPPARMS " + m_SPParms);

            } // catch unsupported encoding exceptions
            catch ( UnsupportedEncodingException excpt )
            {
                // Only reachable if the "UTF8" charset were unknown. The call would then proceed
                // with partial validation and no parameter log line.
                debug(0, "Threw an exception checking byte length " + excpt);
            }

            // log the sp if this is turned on in properties
            if (LogUsage() && ! "GBL8706".equals("GBL9981"))
                record_transaction("GBL8706");

            // call it
            String m_SQLQuery = "CALL opicm.GBL8706" + "(?,?,?,?,?,?,?,?,?,?)";

            // The connection check follows parameter validation on purpose, so input errors
            // surface first.
            test(m_dbaHandle != null, "callGBL8706:Connection handle is null");
            isPending("callGBL8706");
            m_cstmtHandle = m_dbaHandle.prepareCall(m_SQLQuery);
            test(m_cstmtHandle != null, "callGBL8706:Statement handle is null");

            int iret = 0;

            // Index 1 is an INOUT status. This call has ten placeholders: status, five strings,
            // Sequence at 7, Revision at 8, then the two dates at 9 and 10.
            m_cstmtHandle.registerOutParameter(1, java.sql.Types.INTEGER);
            m_cstmtHandle.setInt(1, _rtnCode.intValue());
            m_cstmtHandle.setString(2, _Enterprise);
            m_cstmtHandle.setString(3, _Cat);
            m_cstmtHandle.setString(4, _SubCat);
            m_cstmtHandle.setString(5, _Group);
            m_cstmtHandle.setString(6, _SubGroup);
            m_cstmtHandle.setInt(7, _Sequence);
            m_cstmtHandle.setInt(8, _Revision);
            m_cstmtHandle.setString(9, _N_ValOn);
            m_cstmtHandle.setString(10, _N_EffOn);

            // Status is read from index 1 after execution.
            m_ResultSet = m_cstmtHandle.executeQuery();

            // retrieve the return codes from the db
            iret = m_cstmtHandle.getInt(1);
            // The status is written back into the caller's object only on success.
            _rtnCode.setValue(iret);

        } // end try

        catch ( RuntimeException rxcp )
        {

            // wrap it in a MiddlewareException
            MiddlewareException mwxp = new MiddlewareException("(callGBL8706) " + "RuntimeException: " + rxcp);
            // The stack trace goes to the debug log, and only the message text travels in the
            // MiddlewareException.
            debug(0, "RuntimeException trapped at callGBL8706: " + rxcp);
            // print a stack trace to understand how we got here while debugging
            StringWriter sw = new StringWriter();
            rxcp.printStackTrace(new PrintWriter(sw));
            String stackTrace = sw.toString();
            debug(0, stackTrace + "");

            debug(3, "exiting callGBL8706 " + "- error");

            throw mwxp;
        }

        catch ( Exception excpt )
        {
            // wrap it in a MiddlewareException
            MiddlewareException mwxp = new MiddlewareException("(callGBL8706) " + "Exception: " + excpt);
            debug(0, "Exception trapped at callGBL8706: " + excpt);
            debug(3, "exiting callGBL8706 " + "- error");

            throw mwxp;
        }
        finally
        {
            // The timing is logged whether the call succeeded or threw.
            long endTime = System.currentTimeMillis();
            elapsedTimeMillis = endTime - beginTime;
            debug(2, "timing " + "GBL8706" + " " + Stopwatch.format(elapsedTimeMillis));
        }

        debug(3, "exiting callGBL8706");
        // Returned open and produced by the statement held in m_cstmtHandle.
        return m_ResultSet;
    } // end call GBL8706

    /**
     * Executes the database stored procedure GBL8707.
     *
     * @param _rtnCode      a valid <code>ReturnStatus</code> class.
     * @param _Enterprise   a <code>String</code>
     * @param _Entity1Type  a <code>String</code>
     * @param _Sequence an <code>int</code>
     * @param _Cat          a <code>String</code>
     * @param _SubCat        a <code>String</code>
     * @param _Group   a <code>String</code>
     * @param _SubGroup  a <code>String</code>
     * @param _MachType  a <code>String</code>
     * @param _Model  a <code>String</code>
     * @param _Revision an <code>int</code>
     * @param _N_ValOn      a <code>String</code>
     * @param _N_EffOn      a <code>String</code>
     *
     * @exception  MiddlewareException
     */
    public final ResultSet callGBL8707(ReturnStatus _rtnCode, String _Enterprise, String _Entity1Type, int _Sequence, String _Cat, String _SubCat, String _Group, String _SubGroup, String _MachType, String _Model, int _Revision, String _N_ValOn, String _N_EffOn)
            throws MiddlewareException
    {
        /*
         * check for valid parameters
         */ String m_DBName = null;
        Connection m_dbaHandle = null;
        ResultSet m_ResultSet = null;
        new ReturnID(0);
        String m_SPParms = null;
        // Timing includes connection lookup and validation.
        long beginTime = System.currentTimeMillis();
        long elapsedTimeMillis = 0;
        try {

            debug(3, "executing callGBL8707");

            // Same fixed database name as the other procedures.
            m_DBName = "opicmpdh";
            debug(3, "database needed for " + "GBL8707" + " is " + m_DBName);

            // maps a database name to a function that can provide a database handle
            m_dbaHandle = getDBConnection(m_DBName, "GBL8707");

            // check that each parm is not null and not too large
            try
            {

                // Null checks precede the byte-length checks on each value. Enterprise allows 16
                // bytes, and the type, category and group fields allow 32.
                test(_Enterprise != null, "GBL8707:" + "Enterprise" + " is null");
                debug(4, "GBL8707:" + "enterprise" + ":length = " + _Enterprise.getBytes("UTF8").length);
                test(_Enterprise.getBytes("UTF8").length <= 16, "GBL8707:" + "enterprise" + " length not <= 16 " + "[passed length=" + _Enterprise.getBytes("UTF8").length + "]");

                test(_Entity1Type != null, "GBL8707:" + "Entity1Type" + " is null");
                debug(4, "GBL8707:" + "entity1Type" + ":length = " + _Entity1Type.getBytes("UTF8").length);
                test(_Entity1Type.getBytes("UTF8").length <= 32, "GBL8707:" + "entity1Type" + " length not <= 32 " + "[passed length=" + _Entity1Type.getBytes("UTF8").length + "]");

                test(_Cat != null, "GBL8707:" + "Cat" + " is null");
                debug(4, "GBL8707:" + "cat" + ":length = " + _Cat.getBytes("UTF8").length);
                test(_Cat.getBytes("UTF8").length <= 32, "GBL8707:" + "cat" + " length not <= 32 " + "[passed length=" + _Cat.getBytes("UTF8").length + "]");

                test(_SubCat != null, "GBL8707:" + "SubCat" + " is null");
                debug(4, "GBL8707:" + "subCat" + ":length = " + _SubCat.getBytes("UTF8").length);
                test(_SubCat.getBytes("UTF8").length <= 32, "GBL8707:" + "subCat" + " length not <= 32 " + "[passed length=" + _SubCat.getBytes("UTF8").length + "]");

                test(_Group != null, "GBL8707:" + "Group" + " is null");
                debug(4, "GBL8707:" + "group" + ":length = " + _Group.getBytes("UTF8").length);
                test(_Group.getBytes("UTF8").length <= 32, "GBL8707:" + "group" + " length not <= 32 " + "[passed length=" + _Group.getBytes("UTF8").length + "]");

                test(_SubGroup != null, "GBL8707:" + "SubGroup" + " is null");
                debug(4, "GBL8707:" + "subGroup" + ":length = " + _SubGroup.getBytes("UTF8").length);
                test(_SubGroup.getBytes("UTF8").length <= 32, "GBL8707:" + "subGroup" + " length not <= 32 " + "[passed length=" + _SubGroup.getBytes("UTF8").length + "]");

                test(_MachType != null, "GBL8707:" + "MachType" + " is null");
                debug(4, "GBL8707:" + "machType" + ":length = " + _MachType.getBytes("UTF8").length);
                // MachType and Model allow up to 254 UTF-8 bytes, far more than the other string
                // fields.
                test(_MachType.getBytes("UTF8").length <= 254, "GBL8707:" + "machType" + " length not <= 254 " + "[passed length=" + _MachType.getBytes("UTF8").length + "]");

                test(_Model != null, "GBL8707:" + "Model" + " is null");
                debug(4, "GBL8707:" + "model" + ":length = " + _Model.getBytes("UTF8").length);
                test(_Model.getBytes("UTF8").length <= 254, "GBL8707:" + "model" + " length not <= 254 " + "[passed length=" + _Model.getBytes("UTF8").length + "]");

                test(_N_ValOn != null, "GBL8707:" + "ValOn" + " is null");
                debug(4, "GBL8707:" + "valOn" + ":length = " + _N_ValOn.getBytes("UTF8").length);
                test(_N_ValOn.getBytes("UTF8").length <= 26, "GBL8707:" + "valOn" + " length not <= 26 " + "[passed length=" + _N_ValOn.getBytes("UTF8").length + "]");
                // 26 bytes equals the length of 'yyyy-MM-dd-HH.mm.ss.SSS000'. A shorter string
                // that passes the length check can still fail the format check.
                test(Validate.isoDate(_N_ValOn), "GBL8707:" + "valOn" + " is not a valid ISO date [" + _N_ValOn + "]" + " should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");

                test(_N_EffOn != null, "GBL8707:" + "EffOn" + " is null");
                debug(4, "GBL8707:" + "effOn" + ":length = " + _N_EffOn.getBytes("UTF8").length);
                test(_N_EffOn.getBytes("UTF8").length <= 26, "GBL8707:" + "effOn" + " length not <= 26 " + "[passed length=" + _N_EffOn.getBytes("UTF8").length + "]");
                test(Validate.isoDate(_N_EffOn), "GBL8707:" + "effOn" + " is not a valid ISO date [" + _N_EffOn + "]" + " should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");

                // gather all parms and the sp name to show the whole command as it will
                // be sent to the SP

                StringBuffer _strbuffParms = new StringBuffer();

                // The log order matches the argument order, with Sequence third and Revision after
                // Model. The int fields are not range checked.
                _strbuffParms.append(_rtnCode + "");
                _strbuffParms.append(":" + _Enterprise);
                _strbuffParms.append(":" + _Entity1Type);
                _strbuffParms.append(":" + _Sequence);
                _strbuffParms.append(":" + _Cat);
                _strbuffParms.append(":" + _SubCat);
                _strbuffParms.append(":" + _Group);
                _strbuffParms.append(":" + _SubGroup);
                _strbuffParms.append(":" + _MachType);
                _strbuffParms.append(":" + _Model);
                _strbuffParms.append(":" + _Revision);
                _strbuffParms.append(":" + _N_ValOn);
                _strbuffParms.append(":" + _N_EffOn);

                m_SPParms = new String(_strbuffParms);

                debug(3, "GBL8707" + " SPPARMS " + m_SPParms);

            } // catch unsupported encoding exceptions
            catch ( UnsupportedEncodingException excpt )
            {
                // "UTF8" is always supported by the JVM. If this branch were hit, the later checks
                // and the parameter log would be skipped, but the call would still run.
                debug(0, "Threw an exception checking byte length " + excpt);
            }

            // log the sp if this is turned on in properties
            if (LogUsage() && ! "GBL8707".equals("GBL9981"))
                record_transaction("GBL8707");

            // call it
            String m_SQLQuery = "CALL opicm.GBL8707" + "(?,?,?,?,?,?,?,?,?,?,?,?,?)";

            // Validation errors are reported before a missing connection.
            test(m_dbaHandle != null, "callGBL8707:Connection handle is null");
            isPending("callGBL8707");
            m_cstmtHandle = m_dbaHandle.prepareCall(m_SQLQuery);
            test(m_cstmtHandle != null, "callGBL8707:Statement handle is null");

            int iret = 0;

            // Index 1 is an INOUT status. The thirteen placeholders must follow the procedure's
            // order, and Sequence goes in at index 4, between Entity1Type and Cat, unlike the
            // other calls.
            m_cstmtHandle.registerOutParameter(1, java.sql.Types.INTEGER);
            m_cstmtHandle.setInt(1, _rtnCode.intValue());
            m_cstmtHandle.setString(2, _Enterprise);
            m_cstmtHandle.setString(3, _Entity1Type);
            // Sequence is an int bound at index 4. Moving it would shift every later index.
            m_cstmtHandle.setInt(4, _Sequence);
            m_cstmtHandle.setString(5, _Cat);
            m_cstmtHandle.setString(6, _SubCat);
            m_cstmtHandle.setString(7, _Group);
            m_cstmtHandle.setString(8, _SubGroup);
            m_cstmtHandle.setString(9, _MachType);
            m_cstmtHandle.setString(10, _Model);
            // Revision is bound at index 11, after Model.
            m_cstmtHandle.setInt(11, _Revision);
            m_cstmtHandle.setString(12, _N_ValOn);
            m_cstmtHandle.setString(13, _N_EffOn);

            // The status at index 1 is read after this executes.
            m_ResultSet = m_cstmtHandle.executeQuery();

            // retrieve the return codes from the db
            iret = m_cstmtHandle.getInt(1);
            // The caller's ReturnStatus carries the database status out. It is left unchanged if
            // an exception was thrown first.
            _rtnCode.setValue(iret);

        } // end try

        catch ( RuntimeException rxcp )
        {

            // wrap it in a MiddlewareException
            MiddlewareException mwxp = new MiddlewareException("(callGBL8707) " + "RuntimeException: " + rxcp);
            // Only runtime exceptions get a stack trace in the debug log. The thrown
            // MiddlewareException carries just the text.
            debug(0, "RuntimeException trapped at callGBL8707: " + rxcp);
            // print a stack trace to understand how we got here while debugging
            StringWriter sw = new StringWriter();
            rxcp.printStackTrace(new PrintWriter(sw));
            String stackTrace = sw.toString();
            debug(0, stackTrace + "");

            debug(3, "exiting callGBL8707 " + "- error");

            throw mwxp;
        }

        catch ( Exception excpt )
        {
            // wrap it in a MiddlewareException
            MiddlewareException mwxp = new MiddlewareException("(callGBL8707) " + "Exception: " + excpt);
            // Checked exceptions, such as driver errors, are logged by message only.
            debug(0, "Exception trapped at callGBL8707: " + excpt);
            debug(3, "exiting callGBL8707 " + "- error");

            throw mwxp;
        }
        finally
        {
            // The finally block logs timing on every exit path.
            long endTime = System.currentTimeMillis();
            elapsedTimeMillis = endTime - beginTime;
            debug(2, "timing " + "GBL8707" + " " + Stopwatch.format(elapsedTimeMillis));
        }

        debug(3, "exiting callGBL8707");
        // The result set is returned open and is tied to the statement in m_cstmtHandle, which the
        // next call on this object replaces.
        return m_ResultSet;
    } // end call GBL8707

}
