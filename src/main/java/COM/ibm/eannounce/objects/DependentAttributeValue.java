/*
 * Holds one dependency rule between two attribute values, checked by validate against the
 * attribute objects of an update. The rule fires only when the trigger attribute holds its value,
 * and then the dependent attribute must hold its own. validate also sets the text for
 * getExceptionMessage, so callers read the message after a failing validate.
 */
package COM.ibm.eannounce.objects;

import COM.ibm.opicmpdh.middleware.Database;
import COM.ibm.opicmpdh.middleware.Profile;
import COM.ibm.opicmpdh.objects.MultipleFlag;
import COM.ibm.opicmpdh.objects.SingleFlag;
import COM.ibm.opicmpdh.objects.Text;

import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Business rule of an entity update: when attribute A is written with value V, attribute B must be
 * written too, with value W (or with any value when W is null). Checked by
 * Database.checkBusinessRules against the attributes of the update.
 */
public class DependentAttributeValue extends EANMetaFoundation
{
	static final long serialVersionUID = 1L;

	private String m_strAttributeCode = null;
	private String m_strValue = null;
	private String m_strDependentCode = null;
	private String m_strDependentValue = null;
	private boolean m_bActive = true;
	private String m_strMessage = "";

	public DependentAttributeValue(Profile _prof, String _strAttributeCode, String _strValue, String _strDependentCode, String _strDependentValue, boolean _bActive)
	{
		// The key joins the four codes and values with colons; a null value appears as the text
		// null.
		super(null, _prof, _strAttributeCode + ":" + _strValue + ":" + _strDependentCode + ":" + _strDependentValue);
		m_strAttributeCode = _strAttributeCode;
		m_strValue = _strValue;
		m_strDependentCode = _strDependentCode;
		m_strDependentValue = _strDependentValue;
		m_bActive = _bActive;
	}

	public boolean isActive()
	{
		return m_bActive;
	}

	/**
	 * True unless _vctAttributes (Text, SingleFlag, MultipleFlag) switch the rule on and miss the
	 * dependent value.
	 */
	public boolean validate(Database _db, Vector _vctAttributes)
	{
		// When the rule is not triggered there is nothing to check.
		if (!holds(_vctAttributes, m_strAttributeCode, m_strValue))
		{
			return true;
		}
		boolean bOK = holds(_vctAttributes, m_strDependentCode, m_strDependentValue);
		_db.debug(4, "DependentAttributeValue.validate " + getKey() + ": " + bOK);
		// Example: with STATUS = Final requiring OWNER to be set (dependent value null), a failing
		// check gives "OWNER must be set when STATUS is Final.".
		m_strMessage = bOK ? "" : m_strDependentCode + " must be " + (m_strDependentValue == null ? "set" : m_strDependentValue)
			+ " when " + m_strAttributeCode + " is " + m_strValue + ".";
		return bOK;
	}

	/**
	 * Whether an attribute of the vector with the code has the value (any value for null); a flag
	 * value of several ':'-separated codes holds each of them.
	 */
	private static boolean holds(Vector _vct, String _strCode, String _strValue)
	{
		for (int i = 0; i < _vct.size(); i++)
		{
			Object o = _vct.elementAt(i);
			String strValue = null;
			// Only Text, SingleFlag and MultipleFlag objects whose control block is on are read;
			// other objects and switched-off attributes are skipped.
			if (o instanceof Text && ((Text) o).getAttributeCode().equals(_strCode) && ((Text) o).getControlBlock().isOn())
			{
				strValue = ((Text) o).getAttributeValue();
			}
			else if (o instanceof SingleFlag && ((SingleFlag) o).getAttributeCode().equals(_strCode) && ((SingleFlag) o).getControlBlock().isOn())
			{
				strValue = ((SingleFlag) o).getAttributeValue();
			}
			else if (o instanceof MultipleFlag && ((MultipleFlag) o).getAttributeCode().equals(_strCode) && ((MultipleFlag) o).getControlBlock().isOn())
			{
				strValue = ((MultipleFlag) o).getAttributeValue();
			}
			// Blank values never match, even when any value is wanted, and the loop goes on to
			// later attributes with the same code.
			if (strValue != null && strValue.trim().length() > 0)
			{
				if (_strValue == null)
				{
					return true;
				}
				// Example: a flag value 010:020 holds 020 and 010 but not 01, because tokens are
				// compared whole after trimming.
				StringTokenizer st = new StringTokenizer(strValue, ":");
				while (st.hasMoreTokens())
				{
					if (st.nextToken().trim().equals(_strValue))
					{
						return true;
					}
				}
			}
		}
		return false;
	}

	public String getExceptionMessage()
	{
		return m_strMessage;
	}
}
