/*
 * Checks a software support-product request held on a PDG entity and, when executed, generates
 * data linking one base MODEL to each supported machine-type/model listed on it. viewMissing and
 * executeAction follow the same steps: reset state, reload the PDG through the EXTAFIRMT6 extract,
 * and take the first WG item as root. They then call checkPDGAttribute and then
 * checkDataAvailability, in that order, because the MODEL searches use the fields the attribute
 * pass fills. Errors gathered in m_SBREx are saved as an "Error " status and thrown. Otherwise
 * checkMissingData runs one template test per supported entry, either reporting only or also
 * generating data.
 */
package COM.ibm.eannounce.objects;

import COM.ibm.opicmpdh.middleware.Database;
import COM.ibm.opicmpdh.middleware.MiddlewareException;
import COM.ibm.opicmpdh.middleware.MiddlewareRequestException;
import COM.ibm.opicmpdh.middleware.MiddlewareShutdownInProgressException;
import COM.ibm.opicmpdh.middleware.Profile;
import COM.ibm.opicmpdh.transactions.OPICMList;

import java.sql.SQLException;
import java.util.StringTokenizer;
import java.util.Vector;

public class SWSUPPPRODSUPP30APDG extends PDGActionItem {
    static final long serialVersionUID = 20011106L;

    /**
     * Used in the base MODEL search unless an OPTFEATUREID attribute is read; resetVariables
     * restores this default.
     */
    private String m_strAfOptFeature = "m00";
    /**
     * Lines of the AFMTM text, each expected as "machtype-model"; both the supported-MODEL
     * searches and the per-entry template runs iterate over it.
     */
    private Vector m_afSuppProdVec = new Vector();
    private String m_strAfMachType = null;
    private String m_strAfModel = null;
    /**
     * Long description of the selected AFSWSUPPREQUESTTYPE flag; checkPDGAttribute throws unless
     * it equals "Support Product".
     */
    private String m_strAfReqType = null;
    private String m_strAnnCodeName = null;

    public String getVersion() {
        return new String("$Id: SWSUPPPRODSUPP30APDG.java,v 1.10 2008/09/08 17:32:46 devuser Exp $");
    }

    /**
        constructor
    */
    public SWSUPPPRODSUPP30APDG(EANMetaFoundation mf, SWSUPPPRODSUPP30APDG _lapdg) throws MiddlewareRequestException {
        super(mf, _lapdg);
    }

    /**
        constructor
    */
    public SWSUPPPRODSUPP30APDG(EANMetaFoundation mf, Database db, Profile prof, String strItemKey) throws SQLException, MiddlewareException, MiddlewareRequestException {
        super(mf, db, prof, strItemKey);
    }

    /**
        dump
    */
    public String dump(boolean b) {
        StringBuffer sTmp = new StringBuffer();
        sTmp.append("SWSUPPPRODSUPP30APDG:"+getKey()+":desc:"+getLongDescription());
        sTmp.append(":purpose:"+getPurpose());
        sTmp.append(":entitytype:"+getEntityType()+"/n");
        return sTmp.toString();
    }

    /**
        getPurpose()
    */
    public String getPurpose() {
        return "SWSUPPPRODSUPP30APDG";
    }

    /**
        checkMissingData
    */
    protected StringBuffer checkMissingData(Database db, Profile prof, boolean bGenerateData) throws SQLException, MiddlewareException, MiddlewareShutdownInProgressException, SBRException{
         StringBuffer sbMissing = new StringBuffer();

         // "BASE" is put only when exactly one base MODEL matched; zero or several matches record
         // an error, and callers throw before reaching here.
         EntityItem eiBase = (EntityItem)m_eiList.get("BASE");
         db.test(eiBase != null, " Base MODEL is null");


         String strTemplateFile = "PDGtemplates/SuppProdSupp_30a.txt";

         m_sbActivities.append("<TEMPLATEFILE>"+strTemplateFile+"</TEMPLATEFILE>\n");

         // One template test per supported entry; the missing-entity text of every entry is
         // concatenated into the result.
         for (int ii=0; ii<m_afSuppProdVec.size(); ii++){
             String strSuppProdModel = (String) m_afSuppProdVec.elementAt(ii);
             // Splits at the first dash, so "2064-1C1" gives machine type "2064" and model "1C1".
             int iDash = strSuppProdModel.indexOf("-");
             String strMachType = strSuppProdModel.substring(0, iDash);
             String strModel = strSuppProdModel.substring(iDash+1);

             // Context handed to the template test: the WG root, the PDG, the split machine type
             // and model, and GEOIND naming the GENAREASELECTION attribute.
             OPICMList opiList = new OPICMList();
             opiList.put("WG", m_eiRoot);
             opiList.put("PDG", m_eiPDG);
             opiList.put("SUPPMACHTYPE", strMachType);
             opiList.put("SUPPMODEL", strModel);
             opiList.put("GEOIND", "GENAREASELECTION");
             prof = m_utility.setProfValOnEffOn(db, prof);

             // Evaluates the template against the base MODEL; getMissingEntities returns text
             // describing what the template finds absent.
             TestPDGII pdgtest = new TestPDGII(db, prof, eiBase, opiList, m_PDGxai, strTemplateFile);
             StringBuffer sbPdgMissing = pdgtest.getMissingEntities();

             Vector v1 = null;
             Vector v2 = null;
             // Only executeAction passes true, so viewMissing reports without creating anything.
             if (bGenerateData){
                 generateDataII(db, prof, sbPdgMissing, strSuppProdModel);
             }
             sbMissing.append(sbPdgMissing.toString());

         }
         return sbMissing;
    }



    /**
        checkPDGAttribute
    */
    protected void checkPDGAttribute(Database db, Profile prof, EntityItem eiPDG) throws SQLException, MiddlewareRequestException, MiddlewareException, SBRException, MiddlewareShutdownInProgressException{
         EANAttribute theAttr;
         // Reduces each attribute to a text value, the first selected single/status flag
         // description, or all selected multi-flag descriptions, then dispatches on the attribute
         // key.
         for (int i = 0; i < eiPDG.getAttributeCount(); ++i) {
            theAttr = (EANAttribute) eiPDG.getAttribute(i);

            String strVal = "";
            String strFlagVal = "";
            Vector vctAttrVec = new Vector();

            if (theAttr instanceof EANTextAttribute) {
                strVal = ( (String) theAttr.get()).trim();
            }
            else if (theAttr instanceof EANFlagAttribute) {
                // strFlagVal stays empty when no flag is selected.
                if (theAttr instanceof SingleFlagAttribute || theAttr instanceof StatusAttribute) {
                    MetaFlag[] mfArray = (MetaFlag[]) theAttr.get();
                    for (int ii = 0; ii < mfArray.length; ii++) {
                        if (mfArray[ii].isSelected()) {
                            strFlagVal = mfArray[ii].getLongDescription().trim();
                            break;
                        }
                    }
                }
                else if (theAttr instanceof MultiFlagAttribute) {
                    MetaFlag[] mfArray = (MetaFlag[]) theAttr.get();
                    for (int ii = 0;  ii < mfArray.length; ii++) {
                        if (mfArray[ii].isSelected()) {
                             vctAttrVec.addElement(mfArray[ii].getLongDescription().trim());
                        }
                    }
                }
            }

            if (theAttr.getKey().equals("AFSWSUPPREQUESTTYPE")){
                m_strAfReqType = strFlagVal;
            }
            else if (theAttr.getKey().equals("OPTFEATUREID")){
                // Format problems are accumulated in m_SBREx rather than stopping the loop.
                m_SBREx = m_utility.checkOptFeatureIDFormat(strVal, 3, true, m_SBREx);
                m_strAfOptFeature = strVal;
            }
            else if (theAttr.getKey().equals("MACHTYPEATR")){
                m_strAfMachType = strFlagVal;
            }
            else if (theAttr.getKey().equals("MODELATR")){
                m_strAfModel = strVal;
            }
            else if (theAttr.getKey().equals("OSLEVEL") || theAttr.getKey().equals("AFBILLINGTEMPLATE")){
                //dont care
            }
            else if (theAttr.getKey().equals("AFMTM")) {
                // Validates every AFMTM line first, then splits the text into m_afSuppProdVec.
                m_SBREx = checkSuppProdString(strVal, m_SBREx);

                m_afSuppProdVec = m_utility.sepLongText(strVal);
            }
            else if (theAttr.getKey().equals("GENAREASELECTION")){
                // Checks the selected geography descriptions for overlap; problems go into
                // m_SBREx.
                m_SBREx = m_utility.checkGenAreaOverlap(vctAttrVec, m_SBREx);
            }
            else if (theAttr.getKey().equals("ANNCODENAME")){
                m_strAnnCodeName = strFlagVal;
            }
        }

        // Literal first, so a missing request type (null) also fails. This throws a fresh
        // exception at once, so errors already collected in m_SBREx are not reported by this path.
        if (!("Support Product".equals(m_strAfReqType))) {
            SBRException _ex = new SBRException();
            _ex.add(" Request Type:"+m_strAfReqType + ". This action item is for SW Support Product Request.");
            throw _ex;
        }

        // A missing or empty ANNCODENAME is collected, not thrown, so later checks still run.
        if (m_strAnnCodeName == null || m_strAnnCodeName.length()<=0){
            m_SBREx.add("ANNCODENAME is required.");
        }
    }

    // each line must be in machtype-model form
    private SBRException checkSuppProdString(String strTmp, SBRException _ex){

        // Only the presence of a dash is checked: "2064" adds an error while "2064-1C1" passes.
        // Empty lines are skipped by the tokenizer, but a line of spaces trims to "" and is
        // reported.
        StringTokenizer st = new StringTokenizer(strTmp, "\n");
        while (st.hasMoreElements()) {
            String strOne = st.nextToken().trim();
            int iDash = strOne.indexOf("-");
            if (iDash < 0){
                 _ex.add(strOne + " is not in format pppp-ppp");
            }
        }
        return _ex;
    }

    /**
        resetVariables
    */
    protected void resetVariables(){
        // Runs at the start of each view or execute, so fields and the "BASE" entry from an
        // earlier call do not carry over into this one.
        m_strAfOptFeature = "m00";
        m_afSuppProdVec = new Vector();
        m_strAfMachType = null;
        m_strAfModel = null;
        m_strAfReqType = null;
        m_strAnnCodeName = null;
        m_eiList = new EANList();
    }

    /**
        viewMissing
    */
    public byte [] viewMissing(Database db, Profile prof) throws SQLException, MiddlewareException, MiddlewareShutdownInProgressException, SBRException{
        db.debug(3, " SWSUPPPRODSUPP30APDG viewMissing method");

        m_SBREx = new SBRException();
        resetVariables();

        // Returns the message as bytes instead of throwing, and saves no status.
        if (m_eiPDG == null) {
            String strError = "PDG entity is null";
            return strError.getBytes();
        }

        prof = m_utility.setProfValOnEffOn(db, prof);
        // Reloads the PDG through the extract and replaces m_eiPDG with the extracted copy, so the
        // attribute checks read the loaded values.
        EntityList elistPDG = EntityList.getEntityList(db, prof,
                               new ExtractActionItem(null, db, prof, "EXTAFIRMT6"), new EntityItem[] { m_eiPDG });
        m_eiPDG = elistPDG.getParentEntityGroup().getEntityItem(m_eiPDG.getKey());

        EntityGroup egWG = elistPDG.getEntityGroup("WG");
        if (egWG != null && egWG.getEntityItemCount() > 0) {
            // Only the first WG item is used as root.
            m_eiRoot = egWG.getEntityItem(0);
        }

        db.test(m_eiRoot != null, "Work Group entity is null");
        checkPDGAttribute(db, prof, m_eiPDG);
        checkDataAvailability(db, prof, m_eiPDG);

        // Validation errors stop the view before any template work and are saved as the PDG's
        // status.
        if (m_SBREx.getErrorCount() > 0) {
            m_utility.savePDGStatusXML(db, prof, m_eiPDG, "Error ", m_SBREx.toString(), getLongDescription());
            throw m_SBREx;
        }

        m_sbActivities = new StringBuffer();
        m_sbActivities.append("<PDGACTTIONITEM>"+getLongDescription()+"</PDGACTTIONITEM>");

        // Report-only pass; the text lists missing entities across all supported entries.
        String strViewString = checkMissingData(db, prof, false).toString();
        // Empty text means the template found nothing missing for any entry.
        if (strViewString.length()<=0){
            strViewString = "Generating data is complete";
        }

        m_sbActivities.append(m_utility.getViewXMLString(strViewString));

        // Saves the view XML and then a "Passed " status.
        m_utility.savePDGViewXML(db, prof, m_eiPDG, m_sbActivities.toString());
        m_utility.savePDGStatusXML(db, prof, m_eiPDG, "Passed ", "", getLongDescription());

        return strViewString.getBytes();
    }

    /**
        executeAction
    */
    public void executeAction(Database db, Profile prof) throws SQLException, MiddlewareException, MiddlewareShutdownInProgressException, SBRException {
        String METHOD_NAME = " SWSUPPPRODSUPP30APDG executeAction method";
        try {
            db.debug(3, METHOD_NAME);

            m_SBREx = new SBRException();
            resetVariables();

            // Unlike viewMissing, prints and returns without saving any status.
            if (m_eiPDG == null) {
                System.out.println("PDG entity is null");
                return;
            }

            prof = m_utility.setProfValOnEffOn(db, prof);
            // "Submitted " is saved before extraction, so the status moves through Submitted,
            // Running and Complete, or ends at Error.
            m_utility.savePDGStatusXML(db, prof, m_eiPDG, "Submitted ", "", getLongDescription());
            EntityList elistPDG = EntityList.getEntityList(db, prof,
                                   new ExtractActionItem(null, db, prof, "EXTAFIRMT6"), new EntityItem[] { m_eiPDG });
            m_eiPDG = elistPDG.getParentEntityGroup().getEntityItem(m_eiPDG.getKey());
            EntityGroup egWG = elistPDG.getEntityGroup("WG");
            if (egWG != null && egWG.getEntityItemCount() > 0) {
                m_eiRoot = egWG.getEntityItem(0);
            }
            db.test(m_eiRoot != null, "Work Group entity is null");

            checkPDGAttribute(db, prof, m_eiPDG);
            checkDataAvailability(db, prof, m_eiPDG);

            if (m_SBREx.getErrorCount() > 0) {
                m_utility.savePDGStatusXML(db, prof, m_eiPDG, "Error ", m_SBREx.toString(), getLongDescription());
                throw m_SBREx;
            }


            m_utility.savePDGStatusXML(db, prof, m_eiPDG, "Running ", "", getLongDescription());
            // Clears the utility's activity log so getActivities below reflects only this run.
            m_utility.resetActivities();

            m_sbActivities = new StringBuffer();
            m_sbActivities.append("<PDGACTTIONITEM>"+getLongDescription()+"</PDGACTTIONITEM>");

            // The missing-entity text is discarded; what generation did is read back from the
            // utility's activities.
            checkMissingData(db, prof, true).toString();
            m_sbActivities.append(m_utility.getActivities().toString());

            // The Complete status carries the template name and the generation activities.
            m_utility.savePDGStatusXML(db, prof, m_eiPDG, "Complete ", m_sbActivities.toString(), getLongDescription());

        }
        catch (SBRException _ex) {
            m_utility.savePDGStatusXML(db, prof, m_eiPDG, "Error ", _ex.toString(), getLongDescription());
            throw _ex;
        }
        catch (Exception exc) {
            // Any other failure is saved as status and rethrown wrapped in m_SBREx.
            m_utility.savePDGStatusXML(db, prof, m_eiPDG, "Error ", exc.toString(), getLongDescription());
            m_SBREx.add(exc.toString());
            throw m_SBREx;
        }
    }

    /**
        updatePdhMeta
    */
    protected boolean updatePdhMeta(Database db, boolean bSave) throws MiddlewareException {
        // Makes no meta changes and always reports success.
        return true;
    }

    /**
        checkDataAvailability - check to see if all data required exists
    */
    protected void checkDataAvailability(Database db, Profile prof, EntityItem eiAPDG) throws SQLException, MiddlewareException, MiddlewareShutdownInProgressException, SBRException {
        // Builds the search criteria as semicolon-separated map_ATTR=value pairs. With machine
        // type "5648", model "ABC" and the default option feature, it ends
        // "map_MACHTYPEATR=5648;map_MODELATR=ABC;map_OPTFEATUREID=m00". A null field is
        // concatenated as "null".
        StringBuffer sb = new StringBuffer();
        sb.append("map_COFCAT=101;");
        sb.append("map_COFSUBCAT=134;");
        sb.append("map_COFGRP=150;");
        sb.append("map_MACHTYPEATR="+m_strAfMachType + ";");
        sb.append("map_MODELATR="+m_strAfModel + ";");

        sb.append("map_OPTFEATUREID="+m_strAfOptFeature);

        String strModelKey = (String)m_saiList.get("MODEL");
        // The base MODEL must be unique: none and several matches each record a different error.
        EntityItem[] eia1 = m_utility.dynaSearch(db, prof, m_eiPDG, strModelKey, "MODEL", sb.toString());

        if (eia1.length <= 0) {
            m_SBREx.add("The MODEL with classifications SW-Support-Base, MACHTYPE="+m_strAfMachType + ", MODEL="+m_strAfModel + ", OPTFEATUREID="+m_strAfOptFeature+" must be created before connecting to supported MODEL.");
        }
        else if (eia1.length > 1){
            m_SBREx.add(eia1.length + " existing MODEL with classifications SW-Support-Base, MACHTYPE="+m_strAfMachType + ", MODEL="+m_strAfModel + ", OPTFEATUREID="+m_strAfOptFeature);
        }
        else{
            m_eiList.put("BASE", eia1[0]);
        }

        for (int ii=0; ii<m_afSuppProdVec.size(); ii++){
            String strSuppProdModel = (String) m_afSuppProdVec.elementAt(ii);
            int iDash = strSuppProdModel.indexOf("-");
            // Entries without a dash are skipped here; checkSuppProdString has already reported
            // them.
            if (iDash < 0) {
                continue;
            }
            String strMachType = strSuppProdModel.substring(0, iDash);
            String strModel = strSuppProdModel.substring(iDash+1);

            // Supported-MODEL criteria use a different COFSUBCAT than the base search, add
            // COFSUBGRP, and carry no OPTFEATUREID.
            StringBuffer sb2 = new StringBuffer();
            sb2.append("map_COFCAT=101;");
            sb2.append("map_COFSUBCAT=127;");
            sb2.append("map_COFGRP=150;");
            sb2.append("map_COFSUBGRP=010;");
            sb2.append("map_MACHTYPEATR="+strMachType  + ";");
            sb2.append("map_MODELATR="+strModel);


            String strModelKey2 = (String)m_saiList.get("MODEL");
            EntityItem[] eia2 = m_utility.dynaSearch(db, prof, m_eiPDG, strModelKey2, "MODEL", sb2.toString());
            // A null or empty result is reported per entry.
            if (eia2 == null || eia2.length <= 0){
                m_SBREx.add(" Supported Software-Application-Base-N/A MODELs for "+strSuppProdModel+" not found.");
            }
            else{
                // Keyed by the entry text, e.g. "2064-1C1". When several MODELs match, the first
                // is used and no error is raised.
                m_eiList.put(strSuppProdModel , eia2[0]);
            }
        }
    }

}
