package COM.ibm.opicmpdh.middleware;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Types;


/**
 * Database connection and methods to call stored procedures  (MW Layer)
 */
public final class Database
{

    /**
     * m_cstmtHandle - JDBC Statement Handle
     */
    private CallableStatement m_cstmtHandle = null;




   /**
    *  GBL2091 executes SP GBL2091 using all of the parameters.
    *
    * @param    rsReturnStatus -   Return Status
    * @param    riNumRows -  Number of rows returned
    * @param    rsEnterprise -  Enterprise
    * @param    rsEntityType -  Entity Type
    * @param    riEntityID -  Entity ID
    * @param    rsAttributeCode -  Attribute Code
    * @param    rsAttributeValue -  Attribute Value
    * @param    riNLSID - Language to return text name values in
    * @param    riAttrSeq - Multi-valued Flag Attribute Sequence Num
    * @param    rsEffFrom - Effective From - format 'yyyy-MM-dd-HH.mm.ss.SSS000'
    * @param    rsEffTo - Effective To - format 'yyyy-MM-dd-HH.mm.ss.SSS000'
    *
    * @return   riEntityID, set from output parameter 5 of the SP
    * @exception MiddlewareException
    */
   /********************************************************************************/
    public final ReturnID callGBL2091(ReturnStatus rsReturnStatus,
                                  int riNumRows,
                                  String rsEnterprise,
                                  String rsEntityType,
                                  ReturnID riEntityID,
                                  String rsAttributeCode,
                                  String rsAttributeValue,
                                  int riNLSID,
                                  int riAttrSeq,
                                  String rsEffFrom,
                                  String rsEffTo) throws MiddlewareException
    {

       // Runs SP GBL2091 with eleven positional parameters. Parameter 1 carries the return status
       // both in and out, and parameter 5 carries the entity id both in and out. Both results are
       // written into the caller's objects, so the ReturnID returned on success is the same object
       // passed in as riEntityID. Every failure leaves the method as a MiddlewareException.
       Connection dbConnection = null;
       ReturnID riDataReturned = new ReturnID(0);
       final long lLockTime = System.currentTimeMillis();
       long lSleepTime = 0;
       String sDatabase = null;
       StringBuffer sbSPPARMS = null;

       try
       {
           debug(3, "executing callGBL2091");
           // All four calls here use the same database name. getDBConnection is also given the SP
           // name.
           sDatabase = "opicmpdh";
           debug(3, "database needed for GBL2091 is " + sDatabase);

           // get a transaction level connection
           dbConnection = (Connection) getDBConnection(sDatabase,"GBL2091");

           try
           {
               // check parameters for null and for byte length
               test((rsEnterprise != null), "GBL2091:Enterprise is null");
               // getBytes with a charset name declares UnsupportedEncodingException, which is why
               // these checks sit in their own try block. Each null test comes before the getBytes
               // calls that would dereference the same value.
               debug(4, "GBL2091:enterprise:length = " +rsEnterprise.getBytes("UTF8").length); // = actually bytes
               // The limit counts UTF-8 bytes, not characters. An enterprise of 10 characters that
               // each encode to 2 bytes comes to 20 bytes and fails the 16-byte limit.
               test((rsEnterprise.getBytes("UTF8").length <= 16), "GBL2091:enterprise length not <= 16 [passed length=" + rsEnterprise.getBytes("UTF8").length + "]");

               test((rsEntityType != null), "GBL2091:EntityType is null");
               debug(4, "GBL2091:entityType:length = " + rsEntityType.getBytes("UTF8").length);
               test((rsEntityType.getBytes("UTF8").length <= 32), "GBL2091:entityType length not <= 32 [passed length=" + rsEntityType.getBytes("UTF8").length + "]");

               test((rsAttributeCode!= null), "GBL2091:AttributeCode is null");
               debug(4, "GBL2091:attributeCode:length = " + rsAttributeCode.getBytes("UTF8").length);
               test((rsAttributeCode.getBytes("UTF8").length <= 32), "GBL2091:attributeCode length not <= 32 [passed length=" + rsAttributeCode.getBytes("UTF8").length + "]");

               test((rsAttributeValue!= null), "GBL2091:AttributeValue is null");
               debug(4, "GBL2091:attributeValue:length = " + rsAttributeValue.getBytes("UTF8").length);
               test((rsAttributeValue.getBytes("UTF8").length <= 254), "GBL2091:attributeValue length not <= 254 [passed length=" + rsAttributeValue.getBytes("UTF8").length + "]");

              test((rsEffFrom!= null), "GBL2091:EffFrom is null");
              debug(4, "GBL2091:effFrom:length = " + rsEffFrom.getBytes("UTF8").length);
              // 26 is the exact size of the required pattern 'yyyy-MM-dd-HH.mm.ss.SSS000':
              // 4+1+2+1+2+1+2+1+2+1+2+1+6 = 26. The byte-length check runs before the format
              // check.
              test((rsEffFrom.getBytes("UTF8").length <= 26), "GBL2091:effFrom length not <= 26 [passed length=" + rsEffFrom.getBytes("UTF8").length + "]");
              test(Validate.isoDate(rsEffFrom),
                                     "GBL2091:effFrom is not a valid ISO date ["  + rsEffFrom + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");

              test((rsEffTo!= null), "GBL2091:EffTo is null");
              debug(4, "GBL2091:effTo:length = " + rsEffTo.getBytes("UTF8").length);
              test((rsEffTo.getBytes("UTF8").length <= 26), "GBL2091:effTo length not <= 26 [passed length=" + rsEffTo.getBytes("UTF8").length + "]");
              test(COM.ibm.opicmpdh.middleware.Validate.isoDate(rsEffTo),
                                   "GBL2091:effTo is not a valid ISO date [" + rsEffTo + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");


              // gather up the parameters for logging purposes
              sbSPPARMS = new StringBuffer();
              // Values are logged in SP parameter order, joined by ':'. A null rsReturnStatus or
              // riEntityID appends as "null" here instead of failing. The failure for a null comes
              // later, at intValue().
              sbSPPARMS.append(rsReturnStatus + "");
              sbSPPARMS.append(":" + riNumRows);
              sbSPPARMS.append(":" + rsEnterprise);
              sbSPPARMS.append(":" + rsEntityType);
              sbSPPARMS.append(":" + riEntityID);
              sbSPPARMS.append(":" + rsAttributeCode);
              sbSPPARMS.append(":" + rsAttributeValue);
              sbSPPARMS.append(":" + riNLSID);
              sbSPPARMS.append(":" + riAttrSeq);
              sbSPPARMS.append(":" + rsEffFrom);
              sbSPPARMS.append(":" + rsEffTo);

              // log the parameters
              final String spParms = new String(sbSPPARMS);
              debug(3, "GBL2091 SPPARMS " + spParms);

            } catch (java.io.UnsupportedEncodingException uce)
            {
                // Only an encoding failure is caught here. It is logged at level 0, and the method
                // goes on to the SP call. Anything else raised by the checks reaches the outer
                // catch blocks.
                debug(0, "Threw an exception checking byte length " + uce);
            }

           // The second test compares two different literals, so it always holds, and recording
           // depends on LogUsage() alone. Usage is recorded before the SP runs, so a call that
           // fails later is still recorded.
           if ( (LogUsage()) && (!"GBL2091".equals("GBL9981")))
           {
               record_transaction("GBL2091");
           }

           final String callStatement = "CALL opicm.GBL2091(?,?,?,?,?,?,?,?,?,?,?)";

           /**
            * Check for Null Connection Handle
            */
           test((dbConnection != null), "callGBL2091:Connection handle is null");
           isPending("callGBL2091");
           // The handle is kept in an instance field, so each call replaces the one left by the
           // previous call on this object.
           m_cstmtHandle = dbConnection.prepareCall(callStatement);
           /**
            * Check for Null Statement Handle
            */
           test(m_cstmtHandle != null, "callGBL2091:Statement handle is null");

           // register the return status output
           m_cstmtHandle.registerOutParameter(1, Types.INTEGER);

             // Positions must match the eleven placeholders and the SP's signature. The ints
             // riNumRows, riNLSID and riAttrSeq reach the SP without any checks. A null
             // rsReturnStatus or riEntityID fails at intValue() and ends in the RuntimeException
             // branch.
             m_cstmtHandle.setInt(1,rsReturnStatus.intValue());
             m_cstmtHandle.setInt(2,riNumRows);
             m_cstmtHandle.setString(3,rsEnterprise);
             m_cstmtHandle.setString(4,rsEntityType);
             // Parameter 5 is in/out. The value set here is sent to the SP, and the registration
             // below lets the SP hand back a value in the same slot. The setInt and
             // registerOutParameter calls for one index must both stay.
             m_cstmtHandle.setInt(5,riEntityID.intValue());
             m_cstmtHandle.setString(6,rsAttributeCode);
             m_cstmtHandle.setString(7,rsAttributeValue);
             m_cstmtHandle.setInt(8,riNLSID);
             m_cstmtHandle.setInt(9,riAttrSeq);
             m_cstmtHandle.setString(10,rsEffFrom);
             m_cstmtHandle.setString(11,rsEffTo);
             // the entity id is also an output of the SP
             m_cstmtHandle.registerOutParameter(5, Types.INTEGER);
             // execute update
             m_cstmtHandle.executeUpdate();
             // return status
             rsReturnStatus.setValue(m_cstmtHandle.getInt(1));
             // Output values can only be read after executeUpdate has run. The SP's value
             // overwrites the caller's riEntityID, which then becomes the return value.
             riEntityID.setValue(m_cstmtHandle.getInt(5));
             riDataReturned = riEntityID;

       }
       catch (RuntimeException re)
       {
           // This catch comes before the Exception catch because RuntimeException is its subclass;
           // the reverse order would not compile. Only this branch logs the full stack trace, at
           // level 0.
           MiddlewareException me = new MiddlewareException("(callGBL2091) RuntimeException: " + re);
           debug(0, "RuntimeException trapped at callGBL2091: " +  re);
           StringWriter strack = new StringWriter();
           PrintWriter pstack = new PrintWriter(strack);
           re.printStackTrace(pstack);
           final String error = strack.toString();
           debug(0,"" + error);
           debug(3, "exiting callGBL2091 - error");
           throw me;
       }
       catch (Exception e)
       {
            // Checked failures, including SQLException from the JDBC calls, are passed on as
            // message text only, through toString().
            MiddlewareException me = new MiddlewareException("(callGBL2091) Exception: " + e);
            debug(0, "Exception trapped at callGBL2091: " +  e);
            debug(3, "exiting callGBL2091 - error");
            throw me;
       }
       finally
       {
           // This runs on success and failure alike. The time starts before the connection is
           // obtained, so the logged figure includes connection setup and the parameter checks.
           final long stopwatch = System.currentTimeMillis() - lLockTime;
           final String timing = Stopwatch.format(stopwatch);
           debug(2, "timing GBL2091 " + timing);
       }
       debug(3, "exiting callGBL2091");
       return (riDataReturned);

    } /* end callGBL2091 */






   /**
    *  GBL2092 executes SP GBL2092 using all of the parameters.
    *
    * @param    rsReturnStatus -   Return Status
    * @param    riMaxAttrCode -  Max attribute code value
    * @param    riNLSID -  nls id value
    * @param    rsEnterprise -  Enterprise
    * @param    rsEntityType -  Entity Type
    * @param    riEntityID -  Entity ID
    * @param    riAttrSeq - Multi-valued Flag Attribute Sequence Num
    * @param    rsEffFrom - Effective From - format 'yyyy-MM-dd-HH.mm.ss.SSS000'
    * @param    rsEffTo - Effective To - format 'yyyy-MM-dd-HH.mm.ss.SSS000'
    * @param    riLastAttrCode - Find next attrcode in sort order after this one.
    *
    * @return   riEntityID, set from output parameter 6 of the SP
    * @exception MiddlewareException
    */
   /********************************************************************************/
   public final ReturnID callGBL2092(ReturnStatus rsReturnStatus,
                                   int riMaxAttrCode,
                                   int riNLSID,
                                   String rsEnterprise,
                                   String rsEntityType,
                                   ReturnID riEntityID,
                                   int riAttrSeq,
                                   String rsEffFrom,
                                   String rsEffTo,
                                   int riLastAttrCode) throws MiddlewareException
   {

       // Runs SP GBL2092 with ten positional parameters. Parameter 1 carries the return status in
       // and out, and parameter 6 carries the entity id in and out. On success the returned
       // ReturnID is the caller's riEntityID holding the SP's value. This SP takes no attribute
       // code or value. riMaxAttrCode, riNLSID, riAttrSeq and riLastAttrCode reach the SP without
       // any checks.
       Connection dbConnection = null;
       ReturnID riDataReturned = new ReturnID(0);
       final long lLockTime = System.currentTimeMillis();
       long lSleepTime = 0;
       String sDatabase = null;
       StringBuffer sbSPPARMS = null;

       try
       {
           debug(3, "executing callGBL2092");
           sDatabase = "opicmpdh";
           debug(3, "database needed for GBL2092 is " + sDatabase);

           // get a transaction level connection
           dbConnection = (Connection) getDBConnection(sDatabase,"GBL2092");

           try
           {
               // check parameters for null and for byte length
               test((rsEnterprise != null), "GBL2092:Enterprise is null");
               debug(4, "GBL2092:enterprise:length = " +rsEnterprise.getBytes("UTF8").length); // = actually bytes
               // The limit counts UTF-8 bytes, as in callGBL2091. Sixteen single-byte characters
               // pass, but eight 3-byte characters (24 bytes) fail.
               test((rsEnterprise.getBytes("UTF8").length <= 16), "GBL2092:enterprise length not <= 16 [passed length=" + rsEnterprise.getBytes("UTF8").length + "]");

               test((rsEntityType != null), "GBL2092:EntityType is null");
               debug(4, "GBL2092:entityType:length = " + rsEntityType.getBytes("UTF8").length);
               test((rsEntityType.getBytes("UTF8").length <= 32), "GBL2092:entityType length not <= 32 [passed length=" + rsEntityType.getBytes("UTF8").length + "]");

              test((rsEffFrom!= null), "GBL2092:EffFrom is null");
              debug(4, "GBL2092:effFrom:length = " + rsEffFrom.getBytes("UTF8").length);
              // 26 bytes is the full length of 'yyyy-MM-dd-HH.mm.ss.SSS000'.
              test((rsEffFrom.getBytes("UTF8").length <= 26), "GBL2092:effFrom length not <= 26 [passed length=" + rsEffFrom.getBytes("UTF8").length + "]");
              test(Validate.isoDate(rsEffFrom),
                                     "GBL2092:effFrom is not a valid ISO date ["  + rsEffFrom + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");

              test((rsEffTo!= null), "GBL2092:EffTo is null");
              debug(4, "GBL2092:effTo:length = " + rsEffTo.getBytes("UTF8").length);
              test((rsEffTo.getBytes("UTF8").length <= 26), "GBL2092:effTo length not <= 26 [passed length=" + rsEffTo.getBytes("UTF8").length + "]");
              test(COM.ibm.opicmpdh.middleware.Validate.isoDate(rsEffTo),
                                   "GBL2092:effTo is not a valid ISO date [" + rsEffTo + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");


              // gather up the parameters for logging purposes
              sbSPPARMS = new StringBuffer();
              // The logged order follows this method's own parameter order, which differs from
              // callGBL2091 after the status.
              sbSPPARMS.append(rsReturnStatus + "");
              sbSPPARMS.append(":" + riMaxAttrCode);
              sbSPPARMS.append(":" + riNLSID);
              sbSPPARMS.append(":" + rsEnterprise);
              sbSPPARMS.append(":" + rsEntityType);
              sbSPPARMS.append(":" + riEntityID);
              sbSPPARMS.append(":" + riAttrSeq);
              sbSPPARMS.append(":" + rsEffFrom);
              sbSPPARMS.append(":" + rsEffTo);
              sbSPPARMS.append(":" + riLastAttrCode);

              // log the parameters
              final String spParms = new String(sbSPPARMS);
              debug(3, "GBL2092 SPPARMS " + spParms);


            } catch (java.io.UnsupportedEncodingException uce)
            {
                debug(0, "Threw an exception checking byte length " + uce);
            }

           if ( (LogUsage()) && (!"GBL2092".equals("GBL9981")))
           {
               record_transaction("GBL2092");
           }

           // Ten placeholders, matching setters 1 through 10 below.
           final String callStatement = "CALL opicm.GBL2092(?,?,?,?,?,?,?,?,?,?)";

           /**
            * Check for Null Connection Handle
            */
           test((dbConnection != null), "callGBL2092:Connection handle is null");
           isPending("callGBL2092");
           m_cstmtHandle = dbConnection.prepareCall(callStatement);
           /**
            * Check for Null Statement Handle
            */
           test(m_cstmtHandle != null, "callGBL2092:Statement handle is null");

           // register the return status output
           m_cstmtHandle.registerOutParameter(1, Types.INTEGER);

             m_cstmtHandle.setInt(1,rsReturnStatus.intValue());
             m_cstmtHandle.setInt(2,riMaxAttrCode);
             m_cstmtHandle.setInt(3,riNLSID);
             m_cstmtHandle.setString(4,rsEnterprise);
             m_cstmtHandle.setString(5,rsEntityType);
             // Parameter 6 is in/out here, not parameter 5 as in callGBL2091. The setInt and the
             // later registerOutParameter must use the same index.
             m_cstmtHandle.setInt(6,riEntityID.intValue());
             m_cstmtHandle.setInt(7,riAttrSeq);
             m_cstmtHandle.setString(8,rsEffFrom);
             m_cstmtHandle.setString(9,rsEffTo);
             m_cstmtHandle.setInt(10,riLastAttrCode);

             // the entity id is also an output of the SP
             m_cstmtHandle.registerOutParameter(6, Types.INTEGER);
             // execute update
             m_cstmtHandle.executeUpdate();
             // return status
             rsReturnStatus.setValue(m_cstmtHandle.getInt(1));
             // Read only after executeUpdate. This overwrites the caller's riEntityID.
             riEntityID.setValue(m_cstmtHandle.getInt(6));
             riDataReturned = riEntityID;

       }
       catch (RuntimeException re)
       {
           // Placed before the Exception catch for the same subclass reason. A null rsReturnStatus
           // or riEntityID ends here.
           MiddlewareException me = new MiddlewareException("(callGBL2092) RuntimeException: " + re);
           debug(0, "RuntimeException trapped at callGBL2092: " +  re);
           StringWriter strack = new StringWriter();
           PrintWriter pstack = new PrintWriter(strack);
           re.printStackTrace(pstack);
           final String error = strack.toString();
           debug(0,"" + error);
           debug(3, "exiting callGBL2092 - error");
           throw me;
       }
       catch (Exception e)
       {
            MiddlewareException me = new MiddlewareException("(callGBL2092) Exception: " + e);
            debug(0, "Exception trapped at callGBL2092: " +  e);
            debug(3, "exiting callGBL2092 - error");
            throw me;
       }
       finally
       {
           // Logs elapsed time on both the normal and the error path.
           final long stopwatch = System.currentTimeMillis() - lLockTime;
           final String timing = Stopwatch.format(stopwatch);
           debug(2, "timing GBL2092 " + timing);
       }
       debug(3, "exiting callGBL2092");
       return (riDataReturned);

   } /* end callGBL2092 */



   /**
    *  GBL2097 executes SP GBL2097 using all of the parameters.
    *
    * @param    rsReturnStatus -   Return Status
    * @param    riNumRows -  Number of rows returned
    * @param    rsEnterprise -  Enterprise
    * @param    rsEntityType -  Entity Type
    * @param    riEntityID -  Entity ID
    * @param    rsAttributeCode -  Attribute Code
    * @param    rsAttributeValue -  Attribute Value
    * @param    riNLSID - Language to return text name values in
    * @param    rsEffFrom - Effective From - format 'yyyy-MM-dd-HH.mm.ss.SSS000'
    * @param    rsEffTo - Effective To - format 'yyyy-MM-dd-HH.mm.ss.SSS000'
    * @param    riLastSeqNo - Find next sequence number higher after this one.
    *
    * @return   riEntityID, set from output parameter 5 of the SP
    * @exception MiddlewareException
    */
   /********************************************************************************/
      public final ReturnID callGBL2097(ReturnStatus rsReturnStatus,
                                     int riNumRows,
                                     String rsEnterprise,
                                     String rsEntityType,
                                     ReturnID riEntityID,
                                     String rsAttributeCode,
                                     String rsAttributeValue,
                                     int riNLSID,
                                     String rsEffFrom,
                                     String rsEffTo,
                                     int riLastSeqNo
                                    ) throws MiddlewareException
      {

       // Runs SP GBL2097 with eleven positional parameters. Parameter 1 carries the return status
       // in and out, and parameter 5 carries the entity id in and out. riLastSeqNo goes last, at
       // position 11. On success the caller's riEntityID holds the SP's value and is also
       // returned.
       Connection dbConnection = null;
       ReturnID riDataReturned = new ReturnID(0);
       final long lLockTime = System.currentTimeMillis();
       long lSleepTime = 0;
       String sDatabase = null;
       StringBuffer sbSPPARMS = null;

       try
       {
           debug(3, "executing callGBL2097");
           sDatabase = "opicmpdh";
           debug(3, "database needed for GBL2097 is " + sDatabase);

           // get a transaction level connection
           dbConnection = (Connection) getDBConnection(sDatabase,"GBL2097");

           try
           {
               // check parameters for null and for byte length
               test((rsEnterprise != null), "GBL2097:Enterprise is null");
               debug(4, "GBL2097:enterprise:length = " +rsEnterprise.getBytes("UTF8").length); // = actually bytes
               test((rsEnterprise.getBytes("UTF8").length <= 16), "GBL2097:enterprise length not <= 16 [passed length=" + rsEnterprise.getBytes("UTF8").length + "]");

               test((rsEntityType != null), "GBL2097:EntityType is null");
               debug(4, "GBL2097:entityType:length = " + rsEntityType.getBytes("UTF8").length);
               test((rsEntityType.getBytes("UTF8").length <= 32), "GBL2097:entityType length not <= 32 [passed length=" + rsEntityType.getBytes("UTF8").length + "]");

               test((rsAttributeCode!= null), "GBL2097:AttributeCode is null");
               debug(4, "GBL2097:attributeCode:length = " + rsAttributeCode.getBytes("UTF8").length);
               test((rsAttributeCode.getBytes("UTF8").length <= 32), "GBL2097:attributeCode length not <= 32 [passed length=" + rsAttributeCode.getBytes("UTF8").length + "]");

               test((rsAttributeValue!= null), "GBL2097:AttributeValue is null");
               debug(4, "GBL2097:attributeValue:length = " + rsAttributeValue.getBytes("UTF8").length);
               // The attribute value limit here is 32 bytes, not the 254 used by callGBL2091. A
               // value accepted by callGBL2091 can therefore fail here.
               test((rsAttributeValue.getBytes("UTF8").length <= 32), "GBL2097:attributeValue length not <= 32 [passed length=" + rsAttributeValue.getBytes("UTF8").length + "]");

              test((rsEffFrom!= null), "GBL2097:EffFrom is null");
              debug(4, "GBL2097:effFrom:length = " + rsEffFrom.getBytes("UTF8").length);
              // 26 bytes is the full length of 'yyyy-MM-dd-HH.mm.ss.SSS000'. The format check
              // follows.
              test((rsEffFrom.getBytes("UTF8").length <= 26), "GBL2097:effFrom length not <= 26 [passed length=" + rsEffFrom.getBytes("UTF8").length + "]");
              test(Validate.isoDate(rsEffFrom),
                                     "GBL2097:effFrom is not a valid ISO date ["  + rsEffFrom + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");

              test((rsEffTo!= null), "GBL2097:EffTo is null");
              debug(4, "GBL2097:effTo:length = " + rsEffTo.getBytes("UTF8").length);
              test((rsEffTo.getBytes("UTF8").length <= 26), "GBL2097:effTo length not <= 26 [passed length=" + rsEffTo.getBytes("UTF8").length + "]");
              test(COM.ibm.opicmpdh.middleware.Validate.isoDate(rsEffTo),
                                   "GBL2097:effTo is not a valid ISO date [" + rsEffTo + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");


              // gather up the parameters for logging purposes
              sbSPPARMS = new StringBuffer();
              // Logged in SP parameter order, joined by ':'.
              sbSPPARMS.append(rsReturnStatus + "");
              sbSPPARMS.append(":" + riNumRows);
              sbSPPARMS.append(":" + rsEnterprise);
              sbSPPARMS.append(":" + rsEntityType);
              sbSPPARMS.append(":" + riEntityID);
              sbSPPARMS.append(":" + rsAttributeCode);
              sbSPPARMS.append(":" + rsAttributeValue);
              sbSPPARMS.append(":" + riNLSID);
              sbSPPARMS.append(":" + rsEffFrom);
              sbSPPARMS.append(":" + rsEffTo);
              sbSPPARMS.append(":" + riLastSeqNo);
              // log the parameters
              final String spParms = new String(sbSPPARMS);
              debug(3, "GBL2097 SPPARMS " + spParms);


            } catch (java.io.UnsupportedEncodingException uce)
            {
                // An encoding failure is only logged; the SP call still goes ahead.
                debug(0, "Threw an exception checking byte length " + uce);
            }

           // The literal comparison always holds, so only LogUsage() decides. Usage is recorded
           // before the SP executes.
           if ( (LogUsage()) && (!"GBL2097".equals("GBL9981")))
           {
               record_transaction("GBL2097");
           }

           // Eleven placeholders, matching setters 1 through 11 below.
           final String callStatement = "CALL opicm.GBL2097(?,?,?,?,?,?,?,?,?,?,?)";

           /**
            * Check for Null Connection Handle
            */
           test((dbConnection != null), "callGBL2097:Connection handle is null");
           isPending("callGBL2097");
           m_cstmtHandle = dbConnection.prepareCall(callStatement);
           /**
            * Check for Null Statement Handle
            */
           test(m_cstmtHandle != null, "callGBL2097:Statement handle is null");

           // register the return status output
           m_cstmtHandle.registerOutParameter(1, Types.INTEGER);

             m_cstmtHandle.setInt(1,rsReturnStatus.intValue());
             m_cstmtHandle.setInt(2,riNumRows);
             m_cstmtHandle.setString(3,rsEnterprise);
             m_cstmtHandle.setString(4,rsEntityType);
             // Parameter 5 is in/out. It is set here and registered as an output before execution.
             m_cstmtHandle.setInt(5,riEntityID.intValue());
             m_cstmtHandle.setString(6,rsAttributeCode);
             m_cstmtHandle.setString(7,rsAttributeValue);
             m_cstmtHandle.setInt(8,riNLSID);
             m_cstmtHandle.setString(9,rsEffFrom);
             m_cstmtHandle.setString(10,rsEffTo);
             m_cstmtHandle.setInt(11,riLastSeqNo);

             // the entity id is also an output of the SP
             m_cstmtHandle.registerOutParameter(5, Types.INTEGER);
             // execute update
             m_cstmtHandle.executeUpdate();
             // return status
             rsReturnStatus.setValue(m_cstmtHandle.getInt(1));
             // Read only after executeUpdate. This overwrites the caller's riEntityID.
             riEntityID.setValue(m_cstmtHandle.getInt(5));
             riDataReturned = riEntityID;

       }
       catch (RuntimeException re)
       {
           MiddlewareException me = new MiddlewareException("(callGBL2097) RuntimeException: " + re);
           debug(0, "RuntimeException trapped at callGBL2097: " +  re);
           StringWriter strack = new StringWriter();
           PrintWriter pstack = new PrintWriter(strack);
           re.printStackTrace(pstack);
           final String error = strack.toString();
           debug(0,"" + error);
           debug(3, "exiting callGBL2097 - error");
           throw me;
       }
       catch (Exception e)
       {
            MiddlewareException me = new MiddlewareException("(callGBL2097) Exception: " + e);
            debug(0, "Exception trapped at callGBL2097: " +  e);
            debug(3, "exiting callGBL2097 - error");
            throw me;
       }
       finally
       {
           // The timing covers connection setup, checks and the SP call, and is logged even when
           // an exception is thrown.
           final long stopwatch = System.currentTimeMillis() - lLockTime;
           final String timing = Stopwatch.format(stopwatch);
           debug(2, "timing GBL2097 " + timing);
       }
       debug(3, "exiting callGBL2097");
       return (riDataReturned);

   } /* end  callGBL2097 */




   /**
    *  GBL2098 executes SP GBL2098 using all of the parameters.
    *
    * @param    rsReturnStatus -   Return Status
    * @param    riMaxResults -  Maximum number of results
    * @param    riNLSID - Language to return text name values in
    * @param    rsEnterprise -  Enterprise
    * @param    rsEntityType -  Entity Type
    * @param    riEntityID -  Entity ID
    * @param    rsEntity1Type - Entity 1 Type
    * @param    riEntitle1ID - Entity 1 ID
    * @param    rsEntity2Type - Entity 2 Type
    * @param    riEntity1Seq - Entity 1 sequence
    * @param    riEntity2Seq - Entity 2 sequence
    * @param    rsEffFrom - Effective From - format 'yyyy-MM-dd-HH.mm.ss.SSS000'
    * @param    rsEffTo - Effective To - format 'yyyy-MM-dd-HH.mm.ss.SSS000'
    * @param    riLastID - find next sequence higher after this one
    *
    * @return   riEntityID, set from output parameter 6 of the SP
    * @exception MiddlewareException
    */
   /********************************************************************************/

   public final ReturnID callGBL2098(ReturnStatus rsReturnStatus,
                                  int  riMaxResults,
                                  int  riNLSID,
                                  String rsEnterprise,
                                  String rsEntityType,
                                  ReturnID riEntityID,
                                  String rsEntity1Type,
                                  int    riEntitle1ID,
                                  String rsEntity2Type,
                                  int    riEntity1Seq,
                                  int    riEntity2Seq,
                                  String rsEffFrom,
                                  String rsEffTo,
                                  int riLastID
                                  ) throws MiddlewareException
   {
       // Runs SP GBL2098 with fourteen positional parameters. Parameter 1 carries the return
       // status in and out, and parameter 6 carries the entity id in and out. Three type strings
       // are checked against 32 bytes each. riMaxResults, riNLSID, riEntitle1ID, riEntity1Seq,
       // riEntity2Seq and riLastID reach the SP without any checks.
       Connection dbConnection = null;
       ReturnID riDataReturned = new ReturnID(0);
       final long lLockTime = System.currentTimeMillis();
       long lSleepTime = 0;
       String sDatabase = null;
       StringBuffer sbSPPARMS = null;

       try
       {
           debug(3, "executing callGBL2098");
           sDatabase = "opicmpdh";
           debug(3, "database needed for GBL2098 is " + sDatabase);

           // get a transaction level connection
           dbConnection = (Connection) getDBConnection(sDatabase,"GBL2098");

           try
           {
               // check parameters for null and for byte length
               test((rsEnterprise != null), "GBL2098:Enterprise is null");
               debug(4, "GBL2098:enterprise:length = " +rsEnterprise.getBytes("UTF8").length); // = actually bytes
               test((rsEnterprise.getBytes("UTF8").length <= 16), "GBL2098:enterprise length not <= 16 [passed length=" + rsEnterprise.getBytes("UTF8").length + "]");

               test((rsEntityType != null), "GBL2098:EntityType is null");
               debug(4, "GBL2098:entityType:length = " + rsEntityType.getBytes("UTF8").length);
               test((rsEntityType.getBytes("UTF8").length <= 32), "GBL2098:entityType length not <= 32 [passed length=" + rsEntityType.getBytes("UTF8").length + "]");

               test((rsEntity1Type != null), "GBL2098:Entity1Type is null");
               debug(4, "GBL2098:entity1Type:length = " + rsEntity1Type.getBytes("UTF8").length);
               // Entity1Type and Entity2Type share the 32-byte UTF-8 limit used for EntityType.
               test((rsEntity1Type.getBytes("UTF8").length <= 32), "GBL2098:entity1Type length not <= 32 [passed length=" + rsEntity1Type.getBytes("UTF8").length + "]");

              test((rsEntity2Type!= null), "GBL2098:Entity2Type is null");
              debug(4, "GBL2098:entity2Type:length = " + rsEntity2Type.getBytes("UTF8").length);
              test((rsEntity2Type.getBytes("UTF8").length <= 32), "GBL2098:entity2Type length not <= 32 [passed length=" + rsEntity2Type.getBytes("UTF8").length + "]");

              test((rsEffFrom!= null), "GBL2098:EffFrom is null");
              debug(4, "GBL2098:effFrom:length = " + rsEffFrom.getBytes("UTF8").length);
              // 26 bytes is the full length of 'yyyy-MM-dd-HH.mm.ss.SSS000'.
              test((rsEffFrom.getBytes("UTF8").length <= 26), "GBL2098:effFrom length not <= 26 [passed length=" + rsEffFrom.getBytes("UTF8").length + "]");
              test(Validate.isoDate(rsEffFrom),
                    "GBL2098:effFrom is not a valid ISO date ["  + rsEffFrom + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");

              test((rsEffTo!= null), "GBL2098:EffTo is null");
              debug(4, "GBL2098:effTo:length = " + rsEffTo.getBytes("UTF8").length);
              test((rsEffTo.getBytes("UTF8").length <= 26), "GBL2098:effTo length not <= 26 [passed length=" + rsEffTo.getBytes("UTF8").length + "]");
              test(Validate.isoDate(rsEffTo),
                    "GBL2098:effTo is not a valid ISO date [" + rsEffTo + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");


              // gather up the parameters for logging purposes
              sbSPPARMS = new StringBuffer();
              // Fourteen values are logged in SP parameter order, joined by ':'.
              sbSPPARMS.append(rsReturnStatus + "");
              sbSPPARMS.append(":" + riMaxResults);
              sbSPPARMS.append(":" + riNLSID);
              sbSPPARMS.append(":" + rsEnterprise);
              sbSPPARMS.append(":" + rsEntityType);
              sbSPPARMS.append(":" + riEntityID);
              sbSPPARMS.append(":" + rsEntity1Type);
              sbSPPARMS.append(":" + riEntitle1ID);
              sbSPPARMS.append(":" + rsEntity2Type);
              sbSPPARMS.append(":" + riEntity1Seq);
              sbSPPARMS.append(":" + riEntity2Seq);
              sbSPPARMS.append(":" + rsEffFrom);
              sbSPPARMS.append(":" + rsEffTo);
              sbSPPARMS.append(":" + riLastID);
              // log the parameters

              final String spParms = new String(sbSPPARMS);
              debug(3, "GBL2098 SPPARMS " + spParms);

            } catch (java.io.UnsupportedEncodingException uce)
            {
                // An encoding failure is only logged; execution continues to the SP call.
                debug(0, "Threw an exception checking byte length " + uce);
            }

           // The literal comparison always holds, so recording depends on LogUsage() alone and
           // happens before the SP runs.
           if ( (LogUsage()) && (!"GBL2098".equals("GBL9981")))
           {
               record_transaction("GBL2098");
           }

           // Fourteen placeholders, matching setters 1 through 14 below. Adding or removing a
           // parameter means changing this string, the setters and the output index together.
           final String callStatement = "CALL opicm.GBL2098(?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

           /**
            * Check for Null Connection Handle
            */
           test((dbConnection != null), "callGBL2098:Connection handle is null");
           isPending("callGBL2098");

           m_cstmtHandle = dbConnection.prepareCall(callStatement);
           /**
            * Check for Null Statement Handle
            */
           test(m_cstmtHandle != null, "callGBL2098:Statement handle is null");

           // register the return status output
           m_cstmtHandle.registerOutParameter(1, Types.INTEGER);

           m_cstmtHandle.setInt(1,rsReturnStatus.intValue());
           m_cstmtHandle.setInt(2,riMaxResults);
           m_cstmtHandle.setInt(3,riNLSID);
           m_cstmtHandle.setString(4,rsEnterprise);
           m_cstmtHandle.setString(5,rsEntityType);
           // Parameter 6 is in/out, set here and registered as an output before execution.
           m_cstmtHandle.setInt(6,riEntityID.intValue());
           m_cstmtHandle.setString(7,rsEntity1Type);
           m_cstmtHandle.setInt(8,riEntitle1ID);
           m_cstmtHandle.setString(9,rsEntity2Type);
           m_cstmtHandle.setInt(10,riEntity1Seq);
           m_cstmtHandle.setInt(11,riEntity2Seq);
           m_cstmtHandle.setString(12,rsEffFrom);
           m_cstmtHandle.setString(13,rsEffTo);
           m_cstmtHandle.setInt(14,riLastID);

           // the entity id is also an output of the SP
           m_cstmtHandle.registerOutParameter(6, Types.INTEGER);
           // execute update
           m_cstmtHandle.executeUpdate();
           // return status
           rsReturnStatus.setValue(m_cstmtHandle.getInt(1));
           // Read only after executeUpdate. This overwrites the caller's riEntityID, which is then
           // returned.
           riEntityID.setValue(m_cstmtHandle.getInt(6));
           riDataReturned = riEntityID;

           }
           catch (RuntimeException re)
           {
               // Caught before Exception because RuntimeException is its subclass. Only this
               // branch logs the stack trace.
               MiddlewareException me = new MiddlewareException("(callGBL2098) RuntimeException: " + re);
               debug(0, "RuntimeException trapped at callGBL2098: " +  re);
               StringWriter strack = new StringWriter();
               PrintWriter pstack = new PrintWriter(strack);
               re.printStackTrace(pstack);
               final String error = strack.toString();
               debug(0,"" + error);
               debug(3, "exiting callGBL2098 - error");
               throw me;
           }
           catch (Exception e)
           {
                MiddlewareException me = new MiddlewareException("(callGBL2098) Exception: " + e);
                debug(0, "Exception trapped at callGBL2098: " +  e);
                debug(3, "exiting callGBL2098 - error");
                throw me;
           }
           finally
           {
             // Logged on both the normal and the error path. The time includes obtaining the
             // connection.
             final long stopwatch = System.currentTimeMillis() - lLockTime;
             final String timing = Stopwatch.format(stopwatch);
             debug(2, "timing GBL2098 " + timing);
           }
           debug(3, "exiting callGBL2098");
           return (riDataReturned);

   } /* end callGBL2098 */


}
