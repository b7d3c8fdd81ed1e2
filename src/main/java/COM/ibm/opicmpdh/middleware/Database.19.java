package COM.ibm.opicmpdh.middleware;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Types;

/**
 * Wraps calls to opicm stored procedures on the "opicmpdh" connection. Each method checks its
 * string arguments, logs them, binds them to a CallableStatement and copies the procedure's
 * integer status back into returnStatus. Any failure surfaces as a MiddlewareException.
 */
public final class Database {
    
    /**
     * Holds the statement of the most recent call, and each call reassigns it. A ResultSet
     * returned by a method stays tied to the statement it came from.
     */
    private CallableStatement m_cstmtHandle = null;
    
    /**
     * Runs opicm.GBL01C4 and returns its ResultSet open, and the caller owns it. Every string must
     * be non-null and within the byte limits below, and both dates must pass Validate.isoDate.
     * profile and expansionFlag are bound without range checks.
     */
    public final ResultSet callGBL01C4(ReturnStatus returnStatus,
                                       int profile,
                                       String enterprise,
                                       String application,
                                       String sourceEntityType,
                                       String linkActionCode,
                                       String linkActionFlag,
                                       String startDate,
                                       String endDate,
                                       int expansionFlag) throws MiddlewareException {
        ReturnID crsReturnId = null;
        ReturnID returnId = new ReturnID(0);
        ResultSet _gbl01c4rs = null;
        
        long startTime = System.currentTimeMillis();
        long elapsedTimeMillis = 0;
        
        try {
            debug(3, "executing callGBL01C4");
            
            String dbToUse = "opicmpdh";
            
            debug(3, "database needed for GBL01C4 is " + dbToUse);
            
            Connection connection = getDBConnection(dbToUse,"GBL01C4");
            
            // Only UnsupportedEncodingException is caught here. If it occurs, the remaining checks
            // and the parameter log are skipped and the call still goes ahead. Any other exception
            // reaches the outer handlers.
            try {
                
                // Each null test comes before the getBytes calls on the same value.
                test( enterprise != null, "GBL01C4:Enterprise is null");
                debug(4, "GBL01C4:enterprise:length = " + enterprise.getBytes("UTF8").length);
                // The limit counts UTF-8 bytes, not characters. A 16-character value containing
                // one 'é' encodes to 17 bytes and fails.
                test(enterprise.getBytes("UTF8").length <= 16,
                "GBL01C4:enterprise length not <= 16 [passed length="+enterprise.getBytes("UTF8").length+"]");
                // The messages label application as FilterKey, sourceEntityType as
                // TargetEntityType, linkActionCode as ActionType and linkActionFlag as RoleCode.
                // Search the logs by those labels, not by the parameter names.
                test( application != null, "GBL01C4:FilterKey is null");
                debug(4, "GBL01C4:filterKey:length = " + application.getBytes("UTF8").length);
                test(application.getBytes("UTF8").length <= 32,
                "GBL01C4:filterKey length not <= 32 [passed length="+application.getBytes("UTF8").length+"]");
                test( sourceEntityType != null, "GBL01C4:TargetEntityType is null");
                debug(4, "GBL01C4:targetEntityType:length = " + sourceEntityType.getBytes("UTF8").length);
                test(sourceEntityType.getBytes("UTF8").length <= 32,
                "GBL01C4:targetEntityType length not <= 32 [passed length="+sourceEntityType.getBytes("UTF8").length+"]");
                test( linkActionCode != null, "GBL01C4:ActionType is null");
                debug(4, "GBL01C4:actionType:length = " + linkActionCode.getBytes("UTF8").length);
                test(linkActionCode.getBytes("UTF8").length <= 32,
                "GBL01C4:actionType length not <= 32 [passed length="+linkActionCode.getBytes("UTF8").length+"]");
                test( linkActionFlag != null, "GBL01C4:RoleCode is null");
                debug(4, "GBL01C4:roleCode:length = " + linkActionFlag.getBytes("UTF8").length);
                test(linkActionFlag.getBytes("UTF8").length <= 32,
                "GBL01C4:roleCode length not <= 32 [passed length="+linkActionFlag.getBytes("UTF8").length+"]");
                test( startDate != null, "GBL01C4:StartDate is null");
                debug(4, "GBL01C4:startDate:length = " + startDate.getBytes("UTF8").length);
                // 26 is exactly the length of 'yyyy-MM-dd-HH.mm.ss.SSS000': 4+2+2+2+2+2+6 = 20
                // digits plus 6 separators. A value this short can still be rejected by the
                // isoDate test that follows.
                test(startDate.getBytes("UTF8").length <= 26,
                "GBL01C4:startDate length not <= 26 [passed length="+startDate.getBytes("UTF8").length+"]");
                test(Validate.isoDate(startDate),
                "GBL01C4:startDate is not a valid ISO date ["+startDate+"] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
                test( endDate != null, "GBL01C4:EndDate is null");
                debug(4, "GBL01C4:endDate:length = " + endDate.getBytes("UTF8").length);
                test(endDate.getBytes("UTF8").length <= 26,
                "GBL01C4:endDate length not <= 26 [passed length="+endDate.getBytes("UTF8").length+"]");
                test(Validate.isoDate(endDate),
                "GBL01C4:endDate is not a valid ISO date ["+endDate+"] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
                
                // This string is built only for the level-3 debug line and is never sent to the
                // database. A null returnStatus prints as "null" here but fails later at
                // intValue().
                StringBuffer sb = new StringBuffer();
                sb.append(""+returnStatus);
                sb.append(":"+profile);
                sb.append(":"+enterprise);
                sb.append(":"+application);
                sb.append(":"+sourceEntityType);
                sb.append(":"+linkActionCode);
                sb.append(":"+linkActionFlag);
                sb.append(":"+startDate);
                sb.append(":"+endDate);
                sb.append(":"+expansionFlag);
                
                String spParms = new String(sb);
                debug(3, "GBL01C4 SPPARMS "+spParms);
                
            } catch(java.io.UnsupportedEncodingException e) { debug(0, "Threw an exception checking byte length "+e); };
            
            // The literal comparison is always true, so LogUsage() alone decides whether the
            // transaction is recorded.
            if (LogUsage() && !"GBL01C4".equals("GBL9981")){
                
                record_transaction("GBL01C4");
                
            }
            
            
            String strGBL01C4 = "CALL opicm.GBL01C4(?,?,?,?,?,?,?,?,?,?)";
            
            test( connection != null, "callGBL01C4:Connection handle is null");
            
            isPending("callGBL01C4");
            
            // The statement is kept in the shared field and is not closed here. Closing it would
            // also close the ResultSet this method returns, so the caller must finish reading the
            // rows first. The next call on this object replaces the handle held in the field.
            m_cstmtHandle = connection.prepareCall(strGBL01C4);
            
            test( m_cstmtHandle != null, "callGBL01C4:Statement handle is null");
            
            int Ix = 1;
            
            // Index 1 is the integer OUT parameter. After this Ix++, the input values bind from
            // index 2 on, in the order the procedure declares them.
            m_cstmtHandle.registerOutParameter(Ix++,Types.INTEGER);
            // A null returnStatus throws NullPointerException here. The RuntimeException handler
            // then turns it into a MiddlewareException.
            m_cstmtHandle.setInt(Ix++,returnStatus.intValue());
            m_cstmtHandle.setInt(Ix++,profile);
            m_cstmtHandle.setString(Ix++,enterprise);
            m_cstmtHandle.setString(Ix++,application);
            m_cstmtHandle.setString(Ix++,sourceEntityType);
            m_cstmtHandle.setString(Ix++,linkActionCode);
            m_cstmtHandle.setString(Ix++,linkActionFlag);
            m_cstmtHandle.setString(Ix++,startDate);
            m_cstmtHandle.setString(Ix++,endDate);
            m_cstmtHandle.setInt(Ix++,expansionFlag);
            
            _gbl01c4rs = m_cstmtHandle.executeQuery();
            
            // The status comes back through OUT index 1 and overwrites the value sent in at index
            // 2, so returnStatus is both input and output. It is read right after executeQuery,
            // before the caller reads any row.
            returnStatus.setValue(m_cstmtHandle.getInt(1));
            
        } catch(RuntimeException e) {
            // Only this branch logs the full stack trace. The wrapped exception keeps just the
            // text of e, not e itself as a cause.
            MiddlewareException mwe = new MiddlewareException("(callGBL01C4) RuntimeException: "+e);
            debug(0, "RuntimeException trapped at callGBL01C4: "+e);
            java.io.StringWriter writer = new java.io.StringWriter();
            e.printStackTrace(new java.io.PrintWriter(writer));
            String exceptionTrace = writer.toString();
            
            debug(0, ""+exceptionTrace);
            
            debug(3, "exiting callGBL01C4 - error");
            
            throw mwe;
            
        } catch(Exception e) {
            
            // Checked failures, such as an SQLException from prepareCall or execution, are logged
            // by message only, without a stack trace.
            MiddlewareException mwe = new MiddlewareException("(callGBL01C4) Exception: "+e);
            
            debug(0, "Exception trapped at callGBL01C4: "+e);
            
            debug(3, "exiting callGBL01C4 - error");
            
            throw mwe;
            
        } finally {
            
            // This runs on both success and failure. The time covers connection lookup, validation
            // and execution, but not the caller reading the returned rows.
            elapsedTimeMillis = System.currentTimeMillis()-startTime;
            
            debug(2, "timing GBL01C4 "+Stopwatch.format(elapsedTimeMillis));
            
        }
        
        debug(3, "exiting callGBL01C4");
        
        return _gbl01c4rs;
        
    }
    
    /**
     * Runs opicm.GBL01D0 through executeUpdate, so no rows come back and only returnStatus carries
     * the result. objectId and version are bound without checks.
     */
    public final void callGBL01D0(ReturnStatus returnStatus,
    int profile,
    String enterprise,
    String application,
    String linkActionCode,
    String linkActionFlag,
    int objectId,
    int version) throws MiddlewareException {
        ReturnID crsReturnId = null;
        ReturnID returnId = new ReturnID(0);
        long startTime = System.currentTimeMillis();
        long elapsedTimeMillis = 0;
        try {
            debug(3, "executing callGBL01D0");
            String dbToUse = "opicmpdh";
            debug(3, "database needed for GBL01D0 is " + dbToUse);
            Connection connection = getDBConnection(dbToUse,"GBL01D0");
            try {
                
                test( enterprise != null, "GBL01D0:enterprise is null");
                debug(4, "GBL01D0:enterprise:length = " + enterprise.getBytes("UTF8").length);
                test(enterprise.getBytes("UTF8").length <= 16,
                "GBL01D0:enterprise length not <= 16 [passed length="+enterprise.getBytes("UTF8").length+"]");
                // Here the messages label application as filterkey and linkActionFlag as
                // entitytype.
                test( application != null, "GBL01D0:filterkey is null");
                debug(4, "GBL01D0:filterkey:length = " + application.getBytes("UTF8").length);
                test(application.getBytes("UTF8").length <= 32,
                "GBL01D0:filterkey length not <= 32 [passed length="+application.getBytes("UTF8").length+"]");
                test( linkActionCode != null, "GBL01D0:actiontype is null");
                debug(4, "GBL01D0:actiontype:length = " + linkActionCode.getBytes("UTF8").length);
                test(linkActionCode.getBytes("UTF8").length <= 32,
                "GBL01D0:actiontype length not <= 32 [passed length="+linkActionCode.getBytes("UTF8").length+"]");
                test( linkActionFlag != null, "GBL01D0:entitytype is null");
                debug(4, "GBL01D0:entitytype:length = " + linkActionFlag.getBytes("UTF8").length);
                test(linkActionFlag.getBytes("UTF8").length <= 32,
                "GBL01D0:entitytype length not <= 32 [passed length="+linkActionFlag.getBytes("UTF8").length+"]");
                
                StringBuffer sb = new StringBuffer();
                sb.append(""+returnStatus);
                sb.append(":"+profile);
                sb.append(":"+enterprise);
                sb.append(":"+application);
                sb.append(":"+linkActionCode);
                sb.append(":"+linkActionFlag);
                sb.append(":"+objectId);
                sb.append(":"+version);
                
                String spParms = new String(sb);
                debug(3, "GBL01D0 SPPARMS "+spParms);
                
            } catch(java.io.UnsupportedEncodingException e) { debug(0, "Threw an exception checking byte length "+e); };
            
            if (LogUsage() && !"GBL01D0".equals("GBL9981")){
                record_transaction("GBL01D0");
            }
            
            
            String strGBL01D0 = "CALL opicm.GBL01D0(?,?,?,?,?,?,?,?)";
            
            test( connection != null, "callGBL01D0:Connection handle is null");
            
            isPending("callGBL01D0");
            
            m_cstmtHandle = connection.prepareCall(strGBL01D0);
            
            test( m_cstmtHandle != null, "callGBL01D0:Statement handle is null");
            
            int Ix = 1;
            
            m_cstmtHandle.registerOutParameter(Ix++,Types.INTEGER);
            m_cstmtHandle.setInt(Ix++,returnStatus.intValue());
            m_cstmtHandle.setInt(Ix++,profile);
            m_cstmtHandle.setString(Ix++,enterprise);
            m_cstmtHandle.setString(Ix++,application);
            m_cstmtHandle.setString(Ix++,linkActionCode);
            m_cstmtHandle.setString(Ix++,linkActionFlag);
            m_cstmtHandle.setInt(Ix++,objectId);
            m_cstmtHandle.setInt(Ix++,version);
            
            m_cstmtHandle.executeUpdate();
            
            returnStatus.setValue(m_cstmtHandle.getInt(1));
            
        } catch(RuntimeException e) {
            MiddlewareException mwe = new MiddlewareException("(callGBL01D0) RuntimeException: "+e);
            debug(0, "RuntimeException trapped at callGBL01D0: "+e);
            java.io.StringWriter writer = new java.io.StringWriter();
            e.printStackTrace(new java.io.PrintWriter(writer));
            String exceptionTrace = writer.toString();
            
            debug(0, ""+exceptionTrace);
            debug(3, "exiting callGBL01D0 - error");
            throw mwe;
        } catch(Exception e) {
            
            MiddlewareException mwe = new MiddlewareException("(callGBL01D0) Exception: "+e);
            debug(0, "Exception trapped at callGBL01D0: "+e);
            debug(3, "exiting callGBL01D0 - error");
            throw mwe;
        } finally {
            elapsedTimeMillis = System.currentTimeMillis()-startTime;
            debug(2, "timing GBL01D0 "+Stopwatch.format(elapsedTimeMillis));
            
        } // end try
        debug(3, "exiting callGBL01D0");
        return ;
        
    }
    
    /**
     * Runs opicm.GBL01D1 through executeUpdate. It takes no application argument. oid, transactId
     * and linkMax are bound without range checks.
     */
    public final void callGBL01D1(ReturnStatus returnStatus,
    int profile,
    int oid,
    String enterprise,
    String linkActionCode,
    String linkActionFlag,
    int transactId,
    int linkMax) throws MiddlewareException {
        ReturnID crsReturnId = null;
        ReturnID returnId = new ReturnID(0);
        long startTime = System.currentTimeMillis();
        long elapsedTimeMillis = 0;
        try {
            debug(3, "executing callGBL01D1");
            String dbToUse = "opicmpdh";
            debug(3, "database needed for GBL01D1 is " + dbToUse);
            Connection connection = getDBConnection(dbToUse,"GBL01D1");
            try {
                
                test( enterprise != null, "GBL01D1:enterprise is null");
                debug(4, "GBL01D1:enterprise:length = " + enterprise.getBytes("UTF8").length);
                test(enterprise.getBytes("UTF8").length <= 16,
                "GBL01D1:enterprise length not <= 16 [passed length="+enterprise.getBytes("UTF8").length+"]");
                test( linkActionCode != null, "GBL01D1:actiontype is null");
                debug(4, "GBL01D1:actiontype:length = " + linkActionCode.getBytes("UTF8").length);
                test(linkActionCode.getBytes("UTF8").length <= 32,
                "GBL01D1:actiontype length not <= 32 [passed length="+linkActionCode.getBytes("UTF8").length+"]");
                // In these messages linkActionFlag is labelled roottype.
                test( linkActionFlag != null, "GBL01D1:roottype is null");
                debug(4, "GBL01D1:roottype:length = " + linkActionFlag.getBytes("UTF8").length);
                test(linkActionFlag.getBytes("UTF8").length <= 32,
                "GBL01D1:roottype length not <= 32 [passed length="+linkActionFlag.getBytes("UTF8").length+"]");
                
                StringBuffer sb = new StringBuffer();
                sb.append(""+returnStatus);
                sb.append(":"+profile);
                sb.append(":"+oid);
                sb.append(":"+enterprise);
                sb.append(":"+linkActionCode);
                sb.append(":"+linkActionFlag);
                sb.append(":"+transactId);
                sb.append(":"+linkMax);
                
                String spParms = new String(sb);
                debug(3, "GBL01D1 SPPARMS "+spParms);
                
            } catch(java.io.UnsupportedEncodingException e) { debug(0, "Threw an exception checking byte length "+e); };
            
            if (LogUsage() && !"GBL01D1".equals("GBL9981")){
                record_transaction("GBL01D1");
            }
            
            String strGBL01D1 = "CALL opicm.GBL01D1(?,?,?,?,?,?,?,?)";
            test( connection != null, "callGBL01D1:Connection handle is null");
            isPending("callGBL01D1");
            m_cstmtHandle = connection.prepareCall(strGBL01D1);
            test( m_cstmtHandle != null, "callGBL01D1:Statement handle is null");
            int Ix = 1;
            m_cstmtHandle.registerOutParameter(Ix++,Types.INTEGER);
            m_cstmtHandle.setInt(Ix++,returnStatus.intValue());
            m_cstmtHandle.setInt(Ix++,profile);
            m_cstmtHandle.setInt(Ix++,oid);
            m_cstmtHandle.setString(Ix++,enterprise);
            m_cstmtHandle.setString(Ix++,linkActionCode);
            m_cstmtHandle.setString(Ix++,linkActionFlag);
            m_cstmtHandle.setInt(Ix++,transactId);
            m_cstmtHandle.setInt(Ix++,linkMax);
            m_cstmtHandle.executeUpdate();
            returnStatus.setValue(m_cstmtHandle.getInt(1));
            
        } catch(RuntimeException e) {
            MiddlewareException mwe = new MiddlewareException("(callGBL01D1) RuntimeException: "+e);
            debug(0, "RuntimeException trapped at callGBL01D1: "+e);
            java.io.StringWriter writer = new java.io.StringWriter();
            e.printStackTrace(new java.io.PrintWriter(writer));
            String exceptionTrace = writer.toString();
            debug(0, ""+exceptionTrace);
            debug(3, "exiting callGBL01D1 - error");
            throw mwe;
        } catch(Exception e) {
            MiddlewareException mwe = new MiddlewareException("(callGBL01D1) Exception: "+e);
            debug(0, "Exception trapped at callGBL01D1: "+e);
            debug(3, "exiting callGBL01D1 - error");
            throw mwe;
        } finally {
            elapsedTimeMillis = System.currentTimeMillis()-startTime;
            debug(2, "timing GBL01D1 "+Stopwatch.format(elapsedTimeMillis));
            
        } // end try
        debug(3, "exiting callGBL01D1");
        return ;
        
    }
    
    /**
     * Applies the same checks, binding order and result-set ownership as callGBL01C4, but calls
     * opicm.GBL01D4.
     */
    public final ResultSet callGBL01D4(ReturnStatus returnStatus,
    int profile,
    String enterprise,
    String application,
    String sourceEntityType,
    String linkActionCode,
    String linkActionFlag,
    String startDate,
    String endDate,
    int expansionFlag) throws MiddlewareException {
        ReturnID crsReturnId = null;
        ReturnID returnId = new ReturnID(0);
        ResultSet _gbl01d4rs = null;
        long startTime = System.currentTimeMillis();
        long elapsedTimeMillis = 0;
        try {
            debug(3, "executing callGBL01D4");
            String dbToUse = "opicmpdh";
            debug(3, "database needed for GBL01D4 is " + dbToUse);
            Connection connection = getDBConnection(dbToUse,"GBL01D4");
            try {
                
                test( enterprise != null, "GBL01D4:Enterprise is null");
                debug(4, "GBL01D4:enterprise:length = " + enterprise.getBytes("UTF8").length);
                test(enterprise.getBytes("UTF8").length <= 16,
                "GBL01D4:enterprise length not <= 16 [passed length="+enterprise.getBytes("UTF8").length+"]");
                test( application != null, "GBL01D4:FilterKey is null");
                debug(4, "GBL01D4:filterKey:length = " + application.getBytes("UTF8").length);
                test(application.getBytes("UTF8").length <= 32,
                "GBL01D4:filterKey length not <= 32 [passed length="+application.getBytes("UTF8").length+"]");
                test( sourceEntityType != null, "GBL01D4:TargetEntityType is null");
                debug(4, "GBL01D4:targetEntityType:length = " + sourceEntityType.getBytes("UTF8").length);
                test(sourceEntityType.getBytes("UTF8").length <= 32,
                "GBL01D4:targetEntityType length not <= 32 [passed length="+sourceEntityType.getBytes("UTF8").length+"]");
                test( linkActionCode != null, "GBL01D4:ActionType is null");
                debug(4, "GBL01D4:actionType:length = " + linkActionCode.getBytes("UTF8").length);
                test(linkActionCode.getBytes("UTF8").length <= 32,
                "GBL01D4:actionType length not <= 32 [passed length="+linkActionCode.getBytes("UTF8").length+"]");
                test( linkActionFlag != null, "GBL01D4:RoleCode is null");
                debug(4, "GBL01D4:roleCode:length = " + linkActionFlag.getBytes("UTF8").length);
                test(linkActionFlag.getBytes("UTF8").length <= 32,
                "GBL01D4:roleCode length not <= 32 [passed length="+linkActionFlag.getBytes("UTF8").length+"]");
                test( startDate != null, "GBL01D4:StartDate is null");
                debug(4, "GBL01D4:startDate:length = " + startDate.getBytes("UTF8").length);
                test(startDate.getBytes("UTF8").length <= 26,
                "GBL01D4:startDate length not <= 26 [passed length="+startDate.getBytes("UTF8").length+"]");
                test(Validate.isoDate(startDate),
                "GBL01D4:startDate is not a valid ISO date ["+startDate+"] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
                test( endDate != null, "GBL01D4:EndDate is null");
                debug(4, "GBL01D4:endDate:length = " + endDate.getBytes("UTF8").length);
                test(endDate.getBytes("UTF8").length <= 26,
                "GBL01D4:endDate length not <= 26 [passed length="+endDate.getBytes("UTF8").length+"]");
                test(Validate.isoDate(endDate),
                "GBL01D4:endDate is not a valid ISO date ["+endDate+"] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
                
                StringBuffer sb = new StringBuffer();
                sb.append(""+returnStatus);
                sb.append(":"+profile);
                sb.append(":"+enterprise);
                sb.append(":"+application);
                sb.append(":"+sourceEntityType);
                sb.append(":"+linkActionCode);
                sb.append(":"+linkActionFlag);
                sb.append(":"+startDate);
                sb.append(":"+endDate);
                sb.append(":"+expansionFlag);
                
                String spParms = new String(sb);
                debug(3, "GBL01D4 SPPARMS "+spParms);
                
            } catch(java.io.UnsupportedEncodingException e) { debug(0, "Threw an exception checking byte length "+e); };
            
            if (LogUsage() && !"GBL01D4".equals("GBL9981")){
                
                record_transaction("GBL01D4");
                
            }
            
            String strGBL01D4 = "CALL opicm.GBL01D4(?,?,?,?,?,?,?,?,?,?)";
            test( connection != null, "callGBL01D4:Connection handle is null");
            isPending("callGBL01D4");
            m_cstmtHandle = connection.prepareCall(strGBL01D4);
            test( m_cstmtHandle != null, "callGBL01D4:Statement handle is null");
            int Ix = 1;
            m_cstmtHandle.registerOutParameter(Ix++,Types.INTEGER);
            m_cstmtHandle.setInt(Ix++,returnStatus.intValue());
            m_cstmtHandle.setInt(Ix++,profile);
            m_cstmtHandle.setString(Ix++,enterprise);
            m_cstmtHandle.setString(Ix++,application);
            m_cstmtHandle.setString(Ix++,sourceEntityType);
            m_cstmtHandle.setString(Ix++,linkActionCode);
            m_cstmtHandle.setString(Ix++,linkActionFlag);
            m_cstmtHandle.setString(Ix++,startDate);
            m_cstmtHandle.setString(Ix++,endDate);
            m_cstmtHandle.setInt(Ix++,expansionFlag);
            
            // The returned set depends on m_cstmtHandle staying open. The next call on this object
            // replaces that handle in the field.
            _gbl01d4rs = m_cstmtHandle.executeQuery();
            returnStatus.setValue(m_cstmtHandle.getInt(1));
            
        } catch(RuntimeException e) {
            MiddlewareException mwe = new MiddlewareException("(callGBL01D4) RuntimeException: "+e);
            debug(0, "RuntimeException trapped at callGBL01D4: "+e);
            java.io.StringWriter writer = new java.io.StringWriter();
            e.printStackTrace(new java.io.PrintWriter(writer));
            String exceptionTrace = writer.toString();
            
            debug(0, ""+exceptionTrace);
            
            debug(3, "exiting callGBL01D4 - error");
            
            throw mwe;
            
        } catch(Exception e) {
            
            MiddlewareException mwe = new MiddlewareException("(callGBL01D4) Exception: "+e);
            
            debug(0, "Exception trapped at callGBL01D4: "+e);
            
            debug(3, "exiting callGBL01D4 - error");
            
            throw mwe;
            
        } finally {
            
            elapsedTimeMillis = System.currentTimeMillis()-startTime;
            
            debug(2, "timing GBL01D4 "+Stopwatch.format(elapsedTimeMillis));
            
        }
        
        debug(3, "exiting callGBL01D4");
        return _gbl01d4rs;
    }
    
}
