package COM.ibm.eannounce.objects;
import COM.ibm.opicmpdh.middleware.Database;
import COM.ibm.opicmpdh.middleware.MiddlewareBusinessRuleException;
import COM.ibm.opicmpdh.middleware.MiddlewareException;
import COM.ibm.opicmpdh.middleware.MiddlewareRequestException;
import COM.ibm.opicmpdh.middleware.Profile;
import COM.ibm.opicmpdh.middleware.ReturnStatus;
import COM.ibm.opicmpdh.transactions.BluePageEntry;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Hashtable;

import javax.mail.internet.InternetAddress;

/**
 * Holds the entity groups built for one action item. Each constructor frees the statement and
 * checks pending work in finally, whatever the outcome.
 */
public class EntityList extends EANMetaEntity implements EANTableWrapper {

    /**
     * Builds a list from a Create Action Item.
     * The given entity items become the parent group. Depending on the action item, a relator group and its
     * linked group are set up (checking that the relators may be created), a blue page group is filled from
     * the given or selected blue page entries, or a single stand alone group gets one new row.
     */
    public EntityList(Database db, Profile prof,
                      CreateActionItem cai,
                      EntityItem[] rootParentEntityItems) throws SQLException,
            MiddlewareException, MiddlewareRequestException {
        super(null, prof, prof.toString() + cai.toString());
        try {
            MetaLink _ml = null;
            String purpose = "";
            db.debug(3, "EntityList w/ CreateActionItem:" + getKey() + " " + cai.getActionItemKey());
            db.test(rootParentEntityItems != null,
                    "EntityList.init.createActionItem. parent EntityItem array cannot be null!");

            setParentActionItem(cai);
            _ml = cai.getMetaLink();
            purpose = cai.getPurpose();
            // Only the parent group gets "Navigate" for a peer create. The other groups below
            // still use the action item's own purpose.
            if (cai.isPeerCreate() == true) {
                purpose = "Navigate";
            }

            // The parent group is built without a profile and takes the type of the first given
            // item.
            setParentEntityGroup(new EntityGroup(this, db, null, rootParentEntityItems[0].getEntityType(), purpose, cai.isUIAfterCacheEnabled()));
            setParentEntityItems(rootParentEntityItems);

            if (cai.isWorkflowEnabled() == true) {
                setActionList(new ActionList(null, db, getProfile(), (EANActionItem) getParentActionItem()));
                setTagInfo(db, prof);
            }
            if (!cai.isStandAlone()) {
                Hashtable dupChains = new Hashtable();

                if (cai.isCreateParent()) {
                    EntityGroup _eg1 = new EntityGroup(this, db, prof, _ml.getEntityType(), cai.getPurpose(), cai.isUIAfterCacheEnabled());
                    EntityGroup _eg2 = new EntityGroup(this, db, prof, _ml.getEntity1Type(), cai.getPurpose(), cai.isUIAfterCacheEnabled());
                    putEntityGroup(_eg1);
                    putEntityGroup(_eg2);

                    // Defaults and the work group domain are applied after both groups are
                    // registered and before any row is added.
                    if (cai.isUIAfterCacheEnabled()) {
                        popDefaultEntityItems(db, prof, (EANActionItem) getParentActionItem());
                        enforceWorkGroupDomain(db, prof);
                    }

                    // Create parent adds a single relator row, however many parent items there
                    // are.
                    _eg1.addRow();
                    EntityItemException eix = new EntityItemException();

                    // every entity1 item must be linkable to every parent item, otherwise fail
                    for (int i = 0; i < getParentEntityGroup().getEntityItemCount(); ++i) {
                        for (int j = 0; j < _eg2.getEntityItemCount(); ++j) {
                            // With create parent the given items take the entity2 side, so each
                            // entity1 item is passed first. In the other branch the order is
                            // reversed.
                            EANUtility.canCreateRelator(db, prof, _ml.getEntityType(),
                                    _eg2.getEntityItem(j),
                                    getParentEntityGroup().getEntityItem(i), eix, dupChains);
                            // The exception object collects errors across the whole loop. The
                            // first error found aborts the create, and only its first object is
                            // attached to the thrown exception.
                            if (eix.getErrorCount() > 0) {
                                MiddlewareBusinessRuleException mbrex = new MiddlewareBusinessRuleException(
                                        "Unable to create " + _eg2);
                                mbrex.add(eix.getObject(0), mbrex.getMessage() + " for: " + eix.getMessage());
                                // The finally block does not clear dupChains, so it is cleared
                                // here before throwing.
                                dupChains.clear();
                                throw mbrex;
                            }
                        } // end of foreach _eg2 entity item
                    } // end of foreach self entity item
                } else {

                    EntityGroup _eg1 = new EntityGroup(this, db, prof, _ml.getEntityType(), cai.getPurpose(), cai.isUIAfterCacheEnabled());
                    EntityGroup _eg2 = new EntityGroup(this, db, prof, _ml.getEntity2Type(), cai.getPurpose(), cai.isUIAfterCacheEnabled());
                    putEntityGroup(_eg1);
                    putEntityGroup(_eg2);

                    if (cai.isUIAfterCacheEnabled()) {
                        popDefaultEntityItems(db, prof, (EANActionItem) getParentActionItem());
                        enforceWorkGroupDomain(db, prof);
                    }

                    // One new relator row per requested item; a count of zero adds none.
                    for (int j = 0; j < cai.getNumberOfItems(); ++j) {
                        _eg1.addRow(); // child
                    }

                    EntityItemException eix = new EntityItemException();
                    for (int i = 0; i < getParentEntityGroup().getEntityItemCount(); ++i) {
                        for (int j = 0; j < _eg2.getEntityItemCount(); ++j) {
                            EANUtility.canCreateRelator(db, prof, _ml.getEntityType(),
                                    getParentEntityGroup().getEntityItem(i),
                                    _eg2.getEntityItem(j),
                                    eix, dupChains);
                            if (eix.getErrorCount() > 0) {
                                MiddlewareBusinessRuleException mbrex = new MiddlewareBusinessRuleException(
                                        "Unable to create " + _eg2);
                                mbrex.add(eix.getObject(0), mbrex.getMessage() + " for: " + eix.getMessage());
                                dupChains.clear();
                                throw mbrex;
                            }
                        } // end of foreach _eg2 entity item
                    } // end of foreach self entity item
                } // end of create new

                // Cleared on success as well, since the finally block does not clear it.
                dupChains.clear();
            } else if (cai.isBluePage()) {
                BluePageEntry[] bpes = null;
                EntityGroup bpeg = new EntityGroup(this, db, prof, "OP", cai.getPurpose(), cai.isUIAfterCacheEnabled());
                putEntityGroup(bpeg);

                if (cai.isUIAfterCacheEnabled()) {
                    popDefaultEntityItems(db, prof, (EANActionItem) getParentActionItem());
                    enforceWorkGroupDomain(db, prof);
                }
                String emailAddress = cai.getEmailAddress();
                if (emailAddress != null && emailAddress.length() > 0) {
                    InternetAddress inetaddr = null;
                    BluePageEntry bpe = null;
                    // A bad address is only printed. inetaddr then stays null, is still passed to
                    // getBluePageEntry, and a row is still added.
                    try {
                        inetaddr = new InternetAddress(emailAddress);
                    } catch (Exception ex) {
                        System.out.println("Bad email address " + ex);
                    }
                    bpe = db.getBluePageEntry(inetaddr);

                    bpeg.addRow();
                    // The row just added is the last item of the group.
                    EntityItem ei = bpeg.getEntityItem(bpeg.getEntityItemCount() - 1);
                    if (ei != null) {
                        setBluePageEntry(ei, bpe);
                    }
                } else { // need to get selected blue pages
                    bpes = cai.getSelectedBluePageEntries();
                    // Without an email address, at least one selected entry is required.
                    db.test(bpes != null && bpes.length > 0, "No selected BluePageEntry");
                    for (int i = 0; i < bpes.length; i++) {
                        BluePageEntry bpe = bpes[i];
                        bpeg.addRow();
                        EntityItem ei = bpeg.getEntityItem(bpeg.getEntityItemCount() - 1);
                        if (ei != null) {
                            setBluePageEntry(ei, bpe);
                        }
                    }
                }
            } else { // stand alone
                EntityGroup _eg1 = new EntityGroup(this, db, prof, cai.getStandAloneEntityType(), cai.getPurpose(), cai.isUIAfterCacheEnabled());
                putEntityGroup(_eg1);
                if (cai.isUIAfterCacheEnabled()) {
                    popDefaultEntityItems(db, prof, (EANActionItem) getParentActionItem());
                    enforceWorkGroupDomain(db, prof);
                }
                _eg1.addRow(); // child
            }

        } finally {
            // Runs whether the build succeeds or throws.
            db.freeStatement();
            db.isPending();
        }
    }

    /**
     * Builds a list from an Edit Action Item for the given entity items.
     * The items are placed into parent, relator and child groups (or a single group for entity only edits),
     * the structure is rebuilt in the session through GBL8115 or GBL1017, and the attribute values are loaded.
     * The session is released and committed at the end.
     */
    public EntityList(Database db, Profile prof,
                      EditActionItem eai, EntityItem[] showEntityItems) throws SQLException,
            MiddlewareException, MiddlewareRequestException {
        super(null, prof, prof.toString() + eai.toString());
        int sessionId = 0;
        // One status object is shared by every stored procedure call, including GBL8105 in
        // finally.
        ReturnStatus result = new ReturnStatus(-1);
        String enterprise = null;
        int showCascadeFlag = 0; // set when the list is driven by the entity2 group
        String valOn = null;
        String effOn = null;
        MetaLink _ml = null;
        Hashtable dupChains = new Hashtable();
        try {
            sessionId = db.getNewSessionID();
            enterprise = getProfile().getEnterprise();
            valOn = getProfile().getValOn();
            effOn = getProfile().getEffOn();
            db.test(showEntityItems != null, "Entity Item array is null");
            db.test(showEntityItems.length > 0, "Entity Item array is zero length");
            db.debug(3, "EntityList w/ Edit Action Item: " + getKey() + " " + eai.getActionItemKey());
            _ml = eai.getMetaLink();
            // A missing metalink is built from the first item's type and stored back on the action
            // item. Entity only edits may go on without one.
            if (_ml == null && !(eai.isEntityOnly())) {
                db.debug(3, "There is no ML object in the EditActionItem.  We will manufacture one for:" +
                        showEntityItems[0].getEntityType());
                _ml = new MetaLink(null, db, prof, showEntityItems[0].getEntityType());
                eai.setMetaLink(_ml);
            }
            db.test(_ml != null || eai.isEntityOnly(), "There is no ML object in the EditActionItem.. " +
                    "this is a serious problem.");
            setParentActionItem(eai);
            setActionList(new ActionList(null, db, getProfile(), (EANActionItem) getParentActionItem(), true));
            setTagInfo(db, prof);
            // This is the same action item as eai, seen as an EditActionItem.
            EditActionItem where = (EditActionItem) getParentActionItem();

            if (!eai.isEntityOnly() && !eai.isEditRelatorOnly()) { // stand alone and relator only dont navigate
                // this is the parent selector
                setParentEntityGroup(new EntityGroup(this, db, null, _ml.getEntity1Type(),
                        "Navigate", dupChains));

                // this is the specific child to edit.. we'll add it in too
                EntityGroup _egChild = new EntityGroup(this, db, null, _ml.getEntityType(),
                        eai.getPurpose(), dupChains);
                putEntityGroup(_egChild);

                EntityGroup _egChild2 = new EntityGroup(this, db, null, _ml.getEntity2Type(),
                        eai.getPurpose(), dupChains);
                putEntityGroup(_egChild2);
                for (int x = 0; x < showEntityItems.length; x++) {
                    EntityItem _ei = showEntityItems[x];
                    // Items are matched on entity type against the group key. Items of any other
                    // type are left out.
                    if (_ei.getEntityType().equals(_egChild.getKey())) { // we've got this guy
                        EntityItem _eiChild = showEntityItems[x];
                        EntityItem _eiUpLink = (EntityItem) showEntityItems[x].getUpLink(0);
                        // An ID above zero marks an existing item, which must have both an uplink
                        // and a downlink. Otherwise only its uplink is placed, in the parent
                        // group.
                        if (_eiChild.getEntityID() > 0) {
                            db.test(_eiUpLink != null, "There is no Linkable parent on this guy!");

                            EntityItem _eiDownLink = (EntityItem) showEntityItems[x].getDownLink(0);
                            db.test(_eiDownLink != null, "There is no downlink on this guy!");

                            // The change matrices are reset before the items are moved into this
                            // list's groups.
                            _eiChild.resetAttribute(); // reset the changematrix
                            _eiDownLink.resetAttribute();
                            _eiUpLink.resetAttribute();

                            // now attach them all into the entity list
                            getParentEntityGroup().putEntityItem(_eiUpLink); // parent
                            _eiUpLink.reassign(getParentEntityGroup());
                            _egChild.putEntityItem(_eiChild);
                            _eiChild.reassign(_egChild);
                            _egChild2.putEntityItem(_eiDownLink);
                            _eiDownLink.reassign(_egChild2);

                        } else {
                            getParentEntityGroup().putEntityItem(_eiUpLink); // parent
                            _eiUpLink.reassign(getParentEntityGroup());
                        } // end of is not an add
                    } else if (_ei.getEntityType().equals(_egChild2.getKey())) { // we've got this guy
                        // remember that the list is now driven by the entity2 group
                        showCascadeFlag = 1;
                        // Once any item of the entity2 type is seen, the flag stays set for the
                        // whole loop. From then on the entity2 group, not the relator group,
                        // drives the session rebuild below.
                        _egChild2.setForceMode(true);
                        _egChild2.setForceDisplay(true); // show me!
                        _egChild.setForceMode(true); // the parent gets unselectable
                        _egChild.setForceDisplay(false); // dont show me!
                        _egChild2.putEntityItem(_ei);
                        _ei.resetAttribute(); // reset the changematrix
                        _ei.reassign(_egChild2);
                    }
                }
            } else if (eai.isEditRelatorOnly()) { // relator only?
                // this entity is an entity in itself..
                EntityGroup _egChild1 = new EntityGroup(this, db, null, _ml.getEntityType(),
                        eai.getPurpose(), dupChains);
                EntityGroup _egParent2 = new EntityGroup(this, db, null, _ml.getEntity1Type(),
                        "Navigate", dupChains);
                EntityGroup _egChild2 = new EntityGroup(this, db, null, _ml.getEntity2Type(),
                        "Navigate", dupChains);
                EntityGroup EntityGroupTmp = null;
                EntityGroup EntityGroupTmp2 = null;

                // When entity1 is itself a relator, its two ends get hidden, forced groups so the
                // list holds them too.
                if (_egParent2.isRelator()) {
                    // add the hidden groups on both sides of the entity1 relator
                    String _stWhat = _ml.getEntity1Type();
                    MetaLink _mlTmp = new MetaLink(null, db, prof, _stWhat);
                    if (_mlTmp != null) {
                        EntityGroupTmp = new EntityGroup(this, db, null,
                                _mlTmp.getEntity1Type(),
                                "Navigate", dupChains);
                        EntityGroupTmp2 = new EntityGroup(this, db, null,
                                _mlTmp.getEntity2Type(),
                                "Navigate", dupChains);
                        EntityGroupTmp.setForceMode(true);
                        EntityGroupTmp.setForceDisplay(false); // shhh!! dont show me!
                        EntityGroupTmp2.setForceMode(true);
                        EntityGroupTmp2.setForceDisplay(false); // shhh!! dont show me!
                        putEntityGroup(EntityGroupTmp);
                        putEntityGroup(EntityGroupTmp2);
                    }
                }

                // Same for entity2. The temporary references are reused, but both pairs of groups
                // are already stored by then.
                if (_egChild2.isRelator()) {

                    // add the hidden groups on both sides of the entity2 relator
                    String _stWhat = _ml.getEntity2Type();
                    MetaLink _mlTmp = new MetaLink(null, db, prof, _stWhat);
                    if (_mlTmp != null) {
                        EntityGroupTmp = new EntityGroup(this, db, null,
                                _mlTmp.getEntity1Type(),
                                "Navigate", dupChains);
                        EntityGroupTmp2 = new EntityGroup(this, db, null,
                                _mlTmp.getEntity2Type(),
                                "Navigate", dupChains);

                        EntityGroupTmp.setForceMode(true);
                        EntityGroupTmp.setForceDisplay(false); // shhh!! dont show me!
                        EntityGroupTmp2.setForceMode(true);
                        EntityGroupTmp2.setForceDisplay(false); // shhh!! dont show me!
                        putEntityGroup(EntityGroupTmp);
                        putEntityGroup(EntityGroupTmp2);
                    }
                }

                // this is the parent selector
                setParentEntityGroup(_egParent2);
                putEntityGroup(_egChild1);
                putEntityGroup(_egChild2);

                for (int x = 0; x < showEntityItems.length; x++) {

                    EntityItem _eiChild1 = showEntityItems[x];
                    if (_eiChild1.getEntityType().equals(_egChild1.getKey())) { // we've got this guy

                        EntityItem _eiChild = showEntityItems[x];
                        EntityItem _eiUpLink = (EntityItem) showEntityItems[x].getUpLink(0);
                        if (_eiChild.getEntityID() > 0) {
                            db.test(_eiUpLink != null, "There is no Linkable parent on this guy!");

                            EntityItem _eiDownLink = (EntityItem) showEntityItems[x].getDownLink(0);
                            db.test(_eiDownLink != null, "There is no downlink on this guy!");

                            _eiChild.resetAttribute(); // reset the changematrix
                            _eiDownLink.resetAttribute();
                            _eiUpLink.resetAttribute();

                            // now attach them all into the entity list
                            getParentEntityGroup().putEntityItem(_eiUpLink); // parent
                            _eiUpLink.reassign(getParentEntityGroup());

                            _egChild1.putEntityItem(_eiChild);
                            _eiChild.reassign(_egChild1);

                            _egChild2.putEntityItem(_eiDownLink);
                            _eiDownLink.reassign(_egChild2);
                        } else {
                            getParentEntityGroup().putEntityItem(_eiUpLink); // parent
                            _eiUpLink.reassign(getParentEntityGroup());
                        } // end of is not an add
                    } else if (_eiChild1.getEntityType().equals(_egChild2.getKey())) { // we've got this guy
                        // remember that the list is now driven by the entity2 group
                        showCascadeFlag = 1;
                        _egChild2.setForceMode(true);
                        _egChild2.setForceDisplay(true); // show me!
                        _egChild1.setForceMode(true); // the parent gets unselectable
                        _egChild1.setForceDisplay(false); // dont show me!

                        _egChild2.putEntityItem(_eiChild1);
                        _eiChild1.resetAttribute(); // reset the changematrix
                        _eiChild1.reassign(_egChild2);
                    }
                }
            } else { // this entity type refers only to itself.. we are not connected to anything
                EntityGroup _eg = null;

                // this entity is an entity in itself..
                _eg = new EntityGroup(this, db, prof, eai.getTargetEntity(), eai.getPurpose(), dupChains);
                putEntityGroup(_eg);
                _eg.setForceMode(true);
                _eg.setForceDisplay(true); // show me!

                // keep only the items of the target entity type
                for (int b = 0; b < showEntityItems.length; b++) {

                    EntityItem _eiChild = showEntityItems[b];
                    if (_eiChild.getEntityType().equals(_eg.getKey())) { // we've got this guy
                        _eg.putEntityItem(_eiChild);
                        _eiChild.resetAttribute(); // reset the changematrix
                        _eiChild.reassign(_eg);
                    }
                }

                // Only creatable edits look up relators and parents. Without a metalink, just a
                // warning is logged.
                if (eai.canCreate()) {
                    if (_ml != null) {
                        repairStructure(db, prof, showEntityItems, _ml, dupChains);

                    } else {
                        db.debug(0, "Warning: " + eai.getActionItemKey() +
                                " can create but does not have MetaLink defining relator");
                    }
                }
            }

            // Runs after every group holds its items, so it sees the whole list.
            enforceWorkGroupDomain(db, prof);

            popDefaultEntityItems(db, prof, (EANActionItem) getParentActionItem());

            // rebuild the structure of the edited items in the session
            EntityGroup _eg = null;
            // Picks the group whose items drive the session rebuild: the target entity group for
            // entity only edits, the entity2 group once showCascadeFlag is set, else the relator
            // group.
            if (where.isEntityOnly()) {
                _eg = getEntityGroup(eai.getTargetEntity());
            } else {
                if (showCascadeFlag != 0) {
                    _eg = getEntityGroup(_ml.getEntity2Type());
                } else { // normal.. get the relator
                    _eg = getEntityGroup(_ml.getEntityType());
                }
            }

            // One stored procedure call is made per item of the driving group, and the statement
            // is freed after each call.
            for (int i = 0; i < _eg.getEntityItemCount(); ++i) {
                if (where.isEntityOnly()) {
                    EntityItem ei = _eg.getEntityItem(i);
                    String cascadeControllingEntityType = ei.getEntityType();
                    int cascadeControllingEntityID = ei.getEntityID();
                    db.debug(3, "gbl8115:params:" +
                            sessionId + ":" +
                            enterprise + ":" +
                            eai.getActionItemKey() + ":" +
                            cascadeControllingEntityType + ":" +
                            cascadeControllingEntityID + ":" +
                            valOn + ":" +
                            effOn + ":");
                    db.callGBL8115(result, sessionId, enterprise, eai.getActionItemKey(),
                                   cascadeControllingEntityType, cascadeControllingEntityID, valOn, effOn);
                    // done with it
                    db.freeStatement();
                    db.isPending();
                } else { // repair structure
                    EntityItem ei = _eg.getEntityItem(i);
                    EntityItem eiChild = null;
                    EntityItem eiParent = null;
                    String cascadeControllingEntityType1 = null;
                    int cascadeControllingEntityID1 = 0;
                    String cascadeControllingEntityType2 = null;
                    int cascadeControllingEntityID2 = 0;
                    String cascadedEntityType = null;
                    int cascadedEntityID = 0;

                    eiParent = (EntityItem) ei.getUpLink(0);
                    eiChild = (EntityItem) ei.getDownLink(0);
                    cascadedEntityType = ei.getEntityType();
                    cascadedEntityID = ei.getEntityID();
                    // An item with no uplink or downlink stands in for the missing side itself.
                    // For example, a relator of type R with ID 7 and no parent is sent as
                    // controlling entity R/7 on side 1.
                    cascadeControllingEntityType1 = eiParent != null ? eiParent.getEntityType() : ei.getEntityType();
                    cascadeControllingEntityID1 = eiParent != null ? eiParent.getEntityID() : ei.getEntityID();
                    cascadeControllingEntityType2 = eiChild != null ? eiChild.getEntityType() : ei.getEntityType();
                    cascadeControllingEntityID2 = eiChild != null ? eiChild.getEntityID() : ei.getEntityID();

                    db.debug(3, "gbl1017:params:" +
                            sessionId + ":" +
                            enterprise + ":" +
                            cascadeControllingEntityType1 + ":" +
                            cascadeControllingEntityID1 + ":" +
                            cascadedEntityType + ":" +
                            cascadedEntityID + ":" +
                            cascadeControllingEntityType2 + ":" +
                            cascadeControllingEntityID2 + ":" +
                            valOn + ":" +
                            effOn + ":");
                    db.callGBL1017(result, sessionId, enterprise, cascadeControllingEntityType1, cascadeControllingEntityID1,
                                   cascadedEntityType, cascadedEntityID, cascadeControllingEntityType2, cascadeControllingEntityID2,
                                   valOn, effOn);
                    db.freeStatement();
                    db.isPending();
                }
            }

            // Relations and attribute values are read back from the same session the calls above
            // filled.
            mapRelations(db, prof, sessionId, dupChains);
            popAllAttributeValues(db, prof, sessionId, eai);

            if (getParentActionItem().isMetaColumnOrderControl()) {
                buildActionItemColumnOrders(db, (EANActionItem) getParentActionItem());
            }

            // Restrictions are refreshed last, after the attribute values are loaded.
            for (int i = 0; i < getEntityGroupCount(); ++i) {
                EntityGroup tempEntityGroup = getEntityGroup(i);
                for (int j = 0; j < tempEntityGroup.getEntityItemCount(); ++j) {
                    tempEntityGroup.getEntityItem(j).refreshRestrictions();

                }
            }

        } finally {
            db.freeStatement();
            db.isPending();
            dupChains.clear();
            // This runs in finally, so GBL8105 is called and the work is committed even when the
            // body throws. If getNewSessionID itself failed, sessionId is still 0 here.
            db.callGBL8105(result, sessionId);
            db.commit();
            db.freeStatement();
            db.isPending();

        }
    }

    /**
     * Looks up, for each given item, the current relator that links it as entity2 to an entity1 parent,
     * and adds the relator and the parent to the list with their up and down links set.
     */
    private void repairStructure(Database db, Profile prof, EntityItem[] createEntityItems, MetaLink _ml,
                                 Hashtable dupChains) throws MiddlewareException, SQLException {
        PreparedStatement ps = null;
        try {
            // find the current relator id and parent id of each item
            String PS_SUB2 =
                    "SELECT entityid,entity1id FROM opicm.relator WHERE " +
                            "enterprise = ? AND " +
                            "Entity2Type = ? AND " +
                            "Entity2Id = ? AND " +
                            "EntityType = ? AND Entity1Type = ? AND " +
                            "ValFrom <= current timestamp AND  current timestamp < ValTo AND " +
                            "EffFrom <= current timestamp AND current timestamp < EffTo with ur";

            // Matches only relators valid and effective at the current timestamp, read with
            // uncommitted-read isolation. The statement is prepared once for all items.
            ps = db.getPDHConnection().prepareStatement(PS_SUB2);
            ResultSet _rs = null;
            EntityGroup eg = null;
            for (int i = 0; i < createEntityItems.length; i++) {
                EntityItem _eiChild = createEntityItems[i];
                int relid = 0;
                int parentid = 0;
                _rs = null;
                // Parameters are cleared before each item's query.
                ps.clearParameters();
                try {
                    ps.setString(1, prof.getEnterprise());
                    ps.setString(2, _eiChild.getEntityType());
                    ps.setInt(3, _eiChild.getEntityID());
                    ps.setString(4, _ml.getEntityType());
                    ps.setString(5, _ml.getEntity1Type());
                    _rs = ps.executeQuery();
                    // If several relators match, the last row read wins. The query has no ORDER
                    // BY, so which row that is, is not fixed.
                    while (_rs.next()) {
                        relid = _rs.getInt(1); // get the rel id
                        parentid = _rs.getInt(2); // and the parent
                    }
                    // Both IDs must be positive. Otherwise the item gets no relator or parent, and
                    // only warnings are logged.
                    if (relid > 0 && parentid > 0) {
                        // The groups are made on the first match only. So the parent group is
                        // replaced, and the relator group added, only when at least one item has a
                        // parent.
                        if (eg == null) {
                            setParentEntityGroup(new EntityGroup(this, db, null, _ml.getEntity1Type(), "Navigate", dupChains));
                            eg = new EntityGroup(this, db, null, _ml.getEntityType(), "Navigate", dupChains);
                            putEntityGroup(eg);
                        }
                        // Each matched item gets its own new relator and parent item, built from
                        // the IDs read.
                        EntityItem _eiRel = new EntityItem(eg, null, eg.getEntityType(), relid);
                        eg.putEntityItem(_eiRel);

                        EntityItem _eiPeer = new EntityItem(getParentEntityGroup(), null, getParentEntityGroup().getEntityType(), parentid);
                        getParentEntityGroup().putEntityItem(_eiPeer);

                        // The given item stays in its own group; only the relator holds links to
                        // both sides.
                        _eiRel.putUpLink(_eiPeer); // tell the relator who its parent is
                        _eiRel.putDownLink(_eiChild); // and who its child is
                        db.debug(4, "EntityList.repairStructure relitem " +
                                _eiRel.getKey() +
                                " parentitem " + _eiPeer.getKey());
                    } else {
                        db.debug(0, "EntityList.repairStructure NO parent found for " + _eiChild.getKey());
                        db.debug(0, "Warning: " + ( (EANActionItem) getParentActionItem()).getActionItemKey() +
                                " can create but Parent could not be found");
                    }
                } finally {
                    // Each result set is closed before the next item's query, even when reading
                    // fails.
                    if (_rs != null) {
                        _rs.close();
                        _rs = null;
                    }
                }
            }
        } finally {
            if (ps != null) {
                ps.close();
                ps = null;
            }
        }
    }

}
