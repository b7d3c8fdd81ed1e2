/*
 * Runs the refresh and generate actions for a software support product request entity. viewMissing
 * and executeAction both clear per-run state, reload the request through an extract, and read its
 * attributes with checkPDGAttribute, which stores machine type, model, feature and request type in
 * fields and collects validation errors in m_SBREx. checkMissingData then finds the base
 * COMMERCIALOF matching those fields, runs the SuppProd template through TestPDG and gets back one
 * text line per missing entity. Only executeAction passes refresh, so only it has generateData
 * walk those lines to find, create and link entities and finally link the collected return
 * relators from the offering project. Progress is saved on the request as status XML.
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
 * 2 actions refresh and generate
 * 3 PDG objects: OFPROJ, COF and AVAIL
 */

public class SWSuppProdPDG extends PDGActionItem {
    static final long serialVersionUID = 20011106L;
	/**
	 * Feature id read from OPTFEATUREID; its last two characters become the OFID2 template value,
	 * and the three-character default keeps that substring valid before the attribute is read.
	 */
	private String m_strAfOptFeature = "p00";
	private String m_strAfMachType = null;
	private String m_strAfModel = null;
	private String m_strAfReqType = null;
	private String m_strAnnCodeName = null;
	/**
	 * Caches AVAIL entities by geography value so later rows naming the same geography reuse one
	 * entity instead of searching or creating again; resetVariables clears it.
	 */
	private EANList m_availList = new EANList();
	/**
	 * Return relator keys from the offering project to created entities, linked in one batch at
	 * the end of generateData.
	 */
	private Vector m_vctReturnEntityKeys = new Vector();
	/**
	 * Entities already queued in m_vctReturnEntityKeys, so a created entity gets its return
	 * relator queued only once even if several rows ask for it.
	 */
	private EANList m_opList = new EANList();
    public String getVersion(){
        return  new String("$Id: SWSuppProdPDG.java,v 1.25 2008/11/13 18:28:41 devuser Exp $");
    }
    /**
     * SWSuppProdPDG
     *
     * @param emf
     * @param pdg
     */
    public SWSuppProdPDG(EANMetaFoundation emf, SWSuppProdPDG pdg) throws MiddlewareRequestException{
        super(emf,pdg);
    }
    /**
    * SWSuppProdPDG
    *
    * @param _emf
    * @param _db
    * @param _prof
    * @param _strKey
    */
    public SWSuppProdPDG(EANMetaFoundation _emf, Database _db,
            Profile _prof, String _strKey) throws SQLException,
            MiddlewareException,MiddlewareRequestException {
        super(_emf,_db,_prof,_strKey);
    }

    /**
     * dump
     *
     * @param _bFull
     * @return String
     */
    public String dump(boolean _bFull) {
        // Builds a one-line trace of key, long description, purpose and entity type.
        StringBuffer _dbTraceBuf = new StringBuffer();

        _dbTraceBuf.append("SWSuppProdPDG:" + getKey()
        		           + ":desc:" + getLongDescription());
        _dbTraceBuf.append(":purpose:" + getPurpose());
        _dbTraceBuf.append(":entitytype:" + getEntityType() + "/n");

        return new String(_dbTraceBuf);
    }

    /**
     * getPurpose
     *
     * @return String
     */
    public String getPurpose() {
        // Returns a fixed purpose tag that dump also prints.
        return "SWSuppProdPDG";
    }
    
    /**
     * generateData
     *
     * @param _db
     * @param _prof
     * @param _sbData
     * @param _strDefaultKeys
     * @throws SQLException
     * @throws MiddlewareException
     * @throws MiddlewareShutdownInProgressException
     * @throws SBRException
     */
    protected void generateData(Database _db, Profile _prof,
                                StringBuffer _sbData, String _strDefaultKeys)
        throws SQLException, MiddlewareException,
        MiddlewareShutdownInProgressException, SBRException {
        // Each line of _sbData describes one entity as pipe-separated fields: parent TYPE-ID (may
        // be blank), a numeric row key, the entity type with an optional ':' attribute string, the
        // action words and the relator. The try block makes sure return relators gathered so far
        // are still linked when an SBRException interrupts the run.
        try {

            StringTokenizer rowTok =
                new StringTokenizer(_sbData.toString(), "\n");

            String row, relator,
                strSelectAttr,
                strAction,entitytype,
                strLookupDomain,strGenArea;

            // used when parent (type|row_id) is specified
            Hashtable parent = new Hashtable();

            EntityItem ei1 = null;

            int parentKey, index, index2;

            while (rowTok.hasMoreTokens()) {
                row = rowTok.nextToken();

                strGenArea = "";
                strLookupDomain = "";
                strSelectAttr = "";
                // StringTokenizer skips empty fields, so a blank parent must still hold whitespace
                // to keep the field positions; trim then makes it empty.
                StringTokenizer colStrTok = new StringTokenizer(row, "|");

                // token1,token2,token3,token4
                if (colStrTok.hasMoreTokens()) {
                    // use parent
                    String strParent = colStrTok.nextToken().trim();
                    // if prior parent is available use it
                    // if prior parent is not available and use specified parent
                    parentKey = Integer.parseInt(colStrTok.nextToken());
                    // ei1 is this row's parent only; clearing it keeps a previous row's parent
                    // from carrying over.
                    ei1 = null;

                    if (strParent != null && strParent.length() > 0) {
                        // if parent token is specified then use it
                        StringTokenizer stPrntType = new StringTokenizer(strParent, "-");
                        if (stPrntType.hasMoreTokens()) {
                            String strParentType = stPrntType.nextToken();
                            // The parent field is split on '-', e.g. 'TYPE-12' gives type TYPE and
                            // id 12.
                            int prntID = Integer.parseInt(stPrntType.nextToken());
                            ei1 = new EntityItem(null, _prof, strParentType, prntID);
                        }
                    }
                    // no entity specified for parent so use previous guys
                    else {
                        // With a blank parent, the entity stored under the previous row key is
                        // used; e.g. row key 3 looks up key 2, and gets null if no row with key 2
                        // found or created an entity.
                        ei1 = (EntityItem) parent.get( (parentKey-1) +"");
                    }

                    entitytype = colStrTok.nextToken();
                    // A ':' separates the entity type from its attribute string, e.g.
                    // 'AVAIL:map_A=1' gives type AVAIL and attributes 'map_A=1'.
                    index = entitytype.indexOf(":");

                    if (index > -1) {
                        strSelectAttr = entitytype.substring(index + 1);
                        entitytype = entitytype.substring(0, index);
                    }

                    strAction = colStrTok.nextToken();

                    relator 	   = colStrTok.nextToken();

                    // geography selection is used as the key for AVAIL entities
                    int ipos = strSelectAttr.indexOf("GENAREASELECTION");
                    strGenArea = "";

                    // The geography value is cut out of the attribute string: from
                    // 'x=1;GENAREASELECTION=G1;y=2' the substring is 'GENAREASELECTION=G1;y=2',
                    // the ';' split leaves 'GENAREASELECTION=G1' and the '=' split gives 'G1'.
                    if (ipos > -1) {
                        strGenArea = strSelectAttr.substring(ipos);
						StringTokenizer stSelection = new StringTokenizer(strGenArea,";");
                        if(stSelection.hasMoreTokens()){
                        	strGenArea = stSelection.nextToken();
                        }
                        stSelection = new StringTokenizer(strGenArea,"=");
                        if(stSelection.hasMoreTokens()){
                        	stSelection.nextToken();
                        	strGenArea = stSelection.nextToken();
                        }
                    }

                    EntityItem ei2 = null;
                    ipos = strAction.indexOf("find");

                    // A find action searches in the domain configured for the entity type in
                    // m_saiList and keeps only the first match.
                    if (ipos > -1) {
                        strLookupDomain = (String) m_saiList.get(entitytype);

                        // AVAIL first checks the geography cache and searches only on a miss,
                        // caching the first hit under that geography.
                        if (entitytype.equals("AVAIL")) {
                            if (strGenArea.length() > 0) {
                                ei2 = (EntityItem) m_availList.get(strGenArea);
                            }
                            if (ei2 == null) {
                                EntityItem[] found = m_utility.dynaSearch(_db,_prof,m_eiPDG,
                                    strLookupDomain, entitytype, strSelectAttr);
                                if (found.length > 0) {
                                    ei2 = found[0];
                                    m_availList.put(strGenArea, ei2);
                                }
                            }
                        }
                        else {
                            EntityItem[] found = m_utility.dynaSearch(_db,_prof,m_eiPDG,
                                strLookupDomain, entitytype, strSelectAttr);
                            if (found.length > 0) {
                                ei2 = found[0];
                            }
                        }
                    }

                    // When the row asks to link to its parent and the search found an entity, that
                    // entity is recorded under this row key, linked under ei1 with the relator and
                    // updated with the row's attributes; continue then skips creation. If the
                    // search found nothing, control falls through, so an action that also says
                    // create builds the entity instead.
                    if (strAction.indexOf("linkParent") > -1 &&
                        ei2 != null) {

                        parent.put(parentKey+"", ei2);

                        EntityItem[] eia = new EntityItem[] {
                            ei2};

                        // remember return relator string from specified entity to this one
                        if (ei1 != null) {
                            m_utility.linkEntities(_db, _prof, ei1, eia,
                                relator);
                            OPICMList updateList = m_utility.getAttributeListForUpdate(ei2.getEntityType(), strSelectAttr);
                            m_utility.updateAttribute(_db,_prof,ei2,updateList);
                            ei2 = null;
                        }

                        continue;
                    }
                    else if (strAction.indexOf("create") > -1) {

                        // pass the entity type, attributes and relator key
                        OPICMList alAttr = m_utility.getAttributeListForCreate(entitytype, strSelectAttr,relator);

                        // relator type without the [..] suffix
                        String strRelType = "";
                        // The relator may carry a '[...]' suffix, e.g. 'REL[1]' gives 'REL'; the
                        // bare type looks up in m_caiList the parent entity type passed to
                        // createEntityByRST.
                        index2 = relator.indexOf("[");

                        if (index2 > -1) {
                            strRelType = relator.substring(0, index2);
                        }
                        else {
                            strRelType = relator;
                        }
                        String strParEntType = (String) m_caiList.get(strRelType);

                        // if no parent specified in input token then
                        //      use the offering project
                        if (ei1 == null)
                            ei1 = m_eiOFPROJ;

                        // Rows without a parent hang off the offering project, so m_eiOFPROJ must
                        // be loaded beforehand, as executeAction does; db.test stops the run if
                        // creation returned nothing.
                        ei2 = m_utility.createEntityByRST(_db,_prof,
                            ei1,alAttr, strParEntType, strRelType,entitytype);
                        _db.test(ei2!=null, " ei is null for: "+row);
                        // Recorded under the row key for later rows whose blank parent points back
                        // at this one.
                        parent.put(parentKey+"", ei2);

                        // Row key 0 with COMMERCIALOF replaces the base COF found by
                        // checkMissingData with the newly created entity.
                        if (parentKey ==0 && entitytype.equals("COMMERCIALOF")) {
           	  			   m_eiBaseCOF = ei2;
                        }
                        if (entitytype.equals("AVAIL") &&
                            strGenArea.length() > 0) {
                            // Caching a new AVAIL by geography lets later find rows for the same
                            // geography reuse it.
                            m_availList.put(strGenArea, ei2);
                        }

                        // A linkOP word requests a return relator from the offering project; its
                        // type follows '_' up to the next ';', e.g. action 'create;linkOP_RT;x'
                        // gives 'linkOP_RT;x', then 'linkOP_RT', then 'RT'.
                        ipos = strAction.indexOf("linkOP");
                        if (ipos > -1) {
                           	String strRet = strAction.substring(ipos);
                           	ipos = strRet.indexOf(";");
                           	if(ipos > -1)strRet = strRet.substring(0,ipos);

                           index = strRet.indexOf("_");
                           if (index > -1) {
                           	   String ret = strRet.substring(index+1);
                           	   // The key is queued only for entities not yet in m_opList, so
                           	   // repeated rows add one relator per entity.
                           	   if(m_opList.get(ei2)==null){
	                              ReturnRelatorKey rrKey =
                                  new ReturnRelatorKey(
                                      ret, -1, m_eiOFPROJ.getEntityType(),
                                      m_eiOFPROJ.getEntityID(),
                                      ei2.getEntityType(), ei2.getEntityID(),
                                      true)
                                      ;
	                              m_vctReturnEntityKeys.addElement(rrKey);
	                              m_opList.put(ei2);
                           	   }
                           }
                        }
                    }
                }
            }

            // All queued return relators are linked in one call after every row has been handled.
            if (m_vctReturnEntityKeys.size() > 0) {
                m_utility.link(_db, _prof, m_vctReturnEntityKeys);
            }
        }
        catch(SBRException ex){
      	  // On an SBRException the relators queued so far are still linked before rethrowing, so
      	  // entities created before the failure keep their link to the offering project.
      	  if (m_vctReturnEntityKeys.size() > 0) {
                m_utility.link(_db, _prof, m_vctReturnEntityKeys);
              }
      	  throw ex;
        }


    }

    /**
     * Looks up the base COF and lists the data missing according to the template,
     * generating it when refresh is set.
     *
     * @param db
     * @param prof
     * @param refresh
     * @return StringBuffer
     * @throws SQLException
     * @throws MiddlewareException
     * @throws SBRException
     * @throws MiddlewareShutdownInProgressException
     */
    protected StringBuffer checkMissingData(Database db, Profile prof, boolean refresh)
            throws  SQLException,MiddlewareException,MiddlewareShutdownInProgressException,SBRException{

    	// The base COF is searched by fixed category, subcategory and group codes plus the
    	// feature, machine type and model read by checkPDGAttribute, so that method must run
    	// first.
    	StringBuffer cofAttr = new StringBuffer();
        cofAttr.append("map_COFCAT=101;");
        cofAttr.append("map_COFSUBCAT=222;");
        cofAttr.append("map_COFGRP=300;");
        cofAttr.append("map_OPTFEATUREID=" + m_strAfOptFeature +";");
        cofAttr.append("map_MACHTYPE=" + m_strAfMachType+ ";");
        cofAttr.append("map_MODEL=" + m_strAfModel);

    	String strLookupDomain = (String)m_saiList.get("COMMERCIALOF");
		EntityItem[] eia = m_utility.dynaSearch(db,prof, m_eiPDG,strLookupDomain, "COMMERCIALOF",cofAttr.toString());

		// The first match is taken as the base COF; with none the action cannot go on and an
		// SBRException names the machine type and model.
		if(eia.length >0){
      	  m_eiBaseCOF = eia[0];
        }else{
      	  SBRException exNoCOF = new SBRException();
      	  exNoCOF.add(" Base COF not found for Machine Type:"+m_strAfMachType+" Model:"+m_strAfModel+".");
      	  throw exNoCOF;
        }

        // The template path is recorded in the activities output so the saved result shows which
        // template was compared.
        String templateLoc = "PDGtemplates/SuppProd.txt";
        m_sbActivities.append("<TEMPLATEFILE>" + templateLoc + "</TEMPLATEFILE>\n");

        // extract used by the template
		ExtractActionItem xai = new ExtractActionItem(null, db, prof,"EXTSWPDG1");
    	// Values substituted into the template: the request entity, the feature id abbreviation,
    	// the last two characters of the feature id (e.g. 'p00' gives '00'), and the attribute
    	// name used as geography indicator.
    	OPICMList templateValues = new OPICMList();

    	String ofIdAbr = m_utility.getOptFeatIDAbr(m_strAfOptFeature);
    	templateValues.put("PDG", m_eiPDG);
    	templateValues.put("OFID",ofIdAbr);
    	templateValues.put("OFID2",m_strAfOptFeature.substring(m_strAfOptFeature.length()-2));
   		templateValues.put("GEOIND","GENAREASELECTION");

   		// getting a new profile object with EffOn ValOn to do entity assocation
		Profile effOnprofile = m_utility.setProfValOnEffOn(db, prof);
   		// TestPDG compares the template against the data around the base COF and returns the
   		// entities it lacks as text lines, which generateData parses when refresh is set.
   		TestPDG testPDG = new TestPDG(db,effOnprofile,m_eiBaseCOF,templateValues,xai,templateLoc);
    	StringBuffer sbMissing = testPDG.getMissingEntities();

		// Only refresh generates; the returned text still lists what was missing before
		// generation, which executeAction uses to tell whether anything was created.
		if(refresh){
			generateData(db, effOnprofile, sbMissing,"");
		}

    	StringBuffer sbRet = new StringBuffer();
		sbRet.append(sbMissing.toString());

    	return sbRet;


    }

    /**
     * Reads the PDG attributes into the member variables and validates them.
     *
     * @param db
     * @param prof
     * @param eiTransaction
     * @throws SQLException
     * @throws MiddlewareRequestException
     * @throws MiddlewareException
     * @throws SBRException
     * @throws MiddlewareShutdownInProgressException
     */
    protected void checkPDGAttribute(Database db, Profile prof, EntityItem eiTransaction)
        throws  SQLException, MiddlewareRequestException, MiddlewareException,
        SBRException, MiddlewareShutdownInProgressException {

        boolean ok;

        String str;
        // Text values go into str and flag values into strData or vctFlag; the attribute key then
        // decides which field or check receives them.
        for (int a = 0; a < eiTransaction.getAttributeCount(); a++) {
            EANAttribute att = eiTransaction.getAttribute(a);
            str = "";
        	String strData = "";
 			Vector vctFlag = new Vector();

            // text attribute
            if (att instanceof EANTextAttribute) {
                str = (String) att.get();
                str = str.trim();
            }
            // flag attribute
            else if (att instanceof EANFlagAttribute) {
                // Single flag and status attributes take the long description of the first
                // selected flag only.
                if (att instanceof SingleFlagAttribute || att instanceof StatusAttribute) {
                	ok = false;
                	MetaFlag[] mfa = (MetaFlag[]) att.get();
                    for (int i = 0; i < mfa.length && !ok; i++) {
                        if (mfa[i].isSelected()) {
                            strData = mfa[i].getLongDescription().trim();
                            ok = true;
                        }
                    }
                }
                else if (att instanceof MultiFlagAttribute) {
                	// Multi flags collect every selected description in vctFlag and leave strData
                	// empty, so only the vctFlag check sees their values.
                	MetaFlag[] mfa = (MetaFlag[]) att.get();
                    for (int i = 0; i < mfa.length; i++) {
                        if (mfa[i].isSelected()) {
                            strData = mfa[i].getLongDescription().trim();
                            vctFlag.addElement(strData);
                        }
                    }
                    strData = "";
                }
            }
            // Request type and ANNCODENAME are read from flag values, so a text attribute with
            // either key leaves the field empty.
            if(att.getKey().equals("AFSWSUPPREQUESTTYPE")){
            	m_strAfReqType = strData;
            }
            else if (att.getKey().equals("OPTFEATUREID")) {
            	// Format problems are added to m_SBREx rather than thrown, so every attribute is
            	// checked before the caller reports errors.
            	m_SBREx = m_utility.checkOptFeatureIDFormat(str,3,true,m_SBREx);
                m_strAfOptFeature =str;
            }
            else if (att.getKey().equals("MACHTYPE")) {
                m_strAfMachType = str;
            }
            else if (att.getKey().equals("MODEL")) {
                m_strAfModel = str;
            }
            else if (att.getKey().equals("OSLEVEL") ||
            		 att.getKey().equals("AFBILLINGTEMPLATE"));

            else if(att.getKey().equals("AFMTM")){
				// The empty branch just above accepts OSLEVEL and AFBILLINGTEMPLATE unchecked;
				// AFMTM text is validated by checkSuppProdString, with errors added to m_SBREx.
				m_SBREx = m_utility.checkSuppProdString(str, m_SBREx);
            }
            else if(att.getKey().equals("GENAREASELECTION")){
            	// Overlap is checked across all selected geographies, which only a multi flag
            	// attribute puts into vctFlag.
            	m_SBREx = m_utility.checkGenAreaOverlap(vctFlag, m_SBREx);
            }
            else if(att.getKey().equals("ANNCODENAME")){
				m_strAnnCodeName = strData;
            }

        }

        // only Support Product requests are handled here
        if (!"Support Product".equals(m_strAfReqType)) {
            // A request type other than Support Product, including none at all, is thrown at once
            // rather than added to m_SBREx.
            SBRException sbr = new SBRException();
            sbr.add(" Request Type:" + m_strAfReqType +
                    ". This action item is for SW Support Product Request.");
            throw (sbr);
        }

        // A missing ANNCODENAME is only collected; viewMissing and executeAction throw once
        // m_SBREx has errors.
        if(m_strAnnCodeName==null || m_strAnnCodeName.length() <=0){
            m_SBREx.add("ANNCODENAME is required.");
        }

    }

    /**
     * reset variables
     */
    protected void resetVariables(){
    	// Clears everything one run sets, so a reused instance starts each viewMissing or
    	// executeAction with the default feature id, no offering project, and empty caches and
    	// relator queue.
    	m_strAfOptFeature = "p00";
        m_strAfMachType = null;
        m_strAfModel = null;
        m_strAfReqType = null;
        m_strAnnCodeName = null;
        m_eiOFPROJ = null;
        m_availList = new EANList();
        m_eiList = new EANList();
        m_opList = new EANList();
        m_vctReturnEntityKeys = new Vector();
    }

    /**
     * Shows the data that would be generated, without creating it.
     *
     * @param _db
     * @param _prof
     * @return byte[]
     * @throws SQLException
     * @throws MiddlewareException
     * @throws MiddlewareShutdownInProgressException
     * @throws SBRException
     */
    public byte[] viewMissing(Database _db, Profile _prof)
        throws SQLException, MiddlewareException,
        MiddlewareShutdownInProgressException, SBRException {
        _db.debug(3, " SWSuppProdPDG viewMissingData method");
        m_SBREx = new SBRException();
        resetVariables();

        StringBuffer sb = new StringBuffer();
        // Without a request entity the message itself is returned as the result instead of
        // throwing.
        if (m_eiPDG == null) {
            sb.append("PDG entity is null");
            return sb.toString().getBytes();
        }

        // resetting the effOn valOn dates based on PDG
		Profile effOnprofile = m_utility.setProfValOnEffOn(_db,_prof);
        ExtractActionItem xai = new ExtractActionItem(null, _db,effOnprofile,"EXTAFIRMT6");
        EntityList list = EntityList.getEntityList(_db,effOnprofile,xai,new EntityItem[] { m_eiPDG });
        m_eiPDG = list.getParentEntityGroup().getEntityItem(m_eiPDG.getKey());
		checkPDGAttribute(_db, effOnprofile, m_eiPDG);
	    // Collected validation errors are saved as Error status and thrown before any search.
	    if(m_SBREx.getErrorCount()>0){
      	   m_utility.savePDGStatusXML(_db,effOnprofile,m_eiPDG,"Error ",m_SBREx.toString(),this.getLongDescription());
      	   throw m_SBREx;
        }

        m_sbActivities = new StringBuffer();
        String strMissingData;

        m_sbActivities.append("<PDGACTTIONITEM>" + this.getLongDescription() +
                              "</PDGACTTIONITEM>");
        // refresh is false, so nothing is created and m_eiOFPROJ, which is not loaded here, is
        // never needed.
        strMissingData = checkMissingData(_db, effOnprofile, false).toString();

        // An empty missing list is reported as complete; the text is saved as view XML, the status
        // as Passed, and the same text returned as bytes.
        strMissingData = (strMissingData.length()>0) ? strMissingData : "Generating data is complete";
		m_sbActivities.append(m_utility.getViewXMLString(strMissingData));
		m_utility.savePDGViewXML(_db,effOnprofile,m_eiPDG,m_sbActivities.toString());
		m_utility.savePDGStatusXML(_db,effOnprofile,m_eiPDG,"Passed ","", this.getLongDescription());
        return strMissingData.getBytes();
    }

    /**
     * Generates the missing data.
     *
     * @param db
     * @param prof
     * @throws MiddlewareException
     * @throws SQLException
     * @throws MiddlewareShutdownInProgressException
     * @throws SBRException
     */
    public void executeAction(Database db, Profile prof)
        throws MiddlewareException,
        SQLException, MiddlewareShutdownInProgressException,
        SBRException {
        String strMethod = " SWSuppProdPDG executeAction method";
        db.debug(3, strMethod);
        String strMissingData ="";
        // Starts as the caller's profile so the catch block has a profile even when the failure
        // comes before the dated one is built.
        Profile effOnProfile = prof;
        try{
            m_SBREx = new SBRException();
            this.resetVariables();

            if (m_eiPDG == null) {
                // A missing request entity only prints a message and returns without saving any
                // status.
                System.out.println("PDG entity is null");
                return;
            }
            effOnProfile = m_utility.setProfValOnEffOn(db, prof);

            // output that PDG entity has been submitted
            m_utility.savePDGStatusXML(db,effOnProfile,m_eiPDG,"Submitted ","", this.getLongDescription());
            ExtractActionItem xai = new ExtractActionItem(null, db,effOnProfile,"EXTAFIRMT6");
            EntityList list = EntityList.getEntityList(db,effOnProfile,xai,new EntityItem[] { m_eiPDG });
            m_eiPDG = list.getParentEntityGroup().getEntityItem(m_eiPDG.getKey());
            // The first OFDEVLPROJ from the extract becomes the offering project, used as default
            // parent and as return relator source; db.test stops the run if none exists.
            EntityGroup eg = list.getEntityGroup("OFDEVLPROJ");
            if(eg!=null && eg.getEntityItemCount()>0){
           	  m_eiOFPROJ = eg.getEntityItem(0);
            }
            db.test(m_eiOFPROJ!=null,"Offering Project entity is null");
            this.checkPDGAttribute(db, effOnProfile, m_eiPDG);

            if(m_SBREx.getErrorCount()>0){
            	m_utility.savePDGStatusXML(db,effOnProfile,m_eiPDG,"Error ",m_SBREx.toString(),this.getLongDescription());
            	throw m_SBREx;
            }

            m_utility.savePDGStatusXML(db,effOnProfile,m_eiPDG,"Running ","", this.getLongDescription());
            // Activities are cleared before generation so the Complete status holds only this
            // run's activities.
            m_utility.resetActivities();
            m_sbActivities = new StringBuffer();

            m_sbActivities.append("<PDGACTTIONITEM>" + this.getLongDescription() + "</PDGACTTIONITEM>");
            strMissingData = checkMissingData(db, effOnProfile, true).toString();

			m_sbActivities.append(m_utility.getActivities().toString());
			m_utility.savePDGStatusXML(db,effOnProfile,m_eiPDG,"Complete ",m_sbActivities.toString(),this.getLongDescription());

        }catch(SBRException ex){
         	// Any SBRException, including those from checkMissingData and generateData, is saved
         	// as Error status and rethrown.
         	m_utility.savePDGStatusXML(db,effOnProfile,m_eiPDG,"Error ",ex.toString(),this.getLongDescription());
            throw ex;
        }
        // When nothing was missing, an SBRException with a completion message is thrown after the
        // Complete status was saved, so callers learn that no data was created.
        if(strMissingData.length() <= 0){
      	  m_SBREx.add("Generating data is complete.  No data created during this run.");
      	  throw m_SBREx;
      	}
    }
	/**
	 * checkDataAvailability
	 * @param db
	 * @param prof
	 * @param eiPUBS
	 * @throws SQLException
	 * @throws MiddlewareException
	 * @throws MiddlewareShutdownInProgressException
	 */
    protected void checkDataAvailability(Database db, Profile prof, EntityItem eiPUBS)
    throws SQLException, MiddlewareException,
    MiddlewareShutdownInProgressException {
	}
    /**
     * updatePdhMeta
     *
     * @param db
     * @param bFullUpdate
     * @return boolean
     * @throws MiddlewareException
     */
    protected boolean updatePdhMeta(Database db, boolean bFullUpdate) throws
        MiddlewareException {
        // Reports success without touching the database.
        return true;
    }
}
