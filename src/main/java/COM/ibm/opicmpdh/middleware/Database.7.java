package COM.ibm.opicmpdh.middleware;
import COM.ibm.eannounce.objects.AttributeChangeHistoryGroup;
import COM.ibm.eannounce.objects.DeleteActionItem;
import COM.ibm.eannounce.objects.DescriptionChangeList;
import COM.ibm.eannounce.objects.EANAttribute;
import COM.ibm.eannounce.objects.EANBusinessRuleException;
import COM.ibm.eannounce.objects.EANList;
import COM.ibm.eannounce.objects.EANMetaFoundation;
import COM.ibm.eannounce.objects.EANUtility;
import COM.ibm.eannounce.objects.EntityChangeHistoryGroup;
import COM.ibm.eannounce.objects.EntityGroup;
import COM.ibm.eannounce.objects.EntityItem;
import COM.ibm.eannounce.objects.EntityList;
import COM.ibm.eannounce.objects.GeneralAreaList;
import COM.ibm.eannounce.objects.IntervalGroup;
import COM.ibm.eannounce.objects.LinkActionItem;
import COM.ibm.eannounce.objects.LockActionItem;
import COM.ibm.eannounce.objects.LockGroup;
import COM.ibm.eannounce.objects.LockList;
import COM.ibm.eannounce.objects.MatrixActionItem;
import COM.ibm.eannounce.objects.MatrixList;
import COM.ibm.eannounce.objects.MetaColumnOrderGroup;
import COM.ibm.eannounce.objects.MetaRow;
import COM.ibm.eannounce.objects.NavActionItem;
import COM.ibm.eannounce.objects.PDGActionItem;
import COM.ibm.eannounce.objects.ParentChildList;
import COM.ibm.eannounce.objects.SBRException;
import COM.ibm.eannounce.objects.SPDGActionItem;
import COM.ibm.eannounce.objects.SearchActionItem;
import COM.ibm.eannounce.objects.SearchBinder;
import COM.ibm.eannounce.objects.VELockERList;
import COM.ibm.eannounce.objects.WatchdogActionItem;
import COM.ibm.eannounce.objects.WhereUsedActionItem;
import COM.ibm.eannounce.objects.WhereUsedList;
import COM.ibm.eannounce.objects.WorkflowActionItem;
import COM.ibm.eannounce.objects.WorkflowException;
import COM.ibm.opicmpdh.objects.Entity;
import COM.ibm.opicmpdh.transactions.OPICMList;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Middleware entry point that holds one PDH connection. It either makes database calls itself or
 * passes itself to the object-model lists, groups and action items so they run their work through
 * this connection.
 */
public final class Database {
	private Connection m_conPDHHandle = null;

	/**
	 * Writes workgroup default attributes for each element of _vctTransactions and returns the
	 * keys of the entities written. The enterprise must be non-null, OPWGID must be above 0, and
	 * the vector must be non-null. An empty vector returns an empty list.
	 */
	public OPICMList updateWGDefault(Profile _prof, Vector _vctTransactions) throws java.sql.SQLException,
			MiddlewareBusinessRuleException, MiddlewareException {

		OPICMList _lstTransactionResults = new OPICMList();
		String strFunctionName = "updateWGDefault";
		int iOPWGID = _prof.getOPWGID();
		String strEnterprise = _prof.getEnterprise();
		String strError = setTraceBase(strFunctionName);
		try {
			debug(3, strError + " transaction");
			test(strEnterprise != null, strError + " enterprise is null");
			test((iOPWGID > 0), strError + " OPWGID <= 0");
			test(_vctTransactions != null, strError + " _vctTransactions is null");
			debug(3, strError + " Enterprise: " + strEnterprise);
			debug(3, strError + " OPENID: " + iOPWGID);
			debug(4, strError + " Transactions: " + _vctTransactions);
			// The connection is opened on first use only and reused afterwards.
			if (m_conPDHHandle == null) {
				connect();
			}
			isPending();
			if (_vctTransactions.size() > 0) {
				for (int i = 0; i < _vctTransactions.size(); i++) {
					// Elements that are neither Entity nor ReturnEntityKey are skipped without
					// error and leave no entry in the result list.
					if (_vctTransactions.elementAt(i) instanceof Entity) {
						Entity _et = (Entity) _vctTransactions.elementAt(i);
						// Only entities with negative IDs may be updated here. For an ID of zero
						// or above, the condition below is false, so the check fails with the "
						// Entity ID >=0 " message before any attribute is written.
						if (_et.getEntityID() >= 0) {
							test((_et.getEntityID() < 0), strError + " Entity ID >=0 ");
						}
						updateAttributes(_prof, _et.getEntityType(), _et.getEntityID(), _et.getAttributes());
						// Each Entity produces a new ReturnEntityKey with the flag set to true,
						// while a ReturnEntityKey element is put into the results as it is, so the
						// list holds one key per processed element.
						_lstTransactionResults.put(new ReturnEntityKey(_et.getEntityType(), _et.getEntityID(), true));
					} else {
						if (_vctTransactions.elementAt(i) instanceof ReturnEntityKey) {
							debug(4, strError + "Found a ReturnEntityKey object");
							ReturnEntityKey _res = (ReturnEntityKey) _vctTransactions.elementAt(i);

							// ReturnEntityKey elements follow the same rule: a non-negative ID
							// makes the check below false before updateAttributes runs.
							if (_res.getEntityID() >= 0) {
								test((_res.getEntityID() < 0), strError + " Entity ID >=0 ");

							}
							debug(4, strError + "Calling updateAttributes");
							updateAttributes(_prof, _res.getEntityType(), _res.getEntityID(), _res.m_vctAttributes);
							_lstTransactionResults.put(_res);
						}
					}
				}
			}
		} catch (RuntimeException rex) {
			// Runtime exceptions are logged with their full stack trace and rethrown as
			// MiddlewareException, including a NullPointerException from a null profile date or
			// element. The finally block then runs freeStatement and isPending a second time.
			debug(0, strError + " RuntimeException trapped at: " + strFunctionName + " " + rex);
			StringWriter sw = new StringWriter();
			PrintWriter pw = new PrintWriter(sw);
			rex.printStackTrace(pw);
			String strError1 = sw.toString();
			debug(0, "" + strError1);
			freeStatement();
			isPending();
			throw new MiddlewareException("RuntimeException trapped at: " + strError + rex);
		} catch (MiddlewareBusinessRuleException pbrex) {
			freeStatement();
			isPending();
			throw pbrex;
		} finally {
			freeStatement();
			isPending();
			debug(3, strError + " complete");
		}
		return _lstTransactionResults;

	}

	/**
	 * Resets the workgroup defaults for the listed entities
	 * 
	 * @param _prof
	 *            Profile to be used
	 * @param _vctEntities
	 *            Vector of entities in which to be reset
	 * 
	 */
	public void resetWGDefault(Profile _prof, Vector _vctEntities) throws java.sql.SQLException,
			MiddlewareBusinessRuleException, MiddlewareException {
		// The resets use the profile's enterprise, workgroup and transaction ID. The enterprise
		// must be non-null and OPWGID must be above 0.
		String strFunctionName = "resetWGDefault";
		// A single ReturnStatus is shared by every call in the loop.
		ReturnStatus ret = new ReturnStatus(-1);
		int iOPWGID = _prof.getOPWGID();
		String strEnterprise = _prof.getEnterprise();
		int iTransactionID = _prof.getTranID();
		String strError = setTraceBase(strFunctionName);
		try {
			debug(3, strError + " transaction");
			test(strEnterprise != null, strError + " enterprise is null");
			test((iOPWGID > 0), strError + " OPWGID <= 0");
			test(_vctEntities != null, strError + " _vctTransactions is null");
			debug(3, strError + " Enterprise: " + strEnterprise);
			debug(3, strError + " iOPWGID: " + iOPWGID);
			if (m_conPDHHandle == null) {
				connect();
			}
			isPending();
			DatePackage dbts = getDates();
			// The from and to dates are the same database "now", read once before the loop, so
			// every entity in the batch is reset with identical timestamps.
			String strEffectiveFrom = dbts.getNow();
			String strEffectiveTo = strEffectiveFrom;

			for (int i = 0; i < _vctEntities.size(); i++) {
				if (_vctEntities.elementAt(i) instanceof Entity) {
					Entity _et = (Entity) _vctEntities.elementAt(i);
					// Unlike updateWGDefault, this ID check is unconditional, so only entities
					// with negative IDs are reset.
					test((_et.getEntityID() < 0), strError + " Entity ID >=0 ");

					callGBL2969(ret, strEnterprise, _et.getEntityType(), _et.getEntityID(), iOPWGID, iTransactionID,
							strEffectiveFrom, strEffectiveTo);
					// Each entity is committed on its own, so resets already done stay committed
					// if a later element fails.
					commit();
					freeStatement();
					isPending();
				} else {

					if (_vctEntities.elementAt(i) instanceof ReturnEntityKey) {

						debug(4, strError + "Found a ReturnEntityKey object");
						ReturnEntityKey _res = (ReturnEntityKey) _vctEntities.elementAt(i);

						test((_res.getEntityID() < 0), strError + " Entity ID >=0 ");

						callGBL2969(ret, strEnterprise, _res.getEntityType(), _res.getEntityID(), iOPWGID, iTransactionID,
								strEffectiveFrom, strEffectiveTo);
						commit();
						freeStatement();
						isPending();
					}

				}
			}
		} catch (RuntimeException rex) {
			debug(0, strError + " RuntimeException trapped at: " + strFunctionName + " " + rex);
			StringWriter sw = new StringWriter();
			PrintWriter pw = new PrintWriter(sw);
			rex.printStackTrace(pw);
			String strError1 = sw.toString();
			debug(0, "" + strError1);
			freeStatement();
			isPending();
			throw new MiddlewareException("RuntimeException trapped at: " + strError + rex);
		} catch (MiddlewareBusinessRuleException pbrex) {
			freeStatement();
			isPending();
			throw pbrex;
		} finally {
			freeStatement();
			isPending();
			debug(3, strError + " complete");
		}

	}

	public final LockList getLockList(Profile _prof, boolean _bSerial) throws java.sql.SQLException,
			MiddlewareException {
		// The serial form is built with this Database, while the non-serial form receives only the
		// profile.
		if (_bSerial) {
			return new LockList(this, _prof);
		} else {
			return new LockList(_prof);
		}
	}

	public final LockList getLockListForLockEntity(Profile _prof, EntityItem _eiLockEntity, String _strLockOwner)
			throws SQLException, MiddlewareException {
		return new LockList(this, _prof, _eiLockEntity, _strLockOwner);
	}

	public final LockGroup getLockGroup(Profile _prof, EntityItem _ei, EntityItem _eiLockEntity, String _strLockOwner,
			int _iMode, boolean serial) throws SQLException, MiddlewareException {
		return new LockGroup(this, _prof, _ei, _eiLockEntity, _strLockOwner, _iMode, serial);
	}

	public final LockGroup[] getLockGroups(Profile _prof, EntityItem _ei, EntityItem[] _eiLockEntities,
			String _strLockOwner, int _iMode, boolean serial) throws SQLException, MiddlewareException {
		EANList _lstLockGroups = new EANList();

		// One LockGroup is built per lock entity, each with the same entity, owner, mode and
		// serial flag. An empty array gives an empty result.
		for (int i = 0; i < _eiLockEntities.length; i++) {
			EntityItem _eiLockEntity = _eiLockEntities[i];
			LockGroup _lg = new LockGroup(this, _prof, _ei, _eiLockEntity, _strLockOwner, _iMode, serial);
			_lstLockGroups.put(_lg);
		}
		LockGroup[] _locks = new LockGroup[_lstLockGroups.size()];
		_lstLockGroups.copyTo(_locks);
		return _locks;
	}

	public final void clearLock(Profile _prof, String _strEntityType, int _iEntityID, String _strLockEntityType,
			int _iLockEntityID, String _strLockOwner) throws SQLException, MiddlewareException {
		// Every ID must be above 0 and every string non-null before GBL2036 is called.
		ReturnStatus ret = new ReturnStatus(-1);
		String strFunctionName = "clearLock";
		String strEnterprise = _prof.getEnterprise();
		int iOPWGID = _prof.getOPWGID();
		try {
			debug(3, strFunctionName + " transaction");
			test(strEnterprise != null, " enterprise is null");
			test(_strEntityType != null, " entityType is null");
			test((_iEntityID > 0), " entityID <= 0");
			test(_strLockEntityType != null, " lockEntityType is null");
			test((_iLockEntityID > 0), " lockEntityID <= 0");
			test(_strLockOwner != null, " LockOwner is null");
			test((iOPWGID > 0), " OPWGID <= 0");
			debug(3, " clearLock:Enterprise: " + strEnterprise);
			debug(3, " clearLock:strEntityType: " + _strEntityType);
			debug(3, " clearLock:iEntityID: " + _iEntityID);
			debug(3, " clearLock:strLockEntityType: " + _strLockEntityType);
			debug(3, " clearLock:iLockEntityID: " + _iLockEntityID);
			debug(3, " clearLock:LockOwner: " + _strLockOwner);
			callGBL2036(ret, strEnterprise, _strEntityType, _iEntityID, _strLockEntityType, _iLockEntityID,
					_strLockOwner);
			commit();
			freeStatement();
			isPending();
		} catch (RuntimeException rex) {
			debug(0, "RuntimeException trapped at: " + strFunctionName + " " + rex);
			StringWriter sw = new StringWriter();
			PrintWriter pw = new PrintWriter(sw);
			rex.printStackTrace(pw);
			String strError1 = sw.toString();
			debug(0, "" + strError1);
			throw new MiddlewareException("RuntimeException trapped at: " + strFunctionName + rex);
		} finally {
			// The finally block commits again, so a commit runs after the explicit one above and
			// also on the exception path.
			commit();
			freeStatement();
			isPending();
			debug(3, strFunctionName + " complete");

		}

	}

	public final void clearLocks(Profile _prof, EntityItem[] _lstEntityItems, String _strLockEntityType,
			int _iLockEntityID, String _strLockOwner, int _iInterval) throws SQLException, MiddlewareException {
		// The lock entity, owner, enterprise and OPWGID are checked once up front. The entity type
		// and ID of each item are not checked.
		ReturnStatus ret = new ReturnStatus(-1);
		String strFunctionName = "clearLocks";
		String strEnterprise = _prof.getEnterprise();
		int iOPWGID = _prof.getOPWGID();
		try {
			debug(3, strFunctionName + " transaction");
			test(strEnterprise != null, " enterprise is null");
			test(_strLockEntityType != null, " lockEntityType is null");
			test((_iLockEntityID > 0), " lockEntityID <= 0");
			test(_strLockOwner != null, " LockOwner is null");
			test((iOPWGID > 0), " OPWGID <= 0");
			// An empty array clears nothing but still reaches the commit in finally. A null array
			// or null item throws a NullPointerException, which is caught below and rethrown as
			// MiddlewareException.
			for (int i = 0; i < _lstEntityItems.length; i++) {
				EntityItem _ei = _lstEntityItems[i];
				String _strEntityType = _ei.getEntityType();
				int _iEntityID = _ei.getEntityID();
				// An interval of 3 takes the same GBL2036 call as clearLock. Any other value goes
				// to GBL2038 together with the interval.
				if (_iInterval == 3) {
					callGBL2036(ret, strEnterprise, _strEntityType, _iEntityID, _strLockEntityType, _iLockEntityID,
							_strLockOwner);
				} else {
					callGBL2038(ret, strEnterprise, _strEntityType, _iEntityID, _iInterval, _strLockEntityType,
							_iLockEntityID, _strLockOwner);
				}
				// Each item's clear is committed separately, so items cleared before a failure
				// stay cleared.
				commit();
				freeStatement();
				isPending();
			}
		} catch (RuntimeException rex) {
			debug(0, "RuntimeException trapped at: " + strFunctionName + " " + rex);
			StringWriter sw = new StringWriter();
			PrintWriter pw = new PrintWriter(sw);
			rex.printStackTrace(pw);
			String strError1 = sw.toString();
			debug(0, "" + strError1);
			throw new MiddlewareException("RuntimeException trapped at: " + strFunctionName + rex);
		} finally {
			commit();
			freeStatement();
			isPending();
			debug(3, strFunctionName + " complete");
		}

	}

	public final ParentChildList getParentChildList(Profile _prof, EntityItem _eiParent, EntityItem _eiChild)
			throws SQLException, MiddlewareException {
		return new ParentChildList(this, _prof, _eiParent, _eiChild);
	}

	public final void executeAction(Profile _prof, DeleteActionItem _dai) throws SQLException, MiddlewareException,
			LockException, MiddlewareShutdownInProgressException, EANBusinessRuleException {
		_dai.executeAction(this, _prof);
	}

	public final Object executeAction(Profile _prof, LinkActionItem _lai) throws SQLException, MiddlewareException,
			LockException, MiddlewareShutdownInProgressException, EANBusinessRuleException, WorkflowException {
		return (_lai.executeAction(this, _prof));
	}

	public final Vector executeLink(Profile _prof, LinkActionItem _lai) throws SQLException, MiddlewareException,
			LockException, MiddlewareShutdownInProgressException, EANBusinessRuleException, WorkflowException {
		return (_lai.executeLink(this, _prof));
	}

	public final void executeAction(Profile _prof, WorkflowActionItem _wai) throws SQLException, MiddlewareException,
			WorkflowException, MiddlewareShutdownInProgressException {
		_wai.executeAction(this, _prof);
	}

	public final WatchdogActionItem executeAction(WatchdogActionItem _wai) throws SQLException,
			MiddlewareRequestException, MiddlewareShutdownInProgressException, MiddlewareException, WorkflowException {
		return _wai.executeAction(this);
	}

	public final void executeAction(Profile _prof, LockActionItem _lai) throws SQLException, MiddlewareException,
			MiddlewareShutdownInProgressException {
		_lai.executeAction(this, _prof);
	}

	public final MatrixList executeAction(Profile _prof, MatrixActionItem _mai) throws SQLException,
			MiddlewareException, MiddlewareShutdownInProgressException {
		return _mai.executeAction(this, _prof);
	}

	public final EntityList executeAction(Profile _prof, NavActionItem _nai) throws SQLException, MiddlewareException,
			MiddlewareShutdownInProgressException {
		return _nai.executeAction(this, _prof);
	}

	public final EntityList generatePickList(Profile _prof, MatrixActionItem _mai, String _strPickForEntityType)
			throws SQLException, MiddlewareException, MiddlewareShutdownInProgressException {
		return _mai.getPickList(this, _prof, _strPickForEntityType);
	}

	public final EntityList executeAction(Profile _prof, SearchActionItem _sai) throws SQLException,
			MiddlewareException, MiddlewareShutdownInProgressException {
		return _sai.executeAction(this, _prof);
	}

	public final WhereUsedList executeAction(Profile _prof, WhereUsedActionItem _wui, boolean _bSerial)
			throws SQLException, MiddlewareException, MiddlewareShutdownInProgressException {
		return _wui.executeAction(this, _prof, _bSerial);
	}

	public final EntityList generatePickList(Profile _prof, WhereUsedActionItem _wui, String _strPickForEntityType)
			throws SQLException, MiddlewareException, MiddlewareShutdownInProgressException {
		return _wui.getPickList(this, _prof, _strPickForEntityType);
	}

	public final EntityList createEntity(Profile _prof, WhereUsedActionItem _wui, String _strEntityType)
			throws SQLException, MiddlewareException, MiddlewareShutdownInProgressException {
		return _wui.createEntity(this, _prof, _strEntityType);
	}

	public final void transferQueues(Profile _prof, int _iOldRoleID, String _strOldUserLogin, int _iOldOPWGID,
			int _iNewOPWGID) throws SQLException, MiddlewareException, MiddlewareShutdownInProgressException {
		// There is no RuntimeException handler here, so such exceptions reach the caller
		// unwrapped. The finally block still frees the statement.
		try {
			test(_prof != null, "transferQueues:1: profile is null!");
			test(_strOldUserLogin != null, "transferQueues:2: QueueName is null!");
			ReturnStatus ret = new ReturnStatus(-1);
			int iOPWGID = _prof.getOPWGID();
			// The old role, login and workgroup IDs are passed straight to GBL8005 along with the
			// profile's enterprise and workgroup. Only the profile and login are checked for null.
			callGBL8005(ret, _prof.getEnterprise(), iOPWGID, _iOldRoleID, _strOldUserLogin, _iOldOPWGID, _iNewOPWGID);
			freeStatement();
			isPending();
		} finally {
			freeStatement();
			isPending();
		}
	}

	public final void refreshDGQueue(Profile _prof) throws MiddlewareException, java.sql.SQLException,
			MiddlewareShutdownInProgressException {
		// The profile is checked for null before its enterprise, OPID and workgroup are read for
		// GBL8006.
		String strFunctionName = "refreshDGQueue";
		try {
			debug(3, strFunctionName + " started");
			test(_prof != null, "The _prof you passed is null");
			String strEnterprise = _prof.getEnterprise();
			int iOPWGID = _prof.getOPWGID();
			int iOPID = _prof.getOPID();
			if (m_conPDHHandle == null) {
				connect();
			}
			isPending();
			setAutoCommit(false);

			ReturnStatus ret = new ReturnStatus(-1);
			callGBL8006(ret, strEnterprise, iOPID, iOPWGID);
			freeStatement();
			isPending();
		} catch (RuntimeException rex) {
			debug(0, "RuntimeException trapped at: " + strFunctionName + " " + rex);
			debug(0, " RuntimeException trapped at: " + strFunctionName + " " + rex);
			StringWriter sw = new StringWriter();
			PrintWriter pw = new PrintWriter(sw);
			rex.printStackTrace(pw);
			String strError1 = sw.toString();
			debug(0, "" + strError1);
			freeStatement();
			isPending();
			throw new MiddlewareException("RuntimeException trapped at: " + strFunctionName + rex);
		} finally {
			freeStatement();
			isPending();
			debug(3, strFunctionName + " complete");
		}
	}

	public final void setOutOfCirculation(Profile _prof, String _strEntityType, String _strEntityID,
			String _strAttributeCode, boolean _bNow) throws MiddlewareException, java.sql.SQLException,
			MiddlewareShutdownInProgressException {
		String strFunctionName = "setOutOfCiculation";
		try {
			debug(3, strFunctionName + " started");
			test(_prof != null, "The _prof you passed is null");
			int iOPWGID = _prof.getOPWGID();
			int iTransactionID = _prof.getTranID();
			DatePackage dbts = getDates();
			String strEffectiveFrom = dbts.getNow();
			String strEffectiveTo;
			// With _bNow, effective-to equals effective-from, so the range ends immediately.
			// Otherwise it runs to getForever().
			if (_bNow) {
				strEffectiveTo = dbts.getNow();
			} else {
				strEffectiveTo = dbts.getForever();
			}
			String strEnterprise = _prof.getEnterprise();
			// The parameters are remapped onto the GBL7504 arguments under the fixed role
			// "DynaRule" and attribute "OutOfCirculation". The entity type becomes the OP code,
			// the entity ID string becomes the source, and the passed attribute code becomes the
			// value.
			String strRoleCode = "DynaRule";
			String strOPCode = _strEntityType;
			String strSource = _strEntityID;
			String strAttributeCode = "OutOfCirculation";
			String strAttributeValue = _strAttributeCode;
			if (m_conPDHHandle == null) {
				connect();
			}
			isPending();
			setAutoCommit(false);

			ReturnStatus ret = new ReturnStatus(-1);
			callGBL7504(ret, iOPWGID, strEnterprise, strRoleCode, strOPCode, strSource, strAttributeCode, strAttributeValue,
					iTransactionID, strEffectiveFrom, strEffectiveTo);
			freeStatement();
			isPending();
		} catch (RuntimeException rex) {
			debug(0, "RuntimeException trapped at: " + strFunctionName + " " + rex);
			debug(0, " RuntimeException trapped at: " + strFunctionName + " " + rex);
			StringWriter sw = new StringWriter();
			PrintWriter pw = new PrintWriter(sw);
			rex.printStackTrace(pw);
			String strError1 = sw.toString();
			debug(0, "" + strError1);
			freeStatement();
			isPending();
			throw new MiddlewareException("RuntimeException trapped at: " + strFunctionName + rex);
		} finally {
			freeStatement();
			isPending();
			debug(3, strFunctionName + " complete");
		}
	}

	public final DescriptionChangeList getDescriptionChangeList(Profile _prof, int _iOPWGID, String _strStartDate,
			String _strEndDate) throws java.sql.SQLException, MiddlewareException {
		// Both dates must pass Validate.isoDate before the list is built.
		test(_prof != null, "Profile is null.");
		test(Validate.isoDate(_strStartDate), "Start Date format is invalid ISODATE:" + _strStartDate);
		test(Validate.isoDate(_strEndDate), "End Date format is invalid ISODATE:" + _strEndDate);
		return new DescriptionChangeList(this, _prof, _iOPWGID, _strStartDate, _strEndDate);
	}

	public final String[] getListOfCountriesForAVAIL(Profile _prof, EntityItem _eiPRODSTRUCT)
			throws java.sql.SQLException, MiddlewareException, MiddlewareShutdownInProgressException {
		return EANUtility.getListOfCountriesForAVAIL(this, _prof, _eiPRODSTRUCT);
	}

	public String[] getVELockOwners(Profile _prof, EntityItem _eiEntity) throws java.sql.SQLException,
			MiddlewareException, MiddlewareShutdownInProgressException {
		return EANUtility.getVELockOwners(this, _prof, _eiEntity);
	}

	public String[][] checkVELockOwners(Profile _prof, EntityItem[] _eia) throws java.sql.SQLException,
			MiddlewareException, MiddlewareShutdownInProgressException {
		return EANUtility.checkVELockOwners(this, _prof, _eia);
	}

	public VELockERList getVELockERList(Profile _prof, String _type) throws java.sql.SQLException,
			MiddlewareException, MiddlewareShutdownInProgressException {
		return new VELockERList(this, _prof, _type);
	}

	public GeneralAreaList getGeneralAreaList(Profile _prof) throws java.sql.SQLException, MiddlewareException,
			MiddlewareShutdownInProgressException {
		return new GeneralAreaList(this, _prof);
	}

	public IntervalGroup getIntervalGroup(EANMetaFoundation _emf, Profile _prof, String _strEntityType)
			throws MiddlewareException, java.sql.SQLException {
		return new IntervalGroup(_emf, this, _prof, _strEntityType);
	}

	public IntervalGroup getIntervalGroup(EANMetaFoundation _emf, Profile _prof, String _strEntityType,
			String _strFromDate, String _strToDate) throws MiddlewareException, java.sql.SQLException {
		return new IntervalGroup(_emf, this, _prof, _strEntityType, _strFromDate, _strToDate);
	}

	public EntityChangeHistoryGroup getEntityChangeHistoryGroup(Profile _prof, EntityItem _ei)
			throws MiddlewareException, MiddlewareRequestException, java.sql.SQLException {
		return new EntityChangeHistoryGroup(this, _prof, _ei);
	}

	public AttributeChangeHistoryGroup getAttributeChangeHistoryGroup(Profile _prof, EANAttribute _att)
			throws MiddlewareException, MiddlewareRequestException, java.sql.SQLException {
		return new AttributeChangeHistoryGroup(this, _prof, _att);
	}

	public MetaColumnOrderGroup getMetaColumnOrderGroup(String _strEntityType, Profile _prof) throws SQLException,
			MiddlewareException, MiddlewareRequestException {
		// A new EntityGroup with purpose "Edit" is built for the type, and its column order is
		// returned.
		EntityGroup _eg = new EntityGroup(null, this, _prof, _strEntityType, "Edit");
		MetaColumnOrderGroup _cog = new MetaColumnOrderGroup(this, _eg);
		return _cog;
	}

	public MetaColumnOrderGroup getMetaColumnOrderGroupForMatrix(String _strEntityType, String _strActionItemKey,
			Profile _prof) throws SQLException, MiddlewareException, MiddlewareRequestException {
		MatrixActionItem matai = new MatrixActionItem(null, this, _prof, _strActionItemKey);
		EntityGroup _eg = new EntityGroup(null, this, _prof, _strEntityType, "Edit");
		// A single item of the requested type with ID 0 is set on the matrix action, so the
		// MatrixList and its column order are built for that type.
		EntityItem[] eia = new EntityItem[1];
		eia[0] = new EntityItem(_eg, _prof, _strEntityType, 0);
		matai.setEntityItems(eia);
		MatrixList ml = new MatrixList(this, _prof, matai);
		MetaColumnOrderGroup _cog = new MetaColumnOrderGroup(this, ml);
		return _cog;
	}

	public MetaColumnOrderGroup getMetaColumnOrderGroup(SearchBinder _searchBinder) throws SQLException,
			MiddlewareException, MiddlewareRequestException {
		MetaColumnOrderGroup _cog = new MetaColumnOrderGroup(this, _searchBinder);
		return _cog;
	}

	public void updatePdhMetaRow(MetaRow _row) throws MiddlewareException {
		_row.updatePdh(this);
	}

	public final void executeAction(Profile _prof, PDGActionItem _pai) throws SQLException, MiddlewareException,
			MiddlewareShutdownInProgressException, SBRException {

		// The profile's valOn and effOn are saved here and put back after the action, both on a
		// normal return and when SBRException is thrown. The caller therefore sees its original
		// dates whatever the action set.
		String strValOn = _prof.getValOn();
		String strEffOn = _prof.getEffOn();
		try {
			_pai.executeAction(this, _prof);
			_prof.setValOn(strValOn);
			_prof.setEffOn(strEffOn);
		} catch (SBRException sbrx) {
			_prof.setValOn(strValOn);
			_prof.setEffOn(strEffOn);
			throw sbrx;
		}
		return;
	}

	public final void queuedABR(Profile _prof, PDGActionItem _pai) throws SQLException, MiddlewareException,
			MiddlewareShutdownInProgressException, SBRException {
		_pai.queuedABR(this, _prof);
		return;
	}

	public final void queuedABR(Profile _prof, SPDGActionItem _spai) throws SQLException, MiddlewareException,
			MiddlewareShutdownInProgressException, SBRException {
		_spai.queuedABR(this, _prof);
		return;
	}

	public final byte[] viewMissingData(Profile _prof, PDGActionItem _pai) throws SQLException, MiddlewareException,
			MiddlewareShutdownInProgressException, SBRException {
		byte[] abReturn = null;
		// This uses the same save and restore of valOn and effOn as executeAction for
		// PDGActionItem. The bytes from viewMissing are returned unchanged.
		String strValOn = _prof.getValOn();
		String strEffOn = _prof.getEffOn();
		debug(3, "before view: " + strValOn + ", " + strEffOn);
		try {
			abReturn = _pai.viewMissing(this, _prof);
			_prof.setValOn(strValOn);
			_prof.setEffOn(strEffOn);
		} catch (SBRException sbrx) {
			_prof.setValOn(strValOn);
			_prof.setEffOn(strEffOn);
			throw sbrx;
		}
		return abReturn;
	}

}
