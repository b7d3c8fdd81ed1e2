/*
 * Holds one row of a meta table: a key, the value-from and value-to strings, the effective-from
 * and effective-to strings, and a transaction id. The constructor hands the profile and key to
 * EANMetaFoundation with no parent, then stores the remaining columns through the setters.
 * Enterprise and OPWGID come from that profile. Each subclass writes its row back through
 * updatePdh.
 */
package COM.ibm.eannounce.objects;

import COM.ibm.opicmpdh.middleware.Database;
import COM.ibm.opicmpdh.middleware.MiddlewareException;
import COM.ibm.opicmpdh.middleware.MiddlewareRequestException;
import COM.ibm.opicmpdh.middleware.Profile;

/**
 * used internally to manage rows in the meta tables
 */
public abstract class MetaRow
	extends EANMetaFoundation
{
	static final long serialVersionUID = 1L;

	//table meta column values
	//EANMetaFoundation - m_strKey - used as primary key to rows in tables
	protected String m_strValFrom = null;
	protected String m_strValTo = null;
	protected String m_strEffFrom = null;
	protected String m_strEffTo = null;

	protected int m_iTranId = -1; //used during updates of row to PDH

	public MetaRow( Profile _prof, 
		String _strKey,
		String _strValFrom,
		String _strValTo,
		String _strEffFrom,
		String _strEffTo,
		int _iTranId)
			throws MiddlewareRequestException
	{
		// The parent is null, so the row hangs off no other meta object and relies only on the
		// profile and key.
		super(null, _prof, _strKey);

		// The setters keep the values exactly as given; nulls are stored without checks.
		setValFrom(_strValFrom);
		setValTo(_strValTo);
		setEffFrom(_strEffFrom);
		setEffTo(_strEffTo);
		setTranID(_iTranId);
		
	}

	public String getVersion()
	{
		return "$Id: MetaRow.java,v 1.6 2005/03/08 23:15:46 jsmith Exp $";
	}

	public void setValFrom(String  _s)
	{
		m_strValFrom = _s;
	}

	public String getValFrom()
	{
		return m_strValFrom;
	}

	public void setValTo(String  _s)
	{
		m_strValTo = _s;
	}

	public String getValTo()
	{
		return m_strValTo;
	}

	public void setEffFrom(String  _s)
	{
		m_strEffFrom = _s;
	}

	public String getEffFrom()
	{
		return m_strEffFrom;
	}

	public void setEffTo(String  _s)
	{
		m_strEffTo = _s;
	}

	public String getEffTo()
	{
		return m_strEffTo;
	}

	public String getEnterprise()
	{
		// This is read from the stored profile on each call, so it reflects any later change to
		// that profile.
		return getProfile().getEnterprise();
	}

	public int getOPWGID()
	{
		return getProfile().getOPWGID();
	}

	public void setTranID(int _i)
	{
		m_iTranId = _i;
	}

	public int getTranID()
	{
		return m_iTranId;
	}

	/**
	 * Subclasses supply the write of this row to the given database; the transaction id set above
	 * is available for that update.
	 */
	public abstract void updatePdh(Database _db)
		throws MiddlewareException;

	/**
	 * Uses the short form of dump, whose text depends on the subclass.
	 */
	public String toString()
	{
		return dump(false);
	}
}
