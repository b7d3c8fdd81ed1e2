package COM.ibm.opicmpdh.middleware;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Types;

/**
 * Wraps stored procedures in the opicm schema of the opicmpdh database. Each method checks string
 * arguments for null and UTF-8 byte length, logs the arguments, prepares the CALL, binds in
 * placeholder order, executes and copies the procedure's status into the caller's ReturnStatus.
 * Every exception leaves as MiddlewareException.
 */
public final class Database
{
	/**
	 * Every callGBL method on this object stores its statement here, so each call replaces the
	 * previous handle. One instance should therefore run one call at a time. A ResultSet returned
	 * by callGBL8008 or callGBL8010 is read through the statement stored here.
	 */
	private CallableStatement   m_cstmtHandle=null;

    /**
     * calls the stored procedure GBL8007 and stores its return code in o_ReturnStatus
     */
	public final void callGBL8007 (ReturnStatus o_ReturnStatus,int vin,String cEnterprise,int cKey1,int cKey2) throws MiddlewareException
    {
    	Connection      dbc=null;
        new ReturnID(0);
        final String routine = "callGBL8007";
		long stopWatchTime = System.currentTimeMillis();
		Stopwatch stopWatch = null;
        try
        {
            debug(3,"executing "+routine);
            String sDatabase="opicmpdh";
            debug(3,"database needed for GBL8007 is "+sDatabase);
            // The connection is obtained before the arguments are checked, so it is requested even
            // for calls whose arguments fail validation.
            dbc=getDBConnection(sDatabase,"GBL8007");
			try
			{
				test((cEnterprise!=null),"GBL8007:Enterprise is null");
				// If cEnterprise is null, getBytes throws NullPointerException. The
				// RuntimeException handler below then wraps it in a MiddlewareException and logs
				// its stack trace.
				debug(4,"GBL8007:enterprise:length = "+cEnterprise.getBytes("UTF8").length);
				// Limits are counted in UTF-8 bytes, not characters, so non-ASCII text reaches the
				// limit sooner. Ten characters with three two-byte letters are 13 bytes and pass
				// the 16 limit, while sixteen such letters are 32 bytes and fail it.
				test((cEnterprise.getBytes("UTF8").length<=16),"GBL8007:enterprise length not <= 16 [passed length="+cEnterprise.getBytes("UTF8").length+"]");
				// Arguments are logged joined by ':' in placeholder order after the status. For
				// vin 12, enterprise ABC and keys 3 and 4, the log line ends in ":12:ABC:3:4". A
				// value that itself contains ':' makes the field boundaries in this log ambiguous.
				StringBuffer sSPPARMS = new StringBuffer();
				sSPPARMS.append(o_ReturnStatus+"");
				sSPPARMS.append(":"+vin);
				sSPPARMS.append(":"+cEnterprise);
				sSPPARMS.append(":"+cKey1);
				sSPPARMS.append(":"+cKey2);
				String s = new String(sSPPARMS);
				debug(3,"GBL8007 SPPARMS "+s);
			}
			catch(UnsupportedEncodingException uee)
			{
				// This branch only logs, and execution goes on to the stored procedure call. Any
				// byte-length checks after the failing one are then skipped. Every Java platform
				// supports UTF-8, so this branch is not expected to run.
				debug(0,"Threw an exception checking byte length "+uee);
			}
            if (LogUsage() && !"GBL8007".equals("GBL9981"))
				record_transaction("GBL8007");
            String sSQL="CALL opicm.GBL8007(?,?,?,?,?)";
            test((dbc!=null),"callGBL8007:Connection handle is null");
            // The SQL text is fixed and every argument goes through a placeholder, so argument
            // values never become part of the statement text.
            isPending(routine);
			m_cstmtHandle=dbc.prepareCall(sSQL);
			test((m_cstmtHandle!=null),"callGBL8007:Statement handle is null");
            // Parameter 1 is both input and output. The current o_ReturnStatus value is sent in,
            // and after the call it is replaced by whatever the procedure put there. It must be
            // registered before execution and read only afterwards.
            m_cstmtHandle.registerOutParameter(1,Types.INTEGER);
            // Placeholder indexes must follow the order in sSQL: index 1 is the status and the
            // method arguments follow from index 2. Here vin is 2, cEnterprise 3, cKey1 4 and
            // cKey2 5.
            m_cstmtHandle.setInt(1,o_ReturnStatus.intValue());
            m_cstmtHandle.setInt(2,vin);
            m_cstmtHandle.setString(3,cEnterprise);
            m_cstmtHandle.setInt(4,cKey1);
            m_cstmtHandle.setInt(5,cKey2);
            m_cstmtHandle.executeUpdate();
            o_ReturnStatus.setValue(m_cstmtHandle.getInt(1));
        }
        catch (RuntimeException re)
        {
            String msg="("+routine+") "+"RuntimeException: "+re;
            MiddlewareException ocme=new MiddlewareException(msg);
            debug(0,"RuntimeException trapped at "+routine+": "+re);
            StringWriter sw=new StringWriter();
            re.printStackTrace(new PrintWriter(sw));
            String s = sw.toString();
            debug(0,""+s);
            debug(3,"exiting "+routine+" - error");
            throw ocme;
        }
        catch (Exception e)
        {
            String msg="("+routine+") "+"Exception: "+e;
            MiddlewareException ocme=new MiddlewareException(msg);
            debug(0,"Exception trapped at "+routine+": "+e);
            debug(3,"exiting "+routine+" - error");
            throw ocme;
        }
	    finally
	    {
        	// this is in the finally to cover the exception case
		    stopWatchTime = System.currentTimeMillis() - stopWatchTime;
			String s = "timing " + "GBL8007" + " " + Stopwatch.format(stopWatchTime);
			debug(2,s);
	    }
        debug(3,"exiting "+routine);
        return;
    }

	/**
	 * calls a stored procedure and returns a ResultSet ref cursor<p>
	 * the ResultSet is not valid after the statement is closed<P>
	 * the ResultSet is not valid after the connection is closed<p>
	 */
	public final ResultSet callGBL8008 (ReturnStatus o_ReturnStatus,String cEnterprise,String cStartDate,String cEndDate) throws MiddlewareException
    {
    	Connection      dbc=null;
        new ReturnID(0);
        final String routine = "callGBL8008";
		long stopWatchTime = System.currentTimeMillis();
		Stopwatch stopWatch = null;
        ResultSet       rs=null;
        try
        {
            debug(3,"executing "+routine);
            String sDatabase="opicmpdh";
            debug(3,"database needed for GBL8008 is "+sDatabase);
            dbc=getDBConnection(sDatabase,"GBL8008");
			try
			{
				test((cEnterprise!=null),"GBL8008:Enterprise is null");
				debug(4,"GBL8008:enterprise:length = "+cEnterprise.getBytes("UTF8").length);
				test((cEnterprise.getBytes("UTF8").length<=16),"GBL8008:enterprise length not <= 16 [passed length="+cEnterprise.getBytes("UTF8").length+"]");
				// Both date strings must be non-null and at most 27 UTF-8 bytes. They are sent as
				// strings and never parsed here.
				test((cStartDate!=null),"GBL8008:StartDate is null");
				debug(4,"GBL8008:startDate:length = "+cStartDate.getBytes("UTF8").length);
				test((cStartDate.getBytes("UTF8").length<=27),"GBL8008:startDate length not <= 27 [passed length="+cStartDate.getBytes("UTF8").length+"]");
				test((cEndDate!=null),"GBL8008:EndDate is null");
				debug(4,"GBL8008:endDate:length = "+cEndDate.getBytes("UTF8").length);
				test((cEndDate.getBytes("UTF8").length<=27),"GBL8008:endDate length not <= 27 [passed length="+cEndDate.getBytes("UTF8").length+"]");
				StringBuffer sSPPARMS = new StringBuffer();
				sSPPARMS.append(o_ReturnStatus+"");
				sSPPARMS.append(":"+cEnterprise);
				sSPPARMS.append(":"+cStartDate);
				sSPPARMS.append(":"+cEndDate);
				String s = new String(sSPPARMS);
				debug(3,"GBL8008 SPPARMS "+s);
			}
			catch(UnsupportedEncodingException uee)
			{
				debug(0,"Threw an exception checking byte length "+uee);
			}
            if (LogUsage() && !"GBL8008".equals("GBL9981"))
				record_transaction("GBL8008");
            String sSQL="CALL opicm.GBL8008(?,?,?,?)";
            test((dbc!=null),"callGBL8008:Connection handle is null");
            isPending(routine);
			m_cstmtHandle=dbc.prepareCall(sSQL);
			test((m_cstmtHandle!=null),"callGBL8008:Statement handle is null");
            m_cstmtHandle.registerOutParameter(1,Types.INTEGER);
            m_cstmtHandle.setInt(1,o_ReturnStatus.intValue());
            m_cstmtHandle.setString(2,cEnterprise);
            m_cstmtHandle.setString(3,cStartDate);
            m_cstmtHandle.setString(4,cEndDate);
            // The status is read from the same statement that owns rs, right after the query. The
            // caller then gets both the procedure's status and the open cursor.
            rs=m_cstmtHandle.executeQuery();
            o_ReturnStatus.setValue(m_cstmtHandle.getInt(1));
        }
        catch (RuntimeException re)
        {
            String msg="("+routine+") "+"RuntimeException: "+re;
            MiddlewareException ocme=new MiddlewareException(msg);
            debug(0,"RuntimeException trapped at "+routine+": "+re);
            StringWriter sw=new StringWriter();
            re.printStackTrace(new PrintWriter(sw));
            String s = sw.toString();
            debug(0,""+s);
            debug(3,"exiting "+routine+" - error");
            throw ocme;
        }
        catch (Exception e)
        {
            String msg="("+routine+") "+"Exception: "+e;
            MiddlewareException ocme=new MiddlewareException(msg);
            debug(0,"Exception trapped at "+routine+": "+e);
            debug(3,"exiting "+routine+" - error");
            throw ocme;
        }
	    finally
	    {
        	// this is in the finally to cover the exception case
		    stopWatchTime = System.currentTimeMillis() - stopWatchTime;
			String s = "timing " + "GBL8008" + " " + Stopwatch.format(stopWatchTime);
			debug(2,s);
	    }
        debug(3,"exiting "+routine);
        return rs;
    }

	/**
	 * calls the stored procedure GBL8009 and stores its return code in o_ReturnStatus
	 */
	public final void callGBL8009 (ReturnStatus o_ReturnStatus,String cEnterprise,int dwQueueId,int dwPriority,String cQueueName,int dwAttributes,String cEntityType,int dwEntityId,String cStartDate,String cEndDate) throws MiddlewareException
    {
    	Connection      dbc=null;
        new ReturnID(0);
        final String routine = "callGBL8009";
		long stopWatchTime = System.currentTimeMillis();
		Stopwatch stopWatch = null;
        try
        {
            debug(3,"executing "+routine);
            String sDatabase="opicmpdh";
            debug(3,"database needed for GBL8009 is "+sDatabase);
            dbc=getDBConnection(sDatabase,"GBL8009");
			try
			{
				test((cEnterprise!=null),"GBL8009:cEnterprise is null");
				debug(4,"GBL8009:cEnterprise:length = "+cEnterprise.getBytes("UTF8").length);
				test((cEnterprise.getBytes("UTF8").length<=16),"GBL8009:cEnterprise length not <= 16 [passed length="+cEnterprise.getBytes("UTF8").length+"]");
				test((cQueueName!=null),"GBL8009:cQueueName is null");
				debug(4,"GBL8009:cQueueName:length = "+cQueueName.getBytes("UTF8").length);
				// Queue name and entity type share the 32-byte limit; the enterprise keeps the
				// 16-byte limit.
				test((cQueueName.getBytes("UTF8").length<=32),"GBL8009:cQueueName length not <= 32 [passed length="+cQueueName.getBytes("UTF8").length+"]");
				test((cEntityType!=null),"GBL8009:cEntityType is null");
				debug(4,"GBL8009:cEntityType:length = "+cEntityType.getBytes("UTF8").length);
				test((cEntityType.getBytes("UTF8").length<=32),"GBL8009:cEntityType length not <= 32 [passed length="+cEntityType.getBytes("UTF8").length+"]");
				test((cStartDate!=null),"GBL8009:cStartDate is null");
				debug(4,"GBL8009:cStartDate:length = "+cStartDate.getBytes("UTF8").length);
				test((cStartDate.getBytes("UTF8").length<=27),"GBL8009:cStartDate length not <= 27 [passed length="+cStartDate.getBytes("UTF8").length+"]");
				test((cEndDate!=null),"GBL8009:cEndDate is null");
				debug(4,"GBL8009:cEndDate:length = "+cEndDate.getBytes("UTF8").length);
				test((cEndDate.getBytes("UTF8").length<=27),"GBL8009:cEndDate length not <= 27 [passed length="+cEndDate.getBytes("UTF8").length+"]");
				StringBuffer sSPPARMS = new StringBuffer();
				sSPPARMS.append(o_ReturnStatus+"");
				sSPPARMS.append(":"+cEnterprise);
				sSPPARMS.append(":"+dwQueueId);
				sSPPARMS.append(":"+dwPriority);
				sSPPARMS.append(":"+cQueueName);
				sSPPARMS.append(":"+dwAttributes);
				sSPPARMS.append(":"+cEntityType);
				sSPPARMS.append(":"+dwEntityId);
				sSPPARMS.append(":"+cStartDate);
				sSPPARMS.append(":"+cEndDate);
				String s = new String(sSPPARMS);
				debug(3,"GBL8009 SPPARMS "+s);
			}
			catch(UnsupportedEncodingException uee)
			{
				debug(0,"Threw an exception checking byte length "+uee);
			}
            if (LogUsage() && !"GBL8009".equals("GBL9981"))
				record_transaction("GBL8009");
            String sSQL="CALL opicm.GBL8009(?,?,?,?,?,?,?,?,?,?)";
            test((dbc!=null),"callGBL8009:Connection handle is null");
            isPending(routine);
			m_cstmtHandle=dbc.prepareCall(sSQL);
			test((m_cstmtHandle!=null),"callGBL8009:Statement handle is null");
            m_cstmtHandle.registerOutParameter(1,Types.INTEGER);
            // Ten placeholders: status at 1, then cEnterprise, dwQueueId, dwPriority, cQueueName,
            // dwAttributes, cEntityType, dwEntityId, cStartDate and cEndDate at 2 through 10. The
            // integer arguments are passed without any range check.
            m_cstmtHandle.setInt(1,o_ReturnStatus.intValue());
            m_cstmtHandle.setString(2,cEnterprise);
            m_cstmtHandle.setInt(3,dwQueueId);
            m_cstmtHandle.setInt(4,dwPriority);
            m_cstmtHandle.setString(5,cQueueName);
            m_cstmtHandle.setInt(6,dwAttributes);
            m_cstmtHandle.setString(7,cEntityType);
            m_cstmtHandle.setInt(8,dwEntityId);
            m_cstmtHandle.setString(9,cStartDate);
            m_cstmtHandle.setString(10,cEndDate);
            m_cstmtHandle.executeUpdate();
            o_ReturnStatus.setValue(m_cstmtHandle.getInt(1));
        }
        catch (RuntimeException re)
        {
            String msg="("+routine+") "+"RuntimeException: "+re;
            MiddlewareException ocme=new MiddlewareException(msg);
            debug(0,"RuntimeException trapped at "+routine+": "+re);
            StringWriter sw=new StringWriter();
            re.printStackTrace(new PrintWriter(sw));
            String s = sw.toString();
            debug(0,""+s);
            debug(3,"exiting "+routine+" - error");
            throw ocme;
        }
        catch (Exception e)
        {
            String msg="("+routine+") "+"Exception: "+e;
            MiddlewareException ocme=new MiddlewareException(msg);
            debug(0,"Exception trapped at "+routine+": "+e);
            debug(3,"exiting "+routine+" - error");
            throw ocme;
        }
	    finally
	    {
        	// this is in the finally to cover the exception case
		    stopWatchTime = System.currentTimeMillis() - stopWatchTime;
			String s = "timing " + "GBL8009" + " " + Stopwatch.format(stopWatchTime);
			debug(2,s);
	    }
        debug(3,"exiting "+routine);
        return;
    }

	/**
	 * calls a stored procedure and returns a ResultSet ref cursor<p>
	 * the ResultSet is not valid after the statement is closed<P>
	 * the ResultSet is not valid after the connection is closed<p>
	 */
	public final ResultSet callGBL8010 (ReturnStatus o_ReturnStatus,String cEnterprise,String cActionType,String cValOn,String cEffOn) throws MiddlewareException
    {
    	Connection      dbc=null;
        new ReturnID(0);
        final String routine = "callGBL8010";
		long stopWatchTime = System.currentTimeMillis();
		Stopwatch stopWatch = null;
        ResultSet       rs=null;
        try
        {
            debug(3,"executing "+routine);
            String sDatabase="opicmpdh";
            debug(3,"database needed for GBL8010 is "+sDatabase);
            dbc=getDBConnection(sDatabase,"GBL8010");
			try
			{
				test((cEnterprise!=null),"GBL8010:Enterprise is null");
				debug(4,"GBL8010:enterprise:length = "+cEnterprise.getBytes("UTF8").length);
				test((cEnterprise.getBytes("UTF8").length<=16),"GBL8010:enterprise length not <= 16 [passed length="+cEnterprise.getBytes("UTF8").length+"]");
				test((cActionType!=null),"GBL8010:ActionType is null");
				debug(4,"GBL8010:actionType:length = "+cActionType.getBytes("UTF8").length);
				// Action type is limited to 32 UTF-8 bytes, and both date strings to 27 bytes.
				test((cActionType.getBytes("UTF8").length<=32),"GBL8010:actionType length not <= 32 [passed length="+cActionType.getBytes("UTF8").length+"]");
				test((cValOn!=null),"GBL8010:ValOn is null");
				debug(4,"GBL8010:valOn:length = "+cValOn.getBytes("UTF8").length);
				test((cValOn.getBytes("UTF8").length<=27),"GBL8010:valOn length not <= 27 [passed length="+cValOn.getBytes("UTF8").length+"]");
				test((cEffOn!=null),"GBL8010:EffOn is null");
				debug(4,"GBL8010:effOn:length = "+cEffOn.getBytes("UTF8").length);
				test((cEffOn.getBytes("UTF8").length<=27),"GBL8010:effOn length not <= 27 [passed length="+cEffOn.getBytes("UTF8").length+"]");
				StringBuffer sSPPARMS = new StringBuffer();
				sSPPARMS.append(o_ReturnStatus+"");
				sSPPARMS.append(":"+cEnterprise);
				sSPPARMS.append(":"+cActionType);
				sSPPARMS.append(":"+cValOn);
				sSPPARMS.append(":"+cEffOn);
				String s = new String(sSPPARMS);
				debug(3,"GBL8010 SPPARMS "+s);
			}
			catch(UnsupportedEncodingException uee)
			{
				debug(0,"Threw an exception checking byte length "+uee);
			}
            if (LogUsage() && !"GBL8010".equals("GBL9981"))
				record_transaction("GBL8010");
            String sSQL="CALL opicm.GBL8010(?,?,?,?,?)";
            test((dbc!=null),"callGBL8010:Connection handle is null");
            isPending(routine);
			m_cstmtHandle=dbc.prepareCall(sSQL);
			test((m_cstmtHandle!=null),"callGBL8010:Statement handle is null");
            m_cstmtHandle.registerOutParameter(1,Types.INTEGER);
            m_cstmtHandle.setInt(1,o_ReturnStatus.intValue());
            m_cstmtHandle.setString(2,cEnterprise);
            m_cstmtHandle.setString(3,cActionType);
            m_cstmtHandle.setString(4,cValOn);
            m_cstmtHandle.setString(5,cEffOn);
            rs=m_cstmtHandle.executeQuery();
            o_ReturnStatus.setValue(m_cstmtHandle.getInt(1));
        }
        catch (RuntimeException re)
        {
            String msg="("+routine+") "+"RuntimeException: "+re;
            MiddlewareException ocme=new MiddlewareException(msg);
            debug(0,"RuntimeException trapped at "+routine+": "+re);
            StringWriter sw=new StringWriter();
            re.printStackTrace(new PrintWriter(sw));
            String s = sw.toString();
            debug(0,""+s);
            debug(3,"exiting "+routine+" - error");
            throw ocme;
        }
        catch (Exception e)
        {
            String msg="("+routine+") "+"Exception: "+e;
            MiddlewareException ocme=new MiddlewareException(msg);
            debug(0,"Exception trapped at "+routine+": "+e);
            debug(3,"exiting "+routine+" - error");
            throw ocme;
        }
	    finally
	    {
        	// this is in the finally to cover the exception case
		    stopWatchTime = System.currentTimeMillis() - stopWatchTime;
			String s = "timing " + "GBL8010" + " " + Stopwatch.format(stopWatchTime);
			debug(2,s);
	    }
        debug(3,"exiting "+routine);
        return rs;
    }

	/**
	 * calls the stored procedure GBL8100 and stores its return code in o_ReturnStatus
	 */
	public final void callGBL8100 (ReturnStatus o_ReturnStatus,int iOPWGID,String cEnterprise,String cActionType,String cEntityType,int iEntityID,int iFlag) throws MiddlewareException
    {
    	Connection      dbc=null;
        new ReturnID(0);
        final String routine = "callGBL8100";
		long stopWatchTime = System.currentTimeMillis();
		Stopwatch stopWatch = null;
        try
        {
            debug(3,"executing "+routine);
            String sDatabase="opicmpdh";
            debug(3,"database needed for GBL8100 is "+sDatabase);
            dbc=getDBConnection(sDatabase,"GBL8100");
			try
			{
				test((cEnterprise!=null),"GBL8100:enterprise is null");
				debug(4,"GBL8100:enterprise:length = "+cEnterprise.getBytes("UTF8").length);
				test((cEnterprise.getBytes("UTF8").length<=16),"GBL8100:enterprise length not <= 16 [passed length="+cEnterprise.getBytes("UTF8").length+"]");
				test((cActionType!=null),"GBL8100:actiontype is null");
				debug(4,"GBL8100:actiontype:length = "+cActionType.getBytes("UTF8").length);
				// Action type and entity type must each be at most 32 UTF-8 bytes. iOPWGID,
				// iEntityID and iFlag are passed through unchecked.
				test((cActionType.getBytes("UTF8").length<=32),"GBL8100:actiontype length not <= 32 [passed length="+cActionType.getBytes("UTF8").length+"]");
				test((cEntityType!=null),"GBL8100:entitytype is null");
				debug(4,"GBL8100:entitytype:length = "+cEntityType.getBytes("UTF8").length);
				test((cEntityType.getBytes("UTF8").length<=32),"GBL8100:entitytype length not <= 32 [passed length="+cEntityType.getBytes("UTF8").length+"]");
				StringBuffer sSPPARMS = new StringBuffer();
				sSPPARMS.append(o_ReturnStatus+"");
				sSPPARMS.append(":"+iOPWGID);
				sSPPARMS.append(":"+cEnterprise);
				sSPPARMS.append(":"+cActionType);
				sSPPARMS.append(":"+cEntityType);
				sSPPARMS.append(":"+iEntityID);
				sSPPARMS.append(":"+iFlag);
				String s = new String(sSPPARMS);
				debug(3,"GBL8100 SPPARMS "+s);
			}
			catch(UnsupportedEncodingException uee)
			{
				debug(0,"Threw an exception checking byte length "+uee);
			}
            if (LogUsage() && !"GBL8100".equals("GBL9981"))
				record_transaction("GBL8100");
            String sSQL="CALL opicm.GBL8100(?,?,?,?,?,?,?)";
            test((dbc!=null),"callGBL8100:Connection handle is null");
            isPending(routine);
			m_cstmtHandle=dbc.prepareCall(sSQL);
			test((m_cstmtHandle!=null),"callGBL8100:Statement handle is null");
            m_cstmtHandle.registerOutParameter(1,Types.INTEGER);
            m_cstmtHandle.setInt(1,o_ReturnStatus.intValue());
            m_cstmtHandle.setInt(2,iOPWGID);
            m_cstmtHandle.setString(3,cEnterprise);
            m_cstmtHandle.setString(4,cActionType);
            m_cstmtHandle.setString(5,cEntityType);
            m_cstmtHandle.setInt(6,iEntityID);
            m_cstmtHandle.setInt(7,iFlag);
            m_cstmtHandle.executeUpdate();
            o_ReturnStatus.setValue(m_cstmtHandle.getInt(1));
        }
        catch (RuntimeException re)
        {
            String msg="("+routine+") "+"RuntimeException: "+re;
            MiddlewareException ocme=new MiddlewareException(msg);
            debug(0,"RuntimeException trapped at "+routine+": "+re);
            StringWriter sw=new StringWriter();
            re.printStackTrace(new PrintWriter(sw));
            String s = sw.toString();
            debug(0,""+s);
            debug(3,"exiting "+routine+" - error");
            throw ocme;
        }
        catch (Exception e)
        {
            String msg="("+routine+") "+"Exception: "+e;
            MiddlewareException ocme=new MiddlewareException(msg);
            debug(0,"Exception trapped at "+routine+": "+e);
            debug(3,"exiting "+routine+" - error");
            throw ocme;
        }
	    finally
	    {
        	// this is in the finally to cover the exception case
		    stopWatchTime = System.currentTimeMillis() - stopWatchTime;
			String s = "timing " + "GBL8100" + " " + Stopwatch.format(stopWatchTime);
			debug(2,s);
	    }
        debug(3,"exiting "+routine);
        return;
    }
}
