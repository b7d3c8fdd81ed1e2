/*
 * Validates a software subscription feature request held in a PDG entity, finds the existing base
 * MODEL records it depends on, and previews or generates data from template files. executeAction
 * and viewMissing run the same sequence: reset per-run state, re-extract the PDG entity with its
 * WG, read its attributes in checkPDGAttribute, search for two MODELs in checkDataAvailability,
 * then call checkMissingData once for each selected registration type. Errors collected in m_SBREx
 * stop the run before any template is processed. The fields set by checkPDGAttribute are read by
 * the later steps, so that call must come first.
 */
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
 * The m_ fields below hold state for a single run and are restored by resetVariables at the start
 * of each run.
 */
public class SWSUBSFEATINI30APDG extends PDGActionItem {
    static final long serialVersionUID = 20011106L;
    /**
     * Default option feature ID, kept until an OPTFEATUREID attribute is read and restored by
     * resetVariables.
     */
    private String m_strAfOptFeature = "s00";
    private String m_strAfBillingTemplate = null;
    private String m_strAfMachType = null;
    private String m_strAfModel = null;
    private String m_strAfReqType = null;
    private String m_strAnnCodeName = null;
    /**
     * Parallel to m_afRTCodeVec. Both are filled in the same loop from the selected AFREGTYPE
     * flags, so index i of each describes the same registration type.
     */
    private Vector m_afRegTypeVec = new Vector();
    private Vector m_afRTCodeVec = new Vector();

    @Override
    public String getVersion() {
        return new String("$Id: SWSUBSFEATINI30APDG.java,v 1.14 2008/09/05 21:25:46 jdoe Exp $");
    }

    public SWSUBSFEATINI30APDG(EANMetaFoundation ef, SWSUBSFEATINI30APDG old) throws MiddlewareRequestException {
        super(ef, old);
    }

    public SWSUBSFEATINI30APDG(EANMetaFoundation ef, Database db, Profile prof, String action) throws SQLException, MiddlewareException, MiddlewareRequestException {
        super(ef, db, prof, action);
    }

    @Override
    public String dump(boolean debug) {
        StringBuffer s = new StringBuffer();
        s.append("SWSUBSFEATINI30APDG:" + getKey() + ":desc:" + getLongDescription());
        s.append(":purpose:" + getPurpose());
        s.append(":entitytype:" + getEntityType() + "/n");
        return s.toString();
    }

    @Override
    public String getPurpose() {
        return "SWSUBSFEATINI30APDG";
    }

    @Override
    protected StringBuffer checkMissingData(Database db, Profile prof, boolean isGen) throws SQLException, MiddlewareException, MiddlewareShutdownInProgressException, SBRException {
        StringBuffer sMsg = new StringBuffer();
        // APPBASE is stored by checkDataAvailability only when exactly one matching base MODEL was
        // found.
        EntityItem appBase = (EntityItem)m_eiList.get("APPBASE");
        db.test(appBase!=null," Base MODEL is null");
        // Computed once before the loop because the option feature does not change between
        // registration types.
        String strAfOptFeatIDAbr = m_utility.getOptFeatIDAbr(m_strAfOptFeature);
        for (int i=0; i<m_afRegTypeVec.size();i++){
            String strAfRegTypeDesc = (String) m_afRegTypeVec.elementAt(i);
            String strAfRegTypeCode = (String) m_afRTCodeVec.elementAt(i);
            // template depends on registration type and billing template
            String strTemplateFile = "PDGtemplates/SubsFeatInitial_30a.txt";
            if(strAfRegTypeDesc.equals("Grp2Grp")){
                if(!m_strAfBillingTemplate.equals("NOBILLING")){
                    strTemplateFile = "PDGtemplates/SubsFeatInitial_2_30a.txt";
                }
            }else if(m_strAfBillingTemplate.equals("IASP003")||
                    m_strAfBillingTemplate.equals("IASP108V2")||
                    m_strAfBillingTemplate.equals("IASP141")){
                strTemplateFile = "PDGtemplates/SubsFeatInitial_1_30a.txt";
            }else if(m_strAfBillingTemplate.equals("IASP096")||
                    m_strAfBillingTemplate.equals("IASP098")){
                strTemplateFile = "PDGtemplates/SubsFeatInitial_3_30a.txt";
            }else if(m_strAfBillingTemplate.equals("IASP147")){
                strTemplateFile = "PDGtemplates/SubsFeatInitial_4_30a.txt";
            }
            // One TEMPLATEFILE tag is appended per registration type, so the saved activity XML
            // lists each template used.
            m_sbActivities.append("<TEMPLATEFILE>"+strTemplateFile+"</TEMPLATEFILE>\n");
            // Values handed to TestPDGII along with the chosen template file, one set for each
            // registration type.
            OPICMList aOPICMList = new OPICMList();
            aOPICMList.put("WG", m_eiRoot);
            aOPICMList.put("PDG", m_eiPDG);
            aOPICMList.put("REGTYPEDESC", strAfRegTypeDesc);
            aOPICMList.put("REGTYPE", strAfRegTypeCode);
            aOPICMList.put("REG", m_utility.getRegTypeAbr(strAfRegTypeDesc));
            aOPICMList.put("OFID",strAfOptFeatIDAbr);
            aOPICMList.put("GEOIND","GENAREASELECTION");
            prof = m_utility.setProfValOnEffOn(db, prof);
            TestPDGII testPDG = new TestPDGII(db, prof, appBase, aOPICMList, m_PDGxai,strTemplateFile);
            StringBuffer sMsgPartial = testPDG.getMissingEntities();
            // isGen is true only when called from executeAction. viewMissing passes false, so it
            // reports missing entities without generating data.
            if (isGen) {
               generateDataII(db, prof, sMsgPartial,"");
            }
            sMsg.append(sMsgPartial.toString());
        }
        // When no registration type is selected the loop does not run, and this message is the
        // only result.
        if(m_afRegTypeVec.size()<=0){
            sMsg.append("Registration Type not selected");
        }
        return sMsg;
    }

    @Override
    protected void checkPDGAttribute(Database db, Profile prof, EntityItem pdgItem) throws SQLException, MiddlewareRequestException, MiddlewareException, SBRException, MiddlewareShutdownInProgressException {
        // Text attributes yield a trimmed value. Single-flag and status attributes yield the first
        // selected flag's description. Multi-flag attributes yield parallel lists of selected
        // descriptions and flag codes.
        for (int i = 0; i < pdgItem.getAttributeCount(); i++) {
            EANAttribute pdgAtt = (EANAttribute) pdgItem.getAttribute(i);
            String strValue = "";
            String strLongDescription = "";
            Vector vSelection = new Vector();
            Vector vValue = new Vector();
            if (pdgAtt instanceof EANTextAttribute) {
                strValue = ((String) pdgAtt.get()).trim();
            } else if (pdgAtt instanceof EANFlagAttribute) {
                if (pdgAtt instanceof SingleFlagAttribute || pdgAtt instanceof StatusAttribute) {
                    MetaFlag flags[] = (MetaFlag[]) pdgAtt.get();
                    // The loop stops at the first selected flag, so only one description is kept.
                    for (int x = 0; x < flags.length; x++) {
                        if (flags[x].isSelected()) {
                            strLongDescription = flags[x].getLongDescription();
                            strLongDescription = strLongDescription.trim();
                            break;
                        }
                    }
                } else if (pdgAtt instanceof MultiFlagAttribute) {
                    MetaFlag flags[] = (MetaFlag[]) pdgAtt.get();
                    for (int x = 0; x < flags.length; x++) {
                        if (flags[x].isSelected()) {
                            vSelection.addElement(flags[x].getLongDescription().trim());
                            vValue.addElement(flags[x].getFlagCode().trim());
                        }
                    }
                }
            }
            if (pdgAtt.getKey().equals("AFSWSUBSREQUESTTYPE")) {
                m_strAfReqType = strLongDescription;
            } else if (pdgAtt.getKey().equals("OPTFEATUREID")) {
                // The utility returns the exception object it adds to, so the result is assigned
                // back to keep the collected errors.
                m_SBREx= m_utility.checkOptFeatureIDFormat(strValue,1,false,m_SBREx);
                m_strAfOptFeature = strValue;
            } else if (pdgAtt.getKey().equals("MACHTYPEATR")) {
                m_strAfMachType = strLongDescription;
            } else if (pdgAtt.getKey().equals("MODELATR")) {
                m_strAfModel = strValue;
            } else if (pdgAtt.getKey().equals("OSLEVEL")) {
                // OSLEVEL is not used by this action
            } else if (pdgAtt.getKey().equals("AFBILLINGTEMPLATE")) {
                m_strAfBillingTemplate = strLongDescription;
            } else if (pdgAtt.getKey().equals("AFMTM")) {
                m_SBREx= m_utility.checkSuppProdString(strValue, m_SBREx);
            } else if (pdgAtt.getKey().equals("AFREGTYPE")) {
                // The whole vectors are replaced, which keeps the description and code lists the
                // same length.
                m_afRegTypeVec = vSelection;
                m_afRTCodeVec = vValue;
            } else if (pdgAtt.getKey().equals("GENAREASELECTION")) {
                m_SBREx=m_utility.checkGenAreaOverlap(vSelection,m_SBREx);
            } else if (pdgAtt.getKey().equals("ANNCODENAME")) {
                m_strAnnCodeName = strLongDescription;
            }
        }
        // Any other request type, including a missing one, throws at once instead of adding to
        // m_SBREx, so the later checks do not run.
        if(!"Subscription Feature".equals(m_strAfReqType)){
            SBRException aSBRException = new SBRException();
            aSBRException.add(" Request Type:"+m_strAfReqType+". This action item is for SW Subscription Feature Request.");
            throw aSBRException;
        }
        // These three checks only add errors. The caller throws after checkDataAvailability has
        // also run.
        if(m_strAnnCodeName==null||m_strAnnCodeName.length()<=0){
            m_SBREx.add("ANNCODENAME is required.");
        }
        if(m_strAfBillingTemplate==null||m_strAfBillingTemplate.length()<=0){
            m_SBREx.add("BILLINGTEMPLATE is required.");
        }
        if(m_afRegTypeVec.size()<=0){
            m_SBREx.add("Registration Type not selected");
        }
    }

    @Override
    protected void resetVariables(){
        m_strAfOptFeature = "s00";
        m_strAfBillingTemplate = null;
        m_strAfMachType = null;
        m_strAfModel = null;
        m_strAfReqType = null;
        m_strAnnCodeName = null;
        m_afRegTypeVec = new Vector();
        m_afRTCodeVec = new Vector();
        m_eiList = new EANList();
    }

    @Override
    public byte[] viewMissing(Database db, Profile prof) throws SQLException, MiddlewareException, MiddlewareShutdownInProgressException, SBRException {
        db.debug(3," SWSUBSFEATINI30APDG viewMissing method");
        m_SBREx= new SBRException();
        resetVariables();
        // Nothing is saved when there is no PDG entity. Only a message is returned.
        if (m_eiPDG == null) {
            return ("PDG entity is null").getBytes();
        }

        // Extracts with EXTAFIRMT4, using the PDG entity as the only parent, to load its current
        // attributes and linked WG.
        ExtractActionItem xai = new ExtractActionItem(null, db, prof, "EXTAFIRMT4");
        EntityItem[] fakeParent = new EntityItem[1];
        fakeParent[0] = m_eiPDG;

        prof = m_utility.setProfValOnEffOn(db, prof);
        
        EntityList list = EntityList.getEntityList(db, prof, xai, fakeParent);
        // m_eiPDG is replaced by the freshly extracted item so that later attribute reads see the
        // new list.
        m_eiPDG = list.getParentEntityGroup().getEntityItem(m_eiPDG.getKey());

        // Only the first WG item is used as the root.
        EntityGroup eg = list.getEntityGroup("WG");
        if(eg!=null && eg.getEntityItemCount()>0) {
            m_eiRoot=eg.getEntityItem(0);
        }
        db.test(m_eiRoot!=null, "Work Group entity is null");
        checkPDGAttribute(db, prof, m_eiPDG);
        checkDataAvailability(db, prof, m_eiPDG);
        // Errors from attribute and availability checks are saved as Error status before throwing,
        // so checkMissingData never sees incomplete data.
        if (m_SBREx.getErrorCount() > 0) {
            m_utility.savePDGStatusXML(db,prof,m_eiPDG,"Error ",m_SBREx.toString(), getLongDescription());
            throw m_SBREx;
        }
        m_sbActivities = new StringBuffer();
        m_sbActivities.append("<PDGACTTIONITEM>"+getLongDescription()+"</PDGACTTIONITEM>");
        String strView = checkMissingData(db, prof, false).toString();
        // An empty report means nothing is missing, and it is replaced by the completion message.
        if(strView.length()>0){
        }else{
            strView = "Generating data is complete";
        }
        m_sbActivities.append(m_utility.getViewXMLString(strView));
        m_utility.savePDGViewXML(db,prof,m_eiPDG,m_sbActivities.toString());
        m_utility.savePDGStatusXML(db,prof,m_eiPDG,"Passed ","", getLongDescription());
        return strView.getBytes();
    }

    @Override
    public void executeAction(Database db, Profile prof) throws SQLException,MiddlewareException,MiddlewareShutdownInProgressException, SBRException {
        String strTrace = " SWSUBSFEATINI30APDG executeAction method";
        try {
            db.debug(3, strTrace);
            m_SBREx= new SBRException();
            resetVariables();
            // Returns without saving any status, because there is no entity to save it on.
            if (m_eiPDG == null) {
                System.out.println("PDG entity is null");
                return;
            }
            m_utility.savePDGStatusXML(db,prof,m_eiPDG,"Submitted ","", getLongDescription());

            ExtractActionItem xai = new ExtractActionItem(null, db, prof, "EXTAFIRMT4");
            EntityItem[] fakeParent = new EntityItem[1];
            fakeParent[0] = m_eiPDG;
            prof = m_utility.setProfValOnEffOn(db, prof);
            
            EntityList list = EntityList.getEntityList(db, prof, xai, fakeParent);
            m_eiPDG = list.getParentEntityGroup().getEntityItem(m_eiPDG.getKey());

            EntityGroup eg = list.getEntityGroup("WG");
            if(eg!=null && eg.getEntityItemCount()>0) {
                m_eiRoot=eg.getEntityItem(0);
            }
            db.test(m_eiRoot!=null, "Work Group entity is null");
            checkPDGAttribute(db, prof, m_eiPDG);
            checkDataAvailability(db, prof, m_eiPDG);
            if (m_SBREx.getErrorCount() > 0) {
                m_utility.savePDGStatusXML(db,prof,m_eiPDG,"Error ",m_SBREx.toString(), getLongDescription());
                throw m_SBREx;
            }
            m_utility.savePDGStatusXML(db,prof,m_eiPDG,"Running ","", getLongDescription());
            m_utility.resetActivities();
            m_sbActivities = new StringBuffer();
            m_sbActivities.append("<PDGACTTIONITEM>"+getLongDescription()+"</PDGACTTIONITEM>");
            // The returned report is discarded. Generation results reach the status through
            // m_utility's activities.
            checkMissingData(db, prof, true).toString();
            m_sbActivities.append(m_utility.getActivities().toString());
            m_utility.savePDGStatusXML(db,prof,m_eiPDG,"Complete ",m_sbActivities.toString(), getLongDescription());
        }catch (SBRException sbrex) {
            sbrex.printStackTrace();
            m_utility.savePDGStatusXML(db,prof,m_eiPDG,"Error ",sbrex.toString(), getLongDescription());
            throw sbrex;
        }catch (Exception ex) {
            ex.printStackTrace();
            m_utility.savePDGStatusXML(db,prof,m_eiPDG,"Error ",ex.toString(), getLongDescription());
            m_SBREx.add(ex.toString());
            throw m_SBREx;
        }
    }

    @Override
    protected boolean updatePdhMeta(Database db, boolean bTest) throws MiddlewareException {
        return true;
    }

    @Override
    protected void checkDataAvailability(Database db, Profile prof, EntityItem pdgItem) throws SQLException, MiddlewareException, MiddlewareShutdownInProgressException, SBRException {
        StringBuffer s = new StringBuffer();
        // Criteria are key=value pairs separated by semicolons, with the machine type and model
        // taken from the request.
        s.append("map_COFCAT=101;");
        s.append("map_COFSUBCAT=133;");
        s.append("map_COFGRP=150;");
        s.append("map_COFSUBGRP=010;");
        s.append("map_MACHTYPEATR="+m_strAfMachType+";");
        s.append("map_MODELATR="+m_strAfModel);
        String strSearchName = (String) m_saiList.get("MODEL");
        EntityItem aEntityItem[] = m_utility.dynaSearch(db, prof, m_eiPDG, strSearchName, "MODEL", s.toString());
        // A match count of zero or more than one is reported as an error. Only exactly one match
        // is stored for checkMissingData to use.
        if(aEntityItem.length<=0){
            m_SBREx.add("The MODEL with classifications SW-Subscription-Base-N/A, MACHTYPE="+m_strAfMachType+", MODEL="+m_strAfModel);
        }else if(aEntityItem.length>1){
            m_SBREx.add("There are "+aEntityItem.length+" existing MODELs with classifications SW-Subscription-Base, MACHTYPE="+m_strAfMachType+", MODEL="+m_strAfModel+", OPTFEATUREID="+m_strAfOptFeature);
        }else{
            m_eiList.put("APPBASE", aEntityItem[0]);
        }

        // The second search uses a different subcategory, drops COFSUBGRP and adds the option
        // feature ID.
        StringBuffer s1 = new StringBuffer();
        s1.append("map_COFCAT=101;");
        s1.append("map_COFSUBCAT=132;");
        s1.append("map_COFGRP=150;");
        s1.append("map_MACHTYPEATR="+m_strAfMachType+";");
        s1.append("map_MODELATR="+m_strAfModel+";");
        s1.append("map_OPTFEATUREID="+m_strAfOptFeature);
        aEntityItem = m_utility.dynaSearch(db, prof, m_eiPDG, strSearchName, "MODEL", s1.toString());
        if(aEntityItem.length<=0){
            m_SBREx.add("The MODEL with classifications SW-SubscrFeature-Base, MACHTYPE="+m_strAfMachType+", MODEL="+m_strAfModel+", OPTFEATUREID="+m_strAfOptFeature+
            " must be created before Initial MODEL.");
        }else if(aEntityItem.length>1){
            m_SBREx.add("There are "+aEntityItem.length+" existing MODELs with classifications SW-SubscrFeature-Base, MACHTYPE="+m_strAfMachType+", MODEL="+m_strAfModel+", OPTFEATUREID="+m_strAfOptFeature);
        }else{
            m_eiList.put("BASE", aEntityItem[0]);
            EANAttribute aEANAttribute = aEntityItem[0].getAttribute("BILLINGTEMPLATE");
            // Only the first selected BILLINGTEMPLATE flag on BASE is compared with the request's
            // billing template. If the attribute is absent or not a flag, no comparison is made.
            if (aEANAttribute != null && aEANAttribute instanceof EANFlagAttribute) {
                MetaFlag aMetaFlag[] = (MetaFlag[]) aEANAttribute.get();
                for (int x = 0; x < aMetaFlag.length; x++) {
                    if (aMetaFlag[x].isSelected()) {
                        String strBillTemplate = aMetaFlag[x].getLongDescription();
                        strBillTemplate = strBillTemplate.trim();
                        if(!strBillTemplate.equals(m_strAfBillingTemplate)){
                            m_SBREx.add(" Billing Template on the request must match Billing Template on the Base COMMERCIALOF "+strBillTemplate);
                        }
                        break;
                    }
                }
            }
        }
    }
}
