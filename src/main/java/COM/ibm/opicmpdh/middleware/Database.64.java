package COM.ibm.opicmpdh.middleware;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;


/**
 * Runs the opicm GBL7534 to GBL7538 procedures on the opicmpdh database. Every call method has the
 * same order: get a connection, check inputs, record usage, prepare the call, bind, execute, then
 * copy the return code back. Each failure comes out as a MiddlewareException.
 */
public final class Database
{

	/**
	 * Each call method overwrites this handle with its own prepared statement. The ResultSet a
	 * method returns comes from the statement held here when it ran. The method never closes
	 * either one.
	 */
	private CallableStatement m_cstmtHandle = null;

	/** Database.callGBL7534: executes the stored procedure opicm.GBL7534
	 *
	 * @param returnStatus ReturnStatus passed in and set to the procedure's return code.
	 * @param enterprise String Enterprise.
	 * @param descriptionType String Description Type.
	 * @param descriptionClass String Description Class.
	 * @param valOn String ValOn date.
	 * @param effOn String EffOn date.
	 *
	 * @return ResultSet
	 * @throws MiddlewareException
	 */

	public final ResultSet callGBL7534(ReturnStatus returnStatus,
								String enterprise,
								String descriptionType,
								String descriptionClass,
								String valOn,
								String effOn)
		throws MiddlewareException
	{
		ResultSet odsData = null;
		ReturnID returnId  = new ReturnID(0);
		ResultSet resultSet = null;
		// Taken before the connection is fetched, so the time logged in finally covers connection
		// setup, input checks and execution.
		long gtimer =  System.currentTimeMillis();  // Global  timer
		long ltimer = 0; // Local   timer
		ReturnStatus stmtStatus = null;

		try
		{
			debug(3, "executing callGBL7534");

			String databaseName = "opicmpdh";
			debug(3, "database needed for GBL7534 is "+databaseName);

			Connection odsConnection = getDBConnection(databaseName,"GBL7534");

			//================ Test GBL7534:Input Parms passed as String

			try
			{
			// The null check sits before the getBytes calls below, which dereference the value.
			test(enterprise != null,"GBL7534:Enterprise is null");
			// Limits are in UTF-8 bytes, not characters. A 16-character enterprise holding one
			// two-byte character such as "é" measures 17 and fails the check on the next line.
			debug(4,"GBL7534:enterprise:length = "+enterprise.getBytes("UTF8").length);
			test(enterprise.getBytes("UTF8").length <= 16,"GBL7534:enterprise"+" length not <= 16 [passed length="+enterprise.getBytes("UTF8").length+"]");
			test(descriptionType != null,"GBL7534:DescriptionType is null");
			debug(4,"GBL7534:descriptionType:length = "+descriptionType.getBytes("UTF8").length);
			test(descriptionType.getBytes("UTF8").length <= 32,"GBL7534:descriptionType"+" length not <= 32 [passed length="+descriptionType.getBytes("UTF8").length+"]");
			test(descriptionClass != null,"GBL7534:DescriptionClass is null");
			debug(4,"GBL7534:descriptionClass:length = "+descriptionClass.getBytes("UTF8").length);
			test(descriptionClass.getBytes("UTF8").length <= 32,"GBL7534:descriptionClass"+" length not <= 32 [passed length="+descriptionClass.getBytes("UTF8").length+"]");
			test(valOn != null,"GBL7534:ValOn is null");
			debug(4,"GBL7534:valOn:length = "+valOn.getBytes("UTF8").length);
			// The ISO form 'yyyy-MM-dd-HH.mm.ss.SSS000' is 4+1+2+1+2+1+2+1+2+1+2+1+6 = 26
			// characters, which is exactly this limit.
			test(valOn.getBytes("UTF8").length <= 26,"GBL7534:valOn"+" length not <= 26 [passed length="+valOn.getBytes("UTF8").length+"]");
			test(Validate.isoDate(valOn),"GBL7534:valOn is not a valid ISO date ["+valOn+"] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
			test(effOn != null,"GBL7534:EffOn is null");
			debug(4,"GBL7534:effOn:length = "+effOn.getBytes("UTF8").length);
			test(effOn.getBytes("UTF8").length <= 26,"GBL7534:effOn"+" length not <= 26 [passed length="+effOn.getBytes("UTF8").length+"]");
			test(Validate.isoDate(effOn),"GBL7534:effOn is not a valid ISO date ["+effOn+"] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");

			StringBuffer sb = new StringBuffer();

			// A null returnStatus still appends here as "null". It only fails later, at
			// intValue(), and reaches the RuntimeException branch.
			sb.append(""+returnStatus);
			sb.append(":"+enterprise);
			sb.append(":"+descriptionType);
			sb.append(":"+descriptionClass);
			sb.append(":"+valOn);
			sb.append(":"+effOn);

			String spParms = new String(sb);
			// spParms exists only for this log line. The procedure is bound from the separate
			// setter calls below.
			debug(3,"GBL7534 SPPARMS "+spParms);
			}
			catch (UnsupportedEncodingException uee)
			{
				debug(0,"Threw an exception checking byte length "+uee);
			} // end of input parm checking

			//==================== Check Usage Option
			if (LogUsage() && "GBL7534".equals("GBL9981") == false)
			{
				record_transaction("GBL7534");
			}

			String callString = "CALL opicm.GBL7534(?,?,?,?,?,?)";

			test(odsConnection != null,"callGBL7534:Connection handle is null");

			// Runs before prepareCall replaces m_cstmtHandle.
			isPending("callGBL7534");// check for existing pending transaction

			m_cstmtHandle = odsConnection.prepareCall(callString);

			test(m_cstmtHandle != null,"callGBL7534:Statement handle is null");

			//==== Return Code
			m_cstmtHandle.registerOutParameter(1, java.sql.Types.INTEGER);

			//==== Set parms
			m_cstmtHandle.setInt(1,returnStatus.intValue());
			// Binding indexes must follow the procedure's parameter order. Only index 1 is an
			// output.
			m_cstmtHandle.setString(2,enterprise);
			m_cstmtHandle.setString(3,descriptionType);
			m_cstmtHandle.setString(4,descriptionClass);
			m_cstmtHandle.setString(5,valOn);
			m_cstmtHandle.setString(6,effOn);

			//==== Execute the call
			resultSet = m_cstmtHandle.executeQuery();

			// Read only after executeQuery, so returnStatus changes only when the call succeeds.
			returnStatus.setValue(m_cstmtHandle.getInt(1));

		}
		catch (RuntimeException re)
		{
			// Only the text of the original exception goes into the MiddlewareException. Here the
			// full stack trace is logged as well.
			MiddlewareException mwe = new MiddlewareException("(callGBL7534) RuntimeException: "+re);
			debug(0, "RuntimeException trapped at callGBL7534: "+re);
			StringWriter errors = new StringWriter();
			re.printStackTrace(new PrintWriter(errors));
            String temp = errors.toString();
			debug(0,""+temp);

			debug(3, "exiting callGBL7534"+" - error");
			throw(mwe);
		}
		catch (Exception e)
		{
			// Checked exceptions such as SQLException land here. Only their message text is
			// logged, with no stack trace.
			MiddlewareException mwe = new MiddlewareException("(callGBL7534) Exception: "+e);
			debug(0, "Exception trapped at callGBL7534: "+e);
			debug(3, "exiting callGBL7534"+" - error");
			throw (mwe);
		}
		finally
		{
            // Logs on success and on failure.
            long spTime = System.currentTimeMillis()-gtimer;
            debug(2, "timing GBL7534 "+Stopwatch.format(spTime));
		}

		debug(3, "exiting callGBL7534");

		// The open ResultSet is handed to the caller.
		return resultSet;

	} // ********* End method callGBL7534


	/** Database.callGBL7535: executes the stored procedure opicm.GBL7535
	 *
	 * @param returnStatus ReturnStatus passed in and set to the procedure's return code.
	 * @param enterprise String Enterprise.
	 * @param attributeCode String Attribute Code.
	 * @param attributeValue String Attribute Value.
	 * @param valOn String ValOn date.
	 * @param effOn String EffOn date.
	 *
	 * @return ResultSet
	 * @throws MiddlewareException
	 */

	public final ResultSet callGBL7535(ReturnStatus returnStatus,
								String enterprise,
								String attributeCode,
								String attributeValue,
								String valOn,
								String effOn)
		throws MiddlewareException
	{
		// callGBL7535 has the same steps as callGBL7534. Only the second and third string inputs
		// differ: attribute code and attribute value, each up to 32 bytes.
		ResultSet odsData = null;
		ReturnID returnId  = new ReturnID(0);
		ResultSet resultSet = null;
		long gtimer =  System.currentTimeMillis();  // Global  timer
		long ltimer = 0; // Local   timer
		ReturnStatus stmtStatus = null;

		try
		{
			debug(3, "executing callGBL7535");

			String databaseName = "opicmpdh";
			debug(3, "database needed for GBL7535 is "+databaseName);

			Connection odsConnection = getDBConnection(databaseName,"GBL7535");

			//================ Test GBL7535:Input Parms passed as String

			try
			{
			test(enterprise != null,"GBL7535:Enterprise is null");
			// Byte length in UTF-8, so multi-byte characters use up the 16-byte limit faster than
			// their character count.
			debug(4,"GBL7535:enterprise:length = "+enterprise.getBytes("UTF8").length);
			test(enterprise.getBytes("UTF8").length <= 16,"GBL7535:enterprise"+" length not <= 16 [passed length="+enterprise.getBytes("UTF8").length+"]");
			test(attributeCode != null,"GBL7535:AttributeCode is null");
			debug(4,"GBL7535:attributeCode:length = "+attributeCode.getBytes("UTF8").length);
			test(attributeCode.getBytes("UTF8").length <= 32,"GBL7535:attributeCode"+" length not <= 32 [passed length="+attributeCode.getBytes("UTF8").length+"]");
			test(attributeValue != null,"GBL7535:AttributeValue is null");
			debug(4,"GBL7535:attributeValue:length = "+attributeValue.getBytes("UTF8").length);
			test(attributeValue.getBytes("UTF8").length <= 32,"GBL7535:attributeValue"+" length not <= 32 [passed length="+attributeValue.getBytes("UTF8").length+"]");
			test(valOn != null,"GBL7535:ValOn is null");
			debug(4,"GBL7535:valOn:length = "+valOn.getBytes("UTF8").length);
			// 26 bytes is the length of the 'yyyy-MM-dd-HH.mm.ss.SSS000' form.
			test(valOn.getBytes("UTF8").length <= 26,"GBL7535:valOn"+" length not <= 26 [passed length="+valOn.getBytes("UTF8").length+"]");
			test(Validate.isoDate(valOn),"GBL7535:valOn is not a valid ISO date ["+valOn+"] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
			test(effOn != null,"GBL7535:EffOn is null");
			debug(4,"GBL7535:effOn:length = "+effOn.getBytes("UTF8").length);
			test(effOn.getBytes("UTF8").length <= 26,"GBL7535:effOn"+" length not <= 26 [passed length="+effOn.getBytes("UTF8").length+"]");
			test(Validate.isoDate(effOn),"GBL7535:effOn is not a valid ISO date ["+effOn+"] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");

			StringBuffer sb = new StringBuffer();

			sb.append(""+returnStatus);
			sb.append(":"+enterprise);
			sb.append(":"+attributeCode);
			sb.append(":"+attributeValue);
			sb.append(":"+valOn);
			sb.append(":"+effOn);

			String spParms = new String(sb);
			debug(3,"GBL7535 SPPARMS "+spParms);
			}
			catch (UnsupportedEncodingException uee)
			{
				debug(0,"Threw an exception checking byte length "+uee);
			} // end of input parm checking

			//==================== Check Usage Option
			if (LogUsage() && "GBL7535".equals("GBL9981") == false)
			{
				record_transaction("GBL7535");
			}

			String callString = "CALL opicm.GBL7535(?,?,?,?,?,?)";

			test(odsConnection != null,"callGBL7535:Connection handle is null");

			isPending("callGBL7535");// check for existing pending transaction

			m_cstmtHandle = odsConnection.prepareCall(callString);

			test(m_cstmtHandle != null,"callGBL7535:Statement handle is null");

			//==== Return Code
			m_cstmtHandle.registerOutParameter(1, java.sql.Types.INTEGER);

			//==== Set parms
			m_cstmtHandle.setInt(1,returnStatus.intValue());
			m_cstmtHandle.setString(2,enterprise);
			m_cstmtHandle.setString(3,attributeCode);
			m_cstmtHandle.setString(4,attributeValue);
			m_cstmtHandle.setString(5,valOn);
			m_cstmtHandle.setString(6,effOn);

			//==== Execute the call
			resultSet = m_cstmtHandle.executeQuery();

			// returnStatus is left untouched if anything above throws.
			returnStatus.setValue(m_cstmtHandle.getInt(1));

		}
		catch (RuntimeException re)
		{
			MiddlewareException mwe = new MiddlewareException("(callGBL7535) RuntimeException: "+re);
			debug(0, "RuntimeException trapped at callGBL7535: "+re);
			StringWriter errors = new StringWriter();
			re.printStackTrace(new PrintWriter(errors));
            String temp = errors.toString();
			debug(0,""+temp);

			debug(3, "exiting callGBL7535"+" - error");
			throw(mwe);
		}
		catch (Exception e)
		{
			MiddlewareException mwe = new MiddlewareException("(callGBL7535) Exception: "+e);
			debug(0, "Exception trapped at callGBL7535: "+e);
			debug(3, "exiting callGBL7535"+" - error");
			throw (mwe);
		}
		finally
		{
            long spTime = System.currentTimeMillis()-gtimer;
            debug(2, "timing GBL7535 "+Stopwatch.format(spTime));
		}

		debug(3, "exiting callGBL7535");

		return resultSet;

	} // ********* End method callGBL7535


	/** Database.callGBL7536: executes the stored procedure opicm.GBL7536
	 *
	 * @param returnStatus ReturnStatus passed in and set to the procedure's return code.
	 * @param enterprise String Enterprise.
	 * @param entityType String Entity Type.
	 *
	 * @return ResultSet
	 * @throws MiddlewareException
	 */

	public final ResultSet callGBL7536(ReturnStatus returnStatus,
								String enterprise,
								String entityType)
		throws MiddlewareException
	{
		// callGBL7536 takes only enterprise (up to 16 bytes) and entity type (up to 32 bytes), and
		// calls a procedure with three parameters.
		ResultSet odsData = null;
		ReturnID returnId  = new ReturnID(0);
		ResultSet resultSet = null;
		long gtimer =  System.currentTimeMillis();  // Global  timer
		long ltimer = 0; // Local   timer
		ReturnStatus stmtStatus = null;

		try
		{
			debug(3, "executing callGBL7536");

			String databaseName = "opicmpdh";
			debug(3, "database needed for GBL7536 is "+databaseName);

			Connection odsConnection = getDBConnection(databaseName,"GBL7536");

			//================ Test GBL7536:Input Parms passed as String

			try
			{
			test(enterprise != null,"GBL7536:Enterprise is null");
			debug(4,"GBL7536:enterprise:length = "+enterprise.getBytes("UTF8").length);
			test(enterprise.getBytes("UTF8").length <= 16,"GBL7536:enterprise"+" length not <= 16 [passed length="+enterprise.getBytes("UTF8").length+"]");
			test(entityType != null,"GBL7536:EntityType is null");
			debug(4,"GBL7536:entityType:length = "+entityType.getBytes("UTF8").length);
			test(entityType.getBytes("UTF8").length <= 32,"GBL7536:entityType"+" length not <= 32 [passed length="+entityType.getBytes("UTF8").length+"]");

			StringBuffer sb = new StringBuffer();

			sb.append(""+returnStatus);
			sb.append(":"+enterprise);
			sb.append(":"+entityType);

			String spParms = new String(sb);
			debug(3,"GBL7536 SPPARMS "+spParms);
			}
			catch (UnsupportedEncodingException uee)
			{
				debug(0,"Threw an exception checking byte length "+uee);
			} // end of input parm checking

			//==================== Check Usage Option
			if (LogUsage() && "GBL7536".equals("GBL9981") == false)
			{
				record_transaction("GBL7536");
			}

			String callString = "CALL opicm.GBL7536(?,?,?)";

			test(odsConnection != null,"callGBL7536:Connection handle is null");

			isPending("callGBL7536");// check for existing pending transaction

			m_cstmtHandle = odsConnection.prepareCall(callString);

			test(m_cstmtHandle != null,"callGBL7536:Statement handle is null");

			//==== Return Code
			m_cstmtHandle.registerOutParameter(1, java.sql.Types.INTEGER);

			//==== Set parms
			m_cstmtHandle.setInt(1,returnStatus.intValue());
			m_cstmtHandle.setString(2,enterprise);
			m_cstmtHandle.setString(3,entityType);

			//==== Execute the call
			resultSet = m_cstmtHandle.executeQuery();

			// Read only after executeQuery succeeds.
			returnStatus.setValue(m_cstmtHandle.getInt(1));

		}
		catch (RuntimeException re)
		{
			MiddlewareException mwe = new MiddlewareException("(callGBL7536) RuntimeException: "+re);
			debug(0, "RuntimeException trapped at callGBL7536: "+re);
			StringWriter errors = new StringWriter();
			re.printStackTrace(new PrintWriter(errors));
            String temp = errors.toString();
			debug(0,""+temp);

			debug(3, "exiting callGBL7536"+" - error");
			throw(mwe);
		}
		catch (Exception e)
		{
			MiddlewareException mwe = new MiddlewareException("(callGBL7536) Exception: "+e);
			debug(0, "Exception trapped at callGBL7536: "+e);
			debug(3, "exiting callGBL7536"+" - error");
			throw (mwe);
		}
		finally
		{
            long spTime = System.currentTimeMillis()-gtimer;
            debug(2, "timing GBL7536 "+Stopwatch.format(spTime));
		}

		debug(3, "exiting callGBL7536");

		return resultSet;

	} // ********* End method callGBL7536


	/** Database.callGBL7537: executes the stored procedure opicm.GBL7537
	 *
	 * @param returnStatus ReturnStatus passed in and set to the procedure's return code.
	 * @param maxNumberOfRows int Maximum number of rows.
	 * @param queue String Queue.
	 * @param startDate String Start date.
	 * @param endDate String End date.
	 *
	 * @return ResultSet
	 * @throws MiddlewareException
	 */

	public final ResultSet callGBL7537(ReturnStatus returnStatus,
								int maxNumberOfRows,
								String queue,
								String startDate,
								String endDate)
		throws MiddlewareException
	{
		// callGBL7537 has no enterprise input. The row limit comes second and the queue and date
		// strings follow it.
		ResultSet odsData = null;
		ReturnID returnId  = new ReturnID(0);
		ResultSet resultSet = null;
		long gtimer =  System.currentTimeMillis();  // Global  timer
		long ltimer = 0; // Local   timer
		ReturnStatus stmtStatus = null;

		try
		{
			debug(3, "executing callGBL7537");

			String databaseName = "opicmpdh";
			debug(3, "database needed for GBL7537 is "+databaseName);

			Connection odsConnection = getDBConnection(databaseName,"GBL7537");

			//================ Test GBL7537:Input Parms passed as String

			try
			{
			// maxNumberOfRows gets no check, so zero or negative values are bound as given.
			test(queue != null,"GBL7537:Queue is null");
			debug(4,"GBL7537:queue:length = "+queue.getBytes("UTF8").length);
			test(queue.getBytes("UTF8").length <= 32,"GBL7537:queue"+" length not <= 32 [passed length="+queue.getBytes("UTF8").length+"]");
			test(startDate != null,"GBL7537:StartDate is null");
			debug(4,"GBL7537:startDate:length = "+startDate.getBytes("UTF8").length);
			// Both dates must be the 26-character ISO form 'yyyy-MM-dd-HH.mm.ss.SSS000'.
			test(startDate.getBytes("UTF8").length <= 26,"GBL7537:startDate"+" length not <= 26 [passed length="+startDate.getBytes("UTF8").length+"]");
			test(Validate.isoDate(startDate),"GBL7537:startDate is not a valid ISO date ["+startDate+"] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
			test(endDate != null,"GBL7537:EndDate is null");
			debug(4,"GBL7537:endDate:length = "+endDate.getBytes("UTF8").length);
			test(endDate.getBytes("UTF8").length <= 26,"GBL7537:endDate"+" length not <= 26 [passed length="+endDate.getBytes("UTF8").length+"]");
			test(Validate.isoDate(endDate),"GBL7537:endDate is not a valid ISO date ["+endDate+"] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");

			StringBuffer sb = new StringBuffer();

			sb.append(""+returnStatus);
			sb.append(":"+maxNumberOfRows);
			sb.append(":"+queue);
			sb.append(":"+startDate);
			sb.append(":"+endDate);

			String spParms = new String(sb);
			debug(3,"GBL7537 SPPARMS "+spParms);
			}
			catch (UnsupportedEncodingException uee)
			{
				debug(0,"Threw an exception checking byte length "+uee);
			} // end of input parm checking

			//==================== Check Usage Option
			if (LogUsage() && "GBL7537".equals("GBL9981") == false)
			{
				record_transaction("GBL7537");
			}

			String callString = "CALL opicm.GBL7537(?,?,?,?,?)";

			test(odsConnection != null,"callGBL7537:Connection handle is null");

			isPending("callGBL7537");// check for existing pending transaction

			m_cstmtHandle = odsConnection.prepareCall(callString);

			test(m_cstmtHandle != null,"callGBL7537:Statement handle is null");

			//==== Return Code
			m_cstmtHandle.registerOutParameter(1, java.sql.Types.INTEGER);

			//==== Set parms
			m_cstmtHandle.setInt(1,returnStatus.intValue());
			// The int sits at index 2 here, before the strings, to match the five-placeholder call
			// string.
			m_cstmtHandle.setInt(2,maxNumberOfRows);
			m_cstmtHandle.setString(3,queue);
			m_cstmtHandle.setString(4,startDate);
			m_cstmtHandle.setString(5,endDate);

			//==== Execute the call
			resultSet = m_cstmtHandle.executeQuery();

			// Read only after executeQuery succeeds.
			returnStatus.setValue(m_cstmtHandle.getInt(1));

		}
		catch (RuntimeException re)
		{
			MiddlewareException mwe = new MiddlewareException("(callGBL7537) RuntimeException: "+re);
			debug(0, "RuntimeException trapped at callGBL7537: "+re);
			StringWriter errors = new StringWriter();
			re.printStackTrace(new PrintWriter(errors));
            String temp = errors.toString();
			debug(0,""+temp);

			debug(3, "exiting callGBL7537"+" - error");
			throw(mwe);
		}
		catch (Exception e)
		{
			MiddlewareException mwe = new MiddlewareException("(callGBL7537) Exception: "+e);
			debug(0, "Exception trapped at callGBL7537: "+e);
			debug(3, "exiting callGBL7537"+" - error");
			throw (mwe);
		}
		finally
		{
            long spTime = System.currentTimeMillis()-gtimer;
            debug(2, "timing GBL7537 "+Stopwatch.format(spTime));
		}

		debug(3, "exiting callGBL7537");

		return resultSet;

	} // ********* End method callGBL7537


	/** Database.callGBL7538: executes the stored procedure opicm.GBL7538
	 *
	 * @param returnStatus ReturnStatus passed in and set to the procedure's return code.
	 * @param enterprise String Enterprise.
	 * @param maxNumberOfRows int Maximum number of rows.
	 * @param roleCode String Role code.
	 * @param intervalStartDate String Interval start date.
	 * @param intervalEndDate String Interval end date.
	 *
	 * @return ResultSet
	 * @throws MiddlewareException
	 */

	public final ResultSet callGBL7538(ReturnStatus returnStatus,
								String enterprise,
								int maxNumberOfRows,
								String roleCode,
								String intervalStartDate,
								String intervalEndDate)
		throws MiddlewareException
	{
		// callGBL7538 puts the int row limit between enterprise and role code, so the binding
		// indexes differ from the other methods.
		ResultSet odsData = null;
		ReturnID returnId  = new ReturnID(0);
		ResultSet resultSet = null;
		long gtimer =  System.currentTimeMillis();  // Global  timer
		long ltimer = 0; // Local   timer
		ReturnStatus stmtStatus = null;

		try
		{
			debug(3, "executing callGBL7538");

			String databaseName = "opicmpdh";
			debug(3, "database needed for GBL7538 is "+databaseName);

			Connection odsConnection = getDBConnection(databaseName,"GBL7538");

			//================ Test GBL7538:Input Parms passed as String

			try
			{
			test(enterprise != null,"GBL7538:Enterprise is null");
			debug(4,"GBL7538:enterprise:length = "+enterprise.getBytes("UTF8").length);
			test(enterprise.getBytes("UTF8").length <= 16,"GBL7538:enterprise"+" length not <= 16 [passed length="+enterprise.getBytes("UTF8").length+"]");
			test(roleCode != null,"GBL7538:RoleCode is null");
			debug(4,"GBL7538:roleCode:length = "+roleCode.getBytes("UTF8").length);
			// Role code may be up to 33 bytes, and the interval dates below up to 27. The dates
			// get only null and length checks in this method, with no ISO format check.
			test(roleCode.getBytes("UTF8").length <= 33,"GBL7538:roleCode"+" length not <= 33 [passed length="+roleCode.getBytes("UTF8").length+"]");
			test(intervalStartDate != null,"GBL7538:IntervalStartDate is null");
			debug(4,"GBL7538:intervalStartDate:length = "+intervalStartDate.getBytes("UTF8").length);
			test(intervalStartDate.getBytes("UTF8").length <= 27,"GBL7538:intervalStartDate"+" length not <= 27 [passed length="+intervalStartDate.getBytes("UTF8").length+"]");
			test(intervalEndDate != null,"GBL7538:IntervalEndDate is null");
			debug(4,"GBL7538:intervalEndDate:length = "+intervalEndDate.getBytes("UTF8").length);
			test(intervalEndDate.getBytes("UTF8").length <= 27,"GBL7538:intervalEndDate"+" length not <= 27 [passed length="+intervalEndDate.getBytes("UTF8").length+"]");

			StringBuffer sb = new StringBuffer();

			sb.append(""+returnStatus);
			sb.append(":"+enterprise);
			sb.append(":"+maxNumberOfRows);
			sb.append(":"+roleCode);
			sb.append(":"+intervalStartDate);
			sb.append(":"+intervalEndDate);

			String spParms = new String(sb);
			debug(3,"GBL7538 SPPARMS "+spParms);
			}
			catch (UnsupportedEncodingException uee)
			{
				debug(0,"Threw an exception checking byte length "+uee);
			} // end of input parm checking

			//==================== Check Usage Option
			if (LogUsage() && "GBL7538".equals("GBL9981") == false)
			{
				record_transaction("GBL7538");
			}

			String callString = "CALL opicm.GBL7538(?,?,?,?,?,?)";

			test(odsConnection != null,"callGBL7538:Connection handle is null");

			isPending("callGBL7538");// check for existing pending transaction

			m_cstmtHandle = odsConnection.prepareCall(callString);

			test(m_cstmtHandle != null,"callGBL7538:Statement handle is null");

			//==== Return Code
			m_cstmtHandle.registerOutParameter(1, java.sql.Types.INTEGER);

			//==== Set parms
			m_cstmtHandle.setInt(1,returnStatus.intValue());
			m_cstmtHandle.setString(2,enterprise);
			// The int is bound at index 3, between two strings. Moving it would shift every later
			// index.
			m_cstmtHandle.setInt(3,maxNumberOfRows);
			m_cstmtHandle.setString(4,roleCode);
			m_cstmtHandle.setString(5,intervalStartDate);
			m_cstmtHandle.setString(6,intervalEndDate);

			//==== Execute the call
			resultSet = m_cstmtHandle.executeQuery();

			// Read only after executeQuery succeeds. Any failure leaves returnStatus holding the
			// value passed in.
			returnStatus.setValue(m_cstmtHandle.getInt(1));

		}
		catch (RuntimeException re)
		{
			MiddlewareException mwe = new MiddlewareException("(callGBL7538) RuntimeException: "+re);
			debug(0, "RuntimeException trapped at callGBL7538: "+re);
			StringWriter errors = new StringWriter();
			re.printStackTrace(new PrintWriter(errors));
            String temp = errors.toString();
			debug(0,""+temp);

			debug(3, "exiting callGBL7538"+" - error");
			throw(mwe);
		}
		catch (Exception e)
		{
			MiddlewareException mwe = new MiddlewareException("(callGBL7538) Exception: "+e);
			debug(0, "Exception trapped at callGBL7538: "+e);
			debug(3, "exiting callGBL7538"+" - error");
			throw (mwe);
		}
		finally
		{
            long spTime = System.currentTimeMillis()-gtimer;
            debug(2, "timing GBL7538 "+Stopwatch.format(spTime));
		}

		debug(3, "exiting callGBL7538");

		return resultSet;

	} // ********* End method callGBL7538


}
