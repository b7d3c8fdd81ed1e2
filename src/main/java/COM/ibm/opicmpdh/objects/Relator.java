/*
 * Carries a relator write: its own key (enterprise, type, id), the type and id of the entity1 and
 * entity2 it links, a control block and a Vector of attribute values. Unlike Entity, the relator
 * id and both ends have setters, so they can be changed after construction. The enterprise, type
 * and control block stay fixed.
 */
package COM.ibm.opicmpdh.objects;

import java.io.Serializable;
import java.util.Vector;

/**
 * A PDH relator to write through Database.update: the relator's own type and id (0 or negative
 * for a new one), the entity1 and entity2 it links, control block and attribute values.
 */
public class Relator implements Serializable {

    static final long serialVersionUID = 1L;

    private String m_strEnterprise = null;
    private String m_strEntityType = null;
    /**
     * Replaced by setEntityID; the class comment gives 0 or negative as the mark of a relator not
     * yet written.
     */
    private int m_iEntityID = 0;
    private String m_strEntity1Type = null;
    private int m_iEntity1ID = 0;
    private String m_strEntity2Type = null;
    private int m_iEntity2ID = 0;
    private ControlBlock m_cb = null;
    private Vector m_vctAttributes = null;

    public Relator(String _strEnterprise, String _strEntityType, int _iEntityID, String _strEntity1Type,
        int _iEntity1ID, String _strEntity2Type, int _iEntity2ID, ControlBlock _cb, Vector _vctAttributes) {
        m_strEnterprise = _strEnterprise;
        m_strEntityType = _strEntityType;
        m_iEntityID = _iEntityID;
        m_strEntity1Type = _strEntity1Type;
        m_iEntity1ID = _iEntity1ID;
        m_strEntity2Type = _strEntity2Type;
        m_iEntity2ID = _iEntity2ID;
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

    /**
     * Changes only the relator's own id; the ends are changed through their own four setters.
     */
    public void setEntityID(int _iEntityID) {
        m_iEntityID = _iEntityID;
    }

    public String getEntity1Type() {
        return m_strEntity1Type;
    }

    public void setEntity1Type(String _strEntity1Type) {
        m_strEntity1Type = _strEntity1Type;
    }

    public int getEntity1ID() {
        return m_iEntity1ID;
    }

    public void setEntity1ID(int _iEntity1ID) {
        m_iEntity1ID = _iEntity1ID;
    }

    public String getEntity2Type() {
        return m_strEntity2Type;
    }

    public void setEntity2Type(String _strEntity2Type) {
        m_strEntity2Type = _strEntity2Type;
    }

    public int getEntity2ID() {
        return m_iEntity2ID;
    }

    public void setEntity2ID(int _iEntity2ID) {
        m_iEntity2ID = _iEntity2ID;
    }

    public ControlBlock getControlBlock() {
        return m_cb;
    }

    /**
     * Returns the held Vector itself, so adding to it changes this relator; setAttributes replaces
     * the whole Vector.
     */
    public Vector getAttributes() {
        return m_vctAttributes;
    }

    public void setAttributes(Vector _vctAttributes) {
        m_vctAttributes = _vctAttributes;
    }

    /**
     * Prints the relator's type and id, then entity1 -> entity2 as type:id pairs, then the control
     * block; attributes are left out.
     */
    public String toString() {
        return "Relator " + m_strEnterprise + ":" + m_strEntityType + ":" + m_iEntityID + " " + m_strEntity1Type + ":"
            + m_iEntity1ID + " -> " + m_strEntity2Type + ":" + m_iEntity2ID + " " + m_cb;
    }
}
