package COM.ibm.opicmpdh.middleware;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;

/**
* This is Database for the middleware. 
* <br>
* It handles:
* <ul>
* <li> the interface to the database methods for stored procedures of GBL
* packages.
* <li> the Connection to the database.
* <li> and debugging, reporting at the debug level
* <li> catching and reporting Exceptions and RuntimeExceptions
* </ul>
*/

public final class Database
         {

  /**
  * The Statement handle is used to call stored procedures
  */
     private CallableStatement m_cstmtHandle   = null;


//-------------------- stored procedure impl -----------------------------------
  /**
  * Calls stored procedure GBL7563.
  *
  * @param o      is the ReturnStatus return code
  * @param p0 is the enterprise
  * @param p1 is the entitytype
  * @param p2 is the pNAttributeCode
  * @return result of the stored procedure call
  */
public final ResultSet callGBL7563(ReturnStatus o, String p0, String p1, String p2) throws
  MiddlewareException
  {
         // Runs GBL7563 and returns its result set open. o is in-out: its value is sent to the
         // procedure and replaced by the status the procedure returns. p0 must be non-null and at
         // most 8 UTF-8 bytes; p1 and p2 must be non-null and at most 32 bytes each.
         String SPPARMS = null;
       ResultSet rs  = null;
       new ReturnID(0);
       String dbName   =  null;
       // get start time
       long startTime = System.currentTimeMillis();
       String sqlString = null;

       try {
           debug(3,"executing callGBL7563");

           dbName = "opicmpdh";

           debug(3,"database needed for GBL7563 is "+ dbName);

           Connection oCon = getDBConnection(dbName,"GBL7563");
           /*
             getBytes("UTF8") may throw UnsupportedEncodingException
            */
           try {
              // The null test comes before each length test because the length tests call getBytes
              // on the value.
              test(p0 != null, "GBL7563:Enterprise is null");
               debug(4,"GBL7563:enterprise:length = "+p0.getBytes("UTF8").length);
              // Limits count UTF-8 bytes, not characters. Seven ASCII letters plus é make 8
              // characters but 9 bytes, so that value exceeds the limit of 8.
              test(p0.getBytes("UTF8").length <=
                    8,
                    "GBL7563:enterprise length not <= 8 [passed length="+
                    p0.getBytes("UTF8").length+
                    "]");
              test(p1 != null, "GBL7563:EntityType is null");
               debug(4,"GBL7563:entityType:length = "+p1.getBytes("UTF8").length);
              test(p1.getBytes("UTF8").length <=
                    32,
                    "GBL7563:entityType length not <= 32 [passed length="+
                    p1.getBytes("UTF8").length+
                    "]");
              test(p2 != null, "GBL7563:PNAttributeCode is null");
               debug(4,"GBL7563:pNAttributeCode:length = "+p2.getBytes("UTF8").length);
              test(p2.getBytes("UTF8").length <=
                    32,
                    "GBL7563:pNAttributeCode length not <= 32 [passed length="+
                    p2.getBytes("UTF8").length+
                    "]");



              // SPPARMS is built only after all checks. It is used only in the debug line below,
              // as status:p0:p1:p2.
              StringBuffer sb = new StringBuffer();
              sb.append("" + o);
              sb.append(":" + p0);
              sb.append(":" + p1);
              sb.append(":" + p2);
              SPPARMS = new String(sb);
              debug(3,"GBL7563 SPPARMS " + SPPARMS);
        } catch(UnsupportedEncodingException UEE) {
             debug(0,"Threw an exception checking byte length " + UEE);
        }
         if(LogUsage()) {
             // Both sides are different literals, so this test is always true, and
             // record_transaction runs whenever LogUsage() returns true.
             if (!"GBL7563".equals("GBL9981")) {
                   record_transaction("GBL7563");
             }
          }
           // There are four placeholders: the status first, then p0, p1 and p2 in order.
           sqlString =  "CALL " + "opicm" + "." + "GBL7563" + "(?,?,?,?)";
           // The connection is tested only after validation and usage logging, so both of those
           // run even when getDBConnection gave back null.
           test(oCon != null,"callGBL7563:Connection handle is null");
           isPending("callGBL7563");
           // Every callGBL method stores its statement in this same field. After this line, the
           // previous call's statement is no longer reachable through it.
           m_cstmtHandle = oCon.prepareCall(sqlString);
           test(m_cstmtHandle != null,"callGBL7563:Statement handle is null");

	   // Placeholder 1 is both input and output. It is registered as an INTEGER out parameter and
	   // seeded from o, so the procedure sees the caller's status and can overwrite it.
	   m_cstmtHandle.registerOutParameter(1,java.sql.Types.INTEGER);
           m_cstmtHandle.setInt(1,o.intValue());

           m_cstmtHandle.setString(2,p0);

           m_cstmtHandle.setString(3,p1);

           m_cstmtHandle.setString(4,p2);

           rs = m_cstmtHandle.executeQuery();
           int x = 0;
           // The status is read only after executeQuery returns and is then copied into o. If any
           // exception occurs, o keeps the value it had on entry.
           x = m_cstmtHandle.getInt(1);
           o.setValue(x);

         } catch (RuntimeException re) {
               MiddlewareException me = new MiddlewareException("(callGBL7563)"+" RuntimeException: "+ re);
               debug(0,"RuntimeException trapped at callGBL7563: "+ re);
               StringWriter sw = new StringWriter();
               re.printStackTrace(new PrintWriter(sw));
               String s = sw.toString();
               debug(0,""+ s);
               debug(3,"exiting callGBL7563 - error");
               throw me;
        } catch (Exception e) {
               MiddlewareException me = new MiddlewareException("(callGBL7563)"+" Exception: "+ e);
               debug(0,"Exception trapped at callGBL7563: "+ e);
               debug(3,"exiting callGBL7563 - error");
               throw me;
        } finally {
          // This runs on success and on failure. Because startTime is taken before
          // getDBConnection, the duration includes connection lookup and validation.
          long Duration = System.currentTimeMillis()  -  startTime;
          debug(2,"timing GBL7563 " + Stopwatch.format(Duration));
        }
        debug(3,"exiting callGBL7563");
        // The result set belongs to the statement held in m_cstmtHandle and is not closed here.
        // Under JDBC, closing that statement also closes this result set.
        return rs;
    }


  /**
  * Calls stored procedure GBL7564.
  *
  * @param o      is the ReturnStatus return code
  * @param p0 is the enterprise
  * @param p1 is the entitytype
  * @param p2 is the integer argument
  * @return result of the stored procedure call
  */
public final ResultSet callGBL7564(ReturnStatus o, String p0, String p1, int p2) throws
  MiddlewareException
  {
         // Runs GBL7564; o is in-out as in callGBL7563. p0 must be non-null and at most 8 UTF-8
         // bytes, and p1 non-null and at most 32 bytes. The int p2 is not checked.
         String SPPARMS = null;
       ResultSet rs  = null;
       new ReturnID(0);
       String dbName   =  null;
       // get start time
       long startTime = System.currentTimeMillis();
       String sqlString = null;

       try {
           debug(3,"executing callGBL7564");

           dbName = "opicmpdh";

           debug(3,"database needed for GBL7564 is "+ dbName);

           Connection oCon = getDBConnection(dbName,"GBL7564");
           /*
             getBytes("UTF8") may throw UnsupportedEncodingException
            */
           try {
              // The null test comes first because the length test calls getBytes on the value.
              test(p0 != null, "GBL7564:Enterprise is null");
               debug(4,"GBL7564:enterprise:length = "+p0.getBytes("UTF8").length);
              test(p0.getBytes("UTF8").length <=
                    8,
                    "GBL7564:enterprise length not <= 8 [passed length="+
                    p0.getBytes("UTF8").length+
                    "]");
              test(p1 != null, "GBL7564:EntityType is null");
               debug(4,"GBL7564:entityType:length = "+p1.getBytes("UTF8").length);
              test(p1.getBytes("UTF8").length <=
                    32,
                    "GBL7564:entityType length not <= 32 [passed length="+
                    p1.getBytes("UTF8").length+
                    "]");



              StringBuffer sb = new StringBuffer();
              sb.append("" + o);
              sb.append(":" + p0);
              sb.append(":" + p1);
              sb.append(":" + p2);
              SPPARMS = new String(sb);
              debug(3,"GBL7564 SPPARMS " + SPPARMS);
        } catch(UnsupportedEncodingException UEE) {
             debug(0,"Threw an exception checking byte length " + UEE);
        }
         if(LogUsage()) {
             // This test is always true, so record_transaction runs whenever LogUsage() returns
             // true.
             if (!"GBL7564".equals("GBL9981")) {
                   record_transaction("GBL7564");
             }
          }
           sqlString =  "CALL " + "opicm" + "." + "GBL7564" + "(?,?,?,?)";
           test(oCon != null,"callGBL7564:Connection handle is null");
           isPending("callGBL7564");
           m_cstmtHandle = oCon.prepareCall(sqlString);
           test(m_cstmtHandle != null,"callGBL7564:Statement handle is null");

	   m_cstmtHandle.registerOutParameter(1,java.sql.Types.INTEGER);
           m_cstmtHandle.setInt(1,o.intValue());

           m_cstmtHandle.setString(2,p0);

           m_cstmtHandle.setString(3,p1);

           // The int p2 takes placeholder 4 and goes through setInt.
           m_cstmtHandle.setInt(4,p2);

           rs = m_cstmtHandle.executeQuery();
           int x = 0;
           // This is read after executeQuery. On an exception, o is left unchanged.
           x = m_cstmtHandle.getInt(1);
           o.setValue(x);

         } catch (RuntimeException re) {
               MiddlewareException me = new MiddlewareException("(callGBL7564)"+" RuntimeException: "+ re);
               debug(0,"RuntimeException trapped at callGBL7564: "+ re);
               StringWriter sw = new StringWriter();
               re.printStackTrace(new PrintWriter(sw));
               String s = sw.toString();
               debug(0,""+ s);
               debug(3,"exiting callGBL7564 - error");
               throw me;
        } catch (Exception e) {
               MiddlewareException me = new MiddlewareException("(callGBL7564)"+" Exception: "+ e);
               debug(0,"Exception trapped at callGBL7564: "+ e);
               debug(3,"exiting callGBL7564 - error");
               throw me;
        } finally {
          // The duration also covers connection lookup and the failure path.
          long Duration = System.currentTimeMillis()  -  startTime;
          debug(2,"timing GBL7564 " + Stopwatch.format(Duration));
        }
        debug(3,"exiting callGBL7564");
        // This result set is open and tied to the statement in m_cstmtHandle.
        return rs;
    }


  /**
  * Calls stored procedure GBL7565.
  *
  * @param o      is the ReturnStatus return code
  * @param p0 is the enterprise
  * @param p1 is the entitytype
  * @param p2 is the pNAttributeCode
  * @return result of the stored procedure call
  */
public final ResultSet callGBL7565(ReturnStatus o, String p0, String p1, String p2) throws
  MiddlewareException
  {
         // Runs GBL7565 with the same rules as callGBL7563: o is in-out, p0 must be at most 8
         // UTF-8 bytes, and p1 and p2 at most 32 bytes each. None of them may be null.
         String SPPARMS = null;
       ResultSet rs  = null;
       new ReturnID(0);
       String dbName   =  null;
       // get start time
       long startTime = System.currentTimeMillis();
       String sqlString = null;

       try {
           debug(3,"executing callGBL7565");

           dbName = "opicmpdh";

           debug(3,"database needed for GBL7565 is "+ dbName);

           Connection oCon = getDBConnection(dbName,"GBL7565");
           /*
             getBytes("UTF8") may throw UnsupportedEncodingException
            */
           try {
              test(p0 != null, "GBL7565:Enterprise is null");
               debug(4,"GBL7565:enterprise:length = "+p0.getBytes("UTF8").length);
              test(p0.getBytes("UTF8").length <=
                    8,
                    "GBL7565:enterprise length not <= 8 [passed length="+
                    p0.getBytes("UTF8").length+
                    "]");
              test(p1 != null, "GBL7565:EntityType is null");
               debug(4,"GBL7565:entityType:length = "+p1.getBytes("UTF8").length);
              test(p1.getBytes("UTF8").length <=
                    32,
                    "GBL7565:entityType length not <= 32 [passed length="+
                    p1.getBytes("UTF8").length+
                    "]");
              test(p2 != null, "GBL7565:PNAttributeCode is null");
               debug(4,"GBL7565:pNAttributeCode:length = "+p2.getBytes("UTF8").length);
              test(p2.getBytes("UTF8").length <=
                    32,
                    "GBL7565:pNAttributeCode length not <= 32 [passed length="+
                    p2.getBytes("UTF8").length+
                    "]");



              StringBuffer sb = new StringBuffer();
              sb.append("" + o);
              sb.append(":" + p0);
              sb.append(":" + p1);
              sb.append(":" + p2);
              SPPARMS = new String(sb);
              debug(3,"GBL7565 SPPARMS " + SPPARMS);
        } catch(UnsupportedEncodingException UEE) {
             debug(0,"Threw an exception checking byte length " + UEE);
        }
         if(LogUsage()) {
             // This test is always true, so record_transaction runs whenever LogUsage() returns
             // true.
             if (!"GBL7565".equals("GBL9981")) {
                   record_transaction("GBL7565");
             }
          }
           sqlString =  "CALL " + "opicm" + "." + "GBL7565" + "(?,?,?,?)";
           test(oCon != null,"callGBL7565:Connection handle is null");
           isPending("callGBL7565");
           m_cstmtHandle = oCon.prepareCall(sqlString);
           test(m_cstmtHandle != null,"callGBL7565:Statement handle is null");

	   m_cstmtHandle.registerOutParameter(1,java.sql.Types.INTEGER);
           m_cstmtHandle.setInt(1,o.intValue());

           m_cstmtHandle.setString(2,p0);

           m_cstmtHandle.setString(3,p1);

           m_cstmtHandle.setString(4,p2);

           rs = m_cstmtHandle.executeQuery();
           int x = 0;
           // This is read after executeQuery. On an exception, o is left unchanged.
           x = m_cstmtHandle.getInt(1);
           o.setValue(x);

         } catch (RuntimeException re) {
               MiddlewareException me = new MiddlewareException("(callGBL7565)"+" RuntimeException: "+ re);
               debug(0,"RuntimeException trapped at callGBL7565: "+ re);
               StringWriter sw = new StringWriter();
               re.printStackTrace(new PrintWriter(sw));
               String s = sw.toString();
               debug(0,""+ s);
               debug(3,"exiting callGBL7565 - error");
               throw me;
        } catch (Exception e) {
               MiddlewareException me = new MiddlewareException("(callGBL7565)"+" Exception: "+ e);
               debug(0,"Exception trapped at callGBL7565: "+ e);
               debug(3,"exiting callGBL7565 - error");
               throw me;
        } finally {
          long Duration = System.currentTimeMillis()  -  startTime;
          debug(2,"timing GBL7565 " + Stopwatch.format(Duration));
        }
        debug(3,"exiting callGBL7565");
        // This result set is open and tied to the statement in m_cstmtHandle.
        return rs;
    }


  /**
  * Calls stored procedure GBL7566.
  *
  * @param o      is the ReturnStatus return code
  * @param p0 is the enterprise
  * @param p1 is the integer argument
  * @param p2 is the actionItemKey
  * @return result of the stored procedure call
  */
public final ResultSet callGBL7566(ReturnStatus o, String p0, int p1, String p2) throws
  MiddlewareException
  {
         // Runs GBL7566; o is in-out. Here the enterprise p0 may be up to 16 UTF-8 bytes, twice
         // the limit in callGBL7563 to callGBL7565. p2 must be non-null and at most 32 bytes. The
         // int p1 is not checked.
         String SPPARMS = null;
       ResultSet rs  = null;
       new ReturnID(0);
       String dbName   =  null;
       // get start time
       long startTime = System.currentTimeMillis();
       String sqlString = null;

       try {
           debug(3,"executing callGBL7566");

           dbName = "opicmpdh";

           debug(3,"database needed for GBL7566 is "+ dbName);

           Connection oCon = getDBConnection(dbName,"GBL7566");
           /*
             getBytes("UTF8") may throw UnsupportedEncodingException
            */
           try {
              test(p0 != null, "GBL7566:Enterprise is null");
               debug(4,"GBL7566:enterprise:length = "+p0.getBytes("UTF8").length);
              // This limit is 16 bytes, not 8.
              test(p0.getBytes("UTF8").length <=
                    16,
                    "GBL7566:enterprise length not <= 16 [passed length="+
                    p0.getBytes("UTF8").length+
                    "]");
              test(p2 != null, "GBL7566:ActionItemKey is null");
               debug(4,"GBL7566:actionItemKey:length = "+p2.getBytes("UTF8").length);
              test(p2.getBytes("UTF8").length <=
                    32,
                    "GBL7566:actionItemKey length not <= 32 [passed length="+
                    p2.getBytes("UTF8").length+
                    "]");



              StringBuffer sb = new StringBuffer();
              sb.append("" + o);
              sb.append(":" + p0);
              sb.append(":" + p1);
              sb.append(":" + p2);
              SPPARMS = new String(sb);
              debug(3,"GBL7566 SPPARMS " + SPPARMS);
        } catch(UnsupportedEncodingException UEE) {
             debug(0,"Threw an exception checking byte length " + UEE);
        }
         if(LogUsage()) {
             if (!"GBL7566".equals("GBL9981")) {
                   record_transaction("GBL7566");
             }
          }
           sqlString =  "CALL " + "opicm" + "." + "GBL7566" + "(?,?,?,?)";
           test(oCon != null,"callGBL7566:Connection handle is null");
           isPending("callGBL7566");
           m_cstmtHandle = oCon.prepareCall(sqlString);
           test(m_cstmtHandle != null,"callGBL7566:Statement handle is null");

	   m_cstmtHandle.registerOutParameter(1,java.sql.Types.INTEGER);
           m_cstmtHandle.setInt(1,o.intValue());

           m_cstmtHandle.setString(2,p0);

           // The int p1 sits between two strings, at placeholder 3, and goes through setInt.
           m_cstmtHandle.setInt(3,p1);

           m_cstmtHandle.setString(4,p2);

           rs = m_cstmtHandle.executeQuery();
           int x = 0;
           // This is read after executeQuery. On an exception, o is left unchanged.
           x = m_cstmtHandle.getInt(1);
           o.setValue(x);

         } catch (RuntimeException re) {
               MiddlewareException me = new MiddlewareException("(callGBL7566)"+" RuntimeException: "+ re);
               debug(0,"RuntimeException trapped at callGBL7566: "+ re);
               StringWriter sw = new StringWriter();
               re.printStackTrace(new PrintWriter(sw));
               String s = sw.toString();
               debug(0,""+ s);
               debug(3,"exiting callGBL7566 - error");
               throw me;
        } catch (Exception e) {
               MiddlewareException me = new MiddlewareException("(callGBL7566)"+" Exception: "+ e);
               debug(0,"Exception trapped at callGBL7566: "+ e);
               debug(3,"exiting callGBL7566 - error");
               throw me;
        } finally {
          long Duration = System.currentTimeMillis()  -  startTime;
          debug(2,"timing GBL7566 " + Stopwatch.format(Duration));
        }
        debug(3,"exiting callGBL7566");
        return rs;
    }


  /**
  * Calls stored procedure GBL7567.
  *
  * @param o      is the ReturnStatus return code
  * @param p0 is the enterprise
  * @param p1 is the descriptiontype
  * @param p2 is the integer argument
  * @return result of the stored procedure call
  */
public final ResultSet callGBL7567(ReturnStatus o, String p0, String p1, int p2) throws
  MiddlewareException
  {
         // Runs GBL7567; o is in-out. p0 must be non-null and at most 16 UTF-8 bytes, and p1
         // non-null and at most 32 bytes. The int p2 is not checked.
         String SPPARMS = null;
       ResultSet rs  = null;
       new ReturnID(0);
       String dbName   =  null;
       // get start time
       long startTime = System.currentTimeMillis();
       String sqlString = null;

       try {
           debug(3,"executing callGBL7567");

           dbName = "opicmpdh";

           debug(3,"database needed for GBL7567 is "+ dbName);

           Connection oCon = getDBConnection(dbName,"GBL7567");
           /*
             getBytes("UTF8") may throw UnsupportedEncodingException
            */
           try {
              test(p0 != null, "GBL7567:Enterprise is null");
               debug(4,"GBL7567:enterprise:length = "+p0.getBytes("UTF8").length);
              test(p0.getBytes("UTF8").length <=
                    16,
                    "GBL7567:enterprise length not <= 16 [passed length="+
                    p0.getBytes("UTF8").length+
                    "]");
              test(p1 != null, "GBL7567:DescriptionType is null");
               debug(4,"GBL7567:descriptionType:length = "+p1.getBytes("UTF8").length);
              test(p1.getBytes("UTF8").length <=
                    32,
                    "GBL7567:descriptionType length not <= 32 [passed length="+
                    p1.getBytes("UTF8").length+
                    "]");



              StringBuffer sb = new StringBuffer();
              sb.append("" + o);
              sb.append(":" + p0);
              sb.append(":" + p1);
              sb.append(":" + p2);
              SPPARMS = new String(sb);
              debug(3,"GBL7567 SPPARMS " + SPPARMS);
        } catch(UnsupportedEncodingException UEE) {
             debug(0,"Threw an exception checking byte length " + UEE);
        }
         if(LogUsage()) {
             if (!"GBL7567".equals("GBL9981")) {
                   record_transaction("GBL7567");
             }
          }
           sqlString =  "CALL " + "opicm" + "." + "GBL7567" + "(?,?,?,?)";
           test(oCon != null,"callGBL7567:Connection handle is null");
           isPending("callGBL7567");
           m_cstmtHandle = oCon.prepareCall(sqlString);
           test(m_cstmtHandle != null,"callGBL7567:Statement handle is null");

	   m_cstmtHandle.registerOutParameter(1,java.sql.Types.INTEGER);
           m_cstmtHandle.setInt(1,o.intValue());

           m_cstmtHandle.setString(2,p0);

           m_cstmtHandle.setString(3,p1);

           m_cstmtHandle.setInt(4,p2);

           rs = m_cstmtHandle.executeQuery();
           int x = 0;
           // This is read after executeQuery. On an exception, o is left unchanged.
           x = m_cstmtHandle.getInt(1);
           o.setValue(x);

         } catch (RuntimeException re) {
               MiddlewareException me = new MiddlewareException("(callGBL7567)"+" RuntimeException: "+ re);
               debug(0,"RuntimeException trapped at callGBL7567: "+ re);
               StringWriter sw = new StringWriter();
               re.printStackTrace(new PrintWriter(sw));
               String s = sw.toString();
               debug(0,""+ s);
               debug(3,"exiting callGBL7567 - error");
               throw me;
        } catch (Exception e) {
               MiddlewareException me = new MiddlewareException("(callGBL7567)"+" Exception: "+ e);
               debug(0,"Exception trapped at callGBL7567: "+ e);
               debug(3,"exiting callGBL7567 - error");
               throw me;
        } finally {
          long Duration = System.currentTimeMillis()  -  startTime;
          debug(2,"timing GBL7567 " + Stopwatch.format(Duration));
        }
        debug(3,"exiting callGBL7567");
        return rs;
    }


  /**
  * Calls stored procedure GBL7666.
  *
  * @param o      is the ReturnStatus return code
  * @param p0 is the integer argument
  * @param p1 is the actionType
  * @param p2 is the enterprise
  * @param p3 is the attributeCode
  * @param p4 is the attributeValue
  * @param p5 is the valOn
  * @param p6 is the effOn
  * @return result of the stored procedure call
  */
public final ResultSet callGBL7666(ReturnStatus o, int p0, String p1, String p2, String p3, String p4, String p5,
        String p6) throws
  MiddlewareException
  {
         // Runs GBL7666; o is in-out. The int p0 is not checked. p1, p3 and p4 must be at most 32
         // UTF-8 bytes, and p2 at most 16. p5 and p6 must each be at most 26 bytes and also pass
         // Validate.isoDate. None of the strings may be null.
         String SPPARMS = null;
       ResultSet rs  = null;
       new ReturnID(0);
       String dbName   =  null;
       // get start time
       long startTime = System.currentTimeMillis();
       String sqlString = null;

       try {
           debug(3,"executing callGBL7666");

           dbName = "opicmpdh";

           debug(3,"database needed for GBL7666 is "+ dbName);

           Connection oCon = getDBConnection(dbName,"GBL7666");
           /*
             getBytes("UTF8") may throw UnsupportedEncodingException
            */
           try {
              test(p1 != null, "GBL7666:ActionType is null");
               debug(4,"GBL7666:actionType:length = "+p1.getBytes("UTF8").length);
              test(p1.getBytes("UTF8").length <=
                    32,
                    "GBL7666:actionType length not <= 32 [passed length="+
                    p1.getBytes("UTF8").length+
                    "]");
              test(p2 != null, "GBL7666:Enterprise is null");
               debug(4,"GBL7666:enterprise:length = "+p2.getBytes("UTF8").length);
              test(p2.getBytes("UTF8").length <=
                    16,
                    "GBL7666:enterprise length not <= 16 [passed length="+
                    p2.getBytes("UTF8").length+
                    "]");
              test(p3 != null, "GBL7666:AttributeCode is null");
               debug(4,"GBL7666:attributeCode:length = "+p3.getBytes("UTF8").length);
              test(p3.getBytes("UTF8").length <=
                    32,
                    "GBL7666:attributeCode length not <= 32 [passed length="+
                    p3.getBytes("UTF8").length+
                    "]");
              test(p4 != null, "GBL7666:AttributeValue is null");
               debug(4,"GBL7666:attributeValue:length = "+p4.getBytes("UTF8").length);
              test(p4.getBytes("UTF8").length <=
                    32,
                    "GBL7666:attributeValue length not <= 32 [passed length="+
                    p4.getBytes("UTF8").length+
                    "]");
              test(p5 != null, "GBL7666:ValOn is null");
               debug(4,"GBL7666:valOn:length = "+p5.getBytes("UTF8").length);
              // The pattern 'yyyy-MM-dd-HH.mm.ss.SSS000' is exactly 26 ASCII characters
              // (4+1+2+1+2+1+2+1+2+1+2+1+6), so 26 bytes is the length of a well-formed value.
              test(p5.getBytes("UTF8").length <=
                    26,
                    "GBL7666:valOn length not <= 26 [passed length="+
                    p5.getBytes("UTF8").length+
                    "]");
              // The format is tested after the null and length tests on the same value.
              test(COM.ibm.opicmpdh.middleware.Validate.isoDate(p5),
                    "GBL7666:valOn is not a valid ISO date ["+p5+
                    "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
              test(p6 != null, "GBL7666:EffOn is null");
               debug(4,"GBL7666:effOn:length = "+p6.getBytes("UTF8").length);
              test(p6.getBytes("UTF8").length <=
                    26,
                    "GBL7666:effOn length not <= 26 [passed length="+
                    p6.getBytes("UTF8").length+
                    "]");
              // effOn follows the same order and 26-byte rule as valOn.
              test(COM.ibm.opicmpdh.middleware.Validate.isoDate(p6),
                    "GBL7666:effOn is not a valid ISO date ["+p6+
                    "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");



              StringBuffer sb = new StringBuffer();
              sb.append("" + o);
              sb.append(":" + p0);
              sb.append(":" + p1);
              sb.append(":" + p2);
              sb.append(":" + p3);
              sb.append(":" + p4);
              sb.append(":" + p5);
              sb.append(":" + p6);
              SPPARMS = new String(sb);
              debug(3,"GBL7666 SPPARMS " + SPPARMS);
        } catch(UnsupportedEncodingException UEE) {
             debug(0,"Threw an exception checking byte length " + UEE);
        }
         if(LogUsage()) {
             if (!"GBL7666".equals("GBL9981")) {
                   record_transaction("GBL7666");
             }
          }
           // There are eight placeholders: the status first, then p0 through p6 in order.
           sqlString =  "CALL " + "opicm" + "." + "GBL7666" + "(?,?,?,?,?,?,?,?)";
           test(oCon != null,"callGBL7666:Connection handle is null");
           isPending("callGBL7666");
           m_cstmtHandle = oCon.prepareCall(sqlString);
           test(m_cstmtHandle != null,"callGBL7666:Statement handle is null");

	   m_cstmtHandle.registerOutParameter(1,java.sql.Types.INTEGER);
           m_cstmtHandle.setInt(1,o.intValue());

           // Each argument pN binds to placeholder N+2. For example, p0 (an int) goes to 2 and p6
           // goes to 8.
           m_cstmtHandle.setInt(2,p0);

           m_cstmtHandle.setString(3,p1);

           m_cstmtHandle.setString(4,p2);

           m_cstmtHandle.setString(5,p3);

           m_cstmtHandle.setString(6,p4);

           m_cstmtHandle.setString(7,p5);

           m_cstmtHandle.setString(8,p6);

           rs = m_cstmtHandle.executeQuery();
           int x = 0;
           // This is read after executeQuery. On an exception, o is left unchanged.
           x = m_cstmtHandle.getInt(1);
           o.setValue(x);

         } catch (RuntimeException re) {
               MiddlewareException me = new MiddlewareException("(callGBL7666)"+" RuntimeException: "+ re);
               debug(0,"RuntimeException trapped at callGBL7666: "+ re);
               StringWriter sw = new StringWriter();
               re.printStackTrace(new PrintWriter(sw));
               String s = sw.toString();
               debug(0,""+ s);
               debug(3,"exiting callGBL7666 - error");
               throw me;
        } catch (Exception e) {
               MiddlewareException me = new MiddlewareException("(callGBL7666)"+" Exception: "+ e);
               debug(0,"Exception trapped at callGBL7666: "+ e);
               debug(3,"exiting callGBL7666 - error");
               throw me;
        } finally {
          long Duration = System.currentTimeMillis()  -  startTime;
          debug(2,"timing GBL7666 " + Stopwatch.format(Duration));
        }
        debug(3,"exiting callGBL7666");
        // This result set is open and tied to the statement in m_cstmtHandle.
        return rs;
    }


}
