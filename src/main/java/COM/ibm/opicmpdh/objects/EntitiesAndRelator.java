/*
 * Bundles a left entity, a relator and a right entity exactly as given to the constructor, with no
 * checks and no copies. The getters return the same references, so changes made through them show
 * in the bundle.
 */
package COM.ibm.opicmpdh.objects;

import java.io.Serializable;

/**
 * Two entities and the relator that links them (entity1 = left, entity2 = right), written
 * together by Database.update: both entities first, then the relator between their ids.
 */
public class EntitiesAndRelator implements Serializable {

    static final long serialVersionUID = 1L;

    private Entity m_entLeft = null;
    private Relator m_rel = null;
    private Entity m_entRight = null;

    public EntitiesAndRelator(Entity _entLeft, Relator _rel, Entity _entRight) {
        m_entLeft = _entLeft;
        m_rel = _rel;
        m_entRight = _entRight;
    }

    public Entity getLeftEntity() {
        return m_entLeft;
    }

    public Relator getRelator() {
        return m_rel;
    }

    public Entity getRightEntity() {
        return m_entRight;
    }

    /**
     * Each part prints through its own toString, and a null part prints as null.
     */
    public String toString() {
        return "EntitiesAndRelator " + m_entLeft + " / " + m_rel + " / " + m_entRight;
    }
}
