/*
 * Checked exception that the EAN objects throw when a rule refuses a value or a commit; it carries
 * only a message.
 */
package COM.ibm.eannounce.objects;

/**
 * Checked exception for failures of EAN business rules (values that may not be set, rows that
 * may not be committed).
 */
public class EANBusinessRuleException
	extends Exception
{
	static final long serialVersionUID = 1L;

	public EANBusinessRuleException()
	{
		super();
	}

	public EANBusinessRuleException(String _s)
	{
		super(_s);
	}
}
