/*
 * Turns a PDG entity that carries a software maintenance-feature request into the
 * commercial-offering data the request needs. checkPDGAttribute reads the request attributes into
 * fields. checkDataAvailability then finds the base offering and one offering per supported
 * product and records them in m_eiList. checkMissingData runs a template test per supported
 * product to list missing entities, and generateData finds or creates and links them. Both
 * viewMissing and executeAction call resetVariables first and then run these steps in that order,
 * because each step reads the fields the step before it filled; viewMissing only reports, while
 * executeAction also generates.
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

public class SWMaintFeatSuppPDG extends PDGActionItem
{
	static final long serialVersionUID = 20011106L;
	/**
	 * Optional feature ID read from OPTFEATUREID. Supported-offering lookups replace its first
	 * character with "f", so "m12" is searched as "f12".
	 */
	private String m_strAfOptFeature = "m00";
	/**
	 * Supported product strings split from AFMTM. Each is read as a machine type in the first four
	 * characters and a model from index 5 on, so the character at index 4 is skipped.
	 */
	private Vector	 m_afSuppProdVec = new Vector();
    private String m_strAfMachType = null;
    private String m_strAfModel = null;
    private String m_strAnnCodeName = null;
    private String m_strAfReqType = null;
    /**
     * Caches AVAIL entities by GENAREASELECTION value across every supported product in one run,
     * so each geography's AVAIL is found or created only once.
     */
    private EANList m_availList = new EANList();
    /**
     * Queued relators from the offering project to newly created entities. m_utility.link sends
     * them all at once at the end of generateData, or when an SBRException is thrown.
     */
    private Vector m_vctReturnEntityKeys = new Vector();
    /**
     * Records the created entities already queued in m_vctReturnEntityKeys, so each one gets at
     * most one relator.
     */
    private EANList m_opList = new EANList();

	/************
	 * Set this to the versionid of the source delta.
	 */
	public String getVersion()
	{
		return new String("$Id: SWMaintFeatSuppPDG.java,v 1.28 2008/11/13 18:28:40 devuser Exp $");
	}

	public SWMaintFeatSuppPDG(EANMetaFoundation mf, SWMaintFeatSuppPDG _PDG) throws MiddlewareRequestException
	{
		super(mf,_PDG);
	}
	public SWMaintFeatSuppPDG(EANMetaFoundation mf,Database db,Profile prof,String strActionItemKey)
		throws SQLException, MiddlewareException, MiddlewareRequestException
	{
		super(mf,db,prof,strActionItemKey);
	}

	/*****************************************************
	 * Text dump of this object
	 *
	 * @return java.lang.String
	 */
	public String dump(boolean bBrief)
	{
		StringBuffer strbResult = new StringBuffer();
		strbResult.append("SWMaintFeatSuppPDG:" + getKey() + ":desc:" + getLongDescription());
		strbResult.append(":purpose:" + getPurpose());
		strbResult.append(":entitytype:" + getEntityType() + "/n");
		return new String(strbResult);
	}
	public String getPurpose()
	{
		return "SWMaintFeatSuppPDG";
	}


	/**
	 * Each newline-separated record is parentKey|posNo|type:attrs|action|linkNSM. eiHash maps a
	 * record's position number to the entity found or created for it. A record with a blank parent
	 * key uses the entity stored under posNo-1 as its parent; for example, position 2 uses the
	 * entity stored under "1".
	 */
	protected void generateData(Database db, Profile prof,StringBuffer missingEntities, String strSuppProd) throws SQLException, MiddlewareException, MiddlewareShutdownInProgressException,SBRException
	{
		try
		{
			StringTokenizer stMissingEntities = new StringTokenizer(missingEntities.toString(),"\n");
			Hashtable eiHash = new Hashtable();
			while (stMissingEntities.hasMoreTokens())
			{
				EntityItem ei = null;
				String missingEntity = stMissingEntities.nextToken();
				StringTokenizer st1 = new StringTokenizer(missingEntity,"|");
				if(st1.hasMoreTokens())
				{
					//line is parentKey|parentMissingPosNo|entitiesNSM|action|linkNSM
					String parentKey = st1.nextToken().trim();
					int parentMissingPosNo =Integer.parseInt(st1.nextToken());
					if(parentKey != null && parentKey.length()>0)
					{
						// A parent key such as "COMMERCIALOF-123" becomes type COMMERCIALOF and id
						// 123.
						StringTokenizer stkey = new StringTokenizer(parentKey,"-");
						if(stkey.hasMoreTokens())
						{
							String entitytype = stkey.nextToken();
							int entityid = Integer.parseInt(stkey.nextToken());
							ei = new EntityItem(null,prof,entitytype,entityid);
						}
					}
					else
					{
						ei = (EntityItem) eiHash.get((parentMissingPosNo-1)+"");
					}
					String entitiesNSM = st1.nextToken();
					// "AVAIL:GENAREASELECTION=1;FEATURECODE=2" gives nsmKey "AVAIL" and nsmVal
					// "GENAREASELECTION=1;FEATURECODE=2". Without a colon, the whole field is the
					// key and the value is empty.
					int nsmInd = entitiesNSM.indexOf(":");
					String nsmKey = entitiesNSM;
					String nsmVal = "";
					if(nsmInd > -1)
					{
						nsmKey = entitiesNSM.substring(0,nsmInd);
						nsmVal = entitiesNSM.substring(nsmInd+1);
					}
					String action = st1.nextToken();
					String linkNSM = st1.nextToken();
					//GENAREASELECTION=1;FEATURECODE=2
					String genAreaSel = "";
					// Using the value above, the text is cut to "GENAREASELECTION=1", and the part
					// after "=" gives genAreaSel "1". It stays empty when the attribute is absent.
					int genInd = nsmVal.indexOf("GENAREASELECTION"); //in the nsmVal
					if(genInd > -1)
					{
						genAreaSel = nsmVal.substring(genInd);
						StringTokenizer stgTmp = new StringTokenizer(genAreaSel,";");
						if(stgTmp.hasMoreTokens())
						{
							genAreaSel = stgTmp.nextToken();
						} 
						stgTmp = new StringTokenizer(genAreaSel,"=");
						if(stgTmp.hasMoreTokens())
						{
							stgTmp.nextToken();
							genAreaSel = stgTmp.nextToken();
						}
					}

					int findInd = action.indexOf("find");
					EntityItem dynaSearchEntity = null;
					if(findInd > -1)
					{
						// The search action key is chosen by entity type from m_saiList.
						String strSrchAction = (String) m_saiList.get(nsmKey);
						// An AVAIL is reused from the cache for its geography if present.
						// Otherwise the first search hit is used and cached.
						if(nsmKey.equals("AVAIL"))
						{
							if(genAreaSel.length()>0)
							{
								dynaSearchEntity = (EntityItem) m_availList.get(genAreaSel);
							}
							if(dynaSearchEntity == null)
							{
								EntityItem[] dynaSearch = m_utility.dynaSearch(db,prof,m_eiPDG,strSrchAction,nsmKey,nsmVal);
								if(dynaSearch.length>0)
								{
									dynaSearchEntity = dynaSearch[0];
									m_availList.put(genAreaSel,dynaSearchEntity);
								}
							}
						}
						else if(nsmKey.equals("COMMERCIALOF"))
						{
							// No search is run here: the supported offering is the one
							// checkDataAvailability stored under this supported product string.
							dynaSearchEntity = (EntityItem) m_eiList.get(strSuppProd);
						}
						else
						{
							// Any other type takes the first search hit and ignores the rest.
							EntityItem[] dynaSearch = m_utility.dynaSearch(db,prof,m_eiPDG,strSrchAction,nsmKey,nsmVal);
							if(dynaSearch.length>0)
							{
								dynaSearchEntity = dynaSearch[0];
							}
						}
					}
					// A found entity is recorded at its position, so later records can use it as a
					// parent. It is linked to the parent only when a parent exists, and then its
					// attributes are updated from nsmVal.
					if(action.indexOf("linkParent") > -1 && dynaSearchEntity != null)
					{
						eiHash.put(parentMissingPosNo+"",dynaSearchEntity);
						EntityItem linkedEis[] = {dynaSearchEntity};
						if(ei != null)
						{
							m_utility.linkEntities(db,prof,ei,linkedEis,linkNSM);
							OPICMList setAttrs = m_utility.getAttributeListForUpdate(dynaSearchEntity.getEntityType(),nsmVal);
							m_utility.updateAttribute(db, prof, dynaSearchEntity, setAttrs);
						}
					}
					else if(action.indexOf("create") > -1)
					{
						// Create runs whenever the linkParent branch did not, so an action holding
						// both find and create creates the entity when the search found nothing.
						OPICMList attUpdateList = m_utility.getAttributeListForCreate(nsmKey,nsmVal,linkNSM);
						EntityItem mainOP = null;
						String navStr = "";
						// The navigation name is the text of linkNSM before the first "[", and it
						// selects the create action key in m_caiList.
						int brkInd = linkNSM.indexOf("[");
						if(brkInd > -1)
						{
							navStr = linkNSM.substring(0,brkInd);
						}
						else
						{
							navStr = linkNSM;
						}
						// Without a resolved parent, the entity is created under the offering
						// project.
						if(ei != null)
						{
							mainOP = ei;
						}
						else
						{
							mainOP = m_eiOFPROJ;
						}
						String naKey = (String) m_caiList.get(navStr);
						EntityItem ei1 = m_utility.createEntityByRST(db,prof,mainOP,attUpdateList,naKey,navStr,nsmKey);
						// A null result stops the run, and the failing record is included in the
						// message.
						db.test(ei1!=null," ei is null for: "+ missingEntity);
						eiHash.put(parentMissingPosNo+"",ei1);
						if (nsmKey.equals("AVAIL") && genAreaSel.length()>0)
						{
							m_availList.put(genAreaSel,ei1);
						}
						// The relator type is the text after "_" in the "linkOP_..." token, which
						// ends at the next ";". For "create;linkOP_R;x", subStr is "linkOP_R" and
						// opKey is "R".
						int opInd = action.indexOf("linkOP");
						if(opInd > -1)
						{
							String subStr = action.substring(opInd);
							opInd = subStr.indexOf(";");
							if(opInd > -1)
							{
								subStr =subStr.substring(0,opInd);
							}
							int us = subStr.indexOf("_");
							if(us > -1)
							{
								String opKey = subStr.substring(us+1);
								if(m_opList.get(ei1)== null)
								{
									m_vctReturnEntityKeys.addElement(new ReturnRelatorKey(opKey,-1,m_eiOFPROJ.getEntityType(),m_eiOFPROJ.getEntityID(),ei1.getEntityType(),ei1.getEntityID(),true));
									m_opList.put(ei1);
								}
							}
						}
					}
				}
			}
			// Linking once after all records keeps the relator calls together. Clearing the vector
			// matters because generateData runs once per supported product and the queue would
			// otherwise be sent again.
			if (m_vctReturnEntityKeys.size()>0){
				//call m_utility.link to linkOperation
				m_utility.link(db,prof,m_vctReturnEntityKeys);
				m_vctReturnEntityKeys.removeAllElements();
			}
		}
		catch (SBRException _sbrex)
		{
			//call m_utility.link to linkOperation
			if (m_vctReturnEntityKeys.size()>0){
				// Relators already queued are still linked before the error is passed on, so
				// created entities are not left unattached.
				m_utility.link(db,prof,m_vctReturnEntityKeys);
			}
			throw _sbrex;
		}
	}

	/**
	 * Needs the "BASE" entry from checkDataAvailability, or db.test fails. For each supported
	 * product, it runs TestPDG from the base offering and, when bGenerate is set, fills that
	 * product's gaps before going on to the next one. The returned text joins every product's
	 * missing records, so an empty result means nothing was missing.
	 */
	protected StringBuffer checkMissingData(Database db, Profile prof,boolean bGenerate) throws SQLException, MiddlewareException, MiddlewareShutdownInProgressException,SBRException
	{
		StringBuffer missingEntities = new StringBuffer();
		EntityItem baseEI = (EntityItem)m_eiList.get("BASE");
		db.test(baseEI!=null," Base Commercial Offering is null");
		String templateFile = "PDGtemplates/MaintFeatSupp.txt";
		m_sbActivities.append("<TEMPLATEFILE>"+templateFile+"</TEMPLATEFILE>\n");

		ExtractActionItem extractActionItem = new ExtractActionItem(null, db, prof, "EXTCOMMERCIALOF2");

		for (int i=0; i < m_afSuppProdVec.size(); i++)
		{
			String strSuppProd = (String) m_afSuppProdVec.elementAt(i);
			OPICMList parameters = new OPICMList();
			parameters.put("PDG",m_eiPDG);
			parameters.put("SUPPMACHTYPE",strSuppProd.substring(0,4));
			parameters.put("SUPPMODEL",strSuppProd.substring(5));
			// The same "f"-prefixed feature ID that checkDataAvailability used to find this
			// supported offering.
			parameters.put("SUPPOPTFEATUREID","f"+m_strAfOptFeature.substring(1));
			parameters.put("GEOIND","GENAREASELECTION");
			prof = m_utility.setProfValOnEffOn(db, prof);
			TestPDG testPDG = new TestPDG(db,prof,baseEI,parameters,extractActionItem,templateFile);
			StringBuffer checkmissingEntities = testPDG.getMissingEntities();
			if (bGenerate) generateData(db,prof,checkmissingEntities,strSuppProd);
			missingEntities.append(checkmissingEntities.toString());
		}
		return missingEntities;
	}
	
	/**
	 * Each attribute is reduced to text: a trimmed text value, the first selected flag of a single
	 * or status flag, or all selected flags of a multi flag. It is then handled by key. Most
	 * problems are added to m_SBREx so they can all be reported together; a wrong request type is
	 * thrown at once.
	 */
	protected void checkPDGAttribute(Database db, Profile prof, EntityItem ei) throws SQLException, MiddlewareRequestException, MiddlewareException,SBRException,MiddlewareShutdownInProgressException
	{
        String attrValue="";
        String flagValue="";
        Vector flagValues = new Vector();
        for(int i=0;i<ei.getAttributeCount();i++)
        {
            EANAttribute att = ei.getAttribute(i);
            // Reset for each attribute so a value cannot carry over to an attribute of a different
            // kind.
            attrValue = "";
            flagValue = "";
            flagValues = new Vector();
            if(att instanceof EANTextAttribute)
            {
             	attrValue = ((String) att.get()).trim();
            }
            else if(att instanceof EANFlagAttribute)
            {
                if((att instanceof SingleFlagAttribute) || (att instanceof StatusAttribute))
                {
                    MetaFlag[] metaFlags = (MetaFlag[])att.get();
                    for(int j=0;j<metaFlags.length;j++)
                         {
                        if(metaFlags[j].isSelected())
                        {
                            flagValue = metaFlags[j].getLongDescription().trim();
                            break;
                        }
                    }
                }
                else if(att instanceof MultiFlagAttribute)
                {
                    MetaFlag[] metaFlags = (MetaFlag[])att.get();
                    for(int j=0;j<metaFlags.length;j++)
                    {
                        if(metaFlags[j].isSelected())
                        {
                            flagValues.addElement(metaFlags[j].getLongDescription().trim());
                        }
                    }
                }
			}
			if(att.getKey().equals("AFSWMAINTREQUESTTYPE"))
			{
				m_strAfReqType = flagValue;
			}
			else if(att.getKey().equals("OPTFEATUREID"))
			{
				// The format result goes into m_SBREx, and the value is stored either way.
				m_SBREx = m_utility.checkOptFeatureIDFormat(attrValue,2,false,m_SBREx);
				m_strAfOptFeature = attrValue;
			}
			else if(att.getKey().equals("MACHTYPE"))
			{
				m_strAfMachType =attrValue;
			}
			else if(att.getKey().equals("MODEL"))
			{
				m_strAfModel =attrValue;
			}
			else if(att.getKey().equals("OSLEVEL") || att.getKey().equals("AFBILLINGTEMPLATE"))
			{
				//not required
			}
			else if(att.getKey().equals("AFMTM"))
			{
				m_SBREx = m_utility.checkSuppProdString(attrValue,m_SBREx);
				m_afSuppProdVec = m_utility.sepLongText(attrValue);
			}
			else if(att.getKey().equals("GENAREASELECTION"))
			{
				m_SBREx = m_utility.checkGenAreaOverlap(flagValues,m_SBREx);
			}
			else if(att.getKey().equals("ANNCODENAME"))
			{
				m_strAnnCodeName = flagValue;
			}

		}
		// Anything other than exactly "Maintenance Feature", null included, ends the action before
		// any search.
		if(!"Maintenance Feature".equals(m_strAfReqType))
		{
			SBRException _sbrex = new SBRException();
			_sbrex.add(" Request Type:" +m_strAfReqType+ ". This action item is for SW Maintenance Feature Request.");
			throw _sbrex;
		}
		if(m_strAnnCodeName == null || m_strAnnCodeName.length()<=0)
		{
			m_SBREx.add("ANNCODENAME is required.");
		}
	}
	/**
	 * Returns all per-run state to its starting values so one instance can run again. m_eiList is
	 * cleared too, so "BASE" and the supported offerings always come from the current run's
	 * search.
	 */
	protected void resetVariables()
	{
		m_strAfOptFeature = "m00";
		m_afSuppProdVec = new Vector();
	    m_strAfMachType = null;
	    m_strAfModel = null;
	    m_strAfReqType = null;
	    m_strAnnCodeName = null;
	    m_availList = new EANList();
		m_eiList = new EANList();
		m_opList = new EANList();
		m_vctReturnEntityKeys = new Vector();
	}
	/**
	 * A dry run: it validates the same way as executeAction but calls checkMissingData without
	 * generating. It saves the missing list as view XML and returns it, or a completion message
	 * when nothing is missing.
	 */
	public byte[] viewMissing(Database db, Profile prof) throws SQLException, MiddlewareException, MiddlewareShutdownInProgressException,SBRException
	{
		String strDebug = " SWMaintFeatSuppPDG executeAction method";
		db.debug(3, strDebug);
		m_SBREx = new SBRException();
		resetVariables();
		if(m_eiPDG == null)
		{
			String msg = "PDG entity is null";
			return msg.getBytes();
		}
		Profile profOnEffOneon = m_utility.setProfValOnEffOn(db, prof);
		// The PDG entity is reloaded through the EXTAFIRMT5 extract so that its attributes are
		// filled in before they are checked.
		EntityGroup eg = EntityList.getEntityList(db,profOnEffOneon,new ExtractActionItem(null, db, profOnEffOneon, "EXTAFIRMT5"),new EntityItem[] { m_eiPDG }).getParentEntityGroup();
		m_eiPDG = eg.getEntityItem(m_eiPDG.getKey());
		

		checkPDGAttribute(db,profOnEffOneon,m_eiPDG);
		checkDataAvailability(db, profOnEffOneon, m_eiPDG);
		// Collected errors are saved as the status before being thrown.
		if(m_SBREx.getErrorCount()>0)
		{
			m_utility.savePDGStatusXML(db,profOnEffOneon,m_eiPDG,"Error ",m_SBREx.toString(),getLongDescription());
			throw m_SBREx;
		}
		m_sbActivities = new StringBuffer();
		m_sbActivities.append("<PDGACTTIONITEM>" + getLongDescription() + "</PDGACTTIONITEM>");
        StringBuffer missingEntities = checkMissingData(db, profOnEffOneon,false);
        String msg = missingEntities.toString();
        if(msg.length()<=0)
        {
        	msg = "Generating data is complete";
        }
		m_sbActivities.append(m_utility.getViewXMLString(msg));
		m_utility.savePDGViewXML(db,profOnEffOneon,m_eiPDG,m_sbActivities.toString());
        m_utility.savePDGStatusXML(db,profOnEffOneon,m_eiPDG,"Passed ","",getLongDescription());
		return msg.getBytes();
	}

	/**********************************************************************************
	 * Checks the PDG entity and generates the missing data.
	 *
	 * @param db COM.ibm.opicmpdh.middleware.Database
	 * @param prof COM.ibm.opicmpdh.middleware.Profile
	 * @throws java.sql.SQLException
	 * @throws COM.ibm.opicmpdh.middleware.MiddlewareException
	 */
	public void executeAction(Database db, Profile prof) throws SQLException, MiddlewareException,MiddlewareShutdownInProgressException,SBRException
	{
		String strDebug = " SWMaintFeatSuppPDG executeAction method";
		Profile profOnEffOneon = prof;
		StringBuffer missingEntities;

		try
		{
			db.debug(3, strDebug);
			m_SBREx = new SBRException();
			resetVariables();
			if(m_eiPDG == null)
			{
				System.out.println("PDG entity is null");
				return;
			}
			// The status moves from Submitted to Running to Complete, and any SBRException records
			// Error instead.
			profOnEffOneon = m_utility.setProfValOnEffOn(db, prof);
			m_utility.savePDGStatusXML(db,profOnEffOneon,m_eiPDG,"Submitted ","",getLongDescription());
			EntityList list = EntityList.getEntityList(db,profOnEffOneon,new ExtractActionItem(null, db, profOnEffOneon, "EXTAFIRMT5"),new EntityItem[] { m_eiPDG });
			EntityGroup eg = list.getParentEntityGroup();
			m_eiPDG = eg.getEntityItem(m_eiPDG.getKey());

			// The first OFDEVLPROJ item becomes the offering project. generateData uses it as the
			// default parent and as the source of queued relators.
			eg = list.getEntityGroup("OFDEVLPROJ");
			if(eg != null && eg.getEntityItemCount()>0)
			{
				m_eiOFPROJ = eg.getEntityItem(0);
			}
			db.test(m_eiOFPROJ!=null,"Offering Project entity is null");
			checkPDGAttribute(db,profOnEffOneon,m_eiPDG);
			checkDataAvailability(db, profOnEffOneon, m_eiPDG);
			if(m_SBREx.getErrorCount()>0)
			{
				m_utility.savePDGStatusXML(db,profOnEffOneon,m_eiPDG,"Error ",m_SBREx.toString(),getLongDescription());
				throw m_SBREx;
			}
			m_utility.savePDGStatusXML(db,profOnEffOneon,m_eiPDG,"Running ","",getLongDescription());
			m_utility.resetActivities();
			m_sbActivities = new StringBuffer();
			m_sbActivities.append("<PDGACTTIONITEM>" + getLongDescription() + "</PDGACTTIONITEM>");
	        missingEntities = checkMissingData(db, profOnEffOneon,true);
			m_sbActivities.append(m_utility.getActivities().toString());
	        m_utility.savePDGStatusXML(db,profOnEffOneon,m_eiPDG,"Complete ",m_sbActivities.toString(),getLongDescription());
		}
		catch(SBRException _sbrex)
		{
        	m_utility.savePDGStatusXML(db,profOnEffOneon,m_eiPDG,"Error ",_sbrex.toString(),getLongDescription());
	        throw _sbrex;
		}
        // A run that found nothing missing still ends with an SBRException carrying this message,
        // after the Complete status has been saved.
        if(missingEntities.toString().length()<=0)
        {
			m_SBREx.add("Generating data is complete.  No data created during this run.");
			throw m_SBREx;
		}
	}

	/**
	 * Always reports success without updating any metadata.
	 */
	protected boolean updatePdhMeta(Database db, boolean isPDG) throws MiddlewareException{
		//do nothing
		return true;
	}
	
	/**
	 * The base offering must match exactly one result, which is stored as "BASE"; zero or several
	 * results add an error. For each supported product, the first optional-feature offering with
	 * the "f" feature ID is stored under the product string, and a missing one adds an error.
	 */
	protected void checkDataAvailability(Database db , Profile prof, EntityItem pdg) throws SQLException, MiddlewareException,MiddlewareShutdownInProgressException,SBRException
	{
		//for find BaseEntity
		StringBuffer mapSearchStrBuf1 = new StringBuffer();
		mapSearchStrBuf1.append("map_COFCAT=101;");
		mapSearchStrBuf1.append("map_COFSUBCAT=221;");
		mapSearchStrBuf1.append("map_COFGRP=300;");
		mapSearchStrBuf1.append("map_MACHTYPE="+m_strAfMachType+";");
		mapSearchStrBuf1.append("map_MODEL="+m_strAfModel+";");
		mapSearchStrBuf1.append("map_OPTFEATUREID="+m_strAfOptFeature);

		String baseCommOfStr = (String) m_saiList.get("COMMERCIALOF");
		EntityItem[] baseCommOf = m_utility.dynaSearch(db,prof,m_eiPDG,baseCommOfStr,"COMMERCIALOF", mapSearchStrBuf1.toString());
		if(baseCommOf.length <= 0)
		{
			m_SBREx.add("The Base Commercial Offering must be created before connecting to supported Commercial Offering.");
		}
		else if(baseCommOf.length > 1)
		{
			m_SBREx.add("There are "+ baseCommOf.length + " existing Base COMMERCIALOF for the same machinetype and model.");
		}
		else
		{
			m_eiList.put("BASE",baseCommOf[0]);
		}
		//find the supported COMMERCIALOF for each supported product
		for(int i=0;i<m_afSuppProdVec.size();i++)
		{
			String strSuppProd = (String)m_afSuppProdVec.elementAt(i);
			// Entries shorter than five characters are skipped, so substring(5) below cannot go
			// past the end.
			if(strSuppProd.length() < 5)
			{
				continue;
			}
			String mtm = strSuppProd.substring(0,4);
			String model = strSuppProd.substring(5);
			StringBuffer mapSearchStrBuf2 = new StringBuffer();
			mapSearchStrBuf2.append("map_COFCAT=101;");
			mapSearchStrBuf2.append("map_COFSUBCAT=OptionalFeature;");
			mapSearchStrBuf2.append("map_COFGRP=300;");
			mapSearchStrBuf2.append("map_MACHTYPE="+mtm+";");//machine type of the product coming in the Supported Product
			mapSearchStrBuf2.append("map_MODEL="+model+";");//model type of the product coming in the Supported Product
			mapSearchStrBuf2.append("map_OPTFEATUREID=f"+m_strAfOptFeature.substring(1));

			String supCommOfStr = (String)m_saiList.get("COMMERCIALOF");
			EntityItem[] supCommOfs = m_utility.dynaSearch(db,prof,m_eiPDG,supCommOfStr,"COMMERCIALOF", mapSearchStrBuf2.toString());
			if(supCommOfs==null|| supCommOfs.length <=0)
			{
				m_SBREx.add(" Supported COMMERCIALOFs for " + strSuppProd + " not found.");
			}
			else
			{
				m_eiList.put(strSuppProd,supCommOfs[0]);
			}
		}
	}
}
