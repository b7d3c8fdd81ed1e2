/*
 * Holds an entity type and its attribute codes as one serializable step; getAttributes returns the
 * very array that the package-private constructor received.
 */
package COM.ibm.eannounce.objects;

import java.io.Serializable;

/**
 * One step of a VE extract path: an entity type and the attribute codes shown from it.
 */
public class VEPath implements Serializable {
	static final long serialVersionUID = 1L;

	private String m_strType = null;
	private String[] m_astrAttributes = null;

	VEPath(String _strType, String[] _astrAttributes) {
		m_strType = _strType;
		m_astrAttributes = _astrAttributes;
	}

	public String getType() {
		return m_strType;
	}

	public String[] getAttributes() {
		return m_astrAttributes;
	}
}
