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

/**
 * PDG action item for SW maintenance product requests: connects a SW maintenance base MODEL
 * to the supported MODELs listed in AFMTM.
 */
public class SWMAINTPRODSUPP30APDG extends PDGActionItem {
	static final long serialVersionUID = 20011106L;

	private String m_strAfOptFeature="m00";
	private Vector m_afSuppProdVec = new Vector();
	private String m_strAfMachType=null;
	private String m_strAfModel=null;
	private String m_strAfReqType=null;
	private String m_strAnnCodeName=null;

	@Override
	public String getVersion()
	{
		return new String("$Id: SWMAINTPRODSUPP30APDG.java,v 1.10 2008/09/05 21:25:47 devuser Exp $");
	}

	public SWMAINTPRODSUPP30APDG(EANMetaFoundation _emf, SWMAINTPRODSUPP30APDG _agi)
	throws MiddlewareRequestException
	{
		super(_emf,_agi);
	}

	public SWMAINTPRODSUPP30APDG(EANMetaFoundation _emf, Database _db, Profile _prof, String _actionItemKey)
	throws SQLException, MiddlewareException, MiddlewareRequestException
	{
		super(_emf,_db,_prof,_actionItemKey);
	}

	@Override
	public String dump(boolean _b)
	{
		StringBuffer dbuff = new StringBuffer();
		dbuff.append("SWMAINTPRODSUPP30APDG:"+this.getKey()+":desc:"+this.getLongDescription());
		dbuff.append(":purpose:"+getPurpose());
		dbuff.append(":entitytype:"+this.getEntityType()+"/n");
		return dbuff.toString();
	}

	/**
	* The purpose of the APDG
	*/
	@Override
	public String getPurpose()
	{
		return "SWMAINTPRODSUPP30APDG";
	}

	/**
	* Runs the template for each supported MODEL and collects the missing entities,
	* generating them when _bGenData is set.
	*/
	@Override
	protected StringBuffer checkMissingData(Database _db, Profile _prof,
	boolean _bGenData)
	throws SQLException, MiddlewareException, MiddlewareShutdownInProgressException, SBRException
	{
		StringBuffer tmpsb = new StringBuffer();
		// BASE is put into m_eiList only when checkDataAvailability found exactly one base MODEL;
		// callers throw on its errors first, so this test should not fail on their path.
		EntityItem baseModelEI = (EntityItem) m_eiList.get("BASE");
		_db.test(baseModelEI!=null," Base MODEL is null");

		String templatefile = "PDGtemplates/MaintProdSupp_30a.txt";
		m_sbActivities.append("<TEMPLATEFILE>"+templatefile+"</TEMPLATEFILE>\n");
	    for (int i = 0; i < m_afSuppProdVec.size(); i++) {
			String model = (String) m_afSuppProdVec.elementAt(i);
			// Splits at the first dash, so "1234-ABC" gives machine type "1234" and model "ABC",
			// and "1234-A-B" gives model "A-B".
			int dashIndx = model.indexOf("-");
			String machType = model.substring(0, dashIndx);
			String modelatr = model.substring(dashIndx + 1);

			// template values for this supported MODEL
			OPICMList pdgList = new OPICMList();
			pdgList.put("WG", m_eiRoot);
			pdgList.put("PDG", m_eiPDG);
			pdgList.put("SUPPMACHTYPE", machType);
			pdgList.put("SUPPMODEL", modelatr);
			pdgList.put("GEOIND", "GENAREASELECTION");

	        // The profile is refreshed before each supported MODEL's template run.
	        _prof = m_utility.setProfValOnEffOn(_db,_prof);
			TestPDGII aTestPDG = new TestPDGII(_db, _prof, baseModelEI, pdgList, this.m_PDGxai,templatefile);
			StringBuffer misSB = aTestPDG.getMissingEntities();

			ANNOUNCEMENT mini3Anc = null;
			WORKGROUP eiRootW = null;
			if (_bGenData) {
				// Generation takes the missing list for this one MODEL and its "type-model" key.
				generateDataII(_db, _prof, misSB,model);
			}
			// The missing list is reported whether or not data was generated, so the view and
			// execute paths list the same entities.
			tmpsb.append(misSB.toString());
		}
		return tmpsb;
	}

	/**
	* Reads the PDG attributes and validates them.
	*/
	@Override
	protected void checkPDGAttribute(Database _db, Profile _prof,
	EntityItem _eiPDG)
	throws SQLException, MiddlewareRequestException, MiddlewareException, SBRException, MiddlewareShutdownInProgressException
	{

		// Text attributes fill textValue, single and status flags fill valueStr, and multi
		// flags fill valVector; an attribute read from the other kind sees only "" or an empty
		// vector.
		for (int ii = 0; ii < _eiPDG.getAttributeCount(); ii++) {
			EANAttribute attr = _eiPDG.getAttribute(ii);
			String textValue = "";
			String valueStr = "";
			Vector valVector = new Vector();

			if (attr instanceof EANTextAttribute) {
				textValue = ((String)attr.get()).trim();
			} else if (attr instanceof EANFlagAttribute) { // single or multi, or single but status

				// single and status take the first selected flag
				if (attr instanceof SingleFlagAttribute || attr instanceof StatusAttribute) {
					MetaFlag[] amf = (MetaFlag[]) attr.get();
					for (int j = 0; j < amf.length; j++) {
						if (amf[j].isSelected()) {
							valueStr = amf[j].getLongDescription().trim();
							break;
						}
					}
				} else if (attr instanceof MultiFlagAttribute) {
					MetaFlag[] amf = (MetaFlag[]) attr.get();
					for (int j = 0; j < amf.length; j++) {

						if (amf[j].isSelected()) {
							valVector.addElement(amf[j].getLongDescription().trim());
						}
					}
				}
			}

			// Request type, machine type and ANNCODENAME come from flag descriptions;
			// OPTFEATUREID, MODELATR and AFMTM come from text.
			if (attr.getKey().equals("AFSWMAINTREQUESTTYPE")) {
				m_strAfReqType=valueStr;

			} else if (attr.getKey().equals("OPTFEATUREID")) {
				m_SBREx = m_utility.checkOptFeatureIDFormat(textValue, 2, true, m_SBREx);
				// When the PDG has no OPTFEATUREID, the "m00" default stays in the base MODEL
				// search.
				m_strAfOptFeature=textValue;

			}else if (attr.getKey().equals("MACHTYPEATR")) {
				m_strAfMachType=valueStr;

			}else if (attr.getKey().equals("MODELATR")) {
				m_strAfModel=textValue;

			}else if (attr.getKey().equals("OSLEVEL")) {
				// not used

			}else if (attr.getKey().equals("AFBILLINGTEMPLATE")) {
				// not used

			}else if (attr.getKey().equals("AFMTM")) {
			m_SBREx = checkSuppProdString(textValue, m_SBREx);
			// The format errors are collected but do not stop the list being built.
			m_afSuppProdVec = m_utility.sepLongText(textValue);

			}else if (attr.getKey().equals("GENAREASELECTION")) {
				m_SBREx = m_utility.checkGenAreaOverlap(valVector, m_SBREx);

			}else if (attr.getKey().equals("ANNCODENAME")) {
				m_strAnnCodeName=valueStr;

			}
		}

		// Check for request type
		if (!"Maintenance Product".equals(m_strAfReqType)) {
			SBRException rsbr = new SBRException();
			rsbr.add(" Request Type:"+m_strAfReqType+". This action item is for SW Maintenance Product Request.");
			throw rsbr;
		}

		// An empty ANNCODENAME is treated like a missing one.
		if (m_strAnnCodeName == null || m_strAnnCodeName.length() <= 0) {
			m_SBREx.add("ANNCODENAME is required.");
		}
	}

	/**
	* Adds an error for each line that is not in machinetype-model form.
	*/
	private SBRException checkSuppProdString(String _str, SBRException _sbr)
	{
		StringTokenizer st = new StringTokenizer(_str,"\n");
		while(st.hasMoreElements()) {
			String str = st.nextToken().trim();
			int x = str.indexOf("-");
			 // Only a dash anywhere is required; "-" or "ABC-" passes, and the length in the
			 // message is not checked. A line of spaces trims to "" and is reported.
			 if( x<0) {
				 _sbr.add(str+" is not in format pppp-ppp");
			 }
		}
		return _sbr;
	}

	@Override
	protected void resetVariables()
	{
		// The default must be restored here because the PDG may have no OPTFEATUREID.
		m_strAfOptFeature="m00";
		m_afSuppProdVec = new Vector();
		m_strAfMachType=null;
		m_strAfModel=null;
		m_strAfReqType=null;
		m_strAnnCodeName=null;
		m_eiList = new EANList();
	}

	//override from PDGActionItem
	@Override
	public byte[] viewMissing(Database _db, Profile _prof) throws SQLException, MiddlewareException, MiddlewareShutdownInProgressException, SBRException {

		_db.debug(3," SWMAINTPRODSUPP30APDG viewMissing method");
		m_SBREx = new SBRException();

		// always reset all!
		resetVariables();

		// A null PDG comes back as message text rather than an exception, and no status is saved.
		if (m_eiPDG == null) {
			String str = "PDG entity is null";
			return str.getBytes();
		}

		ExtractActionItem actionItemExtract = new ExtractActionItem(null, _db, _prof, "EXTAFIRMT5");
		EntityItem[] entityItemsRoot = { m_eiPDG };

		_prof = m_utility.setProfValOnEffOn(_db,_prof);
		// get entitylist table EntityList
	 	EntityList list = EntityList.getEntityList(_db, _prof, actionItemExtract, entityItemsRoot);

		// ok to get from given, but get anyway from new large entitylist
		m_eiPDG =list.getParentEntityGroup().getEntityItem(m_eiPDG.getKey());

		EntityGroup wgEG = list.getEntityGroup("WG");
		if (wgEG != null && wgEG.getEntityItemCount()>0) {
			// Only the first WG item is used.
			m_eiRoot = wgEG.getEntityItem(0);
		}
		_db.test(m_eiRoot!=null,"Work Group entity is null");

		// read the PDG attributes and look up the base and supported MODELs
		checkPDGAttribute(_db,_prof,m_eiPDG);
		checkDataAvailability(_db,_prof,m_eiPDG);
		// All attribute and lookup errors are saved and thrown before any template is run.
		if (m_SBREx.getErrorCount()>0){
			m_utility.savePDGStatusXML(_db, _prof,m_eiPDG,   "Error ",      m_SBREx.toString(),this.getLongDescription());
			throw m_SBREx;
		}

		// create the XML activity file as we process, for later use
		m_sbActivities = new StringBuffer(); // used by get methods
		m_sbActivities.append("<PDGACTTIONITEM>"+this.getLongDescription()+"</PDGACTTIONITEM>");

		// for each supported model report the missing data
		String viewLog = this.checkMissingData(_db, _prof, false).toString();
		// An empty log means nothing is missing.
		if (viewLog.length()<=0) viewLog = "Generating data is complete";
		m_sbActivities.append(m_utility.getViewXMLString(viewLog));
		m_utility.savePDGViewXML(_db, _prof,m_eiPDG,   m_sbActivities.toString());
		m_utility.savePDGStatusXML(_db, _prof,m_eiPDG,    "Passed ",  "",this.getLongDescription());
		return viewLog.getBytes();
	}

	//override from PDGActionItem
	@Override
	public void executeAction(Database _db, Profile _prof) throws SQLException, MiddlewareException, MiddlewareShutdownInProgressException, SBRException {

	String strMethod = " SWMAINTPRODSUPP30APDG executeAction method";

	try{
		_db.debug(3,strMethod);
		m_SBREx = new SBRException();

		// always reset all!
		resetVariables();

		// The method returns here without saving any status.
		if (m_eiPDG == null) {
			System.out.println("PDG entity is null");
			return;
        }

		// Submitted is saved before the extract, so the status is visible during the lookups.
		m_utility.savePDGStatusXML(_db, _prof,m_eiPDG,   "Submitted ",    "",this.getLongDescription());

		// create the extract class that executeAction cares about
		ExtractActionItem actionItemExtract = new ExtractActionItem(null, _db, _prof, "EXTAFIRMT5");

		// method needs entitylist with PDG root, get entity list passing PDG entity, extract and profile
		EntityItem[] entityItemsRoot = { m_eiPDG };

		_prof = m_utility.setProfValOnEffOn(_db,_prof);
		// get entitylist table EntityList
	 	EntityList list = EntityList.getEntityList(_db, _prof, actionItemExtract, entityItemsRoot);

		// ok to get from given, but get anyway from new large entitylist
		m_eiPDG = list.getParentEntityGroup().getEntityItem(m_eiPDG.getKey());

		EntityGroup wgEG = list.getEntityGroup("WG");
		if (wgEG != null && wgEG.getEntityItemCount()>0) {
			m_eiRoot    = wgEG.getEntityItem(0);
		}
		_db.test(m_eiRoot!=null,"Work Group entity is null");

		// read the PDG attributes and look up the base and supported MODELs
		checkPDGAttribute(_db,_prof,m_eiPDG);
		checkDataAvailability(_db,_prof,m_eiPDG);
		if (m_SBREx.getErrorCount()>0){
			m_utility.savePDGStatusXML(_db, _prof,m_eiPDG,   "Error ",      m_SBREx.toString(),this.getLongDescription());
			throw m_SBREx;
		}

		m_utility.savePDGStatusXML(_db, _prof,m_eiPDG,    "Running ",  "",this.getLongDescription());
		// create the XML activity file as we process, for later use
		m_utility.resetActivities(); // create temporary spot for each action item
		m_sbActivities = new StringBuffer(); // used by get methods
		m_sbActivities.append("<PDGACTTIONITEM>"+this.getLongDescription()+"</PDGACTTIONITEM>");

		// for each supported model create the missing data
		checkMissingData(_db, _prof, true).toString();

		// get all created missing data
		m_sbActivities.append(m_utility.getActivities().toString());

		// save the activity log with the Complete status
		m_utility.savePDGStatusXML(_db, _prof,m_eiPDG,    "Complete ",  m_sbActivities.toString(),this.getLongDescription());
	}
	catch(SBRException ex)
	{
		ex.printStackTrace();
		m_utility.savePDGStatusXML(_db, _prof,m_eiPDG,   "Error ",  ex.toString(),this.getLongDescription());
		// The same exception is rethrown after its status is saved.
		throw ex;
	}
	catch (Exception ex)
	{
		ex.printStackTrace();
		m_utility.savePDGStatusXML(_db, _prof,m_eiPDG,   "Error ",  ex.toString(),this.getLongDescription());
		// Other failures are added to m_SBREx, which may already hold errors, and thrown as an
		// SBRException.
		m_SBREx.add(ex.toString());
		throw m_SBREx;
	}

	}

	@Override
	protected boolean updatePdhMeta(Database _db, boolean _b) throws MiddlewareException {
		return true;
	}

	/**
	* Finds the base MODEL and each supported MODEL and puts them into m_eiList.
	*/
	@Override
	protected void checkDataAvailability(Database _db, Profile _prof, EntityItem _rootEntity)throws SQLException, MiddlewareException, MiddlewareShutdownInProgressException, SBRException {

		StringBuffer sb = new StringBuffer();
		sb.append("map_COFCAT=101;");
		sb.append("map_COFSUBCAT=128;");
		sb.append("map_COFGRP=150;");
		// An unset value is written into the search as the text "null".
		sb.append("map_MACHTYPEATR="+m_strAfMachType+";");
		sb.append("map_MODELATR="+m_strAfModel+";");
		// The last entry has no trailing semicolon.
		sb.append("map_OPTFEATUREID="+m_strAfOptFeature);

		String strSrchAction = (String) m_saiList.get("MODEL");
		EntityItem[] baseModel = m_utility.dynaSearch(_db,_prof,m_eiPDG,strSrchAction, "MODEL",sb.toString());
		// None found or more than one found is an error; only exactly one becomes BASE.
		if(baseModel.length<=0) {
			m_SBREx.add("The MODEL with classifications SW-Maintenance-Base, MACHTYPE="+m_strAfMachType+", MODEL="+m_strAfModel+", OPTFEATUREID="+m_strAfOptFeature+" must be created before connecting to supported MODEL.");
		}else if(baseModel.length>1) {
			m_SBREx.add(baseModel.length + " existing Base MODEL for the same machinetype and model.");
		}else{
			m_eiList.put("BASE",baseModel[0]);
		}

		// supported products
		for (int i = 0; i < m_afSuppProdVec.size(); i++) {
			String model2 = (String) m_afSuppProdVec.elementAt(i);
			int dashIndx = model2.indexOf("-");
			if (dashIndx < 0) {
				continue;
			}
			String machType = model2.substring(0, dashIndx);
			String modelatr = model2.substring(dashIndx + 1);

			//Software-Application-Base-N/A
			sb = new StringBuffer();
			sb.append("map_COFCAT=101;");
			sb.append("map_COFSUBCAT=127;");
			sb.append("map_COFGRP=150;");
			sb.append("map_COFSUBGRP=010;");
			sb.append("map_MACHTYPEATR="+machType+";");
			sb.append("map_MODELATR="+modelatr);
			strSrchAction = (String) m_saiList.get("MODEL");
			EntityItem[] suppModel = m_utility.dynaSearch(_db,_prof,m_eiPDG, strSrchAction,"MODEL",sb.toString());
			if( suppModel!=null && suppModel.length>0) {
				// Keyed by the raw "type-model" entry, the same key checkMissingData and
				// generateDataII receive; with several matches only the first is kept.
				m_eiList.put(model2,suppModel[0]);
			}else {
				m_SBREx.add(" Supported MODELs with classifications Software-Application-Base-N/A, MACHTYPE="+machType+", MODELATR="+modelatr+" not found.");
			}

		}
	}

}
