package COM.ibm.opicmpdh.middleware;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.sql.CallableStatement;
import java.sql.Connection;

public final class Database {
	private CallableStatement m_cstmtHandle = null;

/**
 * Runs stored procedure opicm.GBL0982 on the opicmpdh connection with 62 positional arguments. The
 * integer status it returns is written back into p_ReturnStatus. Any failure, whether a SQL error
 * or a runtime one, reaches the caller as a MiddlewareException.
 */
public final void callGBL0982(ReturnStatus p_ReturnStatus,
		   String p_entity1_type,
String p_entity1_id,
String p_value,
int p_nls_id,

String p_entity2_type,
String p_entity2_id,
int p_nls_id_2,
String p_rel_type,
String p_rel_action,
int p_nls_id_3,

String p_entity3_type,
String p_entity3_id,
String p_value2,

String p_value3,
String p_value4,
String p_value5,
String p_value6,
String p_value7,
String p_value8,
String p_value9,
String p_value10,
String p_value11,
String p_value12,
String p_value13,
String p_value14,
String p_value15,
String p_value16,
String p_value17,
String p_value18,
String p_value19,
String p_value20,
String p_value21,
String p_value22,
String p_value23,
String p_value24,
String p_value25,
String p_value26,
String p_value27,
String p_value28,
String p_value29,
String p_value30,
String p_value31,
String p_value32,
String p_value33,
String p_value34,
String p_value35,
String p_value36,
String p_value37,
String p_value38,
String p_value39,
String p_value40,
String p_value41,
String p_value42,
String p_value43,
String p_value44,
String p_value45,
String p_value46,
String p_value47,
String p_value48,
          int o_nls_id,
          String o_nlsrt_id
    ) throws MiddlewareException
  {
    Connection l_conn       = null;
    String l_rs               = null;
    ReturnID l_returnID        = new ReturnID (0);
    byte[] l_cache            = null;
    long currentTime          = System.currentTimeMillis ();
    long accessedTime         = 0;
    String l_print          = null;

	  try
	  {
      debug(3, "executing callGBL0982");
      String dbName = "opicmpdh";
	    debug(3, "database needed for GBL0982 is " + dbName);
	    l_conn = getDBConnection(dbName, "GBL0982");

		// Build the parameter list for the debug log
        try
        {
          // This never runs. It exists only so the try block can throw
          // UnsupportedEncodingException, because Java will not compile a catch of a checked
          // exception that the try block cannot throw.
          if (false)
          {
            throw (UnsupportedEncodingException) null;
          }
          // This only builds the trace text and has no effect on the call. A null argument shows
          // up as "null" here, so p_ReturnStatus can be null without failing yet.
          l_rs = "" + p_ReturnStatus;
            l_rs += ":" + p_entity1_type;
              l_rs += ":" + p_entity1_id;
              l_rs += ":" + p_value;
              l_rs += ":" + p_nls_id;
              l_rs += ":" + p_entity2_type;
              l_rs += ":" + p_entity2_id;
              l_rs += ":" + p_nls_id_2;
              l_rs += ":" + p_rel_type;
              l_rs += ":" + p_rel_action;
              l_rs += ":" + p_nls_id_3;


              l_rs += ":" + p_entity3_type;
              l_rs += ":" + p_entity3_id;
              l_rs += ":" + p_value2;

              l_rs += ":" + p_value3;
              l_rs += ":" + p_value4;
              l_rs += ":" + p_value5;
              l_rs += ":" + p_value6;
              l_rs += ":" + p_value7;
              l_rs += ":" + p_value8;
              l_rs += ":" + p_value9;
              l_rs += ":" + p_value10;
              l_rs += ":" + p_value11;
              l_rs += ":" + p_value12;
              l_rs += ":" + p_value13;
              l_rs += ":" + p_value14;
              l_rs += ":" + p_value15;
              l_rs += ":" + p_value16;
              l_rs += ":" + p_value17;
              l_rs += ":" + p_value18;
              l_rs += ":" + p_value19;
              l_rs += ":" + p_value20;
              l_rs += ":" + p_value21;
              l_rs += ":" + p_value22;
              l_rs += ":" + p_value23;
              l_rs += ":" + p_value24;
              l_rs += ":" + p_value25;
              l_rs += ":" + p_value26;
              l_rs += ":" + p_value27;
              l_rs += ":" + p_value28;
              l_rs += ":" + p_value29;
              l_rs += ":" + p_value30;
              l_rs += ":" + p_value31;
              l_rs += ":" + p_value32;
              l_rs += ":" + p_value33;
              l_rs += ":" + p_value34;
              l_rs += ":" + p_value35;
              l_rs += ":" + p_value36;
              l_rs += ":" + p_value37;
              l_rs += ":" + p_value38;
              l_rs += ":" + p_value39;
              l_rs += ":" + p_value40;
              l_rs += ":" + p_value41;
              l_rs += ":" + p_value42;
              l_rs += ":" + p_value43;
              l_rs += ":" + p_value44;
              l_rs += ":" + p_value45;
              l_rs += ":" + p_value46;
              l_rs += ":" + p_value47;
              l_rs += ":" + p_value48;
              l_rs += ":" + o_nls_id;
              l_rs += ":" + o_nlsrt_id;

          l_print = new String (l_rs);
	      debug (3, "GBL0982 SPPARMS " + l_print);
        }
        catch (UnsupportedEncodingException e)
        {
          debug (0,"Threw an exception checking byte length "+e);
        }

	if(LogUsage())
	{
        // The two literals differ, so record_transaction runs whenever LogUsage() is true.
        if(!("GBL0982".equals("GBL9981")))
        {
	    	record_transaction("GBL0982");
        }
	}

	// There are 62 placeholders, and each one must match a set index from 1 to 62 below. Adding or
	// removing a procedure argument means changing this string and every later index together.
	String s_callGBL0982 = "CALL opicm.GBL0982(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
	// l_conn is checked here, before prepareCall uses it.
	test(( l_conn != null ),"callGBL0982:Connection handle is null");
    isPending("callGBL0982");
    // The handle is kept in a field, so each call replaces whatever the previous call left there.
    m_cstmtHandle = l_conn.prepareCall(s_callGBL0982);
    test(( m_cstmtHandle != null ),"callGBL0982:Statement handle is null");
    // Parameter 1 is in-out. It is registered for output and also seeded from p_ReturnStatus, so
    // p_ReturnStatus must be non-null. A null one throws NullPointerException at intValue(), which
    // ends up as a MiddlewareException.
    m_cstmtHandle.registerOutParameter(1, java.sql.Types.INTEGER);
    m_cstmtHandle.setInt(1, p_ReturnStatus.intValue());
     // Arguments are positional. Indices 2 to 14 are the named fields in declaration order, and
     // p_value3 to p_value48 fill 15 to 60, one each.
     m_cstmtHandle.setString(2, p_entity1_type);
     m_cstmtHandle.setString(3, p_entity1_id);
     m_cstmtHandle.setString(4, p_value);
     m_cstmtHandle.setInt(5, p_nls_id);

     m_cstmtHandle.setString(6, p_entity2_type);
     m_cstmtHandle.setString(7, p_entity2_id);
     m_cstmtHandle.setInt(8, p_nls_id_2);
     m_cstmtHandle.setString(9, p_rel_type);
     m_cstmtHandle.setString(10, p_rel_action);
     m_cstmtHandle.setInt(11, p_nls_id_3);


    m_cstmtHandle.setString(12, p_entity3_type);
    m_cstmtHandle.setString(13, p_entity3_id);
    m_cstmtHandle.setString(14, p_value2);

     m_cstmtHandle.setString(15, p_value3);
     m_cstmtHandle.setString(16, p_value4);
     m_cstmtHandle.setString(17, p_value5);
     m_cstmtHandle.setString(18, p_value6);
     m_cstmtHandle.setString(19, p_value7);
     m_cstmtHandle.setString(20, p_value8);
     m_cstmtHandle.setString(21, p_value9);
     m_cstmtHandle.setString(22, p_value10);
     m_cstmtHandle.setString(23, p_value11);
     m_cstmtHandle.setString(24, p_value12);
     m_cstmtHandle.setString(25, p_value13);
     m_cstmtHandle.setString(26, p_value14);
     m_cstmtHandle.setString(27, p_value15);
     m_cstmtHandle.setString(28, p_value16);
     m_cstmtHandle.setString(29, p_value17);
     m_cstmtHandle.setString(30, p_value18);
     m_cstmtHandle.setString(31, p_value19);
     m_cstmtHandle.setString(32, p_value20);
     m_cstmtHandle.setString(33, p_value21);
     m_cstmtHandle.setString(34, p_value22);
     m_cstmtHandle.setString(35, p_value23);
     m_cstmtHandle.setString(36, p_value24);
     m_cstmtHandle.setString(37, p_value25);
     m_cstmtHandle.setString(38, p_value26);
     m_cstmtHandle.setString(39, p_value27);
     m_cstmtHandle.setString(40, p_value28);
     m_cstmtHandle.setString(41, p_value29);
     m_cstmtHandle.setString(42, p_value30);
     m_cstmtHandle.setString(43, p_value31);
     m_cstmtHandle.setString(44, p_value32);
     m_cstmtHandle.setString(45, p_value33);
     m_cstmtHandle.setString(46, p_value34);
     m_cstmtHandle.setString(47, p_value35);
     m_cstmtHandle.setString(48, p_value36);
     m_cstmtHandle.setString(49, p_value37);
     m_cstmtHandle.setString(50, p_value38);
     m_cstmtHandle.setString(51, p_value39);
     m_cstmtHandle.setString(52, p_value40);
     m_cstmtHandle.setString(53, p_value41);
     m_cstmtHandle.setString(54, p_value42);
     m_cstmtHandle.setString(55, p_value43);
     m_cstmtHandle.setString(56, p_value44);
     m_cstmtHandle.setString(57, p_value45);
     m_cstmtHandle.setString(58, p_value46);
     m_cstmtHandle.setString(59, p_value47);
     m_cstmtHandle.setString(60, p_value48);

     // The o_ arguments are bound as plain inputs. Nothing is registered for them, so the
     // procedure cannot return anything through them.
     m_cstmtHandle.setInt(61, o_nls_id);
     m_cstmtHandle.setString(62, o_nlsrt_id);
    m_cstmtHandle.executeUpdate();
    // The out value can only be read after executeUpdate. The procedure's status overwrites
    // whatever the caller passed in.
    p_ReturnStatus.setValue(m_cstmtHandle.getInt(1));

	  }
	catch (RuntimeException f)
	{
	  // Only the text of the original exception is passed on, not the exception object.
	  MiddlewareException mfe = new MiddlewareException("(callGBL0982) RuntimeException: " + f);
      debug(0,"RuntimeException trapped at callGBL0982: " + f);
      StringWriter errors = new StringWriter();
      f.printStackTrace(new PrintWriter(errors));
      l_rs = errors.toString();
      debug(0,""+l_rs);
      debug(3, "exiting callGBL0982 - error");
	  throw mfe;
	}
  catch (Exception e)
    {
      MiddlewareException mfe = new MiddlewareException("(callGBL0982) Exception: " + e);
      debug(0,"Exception trapped at callGBL0982: " +e);
      debug(3, "exiting callGBL0982 - error");
      throw mfe;
    }
	finally
	{
	  // This runs on both success and failure, so every call logs its elapsed milliseconds.
	  accessedTime = System.currentTimeMillis() - currentTime;
	  debug (2, "timing GBL0982 " + Stopwatch.format(accessedTime));
	}
	// This is reached only on success, because both catch blocks rethrow.
	debug(3, "exiting callGBL0982");
    }
/**
 * Runs stored procedure opicm.GBL0983 with 44 positional arguments and writes its status back into
 * p_ReturnStatus. Unlike GBL0982, it has no relation-action or third-entity arguments and only 31
 * value strings. As a result, the indices here do not line up with those in callGBL0982.
 */
public final void callGBL0983(ReturnStatus p_ReturnStatus,
		   String p_entity1_type,
String p_entity1_id,
String p_value,
int p_nls_id,

String p_entity2_type,
String p_entity2_id,
int p_nls_id_2,
String p_rel_type,
int p_nls_id_3,


String p_value2,

String p_value3,
String p_value4,
String p_value5,
String p_value6,
String p_value7,
String p_value8,
String p_value9,
String p_value10,
String p_value11,
String p_value12,
String p_value13,
String p_value14,
String p_value15,
String p_value16,
String p_value17,
String p_value18,
String p_value19,
String p_value20,
String p_value21,
String p_value22,
String p_value23,
String p_value24,
String p_value25,
String p_value26,
String p_value27,
String p_value28,
String p_value29,
String p_value30,
String p_value31,
          int o_nls_id,
          String o_nlsrt_id,
          String o_entity1Type,
          String o_entity1Id
    ) throws MiddlewareException
  {
    Connection l_conn       = null;
    String l_rs               = null;
    ReturnID l_returnID        = new ReturnID (0);
    byte[] l_cache            = null;
    long currentTime          = System.currentTimeMillis ();
    long accessedTime         = 0;
    String l_print          = null;

	  try
	  {
      debug(3, "executing callGBL0983");
      String dbName = "opicmpdh";
	    debug(3, "database needed for GBL0983 is " + dbName);
	    l_conn = getDBConnection(dbName, "GBL0983");

		// Build the parameter list for the debug log
        try
        {
          // This never runs. It exists only so the catch below compiles, since nothing else in
          // this block throws UnsupportedEncodingException.
          if (false)
          {
            throw (UnsupportedEncodingException) null;
          }
          l_rs = "" + p_ReturnStatus;
            l_rs += ":" + p_entity1_type;
              l_rs += ":" + p_entity1_id;
              l_rs += ":" + p_value;
              l_rs += ":" + p_nls_id;
              l_rs += ":" + p_entity2_type;
              l_rs += ":" + p_entity2_id;
              l_rs += ":" + p_nls_id_2;
              l_rs += ":" + p_rel_type;
              l_rs += ":" + p_nls_id_3;

              l_rs += ":" + p_value2;

              l_rs += ":" + p_value3;
              l_rs += ":" + p_value4;
              l_rs += ":" + p_value5;
              l_rs += ":" + p_value6;
              l_rs += ":" + p_value7;
              l_rs += ":" + p_value8;
              l_rs += ":" + p_value9;
              l_rs += ":" + p_value10;
              l_rs += ":" + p_value11;
              l_rs += ":" + p_value12;
              l_rs += ":" + p_value13;
              l_rs += ":" + p_value14;
              l_rs += ":" + p_value15;
              l_rs += ":" + p_value16;
              l_rs += ":" + p_value17;
              l_rs += ":" + p_value18;
              l_rs += ":" + p_value19;
              l_rs += ":" + p_value20;
              l_rs += ":" + p_value21;
              l_rs += ":" + p_value22;
              l_rs += ":" + p_value23;
              l_rs += ":" + p_value24;
              l_rs += ":" + p_value25;
              l_rs += ":" + p_value26;
              l_rs += ":" + p_value27;
              l_rs += ":" + p_value28;
              l_rs += ":" + p_value29;
              l_rs += ":" + p_value30;
              l_rs += ":" + p_value31;
              l_rs += ":" + o_nls_id;
              l_rs += ":" + o_nlsrt_id;
              l_rs += ":" + o_entity1Type;
              l_rs += ":" + o_entity1Id;

          l_print = new String (l_rs);
	      debug (3, "GBL0983 SPPARMS " + l_print);
        }
        catch (UnsupportedEncodingException e)
        {
          debug (0,"Threw an exception checking byte length "+e);
        }

	if(LogUsage())
	{
        // The literals differ, so the transaction is always recorded when LogUsage() is true.
        if(!("GBL0983".equals("GBL9981")))
        {
	    	record_transaction("GBL0983");
        }
	}

	// There are 44 placeholders, matching set indices 1 to 44. Keep this count and the indices in
	// step.
	String s_callGBL0983 = "CALL opicm.GBL0983(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
	test(( l_conn != null ),"callGBL0983:Connection handle is null");
    isPending("callGBL0983");
    m_cstmtHandle = l_conn.prepareCall(s_callGBL0983);
    test(( m_cstmtHandle != null ),"callGBL0983:Statement handle is null");
    // This is an in-out status. It is seeded from p_ReturnStatus, so that argument must be
    // non-null, and it is read back after execution.
    m_cstmtHandle.registerOutParameter(1, java.sql.Types.INTEGER);
    m_cstmtHandle.setInt(1, p_ReturnStatus.intValue());
     m_cstmtHandle.setString(2, p_entity1_type);
     m_cstmtHandle.setString(3, p_entity1_id);
     m_cstmtHandle.setString(4, p_value);
     m_cstmtHandle.setInt(5, p_nls_id);

     m_cstmtHandle.setString(6, p_entity2_type);
     m_cstmtHandle.setString(7, p_entity2_id);
     m_cstmtHandle.setInt(8, p_nls_id_2);
     m_cstmtHandle.setString(9, p_rel_type);
     // p_nls_id_3 sits at 10 here, where GBL0982 puts p_rel_action. From this point on, every
     // index is one or more below its GBL0982 counterpart.
     m_cstmtHandle.setInt(10, p_nls_id_3);

     // p_value2 to p_value31 take indices 11 to 40, one each.
     m_cstmtHandle.setString(11, p_value2);
     m_cstmtHandle.setString(12, p_value3);
     m_cstmtHandle.setString(13, p_value4);
     m_cstmtHandle.setString(14, p_value5);
     m_cstmtHandle.setString(15, p_value6);
     m_cstmtHandle.setString(16, p_value7);
     m_cstmtHandle.setString(17, p_value8);
     m_cstmtHandle.setString(18, p_value9);
     m_cstmtHandle.setString(19, p_value10);
     m_cstmtHandle.setString(20, p_value11);
     m_cstmtHandle.setString(21, p_value12);
     m_cstmtHandle.setString(22, p_value13);
     m_cstmtHandle.setString(23, p_value14);
     m_cstmtHandle.setString(24, p_value15);
     m_cstmtHandle.setString(25, p_value16);
     m_cstmtHandle.setString(26, p_value17);
     m_cstmtHandle.setString(27, p_value18);
     m_cstmtHandle.setString(28, p_value19);
     m_cstmtHandle.setString(29, p_value20);
     m_cstmtHandle.setString(30, p_value21);
     m_cstmtHandle.setString(31, p_value22);
     m_cstmtHandle.setString(32, p_value23);
     m_cstmtHandle.setString(33, p_value24);
     m_cstmtHandle.setString(34, p_value25);
     m_cstmtHandle.setString(35, p_value26);
     m_cstmtHandle.setString(36, p_value27);
     m_cstmtHandle.setString(37, p_value28);
     m_cstmtHandle.setString(38, p_value29);
     m_cstmtHandle.setString(39, p_value30);
     m_cstmtHandle.setString(40, p_value31);

     // The four trailing o_ arguments are bound as inputs only, and no out-parameters are
     // registered for them.
     m_cstmtHandle.setInt(41, o_nls_id);
     m_cstmtHandle.setString(42, o_nlsrt_id);
     m_cstmtHandle.setString(43, o_entity1Type);
     m_cstmtHandle.setString(44, o_entity1Id);
    m_cstmtHandle.executeUpdate();
    // This must follow executeUpdate, because the out value is only available after the call.
    p_ReturnStatus.setValue(m_cstmtHandle.getInt(1));

	  }
	catch (RuntimeException f)
	{
	  MiddlewareException mfe = new MiddlewareException("(callGBL0983) RuntimeException: " + f);
      debug(0,"RuntimeException trapped at callGBL0983: " + f);
      StringWriter errors = new StringWriter();
      f.printStackTrace(new PrintWriter(errors));
      l_rs = errors.toString();
      debug(0,""+l_rs);
      debug(3, "exiting callGBL0983 - error");
	  throw mfe;
	}
  catch (Exception e)
    {
      MiddlewareException mfe = new MiddlewareException("(callGBL0983) Exception: " + e);
      debug(0,"Exception trapped at callGBL0983: " +e);
      debug(3, "exiting callGBL0983 - error");
      throw mfe;
    }
	finally
	{
	  // This runs whether the call succeeded or threw, so the timing line is always logged.
	  accessedTime = System.currentTimeMillis() - currentTime;
	  debug (2, "timing GBL0983 " + Stopwatch.format(accessedTime));
	}
	debug(3, "exiting callGBL0983");
    }
}
