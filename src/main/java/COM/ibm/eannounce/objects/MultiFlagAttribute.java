/*
 * A multi-flag value of an entity item, tied to its MetaMultiFlagAttribute and handled entirely by
 * the flag attribute base.
 */
package COM.ibm.eannounce.objects;

import COM.ibm.opicmpdh.middleware.Profile;

/**
 * An EntityItem's multi-flag (several codes) value.
 */
public class MultiFlagAttribute extends EANFlagAttribute
{
	static final long serialVersionUID = 1L;

	public MultiFlagAttribute(EntityItem _ei, Profile _prof, MetaMultiFlagAttribute _meta)
	{
		super(_ei, _prof, _meta);
	}
}
