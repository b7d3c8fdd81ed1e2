package COM.ibm.eannounce.objects;

import COM.ibm.opicmpdh.middleware.D;
import COM.ibm.opicmpdh.middleware.Database;
import COM.ibm.opicmpdh.middleware.MiddlewareException;
import COM.ibm.opicmpdh.middleware.MiddlewareRequestException;
import COM.ibm.opicmpdh.middleware.Profile;
import COM.ibm.opicmpdh.middleware.ReturnDataResultSet;
import COM.ibm.opicmpdh.middleware.ReturnStatus;
import COM.ibm.opicmpdh.middleware.SearchExceedsLimitException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Vector;

/**
 * A list of entity groups filled by one search action item. It opens one or two search sessions
 * and releases them before the constructor returns.
 */
public class EntityList extends EANMetaEntity implements EANTableWrapper
{

    /**
     * Builds the list by running the search described by the given SearchActionItem.
     */
    public EntityList(Database db, Profile prof, SearchActionItem ai)
        throws SQLException, MiddlewareException, MiddlewareRequestException
    {
        // The list key is the profile text followed by the action item text.
        super(null, prof, prof.toString() + ai.toString());
        ReturnStatus returnStatus = new ReturnStatus(-1);
        // Both IDs start at 0 and are cleaned up on every exit. A failure before a session is
        // opened therefore passes 0 to cleanupSession.
        int sessionID = 0;
        int altSessionID = 0;
        ReturnDataResultSet rdrs;
        ResultSet rs1=null;
        //shared table of reused objects, also handed to the entity groups built here
        Hashtable egByKeyTable = new Hashtable();
        try
        {
            setExecutionDTS(db);
            String enterprise = getProfile().getEnterprise();
            String valOn = getProfile().getValOn();
            String effOn = getProfile().getEffOn();
            String actionItemKey = ai.getActionItemKey();
            int OPWGID = getProfile().getOPWGID();
            int WGID = getProfile().getWGID();
            int nlsid = getProfile().getReadLanguage().getNLSID();
            sessionID = db.getNewSessionID();
            //group whose rows were skipped by the entity filter
            EntityGroup filteredEntityGroup = null;
            String strSRDType = null;

            setParentActionItem(ai);
            // Build the actionlist for checking workflow status of the list
            if (ai.isWorkflowEnabled()) 
            {
                ActionList actionList = new ActionList(null, db, getProfile(), getParentActionItem(), true);
                setActionList(actionList);
                setTagInfo(db, prof);
            }
            // Build the parent in the list
            if(ai.isParentInfoPresent())
            {
                // The parent group is built with no profile and the purpose "Navigate". Its items
                // come straight from the action item.
                EntityGroup parentEG = new EntityGroup(this, db, null, ai.getParentEntityType(), "Navigate", ai.isUIAfterCacheEnabled(),egByKeyTable);
                setParentEntityGroup(parentEG);
                setParentEntityItems(ai.getParentEntityItems()); 
            }
            // Run gbl1018 to grab by EntityID instead of performing a search.
            if (ai.isGrabByEntityID())
            {
                // A negative grab ID only logs. No group is added by this branch.
                if (ai.getGrabEntityID() < 0)
                {
                    db.debug(1, "EntityList w/ SearchActionItem. No GrabEntityID set.");
                }
                else
                {
                    EntityGroup localEntityGroup = ai.getEntityGroup(db);
                    EntityGroup grabEntityGroup = new EntityGroup(this, db, getProfile(), localEntityGroup.getEntityType(), ai.getPurpose(), ai.isUIAfterCacheEnabled(),egByKeyTable);
                    //Save the items the new group was built with, in the same order
                    Vector saveItemsVector = new Vector(grabEntityGroup.getEntityItemCount());
                    // The group is registered in the list before its items are removed and
                    // refilled.
                    putEntityGroup(grabEntityGroup);

                    for (int saveItemInt=0; saveItemInt<grabEntityGroup.getEntityItemCount(); saveItemInt++) 
                    {
                        saveItemsVector.addElement(grabEntityGroup.getEntityItem(saveItemInt));
                    }

                    //Remove them from the group again
                    for (int saveItemInt=0; saveItemInt<saveItemsVector.size(); saveItemInt++) 
                    {
                        grabEntityGroup.removeEntityItem((EntityItem)saveItemsVector.elementAt(saveItemInt));
                    }


                    db.debug(3, "EntityList w/ SearchActionItem. Loading TrsNavigate w/ GrabEntityID:" + ai.getEntityGroup(db).getEntityType() + ":" + ai.getGrabEntityID() + ".");
                    try
                    {
                        // gbl1018 rows carry the entity type in column 0 and the entity ID in
                        // column 1.
                        rs1 = db.callGBL1018(returnStatus, sessionID, enterprise,  grabEntityGroup.getEntityType(), ai.getGrabEntityID(), valOn, effOn);
                        rdrs = new ReturnDataResultSet(rs1);
                    } finally
                    {
                        // This finally block runs whether or not the call threw. It closes the
                        // result set, then commits and frees the statement, so the connection is
                        // released either way. If the call threw, rdrs is never read.
                        if (rs1 != null)
                        {
                            rs1.close();
                            rs1=null;
                        }
                        db.commit();
                        db.freeStatement();
                        db.isPending();
                    }
                    for (int i = 0; i < rdrs.getRowCount(); i++)
                    {
                        String ekey=EANUtility.reuseObjects(egByKeyTable, rdrs.getColumn(i, 0 ));
                        int id=rdrs.getColumnInt(i, 1 );
                        EntityItem ei=new EntityItem(grabEntityGroup, null, ekey, id);
                        db.debug(4, "gbl1018:answers:" + ekey+":"+id);
                        grabEntityGroup.putEntityItem(ei);

                    }
                }
            }
            //Dynamic search when enabled, otherwise the static search below
            else if (ai.isDynaSearchEnabled())
            {
                EANList filterList = new EANList();
                String filterBy = ai.getParentEntityType();
                String entityGroup=""; 
                EntityList el = null;
                
                EANList parentEntities = ai.getParentEntityItems();
                {
                    db.debug(3, "EntityList w/ SearchActionItem.DynaSearch TRACE " + getKey());
                    db.debug(4, " filter list isFilterByEntity: " + filterBy + ":" + ai.hasFilterByEntity());
                    if ( ai.hasFilterByEntity() )
                    {
                        db.test((parentEntities.size() > 0), "There is no Parent Entity Items in your Search Object to find data!");
                        //Use the navigate action of the search filter to get
                        //all the entities for the given filter
                        String navAction = ai.getFilterActionKey(filterBy);
                        db.test(navAction.length() > 0, "Navigate Action is blank in your Search Object to find data!");
                        if (parentEntities.size() > 0)
                        {
                            // Only the first parent entity item is used as the root of the filter
                            // navigation.
                            EntityItem parentItem[] = new EntityItem[1];
                            parentItem[0] = (EntityItem) parentEntities.getAt(0);
                            try{

                                NavActionItem nai = new NavActionItem(null, db, prof, navAction);
                                entityGroup = nai.getTargetEntityGroup();
                                el = getEntityList(db, prof, nai, parentItem);
                            }catch(Exception x){x.printStackTrace();}
                            db.debug(4, " filter list isFilterByEntity: " + entityGroup);
                            EntityGroup eg = null;


                            eg = el.getEntityGroup(entityGroup);
                            if(eg!=null)
                            {
                                for (int i=0;i<eg.getEntityItemCount();i++)
                                {
                                    EntityItem temp =  eg.getEntityItem(i);
                                    // The filter list holds the items the navigate action found
                                    // under the first parent.
                                    filterList.put( temp );
                                }
                            }
                            else
                            {
                                db.debug(4, " filter list isFilterByEntity: eg is null");
                            }
                        }
                        db.debug(4, "filter entity list size:" + filterList.size());
                        for( int f=0;f<filterList.size();f++)
                        {
                            EntityItem temp = (EntityItem)filterList.getAt(f);
                            db.debug(4, "filter list, entity:" + temp.getKey());
                        }
                    }
                    // DYNAMIC SEARCH
                    if (ai.isGrabRelator())
                    {           
                        strSRDType=ai.getTargetEntityGroup();
                        EntityGroup entityGroup2 = ai.getEntityGroup2();
                        EntityItem eItem=entityGroup2.getEntityItem(0);
                        EntityGroup entityGroup1 = ai.getEntityGroup1();
                        EntityItem entityItem1 = entityGroup1.getEntityItem(0);

                        db.test((entityItem1!=null),"There is no " + entityGroup1.getEntityType() + " Entity Item in your Search Object 1 to use to find data!");
                        db.test((eItem!=null),"There is no " + entityGroup2.getEntityType() + " Entity Item in your Search Object 2 to use to find data!");
                        
                        findSearchDomainControls(db,entityGroup1,entityGroup2,entityItem1, eItem, egByKeyTable);
                        // Counts accumulate. loadSearchAutoFilters receives the number of records
                        // imported so far.
                        int importedRecordCount = loadSearchTables(db,sessionID,entityGroup1,entityItem1);
                        importedRecordCount =importedRecordCount+loadSearchAutoFilters(db,sessionID,entityGroup1.getEntityType(),importedRecordCount);

                        try
                        {
                            // With a limit, the row cap comes from the system property
                            // SearchActionItem.limit, which defaults to 100000. Without one, the
                            // cap is 200000. A non-numeric property makes parseInt throw, and that
                            // goes through the failure cleanup.
                            rs1 = db.callGBL9200(returnStatus,sessionID,enterprise,actionItemKey,(ai.isLikeMatchingEnabled() ? 1 : 0),valOn,effOn,  ai.checkLimit()?Integer.parseInt(System.getProperty("SearchActionItem.limit","100000")):200000);
                            rdrs = new ReturnDataResultSet(rs1);
                        } finally
                        {
                            if (rs1 != null)
                            {
                                rs1.close();
                                rs1=null;
                            }
                            db.commit();
                            db.freeStatement();
                            db.isPending();
                        }

                        // The gbl9200 answers are only logged and not turned into items. They just
                        // decide whether the relator search runs at all.
                        if (rdrs.size()>0)
                        {
                            //second session for the relator search
                            altSessionID = db.getNewSessionID();
                            for(int i = 0; i < rdrs.size(); i++)
                            {
                                String entityType = rdrs.getColumn(i, 0);
                                int entityID = rdrs.getColumnInt(i, 1);
                                db.debug(4,"gbl9200:answer:" + entityType + ":" + entityID);
                            }
                            try
                            {
                                rs1= null;
                                // gbl2954 gets the first session, which holds the gbl9200 answers,
                                // and the new alternate session. It also gets strSRDType, the
                                // target entity group of the action item.
                                rs1 = db.callGBL2954(returnStatus, OPWGID, sessionID, altSessionID, enterprise, actionItemKey, strSRDType, valOn, effOn);
                                rdrs = new ReturnDataResultSet(rs1);
                            } finally
                            {
                                if (rs1 != null)
                                {
                                    rs1.close();
                                    rs1=null;
                                }
                                db.commit();
                                db.freeStatement();
                                db.isPending();
                            }
                        
                            //make altSessionID the current one
                            int tempSessionID = sessionID;
                            sessionID = altSessionID;
                            altSessionID = tempSessionID;
                            if(rdrs.size()>0)
                            {
                                int importedRecordCount2 = loadSearchTables(db,sessionID,entityGroup2,eItem) + loadSearchAutoFilters(db,sessionID,entityGroup2.getEntityType(),importedRecordCount);
                                int importedRelatorCount = 0;
                                if(ai.isUseRelatorAttr())
                                {
                                    EntityGroup relatorEntityGroup = ai.getEntityGroup();
                                    
                                    importedRelatorCount = loadSearchTables(db,sessionID,relatorEntityGroup,relatorEntityGroup.getEntityItem(0)) + loadSearchAutoFilters(db,sessionID,relatorEntityGroup.getEntityType(),importedRecordCount2);
                                }
                                
                                
                                
                                try
                                {
                                    rs1 = null;

                                    // gbl9202 runs only when relator attribute search tables
                                    // received rows. Otherwise gbl9203 runs.
                                    if(importedRelatorCount>0)
                                    {
                                        rs1 = db.callGBL9202(returnStatus, sessionID, enterprise,actionItemKey,(ai.isLikeMatchingEnabled() ? 1 : 0),valOn,effOn);
                                    }
                                    else
                                    {
                                        rs1 = db.callGBL9203(returnStatus, sessionID, enterprise,actionItemKey,(ai.isLikeMatchingEnabled() ? 1 : 0),valOn,effOn);
                                    }
                                    rdrs = new ReturnDataResultSet(rs1);
                                } finally
                                {
                                    if (rs1 != null)
                                    {
                                        rs1.close();
                                        rs1=null;
                                    }
                                    db.commit();
                                    db.freeStatement();
                                    db.isPending();
                                }
                                for(int i = 0; i < rdrs.size(); i++)
                                {
                                    String entityType = null;
                                    String entityType2 = null;
                                    String entityType3 = null;
                                    int iItem = 0;
                                    int iItem2 = 0;
                                    int iItem3 = 0;
                                    EntityGroup entityGroupRet = null; 
                                    EntityGroup entityGroupRet2 = null;
                                    EntityGroup entityGroupRet3 = null; 
                                    EntityItem entryItemRet = null;
                                    EntityItem entryItemRet2 = null;
                                    EntityItem entryItemRet3 = null;
                                    // Each gbl9202/gbl9203 row has six columns: type and ID of the
                                    // first entity (0, 1), the relator (2, 3) and the third entity
                                    // (4, 5). Type strings go through the reuse table so equal
                                    // types share one object.
                                    entityType = EANUtility.reuseObjects(egByKeyTable, rdrs.getColumn(i, 0 ));
                                    iItem = rdrs.getColumnInt(i, 1 );
                                    entityType2 = EANUtility.reuseObjects(egByKeyTable, rdrs.getColumn(i, 2 ));
                                    iItem2 = rdrs.getColumnInt(i, 3 );
                                    entityType3 = EANUtility.reuseObjects(egByKeyTable, rdrs.getColumn(i, 4 ));
                                    iItem3 = rdrs.getColumnInt(i, 5 );
                                    
                                    entityGroupRet = getEntityGroup(entityType);
                                    db.debug(4,"gbl9203:answer:" + entityType + ":" + iItem + ":" +  entityType2 + ":" +  iItem2 + ":" +  entityType3 + ":" +  iItem3);
                                    entityGroupRet2 = getEntityGroup(entityType2);
                                    // The relator group is created before the filter check. A
                                    // skipped row can then still record it as filteredEntityGroup.
                                    if (entityGroupRet2 == null)
                                    {
                                        db.debug(3, "EntityList.Search.Dyna.Making new EntityGroup:" + entityType2);
                                        entityGroupRet2 = new EntityGroup(this, db, getProfile(),entityType2, ai.getPurpose(), ai.isUIAfterCacheEnabled(),egByKeyTable);
                                        putEntityGroup(entityGroupRet2);     
                                        // Picklist and path lists force mode on every new group.
                                        // Display is forced only on the group that matches the
                                        // action item's target entity group.
                                        if (isPicklist() || isPath()) {
                                            entityGroupRet2.setForceMode(true);
                                            entityGroupRet2.setForceDisplay(entityGroupRet2.getKey().equals(ai.getTargetEntityGroup()));
                                        }
                                    }
                                    //Skip rows whose entity is not in the filter list
                                    if (ai.isFilterByEntity(filterBy) )
                                    {
                                        // Both ends are checked against the type the filter
                                        // navigate action returned. If either end of a row is
                                        // missing from the filter list, the whole row is dropped,
                                        // and no item or link is made for it. The list key is type
                                        // followed by ID, e.g. type MODEL and ID 42 give MODEL42.
                                        if(entityType.equals(entityGroup) && filterList.get(entityType+iItem)==null)
                                        {
                                            db.debug(4, "not in filter list, skipping the entity:" + entityType+":"+iItem);
                                            filteredEntityGroup = entityGroupRet2;
                                            continue;
                                        }
                                        if(entityType3.equals(entityGroup) && filterList.get(entityType3+iItem3)==null)
                                        {
                                            db.debug(4, "not in filter list, skipping the entity:" + entityType3+":"+iItem3);
                                            filteredEntityGroup = entityGroupRet2;
                                            continue;
                                        }
                                    }
                                    if (entityGroupRet == null)
                                    {
                                        db.debug(3, "EntityList.Search.Dyna.Making new EntityGroup:" + entityType);
                                        entityGroupRet = new EntityGroup(this, db, getProfile(),entityType, ai.getPurpose(), ai.isUIAfterCacheEnabled(),egByKeyTable);
                                        putEntityGroup(entityGroupRet);     
                                        if (isPicklist() || isPath()) {
                                            entityGroupRet.setForceMode(true);
                                            entityGroupRet.setForceDisplay(entityGroupRet.getKey().equals(ai.getTargetEntityGroup()));
                                        }
                                    }
                                    // An item already in the group is reused, so links from
                                    // several rows attach to the same first-entity object.
                                    entryItemRet = entityGroupRet.getEntityItem(entityType,iItem);
                                    if (!entityGroupRet.containsEntityItem(entityType,iItem))               
                                    {
                                        entryItemRet =new EntityItem(entityGroupRet, null, entityType, iItem);
                                        entityGroupRet.putEntityItem(entryItemRet);
                                    }
                                    entityGroupRet3 = getEntityGroup(entityType3);
                                    if (entityGroupRet3 == null)
                                    {
                                        db.debug(3, "EntityList.Search.Dyna.Making new EntityGroup:" + entityType3);
                                        entityGroupRet3 = new EntityGroup(this, db, getProfile(),entityType3, ai.getPurpose(), ai.isUIAfterCacheEnabled(),egByKeyTable);
                                        putEntityGroup(entityGroupRet3);     
                                        if (isPicklist() || isPath()) {
                                            entityGroupRet3.setForceMode(true);
                                            entityGroupRet3.setForceDisplay(entityGroupRet3.getKey().equals(ai.getTargetEntityGroup()));
                                        }
                                    }
                                                            
                                    entryItemRet3 = entityGroupRet3.getEntityItem(entityType3,iItem3);
                                    if (!entityGroupRet3.containsEntityItem(entityType3,iItem3))               
                                    {
                                        entryItemRet3 =new EntityItem(entityGroupRet3, null, entityType3, iItem3);
                                        entityGroupRet3.putEntityItem(entryItemRet3);
                                    }

                                    //the relator links the first entity to the third
                                    if (!entityGroupRet2.containsEntityItem(entityType2, iItem2))               
                                    {
                                        entryItemRet2 =new EntityItem(entityGroupRet2, null, entityType2, iItem2);
                                        entityGroupRet2.putEntityItem(entryItemRet2);
                                        // The relator points up to the first entity and down to
                                        // the third entity.
                                        entryItemRet2.putUpLink(entryItemRet);
                                        entryItemRet2.putDownLink(entryItemRet3);
                                    }
                                }
                            }
                        }
                    }
                    else
                    {
                        int importedRecordCount=0;

                        EntityGroup localEntityGroup = ai.getEntityGroup(db);
                        EntityItem localEntityItem = localEntityGroup.getEntityItem(0);

                        db.test((localEntityItem!=null),"There is no " + localEntityGroup.getEntityType() + " Entity Item in your Search Object to use to find data!");

                        // The single-group dynamic search seeds the search tables from the first
                        // item of the action item's group, which must exist.
                        findSearchDomainControls(db,localEntityGroup,null,localEntityItem, null, egByKeyTable);
                        importedRecordCount = loadSearchTables(db,sessionID,localEntityGroup,localEntityItem); 
                        importedRecordCount =importedRecordCount+loadSearchAutoFilters(db,sessionID,localEntityGroup.getEntityType(),importedRecordCount);
                        if(ai.isQueueSearch())
                        {
                            try
                            {
                                // A queue search runs gbl8127 with the queue search string and no
                                // valOn or effOn. The regular path runs gbl9200 with the same row
                                // cap as above.
                                rs1 = db.callGBL8127(returnStatus, sessionID, enterprise, ai.getActionItemKey(), (ai.isLikeMatchingEnabled() ? 1 : 0), ai.m_strQueueSearch);
                                rdrs = new ReturnDataResultSet(rs1);
                            } finally
                            {
                                if (rs1 != null)
                                {
                                    rs1.close();
                                    rs1=null;
                                }
                                db.commit();
                                db.freeStatement();
                                db.isPending();
                            }
                        }
                        else
                        {
                            try
                            {
                                rs1 = db.callGBL9200(returnStatus,sessionID,enterprise,ai.getActionItemKey(),(ai.isLikeMatchingEnabled() ? 1 : 0),valOn,effOn, ai.checkLimit()?Integer.parseInt(System.getProperty("SearchActionItem.limit","100000")):200000);
                                rdrs = new ReturnDataResultSet(rs1);
                            } finally
                            {
                                if (rs1 != null)
                                {
                                    rs1.close();
                                    rs1=null;
                                }
                                db.commit();
                                db.freeStatement();
                                db.isPending();
                            }
                        }
                        int numDown = rdrs.size();
                        // The 2500 check runs only when the action item asks for a limit, and only
                        // after all rows are fetched. With a filter list under 2500 entries the
                        // search still goes on. For example, 3000 rows with a 40 entity filter
                        // pass, while 3000 rows with no filter throw.
                        if (ai.checkLimit() && numDown>2500){
                    
                            if (ai.hasFilterByEntity() && filterList.size() < 2500)
                            {
                                // we have a filterby entity list, and it is smaller then limit. passed limit check:
                                System.out.println("search filter by entity. filterlist size: " +filterList.size() + " less than " + 2500);                      
                            }
                            else
                            {
                                // The session is cleaned up before the throw. The catch below then
                                // runs its own cleanup on both sessions as well.
                                cleanupSession(db,sessionID);
                                String msg =" Number of records exceeds the limit of 2500. Please refine the search. (ok)";
                                D.isplay("Assertion failed: "+msg);
                                throw new SearchExceedsLimitException(msg);
                            }
                        }
                        for(int i = 0; i < rdrs.size(); i++)
                        {
                            String entityType = null;
                            String strIndex = null;
                            int iItem = 0;
                            EntityGroup entityGroupRet = null;
                            strIndex = rdrs.getColumn(i, 0);
                            entityType = EANUtility.reuseObjects(egByKeyTable, strIndex);
                            iItem = rdrs.getColumnInt(i, 1 );
                            entityGroupRet = getEntityGroup(entityType);
                            db.debug(4, "gbl9200/gbl8127:answer:" + entityType+":"+iItem+":");
                            if (entityGroupRet == null)
                            {
                                db.debug(3, "EntityList.Search.Dyna.Making new EntityGroup:" + entityType);
                                entityGroupRet = new EntityGroup(this, db, getProfile(),entityType, ai.getPurpose(), ai.isUIAfterCacheEnabled(),egByKeyTable);
                                putEntityGroup(entityGroupRet);     
                                if (isPicklist() || isPath()) {
                                    entityGroupRet.setForceMode(true);
                                    entityGroupRet.setForceDisplay(entityGroupRet.getKey().equals(ai.getTargetEntityGroup()));
                                }
                            }
                            //Skip rows whose entity is not in the filter list
                            if (ai.isFilterByEntity(filterBy) )
                            {
                                // Only rows whose type matches the filter target type are checked.
                                // Rows of other types are always kept.
                                if( entityType.equals(entityGroup) && filterList.get(entityType+iItem) == null)
                                {
                                    db.debug(4, "not in filter list, skipping the entity:" + entityType+":"+iItem);
                                    filteredEntityGroup = entityGroupRet;
                                    continue;
                                }
                            }
                            if (!entityGroupRet.containsEntityItem(entityType,iItem))               
                            {
                                entityGroupRet.putEntityItem(new EntityItem(entityGroupRet, null, entityType, iItem));
                            }
                        }
                    }
                }
            }
            else
            {
                //STATIC SEARCH
                int plValid=1;
                String search = ai.getSearchString(); 
                db.debug(3, "EntityList w/ SearchActionItem.Search:" + getKey());

                // run GBL8119 for the selected search targets only
                if (ai.useSearchRequest()) 
                {
                    SearchRequest search_request = ai.getSearchRequest();
                    for ( int ii = 0; ii < search_request.getSearchTargetCount(); ++ii ) 
                    {
                        SearchTarget searchTarget = search_request.getSearchTarget( ii );
                        if ( searchTarget.isSelected() )
                        {
                            String entityType = searchTarget.getEntityType();
                            String attrcode = searchTarget.getAttributeCode();

                            EntityGroup theRet = getEntityGroup(entityType);
                            db.callGBL8119(returnStatus,sessionID, plValid, enterprise, entityType, attrcode, search);
                            db.commit();
                            db.freeStatement();
                            db.isPending();

                            // A group is made for each searched type. gbl8001 rows of types that
                            // have no group are dropped below.
                            if (theRet == null) 
                            {
                                theRet = new EntityGroup(this, db, prof, entityType, ai.getPurpose(), ai.isUIAfterCacheEnabled(), egByKeyTable);
                                putEntityGroup(theRet);     
                                if(isPicklist() || isPath())
                                {
                                    theRet.setForceMode(true);
                                    theRet.setForceDisplay(theRet.getKey().equals(ai.getTargetEntityGroup()));
                                }
                            }
                        }
                    }
                }
                else // execute the GBL8119 against all of the searchable attributes
                {
                    SearchRequest search_request = ai.getSearchRequest();
                    for ( int ii = 0; ii < search_request.getSearchTargetCount(); ++ii ) 
                    {
                        SearchTarget searchTarget = search_request.getSearchTarget( ii );
                        String entityType = searchTarget.getEntityType();
                        String attrcode = searchTarget.getAttributeCode();

                        EntityGroup theRet = getEntityGroup(entityType);

                        db.callGBL8119(returnStatus,sessionID, plValid, enterprise, entityType, attrcode, search);
                        db.commit();
                        db.freeStatement();
                        db.isPending();

                        if (theRet == null) 
                        {
                            theRet = new EntityGroup(this, db, prof, entityType, ai.getPurpose(), ai.isUIAfterCacheEnabled(), egByKeyTable);
                            putEntityGroup(theRet);     
                            if(isPicklist() || isPath())
                            {
                                theRet.setForceMode(true);
                                theRet.setForceDisplay(theRet.getKey().equals(ai.getTargetEntityGroup()));
                            }
                        }
                    }

                }


                db.debug(3, "gbl8001:params:" + sessionID+":"+enterprise+":"+actionItemKey+":"+
                    search+":"+WGID+":"+valOn+":"+effOn);
                try
                {
                    rs1 = db.callGBL8001(returnStatus,sessionID,enterprise,actionItemKey,search,WGID,valOn,effOn);
                    rdrs = new ReturnDataResultSet(rs1);
                } finally
                {
                    if (rs1 != null)
                    {
                        rs1.close();
                        rs1=null;
                    }
                    db.commit();
                    db.freeStatement();
                    db.isPending();
                }
                if (ai.checkLimit() && rdrs.size()>2500){
                    cleanupSession(db,sessionID);
                    String msg =" Number of records exceeds the limit of 2500. Please refine the search. (ok)";
                    D.isplay("Assertion failed: "+msg);
                    throw new SearchExceedsLimitException(msg);
                }
                for(int i = 0; i < rdrs.size(); i++)
                {
                    String entityType = null;
                    String strIndex = null;
                    int iItem = 0;
                    EntityGroup entityGroupRet = null;
                    // The gbl8001 type is trimmed before lookup, so padded values still match the
                    // group keys.
                    strIndex = rdrs.getColumn(i, 0).trim();
                    entityType = EANUtility.reuseObjects(egByKeyTable, strIndex);
                    iItem = rdrs.getColumnInt(i, 1 );
                    entityGroupRet = getEntityGroup(entityType);
                    db.debug(4, "gbl8001:answer:" + entityType+":"+iItem+":");
                    // Rows whose type was not a search target have no group and are ignored.
                    if(entityGroupRet!=null)
                    {
                        if (!entityGroupRet.containsEntityItem(entityType,iItem))
                        {
                            entityGroupRet.putEntityItem(new EntityItem(entityGroupRet, null, entityType, iItem));
                        }
                    }
                }
                rs1 = null;
                db.commit();
                db.freeStatement();
                db.isPending();
                        
            }
            // Runs only when at least one row was skipped by the entity filter. It gets the group
            // recorded by the last skip.
            if (filteredEntityGroup != null)
            {
                cleanupFilteredSearch(db,ai,sessionID,filteredEntityGroup);
            }            
            // pull attrs and add them to the tables
            if ( ai.pullAttributes() ) {
                popAllAttributeValues(db,prof,sessionID,ai);
            }
            else{
                popNavAttributeValues(db,ai,enterprise,sessionID, nlsid, valOn, effOn);
            }
            // if the search has a column order wg, then set it
            if (getParentActionItem().isMetaColumnOrderControl())
            {
                buildActionItemColumnOrders(db, getParentActionItem());
            }
        
        } catch(Throwable t)
        {
            db.commit();
            db.freeStatement();
            db.isPending();
            int iRetry = -1;
            int maxRetry = 3;
            //clean up hashtable 
            egByKeyTable.clear();
            D.ebug(4, "Search cleanup session id's: "+sessionID+", "+altSessionID);
            // Each cleanup loop calls cleanupSession up to four times: once, then again while it
            // returns nonzero and maxRetry counts 3, 2, 1 down past zero. Every nonzero return is
            // followed by a one second sleep, so a session that never cleans up costs about four
            // seconds. An interrupt during the sleep is only logged, and the retries go on.
            do{
                iRetry = cleanupSession(db, sessionID);
                if(iRetry!=0)
                {
                    D.ebug(3, "GBL8105 did not return SP_OK");
                    try
                    {
                        Thread.sleep(1000);
                    } catch (InterruptedException x)
                    {
                        D.ebug(3, x.getMessage());
                    }
                }
            } while(iRetry!=0 && maxRetry-- >0); 
            // The counters are reset so the alternate session gets its own four attempts.
            maxRetry = 3;
            iRetry = -1;
            do{
                iRetry = cleanupSession(db, altSessionID);
                if(iRetry!=0)
                {
                    D.ebug(3, "GBL8105 did not return SP_OK");
                    try
                    {
                        Thread.sleep(1000);
                    } catch (InterruptedException x)
                    {
                        D.ebug(3, x.getMessage());
                    }
                }
            } while(iRetry!=0 && maxRetry-- >0); 
            throw t;

        }
        // This is reached only on success, because the catch always rethrows. It repeats the same
        // commit, table clearing and retried cleanup of both sessions.
        db.commit();
        db.freeStatement();
        db.isPending();
        //clean up hashtable 
        egByKeyTable.clear();
        D.ebug(4, "Search cleanup session id's: "+sessionID+", "+altSessionID);
        int iRetry = -1;
        int maxRetry = 3;
        do {
            iRetry = cleanupSession(db, sessionID);
            if(iRetry!=0) {
                D.ebug(3, "GBL8105 did not return SP_OK");
                try{
                    Thread.sleep(1000);
                }
                catch(InterruptedException x){
                    D.ebug(3, x.getMessage());
                }
            }
        } while(iRetry!=0 && maxRetry-->0);

        maxRetry = 3;
        iRetry = -1;
        do {
            iRetry = cleanupSession(db, altSessionID);
            if(iRetry!=0) {
                D.ebug(3, "GBL8105 did not return SP_OK");
                try{
                    Thread.sleep(1000);
                }
                catch(InterruptedException x){
                    D.ebug(3, x.getMessage());
                }
            }
        } while(iRetry!=0 && maxRetry-->0);

    }

}
