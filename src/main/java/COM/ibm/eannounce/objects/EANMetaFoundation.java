/*
 * Root holding what every EAN object carries: its parent, the session profile and its key. EANList
 * uses the key to store and find the object, and toString returns it.
 */
package COM.ibm.eannounce.objects;

import java.io.Serializable;

import COM.ibm.opicmpdh.middleware.Profile;

/**
 * Root of the EAN objects: holds the parent object, the profile of the session and the key that
 * identifies the object in its parent's lists.
 */
public class EANMetaFoundation
	implements Serializable
{
	static final long serialVersionUID = 1L;

	private Object m_objParent = null;
	private Profile m_prof = null;
	private String m_strKey = null;

	public EANMetaFoundation(Object _parent, Profile _prof, String _strKey)
	{
		m_objParent = _parent;
		m_prof = _prof;
		m_strKey = _strKey;
	}

	public Profile getProfile()
	{
		return m_prof;
	}

	public String getKey()
	{
		return m_strKey;
	}

	/**
	 * The object's parent (an EANList owner such as an EntityList or an EntityGroup), or null.
	 */
	protected Object getParentObject()
	{
		return m_objParent;
	}

	protected void setParentObject(Object _parent)
	{
		m_objParent = _parent;
	}

	protected void setKey(String _strKey)
	{
		// An EANList that already holds the object keeps it under the old key; remove it and put
		// it again after a change.
		m_strKey = _strKey;
	}

	/**
	 * Class name and key; the long form adds the enterprise and OPWGID of the profile.
	 */
	public String dump(boolean _bBrief)
	{
		StringBuffer strb = new StringBuffer(getClass().getName() + ":" + m_strKey);
		if (!_bBrief && m_prof != null)
		{
			// The profile part is skipped when there is no profile, even in the long form.
			strb.append(":" + m_prof.getEnterprise() + ":" + m_prof.getOPWGID());
		}
		return strb.toString();
	}

	public String toString()
	{
		return m_strKey;
	}
}
