/*
 * Generates the initial commercial-offering data for a software support product request held on a
 * PDG entity. executeAction and viewMissing both reset state and load the PDG through an extract.
 * They then call checkPDGAttribute to copy its attributes into the parameter fields, and
 * checkDataAvailability to find exactly one base commercial offering that matches them. That order
 * matters because the search reads the fields the first step fills. checkMissingData then picks a
 * template for each registration type and gets from TestPDG the lines describing missing entities.
 * When asked, it hands those lines to generateData, which finds, links or creates entities and
 * queues OP links.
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
 * SWSuppProdInitialPDG
 *
 */
public class SWSuppProdInitialPDG extends PDGActionItem {
	static final long serialVersionUID = 20011106L;
	// parameters from PDG
	private String m_strAfOptFeature = "p00"; // use p00 if it is not required
	/**
	 * Long description of the selected AFBILLINGTEMPLATE flag. checkMissingData compares it to
	 * choose a template, and checkDataAvailability compares it with the base offering's
	 * BILLINGTEMPLATE.
	 */
	private String m_strAfBillingTemplate = null;
	/**
	 * Machine type and model come from the MACHTYPE and MODEL text attributes and go straight into
	 * the base offering search string.
	 */
	private String m_strAfMachType = null;
	private String m_strAfModel = null;
	/**
	 * Filled from the ANNCODENAME attribute; an empty or null value adds an error after the
	 * attribute scan.
	 */
	private String m_strAnnCodeName = null;
	/**
	 * Must equal "Support Product" after the scan, or checkPDGAttribute throws.
	 */
	private String m_strAfReqType = null;
	/**
	 * Long descriptions of all selected AFREGTYPE flags. checkMissingData runs one template pass
	 * per element and reports an error if the vector is empty.
	 */
	private Vector m_afRegTypeVec = new Vector();

	// user defined
	private EANList m_availList = new EANList();
	/**
	 * ReturnRelatorKeys queued by linkOP actions. They are sent in one m_utility.link call at the
	 * end of generateData, or before an SBRException is rethrown, and then cleared.
	 */
	private Vector m_vctReturnEntityKeys = new Vector();
	/**
	 * Entities that already have an OP link queued, so a second linkOP for the same entity in the
	 * same run adds no second key.
	 */
	private EANList m_opList = new EANList(); // to link OP only once per create

	/**
     * get version
     *
     * @return
     */
    public String getVersion() {
        return new String("$Id: SWSuppProdInitialPDG.java,v 1.28 2008/11/13 18:28:41 devuser Exp $");
    }

    /**
     * Constructor
     *
     * @param _emf
     * @param _emd
     * @throws MiddlewareRequestException
     */
    public SWSuppProdInitialPDG(EANMetaFoundation _emf, SWSuppProdInitialPDG _emd)
    throws MiddlewareRequestException {
        super(_emf, _emd);
    }

    /**
     * SWSuppProdInitialPDG
     *
     * @param _emf
     * @param _db
     * @param _prof
     * @param _strKey
     * @throws SQLException
     * @throws MiddlewareException
     * @throws MiddlewareRequestException
     */
    public SWSuppProdInitialPDG(EANMetaFoundation _emf, Database _db, Profile _prof,
    		String _strKey) throws SQLException, MiddlewareException,
        MiddlewareRequestException {
        super(_emf, _db, _prof, _strKey);
    }

    /**
     * dump
     *
     * @param _hr
     * @return
     */
    public String dump(boolean _hr) {
        StringBuffer _sbResult = new StringBuffer();
        _sbResult.append("SWSuppProdInitialPDG:" + getKey() + ":desc:" + getLongDescription());
        _sbResult.append(":purpose:" + getPurpose());
        _sbResult.append(":entitytype:" + getEntityType() + "/n");
        return new String(_sbResult);
    }

    /**
     * getPurpose
     */
    public String getPurpose() {
        return "SWSuppProdInitialPDG";
    }

    /**
     * generate data
     *
     * @param _db
     * @param _prof
     * @param _sbData
     * @param strAction
     * @throws SQLException
     * @throws MiddlewareException
     * @throws MiddlewareShutdownInProgressException
     * @throws SBRException
     */
    protected void generateData(Database _db, Profile _prof, StringBuffer _sbData, String strAction)
        throws SQLException, MiddlewareException,
        MiddlewareShutdownInProgressException, SBRException {
    	// The try lets links queued so far still be written when an SBRException escapes, before
    	// it is rethrown.
    	try {
	        // each line: <parent ent type>-<parent ent id>|<row>|<ent type>:<attributes>|<action>|<rel values>
	        StringTokenizer _stLines = new StringTokenizer(_sbData.toString(),"\n");
	        String _strLine = null;
	        // save ent type|ent id as string as key, vs createdBy row No.
	        // ei will be used as parent for next line's action
	        Hashtable _htEntity = new Hashtable(); // <ent type>-<ent id>, belowgroup ei
	        while (_stLines.hasMoreTokens()){
	        	_strLine = _stLines.nextToken();
	
	        	StringTokenizer _st = new StringTokenizer(_strLine,"|");
	        	if (_st.hasMoreTokens()){
		        	String _strParentItem = _st.nextToken().trim();
		            // The second field must be an integer row number, otherwise parseInt throws
		            // NumberFormatException.
		            int _iRow =  Integer.parseInt(_st.nextToken());
		            EntityItem _eiParent = null;
		            
		            if (_strParentItem != null && _strParentItem.length() > 0){
		                // linkParent at first line only, 
		                // parma: <ent_type>-<ent_id>
		                StringTokenizer _stParent = new StringTokenizer(_strParentItem, "-");
		                if(_stParent.hasMoreTokens()){
		                    String _strEntType = _stParent.nextToken();
		                    int _iEntId = Integer.parseInt(_stParent.nextToken());
		                    _eiParent = new EntityItem(null, _prof, _strEntType, _iEntId);
		                }
		            }else{
		            	// not first line, get parent from _htEntity
		            	// line# for parent is previous line #
		            	_eiParent = (EntityItem)_htEntity.get(((_iRow-1)+""));
		            }
		            
		            String _strItem = _st.nextToken();
		            String _strEntityType = _strItem;
		            String _strAtrbCodes = "";
		            // param ent code, also may be attribute
		            int _iKPos = _strItem.indexOf(":");
		            if (_iKPos > -1){
		            	_strEntityType = _strItem.substring(0, _iKPos);
		            	_strAtrbCodes = _strItem.substring(_iKPos+1);
		            }

		            String _strAction =  _st.nextToken();
		            String _strRelValues =  _st.nextToken(); // for link, select, rsterm, create
		            
		            // Pulls the area value out of the attribute codes.
		            // "X=1;GENAREASELECTION=G1;Y=2" becomes "GENAREASELECTION=G1;Y=2", then
		            // "GENAREASELECTION=G1", then "G1". It stays empty when the code is absent.
		            _iKPos = _strAtrbCodes.indexOf("GENAREASELECTION");
		            String _strGenArea = "";
		            if (_iKPos > -1){
		            	_strGenArea = _strAtrbCodes.substring(_iKPos);
		            	StringTokenizer _st2 = new StringTokenizer(_strGenArea, ";");
		            	if (_st2.hasMoreTokens()){
		            		_strGenArea = _st2.nextToken();
		            	}
		            	_st2 = new StringTokenizer(_strGenArea, "=");
		            	if (_st2.hasMoreTokens()){
		            		_st2.nextToken(); // skip attribute code
		            		_strGenArea = _st2.nextToken();
		            	}
		            }
		            
		            EntityItem _ei = null;
		            // A find searches with the entity type's entry from m_saiList and the rel
		            // values as criteria, and keeps only the first match. For AVAIL the area cache
		            // is tried first, and a search hit is cached for later lines.
		            _iKPos = _strAction.indexOf("find");
		            if (_iKPos>-1){
		                // ignore parent here, not needed to add extra where clause
		                String _strDInfo = (String)m_saiList.get(_strEntityType);
		                if (_strEntityType.equals("AVAIL")){
		                	if (_strGenArea.length()>0){
		                		_ei = (EntityItem)m_availList.get(_strGenArea);
		                	}
		                	if (_ei == null){
			                	// find exact avail
			                    EntityItem _eiArray[] = m_utility.dynaSearch(_db, _prof, m_eiPDG,
			                        _strDInfo, _strEntityType, _strRelValues);	                 
			                    if (_eiArray.length>0){
			                    	_ei = _eiArray[0];
			                    	m_availList.put(_strGenArea, _ei); // save for next avail
			                    }
		                	}
		                }else{
			                EntityItem _eiArray[] = m_utility.dynaSearch(_db, _prof, m_eiPDG,
			                _strDInfo, _strEntityType, _strRelValues);
			                if (_eiArray.length>0){
			                	_ei = _eiArray[0];
			                }
		                }
		            }
		            
		            // When the find succeeded, the entity is recorded for this row and linked
		            // under the parent with the rel values, and its attributes are updated from
		            // the codes. continue skips the create branch. If the find returned nothing,
		            // control falls through to create.
		            _iKPos = _strAction.indexOf("linkParent");
		            if (_iKPos > -1 && _ei != null ){
		                _htEntity.put(_iRow+"", _ei);
		                EntityItem[] _entityArray = new EntityItem[1];
		                _entityArray[0] = _ei;
	
		                if (_eiParent != null){
		                 	m_utility.linkEntities(_db, _prof, _eiParent, _entityArray, _strRelValues);
	                        OPICMList _instList = m_utility.getAttributeListForUpdate(_ei.getEntityType(), _strAtrbCodes);
		                	m_utility.updateAttribute(_db, _prof, _ei, _instList);
		                }
		                continue;
		            }
	
		            // The RST code is the rel values up to the first '[', so "RST1[a]" gives
		            // "RST1" and a value without a bracket is used whole. m_caiList maps that code
		            // to the RST name. With no parent the offering project is used.
		            _iKPos = _strAction.indexOf("create");
		            if (_iKPos > -1 ){
		                // get array of attribute codes
		                OPICMList _instList = m_utility.getAttributeListForCreate(_strEntityType, _strAtrbCodes, _strRelValues);
		                String _strRstCode="";
		                int _iBktPos = _strRelValues.indexOf("[");
		                if (_iBktPos>-1){
		                    _strRstCode = _strRelValues.substring(0, _iBktPos);
		                }else{
		                    _strRstCode = _strRelValues;
		                }
		                String _strRstName = (String)m_caiList.get(_strRstCode);
		                // default parent is the offering project
		                if (_eiParent==null){
		                    _eiParent = m_eiOFPROJ;
		                }
		                _ei = m_utility.createEntityByRST(_db, _prof, _eiParent,
		                	_instList, _strRstName, _strRstCode, _strEntityType);
	                    // The condition and the full line text are given to _db.test, so a failed
	                    // create is reported with the line that caused it.
	                    _db.test(_ei != null, " ei is null for: " + _strLine);
		                // Stored under this row so the next row with a blank parent field links
		                // beneath it.
		                _htEntity.put(_iRow+"", _ei);
		                
	                    // A created AVAIL is cached by area so later find lines for that area
	                    // reuse it instead of searching.
	                    if (_strEntityType.equals("AVAIL")){
	                    	if (_strGenArea.length()>0){
	                    		m_availList.put(_strGenArea, _ei);
	                    	}
	                    }
	                    
	                    // for support prod, also need to link the op to offregto
	                    _iKPos = _strAction.indexOf("linkOP");
	                    if (_iKPos >-1){
	                    	_strAction = _strAction.substring(_iKPos);
	                    	_iKPos = _strAction.indexOf(";");
	                    	if (_iKPos >-1){
	                    		_strAction = _strAction.substring(0, _iKPos); // check exact op
	                    	}
	                    	_iKPos = _strAction.indexOf("_");
	                    	if (_iKPos >-1){
		                    	_strAction = _strAction.substring(_iKPos+1);

		                    	if (m_opList.get(_ei)==null){
		                    		m_vctReturnEntityKeys.addElement(new ReturnRelatorKey(_strAction, -1,
		                              m_eiOFPROJ.getEntityType(), m_eiOFPROJ.getEntityID(),
		                              _ei.getEntityType(), _ei.getEntityID(), true));	                    		
		                    		m_opList.put(_ei);
		                    	}
	                    	}
	                    }
	                    
		            }
	        	}
	        }
	        // save in result vector (all the links)
	        if (m_vctReturnEntityKeys.size() > 0){
	            m_utility.link(_db, _prof, m_vctReturnEntityKeys);
	            m_vctReturnEntityKeys.clear();
	        }
    	}catch(SBRException _sbr){
    		// Links queued before the error are written too, so entities created earlier in the
    		// same call keep their OP links. Other exception types skip this.
    		if (m_vctReturnEntityKeys.size() > 0){
	            m_utility.link(_db, _prof, m_vctReturnEntityKeys);
	            m_vctReturnEntityKeys.clear();
	        }
    		throw _sbr;
    	}
    }


    /**
     * checkMissingData
     *
     * @param _db
     * @param _prof
     * @param _bGenData
     * @return
     * @throws SQLException
     * @throws MiddlewareException
     * @throws MiddlewareShutdownInProgressException
     * @throws SBRException
     */
    protected StringBuffer checkMissingData(Database _db, Profile _prof, boolean _bGenData)
        throws SQLException, MiddlewareException,
        MiddlewareShutdownInProgressException, SBRException{
        // Depends on checkDataAvailability having stored the single matching base offering under
        // "BASE".
        StringBuffer _sbError =  new StringBuffer();
        // get base commercial offering
        EntityItem _eiBase = (EntityItem)m_eiList.get("BASE");
        _db.test(_eiBase!= null, " Base Commercial Offering is null");

        // get the option feature id to use for generation
        String _strAfOptFeature = m_utility.getOptFeatIDAbr(m_strAfOptFeature);
        // One extract item serves every registration-type pass.
        ExtractActionItem _exItem = new ExtractActionItem(null, _db, _prof, "EXTCOMMERCIALOF2");
        for (int i=0; i<m_afRegTypeVec.size(); i++){
            String _strRegTypeDesc = (String)m_afRegTypeVec.elementAt(i);
            // choose the template by registration type and billing template
            String _strTemplateFile = "PDGtemplates/SuppProdInitial.txt";
            if (_strRegTypeDesc.equals("Grp2Grp")){
            	if (!m_strAfBillingTemplate.equals("NOBILLING")){
            		_strTemplateFile = "PDGtemplates/SuppProdInitial_2.txt";
            	}            	
            }else if (m_strAfBillingTemplate.equals("IASP003") ||  m_strAfBillingTemplate.equals("IASP108V2") ||  m_strAfBillingTemplate.equals("IASP141")){
            	_strTemplateFile = "PDGtemplates/SuppProdInitial_1.txt";
            }else if (m_strAfBillingTemplate.equals("IASP096") ||  m_strAfBillingTemplate.equals("IASP098")){
            	_strTemplateFile = "PDGtemplates/SuppProdInitial_3.txt";
            }else if (m_strAfBillingTemplate.equals("IASP147")){
              	_strTemplateFile = "PDGtemplates/SuppProdInitial_4.txt";
            }
            // Records the chosen template in the activity output for each pass.
            m_sbActivities.append("<TEMPLATEFILE>" + _strTemplateFile + "</TEMPLATEFILE>\n");
            // for each reg type
	        OPICMList _instVals = new OPICMList();
	        _instVals.put("PDG", m_eiPDG);
	        _instVals.put("REGTYPE", _strRegTypeDesc);
	        _instVals.put("REG", m_utility.getRegTypeAbr(_strRegTypeDesc));
	        _instVals.put("OFID", _strAfOptFeature);
	        _instVals.put("GEOIND", "GENAREASELECTION");

	        _prof = m_utility.setProfValOnEffOn(_db, _prof);
	        StringBuffer _sbData = new TestPDG(_db, _prof, _eiBase, _instVals, _exItem,  _strTemplateFile).getMissingEntities();
	
	        // The missing-entity text is added to the result whether or not it was generated, so
	        // viewMissing and executeAction report the same lines.
	        if (_bGenData){
	        	generateData(_db, _prof, _sbData , "");
	        }
	        _sbError.append(_sbData.toString());
            
        }
        // The loop never runs for an empty vector, so this message is the only result in that
        // case.
        if (m_afRegTypeVec.size()<=0){
        	_sbError.append("Registration Type not selected");
        }
        
        return _sbError;
    }


    /**
     * checkPDGAttribute
     *
     * @param _db
     * @param _prof
     * @param _ei
     * @throws SQLException
     * @throws MiddlewareRequestException
     * @throws MiddlewareException
     * @throws SBRException
     * @throws MiddlewareShutdownInProgressException
     */
    protected void checkPDGAttribute(Database _db, Profile _prof, EntityItem _ei)
        throws SQLException, MiddlewareRequestException,
        MiddlewareException, SBRException, MiddlewareShutdownInProgressException{
        // Text values are trimmed. Single-flag and status attributes yield the first selected
        // flag's description. Multi-flag attributes collect every selected description. The key
        // then decides which field or check receives the value.
        for (int i = 0; i < _ei.getAttributeCount(); i++)
        {
            EANAttribute ean = (EANAttribute) _ei.getAttribute(i);
            String _strFlag = "";
            String _strValue = "";
            Vector _vctDesc = new Vector();
            Vector _vctFlag = new Vector();
            if (ean instanceof EANTextAttribute){
                _strValue = ((String)ean.get()).trim();
            }else if (ean instanceof EANFlagAttribute){
                if (ean instanceof SingleFlagAttribute || ean instanceof StatusAttribute){
                    MetaFlag _mf[] = (MetaFlag[])ean.get();
                    for (int j = 0 ; j < _mf.length; j++){
                        if (_mf[j].isSelected())
                        {
                            _strFlag = _mf[j].getLongDescription().trim();
                            break;
                        }
                    }
                }else if (ean instanceof MultiFlagAttribute){
                    MetaFlag _mf[] = (MetaFlag[])ean.get();
                    for (int j = 0 ; j < _mf.length; j++){
                        if (_mf[j].isSelected())
                        {
                            _vctDesc.addElement(_mf[j].getLongDescription().trim());
                            _vctFlag.addElement(_mf[j].getFlagCode().trim());
                        }
                    }
                }
            }
            if (ean.getKey().equals("AFSWSUPPREQUESTTYPE")){
                m_strAfReqType = _strFlag;
            }else if (ean.getKey().equals("OPTFEATUREID")){
                // The format check appends any error to m_SBREx rather than throwing, so all
                // attribute problems are reported together later.
                m_SBREx = m_utility.checkOptFeatureIDFormat(_strValue, 3, true, m_SBREx);
                m_strAfOptFeature = _strValue;
            }else if (ean.getKey().equals("MACHTYPE")){
                m_strAfMachType = _strValue;
            }else if (ean.getKey().equals("MODEL")){
            	m_strAfModel = _strValue;
	        }else if (ean.getKey().equals("OSLEVEL")){
	        	// not used here
	        }else if (ean.getKey().equals("AFBILLINGTEMPLATE")){
                m_strAfBillingTemplate = _strFlag;
            }else if (ean.getKey().equals("AFMTM")){
                m_SBREx = m_utility.checkSuppProdString(_strValue, m_SBREx);
            }else if (ean.getKey().equals("AFREGTYPE")){
            	// Replaces the registration types with this attribute's selected descriptions;
            	// only a MultiFlagAttribute fills _vctDesc.
            	m_afRegTypeVec = _vctDesc;
            }else if (ean.getKey().equals("GENAREASELECTION")){
            	// The selected areas are checked for overlap, and problems go into m_SBREx.
            	m_SBREx = m_utility.checkGenAreaOverlap(_vctDesc, m_SBREx);
	        }else if (ean.getKey().equals("ANNCODENAME")){
	        	// ANNCODENAME can be NA, but it is required
	        	m_strAnnCodeName = _strFlag;
	        }
            
        }

        // only Support Product requests are handled here
        if (!"Support Product".equals(m_strAfReqType)){
        	// Thrown as a separate exception at once, so errors already gathered in m_SBREx are
        	// not part of it.
        	SBRException _SBR = new SBRException();
            _SBR.add(" Request Type:" + m_strAfReqType
                + ". This action item is for SW Support Product Request.");
            throw _SBR;
        }
        
        // Recorded, not thrown; the callers throw m_SBREx after checkDataAvailability if any error
        // was added.
        if (m_strAnnCodeName == null || m_strAnnCodeName.length()<=0){
        	m_SBREx.add("ANNCODENAME is required.");        	 
        }

    }
    
    
	 /**
     * reset variables, used for multiple runs
     */
    protected void resetVariables() {
	    // Called at the start of viewMissing and executeAction so a reused instance starts without
	    // the parameters, AVAIL cache, OP list, base offering or queued keys of an earlier run.
	    m_strAfOptFeature = "p00"; // use p00 if it is not required
		m_strAfBillingTemplate = null;
		m_strAfMachType = null;
		m_strAfModel = null;
		m_strAnnCodeName = null;
		m_strAfReqType = null;
		m_afRegTypeVec = new Vector();
		m_availList = new EANList();
        m_eiList = new EANList();
        m_opList = new EANList();
		m_vctReturnEntityKeys = new Vector();
    }


    /**
     * viewMissing
     *
     * @param _db
     * @param _prof
     * @return
     * @throws SQLException
     * @throws MiddlewareException
     * @throws MiddlewareShutdownInProgressException
     * @throws SBRException
     */
    public byte[] viewMissing(Database _db, Profile _prof)
        throws SQLException, MiddlewareException,
        MiddlewareShutdownInProgressException, SBRException{
        // viewMissing follows the same load and validation steps as executeAction, but calls
        // checkMissingData without generating anything and does not look up the offering project.
        _db.debug(3, " SWSuppProdInitialPDG executeAction method");
        String _strResults = "";
        StringBuffer _sbError = new StringBuffer();
        m_SBREx = new SBRException();
        resetVariables();
        // Returns the message as bytes instead of throwing when no PDG entity is set.
        if (m_eiPDG ==null){
            return "PDG entity is null".getBytes();
        }
        _prof = m_utility.setProfValOnEffOn(_db, _prof);
        ExtractActionItem exItem1 = new ExtractActionItem(null, _db, _prof,"EXTAFIRMT6");
        // get affected entity list for setting attribute value later
        EntityGroup pdgG = EntityList.getEntityList(_db, _prof, exItem1, new EntityItem[]{m_eiPDG}).getParentEntityGroup();
        // Swaps in the copy held by the extracted list, and checkPDGAttribute reads that copy.
        m_eiPDG = pdgG.getEntityItem(m_eiPDG.getKey());
        // get parameter values
        checkPDGAttribute(_db, _prof, m_eiPDG);
        // primary validation
        checkDataAvailability(_db, _prof, m_eiPDG);
        // check if any one of the data is missed
        if (m_SBREx.getErrorCount()>0){
            // save in pdhmeta
        	m_utility.savePDGStatusXML(_db, _prof, m_eiPDG, "Error ", m_SBREx.toString(), getLongDescription());
            // show errors
            throw m_SBREx;
        }
        // reset output
        m_sbActivities = new StringBuffer();
        m_sbActivities.append("<PDGACTTIONITEM>" + getLongDescription() + "</PDGACTTIONITEM>");
 
        // list missing data without generating it
        _sbError = checkMissingData(_db, _prof, false);
        
        _strResults = _sbError.toString();
        // An empty result means no entities are missing.
        if (_strResults.length()<=0){
            _strResults = "Generating data is complete";
        }
        m_sbActivities.append(m_utility.getViewXMLString(_strResults));
        // update results to meta
        m_utility.savePDGViewXML(_db, _prof, m_eiPDG, m_sbActivities.toString());
        m_utility.savePDGStatusXML(_db, _prof, m_eiPDG, "Passed ", "", getLongDescription());
        // The bytes use the platform default charset.
        return _strResults.getBytes();
    }


    /**
     * executeAction
     *
     * @param _db
     * @param _prof
     * @throws SQLException
     * @throws MiddlewareException
     * @throws MiddlewareShutdownInProgressException
     * @throws SBRException
     */
    public void executeAction(Database _db, Profile _prof)
        throws SQLException, MiddlewareException,
        MiddlewareShutdownInProgressException, SBRException{
    	String _strResults = "";
    	// The PDG status moves through Submitted, Running and Complete. Any SBRException,
    	// including those from generateData, is saved as Error and rethrown.
    	try {
	        _db.debug(3, " SWSuppProdInitialPDG executeAction method");
	
	        m_SBREx = new SBRException();
	        resetVariables();
	        // Returning here leaves the method before the final empty-result check.
	        if (m_eiPDG ==null){
	            System.out.println("PDG entity is null");
	            return;
	        }
	        _prof = m_utility.setProfValOnEffOn(_db, _prof);
	
	        // save Submitted status
	        m_utility.savePDGStatusXML(_db, _prof, m_eiPDG, "Submitted ", "", getLongDescription());
	
	        ExtractActionItem exItem1 = new ExtractActionItem(null, _db, _prof,"EXTAFIRMT6");
	        // get affected entity list for setting attribute value later
	        EntityList pdgL = EntityList.getEntityList(_db, _prof, exItem1, new EntityItem[]{m_eiPDG});
	        EntityGroup pdgG = pdgL.getParentEntityGroup();
	        m_eiPDG = pdgG.getEntityItem(m_eiPDG.getKey());
	        // The first OFDEVLPROJ item in the extract becomes the default parent for creates and
	        // the source of every OP link.
	        pdgG = pdgL.getEntityGroup("OFDEVLPROJ");
	        if (pdgG!=null && pdgG.getEntityItemCount()>0){
	            m_eiOFPROJ = (EntityItem)pdgG.getEntityItem(0);
	        }
	        _db.test(m_eiOFPROJ != null, "Offering Project entity is null");
	        // get parameter values
	        checkPDGAttribute(_db, _prof, m_eiPDG);
	        // primary validation
	        checkDataAvailability(_db, _prof, m_eiPDG);
	        // check if any one of the data is missed
	        if (m_SBREx.getErrorCount()>0){
	            // save in pdhmeta
	        	m_utility.savePDGStatusXML(_db, _prof, m_eiPDG, "Error ", m_SBREx.toString(), getLongDescription());
	            // show errors
	            throw m_SBREx;
	        }
	
	        // save Running status
	        m_utility.savePDGStatusXML(_db, _prof, m_eiPDG, "Running ", "", getLongDescription());
	
	        // reset output
	        m_utility.resetActivities();
	        m_sbActivities = new StringBuffer();
	        m_sbActivities.append("<PDGACTTIONITEM>" + getLongDescription() + "</PDGACTTIONITEM>");

	        // generate the missing data
	        StringBuffer _sbError = checkMissingData(_db, _prof, true);
	        
	        _strResults = _sbError.toString();

	        m_sbActivities.append(m_utility.getActivities().toString());
	        // update results to meta
	        m_utility.savePDGStatusXML(_db, _prof, m_eiPDG, "Complete ", m_sbActivities.toString(), getLongDescription());
    	}
    	catch (SBRException _ex){
    		m_utility.savePDGStatusXML(_db, _prof, m_eiPDG, "Error ", _ex.toString(), getLongDescription());
    		throw _ex;
    	}
        // A successful run that produced no missing-entity text ends by throwing, with a note that
        // nothing was created.
        if (_strResults.length()<=0){
            m_SBREx.add("Generating data is complete.  No data created during this run.");
            throw m_SBREx;
        }
    }


    /**
     * 
     * @param _db
     * @param _bCommit
     * @return
     * @throws MiddlewareException
     */
    protected boolean updatePdhMeta(Database _db, boolean _bCommit)
        throws MiddlewareException{
        // Always reports success without touching the database.
        return true; // no need to clean up
    }


    /**
     * Check primary key data availability, save available data in the internal map
     *
     * @param _db
     * @param _prof
     * @param _eiPDG
     * @throws SQLException
     * @throws MiddlewareException
     * @throws MiddlewareShutdownInProgressException
     * @throws SBRException
     */
    protected void checkDataAvailability(Database _db, Profile _prof, EntityItem _eiPDG)
        throws SQLException, MiddlewareException,
        MiddlewareShutdownInProgressException, SBRException {
    	//check if base commercial offering exists
    	StringBuffer _sbW = new StringBuffer();
    	// With machine type 1234, model 001 and the default feature, the criteria become
    	// "map_COFCAT=101;map_COFSUBCAT=222;map_COFGRP=300;map_MACHTYPE=1234;map_MODEL=001;map_OPTFEATUREID=p00".
    	// A null field is written as the text "null".
    	_sbW.append("map_COFCAT=101;");
    	_sbW.append("map_COFSUBCAT=222;");
    	_sbW.append("map_COFGRP=300;");
    	_sbW.append("map_MACHTYPE=" + m_strAfMachType + ";");
        _sbW.append("map_MODEL=" + m_strAfModel + ";");
    	_sbW.append("map_OPTFEATUREID=" + m_strAfOptFeature);
    	String _strDInfo = (String)m_saiList.get("COMMERCIALOF");
        EntityItem _eiArray[] = m_utility.dynaSearch(_db, _prof, m_eiPDG,
            _strDInfo, "COMMERCIALOF", _sbW.toString());
        // Exactly one match is required; zero or several matches each add an error and leave
        // "BASE" unset.
        if (_eiArray.length <=0){
            m_SBREx.add("The Base Commercial Offering must be created before Initial Commercial Offering." );
        }else if (_eiArray.length>1){
            m_SBREx.add("There are " + _eiArray.length + " existing Base COMMERCIALOF for the same machinetype and model." );
        }else{
        	m_eiList.put("BASE", _eiArray[0]); // for PDG check
        	// Only the first selected billing flag is compared, and the method returns after it.
        	// If the attribute is missing or has no selected flag, no comparison is made.
        	EANAttribute _attBilling = _eiArray[0].getAttribute("BILLINGTEMPLATE");
            if (_attBilling != null && _attBilling instanceof EANFlagAttribute)
            {
                String _strBaseBilling = "";

                MetaFlag _mf[] = (MetaFlag[]) _attBilling.get();
                for (int j = 0; j < _mf.length; j++)
                {
                    if (_mf[j].isSelected())
                    {
                        _strBaseBilling = _mf[j].getLongDescription().trim();
                        if (!_strBaseBilling.equals(m_strAfBillingTemplate)){
                        	m_SBREx.add(" Billing Template on the request must match Billing Template on the Base COMMERCIALOF " + _strBaseBilling);
                        }
                        return;
                    }
                }
            }
        }
    }

}
