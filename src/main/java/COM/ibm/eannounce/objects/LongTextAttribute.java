/*
 * Ties an entity item's long text value to its long-text meta, passing both unchanged to the text
 * attribute base.
 */
package COM.ibm.eannounce.objects;

import COM.ibm.opicmpdh.middleware.Profile;

/**
 * An EntityItem's long text value.
 */
public class LongTextAttribute extends EANTextAttribute
{
	static final long serialVersionUID = 1L;

	public LongTextAttribute(EntityItem _ei, Profile _prof, MetaLongTextAttribute _meta)
	{
		super(_ei, _prof, _meta);
	}
}
