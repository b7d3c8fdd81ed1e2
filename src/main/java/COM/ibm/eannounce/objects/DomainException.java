/*
 * Collects entity items, each with a message, in two parallel vectors that add keeps at the same
 * length. getMessage appends one line per item, key then message, to the base message.
 */
package COM.ibm.eannounce.objects;

import java.util.Vector;

import COM.ibm.opicmpdh.middleware.MiddlewareException;

/**
 * Checked exception that collects the entity items whose PDH domain does not match the
 * profile's domains (EntityList.checkDomain), each with its message.
 */
public class DomainException
	extends MiddlewareException
{
	static final long serialVersionUID = 1L;

	private Vector<EntityItem> m_vctItems = new Vector<EntityItem>();
	private Vector<String> m_vctMessages = new Vector<String>();

	public DomainException()
	{
		super("PDH domain mismatch");
	}

	public void add(EntityItem _ei, String _strMessage)
	{
		m_vctItems.addElement(_ei);
		m_vctMessages.addElement(_strMessage);
	}

	public int getErrorCount()
	{
		// Zero until add is called.
		return m_vctItems.size();
	}

	public String getMessage()
	{
		// With no items the message is only the base text.
		StringBuffer strb = new StringBuffer(super.getMessage());
		for (int i = 0; i < m_vctItems.size(); i++)
		{
			strb.append("\n" + m_vctItems.elementAt(i).getKey() + ": " + m_vctMessages.elementAt(i));
		}
		return strb.toString();
	}
}
