/*
 * Holds a role code and its description as a serializable value. Equality and hashing use only the
 * role code, so two instances with different descriptions count as equal. toString shows just the
 * description, while dump can also give a labeled two-line form.
 */
package COM.ibm.opicmpdh.middleware;

import java.io.Serializable;

class RoleFunction implements Serializable
{
	private String m_strRole = null;
	private String m_strRoleDescription = null;

	public RoleFunction(String _strRole, String _strRoleDescription)
	{
		m_strRole = _strRole;
		m_strRoleDescription = _strRoleDescription;
	}

	public final String dump()
	{
		return dump(false);
	}

	public final String dump(boolean _bDescriptionOnly)
	{
		StringBuffer strbReturn = new StringBuffer();

		if (_bDescriptionOnly)
		{
			strbReturn.append(m_strRoleDescription);
		}
		else
		{
			strbReturn.append("Role: " + m_strRole);
			strbReturn.append("\nDescription: " + m_strRoleDescription);
		}

		return strbReturn.toString();
	}

	public final String toString()
	{
		// A null description prints as the text "null", because StringBuffer.append does that for
		// a null String.
		return dump(true);
	}

	public final boolean equals(Object _oCompare)
	{
		return (_oCompare instanceof RoleFunction)
						? m_strRole.equals(((RoleFunction) _oCompare).m_strRole)
						: false;
	}

	public final int hashCode()
	{
		// A null role hashes to 0, which keeps hashCode in step with equals, since equals compares
		// only the role.
		return (m_strRole == null) ? 0 : m_strRole.hashCode();
	}

	protected String getDescription() {return m_strRoleDescription;}
	protected String getRole() {return m_strRole;}
}
