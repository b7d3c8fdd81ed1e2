package COM.ibm.opicmpdh.middleware;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Types;

/**
 * Calls the opicm stored procedures. Each method checks its string arguments against the column
 * byte limits, binds them by position, runs the procedure and returns its ResultSet. The
 * procedure's return code is written back into the caller's ReturnStatus.
 */
public final class Database {

	/**
	 * Holds the statement of the most recent call. Every callGBL method overwrites it, and the
	 * ResultSet each one returns comes from the statement stored here at that moment.
	 */
	private CallableStatement m_cstmtHandle = null;



// executing stored procedures

	/**
	 *  execute Stored Procedure
	 *  GBL8612
	 *  @return ResultSet
	 */
	public final ResultSet callGBL8612(ReturnStatus returnStatus, int code, String enterprise, String sAttrCode, int iAttrCodeLen,
	                                   String sValOn, String sEffOn) throws MiddlewareException {
                new ReturnID(0);
		String sDb = null;
		long ltm0 = System.currentTimeMillis();
		long ltm1 = 0;
		Connection conn = null;
		ResultSet rs = null;
		try {
			debug(3, "executing callGBL8612");
			sDb = "opicmpdh";
			debug(3, "database needed for GBL8612 is " + sDb);
			conn = getDBConnection(sDb, "GBL8612");
			try {
				//check byte length of String columns to limit of database
				test(enterprise != null, "GBL8612:Enterprise is null");
				debug(4, "GBL8612:enterprise:length = " + enterprise.getBytes("UTF8").length);
				test(enterprise.getBytes("UTF8").length <= 16, "GBL8612:enterprise length not <= 16 [passed length=" + enterprise.getBytes("UTF8").length + "]");
				test(sAttrCode != null, "GBL8612:AttributeCode is null");
				debug(4, "GBL8612:attributeCode:length = " + sAttrCode.getBytes("UTF8").length);
				test(sAttrCode.getBytes("UTF8").length <= 32, "GBL8612:attributeCode length not <= 32 [passed length=" + sAttrCode.getBytes("UTF8").length + "]");
				test(sValOn != null, "GBL8612:ValOn is null");
				debug(4, "GBL8612:valOn:length = " + sValOn.getBytes("UTF8").length);
				test(sValOn.getBytes("UTF8").length <= 26, "GBL8612:valOn length not <= 26 [passed length=" + sValOn.getBytes("UTF8").length + "]");
				// The expected form 'yyyy-MM-dd-HH.mm.ss.SSS000' is exactly 26 characters, so the
				// byte limit above and this format test agree on a well-formed value.
				test(Validate.isoDate(sValOn), "GBL8612:valOn is not a valid ISO date [" + sValOn + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
				test(sEffOn != null, "GBL8612:EffOn is null");
				debug(4, "GBL8612:effOn:length = " + sEffOn.getBytes("UTF8").length);
				test(sEffOn.getBytes("UTF8").length <= 26, "GBL8612:effOn length not <= 26 [passed length=" + sEffOn.getBytes("UTF8").length + "]");
				test(Validate.isoDate(sEffOn), "GBL8612:effOn is not a valid ISO date [" + sEffOn + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");


				// Builds a colon-separated trace of every argument in binding order, e.g.
				// status:code:enterprise:attrCode:attrCodeLen:valOn:effOn.
				StringBuffer sbDebug = new StringBuffer();
				sbDebug.append(returnStatus + "");
				sbDebug.append(":" + code);
				sbDebug.append(":" + enterprise);
				sbDebug.append(":" + sAttrCode);
				sbDebug.append(":" + iAttrCodeLen);
				sbDebug.append(":" + sValOn);
				sbDebug.append(":" + sEffOn);
				String spParms = new String(sbDebug);
				debug(3, "GBL8612 SPPARMS " + spParms);
			}
			catch (java.io.UnsupportedEncodingException e) {
				debug(0, "Threw an exception checking byte length " + e);
			}
			// The literal comparison is always false, so only LogUsage() decides whether the call
			// is recorded.
			if (LogUsage() && !"GBL8612".equals("GBL9981")) { record_transaction("GBL8612"); }
			// The placeholder count must match the parameters bound below: seven, counting the
			// status in position 1.
			String sql = "CALL opicm.GBL8612(?,?,?,?,?,?,?)";
			test(conn != null, "callGBL8612:Connection handle is null");
			isPending("callGBL8612");
			m_cstmtHandle = conn.prepareCall(sql);
			test(m_cstmtHandle != null, "callGBL8612:Statement handle is null");
			// Parameter 1 is both input and output. The caller's status goes in through setInt,
			// and the procedure's value is read back with getInt(1) only after executeQuery, so
			// that read must stay after execution. returnStatus must not be null: intValue() on
			// null throws a RuntimeException, which the handler below wraps in a
			// MiddlewareException.
			m_cstmtHandle.registerOutParameter(1, Types.INTEGER);
			m_cstmtHandle.setInt(1, returnStatus.intValue());
			// code and iAttrCodeLen are not checked here and go to the procedure as given.
			m_cstmtHandle.setInt(2, code);
			m_cstmtHandle.setString(3, enterprise);
			m_cstmtHandle.setString(4, sAttrCode);
			m_cstmtHandle.setInt(5, iAttrCodeLen);
			m_cstmtHandle.setString(6, sValOn);
			m_cstmtHandle.setString(7, sEffOn);

			rs = m_cstmtHandle.executeQuery();
			returnStatus.setValue(m_cstmtHandle.getInt(1));
		}//end try
		catch (RuntimeException e) {
			MiddlewareException mwEx = new MiddlewareException("(callGBL8612) RuntimeException: " + e);
			debug(0, "RuntimeException trapped at callGBL8612: " + e);
			java.io.StringWriter sw = new java.io.StringWriter();
			e.printStackTrace(new java.io.PrintWriter(sw));
			String s = sw.toString();
			debug(0, s + "");
			debug(3, "exiting callGBL8612 - error");
			throw mwEx;
		}
		catch (Exception e) {
			MiddlewareException mwEx = new MiddlewareException("(callGBL8612) Exception: " + e);
			debug(0, "Exception trapped at callGBL8612: " + e);
			debug(3, "exiting callGBL8612 - error");
			throw mwEx;
		}
		finally {
			// Measured from the start of the method, so the time includes getting the connection
			// and the argument checks as well as the procedure itself.
			ltm1 = System.currentTimeMillis();
			long ltm2 = ltm1 - ltm0;
			debug(2, "timing GBL8612 " + Stopwatch.format(ltm2));
		}
		debug(3, "exiting callGBL8612");
		return rs;
	}

	/**
	 *  execute Stored Procedure
	 *  GBL8613
	 *  @return ResultSet
	 */
	public final ResultSet callGBL8613(ReturnStatus returnStatus, int code, String enterprise, String sAttrCode, String sValOn,
	                                   String sEffOn) throws MiddlewareException {
                new ReturnID(0);
		String sDb = null;
		long ltm0 = System.currentTimeMillis();
		long ltm1 = 0;
		Connection conn = null;
		ResultSet rs = null;
		try {
			debug(3, "executing callGBL8613");
			sDb = "opicmpdh";
			debug(3, "database needed for GBL8613 is " + sDb);
			conn = getDBConnection(sDb, "GBL8613");
			try {
				//check byte length of String columns to limit of database
				test(enterprise != null, "GBL8613:Enterprise is null");
				debug(4, "GBL8613:enterprise:length = " + enterprise.getBytes("UTF8").length);
				test(enterprise.getBytes("UTF8").length <= 16, "GBL8613:enterprise length not <= 16 [passed length=" + enterprise.getBytes("UTF8").length + "]");
				test(sAttrCode != null, "GBL8613:AttributeCode is null");
				debug(4, "GBL8613:attributeCode:length = " + sAttrCode.getBytes("UTF8").length);
				test(sAttrCode.getBytes("UTF8").length <= 32, "GBL8613:attributeCode length not <= 32 [passed length=" + sAttrCode.getBytes("UTF8").length + "]");
				test(sValOn != null, "GBL8613:ValOn is null");
				debug(4, "GBL8613:valOn:length = " + sValOn.getBytes("UTF8").length);
				test(sValOn.getBytes("UTF8").length <= 26, "GBL8613:valOn length not <= 26 [passed length=" + sValOn.getBytes("UTF8").length + "]");
				test(Validate.isoDate(sValOn), "GBL8613:valOn is not a valid ISO date [" + sValOn + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
				test(sEffOn != null, "GBL8613:EffOn is null");
				debug(4, "GBL8613:effOn:length = " + sEffOn.getBytes("UTF8").length);
				test(sEffOn.getBytes("UTF8").length <= 26, "GBL8613:effOn length not <= 26 [passed length=" + sEffOn.getBytes("UTF8").length + "]");
				test(Validate.isoDate(sEffOn), "GBL8613:effOn is not a valid ISO date [" + sEffOn + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");


				StringBuffer sbDebug = new StringBuffer();
				sbDebug.append(returnStatus + "");
				sbDebug.append(":" + code);
				sbDebug.append(":" + enterprise);
				sbDebug.append(":" + sAttrCode);
				sbDebug.append(":" + sValOn);
				sbDebug.append(":" + sEffOn);
				String spParms = new String(sbDebug);
				debug(3, "GBL8613 SPPARMS " + spParms);
			}
			catch (java.io.UnsupportedEncodingException e) {
				debug(0, "Threw an exception checking byte length " + e);
			}
			if (LogUsage() && !"GBL8613".equals("GBL9981")) { record_transaction("GBL8613"); }
			// Six placeholders. Compared with GBL8612 there is no attribute-code length argument,
			// so sValOn and sEffOn sit at positions 5 and 6.
			String sql = "CALL opicm.GBL8613(?,?,?,?,?,?)";
			test(conn != null, "callGBL8613:Connection handle is null");
			isPending("callGBL8613");
			m_cstmtHandle = conn.prepareCall(sql);
			test(m_cstmtHandle != null, "callGBL8613:Statement handle is null");
			m_cstmtHandle.registerOutParameter(1, Types.INTEGER);
			// Same in/out use of parameter 1 as in callGBL8612; the status is read only after
			// executeQuery.
			m_cstmtHandle.setInt(1, returnStatus.intValue());
			m_cstmtHandle.setInt(2, code);
			m_cstmtHandle.setString(3, enterprise);
			m_cstmtHandle.setString(4, sAttrCode);
			m_cstmtHandle.setString(5, sValOn);
			m_cstmtHandle.setString(6, sEffOn);

			rs = m_cstmtHandle.executeQuery();
			returnStatus.setValue(m_cstmtHandle.getInt(1));
		}//end try
		catch (RuntimeException e) {
			MiddlewareException mwEx = new MiddlewareException("(callGBL8613) RuntimeException: " + e);
			debug(0, "RuntimeException trapped at callGBL8613: " + e);
			java.io.StringWriter sw = new java.io.StringWriter();
			e.printStackTrace(new java.io.PrintWriter(sw));
			String s = sw.toString();
			debug(0, s + "");
			debug(3, "exiting callGBL8613 - error");
			throw mwEx;
		}
		catch (Exception e) {
			MiddlewareException mwEx = new MiddlewareException("(callGBL8613) Exception: " + e);
			debug(0, "Exception trapped at callGBL8613: " + e);
			debug(3, "exiting callGBL8613 - error");
			throw mwEx;
		}
		finally {
			ltm1 = System.currentTimeMillis();
			long ltm2 = ltm1 - ltm0;
			debug(2, "timing GBL8613 " + Stopwatch.format(ltm2));
		}
		debug(3, "exiting callGBL8613");
		return rs;
	}

	/**
	 *  execute Stored Procedure
	 *  GBL8700
	 *  @return ResultSet
	 */
    public final ResultSet callGBL8700(ReturnStatus returnStatus, String sEnterprise, String sCat, String sSubcat, String sGroup, String sSubgrp, String sMonoAtt, String sMultiAtt, int iSortOrder, String sValOn, String sEffOn) throws MiddlewareException {
        new ReturnID(0);
        String sDb = null;
        long ltm0 = System.currentTimeMillis();
        long ltm1 = 0;
        Connection conn = null;
        ResultSet rs = null;
        try {
            debug(3, "executing callGBL8700");
            sDb = "opicmpdh";
            debug(3, "database needed for GBL8700 is " + sDb);
            conn = getDBConnection(sDb, "GBL8700");
            try {
                //check byte length of String columns to limit of database
                test(sEnterprise != null, "GBL8700:Enterprise is null");
                debug(4, "GBL8700:enterprise:length = " + sEnterprise.getBytes("UTF8").length);
                test(sEnterprise.getBytes("UTF8").length <= 16, "GBL8700:enterprise length not <= 16 [passed length=" + sEnterprise.getBytes("UTF8").length + "]");
                test(sCat != null, "GBL8700:Cat is null");
                debug(4, "GBL8700:cat:length = " + sCat.getBytes("UTF8").length);
                test(sCat.getBytes("UTF8").length <= 32, "GBL8700:cat length not <= 32 [passed length=" + sCat.getBytes("UTF8").length + "]");
                test(sSubcat != null, "GBL8700:SubCat is null");
                debug(4, "GBL8700:subCat:length = " + sSubcat.getBytes("UTF8").length);
                test(sSubcat.getBytes("UTF8").length <= 32, "GBL8700:subCat length not <= 32 [passed length=" + sSubcat.getBytes("UTF8").length + "]");
                test(sGroup != null, "GBL8700:Group is null");
                debug(4, "GBL8700:group:length = " + sGroup.getBytes("UTF8").length);
                test(sGroup.getBytes("UTF8").length <= 32, "GBL8700:group length not <= 32 [passed length=" + sGroup.getBytes("UTF8").length + "]");
                test(sSubgrp != null, "GBL8700:SubGroup is null");
                debug(4, "GBL8700:subGroup:length = " + sSubgrp.getBytes("UTF8").length);
                test(sSubgrp.getBytes("UTF8").length <= 32, "GBL8700:subGroup length not <= 32 [passed length=" + sSubgrp.getBytes("UTF8").length + "]");
                test(sMonoAtt != null, "GBL8700:MachType is null");
                debug(4, "GBL8700:machType:length = " + sMonoAtt.getBytes("UTF8").length);
                // sMonoAtt and sMultiAtt allow up to 254 bytes, far more than the 32 allowed for
                // the category and group values.
                test(sMonoAtt.getBytes("UTF8").length <= 254, "GBL8700:machType length not <= 254 [passed length=" + sMonoAtt.getBytes("UTF8").length + "]");
                test(sMultiAtt != null, "GBL8700:Model is null");
                debug(4, "GBL8700:model:length = " + sMultiAtt.getBytes("UTF8").length);
                test(sMultiAtt.getBytes("UTF8").length <= 254, "GBL8700:model length not <= 254 [passed length=" + sMultiAtt.getBytes("UTF8").length + "]");
                test(sValOn != null, "GBL8700:ValOn is null");
                debug(4, "GBL8700:valOn:length = " + sValOn.getBytes("UTF8").length);
                test(sValOn.getBytes("UTF8").length <= 26, "GBL8700:valOn length not <= 26 [passed length=" + sValOn.getBytes("UTF8").length + "]");
                test(Validate.isoDate(sValOn), "GBL8700:valOn is not a valid ISO date [" + sValOn + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
                test(sEffOn != null, "GBL8700:EffOn is null");
                debug(4, "GBL8700:effOn:length = " + sEffOn.getBytes("UTF8").length);
                test(sEffOn.getBytes("UTF8").length <= 26, "GBL8700:effOn length not <= 26 [passed length=" + sEffOn.getBytes("UTF8").length + "]");
                test(Validate.isoDate(sEffOn), "GBL8700:effOn is not a valid ISO date [" + sEffOn + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");


                StringBuffer sbDebug = new StringBuffer();
                sbDebug.append(returnStatus + "");
                sbDebug.append(":" + sEnterprise);
                sbDebug.append(":" + sCat);
                sbDebug.append(":" + sSubcat);
                sbDebug.append(":" + sGroup);
                sbDebug.append(":" + sSubgrp);
                sbDebug.append(":" + sMonoAtt);
                sbDebug.append(":" + sMultiAtt);
                sbDebug.append(":" + iSortOrder);
                sbDebug.append(":" + sValOn);
                sbDebug.append(":" + sEffOn);
                String spParms = new String(sbDebug);
                debug(3, "GBL8700 SPPARMS " + spParms);
            }
            catch (java.io.UnsupportedEncodingException e) {
                debug(0, "Threw an exception checking byte length " + e);
            }
            if (LogUsage() && !"GBL8700".equals("GBL9981")) { record_transaction("GBL8700"); }
            // Eleven placeholders. The status takes position 1, the seven strings take 2 to 8,
            // iSortOrder takes 9, and the two dates take 10 and 11.
            String sql = "CALL opicm.GBL8700(?,?,?,?,?,?,?,?,?,?,?)";
            test(conn != null, "callGBL8700:Connection handle is null");
            isPending("callGBL8700");
            m_cstmtHandle = conn.prepareCall(sql);
            test(m_cstmtHandle != null, "callGBL8700:Statement handle is null");
            m_cstmtHandle.registerOutParameter(1, Types.INTEGER);
            m_cstmtHandle.setInt(1, returnStatus.intValue());
            m_cstmtHandle.setString(2, sEnterprise);
            m_cstmtHandle.setString(3, sCat);
            m_cstmtHandle.setString(4, sSubcat);
            m_cstmtHandle.setString(5, sGroup);
            m_cstmtHandle.setString(6, sSubgrp);
            m_cstmtHandle.setString(7, sMonoAtt);
            m_cstmtHandle.setString(8, sMultiAtt);
            // iSortOrder is not range-checked and goes to the procedure as given.
            m_cstmtHandle.setInt(9, iSortOrder);
            m_cstmtHandle.setString(10, sValOn);
            m_cstmtHandle.setString(11, sEffOn);
            rs = m_cstmtHandle.executeQuery();
            // Read after execution so it holds the value the procedure returned, not the value
            // passed in.
            returnStatus.setValue(m_cstmtHandle.getInt(1));
        }//end try
        catch (RuntimeException e) {
            MiddlewareException mwEx = new MiddlewareException("(callGBL8700) RuntimeException: " + e);
            debug(0, "RuntimeException trapped at callGBL8700: " + e);
            java.io.StringWriter sw = new java.io.StringWriter();
            e.printStackTrace(new java.io.PrintWriter(sw));
            String s = sw.toString();
            debug(0, s + "");
            debug(3, "exiting callGBL8700 - error");
            throw mwEx;
        }
        catch (Exception e) {
            MiddlewareException mwEx = new MiddlewareException("(callGBL8700) Exception: " + e);
            debug(0, "Exception trapped at callGBL8700: " + e);
            debug(3, "exiting callGBL8700 - error");
            throw mwEx;
        }
        finally {
            ltm1 = System.currentTimeMillis();
            long ltm2 = ltm1 - ltm0;
            debug(2, "timing GBL8700 " + Stopwatch.format(ltm2));
        }
        debug(3, "exiting callGBL8700");
        return rs;
    }

	/**
	 *  execute Stored Procedure
	 *  GBL8701
	 *  @return ResultSet
	 */
    public final ResultSet callGBL8701(ReturnStatus returnStatus, String sEnterprise, String sCat, String sSubcat, String sGroup, String sSubgrp, String sMonoAtt, String sMultiAtt, String sAttrVal, int iSortOrder, String sValOn, String sEffOn) throws MiddlewareException {
        new ReturnID(0);
        String sDb = null;
        long ltm0 = System.currentTimeMillis();
        long ltm1 = 0;
        Connection conn = null;
        ResultSet rs = null;
        try {
            debug(3, "executing callGBL8701");
            sDb = "opicmpdh";
            debug(3, "database needed for GBL8701 is " + sDb);
            conn = getDBConnection(sDb, "GBL8701");
            try {
                //check byte length of String columns to limit of database
                test(sEnterprise != null, "GBL8701:Enterprise is null");
                debug(4, "GBL8701:enterprise:length = " + sEnterprise.getBytes("UTF8").length);
                test(sEnterprise.getBytes("UTF8").length <= 16, "GBL8701:enterprise length not <= 16 [passed length=" + sEnterprise.getBytes("UTF8").length + "]");
                test(sCat != null, "GBL8701:Cat is null");
                debug(4, "GBL8701:cat:length = " + sCat.getBytes("UTF8").length);
                test(sCat.getBytes("UTF8").length <= 32, "GBL8701:cat length not <= 32 [passed length=" + sCat.getBytes("UTF8").length + "]");
                test(sSubcat != null, "GBL8701:SubCat is null");
                debug(4, "GBL8701:subCat:length = " + sSubcat.getBytes("UTF8").length);
                test(sSubcat.getBytes("UTF8").length <= 32, "GBL8701:subCat length not <= 32 [passed length=" + sSubcat.getBytes("UTF8").length + "]");
                test(sGroup != null, "GBL8701:Group is null");
                debug(4, "GBL8701:group:length = " + sGroup.getBytes("UTF8").length);
                test(sGroup.getBytes("UTF8").length <= 32, "GBL8701:group length not <= 32 [passed length=" + sGroup.getBytes("UTF8").length + "]");
                test(sSubgrp != null, "GBL8701:SubGroup is null");
                debug(4, "GBL8701:subGroup:length = " + sSubgrp.getBytes("UTF8").length);
                test(sSubgrp.getBytes("UTF8").length <= 32, "GBL8701:subGroup length not <= 32 [passed length=" + sSubgrp.getBytes("UTF8").length + "]");
                test(sMonoAtt != null, "GBL8701:MachType is null");
                debug(4, "GBL8701:machType:length = " + sMonoAtt.getBytes("UTF8").length);
                test(sMonoAtt.getBytes("UTF8").length <= 254, "GBL8701:machType length not <= 254 [passed length=" + sMonoAtt.getBytes("UTF8").length + "]");
                test(sMultiAtt != null, "GBL8701:Model is null");
                debug(4, "GBL8701:model:length = " + sMultiAtt.getBytes("UTF8").length);
                test(sMultiAtt.getBytes("UTF8").length <= 254, "GBL8701:model length not <= 254 [passed length=" + sMultiAtt.getBytes("UTF8").length + "]");
                // sAttrVal has the same 32-byte limit as the category and group values.
                test(sAttrVal != null, "GBL8701:OptFeatureID is null");
                debug(4, "GBL8701:optFeatureID:length = " + sAttrVal.getBytes("UTF8").length);
                test(sAttrVal.getBytes("UTF8").length <= 32, "GBL8701:optFeatureID length not <= 32 [passed length=" + sAttrVal.getBytes("UTF8").length + "]");
                test(sValOn != null, "GBL8701:ValOn is null");
                debug(4, "GBL8701:valOn:length = " + sValOn.getBytes("UTF8").length);
                test(sValOn.getBytes("UTF8").length <= 26, "GBL8701:valOn length not <= 26 [passed length=" + sValOn.getBytes("UTF8").length + "]");
                test(Validate.isoDate(sValOn), "GBL8701:valOn is not a valid ISO date [" + sValOn + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");
                test(sEffOn != null, "GBL8701:EffOn is null");
                debug(4, "GBL8701:effOn:length = " + sEffOn.getBytes("UTF8").length);
                test(sEffOn.getBytes("UTF8").length <= 26, "GBL8701:effOn length not <= 26 [passed length=" + sEffOn.getBytes("UTF8").length + "]");
                test(Validate.isoDate(sEffOn), "GBL8701:effOn is not a valid ISO date [" + sEffOn + "] should be 'yyyy-MM-dd-HH.mm.ss.SSS000'");


                StringBuffer sbDebug = new StringBuffer();
                sbDebug.append(returnStatus + "");
                sbDebug.append(":" + sEnterprise);
                sbDebug.append(":" + sCat);
                sbDebug.append(":" + sSubcat);
                sbDebug.append(":" + sGroup);
                sbDebug.append(":" + sSubgrp);
                sbDebug.append(":" + sMonoAtt);
                sbDebug.append(":" + sMultiAtt);
                sbDebug.append(":" + sAttrVal);
                sbDebug.append(":" + iSortOrder);
                sbDebug.append(":" + sValOn);
                sbDebug.append(":" + sEffOn);
                String spParms = new String(sbDebug);
                debug(3, "GBL8701 SPPARMS " + spParms);
            }
            catch (java.io.UnsupportedEncodingException e) {
                debug(0, "Threw an exception checking byte length " + e);
            }
            if (LogUsage() && !"GBL8701".equals("GBL9981")) { record_transaction("GBL8701"); }
            // Twelve placeholders. sAttrVal at position 9 shifts iSortOrder and both dates one
            // place later than in GBL8700.
            String sql = "CALL opicm.GBL8701(?,?,?,?,?,?,?,?,?,?,?,?)";
            test(conn != null, "callGBL8701:Connection handle is null");
            isPending("callGBL8701");
            m_cstmtHandle = conn.prepareCall(sql);
            test(m_cstmtHandle != null, "callGBL8701:Statement handle is null");
            m_cstmtHandle.registerOutParameter(1, Types.INTEGER);
            m_cstmtHandle.setInt(1, returnStatus.intValue());
            m_cstmtHandle.setString(2, sEnterprise);
            m_cstmtHandle.setString(3, sCat);
            m_cstmtHandle.setString(4, sSubcat);
            m_cstmtHandle.setString(5, sGroup);
            m_cstmtHandle.setString(6, sSubgrp);
            m_cstmtHandle.setString(7, sMonoAtt);
            m_cstmtHandle.setString(8, sMultiAtt);
            m_cstmtHandle.setString(9, sAttrVal);
            m_cstmtHandle.setInt(10, iSortOrder);
            m_cstmtHandle.setString(11, sValOn);
            m_cstmtHandle.setString(12, sEffOn);
            rs = m_cstmtHandle.executeQuery();
            // Read after execution so it holds the value the procedure returned, not the value
            // passed in.
            returnStatus.setValue(m_cstmtHandle.getInt(1));
        }//end try
        catch (RuntimeException e) {
            MiddlewareException mwEx = new MiddlewareException("(callGBL8701) RuntimeException: " + e);
            debug(0, "RuntimeException trapped at callGBL8701: " + e);
            java.io.StringWriter sw = new java.io.StringWriter();
            e.printStackTrace(new java.io.PrintWriter(sw));
            String s = sw.toString();
            debug(0, s + "");
            debug(3, "exiting callGBL8701 - error");
            throw mwEx;
        }
        catch (Exception e) {
            MiddlewareException mwEx = new MiddlewareException("(callGBL8701) Exception: " + e);
            debug(0, "Exception trapped at callGBL8701: " + e);
            debug(3, "exiting callGBL8701 - error");
            throw mwEx;
        }
        finally {
            ltm1 = System.currentTimeMillis();
            long ltm2 = ltm1 - ltm0;
            debug(2, "timing GBL8701 " + Stopwatch.format(ltm2));
        }
        debug(3, "exiting callGBL8701");
        return rs;
    }
}
