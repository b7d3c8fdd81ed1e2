package COM.ibm.opicmpdh.middleware;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.sql.CallableStatement;
import java.sql.Connection;

/*
** Provides Data Services using JDBC for IBM DB2.
*/
public final class Database {
    /**
     * Shared by all calls on this instance; each call to callGBL8985 overwrites it with its own
     * prepared statement.
     */
    private CallableStatement m_cstmtHandle = null;

        /**
         * Checks every string argument for null and for its UTF-8 byte limit, checks the four
         * level dates for ISO form, then calls the stored procedure opicm.GBL8985 with all 47
         * values and stores the procedure's return code in returnStatus. The int arguments are
         * passed through unchecked, so any int value, including zero or a negative one, reaches
         * the procedure. Any failure leaves the method as MiddlewareException.
         */
        public final void callGBL8985(ReturnStatus returnStatus, String enterprise,
                    String entitytype,
                    int entityid,
                    String countrycode,
                    String languagecode,
                    int productstructid,
                    String countrylist,
                    String catnavtype,
                    String catnavtype_fc,
                    String catname,
                    String cceidentifier,
                    String catbr,
                    String catfmly,
                    String catser,
                    String catoptgrpnam,
                    String catfamdesc,
                    String catserdesc,
                    String catserhead,
                    String cataudience,
                    String cataudience_fc,
                    String catpartnumber_e,
                    String catpartnumber_v,
                    String catpartnumber_p,
                    String cceidentifier1,
                    String cceidentifier2,
                    String cceidentifier3,
                    String cceidentifier4,
                    String projcdnam,
                    String projcdnam_fc,
                    int quantitybest,
                    int quantityoffer,
                    String catbulletpoints,
                    String imgdisclaimer,
                    String pricedisclaimer,
                    String srchtitle,
                    String srchkeyword,
                    String srchabstract,
                    String srchdesc,
                    String srchcatg,
                    String srchdoctype,
                    int qtp_qty,
                    String level1valfrom,
                    String level2valfrom,
                    String level3valfrom,
                    String level4valfrom,
                    int RETURNCODE)
            throws
                MiddlewareException {

            new ReturnID(0);

            // Taken before the connection lookup, so the logged time covers connecting,
            // validation, logging and the procedure call.
            long startTime = System.currentTimeMillis();

            try {

                debug(3,"executing callGBL8985");

                // Define required database connection parameters

                String dbName = "opicmpdh";

                debug(3,"database needed for GBL8985 is " + dbName);

                // Check for existing connection or create a new one if needed

                Connection my_dbConn = getDBConnection(dbName, "GBL8985");

                // Check input parameters

                try {

                        test(enterprise != null, "GBL8985:enterprise is null");
                        // Limits count UTF-8 bytes, not characters: "ab" is 2 bytes but "äb" is 3,
                        // so a two-letter code holding one accented letter fails a "<= 2" check.
                        // The byte array is rebuilt for each use, up to three times per field.
                        debug(4,"GBL8985:enterprise:length = " + enterprise.getBytes("UTF8").length);
                        test(enterprise.getBytes("UTF8").length <= 8, "GBL8985:enterprise length not <= 8 [passed length=" + enterprise.getBytes("UTF8").length + "]");
    
                        test(entitytype != null, "GBL8985:entitytype is null");
                        debug(4,"GBL8985:entitytype:length = " + entitytype.getBytes("UTF8").length);
                        test(entitytype.getBytes("UTF8").length <= 32, "GBL8985:entitytype length not <= 32 [passed length=" + entitytype.getBytes("UTF8").length + "]");
    
    
                        // countrycode and languagecode allow at most 2 bytes each, so an empty
                        // string passes while a three-letter code fails.
                        test(countrycode != null, "GBL8985:countrycode is null");
                        debug(4,"GBL8985:countrycode:length = " + countrycode.getBytes("UTF8").length);
                        test(countrycode.getBytes("UTF8").length <= 2, "GBL8985:countrycode length not <= 2 [passed length=" + countrycode.getBytes("UTF8").length + "]");
    
    
                        test(languagecode != null, "GBL8985:languagecode is null");
                        debug(4,"GBL8985:languagecode:length = " + languagecode.getBytes("UTF8").length);
                        test(languagecode.getBytes("UTF8").length <= 2, "GBL8985:languagecode length not <= 2 [passed length=" + languagecode.getBytes("UTF8").length + "]");
    
    
                        test(countrylist != null, "GBL8985:countrylist is null");
                        debug(4,"GBL8985:countrylist:length = " + countrylist.getBytes("UTF8").length);
                        test(countrylist.getBytes("UTF8").length <= 8, "GBL8985:countrylist length not <= 8 [passed length=" + countrylist.getBytes("UTF8").length + "]");
    
    
                        test(catnavtype != null, "GBL8985:catnavtype is null");
                        debug(4,"GBL8985:catnavtype:length = " + catnavtype.getBytes("UTF8").length);
                        test(catnavtype.getBytes("UTF8").length <= 15, "GBL8985:catnavtype length not <= 15 [passed length=" + catnavtype.getBytes("UTF8").length + "]");
    
    
                        test(catnavtype_fc != null, "GBL8985:catnavtype_fc is null");
                        debug(4,"GBL8985:catnavtype_fc:length = " + catnavtype_fc.getBytes("UTF8").length);
                        test(catnavtype_fc.getBytes("UTF8").length <= 4, "GBL8985:catnavtype_fc length not <= 4 [passed length=" + catnavtype_fc.getBytes("UTF8").length + "]");
    
    
                        test(catname != null, "GBL8985:catname is null");
                        debug(4,"GBL8985:catname:length = " + catname.getBytes("UTF8").length);
                        test(catname.getBytes("UTF8").length <= 25, "GBL8985:catname length not <= 25 [passed length=" + catname.getBytes("UTF8").length + "]");
    
    
                        test(cceidentifier != null, "GBL8985:cceidentifier is null");
                        debug(4,"GBL8985:cceidentifier:length = " + cceidentifier.getBytes("UTF8").length);
                        // The cceidentifier fields and projcdnam share a limit of 254 bytes; the
                        // catalogue and search text fields stop at 128 or 50 bytes.
                        test(cceidentifier.getBytes("UTF8").length <= 254, "GBL8985:cceidentifier length not <= 254 [passed length=" + cceidentifier.getBytes("UTF8").length + "]");
    
    
                        test(catbr != null, "GBL8985:catbr is null");
                        debug(4,"GBL8985:catbr:length = " + catbr.getBytes("UTF8").length);
                        test(catbr.getBytes("UTF8").length <= 50, "GBL8985:catbr length not <= 50 [passed length=" + catbr.getBytes("UTF8").length + "]");
    
    
                        test(catfmly != null, "GBL8985:catfmly is null");
                        debug(4,"GBL8985:catfmly:length = " + catfmly.getBytes("UTF8").length);
                        test(catfmly.getBytes("UTF8").length <= 50, "GBL8985:catfmly length not <= 50 [passed length=" + catfmly.getBytes("UTF8").length + "]");
    
    
                        test(catser != null, "GBL8985:catser is null");
                        debug(4,"GBL8985:catser:length = " + catser.getBytes("UTF8").length);
                        test(catser.getBytes("UTF8").length <= 50, "GBL8985:catser length not <= 50 [passed length=" + catser.getBytes("UTF8").length + "]");
    
    
                        test(catoptgrpnam != null, "GBL8985:catoptgrpnam is null");
                        debug(4,"GBL8985:catoptgrpnam:length = " + catoptgrpnam.getBytes("UTF8").length);
                        test(catoptgrpnam.getBytes("UTF8").length <= 50, "GBL8985:catoptgrpnam length not <= 50 [passed length=" + catoptgrpnam.getBytes("UTF8").length + "]");
    
    
                        test(catfamdesc != null, "GBL8985:catfamdesc is null");
                        debug(4,"GBL8985:catfamdesc:length = " + catfamdesc.getBytes("UTF8").length);
                        test(catfamdesc.getBytes("UTF8").length <= 128, "GBL8985:catfamdesc length not <= 128 [passed length=" + catfamdesc.getBytes("UTF8").length + "]");
    
    
                        test(catserdesc != null, "GBL8985:catserdesc is null");
                        debug(4,"GBL8985:catserdesc:length = " + catserdesc.getBytes("UTF8").length);
                        test(catserdesc.getBytes("UTF8").length <= 128, "GBL8985:catserdesc length not <= 128 [passed length=" + catserdesc.getBytes("UTF8").length + "]");
    
    
                        test(catserhead != null, "GBL8985:catserhead is null");
                        debug(4,"GBL8985:catserhead:length = " + catserhead.getBytes("UTF8").length);
                        test(catserhead.getBytes("UTF8").length <= 128, "GBL8985:catserhead length not <= 128 [passed length=" + catserhead.getBytes("UTF8").length + "]");
    
    
                        test(cataudience != null, "GBL8985:cataudience is null");
                        debug(4,"GBL8985:cataudience:length = " + cataudience.getBytes("UTF8").length);
                        test(cataudience.getBytes("UTF8").length <= 128, "GBL8985:cataudience length not <= 128 [passed length=" + cataudience.getBytes("UTF8").length + "]");
    
    
                        test(cataudience_fc != null, "GBL8985:cataudience_fc is null");
                        debug(4,"GBL8985:cataudience_fc:length = " + cataudience_fc.getBytes("UTF8").length);
                        test(cataudience_fc.getBytes("UTF8").length <= 8, "GBL8985:cataudience_fc length not <= 8 [passed length=" + cataudience_fc.getBytes("UTF8").length + "]");
    
    
                        test(catpartnumber_e != null, "GBL8985:catpartnumber_e is null");
                        debug(4,"GBL8985:catpartnumber_e:length = " + catpartnumber_e.getBytes("UTF8").length);
                        test(catpartnumber_e.getBytes("UTF8").length <= 128, "GBL8985:catpartnumber_e length not <= 128 [passed length=" + catpartnumber_e.getBytes("UTF8").length + "]");
    
    
                        test(catpartnumber_v != null, "GBL8985:catpartnumber_v is null");
                        debug(4,"GBL8985:catpartnumber_v:length = " + catpartnumber_v.getBytes("UTF8").length);
                        test(catpartnumber_v.getBytes("UTF8").length <= 128, "GBL8985:catpartnumber_v length not <= 128 [passed length=" + catpartnumber_v.getBytes("UTF8").length + "]");
    
    
                        test(catpartnumber_p != null, "GBL8985:catpartnumber_p is null");
                        debug(4,"GBL8985:catpartnumber_p:length = " + catpartnumber_p.getBytes("UTF8").length);
                        test(catpartnumber_p.getBytes("UTF8").length <= 128, "GBL8985:catpartnumber_p length not <= 128 [passed length=" + catpartnumber_p.getBytes("UTF8").length + "]");
    
    
                        test(cceidentifier1 != null, "GBL8985:cceidentifier1 is null");
                        debug(4,"GBL8985:cceidentifier1:length = " + cceidentifier1.getBytes("UTF8").length);
                        test(cceidentifier1.getBytes("UTF8").length <= 254, "GBL8985:cceidentifier1 length not <= 254 [passed length=" + cceidentifier1.getBytes("UTF8").length + "]");
    
    
                        test(cceidentifier2 != null, "GBL8985:cceidentifier2 is null");
                        debug(4,"GBL8985:cceidentifier2:length = " + cceidentifier2.getBytes("UTF8").length);
                        test(cceidentifier2.getBytes("UTF8").length <= 254, "GBL8985:cceidentifier2 length not <= 254 [passed length=" + cceidentifier2.getBytes("UTF8").length + "]");
    
    
                        test(cceidentifier3 != null, "GBL8985:cceidentifier3 is null");
                        debug(4,"GBL8985:cceidentifier3:length = " + cceidentifier3.getBytes("UTF8").length);
                        test(cceidentifier3.getBytes("UTF8").length <= 254, "GBL8985:cceidentifier3 length not <= 254 [passed length=" + cceidentifier3.getBytes("UTF8").length + "]");
    
    
                        test(cceidentifier4 != null, "GBL8985:cceidentifier4 is null");
                        debug(4,"GBL8985:cceidentifier4:length = " + cceidentifier4.getBytes("UTF8").length);
                        test(cceidentifier4.getBytes("UTF8").length <= 254, "GBL8985:cceidentifier4 length not <= 254 [passed length=" + cceidentifier4.getBytes("UTF8").length + "]");
    
    
                        test(projcdnam != null, "GBL8985:projcdnam is null");
                        debug(4,"GBL8985:projcdnam:length = " + projcdnam.getBytes("UTF8").length);
                        test(projcdnam.getBytes("UTF8").length <= 254, "GBL8985:projcdnam length not <= 254 [passed length=" + projcdnam.getBytes("UTF8").length + "]");
    
    
                        test(projcdnam_fc != null, "GBL8985:projcdnam_fc is null");
                        debug(4,"GBL8985:projcdnam_fc:length = " + projcdnam_fc.getBytes("UTF8").length);
                        test(projcdnam_fc.getBytes("UTF8").length <= 128, "GBL8985:projcdnam_fc length not <= 128 [passed length=" + projcdnam_fc.getBytes("UTF8").length + "]");
    
    
                        test(catbulletpoints != null, "GBL8985:catbulletpoints is null");
                        debug(4,"GBL8985:catbulletpoints:length = " + catbulletpoints.getBytes("UTF8").length);
                        // catbulletpoints and pricedisclaimer accept up to 32671 bytes, far above
                        // the 254-byte cap on every other string argument.
                        test(catbulletpoints.getBytes("UTF8").length <= 32671, "GBL8985:catbulletpoints length not <= 32671 [passed length=" + catbulletpoints.getBytes("UTF8").length + "]");
    
    
                        test(imgdisclaimer != null, "GBL8985:imgdisclaimer is null");
                        debug(4,"GBL8985:imgdisclaimer:length = " + imgdisclaimer.getBytes("UTF8").length);
                        test(imgdisclaimer.getBytes("UTF8").length <= 128, "GBL8985:imgdisclaimer length not <= 128 [passed length=" + imgdisclaimer.getBytes("UTF8").length + "]");
    
    
                        test(pricedisclaimer != null, "GBL8985:pricedisclaimer is null");
                        debug(4,"GBL8985:pricedisclaimer:length = " + pricedisclaimer.getBytes("UTF8").length);
                        test(pricedisclaimer.getBytes("UTF8").length <= 32671, "GBL8985:pricedisclaimer length not <= 32671 [passed length=" + pricedisclaimer.getBytes("UTF8").length + "]");
    
    
                        test(srchtitle != null, "GBL8985:srchtitle is null");
                        debug(4,"GBL8985:srchtitle:length = " + srchtitle.getBytes("UTF8").length);
                        test(srchtitle.getBytes("UTF8").length <= 128, "GBL8985:srchtitle length not <= 128 [passed length=" + srchtitle.getBytes("UTF8").length + "]");
    
    
                        test(srchkeyword != null, "GBL8985:srchkeyword is null");
                        debug(4,"GBL8985:srchkeyword:length = " + srchkeyword.getBytes("UTF8").length);
                        test(srchkeyword.getBytes("UTF8").length <= 128, "GBL8985:srchkeyword length not <= 128 [passed length=" + srchkeyword.getBytes("UTF8").length + "]");
    
    
                        test(srchabstract != null, "GBL8985:srchabstract is null");
                        debug(4,"GBL8985:srchabstract:length = " + srchabstract.getBytes("UTF8").length);
                        test(srchabstract.getBytes("UTF8").length <= 128, "GBL8985:srchabstract length not <= 128 [passed length=" + srchabstract.getBytes("UTF8").length + "]");
    
    
                        test(srchdesc != null, "GBL8985:srchdesc is null");
                        debug(4,"GBL8985:srchdesc:length = " + srchdesc.getBytes("UTF8").length);
                        test(srchdesc.getBytes("UTF8").length <= 128, "GBL8985:srchdesc length not <= 128 [passed length=" + srchdesc.getBytes("UTF8").length + "]");
    
    
                        test(srchcatg != null, "GBL8985:srchcatg is null");
                        debug(4,"GBL8985:srchcatg:length = " + srchcatg.getBytes("UTF8").length);
                        test(srchcatg.getBytes("UTF8").length <= 128, "GBL8985:srchcatg length not <= 128 [passed length=" + srchcatg.getBytes("UTF8").length + "]");
    
    
                        test(srchdoctype != null, "GBL8985:srchdoctype is null");
                        debug(4,"GBL8985:srchdoctype:length = " + srchdoctype.getBytes("UTF8").length);
                        test(srchdoctype.getBytes("UTF8").length <= 128, "GBL8985:srchdoctype length not <= 128 [passed length=" + srchdoctype.getBytes("UTF8").length + "]");
    
    
                        test(level1valfrom != null, "GBL8985:level1valfrom is null");
                        debug(4,"GBL8985:level1valfrom:length = " + level1valfrom.getBytes("UTF8").length);
                        test(level1valfrom.getBytes("UTF8").length <= 26, "GBL8985:level1valfrom length not <= 26 [passed length=" + level1valfrom.getBytes("UTF8").length + "]");
                        // The expected form 'yyyy-MM-dd-HH.mm.ss.SSS000' is 10 + 1 + 8 + 1 + 6 =
                        // 26 characters, which is the length limit checked just above; all four
                        // level dates follow the same rule.
                        test(Validate.isoDate(level1valfrom), "GBL8985:level1valfrom is not a valid ISO date [" + level1valfrom + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
    
    
                        test(level2valfrom != null, "GBL8985:level2valfrom is null");
                        debug(4,"GBL8985:level2valfrom:length = " + level2valfrom.getBytes("UTF8").length);
                        test(level2valfrom.getBytes("UTF8").length <= 26, "GBL8985:level2valfrom length not <= 26 [passed length=" + level2valfrom.getBytes("UTF8").length + "]");
                        test(Validate.isoDate(level2valfrom), "GBL8985:level2valfrom is not a valid ISO date [" + level2valfrom + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
    
    
                        test(level3valfrom != null, "GBL8985:level3valfrom is null");
                        debug(4,"GBL8985:level3valfrom:length = " + level3valfrom.getBytes("UTF8").length);
                        test(level3valfrom.getBytes("UTF8").length <= 26, "GBL8985:level3valfrom length not <= 26 [passed length=" + level3valfrom.getBytes("UTF8").length + "]");
                        test(Validate.isoDate(level3valfrom), "GBL8985:level3valfrom is not a valid ISO date [" + level3valfrom + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
    
    
                        test(level4valfrom != null, "GBL8985:level4valfrom is null");
                        debug(4,"GBL8985:level4valfrom:length = " + level4valfrom.getBytes("UTF8").length);
                        test(level4valfrom.getBytes("UTF8").length <= 26, "GBL8985:level4valfrom length not <= 26 [passed length=" + level4valfrom.getBytes("UTF8").length + "]");
                        test(Validate.isoDate(level4valfrom), "GBL8985:level4valfrom is not a valid ISO date [" + level4valfrom + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");

                        // Build SPPARMS for logging
                        StringBuffer SPPARMS = new StringBuffer();
                        // Values are joined with ":" in the same order as the CALL parameters,
                        // starting with returnStatus in its string form; a value that itself
                        // contains ":" makes the fields hard to tell apart. The whole string,
                        // including the long text fields, goes to the level 3 log.
                        SPPARMS.append("" + returnStatus);
                        SPPARMS.append(":" + enterprise);
                        SPPARMS.append(":" + entitytype);
                        SPPARMS.append(":" + entityid);
                        SPPARMS.append(":" + countrycode);
                        SPPARMS.append(":" + languagecode);
                        SPPARMS.append(":" + productstructid);
                        SPPARMS.append(":" + countrylist);
                        SPPARMS.append(":" + catnavtype);
                        SPPARMS.append(":" + catnavtype_fc);
                        SPPARMS.append(":" + catname);
                        SPPARMS.append(":" + cceidentifier);
                        SPPARMS.append(":" + catbr);
                        SPPARMS.append(":" + catfmly);
                        SPPARMS.append(":" + catser);
                        SPPARMS.append(":" + catoptgrpnam);
                        SPPARMS.append(":" + catfamdesc);
                        SPPARMS.append(":" + catserdesc);
                        SPPARMS.append(":" + catserhead);
                        SPPARMS.append(":" + cataudience);
                        SPPARMS.append(":" + cataudience_fc);
                        SPPARMS.append(":" + catpartnumber_e);
                        SPPARMS.append(":" + catpartnumber_v);
                        SPPARMS.append(":" + catpartnumber_p);
                        SPPARMS.append(":" + cceidentifier1);
                        SPPARMS.append(":" + cceidentifier2);
                        SPPARMS.append(":" + cceidentifier3);
                        SPPARMS.append(":" + cceidentifier4);
                        SPPARMS.append(":" + projcdnam);
                        SPPARMS.append(":" + projcdnam_fc);
                        SPPARMS.append(":" + quantitybest);
                        SPPARMS.append(":" + quantityoffer);
                        SPPARMS.append(":" + catbulletpoints);
                        SPPARMS.append(":" + imgdisclaimer);
                        SPPARMS.append(":" + pricedisclaimer);
                        SPPARMS.append(":" + srchtitle);
                        SPPARMS.append(":" + srchkeyword);
                        SPPARMS.append(":" + srchabstract);
                        SPPARMS.append(":" + srchdesc);
                        SPPARMS.append(":" + srchcatg);
                        SPPARMS.append(":" + srchdoctype);
                        SPPARMS.append(":" + qtp_qty);
                        SPPARMS.append(":" + level1valfrom);
                        SPPARMS.append(":" + level2valfrom);
                        SPPARMS.append(":" + level3valfrom);
                        SPPARMS.append(":" + level4valfrom);
                        SPPARMS.append(":" + RETURNCODE);
                        // sppstring exists only for the debug line below; the buffer is built
                        // whatever the debug level.
                        String sppstring = new String(SPPARMS);
                        debug(3,"GBL8985 SPPARMS " + sppstring);
    
                } catch (UnsupportedEncodingException eUnsupportedEncoding) {

                                        // UTF8 is a charset every Java platform must support, so
                                        // this handler is not expected to run; if it did, the
                                        // remaining checks and the parameter log would be skipped
                                        // and the procedure would still be called.
                                        debug(0,"Threw an exception checking byte length " + eUnsupportedEncoding);
                }

    
                
                // The second test compares two different string literals, so it is always true and
                // only LogUsage() decides whether the transaction is recorded.
                if (LogUsage() && !"GBL8985".equals("GBL9981")) {
                        record_transaction("GBL8985");
                }


                // save the callable statement SQL for reference
                
                String my_sql = "CALL opicm.GBL8985(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";                        
                // Prepare SQL CALL statement

                test(my_dbConn != null, "callGBL8985:Connection handle is null");

                isPending("callGBL8985");


                // A new statement is prepared on every call and stored in m_cstmtHandle, replacing
                // the one from any earlier call. Position 1 is used both ways: it is registered as
                // an INTEGER output, seeded from returnStatus, and read back into returnStatus
                // after executeUpdate.
                m_cstmtHandle = my_dbConn.prepareCall(my_sql);

                test(m_cstmtHandle != null, "callGBL8985:Statement handle is null");


                // Register return parameter

                m_cstmtHandle.registerOutParameter(1,java.sql.Types.INTEGER); // Return code

                // Set input parameters

                m_cstmtHandle.setInt(1, returnStatus.intValue()); // Return code

                    // Positions 2 to 47 follow the method's parameter order and the 47
                    // placeholders in my_sql. Adding or moving a parameter means changing the
                    // signature, the checks, the SPPARMS log, the placeholder count and these
                    // indexes together.
                    m_cstmtHandle.setString(2, enterprise);

                    m_cstmtHandle.setString(3, entitytype);

                    // entityid, productstructid and the other int arguments have no range check
                    // here; whatever the caller passes is sent as is.
                    m_cstmtHandle.setInt(4, entityid);

                    m_cstmtHandle.setString(5, countrycode);

                    m_cstmtHandle.setString(6, languagecode);

                    m_cstmtHandle.setInt(7, productstructid);

                    m_cstmtHandle.setString(8, countrylist);

                    m_cstmtHandle.setString(9, catnavtype);

                    m_cstmtHandle.setString(10, catnavtype_fc);

                    m_cstmtHandle.setString(11, catname);

                    m_cstmtHandle.setString(12, cceidentifier);

                    m_cstmtHandle.setString(13, catbr);

                    m_cstmtHandle.setString(14, catfmly);

                    m_cstmtHandle.setString(15, catser);

                    m_cstmtHandle.setString(16, catoptgrpnam);

                    m_cstmtHandle.setString(17, catfamdesc);

                    m_cstmtHandle.setString(18, catserdesc);

                    m_cstmtHandle.setString(19, catserhead);

                    m_cstmtHandle.setString(20, cataudience);

                    m_cstmtHandle.setString(21, cataudience_fc);

                    m_cstmtHandle.setString(22, catpartnumber_e);

                    m_cstmtHandle.setString(23, catpartnumber_v);

                    m_cstmtHandle.setString(24, catpartnumber_p);

                    m_cstmtHandle.setString(25, cceidentifier1);

                    m_cstmtHandle.setString(26, cceidentifier2);

                    m_cstmtHandle.setString(27, cceidentifier3);

                    m_cstmtHandle.setString(28, cceidentifier4);

                    m_cstmtHandle.setString(29, projcdnam);

                    m_cstmtHandle.setString(30, projcdnam_fc);

                    m_cstmtHandle.setInt(31, quantitybest);

                    m_cstmtHandle.setInt(32, quantityoffer);

                    m_cstmtHandle.setString(33, catbulletpoints);

                    m_cstmtHandle.setString(34, imgdisclaimer);

                    m_cstmtHandle.setString(35, pricedisclaimer);

                    m_cstmtHandle.setString(36, srchtitle);

                    m_cstmtHandle.setString(37, srchkeyword);

                    m_cstmtHandle.setString(38, srchabstract);

                    m_cstmtHandle.setString(39, srchdesc);

                    m_cstmtHandle.setString(40, srchcatg);

                    m_cstmtHandle.setString(41, srchdoctype);

                    m_cstmtHandle.setInt(42, qtp_qty);

                    m_cstmtHandle.setString(43, level1valfrom);

                    m_cstmtHandle.setString(44, level2valfrom);

                    m_cstmtHandle.setString(45, level3valfrom);

                    m_cstmtHandle.setString(46, level4valfrom);

                    // RETURNCODE is an ordinary input in the last position; it is separate from
                    // the return code that comes back through position 1.
                    m_cstmtHandle.setInt(47, RETURNCODE);

                // Execute Stored Procedure

                m_cstmtHandle.executeUpdate();

                // set any return parameters from the arguments
                returnStatus.setValue(m_cstmtHandle.getInt(1));

            } catch (RuntimeException e) {
                // This handler must stay before the Exception handler, since RuntimeException is a
                // subclass and Java rejects an unreachable catch. Only this path logs the stack
                // trace; the original exception is passed on only as text in the new exception's
                // message.
                MiddlewareException tme = new MiddlewareException("(callGBL8985) RuntimeException: " + e);
                debug(0,"RuntimeException trapped at callGBL8985: " + e);
                StringWriter sWriter = new StringWriter();
                PrintWriter pWriter = new PrintWriter(sWriter);
                e.printStackTrace(pWriter);
                String stackTrace = sWriter.toString();
                debug(0,""+stackTrace);
                debug(3,"exiting callGBL8985 - error");
                throw tme;
            } catch (Exception e) {

                // Catches the remaining checked exceptions, such as SQLException from prepareCall,
                // the setters, executeUpdate or getInt, and rethrows them as MiddlewareException
                // carrying the message text only, with no stack trace logged.
                MiddlewareException tme = new MiddlewareException("(callGBL8985) Exception: " + e);
                debug(0,"Exception trapped at callGBL8985: " + e);
                debug(3,"exiting callGBL8985 - error");
                throw tme;

            } finally {

                // Runs on success and on both error paths, so the elapsed time is logged even when
                // the call fails, before the exception leaves the method.
                long timeElapsed = System.currentTimeMillis() - startTime;

                debug(2,"timing GBL8985 " + Stopwatch.format(timeElapsed));

            }
            // Reached only on success; the error paths log their own exit line before throwing.
            debug(3,"exiting callGBL8985");

        }

}
