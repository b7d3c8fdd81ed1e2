package COM.ibm.opicmpdh.middleware;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Types;

/**
 * Each call method runs one stored procedure in the opicm schema on the "opicmpdh" data source.
 * Placeholder 1 is always an integer status, and the remaining arguments are bound in their
 * declared order.
 */
public final class Database {
  /**
   * Holds the statement of the most recent call. Each call method replaces it with a newly
   * prepared statement.
   */
  private CallableStatement m_cstmtHandle = null;

  public final void callGBL8986(ReturnStatus returnStatus_o,
      String enterprise_i, String countrylist_i, String featentitytype_i,
      int padditionalrows_i, int panticipate_i)
  throws MiddlewareException{


    Connection connection=null;
    ReturnID returnId_o = new ReturnID(0);
    long endTime=0;
    long intervalTime =0;
    long startTime= System.currentTimeMillis();
    try{
      String dbName = null;

      debug(3,"executing callGBL8986");

      //Set data source
      dbName = "opicmpdh";
      debug(3,"database needed for GBL8986 is "   + dbName);
      connection =  getDBConnection(dbName,"GBL8986");

      //Check the input paramers for length
      try {
        // Each null test comes before the getBytes call on the same argument. If a null still
        // reached getBytes, the NullPointerException would go to the RuntimeException handler and
        // come back to the caller as a MiddlewareException.
        test(enterprise_i!=null,"GBL8986:enterprise is null");
        debug(4,"GBL8986:enterprise:"   + "length = "   +  enterprise_i.getBytes("UTF8").length);
        // The limit is on UTF-8 bytes, not characters. "ABCDEFGH" is 8 bytes and passes, but four
        // two-byte characters plus one ASCII letter make 9 bytes and fail, although that is only 5
        // characters.
        test(enterprise_i.getBytes("UTF8").length<=8,"GBL8986:enterprise length not <= 8 [passed length="  +  enterprise_i.getBytes("UTF8").length +  "]");
        test(countrylist_i!=null,"GBL8986:countrylist is null");
        debug(4,"GBL8986:countrylist:"   + "length = "   +  countrylist_i.getBytes("UTF8").length);
        test(countrylist_i.getBytes("UTF8").length<=8,"GBL8986:countrylist length not <= 8 [passed length="  +  countrylist_i.getBytes("UTF8").length +  "]");
        test(featentitytype_i!=null,"GBL8986:featentitytype is null");
        debug(4,"GBL8986:featentitytype:"   + "length = "   +  featentitytype_i.getBytes("UTF8").length);
        // featentitytype_i may be up to 32 bytes, while the two int arguments are not checked at
        // all.
        test(featentitytype_i.getBytes("UTF8").length<=32,"GBL8986:featentitytype length not <= 32 [passed length="  +  featentitytype_i.getBytes("UTF8").length +  "]");

      // The log line is built only after the checks above, in the order status, then arguments.
      // Each piece is joined with ":", and null arguments appear as the text "null".
      StringBuffer inParmLog2 = new StringBuffer();
	    inParmLog2.append(returnStatus_o);
	    inParmLog2.append(":" + enterprise_i);
	    inParmLog2.append(":" + countrylist_i);
	    inParmLog2.append(":" + featentitytype_i);
	    inParmLog2.append(":" + padditionalrows_i);
	    inParmLog2.append(":" + panticipate_i);

	    String parmInputLog = new String(inParmLog2);
      debug(3,"GBL8986 SPPARMS " + parmInputLog);
      }catch (UnsupportedEncodingException uee){
        debug(0,"Threw an exception checking byte length " + uee);
      }

      //Is usage logging turned on?
      if (LogUsage()){
        if(!"GBL8986".equals("GBL9981")){
          // Usage is recorded before the statement is prepared, so a call that later fails in
          // prepareCall or executeUpdate has still been recorded.
          record_transaction("GBL8986");
        }
      }

      // There are 6 markers: the status, three strings, then padditionalrows_i and panticipate_i
      // as integers at placeholders 5 and 6.
      String callStr = "CALL opicm.GBL8986(?,?,?,?,?,?)";
      test(connection!=null,"callGBL8986:Connection handle is null");
      isPending("callGBL8986");
      m_cstmtHandle =  connection.prepareCall(callStr);
      test(m_cstmtHandle!=null,"callGBL8986:Statement handle is null");
      // This registration must come before execution. Without it, the getInt(1) read at line 82
      // has no registered output to return and fails with an SQLException.
      m_cstmtHandle.registerOutParameter(1,Types.INTEGER);
      // Placeholder 1 is both input and output. The caller's current status value is sent in, and
      // line 82 then overwrites the same ReturnStatus object with what the procedure returned.
      m_cstmtHandle.setInt(1,returnStatus_o.intValue());
      m_cstmtHandle.setString(2,enterprise_i);
      m_cstmtHandle.setString(3,countrylist_i);
      m_cstmtHandle.setString(4,featentitytype_i);
      m_cstmtHandle.setInt(5,padditionalrows_i);
      m_cstmtHandle.setInt(6,panticipate_i);
      m_cstmtHandle.executeUpdate();

      returnStatus_o.setValue(m_cstmtHandle.getInt(1));
    }catch(RuntimeException re){
      MiddlewareException mwex = new MiddlewareException
      ("(callGBL8986) RuntimeException: " + re) ;
      debug(0,"RuntimeException trapped at callGBL8986: "   + re);
      StringWriter sw = new StringWriter();
      PrintWriter pw = new PrintWriter(sw);
      re.printStackTrace(pw);
      String st = sw.toString();
      debug(0,""  + st);
      debug(3,"exiting callGBL8986 - error");
      throw  mwex ;

    } catch(Exception sqe){
      MiddlewareException mwex = new MiddlewareException
      ("(callGBL8986) Exception: " + sqe) ;
      debug(0,"Exception trapped at callGBL8986: "   + sqe);
      debug(3,"exiting callGBL8986 - error");
      throw  mwex ;

    }finally{
      // This runs on success and on both error paths, so every call logs its timing. The interval
      // covers getting the connection, the checks and the execution.
      endTime = System.currentTimeMillis();
      intervalTime = endTime-startTime;
      debug(2,"timing GBL8986 "   + Stopwatch.format(intervalTime));
    }
    // This line is reached only when no exception was thrown.
    debug(3,"exiting callGBL8986");
  }

  public final void callGBL8987(ReturnStatus returnStatus_o,
      String rim_p, int crn_p, String nla_p,
      int ppid_p)
  throws MiddlewareException{


    Connection connection=null;
    ReturnID returnId_o = new ReturnID(0);
    long endTime=0;
    long intervalTime =0;
    long startTime= System.currentTimeMillis();
    try{
      String dbName = null;

      debug(3,"executing callGBL8987");

      //Set data source
      dbName = "opicmpdh";
      debug(3,"database needed for GBL8987 is "   + dbName);
      connection =  getDBConnection(dbName,"GBL8987");

      //Check the input paramers for length
      try {
        // crn_p is an int and is not tested. Only rim_p (at most 8 bytes) and nla_p (at most 32
        // bytes) are checked.
        test(rim_p!=null,"GBL8987:enterprise is null");
        debug(4,"GBL8987:enterprise:"   + "length = "   +  rim_p.getBytes("UTF8").length);
        test(rim_p.getBytes("UTF8").length<=8,"GBL8987:enterprise length not <= 8 [passed length="  +  rim_p.getBytes("UTF8").length +  "]");
        test(nla_p!=null,"GBL8987:compentitytype is null");
        debug(4,"GBL8987:compentitytype:"   + "length = "   +  nla_p.getBytes("UTF8").length);
        test(nla_p.getBytes("UTF8").length<=32,"GBL8987:compentitytype length not <= 32 [passed length="  +  nla_p.getBytes("UTF8").length +  "]");

      StringBuffer inParmLog9 = new StringBuffer();
	    inParmLog9.append(returnStatus_o);
	    inParmLog9.append(":" + rim_p);
	    inParmLog9.append(":" + crn_p);
	    inParmLog9.append(":" + nla_p);
	    inParmLog9.append(":" + ppid_p);

	    String parmInputLog = new String(inParmLog9);
      debug(3,"GBL8987 SPPARMS " + parmInputLog);
      }catch (UnsupportedEncodingException uee){
        debug(0,"Threw an exception checking byte length " + uee);
      }

      //Is usage logging turned on?
      if (LogUsage()){
        if(!"GBL8987".equals("GBL9981")){
          record_transaction("GBL8987");
        }
      }

      // There are 5 markers: the status, rim_p, the int crn_p, nla_p and ppid_p.
      String callStr = "CALL opicm.GBL8987(?,?,?,?,?)";
      test(connection!=null,"callGBL8987:Connection handle is null");
      isPending("callGBL8987");
      m_cstmtHandle =  connection.prepareCall(callStr);
      test(m_cstmtHandle!=null,"callGBL8987:Statement handle is null");
      m_cstmtHandle.registerOutParameter(1,Types.INTEGER);
      m_cstmtHandle.setInt(1,returnStatus_o.intValue());
      m_cstmtHandle.setString(2,rim_p);
      // Here crn_p is bound as an integer, whereas callGBL8988 binds its crn_p at placeholder 3 as
      // a string.
      m_cstmtHandle.setInt(3,crn_p);
      m_cstmtHandle.setString(4,nla_p);
      m_cstmtHandle.setInt(5,ppid_p);
      m_cstmtHandle.executeUpdate();

      returnStatus_o.setValue(m_cstmtHandle.getInt(1));
    }catch(RuntimeException re){
      MiddlewareException mwex = new MiddlewareException
      ("(callGBL8987) RuntimeException: " + re) ;
      debug(0,"RuntimeException trapped at callGBL8987: "   + re);
      StringWriter sw = new StringWriter();
      PrintWriter pw = new PrintWriter(sw);
      re.printStackTrace(pw);
      String st = sw.toString();
      debug(0,""  + st);
      debug(3,"exiting callGBL8987 - error");
      throw  mwex ;

    } catch(Exception sqe){
      MiddlewareException mwex = new MiddlewareException
      ("(callGBL8987) Exception: " + sqe) ;
      debug(0,"Exception trapped at callGBL8987: "   + sqe);
      debug(3,"exiting callGBL8987 - error");
      throw  mwex ;

    }finally{
      endTime = System.currentTimeMillis();
      intervalTime = endTime-startTime;
      debug(2,"timing GBL8987 "   + Stopwatch.format(intervalTime));
    }
    debug(3,"exiting callGBL8987");
  }

  public final void callGBL8988(ReturnStatus returnStatus_o,
      String rim_p, String crn_p, String nla_p,
      int ppid_p)
  throws MiddlewareException{


    Connection connection=null;
    ReturnID returnId_o = new ReturnID(0);
    long endTime=0;
    long intervalTime =0;
    long startTime= System.currentTimeMillis();
    try{
      String dbName = null;

      debug(3,"executing callGBL8988");

      //Set data source
      dbName = "opicmpdh";
      debug(3,"database needed for GBL8988 is "   + dbName);
      connection =  getDBConnection(dbName,"GBL8988");

      //Check the input paramers for length
      try {
        // All three string arguments are checked: rim_p and crn_p up to 8 bytes, and nla_p up to
        // 32 bytes.
        test(rim_p!=null,"GBL8988:enterprise is null");
        debug(4,"GBL8988:enterprise:"   + "length = "   +  rim_p.getBytes("UTF8").length);
        test(rim_p.getBytes("UTF8").length<=8,"GBL8988:enterprise length not <= 8 [passed length="  +  rim_p.getBytes("UTF8").length +  "]");
        test(crn_p!=null,"GBL8988:countrylist is null");
        debug(4,"GBL8988:countrylist:"   + "length = "   +  crn_p.getBytes("UTF8").length);
        test(crn_p.getBytes("UTF8").length<=8,"GBL8988:countrylist length not <= 8 [passed length="  +  crn_p.getBytes("UTF8").length +  "]");
        test(nla_p!=null,"GBL8988:collentitytype is null");
        debug(4,"GBL8988:collentitytype:"   + "length = "   +  nla_p.getBytes("UTF8").length);
        test(nla_p.getBytes("UTF8").length<=32,"GBL8988:collentitytype length not <= 32 [passed length="  +  nla_p.getBytes("UTF8").length +  "]");

      StringBuffer inParmLog10 = new StringBuffer();
	    inParmLog10.append(returnStatus_o);
	    inParmLog10.append(":" + rim_p);
	    inParmLog10.append(":" + crn_p);
	    inParmLog10.append(":" + nla_p);
	    inParmLog10.append(":" + ppid_p);

	    String parmInputLog = new String(inParmLog10);
      debug(3,"GBL8988 SPPARMS " + parmInputLog);
      }catch (UnsupportedEncodingException uee){
        debug(0,"Threw an exception checking byte length " + uee);
      }

      //Is usage logging turned on?
      if (LogUsage()){
        if(!"GBL8988".equals("GBL9981")){
          record_transaction("GBL8988");
        }
      }

      String callStr = "CALL opicm.GBL8988(?,?,?,?,?)";
      test(connection!=null,"callGBL8988:Connection handle is null");
      isPending("callGBL8988");
      m_cstmtHandle =  connection.prepareCall(callStr);
      test(m_cstmtHandle!=null,"callGBL8988:Statement handle is null");
      m_cstmtHandle.registerOutParameter(1,Types.INTEGER);
      m_cstmtHandle.setInt(1,returnStatus_o.intValue());
      m_cstmtHandle.setString(2,rim_p);
      m_cstmtHandle.setString(3,crn_p);
      m_cstmtHandle.setString(4,nla_p);
      m_cstmtHandle.setInt(5,ppid_p);
      m_cstmtHandle.executeUpdate();

      returnStatus_o.setValue(m_cstmtHandle.getInt(1));
    }catch(RuntimeException re){
      MiddlewareException mwex = new MiddlewareException
      ("(callGBL8988) RuntimeException: " + re) ;
      debug(0,"RuntimeException trapped at callGBL8988: "   + re);
      StringWriter sw = new StringWriter();
      PrintWriter pw = new PrintWriter(sw);
      re.printStackTrace(pw);
      String st = sw.toString();
      debug(0,""  + st);
      debug(3,"exiting callGBL8988 - error");
      throw  mwex ;

    } catch(Exception sqe){
      MiddlewareException mwex = new MiddlewareException
      ("(callGBL8988) Exception: " + sqe) ;
      debug(0,"Exception trapped at callGBL8988: "   + sqe);
      debug(3,"exiting callGBL8988 - error");
      throw  mwex ;

    }finally{
      endTime = System.currentTimeMillis();
      intervalTime = endTime-startTime;
      debug(2,"timing GBL8988 "   + Stopwatch.format(intervalTime));
    }
    debug(3,"exiting callGBL8988");
  }

  public final void callGBL8989(ReturnStatus returnStatus_o,
      String rim_p, String crn_p, String nla_p,
      int ppid_p, int ip3_p)
  throws MiddlewareException{


    Connection connection=null;
    ReturnID returnId_o = new ReturnID(0);
    long endTime=0;
    long intervalTime =0;
    long startTime= System.currentTimeMillis();
    try{
      String dbName = null;

      debug(3,"executing callGBL8989");

      //Set data source
      dbName = "opicmpdh";
      debug(3,"database needed for GBL8989 is "   + dbName);
      connection =  getDBConnection(dbName,"GBL8989");

      //Check the input paramers for length
      try {
        // The same limits apply as in callGBL8988: 8, 8 and 32 bytes. The extra int ip3_p is not
        // checked and binds to placeholder 6.
        test(rim_p!=null,"GBL8989:enterprise is null");
        debug(4,"GBL8989:enterprise:"   + "length = "   +  rim_p.getBytes("UTF8").length);
        test(rim_p.getBytes("UTF8").length<=8,"GBL8989:enterprise length not <= 8 [passed length="  +  rim_p.getBytes("UTF8").length +  "]");
        test(crn_p!=null,"GBL8989:countrylist is null");
        debug(4,"GBL8989:countrylist:"   + "length = "   +  crn_p.getBytes("UTF8").length);
        test(crn_p.getBytes("UTF8").length<=8,"GBL8989:countrylist length not <= 8 [passed length="  +  crn_p.getBytes("UTF8").length +  "]");
        test(nla_p!=null,"GBL8989:WWPRODENTITYTYPEFROM is null");
        debug(4,"GBL8989:wWPRODENTITYTYPEFROM:"   + "length = "   +  nla_p.getBytes("UTF8").length);
        test(nla_p.getBytes("UTF8").length<=32,"GBL8989:wWPRODENTITYTYPEFROM length not <= 32 [passed length="  +  nla_p.getBytes("UTF8").length +  "]");

      StringBuffer inParmLog11 = new StringBuffer();
	    inParmLog11.append(returnStatus_o);
	    inParmLog11.append(":" + rim_p);
	    inParmLog11.append(":" + crn_p);
	    inParmLog11.append(":" + nla_p);
	    inParmLog11.append(":" + ppid_p);
	    inParmLog11.append(":" + ip3_p);

	    String parmInputLog = new String(inParmLog11);
      debug(3,"GBL8989 SPPARMS " + parmInputLog);
      }catch (UnsupportedEncodingException uee){
        debug(0,"Threw an exception checking byte length " + uee);
      }

      //Is usage logging turned on?
      if (LogUsage()){
        if(!"GBL8989".equals("GBL9981")){
          record_transaction("GBL8989");
        }
      }

      // There are 6 markers: the status, three strings, then ppid_p and ip3_p as integers.
      String callStr = "CALL opicm.GBL8989(?,?,?,?,?,?)";
      test(connection!=null,"callGBL8989:Connection handle is null");
      isPending("callGBL8989");
      m_cstmtHandle =  connection.prepareCall(callStr);
      test(m_cstmtHandle!=null,"callGBL8989:Statement handle is null");
      m_cstmtHandle.registerOutParameter(1,Types.INTEGER);
      m_cstmtHandle.setInt(1,returnStatus_o.intValue());
      m_cstmtHandle.setString(2,rim_p);
      m_cstmtHandle.setString(3,crn_p);
      m_cstmtHandle.setString(4,nla_p);
      m_cstmtHandle.setInt(5,ppid_p);
      m_cstmtHandle.setInt(6,ip3_p);
      m_cstmtHandle.executeUpdate();

      returnStatus_o.setValue(m_cstmtHandle.getInt(1));
    }catch(RuntimeException re){
      MiddlewareException mwex = new MiddlewareException
      ("(callGBL8989) RuntimeException: " + re) ;
      debug(0,"RuntimeException trapped at callGBL8989: "   + re);
      StringWriter sw = new StringWriter();
      PrintWriter pw = new PrintWriter(sw);
      re.printStackTrace(pw);
      String st = sw.toString();
      debug(0,""  + st);
      debug(3,"exiting callGBL8989 - error");
      throw  mwex ;

    } catch(Exception sqe){
      MiddlewareException mwex = new MiddlewareException
      ("(callGBL8989) Exception: " + sqe) ;
      debug(0,"Exception trapped at callGBL8989: "   + sqe);
      debug(3,"exiting callGBL8989 - error");
      throw  mwex ;

    }finally{
      endTime = System.currentTimeMillis();
      intervalTime = endTime-startTime;
      debug(2,"timing GBL8989 "   + Stopwatch.format(intervalTime));
    }
    debug(3,"exiting callGBL8989");
  }

  public final void callGBL8990(ReturnStatus returnStatus_o,
      String param_1, String param_2, String param_3,
      int param_4, String param_5, String param_6,
      int param_7, String param_8, String param_9,
      String param_10, String param_11, String param_12,
      String param_13, int param_14)
  throws MiddlewareException{


    Connection connection=null;
    ReturnID returnId_o = new ReturnID(0);
    long endTime=0;
    long intervalTime =0;
    long startTime= System.currentTimeMillis();
    try{
      String dbName = null;

      debug(3,"executing callGBL8990");

      //Set data source
      dbName = "opicmpdh";
      debug(3,"database needed for GBL8990 is "   + dbName);
      connection =  getDBConnection(dbName,"GBL8990");

      // This method makes no null or length checks, so arguments reach the procedure as given.
      StringBuffer inParmLog13 = new StringBuffer();
	    inParmLog13.append(returnStatus_o);
	    inParmLog13.append(":" + param_1);
	    inParmLog13.append(":" + param_2);
	    inParmLog13.append(":" + param_3);
	    inParmLog13.append(":" + param_4);
	    inParmLog13.append(":" + param_5);
	    inParmLog13.append(":" + param_6);
	    inParmLog13.append(":" + param_7);
	    inParmLog13.append(":" + param_8);
	    inParmLog13.append(":" + param_9);
	    inParmLog13.append(":" + param_10);
	    inParmLog13.append(":" + param_11);
	    inParmLog13.append(":" + param_12);
	    inParmLog13.append(":" + param_13);
	    inParmLog13.append(":" + param_14);

	    String parmInputLog = new String(inParmLog13);
      debug(3,"GBL8990 SPPARMS " + parmInputLog);

      //Is usage logging turned on?
      if (LogUsage()){
        if(!"GBL8990".equals("GBL9981")){
          record_transaction("GBL8990");
        }
      }

      // There are 15 markers: one for the status plus the 14 arguments. Each param_N binds to
      // placeholder N+1, so param_14 goes to 15. Adding an argument means changing both this
      // string and the setter indexes.
      String callStr = "CALL opicm.GBL8990(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      test(connection!=null,"callGBL8990:Connection handle is null");
      isPending("callGBL8990");
      m_cstmtHandle =  connection.prepareCall(callStr);
      test(m_cstmtHandle!=null,"callGBL8990:Statement handle is null");
      m_cstmtHandle.registerOutParameter(1,Types.INTEGER);
      m_cstmtHandle.setInt(1,returnStatus_o.intValue());
      m_cstmtHandle.setString(2,param_1);
      m_cstmtHandle.setString(3,param_2);
      m_cstmtHandle.setString(4,param_3);
      m_cstmtHandle.setInt(5,param_4);
      m_cstmtHandle.setString(6,param_5);
      m_cstmtHandle.setString(7,param_6);
      m_cstmtHandle.setInt(8,param_7);
      m_cstmtHandle.setString(9,param_8);
      m_cstmtHandle.setString(10,param_9);
      m_cstmtHandle.setString(11,param_10);
      m_cstmtHandle.setString(12,param_11);
      m_cstmtHandle.setString(13,param_12);
      m_cstmtHandle.setString(14,param_13);
      m_cstmtHandle.setInt(15,param_14);
      m_cstmtHandle.executeUpdate();

      returnStatus_o.setValue(m_cstmtHandle.getInt(1));
    }catch(RuntimeException re){
      MiddlewareException mwex = new MiddlewareException
      ("(callGBL8990) RuntimeException: " + re) ;
      debug(0,"RuntimeException trapped at callGBL8990: "   + re);
      StringWriter sw = new StringWriter();
      PrintWriter pw = new PrintWriter(sw);
      re.printStackTrace(pw);
      String st = sw.toString();
      debug(0,""  + st);
      debug(3,"exiting callGBL8990 - error");
      throw  mwex ;

    } catch(Exception sqe){
      MiddlewareException mwex = new MiddlewareException
      ("(callGBL8990) Exception: " + sqe) ;
      debug(0,"Exception trapped at callGBL8990: "   + sqe);
      debug(3,"exiting callGBL8990 - error");
      throw  mwex ;

    }finally{
      endTime = System.currentTimeMillis();
      intervalTime = endTime-startTime;
      debug(2,"timing GBL8990 "   + Stopwatch.format(intervalTime));
    }
    debug(3,"exiting callGBL8990");
  }

  public final void callGBL8991(ReturnStatus returnStatus_o,
      int p1_p, String p2_p, String p3_p,
      int p4_p, String p5_p, String p6_p,
      String p7_p, String p8_p)
  throws MiddlewareException{


    Connection connection=null;
    ReturnID returnId_o = new ReturnID(0);
    long endTime=0;
    long intervalTime =0;
    long startTime= System.currentTimeMillis();
    try{
      String dbName = null;

      debug(3,"executing callGBL8991");

      //Set data source
      dbName = "opicmpdh";
      debug(3,"database needed for GBL8991 is "   + dbName);
      connection =  getDBConnection(dbName,"GBL8991");

      StringBuffer inParmLog14 = new StringBuffer();
	    inParmLog14.append(returnStatus_o);
	    inParmLog14.append(":" + p1_p);
	    inParmLog14.append(":" + p2_p);
	    inParmLog14.append(":" + p3_p);
	    inParmLog14.append(":" + p4_p);
	    inParmLog14.append(":" + p5_p);
	    inParmLog14.append(":" + p6_p);
	    inParmLog14.append(":" + p7_p);
	    inParmLog14.append(":" + p8_p);

	    String parmInputLog = new String(inParmLog14);
      debug(3,"GBL8991 SPPARMS " + parmInputLog);

      //Is usage logging turned on?
      if (LogUsage()){
        if(!"GBL8991".equals("GBL9981")){
          record_transaction("GBL8991");
        }
      }

      // There are 9 markers: the status plus 8 arguments. p1_p and p4_p are bound as integers, at
      // placeholders 2 and 5.
      String callStr = "CALL opicm.GBL8991(?,?,?,?,?,?,?,?,?)";
      test(connection!=null,"callGBL8991:Connection handle is null");
      isPending("callGBL8991");
      m_cstmtHandle =  connection.prepareCall(callStr);
      test(m_cstmtHandle!=null,"callGBL8991:Statement handle is null");
      m_cstmtHandle.registerOutParameter(1,Types.INTEGER);
      m_cstmtHandle.setInt(1,returnStatus_o.intValue());
      m_cstmtHandle.setInt(2,p1_p);
      m_cstmtHandle.setString(3,p2_p);
      m_cstmtHandle.setString(4,p3_p);
      m_cstmtHandle.setInt(5,p4_p);
      m_cstmtHandle.setString(6,p5_p);
      m_cstmtHandle.setString(7,p6_p);
      m_cstmtHandle.setString(8,p7_p);
      m_cstmtHandle.setString(9,p8_p);
      m_cstmtHandle.executeUpdate();

      returnStatus_o.setValue(m_cstmtHandle.getInt(1));
    }catch(RuntimeException re){
      MiddlewareException mwex = new MiddlewareException
      ("(callGBL8991) RuntimeException: " + re) ;
      debug(0,"RuntimeException trapped at callGBL8991: "   + re);
      StringWriter sw = new StringWriter();
      PrintWriter pw = new PrintWriter(sw);
      re.printStackTrace(pw);
      String st = sw.toString();
      debug(0,""  + st);
      debug(3,"exiting callGBL8991 - error");
      throw  mwex ;

    } catch(Exception sqe){
      MiddlewareException mwex = new MiddlewareException
      ("(callGBL8991) Exception: " + sqe) ;
      debug(0,"Exception trapped at callGBL8991: "   + sqe);
      debug(3,"exiting callGBL8991 - error");
      throw  mwex ;

    }finally{
      endTime = System.currentTimeMillis();
      intervalTime = endTime-startTime;
      debug(2,"timing GBL8991 "   + Stopwatch.format(intervalTime));
    }
    debug(3,"exiting callGBL8991");
  }
}
