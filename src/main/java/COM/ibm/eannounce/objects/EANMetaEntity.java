/*
 * Base of the entities that own lists: a data list of the objects they hold and a meta list of the
 * objects that describe them. Both lists are created empty. setData swaps the data list for the
 * caller's own object, and dereference empties both in place. Subclasses supply commit and the
 * version string.
 */
package COM.ibm.eannounce.objects;

import java.rmi.RemoteException;
import java.sql.SQLException;

import COM.ibm.opicmpdh.middleware.Database;
import COM.ibm.opicmpdh.middleware.MiddlewareBusinessRuleException;
import COM.ibm.opicmpdh.middleware.MiddlewareException;
import COM.ibm.opicmpdh.middleware.MiddlewareRequestException;
import COM.ibm.opicmpdh.middleware.MiddlewareShutdownInProgressException;
import COM.ibm.opicmpdh.middleware.NLSItem;
import COM.ibm.opicmpdh.middleware.Profile;
import COM.ibm.opicmpdh.middleware.RemoteDatabaseInterface;

/**
 * Base of the EAN meta entities (EntityList): holds a keyed list of data objects (its entity
 * groups) and a keyed list of meta objects (its column labels).
 */
public abstract class EANMetaEntity
	extends EANFoundation
{
	static final long serialVersionUID = 1L;

	private EANList m_elData = new EANList();
	private EANList m_elMeta = new EANList();

	public EANMetaEntity(Object _parent, Profile _prof, String _strKey)
	{
		super(_parent, _prof, _strKey);
	}

	/**
	 * Writes the pending changes of this entity to the PDH, locally (_db) or remotely (_rdb).
	 */
	public abstract void commit(Database _db, RemoteDatabaseInterface _rdb)
		throws EANBusinessRuleException, MiddlewareBusinessRuleException, RemoteException, MiddlewareException,
			MiddlewareRequestException, MiddlewareShutdownInProgressException, SQLException;

	public abstract String getVersion();

	public EANList getData()
	{
		return m_elData;
	}

	public void setData(EANList _el)
	{
		// The list is kept, not copied, so changes made later through the caller's reference show
		// here too.
		m_elData = _el;
	}

	public Object getData(int _i)
	{
		// Unlike EANList.getAt, an index outside 0 to size()-1 gives null instead of throwing.
		return (_i < 0 || _i >= m_elData.size()) ? null : m_elData.getAt(_i);
	}

	public Object getData(String _strKey)
	{
		return m_elData.get(_strKey);
	}

	public int getDataCount()
	{
		return m_elData.size();
	}

	public void putData(EANMetaFoundation _obj)
	{
		m_elData.put(_obj);
	}

	/**
	 * Removes the object stored under the given object's key and returns what was stored there.
	 */
	public Object removeData(EANMetaFoundation _obj)
	{
		// Found by key, so any object with the same key removes the stored one; the result is null
		// when the key is absent.
		Object obj = m_elData.get(_obj);
		m_elData.remove(_obj.getKey());
		return obj;
	}

	public EANList getMeta()
	{
		return m_elMeta;
	}

	public void putMeta(EANMetaFoundation _obj)
	{
		m_elMeta.put(_obj);
	}

	/**
	 * The read language of the profile.
	 */
	public NLSItem getNLSItem()
	{
		// Reads this entity's own profile with no fallback to the parent, so it needs a profile to
		// have been given.
		return getProfile().getReadLanguage();
	}

	public int getNLSID()
	{
		return getNLSItem().getNLSID();
	}

	/**
	 * The description shown as the title of the entity's table: its key.
	 */
	public String getLongDescription()
	{
		return getKey();
	}

	/**
	 * Drops the data and meta lists, to help the garbage collector with large lists.
	 */
	public void dereference()
	{
		// Clears the lists in place, so anyone still holding them from getData or getMeta sees
		// them empty.
		m_elData.clear();
		m_elMeta.clear();
	}
}
