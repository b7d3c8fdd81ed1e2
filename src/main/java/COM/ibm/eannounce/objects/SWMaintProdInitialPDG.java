/*
 * Drives a software maintenance product PDG run. It reads and validates the PDG entity's
 * attributes, then finds the one base commercial offering that matches the request's machine type,
 * model and optional feature ID. For each selected registration type it picks a template and asks
 * TestPDG for the missing entity rows. viewMissing only reports those rows, while executeAction
 * hands them to generateData, which finds or creates entities, links them to parents and batches
 * relators from the offering project. The fields hold per-run state, so resetVariables must come
 * before checkPDGAttribute, checkDataAvailability and checkMissingData, in that order.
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

public class SWMaintProdInitialPDG extends PDGActionItem {
	static final long serialVersionUID = 20011106L;
	/**
	 * Stays "m00" when the PDG has no OPTFEATUREID attribute; checkDataAvailability searches with
	 * it and checkMissingData derives the OFID parameter from it.
	 */
	private String m_strAfOptFeature = "m00";
	/**
	 * Long description of the selected AFBILLINGTEMPLATE flag; it picks the template file in
	 * checkMissingData and must equal the base offering's BILLINGTEMPLATE in
	 * checkDataAvailability.
	 */
	private String m_strAfBillingTemplate = null;
	private String m_strAfMachType = null;
	private String m_strAfModel = null;
	private String m_strAnnCodeName = null;
	/**
	 * Must end up equal to "Maintenance Product", or checkPDGAttribute throws at once.
	 */
	private String m_strAfReqType = null;
	/**
	 * Long descriptions of the selected AFREGTYPE flags; checkMissingData runs one template pass
	 * per element.
	 */
	private Vector m_afRegTypeVec = new Vector();
	/**
	 * AVAIL entities keyed by geo code, so later rows for the same geo reuse an AVAIL found or
	 * created earlier instead of searching again.
	 */
	private EANList m_availList = new EANList();
	/**
	 * Pending relators from the offering project to newly created entities, sent in one
	 * m_utility.link call after all rows or when an SBRException escapes.
	 */
	private Vector m_vctReturnEntityKeys = new Vector();
	/**
	 * Entities already queued for an OP relator, so each new entity gets at most one
	 * ReturnRelatorKey.
	 */
	private EANList m_opList = new EANList();

  public String getVersion(){
    return new String("$Id: SWMaintProdInitialPDG.java,v 1.28 2008/11/13 18:28:40 jsmith Exp $");
  }

	/**
	 * SWMaintProdInitialPDG constructor comment.
	 * @param root COM.ibm.eannounce.objects.EANMetaFoundation
	 * @param abr COM.ibm.eannounce.objects.SWMaintProdInitialPDG
	 */
public SWMaintProdInitialPDG(EANMetaFoundation root, SWMaintProdInitialPDG abr) throws MiddlewareRequestException  {
	super(root,abr);
}
/**
 * SWMAINTPRODINITIALPDG constructor comment.
 * @param db com.ibm.opicmpdh.middleware.Database
 * @param prof com.ibm.opicmpdh.middleware.Profile
 * @param abr java.lang.String
 */
public SWMaintProdInitialPDG(EANMetaFoundation root, Database db, Profile prof, String abr) throws SQLException, MiddlewareException, MiddlewareRequestException {
	super(root, db, prof, abr);
}
/**
 * This method is used for Testing
 */
public String dump(boolean isDiff){
	StringBuffer rets = new StringBuffer();
	rets.append("SWMaintProdInitialPDG:"+getKey()+":desc:"+getLongDescription());
	rets.append(":purpose:"+getPurpose());
	rets.append(":entitytype:"+getEntityType()+"/n");
	return new String(rets);
}
public String getPurpose() {
	return "SWMaintProdInitialPDG";
}
protected void generateData(Database db, Profile prof, StringBuffer where, String attrCode) 
	throws SQLException, MiddlewareException, MiddlewareShutdownInProgressException, SBRException
{
	String strRstKey = "";
	
	try
	{
	
	// Each line of where is one row with pipe-separated fields: parent key, row number, entity
	// type with optional ":" attribute list, action, relator name.
	StringTokenizer token = new StringTokenizer(where.toString(), "\n");
 	// Maps a row number (as a string) to the entity that row found-and-linked or created, so a
 	// following row with a blank parent can attach to it.
 	Hashtable ei4rowTbl = new Hashtable();
 	while (token.hasMoreTokens())
 	{
 		String strRow = token.nextToken();
 		StringTokenizer token0 = new StringTokenizer(strRow,"|");
 		if (token0.hasMoreTokens())
 		{
 			// StringTokenizer drops empty tokens, so a blank parent only arrives as an empty
 			// string when the field holds spaces that trim removes.
 			String parentKey = token0.nextToken().trim();
 			// A non-numeric row number raises NumberFormatException, which the SBRException
 			// handler below does not catch.
 			int row = Integer.parseInt(token0.nextToken());
 			
 			// get parent EntityItem
 			EntityItem prntEi = null;
 			if (parentKey != null && parentKey.length() > 0)
 			{
 				// Parent key is TYPE-ID; for example "OFDEVLPROJ-55" gives type OFDEVLPROJ and id
 				// 55.
 				StringTokenizer token1 = new StringTokenizer(parentKey,"-");
 				if (token1.hasMoreTokens())
 				{
 					String typ = token1.nextToken();
 					int id = Integer.parseInt(token1.nextToken());
 					prntEi = new EntityItem(null, prof, typ, id);
 				}
 			}
 			else
 			{
 				//parentKey is empty, use the entity of the previous row
 				prntEi = (EntityItem)ei4rowTbl.get((row-1)+"");
 			}
			
			// get entitytype and attribute string
			String etypAtt = token0.nextToken();
			// Splits at the first colon: "AVAIL:GENAREASELECTION=AG;X=1" gives type AVAIL and
			// attributes "GENAREASELECTION=AG;X=1". With no colon, the whole field is the type and
			// the attribute list stays empty.
			int idx0 = etypAtt.indexOf(":");
			String entType=etypAtt;
			String attrList="";
			if (idx0 > -1)
			{
				entType = etypAtt.substring(0, idx0);
				attrList = etypAtt.substring(idx0+1);
			}
		
			// get action
			String action = token0.nextToken();
			// get relator name
			String relatorName = token0.nextToken();
 
       		// get geo code, this value will link to the offering
       		// eg; GENAREASELECTION=AG
       		String geoCode="";
       		// Trace: "A=1;GENAREASELECTION=AG;B=2" becomes "GENAREASELECTION=AG;B=2", then
       		// "GENAREASELECTION=AG" up to the first ";", then "AG" after the "=".
       		int idx = attrList.indexOf("GENAREASELECTION");
       		if (idx > -1)
       		{
       			geoCode = attrList.substring(idx);
       			StringTokenizer t3 = new StringTokenizer(geoCode,";");
       			if (t3.hasMoreTokens())
       			{	
       				geoCode = t3.nextToken();
       			}
       			StringTokenizer t4 = new StringTokenizer(geoCode,"=");
       			if (t4.hasMoreTokens())
       			{
					t4.nextToken();
       				geoCode = t4.nextToken();
       		
       			}
       		}
       		
       		String strCreate = "create";
       		String strfind = "find";
       		EntityItem newEi=null;

       		
       		// A find action searches with the action name mapped to the entity type in m_saiList
       		// and keeps only the first hit.
       		idx = action.indexOf(strfind);
       		if (idx > -1)
       		{
      			String name = (String)m_saiList.get(entType);
      			if (entType.equals("AVAIL")) 
      			{//request
		       		// The AVAIL cache is consulted only when a geo code was parsed, and a searched
		       		// AVAIL is cached under that code for the rows that follow.
		       		if (geoCode.length() > 0)
		       			newEi = (EntityItem)m_availList.get(geoCode);
       				if (newEi == null)
       				{
         				EntityItem[] eis = m_utility.dynaSearch(db,prof, m_eiPDG, name, entType, attrList);
      					if (eis.length > 0)
      					{	
      						newEi = eis[0];
      						m_availList.put(geoCode, eis[0]);
      					}
      				}
      			}
      			else
      			{
         			EntityItem[] eis = m_utility.dynaSearch(db,prof, m_eiPDG, name, entType, attrList);
      				if (eis.length > 0)
      					newEi = eis[0];
      			}
      		}
      		// linkParent needs an entity from this row's find. Because of the else-if, a row whose
      		// action holds find, linkParent and create creates an entity only when the find
      		// returned nothing.
      		idx = action.indexOf("linkParent");
      		if (idx > -1 && newEi != null) // policy is that succesive find will work towards a new entity
      		{
				ei4rowTbl.put(row+"", newEi);
				// link entity to its parent
				EntityItem [] entis = {newEi};
				if (prntEi != null)
				{
					// After linking, attributes from the row's list are written onto the found
					// entity, so an existing entity is brought up to the requested values.
					m_utility.linkEntities(db, prof, prntEi, entis, relatorName);
					
					//update attributes
					OPICMList attrOL = m_utility.getAttributeListForUpdate(newEi.getEntityType(), attrList);
					m_utility.updateAttribute(db, prof, newEi,attrOL );
					prntEi = null;
				}
  				
      		}
       		else if (action.indexOf(strCreate) > -1)
       		{
       			// build modifyOPICMList from attrList;
       			OPICMList attrOL = m_utility.getAttributeListForCreate(entType, attrList, relatorName);
    
    			// get rst key
       			strRstKey = "";
       			// RST key is the relator name up to "[", for example "OFAVAIL[2]" gives "OFAVAIL";
       			// that key also selects the create action name from m_caiList.
       			idx = relatorName.indexOf("[");
	       		if (idx > -1)
    	   			strRstKey = relatorName.substring(0, idx);
    			else
    				strRstKey = relatorName;
    		
    			// Rows without a parent are created under the offering project that executeAction
    			// took from the extract.
    			if (prntEi == null) //use OFPROJ
    				prntEi = m_eiOFPROJ;
    			//create entity under its parent
    			String refName = (String)m_caiList.get(strRstKey);
    			newEi= m_utility.createEntityByRST(db,prof,prntEi,attrOL,refName,strRstKey,entType);
    			// db.test stops the run when creation returns null and names the row.
    			db.test(newEi!=null, " ei is null for: "+strRow);
				ei4rowTbl.put(row+"", newEi);
				// A created AVAIL is cached by its geo code, so a later find for that geo gets it
				// without a search.
				if (entType.equals("AVAIL") && geoCode.length() > 0)
				{
					m_availList.put(geoCode, newEi);
				}
				prntEi = null;
				
       			// get op list return key from the action, eg;
       			//	m: OPFEATUREID=m01;OPTYPE=001;FCTRANSACTIONS_LINKOP=OPTYPE_1
       			//	b: OPFEATUREID=b001;OPTYPE=002;BILLFEAT_LINKOP=OPTYPE_2
       			String opreturnKey = null;
       			// Trace: action "create linkOP_OPTYPE_1;x" gives "linkOP_OPTYPE_1;x", then
       			// "linkOP_OPTYPE_1", then "OPTYPE_1" after the first "_", which becomes the
       			// relator type.
       			idx = action.indexOf("linkOP");
       			if (idx > -1)
       			{
       				opreturnKey = action.substring(idx);
       				idx = opreturnKey.indexOf(";");
       				if (idx > -1)
       					opreturnKey = opreturnKey.substring(0,idx);
       				
       				idx = opreturnKey.indexOf("_");
       				if (idx > -1)
       				{
       					opreturnKey = opreturnKey.substring(idx+1);
       					// link to op entity if does not exist
       					// operates to the OFPROJ
       					if(m_opList.get(newEi)==null){
       						// Queues a relator of type opreturnKey from the offering project to
       						// the new entity; nothing is linked until the batch call after the
       						// loop.
       						m_vctReturnEntityKeys.addElement(new ReturnRelatorKey(opreturnKey, -1,
       	       				m_eiOFPROJ.getEntityType() ,
       	       				m_eiOFPROJ.getEntityID(),
       	       				newEi.getEntityType(),
       	       				newEi.getEntityID(),
       	       				true));
       						m_opList.put(newEi);
       					}
       				}
       			}
       		}
 		}
 	}
 	
	// Flushes and clears the batch, so the next call, made for the next registration type, starts
	// empty.
	if (m_vctReturnEntityKeys.size() > 0)
	{
		m_utility.link(db, prof, m_vctReturnEntityKeys);
		m_vctReturnEntityKeys.removeAllElements();
	}
 	 	
 	 }
	catch (SBRException ex)
	{
		// Entities created before the failure still get their queued OP relators before the
		// exception goes on.
		if (m_vctReturnEntityKeys.size() > 0)
		{
			m_utility.link(db, prof, m_vctReturnEntityKeys);
		}
	  	 	
		throw ex;
	}		
} 	
/**
 * This method will check absent data against existing data in PDH
 */
protected StringBuffer checkMissingData(Database db, Profile prof, boolean reallyUpdate) throws SQLException, MiddlewareException, MiddlewareShutdownInProgressException, SBRException
{
	StringBuffer rets = new StringBuffer();
	// get baseCI
	EntityItem baseCI = (EntityItem)m_eiList.get("BASE");
	// The base offering is stored under "BASE" by checkDataAvailability; without it, TestPDG has
	// no root.
	db.test(baseCI!=null, " Base Commercial Offering is null");
	String optFeatureIdAbr=m_utility.getOptFeatIDAbr(m_strAfOptFeature);

	// One extract action is built once and reused for every registration type.
	ExtractActionItem xai = new ExtractActionItem(null, db, prof, "EXTCOMMERCIALOF2");

	// checking
	for (int i=0; i<m_afRegTypeVec.size(); i++)
	{
		String regType =(String)m_afRegTypeVec.elementAt(i);

		// Grp2Grp uses _4 unless billing is NOBILLING, which keeps the default. Other types use _3
		// for IASP003, IASP141 and IASP108V, _1 for IASP096 and IASP098, _2 for IASP147, and the
		// default otherwise. For example, IASP003 gives _4 under Grp2Grp but _3 under any other
		// type.
		String dgTemplate="PDGtemplates/MaintProdInitial.txt";
		
		if(regType.equals("Grp2Grp")){
			if (!m_strAfBillingTemplate.equals("NOBILLING")){
				dgTemplate = "PDGtemplates/MaintProdInitial_4.txt";
			}
		}else{
			if ((m_strAfBillingTemplate.equals("IASP003")) 
				|| (m_strAfBillingTemplate.equals("IASP141"))
				||(m_strAfBillingTemplate.equals("IASP108V"))
				)
				dgTemplate="PDGtemplates/MaintProdInitial_3.txt";
			else if ((m_strAfBillingTemplate.equals("IASP096"))
						||(m_strAfBillingTemplate.equals("IASP098")))
				dgTemplate="PDGtemplates/MaintProdInitial_1.txt";
			else if (m_strAfBillingTemplate.equals("IASP147"))
				dgTemplate = "PDGtemplates/MaintProdInitial_2.txt";
		}
		// Each template chosen is logged into the activity record, one entry per registration
		// type.
		m_sbActivities.append("<TEMPLATEFILE>" +dgTemplate+"</TEMPLATEFILE>\n");

		OPICMList paramList = new OPICMList();
		paramList.put("PDG", m_eiPDG);
		paramList.put("REGTYPE", regType);
		paramList.put("REG", m_utility.getRegTypeAbr(regType));
		paramList.put("OFID",optFeatureIdAbr);
		paramList.put("GEOIND","GENAREASELECTION");
		//setup effon and envon
		prof = m_utility.setProfValOnEffOn(db,prof);
		TestPDG xp = new TestPDG(db, prof, baseCI, paramList, xai, dgTemplate);
		StringBuffer sbMissing = xp.getMissingEntities();
		xp=null;
		paramList = null;
		if (reallyUpdate)
		{
			// Only executeAction passes true; viewMissing returns the same rows without creating
			// anything.
			generateData(db,prof,sbMissing, "");
		}
		rets.append(sbMissing.toString());
	}
	// With no registration type the result is a message, not empty, so executeAction does not
	// raise its "no data created" error.
	if (m_afRegTypeVec.size() <= 0)
		rets.append("Registration Type not selected");
	return rets;
}
/**
 * Reads the PDG attributes and validates them.
 */
protected void checkPDGAttribute(Database db, Profile prof, EntityItem eiPDG) 
	throws SQLException, MiddlewareRequestException, MiddlewareException, SBRException, MiddlewareShutdownInProgressException
{
	// Each attribute is reduced to trimmed text, the first selected flag's long description, or
	// lists of selected multi-flag descriptions, then dispatched by its key.
	for (int i=0; i<eiPDG.getAttributeCount(); i++)
	{
		String attrValue = "";
		String flagCode = "";
		Vector vecValue = new Vector();
		Vector vecCode = new Vector();
		EANAttribute ean = eiPDG.getAttribute(i);
		if (ean instanceof EANTextAttribute)
		{
			attrValue = ((String)ean.get()).trim();
		}
		else if (ean instanceof EANFlagAttribute)
		{
			// handles single flag
			if (ean instanceof SingleFlagAttribute || ean instanceof StatusAttribute)
			{
				MetaFlag[] mf = (MetaFlag[])ean.get();
				for (int x=0; x<mf.length; x++)
				{
					if (mf[x].isSelected())
					{
						flagCode = mf[x].getLongDescription().trim();
						break;
					}
				}
			}	
			else if (ean instanceof MultiFlagAttribute)
			{
				MetaFlag[] mf = (MetaFlag[])ean.get();
				for (int x=0; x<mf.length; x++)
				{
					if (mf[x].isSelected())
					{
						vecValue.addElement(mf[x].getLongDescription().trim());
						vecCode.addElement(mf[x].getFlagCode().trim());
					}
				}
			}
		}

		if (ean.getKey().equals("AFSWMAINTREQUESTTYPE"))
		{
			m_strAfReqType = flagCode;
		}
		else if (ean.getKey().equals("OPTFEATUREID"))
		{
			// The format, MTM and geo checks add to m_SBREx instead of throwing, so every problem
			// is reported together after the checks.
			m_SBREx = m_utility.checkOptFeatureIDFormat(attrValue, 2, true, m_SBREx);
			m_strAfOptFeature = attrValue;

		}
	
		else if  (ean.getKey().equals("MACHTYPE"))
		{
			m_strAfMachType = attrValue;
		}
		else if  (ean.getKey().equals("MODEL"))
		{
			m_strAfModel = attrValue;
		}
		else if  (ean.getKey().equals("OSLEVEL"))
		{
			// OSLEVEL is not used
		}
		else if (ean.getKey().equals("AFBILLINGTEMPLATE"))
		{
			m_strAfBillingTemplate = flagCode;
		}
		else if  (ean.getKey().equals("AFMTM"))
		{
			m_SBREx = m_utility.checkSuppProdString(attrValue, m_SBREx);
		}
		
		else if (ean.getKey().equals("AFREGTYPE"))
		{
			// Replaces the whole vector with the selected long descriptions; if AFREGTYPE is
			// absent, the empty vector from resetVariables remains.
			m_afRegTypeVec = vecValue;
		}
		else if  (ean.getKey().equals("GENAREASELECTION"))
		{
			m_SBREx = m_utility.checkGenAreaOverlap(vecValue, m_SBREx);
		}
		else if (ean.getKey().equals("ANNCODENAME"))
			m_strAnnCodeName = flagCode;
	}
	// request type must match with PDG	
	if (!"Maintenance Product".equals(m_strAfReqType))
	{
		SBRException ex = new SBRException();
		ex.add(" Request Type:"+m_strAfReqType+". This action item is for SW Maintenance Product Request.");
			throw ex;
	}			
	
	if (m_strAnnCodeName == null || m_strAnnCodeName.length() <= 0)
		m_SBREx.add("ANNCODENAME is required.");
}
/**
 * Restores per-run state, including clearing m_eiList so a BASE offering from an earlier run is
 * not reused.
 */
protected void resetVariables() 
{
	m_strAfOptFeature = "m00";
	m_strAfBillingTemplate = null;
	m_strAfMachType = null;
	m_strAfModel = null;
	m_strAfReqType = null;
	m_strAnnCodeName = null;
	m_afRegTypeVec = new Vector();

	m_availList = new EANList();
	m_eiList = new EANList();
	m_opList = new EANList();
	m_vctReturnEntityKeys = new Vector();
}
/**
 * This from interface method is used to view the objects that will be
 * affected by this change.
 */
public byte[] viewMissing(Database db, Profile prof) throws SQLException, MiddlewareException, MiddlewareShutdownInProgressException, SBRException {
	db.debug(3," SWMaintProdInitialPDG executeAction method");
	m_SBREx = new SBRException();
	resetVariables();

	// Reports a missing PDG entity as the returned bytes instead of throwing.
	if (m_eiPDG==null){
	    String msg = "PDG entity is null";
		return msg.getBytes();
	}
	// setup effon and envon for missing data
	prof = m_utility.setProfValOnEffOn(db, prof);
	// refresh PDG entity
	EntityList list = EntityList.getEntityList(db, prof, 
							new ExtractActionItem(null, db, prof, "EXTAFIRMT5"),
							new EntityItem[] { m_eiPDG });
	// Swaps in the item from the EXTAFIRMT5 extract so the checks read current attribute values.
	m_eiPDG = list.getParentEntityGroup().getEntityItem(m_eiPDG.getKey());
	
	checkPDGAttribute(db, prof, m_eiPDG);
	checkDataAvailability(db, prof, m_eiPDG);

	// Accumulated validation errors are saved as Error status before being thrown.
	if (m_SBREx.getErrorCount() > 0) {
		m_utility.savePDGStatusXML(db, prof, m_eiPDG, "Error ", m_SBREx.toString(), getLongDescription());
		throw m_SBREx;
	}

	m_sbActivities = new StringBuffer();
	m_sbActivities.append("<PDGACTTIONITEM>"+getLongDescription()+"</PDGACTTIONITEM>");
	String strReturn = checkMissingData(db, prof, false).toString();
	// An empty result is reported as complete, because nothing is missing.
	if (strReturn.length()<=0) strReturn = "Generating data is complete";

	m_sbActivities.append(m_utility.getViewXMLString(strReturn));
	m_utility.savePDGViewXML(db, prof, m_eiPDG, m_sbActivities.toString());
	m_utility.savePDGStatusXML(db, prof, m_eiPDG, "Passed ", "", getLongDescription());

return strReturn.getBytes();
}
/**
 * This from interface method is used to trigger the action when the action item 
 * has been associated with a flag.
 */
public void executeAction(Database db, Profile prof) throws SQLException, MiddlewareException, MiddlewareShutdownInProgressException, SBRException {
	String strReturn = " SWMaintProdInitialPDG executeAction method";
	try{
	db.debug(3, strReturn);
	m_SBREx = new SBRException();
	resetVariables();

	if (m_eiPDG==null){
		strReturn = "PDG entity is null";
		System.out.println(strReturn);
		return;
	}

	// setup effon and envon for missing data
	prof = m_utility.setProfValOnEffOn(db,prof);
	// Status moves Submitted, Running, then Complete, or Error when an SBRException occurs.
	m_utility.savePDGStatusXML(db, prof, m_eiPDG, "Submitted ", "", getLongDescription());
	// refresh PDG entity
	EntityList list = EntityList.getEntityList(db, prof, 
							new ExtractActionItem(null, db, prof, "EXTAFIRMT5"),
							new EntityItem[] { m_eiPDG });

	m_eiPDG = list.getParentEntityGroup().getEntityItem(m_eiPDG.getKey());

	// The first OFDEVLPROJ item from the extract becomes the default parent for created entities;
	// db.test stops the run if there is none.
	EntityGroup eg = list.getEntityGroup("OFDEVLPROJ");
	if (eg != null && eg.getEntityItemCount() > 0)
		m_eiOFPROJ = eg.getEntityItem(0);
	
	db.test(m_eiOFPROJ != null, "Offering Project entity is null");
	checkPDGAttribute(db, prof, m_eiPDG);
	checkDataAvailability(db, prof, m_eiPDG);
	if (m_SBREx.getErrorCount() > 0) {
		m_utility.savePDGStatusXML(db, prof, m_eiPDG, "Error ", m_SBREx.toString(), getLongDescription());
		throw m_SBREx;
	}

	m_utility.savePDGStatusXML(db, prof, m_eiPDG, "Running ", "", getLongDescription());
	// Clears the utility's activity log so the Complete record holds only this run's work.
	m_utility.resetActivities();
	m_sbActivities = new StringBuffer();
	m_sbActivities.append("<PDGACTTIONITEM>"+getLongDescription()+"</PDGACTTIONITEM>");
	strReturn = checkMissingData(db, prof, true).toString();
	m_sbActivities.append(m_utility.getActivities().toString());
	m_utility.savePDGStatusXML(db, prof, m_eiPDG, "Complete ", m_sbActivities.toString(), getLongDescription());
	}
	catch(SBRException sbrex){
		m_utility.savePDGStatusXML(db, prof, m_eiPDG, "Error ", sbrex.toString(), getLongDescription());
		throw sbrex;
	
	}
	// A successful run that produced no rows still ends with an SBRException carrying this
	// message.
	if (strReturn.length()<=0){
		m_SBREx.add("Generating data is complete.  No data created during this run.");
		throw m_SBREx;
	}
}
protected boolean updatePdhMeta(Database db, boolean doWork) throws MiddlewareException
{
	// No meta update is done; the method only returns true.
	return true;
}
/**
 * Finds the Base Commercial Offering and checks its billing template against the request.
 */
protected void checkDataAvailability(Database db, Profile prof, EntityItem eiPDG) throws SQLException, MiddlewareException, MiddlewareShutdownInProgressException, SBRException {
	// get BaseCommercialOffering
	StringBuffer mf = new StringBuffer();
	// Combines fixed COFCAT, COFSUBCAT and COFGRP codes with the request's values, for example
	// "...;map_MACHTYPE=5639;map_MODEL=ABC;map_OPTFEATUREID=m00".
	mf.append("map_COFCAT="+101+";");
	mf.append("map_COFSUBCAT="+219+";");
	mf.append("map_COFGRP="+300+";");
	mf.append("map_MACHTYPE="+ m_strAfMachType+";");
	mf.append("map_MODEL="+m_strAfModel+";");
	mf.append("map_OPTFEATUREID="+m_strAfOptFeature);

	String searchSstrAFwhere = (String)m_saiList.get("COMMERCIALOF"); 
	EntityItem[] eia = m_utility.dynaSearch(db,prof, m_eiPDG, searchSstrAFwhere, "COMMERCIALOF", mf.toString());
	// Exactly one match is required; zero or several add an error and leave BASE unset.
	if (eia.length <= 0)
		m_SBREx.add("The Base Commercial Offering must be created before Initial Commercial Offering.");
	else if (eia.length > 1)
		m_SBREx.add("There are "+eia.length+" existing Base COMMERCIALOF for the same machinetype and model.");
	else
	{
		// hold the base commercial offering
		m_eiList.put("BASE",eia[0]);
		
		// Only the first selected BILLINGTEMPLATE flag is compared; an offering without that
		// attribute skips the check.
		EANAttribute ean = eia[0].getAttribute("BILLINGTEMPLATE");
		
		if (ean != null && ean instanceof EANFlagAttribute)
		{
			MetaFlag[] mf1 = (MetaFlag[])ean.get();
			for (int x=0; x<mf1.length; x++)
			{
				if (mf1[x].isSelected())
				{
					String flagCode = mf1[x].getLongDescription().trim();
					if (!flagCode.equals(m_strAfBillingTemplate))
						m_SBREx.add(" Billing Template on the request must match Billing Template on the Base COMMERCIALOF "+flagCode);
					break;
				}
			}
		}
	}
}
}
