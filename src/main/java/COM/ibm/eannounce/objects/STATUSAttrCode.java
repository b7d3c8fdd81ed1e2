/*
 * Holds nothing and cannot be instantiated, because its only constructor is private.
 */
package COM.ibm.eannounce.objects;

/**
 * Type of a status attribute code; the PDG code only declares an unused local of it.
 */
public final class STATUSAttrCode
{
	private STATUSAttrCode()
	{
	}
}
