/*
 * Checks that no entity other than the one being saved holds every value of a group of attributes,
 * and builds the key under which those values are reserved. Codes and values are parallel arrays,
 * and the first pair is the anchor of every query. validate records a message that
 * getExceptionMessage returns, so the message reflects only the last validate call and is empty
 * after one that passes.
 */
package COM.ibm.eannounce.objects;

import COM.ibm.opicmpdh.middleware.Database;
import COM.ibm.opicmpdh.middleware.MiddlewareException;
import COM.ibm.opicmpdh.middleware.Profile;
import COM.ibm.opicmpdh.middleware.ReturnDataResultSet;
import COM.ibm.opicmpdh.middleware.ReturnStatus;

import java.sql.SQLException;
import java.util.HashSet;

/**
 * Business rule of an entity update: the values of a group of attributes (at least two) may be
 * held together by one entity only. Checked by Database.checkBusinessRules; a valid group's
 * values are then reserved under getPartNo().
 */
public class UniqueAttributeGroup extends EANMetaFoundation
{
	static final long serialVersionUID = 1L;

	/**
	 * Codes and values are matched by index, so both arrays must have the same length; index 0 is
	 * the anchor value that every query pairs with.
	 */
	private String[] m_astrCodes = null;
	private String[] m_astrValues = null;
	private boolean m_bActive = true;
	/**
	 * Stays empty until validate finds a clash or a read fails, and is cleared again by a passing
	 * validate.
	 */
	private String m_strMessage = "";

	public UniqueAttributeGroup(Profile _prof, String _strKey, String[] _astrCodes, String[] _astrValues, boolean _bActive)
	{
		super(null, _prof, _strKey);
		m_astrCodes = _astrCodes;
		m_astrValues = _astrValues;
		m_bActive = _bActive;
	}

	public boolean isActive()
	{
		return m_bActive;
	}

	/**
	 * The reservation key: value:code pairs of the group, ':'-separated.
	 */
	public String getPartNo()
	{
		StringBuffer strb = new StringBuffer();
		// Example: codes {A, B} and values {1, 2} give the key "1:A:2:B", with each pair written
		// value first and then code.
		for (int i = 0; i < m_astrCodes.length; i++)
		{
			strb.append((i > 0 ? ":" : "") + m_astrValues[i] + ":" + m_astrCodes[i]);
		}
		return strb.toString();
	}

	/**
	 * True unless another entity than _entityID (an Integer) holds all values of the group: the
	 * entities holding the first value with each other value (GBL2930) are intersected. The
	 * message names the attributes by their descriptions in _eg.
	 */
	public boolean validate(Database _db, Object _entityID, EntityGroup _eg)
	{
		int iEntityID = ((Integer) _entityID).intValue();
		HashSet hs = null;
		try
		{
			// The loop stops early once the intersection is empty, since no later pair can add an
			// entity back. With fewer than two codes the loop never runs, hs stays null and the
			// group counts as unique.
			for (int i = 1; i < m_astrCodes.length && (hs == null || !hs.isEmpty()); i++)
			{
				HashSet hsPair = new HashSet();
				String strCode = m_astrCodes[i];
				String strValue = m_astrValues[i];
				ReturnDataResultSet rdrs = EANUtility.read(_db, () -> _db.callGBL2930(new ReturnStatus(-1), getProfile().getEnterprise(),
					m_astrCodes[0], m_astrValues[0], strCode, strValue));
				for (int r = 0; r < rdrs.size(); r++)
				{
					int iID = rdrs.getColumnInt(r, 0);
					// The entity being checked is left out, so saving it again with its own values
					// is not a clash.
					if (iID != iEntityID)
					{
						hsPair.add(Integer.valueOf(iID));
					}
				}
				if (hs == null)
				{
					hs = hsPair;
				}
				else
				{
					// Example: the pairs give {5, 8} and {8, 9}, and the intersection {8} is the
					// one other entity holding all three values.
					hs.retainAll(hsPair);
				}
			}
		}
		catch (SQLException | MiddlewareException ex)
		{
			// A read error makes the check fail rather than pass, and the error text becomes the
			// message.
			m_strMessage = "Uniqueness check of " + getPartNo() + " failed: " + ex.getMessage();
			return false;
		}
		if (hs == null || hs.isEmpty())
		{
			m_strMessage = "";
			return true;
		}
		StringBuffer strb = new StringBuffer("Uniqueness check failed. ");
		for (int i = 0; i < m_astrCodes.length; i++)
		{
			// When there is no group, or the group has no meta attribute for a code, the raw code
			// is printed instead of the description.
			EANMetaAttribute ma = _eg == null ? null : _eg.getMetaAttribute(m_astrCodes[i]);
			strb.append((i > 0 ? " and " : "") + (ma == null ? m_astrCodes[i] : ma.getLongDescription()) + " (" + m_astrValues[i] + ")");
		}
		m_strMessage = strb.append(" is already used by " + (_eg == null ? "" : _eg.getEntityType() + " ") + hs + ".").toString();
		return false;
	}

	public String getExceptionMessage()
	{
		return m_strMessage;
	}
}
