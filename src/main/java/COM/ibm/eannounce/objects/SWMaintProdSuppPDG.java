/*
 * Runs a product data generation action for a software maintenance product request. It reads the
 * request entity's attributes, finds exactly one base commercial offering and one supported
 * offering for each entry of the supported-product list, then asks a template comparison which
 * entities are missing for each supported entry. viewMissing only reports that missing list, while
 * executeAction also passes each entry's missing lines to generateData, which finds or creates
 * entities, links them to parents and queues relators to the offering project. Both entry points
 * call resetVariables, checkPDGAttribute and checkDataAvailability in that order before
 * checkMissingData, because the later steps read the fields and the BASE and per-entry keys those
 * steps fill. Validation errors collect in m_SBREx and stop the run before any data is generated.
 */
package COM.ibm.eannounce.objects;

import COM.ibm.opicmpdh.middleware.Database;
import COM.ibm.opicmpdh.middleware.MiddlewareException;
import COM.ibm.opicmpdh.middleware.MiddlewareRequestException;
import COM.ibm.opicmpdh.middleware.MiddlewareShutdownInProgressException;
import COM.ibm.opicmpdh.middleware.Profile;
import COM.ibm.opicmpdh.middleware.ReturnRelatorKey;
import COM.ibm.opicmpdh.transactions.OPICMList;

import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Action item for a SW Maintenance Product request. It looks up the base
 * commercial offering and the supported commercial offerings listed in AFMTM,
 * reports the entities missing from the template and, when executed, creates
 * and links them.
 */

public class SWMaintProdSuppPDG extends PDGActionItem {

	static final long serialVersionUID = 20011106L;

	@Override
	public String getVersion() {
		return new String("$Id: SWMaintProdSuppPDG.java,v 1.27 2008/11/13 18:28:40 jdoe Exp $");
	}

	/**
	 * Keeps this value when the request has no OPTFEATUREID attribute, and resetVariables restores
	 * the same value; checkDataAvailability puts it into the base offering search.
	 */
	private String m_strAfOptFeature = "m00"; // feature id from OPTFEATUREID

	/**
	 * m_afSuppProdVec supported machine type-model entries split from the AFMTM long text
	 */

	private Vector m_afSuppProdVec = new Vector();

	/**
	 * m_strAfMachType machine type from the PDG
	 */
	private String m_strAfMachType = null;

	/**
	 * m_strAfModel model from the PDG
	 */
	private String m_strAfModel = null;

	/**
	 * m_strAfReqType request type from AFSWMAINTREQUESTTYPE
	 */
	private String m_strAfReqType = null;

	/**
	 * m_strAnnCodeName announcement code name
	 */
	private String m_strAnnCodeName = null;

	/**
	 * m_availList list of avail entityItems
	 */
	private EANList m_availList = new EANList();

	/**
	 * m_vctReturnEntityKeys relators to link to the offering project
	 */

	private Vector m_vctReturnEntityKeys = new Vector();

	/**
	 * m_opList list of op entityItems
	 */
	private EANList m_opList = new EANList();

	/**
	 *
	 * @param _m
	 * @param _pdg
	 * @throws MiddlewareRequestException
	 */
	public SWMaintProdSuppPDG(EANMetaFoundation _m, SWMaintProdSuppPDG _pdg)
	        throws MiddlewareRequestException {
		// Passes both arguments straight to the superclass; none of this class's fields are taken
		// from _pdg, so they keep their initializer values.
		super(_m, _pdg);
	}

	/**
	 * SWMaintProdSuppPDG constructor
	 *
	 * @param _db
	 * @param _prof
	 * @param _strActionItemKey
	 * @throws java.sql.SQLException
	 * @throws COM.ibm.opicmpdh.middleware.MiddlewareException
	 * @throws COM.ibm.opicmpdh.middleware.MiddlewareRequestException
	 */
	public SWMaintProdSuppPDG(EANMetaFoundation _m, Database _db, Profile _prof, String _strActionItemKey)
	        throws java.sql.SQLException, MiddlewareException, MiddlewareRequestException {
		// Passes everything to the superclass; the fields declared here keep their initializer
		// values until checkPDGAttribute fills them.
		super(_m, _db, _prof, _strActionItemKey);
	}

	/**
	 * dump
	 *
	 * @return String
	 */
	@Override
	public String dump(boolean _b) {
		// Builds a single summary string from the key, long description, purpose and entity type,
		// each after a colon-separated label.
		final StringBuffer strbResult = new StringBuffer();

		strbResult.append("SWMaintProdSuppPDG:" + getKey() + ":desc:" + getLongDescription());

		strbResult.append(":purpose:" + getPurpose());

		strbResult.append(":entitytype:" + getEntityType() + "/n");
		return new String(strbResult);

	}

	/**
	 * get the Purpose
	 *
	 * @return String Purpose
	 */
	@Override
	public String getPurpose() {
		return "SWMaintProdSuppPDG";
	}

	/**
	 * generateData creates and links the entities described by the missing data lines
	 *
	 * @param _db
	 * @param _prof
	 * @param _sbrd
	 * @param _strEntry
	 * @throws java.sql.SQLException
	 * @throws COM.ibm.opicmpdh.middleware.MiddlewareException
	 * @throws COM.ibm.opicmpdh.middleware.MiddlewareShutdownInProgressException
	 * @throws COM.ibm.eannounce.objects.SBRException
	 */
	@Override
	protected void generateData(Database _db, Profile _prof, StringBuffer _sbrd, String _strEntry)
	        throws java.sql.SQLException, MiddlewareException, MiddlewareShutdownInProgressException, SBRException {
		try {
			// Each line of _sbrd is one template instruction whose fields are separated by '|':
			// parent, sub-line number, entity type with an optional ':where' clause, operation
			// text and relator type. Entities found or created are recorded in htLabel_EI under
			// their sub-line number, so a later line with a blank parent can attach to the entity
			// of the line numbered one less.
			final StringTokenizer stkLines = new StringTokenizer(_sbrd.toString(), "\n");
			final Hashtable htLabel_EI = new Hashtable();
			while (stkLines.hasMoreTokens()) {
				final String strLine = stkLines.nextToken();
				final StringTokenizer stk = new StringTokenizer(strLine, "|");
				EntityItem eiParent = null;
				// StringTokenizer skips empty tokens, so an empty line is ignored; a line with
				// fewer than five fields makes a later nextToken call throw
				// NoSuchElementException, and a non-numeric sub-line throws NumberFormatException.
				if (stk.hasMoreTokens()) {
					final String strParent = stk.nextToken().trim();
					final int iSubLine = Integer.parseInt(stk.nextToken());
					// A parent written as TYPE-ID, such as COMMERCIALOF-42, becomes an item of
					// type COMMERCIALOF with id 42, built without an entity group.
					if (strParent != null && strParent.length() > 0) {
						final StringTokenizer stkParent = new StringTokenizer(strParent, "-");
						if (stkParent.hasMoreTokens()) {
							final String strEType = stkParent.nextToken();
							final int iEntityID = Integer.parseInt(stkParent.nextToken());
							eiParent = new EntityItem(null, _prof, strEType, iEntityID);
						}
					} else {
						eiParent = (EntityItem) htLabel_EI.get(iSubLine - 1 + "");
					}
					final String strEntitytype_Where = stk.nextToken();
					final String strEntityType;
					String strWhere;
					// Text after the first colon is the where clause handed to searches and
					// attribute builders; with no colon the where clause is empty.
					final int iEntityColon = strEntitytype_Where.indexOf(":");
					if (iEntityColon > -1) {
						strEntityType = strEntitytype_Where.substring(0, iEntityColon);
						strWhere = strEntitytype_Where.substring(iEntityColon + 1);

					} else {
						strEntityType = strEntitytype_Where;
						strWhere = "";
					}
					final String strOperationWithValue = stk.nextToken();
					final String strRelatorType = stk.nextToken();
					// Extracts the GENAREASELECTION value: for 'map_GENAREASELECTION=X;map_Y=Z'
					// the text from GENAREASELECTION is cut at the first ';' and split on '=',
					// giving X. That value is the cache key for AVAIL entities.
					final int i_gaselec = strWhere.indexOf("GENAREASELECTION");
					String strGenAreaSelection = "";
					if (i_gaselec > -1) {
						strGenAreaSelection = strWhere.substring(i_gaselec);
						final StringTokenizer stk1 = new StringTokenizer(strGenAreaSelection, ";");
						if (stk1.hasMoreTokens()) {
							strGenAreaSelection = stk1.nextToken();
						}
						final StringTokenizer stk2 = new StringTokenizer(strGenAreaSelection, "=");
						if (stk2.hasMoreTokens()) {
							stk2.nextToken();
							strGenAreaSelection = stk2.nextToken();
						}
					}
					EntityItem eiCurrent = null;
					// The operation text is matched with indexOf, so one line can combine find
					// with linkParent or create; linkParent acts only when an entity was found,
					// otherwise a create in the same text takes over.
					final int iFind = strOperationWithValue.indexOf("find");
					if (iFind > -1) {
						final String strStoredEType = (String) m_saiList.get(strEntityType);
						// AVAIL lookups are cached in m_availList per area value, so every
						// supported entry sharing an area reuses one AVAIL within a run; with no
						// area value the first search result is cached under the empty area key.
						if (strEntityType.equals("AVAIL")) {
							if (strGenAreaSelection.length() > 0) {
								eiCurrent = (EntityItem) m_availList.get(strGenAreaSelection);
							}
							if (eiCurrent == null) {
								// Only the first search hit is used; any further matches are
								// ignored.
								final EntityItem eia[] = m_utility.dynaSearch(_db, _prof, m_eiPDG, strStoredEType, strEntityType, strWhere);
								if (eia.length > 0) {
									eiCurrent = eia[0];
									m_availList.put(strGenAreaSelection, eiCurrent);
								}
							}
						} else if (strEntityType.equals("COMMERCIALOF")) {
							// For COMMERCIALOF the key is the _strEntry argument, which
							// checkMissingData fills with the AFMTM entry string. That is the key
							// under which checkDataAvailability stored the supported offering.
							eiCurrent = (EntityItem) m_eiList.get(_strEntry);
						} else {
							final EntityItem eia[] = m_utility.dynaSearch(_db, _prof, m_eiPDG, strStoredEType, strEntityType, strWhere);
							if (eia.length > 0) {
								eiCurrent = eia[0];
							}
						}
					}
					final int iLinkParent = strOperationWithValue.indexOf("linkParent");
					// The found entity is recorded for later child lines before linking; when a
					// parent exists it is linked by the given relator type and then updated with
					// attributes built from the where clause.
					if (iLinkParent > -1 && eiCurrent != null) {
						htLabel_EI.put(iSubLine + "", eiCurrent);
						final EntityItem aeiCurrent[] = { eiCurrent };
						if (eiParent != null) {
							m_utility.linkEntities(_db, _prof, eiParent, aeiCurrent, strRelatorType);
							final OPICMList attlist = m_utility.getAttributeListForUpdate(eiCurrent.getEntityType(), strWhere);
							m_utility.updateAttribute(_db, _prof, eiCurrent, attlist);
							eiCurrent = null;
						}

					} else if (strOperationWithValue.indexOf("create") > -1) {
						final OPICMList attlist = m_utility.getAttributeListForCreate(strEntityType, strWhere, strRelatorType);
						final String strTemp = "";
						String strRelTypeC = "";
						// A relator type may carry a bracketed suffix, so 'REL[x]' becomes 'REL',
						// the key looked up in m_caiList; the full string still goes to the
						// attribute builder.
						final int r = strRelatorType.indexOf("[");
						if (r > -1) {
							strRelTypeC = strRelatorType.substring(0, r);
						} else {
							strRelTypeC = strRelatorType;
						}
						final String strStoredRType = (String) m_caiList.get(strRelTypeC);

						// A create with no parent attaches to the offering project, which
						// executeAction sets before generation starts.
						if (eiParent == null) {
							eiParent = m_eiOFPROJ;
						}
						eiCurrent = m_utility.createEntityByRST(_db, _prof, eiParent, attlist, strStoredRType, strRelTypeC, strEntityType);
						// Stops the run through the database test helper if creation returned
						// null, naming the template line that failed.
						_db.test(eiCurrent != null, " ei is null for: " + strLine);
						htLabel_EI.put(iSubLine + "", eiCurrent);
						// A newly created AVAIL joins the cache so later lines for the same area
						// find it instead of creating another.
						if (strEntityType.equals("AVAIL") && strGenAreaSelection.length() > 0) {
							m_availList.put(strGenAreaSelection, eiCurrent);

						}
						// For 'linkOP_ABC;x' the text from linkOP up to the next ';' is kept and
						// everything after its first '_' becomes the relator key, here 'ABC'. An
						// entity already in m_opList is not queued again, so repeated lines do not
						// queue duplicate relators.
						final int iop = strOperationWithValue.indexOf("linkOP");
						if (iop > -1) {
							String strOPKey = strOperationWithValue.substring(iop);
							final int colonOP = strOPKey.indexOf(";");
							if (colonOP > -1) {
								strOPKey = strOPKey.substring(0, colonOP);
							}

							final int equalOP = strOPKey.indexOf("_");
							if (equalOP > -1) {
								strOPKey = strOPKey.substring(equalOP + 1);
								if (m_opList.get(eiCurrent) == null) {
									m_vctReturnEntityKeys.addElement(new ReturnRelatorKey(strOPKey, -1, m_eiOFPROJ.getEntityType(), m_eiOFPROJ.getEntityID(),
									        eiCurrent.getEntityType(), eiCurrent.getEntityID(), true));
									m_opList.put(eiCurrent);
								}
							}
						}
					}
				}
			}
			// link the collected relators to the offering project
			if (m_vctReturnEntityKeys.size() > 0) {
				// Linking in one batch per call and then emptying the queue means the next
				// supported entry's call starts with no leftover relators.
				m_utility.link(_db, _prof, m_vctReturnEntityKeys);
				m_vctReturnEntityKeys.removeAllElements();
			}
		} catch (final SBRException x) {
			// link the collected relators to the offering project
			if (m_vctReturnEntityKeys.size() > 0) {
				// On a rule failure the relators queued so far are still linked before the
				// exception is passed on, so entities already created keep their tie to the
				// offering project; other exception types propagate without this link.
				m_utility.link(_db, _prof, m_vctReturnEntityKeys);
			}
			throw x;
		}

	}

	/**
	 * checkMissingData gets missing entities and returns it
	 *
	 * @param _db
	 * @param _prof
	 * @param _bGeneratData
	 * @return the missing entities of all supported products
	 * @throws java.sql.SQLException
	 * @throws COM.ibm.opicmpdh.middleware.MiddlewareException
	 * @throws COM.ibm.opicmpdh.middleware.MiddlewareShutdownInProgressException
	 * @throws COM.ibm.eannounce.objects.SBRException
	 */
	@Override
	protected StringBuffer checkMissingData(Database _db, Profile _prof, boolean _bGeneratData)
	        throws java.sql.SQLException, MiddlewareException, MiddlewareShutdownInProgressException, SBRException {

		// Requires the BASE offering stored by checkDataAvailability; _db.test stops the run when
		// it is absent.
		final StringBuffer sbrdAllMissingMTMs = new StringBuffer();
		final EntityItem eiBaseCountry = (EntityItem) m_eiList.get("BASE");
		_db.test(eiBaseCountry != null, " Base Commercial Offering is null");
		final String strTemplate = "PDGtemplates/MaintProdSupp.txt";
		m_sbActivities.append("<TEMPLATEFILE>" + strTemplate + "</TEMPLATEFILE>\n");
		// One extract definition is shared by every template check in the loop.
		final ExtractActionItem xai = new ExtractActionItem(null, _db, _prof, "EXTCOMMERCIALOF2");
		for (int i = 0; i < m_afSuppProdVec.size(); i++) {
			final String strEntry = (String) m_afSuppProdVec.elementAt(i);
			final OPICMList prvList = new OPICMList();
			prvList.put("PDG", m_eiPDG);
			// The machine type is the first four characters and the model everything from index 5,
			// so for '1234-ABC' the character at index 4 is skipped and the model is 'ABC'.
			prvList.put("SUPPMACHTYPE", strEntry.substring(0, 4));
			prvList.put("SUPPMODEL", strEntry.substring(5));
			prvList.put("GEOIND", "GENAREASELECTION");
			// The profile is refreshed on each pass and the new one is used for both the template
			// check and generation.
			_prof = m_utility.setProfValOnEffOn(_db, _prof);
			// TestPDG compares the template against existing data rooted at the base offering
			// using these values and returns the missing lines in the '|' format that generateData
			// parses.
			final TestPDG tpdg = new TestPDG(_db, _prof, eiBaseCountry, prvList, xai, strTemplate);
			final StringBuffer sbrdMissingMTMs = tpdg.getMissingEntities();
			// generate the data
			if (_bGeneratData) {
				// strEntry is the key under which checkDataAvailability stored this entry's
				// supported offering, which generateData reads for COMMERCIALOF finds.
				generateData(_db, _prof, sbrdMissingMTMs, strEntry);

			}
			// Missing lines are kept in the report even after generation, so executeAction can
			// tell whether anything was missing.
			sbrdAllMissingMTMs.append(sbrdMissingMTMs.toString());
		}
		return sbrdAllMissingMTMs;
	}

	/**
	 * checkPDGAttribute checks values of the PDG attributes
	 *
	 * @param _db
	 * @param _prof
	 * @param _eiPDG
	 * @throws java.sql.SQLException
	 * @throws COM.ibm.opicmpdh.middleware.MiddlewareRequestException
	 * @throws COM.ibm.opicmpdh.middleware.MiddlewareException
	 * @throws COM.ibm.eannounce.objects.SBRException
	 * @throws COM.ibm.opicmpdh.middleware.MiddlewareShutdownInProgressException
	 */
	@Override
	protected void checkPDGAttribute(Database _db, Profile _prof, EntityItem _eiPDG)
	        throws java.sql.SQLException, MiddlewareRequestException, MiddlewareException, SBRException, MiddlewareShutdownInProgressException {
		// Text attributes give a trimmed string, single flag and status attributes give the
		// description of the first selected flag, and multi-flag attributes collect every selected
		// description; each key below then reads whichever of these applies, and other keys are
		// ignored.
		for (int i = 0; i < _eiPDG.getAttributeCount(); i++) {
			final EANAttribute attr = _eiPDG.getAttribute(i);
			String strTextValue = "";
			String strDescription = "";
			Vector vct = new Vector();
			if (attr instanceof EANTextAttribute) {
				final Object o = attr.get();
				strTextValue = ((String) o).trim();
			} else if (attr instanceof EANFlagAttribute) {
				if (attr instanceof SingleFlagAttribute || attr instanceof StatusAttribute) {
					final Object o = attr.get();
					final MetaFlag flg[] = (MetaFlag[]) o;
					for (int x = 0; x < flg.length; x++) {
						if (flg[x].isSelected()) {
							strDescription = (flg[x].getLongDescription().trim());
							break;
						}
					}
				} else if (attr instanceof MultiFlagAttribute) {
					final Object o = attr.get();
					final MetaFlag flg[] = (MetaFlag[]) o;
					for (int y = 0; y < flg.length; y++) {
						if (flg[y].isSelected()) {
							vct.addElement(flg[y].getLongDescription().trim());
						}
					}
				}
			}

			if (attr.getKey().equals("AFSWMAINTREQUESTTYPE")) {
				m_strAfReqType = strDescription;
			} else if (attr.getKey().equals("OPTFEATUREID")) {
				// Format problems are added to m_SBREx rather than thrown, so all attribute errors
				// are reported together.
				m_SBREx = m_utility.checkOptFeatureIDFormat(strTextValue, 2, true, m_SBREx);
				m_strAfOptFeature = strTextValue;
			} else if (attr.getKey().equals("MACHTYPE")) {
				m_strAfMachType = strTextValue;
			} else if (attr.getKey().equals("MODEL")) {
				m_strAfModel = strTextValue;
			} else if (attr.getKey().equals("OSLEVEL") || attr.getKey().equals("AFBILLINGTEMPLATE")) {
				// not checked here
			} else if (attr.getKey().equals("AFMTM")) {
				m_SBREx = m_utility.checkSuppProdString(strTextValue, m_SBREx);
				// The separated entries drive both the supported-offering searches and the
				// per-entry template checks.
				m_afSuppProdVec = m_utility.sepLongText(strTextValue);
			} else if (attr.getKey().equals("GENAREASELECTION")) {
				// Reads the multi-flag list collected above, so the overlap check only sees values
				// when GENAREASELECTION is a multi-flag attribute.
				m_SBREx = m_utility.checkGenAreaOverlap(vct, m_SBREx);
			} else if (attr.getKey().equals("ANNCODENAME")) {
				m_strAnnCodeName = strDescription; // is flag

			}

		}
		// The request type is checked after the loop and a mismatch is thrown at once in its own
		// exception, unlike the accumulated checks; an absent AFSWMAINTREQUESTTYPE leaves the type
		// null, which also fails.
		if (!"Maintenance Product".equals(m_strAfReqType)) {
			final SBRException x = new SBRException();
			x.add(" Request Type:" + m_strAfReqType + ". This action item is for SW Maintenance Product Request.");
			throw x;
		}
		// ANNCODENAME is read as a flag description, so an unselected flag (empty text) and an
		// absent attribute (null) both count as missing.
		if (m_strAnnCodeName == null || m_strAnnCodeName.length() <= 0) {
			m_SBREx.add("ANNCODENAME is required.");
		}

	}

	/**
	 * resetVariables
	 */
	@Override
	protected void resetVariables() {
		// Restores each field to its initializer value and also clears m_eiList, so no BASE or
		// per-entry offering from an earlier run survives; both entry points call this before
		// reading attributes.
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
	 * viewMissing - create and return a view of missing data
	 *
	 * @param _db
	 * @param _prof
	 * @throws java.sql.SQLException
	 * @throws COM.ibm.opicmpdh.middleware.MiddlewareException
	 * @throws COM.ibm.opicmpdh.middleware.MiddlewareShutdownInProgressException
	 * @throws COM.ibm.eannounce.objects.SBRException
	 * @return the missing data as bytes
	 */
	@Override
	public byte[] viewMissing(Database _db, Profile _prof)
	        throws java.sql.SQLException, MiddlewareException, MiddlewareShutdownInProgressException, SBRException {
		_db.debug(3, " SWMaintProdSuppPDG executeAction method");
		// A fresh collector per run keeps errors from an earlier run out of this report.
		m_SBREx = new SBRException();
		resetVariables();

		String strReturn = null;
		// Without a PDG the message is returned as bytes instead of being thrown.
		if (m_eiPDG == null) {
			strReturn = "PDG entity is null";
			return strReturn.getBytes();
		}
		_prof = m_utility.setProfValOnEffOn(_db, _prof);
		// Re-reads the PDG through the EXTAFIRMT5 extract and replaces m_eiPDG with the matching
		// parent item, so the attribute checks see the loaded attributes.
		final ExtractActionItem xai = new ExtractActionItem(null, _db, _prof, "EXTAFIRMT5");
		final EntityList list1 = EntityList.getEntityList(_db, _prof, xai, new EntityItem[] { m_eiPDG });
		m_eiPDG = list1.getParentEntityGroup().getEntityItem(m_eiPDG.getKey());

		checkPDGAttribute(_db, _prof, m_eiPDG);
		checkDataAvailability(_db, _prof, m_eiPDG);
		// Accumulated errors are saved as the Error status and thrown before any template check
		// runs.
		if (m_SBREx.getErrorCount() > 0) {
			m_utility.savePDGStatusXML(_db, _prof, m_eiPDG, "Error ", m_SBREx.toString(), getLongDescription());
			throw m_SBREx;
		}
		m_sbActivities = new StringBuffer();
		m_sbActivities.append("<PDGACTTIONITEM>" + getLongDescription() + "</PDGACTTIONITEM>");
		// Passing false builds only the report and creates nothing, which is why the offering
		// project is not looked up here.
		strReturn = checkMissingData(_db, _prof, false).toString();
		// An empty report means nothing is missing and is replaced by a completion message.
		if (strReturn.length() <= 0) {
			strReturn = "Generating data is complete";
		}
		m_sbActivities.append(m_utility.getViewXMLString(strReturn));
		m_utility.savePDGViewXML(_db, _prof, m_eiPDG, m_sbActivities.toString());
		m_utility.savePDGStatusXML(_db, _prof, m_eiPDG, "Passed ", "", getLongDescription());
		return strReturn.getBytes();
	}

	/**
	 * executeAction - create and update entities
	 *
	 * @param _db
	 * @param _prof
	 * @throws java.sql.SQLException
	 * @throws COM.ibm.opicmpdh.middleware.MiddlewareException
	 * @throws COM.ibm.opicmpdh.middleware.MiddlewareShutdownInProgressException
	 * @throws COM.ibm.eannounce.objects.SBRException
	 */
	@Override
	public void executeAction(Database _db, Profile _prof)
	        throws java.sql.SQLException, MiddlewareException, MiddlewareShutdownInProgressException, SBRException {
		String strReturn = null;
		try {
			_db.debug(3, " SWMaintProdSuppPDG executeAction method");
			m_SBREx = new SBRException();
			resetVariables();

			// Without a PDG the call only prints a message and returns; no status is saved.
			if (m_eiPDG == null) {
				System.out.println("PDG entity is null");
				return;
			}
			_prof = m_utility.setProfValOnEffOn(_db, _prof);
			// Status moves from Submitted to Running to Complete, or to Error when an SBRException
			// is caught below.
			m_utility.savePDGStatusXML(_db, _prof, m_eiPDG, "Submitted ", "", getLongDescription());

			final ExtractActionItem xai = new ExtractActionItem(null, _db, _prof, "EXTAFIRMT5");
			final EntityList list1 = EntityList.getEntityList(_db, _prof, xai, new EntityItem[] { m_eiPDG });
			m_eiPDG = list1.getParentEntityGroup().getEntityItem(m_eiPDG.getKey());
			// The first OFDEVLPROJ item in the extract becomes the offering project that
			// parentless creates and queued relators attach to; _db.test stops the run when there
			// is none.
			final EntityGroup eg = list1.getEntityGroup("OFDEVLPROJ");
			if (eg != null && eg.getEntityItemCount() > 0) {
				m_eiOFPROJ = eg.getEntityItem(0);
			}
			_db.test(m_eiOFPROJ != null, "Offering Project entity is null");

			checkPDGAttribute(_db, _prof, m_eiPDG);
			checkDataAvailability(_db, _prof, m_eiPDG);
			if (m_SBREx.getErrorCount() > 0) {
				m_utility.savePDGStatusXML(_db, _prof, m_eiPDG, "Error ", m_SBREx.toString(), getLongDescription());
				throw m_SBREx;

			}
			m_utility.savePDGStatusXML(_db, _prof, m_eiPDG, "Running ", "", getLongDescription());
			// Activities are reset so the Complete status holds only this run's actions.
			m_utility.resetActivities();
			m_sbActivities = new StringBuffer();
			m_sbActivities.append("<PDGACTTIONITEM>" + getLongDescription() + "</PDGACTTIONITEM>");
			// Passing true generates each entry's missing lines as soon as they are found.
			strReturn = checkMissingData(_db, _prof, true).toString();
			m_sbActivities.append(m_utility.getActivities().toString());
			m_utility.savePDGStatusXML(_db, _prof, m_eiPDG, "Complete ", m_sbActivities.toString(), getLongDescription());
		} catch (final SBRException x) {
			// Any SBRException, including ones raised during generation, is saved as the Error
			// status before being passed on; other exception types skip this save.
			m_utility.savePDGStatusXML(_db, _prof, m_eiPDG, "Error ", x.toString(), getLongDescription());
			throw x;
		}
		// Runs after Complete was saved: an empty report means nothing was missing, and this is
		// signalled by throwing m_SBREx with a message rather than by a return value.
		if (strReturn.length() <= 0) {
			m_SBREx.add("Generating data is complete.  No data created during this run.");
			throw m_SBREx;
		}

	}

	/**
	 * updatePdhMeta
	 *
	 * @param _db
	 * @param _b
	 * @return true
	 * @throws MiddlewareException
	 */
	@Override
	protected boolean updatePdhMeta(Database _db, boolean _b) throws MiddlewareException {
		// Nothing to update here; the result is always true.
		return true;
	}

	/**
	 * checkDataAvailability looks up the base and the supported commercial offerings
	 *
	 * @param _db
	 * @param _prof
	 * @param _eiPDG
	 * @throws java.sql.SQLException
	 * @throws COM.ibm.opicmpdh.middleware.MiddlewareException
	 * @throws COM.ibm.opicmpdh.middleware.MiddlewareShutdownInProgressException
	 * @throws COM.ibm.eannounce.objects.SBRException
	 */
	@Override
	protected void checkDataAvailability(Database _db, Profile _prof, EntityItem _eiPDG)
	        throws java.sql.SQLException, MiddlewareException, MiddlewareShutdownInProgressException, SBRException {
		// Reads the machine type, model and feature id set by checkPDGAttribute, so this must run
		// after that method.
		EntityItem eia[] = null;
		final StringBuffer sbrTemp1 = new StringBuffer();
		// The base offering search combines fixed category, subcategory and group codes with the
		// request's machine type, model and feature id, written as ';'-separated map_ pairs.
		sbrTemp1.append("map_COFCAT=101;");
		sbrTemp1.append("map_COFSUBCAT=219;");
		sbrTemp1.append("map_COFGRP=300;");
		sbrTemp1.append("map_MACHTYPE=" + m_strAfMachType + ";");
		sbrTemp1.append("map_MODEL=" + m_strAfModel + ";");
		sbrTemp1.append("map_OPTFEATUREID=" + m_strAfOptFeature);
		final String strStoredEType = (String) m_saiList.get("COMMERCIALOF");

		eia = m_utility.dynaSearch(_db, _prof, m_eiPDG, strStoredEType, "COMMERCIALOF", sbrTemp1.toString());
		// Exactly one base match is required; none or several add an error and leave BASE unset,
		// which checkMissingData would reject.
		if (eia.length <= 0) {
			m_SBREx.add("The Base Commercial Offering must be created before connecting to supported Commercial Offering.");

		} else if (eia.length > 1) {
			m_SBREx.add(eia.length + " existing Base COMMERCIALOF for the same machinetype and model.");
		} else {
			m_eiList.put("BASE", eia[0]);
		}
		for (int i = 0; i < m_afSuppProdVec.size(); i++) {
			final String strEntry = (String) m_afSuppProdVec.elementAt(i);
			// Entries shorter than five characters are skipped without an error and so are never
			// looked up.
			if (strEntry.length() < 5) {
				continue;
			}
			final String strMachtype = strEntry.substring(0, 4);
			final String strModel = strEntry.substring(5);
			final StringBuffer sbrTemp = new StringBuffer();
			// Supported offerings are searched with a different subcategory code, an added
			// subgroup code and no feature id.
			sbrTemp.append("map_COFCAT=101;");
			sbrTemp.append("map_COFSUBCAT=214;");
			sbrTemp.append("map_COFGRP=300;");
			sbrTemp.append("map_COFSUBGRP=405;");
			sbrTemp.append("map_MACHTYPE=" + strMachtype + ";");
			sbrTemp.append("map_MODEL=" + strModel);
			final String strStoredEType1 = (String) m_saiList.get("COMMERCIALOF");
			final EntityItem eia1[] = m_utility.dynaSearch(_db, _prof, m_eiPDG, strStoredEType1, "COMMERCIALOF", sbrTemp.toString());
			// The first match is stored under the full entry string, the key generateData later
			// receives as _strEntry; no match adds an error instead.
			if (eia1 != null && eia1.length > 0) {
				m_eiList.put(strEntry, eia1[0]);

			} else {
				m_SBREx.add(" Supported COMMERCIALOFs for " + strEntry + " not found.");
			}
		}
	}
}
