/*
 * Runs a hardware upgrade data-generation action for a PDG entity. In step 1, collectInfo builds a
 * From/To matrix from the AFFROMFUPS and AFTOFUPS texts, and setPDGCollectInfo writes the chosen
 * pairs into AFINFO as "from:to" lines. viewMissing and executeAction then reset state, extract
 * the PDG and its workgroup, and load attributes into fields with checkPDGAttribute. Next,
 * checkDataAvailability searches for the model convert, the target model and each path's product
 * structures, storing the entities found in m_eiList under keys such as "2000FROMPROC". Finally
 * checkMissingData reads those keys and runs TestPDG per path, only reporting in viewMissing and
 * also generating in executeAction.
 */
package COM.ibm.eannounce.objects;

import COM.ibm.opicmpdh.middleware.D;
import COM.ibm.opicmpdh.middleware.Database;
import COM.ibm.opicmpdh.middleware.MiddlewareException;
import COM.ibm.opicmpdh.middleware.MiddlewareRequestException;
import COM.ibm.opicmpdh.middleware.MiddlewareShutdownInProgressException;
import COM.ibm.opicmpdh.middleware.Profile;
import COM.ibm.opicmpdh.transactions.OPICMList;

import java.sql.SQLException;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Action item with a single info-collection step ("Select Upgrade"). Its fields carry one run's
 * state from attribute reading, through data lookup, to generation, so the public entry points
 * must call those steps in that order.
 */
public class ACTHWP2SPK30APDG extends PDGActionItem {

    static final long serialVersionUID = 20011106L;

    //pdg extract variables
    private String m_strAfSerType = null;
    private String m_strToMachType = null;
    private String m_strToModel = null;
    /**
     * Filled from AFTOFUPS in checkPDGAttribute; only its size is checked, as an empty list adds a
     * required-field error.
     */
    private Vector m_afToFUPVec = new Vector(); //AFTOFUPS  multi flag
    //upgrade from part of matrix
    private String m_strAfFromMachType = null;
    private String m_strAfFromModel = null;
    private String m_strAnnCodeName = null; //Reference number
    /**
     * Filled from AFFROMFUPS in checkPDGAttribute; an empty list adds a required-field error.
     */
    private Vector m_afFromFUPVec = new Vector(); //AFFROMFUPS  multi flag
    //entities that are "start of chain" ...their parent is used in creating order
    private EntityItem m_eiToServer = null;
    private EntityItem m_eiToPkg = null; //toPkg could be either a processor or icard
    private EntityItem m_eiFromProc = null;
    private EntityItem m_eiFromICard = null;
    /**
     * Collects the missing-entity text of every processed path; viewMissing and executeAction
     * replace it with a new buffer before calling checkMissingData.
     */
    private StringBuffer m_sbData = new StringBuffer();
    /**
     * Selected upgrade paths read from AFINFO, one "from:to" entry per path, for example
     * "2000|IC1:POD2|PW4".
     */
    private Vector m_upgradeVec = new Vector(); //used to hold selected in AFINFO
    /**
     * A selection of 101 or more paths adds an error whose text ends with "(ok)".
     */
    public final static int UPGRADELIMIT = 100;
    /**
     * Keys are the from part joined to the to part, so "2000:POD2|PW4" is stored as
     * "2000POD2|PW4"; entries are added only when data is generated.
     */
    private OPICMList m_processedComboList = new OPICMList(); //holds From:To combo already processed

    //declare all global variables above this line
    public String getVersion() {
        return "$Id: ACTHWP2SPK30APDG.java,v 1.15 2008/09/04 19:49:49 builder Exp $";
    }

    /*
    constructor
    */
    public ACTHWP2SPK30APDG(EANMetaFoundation _mf, ACTHWP2SPK30APDG pdg) throws MiddlewareRequestException {
        // Copy constructor; like the other constructor, it turns on info collection and starts at
        // step 1.
        super(_mf, pdg);
        m_bCollectInfo = true;
        m_iCollectStep = 1; //info collection step number

    }
    /*
     * Constructor
     */
    public ACTHWP2SPK30APDG(EANMetaFoundation mf, Database db, Profile prof, String _strActionItemKey) throws SQLException, MiddlewareException, MiddlewareRequestException {
        super(mf, db, prof, _strActionItemKey);
        m_bCollectInfo = true;
        m_iCollectStep = 1; //info collection step number

    }
    //debug
    public String dump(boolean dumpParent) {
        // Builds a one-line debug summary of the key, long description, purpose and entity type.
        StringBuffer strbResult = new StringBuffer();
        strbResult.append("ACTHWP2SPK30APDG:" + getKey() + ":desc:" + getLongDescription());
        strbResult.append(":purpose:" + getPurpose());
        strbResult.append(":entitytype:" + getEntityType() + "/n");
        return strbResult.toString();
    }
    public String getPurpose() {
        // The purpose string is the class name itself.
        return "ACTHWP2SPK30APDG";
    }
    public String getStepDescription(int i) {
        // Only step 1 has a description; any other number gets "N/A".
        if (i == 1) {
            return "Select Upgrade";
        }
        return "N/A";
    }
    //set step info based on data from worksheet
    public void setPDGCollectInfo(PDGCollectInfoList infoList, int step, RowSelectableTable workTable) throws SBRException, MiddlewareException {
        // Turns the user's matrix choices into AFINFO text on the worksheet, which
        // checkPDGAttribute later reads back into m_upgradeVec.
        if (step == 1) {
            // Without a PDG entity there is no row key to build, so the worksheet is left
            // untouched.
            if (m_eiPDG == null) {
                return;
            }
            //Set the global m_InfoList to the one passed in from CartGUI
            m_InfoList = infoList;
            //Get the list of results from CartGUI
            EANList infoListResults = m_InfoList.getInfoList();
            //Put the results into AFINFO Rowselectable table
            PDGCollectInfoItem infoItem;
            StringBuffer strbVal = new StringBuffer();
            boolean first = true;
            for (int i = 0; i < infoListResults.size(); i++) {
                infoItem = (PDGCollectInfoItem) infoListResults.getAt(i);

                String fromFeature = infoItem.getFirstItem();
                String toFeature = infoItem.getSecondItem();

                // Each pair becomes "from:to", with a newline before every pair except the first;
                // items 2000→POD2|PW4 and PVU→POD2 give "2000:POD2|PW4\nPVU:POD2".
                strbVal.append((first == false ? "\n" : "") + fromFeature + ":" + toFeature);

                first = false;

            }
            //update AFINFO on worksheet
            int index = workTable.getRowIndex(m_eiPDG.getEntityType() + ":AFINFO:C");
            // The value is written only when the index falls inside the table's rows, so a missing
            // row leaves the worksheet unchanged.
            if (index >= 0 && index < workTable.getRowCount()) {
                try {
                    workTable.put(index, 1, strbVal.toString());
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }

    }
    //build list of from and to upgrades for user to select from
    public PDGCollectInfoList collectInfo(int step) {
        // Builds the cross product of from features and to features; for example, 2 from codes and
        // 3 to codes give 6 items.
        if (step == 1) {

            // With no PDG entity, the list held from earlier is returned unchanged.
            if (m_eiPDG == null) {
                return m_InfoList;
            }

            try {
                // A missing attribute leaves its vector empty, and then the matrix has no items.
                EANTextAttribute text1 = (EANTextAttribute) m_eiPDG.getAttribute("AFTOFUPS");
                String strToFups;
                Vector afToFUPVec = new Vector();
                if (text1 != null) {
                    strToFups = (String) text1.get();
                    afToFUPVec = m_utility.sepLongText(strToFups);
                }
                Vector afFromFUPVec = new Vector();
                EANTextAttribute text2 = (EANTextAttribute) m_eiPDG.getAttribute("AFFROMFUPS");
                if (text2 != null) {
                    String strFromFups = (String) text2.get();
                    afFromFUPVec = m_utility.sepLongText(strFromFups);
                }
                // A new list is created on every call, which drops items collected before.
                m_InfoList = new PDGCollectInfoList(this, getProfile(), "From\\To");
                for (int ii = 0; ii < afFromFUPVec.size(); ii++) { //FROM columns
                    String fromFeature = (String) afFromFUPVec.elementAt(ii);

                    for (int jj = 0; jj < afToFUPVec.size(); jj++) { //TO rows
                        String toFeature = (String) afToFUPVec.elementAt(jj);
                        PDGCollectInfoItem pdgci = new PDGCollectInfoItem(m_InfoList, getProfile(), false,
                                fromFeature, toFeature, "From" + fromFeature + " To " + toFeature);
                        // A pair whose from feature contains "|" while its to feature does not is
                        // locked; for example, "2000|IC1" to "POD2" cannot be edited.
                        if (fromFeature.indexOf("|") >= 0 && toFeature.indexOf("|") < 0) {
                            pdgci.setEditable(false); //user doesnt make choice here
                        }
                        m_InfoList.putCollectInfoItem(pdgci);
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }
        return m_InfoList;
    }
    //check what is missing
    public StringBuffer checkMissingDataAgain(Database db, Profile prof, boolean gen) throws SQLException, MiddlewareException, MiddlewareShutdownInProgressException, SBRException {
        // Delegates to checkMissingData with the same arguments and generate flag.
        return checkMissingData(db, prof, gen);
    }
    /*
     *save pdg abr status
     */
    public void savePDGStatus(Database db, Profile prof) throws SQLException, MiddlewareException, MiddlewareShutdownInProgressException, SBRException {
        // Nothing is saved when no activity log was started or no utility exists.
        if (m_sbActivities == null || m_utility == null) {
            return;
        }
        // The utility's activities are appended to the log, and the whole log is saved with status
        // "Complete ".
        m_sbActivities.append(m_utility.getActivities().toString());
        //save the errors in the Status attribute
        m_utility.savePDGStatusXML(db, prof, m_eiPDG, "Complete ", m_sbActivities.toString(), getLongDescription());

    }
    //determine what is missing and create data files
    protected StringBuffer checkMissingData(Database db, Profile prof, boolean gen) throws SQLException, MiddlewareException, MiddlewareShutdownInProgressException, SBRException {
        // For each selected path, picks a template by shape, looks up the entities that
        // checkDataAvailability stored in m_eiList, and asks TestPDG what is missing. It relies on
        // checkPDGAttribute having set m_strAfSerType and on TOBASE being present.
        String strMthName = " ACTHWP2SPK30APDG checkMissingData method";
        //assume that TOBASE and FROMPROC exists

        String strPDGFileName = "";

        int iUpgradePkg = 0;
        int iFromICard = 0;

        // TOBASE is stored only when exactly one target model was found; otherwise both callers
        // stop with an error before reaching this point.
        m_eiBaseCOF = (EntityItem) m_eiList.get("TOBASE");
        db.debug(3, strMthName + ":m_eiList:" + m_eiList.toString());

        //build keys using limited data for row data
        for (int listPos = 0; listPos < m_upgradeVec.size(); listPos++) {
            // The shape flags are cleared for each path so that one path's shape does not carry
            // into the next.
            iUpgradePkg = 0;
            iFromICard = 0;

            String strFromToFeatures = (String) m_upgradeVec.elementAt(listPos);
            // Each entry must contain ":"; the from part is everything before the first colon and
            // the to part everything after it, so "2000|IC1:POD2|PW4" splits into "2000|IC1" and
            // "POD2|PW4".
            int index = strFromToFeatures.indexOf(":");
            String strTOPFROMPROC = strFromToFeatures.substring(0, index);
            String strTOSFROMPROC = strFromToFeatures.substring(index + 1);
            //determine which tpl file to use

            //determine if upgrade path contains a chip feature
            OPICMList infoList = new OPICMList();

            // The "|" count is taken across the whole entry. "2000:POD2|PW4" gives two tokens and
            // picks the package template; "2000|IC1:POD2|PW4" gives three and picks the Icard
            // template. A single token is a plain path with no template; three or more go to the
            // Icard branch.
            StringTokenizer stTest = new StringTokenizer(strFromToFeatures, "|");
            if (stTest.countTokens() == 1) {
                strPDGFileName = "";
            } else if (stTest.countTokens() == 2) {
                iUpgradePkg = 1;
                strPDGFileName = "PDGtemplates/HWUpgrade30aProc1toServer2_Pack1.txt";
                // PROCUPGTYPE is set in the package branch only when the series string equals
                // "iSeries"; for any other series it stays unset.
                if (m_strAfSerType.equals("iSeries")) {
                    infoList.put("PROCUPGTYPE", "160");
                } //else z-series
            } else {
                iFromICard = 1;
                strPDGFileName = "PDGtemplates/HWUpgrade30aProc1_Icard1toServer2_Pack2.txt";
                // The Icard template always sets PROCUPGTYPE, whatever the series.
                infoList.put("PROCUPGTYPE", "150");
            }

            //determine chip feature and processor using a split of ":"
            String strToServer = null;
            String strFromProc = null;
            String strFromICard = null;
            String strToPkg = null;
            // Token 0 is the from part, and every later token is treated as a to part.
            StringTokenizer st = new StringTokenizer(strFromToFeatures, ":");

            int ii = 0;

            while (st.hasMoreTokens()) {
                String strToken = st.nextToken();
                D.ebug(4, "strToken:" + strToken);
                if (ii == 0) { //PVU:2000
                    // In an Icard path the from part holds a processor and an Icard; "2000|IC1"
                    // looks up "2000FROMPROC" and "IC1FROMICARD".
                    if (iFromICard != 0) {
                        StringTokenizer stIcard = new StringTokenizer(strToken, "|");
                        strFromProc = stIcard.nextToken();
                        strFromICard = stIcard.nextToken(); //Icard#1

                        m_eiFromProc = (EntityItem) m_eiList.get(strFromProc + "FROMPROC");
                        db.debug(3, "checkMissingData:strFromProc:" + strFromProc);
                        db.debug(3, "checkMissingData:strFromICard:" + strFromICard);

                        m_eiFromICard = (EntityItem) m_eiList.get(strFromICard + "FROMICARD");
                    } else {
                        strFromProc = strToken;

                        m_eiFromProc = (EntityItem) m_eiList.get(strFromProc + "FROMPROC");
                        db.debug(3, "checkMissingData:strFromProc:" + strFromProc);

                    }
                } else { //POD2|PW4:POD2|2000
                    // Package and Icard paths carry a server and a package in the to part;
                    // "POD2|PW4" looks up "POD2TOSERV" and "PW4TOPKG".
                    if (iFromICard != 0 || iUpgradePkg != 0) {//icard and toPkg in this part
                        StringTokenizer stPkg = new StringTokenizer(strToken, "|");
                        //POD2|PW4
                        strToServer = stPkg.nextToken();
                        strToPkg = stPkg.nextToken();

                        m_eiToServer = (EntityItem) m_eiList.get(strToServer + "TOSERV");
                        db.debug(3, "checkMissingData:strToServer:" + strToServer);

                        m_eiToPkg = (EntityItem) m_eiList.get(strToPkg + "TOPKG");
                        db.debug(3, "checkMissingData:strToPkg:" + strToPkg);

                    } else {
                        strToServer = strToken;

                        m_eiToServer = (EntityItem) m_eiList.get(strToServer + "TOSERV");
                        db.debug(3, "checkMissingData:strToServer:" + strToServer);

                    }
                }
                ii++;
            }
            // A combination already generated in this run is skipped; the check comes after the
            // parse, so the entity fields still hold this path's lookups.
            if (m_processedComboList.get(strTOPFROMPROC + strTOSFROMPROC) != null) {
                continue;
            }
            // A single-token path has an empty template name, so nothing is tested, generated or
            // appended for it.
            if (strPDGFileName.length() > 0) {
                db.debug(3, "checkMissingData:aFTER WHILE:7.1");
                // These named entries (WG, PDG, TOSERV, FROMPROC, GEOIND) are what TestPDG
                // receives along with the template.
                infoList.put("WG", m_eiRoot);

                db.debug(3, "checkMissingData:aFTER WHILE:7.2");
                infoList.put("PDG", m_eiPDG);

                db.debug(3, "checkMissingData:aFTER WHILE:7.3");
                infoList.put("TOSERV", m_eiToServer);

                db.debug(3, "checkMissingData:aFTER WHILE:7.4");
                infoList.put("FROMPROC", m_eiFromProc);

                db.debug(3, "checkMissingData:aFTER WHILE:7.5");

                infoList.put("GEOIND", "GENAREASELECTION");

                db.debug(3, "checkMissingData:aFTER WHILE:8");
                // TOPKG and TOICARDSUBCAT are added only when a package entity is known.
                if (m_eiToPkg != null) {
                    db.debug(3, "checkMissingData:aFTER WHILE:9");
                    infoList.put("TOPKG", m_eiToPkg);
                    EANFlagAttribute fAtt = (EANFlagAttribute) m_eiToPkg.getAttribute("HWFCSUBCAT");
                    // When the package has no HWFCSUBCAT attribute, TOICARDSUBCAT is not added at
                    // all.
                    if (fAtt != null) {
                        db.debug(3, "checkMissingData:aFTER WHILE:10");
                        // HWFCSUBCAT flag 282 maps to 600. Otherwise HWFCCAT decides: 131 gives
                        // 603, 213 gives 602, 219 gives 604, and anything else gives 405.
                        if (fAtt.isSelected("282")) {
                            db.debug(3, "checkMissingData:aFTER WHILE:11");
                            infoList.put("TOICARDSUBCAT", "600");
                        } else {
                            db.debug(3, "checkMissingData:aFTER WHILE:12");

                            fAtt = (EANFlagAttribute) m_eiToPkg.getAttribute("HWFCCAT");
                            if (fAtt.isSelected("131")) {
                                infoList.put("TOICARDSUBCAT", "603");
                            } else if (fAtt.isSelected("213")) {
                                infoList.put("TOICARDSUBCAT", "602");
                            } else if (fAtt.isSelected("219")) {
                                infoList.put("TOICARDSUBCAT", "604");
                            } else {
                                infoList.put("TOICARDSUBCAT", "405");//other chip
                            }
                        }
                    }

                }

                db.debug(3, "checkMissingData:aFTER WHILE:13");
                // FROMICARD is passed only when an Icard entity is known.
                if (m_eiFromICard != null) {
                    infoList.put("FROMICARD", m_eiFromICard);
                }

                db.debug(3, "checkMissingData:aFTER WHILE:14");
                // The profile returned by setProfValOnEffOn replaces prof before TestPDG is built.
                prof = m_utility.setProfValOnEffOn(db, prof);
                db.debug(3, "checkMissingData:aFTER WHILE:15:m_eiBaseCOF" + m_eiBaseCOF.getKey() +
                        ":infoList:" + infoList.toString() + ":m_PDGxai:" + m_PDGxai + ":strFileName:" + strPDGFileName);
                // TestPDG is rooted at the target base model and receives the parameters, m_PDGxai
                // and the template path; getMissingEntities returns the report text.
                TestPDG testPDG = new TestPDG(db, prof, m_eiBaseCOF, infoList, m_PDGxai, strPDGFileName);
                //get missing entities
                StringBuffer strbGenData = testPDG.getMissingEntities();
                // Only in generate mode is data written (keyed by the from part) and the
                // combination recorded, so a later duplicate entry is skipped.
                if (gen) {
                    generateData(db, prof, strbGenData, strTOPFROMPROC);
                    m_processedComboList.put(strTOPFROMPROC + strTOSFROMPROC, strTOPFROMPROC + strTOSFROMPROC);
                }
                // The report is appended in both modes, so a view shows the same text that an
                // execute run generates from.
                m_sbData.append(strbGenData.toString());
            }
        }
        return m_sbData;
    }
    //validate required fields
    protected void checkPDGAttribute(Database db, Profile prof, EntityItem eiParent) throws SQLException, MiddlewareRequestException, MiddlewareException, SBRException, MiddlewareShutdownInProgressException {
        // Reads every attribute of the entity into fields by attribute key, then adds
        // required-field errors to m_SBREx instead of throwing; callers check the error count
        // afterwards.
        String strMthName = " ACTHWP2SPK30APDG checkPDGAttribute method";
        db.debug(3, strMthName);
        db.debug(3, strMthName + ":Entity parm is " + eiParent.getKey() + ": which has :" + eiParent.getAttributeCount());

        for (int ii = 0; ii < eiParent.getAttributeCount(); ii++) {
            EANAttribute att = (EANAttribute) eiParent.getAttribute(ii);
            db.debug(3, strMthName + ":" + att.getAttributeCode());
            String strValue = "";
            String strFlagValue = "";
            Vector vFlagDesc = new Vector();
            Vector vFlagCode = new Vector();
            if (att instanceof EANTextAttribute) {
                // Text values are trimmed; flag-based keys such as MACHTYPEATR use strFlagValue
                // instead and stay "" when the attribute is not a flag.
                strValue = ((String) att.get()).trim();
            } else if (att instanceof EANFlagAttribute) {

                // For single-flag and status attributes, the long description of the first
                // selected flag is used.
                if (att instanceof SingleFlagAttribute || att instanceof StatusAttribute) {
                    MetaFlag metaFlg[] = (MetaFlag[]) att.get();
                    for (int jj = 0; jj < metaFlg.length; jj++) {
                        if (metaFlg[jj].isSelected()) {
                            strFlagValue = metaFlg[jj].getLongDescription().trim();
                            break;
                        }
                    }
                } else if (att instanceof MultiFlagAttribute) {
                    // Multi-flag attributes collect the descriptions and codes of every selected
                    // flag.
                    MetaFlag metaFlg[] = (MetaFlag[]) att.get();
                    for (int jj = 0; jj < metaFlg.length; jj++) {
                        if (metaFlg[jj].isSelected()) {
                            vFlagDesc.addElement(metaFlg[jj].getLongDescription().trim());
                            vFlagCode.addElement(metaFlg[jj].getFlagCode().trim());
                        }
                    }

                }
            }
            // Keys read through strFlagValue get "" when the attribute is not a single flag or
            // status attribute, which then fails the required checks below.
            if (att.getKey().equals("AFHWSERTYPE")) {
                m_strAfSerType = strFlagValue;
                db.debug(3, strMthName + ":m_strAfSerType:" + m_strAfSerType);
            } else if (att.getKey().equals("MACHTYPEATR")) {
                m_strToMachType = strFlagValue;

            } else if (att.getKey().equals("MODELATR")) {
                m_strToModel = strValue;

            } else if (att.getKey().equals("AFTOFUPS")) {
                m_afToFUPVec = m_utility.sepLongText(strValue);

            } else if (att.getKey().equals("FROMMACHTYPE")) {
                m_strAfFromMachType = strValue;
            } else if (att.getKey().equals("FROMMODEL")) {
                m_strAfFromModel = strValue;
            } else if (att.getKey().equals("AFFROMFUPS")) {
                m_afFromFUPVec = m_utility.sepLongText(strValue);

            } else if (att.getKey().equals("ANNCODENAME")) {
                m_strAnnCodeName = strFlagValue;
            } else if (att.getKey().equals("AFHWFRSERTYPE")) {
//don't use
            } else if (att.getKey().equals("AFINFO")) {
                // AFINFO holds the paths that setPDGCollectInfo wrote from the user's selection.
                m_upgradeVec = m_utility.sepLongText(strValue);
            }
        }
        //add all relator AND parent specific rules here

        if (m_afToFUPVec.size() <= 0) {
            m_SBREx.add("To FEATURE(s) is required for HW Upgrade");
        }
        if (m_afFromFUPVec.size() <= 0) {
            m_SBREx.add("From FEATURE(s) is required for HW Upgrade");
        }
        if (m_strAfSerType == null || m_strAfSerType.length() <= 0) {
            m_SBREx.add("ToSeries  is required.");

        }
        if (m_strToMachType == null || m_strToMachType.length() <= 0) {
            m_SBREx.add("TOMACHINETYPE  is required.");
        }
        if (m_strAnnCodeName == null || m_strAnnCodeName.length() <= 0) {
            m_SBREx.add("ANNCODENAME is required.");
        }
        // No selection adds an error; more than UPGRADELIMIT paths adds a separate error instead.
        if (m_upgradeVec == null || m_upgradeVec.size() <= 0) {//upgrade features must be chosen
            m_SBREx.add("Please select upgrade path.");
        } else {
            if (m_upgradeVec.size() > UPGRADELIMIT) {
                m_SBREx.add("Number of selected upgrade paths exceeds the limit of " + UPGRADELIMIT + ". (ok)");
            }
        }
    }
    //initialize variables before any logic is performed
    protected void resetVariables() {
        // Clears all run state, including m_eiList and the processed combinations, so each view or
        // execute run starts its lookups and duplicate checks from scratch.
        m_strAfSerType = null;
        m_strToMachType = null;
        m_strToModel = null;
        m_afToFUPVec = new Vector();
        m_strAfFromMachType = null;
        m_strAfFromModel = null;
        m_strAnnCodeName = null;
        m_afFromFUPVec = new Vector();
        m_upgradeVec = new Vector();
        m_eiList = new EANList();
        //entities that are "start of chain" ...their parent is used in creating order
        m_eiToServer = null;
        m_eiToPkg = null;
        m_eiFromProc = null;
        m_eiFromICard = null;
        m_processedComboList = new OPICMList(); //holds From:To combo already processed

    }
    //will be called by initabr
    public void queuedABR(Database db, Profile prof) throws SQLException, MiddlewareException, MiddlewareShutdownInProgressException, SBRException {
        // Marks the ABR as queued without reading or checking any data.
        String strMthName = "ACTHWP2SPK30APDG queuedABR method";
        db.debug(3, strMthName);
        // A new exception object is created so errors from an earlier run are not carried over.
        m_SBREx = new SBRException();

        if (m_eiPDG == null) {
            D.ebug(4, "PDG entity is null");
            return;
        }
        //do nothing here except return a pending status
        OPICMList list = new OPICMList();
        // The attribute code is mapped to the value "HWP2SPK30APDGABR01=0020".
        list.put("HWP2SPK30APDGABR01", "HWP2SPK30APDGABR01=0020");//QUEUED==0020
        //update status flag to status pending
        prof = m_utility.setProfValOnEffOn(db, prof);
        m_utility.updateAttribute(db, prof, m_eiPDG, list);

    }
    //will be called by initabr
    public byte[] viewMissing(Database db, Profile prof) throws SQLException, MiddlewareException, MiddlewareShutdownInProgressException, SBRException {
        // Dry run: the same checks and missing-data report as executeAction, but with gen false,
        // so nothing is generated; the report is saved as the view and the status is set to
        // "Passed ".
        String strMthName = " ACTHWP2SPK30APDG viewMissing method";
        db.debug(3, strMthName);
        db.debug(3, strMthName);

        m_SBREx = new SBRException();

        // Reset must come first because checkDataAvailability and checkMissingData read and fill
        // the fields and m_eiList.
        resetVariables();

        if (m_eiPDG == null) {
            return "PDG entity is null".getBytes();
        }

        prof = m_utility.setProfValOnEffOn(db, prof);
        // Extracts the PDG entity using the action EXPDG30MODUPGRABR.
        EntityList list = EntityList.getEntityList(db, prof, new ExtractActionItem(null, db, prof, "EXPDG30MODUPGRABR"), new EntityItem[]{m_eiPDG});

        //get PDG entity and workgroup
        //for utility method use, we need to make these point to match parent eg list
        m_eiPDG = list.getParentEntityGroup().getEntityItem(m_eiPDG.getKey());
        EntityGroup meg = list.getEntityGroup("WG");
        // The first WG entity, when one exists, becomes m_eiRoot and is passed to TestPDG as "WG".
        if (meg != null && meg.getEntityItemCount() > 0) {
            m_eiRoot = meg.getEntityItem(0);
        }
        db.test(m_eiRoot != null, "WG entity is null");

        //get attribute values for the PDG
        checkPDGAttribute(db, prof, m_eiPDG);
        // Attribute errors stop the run before any search, and the error status is saved first.
        if (m_SBREx.getErrorCount() > 0) { //quit as we can not do anything with no data
            //update status attribute
            m_utility.savePDGStatusXML(db, prof, m_eiPDG, "Error ", m_SBREx.toString(), getLongDescription());
            throw m_SBREx;
        }

        //check data availability
        checkDataAvailability(db, prof, m_eiPDG);
        if (m_SBREx.getErrorCount() > 0) { //quit as we can not do anything with no data
            m_utility.savePDGStatusXML(db, prof, m_eiPDG, "Error ", m_SBREx.toString(), getLongDescription());
            throw m_SBREx;
        }

        m_sbActivities = new StringBuffer();
        // The activity log starts with the action's description element.
        m_sbActivities.append("<PDGACTTIONITEM>" + getLongDescription() + "</PDGACTTIONITEM>");
        m_sbData = new StringBuffer();
        String strMissing = checkMissingData(db, prof, false).toString();
        // An empty report is replaced by a completion message, so the returned bytes are never
        // empty.
        if (strMissing.length() <= 0) {
            strMissing = "Generating data is complete";
        }
        m_sbActivities.append(m_utility.getViewXMLString(strMissing));
        //save view output in viewFile attribute
        m_utility.savePDGViewXML(db, prof, m_eiPDG, m_sbActivities.toString());
        //save status of passed
        m_utility.savePDGStatusXML(db, prof, m_eiPDG, "Passed ", "", getLongDescription());

        // String.getBytes() uses the platform default charset.
        return strMissing.getBytes();
    }
    //will be called by executeabr
    public void executeAction(Database db, Profile prof) throws SQLException, MiddlewareException, MiddlewareShutdownInProgressException, SBRException {
        // Full run: statuses move through Submitted, Running and Complete, and checkMissingData
        // runs with gen true so data is created and combinations are recorded.
        String strMthName = " ACTHWP2SPK30APDG executeAction method";
        db.debug(3, strMthName);

        m_SBREx = new SBRException();
        String strMissing = "";
        try {
            resetVariables();

            if (m_eiPDG == null) {
                D.ebug(4, "PDG entity is null");
                return;
            }

            //set attribute to "Submitted"
            prof = m_utility.setProfValOnEffOn(db, prof);
            // "Submitted " is saved before the extract, so it is recorded even if the later steps
            // fail.
            m_utility.savePDGStatusXML(db, prof, m_eiPDG, "Submitted ", "", getLongDescription());

            EntityList list = EntityList.getEntityList(db, prof, new ExtractActionItem(null, db, prof, "EXPDG30MODUPGRABR"), new EntityItem[]{m_eiPDG});

            //get PDG entity and workgroup
            //for utility method use, we need to make these point to match parent eg list
            m_eiPDG = list.getParentEntityGroup().getEntityItem(m_eiPDG.getKey());
            EntityGroup eg = list.getEntityGroup("WG");
            if (eg != null && eg.getEntityItemCount() > 0) {
                m_eiRoot = eg.getEntityItem(0);
            }
            db.test(m_eiRoot != null, "Workgroup entity is null");

            //get attribute values for the PDG
            checkPDGAttribute(db, prof, m_eiPDG);

            //check data availability
            checkDataAvailability(db, prof, m_eiPDG);
            if (m_SBREx.getErrorCount() > 0) { //quit as we can not do anything with no data
                m_utility.savePDGStatusXML(db, prof, m_eiPDG, "Error ", m_SBREx.toString(), getLongDescription());
                throw m_SBREx;
            }

            //save status of running
            m_utility.savePDGStatusXML(db, prof, m_eiPDG, "Running ", "", getLongDescription());

            //reset activity log
            m_utility.resetActivities();
            m_sbActivities = new StringBuffer();
            m_sbActivities.append("<PDGACTTIONITEM>" + getLongDescription() + "</PDGACTTIONITEM>");
            m_sbData = new StringBuffer();
            strMissing = checkMissingData(db, prof, true).toString();

            m_sbActivities.append(m_utility.getActivities().toString());

            //save status attribute
            m_utility.savePDGStatusXML(db, prof, m_eiPDG, "Complete ", m_sbActivities.toString(), getLongDescription());
        } catch (SBRException _sbrex) {
            //save error status attribute
            m_utility.savePDGStatusXML(db, prof, m_eiPDG, "Error ", _sbrex.toString(), getLongDescription());
            throw _sbrex;
        }
        // An empty result raises an "(ok)" message to the user after "Complete " has already been
        // saved.
        if (strMissing.length() <= 0) {
            //throw exception as nothing was written
            m_SBREx.add("Generating data is complete.  No data created during this run. (ok)");
            //notify user
            throw m_SBREx;
        }

    }
    //update meta
    protected boolean updatePdhMeta(Database db, boolean bCommit) throws MiddlewareException {
        // Makes no metadata changes and always reports true.
        return true;
    }

    /**
     * Verify that the model convert, the target model and the product
     * structures of each selected upgrade path exist, and remember the
     * entities found for later data generation.
     */
    protected void checkDataAvailability(Database db, Profile prof, EntityItem eiParent) throws SQLException, MiddlewareException, MiddlewareShutdownInProgressException, SBRException {
        //data variables:
        int ii = 0;
        String strSrchAction = null;

        //check for model convert relator and model
        strSrchAction = (String) m_saiList.get("MODELCONVERT");
        // The model convert search maps the to and from machine types and models into one
        // parameter string.
        StringBuffer sbbuf1 = new StringBuffer();
        sbbuf1.append("map_TOMACHTYPE=" + m_strToMachType + ";");
        sbbuf1.append("map_TOMODEL=" + m_strToModel + ";");
        db.debug(3, "checkDataAvailability:Checking MODELCONVERT");

        sbbuf1.append("map_FROMMODEL=" + m_strAfFromModel + ";");
        sbbuf1.append("map_FROMMACHTYPE=" + m_strAfFromMachType);
        // A model convert is required only when the from and to models differ after trimming.
        // Exactly one match is accepted; zero or several add an error. A missing model string
        // adds an error.
        if (m_strAfFromModel == null || m_strToModel == null) {
            m_SBREx.add("FROMMODEL and MODELATR are required.");
        } else if (!m_strAfFromModel.trim().equals(m_strToModel.trim())) {
            EntityItem[] eiList = m_utility.dynaSearch(db, prof, m_eiPDG, strSrchAction, "MODELCONVERT", sbbuf1.toString());
            if (eiList.length <= 0) {
                m_SBREx.add(" ModelConvert must exist for " + m_strAfFromMachType + "-" + m_strAfFromModel + ":To:" + m_strToMachType + "-" + m_strToModel);
            } else if (eiList.length > 1) {
                m_SBREx.add("There are " + eiList.length + "  existing ModelConvert instances"
                        + "  for " + m_strAfFromMachType + "-" + m_strAfFromModel + ":To:" + m_strToMachType + "-" + m_strToModel);
            }
        }
        // Exactly one target model must match the fixed category values, the series, the machine
        // type and the model; that single match becomes TOBASE.
        strSrchAction = (String) m_saiList.get("MODEL");
        StringBuffer sbbuf = new StringBuffer();
        sbbuf.append("map_COFCAT=100;");
        sbbuf.append("map_COFSUBCAT=126;");
        sbbuf.append("map_COFGRP=150;");
        db.debug(3, "checkDataAvailability:m_strAfSerType:" + m_strAfSerType);
        sbbuf.append("map_COFSUBGRP=" + m_strAfSerType + ";");
        sbbuf.append("map_MACHTYPEATR=" + m_strToMachType + ";");
        sbbuf.append("map_MODELATR=" + m_strToModel);
        EntityItem[] eiList = m_utility.dynaSearch(db, prof, m_eiPDG, strSrchAction, "MODEL", sbbuf.toString());
        if (eiList.length <= 0) {
            m_SBREx.add("The Hardware-System-Base-" + m_strAfSerType + " Model must exist for " + m_strToMachType + "-" + m_strToModel);
        } else if (eiList.length > 1) {
            m_SBREx.add("There are " + eiList.length + "  existing Hardware-System-Base-" + m_strAfSerType + " Model for " + m_strToMachType + "-" + m_strToModel);
        } else {
            m_eiList.put("TOBASE", eiList[0]);
        }

        //m_PDGxai has the table names for the pdgattributes
        //m_saiList has the SearchActionItem list needed for this action item

        EntityItem eiTMPPS = null;
        //check for the upgrade from part of the matrix

        //build keys using limited data for row data
        for (int listPos = 0; listPos < m_upgradeVec.size(); listPos++) {
            int iUpgradePkg = 0;
            int iFromICard = 0;
            String strFromProc = null;
            String strToServer = null;
            String strFromICard = null;
            String strToPkg = null;
            String strFromToFeatures = (String) m_upgradeVec.elementAt(listPos);
            // The token count rule is the same as in checkMissingData: one token is plain, two is
            // package, three or more is Icard.
            int iCnt = new StringTokenizer(strFromToFeatures, "|").countTokens();
            if (iCnt == 1) {
            } else if (iCnt == 2) {
                iUpgradePkg = 1;
            } else {
                iFromICard = 1;
            }

            db.debug(3, "checkDataAvailability:strUpgrade:" + strFromToFeatures);

            //determine chip feature and processor using a split of ":"
            eiTMPPS = null;
            StringTokenizer st = new StringTokenizer(strFromToFeatures, ":");

            ii = 0;

            while (st.hasMoreTokens()) {
                String strToken = st.nextToken();
                D.ebug(4, "strToken:" + strToken);
                if (ii == 0) { //PVU:2000
                    if (iFromICard != 0) {//xxx|yyy:aaa
                        StringTokenizer stIcard = new StringTokenizer(strToken, "|");
                        strFromProc = stIcard.nextToken();
                        strFromICard = stIcard.nextToken(); //Icard#1

                        db.debug(3, "checkDataAvailability:strFromProc:" + strFromProc);
                        db.debug(3, "checkDataAvailability:strFromICard:" + strFromICard);

                    } else {
                        strFromProc = strToken;
                        db.debug(3, "checkDataAvailability:strFromProc:" + strFromProc);
                    }
                } else { //POD2|PW4:POD2|2000
                    if (iFromICard != 0 || iUpgradePkg != 0) {//xxx:yyy|aaa
                        StringTokenizer st2 = new StringTokenizer(strToken, "|");
                        strToServer = st2.nextToken();
                        strToPkg = st2.nextToken();

                        db.debug(3, "checkDataAvailability:strToServer:" + strToServer);
                        db.debug(3, "checkDataAvailability:strToPkg:" + strToPkg);

                    } else { //xxx
                        strToServer = strToken;
                        db.debug(3, "checkDataAvailability:strToServer:" + strToServer);
                    }
                }
                ii++;
            }
            //search for all records
            strSrchAction = (String) m_saiList.get("PRODSTRUCT");

            // From features are searched against the from machine type and model; to features,
            // further down, use the target machine type and model.
            if (strFromProc != null) {
                sbbuf = new StringBuffer();
                sbbuf.append("map_FEATURE:FEATURECODE:P=" + strFromProc + ";");
                sbbuf.append("map_MODEL:MACHTYPEATR:C=" + m_strAfFromMachType + ";");
                sbbuf.append("map_MODEL:MODELATR:C=" + m_strAfFromModel);

                eiList = m_utility.dynaSearchII(db, prof, m_eiPDG, strSrchAction, "PRODSTRUCT", sbbuf.toString());
                // When several structures match, the first one is used.
                if (eiList != null && eiList.length > 0) {
                    db.debug(3, "checkDataAvailability:PRODSTRUCT found for strUpgrade:" + strFromProc + ":" + eiList[0].getKey());
                    // Each found structure overwrites this path's entry, so the last part found is
                    // kept under the full path string.
                    m_eiList.put(strFromToFeatures, eiList[0]);
                    eiTMPPS = eiList[0];
                    //get FROMPROCESSOR entity
                    EANEntity parent = eiTMPPS.getUpLink(0);
                    m_eiFromProc = (EntityItem) parent;
                    db.debug(3, "checkDataAvailability:link to FROMPROCESSOR found for :" + m_eiFromProc.getKey());
                    m_eiList.put(strFromProc + "FROMPROC", m_eiFromProc);
                } else {
                    m_SBREx.add(" UpgradeFrom PRODSTRUCT for " + strFromProc + " not found.");
                }

            }
            if (strFromICard != null) {
                sbbuf = new StringBuffer();
                sbbuf.append("map_FEATURE:FEATURECODE:P=" + strFromICard + ";");
                sbbuf.append("map_MODEL:MACHTYPEATR:C=" + m_strAfFromMachType + ";");
                sbbuf.append("map_MODEL:MODELATR:C=" + m_strAfFromModel);

                eiList = m_utility.dynaSearchII(db, prof, m_eiPDG, strSrchAction, "PRODSTRUCT", sbbuf.toString());
                if (eiList != null && eiList.length > 0) {
                    db.debug(3, "checkDataAvailability:PRODSTRUCT found for strFromICard:" + strFromICard + ":" + eiList[0].getKey());
                    m_eiList.put(strFromToFeatures, eiList[0]);
                    eiTMPPS = eiList[0];
                    //get FROMICARD entity
                    EANEntity parent = eiTMPPS.getUpLink(0);
                    m_eiFromICard = (EntityItem) parent;
                    db.debug(3, "checkDataAvailability:link to FROMICARD found for :" + m_eiFromICard.getKey());
                    m_eiList.put(strFromICard + "FROMICARD", m_eiFromICard);
                } else {
                    m_SBREx.add(" UpgradeFrom PRODSTRUCT for " + strFromICard + " not found.");
                }

            }
            if (strToServer != null) {
                sbbuf = new StringBuffer();
                sbbuf.append("map_FEATURE:FEATURECODE:P=" + strToServer + ";");
                sbbuf.append("map_MODEL:MACHTYPEATR:C=" + m_strToMachType + ";");
                sbbuf.append("map_MODEL:MODELATR:C=" + m_strToModel);

                eiList = m_utility.dynaSearchII(db, prof, m_eiPDG, strSrchAction, "PRODSTRUCT", sbbuf.toString());
                if (eiList != null && eiList.length > 0) {
                    db.debug(3, "checkDataAvailability:PRODSTRUCT found for strToServer:" + strToServer + ":" + eiList[0].getKey());
                    m_eiList.put(strFromToFeatures, eiList[0]);
                    eiTMPPS = eiList[0];
                    //get TOSERVER
                    EANEntity parent = eiTMPPS.getUpLink(0);
                    m_eiToServer = (EntityItem) parent;
                    db.debug(3, "checkDataAvailability:TOSERVER found for :" + m_eiToServer.getKey());
                    m_eiList.put(strToServer + "TOSERV", m_eiToServer);
                } else {
                    m_SBREx.add(" UpgradeTo PRODSTRUCT for " + strToServer + " not found.");
                }

            }

            if (strToPkg != null) {
                sbbuf = new StringBuffer();
                sbbuf.append("map_FEATURE:FEATURECODE:P=" + strToPkg + ";");
                sbbuf.append("map_MODEL:MACHTYPEATR:C=" + m_strToMachType + ";");
                sbbuf.append("map_MODEL:MODELATR:C=" + m_strToModel);

                eiList = m_utility.dynaSearchII(db, prof, m_eiPDG, strSrchAction, "PRODSTRUCT", sbbuf.toString());
                if (eiList != null && eiList.length > 0) {
                    db.debug(3, "checkDataAvailability:PRODSTRUCT found for strToPkg:" + strToPkg + ":" + eiList[0].getKey());
                    m_eiList.put(strFromToFeatures, eiList[0]);
                    eiTMPPS = eiList[0];
                    //get TOPKG
                    EANEntity parent = eiTMPPS.getUpLink(0);
                    m_eiToPkg = (EntityItem) parent;
                    db.debug(3, "checkDataAvailability:TOICARD found for :" + m_eiToPkg.getKey());
                    m_eiList.put(strToPkg + "TOPKG", m_eiToPkg);
                } else {
                    m_SBREx.add(" UpgradeTo PRODSTRUCT for " + strToPkg + " not found.");
                }

            }

        }
    }
}
