/*
 * Turns the "TYPE:ACTIONKEY" rows of one definition property into a lookup by type, and throws an
 * SBRException naming the kind when a type has no row.
 */
package COM.ibm.eannounce.objects;

import java.io.Serializable;
import java.util.Hashtable;

/**
 * The action item keys a PDG uses, by entity or relator type: its search action items
 * (m_saiList) or its create action items (m_caiList), read from the rows "TYPE:ACTIONKEY" of one
 * property of the PDG's definition.
 */
public class PDGActionKeys
	implements Serializable
{
	static final long serialVersionUID = 1L;

	private String m_strKind = null;
	private Hashtable m_htKeys = new Hashtable();

	PDGActionKeys(String _strKind, String[] _astrRows)
	{
		m_strKind = _strKind;
		for (int i = 0; i < _astrRows.length; i++)
		{
			int iColon = _astrRows[i].indexOf(':');
			// Rows without a colon or starting with one are skipped; the split is at the first
			// colon, so "T:A:B" maps T to "A:B", and a repeated type keeps its last row.
			if (iColon > 0)
			{
				m_htKeys.put(_astrRows[i].substring(0, iColon), _astrRows[i].substring(iColon + 1));
			}
		}
	}

	/**
	 * The action item key for the type; an SBRException names a type the PDG has none for.
	 */
	public Object get(String _strType) throws SBRException
	{
		Object o = m_htKeys.get(_strType);
		if (o == null)
		{
			SBRException sbrex = new SBRException();
			sbrex.add("The PDG defines no " + m_strKind + " action item for " + _strType + ".");
			throw sbrex;
		}
		return o;
	}
}
