/*
 * Outside the package its values are read-only: the package-private constructor sets them once.
 */
package COM.ibm.eannounce.objects;

import java.io.Serializable;

/**
 * One search criterion: the attribute of an entity type the search string is matched against.
 */
public class SearchTarget implements Serializable {
	static final long serialVersionUID = 1L;

	private String m_strEntityType = null;
	private String m_strAttributeCode = null;
	private boolean m_bSelected = true;

	/**
	 * An empty attribute code comes from a search target entry that gives the type alone.
	 * Selection is false only for an entry marked N.
	 */
	SearchTarget(String _strEntityType, String _strAttributeCode, boolean _bSelected) {
		m_strEntityType = _strEntityType;
		m_strAttributeCode = _strAttributeCode;
		m_bSelected = _bSelected;
	}

	public String getEntityType() {
		return m_strEntityType;
	}

	public String getAttributeCode() {
		return m_strAttributeCode;
	}

	public boolean isSelected() {
		return m_bSelected;
	}
}
