package COM.ibm.opicmpdh.middleware;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Types;

/**
 * Each method wraps one stored procedure in schema opicm on the opicmpdh database. It checks each
 * string argument's UTF-8 byte length, traces the arguments, binds them in procedure order, runs
 * the call and copies the integer status into the caller's ReturnStatus.
 */
public final class Database
{
    /**
     * Every call on this instance reassigns this field. A ResultSet returned by callGBL2266 or
     * callGBL2910 comes from the statement held here, so a later call on the same instance
     * replaces that statement in the field while the caller may still be reading the earlier
     * result. Concurrent calls on one instance overwrite each other's handle.
     */
    private CallableStatement m_cstmtHandle = null;

    /**
     *
     * <pre>
     * This method is responsible for calling the following prepacked procedure:
     * GBL2266
     *
     * @param ReturnStatus : (int)
     * @param enterprise : (String)
     * @param nLevel : (int)
     * @param entityType : (String)
     * @param entityID : (int)
     * @param entityToID : (int)
     *
     * @return the result set of the procedure
     *
     * </pre>
     */
    public final ResultSet callGBL2266(ReturnStatus _rs, String enterprise, int nLevel, String entityType, int entityID, int entityToID)
    throws MiddlewareException
    {
        // Calls GBL2266 and returns its result set, while the status comes back through _rs.
        // enterprise is limited to 16 UTF-8 bytes and entityType to 32. The int arguments are
        // passed unchecked, and any failure surfaces as MiddlewareException.
        ResultSet rs = null;
        ReturnID ri = new ReturnID(0);
        String strDatabase = null;

        Connection cn = null;
        long starttime = System.currentTimeMillis();
        long endtime = 0;
        String spName = "GBL2266";
        StringBuffer sbLog = null;


        try
        {
            debug(3, "executing callGBL2266");

            strDatabase = "opicmpdh";

            debug(3, "database needed for GBL2266 is " + strDatabase);

            cn = getDBConnection(strDatabase, "GBL2266");

            sbLog = new StringBuffer();

            // check the byte lengths of the parameters and trace them
            try
            {
                // Each null test comes before the first getBytes on that value, because getBytes
                // on null throws NullPointerException.
                test(enterprise != null, spName+":"+"Enterprise is null");
                debug(4, spName+":"+"enterprise:"+"length = "+enterprise.getBytes("UTF8").length);
                // The limit counts UTF-8 bytes, not characters. For example, a 16-character
                // enterprise containing one "é" encodes to 17 bytes and fails this check.
                test(enterprise.getBytes("UTF8").length <= 16, spName+":"+"enterprise length not <= 16 [passed length="+enterprise.getBytes("UTF8").length+"]");


                test(entityType != null, spName+":"+"EntityType is null");
                debug(4, spName+":"+"entityType:"+"length = "+entityType.getBytes("UTF8").length);
                test(entityType.getBytes("UTF8").length <= 32, spName+":"+"entityType length not <= 32 [passed length="+entityType.getBytes("UTF8").length+"]");

                sbLog.append(_rs);
                sbLog.append(":" + enterprise);
                sbLog.append(":" + nLevel);
                sbLog.append(":" + entityType);
                sbLog.append(":" + entityID);
                sbLog.append(":" + entityToID);
                // The trace lists values in the same order as the CALL bindings, status first in
                // ReturnStatus's string form, so a logged line can be matched to parameter indices
                // directly.
                debug(3,spName+" "+"SPPARMS " + new String(sbLog));
            }
            catch (UnsupportedEncodingException x)
            {
                // An encoding failure is only logged. The remaining length and date checks and the
                // SPPARMS trace are skipped, yet the procedure is still called with the unchecked
                // values.
                debug(0,"Threw an exception checking byte length "+x);
            }

            // spName is fixed in this method, so the GBL9981 exclusion never applies here and
            // LogUsage() alone decides whether the call is recorded.
            if (LogUsage() && !(spName.equals("GBL9981")) )
            {
                record_transaction(spName);
            }

            // The count of placeholders must equal the parameters bound below: six here, with
            // index 1 carrying the status.
            String stm = "CALL opicm." + spName + "(?,?,?,?,?,?)";

            // A null connection is stopped here, before prepareCall would dereference it. The
            // argument checks above run whether or not a connection was obtained.
            test( (cn != null), "callGBL2266:Connection handle is null");

            isPending("callGBL2266");

            m_cstmtHandle = cn.prepareCall(stm);

            test(m_cstmtHandle != null, "callGBL2266:Statement handle is null");
            // Parameter 1 is both input and output. It is registered as an INTEGER out parameter
            // and also seeded from _rs, and the value read back after execution overwrites _rs.
            m_cstmtHandle.registerOutParameter(1, Types.INTEGER);
            m_cstmtHandle.setInt(1, _rs.intValue());
            m_cstmtHandle.setString(2, enterprise);
            m_cstmtHandle.setInt(3, nLevel);
            m_cstmtHandle.setString(4, entityType);
            m_cstmtHandle.setInt(5, entityID);
            m_cstmtHandle.setInt(6, entityToID);

            rs = m_cstmtHandle.executeQuery();

            // The status is read before the ResultSet is handed back, so _rs already holds the
            // procedure's status when the caller gets rs.
            _rs.setValue(m_cstmtHandle.getInt(1));

        }
        catch (RuntimeException _rx)
        {
            // RuntimeException must be caught before Exception, since Java rejects a subclass
            // catch placed after its superclass. Only this branch logs the full stack trace, which
            // includes a NullPointerException from a null argument.
            MiddlewareException mx = new MiddlewareException("(callGBL2266) RuntimeException: " + _rx);
            debug(0,"RuntimeException trapped at callGBL2266: " + _rx);
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            _rx.printStackTrace(pw);
            String sStackTrace = sw.toString(); // stack trace as a string
            debug(0,""+sStackTrace);
            debug(3, "exiting callGBL2266 - error");

            throw mx;
        } catch (Exception e)
        {
            // Any other exception, including SQLException from the driver, is rethrown as
            // MiddlewareException carrying the original's toString in its message. No stack trace
            // is logged on this path.
            MiddlewareException mx = new MiddlewareException("(callGBL2266) Exception: " + e);
            debug(0,"Exception trapped at callGBL2266: " + e);
            debug(3, "exiting callGBL2266 - error");

            throw mx;

        } finally
        {
            // This block runs on success and on failure, so the elapsed time is logged for every
            // call. The "exiting" trace after the block appears only on success.
            endtime = System.currentTimeMillis();
            long msElapsed = endtime - starttime;
            String strElapsed = Stopwatch.format(msElapsed);
            debug(2,"timing GBL2266"+" "+strElapsed);
        }
        debug(3, "exiting callGBL2266");
        return rs;
    }


    /**
     *
     * <pre>
     * This method is responsible for calling the following prepacked procedure:
     * GBL2268
     *
     * @param ReturnStatus : (int)
     * @param nLevel : (int)
     * @param enterprise : (String)
     * @param roleCode : (String)
     * @param fromEntityType : (String)
     * @param dThreadLevel : (int)
     * @param entityType : (String)
     * @param nodeID : (int)
     * @param orderPCD : (int)
     * @param valOn : (String)
     * @param effOn : (String)
     * @param excludeCopy : (String)
     *
     * </pre>
     */
    public final void callGBL2268(ReturnStatus _rs, int nLevel, String enterprise, String roleCode, String fromEntityType, int dThreadLevel, String entityType, int nodeID, int orderPCD, String valOn, String effOn, String excludeCopy)
    throws MiddlewareException
    {
        // Calls GBL2268 through executeUpdate, so nothing is returned except the status in _rs.
        // roleCode, fromEntityType, entityType and excludeCopy are limited to 32 UTF-8 bytes and
        // enterprise to 16. valOn and effOn must be ISO timestamps.
        ReturnID ri = new ReturnID(0);
        String strDatabase = null;

        Connection cn = null;
        long starttime = System.currentTimeMillis();
        long endtime = 0;
        String spName = "GBL2268";
        StringBuffer sbLog = null;


        try
        {
            debug(3, "executing callGBL2268");

            strDatabase = "opicmpdh";

            debug(3, "database needed for GBL2268 is " + strDatabase);

            cn = getDBConnection(strDatabase, "GBL2268");

            sbLog = new StringBuffer();

            // check the byte lengths of the parameters and trace them
            try
            {
                test(enterprise != null, spName+":"+"Enterprise is null");
                debug(4, spName+":"+"enterprise:"+"length = "+enterprise.getBytes("UTF8").length);
                test(enterprise.getBytes("UTF8").length <= 16, spName+":"+"enterprise length not <= 16 [passed length="+enterprise.getBytes("UTF8").length+"]");


                test(roleCode != null, spName+":"+"RoleCode is null");
                debug(4, spName+":"+"roleCode:"+"length = "+roleCode.getBytes("UTF8").length);
                test(roleCode.getBytes("UTF8").length <= 32, spName+":"+"roleCode length not <= 32 [passed length="+roleCode.getBytes("UTF8").length+"]");


                test(fromEntityType != null, spName+":"+"FromEntityType is null");
                debug(4, spName+":"+"fromEntityType:"+"length = "+fromEntityType.getBytes("UTF8").length);
                test(fromEntityType.getBytes("UTF8").length <= 32, spName+":"+"fromEntityType length not <= 32 [passed length="+fromEntityType.getBytes("UTF8").length+"]");


                test(entityType != null, spName+":"+"EntityType is null");
                debug(4, spName+":"+"entityType:"+"length = "+entityType.getBytes("UTF8").length);
                test(entityType.getBytes("UTF8").length <= 32, spName+":"+"entityType length not <= 32 [passed length="+entityType.getBytes("UTF8").length+"]");


                test(valOn != null, spName+":"+"ValOn is null");
                debug(4, spName+":"+"valOn:"+"length = "+valOn.getBytes("UTF8").length);
                // 26 is exactly the length of the expected form 'yyyy-MM-dd-HH.mm.ss.SSS000'
                // (4+1+2+1+2+1+2+1+2+1+2+1+6). A timestamp in that form passes this byte check and
                // must then also pass Validate.isoDate.
                test(valOn.getBytes("UTF8").length <= 26, spName+":"+"valOn length not <= 26 [passed length="+valOn.getBytes("UTF8").length+"]");
                test(Validate.isoDate(valOn), spName+":"+"valOn is not a valid ISO date ["+valOn+"] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");


                test(effOn != null, spName+":"+"EffOn is null");
                debug(4, spName+":"+"effOn:"+"length = "+effOn.getBytes("UTF8").length);
                test(effOn.getBytes("UTF8").length <= 26, spName+":"+"effOn length not <= 26 [passed length="+effOn.getBytes("UTF8").length+"]");
                test(Validate.isoDate(effOn), spName+":"+"effOn is not a valid ISO date ["+effOn+"] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");


                test(excludeCopy != null, spName+":"+"ExcludeCopy is null");
                debug(4, spName+":"+"excludeCopy:"+"length = "+excludeCopy.getBytes("UTF8").length);
                test(excludeCopy.getBytes("UTF8").length <= 32, spName+":"+"excludeCopy length not <= 32 [passed length="+excludeCopy.getBytes("UTF8").length+"]");

                sbLog.append(_rs);
                sbLog.append(":" + nLevel);
                sbLog.append(":" + enterprise);
                sbLog.append(":" + roleCode);
                sbLog.append(":" + fromEntityType);
                sbLog.append(":" + dThreadLevel);
                sbLog.append(":" + entityType);
                sbLog.append(":" + nodeID);
                sbLog.append(":" + orderPCD);
                sbLog.append(":" + valOn);
                sbLog.append(":" + effOn);
                sbLog.append(":" + excludeCopy);
                debug(3,spName+" "+"SPPARMS " + new String(sbLog));
            }
            catch (UnsupportedEncodingException x)
            {
                debug(0,"Threw an exception checking byte length "+x);
            }

            if (LogUsage() && !(spName.equals("GBL9981")) )
            {
                record_transaction(spName);
            }

            // Twelve placeholders, matching indices 1 through 12 bound below.
            String stm = "CALL opicm." + spName + "(?,?,?,?,?,?,?,?,?,?,?,?)";

            test( (cn != null), "callGBL2268:Connection handle is null");

            isPending("callGBL2268");

            m_cstmtHandle = cn.prepareCall(stm);

            test(m_cstmtHandle != null, "callGBL2268:Statement handle is null");
            m_cstmtHandle.registerOutParameter(1, Types.INTEGER);
            m_cstmtHandle.setInt(1, _rs.intValue());
            m_cstmtHandle.setInt(2, nLevel);
            m_cstmtHandle.setString(3, enterprise);
            m_cstmtHandle.setString(4, roleCode);
            m_cstmtHandle.setString(5, fromEntityType);
            m_cstmtHandle.setInt(6, dThreadLevel);
            m_cstmtHandle.setString(7, entityType);
            m_cstmtHandle.setInt(8, nodeID);
            m_cstmtHandle.setInt(9, orderPCD);
            m_cstmtHandle.setString(10, valOn);
            m_cstmtHandle.setString(11, effOn);
            m_cstmtHandle.setString(12, excludeCopy);

            // executeUpdate is used here, so any rows the procedure might produce are not passed
            // to the caller.
            m_cstmtHandle.executeUpdate();

            _rs.setValue(m_cstmtHandle.getInt(1));
        }
        catch (RuntimeException _rx)
        {
            MiddlewareException mx = new MiddlewareException("(callGBL2268) RuntimeException: " + _rx);
            debug(0,"RuntimeException trapped at callGBL2268: " + _rx);
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            _rx.printStackTrace(pw);
            String sStackTrace = sw.toString(); // stack trace as a string
            debug(0,""+sStackTrace);
            debug(3, "exiting callGBL2268 - error");

            throw mx;
        } catch (Exception e)
        {
            MiddlewareException mx = new MiddlewareException("(callGBL2268) Exception: " + e);
            debug(0,"Exception trapped at callGBL2268: " + e);
            debug(3, "exiting callGBL2268 - error");

            throw mx;

        } finally
        {
            endtime = System.currentTimeMillis();
            long msElapsed = endtime - starttime;
            String strElapsed = Stopwatch.format(msElapsed);
            debug(2,"timing GBL2268"+" "+strElapsed);
        }
        debug(3, "exiting callGBL2268");
    }


    /**
     *
     * <pre>
     * This method is responsible for calling the following prepacked procedure:
     * GBL2828
     *
     * @param ReturnStatus : (int)
     * @param mynow : (String)
     *
     * </pre>
     */
    public final void callGBL2828(ReturnStatus _rs, String mynow)
    throws MiddlewareException
    {
        // Calls GBL2828 with the single string mynow, limited to 27 UTF-8 bytes. Unlike the
        // valOn/effOn arguments elsewhere, it is not checked with Validate.isoDate.
        ReturnID ri = new ReturnID(0);
        String strDatabase = null;

        Connection cn = null;
        long starttime = System.currentTimeMillis();
        long endtime = 0;
        String spName = "GBL2828";
        StringBuffer sbLog = null;


        try
        {
            debug(3, "executing callGBL2828");

            strDatabase = "opicmpdh";

            debug(3, "database needed for GBL2828 is " + strDatabase);

            cn = getDBConnection(strDatabase, "GBL2828");

            sbLog = new StringBuffer();

            // check the byte lengths of the parameters and trace them
            try
            {
                test(mynow != null, spName+":"+"mynow is null");
                debug(4, spName+":"+"mynow:"+"length = "+mynow.getBytes("UTF8").length);
                test(mynow.getBytes("UTF8").length <= 27, spName+":"+"mynow length not <= 27 [passed length="+mynow.getBytes("UTF8").length+"]");

                sbLog.append(_rs);
                sbLog.append(":" + mynow);
                debug(3,spName+" "+"SPPARMS " + new String(sbLog));
            }
            catch (UnsupportedEncodingException x)
            {
                debug(0,"Threw an exception checking byte length "+x);
            }

            if (LogUsage() && !(spName.equals("GBL9981")) )
            {
                record_transaction(spName);
            }

            // Two placeholders: the status and mynow.
            String stm = "CALL opicm." + spName + "(?,?)";

            test( (cn != null), "callGBL2828:Connection handle is null");

            isPending("callGBL2828");

            m_cstmtHandle = cn.prepareCall(stm);

            test(m_cstmtHandle != null, "callGBL2828:Statement handle is null");
            m_cstmtHandle.registerOutParameter(1, Types.INTEGER);
            m_cstmtHandle.setInt(1, _rs.intValue());
            m_cstmtHandle.setString(2, mynow);

            m_cstmtHandle.executeUpdate();

            _rs.setValue(m_cstmtHandle.getInt(1));
        }
        catch (RuntimeException _rx)
        {
            MiddlewareException mx = new MiddlewareException("(callGBL2828) RuntimeException: " + _rx);
            debug(0,"RuntimeException trapped at callGBL2828: " + _rx);
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            _rx.printStackTrace(pw);
            String sStackTrace = sw.toString(); // stack trace as a string
            debug(0,""+sStackTrace);
            debug(3, "exiting callGBL2828 - error");

            throw mx;
        } catch (Exception e)
        {
            MiddlewareException mx = new MiddlewareException("(callGBL2828) Exception: " + e);
            debug(0,"Exception trapped at callGBL2828: " + e);
            debug(3, "exiting callGBL2828 - error");

            throw mx;

        } finally
        {
            endtime = System.currentTimeMillis();
            long msElapsed = endtime - starttime;
            String strElapsed = Stopwatch.format(msElapsed);
            debug(2,"timing GBL2828"+" "+strElapsed);
        }
        debug(3, "exiting callGBL2828");
    }


    /**
     *
     * <pre>
     * This method is responsible for calling the following prepacked procedure:
     * GBL2909
     *
     * @param ReturnStatus : (int)
     * @param nLevel : (int)
     * @param enterprise : (String)
     * @param descriptionType : (String)
     * @param descriptionClass : (String)
     * @param shortDescription : (String)
     * @param longDescription : (String)
     * @param maxX : (int)
     * @param maxY : (int)
     * @param effFrom : (String)
     * @param effTo : (String)
     *
     * </pre>
     */
    public final void callGBL2909(ReturnStatus _rs, int nLevel, String enterprise, String descriptionType, String descriptionClass, String shortDescription, String longDescription, int maxX, int maxY, String effFrom, String effTo)
    throws MiddlewareException
    {
        // Calls GBL2909. The byte limits are enterprise 16, descriptionType and descriptionClass
        // 32, shortDescription 64 and longDescription 128. effFrom and effTo must be ISO
        // timestamps, while nLevel, maxX and maxY are passed unchecked.
        ReturnID ri = new ReturnID(0);
        String strDatabase = null;

        Connection cn = null;
        long starttime = System.currentTimeMillis();
        long endtime = 0;
        String spName = "GBL2909";
        StringBuffer sbLog = null;


        try
        {
            debug(3, "executing callGBL2909");

            strDatabase = "opicmpdh";

            debug(3, "database needed for GBL2909 is " + strDatabase);

            cn = getDBConnection(strDatabase, "GBL2909");

            sbLog = new StringBuffer();

            // check the byte lengths of the parameters and trace them
            try
            {
                test(enterprise != null, spName+":"+"Enterprise is null");
                debug(4, spName+":"+"enterprise:"+"length = "+enterprise.getBytes("UTF8").length);
                test(enterprise.getBytes("UTF8").length <= 16, spName+":"+"enterprise length not <= 16 [passed length="+enterprise.getBytes("UTF8").length+"]");


                test(descriptionType != null, spName+":"+"DescriptionType is null");
                debug(4, spName+":"+"descriptionType:"+"length = "+descriptionType.getBytes("UTF8").length);
                test(descriptionType.getBytes("UTF8").length <= 32, spName+":"+"descriptionType length not <= 32 [passed length="+descriptionType.getBytes("UTF8").length+"]");


                test(descriptionClass != null, spName+":"+"DescriptionClass is null");
                debug(4, spName+":"+"descriptionClass:"+"length = "+descriptionClass.getBytes("UTF8").length);
                test(descriptionClass.getBytes("UTF8").length <= 32, spName+":"+"descriptionClass length not <= 32 [passed length="+descriptionClass.getBytes("UTF8").length+"]");


                test(shortDescription != null, spName+":"+"ShortDescription is null");
                debug(4, spName+":"+"shortDescription:"+"length = "+shortDescription.getBytes("UTF8").length);
                test(shortDescription.getBytes("UTF8").length <= 64, spName+":"+"shortDescription length not <= 64 [passed length="+shortDescription.getBytes("UTF8").length+"]");


                test(longDescription != null, spName+":"+"LongDescription is null");
                debug(4, spName+":"+"longDescription:"+"length = "+longDescription.getBytes("UTF8").length);
                test(longDescription.getBytes("UTF8").length <= 128, spName+":"+"longDescription length not <= 128 [passed length="+longDescription.getBytes("UTF8").length+"]");


                test(effFrom != null, spName+":"+"EffFrom is null");
                debug(4, spName+":"+"effFrom:"+"length = "+effFrom.getBytes("UTF8").length);
                test(effFrom.getBytes("UTF8").length <= 26, spName+":"+"effFrom length not <= 26 [passed length="+effFrom.getBytes("UTF8").length+"]");
                test(Validate.isoDate(effFrom), spName+":"+"effFrom is not a valid ISO date ["+effFrom+"] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");


                test(effTo != null, spName+":"+"EffTo is null");
                debug(4, spName+":"+"effTo:"+"length = "+effTo.getBytes("UTF8").length);
                test(effTo.getBytes("UTF8").length <= 26, spName+":"+"effTo length not <= 26 [passed length="+effTo.getBytes("UTF8").length+"]");
                test(Validate.isoDate(effTo), spName+":"+"effTo is not a valid ISO date ["+effTo+"] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");

                sbLog.append(_rs);
                sbLog.append(":" + nLevel);
                sbLog.append(":" + enterprise);
                sbLog.append(":" + descriptionType);
                sbLog.append(":" + descriptionClass);
                sbLog.append(":" + shortDescription);
                sbLog.append(":" + longDescription);
                sbLog.append(":" + maxX);
                sbLog.append(":" + maxY);
                sbLog.append(":" + effFrom);
                sbLog.append(":" + effTo);
                // This trace writes both descriptions in full at debug level 3.
                debug(3,spName+" "+"SPPARMS " + new String(sbLog));
            }
            catch (UnsupportedEncodingException x)
            {
                debug(0,"Threw an exception checking byte length "+x);
            }

            if (LogUsage() && !(spName.equals("GBL9981")) )
            {
                record_transaction(spName);
            }

            // Eleven placeholders, matching indices 1 through 11 bound below.
            String stm = "CALL opicm." + spName + "(?,?,?,?,?,?,?,?,?,?,?)";

            test( (cn != null), "callGBL2909:Connection handle is null");

            isPending("callGBL2909");

            m_cstmtHandle = cn.prepareCall(stm);

            test(m_cstmtHandle != null, "callGBL2909:Statement handle is null");
            m_cstmtHandle.registerOutParameter(1, Types.INTEGER);
            m_cstmtHandle.setInt(1, _rs.intValue());
            m_cstmtHandle.setInt(2, nLevel);
            m_cstmtHandle.setString(3, enterprise);
            m_cstmtHandle.setString(4, descriptionType);
            m_cstmtHandle.setString(5, descriptionClass);
            m_cstmtHandle.setString(6, shortDescription);
            m_cstmtHandle.setString(7, longDescription);
            m_cstmtHandle.setInt(8, maxX);
            m_cstmtHandle.setInt(9, maxY);
            m_cstmtHandle.setString(10, effFrom);
            m_cstmtHandle.setString(11, effTo);

            m_cstmtHandle.executeUpdate();

            _rs.setValue(m_cstmtHandle.getInt(1));
        }
        catch (RuntimeException _rx)
        {
            MiddlewareException mx = new MiddlewareException("(callGBL2909) RuntimeException: " + _rx);
            debug(0,"RuntimeException trapped at callGBL2909: " + _rx);
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            _rx.printStackTrace(pw);
            String sStackTrace = sw.toString(); // stack trace as a string
            debug(0,""+sStackTrace);
            debug(3, "exiting callGBL2909 - error");

            throw mx;
        } catch (Exception e)
        {
            MiddlewareException mx = new MiddlewareException("(callGBL2909) Exception: " + e);
            debug(0,"Exception trapped at callGBL2909: " + e);
            debug(3, "exiting callGBL2909 - error");

            throw mx;

        } finally
        {
            endtime = System.currentTimeMillis();
            long msElapsed = endtime - starttime;
            String strElapsed = Stopwatch.format(msElapsed);
            debug(2,"timing GBL2909"+" "+strElapsed);
        }
        debug(3, "exiting callGBL2909");
    }


    /**
     *
     * <pre>
     * This method is responsible for calling the following prepacked procedure:
     * GBL2910
     *
     * @param ReturnStatus : (int)
     * @param enterprise : (String)
     * @param type : (String)
     * @param valOn : (String)
     * @param effOn : (String)
     * @param nLevel : (int)
     *
     * @return the result set of the procedure
     *
     * </pre>
     */
    public final ResultSet callGBL2910(ReturnStatus _rs, String enterprise, String type, String valOn, String effOn, int nLevel)
    throws MiddlewareException
    {
        // Calls GBL2910 and, like callGBL2266, returns the procedure's result set with the status
        // in _rs. type is limited to 32 UTF-8 bytes and enterprise to 16, and valOn and effOn must
        // be ISO timestamps.
        ResultSet rs = null;
        ReturnID ri = new ReturnID(0);
        String strDatabase = null;

        Connection cn = null;
        long starttime = System.currentTimeMillis();
        long endtime = 0;
        String spName = "GBL2910";
        StringBuffer sbLog = null;


        try
        {
            debug(3, "executing callGBL2910");

            strDatabase = "opicmpdh";

            debug(3, "database needed for GBL2910 is " + strDatabase);

            cn = getDBConnection(strDatabase, "GBL2910");

            sbLog = new StringBuffer();

            // check the byte lengths of the parameters and trace them
            try
            {
                test(enterprise != null, spName+":"+"Enterprise is null");
                debug(4, spName+":"+"enterprise:"+"length = "+enterprise.getBytes("UTF8").length);
                test(enterprise.getBytes("UTF8").length <= 16, spName+":"+"enterprise length not <= 16 [passed length="+enterprise.getBytes("UTF8").length+"]");


                test(type != null, spName+":"+"Type is null");
                debug(4, spName+":"+"type:"+"length = "+type.getBytes("UTF8").length);
                test(type.getBytes("UTF8").length <= 32, spName+":"+"type length not <= 32 [passed length="+type.getBytes("UTF8").length+"]");


                test(valOn != null, spName+":"+"ValOn is null");
                debug(4, spName+":"+"valOn:"+"length = "+valOn.getBytes("UTF8").length);
                test(valOn.getBytes("UTF8").length <= 26, spName+":"+"valOn length not <= 26 [passed length="+valOn.getBytes("UTF8").length+"]");
                test(Validate.isoDate(valOn), spName+":"+"valOn is not a valid ISO date ["+valOn+"] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");


                test(effOn != null, spName+":"+"EffOn is null");
                debug(4, spName+":"+"effOn:"+"length = "+effOn.getBytes("UTF8").length);
                test(effOn.getBytes("UTF8").length <= 26, spName+":"+"effOn length not <= 26 [passed length="+effOn.getBytes("UTF8").length+"]");
                test(Validate.isoDate(effOn), spName+":"+"effOn is not a valid ISO date ["+effOn+"] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");

                sbLog.append(_rs);
                sbLog.append(":" + enterprise);
                sbLog.append(":" + type);
                sbLog.append(":" + valOn);
                sbLog.append(":" + effOn);
                sbLog.append(":" + nLevel);
                debug(3,spName+" "+"SPPARMS " + new String(sbLog));
            }
            catch (UnsupportedEncodingException x)
            {
                debug(0,"Threw an exception checking byte length "+x);
            }

            if (LogUsage() && !(spName.equals("GBL9981")) )
            {
                record_transaction(spName);
            }

            // Six placeholders. nLevel is bound last here, unlike callGBL2268 and callGBL2909
            // where it is bound second.
            String stm = "CALL opicm." + spName + "(?,?,?,?,?,?)";

            test( (cn != null), "callGBL2910:Connection handle is null");

            isPending("callGBL2910");

            m_cstmtHandle = cn.prepareCall(stm);

            test(m_cstmtHandle != null, "callGBL2910:Statement handle is null");
            m_cstmtHandle.registerOutParameter(1, Types.INTEGER);
            m_cstmtHandle.setInt(1, _rs.intValue());
            m_cstmtHandle.setString(2, enterprise);
            m_cstmtHandle.setString(3, type);
            m_cstmtHandle.setString(4, valOn);
            m_cstmtHandle.setString(5, effOn);
            m_cstmtHandle.setInt(6, nLevel);

            rs = m_cstmtHandle.executeQuery();

            _rs.setValue(m_cstmtHandle.getInt(1));
        }
        catch (RuntimeException _rx)
        {
            MiddlewareException mx = new MiddlewareException("(callGBL2910) RuntimeException: " + _rx);
            debug(0,"RuntimeException trapped at callGBL2910: " + _rx);
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            _rx.printStackTrace(pw);
            String sStackTrace = sw.toString(); // stack trace as a string
            debug(0,""+sStackTrace);
            debug(3, "exiting callGBL2910 - error");

            throw mx;
        } catch (Exception e)
        {
            MiddlewareException mx = new MiddlewareException("(callGBL2910) Exception: " + e);
            debug(0,"Exception trapped at callGBL2910: " + e);
            debug(3, "exiting callGBL2910 - error");

            throw mx;

        } finally
        {
            endtime = System.currentTimeMillis();
            long msElapsed = endtime - starttime;
            String strElapsed = Stopwatch.format(msElapsed);
            debug(2,"timing GBL2910"+" "+strElapsed);
        }
        debug(3, "exiting callGBL2910");
        return rs;
    }
}
