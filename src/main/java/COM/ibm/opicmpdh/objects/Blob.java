/*
 * Keeps an attribute's value as raw bytes plus a file extension, passing a null text value to the
 * base class. The text view, size, stream access and toString all read the byte array and treat a
 * null array as no bytes.
 */
package COM.ibm.opicmpdh.objects;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * A blob attribute value: the bytes and the blob extension (file type) of an attribute, read and
 * written through BlobUtils or the software-image table.
 */
public class Blob extends Attribute {

    static final long serialVersionUID = 1L;

    private byte[] m_baAttributeValue = null;
    private String m_strBlobExtension = null;
    /** the stream handed out by openBinaryStream, until closeBinaryStream */
    private transient InputStream m_isBinary = null;

    /** no blob: no bytes, no extension */
    public Blob() {
        // A zero-length array, not null, so size is 0 and getAttributeValue returns an empty
        // string rather than null.
        this(null, null, 0, null, new byte[0], null, 0);
    }

    public Blob(String _strEnterprise, String _strEntityType, int _iEntityID, String _strAttributeCode,
        byte[] _baAttributeValue, String _strBlobExtension, int _iNLSID) {
        this(_strEnterprise, _strEntityType, _iEntityID, _strAttributeCode, _baAttributeValue, _strBlobExtension, _iNLSID,
            null, null, null, null, 0);
    }

    public Blob(String _strEnterprise, String _strEntityType, int _iEntityID, String _strAttributeCode,
        byte[] _baAttributeValue, String _strBlobExtension, int _iNLSID, String _strValFrom, String _strValTo,
        String _strEffFrom, String _strEffTo, int _iOPENID) {
        super(_strEnterprise, _strEntityType, _iEntityID, _strAttributeCode, null, _iNLSID,
            new ControlBlock(_strValFrom, _strValTo, _strEffFrom, _strEffTo, _iOPENID));
        // The array is stored as passed, so later changes the caller makes to it show here.
        m_baAttributeValue = _baAttributeValue;
        m_strBlobExtension = _strBlobExtension;
    }

    public byte[] getBAAttributeValue() {
        return m_baAttributeValue;
    }

    /** the bytes as text, one character per byte; null when there are no bytes */
    public String getAttributeValue() {
        // ISO-8859-1 maps each byte 0-255 to the character of the same code, so the text converts
        // back to the exact bytes.
        return m_baAttributeValue == null ? null : new String(m_baAttributeValue, StandardCharsets.ISO_8859_1);
    }

    public String getBlobExtension() {
        return m_strBlobExtension;
    }

    public int size() throws IOException {
        return m_baAttributeValue == null ? 0 : m_baAttributeValue.length;
    }

    public InputStream openBinaryStream() {
        // Each call opens a new stream at the start of the bytes and drops the reference to any
        // earlier one without closing it.
        m_isBinary = new ByteArrayInputStream(m_baAttributeValue == null ? new byte[0] : m_baAttributeValue);
        return m_isBinary;
    }

    public void closeBinaryStream() throws IOException {
        if (m_isBinary != null) {
            m_isBinary.close();
            // Cleared so that a second close does nothing.
            m_isBinary = null;
        }
    }

    public String toString() {
        // Shows the extension and byte count instead of the bytes themselves.
        return "Blob " + m_strEnterprise + ":" + m_strEntityType + ":" + m_iEntityID + " " + m_strAttributeCode + " ("
            + m_strBlobExtension + ", " + (m_baAttributeValue == null ? 0 : m_baAttributeValue.length) + " bytes) nls "
            + m_iNLSID + " " + m_cb;
    }
}
