/*
 * Type with only a private constructor, so it can never be instantiated.
 */
package COM.ibm.eannounce.objects;

/**
 * Type named after the entity type ANNOUNCEMENT; the PDG code only declares unused locals of it.
 */
public final class ANNOUNCEMENT
{
	private ANNOUNCEMENT()
	{
	}
}
