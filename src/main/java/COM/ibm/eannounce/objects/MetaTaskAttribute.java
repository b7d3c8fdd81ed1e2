/*
 * Flag-style meta attribute that marks itself with attribute type code 6. Every constructor sets
 * that code after the parent constructor runs. The five-argument PDH constructor passes a null
 * attribute table to the six-argument one. dump labels the object with its key and, for the short
 * form, adds the parent dump.
 */
package COM.ibm.eannounce.objects;

import COM.ibm.opicmpdh.middleware.Database;
import COM.ibm.opicmpdh.middleware.MiddlewareException;
import COM.ibm.opicmpdh.middleware.MiddlewareRequestException;
import COM.ibm.opicmpdh.middleware.Profile;

import java.sql.SQLException;
import java.util.Hashtable;

public class MetaTaskAttribute extends EANMetaFlagAttribute
{
	static final long serialVersionUID = 1L;

	public String getVersion()
	{
		return "$Id: MetaTaskAttribute.java,v 1.7 2013/11/11 18:30:33 akim Exp $";
	}

	/**
	  * Constructor for the special case of creating new attributes
	  */
	public MetaTaskAttribute(
		EANMetaFoundation _parent,
		Profile _prof,
		String _strKey,
		String _strAttrDescription,
		String _strNavName)
		throws MiddlewareRequestException
	{
		super(_parent, _prof, _strKey, _strAttrDescription, _strNavName);
		// This runs after super, so code 6 replaces whatever type the parent constructor set.
		setAttributeType(6);
	}

	/**
	  * Constructor for the case where attributes are read from PDH
	  */
	public MetaTaskAttribute(
		EANMetaFoundation _parent,
		Database _db,
		Profile _prof,
		String _strKey)
		throws SQLException, MiddlewareException, MiddlewareRequestException
	{
		super(_parent, _db, _prof, _strKey);
		setAttributeType(6);
	}

	/**
	  * Constructor for the case where attributes are read from PDH
	  */
	public MetaTaskAttribute(EANMetaFoundation _mf, Database _db, Profile _prof, String _strKey, boolean _bShare)
		throws SQLException, MiddlewareException, MiddlewareRequestException
	{
		// The null is passed on as _allAttributes.
		this(_mf, _db, _prof, _strKey, _bShare, null);
	}

	/**
	  * Constructor for the case where attributes are read from PDH
	  */
	public MetaTaskAttribute(EANMetaFoundation _mf, Database _db, Profile _prof, String _strKey, boolean _bShare, Hashtable _allAttributes)
		throws SQLException, MiddlewareException, MiddlewareRequestException
	{
		super(_mf, _db, _prof, _strKey, _bShare, _allAttributes);
		// Set here, not in the five-argument constructor, because that constructor delegates to
		// this one.
		setAttributeType(6);
	}

	public static void main(String[] args)
	{
	}

	/**
	 * The method is final. For _long true, key "X" gives only "*MetaTaskAttribute: X".
	 */
	public final String dump(boolean _long)
	{
		StringBuffer strbResult = new StringBuffer();
		strbResult.append("*MetaTaskAttribute: " + getKey());
		if (!_long)
		{
			// Only the short form adds the parent dump, after a colon.
			strbResult.append(":" + super.dump(_long));

		}
		return strbResult.toString();
	}
}
