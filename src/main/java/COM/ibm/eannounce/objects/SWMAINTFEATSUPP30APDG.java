/*
 * Runs a PDG action item that links a software maintenance feature base MODEL to a list of
 * supported machine type-model MODELs. Both viewMissing and executeAction follow the same order:
 * reset state, load the PDG and its work group, read and validate the PDG attributes into fields,
 * then look up the base and supported MODELs into m_eiList. Any collected error is saved as an
 * "Error" status and thrown. Otherwise checkMissingData compares each supported product against a
 * template, either only reporting what is missing or also generating it, with progress saved as
 * PDG status XML.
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
import java.util.Vector;

/******************************************************************************
 * Provide the Maintenance Feature Support PDG 30a action item.
 *****************************************************************************/

public class SWMAINTFEATSUPP30APDG extends PDGActionItem
{
	static final long serialVersionUID = 20011106L;

	/**
	 * Feature id read from OPTFEATUREID; the default is kept until that attribute is seen. Its
	 * first character is replaced by "f" when searching supported MODELs, so "m05" becomes "f05".
	 */
	private String m_strAfOptFeature = "m00";
	/**
	 * Supported products as "machtype-model" strings taken from the AFMTM text, one entry per
	 * product.
	 */
	private Vector m_afSuppProdVec = new Vector();
	/**
	 * Selected flag description of MACHTYPEATR, used only in the base MODEL search.
	 */
	private String m_strAfMachType = null;
	private String m_strAfModel = null;

	private String m_strAnnCodeName = null;
	/**
	 * Selected flag description of AFSWMAINTREQUESTTYPE; it must equal "Maintenance Feature" or
	 * checkPDGAttribute throws.
	 */
	private String m_strAfReqType = null;

	/**
	 * Get the Version
	 */
	public String getVersion()
	{
		return new String("$Id: SWMAINTFEATSUPP30APDG.java,v 1.10 2008/09/05 21:25:47 devuser Exp $");
	}

	/**
	 * Constructor
	 */
	public SWMAINTFEATSUPP30APDG(EANMetaFoundation mf, SWMAINTFEATSUPP30APDG a_ai) throws MiddlewareRequestException
	{
		super(mf, a_ai);
	}

	/**
	 * Constructor
	 * @param _db
	 * @param _prof
	 * @param _strActionItemKey
	 * @throws SQLException
	 * @throws MiddlewareException
	 * @throws MiddlewareRequestException
	 */
	public SWMAINTFEATSUPP30APDG(EANMetaFoundation mf, Database _db, Profile _prof,
		String _strActionItemKey) throws SQLException, MiddlewareException, MiddlewareRequestException
	{
		super(mf, _db, _prof, _strActionItemKey);
	}

	/**
	 * Debug
	 *
	 * Return a string that contains information about this object.
	 * @param _bBrief boolean flag
	 * @return String
	 */
	public String dump(boolean _bBrief)
	{
		// Builds a one-line description from the key, long description, purpose and entity type;
		// _bBrief does not change the output.
		StringBuffer buf = new StringBuffer();
		buf.append("SWMAINTFEATSUPP30APDG:"+getKey()+":desc:"+getLongDescription());
		buf.append(":purpose:"+getPurpose());
		buf.append(":entitytype:"+getEntityType()+"/n");
		return buf.toString();
	}

	/**
	 * get the purpose of this Action Item.
	 */
	public String getPurpose()
	{
		return "SWMAINTFEATSUPP30APDG";
	}

	/**
	 * 2) Perform any data checks and or formating validations
	 * 3) Check if the data is already in the PDH
	 *
	 * @param _db
	 * @param _prof
	 * @throws SQLException
	 * @throws MiddlewareException
	 * @throws MiddlewareShutdownInProgressException
	 * @throws SBRException
	 */
	protected StringBuffer checkMissingData(Database _db, Profile _prof, boolean execute) throws
		SQLException, MiddlewareException, MiddlewareShutdownInProgressException, SBRException
	{
		StringBuffer rsb = new StringBuffer();
		// Set by checkDataAvailability when exactly one base MODEL matched, so this method must
		// run after it.
		EntityItem base = (EntityItem)m_eiList.get("BASE");
		_db.test(base != null," Base MODEL is null");

		String templateFileName = "PDGtemplates/MaintFeatSupp_30a.txt";
		m_sbActivities.append("<TEMPLATEFILE>"+templateFileName+"</TEMPLATEFILE>\n");

		// Each entry is split at its first dash, so "5765-ABC" gives machtype "5765" and model
		// "ABC"; an entry without a dash would make substring fail, so this relies on the entries
		// being well formed.
		for (int i=0; i<m_afSuppProdVec.size(); i++){
			String prod = (String)m_afSuppProdVec.elementAt(i);
			int index = prod.indexOf("-");
			String machtype = prod.substring(0, index);
			String model = prod.substring(index+1);
			// 标准的查询参数
			OPICMList attrs = new OPICMList();
			attrs.put("PDG", m_eiPDG);
			attrs.put("SUPPMACHTYPE", machtype);
			attrs.put("SUPPMODEL", model);
			// Same "f" prefix rule used by the supported MODEL search in checkDataAvailability, so
			// the template sees the feature id of the supported MODEL.
			attrs.put("SUPPOPTFEATUREID", "f"+m_strAfOptFeature.substring(1));
			attrs.put("GEOIND", "GENAREASELECTION");

			// The returned profile replaces _prof for this and later iterations, and is also
			// passed to generateDataII.
			_prof = m_utility.setProfValOnEffOn(_db, _prof);

			TestPDGII testPDG = new TestPDGII(_db, _prof, base, attrs, m_PDGxai, templateFileName);
			// Text describing what the template expects but cannot find; an empty buffer means
			// nothing is missing for this product.
			StringBuffer sb = testPDG.getMissingEntities();

			EntityItem eiMachtype= null;
			EntityItem eiModel= null;
			if (execute==true){      // generate data
				// Only executeAction passes true; viewMissing only collects the missing-entity
				// text.
				generateDataII(_db,_prof, sb, prod);
			}
			rsb.append(sb.toString());
		}
		return rsb;
	}

	/**
	 * 1) Check attribute values
	 */
	protected void  checkPDGAttribute(Database _db, Profile _prof, EntityItem _pdg)
		throws SQLException, MiddlewareRequestException, MiddlewareException,
		SBRException, MiddlewareShutdownInProgressException
	{
		// Each attribute is reduced to one of three forms: trimmed text, the description of the
		// first selected single or status flag, or all selected multi-flag descriptions. The
		// branch on the attribute key then picks the one it needs.
		for (int i=0; i<_pdg.getAttributeCount(); i++){
			EANAttribute att = _pdg.getAttribute(i);
			String strValue="";   // text value
			String strFlag=""; // selected single flag
			Vector vcFlag = new Vector();
			if (att instanceof EANTextAttribute) {
				strValue = ((String)att.get()).trim();
			} else if (att instanceof EANFlagAttribute) {
				if ((att instanceof SingleFlagAttribute) || (att instanceof StatusAttribute)){
					MetaFlag[] mfarray = (MetaFlag[])att.get();
					for (int ii=0; ii<mfarray.length; ii++){
						MetaFlag mf = mfarray[ii];
						if (mf.isSelected()){
							strFlag = mf.getLongDescription().trim();
							break;
						}
					}
				} else if (att instanceof MultiFlagAttribute) {
					MetaFlag[] mfarray = (MetaFlag[])att.get();
					for (int ii=0; ii<mfarray.length; ii++){
						MetaFlag mf = mfarray[ii];
						if (mf.isSelected()){
							vcFlag.addElement(mf.getLongDescription().trim());
						}
					}
				}
			}

			if (att.getKey().equals("AFSWMAINTREQUESTTYPE")) {
				m_strAfReqType = strFlag;
			} else if (att.getKey().equals("OPTFEATUREID")) {
				// OPTFEATUREID format
				m_SBREx = m_utility.checkOptFeatureIDFormat(strValue, 2, false, m_SBREx);
				m_strAfOptFeature = strValue;
			} else if (att.getKey().equals("MACHTYPEATR")) {
				m_strAfMachType = strFlag;
			} else if (att.getKey().equals("MODELATR")) {
				m_strAfModel = strValue;
			} else if (att.getKey().equals("OSLEVEL")){
			} else if (att.getKey().equals("AFBILLINGTEMPLATE")){
			} else if (att.getKey().equals("AFMTM")) {
				// machtype-model format
				m_SBREx = checkSuppProdString(strValue, m_SBREx);
				// Stored even when checkSuppProdString reported bad entries; those errors stop the
				// run before checkMissingData uses the list.
				m_afSuppProdVec = m_utility.sepLongText(strValue);
			} else if (att.getKey().equals("GENAREASELECTION")){
				m_SBREx = m_utility.checkGenAreaOverlap(vcFlag, m_SBREx);
			} else if (att.getKey().equals("ANNCODENAME")){
				m_strAnnCodeName = strFlag;
			}
		}
		/////////////
		// check the request type m_strAfReqType
		/////////////
		if (!"Maintenance Feature".equals(m_strAfReqType)){
			SBRException _ex = new SBRException();
			_ex.add(" Request Type:" + m_strAfReqType + ". This action item is for SW Maintenance Feature Request.");
			throw _ex;
		}

		if (m_strAnnCodeName ==null || m_strAnnCodeName.length()<=0) {
			m_SBREx.add("ANNCODENAME is required.");
		}
	}

	/**
	 * Check Supported Product String
	 */
	private SBRException checkSuppProdString(String _strAfMtxMod, SBRException _sbrEx){

		// Consecutive newlines produce no empty tokens, but a line of only spaces trims to "" and
		// is reported as badly formatted. Any line with a dash anywhere passes, for example "ABC-"
		// or "-1".
		StringTokenizer st = new StringTokenizer(_strAfMtxMod, "\n");
		while (st.hasMoreElements()){
			String strMtxModSub = st.nextToken().trim();
			int index = strMtxModSub.indexOf("-");
			if (index<0) {
				_sbrEx.add(strMtxModSub+" is not in format pppp-ppp");
			}
		}

		return _sbrEx;
	}
	/**
	 * Reset variables
	 */
	protected void resetVariables(){
		// Restores the field defaults and replaces m_eiList, so BASE and supported MODELs from an
		// earlier run cannot leak into this one.
		m_strAfOptFeature = "m00";
		m_afSuppProdVec = new Vector();

		m_strAfMachType = null;
		m_strAfModel = null;
		m_strAfReqType = null;
		m_strAnnCodeName = null;
		m_eiList = new EANList();
	}

	/**
	 * @param _db
	 * @param commit
	 * @return boolean always true
	 * @throws MiddlewareException
	 */
	protected boolean updatePdhMeta(Database _db, boolean commit) throws MiddlewareException
	{
		// No metadata is written here; the method only reports success.
		return true;
	}
	/**
	 * 检查各个类型的模型是否都存在
	 *
	 * @param _db
	 * @param _prof
	 * @param _pdg
	 * @throws SQLException
	 * @throws MiddlewareException
	 * @throws MiddlewareShutdownInProgressException
	 * @throws SBRException
	 */
	protected void checkDataAvailability(Database _db, Profile _prof, EntityItem _pdg)
		throws SQLException, MiddlewareException, MiddlewareShutdownInProgressException, SBRException
	{
		// check if base model exists
		StringBuffer attrMachtypeModel = new StringBuffer();

		// The search string is a series of "map_ATTR=value;" pairs, with no separator after the
		// last pair, passed to dynaSearch as criteria.
		attrMachtypeModel.append("map_COFCAT=101;");
		attrMachtypeModel.append("map_COFSUBCAT=129;");
		attrMachtypeModel.append("map_COFGRP=150;");
		attrMachtypeModel.append("map_MACHTYPEATR="+m_strAfMachType+";");
		attrMachtypeModel.append("map_MODELATR="+m_strAfModel+";");
		attrMachtypeModel.append("map_OPTFEATUREID="+m_strAfOptFeature);

		String strSrchAction = (String)m_saiList.get("MODEL");
		EntityItem[] eia = m_utility.dynaSearch(_db, _prof, m_eiPDG, strSrchAction, "MODEL", attrMachtypeModel.toString());
		// Exactly one match is required: none or several are recorded as errors, and only a single
		// match is stored under "BASE" for checkMissingData.
		if (eia.length<=0) {
			m_SBREx.add("The MODEL with classifications SW-MaintFeature-Base, MACHTYPE="+m_strAfMachType+", MODEL="+m_strAfModel+
				", OPTFEATUREID="+m_strAfOptFeature+" must be created before connecting to supported MODEL.");
		} else if (eia.length>1){
			m_SBREx.add("There are "+eia.length+" existing MODEL with classifications SW-MaintFeature-Base, MACHTYPE="+m_strAfMachType+", MODEL="+m_strAfModel+
				", OPTFEATUREID="+m_strAfOptFeature);
		} else {
			m_eiList.put("BASE", eia[0]);
		}

		// Check new supported Machtype-Model
		for (int i=0; i<m_afSuppProdVec.size(); i++){
			String prod = (String)m_afSuppProdVec.elementAt(i);
			int index = prod.indexOf("-");
			// Entries without a dash were already reported by checkSuppProdString, so they are
			// skipped here instead of being searched.
			if (index<0) {
				continue;
			}
			String machtype = prod.substring(0, index);
			String model = prod.substring(index+1);

			// keep the following for precheck
			StringBuffer attrSuppMachtypeModel = new StringBuffer();
			attrSuppMachtypeModel.append("map_COFCAT=101;");
			attrSuppMachtypeModel.append("map_COFSUBCAT=130;");
			attrSuppMachtypeModel.append("map_COFGRP=150;");
			attrSuppMachtypeModel.append("map_COFSUBGRP=010;");
			attrSuppMachtypeModel.append("map_MACHTYPEATR="+machtype+";");
			attrSuppMachtypeModel.append("map_MODELATR="+model+";");
			attrSuppMachtypeModel.append("map_OPTFEATUREID=f"+m_strAfOptFeature.substring(1));
			String strSuppSrchAction = (String)m_saiList.get("MODEL");
			EntityItem[] eiArray = m_utility.dynaSearch(_db, _prof, m_eiPDG, strSuppSrchAction, "MODEL", attrSuppMachtypeModel.toString());
			if (eiArray!=null && eiArray.length>0){
				// Keyed by the product string itself, for example "5765-ABC". When several MODELs
				// match, the first one returned is used.
				m_eiList.put(prod, eiArray[0]);
			} else {
				m_SBREx.add(" Supported MODELs with classifications Software-OptionalFeature-Base-N/A, MACHTYPE="+machtype+", MODEL="+model+", OPTFEATUREID=f"+
					m_strAfOptFeature.substring(1)+" not found.");
			}
		}
	} // end of checkDataAvailability
	/**
	 * 2) Perform any data checks and or formating validations
	 * 3) Check if the data is already in the PDH
	 *
	 * @param _db
	 * @param _prof
	 * @throws SQLException
	 * @throws MiddlewareException
	 * @throws MiddlewareShutdownInProgressException
	 * @throws SBRException
	 */
	public byte[] viewMissing(Database _db, Profile _prof) throws
		SQLException, MiddlewareException, MiddlewareShutdownInProgressException, SBRException
	{
		_db.debug(3," SWMAINTFEATSUPP30APDG viewMissing method");
		// A fresh exception is used each call so that errors from a previous run are not counted
		// again.
		m_SBREx = new SBRException();
		resetVariables();
		if (m_eiPDG == null){
			return "PDG entity is null".getBytes();
		}

		// Extracts the PDG with its related entities. The PDG item is then replaced by the copy
		// from that list so its attributes come from this load.
		ExtractActionItem eaiPDG = new ExtractActionItem(null, _db, _prof, "EXTAFIRMT5");
		// get Entity List
		EntityItem[] root = new EntityItem[1];
		root[0] = m_eiPDG;
		// Switches the profile through the utility before loading, and the adjusted profile is
		// used for all later checks in this call.
		_prof = m_utility.setProfValOnEffOn(_db, _prof);
		EntityList list = EntityList.getEntityList (_db, _prof, eaiPDG, root);
		m_eiPDG = list.getParentEntityGroup().getEntityItem(m_eiPDG.getKey());
		EntityGroup wg = list.getEntityGroup("WG");
		if (wg!=null && wg.getEntityItemCount()>0){
			m_eiRoot = wg.getEntityItem(0);
		}
		_db.test(m_eiRoot != null, "Work Group entity is null");

		checkPDGAttribute(_db, _prof, m_eiPDG);
		checkDataAvailability(_db, _prof, m_eiPDG);

		// Attribute and availability errors are collected first and reported together, so
		// checkMissingData only runs on fully validated input.
		if (m_SBREx.getErrorCount()>0){
			// update PDGACTIVITY
			m_utility.savePDGStatusXML(_db, _prof, m_eiPDG, "Error ",m_SBREx.toString(), getLongDescription());
			throw m_SBREx;
		}

		m_sbActivities = new StringBuffer();
		m_sbActivities.append("<PDGACTTIONITEM>"+getLongDescription()+"</PDGACTTIONITEM>");
		String result =  checkMissingData(_db, _prof, false).toString();
		// No missing-entity text means every supported product already matches the template, so a
		// completion message is returned instead of an empty result.
		if (result.length()<=0){
			result = "Generating data is complete";
		}
		m_sbActivities.append(m_utility.getViewXMLString(result));
		m_utility.savePDGViewXML(_db, _prof, m_eiPDG, m_sbActivities.toString());
		m_utility.savePDGStatusXML(_db, _prof, m_eiPDG, "Passed ", "", getLongDescription());
		// Encoded with the platform default charset.
		return result.getBytes();
	}

	/**
	 * 3) If the required data is missing from the PDH, add it using SQL statements
	 *
	 * @param _db
	 * @param _prof
	 * @throws SQLException
	 * @throws MiddlewareException
	 * @throws MiddlewareShutdownInProgressException
	 * @throws SBRException
	 */
	public void executeAction(Database _db, Profile _prof) throws
		SQLException, MiddlewareException, MiddlewareShutdownInProgressException, SBRException
	{
		try {
			_db.debug(3," SWMAINTFEATSUPP30APDG executeAction method");
			m_SBREx = new SBRException();
			resetVariables();
			if (m_eiPDG == null){
				// Returns without saving any status, so the PDG keeps whatever status it had
				// before.
				System.out.println("PDG entity is null");
				return;
			}

			// Status moves from Submitted to Running to Complete, or to Error from any point after
			// this line.
			m_utility.savePDGStatusXML(_db, _prof, m_eiPDG, "Submitted ","", getLongDescription());

			ExtractActionItem eaiPDG = new ExtractActionItem(null, _db, _prof, "EXTAFIRMT5");
			// get Entity List
			EntityItem[] root = new EntityItem[1];
			root[0] = m_eiPDG;
			_prof = m_utility.setProfValOnEffOn(_db, _prof);
			EntityList list = EntityList.getEntityList (_db, _prof, eaiPDG, root);
			m_eiPDG = list.getParentEntityGroup().getEntityItem(m_eiPDG.getKey());
			EntityGroup wg = list.getEntityGroup("WG");
			if (wg!=null && wg.getEntityItemCount()>0){
				m_eiRoot = wg.getEntityItem(0);
			}
			_db.test(m_eiRoot != null, "Work Group entity is null");

			checkPDGAttribute(_db, _prof, m_eiPDG);
			checkDataAvailability(_db, _prof, m_eiPDG);

			if (m_SBREx.getErrorCount()>0){
				// update PDGACTIVITY
				m_utility.savePDGStatusXML(_db, _prof, m_eiPDG, "Error ", m_SBREx.toString(), getLongDescription());
				// This throw is caught by the SBRException handler below, which saves the Error
				// status a second time before rethrowing.
				throw m_SBREx;
			}

			m_utility.savePDGStatusXML(_db, _prof, m_eiPDG, "Running ","", getLongDescription());

			// Cleared so that getActivities afterwards holds only what generateDataII recorded
			// during this run.
			m_utility.resetActivities();
			m_sbActivities = new StringBuffer();
			m_sbActivities.append("<PDGACTTIONITEM>"+getLongDescription()+"</PDGACTTIONITEM>");

			// The returned missing-entity text is discarded; the saved status instead uses the
			// activity log collected by the utility.
			checkMissingData(_db, _prof, true).toString();

			m_sbActivities.append(m_utility.getActivities().toString());
			// update PDGACTIVITY
			m_utility.savePDGStatusXML(_db, _prof, m_eiPDG, "Complete ",m_sbActivities.toString(), getLongDescription());
		} catch (SBRException _ex) {
			_ex.printStackTrace();
			m_utility.savePDGStatusXML(_db, _prof, m_eiPDG, "Error ", _ex.toString(), getLongDescription());
			throw _ex;
		} catch (Exception _ex) {
			_ex.printStackTrace();
			m_utility.savePDGStatusXML(_db, _prof, m_eiPDG, "Error ", _ex.toString(), getLongDescription());
			// Any other failure is added to the collected errors, so the caller always receives an
			// SBRException.
			m_SBREx.add(_ex.toString());
			throw m_SBREx;
		}
	}
}
