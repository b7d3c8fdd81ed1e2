package COM.ibm.opicmpdh.middleware;
import java.io.UnsupportedEncodingException;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Types;

/**
 * Wraps calls to opicm stored procedures. Each call method prepares a new CallableStatement into
 * m_cstmtHandle, so the field only refers to the statement of the latest call.
 */
public final class Database
{
    //--- Private data ---//
    private CallableStatement m_cstmtHandle = null;

    public final void callGBL8983(ReturnStatus returnStatus,
    String enterpriseName,
    String countryCode,
    String languageCode,
    int parentEnt,
    String featureList,
    String parentEntityType,
    int parentEffectiveDate,
    String attrEntityType,
    int occur,
    String attributeCode,
    String attributeValue,
    String attrFromDate,
    String attrToDate,
    String fromStatusOnly,
    String nlsID,
    String userRole,
    String navCode,
    String attCode,
    String valCode,
    String xmlTag,
    String longOut,
    String shortOut,
    String longIn,
    String shortIn,
    String readOnly,
    String dataType,
    String lengthMin,
    String lengthMax,
    String yvalueSet,
    String xvalueSet,
    String errorMessage,
    String gotERROR,
    String gotMOVEIN,
    String gotMOVEOUT,
    String gotSetDefine,
    String gotADDUPDT,
    String extraValue1,
    String extraValue2,
    String extraValue3,
    int maxOccurs,
    String lengthFixed,
    String instructions,
    String localName,
    String userTIP,
    String PDTFlag
    ) throws MiddlewareException
    {
        ReturnID returnID = new ReturnID(0);
        String spName = null;
        long startTime = System.currentTimeMillis();
        long elapsedTime;
        Connection dbConnection = null;

        try
        {
            debug(3, "executing callGBL8983");
            StringBuffer tempString = null;

            spName = "GBL8983";
            String db = "opicmpdh";
            debug(3, "database needed for " +  spName +  " is " + db);
            dbConnection = getDBConnection(db, spName);

            try
            {
                // no parameter here has its length checked
                if (false)
                {
                    // javac rejects a catch for a checked exception that its try block cannot
                    // throw. This unreachable throw keeps the UnsupportedEncodingException catch
                    // below legal while GBL8983 checks no lengths.
                    throw new UnsupportedEncodingException();
                }
                // build the parameter list for the trace
                tempString = new StringBuffer();
                // Null arguments appear as "null" in this trace, and values holding ':' blur the
                // field boundaries, so the line is for reading, not parsing.
                tempString.append("" + returnStatus);
                tempString.append(":" + enterpriseName);
                tempString.append(":" + countryCode);
                tempString.append(":" + languageCode);
                tempString.append(":" + parentEnt);
                tempString.append(":" + featureList);
                tempString.append(":" + parentEntityType);
                tempString.append(":" + parentEffectiveDate);
                tempString.append(":" + attrEntityType);
                tempString.append(":" + occur);
                tempString.append(":" + attributeCode);
                tempString.append(":" + attributeValue);
                tempString.append(":" + attrFromDate);
                tempString.append(":" + attrToDate);
                tempString.append(":" + fromStatusOnly);
                tempString.append(":" + nlsID);
                tempString.append(":" + userRole);
                tempString.append(":" + navCode);
                tempString.append(":" + attCode);
                tempString.append(":" + valCode);
                tempString.append(":" + xmlTag);
                tempString.append(":" + longOut);
                tempString.append(":" + shortOut);
                tempString.append(":" + longIn);
                tempString.append(":" + shortIn);
                tempString.append(":" + readOnly);
                tempString.append(":" + dataType);
                tempString.append(":" + lengthMin);
                tempString.append(":" + lengthMax);
                tempString.append(":" + yvalueSet);
                tempString.append(":" + xvalueSet);
                tempString.append(":" + errorMessage);
                tempString.append(":" + gotERROR);
                tempString.append(":" + gotMOVEIN);
                tempString.append(":" + gotMOVEOUT);
                tempString.append(":" + gotSetDefine);
                tempString.append(":" + gotADDUPDT);
                tempString.append(":" + extraValue1);
                tempString.append(":" + extraValue2);
                tempString.append(":" + extraValue3);
                tempString.append(":" + maxOccurs);
                tempString.append(":" + lengthFixed);
                tempString.append(":" + instructions);
                tempString.append(":" + localName);
                tempString.append(":" + userTIP);
                tempString.append(":" + PDTFlag);

                String SPPARMS = new String(tempString);
                debug(3, spName + " SPPARMS " + SPPARMS);
            }
            catch (UnsupportedEncodingException mae)
            {
                debug(0, "Threw an exception checking byte length " + mae);
            }

            // log the transaction
            if (LogUsage() && !spName.equals("GBL9981"))
            {
                // spName is fixed to GBL8983 here, so the GBL9981 exclusion never matches and only
                // LogUsage() decides.
                record_transaction(spName);
            }

            // The 46 markers must match the setters below one for one. Adding, dropping or
            // reordering a Java parameter means changing the marker count and every index after
            // it.
            String myCallStatement =
            "CALL opicm.GBL8983(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            // getDBConnection has already run, so a null connection is caught here before
            // prepareCall dereferences it.
            test(dbConnection != null, "callGBL8983:Connection handle is null");

            isPending("callGBL8983");

            m_cstmtHandle = dbConnection.prepareCall(myCallStatement);
            test(m_cstmtHandle != null, "callGBL8983:Statement handle is null");

            // register o/p parm
            m_cstmtHandle.registerOutParameter(1, Types.INTEGER);

            // set i/p parms
            m_cstmtHandle.setInt(1, returnStatus.intValue());
            m_cstmtHandle.setString(2, enterpriseName);
            m_cstmtHandle.setString(3, countryCode);
            m_cstmtHandle.setString(4, languageCode);
            m_cstmtHandle.setInt(5, parentEnt);
            m_cstmtHandle.setString(6, featureList);
            m_cstmtHandle.setString(7, parentEntityType);
            m_cstmtHandle.setInt(8, parentEffectiveDate);
            m_cstmtHandle.setString(9, attrEntityType);
            m_cstmtHandle.setInt(10, occur);
            m_cstmtHandle.setString(11, attributeCode);
            m_cstmtHandle.setString(12, attributeValue);
            m_cstmtHandle.setString(13, attrFromDate);
            m_cstmtHandle.setString(14, attrToDate);
            m_cstmtHandle.setString(15, fromStatusOnly);
            m_cstmtHandle.setString(16, nlsID);
            m_cstmtHandle.setString(17, userRole);
            m_cstmtHandle.setString(18, navCode);
            m_cstmtHandle.setString(19, attCode);
            m_cstmtHandle.setString(20, valCode);
            m_cstmtHandle.setString(21, xmlTag);
            m_cstmtHandle.setString(22, longOut);
            m_cstmtHandle.setString(23, shortOut);
            m_cstmtHandle.setString(24, longIn);
            m_cstmtHandle.setString(25, shortIn);
            m_cstmtHandle.setString(26, readOnly);
            m_cstmtHandle.setString(27, dataType);
            m_cstmtHandle.setString(28, lengthMin);
            m_cstmtHandle.setString(29, lengthMax);
            m_cstmtHandle.setString(30, yvalueSet);
            m_cstmtHandle.setString(31, xvalueSet);
            m_cstmtHandle.setString(32, errorMessage);
            m_cstmtHandle.setString(33, gotERROR);
            m_cstmtHandle.setString(34, gotMOVEIN);
            m_cstmtHandle.setString(35, gotMOVEOUT);
            m_cstmtHandle.setString(36, gotSetDefine);
            m_cstmtHandle.setString(37, gotADDUPDT);
            m_cstmtHandle.setString(38, extraValue1);
            m_cstmtHandle.setString(39, extraValue2);
            m_cstmtHandle.setString(40, extraValue3);
            m_cstmtHandle.setInt(41, maxOccurs);
            m_cstmtHandle.setString(42, lengthFixed);
            m_cstmtHandle.setString(43, instructions);
            m_cstmtHandle.setString(44, localName);
            m_cstmtHandle.setString(45, userTIP);
            m_cstmtHandle.setString(46, PDTFlag);

            m_cstmtHandle.executeUpdate();
            // Index 1 is both set as input and registered as an INTEGER output, which JDBC treats
            // as INOUT. The value sent from returnStatus is replaced by the procedure's result,
            // read only after executeUpdate returns.
            returnStatus.setValue(m_cstmtHandle.getInt(1));
        }
        catch (RuntimeException theException)
        {
            // This catch must stay ahead of catch (Exception), which would otherwise make it
            // unreachable and fail to compile. Only runtime failures get their stack trace logged.
            MiddlewareException me = new MiddlewareException("(" + "callGBL8983" +") RuntimeException: " + theException);
            debug(0, "RuntimeException trapped at " + "callGBL8983" +": " + theException);
            java.io.StringWriter sw = new java.io.StringWriter();
            java.io.PrintWriter pw = new java.io.PrintWriter(sw);
            theException.printStackTrace(pw);
            String traceback = sw.toString();
            debug(0, "" + traceback);

            debug(3, "exiting callGBL8983" + " - error");
            throw me;
        }
        catch (Exception theException)
        {
            // Covers SQLException and other checked failures. Only the exception's text is logged
            // and carried into the MiddlewareException.
            MiddlewareException me = new MiddlewareException("(" + "callGBL8983" +") Exception: " + theException);
            debug(0, "Exception trapped at " + "callGBL8983" +": " + theException);

            debug(3, "exiting callGBL8983" + " - error");
            throw me;
        }
        finally
        {
            // Runs on success and on every failure, including a failed getDBConnection, so each
            // call logs exactly one timing line.
            elapsedTime = System.currentTimeMillis() - startTime;
            debug(2, "timing " + "GBL8983" + " " +  Stopwatch.format(elapsedTime));
        }
        // Reached only on success, since both catches rethrow.
        debug(3, "exiting callGBL8983");
    }

    /**
     * safely execute the OPICM stored procedure call
     */
    public final void callGBL8984(ReturnStatus returnStatus,
    String enterpriseName,
    String countryCode,
    String languageCode,
    int parentEnt,
    String featureList,
    String parentEntityType,
    int parentEffectiveDate,
    String attrEntityType,
    int occur,
    String attributeCode,
    String attributeValue,
    String attrFromDate,
    String attrToDate,
    int lengthMin,
    int lengthMax
    ) throws MiddlewareException
    {
        ReturnID returnID = new ReturnID(0);
        String spName = null;
        long startTime = System.currentTimeMillis();
        long elapsedTime;
        Connection dbConnection = null;

        try
        {
            debug(3, "executing callGBL8984");
            StringBuffer tempString = null;

            spName = "GBL8984";
            String db = "opicmpdh";
            debug(3, "database needed for " +  spName +  " is " + db);
            dbConnection = getDBConnection(db, spName);

            // only check length for non-numeric and non-Timestamp types
            try
            {
                // check parms for length
                test(enterpriseName != null, spName + ":enterprise is null");
                // If test lets a null through, getBytes throws NullPointerException. The
                // RuntimeException catch turns that into MiddlewareException, so a null here never
                // reaches the procedure.
                debug(4, spName + ":enterprise:length = " + enterpriseName.getBytes("UTF8").length);
                // Limits count UTF-8 bytes, not characters. "ABCDEFGH" is 8 bytes and passes the
                // limit of 8, while "ABCDEFGÉ" is 9 bytes, because É takes two, and fails.
                test(enterpriseName.getBytes("UTF8").length <= 8, spName + ":enterprise length not <= 8 [passed length=" +
                enterpriseName.getBytes("UTF8").length + "]");
                test(countryCode != null, spName + ":countrycode is null");
                debug(4, spName + ":countrycode:length = " + countryCode.getBytes("UTF8").length);
                test(countryCode.getBytes("UTF8").length <= 2, spName + ":countrycode length not <= 2 [passed length=" +
                countryCode.getBytes("UTF8").length + "]");
                test(languageCode != null, spName + ":languagecode is null");
                debug(4, spName + ":languagecode:length = " + languageCode.getBytes("UTF8").length);
                test(languageCode.getBytes("UTF8").length <= 2, spName + ":languagecode length not <= 2 [passed length=" +
                languageCode.getBytes("UTF8").length + "]");
                // The messages use the procedure's names, not the Java ones: featureList is
                // reported as countrylist, parentEntityType as featentitytype, attrEntityType as
                // itementitytype, attributeValue as externalattcode, attrFromDate as attvalue and
                // attrToDate as attunitofmeasure.
                test(featureList != null, spName + ":countrylist is null");
                debug(4, spName + ":countrylist:length = " + featureList.getBytes("UTF8").length);
                test(featureList.getBytes("UTF8").length <= 8, spName + ":countrylist length not <= 8 [passed length=" +
                featureList.getBytes("UTF8").length + "]");
                test(parentEntityType != null, spName + ":featentitytype is null");
                debug(4, spName + ":featentitytype:length = " + parentEntityType.getBytes("UTF8").length);
                test(parentEntityType.getBytes("UTF8").length <= 32, spName + ":featentitytype length not <= 32 [passed length=" +
                parentEntityType.getBytes("UTF8").length + "]");
                test(attrEntityType != null, spName + ":itementitytype is null");
                debug(4, spName + ":itementitytype:length = " + attrEntityType.getBytes("UTF8").length);
                test(attrEntityType.getBytes("UTF8").length <= 32, spName + ":itementitytype length not <= 32 [passed length=" +
                attrEntityType.getBytes("UTF8").length + "]");
                test(attributeCode != null, spName + ":attcode is null");
                debug(4, spName + ":attcode:length = " + attributeCode.getBytes("UTF8").length);
                test(attributeCode.getBytes("UTF8").length <= 32, spName + ":attcode length not <= 32 [passed length=" +
                attributeCode.getBytes("UTF8").length + "]");
                test(attributeValue != null, spName + ":externalattcode is null");
                debug(4, spName + ":externalattcode:length = " + attributeValue.getBytes("UTF8").length);
                test(attributeValue.getBytes("UTF8").length <= 32, spName + ":externalattcode length not <= 32 [passed length=" +
                attributeValue.getBytes("UTF8").length + "]");
                test(attrFromDate != null, spName + ":attvalue is null");
                debug(4, spName + ":attvalue:length = " + attrFromDate.getBytes("UTF8").length);
                test(attrFromDate.getBytes("UTF8").length <= 254, spName + ":attvalue length not <= 254 [passed length=" +
                attrFromDate.getBytes("UTF8").length + "]");
                test(attrToDate != null, spName + ":attunitofmeasure is null");
                debug(4, spName + ":attunitofmeasure:length = " + attrToDate.getBytes("UTF8").length);
                test(attrToDate.getBytes("UTF8").length <= 25, spName + ":attunitofmeasure length not <= 25 [passed length=" +
                attrToDate.getBytes("UTF8").length + "]");

                // build the parameter list for the trace
                tempString = new StringBuffer();
                tempString.append("" + returnStatus);
                tempString.append(":" + enterpriseName);
                tempString.append(":" + countryCode);
                tempString.append(":" + languageCode);
                tempString.append(":" + parentEnt);
                tempString.append(":" + featureList);
                tempString.append(":" + parentEntityType);
                tempString.append(":" + parentEffectiveDate);
                tempString.append(":" + attrEntityType);
                tempString.append(":" + occur);
                tempString.append(":" + attributeCode);
                tempString.append(":" + attributeValue);
                tempString.append(":" + attrFromDate);
                tempString.append(":" + attrToDate);
                tempString.append(":" + lengthMin);
                tempString.append(":" + lengthMax);

                String SPPARMS = new String(tempString);
                debug(3, spName + " SPPARMS " + SPPARMS);
            }
            catch (UnsupportedEncodingException mae)
            {
                // "UTF8" is a charset name every Java platform supports, so this catch is not
                // expected to run. If it did, the call would still go ahead after this log line.
                debug(0, "Threw an exception checking byte length " + mae);
            }

            // log the transaction
            if (LogUsage() && !spName.equals("GBL9981"))
            {
                // spName is fixed to GBL8984, so only LogUsage() decides whether the transaction
                // is recorded.
                record_transaction(spName);
            }

            // There are 16 markers, one per setter. lengthMin and lengthMax are bound as integers
            // at 15 and 16 here, whereas GBL8983 binds them as strings at 28 and 29.
            String myCallStatement =
            "CALL opicm.GBL8984(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            test(dbConnection != null, "callGBL8984:Connection handle is null");

            isPending("callGBL8984");

            m_cstmtHandle = dbConnection.prepareCall(myCallStatement);
            test(m_cstmtHandle != null, "callGBL8984:Statement handle is null");

            // register o/p parm
            m_cstmtHandle.registerOutParameter(1, Types.INTEGER);

            // set i/p parms
            m_cstmtHandle.setInt(1, returnStatus.intValue());
            m_cstmtHandle.setString(2, enterpriseName);
            m_cstmtHandle.setString(3, countryCode);
            m_cstmtHandle.setString(4, languageCode);
            m_cstmtHandle.setInt(5, parentEnt);
            m_cstmtHandle.setString(6, featureList);
            m_cstmtHandle.setString(7, parentEntityType);
            m_cstmtHandle.setInt(8, parentEffectiveDate);
            m_cstmtHandle.setString(9, attrEntityType);
            m_cstmtHandle.setInt(10, occur);
            m_cstmtHandle.setString(11, attributeCode);
            m_cstmtHandle.setString(12, attributeValue);
            m_cstmtHandle.setString(13, attrFromDate);
            m_cstmtHandle.setString(14, attrToDate);
            m_cstmtHandle.setInt(15, lengthMin);
            m_cstmtHandle.setInt(16, lengthMax);

            m_cstmtHandle.executeUpdate();
            // Index 1 is INOUT, so returnStatus goes in and comes back holding the procedure's
            // result.
            returnStatus.setValue(m_cstmtHandle.getInt(1));
        }
        catch (RuntimeException theException)
        {
            // Must stay ahead of catch (Exception); only this path logs the stack trace.
            MiddlewareException me = new MiddlewareException("(" + "callGBL8984" +") RuntimeException: " + theException);
            debug(0, "RuntimeException trapped at " + "callGBL8984" +": " + theException);
            java.io.StringWriter sw = new java.io.StringWriter();
            java.io.PrintWriter pw = new java.io.PrintWriter(sw);
            theException.printStackTrace(pw);
            String traceback = sw.toString();
            debug(0, "" + traceback);

            debug(3, "exiting callGBL8984" + " - error");
            throw me;
        }
        catch (Exception theException)
        {
            // Checked failures, SQLException included, leave as MiddlewareException carrying only
            // the message text.
            MiddlewareException me = new MiddlewareException("(" + "callGBL8984" +") Exception: " + theException);
            debug(0, "Exception trapped at " + "callGBL8984" +": " + theException);

            debug(3, "exiting callGBL8984" + " - error");
            throw me;
        }
        finally
        {
            // Logged whether the call succeeded or threw.
            elapsedTime = System.currentTimeMillis() - startTime;
            debug(2, "timing " + "GBL8984" + " " +  Stopwatch.format(elapsedTime));
        }
        // Reached only on success, since both catches rethrow.
        debug(3, "exiting callGBL8984");
    }
}
