/*
 * Runs a product data generation action for a software maintenance product request. It reads and
 * validates the request entity's attributes, finds exactly one matching base MODEL, and then, for
 * each selected registration type, picks a template file and runs it to list the entities that are
 * missing, creating them when asked. viewMissing and executeAction follow the same sequence:
 * resetVariables, extract the request and its work group, checkPDGAttribute,
 * checkDataAvailability, stop on any collected error, then checkMissingData. That order matters
 * because checkDataAvailability and checkMissingData read the fields checkPDGAttribute fills, and
 * checkMissingData needs the BASE entry that checkDataAvailability stores in m_eiList. Progress
 * and outcome are saved as status XML on the request entity.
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
 * Request values live in instance fields that checkPDGAttribute fills and resetVariables clears at
 * the start of each run.
 */
public class SWMAINTPRODINI30APDG extends PDGActionItem {
    static final long serialVersionUID = 20011106;
	/**
	 * resetVariables restores this default, and it stays in place when the request has no
	 * OPTFEATUREID attribute; it then feeds both the MODEL search and the OFID template value.
	 */
	private String m_strAfOptFeature = "m00";
	private String m_strAfBillingTemplate = null;
	private String m_strAfMachType = null; // SW-Maintenance-Base, MACHTYPEATR
	private String m_strAfModel = null; // SW-Maintenance-Base, MODELATR
	private String m_strAnnCodeName = null;
	private String m_strAfReqType = null;
	/**
	 * Parallel to m_afRTCodeVec: element i here is the long description of a selected AFREGTYPE
	 * flag, and element i there is the same flag's code.
	 */
	private Vector m_afRegTypeVec = new Vector();
	private Vector m_afRTCodeVec = new Vector();

	public String getVersion()
	{
	 return "$Id: SWMAINTPRODINI30APDG.java,v 1.11 2008/09/05 21:25:47 devuser Exp $";
	}

	/**
	 *
	 * @param _emf
	 * @param _dbCurrent
	 * @param _prof
	 * @param _strActionItemKey
	 * @throws SQLException
	 * @throws COM.ibm.opicmpdh.middleware.MiddlewareException
	 * @throws MiddlewareRequestException
	 */
	public SWMAINTPRODINI30APDG(EANMetaFoundation _emf, Database _dbCurrent, Profile _prof,
			String _strActionItemKey) throws SQLException, MiddlewareException, MiddlewareRequestException
	{
		super(_emf, _dbCurrent, _prof, _strActionItemKey);
	}

	/**
	 * The request fields here are not taken from _pdg; they start at their field defaults.
	 */
	public SWMAINTPRODINI30APDG(EANMetaFoundation _emf, SWMAINTPRODINI30APDG _pdg)
			throws MiddlewareRequestException
	{
		super(_emf, _pdg);
	}

	/**
	 * Joins the key, long description, purpose and entity type into one labelled string.
	 */
	public String dump(boolean _b)
	{
		StringBuffer strbResult = new StringBuffer();
		strbResult.append("SWMAINTPRODINI30APDG:" + getKey() + ":desc:" + getLongDescription());
		strbResult.append(":purpose:" + getPurpose());
		strbResult.append(":entitytype:" + getEntityType() + "/n");
        return strbResult.toString();
	}

	public String getPurpose()
	{
		return "SWMAINTPRODINI30APDG";
	}

	/*
	 * picks a template for each selected registration type and collects the
	 * missing entities; when _bGenerate is set, the missing data is generated
	 *
	 * @return StringBuffer of the missing entities
	 */
	protected StringBuffer
            checkMissingData(Database _db, Profile _prof, boolean _bGenerate) throws SQLException,
	                MiddlewareException, MiddlewareShutdownInProgressException, SBRException
	{
		String strMethodName = " SWMAINTPRODINI30APDG checkMissingData method";
        StringBuffer sbResult = new StringBuffer();

		// BASE is put into m_eiList only by checkDataAvailability, and only when exactly one MODEL
		// matched, so this test fails if that step was skipped or found no single match.
		EntityItem eiBase = (EntityItem) m_eiList.get("BASE");
		_db.test(eiBase != null, " Base MODEL is null");
		// The option feature abbreviation is computed once and shared by every registration type.
		String strOF = m_utility.getOptFeatIDAbr(m_strAfOptFeature);

		for (int i = 0; i < m_afRegTypeVec.size(); i++)
		{
			String strRegType = (String) m_afRegTypeVec.elementAt(i);
			String strRegTypeCode = (String) m_afRTCodeVec.elementAt(i);
			// The default template applies unless a branch below replaces it; for example, Grp2Grp
			// with IASP147 gives the _4_30a file, a non-Grp2Grp type with IASP147 gives _2_30a,
			// and Grp2Grp with NOBILLING keeps the default.
			String strActDLTemplate = "PDGtemplates/MaintProdInitial_30a.txt";
			if (strRegType.equals("Grp2Grp"))
			{
				// The billing template is non-null here because the callers stop on the
				// BILLINGTEMPLATE error before reaching this method.
				if (!m_strAfBillingTemplate.equals("NOBILLING"))
				{
					// MaintProdInitial_4_30a.txt
					strActDLTemplate = "PDGtemplates/MaintProdInitial_4_30a.txt";
				}
			}
			else
			// Not Grp2Grp
			{
				// For registration types other than Grp2Grp, the template file depends only on the
				// billing template, and values not listed keep the default file.
				if (m_strAfBillingTemplate.equals("IASP003")
                        || m_strAfBillingTemplate.equals("IASP141")
                        || m_strAfBillingTemplate.equals("IASP108V"))
				{
					// MaintProdInitial_3_30a
					strActDLTemplate = "PDGtemplates/MaintProdInitial_3_30a.txt";
				}
				else if (m_strAfBillingTemplate.equals("IASP096")
						|| m_strAfBillingTemplate.equals("IASP098"))
				{
					// MaintProdInitial_1_30a
					strActDLTemplate = "PDGtemplates/MaintProdInitial_1_30a.txt";
				}
				else if (m_strAfBillingTemplate.equals("IASP147"))
				{
					// MaintProdInitial_2_30a
					strActDLTemplate = "PDGtemplates/MaintProdInitial_2_30a.txt";
				}
				else if (m_strAfBillingTemplate.equals("IASP103"))
				{
					// MaintProdInitial_103_30a
					strActDLTemplate = "PDGtemplates/MaintProdInitial_103_30a.txt";
				}

			}
			_db.debug(4, strMethodName + " template: " + strActDLTemplate
                    + " regtype: " + strRegType
                    + " billingtemplate: " + m_strAfBillingTemplate);
			// Each chosen template file is recorded in the activity XML, which is saved later as
			// the view or completion result.
			m_sbActivities.append("<TEMPLATEFILE>" + strActDLTemplate + "</TEMPLATEFILE>\n");

			//*********************************************************************
			// extract for this template
			OPICMList templateValues = new OPICMList();
			// These keys are the values the template reads; REGTYPEDESC and REGTYPE come from the
			// same index of the two parallel vectors.
			templateValues.put("WG", m_eiRoot);
			templateValues.put("PDG", m_eiPDG);
			templateValues.put("REGTYPEDESC", strRegType);
			templateValues.put("REGTYPE", strRegTypeCode);
			templateValues.put("REG", m_utility.getRegTypeAbr(strRegType));
			templateValues.put("OFID", strOF);
            String strGEOpl = "GENAREASELECTION";
			templateValues.put("GEOIND", strGEOpl);

			// The profile is passed through setProfValOnEffOn again before each template run.
			_prof = m_utility.setProfValOnEffOn(_db, _prof);
            // TestPDGII applies the template to the base MODEL and returns, as text, the entities
            // still missing for this registration type.
            StringBuffer sbMissing = new TestPDGII(
                  _db, _prof, eiBase, templateValues, m_PDGxai, strActDLTemplate)
                  .getMissingEntities();
            _db.debug(4, strMethodName + " sbMissing: " + sbMissing);

            Object oObj = null;
            Object oObj1 = null;
			 if (_bGenerate)
			 {
			 	// Only executeAction passes true; viewMissing only reports what is missing.
			 	generateDataII(_db, _prof, sbMissing, "");
			 }

			// The missing-entity text of each registration type is appended in order; it is
			// reported even when the data was just generated.
			sbResult.append(sbMissing.toString());
		}
		// With no registration type, the result is this message instead of an empty buffer.
		if (m_afRegTypeVec.size() <= 0)
		{
			sbResult.append("Registration Type not selected");
		}

        return sbResult;
	}

	/*
	 * collect attibute data from pdg for xml create
	 *
	 * @param Profile
	 *
	 * @param EntityItem
	 *
	 * @throws java.sql.SQLException,
	 * COM.ibm.opicmpdh.middleware.MiddlewareRequestException,
	 * COM.ibm.opicmpdh.middleware.MiddlewareException
	 */
	protected void
            checkPDGAttribute(Database _db, Profile _prof, EntityItem _rootEntity)
	            throws SQLException, MiddlewareRequestException, MiddlewareException,
	            SBRException, MiddlewareShutdownInProgressException
	{
		// Each attribute is reduced to a trimmed text value, the first selected flag description,
		// or lists of all selected flag descriptions and codes, depending on its type, and is then
		// dispatched by key below.
		for (int i = 0; i < _rootEntity.getAttributeCount(); i++)
		{
			EANAttribute att = _rootEntity.getAttribute(i);
			String strValue = "";
			String strFlagValue = "";
			Vector vectFlagDesc = new Vector();
			Vector vectFlagCode = new Vector();

			if (att instanceof EANTextAttribute)
			{
				// Text attributes leave strFlagValue empty, so keys read through strFlagValue get
				// an empty string from them.
				strValue = ((String) att.get()).trim();
			}
			else if (att instanceof EANFlagAttribute)
			{
			    // Single and status flags keep only the first selected flag; text attributes leave
			    // strFlagValue empty.
			    if (att instanceof SingleFlagAttribute || att instanceof StatusAttribute)
			    {
	                MetaFlag[] flags = (MetaFlag[]) ((EANFlagAttribute) att).get();
	                for (int k = 0; k < flags.length; k++)
	                {
	                    if (flags[k].isSelected())
	                    {
	                        strFlagValue = flags[k].getLongDescription().trim();
	                        break;
	                    }
	                }
			    }
			    else if (att instanceof MultiFlagAttribute)
			    {
	                // Multi-flag attributes fill both vectors in the same order, which keeps
	                // descriptions and codes paired by index.
	                MetaFlag[] flags = (MetaFlag[]) ((EANFlagAttribute) att).get();
	                for (int k = 0; k < flags.length; k++)
	                {
	                    if (flags[k].isSelected())
	                    {
	                        vectFlagDesc.addElement(flags[k].getLongDescription().trim());
	                        vectFlagCode.addElement(flags[k].getFlagCode().trim());
	                    }
	                }
			    }
			}
			// Keys not listed below are read but ignored.
			if (att.getKey().equals("AFSWMAINTREQUESTTYPE"))
			{
				m_strAfReqType = strFlagValue;
			}
			else if (att.getKey().equals("OPTFEATUREID"))
			{
				// The checker returns the exception collector, which is reassigned so the errors
				// it adds are kept.
				m_SBREx = m_utility.checkOptFeatureIDFormat(strValue, 2, true,m_SBREx);
				m_strAfOptFeature = strValue;
			}
			else if (att.getKey().equals("MACHTYPEATR"))
			{
				m_strAfMachType = strFlagValue;
			}
			else if (att.getKey().equals("MODELATR"))
			{
				m_strAfModel = strValue;
			}
            else if (att.getKey().equals("OSLEVEL"))
            {
            }
	        else if (att.getKey().equals("AFBILLINGTEMPLATE"))
			{
	            m_strAfBillingTemplate = strFlagValue;
			}
			else if (att.getKey().equals("AFMTM"))
			{
				// Checks the AFMTM text; any error is collected rather than thrown.
				m_SBREx = m_utility.checkSuppProdString(strValue, m_SBREx);
			}
	        else if (att.getKey().equals("AFREGTYPE"))
			{
				// The vectors are replaced, not merged, so only the selected flags of AFREGTYPE
				// remain.
				m_afRegTypeVec = vectFlagDesc;
				m_afRTCodeVec = vectFlagCode;
			}
            else if (att.getKey().equals("GENAREASELECTION"))
            {
                // Only the selected flag descriptions of GENAREASELECTION are checked for overlap.
                m_SBREx = m_utility.checkGenAreaOverlap(vectFlagDesc, m_SBREx);
            }
			else if (att.getKey().equals("ANNCODENAME"))
			{
				// The value comes from the first selected flag, so only a single or status flag
				// attribute can supply it.
				m_strAnnCodeName = strFlagValue;
			}
		}
		// A wrong or missing request type stops the run at once with its own exception, unlike the
		// checks below, which only add errors for the caller to report together.
		if (!"Maintenance Product".equals(m_strAfReqType)) {
			SBRException excep = new SBRException();
            excep.add(" Request Type:" + m_strAfReqType + ". This action item is for SW Maintenance Product Request.");
            throw excep;
        }

		// A null or empty value adds an error; the caller throws once all checks have run.
		if(m_strAnnCodeName == null || m_strAnnCodeName.length() <= 0) {
			m_SBREx.add("ANNCODENAME is required.");
		}

		if (m_strAfBillingTemplate == null || m_strAfBillingTemplate.length() <= 0)
		{
			m_SBREx.add("BILLINGTEMPLATE is required.");
		}
		if (m_afRegTypeVec.size() <= 0)
		{
			m_SBREx.add("Registration Type not selected");
		}

	}

	/**
	 * Clears everything that checkPDGAttribute and checkDataAvailability set, including the BASE
	 * entry in m_eiList, so no value from a previous run is reused.
	 */
	protected void resetVariables() {
	    m_strAfOptFeature = "m00";
        m_strAfBillingTemplate = null;
        m_strAfMachType = null;
        m_strAfModel = null;
        m_strAnnCodeName = null;
        m_strAfReqType = null;
        m_afRegTypeVec = new Vector();
        m_afRTCodeVec = new Vector();

        m_eiList = new EANList();
	}
	/**
	 * shows the data that would be generated without creating it
	 *
	 * @return byte
	 */
	public byte[] viewMissing(Database _db, Profile _prof) throws SQLException,
	            MiddlewareException, MiddlewareShutdownInProgressException, SBRException
	{
		_db.debug(3, " SWMAINTPRODINI30APDG viewMissing method");

		// A fresh collector per run, so the error count checked below covers only this run.
		m_SBREx = new SBRException();
        resetVariables();

        // Returns the message as the result instead of throwing, and saves no status.
        if(m_eiPDG==null) {
            return ("PDG entity is null").getBytes();
        }

        // The request is extracted again with the effective-date profile, and m_eiPDG is replaced
        // by the extracted copy, so its attributes and links come from this extract.
        ExtractActionItem xai = new ExtractActionItem(null, _db, _prof, "EXTAFIRMT5");
		EntityItem[] aeia = {m_eiPDG};
        Profile prof1 = m_utility.setProfValOnEffOn(_db, _prof);
        EntityList elist = EntityList.getEntityList(_db, prof1, xai, aeia);
		m_eiPDG = elist.getParentEntityGroup().getEntityItem(m_eiPDG.getKey());
        EntityGroup egWG = elist.getEntityGroup("WG");
        if (egWG != null) {
            if (egWG.getEntityItemCount() > 0) {
                // The first WG item in the extract becomes the root that the templates receive
                // under WG.
                m_eiRoot = egWG.getEntityItem(0);
            }
        }
        _db.test(m_eiRoot != null, "Work Group entity is null");


        // Validation first, then the MODEL lookup, which uses the machine type, model and option
        // feature read here.
        checkPDGAttribute(_db, prof1, m_eiPDG);
		checkDataAvailability(_db, prof1, m_eiPDG);

        // Any collected error is saved as Error status and thrown before any template is run.
        if (m_SBREx.getErrorCount() > 0) {
            m_utility.savePDGStatusXML(_db, prof1, m_eiPDG, "Error ", m_SBREx.toString(), this.getLongDescription());
            // display error and leave
            throw m_SBREx;
        }

        //*********************************************************************
        // Process PDG flags to see what data is missing
        //  This call will return a Stringbuffer of entities that need to
        //  be created before generating the file.
        m_sbActivities = new StringBuffer();
        m_sbActivities.append("<PDGACTTIONITEM>" + this.getLongDescription() + "</PDGACTTIONITEM>");

        // false means missing entities are listed but not created.
        String strMsg4Generation = checkMissingData(_db, prof1, false).toString();
        // An empty list means nothing is missing, and this message is returned instead.
        if (strMsg4Generation.length() <= 0) {
            strMsg4Generation = "Generating data is complete";
        }
        m_sbActivities.append(m_utility.getViewXMLString(strMsg4Generation));
        m_utility.savePDGViewXML(_db, prof1, m_eiPDG, m_sbActivities.toString());
        m_utility.savePDGStatusXML(_db, prof1, m_eiPDG, "Passed ", "", this.getLongDescription());
        return strMsg4Generation.getBytes();
	}

	/*
	 * the main entry point for this action item
	 *
	 * @param Database, Profile
	 *
	 * @exception COM.ibm.opicmpdh.middleware.MiddlewareException,
	 * java.sql.SQLException, COM.ibm.opicmpdh.middleware.MiddlewareException
	 */
	public void executeAction(Database _db, Profile _prof) throws SQLException,
	            MiddlewareException, MiddlewareShutdownInProgressException, SBRException
	{

        String strMethodName = " SWMAINTPRODINI30APDG executeAction method";
		try
		{
			_db.debug(3, strMethodName);

			m_SBREx = new SBRException();
	        resetVariables();

	        // With no request entity, the method returns without saving any status or throwing.
	        if (m_eiPDG == null)
			{
	            System.out.println("PDG entity is null");
				return;
			}
            // The Submitted status is saved before extraction, so it is recorded even if a later
            // step fails.
            m_utility.savePDGStatusXML(_db, _prof, m_eiPDG, "Submitted ", "", this.getLongDescription());

	        ExtractActionItem xai = new ExtractActionItem(null, _db, _prof, "EXTAFIRMT5");
			EntityItem[] aeia = {m_eiPDG};
            // The adjusted profile replaces _prof, so the later steps and the error handlers use
            // it.
            _prof = m_utility.setProfValOnEffOn(_db, _prof);
            EntityList elist = EntityList.getEntityList(_db, _prof, xai, aeia);
			m_eiPDG = elist.getParentEntityGroup().getEntityItem(m_eiPDG.getKey());
            EntityGroup egWG = elist.getEntityGroup("WG");
            if (egWG != null) {
                if (egWG.getEntityItemCount() > 0) {
                    m_eiRoot = egWG.getEntityItem(0);
                }
            }
            _db.test(m_eiRoot != null, "Work Group entity is null");


            checkPDGAttribute(_db, _prof, m_eiPDG);
			checkDataAvailability(_db, _prof, m_eiPDG);

            if (m_SBREx.getErrorCount() > 0) {
                m_utility.savePDGStatusXML(_db, _prof, m_eiPDG, "Error ", m_SBREx.toString(), this.getLongDescription());
                // display error and leave
                throw m_SBREx;
            }

            m_utility.savePDGStatusXML(_db, _prof, m_eiPDG, "Running ", "", this.getLongDescription());
            // Activities are cleared before generation so that getActivities below reports only
            // this run.
            m_utility.resetActivities();
            //*********************************************************************
            // Process PDG flags to see what data is missing
            //  This call will return a Stringbuffer of entities that need to
            //  be created before generating the file.
            m_sbActivities = new StringBuffer();
            m_sbActivities.append("<PDGACTTIONITEM>" + this.getLongDescription() + "</PDGACTTIONITEM>");

            // true creates the missing entities; the returned text is not used, and the outcome is
            // taken from the utility's activities instead.
            checkMissingData(_db, _prof, true).toString();
            m_sbActivities.append(m_utility.getActivities().toString());
            m_utility.savePDGStatusXML(_db, _prof, m_eiPDG, "Complete ", m_sbActivities.toString(), this.getLongDescription());

		}
		catch (SBRException excep1)
		{
			// Validation errors keep their own exception, with the Error status saved before it is
			// thrown again.
			excep1.printStackTrace();
			m_utility.savePDGStatusXML(_db, _prof, m_eiPDG, "Error ", excep1.toString(), this.getLongDescription());
			throw excep1;
		}
		catch (Exception excep)
		{
			// Any other failure is saved as Error status and added to m_SBREx, so the caller
			// receives an SBRException.
			excep.printStackTrace();
            m_utility.savePDGStatusXML(_db, _prof, m_eiPDG, "Error ", excep.toString(), this.getLongDescription());
			m_SBREx.add(excep.toString());
			throw m_SBREx;
		}
	}

    /**
     * @param _db
     * @param _bCommit
     * @return boolean
     * @throws MiddlewareException
     */
    protected boolean updatePdhMeta(Database _db, boolean _bCommit)
                throws MiddlewareException {
        // Returns true without doing anything.
        return true;
    }


	/*
	 * looks up the SW-Maintenance-Base MODEL for the request; adds an error if
	 * none or more than one is found, or if its billing template does not match
	 * the request
	 */
	protected void
            checkDataAvailability(Database _db, Profile _prof, EntityItem _rootEntity)
	                      throws SQLException, MiddlewareException,
	            MiddlewareShutdownInProgressException, SBRException
	{

		// The search criteria combine three fixed classification values with the request's machine
		// type, model and option feature; a null field appears as the text null.
		StringBuffer sb = new StringBuffer();
		sb.append("map_COFCAT=101;");
		sb.append("map_COFSUBCAT=128;"); // sc
		sb.append("map_COFGRP=150;"); // sg
		sb.append("map_MACHTYPEATR=" + m_strAfMachType + ";");
		sb.append("map_MODELATR=" + m_strAfModel + ";");
		sb.append("map_OPTFEATUREID=" + m_strAfOptFeature);

		// The name of the search action for MODEL is taken from m_saiList.
		String strSrchAction = (String) m_saiList.get("MODEL");
        EntityItem[] arrayEI = m_utility.dynaSearch(_db, _prof, m_eiPDG, strSrchAction, "MODEL", sb.toString());
        // Exactly one match is needed: none or several add an error, and only a single match is
        // stored as BASE.
        if (arrayEI.length <= 0)
		{
			m_SBREx.add("The MODEL with classifications SW-Maintenance-Base, MACHTYPE="
                    + m_strAfMachType + ", MODELATR="
                    + m_strAfModel + ", OPTFEATUREID="
                    + m_strAfOptFeature + " must be created before Initial MODEL.");
        } else if (arrayEI.length > 1) {
            m_SBREx.add("There are " + arrayEI.length
                    + " existing MODELs with classifications SW-Maintenance-Base, MACHTYPE="
                    + m_strAfMachType + ", MODELATR="
                    + m_strAfModel + ", OPTFEATUREID="
                    + m_strAfOptFeature);
        } else {
            // only support 1 Base model
            m_eiList.put("BASE", arrayEI[0]);

            // Only the first selected BILLINGTEMPLATE flag is compared with the request's value;
            // if the attribute is absent, is not a flag, or has no selected flag, no comparison is
            // made.
            EANAttribute att = arrayEI[0].getAttribute("BILLINGTEMPLATE");
            if (att != null && att instanceof EANFlagAttribute) {
                MetaFlag[] flags = (MetaFlag[]) ((EANFlagAttribute) att).get();
                for (int k = 0; k < flags.length; k++) {
                    if (flags[k].isSelected())
                    {
                        String billingTemplateDesc = flags[k].getLongDescription().trim();
                        if (!billingTemplateDesc.equals(m_strAfBillingTemplate))
                        {
                            m_SBREx.add(" Billing Template on the request must match Billing Template on the Base MODEL " + billingTemplateDesc + " " + arrayEI[0].getKey());
                        }
                        break;
                    }
                }// end of for pass 1
            } // end if not null pass 1
        }

	}
}
