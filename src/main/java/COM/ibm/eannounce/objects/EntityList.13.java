package COM.ibm.eannounce.objects;

import COM.ibm.opicmpdh.middleware.D;
import COM.ibm.opicmpdh.middleware.Database;
import COM.ibm.opicmpdh.middleware.MiddlewareException;
import COM.ibm.opicmpdh.middleware.MiddlewareRequestException;
import COM.ibm.opicmpdh.middleware.MiddlewareShutdownInProgressException;
import COM.ibm.opicmpdh.middleware.Profile;
import COM.ibm.opicmpdh.middleware.ReturnStatus;
import COM.ibm.opicmpdh.transactions.BluePageEntry;
import java.rmi.RemoteException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Hashtable;

/**
 * The EntityList holds the top level entity rows returned from the middleware.
 */

@SuppressWarnings({
                    "rawtypes"})
public class EntityList extends EANMetaEntity implements EANTableWrapper {


    /**********************************************************************************
     * Presets some BluePages values on an OP entity, returns the updated entity
     */
    private EntityItem setBluePageEntry(EntityItem ei, BluePageEntry bluePage) {
    	EANMetaAttribute temp = null;
        EANAttribute attr = null;
        String data = null;
        int field = -1;
        String loc = null;
        EANAttribute tAtt = null;
        String tVal = null;
        int tField = -1;

        // bpCodes and bpValues are parallel arrays of equal length. An entry with an empty value
        // is skipped, so only the attributes with a key are filled from BluePages.
        String[] bpCodes = new String[] {"BLUEPAGESFLAG", "BLUEPAGESUID", "CITY", "COUNTRY", "DIRECTORY", "EMAIL", "FAXNUMBER", "FIRSTNAME", "ID", "INDVTITLE", "JOBTITLE", "LASTNAME", "MIDDLENAME", "PDHDOMAIN", "SITE", "STATE", "STREETADDRESS", "STREETADDRESS2", "SUBSCRGROUP", "SUBSCRGROUPNOMAIL", "TELEPHONE", "TIELINE", "USERNAME", "USERTOKEN", "VNETNODE", "VNETUID", "ZIPCODE"};
        String[] bpValues = new String[] {"199", "USERID", "LOCCITY", "COUNTRY", "DIRECTORY", "INTERNET", "FAX", "", "", "", "", "", "", "", "", "", "", "", "", "", "XPHONE", "TIE", "USERID", "INTERNET", "NODE", "", ""};

        final String OP = "OP";
        // Only OP entities are changed, and any other type is returned untouched.
        if (!ei.getEntityType().equals(OP)) {
            return ei; // don't set bluepages for other than person OPs
        }

        for (int i = 0; i < bpCodes.length; i++) { // use BluePages to fill in
                                                   // the attributes
        	String strCode = bpCodes[i];
            String strBPKey = bpValues[i];
            D.ebug(4, "setBluePage strCode: " + strCode
                    + ", strBPKey: " + strBPKey);
            if (strBPKey != null && strBPKey.length() > 0) {
                D.ebug(4,
                		"BluePage input: " + bluePage.getProperty(strBPKey));
                attr = ei.getAttribute(strCode);
                if (attr != null) {
                    try {
                        if (attr instanceof EANTextAttribute) {
                            ((EANTextAttribute) attr).put(checkMaxLength(attr,
                            		bluePage.getProperty(strBPKey)));
                        } else if (attr instanceof EANFlagAttribute) {
                            ((EANFlagAttribute) attr).put(strBPKey, true);
                        }
                    } catch (EANBusinessRuleException ex) {
                        // A rejected value is printed and skipped, and the remaining attributes
                        // are still filled.
                        ex.printStackTrace();
                    }
                }
            }
        }

        // The name is split at the first comma into last name before it and first name after it.
        // With no comma, idx is -1, so both names come from the whole string. For example,
        // "SMITH,JOHN" gives last "SMITH" and first "JOHN".
        String str = bluePage.getName();
        int idx = str.indexOf(',');
        String lastName = str;
        if (idx > 0) {
            lastName = str.substring(0, idx);
        }

        String name = removeNonAlpha(str.substring(idx + 1));
        // Everything from "CONTRACTOR" onward is dropped from the first name.
        idx = name.indexOf("CONTRACTOR");
        if (idx >= 0) {
            name = name.substring(0, idx);
        }

        try {
            // Both names are written through the OP-qualified attribute key. Each put fails
            // independently, and failures are only printed.
            ei.put(ei.getEntityType() + ":FIRSTNAME", name);
        } catch (EANBusinessRuleException ex) {
            ex.printStackTrace();
        }
        try {
            ei.put(ei.getEntityType() + ":LASTNAME", lastName);
        } catch (EANBusinessRuleException ex) {
            ex.printStackTrace();
        }

        return ei;
    }


    /**********************************************************************************
     * should we use the root as the top node or the non root
     */
    public boolean isParentActionUseRootEI() {
        return getParentActionItem().useRootEI();
    }


    /**********************************************************************************
     * get the root entityitem
     */
    public EntityItem[] getRootEI() {
        // This returns null when the list has no parent group.
        EntityGroup eg = getParentEntityGroup();
        if (eg != null) {
            return eg.getEntityItemsAsArray();
        }
        return null;
    }


    /**********************************************************************************
     * is this edit entity only (no relationships shown)
     */
    public boolean isEditEntityOnly() {
        boolean isEntityOnly = false;
        EANActionItem ai = getParentActionItem();
        if (ai instanceof EditActionItem) {
            isEntityOnly = ((EditActionItem) ai).isEntityOnly();
        }
        return isEntityOnly;
    }


    /**********************************************************************************
     * is Create Parent
     */
    public boolean isCreateParent() {
        boolean isCreateParent = false;
        EANActionItem ai = getParentActionItem();
        if (ai instanceof CreateActionItem) {
            isCreateParent = ((CreateActionItem) ai).isCreateParent();
        }
        return isCreateParent;
    }


    /**********************************************************************************
     * is edit relator only
     */
    public boolean isEditRelatorOnly() {
        boolean isEditRelatorOnly = false;
        EANActionItem ai = getParentActionItem();
        if (ai instanceof EditActionItem) {
            isEditRelatorOnly = ((EditActionItem) ai).isEditRelatorOnly();
        }
        return isEditRelatorOnly;
    }


    /**********************************************************************************
     * Is this a Generic Extract edit
     */
    public boolean isVEEdit() {
        boolean isEdit = false;
        EANActionItem ai = getParentActionItem();
        if (ai instanceof ExtractActionItem) {
            // This is true only for extract actions that are VE edits, and false for every other
            // action type.
            isEdit = ai.isVEEdit();
        }
        return isEdit;
    }


    /**********************************************************************************
     * SHould this relator be shown
     */
    public boolean showRelParentChild(String key) {
        boolean showRelParentChild = false;
        EANActionItem ai = getParentActionItem();
        // Only navigate and search actions can show a relator, and every other action returns
        // false.
        if (ai instanceof NavActionItem) {
            showRelParentChild = ((NavActionItem) ai).showRelParentChild(key);
        } else if (ai instanceof SearchActionItem) {
            showRelParentChild = ((SearchActionItem) ai)
                    .showRelParentChild(key);
        }
        return showRelParentChild;
    }


    private String getSearchText(String input) {
        // The user wildcards are translated to SQL LIKE wildcards, with ? becoming _ and *
        // becoming %. For example, "AB*?" becomes "AB%_".
        char[] ca = input.toCharArray();

        for (int i = 0; i < ca.length; i++) {
            switch (ca[i]) {
                case '?' :
                    ca[i] = '_';
                    break;

                case '*' :
                    ca[i] = '%';
                    break;
            } // end switch
        } // end do i=0 to end

        return new String(ca);
    }


    /*
    Creates the list for a navigate action, null for other actions
     */
    public static EntityList createEntityList(Database db, Profile prof, EANActionItem ai, EntityItem[] parents) throws SQLException, MiddlewareRequestException, MiddlewareException, MiddlewareShutdownInProgressException, RemoteException {
        EntityList list = null;

        // Only navigate actions produce a list, and every other action returns null.
        if (ai instanceof NavActionItem) {
            list = getEntityList(db, prof, (NavActionItem) ai, parents);
        }
        return list;
    }


    /*
     * links the items of this list using the relationships returned by gbl2222
     */
    private void mapRelations(Database db, Profile prof, int hist, Hashtable vectorCodes) {
        ReturnStatus returnStatus = new ReturnStatus();
        ResultSet rs = null;
        try {
            rs = db.callGBL2222(returnStatus, hist, prof.getEnterprise(),
                    prof.getValOn(), prof.getEffOn());
            // Each row carries parent type and id, relator type and id, child type and id in
            // columns 2 to 7.
            while (rs != null && rs.next()) {
                String parentType1 = rs.getString(2).trim();
                // reuseObjects lets repeated type codes share one String from vectorCodes.
                parentType1 = EANUtility.reuseObjects(vectorCodes, parentType1);
                int parentId = rs.getInt(3);
                String relType = rs.getString(4).trim();
                relType = EANUtility.reuseObjects(vectorCodes, relType);
                int relId = rs.getInt(5);
                String childType = rs.getString(6).trim();
                childType = EANUtility.reuseObjects(vectorCodes, childType);
                int childId = rs.getInt(7);

                db.debug(4, "gbl2222 answers: " + parentType1 + ":"
                        + parentId + ":" + relType + ":" + relId + ":"
                        + childType + ":" + childId);
                EntityGroup relParent = getEntityGroup(relType);
                EntityGroup parent = getEntityGroup(parentType1);
                EntityGroup child = getEntityGroup(childType);
                EntityItem relItem = null;
                EntityItem parentItem = null;
                EntityItem childItem = null;

                // A row is linked only when all three types have groups in this list and the
                // relator item is present. Other rows are skipped.
                if (parent != null && relParent != null && child != null) {

                    parentItem = parent.getEntityItem(parentType1, parentId);
                    relItem = relParent.getEntityItem(relType, relId);
                    childItem = child.getEntityItem(childType, childId);

                    if (relItem != null) {

                        // A missing parent is looked up in the list's parent group first. Only if
                        // it is absent there is a placeholder item created and added to its group.
                        if (parentItem == null) {
                            if (parentType1.equals(getParentEntityGroup()
                                    .getEntityType())) {
                                parentItem = getParentEntityGroup()
                                        .getEntityItem(parentType1, parentId);
                            }
                            if (parentItem == null) {
                                parentItem = new EntityItem(parent, null,
                                        parentType1, parentId);
                                parent.putEntityItem(parentItem);
                            }
                        }
                        // Links are set in both directions (parent to relator, relator to child)
                        // so that navigation works up and down.
                        parentItem.putDownLink(relItem);
                        relItem.putUpLink(parentItem);

                        // A missing child is created as a placeholder so the relator always has a
                        // downlink target.
                        if (childItem == null) {
                            childItem = new EntityItem(child, null, childType,
                                    childId);
                            child.putEntityItem(childItem);
                        }
                        relItem.putDownLink(childItem);
                        childItem.putUpLink(relItem);

                    }
                }
            }
        } catch (MiddlewareException ex) {
            ex.printStackTrace();
        } catch (SQLException ex) {
            ex.printStackTrace();
        } finally {
            // Cleanup always runs, so the result set is closed, the work is committed and the
            // statement is freed even after an error.
            if (rs != null) {
                try {
                    rs.close();
                } catch (SQLException ex1) {
                }
                rs = null;
            }
            try {
                db.commit();
            } catch (SQLException ex1) {
            }
            db.freeStatement();
            db.isPending();
        }
    }


    // ///////////////////////////////////////////////////////////////////////
    // domain checking methods
    // ///////////////////////////////////////////////////////////////////////

    /**********************************************************************************
     * Do not allow Edit or Deletion if Domain NOT matching profile For this
     * Entity
     *
     * @param aitem
     *            edititem or Delete Item etc.
     * @param parmntity
     *            to check the domain matching on
     * @return 2=YesflagAttribute exists and matches, 0=no attribute, 1=mismtach
     */
    private static int checkDomain(Profile prof, EANActionItem aitem, EntityItem parmntity, DomainException de) {
        String msg;
        Profile prof2 = prof;
        if (prof2 == null) {
            prof2 = parmntity.getProfile();
        }

        // Domain check only if Flag is turned on.
        if (!prof2.getEnforcePDHDomain()) {
            D.ebug(4, "EntityList.checkDomain is not turned on in middleware properties"
                            + " (need enforce.pdhdomain=true), so domain check will not be done");
            return 2;
        }
        String validDomains = prof2.getPDHDomainFlagCodes(); // value behind
                                                              // flag on
                                                              // prof item(USERID)
        EANFlagAttribute fatt = (EANFlagAttribute) parmntity.
        		getAttribute("PDHDOMAIN");
        // When the attribute is absent, defaults are refreshed and committed locally, then the
        // attribute is read again. It may still be null, which yields 0.
        if (fatt == null) { /* createLocal */
            parmntity.refreshDefaults(); /* commit set of attributes */
            parmntity.commitLocal(); /* persists the defaults fatt */
            fatt = (EANFlagAttribute) parmntity.getAttribute("PDHDOMAIN");
        }

        D.ebug(4,
        		"EntityList.checkDomain checking profile: '"
                + prof2.dumpPDHDomain(true) + "' fatt: '" + fatt
                + "' action: '" + aitem + "' "
                + (aitem == null ? "" : aitem.getClass().getName()) + " item: "
                + parmntity.getKey());

        if (fatt != null) {// check it
            EANMetaAttribute ma = fatt.getMetaAttribute();

            if ((ma != null) && (ma.isNavigate())) {
                // An empty navigate PDHDOMAIN passes with 2.
                if (fatt.toString().length() == 0) {
                    D.ebug(2,
                    		"EntityList.checkDomain PDHDOMAIN is a NAV attr, BUT it has no value, allow action to execute");
                    return 2;
                }
                MetaFlag[] mfa = (MetaFlag[]) fatt.get();
                for (int i = 0; i < mfa.length; i++) {
                    // One selected flag is enough to pass. Its code only has to occur anywhere
                    // within the profile's flag-code string.
                    if (mfa[i].isSelected()
                            && validDomains.indexOf(mfa[i].getFlagCode()) != -1) {
                        return 2;
                    }
                }

                // A mismatch is recorded in de and returns 1. The caller decides whether to throw.
                msg = " Domain does not match user profile's domain, '"
                        + prof2.dumpPDHDomain(true) + "'.";
                if (aitem instanceof EditActionItem) {
                    msg += " Edit is reduced to View.";
                } else if (aitem == null) {
                    msg += " Action Cannot execute.";
                } else {
                    String str = aitem.getCategoryLongDescription();
                    if (str == null || str.equals("NOT CATEGORIZED")) {
                        str = aitem.getActionClass();
                    }
                    msg += " Cannot execute '" + str + ": " + aitem
                            + "'(" + aitem.getActionItemKey() + ").";
                }
                D.ebug(4,
                		"EntityList.checkDomain " + msg + " "
                                + parmntity.getKey());
                de.add(parmntity, msg);
                return 1;
            } /* end nav */
            // The attribute exists but is not a navigate attribute (or has no meta), so 0 is
            // returned. This treats the item like one without a domain.
            D.ebug(2, "EntityList.checkDomain PDHDOMAIN metaattr: "
                    + ma + " not a NAV attr, so domain check will not be done");
            return 0;
        } /* end fatt != null */
        return 0;
    }


    /**********************************************************************************
     * static Do not allow Edit or Deletion if Domain NOT matching profile
     *
     * @param aitem
     *            edititem or Delete Item etc.
     * @param list
     *            of parent entities
     * @exception DomainException
     */
    public static void checkDomain(Profile prof, EANActionItem aitem, EANList list) throws
    		DomainException {
        if (list != null) {
            // The list is copied into an array because the exception is built per EntityItem.
            EntityItem[] ents = new EntityItem[list.size()];
            list.copyTo(ents);
            // can not create a DomainException based on EANList, so convert to
            // array
            checkDomain(prof, aitem, ents);
        }
    }


    /**********************************************************************************
     * static Do not allow Edit or Deletion if Domain NOT matching profile
     *
     * @param item
     *            edititem or Delete Item etc.
     * @param ent
     *            to check the domain matching on
     * @throws DomainException
     */
    public static void checkDomain(Profile prof, EANActionItem item, EntityItem ent) throws DomainException {
        // A null entity is a no-op and throws nothing.
        if (ent != null) {
            checkDomain(prof, item, new EntityItem[] {ent});
        }
    }


    /*********************************************************************************
     * static Do not allow Edit or Deletion if Domain NOT matching profile
     *
     * @param aitem
     *            edititem or Delete Item etc.
     * @param parmntities
     *            to check the domain matching on
     * @throws DomainException
     */
    public static void checkDomain(Profile prof, EANActionItem aitem, EntityItem[] parmntities) throws DomainException {
        // Each exemption returns before any item is examined. Lock and CG actions are never
        // checked, while link and workflow actions are checked only when mustCheckDomain is true.
        if (aitem instanceof LockActionItem) {
            return;
        }
        if (aitem instanceof CGActionItem) {
            return;
        }
        if (aitem instanceof LinkActionItem) {
            if (!aitem.mustCheckDomain()) {
                return;
            }
        }
        if (aitem instanceof WorkflowActionItem) {
            if (!aitem.mustCheckDomain()) {
                return;
            }
        }
        if (aitem instanceof CreateActionItem) {
            if (((CreateActionItem) aitem).isPeerCreate()) {
                return;
            }
        }
        if (aitem instanceof SearchActionItem) {
            if (((SearchActionItem) aitem).isGrabByEntityID()) {
                return;
            }
        }
        if (aitem instanceof NavActionItem) {
            if (((NavActionItem) aitem).isHomeEnabled()) {
                return;
            }
            if (((NavActionItem) aitem).getParentActionItem()
                    instanceof WhereUsedActionItem) {
                return;
            }
        }
        if (aitem instanceof EditActionItem) {
            if (!((EditActionItem) aitem).canEdit()) {
                return;
            }
        }
        if (aitem instanceof ExtractActionItem) {
            // The extract action key "dummy" bypasses the check, and the comparison ignores case.
            if (aitem.getActionItemKey().equalsIgnoreCase("dummy")) {
                return;
            }
        }
        // A null action skips this test and is always checked.
        if (aitem != null) {
            if (!aitem.mustCheckDomain()) {
                D.ebug(4,  "EntityList.checkDomain " + aitem.getActionItemKey()
                        + " domain check is turned off");
                return;
            }
        }
        if (parmntities != null) {
            DomainException de = new DomainException();
            for (int i = 0; i < parmntities.length; i++) {
                EntityItem parmntity = parmntities[i];
                // check the item itself,
                int checkDomainRc = checkDomain(prof, aitem, parmntity, de);
                if (checkDomainRc == 0) { /* not PDH */
                    EntityGroup eg = parmntity.getEntityGroup();
                    // A relator or association item carries no domain of its own. With a search on
                    // an associated type that uses the root, only uplinks of the root type are
                    // checked; otherwise every downlink is checked.
                    if (eg != null && (eg.isRelator() || eg.isAssoc())) {
                        // rel item is a non PDH object: check its linked
                        // entities instead
                        if ((aitem instanceof SearchActionItem)
                                && (((SearchActionItem) aitem)
                                        .getAssociatedEntityType() != null)
                                && ((SearchActionItem) aitem).useRootEI()) { // check
                                                                                // the
                                                                                // roots
                                                                                // one
                                                                                // level
                                                                                // up
                            for (int ioffset = 0; ioffset < parmntity
                                    .getUpLinkCount(); ioffset++) {
                                EntityItem down2 = (EntityItem) parmntity
                                        .getUpLink(ioffset);
                                if (down2.getEntityType()
                                        .equals(aitem.getRootEntityType())) { // only
                                                                                // uplinks
                                                                                // of
                                                                                // the
                                                                                // root
                                                                                // type
                                    checkDomain(prof, aitem,
                                            down2,
                                            de);
                                }
                            }
                        } else {
                            for (int ioffset = 0; ioffset < parmntity
                                    .getDownLinkCount(); ioffset++) {
                                EntityItem down2 = (EntityItem) parmntity
                                        .getDownLink(ioffset);
                                // This calls the private overload, so the return code is ignored.
                                // A mismatch is still recorded in de.
                                checkDomain(prof, aitem, down2,
                                        de);
                            }
                        }
                    }
                }
            }
            // Every item is checked before throwing, so one DomainException lists all mismatches
            // at once.
            if (de.getErrorCount() > 0) { // if we've got mismatch excp throw
                                          // excp for caller to handle.
                throw de;
            }
        }
    }


    /* Merges the second list into the first one
     */
    public static void mergeLists(EntityList clist, EntityList dlist) throws SQLException, MiddlewareException, MiddlewareRequestException, MiddlewareShutdownInProgressException {
        // uniqueHash maps keys to the clist instances that dlist also holds, plus the clist parent
        // item. Links in dlist that point at those keys are redirected to the clist objects, so
        // each key ends up with one instance. The clist parent group must hold at least one item.
        Hashtable uniqueHash = new Hashtable();
        EntityGroup eg = clist.getParentEntityGroup();
        EntityItem theParentEi = eg.getEntityItem(0);
        uniqueHash.put(theParentEi.getKey(), theParentEi);

        EntityItem m;

        for (int i = 0; i < clist.getEntityGroupCount(); i++) {
            EntityGroup cEG = clist.getEntityGroup(i);
            EntityGroup dEG = dlist.getEntityGroup(cEG.getEntityType());
            if (dEG != null) {
                for (int j = 0; j < dEG.getEntityItemCount(); j++) {
                    EntityItem dei = dEG.getEntityItem(j);
                    m = cEG.getEntityItem(dei.getKey());
                    if (m != null) {
                        uniqueHash.put(m.getKey(), m);
                    }
                }
            }
        }
        // mergeItems can remove groups from dlist, so the groups are copied to an array first;
        // indexing dlist directly while it shrinks would skip groups.
        EntityGroup[] clistGroupArray = new EntityGroup[dlist
                .getEntityGroupCount()];
        int gidx = 0;
        for (int i = 0; i < dlist.getEntityGroupCount(); i++) {
            clistGroupArray[gidx++] = dlist.getEntityGroup(i);
        }

        for (int i = 0; i < clistGroupArray.length; i++) {
            EntityGroup deg = clistGroupArray[i];
            mergeItems(clist, dlist, deg.getEntityType(), uniqueHash);
            clistGroupArray[i] = null;
        }
        clistGroupArray = null;

        uniqueHash.clear();
        // dlist is emptied and dereferenced here, so callers must not use it after merging.
        dlist.dereference();
        return;
    }


    private static void mergeItems(EntityList clist, EntityList dlist, String eType, Hashtable uniqueHash) {
        EntityGroup cgrp = clist.getEntityGroup(eType);
        EntityGroup dgrp = dlist.getEntityGroup(eType);
        if (cgrp != null) {
            // This is a snapshot, because removeEntityItem changes dgrp while the loop runs.
            EntityItem[] eiarray = dgrp.getEntityItemsAsArray();
            for (int i = 0; i < eiarray.length; i++) {
                EntityItem dei = eiarray[i];
                EntityItem cei = cgrp.getEntityItem(dei.getKey());
                // An item new to clist is moved over: it is added to cgrp, re-parented and dropped
                // from dgrp. moveLinks with null then points its links at the shared clist
                // instances.
                if (cei == null) {
                    cgrp.putEntityItem(dei);
                    dei.reassign(cgrp);
                    dgrp.removeEntityItem(dei);
                    moveLinks(cei, dei, uniqueHash);
                } else {
                    // The item already exists in clist, so only its levels and its links to items
                    // outside uniqueHash are carried over to the clist copy.
                    moveLinks(cei, dei, uniqueHash);
                }
            }
        } else {
            // clist has no group of this type, so the whole dgrp moves across. Its items keep
            // their identity, and only their links are redirected.
            dlist.removeEntityGroup(dgrp);
            clist.putEntityGroup(dgrp);
            for (int j = 0; j < dgrp.getEntityItemCount(); j++) {
                EntityItem dei = dgrp.getEntityItem(j);
                moveLinks(null, dei, uniqueHash);
            }
        }
        return;
    }


    private static void moveLinks(EntityItem cei, EntityItem dei, Hashtable uniqueHash) {
        if (cei == null) {// check up links for duplicates fix reference
            if (dei.getUpLinkCount() > 0) {
                EntityItem[] ethis;
                EntityItem got;
                ethis = new EntityItem[dei.getUpLinkCount()];
                // Links are copied to an array first because the loop removes entries from the
                // same link list.
                dei.getUpLink().copyInto(ethis);
                for (int g = 0; g < ethis.length; g++) { // fix up links for
                                                            // droppies
                    EntityItem rent = ethis[g];
                    // A link to a key that clist already holds is swapped for the clist instance,
                    // which avoids two objects for one key.
                    got = (EntityItem) uniqueHash.get(rent.getKey());
                    if (got != null) {
                        dei.removeUpLink(rent);
                        dei.putUpLink(got);
                    }
                    ethis[g] = null;
                }
                ethis = null;
            }
            if (dei.getDownLinkCount() > 0) {
                EntityItem[] ethis;
                EntityItem got;
                ethis = new EntityItem[dei.getDownLinkCount()];
                dei.getDownLink().copyInto(ethis);

                for (int g = 0; g < ethis.length; g++) { // fix down links
                    EntityItem rent = ethis[g];
                    got = (EntityItem) uniqueHash.get(rent.getKey());
                    if (got != null) {
                        dei.removeDownLink(rent);
                        dei.putDownLink(got);
                    }
                    ethis[g] = null;
                }
                ethis = null;
            }
        } else {
            // Levels are OR-merged: every level set on dei is set on cei, and levels already on
            // cei are kept.
            boolean[] levels = dei.getLevels();

            for (int k = 0; k < levels.length; k++) {
                if (levels[k]) {
                    cei.setLevel(k);
                }
            }
            EntityItem[] ethis;
            EntityItem got;
            if (dei.getUpLinkCount() > 0) {
                ethis = new EntityItem[dei.getUpLinkCount()];
                dei.getUpLink().copyInto(ethis);
                for (int g = 0; g < ethis.length; g++) { // look for droppies
                    EntityItem rent = ethis[g];
                    got = (EntityItem) uniqueHash.get(rent.getKey());
                    // Only links to items not tracked in uniqueHash move to cei. Links to tracked
                    // items stay on dei.
                    if (got == null) {
                        dei.removeUpLink(rent);
                        cei.putUpLink(rent);
                    }
                    // do NOT set rent=null, can short circuts others connected to
                    // this entity
                    ethis[g] = null;
                }
                ethis = null;
            }
            if (dei.getDownLinkCount() > 0) {
                ethis = new EntityItem[dei.getDownLinkCount()];
                dei.getDownLink().copyInto(ethis);
                for (int g = 0; g < ethis.length; g++) { // look for droppies
                    EntityItem rent = ethis[g];
                    got = (EntityItem) uniqueHash.get(rent.getKey());
                    if (got == null) {
                        dei.removeDownLink(rent);
                        cei.putDownLink(rent);
                    }
                    // do NOT set rent=null, can short circuts others connected to
                    // this entity
                    ethis[g] = null;
                }
                ethis = null;
            }
        }
    }
    
}
