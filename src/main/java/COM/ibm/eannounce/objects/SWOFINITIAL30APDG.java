/*
 * Validates a software optional-feature request entity, finds the two existing MODEL entities it
 * depends on, and either reports the entities a template says are still missing or creates and
 * links them. viewMissing and executeAction follow the same sequence: resetVariables, extract the
 * request with EXTAFIRMT1, checkPDGAttribute, checkDataAvailability, then checkMissingData.
 * checkPDGAttribute must run before checkDataAvailability because the search keys are built from
 * the machine type, model and feature fields it fills. The methods share state through instance
 * fields: m_eiList caches found and created entities (including APPBASE and BASE), m_SBREx
 * collects errors, and m_sbActivities accumulates the status XML. When creating, checkMissingData
 * passes the template's request text to generateDataII, which queues root links in
 * m_vctReturnEntityKeys and m_opList and sends them in one batch at the end.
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
 * These classes represent logical chunks of work
 */

public class SWOFINITIAL30APDG extends PDGActionItem {
    static final long serialVersionUID = 20011106L;

    /**
     * Request values copied from the PDG entity by checkPDGAttribute and cleared by
     * resetVariables; the flag-backed ones hold the trimmed long description of the selected flag.
     */
    private String m_strAfReqType = null;
    /**
     * Default OPTFEATUREID, used in the BASE search and in the OFID template parameter until the
     * request supplies its own; resetVariables restores it.
     */
    private String m_strAfOptFeature = "f00";
    private String m_strAfBillingTemplate = null;
    private String m_strAfMachType = null;
    private String m_strAfModel = null;
    private String m_strAfCreateMES = null;
    private String m_strAnnCodeName = null;


    /**
     * Root relator keys queued by linkRoot request lines in generateDataII and linked in one batch
     * when parsing ends, or when an SBRException stops it.
     */
    private Vector m_vctReturnEntityKeys = new Vector();

    /**
     * Entities already queued for a root link, so a second linkRoot line for the same entity adds
     * no duplicate key.
     */
    private EANList m_opList = new EANList();



    public String getVersion() {
        return new String("$Id: SWOFINITIAL30APDG.java,v 1.18 2008/09/05 21:25:48 devuser Exp $");
    }

    public SWOFINITIAL30APDG(EANMetaFoundation _mf, SWOFINITIAL30APDG _swref) throws MiddlewareRequestException {
        super(_mf, _swref);
    }

    public SWOFINITIAL30APDG(EANMetaFoundation _mf, Database db, Profile prof, String _key)
        throws SQLException, MiddlewareException, MiddlewareRequestException {

        super(_mf, db, prof, _key);
    }


    /**
     * The brief flag does not change the output; the text is built only from key, description,
     * purpose and entity type.
     */
    public String dump(boolean brief) {
        StringBuffer strbResult = new StringBuffer();
        strbResult.append("SWOFINITIAL30APDG:" + getKey() + ":desc:" + getLongDescription());
        strbResult.append(":purpose:" + getPurpose());
        strbResult.append(":entitytype:" + this.getEntityType() + "/n");
        return strbResult.toString();
    }
    public String getPurpose() {
        return "SWOFINITIAL30APDG";
    }
    /**
     * Runs one instruction per line of sbReq, each split on '|' into parent, row, action,
     * attribute[:spec], find type and file fields. htParentID maps a row number (as a string) to
     * the entity found or created for that row. A line with an empty parent field, or whose parent
     * matches, therefore attaches to the entity from row minus one, which chains a template's rows
     * into a tree.
     */
    protected void generateDataII(Database db, Profile prof, StringBuffer sbReq, String strReqType)
                                  throws SQLException, MiddlewareException,
        MiddlewareShutdownInProgressException, SBRException {
        String strMethodName = "SWOFINITIAL30APDG generateDataII";
        //SWOPartNumbers Request Format
        //|Parent Entity Name|Row|Action|Attribute|FindType Autolink|Value or LinkSwitch;SetClause
          // if it is create, link the new in Parent Action OPICMAction, if it found an existing, link to parent
        try {
            StringTokenizer st1 = new StringTokenizer(sbReq.toString(), "\n");
            //for linkParentAtb Autolink
            Hashtable htParentID = new Hashtable();

            // Each token is one instruction line, handled in order, because later rows read
            // entities recorded for earlier rows.
            while (st1.hasMoreTokens()) {
                String strReq = st1.nextToken();
                StringTokenizer st2 = new StringTokenizer(strReq, "|");

                // A line with no '|' tokens is skipped; a line with too few fields makes a later
                // nextToken call throw NoSuchElementException.
                if (st2.hasMoreTokens()) {

                    ////|Parent Entity Name|Row|Action|Attribute|FindType Autolink|Value or LinkSwitch;SetClause
                    String strParent = st2.nextToken().trim();
                    // A non-numeric row field throws NumberFormatException, which the SBRException
                    // handler below does not catch, so queued root links are not sent in that
                    // case.
                    int iRow = Integer.parseInt(st2.nextToken());
                    String strAct = st2.nextToken().trim();


                    EntityItem eiParent = null;
                    if (strParent != null && strParent.length() > 0) {
                        // The parent field is "TYPE-ID"; for example "MODEL-123" gives type MODEL
                        // and id 123.
                        StringTokenizer stP = new StringTokenizer(strParent, "-");
                        if (stP.hasMoreTokens()) {
                            String strEntityType = stP.nextToken();
                            int iEntityID = Integer.parseInt(stP.nextToken());

                            // The previous row's entity is preferred, but only when its key equals
                            // type plus id, for example "MODEL123".
                            eiParent = (EntityItem) htParentID.get(iRow-1+"");
                            if (eiParent!=null && !eiParent.getKey().equals(strEntityType+iEntityID)){
                                eiParent = null;
                            }

                            if (eiParent == null) {
                                // Next comes an entity cached under that type-plus-id key.
                                eiParent = (EntityItem) m_eiList.get(strEntityType
                                    + iEntityID);
                            }
                            if (eiParent == null) {
                                // Last comes an entity cached under the bare type name, again kept
                                // only when its key matches type plus id.
                                eiParent = (EntityItem) m_eiList.get(strEntityType);
                                if (eiParent!=null && !eiParent.getKey().equals(strEntityType+iEntityID)){
                                    eiParent = null;
                                }
                            }
                            if (eiParent == null) {
                                // With no cached match, a detached EntityItem is built from type
                                // and id alone, with no entity group.
                                eiParent = new EntityItem(null, prof, strEntityType, iEntityID);

                            }
                        }
                    }else {
                       // With no parent named, the previous row's entity is used; on the first
                       // row, or when nothing was recorded for the previous row, this is null.
                       eiParent = (EntityItem)htParentID.get(iRow-1+"");
                    }

                    ////|Parent Entity Name|Row|Action|Attribute|FindType Autolink|Value or LinkSwitch;SetClause
                    String strAttribute = st2.nextToken();
                    String strAtb = strAttribute;
                    String strSpec = "";
                    // Only the first colon splits the field; for example "ATR:map_X=1" gives
                    // attribute "ATR" and spec "map_X=1".
                    int iPos = strAttribute.indexOf(":");
                    if (iPos > -1) {
                        strAtb = strAttribute.substring(0, iPos);
                        strSpec = strAttribute.substring(iPos + 1);
                    }

                    ////|Parent Entity Name|Row|Action|Attribute|FindType Autolink|Value or LinkSwitch;SetClause
                    String strFindType = st2.nextToken();
                    String strFile = st2.nextToken();
                    int iPosFind = strFindType.indexOf("find");

                    EntityItem eiAuto = null;

                    // A search runs only when the find type contains "find" and the spec contains
                    // "map".
                    if (iPosFind > -1 && strSpec.indexOf("map") >= 0) {
                        // Takes the text from index 4 up to the first '='; for spec "map_A:B=1"
                        // this is "A:B", and the colon selects dynaSearchII. A spec whose '=' is
                        // missing or comes before index 4 throws StringIndexOutOfBoundsException.
                        String strID = strSpec.substring(4, strSpec.indexOf("="));

                        // The cached list is checked first, so the database is searched only for
                        // entities not already loaded.
                        eiAuto = m_utility.findEntityItem(m_eiList, strAtb, strSpec);
                        if (eiAuto == null) {

                            String strTabName = (String) m_saiList.get(strAtb);
                            EntityItem[] aeiAuto = null;
                            if (strID.indexOf(":") >= 0) {
                                aeiAuto = m_utility.dynaSearchII(db, prof,
                                    m_eiPDG,
                                    strTabName,
                                    strAtb,
                                    strSpec);
                            }
                            else {
                                aeiAuto = m_utility.dynaSearch(db, prof,
                                                               m_eiPDG,
                                                               strTabName,
                                                               strAtb,
                                                               strSpec);
                            }
                            // When the search returns several entities, only the first is used and
                            // cached.
                            if (aeiAuto.length > 0) {
                                eiAuto = aeiAuto[0];
                                m_eiList.put(eiAuto);
                            }

                            // Only an entity found by the database search is recorded for this
                            // row; one returned by findEntityItem from the cache is not.
                            if (eiAuto != null) {
                                htParentID.put(iRow+"", eiAuto);
                            }

                        }

                    }
                    OPICMList ol;
                    // A linkParent line needs both a found entity and a parent; otherwise nothing
                    // is linked and the line does nothing more.
                    if (strFindType.indexOf("linkParent") > -1 && eiAuto!=null) {
                        if (eiParent != null) {
                        	 EntityItem[] eiaLinkEntity = null;
                        	 // With action "U" the found entity is passed first and the parent
                        	 // goes in the array; for other actions the roles are swapped. In both
                        	 // cases the file field is passed as the link argument.
                        	 if (strAct.equals("U")) {
                                 eiaLinkEntity = new EntityItem[]{eiParent};
                                 //eiChild linkParent eiParent
                                 ol = m_utility.linkEntities(db, prof, eiAuto,
                                               eiaLinkEntity, strFile);
                        	 }else {
                                 eiaLinkEntity = new EntityItem[]{eiAuto};
                                 //eiChild linkParent eiParent
                                 ol = m_utility.linkEntities(db, prof, eiParent,
                                               eiaLinkEntity, strFile);

                        	 }

                         // Each ReturnRelatorKey in the result is loaded as a full EntityItem and
                         // cached in m_eiList, so later rows and lookups can find the new relator.
                         for (int i = 0; i < ol.size(); i++) {
                            Object objOpc = ol.getAt(i);

							if (objOpc instanceof ReturnRelatorKey) {
								ReturnRelatorKey rrk = (ReturnRelatorKey) objOpc;
								String strNewEntitytype = rrk.getEntityType();
								// An entity group already known to the utility is reused;
								// otherwise an "Edit" group is built for the returned type.
								EntityGroup eg = m_utility.getEntityGroup(strNewEntitytype);
								if (eg == null) {
									eg = new EntityGroup(null, db, prof, strNewEntitytype, "Edit", false);
								}
								//make it future get
								prof = m_utility.setProfValOnEffOn(db, prof);
								// prof has just been replaced by setProfValOnEffOn. This local
								// profile stays in effect for the rest of generateDataII,
								// including later searches, creates and the final batch link.
								EntityItem eiNew = new EntityItem(eg, prof, db,rrk.getEntityType(), rrk.getReturnID());
								m_eiList.put(eiNew);
							} //if (objOpc instanceof ReturnRelatorKey)
                         }//for link

                        }
                    }else if (strFindType.indexOf("create") > -1) {
                        // The entity type is the part of the file field before '['; for example
                        // "MODEL[x]" gives "MODEL". Without a bracket, the whole field is used.
                        String strEntity = "";
                        int iPosEntity = strFile.indexOf("[");
                        if (iPosEntity > -1) {
                            strEntity = strFile.substring(0, iPosEntity);
                        }else {
                            strEntity = strFile;
                        }

                        // A create line with no resolvable parent is created under the WG root
                        // entity.
                        if (eiParent == null) {
                            eiParent = m_eiRoot;
                        }
                        OPICMList AttrList = m_utility.getAttributeListForCreate(strAtb, strSpec, strFile);
                        String strTabName = (String)m_caiList.get(strEntity);

                        // For action "U", the attribute list is rebuilt with an empty file
                        // argument, and the table name is looked up by the attribute instead of by
                        // the entity type.
                        if (strAct.equals("U")) {
                            AttrList = m_utility.getAttributeListForCreate(strAtb, strSpec, "");
                            strTabName = (String)m_caiList.get(strAtb);
                        }
                        EntityItem ei = m_utility.createEntityByRST(db, prof, eiParent, AttrList, strTabName, strEntity, strAtb);
                        // The failing request line is passed to db.test as the message when
                        // creation returned null.
                        db.test(ei != null,
                                " ei is null for: " +strReq);

                        // Recording the new entity under its row lets the next row, when its
                        // parent field is empty, attach to it.
                        htParentID.put(iRow+"", ei);
                        m_eiList.put(ei);
                        // For action "U", the new entity is also linked to its parent, and any
                        // relators that come back are cached as in the linkParent branch.
                        if (strAct.equals("U")) {

                            EntityItem[] eiaLinkEntity = {eiParent};

                             //eiChild linkParent eiParent
                             ol = m_utility.linkEntities(db, prof, ei,
                                               eiaLinkEntity, strFile);


                         // A null link result is only logged at debug level 4; the line still
                         // continues to the linkRoot check.
                         if (ol!=null){
                         for (int i = 0; i < ol.size(); i++) {
                            Object objOpc = ol.getAt(i);
                            if (objOpc instanceof ReturnRelatorKey) {
                                ReturnRelatorKey rrk = (ReturnRelatorKey) objOpc;
                                String strNewEntitytype = rrk.getEntityType();
                                EntityGroup eg = m_utility.getEntityGroup(strNewEntitytype);
                                if (eg == null) {
                                    eg = new EntityGroup(null, db, prof, strNewEntitytype, "Edit", false);
                                }
                                //make it future get
                                prof = m_utility.setProfValOnEffOn(db, prof);
                                EntityItem eiNew = new EntityItem(eg, prof, db,
                                    rrk.getEntityType(), rrk.getReturnID());
                                m_eiList.put(eiNew);
                            } //if
                         } //for

                         } else {
                          db.debug(4, strMethodName+"create OPICMList ol is null from link");
                         }

                        }
                        // The relator type is the text after the first '_' in the "linkRoot"
                        // token, which ends at the next ';'. For example, find type
                        // "create;linkRoot_ABC;x" gives s1 "linkRoot_ABC" and rootAttr "ABC".
                        int iPosLink = strFindType.indexOf("linkRoot");
                        if (iPosLink > -1) {
                            String s1 = strFindType.substring(iPosLink);
                            int iPosSemi = s1.indexOf(";");
                            if (iPosSemi > -1) {
                                s1 = s1.substring(0, iPosSemi);
                            }
                            String rootAttr = "";
                            int iPosAT = s1.indexOf("_");
                            if (iPosAT > -1) {
                                rootAttr = s1.substring(iPosAT + 1);

                                if (rootAttr != null && m_opList.get(ei) == null) {

                                    // The key uses id -1, with the root as parent and the new
                                    // entity as child; it is only queued here and sent after all
                                    // lines are processed.
                                    m_vctReturnEntityKeys.addElement(new ReturnRelatorKey(rootAttr, -1,
                                        m_eiRoot.getEntityType(),
                                        m_eiRoot.getEntityID(),
                                        ei.getEntityType(),
                                        ei.getEntityID(), true));

                                    m_opList.put(ei);
                                }
                            }
                        }


                    }


                }

            }

            // All queued root links are sent in a single call once every line has been handled.
            if (m_vctReturnEntityKeys.size() > 0) {
                m_utility.link(db, prof, m_vctReturnEntityKeys);
            }

        }
        catch (SBRException sbrx) {
            // On an SBRException, root links for entities created before the failure are still
            // made, and then the exception is rethrown. Other exception types skip this step.
            if (m_vctReturnEntityKeys.size() > 0) {
                m_utility.link(db, prof, m_vctReturnEntityKeys);
            }
            throw sbrx;
        }

    }

    /**
     * Chooses a template file from the billing template and asks TestPDGII which entities it still
     * lacks. When bCreated is true, that same request text is passed to generateDataII to create
     * the entities. The text is returned either way, so an empty result means nothing was pending.
     * Callers reach this only when m_SBREx has no errors, which guarantees a non-empty billing
     * template. APPBASE is in m_eiList only when checkDataAvailability found exactly one match.
     */
    protected StringBuffer checkMissingData(Database db, Profile prof, boolean bCreated) throws SQLException, MiddlewareException, MiddlewareShutdownInProgressException, SBRException {
        String strMethodName = " SWOFINITIAL30APDG checkMissingData method";
        StringBuffer sbReturnReq = new StringBuffer();
        db.debug(3, strMethodName);

        EntityItem eiParent = (EntityItem)m_eiList.get("APPBASE");
        String strFile = "";
        // IPLA06 has two templates, and a create-MES value of exactly "Yes" selects the other one.
        // Any billing value not listed falls through to the generic template.
        if (m_strAfBillingTemplate.equals("IPLA06")) {
            strFile = "PDGtemplates/OptFeatureBTIPLA06_2_30a.txt";
            if (m_strAfCreateMES != null && m_strAfCreateMES.equals("Yes")) {
                strFile = "PDGtemplates/OptFeatureBTIPLA06_1_30a.txt";
            }
        }else if (m_strAfBillingTemplate.equals("IPLA22")) {
            strFile = "PDGtemplates/OptFeatureBTIPLA22_30a.txt";
        }else if (m_strAfBillingTemplate.equals("IPLA25")) {
            strFile = "PDGtemplates/OptFeatureBTIPLA25_30a.txt";
        }else if (m_strAfBillingTemplate.equals("NOBILLING")){
           // NOBILLING returns an empty buffer without recording any template, so callers treat
           // the run as having nothing pending.
           return sbReturnReq;
        }else {
            strFile = "PDGtemplates/OptFeatureBT_30a.txt";
        }
        m_sbActivities.append("<TEMPLATEFILE>" + strFile + "</TEMPLATEFILE>\n");

        // Parameters passed to the template: the request entity, the WG root, the feature id
        // produced from OPTFEATUREID, and the GENAREASELECTION attribute name under GEOIND.
        OPICMList attrParas = new OPICMList();
        attrParas.put("PDG", m_eiPDG);
        attrParas.put("WG", m_eiRoot);
        attrParas.put("OFID",m_utility.getOptFeatIDAbr(m_strAfOptFeature));
        attrParas.put("GEOIND","GENAREASELECTION");
        Profile prof1 = m_utility.setProfValOnEffOn(db, prof);
        TestPDGII tpdg = new TestPDGII(db, prof1, eiParent, attrParas,m_PDGxai, strFile);

        // The same profile (prof1) is used for both the missing-entity check and the creation, so
        // the two work from the same profile settings.
        StringBuffer sbGen = tpdg.getMissingEntities();
        if (bCreated) {
            generateDataII(db, prof1, sbGen, "");
        }

        sbReturnReq.append(sbGen.toString());
        return sbReturnReq;

    }

    /**
     * Reads every attribute of the request entity. A text attribute yields its trimmed value. A
     * single flag or status yields the first selected flag's description, and a multi flag yields
     * all selected descriptions. The value is then stored according to the attribute key.
     * AFSUPPLYTEMPLATE and OSLEVEL are read but ignored. A wrong request type throws at once in a
     * new SBRException, without the errors already collected. Missing ANNCODENAME or billing
     * template is only added to m_SBREx, which callers check afterwards.
     */
    protected void checkPDGAttribute(Database db, Profile prof, EntityItem _eiPDG) throws SQLException, MiddlewareRequestException, MiddlewareException,
        SBRException,MiddlewareShutdownInProgressException {
        for (int a = 0; a < _eiPDG.getAttributeCount(); a++) {
            EANAttribute att = _eiPDG.getAttribute(a);
            String strAtt = "";
            String strFlagCode = "";
            Vector vctFlagValues = new Vector();
            if (att instanceof EANTextAttribute) {
                // The text attribute's value is cast to String and trimmed, and is used only by
                // keys read through strAtt, such as OPTFEATUREID and MODELATR.
                strAtt = ((String) att.get()).trim();
            }
            else if (att instanceof EANFlagAttribute) {

                if (att instanceof SingleFlagAttribute || att instanceof StatusAttribute) {
                    MetaFlag amf[] = (MetaFlag[]) att.get();
                    for (int i = 0; i < amf.length; i++) {
                        if (amf[i].isSelected()) {
                            strFlagCode = amf[i].getLongDescription().trim();
                            break;
                        }
                    }
                }
                else if (att instanceof MultiFlagAttribute) {

                    MetaFlag amf[] = (MetaFlag[]) att.get();
                    for (int i = 0; i < amf.length; i++) {
                        if (amf[i].isSelected()) {
                            vctFlagValues.addElement(amf[i].getLongDescription().trim());

                        }
                    }

                }

            }
            if (att.getKey().equals("AFSWREQTYPE")) {
                m_strAfReqType = strFlagCode;
            }
            else if (att.getKey().equals("AFSUPPLYTEMPLATE")) {

            }
            else if (att.getKey().equals("OPTFEATUREID")) {
              // Format problems in the feature id are added to m_SBREx rather than thrown, so
              // later checks still run.
              m_SBREx= m_utility.checkOptFeatureIDFormat(strAtt, 0, false, m_SBREx);
              m_strAfOptFeature = strAtt;
            }

            else if(att.getKey().equals("AFBILLINGTEMPLATE")) {
              m_strAfBillingTemplate = strFlagCode;

            }
            else if(att.getKey().equals("MACHTYPEATR")) {
              m_strAfMachType = strFlagCode;
            }
            else if (att.getKey().equals("MODELATR")) {
              m_strAfModel = strAtt;
            }
            else if (att.getKey().equals("OSLEVEL")) {

            }
            else if(att.getKey().equals("AFSWCREATEMES")) {
                m_strAfCreateMES = strFlagCode;
            }
            else if(att.getKey().equals("GENAREASELECTION")) {

                // All selected area flags are checked together for overlap, and any problem is
                // added to m_SBREx.
                m_SBREx = m_utility.checkGenAreaOverlap(vctFlagValues, m_SBREx);
            }else if(att.getKey().equals("ANNCODENAME")) {
                m_strAnnCodeName = strFlagCode;
            }



        }
        // The request type must equal "SWOptFeature" exactly; a null or empty value fails this
        // check as well.
        if (!"SWOptFeature".equals(m_strAfReqType)) {
          SBRException sbr = new SBRException();
          sbr.add(" Request Type:" + m_strAfReqType +
                 ". This action item is for SW Optional Feature Request.");
          throw sbr;

        }
        if (m_strAnnCodeName==null || m_strAnnCodeName.length()<=0) {
            m_SBREx.add("ANNCODENAME is required.");
        }
        if (m_strAfBillingTemplate==null || m_strAfBillingTemplate.length()<=0) {
            m_SBREx.add("BILLINGTEMPLATE is required.");
        }


    }
    /**
     * Clears every per-run value so a reused action item does not carry over request values,
     * cached entities or queued links. Both viewMissing and executeAction call it before anything
     * else. m_eiRoot and m_eiPDG are not reset here.
     */
    protected void resetVariables() {
        m_strAfReqType = null;
        m_strAfOptFeature = "f00";
        m_strAfBillingTemplate = null;
        m_strAfMachType = null;
        m_strAfModel = null;
        m_strAnnCodeName = null;
        m_strAfCreateMES = null;
        m_vctReturnEntityKeys = new Vector();

        m_vctReturnEntityKeys = new Vector();
        m_eiList = new EANList();
        m_opList = new EANList();
    }
    /**
     * Report-only path: validates the request and returns the text of missing entities without
     * creating anything. On validation errors it saves an Error status and throws m_SBREx.
     * Otherwise it saves the view XML and a Passed status. The returned bytes use the platform
     * default charset.
     */
    public byte[] viewMissing(Database db, Profile prof)throws SQLException, MiddlewareException, MiddlewareShutdownInProgressException, SBRException {
        db.debug(3, " SWOFINITIAL30APDG viewMissingData method");
        m_SBREx = new SBRException();
        resetVariables();
        if (m_eiPDG == null) {
            return "PDG entity is null".getBytes();
        }

        Profile profOpWG = m_utility.setProfValOnEffOn(db, prof);
         EntityList elPDG = EntityList.getEntityList(db,
             profOpWG,
             new ExtractActionItem(null, db, profOpWG,
                                   "EXTAFIRMT1"),
             new EntityItem[] {
             m_eiPDG});
         // The request entity is replaced by its extracted copy, so later attribute reads use the
         // data returned by the extract.
         m_eiPDG = elPDG.getParentEntityGroup().getEntityItem(m_eiPDG.
                  getKey());
         EntityGroup egRoot = (EntityGroup)elPDG.getEntityGroup("WG");

         // The root is the first WG entity in the extract; when there is none, m_eiRoot keeps
         // whatever value it already had.
         if (egRoot != null && egRoot.getEntityItemCount() > 0) {
             m_eiRoot = egRoot.getEntityItem(0);
         }
        checkPDGAttribute(db, profOpWG, m_eiPDG);
        checkDataAvailability(db, profOpWG, m_eiPDG);
        if (m_SBREx.getErrorCount() > 0) {
            m_utility.savePDGStatusXML(db, profOpWG, m_eiPDG, "Error ", m_SBREx.toString(), this.getLongDescription());
            throw m_SBREx;
        }
        m_sbActivities = new StringBuffer();
        m_sbActivities.append("<PDGACTTIONITEM>" + this.getLongDescription() + "</PDGACTTIONITEM>");
        // bCreated is false, so checkMissingData only lists missing entities and never calls
        // generateDataII.
        String strMissingEntities4Creation =  checkMissingData(db, profOpWG,false).toString();

        // When run by an SPDG, an empty result stays empty instead of becoming the completion
        // message.
        if (!runBySPDG() &&
            strMissingEntities4Creation.length() <= 0){
            strMissingEntities4Creation = "Generating data is complete";
        }
        m_sbActivities.append(m_utility.getViewXMLString(strMissingEntities4Creation));
        m_utility.savePDGViewXML(db, profOpWG, m_eiPDG, m_sbActivities.toString());
        m_utility.savePDGStatusXML(db, profOpWG, m_eiPDG,
                                   "Passed ", "", this.getLongDescription());
        //inform user what need to be created
        return strMissingEntities4Creation.getBytes();
    }
        /**
         * Creating path. The status moves from Submitted to Running to Complete, or to Error when
         * an SBRException or MiddlewareException occurs; both are saved and rethrown. A null
         * request entity prints a message and returns without saving any status. After a
         * successful run, the "(ok)" outcomes are still reported by throwing m_SBREx: nothing was
         * pending and the run was not from an SPDG, or the billing template needs manual billing
         * codes.
         */
        public void executeAction(Database db, Profile prof) throws SQLException, MiddlewareException, MiddlewareShutdownInProgressException,
                SBRException {
            String strMethodName = " SWOFINITIAL30APDG executeAction method";
            String strErrorMessage = "";
            String strPendingChanges;
            try{
            db.debug(3, strMethodName);
            m_SBREx = new SBRException();
            resetVariables();

            if (m_eiPDG == null) {
                System.out.println("PDG entity is null");
                return;
            }
            //treated as just current
            prof = m_utility.setProfValOnEffOn(db, prof);
            m_utility.savePDGStatusXML(db, prof, m_eiPDG, "Submitted ", "", this.getLongDescription());
            EntityList elPDG = EntityList.getEntityList(db,
                prof,
                new ExtractActionItem(null, db, prof,
                                      "EXTAFIRMT1"),
                new EntityItem[] {
                m_eiPDG});
            m_eiPDG = elPDG.getParentEntityGroup().getEntityItem(m_eiPDG.
                     getKey());
            EntityGroup egRoot = (EntityGroup)elPDG.getEntityGroup("WG");

            if (egRoot != null && egRoot.getEntityItemCount() > 0) {
                m_eiRoot = egRoot.getEntityItem(0);
            }
            checkPDGAttribute(db, prof, m_eiPDG);

            checkDataAvailability(db, prof, m_eiPDG);
            if (m_SBREx.getErrorCount() > 0) {
                m_utility.savePDGStatusXML(db, prof, m_eiPDG, "Error ", m_SBREx.toString(), this.getLongDescription());
                throw m_SBREx;
            }
            m_utility.savePDGStatusXML(db, prof, m_eiPDG, "Running ", "", this.getLongDescription());
            // Activities collected by the utility are cleared before creation, so the Complete
            // status lists only this run's work.
            m_utility.resetActivities();
            m_sbActivities = new StringBuffer();

            m_sbActivities.append("<PDGACTTIONITEM>" + this.getLongDescription() + "</PDGACTTIONITEM>");
            strPendingChanges = checkMissingData(db, prof, true).toString();
            m_sbActivities.append(m_utility.getActivities().toString());
            m_utility.savePDGStatusXML(db, prof, m_eiPDG, "Complete ", m_sbActivities.toString(),
                                       this.getLongDescription());

        }
       catch (SBRException x) {
      x.printStackTrace();
      m_utility.savePDGStatusXML(db, prof, m_eiPDG, "Error ", x.toString(),
                                 this.getLongDescription());
      throw x;
     }
     catch (MiddlewareException _mwx) {
      _mwx.printStackTrace();
         m_utility.savePDGStatusXML(db, prof, m_eiPDG, "Error ", _mwx.toString(),
                                    this.getLongDescription());

         throw _mwx;

    }
            // strPendingChanges is always assigned here, because both catch blocks rethrow.
            if (strPendingChanges.length() <= 0) {
                if (!runBySPDG()) {
                  m_SBREx.add("Generating data is complete.  No data created during this run. (ok)");
                        throw m_SBREx;
                }
            }else {
                this.setDataCreated(true);
                // Only these four billing templates are accepted without a message; any other
                // value reports that billing codes must be added manually.
                if (m_strAfBillingTemplate.equals("IPLA06") ||
                    m_strAfBillingTemplate.equals("IPLA22") ||
                    m_strAfBillingTemplate.equals("IPLA25") ||
                    m_strAfBillingTemplate.equals("NOBILLING")){
                  //wait until all data is created;
                }else {
                    m_SBREx.add("Billing codes must be added manually. (ok)");
                    throw m_SBREx;
                }

            }
        }



        /**
         * Runs two MODEL searches, each with a key chain of ';'-separated "map_ATTR=value" pairs.
         * The first, without a feature id, must find exactly one entity, which is cached as
         * APPBASE. The second adds OPTFEATUREID and must find exactly one entity, cached as BASE.
         * A search that finds no entity adds an error only when the run is not from an SPDG. A
         * search that finds several entities always adds an error that includes the count. A null
         * machine type or model is concatenated as the text "null".
         */
        protected void checkDataAvailability(Database db, Profile prof, EntityItem _eiPDG) throws SQLException, MiddlewareException, MiddlewareShutdownInProgressException,
            SBRException {
            StringBuffer strbRootKeyChain = new StringBuffer();

            //Get Appbase for this request
            strbRootKeyChain.append("map_COFCAT=101;");
            strbRootKeyChain.append("map_COFSUBCAT=127;");
            strbRootKeyChain.append("map_COFGRP=150;");
            strbRootKeyChain.append("map_COFSUBGRP=010;");
            strbRootKeyChain.append("map_MACHTYPEATR=" + m_strAfMachType+";");
            strbRootKeyChain.append("map_MODELATR=" + m_strAfModel+";");
            //check root exist - tab name and atrribute key
            String strTabNameForAV = (String)m_saiList.get("MODEL");
            Profile profPAND0 = m_utility.setProfValOnEffOn(db, prof);
    //need root for create after search, need build key chain for search
            EntityItem[] aeiParent = m_utility.dynaSearch(db, profPAND0, m_eiPDG,
                strTabNameForAV,
                "MODEL",
                strbRootKeyChain.toString());
           //put the eiRoot into cache
           if (aeiParent.length <= 0) {
             if (!runBySPDG()) {
               m_SBREx.add("The MODEL with clasifications SW-Application-Base-N/A, MACHTYPE=" + m_strAfMachType + ", MODELATR=" +
                           m_strAfModel + " must be created before Initial MODEL.");
            }
           }
           else if (aeiParent.length > 1) {
               m_SBREx.add("There are " + aeiParent.length +
                           " existing MODELs with clasifications SW-Application-Base-N/A, MACHTYPE=" + m_strAfMachType + ", MODELATR=" +
                           m_strAfModel);
           }else {
               m_eiList.put("APPBASE", aeiParent[0]);
           }
           //find the existing base MODEL with OPTFEATUREID
           strbRootKeyChain.setLength(0);
           strbRootKeyChain.append("map_COFCAT=101;");
           strbRootKeyChain.append("map_COFSUBCAT=130;");
           strbRootKeyChain.append("map_COFGRP=150;");
           strbRootKeyChain.append("map_MACHTYPEATR=" + m_strAfMachType+";");
           strbRootKeyChain.append("map_MODELATR=" + m_strAfModel+";");
           strbRootKeyChain.append("map_OPTFEATUREID=" + m_strAfOptFeature);
           Profile profPAND1 = m_utility.setProfValOnEffOn(db, profPAND0);
    //need root for create after search, need build key chain for search
           EntityItem[] aeiParentBase = m_utility.dynaSearch(db, profPAND1, m_eiPDG,
                                      strTabNameForAV, "MODEL", strbRootKeyChain.toString());

    //put the eiRoot into cache
           if (aeiParentBase.length <= 0) {
                   if (!runBySPDG()) {
               m_SBREx.add("The MODEL with clasifications SW-OptionalFeature-Base, MACHTYPE=" + m_strAfMachType + ", MODEL=" + m_strAfModel +
                       ", OPTFEATUREID=" + m_strAfOptFeature + " must be created before Initial Commercial Offering.");
                   }
           }
           else if (aeiParentBase.length > 1) {
                   m_SBREx.add("There are " + aeiParentBase.length +
                           " existing MODELs with clasifications SW-OptionalFeature-Base, MACHTYPE=" + m_strAfMachType + ", MODEL=" + m_strAfModel +
                           ", OPTFEATUREID=" + m_strAfOptFeature);
           }else {
               // The base's billing template is compared with the request's. Only the first
               // selected flag is checked, and the method returns right after that check whether
               // or not the values match. When the attribute is missing, is not a flag, or has no
               // flag selected, no check is made.
               m_eiList.put("BASE", aeiParentBase[0]);

               //Check Billing Template eiAppBase and eiBase should be the same
               EANAttribute eaBT = aeiParentBase[0].getAttribute("BILLINGTEMPLATE");
               if (eaBT !=null && eaBT instanceof EANFlagAttribute) {
                   EANFlagAttribute eaFlag = (EANFlagAttribute)eaBT;
                   String str="";
                   MetaFlag[] mf = (MetaFlag[])eaFlag.get();
                   for (int i =0;i<mf.length; i++){
                       if (mf[i].isSelected()) {
                           str = mf[i].getLongDescription().trim();
                           if (!str.equals(m_strAfBillingTemplate)){
                              m_SBREx.add(" Billing Template on the request must match Billing Template on the Base MODEL " + str);
                           }
                           return;
                       }

                   }
               }





           }


        }




}
