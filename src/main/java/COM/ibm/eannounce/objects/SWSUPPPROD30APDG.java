/*
 * Implements a PDG action item that, for a software support product request, finds a base COF
 * model and works out, or creates, the entities a fixed template calls for. Both entry points,
 * viewMissing and executeAction, first clear the per-run fields. They then reload the PDG through
 * the EXTAFIRMT6 extract with an effective-on profile, take the first WG as root, and run
 * checkPDGAttribute to fill the request fields and gather errors in m_SBREx. checkMissingData then
 * searches for the base COF from those fields and hands it to TestPDGII with the template
 * parameters. viewMissing only reports what is missing, while executeAction also generates it and
 * records Submitted, Running, Complete or Error status on the PDG.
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

public class SWSUPPPROD30APDG extends PDGActionItem {

     /**
      * Per-run values read from the PDG attributes by checkPDGAttribute; resetVariables restores
      * these defaults, and checkMissingData uses them in the COF search and the template
      * parameters. The feature ID starts as "m00" rather than null because checkMissingData takes
      * substrings of it.
      */
     private String m_strAfOptFeature  = "m00";
     private String m_strAfMachType    = null;
     private String m_strAfModel  = null;
     private String m_strAnnCodeName = null;
     private String m_strAfReqType = null;

     static final long serialVersionUID = 20011106L;

     public String getVersion() 
     {
    	return "$Id: SWSUPPPROD30APDG.java,v 1.12 2008/09/08 17:32:46 devuser Exp $";
     }

    public SWSUPPPROD30APDG(EANMetaFoundation mf, SWSUPPPROD30APDG actionItem)
        throws MiddlewareRequestException {
        super(mf, actionItem);
    }


    public SWSUPPPROD30APDG(EANMetaFoundation meta, Database db, Profile prof, String extractActionItemKey)
        throws SQLException, MiddlewareException, MiddlewareRequestException {
        super(meta, db, prof, extractActionItemKey);
    }

    /**
     * Builds a one-line description from the key, long description, purpose and entity type;
     * printEntity is not consulted.
     */
    public String dump(boolean printEntity) 
    {
		StringBuffer strbResult = new StringBuffer();
        strbResult.append("SWSUPPPROD30APDG:"+getKey()+":desc:"+getLongDescription());
        strbResult.append(":purpose:"+getPurpose());
        strbResult.append(":entitytype:"+getEntityType()+"/n");
        return strbResult.toString();
    }

    /**
     * The purpose is the fixed class name, which dump also prints.
     */
    public String getPurpose() {
        return "SWSUPPPROD30APDG";
    }

    /**
     * Requires checkPDGAttribute to have run first, since the search and the template parameters
     * come from the fields it sets. Returns the missing-entity text from TestPDGII, which is empty
     * when nothing is missing. When bGenerate is true it also creates those entities through
     * generateDataII.
     */
    protected StringBuffer checkMissingData(Database db, Profile prof, boolean bGenerate) throws SQLException, MiddlewareException, MiddlewareShutdownInProgressException, SBRException
    {
    	StringBuffer strbReturn = new StringBuffer();
    	//get the base cof
    	StringBuffer strbSrhFFGrp = new StringBuffer();
        // The search string pairs map_ keys with values, separated by semicolons. With the default
        // feature ID it begins
        // map_COFCAT=101;map_COFSUBCAT=134;map_COFGRP=150;map_OPTFEATUREID=m00; and it ends with
        // the model, without a trailing semicolon.
        strbSrhFFGrp.append("map_COFCAT=101;"); //cof cat
        strbSrhFFGrp.append("map_COFSUBCAT="+"134;"); //cof subcat
        strbSrhFFGrp.append("map_COFGRP=150;"); //cof grp    
        strbSrhFFGrp.append("map_OPTFEATUREID="+m_strAfOptFeature+";"); //feature id
        strbSrhFFGrp.append("map_MACHTYPEATR="+m_strAfMachType+";"); //machtypeatr
        strbSrhFFGrp.append("map_MODELATR="+m_strAfModel); //model            

        // The entity type searched is taken from m_saiList under the MODEL key.
        String strMD = (String)m_saiList.get("MODEL");
        Profile profCOF = m_utility.setProfValOnEffOn(db, prof);
        EntityItem[] aeiBFFound = m_utility.dynaSearch(db, profCOF, m_eiPDG, strMD, "MODEL", strbSrhFFGrp.toString());
        // Only the first match is used. When nothing is found, an SBRException is thrown.
        if (aeiBFFound.length>0){
			m_eiBaseCOF = aeiBFFound[0];
			db.debug(4,"SWSUPPPROD30APDG.checkMissingData search "+strMD+" found "+m_eiBaseCOF.getKey());
		}else{
			db.debug(4,"SWSUPPPROD30APDG.checkMissingData search "+strMD+" found nothing");
			SBRException exNoCOF = new SBRException();
			exNoCOF.add(" Base COF not found for Machine Type:"+m_strAfMachType+" Model:"+m_strAfModel+".");
			throw exNoCOF;
		}

        // Records the template in the activity log before the missing-entity test reads it.
        String strTemplate ="PDGtemplates/SuppProd_30a.txt";
        m_sbActivities.append("<TEMPLATEFILE>" + strTemplate + "</TEMPLATEFILE>\n");
        String strFix2OptFeatID =m_utility.getOptFeatIDAbr(m_strAfOptFeature);
        //create template parms
        OPICMList opl = new OPICMList();
        opl.put("PDG",m_eiPDG);
        opl.put("WG",m_eiRoot);
        opl.put("OFID",strFix2OptFeatID); //abbreviated optfeatureid
        // Takes the final two characters of the feature ID, so the default m00 gives 00; the value
        // must be at least two characters long.
        opl.put("OFID2",m_strAfOptFeature.substring(m_strAfOptFeature.length()-2)); //last 2 chars of optfeatureid
        opl.put("GEOIND", "GENAREASELECTION"); 
		// The test profile is derived again from the COF search profile, and generation uses this
		// same profile.
		Profile profTest = m_utility.setProfValOnEffOn(db, profCOF); 
        TestPDGII testSwProdCreator = new TestPDGII(db,profTest,m_eiBaseCOF,opl,m_PDGxai,strTemplate);
		StringBuffer strbMissing = testSwProdCreator.getMissingEntities();
        if (bGenerate){
        	generateDataII(db,profTest,strbMissing,"");
        }
		strbReturn.append(strbMissing.toString());
        return strbReturn;
    }

    /**
     * Walks every PDG attribute once. Text attributes become a trimmed string, single-flag and
     * status attributes become the first selected flag description, and multi-flag attributes
     * become a list of all selected descriptions. Each value is then routed by key into a field or
     * a format check. Format problems accumulate in m_SBREx for the caller to examine, but a wrong
     * request type throws at once.
     */
    protected void checkPDGAttribute(Database db, Profile prof, EntityItem eiPDG) throws SQLException, MiddlewareRequestException, MiddlewareException, SBRException,    MiddlewareShutdownInProgressException
    {
//CHECK: PDG AF ATTRIBUTES
        for (int c = 0; c < eiPDG.getAttributeCount(); c++) {
            EANAttribute attr = (EANAttribute) eiPDG.getAttribute(c);
            String strName = "";
            String strFlag = "";
            Vector vct = new Vector();
            if (attr instanceof EANTextAttribute){
            	strName = ((String) attr.get()).trim();
            }else if (attr instanceof EANFlagAttribute){
            	if ((attr instanceof SingleFlagAttribute)||
		    	(attr instanceof StatusAttribute)){
			    	MetaFlag[] mfa = (MetaFlag[]) attr.get();
			        for (int lc=0; lc < mfa.length; lc++) {
				        if (mfa[lc].isSelected()) {
				            strFlag = mfa[lc].getLongDescription().trim();
				            break;
						}
			        } //for
				}else if(attr instanceof MultiFlagAttribute){
			    	MetaFlag[] mfa = (MetaFlag[]) attr.get();
			        for (int lc=0; lc < mfa.length; lc++) {
				        if (mfa[lc].isSelected()) {
				           vct.addElement(mfa[lc].getLongDescription().trim());
						}
			        } //for
				} // else if
            }

            // Machine type and request type come from flag values, while feature ID and model come
            // from text values; an attribute of the other kind leaves the value as an empty
            // string.
            if (attr.getKey().equals("AFSWSUPPREQUESTTYPE")) {
                m_strAfReqType = strFlag;
            } else if (attr.getKey().equals("OPTFEATUREID")) {
                m_SBREx = m_utility.checkOptFeatureIDFormat(strName, 3, true,  m_SBREx);
                m_strAfOptFeature = strName;
            } else if (attr.getKey().equals("MACHTYPEATR")) {
                m_strAfMachType = strFlag;
            } else if (attr.getKey().equals("MODELATR")) {
                m_strAfModel = strName;
            } else if (attr.getKey().equals("OSLEVEL")) {
                ; //not checked here
            } else if (attr.getKey().equals("AFBILLINGTEMPLATE")) {
                ; //not checked here
            } else if (attr.getKey().equals("AFMTM")) {
                m_SBREx = m_utility.checkSuppProdString(strName,m_SBREx);
            } else if (attr.getKey().equals("GENAREASELECTION")) {
                // Only a multi-flag attribute fills the list checked for overlapping areas; for
                // any other attribute kind the list stays empty.
                m_SBREx = m_utility.checkGenAreaOverlap(vct,m_SBREx); 
            } else if (attr.getKey().equals("ANNCODENAME")) {
                m_strAnnCodeName = strFlag; 
            }          
     }
     	// This check throws its own exception rather than adding to m_SBREx, so errors already
     	// gathered are not reported with it, and the ANNCODENAME check below is not reached.
     	if (!"Support Product".equals(m_strAfReqType)){
     		SBRException exBad = new SBRException();
 			exBad.add(" Request Type:"+m_strAfReqType+". This action item is for SW Support Product Request.");
 			throw exBad;
     	}
      // Make sure key attribs are present
        if (m_strAnnCodeName == null || m_strAnnCodeName.length()<=0) {
			m_SBREx.add("ANNCODENAME is required." ); 
	    }
    }
    
    /**
     * Called at the start of each run so that field values from an earlier run on the same object
     * are not reused.
     */
    protected void resetVariables()
    {
        m_strAfOptFeature  = "m00";
        m_strAfMachType    = null;
   		m_strAfModel  = null;
   		m_strAfReqType  = null;
   		m_strAnnCodeName  = null;
        m_eiList = new EANList();
        
    }

    /**
     * Read-only counterpart of executeAction: it does the same load and validation, then runs
     * checkMissingData without generation and saves the result as view XML with Passed status.
     * Returns the message text as bytes, or a fixed message when no PDG is set.
     */
    public byte[] viewMissing(Database db, Profile prof) throws SQLException, 
    MiddlewareException, MiddlewareShutdownInProgressException, SBRException
    {
        db.debug(3, " SWSUPPPROD30APDG viewMissing method");
        m_SBREx = new SBRException();
		resetVariables();
        if (m_eiPDG ==null){
            String strNoPDG = "PDG entity is null";
            return strNoPDG.getBytes();            
        }
        ExtractActionItem xai = new ExtractActionItem(null, db, prof,"EXTAFIRMT6");
    	EntityItem [] aei = {m_eiPDG};    	
    	Profile profEffOn = m_utility.setProfValOnEffOn(db, prof); 
        EntityList listPDG = EntityList.getEntityList(db, profEffOn, xai, aei);
        // Replaces the PDG with its copy from the extract, so the attributes checked next are
        // those loaded under the effective-on profile.
        m_eiPDG = listPDG.getParentEntityGroup().getEntityItem(m_eiPDG.getKey());
        EntityGroup egWG= listPDG.getEntityGroup("WG");
        if (egWG !=null && egWG.getEntityItemCount()>0){
        	m_eiRoot = egWG.getEntityItem(0);
        }

        db.test(m_eiRoot!=null, "Work Group entity is null");

        checkPDGAttribute(db, profEffOn, m_eiPDG);
        //check for errors, if no errors continue
        if (m_SBREx.getErrorCount() > 0) {
            m_utility.savePDGStatusXML(db, profEffOn, m_eiPDG,  "Error ", m_SBREx.toString(), getLongDescription());
            throw m_SBREx;
        }
        m_sbActivities = new StringBuffer();
        m_sbActivities.append("<PDGACTTIONITEM>"+getLongDescription()+"</PDGACTTIONITEM>");
        String strReturn = checkMissingData(db, profEffOn,false).toString();
        // An empty result means nothing is missing, so a completion message is shown instead.
        if (strReturn.length()<=0) {
        	strReturn ="Generating data is complete";
        }

    	m_sbActivities.append(m_utility.getViewXMLString(strReturn));
        m_utility.savePDGViewXML(db, profEffOn, m_eiPDG, m_sbActivities.toString());

		m_utility.savePDGStatusXML(db, profEffOn, m_eiPDG,  "Passed ", "", getLongDescription());
        return strReturn.getBytes();        
    }

 	/**
 	 * Every failure inside the try reaches the caller as an SBRException, each after Error status
 	 * is saved. SBRExceptions are rethrown as they are, and any other exception is appended to
 	 * m_SBREx, which is then thrown. A null PDG only prints a message and returns.
 	 */
 	public void executeAction(Database db, Profile prof) throws SQLException, MiddlewareException, MiddlewareShutdownInProgressException,SBRException
    {
        try {
            db.debug(3, " SWSUPPPROD30APDG executeAction method");
            m_SBREx = new SBRException();
            resetVariables();
            if (m_eiPDG ==null){
                System.out.println("PDG entity is null");
                return;
            }        	

            m_utility.savePDGStatusXML(db, prof, m_eiPDG, "Submitted ", "", getLongDescription());
            ExtractActionItem xai = new ExtractActionItem(null, db, prof,"EXTAFIRMT6");
        	EntityItem [] aei = {m_eiPDG};    	
        	// The parameter is overwritten, so once execution passes here, later steps and the
        	// catch blocks use the effective-on profile.
        	prof = m_utility.setProfValOnEffOn(db, prof); 
            EntityList listPDG = EntityList.getEntityList(db, prof, xai, aei);
            m_eiPDG = listPDG.getParentEntityGroup().getEntityItem(m_eiPDG.getKey());
            EntityGroup egWG= listPDG.getEntityGroup("WG");
            if (egWG !=null && egWG.getEntityItemCount()>0){
            	m_eiRoot = egWG.getEntityItem(0);
            }

            db.test(m_eiRoot!=null, "Work Group entity is null");

            checkPDGAttribute(db, prof, m_eiPDG);
            //check for errors, if no errors continue
            if (m_SBREx.getErrorCount() > 0) {
                m_utility.savePDGStatusXML(db, prof,  m_eiPDG, "Error ", m_SBREx.toString(),getLongDescription());
                throw m_SBREx;
            }
            m_utility.savePDGStatusXML(db, prof,  m_eiPDG, "Running ", "", getLongDescription());
            // Clears the utility's activity log so that the log appended after generation holds
            // only this run's entries.
            m_utility.resetActivities();

            m_sbActivities = new StringBuffer();
            m_sbActivities.append("<PDGACTTIONITEM>"+getLongDescription()+"</PDGACTTIONITEM>");
        	// Runs with generation on; its return value is not used, and the outcome is saved
        	// through the activity log instead.
        	checkMissingData(db, prof,true);
        	m_sbActivities.append(m_utility.getActivities().toString());
            m_utility.savePDGStatusXML(db, prof,  m_eiPDG, "Complete ", m_sbActivities.toString(), getLongDescription());
        } catch (SBRException _ex) { 
			_ex.printStackTrace();
            m_utility.savePDGStatusXML(db, prof, m_eiPDG, "Error ", _ex.toString(), getLongDescription());
        	throw _ex;
        } catch (Exception _ex) { 
			_ex.printStackTrace();
            m_utility.savePDGStatusXML(db, prof, m_eiPDG, "Error ", _ex.toString(), getLongDescription());
	        m_SBREx.add(_ex.toString());
        	throw m_SBREx;
        } //catch
	}

    protected void checkDataAvailability(Database db, Profile prof, EntityItem eiAF) throws SQLException, MiddlewareException, MiddlewareShutdownInProgressException
    {

    }

     /**
      * Always reports true without using the database.
      */
     protected boolean updatePdhMeta(Database db, boolean bDiff) throws MiddlewareException
     {	
    	return true;
     }

}
