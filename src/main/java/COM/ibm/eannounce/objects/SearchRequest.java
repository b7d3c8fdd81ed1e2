/*
 * An ordered list of SearchTarget objects, read by index. Only code in this package can create or
 * fill it, because the constructor and addSearchTarget are package-private.
 */
package COM.ibm.eannounce.objects;

import java.io.Serializable;
import java.util.Vector;

/**
 * The search targets of a search action.
 */
public class SearchRequest implements Serializable {
	static final long serialVersionUID = 1L;

	private Vector m_vctTargets = new Vector();

	SearchRequest() {
	}

	void addSearchTarget(SearchTarget _st) {
		m_vctTargets.add(_st);
	}

	public SearchTarget getSearchTarget(int _i) {
		return (SearchTarget) m_vctTargets.elementAt(_i);
	}

	public int getSearchTargetCount() {
		return m_vctTargets.size();
	}
}
