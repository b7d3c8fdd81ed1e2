package COM.ibm.eannounce.objects;

import COM.ibm.opicmpdh.middleware.D;
import COM.ibm.opicmpdh.middleware.Database;
import COM.ibm.opicmpdh.middleware.MiddlewareException;
import COM.ibm.opicmpdh.middleware.MiddlewareRequestException;
import COM.ibm.opicmpdh.middleware.MiddlewareShutdownInProgressException;
import COM.ibm.opicmpdh.middleware.Profile;
import COM.ibm.opicmpdh.middleware.RemoteDatabaseInterface;
import COM.ibm.opicmpdh.middleware.T;
import java.rmi.RemoteException;
import java.sql.SQLException;

/**
 * A collection of associated EntityGroup items. An <code>EntityList</code> is
 * analogous to a table whose column definition is represented by its meta list
 * and whose rows are represented by its displayable child <code>EntityGroup</code>s.
 */

public class EntityList extends EANMetaEntity implements EANTableWrapper{

	private EntityItem m_eiTag = null;
	private EANActionItem m_aiParent = null;
	/**
	 * This is set to null by dereference, so no method that reads default items may be called
	 * after that.
	 */
	private EANList m_elDefaultEntityItems = new EANList();
	/**
	 * This starts at -1 and is returned unchanged by getActiveEntityGroupIndex until something
	 * sets it.
	 */
	private int m_iActiveEntityGroup = -1;
	private String executionDTS = null;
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
}
