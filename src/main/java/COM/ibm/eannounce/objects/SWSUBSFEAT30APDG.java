package COM.ibm.eannounce.objects;

import COM.ibm.opicmpdh.middleware.Database;
import COM.ibm.opicmpdh.middleware.MiddlewareException;
import COM.ibm.opicmpdh.middleware.MiddlewareRequestException;
import COM.ibm.opicmpdh.middleware.MiddlewareShutdownInProgressException;
import COM.ibm.opicmpdh.middleware.Profile;
import COM.ibm.opicmpdh.transactions.OPICMList;

import java.sql.SQLException;
import java.util.Vector;

/**
 * This class generates PDG data for SW Subscription Feature requests
 * using the SubsFeat_30a template
 *
 */
public class SWSUBSFEAT30APDG extends PDGActionItem {
    static final long serialVersionUID = 20011106L;
    //attributes that will be used for generating pdg data
    private String m_strAfOptFeature = "s00";
    private String m_strAfMachType = null;
    private String m_strAfModel = null;
    private String m_strAfReqType = null; //"AFSWSUBSREQUESTTYPE"
    private String m_strAnnCodeName = null; //"ANNCODENAME"

////////////////////////////////////////////////////////////
    public String getVersion() {
        return "$Id: SWSUBSFEAT30APDG.java,v 1.10 2008/09/05 21:25:47 devuser Exp $";
    }
////////////////////////////////////////////////////////////

    /**
     * constructor
     * @param mf
     * @param pdg
     * @throws MiddlewareRequestException
     */
    public SWSUBSFEAT30APDG(EANMetaFoundation mf, SWSUBSFEAT30APDG pdg) throws
        MiddlewareRequestException {
        super(mf, pdg);
    }

    /**
     * constructor
     * @param mf
     * @param db
     * @param prof
     * @param strKey
     * @throws SQLException
     * @throws MiddlewareException
     * @throws MiddlewareRequestException
     */
    public SWSUBSFEAT30APDG(EANMetaFoundation mf, Database db, Profile prof,
                        String strKey) throws
        SQLException, MiddlewareException, MiddlewareRequestException {
        super(mf, db, prof, strKey);
    }

    /**
     * dump
     * @param _b
     * @return
     */
    public String dump(boolean _b) {
        StringBuffer strbResult = new StringBuffer();
        strbResult.append("SWSUBSFEAT30APDG:" + getKey() + ":desc:" +
                          getLongDescription());
        strbResult.append(":purpose:" +
                          getPurpose());
        strbResult.append(":entitytype:" +
                          getEntityType() + "/n");
        return strbResult.toString();
    }

    /**
     * getPurpose
     * @return
     */
    public String getPurpose() {
        return "SWSUBSFEAT30APDG";
    }

    /**
     * Run through the actions required do generate the necessary output
     * @param db
     * @param prof
     * @throws SQLException
     * @throws MiddlewareException
     * @throws MiddlewareShutdownInProgressException
     * @throws SBRException
     */
    protected StringBuffer checkMissingData(Database db, Profile prof, boolean flgGenData) throws
        SQLException,
        MiddlewareException, MiddlewareShutdownInProgressException,
        SBRException {
        StringBuffer sbResult = new StringBuffer();

        // Set only by checkDataAvailability when exactly one base MODEL matched.
        EntityItem eiModel = (EntityItem) m_eiList.get("BASE");
        db.test(eiModel != null,
                " Base MODEL is null");
        //pdg template file
        String strTemplateFile = "PDGtemplates/SubsFeat_30a.txt";
        m_sbActivities.append("<TEMPLATEFILE>" +
                              strTemplateFile + "</TEMPLATEFILE>\n");

        // Runs after checkPDGAttribute so it sees the feature ID read there, or "s00" when the
        // entity has no OPTFEATUREID.
        m_utility.getOptFeatIDAbr(m_strAfOptFeature);

        //set up entity1typelist
        OPICMList entity1TypeList = new OPICMList();
        entity1TypeList.put("WG", m_eiRoot);
        entity1TypeList.put("PDG", m_eiPDG);
        // Unlike the entries above, this value is an attribute code string, not an entity item.
        entity1TypeList.put("GEOIND", "GENAREASELECTION");

        Profile prof1 = m_utility.setProfValOnEffOn(db, prof);
        StringBuffer sbMissingEntities = new TestPDGII(db, prof1, eiModel,
                                        entity1TypeList, m_PDGxai,
                                        strTemplateFile).getMissingEntities();

        // True only from executeAction; viewMissing passes false so the view never writes data.
        if (flgGenData) {
            generateDataII(db, prof1, sbMissingEntities, "");
        }

        sbResult.append(sbMissingEntities.toString());
        return sbResult;
    }

    //collect PDG required attribute and relators and verify values
    //exceptions can be thrown when: required attribute is not filled in, wrong format
    protected void checkPDGAttribute(Database db, Profile prof, EntityItem _ei) throws
        SQLException,
        MiddlewareRequestException, MiddlewareException, SBRException,
        MiddlewareShutdownInProgressException {
        for (int i = 0; i < _ei.getAttributeCount(); ++i) {
            EANAttribute at = _ei.getAttribute(i);
            String strValue = "";
            String strLongDesc = "";
            Vector vctLongDesc = new Vector();

            if (at instanceof EANTextAttribute) {
                // Text values are cast and trimmed directly, so a text attribute is expected to
                // hold a non-null string.
                strValue = ( (String) at.get()).trim();

            }
            else if (at instanceof EANFlagAttribute) {
                if (at instanceof SingleFlagAttribute ||
                    at instanceof StatusAttribute) {
                    MetaFlag[] mfa = (MetaFlag[]) at.get();
                    for (int j = 0; j < mfa.length; j++) {
                        // A single or status flag yields the first selected description; with none
                        // selected it stays "".
                        if (mfa[j].isSelected()) {
                            strLongDesc = mfa[j].getLongDescription().trim();
                            break;
                        }
                    }
                }
                else if (at instanceof MultiFlagAttribute) {
                    MetaFlag[] mfa = (MetaFlag[]) at.get();
                    for (int j = 0; j < mfa.length; j++) {
                        if (mfa[j].isSelected()) {
                            // A multi flag keeps every selected description, which feeds the area
                            // overlap check.
                            vctLongDesc.addElement(mfa[j].getLongDescription().
                                                   trim());
                        }
                    }
                }
            }

            if (at.getKey().equals("AFSWSUBSREQUESTTYPE")) {
                m_strAfReqType = strLongDesc;
            }
            else if (at.getKey().equals("OPTFEATUREID")) {
                // The helper may return a different exception object, so the result is assigned
                // back to m_SBREx.
                m_SBREx = m_utility.checkOptFeatureIDFormat(strValue, 1,
                    false, m_SBREx);
                m_strAfOptFeature = strValue;
            }
            else if (at.getKey().equals("MACHTYPEATR")) {
                m_strAfMachType = strLongDesc;
            }
            else if (at.getKey().equals("MODELATR")) {
                m_strAfModel = strValue;
            }
            else if (at.getKey().equals("OSLEVEL")) {
                ;
            }
            else if (at.getKey().equals("AFBILLINGTEMPLATE")) {
                ;
            }
            else if (at.getKey().equals("GENAREASELECTION")) {
                m_SBREx = m_utility.checkGenAreaOverlap(vctLongDesc, m_SBREx);
            }
            else if (at.getKey().equals("ANNCODENAME")) {
                m_strAnnCodeName = strLongDesc;
            }

        }

        //--if request type <> 'Subscription Feature' then terminate
        if (!"Subscription Feature".equals(m_strAfReqType)) {
            SBRException ex = new SBRException();
            ex.add(" Request Type:" + m_strAfReqType +
                   ". This action item is for SW Subscription Feature Request.");
            throw ex;
        }

        //check annoucement code name required
        if (m_strAnnCodeName == null || m_strAnnCodeName.length() <= 0) {
            m_SBREx.add("ANNCODENAME is required.");
        }
    }

    //reset attributes that will be used for generating pdg data
    //reset variables for extracting data
    protected void resetVariables() {
        // "s00" is the feature ID used when the entity carries no OPTFEATUREID.
        m_strAfOptFeature = "s00";
        m_strAfMachType = null;
        m_strAfModel = null;
        m_strAfReqType = null;
        m_strAnnCodeName = null;

        // A fresh list keeps a BASE model found in an earlier run from being reused.
        m_eiList = new EANList();

    }

    /**
     * this method is for pdg ui
     * @param db
     * @param prof
     * @throws SQLException
     * @throws MiddlewareException
     * @throws MiddlewareShutdownInProgressException
     * @throws SBRException
     * @return
     */
    public byte[] viewMissing(Database db, Profile prof) throws
        SQLException,
        MiddlewareException,
        MiddlewareShutdownInProgressException, SBRException {
        db.debug(3, " SWSUBSFEAT30APDG viewMissing method");

        // A new exception per call keeps earlier runs' errors out of the count.
        m_SBREx = new SBRException(); //reset errors
        resetVariables();

        //get PDG entity to be used throughout the program
        if (m_eiPDG == null) {
            // The UI gets this text as its result; executeAction instead returns silently.
            return "PDG entity is null".getBytes();
        }

        //get AFIRWG and its NPARENT, assumes must be 1 WG entity
        ExtractActionItem xai = new ExtractActionItem(null, db, prof,
            "EXTAFIRMT4"); //extract action item
        EntityItem[] ei = new EntityItem[1];
        ei[0] = m_eiPDG;
        Profile prof1 = m_utility.setProfValOnEffOn(db, prof);
        EntityList elist = EntityList.getEntityList(db,
            prof1,
            xai, ei);

        // Swap in the copy from the extracted list so that later attribute reads see the data
        // fetched under the adjusted profile.
        m_eiPDG = elist.getParentEntityGroup().getEntityItem(m_eiPDG.getKey());
        EntityGroup eg = elist.getEntityGroup("WG");
        if (eg != null && eg.getEntityItemCount() > 0) {
            // Only the first WG item is used as root, even when the extract returns more.
            m_eiRoot = eg.getEntityItem(0);
        }
        db.test(m_eiRoot != null,
                "Work Group entity is null");

        //populate attributes used for pdg
        checkPDGAttribute(db, prof1, m_eiPDG);

        //extract all related entities from db and compare with database
        checkDataAvailability(db, prof1, m_eiPDG);

        // Errors from both checks are saved as one status and thrown together.
        if (m_SBREx.getErrorCount() > 0) { //any errors
            //save status and activities to pdg
            m_utility.savePDGStatusXML(db, prof1, m_eiPDG, "Error ",
                                       m_SBREx.toString(), getLongDescription());
            throw m_SBREx;
        }

        // Recreated after the error check because checkMissingData appends the template tag to
        // this buffer.
        m_sbActivities = new StringBuffer();
        m_sbActivities.append("<PDGACTTIONITEM>" + getLongDescription() +
                              "</PDGACTTIONITEM>");

        //verify if enough data for generate output, if not then return missing data
        String strErrors = checkMissingData(db, prof1, false).toString();
        // An empty result means nothing is missing, so the caller gets a message instead of zero
        // bytes.
        if (strErrors.length() <= 0) {
            strErrors = "Generating data is complete";
        }
        m_sbActivities.append(m_utility.getViewXMLString(strErrors));
        //save activities to pdg
        m_utility.savePDGViewXML(db, prof1,
                                 m_eiPDG, m_sbActivities.toString());
        m_utility.savePDGStatusXML(db, prof1, m_eiPDG, "Passed ", "",
                                   getLongDescription());

        return strErrors.getBytes();
    }

    /**
     * execute the appropriate action
     * @param db
     * @param prof
     * @throws SQLException
     * @throws MiddlewareException
     * @throws MiddlewareShutdownInProgressException
     * @throws SBRException
     */
    public void executeAction(Database db, Profile prof) throws
        SQLException,
        MiddlewareException, MiddlewareShutdownInProgressException,
        SBRException {
        String strDbgPrefix = " SWSUBSFEAT30APDG executeAction method";

        try {
            db.debug(3, strDbgPrefix);

            m_SBREx = new SBRException(); //reset errors
            resetVariables();

            //get PDG entity to be used throughout the program
            if (m_eiPDG == null) {
                System.out.println("PDG entity is null");
                return;
            }

            m_utility.savePDGStatusXML(db, prof, m_eiPDG, "Submitted ", "",
                                       getLongDescription());

            //get AFIRWG and its NPARENT, assumes must be 1 WG entity
            ExtractActionItem xai = new ExtractActionItem(null, db, prof,
                "EXTAFIRMT4"); //extract action item
            EntityItem[] ei = new EntityItem[1];
            ei[0] = m_eiPDG;
            // The adjusted profile replaces the caller's, so all later saves, including those in
            // the catch blocks, use it.
            prof = m_utility.setProfValOnEffOn(db, prof);

            EntityList elist = EntityList.getEntityList(db, prof,
                xai, ei);

            m_eiPDG = elist.getParentEntityGroup().getEntityItem(m_eiPDG.getKey());
            EntityGroup eg = elist.getEntityGroup("WG");
            if (eg != null && eg.getEntityItemCount() > 0) {
                m_eiRoot = eg.getEntityItem(0);
            }
            db.test(m_eiRoot != null,
                    "Work Group entity is null");

            //populate attributes used for pdg
            checkPDGAttribute(db, prof, m_eiPDG);

            //extract all related entities from db and compare with database
            checkDataAvailability(db, prof, m_eiPDG);

            if (m_SBREx.getErrorCount() > 0) { //any errors
                //save status and activities to pdg
                m_utility.savePDGStatusXML(db, prof, m_eiPDG, "Error ",
                                           m_SBREx.toString(), getLongDescription());
                throw m_SBREx;

            }

            // Status is set to Running only after all checks pass.
            m_utility.savePDGStatusXML(db, prof, m_eiPDG, "Running ", "",
                                       getLongDescription());
            //now run through action and process 1 at a time
            m_utility.resetActivities();

            m_sbActivities = new StringBuffer();
            m_sbActivities.append("<PDGACTTIONITEM>" + getLongDescription() +
                                  "</PDGACTTIONITEM>");

            // Generation output is gathered through m_utility activities; the returned
            // missing-entity text is not used here.
            checkMissingData(db, prof, true).toString();
            m_sbActivities.append(m_utility.getActivities().toString());

            //save activities and status to pdg
            m_utility.savePDGStatusXML(db, prof, m_eiPDG, "Complete ",
                                       m_sbActivities.
                                       toString(), getLongDescription());

        }
        catch (SBRException _ex) {
            _ex.printStackTrace();
            // For errors thrown at the check above, this writes the Error status a second time
            // with the same message.
            m_utility.savePDGStatusXML(db, prof, m_eiPDG, "Error ",
                                       _ex.toString(),
                                       getLongDescription());
            throw _ex;
        }
        catch (Exception _e) {
            _e.printStackTrace();
            m_utility.savePDGStatusXML(db, prof, m_eiPDG, "Error ",
                                       _e.toString(),
                                       getLongDescription());
            // Other exceptions are added as text to any errors already collected and rethrown as
            // one SBRException.
            m_SBREx.add(_e.toString());
            throw m_SBREx;
        }

    }

    /**
     * updatePdhMeta
     * @param db
     * @param updateOwner
     * @return
     */
    protected boolean updatePdhMeta(Database db, boolean updateOwner) throws
        MiddlewareException {

        // No metadata is written; it always reports success.
        return true;

    }

    /**
     * checkDataAvailability
     * @param db
     * @param prof
     * @param parent
     * @throws SQLException
     * @throws MiddlewareException
     * @throws SBRException
     * @throws MiddlewareShutdownInProgressException
     */
    protected void checkDataAvailability(Database db, Profile prof, EntityItem parent) throws SQLException,
        MiddlewareException,
        MiddlewareShutdownInProgressException, SBRException {

        //for generating PDG data
        //look for an existing Base Machine that has the classifications: Software-Subscription-Base-NA, MACHTYPE=xxxx, MODEL=xx
        //if not exist then return Error
        //if 1 exist then store it in m_eiList under key BASE
        //if multiple exist then return Error
        StringBuffer sbSearch = new StringBuffer();
        // Entries are "name=value" pairs separated by ";", with no separator after the last one.
        // The codes are passed as text, so "010" keeps its leading zero.
        sbSearch.append("map_COFCAT=101;");
        sbSearch.append("map_COFSUBCAT=133;");
        sbSearch.append("map_COFGRP=150;");
        sbSearch.append("map_COFSUBGRP=010;");
        // Relies on checkPDGAttribute having run first; when MACHTYPEATR or MODELATR was not
        // found, string concatenation puts the literal text "null" into the search.
        sbSearch.append("map_MACHTYPEATR=" + m_strAfMachType + ";");
        sbSearch.append("map_MODELATR=" + m_strAfModel);

        String strSearchName = (String) m_saiList.get("MODEL");
        EntityItem[] eiModel = m_utility.dynaSearch(db, prof,
            m_eiPDG, strSearchName, "MODEL", sbSearch.toString());

        // No match and several matches both add to m_SBREx rather than throw, so the caller
        // reports them together with the other collected errors.
        if (eiModel.length <= 0) {
            m_SBREx.add("The MODEL with classifications Software-Subscription-Base-NA, MACHTYPE=" +
                        m_strAfMachType + ", MODEL=" + m_strAfModel +
                        " must be created before any SubscrFeature MODEL.");
        }
        else if (eiModel.length > 1) {
            m_SBREx.add("There are " + eiModel.length +
                        " existing MODELs with classifications Software-Subscription-Base-NA, MACHTYPE=" +
                        m_strAfMachType + ", MODEL=" + m_strAfModel);

        }
        else {
            // Only a single match is stored; checkMissingData reads this "BASE" entry and fails
            // its test when it is absent.
            m_eiList.put("BASE", eiModel[0]);

        }

    }
}
