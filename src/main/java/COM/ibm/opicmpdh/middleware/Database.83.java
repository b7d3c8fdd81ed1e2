package COM.ibm.opicmpdh.middleware;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;

/**
 * Wraps calls to opicm stored procedures. Every call method follows the same sequence: get a
 * connection, check and log the arguments, prepare the CALL, bind the parameters in placeholder
 * order, run it, and copy parameter 1 back into the caller's ReturnStatus.
 */
public final class Database {

    /**
     * Holds the statement from the latest call on this instance. The ResultSet a call returns
     * comes from this statement, and the next call on this instance replaces the reference.
     */
    private CallableStatement m_cstmtHandle = null;

/**
* callGBL8601
*
* This method will CALL opicm.GBL8601 on the database.
*
* @param Enterprise [IN] string(16)
* @param OPWGType [IN] string(32)
* @param Status [INOUT]
*        In: The value passed to GBL8601.
*       Out: The return code of GBL8601.
* @param Number [IN] integer
* @param ValOn [IN] ISODate string(26)
* @param EffOn [IN] ISODate string(26)
* @return ResultSet rtnResultSet The ResultSet of GBL8601.
* @throws MiddlewareException if the call fails.
*/
public final ResultSet callGBL8601(ReturnStatus Status,String Enterprise,String OPWGType,int Number,String ValOn,String EffOn) throws MiddlewareException {
   // Checks, transaction logging and binding all run inside one try. Any failure from them reaches
   // the caller as a MiddlewareException, and the timing line in finally is logged whether the
   // call succeeds or fails.
   Connection dbConnection = null;
   String SPName = "GBL8601";
   String sp = "CALL opicm.GBL8601(?,?,?,?,?,?)";
   long startTime = 0;
   String spParms = null;
   ReturnID dBRC = new ReturnID(0);
   String dBRS0 = (String)null;
   StringWriter sw = null;
   ResultSet rtnResultSet = null;
   // Starts as the entry timestamp; the finally block turns it into elapsed milliseconds.
   long elapsedTime = System.currentTimeMillis();
   startTime = 0;
   String dbName = null;

   try {
      debug(3,"executing " + "call" + SPName);
      // The connection is looked up by this name together with the procedure name.
      dbName = "opicmpdh";
      debug(3,"database needed for " + SPName + " is " + dbName);

      dbConnection = getDBConnection(dbName,SPName);

      // validate and log the parameters
      try {
         test(Enterprise != null,SPName.concat(":Enterprise is null"));
         // Limits are counted in UTF-8 bytes, not characters. For example, 16 ASCII letters meet
         // the 16-byte limit, but 9 accented letters such as é take 18 bytes and fail it.
         debug(4,SPName.concat(":enterprise:length = ").concat("" + Enterprise.getBytes("UTF8").length));
         test(Enterprise.getBytes("UTF8").length <= 16,SPName.concat(":enterprise length not <= 16 [passed length=").concat("" + Enterprise.getBytes("UTF8").length + "]"));
         test(OPWGType != null,SPName.concat(":OPWGType is null"));
         debug(4,SPName.concat(":opwgType:length = ").concat("" + OPWGType.getBytes("UTF8").length));
         test(OPWGType.getBytes("UTF8").length <= 32,SPName.concat(":opwgType length not <= 32 [passed length=").concat("" + OPWGType.getBytes("UTF8").length + "]"));
         test(ValOn != null,SPName.concat(":ValOn is null"));
         debug(4,SPName.concat(":valOn:length = ").concat("" + ValOn.getBytes("UTF8").length));
         test(ValOn.getBytes("UTF8").length <= 26,SPName.concat(":valOn length not <= 26 [passed length=").concat("" + ValOn.getBytes("UTF8").length + "]"));
         // The expected format is exactly 26 ASCII characters: 20 digits (4+2+2 for the date,
         // 2+2+2 for the time, 6 for the fraction) plus 6 separators. A well-formed date therefore
         // also meets the 26-byte limit.
         test(Validate.isoDate(ValOn),SPName.concat(":valOn is not a valid ISO date [").concat(ValOn + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'"));
         test(EffOn != null,SPName.concat(":EffOn is null"));
         debug(4,SPName.concat(":effOn:length = ").concat("" + EffOn.getBytes("UTF8").length));
         test(EffOn.getBytes("UTF8").length <= 26,SPName.concat(":effOn length not <= 26 [passed length=").concat("" + EffOn.getBytes("UTF8").length + "]"));
         test(Validate.isoDate(EffOn),SPName.concat(":effOn is not a valid ISO date [").concat(EffOn + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'"));

         // Builds the logged argument line in call order, joined by colons. For example, the
         // Status text is followed by ":ENT1:TYPEA:5:" and then the two dates.
         StringBuffer tmpSB = new StringBuffer("");
         String tmp = "" + Status;
         tmpSB.append(tmp);
         tmpSB.append(":" + Enterprise);
         tmpSB.append(":" + OPWGType);
         tmpSB.append(":" + Number);
         tmpSB.append(":" + ValOn);
         tmpSB.append(":" + EffOn);

         tmp = new String(tmpSB);
         spParms = tmp;

         debug(3,SPName.concat(" SPPARMS ").concat(spParms));

      } catch(UnsupportedEncodingException qq) {
         // Only getBytes throws this. When it does, the rest of this block, including the
         // parameter log line, is skipped and the call still goes ahead.
         debug(0,"Threw an exception checking byte length " + qq);
      }

      // SPName is fixed to GBL8601 here, so the transaction is recorded whenever LogUsage() is
      // true.
      if (LogUsage() && SPName.equals("GBL9981") == false) {
         record_transaction(SPName);
      }

      test(dbConnection != null,"call".concat(SPName).concat(":Connection handle is null"));
      isPending("call".concat(SPName));
      // The SQL has six placeholders, so the binds below must cover positions 1 to 6 in the
      // procedure's parameter order.
      m_cstmtHandle = dbConnection.prepareCall(sp);
      test(m_cstmtHandle != null,"call".concat(SPName).concat(":Statement handle is null"));

            // call the stored procedure
      m_cstmtHandle.registerOutParameter(1,4);
      // Position 1 is INOUT. It was registered above as an OUT parameter of JDBC type 4, INTEGER,
      // and here it receives the incoming status value.
      m_cstmtHandle.setInt(1,Status.intValue());
      m_cstmtHandle.setString(2, Enterprise);
      m_cstmtHandle.setString(3, OPWGType);
      // Number is bound as given, with no range check, so zero or negative values reach the
      // procedure.
      m_cstmtHandle.setInt(4,Number);
      m_cstmtHandle.setString(5, ValOn);
      m_cstmtHandle.setString(6, EffOn);

      // This must run before getInt(1), because the OUT value of position 1 is read only after
      // execution; that value then overwrites the caller's Status.
      rtnResultSet = m_cstmtHandle.executeQuery();

      // Get the return codes
      Status.setValue( m_cstmtHandle.getInt(1));

   }catch(RuntimeException rex) {
      // RuntimeException is caught before Exception because the broader catch would otherwise make
      // this one unreachable. Only this branch logs the full stack trace.
      MiddlewareException mwx = new MiddlewareException("(" + "call" + SPName + ") RuntimeException: " + rex);
      debug(0,"RuntimeException trapped at " + "call" +  SPName + ": " + rex);
      sw = new StringWriter();
      PrintWriter pw = new PrintWriter(sw);
      rex.printStackTrace(pw);
      String s = sw.toString();
      debug(0,"" + s);
      debug(3,"exiting " + "call" + SPName + " - error");
      throw mwx;

   }catch(Exception ex) {
      // Covers SQLException from prepare, bind, execute and getInt(1). The message keeps the
      // procedure name and the exception text.
      MiddlewareException mwx = new MiddlewareException("(" + "call" + SPName + ") Exception: " + ex);
      debug(0,"Exception trapped at " + "call" +  SPName + ": " + ex);
      debug(3,"exiting " + "call" + SPName + " - error");
      throw mwx;
   }finally {
      // Runs on both success and failure, so every call leaves one timing line at level 2.
      elapsedTime = System.currentTimeMillis() - elapsedTime;
      debug(2,"timing " + SPName + " " + Stopwatch.format(elapsedTime));
   }

   debug(3,"exiting " + "call" + SPName);
   return rtnResultSet;

} // end of callGBL8601
/**
* callGBL8602
*
* This method will CALL opicm.GBL8602 on the database.
*
* @param Enterprise [IN] string(16)
* @param OPType [IN] string(32)
* @param OPWGType [IN] string(32)
* @param Status [INOUT]
*        In: The current Return Status.
*       Out: The return code of GBL8602.
* @param Number [IN] integer
* @param ValOn [IN] ISODate string(26)
* @param EffOn [IN] ISODate string(26)
* @param ReverseInd [IN] integer
* @return ResultSet rtnResultSet
* @throws MiddlewareException if the call fails.
*/
public final ResultSet callGBL8602(ReturnStatus Status,String Enterprise,String OPType,String OPWGType,int Number,String ValOn,String EffOn,int ReverseInd) throws MiddlewareException {   String SPName = "GBL8602";
   // Same sequence as callGBL8601, with OPType also checked against 32 bytes. ReverseInd is passed
   // through unchecked as position 8.
   String sp = "CALL opicm.GBL8602(?,?,?,?,?,?,?,?)";
   long startTime = 0;
   String spParms = null;
   ReturnID dBRC = new ReturnID(0);
   String dBRS0 = (String)null;
   Connection dbConnection = null;
   StringWriter sw = null;
   ResultSet rtnResultSet = null;
   long elapsedTime = System.currentTimeMillis();
   startTime = 0;
   String dbName = null;

   try {
      debug(3,"executing " + "call" + SPName);
      dbName = "opicmpdh";
      debug(3,"database needed for " + SPName + " is " + dbName);

      dbConnection = getDBConnection(dbName,SPName);

      // validate and log the parameters
      try {
         test(Enterprise != null,SPName.concat(":Enterprise is null"));
         debug(4,SPName.concat(":enterprise:length = ").concat("" + Enterprise.getBytes("UTF8").length));
         test(Enterprise.getBytes("UTF8").length <= 16,SPName.concat(":enterprise length not <= 16 [passed length=").concat("" + Enterprise.getBytes("UTF8").length + "]"));
         test(OPType != null,SPName.concat(":OPType is null"));
         debug(4,SPName.concat(":opType:length = ").concat("" + OPType.getBytes("UTF8").length));
         test(OPType.getBytes("UTF8").length <= 32,SPName.concat(":opType length not <= 32 [passed length=").concat("" + OPType.getBytes("UTF8").length + "]"));
         test(OPWGType != null,SPName.concat(":OPWGType is null"));
         debug(4,SPName.concat(":opwgType:length = ").concat("" + OPWGType.getBytes("UTF8").length));
         test(OPWGType.getBytes("UTF8").length <= 32,SPName.concat(":opwgType length not <= 32 [passed length=").concat("" + OPWGType.getBytes("UTF8").length + "]"));
         test(ValOn != null,SPName.concat(":ValOn is null"));
         debug(4,SPName.concat(":valOn:length = ").concat("" + ValOn.getBytes("UTF8").length));
         test(ValOn.getBytes("UTF8").length <= 26,SPName.concat(":valOn length not <= 26 [passed length=").concat("" + ValOn.getBytes("UTF8").length + "]"));
         test(Validate.isoDate(ValOn),SPName.concat(":valOn is not a valid ISO date [").concat(ValOn + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'"));
         test(EffOn != null,SPName.concat(":EffOn is null"));
         debug(4,SPName.concat(":effOn:length = ").concat("" + EffOn.getBytes("UTF8").length));
         test(EffOn.getBytes("UTF8").length <= 26,SPName.concat(":effOn length not <= 26 [passed length=").concat("" + EffOn.getBytes("UTF8").length + "]"));
         test(Validate.isoDate(EffOn),SPName.concat(":effOn is not a valid ISO date [").concat(EffOn + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'"));

         StringBuffer tmpSB = new StringBuffer("");
         String tmp = "" + Status;
         tmpSB.append(tmp);
         tmpSB.append(":" + Enterprise);
         tmpSB.append(":" + OPType);
         tmpSB.append(":" + OPWGType);
         tmpSB.append(":" + Number);
         tmpSB.append(":" + ValOn);
         tmpSB.append(":" + EffOn);
         // ReverseInd is logged last, matching its position as the last placeholder.
         tmpSB.append(":" + ReverseInd);

         tmp = new String(tmpSB);
         spParms = tmp;

         debug(3,SPName.concat(" SPPARMS ").concat(spParms));

      } catch(UnsupportedEncodingException qq) {
         debug(0,"Threw an exception checking byte length " + qq);
      }

      if (LogUsage() && SPName.equals("GBL9981") == false) {
         record_transaction(SPName);
      }

      test(dbConnection != null,"call".concat(SPName).concat(":Connection handle is null"));
      isPending("call".concat(SPName));
      // Eight placeholders. OPType is bound before OPWGType, and both allow 32 bytes, so swapping
      // the two arguments at a call site passes the checks but sends each value to the other's
      // position.
      m_cstmtHandle = dbConnection.prepareCall(sp);
      test(m_cstmtHandle != null,"call".concat(SPName).concat(":Statement handle is null"));

            // call the stored procedure
      m_cstmtHandle.registerOutParameter(1,4);
      // Position 1 is INOUT here as well; it is registered as INTEGER above and read back after
      // execution.
      m_cstmtHandle.setInt(1,Status.intValue());
      m_cstmtHandle.setString(2, Enterprise);
      m_cstmtHandle.setString(3, OPType);
      m_cstmtHandle.setString(4, OPWGType);
      m_cstmtHandle.setInt(5,Number);
      m_cstmtHandle.setString(6, ValOn);
      m_cstmtHandle.setString(7, EffOn);
      m_cstmtHandle.setInt(8,ReverseInd);

      rtnResultSet = m_cstmtHandle.executeQuery();

      // Get the return codes
      Status.setValue( m_cstmtHandle.getInt(1));

   }catch(RuntimeException rex) {
      MiddlewareException mwx = new MiddlewareException("(" + "call" + SPName + ") RuntimeException: " + rex);
      debug(0,"RuntimeException trapped at " + "call" +  SPName + ": " + rex);
      sw = new StringWriter();
      PrintWriter pw = new PrintWriter(sw);
      rex.printStackTrace(pw);
      String s = sw.toString();
      debug(0,"" + s);
      debug(3,"exiting " + "call" + SPName + " - error");
      throw mwx;

   }catch(Exception ex) {
      MiddlewareException mwx = new MiddlewareException("(" + "call" + SPName + ") Exception: " + ex);
      debug(0,"Exception trapped at " + "call" +  SPName + ": " + ex);
      debug(3,"exiting " + "call" + SPName + " - error");
      throw mwx;
   }finally {
      elapsedTime = System.currentTimeMillis() - elapsedTime;
      debug(2,"timing " + SPName + " " + Stopwatch.format(elapsedTime));
   }

   debug(3,"exiting " + "call" + SPName);
   return rtnResultSet;

}
/**
* callGBL8610
*
* This method will CALL opicm.GBL8610 on the database.
*
* @param Enterprise [IN] string(16)
* @param RoleCode [IN] string(32)
* @param AttributeCode [IN] string(32)
* @param Status [INOUT]
*        In: The current Return Status.
*       Out: The return code of GBL8610.
* @param Number [IN] integer
* @param EffOn [IN] ISODate string(26), validated and passed as the valOn value
* @param ValOn [IN] ISODate string(26), validated and passed as the effOn value
* @exception MiddlewareException if the call fails.
*/
public final ResultSet callGBL8610(ReturnStatus Status,String Enterprise,String RoleCode,String AttributeCode,int Number,String EffOn,String ValOn) throws MiddlewareException {
   // Same sequence as callGBL8601, but EffOn comes before ValOn both in the argument list and in
   // bound positions 6 and 7.
   String SPName = "GBL8610";
   String sp = "CALL opicm.GBL8610(?,?,?,?,?,?,?)";
   long startTime = 0;
   String spParms = null;
   ReturnID dBRC = new ReturnID(0);
   String dBRS0 = (String)null;
   Connection dbConnection = null;
   StringWriter sw = null;
   ResultSet rtnResultSet = null;
   long elapsedTime = System.currentTimeMillis();
   startTime = 0;
   String dbName = null;

   try {
      debug(3,"executing " + "call" + SPName);
      dbName = "opicmpdh";
      debug(3,"database needed for " + SPName + " is " + dbName);

      dbConnection = getDBConnection(dbName,SPName);

      // validate and log the parameters
      try {
         test(Enterprise != null,SPName.concat(":Enterprise is null"));
         debug(4,SPName.concat(":enterprise:length = ").concat("" + Enterprise.getBytes("UTF8").length));
         test(Enterprise.getBytes("UTF8").length <= 16,SPName.concat(":enterprise length not <= 16 [passed length=").concat("" + Enterprise.getBytes("UTF8").length + "]"));
         test(RoleCode != null,SPName.concat(":RoleCode is null"));
         debug(4,SPName.concat(":roleCode:length = ").concat("" + RoleCode.getBytes("UTF8").length));
         test(RoleCode.getBytes("UTF8").length <= 32,SPName.concat(":roleCode length not <= 32 [passed length=").concat("" + RoleCode.getBytes("UTF8").length + "]"));
         test(AttributeCode != null,SPName.concat(":AttributeCode is null"));
         debug(4,SPName.concat(":attributeCode:length = ").concat("" + AttributeCode.getBytes("UTF8").length));
         test(AttributeCode.getBytes("UTF8").length <= 32,SPName.concat(":attributeCode length not <= 32 [passed length=").concat("" + AttributeCode.getBytes("UTF8").length + "]"));
         // Messages in this block say valOn for the EffOn argument and effOn for the ValOn
         // argument, following the positions they are bound to rather than the argument names.
         test(EffOn != null,SPName.concat(":ValOn is null"));
         debug(4,SPName.concat(":valOn:length = ").concat("" + EffOn.getBytes("UTF8").length));
         test(EffOn.getBytes("UTF8").length <= 26,SPName.concat(":valOn length not <= 26 [passed length=").concat("" + EffOn.getBytes("UTF8").length + "]"));
         test(Validate.isoDate(EffOn),SPName.concat(":valOn is not a valid ISO date [").concat(EffOn + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'"));
         test(ValOn != null,SPName.concat(":EffOn is null"));
         debug(4,SPName.concat(":effOn:length = ").concat("" + ValOn.getBytes("UTF8").length));
         test(ValOn.getBytes("UTF8").length <= 26,SPName.concat(":effOn length not <= 26 [passed length=").concat("" + ValOn.getBytes("UTF8").length + "]"));
         test(Validate.isoDate(ValOn),SPName.concat(":effOn is not a valid ISO date [").concat(ValOn + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'"));

         StringBuffer tmpSB = new StringBuffer("");
         String tmp = "" + Status;
         tmpSB.append(tmp);
         tmpSB.append(":" + Enterprise);
         tmpSB.append(":" + RoleCode);
         tmpSB.append(":" + AttributeCode);
         tmpSB.append(":" + Number);
         // The log line keeps the argument order, so the EffOn value appears before the ValOn
         // value.
         tmpSB.append(":" + EffOn);
         tmpSB.append(":" + ValOn);

         tmp = new String(tmpSB);
         spParms = tmp;

         debug(3,SPName.concat(" SPPARMS ").concat(spParms));

      } catch(UnsupportedEncodingException qq) {
         debug(0,"Threw an exception checking byte length " + qq);
      }

      if (LogUsage() && SPName.equals("GBL9981") == false) {
         record_transaction(SPName);
      }

      test(dbConnection != null,"call".concat(SPName).concat(":Connection handle is null"));
      isPending("call".concat(SPName));
      m_cstmtHandle = dbConnection.prepareCall(sp);
      // Seven placeholders: status, three strings, Number, and the two dates.
      test(m_cstmtHandle != null,"call".concat(SPName).concat(":Statement handle is null"));

      m_cstmtHandle.registerOutParameter(1,4);
      m_cstmtHandle.setInt(1,Status.intValue());
      m_cstmtHandle.setString(2, Enterprise);
      // RoleCode and AttributeCode both allow 32 bytes, so swapping them at a call site passes the
      // checks but reverses their meaning for the procedure.
      m_cstmtHandle.setString(3, RoleCode);
      m_cstmtHandle.setString(4, AttributeCode);
      // Number is bound as given, with no range check.
      m_cstmtHandle.setInt(5,Number);
      m_cstmtHandle.setString(6, EffOn);
      m_cstmtHandle.setString(7, ValOn);

      // call the stored procedure
      rtnResultSet = m_cstmtHandle.executeQuery();

      // Get the return codes
      Status.setValue( m_cstmtHandle.getInt(1));

   }catch(RuntimeException rex) {
      MiddlewareException mwx = new MiddlewareException("(" + "call" + SPName + ") RuntimeException: " + rex);
      debug(0,"RuntimeException trapped at " + "call" +  SPName + ": " + rex);
      sw = new StringWriter();
      PrintWriter pw = new PrintWriter(sw);
      rex.printStackTrace(pw);
      String s = sw.toString();
      debug(0,"" + s);
      debug(3,"exiting " + "call" + SPName + " - error");
      throw mwx;

   }catch(Exception ex) {
      MiddlewareException mwx = new MiddlewareException("(" + "call" + SPName + ") Exception: " + ex);
      debug(0,"Exception trapped at " + "call" +  SPName + ": " + ex);
      debug(3,"exiting " + "call" + SPName + " - error");
      throw mwx;
   }finally {
      elapsedTime = System.currentTimeMillis() - elapsedTime;
      debug(2,"timing " + SPName + " " + Stopwatch.format(elapsedTime));
   }

   debug(3,"exiting " + "call" + SPName);
   return  rtnResultSet;

}
/**
* callGBL8611
*
* This method will CALL opicm.GBL8611 on the database.
*
* @param Enterprise [IN] string(16)
* @param AttributeCode [IN] string(32)
* @param Status [INOUT]
*        In: The value passed to GBL8611.
*       Out: The return code of GBL8611.
* @param ValOn [IN] ISODate string(26)
* @param EffOn [IN] ISODate string(26)
* @return ResultSet rtnResultSet The ResultSet of GBL8611.
* @throws MiddlewareException if the call fails.
*/
public final ResultSet callGBL8611(ReturnStatus Status,String Enterprise,String AttributeCode,String ValOn,String EffOn) throws MiddlewareException {
   // Same sequence as callGBL8601, with five placeholders and no Number argument.
   Connection dbConnection = null;
   String SPName = "GBL8611";
   String sp = "CALL opicm.GBL8611(?,?,?,?,?)";
   long startTime = 0;
   String spParms = null;
   ReturnID dBRC = new ReturnID(0);
   String dBRS0 = (String)null;
   StringWriter sw = null;
   ResultSet rtnResultSet = null;
   long elapsedTime = System.currentTimeMillis();
   startTime = 0;
   String dbName = null;

   try {
      debug(3,"executing " + "call" + SPName);
      dbName = "opicmpdh";
      debug(3,"database needed for " + SPName + " is " + dbName);

      dbConnection = getDBConnection(dbName,SPName);

      // validate and log the parameters
      try {
         test(Enterprise != null,SPName.concat(":Enterprise is null"));
         debug(4,SPName.concat(":enterprise:length = ").concat("" + Enterprise.getBytes("UTF8").length));
         test(Enterprise.getBytes("UTF8").length <= 16,SPName.concat(":enterprise length not <= 16 [passed length=").concat("" + Enterprise.getBytes("UTF8").length + "]"));
         test(AttributeCode != null,SPName.concat(":AttributeCode is null"));
         debug(4,SPName.concat(":attributeCode:length = ").concat("" + AttributeCode.getBytes("UTF8").length));
         // AttributeCode shares the 32-byte limit used by callGBL8610 for the same argument name.
         test(AttributeCode.getBytes("UTF8").length <= 32,SPName.concat(":attributeCode length not <= 32 [passed length=").concat("" + AttributeCode.getBytes("UTF8").length + "]"));
         test(ValOn != null,SPName.concat(":ValOn is null"));
         debug(4,SPName.concat(":valOn:length = ").concat("" + ValOn.getBytes("UTF8").length));
         test(ValOn.getBytes("UTF8").length <= 26,SPName.concat(":valOn length not <= 26 [passed length=").concat("" + ValOn.getBytes("UTF8").length + "]"));
         test(Validate.isoDate(ValOn),SPName.concat(":valOn is not a valid ISO date [").concat(ValOn + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'"));
         test(EffOn != null,SPName.concat(":EffOn is null"));
         debug(4,SPName.concat(":effOn:length = ").concat("" + EffOn.getBytes("UTF8").length));
         test(EffOn.getBytes("UTF8").length <= 26,SPName.concat(":effOn length not <= 26 [passed length=").concat("" + EffOn.getBytes("UTF8").length + "]"));
         test(Validate.isoDate(EffOn),SPName.concat(":effOn is not a valid ISO date [").concat(EffOn + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'"));

         StringBuffer tmpSB = new StringBuffer("");
         String tmp = "" + Status;
         tmpSB.append(tmp);
         tmpSB.append(":" + Enterprise);
         tmpSB.append(":" + AttributeCode);
         tmpSB.append(":" + ValOn);
         tmpSB.append(":" + EffOn);

         tmp = new String(tmpSB);
         spParms = tmp;

         debug(3,SPName.concat(" SPPARMS ").concat(spParms));

      } catch(UnsupportedEncodingException qq) {
         debug(0,"Threw an exception checking byte length " + qq);
      }

      if (LogUsage() && SPName.equals("GBL9981") == false) {
         record_transaction(SPName);
      }

      test(dbConnection != null,"call".concat(SPName).concat(":Connection handle is null"));
      isPending("call".concat(SPName));
      // The five binds below must match positions 1 to 5 in the procedure's parameter order.
      m_cstmtHandle = dbConnection.prepareCall(sp);
      test(m_cstmtHandle != null,"call".concat(SPName).concat(":Statement handle is null"));

      m_cstmtHandle.registerOutParameter(1,4);
      // Position 1 is INOUT: registered as INTEGER above, set from Status here, and read back
      // after executeQuery.
      m_cstmtHandle.setInt(1,Status.intValue());
      m_cstmtHandle.setString(2, Enterprise);
      m_cstmtHandle.setString(3, AttributeCode);
      m_cstmtHandle.setString(4, ValOn);
      m_cstmtHandle.setString(5, EffOn);

      rtnResultSet = m_cstmtHandle.executeQuery();

      // Get the return codes
      Status.setValue( m_cstmtHandle.getInt(1));

   }catch(RuntimeException rex) {
      // As in callGBL8601, runtime failures are logged with their stack trace and rethrown as
      // MiddlewareException.
      MiddlewareException mwx = new MiddlewareException("(" + "call" + SPName + ") RuntimeException: " + rex);
      debug(0,"RuntimeException trapped at " + "call" +  SPName + ": " + rex);
      sw = new StringWriter();
      PrintWriter pw = new PrintWriter(sw);
      rex.printStackTrace(pw);
      String s = sw.toString();
      debug(0,"" + s);
      debug(3,"exiting " + "call" + SPName + " - error");
      throw mwx;

   }catch(Exception ex) {
      MiddlewareException mwx = new MiddlewareException("(" + "call" + SPName + ") Exception: " + ex);
      debug(0,"Exception trapped at " + "call" +  SPName + ": " + ex);
      debug(3,"exiting " + "call" + SPName + " - error");
      throw mwx;
   }finally {
      // Logged on success and failure alike.
      elapsedTime = System.currentTimeMillis() - elapsedTime;
      debug(2,"timing " + SPName + " " + Stopwatch.format(elapsedTime));
   }

   debug(3,"exiting " + "call" + SPName);
   return rtnResultSet;

} // end of callGBL8611
} // end of Database class.
