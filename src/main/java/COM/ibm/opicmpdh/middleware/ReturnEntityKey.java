/*
 * Carries one entity through an update. The type, id and active flag are fixed at construction.
 * The return id starts equal to the id and is overwritten once the PDH answers. The public
 * attribute vector holds the values to write. Optional rule inputs (unique attribute groups,
 * dependent values, a rule 51 group) are stored by reference and reported through has methods that
 * treat null and empty alike.
 */
package COM.ibm.opicmpdh.middleware;

import COM.ibm.eannounce.objects.Rule51Group;
import java.util.Vector;

/**
 * Key of an entity to create or update through Database.update: type, id (negative for an entity
 * not yet in the PDH), the attribute values to write, and the id the PDH gives back. It may carry
 * the business rules Database.checkBusinessRules runs first.
 */
public class ReturnEntityKey implements java.io.Serializable {

    static final long serialVersionUID = 1L;

    /** the attribute values (COM.ibm.opicmpdh.objects.Attribute) to write for this entity */
    public Vector m_vctAttributes = null;

    private final String m_strEntityType;

    private final int m_iEntityID;

    private final boolean m_bActive;

    /**
     * Equals m_iEntityID until setReturnID is called; for a negative id it then becomes the id the
     * PDH assigned.
     */
    private int m_iReturnID;

    /**
     * Only toString shows it; nothing here reads it otherwise.
     */
    private boolean m_bPosted = false;

    private Vector m_vctUniqueAttributeGroups = null;

    private Vector m_vctDependentAttributeValues = null;

    private Rule51Group m_r51Group = null;

    /** until the PDH answers, the return id is the given id */
    public ReturnEntityKey(String _strEntityType, int _iEntityID, boolean _bActive) {
        m_strEntityType = _strEntityType;
        m_iEntityID = _iEntityID;
        m_bActive = _bActive;
        m_iReturnID = _iEntityID;
    }

    public String getEntityType() {
        return m_strEntityType;
    }

    public int getEntityID() {
        return m_iEntityID;
    }

    /** false creates the entity already ended (effective to = effective from) */
    public boolean isActive() {
        return m_bActive;
    }

    public int getReturnID() {
        return m_iReturnID;
    }

    public void setReturnID(ReturnID _rid) {
        // Copies the holder's current value; later changes to the same ReturnID do not reach this
        // key.
        m_iReturnID = _rid.intValue();
    }

    /** marks the key as written to the PDH */
    public void setPosted(boolean _b) {
        m_bPosted = _b;
    }

    /** the unique attribute groups (UniqueAttributeGroup) Database.checkBusinessRules checks first */
    public void setUniqueAttributeGroups(Vector _vct) {
        m_vctUniqueAttributeGroups = _vct;
    }

    /** the dependent attribute values (DependentAttributeValue) Database.checkBusinessRules checks first */
    public void setDependentAttributeValues(Vector _vct) {
        m_vctDependentAttributeValues = _vct;
    }

    /** the rule 51 part number check Database.checkBusinessRules runs first */
    public void setRule51Group(Rule51Group _r51) {
        m_r51Group = _r51;
    }

    public boolean hasUniqueAttributeGroups() {
        // False for both null and an empty vector, so callers can skip the check without a size
        // test of their own.
        return m_vctUniqueAttributeGroups != null && m_vctUniqueAttributeGroups.size() > 0;
    }

    public Vector getUniqueAttributeGroups() {
        // Returns the same vector the setter stored, so changes made to it show in this key.
        return m_vctUniqueAttributeGroups;
    }

    public boolean hasDependentAttributeValues() {
        return m_vctDependentAttributeValues != null && m_vctDependentAttributeValues.size() > 0;
    }

    public Vector getDependentAttributeValues() {
        return m_vctDependentAttributeValues;
    }

    public boolean hasRule51Group() {
        return m_r51Group != null;
    }

    public Rule51Group getRule51Group() {
        return m_r51Group;
    }

    @Override
    public String toString() {
        // A null attribute vector prints as "null".
        return "ReturnEntityKey " + m_strEntityType + ":" + m_iEntityID + " returnID:" + m_iReturnID
                + " active:" + m_bActive + " posted:" + m_bPosted + " attributes:" + m_vctAttributes;
    }
}
