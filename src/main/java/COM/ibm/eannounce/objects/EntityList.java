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

			EntityGroup instance = parentEG;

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
				if(instance.containsEntityItem(parentLike, entityID1)){
					ie = instance.getEntityItem(parentLike,entityID1);
				}else {
					ie = new EntityItem(instance, null, parentLike, entityID1);
					instance.putEntityItem(ie);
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
				EntityItem up = null; 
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
					} else if (instance.containsEntityItem(entityType1, entityID1)){
						ie1 = instance.getEntityItem(entityType1, entityID1);
					} else{
						ie1 = new EntityItem(ge1,null,entityType1,entityID1);
						ge1.putEntityItem(ie1);
					}
				
					if (ge2.containsEntityItem(entityType2, entityID2)){
						up = ge2.getEntityItem(entityType2, entityID2);
					} else if (instance.containsEntityItem(entityType2,entityID2)){
						up = instance.getEntityItem(entityType2, entityID2);
					} else{
						up = new EntityItem(ge2,null,entityType2,entityID2);
						ge2.putEntityItem(up);
					}
				}

				if (ge3.containsEntityItem(entityType3, entityID3)) {
					ie3 = ge3.getEntityItem(entityType3, entityID3);
				} else if(instance.containsEntityItem(entityType3,entityID3)) {
						ie3 = instance.getEntityItem(entityType3,entityID3);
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
					up.putUpLink(ie1);
					up.putDownLink(ie3);
					ie1.setLevel(iLevel);
					up.setLevel(iLevel);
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
	
}
