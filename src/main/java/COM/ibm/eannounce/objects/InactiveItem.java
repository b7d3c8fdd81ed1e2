/*
 * Holds one row of an InactiveGroup. Its fields are package-visible so that
 * InactiveGroup.deactivatedUndo can pass the type and id to GBL2968.
 */
package COM.ibm.eannounce.objects;

import COM.ibm.opicmpdh.middleware.Profile;

/**
 * One deactivated entity of an InactiveGroup: type, id, the OPWGID that deactivated it and when.
 */
public class InactiveItem
	extends EANMetaFoundation
{
	static final long serialVersionUID = 1L;

	String m_strEntityType = null;
	int m_iEntityID = 0;
	int m_iOPWGID = 0;
	String m_strDeactivatedOn = null;

	InactiveItem(InactiveGroup _ig, Profile _prof, String _strEntityType, int _iEntityID, int _iOPWGID,
		String _strDeactivatedOn)
	{
		// The key joins type and id with no separator, e.g. type ABC and id 12 give ABC12.
		super(_ig, _prof, _strEntityType + _iEntityID);
		m_strEntityType = _strEntityType;
		m_iEntityID = _iEntityID;
		m_iOPWGID = _iOPWGID;
		m_strDeactivatedOn = _strDeactivatedOn;
	}

	public String dump(boolean _bBrief)
	{
		return getKey() + (_bBrief ? "" : " deactivated by " + m_iOPWGID + " on " + m_strDeactivatedOn);
	}
}
