package COM.ibm.opicmpdh.middleware;

import COM.ibm.eannounce.objects.DependentAttributeValue;
import COM.ibm.eannounce.objects.EntityGroup;
import COM.ibm.eannounce.objects.Rule51Group;
import COM.ibm.eannounce.objects.UniqueAttributeGroup;
import COM.ibm.opicmpdh.objects.MultipleFlag;
import COM.ibm.opicmpdh.objects.SingleFlag;
import COM.ibm.opicmpdh.objects.Text;
import COM.ibm.opicmpdh.transactions.PartNo;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

public final class Database {

	/**
	* Checks the uniqueness and business rules of the returned entity and relator keys
	* and reserves their keys in the pending work pool.
	* Returns the reserved keys; if any check fails, the reserved keys are attached to
	* the thrown exception.
	*/
	private Vector checkBusinessRules(int _iTranID, Vector _vctReturns)
	throws SQLException, MiddlewareBusinessRuleException, MiddlewareException {
		boolean bOK = true;
		MiddlewareBusinessRuleException mbreFailure = new MiddlewareBusinessRuleException("General Failure: Please see details");
		SingleFlag sfCurrent = null;
		Vector vctReserved = new Vector();
		Hashtable htEntityGroups = new Hashtable();
		for (int ii = 0; ii < _vctReturns.size(); ii++) {
			if (_vctReturns.elementAt(ii) instanceof ReturnEntityKey) {
				ReturnEntityKey rek = (ReturnEntityKey) _vctReturns.elementAt(ii);
				Vector vctAttributes = rek.m_vctAttributes;
				// A return entity key without attributes is skipped whole, including its
				// unique-group, dependent-value and Rule 51 checks.
				if (vctAttributes != null) {
					if (rek.hasUniqueAttributeGroups()) {
						Vector vctUniqueGroups = rek.getUniqueAttributeGroups();
						// Each entity type gets one EntityGroup, built from the profile of its
						// first unique group and reused for later return keys of the same type.
						EntityGroup egCurrent = (EntityGroup) htEntityGroups.get(rek.getEntityType());
						if (egCurrent == null) {
							egCurrent = new EntityGroup(null, this,
								((UniqueAttributeGroup) vctUniqueGroups.firstElement()).getProfile(),
								rek.getEntityType(), "Edit");
							htEntityGroups.put(egCurrent.getEntityType(), egCurrent);
						}
						for (int jj = 0; jj < vctUniqueGroups.size(); jj++) {
							UniqueAttributeGroup uagCurrent = (UniqueAttributeGroup) vctUniqueGroups.elementAt(jj);
							if (uagCurrent.isActive()) {
								// Only active groups are checked. A group that validates still
								// fails if its part number is already in the pending work pool, so
								// the same part number cannot be reserved twice.
								if (!uagCurrent.validate(this, rek.getEntityID(), egCurrent)) {
									bOK = false;
									mbreFailure.add(uagCurrent, uagCurrent.getExceptionMessage());
								} else {
									String strPartNo = uagCurrent.getPartNo();
									if (!PartNo.exists(this, strPartNo.trim())) {
										PartNo.put(this, strPartNo.trim(), _iTranID);
										vctReserved.addElement(strPartNo.trim());
									} else {
										bOK = false;
										mbreFailure.add(uagCurrent,
											uagCurrent.getExceptionMessage()
											+ " (transaction exists in pending work pool.)");
									}
								}
							}
						}
					}
					debug(3, "hasDependentAttributeValues for " + rek.getEntityType() + "?"
						+ rek.hasDependentAttributeValues());
					if (rek.hasDependentAttributeValues()) {
						Vector vctDependentValues = rek.getDependentAttributeValues();
						debug(3, "DependentAttributeValue vector size:" + vctDependentValues.size());
						for (int jj = 0; jj < vctDependentValues.size(); jj++) {
							DependentAttributeValue davCurrent = (DependentAttributeValue) vctDependentValues.elementAt(jj);
							debug(3, "DependentAttributeValue Database...isActive() for " + davCurrent.getKey() + ": "
								+ davCurrent.isActive());
							// Dependent values are validated against the attributes of this same
							// return key.
							if (davCurrent.isActive() && !davCurrent.validate(this, vctAttributes)) {
								bOK = false;
								mbreFailure.add(davCurrent, davCurrent.getExceptionMessage());
							}
						}
					}
					if (rek.hasRule51Group()) {
						debug(3, "Rule 51 FOUND!!!");
						Rule51Group r51Group = rek.getRule51Group();
						// If the Rule 51 group fails validation, none of its part numbers are
						// reserved. Otherwise each domain entity's part number is reserved in
						// turn.
						if (!r51Group.validate(this, "Database - rek")) {
							bOK = false;
							mbreFailure.add(r51Group, r51Group.getExceptionMessage());
						} else {
							for (int jj = 0; jj < r51Group.getDomainEntityIDCount(); jj++) {
								int iDomainEntityID = r51Group.getDomainEntityID(jj);
								String strPartNo = r51Group.getPartNo(iDomainEntityID);
								debug(3, "Rule51, (Database, rek) checking PN reservation for:" + strPartNo + ", "
									+ iDomainEntityID);
								if (!PartNo.exists(this, strPartNo.trim())) {
									PartNo.put(this, strPartNo.trim(), _iTranID);
									vctReserved.addElement(strPartNo.trim());
								} else {
									bOK = false;
									mbreFailure.add(r51Group,
										r51Group.getExceptionMessage()
										+ " (transaction exists in pending work pool.)");
								}
							}
						}
					}
					for (int jj = 0; jj < vctAttributes.size(); jj++) {
						if (vctAttributes.elementAt(jj) instanceof Text) {
							Text textCurrent = (Text) vctAttributes.elementAt(jj);
							debug(3, "checkBusinessRules:Attribute:" + textCurrent.getAttributeCode());
							if (textCurrent.getUnique()) {
								// The key is the value joined directly to the attribute code,
								// trimmed, with no separator, so the value is unique across all
								// entity types. For example, value "ABC" with code "PN" gives
								// "ABCPN". A unique class other than LEVEL1, LEVEL2 or LEVEL3
								// reserves nothing here.
								if (textCurrent.getUniqueClass().equals("LEVEL1")) {
									String strKey = textCurrent.getAttributeValue() + textCurrent.getAttributeCode();
									if (!PartNo.exists(this, strKey.trim())) {
										PartNo.put(this, strKey.trim(), _iTranID);
										vctReserved.addElement(strKey.trim());
									} else {
										bOK = false;
										mbreFailure.add(textCurrent,
											textCurrent.getUniqueClass() + " Check.  " + textCurrent.getAttributeValue() + " ("
											+ textCurrent.getLongDescription()
											+ ") was recently issued in EACM by another user. (ok)");
									}
								} else if (textCurrent.getUniqueClass().equals("LEVEL2")
									&& textCurrent.getUniqueType().equals(textCurrent.getEntityType())) {
									String strKey = textCurrent.getAttributeValue() + textCurrent.getAttributeCode()
										+ textCurrent.getEntityType();
									debug(4, "checkBusinessRules:Text--textCurrent.getUniqueClass():"
										+ textCurrent.getUniqueClass() + "--textCurrent.getUniqueType():"
										+ textCurrent.getUniqueType() + "--textCurrent.getEntityType():"
										+ textCurrent.getEntityType());
									if (!PartNo.exists(this, strKey.trim())) {
										PartNo.put(this, strKey.trim(), _iTranID);
										vctReserved.addElement(strKey.trim());
									} else {
										bOK = false;
										mbreFailure.add(textCurrent,
											textCurrent.getUniqueClass() + " Check.  " + textCurrent.getAttributeValue() + " ("
											+ textCurrent.getLongDescription()
											+ ") was recently issued in EACM by another operator. (ok)");
									}
								} else if (textCurrent.getUniqueClass().equals("LEVEL3")) {
									// the unique type lists the entity types, separated by ':'
									boolean bFound = false;
									// The entity type must match one whole ':'-separated token of
									// the unique type. A substring match does not count.
									StringTokenizer st = new StringTokenizer(textCurrent.getUniqueType(), ":");
									while (st.hasMoreTokens()) {
										if (st.nextToken().equals(textCurrent.getEntityType())) {
											bFound = true;
										}
									}
									if (bFound) {
										// The key ends with the whole unique type, so all listed
										// entity types share one key. For example, value "ABC",
										// code "PN" and unique type "A:B" give "ABCPNA:B".
										String strKey = textCurrent.getAttributeValue() + textCurrent.getAttributeCode()
											+ textCurrent.getUniqueType();
										debug(4, "checkBusinessRules:Text--textCurrent.getUniqueClass():"
											+ textCurrent.getUniqueClass() + "--textCurrent.getUniqueType():"
											+ textCurrent.getUniqueType() + "--textCurrent.getEntityType():"
											+ textCurrent.getEntityType());
										if (!PartNo.exists(this, strKey.trim())) {
											PartNo.put(this, strKey.trim(), _iTranID);
											vctReserved.addElement(strKey.trim());
										} else {
											bOK = false;
											mbreFailure.add(textCurrent,
												textCurrent.getUniqueClass() + " Check.  " + textCurrent.getAttributeValue()
												+ " (" + textCurrent.getLongDescription()
												+ ") was recently issued in EACM by another operator. (ok)");
										}
									}
								}
							} else if (textCurrent.m_bComboUnique) {
								String strComboAttributeCode = textCurrent.m_strComboAttributeCode;
								String strComboAttributeValue = textCurrent.m_strComboAttributeValue;
								String strComboAttributeDesc = textCurrent.m_strComboAttributeDesc;
								String strComboUniqueGrouping = textCurrent.m_strComboUniqueGrouping;
								// Combo checks run only when the grouping is "L" or equals this
								// entity type.
								if ("L".equals(strComboUniqueGrouping)
									|| textCurrent.getEntityType().equals(strComboUniqueGrouping)) {
									// Each ':'-separated combo value gets its own key. For
									// example, value "X", code "C1", combo values "1:2", combo
									// code "C2" and grouping "L" give "X:C1:1:C2:L" and
									// "X:C1:2:C2:L".
									StringTokenizer st = new StringTokenizer(strComboAttributeValue, ":");
									while (st.hasMoreTokens()) {
										String strComboValue = st.nextToken();
										String strKey = textCurrent.getAttributeValue() + ":" + textCurrent.getAttributeCode() + ":"
											+ strComboValue + ":" + strComboAttributeCode + ":" + strComboUniqueGrouping;
										if (!PartNo.exists(this, strKey.trim())) {
											PartNo.put(this, strKey.trim(), _iTranID);
											vctReserved.addElement(strKey.trim());
										} else {
											bOK = false;
											mbreFailure.add(textCurrent,
												"Combo Uniqueness Check failed. " + textCurrent.getLongDescription() + " ("
												+ textCurrent.getAttributeValue() + ") and " + strComboAttributeDesc + " ("
												+ strComboValue + ") was recently issued in EACM to another Entity.");
										}
									}
								}
							} else if (textCurrent.m_bComboUniqueOptional) {
								boolean bRequired = textCurrent.m_bComboUniqueOptRequiredAtt;
								boolean bOn = textCurrent.getControlBlock().isOn();
								// When the attribute is the required one, it goes first in the
								// key. Otherwise the combo attribute goes first. The optional
								// value is "" when the control block is off, as in "C1:V1:C2:".
								String strCode1 = bRequired ? textCurrent.getAttributeCode()
									: textCurrent.m_strComboAttributeCode;
								String strValue1 = bRequired ? textCurrent.getAttributeValue()
									: textCurrent.m_strComboAttributeValue;
								String strCode2 = bRequired ? textCurrent.m_strComboAttributeCode
									: textCurrent.getAttributeCode();
								String strValue2 = bRequired ? textCurrent.m_strComboAttributeValue
									: bOn ? textCurrent.getAttributeValue() : "";
								String strComboKey = strCode1 + ":" + strValue1 + ":" + strCode2 + ":" + strValue2;
								D.ebug(3, "textCurrent = " + textCurrent.getAttributeCode());
								D.ebug(3, "strComboKey:" + strComboKey);
								D.ebug(3, "bRequired:" + bRequired);
								// The key is reserved only from the non-required side, so each
								// combination is reserved once.
								if (!bRequired) {
									if (!PartNo.exists(this, strComboKey.trim())) {
										PartNo.put(this, strComboKey.trim(), _iTranID);
										vctReserved.addElement(strComboKey.trim());
									} else {
										bOK = false;
										mbreFailure.add(textCurrent,
											"Combo Optional Check failed for " + strValue1 + ":" + strValue2 + "(" + strCode1
											+ ":" + strCode2 + ") was recently issued in EACM by another user.");
									}
								}
							}
							// Isolated text rules run for every text attribute, even after a
							// uniqueness failure.
							try {
								checkIsolatedTextRules(textCurrent);
							} catch (MiddlewareTextRuleException mtre) {
								bOK = false;
								mbreFailure.add(textCurrent, mtre.getMessage());
							} catch (MiddlewareSFRuleException msfre) {
								// A single-flag rule error from a text check stops all checking at
								// once. It is thrown in a new exception holding only this message.
								// Failures collected so far and the reserved keys are not attached
								// to it.
								MiddlewareBusinessRuleException mbre = new MiddlewareBusinessRuleException("");
								mbre.add(textCurrent, msfre.getMessage());
								throw mbre;
							}
						} else if (vctAttributes.elementAt(jj) instanceof SingleFlag) {
							sfCurrent = (SingleFlag) vctAttributes.elementAt(jj);
							debug(3, "checkBusinessRules:SingleFlag:Attribute:" + sfCurrent.getAttributeCode());
							if (sfCurrent.getUnique()) {
								// EACHECK builds the same key as LEVEL2 (value, code, entity
								// type), but with no condition on the unique type.
								if (sfCurrent.getUniqueClass().equals("EACHECK")) {
									String strKey = sfCurrent.getAttributeValue() + sfCurrent.getAttributeCode()
										+ sfCurrent.getEntityType();
									if (!PartNo.exists(this, strKey.trim())) {
										PartNo.put(this, strKey.trim(), _iTranID);
										vctReserved.addElement(strKey.trim());
									} else {
										bOK = false;
										mbreFailure.add(sfCurrent,
											sfCurrent.getUniqueClass() + " check.  " + sfCurrent.getEntityType() + ":"
											+ sfCurrent.m_strDescription + "(" + sfCurrent.getAttributeCode() + ") - "
											+ sfCurrent.m_strFlagDescription
											+ " was recently issued in EACM by another user. (ok)");
									}
								} else if (sfCurrent.getUniqueClass().equals("LEVEL1")) {
									String strKey = sfCurrent.getAttributeValue() + sfCurrent.getAttributeCode();
									if (!PartNo.exists(this, strKey.trim())) {
										PartNo.put(this, strKey.trim(), _iTranID);
										vctReserved.addElement(strKey.trim());
									} else {
										bOK = false;
										mbreFailure.add(sfCurrent,
											sfCurrent.getUniqueClass() + " Check.  " + sfCurrent.getAttributeValue() + " ("
											+ sfCurrent.getLongDescription()
											+ ") was recently issued in EACM by another user. (ok)");
									}
								} else if (sfCurrent.getUniqueClass().equals("LEVEL2")
									&& sfCurrent.getUniqueType().equals(sfCurrent.getEntityType())) {
									debug(4, "checkBusinessRules:SingleFlag--sfCurrent.getUniqueClass():"
										+ sfCurrent.getUniqueClass() + "--sfCurrent.getUniqueType():"
										+ sfCurrent.getUniqueType() + "--sfCurrent.getEntityType():"
										+ sfCurrent.getEntityType());
									String strKey = sfCurrent.getAttributeValue() + sfCurrent.getAttributeCode()
										+ sfCurrent.getEntityType();
									if (!PartNo.exists(this, strKey.trim())) {
										PartNo.put(this, strKey.trim(), _iTranID);
										vctReserved.addElement(strKey.trim());
									} else {
										bOK = false;
										mbreFailure.add(sfCurrent,
											sfCurrent.getUniqueClass() + " Check.  " + sfCurrent.getAttributeValue() + " ("
											+ sfCurrent.getLongDescription()
											+ ") was recently issued in EACM by another operator. (ok)");
									}
								} else if (sfCurrent.getUniqueClass().equals("LEVEL3")) {
									// the unique type lists the entity types, separated by ':'
									boolean bFound = false;
									StringTokenizer st = new StringTokenizer(sfCurrent.getUniqueType(), ":");
									while (st.hasMoreTokens()) {
										if (st.nextToken().equals(sfCurrent.getEntityType())) {
											bFound = true;
										}
									}
									if (bFound) {
										debug(4, "checkBusinessRules:SingleFlag--sfCurrent.getUniqueClass():"
											+ sfCurrent.getUniqueClass() + "--sfCurrent.getUniqueType():"
											+ sfCurrent.getUniqueType() + "--sfCurrent.getEntityType():"
											+ sfCurrent.getEntityType());
										String strKey = sfCurrent.getAttributeValue() + sfCurrent.getAttributeCode()
											+ sfCurrent.getUniqueType();
										if (!PartNo.exists(this, strKey.trim())) {
											PartNo.put(this, strKey.trim(), _iTranID);
											vctReserved.addElement(strKey.trim());
										} else {
											bOK = false;
											mbreFailure.add(sfCurrent,
												sfCurrent.getUniqueClass() + " Check.  " + sfCurrent.getAttributeValue()
												+ " (" + sfCurrent.getLongDescription()
												+ ") was recently issued in EACM by another operator. (ok)");
										}
									}
								}
							} else if (sfCurrent.m_bComboUnique) {
								String strComboAttributeCode = sfCurrent.m_strComboAttributeCode;
								String strComboAttributeValue = sfCurrent.m_strComboAttributeValue;
								String strComboAttributeDesc = sfCurrent.m_strComboAttributeDesc;
								String strComboUniqueGrouping = sfCurrent.m_strComboUniqueGrouping;
								if ("L".equals(strComboUniqueGrouping)
									|| sfCurrent.getEntityType().equals(strComboUniqueGrouping)) {
									// Unlike text, a flag's combo value is not split on ':'. The
									// whole string goes into one key.
									String strKey = sfCurrent.getAttributeValue() + ":" + sfCurrent.getAttributeCode() + ":"
										+ strComboAttributeValue + ":" + strComboAttributeCode + ":"
										+ strComboUniqueGrouping;
									if (!PartNo.exists(this, strKey.trim())) {
										PartNo.put(this, strKey.trim(), _iTranID);
										vctReserved.addElement(strKey.trim());
									} else {
										bOK = false;
										mbreFailure.add(sfCurrent,
											"Combo Uniqueness Check failed. " + strComboAttributeDesc + " ("
											+ strComboAttributeValue + ") and " + sfCurrent.getLongDescription() + " ("
											+ sfCurrent.m_strFlagDescription
											+ ") was recently issued in EACM to another Entity.");
									}
								}
							}
							// Single-flag rule errors are collected with the other failures, not
							// thrown at once.
							try {
								checkSingleFlagRules(sfCurrent);
							} catch (MiddlewareSFRuleException msfre) {
								bOK = false;
								mbreFailure.add(sfCurrent, msfre.getMessage());
							}
						} else if (vctAttributes.elementAt(jj) instanceof MultipleFlag) {
							MultipleFlag mfCurrent = (MultipleFlag) vctAttributes.elementAt(jj);
							debug(3, "checkBusinessRules:MultiFlag:Attribute:" + mfCurrent.getAttributeCode());
							if (mfCurrent.m_bComboUnique) {
								String strComboAttributeCode = mfCurrent.m_strComboAttributeCode;
								String strComboAttributeValue = mfCurrent.m_strComboAttributeValue;
								String strComboAttributeDesc = mfCurrent.m_strComboAttributeDesc;
								String strComboUniqueGrouping = mfCurrent.m_strComboUniqueGrouping;
								if ("L".equals(strComboUniqueGrouping)
									|| mfCurrent.getEntityType().equals(strComboUniqueGrouping)) {
									String strKey = mfCurrent.getAttributeValue() + ":" + mfCurrent.getAttributeCode() + ":"
										+ strComboAttributeValue + ":" + strComboAttributeCode + ":"
										+ strComboUniqueGrouping;
									if (!PartNo.exists(this, strKey.trim())) {
										PartNo.put(this, strKey.trim(), _iTranID);
										vctReserved.addElement(strKey.trim());
									} else {
										bOK = false;
										mbreFailure.add(mfCurrent,
											"Combo Uniqueness Check failed. " + strComboAttributeDesc + " ("
											+ strComboAttributeValue + ") and " + mfCurrent.getLongDescription()
											+ " (" + mfCurrent.m_strFlagDescription
											+ ") was recently issued in EACM to another Entity.");
									}
								}
							}
							try {
								checkMultiFlagRules(mfCurrent);
							} catch (MiddlewareSFRuleException msfre) {
								bOK = false;
								mbreFailure.add(mfCurrent, msfre.getMessage());
							}
						}
					}
				}
			} else if (_vctReturns.elementAt(ii) instanceof ReturnRelatorKey) {
				ReturnRelatorKey rrk = (ReturnRelatorKey) _vctReturns.elementAt(ii);
				debug(3, "Rule 51 processing rrk in db.update!!!");
				if (rrk.hasRule51Group()) {
					debug(3, "Rule 51 FOUND!!! - rrk, database");
					Rule51Group r51Group = rrk.getRule51Group();
					if (!r51Group.validate(this, "Database - rrk")) {
						bOK = false;
						mbreFailure.add(r51Group, r51Group.getExceptionMessage());
					} else {
						for (int jj = 0; jj < r51Group.getDomainEntityIDCount(); jj++) {
							int iDomainEntityID = r51Group.getDomainEntityID(jj);
							String strPartNo = r51Group.getPartNo(iDomainEntityID);
							debug(3, "Rule51, (Database, rrk) checking PN reservation for:" + strPartNo + ", "
								+ iDomainEntityID);
							if (!PartNo.exists(this, strPartNo.trim())) {
								PartNo.put(this, strPartNo.trim(), _iTranID);
								vctReserved.addElement(strPartNo.trim());
							} else {
								bOK = false;
								mbreFailure.add(r51Group,
									r51Group.getExceptionMessage()
									+ " (transaction exists in pending work pool.)");
							}
						}
					}
				} else {
					debug(3, "Rule 51 NOT FOUND... - rrk");
				}
			}
		}
		// The entity groups are cached only for this call, one per entity type.
		htEntityGroups.clear();
		// Every check runs before this point, so the exception lists all failures at once. Keys
		// reserved before or after a failure stay in the pool, and they are attached to the
		// exception so the caller can release them.
		if (!bOK) {
			mbreFailure.setLockedPartNumbers(vctReserved);
			throw mbreFailure;
		}
		return vctReserved;
	}
}
