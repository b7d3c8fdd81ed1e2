/*
 * Stores one OPICMBlobValue per NLS id in a table filled by putPDHData, and serves the value for
 * the attribute's nlsID, falling back to NLS 1.
 */
package COM.ibm.eannounce.objects;

import COM.ibm.opicmpdh.middleware.Profile;
import COM.ibm.opicmpdh.transactions.OPICMBlobValue;

import java.util.Hashtable;

/**
 * An EntityItem's blob value, kept per NLS; it reads in the user's language, else in NLS 1.
 */
public class BlobAttribute extends EANAttribute
{
	static final long serialVersionUID = 1L;

	private Hashtable m_htValues = new Hashtable();

	public BlobAttribute(EntityItem _ei, Profile _prof, MetaBlobAttribute _meta)
	{
		super(_ei, _prof, _meta);
	}

	public void putPDHData(int _iNLSID, OPICMBlobValue _bv)
	{
		// A second value for the same NLS id replaces the first.
		m_htValues.put(Integer.valueOf(_iNLSID), _bv);
	}

	/**
	 * The OPICMBlobValue, or null.
	 */
	public Object get()
	{
		Object o = m_htValues.get(Integer.valueOf(nlsID()));
		// With nlsID 3 and only NLS 1 stored, the NLS 1 value is returned; with neither stored,
		// null.
		return o != null ? o : m_htValues.get(Integer.valueOf(1));
	}

	/**
	 * Blobs have no work group defaults.
	 */
	public void refreshDefaults()
	{
	}

	public String toString()
	{
		Object o = get();
		// Empty text when there is no value in either NLS.
		return o == null ? "" : o.toString();
	}
}
