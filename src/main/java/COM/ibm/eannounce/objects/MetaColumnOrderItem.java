/*
 * One column of a column order, owned by its MetaColumnOrderGroup; the attribute code is stored
 * only as the key, which getAttributeCode returns.
 */
package COM.ibm.eannounce.objects;

import COM.ibm.opicmpdh.middleware.Profile;

/**
 * One column of a column order: the attribute code shown at that position (the key).
 */
public class MetaColumnOrderItem
	extends EANMetaFoundation
{
	static final long serialVersionUID = 1L;

	public MetaColumnOrderItem(MetaColumnOrderGroup _mcog, Profile _prof, String _strAttributeCode)
	{
		super(_mcog, _prof, _strAttributeCode);
	}

	public String getAttributeCode()
	{
		return getKey();
	}
}
