/*
 * Holds a flag attribute's selection as a list of flag codes. Codes arrive either raw from the PDH
 * through putPDHFlag, or through put, which first resolves a code or long description to a known
 * MetaFlag. Both paths end in select, which keeps codes unique and lets at most one stay selected
 * for any non-multi type. get, toString and the defaults all read that one list.
 */
package COM.ibm.eannounce.objects;

import COM.ibm.opicmpdh.middleware.Profile;

import java.util.Vector;

/**
 * A flag value: the selected flag codes of a flag attribute. Single, status and task attributes
 * hold at most one code, multi-flag attributes any number.
 */
public abstract class EANFlagAttribute extends EANAttribute
{
	static final long serialVersionUID = 1L;

	/**
	 * Selected codes in the order they were selected; the first is what getFirstActiveFlagCode
	 * returns.
	 */
	private Vector m_vctSelected = new Vector();

	protected EANFlagAttribute(EntityItem _ei, Profile _prof, EANMetaFlagAttribute _meta)
	{
		super(_ei, _prof, _meta);
	}

	private EANMetaFlagAttribute meta()
	{
		return (EANMetaFlagAttribute) getMetaAttribute();
	}

	/**
	 * A flag code read from the PDH: kept as it is; it replaces the code of a single value.
	 */
	public void putPDHFlag(String _strFlagCode)
	{
		select(_strFlagCode, true);
	}

	/**
	 * Selects or clears a flag of the attribute, named by its code or else by its long
	 * description; values the attribute doesn't have are ignored.
	 */
	public void put(String _strFlagCode, boolean _b)
	{
		MetaFlag mf = meta().getMetaFlag(_strFlagCode);
		// Falls back to matching long descriptions in meta order; the loop stops at the first
		// match, so the earliest flag with that description wins.
		for (int i = 0; mf == null && i < meta().getMetaFlagCount(); i++)
		{
			mf = _strFlagCode.equals(meta().getMetaFlag(i).getLongDescription()) ? meta().getMetaFlag(i) : null;
		}
		if (mf != null)
		{
			select(mf.getFlagCode(), _b);
		}
	}

	private void select(String _strFlagCode, boolean _b)
	{
		if (!_b)
		{
			m_vctSelected.removeElement(_strFlagCode);
		}
		else if (!m_vctSelected.contains(_strFlagCode))
		{
			if (!getMetaAttribute().isMulti())
			{
				// A non-multi attribute keeps only the newest code: with A selected, selecting B
				// leaves just B, while a multi attribute holds A and B.
				m_vctSelected.removeAllElements();
			}
			m_vctSelected.addElement(_strFlagCode);
		}
	}

	public boolean isSelected(String _strFlagCode)
	{
		return m_vctSelected.contains(_strFlagCode);
	}

	public void setActive(boolean _b)
	{
		m_bActive = _b;
	}

	/**
	 * The first selected flag code, "" when none is.
	 */
	public String getFirstActiveFlagCode()
	{
		return m_vctSelected.isEmpty() ? "" : (String) m_vctSelected.firstElement();
	}

	/**
	 * The selected flag codes, separated by ':'.
	 */
	public String getFlagCodes()
	{
		StringBuffer strb = new StringBuffer();
		for (int i = 0; i < m_vctSelected.size(); i++)
		{
			// Codes A and B give "A:B"; no selection gives an empty string.
			strb.append((i > 0 ? ":" : "") + m_vctSelected.elementAt(i));
		}
		return strb.toString();
	}

	/**
	 * Copies of the attribute's MetaFlags, the selected ones marked.
	 */
	public Object get()
	{
		MetaFlag[] amf = new MetaFlag[meta().getMetaFlagCount()];
		for (int i = 0; i < amf.length; i++)
		{
			MetaFlag mf = meta().getMetaFlag(i);
			amf[i] = mf.copy(m_vctSelected.contains(mf.getFlagCode()));
		}
		return amf;
	}

	/**
	 * With no flag selected, selects the work group's default codes (the first one only for
	 * a single value).
	 */
	public void refreshDefaults()
	{
		if (!m_vctSelected.isEmpty())
		{
			return;
		}
		String[] astr = meta().getWGDefaultValues();
		// For a non-multi attribute the loop ends once one code is selected. put ignores a default
		// the meta doesn't know and the loop tries the next, so defaults X, A, B with X unknown
		// select A.
		for (int i = 0; i < astr.length && (m_vctSelected.isEmpty() || getMetaAttribute().isMulti()); i++)
		{
			put(astr[i], true);
		}
	}

	/**
	 * The selected flag codes (as getFlagCodes), the form the unique part number keys use.
	 */
	public String toString()
	{
		return getFlagCodes();
	}
}
