/*
 * Builds software optional-feature data for a PDG request entity. executeAction and viewMissing
 * each clear the per-run state, reload the request through an extract, and read its attributes in
 * checkPDGAttribute. checkDataAvailability then finds the base commercial offering and, for
 * preloaded HIPO supply, the HIPO offering; that order is required because it relies on fields set
 * by checkPDGAttribute. checkMissingData picks a template and runs a TestPDG pass for each
 * selected OS level. In execute mode, generateData parses each pass's missing-entity lines and
 * finds, creates and links entities. Links to the project are queued and sent in one batch at the
 * end.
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
 * Generate SW Optional Feature entities
 * @see PDGActionItem
 */
public class SWOFPDG extends PDGActionItem
{
	static final long serialVersionUID = 20011106L;

	/**
	 * Long description of the AFSWREQTYPE flag; anything other than "SWOptFeature" makes
	 * checkPDGAttribute throw at once.
	 */
	private String m_strAfReqType = null;
	private String m_strAfSupplyTemplate = null;
	/**
	 * Default feature id, which resetVariables restores; its last two characters become OFID2, so
	 * the default gives "00".
	 */
	private String m_strAfOptFeature = "f00";
	/**
	 * "Yes" together with supply template "V5/HIPO" selects OptFeatureST_2 and turns on the HIPO
	 * offering search.
	 */
	private String m_strAfPreloadedSW = null;
	/**
	 * IPLA22 or IPLA25 makes each created COMMERCIALOF get MAXUSERS 999; any other non-null value
	 * gives 0.
	 */
	private String m_strAfBillingTemplate = null;
	private String m_strAfMachType = null;
	private String m_strAfModel = null;
	/**
	 * Selected OS level descriptions; each needs at least four characters, because the 4th
	 * character and the first four are read from it.
	 */
	private Vector m_afOsLevelVec = new Vector();
	private String m_strAfHIPOMACHTYPE = null;
	private String m_strAfHIPOMODEL = null;
	private String m_strAnnCodeName = null;
	/**
	 * Maps a geo area value to the AVAIL used for it, so later lines and later OS-level passes in
	 * the same run reuse one AVAIL per area.
	 */
	private EANList m_availList = new EANList();

	/**
	 * Relators from the project entity to created entities, queued during generateData and sent in
	 * one m_utility.link call.
	 */
	private Vector m_vctReturnEntityKeys = new Vector();

	// to track which entity is linking to OP
	private EANList m_opList = new EANList();

	/**
	* Get Version
	*/
	public String getVersion()
	{
		return new String("$Id: SWOFPDG.java,v 1.9 2008/11/13 18:28:40 jdoe Exp $");
	}

	/**
	* SWOFPDG constructor
	* @param _pdhMeta
	* @param _pdg
	*/
	public SWOFPDG(EANMetaFoundation _pdhMeta, SWOFPDG _pdg) throws MiddlewareRequestException
	{
		super(_pdhMeta, _pdg);
	}

	/**
	* SWOFPDG constructor
	* @param _pdhMeta
	* @param _pdhdb
	* @param _prof
	* @param _pdgKey
	*/
	public SWOFPDG(EANMetaFoundation _pdhMeta, Database _pdhdb, Profile _prof, String _pdgKey) throws SQLException, MiddlewareException, MiddlewareRequestException
	{
		super(_pdhMeta, _pdhdb, _prof, _pdgKey);
	}

	/**
	* For internal debugging purpose.
	*/
	public String dump(boolean _b)
	{
		StringBuffer dumpsb = new StringBuffer();
		dumpsb.append("SWOFPDG:" + getKey() + ":desc:" + getLongDescription());
		dumpsb.append(":purpose:" + getPurpose());
		dumpsb.append(":entitytype:" + getEntityType() + "/n");

		return new String(dumpsb);
	}

	/**
	* Get purpose
	*/
	public String getPurpose()
	{
		return "SWOFPDG";
	}
	/**
	* link foc feature code to hipo group
	* @param _db
	* @param _prof
	* @param _focItem
	*/
	private void linkToHipo(Database _db, Profile _prof, EntityItem _focItem) throws SQLException, MiddlewareException, MiddlewareShutdownInProgressException, SBRException
	{
		// Uses the HIPO offering that checkDataAvailability stored; its HW HIPO management group
		// is looked up first, and created only when the lookup returns nothing.
		EntityItem hipoItem = (EntityItem) m_eiList.get("HIPO");
		EntityItem hipoMGItem = m_utility.findHWHipoMG(_db, _prof, hipoItem);
		if (hipoMGItem == null)
		{
			// Each value is keyed "ENTITY:ATTR" and written as "ENTITY:ATTR=value", which is the
			// form createEntityByRST receives here; the codes are fixed for this group.
			OPICMList mgAttrList = new OPICMList();
			mgAttrList.put("COFOOFMGMTGRP:COFOOFMGCAT", "COFOOFMGMTGRP:COFOOFMGCAT=100");
			mgAttrList.put("COFOOFMGMTGRP:COFOOFMGSUBCAT", "COFOOFMGMTGRP:COFOOFMGSUBCAT=499");
			mgAttrList.put("COFOOFMGMTGRP:COFOOFMGGRP", "COFOOFMGMTGRP:COFOOFMGGRP=351");// group
			mgAttrList.put("COFOOFMGMTGRP:COFOOFMGSUBGRP", "COFOOFMGMTGRP:COFOOFMGSUBGRP=405"); //subgroup
			mgAttrList.put("COFOOFMGMTGRP:COMNAME", "COFOOFMGMTGRP:COMNAME=Hipo Supply");
			String rstoname = (String) m_caiList.get("COFOWNSOOFOMG");
			hipoMGItem = m_utility.createEntityByRST(_db, _prof, hipoItem, mgAttrList, rstoname, "COFOWNSOOFOMG", "COFOOFMGMTGRP");
			_db.test(hipoMGItem != null, " Hardware-FeatureCode-HIPOSupply MG is null");
		}

		// The new feature entity becomes a member of the management group, whether that group was
		// found or just created.
		EntityItem linktoEI[] ={ _focItem };
		m_utility.linkEntities(_db, _prof, hipoMGItem, linktoEI, "OOFMEMBERCOFOMG");
	}

	/**
	* Get /genActivity text info from RIF file as string buffer and create entities in pdh.
	*/
	protected void generateData(Database _db, Profile _prof, StringBuffer _sb, String _cnum) throws SQLException, MiddlewareException, MiddlewareShutdownInProgressException, SBRException
	{
		// Each line of _sb is a record of fields split on "|": parent key, level,
		// "TYPE:attributes", action and relator type. StringTokenizer drops empty fields, so a
		// blank parent must be at least a space to keep the fields aligned.
		try
		{
			StringTokenizer alltok = new StringTokenizer(_sb.toString(), "\n");
			// Maps a level number, as a string, to the last entity created, or found and linked,
			// at that level; a later line at the same level overwrites it.
			Hashtable previousEIHash = new Hashtable();
			while (alltok.hasMoreTokens())
			{
				String aline = alltok.nextToken();
				StringTokenizer stk = new StringTokenizer(aline, "|");
				if (stk.hasMoreTokens())
				{
					String parentKey = stk.nextToken().trim();
					int ilevel = Integer.parseInt(stk.nextToken());

					EntityItem parentEI = null;
					if (parentKey == null || parentKey.length() <= 0)
					{
						// A blank parent means the entity one level up: a level-3 line uses the
						// entry under "2", and gets null if none has been recorded.
						parentEI = (EntityItem) previousEIHash.get((ilevel - 1) + "");
					}
					else
					{
						// An explicit parent is written "TYPE-ID", so "OFDEVLPROJ-123" gives an
						// item of type OFDEVLPROJ with ID 123; a non-numeric ID throws
						// NumberFormatException.
						StringTokenizer pTokens = new StringTokenizer(parentKey, "-");
						if (pTokens.hasMoreTokens())
						{
							String eType = pTokens.nextToken();
							int eID = Integer.parseInt(pTokens.nextToken());
							parentEI = new EntityItem(null, _prof, eType, eID);
						}
					}

					// The text is split at the first colon, so
					// "AVAIL:GENAREASELECTION=IA_Asia;COMINTENT=IA_Worldwide" gives the type AVAIL
					// and everything after the colon as the attribute string.
					String entSt = stk.nextToken();
					int index = entSt.indexOf(":");
					String entType = entSt;
					String attSt = "";
					if (index > -1)
					{
						entType = entSt.substring(0, index);
						attSt = entSt.substring(index + 1);
					}

					String action = stk.nextToken();
					String rst = stk.nextToken();

					// The text from GENAREASELECTION is cut at the first ";" and then after "=",
					// so the example above gives the geo key "IA_Asia".
					int gindex1 = attSt.indexOf("GENAREASELECTION");
					String geoAreaKey = "";
					if (gindex1 > -1)
					{
						geoAreaKey = attSt.substring(gindex1);//GENAREASELECTION=IA_Asia;COMINTENT=IA_Worldwide
						StringTokenizer geoTokens = new StringTokenizer(geoAreaKey, ";");
						if (geoTokens.hasMoreTokens())
						{
							geoAreaKey = geoTokens.nextToken();
						}
						StringTokenizer detailTokens = new StringTokenizer(geoAreaKey, "=");
						if (detailTokens.hasMoreTokens())
						{
							detailTokens.nextToken();
							geoAreaKey = detailTokens.nextToken();
						}
					}

					// The action is matched by substring, so one action can combine find,
					// linkParent, create, hipo and linkOP.
					int searchIndex = action.indexOf("find");

					EntityItem ei = null;
					if (searchIndex > -1)
					{
						// m_saiList gives the search action name for the entity type, and the
						// attribute string is used as the search criteria.
						String searchClass = (String) m_saiList.get(entType);
						if (entType.equals("AVAIL"))
						{
							// to reuse same avail for same geo area
							if (geoAreaKey.length() > 0)
							{
								// A cached AVAIL for the same area is used without searching
								// again; otherwise the first search hit is used and cached.
								ei = (EntityItem) m_availList.get(geoAreaKey);
							}
							if (ei == null)
							{
								EntityItem[] eilist = m_utility.dynaSearch(_db, _prof, m_eiPDG, searchClass, entType, attSt);
								if (eilist.length > 0)
								{
									ei = eilist[0];
									m_availList.put(geoAreaKey, ei);
								}
							}
						}
						else
						{
							// Only the first search hit is used, and further matches are ignored.
							EntityItem[] eilist = m_utility.dynaSearch(_db, _prof, m_eiPDG, searchClass, entType, attSt);
							if (eilist.length > 0)
							{
								ei = eilist[0];
							}
						}
					}

					// The link branch needs a found entity; when it does not run, a "create"
					// action still creates, even if find matched something but no linkParent was
					// asked for.
					searchIndex = action.indexOf("linkParent");
					if (searchIndex > -1 && ei != null)
					{
						// Only a found entity that is linked here is recorded as a parent for
						// deeper levels; a found entity that is not linked is not recorded.
						previousEIHash.put(ilevel + "", ei);
						EntityItem[] linktoEI ={ ei };
						if (parentEI != null)
						{
							// After linking, the line's attributes, such as geos, are written to
							// the found entity; with no parent, the entity is recorded but neither
							// linked nor updated.
							m_utility.linkEntities(_db, _prof, parentEI, linktoEI, rst);
							// update to have GEOs;
							OPICMList updatelist = m_utility.getAttributeListForUpdate(ei.getEntityType(), attSt);
							m_utility.updateAttribute(_db, _prof, ei, updatelist);
							linktoEI = null;
							updatelist = null;
						}
					}
					else if (action.indexOf("create") > -1)
					{
						// The full relator text goes to getAttributeListForCreate, but any
						// bracketed suffix is removed before the create action and relator type
						// are looked up: "REL[x]" becomes "REL".
						OPICMList createlist = m_utility.getAttributeListForCreate(entType, attSt, rst);
						String rst1 = "";
						int index1 = rst.indexOf("[");
						if (index1 > -1)
						{
							rst1 = rst.substring(0, index1);
						}
						else
						{
							rst1 = rst;
						}

						if (entType.equals("COMMERCIALOF"))
						{
							// set MAXUSERS from the billing template
							if (m_strAfBillingTemplate != null)
							{
								if (m_strAfBillingTemplate.equals("IPLA22") || m_strAfBillingTemplate.equals("IPLA25"))
								{
									createlist.put("COMMERCIALOF:MAXUSERS", "COMMERCIALOF:MAXUSERS=999");
								}
								else
								{
									createlist.put("COMMERCIALOF:MAXUSERS", "COMMERCIALOF:MAXUSERS=0");
								}
							}
						}

						String className = (String) m_caiList.get(rst1);
						// With no explicit or level parent, the entity is created under the
						// project entity m_eiOFPROJ.
						if (parentEI == null)
						{
							parentEI = m_eiOFPROJ;
						}
						ei = m_utility.createEntityByRST(_db, _prof, parentEI, createlist, className, rst1, entType);

						_db.test(ei != null, " ei is null for: " + aline);

						previousEIHash.put(ilevel + "", ei);

						// to reuse same avail for same geo area
						if (entType.equals("AVAIL"))
						{
							// Only an AVAIL with a non-empty geo key is cached for reuse.
							if (geoAreaKey.length() > 0)
							{
								m_availList.put(geoAreaKey, ei);
							}
						}

						// link to HIPO
						if (action.indexOf("hipo") > -1)
						{
							linkToHipo(_db, _prof, ei);
						}

						// The relator type is the part of the linkOP token between the first "_"
						// and the next ";", so "linkOP_ABC;hipo" gives "ABC".
						searchIndex = action.indexOf("linkOP");
						if (searchIndex > -1)
						{
							String ekey = action.substring(searchIndex);
							int linkindex = ekey.indexOf(";");
							if (linkindex > -1)
							{
								ekey = ekey.substring(0, linkindex);
							}
							linkindex = ekey.indexOf("_");
							if (linkindex > -1)
							{
								ekey = ekey.substring(linkindex + 1);
								// m_opList keeps each entity to one queued project relator, even
								// if several lines ask for it.
								if (m_opList.get(ei) == null)
								{
									m_vctReturnEntityKeys.addElement(new ReturnRelatorKey(ekey, -1, m_eiOFPROJ.getEntityType(), m_eiOFPROJ.getEntityID(), ei.getEntityType(), ei.getEntityID(), true));
									m_opList.put(ei);
								}
							}
						}
					}
				}
			}

			// The queued relators are sent in one batch after all lines have been handled, then
			// cleared.
			if (m_vctReturnEntityKeys.size() > 0)
			{
				m_utility.link(_db, _prof, m_vctReturnEntityKeys);
				m_vctReturnEntityKeys.removeAllElements();
			}
		}
		catch (SBRException sbre)
		{
			// Relators queued before the failure are still sent, so entities already created get
			// their project link before the exception moves up.
			if (m_vctReturnEntityKeys.size() > 0)
			{
				m_utility.link(_db, _prof, m_vctReturnEntityKeys);
			}
			throw sbre;
		}
	}

	/**
	* Check what data is missing given the PDG input parameters
	*/
	protected StringBuffer checkMissingData(Database _db, Profile _prof, boolean _generate) throws SQLException, MiddlewareException, MiddlewareShutdownInProgressException, SBRException
	{
		String strMethodName = " SWOFPDG executeOptFeature method";
		StringBuffer sbMissing = new StringBuffer();
		_db.debug(3, strMethodName);

		// BASE is stored only when checkDataAvailability found exactly one base offering.
		EntityItem basecofItem = (EntityItem) m_eiList.get("BASE");
		_db.test(basecofItem != null, " Base Commercial Offering is null");

		// LP/LPO and PRPQ use template 1, V5/HIPO uses template 2 only when PRELOADEDSW is "Yes",
		// and any other value leaves the name empty.
		String strTemplateFile = "";
		if (m_strAfSupplyTemplate.equals("LP/LPO") || m_strAfSupplyTemplate.equals("PRPQ"))
		{
			strTemplateFile = "PDGtemplates/OptFeatureST_1.txt";
		}
		else if (m_strAfSupplyTemplate.equals("V5/HIPO"))
		{
			if (m_strAfPreloadedSW != null && (m_strAfPreloadedSW.equals("Yes")))
			{
				strTemplateFile = "PDGtemplates/OptFeatureST_2.txt";
			}
			else
			{
				strTemplateFile = "PDGtemplates/OptFeatureST_1.txt";
			}
		}

		m_sbActivities.append("<TEMPLATEFILE>" + strTemplateFile + "</TEMPLATEFILE>\n");

		String ofid = m_utility.getOptFeatIDAbr(m_strAfOptFeature);

		// Each OS level gets its own TestPDG pass; in generate mode, entities from one pass exist
		// before the next pass checks, and the AVAIL cache carries over between passes.
		for (int i = 0; i < m_afOsLevelVec.size(); i++)
		{
			String osleveli = (String) m_afOsLevelVec.elementAt(i);

			OPICMList vmap = new OPICMList();
			vmap.put("PDG", m_eiPDG);
			vmap.put("OFPROJ", m_eiOFPROJ);
			// The HIPO values are put in the map only when both are set.
			if (m_strAfHIPOMACHTYPE != null && m_strAfHIPOMODEL != null)
			{
				vmap.put("HIPOMACHTYPE", m_strAfHIPOMACHTYPE);
				vmap.put("HIPOMODEL", m_strAfHIPOMODEL);
			}
			vmap.put("OSLEVEL", osleveli);
			// For "ABCD1" these give OSLEVEL4TH "D" and OSLEVEL4C "ABCD"; a level shorter than
			// four characters throws StringIndexOutOfBoundsException.
			vmap.put("OSLEVEL4TH", osleveli.charAt(3) + "");
			vmap.put("OSLEVEL4C", osleveli.substring(0, 4));
			vmap.put("OFID", ofid);
			vmap.put("OFID2", m_strAfOptFeature.substring(m_strAfOptFeature.length() - 2));
			vmap.put("GEOIND", "GENAREASELECTION"); // geoind

			_prof = m_utility.setProfValOnEffOn(_db, _prof);

			TestPDG testPDG = new TestPDG(_db, _prof, basecofItem, vmap, m_PDGxai, strTemplateFile);

			StringBuffer sb1 = testPDG.getMissingEntities();
			testPDG = null;
			vmap = null;
			if (_generate)
			{
				// The missing text from this pass is generated at once and also added to the
				// returned buffer, so the caller can tell whether anything was missing.
				generateData(_db, _prof, sb1, "");
			}
			sbMissing.append(sb1.toString());

		}
		return sbMissing;
	}

	/**
	 * OS levels are keyed by their 4th character, and each repeat adds one error to m_SBREx. The
	 * vector is returned unchanged, so the errors take effect only when the caller checks the
	 * error count.
	 */
	private Vector checkOSLEVELUnique(Vector _osvec)
	{
		Hashtable oshashtable = new Hashtable();
		String endstrng = "";
		for (int i = 0; i < _osvec.size(); i++)
		{
			String osleveli = (String) _osvec.elementAt(i);
			endstrng = osleveli.substring(3, 4);
			if (oshashtable.get(endstrng) == null)
			{
				oshashtable.put(endstrng, osleveli);
			}
			else
			{
				String strres = " The 4th charater of all selected OSLEVELs must be unique.";
				m_SBREx.add(strres);
			}
		}
		oshashtable = null;
		return _osvec;
	}

	/**
	* Check attribute value
	*/
	protected void checkPDGAttribute(Database _db, Profile _prof, EntityItem _pdgEI) throws SQLException, MiddlewareRequestException, MiddlewareException, SBRException, MiddlewareShutdownInProgressException
	{
		// Each attribute is read into one of three values: trimmed text, the first selected flag's
		// description for single or status flags, or all selected descriptions for multi flags.
		// Its key then picks the field that receives the value.
		for (int i = 0; i < _pdgEI.getAttributeCount(); i++)
		{
			EANAttribute att = _pdgEI.getAttribute(i);
			String textVal = "";
			String flagCode = "";
			Vector v1 = new Vector();
			if (att instanceof EANTextAttribute)
			{
				textVal = ((String) att.get()).trim();
			}
			else if (att instanceof EANFlagAttribute)
			{
				if (att instanceof SingleFlagAttribute || att instanceof StatusAttribute)
				{
					MetaFlag[] mfa = (MetaFlag[]) att.get();
					for (int k = 0; k < mfa.length; k++)
					{
						if (mfa[k].isSelected())
						{
							flagCode = mfa[k].getLongDescription().trim();
							break;
						}
					}
				}
				else if (att instanceof MultiFlagAttribute)
				{
					MetaFlag[] mfa = (MetaFlag[]) att.get();
					for (int k = 0; k < mfa.length; k++)
					{
						if (mfa[k].isSelected())
						{
							v1.addElement(mfa[k].getLongDescription().trim());
						}
					}
				}
			}

			if (att.getKey().equals("AFSWREQTYPE"))
			{
				m_strAfReqType = flagCode;
			}
			else if (att.getKey().equals("AFSUPPLYTEMPLATE"))
			{
				m_strAfSupplyTemplate = flagCode;
			}
			else if (att.getKey().equals("OPTFEATUREID"))
			{
				// The feature id format check adds its errors to m_SBREx, but the value is stored
				// anyway.
				m_SBREx = m_utility.checkOptFeatureIDFormat(textVal, 0, false, m_SBREx);
				m_strAfOptFeature = textVal;
			}
			else if (att.getKey().equals("PRELOADEDSW"))
			{
				m_strAfPreloadedSW = flagCode;
			}
			else if (att.getKey().equals("AFBILLINGTEMPLATE"))
			{
				m_strAfBillingTemplate = flagCode;
			}
			else if (att.getKey().equals("MACHTYPE"))
			{
				m_strAfMachType = textVal;
			}
			else if (att.getKey().equals("MODEL"))
			{
				m_strAfModel = textVal;
			}
			else if (att.getKey().equals("OSLEVEL"))
			{
				// Filled from the multi-flag selections, so OSLEVEL has to be a multi-flag
				// attribute to give any levels.
				m_afOsLevelVec = checkOSLEVELUnique(v1);
			}
			else if (att.getKey().equals("AFSWCREATEMES"))
			{
			}
			else if (att.getKey().equals("HIPOMACHTYPE"))
			{
				m_strAfHIPOMACHTYPE = textVal;
			}
			else if (att.getKey().equals("HIPOMODEL"))
			{
				m_strAfHIPOMODEL = textVal;
			}
			else if (att.getKey().equals("GENAREASELECTION"))
			{
				// The selected geo areas are only checked for overlap here; the values are not
				// stored.
				m_SBREx = m_utility.checkGenAreaOverlap(v1, m_SBREx);
			}
			else if (att.getKey().equals("ANNCODENAME"))
			{
				m_strAnnCodeName = flagCode;
			}
		}
		// A wrong request type throws its own exception at once, so any errors already collected
		// in m_SBREx are not reported with it.
		if (!"SWOptFeature".equals(m_strAfReqType))
		{
			SBRException sbre = new SBRException();
			String strres = " " + "Request Type:" + m_strAfReqType + ". This action item is for SW Optional Feature Request.";
			sbre.add(strres);
			throw sbre;

		}
		// A missing announcement code name is collected with the other errors and is reported by
		// the caller.
		if (m_strAnnCodeName == null || m_strAnnCodeName.length() <= 0)
		{
			String strres = "ANNCODENAME is required.";
			m_SBREx.add(strres);
		}

	}

	/**
	* After execute one PDG, member variables need to be reset.
	*/
	protected void resetVariables()
	{
		// Called at the start of each run, so values from a previous request cannot leak in; this
		// includes the inherited m_eiList holding BASE and HIPO.
		m_strAfReqType = null;
		m_strAfSupplyTemplate = null;
		m_strAfOptFeature = "f00";
		m_strAfPreloadedSW = null;
		m_strAfBillingTemplate = null;
		m_strAfMachType = null;
		m_strAfModel = null;
		m_strAnnCodeName = null;
		m_afOsLevelVec = new Vector();
		m_strAfHIPOMACHTYPE = null;
		m_strAfHIPOMODEL = null;
		m_vctReturnEntityKeys = new Vector();
		m_availList = new EANList();
		m_eiList = new EANList();
		m_opList = new EANList();
	}
	/**
	* View missing entities for this action item.
	*/
	public byte[] viewMissing(Database _db, Profile _prof) throws SQLException, MiddlewareException, MiddlewareShutdownInProgressException, SBRException
	{
		String strMethodName = " SWOFPDG viewMissingData method";
		_db.debug(3, strMethodName);

		m_SBREx = new SBRException();
		resetVariables();

		if (m_eiPDG == null)
		{
			// With no PDG entity, the message bytes are returned and nothing is saved.
			return ("PDG entity is null").getBytes();
		}

		_prof = m_utility.setProfValOnEffOn(_db, _prof);
		// The EXTAFIRMT1 extract reloads the PDG entity with its related data, and the extracted
		// copy replaces m_eiPDG.
		EntityList elist = EntityList.getEntityList(_db, _prof, new ExtractActionItem(null, _db, _prof, "EXTAFIRMT1"), new EntityItem[] { m_eiPDG });
		m_eiPDG = elist.getParentEntityGroup().getEntityItem(m_eiPDG.getKey());
		EntityGroup eg =  elist.getEntityGroup("OFDEVLPROJ");
		if (eg != null && eg.getEntityItemCount()>0)
		{
			// The first linked OFDEVLPROJ becomes the project; when there is none, m_eiOFPROJ
			// keeps whatever value it already had.
			m_eiOFPROJ =  eg.getEntityItem(0);
		}
		// Both checks add to m_SBREx, so every problem they find is saved as one error status and
		// thrown together.
		checkPDGAttribute(_db, _prof, m_eiPDG);
		checkDataAvailability(_db, _prof, m_eiPDG);
		if (m_SBREx.getErrorCount() > 0)
		{
			m_utility.savePDGStatusXML(_db, _prof, m_eiPDG, "Error ", m_SBREx.toString(), getLongDescription());
			throw m_SBREx;
		}

		m_sbActivities = new StringBuffer();

		m_sbActivities.append("<PDGACTTIONITEM>" + getLongDescription() + "</PDGACTTIONITEM>");

		StringBuffer miSB = new StringBuffer();

		// Passing false only reports the missing lines and creates nothing.
		miSB = checkMissingData(_db, _prof, false);
		String missStr = miSB.toString();
		// When run directly and nothing is missing, a completion message is saved and returned
		// instead of empty text.
		if (!runBySPDG() && missStr.length() <= 0)
		{
			missStr = "Generating data is complete";
		}

		m_sbActivities.append(m_utility.getViewXMLString(missStr));
		m_utility.savePDGViewXML(_db, _prof, m_eiPDG, m_sbActivities.toString());
		m_utility.savePDGStatusXML(_db, _prof, m_eiPDG, "Passed ", "", getLongDescription());

		return missStr.getBytes();
	}

	/**
	* Execute this action item.  This method will check parameters input by PDG entity, check existing data and generate missing entities.
	*/
	public void executeAction(Database _db, Profile _prof) throws SQLException, MiddlewareException, MiddlewareShutdownInProgressException, SBRException
	{
		String strMethodName = " SWOFPDG executeAction method";
		String missStr = "";
		try
		{
			_db.debug(3, strMethodName);

			m_SBREx = new SBRException();
			resetVariables();

			if (m_eiPDG == null)
			{
				// With no PDG entity, the run ends without saving any status.
				System.out.println("PDG entity is null");
				return;
			}

			_prof = m_utility.setProfValOnEffOn(_db, _prof);
			// The status moves from Submitted to Running to Complete, and any SBRException inside
			// this block saves Error instead.
			m_utility.savePDGStatusXML(_db, _prof, m_eiPDG, "Submitted ", "", this.getLongDescription());

			EntityList elist = EntityList.getEntityList(_db, _prof, new ExtractActionItem(null, _db, _prof, "EXTAFIRMT1"), new EntityItem[] { m_eiPDG });
			m_eiPDG = elist.getParentEntityGroup().getEntityItem(m_eiPDG.getKey());
			EntityGroup eg =  elist.getEntityGroup("OFDEVLPROJ");
			if (eg != null && eg.getEntityItemCount()>0)
			{
				m_eiOFPROJ =  eg.getEntityItem(0);
			}
			checkPDGAttribute(_db, _prof, m_eiPDG);
			checkDataAvailability(_db, _prof, m_eiPDG);
			if (m_SBREx.getErrorCount() > 0)
			{
				m_utility.savePDGStatusXML(_db, _prof, m_eiPDG, "Error ", m_SBREx.toString(), getLongDescription());
				throw m_SBREx;
			}

			m_utility.savePDGStatusXML(_db, _prof, m_eiPDG, "Running ", "", getLongDescription());

			// Clears the utility's activity log, so the Complete status holds only this run's
			// activities.
			m_utility.resetActivities();

			m_sbActivities = new StringBuffer();
			m_sbActivities.append("<PDGACTTIONITEM>" + getLongDescription() + "</PDGACTTIONITEM>");
			StringBuffer miSB = checkMissingData(_db, _prof, true);
			missStr = miSB.toString();
			m_sbActivities.append(m_utility.getActivities().toString());
			m_utility.savePDGStatusXML(_db, _prof, m_eiPDG, "Complete ", m_sbActivities.toString(), this.getLongDescription());
			miSB = null;
		}
		catch (SBRException sbre)
		{
			m_utility.savePDGStatusXML(_db, _prof, m_eiPDG, "Error ", sbre.toString(), this.getLongDescription());
			throw sbre;
		}
		// Any missing text means entities were generated. A direct run with nothing missing is
		// reported to the caller as an SBRException carrying a completion message.
		if(missStr.length() >0)
		{
			setDataCreated(true);
		}
		else if (!runBySPDG())
		{
			m_SBREx.add("Generating data is complete.  No data created during this run.");
			throw m_SBREx;
		}
	}
	/**
	* Check dependency Entity data availability and set EntityItems in the memory
	*/
	protected void checkDataAvailability(Database _db, Profile _prof, EntityItem _pdgEI) throws SQLException,  MiddlewareException, MiddlewareShutdownInProgressException, SBRException
	{
		// check "the BASE CofO exists " based on machine type and model.
		StringBuffer sb = new StringBuffer();
		// Criteria are "map_ATTR=value;" pairs: fixed category codes plus the MACHTYPE and MODEL
		// read by checkPDGAttribute, which must run first.
		sb.append("map_COFCAT=101;");
		sb.append("map_COFSUBCAT=214;");
		sb.append("map_COFGRP=300;");
		sb.append("map_COFSUBGRP=405;");
		sb.append("map_MACHTYPE=" + m_strAfMachType + ";");
		sb.append("map_MODEL=" + m_strAfModel);

		String searchClass = (String) m_saiList.get("COMMERCIALOF");
		EntityItem[] eiarray = m_utility.dynaSearch(_db, _prof, m_eiPDG, searchClass, "COMMERCIALOF", sb.toString());
		// Exactly one base offering is accepted; zero or more than one adds an error, and only a
		// single match is stored as BASE.
		if (eiarray.length <= 0)
		{
			m_SBREx.add("The SW product must be created before any Optional Features.");
		}
		else if (eiarray.length > 1)
		{
			m_SBREx.add("There are " + eiarray.length + " existing Base COMMERCIALOF for the same machinetype and model.");
		}
		else
		{
			EntityItem basecofItem = eiarray[0];
			m_eiList.put("BASE", basecofItem);
		}

		boolean isHIPO = false;
		// The same test as the template choice, so template 2 always runs with a HIPO offering
		// looked up.
		if (m_strAfSupplyTemplate.equals("V5/HIPO"))
		{
			if (m_strAfPreloadedSW != null && (m_strAfPreloadedSW.equals("Yes")))
			{
				isHIPO = true;
			}
		}
		if (isHIPO)
		{
			sb = new StringBuffer();
			sb.append("map_COFCAT=100;");
			sb.append("map_COFSUBCAT=204;");
			sb.append("map_COFGRP=302;");
			sb.append("map_COFSUBGRP=405;");
			sb.append("map_MACHTYPE=" + m_strAfHIPOMACHTYPE + ";");
			sb.append("map_MODEL=" + m_strAfHIPOMODEL);

			String searchClass1 = (String) m_saiList.get("COMMERCIALOF");
			EntityItem[] eiarray1 = m_utility.dynaSearch(_db, _prof, m_eiPDG, searchClass1, "COMMERCIALOF", sb.toString());
			// The first HIPO match is used; extra matches are not reported, unlike the base
			// search.
			if (eiarray1.length > 0)
			{
				EntityItem hipocofItem = eiarray1[0];
				m_eiList.put("HIPO", hipocofItem);
			}
			else
			{
				m_SBREx.add("The HW-HIPO-Initial COF for " + m_strAfHIPOMACHTYPE + "-" + m_strAfHIPOMODEL + " doesn't exist.");
			}
		}
	}

}
