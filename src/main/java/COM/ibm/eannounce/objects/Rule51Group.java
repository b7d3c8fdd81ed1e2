/*
 * Holds one candidate part number and checks it against the PDH once per domain entity. validate
 * runs one lookup per domain id and records a message for any conflict or failure;
 * getExceptionMessage returns that message afterwards. getPartNo builds the per-domain key that a
 * caller reserves.
 */
package COM.ibm.eannounce.objects;

import COM.ibm.opicmpdh.middleware.Database;
import COM.ibm.opicmpdh.middleware.MiddlewareException;
import COM.ibm.opicmpdh.middleware.Profile;
import COM.ibm.opicmpdh.middleware.ReturnDataResultSet;
import COM.ibm.opicmpdh.middleware.ReturnStatus;

import java.sql.SQLException;

/**
 * Business rule 51: a part number (the value of an attribute of one entity) is unique among the
 * entities linked, through a relator type, to each of its domain entities. Checked by
 * Database.checkBusinessRules; a valid group's part number is then reserved once per domain
 * entity.
 */
public class Rule51Group extends EANMetaFoundation
{
	static final long serialVersionUID = 1L;

	private String m_strEntityType = null;
	private int m_iEntityID = 0;
	private String m_strAttributeCode = null;
	private String m_strValue = null;
	private String m_strDomainEntityType = null;
	private String m_strRelatorType = null;
	private int[] m_aiDomainEntityIDs = null;
	private String m_strMessage = "";

	public Rule51Group(Profile _prof, String _strEntityType, int _iEntityID, String _strAttributeCode, String _strValue,
		String _strDomainEntityType, String _strRelatorType, int[] _aiDomainEntityIDs)
	{
		// The key is the entity type, id and attribute code run together. For example, ABC, 12 and
		// PARTNO give "ABC12PARTNO".
		super(null, _prof, _strEntityType + _iEntityID + _strAttributeCode);
		m_strEntityType = _strEntityType;
		m_iEntityID = _iEntityID;
		m_strAttributeCode = _strAttributeCode;
		m_strValue = _strValue;
		m_strDomainEntityType = _strDomainEntityType;
		m_strRelatorType = _strRelatorType;
		m_aiDomainEntityIDs = _aiDomainEntityIDs;
	}

	public int getDomainEntityIDCount()
	{
		return m_aiDomainEntityIDs.length;
	}

	public int getDomainEntityID(int _i)
	{
		return m_aiDomainEntityIDs[_i];
	}

	/**
	 * The reservation key of the part number within one domain entity.
	 */
	public String getPartNo(int _iDomainEntityID)
	{
		// For example, value X1, attribute PN, domain type DOM and domain id 5 give "X1PNDOM5".
		return m_strValue + m_strAttributeCode + m_strDomainEntityType + _iDomainEntityID;
	}

	/**
	 * True when no other entity under any domain entity holds the part number (GBL0002 lists the
	 * entity ids that do); _strCaller goes to the debug log.
	 */
	public boolean validate(Database _db, String _strCaller)
	{
		// The message is cleared first, so a group validated again starts clean. Afterwards it
		// holds the last conflict or failure found across all domains.
		m_strMessage = "";
		for (int i = 0; i < m_aiDomainEntityIDs.length; i++)
		{
			// Copied into an effectively final local because the lambda below captures it.
			int iDomainEntityID = m_aiDomainEntityIDs[i];
			try
			{
				ReturnDataResultSet rdrs = EANUtility.read(_db, () -> _db.callGBL0002(new ReturnStatus(-1), getProfile().getEnterprise(),
					iDomainEntityID, m_strDomainEntityType, 0, m_strRelatorType, m_strAttributeCode, m_strValue, m_iEntityID));
				for (int r = 0; r < rdrs.size(); r++)
				{
					// A row carrying this entity's own id is its own use of the value, so it does
					// not count as a conflict.
					if (rdrs.getColumnInt(r, 0) != m_iEntityID)
					{
						m_strMessage = "Rule 51: " + m_strAttributeCode + " " + m_strValue + " of " + m_strEntityType + " " + m_iEntityID
							+ " is already used by " + m_strEntityType + " " + rdrs.getColumnInt(r, 0) + " under " + m_strDomainEntityType + " "
							+ m_aiDomainEntityIDs[i] + ".";
					}
				}
			}
			catch (SQLException | MiddlewareException ex)
			{
				// A failed lookup also makes validate return false, with the error text as the
				// message.
				m_strMessage = "Rule 51 check of " + m_strAttributeCode + " " + m_strValue + " failed: " + ex.getMessage();
			}
			// Logged at level 4 for every domain, including domains without a conflict. For those,
			// the message may be empty or may still carry an earlier domain's text.
			_db.debug(4, "Rule51Group.validate (" + _strCaller + ") " + getKey() + " domain " + m_aiDomainEntityIDs[i] + ": " + m_strMessage);
		}
		return m_strMessage.length() == 0;
	}

	public String getExceptionMessage()
	{
		return m_strMessage;
	}
}
