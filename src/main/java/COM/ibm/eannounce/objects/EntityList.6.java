package COM.ibm.eannounce.objects;
import COM.ibm.opicmpdh.middleware.Database;
import COM.ibm.opicmpdh.middleware.MiddlewareException;
import COM.ibm.opicmpdh.middleware.MiddlewareRequestException;
import COM.ibm.opicmpdh.middleware.Profile;
import COM.ibm.opicmpdh.middleware.ReturnStatus;
import java.sql.SQLException;

/** 
 * This class manages and coordinates all locked EntityItem belonging to one EANActionItem.
*/ 

public class EntityList extends EANMetaEntity implements EANTableWrapper {
	
    /**
     * constructor for a copy action to be performed on EntityItem objects in one EntityGroup.
     * All EntityItems are locked for the session.
     *
     */
        public EntityList(Database db, Profile prof, CopyActionItem aai, EntityItem[] entityArray)
            throws SQLException, MiddlewareException, MiddlewareRequestException
        {
            // The key joins the profile and action item text, so each profile and action pair gets
            // its own key.
            super(null, prof, prof.toString() + aai.toString());
        final String METHOD_NAME = "EntityList.init";
            ReturnStatus returnStatus = new ReturnStatus(-1);
            int id = 0;
            try{
                EntityGroup eg = null;
                EntityGroup sourceEntityGroup = null;
                EntityItem ei;
                int g = 0;
                String et = null;
                int eid = 0;

                final String  enterprise = getProfile().getEnterprise();
                final String  valon = getProfile().getValOn();
                final String  effon = getProfile().getEffOn();
                // The session id ties the locks taken below to the GBL8105 call in the finally
                // block, which runs on every exit path.
                id = db.getNewSessionID();
                db.debug(3,"EntityList w/ CopyActionItem:"+getKey());
                db.test((entityArray!=null),METHOD_NAME+".CopyActionItem. parent EntityItem array cannot be null!");
                setParentActionItem(aai);
                CopyActionItem cai = (CopyActionItem)getParentActionItem();
                // The array must hold at least one item, since the first item's type names the
                // parent group.
                setParentEntityGroup(new EntityGroup(this, db, null, entityArray[0].getEntityType(), "Edit",aai.isUIAfterCacheEnabled()));
                setParentEntityItems(entityArray); 
                if(aai.isUIAfterCacheEnabled()){  
                	popDefaultEntityItems(db,prof,getParentActionItem());
                }
                sourceEntityGroup = getParentEntityGroup();
                // Lock all of the EntityItems requested using GBL8115
                for(g = 0; g < sourceEntityGroup.getEntityItemCount(); g++)
                {
                    ei = sourceEntityGroup.getEntityItem(g);
                    et = ei.getEntityType();
                    eid = ei.getEntityID();
                    db.debug(3,"gbl8115:params:"+id+":"+enterprise+":"+aai.getActionItemKey()+":"+et+":"+eid+":"+valon+":"+effon+":");
                    db.callGBL8115(returnStatus, id, enterprise, aai.getActionItemKey(), et, eid, valon, effon);
                    db.freeStatement();
                    db.isPending();
                }
                // retrieve all EANAttribute relating to the locked EntityItems of the EntityGroup 
                popAllAttributeValues(db,prof,id,aai);

                eg = new EntityGroup(this,db,prof,aai.getTargetEntity(),"Edit",aai.isUIAfterCacheEnabled());
                putEntityGroup(eg);
                eg.setForceMode(true);
                eg.setForceDisplay(true);
                
                if(aai.isUIAfterCacheEnabled()){  
                	enforceWorkGroupDomain(db,prof);
	    		}
                
                EntityItem sourceEI;
                // make a number of copies of the source EntityItem depending on the setting
                int numOfCopy = cai.getNumOfCopy();
                // Only source items whose type matches the target entity get copies, each getting
                // numOfCopy of them. For example, 2 matching sources with numOfCopy 3 add 6 new
                // items. A count of zero or less adds none.
                for(g = 0; g < sourceEntityGroup.getEntityItemCount(); g++)
                {
                    sourceEI = sourceEntityGroup.getEntityItem(g);
                    if (sourceEI.getEntityType().equals(eg.getEntityType()))
                    {
                        for (int k=0; k<numOfCopy; k++)
                        {
                            // Each copy is put in the target group before it takes the source's
                            // values.
                            EntityItem dupEI = new EntityItem(eg,null, eg.getEntityType(), cai.getID());
                            eg.putEntityItem(dupEI);
                            dupEI.duplicate(sourceEI);
                        }
                    }
                }
            }catch(EANBusinessRuleException ee){
                // A business rule failure ends construction early with a partly built list, and
                // the exception does not reach the caller.
                ee.printStackTrace();
                return;
            }finally{
                db.freeStatement();
                db.isPending();
                // This runs after a normal finish, an early return or a thrown exception. If the
                // failure came before a session id was assigned, it is called with 0.
                db.callGBL8105(returnStatus, id);
                db.commit();
                db.freeStatement();
                db.isPending();
            }
        }
       /**
    	* constructor for UpdateStatus to be performed on an ABRStatusEntityItem in one EntityGroup.
     	*@param db Database
     	*@param prof Profile
     	*@param abr ABRStatusActionItem
     	*@param entityArray EntityItem[]
    	*/
        public EntityList(Database db, Profile prof, ABRStatusActionItem abr, EntityItem[] entityArray)throws SQLException,
        MiddlewareException, MiddlewareRequestException
    {
            super(null, prof, prof.toString() + abr.toString());
        final String METHOD_NAME = "EntityList.init";
            ReturnStatus returnStatus = new ReturnStatus(-1);
            int id = 0;
            try{
                EntityGroup eg = null;
                EntityItem ei;
                String et = null;
                int eid = 0;
                // retrieve system profile parameters from database
                final String  enterprise = getProfile().getEnterprise();
                final String  valon = getProfile().getValOn();
                final String  effon = getProfile().getEffOn();
                final int NLSID = getProfile().getReadLanguage().getNLSID();
                id = db.getNewSessionID();
                db.debug(3,"EntityList w/ ABRStatusActionItem:"+getKey());
                // check for null reference
                db.test((entityArray!=null),METHOD_NAME+".ABRStatusActionItem. parent EntityItem array cannot be null!");
                setParentActionItem(abr);
                getParentActionItem();
                // The parent group is built in Navigate mode from the first item's type, so the
                // array must not be empty.
                setParentEntityGroup(new EntityGroup(this, db, null, entityArray[0].getEntityType(), "Navigate",true));
                setParentEntityItems(entityArray);
            // now add the current EntityGroup into the EntityList (this)
                eg = new EntityGroup(this,db,null,entityArray[0].getEntityType(),"ABRStatus",true);
                putEntityGroup(eg);
                // Lock all of the EntityItems requested using GBL8115
                for(int i=0;i<entityArray.length;i++)
                {
                    ei = entityArray[i];
                    et = ei.getEntityType();
                    eid = ei.getEntityID();
                    // Each passed item is moved into the ABRStatus group before its lock is taken.
                    eg.putEntityItem(ei);
                    ei.reassign(eg);
                    db.debug(3,"gbl8115:params:"+id+":"+enterprise+":"+abr.getActionItemKey()+":"+et+":"+eid+":"+valon+":"+effon+":");
                    db.callGBL8115(returnStatus, id, enterprise, abr.getActionItemKey(), et, eid, valon, effon);
                    db.freeStatement();
                    db.isPending();
                }
                // retrieval all EANAttribute relating to the locked EntityItems 
                popABRStatusAttributeValues(db,enterprise, id, NLSID, valon, effon);
            }finally{
                db.freeStatement();
                db.isPending();
            db.callGBL8105(returnStatus, id);
                db.commit();
                db.freeStatement();
                db.isPending();
            }
    }
}
