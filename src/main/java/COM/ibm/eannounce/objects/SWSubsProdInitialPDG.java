/*
 * Runs one request to set up a software subscription product offering, driven by a PDG entity's
 * attributes. checkPDGAttribute copies the request's attributes into fields and collects errors in
 * m_SBREx. checkDataAvailability then requires exactly one matching base COMMERCIALOF.
 * checkMissingData runs a TestPDG template once per registration type and can pass the resulting
 * rows to generateData, which finds, creates and links entities. viewMissing only reports what is
 * missing, while executeAction generates it; both call resetVariables first and run the checks in
 * that order, since later steps read the fields that earlier steps fill.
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

public class SWSubsProdInitialPDG extends PDGActionItem {
	static final long serialVersionUID = 20011106L;
	/**
	 * Used as the option feature ID when the PDG has no OPTFEATUREID attribute; resetVariables
	 * puts this default back.
	 */
	private String m_strAfOptFeature = "s00";
	/**
	 * Long description of the selected AFBILLINGTEMPLATE flag; checkMissingData calls equals on
	 * it, so checkPDGAttribute must have set it first.
	 */
	private String m_strAfBillingTemplate = null;
	private String m_strAfMachType = null;
	private String m_strAfModel = null;

	/**
	 * Must equal "Subscription Product" or checkPDGAttribute throws at once.
	 */
	private String m_strAfReqType = null;
	private String m_strAnnCodeName = null;

	/**
	 * Long descriptions of the selected AFREGTYPE flags; checkMissingData runs one template pass
	 * for each element.
	 */
	private Vector m_afRegTypeVec = new Vector();

	/**
	 * AVAIL entities keyed by their GENAREASELECTION value, so later rows for the same area in
	 * this run reuse one entity instead of searching or creating again.
	 */
	private EANList m_availList = new EANList();
	/**
	 * Relator keys queued during generateData and linked in one batch at its end.
	 */
	private Vector m_vctReturnEntityKeys = new Vector();
	/**
	 * Entities already queued for an OP link, so each created entity gets at most one such
	 * relator.
	 */
	private EANList m_opList = new EANList();

	// ------------------------------------------------
	public String getVersion() {
		return "$Id: SWSubsProdInitialPDG.java,v 1.33 2008/11/13 18:28:41 devuser Exp $";
	}

	/**
	 * constructor for EANActionItem
	 */

	public SWSubsProdInitialPDG(EANMetaFoundation mf, SWSubsProdInitialPDG ai)
			throws MiddlewareRequestException {
		super(mf, ai);
	}

	/**
	 * constructor for registration
	 */

	public SWSubsProdInitialPDG(EANMetaFoundation mf, Database db,
			Profile prof, String key) throws SQLException, MiddlewareException,
			MiddlewareRequestException {
		super(mf, db, prof, key);
	}

	/**
	 * dump method
	 */

	public String dump(boolean dumpit) {
		StringBuffer dumpSB = new StringBuffer();

		dumpSB.append("SWSubsProdInitialPDG:" + getKey());
		dumpSB.append(":desc:" + getLongDescription());
		dumpSB.append(":purpose:" + getPurpose());
		dumpSB.append(":entitytype:" + getEntityType() + "/n");

		return (dumpSB.toString());
	}

	/**
	 * @see COM.ibm.eannounce.objects.PDGActionItem#getPurpose()
	 */
	public String getPurpose() {
		return "SWSubsProdInitialPDG";
	}

	/**
	 *    generateData
	 */
	protected void generateData(Database db, Profile prof, StringBuffer sbXML,
			String errMsg) throws SQLException, MiddlewareException,
			MiddlewareShutdownInProgressException, SBRException {
		try {
			// Each line of sbXML is one row with fields split by "|": parent ("TYPE-ID" or blank),
			// line number, entity code with optional ":" and attribute string, action words, and
			// the relator or extra text.
			StringTokenizer st = new StringTokenizer(sbXML.toString(), "\n");
			// Maps a row's line number, as a string, to the entity that row found or created, so a
			// later row can use it as its parent.
			Hashtable ldHTbl = new Hashtable();

			while (st.hasMoreTokens()) {
				String data = st.nextToken();

				StringTokenizer dataST = new StringTokenizer(data, "|");
				if (dataST.hasMoreTokens()) {
					// StringTokenizer skips empty fields, so the parent field must hold at least a
					// space for the else branch below to be reached.
					String strParent = dataST.nextToken().trim();
					int lineNum = Integer.parseInt(dataST.nextToken());

					EntityItem rowEiParent = null;

					if (strParent != null && strParent.length() > 0) {
						// A parent such as "OFDEVLPROJ-123" yields an EntityItem of that type with
						// ID 123, built without an entity group.
						StringTokenizer parentST = new StringTokenizer(strParent,
								"-");
						if (parentST.hasMoreTokens()) {
							String strPEType = parentST.nextToken();
							int intPEId = Integer.parseInt(parentST.nextToken());
							rowEiParent = new EntityItem(null, prof, strPEType,
									intPEId);
						}
					} else {
						rowEiParent = (EntityItem) ldHTbl.get(lineNum - 1 + "");
					}

					String strEntity = dataST.nextToken();

					String attributeStr = "";
					String entityCode = strEntity;
					// "AVAIL:A=1;B=2" splits into code "AVAIL" and attributes "A=1;B=2"; without a
					// colon the attribute string stays empty.
					int idx = strEntity.indexOf(":");
					if (idx > -1) {
						entityCode = strEntity.substring(0, idx);
						attributeStr = strEntity.substring(idx + 1);
					}

					String strAction = dataST.nextToken();
					String strRest = dataST.nextToken();

					String genAreaValue = "";
					// Takes the GENAREASELECTION value: "A=1;GENAREASELECTION=AREA1;B=2" is cut at
					// the first ";" to "GENAREASELECTION=AREA1", then the text after "=" gives
					// "AREA1".
					idx = attributeStr.indexOf("GENAREASELECTION");
					if (idx > -1) {
						genAreaValue = attributeStr.substring(idx);
						StringTokenizer idxST = new StringTokenizer(
								genAreaValue, ";");
						if (idxST.hasMoreTokens()) {
							genAreaValue = idxST.nextToken();
						}

						idxST = new StringTokenizer(genAreaValue, "=");
						if (idxST.hasMoreTokens()) {
							idxST.nextToken();
							genAreaValue = idxST.nextToken();
						}
					}

					EntityItem parentItem = null;
					// The action field can hold several words, such as find together with
					// linkParent or create, so each is tested by substring.
					idx = strAction.indexOf("find");
					if (idx > -1) {
						String queryName = (String) m_saiList.get(entityCode);
						// For AVAIL the per-area cache is checked first; only on a miss is the
						// search run, and its first hit is cached under the area.
						if (entityCode.equals("AVAIL")) { // need to check area
							if (genAreaValue.length() > 0) {
								parentItem = (EntityItem) m_availList
										.get(genAreaValue);
							}
							if (parentItem == null) {
								EntityItem[] eiAry = m_utility.dynaSearch(db,
										prof, m_eiPDG, queryName, entityCode,
										attributeStr);
								if (eiAry.length > 0) {
									parentItem = eiAry[0];
									m_availList.put(genAreaValue, parentItem);
								}
							}
						} else {
							// Other entity types always search; when several match, the first is
							// used.
							EntityItem[] eiAry = m_utility.dynaSearch(db, prof,
									m_eiPDG, queryName, entityCode,
									attributeStr);
							if (eiAry.length > 0) {
								parentItem = eiAry[0];
							}
						}
					}
					idx = strAction.indexOf("linkParent");
					// A found entity is recorded for this row, linked under the row's parent using
					// strRest, and updated with the row's attributes; the row then ends, so create
					// runs only when find found nothing or no linkParent was asked.
					if (idx > -1 && parentItem != null) {
						ldHTbl.put(lineNum + "", parentItem);
						EntityItem[] Ents = new EntityItem[1];
						Ents[0] = parentItem;

						if (rowEiParent != null) {
							m_utility.linkEntities(db, prof, rowEiParent, Ents,
									strRest);
							OPICMList pdhXmlAttrib = m_utility
									.getAttributeListForUpdate(parentItem
											.getEntityType(), attributeStr);

							m_utility.updateAttribute(db, prof, parentItem,
									pdhXmlAttrib);
							parentItem = null;
						}
						continue;
					}

					// Reached for create actions when linkParent did not already finish the row.
					idx = strAction.indexOf("create");
					if (idx > -1) {
						OPICMList pdhXmlAttrib = m_utility
								.getAttributeListForCreate(entityCode,
										attributeStr, strRest);

						String strFollowOn = "";
						String linkRest = strRest;
						// strRest may carry a "[" suffix; only the part before it keys m_caiList
						// and names the link, while getAttributeListForCreate received the full
						// text.
						idx = strRest.indexOf("[");
						if (idx > -1) {
							linkRest = strRest.substring(0, idx);
						}
						String rstKey = (String) m_caiList.get(linkRest);

						// Rows without a parent are created under the offering project entity that
						// executeAction loads.
						if (rowEiParent == null) {
							rowEiParent = m_eiOFPROJ;
						}
						EntityItem ei = m_utility.createEntityByRST(db, prof,
								rowEiParent, pdhXmlAttrib, rstKey, linkRest,
								entityCode);
						// Checks the created entity, with the row text in the message.
						db.test(ei != null, " ei is null for: " + data);

						// Stored so a following row with a blank parent is created under this
						// entity.
						ldHTbl.put(lineNum + "", ei);

						// A new AVAIL is cached by area so later find rows for that area reuse it.
						if (entityCode.equals("AVAIL") && genAreaValue.length() > 0) {
							m_availList.put(genAreaValue, ei);
						}

						// "create;linkOP_ABC;x" gives strOP "linkOP_ABC" and relator key "ABC",
						// queued from the offering project to the new entity.
						idx = strAction.indexOf("linkOP");
						if (idx > -1) {
							String strOP = strAction.substring(idx);
							idx = strOP.indexOf(";");
							if (idx > -1) {
								strOP = strOP.substring(0, idx);
							}
							idx = strOP.indexOf("_");
							if (idx > -1) {
								String origKey = strOP.substring(idx + 1);
								if (m_opList.get(ei) == null) {
									m_vctReturnEntityKeys.addElement(new ReturnRelatorKey(
											origKey, -1, m_eiOFPROJ
													.getEntityType(),
											m_eiOFPROJ.getEntityID(), ei
													.getEntityType(), ei
													.getEntityID(), true));

									m_opList.put(ei);

								}
							}
						}

					}

				}
			}

			// Writes all queued OP links after the rows and empties the queue, so the next
			// registration type pass does not link them again.
			if (m_vctReturnEntityKeys.size() > 0) {
				m_utility.link(db, prof, m_vctReturnEntityKeys);
				m_vctReturnEntityKeys.removeAllElements();
			}

		} catch (SBRException sbrx) {
			// Links queued before the failure are still written before the exception is rethrown.
			if (m_vctReturnEntityKeys.size() > 0) {
				m_utility.link(db, prof, m_vctReturnEntityKeys);
			}
			throw sbrx;
		}

	}

	/**
	 * check missing data
	 */
	protected StringBuffer checkMissingData(Database db, Profile prof,
			boolean isGenerateData) throws SQLException, MiddlewareException,
			MiddlewareShutdownInProgressException, SBRException {
		StringBuffer errMsg = new StringBuffer();
		// Present only when checkDataAvailability found exactly one base offering.
		EntityItem baseEI = (EntityItem) m_eiList.get("BASE");
		db.test(baseEI != null, " Base Commercial Offering is null");

		String optFeatIDAbr = m_utility.getOptFeatIDAbr(m_strAfOptFeature);

		// One extract definition is built once and reused by every registration type pass.
		ExtractActionItem xai = new ExtractActionItem(null, db, prof,
				"EXTCOMMERCIALOF2");
		TestPDG tpdg = null;

		for (int i = 0; i < m_afRegTypeVec.size(); i++) {
			String strRegType = (String) m_afRegTypeVec.elementAt(i);

			String templateName = "PDGtemplates/SubsProdInitial.txt";
			// Grp2Grp uses _2 unless billing is NOBILLING, which keeps the default; other types
			// choose by billing template, e.g. IASP147 gives _4, and unlisted templates use the
			// default file.
			if (strRegType.equals("Grp2Grp")) {
				if (!m_strAfBillingTemplate.equals("NOBILLING")) {
					templateName = "PDGtemplates/SubsProdInitial_2.txt";
				}
			} else if (m_strAfBillingTemplate.equals("IASP003")	
					|| (m_strAfBillingTemplate.equals("IASP141")
					|| (m_strAfBillingTemplate.equals("IASP108V2")))) {
				templateName = "PDGtemplates/SubsProdInitial_1.txt";
			} else if (m_strAfBillingTemplate.equals("IASP096") 
					|| (m_strAfBillingTemplate.equals("IASP098"))) {
				templateName = "PDGtemplates/SubsProdInitial_3.txt";
			} else if (m_strAfBillingTemplate.equals("IASP147")) {
				templateName = "PDGtemplates/SubsProdInitial_4.txt";
			} 

			// Each pass records its template file in the activity XML.
			m_sbActivities.append("<TEMPLATEFILE>" + templateName
					+ "</TEMPLATEFILE>\n");

			// Values handed to TestPDG for filling the template for this registration type.
			OPICMList initList = new OPICMList();
			initList.put("PDG", m_eiPDG);
			initList.put("REGTYPE", strRegType);
			initList.put("REG", m_utility.getRegTypeAbr(strRegType));

			initList.put("OFID", optFeatIDAbr); // add opt feature id
			initList.put("GEOIND", "GENAREASELECTION"); // add geo indicator
			prof = m_utility.setProfValOnEffOn(db, prof);

			tpdg = new TestPDG(db, prof, baseEI, initList, xai, templateName);

			// The missing-entities text is in the row format that generateData parses.
			StringBuffer sbMissing = tpdg.getMissingEntities();
			tpdg = null;
			initList = null;

			// Only executeAction asks for generation; viewMissing passes false and just reports.
			if (isGenerateData) {
				generateData(db, prof, sbMissing, "");
			}
			// Missing text from all passes is joined; an empty result means nothing was missing.
			errMsg.append(sbMissing.toString());
		}

		// No selected registration type means no passes ran, so this message is the whole result.
		if (m_afRegTypeVec.size() <= 0) {
			errMsg.append("Registration Type not selected");
		}

		return errMsg;
	}

	/**
	 * checkPDGAttribute
	 */

	protected void checkPDGAttribute(Database db, Profile prof,
			EntityItem eiPDG) throws SQLException, MiddlewareRequestException,
			MiddlewareException, SBRException,
			MiddlewareShutdownInProgressException {

		// Each attribute gives a trimmed text value, the first selected flag's description for
		// single or status flags, or all selected descriptions for multi flags.
		for (int ii = 0; ii < eiPDG.getAttributeCount(); ii++) {
			EANAttribute att = eiPDG.getAttribute(ii);
			String value = "";
			String flagValue = "";
			Vector valVct = new Vector();
			Vector codeVct = new Vector();

			// single and text attribute
			if (att instanceof EANTextAttribute) {
				value = (String) att.get();
				value = value.trim();
			} else if (att instanceof EANFlagAttribute) {
				if (att instanceof SingleFlagAttribute
						|| att instanceof StatusAttribute) {
					MetaFlag[] mfArray = (MetaFlag[]) att.get();
					// Only the first selected flag counts for a single or status flag.
					for (int jj = 0; jj < mfArray.length; jj++) {
						if (mfArray[jj].isSelected()) {
							flagValue = mfArray[jj].getLongDescription().trim();
							break;
						}
					}

				} else if (att instanceof MultiFlagAttribute) {
					MetaFlag[] mfArray = (MetaFlag[]) att.get();
					for (int jj = 0; jj < mfArray.length; jj++) {
						if (mfArray[jj].isSelected()) {
							valVct.addElement(mfArray[jj].getLongDescription()
									.trim());
							codeVct
									.addElement(mfArray[jj].getFlagCode()
											.trim());
						}
					}
				}
			}

			// Attributes are matched by key; text keys read value, flag keys read flagValue or
			// valVct, so a key of the other kind leaves the field empty.
			if (att.getKey().equals("AFSWSUBSREQUESTTYPE")) {
				m_strAfReqType = flagValue;
			} else if (att.getKey().equals("OPTFEATUREID")) {
				// Format problems are collected in m_SBREx rather than thrown.
				m_SBREx = m_utility.checkOptFeatureIDFormat(value, 1, true,
						m_SBREx);	
				m_strAfOptFeature = value;
			} else if (att.getKey().equals("MACHTYPE")) {
				m_strAfMachType = value;
			} else if (att.getKey().equals("MODEL")) {
				m_strAfModel = value;
			} else if (att.getKey().equals("OSLEVEL")) {

				// do nothing
			} else if (att.getKey().equals("AFBILLINGTEMPLATE")) {
				m_strAfBillingTemplate = flagValue;
			} else if (att.getKey().equals("AFMTM")) {
				// do nothing
			} else if (att.getKey().equals("AFREGTYPE")) {
				// Replaces the vector outright, so the selection is exactly the current flags.
				m_afRegTypeVec = valVct;
			} else if (att.getKey().equals("GENAREASELECTION")) {
				// Selected areas are checked for overlap; errors are collected, not thrown.
				m_SBREx = m_utility.checkGenAreaOverlap(valVct, m_SBREx);
			} else if (att.getKey().equals("ANNCODENAME")) {
				m_strAnnCodeName = flagValue;
			}
		}

		// Throws at once rather than collecting into m_SBREx, so no further checks run for a wrong
		// or missing request type.
		if (!"Subscription Product".equals(m_strAfReqType)) {
			SBRException sbrex = new SBRException();
			sbrex.add(" Request Type:"
					+ m_strAfReqType
					+ ". This action item is for SW Subscription Product Request.");
			throw sbrex;
		}

		// Empty when no ANNCODENAME flag is selected; the error is collected so the other checks
		// still report.
		if (m_strAnnCodeName == null || m_strAnnCodeName.length() <= 0) {
			m_SBREx.add("ANNCODENAME is required.");
		}
	}

	/*
	 * resetVariables
	 */
	protected void resetVariables() {

		// Puts every field back to its default so a reused action item carries nothing from an
		// earlier run, including the BASE entry in m_eiList; m_eiOFPROJ and m_SBREx are not
		// touched here.
		m_strAfOptFeature = "s00";
		m_strAfBillingTemplate = null;
		m_strAfMachType = null;
		m_strAfModel = null;
		m_strAfReqType = null;
		m_strAnnCodeName = null;
		m_afRegTypeVec = new Vector();

		m_availList = new EANList();
		m_eiList = new EANList();

		m_vctReturnEntityKeys = new Vector();

		m_opList = new EANList();
	}

	/**
	 * viewMissing
	 */
	public byte[] viewMissing(Database db, Profile prof) throws SQLException,
			MiddlewareException,
			MiddlewareShutdownInProgressException, SBRException {

		db.debug(3, " SWSubsProdInitialPDG executeAction method");

		// A fresh error collector is set before any check adds to it.
		m_SBREx = new SBRException();
		String retStr = "";

		resetVariables();

		// Returns the message as bytes instead of throwing.
		if (m_eiPDG == null) {
			retStr = "PDG entity is null";
			return retStr.getBytes();
		}

		prof = m_utility.setProfValOnEffOn(db, prof);

		// Reloads the PDG through the EXTAFIRMT4 extract and replaces m_eiPDG with the loaded
		// item, so its attributes are present for the checks.
		ExtractActionItem extractAI = new ExtractActionItem(null, db, prof,
				"EXTAFIRMT4");
		EntityList list = EntityList.getEntityList(db, prof, extractAI,
				new EntityItem[] { m_eiPDG });
		m_eiPDG = list.getParentEntityGroup().getEntityItem(m_eiPDG.getKey());

		checkPDGAttribute(db, prof, m_eiPDG);

		checkDataAvailability(db, prof, m_eiPDG);

		// Collected errors are saved as Error status and thrown, so missing data is never checked
		// on a bad request.
		if (m_SBREx.getErrorCount() > 0) {
			m_utility.savePDGStatusXML(db, prof, m_eiPDG, "Error ", m_SBREx
					.toString(), getLongDescription());
			throw m_SBREx;
		}

		m_sbActivities = new StringBuffer();
		// create PDGACTTIONITEM tag
		m_sbActivities.append("<PDGACTTIONITEM>" + getLongDescription()
				+ "</PDGACTTIONITEM>");

		retStr = checkMissingData(db, prof, false).toString();

		// append view XML
		if (retStr.length() <= 0) {
			retStr = "Generating data is complete";
		}
		m_sbActivities.append(m_utility.getViewXMLString(retStr));

		// save views
		m_utility.savePDGViewXML(db, prof, m_eiPDG, m_sbActivities.toString());
		m_utility.savePDGStatusXML(db, prof, m_eiPDG, "Passed ", "",
				getLongDescription());

		// getBytes uses the platform default character set.
		return retStr.getBytes();
	}

	/**
	 * executeAction 
	 */

	public void executeAction(Database db, Profile prof) throws SQLException,
			MiddlewareException,
			MiddlewareShutdownInProgressException, SBRException {

		String retStr = "";

		try {
			db.debug(3, " SWSubsProdInitialPDG executeAction method");
			m_SBREx = new SBRException();
			resetVariables();

			if (m_eiPDG == null) {
				// Ends quietly, with no status saved.
				System.out.println("PDG entity is null");
				return;
			}

			prof = m_utility.setProfValOnEffOn(db, prof);

			// Status moves from Submitted to Running, then to Complete or Error.
			m_utility.savePDGStatusXML(db, prof, m_eiPDG, "Submitted ", "",
					getLongDescription());

			ExtractActionItem extractAI = new ExtractActionItem(null, db, prof,
					"EXTAFIRMT4");
			EntityList list = EntityList.getEntityList(db, prof, extractAI,
					new EntityItem[] { m_eiPDG });
			m_eiPDG = list.getParentEntityGroup()
					.getEntityItem(m_eiPDG.getKey());

			// The first OFDEVLPROJ item from the extract becomes the default parent and the source
			// of OP links.
			EntityGroup eg = list.getEntityGroup("OFDEVLPROJ");
			if (eg != null) {
				if (eg.getEntityItemCount() > 0) {
					m_eiOFPROJ = eg.getEntityItem(0);
				}
			}
			db.test(m_eiOFPROJ != null, "Offering Project entity is null");

			checkPDGAttribute(db, prof, m_eiPDG);

			checkDataAvailability(db, prof, m_eiPDG);

			if (m_SBREx.getErrorCount() > 0) {
				m_utility.savePDGStatusXML(db, prof, m_eiPDG, "Error ",
						m_SBREx.toString(), getLongDescription());
				throw m_SBREx;
			}

			m_utility.savePDGStatusXML(db, prof, m_eiPDG, "Running ", "",
					getLongDescription());

			// Cleared so getActivities reports only what this run generated.
			m_utility.resetActivities();

			m_sbActivities = new StringBuffer();
			// create PDGACTTIONITEM tag
			m_sbActivities.append("<PDGACTTIONITEM>" + getLongDescription()
					+ "</PDGACTTIONITEM>");

			retStr = checkMissingData(db, prof, true).toString();

			m_sbActivities.append(m_utility.getActivities().toString());

			m_utility.savePDGStatusXML(db, prof, m_eiPDG, "Complete ",
					m_sbActivities.toString(), getLongDescription());

		} catch (SBRException sbrx) {
			
			// Every SBRException, including m_SBREx from the check above, is saved as Error status
			// and rethrown, so that case saves Error twice.
			m_utility.savePDGStatusXML(db, prof, m_eiPDG, "Error ", sbrx
					.toString(), getLongDescription());
			throw sbrx;
		}

		// Outside the try: when nothing was missing, this ends with an exception after Complete
		// was already saved.
		if (retStr.length() <= 0) {
			m_SBREx
					.add("Generating data is complete.  No data created during this run.");
			throw m_SBREx;
		}

	}

	/**
	 * updatePdhMeta
	 */

	protected boolean updatePdhMeta(Database db, boolean flag)
			throws MiddlewareException {

		// Always returns true and does no database work.
		return true;
	}

	/**
	 * check exist data
	 */
	protected void checkDataAvailability(Database db, Profile prof,
			EntityItem eiPDG) throws SQLException, MiddlewareException,
			MiddlewareShutdownInProgressException, SBRException {

		// verify Base COMMERCIALOF
		StringBuffer searchAtts = new StringBuffer();
		// Fixed category, subcategory and group codes plus the request's machine type, model and
		// option feature select the base offering.
		searchAtts.append("map_COFCAT=" + "101" + ";");
		searchAtts.append("map_COFSUBCAT=" + "218" + ";");
		searchAtts.append("map_COFGRP=" + "300" + ";");
		searchAtts.append("map_MACHTYPE=" + m_strAfMachType + ";");
		searchAtts.append("map_MODEL=" + m_strAfModel + ";");
		searchAtts.append("map_OPTFEATUREID=" + m_strAfOptFeature);

		String queryName = (String) m_saiList.get("COMMERCIALOF");
		EntityItem[] eiAry = m_utility.dynaSearch(db, prof, m_eiPDG, queryName,
				"COMMERCIALOF", searchAtts.toString());

		// Zero or several matches add errors; only exactly one is stored as BASE.
		if (eiAry.length <= 0) {
			m_SBREx.add("The Base Commercial Offering must be created before Initial Commercial Offering.");

		} else if (eiAry.length > 1) {
			m_SBREx.add("There are " + eiAry.length
					+ " existing Base COMMERCIALOF "
					+ "for the same machinetype and model.");
		} else {
			m_eiList.put("BASE", eiAry[0]);

			// BillingTemplate must be the same
			EANAttribute att = eiAry[0].getAttribute("BILLINGTEMPLATE");
			if (att != null && att instanceof EANFlagAttribute) {
				MetaFlag[] mfArray = (MetaFlag[]) att.get();
				for (int jj = 0; jj < mfArray.length; jj++) {
					if (mfArray[jj].isSelected()) {
						String cofValue = mfArray[jj].getLongDescription()
								.trim();
						if (!cofValue.equals(m_strAfBillingTemplate)) {
								m_SBREx
										.add(" Billing Template on the request must match Billing Template on the Base COMMERCIALOF "
												+ cofValue);
						}
						break;
					}
				}
			}
		}
	}
}
