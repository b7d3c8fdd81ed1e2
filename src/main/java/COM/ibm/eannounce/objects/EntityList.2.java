package COM.ibm.eannounce.objects;

import COM.ibm.opicmpdh.middleware.D;
import COM.ibm.opicmpdh.middleware.Database;
import COM.ibm.opicmpdh.middleware.DatePackage;
import COM.ibm.opicmpdh.middleware.MiddlewareException;
import COM.ibm.opicmpdh.middleware.MiddlewareRequestException;
import COM.ibm.opicmpdh.middleware.MiddlewareServerProperties;
import COM.ibm.opicmpdh.middleware.Profile;
import COM.ibm.opicmpdh.middleware.ReturnDataResultSet;
import COM.ibm.opicmpdh.middleware.ReturnStatus;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Hashtable;

/**
The EntityList is a collection of EntityGroups. One EntityGroup is
designated the parent entityGroup.

@see EntityGroup
@see EntityItem
*/
public class EntityList extends EANMetaEntity implements EANTableWrapper {

    /**
     @serial
	 */
	private boolean m_bParentDisplayable=false;

	/**
	this is called to drive VE extracts too
	*/
	public EntityList(Database db,Profile prof,ExtractActionItem eaiThis,EntityItem[]parentArray,String rootEntityType)
		throws SQLException,
			   MiddlewareException,
			   MiddlewareRequestException{

		// The list key is the action item key followed by the root entity type.
		super(null,prof,eaiThis.getKey()+rootEntityType);
		int iSessionID = 0;

		ResultSet rs7=null;
		ReturnStatus returnStatus8=new ReturnStatus(-1);
        boolean bCallGBL7004=false;
        // The domain is checked before any database work starts.
        checkDomain(prof, eaiThis, parentArray);
        Hashtable reusable = new Hashtable();

		try{
			// This one session id ties together every GBL call of this extract, up to the final
			// cleanup.
			iSessionID = db.getNewSessionID();

			String entityType = rootEntityType;
			String enterprise = getProfile().getEnterprise();
			String valOn=getProfile().getValOn();
			String effOn=getProfile().getEffOn();
			String rcode=getProfile().getRoleCode();
			String actionItemKey=  eaiThis.getActionItemKey();
         	int opwgid = getProfile().getOPWGID();
         	int opid = getProfile().getOPID();
			int language=getProfile().getReadLanguage().getNLSID();

            boolean bMoreChunks = false;

            EANList cachedEntityGroupList = getCachedEntityGroupList(db, eaiThis, language, reusable);

            setParentEntityGroup(new EntityGroup(this, db, null, rootEntityType, eaiThis.getPurpose(), false, reusable));
            EntityGroup egParent=getParentEntityGroup();
			setExtractSessionID(iSessionID);

            // A cached group list skips GBL7004 entirely. The list is only cached after it has
            // been fully built below.
            if (cachedEntityGroupList != null) {
               setEntityGroup(cachedEntityGroupList);
            }
            else {

               // GBL7004 needs begin and end-date as the last two parameters
               DatePackage dpDates = new DatePackage(db);

               ReturnDataResultSet rdrs7 = null;
               try {
                  rs7= db.callGBL7004(returnStatus8,enterprise,rcode,actionItemKey,dpDates.getEndOfDay(),dpDates.getEndOfDay());
                  rdrs7 = new ReturnDataResultSet(rs7);
                  bCallGBL7004=true;
               }
               finally {
                  if (rs7 != null) {
                     try {
                        rs7.close();
                     }
                     catch (SQLException ex1) {
                        db.debug(3, "EntityList: " + getKey() + " ERROR failure closing ResultSet " + ex1);
                     }
                     rs7 = null;
                  }
                  // Commit only when GBL7004 returned and its rows were copied. Otherwise roll
                  // back and let the exception propagate, so rdrs7 is never read as null.
                  if (bCallGBL7004) {
                     db.commit();
                  }
                  else {
                     db.rollback();
                  }
                  db.freeStatement();
                  db.isPending();
               }

               // The action item is the parent only while the groups are being built, and it is
               // cleared afterwards.
               setParentActionItem(eaiThis);
               for (int ii = 0; ii < rdrs7.size(); ii++) {
                  String etype = EANUtility.reuseObjects(reusable, rdrs7.getColumn(ii, 0));
                  EntityGroup eg = (EntityGroup) getEntityGroup(etype);
                  db.debug(4, "gbl7004:answer:" + etype + ":");
                  if (eg == null) {
                     eg = new EntityGroup(this, db, getProfile(), etype, "Edit", false, reusable);
                     eg.enforceWorkGroupDomain(db,  prof);
                     putEntityGroup(eg);
                     // The new group is a separate object from egParent. When it has the same key,
                     // it is flagged as parent-like.
                     if (eg.getKey().equals(egParent.getKey())) {
                	   	eg.setParentLike(true);
                     }
                  }
               }

               setParentActionItem(null);

               putCachedEntityGroupList(db, eaiThis, language);
            }

            // Defaults and the workgroup domain are applied to the groups whether they came from
            // the cache or were just built.
            if (eaiThis.isVEEdit()) {
               popDefaultEntityItems(db, prof, getParentActionItem());
               enforceWorkGroupDomain(db, prof);
            }

            setParentActionItem(eaiThis);
            ((ExtractActionItem) getParentActionItem()).generateVESteps(db, prof, rootEntityType);

            // The parent items are set before the chunk loop, which reads egParent's item count
            // and items.
            setParentEntityItems(parentArray);

            db.test(getParentEntityGroup()!=null, "ParentEntityGroup is null");
            int chunkSize = MiddlewareServerProperties.getVeExtractChunkItemSize(actionItemKey);
            int chunkItemCount = 0;

            // type is declared outside the do-while so that each later chunk resumes the walk over
            // egParent's items where the last one stopped.
            int type = 0;
            do{
               if (!eaiThis.isQueueSourced()) {
               bMoreChunks = true;

                  db.debug(4,"Chunking Extract :CHUNKSIZE:"+chunkSize+"PROCESSING:"+type+":OF:"+egParent.getEntityItemCount());

               for (;type<egParent.getEntityItemCount();type++){
                  EntityItem ei=(EntityItem)egParent.getEntityItem(type);
         		   db.debug(3,"gbl8115:params:"+iSessionID+":"+enterprise+":"+eaiThis.getActionItemKey()+":" + ei.getEntityType()+":"+ei.getEntityID()+":"+valOn+":"+effOn);
                  db.callGBL8115(returnStatus8,iSessionID,enterprise,eaiThis.getActionItemKey(),ei.getEntityType(),ei.getEntityID(),valOn,effOn);
                  db.commit();
                  db.freeStatement();
                  db.isPending();
               // Parent groups that are relators also need GBL1019 for each item, committed
               // separately.
               if (egParent.isRelator()){
                  	db.debug(3,"gbl1019:params:"+iSessionID+":"+enterprise+":"+eaiThis.getActionItemKey()+":" + ei.getEntityType()+":"+ei.getEntityID()+":"+valOn+":"+effOn);
                  db.callGBL1019(returnStatus8,iSessionID,enterprise,eaiThis.getActionItemKey(),ei.getEntityType(),ei.getEntityID(),valOn,effOn);
                  db.commit();
                  db.freeStatement();
                  db.isPending();
               }
                  chunkItemCount++;
                  // The loop exits once chunkSize items have been sent. With chunkSize 50, the
                  // break comes right after the 50th item's calls. A chunkSize of 0 or less gives
                  // chunks of one item, because chunkItemCount 1 already exceeds chunkSize-1.
                  if (chunkItemCount>(chunkSize-1)) {
                     chunkItemCount = 0;
                     break;
                  }
               }
                  // More chunks are requested only while parent items remain. The queue-sourced
                  // branch never sets bMoreChunks to true, so that path makes a single pass.
                  if (type>=egParent.getEntityItemCount()) {
                     bMoreChunks = false;
                  }
		   }else{
            // A queue-sourced extract picks its rows by the interval dates when present, and
            // otherwise calls GBL8116. GBL8000 then runs for the target entity type instead of the
            // root type.
            if (eaiThis.hasIntervalItem()){
               String fileDateLow = eaiThis.getIntervalItem().getStartDate();
               String fileDateHigh = eaiThis.getIntervalItem().getEndDate();
               	db.debug(3,"gbl8114:params:"+iSessionID+":"+enterprise+":"+opwgid+":"+opid+":"+eaiThis.getActionItemKey()+":"+fileDateLow+":"+ fileDateHigh);
               db.callGBL8114(returnStatus8,iSessionID,enterprise,opwgid,opid,eaiThis.getActionItemKey(),fileDateLow, fileDateHigh);
               db.commit();
               db.freeStatement();
               db.isPending();
            }
			else{
            	db.debug(3,"gbl8116:params:"+iSessionID+":"+enterprise+":"+opwgid+":"+opid+":"+eaiThis.getActionItemKey());
				db.callGBL8116(returnStatus8,iSessionID,enterprise,opwgid,opid,eaiThis.getActionItemKey());
               db.freeStatement();
               db.isPending();
			}
			entityType = eaiThis.getTargetEntityType();
		}
                  // This commit also covers GBL8116, which does not commit on its own.
                  db.commit();
                  db.freeStatement();
                  db.isPending();

                  ReturnDataResultSet rdrs8000 = null;
                  try {
                     rs7= db.callGBL8000(
                          returnStatus8,
                          iSessionID,
                          enterprise,
                          entityType,actionItemKey,
                          "Y",
                          valOn,
                          effOn,
                          ((D.ebugShow()==4?1:0))
                     );
                     rdrs8000 = new ReturnDataResultSet(rs7);
                  }
                  finally {
                     if (rs7 != null) {
                        rs7.close();
                     }
                     rs7 = null;
                     db.commit();
                     db.freeStatement();
                     db.isPending();
                  }
	              db.debug(3,"gbl8000:recordcount:"+rdrs8000.size());

              for (int ii = 0; ii < rdrs8000.size(); ii++) {
                  EntityGroup eg8000 = null;
                  EntityGroup eg8000rlnk = null;
                  EntityGroup eg8000c = null;
                  EntityItem ie1 = null;
                  EntityItem ie2 = null;
                  EntityItem ie3 = null;
                  int RELATORCANDIDATEEL = rdrs8000.getColumnInt(ii, 0);
                  String ENTITYTYPE8000 = EANUtility.reuseObjects(reusable, rdrs8000.getColumn(ii, 1));
                  int ENTITYID8000 = rdrs8000.getColumnInt(ii, 2);
                  String RELATORTYPE = EANUtility.reuseObjects(reusable, rdrs8000.getColumn(ii, 3));
                  int RELATORID = rdrs8000.getColumnInt(ii, 4);
                  String ENTITYTYPE8000C = EANUtility.reuseObjects(reusable, rdrs8000.getColumn(ii, 5));
                  int ENTITYID8000C = rdrs8000.getColumnInt(ii, 6);
                  int FLAG = rdrs8000.getColumnInt(ii, 7);
                  String fileDate = rdrs8000.getColumnDate(ii, 8);
                  //when only target entities are pulled, keep just the rows
                  //that touch the target entity type
                  if (!eaiThis.pullTargetEntitiesOnly()||
                     ENTITYTYPE8000.equals(eaiThis.getTargetEntityType())||
                     RELATORTYPE.equals(eaiThis.getTargetEntityType())||
                     ENTITYTYPE8000C.equals(eaiThis.getTargetEntityType())){
                  	db.debug(4,"gbl8000:answer:"+RELATORCANDIDATEEL+":"+FLAG+":"+ENTITYTYPE8000+":"+ENTITYID8000+":"+RELATORTYPE+":"+RELATORID+":"+ENTITYTYPE8000C+":"+ENTITYID8000C+":"+fileDate);
                  if (RELATORCANDIDATEEL>-1) {  //parentEntity search
                     eg8000 = getEntityGroup(ENTITYTYPE8000);
                     eg8000rlnk = getEntityGroup(RELATORTYPE);
                  }
                  eg8000c = getEntityGroup(ENTITYTYPE8000C);
                  // A row that names a group not already in this list is only logged and skipped.
                  // New entity groups are never created from GBL8000 rows.
                  if ( (RELATORCANDIDATEEL!=-1)&&
                       ( (eg8000==null)||(eg8000rlnk==null)||(eg8000c==null) )
                  ){
                  	db.debug(0,"gbl8000:answer:"+RELATORCANDIDATEEL+":"+FLAG+":"+ENTITYTYPE8000+":"+ENTITYID8000+":"+RELATORTYPE+":"+RELATORID+":"+ENTITYTYPE8000C+":"+ENTITYID8000C+":"+fileDate);
                     db.debug(0,"EAN1234 ** Accidental birth of entity group !! call planned parenthood for help");
                  }else{
                     if ( (RELATORCANDIDATEEL==-1) &&
                            (eg8000c==null)
                          ){
                        	db.debug(0,"gbl8000:answer:"+RELATORCANDIDATEEL+":"+FLAG+":"+ENTITYTYPE8000+":"+ENTITYID8000+":"+RELATORTYPE+":"+RELATORID+":"+ENTITYTYPE8000C+":"+ENTITYID8000C+":"+fileDate);
                        db.debug(0,"EAN12335 ** Accidental birth of entity group at -1!! call planned parenthood for help");
                     }else{
                        // A RELATORCANDIDATEEL of -1 means the row carries no parent or relator,
                        // so only the child item in columns 5 and 6 gets placed.
                        if ( RELATORCANDIDATEEL!=-1) { // pdh might have returned a parent of -1!
                           // Each item is looked up first in its own group, then in the parent
                           // group, and only then created. Items already under the parent group
                           // are reused instead of duplicated.
                           if (eg8000.containsEntityItem(ENTITYTYPE8000, ENTITYID8000)) {
                              ie1 = eg8000.getEntityItem(ENTITYTYPE8000, ENTITYID8000);
                           }
                           else if (egParent.containsEntityItem(ENTITYTYPE8000, ENTITYID8000)) {
                              ie1 = egParent.getEntityItem(ENTITYTYPE8000, ENTITYID8000);
                           }
                           else{
                              ie1 = new EntityItem(eg8000, null, ENTITYTYPE8000, ENTITYID8000);
                              eg8000.putEntityItem(ie1);
                           }
                           if (eg8000rlnk.containsEntityItem(RELATORTYPE, RELATORID)) {
                              ie2 = eg8000rlnk.getEntityItem(RELATORTYPE, RELATORID);
                           }
                           else if (egParent.containsEntityItem(RELATORTYPE, RELATORID)) {
                              ie2 = egParent.getEntityItem(RELATORTYPE, RELATORID);
                           }
                           else{
                              ie2 = new EntityItem(eg8000rlnk, null, RELATORTYPE, RELATORID);
                              eg8000rlnk.putEntityItem(ie2);
                           }
                        }
                        if (eg8000c.containsEntityItem(ENTITYTYPE8000C, ENTITYID8000C)) {
                           ie3 = eg8000c.getEntityItem(ENTITYTYPE8000C, ENTITYID8000C);
                        }
                        else if (egParent.containsEntityItem(ENTITYTYPE8000C, ENTITYID8000C)) {
                           ie3 = egParent.getEntityItem(ENTITYTYPE8000C, ENTITYID8000C);
                        }
                        else{
                           ie3 = new EntityItem(eg8000c, null, ENTITYTYPE8000C, ENTITYID8000C);
                           eg8000c.putEntityItem(ie3);
                        }
                        if ( RELATORCANDIDATEEL!=-1) { // pdh might have returned a parent of -1!
                           db.test(ie1!=null,"CAUGHT A FISH.ie1 is null:"+ENTITYTYPE8000+":"+ENTITYID8000);
                           db.test(ie3!=null,"CAUGHT A FISH.ie3 is null:"+ENTITYTYPE8000C+":"+ENTITYID8000C);
                           // The relator item links up to the parent-side item and down to the
                           // child. All three items take the row's level.
                           ie2.putUpLink(ie1);
                           ie2.putDownLink(ie3);
                           ie1.setLevel(RELATORCANDIDATEEL);
                           ie2.setLevel(RELATORCANDIDATEEL);
                           ie3.setLevel(RELATORCANDIDATEEL);
                           // The relator's modified state is worked out from the row's file date
                           // only for queue-sourced extracts that have an interval.
                           if (eaiThis.isQueueSourced() && eaiThis.hasIntervalItem()){
                              ie2.calcRelatorModified(fileDate,eaiThis.getIntervalItem());
                           }
                        }

                    }
                   }
                  }
               }
               // Attribute values are loaded only after every row of this chunk has been linked.
               if (eaiThis.pullAttributes()){
                  popAllAttributeValues(db,prof,iSessionID,eaiThis);
               }

               //add goodies to their group for display
               //these items use the dummy ExtractActionItem to tell us
               //what to do
               //if this extract is for a view edit then - trigger!
               if (eaiThis.isVEEdit()) {
                  ExtractActionItem vehSteps = (ExtractActionItem)eaiThis;
                  EntityGroup egCurrent = null;
                  String veFocus = vehSteps.getTargetType();
                  // The literal "Parent" picks the parent group as the focus and marks it
                  // displayable.
                  if (veFocus.equals("Parent")){
                  	egCurrent = egParent;
                  	this.m_bParentDisplayable = true;
                  }else{
                  	egCurrent = getEntityGroup(veFocus);
                  }
                  if (egCurrent!=null){
                     String etype = egCurrent.getEntityType();
                     egCurrent.setForceMode(true);//allow it to be write-able
                     egCurrent.setForceDisplay(true);//allow it to be displayed
                     if (vehSteps.isDisplayable(etype)){
                        if (vehSteps.isNavOnly(etype)) {
                           //find the nav attributes and remove the nons
                           for (int ii=egCurrent.getMetaAttributeCount()-1;ii>=0;ii--) {
                              EANMetaAttribute ma = egCurrent.getMetaAttribute(ii);
                              if (!ma.isNavigate()) {
                                egCurrent.removeMetaAttribute(ma);
                              }
                           }
                        }//else pass thru with everything allowed
                     }else{
                        	// must strip off everything!
                        while (egCurrent.getMetaAttributeCount()>0){
                           egCurrent.removeMetaAttribute(egCurrent.getMetaAttribute(0));
                        }
                     }
                     // now add in the extra flaggy attribute
                     loadVirtualAttributes(egCurrent,vehSteps);

                     for (int ii=0;ii<getEntityGroupCount();ii++){
                     	EntityGroup tempEG=getEntityGroup(ii);
                     	// need to drive metacolumnordergroup based on ve to eg

                     	MetaColumnOrderGroup mcollst = tempEG.getMetaColumnOrderGroup();

  						// A group without a column order borrows one from a fresh "Edit" group of
  						// the same type. Failures there leave mcollst null, and the loop falls
  						// back to plain attribute order.
  						if (mcollst == null){
  						 	try{
								EntityGroup ncreg = new EntityGroup(null,
								db,
								prof,
								tempEG.getEntityType(),
								"Edit", reusable);
							mcollst = ncreg.getMetaColumnOrderGroup();
							}catch (Exception x){
								//ignore
							}
  						}

                     	// Other groups stay writable but hidden. Their navigate attributes, or all
                     	// of them when marked full, are added to the focus as Implicators keyed
                     	// "TYPE:attributeKey".
                     	if(!egCurrent.getEntityType().equals(tempEG.getEntityType())){
                           tempEG.setForceMode(true);//allow it to be write-able
                           tempEG.setForceDisplay(false);//keep it from being displayed
                           etype = tempEG.getEntityType();
                           if (vehSteps.isDisplayable(etype)){
                              if (mcollst!=null){
                            	  for(int i = 0; i<mcollst.getMetaColumnOrderItemCount();i++){
                            		  EANMetaAttribute ma = tempEG.getMetaAttribute(mcollst.getMetaColumnOrderItem(i).getAttributeCode());
	                                  String mf =tempEG.getEntityType()+":"+ma.getKey();
	                                  if (vehSteps.isFull(etype)||ma.isNavigate()) { //if full include all attributes
	                                     try{
	                                     egCurrent.putMeta(new Implicator(ma, null, mf));
	                                     }catch(Exception x){
	                                    	 x.printStackTrace();
	                                     }
	                                  }
                            	  }


                              }else{
                                 for (int j=0;j<tempEG.getMetaAttributeCount();j++) {
                                    EANMetaAttribute ma = tempEG.getMetaAttribute(j);
                                    String mf =tempEG.getEntityType()+":"+ma.getKey();
                                    if (vehSteps.isFull(etype)||ma.isNavigate()) { //if full include all attributes
                                       try{
                                       egCurrent.putMeta(new Implicator(ma, null, mf));
                                       }catch(Exception x){
                                      	 x.printStackTrace();
                                       }
                                    }
                                 }
                              }
                           }
                        }else{
                        	// The focus group itself takes over its column order.
                        	if(mcollst!= null){
								egCurrent.setMetaColumnOrderGroup(mcollst);
							}
                         }
                     }

                  }
                  // Virtual entities are added only after the focus group's attributes are
                  // settled.
                  addVirtualEntities();
               }
               db.freeStatement();
               db.isPending();
               // GBL8105 clears this session's rows at the end of every chunk. The next chunk
               // reuses the same iSessionID. When cleanup is not skipped, the finally block below
               // calls GBL8105 again, so the last chunk's session is cleaned twice.
               if (!eaiThis.getSkipCleanup()){
		         db.callGBL8105(returnStatus8, iSessionID);
                  db.commit();
                  db.freeStatement();
                  db.isPending();
               }


            }while(bMoreChunks);
	}finally{
      // This runs on failure too, so the session rows and the reusable table are released either
      // way.
      db.freeStatement();
      db.isPending();
      reusable.clear();
      if (!eaiThis.getSkipCleanup()){
         db.callGBL8105(returnStatus8, iSessionID);
            db.commit();
            db.freeStatement();
            db.isPending();
      }

	}
}

   /**
    * Removes a session's rows with GBL8105. Any exception is logged and swallowed, so this never
    * throws to the caller.
    */
   public static void cleanUpSessionID(Database db, int iSessionID) {
      ReturnStatus returnStatus8=new ReturnStatus(-1);
      try {
         db.callGBL8105(returnStatus8, iSessionID);
         db.commit();
         db.freeStatement();
         db.isPending();
      }
      catch (Exception ex) {
            db.debug(0,"Error cleaning up session id " + iSessionID + " " + ex.getMessage());
            ex.printStackTrace();
      }
   }
}
