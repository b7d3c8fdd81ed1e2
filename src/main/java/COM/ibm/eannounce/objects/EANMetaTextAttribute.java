/*
 * Text meta attribute. Both constructors set the type to TEXT only after the super constructor
 * returns, so during the PDH read the type is still -1. The setProperty override takes the ODSLEN
 * row and hands all others to EANMetaAttribute.
 */
package COM.ibm.eannounce.objects;

import COM.ibm.opicmpdh.middleware.Database;
import COM.ibm.opicmpdh.middleware.MiddlewareException;
import COM.ibm.opicmpdh.middleware.Profile;

import java.sql.SQLException;

/**
 * Meta definition of a text attribute (base of MetaTextAttribute, MetaLongTextAttribute and
 * MetaXMLAttribute); adds the ODS column length (property ODSLEN).
 */
public class EANMetaTextAttribute extends EANMetaAttribute
{
	static final long serialVersionUID = 1L;

	/** Set by setProperty while the super constructor reads the PDH, so it has no initializer. */
	public int m_iOdsLength;

	public EANMetaTextAttribute(EANMetaFoundation _parent, Profile _prof, String _strKey, String _strAttrDescription, String _strNavName)
	{
		super(_parent, _prof, _strKey, _strAttrDescription, _strNavName);
		setAttributeType(TEXT);
	}

	public EANMetaTextAttribute(EANMetaFoundation _parent, Database _db, Profile _prof, String _strKey)
		throws SQLException, MiddlewareException
	{
		super(_parent, _db, _prof, _strKey, null);
		setAttributeType(TEXT);
	}

	protected void setProperty(String _strName, String _strValue, String _strValue2)
	{
		if (_strName.equals("ODSLEN"))
		{
			// A non-numeric value throws NumberFormatException; with no ODSLEN row the length
			// stays 0.
			m_iOdsLength = Integer.parseInt(_strValue);
		}
		else
		{
			super.setProperty(_strName, _strValue, _strValue2);
		}
	}

	public String dump(boolean _bBrief)
	{
		// The long form ends with the ODS length, e.g. :odslen=0 when none was read.
		return super.dump(_bBrief) + (_bBrief ? "" : ":odslen=" + m_iOdsLength);
	}
}
