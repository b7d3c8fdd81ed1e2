package COM.ibm.opicmpdh.middleware;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;

/**
  * This module connects to the database and calls its stored procedures.
  *
  */

public final class Database
{
    // ===============================================================
    // Define the global variables for the class
    // ===============================================================

    private CallableStatement m_cstmtHandle = null;

    /**
     * Runs GBL7525 with the enterprise, two link types and two timestamps, and returns the
     * procedure's result set to the caller. returnStatus is both an input and an output: its value
     * is sent as the first argument and then overwritten with the status the procedure reports.
     * Failures that reach the handlers below are rethrown as MiddlewareException, labelled with
     * spName.
     */
    public final ResultSet callGBL7525(ReturnStatus returnStatus, String enterprise, String linkType, String linkType2, String valOn, String effOn)
            throws MiddlewareException
    {
        String spName = null;
        String spParms = null;
        java.sql.ResultSet rs = null;
        ReturnID returnID = new ReturnID(0);
        long timeTotal = System.currentTimeMillis();
        long timeRead = 0;
        long time = 0;
        String database = null;

        try
        {
            // ------------------------------------------------------
            // Connect to the database needed for the call.
            // ------------------------------------------------------
            debug(3, "executing callGBL7525");
            // spName carries the "call" prefix and is used only in error and exit messages. The
            // procedure itself is named without that prefix in the connection request, the usage
            // record and the SQL text.
            spName = "callGBL7525";
            database = "opicmpdh";
            debug(3, "database needed for GBL7525 is " + database);
            // The connection is obtained before any argument is checked, so bad input is rejected
            // only after this lookup has run.
            Connection cnDatabase = getDBConnection(database, "GBL7525");
            // ------------------------------------------------------
            // Do simple checks to be assured input parms are correct.
            // Can't check for match in length but can make sure params
            // aren't wrong length, which would mess up the parm set
            // ------------------------------------------------------
            try
            {
                // Each null test comes before the byte-length test that dereferences the same
                // value.
                test(enterprise != null, "GBL7525:Enterprise is null");
                debug(4, "GBL7525:enterprise:length = " + enterprise.getBytes("UTF8").length);
                // Limits are counted in UTF-8 bytes, not characters. Ten characters, three of them
                // two-byte letters, measure 13 bytes and pass. Sixteen characters, six of them
                // two-byte, measure 22 bytes and fail even though the character count fits.
                test(enterprise.getBytes("UTF8").length <= 16,
                "GBL7525:enterprise length not <= " + 16 + " [passed length="
                        + enterprise.getBytes("UTF8").length + "]");

                test(linkType != null, "GBL7525:LinkType is null");
                debug(4, "GBL7525:linkType:length = " + linkType.getBytes("UTF8").length);
                test(linkType.getBytes("UTF8").length <= 32,
                "GBL7525:linkType length not <= " + 32 + " [passed length="
                        + linkType.getBytes("UTF8").length + "]");

                test(linkType2 != null, "GBL7525:LinkType2 is null");
                debug(4, "GBL7525:linkType2:length = " + linkType2.getBytes("UTF8").length);
                test(linkType2.getBytes("UTF8").length <= 32,
                "GBL7525:linkType2 length not <= " + 32 + " [passed length="
                        + linkType2.getBytes("UTF8").length + "]");

                test(valOn != null, "GBL7525:ValOn is null");
                debug(4, "GBL7525:valOn:length = " + valOn.getBytes("UTF8").length);
                // 26 is the exact length of the 'yyyy-MM-dd-HH.mm.ss.SSS000' form: 10 for the
                // date, one dash, 8 for the time, one dot and 6 fractional digits.
                test(valOn.getBytes("UTF8").length <= 26,
                "GBL7525:valOn length not <= " + 26 + " [passed length="
                        + valOn.getBytes("UTF8").length + "]");
                // The length test does not look at layout. Validate.isoDate is the check for the
                // timestamp form.
                test(Validate.isoDate(valOn),
                "GBL7525:valOn is not a valid ISO date [" + valOn
                        + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
                test(effOn != null, "GBL7525:EffOn is null");
                debug(4, "GBL7525:effOn:length = " + effOn.getBytes("UTF8").length);
                test(effOn.getBytes("UTF8").length <= 26,
                "GBL7525:effOn length not <= " + 26 + " [passed length="
                        + effOn.getBytes("UTF8").length + "]");
                test(Validate.isoDate(effOn),
                "GBL7525:effOn is not a valid ISO date [" + effOn
                        + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
                // ---------------------------------------------------
                // Create some loggable stuff for the call
                // ---------------------------------------------------
                StringBuffer parms = new StringBuffer();
                // The values are joined with colons in the same order they are bound below.
                // spParms only feeds the debug line and is never sent to the procedure.
                parms.append("" + returnStatus);
                parms.append(":" + enterprise);
                parms.append(":" + linkType);
                parms.append(":" + linkType2);
                parms.append(":" + valOn);
                parms.append(":" + effOn);
                spParms = new String(parms);

                debug(3, "GBL7525 SPPARMS " + spParms);
            }
            catch (UnsupportedEncodingException e)
            {
                // "UTF8" names a charset that every Java platform must support, so this handler is
                // not expected to run.
                debug(0, "Threw an exception checking byte length " + e);
            }
            // ---------------------------------------------------
            //     Call the GBL7525 stored procedure and get the
            // results.
            // ---------------------------------------------------
            if (LogUsage() && (!(spName.equals("GBL9981"))))
            {
                // The usage record is written before the statement is prepared, so it is kept even
                // when the call later fails.
                record_transaction("GBL7525");
            }
            // There are six markers: the first is the status parameter, and the other five carry
            // the inputs.
            String sql = "CALL opicm.GBL7525(?,?,?,?,?,?)";
            test(
            (cnDatabase != null), spName + ":Connection handle is null");

            isPending(spName);
            // The statement is kept in m_cstmtHandle and not closed here, because closing a JDBC
            // statement also closes the result set returned to the caller. Each call replaces the
            // field.
            m_cstmtHandle = cnDatabase.prepareCall(sql);

            test((m_cstmtHandle != null),
                    spName + ":Statement handle is null");

            // Position 1 is registered as an output here and also bound as an input below, which
            // makes it an INOUT parameter. The procedure's status comes back through it.
            m_cstmtHandle.registerOutParameter(1, java.sql.Types.INTEGER); // Return Int

            // -------------------------------------------------------------------
            // Bind the input parameters
            // -------------------------------------------------------------------
            m_cstmtHandle.setInt(1, returnStatus.intValue());
            // Positions 2 to 6 must follow the procedure's parameter order: enterprise, linkType,
            // linkType2, valOn, effOn.
            m_cstmtHandle.setString(2, enterprise);
            m_cstmtHandle.setString(3, linkType);
            m_cstmtHandle.setString(4, linkType2);
            m_cstmtHandle.setString(5, valOn);
            m_cstmtHandle.setString(6, effOn);

            // ---------------------------------------------------------------
            //      Execute the stored procedure GBL7525
            // ---------------------------------------------------------------
            rs = m_cstmtHandle.executeQuery();
            // The caller's ReturnStatus object is updated in place. After this method returns, it
            // holds the procedure's value, not the one passed in.
            returnStatus.setValue(m_cstmtHandle.getInt(1));

        }
        catch (RuntimeException re)
        {
            // Only this RuntimeException branch also logs the full stack trace. The general
            // Exception branch below logs just the message text.
            MiddlewareException me = new MiddlewareException("(" + spName
                    + ") RuntimeException: " + re);
            debug(0, "RuntimeException trapped at " + spName + ": " + re);
            StringWriter sw = new StringWriter();
            re.printStackTrace(new PrintWriter(sw));
            String err = sw.toString();
            debug(0, err + "");
            debug(3, "exiting " + spName + " - error");
            throw me;
        }
        catch (Exception e)
        {
            MiddlewareException me = new MiddlewareException("(" + spName
                    + ") Exception: " + e);
            debug(0, "Exception trapped at " + spName + ": " + e);
            debug(3, "exiting " + spName + " - error");
            throw me;
        }
        finally
        {
            // This runs on success and on failure, so every call logs its elapsed time, including
            // calls that end in MiddlewareException.
            time = System.currentTimeMillis() - timeTotal;
            debug(2,
                    "timing GBL7525 " + Stopwatch.format(time));
        }

        debug(3, "exiting " + spName );

        // rs is still open, and the caller is responsible for reading and closing it.
        return (rs);
    }

    /**
     * Same flow as callGBL7525, with linkCode in place of the second link type. It also has a
     * 32-byte limit and is bound at position 4.
     */
    public final ResultSet callGBL7526(ReturnStatus returnStatus, String enterprise, String linkType, String linkCode, String valOn, String effOn)
            throws MiddlewareException
    {
        String spName = null;
        String spParms = null;
        java.sql.ResultSet rs = null;
        ReturnID returnID = new ReturnID(0);
        long timeTotal = System.currentTimeMillis();
        long timeRead = 0;
        long time = 0;
        String database = null;

        try
        {
            // ------------------------------------------------------
            // Connect to the database needed for the call.
            // ------------------------------------------------------
            debug(3, "executing callGBL7526");
            // The "call" prefix is used only for messages. The connection, the usage record and
            // the SQL all use the bare name GBL7526.
            spName = "callGBL7526";
            database = "opicmpdh";
            debug(3, "database needed for GBL7526 is " + database);
            Connection cnDatabase = getDBConnection(database, "GBL7526");
            // ------------------------------------------------------
            // Do simple checks to be assured input parms are correct.
            // Can't check for match in length but can make sure params
            // aren't wrong length, which would mess up the parm set
            // ------------------------------------------------------
            try
            {
                test(enterprise != null, "GBL7526:Enterprise is null");
                debug(4, "GBL7526:enterprise:length = " + enterprise.getBytes("UTF8").length);
                // Byte limits as in callGBL7525: 16 for enterprise, 32 for each link field, 26 for
                // each timestamp.
                test(enterprise.getBytes("UTF8").length <= 16,
                "GBL7526:enterprise length not <= " + 16 + " [passed length="
                        + enterprise.getBytes("UTF8").length + "]");

                test(linkType != null, "GBL7526:LinkType is null");
                debug(4, "GBL7526:linkType:length = " + linkType.getBytes("UTF8").length);
                test(linkType.getBytes("UTF8").length <= 32,
                "GBL7526:linkType length not <= " + 32 + " [passed length="
                        + linkType.getBytes("UTF8").length + "]");

                test(linkCode != null, "GBL7526:LinkCode is null");
                debug(4, "GBL7526:linkCode:length = " + linkCode.getBytes("UTF8").length);
                test(linkCode.getBytes("UTF8").length <= 32,
                "GBL7526:linkCode length not <= " + 32 + " [passed length="
                        + linkCode.getBytes("UTF8").length + "]");

                test(valOn != null, "GBL7526:ValOn is null");
                debug(4, "GBL7526:valOn:length = " + valOn.getBytes("UTF8").length);
                test(valOn.getBytes("UTF8").length <= 26,
                "GBL7526:valOn length not <= " + 26 + " [passed length="
                        + valOn.getBytes("UTF8").length + "]");
                test(Validate.isoDate(valOn),
                "GBL7526:valOn is not a valid ISO date [" + valOn
                        + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
                test(effOn != null, "GBL7526:EffOn is null");
                debug(4, "GBL7526:effOn:length = " + effOn.getBytes("UTF8").length);
                test(effOn.getBytes("UTF8").length <= 26,
                "GBL7526:effOn length not <= " + 26 + " [passed length="
                        + effOn.getBytes("UTF8").length + "]");
                test(Validate.isoDate(effOn),
                "GBL7526:effOn is not a valid ISO date [" + effOn
                        + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
                // ---------------------------------------------------
                // Create some loggable stuff for the call
                // ---------------------------------------------------
                StringBuffer parms = new StringBuffer();
                parms.append("" + returnStatus);
                parms.append(":" + enterprise);
                parms.append(":" + linkType);
                parms.append(":" + linkCode);
                parms.append(":" + valOn);
                parms.append(":" + effOn);
                spParms = new String(parms);

                debug(3, "GBL7526 SPPARMS " + spParms);
            }
            catch (UnsupportedEncodingException e)
            {
                debug(0, "Threw an exception checking byte length " + e);
            }
            // ---------------------------------------------------
            //     Call the GBL7526 stored procedure and get the
            // results.
            // ---------------------------------------------------
            if (LogUsage() && (!(spName.equals("GBL9981"))))
            {
                record_transaction("GBL7526");
            }
            // As with GBL7525, the first of the six markers is the INOUT status and the remaining
            // five are the inputs.
            String sql = "CALL opicm.GBL7526(?,?,?,?,?,?)";
            test(
            (cnDatabase != null), spName + ":Connection handle is null");

            isPending(spName);
            // The statement stays open in m_cstmtHandle so that the returned result set stays
            // usable.
            m_cstmtHandle = cnDatabase.prepareCall(sql);

            test((m_cstmtHandle != null),
                    spName + ":Statement handle is null");

            // Registering position 1 as an output while also binding it as an input is what
            // returns the procedure's status.
            m_cstmtHandle.registerOutParameter(1, java.sql.Types.INTEGER); // Return Int

            // -------------------------------------------------------------------
            // Bind the input parameters
            // -------------------------------------------------------------------
            m_cstmtHandle.setInt(1, returnStatus.intValue());
            m_cstmtHandle.setString(2, enterprise);
            m_cstmtHandle.setString(3, linkType);
            // linkCode takes position 4, the slot linkType2 fills in callGBL7525.
            m_cstmtHandle.setString(4, linkCode);
            m_cstmtHandle.setString(5, valOn);
            m_cstmtHandle.setString(6, effOn);

            // ---------------------------------------------------------------
            //      Execute the stored procedure GBL7526
            // ---------------------------------------------------------------
            rs = m_cstmtHandle.executeQuery();
            // This overwrites the caller's ReturnStatus with the procedure's status.
            returnStatus.setValue(m_cstmtHandle.getInt(1));

        }
        catch (RuntimeException re)
        {
            MiddlewareException me = new MiddlewareException("(" + spName
                    + ") RuntimeException: " + re);
            debug(0, "RuntimeException trapped at " + spName + ": " + re);
            StringWriter sw = new StringWriter();
            re.printStackTrace(new PrintWriter(sw));
            String err = sw.toString();
            debug(0, err + "");
            debug(3, "exiting " + spName + " - error");
            throw me;
        }
        catch (Exception e)
        {
            MiddlewareException me = new MiddlewareException("(" + spName
                    + ") Exception: " + e);
            debug(0, "Exception trapped at " + spName + ": " + e);
            debug(3, "exiting " + spName + " - error");
            throw me;
        }
        finally
        {
            // The time is logged whether the call succeeds or throws.
            time = System.currentTimeMillis() - timeTotal;
            debug(2,
                    "timing GBL7526 " + Stopwatch.format(time));
        }

        debug(3, "exiting " + spName );

        return (rs);
    }

    /**
     * Same flow as callGBL7525, with linkValue as the fourth argument. Unlike the link-type
     * fields, linkValue may be up to 256 UTF-8 bytes.
     */
    public final ResultSet callGBL7527(ReturnStatus returnStatus, String enterprise, String linkType, String linkValue, String valOn, String effOn)
            throws MiddlewareException
    {
        String spName = null;
        String spParms = null;
        java.sql.ResultSet rs = null;
        ReturnID returnID = new ReturnID(0);
        long timeTotal = System.currentTimeMillis();
        long timeRead = 0;
        long time = 0;
        String database = null;

        try
        {
            // ------------------------------------------------------
            // Connect to the database needed for the call.
            // ------------------------------------------------------
            debug(3, "executing callGBL7527");
            spName = "callGBL7527";
            database = "opicmpdh";
            debug(3, "database needed for GBL7527 is " + database);
            Connection cnDatabase = getDBConnection(database, "GBL7527");
            // ------------------------------------------------------
            // Do simple checks to be assured input parms are correct.
            // Can't check for match in length but can make sure params
            // aren't wrong length, which would mess up the parm set
            // ------------------------------------------------------
            try
            {
                test(enterprise != null, "GBL7527:Enterprise is null");
                debug(4, "GBL7527:enterprise:length = " + enterprise.getBytes("UTF8").length);
                test(enterprise.getBytes("UTF8").length <= 16,
                "GBL7527:enterprise length not <= " + 16 + " [passed length="
                        + enterprise.getBytes("UTF8").length + "]");

                test(linkType != null, "GBL7527:LinkType is null");
                debug(4, "GBL7527:linkType:length = " + linkType.getBytes("UTF8").length);
                test(linkType.getBytes("UTF8").length <= 32,
                "GBL7527:linkType length not <= " + 32 + " [passed length="
                        + linkType.getBytes("UTF8").length + "]");

                test(linkValue != null, "GBL7527:LinkValue is null");
                debug(4, "GBL7527:linkValue:length = " + linkValue.getBytes("UTF8").length);
                // 256 is a byte count. Text made of three-byte characters therefore fits at most
                // 85 of them, since 85 × 3 = 255 and one more would be 258.
                test(linkValue.getBytes("UTF8").length <= 256,
                "GBL7527:linkValue length not <= " + 256 + " [passed length="
                        + linkValue.getBytes("UTF8").length + "]");

                test(valOn != null, "GBL7527:ValOn is null");
                debug(4, "GBL7527:valOn:length = " + valOn.getBytes("UTF8").length);
                test(valOn.getBytes("UTF8").length <= 26,
                "GBL7527:valOn length not <= " + 26 + " [passed length="
                        + valOn.getBytes("UTF8").length + "]");
                test(Validate.isoDate(valOn),
                "GBL7527:valOn is not a valid ISO date [" + valOn
                        + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
                test(effOn != null, "GBL7527:EffOn is null");
                debug(4, "GBL7527:effOn:length = " + effOn.getBytes("UTF8").length);
                test(effOn.getBytes("UTF8").length <= 26,
                "GBL7527:effOn length not <= " + 26 + " [passed length="
                        + effOn.getBytes("UTF8").length + "]");
                test(Validate.isoDate(effOn),
                "GBL7527:effOn is not a valid ISO date [" + effOn
                        + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
                // ---------------------------------------------------
                // Create some loggable stuff for the call
                // ---------------------------------------------------
                StringBuffer parms = new StringBuffer();
                parms.append("" + returnStatus);
                parms.append(":" + enterprise);
                parms.append(":" + linkType);
                parms.append(":" + linkValue);
                parms.append(":" + valOn);
                parms.append(":" + effOn);
                spParms = new String(parms);

                debug(3, "GBL7527 SPPARMS " + spParms);
            }
            catch (UnsupportedEncodingException e)
            {
                debug(0, "Threw an exception checking byte length " + e);
            }
            // ---------------------------------------------------
            //     Call the GBL7527 stored procedure and get the
            // results.
            // ---------------------------------------------------
            if (LogUsage() && (!(spName.equals("GBL9981"))))
            {
                record_transaction("GBL7527");
            }
            // Six markers: status first, then enterprise, linkType, linkValue, valOn and effOn.
            String sql = "CALL opicm.GBL7527(?,?,?,?,?,?)";
            test(
            (cnDatabase != null), spName + ":Connection handle is null");

            isPending(spName);
            // The statement is left open because the result set returned to the caller depends on
            // it.
            m_cstmtHandle = cnDatabase.prepareCall(sql);

            test((m_cstmtHandle != null),
                    spName + ":Statement handle is null");

            // Position 1 is INOUT, as in callGBL7525.
            m_cstmtHandle.registerOutParameter(1, java.sql.Types.INTEGER); // Return Int

            // -------------------------------------------------------------------
            // Bind the input parameters
            // -------------------------------------------------------------------
            m_cstmtHandle.setInt(1, returnStatus.intValue());
            m_cstmtHandle.setString(2, enterprise);
            m_cstmtHandle.setString(3, linkType);
            m_cstmtHandle.setString(4, linkValue);
            m_cstmtHandle.setString(5, valOn);
            m_cstmtHandle.setString(6, effOn);

            // ---------------------------------------------------------------
            //      Execute the stored procedure GBL7527
            // ---------------------------------------------------------------
            rs = m_cstmtHandle.executeQuery();
            // The caller's ReturnStatus now holds the procedure's status.
            returnStatus.setValue(m_cstmtHandle.getInt(1));

        }
        catch (RuntimeException re)
        {
            MiddlewareException me = new MiddlewareException("(" + spName
                    + ") RuntimeException: " + re);
            debug(0, "RuntimeException trapped at " + spName + ": " + re);
            StringWriter sw = new StringWriter();
            re.printStackTrace(new PrintWriter(sw));
            String err = sw.toString();
            debug(0, err + "");
            debug(3, "exiting " + spName + " - error");
            throw me;
        }
        catch (Exception e)
        {
            MiddlewareException me = new MiddlewareException("(" + spName
                    + ") Exception: " + e);
            debug(0, "Exception trapped at " + spName + ": " + e);
            debug(3, "exiting " + spName + " - error");
            throw me;
        }
        finally
        {
            time = System.currentTimeMillis() - timeTotal;
            debug(2,
                    "timing GBL7527 " + Stopwatch.format(time));
        }

        debug(3, "exiting " + spName );

        return (rs);
    }

    /**
     * Same flow as the other calls, with one fewer argument: enterprise, entityType and the two
     * timestamps. The SQL therefore has five markers, not six.
     */
    public final ResultSet callGBL7528(ReturnStatus returnStatus, String enterprise, String entityType, String valOn, String effOn)
            throws MiddlewareException
    {
        String spName = null;
        String spParms = null;
        java.sql.ResultSet rs = null;
        ReturnID returnID = new ReturnID(0);
        long timeTotal = System.currentTimeMillis();
        long timeRead = 0;
        long time = 0;
        String database = null;

        try
        {
            // ------------------------------------------------------
            // Connect to the database needed for the call.
            // ------------------------------------------------------
            debug(3, "executing callGBL7528");
            spName = "callGBL7528";
            database = "opicmpdh";
            debug(3, "database needed for GBL7528 is " + database);
            Connection cnDatabase = getDBConnection(database, "GBL7528");
            // ------------------------------------------------------
            // Do simple checks to be assured input parms are correct.
            // Can't check for match in length but can make sure params
            // aren't wrong length, which would mess up the parm set
            // ------------------------------------------------------
            try
            {
                test(enterprise != null, "GBL7528:Enterprise is null");
                debug(4, "GBL7528:enterprise:length = " + enterprise.getBytes("UTF8").length);
                test(enterprise.getBytes("UTF8").length <= 16,
                "GBL7528:enterprise length not <= " + 16 + " [passed length="
                        + enterprise.getBytes("UTF8").length + "]");

                // entityType shares the 32-byte limit of the link-type fields.
                test(entityType != null, "GBL7528:EntityType is null");
                debug(4, "GBL7528:entityType:length = " + entityType.getBytes("UTF8").length);
                test(entityType.getBytes("UTF8").length <= 32,
                "GBL7528:entityType length not <= " + 32 + " [passed length="
                        + entityType.getBytes("UTF8").length + "]");

                test(valOn != null, "GBL7528:ValOn is null");
                debug(4, "GBL7528:valOn:length = " + valOn.getBytes("UTF8").length);
                test(valOn.getBytes("UTF8").length <= 26,
                "GBL7528:valOn length not <= " + 26 + " [passed length="
                        + valOn.getBytes("UTF8").length + "]");
                test(Validate.isoDate(valOn),
                "GBL7528:valOn is not a valid ISO date [" + valOn
                        + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
                test(effOn != null, "GBL7528:EffOn is null");
                debug(4, "GBL7528:effOn:length = " + effOn.getBytes("UTF8").length);
                test(effOn.getBytes("UTF8").length <= 26,
                "GBL7528:effOn length not <= " + 26 + " [passed length="
                        + effOn.getBytes("UTF8").length + "]");
                test(Validate.isoDate(effOn),
                "GBL7528:effOn is not a valid ISO date [" + effOn
                        + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
                // ---------------------------------------------------
                // Create some loggable stuff for the call
                // ---------------------------------------------------
                StringBuffer parms = new StringBuffer();
                parms.append("" + returnStatus);
                parms.append(":" + enterprise);
                parms.append(":" + entityType);
                parms.append(":" + valOn);
                parms.append(":" + effOn);
                spParms = new String(parms);

                debug(3, "GBL7528 SPPARMS " + spParms);
            }
            catch (UnsupportedEncodingException e)
            {
                debug(0, "Threw an exception checking byte length " + e);
            }
            // ---------------------------------------------------
            //     Call the GBL7528 stored procedure and get the
            // results.
            // ---------------------------------------------------
            if (LogUsage() && (!(spName.equals("GBL9981"))))
            {
                record_transaction("GBL7528");
            }
            // Five markers: the first is the INOUT status and the other four are the inputs. The
            // bindings below must stop at position 5.
            String sql = "CALL opicm.GBL7528(?,?,?,?,?)";
            test(
            (cnDatabase != null), spName + ":Connection handle is null");

            isPending(spName);
            // The statement stays open in m_cstmtHandle because the result set returned to the
            // caller depends on it.
            m_cstmtHandle = cnDatabase.prepareCall(sql);

            test((m_cstmtHandle != null),
                    spName + ":Statement handle is null");

            // As in the other calls, binding position 1 as an input after registering it as an
            // output makes the status an INOUT parameter.
            m_cstmtHandle.registerOutParameter(1, java.sql.Types.INTEGER); // Return Int

            // -------------------------------------------------------------------
            // Bind the input parameters
            // -------------------------------------------------------------------
            m_cstmtHandle.setInt(1, returnStatus.intValue());
            // Positions 2 to 5 are enterprise, entityType, valOn and effOn. With one argument
            // fewer, the timestamps move down one slot compared with the six-marker calls.
            m_cstmtHandle.setString(2, enterprise);
            m_cstmtHandle.setString(3, entityType);
            m_cstmtHandle.setString(4, valOn);
            m_cstmtHandle.setString(5, effOn);

            // ---------------------------------------------------------------
            //      Execute the stored procedure GBL7528
            // ---------------------------------------------------------------
            rs = m_cstmtHandle.executeQuery();
            // The caller's ReturnStatus is overwritten with the procedure's status.
            returnStatus.setValue(m_cstmtHandle.getInt(1));

        }
        catch (RuntimeException re)
        {
            MiddlewareException me = new MiddlewareException("(" + spName
                    + ") RuntimeException: " + re);
            debug(0, "RuntimeException trapped at " + spName + ": " + re);
            StringWriter sw = new StringWriter();
            re.printStackTrace(new PrintWriter(sw));
            String err = sw.toString();
            debug(0, err + "");
            debug(3, "exiting " + spName + " - error");
            throw me;
        }
        catch (Exception e)
        {
            MiddlewareException me = new MiddlewareException("(" + spName
                    + ") Exception: " + e);
            debug(0, "Exception trapped at " + spName + ": " + e);
            debug(3, "exiting " + spName + " - error");
            throw me;
        }
        finally
        {
            // The elapsed time is logged on both success and failure.
            time = System.currentTimeMillis() - timeTotal;
            debug(2,
                    "timing GBL7528 " + Stopwatch.format(time));
        }

        debug(3, "exiting " + spName );

        return (rs);
    }

}
