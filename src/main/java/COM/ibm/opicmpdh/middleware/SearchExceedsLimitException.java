/*
 * Carries only a message, passed unchanged to MiddlewareRequestException, and adds no state of its
 * own.
 */
package COM.ibm.opicmpdh.middleware;

public class SearchExceedsLimitException extends MiddlewareRequestException
{
	private static final long serialVersionUID = 1L;
    
	public SearchExceedsLimitException(String _str)
	{
		super(_str);
	}
}
