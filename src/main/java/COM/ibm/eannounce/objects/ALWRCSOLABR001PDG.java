/*
 * Creates missing child entities for an action item: for each CD linked to the chosen CDG and each
 * selected GENAREANAMECTYF flag on it, a TestPDG built from template PDGtemplates/PCDPDG2.txt
 * reports what is missing, and generateData creates it under the OF root. executeAction first
 * calls checkDataAvailability, which fills m_eiRoot, m_eiCDG and m_cdList from m_ABReList, and
 * stops on collected errors before checkMissingData runs. Progress is gathered as HTML fragments
 * in m_sbActivities, and ALWRSTATUS on the PDG entity is set at the end. resetVariables clears the
 * CD list and CDG between runs.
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

public class ALWRCSOLABR001PDG extends PDGActionItem {
	static final long serialVersionUID = 20011106L;
	/**
	 * CDs filled by checkDataAvailability and read by checkMissingData, so that order of calls is
	 * required.
	 */
	private EANList m_cdList = new EANList();
	private EntityItem m_eiCDG = null;
	/**
	 * CD currently being processed in checkMissingData; resetVariables does not clear it.
	 */
	private EntityItem m_eiCDCurrent = null;

	/**
	****************
	* Must specify this....
	*
	* @return java.lang.String
	*/
	public String getVersion()
	{
		return(new String("$Id: ALWRCSOLABR001PDG.java,v 1.23 2008/09/04 20:31:48 devuser Exp $"));
	}

	/**
	 * ALWRCSOLABR001PDG copy constructor.
	 */
	public ALWRCSOLABR001PDG(EANMetaFoundation mf, ALWRCSOLABR001PDG _PDGAI) throws MiddlewareRequestException {
		super(mf, _PDGAI);
	}

	/**
	 * PDGAction item construct...
	 */
	public ALWRCSOLABR001PDG(
		EANMetaFoundation _mf,
		Database db,
		Profile prof,
		String _actionItemKey)
		throws SQLException, MiddlewareException, MiddlewareRequestException {
	super(_mf, db, prof, _actionItemKey);
	}

	/**
	 *
	 */
	public String dump(boolean _b) {
		StringBuffer sb = new StringBuffer();
		sb.append("ALWRCSOLABR001PDG:" + getKey() + ":desc:" + getLongDescription());
		sb.append(":purpose:" + getPurpose());
		sb.append(":entitytype:" + getEntityType() + "/n");
		return new String(sb);
	}

	/**
	* Returns the purpose for this PDGActionItem
	*/
	public String getPurpose() {
		return "ALWRCSOLABR001PDG";
	}

	/*
	   *  For each CD entity linked to CDG where CD's GENAREANAMECTYF selected then create
	   *  CSOL  if not exists for each selected GENAREANAMECTYF
	   *  Link to root OF
	   *  ALWRSTATUS=ALWR0030
	  */
	protected StringBuffer checkMissingData(Database dbCurrent, Profile prof, boolean testFlagForEntityExists)
		throws SQLException, MiddlewareException, MiddlewareShutdownInProgressException, SBRException {
		StringBuffer errorList = new StringBuffer();
		StringBuffer sbActivity = new StringBuffer();
		String pdg2 = "PDGtemplates/PCDPDG2.txt";

		// create 'not a macro' delegate for Extract
		ExtractActionItem extPDG = new ExtractActionItem(null, dbCurrent, prof, "EXTOFPDG1");
		ExtractActionItem extCDG = new ExtractActionItem(null, dbCurrent, prof, "EXTCDGENERALAREA1");
		// create CSOLs for each CD
		for (int i=0; i<m_cdList.size(); i++){
			m_eiCDCurrent = (EntityItem)m_cdList.getAt(i);
			// Each CD is recorded in m_eiList, and an extract rooted at it supplies the
			// GENERALAREA group used to resolve flag codes.
			m_eiList.put(m_eiCDCurrent);
			EntityList graphList = EntityList.getEntityList(dbCurrent, prof, extCDG, new EntityItem[] { m_eiCDCurrent });
			EntityGroup gaEG = graphList.getEntityGroup("GENERALAREA");
	 		  	sbActivity.append("<br />Country Designator: " + m_eiCDCurrent.toString());
					// get the CD's GENAREANAMECTYF
					EANFlagAttribute locFlag = (EANFlagAttribute)m_eiCDCurrent.getAttribute("GENAREANAMECTYF");
					// A CD without the attribute gets a note in the log and is skipped.
					if (locFlag == null) {
						sbActivity.append("<br /><LI>No CSOL generated since the CD's GENAREANAMECTYF not populated.");
						continue;
					}
					MetaFlag[] metaFlags = (MetaFlag[])locFlag.get();
					boolean hasCDGF = false;
					for (int k = 0; k < metaFlags.length; k++) {
						MetaFlag mf = metaFlags[k];
						// Only selected flags produce a CSOL; hasCDGF records whether any flag was
						// selected.
						if (!mf.isSelected())continue;
						hasCDGF = true;
						String cdgCode = mf.getFlagCode();
						EntityItem ga = m_utility.getGA(gaEG, cdgCode);
						// Checks that the flag code matched a GENERALAREA item from this CD's
						// extract.
						dbCurrent.test(ga != null,"GENERALAREA entity is null for " + cdgCode);
						// create OPICMList for testPDG
						OPICMList attrList = new OPICMList();
						attrList.put("CSOL",m_eiPDG);
						attrList.put("GAPARENT",ga);
						attrList.put("OF",m_eiRoot);
						attrList.put("CD_GENAREANAMECTYF", cdgCode);
						attrList.put("CD",m_eiCDCurrent);

						// pn and ctry stay empty when the source attribute is absent, so the log
						// message shows only the parts that exist.
						String ctry = "", pn = "";
						// csol_t1 is the first 5 digits of part number
						EANAttribute att = m_eiPDG.getAttribute("PNUMB_CT");
						if (att != null) {
							String s = att.toString();
							// The value needs at least 5 characters or substring throws, e.g.
							// "12345678" gives "12345".
							attrList.put("CSOL_T1", s.substring(0,5));
							pn = s.substring(0,5);
						}
						// cd_t1 is a 2-char country designator
						att = m_eiCDCurrent.getAttribute("COUNTRY_DESIG");
						if (att != null) {
							String s = att.toString();
							// The value needs at least 2 characters, e.g. "USA" gives "US".
							attrList.put("CD_T1", s.substring(0, 2));
							ctry = s.substring(0, 2);
						}
						// The profile is re-derived on every flag, and the result also feeds the
						// final ALWRSTATUS update.
						prof = m_utility.setProfValOnEffOn(dbCurrent, prof);
						// m_eiRoot is the root...      // pdg2 will create a CSOL entity
						TestPDG tpdg = new TestPDG(dbCurrent, prof, m_eiRoot, attrList, extPDG, pdg2);
						StringBuffer missingEntitiesBuf = tpdg.getMissingEntities();
						// When the flag is false, TestPDG still runs but nothing is generated or
						// logged for this flag.
						if (testFlagForEntityExists) {
	 						if (missingEntitiesBuf.toString().length() > 0) {
								generateData(dbCurrent, prof, missingEntitiesBuf, "");
								// add ACTIVITY description
								if (m_sbActivities.toString().length() > 0) {
	 								sbActivity.append("<br/><LI>Country Solution: "+adjustActivities(m_sbActivities.toString()));
	 								m_sbActivities = new StringBuffer();
	 							} else {
	 									sbActivity.append("<br /><LI>CSOL already exists for Part Number ="+pn +ctry
	 											+" and General Area = " + mf.getLongDescription()
	 											);
	 							}
							}else {
								sbActivity.append("<br /><LI>CSOL already exists for Part Number ="+pn +ctry
										+" and General Area = " + mf.getLongDescription()
										);
							}
						}
					} // end for each selected GENAREANAMECTYF
					// A CD whose flags are all unselected gets the same note as one with no flag
					// attribute.
					if(!hasCDGF) {
						sbActivity.append("<br /><LI>No CSOL generated since the CD's GENAREANAMECTYF not populated.");
						continue;
					}
			 }// end of CD loop
		// add info to ActivityLog
		m_sbActivities = sbActivity;
		// update the WFchecker flag on the PDG entity
		OPICMList attrList = new OPICMList();
		// The value is passed as "attribute=flagcode" to updateAttribute.
		attrList.put("ALWRSTATUS", "ALWRSTATUS=ALWR0030");
		m_utility.updateAttribute(dbCurrent, prof, m_eiPDG, attrList);
		return errorList;
	}

	/**
	 * Splits on newlines and returns the text between the ENTITYDISPLAY tags of the first line
	 * containing "Create", or "" if no line has it; e.g. "Create <ENTITYDISPLAY>CSOL
	 * 7</ENTITYDISPLAY>" gives "CSOL 7".
	 */
	private String adjustActivities(String sbActivities) {
		// looking for 'Create'
		String retval="";
		StringTokenizer st = new StringTokenizer(sbActivities, "\n");
		while(st.hasMoreTokens()){
			String item = st.nextToken();
			int ndx = item.indexOf("Create");
			if (ndx >=0){
				int x = item.indexOf("<ENTITYDISPLAY>");
				if (x>= 0){
					// 15 is the length of "<ENTITYDISPLAY>"; the opening tag is cut first, so the
					// closing tag is then searched in the remainder.
					item = item.substring(x+15);
				}
				x = item.indexOf("</ENTITYDISPLAY>");
				if (x>= 0){
					item = item.substring(0,x);
				}
				return item;
			}
		}
		return retval;
	}

	protected void checkPDGAttribute(Database dbCurrent, Profile prof, EntityItem ei) throws SQLException, MiddlewareRequestException, MiddlewareException, SBRException, MiddlewareShutdownInProgressException{
	}
	protected void resetVariables(){
		m_cdList = new EANList();
		m_eiCDG = null;
	}
	public byte[] viewMissing(Database dbCurrent, Profile prof) throws SQLException, MiddlewareException, MiddlewareShutdownInProgressException, SBRException {
		// No missing-data view is produced; callers get null.
		return null;
	}
	public void executeAction(Database dbCurrent, Profile prof) throws java.sql.SQLException, MiddlewareException, MiddlewareShutdownInProgressException, SBRException {
		String METHOD_NAME = " ALWRCSOLABR001PDG executeAction method ";
		m_SBREx = new SBRException();
		try{
			dbCurrent.debug(3,METHOD_NAME);
			// get the CSOL entity
			if (m_eiPDG==null){
				System.out.println("CSOL entity is null");
				return;
			}
				// make sure  have needed entities (CSOL, OF and CDs)
				checkDataAvailability(dbCurrent, prof, m_eiPDG);

				// Errors gathered during checkDataAvailability stop the action before any entity
				// is created.
				if(m_SBREx.getErrorCount()>0){
					throw m_SBREx;
				}
		// create missing entities
		checkMissingData( dbCurrent, prof, true);
		}catch(SBRException sex){
			throw sex;
		}
	}

	protected void checkDataAvailability(Database dbCurrent, Profile prof, EntityItem ei) throws SQLException, MiddlewareException, MiddlewareShutdownInProgressException, SBRException {
		prof = m_utility.setProfValOnEffOn(dbCurrent, prof);
		// get the CSOL entity
		m_eiPDG = m_ABReList.getParentEntityGroup().getEntityItem(m_eiPDG.getKey());
		m_eiList.put("CSOL",m_eiPDG);
		// get OF
		EntityGroup ofEG = m_ABReList.getEntityGroup("OF");
		// The first OF item becomes the root; if none exists, m_eiRoot keeps its earlier value and
		// the test below checks it.
		if(ofEG != null && ofEG.getEntityItemCount()>0){
			m_eiRoot = ofEG.getEntityItem(0);
		}
		dbCurrent.test(m_eiRoot!=null,"Offering entity is null");
		// CDG is the 'parent' list
		EntityGroup cdgEG = m_ABReList.getEntityGroup("CDG");
		if(cdgEG != null){
			m_eiCDG = cdgEG.getEntityItem(0);
		}
		//finally created list of the CDs linked to the CDG
		EntityGroup cdgcdEG = m_ABReList.getEntityGroup("CDGCD");
		if (cdgcdEG != null) {
			// Each CDGCD relator links a CDG (up) to a CD (down); the CD is kept only when its CDG
			// is the one selected above.
			for (int i = 0; i < cdgcdEG.getEntityItemCount(); ++i) {
				EntityItem cdgcd = (EntityItem) cdgcdEG.getEntityItem(i);
				EntityItem arrUpLink = (EntityItem) cdgcd.getUpLink(0);
				EntityItem arrDownLink = (EntityItem) cdgcd.getDownLink(0);
						if (arrUpLink.getKey().equals(m_eiCDG.getKey()) ){
							m_cdList.put(arrDownLink);
					}				
			}
		}
	}
}
