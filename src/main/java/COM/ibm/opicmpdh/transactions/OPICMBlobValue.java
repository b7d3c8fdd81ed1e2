/*
 * Holds an NLS id, an extension text and a byte array exactly as given, with no getters. The bytes
 * may be null when they are not loaded. toString prints only the extension, so the bytes never
 * appear in its text.
 */
package COM.ibm.opicmpdh.transactions;

import java.io.Serializable;

/**
 * One NLS value of a blob attribute as a BlobAttribute holds it: the NLS id, the blob extension
 * (the value text the PDH lists for the blob) and the bytes, when they are loaded.
 */
public class OPICMBlobValue implements Serializable {

    static final long serialVersionUID = 1L;

    private int m_iNLSID = 0;
    private String m_strBlobExtension = null;
    private byte[] m_baValue = null;

    public OPICMBlobValue(int _iNLSID, String _strBlobExtension, byte[] _baValue) {
        m_iNLSID = _iNLSID;
        m_strBlobExtension = _strBlobExtension;
        m_baValue = _baValue;
    }

    public String toString() {
        return m_strBlobExtension;
    }
}
