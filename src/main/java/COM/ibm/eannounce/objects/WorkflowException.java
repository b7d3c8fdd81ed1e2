/*
 * Checked exception carrying only a message, thrown by setFlag when an action lacks its flag
 * properties or its entity items.
 */
package COM.ibm.eannounce.objects;

/**
 * Checked exception of workflow (and watchdog) actions.
 */
public class WorkflowException extends Exception {
	static final long serialVersionUID = 1L;

	public WorkflowException(String _strMessage) {
		super(_strMessage);
	}
}
