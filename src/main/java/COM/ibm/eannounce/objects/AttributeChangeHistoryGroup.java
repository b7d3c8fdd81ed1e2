/*
 * Loads, at construction, the whole value history of one attribute into the named columns, keyed
 * by the attribute code. The rows come from a single GBL2912 call for the entity that holds the
 * attribute.
 */
package COM.ibm.eannounce.objects;

import java.sql.SQLException;

import COM.ibm.opicmpdh.middleware.Database;
import COM.ibm.opicmpdh.middleware.MiddlewareException;
import COM.ibm.opicmpdh.middleware.Profile;
import COM.ibm.opicmpdh.middleware.ReturnStatus;

/**
 * Change history of one attribute of an entity: every value it had from the epoch to forever, in
 * the profile's read language, with who changed it (GBL2912).
 */
public class AttributeChangeHistoryGroup
	extends ProcedureRows
{
	static final long serialVersionUID = 1L;

	private static final String EPOCH = "1980-01-01-00.00.00.000000";
	private static final String[] COLUMNS = {"AttributeValue", "ValFrom", "ValTo", "EffFrom", "EffTo", "OPENID"};

	public AttributeChangeHistoryGroup(Database _db, Profile _prof, EANAttribute _att)
		throws SQLException, MiddlewareException
	{
		super(_prof, _att.getAttributeCode(), COLUMNS);
		// an attribute's parent is the EntityItem that holds it
		EntityItem ei = (EntityItem) _att.getParentObject();
		// The window runs from EPOCH to the database's forever date, so every stored value is
		// returned. An attribute whose parent is not an EntityItem fails the cast above with
		// ClassCastException.
		copyRows(read(_db, () -> _db.callGBL2912(new ReturnStatus(-1), _prof.getEnterprise(), ei.getEntityType(), ei.getEntityID(),
			_att.getAttributeCode(), _prof.getReadLanguage().getNLSID(), EPOCH, _db.getDates().getForever())));
	}
}
