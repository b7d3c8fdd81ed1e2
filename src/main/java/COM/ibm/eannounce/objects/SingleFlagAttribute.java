/*
 * Adds nothing to EANFlagAttribute. The owning item, profile and single flag meta definition go to
 * it unchanged.
 */
package COM.ibm.eannounce.objects;

import COM.ibm.opicmpdh.middleware.Profile;

/**
 * An EntityItem's single flag (one code) value.
 */
public class SingleFlagAttribute extends EANFlagAttribute
{
	static final long serialVersionUID = 1L;

	public SingleFlagAttribute(EntityItem _ei, Profile _prof, MetaSingleFlagAttribute _meta)
	{
		super(_ei, _prof, _meta);
	}
}
