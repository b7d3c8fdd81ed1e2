package COM.ibm.opicmpdh.middleware;
import COM.ibm.eannounce.objects.ABRStatusActionItem;
import COM.ibm.eannounce.objects.CopyActionItem;
import COM.ibm.eannounce.objects.CreateActionItem;
import COM.ibm.eannounce.objects.EditActionItem;
import COM.ibm.eannounce.objects.EntityGroup;
import COM.ibm.eannounce.objects.EntityItem;
import COM.ibm.eannounce.objects.EntityList;
import COM.ibm.eannounce.objects.ExtractActionItem;
import COM.ibm.eannounce.objects.NavActionItem;
import COM.ibm.eannounce.objects.SearchActionItem;
import COM.ibm.opicmpdh.objects.Blob;
import COM.ibm.opicmpdh.objects.LongText;
import COM.ibm.opicmpdh.objects.MultipleFlag;
import COM.ibm.opicmpdh.objects.SingleFlag;
import COM.ibm.opicmpdh.objects.Text;
import COM.ibm.opicmpdh.transactions.Cipher;
import COM.ibm.opicmpdh.transactions.OPICMABRGroup;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Wraps one database connection handle. Methods that need it open it on demand through connect()
 * when the handle is still null.
 */
public final class Database {
	private Connection m_conPDHHandle = null;

	/**
	 * Returns the fixed "Sorry.. No Help" sentence when gbl1092 returns no rows. Each row
	 * overwrites the answer, so the last row wins; for rows (1,"A ") and (2,"B") the result is
	 * "B". A null second column fails at trim() and is rethrown as MiddlewareException.
	 */
	public final String getHelpText(Profile profile, String s) throws MiddlewareException, SQLException {
		ReturnStatus returnstatus = new ReturnStatus(-1);
		Object obj = null;
		String answer = "Sorry.. No Help is available on this subject";
		String s_Function_Name = "getHelpText";
		String s_now = setTraceBase(s_Function_Name);
		try {
			debug(3, s_now + " transaction");
			test(profile != null, s_now + " Profile is null");
			String enterprise = profile.m_strEnterprise;
			int nlsid = profile.getReadLanguage().getNLSID();
			String attributeCode = s;
			String valOn = profile.m_strValOn;
			String effOn = profile.m_strEffOn;
			test(enterprise != null, s_now + " Enterprise is null");
			test(attributeCode != null, s_now + " AttributeCode is null");
			test(nlsid != 0, s_now + " NLSID = 0");
			test(valOn != null, s_now + " ValOn is null");
			test(effOn != null, s_now + " EffOn is null");
			if (m_conPDHHandle == null) {
				connect();
			}
			ResultSet resultset = callGBL1092(returnstatus, enterprise, attributeCode, nlsid, valOn, effOn);
			while (resultset.next()) {
				int j = resultset.getInt(1);
				String s5 = resultset.getString(2).trim();
				debug(4, "gbl1092:answers:" + j + ":" + s5);
				answer = s5;
			}
			resultset.close();
			resultset = null;
			commit();
			freeStatement();
			isPending();
		} catch (RuntimeException exc) {
			debug(0, "RuntimeException trapped at: " + s_Function_Name + " " + exc);
			StringWriter obj3 = new StringWriter();
			exc.printStackTrace(new PrintWriter(obj3));
			String s7 = obj3.toString();
			debug(0, "" + s7);
			throw new MiddlewareException("RuntimeException trapped at: " + s_Function_Name + exc);
		} finally {
			freeStatement();
			isPending();
			debug(3, s_Function_Name + " complete");
		}
		return answer;
	}

	/**
	 * Loads ABR items in two passes: rows from gbl3000, then group rows from gbl3009, each
	 * committed after its result set is read. strEntityType must parse as an int for the second
	 * pass. A non-numeric value throws NumberFormatException, which the handler below rethrows as
	 * MiddlewareException after the first pass has already been committed.
	 */
	public final void refreshOPICMABRGroup(Profile profile, OPICMABRGroup abrgroup, String strEntityType,
			String strList) throws MiddlewareException, SQLException, MiddlewareShutdownInProgressException {
		ReturnStatus returnstatus = new ReturnStatus(-1);
		Object obj = null;
		String s_Function_Name = "refreshOPICMABRGroup";
		String s_now = setTraceBase(s_Function_Name);
		String strTab = abrgroup.hashkey();
		test(abrgroup != null, "The _abrg passed is null");
		debug(3, s_now + " start of Transaction");
		try {
			if (m_conPDHHandle == null) {
				connect();
			}
			isPending();
			// With auto-commit off, nothing read here is kept until the explicit commit() after
			// each result set.
			setAutoCommit(false);
			// Only "Y" clears the existing items first; any other value appends to whatever the
			// group already holds. A null strList fails here and is rethrown as
			// MiddlewareException.
			if (strList.equals("Y")) {
				debug(3, s_now + " reseting Abr Item list.. in interleaved mode");
				abrgroup.resetOPICMABRItems();
			}
			ResultSet resultset = callGBL3000(returnstatus, strTab, strEntityType, strList);
			while (resultset.next()) {
				String s3 = resultset.getString(1).trim();
				int i = resultset.getInt(2);
				String s4 = resultset.getString(3).trim();
				String s5 = resultset.getString(4).trim();
				String s6 = resultset.getString(5).trim();
				String s7 = resultset.getString(6).trim();
				int j = resultset.getInt(7);
				int k = resultset.getInt(8);
				debug(3,
						s_now + " gbl3000:answer:" + s3 + ":" + i + ":" + s4 + ":" + s5 + ":" + s6 + ":" + s7 + ":" + j
								+ ":" + k);
				// Arguments are not in column order: columns 1, 2, 4, 5, 7, 3, 6, 8 are passed in
				// that sequence.
				abrgroup.createOPICMABRItem(s3, i, s5, s6, j, s4, s7, k);
			}
			resultset.close();
			resultset = null;
			commit();
			freeStatement();
			isPending();
			// The entity type string is sent to gbl3009 as a number; "12" becomes 12.
			resultset = callGBL3009(returnstatus, strTab, Integer.valueOf(strEntityType).intValue());
			while (resultset.next()) {
				String s8 = resultset.getString(1).trim();
				int l = resultset.getInt(2);
				String s9 = resultset.getString(3).trim();
				String s10 = resultset.getString(4).trim();
				String s11 = resultset.getString(5).trim();
				String s12 = resultset.getString(6).trim();
				int i1 = resultset.getInt(7);
				debug(3,
						s_now + " gbl3009:answer:" + s8 + ":" + l + ":" + s9 + ":" + "00" + s10 + ":" + s11 + ":" + s12
								+ ":" + i1);
				// Group rows are passed as columns 1, 2, 4, then "00" plus column 5 ("5" becomes
				// "005"), then 7, 3, 6, with a fixed 1 as the last argument. The "GroupABR" queue
				// type marks them apart from the gbl3000 items added above.
				abrgroup.createOPICMABRItem(s8, l, s10, "00" + s11, i1, s9, s12, 1).setABRQueType("GroupABR");
			}
			resultset = null;
			commit();
			freeStatement();
			isPending();
		} catch (RuntimeException exc) {
			debug(0, s_now + " RuntimeException trapped at: " + s_Function_Name + " " + exc);
			StringWriter obj3 = new StringWriter();
			exc.printStackTrace(new PrintWriter(obj3));
			String s14 = obj3.toString();
			debug(0, "" + s14);
			freeStatement();
			isPending();
			throw new MiddlewareException("RuntimeException trapped at: " + s_Function_Name + exc);
		} finally {
			freeStatement();
			isPending();
			debug(3, s_now + " complete");
		}
	}

	/**
	 * Writes one text value through gbl2091, with the profile's TranID passed as the flag
	 * argument. An empty value is rejected, not written. No commit happens here; the statement is
	 * only freed.
	 */
	private final void updateText(Profile profile, String entityType, int entityID, Text aText)
			throws SQLException, MiddlewareException {
		ReturnStatus returnstatus = new ReturnStatus(-1);
		String enterprise = profile.getEnterprise();
		int opwgid = profile.getOPWGID();
		int flag = profile.getTranID();
		test(enterprise != null, "updateText:Enterprise is null");
		test(enterprise.length() > 0, "updateText:enterprise length not > 0 [passed length=" + enterprise.length() + "]");
		test(entityType != null, "updateText:strEntityType is null");
		test(entityType.length() > 0,
				"updateText:strEntityType length not > 0 [passed length=" + entityType.length() + "]");
		test(entityID != 0, "updateText:iEntityID = 0");
		test(opwgid != 0, "updateText:OPWGID = 0");
		test(aText != null, "updateText:txtCurrent is null");
		test(aText.getAttributeCode() != null, "updateText:attributeCode is null");
		test(aText.getAttributeCode().length() > 0, "updateText:AttributeCode length not > 0 [passed length="
				+ aText.getAttributeCode().length() + "]");
		test(aText.getAttributeValue() != null, "updateText:attributeValue is null");
		test(aText.getAttributeValue().length() > 0, "updateText:AttributeValue length not > 0 [passed length="
				+ aText.getAttributeValue().length() + " for attributecode=" + aText.getAttributeCode() + "]");
		test(aText.getNLSID() >= 1, "updateText:nlsID < 1");
		test(aText.getControlBlock().getEffFrom() != null, "updateText:effFrom is null");
		test(aText.getControlBlock().getEffTo() != null, "updateText:effTo is null");
		debug(4, "updating: " + aText);
		debug(4, " Value of entityid " + entityID);
		debug(4, "Entity id being passed to 2091 is " + entityID);
		callGBL2091(returnstatus,
				opwgid,
				enterprise,
				entityType,
				new ReturnID(entityID),
				aText.getAttributeCode(),
				aText.getAttributeValue(),
				aText.getNLSID(),
				flag,
				aText.getControlBlock().getEffFrom(),
				aText.getControlBlock().getEffTo());
		freeStatement();
		isPending();
		debug(4, "updated text");
	}

	/**
	 * The NLSID sent to gbl2265 comes from the profile's read language. The flag's own NLSID is
	 * only checked to be at least 1. No commit happens here.
	 */
	private final void updateSingleFlag(Profile profile, String entityType, int entityID, SingleFlag aSingleFlag)
			throws SQLException, MiddlewareException {
		ReturnStatus returnstatus = new ReturnStatus(-1);
		String enterprise = profile.getEnterprise();
		int opwgid = profile.getOPWGID();
		int nlsid = profile.getReadLanguage().getNLSID();
		test(enterprise != null, "updateSingleFlag:Enterprise is null");
		test(enterprise.length() > 0,
				"updateSingleFlag:enterprise length not > 0 [passed length=" + enterprise.length() + "]");
		test(entityType != null, "updateSingleFlag:strEntityType is null");
		test(entityType.length() > 0,
				"updateSingleFlag:strEntityType length not > 0 [passed length=" + entityType.length() + "]");
		test(entityID != 0, "updateSingleFlag:iEntityID = 0");
		test(opwgid != 0, "updateSingleFlag:OPWGID = 0");
		test(aSingleFlag != null, "updateSingleFlag:sfCurrent is null");
		test(aSingleFlag.getAttributeCode() != null, "updateSingleFlag:attributeCode is null");
		test(aSingleFlag.getAttributeCode().length() > 0, "updateSingleFlag:AttributeCode length not > 0 [passed length="
				+ aSingleFlag.getAttributeCode().length() + "]");
		test(aSingleFlag.getAttributeValue() != null, "updateSingleFlag:attributeValue is null");
		test(aSingleFlag.getAttributeValue().length() > 0, "updateSingleFlag:AttributeValue length not > 0 [passed length="
				+ aSingleFlag.getAttributeValue().length() + "]");
		test(aSingleFlag.getNLSID() >= 1, "updateSingleFlag:nlsID < 1");
		test(aSingleFlag.getControlBlock().getEffFrom() != null, "updateSingleFlag:effFrom is null");
		test(aSingleFlag.getControlBlock().getEffTo() != null, "updateSingleFlag:effTo is null");
		test(entityID != 0, "updateSingleFlag:iEntityID = 0");
		debug(4, "updating: " + aSingleFlag);
		callGBL2265(returnstatus,
				opwgid,
				enterprise,
				entityType,
				new ReturnID(entityID),
				aSingleFlag.getAttributeCode(),
				aSingleFlag.getAttributeValue(),
				profile.getTranID(),
				aSingleFlag.getControlBlock().getEffFrom(),
				aSingleFlag.getControlBlock().getEffTo(),
				nlsid);
		freeStatement();
		isPending();
		debug(4, "updated singleflag");
	}

	/**
	 * As with the single flag, gbl2097 receives the profile's read-language NLSID, not the
	 * attribute's own. No commit happens here.
	 */
	private final void updateMultipleFlag(Profile profile, String entityType, int entityID, MultipleFlag aMultipleFlag)
			throws SQLException, MiddlewareException {
		ReturnStatus returnstatus = new ReturnStatus(-1);
		String enterprise = profile.getEnterprise();
		int opwgid = profile.getOPWGID();
		int nlsid = profile.getReadLanguage().getNLSID();
		test(enterprise != null, "updateMultipleFlag:Enterprise is null");
		test(enterprise.length() > 0,
				"updateMultipleFlag:enterprise length not > 0 [passed length=" + enterprise.length() + "]");
		test(entityType != null, "updateMultipleFlag:strEntityType is null");
		test(entityType.length() > 0,
				"updateMultipleFlag:strEntityType length not > 0 [passed length=" + entityType.length() + "]");
		test(entityID != 0, "updateMultipleFlag:iEntityID = 0");
		test(opwgid != 0, "updateMultipleFlag:OPWGID = 0");
		test(aMultipleFlag != null, "updateMultipleFlag:mfCurrent is null");
		test(aMultipleFlag.getAttributeCode() != null, "updateMultipleFlag:attributeCode is null");
		test(aMultipleFlag.getAttributeCode().length() > 0, "updateMultipleFlag:AttributeCode length not > 0 [passed length="
				+ aMultipleFlag.getAttributeCode().length() + "]");
		test(aMultipleFlag.getAttributeValue() != null, "updateMultipleFlag:attributeValue is null");
		test(aMultipleFlag.getAttributeValue().length() > 0,
				"updateMultipleFlag:AttributeValue length not > 0 [passed length="
						+ aMultipleFlag.getAttributeValue().length() + "]");
		test(aMultipleFlag.getNLSID() >= 1, "updateMultipleFlag:nlsID < 1");
		test(aMultipleFlag.getControlBlock().getEffFrom() != null, "updateMultipleFlag:effFrom is null");
		test(aMultipleFlag.getControlBlock().getEffTo() != null, "updateMultipleFlag:effTo is null");
		test(entityID != 0, "updateMultipleFlag:iEntityID = 0");
		debug(4, "updating: " + aMultipleFlag);
		callGBL2097(returnstatus,
				opwgid,
				enterprise,
				entityType,
				new ReturnID(entityID),
				aMultipleFlag.getAttributeCode(),
				aMultipleFlag.getAttributeValue(),
				profile.getTranID(),
				aMultipleFlag.getControlBlock().getEffFrom(),
				aMultipleFlag.getControlBlock().getEffTo(),
				nlsid);
		freeStatement();
		isPending();
		debug(4, "updated multipleflag");
	}

	/**
	 * Unlike the flag updates, gbl2100 receives the long text's own NLSID. No commit happens here.
	 */
	private final void updateLongText(Profile profile, String entityType, int entityID, LongText aLongText)
			throws SQLException, MiddlewareException {
		ReturnStatus returnstatus = new ReturnStatus(-1);
		String enterprise = profile.getEnterprise();
		int opwgid = profile.getOPWGID();
		test(enterprise != null, "UpdateLongText:Enterprise is null");
		test(enterprise.length() > 0,
				"UpdateLongText:enterprise length not > 0 [passed length=" + enterprise.length() + "]");
		test(entityType != null, "UpdateLongText:strEntityType is null");
		test(entityType.length() > 0,
				"UpdateLongText:strEntityType length not > 0 [passed length=" + entityType.length() + "]");
		test(entityID != 0, "UpdateLongText:iEntityID = 0");
		test(opwgid != 0, "UpdateLongText:OPWGID = 0");
		test(aLongText != null, "UpdateLongText:ltCurrent is null");
		test(aLongText.getAttributeCode() != null, "updateLongText:attributeCode is null");
		test(aLongText.getAttributeCode().length() > 0, "updateLongText:AttributeCode length not > 0 [passed length="
				+ aLongText.getAttributeCode().length() + "]");
		test(aLongText.getAttributeValue() != null, "updateLongText:attributeValue is null");
		test(aLongText.getAttributeValue().length() > 0,
				"updateLongText:AttributeValue length not > 0 [passed length="
						+ aLongText.getAttributeValue().length() + "]");
		test(aLongText.getNLSID() >= 1, "updateLongText:nlsID < 1");
		test(aLongText.getControlBlock().getEffFrom() != null, "updateLongText:effFrom is null");
		test(aLongText.getControlBlock().getEffTo() != null, "updateLongText:effTo is null");
		test(entityID != 0, "updateLongText:iEntityID = 0");
		debug(4, "updating: " + aLongText);
		callGBL2100(returnstatus,
				opwgid,
				enterprise,
				entityType,
				new ReturnID(entityID),
				aLongText.getAttributeCode(),
				aLongText.getAttributeValue(),
				aLongText.getNLSID(),
				profile.getTranID(),
				aLongText.getControlBlock().getEffFrom(),
				aLongText.getControlBlock().getEffTo());
		freeStatement();
		isPending();
		debug(4, "updated longtext");
	}

	/**
	 * Only a null value is rejected; an empty blob is not checked for length. The bytes and
	 * extension go through putBlob instead of a direct stored procedure call.
	 */
	private final void updateBlob(Profile profile, String entityType, int entityID, Blob aBlob)
			throws SQLException, MiddlewareException {
		String enterprise = profile.getEnterprise();
		int opwgid = profile.getOPWGID();
		test(enterprise != null, "UpdateBlob:Enterprise is null");
		test(enterprise.length() > 0,
				"UpdateBlob:enterprise length not > 0 [passed length=" + enterprise.length() + "]");
		test(entityType != null, "UpdateBlob:strEntityType is null");
		test(entityType.length() > 0,
				"UpdateBlob:strEntityType length not > 0 [passed length=" + entityType.length() + "]");
		test(entityID != 0, "UpdateBlob:iEntityID = 0");
		test(opwgid != 0, "UpdateBlob:OPWGID = 0");
		test(aBlob != null, "UpdateBlob:blCurrent is null");
		test(aBlob.getAttributeCode() != null, "updateBlob:attributeCode is null");
		test(aBlob.getAttributeCode().length() > 0, "updateBlob:AttributeCode length not > 0 [passed length="
				+ aBlob.getAttributeCode().length() + "]");
		test(aBlob.getAttributeValue() != null, "updateBlob:attributeValue is null");
		test(aBlob.getNLSID() >= 1, "updateBlob:nlsID < 1");
		test(aBlob.getControlBlock().getEffFrom() != null, "updateBlob:effFrom is null");
		test(aBlob.getControlBlock().getEffTo() != null, "updateBlob:effTo is null");
		test(entityID != 0, "updateBlob:iEntityID = 0");
		debug(4, "updating: " + aBlob);
		putBlob(
				profile,
				entityType,
				entityID,
				aBlob.getAttributeCode(),
				aBlob.getBlobExtension(),
				aBlob.getNLSID(),
				aBlob.getControlBlock().getEffFrom(),
				aBlob.getControlBlock().getEffTo(),
				aBlob.getBAAttributeValue());
		freeStatement();
		isPending();
		debug(4, "updated blob");
	}

	/**
	 * Writes the list in order, choosing the writer by runtime type. Elements of any other type
	 * are skipped, and a null list writes nothing. The first failing write stops the rest, and
	 * earlier writes are not undone here.
	 */
	private final void updateAttributes(Profile profile, String entityType, int entityID, Vector attrList)
			throws SQLException, MiddlewareException {
		Object obj = null;
		Object obj1 = null;
		Object obj2 = null;
		Object obj3 = null;
		Object obj4 = null;
		if (attrList != null) {
			for (int i = 0; i < attrList.size(); i++) {
				if (attrList.elementAt(i) instanceof Text) {
					updateText(profile, entityType, entityID, (Text) attrList.elementAt(i));
				} else if (attrList.elementAt(i) instanceof SingleFlag) {
					updateSingleFlag(profile, entityType, entityID, (SingleFlag) attrList.elementAt(i));
				} else if (attrList.elementAt(i) instanceof MultipleFlag) {
					updateMultipleFlag(profile, entityType, entityID, (MultipleFlag) attrList.elementAt(i));
				} else if (attrList.elementAt(i) instanceof LongText) {
					updateLongText(profile, entityType, entityID, (LongText) attrList.elementAt(i));
				} else if (attrList.elementAt(i) instanceof Blob) {
					updateBlob(profile, entityType, entityID, (Blob) attrList.elementAt(i));
				}
			}

		}
	}

	/**
	 * True when gbl2920 returns at least one row. The rows are copied into ReturnDataResultSet
	 * before the result set is closed, which is why size() can still be read after close().
	 */
	private final boolean entityDeactivated(String entityType, String entityCode, int nlsID)
			throws SQLException, MiddlewareException {
		Object obj = null;
		Object obj1 = null;
		ResultSet resultset = callGBL2920(new ReturnStatus(-1), entityType, entityCode, nlsID);
		ReturnDataResultSet returndataresultset = new ReturnDataResultSet(resultset, "gbl2920");
		resultset.close();
		resultset = null;
		freeStatement();
		isPending();
		return returndataresultset.size() > 0;
	}

	public final EntityList getEntityList(Profile profile) throws SQLException, MiddlewareException {
		return new EntityList(this, profile);
	}

	public final EntityList getEntityList(Profile profile, NavActionItem navActionItem, EntityItem entityList[],
			boolean flag) throws SQLException, MiddlewareException {
		// Navigation without entities uses "WG" as the entity type; otherwise the first item's
		// type is used.
		String s = entityList != null && entityList.length != 0 ? entityList[0].getEntityType() : "WG";
		return new EntityList(this, profile, navActionItem, entityList, s, flag);
	}

	public final EntityList getEntityList(Profile profile, ExtractActionItem extractActionItem, EntityItem entityList[])
			throws SQLException, MiddlewareException {
		// Extraction requires at least one item and takes the entity type from the first.
		test(entityList != null, "EntityItem array is null");
		test(entityList.length > 0, "EntityItem array is zero");
		return new EntityList(this, profile, extractActionItem, entityList, entityList[0].getEntityType());
	}

	/**
	 * Create, edit, copy and ABR status lists require a non-empty item array before the list is
	 * built.
	 */
	public final EntityList getEntityList(Profile profile, CreateActionItem createActionItem, EntityItem entityList[])
			throws SQLException, MiddlewareException {
		test(entityList != null, "EntityItem array is null");
		test(entityList.length > 0, "EntityItem array is zero");
		return new EntityList(this, profile, createActionItem, entityList);
	}

	public final EntityList getEntityList(Profile profile, EditActionItem editActionItem, EntityItem entityList[])
			throws SQLException, MiddlewareException {
		test(entityList != null, "EntityItem array is null");
		test(entityList.length > 0, "EntityItem array is zero");
		return new EntityList(this, profile, editActionItem, entityList);
	}

	public final EntityList getEntityList(Profile profile, CopyActionItem copyActionItem, EntityItem entityList[])
			throws SQLException, MiddlewareException {
		test(entityList != null, "EntityItem array is null");
		test(entityList.length > 0, "EntityItem array is zero");
		return new EntityList(this, profile, copyActionItem, entityList);
	}

	public final EntityList getEntityList(Profile profile, ABRStatusActionItem aABRStatusActionItem,
			EntityItem entityList[]) throws SQLException, MiddlewareException {
		test(entityList != null, "EntityItem array is null");
		test(entityList.length > 0, "EntityItem array is zero");
		return new EntityList(this, profile, aABRStatusActionItem, entityList);
	}

	/**
	 * Search lists need no entity items, only the action item and the profile.
	 */
	public final EntityList getEntityList(Profile profile, SearchActionItem searchActionItem)
			throws SQLException, MiddlewareException {
		test(searchActionItem != null, "Search ActionItem  is null");
		test(profile != null, "Profile is null.");
		return new EntityList(this, profile, searchActionItem);
	}

	/**
	 * The first constructor argument is passed as null here.
	 */
	public final EntityGroup getEntityGroup(Profile profile, String strEntityType, String strPurpose)
			throws SQLException, MiddlewareException {
		test(profile != null, "Profile is null.");
		test(strEntityType != null, "EntityType is null.");
		test(strPurpose != null, "Purpose is null.");
		return new EntityGroup(null, this, profile, strEntityType, strPurpose);
	}

	/**
	 * Reads the first column of the first gbl2970 row as the new session number, keyed by "NE" and
	 * "SESSIONID". The commit keeps the value that gbl2970 hands out.
	 */
	public final int getNewSessionID() throws SQLException, MiddlewareException {
		ReturnStatus returnstatus = new ReturnStatus(-1);
		String s_Function_Name = "getNewSessionID";
		String s_now = setTraceBase(s_Function_Name);
		Object obj = null;
		int answer = 0;
		ResultSet resultset = callGBL2970(returnstatus, "NE", "SESSIONID");
		resultset.next();
		answer = resultset.getInt(1);
		resultset.close();
		resultset = null;
		commit();
		freeStatement();
		isPending();
		debug(3, s_now + " Retrieved:" + answer);
		return answer;
	}

	/**
	 * Uses the same gbl2970 call as getNewSessionID, keyed by the profile's enterprise and the
	 * entity type. It commits before returning, so the number is kept even if the caller later
	 * fails.
	 */
	public final int getNextEntityID(Profile profile, String s_EntityType) throws SQLException, MiddlewareException {
		ReturnStatus returnstatus = new ReturnStatus(-1);
		String s_Function_Name = "getNextEntityID";
		String s_now = setTraceBase(s_Function_Name);
		Object obj = null;
		int answer = 0;
		ResultSet resultset = callGBL2970(returnstatus, profile.getEnterprise(), s_EntityType);
		resultset.next();
		answer = resultset.getInt(1);
		resultset.close();
		resultset = null;
		commit();
		freeStatement();
		isPending();
		debug(3, s_now + " Retrieved:" + answer);
		return answer;
	}

	/**
	 * Decrypts the pair with Cipher; element 0 is passed as the user id and element 1 as the
	 * password. Only the user id is logged.
	 */
	public final ProfileSet secureLogin(byte aUidPw[][], String time, String role)
			throws VersionException, LoginException, SQLException, MiddlewareException {
		String userdata[] = Cipher.decryptUidPw(aUidPw);
		debug(3, "secureLogin: for  " + userdata[0]);
		return login(userdata[0], userdata[1], time, role);
	}

	/**
	 * Delegates with an empty role.
	 */
	public final ProfileSet login(String userid, String password, String time)
			throws VersionException, LoginException, SQLException, MiddlewareException {
		return login(userid, password, time, "");
	}

	/**
	 * Delegates with an empty string as the fifth argument.
	 */
	public final ProfileSet login(String userid, String password, String time, String role)
			throws VersionException, LoginException, SQLException, MiddlewareException {
		return login(userid, password, time, role, "");
	}
}
