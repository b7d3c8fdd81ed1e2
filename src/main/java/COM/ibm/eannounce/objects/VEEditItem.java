/*
 * Extends EntityItem with a list of path entities, so one row can answer attribute keys of several
 * entity types. Lookups and dumps walk that list in insertion order, and dereference empties it
 * before the item's own cleanup.
 */
package COM.ibm.eannounce.objects;

/**
 * A row of a VE (view/extract) edit list: the parent entity together with the entities along its
 * VE path (addEntity), whose attributes the row shows under their "ENTITYTYPE:ATTRIBUTECODE"
 * keys. When the parent has several matching path entities, each further one gets its own row
 * (a copy of the parent row with its own key).
 */
public class VEEditItem
	extends EntityItem
{
	static final long serialVersionUID = 1L;

	/**
	 * Path entities are kept in the order they were added, which is why the first entity of a type
	 * wins in getEANObject.
	 */
	private EANList m_elEntities = new EANList();

	/**
	 * The row of the entity _ei in _eg.
	 */
	public VEEditItem(EntityGroup _eg, Object _prof, EntityItem _ei)
	{
		super(_eg, null, _ei);
	}

	/**
	 * A further row of the same parent entity, keyed by the parent row's key, the VE id and the
	 * row count of the group.
	 */
	public VEEditItem(VEEditItem _vei, Object _objID)
	{
		super(_vei.getEntityGroup(), null, _vei);
		// Example: parent key "P:1", _objID 7 and 3 items in the group give the key "P:1:7:3".
		// Without a group the count is 0.
		setKey(_vei.getKey() + ":" + _objID + ":"
			+ (_vei.getEntityGroup() == null ? 0 : _vei.getEntityGroup().getEntityItemCount()));
	}

	/**
	 * Adds an entity of the VE path to the row.
	 */
	public void addEntity(EntityItem _ei)
	{
		m_elEntities.put(_ei);
	}

	/**
	 * Shows the parent entity's attributes (the attribute objects of _vei) in this row.
	 */
	public void setAttribute(VEEditItem _vei)
	{
		copyAttributes(_vei);
	}

	/**
	 * The attribute of a key "ENTITYTYPE:ATTRIBUTECODE": of the parent entity when the type is its
	 * own, else of the first added entity of that type.
	 */
	public Object getEANObject(String _strKey)
	{
		int i = _strKey.indexOf(':');
		// A key without any ':' is also answered from the row's own attributes.
		if (i < 0 || _strKey.substring(0, i).equals(getEntityType()))
		{
			return super.getEANObject(_strKey);
		}
		String strType = _strKey.substring(0, i);
		for (int j = 0; j < m_elEntities.size(); j++)
		{
			EntityItem ei = (EntityItem) m_elEntities.getAt(j);
			if (ei.getEntityType().equals(strType))
			{
				return ei.getEANObject(_strKey);
			}
		}
		// No path entity of the requested type was added, so the key has no value in this row.
		return null;
	}

	public void dereference()
	{
		// The path list is cleared before the superclass cleanup, which drops this row's
		// references to the path entities.
		m_elEntities.clear();
		super.dereference();
	}

	public String dump(boolean _bBrief)
	{
		StringBuffer strb = new StringBuffer(super.dump(_bBrief));
		for (int i = 0; i < m_elEntities.size(); i++)
		{
			strb.append("\n    ve " + ((EntityItem) m_elEntities.getAt(i)).getKey());
		}
		return strb.toString();
	}
}
