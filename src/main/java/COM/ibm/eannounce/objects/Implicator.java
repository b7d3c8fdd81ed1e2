/*
 * Meta key entry whose only behaviour beyond EANMetaFoundation is exposing its parent meta
 * attribute.
 */
package COM.ibm.eannounce.objects;

import COM.ibm.opicmpdh.middleware.Profile;

/**
 * A key entry for EANLists and EntityGroup meta: it names a meta attribute (its parent) under
 * another key, or stands alone as a looked-up code.
 */
public class Implicator extends EANMetaFoundation
{
	static final long serialVersionUID = 1L;

	public Implicator(EANMetaAttribute _parent, Profile _prof, String _strKey)
	{
		super(_parent, _prof, _strKey);
	}

	/**
	 * The meta attribute this entry names, or null.
	 */
	public Object getParent()
	{
		// Typed as Object, so callers must cast; the constructor only accepts an EANMetaAttribute,
		// or null, as the parent.
		return getParentObject();
	}
}
