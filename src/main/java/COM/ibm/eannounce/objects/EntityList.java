package COM.ibm.eannounce.objects;

import COM.ibm.opicmpdh.middleware.D;
import COM.ibm.opicmpdh.middleware.Database;
import COM.ibm.opicmpdh.middleware.DatePackage;
import COM.ibm.opicmpdh.middleware.MiddlewareException;
import COM.ibm.opicmpdh.middleware.MiddlewareRequestException;
import COM.ibm.opicmpdh.middleware.Profile;
import COM.ibm.opicmpdh.middleware.ReturnDataResultSet;
import COM.ibm.opicmpdh.middleware.ReturnStatus;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Hashtable;
import COM.ibm.opicmpdh.middleware.MiddlewareServerProperties;
import java.util.StringTokenizer;
import java.util.Vector;
import COM.ibm.opicmpdh.middleware.MiddlewareShutdownInProgressException;
import COM.ibm.opicmpdh.middleware.MiddlewareBusinessRuleException;
import COM.ibm.opicmpdh.transactions.BluePageEntry;
import java.sql.PreparedStatement;
import javax.mail.internet.InternetAddress;
import COM.ibm.opicmpdh.middleware.SearchExceedsLimitException;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import COM.ibm.opicmpdh.transactions.OPICMBlobValue;
import java.util.HashSet;
import COM.ibm.opicmpdh.middleware.RemoteDatabaseInterface;
import COM.ibm.opicmpdh.middleware.T;
import java.rmi.RemoteException;
import COM.ibm.opicmpdh.objects.Blob;
import java.io.BufferedInputStream;
import java.io.IOException;
import COM.ibm.opicmpdh.middleware.LockException;

/**
 * EntityList for the Java EANFramework. An EntityList contains several
 * EntityGroups, one for each type of Entity in the list.
 */
public class EntityList extends EANMetaEntity implements EANTableWrapper {
	static final long serialVersionUID = 1L;

	private EntityGroup m_egParent = null;
	private EntityItem m_eiTag = null;
	private EANActionItem m_aiParent = null;
	private EANList m_elDefaultEntityItems = new EANList();
	private ActionList m_al = null;
	
	private int m_iActiveEntityGroup = -1;
	private int m_iExtractSessionID = -1;    // for Database commits and cleanups
	private String executionDTS = null;
	private boolean m_bParentDisplayable = false;
    
	private static final char QM = '?'; // search character mask value
	private static final char UL = '_'; // search character mask value
	private static final char STAR = '*'; // search character mask value
	private static final char PER = '%'; // search character mask value

	// Constants used for domain matching
	private static final int NO_DOMAIN = 0;
	private static final int NO_DOMAIN_MATCH = 1;
	private static final int DOMAIN_MATCH = 2;

	/**
	 * Main method. Executed when EntityList is executed from command line.
	 * 
	 * @param args java.lang.String[] -- expects nothing.
	 */
	public static void main(String args[]) {
	}

	/**
	 * Creates an empty "Cart" EntityList.
	 */
	public EntityList(Profile _prof) throws MiddlewareRequestException {
		super(null, _prof, "Cart");
		setParentActionItem(new NavActionItem(this, _prof, "Cart"));
	}

	public EntityList(Database _db, Profile _prof) throws SQLException,
			MiddlewareException,MiddlewareRequestException {
		// Defaults to an "EntryPoint" navigation action with "WG" as the parent type.
		this(_db, _prof, new NavActionItem(null,_db,_prof,"EntryPoint"), null, "WG", true);
	}
    
	public EntityList(Database _db, Profile _prof,
					  int allLinks, ExtractActionItem actionItem, String parentLike,
					  String pKey, String fKey) throws SQLException,
			MiddlewareException, MiddlewareRequestException {
		// Make the key out of the extracting actionItem key & the parent like
		super(null, _prof, actionItem.getKey() + parentLike);

		// Shared across the groups and rows so equal strings reuse one instance; cleared in the
		// finally block.
		Hashtable<String, String> memory = new Hashtable<String, String>();

		setParentEntityGroup(new EntityGroup(this, _db, null, parentLike,
											 actionItem.getPurpose(), false, memory));
		int iSessionID = 0;
		ReturnStatus returnStatus = new ReturnStatus(-1);
		try {
			ReturnDataResultSet rdrs_1 = null;
			ResultSet rs = null;

			// gbl8103:comments - extract local cross-reference
			String enterprise = getProfile().getEnterprise();
			String cPrefixa = parentLike;	// ARG-in
			String cPrefixb = pKey;		// ARG-in
			String cNfixa   = fKey;		// ARG-in

			EntityGroup parentEG = getParentEntityGroup();

			EntityGroup parentGroup = parentEG;

			// check the cache for a list of this parent eg first
			int iNLSID = getProfile().getReadLanguage().getNLSID();
				
			EANList entityGroupList = getCachedEntityGroupList(_db,actionItem,iNLSID,memory);
			// One session ID keys the rows gbl8103 and gbl8000 read and the rows gbl8105 later
			// deletes, so it is taken even on a cache hit.
			iSessionID = _db.getNewSessionID();
			setExtractSessionID(iSessionID);
			// A cached group list skips gbl7004 and the group-building loop entirely.
			if (entityGroupList != null){
				setEntityGroup(entityGroupList);
			}else {
				DatePackage datP = new DatePackage(_db);
				boolean tranflg = false;
				try {
					rs = _db.callGBL7004(returnStatus, enterprise,
										 getProfile().getRoleCode(), actionItem.getActionItemKey(),
										 datP.getEndOfDay(), datP.getEndOfDay());
					rdrs_1 = new ReturnDataResultSet(rs);
					tranflg = true;
				}finally{
					if ( rs != null ){
						try{rs.close();}catch(SQLException xx){_db.debug(3,"EntityList: "+getKey()+" ERROR failure closing ResultSet "+xx);}
						rs = null;
					}
					// Commits only when gbl7004 returned a result set; if the call threw, the
					// transaction is rolled back instead.
					if (tranflg)_db.commit();
					else    	_db.rollback();
					_db.freeStatement();
					_db.isPending();
				}
				// The parent action item is set while groups are built, is null when the list is
				// cached, and is set again afterwards.
				setParentActionItem(actionItem);
				for (int i = 0; i < rdrs_1.size(); i++) {
					String pLike = EANUtility.reuseObjects(memory,
                                                    rdrs_1.getColumn(i, 0));
					_db.debug(4,
							  "gbl7004:answer:" + pLike + ":");
					// A type returned twice by gbl7004 keeps its first group.
					if (getEntityGroup(pLike) == null) {
						EntityGroup eGrp = new EntityGroup(this, _db,
														   getProfile(), pLike,
														   actionItem.getPurpose(), false, memory);
						putEntityGroup(eGrp);
						// The group whose key equals the parent group's key is flagged as
						// parent-like.
						if(eGrp.getKey().equals(parentEG.getKey())){
							eGrp.setParentLike(true);
						}
					}
				}
				setParentActionItem(null);
				// export the results for future use
				putCachedEntityGroupList(_db,actionItem,iNLSID);
			}
			setParentActionItem(actionItem);
			getParentActionItem();

			_db.test(getParentEntityGroup() != null,
					 "ParentEntityGroup is null");

			// gbl8103:comments - extract local cross-reference
			try {
				rs = _db.callGBL8103(returnStatus,iSessionID,
									 allLinks, enterprise, cPrefixa, cPrefixb, cNfixa);
				rdrs_1 = new ReturnDataResultSet(rs);
			}finally{
				if ( rs != null ){rs.close();rs = null;}
				// Unlike the gbl7004 block, this commits whether or not the call succeeded.
				_db.commit();
				_db.freeStatement();
				_db.isPending();
			}

			_db.debug(3,
							   "gbl8103:recordcount:" + rdrs_1.size());
			for (int i2 = 0; i2 < rdrs_1.size(); i2++) {
				int entityID1 = rdrs_1.getColumnInt(i2, 0);

				_db.debug(4,
								   "gbl8103:answer:" + entityID1);
				EntityItem ie = null;
				// Duplicate IDs from gbl8103 map to one parent item.
				if(parentGroup.containsEntityItem(parentLike, entityID1)){
					ie = parentGroup.getEntityItem(parentLike,entityID1);
				}else {
					ie = new EntityItem(parentGroup, null, parentLike, entityID1);
					parentGroup.putEntityItem(ie);
				}
	        }

			ReturnDataResultSet rdrs_2 = null;
			// gbl8000:comments - extraction of entity items
			try {
				rs = _db.callGBL8000(returnStatus, iSessionID,
						enterprise, parentLike, actionItem.getActionItemKey(), "Y",
						getProfile().getValOn(), getProfile().getEffOn(),
                                     (D.ebugShow()==4) ? 1 : 0);
				rdrs_2 = new ReturnDataResultSet(rs);
			}finally{
				if ( rs != null ){rs.close();rs = null;}
				_db.commit();
				_db.freeStatement();
				_db.isPending();
			}
			_db.debug(3, "gbl8000:recordcount:" + rdrs_2.size());
			for (int i2 = 0; i2 < rdrs_2.size(); i2++) {
				EntityItem ie1 = null; 
				EntityItem ie2 = null; 
				EntityItem ie3 = null;
				EntityGroup ge1 = null;
				EntityGroup ge2 = null;
				int iLevel = rdrs_2.getColumnInt(i2, 0);

				String entityType1 = EANUtility.reuseObjects(memory,rdrs_2.getColumn(i2, 1));
				int entityID1 = rdrs_2.getColumnInt(i2, 2);

				String entityType2 = EANUtility.reuseObjects(memory,rdrs_2.getColumn(i2, 3));
				int entityID2 = rdrs_2.getColumnInt(i2, 4);

				String entityType3 = EANUtility.reuseObjects(memory,rdrs_2.getColumn(i2, 5));
				int entityID3 = rdrs_2.getColumnInt(i2, 6);
				int iTemp = rdrs_2.getColumnInt(i2, 7);
				String mestamp = rdrs_2.getColumnDate(i2, 8);
				// With pullTargetEntitiesOnly set, a row is kept only if at least one of its three
				// entity types is the target type; otherwise every row is kept.
				if(!actionItem.pullTargetEntitiesOnly() || 
				   entityType1.equals(actionItem.getTargetEntityType()) ||
				   entityType2.equals(actionItem.getTargetEntityType()) ||
				   entityType3.equals(actionItem.getTargetEntityType()) 
				){

				_db.debug(4, "gbl8000:answer:" + iLevel + ":" + iTemp
								   + ":" + entityType1 + ":" + entityID1 + ":"
								   + entityType2 + ":" + entityID2 + ":"
								   + entityType3 + ":" + entityID3 + ":" + mestamp);

				if(iLevel > -1) {
					ge1 = getEntityGroup(entityType1);
					ge2 = getEntityGroup(entityType2);
				}
				EntityGroup ge3 = getEntityGroup(entityType3);

				// a level of -1 carries only the third entity
				if(iLevel==-1) {
					if (ge3 == null) {
						_db.debug(0, "EAN12335 " +
								"** Accidental birth of entity group at -1!! call planned parenthood for help");
						continue;
					}
				}else {
					if (ge1 == null || ge2 == null || ge3 == null) {
						_db.debug(0, "EAN1234 " +
								"** Accidental birth of entity group !! call planned parenthood for help");
						continue;
					}
				}

				if(iLevel > -1) {
					// Lookup order is the row's own group, then the parent group, then a new item,
					// so an ID already loaded by gbl8103 is reused, not duplicated.
					if (ge1.containsEntityItem(entityType1, entityID1)){
						ie1 = ge1.getEntityItem(entityType1, entityID1);
					} else if (parentGroup.containsEntityItem(entityType1, entityID1)){
						ie1 = parentGroup.getEntityItem(entityType1, entityID1);
					} else{
						ie1 = new EntityItem(ge1,null,entityType1,entityID1);
						ge1.putEntityItem(ie1);
					}
				
					if (ge2.containsEntityItem(entityType2, entityID2)){
						ie2 = ge2.getEntityItem(entityType2, entityID2);
					} else if (parentGroup.containsEntityItem(entityType2,entityID2)){
						ie2 = parentGroup.getEntityItem(entityType2, entityID2);
					} else{
						ie2 = new EntityItem(ge2,null,entityType2,entityID2);
						ge2.putEntityItem(ie2);
					}
				}

				if (ge3.containsEntityItem(entityType3, entityID3)) {
					ie3 = ge3.getEntityItem(entityType3, entityID3);
				} else if(parentGroup.containsEntityItem(entityType3,entityID3)) {
						ie3 = parentGroup.getEntityItem(entityType3,entityID3);
				} else {
					ie3 = new EntityItem(ge3,null,entityType3,entityID3);
					ge3.putEntityItem(ie3);
				}
			
				if(iLevel > -1) {
					_db.test(ie1 != null, "CAUGHT A FISH."
							+ "ie1 is null:" + entityType1 + ":" + entityID1);
					_db.test(ie3 != null, "CAUGHT A FISH."
							+ "ie3 is null:" + entityType3 + ":" + entityID3);

					// The second item links the first and third, and all three take the row's
					// level; level -1 rows get no links and no level.
					ie2.putUpLink(ie1);
					ie2.putDownLink(ie3);
					ie1.setLevel(iLevel);
					ie2.setLevel(iLevel);
					ie3.setLevel(iLevel);
				}
			} //end pullTargetEntitiesOnly
			}// end gbl8000
			// Set ExtractActionItem attributes to the entities in the current EntityList
			// as well as all entities with dependent attributes
			boolean bAttributesOnly = actionItem.pullAttributes();
			// Attribute values are loaded only when the action item asks for them.
			if(bAttributesOnly) {
				popAllAttributeValues(_db, _prof, iSessionID, actionItem);
			}
		}finally{
			// Runs even when an extract call throws, so the session's work rows are removed by
			// gbl8105 unless the action item asks to skip cleanup; the shared string table is
			// emptied here too.
			_db.freeStatement();
			_db.isPending();
			memory.clear();
				
			// clean up rows in database
			if (!actionItem.getSkipCleanup()){
				_db.callGBL8105(returnStatus, iSessionID);
				_db.commit();
				_db.freeStatement();
				_db.isPending();
			}
		}
	}
	

  // ---- EntityList.2 ----
/*
The EntityList is a collection of EntityGroups. One EntityGroup is
designated the parent entityGroup.

@see EntityGroup
@see EntityItem
*/

    /**
     @serial
	 */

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

            // iParentItem is declared outside the do-while so that each later chunk resumes the walk over
            // egParent's items where the last one stopped.
            int iParentItem = 0;
            do{
               if (!eaiThis.isQueueSourced()) {
               bMoreChunks = true;

                  db.debug(4,"Chunking Extract :CHUNKSIZE:"+chunkSize+"PROCESSING:"+iParentItem+":OF:"+egParent.getEntityItemCount());

               for (;iParentItem<egParent.getEntityItemCount();iParentItem++){
                  EntityItem ei=(EntityItem)egParent.getEntityItem(iParentItem);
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
                     iParentItem++;
                     break;
                  }
               }
                  // More chunks are requested only while parent items remain. The queue-sourced
                  // branch never sets bMoreChunks to true, so that path makes a single pass.
                  if (iParentItem>=egParent.getEntityItemCount()) {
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
                  ExtractActionItem vehSteps = eaiThis;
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
	/**
	 * Stays null until setExecutionDTS has run.
	 */

	/**
	 * Adds virtual entities along the VE path of the parent extract action item.
	 */
	private void addVirtualEntities() throws MiddlewareRequestException
	{
		Vector vecEntityItem = null;
		VEEditItem entityItem = null;
		VEEditItem veEditItem = null;
		EANActionItem actionItem = getParentActionItem();
		if (actionItem instanceof ExtractActionItem && actionItem.isVEEdit())
		{
			ExtractActionItem extractActionItem = (ExtractActionItem) actionItem;
			EntityGroup entityGroup = getParentEntityGroup(); // one group
			int iCnt = entityGroup.getEntityItemCount();
			String dspType = entityGroup.getEntityType();
			
			Vector vecDspTypes = getVEEditDisplayTypes(dspType);
			String VEPath = extractActionItem.getVEPath();
			// The path must hold at least two ':'-separated tokens, direction then entity type, or
			// nextToken throws NoSuchElementException; "D" walks down links and any other
			// direction walks up links.
			StringTokenizer st = new StringTokenizer(VEPath, ":"); // D==>down
			String direction = st.nextToken();
			String type = st.nextToken();
			boolean strike2 = false;
			// The count is read before the loop, so items put into the group inside it do not
			// raise the bound.
			for (int i = 0; i < iCnt; i++)
			{
				// Every item in this group must be a VEEditItem or the cast throws
				// ClassCastException.
				entityItem = (VEEditItem) entityGroup.getEntityItem(i);
				vecEntityItem = new Vector(1);
				vecEntityItem.add(entityItem); // parent
				Vector vecDownUp = new Vector(1);
				strike2 = false;
				if (direction.equals("D"))
				{
					Vector vecDownLinks = entityItem.getDownLink();
					for (int ve = 0; ve < vecDownLinks.size(); ve++)
					{
						EntityItem downEi = (EntityItem) vecDownLinks.elementAt(ve);
						if (type.equals(downEi.getEntityType()))
						{
							// The first link of the path type is attached to the existing row;
							// every further match gets its own new VEEditItem row, so three
							// matching links give the original row plus two new ones.
							if (strike2)
							{
								veEditItem = new VEEditItem(entityItem, extractActionItem.getID());
								entityGroup.putEntityItem(veEditItem);
								veEditItem.setAttribute(entityItem);
								veEditItem.addEntity(downEi);
								veEditItem.putDownLink(downEi);
								if (downEi.hasDownLinks())
								{
									// Only the first link one level further on is attached, not
									// all of them.
									veEditItem.addEntity((EntityItem) downEi.getDownLink(0));
								}
								vecEntityItem.add(veEditItem);
							}
							else
							{
								strike2 = true;
								entityItem.addEntity(downEi);
								if (downEi.hasDownLinks())
								{
									entityItem.addEntity((EntityItem) downEi.getDownLink(0));
								}
							}
						}
						else
						{
							// Links of other types, and the links one level beyond them, are kept
							// only if displayable or on a display attribute path; they are shared
							// by all rows built for this parent below.
							if (extractActionItem.isDisplayable(downEi.getEntityType())
							|| vecDspTypes.contains(downEi.getEntityType()))
								vecDownUp.add(downEi);
							if (downEi.hasDownLinks())
							{
								Vector vecDownDownLinks = downEi.getDownLink();
								for (int vedd = 0; vedd < vecDownDownLinks.size(); vedd++)
								{
									EntityItem downdownEi = (EntityItem) vecDownDownLinks.elementAt(vedd);
									if (extractActionItem.isDisplayable(downdownEi.getEntityType()) 
									|| vecDspTypes.contains(downdownEi.getEntityType()))
										vecDownUp.add(downdownEi);
								}
							}
						}
					}

					// add displayable upLinks
					Vector vecUpLinks = entityItem.getUpLink();
					for (int vu = 0; vu < vecUpLinks.size(); vu++)
					{
						EntityItem upEi = (EntityItem) vecUpLinks.elementAt(vu);
						if (extractActionItem.isDisplayable(upEi.getEntityType())
						|| vecDspTypes.contains(upEi.getEntityType()))
							vecDownUp.add(upEi);
						if (upEi.hasUpLinks())
						{
							Vector vecUpUpLinks = upEi.getUpLink();
							for (int vuu = 0; vuu < vecUpUpLinks.size(); vuu++)
							{
								EntityItem upupEi = (EntityItem) vecUpUpLinks.elementAt(vuu);
								if (extractActionItem.isDisplayable(upupEi.getEntityType())
								|| vecDspTypes.contains(upupEi.getEntityType()))
									vecDownUp.add(upupEi);
							}
						}
					}
					// This runs after all links are scanned so that rows created late still
					// receive every collected neighbour.
					for (int vei = 0; vei < vecEntityItem.size(); vei++)
					{
						veEditItem = (VEEditItem) vecEntityItem.elementAt(vei);
						for (int potentialX = 0; potentialX < vecDownUp.size(); potentialX++)
							veEditItem.addEntity((EntityItem) vecDownUp.elementAt(potentialX));
					}
				}
				else
				{
					Vector vecUpLinks = entityItem.getUpLink();
					for (int vu = 0; vu < vecUpLinks.size(); vu++)
					{
						EntityItem upEi = (EntityItem) vecUpLinks.elementAt(vu);
						if (type.equals(upEi.getEntityType()))
						{
							if (strike2)
							{
								veEditItem = new VEEditItem(entityItem, extractActionItem.getID());
								entityGroup.putEntityItem(veEditItem);
								veEditItem.setAttribute(entityItem);
								veEditItem.addEntity(upEi);
								veEditItem.putUpLink(upEi);
								if (upEi.hasUpLinks())
								{
									veEditItem.addEntity((EntityItem) upEi.getUpLink(0));
								}
								vecEntityItem.add(veEditItem);
							}
							else
							{
								strike2 = true;
								entityItem.addEntity(upEi);
								if (upEi.hasUpLinks())
								{
									entityItem.addEntity((EntityItem) upEi.getUpLink(0));
								}
							}
						}
						else
						{
							if (extractActionItem.isDisplayable(upEi.getEntityType())
							|| vecDspTypes.contains(upEi.getEntityType()))
								vecDownUp.add(upEi);
							if (upEi.hasUpLinks())
							{
								Vector vecUpUpLinks = upEi.getUpLink();
								for (int vuu = 0; vuu < vecUpUpLinks.size(); vuu++)
								{
									EntityItem upupEi = (EntityItem) vecUpUpLinks.elementAt(vuu);
									if (extractActionItem.isDisplayable(upupEi.getEntityType())
									|| vecDspTypes.contains(upupEi.getEntityType()))
										vecDownUp.add(upupEi);
								}
							}
						}
					}

					// add displayable downLinks
					Vector vecDownLinks = entityItem.getDownLink();
					for (int vd = 0; vd < vecDownLinks.size(); vd++)
					{
						EntityItem downEi = (EntityItem) vecDownLinks.elementAt(vd);
						if (extractActionItem.isDisplayable(downEi.getEntityType())
						|| vecDspTypes.contains(downEi.getEntityType()))
							vecDownUp.add(downEi);
						if (downEi.hasDownLinks())
						{
							Vector vecDownDownLinks = downEi.getDownLink();
							for (int vdd = 0; vdd < vecDownDownLinks.size(); vdd++)
							{
								EntityItem downdownEi = (EntityItem) vecDownDownLinks.elementAt(vdd);
								if (extractActionItem.isDisplayable(downdownEi.getEntityType()) 
								||  vecDspTypes.contains(downdownEi.getEntityType()))
									vecDownUp.add(downdownEi);
							}
						}
					}
					for (int vei = 0; vei < vecEntityItem.size(); vei++)
					{
						veEditItem = (VEEditItem) vecEntityItem.elementAt(vei);
						for (int potentialX = 0; potentialX < vecDownUp.size(); potentialX++)
							veEditItem.addEntity((EntityItem) vecDownUp.elementAt(potentialX));
					}
				}
				vecDownUp.clear();
			}
		}
	}

	// collects the types on the display attribute paths other than the parent type
	private Vector getVEEditDisplayTypes(String _parentType)
	{
		Vector vecDsp = new Vector(1);
		EANActionItem actionItem = getParentActionItem();
		if (actionItem instanceof ExtractActionItem && actionItem.isVEEdit())
		{
			ExtractActionItem exeItem = (ExtractActionItem) actionItem;
			String[] pathStrings = exeItem.getDisplayAttributes();
			if (pathStrings != null)
			{
				for (int i = 0; i < pathStrings.length; i++)
				{
					VEPath[] vePaths = exeItem.getPathFromString(pathStrings[i]);
					if (vePaths != null)
					{
						for (int j = 0; j < vePaths.length; j++)
						{
							VEPath vePath = vePaths[j];
							String ptyp = vePath.getType();
							if (ptyp != null && !_parentType.equals(ptyp)) // don't add parent type
							{
								vecDsp.add(ptyp);
							}
						}
					}
				}
			}
		}
		return vecDsp;
	}

	/**
	 * When _eg is not null, _exeItem must not be null, since it is dereferenced before any other
	 * check.
	 */
	private void loadVirtualAttributes(EntityGroup _eg, ExtractActionItem _exeItem)
	{
		if (_eg == null || !_exeItem.hasDisplayAttribute())
			return;

		String[] pathStrings = _exeItem.getDisplayAttributes();
		if (pathStrings != null)
		{
			for (int i = 0; i < pathStrings.length; i++)
			{
				VEPath[] vePaths = _exeItem.getPathFromString(pathStrings[i]);
				if (vePaths != null)
				{
					loadVirtualAttributes(_eg, vePaths);
				}
			}
		}
	}

	/**
	 * Load VE attributes of the last path element if its entityGroup and MetaAttributes are found.
	 */
	private void loadVirtualAttributes(EntityGroup _eg, VEPath[] _vePaths)
	{
		if (_eg == null || _vePaths == null)
			return;

		int lastIdx = _vePaths.length - 1;
		if (lastIdx >= 0)
		{
			VEPath lastVEPath = _vePaths[lastIdx];
			String lastType = lastVEPath.getType();
			EntityGroup eg = getEntityGroup(lastType);
			if (eg != null)
			{
				String[] attrPs = lastVEPath.getAttributes();
				if (attrPs != null)
				{
					for (int i = 0; i < attrPs.length; i++)
					{
						String attrKey = attrPs[i];
						EANMetaAttribute ma = eg.getMetaAttribute(attrKey);
						if (ma != null)
						{ // prefix the key with the entity type
							attrKey = eg.getEntityType() + ":" + ma.getKey();
							for (int j = 0; j < eg.getEntityItemCount(); j++)
							{
								EANAttribute att = (EANAttribute) eg.getEntityItem(j).getEANObject(attrKey);
								if (att != null)
									att.refreshDefaults();
							}
							try
							{
								Implicator imp = new Implicator(ma, null, attrKey);
								_eg.putMeta(imp);
							}
							catch (Exception _ex)
							{
								_ex.printStackTrace();
							}
						}
					}
				}
			}
		}
	}
	
	/**
	 * Get timestamp.
	 * 
	 * @return java.lang.String  Timestamp
	 */
	public String getExecutionDTS()
	{
		return executionDTS;
	}

	/**
	 * Set timestamp from database.
	 * 
	 * @param _db       Database
	 */
	private void setExecutionDTS(Database _db)
	{
		DatePackage dpack = new DatePackage(_db);
		executionDTS = dpack.getNow();
	}


  // ---- EntityList.4 ----
/*
 *
 * A list of Entity(ic) Group(s).
 *
 */

	/**
	 * Stays false unless the constructor reaches the end of its data load. A catalog data source
	 * returns early, and an exception also leaves it false.
	 */
	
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
        int iSessionID = 0;
        // One status object is shared by every stored-procedure call in this constructor.
        ReturnStatus returnStatus = new ReturnStatus(-1);
        /*
         * Shared table for reusing equal strings (see EANUtility.reuseObjects).
         */
        Hashtable hashSI = new Hashtable();
        // Every exit runs the finally block, including the catalog return and any exception. That
        // block calls GBL8105 with iSessionID.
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
            iSessionID = _db.getNewSessionID();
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
                String strAttributeCode = nai.getAttributeCode();
                // A null or empty attribute code fails here, before GBL7668 is called.
                _db.test(strAttributeCode != null && strAttributeCode.length() > 0, "Attribute Code in Flag Research NavActionItem is blank.");
                try {
                    rs = _db.callGBL7668(returnStatus, strEnterprise, strAttributeCode, strValOn, strEffOn);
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
                _db.debug(3, "gbl8115:params:" + iSessionID + ":" + strEnterprise + ":" + nai.getActionItemKey() + ":" + "WG" + ":" + iWGID + ":" + strValOn + ":" + strEffOn + ":");
                _db.callGBL8115(returnStatus, iSessionID, strEnterprise, nai.getActionItemKey(), "WG", iWGID, strValOn, strEffOn);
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
                    _db.debug(3, "gbl8115:params:" + iSessionID + ":" + strEnterprise + ":" + nai.getActionItemKey() + ":" + ei2.getEntityType() + ":" + ei2.getEntityID() + ":" + strValOn + ":" + strEffOn);
                    _db.callGBL8115(returnStatus, iSessionID, strEnterprise, nai.getActionItemKey(), ei2.getEntityType(), ei2.getEntityID(), strValOn, strEffOn);
                    // There is no commit per item here. The commit comes from the finally block.
                    _db.freeStatement();
                    _db.isPending();
                    EntityItem ieNew = new EntityItem(egr, null, _db, ei2.getEntityType(), ei2.getEntityID());
                    egr.putEntityItem(ieNew);
                }
            } else if (nai.isFlagResearch()) { // FLAG RESEARCH (GBL7666).
                // get the returns.
                try {
                    rs = _db.callGBL7666(returnStatus, iSessionID, nai.getActionItemKey(), strEnterprise, nai.getAttributeCode(), nai.getAttributeValue(), strValOn, strEffOn);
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
                    _db.callGBL8105(returnStatus, iSessionID);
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
                    _db.debug(3, "gbl8116:params:" + iSessionID + ":" + strEnterprise + ":" + iOPWGID + ":" + iOPID + ":" + nai.getActionItemKey());
                    _db.callGBL8116(returnStatus, iSessionID, strEnterprise, iOPWGID, iOPID, nai.getActionItemKey());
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
                        _db.debug(3, "gbl8115:params:" + iSessionID + ":" + strEnterprise + ":" + nai.getActionItemKey() + ":" + ei2.getEntityType() + ":" + ei2.getEntityID() + ":" + strValOn + ":" + strEffOn);
                        _db.callGBL8115(returnStatus, iSessionID, strEnterprise, nai.getActionItemKey(), ei2.getEntityType(), ei2.getEntityID(), strValOn, strEffOn);
                        _db.commit();
                        _db.freeStatement();
                        _db.isPending();
                        // A relator parent group needs a GBL1019 call for each item, in addition
                        // to GBL8115.
                        if (egWG.isRelator()) {
                            _db.debug(3, "gbl1019:params:" + iSessionID + ":" + strEnterprise + ":" + nai.getActionItemKey() + ":" + ei2.getEntityType() + ":" + ei2.getEntityID() + ":" + strValOn + ":" + strEffOn);
                            _db.callGBL1019(returnStatus, iSessionID, strEnterprise, nai.getActionItemKey(), ei2.getEntityType(), ei2.getEntityID(), strValOn, strEffOn);
                            _db.commit();
                            _db.freeStatement();
                            _db.isPending();
                        }
                    }
                }
                // fetch the navigation rows (GBL8000)
                _db.debug(3, "gbl8000:params:" + iSessionID + ":" + strEnterprise + ":" + strEntityType + ":" + strActionItem + ":" + (nai.isQueueSourced() ? "Y" : "N") + ":" + strValOn + ":" + strEffOn);
                // The final argument is 1 only when the debug level is exactly 4.
                rs = _db.callGBL8000(returnStatus, iSessionID, strEnterprise, strEntityType, strActionItem, nai.isQueueSourced() ? "Y" : "N", strValOn, strEffOn,
                                      D.ebugShow() == 4 ? 1 : 0);
                rdrs = new ReturnDataResultSet(rs);
                rs.close();
                rs = null;
                _db.commit();
                _db.freeStatement();
                _db.isPending();
                _db.debug(3, "gbl8000:recordcount:" + rdrs.size());
                if (nai.checkLimit() && !nai.getActionItemKey().equals("DGWORKQUEUE") && rdrs.size() > 50000) {
                    _db.callGBL8105(returnStatus, iSessionID);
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
            popNavAttributeValues(_db, nai, strEnterprise, iSessionID, iNLSID, strValOn, strEffOn);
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
            _db.callGBL8105(returnStatus, iSessionID);
            _db.commit();
            _db.freeStatement();
            _db.isPending();
        }
    }

  // ---- EntityList.5 ----
/*
 * Holds the entity groups built for one action item. Each constructor frees the statement and
 * checks pending work in finally, whatever the outcome.
 */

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
            EditActionItem eaiParent = (EditActionItem) getParentActionItem();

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
            if (eaiParent.isEntityOnly()) {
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
                if (eaiParent.isEntityOnly()) {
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


  // ---- EntityList.6 ----
/* 
 * This class manages and coordinates all locked EntityItem belonging to one EANActionItem.
*/ 
	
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

  // ---- EntityList.7 ----
/*
 * A list of entity groups filled by one search action item. It opens one or two search sessions
 * and releases them before the constructor returns.
 */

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
        Hashtable reusable = new Hashtable();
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
                EntityGroup parentEG = new EntityGroup(this, db, null, ai.getParentEntityType(), "Navigate", ai.isUIAfterCacheEnabled(),reusable);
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
                    EntityGroup grabEntityGroup = new EntityGroup(this, db, getProfile(), localEntityGroup.getEntityType(), ai.getPurpose(), ai.isUIAfterCacheEnabled(),reusable);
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
                        String ekey=EANUtility.reuseObjects(reusable, rdrs.getColumn(i, 0 ));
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
                        
                        findSearchDomainControls(db,entityGroup1,entityGroup2,entityItem1, eItem, reusable);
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
                                    entityType = EANUtility.reuseObjects(reusable, rdrs.getColumn(i, 0 ));
                                    iItem = rdrs.getColumnInt(i, 1 );
                                    entityType2 = EANUtility.reuseObjects(reusable, rdrs.getColumn(i, 2 ));
                                    iItem2 = rdrs.getColumnInt(i, 3 );
                                    entityType3 = EANUtility.reuseObjects(reusable, rdrs.getColumn(i, 4 ));
                                    iItem3 = rdrs.getColumnInt(i, 5 );
                                    
                                    entityGroupRet = getEntityGroup(entityType);
                                    db.debug(4,"gbl9203:answer:" + entityType + ":" + iItem + ":" +  entityType2 + ":" +  iItem2 + ":" +  entityType3 + ":" +  iItem3);
                                    entityGroupRet2 = getEntityGroup(entityType2);
                                    // The relator group is created before the filter check. A
                                    // skipped row can then still record it as filteredEntityGroup.
                                    if (entityGroupRet2 == null)
                                    {
                                        db.debug(3, "EntityList.Search.Dyna.Making new EntityGroup:" + entityType2);
                                        entityGroupRet2 = new EntityGroup(this, db, getProfile(),entityType2, ai.getPurpose(), ai.isUIAfterCacheEnabled(),reusable);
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
                                        entityGroupRet = new EntityGroup(this, db, getProfile(),entityType, ai.getPurpose(), ai.isUIAfterCacheEnabled(),reusable);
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
                                        entityGroupRet3 = new EntityGroup(this, db, getProfile(),entityType3, ai.getPurpose(), ai.isUIAfterCacheEnabled(),reusable);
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
                        findSearchDomainControls(db,localEntityGroup,null,localEntityItem, null, reusable);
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
                            entityType = EANUtility.reuseObjects(reusable, strIndex);
                            iItem = rdrs.getColumnInt(i, 1 );
                            entityGroupRet = getEntityGroup(entityType);
                            db.debug(4, "gbl9200/gbl8127:answer:" + entityType+":"+iItem+":");
                            if (entityGroupRet == null)
                            {
                                db.debug(3, "EntityList.Search.Dyna.Making new EntityGroup:" + entityType);
                                entityGroupRet = new EntityGroup(this, db, getProfile(),entityType, ai.getPurpose(), ai.isUIAfterCacheEnabled(),reusable);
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
                                theRet = new EntityGroup(this, db, prof, entityType, ai.getPurpose(), ai.isUIAfterCacheEnabled(), reusable);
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
                            theRet = new EntityGroup(this, db, prof, entityType, ai.getPurpose(), ai.isUIAfterCacheEnabled(), reusable);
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
                    entityType = EANUtility.reuseObjects(reusable, strIndex);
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
            reusable.clear();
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
        reusable.clear();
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

    /**
     * Keyed by entity type followed by entity id with no separator, as used in get and remove
     * below.
     */
    /**
     * -1 until a spot is chosen, -2 when the parent entity group is the active one, otherwise an
     * index into the group data.
     */

    /**
     * cleanupFilteredSearch
     * @param db
     * @param sai
     * @param iSessionID
     * @param eg
     * @throws MiddlewareException
     * @throws SQLException
     */
    private void cleanupFilteredSearch(Database db, SearchActionItem sai, int iSessionID,
                                                     EntityGroup eg)
            throws MiddlewareException, SQLException
    {
        // perform the cleanup and restore from cache
        D.ebug(4,"Search cleanup and restore filtered session id: " + iSessionID);

        int iTryCnt = 3;
        String sEnterprise = getProfile().getEnterprise();
        String sOpWGValOn = getProfile().getValOn();
        String sOpWGEffOn = getProfile().getEffOn();

        int iLoops = -1;
        int iCleanupStatus;
        do
        {
            // try to cleanup the session
            iCleanupStatus = cleanupSession(db, iSessionID);
            if (iCleanupStatus != 0)
            {
                // did not return SP_OK
                D.ebug(3,"GBL8105 did not return SP_OK");
                // wait a moment before retrying
                try
                {
                    Thread.sleep(1000);
                }
                catch (InterruptedException e)
                {
                    D.ebug(3,e.getMessage());
                }
            }
        }
        while(iCleanupStatus != 0 && iTryCnt-- > 0);
        ReturnStatus returnStatus = new ReturnStatus(iLoops);

        for (int i = 0; i < eg.getEntityItemCount(); i++)
        {
            // Relators restore through GBL1017 with their first up and down link. When a link is
            // missing, the relator's own type and id take its place.
            if (sai.isGrabRelator())
            {
                // relator - go up and down

                EntityItem ei = eg.getEntityItem(i);
                EntityItem upei = (EntityItem)ei.getUpLink(0);
                EntityItem downei = (EntityItem)ei.getDownLink(0);

                String sRelType = ei.getEntityType();
                int iRelID = ei.getEntityID();

                String sUpType = (upei != null? upei.getEntityType() : ei.getEntityType());
                int iUpID = (upei != null? upei.getEntityID() : ei.getEntityID());

                String sDownType = (downei != null? downei.getEntityType() : ei.getEntityType());
                int iDownID = (downei != null? downei.getEntityID() : ei.getEntityID());

                // clean up the row from SESSION table and restore/put back the relation.
                db.debug(3,"gbl1017:params:" + iSessionID + ":" + sEnterprise +
                    ":" + sUpType + ":" + iUpID + ":" + sRelType + ":" + iRelID + ":" + sDownType + ":" + iDownID + ":" + sOpWGValOn + ":" + sOpWGEffOn+":");
                try
                {
                    db.callGBL1017(returnStatus, iSessionID, sEnterprise, sUpType, iUpID, sRelType, iRelID, sDownType, iDownID,
                                                sOpWGValOn, sOpWGEffOn);
                }
                finally
                {
                    // The statement is freed even when the stored procedure call throws. No commit
                    // is issued here.
                    db.freeStatement();
                    db.isPending();
                }
            }
            else
            {
                // entity restore
                EntityItem ei = eg.getEntityItem(i);
                String sEntityType = ei.getEntityType();
                int iEntityID = ei.getEntityID();

                // clean up the row from SESSION table and restore/put back the entity
                db.debug(3,"gbl8115:params:" + iSessionID + ":" + sEnterprise +
                    ":" + sai.getActionItemKey() + ":" + sEntityType + ":" +
                        iEntityID + ":" + sOpWGValOn + ":" + sOpWGEffOn+":");
                try
                {
                    db.callGBL8115(returnStatus, iSessionID, sEnterprise,
                                                sai.getActionItemKey(), sEntityType,
                                                iEntityID, sOpWGValOn, sOpWGEffOn);
                }
                finally
                {
                    db.freeStatement();
                    db.isPending();
                }
            }
        }
    }

    /**
     * Cleans up the search session.
     * @param db
     * @param iSessionID
     * @return the status returned by GBL8105, 0 when ok
     * @throws MiddlewareException
     * @throws SQLException
     */
    private int cleanupSession(Database db, int iSessionID)
            throws MiddlewareException, SQLException
    {
        ReturnStatus returnStatus = new ReturnStatus(-1);
        try
        {
            db.callGBL8105(returnStatus, iSessionID);
        }
        finally
        {
            // The commit runs in the finally block, so it is issued even when GBL8105 throws.
            db.commit();
            db.freeStatement();
            db.isPending();
        }
        // 0 means the session was cleaned up, and any other value makes cleanupFilteredSearch
        // retry.
        return returnStatus.intValue();
    }

    /**
     * find domain controlled attributes for this search and it's cloned
     * parent.
     * @param db
     * @param egParent
     * @param egClone
     * @param eiParent
     * @param eiClone
     * @param hs
     * @throws MiddlewareException
     * @throws SQLException
     */
    private void findSearchDomainControls(Database db, EntityGroup egParent,
            EntityGroup egClone, EntityItem eiParent, EntityItem eiClone, Hashtable hs)
            throws MiddlewareException, SQLException
    {
        SearchActionItem sai = (SearchActionItem) getParentActionItem();

        // Nothing is looked up or changed unless the parent search is both domain controlled and
        // workflow enabled.
        if (sai.isDomainControlled() && sai.isWorkflowEnabled())
        {
            ResultSet rs = null;
            ReturnDataResultSet rdrs = null;
            ReturnStatus returnStatus = null;
            returnStatus = new ReturnStatus(-1);
            // list of all the MetaFlag Attribute codes for this entityItem
            EANList mfaList = new EANList(10);
            // list of all domain controlled values
            EANList dpkList = new EANList(10);
            // perform round trip to get controlled attributes
            String sEnterprise = getProfile().getEnterprise();
            String sOpDomainValOn = getProfile().getValOn();
            String sOpDomainEffOn = getProfile().getEffOn();

            int iWG = getProfile().getWGID();
            db.debug(3, "EntityList.DynaSearch.Domain TRACE Controlled Enabled");
            // list of controlled values
            try
            {
                rs = db.callGBL7065(returnStatus, sEnterprise, iWG, sOpDomainValOn, sOpDomainEffOn);
                rdrs = new ReturnDataResultSet(rs);
            }
            finally
            {
                // The rows are copied into rdrs before the result set is closed here. If GBL7065
                // throws, the exception propagates after the cleanup and no rows are read.
                if (rs != null)
                {
                    rs.close();
                    rs = null;
                }
                db.commit();
                db.freeStatement();
                db.isPending();
            }
            for (int i = 0; i < rdrs.size(); i++)
            {
                // reuse shared string instances
                String sAttributeCode = EANUtility.reuseObjects(hs,
                        rdrs.getColumn(i, 0));
                String sFlagCode = EANUtility.reuseObjects(hs, rdrs
                        .getColumn(i, 1));
                String sAttributeType = EANUtility.reuseObjects(hs, rdrs
                        .getColumn(i, 2));

                db.debug(4, "EntityList.search.gbl7065:answers:"
                        + sAttributeCode + ":" + sFlagCode + ":" + sAttributeType);

                // A row for the workgroup domain attribute code is treated as the search's own
                // domain attribute code, so its flags are matched against that attribute.
                if (sAttributeCode.equals(sai.getWGDomainAttrCode())
                        && !sAttributeCode.equals(sai.getDomainAttrCode()))
                {
                    // override with the controlled attribute instead
                    sAttributeCode = sai.getDomainAttrCode();
                    db.debug(4, "gbl7065:answers override:"
                            + sai.getWGDomainAttrCode() + " to " + sAttributeCode);
                }

                EANMetaFlagAttribute mfParent = (EANMetaFlagAttribute) egParent
                        .getMetaAttribute(sAttributeCode);
                EANMetaFlagAttribute mfClone = null;
                if (egClone != null)
                {
                    mfClone = (EANMetaFlagAttribute) egClone
                            .getMetaAttribute(sAttributeCode);
                }

                // remember all possible controlled values
                dpkList.put(new Implicator(null, getProfile(), sAttributeCode
                        + sFlagCode));

                // Meta is built from the domain row only for the search's domain attribute when
                // the group lacks it. The type code decides the class, and any other code leaves
                // mfParent null.
                if (mfParent == null && sAttributeCode.equals(sai.getDomainAttrCode()))
                {
                    // create ean meta attribute from domain info
                    switch (sAttributeType.charAt(0))
                    {
                        case 'S':
                            // Unlike the other cases, this status meta is not put on egParent.
                            mfParent = new MetaStatusAttribute(this, db,
                                    getProfile(), sAttributeCode,
                                    true, hs);

                            if (egClone != null && mfClone == null)
                            {
                                mfClone = new MetaStatusAttribute(this, db,
                                        getProfile(), sAttributeCode,
                                        true, hs);
                                egClone.putMetaAttribute(mfClone);
                            }
                            break;

                        case 'U':
                            mfParent = new MetaSingleFlagAttribute(this, db,
                                    getProfile(), sAttributeCode,
                                    true, hs);
                            egParent.putMetaAttribute(mfParent);
                            if (egClone != null && mfClone == null)
                            {
                                mfClone = new MetaSingleFlagAttribute(this, db,
                                        getProfile(), sAttributeCode,
                                        true, hs);
                                egClone.putMetaAttribute(mfClone);
                            }
                            break;

                        case 'F':
                            mfParent = new MetaMultiFlagAttribute(this, db,
                                    getProfile(), sAttributeCode,
                                    true, hs);
                            egParent.putMetaAttribute(mfParent);
                            if (egClone != null && mfClone == null)
                            {
                                mfClone = new MetaMultiFlagAttribute(this, db,
                                        getProfile(), sAttributeCode,
                                        true, hs);
                                egClone.putMetaAttribute(mfClone);
                            }
                            break;

                        case 'A':
                            mfParent = new MetaTaskAttribute(this, db,
                                    getProfile(), sAttributeCode,
                                    true, hs);
                            egParent.putMetaAttribute(mfParent);
                            if (egClone != null && mfClone == null)
                            {
                                mfClone = new MetaTaskAttribute(this, db,
                                        getProfile(), sAttributeCode,
                                        true, hs);
                                egClone.putMetaAttribute(mfClone);
                            }
                            break;
                    }
                }
                // save off all controlled MetaFlag
                // attributes
                if (mfParent != null
                        && !mfaList.containsKey(sAttributeCode)
                        && sAttributeCode.equals(sai.getDomainAttrCode()))
                {
                    mfaList.put(new Implicator(mfParent, null, sAttributeCode));
                    mfParent.setDomainControlled(true);
                    if (mfClone != null)
                    {
                        mfClone.setDomainControlled(true);
                    }
                }

                // make sure controlled meta is also on the EntityItems
                if (sAttributeCode.equals(sai.getDomainAttrCode()))
                {
                    EANFlagAttribute abParent = (EANFlagAttribute) eiParent
                            .getAttribute(sAttributeCode);

                    // Inactive attributes are skipped by loadSearchTables, so the controlled
                    // attribute is switched on here.
                    if (abParent != null && !abParent.isActive())
                    {
                        abParent.setActive(true);
                    }

                    if (eiClone != null)
                    {
                        EANFlagAttribute abClone = (EANFlagAttribute) eiClone
                                .getAttribute(sAttributeCode);

                        if (abClone != null && !abClone.isActive())
                        {
                            abClone.setActive(true);
                        }
                    }
                }
            }

            // set the controlled domain values on matching entity item controlled attributes
            Vector vctEiPreDefineAttr = new Vector(); // entity item predefined controlled Attrs
            Vector vctEi2PreDefineAttr = new Vector(); // entity item2 predefined controlled Attrs
            for (int i = 0; i < mfaList.size(); i++)
            {
                EANMetaFlagAttribute eanmetaflagattribute = (EANMetaFlagAttribute) ((Implicator) mfaList.getAt(i)).getParent();
                EANFlagAttribute eiPreDefinedAttr = (EANFlagAttribute) eiParent.getEANObject(egParent.getEntityType()+ ":" + eanmetaflagattribute.getAttributeCode());
                if (eiPreDefinedAttr != null)
                { // entityitem has predefined controlled Attrs
                    MetaFlag[] a = (MetaFlag[]) eiPreDefinedAttr.get();
                    for (int j = 0; j < a.length; j++)
                    {
                        // An attribute with at least one selected flag counts as predefined, and
                        // the loops below leave its selection unchanged.
                        if (a[j].isSelected())
                        {
                            vctEiPreDefineAttr.addElement(eiPreDefinedAttr);
                            db.debug(4,"EntityList.searchaction has predefined " + eanmetaflagattribute.getAttributeCode() + " " + a[j] + " for " + eiParent.getKey());
                            break;
                        }
                    }
                }

                if (eiClone != null)
                {
                    EANFlagAttribute eiPreDefinedAttr2 = (EANFlagAttribute)eiClone.getEANObject(egClone.getEntityType()  + ":" + eanmetaflagattribute.getAttributeCode());
                    if (eiPreDefinedAttr2 != null)
                    { // entityitem2 has predefined controlled Attrs
                        MetaFlag[] a = (MetaFlag[])eiPreDefinedAttr2.get();
                        for (int j = 0; j < a.length; j++)
                        {
                            if (a[j].isSelected())
                            {
                                vctEi2PreDefineAttr.addElement(eiPreDefinedAttr2);
                                db.debug(4,"EntityList.searchaction has predefined " + eanmetaflagattribute.getAttributeCode() + " " + a[j] + " for " + eiClone.getKey());
                                break;
                            }
                        }
                    }
                }
            }

            for (int i = 0; i < mfaList.size(); i++)
            {
                EANMetaFlagAttribute mfaEntityItem = (EANMetaFlagAttribute) ((Implicator) mfaList
                        .getAt(i)).getParent();

                // mark matching controlled attribute as a predefined value
                // must be the explicitly the same object instances of attribute
                EANFlagAttribute cclEntityItem = (EANFlagAttribute) eiParent
                        .getEANObject(egParent.getEntityType() + ":"
                                + mfaEntityItem.getAttributeCode());

                // The vector only ever holds non-null attributes, so cclEntityItem is not null in
                // this branch.
                if (vctEiPreDefineAttr.contains(cclEntityItem))
                {
                    db.debug(4,"EntityList.searchaction skipping predefined " + cclEntityItem.getAttributeCode() + " for " + eiParent.getKey());
                }
                else
                {
                    if (cclEntityItem != null)
                    {
                        for (int k = 0; k < mfaEntityItem.getMetaFlagCount(); k++)
                        {
                            // set the controlled entityitem domain values
                            MetaFlag emf = mfaEntityItem.getMetaFlag(k);
                            // Every meta flag that appears among the controlled values is
                            // selected, so the item searches on all of them.
                            if (dpkList.containsKey(emf.getKey()))
                            {
                                cclEntityItem.put(emf.getFlagCode(), true);
                            }
                        }
                    }
                    else
                    {
                        db.debug(" *** WARNING ***, domain enabled search "
                                        + eiParent.getKey()
                                        + " does not contain "
                                        + mfaEntityItem.getAttributeCode());
                    }
                }
            }
            vctEiPreDefineAttr.clear();

            // The same marking is applied to the cloned item, using its own predefined list.
            if (egClone != null)
            {
                // do the same thing for domain controlled entity item based on entity item list
                for (int i = 0; i < mfaList.size(); i++)
                {
                    EANMetaFlagAttribute mfaEntityItem = (EANMetaFlagAttribute) ((Implicator) mfaList.getAt(i)).getParent();

                    // mark matching controlled attribute as a predefined value
                    // must be the explicitly the same object instances of attribute
                    EANFlagAttribute cclEntityItem = (EANFlagAttribute) eiClone.getEANObject(egClone.getEntityType()
                                    + ":" + mfaEntityItem.getAttributeCode());

                    if (vctEi2PreDefineAttr.contains(cclEntityItem))
                    {
                        db.debug(4,"EntityList.searchaction skipping predefined " + cclEntityItem.getAttributeCode() + " for " + eiClone.getKey());
                    }
                    else
                    {
                        if (cclEntityItem != null)
                        {
                            for (int k = 0; k < mfaEntityItem.getMetaFlagCount(); k++)
                            {
                                // set the controlled entityitem domain values
                                MetaFlag emf = mfaEntityItem.getMetaFlag(k);
                                if (dpkList.containsKey(emf.getKey()))
                                {
                                    cclEntityItem.put(emf.getFlagCode(), true);
                                }
                            }
                        }
                        else
                        {
                            db.debug(" *** WARNING ***, domain enabled search ei2 " + eiClone.getKey() + " does not contain " + mfaEntityItem.getAttributeCode());
                        }
                    }
                }
                vctEi2PreDefineAttr.clear();
            }
            // cleanup
            mfaList.clear();
            dpkList.clear();
        }
    }

    /**
     * loadSearchTables
     * @param db
     * @param iSessionID
     * @param eg
     * @param ei
     *
     * @return # of loaded search terms
     */
    private int loadSearchTables(Database db, int iSessionID, EntityGroup eg,
                                         EntityItem ei)
            throws MiddlewareException, SQLException
    {
        // The counter doubles as the sequence number passed to GBL8119, and its final value is
        // returned as the number of terms.
        int iCnt = 0;
        String sEnterprise = getProfile().getEnterprise();
        String sEntityType = eg.getEntityType();

        int iLoops = -1;
        ReturnStatus returnStatus = new ReturnStatus(iLoops);
        for (int i = 0; i < eg.getMetaAttributeCount(); i++)
        {
            EANMetaAttribute ma = (EANMetaAttribute) eg.getMetaAttribute(i);
            EANAttribute ab = (EANAttribute) ei.getAttribute(ma
                    .getAttributeCode());

            // want to preserve controlled attribute
            if ((ma.isSearchable() || ma.isDomainControlled()) && ab != null && !ab.toString().equals("") && ab.isActive())
            {
                // text searchable
                if (ab instanceof TextAttribute)
                {
                    iCnt++;
                    try
                    {
                        db.callGBL8119(returnStatus, iSessionID, iCnt, sEnterprise, sEntityType, ma.getAttributeCode(),
                                                    getSearchText(ab.toString()));
                    }
                    finally
                    {
                        db.commit();
                        db.freeStatement();
                        db.isPending();
                    }
                }
            }
        }
        // Flag attributes are numbered in a second pass, so every text term gets a lower number
        // than any flag term.
        for (int i = 0; i < eg.getMetaAttributeCount(); i++)
        {
            EANMetaAttribute ma = eg.getMetaAttribute(i);
            EANAttribute ab = ei.getAttribute(ma.getAttributeCode());

            // want to preserve controlled attribute
            if ((ma.isSearchable() || ma.isDomainControlled()) && ab != null && !ab.toString().equals("") && ab.isActive())
            {
                // flag attributes
                if (ab instanceof EANFlagAttribute)
                {
                    MetaFlag a[] = (MetaFlag[]) ((EANFlagAttribute) ab).get();
                    // A flag attribute takes one term number however many of its flags are
                    // selected, and takes it even when none is selected. Example: two text terms
                    // get 1 and 2, and a multi flag with two selected flags sends both flags as 3.
                    iCnt++;
                    // insert into the database
                    for (int j = 0; j < a.length; j++)
                    {
                        // if selected, add it to the search terms
                        if (a[j].isSelected())
                        {
                            try
                            {
                                db.callGBL8119(returnStatus, iSessionID, iCnt, sEnterprise, sEntityType, ma.getAttributeCode(),
                                                            a[j].getFlagCode());
                            }
                            finally
                            {
                                db.commit();
                                db.freeStatement();
                                db.isPending();
                            }
                        }
                    }
                }
            }
        }
        return iCnt;
    }

    /**
     * load the auto flag filters of the parent search action
     * @param db
     * @param iSessionID
     * @param sEntityType
     * @param iCnt
     * @return total added
     * @throws MiddlewareException
     * @throws SQLException
     */
    private int loadSearchAutoFilters(Database db, int iSessionID, String sEntityType,
                                         int iCnt)
            throws MiddlewareException, SQLException
    {
        int iLoops = -1;
       	ReturnStatus returnStatus = new ReturnStatus(iLoops);
       	SearchActionItem sai = (SearchActionItem)getParentActionItem();

        String sEnterprise = getProfile().getEnterprise();

        // additional flag filter
        Vector vctExclFilter = new Vector();
        // Each entry is split on ':' into an attribute code and a flag code, so an entry without a
        // second token makes nextToken throw. A null filter vector inserts nothing and returns 0.
        if(sai.m_vctAutoFlagFilter!=null){
	        for (int i=0; i<sai.m_vctAutoFlagFilter.size(); i++){
	       		String sTmp = (String)sai.m_vctAutoFlagFilter.elementAt(i);
	       		StringTokenizer st = new StringTokenizer(sTmp,":");
	       		String sAttrCodeUp= st.nextToken();
	       		st.nextToken(); // skip the flag code
	       		if(!vctExclFilter.contains(sEntityType + ":"+ sAttrCodeUp))
	       			vctExclFilter.addElement(sEntityType + ":"+ sAttrCodeUp);
	       	}
	        // multiflag attributes
	        for (int i=0; i<sai.m_vctAutoFlagFilter.size(); i++){
	       		String sTmp = (String)sai.m_vctAutoFlagFilter.elementAt(i);
	       		StringTokenizer st = new StringTokenizer(sTmp,":");
	       		String sAttrCodeUp= st.nextToken();
	       		String sFlagCodeUp= st.nextToken();
	       		// Each filter gets the number iCnt plus the 1-based position of its attribute code
	       		// in vctExclFilter, so all flags of one attribute share a term number after the
	       		// table terms. Example: with iCnt 3 and filters "A:1", "B:2", "A:3", A's flags are
	       		// inserted as 4 and B's as 5.
	       		int k = iCnt + vctExclFilter.indexOf(sEntityType + ":"+ sAttrCodeUp) + 1;
	            try
	            {
	            db.callGBL8119(returnStatus, iSessionID, k, sEnterprise, sEntityType, sAttrCodeUp,
		                                               sFlagCodeUp);
	            }
	            finally
	            {
	                db.commit();
	                db.freeStatement();
	                db.isPending();
	            }
	        }
        }
        // The count of distinct attribute codes is returned, so the next free term number is iCnt
        // plus this value. In the example above it returns 2.
        int itotalexclude = vctExclFilter.size();
        vctExclFilter.clear();
        return itotalexclude;
	}

    /**
     * cloneStructure
     *
     * @return the clone of this entity list
     */
    public EntityList cloneStructure()
    {
        // The deep copy is made by serializing and deserializing the whole list, so every object
        // reachable from it has to be serializable.
        EntityList el = null;
        ObjectOutputStream oos = null;
        ObjectInputStream ois = null;
        ByteArrayOutputStream bos = null;
        ByteArrayInputStream bis = null;
        try
        {
        	byte[] bytes = null;
        	try{
	            // serialize this list
	            bos = new ByteArrayOutputStream();
	            oos = new ObjectOutputStream(bos);
	            oos.writeObject(this);
	            oos.flush();
	            oos.reset();
	            bytes = bos.toByteArray();
        	}finally{
        		oos.close();
        		bos.close();
        	}
        	try{
	            bis = new ByteArrayInputStream(bytes);
	            ois = new ObjectInputStream(bis);
	            el = (EntityList) ois.readObject();
        	}finally{
        		ois.close();
        		bis.close();
        	}
        	oos=null;
        	bos=null;
        	ois=null;
        	bis=null;
        }
        catch (Exception x)
        {
            x.printStackTrace();
        }
        return el;
    }

    /**
     * Get the version Id
     *
     * @return String
     */
	@Override
	public String getVersion()
    {
        return "$Id: EntityList.java,v 1.762 2014/04/17 18:27:05 devuser Exp $";
    }

    /**
     * Compares two entity lists for semantic equality.
     * <br>Two lists are equal if their keys, profiles, read languages,
     * parent action items and parent entity groups are equal.
     *
     * @param o the object to compare this instance with
     * @return true if the two lists are semantically equal, false otherwise
     * @see COM.ibm.eannounce.objects.EANMetaEntity#getKey
     */
    @Override
    public boolean equals(Object o)
    {
        EntityList el = null;

        if (o == null)
        {
            return false;
        }
        if (!(o instanceof EntityList))
        {
            return false;
        }

        el = (EntityList) o;
        if (!el.getKey().equals(getKey()))
        {
            return false;
        }
        if (!getProfile().equals(el.getProfile()))
        {
            return false;
        }
        if (!getProfile().getReadLanguage().equals(el.getProfile().getReadLanguage()))
        {
            return false;
        }
        // The parent action item and parent entity group of this list are dereferenced, so both
        // must be set before equals is called.
        if (!getParentActionItem().equals(el.getParentActionItem()))
        {
            return false;
        }

        if (!getParentEntityGroup().equals(el.getParentEntityGroup()))
        {
            return false;
        }

        return true;
    }

    @Override
    public String toString()
    {
        StringBuffer sb = new StringBuffer();

        if (m_aiParent != null)
        {
            sb.append(m_aiParent.toString() + " from ");
        }

        sb.append(getParentToStrings());

        // An NLS id of 1 adds no language suffix.
        if (getNLSID() != 1)
            sb.append(" - " + getNLSItem().toString());

        return sb.toString();
    }

    /**
     * String of action list plus first values of the parent
     * @param max
     * @param s1
     * @param s2
     *
     * @return String
     */
    public String getBreadCrumbs(int max, String s1, String s2)
    {
        StringBuffer sb = new StringBuffer();

        if (m_aiParent != null)
        {
            sb.append(m_aiParent.toString() + " from ");
        }

        if(m_aiParent instanceof NavActionItem){
            String s = ((NavActionItem)m_aiParent).getBreadCrumbs(this,s1,s2);

            // An empty breadcrumb falls back to the parent strings limited by max. Otherwise the
            // breadcrumb is truncated to max and wrapped in parentheses.
            if (s.length()==0)
            {
            	s = getParentToStrings(max);
            }
            else // shorten the string and wrap it in parentheses
            {
            	s = "("+truncate(s,max) + ")";
            }
            sb.append(s);

        }else{
            sb.append(getParentToStrings(max));
        }

        if (getNLSID() != 1)
            sb.append(" - " + getNLSItem().toString());

        return sb.toString();
    }

    public void putEntityGroup(EntityGroup eg)
    {
        // The group's parent link is set back to this list, so the group can reach it later.
        putData(eg);
        eg.setParent(this);
    }

    protected void setEntityGroup(EANList el)
    {
        // All groups in the replaced list are given this list as parent.
        setData(el);
        for (int i = 0; i < getEntityGroupCount(); i++)
        {
            EntityGroup eg = getEntityGroup(i);
            eg.setParent(this);
        }
    }

    public EntityGroup removeEntityGroup(EntityGroup eg)
    {
        return (EntityGroup) removeData(eg);
    }

    /**
     * Sets the active wheel spot location for this object purely for
     * presentation purposes.
     */
    public void setActiveEntityGroup(EntityGroup eg)
    {
        // The parent group is not in the data list, so it is stored as the marker -2.
        if (eg == getParentEntityGroup())
        {
            m_iActiveEntityGroup = -2;
        }
        else
        {
            // indexOf gives -1 for a group that is not in the list.
            m_iActiveEntityGroup = getData().indexOf(eg);
        }
    }

    /**
     * Sets the active wheel spot location for this object purely for
     * presentation purposes.
     *
     * @param iIndex the spokes index to use 0 based
     */
    public void setActiveEntityGroup(int iIndex)
    {
        // No range check is made here. -2 selects the parent group.
        m_iActiveEntityGroup = iIndex;
    }

    /**
     * Check to see if the parent action is the entry point
     *
     * @return boolean
     */
    public boolean isEntryPoint()
    {
        // This requires a parent action item, since its key is read directly.
        return getParentActionItem().getActionItemKey().equals("EntryPoint");
    }

    /**
     * Check to see if cart is the origin
     *
     * @return boolean
     */
    public boolean isCartable()
    {
        return getParentActionItem().getActionItemKey().equals("Cart");
    }

    /**
     * Get the action list
     *
     * @return ActionList
     */
    public ActionList getActionList()
    {
        return m_al;
    }

    public ActionGroup getActionGroupByEntityType(String entityType)
    {
        // Without an action list there are no action groups, so null is returned.
        if (m_al == null)
        {
            return null;
        }

        return m_al.getActionGroup(entityType, 0);
    }

    /**
     * Returns the active wheel spot location for this object.
     *
     * @return the parent entity group when it is active, otherwise the active EntityGroup
     */
    public EntityGroup getActiveEntityGroup()
    {
        // Any other stored index, including the initial -1, goes to getData unchecked.
        if (m_iActiveEntityGroup == -2)
        {
            return getParentEntityGroup();
        }

        return (EntityGroup) getData(m_iActiveEntityGroup);
    }

    /**
     * Returns the action item used to create this node.
     *
     * @return the parent action item
     * @see COM.ibm.eannounce.objects.EANActionItem
     */
    public EANActionItem getParentActionItem()
    {
        return m_aiParent;
    }

    /**
     * Returns the entity group of the action item used to create this node.
     * @return the parent entity group
     * @see COM.ibm.eannounce.objects.EANActionItem
     */
    public EntityGroup getParentEntityGroup()
    {
        return m_egParent;
    }

    /**
     * Returns the entity group for this entity type.
     *
     * @return null if does not exist
     */
    public EntityGroup getEntityGroup(String type)
    {
        return (EntityGroup) getData(type);
    }

    public EntityGroup getEntityGroup(int index)
    {
        return (EntityGroup) getData(index);
    }


    /**
     * @return EntityItem
     */
    protected EntityItem getDefaultEntityItem(int i)
    {
        return (EntityItem) m_elDefaultEntityItems.getAt(i);
    }

    /**
     * @return EntityItem
     */
    protected EntityItem getDefaultEntityItem(String type, int id)
    {
        // The key is the type directly followed by the id, for example "PROD" and 12 give
        // "PROD12".
        return (EntityItem) m_elDefaultEntityItems.get(type + id);
    }

    protected int getDefaultEntityItemCount()
    {
        return m_elDefaultEntityItems.size();
    }

    protected void putDefaultEntityItem(EntityItem ei)
    {
        m_elDefaultEntityItems.put(ei);
    }

    /**
     * Remove the entity item
     */
    protected void removeDefaultEntityItem(String type, int id)
    {
        m_elDefaultEntityItems.remove(type + id);
    }

    protected EANList getEntityGroup()
    {
        return getData();
    }

    public int getEntityGroupCount()
    {
        return getDataCount();
    }

    /**
     * @return true if this list came from Navigate || Search with search
     *         action attribute info, false otherwise
     * @see COM.ibm.eannounce.objects.ActionItem
     */
    public boolean isPicklist()
    {
        // The else branch only runs when isSearch() holds, so the cast matches the parent action
        // item.
        if(isNavigate() || isSearch()){ // only navigate and search lists can be picklists
        	if(getParentActionItem() instanceof NavActionItem){
        	return ((NavActionItem) getParentActionItem()).isPicklist();
        	}else{
        		return ((SearchActionItem) getParentActionItem()).isPicklist();
        	}
        }else{
        	return false;
        }
    }


    /**
     * @return true if parent is a search based on actionitem type
     * @see COM.ibm.eannounce.objects.ActionItem
     */
    public boolean isSearch()
    {
        return getParentActionItem() instanceof SearchActionItem;
    }

    /**
     * @return true if parent is a navigate based on actionitem type
     * @see COM.ibm.eannounce.objects.ActionItem
     */
    public boolean isNavigate()
    {
        return getParentActionItem() instanceof NavActionItem;
    }

    /**
     * @return true if parent based on ABR Status action item type
     * @see COM.ibm.eannounce.objects.ActionItem
     */
    public boolean isABRStatus()
    {
        return getParentActionItem() instanceof ABRStatusActionItem;
    }

    /**
     * @return true if this list came from Navigate - isPath() is true
     * @see COM.ibm.eannounce.objects.NavActionItem#isPath()
     */
    public boolean isPath()
    {
        // Lists that do not come from a navigate action are never paths.
        if (isNavigate())
        {
            return ((NavActionItem) getParentActionItem()).isPath();
        }
        return false;
    }

    protected void setActionList(ActionList al)
    {
        this.m_al = al;
    }

  // ---- EntityList.9 ----
/*
 * Holds entity groups built for one action, together with a parent entity group and a copy of the
 * parent action item. Attribute values are loaded into these groups from the 7006, 7007, 7520 and
 * 7538 calls.
 */

    /**
     * Copies each given item into the parent group and rebinds it to that group's meta. Nothing
     * happens when the array or the parent group is null.
     */
    private void setParentEntityItems(EntityItem[] _aei) {
        EntityGroup eg = getParentEntityGroup();

        if (_aei == null) {
            D.ebug(4, "** EntityList.setParentEntityItems.1. _aei is null");
            return;
        }

        if (eg == null) {
            D.ebug(4, "** EntityList.setParentEntityItems.1. parent Entity Group is null");
            return;
        }

        // Each item is built in its own try, so one failure is printed and the remaining items are
        // still copied.
        for (int i = 0; i < _aei.length; i++) {
            try {
                EntityItem ei = null;

                // See if this is a VEE Edit Extract
                if ((getParentActionItem() instanceof ExtractActionItem)
                        && ((ExtractActionItem) getParentActionItem()).isVEEdit()) {
                    ei = new VEEditItem(eg, null, _aei[i]);
                } else {
                    ei = new EntityItem(eg, null, _aei[i]);
                }
                // The copy is put into the group before reassign, so it is already a member when
                // its meta is moved to the group.
                eg.putEntityItem(ei);
                // parent has been set put new meta to parent
                // entity group.
                ei.reassign(eg);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Same copy as the array form, but it always makes plain EntityItems. A failing item is
     * dropped without any message.
     */
    private void setParentEntityItems(EANList _el) {
        EntityGroup eg = getParentEntityGroup();

        if (_el == null) {
            D.ebug(4, "** EntityList.setParentEntityItems.2. _el is null");
            return;
        }

        if (eg == null) {
            D.ebug(4, "** EntityList.setParentEntityItems.1. parent Entity Group is null");
            return;
        }

        for (int i = 0; i < _el.size(); i++) {
            try {
                EntityItem ei = new EntityItem(eg, null, (EntityItem) _el
                        .getAt(i));
                eg.putEntityItem(ei);
                // parent has been set put new meta to parent
                // entity group.
                ei.reassign(eg);
            } catch (Exception ex) {
            }
        }
    }

    private void setParentEntityGroup(EntityGroup _egp) {
        m_egParent = _egp;
    }

    /**
     * Stores a copy of the action bound to this list, not the caller's object. A type not listed
     * here leaves the previous m_aiParent in place. Only null clears it.
     */
    public void setParentActionItem(EANActionItem _aip)
            throws MiddlewareRequestException {
        if (_aip == null) {
            m_aiParent = null;
        } else {
            if (_aip instanceof NavActionItem) {
                m_aiParent = new NavActionItem(this, (NavActionItem) _aip);
            } else if (_aip instanceof CreateActionItem) {
                m_aiParent = new CreateActionItem(this, (CreateActionItem) _aip);
            } else if (_aip instanceof SearchActionItem) {
                m_aiParent = new SearchActionItem(this, (SearchActionItem) _aip);
            } else if (_aip instanceof EditActionItem) {
                m_aiParent = new EditActionItem(this, (EditActionItem) _aip);
            } else if (_aip instanceof ExtractActionItem) {
                m_aiParent = new ExtractActionItem(this, (ExtractActionItem) _aip);
            } else if (_aip instanceof CopyActionItem) {
                m_aiParent = new CopyActionItem(this, (CopyActionItem) _aip);
            } else if (_aip instanceof ABRStatusActionItem) {
                m_aiParent = new ABRStatusActionItem(this, (ABRStatusActionItem) _aip);
            } 
        }
    }

    /**
     * Applies 7006 rows (entity type, id, attribute code, index, value or flag code) to the items
     * already in this list. Rows naming an unknown group, item or attribute are logged and
     * skipped.
     */
    private void popNavAttributeValues(Database _db, EANActionItem _ai, String _strProfileEnterprise, int _iSessionID, int _iNLSID, String _strValOn, String _strEffOn) throws SQLException, MiddlewareException {
        ReturnStatus returnStatus = new ReturnStatus();
        ResultSet resultSet = null;
        TextAttribute ta = null;
        SingleFlagAttribute sfa = null;
        StatusAttribute sta = null;
        TaskAttribute taa = null;
        MultiFlagAttribute mfa = null;
        try {
            resultSet = _db.callGBL7006(returnStatus, _strProfileEnterprise, _iSessionID, _iNLSID, _strValOn, _strEffOn);
            while ((resultSet != null) && (resultSet.next())) {
                EntityItem ei = null;
                EANMetaAttribute ma = null;
                MetaFlag mf = null;
                String strEntityType1 = resultSet.getString(1).trim();
                int iEntityID1 = resultSet.getInt(2);
                String strAttributeCode = resultSet.getString(3).trim();
                int iAttributeIndex = resultSet.getInt(4);
                String strFlagCode = resultSet.getString(5).trim();
                EntityGroup egNav1 = getEntityGroup(strEntityType1);
                _db.debug(4, "gbl7006:answers:" + strEntityType1 + ":" + iEntityID1 + ":" + strAttributeCode + ":" + iAttributeIndex + ":" + strFlagCode);
                if (egNav1 == null) {
                    _db.debug(0, "** Navigate Attribute Information for a non Existent Entity Group:" + strEntityType1 + ": " + getParentActionItem().dump(false));
                } else {
                    ei = egNav1.getEntityItem(strEntityType1, iEntityID1);
                    // For nav, edit and create actions, an item already in the parent group takes
                    // precedence. egNav1 is then switched to the parent group, so the meta
                    // attribute below comes from the parent's meta rather than from the list's
                    // group.
                    if ((getParentActionItem().isNavAction()) || (getParentActionItem().isEditAction()) || (getParentActionItem().isCreateAction())) {
                        ei = getParentEntityGroup().getEntityItem(strEntityType1, iEntityID1);
                        if (ei == null) {
                            ei = egNav1.getEntityItem(strEntityType1, iEntityID1);
                        } else {
                            egNav1 = getParentEntityGroup();
                        }
                    }

                    if (ei == null) {
                        _db.debug(0, "** Navigate Attribute Information for a non Existent Entity Item:" + strEntityType1 + ":" + iEntityID1 + ": " + getParentActionItem().dump(false));
                    } else {
                        ma = egNav1.getMetaAttribute(strAttributeCode);
                        if (ma == null) {
                            _db.debug(0, "** Navigate Attribute Information for a non existent MetaAttribute:" + strAttributeCode + " for entityitem " + ei.getKey() + " " + getParentActionItem().dump(false));
                        } else {
                            EANAttribute att = ei.getAttribute(strAttributeCode);
                            if (att == null) {
                                if (ma.isText()) {
                                    ta = new TextAttribute(ei, null, (MetaTextAttribute) ma);
                                    ei.putAttribute(ta);
                                } else if (ma.isSingle()) {
                                    sfa = new SingleFlagAttribute(ei, null, (MetaSingleFlagAttribute) ma);
                                    ei.putAttribute(sfa);
                                } else if (ma.isStatus()) {
                                    // Only the status attribute is built with the profile; the
                                    // other types get null.
                                    sta = new StatusAttribute(ei, getProfile(), (MetaStatusAttribute) ma);
                                    ei.putAttribute(sta);
                                } else if (ma.isMulti()) {
                                    mfa = new MultiFlagAttribute(ei, null, (MetaMultiFlagAttribute) ma);
                                    ei.putAttribute(mfa);
                                } else if (ma.isABR()) {
                                    taa = new TaskAttribute(ei, null, (MetaTaskAttribute) ma);
                                    ei.putAttribute(taa);
                                }
                            } else if (ma.isText()) {
                                ta = (TextAttribute) att;
                            } else if (ma.isSingle()) {
                                sfa = (SingleFlagAttribute) att;
                            } else if (ma.isStatus()) {
                                sta = (StatusAttribute) att;
                            } else if (ma.isABR()) {
                                taa = (TaskAttribute) att;
                            } else if (ma.isMulti()) {
                                mfa = (MultiFlagAttribute) att;
                            }

                            // Text values are stored by attribute index. Column 5 was trimmed on
                            // read, so leading and trailing blanks in a text value are lost.
                            if (ma.isText()) {
                                ta.putPDHData(iAttributeIndex, strFlagCode);
                            } else {
                                mf = ((EANMetaFlagAttribute) ma).getMetaFlag(strFlagCode);
                                // An unknown flag code is stored as it came from the row. A known
                                // one is replaced by the meta flag's own code.
                                String strMetaFlagCode = mf != null ? mf.getFlagCode() : strFlagCode;
                                if (ma.isABR()) {
                                    taa.putPDHFlag(strMetaFlagCode);
                                    _db.debug(4, "PERF --- strFlagCode is:" + strMetaFlagCode.hashCode() + ":" + taa.getFirstActiveFlagCode().hashCode());
                                } else if (ma.isSingle()) {
                                    sfa.putPDHFlag(strMetaFlagCode);
                                    _db.debug(4, "PERF --- strFlagCode is:" + strMetaFlagCode.hashCode() + ":" + sfa.getFirstActiveFlagCode().hashCode());
                                } else if (ma.isStatus()) {
                                    sta.putPDHFlag(strMetaFlagCode);
                                    _db.debug(4, "PERF --- strFlagCode is:" + strMetaFlagCode.hashCode() + ":" + sta.getFirstActiveFlagCode().hashCode());
                                } else if (ma.isMulti()) {
                                    mfa.putPDHFlag(strMetaFlagCode);
                                    _db.debug(4, "PERF --- strFlagCode is:" + strMetaFlagCode.hashCode() + ":" + mfa.getFirstActiveFlagCode().hashCode());
                                } else {
                                    _db.debug(0, "WARN:EntityList.popNavAttributeValues(). **Unknown Meta Type **" + strEntityType1 + ":" + iEntityID1 + ":" + strAttributeCode + ":" + iAttributeIndex + ":" + strFlagCode);
                                }
                            }
                        }
                    }
                }
            }
        } finally {
            if (resultSet != null) {
                resultSet.close();
                resultSet = null;
            }
            _db.commit();
            _db.freeStatement();
            _db.isPending();
        }
        // Runs after every row has been applied. Each group that has a derived DERIVED_EID meta
        // attribute gets a fresh TextAttribute on every item, put in place of any existing one and
        // set to the literal ":EID". A business rule failure is logged and the rest continue.
        for (int i = 0; i < getEntityGroupCount(); i++) {
            // see if the eid derived attribute exists
            EntityGroup eg = getEntityGroup(i);
            for (int j = 0; j < eg.getEntityItemCount(); j++) {
                EntityItem ei = eg.getEntityItem(j);
                for (int k = 0; k < eg.getMetaAttributeCount(); k++) {
                    EANMetaAttribute ma = eg.getMetaAttribute(k);
                    if ((ma.isDerived()) && (ma.getAttributeCode().equals("DERIVED_EID"))) {
                        // set value to :EID
                        try {
                            TextAttribute ta2 = new TextAttribute(ei, null, (MetaTextAttribute) ma);
                            ei.putAttribute(ta2);
                            ta2.put(":EID");
                        } catch (EANBusinessRuleException ex) {
                            _db.debug(0, "WARN:EntityList.popNavAttributeValues():on put(:EID):" + ex.getMessage());
                        }
                    }
                }
            }
        }
    }

    private void popAllAttributeValues(Database _db, Profile _prof, int _iSessionID, EANActionItem ai) throws SQLException, MiddlewareException {
        // Extract and search actions always read through 7520, with the NLS column.
        boolean bExtractorSearch = (ai instanceof ExtractActionItem) || (ai instanceof SearchActionItem);

        ReturnStatus returnStatus = new ReturnStatus();
        ResultSet resultSet = null;
        String strFlagCode = null;
        EntityItem ei = null;
        TextAttribute ta = null;
        SingleFlagAttribute sfa = null;
        StatusAttribute sta = null;
        MultiFlagAttribute mfa = null;
        TaskAttribute taa = null;
        LongTextAttribute lta = null;
        XMLAttribute xla = null;
        BlobAttribute bla = null;

        String strProfileEnterprise = _prof.getEnterprise();
        String strRoleCode = _prof.getRoleCode();
        String strValOn = _prof.getValOn();
        String strEffOn = _prof.getEffOn();
        int iNLSID = _prof.getReadLanguage().getNLSID();

        try {
            HashSet hsNLS = null;
            // Only an edit that reads language 1 and is not an all-NLS action collects hsNLS. It
            // holds the codes of editable attributes in editable groups that expire their other
            // NLS values. If any are found, 7520 replaces 7007.
            if (ai instanceof EditActionItem && iNLSID == 1 && bExtractorSearch == false && !ai.isAllNLS()) {
                // if any editable EG has an attribute that expires its other NLS values,
                // call gbl7520 instead of 7007
                for (int i=0; i<getEntityGroupCount(); i++) {
                    EntityGroup eg = getEntityGroup(i);
                    if (eg.canEdit()) {
                        for (int ii=0; ii<eg.getMetaAttributeCount(); ii++) {
                            EANMetaAttribute ma = eg.getMetaAttribute(ii);
                            if (ma.isEditable() && ma.isExpireOtherNLS()) {
                                if (hsNLS==null) {
                                    hsNLS = new HashSet();
                                }
                                hsNLS.add(ma.getAttributeCode());
                            }
                        }
                    }
                }
            }

            // 7007 takes the read language iNLSID and 7520 does not. Extract, search, all-NLS
            // actions and a non-null hsNLS all go to 7520.
            if (bExtractorSearch == false && !ai.isAllNLS() && hsNLS==null) {
                resultSet = _db.callGBL7007(returnStatus, strProfileEnterprise, _iSessionID, strRoleCode, iNLSID, strValOn, strEffOn);
            } else {
                resultSet = _db.callGBL7520(returnStatus, strProfileEnterprise, _iSessionID, strRoleCode, strValOn, strEffOn);
            }
            while ((resultSet != null) && (resultSet.next())) {
                EANMetaAttribute ma = null;
                String strEntityType1 = resultSet.getString(1).trim();
                int iEntityID1 = resultSet.getInt(2);
                String strAttributeCode = resultSet.getString(3).trim();
                int iAttributeIndex = resultSet.getInt(4);
                strFlagCode = resultSet.getString(5).trim();
                String strNLSID = "";
                if (bExtractorSearch == false && hsNLS==null) {
                    _db.debug(4, "gbl7007:answers:" + strEntityType1 + ":" + iEntityID1 + ":" + strAttributeCode + ":" + iAttributeIndex + ":" + strFlagCode);
                } else {
                    // Column 6 is read only on this branch, so strNLSID stays empty whenever 7007
                    // was called or hsNLS is null. Spaces become '-' and colons become '.', so "a
                    // b:c" is passed on as "a-b.c".
                    strNLSID = resultSet.getString(6).trim().replace(' ', '-').replace(':', '.');
                    _db.debug(4, "gbl7520:answers:" + strEntityType1 + ":" + iEntityID1 + ":" + strAttributeCode + ":" + iAttributeIndex + ":" + strFlagCode + ":" + strNLSID);
                }
                // A row whose entity type has no group in this list is resolved against the parent
                // group. If the item is missing from the chosen group, the parent group is tried
                // as well, and egCurr follows whichever group held the item.
                EntityGroup egParent = getParentEntityGroup();
                EntityGroup egCurr = getEntityGroup(strEntityType1);
                if (egCurr == null) {
                    egCurr = egParent;
                }

                D.ebug(4,"EntityList - 7007 - "+egCurr.getEntityType()+" from "+ai.getActionItemKey());
                ei = egCurr.getEntityItem(strEntityType1, iEntityID1);
                if (ei == null) {
                    ei = egParent.getEntityItem(strEntityType1, iEntityID1);
                    if (ei != null) {
                        egCurr = egParent;
                    }
                }
                if (ei == null) {
                    _db.debug(0, "**7007 Attribute Information for a non Existant Entity Item:" + strEntityType1 + ":" + iEntityID1 + ":");
                } else {
                    // calcAttributesModified runs for every row of a found item, before the meta
                    // attribute check. Rows for attributes this group does not define still mark
                    // changes.
                    if (ai instanceof ExtractActionItem) {
                        // if user has requested changed attributes only,
                        // set attributeChanged flag
                        ExtractActionItem xai = (ExtractActionItem) ai;
                        if (xai.hasIntervalItem()) {
                            ei.calcAttributesModified(strNLSID, xai.getIntervalItem());
                        }
                    }

                    ma = egCurr.getMetaAttribute(strAttributeCode);
                    if (ma == null) {
                        // Rows for attributes the group has no meta for are skipped without a
                        // message.
                        continue;
                    }
                    // The typed locals are shared across rows. Each row assigns the one matching
                    // ma, either by creating it or by casting the existing attribute, before it is
                    // used below. A type that matches none of the branches leaves them all
                    // untouched, and the final else only logs it.
                    EANAttribute att = ei.getAttribute(strAttributeCode);
                    if (att == null) {
                        if (ma instanceof MetaTextAttribute) {
                            ta = new TextAttribute(ei, null, (MetaTextAttribute) ma);
                            ei.putAttribute(ta);
                        } else if (ma instanceof MetaSingleFlagAttribute) {
                            sfa = new SingleFlagAttribute(ei, null, (MetaSingleFlagAttribute) ma);
                            ei.putAttribute(sfa);
                        } else if (ma instanceof MetaMultiFlagAttribute) {
                            mfa = new MultiFlagAttribute(ei, null, (MetaMultiFlagAttribute) ma);
                            ei.putAttribute(mfa);
                        } else if (ma instanceof MetaStatusAttribute) {
                            sta = new StatusAttribute(ei, null, (MetaStatusAttribute) ma);
                            ei.putAttribute(sta);
                        } else if (ma instanceof MetaTaskAttribute) {
                            taa = new TaskAttribute(ei, null, (MetaTaskAttribute) ma);
                            ei.putAttribute(taa);
                        } else if (ma instanceof MetaLongTextAttribute) {
                            lta = new LongTextAttribute(ei, null, (MetaLongTextAttribute) ma);
                            ei.putAttribute(lta);
                        } else if (ma instanceof MetaXMLAttribute) {
                            xla = new XMLAttribute(ei, getProfile(), (MetaXMLAttribute) ma);
                            ei.putAttribute(xla);
                        } else if (ma instanceof MetaBlobAttribute) {
                            bla = new BlobAttribute(ei, null, (MetaBlobAttribute) ma);
                            ei.putAttribute(bla);
                        }
                    } else if (ma instanceof MetaTextAttribute) {
                        ta = (TextAttribute) att;
                    } else if (ma instanceof MetaSingleFlagAttribute) {
                        sfa = (SingleFlagAttribute) att;
                    } else if (ma instanceof MetaMultiFlagAttribute) {
                        mfa = (MultiFlagAttribute) att;
                    } else if (ma instanceof MetaStatusAttribute) {
                        sta = (StatusAttribute) att;
                    } else if (ma instanceof MetaTaskAttribute) {
                        taa = (TaskAttribute) att;
                    } else if (ma instanceof MetaLongTextAttribute) {
                        lta = (LongTextAttribute) att;
                    } else if (ma instanceof MetaXMLAttribute) {
                        xla = (XMLAttribute) att;
                    } else if (ma instanceof MetaBlobAttribute) {
                        bla = (BlobAttribute) att;
                    }

                    // When hsNLS is set, 7520 returned every language. Rows with an index other
                    // than 1 are dropped unless their attribute expires its other NLS values. The
                    // attribute object has already been created and attached above, so a dropped
                    // row can still leave an empty attribute on the item.
                    if (hsNLS != null) {
                        if (iAttributeIndex != 1 && !hsNLS.contains(ma.getAttributeCode())) {
                            continue;
                        }
                    }

                    if (ma instanceof MetaTextAttribute) {
                        ta.putPDHData(iAttributeIndex, strFlagCode);
                    } else if (ma instanceof MetaSingleFlagAttribute) {
                        sfa.putPDHFlag(strFlagCode);
                    } else if (ma instanceof MetaMultiFlagAttribute) {
                        mfa.putPDHFlag(strFlagCode);
                    } else if (ma instanceof MetaStatusAttribute) {
                        sta.putPDHFlag(strFlagCode);
                    } else if (ma instanceof MetaTaskAttribute) {
                        taa.putPDHFlag(strFlagCode);
                    } else if (ma instanceof MetaLongTextAttribute) {
                        lta.putPDHData(iAttributeIndex, strFlagCode);
                    } else if (ma instanceof MetaXMLAttribute) {
                        xla.putPDHData(iAttributeIndex, strFlagCode);
                    } else if (ma instanceof MetaBlobAttribute) {
                        bla.putPDHData(iAttributeIndex, new OPICMBlobValue(iAttributeIndex, strFlagCode, null));
                    } else {
                        _db.debug(0, "WARN:EntityList.popAllAttributeValues(). **Unknown Meta Type **" + strEntityType1 + ":" + iEntityID1 + ":" + strAttributeCode + ":" + iAttributeIndex + ":" + strFlagCode);
                    }
                }
            }
            if (hsNLS!=null) {
                hsNLS.clear();
                hsNLS = null;
            }
        } finally {
            if (resultSet != null) {
                resultSet.close();
                resultSet = null;
            }
            _db.commit();
            _db.freeStatement();
            _db.isPending();
        }

        // see if the eid derived attribute exists
        for (int i = 0; i < getEntityGroupCount(); i++) {
            EntityGroup eg = getEntityGroup(i);
            for (int j = 0; j < eg.getEntityItemCount(); j++) {
                EntityItem ei2 = eg.getEntityItem(j);
                for (int k = 0; k < eg.getMetaAttributeCount(); k++) {
                    EANMetaAttribute ma = eg.getMetaAttribute(k);
                    if ((ma.isDerived()) && (ma.getAttributeCode().equals("DERIVED_EID"))) {
                        // set value to :EID
                        try {
                            TextAttribute ta2 = new TextAttribute(ei2, null, (MetaTextAttribute) ma);
                            ei2.putAttribute(ta2);
                            ta2.put(":EID");
                        } catch (EANBusinessRuleException ex) {
                            _db.debug(0, "WARN:EntityList.popAllAttributeValues():on put(:EID):" + ex.getMessage());
                        }
                    }
                }
            }
        }
        // The parent group gets the same DERIVED_EID pass as the list's groups.
        EntityGroup parent = getParentEntityGroup();
        if (parent != null) {
            for (int j = 0; j < parent.getEntityItemCount(); j++) {
                EntityItem ei2 = parent.getEntityItem(j);
                for (int k = 0; k < parent.getMetaAttributeCount(); k++) {
                    EANMetaAttribute ma = parent.getMetaAttribute(k);
                    if ((ma.isDerived()) && (ma.getAttributeCode().equals("DERIVED_EID"))) {
                        // set value to :EID
                        try {
                            TextAttribute ta2 = new TextAttribute(ei2, null, (MetaTextAttribute) ma);
                            ei2.putAttribute(ta2);
                            ta2.put(":EID");
                        } catch (EANBusinessRuleException ex) {
                            _db.debug(0, "WARN:EntityList.popAllAttributeValues():on put(:EID):" + ex.getMessage());
                        }
                    }
                }
            }
        }

        if (ai instanceof ExtractActionItem) {
            ExtractActionItem xai = (ExtractActionItem) ai;
            if (xai.hasIntervalItem()) {
                String strStartDate = xai.getIntervalItem().getStartDate();
                String strEndDate = xai.getIntervalItem().getEndDate();
                ReturnDataResultSet rdrs = null;
                // 7538 rows are copied into rdrs so the result set can be closed and the statement
                // freed before any item is touched.
                try {
                    resultSet = _db.callGBL7538(returnStatus, strProfileEnterprise, _iSessionID, strRoleCode, strStartDate, strEndDate);
                    rdrs = new ReturnDataResultSet(resultSet);
                } finally {
                    if (resultSet != null) {
                        resultSet.close();
                        resultSet = null;
                    }
                    _db.commit();
                    _db.freeStatement();
                    _db.isPending();
                }
                // rdrs columns are zero-based, unlike the one-based ResultSet columns above. Every
                // item with a matching type and id is flagged in every group, so an item present
                // in several groups is marked in each.
                for (int i = 0; i < rdrs.getRowCount(); i++) {
                    String strEntityType = rdrs.getColumn(i, 0);
                    int iEntityId = rdrs.getColumnInt(i, 1);

                    _db.debug(4,"gbl7538:answers:"+strEntityType+":"+iEntityId);

                    for (int j = 0; j < getEntityGroupCount(); j++) {
                        EntityGroup eg2 = getEntityGroup(j);
                        for (int k = 0; k < eg2.getEntityItemCount(); k++) {
                            EntityItem ei2 = eg2.getEntityItem(k);
                            if (ei2.getEntityType().equals(strEntityType)
                                    && ei2.getEntityID() == iEntityId) {
                                ei2.setModifiedInInterval();
                            }
                        }
                    }
                }
            }
        }
    }


  // ---- EntityList.10 ----
/*
 * A collection of associated EntityGroup items. An <code>EntityList</code> is
 * analogous to a table whose column definition is represented by its meta list
 * and whose rows are represented by its displayable child <code>EntityGroup</code>s.
 */

	/**
	 * This is set to null by dereference, so no method that reads default items may be called
	 * after that.
	 */
	/**
	 * This starts at -1 and is returned unchanged by getActiveEntityGroupIndex until something
	 * sets it.
	 */
	/**
	 * populates m_elDefaultEntityItems EntityList from _db, _prof and a potential
	 * ActionItem.<br>
	 * It'll populate with one default EntityItem per EntityGroup in the EntityList,
	 * using the edition index of the action item if it has one, otherwise the profile's.
	 * @param _db Database
	 * @param _prof Profile
	 * @param _nai EANActionItem
	 * @exception java.sql.SQLException
	 * @exception COM.ibm.opicmpdh.middleware.MiddlewareException
	 */
	private void popDefaultEntityItems(Database _db, Profile _prof, EANActionItem _nai)
				throws java.sql.SQLException, COM.ibm.opicmpdh.middleware.MiddlewareException {
 
		//Default to the index on the profile
		int iEditionIndex = _prof.getDefaultIndex();

			// Only edit, create and copy actions can carry their own edition index, and only when
			// they report having one. Any other action type, including null, keeps the profile's
			// default.
			if (_nai instanceof EditActionItem) {
                EditActionItem ai = (EditActionItem)_nai; 
                if (ai.hasDefaultIndex()) {
                    iEditionIndex = ai.getDefaultIndex();
                }
			
			} else if (_nai instanceof CreateActionItem) {
                CreateActionItem ai = (CreateActionItem)_nai; 
                if (ai.hasDefaultIndex()) {
                    iEditionIndex = ai.getDefaultIndex();
                }
			
			} else if (_nai instanceof CopyActionItem) {
                CopyActionItem ai = (CopyActionItem)_nai; 
                if (ai.hasDefaultIndex()) {
                    iEditionIndex = ai.getDefaultIndex();
                }
			}

		// One default item is built per entity group, and all of them share the single edition
		// index chosen above.
		for (int i=0; i<getEntityGroupCount(); i++) {
			EntityGroup eg = getEntityGroup(i);
			String entityType = eg.getEntityType();
			EntityItem dei = new EntityItem(eg, null, _db, entityType , iEditionIndex);
			putDefaultEntityItem(dei);
		}
	}
	/**
	 * build MetaColumnOrderGroup for the action item if it has any column orders
	 */
	private final void buildActionItemColumnOrders(Database db, EANActionItem ai) throws java.sql.SQLException,
			COM.ibm.opicmpdh.middleware.MiddlewareException,
			COM.ibm.opicmpdh.middleware.MiddlewareRequestException {
		MetaColumnOrderGroup mcog = new MetaColumnOrderGroup(db, this);
		// The group is attached only when it holds at least one column order. Otherwise the action
		// item keeps whatever group it already had.
		if (mcog.getMetaColumnOrderItemCount()>0) {
			D.ebug(4,"setting MetaColumnOrderGroup on Action Item:"+ai.getKey());
			ai.setMetaColumnOrderGroup(mcog);
		}

	}
	/**
	 * @return String
	 */
	private String getParentToStrings() {
		// The default cap is 50 characters on the joined parent text, counted before the
		// parentheses and ellipsis are added.
		return getParentToStrings(50);
	}
	/**
	 * Creates a parent string "(1 & 2)" concatenation of the parent group's EntityItems toString().
	 * The joined text is truncated to _i characters.
	 *
	 * @return java.lang.String
	 * @param _i int
	 */
	private String getParentToStrings(int _i) {
		StringBuffer sbParent= new StringBuffer();
		// This is returned when there is no parent group or it has no items, so callers always get
		// a parenthesised string.
		String sParentTooltip=  "()";
		EntityGroup eg = getParentEntityGroup();
		
		if (eg != null && eg.getEntityItemCount() != 0) {
			for(int iep=0; iep<eg.getEntityItemCount(); iep++) {
				if(iep>0)
					sbParent.append(" & ");
				sbParent.append(eg.getEntityItem(iep).toString());
			}

			// For example, items "A" and "B" give "(A & B)". With _i of 3 the joined "A & B"
			// becomes "(A &...)".
			sParentTooltip = "("+truncate(sbParent.toString(), _i)+")";
		}
		return sParentTooltip;
	}
	/**
	 * @param _sData String
	 * @param _iMAX int
	 * @return String
	 */
	private String truncate(String _sData, int _iMAX) {
		if (_sData == null)
			return "";
		// A string no longer than the limit comes back unchanged, and a null comes back as the
		// empty string.
		if (_sData.length() <= _iMAX)
			return _sData;
			
		// The result can be up to three characters longer than _iMAX because of the ellipsis, so
		// "abcdef" with 4 gives "abcd...". A negative _iMAX on a non-null string makes substring
		// throw.
		StringBuffer sb = new StringBuffer(_sData.substring(0, _iMAX));
		sb.append("...");
		
		return sb.toString();
	}
	/**
	 * Assists in deallocating the memory associated with this object.<br/>
	 * <p>The child <code>EntityGroup</code>s and the parent <code>EntityGroup</code>
	 * are dereferenced first. Finally, <code>EntityList</code>
	 * local private data is dereferenced.</p>
	 */
	public void dereference() {

		// This walks from the end so that removing a group does not shift the index of groups
		// still to be visited.
		for (int i=getEntityGroupCount()-1; i>=0; i--) {
			EntityGroup eg = getEntityGroup(i);
			eg.dereference();
			removeEntityGroup(eg);
		}

		if(getParentEntityGroup()!=null) {
			getParentEntityGroup().dereference();
			setParentEntityGroup(null);
		}
		// The action list is only unlinked, not dereferenced. It may be the pooled instance that
		// getEntityList attaches to other lists as well.
		setActionList(null);

		if (m_eiTag!=null) {
			m_eiTag.dereference();
			m_eiTag=null;
		}

		if (m_elDefaultEntityItems!=null) {
			m_elDefaultEntityItems.clear();
			m_elDefaultEntityItems = null;
		}

		if (m_aiParent!=null) {
			m_aiParent = null;
		}
		executionDTS = null;

		super.dereference();
	}

	/**
	 * Returns a printable representation of this list; the brief form is just the key.
	 * @param _bBrief boolean
	 * @return String
	 */
	public String dump(boolean _bBrief) {
		StringBuffer sb = new StringBuffer();
		if (_bBrief) {
			// The brief form is only the key. The full form also dumps the profile, parent action
			// item, action list, parent group, default items and every group.
			sb.append(getKey());
		} else {
			sb.append("\nEntityList:" + getKey() + ":" + toString());
			sb.append("\n---------------------------------------------");
			sb.append("\nProfile:" + getProfile().toString());
			sb.append("\n---------------------------------------------");
			sb.append("\nParentActionItem:" + getParentActionItem().dump(_bBrief));
			sb.append("\n---------------------------------------------");
			if (getActionList() == null) {
				sb.append("\nActionList:**null**");
			} else {
				sb.append("\nActionList:" + getActionList().dump(_bBrief));
			}
			EntityGroup egParent = getParentEntityGroup();
			sb.append("\n---------------------------------------------");
			sb.append("\nParentEntityGroup:");
			if (egParent == null) {
				sb.append("\nParentEntityGroup: is null");
			} else {
				sb.append(egParent.dump(_bBrief));
			}
			sb.append("\n---------------------------------------------");
			sb.append("\nDefault Entity Items:");
			for (int i=0; i<getDefaultEntityItemCount(); i++) {
				EntityItem dei = getDefaultEntityItem(i);
				sb.append("\nDEI # " + i + ":" + "\n" + dei.dump(_bBrief));
			}
			sb.append("\n---------------------------------------------");
			sb.append("\nEntityGroups:");
			for (int i=0; i<getEntityGroupCount(); i++) {
				EntityGroup eg = getEntityGroup(i);
				sb.append("\nEG # " + i + ":" + "\n" + eg.dump(_bBrief));
			}
			sb.append("\n---------------------------------------------");
		}
		return sb.toString();
	}

	/**
	 * Method getColumnList.
	 * @return EANList
	 */
	public EANList getColumnList() {
		return getMeta();
	}
	/**
	 * Method getRowList.
	 * @return EANList
	 */
	public EANList getRowList() {
		// Only displayable groups become rows, so a row index need not match the entity group
		// index.
		EANList r = new EANList(10); // rows are the displayable entity groups
		for(int i=0; i<getEntityGroupCount(); i++) {
			EntityGroup eg = getEntityGroup(i);
			if(eg.isDisplayable())
				r.put(eg);
		}

		return r;
	}
	/**
	 * getTable method comment.
	 * @return COM.ibm.eannounce.objects.RowSelectableTable
	 */
	public RowSelectableTable getTable() {

		try {
			// The description label column is put into the meta list each time a table is
			// requested. Any failure while building it is ignored, and the table is still
			// returned.
			MetaLabel ml = new MetaLabel(this, getProfile(),"0", "Description", java.lang.String.class);
			putMeta(ml);
		} catch (Exception x) {

		}
		return new RowSelectableTable(this, getLongDescription());
	}
	/**
	 * getActiveEntityGroupIndex
	 * @return a int
	 */
	public int getActiveEntityGroupIndex() {
		return m_iActiveEntityGroup;
	}
	/**
	 * add EntityItems to the shopping cart
	 * @param _rdi RemoteDatabaseInterface
	 * @param _eia EntityItem[]
	 * @param _bManageInheritance boolean
	 * @exception COM.ibm.opicmpdh.middleware.MiddlewareRequestException
	 * @exception COM.ibm.opicmpdh.middleware.MiddlewareException
	 * @return EntityGroup
	 * @exception COM.ibm.opicmpdh.middleware.MiddlewareShutdownInProgressException
	 * @exception java.rmi.RemoteException
	 */
	public EntityGroup addToCart(RemoteDatabaseInterface _rdi, EntityItem[] _eia, boolean _bManageInheritance)
		throws COM.ibm.opicmpdh.middleware.MiddlewareRequestException,
			COM.ibm.opicmpdh.middleware.MiddlewareException,
			COM.ibm.opicmpdh.middleware.MiddlewareShutdownInProgressException, java.rmi.RemoteException {

		EntityGroup eg = null;
		// Only the list whose key is exactly "Cart" accepts cart operations. The comparison is
		// case sensitive.
		if (!getKey().equals("Cart"))
			throw new COM.ibm.opicmpdh.middleware.MiddlewareRequestException(
					"You are attempting to perform a Cart function on something other than a Cart");

		// The result is the group of the last item that was added without a SQLException. Items
		// that throw are skipped. For an empty array the result is null.
		for (int i=0; i<_eia.length; i++) {
			try {
				eg = addToCart(_rdi, null, _eia[i], _bManageInheritance);
			} catch (java.sql.SQLException x) {
				continue;
			}
		}
		return eg;
	}
	/**
	 * add EntityItems to the shopping cart
	 * @param _db Database
	 * @param _eia EntityItem[]
	 * @param _bManageInheritance boolean
	 * @exception COM.ibm.opicmpdh.middleware.MiddlewareRequestException
	 * @exception COM.ibm.opicmpdh.middleware.MiddlewareException
	 * @return EntityGroup
	 * @exception java.sql.SQLException
	 * @exception COM.ibm.opicmpdh.middleware.MiddlewareShutdownInProgressException
	 */
	public EntityGroup addToCart(Database _db, EntityItem[] _eia, boolean _bManageInheritance)
		throws COM.ibm.opicmpdh.middleware.MiddlewareRequestException,
			COM.ibm.opicmpdh.middleware.MiddlewareException,
			COM.ibm.opicmpdh.middleware.MiddlewareShutdownInProgressException,
			java.sql.SQLException {
		EntityGroup eg = null;
		if (!getKey().equals("Cart"))
			throw new COM.ibm.opicmpdh.middleware.MiddlewareRequestException(
					"You are attempting to perform a Cart function on something other than a Cart");

		for (int i=0; i<_eia.length; i++) {
			try {
				// The remote interface is passed as null, so any new cart group is built from _db.
				eg = addToCart(null, _db, _eia[i], _bManageInheritance);
			} catch (java.rmi.RemoteException x) {
				continue;
			}
		}
		return eg;
	}
	

	/**
	 * Add single entity to the current EntityList's Cart
	 * @param _rdi a RemoteDatabaseInterface, used when _db is null.
	 * @param _db a Database.
	 * @param _item an entity to add to the Cart
	 * @param _manageInheritance specifies whether to take account of inheritance when
	 *                                    adding to cart.
	 * @return the EntityGroup to which the entity belongs
	 * @throws java.rmi.RemoteException if there is a communication failure.
	 * @exception COM.ibm.opicmpdh.middleware.MiddlewareShutdownInProgressException when
	 * the OPICM system is shutting down processing is stopped and this exception is thrown.
	 * @exception java.sql.SQLException SQLException.
	 * @exception COM.ibm.opicmpdh.middleware.MiddlewareRequestException MiddlewareRequestException.
	 * @exception MiddlewareException MiddlewareException.
	 */
	public EntityGroup addToCart(RemoteDatabaseInterface _rdi, Database _db, EntityItem _item,
								 boolean _manageInheritance)
		throws COM.ibm.opicmpdh.middleware.MiddlewareRequestException,
			COM.ibm.opicmpdh.middleware.MiddlewareException,
			COM.ibm.opicmpdh.middleware.MiddlewareShutdownInProgressException,
			java.sql.SQLException, java.rmi.RemoteException {

		EntityGroup eg = null;
		EntityList el = null;

		EntityItem ei = _item;
		// The parent group is read before the Cart check, so an item whose parent is not an
		// EntityGroup fails here first.
		EntityGroup parentEg = (EntityGroup)_item.getParent();

		if (! getKey().equals("Cart"))
			throw new COM.ibm.opicmpdh.middleware.MiddlewareRequestException(
				"You are attempting to perform a Cart function on something other than a Cart");

		// without a parent group there is nothing to add
		if (parentEg == null) {
			D.ebug(4,"12100 - No parent for:"+_item.getKey());
			return null;
		}

		// The nav action that produced the source list can switch off relator handling for this
		// entity type through its no-down-link setting, overriding the caller's flag.
		el = (EntityList)parentEg.getParent();
		if (el != null) {
			EANActionItem nai = el.getParentActionItem();
			if (nai instanceof NavActionItem) {
				if (((NavActionItem)nai).isNoDownLink(ei.getEntityType())) {
					_manageInheritance = false;
				}
			}
		}

		// For a relator or association item, the first downlink decides what is added. If that
		// downlink is itself in a relator or association group, the relator item is added
		// unchanged. If its type equals the group's entity2 type, that downlink is added. When no
		// downlink qualifies, nothing is added and null is returned.
		if (_manageInheritance ) {
			if (parentEg.isRelator() || parentEg.isAssoc()) {
				int j = 0;
				boolean bFound = false;
				String sEntity2 = parentEg.getEntity2Type();
				for (j=0; j<_item.getDownLinkCount(); j++) {
					EntityItem eiDown = (EntityItem)_item.getDownLink(j);
					EntityGroup expParentEg = (EntityGroup)eiDown.getParent();
					if (expParentEg.isRelator() || expParentEg.isAssoc()) {
						// the child is itself a relator, so the relator item is added as is
						ei = _item;
						bFound = true;
						break; // don't search any more
					}
					if (eiDown.getEntityType().equals(sEntity2)) {
						// this is what they are looking for
						ei = eiDown;
						bFound = true;
						break;
					}
				}
				if (!bFound) {

					D.ebug(4,"121001 - Cannot add:"+ei+": to Cart.. it is a relator w/ no matching child");
					return null;
				}
			}
		}

		// The cart keeps one group per entity type, created the first time that type is added.
		// When _db is null the group comes from _rdi, so at least one of the two must be non-null
		// whenever a new type arrives.
		eg = getEntityGroup(ei.getEntityType());

		if (eg == null) {
			if (_db == null) {
				eg = _rdi.getEntityGroup(getProfile(), ei.getEntityType(), "Cart");
			} else {
				eg = new EntityGroup(this, _db, getProfile(), ei.getEntityType(), "Cart");
			}
			putEntityGroup(eg);
		}

		// A new item is built from ei and placed in the cart group. reassign is called on that new
		// item, not on the caller's item.
		EntityItem ei2 = new EntityItem(eg,  null, ei);
		eg.putEntityItem(ei2);
		ei2.reassign(eg);

		return eg;
	}
	/**
	 * Get EntityList from various sources
	 *
	 * @param db a RemoteDatabaseInterface.
	 * @param prof a Profile.
	 * @param nai a NavActionItem.
	 * @param eia[]
	 * @return an EntityList
	 * @exception COM.ibm.opicmpdh.middleware.MiddlewareRequestException when an error occurs with the arguments passed to this
	 * method.
	 * @exception COM.ibm.opicmpdh.middleware.MiddlewareException This can be thrown when the opicm system encounters and
	 * error and cannot continue with the current request.
	 * @exception COM.ibm.opicmpdh.middleware.MiddlewareShutdownInProgressException when the system is shutting down this
	 * exception is thrown and new requests will not be processed.
	 * @exception  java.rmi.RemoteException if there is a communication failure.
	 */
	public static EntityList getEntityList(
		RemoteDatabaseInterface db,
		Profile prof,
		NavActionItem nai,
		EntityItem[] eia)
		throws COM.ibm.opicmpdh.middleware.MiddlewareRequestException, COM.ibm.opicmpdh.middleware.MiddlewareException, COM.ibm.opicmpdh.middleware.MiddlewareShutdownInProgressException, java.rmi.RemoteException
	{
		// action lists are pooled per role, nav action and read language
		ActionList realAl =ObjectPool.getInstance().getActionList(prof.getRoleCode() + nai.getActionItemKey() + prof.getReadLanguage().getNLSID());
		// The pool key is role code, action item key and read language NLS id, joined with no
		// separator. On a miss the list is built with its own action list (last argument true),
		// and that action list is then pooled. On a hit the pooled instance is attached instead,
		// so lists from the same key share one action list object. A SQLException yields null
		// rather than an exception.
		try{
		EntityList el = getEntityList(db, null, prof, nai, eia, realAl == null);
		if (realAl == null) {
			ObjectPool.getInstance().putActionList(el.getActionList());
			D.ebug("Putting Action List:"+el.getActionList());
		}else{
			el.setActionList(realAl);
			D.ebug("Found Action List :"+realAl);
		}
		return el;
		
		}catch(SQLException sqle){
			return null;
		}
	}

	/**
	 * Get EntityList from various sources
	 *
	 * @param db a Database.
	 * @param prof a Profile.
	 * @param nai a NavActionItem.
	 * @param eia[] of EntityItems
	 * @return an EntityList
	 * @exception COM.ibm.opicmpdh.middleware.MiddlewareRequestException when an error occurs with the arguments passed to this
	 * method.
	 * @exception COM.ibm.opicmpdh.middleware.MiddlewareException This can be thrown when the opicm system encounters and
	 * error and cannot continue with the current request.
	 * @exception COM.ibm.opicmpdh.middleware.MiddlewareShutdownInProgressException when the system is shutting down this
	 * exception is thrown and new requests will not be processed.
	 * @exception  java.sql.SQLException if there is a database error.
	 */
			
	public static EntityList getEntityList(Database db, Profile prof, NavActionItem nai, EntityItem[] eia) throws COM.ibm.opicmpdh.middleware.MiddlewareRequestException, COM.ibm.opicmpdh.middleware.MiddlewareException, COM.ibm.opicmpdh.middleware.MiddlewareShutdownInProgressException, java.sql.SQLException {
		try {
			// This variant always asks for its own action list and never reads or fills the pool.
			return getEntityList(null, db, prof, nai, eia, true);
		} catch (java.rmi.RemoteException e) {
			return null;
		}
	}
	
	/**
	 * Get EntityList from various sources
	 *
	 * @param db a RemoteDatabaseInterface.
	 * @param prof a Profile.
	 * @param aei an Extract ActionItem
	 * @param eia an EntityItem[]
	 * @return an EntityList
	 * @exception COM.ibm.opicmpdh.middleware.MiddlewareRequestException when an error occurs with the arguments passed to this
	 * method.
	 * @exception COM.ibm.opicmpdh.middleware.MiddlewareException This can be thrown when the opicm system encounters and
	 * error and cannot continue with the current request.
	 * @exception COM.ibm.opicmpdh.middleware.MiddlewareShutdownInProgressException when the system is shutting down this
	 * exception is thrown and new requests will not be processed.
	 * @exception  java.rmi.RemoteException if there is a communication failure.
	 */
	public static EntityList getEntityList(RemoteDatabaseInterface db, Profile prof, ExtractActionItem aei, EntityItem[] eia)
		throws COM.ibm.opicmpdh.middleware.MiddlewareRequestException, COM.ibm.opicmpdh.middleware.MiddlewareException, COM.ibm.opicmpdh.middleware.MiddlewareShutdownInProgressException, java.rmi.RemoteException
	{
		try {
			// A SQLException cannot pass through the remote signature, so the caller gets null
			// instead.
			return getEntityList(db, null, prof, aei, eia);
		} catch (java.sql.SQLException e) {
			return null;
		}
	}

	/**
	 * Get EntityList from various sources
	 *
	 * @param db a Database.
	 * @param prof a Profile.
	 * @param aei an Extract ActionItem
	 * @param eia an EntityItem[]
	 * @return an EntityList
	 * @exception COM.ibm.opicmpdh.middleware.MiddlewareRequestException when an error occurs with the arguments passed to this
	 * method.
	 * @exception COM.ibm.opicmpdh.middleware.MiddlewareException This can be thrown when the opicm system encounters and
	 * error and cannot continue with the current request.
	 * @exception COM.ibm.opicmpdh.middleware.MiddlewareShutdownInProgressException when the system is shutting down this
	 * exception is thrown and new requests will not be processed.
	 * @exception  java.sql.SQLException if there is a database error.
	 */
	public static EntityList getEntityList(Database db, Profile prof, ExtractActionItem aei, EntityItem[] eia)
		throws COM.ibm.opicmpdh.middleware.MiddlewareRequestException, COM.ibm.opicmpdh.middleware.MiddlewareException, COM.ibm.opicmpdh.middleware.MiddlewareShutdownInProgressException, java.sql.SQLException {
		try {
			// A RemoteException cannot pass through the database signature, so the caller gets
			// null instead.
			return getEntityList(null, db, prof, aei, eia);
		} catch (java.rmi.RemoteException e) {
			return null;
		}
	}

	/**
	 * Get EntityList from various sources
	 *
	 * @param db a Database.
	 * @param prof a Profile.
	 * @param cai a CreateActionItem
	 * @param eia an EntityItem[]
	 * @return an EntityList
	 * @exception COM.ibm.opicmpdh.middleware.MiddlewareRequestException when an error occurs with the arguments passed to this
	 * method.
	 * @exception COM.ibm.opicmpdh.middleware.MiddlewareException This can be thrown when the opicm system encounters and
	 * error and cannot continue with the current request.
	 * @exception COM.ibm.opicmpdh.middleware.MiddlewareShutdownInProgressException when the system is shutting down this
	 * exception is thrown and new requests will not be processed.
	 * @exception java.sql.SQLException If an error occurs while accessing the
	 * datasource.
	 */
	public static EntityList getEntityList(Database db, Profile prof, CreateActionItem cai, EntityItem[] eia)
		throws COM.ibm.opicmpdh.middleware.MiddlewareRequestException, COM.ibm.opicmpdh.middleware.MiddlewareException, COM.ibm.opicmpdh.middleware.MiddlewareShutdownInProgressException, java.sql.SQLException
	{
		// checkDomain sees the caller's items before shiftRight and clip run. Both of those write
		// their results back into eia, so the caller's array is changed in place rather than
		// copied.
		checkDomain(prof, cai, eia);
		// The action item is copied before being sent, so the database call works on the copy
		// rather than the caller's instance.
		return db.getEntityList(prof, new CreateActionItem(cai), clip(shiftRight(eia, cai)));
	}
	/**
	 * Method getEntityList.
	 * @param db RemoteDatabaseInterface
	 * @param prof Profile
	 * @param cai CreateActionItem
	 * @param eia EntityItem[]
	 * @return EntityList
	 * @throws MiddlewareRequestException
	 * @throws MiddlewareException
	 * @throws MiddlewareShutdownInProgressException
	 * @throws java.rmi.RemoteException
	 */
	public static EntityList getEntityList(
		RemoteDatabaseInterface db,
		Profile prof,
		CreateActionItem cai,
		EntityItem[] eia)
		throws MiddlewareRequestException,
			MiddlewareException,
			MiddlewareShutdownInProgressException,
			java.rmi.RemoteException
	{
		checkDomain(prof, cai, eia);
		// As with the Database variant, checkDomain runs first and the caller's eia array is
		// overwritten in place by shiftRight and clip.
		return db.getEntityList(prof, new CreateActionItem(cai), clip(shiftRight(eia, cai)));
	}

	/**
	 * Get EntityList from various sources
	 *
	 * @param db a Database.
	 * @param prof a Profile.
	 * @param eai an EditActionItem
	 * @param eia an EntityItem[]
	 * @return an EntityList
	 * @exception COM.ibm.opicmpdh.middleware.MiddlewareRequestException. When an error occurs with the arguments passed to this
	 * method.
	 * @exception COM.ibm.opicmpdh.middleware.MiddlewareException. This can be thrown when the opicm system encounters and
	 * error and cannot continue with the current request.
	 * @exception  COM.ibm.opicmpdh.middleware.MiddlewareShutdownInProgressException. when the system is shutting down this
	 * exception is thrown and new requests will not be processed.
	 * @exception java.sql.SQLException If an error occurs while accessing the
	 * datasource.
	 */
	public static EntityList getEntityList(Database db, Profile prof, EditActionItem eai, EntityItem[] eia)
		throws COM.ibm.opicmpdh.middleware.MiddlewareRequestException, COM.ibm.opicmpdh.middleware.MiddlewareException, COM.ibm.opicmpdh.middleware.MiddlewareShutdownInProgressException, java.sql.SQLException
	{
		EntityList el = null;
		EntityItem[] myeia=null;
		EANActionItem ai=null;

		T.est(eia != null, "getEntityList(db, EditActionItem). _aei is null");
		T.est(eia.length > 0, "getEntityList(db, EditActionItem). _aei has no entityItems in it");
		// This changes the caller's action item, and it happens before the copy at the
		// EditActionItem constructor below, so the copy sent to the database carries the change.
		// eia[0] alone drives it, whatever the other items are.
		eai.modifyActionItem(eia[0]);/*for dynamic Entity type*/

		D.ebug(3,"hasMetaColumnOrderGroup ("+eai.getKey()+") ??? C "+eai.hasMetaColumnOrderGroup());

		myeia = clip(eai, eia);


		// The copy is made after modifyActionItem and passed on, and the caller keeps its own
		// modified instance.
		ai = new EditActionItem(eai);
		D.ebug(3,"hasMetaColumnOrderGroup ("+eai.getKey()+") ??? D "+eai.hasMetaColumnOrderGroup());
		el = db.getEntityList(prof, (EditActionItem) ai, myeia);

		return el;
	}
	/**
	 * Method getEntityList.
	 * @param db RemoteDatabaseInterface
	 * @param prof Profile
	 * @param eai EditActionItem
	 * @param eia EntityItem[]
	 * @return EntityList
	 * @throws MiddlewareRequestException
	 * @throws MiddlewareException
	 * @throws MiddlewareShutdownInProgressException
	 * @throws java.rmi.RemoteException
	 */
	public static EntityList getEntityList(
		RemoteDatabaseInterface db,
		Profile prof,
		EditActionItem eai,
		EntityItem[] eia)
		throws MiddlewareRequestException,
			MiddlewareException,
			MiddlewareShutdownInProgressException,
			java.rmi.RemoteException
	{
		EntityList el = null;
		EntityItem[] myeia=null;
		EANActionItem ai=null;

		T.est(eia != null, "getEntityList(rdi, EditActionItem). _aei is null");
		T.est(eia.length > 0, "getEntityList(rdi, EditActionItem). _aei has no entityItems in it");
		D.ebug(3,"hasMetaColumnOrderGroup ("+eai.getKey()+") ??? C "+eai.hasMetaColumnOrderGroup());
		// The caller's action item is changed here, before it is copied, so the copy passed to the
		// remote interface reflects eia[0]'s entity type.
		eai.modifyActionItem(eia[0]);/*for dynamic Entity type*/

		myeia = clip(eai, eia);

		ai = new EditActionItem(eai);
		D.ebug(3,"hasMetaColumnOrderGroup ("+eai.getKey()+") ??? D "+eai.hasMetaColumnOrderGroup());

		el = db.getEntityList(prof, (EditActionItem) ai, myeia);

		D.ebug(3,"hasMetaColumnOrderGroup ("+eai.getKey()+") ??? E "+eai.hasMetaColumnOrderGroup());
		return el;
	}
	/**
	 * Get EntityList from various sources
	 *
	 * @param db a Database.
	 * @param prof a Profile.
	 * @param cai a CopyActionItem
	 * @param eia an EntityItem[]
	 * @return an EntityList
	 * @exception COM.ibm.opicmpdh.middleware.MiddlewareRequestException. when an error occurs with the arguments passed to this
	 * method.
	 * @exception COM.ibm.opicmpdh.middleware.MiddlewareException. This can be thrown when the opicm system encounters and
	 * error and cannot continue with the current request.
	 * @exception COM.ibm.opicmpdh.middleware.MiddlewareShutdownInProgressException. when the system is shutting down this
	 * exception is thrown and new requests will not be processed.
	 * @exception java.sql.SQLException. If an error occurs while accessing the
	 * datasource.
	 */
	public static EntityList getEntityList(Database db, Profile prof, CopyActionItem cai, EntityItem[] eia)
		throws COM.ibm.opicmpdh.middleware.MiddlewareRequestException, COM.ibm.opicmpdh.middleware.MiddlewareException, COM.ibm.opicmpdh.middleware.MiddlewareShutdownInProgressException, java.sql.SQLException
	{
		T.est(eia != null, "getEntityList(db, CopyActionItem). _aei is null");
		T.est(eia.length > 0, "getEntityList(db, CopyActionItem). _aei has no entityItems in it");

		checkDomain(prof, cai, eia);

		// checkDomain runs on the caller's items before clip is applied to them.
		return db.getEntityList(prof, new CopyActionItem(cai), clip(cai, eia));
	}
	/**
	 * Method getEntityList.
	 * @param db RemoteDatabaseInterface
	 * @param prof Profile
	 * @param cai CopyActionItem
	 * @param eia EntityItem[]
	 * @return EntityList
	 * @throws MiddlewareRequestException
	 * @throws MiddlewareException
	 * @throws MiddlewareShutdownInProgressException
	 * @throws java.rmi.RemoteException
	 */
	public static EntityList getEntityList(
		RemoteDatabaseInterface db,
		Profile prof,
		CopyActionItem cai,
		EntityItem[] eia)
		throws MiddlewareRequestException,
			MiddlewareException,
			MiddlewareShutdownInProgressException,
			java.rmi.RemoteException
	{
		T.est(eia != null, "getEntityList(rdi, CopyActionItem). _aei is null");
		T.est(eia.length > 0, "getEntityList(rdi, CopyActionItem). _aei has no entityItems in it");

		checkDomain(prof, cai, eia);

		return db.getEntityList(prof, new CopyActionItem(cai), clip(cai, eia));
	}

	/**
	 * Get EntityList from various sources
	 *
	 * @param db a Database.
	 * @param prof a Profile.
	 * @param asai an ABRStatusActionItem
	 * @param eia an EntityItem[]
	 * @return an EntityList
	 * @exception COM.ibm.opicmpdh.middleware.MiddlewareRequestException. when an error occurs with the arguments passed to this
	 * method.
	 * @exception COM.ibm.opicmpdh.middleware.MiddlewareException. This can be thrown when the opicm system encounters and
	 * error and cannot continue with the current request.
	 * @exception COM.ibm.opicmpdh.middleware.MiddlewareShutdownInProgressException. when the system is shutting down this
	 * exception is thrown and new requests will not be processed.
	 * @exception  java.sql.SQLException.
	 */
	public static EntityList getEntityList(Database db, Profile prof, ABRStatusActionItem asai, EntityItem[] eia)
		throws COM.ibm.opicmpdh.middleware.MiddlewareRequestException, COM.ibm.opicmpdh.middleware.MiddlewareException, COM .ibm.opicmpdh.middleware.MiddlewareShutdownInProgressException, java .sql.SQLException
	{
		T.est(eia != null, "getEntityList(db, CopyActionItem). _aei is null");
		T.est(eia.length > 0, "getEntityList(db, CopyActionItem). _aei has no entityItems in it");

		checkDomain(prof, asai, eia);

		// checkDomain runs on the caller's items before clip, and the action item is copied before
		// being sent.
		return db.getEntityList(prof, new ABRStatusActionItem(asai), clip(asai, eia));
	}
	/**
	 * Method getEntityList.
	 * @param db RemoteDatabaseInterface
	 * @param prof Profile
	 * @param asai ABRStatusActionItem
	 * @param eia EntityItem[]
	 * @return EntityList
	 * @throws MiddlewareRequestException
	 * @throws MiddlewareException
	 * @throws MiddlewareShutdownInProgressException
	 * @throws java.rmi.RemoteException
	 */
	public static EntityList getEntityList(
		RemoteDatabaseInterface db,
		Profile prof,
		ABRStatusActionItem asai,
		EntityItem[] eia)
		throws MiddlewareRequestException,
			MiddlewareException,
			MiddlewareShutdownInProgressException,
			java.rmi.RemoteException
	{
		T.est(eia != null, "getEntityList(rdi, CopyActionItem). _aei is null");
		T.est(eia.length > 0, "getEntityList(rdi, CopyActionItem). _aei has no entityItems in it");

		checkDomain(prof, asai, eia);

		return db.getEntityList(prof, new ABRStatusActionItem(asai), clip(asai, eia));
	}

	/**
	 * Get EntityList of search results
	 * @param _rdi a RemoteDatabaseInterface
	 * @param _prof a Profile
	 * @param _sai a SearchActionItem
	 * @return an EntityList
	 * @exception COM.ibm.opicmpdh.middleware.MiddlewareRequestException when an error occurs with the arguments passed to this
	 * method.
	 * @exception COM.ibm.opicmpdh.middleware.MiddlewareException This can be thrown when the opicm system encounters and
	 * error and cannot continue with the current request.
	 * @exception COM.ibm.opicmpdh.middleware.MiddlewareShutdownInProgressException when the system is shutting down this
	 * exception is thrown and new requests will not be processed.
	 * @exception  java.rmi.RemoteException a java.rmi.RemoteException if there is a communication failure.
	 */
	public static EntityList getEntityList(RemoteDatabaseInterface _rdi, Profile _prof, SearchActionItem _sai)
		throws COM.ibm.opicmpdh.middleware.MiddlewareRequestException, COM.ibm.opicmpdh.middleware.MiddlewareException, COM .ibm.opicmpdh.middleware.MiddlewareShutdownInProgressException, RemoteException
	{
		// The search action item is copied before it is sent to the remote interface.
		return _rdi.getEntityList(_prof, new SearchActionItem(_sai));
	}
	/**
	 * shift delivered entities (for CreateActionItems) - standalone items move to their downlinks,
	 * otherwise each item moves to a downlink or uplink matching the link's entity type
	 *
	 */
    private static EntityItem[] shiftRight(EntityItem[] eia, CreateActionItem cai) {

		if (cai.isStandAlone()) {
			for (int z=0; z < eia.length; z++) {
				for (int i = 0; i < eia[z].getDownLinkCount(); i++) {
					eia[z] = (EntityItem) eia[z].getDownLink(i);
				}
			}
		} else {
			// When creating a parent, the link's entity2 type is the one items must be shifted to,
			// instead of entity1.
			String sEntity1Type = cai.getMetaLink().getEntity1Type();
			if (cai.isCreateParent()) {
				sEntity1Type = cai.getMetaLink().getEntity2Type();
			}
			for (int z = 0; z < eia.length; z++) {
				// Items already of the target type are left where they are.
				if (!eia[z].getEntityType().equals(sEntity1Type)) {
					boolean bFound = false;
					for (int i = 0; i < eia[z].getDownLinkCount(); i++) {
						EntityItem eiDown = (EntityItem) eia[z].getDownLink(i);
						if (eiDown.getEntityType().equals(sEntity1Type)) {
							eia[z] = eiDown;
							bFound = true;
							break;
						}
					}
					// also look for a matching uplink
					for (int i = 0; i < eia[z].getUpLinkCount(); i++) {
						EntityItem eiUp = (EntityItem) eia[z].getUpLink(i);
						if (eiUp.getEntityType().equals(sEntity1Type)) {
							eia[z] = eiUp;
							bFound = true;
							break;
						}
					}
					if (!bFound) {
						System.out
							.println(
								"ERR:EntityList.shiftRight(CreateActionItem):Cannot find an entities to match ("
									+ sEntity1Type
									+ ") - "
									+ eia[0].toString()
									+ "->DownLink:"
									+ (eia[0].getDownLink(0) == null ? "NONE" : eia[0].getDownLink(0).getEntityType()));
					}
				}
			}
		}
		// This is the same array that was passed in, now holding the shifted items.
		return eia;
	}

	/**
	 * Replaces each entity in the array with a copy that has no parent group.
	 * Exceptions while copying are printed and the array is returned as far as it got.
	 *
	 * @return an EntityItem []
	 * @param eia an EntityItem []
	 *
	 */
	private static EntityItem[] clip(EntityItem[] eia) {
		// One try wraps the whole loop, so the first failure stops it. Entries before the failing
		// index are already copies, and the rest are still the caller's originals. The same array
		// object is returned in every case.
		try {

			for (int i=0; i<eia.length; i++) {
				eia[i] = new EntityItem(null, eia[i].getProfile(), eia[i]);
			}

		} catch (Exception y) {
		   y.printStackTrace();
		}

		return eia;
	}

	/**
	 * shift delivered entities to downlinks of the extract's target entity type
	 *
	 */
	public static EntityItem[] shiftRight(EntityItem[] _aei, ExtractActionItem _eai) {

		// A null or empty target type leaves the array untouched.
		String sEntity1TypeTmp = _eai.getTargetEntityType();
		if(sEntity1TypeTmp == null)
			return _aei;
		if(sEntity1TypeTmp.equals(""))
			return _aei;
		for(int z=0; z < _aei.length; z++) {
			if(!_aei[z].getEntityType().equals(sEntity1TypeTmp)) {
				boolean bFound = false;
				// The loop does not stop at a match, so when several downlinks have the target
				// type, the last one is kept.
				for(int i=0; i < _aei[z].getDownLinkCount(); i++) {
					EntityItem eiDown = (EntityItem)_aei[z].getDownLink(i);
					if(eiDown.getEntityType().equals(sEntity1TypeTmp)) {
						_aei[z]	= eiDown;
						bFound = true;
					}
				}
				// An item with no matching downlink stays as it was in the array.
				if(!bFound) {
					System.out.println("Error: cannot find home for:"+_aei[0].toString() +"->DownLink:"+(_aei[0].getDownLink(0)==null?"NONE":_aei[0].getDownLink(0).getEntityType()));
				}
			}
		}
		return _aei;
	}

	/**
	 * In entity-only mode an item is kept if it is of the target type, otherwise its first
	 * downlink is used if that is. In the other mode each relator is copied with copies of its
	 * uplink and downlink, and relators missing either link are dropped. Failures are printed and
	 * skipped, so the result can be shorter than the input.
	 */
	private static EntityItem[] clip(EditActionItem _EAI, EntityItem[] _entities) {
		EANList v = null;
		v = new EANList(10);
		EANList ull = new EANList(10);
		EANList dll = new EANList(10);
		EntityGroup ugroup = null;
		EntityGroup dgroup = null;

		for (int e = 0; e < _entities.length; e++) {

			try {

				if (_EAI.isEntityOnly()) {
					if (_EAI.getTargetEntity().equals(_entities[e].getEntityType())) {
						EntityItem ne = new EntityItem(null, _EAI.getProfile(), _entities[e]);
						v.put(ne);
					} else {
						EntityItem downLink = (EntityItem) _entities[e].getDownLink(0);
						if (downLink != null) {
							if (_EAI.getTargetEntity().equals(downLink.getEntityType())) {
								D.ebug(4, "Eclip:editTargetOnly: ** Shift and found");
								EntityItem ne = new EntityItem(null, _EAI.getProfile(), downLink);
								v.put(ne);
							} else {
								D.ebug(4, "Eclip:editTargetOnly: ** Cannot find a thing");
							}
						} else {
							D.ebug(4, "Eclip:editTargetOnly: ** DOWNLINK IS NULL");
						}
					}
				} else {

					EntityItem ne = new EntityItem(null, _EAI.getProfile(), _entities[e]);

					EntityItem ul = (EntityItem) _entities[e].getUpLink(0);
					EntityItem dl = (EntityItem) _entities[e].getDownLink(0);

					if (ul != null && dl != null && ne != null) {
						if (ugroup == null) {
							ugroup = ul.getEntityGroup();
						}
						if (dgroup == null) {
							dgroup = _entities[e].getEntityGroup();
						}

						EntityItem sul = null;
						EntityItem sdl = null;

						// Link copies are shared by key: two relators with the same uplink key get
						// the same sul object rather than two copies.
						if (ull.containsKey(ul.getKey())) {
							sul = (EntityItem) ull.get(ul.getKey());
						} else {
							sul = new EntityItem(null, _EAI.getProfile(), ul);
							ull.put(sul);
						}

						if (dll.containsKey(dl.getKey())) {
							sdl = (EntityItem) dll.get(dl.getKey());
						} else {
							sdl = new EntityItem(null, _EAI.getProfile(), dl);
							dll.put(sdl);
						}

						ne.putUpLink(sul);
						ne.putDownLink(sdl);
						v.put(ne);
					} else {
						D.ebug(4, "***" + "EntityList" + ".getEntityList(EditActionItem): no Relator found");
					}
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}

		EntityItem[] ei = new EntityItem[v.size()];
		v.copyTo(ei);
		v.clear();

		ull.clear();
		dll.clear();

		ull = null;
		dll = null;

		return ei;
	}

	/**
	 * Only the item itself or its first downlink can match the target type; anything else is
	 * dropped.
	 */
	private static EntityItem[] clip(CopyActionItem _EAI, EntityItem[] _entities) {
		EANList v = null;
		v = new EANList(10);

		for (int e = 0; e < _entities.length; e++) {

			try {

				if (_EAI.getTargetEntity().equals(_entities[e].getEntityType())) {
					EntityItem ne = new EntityItem(null, _EAI.getProfile(), _entities[e]);
					v.put(ne);
				} else {
					EntityItem downLink = (EntityItem) _entities[e].getDownLink(0);
					if (downLink != null) {
						if (_EAI.getTargetEntity().equals(downLink.getEntityType())) {
							D.ebug(4, "Eclip:editTargetOnly: ** Shift and found");
							EntityItem ne = new EntityItem(null, _EAI.getProfile(), downLink);
							v.put(ne);
						} else {
							D.ebug(4, "Eclip:editTargetOnly: ** Cannot find a thing");
						}
					} else {
						D.ebug(4, "Eclip:editTargetOnly: ** DOWNLINK IS NULL");
					}
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}

		EntityItem[] ei = new EntityItem[v.size()];
		v.copyTo(ei);
		v.clear();

		return ei;
	}

	/**
	 * Same selection rule as the copy action variant.
	 */
	private static EntityItem[] clip(ABRStatusActionItem _EAI, EntityItem[] _entities) {
		EANList v = null;
		v = new EANList(10);

		for (int e = 0; e < _entities.length; e++) {

			try {

				if (_EAI.getTargetEntity().equals(_entities[e].getEntityType())) {
					EntityItem ne = new EntityItem(null, _EAI.getProfile(), _entities[e]);
					v.put(ne);
				} else {
					EntityItem downLink = (EntityItem) _entities[e].getDownLink(0);
					if (downLink != null) {
						if (_EAI.getTargetEntity().equals(downLink.getEntityType())) {
							D.ebug(4, "Eclip:editTargetOnly: ** Shift and found");
							EntityItem ne = new EntityItem(null, _EAI.getProfile(), downLink);
							v.put(ne);
						} else {
							D.ebug(4, "Eclip:editTargetOnly: ** Cannot find a thing");
						}
					} else {
						D.ebug(4, "Eclip:editTargetOnly: ** DOWNLINK IS NULL");
					}
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}

		EntityItem[] ei = new EntityItem[v.size()];
		v.copyTo(ei);
		v.clear();

		return ei;
	}

	/**
	 * Shift Entity Items for Report
	 *
	 * @return EntityItem[] shifted
	 */
	public static EntityItem[] clipShift(ReportActionItem _item, EntityItem[] _entities) {

		EANList v = null;
		v = new EANList();

		if (_item.getParent() instanceof ActionGroup) {
			ActionGroup ag = (ActionGroup) _item.getParent();
			if (ag != null) {

				String target = ag.getEntityType();				
				for (int i = 0; i < _entities.length; i++) {
					if (!_entities[i].getEntityType().equals(target)) {
						boolean found = false;
						for(int dl = 0; dl<_entities[i].getDownLinkCount(); dl++){
							EntityItem ei = (EntityItem) _entities[i].getDownLink(dl);
							if(ei.getEntityType().equals(target)) {
								try {

									EntityItem ne = new EntityItem(ei);
									v.put(ne);
									// The reset is applied to the copy already stored in v, so the
									// returned item carries it.
									ne.resetAttribute();
									found = true;
									break;
								} catch (Exception ex) {
									ex.printStackTrace();
								}
							}
						}
						if (!found) {
							D.ebug(4, "Error: cannot find home for:" + _entities[i].toString() + "->DownLink:" + (_entities[i].getDownLink(0) == null ? "NONE" : _entities[i].getDownLink(0).getEntityType()));
						}
					} else {
						try {

							EntityItem ne = new EntityItem(_entities[i]);
							v.put(ne);
							ne.resetAttribute();
						} catch (Exception ex) {
							ex.printStackTrace();
						}
					}
				}
			}
		}

		EntityItem[] ei = new EntityItem[v.size()];
		v.copyTo(ei);
		return ei;
	}

	/**
	 * Domain entries that are not of the action group's type are replaced in the caller's array by
	 * their first downlink of that type. Every entry is then rebuilt as a bare item holding only
	 * type and ID, so links and attributes are not passed on. A null domain is allowed here.
	 */
	private static EntityList getEntityList(RemoteDatabaseInterface _rdb, Database _db, Profile _prof, NavActionItem _nai, EntityItem[] _domainEntities, boolean _bGenActionList) throws MiddlewareRequestException,
			MiddlewareException, MiddlewareShutdownInProgressException, RemoteException, SQLException {

		checkDomain(_prof, _nai, _domainEntities);

		// Shift domain entities from the downlink to the data source entity.

		if (_nai.getParent() instanceof ActionGroup) {
			ActionGroup ag = (ActionGroup) _nai.getParent();
			if (ag != null) {

				String target = ag.getEntityType();
				if (_domainEntities != null) {
					for (int i = 0; i < _domainEntities.length; i++) {
						if (!_domainEntities[i].getEntityType().equals(target)) {
							boolean found = false;
							for(int dl = 0; dl<_domainEntities[i].getDownLinkCount(); dl++){
								EntityItem ei = (EntityItem) _domainEntities[i].getDownLink(dl);
								if(ei.getEntityType().equals(target)) {
									_domainEntities[i] = ei;
									found = true;
									break;
								}
							}
							if (!found) {
								D.ebug(4, "Error: cannot find home for:" + _domainEntities[0].getKey() + "->DownLink:" + (_domainEntities[0].getDownLink(0) == null ? "NONE" : _domainEntities[0].getDownLink(0).getEntityType()));
							}
						}
					}
				} else {
					D.ebug("EntityList.getEntityList.NavActionIsHomeEnabledIsTrue");
				}
			}
		}

		if (_domainEntities != null) {
			for (int i = 0; i < _domainEntities.length; i++) {
				_domainEntities[i] = new EntityItem(null, _prof, _domainEntities[i].getEntityType(), _domainEntities[i].getEntityID());
			}
		}

		// The items are set on _nai before it is copied into nai.
		_nai.setEntityItems(_domainEntities);
		NavActionItem nai = new NavActionItem(_nai);
		EntityList el = null;
		// A null _db selects the remote path, so _rdb must then be non-null.
		if (_db == null) {
			el = _rdb.getEntityList(_prof, nai, _domainEntities, _bGenActionList);
		} else {
			el = _db.getEntityList(_prof, nai, _domainEntities, _bGenActionList);
		}
		return el;
	}

	/**
	 * Same shifting and rebuilding as the navigation form, but _re is dereferenced without a null
	 * check and must be non-null.
	 */
	private static EntityList getEntityList(RemoteDatabaseInterface _rdb, Database _db, Profile _prof, ExtractActionItem _eai, EntityItem[] _re) throws MiddlewareRequestException, MiddlewareException,
			MiddlewareShutdownInProgressException, RemoteException, SQLException {

		checkDomain(_prof, _eai, _re);
		if (_eai.getParent() instanceof ActionGroup) {
			ActionGroup ag = (ActionGroup) _eai.getParent();
			if (ag != null) {

				String target = ag.getEntityType();

				for (int i = 0; i < _re.length; i++) {
					if (!_re[i].getEntityType().equals(target)) {
						boolean found = false;
						for(int dl = 0; dl<_re[i].getDownLinkCount(); dl++){
							EntityItem ei = (EntityItem) _re[i].getDownLink(dl);
							if (ei.getEntityType().equals(target)) {
								_re[i] = ei;
								found = true;
								break;
							}
						}
						if (!found) {
							D.ebug(4, "Error: cannot find home for:" + _re[0].getKey() + "->DownLink:" + (_re[0].getDownLink(0) == null ? "NONE" : _re[0].getDownLink(0).getEntityType()));
						}
					}
				}
			}
		}
		for (int i = 0; i < _re.length; i++) {
			_re[i] = new EntityItem(null, _prof, _re[i].getEntityType(), _re[i].getEntityID());
		}

		if (_db == null) {
			return _rdb.getEntityList(_prof, new ExtractActionItem(_eai), _re);
		} else {
			return _db.getEntityList(_prof, new ExtractActionItem(_eai), _re);
		}
	}

	/**
	 * Enforce the Work Group Domain filter on the EntityList that has been loaded from the database.
	 *
	 * @param _db
	 * @param _prof
	 * @exception SQLException
	 * @exception MiddlewareRequestException
	 * @exception MiddlewareException
	 */
	protected void enforceWorkGroupDomain(Database _db, Profile _prof) throws SQLException, MiddlewareRequestException,
			MiddlewareException {
		// ** add default values from GBL7065
		EANList al = new EANList(10);
		EANList lookup = new EANList(10);
		ReturnStatus rs = new ReturnStatus();
		ResultSet rsRaw = null;
		ReturnDataResultSet rdrs = null;
		String enterprise = _prof.getEnterprise();
		int targetWGID = _prof.getWGID();
		String valon = _prof.getValOn();
		String effon = _prof.getEffOn();

		// the parent search action may map the work group domain attribute onto its domain attribute
		SearchActionItem sai = null;
		if (getParentActionItem() instanceof SearchActionItem) {
			sai = (SearchActionItem) getParentActionItem();
		}
		try {
			rsRaw = _db.callGBL7065(rs, enterprise, targetWGID, valon, effon);
			// The raw result set is copied into rdrs before the finally block closes it. If the
			// call throws, commit and freeStatement still run and the exception propagates.
			rdrs = new ReturnDataResultSet(rsRaw);
		} finally {
			if (rsRaw != null) {
				rsRaw.close();
				rsRaw = null;
			}
			_db.commit();
			_db.freeStatement();
			_db.isPending();
		}
		for (int i = 0; i < rdrs.size(); i++) {
			String wgd = rdrs.getColumn(i, 0);
			String wgdf = rdrs.getColumn(i, 1);
			_db.debug(4, "EntityList.enforcedomain.gbl7065:answers:" + wgd + ":" + wgdf);
			// if the wg domain is different from the domain, set it equal
			if (sai != null && wgd.equals(sai.getWGDomainAttrCode()) && !wgd.equals(sai.getDomainAttrCode())) {
				wgd = sai.getDomainAttrCode();
				D.ebug(4, "gbl7065:answers override:" + sai.getWGDomainAttrCode() + " to " + wgd);
			}
			lookup.put(new Implicator(null, getProfile(), wgd + wgdf));
			for (int j = 0; j < getEntityGroupCount(); j++) {
				EntityGroup eg = getEntityGroup(j);
				String etype = eg.getEntityType();
				// The attribute named by the row is cast to a flag attribute, so a non-flag
				// attribute with that code fails here with a ClassCastException.
				EANMetaFlagAttribute mai = (EANMetaFlagAttribute) eg.getMetaAttribute(wgd);
				// al is keyed by entity type plus attribute code, so each group's attribute is
				// processed once even when several rows name it.
				if (mai != null && !al.containsKey(etype + wgd)) {
					Implicator imp = new Implicator(mai, null, etype + wgd);
					al.put(imp);
				}
			}
		}
		for (int i = 0; i < al.size(); i++) {
			Implicator imp = (Implicator) al.getAt(i);
			EANMetaFlagAttribute mai = (EANMetaFlagAttribute) imp.getParent();
			Vector v = new Vector();
			for (int j = 0; j < mai.getMetaFlagCount(); j++) {
				MetaFlag mf = mai.getMetaFlag(j);
				// A flag is kept only if its key equals one of the attribute-plus-flag
				// concatenations put into lookup.
				if (!lookup.containsKey(mf.getKey())) {
					mf.setExpired(true);
				} else {
					// A listed flag that is already expired is logged and left out of the
					// defaults; it is not revived.
					if (mf.isExpired()) {
						D.ebug(0, "ERROR: Attempting to use expired flag " + mf.getFlagCode() + " from " + mai.getAttributeCode());
					} else {
						v.addElement(mf.getFlagCode());
					}
				}
			}
			String codes[] = new String[v.size()];
			v.toArray(codes);
			mai.setWGDefaultValues(codes);
		}
	}

	/**
	 * Same rules as the Database form, but the rows come through the remote GBL7065 call, with no
	 * commit step here.
	 */
	protected void enforceWorkGroupDomain(RemoteDatabaseInterface _rdb, Profile _prof) throws RemoteException, MiddlewareException, MiddlewareRequestException,
			MiddlewareShutdownInProgressException {
		ReturnDataResultSet rdrs = _rdb.remoteGBL7065(_prof.getEnterprise(), _prof.getWGID(), _prof.getValOn(), _prof.getEffOn()).getResultSet(0);
		EANList al = new EANList(10);
		EANList lookup = new EANList(10);
		// the parent search action may map the work group domain attribute onto its domain attribute
		SearchActionItem sai = null;
		if (getParentActionItem() instanceof SearchActionItem) {
			sai = (SearchActionItem) getParentActionItem();
		}

		for (int i = 0; i < rdrs.size(); i++) {
			String wgd = rdrs.getColumn(i, 0);
			String wgdf = rdrs.getColumn(i, 1);
			D.ebug(4, "EntityList.rmi.enforcedomain.gbl7065:answers:" + wgd + ":" + wgdf);
			// if the wg domain is different from the domain, set it equal
			if (sai != null && wgd.equals(sai.getWGDomainAttrCode()) && !wgd.equals(sai.getDomainAttrCode())) {
				wgd = sai.getDomainAttrCode();
				D.ebug(4, "gbl7065:answers override:" + sai.getWGDomainAttrCode() + " to " + wgd);
			}
			// ** Work Group Domain Attribute flag allowed in the workgroup
			lookup.put(new Implicator(null, getProfile(), wgd + wgdf));
			for (int j = 0; j < getEntityGroupCount(); j++) {
				EntityGroup eg = getEntityGroup(j);
				String etype = eg.getEntityType();
				EANMetaFlagAttribute mai = (EANMetaFlagAttribute) eg.getMetaAttribute(wgd);
				if (mai != null && !al.containsKey(etype + wgd)) {
					Implicator imp = new Implicator(mai, null, etype + wgd);
					al.put(imp);
				}
			}
		}
		for (int i = 0; i < al.size(); i++) {
			Implicator imp = (Implicator) al.getAt(i);
			EANMetaFlagAttribute mai = (EANMetaFlagAttribute) imp.getParent();
			Vector v = new Vector();
			for (int j = 0; j < mai.getMetaFlagCount(); j++) {
				MetaFlag mf = mai.getMetaFlag(j);
				// ** This MetaFlag is not in the Work Group Domain
				// ** Attribute, so the Flag is Expired
				if (!lookup.containsKey(mf.getKey())) {
					mf.setExpired(true);
				} else {
					if (mf.isExpired()) {
						D.ebug(0, "ERROR: Attempting to use expired flag " + mf.getFlagCode() + " from " + mai.getAttributeCode());
					} else {
						v.addElement(mf.getFlagCode());
					}
				}
			}
			String codes[] = new String[v.size()];
			v.toArray(codes);
			mai.setWGDefaultValues(codes);
		}

	}

	@Override
	public void commit(Database _db, RemoteDatabaseInterface _rdb) throws EANBusinessRuleException,
			MiddlewareBusinessRuleException, RemoteException, MiddlewareException, MiddlewareRequestException,
			MiddlewareShutdownInProgressException, SQLException {
	}

	/**
	 * EntityList specific method for integrity checks on parent classes. A parent mismatch is logged as a PC Integrity problem and repaired.
	 */
	protected void checkDataIntegrity() {
		// Parents are compared by hash code; a mismatch is logged, the group is reparented to this
		// list, and the group's own check still runs.
		int myHash = hashCode();

		for (int i = 0; i < getEntityGroupCount(); i++) {
			EntityGroup eg = getEntityGroup(i);
			EANFoundation parent = eg.getParent();
			if (myHash != parent.hashCode()) {
				D.ebug(4, "EL PC Integrity problem:" + getKey() + ":" + myHash + " != " + parent.getKey() + ":" + parent.hashCode());

				eg.setParent(this);
			}
			eg.checkDataIntegrity();
		}
	}

	protected void refreshRRR() {
		for (int i = 0; i < getEntityGroupCount(); i++) {
			EntityGroup eg = getEntityGroup(i);

			for (int j = 0; j < eg.getEntityItemCount(); j++) {
				EntityItem ei = eg.getEntityItem(j);
				ei.refreshRestrictions();
				ei.refreshRequired();
				ei.refreshResets();
				ei.refreshClassifications();
			}
		}
	}

	// ***********************************************
	// ** EANTableWrapper Interface
	// ***********************************************
	@Override
	public boolean canEdit() {
		return false;
	}

	@Override
	public boolean canCreate() {
		return false;
	}

	@Override
	public boolean addRow() {
		return false;
	}

	@Override
	public boolean addRow(String _colKey) {
		return false;
	}

	@Override
	public void removeRow(String _rowKey) {
	}

	@Override
	public boolean hasChanges() {
		return false;
	}

	private EANList getCachedEntityGroupList(Database _db, EANActionItem _EAI, int _iNLSID, Hashtable h) {

		String cacheKey = null;
		byte[] buffer = null;
		ByteArrayInputStream bis = null;
		BufferedInputStream bstream = null;
		ObjectInputStream ois = null;
		Blob blobBean = null;
		EANList el = null;
		cacheKey = "EL" + getProfile().getRoleCode() + _EAI.getKey();
		try {

			blobBean = _db.getBlobNow(getProfile(), getKey(), 0, cacheKey, _iNLSID);
			_db.commit();
			_db.freeStatement();
			_db.isPending();
			buffer = blobBean.getBAAttributeValue();
			if (buffer == null || buffer.length == 0) {
				_db.debug(4, "getCachedEntityGroupList:  ** No Cache Object Found for " + cacheKey + " **");
				return null;
			}
			Object answer = null;
			Vector ansv = null;
			try {
				bis = new ByteArrayInputStream(buffer);
				// The stream is buffered at 1,000,000 bytes.
				bstream = new BufferedInputStream(bis, 1000000);
				ois = new ObjectInputStream(bstream);

				answer = ois.readObject();
				if (answer instanceof EANList) {
					el = (EANList) answer;
				} else if (answer instanceof Vector) {
					ansv = (Vector) answer;
				}
			} finally {
				if (ois != null) {
					try {
						ois.close();
					} catch (IOException _ioe) {
						_db.debug(3, "getCachedEntityGroupList: " + cacheKey + " ERROR failure closing ObjectInputStream " + _ioe);
					}
					ois = null;
				}
				if (bstream != null) {
					try {
						bstream.close();
					} catch (IOException _ioe) {
						_db.debug(3, "getCachedEntityGroupList: " + cacheKey + " ERROR failure closing BufferedInputStream " + _ioe);
					}
					bstream = null;
				}
				if (bis != null) {
					try {
						bis.close();
					} catch (IOException _ioe) {
						_db.debug(3, "getCachedEntityGroupList: " + cacheKey + " ERROR failure closing ByteArrayInputStream " + _ioe);
					}
					bis = null;
				}

				answer = null;
			}
			// an older cache holds only the entity group keys
			if (el == null && ansv != null) {
				el = new EANList();
				for (int iCache = 0; iCache < ansv.size(); iCache++) {
					String key = EANUtility.reuseObjects(h, ansv.elementAt(iCache).toString());
					_db.debug(3, "getCachedEntityGroupList: " + cacheKey + " loading " + key);
					EntityGroup eg;
					// A group already in this list is reused; only missing keys build a new
					// EntityGroup, with purpose forced to "Edit" for VE edit actions.
					eg = getEntityGroup(key);
					if (eg == null) {
						String purpose = _EAI.getPurpose();
						if (_EAI.isVEEdit()) {
							purpose = "Edit";
						}
						eg = new EntityGroup(this, _db, null, key, purpose, h);
					}
					el.put(eg);
				}
				ansv.clear();
				ansv = null;
			}
			return el;

		} catch (Exception _ex) {
			_db.debug(0, "getCachedEntityGroupList: " + cacheKey + " ERROR " + _ex.getMessage());
			_ex.printStackTrace();
		} finally {
			// This runs on every exit, including the early empty-buffer return and the exception
			// path.
			_db.freeStatement();
			_db.isPending();
		}
		_db.debug(4, "getCachedEntityGroupList: " + cacheKey + " complete");
		return null;
	}

  // ---- EntityList.12 ----
/*
* This class represents a collection of EntityGroups, a transient view on the database 
* for as specified by the EANActionItem of the workflow.  
*/

    /*  Entity Item that represents this collection. */

    /* User selected action*/

    /**
     * -1 means no extract session has been set.
     */


    /**
     * This list holds no matrix. Reads give null or false, and writes and rollbacks have no
     * effect.
     */
    public Object getMatrixValue(String attributeCode){
        return null;
    }

    public boolean isMatrixEditable(String attributeCode){
        return false;
    }

    public void putMatrixValue(String attributeCode, Object newValue){
        return;
    }

    public void rollbackMatrix(){
        return;
    }

    public void addColumn(EANFoundation property){
        return;
    }

    public EntityList generatePickList(Database db, RemoteDatabaseInterface rdbi, Profile prof, String entityICode)
    {
        return null;
    }

    public boolean removeLink(Database db, RemoteDatabaseInterface rdbi, Profile prof, String vctICode)
        throws EANBusinessRuleException
    {
        return false;
    }

    public EANFoundation[] link(Database db, RemoteDatabaseInterface rdbi, Profile prof, String vctICode, EntityItem[] downLinks, String multFlowID)
        throws EANBusinessRuleException
    {
        return null;
    }

    public EntityList create(Database db, RemoteDatabaseInterface rdbi, Profile prof, String entityICode)
    {
        return null;
    }

    public EntityList edit(Database db, RemoteDatabaseInterface rdbi, Profile prof, String flowItemCode[])
        throws SQLException, MiddlewareException, MiddlewareRequestException,
            MiddlewareShutdownInProgressException, RemoteException
    {
        return null;
    }

    public WhereUsedList getWhereUsedList(Database db, RemoteDatabaseInterface remotedbi, Profile prof, String entityICode)
    {
        return null;
    }

    public Object[] getActionItemsAsArray(Database db, RemoteDatabaseInterface rdi, Profile prof, String entityICode)
            throws SQLException, MiddlewareException, MiddlewareRequestException
    {
        // Only an EditActionItem parent supplies action items. Any other parent, or none, gives
        // null.
        if(m_aiParent instanceof EditActionItem)
            return (((EditActionItem)m_aiParent).getActionItemArray());
        else
            return null;
    }

    public boolean isDynaTable()
    {
        return false;
    }


    // store the entity types of this list's groups as a cache blob
    private void putCachedEntityGroupList(Database db, EANActionItem actionItem, int iNLSID)
    {
        String key = "EL"+getProfile().getRoleCode()+actionItem.getKey();
        ByteArrayOutputStream bos = null;
        ObjectOutputStream objectOut = null;
        boolean commit = false;
        
        try
        {
            DatePackage datePackage =db.getDates();
            bos = new ByteArrayOutputStream();
            objectOut = new ObjectOutputStream(bos);

            EANList entityList = getEntityGroup();
            Vector v = new Vector(entityList.size());
            for (int i=0; i<entityList.size();i++)
            {
                EntityGroup eg = getEntityGroup(i);
                Object obj = eg.getEntityType();
                v.add(obj);
                db.debug(3,"putCachedEntityGroupList: "+key+" caching "+eg.getEntityType());
            }
            // A Vector of the groups' entity types, in group index order, is serialized. A reader
            // of this blob must deserialize a Vector of the same element type.
            objectOut.writeObject(v);
            objectOut.flush();
            objectOut.reset();
            byte[] buf = new byte[bos.size()];
            // toByteArray returns everything written to the stream so far, including the object
            // stream header.
            buf = bos.toByteArray();

            ReturnStatus returnStatus = new ReturnStatus(-1);
            // This call and the statement cleanup after it come before putBlob, so the blob write
            // starts with no statement pending.
            db.callGBL9974(returnStatus,db.getInstanceName(), "pcegl");
            db.freeStatement();
            db.isPending();

            // The blob is keyed by "EL" + role code + action item key, so each role and action
            // pair has its own cache entry. Commit happens only if every step up to here returned
            // without an exception.
            db.putBlob(getProfile(),getKey(),0,key,"CACHE",datePackage.getNow(),datePackage.getForever(),buf,iNLSID);
            commit = true;
        }
        catch (Exception x)
        {
            // Any failure is logged and swallowed. Callers are never told the cache was not
            // written, and the finally block rolls back.
            db.debug(0,"putCachedEntityGroupList: "+key+ " ERROR "+x.getMessage());
        }
        finally
        {
            try
            {
                // Commit or rollback runs before the streams are closed. Exceptions from either
                // are ignored so that closing and statement cleanup still happen.
                if(commit) db.commit();
                else db.rollback();
            }
            catch(Exception ex){}
            if (objectOut != null)
            {
                try
                {
                    objectOut.close();
                }
                catch (IOException e)
                {
                    db.debug(3,"putCachedEntityGroupList: "+key+" ERROR failure closing ObjectOutputStream "+e);
                }
                objectOut = null;
            }
            if (bos != null)
            {
                try
                {
                    bos.close();
                }
                catch (IOException e)
                {
                    db.debug(3,"putCachedEntityGroupList: "+key+" ERROR failure closing ByteArrayOutputStream "+e);
                }
                bos = null;
            }
			db.freeStatement();
			db.isPending();

        }
        return;
    }

    public void putCartEntityGroup(EntityGroup grp){
        putEntityGroup(grp);
    }

    // determine if the given cart is the same entities as the cart for this navigate 
    public boolean equivalent(EntityItem[] tempEntityItems, EANActionItem actionItem){

        boolean bEquivalent = false;
        EANActionItem parentActionItem = null;
        EntityGroup eg = null;


        // check for those situations where the second cart is invalid
        if (tempEntityItems == null) { return false; }
        if (tempEntityItems.length <= 0) { return false; }
        if (actionItem == null) { return false; }

        // check for those situations where the first cart is invalid
        parentActionItem = getParentActionItem();
        if (parentActionItem == null) { return false; }

        // got to determine if the same action item
        if (actionItem.getActionItemKey().equals(parentActionItem.getActionItemKey()) ==false)
            return false;


        if ((actionItem instanceof EditActionItem) == true) {
            // fall back to the first downlink's type when the item's own type is not in this list
            boolean bUsingDownLink=false;
            // The group is chosen from the first cart item only. If its type is absent, the first
            // item's first downlink decides the group, and every item is then matched by its own
            // first downlink.
            eg = getEntityGroup(tempEntityItems[0].getEntityType());
            if(eg==null){
                if(tempEntityItems[0].getDownLink(0)==null){
                    return false;
                }
                eg = getEntityGroup(((EntityItem)tempEntityItems[0].getDownLink(0)).getEntityType());
                bUsingDownLink=true;
                if(eg==null){
                    return false;
                }
            }

            for (int i=0; i<tempEntityItems.length;i++) {
                EntityItem tmp = tempEntityItems[i];
                EntityItem nei = null;

                if ( bUsingDownLink == true ) {
                    nei = eg.getEntityItem(tmp.getDownLink(0).getKey());
                } else {
                    nei = eg.getEntityItem(tmp.getKey());
                }
                // Every cart item must be found in the single group chosen from the first item.
                // One miss makes the carts non-equivalent. Action items other than EditActionItem
                // never reach here and always give false.
                if ( nei == null ) { return false; }
            }

            bEquivalent = true;
        }

        return bEquivalent;
    }


    // determine if the given cart is a subset of the original navigate cart 
    public boolean subset(EntityItem[] tempEntityItems, EANActionItem actionItem){

        boolean bSubset = false;
        EANActionItem parentActionItem = null;
        EntityGroup eg = null;


        // check for those situations where the second cart is invalid
        if (tempEntityItems == null) { return false; }
        if (tempEntityItems.length <= 0) { return false; }
        if (actionItem == null) { return false; }

        // check for those situations where the first cart is invalid
        parentActionItem = getParentActionItem();
        if (parentActionItem == null) { return false; }

        // got to determine if the same action item
        if (actionItem.getActionItemKey().equals(parentActionItem.getActionItemKey()) ==false)
            return false;


        if ((actionItem instanceof EditActionItem) == true) {
            // fall back to the first downlink's type when the item's own type is not in this list
            boolean bUsingDownLink=false;
            eg = getEntityGroup(tempEntityItems[0].getEntityType());
            if(eg==null){
                if(tempEntityItems[0].getDownLink(0)==null){
                    return false;
                }
                eg = getEntityGroup(((EntityItem)tempEntityItems[0].getDownLink(0)).getEntityType());
                bUsingDownLink=true;
                if(eg==null){
                    return false;
                }
            }

            for (int i=0; i<tempEntityItems.length;i++) {
                EntityItem tmp = tempEntityItems[i];
                EntityItem nei = null;

                if ( bUsingDownLink == true ) {
                    nei = eg.getEntityItem(tmp.getDownLink(0).getKey());
                } else {
                    nei = eg.getEntityItem(tmp.getKey());
                }
                // This returns true as soon as one cart item is found in the list. If none is
                // found, it falls through to false. Action items other than EditActionItem always
                // give false.
                if ( nei != null ) { return true; }
            }
        }

        return bSubset;

    }


    public void setTagInfo(Database db, Profile prof)  throws SQLException, MiddlewareException, MiddlewareRequestException {

        ReturnStatus returnStatus = new ReturnStatus();
        ResultSet rs = null;
        String strEnterprise=prof.getEnterprise();
        int iSessionID=prof.getSessionID();
        int opwgGID=prof.getOPWGID();
        ReturnDataResultSet rdrs;
        try
        {
            rs = db.callGBL7546(returnStatus, strEnterprise,iSessionID,opwgGID);
            rdrs = new ReturnDataResultSet(rs);
            rs.close();
            rs = null;
        }
        finally
        { 
            if(rs != null){
                rs.close();
                rs = null;
            }
            // The commit and statement cleanup run even when the call fails, and the exception
            // still propagates.
            db.commit();
            db.freeStatement();
            db.isPending();
        }

        EntityGroup entGroup = null;
        EntityItem entItem = null;

        // the last row returned becomes the tag item
        for (int i=0;i<rdrs.size();i++)
        {
            String strEntityType = rdrs.getColumn(i,0);
            int iEntityID = rdrs.getColumnInt(i,1);

            // Every row gets its own new Navigate group, even when rows share an entity type.
            entGroup =
                new EntityGroup(this, db, prof, strEntityType,"Navigate");

            entItem = new EntityItem(entGroup, prof, db, strEntityType, iEntityID);

            db.debug(4,"gbl7546:answer:"+strEntityType+":"+iEntityID);
            db.debug(4,"EntityList:getTagInfo:"+entItem.toString());

            entGroup.putEntityItem(entItem);
            // Each row replaces m_eiTag, so the last row returned becomes the tag. An empty result
            // leaves the previous tag, and getTagDisplay then still shows "N/A" if none was ever
            // set.
            m_eiTag = entItem;
        }
    }

    public String getTagDisplay()
    {
        // m_eiTag stays null until setTagInfo finds at least one row.
        if (m_eiTag == null)
        {
            return "N/A"; // not determined
        }
        return m_eiTag.toString();
    }

    protected void setExtractSessionID(int id)
    {
        m_iExtractSessionID = id;

        return;
    }

    public int getExtractSessionID()
    {
        return m_iExtractSessionID;
    }

    public boolean duplicate(String flowID, int totalCount)
    {
        return false;
    }

    public Object linkAndRefresh(Database db, RemoteDatabaseInterface rdbi, Profile prof, LinkActionItem aiChild)
            throws SQLException, MiddlewareException, MiddlewareShutdownInProgressException, EANBusinessRuleException, LockException, WorkflowException, RemoteException
    {
        return null;
    }

    // walk the up and down links of ei, writing one line per visited item
    public static StringBuffer pull(EntityItem ei,  int depth, EntityItem parentEI, Hashtable tree,  int level, String direction ,Hashtable entGrpHt) {

        StringBuffer returnSB = new StringBuffer();

        EntityGroup eg = (EntityGroup)ei.getParent();

        String type =null;
        // A relator is always reported as R, even if it is also an association. Only non-relators
        // can be reported as A.
        if (eg.isRelator()) {
            type="R";
        } else {
            type="E";
            if (eg.isAssoc()) { type="A"; }
        }


        // Each record is depth:level:type:entityType:entityID:parentType:parentID:direction.
        // genEntityTree splits on ':' and expects exactly these eight fields in this order.
        returnSB.append("\n"+depth+":"+level+":"+type+":"+
                ei.getEntityType()+":"+ei.getEntityID()+
                ":"+parentEI.getEntityType()+":"+parentEI.getEntityID()+":"+direction);
        // The visited key joins the item key and depth as a string, so an item can be expanded
        // once per depth. A repeat visit still writes its line above but does not recurse.
        if(!tree.containsKey(ei.getKey()+depth)) {  
            tree.put(ei.getKey()+depth,"hi");

            // Links at the next depth are walked before links at the same depth. Both skip the
            // item we came from, so the walk never steps straight back along the edge it arrived
            // by.
            if(ei.getLevel(depth+1)) {
                for (int j=0;j<ei.getUpLinkCount();j++) {
                    EntityItem par = (EntityItem)ei.getUpLink(j);
                    // depth+1 is added as numbers before the type is appended, so at depth 1 a
                    // parent of type FOO is looked up as "2FOOU", not "11FOOU". entGrpHt must use
                    // that same depth-plus-type-plus-direction key form.
                    if(par.getLevel(depth+1) && (entGrpHt.containsKey(depth+1+par.getEntityType()+"U")) &&
                            !par.getKey().equals(parentEI.getKey())) {
                        StringBuffer invoker = pull(par, depth+1, ei, tree, level+1,"U",entGrpHt);
                        returnSB.append(invoker.toString());
                    }
                }		
                for (int j=0;j<ei.getDownLinkCount();j++) {
                    EntityItem chld = (EntityItem)ei.getDownLink(j);
                    if(chld.getLevel(depth+1)  && (entGrpHt.containsKey(depth+1+chld.getEntityType()+"D")) &&
                            !chld.getKey().equals(parentEI.getKey())) {
                        StringBuffer invoker = pull(chld, depth+1, ei, tree,level+1,"D",entGrpHt);
                        returnSB.append(invoker.toString());
                    }
                }
            }

            for (int j=0;j<ei.getUpLinkCount();j++) {
                EntityItem par = (EntityItem)ei.getUpLink(j);
                if(par.getLevel(depth)  && (entGrpHt.containsKey(depth+par.getEntityType()+"U")) &&
                        !par.getKey().equals(parentEI.getKey())) {
                    StringBuffer invoker =  pull(par, depth, ei, tree,level+1, "U",entGrpHt);
                    returnSB.append(invoker.toString());
                }
            }		
            for (int j=0;j<ei.getDownLinkCount();j++) {
                EntityItem chld = (EntityItem)ei.getDownLink(j);
                if(chld.getLevel(depth)  && (entGrpHt.containsKey(depth+chld.getEntityType()+"D"))&&
                        !chld.getKey().equals(parentEI.getKey())){
                    StringBuffer invoker = pull(chld, depth, ei, tree, level+1, "D",entGrpHt);
                    returnSB.append(invoker.toString());
                }
            }


        }
        return returnSB;
    }

    // format the lines produced by pull as an indented tree
    public static StringBuffer  genEntityTree(StringBuffer tagSB) {
        StringBuffer retSB = new StringBuffer();
        StringTokenizer tk = new StringTokenizer(tagSB.toString(),"\n");
        while(tk.hasMoreTokens()) {
            StringTokenizer dtk = new StringTokenizer(tk.nextToken(),":");
            if(dtk.hasMoreTokens()) {
                // Every record must carry all eight fields, with numeric depth, level and IDs. A
                // short record or a type containing ':' throws here. Blank lines from the leading
                // "\n" are skipped because StringTokenizer returns no empty tokens.
                int depth = Integer.parseInt(dtk.nextToken());
                int level = Integer.parseInt(dtk.nextToken());
                String type = dtk.nextToken();
                String itemtyp = dtk.nextToken();
                int itemid = Integer.parseInt(dtk.nextToken());
                String parItemtyp = dtk.nextToken();
                int parItemid = Integer.parseInt(dtk.nextToken());
                String dir = dtk.nextToken();
                retSB.append("\n"+depth+":");
                // The indent is depth+1 dashes, so depth 0 gives "-" and depth 2 gives "---".
                for(int i =0;i<=depth;i++) {retSB.append("-");}
                retSB.append("("+itemtyp+":"+itemid+") <-- ("+parItemtyp+":"+parItemid+")\t"+type+":"+level+":"+dir);	
            }
        }
        return retSB;
    }



    private void popABRStatusAttributeValues(Database db, String enterprise, int sessionID, int nlsID, String valOn, String effOn)  throws SQLException, MiddlewareException {


        ReturnStatus returnStatus = new ReturnStatus();
        ResultSet rs = null;
        TextAttribute ta = null;
        EANMetaAttribute ma =null; 	
        EntityItem entityItem = null;
        EntityGroup entityGroup = null;

        SingleFlagAttribute sfa = null;
        StatusAttribute sta = null ;	
        TaskAttribute task=null;
        MultiFlagAttribute mfa =null ;	

        try
        {
            rs = db.callGBL7009(returnStatus, enterprise,sessionID,nlsID,valOn,effOn);

            while (rs.next()) {
                String entityType = rs.getString(1).trim();
                int entityID = rs.getInt(2);
                String attributeCode= rs.getString(3).trim();
                int valueNumber= rs.getInt(4);
                String value   = rs.getString(5).trim();

                db.debug(4,"gbl7009:answers:"+entityType+":"+entityID+":"+attributeCode+":"+valueNumber+":"+value);

                // Rows for entity types not in this list are skipped without logging. Missing
                // items and missing meta attributes are logged at level 0 and skipped.
                entityGroup = this.getEntityGroup(entityType);
                if(entityGroup==null) {
                    continue;
                }

                entityItem = entityGroup.getEntityItem(entityType,entityID);
                if (entityItem == null) {
                    db.debug(0,"** ABR Attribute Information for a non Existiant Entity Item:"+entityType+":"+entityID+":");
                    continue;
                }

                ma = entityGroup.getMetaAttribute(attributeCode); 	//ensure remote attribute is indeed in the list
                if (ma == null) {
                    db.debug(0,"** ABR Attribute Information for a non existient MetaAttribute:"+attributeCode + ":");
                    continue;
                }

                // An attribute that is absent is created from its meta type. Only the status
                // attribute is given the profile. An existing attribute is cast to the class that
                // matches its meta type.
                EANAttribute a = entityItem.getAttribute(attributeCode);
                if ( a == null ) {
                    if(ma instanceof MetaTextAttribute) {  	
                        ta =  new TextAttribute(entityItem,null, (MetaTextAttribute)ma);
                        entityItem.putAttribute(ta);
                    }
                    else if(ma instanceof MetaSingleFlagAttribute) {
                        sfa =  new SingleFlagAttribute(entityItem,null, (MetaSingleFlagAttribute)ma);
                        entityItem.putAttribute(sfa);
                    }
                    else if(ma instanceof MetaStatusAttribute) {
                        sta =  new StatusAttribute(entityItem,this.getProfile(), (MetaStatusAttribute)ma);
                        entityItem.putAttribute(sta);
                    }
                    else if(ma instanceof MetaMultiFlagAttribute) {
                        mfa =  new MultiFlagAttribute(entityItem,null, (MetaMultiFlagAttribute)ma);
                        entityItem.putAttribute(mfa);
                    }
                    else if(ma instanceof MetaTaskAttribute) {
                        task =  new TaskAttribute(entityItem,null, (MetaTaskAttribute)ma);
                        entityItem.putAttribute(task);
                    }
                }
                else {
                    if(ma instanceof MetaTextAttribute)
                        ta = (TextAttribute)a;
                    else if(ma instanceof MetaSingleFlagAttribute)
                        sfa = (SingleFlagAttribute)a;	
                    else if(ma instanceof MetaStatusAttribute)
                        sta = (StatusAttribute)a;
                    else if(ma instanceof MetaTaskAttribute)
                        task = (TaskAttribute)a;
                    else if(ma instanceof MetaMultiFlagAttribute)
                        mfa = (MultiFlagAttribute)a;
                }

                if(ma instanceof MetaTextAttribute) {  		

                    // Text values are stored by value number. Flag-type attributes receive only
                    // the value string.
                    ta.putPDHData(valueNumber,value);

                }
                else if (ma instanceof MetaTaskAttribute) {
                    task.putPDHFlag(value);
                }
                else if (ma instanceof MetaSingleFlagAttribute) {
                    sfa.putPDHFlag(value);
                }
                else if (ma instanceof MetaStatusAttribute){
                    sta.putPDHFlag(value);
                }
                else if (ma instanceof MetaMultiFlagAttribute) {
                    mfa.putPDHFlag(value);
                }	
                else { db.debug(0,"WARN:EntityList.popABRStatusAttributeValues(). **Unknown Meta Type **"+entityType+":"+entityID+":"+attributeCode+":"+valueNumber+":"+value); }

            }
        }
        finally
        {
            if(rs != null){
                rs.close();
                rs = null;
            }
            // The commit happens in finally, so work done so far is committed even if reading the
            // rows fails.
            db.commit();
            db.freeStatement();
            db.isPending();
        }

        // add derived attribute for EntityID, if one exists on the entity group
        for (int i = 0; i<getEntityGroupCount(); i++)
        {
            entityGroup = getEntityGroup(i);
            //go thru entity items
            for(int j = 0; j<entityGroup.getEntityItemCount(); j++)
            {
                entityItem = entityGroup.getEntityItem(j);
                for (int m = 0; m<entityGroup.getMetaAttributeCount(); m++)
                {
                    ma = entityGroup.getMetaAttribute(m);
                    // DERIVED_EID is filled for every item of every group, not only items named in
                    // the rows above. A new text attribute is built each time, so this meta
                    // attribute must be a MetaTextAttribute or the cast throws.
                    if (ma.isDerived())
                    {
                        if (ma.getAttributeCode().equals("DERIVED_EID"))
                        {
                            try
                            {
                                TextAttribute da =  new TextAttribute(entityItem,null, (MetaTextAttribute)ma);
                                entityItem.putAttribute(da);
                                da.put(":EID");
                            }
                            catch (EANBusinessRuleException ex)
                            {
                                // A business rule failure on one item is logged and the loop
                                // continues with the remaining items.
                                db.debug(0,"WARN:EntityList.popNavAttributeValues():on put(:EID):"+ex.getMessage());
                            }
                        }
                    }
                }
            }
        }
    }

    public boolean isParentDisplayable()
    {
        return m_bParentDisplayable;
    }

    // Take a EANAttribute and value,  and truncate the value if too long.
    private String checkMaxLength(EANAttribute attr, String newValue)
    {
        // Parse the value:
        // - check for > max len defined
        EANMetaAttribute ma = attr.getMetaAttribute();
        if (newValue != null)
        {
            int iMaxLen = ma.getMaxLen();
            int iLen = newValue.length();
            // A max length of 0 means no limit. For example, a max of 5 turns "ABCDEFG" into
            // "ABCDE". Null is returned unchanged.
            if (iMaxLen != 0 && iLen != 0 && iLen > iMaxLen)
            {
                // string too long, truncate it
                newValue = newValue.substring(0, iMaxLen);
            }
        }
        return newValue;
    }

    // keep only the letters and spaces of the given name
    private String removeNonAlpha(String name)
    {
        String sAlpha = "";
        char cTemp;
        if (name != null)
        {
            for (int i = 0; i < name.length(); i++)
            {
                // Take each char in from the input and keep it if it is
                // a letter or a space
                cTemp = name.charAt(i);
                // isSpaceChar accepts Unicode space, line and paragraph separators but not tab or
                // newline. So "A-1 b" becomes "A b", and null gives "".
                if (Character.isLetter(cTemp) || Character.isSpaceChar(cTemp))
                {
                    sAlpha += cTemp;
                }
            }
        }
        return sAlpha;
    }	

  // ---- EntityList.13 ----
/*
 * The EntityList holds the top level entity rows returned from the middleware.
 */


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
    private void mapRelations(Database db, Profile prof, int sessionId, Hashtable reusable) {
        ReturnStatus returnStatus = new ReturnStatus();
        ResultSet rs = null;
        try {
            rs = db.callGBL2222(returnStatus, sessionId, prof.getEnterprise(),
                    prof.getValOn(), prof.getEffOn());
            // Each row carries parent type and id, relator type and id, child type and id in
            // columns 2 to 7.
            while (rs != null && rs.next()) {
                String parentType1 = rs.getString(2).trim();
                // reuseObjects lets repeated type codes share one String from reusable.
                parentType1 = EANUtility.reuseObjects(reusable, parentType1);
                int parentId = rs.getInt(3);
                String relType = rs.getString(4).trim();
                relType = EANUtility.reuseObjects(reusable, relType);
                int relId = rs.getInt(5);
                String childType = rs.getString(6).trim();
                childType = EANUtility.reuseObjects(reusable, childType);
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
     * @param ent
     *            to check the domain matching on
     * @return 2=YesflagAttribute exists and matches, 0=no attribute, 1=mismtach
     */
    private static int checkDomain(Profile prof, EANActionItem aitem, EntityItem ent, DomainException de) {
        String msg;
        Profile prof2 = prof;
        if (prof2 == null) {
            prof2 = ent.getProfile();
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
        EANFlagAttribute fatt = (EANFlagAttribute) ent.
        		getAttribute("PDHDOMAIN");
        // When the attribute is absent, defaults are refreshed and committed locally, then the
        // attribute is read again. It may still be null, which yields 0.
        if (fatt == null) { /* createLocal */
            ent.refreshDefaults(); /* commit set of attributes */
            ent.commitLocal(); /* persists the defaults fatt */
            fatt = (EANFlagAttribute) ent.getAttribute("PDHDOMAIN");
        }

        D.ebug(4,
        		"EntityList.checkDomain checking profile: '"
                + prof2.dumpPDHDomain(true) + "' fatt: '" + fatt
                + "' action: '" + aitem + "' "
                + (aitem == null ? "" : aitem.getClass().getName()) + " item: "
                + ent.getKey());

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
                                + ent.getKey());
                de.add(ent, msg);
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
     * @param ents
     *            to check the domain matching on
     * @throws DomainException
     */
    public static void checkDomain(Profile prof, EANActionItem aitem, EntityItem[] ents) throws DomainException {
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
        if (ents != null) {
            DomainException de = new DomainException();
            for (int i = 0; i < ents.length; i++) {
                EntityItem ent = ents[i];
                // check the item itself,
                int checkDomainRc = checkDomain(prof, aitem, ent, de);
                if (checkDomainRc == 0) { /* not PDH */
                    EntityGroup eg = ent.getEntityGroup();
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
                            for (int ioffset = 0; ioffset < ent
                                    .getUpLinkCount(); ioffset++) {
                                EntityItem up2 = (EntityItem) ent
                                        .getUpLink(ioffset);
                                if (up2.getEntityType()
                                        .equals(aitem.getRootEntityType())) { // only
                                                                                // uplinks
                                                                                // of
                                                                                // the
                                                                                // root
                                                                                // type
                                    checkDomain(prof, aitem,
                                            up2,
                                            de);
                                }
                            }
                        } else {
                            for (int ioffset = 0; ioffset < ent
                                    .getDownLinkCount(); ioffset++) {
                                EntityItem down2 = (EntityItem) ent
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
        EntityGroup[] dlistGroupArray = new EntityGroup[dlist
                .getEntityGroupCount()];
        int gidx = 0;
        for (int i = 0; i < dlist.getEntityGroupCount(); i++) {
            dlistGroupArray[gidx++] = dlist.getEntityGroup(i);
        }

        for (int i = 0; i < dlistGroupArray.length; i++) {
            EntityGroup deg = dlistGroupArray[i];
            mergeItems(clist, dlist, deg.getEntityType(), uniqueHash);
            dlistGroupArray[i] = null;
        }
        dlistGroupArray = null;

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
