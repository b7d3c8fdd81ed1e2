/*
 * Keeps EAN objects in two structures that must stay in step: a list of keys for order and
 * positions, and a map from key to object for lookups. Every put, remove and clear updates both,
 * so size, getAt and indexOf always agree with get.
 */
package COM.ibm.eannounce.objects;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Keyed, ordered list of EAN objects: each object is stored under a key (its getKey() unless
 * given), a put under an existing key replaces the object in place, otherwise it is appended.
 */
public class EANList
	implements Serializable
{
	static final long serialVersionUID = 1L;

	private ArrayList<String> m_alKeys = null;
	private HashMap<String, EANMetaFoundation> m_hm = null;

	public EANList()
	{
		this(10);
	}

	public EANList(int _iSize)
	{
		m_alKeys = new ArrayList<String>(_iSize);
		m_hm = new HashMap<String, EANMetaFoundation>(Math.max(16, _iSize * 2));
	}

	public void put(EANMetaFoundation _obj)
	{
		put(_obj.getKey(), _obj);
	}

	public void put(String _strKey, EANMetaFoundation _obj)
	{
		// Only a new key is appended; putting under an existing key keeps its position and
		// replaces the object.
		if (!m_hm.containsKey(_strKey))
		{
			m_alKeys.add(_strKey);
		}
		m_hm.put(_strKey, _obj);
	}

	public Object get(String _strKey)
	{
		return m_hm.get(_strKey);
	}

	public Object get(EANMetaFoundation _obj)
	{
		return _obj == null ? null : m_hm.get(_obj.getKey());
	}

	public Object getAt(int _i)
	{
		// Throws IndexOutOfBoundsException when _i is outside 0 to size()-1.
		return m_hm.get(m_alKeys.get(_i));
	}

	/**
	 * Position of the object's key in the list, -1 when absent.
	 */
	public int indexOf(EANMetaFoundation _obj)
	{
		return _obj == null ? -1 : m_alKeys.indexOf(_obj.getKey());
	}

	public boolean containsKey(String _strKey)
	{
		return m_hm.containsKey(_strKey);
	}

	public void remove(String _strKey)
	{
		if (m_hm.containsKey(_strKey))
		{
			m_hm.remove(_strKey);
			// Removes the key from the order list by value, which scans the list.
			m_alKeys.remove(_strKey);
		}
	}

	public int size()
	{
		return m_alKeys.size();
	}

	public void clear()
	{
		m_alKeys.clear();
		m_hm.clear();
	}

	/**
	 * Copies the objects, in list order, into the given array (as many as fit).
	 */
	public void copyTo(Object[] _a)
	{
		for (int i = 0; i < _a.length && i < m_alKeys.size(); i++)
		{
			_a[i] = getAt(i);
		}
	}
}
