/*
 * Single-flag meta attribute: the flag meta base reads the definition and its flag codes,
 * optionally pooling strings, and the type is set to SINGLE afterwards.
 * MetaFlagMaintList.buildMetaAttribute builds it with share off and no parent.
 */
package COM.ibm.eannounce.objects;

import COM.ibm.opicmpdh.middleware.Database;
import COM.ibm.opicmpdh.middleware.MiddlewareException;
import COM.ibm.opicmpdh.middleware.Profile;

import java.sql.SQLException;
import java.util.Hashtable;

/**
 * Meta definition of a single-flag (unique flag, one value) attribute, read from the PDH.
 */
public class MetaSingleFlagAttribute extends EANMetaFlagAttribute
{
	static final long serialVersionUID = 1L;

	/**
	 * With _bShare the strings read are shared through the pool _allAttributes.
	 */
	public MetaSingleFlagAttribute(EANMetaFoundation _parent, Database _db, Profile _prof, String _strKey, boolean _bShare, Hashtable _allAttributes)
		throws SQLException, MiddlewareException
	{
		super(_parent, _db, _prof, _strKey, _bShare, _allAttributes);
		setAttributeType(SINGLE);
	}
}
