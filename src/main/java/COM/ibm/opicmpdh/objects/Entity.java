/*
 * Carries what an entity write needs: its key (enterprise, type, id), its control block and a
 * Vector of attribute values. Everything but the attributes is fixed at construction.
 * setAttributes swaps in a whole new Vector, and getAttributes returns the held Vector itself, so
 * a caller that adds to it changes this entity.
 */
package COM.ibm.opicmpdh.objects;

import java.io.Serializable;
import java.util.Vector;

/**
 * A PDH entity to write through Database.update: enterprise, type, id (0 or negative for a new
 * one), control block and the attribute values (Attribute) to write with it.
 */
public class Entity implements Serializable {

    static final long serialVersionUID = 1L;

    private String m_strEnterprise = null;
    private String m_strEntityType = null;
    private int m_iEntityID = 0;
    private ControlBlock m_cb = null;
    /**
     * Raw Vector with no element check here, and it is null when the constructor was given null.
     */
    private Vector m_vctAttributes = null;

    public Entity(String _strEnterprise, String _strEntityType, int _iEntityID, ControlBlock _cb, Vector _vctAttributes) {
        m_strEnterprise = _strEnterprise;
        m_strEntityType = _strEntityType;
        m_iEntityID = _iEntityID;
        m_cb = _cb;
        m_vctAttributes = _vctAttributes;
    }

    public String getEnterprise() {
        return m_strEnterprise;
    }

    public String getEntityType() {
        return m_strEntityType;
    }

    public int getEntityID() {
        return m_iEntityID;
    }

    public ControlBlock getControlBlock() {
        return m_cb;
    }

    public Vector getAttributes() {
        return m_vctAttributes;
    }

    public void setAttributes(Vector _vctAttributes) {
        m_vctAttributes = _vctAttributes;
    }

    public String toString() {
        // Attributes are left out of the text, and the control block prints through its own
        // toString.
        return "Entity " + m_strEnterprise + ":" + m_strEntityType + ":" + m_iEntityID + " " + m_cb;
    }
}
