package COM.ibm.opicmpdh.middleware;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;

/**
 * Wrappers for the opicm stored procedures in the opicmpdh database. Every call method follows the
 * same order: start the stopwatch, get a connection, check inputs, record usage, prepare the call,
 * bind, execute, copy the status back, and log the elapsed time whatever the outcome.
 */
public final class Database {
    /**
     * Shared by every call method and replaced on each call, so it only ever holds the statement
     * of the latest call, including the one behind a ResultSet returned by that call.
     */
    private CallableStatement m_cstmtHandle = null;

    /**
     * GBL8105 takes no string arguments, so there is no input check block. It runs as an update
     * and returns nothing. c_ReturnStatus is in/out: it is sent with its current value and
     * overwritten with the procedure's output.
     */
    public final void callGBL8105 (ReturnStatus c_ReturnStatus,  int c_Sequence )
    throws MiddlewareException {

			new ReturnID(0);

			// Started before the connection is fetched, so the timing logged in finally includes
			// the connection wait and the input checks.
			long  m_lStartTime = System.currentTimeMillis(); /*Time Stopwatch started*/
			long  m_lStopTime = 0L;  /*Time Stopwatch stopped*/

			String sSQL = null;

			try {

				debug(3 , "executing callGBL8105");

				String sDatabase = "opicmpdh";
				debug(3 , "database needed for GBL8105 is " + sDatabase);
				// The connection is fetched before any input is checked, so a bad argument is
				// rejected only after getDBConnection has run.
				Connection con = getDBConnection( sDatabase, "GBL8105");


				StringBuffer tmpStr = new StringBuffer();
				tmpStr.append(""+c_ReturnStatus);
  tmpStr.append(":"+c_Sequence);


				String tmp = new String(tmpStr);
				debug(3 ,"GBL8105 SPPARMS " + tmp);

				if (LogUsage()) {
					// Both sides are string literals and never equal, so whenever LogUsage() is
					// true the transaction is recorded.
					if (!"GBL8105".equals("GBL9981")){
					    record_transaction("GBL8105");
					}
				}

				/* Built SQL String   */
				sSQL = "CALL opicm.GBL8105(?,?)";

				test(con != null , "callGBL8105:Connection handle is null");
				isPending("callGBL8105");
				m_cstmtHandle = con.prepareCall(sSQL);
			    test(m_cstmtHandle != null , "callGBL8105:Statement handle is null");
			    // Parameter 1 is both bound with setInt and registered as INTEGER output. The
			    // registration has to happen before execution so that getInt(1) can read the value
			    // back afterwards.
			    m_cstmtHandle.registerOutParameter(1, java.sql.Types.INTEGER);

			    /* Build the callGBL8105 call */

			    // Parms for GBL8105

			    //  INOUT - ReturnStatus
					m_cstmtHandle.setInt(1, c_ReturnStatus.intValue());

					//  IN - Sequence
					m_cstmtHandle.setInt(2, c_Sequence);

				// Execute callGBL8105

				m_cstmtHandle.executeUpdate();

				// Return value of parm "ReturnStatus"
				c_ReturnStatus.setValue( m_cstmtHandle.getInt (1) );


			} catch(RuntimeException ce) {
				// This handler must stay ahead of the Exception one, because Java rejects a catch
				// for a subclass placed after its superclass. Only the text of the cause goes into
				// the MiddlewareException, not the cause object itself.
				MiddlewareException mwE = new MiddlewareException("(callGBL8105) RuntimeException: " + ce );
				debug(0 , "RuntimeException trapped at callGBL8105: " + ce);
				// Only this branch writes the stack trace to the level 0 log; the Exception branch
				// below logs just the message.
				StringWriter errText = new StringWriter();
				PrintWriter errExp = new PrintWriter(errText);
				ce.printStackTrace(errExp);
				String realText = errText.toString();
				debug(0 , "" + realText);
				debug(3 , "exiting callGBL8105 - error");
				throw mwE;
			} catch(Exception e) {
				// Checked exceptions, SQLException included, arrive here. They are rethrown as
				// MiddlewareException with no stack trace in the log.
				MiddlewareException mwE = new MiddlewareException("(callGBL8105) Exception: " + e );
				debug(0 , "Exception trapped at callGBL8105: " + e);
				debug(3 , "exiting callGBL8105 - error");
				throw mwE;
			} finally {
			  // Runs on success and on both error paths, so every call logs its duration.
			  m_lStopTime = System.currentTimeMillis(); /*Time Stopwatch stopped*/
			  debug(2 , "timing GBL8105 " + Stopwatch.format((m_lStopTime - m_lStartTime)));
			}
			// Reached only on success; the error paths log their own exit line before throwing.
			debug(3 , "exiting callGBL8105");
		 return;
	}


	/**
	 * Checks every string argument for null and for UTF-8 byte length before the call, then
	 * returns the ResultSet from executeQuery. c_ReturnStatus is filled in right after the query
	 * executes, before the caller reads any row.
	 */
	public final ResultSet callGBL8106 (ReturnStatus c_ReturnStatus,  String c_Enterprise,  String c_EntityType,  String c_ValOn,  String c_EffOn )
    throws MiddlewareException {

			new ReturnID(0);
			ResultSet m_rs = null;
			long  m_lStartTime = System.currentTimeMillis(); /*Time Stopwatch started*/
			long  m_lStopTime = 0L;  /*Time Stopwatch stopped*/

			String sSQL = null;

			try {

				debug(3 , "executing callGBL8106");

				String sDatabase = "opicmpdh";
				debug(3 , "database needed for GBL8106 is " + sDatabase);
				Connection con = getDBConnection( sDatabase, "GBL8106");


				try {
					/* check input */
					test(c_Enterprise != null ,  "GBL8106:Enterprise is null");
 					// Lengths are counted in UTF-8 bytes, not characters. For example, 16 ASCII
 					// characters are 16 bytes and pass, but 15 ASCII characters plus one 'é' are
 					// 17 bytes and fail the 16 limit. The byte array is rebuilt for each use.
 					debug(4,"GBL8106:enterprise:length = " +c_Enterprise.getBytes("UTF8").length);
					test(c_Enterprise.getBytes("UTF8").length <= 16,  "GBL8106:enterprise length not <= 16 [passed length=" + c_Enterprise.getBytes("UTF8").length +"]");

					test(c_EntityType != null ,  "GBL8106:EntityType is null");
 					debug(4,"GBL8106:entityType:length = " +c_EntityType.getBytes("UTF8").length);
					test(c_EntityType.getBytes("UTF8").length <= 32,  "GBL8106:entityType length not <= 32 [passed length=" + c_EntityType.getBytes("UTF8").length +"]");

					test(c_ValOn != null ,  "GBL8106:ValOn is null");
 					debug(4,"GBL8106:valOn:length = " +c_ValOn.getBytes("UTF8").length);
					// ValOn and EffOn get only a null check and a 27-byte check here. Unlike the
					// dates in callGBL8108, their format is not validated.
					test(c_ValOn.getBytes("UTF8").length <= 27,  "GBL8106:valOn length not <= 27 [passed length=" + c_ValOn.getBytes("UTF8").length +"]");

					test(c_EffOn != null ,  "GBL8106:EffOn is null");
 					debug(4,"GBL8106:effOn:length = " +c_EffOn.getBytes("UTF8").length);
					test(c_EffOn.getBytes("UTF8").length <= 27,  "GBL8106:effOn length not <= 27 [passed length=" + c_EffOn.getBytes("UTF8").length +"]");


						// Built only for the level 3 debug line, with the fields joined by ':' in
						// parameter order.
						StringBuffer tmpStr = new StringBuffer();
						tmpStr.append(""+c_ReturnStatus);
tmpStr.append(":"+ c_Enterprise);
tmpStr.append(":"+ c_EntityType);
tmpStr.append(":"+ c_ValOn);
tmpStr.append(":"+ c_EffOn);


						String tmp = new String(tmpStr);
						debug(3 ,"GBL8106 SPPARMS " + tmp);

					} catch (java.io.UnsupportedEncodingException ex){
						// "UTF8" is a charset every Java platform must support, so this branch is
						// not expected to run. If it did, the remaining checks in the block would
						// be skipped and the call would still go ahead.
						debug(0 , "Threw an exception checking byte length " + ex);
				}

				if (LogUsage()) {
					if (!"GBL8106".equals("GBL9981")){
					    record_transaction("GBL8106");
					}
				}

				/* Built SQL String   */
				sSQL = "CALL opicm.GBL8106(?,?,?,?,?)";

				// Same statement sequence as callGBL8105. The ResultSet returned below comes from
				// m_cstmtHandle, which the next call on this object replaces.
				test(con != null , "callGBL8106:Connection handle is null");
				isPending("callGBL8106");
				m_cstmtHandle = con.prepareCall(sSQL);
			    test(m_cstmtHandle != null , "callGBL8106:Statement handle is null");
			    m_cstmtHandle.registerOutParameter(1, java.sql.Types.INTEGER);

			    /* Build the callGBL8106 call */

			    // Parms for GBL8106

			    //  INOUT - ReturnStatus
					m_cstmtHandle.setInt(1, c_ReturnStatus.intValue());

					//  IN - Enterprise
					m_cstmtHandle.setString(2, c_Enterprise);

					//  IN - EntityType
					m_cstmtHandle.setString(3, c_EntityType);

					//  IN - ValOn
					m_cstmtHandle.setString(4, c_ValOn);

					//  IN - EffOn
					m_cstmtHandle.setString(5, c_EffOn);

				// Execute callGBL8106

				m_rs = m_cstmtHandle.executeQuery();

				// Return value of parm "ReturnStatus"
				c_ReturnStatus.setValue( m_cstmtHandle.getInt (1) );

			} catch(RuntimeException ce) {
				MiddlewareException mwE = new MiddlewareException("(callGBL8106) RuntimeException: " + ce );
				debug(0 , "RuntimeException trapped at callGBL8106: " + ce);
				StringWriter errText = new StringWriter();
				PrintWriter errExp = new PrintWriter(errText);
				ce.printStackTrace(errExp);
				String realText = errText.toString();
				debug(0 , "" + realText);
				debug(3 , "exiting callGBL8106 - error");
				throw mwE;
			} catch(Exception e) {
				MiddlewareException mwE = new MiddlewareException("(callGBL8106) Exception: " + e );
				debug(0 , "Exception trapped at callGBL8106: " + e);
				debug(3 , "exiting callGBL8106 - error");
				throw mwE;
			} finally {
			  m_lStopTime = System.currentTimeMillis(); /*Time Stopwatch stopped*/
			  debug(2 , "timing GBL8106 " + Stopwatch.format((m_lStopTime - m_lStartTime)));
			}
			debug(3 , "exiting callGBL8106");
		 return m_rs;
	}


	/**
	 * All seven string arguments must be non-null and within their byte limits, while the two int
	 * sequence arguments are passed through unchecked. Parameter positions 2 to 10 follow the
	 * method's argument order.
	 */
	public final ResultSet callGBL8107 (ReturnStatus c_ReturnStatus,  String c_Enterprise,  String c_DeleteEntityType,  int c_DeleteSequence,  String c_CheckEntityType,  String c_AttributeCode,  String c_AttributeValue,  int c_AttributeSequence,  String c_ValOn,  String c_EffOn )
    throws MiddlewareException {

			new ReturnID(0);
			ResultSet m_rs = null;
			long  m_lStartTime = System.currentTimeMillis(); /*Time Stopwatch started*/
			long  m_lStopTime = 0L;  /*Time Stopwatch stopped*/

			String sSQL = null;

			try {

				debug(3 , "executing callGBL8107");

				String sDatabase = "opicmpdh";
				debug(3 , "database needed for GBL8107 is " + sDatabase);
				Connection con = getDBConnection( sDatabase, "GBL8107");


				try {
					/* check input */
					test(c_Enterprise != null ,  "GBL8107:Enterprise is null");
 					debug(4,"GBL8107:enterprise:length = " +c_Enterprise.getBytes("UTF8").length);
					test(c_Enterprise.getBytes("UTF8").length <= 16,  "GBL8107:enterprise length not <= 16 [passed length=" + c_Enterprise.getBytes("UTF8").length +"]");

					test(c_DeleteEntityType != null ,  "GBL8107:DeleteEntityType is null");
 					debug(4,"GBL8107:deleteEntityType:length = " +c_DeleteEntityType.getBytes("UTF8").length);
					test(c_DeleteEntityType.getBytes("UTF8").length <= 32,  "GBL8107:deleteEntityType length not <= 32 [passed length=" + c_DeleteEntityType.getBytes("UTF8").length +"]");

					test(c_CheckEntityType != null ,  "GBL8107:CheckEntityType is null");
 					debug(4,"GBL8107:checkEntityType:length = " +c_CheckEntityType.getBytes("UTF8").length);
					test(c_CheckEntityType.getBytes("UTF8").length <= 32,  "GBL8107:checkEntityType length not <= 32 [passed length=" + c_CheckEntityType.getBytes("UTF8").length +"]");

					test(c_AttributeCode != null ,  "GBL8107:AttributeCode is null");
 					debug(4,"GBL8107:attributeCode:length = " +c_AttributeCode.getBytes("UTF8").length);
					test(c_AttributeCode.getBytes("UTF8").length <= 32,  "GBL8107:attributeCode length not <= 32 [passed length=" + c_AttributeCode.getBytes("UTF8").length +"]");

					test(c_AttributeValue != null ,  "GBL8107:AttributeValue is null");
 					debug(4,"GBL8107:attributeValue:length = " +c_AttributeValue.getBytes("UTF8").length);
					test(c_AttributeValue.getBytes("UTF8").length <= 32,  "GBL8107:attributeValue length not <= 32 [passed length=" + c_AttributeValue.getBytes("UTF8").length +"]");

					test(c_ValOn != null ,  "GBL8107:ValOn is null");
 					debug(4,"GBL8107:valOn:length = " +c_ValOn.getBytes("UTF8").length);
					test(c_ValOn.getBytes("UTF8").length <= 27,  "GBL8107:valOn length not <= 27 [passed length=" + c_ValOn.getBytes("UTF8").length +"]");

					test(c_EffOn != null ,  "GBL8107:EffOn is null");
 					debug(4,"GBL8107:effOn:length = " +c_EffOn.getBytes("UTF8").length);
					test(c_EffOn.getBytes("UTF8").length <= 27,  "GBL8107:effOn length not <= 27 [passed length=" + c_EffOn.getBytes("UTF8").length +"]");


						StringBuffer tmpStr = new StringBuffer();
						tmpStr.append(""+c_ReturnStatus);
tmpStr.append(":"+ c_Enterprise);
tmpStr.append(":"+ c_DeleteEntityType);
tmpStr.append(":"+c_DeleteSequence);
tmpStr.append(":"+ c_CheckEntityType);
tmpStr.append(":"+ c_AttributeCode);
tmpStr.append(":"+ c_AttributeValue);
tmpStr.append(":"+c_AttributeSequence);
tmpStr.append(":"+ c_ValOn);
tmpStr.append(":"+ c_EffOn);


						String tmp = new String(tmpStr);
						debug(3 ,"GBL8107 SPPARMS " + tmp);

					} catch (java.io.UnsupportedEncodingException ex){
						debug(0 , "Threw an exception checking byte length " + ex);
				}

				if (LogUsage()) {
					if (!"GBL8107".equals("GBL9981")){
					    record_transaction("GBL8107");
					}
				}

				/* Built SQL String   */
				sSQL = "CALL opicm.GBL8107(?,?,?,?,?,?,?,?,?,?)";

				test(con != null , "callGBL8107:Connection handle is null");
				isPending("callGBL8107");
				m_cstmtHandle = con.prepareCall(sSQL);
			    test(m_cstmtHandle != null , "callGBL8107:Statement handle is null");
			    m_cstmtHandle.registerOutParameter(1, java.sql.Types.INTEGER);

			    /* Build the callGBL8107 call */

			    // Parms for GBL8107

			    //  INOUT - ReturnStatus
					m_cstmtHandle.setInt(1, c_ReturnStatus.intValue());

					//  IN - Enterprise
					m_cstmtHandle.setString(2, c_Enterprise);

					//  IN - DeleteEntityType
					m_cstmtHandle.setString(3, c_DeleteEntityType);

					//  IN - DeleteSequence
					m_cstmtHandle.setInt(4, c_DeleteSequence);

					//  IN - CheckEntityType
					m_cstmtHandle.setString(5, c_CheckEntityType);

					//  IN - AttributeCode
					m_cstmtHandle.setString(6, c_AttributeCode);

					//  IN - AttributeValue
					m_cstmtHandle.setString(7, c_AttributeValue);

					//  IN - AttributeSequence
					m_cstmtHandle.setInt(8, c_AttributeSequence);

					//  IN - ValOn
					m_cstmtHandle.setString(9, c_ValOn);

					//  IN - EffOn
					m_cstmtHandle.setString(10, c_EffOn);

				// Execute callGBL8107

				m_rs = m_cstmtHandle.executeQuery();

				// Return value of parm "ReturnStatus"
				c_ReturnStatus.setValue( m_cstmtHandle.getInt (1) );

			} catch(RuntimeException ce) {
				MiddlewareException mwE = new MiddlewareException("(callGBL8107) RuntimeException: " + ce );
				debug(0 , "RuntimeException trapped at callGBL8107: " + ce);
				StringWriter errText = new StringWriter();
				PrintWriter errExp = new PrintWriter(errText);
				ce.printStackTrace(errExp);
				String realText = errText.toString();
				debug(0 , "" + realText);
				debug(3 , "exiting callGBL8107 - error");
				throw mwE;
			} catch(Exception e) {
				MiddlewareException mwE = new MiddlewareException("(callGBL8107) Exception: " + e );
				debug(0 , "Exception trapped at callGBL8107: " + e);
				debug(3 , "exiting callGBL8107 - error");
				throw mwE;
			} finally {
			  m_lStopTime = System.currentTimeMillis(); /*Time Stopwatch stopped*/
			  debug(2 , "timing GBL8107 " + Stopwatch.format((m_lStopTime - m_lStartTime)));
			}
			debug(3 , "exiting callGBL8107");
		 return m_rs;
	}


	/**
	 * Like callGBL8106, but the two dates are also checked for format. c_Sequence is unchecked and
	 * is bound at position 2, ahead of the strings.
	 */
	public final ResultSet callGBL8108 (ReturnStatus c_ReturnStatus,  int c_Sequence,  String c_Enterprise,  String c_RoleCode,  String c_EntityType,  String c_StartDate,  String c_EndDate )
    throws MiddlewareException {

			new ReturnID(0);
			ResultSet m_rs = null;
			long  m_lStartTime = System.currentTimeMillis(); /*Time Stopwatch started*/
			long  m_lStopTime = 0L;  /*Time Stopwatch stopped*/

			String sSQL = null;

			try {

				debug(3 , "executing callGBL8108");

				String sDatabase = "opicmpdh";
				debug(3 , "database needed for GBL8108 is " + sDatabase);
				Connection con = getDBConnection( sDatabase, "GBL8108");


				try {
					/* check input */
					test(c_Enterprise != null ,  "GBL8108:Enterprise is null");
 					debug(4,"GBL8108:enterprise:length = " +c_Enterprise.getBytes("UTF8").length);
					test(c_Enterprise.getBytes("UTF8").length <= 16,  "GBL8108:enterprise length not <= 16 [passed length=" + c_Enterprise.getBytes("UTF8").length +"]");

					test(c_RoleCode != null ,  "GBL8108:RoleCode is null");
 					debug(4,"GBL8108:roleCode:length = " +c_RoleCode.getBytes("UTF8").length);
					test(c_RoleCode.getBytes("UTF8").length <= 16,  "GBL8108:roleCode length not <= 16 [passed length=" + c_RoleCode.getBytes("UTF8").length +"]");

					test(c_EntityType != null ,  "GBL8108:EntityType is null");
 					debug(4,"GBL8108:entityType:length = " +c_EntityType.getBytes("UTF8").length);
					test(c_EntityType.getBytes("UTF8").length <= 32,  "GBL8108:entityType length not <= 32 [passed length=" + c_EntityType.getBytes("UTF8").length +"]");

					test(c_StartDate != null , "GBL8108:StartDate is null");
 					debug(4,"GBL8108:startDate:length = " +c_StartDate.getBytes("UTF8").length);
					// The expected pattern 'yyyy-MM-dd-HH.mm.ss.SSS000' is exactly 26 characters
					// (4+1+2+1+2+1+2+1+2+1+2+1+6), matching this limit. The length check runs
					// before the format check.
					test(c_StartDate.getBytes("UTF8").length <= 26,  "GBL8108:startDate length not <= 26 [passed length=" + c_StartDate.getBytes("UTF8").length +"]");
					test(Validate.isoDate(c_StartDate), "GBL8108:startDate is not a valid ISO date ["+c_StartDate+"] should be \'yyyy-MM-dd-HH.mm.ss.SSS000\'");

					test(c_EndDate != null , "GBL8108:EndDate is null");
 					debug(4,"GBL8108:endDate:length = " +c_EndDate.getBytes("UTF8").length);
					test(c_EndDate.getBytes("UTF8").length <= 26,  "GBL8108:endDate length not <= 26 [passed length=" + c_EndDate.getBytes("UTF8").length +"]");
					test(Validate.isoDate(c_EndDate), "GBL8108:endDate is not a valid ISO date ["+c_EndDate+"] should be \'yyyy-MM-dd-HH.mm.ss.SSS000\'");


						StringBuffer tmpStr = new StringBuffer();
						tmpStr.append(""+c_ReturnStatus);
tmpStr.append(":"+c_Sequence);
tmpStr.append(":"+ c_Enterprise);
tmpStr.append(":"+ c_RoleCode);
tmpStr.append(":"+ c_EntityType);
tmpStr.append(":"+ c_StartDate);
tmpStr.append(":"+ c_EndDate);


						String tmp = new String(tmpStr);
						debug(3 ,"GBL8108 SPPARMS " + tmp);

					} catch (java.io.UnsupportedEncodingException ex){
						debug(0 , "Threw an exception checking byte length " + ex);
				}

				if (LogUsage()) {
					if (!"GBL8108".equals("GBL9981")){
					    record_transaction("GBL8108");
					}
				}

				/* Built SQL String   */
				sSQL = "CALL opicm.GBL8108(?,?,?,?,?,?,?)";

				test(con != null , "callGBL8108:Connection handle is null");
				isPending("callGBL8108");
				m_cstmtHandle = con.prepareCall(sSQL);
			    test(m_cstmtHandle != null , "callGBL8108:Statement handle is null");
			    m_cstmtHandle.registerOutParameter(1, java.sql.Types.INTEGER);

			    /* Build the callGBL8108 call */

			    // Parms for GBL8108

			    //  INOUT - ReturnStatus
					m_cstmtHandle.setInt(1, c_ReturnStatus.intValue());

					//  IN - Sequence
					m_cstmtHandle.setInt(2, c_Sequence);

					//  IN - Enterprise
					m_cstmtHandle.setString(3, c_Enterprise);

					//  IN - RoleCode
					m_cstmtHandle.setString(4, c_RoleCode);

					//  IN - EntityType
					m_cstmtHandle.setString(5, c_EntityType);

					//  IN - StartDate
					m_cstmtHandle.setString(6, c_StartDate);

					//  IN - EndDate
					m_cstmtHandle.setString(7, c_EndDate);

				// Execute callGBL8108

				m_rs = m_cstmtHandle.executeQuery();

				// Return value of parm "ReturnStatus"
				c_ReturnStatus.setValue( m_cstmtHandle.getInt (1) );

			} catch(RuntimeException ce) {
				MiddlewareException mwE = new MiddlewareException("(callGBL8108) RuntimeException: " + ce );
				debug(0 , "RuntimeException trapped at callGBL8108: " + ce);
				StringWriter errText = new StringWriter();
				PrintWriter errExp = new PrintWriter(errText);
				ce.printStackTrace(errExp);
				String realText = errText.toString();
				debug(0 , "" + realText);
				debug(3 , "exiting callGBL8108 - error");
				throw mwE;
			} catch(Exception e) {
				MiddlewareException mwE = new MiddlewareException("(callGBL8108) Exception: " + e );
				debug(0 , "Exception trapped at callGBL8108: " + e);
				debug(3 , "exiting callGBL8108 - error");
				throw mwE;
			} finally {
			  m_lStopTime = System.currentTimeMillis(); /*Time Stopwatch stopped*/
			  debug(2 , "timing GBL8108 " + Stopwatch.format((m_lStopTime - m_lStartTime)));
			}
			debug(3 , "exiting callGBL8108");
		 return m_rs;
	}


	/**
	 * Runs as an update like callGBL8105 and returns nothing. Only c_Enterprise is checked, for
	 * null and for at most 16 UTF-8 bytes.
	 */
	public final void callGBL8109 (ReturnStatus c_ReturnStatus,  int c_Sequence,  String c_Enterprise )
    throws MiddlewareException {

			new ReturnID(0);

			long  m_lStartTime = System.currentTimeMillis(); /*Time Stopwatch started*/
			long  m_lStopTime = 0L;  /*Time Stopwatch stopped*/

			String sSQL = null;

			try {

				debug(3 , "executing callGBL8109");

				String sDatabase = "opicmpdh";
				debug(3 , "database needed for GBL8109 is " + sDatabase);
				Connection con = getDBConnection( sDatabase, "GBL8109");


				try {
					/* check input */
					test(c_Enterprise != null ,  "GBL8109:Enterprise is null");
 					debug(4,"GBL8109:enterprise:length = " +c_Enterprise.getBytes("UTF8").length);
					test(c_Enterprise.getBytes("UTF8").length <= 16,  "GBL8109:enterprise length not <= 16 [passed length=" + c_Enterprise.getBytes("UTF8").length +"]");


						StringBuffer tmpStr = new StringBuffer();
						tmpStr.append(""+c_ReturnStatus);
tmpStr.append(":"+c_Sequence);
tmpStr.append(":"+ c_Enterprise);


						String tmp = new String(tmpStr);
						debug(3 ,"GBL8109 SPPARMS " + tmp);

					} catch (java.io.UnsupportedEncodingException ex){
						debug(0 , "Threw an exception checking byte length " + ex);
				}

				if (LogUsage()) {
					if (!"GBL8109".equals("GBL9981")){
					    record_transaction("GBL8109");
					}
				}

				/* Built SQL String   */
				sSQL = "CALL opicm.GBL8109(?,?,?)";

				test(con != null , "callGBL8109:Connection handle is null");
				isPending("callGBL8109");
				m_cstmtHandle = con.prepareCall(sSQL);
			    test(m_cstmtHandle != null , "callGBL8109:Statement handle is null");
			    m_cstmtHandle.registerOutParameter(1, java.sql.Types.INTEGER);

			    /* Build the callGBL8109 call */

			    // Parms for GBL8109

			    //  INOUT - ReturnStatus
					m_cstmtHandle.setInt(1, c_ReturnStatus.intValue());

					//  IN - Sequence
					m_cstmtHandle.setInt(2, c_Sequence);

					//  IN - Enterprise
					m_cstmtHandle.setString(3, c_Enterprise);

				// Execute callGBL8109

				m_cstmtHandle.executeUpdate();

				// Return value of parm "ReturnStatus"
				c_ReturnStatus.setValue( m_cstmtHandle.getInt (1) );


			} catch(RuntimeException ce) {
				MiddlewareException mwE = new MiddlewareException("(callGBL8109) RuntimeException: " + ce );
				debug(0 , "RuntimeException trapped at callGBL8109: " + ce);
				StringWriter errText = new StringWriter();
				PrintWriter errExp = new PrintWriter(errText);
				ce.printStackTrace(errExp);
				String realText = errText.toString();
				debug(0 , "" + realText);
				debug(3 , "exiting callGBL8109 - error");
				throw mwE;
			} catch(Exception e) {
				MiddlewareException mwE = new MiddlewareException("(callGBL8109) Exception: " + e );
				debug(0 , "Exception trapped at callGBL8109: " + e);
				debug(3 , "exiting callGBL8109 - error");
				throw mwE;
			} finally {
			  m_lStopTime = System.currentTimeMillis(); /*Time Stopwatch stopped*/
			  debug(2 , "timing GBL8109 " + Stopwatch.format((m_lStopTime - m_lStartTime)));
			}
			debug(3 , "exiting callGBL8109");
		 return;
	}

}
