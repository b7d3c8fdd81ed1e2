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
 * SWSubsFeatPDG
 */

public class SWSubsFeatPDG extends PDGActionItem {
	static final long serialVersionUID = 20011106L;

	private String m_strAfOptFeature = "s00";
	private String m_strAfMachType = null;
	private String m_strAfModel = null;
	private String m_strAfReqType = null;
	private String m_strAnnCodeName = null;
	private EANList m_availList = new EANList();
	private Vector m_vctReturnEntityKeys = new Vector();
	private EANList m_opList = new EANList();

	/**
	 * Get component version
	 *
	 * @return the version string
	 **/
	public String getVersion() {
		return new String("$Id: SWSubsFeatPDG.java,v 1.28 2008/11/13 18:28:41 jdoe Exp $");
	}

	/*
	 * Construct from another pdg instance
	 * @param coe
	 * @param _s
	 * @exception MiddlewareRequestException
	 */
	public SWSubsFeatPDG(EANMetaFoundation coe, SWSubsFeatPDG _s)
		throws MiddlewareRequestException {
		super(coe, _s);
	}

	/**
	 *  Constructor for creating from meta
	 *@param  coe
	 *@param  db
	 *@param  prof
	 *@param  rdbKey key for deq entity
	 *@exception SQLException
	 *@exception MiddlewareException
	 *@exception MiddlewareRequestException
	 */
	public SWSubsFeatPDG(EANMetaFoundation coe, Database db, Profile prof, String rdbKey)
		throws SQLException, MiddlewareException, MiddlewareRequestException {
		super(coe, db, prof, rdbKey);
	}

	/**
	 * One line description of me
 	 * @return String
 	 *
	 **/
	public String dump(boolean brief) {
		StringBuffer s = new StringBuffer();
		s.append("SWSubsFeatPDG:"+getKey()+":desc:"+getLongDescription());
		s.append(":purpose:"+getPurpose());
		s.append(":entitytype:"+getEntityType()+"/n");
		return new String(s);
	}
	/**
	 * Return my purpose
 	 * @return String
	 **/
	public String getPurpose() {
		return "SWSubsFeatPDG";
	}
	/**
	* generate the data for the missing item which has 'ADD' ACTCODE using scoring  results
	* @param db
	* @param sp
	* @param scoring the template results StringBuffer
	* @param tName the name of the template.
	*/
	protected void generateData(Database db, Profile sp, StringBuffer scoring, String tName)
		throws SQLException, MiddlewareException, MiddlewareShutdownInProgressException, SBRException {
		try {
			// Each scoring line holds fields split by "|": parent key, table number, entity info,
			// action code and relator type. StringTokenizer skips empty fields, so the parent key
			// is empty only when its field holds just blanks.
			StringTokenizer st = new StringTokenizer(scoring.toString(), "\n");
			Hashtable parentList = new Hashtable();
			while (st.hasMoreTokens()) {
				String oneline = st.nextToken();
				StringTokenizer st1 = new StringTokenizer(oneline, "|");
				if (st1.hasMoreTokens()) {
					String peKey = st1.nextToken().trim();
					int tableNum = Integer.parseInt(st1.nextToken());
					EntityItem parentEI = null;
					if (peKey != null && peKey.length() > 0) {
						StringTokenizer st2 = new StringTokenizer(peKey, "-");
						if (st2.hasMoreTokens()) {
							String et = st2.nextToken();
							// The parent key has the form TYPE-ID, so "COMMERCIALOF-57" gives type
							// COMMERCIALOF and entity ID 57.
							int entityID = Integer.parseInt(st2.nextToken());
							parentEI = new EntityItem(null, sp, et, entityID);
						}
					} else {
						// peKey is not defined.. get parent from the list
						parentEI = (EntityItem)parentList.get(((tableNum -1) +""));
					}
					// set up the entity item
					String entityInfo = st1.nextToken();
					String entityType = entityInfo;
					String attrAndValue = "";
					// Entity info is TYPE or TYPE:attr=value;attr=value. Without a ":", the whole
					// field is the type and no attributes are passed on.
					int cIndex = entityInfo.indexOf(":");
					if (cIndex > -1) {
						entityType = entityInfo.substring(0, cIndex);
						attrAndValue = entityInfo.substring((cIndex + 1));
					}
					// get the action code
					String actCode = st1.nextToken();
					String rst = st1.nextToken(); // this is the relator entity type
					// This pulls the GENAREASELECTION value out of the attribute list.
					// "A=1;GENAREASELECTION=G1;B=2" yields "G1". The value keys the AVAIL cache
					// below.
					int geoIndex = attrAndValue.indexOf("GENAREASELECTION");
					String genArea = "";
					if (geoIndex > -1) {
						genArea = attrAndValue.substring(geoIndex);
						// may have other next attribute
						StringTokenizer st4 = new StringTokenizer(genArea, ";");
						if (st4.hasMoreTokens()) {
							genArea = st4.nextToken();
						}
						StringTokenizer st3 = new StringTokenizer(genArea, "=");
						if (st3.hasMoreTokens()) {
							st3.nextToken();
							genArea = st3.nextToken();
						}
					}

					// The action code is matched by substring, so one code can combine "find",
					// "linkParent", "create" and "linkOP_<key>".
					int idx = actCode.indexOf("find");
					EntityItem currentEI = null;
					if (idx > -1) {
						String searchAction = (String)m_saiList.get(entityType);
						// AVAILs are cached per general area, so later finds for the same area
						// reuse the first search hit without searching again. Only the first hit
						// of any search is used.
						if (entityType.equals("AVAIL")) {
							// search for an exist AVAIL by country
							// get this list
							if (genArea.length() > 0) {
								currentEI = (EntityItem)m_availList.get(genArea);
							}
							if (currentEI == null) {
								EntityItem eia[] = m_utility.dynaSearch(db, sp, m_eiPDG, searchAction, entityType, attrAndValue);
								if (eia.length > 0) {
									currentEI = eia[0];
									m_availList.put(genArea, currentEI);
								}
							}
						} else {
							EntityItem eia[] = m_utility.dynaSearch(db, sp, m_eiPDG, searchAction, entityType, attrAndValue);
							if (eia.length > 0) {
								currentEI = eia[0];
							}
						}
					}
					idx = actCode.indexOf("linkParent");
					// Linking needs a found entity. That entity is stored as the parent for the
					// next table number even when this line has no parent to link to.
					if (idx > -1 && currentEI != null) {
						parentList.put(tableNum + "", currentEI); // save current for parent of the next one only
						EntityItem[] childArray = { currentEI };
						if (parentEI != null) {
							m_utility.linkEntities(db, sp, parentEI, childArray, rst);
							// generate the attributes
							OPICMList attrList = m_utility.getAttributeListForUpdate(currentEI.getEntityType(), attrAndValue);
							m_utility.updateAttribute(db, sp, currentEI, attrList);
							parentEI = null; // we don't use it anymore
						}
					} else {
						// Create runs only when linkParent did not fire. A code with find,
						// linkParent and create therefore creates the entity when the search finds
						// nothing.
						idx = actCode.indexOf("create");
						if (idx > -1) {
							OPICMList attrList = m_utility.getAttributeListForCreate(entityType, attrAndValue, rst);
							String nlsID = "";
							// A relator type may carry a bracketed suffix. "REL[x]" gives the link
							// type "REL", which selects the create action from m_caiList.
							int bracketIndex = rst.indexOf("[");
							String linkType = rst;
							if (bracketIndex > -1) {
								linkType = rst.substring(0, bracketIndex);
							}
							String createAction = (String)m_caiList.get(linkType);
							// Entities without a parent are created under the offering project.
							// executeAction requires that project before generating data.
							if (parentEI == null) {
								parentEI = m_eiOFPROJ; // use default offering project
							}
							currentEI = m_utility.createEntityByRST(db, sp, parentEI, attrList, createAction, linkType, entityType);
							db.test(currentEI != null, " ei is null for: " + oneline);
							parentList.put(tableNum + "", currentEI); // save current for parent of the next one only
							// The COMMERCIALOF created at table 0 is kept as the base offering.
							if (tableNum == 0 && entityType.equals("COMMERCIALOF")) {
								m_eiBaseCOF = currentEI;
							}
							if (entityType.equals("AVAIL") && genArea.length() > 0) {
								m_availList.put(genArea, currentEI);
							}
							// "create;linkOP_R1;x" is cut to "linkOP_R1", giving relator key "R1".
							// Each entity is queued at most once, tracked through m_opList.
							int linkIdx = actCode.indexOf("linkOP");
							// link to offering project
							if (linkIdx > -1) {
								actCode = actCode.substring(linkIdx);
								int splitIndex = actCode.indexOf(";");
								if (splitIndex > -1) {
									actCode = actCode.substring(0, splitIndex);
								}
								int underscoreIndex = actCode.indexOf("_");
								if (underscoreIndex > -1) {
									String rKey = actCode.substring(underscoreIndex + 1);
									if (m_opList.get(currentEI) == null) {
										// set up relator key
										ReturnRelatorKey rrk = new ReturnRelatorKey(rKey, -1, m_eiOFPROJ.getEntityType(), m_eiOFPROJ
											.getEntityID(), currentEI.getEntityType(), currentEI.getEntityID(), true);
										m_vctReturnEntityKeys.addElement(rrk);
										m_opList.put(currentEI);
									}
								}
							}
						}
					}
				}
			}
			// Offering-project links are made in one batch after all lines are processed.
			if (m_vctReturnEntityKeys.size() > 0) {
				m_utility.link(db, sp, m_vctReturnEntityKeys);
			}
		} catch (SBRException ex) {
			// On an SBRException the queued links are still made before rethrowing, so entities
			// created before the failure are linked to the offering project. Other exceptions skip
			// this.
			if (m_vctReturnEntityKeys.size() > 0) {
				m_utility.link(db, sp, m_vctReturnEntityKeys);
			}
			throw ex;
		}
	}

	/**
	 * check for all missing data for all scoring list only where ACTCODE=ADD
 	 * @return StringBuffer
 	 * @param db
 	 * @param sp
 	 * @param buildMissingData
	 **/
	protected StringBuffer checkMissingData(Database db, Profile sp, boolean buildMissingData)
		throws SQLException, MiddlewareException, MiddlewareShutdownInProgressException, SBRException {
		StringBuffer sb = new StringBuffer();
		// The BASE entry is filled by checkDataAvailability, which must run first.
		EntityItem baseEI = (EntityItem)m_eiList.get("BASE");
		db.test(baseEI != null, " Base Commercial Offering is null");
		String pathName = "PDGtemplates/SubsFeat.txt"; // template file name
		m_sbActivities.append("<TEMPLATEFILE>"+pathName+"</TEMPLATEFILE>\n");
		ExtractActionItem pdgEai = new ExtractActionItem(null, db, sp, "EXTCOMMERCIALOF2");
		m_utility.getOptFeatIDAbr(m_strAfOptFeature);
		// set up the additional parameters needed
		OPICMList pList = new OPICMList();
		pList.put("PDG", m_eiPDG);
		pList.put("GEOIND", "GENAREASELECTION"); // country
		Profile pdgProf = m_utility.setProfValOnEffOn(db, sp);
		TestPDG testPDG = new TestPDG(db, pdgProf, baseEI, pList, pdgEai, pathName);
		StringBuffer missingData = testPDG.getMissingEntities();
		// If false, the template results are only reported; if true, the missing entities are also
		// created.
		if (buildMissingData) {
			generateData(db, pdgProf, missingData, "");
		}
		sb.append(missingData.toString());
		return sb;
	}

	/**
	 * verifying the PDG ASSOCIATED TO their META ATTRIBUTES
	 * @param db
	 * @param sp
 	 * @param pdgEI
	 **/
	protected void checkPDGAttribute(Database db, Profile sp, EntityItem pdgEI)
		throws SQLException, MiddlewareRequestException, MiddlewareException, SBRException, MiddlewareShutdownInProgressException {
		// Loop through the PDG attributes
		for (int i = 0; i < pdgEI.getAttributeCount(); ++i) {
			EANAttribute att = pdgEI.getAttribute(i);
			String attValue = "";
			String attFlagValue = "";
			Vector vFlagValues = new Vector();
			if (att instanceof EANTextAttribute) {
				attValue = ((String)att.get()).trim();
			} else if (att instanceof EANFlagAttribute) {
				// A single flag or status attribute yields the first selected flag's description.
				// A multi flag collects every selected description.
				if (att instanceof SingleFlagAttribute || att instanceof StatusAttribute) {
					MetaFlag[] _mf = (MetaFlag[])att.get();
					for (int j = 0; j < _mf.length; ++j) {
						if (_mf[j].isSelected()) {
							attFlagValue = _mf[j].getLongDescription().trim();
							break;
						}
					}
				}else if (att instanceof MultiFlagAttribute) {
					MetaFlag[] _mf = (MetaFlag[])att.get();
					for (int j = 0; j < _mf.length; ++j) {
						if (_mf[j].isSelected()) {
							vFlagValues.addElement(_mf[j].getLongDescription().trim());
						}
					}
				}
			}
			// making sure the Profile has the proper attribute values.
			if (att.getKey().equals("AFSWSUBSREQUESTTYPE")) {
				m_strAfReqType = attFlagValue;
			} else if (att.getKey().equals("OPTFEATUREID")){
				// Format problems are added to m_SBREx and reported together later, not thrown
				// here.
				m_SBREx = m_utility.checkOptFeatureIDFormat(attValue, 1,false, m_SBREx);
				m_strAfOptFeature = attValue; // save it for later
			} else if (att.getKey().equals("MACHTYPE")){
				m_strAfMachType = attValue; // save it for later
			} else if (att.getKey().equals("MODEL")){
				m_strAfModel = attValue; // save it for later
			} else if (att.getKey().equals("OSLEVEL")){

			} else if (att.getKey().equals("AFBILLINGTEMPLATE")){

			} else if (att.getKey().equals("GENAREASELECTION")){
				m_SBREx = m_utility.checkGenAreaOverlap(vFlagValues, m_SBREx);
			} else if (att.getKey().equals("ANNCODENAME")){
				m_strAnnCodeName = attFlagValue;
			}
		}
		// check the pdg request type is valid
		if (!"Subscription Feature".equals(m_strAfReqType)) {
			SBRException ex = new SBRException();
			ex.add(" Request Type:" + m_strAfReqType + ". This action item is for SW Subscription Feature Request.");
			throw ex;
		}
		if (m_strAnnCodeName == null || m_strAnnCodeName.length() <= 0) {
			m_SBREx.add("ANNCODENAME is required.");
		}
	}
	/**
	* reset global variables
	*/
	protected void resetVariables() {
		m_strAfOptFeature = "s00";
		m_strAfMachType = null;
		m_strAfModel = null;
		m_strAfReqType = null;
		m_strAnnCodeName = null;
		m_availList = new EANList();

		// m_eiList must be emptied so a BASE offering found in an earlier run is not reused.
		m_eiList =  new EANList();
		m_opList = new EANList();
		m_vctReturnEntityKeys = new Vector();
	}

	/**
	 *  Show the missing data without generating it
 	 *@param  db
 	 *@param  sp
 	 *@return 		the missing data
 	 *@exception  MiddlewareException
 	 *@exception  MiddlewareShutdownInProgressException
	 */
	 public byte[] viewMissing(Database db, Profile sp) throws SQLException, MiddlewareException,
			MiddlewareShutdownInProgressException, SBRException {
		db.debug(3, " SWSubsFeatPDG viewMissingData method");
		// set global variables to empty string
		m_SBREx = new SBRException();
		// The reset runs before the null check, so state from an earlier run never survives.
		resetVariables();
		if (m_eiPDG == null) {
			return ("PDG entity is null").getBytes();
		}
		// set the profile's valon from its effon
		Profile pdgProf = m_utility.setProfValOnEffOn(db, sp);
		// get fresh PDG so we have its latest attr and relator info
		ExtractActionItem pdgEAI = new ExtractActionItem(null,db,pdgProf,"EXTAFIRMT4");
		// The PDG is reread through the extract so the checks see its current attributes and
		// relators.
		m_eiPDG = EntityList.getEntityList(db,pdgProf,pdgEAI,new EntityItem[] {m_eiPDG}).getParentEntityGroup().getEntityItem(m_eiPDG.getKey());
		// 1. CHECK PDG ATTRIBUTE
		checkPDGAttribute(db, pdgProf, m_eiPDG);
		// 2. CHECK THE DATA AVAILABLILITY
		checkDataAvailability(db, pdgProf, m_eiPDG);
		// Collected errors are saved as the PDG status and then thrown, so nothing is reported as
		// missing.
		if (m_SBREx.getErrorCount() > 0) { // any errors stop
			m_utility.savePDGStatusXML(db, pdgProf, m_eiPDG, "Error ", m_SBREx.toString(), getLongDescription());
			throw m_SBREx; // currently we throw the errors
		}
		m_sbActivities = new StringBuffer();
		m_sbActivities.append("<PDGACTTIONITEM>" + getLongDescription() +"</PDGACTTIONITEM>");
		// checking PDG missing for A/U/D
		String missing = checkMissingData(db, pdgProf, false).toString();
		if (missing.length() <= 0) {
			missing = "Generating data is complete";
		}
		m_sbActivities.append(m_utility.getViewXMLString(missing));

		m_utility.savePDGViewXML(db, pdgProf, m_eiPDG, m_sbActivities.toString());
		m_utility.savePDGStatusXML(db, pdgProf, m_eiPDG, "Passed ", "", getLongDescription());
		return missing.getBytes();
	}

	/**
	 *  Generate the missing data
 	 *@param  db
 	 *@param  prof
 	 *@exception  MiddlewareException
 	 *@exception  MiddlewareShutdownInProgressException
	 */
	public void executeAction(Database db, Profile prof) throws SQLException, MiddlewareException, MiddlewareShutdownInProgressException, SBRException {
		String debugSt = " SWSubsFeatPDG executeAction method";
		db.debug(3, debugSt);
		// set global variables to empty string
		m_SBREx = new SBRException();
		resetVariables();

		if (m_eiPDG == null) {
			System.out.println("PDG entity is null");
			return;
		}
		// set the profile's valon from its effon
		Profile pdgProf = m_utility.setProfValOnEffOn(db, prof);
		String missing;
		try {
			// Status moves from Submitted to Running to Complete, or to Error when an SBRException
			// is thrown.
			m_utility.savePDGStatusXML(db, pdgProf, m_eiPDG, "Submitted ", "", getLongDescription());
			// get fresh PDG so we have its latest attr and relator info
			ExtractActionItem pdgEAI = new ExtractActionItem(null,db,pdgProf,"EXTAFIRMT4");
			EntityList el = EntityList.getEntityList(db,pdgProf,pdgEAI,new EntityItem[] {m_eiPDG});
			m_eiPDG = el.getParentEntityGroup().getEntityItem(m_eiPDG.getKey());
			EntityGroup eg = el.getEntityGroup("OFDEVLPROJ");
			if (eg != null) {
				if (eg.getEntityItemCount() > 0) {
					m_eiOFPROJ = eg.getEntityItem(0);
				}
			}
			// The offering project is needed as the default parent and as the target of linkOP
			// relators.
			db.test(m_eiOFPROJ != null, "Offering Project entity is null");
			// 1. CHECK PDG ATTRIBUTE
			checkPDGAttribute(db, pdgProf, m_eiPDG);
			// 2. CHECK THE DATA AVAILABLILITY
			checkDataAvailability(db, pdgProf, m_eiPDG);
			if (m_SBREx.getErrorCount() > 0) { // any errors stop
				m_utility.savePDGStatusXML(db, pdgProf, m_eiPDG, "Error ", m_SBREx.toString(), getLongDescription());
				throw m_SBREx; // currently we throw the errors
			}
			m_utility.savePDGStatusXML(db, pdgProf, m_eiPDG, "Running ", "", getLongDescription());
			m_utility.resetActivities();
			m_sbActivities = new StringBuffer();
			m_sbActivities.append("<PDGACTTIONITEM>" + getLongDescription() +"</PDGACTTIONITEM>");
			// checking PDG generate
			missing = checkMissingData(db, pdgProf, true).toString();
			// adding attribute changes
			m_sbActivities.append(m_utility.getActivities().toString());
			m_utility.savePDGStatusXML(db, pdgProf, m_eiPDG, "Complete ", m_sbActivities.toString(), getLongDescription());
		} catch (SBRException ex) {
			m_utility.savePDGStatusXML(db, pdgProf, m_eiPDG, "Error ", ex.toString(), getLongDescription());
			throw ex;
		}
		// An empty result means nothing was created. This is reported by throwing, even though
		// Complete was already saved.
		if (missing.length() <= 0) {
			m_SBREx.add("Generating data is complete.  No data created during this run.");
			throw m_SBREx;
		}
	}
	/**
	 * Items from the missing list will be added
	 * @return boolean always true
 	 * @param db
 	 * @param rollback
 	 * @exception MiddlewareException
	 **/
	protected boolean updatePdhMeta(Database db, boolean rollback) throws MiddlewareException {
		// No meta update is done, and the method always reports success.
		return true;
	}
	/**
	 * This method finds the single base commercial offering for the machine type and model
	 * @param db
	 * @param prof
 	 * @param ei
	 * @exception SQLException
 	 * @exception MiddlewareException
 	 * @exception MiddlewareShutdownInProgressException
	 **/
	 protected void checkDataAvailability(Database db, Profile prof, EntityItem ei) throws SQLException, MiddlewareException, MiddlewareShutdownInProgressException, SBRException {
		// checking the base commercial offering for this Feature
		StringBuffer aValues = new StringBuffer();
		// The base offering is searched by these fixed category codes plus the PDG's machine type
		// and model. Exactly one match is required. None or several are added as errors, and the
		// search does not stop.
		aValues.append("map_COFCAT=101;");
		aValues.append("map_COFSUBCAT=218;");
		aValues.append("map_COFGRP=300;");
		aValues.append("map_COFSUBGRP=405;");
		aValues.append("map_MACHTYPE="+ m_strAfMachType + ";");
		aValues.append("map_MODEL="+ m_strAfModel);
		// find baseOffer first: we'll need it as a parent entity.
		String searchAction = (String)m_saiList.get("COMMERCIALOF");
		EntityItem eia[] = m_utility.dynaSearch(db, prof, m_eiPDG, searchAction, "COMMERCIALOF", aValues.toString());
		if (eia.length <= 0) {
			m_SBREx.add("The Software-Subscription-Base-NA Commercial Offering must be created before any SubscrFeature Commercial Offering.");
		} else if (eia.length > 1) {
			m_SBREx.add("There are " + eia.length + " existing Base COMMERCIALOF for the same machinetype and model.");
		} else {
			m_eiList.put("BASE", eia[0]); // base is single
		}
	}
}
