/*
 * Keeps one process-wide table of ActionLists keyed by each list's getKey; callers look a list up
 * by key and, on a miss, build it and store it with putActionList.
 */
package COM.ibm.eannounce.objects;

import java.util.Hashtable;

/**
 * Server-wide pool of ActionLists, so that lists built for the same role, action item and read
 * language share one action list (EntityList.getEntityList). An ActionList is pooled under its
 * key, which is role code + action item key + NLS id.
 */
public class ObjectPool
{
	private static final ObjectPool c_pool = new ObjectPool();

	private Hashtable<String, ActionList> m_htActionLists = new Hashtable<String, ActionList>();

	private ObjectPool()
	{
	}

	public static ObjectPool getInstance()
	{
		return c_pool;
	}

	public ActionList getActionList(String _strKey)
	{
		return m_htActionLists.get(_strKey);
	}

	public void putActionList(ActionList _al)
	{
		// A list whose key is already stored replaces the stored one.
		m_htActionLists.put(_al.getKey(), _al);
	}
}
