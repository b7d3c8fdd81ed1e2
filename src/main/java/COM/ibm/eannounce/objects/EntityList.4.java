package COM.ibm.eannounce.objects;

import COM.ibm.opicmpdh.middleware.D;
import COM.ibm.opicmpdh.middleware.Database;
import COM.ibm.opicmpdh.middleware.DatePackage;
import COM.ibm.opicmpdh.middleware.MiddlewareException;
import COM.ibm.opicmpdh.middleware.MiddlewareRequestException;
import COM.ibm.opicmpdh.middleware.MiddlewareShutdownInProgressException;
import COM.ibm.opicmpdh.middleware.Profile;
import COM.ibm.opicmpdh.middleware.ReturnDataResultSet;
import COM.ibm.opicmpdh.middleware.ReturnStatus;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Hashtable;

/**
 *
 * A list of Entity(ic) Group(s).
 *
 */
public class EntityList extends EANMetaEntity implements EANTableWrapper {

	/**
	 * Stays false unless the constructor reaches the end of its data load. A catalog data source
	 * returns early, and an exception also leaves it false.
	 */
	private boolean m_bParentDisplayable = false;
	
    /**
     *EntityList constructor comment.
     * @param _db     COM.ibm.opicmpdh.middleware.Database
     * @param profile COM.ibm.opicmpdh.middleware.Profile
     * @param nai     COM.ibm.eannounce.objects.NavActionItem
     * @param ei      COM.ibm.eannounce.objects.EntityItem[]
     * @param strKey java.lang.String
     * @param bGenActionList boolean
     * @throws SQLException
     * @throws MiddlewareException
     * @throws MiddlewareRequestException
     */
    public EntityList(
        Database _db,
        Profile profile,
        NavActionItem nai,
        EntityItem[] ei,
        String strKey,
        boolean bGenActionList)
        throws SQLException, MiddlewareException, MiddlewareRequestException {
        // The list key joins the action item key and strKey. For example, "A" and "B" give "AB".
        super(null, profile, nai.getKey() + strKey);
        checkDomain(profile, nai, ei);
        setExecutionDTS(_db);

        // Starts at 0 so the finally block still has a value to pass to GBL8105 if getNewSessionID
        // throws.
        int iRet = 0;
        // One status object is shared by every stored-procedure call in this constructor.
        ReturnStatus returnStatus = new ReturnStatus(-1);
        /*
         * Shared table for reusing equal strings (see EANUtility.reuseObjects).
         */
        Hashtable hashSI = new Hashtable();
        // Every exit runs the finally block, including the catalog return and any exception. That
        // block calls GBL8105 with iRet.
        try {
            ResultSet rs = null;
            ReturnDataResultSet rdrs = null;
            // These are declared outside the row loops, so they hold the previous row's items
            // until reassigned.
            EntityItem ie1 = null, ie2 = null, ie3 = null;
            // Defaults to strKey. Only queue-sourced mode replaces it before GBL8000.
            String strEntityType = strKey;
            String strEnterprise = getProfile().getEnterprise();
            String strValOn = getProfile().getValOn();
            String strEffOn = getProfile().getEffOn();
            String strRoleCode = getProfile().getRoleCode();
            String strActionItem = nai.getActionItemKey();
            int iOPWGID = getProfile().getOPWGID();
            int iWGID = getProfile().getWGID();
            int iOPID = getProfile().getOPID();
            int iNLSID = getProfile().getReadLanguage().getNLSID();
            /*
             * ACQUIRE sessionID
             */
            iRet = _db.getNewSessionID();
            // refresh the DG queue before building the work queue list.
            if (nai.getActionItemKey().equals("DGWORKQUEUE")) {
            	try {
					// A shutdown in progress is only logged so the list can still be built. Other
					// exceptions propagate.
					_db.refreshDGQueue(getProfile());
				} catch (MiddlewareShutdownInProgressException e1) {
					_db.debug(3, e1.getMessage());
				}
            }
            if (nai.isFlagResearch()) {
                String strEntityData = nai.getAttributeCode();
                // A null or empty attribute code fails here, before GBL7668 is called.
                _db.test(strEntityData != null && strEntityData.length() > 0, "Attribute Code in Flag Research NavActionItem is blank.");
                try {
                    rs = _db.callGBL7668(returnStatus, strEnterprise, strEntityData, strValOn, strEffOn);
                    rdrs = new ReturnDataResultSet(rs);
                } finally {
                    if (rs != null) {
                        rs.close();
                        rs = null;
                    }
                    // Commits whether or not GBL7668 succeeded. The result set is closed first. If
                    // the call threw, the loop below is never reached.
                    _db.commit();
                    _db.freeStatement();
                    _db.isPending();
                }
                for (int i = 0; i < rdrs.size(); ++i) {
                    // get the returns for a row.
                    String strReturnsEntitytype = EANUtility.reuseObjects(hashSI, rdrs.getColumn(i, 0));
                    // see if the Entity(ic) Group exists in this list.
                    EntityGroup eg1 = getEntityGroup(strReturnsEntitytype);
                    _db.debug(4, "gbl7668:answer:" + strReturnsEntitytype + ":");
                    // if the Entity(ic) Group does not exist.
                    if (eg1 == null) {
                        // dereference the columns to make a new Entity(ic) Group,
                        // and stick it in the list.
                        eg1 = new EntityGroup(this, _db, null, strReturnsEntitytype, nai.getPurpose(), hashSI);
                        putEntityGroup(eg1);
                        // make the root entity(ic) group.
                        if (eg1.getKey().equals(strKey)) {
                            // The group whose key equals strKey is marked parent-like.
                            eg1.setParentLike(true);
                        }
                        // Force flags are set only when a group is first created.
                        if (nai.isForceDisplay(eg1)) {
                            eg1.setForceMode(true);
                            eg1.setForceDisplay(true);
                        }
                    }
                }
            } else {
                // This branch reads the group list from the cache and reparents every group to
                // this list. Flag research never reads or writes this cache.
                EANList egl = getCachedEntityGroupList(_db, nai, iNLSID, hashSI);
                if (egl != null) {
                    setEntityGroup(egl);
                    for (int i = 0; i < getEntityGroupCount(); ++i) {
                        EntityGroup eg = getEntityGroup(i);
                        eg.setParent(this);
                        // Picklist and path actions force display of only the target group. Every
                        // other group is forced hidden.
                        if (nai.isPicklist() || nai.isPath()) {
                            eg.setForceMode(true);
                            eg.setForceDisplay(eg.getKey().equals(nai.getTargetEntityGroup()));
                        }

                        // This runs after the picklist/path rule, so isForceDisplay can turn a
                        // hidden group back on.
                        if (nai.isForceDisplay(eg)) {
                            eg.setForceMode(true);
                            eg.setForceDisplay(true);
                        }
                    }
                } else {
                    DatePackage datePackage = new DatePackage(_db);
                    // Becomes true only when both the call and the result-set copy succeed. Any
                    // failure in between rolls back instead of committing.
                    boolean bSQLFlag = false;
                    // get the Entity(ic) Group(s) for the given navigation NavActionItem.
                    try {
                        // Both date arguments are the end of the current day, not the profile's
                        // valOn/effOn.
                        rs = _db.callGBL7004(returnStatus, strEnterprise, strRoleCode, strActionItem, datePackage.getEndOfDay(), datePackage.getEndOfDay());
                        // convert the return results to a vector.
                        rdrs = new ReturnDataResultSet(rs);
                        bSQLFlag = true;
                    } finally {
                        if (rs != null) {
                            // A close failure is only logged, so commit/rollback and freeStatement
                            // still run.
                            try {
                                rs.close();
                            } catch (SQLException ex) {
                                _db.debug(3, "EntityList: " + getKey() + " ERROR failure closing ResultSet " + ex);
                            }
                            rs = null;
                        }
                        if (bSQLFlag) {
                            _db.commit();
                        } else {
                            _db.rollback();
                        }
                        _db.freeStatement();
                        _db.isPending();
                    }
                    // for each Entity(ic) Group returned.
                    for (int i = 0; i < rdrs.size(); ++i) {
                        // get the returns for a row.
                        String strReturnsEntitytype = EANUtility.reuseObjects(hashSI, rdrs.getColumn(i, 0));
                        // see if the Entity(ic) Group exists in this list.
                        EntityGroup eg1 = getEntityGroup(strReturnsEntitytype);
                        _db.debug(4, "gbl7004:answer:" + strReturnsEntitytype + ":");
                        // if the Entity(ic) Group does not exist.
                        if (eg1 == null) {
                            // dereference the columns to make a new Entity(ic) Group,
                            // and stick it in the list.
                            eg1 = new EntityGroup(this, _db, null, strReturnsEntitytype, nai.getPurpose(), hashSI);
                            putEntityGroup(eg1);
                            // make the root entity(ic) group.
                            if (eg1.getKey().equals(strKey)) {
                                eg1.setParentLike(true);
                            }
                            if (nai.isPicklist() || nai.isPath()) {
                                eg1.setForceMode(true);
                                eg1.setForceDisplay(eg1.getKey().equals(nai.getTargetEntityGroup()));
                            }

                            if (nai.isForceDisplay(eg1)) {
                                eg1.setForceMode(true);
                                eg1.setForceDisplay(true);
                            }
                        }
                    }
                    // The cache is filled only after all groups for this action item are built.
                    putCachedEntityGroupList(_db, nai, iNLSID);
                }
            }
            /*
             * Create the parent Entity(ic) Group.
             */
            setParentEntityGroup(new EntityGroup(this, _db, null, strKey, nai.getPurpose()));
            // The parent group keyed by strKey. Later steps use it as the source of items to
            // expand and as a fallback lookup for existing items.
            EntityGroup egWG = getParentEntityGroup();
            /*
             * Set the list parents.
             */
            setParentActionItem(nai);
            setParentEntityItems(ei);
            // The action item receives the parent items before tagging is checked against them.
            nai.setEntityItems(ei);
            nai.checkTagging(_db, getProfile(), ei);
            // The action list is built only on request. Otherwise it is left unset and the bypass
            // is logged.
            if (bGenActionList) {
                setActionList(new ActionList(null, _db, getProfile(), getParentActionItem(), true));
            } else {
                _db.debug(2, "EntityList:NavActionItem: *** CALLER IS BYPASSING ACTION LIST GEN ***");
            }
            setTagInfo(_db, profile);
            /*
             * Catalog data sources are not populated here.
             */
            if (nai.isCatalogDataSource()) {
                // The finally block still runs on this return, so GBL8105 and commit happen.
                return;
            }
            // Determine the query to use to gather data based on the current location in the tree
            if (isEntryPoint() || nai.isHomeEnabled()) { // A home entry point or 'home grown' data source.  Bring the current login Workgroup.
                // Entry points are seeded with the profile's workgroup (WG, iWGID) rather than the
                // parent items.
                EntityGroup egr = getEntityGroup("WG");
                _db.debug(3, "EntityList:NavActionItem:" + (isEntryPoint() ? "Entry Point" : "HomeEnabled") + " Detected");
                _db.debug(3, "gbl8115:params:" + iRet + ":" + strEnterprise + ":" + nai.getActionItemKey() + ":" + "WG" + ":" + iWGID + ":" + strValOn + ":" + strEffOn + ":");
                _db.callGBL8115(returnStatus, iRet, strEnterprise, nai.getActionItemKey(), "WG", iWGID, strValOn, strEffOn);
                _db.commit();
                _db.freeStatement();
                _db.isPending();
                EntityItem ie = new EntityItem(egr, null, _db, "WG", iWGID);
                egr.putEntityItem(ie);
            } else if (nai.isPassThru()) { // OPICM PASS-THRU.
                _db.debug(3, "EntityList:NavActionItem:PassThru Detected");
                _db.test(egWG != null, "ParentEntityGroup Array is null");
                // Items are placed in the list's group of the same type as the parent group. The
                // parent items themselves are not added to it.
                EntityGroup egr = getEntityGroup(egWG.getEntityType());
                for (int i = 0; i < egWG.getEntityItemCount(); ++i) {
                    EntityItem ei2 = egWG.getEntityItem(i);
                    _db.debug(3, "gbl8115:params:" + iRet + ":" + strEnterprise + ":" + nai.getActionItemKey() + ":" + ei2.getEntityType() + ":" + ei2.getEntityID() + ":" + strValOn + ":" + strEffOn);
                    _db.callGBL8115(returnStatus, iRet, strEnterprise, nai.getActionItemKey(), ei2.getEntityType(), ei2.getEntityID(), strValOn, strEffOn);
                    // There is no commit per item here. The commit comes from the finally block.
                    _db.freeStatement();
                    _db.isPending();
                    EntityItem ieNew = new EntityItem(egr, null, _db, ei2.getEntityType(), ei2.getEntityID());
                    egr.putEntityItem(ieNew);
                }
            } else if (nai.isFlagResearch()) { // FLAG RESEARCH (GBL7666).
                // get the returns.
                try {
                    rs = _db.callGBL7666(returnStatus, iRet, nai.getActionItemKey(), strEnterprise, nai.getAttributeCode(), nai.getAttributeValue(), strValOn, strEffOn);
                    rdrs = new ReturnDataResultSet(rs);
                } finally {
                    if (rs != null) {
                        rs.close();
                        rs = null;
                    }
                    _db.commit();
                    _db.freeStatement();
                    _db.isPending();
                }
                _db.debug(3, "gbl7666:recordcount:" + rdrs.size());
                // The check applies only when the action item asks for it and is not DGWORKQUEUE.
                // Exactly 50000 rows pass; 50001 rows trigger GBL8105 and then a test whose
                // condition is false.
                if (nai.checkLimit() && !nai.getActionItemKey().equals("DGWORKQUEUE") && rdrs.size() > 50000) {
                    _db.callGBL8105(returnStatus, iRet);
                    _db.commit();
                    _db.freeStatement();
                    _db.isPending();
                    _db.test(rdrs.size() <= 50000, "Number of returned records exceeds the limit of 50000. (ok)");
                }
                // for each row returned.
                for (int i = 0; i < rdrs.size(); ++i) {
                    // get the returns for a row.
                    String strEntitytype2 = EANUtility.reuseObjects(hashSI, rdrs.getColumn(i, 0));
                    // GBL7666 columns are 0 entity type, 1 entity id and 2 last OPWGID.
                    int iEntityID2 = rdrs.getColumnInt(i, 1);
                    int iOPWGID2 = rdrs.getColumnInt(i, 2);
                    EntityGroup egr = getEntityGroup(strEntitytype2);
                    _db.debug(4, "gbl7666:answer:" + strEntitytype2 + ":" + iEntityID2);
                    // The group set was fixed by GBL7668 earlier. Rows of any other type are
                    // logged and skipped.
                    if (egr == null) {
                        _db.debug(0, "EAN01234 ** Accidental birth of entity group !! call planned parenthood for help");
                    } else if (!egr.containsEntityItem(strEntitytype2, iEntityID2)) {
                        // not in the list yet, so make a new one and stick it in the list.
                        ie2 = new EntityItem(egr, null, strEntitytype2, iEntityID2);
                        ie2.setLastOPWGID(iOPWGID2);
                        egr.putEntityItem(ie2);
                    }
                }
              
            } else { // NORMAL/QUEUE/ETC MODE (GBL8000)
                if (nai.isQueueSourced()) { // QUEUE SOURCED MODE (GBL8116)
                    _db.debug(3, "EntityList:NavActionItem:QueueSourced Detected");
                    _db.debug(3, "gbl8116:params:" + iRet + ":" + strEnterprise + ":" + iOPWGID + ":" + iOPID + ":" + nai.getActionItemKey());
                    _db.callGBL8116(returnStatus, iRet, strEnterprise, iOPWGID, iOPID, nai.getActionItemKey());
                    _db.commit();
                    _db.freeStatement();
                    _db.isPending();
                    // The GBL8000 call below uses the action item's target type instead of strKey.
                    strEntityType = nai.getTargetEntityType();
                } else { // normal mode (GBL8115).
                    _db.debug(3, "EntityList:NavActionItem:Normal Mode ...");
                    // This checks the same group as egWG, which the loop below dereferences.
                    _db.test(getParentEntityGroup() != null, "ParentEntityGroup Array is null");
                    for (int i = 0; i < egWG.getEntityItemCount(); ++i) {
                        EntityItem ei2 = egWG.getEntityItem(i);
                        _db.debug(3, "gbl8115:params:" + iRet + ":" + strEnterprise + ":" + nai.getActionItemKey() + ":" + ei2.getEntityType() + ":" + ei2.getEntityID() + ":" + strValOn + ":" + strEffOn);
                        _db.callGBL8115(returnStatus, iRet, strEnterprise, nai.getActionItemKey(), ei2.getEntityType(), ei2.getEntityID(), strValOn, strEffOn);
                        _db.commit();
                        _db.freeStatement();
                        _db.isPending();
                        // A relator parent group needs a GBL1019 call for each item, in addition
                        // to GBL8115.
                        if (egWG.isRelator()) {
                            _db.debug(3, "gbl1019:params:" + iRet + ":" + strEnterprise + ":" + nai.getActionItemKey() + ":" + ei2.getEntityType() + ":" + ei2.getEntityID() + ":" + strValOn + ":" + strEffOn);
                            _db.callGBL1019(returnStatus, iRet, strEnterprise, nai.getActionItemKey(), ei2.getEntityType(), ei2.getEntityID(), strValOn, strEffOn);
                            _db.commit();
                            _db.freeStatement();
                            _db.isPending();
                        }
                    }
                }
                // fetch the navigation rows (GBL8000)
                _db.debug(3, "gbl8000:params:" + iRet + ":" + strEnterprise + ":" + strEntityType + ":" + strActionItem + ":" + (nai.isQueueSourced() ? "Y" : "N") + ":" + strValOn + ":" + strEffOn);
                // The final argument is 1 only when the debug level is exactly 4.
                rs = _db.callGBL8000(returnStatus, iRet, strEnterprise, strEntityType, strActionItem, nai.isQueueSourced() ? "Y" : "N", strValOn, strEffOn,
                                      D.ebugShow() == 4 ? 1 : 0);
                rdrs = new ReturnDataResultSet(rs);
                rs.close();
                rs = null;
                _db.commit();
                _db.freeStatement();
                _db.isPending();
                _db.debug(3, "gbl8000:recordcount:" + rdrs.size());
                if (nai.checkLimit() && !nai.getActionItemKey().equals("DGWORKQUEUE") && rdrs.size() > 50000) {
                    _db.callGBL8105(returnStatus, iRet);
                    _db.commit();
                    _db.freeStatement();
                    _db.isPending();
                    _db.test(rdrs.size() <= 50000, "Number of returned records exceeds the limit of 50000. (ok)");
                }
                // for each row returned.
                for (int i = 0; i < rdrs.size(); ++i) {
                    EntityGroup eg1 = null, eg2 = null, egr = null;
                    // GBL8000 columns are 0 level, 1-2 first entity, 3-4 relator, 5-6 third
                    // entity, 7 expanded count (logged only) and 8 a date.
                    int iLevel = rdrs.getColumnInt(i, 0);
                    // get the returns for a row.
                    String strEntitytype1 = EANUtility.reuseObjects(hashSI, rdrs.getColumn(i, 1));
                    int iEntityID1 = rdrs.getColumnInt(i, 2);
                    String strEntitytype2 = EANUtility.reuseObjects(hashSI, rdrs.getColumn(i, 3));
                    int iEntityID2 = rdrs.getColumnInt(i, 4);
                    String strEntitytype3 = EANUtility.reuseObjects(hashSI, rdrs.getColumn(i, 5));
                    int iEntityID3 = rdrs.getColumnInt(i, 6);
                    int iExpandedCount = rdrs.getColumnInt(i, 7);
                    // read but not used.
                    rdrs.getColumnDate(i, 8);
                    _db.debug(4, "gbl8000:answer:" + iLevel + ":" + iExpandedCount + ":" + strEntitytype1 + ":" + iEntityID1 + ":" + strEntitytype2 + ":" + iEntityID2 + ":" + strEntitytype3 + ":" + iEntityID3);
                    // Level -1 marks a root row. Only the third entity is used, and no
                    // relationship is built.
                    if (iLevel > -1) { // if this is not the root relationship, find the two sides.
                        eg1 = getEntityGroup(strEntitytype1);
                        eg2 = getEntityGroup(strEntitytype2);
                    }
                    egr = getEntityGroup(strEntitytype3);
                    // A non-root row needs all three groups. A root row needs only the third. Rows
                    // that fail this are logged and skipped.
                    if ((iLevel != -1) && (eg1 == null || eg2 == null || egr == null)) {
                        _db.debug(0, "EAN01234 ** Accidental birth of entity group !! call planned parenthood for help");
                    } else if ((iLevel == -1) && egr == null) {
                        _db.debug(0, "EAN012335 ** Accidental birth of entity group at -1!! call planned parenthood for help");
                    } else { // entities are proper instantiated
                        // see if the entity item exists in either the child list or the global list, if not make a new one and stick it in the list.
                        if (iLevel != -1) {
                            // An item is reused from its own group first, then from the parent
                            // group. It is created only if neither has it, so one entity id maps
                            // to one item object across rows.
                            if (eg1.containsEntityItem(strEntitytype1, iEntityID1)) {
                                ie1 = eg1.getEntityItem(strEntitytype1, iEntityID1);
                            } else if (egWG.containsEntityItem(strEntitytype1, iEntityID1)) {
                                ie1 = egWG.getEntityItem(strEntitytype1, iEntityID1);
                            } else {
                                ie1 = new EntityItem(eg1, null, strEntitytype1, iEntityID1);
                                eg1.putEntityItem(ie1);
                            }
                            if (eg2.containsEntityItem(strEntitytype2, iEntityID2)) {
                                ie2 = eg2.getEntityItem(strEntitytype2, iEntityID2);
                            } else if (egWG.containsEntityItem(strEntitytype2, iEntityID2)) {
                                ie2 = egWG.getEntityItem(strEntitytype2, iEntityID2);
                            } else {
                                ie2 = new EntityItem(eg2, null, strEntitytype2, iEntityID2);
                                eg2.putEntityItem(ie2);
                            }
                        }
                        if (egr.containsEntityItem(strEntitytype3, iEntityID3)) {
                            ie3 = egr.getEntityItem(strEntitytype3, iEntityID3);
                        } else if (egWG.containsEntityItem(strEntitytype3, iEntityID3)) {
                            ie3 = egWG.getEntityItem(strEntitytype3, iEntityID3);
                        } else {
                            ie3 = new EntityItem(egr, null, strEntitytype3, iEntityID3);
                            egr.putEntityItem(ie3);
                        }
                        // if there is no relationship, the tie-in is not made.
                        if (iLevel != -1) {
                            // Both ends must exist before linking. ie2 is always assigned on this
                            // path.
                            _db.test(ie1 != null, "CAUGHT A FISH.ie1 is null:" + strEntitytype1 + ":" + iEntityID1);
                            _db.test(ie3 != null, "CAUGHT A FISH.ie1 is null:" + strEntitytype3 + ":" + iEntityID3);
                            // then tie the two entities down to the relationship, setting the up and
                            // down links as appropriate and the level of that tie-in.
                            ie2.putUpLink(ie1);
                            ie2.putDownLink(ie3);
                            // All three get this row's level. An item shared by several rows keeps
                            // the level of the last row that touched it.
                            ie1.setLevel(iLevel);
                            ie2.setLevel(iLevel);
                            ie3.setLevel(iLevel);
                        }
                    }
                }
            }
            m_bParentDisplayable = nai.isShowParent();
            popNavAttributeValues(_db, nai, strEnterprise, iRet, iNLSID, strValOn, strEffOn);
            // Column orders are built only for action items with meta column order control.
            if (getParentActionItem().isMetaColumnOrderControl()) {
                buildActionItemColumnOrders(_db, getParentActionItem());
            }
        } finally {
            // Releases any statement left open by an exception before GBL8105 runs.
            _db.freeStatement();
            _db.isPending();
            // This empties only the lookup table. The strings already stored in groups and items
            // keep their references.
            hashSI.clear();
            _db.callGBL8105(returnStatus, iRet);
            _db.commit();
            _db.freeStatement();
            _db.isPending();
        }
    }
}
