/*
 * Long-text meta attribute: the text meta base reads the definition from the PDH, and the type is
 * set to LONGTEXT after that read. LongTextAttribute values take it as their meta.
 */
package COM.ibm.eannounce.objects;

import COM.ibm.opicmpdh.middleware.Database;
import COM.ibm.opicmpdh.middleware.MiddlewareException;
import COM.ibm.opicmpdh.middleware.Profile;

import java.sql.SQLException;

/**
 * Meta definition of a long-text attribute, read from the PDH.
 */
public class MetaLongTextAttribute extends EANMetaTextAttribute
{
	static final long serialVersionUID = 1L;

	public MetaLongTextAttribute(EANMetaFoundation _parent, Database _db, Profile _prof, String _strKey)
		throws SQLException, MiddlewareException
	{
		super(_parent, _db, _prof, _strKey);
		setAttributeType(LONGTEXT);
	}
}
