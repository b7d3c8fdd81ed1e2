/*
 * Represents one entity row, with its attribute values keyed by attribute code, its links to
 * parent and child items, and the navigation levels it was found at. Attributes are created from
 * the owning group's meta attributes by newAttribute. They are filled either from PDH rows in the
 * reading constructor or from other items through copyValue. The refresh methods then align them
 * with the group's current meta and defaults; refreshDefaults stages new default attributes that
 * commitLocal must afterwards adopt. Links are kept two-sided: putting or removing one side
 * updates the other item's opposite list.
 */
package COM.ibm.eannounce.objects;

import java.sql.SQLException;
import java.util.Vector;

import COM.ibm.opicmpdh.middleware.Database;
import COM.ibm.opicmpdh.middleware.MiddlewareException;
import COM.ibm.opicmpdh.middleware.Profile;
import COM.ibm.opicmpdh.middleware.ReturnDataResultSet;
import COM.ibm.opicmpdh.middleware.ReturnStatus;

/**
 * One entity (or relator) of an EntityGroup (key: entity type + entity id): its attribute values,
 * held by attribute code, its up links (parents; for a relator its entity1) and down links
 * (children; for a relator its entity2), and the navigation levels it was found at.
 */
public class EntityItem
	extends EANEntity
{
	static final long serialVersionUID = 1L;

	private String m_strEntityType = null;
	private int m_iEntityID = 0;
	private EANList m_elAttributes = new EANList();
	/**
	 * Default attributes built by refreshDefaults that are not yet part of the item; only
	 * commitLocal moves them into m_elAttributes.
	 */
	private EANList m_elPending = new EANList();
	private Vector<EntityItem> m_vctUpLinks = new Vector<EntityItem>();
	private Vector<EntityItem> m_vctDownLinks = new Vector<EntityItem>();
	/**
	 * Index i is true when the item was found at navigation level i; the array grows on demand in
	 * setLevel.
	 */
	private boolean[] m_abLevels = new boolean[0];
	private int m_iLastOPWGID = 0;
	private boolean m_bModifiedInInterval = false;

	/**
	 * An item of the given type and id without attribute values.
	 */
	public EntityItem(EntityGroup _eg, Profile _prof, String _strEntityType, int _iEntityID)
	{
		// The key is type plus id, so type "X" with id 12 gives "X12", the same key EntityGroup
		// uses to find the item.
		super(_eg, _prof, _strEntityType + _iEntityID);
		m_strEntityType = _strEntityType;
		m_iEntityID = _iEntityID;
	}

	/**
	 * An item of the given type and id with its attribute values read from the PDH (GBL7005,
	 * profile's role and dates), for the meta attributes of _eg.
	 */
	public EntityItem(EntityGroup _eg, Profile _prof, Database _db, String _strEntityType, int _iEntityID)
		throws SQLException, MiddlewareException
	{
		this(_eg, _prof, _strEntityType, _iEntityID);
		Profile prof = getProfile();
		// Without a group there is no meta to build attributes from, so the item stays empty.
		if (_eg == null || prof == null)
		{
			return;
		}
		// Each result row holds the attribute code in column 2, an index in column 3 and the value
		// in column 4.
		ReturnDataResultSet rdrs = EANUtility.read(_db, () -> _db.callGBL7005(new ReturnStatus(-1), prof.getEnterprise(),
			prof.getRoleCode(), _strEntityType, _iEntityID, prof.getValOn(), prof.getEffOn()));
		for (int i = 0; i < rdrs.size(); i++)
		{
			String strCode = rdrs.getColumn(i, 2).trim();
			// Several rows can target one attribute, for example several selected flags, so an
			// existing attribute is reused and only the first row of a code creates it.
			EANAttribute att = getAttribute(strCode);
			if (att == null)
			{
				EANMetaAttribute ma = _eg.getMetaAttribute(strCode);
				att = ma == null ? null : newAttribute(ma);
				if (att == null)
				{
					// A code the group's meta lacks, or a meta kind newAttribute does not know, is
					// logged and the row skipped.
					_db.debug(0, "EntityItem " + getKey() + ": no meta attribute for " + strCode);
					continue;
				}
				putAttribute(att);
			}
			putPDHValue(att, rdrs.getColumnInt(i, 3), rdrs.getColumn(i, 4).trim());
		}
	}

	/**
	 * A copy of _ei (type and id, no links) in _eg; in a group it carries the attribute values of
	 * _ei, for reassign to move onto the group's meta. The profile is _prof, else the one of _ei
	 * when _eg is null.
	 */
	public EntityItem(EntityGroup _eg, Profile _prof, EntityItem _ei)
	{
		// The copy takes the profile of _ei only when both _prof and _eg are null; otherwise _prof
		// is kept even when null, and getProfile then falls back to the group's profile.
		this(_eg, (_prof == null && _eg == null) ? _ei.getProfile() : _prof, _ei.getEntityType(), _ei.getEntityID());
		if (_eg != null)
		{
			// The attribute objects of _ei are shared, not cloned, so until reassign rebuilds them
			// both items see the same values.
			copyAttributes(_ei);
		}
	}

	/**
	 * A copy of _ei in the same group, with the same attribute values and levels, no links.
	 */
	public EntityItem(EntityItem _ei)
	{
		// The item's own profile is taken, not the group fallback, so a copy without its own
		// profile keeps using the group's.
		this(_ei.getEntityGroup(), _ei.getOwnProfile(), _ei.getEntityType(), _ei.getEntityID());
		copyAttributes(_ei);
		// Levels are cloned so that setLevel on the copy does not change the original.
		m_abLevels = _ei.m_abLevels.clone();
	}

	private Profile getOwnProfile()
	{
		return super.getProfile();
	}

	/**
	 * The item's profile, else the one of its group.
	 */
	public Profile getProfile()
	{
		Profile prof = super.getProfile();
		if (prof == null && getEntityGroup() != null)
		{
			prof = getEntityGroup().getProfile();
		}
		return prof;
	}

	public String getEntityType()
	{
		return m_strEntityType;
	}

	public int getEntityID()
	{
		return m_iEntityID;
	}

	public Object getParent()
	{
		return getParentObject();
	}

	public EntityGroup getEntityGroup()
	{
		return (EntityGroup) getParentObject();
	}

	void setEntityGroup(EntityGroup _eg)
	{
		setParentObject(_eg);
	}

	/**
	 * Moves the item into _eg: attributes whose meta differs from the group's meta of the same
	 * code are rebuilt on the group's meta with the same value.
	 */
	public void reassign(EntityGroup _eg)
	{
		// The parent is set even for null, and only then does the method return, so reassign(null)
		// detaches the item.
		setParentObject(_eg);
		if (_eg == null)
		{
			return;
		}
		for (int i = 0; i < m_elAttributes.size(); i++)
		{
			EANAttribute att = (EANAttribute) m_elAttributes.getAt(i);
			EANMetaAttribute ma = _eg.getMetaAttribute(att.getAttributeCode());
			// Metas are compared by identity; an attribute whose code the group lacks is left as
			// it is.
			if (ma != null && ma != att.getMetaAttribute())
			{
				EANAttribute attNew = newAttribute(ma);
				if (attNew != null)
				{
					try
					{
						copyValue(att, attNew);
						putAttribute(attNew);
					}
					catch (EANBusinessRuleException ex)
					{
						// the group's rules refuse the value: the item keeps the old attribute
					}
				}
			}
		}
	}

	// ---- attributes ----

	public int getAttributeCount()
	{
		return m_elAttributes.size();
	}

	public EANAttribute getAttribute(int _i)
	{
		return (EANAttribute) m_elAttributes.getAt(_i);
	}

	public EANAttribute getAttribute(String _strAttributeCode)
	{
		return (EANAttribute) m_elAttributes.get(_strAttributeCode);
	}

	/**
	 * Stores the attribute under its code, in place of any attribute with that code.
	 */
	public void putAttribute(EANAttribute _att)
	{
		m_elAttributes.put(_att.getAttributeCode(), _att);
	}

	/**
	 * The attribute of a key "ENTITYTYPE:ATTRIBUTECODE" (or a plain attribute code).
	 */
	public Object getEANObject(String _strKey)
	{
		int i = _strKey.indexOf(':');
		// A key whose type prefix names another type gives null. A plain code has no colon, so i
		// is -1 and the whole key is used as the code.
		if (i >= 0 && !_strKey.substring(0, i).equals(getEntityType()))
		{
			return null;
		}
		return getAttribute(_strKey.substring(i + 1));
	}

	/**
	 * Sets the value of the attribute of the key "ENTITYTYPE:ATTRIBUTECODE": the text of a text
	 * attribute, the flag code to select for a flag attribute. A missing attribute is created
	 * from the group's meta.
	 */
	public void put(String _strKey, String _strValue)
		throws EANBusinessRuleException
	{
		// With no colon, indexOf gives -1 and the whole key becomes the code.
		String strCode = _strKey.substring(_strKey.indexOf(':') + 1);
		EANAttribute att = getAttribute(strCode);
		if (att == null)
		{
			EANMetaAttribute ma = getEntityGroup() == null ? null : getEntityGroup().getMetaAttribute(strCode);
			att = ma == null ? null : newAttribute(ma);
			if (att == null)
			{
				throw new EANBusinessRuleException(getKey() + ": no attribute " + strCode);
			}
			putAttribute(att);
		}
		// Text attributes take the value as text, and flag attributes select the flag with that
		// code; other kinds such as blobs are refused.
		if (att instanceof EANTextAttribute)
		{
			((EANTextAttribute) att).put(_strValue);
		}
		else if (att instanceof EANFlagAttribute)
		{
			((EANFlagAttribute) att).put(_strValue, true);
		}
		else
		{
			throw new EANBusinessRuleException(getKey() + ": " + strCode + " cannot take a text value");
		}
	}

	/**
	 * Takes the values of _ei's attributes (text and flags) into attributes of this item.
	 */
	public void duplicate(EntityItem _ei)
		throws EANBusinessRuleException
	{
		for (int i = 0; i < _ei.getAttributeCount(); i++)
		{
			EANAttribute att = _ei.getAttribute(i);
			EANMetaAttribute ma = getEntityGroup() == null ? null : getEntityGroup().getMetaAttribute(att.getAttributeCode());
			// The group's meta is preferred, so values from an item of another list land on this
			// group's meta; the source's own meta is used when the group lacks the code.
			EANAttribute attNew = newAttribute(ma == null ? att.getMetaAttribute() : ma);
			if (attNew != null)
			{
				copyValue(att, attNew);
				putAttribute(attNew);
			}
		}
	}

	/**
	 * Drops the attribute values (and pending defaults); they are read again from the PDH.
	 */
	public void resetAttribute()
	{
		m_elAttributes.clear();
		m_elPending.clear();
	}

	/**
	 * Applies the defaults of the meta: existing attributes take their defaults, and for each
	 * meta attribute of the group the item lacks, an attribute with its defaults is kept pending
	 * until commitLocal.
	 */
	public void refreshDefaults()
	{
		// Pending attributes of an earlier call are dropped first, so only the latest defaults
		// wait for commitLocal.
		m_elPending.clear();
		for (int i = 0; i < m_elAttributes.size(); i++)
		{
			((EANAttribute) m_elAttributes.getAt(i)).refreshDefaults();
		}
		EntityGroup eg = getEntityGroup();
		for (int i = 0; eg != null && i < eg.getMetaAttributeCount(); i++)
		{
			EANMetaAttribute ma = eg.getMetaAttribute(i);
			if (getAttribute(ma.getAttributeCode()) == null)
			{
				EANAttribute att = newAttribute(ma);
				if (att != null)
				{
					att.refreshDefaults();
					// Attributes whose defaults leave them empty are not kept pending, so
					// commitLocal adds only attributes that carry a value.
					if (hasValue(att))
					{
						m_elPending.put(att.getAttributeCode(), att);
					}
				}
			}
		}
	}

	/**
	 * Makes the pending default attributes part of the item (no PDH write).
	 */
	public void commitLocal()
	{
		// Pending attributes replace any attribute of the same code added in the meantime.
		for (int i = 0; i < m_elPending.size(); i++)
		{
			putAttribute((EANAttribute) m_elPending.getAt(i));
		}
		m_elPending.clear();
	}

	/**
	 * Drops the attributes that the group's meta no longer has (meta restricted by the list).
	 */
	public void refreshRestrictions()
	{
		EntityGroup eg = getEntityGroup();
		// The loop runs from the end because it removes entries while it iterates.
		for (int i = m_elAttributes.size() - 1; eg != null && i >= 0; i--)
		{
			EANAttribute att = (EANAttribute) m_elAttributes.getAt(i);
			if (eg.getMetaAttribute(att.getAttributeCode()) == null)
			{
				m_elAttributes.remove(att.getAttributeCode());
			}
		}
	}

	/**
	 * Gives the item an (empty) attribute for each meta attribute of the group it lacks, so that
	 * every attribute the group requires can be filled.
	 */
	public void refreshRequired()
	{
		// Unlike refreshDefaults, this adds the new attributes straight away and without defaults.
		EntityGroup eg = getEntityGroup();
		for (int i = 0; eg != null && i < eg.getMetaAttributeCount(); i++)
		{
			EANMetaAttribute ma = eg.getMetaAttribute(i);
			if (getAttribute(ma.getAttributeCode()) == null)
			{
				EANAttribute att = newAttribute(ma);
				if (att != null)
				{
					putAttribute(att);
				}
			}
		}
	}

	/**
	 * Deselects flags whose meta flag is expired (reset to the values still allowed).
	 */
	public void refreshResets()
	{
		for (int i = 0; i < m_elAttributes.size(); i++)
		{
			EANAttribute att = (EANAttribute) m_elAttributes.getAt(i);
			if (att instanceof EANFlagAttribute)
			{
				// Flag attributes return their meta flags as an array from get.
				MetaFlag[] amf = (MetaFlag[]) att.get();
				for (int j = 0; j < amf.length; j++)
				{
					// Only flags that are both selected and expired are deselected; unselected
					// expired flags are left alone.
					if (amf[j].isSelected() && amf[j].isExpired())
					{
						((EANFlagAttribute) att).put(amf[j].getFlagCode(), false);
					}
				}
			}
		}
	}

	/**
	 * Rebuilds the attributes on the group's current meta (the meta of the item's class).
	 */
	public void refreshClassifications()
	{
		reassign(getEntityGroup());
	}

	/**
	 * The attribute for a meta attribute, of the class that matches the meta's class.
	 */
	private EANAttribute newAttribute(EANMetaAttribute _ma)
	{
		// Status and XML attributes get the item's profile; the other kinds are built with null.
		if (_ma instanceof MetaTextAttribute)
		{
			return new TextAttribute(this, null, (MetaTextAttribute) _ma);
		}
		if (_ma instanceof MetaSingleFlagAttribute)
		{
			return new SingleFlagAttribute(this, null, (MetaSingleFlagAttribute) _ma);
		}
		if (_ma instanceof MetaMultiFlagAttribute)
		{
			return new MultiFlagAttribute(this, null, (MetaMultiFlagAttribute) _ma);
		}
		if (_ma instanceof MetaStatusAttribute)
		{
			return new StatusAttribute(this, getProfile(), (MetaStatusAttribute) _ma);
		}
		if (_ma instanceof MetaTaskAttribute)
		{
			return new TaskAttribute(this, null, (MetaTaskAttribute) _ma);
		}
		if (_ma instanceof MetaLongTextAttribute)
		{
			return new LongTextAttribute(this, null, (MetaLongTextAttribute) _ma);
		}
		if (_ma instanceof MetaXMLAttribute)
		{
			return new XMLAttribute(this, getProfile(), (MetaXMLAttribute) _ma);
		}
		if (_ma instanceof MetaBlobAttribute)
		{
			return new BlobAttribute(this, null, (MetaBlobAttribute) _ma);
		}
		// Any other meta kind, or null, gives null, and every caller checks for that.
		return null;
	}

	/**
	 * Stores one PDH value row: text by NLS index, flags by code (blob values are read apart).
	 */
	private static void putPDHValue(EANAttribute _att, int _iIndex, String _strValue)
	{
		// Text-like kinds store the value under the row's index, and flag kinds select the flag
		// code. Kinds not listed here, such as blobs, ignore the row.
		if (_att instanceof TextAttribute)
		{
			((TextAttribute) _att).putPDHData(_iIndex, _strValue);
		}
		else if (_att instanceof LongTextAttribute)
		{
			((LongTextAttribute) _att).putPDHData(_iIndex, _strValue);
		}
		else if (_att instanceof XMLAttribute)
		{
			((XMLAttribute) _att).putPDHData(_iIndex, _strValue);
		}
		else if (_att instanceof SingleFlagAttribute)
		{
			((SingleFlagAttribute) _att).putPDHFlag(_strValue);
		}
		else if (_att instanceof MultiFlagAttribute)
		{
			((MultiFlagAttribute) _att).putPDHFlag(_strValue);
		}
		else if (_att instanceof StatusAttribute)
		{
			((StatusAttribute) _att).putPDHFlag(_strValue);
		}
		else if (_att instanceof TaskAttribute)
		{
			((TaskAttribute) _att).putPDHFlag(_strValue);
		}
	}

	/**
	 * Copies the value of a text or flag attribute into another attribute of the same kind.
	 */
	private static void copyValue(EANAttribute _attFrom, EANAttribute _attTo)
		throws EANBusinessRuleException
	{
		if (_attFrom instanceof EANTextAttribute && _attTo instanceof EANTextAttribute)
		{
			String str = (String) _attFrom.get();
			// Empty or null text is not copied, so the target keeps whatever value it already has.
			if (str != null && str.length() > 0)
			{
				((EANTextAttribute) _attTo).put(str);
			}
		}
		else if (_attFrom instanceof EANFlagAttribute && _attTo instanceof EANFlagAttribute)
		{
			MetaFlag[] amf = (MetaFlag[]) _attFrom.get();
			// Selected flags are added to the target and none are cleared, so flags already
			// selected there stay selected.
			for (int i = 0; i < amf.length; i++)
			{
				if (amf[i].isSelected())
				{
					((EANFlagAttribute) _attTo).put(amf[i].getFlagCode(), true);
				}
			}
		}
	}

	private static boolean hasValue(EANAttribute _att)
	{
		// A flag attribute has a value when any flag is selected, and any other kind when its
		// value is non-null with non-empty text.
		Object obj = _att.get();
		if (obj instanceof MetaFlag[])
		{
			MetaFlag[] amf = (MetaFlag[]) obj;
			for (int i = 0; i < amf.length; i++)
			{
				if (amf[i].isSelected())
				{
					return true;
				}
			}
			return false;
		}
		return obj != null && obj.toString().length() > 0;
	}

	/**
	 * Shares the attribute objects of _ei (the same entity shown in another row).
	 */
	void copyAttributes(EntityItem _ei)
	{
		for (int i = 0; i < _ei.getAttributeCount(); i++)
		{
			// The same attribute objects are stored, so later edits through either item change
			// both.
			putAttribute(_ei.getAttribute(i));
		}
	}

	// ---- links ----

	public Vector getUpLink()
	{
		return m_vctUpLinks;
	}

	public Vector getDownLink()
	{
		return m_vctDownLinks;
	}

	/**
	 * The i-th up link, or null.
	 */
	public EANEntity getUpLink(int _i)
	{
		// Out-of-range indexes, negative included, give null instead of an exception.
		return (_i < 0 || _i >= m_vctUpLinks.size()) ? null : m_vctUpLinks.elementAt(_i);
	}

	/**
	 * The i-th down link, or null.
	 */
	public EntityItem getDownLink(int _i)
	{
		return (_i < 0 || _i >= m_vctDownLinks.size()) ? null : m_vctDownLinks.elementAt(_i);
	}

	public int getUpLinkCount()
	{
		return m_vctUpLinks.size();
	}

	public int getDownLinkCount()
	{
		return m_vctDownLinks.size();
	}

	public boolean hasUpLinks()
	{
		return m_vctUpLinks.size() > 0;
	}

	public boolean hasDownLinks()
	{
		return m_vctDownLinks.size() > 0;
	}

	/**
	 * Links _ei above this item; this item becomes a down link of _ei. A link to an item of the
	 * same key replaces the old one.
	 */
	public void putUpLink(EntityItem _ei)
	{
		// Both sides are updated so that the item above lists this item among its down links.
		link(m_vctUpLinks, _ei);
		link(_ei.m_vctDownLinks, this);
	}

	/**
	 * Links _ei below this item; this item becomes an up link of _ei.
	 */
	public void putDownLink(EntityItem _ei)
	{
		link(m_vctDownLinks, _ei);
		link(_ei.m_vctUpLinks, this);
	}

	public void removeUpLink(EntityItem _ei)
	{
		// Both sides are removed, matched by equality on the stored items.
		m_vctUpLinks.remove(_ei);
		_ei.m_vctDownLinks.remove(this);
	}

	public void removeDownLink(EntityItem _ei)
	{
		m_vctDownLinks.remove(_ei);
		_ei.m_vctUpLinks.remove(this);
	}

	private static void link(Vector<EntityItem> _vct, EntityItem _ei)
	{
		// Matching is by key, so linking a new object for the same entity swaps the entry in place
		// and keeps the list free of duplicates.
		for (int i = 0; i < _vct.size(); i++)
		{
			if (_vct.elementAt(i).getKey().equals(_ei.getKey()))
			{
				_vct.setElementAt(_ei, i);
				return;
			}
		}
		_vct.addElement(_ei);
	}

	// ---- levels, interval ----

	/**
	 * Marks the navigation level the item was found at (negative levels are not kept).
	 */
	public void setLevel(int _i)
	{
		if (_i < 0)
		{
			return;
		}
		// The array grows only as far as needed; setLevel(3) on an empty array gives length 4 with
		// index 3 set.
		if (_i >= m_abLevels.length)
		{
			boolean[] ab = new boolean[_i + 1];
			System.arraycopy(m_abLevels, 0, ab, 0, m_abLevels.length);
			m_abLevels = ab;
		}
		m_abLevels[_i] = true;
	}

	public boolean getLevel(int _i)
	{
		// Levels beyond the array, or negative ones, read as false.
		return _i >= 0 && _i < m_abLevels.length && m_abLevels[_i];
	}

	public boolean[] getLevels()
	{
		return m_abLevels;
	}

	public void setLastOPWGID(int _i)
	{
		m_iLastOPWGID = _i;
	}

	public void setModifiedInInterval()
	{
		m_bModifiedInInterval = true;
	}

	/**
	 * Marks the item modified in the interval when an attribute change time (DB2 timestamp) lies
	 * in it.
	 */
	public void calcAttributesModified(String _strChanged, IntervalItem _ii)
	{
		if (inInterval(_strChanged, _ii))
		{
			setModifiedInInterval();
		}
	}

	/**
	 * Marks the relator modified in the interval when its change time lies in it.
	 */
	public void calcRelatorModified(String _strChanged, IntervalItem _ii)
	{
		if (inInterval(_strChanged, _ii))
		{
			setModifiedInInterval();
		}
	}

	private static boolean inInterval(String _strDate, IntervalItem _ii)
	{
		// Plain string order matches time order for equal-width timestamps. Both ends are
		// inclusive, and a null date or interval counts as outside.
		return _strDate != null && _ii != null && _strDate.compareTo(_ii.getStartDate()) >= 0
			&& _strDate.compareTo(_ii.getEndDate()) <= 0;
	}

	/**
	 * Drops attributes, links and levels, to help the garbage collector with large lists.
	 */
	public void dereference()
	{
		// The item keeps its key, type, id and group, so it can still be found but no longer holds
		// data.
		m_elAttributes.clear();
		m_elPending.clear();
		m_vctUpLinks.clear();
		m_vctDownLinks.clear();
		m_abLevels = new boolean[0];
	}

	public String dump(boolean _bBrief)
	{
		StringBuffer strb = new StringBuffer("EntityItem:" + getKey());
		if (!_bBrief)
		{
			// Brief dumps leave out the OPWGID, the interval mark and the links, but still list
			// the attributes.
			strb.append(":lastOPWGID=" + m_iLastOPWGID + ":modifiedInInterval=" + m_bModifiedInInterval);
			for (int i = 0; i < getUpLinkCount(); i++)
			{
				strb.append("\n    up " + m_vctUpLinks.elementAt(i).getKey());
			}
			for (int i = 0; i < getDownLinkCount(); i++)
			{
				strb.append("\n    down " + m_vctDownLinks.elementAt(i).getKey());
			}
		}
		for (int i = 0; i < getAttributeCount(); i++)
		{
			strb.append("\n    " + getAttribute(i).dump(_bBrief));
		}
		return strb.toString();
	}
}
