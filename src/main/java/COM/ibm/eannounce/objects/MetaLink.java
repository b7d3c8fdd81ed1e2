/*
 * Relator meta read and written through the Relator meta links. The constructor reads the entity
 * types valid at the profile's dates. updatePdh writes them back through GBL7504, valid from now
 * until the forever date, then commits. The relator type is the key, and getEntityType also
 * returns it.
 */
package COM.ibm.eannounce.objects;

import COM.ibm.opicmpdh.middleware.Database;
import COM.ibm.opicmpdh.middleware.DatePackage;
import COM.ibm.opicmpdh.middleware.MiddlewareException;
import COM.ibm.opicmpdh.middleware.Profile;
import COM.ibm.opicmpdh.middleware.ReturnDataResultSet;
import COM.ibm.opicmpdh.middleware.ReturnStatus;

import java.sql.SQLException;

/**
 * Meta definition of a relator: the relator type (the key) links entity1 type to entity2 type.
 * Kept in the PDH as the meta link row "Relator", relator type, entity1 type, entity2 type, "Y".
 */
public class MetaLink extends MetaRow
{
	static final long serialVersionUID = 1L;

	private String m_strEntity1Type = null;
	private String m_strEntity2Type = null;

	/**
	 * Reads the relator's definition valid at the profile's dates.
	 */
	public MetaLink(Object _parent, Database _db, Profile _prof, String _strRelatorType)
		throws SQLException, MiddlewareException
	{
		// Valid-from and effective-from start at the profile's valOn and effOn, with no end dates
		// until updatePdh sets them.
		super(_prof, _strRelatorType, _prof.getValOn(), null, _prof.getEffOn(), null, _prof.getTranID());
		ReturnDataResultSet rdrs = EANMetaAttribute.readLinks(_db, _prof, "Relator", _strRelatorType);
		// An unknown relator type throws rather than leaving the entity types null.
		if (rdrs.size() == 0)
		{
			throw new MiddlewareException("MetaLink: no relator definition for " + _strRelatorType);
		}
		// Only the first row is used: column 0 is the entity1 type and column 1 the entity2 type.
		m_strEntity1Type = rdrs.getColumn(0, 0).trim();
		m_strEntity2Type = rdrs.getColumn(0, 1).trim();
	}

	public String getEntityType()
	{
		return getKey();
	}

	public String getEntity1Type()
	{
		return m_strEntity1Type;
	}

	public String getEntity2Type()
	{
		return m_strEntity2Type;
	}

	/**
	 * Writes the relator's definition as valid from now on (GBL7504) and keeps the dates written.
	 */
	public void updatePdh(Database _db) throws MiddlewareException
	{
		DatePackage dp = new DatePackage(_db);
		// Now and forever come from one DatePackage, so the row written and the dates kept
		// afterwards match.
		_db.callGBL7504(new ReturnStatus(-1), getOPWGID(), getEnterprise(), "Relator", getKey(), m_strEntity1Type, m_strEntity2Type, "Y",
			getTranID(), dp.getNow(), dp.getForever());
		try
		{
			_db.commit();
		}
		catch (SQLException ex)
		{
			throw new MiddlewareException("MetaLink.updatePdh: " + ex.getMessage());
		}
		finally
		{
			// The statement is freed and the pending state checked whether the commit succeeds or
			// fails.
			_db.freeStatement();
			_db.isPending();
		}
		// The dates are set only after a successful commit; a failed commit throws before reaching
		// them.
		setValFrom(dp.getNow());
		setValTo(dp.getForever());
	}

	public String dump(boolean _bBrief)
	{
		return getKey() + ":" + m_strEntity1Type + ":" + m_strEntity2Type + (_bBrief ? "" : ":" + getValFrom() + ":" + getValTo());
	}
}
