/*
 * Text attribute type of an entity item, built from a MetaTextAttribute; all of its behavior comes
 * from EANTextAttribute.
 */
package COM.ibm.eannounce.objects;

import COM.ibm.opicmpdh.middleware.Profile;

/**
 * An EntityItem's text value.
 */
public class TextAttribute extends EANTextAttribute
{
	static final long serialVersionUID = 1L;

	public TextAttribute(EntityItem _ei, Profile _prof, MetaTextAttribute _meta)
	{
		super(_ei, _prof, _meta);
	}
}
