/*
 * Immutable pair of date strings; ExtractActionItem.getIntervalItem builds one from INTERVALSTART
 * and INTERVALEND when both are non-empty.
 */
package COM.ibm.eannounce.objects;

import java.io.Serializable;

/**
 * A time interval (start and end date, PDH timestamp strings) an extract is limited to.
 */
public class IntervalItem implements Serializable {
	static final long serialVersionUID = 1L;

	private String m_strStartDate = null;
	private String m_strEndDate = null;

	public IntervalItem(String _strStartDate, String _strEndDate) {
		m_strStartDate = _strStartDate;
		m_strEndDate = _strEndDate;
	}

	public String getStartDate() {
		return m_strStartDate;
	}

	public String getEndDate() {
		return m_strEndDate;
	}
}
