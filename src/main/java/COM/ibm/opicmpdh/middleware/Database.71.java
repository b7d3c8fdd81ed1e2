package COM.ibm.opicmpdh.middleware;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Types;

/**
 * Lowest level, does actual communication with database.
 */
public final class Database
{
	// Statement handle of the most recent stored procedure call
    private CallableStatement m_cstmtHandle = null;

    /**
    *
    *<p>This method executes call to database procedure GBL7938.
    *
    * @return     ResultSet ,The rows returned by the procedure.
    * @exception  MiddlewareException. Errors are passed as exceptions.
    */
    public final ResultSet callGBL7938(ReturnStatus returnStatus, String t_enterprise, String t_roleCode, String t_entityType, String t_entity1Type, int t_navigateAttributeCode, String t_ValOn, String t_EffOn) throws MiddlewareException
    {
            ResultSet   resultSet = null;
            String      database = null;
            new ReturnID(0);
            String      spName = null;
            String      spParms = null;
            // Start time, used for the timing log
            long        startTime = System.currentTimeMillis();
            StringBuffer sb = null;

            try
            {
                
                debug(3,"executing callGBL7938");
                // Create the db connections
                database="opicmpdh";
                debug(3,"database needed for GBL7938 is "+database);
                // A failure while getting the connection is wrapped by the handlers below like any
                // other Exception.
                Connection dbConnection=getDBConnection(database,"GBL7938");    // Use the db connecton for this db

                try {
                	// Each argument is null-tested before getBytes is called on it. Any Exception
                	// raised in this block, other than UnsupportedEncodingException, goes to the
                	// outer handlers and leaves as a MiddlewareException before the procedure is
                	// prepared.
                	test((t_enterprise != null), "GBL7938:Enterprise is null");
                	byte[] byteLength = t_enterprise.getBytes("UTF8");
                	debug(4,"GBL7938:enterprise:length = " + byteLength.length);
                	// The limits count UTF-8 bytes, not characters. Sixteen ASCII letters pass,
                	// but nine two-byte characters such as "é" make 18 bytes and fail.
                	test(t_enterprise.getBytes("UTF8").length <=  16, "GBL7938:enterprise length not <= 16 [passed length=" + t_enterprise.getBytes("UTF8").length + "]");

                	test((t_roleCode != null), "GBL7938:RoleCode is null");
                	byteLength = t_roleCode.getBytes("UTF8");
                	debug(4,"GBL7938:roleCode:length = " + byteLength.length);
                	test(t_roleCode.getBytes("UTF8").length <=  32, "GBL7938:roleCode length not <= 32 [passed length=" + t_roleCode.getBytes("UTF8").length + "]");

                	test((t_entityType != null), "GBL7938:EntityType is null");
                	byteLength = t_entityType.getBytes("UTF8");
                	debug(4,"GBL7938:entityType:length = " + byteLength.length);
                	test(t_entityType.getBytes("UTF8").length <=  32, "GBL7938:entityType length not <= 32 [passed length=" + t_entityType.getBytes("UTF8").length + "]");

                	test((t_entity1Type != null), "GBL7938:Entity1Type is null");
                	byteLength = t_entity1Type.getBytes("UTF8");
                	debug(4,"GBL7938:entity1Type:length = " + byteLength.length);
                	test(t_entity1Type.getBytes("UTF8").length <=  32, "GBL7938:entity1Type length not <= 32 [passed length=" + t_entity1Type.getBytes("UTF8").length + "]");

                	test((t_ValOn != null), "GBL7938:ValOn is null");
                	byteLength = t_ValOn.getBytes("UTF8");
                	debug(4,"GBL7938:valOn:length = " + byteLength.length);
                	// The 26-byte limit matches the pattern in the message:
                	// 4+1+2+1+2+1+2+1+2+1+2+1+6 = 26 characters for yyyy-MM-dd-HH.mm.ss.SSS000.
                	test(t_ValOn.getBytes("UTF8").length <=  26, "GBL7938:valOn length not <= 26 [passed length=" + t_ValOn.getBytes("UTF8").length + "]");
                	test(Validate.isoDate(t_ValOn), "GBL7938:valOn is not a valid ISO date ["+t_ValOn+"] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");

                	test((t_EffOn != null), "GBL7938:EffOn is null");
                	byteLength = t_EffOn.getBytes("UTF8");
                	debug(4,"GBL7938:effOn:length = " + byteLength.length);
                	test(t_EffOn.getBytes("UTF8").length <=  26, "GBL7938:effOn length not <= 26 [passed length=" + t_EffOn.getBytes("UTF8").length + "]");
                	test(Validate.isoDate(t_EffOn), "GBL7938:effOn is not a valid ISO date ["+t_EffOn+"] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");


                        // Make one SPPARMS string of all parameters for the debug log
                        sb = new StringBuffer();
                        // The values are joined with colons in the same order as the procedure's
                        // placeholders, starting with the status, so the logged line can be read
                        // against the CALL text.
                        sb.append(returnStatus+"");
                        sb.append(":"+ t_enterprise);
                        sb.append(":"+ t_roleCode);
                        sb.append(":"+ t_entityType);
                        sb.append(":"+ t_entity1Type);
                        sb.append(":"+ t_navigateAttributeCode);
                        sb.append(":"+ t_ValOn);
                        sb.append(":"+ t_EffOn);

                        spParms = new String(sb);
                        debug(3,"GBL7938 SPPARMS "+spParms);
                }
                 catch (UnsupportedEncodingException e)
                  {
                  	// This is only logged. The procedure is still called, with only the checks
                  	// that ran before the failing getBytes, and the SPPARMS line is not logged.
                  	debug(0,"Threw an exception checking byte length "+e);
                  }

                if (LogUsage())
                    if("GBL7938".equals("GBL9981")==false) {
                        // Log transaction name to transaction log
                        record_transaction("GBL7938");}

                // Eight placeholders: the status in position 1, then the seven inputs in the order
                // bound below. Adding an argument means changing this text, the bindings and the
                // SPPARMS string together.
                spName = "CALL opicm.GBL7938(?,?,?,?,?,?,?,?)";
                // Prepare statement on the connection handle
                test((dbConnection != null), "callGBL7938:Connection handle is null");
                // At this point m_cstmtHandle still holds the statement from the previous call on
                // this instance. The next line replaces it.
                isPending("callGBL7938");
                m_cstmtHandle = dbConnection.prepareCall(spName);
                test((m_cstmtHandle != null), "callGBL7938:Statement handle is null");

                // Parameter 1 is both input and output. It is registered here as an INTEGER out
                // parameter, and the next line also passes in the caller's current status, so both
                // calls must stay on index 1.
                m_cstmtHandle.registerOutParameter(1, Types.INTEGER);

                // A null returnStatus fails here with a NullPointerException, which the
                // RuntimeException handler turns into a MiddlewareException. By then the
                // transaction may already have been recorded, because the debug string above
                // prints a null status as "null" without failing.
                m_cstmtHandle.setInt(1, returnStatus.intValue());

                m_cstmtHandle.setString(2, t_enterprise);
                m_cstmtHandle.setString(3, t_roleCode);
                m_cstmtHandle.setString(4, t_entityType);
                m_cstmtHandle.setString(5, t_entity1Type);
                // The int argument is bound without any check, so zero and negative values are
                // passed as they are.
                m_cstmtHandle.setInt(6, t_navigateAttributeCode);
                m_cstmtHandle.setString(7, t_ValOn);
                m_cstmtHandle.setString(8, t_EffOn);

                // The returned ResultSet belongs to m_cstmtHandle. Under JDBC, closing that
                // statement also closes the rows, so they must be read while it is still open.
                resultSet = m_cstmtHandle.executeQuery(); 

                // Read only after executeQuery has run. The procedure's status is copied back into
                // the caller's ReturnStatus, so the caller gets the outcome through that object as
                // well as the returned rows.
                returnStatus.setValue(m_cstmtHandle.getInt(1));
            }
            catch(RuntimeException rx)   // Something we weren't expecting happened
            {
                // This handler must stay ahead of the Exception handler, because Java rejects a
                // subclass catch placed after its superclass. The full stack trace is written to
                // the debug log here, because the MiddlewareException keeps only the exception's
                // text.
                MiddlewareException mx = new MiddlewareException("(callGBL7938) RuntimeException: " + rx);
                debug(0,"RuntimeException trapped at callGBL7938: " + rx);
                StringWriter sw = new StringWriter();
                rx.printStackTrace(new PrintWriter(sw));
                String stringTrace = sw.toString();
                debug(0,""+stringTrace);
                debug(3,"exiting callGBL7938 - error");
                throw mx;
            }
            catch(Exception x)   // Something we weren't expecting happened
            {
                // For checked exceptions, such as an SQLException from prepareCall or
                // executeQuery, only the text is kept. No stack trace is logged on this path.
                MiddlewareException mx = new MiddlewareException("(callGBL7938) Exception: " + x);
                debug(0,"Exception trapped at callGBL7938: " + x);
                debug(3,"exiting callGBL7938 - error");
                throw mx;
            }
            finally
            {
                // Runs on success and on failure. The time includes getting the connection and the
                // argument checks, because startTime is taken before both.
                long elapsed = System.currentTimeMillis() - startTime;
                debug(2,"timing GBL7938 "+Stopwatch.format(elapsed));
            }
            debug(3,"exiting callGBL7938");
            return resultSet;
    }
    
    /**
     * Same steps as callGBL7938, except that procedure GBL7939 gets its fifth argument from
     * t_entity2Type. The same byte limits and date checks apply.
     */
    public final ResultSet callGBL7939(ReturnStatus returnStatus, String t_enterprise, String t_roleCode, String t_entityType, String t_entity2Type, int t_navigateAttributeCode, String t_ValOn, String t_EffOn) throws MiddlewareException
    {
            ResultSet   resultSet = null;
            String      database = null;
            new ReturnID(0);
            String      spName = null;
            String      spParms = null;
            // Start time, used for the timing log
            long        startTime = System.currentTimeMillis();
            StringBuffer sb = null;

            try
            {
                
                debug(3,"executing callGBL7939");
                // Create the db connections
                database="opicmpdh";
                debug(3,"database needed for GBL7939 is "+database);
                Connection dbConnection=getDBConnection(database,"GBL7939");    // Use the db connecton for this db

                try {
                	test((t_enterprise != null), "GBL7939:Enterprise is null");
                	byte[] byteLength = t_enterprise.getBytes("UTF8");
                	debug(4,"GBL7939:enterprise:length = " + byteLength.length);
                	test(t_enterprise.getBytes("UTF8").length <=  16, "GBL7939:enterprise length not <= 16 [passed length=" + t_enterprise.getBytes("UTF8").length + "]");

                	test((t_roleCode != null), "GBL7939:RoleCode is null");
                	byteLength = t_roleCode.getBytes("UTF8");
                	debug(4,"GBL7939:roleCode:length = " + byteLength.length);
                	test(t_roleCode.getBytes("UTF8").length <=  32, "GBL7939:roleCode length not <= 32 [passed length=" + t_roleCode.getBytes("UTF8").length + "]");

                	test((t_entityType != null), "GBL7939:EntityType is null");
                	byteLength = t_entityType.getBytes("UTF8");
                	debug(4,"GBL7939:entityType:length = " + byteLength.length);
                	test(t_entityType.getBytes("UTF8").length <=  32, "GBL7939:entityType length not <= 32 [passed length=" + t_entityType.getBytes("UTF8").length + "]");

                	test((t_entity2Type != null), "GBL7939:Entity2Type is null");
                	byteLength = t_entity2Type.getBytes("UTF8");
                	debug(4,"GBL7939:entity2Type:length = " + byteLength.length);
                	// t_entity2Type has the same 32-byte limit as the other type arguments.
                	test(t_entity2Type.getBytes("UTF8").length <=  32, "GBL7939:entity2Type length not <= 32 [passed length=" + t_entity2Type.getBytes("UTF8").length + "]");

                	test((t_ValOn != null), "GBL7939:ValOn is null");
                	byteLength = t_ValOn.getBytes("UTF8");
                	debug(4,"GBL7939:valOn:length = " + byteLength.length);
                	test(t_ValOn.getBytes("UTF8").length <=  26, "GBL7939:valOn length not <= 26 [passed length=" + t_ValOn.getBytes("UTF8").length + "]");
                	test(Validate.isoDate(t_ValOn), "GBL7939:valOn is not a valid ISO date ["+t_ValOn+"] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");

                	test((t_EffOn != null), "GBL7939:EffOn is null");
                	byteLength = t_EffOn.getBytes("UTF8");
                	debug(4,"GBL7939:effOn:length = " + byteLength.length);
                	test(t_EffOn.getBytes("UTF8").length <=  26, "GBL7939:effOn length not <= 26 [passed length=" + t_EffOn.getBytes("UTF8").length + "]");
                	test(Validate.isoDate(t_EffOn), "GBL7939:effOn is not a valid ISO date ["+t_EffOn+"] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");


                        // Make one SPPARMS string of all parameters for the debug log
                        sb = new StringBuffer();
                        sb.append(returnStatus+"");
                        sb.append(":"+ t_enterprise);
                        sb.append(":"+ t_roleCode);
                        sb.append(":"+ t_entityType);
                        sb.append(":"+ t_entity2Type);
                        sb.append(":"+ t_navigateAttributeCode);
                        sb.append(":"+ t_ValOn);
                        sb.append(":"+ t_EffOn);

                        spParms = new String(sb);
                        debug(3,"GBL7939 SPPARMS "+spParms);
                }
                 catch (UnsupportedEncodingException e)
                  {
                  	debug(0,"Threw an exception checking byte length "+e);
                  }

                if (LogUsage())
                    if("GBL7939".equals("GBL9981")==false) {
                        // Log transaction name to transaction log
                        record_transaction("GBL7939");}

                spName = "CALL opicm.GBL7939(?,?,?,?,?,?,?,?)";
                // Prepare statement on the connection handle
                test((dbConnection != null), "callGBL7939:Connection handle is null");
                isPending("callGBL7939");
                m_cstmtHandle = dbConnection.prepareCall(spName);
                test((m_cstmtHandle != null), "callGBL7939:Statement handle is null");

                // As in callGBL7938, index 1 is both an out parameter and an input.
                m_cstmtHandle.registerOutParameter(1, Types.INTEGER);

                m_cstmtHandle.setInt(1, returnStatus.intValue());

                m_cstmtHandle.setString(2, t_enterprise);
                m_cstmtHandle.setString(3, t_roleCode);
                m_cstmtHandle.setString(4, t_entityType);
                // Position 5 takes t_entity2Type. Otherwise the binding order matches callGBL7938.
                m_cstmtHandle.setString(5, t_entity2Type);
                m_cstmtHandle.setInt(6, t_navigateAttributeCode);
                m_cstmtHandle.setString(7, t_ValOn);
                m_cstmtHandle.setString(8, t_EffOn);

                resultSet = m_cstmtHandle.executeQuery(); 

                // The procedure's status is copied back into returnStatus only after the query has
                // run.
                returnStatus.setValue(m_cstmtHandle.getInt(1));
            }
            catch(RuntimeException rx)   // Something we weren't expecting happened
            {
                MiddlewareException mx = new MiddlewareException("(callGBL7939) RuntimeException: " + rx);
                debug(0,"RuntimeException trapped at callGBL7939: " + rx);
                StringWriter sw = new StringWriter();
                rx.printStackTrace(new PrintWriter(sw));
                String stringTrace = sw.toString();
                debug(0,""+stringTrace);
                debug(3,"exiting callGBL7939 - error");
                throw mx;
            }
            catch(Exception x)   // Something we weren't expecting happened
            {
                MiddlewareException mx = new MiddlewareException("(callGBL7939) Exception: " + x);
                debug(0,"Exception trapped at callGBL7939: " + x);
                debug(3,"exiting callGBL7939 - error");
                throw mx;
            }
            finally
            {
                long elapsed = System.currentTimeMillis() - startTime;
                debug(2,"timing GBL7939 "+Stopwatch.format(elapsed));
            }
            debug(3,"exiting callGBL7939");
            return resultSet;
    }
    
    /**
     * Same signature, checks and parameter order as callGBL7938, but the call goes to procedure
     * GBL7940.
     */
    public final ResultSet callGBL7940(ReturnStatus returnStatus, String t_enterprise, String t_roleCode, String t_entityType, String t_entity1Type, int t_navigateAttributeCode, String t_ValOn, String t_EffOn) throws MiddlewareException
    {
            ResultSet   resultSet = null;
            String      database = null;
            new ReturnID(0);
            String      spName = null;
            String      spParms = null;
            // Start time, used for the timing log
            long        startTime = System.currentTimeMillis();
            StringBuffer sb = null;

            try
            {
                
                debug(3,"executing callGBL7940");
                // Create the db connections
                database="opicmpdh";
                debug(3,"database needed for GBL7940 is "+database);
                Connection dbConnection=getDBConnection(database,"GBL7940");    // Use the db connecton for this db

                try {
                	test((t_enterprise != null), "GBL7940:Enterprise is null");
                	byte[] byteLength = t_enterprise.getBytes("UTF8");
                	debug(4,"GBL7940:enterprise:length = " + byteLength.length);
                	test(t_enterprise.getBytes("UTF8").length <=  16, "GBL7940:enterprise length not <= 16 [passed length=" + t_enterprise.getBytes("UTF8").length + "]");

                	test((t_roleCode != null), "GBL7940:RoleCode is null");
                	byteLength = t_roleCode.getBytes("UTF8");
                	debug(4,"GBL7940:roleCode:length = " + byteLength.length);
                	test(t_roleCode.getBytes("UTF8").length <=  32, "GBL7940:roleCode length not <= 32 [passed length=" + t_roleCode.getBytes("UTF8").length + "]");

                	test((t_entityType != null), "GBL7940:EntityType is null");
                	byteLength = t_entityType.getBytes("UTF8");
                	debug(4,"GBL7940:entityType:length = " + byteLength.length);
                	test(t_entityType.getBytes("UTF8").length <=  32, "GBL7940:entityType length not <= 32 [passed length=" + t_entityType.getBytes("UTF8").length + "]");

                	test((t_entity1Type != null), "GBL7940:Entity1Type is null");
                	byteLength = t_entity1Type.getBytes("UTF8");
                	debug(4,"GBL7940:entity1Type:length = " + byteLength.length);
                	test(t_entity1Type.getBytes("UTF8").length <=  32, "GBL7940:entity1Type length not <= 32 [passed length=" + t_entity1Type.getBytes("UTF8").length + "]");

                	test((t_ValOn != null), "GBL7940:ValOn is null");
                	byteLength = t_ValOn.getBytes("UTF8");
                	debug(4,"GBL7940:valOn:length = " + byteLength.length);
                	test(t_ValOn.getBytes("UTF8").length <=  26, "GBL7940:valOn length not <= 26 [passed length=" + t_ValOn.getBytes("UTF8").length + "]");
                	test(Validate.isoDate(t_ValOn), "GBL7940:valOn is not a valid ISO date ["+t_ValOn+"] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");

                	test((t_EffOn != null), "GBL7940:EffOn is null");
                	byteLength = t_EffOn.getBytes("UTF8");
                	debug(4,"GBL7940:effOn:length = " + byteLength.length);
                	test(t_EffOn.getBytes("UTF8").length <=  26, "GBL7940:effOn length not <= 26 [passed length=" + t_EffOn.getBytes("UTF8").length + "]");
                	test(Validate.isoDate(t_EffOn), "GBL7940:effOn is not a valid ISO date ["+t_EffOn+"] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");


                        // Make one SPPARMS string of all parameters for the debug log
                        sb = new StringBuffer();
                        sb.append(returnStatus+"");
                        sb.append(":"+ t_enterprise);
                        sb.append(":"+ t_roleCode);
                        sb.append(":"+ t_entityType);
                        sb.append(":"+ t_entity1Type);
                        sb.append(":"+ t_navigateAttributeCode);
                        sb.append(":"+ t_ValOn);
                        sb.append(":"+ t_EffOn);

                        spParms = new String(sb);
                        debug(3,"GBL7940 SPPARMS "+spParms);
                }
                 catch (UnsupportedEncodingException e)
                  {
                  	debug(0,"Threw an exception checking byte length "+e);
                  }

                if (LogUsage())
                    if("GBL7940".equals("GBL9981")==false) {
                        // Log transaction name to transaction log
                        record_transaction("GBL7940");}

                spName = "CALL opicm.GBL7940(?,?,?,?,?,?,?,?)";
                // Prepare statement on the connection handle
                test((dbConnection != null), "callGBL7940:Connection handle is null");
                isPending("callGBL7940");
                m_cstmtHandle = dbConnection.prepareCall(spName);
                test((m_cstmtHandle != null), "callGBL7940:Statement handle is null");

                // Index 1 carries the status in both directions, as in the other calls.
                m_cstmtHandle.registerOutParameter(1, Types.INTEGER);

                m_cstmtHandle.setInt(1, returnStatus.intValue());

                m_cstmtHandle.setString(2, t_enterprise);
                m_cstmtHandle.setString(3, t_roleCode);
                m_cstmtHandle.setString(4, t_entityType);
                m_cstmtHandle.setString(5, t_entity1Type);
                m_cstmtHandle.setInt(6, t_navigateAttributeCode);
                m_cstmtHandle.setString(7, t_ValOn);
                m_cstmtHandle.setString(8, t_EffOn);

                resultSet = m_cstmtHandle.executeQuery(); 

                // The caller sees the procedure's status through returnStatus once the query has
                // returned.
                returnStatus.setValue(m_cstmtHandle.getInt(1));
            }
            catch(RuntimeException rx)   // Something we weren't expecting happened
            {
                MiddlewareException mx = new MiddlewareException("(callGBL7940) RuntimeException: " + rx);
                debug(0,"RuntimeException trapped at callGBL7940: " + rx);
                StringWriter sw = new StringWriter();
                rx.printStackTrace(new PrintWriter(sw));
                String stringTrace = sw.toString();
                debug(0,""+stringTrace);
                debug(3,"exiting callGBL7940 - error");
                throw mx;
            }
            catch(Exception x)   // Something we weren't expecting happened
            {
                MiddlewareException mx = new MiddlewareException("(callGBL7940) Exception: " + x);
                debug(0,"Exception trapped at callGBL7940: " + x);
                debug(3,"exiting callGBL7940 - error");
                throw mx;
            }
            finally
            {
                long elapsed = System.currentTimeMillis() - startTime;
                debug(2,"timing GBL7940 "+Stopwatch.format(elapsed));
            }
            debug(3,"exiting callGBL7940");
            return resultSet;
    }
    
    /**
     * Calls GBL8000 with nine parameters: the status, then t_profileId, then the strings, with
     * t_navigateAttributeCode last in position 9 instead of sixth as in the other calls. Neither
     * int argument is checked before binding.
     */
    public final ResultSet callGBL8000(ReturnStatus returnStatus, int t_profileId, String t_enterprise, String t_entityType, String t_actionType, String t_retainRoot, String t_ValOn, String t_EffOn, int t_navigateAttributeCode) throws MiddlewareException
    {
            ResultSet   resultSet = null;
            String      database = null;
            new ReturnID(0);
            String      spName = null;
            String      spParms = null;
            // Start time, used for the timing log
            long        startTime = System.currentTimeMillis();
            StringBuffer sb = null;

            try
            {
                
                debug(3,"executing callGBL8000");
                // Create the db connections
                database="opicmpdh";
                debug(3,"database needed for GBL8000 is "+database);
                Connection dbConnection=getDBConnection(database,"GBL8000");    // Use the db connecton for this db

                try {
                	test((t_enterprise != null), "GBL8000:Enterprise is null");
                	byte[] byteLength = t_enterprise.getBytes("UTF8");
                	debug(4,"GBL8000:enterprise:length = " + byteLength.length);
                	test(t_enterprise.getBytes("UTF8").length <=  16, "GBL8000:enterprise length not <= 16 [passed length=" + t_enterprise.getBytes("UTF8").length + "]");

                	test((t_entityType != null), "GBL8000:EntityType is null");
                	byteLength = t_entityType.getBytes("UTF8");
                	debug(4,"GBL8000:entityType:length = " + byteLength.length);
                	test(t_entityType.getBytes("UTF8").length <=  32, "GBL8000:entityType length not <= 32 [passed length=" + t_entityType.getBytes("UTF8").length + "]");

                	test((t_actionType != null), "GBL8000:ActionType is null");
                	byteLength = t_actionType.getBytes("UTF8");
                	debug(4,"GBL8000:actionType:length = " + byteLength.length);
                	test(t_actionType.getBytes("UTF8").length <=  32, "GBL8000:actionType length not <= 32 [passed length=" + t_actionType.getBytes("UTF8").length + "]");

                	test((t_retainRoot != null), "GBL8000:RetainRoot is null");
                	byteLength = t_retainRoot.getBytes("UTF8");
                	debug(4,"GBL8000:retainRoot:length = " + byteLength.length);
                	// t_retainRoot may be at most 2 UTF-8 bytes. Two ASCII letters or one two-byte
                	// character such as "é" fit, but three ASCII letters do not.
                	test(t_retainRoot.getBytes("UTF8").length <=  2, "GBL8000:retainRoot length not <= 2 [passed length=" + t_retainRoot.getBytes("UTF8").length + "]");

                	test((t_ValOn != null), "GBL8000:ValOn is null");
                	byteLength = t_ValOn.getBytes("UTF8");
                	debug(4,"GBL8000:valOn:length = " + byteLength.length);
                	test(t_ValOn.getBytes("UTF8").length <=  26, "GBL8000:valOn length not <= 26 [passed length=" + t_ValOn.getBytes("UTF8").length + "]");
                	test(Validate.isoDate(t_ValOn), "GBL8000:valOn is not a valid ISO date ["+t_ValOn+"] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");

                	test((t_EffOn != null), "GBL8000:EffOn is null");
                	byteLength = t_EffOn.getBytes("UTF8");
                	debug(4,"GBL8000:effOn:length = " + byteLength.length);
                	test(t_EffOn.getBytes("UTF8").length <=  26, "GBL8000:effOn length not <= 26 [passed length=" + t_EffOn.getBytes("UTF8").length + "]");
                	test(Validate.isoDate(t_EffOn), "GBL8000:effOn is not a valid ISO date ["+t_EffOn+"] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");


                        // Make one SPPARMS string of all parameters for the debug log
                        sb = new StringBuffer();
                        // The order here follows the nine placeholders: status, profile id, the
                        // five strings, then the navigate attribute code.
                        sb.append(returnStatus+"");
                        sb.append(":"+ t_profileId);
                        sb.append(":"+ t_enterprise);
                        sb.append(":"+ t_entityType);
                        sb.append(":"+ t_actionType);
                        sb.append(":"+ t_retainRoot);
                        sb.append(":"+ t_ValOn);
                        sb.append(":"+ t_EffOn);
                        sb.append(":"+ t_navigateAttributeCode);

                        spParms = new String(sb);
                        debug(3,"GBL8000 SPPARMS "+spParms);
                }
                 catch (UnsupportedEncodingException e)
                  {
                  	debug(0,"Threw an exception checking byte length "+e);
                  }

                if (LogUsage())
                    if("GBL8000".equals("GBL9981")==false) {
                        // Log transaction name to transaction log
                        record_transaction("GBL8000");}

                // Nine placeholders, bound in the same order as the SPPARMS string above.
                spName = "CALL opicm.GBL8000(?,?,?,?,?,?,?,?,?)";
                // Prepare statement on the connection handle
                test((dbConnection != null), "callGBL8000:Connection handle is null");
                isPending("callGBL8000");
                m_cstmtHandle = dbConnection.prepareCall(spName);
                test((m_cstmtHandle != null), "callGBL8000:Statement handle is null");

                // Index 1 is both the out parameter and the input status, as in the other calls.
                m_cstmtHandle.registerOutParameter(1, Types.INTEGER);

                m_cstmtHandle.setInt(1, returnStatus.intValue());

                m_cstmtHandle.setInt(2, t_profileId);
                m_cstmtHandle.setString(3, t_enterprise);
                m_cstmtHandle.setString(4, t_entityType);
                m_cstmtHandle.setString(5, t_actionType);
                m_cstmtHandle.setString(6, t_retainRoot);
                m_cstmtHandle.setString(7, t_ValOn);
                m_cstmtHandle.setString(8, t_EffOn);
                // The last placeholder takes the int navigate attribute code. Moving it would
                // shift every later binding.
                m_cstmtHandle.setInt(9, t_navigateAttributeCode);

                resultSet = m_cstmtHandle.executeQuery(); 

                // The procedure's status is written back into returnStatus only after executeQuery
                // returns.
                returnStatus.setValue(m_cstmtHandle.getInt(1));
            }
            catch(RuntimeException rx)   // Something we weren't expecting happened
            {
                MiddlewareException mx = new MiddlewareException("(callGBL8000) RuntimeException: " + rx);
                debug(0,"RuntimeException trapped at callGBL8000: " + rx);
                StringWriter sw = new StringWriter();
                rx.printStackTrace(new PrintWriter(sw));
                String stringTrace = sw.toString();
                debug(0,""+stringTrace);
                debug(3,"exiting callGBL8000 - error");
                throw mx;
            }
            catch(Exception x)   // Something we weren't expecting happened
            {
                MiddlewareException mx = new MiddlewareException("(callGBL8000) Exception: " + x);
                debug(0,"Exception trapped at callGBL8000: " + x);
                debug(3,"exiting callGBL8000 - error");
                throw mx;
            }
            finally
            {
                long elapsed = System.currentTimeMillis() - startTime;
                debug(2,"timing GBL8000 "+Stopwatch.format(elapsed));
            }
            debug(3,"exiting callGBL8000");
            return resultSet;
    }
    
}
