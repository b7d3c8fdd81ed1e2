/*
 * Collects several errors into one exception: each add call appends an object and its message at
 * the same index of two parallel vectors, so getObject(i) and line i of getMessage describe the
 * same error.
 */
package COM.ibm.eannounce.objects;

import java.util.Vector;

/**
 * Checked exception that collects per-entity errors: the objects at fault, each with its
 * message (filled by EANUtility.canCreateRelator).
 */
public class EntityItemException
	extends Exception
{
	static final long serialVersionUID = 1L;

	/**
	 * Kept in step with m_vctMessages, since add is the only writer and always writes to both.
	 */
	private Vector<Object> m_vctObjects = new Vector<Object>();
	private Vector<String> m_vctMessages = new Vector<String>();

	public EntityItemException()
	{
		super();
	}

	/**
	 * Records one error for the given object.
	 */
	void add(Object _obj, String _strMessage)
	{
		m_vctObjects.addElement(_obj);
		m_vctMessages.addElement(_strMessage);
	}

	public int getErrorCount()
	{
		return m_vctObjects.size();
	}

	public Object getObject(int _i)
	{
		return m_vctObjects.elementAt(_i);
	}

	public String getMessage()
	{
		StringBuffer strb = new StringBuffer();
		for (int i = 0; i < m_vctMessages.size(); i++)
		{
			// Lines are joined by a newline with none trailing, so an exception with no errors has
			// an empty message.
			strb.append((i > 0 ? "\n" : "") + m_vctMessages.elementAt(i));
		}
		return strb.toString();
	}
}
