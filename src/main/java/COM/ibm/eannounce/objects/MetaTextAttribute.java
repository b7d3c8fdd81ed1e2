package COM.ibm.eannounce.objects;

import COM.ibm.opicmpdh.middleware.Database;
import COM.ibm.opicmpdh.middleware.MiddlewareException;
import COM.ibm.opicmpdh.middleware.MiddlewareRequestException;
import COM.ibm.opicmpdh.middleware.Profile;

import java.sql.SQLException;

/**
 * used to manage text attribute meta data
 */
public class MetaTextAttribute extends EANMetaTextAttribute
{
	static final long serialVersionUID = 1L;

	public String getVersion()
	{
		return "$Id: MetaTextAttribute.java,v 1.12 2005/03/08 23:15:46 jsmith Exp $";
	}

	/**
	  * Constructor for the special case of creating new attributes
	  */
	public MetaTextAttribute(EANMetaFoundation _parent, Profile _prof, String _strKey, String _strAttrDescription, String _strNavName)
		throws MiddlewareRequestException
	{
		super(_parent, _prof, _strKey, _strAttrDescription, _strNavName);
		// Type code 0 for text attributes; both constructors set it after super returns, replacing
		// any type the parent chose.
		setAttributeType(0);
	}

	/**
	  * Constructor for the case where attributes are read from PDH
	  */
	public MetaTextAttribute(EANMetaFoundation _parent, Database _db, Profile _prof, String _strKey)
		throws SQLException, MiddlewareException, MiddlewareRequestException
	{
		super(_parent, _db, _prof, _strKey);
		setAttributeType(0);
	}

	public static void main(String[] args)
	{
	}

	public String dump(boolean _b)
	{
		return super.dump(_b);
	}

	/**
	 * Plain accessors for the inherited ODS length field; no range check is applied.
	 */
	public int getOdsLength(){return m_iOdsLength;}
	public void setOdsLength(int _i){m_iOdsLength = _i;}
}
