/*
 * Caches meta link rows in a static table shared by every instance. getLinks fills the table
 * lazily, and an instance built on a profile expires entries by enterprise and entity type. Keys
 * join enterprise, role, NLS id, link type and entity type with tabs, which lets expiry match on
 * the first and last parts alone.
 */
package COM.ibm.eannounce.objects;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Hashtable;

import COM.ibm.opicmpdh.middleware.Database;
import COM.ibm.opicmpdh.middleware.MiddlewareException;
import COM.ibm.opicmpdh.middleware.Profile;

/**
 * Cache of the meta link rows that entity groups are built from (kept per enterprise, role, read
 * language, link type and entity type for the life of the server), and its expiry: when the meta
 * of an entity type changes, its entries are dropped for all roles and languages.
 */
public class MetaCacheManager
{
	/**
	 * Entries stay until expireEGCacheAllRolesAllNls removes them; nothing else in this class
	 * drops them.
	 */
	private static final Hashtable<String, String[][]> c_htLinks = new Hashtable<String, String[][]>();

	private Profile m_prof = null;

	public MetaCacheManager(Profile _prof)
	{
		m_prof = _prof;
	}

	/**
	 * The meta link rows of _strLinkType / _strEntityType (EntityGroup.readLinks); with _bUseCache
	 * they are taken from, or kept in, the cache.
	 */
	static String[][] getLinks(Database _db, Profile _prof, String _strLinkType, String _strEntityType,
		boolean _bUseCache)
		throws SQLException, MiddlewareException
	{
		if (!_bUseCache)
		{
			return EntityGroup.readLinks(_db, _prof, _strLinkType, _strEntityType);
		}
		// E.g. enterprise E1, role R, NLS id 1, link type L and entity type MODEL give the key E1,
		// tab, R, tab, 1, tab, L, tab, MODEL.
		String strKey = _prof.getEnterprise() + "\t" + _prof.getRoleCode() + "\t"
			+ _prof.getReadLanguage().getNLSID() + "\t" + _strLinkType + "\t" + _strEntityType;
		String[][] links = c_htLinks.get(strKey);
		if (links == null)
		{
			links = EntityGroup.readLinks(_db, _prof, _strLinkType, _strEntityType);
			c_htLinks.put(strKey, links);
		}
		return links;
	}

	/**
	 * Drops the cached meta of the entity type, in the profile's enterprise, for every role and
	 * read language.
	 */
	public void expireEGCacheAllRolesAllNls(Database _db, String _strEntityType)
	{
		// Only the first and last key parts are matched, so every role, language and link type of
		// that entity type is dropped.
		String strPrefix = m_prof.getEnterprise() + "\t";
		String strSuffix = "\t" + _strEntityType;
		int iCount = 0;
		// Iterates a copy of the keys, so removing entries does not disturb the iteration.
		for (String strKey : new ArrayList<String>(c_htLinks.keySet()))
		{
			if (strKey.startsWith(strPrefix) && strKey.endsWith(strSuffix))
			{
				c_htLinks.remove(strKey);
				iCount++;
			}
		}
		_db.debug(3, "MetaCacheManager: expired " + iCount + " cached meta entries of " + _strEntityType);
	}
}
