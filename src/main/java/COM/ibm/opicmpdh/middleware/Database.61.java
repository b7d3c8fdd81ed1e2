package COM.ibm.opicmpdh.middleware;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Types;

/**
 * Wraps calls to opicm stored procedures. Each call* method gets a connection, checks its string
 * arguments against byte-length limits, binds them in order and returns the procedure's ResultSet.
 */
public final class Database {
	/**
	 * Holds the statement of the most recent call* method. Every call reassigns it, and the
	 * ResultSet that call returns stays tied to it.
	 */
	private CallableStatement		m_cstmtHandle	= null; 
		

/**
 * Calls GBL7520. enterprise_ may be up to 16 bytes, roleCode_ up to 33, and valOn_ and effOn_ up
 * to 27. uniqueID_ is passed unchecked.
 */
public final ResultSet callGBL7520(ReturnStatus returnStatus_,	 java.lang.String enterprise_, int uniqueID_, java.lang.String roleCode_, java.lang.String valOn_, java.lang.String effOn_)
    throws MiddlewareException
  {
    Connection dbh_ = null;
    ReturnID mwDBReturnID_ = new ReturnID(0);

    String query_ = null;
    long t_ = System.currentTimeMillis();
    long stime_ = 0L;
    ResultSet rs_ = null;

    try
    {
      debug(3, "executing callGBL7520");
      String dbid_ = "opicmpdh";

      debug(3, "database needed for GBL7520 is " + dbid_);

      dbh_ = getDBConnection(dbid_, "GBL7520");

      try
      {

        // Each null check comes ahead of the getBytes calls on the same value, which would throw
        // NullPointerException on null.
        test(enterprise_ != null, "GBL7520:Enterprise is null");

        debug(4, "GBL7520:enterprise:length = " + enterprise_.getBytes("UTF8").length);

        // Limits count UTF-8 bytes, not characters. A 16-character value with one 'é' is 17 bytes
        // and fails this check.
        test(enterprise_.getBytes("UTF8").length <= 16, "GBL7520:enterprise length not <= 16 [passed length=" + enterprise_.getBytes("UTF8").length + "]");

        test(roleCode_ != null, "GBL7520:RoleCode is null");

        debug(4, "GBL7520:roleCode:length = " + roleCode_.getBytes("UTF8").length);

        test(roleCode_.getBytes("UTF8").length <= 33, "GBL7520:roleCode length not <= 33 [passed length=" + roleCode_.getBytes("UTF8").length + "]");

        test(valOn_ != null, "GBL7520:ValOn is null");

        debug(4, "GBL7520:valOn:length = " + valOn_.getBytes("UTF8").length);

        // This method checks the two dates by length only, with a limit of 27 bytes and no
        // Validate.isoDate call, unlike callGBL7521 and callGBL7522.
        test(valOn_.getBytes("UTF8").length <= 27, "GBL7520:valOn length not <= 27 [passed length=" + valOn_.getBytes("UTF8").length + "]");

        test(effOn_ != null, "GBL7520:EffOn is null");

        debug(4, "GBL7520:effOn:length = " + effOn_.getBytes("UTF8").length);

        test(effOn_.getBytes("UTF8").length <= 27, "GBL7520:effOn length not <= 27 [passed length=" + effOn_.getBytes("UTF8").length + "]");

       // Joins the status and the arguments with ':' in the same order as the CALL placeholders,
       // for level-3 debug output only. For example, uniqueID_ 42 with roleCode_ "ADMIN" shows as
       // ...:42:ADMIN:...
       StringBuffer sp_ = new StringBuffer();

      sp_.append("" + returnStatus_);
      sp_.append(":" + enterprise_);
      sp_.append(":" + uniqueID_);
      sp_.append(":" + roleCode_);
      sp_.append(":" + valOn_);
      sp_.append(":" + effOn_);

      String spparms_ = new String(sp_);

      debug(3, "GBL7520 SPPARMS " + spparms_);
      }
      catch (UnsupportedEncodingException uee_)
      {

        // UTF-8 is a charset every Java platform must support, so this is not expected to run. If
        // it did, the remaining checks and the SPPARMS log would be skipped and the call would
        // still go ahead.
        debug(0, "Threw an exception checking byte length " + uee_);
      }

      // Both sides of the name comparison are different literals, so it always holds and only
      // LogUsage() decides whether record_transaction runs.
      if ((LogUsage()) && (!"GBL7520".equals("GBL9981"))) {
		record_transaction("GBL7520");
		}

      // Six placeholders, one per bound parameter below. Adding an argument means changing this
      // count and the setter indices together.
      query_ = "CALL opicm.GBL7520(?,?,?,?,?,?)";

      test((dbh_ != null), "callGBL7520:Connection handle is null");

      isPending("callGBL7520");

	// The new statement replaces whatever this shared field held before. The ResultSet from an
	// earlier call came from that earlier statement, which is not closed here.
	m_cstmtHandle=dbh_.prepareCall(query_);
      test(m_cstmtHandle != null, "callGBL7520:Statement handle is null");

      // Parameter 1 is registered as OUT and is also given the caller's status as input, so the
      // procedure receives that value and can overwrite it.
      m_cstmtHandle.registerOutParameter(1, Types.INTEGER);
      m_cstmtHandle.setInt(1,returnStatus_.intValue());
      m_cstmtHandle.setString(2,enterprise_);
      m_cstmtHandle.setInt(3,uniqueID_);
      m_cstmtHandle.setString(4,roleCode_);
      m_cstmtHandle.setString(5,valOn_);
      m_cstmtHandle.setString(6,effOn_);
      rs_ = m_cstmtHandle.executeQuery();

      // The status is read back after execution and written into the caller's ReturnStatus object.
      // Callers therefore see the procedure's result through the argument as well as through the
      // returned rows.
      returnStatus_.setValue(m_cstmtHandle.getInt(1));

    }
    catch (RuntimeException re_)
    {
      // RuntimeException has to be caught before Exception because it is a subclass. This path
      // also logs the full stack trace, while the Exception path below logs only the message. Only
      // the original exception's text is carried into the MiddlewareException.
      MiddlewareException mwe_ = new MiddlewareException("(callGBL7520) RuntimeException: " + re_);

      debug(0, "RuntimeException trapped at callGBL7520: " + re_);

      StringWriter sw_ = new StringWriter();

      re_.printStackTrace(new PrintWriter(sw_));

      String trace_ = sw_.toString();

      debug(0, "" + trace_);

      debug(3, "exiting callGBL7520 - error");

      throw mwe_;

    }
    
    catch (Exception e_)
    {
      MiddlewareException mwe_ = new MiddlewareException("(callGBL7520) Exception: " + e_);

      debug(0, "Exception trapped at callGBL7520: " + e_);

      debug(3, "exiting callGBL7520 - error");

      throw mwe_;
    }
    finally
    {
      // Runs on both success and failure. The time is in milliseconds from t_, so it covers
      // connection setup and validation as well as the call.
      long endtime_ = System.currentTimeMillis();

      long elapsed_ = endtime_ - t_;

      debug(2, "timing GBL7520 " + Stopwatch.format(elapsed_));

    }

    debug(3, "exiting callGBL7520");
    // The ResultSet is returned open, and returnStatus_ already holds the procedure's status by
    // this point.
    return rs_;
  }
/**
 * Calls GBL7521. entityType_ and blobExtension_ may be up to 32 bytes, and valOn_ and effOn_ must
 * be valid 26-byte ISO timestamps.
 */
public final ResultSet callGBL7521(ReturnStatus returnStatus_,	 java.lang.String enterprise_, java.lang.String entityType_, int uniqueID_, java.lang.String blobExtension_, java.lang.String valOn_, java.lang.String effOn_)
    throws MiddlewareException
  {
    Connection dbh_ = null;
    ReturnID mwDBReturnID_ = new ReturnID(0);

    String query_ = null;
    long t_ = System.currentTimeMillis();
    long stime_ = 0L;
    ResultSet rs_ = null;

    try
    {
      debug(3, "executing callGBL7521");
      String dbid_ = "opicmpdh";

      debug(3, "database needed for GBL7521 is " + dbid_);

      dbh_ = getDBConnection(dbid_, "GBL7521");

      try
      {

        test(enterprise_ != null, "GBL7521:Enterprise is null");

        debug(4, "GBL7521:enterprise:length = " + enterprise_.getBytes("UTF8").length);

        test(enterprise_.getBytes("UTF8").length <= 16, "GBL7521:enterprise length not <= 16 [passed length=" + enterprise_.getBytes("UTF8").length + "]");

        test(entityType_ != null, "GBL7521:EntityType is null");

        debug(4, "GBL7521:entityType:length = " + entityType_.getBytes("UTF8").length);

        test(entityType_.getBytes("UTF8").length <= 32, "GBL7521:entityType length not <= 32 [passed length=" + entityType_.getBytes("UTF8").length + "]");

        test(blobExtension_ != null, "GBL7521:BlobExtension is null");

        debug(4, "GBL7521:blobExtension:length = " + blobExtension_.getBytes("UTF8").length);

        test(blobExtension_.getBytes("UTF8").length <= 32, "GBL7521:blobExtension length not <= 32 [passed length=" + blobExtension_.getBytes("UTF8").length + "]");

        test(valOn_ != null, "GBL7521:ValOn is null");

        debug(4, "GBL7521:valOn:length = " + valOn_.getBytes("UTF8").length);

        test(valOn_.getBytes("UTF8").length <= 26, "GBL7521:valOn length not <= 26 [passed length=" + valOn_.getBytes("UTF8").length + "]");
        // The expected pattern 'yyyy-MM-dd-HH.mm.ss.SSS000' is 4+1+2+1+2+1+2+1+2+1+2+1+6 = 26
        // characters, which matches the 26-byte limit just above.
        test(Validate.isoDate(valOn_), "GBL7521:valOn is not a valid ISO date [" + valOn_ + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");

        test(effOn_ != null, "GBL7521:EffOn is null");

        debug(4, "GBL7521:effOn:length = " + effOn_.getBytes("UTF8").length);

        test(effOn_.getBytes("UTF8").length <= 26, "GBL7521:effOn length not <= 26 [passed length=" + effOn_.getBytes("UTF8").length + "]");
        test(Validate.isoDate(effOn_), "GBL7521:effOn is not a valid ISO date [" + effOn_ + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");

       StringBuffer sp_ = new StringBuffer();

      sp_.append("" + returnStatus_);
      sp_.append(":" + enterprise_);
      sp_.append(":" + entityType_);
      sp_.append(":" + uniqueID_);
      sp_.append(":" + blobExtension_);
      sp_.append(":" + valOn_);
      sp_.append(":" + effOn_);

      String spparms_ = new String(sp_);

      debug(3, "GBL7521 SPPARMS " + spparms_);
      }
      catch (UnsupportedEncodingException uee_)
      {

        debug(0, "Threw an exception checking byte length " + uee_);
      }

      if ((LogUsage()) && (!"GBL7521".equals("GBL9981"))) {
		record_transaction("GBL7521");
		}

      // Seven placeholders. Positions 2 to 7 follow the argument order enterprise_, entityType_,
      // uniqueID_, blobExtension_, valOn_, effOn_.
      query_ = "CALL opicm.GBL7521(?,?,?,?,?,?,?)";

      test((dbh_ != null), "callGBL7521:Connection handle is null");

      isPending("callGBL7521");

	m_cstmtHandle=dbh_.prepareCall(query_);
      test(m_cstmtHandle != null, "callGBL7521:Statement handle is null");

      m_cstmtHandle.registerOutParameter(1, Types.INTEGER);
      m_cstmtHandle.setInt(1,returnStatus_.intValue());
      m_cstmtHandle.setString(2,enterprise_);
      m_cstmtHandle.setString(3,entityType_);
      m_cstmtHandle.setInt(4,uniqueID_);
      m_cstmtHandle.setString(5,blobExtension_);
      m_cstmtHandle.setString(6,valOn_);
      m_cstmtHandle.setString(7,effOn_);
      rs_ = m_cstmtHandle.executeQuery();

      returnStatus_.setValue(m_cstmtHandle.getInt(1));

    }
    catch (RuntimeException re_)
    {
      MiddlewareException mwe_ = new MiddlewareException("(callGBL7521) RuntimeException: " + re_);

      debug(0, "RuntimeException trapped at callGBL7521: " + re_);

      StringWriter sw_ = new StringWriter();

      re_.printStackTrace(new PrintWriter(sw_));

      String trace_ = sw_.toString();

      debug(0, "" + trace_);

      debug(3, "exiting callGBL7521 - error");

      throw mwe_;

    }
    
    catch (Exception e_)
    {
      MiddlewareException mwe_ = new MiddlewareException("(callGBL7521) Exception: " + e_);

      debug(0, "Exception trapped at callGBL7521: " + e_);

      debug(3, "exiting callGBL7521 - error");

      throw mwe_;
    }
    finally
    {
      long endtime_ = System.currentTimeMillis();

      long elapsed_ = endtime_ - t_;

      debug(2, "timing GBL7521 " + Stopwatch.format(elapsed_));

    }

    debug(3, "exiting callGBL7521");
    return rs_;
  }
/**
 * Calls GBL7522. The int arguments are passed unchecked, and pullTime_, beginTime_ and endTime_
 * must be valid 26-byte ISO timestamps.
 */
public final ResultSet callGBL7522(ReturnStatus returnStatus_,	 java.lang.String enterprise_, int id_, int APULLID_, java.lang.String queueType_, int statusKey1_, java.lang.String statusKey2_, int nBatchSize_, java.lang.String pullTime_, java.lang.String beginTime_, java.lang.String endTime_)
    throws MiddlewareException
  {
    Connection dbh_ = null;
    ReturnID mwDBReturnID_ = new ReturnID(0);

    String query_ = null;
    long t_ = System.currentTimeMillis();
    long stime_ = 0L;
    ResultSet rs_ = null;

    try
    {
      debug(3, "executing callGBL7522");
      String dbid_ = "opicmpdh";

      debug(3, "database needed for GBL7522 is " + dbid_);

      dbh_ = getDBConnection(dbid_, "GBL7522");

      try
      {

        test(enterprise_ != null, "GBL7522:Enterprise is null");

        debug(4, "GBL7522:enterprise:length = " + enterprise_.getBytes("UTF8").length);

        test(enterprise_.getBytes("UTF8").length <= 16, "GBL7522:enterprise length not <= 16 [passed length=" + enterprise_.getBytes("UTF8").length + "]");

        test(queueType_ != null, "GBL7522:Queue is null");

        debug(4, "GBL7522:queue:length = " + queueType_.getBytes("UTF8").length);

        test(queueType_.getBytes("UTF8").length <= 32, "GBL7522:queue length not <= 32 [passed length=" + queueType_.getBytes("UTF8").length + "]");

        test(statusKey2_ != null, "GBL7522:EntityType is null");

        debug(4, "GBL7522:entityType:length = " + statusKey2_.getBytes("UTF8").length);

        test(statusKey2_.getBytes("UTF8").length <= 32, "GBL7522:entityType length not <= 32 [passed length=" + statusKey2_.getBytes("UTF8").length + "]");

        test(pullTime_ != null, "GBL7522:PullDate is null");

        debug(4, "GBL7522:pullDate:length = " + pullTime_.getBytes("UTF8").length);

        test(pullTime_.getBytes("UTF8").length <= 26, "GBL7522:pullDate length not <= 26 [passed length=" + pullTime_.getBytes("UTF8").length + "]");
        test(Validate.isoDate(pullTime_), "GBL7522:pullDate is not a valid ISO date [" + pullTime_ + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");

        test(beginTime_ != null, "GBL7522:IntervalStartDate is null");

        debug(4, "GBL7522:intervalStartDate:length = " + beginTime_.getBytes("UTF8").length);

        test(beginTime_.getBytes("UTF8").length <= 26, "GBL7522:intervalStartDate length not <= 26 [passed length=" + beginTime_.getBytes("UTF8").length + "]");
        test(Validate.isoDate(beginTime_), "GBL7522:intervalStartDate is not a valid ISO date [" + beginTime_ + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");

        test(endTime_ != null, "GBL7522:IntervalEndDate is null");

        debug(4, "GBL7522:intervalEndDate:length = " + endTime_.getBytes("UTF8").length);

        test(endTime_.getBytes("UTF8").length <= 26, "GBL7522:intervalEndDate length not <= 26 [passed length=" + endTime_.getBytes("UTF8").length + "]");
        test(Validate.isoDate(endTime_), "GBL7522:intervalEndDate is not a valid ISO date [" + endTime_ + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");

       StringBuffer sp_ = new StringBuffer();

      sp_.append("" + returnStatus_);
      sp_.append(":" + enterprise_);
      sp_.append(":" + id_);
      sp_.append(":" + APULLID_);
      sp_.append(":" + queueType_);
      sp_.append(":" + statusKey1_);
      sp_.append(":" + statusKey2_);
      sp_.append(":" + nBatchSize_);
      sp_.append(":" + pullTime_);
      sp_.append(":" + beginTime_);
      sp_.append(":" + endTime_);

      String spparms_ = new String(sp_);

      debug(3, "GBL7522 SPPARMS " + spparms_);
      }
      catch (UnsupportedEncodingException uee_)
      {

        debug(0, "Threw an exception checking byte length " + uee_);
      }

      if ((LogUsage()) && (!"GBL7522".equals("GBL9981"))) {
		record_transaction("GBL7522");
		}

      // Eleven placeholders. Each setter index below must keep matching its placeholder position,
      // mixing setInt and setString as the procedure expects.
      query_ = "CALL opicm.GBL7522(?,?,?,?,?,?,?,?,?,?,?)";

      test((dbh_ != null), "callGBL7522:Connection handle is null");

      isPending("callGBL7522");

	m_cstmtHandle=dbh_.prepareCall(query_);
      test(m_cstmtHandle != null, "callGBL7522:Statement handle is null");

      m_cstmtHandle.registerOutParameter(1, Types.INTEGER);
      m_cstmtHandle.setInt(1,returnStatus_.intValue());
      m_cstmtHandle.setString(2,enterprise_);
      m_cstmtHandle.setInt(3,id_);
      m_cstmtHandle.setInt(4,APULLID_);
      m_cstmtHandle.setString(5,queueType_);
      m_cstmtHandle.setInt(6,statusKey1_);
      m_cstmtHandle.setString(7,statusKey2_);
      m_cstmtHandle.setInt(8,nBatchSize_);
      m_cstmtHandle.setString(9,pullTime_);
      m_cstmtHandle.setString(10,beginTime_);
      m_cstmtHandle.setString(11,endTime_);
      rs_ = m_cstmtHandle.executeQuery();

      returnStatus_.setValue(m_cstmtHandle.getInt(1));

    }
    catch (RuntimeException re_)
    {
      MiddlewareException mwe_ = new MiddlewareException("(callGBL7522) RuntimeException: " + re_);

      debug(0, "RuntimeException trapped at callGBL7522: " + re_);

      StringWriter sw_ = new StringWriter();

      re_.printStackTrace(new PrintWriter(sw_));

      String trace_ = sw_.toString();

      debug(0, "" + trace_);

      debug(3, "exiting callGBL7522 - error");

      throw mwe_;

    }
    
    catch (Exception e_)
    {
      MiddlewareException mwe_ = new MiddlewareException("(callGBL7522) Exception: " + e_);

      debug(0, "Exception trapped at callGBL7522: " + e_);

      debug(3, "exiting callGBL7522 - error");

      throw mwe_;
    }
    finally
    {
      long endtime_ = System.currentTimeMillis();

      long elapsed_ = endtime_ - t_;

      debug(2, "timing GBL7522 " + Stopwatch.format(elapsed_));

    }

    debug(3, "exiting callGBL7522");
    return rs_;
  }
/**
 * Calls GBL7523. ePullID_ is passed unchecked, and the two dates are limited to 32 bytes with no
 * format check, unlike the interval dates in callGBL7522.
 */
public final ResultSet callGBL7523(ReturnStatus returnStatus_,	 int ePullID_, java.lang.String prconQueue_, java.lang.String profFileBeginDate_, java.lang.String profFileEndDate_)
    throws MiddlewareException
  {
    Connection dbh_ = null;
    ReturnID mwDBReturnID_ = new ReturnID(0);

    String query_ = null;
    long t_ = System.currentTimeMillis();
    long stime_ = 0L;
    ResultSet rs_ = null;

    try
    {
      debug(3, "executing callGBL7523");
      String dbid_ = "opicmpdh";

      debug(3, "database needed for GBL7523 is " + dbid_);

      dbh_ = getDBConnection(dbid_, "GBL7523");

      try
      {

        test(prconQueue_ != null, "GBL7523:Queue is null");

        debug(4, "GBL7523:queue:length = " + prconQueue_.getBytes("UTF8").length);

        test(prconQueue_.getBytes("UTF8").length <= 32, "GBL7523:queue length not <= 32 [passed length=" + prconQueue_.getBytes("UTF8").length + "]");

        test(profFileBeginDate_ != null, "GBL7523:IntervalStartDate is null");

        debug(4, "GBL7523:intervalStartDate:length = " + profFileBeginDate_.getBytes("UTF8").length);

        test(profFileBeginDate_.getBytes("UTF8").length <= 32, "GBL7523:intervalStartDate length not <= 32 [passed length=" + profFileBeginDate_.getBytes("UTF8").length + "]");

        test(profFileEndDate_ != null, "GBL7523:IntervalEndDate is null");

        debug(4, "GBL7523:intervalEndDate:length = " + profFileEndDate_.getBytes("UTF8").length);

        test(profFileEndDate_.getBytes("UTF8").length <= 32, "GBL7523:intervalEndDate length not <= 32 [passed length=" + profFileEndDate_.getBytes("UTF8").length + "]");

       StringBuffer sp_ = new StringBuffer();

      sp_.append("" + returnStatus_);
      sp_.append(":" + ePullID_);
      sp_.append(":" + prconQueue_);
      sp_.append(":" + profFileBeginDate_);
      sp_.append(":" + profFileEndDate_);

      String spparms_ = new String(sp_);

      debug(3, "GBL7523 SPPARMS " + spparms_);
      }
      catch (UnsupportedEncodingException uee_)
      {

        debug(0, "Threw an exception checking byte length " + uee_);
      }

      if ((LogUsage()) && (!"GBL7523".equals("GBL9981"))) {
		record_transaction("GBL7523");
		}

      query_ = "CALL opicm.GBL7523(?,?,?,?,?)";

      test((dbh_ != null), "callGBL7523:Connection handle is null");

      isPending("callGBL7523");

	m_cstmtHandle=dbh_.prepareCall(query_);
      test(m_cstmtHandle != null, "callGBL7523:Statement handle is null");

      m_cstmtHandle.registerOutParameter(1, Types.INTEGER);
      m_cstmtHandle.setInt(1,returnStatus_.intValue());
      m_cstmtHandle.setInt(2,ePullID_);
      m_cstmtHandle.setString(3,prconQueue_);
      m_cstmtHandle.setString(4,profFileBeginDate_);
      m_cstmtHandle.setString(5,profFileEndDate_);
      rs_ = m_cstmtHandle.executeQuery();

      returnStatus_.setValue(m_cstmtHandle.getInt(1));

    }
    catch (RuntimeException re_)
    {
      MiddlewareException mwe_ = new MiddlewareException("(callGBL7523) RuntimeException: " + re_);

      debug(0, "RuntimeException trapped at callGBL7523: " + re_);

      StringWriter sw_ = new StringWriter();

      re_.printStackTrace(new PrintWriter(sw_));

      String trace_ = sw_.toString();

      debug(0, "" + trace_);

      debug(3, "exiting callGBL7523 - error");

      throw mwe_;

    }
    
    catch (Exception e_)
    {
      MiddlewareException mwe_ = new MiddlewareException("(callGBL7523) Exception: " + e_);

      debug(0, "Exception trapped at callGBL7523: " + e_);

      debug(3, "exiting callGBL7523 - error");

      throw mwe_;
    }
    finally
    {
      long endtime_ = System.currentTimeMillis();

      long elapsed_ = endtime_ - t_;

      debug(2, "timing GBL7523 " + Stopwatch.format(elapsed_));

    }

    debug(3, "exiting callGBL7523");
    return rs_;
  }
/**
 * Calls GBL7524 with a single string. sGDAT_ is held to the same 16-byte limit that the other
 * methods apply to enterprise_.
 */
public final ResultSet callGBL7524(ReturnStatus returnStatus_,	 java.lang.String sGDAT_)
    throws MiddlewareException
  {
    Connection dbh_ = null;
    ReturnID mwDBReturnID_ = new ReturnID(0);

    String query_ = null;
    long t_ = System.currentTimeMillis();
    long stime_ = 0L;
    ResultSet rs_ = null;

    try
    {
      debug(3, "executing callGBL7524");
      String dbid_ = "opicmpdh";

      debug(3, "database needed for GBL7524 is " + dbid_);

      dbh_ = getDBConnection(dbid_, "GBL7524");

      try
      {

        test(sGDAT_ != null, "GBL7524:Enterprise is null");

        debug(4, "GBL7524:enterprise:length = " + sGDAT_.getBytes("UTF8").length);

        test(sGDAT_.getBytes("UTF8").length <= 16, "GBL7524:enterprise length not <= 16 [passed length=" + sGDAT_.getBytes("UTF8").length + "]");

       StringBuffer sp_ = new StringBuffer();

      sp_.append("" + returnStatus_);
      sp_.append(":" + sGDAT_);

      String spparms_ = new String(sp_);

      debug(3, "GBL7524 SPPARMS " + spparms_);
      }
      catch (UnsupportedEncodingException uee_)
      {

        debug(0, "Threw an exception checking byte length " + uee_);
      }

      if ((LogUsage()) && (!"GBL7524".equals("GBL9981"))) {
		record_transaction("GBL7524");
		}

      query_ = "CALL opicm.GBL7524(?,?)";

      test((dbh_ != null), "callGBL7524:Connection handle is null");

      isPending("callGBL7524");

	m_cstmtHandle=dbh_.prepareCall(query_);
      test(m_cstmtHandle != null, "callGBL7524:Statement handle is null");

      m_cstmtHandle.registerOutParameter(1, Types.INTEGER);
      m_cstmtHandle.setInt(1,returnStatus_.intValue());
      m_cstmtHandle.setString(2,sGDAT_);
      rs_ = m_cstmtHandle.executeQuery();

      returnStatus_.setValue(m_cstmtHandle.getInt(1));

    }
    catch (RuntimeException re_)
    {
      MiddlewareException mwe_ = new MiddlewareException("(callGBL7524) RuntimeException: " + re_);

      debug(0, "RuntimeException trapped at callGBL7524: " + re_);

      StringWriter sw_ = new StringWriter();

      re_.printStackTrace(new PrintWriter(sw_));

      String trace_ = sw_.toString();

      debug(0, "" + trace_);

      debug(3, "exiting callGBL7524 - error");

      throw mwe_;

    }
    
    catch (Exception e_)
    {
      MiddlewareException mwe_ = new MiddlewareException("(callGBL7524) Exception: " + e_);

      debug(0, "Exception trapped at callGBL7524: " + e_);

      debug(3, "exiting callGBL7524 - error");

      throw mwe_;
    }
    finally
    {
      long endtime_ = System.currentTimeMillis();

      long elapsed_ = endtime_ - t_;

      debug(2, "timing GBL7524 " + Stopwatch.format(elapsed_));

    }

    debug(3, "exiting callGBL7524");
    return rs_;
  }
}
