package COM.ibm.eannounce.objects;

import COM.ibm.opicmpdh.middleware.D;
import COM.ibm.opicmpdh.middleware.Database;
import COM.ibm.opicmpdh.middleware.MiddlewareException;
import COM.ibm.opicmpdh.middleware.ReturnDataResultSet;
import COM.ibm.opicmpdh.middleware.ReturnStatus;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

public class EntityList extends EANMetaEntity implements EANTableWrapper
{
    private EntityGroup m_egParent = null;
    private EANActionItem m_aiParent = null;
    /**
     * Keyed by entity type followed by entity id with no separator, as used in get and remove
     * below.
     */
    private EANList m_elDefaultEntityItems = new EANList();
    private ActionList m_al = null;
    /**
     * -1 until a spot is chosen, -2 when the parent entity group is the active one, otherwise an
     * index into the group data.
     */
    private int m_iActiveEntityGroup = -1;

    /**
     * cleanupFilteredSearch
     * @param db
     * @param sai
     * @param iSessionID
     * @param eg
     * @throws MiddlewareException
     * @throws SQLException
     */
    private void cleanupFilteredSearch(Database db, SearchActionItem sai, int iSessionID,
                                                     EntityGroup eg)
            throws MiddlewareException, SQLException
    {
        // perform the cleanup and restore from cache
        D.ebug(4,"Search cleanup and restore filtered session id: " + iSessionID);

        int iTryCnt = 3;
        String sEnterprise = getProfile().getEnterprise();
        String sOpWGValOn = getProfile().getValOn();
        String sOpWGEffOn = getProfile().getEffOn();

        int iLoops = -1;
        int iCleanupStatus;
        do
        {
            // try to cleanup the session
            iCleanupStatus = cleanupSession(db, iSessionID);
            if (iCleanupStatus != 0)
            {
                // did not return SP_OK
                D.ebug(3,"GBL8105 did not return SP_OK");
                // wait a moment before retrying
                try
                {
                    Thread.sleep(1000);
                }
                catch (InterruptedException e)
                {
                    D.ebug(3,e.getMessage());
                }
            }
        }
        while(iCleanupStatus != 0 && iTryCnt-- > 0);
        ReturnStatus returnStatus = new ReturnStatus(iLoops);

        for (int i = 0; i < eg.getEntityItemCount(); i++)
        {
            // Relators restore through GBL1017 with their first up and down link. When a link is
            // missing, the relator's own type and id take its place.
            if (sai.isGrabRelator())
            {
                // relator - go up and down

                EntityItem ei = eg.getEntityItem(i);
                EntityItem upei = (EntityItem)ei.getUpLink(0);
                EntityItem downei = (EntityItem)ei.getDownLink(0);

                String sRelType = ei.getEntityType();
                int iRelID = ei.getEntityID();

                String sUpType = (upei != null? upei.getEntityType() : ei.getEntityType());
                int iUpID = (upei != null? upei.getEntityID() : ei.getEntityID());

                String sDownType = (downei != null? downei.getEntityType() : ei.getEntityType());
                int iDownID = (downei != null? downei.getEntityID() : ei.getEntityID());

                // clean up the row from SESSION table and restore/put back the relation.
                db.debug(3,"gbl1017:params:" + iSessionID + ":" + sEnterprise +
                    ":" + sUpType + ":" + iUpID + ":" + sRelType + ":" + iRelID + ":" + sDownType + ":" + iDownID + ":" + sOpWGValOn + ":" + sOpWGEffOn+":");
                try
                {
                    db.callGBL1017(returnStatus, iSessionID, sEnterprise, sUpType, iUpID, sRelType, iRelID, sDownType, iDownID,
                                                sOpWGValOn, sOpWGEffOn);
                }
                finally
                {
                    // The statement is freed even when the stored procedure call throws. No commit
                    // is issued here.
                    db.freeStatement();
                    db.isPending();
                }
            }
            else
            {
                // entity restore
                EntityItem ei = eg.getEntityItem(i);
                String sEntityType = ei.getEntityType();
                int iEntityID = ei.getEntityID();

                // clean up the row from SESSION table and restore/put back the entity
                db.debug(3,"gbl8115:params:" + iSessionID + ":" + sEnterprise +
                    ":" + sai.getActionItemKey() + ":" + sEntityType + ":" +
                        iEntityID + ":" + sOpWGValOn + ":" + sOpWGEffOn+":");
                try
                {
                    db.callGBL8115(returnStatus, iSessionID, sEnterprise,
                                                sai.getActionItemKey(), sEntityType,
                                                iEntityID, sOpWGValOn, sOpWGEffOn);
                }
                finally
                {
                    db.freeStatement();
                    db.isPending();
                }
            }
        }
    }

    /**
     * Cleans up the search session.
     * @param db
     * @param iSessionID
     * @return the status returned by GBL8105, 0 when ok
     * @throws MiddlewareException
     * @throws SQLException
     */
    private int cleanupSession(Database db, int iSessionID)
            throws MiddlewareException, SQLException
    {
        ReturnStatus returnStatus = new ReturnStatus(-1);
        try
        {
            db.callGBL8105(returnStatus, iSessionID);
        }
        finally
        {
            // The commit runs in the finally block, so it is issued even when GBL8105 throws.
            db.commit();
            db.freeStatement();
            db.isPending();
        }
        // 0 means the session was cleaned up, and any other value makes cleanupFilteredSearch
        // retry.
        return returnStatus.intValue();
    }

    /**
     * find domain controlled attributes for this search and it's cloned
     * parent.
     * @param db
     * @param egParent
     * @param egClone
     * @param eiParent
     * @param eiClone
     * @param hs
     * @throws MiddlewareException
     * @throws SQLException
     */
    private void findSearchDomainControls(Database db, EntityGroup egParent,
            EntityGroup egClone, EntityItem eiParent, EntityItem eiClone, Hashtable hs)
            throws MiddlewareException, SQLException
    {
        SearchActionItem sai = (SearchActionItem) getParentActionItem();

        // Nothing is looked up or changed unless the parent search is both domain controlled and
        // workflow enabled.
        if (sai.isDomainControlled() && sai.isWorkflowEnabled())
        {
            ResultSet rs = null;
            ReturnDataResultSet rdrs = null;
            ReturnStatus returnStatus = null;
            returnStatus = new ReturnStatus(-1);
            // list of all the MetaFlag Attribute codes for this entityItem
            EANList mfaList = new EANList(10);
            // list of all domain controlled values
            EANList dpkList = new EANList(10);
            // perform round trip to get controlled attributes
            String sEnterprise = getProfile().getEnterprise();
            String sOpDomainValOn = getProfile().getValOn();
            String sOpDomainEffOn = getProfile().getEffOn();

            int iWG = getProfile().getWGID();
            db.debug(3, "EntityList.DynaSearch.Domain TRACE Controlled Enabled");
            // list of controlled values
            try
            {
                rs = db.callGBL7065(returnStatus, sEnterprise, iWG, sOpDomainValOn, sOpDomainEffOn);
                rdrs = new ReturnDataResultSet(rs);
            }
            finally
            {
                // The rows are copied into rdrs before the result set is closed here. If GBL7065
                // throws, the exception propagates after the cleanup and no rows are read.
                if (rs != null)
                {
                    rs.close();
                    rs = null;
                }
                db.commit();
                db.freeStatement();
                db.isPending();
            }
            for (int i = 0; i < rdrs.size(); i++)
            {
                // reuse shared string instances
                String sAttributeCode = EANUtility.reuseObjects(hs,
                        rdrs.getColumn(i, 0));
                String sFlagCode = EANUtility.reuseObjects(hs, rdrs
                        .getColumn(i, 1));
                String sAttributeType = EANUtility.reuseObjects(hs, rdrs
                        .getColumn(i, 2));

                db.debug(4, "EntityList.search.gbl7065:answers:"
                        + sAttributeCode + ":" + sFlagCode + ":" + sAttributeType);

                // A row for the workgroup domain attribute code is treated as the search's own
                // domain attribute code, so its flags are matched against that attribute.
                if (sAttributeCode.equals(sai.getWGDomainAttrCode())
                        && !sAttributeCode.equals(sai.getDomainAttrCode()))
                {
                    // override with the controlled attribute instead
                    sAttributeCode = sai.getDomainAttrCode();
                    db.debug(4, "gbl7065:answers override:"
                            + sai.getWGDomainAttrCode() + " to " + sAttributeCode);
                }

                EANMetaFlagAttribute mfParent = (EANMetaFlagAttribute) egParent
                        .getMetaAttribute(sAttributeCode);
                EANMetaFlagAttribute mfClone = null;
                if (egClone != null)
                {
                    mfClone = (EANMetaFlagAttribute) egClone
                            .getMetaAttribute(sAttributeCode);
                }

                // remember all possible controlled values
                dpkList.put(new Implicator(null, getProfile(), sAttributeCode
                        + sFlagCode));

                // Meta is built from the domain row only for the search's domain attribute when
                // the group lacks it. The type code decides the class, and any other code leaves
                // mfParent null.
                if (mfParent == null && sAttributeCode.equals(sai.getDomainAttrCode()))
                {
                    // create ean meta attribute from domain info
                    switch (sAttributeType.charAt(0))
                    {
                        case 'S':
                            // Unlike the other cases, this status meta is not put on egParent.
                            mfParent = new MetaStatusAttribute(this, db,
                                    getProfile(), sAttributeCode,
                                    true, hs);

                            if (egClone != null && mfClone == null)
                            {
                                mfClone = new MetaStatusAttribute(this, db,
                                        getProfile(), sAttributeCode,
                                        true, hs);
                                egClone.putMetaAttribute(mfClone);
                            }
                            break;

                        case 'U':
                            mfParent = new MetaSingleFlagAttribute(this, db,
                                    getProfile(), sAttributeCode,
                                    true, hs);
                            egParent.putMetaAttribute(mfParent);
                            if (egClone != null && mfClone == null)
                            {
                                mfClone = new MetaSingleFlagAttribute(this, db,
                                        getProfile(), sAttributeCode,
                                        true, hs);
                                egClone.putMetaAttribute(mfClone);
                            }
                            break;

                        case 'F':
                            mfParent = new MetaMultiFlagAttribute(this, db,
                                    getProfile(), sAttributeCode,
                                    true, hs);
                            egParent.putMetaAttribute(mfParent);
                            if (egClone != null && mfClone == null)
                            {
                                mfClone = new MetaMultiFlagAttribute(this, db,
                                        getProfile(), sAttributeCode,
                                        true, hs);
                                egClone.putMetaAttribute(mfClone);
                            }
                            break;

                        case 'A':
                            mfParent = new MetaTaskAttribute(this, db,
                                    getProfile(), sAttributeCode,
                                    true, hs);
                            egParent.putMetaAttribute(mfParent);
                            if (egClone != null && mfClone == null)
                            {
                                mfClone = new MetaTaskAttribute(this, db,
                                        getProfile(), sAttributeCode,
                                        true, hs);
                                egClone.putMetaAttribute(mfClone);
                            }
                            break;
                    }
                }
                // save off all controlled MetaFlag
                // attributes
                if (mfParent != null
                        && !mfaList.containsKey(sAttributeCode)
                        && sAttributeCode.equals(sai.getDomainAttrCode()))
                {
                    mfaList.put(new Implicator(mfParent, null, sAttributeCode));
                    mfParent.setDomainControlled(true);
                    if (mfClone != null)
                    {
                        mfClone.setDomainControlled(true);
                    }
                }

                // make sure controlled meta is also on the EntityItems
                if (sAttributeCode.equals(sai.getDomainAttrCode()))
                {
                    EANFlagAttribute abParent = (EANFlagAttribute) eiParent
                            .getAttribute(sAttributeCode);

                    // Inactive attributes are skipped by loadSearchTables, so the controlled
                    // attribute is switched on here.
                    if (abParent != null && !abParent.isActive())
                    {
                        abParent.setActive(true);
                    }

                    if (eiClone != null)
                    {
                        EANFlagAttribute abClone = (EANFlagAttribute) eiClone
                                .getAttribute(sAttributeCode);

                        if (abClone != null && !abClone.isActive())
                        {
                            abClone.setActive(true);
                        }
                    }
                }
            }

            // set the controlled domain values on matching entity item controlled attributes
            Vector vctEiPreDefineAttr = new Vector(); // entity item predefined controlled Attrs
            Vector vctEi2PreDefineAttr = new Vector(); // entity item2 predefined controlled Attrs
            for (int i = 0; i < mfaList.size(); i++)
            {
                EANMetaFlagAttribute eanmetaflagattribute = (EANMetaFlagAttribute) ((Implicator) mfaList.getAt(i)).getParent();
                EANFlagAttribute eiPreDefinedAttr = (EANFlagAttribute) eiParent.getEANObject(egParent.getEntityType()+ ":" + eanmetaflagattribute.getAttributeCode());
                if (eiPreDefinedAttr != null)
                { // entityitem has predefined controlled Attrs
                    MetaFlag[] a = (MetaFlag[]) eiPreDefinedAttr.get();
                    for (int j = 0; j < a.length; j++)
                    {
                        // An attribute with at least one selected flag counts as predefined, and
                        // the loops below leave its selection unchanged.
                        if (a[j].isSelected())
                        {
                            vctEiPreDefineAttr.addElement(eiPreDefinedAttr);
                            db.debug(4,"EntityList.searchaction has predefined " + eanmetaflagattribute.getAttributeCode() + " " + a[j] + " for " + eiParent.getKey());
                            break;
                        }
                    }
                }

                if (eiClone != null)
                {
                    EANFlagAttribute eiPreDefinedAttr2 = (EANFlagAttribute)eiClone.getEANObject(egClone.getEntityType()  + ":" + eanmetaflagattribute.getAttributeCode());
                    if (eiPreDefinedAttr2 != null)
                    { // entityitem2 has predefined controlled Attrs
                        MetaFlag[] a = (MetaFlag[])eiPreDefinedAttr2.get();
                        for (int j = 0; j < a.length; j++)
                        {
                            if (a[j].isSelected())
                            {
                                vctEi2PreDefineAttr.addElement(eiPreDefinedAttr2);
                                db.debug(4,"EntityList.searchaction has predefined " + eanmetaflagattribute.getAttributeCode() + " " + a[j] + " for " + eiClone.getKey());
                                break;
                            }
                        }
                    }
                }
            }

            for (int i = 0; i < mfaList.size(); i++)
            {
                EANMetaFlagAttribute mfaEntityItem = (EANMetaFlagAttribute) ((Implicator) mfaList
                        .getAt(i)).getParent();

                // mark matching controlled attribute as a predefined value
                // must be the explicitly the same object instances of attribute
                EANFlagAttribute cclEntityItem = (EANFlagAttribute) eiParent
                        .getEANObject(egParent.getEntityType() + ":"
                                + mfaEntityItem.getAttributeCode());

                // The vector only ever holds non-null attributes, so cclEntityItem is not null in
                // this branch.
                if (vctEiPreDefineAttr.contains(cclEntityItem))
                {
                    db.debug(4,"EntityList.searchaction skipping predefined " + cclEntityItem.getAttributeCode() + " for " + eiParent.getKey());
                }
                else
                {
                    if (cclEntityItem != null)
                    {
                        for (int k = 0; k < mfaEntityItem.getMetaFlagCount(); k++)
                        {
                            // set the controlled entityitem domain values
                            MetaFlag emf = mfaEntityItem.getMetaFlag(k);
                            // Every meta flag that appears among the controlled values is
                            // selected, so the item searches on all of them.
                            if (dpkList.containsKey(emf.getKey()))
                            {
                                cclEntityItem.put(emf.getFlagCode(), true);
                            }
                        }
                    }
                    else
                    {
                        db.debug(" *** WARNING ***, domain enabled search "
                                        + eiParent.getKey()
                                        + " does not contain "
                                        + mfaEntityItem.getAttributeCode());
                    }
                }
            }
            vctEiPreDefineAttr.clear();

            // The same marking is applied to the cloned item, using its own predefined list.
            if (egClone != null)
            {
                // do the same thing for domain controlled entity item based on entity item list
                for (int i = 0; i < mfaList.size(); i++)
                {
                    EANMetaFlagAttribute mfaEntityItem = (EANMetaFlagAttribute) ((Implicator) mfaList.getAt(i)).getParent();

                    // mark matching controlled attribute as a predefined value
                    // must be the explicitly the same object instances of attribute
                    EANFlagAttribute cclEntityItem = (EANFlagAttribute) eiClone.getEANObject(egClone.getEntityType()
                                    + ":" + mfaEntityItem.getAttributeCode());

                    if (vctEi2PreDefineAttr.contains(cclEntityItem))
                    {
                        db.debug(4,"EntityList.searchaction skipping predefined " + cclEntityItem.getAttributeCode() + " for " + eiClone.getKey());
                    }
                    else
                    {
                        if (cclEntityItem != null)
                        {
                            for (int k = 0; k < mfaEntityItem.getMetaFlagCount(); k++)
                            {
                                // set the controlled entityitem domain values
                                MetaFlag emf = mfaEntityItem.getMetaFlag(k);
                                if (dpkList.containsKey(emf.getKey()))
                                {
                                    cclEntityItem.put(emf.getFlagCode(), true);
                                }
                            }
                        }
                        else
                        {
                            db.debug(" *** WARNING ***, domain enabled search ei2 " + eiClone.getKey() + " does not contain " + mfaEntityItem.getAttributeCode());
                        }
                    }
                }
                vctEi2PreDefineAttr.clear();
            }
            // cleanup
            mfaList.clear();
            dpkList.clear();
        }
    }

    /**
     * loadSearchTables
     * @param db
     * @param iSessionID
     * @param eg
     * @param ei
     *
     * @return # of loaded search terms
     */
    private int loadSearchTables(Database db, int iSessionID, EntityGroup eg,
                                         EntityItem ei)
            throws MiddlewareException, SQLException
    {
        // The counter doubles as the sequence number passed to GBL8119, and its final value is
        // returned as the number of terms.
        int iCnt = 0;
        String sEnterprise = getProfile().getEnterprise();
        String sEntityType = eg.getEntityType();

        int iLoops = -1;
        ReturnStatus returnStatus = new ReturnStatus(iLoops);
        for (int i = 0; i < eg.getMetaAttributeCount(); i++)
        {
            EANMetaAttribute ma = (EANMetaAttribute) eg.getMetaAttribute(i);
            EANAttribute ab = (EANAttribute) ei.getAttribute(ma
                    .getAttributeCode());

            // want to preserve controlled attribute
            if ((ma.isSearchable() || ma.isDomainControlled()) && ab != null && !ab.toString().equals("") && ab.isActive())
            {
                // text searchable
                if (ab instanceof TextAttribute)
                {
                    iCnt++;
                    try
                    {
                        db.callGBL8119(returnStatus, iSessionID, iCnt, sEnterprise, sEntityType, ma.getAttributeCode(),
                                                    getSearchText(ab.toString()));
                    }
                    finally
                    {
                        db.commit();
                        db.freeStatement();
                        db.isPending();
                    }
                }
            }
        }
        // Flag attributes are numbered in a second pass, so every text term gets a lower number
        // than any flag term.
        for (int i = 0; i < eg.getMetaAttributeCount(); i++)
        {
            EANMetaAttribute ma = eg.getMetaAttribute(i);
            EANAttribute ab = ei.getAttribute(ma.getAttributeCode());

            // want to preserve controlled attribute
            if ((ma.isSearchable() || ma.isDomainControlled()) && ab != null && !ab.toString().equals("") && ab.isActive())
            {
                // flag attributes
                if (ab instanceof EANFlagAttribute)
                {
                    MetaFlag a[] = (MetaFlag[]) ((EANFlagAttribute) ab).get();
                    // A flag attribute takes one term number however many of its flags are
                    // selected, and takes it even when none is selected. Example: two text terms
                    // get 1 and 2, and a multi flag with two selected flags sends both flags as 3.
                    iCnt++;
                    // insert into the database
                    for (int j = 0; j < a.length; j++)
                    {
                        // if selected, add it to the search terms
                        if (a[j].isSelected())
                        {
                            try
                            {
                                db.callGBL8119(returnStatus, iSessionID, iCnt, sEnterprise, sEntityType, ma.getAttributeCode(),
                                                            a[j].getFlagCode());
                            }
                            finally
                            {
                                db.commit();
                                db.freeStatement();
                                db.isPending();
                            }
                        }
                    }
                }
            }
        }
        return iCnt;
    }

    /**
     * load the auto flag filters of the parent search action
     * @param db
     * @param iSessionID
     * @param sEntityType
     * @param iCnt
     * @return total added
     * @throws MiddlewareException
     * @throws SQLException
     */
    private int loadSearchAutoFilters(Database db, int iSessionID, String sEntityType,
                                         int iCnt)
            throws MiddlewareException, SQLException
    {
        int iLoops = -1;
       	ReturnStatus returnStatus = new ReturnStatus(iLoops);
       	SearchActionItem sai = (SearchActionItem)getParentActionItem();

        String sEnterprise = getProfile().getEnterprise();

        // additional flag filter
        Vector vctExclFilter = new Vector();
        // Each entry is split on ':' into an attribute code and a flag code, so an entry without a
        // second token makes nextToken throw. A null filter vector inserts nothing and returns 0.
        if(sai.m_vctAutoFlagFilter!=null){
	        for (int i=0; i<sai.m_vctAutoFlagFilter.size(); i++){
	       		String sTmp = (String)sai.m_vctAutoFlagFilter.elementAt(i);
	       		StringTokenizer st = new StringTokenizer(sTmp,":");
	       		String sAttrCodeUp= st.nextToken();
	       		st.nextToken(); // skip the flag code
	       		if(!vctExclFilter.contains(sEntityType + ":"+ sAttrCodeUp))
	       			vctExclFilter.addElement(sEntityType + ":"+ sAttrCodeUp);
	       	}
	        // multiflag attributes
	        for (int i=0; i<sai.m_vctAutoFlagFilter.size(); i++){
	       		String sTmp = (String)sai.m_vctAutoFlagFilter.elementAt(i);
	       		StringTokenizer st = new StringTokenizer(sTmp,":");
	       		String sAttrCodeUp= st.nextToken();
	       		String sFlagCodeUp= st.nextToken();
	       		// Each filter gets the number iCnt plus the 1-based position of its attribute code
	       		// in vctExclFilter, so all flags of one attribute share a term number after the
	       		// table terms. Example: with iCnt 3 and filters "A:1", "B:2", "A:3", A's flags are
	       		// inserted as 4 and B's as 5.
	       		int k = iCnt + vctExclFilter.indexOf(sEntityType + ":"+ sAttrCodeUp) + 1;
	            try
	            {
	            db.callGBL8119(returnStatus, iSessionID, k, sEnterprise, sEntityType, sAttrCodeUp,
		                                               sFlagCodeUp);
	            }
	            finally
	            {
	                db.commit();
	                db.freeStatement();
	                db.isPending();
	            }
	        }
        }
        // The count of distinct attribute codes is returned, so the next free term number is iCnt
        // plus this value. In the example above it returns 2.
        int itotalexclude = vctExclFilter.size();
        vctExclFilter.clear();
        return itotalexclude;
	}

    /**
     * cloneStructure
     *
     * @return the clone of this entity list
     */
    public EntityList cloneStructure()
    {
        // The deep copy is made by serializing and deserializing the whole list, so every object
        // reachable from it has to be serializable.
        EntityList el = null;
        ObjectOutputStream oos = null;
        ObjectInputStream ois = null;
        ByteArrayOutputStream bos = null;
        ByteArrayInputStream bis = null;
        try
        {
        	byte[] bytes = null;
        	try{
	            // serialize this list
	            bos = new ByteArrayOutputStream();
	            oos = new ObjectOutputStream(bos);
	            oos.writeObject(this);
	            oos.flush();
	            oos.reset();
	            bytes = bos.toByteArray();
        	}finally{
        		oos.close();
        		bos.close();
        	}
        	try{
	            bis = new ByteArrayInputStream(bytes);
	            ois = new ObjectInputStream(bis);
	            el = (EntityList) ois.readObject();
        	}finally{
        		ois.close();
        		bis.close();
        	}
        	oos=null;
        	bos=null;
        	ois=null;
        	bis=null;
        }
        catch (Exception x)
        {
            x.printStackTrace();
        }
        return el;
    }

    /**
     * Get the version Id
     *
     * @return String
     */
	@Override
	public String getVersion()
    {
        return "$Id: EntityList.java,v 1.762 2014/04/17 18:27:05 devuser Exp $";
    }

    /**
     * Compares two entity lists for semantic equality.
     * <br>Two lists are equal if their keys, profiles, read languages,
     * parent action items and parent entity groups are equal.
     *
     * @param o the object to compare this instance with
     * @return true if the two lists are semantically equal, false otherwise
     * @see COM.ibm.eannounce.objects.EANMetaEntity#getKey
     */
    @Override
    public boolean equals(Object o)
    {
        EntityList el = null;

        if (o == null)
        {
            return false;
        }
        if (!(o instanceof EntityList))
        {
            return false;
        }

        el = (EntityList) o;
        if (!el.getKey().equals(getKey()))
        {
            return false;
        }
        if (!getProfile().equals(el.getProfile()))
        {
            return false;
        }
        if (!getProfile().getReadLanguage().equals(el.getProfile().getReadLanguage()))
        {
            return false;
        }
        // The parent action item and parent entity group of this list are dereferenced, so both
        // must be set before equals is called.
        if (!getParentActionItem().equals(el.getParentActionItem()))
        {
            return false;
        }

        if (!getParentEntityGroup().equals(el.getParentEntityGroup()))
        {
            return false;
        }

        return true;
    }

    @Override
    public String toString()
    {
        StringBuffer sb = new StringBuffer();

        if (m_aiParent != null)
        {
            sb.append(m_aiParent.toString() + " from ");
        }

        sb.append(getParentToStrings());

        // An NLS id of 1 adds no language suffix.
        if (getNLSID() != 1)
            sb.append(" - " + getNLSItem().toString());

        return sb.toString();
    }

    /**
     * String of action list plus first values of the parent
     * @param max
     * @param s1
     * @param s2
     *
     * @return String
     */
    public String getBreadCrumbs(int max, String s1, String s2)
    {
        StringBuffer sb = new StringBuffer();

        if (m_aiParent != null)
        {
            sb.append(m_aiParent.toString() + " from ");
        }

        if(m_aiParent instanceof NavActionItem){
            String s = ((NavActionItem)m_aiParent).getBreadCrumbs(this,s1,s2);

            // An empty breadcrumb falls back to the parent strings limited by max. Otherwise the
            // breadcrumb is truncated to max and wrapped in parentheses.
            if (s.length()==0)
            {
            	s = getParentToStrings(max);
            }
            else // shorten the string and wrap it in parentheses
            {
            	s = "("+truncate(s,max) + ")";
            }
            sb.append(s);

        }else{
            sb.append(getParentToStrings(max));
        }

        if (getNLSID() != 1)
            sb.append(" - " + getNLSItem().toString());

        return sb.toString();
    }

    public void putEntityGroup(EntityGroup eg)
    {
        // The group's parent link is set back to this list, so the group can reach it later.
        putData(eg);
        eg.setParent(this);
    }

    protected void setEntityGroup(EANList el)
    {
        // All groups in the replaced list are given this list as parent.
        setData(el);
        for (int i = 0; i < getEntityGroupCount(); i++)
        {
            EntityGroup eg = getEntityGroup(i);
            eg.setParent(this);
        }
    }

    public EntityGroup removeEntityGroup(EntityGroup eg)
    {
        return (EntityGroup) removeData(eg);
    }

    /**
     * Sets the active wheel spot location for this object purely for
     * presentation purposes.
     */
    public void setActiveEntityGroup(EntityGroup eg)
    {
        // The parent group is not in the data list, so it is stored as the marker -2.
        if (eg == getParentEntityGroup())
        {
            m_iActiveEntityGroup = -2;
        }
        else
        {
            // indexOf gives -1 for a group that is not in the list.
            m_iActiveEntityGroup = getData().indexOf(eg);
        }
    }

    /**
     * Sets the active wheel spot location for this object purely for
     * presentation purposes.
     *
     * @param iIndex the spokes index to use 0 based
     */
    public void setActiveEntityGroup(int iIndex)
    {
        // No range check is made here. -2 selects the parent group.
        m_iActiveEntityGroup = iIndex;
    }

    /**
     * Check to see if the parent action is the entry point
     *
     * @return boolean
     */
    public boolean isEntryPoint()
    {
        // This requires a parent action item, since its key is read directly.
        return getParentActionItem().getActionItemKey().equals("EntryPoint");
    }

    /**
     * Check to see if cart is the origin
     *
     * @return boolean
     */
    public boolean isCartable()
    {
        return getParentActionItem().getActionItemKey().equals("Cart");
    }

    /**
     * Get the action list
     *
     * @return ActionList
     */
    public ActionList getActionList()
    {
        return m_al;
    }

    public ActionGroup getActionGroupByEntityType(String entityType)
    {
        // Without an action list there are no action groups, so null is returned.
        if (m_al == null)
        {
            return null;
        }

        return m_al.getActionGroup(entityType, 0);
    }

    /**
     * Returns the active wheel spot location for this object.
     *
     * @return the parent entity group when it is active, otherwise the active EntityGroup
     */
    public EntityGroup getActiveEntityGroup()
    {
        // Any other stored index, including the initial -1, goes to getData unchecked.
        if (m_iActiveEntityGroup == -2)
        {
            return getParentEntityGroup();
        }

        return (EntityGroup) getData(m_iActiveEntityGroup);
    }

    /**
     * Returns the action item used to create this node.
     *
     * @return the parent action item
     * @see COM.ibm.eannounce.objects.EANActionItem
     */
    public EANActionItem getParentActionItem()
    {
        return m_aiParent;
    }

    /**
     * Returns the entity group of the action item used to create this node.
     * @return the parent entity group
     * @see COM.ibm.eannounce.objects.EANActionItem
     */
    public EntityGroup getParentEntityGroup()
    {
        return m_egParent;
    }

    /**
     * Returns the entity group for this entity type.
     *
     * @return null if does not exist
     */
    public EntityGroup getEntityGroup(String type)
    {
        return (EntityGroup) getData(type);
    }

    public EntityGroup getEntityGroup(int index)
    {
        return (EntityGroup) getData(index);
    }


    /**
     * @return EntityItem
     */
    protected EntityItem getDefaultEntityItem(int i)
    {
        return (EntityItem) m_elDefaultEntityItems.getAt(i);
    }

    /**
     * @return EntityItem
     */
    protected EntityItem getDefaultEntityItem(String type, int id)
    {
        // The key is the type directly followed by the id, for example "PROD" and 12 give
        // "PROD12".
        return (EntityItem) m_elDefaultEntityItems.get(type + id);
    }

    protected int getDefaultEntityItemCount()
    {
        return m_elDefaultEntityItems.size();
    }

    protected void putDefaultEntityItem(EntityItem ei)
    {
        m_elDefaultEntityItems.put(ei);
    }

    /**
     * Remove the entity item
     */
    protected void removeDefaultEntityItem(String type, int id)
    {
        m_elDefaultEntityItems.remove(type + id);
    }

    protected EANList getEntityGroup()
    {
        return getData();
    }

    public int getEntityGroupCount()
    {
        return getDataCount();
    }

    /**
     * @return true if this list came from Navigate || Search with search
     *         action attribute info, false otherwise
     * @see COM.ibm.eannounce.objects.ActionItem
     */
    public boolean isPicklist()
    {
        // The else branch only runs when isSearch() holds, so the cast matches the parent action
        // item.
        if(isNavigate() || isSearch()){ // only navigate and search lists can be picklists
        	if(getParentActionItem() instanceof NavActionItem){
        	return ((NavActionItem) getParentActionItem()).isPicklist();
        	}else{
        		return ((SearchActionItem) getParentActionItem()).isPicklist();
        	}
        }else{
        	return false;
        }
    }


    /**
     * @return true if parent is a search based on actionitem type
     * @see COM.ibm.eannounce.objects.ActionItem
     */
    public boolean isSearch()
    {
        return getParentActionItem() instanceof SearchActionItem;
    }

    /**
     * @return true if parent is a navigate based on actionitem type
     * @see COM.ibm.eannounce.objects.ActionItem
     */
    public boolean isNavigate()
    {
        return getParentActionItem() instanceof NavActionItem;
    }

    /**
     * @return true if parent based on ABR Status action item type
     * @see COM.ibm.eannounce.objects.ActionItem
     */
    public boolean isABRStatus()
    {
        return getParentActionItem() instanceof ABRStatusActionItem;
    }

    /**
     * @return true if this list came from Navigate - isPath() is true
     * @see COM.ibm.eannounce.objects.NavActionItem#isPath()
     */
    public boolean isPath()
    {
        // Lists that do not come from a navigate action are never paths.
        if (isNavigate())
        {
            return ((NavActionItem) getParentActionItem()).isPath();
        }
        return false;
    }

    protected void setActionList(ActionList al)
    {
        this.m_al = al;
    }
}
