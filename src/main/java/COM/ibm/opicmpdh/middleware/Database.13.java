package COM.ibm.opicmpdh.middleware;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Types;

/**
 * Calls the opicm stored procedures GBL9987 through GBL9992 against the opicmods database. Every
 * method follows the same sequence: get a connection, check string arguments against byte limits,
 * optionally record the transaction, bind parameters, execute, and copy the procedure's status
 * back into the caller's ReturnStatus.
 */
public final class Database {

	/**
	 * Holds the statement from the latest call. It is not closed here because the returned
	 * ResultSet belongs to it, and closing a JDBC statement closes its result set. Each call
	 * replaces the handle left by the call before.
	 */
	private CallableStatement m_cstmtHandle = null;

/**
 * calls the database procedure GBL9987 and returns its result set
 *
 * @param   returnStatus  before and after success / failure code value
 * @return  the result set of the procedure
 * @throws  MiddlewareException
 */
public final ResultSet callGBL9987(ReturnStatus returnStatus, String enterprise, String entityType, int version, String group, int action) throws MiddlewareException {
	ResultSet           result       = null;
	Connection          dbConn       = null;
	String              dbName       = "opicmods";
	String              spParms      = null;
	String              sqlQty       = "";
	new ReturnID(0);
	long lngStart= System.currentTimeMillis();
	long lngFinish = 0;

	try {
		debug(3,"executing callGBL9987");

		debug(3,"database needed for GBL9987 is " + dbName);
		dbConn = getDBConnection(dbName,"GBL9987");

		try{
			// Limits are counted in UTF-8 bytes, not characters: enterprise may be at most 8
			// bytes, entityType and group at most 32. For example "ABCDÉFG" is 7 characters but 8
			// bytes and passes, while "ÄÖÜÉ1" is 5 characters but 9 bytes and fails. Each null
			// test comes before the getBytes calls that dereference the value.
			test(enterprise != null,"GBL9987:Enterprise is null");
			debug(4,"GBL9987:enterprise:length = " + enterprise.getBytes("UTF8").length);
			test(enterprise.getBytes("UTF8").length <= 8,
						"GBL9987:enterprise length not <= 8 [passed length="
						+ enterprise.getBytes("UTF8").length + "]");
			test(entityType != null,"GBL9987:ChildType is null");
			debug(4,"GBL9987:childType:length = " + entityType.getBytes("UTF8").length);
			test(entityType.getBytes("UTF8").length <= 32,
						"GBL9987:childType length not <= 32 [passed length="
						+ entityType.getBytes("UTF8").length + "]");
			test(group != null,"GBL9987:AttributeCode is null");
			debug(4,"GBL9987:attributeCode:length = " + group.getBytes("UTF8").length);
			test(group.getBytes("UTF8").length <= 32,
						"GBL9987:attributeCode length not <= 32 [passed length="
						+ group.getBytes("UTF8").length + "]");
			// The colon-joined string is only written to the debug log; the procedure receives the
			// values bound below. With enterprise "E1", type "T", version 1, group "G" and action
			// 2, it ends in ":E1:T:1:G:2".
			StringBuffer workBuff = new StringBuffer();
			workBuff.append(returnStatus + "");
			workBuff.append(":" + enterprise);
			workBuff.append(":" + entityType);
			workBuff.append(":" + version);
			workBuff.append(":" + group);
			workBuff.append(":" + action);
			spParms = new String(workBuff);
			debug(3,"GBL9987 SPPARMS " + spParms);
		} catch (UnsupportedEncodingException uee) {
			debug(0,"Threw an exception checking byte length "+uee);
		}


		// The literal comparison is always false, so LogUsage() alone decides whether the call is
		// recorded.
		if (LogUsage() && "GBL9987".equals("GBL9981") != true){
			record_transaction("GBL9987");
		}

		sqlQty = "CALL opicm.GBL9987(?,?,?,?,?,?)";

		test(dbConn != null,"callGBL9987:Connection handle is null");

		isPending("callGBL9987");
		m_cstmtHandle = dbConn.prepareCall(sqlQty);
		test(m_cstmtHandle != null,"callGBL9987:Statement handle is null");
		// Parameter 1 is both input and output. The caller's status goes in, and the out
		// registration must happen before executeQuery so that getInt(1) can read the procedure's
		// status afterwards.
		m_cstmtHandle.registerOutParameter(1,Types.INTEGER);
		m_cstmtHandle.setInt(1,returnStatus.intValue());
		m_cstmtHandle.setString(2,enterprise);
		m_cstmtHandle.setString(3,entityType);
		m_cstmtHandle.setInt(4,version);
		m_cstmtHandle.setString(5,group);
		m_cstmtHandle.setInt(6,action);

		result = m_cstmtHandle.executeQuery();
		// The procedure's status overwrites the value the caller passed in, so the caller should
		// check it as well as the result set.
		returnStatus.setValue(m_cstmtHandle.getInt(1));
	}
	catch (RuntimeException rte) {
		String rteError = "(callGBL9987) RuntimeException: " + rte;
		MiddlewareException mwE = new MiddlewareException(rteError);
		debug(0,"RuntimeException trapped at callGBL9987: " + rte);
		StringWriter mStringWriter = new StringWriter();
		rte.printStackTrace(new PrintWriter(mStringWriter));
		String stackTrace = mStringWriter.toString();
		debug(0,stackTrace);
		debug(3,"exiting callGBL9987 - error");
		throw mwE;
	} catch (Exception e) {
		String excpError = "(callGBL9987) Exception: " + e;
		MiddlewareException mwE = new MiddlewareException(excpError);
		debug(0,"Exception trapped at callGBL9987: " + e);
		debug(3,"exiting callGBL9987 - error");
		throw mwE;
	} finally {              // log the elapsed time
		long lngMiddle = System.currentTimeMillis();
		debug(2,"timing GBL9987 " + Stopwatch.format(lngMiddle - lngStart));
	}
	debug(3,"exiting callGBL9987");
	// Reached only when no exception was thrown. The result set is still open and tied to
	// m_cstmtHandle.
	return result;
}
/** 
 * calls the database procedure GBL9988 and returns its result set
 * 
 * @param   returnCode   before and after success / failure code value
 * @return  the result set of the procedure
 * @throws  MiddlewareException
 */
public final ResultSet callGBL9988(ReturnStatus returnCode, String enterprise, String entityType,
                                   int version, String class_code, int action) throws MiddlewareException  {
ResultSet results = null;
   Connection dbConn    = null;
   String     dbName           = "opicmods";
   String     spParms          = null;
   String     sqlQty           = "";
   new ReturnID(0);
long lngStart= System.currentTimeMillis();
long lngFinish = 0L;

   try {
      debug(3,"executing callGBL9988");

      //Ask for a dbConnection to the middleware pool
      debug(3,"database needed for GBL9988 is " + dbName);
      dbConn = getDBConnection(dbName,"GBL9988");

      try {
         // Same byte limits as callGBL9987, measured in UTF-8 bytes: enterprise 8, entityType 32,
         // class_code 32.
         test(enterprise != null,"GBL9988:Enterprise is null");
         debug(4,"GBL9988:enterprise:length = "+enterprise.getBytes("UTF8").length);
         test(enterprise.getBytes("UTF8").length <= 8,
              "GBL9988:enterprise length not <= 8 [passed length="+enterprise.getBytes("UTF8").length+"]");

         test(entityType != null,"GBL9988:ChildType is null");
         debug(4,"GBL9988:childType:length = "+entityType.getBytes("UTF8").length);
         test(entityType.getBytes("UTF8").length <= 32,
              "GBL9988:childType length not <= 32 [passed length="+entityType.getBytes("UTF8").length+"]");

         test(class_code != null,"GBL9988:AttributeCode is null");
         debug(4,"GBL9988:attributeCode:length = "+class_code.getBytes("UTF8").length);
         test(class_code.getBytes("UTF8").length <= 32,
              "GBL9988:attributeCode length not <= 32 [passed length="+class_code.getBytes("UTF8").length+"]");

         StringBuffer workBuff = new StringBuffer();
         workBuff.append(returnCode + "");
         workBuff.append(":"+enterprise);
         workBuff.append(":"+entityType);
         workBuff.append(":"+version);
         workBuff.append(":"+class_code);
         workBuff.append(":"+action);
         spParms = new String(workBuff);
         debug(3,"GBL9988 SPPARMS "+spParms);
      } catch (UnsupportedEncodingException uee) {
         debug(0,"Threw an exception checking byte length "+uee);
      }

      //If logging usage, log this transaction
      if (this.LogUsage() && "GBL9988".equals("GBL9981") != true)
         this.record_transaction("GBL9988");

      sqlQty = "CALL opicm.GBL9988(?,?,?,?,?,?)";

      test(dbConn != null,"callGBL9988:Connection handle is null");

      isPending("callGBL9988");

      m_cstmtHandle = dbConn.prepareCall(sqlQty);
      test(m_cstmtHandle != null,"callGBL9988:Statement handle is null");
      // Same in/out status parameter as callGBL9987: register before executing, read back after.
      m_cstmtHandle.registerOutParameter(1,Types.INTEGER);
      m_cstmtHandle.setInt(1,returnCode.intValue());
      m_cstmtHandle.setString(2,enterprise);
      m_cstmtHandle.setString(3,entityType);
      m_cstmtHandle.setInt(4,version);
      m_cstmtHandle.setString(5,class_code);
      m_cstmtHandle.setInt(6,action);

      results = m_cstmtHandle.executeQuery();
      // The caller's status value is replaced by what the procedure returned.
      returnCode.setValue(m_cstmtHandle.getInt(1));
   } 
   catch (RuntimeException rte)  {
      String rteError = "(callGBL9988) RuntimeException: " + rte;
      MiddlewareException mwE = new MiddlewareException(rteError);
      debug(0,"RuntimeException trapped at callGBL9988: " + rte);
      StringWriter mStringWriter = new StringWriter();
      rte.printStackTrace(new PrintWriter(mStringWriter));
      String stackTrace = mStringWriter.toString();
      debug(0,stackTrace);
      debug(3,"exiting callGBL9988 - error");
      throw mwE;
   }
   catch (Exception e)  {
      String excpError = "(callGBL9988) Exception: " + e;
      MiddlewareException mwE = new MiddlewareException(excpError);
      debug(0,"Exception trapped at callGBL9988: " + e);
      debug(3,"exiting callGBL9988 - error");
      throw mwE;
   }  
   finally {  // log the elapsed time
lngFinish = System.currentTimeMillis();
debug(2,"timing GBL9988 " + Stopwatch.format(lngFinish-lngStart));
   }
   debug(3,"exiting callGBL9988");
   return results;
}
/** 
 * calls the database procedure GBL9989 and returns its result set
 * 
 * @param   returnCode   before and after success / failure code value
 * @return  the result set of the procedure
 * @throws  MiddlewareException
 */
public final ResultSet callGBL9989(ReturnStatus returnCode, String enterprise, String rootType,
                                   int version, int entityID) throws MiddlewareException  {
ResultSet results = null;
   Connection dbConn    = null;
   String     dbName           = "opicmods";
   String     spParms          = null;
   String     sqlQty           = "";
	new ReturnID(0);
long lngStart= System.currentTimeMillis();
long lngFinish = 0L;

   try {
      debug(3,"executing callGBL9989");

      //Ask for a dbConnection to the middleware pool
      debug(3,"database needed for GBL9989 is " + dbName);
      dbConn = getDBConnection(dbName,"GBL9989");

      try {
         // Only enterprise (8 bytes) and rootType (32 bytes) are checked; version and entityID are
         // passed through as given.
         test(enterprise != null,"GBL9989:Enterprise is null");
         debug(4,"GBL9989:enterprise:length = "+enterprise.getBytes("UTF8").length);
         test(enterprise.getBytes("UTF8").length <= 8,
              "GBL9989:enterprise length not <= 8 [passed length="+enterprise.getBytes("UTF8").length+"]");

         test(rootType != null,"GBL9989:RootType is null");
         debug(4,"GBL9989:rootType:length = "+rootType.getBytes("UTF8").length);
         test(rootType.getBytes("UTF8").length <= 32,
              "GBL9989:rootType length not <= 32 [passed length="+rootType.getBytes("UTF8").length+"]");

         StringBuffer workBuff = new StringBuffer();
         workBuff.append(returnCode + "");
         workBuff.append(":"+enterprise);
         workBuff.append(":"+rootType);
         workBuff.append(":"+version);
         workBuff.append(":"+entityID);
         spParms = new String(workBuff);
         debug(3,"GBL9989 SPPARMS "+spParms);
      } catch (UnsupportedEncodingException uee) {
         debug(0,"Threw an exception checking byte length "+uee);
      }

      //If logging usage, log this transaction
      if (this.LogUsage() && "GBL9989".equals("GBL9981") != true)
         this.record_transaction("GBL9989");

      sqlQty = "CALL opicm.GBL9989(?,?,?,?,?)";

      test(dbConn != null,"callGBL9989:Connection handle is null");

      isPending("callGBL9989");

      m_cstmtHandle = dbConn.prepareCall(sqlQty);
      test(m_cstmtHandle != null,"callGBL9989:Statement handle is null");
      // Five placeholders here, bound by position as status, enterprise, rootType, version,
      // entityID. The order must match the procedure's parameter list.
      m_cstmtHandle.registerOutParameter(1,Types.INTEGER);
      m_cstmtHandle.setInt(1,returnCode.intValue());
      m_cstmtHandle.setString(2,enterprise);
      m_cstmtHandle.setString(3,rootType);
      m_cstmtHandle.setInt(4,version);
      m_cstmtHandle.setInt(5,entityID);

      results = m_cstmtHandle.executeQuery();
      returnCode.setValue(m_cstmtHandle.getInt(1));
   } 
   catch (RuntimeException rte)  {
      String rteError = "(callGBL9989) RuntimeException: " + rte;
      MiddlewareException mwE = new MiddlewareException(rteError);
      debug(0,"RuntimeException trapped at callGBL9989: " + rte);
      StringWriter mStringWriter = new StringWriter();
      rte.printStackTrace(new PrintWriter(mStringWriter));
      String stackTrace = mStringWriter.toString();
      debug(0,stackTrace);
      debug(3,"exiting callGBL9989 - error");
      throw mwE;
   }
   catch (Exception e)  {
      String excpError = "(callGBL9989) Exception: " + e;
      MiddlewareException mwE = new MiddlewareException(excpError);
      debug(0,"Exception trapped at callGBL9989: " + e);
      debug(3,"exiting callGBL9989 - error");
      throw mwE;
   }  
   finally {  // log the elapsed time
lngFinish = System.currentTimeMillis();
debug(2,"timing GBL9989 " + Stopwatch.format(lngFinish-lngStart));
   }
   debug(3,"exiting callGBL9989");
   return results;

}
/** 
 * calls the database procedure GBL9990 and returns its result set
 * 
 * @param   returnCode   before and after success / failure code value
 * @return  the result set of the procedure
 * @throws  MiddlewareException
 */
public final ResultSet callGBL9990(ReturnStatus returnCode, String enterprise, String entityType,
                                   int version, int entityID) throws MiddlewareException  {
ResultSet results = null;
   Connection dbConn    = null;
   String     dbName           = "opicmods";
   String     spParms          = null;
   String     sqlQty           = "";
	new ReturnID(0);
long lngStart= System.currentTimeMillis();
long lngFinish = 0L;

   try {
      debug(3,"executing callGBL9990");

      //Ask for a dbConnection to the middleware pool
      debug(3,"database needed for GBL9990 is " + dbName);
      dbConn = getDBConnection(dbName,"GBL9990");

      try {
         // Same checks as callGBL9989, with entityType in place of rootType: enterprise up to 8
         // UTF-8 bytes, entityType up to 32.
         test(enterprise != null,"GBL9990:Enterprise is null");
         debug(4,"GBL9990:enterprise:length = "+enterprise.getBytes("UTF8").length);
         test(enterprise.getBytes("UTF8").length <= 8,
              "GBL9990:enterprise length not <= 8 [passed length="+enterprise.getBytes("UTF8").length+"]");

         test(entityType != null,"GBL9990:EntityType is null");
         debug(4,"GBL9990:entityType:length = "+entityType.getBytes("UTF8").length);
         test(entityType.getBytes("UTF8").length <= 32,
              "GBL9990:entityType length not <= 32 [passed length="+entityType.getBytes("UTF8").length+"]");

         StringBuffer workBuff = new StringBuffer();
         workBuff.append(returnCode + "");
         workBuff.append(":"+enterprise);
         workBuff.append(":"+entityType);
         workBuff.append(":"+version);
         workBuff.append(":"+entityID);
         spParms = new String(workBuff);
         debug(3,"GBL9990 SPPARMS "+spParms);
      } catch (UnsupportedEncodingException uee) {
         debug(0,"Threw an exception checking byte length "+uee);
      }

      //If logging usage, log this transaction
      if (this.LogUsage() && "GBL9990".equals("GBL9981") != true)
         this.record_transaction("GBL9990");

      sqlQty = "CALL opicm.GBL9990(?,?,?,?,?)";

      test(dbConn != null,"callGBL9990:Connection handle is null");

      isPending("callGBL9990");

      m_cstmtHandle = dbConn.prepareCall(sqlQty);
      test(m_cstmtHandle != null,"callGBL9990:Statement handle is null");
      // Binding order is status, enterprise, entityType, version, entityID; parameter 1 is read
      // back after execution.
      m_cstmtHandle.registerOutParameter(1,Types.INTEGER);
      m_cstmtHandle.setInt(1,returnCode.intValue());
      m_cstmtHandle.setString(2,enterprise);
      m_cstmtHandle.setString(3,entityType);
      m_cstmtHandle.setInt(4,version);
      m_cstmtHandle.setInt(5,entityID);

      results = m_cstmtHandle.executeQuery();
      returnCode.setValue(m_cstmtHandle.getInt(1));
   } 
   catch (RuntimeException rte)  {
      String rteError = "(callGBL9990) RuntimeException: " + rte;
      MiddlewareException mwE = new MiddlewareException(rteError);
      debug(0,"RuntimeException trapped at callGBL9990: " + rte);
      StringWriter mStringWriter = new StringWriter();
      rte.printStackTrace(new PrintWriter(mStringWriter));
      String stackTrace = mStringWriter.toString();
      debug(0,stackTrace);
      debug(3,"exiting callGBL9990 - error");
      throw mwE;
   }
   catch (Exception e)  {
      String excpError = "(callGBL9990) Exception: " + e;
      MiddlewareException mwE = new MiddlewareException(excpError);
      debug(0,"Exception trapped at callGBL9990: " + e);
      debug(3,"exiting callGBL9990 - error");
      throw mwE;
   }  
   finally {  // log the elapsed time
lngFinish = System.currentTimeMillis();
debug(2,"timing GBL9990 " + Stopwatch.format(lngFinish-lngStart));
   }
   debug(3,"exiting callGBL9990");
   return results;

}
/** 
 * calls the database procedure GBL9991 and returns its result set
 * 
 * @param   returnCode   before and after success / failure code value
 * @return  the result set of the procedure
 * @throws  MiddlewareException
 */
public final ResultSet callGBL9991(ReturnStatus returnCode, int firstValue, String genAreaNameFC,
                                   int secondValue, String context) throws MiddlewareException  {
ResultSet results = null;
   Connection dbConn    = null;
   String     dbName           = "opicmods";
   String     spParms          = null;
   String     sqlQty           = "";
   new ReturnID(0);
long lngStart= System.currentTimeMillis();
long lngFinish = 0L;

   try {
      debug(3,"executing callGBL9991");

      //Ask for a dbConnection to the middleware pool
      debug(3,"database needed for GBL9991 is " + dbName);
      dbConn = getDBConnection(dbName,"GBL9991");

      try {
         // Here the limits are 8 bytes for genAreaNameFC and 16 for context. firstValue and
         // secondValue are ints and are not checked.
         test(genAreaNameFC != null,"GBL9991:GenAreaNameFC is null");
         debug(4,"GBL9991:genAreaNameFC:length = "+genAreaNameFC.getBytes("UTF8").length);
         test(genAreaNameFC.getBytes("UTF8").length <= 8,
              "GBL9991:genAreaNameFC length not <= 8 [passed length="+genAreaNameFC.getBytes("UTF8").length+"]");

         test(context != null,"GBL9991:Context is null");
         debug(4,"GBL9991:context:length = "+context.getBytes("UTF8").length);
         test(context.getBytes("UTF8").length <= 16,
              "GBL9991:context length not <= 16 [passed length="+context.getBytes("UTF8").length+"]");

         StringBuffer workBuff = new StringBuffer();
         workBuff.append(returnCode + "");
         workBuff.append(":"+firstValue);
         workBuff.append(":"+genAreaNameFC);
         workBuff.append(":"+secondValue);
         workBuff.append(":"+context);
         spParms = new String(workBuff);
         debug(3,"GBL9991 SPPARMS "+spParms);
      } catch (UnsupportedEncodingException uee) {
         debug(0,"Threw an exception checking byte length "+uee);
      }

      //If logging usage, log this transaction
      if (this.LogUsage() && "GBL9991".equals("GBL9981") != true)
         this.record_transaction("GBL9991");

      sqlQty = "CALL opicm.GBL9991(?,?,?,?,?)";

      test(dbConn != null,"callGBL9991:Connection handle is null");

      isPending("callGBL9991");

      m_cstmtHandle = dbConn.prepareCall(sqlQty);
      test(m_cstmtHandle != null,"callGBL9991:Statement handle is null");
      // The two ints sit on either side of genAreaNameFC: status, firstValue, genAreaNameFC,
      // secondValue, context.
      m_cstmtHandle.registerOutParameter(1,Types.INTEGER);
      m_cstmtHandle.setInt(1,returnCode.intValue());
      m_cstmtHandle.setInt(2,firstValue);
      m_cstmtHandle.setString(3,genAreaNameFC);
      m_cstmtHandle.setInt(4,secondValue);
      m_cstmtHandle.setString(5,context);

      results = m_cstmtHandle.executeQuery();
      returnCode.setValue(m_cstmtHandle.getInt(1));
   } 
   catch (RuntimeException rte)  {
      String rteError = "(callGBL9991) RuntimeException: " + rte;
      MiddlewareException mwE = new MiddlewareException(rteError);
      debug(0,"RuntimeException trapped at callGBL9991: " + rte);
      StringWriter mStringWriter = new StringWriter();
      rte.printStackTrace(new PrintWriter(mStringWriter));
      String stackTrace = mStringWriter.toString();
      debug(0,stackTrace);
      debug(3,"exiting callGBL9991 - error");
      throw mwE;
   }
   catch (Exception e)  {
      String excpError = "(callGBL9991) Exception: " + e;
      MiddlewareException mwE = new MiddlewareException(excpError);
      debug(0,"Exception trapped at callGBL9991: " + e);
      debug(3,"exiting callGBL9991 - error");
      throw mwE;
   }  
   finally {  // log the elapsed time
lngFinish = System.currentTimeMillis();
debug(2,"timing GBL9991 " + Stopwatch.format(lngFinish-lngStart));
   }
   debug(3,"exiting callGBL9991");
   return results;

}
/**
 * calls the database procedure GBL9992 and returns its result set
 * 
 * @param   returnCode   before and after success / failure code value
 * @return  the result set of the procedure
 * @throws  MiddlewareException
 */
public final ResultSet callGBL9992(ReturnStatus returnCode, int firstValue, String genAreaNameFC,
                                   int secondValue, String context) throws MiddlewareException  {
ResultSet results = null;
   Connection dbConn    = null;
   String     dbName           = "opicmods";
   String     spParms          = null;
   String     sqlQty           = "";
   new ReturnID(0);
long lngStart= System.currentTimeMillis();
long lngFinish = 0L;

   try {
      debug(3,"executing callGBL9992");

      //Ask for a dbConnection to the middleware pool
      debug(3,"database needed for GBL9992 is " + dbName);
      dbConn = getDBConnection(dbName,"GBL9992");

      try {
         // Arguments, byte limits and binding order match callGBL9991; only the procedure name
         // differs.
         test(genAreaNameFC != null,"GBL9992:GenAreaNameFC is null");
         debug(4,"GBL9992:genAreaNameFC:length = "+genAreaNameFC.getBytes("UTF8").length);
         test(genAreaNameFC.getBytes("UTF8").length <= 8,
              "GBL9992:genAreaNameFC length not <= 8 [passed length="+genAreaNameFC.getBytes("UTF8").length+"]");

         test(context != null,"GBL9992:Context is null");
         debug(4,"GBL9992:context:length = "+context.getBytes("UTF8").length);
         test(context.getBytes("UTF8").length <= 16,
              "GBL9992:context length not <= 16 [passed length="+context.getBytes("UTF8").length+"]");

         StringBuffer workBuff = new StringBuffer();
         workBuff.append(returnCode + "");
         workBuff.append(":"+firstValue);
         workBuff.append(":"+genAreaNameFC);
         workBuff.append(":"+secondValue);
         workBuff.append(":"+context);
         spParms = new String(workBuff);
         debug(3,"GBL9992 SPPARMS "+spParms);
      } catch (UnsupportedEncodingException uee) {
         debug(0,"Threw an exception checking byte length "+uee);
      }

      //If logging usage, log this transaction
      if (this.LogUsage() && "GBL9992".equals("GBL9981") != true)
         this.record_transaction("GBL9992");

      sqlQty = "CALL opicm.GBL9992(?,?,?,?,?)";

      test(dbConn != null,"callGBL9992:Connection handle is null");

      isPending("callGBL9992");

      m_cstmtHandle = dbConn.prepareCall(sqlQty);
      test(m_cstmtHandle != null,"callGBL9992:Statement handle is null");
      // Status goes in and comes back through parameter 1, as in the other calls.
      m_cstmtHandle.registerOutParameter(1,Types.INTEGER);
      m_cstmtHandle.setInt(1,returnCode.intValue());
      m_cstmtHandle.setInt(2,firstValue);
      m_cstmtHandle.setString(3,genAreaNameFC);
      m_cstmtHandle.setInt(4,secondValue);
      m_cstmtHandle.setString(5,context);

      results = m_cstmtHandle.executeQuery();
      returnCode.setValue(m_cstmtHandle.getInt(1));
   } 
   catch (RuntimeException rte)  {
      String rteError = "(callGBL9992) RuntimeException: " + rte;
      MiddlewareException mwE = new MiddlewareException(rteError);
      debug(0,"RuntimeException trapped at callGBL9992: " + rte);
      StringWriter mStringWriter = new StringWriter();
      rte.printStackTrace(new PrintWriter(mStringWriter));
      String stackTrace = mStringWriter.toString();
      debug(0,stackTrace);
      debug(3,"exiting callGBL9992 - error");
      throw mwE;
   }
   catch (Exception e)  {
      String excpError = "(callGBL9992) Exception: " + e;
      MiddlewareException mwE = new MiddlewareException(excpError);
      debug(0,"Exception trapped at callGBL9992: " + e);
      debug(3,"exiting callGBL9992 - error");
      throw mwE;
   }  
   finally {  // log the elapsed time
lngFinish = System.currentTimeMillis();
debug(2,"timing GBL9992 " + Stopwatch.format(lngFinish-lngStart));
   }
   debug(3,"exiting callGBL9992");
   return results;

}
}
