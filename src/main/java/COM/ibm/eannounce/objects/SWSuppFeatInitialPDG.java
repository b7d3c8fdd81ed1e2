/*
 * Runs a PDG action for a software support-feature request. viewMissing and executeAction each
 * reset state and reload the request entity through the EXTAFIRMT6 extract. Next,
 * checkPDGAttribute copies the request's attributes into fields, and checkDataAvailability uses
 * those fields to find the single Base COMMERCIALOF, stored under "BASE". checkMissingData then
 * picks one template per registration type and collects missing-entity lines from TestPDG. Only
 * when called from executeAction does it pass those lines to generateData, which finds, creates
 * and links entities. Problems collect in m_SBREx and stop the run before any data is generated.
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

public class SWSuppFeatInitialPDG extends PDGActionItem
{
	static final long    serialVersionUID       = 20011106L;
	/**
	 * Default restored by resetVariables; it stays in the Base search and the option-feature
	 * abbreviation when the request has no OPTFEATUREID attribute.
	 */
	private String   m_strAfOptFeature = "p00";
	private String   m_strAfBillingTemplate = null;
	private String   m_strAfMachType = null;
	private String   m_strAfModel = null;
	private String   m_strAfReqType = null;
	private String   m_strAnnCodeName = null;

	/**
	 * Selected AFREGTYPE descriptions; checkMissingData makes one template pass per entry, and an
	 * empty vector yields only a message.
	 */
	private Vector   m_afRegTypeVec = new Vector();
	/**
	 * AVAIL entities keyed by their GENAREASELECTION value, so later lines and later
	 * registration-type passes in the same run reuse one AVAIL instead of searching or creating
	 * again.
	 */
	private EANList  m_availList	= new EANList();

	// save for relator
	private Vector m_vctReturnEntityKeys = new Vector();
	/**
	 * Entities already queued for a link from the offering project, so an entity reached by
	 * several linkOP lines gets only one ReturnRelatorKey.
	 */
	private EANList  m_opList	= new EANList();

	public String getVersion()
	{
		return "$Id: SWSuppFeatInitialPDG.java,v 1.31 2008/11/13 18:28:41 devuser Exp $";
	}

	/**
	 * Constructor interface required by EANAction.
	 */
	public SWSuppFeatInitialPDG(EANMetaFoundation mf, SWSuppFeatInitialPDG _parent)
		throws MiddlewareRequestException
	{
		super(mf,_parent);

	}


	/**
	 * Constructor interface required by EANAction.
	 */
	public SWSuppFeatInitialPDG(EANMetaFoundation mf, Database db, Profile prof, String key)
		throws SQLException, MiddlewareException, MiddlewareRequestException
	{
		super(mf,db, prof, key);

	}

	/**
	* This method should display the important values of the
	* Entity or Relator. This is usually used for debugging but could be used for a UI.
	*/
	public String dump(boolean flag)
	{
		StringBuffer strbResult = new StringBuffer();
		strbResult.append("SWSuppFeatInitialPDG:"+getKey()+":desc:"+getLongDescription());
		strbResult.append(":purpose:"+getPurpose());
		strbResult.append(":entitytype:"+getEntityType()+"/n");

		return new String(strbResult);
	}

	/**
	* Get the Purpose of this class; mostly used for logging information
	*
	*/
	public String getPurpose(){ return "SWSuppFeatInitialPDG"; }
			/**********************************************************************************
		* generates data from the activity
		* @param db COM.ibm.opicmpdh.middleware.Database
		* @param prof Profile
		* @param rst_sb  lines of parentKey|lineNum|relatorType:attributeCode|find;create;linkParent;linkOP_order|linkType
		* @throws SQLException
		* @throws MiddlewareException
		* @throws MiddlewareShutdownInProgressException
		* @throws SBRException
		*/
	protected void generateData(Database db, Profile prof, StringBuffer rst_sb, String nlsid)
			throws SQLException, MiddlewareException,
			MiddlewareShutdownInProgressException, SBRException {
			
		try{
			// Each line of rst_sb is one instruction. htLineNumParent maps a line number, as a
			// string, to the entity found or created on that line, so a following line with a
			// blank parentKey can hang under it.
			StringTokenizer stMain = new StringTokenizer(rst_sb.toString(), "\n");
			Hashtable htLineNumParent= new Hashtable();
			
			while(stMain.hasMoreTokens()){
				String nextLine = stMain.nextToken();

				// StringTokenizer drops empty fields, so an empty parentKey must be written as
				// blanks (trimmed below); a truly empty first field would shift lineNum into
				// parentKey.
				StringTokenizer stLine = new StringTokenizer(nextLine, "|");
				if ( stLine.hasMoreTokens()){
					
					String parentType = "";	
					// parentKey
					String parentKey = stLine.nextToken().trim();
					// parentKey is entitytype-entityid; when empty the parent is the entity of the previous line
					int lineNum = Integer.parseInt(stLine.nextToken());
					EntityItem parent = null;
					if (parentKey!=null && parentKey.length()>0){
						StringTokenizer stParent = new StringTokenizer(parentKey, "-");
						if (stParent.hasMoreTokens()){
							parentType = stParent.nextToken();
							// A parentKey such as "ABC-12" gives type ABC and id 12; a key with no
							// "-" has no second token and fails here.
							int parentID = Integer.parseInt(stParent.nextToken());
							parent = new EntityItem(null, prof, parentType, parentID );
						}
					}else{
						parent = (EntityItem)htLineNumParent.get((lineNum-1)+"");
					}
					
					EntityItem ei = null;
					// relatorType:attributeCode
					String relATR = stLine.nextToken();
					STATUSAttrCode statusAtr = null;
					
					String atrCode = "";
					// With no colon the whole token is the relator type and atrCode stays empty,
					// so the search and attribute lists get no criteria.
					String relType = relATR;
					int colonPos=relATR.indexOf(":");
					if (colonPos>-1){
						relType  = relATR.substring(0,colonPos);
						atrCode = relATR.substring(colonPos+1);
					}
					String actions = stLine.nextToken();
					String linkType = stLine.nextToken();
						
					String availKey = "";
					// atrCode=GENAREASELECTION;
					int gaPos = atrCode.indexOf("GENAREASELECTION");
					// For atrCode "X=1;GENAREASELECTION=A;Y=2", the substring starts at
					// GENAREASELECTION, the ";" split keeps "GENAREASELECTION=A", and the "="
					// split leaves availKey "A".
					if (gaPos>-1){
						availKey = atrCode.substring(gaPos);
						StringTokenizer stGA = new StringTokenizer(availKey, ";");
						if ( stGA.hasMoreTokens()){
							availKey = stGA.nextToken();
						}
						StringTokenizer stGA1 = new StringTokenizer(availKey, "=");
						if ( stGA1.hasMoreTokens()){
							stGA1.nextToken();
							availKey = stGA1.nextToken();
						}
					}
					
					// Actions are matched by substring, so one line may both find and create;
					// m_saiList maps the relator type to the search action key.
					int findIndex = actions.indexOf("find");
					if (findIndex>-1){
						String key = (String)m_saiList.get(relType);
						// AVAILs are cached by their GENAREASELECTION value
						if ( relType.equals("AVAIL") ) {
							if ( availKey.length()>0){
								ei = (EntityItem)m_availList.get(availKey);
							}
							if ( ei==null){
								// Only the first search hit is used and cached; a found AVAIL
								// skips the search entirely.
								EntityItem[] a = m_utility.dynaSearch(db,prof,m_eiPDG,key, relType, atrCode);
								if (a.length>0){
									ei = a[0];
									m_availList.put(availKey, ei);
								}
							}
						} else{
							EntityItem[] a = m_utility.dynaSearch(db,prof,m_eiPDG,key, relType, atrCode);
							if (a.length>0){
								ei = a[0];
							}
						}
					}

					// The link branch runs only when linkParent is asked for and an entity was
					// found. Otherwise, including a found entity without linkParent, control falls
					// to the create branch.
					int linkIndex = actions.indexOf("linkParent");
					if (linkIndex>-1 && ei!=null){
						// Recorded even when there is no parent, so the next line can still use
						// this entity as its parent.
						htLineNumParent.put(lineNum+"",ei);
						
						EntityItem[] children = new EntityItem[1];
						children[0] = ei;
							  
						if( parent!=null){
							m_utility.linkEntities(db, prof, parent, children, linkType); 
							// After linking, the found entity's attributes are updated from
							// atrCode so an existing entity matches the template values.
							OPICMList list = m_utility.getAttributeListForUpdate(ei.getEntityType(), atrCode);
							m_utility.updateAttribute(db, prof, ei, list); 
							statusAtr = null;
						}
					}else{
						
						if ( actions.indexOf("create")>-1){
							OPICMList list = m_utility.getAttributeListForCreate(relType, atrCode, linkType);
	
							String linkkeyATR = "";
	
							// For linkType "LNK[...]" only "LNK" is used to look up the create
							// action key in m_caiList; without "[" the whole value is used.
							int linkAttrPos = linkType.indexOf("[");
							String linkAttr = linkType;
							if ( linkAttrPos>-1)
							{	
								linkAttr = linkType.substring(0,linkAttrPos);
							}	
							String _cai = (String)m_caiList.get(linkAttr);
							// Entities with no resolvable parent are created under the offering
							// project set by executeAction.
							if ( parent == null){
								parent = m_eiOFPROJ;
							}
							EntityItem ei1 = m_utility.createEntityByRST(db, prof, parent,
																   list, _cai, linkAttr, relType);
	
							db.test(ei1!=null," ei is null for: "+nextLine);
	
							// The created entity becomes the implicit parent for the following
							// line.
							htLineNumParent.put(lineNum+"",ei1);
							
							// Only created AVAILs with a GENAREASELECTION value enter the cache,
							// matching the lookup rule in the find step.
							if (relType.equals("AVAIL") && availKey.length()>0 ) {
								m_availList.put(availKey, ei1);
							}
							int linkOPPos = actions.indexOf("linkOP");
							if ( linkOPPos>-1){
								// For actions "create;linkOP_10;linkParent", linkStr becomes
								// "linkOP_10" and orderStr "10", which is passed as the relator's
								// order value; without "_" nothing is queued.
								String linkStr = actions.substring(linkOPPos);
								int linkStrPos = linkStr.indexOf(";");
								if (linkStrPos>-1){
									linkStr = linkStr.substring(0,linkStrPos);
								}
								int orderPos = linkStr.indexOf("_");
								if ( orderPos>-1){
									String orderStr = linkStr.substring(orderPos+1);	
										
									if ( m_opList.get(ei1)==null ){
										m_vctReturnEntityKeys.addElement(
											new ReturnRelatorKey(orderStr,-1,
												m_eiOFPROJ.getEntityType(),
												m_eiOFPROJ.getEntityID(),
												ei1.getEntityType(),
												ei1.getEntityID(),true));
										m_opList.put(ei1);
									}
								}
							}
						}
					}
				}
			}
			
			// Queued project links are made in one batch after all lines, then cleared so the next
			// registration-type pass does not link them again.
			if (m_vctReturnEntityKeys.size() > 0){
				m_utility.link(db, prof,  m_vctReturnEntityKeys);
				m_vctReturnEntityKeys.clear();
			}
		}catch(SBRException exbre){
			// On an SBRException the links queued so far are still made before rethrowing, so
			// entities already created keep their project link.
			if (m_vctReturnEntityKeys.size() > 0){
				m_utility.link(db, prof,  m_vctReturnEntityKeys);
				m_vctReturnEntityKeys.clear();
			}
			
			throw exbre;
		}
	}
	/**********************************************************************************
	* check if there are any missing data; generate the data when genData is true
	*@param db
	*@param prof
	*@param genData
	*
	*/
	protected StringBuffer checkMissingData(Database db, Profile prof, boolean genData)throws SQLException, MiddlewareException,
	MiddlewareShutdownInProgressException, SBRException
	{
		StringBuffer  generatedActivity = new StringBuffer();
		String paramNStr="";

		// BASE is put into m_eiList by checkDataAvailability, which must run first in the same
		// run.
		EntityItem entBase = (EntityItem)m_eiList.get("BASE");
		db.test(entBase!=null," Base Commercial Offering is null");

		String optFeatIDAbr = m_utility.getOptFeatIDAbr(m_strAfOptFeature);

		ExtractActionItem metaEAI= new ExtractActionItem(null,db,prof, "EXTCOMMERCIALOF2");
		for ( int i=0; i<m_afRegTypeVec.size(); i++)
		{
			String regType = (String)m_afRegTypeVec.elementAt(i);
			String metaFileName="PDGtemplates/SuppFeatInitial.txt";// without billingTemplate

			// Template choice: Grp2Grp uses _2 unless the billing template is NOBILLING. Other
			// types use _1 for IASP003, IASP108V2 and IASP141, _3 for IASP096 and IASP098, _4 for
			// IASP147, and otherwise the default. Grp2Grp with NOBILLING therefore uses
			// SuppFeatInitial.txt. m_strAfBillingTemplate must already be set by
			// checkPDGAttribute.
			if ( regType.equals("Grp2Grp"))
			{
				if (!m_strAfBillingTemplate.equals("NOBILLING") ) {
					metaFileName="PDGtemplates/SuppFeatInitial_2.txt";
				}
			}else{
				if ( m_strAfBillingTemplate.equals("IASP003") ||
					  m_strAfBillingTemplate.equals("IASP108V2") ||
					  m_strAfBillingTemplate.equals("IASP141") )
				{
					metaFileName="PDGtemplates/SuppFeatInitial_1.txt";
				}else if ( m_strAfBillingTemplate.equals("IASP096") ||
							m_strAfBillingTemplate.equals("IASP098") ){

					metaFileName="PDGtemplates/SuppFeatInitial_3.txt";
				}else if ( m_strAfBillingTemplate.equals("IASP147") ){

					metaFileName="PDGtemplates/SuppFeatInitial_4.txt";
				}
			}
			m_sbActivities.append("<TEMPLATEFILE>"+metaFileName+"</TEMPLATEFILE>\n");

			// Values passed to TestPDG with the template: the PDG entity, the registration type
			// and its abbreviation, the option-feature abbreviation and the geography attribute
			// name.
			OPICMList opList = new OPICMList();
			opList.put("PDG", m_eiPDG); // for parent of childAction
			opList.put("REGTYPE", regType);
			opList.put("REG",m_utility.getRegTypeAbr(regType));
			opList.put("OFID", optFeatIDAbr);
			opList.put("GEOIND", "GENAREASELECTION");

			prof = m_utility.setProfValOnEffOn(db,prof);

			TestPDG testPDG = new TestPDG(db, prof, entBase, opList, metaEAI, metaFileName);
			StringBuffer testSB = testPDG.getMissingEntities();

			testPDG = null;
			// The missing-entity lines are appended to the result whether or not they are
			// generated, so the report lists what was missing before creation.
			if (genData)
			{
				generateData(db, prof, testSB, paramNStr);
			}
			generatedActivity.append(testSB.toString());
		}
		if (m_afRegTypeVec.size()<=0){
			generatedActivity.append("Registration Type not selected");
		}
		return generatedActivity;
	}
	 /**********************************************************************************
	 * check the attribute validation on rootEntity
	 * related with Commercial Offering: save m_strAfBillingTemplate in here
	 *@param db COM.ibm.opicmpdh.middleware.Database
	 *@param prof Profile
	 *@param rootEntity EntityItem
	 *
	 *@throws SBRException will hold all errors/warnings
	 *@throws SQLException if Exception occurs
	 *@throws MiddlewareException general exception
	 *@throws MiddlewareShutdownInProgressException Middleware went down
	 *
	*/
	protected void checkPDGAttribute(Database db, Profile prof, EntityItem rootEntity)
	throws SQLException, MiddlewareRequestException, MiddlewareException,
	SBRException, MiddlewareShutdownInProgressException
	{
		String strValue = "";
		String flagStr = "";
		Vector descV = new Vector();
		Vector codeV = new Vector();

		// Each attribute fills at most one of strValue (text), flagStr (first selected single or
		// status flag) or descV/codeV (all selected multi-flag values). They are reset per
		// attribute so one attribute's value never leaks into the next key.
		for (int i=0; i<rootEntity.getAttributeCount(); i++){
			flagStr = "";
			strValue = "";
			descV = new Vector();
			codeV = new Vector();
			EANAttribute att = rootEntity.getAttribute(i);
			if (att instanceof EANTextAttribute){
				 strValue = (String)att.get() ;	 //description
				 strValue = strValue.trim();
			}else if (att instanceof EANFlagAttribute){
				if (  (att instanceof SingleFlagAttribute || att instanceof StatusAttribute) )
				{
					MetaFlag metaF[] = (MetaFlag[])att.get();
					for (int ii=0; ii<metaF.length; ii++) {
						if (metaF[ii].isSelected()){
							flagStr = metaF[ii].getLongDescription().trim() ;
							break;
						}
					}
				}else if (  (att instanceof MultiFlagAttribute ) ) {
					MetaFlag metaF[] = (MetaFlag[])att.get();
					for (int ii=0; ii<metaF.length; ii++) {
						if (metaF[ii].isSelected()){
							descV.addElement(metaF[ii].getLongDescription().trim()) ;
							codeV.addElement(metaF[ii].getFlagCode().trim()) ;
						}
					}
				}
			}

			 // Attributes missing from the entity leave their fields at the values set by
			 // resetVariables.
			 if ( att.getKey().equals("AFSWSUPPREQUESTTYPE") )	 {
				m_strAfReqType = flagStr;
			}else if (att.getKey().equals("OPTFEATUREID"))	 {
				m_SBREx=m_utility.checkOptFeatureIDFormat(strValue,3,false,m_SBREx);
				m_strAfOptFeature = strValue;
			}else if (att.getKey().equals("MACHTYPE")){
				m_strAfMachType = strValue;
			}else if (att.getKey().equals("MODEL")){
				m_strAfModel = strValue;
			}else if (att.getKey().equals("OSLEVEL")){
			}else if (att.getKey().equals("AFBILLINGTEMPLATE")){
				m_strAfBillingTemplate = flagStr;
			}else if (att.getKey().equals("AFMTM")){
				m_SBREx=m_utility.checkSuppProdString(strValue,m_SBREx);
			}else if (att.getKey().equals("AFREGTYPE")){
				// The stored descriptions are later compared with "Grp2Grp" to choose the
				// template.
				m_afRegTypeVec = descV;
			}else if (att.getKey().equals("GENAREASELECTION")){
				m_SBREx=m_utility.checkGenAreaOverlap(descV, m_SBREx);
			}else if (att.getKey().equals("ANNCODENAME")){
				m_strAnnCodeName = flagStr;
			}
		}
		// A wrong request type throws at once, skipping the ANNCODENAME check; format and overlap
		// problems only accumulate in m_SBREx.
		if ( !"Support Feature".equals(m_strAfReqType) ){
			SBRException ex = new SBRException();
			ex.add(" Request Type:" +m_strAfReqType + ". This action item is for SW Support Feature Request.");
			throw ex;
		}else if (m_strAnnCodeName==null || m_strAnnCodeName.length()<=0 )
		{
			m_SBREx.add("ANNCODENAME is required.");
		}
	}



	 /**********************************************************************************
	 * reset related variables
	 */
	protected void resetVariables(){
		// Called at the start of every run so a reused action item carries no fields, cached
		// AVAILs or BASE entity from a previous run.
		m_strAfOptFeature = "p00";
		m_strAfBillingTemplate = null; // from the father request
		m_strAfMachType = null; // from the father request
		m_strAfModel = null; // from the father request
		m_strAfReqType = null;
		m_strAnnCodeName = null;
		m_afRegTypeVec = new Vector();
		m_availList = new EANList();
		m_eiList = new EANList();
	}
  	  /* ******************************************************************************
		*This method will check to see the differences between old group and
		*new group.  If are there any missing entites to be added to database.
		*It return to a file or web showing how many new entites that get created.
		*@param db COM.ibm.opicmpdh.middleware.Database
		*@param prof Profile
		*@throws SBRException will hold all errors/warnings
		*@throws SQLException if Exception occurs
		*@throws MiddlewareException general exception
		*@throws MiddlewareShutdownInProgressException Middleware went down
		*
		*@return missing data as byte array
	 */
	public byte[] viewMissing(Database db, Profile prof)
	throws SQLException, MiddlewareException, MiddlewareShutdownInProgressException, SBRException
	{
		db.debug(3," SWSuppFeatInitialPDG executeAction method");


		// Fresh collector for this run's errors; the checks below add to it.
		m_SBREx=new SBRException();

		resetVariables();
		if (m_eiPDG == null) {
			// Returns the message as the report rather than throwing.
			return ("PDG entity is null").getBytes();
		}

		prof = m_utility.setProfValOnEffOn(db,prof);
		ExtractActionItem metaEAI= new ExtractActionItem(null,db,prof, "EXTAFIRMT6");


		// Reloads the request through the extract and swaps in the instance from its parent group,
		// so the checks read the extracted attributes.
		EntityList eList =EntityList.getEntityList(db,prof,metaEAI,new EntityItem[]{m_eiPDG});
		EntityGroup parentEG = eList.getParentEntityGroup();

		m_eiPDG= parentEG.getEntityItem(m_eiPDG.getKey());

		checkPDGAttribute(db,prof, m_eiPDG);
		checkDataAvailability(db,prof,m_eiPDG);
		// Any error stops the run after saving an Error status; nothing is generated or reported.
		if (m_SBREx.getErrorCount() >0){

			m_utility.savePDGStatusXML(db, prof, m_eiPDG, "Error ", m_SBREx.toString(), this.getLongDescription());

			throw m_SBREx;
		}

		m_sbActivities = new StringBuffer();
		m_sbActivities.append("<PDGACTTIONITEM>"+this.getLongDescription()+"</PDGACTTIONITEM>");
		// genData false only reports missing entities; no offering project is loaded here because
		// the create step is never reached.
		StringBuffer genErr = checkMissingData(db,prof, false);

		//must be plain text
			String returnStr = genErr.toString();
		// An empty report means no template pass found anything missing.
		if ( returnStr.length()<=0 ){
			returnStr = "Generating data is complete";
		}

		m_sbActivities.append(m_utility.getViewXMLString(returnStr));
		m_utility.savePDGViewXML(db, prof, m_eiPDG, m_sbActivities.toString());

		m_utility.savePDGStatusXML(db, prof, m_eiPDG, "Passed ", "", this.getLongDescription());
		return (returnStr).getBytes();

	}
	  /* ******************************************************************************
		*This method will check to see the differences between old group and
		*new group.  If are there any missing entites, they are added to database.
		*@param db COM.ibm.opicmpdh.middleware.Database
		*@param prof Profile
		*@throws SBRException will hold all errors/warnings
		*@throws SQLException if Exception occurs
		*@throws MiddlewareException general exception
		*@throws MiddlewareShutdownInProgressException Middleware went down
	 */
	public void executeAction(Database db,Profile prof)
		throws SQLException, MiddlewareException, MiddlewareShutdownInProgressException, SBRException
	{
		String dbgStr=" SWSuppFeatInitialPDG executeAction method";
		String strSTATUS_CODE = "";

		String returnStr="";
		try{
			db.debug(3, dbgStr);

			m_SBREx = new SBRException();

			resetVariables();

			if (m_eiPDG == null) {
				System.out.println("PDG entity is null");
				return;
			}

			prof = m_utility.setProfValOnEffOn(db,prof);

			// Status moves from Submitted to Running and then Complete, or to Error on an
			// SBRException.
			m_utility.savePDGStatusXML(db, prof, m_eiPDG, "Submitted ", "", this.getLongDescription());

			ExtractActionItem metaEAI= new ExtractActionItem(null,db,prof, "EXTAFIRMT6");


			EntityList eList =EntityList.getEntityList(db,prof,metaEAI,new EntityItem[]{m_eiPDG});
			EntityGroup parentEG = eList.getParentEntityGroup();
			m_eiPDG= parentEG.getEntityItem(m_eiPDG.getKey());


			// The first OFDEVLPROJ item becomes the default parent for created entities and the
			// source of linkOP relators; the run stops if none was extracted.
			EntityGroup offProjEG = eList.getEntityGroup("OFDEVLPROJ");
			if( offProjEG!=null && offProjEG.getEntityItemCount()>0 ){
				m_eiOFPROJ= offProjEG.getEntityItem(0);
			}
			 db.test(m_eiOFPROJ!=null,"Offering Project entity is null");

			checkPDGAttribute(db,prof, m_eiPDG);
			checkDataAvailability(db,prof,m_eiPDG);
			if (m_SBREx.getErrorCount() >0){

				m_utility.savePDGStatusXML(db, prof, m_eiPDG, "Error ", m_SBREx.toString(), this.getLongDescription());

				throw m_SBREx;
			}

			m_utility.savePDGStatusXML(db, prof, m_eiPDG, "Running ", "", this.getLongDescription());
			// Activities are reset before generation so the Complete status holds only this run's
			// activity log.
			m_utility.resetActivities();
			m_sbActivities = new StringBuffer();
			m_sbActivities.append("<PDGACTTIONITEM>"+this.getLongDescription()+"</PDGACTTIONITEM>");
			StringBuffer genErr = checkMissingData(db,prof, true);
			m_sbActivities.append(m_utility.getActivities().toString());

			returnStr = genErr.toString();

			m_utility.savePDGStatusXML(db, prof, m_eiPDG, "Complete ", m_sbActivities.toString(), this.getLongDescription());



		}catch(SBRException exbre){
			m_utility.savePDGStatusXML(db, prof, m_eiPDG, "Error ", exbre.toString(), this.getLongDescription());

			throw exbre;
		}

		// A run with nothing missing still ends with an SBRException carrying this message, after
		// the Complete status has been saved.
		if ( returnStr.length()<=0 )
		{
			m_SBREx.add("Generating data is complete.  No data created during this run.");
			throw m_SBREx;
		}
	}

	// nothing to update; always succeeds
	protected boolean updatePdhMeta( Database db, boolean isAdd)
		throws MiddlewareException{
			return true;
	}

   /**********************************************************************************
	* find the Base Commercial Offering and check that its billing template matches the request
	*@param db COM.ibm.opicmpdh.middleware.Database
	*@param prof Profile
	*@param rootEntity EntityItem
	*
	*@throws SBRException will hold all errors/warnings
	*@throws SQLException if Exception occurs
	*@throws MiddlewareException general exception
	*@throws MiddlewareShutdownInProgressException Middleware went down
	*
   */
   protected void checkDataAvailability(Database db, Profile prof, EntityItem rootEntity)
   throws SQLException, MiddlewareException, MiddlewareShutdownInProgressException, SBRException
   {
	   StringBuffer whereClause = new StringBuffer();

	   // With machine type 5765, model ABC and the default feature, the clause is
	   // "map_COFCAT=101;map_COFSUBCAT=223;map_COFGRP=300;map_MACHTYPE=5765;map_MODEL=ABC;map_OPTFEATUREID=p00".
	   whereClause.append("map_COFCAT=");
	   whereClause.append("101");
	   whereClause.append(";");

	   whereClause.append("map_COFSUBCAT=");
	   whereClause.append("223");

	   whereClause.append(";");
	   whereClause.append("map_COFGRP=");
	   whereClause.append("300");

	   whereClause.append(";");
	   whereClause.append("map_MACHTYPE="+m_strAfMachType);

	   whereClause.append(";");
	   whereClause.append("map_MODEL="+m_strAfModel);

	   whereClause.append(";");
	   whereClause.append("map_OPTFEATUREID="+m_strAfOptFeature);




	   String key = (String)m_saiList.get("COMMERCIALOF");
	   EntityItem[] ei = m_utility.dynaSearch(db,prof,m_eiPDG,key,"COMMERCIALOF", whereClause.toString());
	   // Exactly one match is required; zero or several add an error and leave BASE unset.
	   if (ei.length<=0){
		   // error, not found Base
		   m_SBREx.add("The Base Commercial Offering must be created before Initial Commercial Offering." );
	   }else if (ei.length>1){
		   m_SBREx.add("There are "+ei.length+" existing Base COMMERCIALOF for the same machinetype and model.");
	   }else{
			m_eiList.put("BASE",ei[0]);
			EANAttribute att = ei[0].getAttribute("BILLINGTEMPLATE");
			// Only the first selected billing-template flag is compared with the request's value;
			// with none selected no mismatch is reported.
			if (att!=null && att instanceof  EANFlagAttribute){
				MetaFlag metaF[] = (MetaFlag[])att.get();
				for ( int i=0; i<metaF.length; i++){
					if ( metaF[i].isSelected()){
						String tmpStr = metaF[i].getLongDescription().trim();
						if (!tmpStr.equals(m_strAfBillingTemplate)){
							m_SBREx.add(" Billing Template on the request must match Billing Template on the Base COMMERCIALOF "+tmpStr);
						}
						return;
					}
				}
			}
	   }
   }
}
