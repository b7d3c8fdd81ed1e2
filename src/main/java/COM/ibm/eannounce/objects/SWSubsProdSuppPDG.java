/*
 * Runs a product-data-generation action item for a software subscription request. The request
 * entity is reloaded through an extract and its attributes are read into fields and validated.
 * Then a base commercial offering is looked up, plus one supported offering for each
 * machine-type/model string. For each supported model, a template-driven test reports missing
 * entities as pipe-separated lines: viewMissing only saves that report as view XML, while
 * executeAction passes it to generateData, which finds, creates and links entities line by line.
 * Both entry points clear per-run fields with resetVariables, then call checkPDGAttribute,
 * checkDataAvailability and checkMissingData in that order, because each step reads fields the one
 * before it filled.
 */
package COM.ibm.eannounce.objects;

import COM.ibm.opicmpdh.middleware.Database;
import COM.ibm.opicmpdh.middleware.MiddlewareException;
import COM.ibm.opicmpdh.middleware.MiddlewareRequestException;
import COM.ibm.opicmpdh.middleware.MiddlewareShutdownInProgressException;
import COM.ibm.opicmpdh.middleware.Profile;
import COM.ibm.opicmpdh.middleware.ReturnRelatorKey;
import COM.ibm.opicmpdh.transactions.OPICMList;

import java.sql.SQLException;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Uses inherited state not declared here (m_eiPDG, m_eiOFPROJ, m_eiList, m_saiList, m_caiList,
 * m_utility, m_SBREx, m_sbActivities).
 */
public class SWSubsProdSuppPDG extends PDGActionItem
{
    // PDG for SW supported product
    static final long serialVersionUID = 20011106L;

    /**
     * Option feature id used in the base offering search; it keeps this default unless the request
     * carries OPTFEATUREID, and resetVariables restores the same default.
     */
    private String m_strAfOptFeature="s00"; // used by subscription product supported
    /**
     * Machine-type/model strings split from AFMTM; each is read as the machine type in characters
     * 0-3 and the model from index 5 onward, skipping the character at index 4.
     */
    private Vector m_afSuppProdVec = new Vector(); //used by subscription product
    private String m_strAfMachType = null;
    private String m_strAfModel = null;
    /**
     * Holds the long description of the selected flag; checkPDGAttribute compares it against
     * "Subscription Product" after its attribute loop.
     */
    private String m_strAfReqType = null; //to get attr value
    private String m_strAnnCodeName = null; //to get attr value

    /**
     * Availability entities keyed by their GENAREASELECTION value, so later lines naming the same
     * area reuse one AVAIL instead of searching or creating it again.
     */
    private EANList m_availList = new EANList();
    /**
     * Pending relators from the offering project to newly created entities; generateData sends
     * them in one link call at its end, or before rethrowing an SBRException.
     */
    private Vector m_vctReturnEntityKeys = new Vector();
    /**
     * Entities already queued in m_vctReturnEntityKeys, so each created entity gets at most one
     * project relator per run.
     */
    private EANList m_opList = new EANList();

    public String getVersion() {
        return new String("$Id: SWSubsProdSuppPDG.java,v 1.27 2008/11/13 18:28:41 wendy Exp $");
    }

    public SWSubsProdSuppPDG(EANMetaFoundation mf, SWSubsProdSuppPDG oldai) throws MiddlewareRequestException {
        super(mf, oldai);
    }

    public SWSubsProdSuppPDG(EANMetaFoundation mf, Database db, Profile prof, String key)
    throws SQLException, MiddlewareException,MiddlewareRequestException {
        super(mf,db,prof,key);
    }

    public String dump(boolean bBrief) {
        StringBuffer sb = new StringBuffer();
        sb.append("SWSubsProdSuppPDG:"+this.getKey()+":desc:"+this.getLongDescription());
        sb.append(":purpose:"+this.getPurpose());
        sb.append(":entitytype:"+this.getEntityType()+"/n");
        return new String(sb);
    }

    public String getPurpose(){
        return "SWSubsProdSuppPDG";
    }

    /**
     * Each report line is read as parent|lineNumber|TYPE:attrs|action|relator. Entities found or
     * created are stored in hshEntities under their line number, so a later line with a blank
     * parent uses the entity from the line just before it. prod is the machine-type/model key that
     * selects the supported offering from m_eiList.
     */
    protected void generateData(Database db, Profile prof, StringBuffer sb, String prod) throws SQLException, MiddlewareException, MiddlewareShutdownInProgressException, SBRException {
        //do auto generation and connect to the base offering
        Hashtable hshEntities = new Hashtable();

        try {
            StringTokenizer st2 = new StringTokenizer(sb.toString(),"\n");
            while (st2.hasMoreTokens()){
                String strLine2 = st2.nextToken();
                StringTokenizer st3 = new StringTokenizer(strLine2,"|");
                if (st3.hasMoreTokens()){
                    //first column is the parent entity, second the line number
                    String strParEntInfo = st3.nextToken().trim();
                    // A non-numeric second column makes parseInt throw NumberFormatException,
                    // which the catch below does not handle.
                    int iLineNum = Integer.parseInt(st3.nextToken());
                    EntityItem eiParent = null;
                    if (strParEntInfo != null && strParEntInfo.length() > 0){
                        //parent given as ENTITYTYPE-ENTITYID
                        StringTokenizer stPar = new StringTokenizer(strParEntInfo, "-");
                        if (stPar.hasMoreTokens()){
                            String strParType = stPar.nextToken();
                            // For example, "ABC-42" gives type ABC and id 42.
                            int iParId = Integer.parseInt(stPar.nextToken());
                            eiParent = new EntityItem(null, prof, strParType, iParId);
                        }
                    }else{
                        //otherwise the entity of the previous line is the parent
                        eiParent = (EntityItem) hshEntities.get(iLineNum - 1 + "");
                    }
                    String strEntInfo = st3.nextToken();
                    String strAttrNames = "";
                    // Attributes follow the first colon: "AVAIL:A=1;B=2" gives type AVAIL and
                    // attributes "A=1;B=2". With no colon, the whole column is the type and the
                    // attributes stay empty.
                    int idx = strEntInfo.indexOf(":");
                    String strEntityType = strEntInfo;
                    if (idx > -1){
                        strEntityType = strEntInfo.substring(0,idx);
                        strAttrNames = strEntInfo.substring(idx+1);
                    }
                    String strAction = st3.nextToken();
                    String strRelName = st3.nextToken();
                    // "GENAREASELECTION=V1;Z=2" is cut at the first ';' to "GENAREASELECTION=V1",
                    // and the second token after '=' gives "V1". If nothing follows '=', the
                    // second nextToken throws NoSuchElementException.
                    int idx2 = strAttrNames.indexOf("GENAREASELECTION");
                    //takes the first one only
                    String atVal = "";
                    if (idx2 > -1){
                        String strGenArea = strAttrNames.substring(idx2);
                        StringTokenizer st4 = new StringTokenizer(strGenArea, ";");
                        if (st4.hasMoreTokens()){
                            strGenArea = st4.nextToken();
                        }
                        st4 = new StringTokenizer(strGenArea, "=");
                        if (st4.hasMoreTokens()){
                            atVal = st4.nextToken();
                            atVal = st4.nextToken();
                        }
                    }

                    EntityItem ei = null;
                    // A find uses only the first search hit. AVAIL checks the cache first, and
                    // COMMERCIALOF takes the supported offering that checkDataAvailability stored
                    // under prod instead of searching.
                    if (strAction.indexOf("find")>-1){
                        // find one if any
                        String strSearch = (String) m_saiList.get(strEntityType);
                        if (strEntityType.equals("AVAIL")){
                            if (atVal.length()>0){
                                ei = (EntityItem) m_availList.get(atVal);
                            }
                            if (ei==null){
                                EntityItem[] eiar = m_utility.dynaSearch(db, prof, m_eiPDG, strSearch, strEntityType, strAttrNames);
                                if (eiar.length>0){
                                    ei = eiar[0];
                                    m_availList.put(atVal,ei);
                                }
                            }
                        }else if (strEntityType.equals("COMMERCIALOF")){
                        	ei = (EntityItem) m_eiList.get(prod);
                        }else{
                            EntityItem[] eiar = m_utility.dynaSearch(db, prof, m_eiPDG, strSearch, strEntityType, strAttrNames);
                            if (eiar.length>0){
                                ei = eiar[0];
                            }
                        }
                    }

                    // Actions are matched by substring, so one action can name several steps. When
                    // a find succeeded, the entity is recorded for child lines, linked under the
                    // parent and has its attributes updated, and continue skips create. Create
                    // therefore runs only when nothing was found.
                    if (strAction.indexOf("linkParent")>-1 && ei!=null){
                        hshEntities.put(iLineNum+"",ei);
                        EntityItem eiar[] = new EntityItem[1];
                        eiar[0]=ei;
                        if (eiParent == null){
                            //do nothing
                        }else{
                            m_utility.linkEntities(db, prof, eiParent, eiar, strRelName);
                            OPICMList valueUpdateList = m_utility.getAttributeListForUpdate(ei.getEntityType(), strAttrNames);
                            m_utility.updateAttribute(db, prof, ei, valueUpdateList);
                        }  //no parent entity means nothing to link
                        continue; //linking to parent but don't process create
                    }

                    if (strAction.indexOf("create")>-1){
                        // The full relator name, bracket suffix included, is passed here; only the
                        // lookup below uses the trimmed name.
                        OPICMList valueUpdateList2 = m_utility.getAttributeListForCreate(strEntityType, strAttrNames, strRelName);
                        String strStatus = "";

                        // For example, "REL[x]" becomes "REL" before the create action is looked
                        // up in m_caiList.
                        idx = strRelName.indexOf("[");
                        if (idx>-1){
                            strRelName = strRelName.substring(0,idx);
                        }


                        String strCreateAction = (String) m_caiList.get(strRelName);
                        //if parent doesn't exist, OFPROJ is the parent!
                        if (eiParent == null){
                            eiParent = m_eiOFPROJ;
                        }
                        ei = m_utility.createEntityByRST(db, prof, eiParent, valueUpdateList2, strCreateAction, strRelName, strEntityType);
                        db.test(ei!=null, " ei is null for: "+strLine2);
                        // Recorded so that following lines with a blank parent attach under this
                        // new entity.
                        hshEntities.put(iLineNum+"",ei);
                        //record Avail by GENAREASELECTION
                        if (strEntityType.equals("AVAIL") && atVal.length() > 0) {
                        	m_availList.put(atVal,ei);
                        }

                        // For example, action "create;linkOP_R1;x" is cut to "linkOP_R1", and the
                        // text after the first underscore, "R1", becomes the relator from the
                        // offering project to the new entity.
                        idx = strAction.indexOf("linkOP");
                        if (idx>-1){
                            String strnewAction = strAction.substring(idx);
                            idx = strnewAction.indexOf(";");
                            if (idx>-1){
                                strnewAction = strnewAction.substring(0,idx);
                            }
                            idx = strnewAction.indexOf("_");
                            if (idx>-1){
                                String strnewRels = strnewAction.substring(idx+1);
                                if (m_opList.get(ei)==null){
                                    m_vctReturnEntityKeys.addElement(new ReturnRelatorKey(strnewRels, -1, m_eiOFPROJ.getEntityType(), m_eiOFPROJ.getEntityID(), ei.getEntityType(), ei.getEntityID(), true));
                                    m_opList.put(ei);
                                }
                            }
                        }

                    }
                }
            }
            // Cleared after linking because checkMissingData calls this method once per supported
            // model and the vector is shared; without clearing, earlier keys would be linked
            // again.
            if (m_vctReturnEntityKeys.size()>0){
                m_utility.link(db, prof, m_vctReturnEntityKeys);
                m_vctReturnEntityKeys.removeAllElements();
            }
        }
        catch (SBRException ex) {
            // Links queued before the failure are still made, then the exception is rethrown;
            // other exception types skip this.
            if (m_vctReturnEntityKeys.size()>0){
                m_utility.link(db, prof, m_vctReturnEntityKeys);
            }
            throw ex;
        }
    }

    /**
     * Needs the BASE offering that checkDataAvailability stored. For each supported model string,
     * a TestPDG filtered by the PDG, the supported machine type and model, and the geography
     * indicator reports missing entities against the template. The reports are concatenated in
     * order. With bGenerate, each report is applied before the next model is tested.
     */
    protected StringBuffer checkMissingData(Database db, Profile prof, boolean bGenerate) throws SQLException, MiddlewareException, MiddlewareShutdownInProgressException, SBRException{
        StringBuffer sbRet = new StringBuffer();
        EntityItem eiBase = (EntityItem) m_eiList.get("BASE");

        db.test(eiBase!=null," Base Commercial Offering is null");

        String strTemplate = "PDGtemplates/SubsProdSupp.txt";
        // Records the template name in the activity log that is saved as status or view XML.
        m_sbActivities.append("<TEMPLATEFILE>"+strTemplate+"</TEMPLATEFILE>\n");
        ExtractActionItem ea = null;
        ea = new ExtractActionItem(null, db, prof,"EXTCOMMERCIALOF2");

        TestPDG testPDG;
        for (int i=0; i<m_afSuppProdVec.size();i++){
            String strMMs = (String) m_afSuppProdVec.elementAt(i);
            StringBuffer sbMessages;
            OPICMList atFilterList = new OPICMList();
            atFilterList.put("PDG", m_eiPDG);
            atFilterList.put("SUPPMACHTYPE", strMMs.substring(0,4));
            atFilterList.put("SUPPMODEL", strMMs.substring(5));
            atFilterList.put("GEOIND", "GENAREASELECTION");
            // The profile is refreshed before each model, and generateData receives the same
            // refreshed profile.
            prof = m_utility.setProfValOnEffOn(db, prof);
            testPDG = new TestPDG(db, prof, eiBase, atFilterList, ea, strTemplate);
            sbMessages = testPDG.getMissingEntities();
            testPDG = null;
            atFilterList = null;
            if (bGenerate){
                // Passing strMMs lets COMMERCIALOF find lines resolve to this model's supported
                // offering.
                generateData(db, prof, sbMessages, strMMs); // need prod to find existing~!
            }
            sbRet.append(sbMessages.toString());
        }
        return sbRet;
    }

    /**
     * Makes one pass over all attributes. Text gives its trimmed value, a single flag or status
     * gives the first selected long description, and a multi flag collects every selected one. The
     * value is then dispatched on the attribute key. Format and overlap helpers add to m_SBREx
     * rather than throwing; only a wrong request type throws at once.
     */
    protected void checkPDGAttribute(Database db, Profile prof, EntityItem ei) throws SQLException, MiddlewareRequestException, MiddlewareException, SBRException, MiddlewareShutdownInProgressException{
        for (int i = 0; i < ei.getAttributeCount(); i++) {
            EANAttribute att = ei.getAttribute(i);
            String strValue = "";
            String strFlag = "";
            Vector vctFlags = new Vector();
            if (att instanceof EANTextAttribute) {
                strValue = ((String)att.get()).trim();
            } else if (att instanceof EANFlagAttribute) {
                //return long description if single
                if (att instanceof SingleFlagAttribute || att instanceof StatusAttribute){
                    MetaFlag[] mfarray = (MetaFlag[]) att.get();
                    for (int qq = 0; qq < mfarray.length; qq++) {
                        if (mfarray[qq].isSelected()) {
                            strFlag = mfarray[qq].getLongDescription().trim();
                            break;
                        }
                    }
                }else if (att instanceof MultiFlagAttribute){
                    // return long description if multi
                    MetaFlag[] mfarray = (MetaFlag[]) att.get();
                    for (int qq = 0; qq < mfarray.length; qq++) {
                        if (mfarray[qq].isSelected()) {
                            vctFlags.addElement(mfarray[qq].getLongDescription().trim());
                        }
                    }
                }
            }
            // strFlag stays empty when no flag is selected, which then fails the request-type
            // check below.
            if (att.getKey().equals("AFSWSUBSREQUESTTYPE")){
                m_strAfReqType = strFlag;
            }else if (att.getKey().equals("OPTFEATUREID")){
                m_SBREx = m_utility.checkOptFeatureIDFormat(strValue, 1, true, m_SBREx);
                m_strAfOptFeature = strValue;
            }else if (att.getKey().equals("MACHTYPE")){
                m_strAfMachType = strValue;
            }else if (att.getKey().equals("MODEL")){
                m_strAfModel = strValue;
            }else if (att.getKey().equals("OSLEVEL")){
            }else if (att.getKey().equals("AFMTM")){
                m_SBREx=m_utility.checkSuppProdString(strValue, m_SBREx);
                // Replaces the whole supported-model list rather than appending to it.
                m_afSuppProdVec = m_utility.sepLongText(strValue);
            }else if (att.getKey().equals("GENAREASELECTION")){
                m_SBREx=m_utility.checkGenAreaOverlap(vctFlags, m_SBREx);
            }else if (att.getKey().equals("ANNCODENAME")){
                m_strAnnCodeName = strFlag;
            }
        }

        // Also thrown when AFSWSUBSREQUESTTYPE is absent (null). A fresh exception is used, so
        // errors already added to m_SBREx are not in its message.
        if (!"Subscription Product".equals(m_strAfReqType)){
            SBRException sbrexBig = new SBRException();
            sbrexBig.add(" Request Type:"+ m_strAfReqType +". This action item is for SW Subscription Product Request.");
            throw sbrexBig;
        }

        // A missing ANNCODENAME is recorded without stopping, so it is reported together with the
        // later availability errors.
        if (m_strAnnCodeName == null || m_strAnnCodeName.length()<=0) {
            m_SBREx.add("ANNCODENAME is required.");
        }
    }

    /**
     * Also replaces the inherited m_eiList, so BASE and supported offerings from a previous run
     * are dropped. Must run before the attribute and availability checks refill these fields.
     */
    protected void resetVariables(){
        m_strAfOptFeature = "s00"; // used by subscription product supported
        m_afSuppProdVec = new Vector(); //used by subscription product
        m_strAfMachType = null;
        m_strAfModel = null;
        m_strAfReqType = null;
        m_strAnnCodeName = null;
        m_availList= new EANList();
        m_eiList = new EANList();
        m_opList = new EANList();
        m_vctReturnEntityKeys = new Vector();
    }

    /**
     * Preview path: same validation as executeAction, but it does not look up the offering project
     * and generates nothing. It returns the missing-data report, or a fixed completion text when
     * the report is empty. Validation errors are saved as Error status and thrown; the
     * request-type exception skips that save because nothing here catches it.
     */
    public byte[] viewMissing(Database db, Profile prof) throws SQLException, MiddlewareException, MiddlewareShutdownInProgressException, SBRException {
        db.debug(3, " SWSubsProdSuppPDG executeAction method");
        m_SBREx = new SBRException();
        resetVariables();

        if (m_eiPDG == null){
            return "PDG entity is null".getBytes();
        }

        prof = m_utility.setProfValOnEffOn(db, prof);

        ExtractActionItem ai = null;
        ai = new ExtractActionItem(null, db, prof, "EXTAFIRMT4");
        // Reloads the PDG through the extract, then replaces m_eiPDG with the matching item by key
        // so the attribute checks see populated attributes.
        EntityList list = EntityList.getEntityList(db, prof, ai,new EntityItem[]{m_eiPDG});
        m_eiPDG = list.getParentEntityGroup().getEntityItem(m_eiPDG.getKey());

        checkPDGAttribute(db, prof, m_eiPDG);
        checkDataAvailability(db, prof, m_eiPDG);
        if (m_SBREx.getErrorCount()>0){
            m_utility.savePDGStatusXML(db, prof, m_eiPDG,"Error ", m_SBREx.toString(), this.getLongDescription());
            throw m_SBREx;
        }

        m_sbActivities = new StringBuffer();
        m_sbActivities.append("<PDGACTTIONITEM>"+this.getLongDescription()+"</PDGACTTIONITEM>");

        // false keeps this run report-only; no entity is created or linked.
        String strMessages = checkMissingData(db,prof,false).toString();
        if (strMessages.length() <= 0){
            strMessages = "Generating data is complete";
        }
        m_sbActivities.append(m_utility.getViewXMLString(strMessages));
        m_utility.savePDGViewXML(db, prof, m_eiPDG,m_sbActivities.toString());
        m_utility.savePDGStatusXML(db, prof, m_eiPDG,"Passed ", "", this.getLongDescription());
        return strMessages.getBytes();
    }


    /**
     * Saves status in the order Submitted, Running, then Complete. Any SBRException inside the try
     * is saved as Error and rethrown. After a successful run, an empty report is thrown as an
     * SBRException outside the try, so the saved status stays Complete.
     */
    public void executeAction(Database db, Profile prof) throws java.sql.SQLException,
    MiddlewareException, MiddlewareShutdownInProgressException, SBRException {
        String strMessages;

        try{
            db.debug(3, " SWSubsProdSuppPDG executeAction method");
            m_SBREx = new SBRException();
            resetVariables();

            if (m_eiPDG == null){
                System.out.println("PDG entity is null");
                return;
            }

            prof = m_utility.setProfValOnEffOn(db, prof);
            m_utility.savePDGStatusXML(db, prof, m_eiPDG, "Submitted ", "", this.getLongDescription());
            ExtractActionItem ai = null;
            ai = new ExtractActionItem(null, db, prof, "EXTAFIRMT4");
            EntityList list = EntityList.getEntityList(db, prof, ai,new EntityItem[]{m_eiPDG});
            m_eiPDG = list.getParentEntityGroup().getEntityItem(m_eiPDG.getKey());

            // Only the first OFDEVLPROJ item is used; it becomes the default parent in
            // generateData and the source of linkOP relators.
            EntityGroup egOFProj = list.getEntityGroup("OFDEVLPROJ");
            if (egOFProj!=null){
                if (egOFProj.getEntityItemCount()>0){
                    m_eiOFPROJ = egOFProj.getEntityItem(0);
                }
            }
            db.test(m_eiOFPROJ!=null,"Offering Project entity is null");

            checkPDGAttribute(db, prof, m_eiPDG);
            checkDataAvailability(db, prof, m_eiPDG);
            if (m_SBREx.getErrorCount()>0){
                m_utility.savePDGStatusXML(db, prof, m_eiPDG,"Error ", m_SBREx.toString(), this.getLongDescription());
                throw m_SBREx;
            }

            m_utility.savePDGStatusXML(db, prof, m_eiPDG,"Running ", "", this.getLongDescription());
            // Clears the utility's activity log so that only this run's activities are appended
            // after generation.
            m_utility.resetActivities();
            m_sbActivities = new StringBuffer();
            m_sbActivities.append("<PDGACTTIONITEM>"+this.getLongDescription()+"</PDGACTTIONITEM>");

            strMessages = checkMissingData(db,prof,true).toString();
            m_sbActivities.append(m_utility.getActivities().toString());
            m_utility.savePDGStatusXML(db, prof, m_eiPDG,"Complete ", m_sbActivities.toString(), this.getLongDescription());
        }catch (SBRException sbx) {
            m_utility.savePDGStatusXML(db, prof, m_eiPDG,"Error ", sbx.toString(), this.getLongDescription());
            throw sbx;
        }

        // An empty report means nothing was missing, so nothing was created during this run.
        if (strMessages.length() <= 0){
            m_SBREx.add("Generating data is complete.  No data created during this run.");
            throw m_SBREx;
        }
    }

    /**
     * No metadata update is done for this action; it always reports true.
     */
    protected boolean updatePdhMeta(Database db, boolean bPreview) throws MiddlewareException{
        //no pdh for SWS
        return true;
    }

    /**
     * Searches for the base offering with fixed category codes plus the request's machine type,
     * model and option feature id. Exactly one hit is stored as BASE; zero or several hits add an
     * error. Each supported model is then searched with another fixed code set, and its first hit
     * is stored under the model string.
     */
    protected void checkDataAvailability(Database db, Profile prof, EntityItem eiPDG) throws java.sql.SQLException,
    MiddlewareException, MiddlewareShutdownInProgressException, SBRException {
        StringBuffer sbSearch = new StringBuffer();

        sbSearch.append("map_COFCAT=101;");
        sbSearch.append("map_COFSUBCAT=218;");
        sbSearch.append("map_COFGRP=300;");
        sbSearch.append("map_MACHTYPE=" + m_strAfMachType + ";");
        sbSearch.append("map_MODEL=" + m_strAfModel + ";");
        sbSearch.append("map_OPTFEATUREID=" + m_strAfOptFeature);

        String strKey = (String) m_saiList.get("COMMERCIALOF");
        EntityItem[] eiar = m_utility.dynaSearch(db, prof, m_eiPDG, strKey, "COMMERCIALOF", sbSearch.toString());
        if (eiar.length<=0){
            m_SBREx.add("The Base Commercial Offering must be created before connecting to supported Commercial Offering.");
        }else if (eiar.length>1){
            m_SBREx.add("There are " + eiar.length + " existing Base COMMERCIALOF for the same machinetype and model.");
        }else{
            EntityItem eiBase = eiar[0];
            m_eiList.put("BASE", eiBase);
        }

        //and check each supported models
        EntityItem eiEX = null;
        for (int i=0; i<m_afSuppProdVec.size();i++){
            String strMMs = (String) m_afSuppProdVec.elementAt(i);
            // Strings shorter than five characters are skipped without an error, since the
            // substrings below need at least five characters.
            if (strMMs.length()<5){
                continue;
            }
            String strMach = strMMs.substring(0,4);
            String strModel = strMMs.substring(5);

            sbSearch = new StringBuffer();
            sbSearch.append("map_COFCAT=101;");
            sbSearch.append("map_COFSUBCAT=214;");
            sbSearch.append("map_COFGRP=300;");
            sbSearch.append("map_COFSUBGRP=405;");
            sbSearch.append("map_MACHTYPE=" + strMach + ";");
            sbSearch.append("map_MODEL=" + strModel + "");

            String strKeyEx = (String) m_saiList.get("COMMERCIALOF");
            eiar = m_utility.dynaSearch(db, prof, m_eiPDG, strKeyEx, "COMMERCIALOF", sbSearch.toString());

            // Unlike the base search, several matches are not an error; the first match is used.
            if (eiar != null && eiar.length > 0) {
                eiEX = eiar[0];
                m_eiList.put(strMMs, eiEX);
            } else {
                m_SBREx.add(" Supported COMMERCIALOFs for "+ strMMs+" not found.");
            }
        }

    }

}
