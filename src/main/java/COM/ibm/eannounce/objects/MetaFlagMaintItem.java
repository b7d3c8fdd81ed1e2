/*
 * One row of flag maintenance, keyed by flag code and NLS id joined by a colon. Its four column
 * values sit in a fixed array that get reads by column number, alongside a fixed array of labels.
 */
package COM.ibm.eannounce.objects;

import COM.ibm.opicmpdh.middleware.Profile;

/**
 * One row of flag maintenance: a flag code of an attribute in one language. Columns: "0" flag
 * code, "1" long description, "2" short description, "3" expired (Y/N).
 */
public class MetaFlagMaintItem
	extends EANMetaFoundation
{
	static final long serialVersionUID = 1L;

	private static final String[] LABELS = {"Flag Code", "Long Description", "Short Description", "Expired"};

	private String[] m_astrValues = null;
	private int m_iNLSID = 0;

	public MetaFlagMaintItem(MetaFlagMaintList _parent, Profile _prof, String _strFlagCode, int _iNLSID,
		String _strLongDescription, String _strShortDescription, String _strExpired)
	{
		// E.g. flag code RED in NLS 1 gives the key RED:1.
		super(_parent, _prof, _strFlagCode + ":" + _iNLSID);
		m_astrValues = new String[] {_strFlagCode, _strLongDescription, _strShortDescription, _strExpired};
		m_iNLSID = _iNLSID;
	}

	/**
	 * The value of the column named by its number ("0".."3"); with _bValue false, the column's label.
	 * Null for an unknown column.
	 */
	public Object get(String _strColumn, boolean _bValue)
	{
		try
		{
			int i = Integer.parseInt(_strColumn);
			// E.g. column "1" gives the long description when _bValue is true, or "Long
			// Description" when it is false.
			return _bValue ? m_astrValues[i] : LABELS[i];
		}
		catch (RuntimeException ex)
		{
			// A non-numeric or out-of-range column number throws a runtime exception, which
			// becomes null here.
			return null;
		}
	}

	public int getNLSID()
	{
		return m_iNLSID;
	}

	public String dump(boolean _bBrief)
	{
		// Shows the short description, and adds the long one and the expired mark only when not
		// brief.
		return getKey() + " " + m_astrValues[2] + (_bBrief ? "" : " / " + m_astrValues[1] + " expired=" + m_astrValues[3]);
	}
}
