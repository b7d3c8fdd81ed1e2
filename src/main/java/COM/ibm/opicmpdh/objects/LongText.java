/*
 * Adds no state or behaviour to Attribute: the constructor passes all seven values straight to the
 * superclass, so a LongText differs from it only by its type.
 */
package COM.ibm.opicmpdh.objects;

/**
 * A long-text attribute value, written through GBL2100.
 */
public class LongText extends Attribute {

    static final long serialVersionUID = 1L;

    public LongText(String _strEnterprise, String _strEntityType, int _iEntityID, String _strAttributeCode,
        String _strAttributeValue, int _iNLSID, ControlBlock _cb) {
        super(_strEnterprise, _strEntityType, _iEntityID, _strAttributeCode, _strAttributeValue, _iNLSID, _cb);
    }
}
