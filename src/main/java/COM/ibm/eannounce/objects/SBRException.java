/*
 * Errors are appended with add and rendered only when getMessage is called. The message therefore
 * reflects every error added up to that call.
 */
package COM.ibm.eannounce.objects;

import java.util.Vector;

/**
 * Checked exception that collects the errors found by a PDG or ABR run; each error is one
 * message, and the exception's message lists them all.
 */
public class SBRException
	extends Exception
{
	static final long serialVersionUID = 1L;

	private Vector<String> m_vctErrors = new Vector<String>();

	public SBRException()
	{
		super();
	}

	public void add(String _strError)
	{
		m_vctErrors.addElement(_strError);
	}

	public int getErrorCount()
	{
		return m_vctErrors.size();
	}

	public String getMessage()
	{
		StringBuffer strb = new StringBuffer();
		for (int i = 0; i < m_vctErrors.size(); i++)
		{
			// Errors are joined by newlines, with none leading. For example, "a" and "b" give
			// "a\nb"; with no errors the result is an empty string.
			strb.append((i > 0 ? "\n" : "") + m_vctErrors.elementAt(i));
		}
		return strb.toString();
	}
}
