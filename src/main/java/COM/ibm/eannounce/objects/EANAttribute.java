/*
 * Base of the attribute values an EntityItem holds. It ties a value to its meta attribute and
 * takes its key from that meta, so the value is found under the attribute code. It also keeps an
 * active flag that subclasses set. Subclasses supply get, toString and refreshDefaults. prof and
 * nlsID give them the profile and language to read in, falling back to the holding EntityItem's
 * profile when none was passed.
 */
package COM.ibm.eannounce.objects;

import COM.ibm.opicmpdh.middleware.Profile;

/**
 * A value held by an EntityItem for one attribute (key: the attribute code), described by its
 * meta attribute.
 */
public abstract class EANAttribute extends EANFoundation
{
	static final long serialVersionUID = 1L;

	private EANMetaAttribute m_meta = null;
	protected boolean m_bActive = true;

	protected EANAttribute(EntityItem _ei, Profile _prof, EANMetaAttribute _meta)
	{
		// _meta must not be null, because its key is read to build this value's key before the
		// meta is stored.
		super(_ei, _prof, _meta.getKey());
		m_meta = _meta;
	}

	/**
	 * The value: a String for text attributes, the MetaFlag[] of the attribute (with the selected
	 * ones marked) for flag attributes.
	 */
	public abstract Object get();

	public String getAttributeCode()
	{
		return getKey();
	}

	public EANMetaAttribute getMetaAttribute()
	{
		return m_meta;
	}

	public boolean isActive()
	{
		return m_bActive;
	}

	/**
	 * Gives an empty value the defaults its meta attribute has for the user's work group.
	 */
	public abstract void refreshDefaults();

	/**
	 * The profile given, else the one of the EntityItem that holds the value.
	 */
	Profile prof()
	{
		return getProfile() != null ? getProfile() : ((EntityItem) getParentObject()).getProfile();
	}

	/**
	 * The NLS the user reads in.
	 */
	int nlsID()
	{
		return prof().getReadLanguage().getNLSID();
	}

	public String dump(boolean _bBrief)
	{
		return getKey() + ":" + toString() + (_bBrief ? "" : ":active=" + m_bActive + ":" + m_meta.dump(true));
	}

	/**
	 * The value as text ("" when there is none).
	 */
	public abstract String toString();
}
