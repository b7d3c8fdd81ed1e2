/*
 * Adds no state or behaviour: parent, profile and key pass straight to EANFoundation, which keeps
 * them.
 */
package COM.ibm.eannounce.objects;

import COM.ibm.opicmpdh.middleware.Profile;

/**
 * Base of the entity objects (EntityItem): a keyed EAN object held by its entity group.
 */
public class EANEntity
	extends EANFoundation
{
	static final long serialVersionUID = 1L;

	public EANEntity(Object _parent, Profile _prof, String _strKey)
	{
		super(_parent, _prof, _strKey);
	}
}
