package COM.ibm.opicmpdh.middleware;
import COM.ibm.eannounce.objects.SerialHistoryGroup;
import COM.ibm.opicmpdh.objects.MultipleFlag;
import COM.ibm.opicmpdh.objects.SingleFlag;
import COM.ibm.opicmpdh.objects.Text;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.StringTokenizer;

/**
 * Holds one PDH connection handle. Each check below calls a stored procedure, reads its result,
 * closes it, then calls freeStatement and isPending before the next call.
 */
public final class Database {

    /**
     * Null until connect() runs; clearAllSoftLocksForOPENID connects on demand while it is still
     * null.
     */
    private Connection m_conPDHHandle = null;

    /**
     * Rejects a text value that breaks its uniqueness rules by throwing, and returns normally when
     * the value passes or no rule applies. The rules are exclusive: when getUnique() is true the
     * combo checks are never reached, and the combo check shuts out the optional-combo check.
     */
    private void checkIsolatedTextRules(Text ti) throws SQLException, MiddlewareException, MiddlewareTextRuleException {
        ReturnStatus returnStatus = new ReturnStatus(-1);
        ResultSet rs = null;
        String strEnterprise = ti.getEnterprise();
        String strEntityType = ti.getEntityType();
        int iEntityID = ti.getEntityID();
        String strAttributeCode = ti.getAttributeCode();
        String strLongDescription = ti.getLongDescription();
        String strAttributeValue = ti.getAttributeValue();
        String strUniqueType = ti.getUniqueType();
        String strUniqueClass = ti.getUniqueClass();
        boolean bUnique = ti.getUnique();
        boolean bComboUnique = ti.m_bComboUnique;
        boolean bComboUniqueOptional = ti.m_bComboUniqueOptional;
        String strComboAttributeCode = ti.m_strComboAttributeCode;
        String strComboAttributeValue = ti.m_strComboAttributeValue;
        String strComboAttributeDesc = ti.m_strComboAttributeDesc;
        String strComboUniqueGrouping = ti.m_strComboUniqueGrouping;
        String debugStr1 = null;
        int iRows = 0;
        try {
            debug(4, "checkIsolatedTextAudit:strEnterprise " + strEnterprise);
            debug(4, "checkIsolatedTextAudit:strEntityType " + strEntityType);
            debug(4, "checkIsolatedTextAudit:iEntityID " + iEntityID);
            debug(4, "checkIsolatedTextAudit:strAttributeCode " + strAttributeCode);
            debug(4, "checkIsolatedTextAudit:strLongDescription " + strLongDescription);
            debug(4, "checkIsolatedTextAudit:strAttributeValue " + strAttributeValue);
            debug(4, "checkIsolatedTextAudit:strComboUniqueGrouping " + strComboUniqueGrouping);
            debugStr1 = bUnique ? ":" + strUniqueType + ":" + strUniqueClass : "";
            debug(4, "checkIsolatedTextAudit:bUnique " + bUnique + debugStr1);
            debugStr1 = bComboUnique ? ":" + strComboAttributeCode + ":" + strComboAttributeValue + ":" + strComboAttributeDesc : "";
            debug(4, "checkIsolatedTextAudit:bComboUnique " + bComboUnique + debugStr1);
            debugStr1 = bComboUniqueOptional ? ":" + strComboAttributeCode + ":" + strComboAttributeValue + ":" + strComboAttributeDesc : "";
            debug(4, "checkIsolatedTextAudit:bComboUniqueOptional " + bComboUniqueOptional + debugStr1);
            if (bUnique) {
                if (strUniqueClass.equals("LEVEL1")) {
                    rs = callGBL2927(returnStatus, strEnterprise, strEntityType, iEntityID, strUniqueType, strAttributeValue);
                    // Only the first column of the last row is kept, so the procedure's count must
                    // come back as one row. With no rows, iRows stays 0 and the check passes.
                    while (rs.next()) {
                        iRows = rs.getInt(1);
                    }
                    rs.close();
                    rs = null;
                    freeStatement();
                    isPending();
                    if (iRows > 0) {
                        debug(0, "checkIsolatedTextRules:" + strUniqueClass + ":" + strUniqueType + ":" + strEntityType + ":" + iEntityID + ":" + strAttributeCode + ":" + strAttributeValue.trim());
                        throw new MiddlewareTextRuleException(strUniqueClass + " check.  " + strAttributeValue + " (" + strLongDescription + ") is already in PDH.  (ok)");
                    }
                } else if ((strUniqueClass.equals("LEVEL2"))
                        && (strUniqueType.equals(strEntityType))) {
                    // LEVEL2 is checked only when the unique type equals the entity type itself.
                    // Any other LEVEL2 setup falls through with no check.
                    rs = callGBL0027(returnStatus, strEnterprise, strEntityType, iEntityID, strUniqueType, strAttributeValue, "LEVEL2");
                    while (rs.next()) {
                        iRows = rs.getInt(1);
                    }
                    rs.close();
                    rs = null;
                    freeStatement();
                    isPending();
                    if (iRows > 0) {
                        debug(0, "checkIsolatedTextRules:" + strUniqueClass + ":" + strUniqueType + ":" + strEntityType + ":" + iEntityID + ":" + strAttributeCode + ":" + strAttributeValue.trim());
                        throw new MiddlewareTextRuleException(strUniqueClass + " check.  " + strAttributeValue + " (" + strLongDescription + ") is already in PDH.  (ok)");
                    }
                } else if (strUniqueClass.equals("LEVEL3")) {
                    // LEVEL3 types are a colon-separated list such as "A:B". Nothing is queried
                    // unless the entity's own type is one of the tokens.
                    boolean bContains = false;
                    StringTokenizer stringTokenizer = new StringTokenizer(strUniqueType, ":");
                    while (stringTokenizer.hasMoreTokens()) {
                        String ses = stringTokenizer.nextToken();
                        if (ses.equals(strEntityType)) {
                            bContains = true;
                        }
                    }
                    if (bContains) {
                        StringTokenizer st = new StringTokenizer(strUniqueType, ":");
                        while (st.hasMoreTokens()) {
                            String ses = st.nextToken();
                            // For list "A:B" and entity B with ID 12, the calls are (A, -9) and
                            // (B, 12). Only the entity's own type carries its ID; every other type
                            // is sent with -9.
                            int testValue = -9;
                            if (ses.equals(strEntityType)) {
                                testValue = iEntityID;
                            }
                            rs = callGBL0027(returnStatus, strEnterprise, ses, testValue, strUniqueType, strAttributeValue, "LEVEL3");
                            while (rs.next()) {
                                iRows = rs.getInt(1);
                            }
                            rs.close();
                            rs = null;
                            freeStatement();
                            isPending();
                            // iRows is not reset between tokens. Any positive count throws before
                            // the next token, so only a count of 0 or less carries over.
                            if (iRows > 0) {
                                debug(0, "checkIsolatedTextRules:" + strUniqueClass + ":" + strUniqueType + ":" + strEntityType + ":" + iEntityID + ":" + strAttributeCode + ":" + strAttributeValue.trim());
                                throw new MiddlewareTextRuleException(strUniqueClass + " check.  " + strAttributeValue + " (" + strLongDescription + ") is already in PDH.  (ok)");
                            }
                        }
                    }
                }
            } else if (bComboUnique) {
                // Grouping "L" splits the combo value on ':' and checks each part on its own
                // against this attribute's value. The first part that fails stops the whole check.
                if ((strComboUniqueGrouping != null)
                        && (strComboUniqueGrouping.equals("L"))) {
                    boolean bRunCheck = true;
                    StringTokenizer sData = new StringTokenizer(strComboAttributeValue, ":");
                    while (sData.hasMoreTokens()) {
                        String strComboAttributeValueSplit = sData.nextToken();
                        rs = callGBL2930(returnStatus, strEnterprise, strComboAttributeCode, strComboAttributeValueSplit, strAttributeCode, strAttributeValue);
                        int entityID = 0;
                        // Reading stops at the first row whose entity ID differs from this
                        // entity's ID. A row for this entity is not a clash, and an empty result
                        // leaves bRunCheck true. bRunCheck is not reset per part, but it can only
                        // have gone false just before a throw.
                        while ((bRunCheck) && (rs.next())) {
                            entityID = rs.getInt(1);
                            bRunCheck = entityID == iEntityID;
                        }
                        rs.close();
                        rs = null;
                        freeStatement();
                        isPending();
                        if (!bRunCheck) {
                            debug(0, "checkIsolatedTextRules: COMBOCHECK fails for " + strEntityType + ":" + iEntityID + ". " + strComboAttributeValueSplit + ":" + strAttributeValue + " (" + strComboAttributeCode + ":" + strAttributeCode + ") is already in PDH. (ok)");
                            throw new MiddlewareSFRuleException("checkIsolatedTextRules: COMBOCHECK fails for " + strEntityType + ":" + iEntityID + ". " + strComboAttributeValueSplit + ":" + strAttributeValue + " (" + strComboAttributeCode + ":" + strAttributeCode + ") is already in PDH. (ok)");
                        }
                    }
                } else if ((strComboUniqueGrouping != null)
                        && (strEntityType.equals(strComboUniqueGrouping))) {
                    // A grouping equal to the entity type hands the check to the attribute itself,
                    // passing this Database for its queries. A null grouping, or any other value,
                    // runs no combo check.
                    ti.checkComboExt(this);
                }
            } else if (bComboUniqueOptional) {
                String attrCode1 = null;
                String attrValue1 = null;
                String attrDesc1 = null;
                String attrCode2 = null;
                String attrValue2 = null;
                String attrDesc2 = null;
                ReturnDataResultSet rdrs = null;
                boolean bRunCheck = true;
                // The required-attribute flag decides which side leads the query. When set, this
                // attribute is the searched pair and the combo attribute's value is compared;
                // otherwise the roles swap. The descriptions follow the same order, so the error
                // message names them in query order.
                boolean bSkipOAT = ti.m_bComboUniqueOptRequiredAtt;
                attrCode1 = bSkipOAT ? strAttributeCode : ti.m_strComboAttributeCode;
                attrValue1 = bSkipOAT ? strAttributeValue : ti.m_strComboAttributeValue;
                attrDesc1 = bSkipOAT ? strLongDescription : ti.m_strComboAttributeDesc;
                attrCode2 = bSkipOAT ? ti.m_strComboAttributeCode : strAttributeCode;
                attrValue2 = bSkipOAT ? ti.m_strComboAttributeValue : strAttributeValue;
                attrDesc2 = bSkipOAT ? ti.m_strComboAttributeDesc : strLongDescription;
                debug(4, "call gbl2931(" + strEnterprise + "," + attrCode1 + "," + attrValue1 + "," + attrCode2);
                rs = callGBL2931(returnStatus, strEnterprise, attrCode1, attrValue1, attrCode2);
                rdrs = new ReturnDataResultSet(rs);
                rs.close();
                rs = null;
                freeStatement();
                isPending();
                // rdrs is built before the result set is closed. Each row holds entity type,
                // entity ID and the second attribute's value, in that order.
                for (int i = 0; i < rdrs.getRowCount(); i++) {
                    String entityType = rdrs.getColumn(i, 0).trim();
                    int entityID = rdrs.getColumnInt(i, 1);
                    String attrVal_oat = rdrs.getColumn(i, 2).trim();
                    debug(4, "gbl2931 answer[" + i + "]:" + entityType + ":" + entityID + ":" + attrVal_oat);
                    // A row for this same entity (same type and same ID) is not a clash. Database
                    // values are trimmed but attrValue2 is not, so an incoming value with trailing
                    // blanks never matches.
                    if (((!entityType.equals(strEntityType))
                            || (entityID != iEntityID))
                            && (attrVal_oat.equals(attrValue2))) {
                        bRunCheck = false;
                        break;
                    }
                }
                if (!bRunCheck) {
                    debug(0, "checkIsolatedTextRules: COMBOOPTIONALCHECK fails for " + strEntityType + ":" + iEntityID + ". " + attrValue1 + ":" + attrValue2 + " (" + attrCode1 + ":" + attrCode2 + ") is already in PDH. (ok)");
                    String xmlError = "Combined attributes (second attribute is optional) uniqueness check failed: " + attrDesc1 + ":" + attrDesc2;
                    throw new MiddlewareTextRuleException(xmlError);
                }


            }
        } finally {
            // Runs on every exit, including a thrown rule exception, so the statement is still
            // freed when a check fails between the call and the explicit free.
            freeStatement();
            isPending();
        }
    }

    /**
     * Same pattern for single flags. EACHECK passes the attribute code where the other classes
     * pass the unique type. LEVEL1, LEVEL2 and LEVEL3 use the flag procedures in the same way as
     * the text checks.
     */
    private void checkSingleFlagRules(SingleFlag sfi) throws SQLException, MiddlewareException, MiddlewareSFRuleException {
        ReturnStatus returnStatus = new ReturnStatus(-1);
        ResultSet rs = null;
        String strEnterprise = sfi.getEnterprise();
        String strEntityType = sfi.getEntityType();
        int iEntityID = sfi.getEntityID();
        String strAttributeCode = sfi.getAttributeCode();
        String strAttributeValue = sfi.getAttributeValue();
        String strUniqueType = sfi.getUniqueType();
        String strUniqueClass = sfi.getUniqueClass();
        String strFlagDescription = sfi.m_strFlagDescription;
        String strDescription = sfi.m_strDescription;
        String strComboAttributeCode = sfi.m_strComboAttributeCode;
        String strComboAttributeValue = sfi.m_strComboAttributeValue;
        String strComboUniqueGrouping = sfi.m_strComboUniqueGrouping;
        boolean bUnique = sfi.getUnique();
        boolean bComboUnique = sfi.m_bComboUnique;
        String debugStr1 = null;
        int iRows = 0;
        try {
            debug(4, "checkSingleFlagRules:strEnterprise " + strEnterprise);
            debug(4, "checkSingleFlagRules:strEntityType " + strEntityType);
            debug(4, "checkSingleFlagRules:iEntityID " + iEntityID);
            debug(4, "checkSingleFlagRules:strAttributeCode " + strAttributeCode);
            debug(4, "checkSingleFlagRules:strAttributeValue " + strAttributeValue);
            debug(4, "checkSingleFlagRules:strComboUniqueGrouping " + strComboUniqueGrouping);
            debugStr1 = bUnique ? ":" + strUniqueType + ":" + strUniqueClass : "";
            debug(4, "checkSingleFlagRules:Unique " + bUnique + debugStr1);
            debugStr1 = bComboUnique ? ":" + strComboAttributeCode + ":" + strComboAttributeValue : "";
            debug(4, "checkSingleFlagRules:ComboUnique " + bComboUnique + debugStr1);
            if (bUnique) {
                if (strUniqueClass.equals("EACHECK")) {
                    rs = callGBL2926(returnStatus, strEnterprise, strEntityType, iEntityID, strAttributeCode, strAttributeValue);
                    while (rs.next()) {
                        iRows = rs.getInt(1);
                    }
                    rs.close();
                    rs = null;
                    freeStatement();
                    isPending();
                    if (iRows > 0) {
                        debug(0, "checkSingleFlagRules EACHECK fails for " + strEntityType + ":" + iEntityID + ":" + strDescription + "(" + strAttributeCode + ") - " + strFlagDescription + " is already in PDH. (ok)");
                        throw new MiddlewareSFRuleException("checkSingleFlagRules EACHECK fails for " + strEntityType + ":" + iEntityID + ":" + strDescription + "(" + strAttributeCode + ") - " + strFlagDescription + " is already in PDH. (ok)");
                    }

                } else if (strUniqueClass.equals("LEVEL1")) {
                    rs = callGBL0032(returnStatus, strEnterprise, strEntityType, iEntityID, strUniqueType, strAttributeValue);
                    while (rs.next()) {
                        iRows = rs.getInt(1);
                    }
                    rs.close();
                    rs = null;
                    freeStatement();
                    isPending();
                    if (iRows > 0) {
                        debug(0, "checkSingleFlagRules LEVEL1 fails for " + strEntityType + ":" + iEntityID + ":" + strDescription + "(" + strAttributeCode + ") - " + strFlagDescription + " is already in PDH. (ok)");
                        throw new MiddlewareSFRuleException("checkSingleFlagRules LEVEL1 fails for " + strEntityType + ":" + iEntityID + ":" + strDescription + "(" + strAttributeCode + ") - " + strFlagDescription + " is already in PDH. (ok)");
                    }
                } else if ((strUniqueClass.equals("LEVEL2"))
                        && (strUniqueType.equals(strEntityType))) {
                    rs = callGBL0033(returnStatus, strEnterprise, strEntityType, iEntityID, strUniqueType, strAttributeValue, "LEVEL2");
                    while (rs.next()) {
                        iRows = rs.getInt(1);
                    }
                    rs.close();
                    rs = null;
                    freeStatement();
                    isPending();
                    if (iRows > 0) {
                        debug(0, "checkSingleFlagRules LEVEL2 fails for " + strEntityType + ":" + iEntityID + ":" + strDescription + "(" + strAttributeCode + ") - " + strFlagDescription + " is already in PDH. (ok)");
                        throw new MiddlewareSFRuleException("checkSingleFlagRules LEVEL2 fails for " + strEntityType + ":" + iEntityID + ":" + strDescription + "(" + strAttributeCode + ") - " + strFlagDescription + " is already in PDH. (ok)");
                    }
                }
            } else if (strUniqueClass.equals("LEVEL3")) {
                boolean bContains = false;
                StringTokenizer sData = new StringTokenizer(strUniqueType, ":");
                while (sData.hasMoreTokens()) {
                    String ses = sData.nextToken();
                    if (ses.equals(strEntityType)) {
                        bContains = true;
                    }
                }
                if (bContains) {
                    StringTokenizer st = new StringTokenizer(strUniqueType, ":");
                    while (st.hasMoreTokens()) {
                        String ses = st.nextToken();
                        int testValue = -9;
                        if (ses.equals(strEntityType)) {
                            testValue = iEntityID;
                        }
                        rs = callGBL0033(returnStatus, strEnterprise, ses, testValue, strUniqueType, strAttributeValue, "LEVEL3");
                        while (rs.next()) {
                            iRows = rs.getInt(1);
                        }
                        rs.close();
                        rs = null;
                        freeStatement();
                        isPending();
                        if (iRows > 0) {
                            debug(0, "checkSingleFlagRules LEVEL3 fails for " + strEntityType + ":" + iEntityID + ":" + strDescription + "(" + strAttributeCode + ") - " + strFlagDescription + " is already in PDH. (ok)");
                            throw new MiddlewareSFRuleException("checkSingleFlagRules LEVEL3 fails for " + strEntityType + ":" + iEntityID + ":" + strDescription + "(" + strAttributeCode + ") - " + strFlagDescription + " is already in PDH. (ok)");
                        }
                    }
                }
            } else if (bComboUnique) {
                // Unlike the text check, the combo value is sent whole and is not split on ':'.
                if ((strComboUniqueGrouping != null)
                        && (strComboUniqueGrouping.equals("L"))) {
                    int entityID = 0;

                    boolean bRunCheck = true;
                    rs = callGBL2930(returnStatus, strEnterprise, strAttributeCode, strAttributeValue, strComboAttributeCode, strComboAttributeValue);
                    while (rs.next()) {
                        entityID = rs.getInt(1);
                        bRunCheck = entityID == iEntityID;
                    }
                    rs.close();
                    rs = null;
                    freeStatement();
                    isPending();

                    if (!bRunCheck) {
                        debug(0, "checkSingleFlagRules: COMBOCHECK fails for " + strEntityType + ":" + iEntityID + ". " + strAttributeValue + ":" + strComboAttributeValue + " (" + strAttributeCode + ":" + strComboAttributeCode + ") is already in PDH.(ok)");
                        throw new MiddlewareSFRuleException("checkIsolatedSFRules: COMBOCHECK fails for " + strEntityType + ":" + iEntityID + ". " + strAttributeValue + ":" + strComboAttributeValue + " (" + strAttributeCode + ":" + strComboAttributeCode + ") is already in PDH.(ok)");
                    }
                } else if ((strComboUniqueGrouping != null)
                        && (strEntityType.equals(strComboUniqueGrouping))) {
                    // The grouping equals the entity type here, so the flag runs its own combo
                    // check through this Database.
                    sfi.checkComboExt(this);
                }
            }
        } finally {
            freeStatement();
            isPending();
        }
    }

    /**
     * Multiple flags have only the combo rule. With bComboUnique false this method only logs.
     */
    private void checkMultiFlagRules(MultipleFlag mfi) throws SQLException, MiddlewareException, MiddlewareSFRuleException {
        ReturnStatus returnStatus = new ReturnStatus(-1);
        ResultSet rs = null;
        String strEnterprise = mfi.getEnterprise();
        String strEntityType = mfi.getEntityType();
        int iEntityID = mfi.getEntityID();
        String strAttributeCode = mfi.getAttributeCode();
        String strAttributeValue = mfi.getAttributeValue();
        String strComboAttributeCode = mfi.m_strComboAttributeCode;
        String strComboAttributeValue = mfi.m_strComboAttributeValue;
        String strComboAttributeDesc = mfi.m_strComboAttributeDesc;
        String strComboUniqueGrouping = mfi.m_strComboUniqueGrouping;
        boolean bComboUnique = mfi.m_bComboUnique;
        String debugStr1 = null;

        try {
            debug(4, "checkMultiFlagRules:strEnterprise " + strEnterprise);
            debug(4, "checkMultiFlagRules:strEntityType " + strEntityType);
            debug(4, "checkMultiFlagRules:iEntityID " + iEntityID);
            debug(4, "checkMultiFlagRules:strAttributeCode " + strAttributeCode);
            debug(4, "checkMultiFlagRules:strAttributeValue " + strAttributeValue);
            debug(4, "checkMultiFlagRules:strComboUniqueGrouping " + strComboUniqueGrouping);
            debugStr1 = bComboUnique ? ":" + strComboAttributeCode + ":" + strComboAttributeValue + ":" + strComboAttributeDesc : "";
            debug(4, "checkMultiFlagRules:bComboUnique " + bComboUnique + debugStr1);
            // Grouping "L" is checked first; the entity-type grouping is reached only for other
            // non-null values.
            if (bComboUnique) {
                if ((strComboUniqueGrouping != null)
                        && (strComboUniqueGrouping.equals("L"))) {
                    int entityID = 0;

                    boolean bRunCheck = true;
                    rs = callGBL2930(returnStatus, strEnterprise, strAttributeCode, strAttributeValue, strComboAttributeCode, strComboAttributeValue);
                    while (rs.next()) {
                        entityID = rs.getInt(1);
                        bRunCheck = entityID == iEntityID;
                    }
                    rs.close();
                    rs = null;
                    freeStatement();
                    isPending();

                    if (!bRunCheck) {
                        debug(0, "checkMultiFlagRules: COMBOCHECK fails for " + strEntityType + ":" + iEntityID + ". " + strAttributeValue + ":" + strComboAttributeValue + " (" + strAttributeCode + ":" + strComboAttributeCode + ") is already in PDH.");
                        throw new MiddlewareSFRuleException("checkMultiFlagRules: COMBOCHECK fails for " + strEntityType + ":" + iEntityID + ". " + strAttributeValue + ":" + strComboAttributeValue + " (" + strAttributeCode + ":" + strComboAttributeCode + ") is already in PDH.");
                    }
                } else if ((strComboUniqueGrouping != null)
                        && (strEntityType.equals(strComboUniqueGrouping))) {
                    mfi.checkComboExt(this);
                }
            }
        } finally {
            freeStatement();
            isPending();
        }
    }

    /**
     * Clears the soft locks held under the profile's m_iOPWGID in its enterprise, then commits.
     * The enterprise must be non-null and the ID above 0; both are tested before any database
     * work.
     */
    public final void clearAllSoftLocksForOPENID(Profile profile) throws MiddlewareException, SQLException, MiddlewareShutdownInProgressException {
        ReturnStatus returnStatus = new ReturnStatus(-1);
        String me = "clearAllSoftLocksforOPENID";
        String strEnterprise = profile.m_strEnterprise;
        int iOPENID = profile.m_iOPWGID;
        try {
            debug(3, me + " transaction");
            test(strEnterprise != null, "enterprise is null");
            test(iOPENID > 0, "openID <= 0");
            debug(3, "clearAllSoftLocksForOPENID:Enterprise: " + strEnterprise);
            debug(3, "clearAllSoftLocksForOPENID:OPENID: " + iOPENID);

            // Connects on demand, so this call also works when nothing has opened the handle yet.
            if (m_conPDHHandle == null) {
                connect();
            }

            callGBL2260(returnStatus, strEnterprise, iOPENID);
            freeStatement();
            isPending();
            // The commit comes only after the call and the statement cleanup. A failure before
            // this point leaves the change uncommitted.
            commit();

        } catch (RuntimeException re) {
            // Only RuntimeException is wrapped here. It is logged with its full stack trace and
            // rethrown as MiddlewareException; checked exceptions pass through unchanged.
            debug(0, "RuntimeException trapped at: " + me + " " + re);
            StringWriter sw = new StringWriter();
            re.printStackTrace(new PrintWriter(sw));
            String stackTrace = sw.toString();
            debug(0, "" + stackTrace);
            throw new MiddlewareException("RuntimeException trapped at: " + me + re);
        } finally {
            freeStatement();
            isPending();
            debug(3, me + " complete");
        }
    }

    /**
     * Builds the SerialHistoryGroup for groupKey, and the group runs its own work through this
     * Database. A normal return always yields a group, never null.
     */
    public final SerialHistoryGroup getSerialHistoryGroup(Profile prof, String groupKey) throws MiddlewareException, MiddlewareShutdownInProgressException {

        SerialHistoryGroup shg = null;
        String me = "getSerialHistoryGroup";
        // get profile information
        test(prof != null, me + " Profile Item is null");
        // These fields are read only after the profile has been tested for null.
        String strEnterprise = prof.m_strEnterprise;
        String strValOn = prof.m_strValOn;
        String strEffOn = prof.m_strEffOn;

        // Tested up front, so a missing read language is reported before any group work starts.
        test(prof.getReadLanguage() != null, me + " NLSItem is null");

        debug(3, me + " transaction");
        debug(3, me + "Enterprise: " + strEnterprise);
        debug(3, me + "strValOn: " + strValOn);
        debug(3, me + "strEffOn: " + strEffOn);

        try {

            // Only the construction sits inside the try. Failures in the tests above are not
            // wrapped and skip the finally cleanup.
            shg = new SerialHistoryGroup(this, prof, groupKey);

        } catch (RuntimeException re) {
            debug(0, "RuntimeException trapped at: " + me + " " + re);
            StringWriter sw = new StringWriter();
            re.printStackTrace(new PrintWriter(sw));
            String stackTrace = sw.toString();
            debug(0, "" + stackTrace);
            throw new MiddlewareException("RuntimeException trapped at: " + me + re);
        } finally {
            // Frees whatever statement the group's construction left open, whether it succeeded or
            // threw.
            freeStatement();
            isPending();
            debug(3, me + " complete");
        }
        return shg;
    }

}
