/*
 * Builds its member PDGs by reflection from its definition and forwards each PDG operation to them
 * in definition order. Before running a member, it hands it the S-PDG's current PDG entity.
 * viewMissing concatenates the members' reports, and the check and reset methods simply delegate
 * to each member.
 */
package COM.ibm.eannounce.objects;

import COM.ibm.opicmpdh.middleware.Database;
import COM.ibm.opicmpdh.middleware.MiddlewareException;
import COM.ibm.opicmpdh.middleware.MiddlewareRequestException;
import COM.ibm.opicmpdh.middleware.MiddlewareShutdownInProgressException;
import COM.ibm.opicmpdh.middleware.Profile;

import java.io.ByteArrayOutputStream;
import java.sql.SQLException;

/**
 * A PDG made of several PDGs run in turn on the same PDG entity. Its definition lists them in
 * rows PDG "CLASSNAME:ACTIONKEY" (a PDG class of this package and its action item key); each runs
 * knowing it is part of an S-PDG (runBySPDG), and the S-PDG reports when none of them created
 * data.
 */
public class SPDGActionItem
	extends PDGActionItem
{
	static final long serialVersionUID = 1L;

	private PDGActionItem[] m_apdg = null;

	public SPDGActionItem(EANMetaFoundation _mf, Database _db, Profile _prof, String _strKey)
		throws SQLException, MiddlewareException, MiddlewareRequestException
	{
		super(_mf, _db, _prof, _strKey);
		String[] as = getProperties("PDG");
		m_apdg = new PDGActionItem[as.length];
		for (int i = 0; i < as.length; i++)
		{
			// For example, "ABCPDG:KEY1" splits into class ABCPDG and action key KEY1. An entry
			// without a colon has no cls[1]; the resulting runtime error is reported as a build
			// failure.
			String[] cls = as[i].split(":");
			try
			{
				// The class must be in this package, extend PDGActionItem and have a public
				// (parent, database, profile, key) constructor. The S-PDG itself is passed as the
				// parent.
				m_apdg[i] = (PDGActionItem) Class.forName(getClass().getPackage().getName() + "." + cls[0])
					.getConstructor(EANMetaFoundation.class, Database.class, Profile.class, String.class)
					.newInstance(this, _db, _prof, cls[1]);
			}
			catch (ReflectiveOperationException | RuntimeException x)
			{
				throw new MiddlewareException(getKey() + ": PDG " + as[i] + " cannot be built: " + x);
			}
			m_apdg[i].setRunBySPDG(true);
		}
	}

	public String getVersion()
	{
		return "SPDGActionItem 1.0";
	}

	public void executeAction(Database _db, Profile _prof)
		throws SBRException, MiddlewareShutdownInProgressException, MiddlewareException, SQLException
	{
		m_SBREx = new SBRException();
		boolean bCreated = false;
		for (int i = 0; i < m_apdg.length; i++)
		{
			// Each member works on its own m_eiPDG field, so the S-PDG's current entity is copied
			// in before every run.
			m_apdg[i].m_eiPDG = m_eiPDG;
			// Reset so that isDataCreated reflects this run only. An exception thrown by a member
			// stops the loop, and the remaining members do not run.
			m_apdg[i].setDataCreated(false);
			m_apdg[i].executeAction(_db, _prof);
			bCreated = bCreated || m_apdg[i].isDataCreated();
		}
		// The S-PDG itself fails, with this single message, only when no member created data.
		if (!bCreated)
		{
			m_SBREx.add("Generating data is complete.  No data created during this run.");
			throw m_SBREx;
		}
	}

	public byte[] viewMissing(Database _db, Profile _prof)
		throws SBRException, MiddlewareShutdownInProgressException, MiddlewareException, SQLException
	{
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		for (int i = 0; i < m_apdg.length; i++)
		{
			m_apdg[i].m_eiPDG = m_eiPDG;
			bos.writeBytes(m_apdg[i].viewMissing(_db, _prof));
		}
		// When no member reports anything, a fixed completion text is returned instead of an empty
		// array.
		return bos.size() > 0 ? bos.toByteArray() : "Generating data is complete".getBytes();
	}

	protected void checkPDGAttribute(Database _db, Profile _prof, EntityItem _ei) throws SQLException,
		MiddlewareRequestException, MiddlewareException, SBRException, MiddlewareShutdownInProgressException
	{
		for (int i = 0; i < m_apdg.length; i++)
		{
			m_apdg[i].checkPDGAttribute(_db, _prof, _ei);
		}
	}

	protected void checkDataAvailability(Database _db, Profile _prof, EntityItem _ei)
		throws SQLException, MiddlewareException, MiddlewareShutdownInProgressException, SBRException
	{
		for (int i = 0; i < m_apdg.length; i++)
		{
			m_apdg[i].checkDataAvailability(_db, _prof, _ei);
		}
	}

	protected StringBuffer checkMissingData(Database _db, Profile _prof, boolean _bGenerate)
		throws SQLException, MiddlewareException, MiddlewareShutdownInProgressException, SBRException
	{
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < m_apdg.length; i++)
		{
			sb.append(m_apdg[i].checkMissingData(_db, _prof, _bGenerate));
		}
		return sb;
	}

	protected void resetVariables()
	{
		for (int i = 0; i < m_apdg.length; i++)
		{
			m_apdg[i].resetVariables();
		}
	}
}
