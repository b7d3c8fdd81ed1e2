package COM.ibm.opicmpdh.middleware;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Types;

/**
 * Wrappers that run opicm stored procedures on the "opicmpdh" database. Each wrapper checks and
 * logs its string arguments, records usage, runs the call through a CallableStatement and logs how
 * long the call took.
 */
public final class Database
{
	/**
	 * Shared by every wrapper. Each call replaces it with a newly prepared statement, and the
	 * ResultSet a call returns comes from the statement held here at that moment.
	 */
	private CallableStatement m_cstmtHandle = null;

	//****GBL2921 stored procedure wrapper
	public final ResultSet callGBL2921 (  ReturnStatus returnStatus,
	String enterprise,
	int hier_nodeid)
		throws  MiddlewareException
	{
		// Calls opicm.GBL2921 with an enterprise and a hierarchy node id. returnStatus is sent to
		// the procedure and then overwritten with the status it returns. Every failure, checked or
		// not, leaves as a MiddlewareException. The returned ResultSet is left open for the
		// caller.
		Connection connection = null;
		new ReturnID(0);
		String theDatabase = null;
		long starttime = System.currentTimeMillis();
		long elapsedTime = 0;
		ResultSet rs = null;

		try {

			debug(3,"executing callGBL2921");

			theDatabase = "opicmpdh";

			debug(3,"database needed for GBL2921 is " + theDatabase);

			connection = getDBConnection(theDatabase,"GBL2921");

			try {

				// Enterprise must be non-null. If test lets a null through, the getBytes call
				// below throws NullPointerException, and the RuntimeException handler wraps that.
				test(enterprise != null, "GBL2921:Enterprise is null");
				// Limits are counted in UTF-8 bytes, not characters. Eight 2-byte characters
				// measure 16 and pass; nine measure 18 and fail.
				debug(4,"GBL2921:enterprise:length = " + enterprise.getBytes("UTF8").length);
				test((enterprise.getBytes("UTF8").length <= 16), "GBL2921:enterprise length not <= 16 [passed length=" + enterprise.getBytes("UTF8").length + "]");


				// This text is for the log only; spData is never passed to the procedure. Fields
				// are joined with colons in call order, e.g. status:enterprise:hier_nodeid, so a
				// colon inside a value makes the line ambiguous.
				StringBuffer spParmBuffer = new StringBuffer();
				spParmBuffer.append("" + returnStatus);
				spParmBuffer.append(":" + enterprise);
				spParmBuffer.append(":" + hier_nodeid);
				String spData = new String(spParmBuffer);
				debug(3,"GBL2921 SPPARMS " + spData);

			}    // try
			catch (UnsupportedEncodingException e) {
				debug(0,"Threw an exception checking byte length " + e);
			}



			if (LogUsage())
			{
				if (!("GBL2921".equals("GBL9981")))
				{
					record_transaction("GBL2921");
				}
			}


			// The number of ? markers must equal the parameters bound below. Adding an argument
			// means adding a marker and keeping the indexes in step.
			String callString = "CALL opicm." + "GBL2921" + "(?,?,?)";
			test ((connection != null), "callGBL2921:Connection handle is null");

			isPending("callGBL2921");

			m_cstmtHandle = connection.prepareCall(callString);

			test ((m_cstmtHandle != null), "callGBL2921:Statement handle is null");

			// Index 1 is registered as output and also set as input, so it acts as INOUT. The
			// current returnStatus goes in, and the procedure's status comes back in the same
			// slot.
			m_cstmtHandle.registerOutParameter(1, Types.INTEGER);
			m_cstmtHandle.setInt(1,returnStatus.intValue());
			m_cstmtHandle.setString(2,enterprise);
			m_cstmtHandle.setInt(3,hier_nodeid);
			rs = m_cstmtHandle.executeQuery();
			// Read only after executeQuery, once the call has run and the output value exists.
			returnStatus.setValue(m_cstmtHandle.getInt(1));
		}
		catch (RuntimeException e)
		{
			// This handler must come before the Exception handler because RuntimeException is a
			// subclass; reversing them does not compile. Only runtime failures get their stack
			// trace logged.
			MiddlewareException mwe = new MiddlewareException("(callGBL2921) RuntimeException: " + e);

			debug(0,"RuntimeException trapped at callGBL2921: " + e);
			StringWriter traceWriter = new StringWriter();
			PrintWriter errWriter = new PrintWriter(traceWriter);
			e.printStackTrace(errWriter);
			String s = traceWriter.toString();
			debug(0,"" + s);
			debug(3,"exiting callGBL2921 - error");
			throw mwe;
		}
		catch (Exception e) {

			// Checked failures, such as SQLException, are carried into the new exception only as
			// their string form.
			MiddlewareException mwe = new MiddlewareException("(callGBL2921) Exception: " + e);

			debug(0,"Exception trapped at callGBL2921: " + e);
			debug(3,"exiting callGBL2921 - error");
			throw  mwe;
		}
		finally {

			// Runs on success and on failure, so every call logs its elapsed time at level 2
			// before the result or exception leaves the method.
			long endtime = System.currentTimeMillis();
			elapsedTime = endtime - starttime;
			debug(2,"timing GBL2921 " + Stopwatch.format(elapsedTime));
		}

		debug(3,"exiting callGBL2921");
		return  rs;
	}




	//****GBL2926 stored procedure wrapper
	public final ResultSet callGBL2926 (  ReturnStatus returnStatus,
	String enterprise,
	String rootEntityType,
	int rootEntityID,
	String attributeCode,
	String attributeValue)
		throws  MiddlewareException
	{
		// Calls opicm.GBL2926 for one root entity and one attribute code/value pair. Status, error
		// and ResultSet handling are the same as in callGBL2921. Byte limits: enterprise 16;
		// entity type, attribute code and attribute value 32 each.
		Connection connection = null;
		new ReturnID(0);
		String theDatabase = null;
		long starttime = System.currentTimeMillis();
		long elapsedTime = 0;
		ResultSet rs = null;

		try {

			debug(3,"executing callGBL2926");

			theDatabase = "opicmpdh";

			debug(3,"database needed for GBL2926 is " + theDatabase);

			connection = getDBConnection(theDatabase,"GBL2926");

			try {

				test(enterprise != null, "GBL2926:Enterprise is null");
				debug(4,"GBL2926:enterprise:length = " + enterprise.getBytes("UTF8").length);
				test((enterprise.getBytes("UTF8").length <= 16), "GBL2926:enterprise length not <= 16 [passed length=" + enterprise.getBytes("UTF8").length + "]");

				// rootEntityID is an int and is bound without any check.
				test(rootEntityType != null, "GBL2926:EntityType is null");
				debug(4,"GBL2926:entityType:length = " + rootEntityType.getBytes("UTF8").length);
				test((rootEntityType.getBytes("UTF8").length <= 32), "GBL2926:entityType length not <= 32 [passed length=" + rootEntityType.getBytes("UTF8").length + "]");

				test(attributeCode != null, "GBL2926:AttributeCode is null");
				debug(4,"GBL2926:attributeCode:length = " + attributeCode.getBytes("UTF8").length);
				test((attributeCode.getBytes("UTF8").length <= 32), "GBL2926:attributeCode length not <= 32 [passed length=" + attributeCode.getBytes("UTF8").length + "]");

				test(attributeValue != null, "GBL2926:AttributeValue is null");
				debug(4,"GBL2926:attributeValue:length = " + attributeValue.getBytes("UTF8").length);
				test((attributeValue.getBytes("UTF8").length <= 32), "GBL2926:attributeValue length not <= 32 [passed length=" + attributeValue.getBytes("UTF8").length + "]");


				StringBuffer spParmBuffer = new StringBuffer();
				spParmBuffer.append("" + returnStatus);
				spParmBuffer.append(":" + enterprise);
				spParmBuffer.append(":" + rootEntityType);
				spParmBuffer.append(":" + rootEntityID);
				spParmBuffer.append(":" + attributeCode);
				spParmBuffer.append(":" + attributeValue);

				String spData = new String(spParmBuffer);
				debug(3,"GBL2926 SPPARMS " + spData);

			}    // try
			catch (UnsupportedEncodingException e) {
				debug(0,"Threw an exception checking byte length " + e);
			}



			if (LogUsage())
			{
				if (!("GBL2926".equals("GBL9981")))
				{
					record_transaction("GBL2926");
				}
			}


			// Six markers: the status plus five arguments, bound in declaration order at indexes 2
			// to 6.
			String callString = "CALL opicm." + "GBL2926" + "(?,?,?,?,?,?)";
			test ((connection != null), "callGBL2926:Connection handle is null");

			isPending("callGBL2926");

			m_cstmtHandle = connection.prepareCall(callString);

			test ((m_cstmtHandle != null), "callGBL2926:Statement handle is null");

			m_cstmtHandle.registerOutParameter(1, Types.INTEGER);
			m_cstmtHandle.setInt(1,returnStatus.intValue());
			m_cstmtHandle.setString(2,enterprise);
			m_cstmtHandle.setString(3,rootEntityType);
			m_cstmtHandle.setInt(4,rootEntityID);
			m_cstmtHandle.setString(5,attributeCode);
			m_cstmtHandle.setString(6,attributeValue);
			rs = m_cstmtHandle.executeQuery();
			returnStatus.setValue(m_cstmtHandle.getInt(1));


		}
		catch (RuntimeException e)
		{
			MiddlewareException mwe = new MiddlewareException("(callGBL2926) RuntimeException: " + e);

			debug(0,"RuntimeException trapped at callGBL2926: " + e);
			StringWriter traceWriter = new StringWriter();
			PrintWriter errWriter = new PrintWriter(traceWriter);
			e.printStackTrace(errWriter);
			String s = traceWriter.toString();
			debug(0,"" + s);
			debug(3,"exiting callGBL2926 - error");
			throw mwe;
		}
		catch (Exception e) {

			MiddlewareException mwe = new MiddlewareException("(callGBL2926) Exception: " + e);

			debug(0,"Exception trapped at callGBL2926: " + e);
			debug(3,"exiting callGBL2926 - error");
			throw  mwe;
		}
		finally {

			long endtime = System.currentTimeMillis();
			elapsedTime = endtime - starttime;
			debug(2,"timing GBL2926 " + Stopwatch.format(elapsedTime));
		}


		debug(3,"exiting callGBL2926");
		return  rs;
	}

	//****GBL2927 stored procedure wrapper
	public final ResultSet callGBL2927 (  ReturnStatus returnStatus,
	String enterprise,
	String rootEntityType,
	int rootEntityID,
	String uniqueAttribCode,
	String uniqueAttribValue)
		throws  MiddlewareException
	{
		// Calls opicm.GBL2927 for one root entity and a unique attribute code/value pair. Handling
		// is the same as callGBL2926, except that the value may be up to 254 bytes.
		Connection connection = null;
		new ReturnID(0);
		String theDatabase = null;
		long starttime = System.currentTimeMillis();
		long elapsedTime = 0;
		ResultSet rs = null;

		try {

			debug(3,"executing callGBL2927");

			theDatabase = "opicmpdh";

			debug(3,"database needed for GBL2927 is " + theDatabase);

			connection = getDBConnection(theDatabase,"GBL2927");

			try {

				test(enterprise != null, "GBL2927:Enterprise is null");
				debug(4,"GBL2927:enterprise:length = " + enterprise.getBytes("UTF8").length);
				test((enterprise.getBytes("UTF8").length <= 16), "GBL2927:enterprise length not <= 16 [passed length=" + enterprise.getBytes("UTF8").length + "]");

				test(rootEntityType != null, "GBL2927:EntityType is null");
				debug(4,"GBL2927:entityType:length = " + rootEntityType.getBytes("UTF8").length);
				test((rootEntityType.getBytes("UTF8").length <= 32), "GBL2927:entityType length not <= 32 [passed length=" + rootEntityType.getBytes("UTF8").length + "]");

				test(uniqueAttribCode != null, "GBL2927:UniqueType is null");
				debug(4,"GBL2927:uniqueType:length = " + uniqueAttribCode.getBytes("UTF8").length);
				test((uniqueAttribCode.getBytes("UTF8").length <= 32), "GBL2927:uniqueType length not <= 32 [passed length=" + uniqueAttribCode.getBytes("UTF8").length + "]");

				test(uniqueAttribValue != null, "GBL2927:AttributeValue is null");
				debug(4,"GBL2927:attributeValue:length = " + uniqueAttribValue.getBytes("UTF8").length);
				// The unique value allows 254 UTF-8 bytes, much wider than the 32 allowed for its
				// code.
				test((uniqueAttribValue.getBytes("UTF8").length <= 254), "GBL2927:attributeValue length not <= 254 [passed length=" + uniqueAttribValue.getBytes("UTF8").length + "]");


				StringBuffer spParmBuffer = new StringBuffer();
				spParmBuffer.append("" + returnStatus);
				spParmBuffer.append(":" + enterprise);
				spParmBuffer.append(":" + rootEntityType);
				spParmBuffer.append(":" + rootEntityID);
				spParmBuffer.append(":" + uniqueAttribCode);
				spParmBuffer.append(":" + uniqueAttribValue);

				String spData = new String(spParmBuffer);
				debug(3,"GBL2927 SPPARMS " + spData);

			}    // try
			catch (UnsupportedEncodingException e) {
				debug(0,"Threw an exception checking byte length " + e);
			}



			if (LogUsage())
			{
				if (!("GBL2927".equals("GBL9981")))
				{
					record_transaction("GBL2927");
				}
			}


			String callString = "CALL opicm." + "GBL2927" + "(?,?,?,?,?,?)";
			test ((connection != null), "callGBL2927:Connection handle is null");

			isPending("callGBL2927");

			m_cstmtHandle = connection.prepareCall(callString);

			test ((m_cstmtHandle != null), "callGBL2927:Statement handle is null");

			m_cstmtHandle.registerOutParameter(1, Types.INTEGER);
			m_cstmtHandle.setInt(1,returnStatus.intValue());
			m_cstmtHandle.setString(2,enterprise);
			m_cstmtHandle.setString(3,rootEntityType);
			m_cstmtHandle.setInt(4,rootEntityID);
			m_cstmtHandle.setString(5,uniqueAttribCode);
			m_cstmtHandle.setString(6,uniqueAttribValue);
			rs = m_cstmtHandle.executeQuery();
			returnStatus.setValue(m_cstmtHandle.getInt(1));


		}

		catch (RuntimeException e)
		{
			MiddlewareException mwe = new MiddlewareException("(callGBL2927) RuntimeException: " + e);

			debug(0,"RuntimeException trapped at callGBL2927: " + e);
			StringWriter traceWriter = new StringWriter();
			PrintWriter errWriter = new PrintWriter(traceWriter);
			e.printStackTrace(errWriter);
			String s = traceWriter.toString();
			debug(0,"" + s);
			debug(3,"exiting callGBL2927 - error");
			throw mwe;
		}

		catch (Exception e) {

			MiddlewareException mwe = new MiddlewareException("(callGBL2927) Exception: " + e);

			debug(0,"Exception trapped at callGBL2927: " + e);
			debug(3,"exiting callGBL2927 - error");
			throw  mwe;
		}
		finally {

			long endtime = System.currentTimeMillis();
			elapsedTime = endtime - starttime;
			debug(2,"timing GBL2927 " + Stopwatch.format(elapsedTime));
		}


		debug(3,"exiting callGBL2927");
		return  rs;
	}
//****GBL2928 stored procedure wrapper
	public final ResultSet callGBL2928 (  ReturnStatus returnStatus,
	String enterprise,
	String flagAttribCode1,
	String flagAttribValue1,
	String flagAttribCode2,
	String flagAttribValue2,
	String rootEntityType)
		throws  MiddlewareException
	{
		// Calls opicm.GBL2928 with two flag attribute code/value pairs and a root entity type.
		// Every string except enterprise (16) is limited to 33 UTF-8 bytes.
		Connection connection = null;
		new ReturnID(0);
		String theDatabase = null;
		long starttime = System.currentTimeMillis();
		long elapsedTime = 0;
		ResultSet rs = null;

		try {

			debug(3,"executing callGBL2928");

			theDatabase = "opicmpdh";

			debug(3,"database needed for GBL2928 is " + theDatabase);

			connection = getDBConnection(theDatabase,"GBL2928");

			try {

				test(enterprise != null, "GBL2928:Enterprise is null");
				debug(4,"GBL2928:enterprise:length = " + enterprise.getBytes("UTF8").length);
				test((enterprise.getBytes("UTF8").length <= 16), "GBL2928:enterprise length not <= 16 [passed length=" + enterprise.getBytes("UTF8").length + "]");

				test(flagAttribCode1 != null, "GBL2928:FlagAttributeCode1 is null");
				debug(4,"GBL2928:flagAttributeCode1:length = " + flagAttribCode1.getBytes("UTF8").length);
				test((flagAttribCode1.getBytes("UTF8").length <= 33), "GBL2928:flagAttributeCode1 length not <= 33 [passed length=" + flagAttribCode1.getBytes("UTF8").length + "]");

				test(flagAttribValue1 != null, "GBL2928:FlagAttributeValue1 is null");
				debug(4,"GBL2928:flagAttributeValue1:length = " + flagAttribValue1.getBytes("UTF8").length);
				test((flagAttribValue1.getBytes("UTF8").length <= 33), "GBL2928:flagAttributeValue1 length not <= 33 [passed length=" + flagAttribValue1.getBytes("UTF8").length + "]");

				test(flagAttribCode2 != null, "GBL2928:FlagAttributeCode2 is null");
				debug(4,"GBL2928:flagAttributeCode2:length = " + flagAttribCode2.getBytes("UTF8").length);
				test((flagAttribCode2.getBytes("UTF8").length <= 33), "GBL2928:flagAttributeCode2 length not <= 33 [passed length=" + flagAttribCode2.getBytes("UTF8").length + "]");

				test(flagAttribValue2 != null, "GBL2928:FlagAttributeValue2 is null");
				debug(4,"GBL2928:flagAttributeValue2:length = " + flagAttribValue2.getBytes("UTF8").length);
				test((flagAttribValue2.getBytes("UTF8").length <= 33), "GBL2928:flagAttributeValue2 length not <= 33 [passed length=" + flagAttribValue2.getBytes("UTF8").length + "]");

				test(rootEntityType != null, "GBL2928:EntityType is null");
				debug(4,"GBL2928:entityType:length = " + rootEntityType.getBytes("UTF8").length);
				test((rootEntityType.getBytes("UTF8").length <= 33), "GBL2928:entityType length not <= 33 [passed length=" + rootEntityType.getBytes("UTF8").length + "]");


				StringBuffer spParmBuffer = new StringBuffer();
				spParmBuffer.append("" + returnStatus);
				spParmBuffer.append(":" + enterprise);
				spParmBuffer.append(":" + flagAttribCode1);
				spParmBuffer.append(":" + flagAttribValue1);
				spParmBuffer.append(":" + flagAttribCode2);
				spParmBuffer.append(":" + flagAttribValue2);
				spParmBuffer.append(":" + rootEntityType);

				String spData = new String(spParmBuffer);
				debug(3,"GBL2928 SPPARMS " + spData);

			}    // try
			catch (UnsupportedEncodingException e) {
				debug(0,"Threw an exception checking byte length " + e);
			}



			if (LogUsage())
			{
				if (!("GBL2928".equals("GBL9981")))
				{
					record_transaction("GBL2928");
				}
			}


			// Seven markers: the status, the enterprise, the two flag pairs and then the entity
			// type.
			String callString = "CALL opicm." + "GBL2928" + "(?,?,?,?,?,?,?)";
			test ((connection != null), "callGBL2928:Connection handle is null");

			isPending("callGBL2928");

			m_cstmtHandle = connection.prepareCall(callString);

			test ((m_cstmtHandle != null), "callGBL2928:Statement handle is null");

			m_cstmtHandle.registerOutParameter(1, Types.INTEGER);
			m_cstmtHandle.setInt(1,returnStatus.intValue());
			m_cstmtHandle.setString(2,enterprise);
			m_cstmtHandle.setString(3,flagAttribCode1);
			m_cstmtHandle.setString(4,flagAttribValue1);
			m_cstmtHandle.setString(5,flagAttribCode2);
			m_cstmtHandle.setString(6,flagAttribValue2);
			// Entity type is bound last here (index 7), whereas GBL2926 and GBL2927 bind it at
			// index 3. Positions must match this procedure's own parameter order.
			m_cstmtHandle.setString(7,rootEntityType);
			rs = m_cstmtHandle.executeQuery();
			returnStatus.setValue(m_cstmtHandle.getInt(1));


		}
		catch (RuntimeException e)
		{
			MiddlewareException mwe = new MiddlewareException("(callGBL2928) RuntimeException: " + e);

			debug(0,"RuntimeException trapped at callGBL2928: " + e);
			StringWriter traceWriter = new StringWriter();
			PrintWriter errWriter = new PrintWriter(traceWriter);
			e.printStackTrace(errWriter);
			String s = traceWriter.toString();
			debug(0,"" + s);
			debug(3,"exiting callGBL2928 - error");
			throw mwe;
		}
		catch (Exception e) {

			MiddlewareException mwe = new MiddlewareException("(callGBL2928) Exception: " + e);

			debug(0,"Exception trapped at callGBL2928: " + e);
			debug(3,"exiting callGBL2928 - error");
			throw  mwe;
		}
		finally {

			long endtime = System.currentTimeMillis();
			elapsedTime = endtime - starttime;
			debug(2,"timing GBL2928 " + Stopwatch.format(elapsedTime));
		}


		debug(3,"exiting callGBL2928");
		return  rs;
	}


//****GBL2929 stored procedure wrapper
	public final ResultSet callGBL2929 (  ReturnStatus returnStatus,
	String enterprise,
	String flagAttribCode,
	String flagAttribValue,
	String textAttribCode,
	String textAttribValue,
	String rootEntityType)
		throws  MiddlewareException
	{
		// Calls opicm.GBL2929 with one flag attribute pair, one text attribute pair and a root
		// entity type. Every string except enterprise (16) is limited to 33 UTF-8 bytes.
		Connection connection = null;
		new ReturnID(0);
		String theDatabase = null;
		long starttime = System.currentTimeMillis();
		long elapsedTime = 0;
		ResultSet rs = null;

		try {

			debug(3,"executing callGBL2929");

			theDatabase = "opicmpdh";

			debug(3,"database needed for GBL2929 is " + theDatabase);

			connection = getDBConnection(theDatabase,"GBL2929");

			try {

				test(enterprise != null, "GBL2929:Enterprise is null");
				debug(4,"GBL2929:enterprise:length = " + enterprise.getBytes("UTF8").length);
				test((enterprise.getBytes("UTF8").length <= 16), "GBL2929:enterprise length not <= 16 [passed length=" + enterprise.getBytes("UTF8").length + "]");

				test(flagAttribCode != null, "GBL2929:FlagAttributeCode is null");
				debug(4,"GBL2929:flagAttributeCode:length = " + flagAttribCode.getBytes("UTF8").length);
				test((flagAttribCode.getBytes("UTF8").length <= 33), "GBL2929:flagAttributeCode length not <= 33 [passed length=" + flagAttribCode.getBytes("UTF8").length + "]");

				test(flagAttribValue != null, "GBL2929:FlagAttributeValue is null");
				debug(4,"GBL2929:flagAttributeValue:length = " + flagAttribValue.getBytes("UTF8").length);
				test((flagAttribValue.getBytes("UTF8").length <= 33), "GBL2929:flagAttributeValue length not <= 33 [passed length=" + flagAttribValue.getBytes("UTF8").length + "]");

				test(textAttribCode != null, "GBL2929:TextAttributeCode is null");
				debug(4,"GBL2929:textAttributeCode:length = " + textAttribCode.getBytes("UTF8").length);
				test((textAttribCode.getBytes("UTF8").length <= 33), "GBL2929:textAttributeCode length not <= 33 [passed length=" + textAttribCode.getBytes("UTF8").length + "]");

				test(textAttribValue != null, "GBL2929:TextAttributeValue is null");
				debug(4,"GBL2929:textAttributeValue:length = " + textAttribValue.getBytes("UTF8").length);
				// The text value has the same 33-byte limit as the codes, so longer text is turned
				// away before the procedure is called.
				test((textAttribValue.getBytes("UTF8").length <= 33), "GBL2929:textAttributeValue length not <= 33 [passed length=" + textAttribValue.getBytes("UTF8").length + "]");

				test(rootEntityType != null, "GBL2929:EntityType is null");
				debug(4,"GBL2929:entityType:length = " + rootEntityType.getBytes("UTF8").length);
				test((rootEntityType.getBytes("UTF8").length <= 33), "GBL2929:entityType length not <= 33 [passed length=" + rootEntityType.getBytes("UTF8").length + "]");


				StringBuffer spParmBuffer = new StringBuffer();
				spParmBuffer.append("" + returnStatus);
				spParmBuffer.append(":" + enterprise);
				spParmBuffer.append(":" + flagAttribCode);
				spParmBuffer.append(":" + flagAttribValue);
				spParmBuffer.append(":" + textAttribCode);
				spParmBuffer.append(":" + textAttribValue);
				spParmBuffer.append(":" + rootEntityType);

				String spData = new String(spParmBuffer);
				debug(3,"GBL2929 SPPARMS " + spData);

			}    // try
			catch (UnsupportedEncodingException e) {
				debug(0,"Threw an exception checking byte length " + e);
			}



			if (LogUsage())
			{
				if (!("GBL2929".equals("GBL9981")))
				{
					record_transaction("GBL2929");
				}
			}


			String callString = "CALL opicm." + "GBL2929" + "(?,?,?,?,?,?,?)";
			test ((connection != null), "callGBL2929:Connection handle is null");

			isPending("callGBL2929");

			m_cstmtHandle = connection.prepareCall(callString);

			test ((m_cstmtHandle != null), "callGBL2929:Statement handle is null");

			m_cstmtHandle.registerOutParameter(1, Types.INTEGER);
			m_cstmtHandle.setInt(1,returnStatus.intValue());
			m_cstmtHandle.setString(2,enterprise);
			m_cstmtHandle.setString(3,flagAttribCode);
			m_cstmtHandle.setString(4,flagAttribValue);
			m_cstmtHandle.setString(5,textAttribCode);
			m_cstmtHandle.setString(6,textAttribValue);
			m_cstmtHandle.setString(7,rootEntityType);
			rs = m_cstmtHandle.executeQuery();
			returnStatus.setValue(m_cstmtHandle.getInt(1));


		}
		catch (RuntimeException e)
		{
			MiddlewareException mwe = new MiddlewareException("(callGBL2929) RuntimeException: " + e);

			debug(0,"RuntimeException trapped at callGBL2929: " + e);
			StringWriter traceWriter = new StringWriter();
			PrintWriter errWriter = new PrintWriter(traceWriter);
			e.printStackTrace(errWriter);
			String s = traceWriter.toString();
			debug(0,"" + s);
			debug(3,"exiting callGBL2929 - error");
			throw mwe;
		}
		catch (Exception e) {

			MiddlewareException mwe = new MiddlewareException("(callGBL2929) Exception: " + e);

			debug(0,"Exception trapped at callGBL2929: " + e);
			debug(3,"exiting callGBL2929 - error");
			throw  mwe;
		}
		finally {

			long endtime = System.currentTimeMillis();
			elapsedTime = endtime - starttime;
			debug(2,"timing GBL2929 " + Stopwatch.format(elapsedTime));
		}


		debug(3,"exiting callGBL2929");
		return  rs;
	}

}
