/*
 * Builds the flag maintenance rows of one attribute by joining two reads. Its descriptions give
 * one item per flag code, and its Attribute/Flag links decide each code's expired mark.
 * buildMetaAttribute rebuilds a flag meta attribute of the matching kind from the PDH, with no
 * parent and a fresh empty pool.
 */
package COM.ibm.eannounce.objects;

import java.sql.SQLException;
import java.util.Hashtable;

import COM.ibm.opicmpdh.middleware.Database;
import COM.ibm.opicmpdh.middleware.MiddlewareException;
import COM.ibm.opicmpdh.middleware.Profile;
import COM.ibm.opicmpdh.middleware.ReturnDataResultSet;

/**
 * Flag maintenance list of one flag attribute: its flag codes in the profile's read language
 * (descriptions, GBL6014), expired ones included and marked (Attribute/Flag meta links, GBL7509),
 * one MetaFlagMaintItem each. The parent is the meta maintenance action item.
 */
public class MetaFlagMaintList
	extends EANMetaFoundation
{
	static final long serialVersionUID = 1L;

	private EANList m_elItems = new EANList();

	public MetaFlagMaintList(MetaMaintActionItem _ai, Database _db, Profile _prof, String _strAttributeCode)
		throws SQLException, MiddlewareException
	{
		super(_ai, _prof, _strAttributeCode);
		// Every item is stamped with the read language's NLS id, since the descriptions are read
		// in that language.
		int iNLSID = _prof.getReadLanguage().getNLSID();
		// rows: description class (flag code, or "Attribute" for the attribute itself), short, long
		ReturnDataResultSet rdrsFlags = EANMetaAttribute.readDescriptions(_db, _prof, _strAttributeCode);
		// rows: flag code, link type 2 ("Expired"), link value ("Y")
		ReturnDataResultSet rdrsLinks = EANMetaAttribute.readLinks(_db, _prof, "Attribute/Flag", _strAttributeCode);
		for (int i = 0; i < rdrsFlags.size(); i++)
		{
			String strFlagCode = rdrsFlags.getColumn(i, 0).trim();
			// The attribute's own description row is skipped, so only flag codes become items.
			if (strFlagCode.equals("Attribute"))
			{
				continue;
			}
			String strExpired = "N";
			// Every link row is scanned for each flag code, and any one matching row marks the
			// code expired.
			for (int j = 0; j < rdrsLinks.size(); j++)
			{
				// All three parts must match after trimming, so an Expired link whose value is not
				// Y leaves the code at N.
				if (rdrsLinks.getColumn(j, 0).trim().equals(strFlagCode) && rdrsLinks.getColumn(j, 1).trim().equals("Expired")
					&& rdrsLinks.getColumn(j, 2).trim().equals("Y"))
				{
					strExpired = "Y";
				}
			}
			// Column 2 is the long description and column 1 the short one, passed in the item's
			// order of long before short.
			m_elItems.put(new MetaFlagMaintItem(this, _prof, strFlagCode, iNLSID, rdrsFlags.getColumn(i, 2).trim(),
				rdrsFlags.getColumn(i, 1).trim(), strExpired));
		}
	}

	/**
	 * Builds the flag meta attribute again from the PDH, so that it carries the flag codes as
	 * maintained; a meta attribute that is not a flag attribute is returned as it is.
	 */
	public EANMetaAttribute buildMetaAttribute(Database _db, EANMetaAttribute _ema)
		throws SQLException, MiddlewareException
	{
		String strCode = _ema.getAttributeCode();
		// Status is tested first, then single, multi and task, so the first kind that matches
		// decides the class built.
		if (_ema.isStatus())
		{
			// Share is off, so strings are not pooled through the new empty table, and the result
			// has no parent.
			return new MetaStatusAttribute(null, _db, getProfile(), strCode, false, new Hashtable());
		}
		if (_ema.isSingle())
		{
			return new MetaSingleFlagAttribute(null, _db, getProfile(), strCode, false, new Hashtable());
		}
		if (_ema.isMulti())
		{
			return new MetaMultiFlagAttribute(null, _db, getProfile(), strCode, false, new Hashtable());
		}
		if (_ema.isABR())
		{
			return new MetaTaskAttribute(null, _db, getProfile(), strCode, false, new Hashtable());
		}
		// Any other attribute comes back as the same object, not rebuilt.
		return _ema;
	}

	public int getMetaFlagMaintItemCount()
	{
		return m_elItems.size();
	}

	public MetaFlagMaintItem getMetaFlagMaintItem(int _i)
	{
		return (MetaFlagMaintItem) m_elItems.getAt(_i);
	}

	public String dump(boolean _bBrief)
	{
		StringBuffer strb = new StringBuffer(getKey() + ": " + m_elItems.size() + " flag code(s)");
		for (int i = 0; i < m_elItems.size(); i++)
		{
			strb.append("\n  " + ((MetaFlagMaintItem) m_elItems.getAt(i)).dump(_bBrief));
		}
		return strb.toString();
	}
}
