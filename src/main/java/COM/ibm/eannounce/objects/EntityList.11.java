package COM.ibm.eannounce.objects;

import COM.ibm.opicmpdh.middleware.D;
import COM.ibm.opicmpdh.middleware.Database;
import COM.ibm.opicmpdh.middleware.MiddlewareBusinessRuleException;
import COM.ibm.opicmpdh.middleware.MiddlewareException;
import COM.ibm.opicmpdh.middleware.MiddlewareRequestException;
import COM.ibm.opicmpdh.middleware.MiddlewareShutdownInProgressException;
import COM.ibm.opicmpdh.middleware.Profile;
import COM.ibm.opicmpdh.middleware.RemoteDatabaseInterface;
import COM.ibm.opicmpdh.middleware.ReturnDataResultSet;
import COM.ibm.opicmpdh.middleware.ReturnStatus;
import COM.ibm.opicmpdh.objects.Blob;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.rmi.RemoteException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Vector;

public class EntityList extends EANMetaEntity implements EANTableWrapper {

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
	private static EntityList getEntityList(RemoteDatabaseInterface _rdb, Database _db, Profile _prof, NavActionItem _nai, EntityItem[] _domainEntities, boolean _xmlreport) throws MiddlewareRequestException,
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
			el = _rdb.getEntityList(_prof, nai, _domainEntities, _xmlreport);
		} else {
			el = _db.getEntityList(_prof, nai, _domainEntities, _xmlreport);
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

	private EANList getCachedEntityGroupList(Database _db, EANActionItem _EAI, int _port, Hashtable h) {

		String cacheKey = null;
		byte[] buffer = null;
		ByteArrayInputStream bis = null;
		BufferedInputStream bstream = null;
		ObjectInputStream ois = null;
		Blob blobBean = null;
		EANList el = null;
		cacheKey = "EL" + getProfile().getRoleCode() + _EAI.getKey();
		try {

			blobBean = _db.getBlobNow(getProfile(), getKey(), 0, cacheKey, _port);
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
}
