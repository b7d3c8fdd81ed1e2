/*
 * Adds nothing to EANFlagAttribute. The owning item, profile and task meta definition go straight
 * to it.
 */
package COM.ibm.eannounce.objects;

import COM.ibm.opicmpdh.middleware.Profile;

/**
 * An EntityItem's task (ABR) flag value.
 */
public class TaskAttribute extends EANFlagAttribute
{
	static final long serialVersionUID = 1L;

	public TaskAttribute(EntityItem _ei, Profile _prof, MetaTaskAttribute _meta)
	{
		super(_ei, _prof, _meta);
	}
}
