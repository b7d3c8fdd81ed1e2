/*
 * Carries one relator through an update: its own type and id, the types and ids of the two
 * entities it joins, an active flag, a return id and an optional rule 51 group. The three ids are
 * public fields, so the update can put in place the ids of entities just created. The types and
 * the active flag stay fixed.
 */
package COM.ibm.opicmpdh.middleware;

import COM.ibm.eannounce.objects.Rule51Group;

/**
 * Key of a relator to create through Database.update / link: relator type and id, the entity1 and
 * entity2 it links (negative ids stand for entities created in the same update and are replaced
 * by their return ids), and the id the PDH gives back.
 */
public class ReturnRelatorKey implements java.io.Serializable {

    static final long serialVersionUID = 1L;

    /**
     * getEntityID reads this field, so a later assignment shows there, but not in the return id,
     * which copied it only at construction.
     */
    public int m_iEntityID;

    public int m_iEntity1ID;

    public int m_iEntity2ID;

    private final String m_strEntityType;

    private final String m_strEntity1Type;

    private final String m_strEntity2Type;

    private final boolean m_bActive;

    private int m_iReturnID;

    private Rule51Group m_r51Group = null;

    /** until the PDH answers, the return id is the given relator id */
    public ReturnRelatorKey(String _strEntityType, int _iEntityID, String _strEntity1Type, int _iEntity1ID,
            String _strEntity2Type, int _iEntity2ID, boolean _bActive) {
        m_strEntityType = _strEntityType;
        m_iEntityID = _iEntityID;
        m_strEntity1Type = _strEntity1Type;
        m_iEntity1ID = _iEntity1ID;
        m_strEntity2Type = _strEntity2Type;
        m_iEntity2ID = _iEntity2ID;
        m_bActive = _bActive;
        // getReturnID and fetchReturnID therefore equal the relator id until setReturnID is
        // called.
        m_iReturnID = _iEntityID;
    }

    public String getEntityType() {
        return m_strEntityType;
    }

    public int getEntityID() {
        return m_iEntityID;
    }

    public String getEntity1Type() {
        return m_strEntity1Type;
    }

    public int getEntity1ID() {
        return m_iEntity1ID;
    }

    public String getEntity2Type() {
        return m_strEntity2Type;
    }

    public int getEntity2ID() {
        return m_iEntity2ID;
    }

    /** false ends the relator (effective to = effective from) */
    public boolean isActive() {
        return m_bActive;
    }

    /** the relator id the PDH gave back */
    public int getReturnID() {
        return m_iReturnID;
    }

    /** the same as getReturnID, the form update passes on to setReturnID */
    public int fetchReturnID() {
        return m_iReturnID;
    }

    public void setReturnID(int _iReturnID) {
        m_iReturnID = _iReturnID;
    }

    /** the rule 51 part number check Database.checkBusinessRules runs first */
    public void setRule51Group(Rule51Group _r51) {
        m_r51Group = _r51;
    }

    public boolean hasRule51Group() {
        // True whenever a group was set; unlike ReturnEntityKey, there is no size test.
        return m_r51Group != null;
    }

    public Rule51Group getRule51Group() {
        return m_r51Group;
    }

    @Override
    public String toString() {
        // Prints the link as entity1 -> entity2, e.g. "ReturnRelatorKey R:5 A:1 -> B:2 returnID:5
        // active:true".
        return "ReturnRelatorKey " + m_strEntityType + ":" + m_iEntityID + " " + m_strEntity1Type + ":" + m_iEntity1ID
                + " -> " + m_strEntity2Type + ":" + m_iEntity2ID + " returnID:" + m_iReturnID + " active:" + m_bActive;
    }
}
