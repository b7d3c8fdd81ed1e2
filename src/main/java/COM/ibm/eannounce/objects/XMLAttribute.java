/*
 * XML attribute type of an entity item, built from a MetaXMLAttribute; all of its behavior comes
 * from EANTextAttribute.
 */
package COM.ibm.eannounce.objects;

import COM.ibm.opicmpdh.middleware.Profile;

/**
 * An EntityItem's XML value.
 */
public class XMLAttribute extends EANTextAttribute
{
	static final long serialVersionUID = 1L;

	public XMLAttribute(EntityItem _ei, Profile _prof, MetaXMLAttribute _meta)
	{
		super(_ei, _prof, _meta);
	}
}
