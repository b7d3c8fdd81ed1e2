/*
 * Builds the MetaFlags of a flag attribute from the PDH and keeps the work group's default codes.
 * After the super constructor has read the attribute itself, the constructor turns each
 * description row into a flag. It then reads the flag links and marks flags expired, so the flags
 * must exist before the links are read. EANFlagAttribute uses the lookups by code, the flag count
 * and the defaults to validate and default its selection.
 */
package COM.ibm.eannounce.objects;

import COM.ibm.opicmpdh.middleware.Database;
import COM.ibm.opicmpdh.middleware.MiddlewareException;
import COM.ibm.opicmpdh.middleware.Profile;
import COM.ibm.opicmpdh.middleware.ReturnDataResultSet;

import java.sql.SQLException;
import java.util.Hashtable;

/**
 * Meta definition of a flag attribute: the attribute's MetaFlags (its description rows other than
 * the attribute's own, in the order the PDH gives them; expired when a meta link
 * "Attribute/Flag", code, flag, "Expired" row is valid) and the work group's default flag codes.
 */
public class EANMetaFlagAttribute extends EANMetaAttribute
{
	static final long serialVersionUID = 1L;

	private EANList m_elFlags = new EANList();
	private String[] m_astrWGDefaults = new String[0];

	public EANMetaFlagAttribute(EANMetaFoundation _parent, Profile _prof, String _strKey, String _strAttrDescription, String _strNavName)
	{
		super(_parent, _prof, _strKey, _strAttrDescription, _strNavName);
	}

	public EANMetaFlagAttribute(EANMetaFoundation _parent, Database _db, Profile _prof, String _strKey)
		throws SQLException, MiddlewareException
	{
		this(_parent, _db, _prof, _strKey, false, null);
	}

	/**
	 * With _bShare the strings read are shared through the pool _allAttributes.
	 */
	public EANMetaFlagAttribute(EANMetaFoundation _parent, Database _db, Profile _prof, String _strKey, boolean _bShare, Hashtable _allAttributes)
		throws SQLException, MiddlewareException
	{
		super(_parent, _db, _prof, _strKey, _bShare ? _allAttributes : null);
		// With _bShare false no pool is used, and both reads ignore _allAttributes.
		Hashtable ht = _bShare ? _allAttributes : null;
		ReturnDataResultSet rdrs = readDescriptions(_db, _prof, _strKey);
		for (int i = 0; i < rdrs.size(); i++)
		{
			String strFlagCode = rdrs.getColumn(i, 0).trim();
			// The row of class Attribute is the attribute's own description; every other class is
			// a flag code.
			if (!strFlagCode.equals("Attribute"))
			{
				m_elFlags.put(new MetaFlag(this, _prof, share(ht, strFlagCode), share(ht, rdrs.getColumn(i, 1).trim()),
					share(ht, rdrs.getColumn(i, 2).trim())));
			}
		}
		rdrs = readLinks(_db, _prof, "Attribute/Flag", _strKey);
		for (int i = 0; i < rdrs.size(); i++)
		{
			MetaFlag mf = getMetaFlag(rdrs.getColumn(i, 0).trim());
			// A link row whose code has no flag is skipped.
			if (mf != null && rdrs.getColumn(i, 1).trim().equals("Expired") && rdrs.getColumn(i, 2).trim().equals("Y"))
			{
				mf.setExpired(true);
			}
		}
	}

	public MetaFlag getMetaFlag(int _i)
	{
		return (MetaFlag) m_elFlags.getAt(_i);
	}

	/**
	 * The MetaFlag of a flag code, or null.
	 */
	public MetaFlag getMetaFlag(String _strFlagCode)
	{
		// Flags are looked up under the attribute code followed by the flag code, so attribute
		// COLOR and flag RED use the key COLORRED; a code with no flag gives null.
		return (MetaFlag) m_elFlags.get(getKey() + _strFlagCode);
	}

	public int getMetaFlagCount()
	{
		return m_elFlags.size();
	}

	public void setDomainControlled(boolean _b)
	{
		setDomainControlledFlag(_b);
	}

	/**
	 * The flag codes a new value of this attribute gets in the user's work group.
	 */
	public void setWGDefaultValues(String[] _astrCodes)
	{
		// A null array becomes an empty one, and the given array is kept without copying.
		m_astrWGDefaults = _astrCodes == null ? new String[0] : _astrCodes;
	}

	String[] getWGDefaultValues()
	{
		return m_astrWGDefaults;
	}

	public String dump(boolean _bBrief)
	{
		StringBuffer strb = new StringBuffer(super.dump(_bBrief));
		for (int i = 0; !_bBrief && i < getMetaFlagCount(); i++)
		{
			strb.append("\n  " + getMetaFlag(i).dump(false));
		}
		return strb.toString();
	}
}
