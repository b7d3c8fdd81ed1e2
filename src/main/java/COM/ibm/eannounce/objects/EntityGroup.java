/*
 * Holds the items of one entity type within a list, together with the meta attributes that
 * describe them. The constructor reads through the meta cache whether the type is a relator or an
 * association and what its two end types are. It then builds one meta attribute per linked
 * attribute code from its type letter, and for "Edit" groups a column order. Items are stored
 * under type plus id. addRow creates negative-id rows filled from list defaults and meta defaults
 * and, for relators, links them to the list's parent items. enforceWorkGroupDomain narrows the
 * flag meta afterwards, and dereference tears everything down.
 */
package COM.ibm.eannounce.objects;

import java.sql.SQLException;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Vector;

import COM.ibm.opicmpdh.middleware.Database;
import COM.ibm.opicmpdh.middleware.MiddlewareException;
import COM.ibm.opicmpdh.middleware.Profile;
import COM.ibm.opicmpdh.middleware.ReturnDataResultSet;
import COM.ibm.opicmpdh.middleware.ReturnStatus;

/**
 * The EntityItems of one entity type (key: the entity type) in an EntityList, with the meta
 * attributes of the type. Whether the type is a relator (or association) and its two ends, and
 * the type's attributes, are read from the PDH meta links (GBL7509) "Relator" / "Assoc" and
 * "Entity/Attribute".
 */
public class EntityGroup
	extends EANFoundation
{
	static final long serialVersionUID = 1L;

	/**
	 * The purpose string passed at construction; canEdit and the column order read it.
	 */
	private String m_strPurpose = null;
	private boolean m_bRelator = false;
	private boolean m_bAssoc = false;
	/**
	 * End types of a relator or association, taken from the first link row; both stay null for a
	 * plain entity type.
	 */
	private String m_strEntity1Type = null;
	private String m_strEntity2Type = null;
	private EANList m_elItems = new EANList();
	private EANList m_elMetaAttributes = new EANList();
	private EANList m_elImplicators = new EANList();
	private MetaColumnOrderGroup m_mcog = null;
	/**
	 * Set only through setForceDisplay.
	 */
	private boolean m_bDisplayable = true;
	private boolean m_bForceMode = false;
	private boolean m_bParentLike = false;
	/**
	 * Next id for a new row, always negative and counting down, so new rows never take the
	 * positive id of a stored entity.
	 */
	private int m_iNextNewID = -1;

	public EntityGroup(EntityList _el, Database _db, Profile _prof, String _strEntityType, String _strPurpose)
		throws SQLException, MiddlewareException
	{
		this(_el, _db, _prof, _strEntityType, _strPurpose, false, null);
	}

	public EntityGroup(EntityList _el, Database _db, Profile _prof, String _strEntityType, String _strPurpose,
		boolean _bShare)
		throws SQLException, MiddlewareException
	{
		this(_el, _db, _prof, _strEntityType, _strPurpose, _bShare, null);
	}

	public EntityGroup(EntityList _el, Database _db, Profile _prof, String _strEntityType, String _strPurpose,
		Hashtable _htMemory)
		throws SQLException, MiddlewareException
	{
		this(_el, _db, _prof, _strEntityType, _strPurpose, false, _htMemory);
	}

	/**
	 * Builds the group of an entity type and reads its meta from the PDH with the profile (the
	 * list's profile when _prof is null). With _bShare the meta rows come from the meta cache and
	 * the strings are shared through _htMemory. "Edit" groups also read their column order.
	 */
	public EntityGroup(EntityList _el, Database _db, Profile _prof, String _strEntityType, String _strPurpose,
		boolean _bShare, Hashtable _htMemory)
		throws SQLException, MiddlewareException
	{
		// With no profile given, the list's profile is used; the entity type, shared through the
		// memory table, becomes the key.
		super(_el, (_prof == null && _el != null) ? _el.getProfile() : _prof, share(_htMemory, _strEntityType));
		m_strPurpose = _strPurpose;
		Profile prof = getProfile();
		// Without a database or profile the group keeps only its key and purpose, and has no meta
		// and no relator information.
		if (_db == null || prof == null)
		{
			return;
		}
		// Relator links are tried first and association links only when none exist, so a type
		// never ends up marked as both.
		String[][] links = MetaCacheManager.getLinks(_db, prof, "Relator", _strEntityType, _bShare);
		if (links.length == 0)
		{
			links = MetaCacheManager.getLinks(_db, prof, "Assoc", _strEntityType, _bShare);
			m_bAssoc = links.length > 0;
		}
		else
		{
			m_bRelator = true;
		}
		// Only the first link row is used. Its first column is entity1 and its second is entity2.
		if (links.length > 0)
		{
			m_strEntity1Type = share(_htMemory, links[0][0]);
			m_strEntity2Type = share(_htMemory, links[0][1]);
		}
		// Each row gives an attribute code in column 0 and its type code in column 1.
		links = MetaCacheManager.getLinks(_db, prof, "Entity/Attribute", _strEntityType, _bShare);
		for (int i = 0; i < links.length; i++)
		{
			EANMetaAttribute ma = buildMetaAttribute(_db, prof, share(_htMemory, links[i][0]), links[i][1], _bShare,
				_htMemory);
			// An attribute with an unknown type code is logged and skipped rather than failing the
			// whole group.
			if (ma == null)
			{
				_db.debug(0, "EntityGroup " + _strEntityType + ": unknown attribute type " + links[i][1] + " of "
					+ links[i][0]);
			}
			else
			{
				m_elMetaAttributes.put(ma.getAttributeCode(), ma);
			}
		}
		if ("Edit".equals(_strPurpose))
		{
			// A column order without items is dropped, so hasMetaColumnOrderGroup stays false for
			// it.
			MetaColumnOrderGroup mcog = new MetaColumnOrderGroup(_db, this);
			if (mcog.getMetaColumnOrderItemCount() > 0)
			{
				m_mcog = mcog;
			}
		}
	}

	/**
	 * The meta attribute of the PDH attribute type code (T text, U single flag, F multi flag,
	 * S status, A task, L long text, X XML, B blob), or null for an unknown code.
	 */
	private EANMetaAttribute buildMetaAttribute(Database _db, Profile _prof, String _strCode, String _strType,
		boolean _bShare, Hashtable _htMemory)
		throws SQLException, MiddlewareException
	{
		// Only the first letter of the type counts. An empty type maps to a blank, which falls to
		// the default case and gives null.
		switch (_strType.length() == 0 ? ' ' : _strType.charAt(0))
		{
			case 'T':
				return new MetaTextAttribute(this, _db, _prof, _strCode);
			case 'U':
				return new MetaSingleFlagAttribute(this, _db, _prof, _strCode, _bShare, _htMemory);
			case 'F':
				return new MetaMultiFlagAttribute(this, _db, _prof, _strCode, _bShare, _htMemory);
			case 'S':
				return new MetaStatusAttribute(this, _db, _prof, _strCode, _bShare, _htMemory);
			case 'A':
				return new MetaTaskAttribute(this, _db, _prof, _strCode, _bShare, _htMemory);
			case 'L':
				return new MetaLongTextAttribute(this, _db, _prof, _strCode);
			case 'X':
				return new MetaXMLAttribute(this, _db, _prof, _strCode);
			case 'B':
				return new MetaBlobAttribute(this, _db, _prof, _strCode);
			default:
				return null;
		}
	}

	private static String share(Hashtable _ht, String _str)
	{
		// With a memory table, equal strings are swapped for one shared instance, which saves
		// memory across many groups; without one the string is used as is.
		return _ht == null ? _str : EANUtility.reuseObjects(_ht, _str);
	}

	/**
	 * The meta link rows (first two columns, trimmed) of _strLinkType / _strLinkType1 valid at the
	 * profile's dates (GBL7509, EANMetaAttribute.readLinks).
	 */
	static String[][] readLinks(Database _db, Profile _prof, String _strLinkType, String _strLinkType1)
		throws SQLException, MiddlewareException
	{
		ReturnDataResultSet rdrs = EANMetaAttribute.readLinks(_db, _prof, _strLinkType, _strLinkType1);
		// Each row gives a two-element array of the first two columns, trimmed. No rows give an
		// empty array, never null.
		String[][] links = new String[rdrs.size()][2];
		for (int i = 0; i < links.length; i++)
		{
			links[i][0] = rdrs.getColumn(i, 0).trim();
			links[i][1] = rdrs.getColumn(i, 1).trim();
		}
		return links;
	}

	public String getEntityType()
	{
		return getKey();
	}

	/**
	 * Groups of the same class and key (entity type) are equal (EntityList.equals compares them).
	 */
	public boolean equals(Object _o)
	{
		// Only class and key are compared, so two groups of the same type with different items or
		// purposes are equal.
		return _o != null && _o.getClass() == getClass() && getKey().equals(((EntityGroup) _o).getKey());
	}

	public int hashCode()
	{
		return getKey().hashCode();
	}

	public String getEntity2Type()
	{
		return m_strEntity2Type;
	}

	public boolean isRelator()
	{
		return m_bRelator;
	}

	public boolean isAssoc()
	{
		return m_bAssoc;
	}

	public EANFoundation getParent()
	{
		return (EANFoundation) getParentObject();
	}

	public void setParent(EntityList _el)
	{
		setParentObject(_el);
	}

	// ---- items ----

	public int getEntityItemCount()
	{
		return m_elItems.size();
	}

	public EntityItem getEntityItem(int _i)
	{
		return (EntityItem) m_elItems.getAt(_i);
	}

	public EntityItem getEntityItem(String _strKey)
	{
		return (EntityItem) m_elItems.get(_strKey);
	}

	public EntityItem getEntityItem(String _strEntityType, int _iEntityID)
	{
		return (EntityItem) m_elItems.get(_strEntityType + _iEntityID);
	}

	public boolean containsEntityItem(String _strEntityType, int _iEntityID)
	{
		return m_elItems.containsKey(_strEntityType + _iEntityID);
	}

	public void putEntityItem(EntityItem _ei)
	{
		m_elItems.put(_ei);
	}

	public void removeEntityItem(EntityItem _ei)
	{
		m_elItems.remove(_ei.getKey());
	}

	public EntityItem[] getEntityItemsAsArray()
	{
		EntityItem[] aei = new EntityItem[m_elItems.size()];
		m_elItems.copyTo(aei);
		return aei;
	}

	/**
	 * Adds a new row: an item not yet in the PDH (next free negative id) with the default values
	 * of the list's default item of this type, or else the work group defaults of the meta.
	 */
	public void addRow()
	{
		// Skips ids already used by items. For example, with rows -1 and -2 present and the
		// counter at -1, the loop moves to -3, the new row gets -3 and the counter is left at -4.
		while (containsEntityItem(getEntityType(), m_iNextNewID))
		{
			m_iNextNewID--;
		}
		EntityItem ei = new EntityItem(this, null, getEntityType(), m_iNextNewID--);
		putEntityItem(ei);
		EntityItem eiDefault = null;
		// The first default item of this entity type found in the parent list is used; later ones
		// are ignored.
		if (getParentObject() instanceof EntityList)
		{
			EntityList el = (EntityList) getParentObject();
			for (int i = 0; i < el.getDefaultEntityItemCount() && eiDefault == null; i++)
			{
				if (el.getDefaultEntityItem(i).getEntityType().equals(getEntityType()))
				{
					eiDefault = el.getDefaultEntityItem(i);
				}
			}
		}
		if (eiDefault != null)
		{
			try
			{
				ei.duplicate(eiDefault);
			}
			catch (EANBusinessRuleException ex)
			{
				// a default value the rules refuse is left out of the new row
			}
		}
		// Order matters: the meta defaults fill in what the copied default values did not set,
		// commitLocal then makes those pending attributes part of the row, and only after that is
		// the row linked.
		ei.refreshDefaults();
		ei.commitLocal();
		linkNewRelator(ei);
	}

	/**
	 * A new row of a relator group in a list joins the list's parent items to a new row of the
	 * group of the relator's other end: a new entity2 row under parent items of the entity1 type,
	 * or a new entity1 row over parent items of the entity2 type (create parent).
	 */
	private void linkNewRelator(EntityItem _eiRel)
	{
		// Only relator groups that sit in a list take part.
		if (!m_bRelator || !(getParentObject() instanceof EntityList))
		{
			return;
		}
		EntityList el = (EntityList) getParentObject();
		EntityGroup egParent = el.getParentEntityGroup();
		if (egParent == null)
		{
			return;
		}
		// When the list's parent type is entity1 the new relator points down to a new entity2 row;
		// otherwise the parent must be entity2 and the new row is an entity1 above it.
		boolean bDown = egParent.getEntityType().equals(m_strEntity1Type);
		EntityGroup egOther = el.getEntityGroup(bDown ? m_strEntity2Type : m_strEntity1Type);
		// It stops when the other end's group is not in the list or when the parent type matches
		// neither end.
		if (egOther == null || !(bDown || egParent.getEntityType().equals(m_strEntity2Type)))
		{
			return;
		}
		egOther.addRow();
		// This relies on the row just added by addRow being the last item of the other group.
		EntityItem eiNew = egOther.getEntityItem(egOther.getEntityItemCount() - 1);
		if (bDown)
		{
			_eiRel.putDownLink(eiNew);
		}
		else
		{
			_eiRel.putUpLink(eiNew);
		}
		// Every item of the parent group is linked to the same new relator row.
		for (int i = 0; i < egParent.getEntityItemCount(); i++)
		{
			if (bDown)
			{
				_eiRel.putUpLink(egParent.getEntityItem(i));
			}
			else
			{
				_eiRel.putDownLink(egParent.getEntityItem(i));
			}
		}
	}

	/**
	 * Rows can be edited when the group is forced writable or built for editing or creating.
	 */
	public boolean canEdit()
	{
		return m_bForceMode || "Edit".equals(m_strPurpose) || "Create".equals(m_strPurpose);
	}

	public boolean isDisplayable()
	{
		return m_bDisplayable;
	}

	public void setForceDisplay(boolean _b)
	{
		m_bDisplayable = _b;
	}

	public void setForceMode(boolean _b)
	{
		m_bForceMode = _b;
	}

	/**
	 * Marks the group as the one of the list's parent entity type.
	 */
	public void setParentLike(boolean _b)
	{
		m_bParentLike = _b;
	}

	// ---- meta ----

	public int getMetaAttributeCount()
	{
		return m_elMetaAttributes.size();
	}

	public EANMetaAttribute getMetaAttribute(int _i)
	{
		return (EANMetaAttribute) m_elMetaAttributes.getAt(_i);
	}

	public EANMetaAttribute getMetaAttribute(String _strAttributeCode)
	{
		return (EANMetaAttribute) m_elMetaAttributes.get(_strAttributeCode);
	}

	public void putMetaAttribute(EANMetaAttribute _ma)
	{
		m_elMetaAttributes.put(_ma.getAttributeCode(), _ma);
	}

	public void removeMetaAttribute(EANMetaAttribute _ma)
	{
		m_elMetaAttributes.remove(_ma.getAttributeCode());
	}

	/**
	 * Adds a virtual attribute (an attribute of another group shown in this one, key
	 * "TYPE:ATTRIBUTECODE").
	 */
	public void putMeta(Implicator _imp)
	{
		m_elImplicators.put(_imp);
	}

	public MetaColumnOrderGroup getMetaColumnOrderGroup()
	{
		return m_mcog;
	}

	public void setMetaColumnOrderGroup(MetaColumnOrderGroup _mcog)
	{
		m_mcog = _mcog;
	}

	/**
	 * Limits the flag attributes of the group to the work group's domain (GBL7065 rows: attribute
	 * code, flag code): flags outside it are expired, the others become the work group defaults.
	 */
	public void enforceWorkGroupDomain(Database _db, Profile _prof)
		throws SQLException, MiddlewareException
	{
		// Each result row holds an attribute code in column 0 and a flag code in column 1.
		ReturnDataResultSet rdrs = EANUtility.read(_db, () -> _db.callGBL7065(new ReturnStatus(-1), _prof.getEnterprise(),
			_prof.getWGID(), _prof.getValOn(), _prof.getEffOn()));
		HashSet<String> hsDomain = new HashSet<String>();
		Vector<EANMetaFlagAttribute> vctControlled = new Vector<EANMetaFlagAttribute>();
		for (int i = 0; i < rdrs.size(); i++)
		{
			String strCode = rdrs.getColumn(i, 0).trim();
			// The domain is kept as "ATTRIBUTECODE:FLAGCODE" strings, so a flag code counts only
			// for its own attribute.
			hsDomain.add(strCode + ":" + rdrs.getColumn(i, 1).trim());
			EANMetaAttribute ma = getMetaAttribute(strCode);
			// Only flag attributes of this group are affected, each once, however many domain rows
			// name it. Codes not in the group, or non-flag attributes, are ignored.
			if (ma instanceof EANMetaFlagAttribute && !vctControlled.contains(ma))
			{
				vctControlled.addElement((EANMetaFlagAttribute) ma);
			}
		}
		for (int i = 0; i < vctControlled.size(); i++)
		{
			EANMetaFlagAttribute mfa = vctControlled.elementAt(i);
			Vector<String> vctDefaults = new Vector<String>();
			for (int j = 0; j < mfa.getMetaFlagCount(); j++)
			{
				MetaFlag mf = mfa.getMetaFlag(j);
				if (!hsDomain.contains(mfa.getAttributeCode() + ":" + mf.getFlagCode()))
				{
					mf.setExpired(true);
				}
				else if (!mf.isExpired())
				{
					vctDefaults.addElement(mf.getFlagCode());
				}
			}
			// An attribute whose allowed flags are all expired gets an empty default array.
			mfa.setWGDefaultValues(vctDefaults.toArray(new String[vctDefaults.size()]));
		}
	}

	/**
	 * Repairs items whose group reference is not this group.
	 */
	public void checkDataIntegrity()
	{
		for (int i = 0; i < getEntityItemCount(); i++)
		{
			EntityItem ei = getEntityItem(i);
			// Items are compared by identity, and any foreign group reference is pointed back to
			// this group.
			if (ei.getEntityGroup() != this)
			{
				ei.setEntityGroup(this);
			}
		}
	}

	/**
	 * Drops the items (dereferencing them), the meta and the column order.
	 */
	public void dereference()
	{
		// Items are dereferenced before the list is cleared, because after the clear they can no
		// longer be reached through the group.
		for (int i = 0; i < getEntityItemCount(); i++)
		{
			getEntityItem(i).dereference();
		}
		m_elItems.clear();
		m_elMetaAttributes.clear();
		m_elImplicators.clear();
		m_mcog = null;
	}

	public String dump(boolean _bBrief)
	{
		// The header carries key, purpose, relator or association ends and the parent-like mark;
		// brief dumps leave out the meta and virtual attributes but still list the items.
		StringBuffer strb = new StringBuffer("EntityGroup:" + getKey() + ":" + m_strPurpose
			+ (m_bRelator ? ":Relator:" + m_strEntity1Type + ":" + m_strEntity2Type : "")
			+ (m_bAssoc ? ":Assoc:" + m_strEntity1Type + ":" + m_strEntity2Type : "")
			+ (m_bParentLike ? ":ParentLike" : ""));
		if (!_bBrief)
		{
			for (int i = 0; i < getMetaAttributeCount(); i++)
			{
				strb.append("\n  meta " + getMetaAttribute(i).dump(true));
			}
			for (int i = 0; i < m_elImplicators.size(); i++)
			{
				strb.append("\n  virtual " + ((Implicator) m_elImplicators.getAt(i)).getKey());
			}
		}
		for (int i = 0; i < getEntityItemCount(); i++)
		{
			strb.append("\n  " + getEntityItem(i).dump(_bBrief));
		}
		return strb.toString();
	}
}
