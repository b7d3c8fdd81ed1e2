/*
 * Validates a support-product request entity, locates the single base MODEL it depends on, and
 * then reports or creates the entities that are still missing for each selected registration type.
 * viewMissing and executeAction share one sequence: clear state with resetVariables, load the
 * request through the EXTAFIRMT6 extract, then call checkPDGAttribute, checkDataAvailability and
 * checkMissingData in that order. checkPDGAttribute fills the request fields that the MODEL search
 * and the template choice read. checkDataAvailability stores the base MODEL under "BASE" in
 * m_eiList, where checkMissingData reads it. Errors collect in m_SBREx and are thrown before any
 * generation runs.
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
 *SWSUPPPRODINI30APDG executes Demand Generation for SWSUPPPRODINI30APDG
 */

public class SWSUPPPRODINI30APDG extends PDGActionItem
{
    /**
     * Fixed serialization id for this action class.
     */
    static final long serialVersionUID = 20011106L;

    /**
     * Kept when the request has no OPTFEATUREID attribute, and restored by resetVariables; it is
     * used both in the MODEL search and for the OFID abbreviation.
     */
    private String m_strAfOptFeature = "m00";//default value
    /**
     * Long description of the request's billing template; it picks the template file and must
     * equal the base MODEL's billing template.
     */
    private String m_strAfBillingTemplate = null;
    private String m_strAfMachType = null;
    private String m_strAfModel = null;
    private String m_strAnnCodeName = null; //Announcement Code Name

    /**
     * Long description of the request type flag; checkPDGAttribute rejects any value other than
     * "Support Product".
     */
    private String m_strAfReqType = null;
    /**
     * Parallel to m_afRTCodeVec: index i of each vector comes from the same selected AFREGTYPE
     * flag, so the two must always be replaced together.
     */
    private Vector m_afRegTypeVec = new Vector();
    private Vector m_afRTCodeVec = new Vector();//Reg Type Codes

  //---------------------------------------------
    public String getVersion()
    {
        // Returns the version-control id string of this class.
        return
            "$Id: SWSUPPPRODINI30APDG.java,v 1.12 2008/09/08 17:32:47 jdoe Exp $";
    }

    //--------------------------------------------------------------------------
    /**
     *SWSUPPPRODINI30APDG
     *replace all the data from a copy
     */
    public SWSUPPPRODINI30APDG(EANMetaFoundation _mf,
        SWSUPPPRODINI30APDG _PDGa) throws MiddlewareRequestException
    {
        // Copy constructor; all copying is done by the superclass.
        super(_mf, _PDGa);
    }

    public SWSUPPPRODINI30APDG(EANMetaFoundation _mf, Database _db,
        Profile _prof, String _strAction)
        throws java.sql.SQLException, MiddlewareException,
        MiddlewareRequestException
    {
        // Builds the action for the named action key from the database, through the superclass.
        super(_mf, _db, _prof, _strAction);
    }
    //--------------------------------------------------------------------------
    /**
     *dump
     *@return String
     *@param _bBrief boolean
     */
    public String dump(boolean _bBrief)
    {
        // Builds a one-line summary of key, long description, purpose and entity type for
        // diagnostics.
        StringBuffer rsCode = new StringBuffer();
        rsCode.append("SWSUPPPRODINI30APDG:" + getKey() + ":desc:" + getLongDescription());
        rsCode.append(":purpose:" + getPurpose());
        rsCode.append(":entitytype:" + getEntityType() + "/n");
        return rsCode.toString();
    }

    /**
     * getPurpose
     * @return String
     */
    public String getPurpose()
    {
        // The purpose is the class's own name, and dump reports it.
        return "SWSUPPPRODINI30APDG";
    }

    /**
     * Finds the missing entities for each selected registration type using the
     * template chosen by registration type and billing template, and generates
     * them when requested.
     * @param _db Database
     * @param _prof Profile
     * @param _bGenerateData boolean
     * @return StringBuffer
     * @throws MiddlewareShutdownInProgressException
     * @throws SBRException
     */
    protected StringBuffer checkMissingData
        (Database _db, Profile _prof, boolean _bGenerateData)
        throws java.sql.SQLException, MiddlewareException,
        MiddlewareShutdownInProgressException,SBRException
    {
        StringBuffer rsCode = new StringBuffer();
        StringBuffer sbTmp;

        // base MODEL found by checkDataAvailability
        EntityItem eiTop = (EntityItem) m_eiList.get("BASE");
        // _db.test is given the condition that checkDataAvailability stored a BASE entry, with the
        // message to use when it did not; that entry exists only when exactly one MODEL matched.
        _db.test(eiTop != null, " Base MODEL is null");

        // Computed once before the loop because the optional feature is the same for every
        // registration type.
        String strOptFeatureIDAbr = m_utility.getOptFeatIDAbr(m_strAfOptFeature);

        // Each pass handles one selected registration type, reading its description and code from
        // the same index of the two parallel vectors.
        for (int i = 0; i < m_afRegTypeVec.size(); i++)
        {
            String strRTDesc = (String) m_afRegTypeVec.elementAt(i);
            String strRTCode = (String) m_afRTCodeVec.elementAt(i);

            // The default template applies when no branch below matches. Example: Grp2Grp with
            // IASP003 gives _4_30a, but Grp2Grp with NOBILLING keeps this default, because the
            // Grp2Grp branch never reaches the billing-template checks.
            String strTemplateFile = "PDGtemplates/SuppProdInitial_30a.txt";

            /*
             The template to use:
               1. if Reg type == "Grp2Grp" and Billing template != NOBILLING then use
                   Template file SuppProdInitial_4 (SuppProdInitial_4_30a.txt)
               else if Billing template == IASP003 || IASP141 || IASP108V then use
                  Template file is SuppProdInitial_3 (SuppProdInitial_3_30a.txt)
               else if Billing template == IASP096 || IASP098 then use
                  Template file is SuppProdInitial_1 (SuppProdInitial_1_30a.txt)
               else if Billing template == IASP147 then use
                  Template file is SuppProdInitial_2 (SuppProdInitial_2_30a.txt)
               else
                  Template file is SuppProdInitial (SuppProdInitial_30a.txt)
            */

            if(strRTDesc.equals("Grp2Grp"))
            {
                // Inside this branch only NOBILLING is tested, so a Grp2Grp request never gets the
                // _1, _2 or _3 templates.
                if(!m_strAfBillingTemplate.equals("NOBILLING"))
                {
                    strTemplateFile = "PDGtemplates/SuppProdInitial_4_30a.txt";
                }
            }
            else if(m_strAfBillingTemplate.equals("IASP003")
               || m_strAfBillingTemplate.equals("IASP141")
               || m_strAfBillingTemplate.equals("IASP108V"))
            {
                strTemplateFile = "PDGtemplates/SuppProdInitial_3_30a.txt";
            }
            else if(m_strAfBillingTemplate.equals("IASP096")
               || m_strAfBillingTemplate.equals("IASP098"))
            {
                strTemplateFile = "PDGtemplates/SuppProdInitial_1_30a.txt";
            }
            else if(m_strAfBillingTemplate.equals("IASP147"))
            {
                strTemplateFile = "PDGtemplates/SuppProdInitial_2_30a.txt";
            }

            // Records the chosen template in the activity XML, once per registration type.
            m_sbActivities.append("<TEMPLATEFILE>" + strTemplateFile + "</TEMPLATEFILE>\n");
            // Key/value list handed to TestPDGII; the keys added here are values the template can
            // refer to beyond the action item's own entities.
            OPICMList aOPICMList = new OPICMList();
            aOPICMList.put("WG", m_eiRoot);
            aOPICMList.put("PDG", m_eiPDG);
            // adding key values that are not in the ActionItem.  These are used in the XML
            aOPICMList.put("REGTYPEDESC", strRTDesc);
            aOPICMList.put("REGTYPE", strRTCode);
            // The REG value is an abbreviation derived from the registration type description,
            // while REGTYPE carries the raw flag code.
            aOPICMList.put("REG", m_utility.getRegTypeAbr(strRTDesc));
            aOPICMList.put("OFID", strOptFeatureIDAbr);
            // GEOIND is set to the attribute key that holds the geography selection.
            aOPICMList.put("GEOIND", "GENAREASELECTION");

            // The profile is passed through setProfValOnEffOn again on every iteration before the
            // template test.
            _prof = m_utility.setProfValOnEffOn(_db, _prof);

            // Compares the base MODEL and the key list against the template and returns a
            // description of the entities that are missing.
            sbTmp = (new TestPDGII(_db,  _prof, eiTop, aOPICMList, m_PDGxai, strTemplateFile)).getMissingEntities();

            // Only executeAction passes true; viewMissing passes false, so it reports the missing
            // entities without creating them.
            if (_bGenerateData)
            {
                generateDataII(_db,  _prof,
                    sbTmp, "");
            }

            // Output from each registration type is appended whether or not data was generated, so
            // the result is the concatenation of all template checks.
            rsCode.append(sbTmp.toString());
        } //end for loop

        // With no registration type the loop does nothing and this message is returned; the
        // validation step normally reports the same case first.
        if (m_afRegTypeVec.size() <= 0)
        {
            rsCode.append("Registration Type not selected");
        }

        return rsCode;
    }

    //-------------------------------------------------
    /**
     * SWSUPPPRODINI30APDG - Demand Generation
     * Reads the request attributes of the PDG and validates them
     * @param _db Database
     * @param _prof Profile
     * @param _root EntityItem
     * @throws java.sql.SQLException
     * @throws MiddlewareRequestException
     * @throws MiddlewareException
     * @throws COM.ibm.eannounce.objects.SBRException
     */
    protected void checkPDGAttribute
        (Database _db, Profile _prof, EntityItem _root)
        throws java.sql.SQLException, MiddlewareRequestException,
        MiddlewareException, SBRException,MiddlewareShutdownInProgressException
    {
        EANAttribute attr;
        MetaFlag mfTmp[];
        String strVal;
        String strFlagValue;
        Vector vctTmp;
        Vector vctTmpCode;


        // A single pass over all attributes of the request entity. Each attribute is turned into a
        // trimmed text value, a single selected flag description, or lists of all selected
        // multi-flag descriptions and codes.
        for (int ii = 0; ii < _root.getAttributeCount(); ++ii)
        {
            attr = _root.getAttribute(ii);

            // Reset for every attribute so values from the previous attribute cannot carry over;
            // new vectors are needed because AFREGTYPE stores them in the fields by reference.
            strVal = "";
            strFlagValue = "";
            vctTmp = new Vector();
            vctTmpCode = new Vector();

             if (attr instanceof EANTextAttribute)
             {

                strVal = ( (String) attr.get()).trim();

            }
            else if (attr instanceof EANFlagAttribute)
            {
                // Single-flag and status attributes yield the long description of the first
                // selected flag, or an empty string when none is selected.
                if (attr instanceof SingleFlagAttribute
                    || attr instanceof StatusAttribute)
                {
                    mfTmp = (MetaFlag[]) attr.get();
                    for (int kk = 0; kk < mfTmp.length; ++kk)
                    {
                        if (mfTmp[kk].isSelected())
                        {
                            strFlagValue = mfTmp[kk].getLongDescription().trim();

                         	break;
                        }
                    }
                }
                else if (attr instanceof MultiFlagAttribute)
                {
                    // Multi-flag attributes keep every selected flag in array order, with the
                    // description and code at the same index.
                    mfTmp = (MetaFlag[]) attr.get();
                    for (int kk = 0; kk < mfTmp.length; ++kk)
                    {
                        if (mfTmp[kk].isSelected())
                        {
                            vctTmp.addElement(mfTmp[kk].
                                getLongDescription().trim());
                            vctTmpCode.addElement(mfTmp[kk].getFlagCode().trim());
                        }
                    }

                }
            }

            // Keys that are not listed below are ignored, and OSLEVEL is matched but has no
            // effect.
            if (attr.getKey().equals("AFSWSUPPREQUESTTYPE"))
            {
               	m_strAfReqType = strFlagValue;
            }
            else if (attr.getKey().equals("OPTFEATUREID"))
            {
                //get Opt Feature Value
                m_SBREx = m_utility.
                          checkOptFeatureIDFormat(strVal, 3, true, m_SBREx);
          		// The value is stored even when the format check fails; the failure is only added
          		// to m_SBREx and surfaces when the caller checks the error count.
          		m_strAfOptFeature = strVal;
            }
            else if (attr.getKey().equals("MACHTYPEATR"))
            {
               	m_strAfMachType = strFlagValue;
            }
            else if (attr.getKey().equals("MODELATR"))
            {
               	m_strAfModel = strVal;
            }
            else if (attr.getKey().equals("OSLEVEL"))
            {
               //OSLEVEL is not used here
            }
            else if (attr.getKey().equals("AFBILLINGTEMPLATE"))
            {
                m_strAfBillingTemplate = strFlagValue;
                //getting billing template description
            }
            else if (attr.getKey().equals("AFMTM"))
            {
                // AFMTM is only validated; its value is not kept.
                m_SBREx = m_utility.
                          checkSuppProdString(strVal, m_SBREx);
            }
            else if (attr.getKey().equals("AFREGTYPE"))
            {
                // Both vectors are replaced together, which keeps their indexes aligned for
                // checkMissingData.
                m_afRegTypeVec = vctTmp;//Vector
                m_afRTCodeVec = vctTmpCode;//Vector
            }
            else if (attr.getKey().equals("GENAREASELECTION"))
            {
                // The geography selection is only checked for overlap; the selected values are not
                // stored.
                m_SBREx = m_utility.
                          checkGenAreaOverlap(vctTmp, m_SBREx);
            }
            else if (attr.getKey().equals("ANNCODENAME"))
            {
                m_strAnnCodeName = strFlagValue;
            }

        } //end attribute loop

        // A wrong request type stops processing at once with its own exception, unlike the
        // accumulated errors below; comparing from the literal also covers a null type when the
        // attribute is absent.
        if (!"Support Product".equals(m_strAfReqType))
        {
            SBRException ex = new SBRException();
            ex.add(" Request Type:" + m_strAfReqType +
                          ". This action item is for SW Support Product Request.");
            throw ex;
        }

        // These required-field errors accumulate in m_SBREx; viewMissing and executeAction throw
        // them only after checkDataAvailability has also run.
        if (m_strAnnCodeName == null || m_strAnnCodeName.length() <= 0)
        {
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

    //-------------------------------------------------
    protected void resetVariables()
    {
        // Restores every request field to its initial value, so a reused instance does not carry a
        // previous request's values; clearing m_eiList also drops any earlier BASE MODEL.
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
    //-------------------------------------------------
    /**
     *viewMissing
     *produce missing structure without executing Demand Gen
     *@param _db Database
     *@param _prof Profile
     *@return byte[]
     */
    public byte[] viewMissing(Database _db, Profile _prof)
        throws java.sql.SQLException, MiddlewareException,
        MiddlewareShutdownInProgressException, SBRException
    {
        byte[] rsByte = null;
        _db.debug(3," SWSUPPPRODINI30APDG viewMissing method");

         // A fresh error collector, so errors from an earlier call are not counted again.
         m_SBREx = new SBRException();
        resetVariables();

        // Without a request entity the method returns a message as bytes instead of throwing.
        if (m_eiPDG == null)
        {
            rsByte = "PDG entity is null".getBytes();
            return rsByte;
        }
        // Extracts the structure rooted at the request entity through the EXTAFIRMT6 action, on a
        // profile adjusted by setProfValOnEffOn.
        ExtractActionItem eaiTmp = new ExtractActionItem(null, _db, _prof, "EXTAFIRMT6");
        EntityItem aeiPDG[] = new EntityItem[1];
        aeiPDG[0] = m_eiPDG;
        _prof = m_utility.setProfValOnEffOn(_db, _prof);
        EntityList el = EntityList.getEntityList(_db, _prof, eaiTmp, aeiPDG);
        //from this entity list: get the EntityGroup: "WG".  In that group get the EntityItem at index 0
         m_eiPDG = el.getParentEntityGroup().getEntityItem(m_eiPDG.getKey());

        // The first item of the WG group becomes the root that checkMissingData passes to the
        // template as "WG".
        EntityGroup egRoot = el.getEntityGroup("WG");
        if (egRoot != null && egRoot.getEntityItemCount() > 0)
        {
             m_eiRoot = egRoot.getEntityItem(0);
        }
        _db.test(m_eiRoot != null, "Work Group entity is null");

         checkPDGAttribute(_db, _prof, m_eiPDG);
         checkDataAvailability(_db, _prof, m_eiPDG);
         // Validation errors are saved as an Error status before they are thrown, so nothing is
         // reported as missing for an invalid request.
         if (m_SBREx.getErrorCount() > 0)
         {
             m_utility.savePDGStatusXML(_db, _prof, m_eiPDG, "Error ",
                 m_SBREx.toString(),  getLongDescription());
             throw m_SBREx;
         }
         m_sbActivities = new StringBuffer();
         m_sbActivities.append("<PDGACTTIONITEM>" +  getLongDescription() +
                               "</PDGACTTIONITEM>");

         // False means only the report is built; no data is generated.
         String strDesc = ( checkMissingData(_db, _prof, false)).toString();

        // An empty result means no template found anything missing.
        if (strDesc.length() <= 0)
        {
            strDesc = "Generating data is complete";
        }

        m_sbActivities.append(m_utility.getViewXMLString(strDesc));

        // Saves the view XML and a Passed status, then returns the same description text as bytes.
        m_utility.savePDGViewXML(_db, _prof, m_eiPDG, m_sbActivities.toString());
        m_utility.savePDGStatusXML(_db, _prof, m_eiPDG, "Passed ", "",
                                    getLongDescription());
        rsByte = strDesc.getBytes();
        return rsByte;
    }

    //-------------------------------------------------
    /**
     *executeAction
     *execute Demand Generation
     */
    public void executeAction(Database _db, Profile _prof)
        throws java.sql.SQLException, MiddlewareException,
        MiddlewareShutdownInProgressException, SBRException
    {
        try
        {
            _db.debug(3," SWSUPPPRODINI30APDG executeAction method");
            m_SBREx = new SBRException();
            resetVariables();

            if (m_eiPDG == null)
            {
                System.out.println("PDG entity is null");
                return;
            }

             // The status moves from Submitted to Running to Complete, or to Error through the
             // catch blocks below.
             m_utility.savePDGStatusXML(_db, _prof, m_eiPDG, "Submitted ", "",
                                         getLongDescription());

            ExtractActionItem eaiTmp = new ExtractActionItem(null, _db, _prof, "EXTAFIRMT6");
            EntityItem aeiPDG[] = new EntityItem[1];
            aeiPDG[0] = m_eiPDG;
            _prof = m_utility.setProfValOnEffOn(_db, _prof);
            EntityList el = EntityList.getEntityList(_db, _prof, eaiTmp, aeiPDG);
           //from this entity list: get the EntityGroup: "WG".  In that group get the EntityItem at index 0
            m_eiPDG = el.getParentEntityGroup().getEntityItem(m_eiPDG.getKey());

            EntityGroup egRoot = el.getEntityGroup("WG");
            if (egRoot != null && egRoot.getEntityItemCount() > 0)
            {
                m_eiRoot = egRoot.getEntityItem(0);
            }
            _db.test(m_eiRoot != null, "Work Group entity is null");
         //==============================================

             checkPDGAttribute(_db, _prof, m_eiPDG);
             checkDataAvailability(_db, _prof, m_eiPDG);

             if (m_SBREx.getErrorCount() > 0)
             {
                 m_utility.savePDGStatusXML(_db, _prof, m_eiPDG, "Error ",
                                             m_SBREx.toString(),  getLongDescription());
                 throw m_SBREx;
             }



             m_utility.savePDGStatusXML(_db, _prof, m_eiPDG, "Running ",
                  "", getLongDescription());

            //=======================================
             m_utility.resetActivities();
             m_sbActivities = new StringBuffer();
             m_sbActivities.append("<PDGACTTIONITEM>" +  getLongDescription() +
                               "</PDGACTTIONITEM>");

            //execution part
            checkMissingData(_db, _prof, true);

             m_sbActivities.append(m_utility.getActivities().toString());

            m_utility.savePDGStatusXML(_db, _prof, m_eiPDG, "Complete ", m_sbActivities.toString(),  getLongDescription());

        }
        catch (SBRException ex)
        {
            // An SBRException is rethrown unchanged after its message is saved as the Error
            // status.
            m_utility.savePDGStatusXML(_db, _prof, m_eiPDG, "Error ", ex.toString(),  getLongDescription());
            throw ex;
        }
        catch (Exception ex)
        {
            // Any other exception is saved as the status, added to m_SBREx, and rethrown as that
            // SBRException.
            m_utility.savePDGStatusXML(_db, _prof, m_eiPDG, "Error ", ex.toString(),  getLongDescription());
            m_SBREx.add(ex.toString());
            throw m_SBREx;
        }

     }

     //==============================================
     protected boolean updatePdhMeta(Database _db, boolean _bOnAvail)
        throws MiddlewareException
     {
         // Does nothing and returns true whatever the arguments.
         return true;
     }

    //==============================================
    /**
     * checkDataAvailability
     * Verify exactly one base MODEL exists and that its billing template
     * matches the request before calling generateDataII

     * @param _db Database
     * @param _prof Profile
     * @param _root EntityItem
     * @throws SQLException
     * @throws MiddlewareException
     * @throws MiddlewareShutdownInProgressException
     * @throws SBRException
     */
    protected void checkDataAvailability
            (Database _db, Profile _prof, EntityItem _root)
            throws java.sql.SQLException, MiddlewareException,
            MiddlewareShutdownInProgressException, SBRException
    {
        EntityItem eiModel;

        //==================================================================================
        // there has to be a base_model with
        // same: Model code classification, Machtype atr, Model Atr, opt ftr.
        // so checks must be made in the DB
        //==================================================================================
       //Build a search action to get the MODEL
        String strModelTag = (String) m_saiList.get("MODEL");
        // The search string is a semicolon-separated list of map_ key=value pairs. Example: mach
        // type 1234, model ABC and the default feature give
        // "...;map_MACHTYPEATR=1234;map_MODELATR=ABC;map_OPTFEATUREID=m00".
        StringBuffer sbTmp = new StringBuffer();
        sbTmp.append("map_COFCAT=101;");
        sbTmp.append("map_COFSUBCAT=134;");
        sbTmp.append("map_COFGRP=150;");
        sbTmp.append("map_MACHTYPEATR=" + m_strAfMachType + ";");
        sbTmp.append("map_MODELATR=" + m_strAfModel + ";");
        sbTmp.append("map_OPTFEATUREID=" + m_strAfOptFeature);

        EntityItem aeiTop[] = m_utility.dynaSearch(_db, _prof, m_eiPDG, strModelTag,
                                        "MODEL",
                                        sbTmp.toString());
        // No match, several matches and one match are the three outcomes; only the single-match
        // case stores BASE, and the other two add an error so generation never starts.
        if (aeiTop.length <= 0)
        {
           m_SBREx.add("The MODEL with classifications SW-Support-Base, MACHTYPE=" + m_strAfMachType
                      + ", MODEL=" +  m_strAfModel
                   + ", OPTFEATUREID=" + m_strAfOptFeature + " must be created before Initial MODEL.");
        }
        else
        {

            if(aeiTop.length > 1)
            {
                m_SBREx.add("There are " + aeiTop.length + " existing MODELs with classifications SW-Support-Base, MACHTYPE=" + m_strAfMachType
                           + ", MODEL=" +  m_strAfModel
                        + ", OPTFEATUREID=" + m_strAfOptFeature);
            }
            else
            {
                eiModel = aeiTop[0];
                // adding model to list used later in generation
                m_eiList.put("BASE", eiModel);

                // check billing template
                EANAttribute bt = eiModel.getAttribute("BILLINGTEMPLATE");
                // When the MODEL has no BILLINGTEMPLATE flag attribute the comparison is skipped
                // and no error is added.
                if (bt != null && bt instanceof EANFlagAttribute)
                {
                    MetaFlag[] mf = (MetaFlag[]) bt.get();
                    for (int i = 0; i < mf.length; ++i)
                    {
                        if (mf[i].isSelected())
                        {
                            String strTmp = mf[i].getLongDescription().trim();
                            // Only the first selected flag is compared, by trimmed long
                            // description against the request's billing template.
                            if (!strTmp.equals(m_strAfBillingTemplate))
                            {
                               m_SBREx.add(" Billing Template on the request must match Billing Template on the Base MODEL " +
                                    strTmp);
                            }
                            break;
                        }
                    }
                }

             }
        }
    }
}
