/*
 * Serializable holder type with no state of its own; only its serial version id is declared.
 */
package COM.ibm.eannounce.objects;

import java.io.Serializable;

/**
 * List of ABR queue states, the result type of RemoteDatabaseInterface.getABRQueueStatus.
 */
public class ABRQueueStatusList
	implements Serializable
{
	static final long serialVersionUID = 1L;
}
