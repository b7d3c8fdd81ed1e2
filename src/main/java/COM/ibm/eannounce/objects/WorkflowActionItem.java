/*
 * Sets one flag attribute to one value on every entity item of an action. executeAction checks the
 * items' domain for the profile and then calls setFlag, which WatchdogActionItem also uses.
 * setFlag validates the ATTRCODE/ATTRVALUE properties and the items, writes each flag with GBL2265
 * and commits once at the end.
 */
package COM.ibm.eannounce.objects;

import java.sql.SQLException;

import COM.ibm.opicmpdh.middleware.Database;
import COM.ibm.opicmpdh.middleware.DatePackage;
import COM.ibm.opicmpdh.middleware.MiddlewareException;
import COM.ibm.opicmpdh.middleware.MiddlewareRequestException;
import COM.ibm.opicmpdh.middleware.MiddlewareShutdownInProgressException;
import COM.ibm.opicmpdh.middleware.Profile;
import COM.ibm.opicmpdh.middleware.ReturnID;
import COM.ibm.opicmpdh.middleware.ReturnStatus;

/**
 * Workflow action item: sets the flag ATTRVALUE of the single flag attribute ATTRCODE on each of
 * its entity items (GBL2265, the single flag write of Database.update).
 */
public class WorkflowActionItem extends EANActionItem {
	static final long serialVersionUID = 1L;

	public WorkflowActionItem(EANMetaFoundation _mf, Database _db, Profile _prof, String _strKey)
			throws SQLException, MiddlewareRequestException, MiddlewareException {
		super(_mf, _db, _prof, _strKey);
	}

	public void executeAction(Database _db, Profile _prof)
			throws SQLException, MiddlewareException, WorkflowException, MiddlewareShutdownInProgressException {
		EntityList.checkDomain(_prof, this, m_aei);
		setFlag(this, _db, _prof);
	}

	/**
	 * Writes the action's ATTRCODE/ATTRVALUE on its entity items, effective from now.
	 */
	static void setFlag(EANActionItem _ai, Database _db, Profile _prof)
			throws SQLException, MiddlewareException, WorkflowException {
		String strAttributeCode = _ai.getProperty("ATTRCODE");
		String strFlagCode = _ai.getProperty("ATTRVALUE");
		// Both properties must be non-empty, and this check runs before any write, so a badly
		// defined action changes nothing.
		if (strAttributeCode.length() == 0 || strFlagCode.length() == 0) {
			throw new WorkflowException(_ai.getKey() + ": no workflow attribute (ATTRCODE/ATTRVALUE) defined");
		}
		if (_ai.m_aei == null || _ai.m_aei.length == 0) {
			throw new WorkflowException(_ai.getKey() + ": no entity items to run the workflow on");
		}
		// One date package serves the whole run, so every item gets the same start (now) and the
		// same end (forever).
		DatePackage dp = _db.getDates();
		for (int i = 0; i < _ai.m_aei.length; i++) {
			_db.callGBL2265(new ReturnStatus(-1), _prof.getOPWGID(), _prof.getEnterprise(), _ai.m_aei[i].getEntityType(),
					new ReturnID(_ai.m_aei[i].getEntityID()), strAttributeCode, strFlagCode, _prof.getTranID(), dp.getNow(),
					dp.getForever(), _prof.getReadLanguage().getNLSID());
			_db.freeStatement();
			_db.isPending();
		}
		// There is a single commit after the loop; an exception thrown during the loop skips it.
		_db.commit();
	}
}
