/*
 * Adds nothing to EANFlagAttribute. The owning item, profile and status meta definition go
 * straight to it.
 */
package COM.ibm.eannounce.objects;

import COM.ibm.opicmpdh.middleware.Profile;

/**
 * An EntityItem's status (one code) value.
 */
public class StatusAttribute extends EANFlagAttribute
{
	static final long serialVersionUID = 1L;

	public StatusAttribute(EntityItem _ei, Profile _prof, MetaStatusAttribute _meta)
	{
		super(_ei, _prof, _meta);
	}
}
