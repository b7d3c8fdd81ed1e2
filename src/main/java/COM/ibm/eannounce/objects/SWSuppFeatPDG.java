/*
 * Runs a PDG action that checks a software support feature request and builds the missing
 * commercial-offering data under an offering project. Both public entry points, viewMissing and
 * executeAction, reset the per-run state and re-read the PDG entity through an extract. They then
 * check its attributes in checkPDGAttribute and find the one matching base COMMERCIALOF in
 * checkDataAvailability. checkMissingData runs a TestPDG from that base entity against a template
 * to list the missing rows. executeAction also passes those rows to generateData, which finds,
 * creates and links entities row by row, while errors gather in the shared m_SBREx and are saved
 * as PDG status before being thrown.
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

public class SWSuppFeatPDG extends PDGActionItem
{
	static final long serialVersionUID = 20011106L;

	/**
	 * Option feature ID handed to getOptFeatIDAbr; it keeps this default when the PDG has no
	 * OPTFEATUREID attribute, and resetVariables restores it before each run.
	 */
	private String m_strAfOptFeature = "p00";

	/**
	 * Machine type and model are read from the PDG and become the MACHTYPE and MODEL terms of the
	 * base COMMERCIALOF search.
	 */
	private String m_strAfMachType = null;
	private String m_strAfModel = null;
	/**
	 * Selected flag description of AFSWSUPPREQUESTTYPE; it must equal "Support Feature" or
	 * checkPDGAttribute throws at once.
	 */
	private String m_strAfReqType = null;
	private String m_strAnnCodeName = null;
	/**
	 * Cache of AVAIL entities keyed by the GENAREASELECTION value of a template row, so later rows
	 * with the same value reuse one entity instead of searching or creating again.
	 */
	private EANList m_availList = new EANList();

	/**
	 * ReturnRelatorKeys queued during generateData and linked in one batch at its end, including
	 * when an SBRException stops the loop part way.
	 */
	private Vector m_vctReturnEntityKeys = new Vector();
	/**
	 * Entities that already have a queued relator key, so a linkOP row never queues the same
	 * entity twice.
	 */
	private EANList m_opList = new EANList();

	/**
	********************************************************************************
	* to get version
	*
   	* @return String
   	*/
	public String getVersion()
	{
		return("$Id: SWSuppFeatPDG.java,v 1.26 2008/11/13 18:28:41 jdoe Exp $");
	}

	/**
	********************************************************************************
	*	SWSuppFeatPDG copy constructor
	*
	* @param EANMetaFoundation
	* @param SWSuppFeatPDG
	*
   * @throws MiddlewareRequestException
   	*/
	public SWSuppFeatPDG(EANMetaFoundation _mf, SWSuppFeatPDG _PDGAI) throws MiddlewareRequestException
	{
		super(_mf,_PDGAI);
	}

	/**
	********************************************************************************
	*	Constructor
	*
	* @param EANMetaFoundation
	* @param Database
	* @param Profile
	* @param String
	*
   * @throws MiddlewareRequestException
   * @throws MiddlewareException
   * @throws SQLException
   	*/
	public SWSuppFeatPDG(EANMetaFoundation _mf, Database _db, Profile prof, String strActionItemKey)
	throws SQLException, MiddlewareException, MiddlewareRequestException
	{
		super(_mf,_db,prof,strActionItemKey);
	}

	/**
	********************************************************************************
	* Debug method
	*
	* @param boolean
	*
	* @return String
   	*/
	public String dump(boolean isFull)
	{
		StringBuffer strbResult = new StringBuffer();
		strbResult.append("SWSuppFeatPDG:"+getKey()+":desc:"+getLongDescription());
		strbResult.append(":purpose:"+getPurpose());
		strbResult.append(":entitytype:"+getEntityType()+"/n");

		return new String(strbResult);
	}

	/**
   * get purpose
   */
	public String getPurpose()
	{
		return "SWSuppFeatPDG";
	}

	/**
	********************************************************************************
	* Main method
	*
	* @param Database
	* @param Profile
	* @param StringBuffer
	* @param String
	*
   * @throws SBRException
   * @throws MiddlewareShutdownInProgressException
   * @throws MiddlewareException
   * @throws SQLException
   	*/
	protected void generateData(Database db, Profile prof, StringBuffer sb, String strEntityKey)throws SQLException, MiddlewareException,
	MiddlewareShutdownInProgressException, SBRException
	{
		// Each line of sb is one row of fields split on '|': parent "TYPE-ID" (or blank), row
		// number, "ETYPE:attribute codes", action words (find, linkParent, create, linkOP_...),
		// and link attributes. Entities made or found are kept in hshEI under their row number, so
		// a row with a blank parent can use the row before it.
		try
 		{
			String strRows = sb.toString();
			StringTokenizer stRow = new StringTokenizer(strRows, "\n");

			Hashtable hshEI = new Hashtable();

			while(stRow.hasMoreTokens())
 			{
				String strRow = stRow.nextToken();
				StringTokenizer stProps = new StringTokenizer(strRow, "|");
				if(stProps.hasMoreTokens())
 				{
					String strEntityParent = stProps.nextToken().trim();
					int iRow = Integer.parseInt(stProps.nextToken());
					EntityItem parentEI = null;
					// A blank parent field means the parent is whatever entity was stored for row
					// iRow-1; if that row stored nothing, parentEI stays null.
					if(strEntityParent!=null && strEntityParent.length()>0)
 					{
						StringTokenizer stEntityParent = new StringTokenizer(strEntityParent,"-");
						if(stEntityParent.hasMoreTokens())
 						{
							String strParentEType = stEntityParent.nextToken();
							int iParenEntityID = Integer.parseInt(stEntityParent.nextToken());
							parentEI = new EntityItem(null, prof, strParentEType, iParenEntityID);
						}
					}
					else
					{
						parentEI = (EntityItem)hshEI.get(iRow-1+"");
					}

					String strEtypeAttributes = stProps.nextToken();
					int iColon = strEtypeAttributes.indexOf(":");
					String strEntityType = strEtypeAttributes;
					String strAttributeCodes = "";

					if(iColon >-1)
 					{
						strEntityType = strEtypeAttributes.substring(0, iColon);
						strAttributeCodes = strEtypeAttributes.substring(iColon+1);
					}
					String strParam = stProps.nextToken();
					String strLinkAttributes = stProps.nextToken();

					// Pulls the value of GENAREASELECTION out of the attribute codes to use as the
					// AVAIL cache key. For example "STATUS=A;GENAREASELECTION=US;X=1" is cut at
					// the match to "GENAREASELECTION=US;X=1", then to "GENAREASELECTION=US" at
					// ';', then to "US" after '='.
					int iGENAREASELECTION = strAttributeCodes.indexOf("GENAREASELECTION");
					String strAvailAttrs = "";
					if(iGENAREASELECTION >-1)
 					{
						strAvailAttrs = strAttributeCodes.substring(iGENAREASELECTION);
						StringTokenizer st = new StringTokenizer(strAvailAttrs, ";");
						if(st.hasMoreTokens())
 						{
							strAvailAttrs = st.nextToken();
						}
						StringTokenizer st1= new StringTokenizer(strAvailAttrs, "=");
						if(st1.hasMoreTokens())
 						{
							st1.nextToken();
							strAvailAttrs = st1.nextToken();
						}
					}

					int iFind = strParam.indexOf("find");
					EntityItem newEI = null;
					if(iFind>-1)
 					{
						// A find uses the search action key mapped to the row's entity type and
						// takes only the first hit; no hit leaves newEI null.
						String strTypeKey = (String)m_saiList.get(strEntityType);
						if(strEntityType.equals("AVAIL"))
 						{
							// For AVAIL, the cache is checked first, and a search result is cached
							// under its geo value so later rows skip the search.
							if(strAvailAttrs.length()>0)
							{
								newEI = (EntityItem)m_availList.get(strAvailAttrs);
							}
							if(newEI==null)
							{
								EntityItem[] ei = m_utility.dynaSearch(db, prof, m_eiPDG,strTypeKey, strEntityType, strAttributeCodes);
								if(ei.length>0)
 								{
									newEI = ei[0];
									m_availList.put(strAvailAttrs, newEI);
								}
							}
						}
						else
						{
							EntityItem[] ei = m_utility.dynaSearch(db, prof, m_eiPDG,strTypeKey, strEntityType, strAttributeCodes);
							if(ei.length>0)
 							{
								newEI = ei[0];
							}
						}
					}
					int iLinkParent = strParam.indexOf("linkParent");

					// A found entity is recorded for the next row and, if a parent exists, linked
					// to it and updated with the row's attributes. If the find fails, control
					// falls to the create branch, so a row naming both find and create creates
					// only when nothing was found.
					if(iLinkParent>-1 && newEI!=null)
 		   			{
						hshEI.put(iRow+"",newEI);
						EntityItem[] ei = new EntityItem[1];
						ei[0] = newEI;
						if(parentEI!=null)
 						{
							m_utility.linkEntities(db, prof, parentEI, ei, strLinkAttributes);

							OPICMList list = m_utility.getAttributeListForUpdate(newEI.getEntityType(), strAttributeCodes);
							m_utility.updateAttribute(db, prof, newEI, list);
							// Clearing newEI only affects this row; the entity stays in hshEI for
							// the next row.
							newEI = null;
						}
					}
					else
					{
						int iCreate = strParam.indexOf("create");
						if(iCreate>-1)
 						{
							// For example, link attributes "CRAOFAVAIL[...]" give the create
							// action name "CRAOFAVAIL", which selects the create action key from
							// m_caiList.
							OPICMList list = m_utility.getAttributeListForCreate(strEntityType, strAttributeCodes, strLinkAttributes);
							newEI = null;

							// the create action name is the link attribute text before any '['
							String cainame="";
							int iBracket = strLinkAttributes.indexOf("[");
							if(iBracket>-1)
 								cainame = strLinkAttributes.substring(0, iBracket);
							else
								cainame = strLinkAttributes;
							String strCAI = (String)m_caiList.get(cainame);
							// Rows with no parent are created under the offering project, so
							// m_eiOFPROJ must be set first, which only executeAction does.
							if(parentEI==null)
								parentEI=m_eiOFPROJ;

							newEI = m_utility.createEntityByRST(db, prof, parentEI, list, strCAI, cainame, strEntityType);

							// Stops the run through db.test if creation returned no entity, so no
							// later row can use a missing result.
							db.test(newEI!=null, " ei is null for: "+strRow);

							hshEI.put(iRow+"",newEI);
							// The COMMERCIALOF created on row 0 becomes m_eiBaseCOF.
							if(iRow==0)
							{
								if(strEntityType.equals("COMMERCIALOF"))
 								{
									m_eiBaseCOF = newEI;
								}
							}
							if(strEntityType.equals("AVAIL"))
 							{
								if(strAvailAttrs.length()>0)
								{
									m_availList.put(strAvailAttrs, newEI);
								}
							}
							// A linkOP word queues a link from the offering project to the new
							// entity, using the text after '_' up to ';' as the relator type. For
							// example "create;linkOP_ABC;" gives "linkOP_ABC", then "ABC".
							int iOP = strParam.indexOf("linkOP");
							if(iOP>-1)
 							{
								String strLinkOP = strParam.substring(iOP);
								int iLink = strLinkOP.indexOf(";");
								if(iLink>-1)
 								{
									strLinkOP = strLinkOP.substring(0,iLink);
								}
								int iUnderscore = strLinkOP.indexOf("_");
								if(iUnderscore>-1)
 								{
									strLinkOP = strLinkOP.substring(iUnderscore+1);
									if(m_opList.get(newEI)==null)
									{
										ReturnRelatorKey rrk = new ReturnRelatorKey(strLinkOP, -1, m_eiOFPROJ.getEntityType(), m_eiOFPROJ.getEntityID(), newEI.getEntityType(), newEI.getEntityID(), true);
										m_vctReturnEntityKeys.addElement(rrk);
										m_opList.put(newEI);
									}
								}
							}
						}
					}
				}
			}
			// The batch link happens after all rows, so every queued relator is created in one
			// call rather than per row.
			if (m_vctReturnEntityKeys.size()>0)
				m_utility.link(db, prof,m_vctReturnEntityKeys);
 		}
		catch (SBRException x)
 		{
			// Links already queued are still written before the exception is rethrown, so entities
			// created before the failure keep their project links.
			if(m_vctReturnEntityKeys.size()>0)
				m_utility.link(db, prof,m_vctReturnEntityKeys);

			throw x;
		}
	}

	/**
	********************************************************************************
	* Check Missing Data
	*
	* @param Database
	* @param Profile
	* @param boolean
	*
	* @return StringBuffer
	* @throws SBRException
	* @throws MiddlewareShutdownInProgressException
	* @throws MiddlewareException
	* @throws SQLException
   	*/
	protected StringBuffer checkMissingData(Database db, Profile prof, boolean bGenerate)throws SQLException, MiddlewareException,
	MiddlewareShutdownInProgressException, SBRException
	{
		StringBuffer sb = new StringBuffer();
		// Requires the BASE entry that checkDataAvailability stores; it must run first in the same
		// pass, because resetVariables clears m_eiList.
		EntityItem baseEI = (EntityItem)m_eiList.get("BASE");
		db.test(baseEI!=null, " Base Commercial Offering is null");

		String actTemplateName = "PDGtemplates/SuppFeat.txt";

		// Records the template name in the activity XML that the caller saves afterwards.
		m_sbActivities.append("<TEMPLATEFILE>"+actTemplateName+"</TEMPLATEFILE>\n");

		ExtractActionItem extractAI = new ExtractActionItem(null, db, prof,"EXTCOMMERCIALOF2");

		// Passes the option feature ID read by checkPDGAttribute, or "p00" if none was read.
		m_utility.getOptFeatIDAbr(m_strAfOptFeature);

		OPICMList pdgList = new OPICMList();
		pdgList.put("PDG", m_eiPDG);
		pdgList.put("GEOIND", "GENAREASELECTION");
		// The TestPDG and any generated data use the profile from setProfValOnEffOn rather than
		// the caller's profile.
		Profile pdgProf = m_utility.setProfValOnEffOn(db, prof);

		TestPDG tpdg = new TestPDG(db, pdgProf, baseEI, pdgList, extractAI, actTemplateName);
		// Each line of the result is one missing row in the format that generateData parses, so
		// the same text is both shown and used to create data.
		StringBuffer sbMissing = tpdg.getMissingEntities();


		// Generate data if requested, then return the missing data.
		if (bGenerate)
		{
			generateData(db, pdgProf, sbMissing, "");
		}
		sb.append(sbMissing.toString());
		return sb;
	}


	/**
	********************************************************************************
	* check Software Support Feature attributes.
	*
	* @param Database
	* @param Profile
	* @param EntityItem
	*
	*
	* @throws SBRException
	* @throws MiddlewareShutdownInProgressException
	* @throws MiddlewareException
	* @throws MiddlewareRequestException
	* @throws SQLException
   	*/
	protected void checkPDGAttribute(Database db,
							Profile prof, EntityItem pdgEI)
	throws SQLException, MiddlewareRequestException, MiddlewareException, SBRException, MiddlewareShutdownInProgressException
	 {
		// Reads each PDG attribute once. Text attributes give their trimmed value; single flag and
		// status attributes give the description of the first selected flag; multi-flag attributes
		// give all selected descriptions, which only the GENAREASELECTION overlap check uses.
		for (int i=0;i<pdgEI.getAttributeCount();++i)
		 {
			EANAttribute metaAttr = pdgEI.getAttribute(i);
			String strTextValue = "";
			String strFlagValue = "";
			Vector vctValues = new Vector();
			if(metaAttr instanceof EANTextAttribute)
			 {
				strTextValue = ((String)metaAttr.get()).trim();
			}
			else
			if(metaAttr instanceof EANFlagAttribute)
			 {
				if(metaAttr instanceof SingleFlagAttribute || metaAttr instanceof StatusAttribute)
		 		{
					MetaFlag[] mfs = (MetaFlag[])metaAttr.get();
					for (int j=0;j<mfs.length;++j)
		 			{
						MetaFlag mf = mfs[j];
						if(mf.isSelected())
		 				{
							strFlagValue = mf.getLongDescription().trim();
							break;
						}
					}
				}
				else
				if(metaAttr instanceof MultiFlagAttribute)
		 		{
					MetaFlag[] mfs = (MetaFlag[])metaAttr.get();
					for (int j=0;j<mfs.length;++j)
		 			{
						MetaFlag mf = mfs[j];
						if(mf.isSelected())
		 				{
							vctValues.addElement(mf.getLongDescription().trim());
						}
					}
				}
			}
			if(metaAttr.getKey().equals("AFSWSUPPREQUESTTYPE"))
		 	{
				m_strAfReqType = strFlagValue;
			}
			else
			if(metaAttr.getKey().equals("OPTFEATUREID"))
		 	{
				// The format check adds any problem to m_SBREx and does not stop the loop, so all
				// attribute errors are reported together.
				m_SBREx = m_utility.checkOptFeatureIDFormat(strTextValue, 3, false, m_SBREx);
				m_strAfOptFeature = strTextValue;
			}
			else
			if(metaAttr.getKey().equals("MACHTYPE"))
		 	{
				m_strAfMachType = strTextValue;
			}
			else
			if(metaAttr.getKey().equals("MODEL"))
		 	{
				m_strAfModel = strTextValue;
			}
			else
			if(metaAttr.getKey().equals("OSLEVEL")||metaAttr.getKey().equals("AFBILLINGTEMPLATE"))
		 	{
				// fine with any value
			}
			else
			if(metaAttr.getKey().equals("AFMTM"))
		 	{
				m_SBREx = m_utility.checkSuppProdString(strTextValue, m_SBREx);
			}
			else
			if(metaAttr.getKey().equals("GENAREASELECTION"))
		 	{
				m_SBREx = m_utility.checkGenAreaOverlap(vctValues, m_SBREx);
			}
			else
			if(metaAttr.getKey().equals("ANNCODENAME"))
		 	{
				m_strAnnCodeName = strFlagValue;
			}
		}
		// A wrong or missing request type throws a new exception at once instead of adding to
		// m_SBREx. An absent attribute leaves m_strAfReqType null, and it is shown as "null" in
		// the message.
		if(!"Support Feature".equals(m_strAfReqType))
		 {
			SBRException x = new SBRException();
			x.add(" Request Type:"+m_strAfReqType+". This action item is for SW Support Feature Request.");
			throw x;
		}
		// Only this field is required here; an empty or null code name adds an error but lets
		// checking go on.
		if(m_strAnnCodeName==null || m_strAnnCodeName.length()<=0)
		 {
			m_SBREx.add("ANNCODENAME is required.");
		}
	}

	/**
	********************************************************************************
	* resetVariables
	*/
	protected void resetVariables()
	{
		m_strAfOptFeature = "p00";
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
	********************************************************************************
	*  viewMissingData method
	*
	* @param Database
	* @param Profile
	*
	* @return byte[]
	* @throws SBRException
	* @throws MiddlewareShutdownInProgressException
	* @throws MiddlewareException
	* @throws SQLException
   	*/
	public byte[] viewMissing(Database db, Profile prof) throws SQLException, MiddlewareException,
	MiddlewareShutdownInProgressException, SBRException
	 {
		db.debug(3," SWSuppFeatPDG viewMissingData method");
		m_SBREx = new SBRException();

		resetVariables();

		if(m_eiPDG==null)
		 {
			// Returns the message as bytes instead of throwing, so a null PDG is shown to the
			// caller as text.
			return("PDG entity is null").getBytes();
		}

		Profile pdgProf = m_utility.setProfValOnEffOn(db, prof);
		ExtractActionItem extractAI = new ExtractActionItem(null, db, pdgProf, "EXTAFIRMT6");
		// The PDG is re-read through the extract so the checks see its stored attribute values,
		// and m_eiPDG is replaced by the extracted copy.
		EntityList pdgList = EntityList.getEntityList(db,pdgProf, extractAI,new EntityItem[]{m_eiPDG});
		m_eiPDG = pdgList.getParentEntityGroup().getEntityItem(m_eiPDG.getKey());

		checkPDGAttribute(db, pdgProf, m_eiPDG);

		checkDataAvailability(db, pdgProf, m_eiPDG);

		// Errors from both checks are saved as an Error status before being thrown.
		if(m_SBREx.getErrorCount()>0)
		 {
			m_utility.savePDGStatusXML(db, pdgProf, m_eiPDG, "Error ",m_SBREx.toString(), this.getLongDescription());
			throw m_SBREx;
		}
		m_sbActivities = new StringBuffer();
		m_sbActivities.append("<PDGACTTIONITEM>"+getLongDescription()+"</PDGACTTIONITEM>");

		// Lists missing rows without generating data, so this method changes only the saved view
		// and status XML.
		String strMissingData = checkMissingData(db, pdgProf, false).toString();

		if(strMissingData.length()<=0)
		 {
			strMissingData="Generating data is complete";
		}

		m_sbActivities.append(m_utility.getViewXMLString(strMissingData));

		m_utility.savePDGViewXML(db, pdgProf, m_eiPDG, m_sbActivities.toString());
		m_utility.savePDGStatusXML(db, pdgProf, m_eiPDG, "Passed ","", this.getLongDescription());
		return strMissingData.getBytes();
	}

	/**
	********************************************************************************
	* method to main process to generate data
	*
	* @param Database
	* @param Profile
	*
	* @throws SBRException
	* @throws MiddlewareShutdownInProgressException
	* @throws MiddlewareException
	* @throws SQLException
   	*/
	public void executeAction(Database db, Profile prof) throws SQLException, MiddlewareException,
	MiddlewareShutdownInProgressException, SBRException
	{
		String strMethod=" SWSuppFeatPDG executeAction method";
		String strMissingData="";
		// Starts as the caller's profile so the catch block can save a status even if
		// setProfValOnEffOn was never reached.
		Profile pdgProf = prof;
		try
 		{
			db.debug(3, strMethod);
			m_SBREx = new SBRException();

			resetVariables();

			if(m_eiPDG==null)
			 {
				System.out.println("PDG entity is null");
				return;
			}
			pdgProf = m_utility.setProfValOnEffOn(db, prof);
			// Status moves from Submitted to Running to Complete, or to Error when an SBRException
			// reaches the catch.
			m_utility.savePDGStatusXML(db, pdgProf, m_eiPDG, "Submitted ", "",this.getLongDescription());

			ExtractActionItem extractAI = new ExtractActionItem(null, db, pdgProf, "EXTAFIRMT6");
			EntityList pdgList = EntityList.getEntityList(db,pdgProf, extractAI,new EntityItem[]{m_eiPDG});
			m_eiPDG = pdgList.getParentEntityGroup().getEntityItem(m_eiPDG.getKey());

			// The first OFDEVLPROJ in the extract becomes the default parent for created rows and
			// the source of linkOP relators.
			EntityGroup egOFPROJ = pdgList.getEntityGroup("OFDEVLPROJ");
			if(egOFPROJ!=null)
			 {
				if(egOFPROJ.getEntityItemCount()>0)
				m_eiOFPROJ = egOFPROJ.getEntityItem(0);
			}

			db.test(m_eiOFPROJ!=null, "Offering Project entity is null");

			checkPDGAttribute(db, pdgProf, m_eiPDG);

			checkDataAvailability(db, pdgProf, m_eiPDG);

			if(m_SBREx.getErrorCount()>0)
			 {
				m_utility.savePDGStatusXML(db, pdgProf, m_eiPDG, "Error ",m_SBREx.toString(), this.getLongDescription());
				throw m_SBREx;
			}

			m_utility.savePDGStatusXML(db, pdgProf, m_eiPDG, "Running ","", this.getLongDescription());

			// Clears the utility's activity log so the Complete status records only this run's
			// activities.
			m_utility.resetActivities();
			m_sbActivities = new StringBuffer();
			m_sbActivities.append("<PDGACTTIONITEM>"+getLongDescription()+"</PDGACTTIONITEM>");

			strMissingData = checkMissingData(db, pdgProf, true).toString();

			m_sbActivities.append(m_utility.getActivities().toString());
			m_utility.savePDGStatusXML(db, pdgProf, m_eiPDG, "Complete ", m_sbActivities.toString(), this.getLongDescription());
 		}
		catch(SBRException x)
		 {
			m_utility.savePDGStatusXML(db, pdgProf, m_eiPDG, "Error ",x.toString(), this.getLongDescription());
			throw x;
		}

		// Checked after the Complete status is saved. With no missing rows, nothing was generated,
		// and the run ends with this message thrown as an SBRException.
		if(strMissingData.length()<=0)
		 {
			m_SBREx.add("Generating data is complete.  No data created during this run.");
			throw m_SBREx;
		}
	}

	/**
	 * Does nothing and always returns true.
	 */
	protected boolean updatePdhMeta(Database db, boolean change)
	throws MiddlewareException
	{
		return true;
	}

	/**
	********************************************************************************
	* Method to get COMMERCIALOF
	*
	* @param Database
	* @param Profile
	* @param EntityItem
	*
	*
	* @throws SBRException
	* @throws MiddlewareShutdownInProgressException
	* @throws MiddlewareException
	* @throws SQLException
   	*/
	protected void checkDataAvailability(Database db, Profile prof, EntityItem rootEI)
	throws SQLException, MiddlewareException, MiddlewareShutdownInProgressException, SBRException
	 {
		// Builds search terms that fix the category and group codes and add the PDG's machine type
		// and model. For example MACHTYPE 1234 and MODEL 00A give
		// "...;map_MACHTYPE=1234;map_MODEL=00A", and a missing value appears as the text "null".
		StringBuffer sb = new StringBuffer();
		sb.append("map_COFCAT=101;");
		sb.append("map_COFSUBCAT=222;");
		sb.append("map_COFGRP=300;");
		sb.append("map_COFSUBGRP=405;");
		sb.append("map_MACHTYPE="+m_strAfMachType+";");
		sb.append("map_MODEL="+m_strAfModel);

		String key = (String)m_saiList.get("COMMERCIALOF");
		EntityItem[] baseCOF = m_utility.dynaSearch(db, prof, m_eiPDG, key, "COMMERCIALOF", sb.toString());
		 // The base offering must be unique. Zero or several matches add an error, and only
		 // exactly one is stored as BASE for checkMissingData.
		 if(baseCOF.length<=0)
		 {
			m_SBREx.add("The Software-Support-Base-NA Commercial Offering must be created before any SubscrFeature Commercial Offering.");
		}
		else
		if(baseCOF.length>1)
		 {
			m_SBREx.add("There are "+baseCOF.length+" existing Base COMMERCIALOF for the same machinetype and model.");
		}
		else
		{
			m_eiList.put("BASE", baseCOF[0]);
		}
	}
}
