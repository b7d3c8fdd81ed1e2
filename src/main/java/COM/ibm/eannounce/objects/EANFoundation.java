/*
 * Adds nothing to EANMetaFoundation: it passes parent, profile and key through, and EANEntity and
 * EANMetaEntity build on it.
 */
package COM.ibm.eannounce.objects;

import COM.ibm.opicmpdh.middleware.Profile;

/**
 * Common base of the EAN objects that carry a key (between EANMetaFoundation and EANMetaEntity).
 */
public class EANFoundation
	extends EANMetaFoundation
{
	static final long serialVersionUID = 1L;

	public EANFoundation(Object _parent, Profile _prof, String _strKey)
	{
		super(_parent, _prof, _strKey);
	}
}
