/*
 * Runs a PDG action item that, for one PDG request of type "Support Product", finds the base
 * commercial offering and each supported product's commercial offering, then reports or generates
 * the entities that a template says are missing. viewMissing and executeAction both reset state,
 * reload the PDG through the EXTAFIRMT6 extract, and call checkPDGAttribute and then
 * checkDataAvailability. Problems are gathered in m_SBREx and thrown together before any work
 * starts. checkMissingData then asks TestPDG for missing-entity lines per supported product. When
 * generating, it hands those lines to generateData, which creates or links entities and queues
 * offering-project links that are flushed in one batch at the end.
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
 * THIS ACTION ITEM IS FOR SW SUPPORT PRODUCT REQUEST.
 */

public class SWSuppProdSuppPDG extends PDGActionItem {
	static final long serialVersionUID = 20011106L;
	/**
	 * Optional feature id used in the base offering search; stays "p00" unless the PDG has an
	 * OPTFEATUREID attribute.
	 */
	private String m_strAfOptFeature;
	/**
	 * Supported product strings split from AFMTM; each is read as machine type in characters 0-3
	 * and model from index 5 on.
	 */
	private Vector m_afSuppProdVec;
	private String m_strAfMachType;
	private String m_strAfModel;
	private String m_strAfReqType;
	private String m_strAnnCodeName;
	/**
	 * AVAIL entities found or created during this run, keyed by the GENAREASELECTION value, so
	 * later lines and later supported products reuse them.
	 */
	private EANList m_availList;
	/**
	 * Relator keys linking the offering project to newly created entities, queued by generateData
	 * and linked in one batch.
	 */
	private Vector m_vctReturnEntityKeys;

	/**
	 * Entities already queued in m_vctReturnEntityKeys, so each one gets at most one
	 * offering-project link per run.
	 */
	private EANList m_opList;

	public String getVersion() {
		return new String("$Id: SWSuppProdSuppPDG.java,v 1.25 2008/11/13 18:28:41 jdoe Exp $");
	}

	/**
	 * Starts with the same defaults as resetVariables, apart from m_eiList.
	 */
	public SWSuppProdSuppPDG(EANMetaFoundation mf, SWSuppProdSuppPDG ai) throws MiddlewareRequestException {
		super(mf, ai);

		m_strAfOptFeature = "p00";
		m_afSuppProdVec = new Vector();
		m_strAfMachType = null;
		m_strAfModel = null;
		m_strAfReqType = null;
		m_strAnnCodeName = null;
		m_availList = new EANList();

		m_vctReturnEntityKeys = new Vector();

		m_opList = new EANList();

	}

	/**
	 * Loads the action item by key, then sets the same defaults as the other constructor.
	 */
	public SWSuppProdSuppPDG(EANMetaFoundation mf, Database db, Profile prof, String key) throws SQLException, MiddlewareException, MiddlewareRequestException {
		super(mf, db, prof, key);

		m_strAfOptFeature = "p00";
		m_afSuppProdVec = new Vector();
		m_strAfMachType = null;
		m_strAfModel = null;
		m_strAfReqType = null;
		m_strAnnCodeName = null;
		m_availList = new EANList();

		m_vctReturnEntityKeys = new Vector();

		m_opList = new EANList();
	}

	public String dump(boolean brief){
		StringBuffer strbResult = new StringBuffer();
		strbResult.append("SWSuppProdSuppPDG:" + getKey() + ":desc:" + getLongDescription());
		strbResult.append(":purpose:" + getPurpose());
		strbResult.append(":entitytype:" + getEntityType()+"/n");
		return new String(strbResult);
	}

    /**
    *This method returns the value for the identifier purpose with which this PDG is associated
    *@return purpose
    */
	public String getPurpose(){
		return "SWSuppProdSuppPDG";
	}

	/**
	 * Each line of sbMissing is split on "|" into: entity type and id, line number, type with
	 * optional ":search", action list and related type. A non-numeric line number or id throws
	 * NumberFormatException, and a line with fewer than five fields throws NoSuchElementException.
	 */
	protected void generateData(Database db, Profile prof, StringBuffer sbMissing, String suppProdKey)
	throws SQLException, MiddlewareException, MiddlewareShutdownInProgressException, SBRException{
		try{
			// each line: entitytype-id|line number|type:attribute list|action list|related type

			StringTokenizer st2 = new StringTokenizer(sbMissing.toString(),"\n");
			Hashtable createdEntities = new Hashtable();
			while (st2.hasMoreTokens()) {
				String str = st2.nextToken();
				StringTokenizer st3 = new StringTokenizer(str,"|");
				if (st3.hasMoreTokens()) {
					String id = st3.nextToken().trim();
					// The line number keys createdEntities, so later lines can refer back to the
					// entity made or found here.
					int lineNum = Integer.parseInt(st3.nextToken());
					EntityItem item = null;
					// The id is empty only when the first field holds blanks, because
					// StringTokenizer drops empty fields; an "entitytype-id" id builds an item
					// with no entity group.
					if (id != null && id.length() > 0) {
						StringTokenizer stnr = new StringTokenizer(id ,"-");
						if (stnr.hasMoreTokens()) {
							String entityType = stnr.nextToken();
							int entityID = Integer.parseInt(stnr.nextToken());
							item = new EntityItem(null, prof, entityType, entityID);
						}
					} else {
						// token1 is empty so use the item from hashtable for getting related item
						String key = (lineNum-1)+"";
						item = (EntityItem) createdEntities.get(key);
					}
					String typeAndsearch = st3.nextToken();
					String type = typeAndsearch;
					String search="";
					// Text after the first ":" is the attribute list, passed on as search and
					// attribute values.
					int iIndx = typeAndsearch.indexOf(":");
					if (iIndx > -1) {
						type = typeAndsearch.substring(0,iIndx);
						search = typeAndsearch.substring(iIndx+1);
					}
					String actionlist = st3.nextToken();
					String relatedItemType = st3.nextToken();
					String ga = "";
					// For search "A=1;GENAREASELECTION=XYZ;B=2", ga becomes
					// "GENAREASELECTION=XYZ;B=2", then "GENAREASELECTION=XYZ", then "XYZ".
					int idx = search.indexOf("GENAREASELECTION");
					if (idx > -1) {
						ga = search.substring(idx);
						StringTokenizer stga = new StringTokenizer(ga,";");
						if (stga.hasMoreTokens()) {
							ga = stga.nextToken();
						}
						StringTokenizer stEq = new StringTokenizer(ga,"=");
						if (stEq.hasMoreTokens()) {
							stEq.nextToken(); //GENAREASELECTION
							ga = stEq.nextToken(); //ag.. key
						}
					}
					int findidx = actionlist.indexOf("find");
					EntityItem searchedItem=null;
					if (findidx > -1) {
						// The search query name is looked up by entity type in m_saiList.
						String queryName = (String)m_saiList.get(type);
						if (type.equals("AVAIL")) {
							// first check if not created during this same request
							if (ga.length() > 0) {
								// Reuse an AVAIL already found or created for this same
								// GENAREASELECTION value before searching again.
								searchedItem = (EntityItem)m_availList.get(ga); //ag
							}
							if (searchedItem == null) {
								EntityItem [] eia = m_utility.dynaSearch(db, prof, m_eiPDG, queryName, type, search);
								if (eia.length>0) {
									// Only the first search hit is used; extra matches are
									// ignored.
									searchedItem = eia[0];
									m_availList.put(ga, searchedItem); //ag
								}
							}
						} else if (type.equals("COMMERCIALOF")) {
							// supported COMMERCIALOF found in checkDataAvailability
							searchedItem = (EntityItem)m_eiList.get(suppProdKey);
						} else {
							EntityItem [] eia = m_utility.dynaSearch(db, prof, m_eiPDG, queryName, type, search);
							if (eia.length>0) {
								searchedItem = eia[0];
							}
						}
					}

					// When nothing was found, a line whose action list also contains "create"
					// falls through to the create branch below.
					if (actionlist.indexOf("linkParent") > -1 && searchedItem !=null){
						createdEntities.put(lineNum+"", searchedItem);
						EntityItem[] children = {searchedItem};
						// With no parent item the found entity is only recorded for later lines;
						// otherwise it is linked under the parent and its attributes are updated
						// from the same search text.
						if (item!=null) {
							m_utility.linkEntities(db,prof, item, children, relatedItemType);
							OPICMList list = m_utility.getAttributeListForUpdate(
								searchedItem.getEntityType(), search);
							m_utility.updateAttribute(db, prof,searchedItem, list);
							list = null;
						}
					}
					else if (actionlist.indexOf("create") > -1){
						OPICMList list = m_utility.getAttributeListForCreate(
							type,search,relatedItemType);
						String lseoAvailId="";
						String linkName = "";
						// The link name is relatedItemType up to any "[", so "ABC[x]" links
						// through "ABC"; m_caiList maps it to the create action name.
						int nIndx = relatedItemType.indexOf("[");
						if (nIndx > -1) {
							linkName= relatedItemType.substring(0,nIndx);
						} else {
							linkName = relatedItemType;
						}
						String name= (String)m_caiList.get(linkName);
						if (item == null){
							//if this is for parent
							item = m_eiOFPROJ;
						}
						EntityItem ei= m_utility.createEntityByRST(db,prof,
							item,     list, name,
							linkName,         type);

						// Fails the run if creation returned nothing, naming the offending line.
						db.test(ei!=null," ei is null for: "+str);
						createdEntities.put(lineNum+"", ei);

						if (type.equals("AVAIL")) {
							//save in map for later use
							if (ga.length() > 0) {
								m_availList.put(ga, ei); //ag
							}
						}
						int opindex = actionlist.indexOf("linkOP");
						if (opindex > -1) {
							// For "create;linkOP_OFFERINGOPS;x" this cuts "linkOP_OFFERINGOPS",
							// and the text after "_" ("OFFERINGOPS") becomes the relator type.
							String opstr = actionlist.substring(opindex);
							//linkOP_OFFERINGOPS;
							//linkOP_OFFERINGOPS
							int a = opstr.indexOf(";");
							if (a > -1) {
								opstr = opstr.substring(0, a);
							}
							int b = opstr.indexOf("_");
							if (b > -1) {
								String linkStr = opstr.substring(b+1);
								EntityItem eiQueued =(EntityItem)m_opList.get(ei);
								if (eiQueued == null) {
									// The link is queued rather than made now; it runs from the
									// offering project to the new entity.
									m_vctReturnEntityKeys.addElement(new ReturnRelatorKey(
										linkStr,-1,
										m_eiOFPROJ.getEntityType(),m_eiOFPROJ.getEntityID(),
										ei.getEntityType(),ei.getEntityID(),true));
									m_opList.put(ei);
								}
							}
						}
					}
				}
			}
			// Queued links are made once, after every line is processed.
			if (m_vctReturnEntityKeys.size() > 0) {
				m_utility.link(db, prof, m_vctReturnEntityKeys);
			}
		}catch(SBRException ex){
			// Entities already created still get their offering-project links before the error is
			// rethrown.
			if (m_vctReturnEntityKeys.size() > 0) {
				m_utility.link(db, prof, m_vctReturnEntityKeys);
			}
			throw ex;
		}
	}


    /**
    *This method has the algorithm for checking missing data in MW.
    *If genData is true flag, the missing data will be generated.
    *@return missing data.
    */
	protected StringBuffer checkMissingData(Database db, Profile prof, boolean genData)
	throws SQLException, MiddlewareException, MiddlewareShutdownInProgressException, SBRException{
		StringBuffer sb = new StringBuffer();

		// Set by checkDataAvailability only when exactly one base offering matched, so that must
		// run first.
		EntityItem baseCof = (EntityItem)m_eiList.get("BASE");
		db.test(baseCof!=null," Base Commercial Offering is null");
		String template = "PDGtemplates/SuppProdSupp.txt";
		m_sbActivities.append("<TEMPLATEFILE>" + template + "</TEMPLATEFILE>\n");
		ExtractActionItem ExtractActionObj_EXTCOMMERCIALOF2
			= new ExtractActionItem(null, db, prof, "EXTCOMMERCIALOF2");

		// Each supported product is checked against the template on its own, and the missing lines
		// are concatenated into one result; an empty result means nothing is missing.
		for (int i = 0; i < m_afSuppProdVec.size(); i++) {
			String suppProdCOF = (String) m_afSuppProdVec.elementAt(i);
			OPICMList mapSuppProdCOF = new OPICMList();
			mapSuppProdCOF.put("PDG",m_eiPDG);
			// "1234-ABC" maps to machine type "1234" and model "ABC"; strings shorter than five
			// characters throw StringIndexOutOfBoundsException.
			mapSuppProdCOF.put("SUPPMACHTYPE",suppProdCOF.substring(0,4));
			mapSuppProdCOF.put("SUPPMODEL",suppProdCOF.substring(5));
			mapSuppProdCOF.put("GEOIND","GENAREASELECTION");
			prof = m_utility.setProfValOnEffOn(db, prof);

			TestPDG testObj = new TestPDG(
				db,
				prof,
				baseCof,
				mapSuppProdCOF,
				ExtractActionObj_EXTCOMMERCIALOF2,
				template);
			StringBuffer sbMissing = testObj.getMissingEntities();
			testObj = null;
			StringBuffer txmlStringBuffer =null;
			// Entities are created right after each product's lines are found, so AVAILs created
			// for one product are reused by the next through m_availList.
			if (genData) {
				generateData(db, prof, sbMissing,suppProdCOF);
				txmlStringBuffer = null;
			}
			sb.append(sbMissing.toString());
			sbMissing = null;
		}

		return sb;
	}

    /**
    *This method will check the attributes of the PDG entityitem.
    *It will throw SBRException for invalid/missing attributevalue .
    */
	protected void checkPDGAttribute(Database db, Profile prof, EntityItem ei)
	throws SQLException, MiddlewareRequestException, MiddlewareException, SBRException, MiddlewareShutdownInProgressException{
		// Text values are trimmed; a single-flag or status attribute gives the first selected
		// flag's description, and a multi-flag attribute gives all selected descriptions. Other
		// flag kinds leave both empty.
		for (int i = 0; i < ei.getAttributeCount(); i++) {
			EANAttribute att = ei.getAttribute(i);
			String attVal = "";
			String flagVal = "";
			Vector flagVec = new Vector();
			if (att instanceof EANTextAttribute) {
				attVal = ((String) att.get()).trim();
			} else if (att instanceof EANFlagAttribute) {
				if (att instanceof SingleFlagAttribute || att instanceof StatusAttribute) {
					MetaFlag[] mfa = (MetaFlag[]) att.get();
					for (int jj = 0; jj < mfa.length; jj++) {
						if (mfa[jj].isSelected()) {
							flagVal = mfa[jj].getLongDescription().trim();
							break;
						}
					}
				} else if (att instanceof MultiFlagAttribute) {
					MetaFlag[] mfa = (MetaFlag[]) att.get();
					for (int jj = 0; jj < mfa.length; jj++) {
						if (mfa[jj].isSelected()) {
							flagVec.addElement(mfa[jj].getLongDescription().trim());
						}
					}
				}
			}
			if (att.getKey().equals("AFSWSUPPREQUESTTYPE")) {
				m_strAfReqType = flagVal;
			} else if (att.getKey().equals("OPTFEATUREID")) {
				// Format problems are collected in m_SBREx rather than thrown, so all attribute
				// errors are reported together.
				m_SBREx = m_utility.checkOptFeatureIDFormat(attVal, 3,true,m_SBREx);
				m_strAfOptFeature = attVal;
			} else if (att.getKey().equals("MACHTYPE")) {
				m_strAfMachType = attVal;
			} else if (att.getKey().equals("MODEL")) {
				m_strAfModel = attVal;
			} else if (att.getKey().equals("OSLEVEL")) {
				//nothing.
			} else if (att.getKey().equals("AFBILLINGTEMPLATE")) {
				//nothing.
			} else if (att.getKey().equals("AFMTM")) {
				m_SBREx = m_utility.checkSuppProdString(attVal,m_SBREx);
				// The supported product list is taken from AFMTM here; checkDataAvailability and
				// checkMissingData both iterate it.
				m_afSuppProdVec = m_utility.sepLongText(attVal);
			} else if (att.getKey().equals("GENAREASELECTION")) {
				m_SBREx = m_utility.checkGenAreaOverlap(flagVec,m_SBREx);

			}else if (att.getKey().equals("ANNCODENAME")) {
				m_strAnnCodeName	= flagVal;	
			}
			flagVec = null;

		}

		// A wrong or absent request type stops the run at once with its own exception instead of
		// joining m_SBREx; an absent one reads "Request Type:null".
		if(!"Support Product".equals(m_strAfReqType)){
			SBRException exSbrException = new SBRException();
			exSbrException.add(" Request Type:"+m_strAfReqType
				+". This action item is for SW Support Product Request.");
			throw exSbrException;
		}
		if (m_strAnnCodeName==null || m_strAnnCodeName.length()<=0) {
			m_SBREx.add("ANNCODENAME is required.");
		}

	}
    /**
    *This method will reset global variables before actionItem execution.
	*/
	protected void resetVariables(){
		m_strAfOptFeature = "p00";
		m_afSuppProdVec = new Vector();
		m_strAfMachType = null;
		m_strAfModel = null;
		m_strAfReqType = null;
		m_strAnnCodeName = null;
		m_availList = new EANList();
		// m_eiList is cleared too, so base and supported offerings from an earlier run cannot be
		// reused.
		m_eiList = new EANList();
		m_opList = new EANList();
		m_vctReturnEntityKeys = new Vector();
	}
    /**
    *This method contains view action details.
    * It calls checkMissingData(,,false), it doesn't create entities
    * This is for PDG EntityItem PDG
    *@return content for view
    */
	public byte[] viewMissing(Database db, Profile prof)
	throws SQLException, MiddlewareException, MiddlewareShutdownInProgressException, SBRException {
		db.debug(3," SWSuppProdSuppPDG executeAction method");

		//****INITIALIZATION

		m_SBREx = new SBRException();
		resetVariables();

		//**** PDG Entity Check
		if (m_eiPDG == null) {
			// Returns a message as the content instead of throwing, and saves no status.
			return new String("PDG entity is null").getBytes();
		}
		prof = m_utility.setProfValOnEffOn(db, prof);
		// The PDG is replaced by its copy from the EXTAFIRMT6 extract, so its attributes are
		// current before checking.
		m_eiPDG = EntityList.getEntityList(db,prof,
			new ExtractActionItem(null, db, prof, "EXTAFIRMT6"),
			new EntityItem[] {m_eiPDG}).getParentEntityGroup().getEntityItem(m_eiPDG.getKey());
		//**** Checking PDG Attributes

		checkPDGAttribute(db, prof, m_eiPDG);
		// Uses the fields set by checkPDGAttribute, so the two calls must stay in this order.
		checkDataAvailability(db,prof, m_eiPDG);
		// Any collected error is saved as an "Error " status and thrown before any view content is
		// built.
		if (m_SBREx.getErrorCount()>0) {
			m_utility.savePDGStatusXML(
				db,
				prof,
				m_eiPDG,
				"Error ",
				m_SBREx.toString(),
				getLongDescription());
			throw m_SBREx;
		}

		//**** TAKE ACTION

		m_sbActivities = new StringBuffer();
		m_sbActivities.append("<PDGACTTIONITEM>" + getLongDescription() + "</PDGACTTIONITEM>");
		// False means the missing lines are only listed; no entities are created.
		String xml = checkMissingData(db, prof, false).toString();
		if (xml.length() <=0 ) {
			xml = "Generating data is complete";
		}
		m_sbActivities.append(m_utility.getViewXMLString(xml));

		m_utility.savePDGViewXML(
			db,
			prof,
			m_eiPDG,
			m_sbActivities.toString());

		m_utility.savePDGStatusXML(
			db,
			prof,
			m_eiPDG,
			"Passed ",
			"",getLongDescription());

		return xml.getBytes();

	}

    /**
    *This method will execute actionItem logic.
    *It calls checkMissingData(db,prof,true), it will create entities.
    *This is for PDG EntityItem PDG
    *@param db COM.ibm.opicmpdh.middleware.Database
    *@param prof COM.ibm.opicmpdh.middleware.Profile
    *@exception SQLException
    *@exception MiddlewareException
    *@exception SBRException
    *@exception MiddlewareShutdownInProgressException
    */

	public void executeAction(Database db, Profile prof)
	throws SQLException, MiddlewareException, MiddlewareShutdownInProgressException, SBRException {
		String strMethod = " SWSuppProdSuppPDG executeAction method";
		String str;
		try {
			db.debug(3,strMethod);

			//****INITIALIZATION

			m_SBREx = new SBRException();
			resetVariables();
			String xml = "";

			//**** PDG Entity Check
			if (m_eiPDG == null) {
				// Exits without saving a status or throwing.
				System.out.println("PDG entity is null");
				return;
			}
			prof = m_utility.setProfValOnEffOn(db, prof);

			// The status moves through Submitted, Running and Complete, or ends at Error when an
			// SBRException is thrown in this block.
			m_utility.savePDGStatusXML(
				db,
				prof,
				m_eiPDG,
				"Submitted ",
				"",getLongDescription());
			EntityList eList = EntityList.getEntityList(db,prof,
				new ExtractActionItem(null, db, prof, "EXTAFIRMT6"),
				new EntityItem[] {m_eiPDG});
			m_eiPDG = eList.getParentEntityGroup().getEntityItem(m_eiPDG.getKey());

			// The first OFDEVLPROJ item from the extract becomes the default parent for created
			// entities and the source of queued links.
			EntityGroup eg = eList.getEntityGroup("OFDEVLPROJ");
			if (eg != null) {
				if (eg.getEntityItemCount() > 0) {
					m_eiOFPROJ = eg.getEntityItem(0);
				}
			}
			db.test(m_eiOFPROJ!=null,"Offering Project entity is null");

			//**** Checking PDG Attributes
			checkPDGAttribute(db, prof, m_eiPDG);
			checkDataAvailability(db,prof, m_eiPDG);

			if (m_SBREx.getErrorCount()>0) {
				m_utility.savePDGStatusXML(
					db,
					prof,
					m_eiPDG,
					"Error ",
					m_SBREx.toString(),
					getLongDescription());
				throw m_SBREx;
			}

			m_utility.savePDGStatusXML(
				db,
				prof,
				m_eiPDG,
				"Running ",
				"",getLongDescription());

			//**** TAKE ACTION

			m_utility.resetActivities();
			m_sbActivities = new StringBuffer();
			m_sbActivities.append("<PDGACTTIONITEM>" + getLongDescription() + "</PDGACTTIONITEM>");

			// True makes checkMissingData call generateData for each supported product.
			str = checkMissingData(db, prof, true).toString();

			m_sbActivities.append(m_utility.getActivities().toString());

			m_utility.savePDGStatusXML(
				db,
				prof,
				m_eiPDG,
				"Complete ",
				m_sbActivities.toString(),getLongDescription());
		} catch (SBRException ex) {
			m_utility.savePDGStatusXML(
				db,
				prof,
				m_eiPDG,
				"Error ",
				ex.toString(),
				getLongDescription());
			throw ex;
		}

		//**** Check if still Missing
		if (str.length() <=0 ) {
			m_SBREx.add("Generating data is complete.  No data created during this run.");
			throw m_SBREx;
		}
	}


    /**
    *Nothing to update in the PDH Meta Tables.
    *@param db COM.ibm.opicmpdh.middleware.Database
    *@param createMeta boolean
    *@exception MiddlewareException
    *@return boolean
    */
	protected boolean updatePdhMeta(Database db, boolean createMeta)
	throws MiddlewareException {

		//Nothing to update.
		return true;
	}

    /**
    *This method will check the availability of the data used by actionitem.
    *It will throw SBRException for missing data .
    */

	protected void checkDataAvailability(Database db, Profile prof, EntityItem ei)
	throws SQLException, MiddlewareException, MiddlewareShutdownInProgressException, SBRException {
		StringBuffer sBasicSearch = new StringBuffer();
		sBasicSearch.append("map_COFCAT=101;");
		sBasicSearch.append("map_COFSUBCAT=222;");
		sBasicSearch.append("map_COFGRP=300;");
		// Machine type, model and optional feature come from checkPDGAttribute; if those
		// attributes are absent the search text contains "null".
		sBasicSearch.append("map_MACHTYPE=" + m_strAfMachType + ";");
		sBasicSearch.append("map_MODEL=" + m_strAfModel + ";");
		sBasicSearch.append("map_OPTFEATUREID=" + m_strAfOptFeature);
		String queryName = (String) m_saiList.get("COMMERCIALOF");
		EntityItem[] result_COMMERCIALOF =
			m_utility.dynaSearch(db, prof, m_eiPDG, queryName, "COMMERCIALOF", sBasicSearch.toString());
		// Exactly one base match is required: none or several add an error, and only a single
		// match is stored under "BASE".
		if (result_COMMERCIALOF.length <=0 ) {
			m_SBREx.add("The Base Commercial Offering must be created before connecting to supported Commercial Offering.");
		} else if (result_COMMERCIALOF.length>1){
			m_SBREx.add("There are "+result_COMMERCIALOF.length + " existing Base COMMERCIALOF for the same machinetype and model.");
		} else{
			m_eiList.put("BASE",result_COMMERCIALOF[0]);
		}

		// Each supported product needs its own offering, searched with a different category code
		// set; the first hit is stored under the product string for generateData.
		for (int i=0;i<m_afSuppProdVec.size();i++){
			String suppProdCOF = (String) m_afSuppProdVec.elementAt(i);
			String machType = suppProdCOF.substring(0,4);
			String model = suppProdCOF.substring(5);
			sBasicSearch = new StringBuffer();
			sBasicSearch.append("map_COFCAT=101;");
			sBasicSearch.append("map_COFSUBCAT=214;");
			sBasicSearch.append("map_COFGRP=300;");
			sBasicSearch.append("map_COFSUBGRP=405;");
			sBasicSearch.append("map_MACHTYPE=" + machType + ";");
			sBasicSearch.append("map_MODEL=" + model);
			queryName = (String) m_saiList.get("COMMERCIALOF");
			EntityItem[] result_sCOMMERCIALOF =
				m_utility.dynaSearch(db, prof, m_eiPDG, queryName, "COMMERCIALOF", sBasicSearch.toString());
			if (result_sCOMMERCIALOF != null && result_sCOMMERCIALOF.length > 0) {
				m_eiList.put(suppProdCOF,result_sCOMMERCIALOF[0]);
			} else {
				m_SBREx.add(" Supported COMMERCIALOFs for "+suppProdCOF+" not found.");
			}
		}
	}

}
