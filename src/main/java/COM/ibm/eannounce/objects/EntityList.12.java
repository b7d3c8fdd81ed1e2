package COM.ibm.eannounce.objects;
import COM.ibm.opicmpdh.middleware.Database;
import COM.ibm.opicmpdh.middleware.DatePackage;
import COM.ibm.opicmpdh.middleware.LockException;
import COM.ibm.opicmpdh.middleware.MiddlewareException;
import COM.ibm.opicmpdh.middleware.MiddlewareRequestException;
import COM.ibm.opicmpdh.middleware.MiddlewareShutdownInProgressException;
import COM.ibm.opicmpdh.middleware.Profile;
import COM.ibm.opicmpdh.middleware.RemoteDatabaseInterface;
import COM.ibm.opicmpdh.middleware.ReturnDataResultSet;
import COM.ibm.opicmpdh.middleware.ReturnStatus;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.rmi.RemoteException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

/**
* This class represents a collection of EntityGroups, a transient view on the database 
* for as specified by the EANActionItem of the workflow.  
*/

public class EntityList extends EANMetaEntity implements EANTableWrapper{

    /*  Entity Item that represents this collection. */
    private EntityItem m_eiTag = null;

    /* User selected action*/
    private EANActionItem m_aiParent = null;

    /**
     * -1 means no extract session has been set.
     */
    private int m_iExtractSessionID = -1; //transient used by extract 

    private boolean m_bParentDisplayable = false; //used for extracts

    /**
     * This list holds no matrix. Reads give null or false, and writes and rollbacks have no
     * effect.
     */
    public Object getMatrixValue(String attributeCode){
        return null;
    }

    public boolean isMatrixEditable(String attributeCode){
        return false;
    }

    public void putMatrixValue(String attributeCode, Object newValue){
        return;
    }

    public void rollbackMatrix(){
        return;
    }

    public void addColumn(EANFoundation property){
        return;
    }

    public EntityList generatePickList(Database db, RemoteDatabaseInterface rdbi, Profile prof, String entityICode)
    {
        return null;
    }

    public boolean removeLink(Database db, RemoteDatabaseInterface rdbi, Profile prof, String vctICode)
        throws EANBusinessRuleException
    {
        return false;
    }

    public EANFoundation[] link(Database db, RemoteDatabaseInterface rdbi, Profile prof, String vctICode, EntityItem[] downLinks, String multFlowID)
        throws EANBusinessRuleException
    {
        return null;
    }

    public EntityList create(Database db, RemoteDatabaseInterface rdbi, Profile prof, String entityICode)
    {
        return null;
    }

    public EntityList edit(Database db, RemoteDatabaseInterface rdbi, Profile prof, String flowItemCode[])
        throws SQLException, MiddlewareException, MiddlewareRequestException,
            MiddlewareShutdownInProgressException, RemoteException
    {
        return null;
    }

    public WhereUsedList getWhereUsedList(Database db, RemoteDatabaseInterface remotedbi, Profile prof, String entityICode)
    {
        return null;
    }

    public Object[] getActionItemsAsArray(Database db, RemoteDatabaseInterface rdi, Profile prof, String entityICode)
            throws SQLException, MiddlewareException, MiddlewareRequestException
    {
        // Only an EditActionItem parent supplies action items. Any other parent, or none, gives
        // null.
        if(m_aiParent instanceof EditActionItem)
            return (((EditActionItem)m_aiParent).getActionItemArray());
        else
            return null;
    }

    public boolean isDynaTable()
    {
        return false;
    }


    // store the entity types of this list's groups as a cache blob
    private void putCachedEntityGroupList(Database db, EANActionItem actionItem, int EABTimeStamp)
    {
        String key = "EL"+getProfile().getRoleCode()+actionItem.getKey();
        ByteArrayOutputStream size = null;
        ObjectOutputStream objectOut = null;
        boolean commit = false;
        
        try
        {
            DatePackage datePackage =db.getDates();
            size = new ByteArrayOutputStream();
            objectOut = new ObjectOutputStream(size);

            EANList entityList = getEntityGroup();
            Vector v = new Vector(entityList.size());
            for (int i=0; i<entityList.size();i++)
            {
                EntityGroup eg = getEntityGroup(i);
                Object obj = eg.getEntityType();
                v.add(obj);
                db.debug(3,"putCachedEntityGroupList: "+key+" caching "+eg.getEntityType());
            }
            // A Vector of the groups' entity types, in group index order, is serialized. A reader
            // of this blob must deserialize a Vector of the same element type.
            objectOut.writeObject(v);
            objectOut.flush();
            objectOut.reset();
            byte[] buf = new byte[size.size()];
            // toByteArray returns everything written to the stream so far, including the object
            // stream header.
            buf = size.toByteArray();

            ReturnStatus returnStatus = new ReturnStatus(-1);
            // This call and the statement cleanup after it come before putBlob, so the blob write
            // starts with no statement pending.
            db.callGBL9974(returnStatus,db.getInstanceName(), "pcegl");
            db.freeStatement();
            db.isPending();

            // The blob is keyed by "EL" + role code + action item key, so each role and action
            // pair has its own cache entry. Commit happens only if every step up to here returned
            // without an exception.
            db.putBlob(getProfile(),getKey(),0,key,"CACHE",datePackage.getNow(),datePackage.getForever(),buf,EABTimeStamp);
            commit = true;
        }
        catch (Exception x)
        {
            // Any failure is logged and swallowed. Callers are never told the cache was not
            // written, and the finally block rolls back.
            db.debug(0,"putCachedEntityGroupList: "+key+ " ERROR "+x.getMessage());
        }
        finally
        {
            try
            {
                // Commit or rollback runs before the streams are closed. Exceptions from either
                // are ignored so that closing and statement cleanup still happen.
                if(commit) db.commit();
                else db.rollback();
            }
            catch(Exception ex){}
            if (objectOut != null)
            {
                try
                {
                    objectOut.close();
                }
                catch (IOException e)
                {
                    db.debug(3,"putCachedEntityGroupList: "+key+" ERROR failure closing ObjectOutputStream "+e);
                }
                objectOut = null;
            }
            if (size != null)
            {
                try
                {
                    size.close();
                }
                catch (IOException e)
                {
                    db.debug(3,"putCachedEntityGroupList: "+key+" ERROR failure closing ByteArrayOutputStream "+e);
                }
                size = null;
            }
			db.freeStatement();
			db.isPending();

        }
        return;
    }

    public void putCartEntityGroup(EntityGroup grp){
        putEntityGroup(grp);
    }

    // determine if the given cart is the same entities as the cart for this navigate 
    public boolean equivalent(EntityItem[] tempEntityItems, EANActionItem actionItem){

        boolean bEquivalent = false;
        EANActionItem parentActionItem = null;
        EntityGroup eg = null;


        // check for those situations where the second cart is invalid
        if (tempEntityItems == null) { return false; }
        if (tempEntityItems.length <= 0) { return false; }
        if (actionItem == null) { return false; }

        // check for those situations where the first cart is invalid
        parentActionItem = getParentActionItem();
        if (parentActionItem == null) { return false; }

        // got to determine if the same action item
        if (actionItem.getActionItemKey().equals(parentActionItem.getActionItemKey()) ==false)
            return false;


        if ((actionItem instanceof EditActionItem) == true) {
            // fall back to the first downlink's type when the item's own type is not in this list
            boolean bUsingDownLink=false;
            // The group is chosen from the first cart item only. If its type is absent, the first
            // item's first downlink decides the group, and every item is then matched by its own
            // first downlink.
            eg = getEntityGroup(tempEntityItems[0].getEntityType());
            if(eg==null){
                if(tempEntityItems[0].getDownLink(0)==null){
                    return false;
                }
                eg = getEntityGroup(((EntityItem)tempEntityItems[0].getDownLink(0)).getEntityType());
                bUsingDownLink=true;
                if(eg==null){
                    return false;
                }
            }

            for (int i=0; i<tempEntityItems.length;i++) {
                EntityItem tmp = tempEntityItems[i];
                EntityItem nei = null;

                if ( bUsingDownLink == true ) {
                    nei = eg.getEntityItem(tmp.getDownLink(0).getKey());
                } else {
                    nei = eg.getEntityItem(tmp.getKey());
                }
                // Every cart item must be found in the single group chosen from the first item.
                // One miss makes the carts non-equivalent. Action items other than EditActionItem
                // never reach here and always give false.
                if ( nei == null ) { return false; }
            }

            bEquivalent = true;
        }

        return bEquivalent;
    }


    // determine if the given cart is a subset of the original navigate cart 
    public boolean subset(EntityItem[] tempEntityItems, EANActionItem actionItem){

        boolean bSubset = false;
        EANActionItem parentActionItem = null;
        EntityGroup eg = null;


        // check for those situations where the second cart is invalid
        if (tempEntityItems == null) { return false; }
        if (tempEntityItems.length <= 0) { return false; }
        if (actionItem == null) { return false; }

        // check for those situations where the first cart is invalid
        parentActionItem = getParentActionItem();
        if (parentActionItem == null) { return false; }

        // got to determine if the same action item
        if (actionItem.getActionItemKey().equals(parentActionItem.getActionItemKey()) ==false)
            return false;


        if ((actionItem instanceof EditActionItem) == true) {
            // fall back to the first downlink's type when the item's own type is not in this list
            boolean bUsingDownLink=false;
            eg = getEntityGroup(tempEntityItems[0].getEntityType());
            if(eg==null){
                if(tempEntityItems[0].getDownLink(0)==null){
                    return false;
                }
                eg = getEntityGroup(((EntityItem)tempEntityItems[0].getDownLink(0)).getEntityType());
                bUsingDownLink=true;
                if(eg==null){
                    return false;
                }
            }

            for (int i=0; i<tempEntityItems.length;i++) {
                EntityItem tmp = tempEntityItems[i];
                EntityItem nei = null;

                if ( bUsingDownLink == true ) {
                    nei = eg.getEntityItem(tmp.getDownLink(0).getKey());
                } else {
                    nei = eg.getEntityItem(tmp.getKey());
                }
                // This returns true as soon as one cart item is found in the list. If none is
                // found, it falls through to false. Action items other than EditActionItem always
                // give false.
                if ( nei != null ) { return true; }
            }
        }

        return bSubset;

    }


    public void setTagInfo(Database db, Profile prof)  throws SQLException, MiddlewareException, MiddlewareRequestException {

        ReturnStatus returnStatus = new ReturnStatus();
        ResultSet rs = null;
        String strEnterprise=prof.getEnterprise();
        int opwgCache=prof.getSessionID();
        int opwgGID=prof.getOPWGID();
        ReturnDataResultSet rdrs;
        try
        {
            rs = db.callGBL7546(returnStatus, strEnterprise,opwgCache,opwgGID);
            rdrs = new ReturnDataResultSet(rs);
            rs.close();
            rs = null;
        }
        finally
        { 
            if(rs != null){
                rs.close();
                rs = null;
            }
            // The commit and statement cleanup run even when the call fails, and the exception
            // still propagates.
            db.commit();
            db.freeStatement();
            db.isPending();
        }

        EntityGroup entGroup = null;
        EntityItem entItem = null;

        // the last row returned becomes the tag item
        for (int i=0;i<rdrs.size();i++)
        {
            String strEntityType = rdrs.getColumn(i,0);
            int iEntityID = rdrs.getColumnInt(i,1);

            // Every row gets its own new Navigate group, even when rows share an entity type.
            entGroup =
                new EntityGroup(this, db, prof, strEntityType,"Navigate");

            entItem = new EntityItem(entGroup, prof, db, strEntityType, iEntityID);

            db.debug(4,"gbl7546:answer:"+strEntityType+":"+iEntityID);
            db.debug(4,"EntityList:getTagInfo:"+entItem.toString());

            entGroup.putEntityItem(entItem);
            // Each row replaces m_eiTag, so the last row returned becomes the tag. An empty result
            // leaves the previous tag, and getTagDisplay then still shows "N/A" if none was ever
            // set.
            m_eiTag = entItem;
        }
    }

    public String getTagDisplay()
    {
        // m_eiTag stays null until setTagInfo finds at least one row.
        if (m_eiTag == null)
        {
            return "N/A"; // not determined
        }
        return m_eiTag.toString();
    }

    protected void setExtractSessionID(int id)
    {
        m_iExtractSessionID = id;

        return;
    }

    public int getExtractSessionID()
    {
        return m_iExtractSessionID;
    }

    public boolean duplicate(String flowID, int totalCount)
    {
        return false;
    }

    public Object linkAndRefresh(Database db, RemoteDatabaseInterface rdbi, Profile prof, LinkActionItem aiChild)
            throws SQLException, MiddlewareException, MiddlewareShutdownInProgressException, EANBusinessRuleException, LockException, WorkflowException, RemoteException
    {
        return null;
    }

    // walk the up and down links of ei, writing one line per visited item
    public static StringBuffer pull(EntityItem ei,  int depth, EntityItem parentEI, Hashtable tree,  int level, String direction ,Hashtable entGrpHt) {

        StringBuffer returnSB = new StringBuffer();

        EntityGroup eg = (EntityGroup)ei.getParent();

        String type =null;
        // A relator is always reported as R, even if it is also an association. Only non-relators
        // can be reported as A.
        if (eg.isRelator()) {
            type="R";
        } else {
            type="E";
            if (eg.isAssoc()) { type="A"; }
        }


        // Each record is depth:level:type:entityType:entityID:parentType:parentID:direction.
        // genEntityTree splits on ':' and expects exactly these eight fields in this order.
        returnSB.append("\n"+depth+":"+level+":"+type+":"+
                ei.getEntityType()+":"+ei.getEntityID()+
                ":"+parentEI.getEntityType()+":"+parentEI.getEntityID()+":"+direction);
        // The visited key joins the item key and depth as a string, so an item can be expanded
        // once per depth. A repeat visit still writes its line above but does not recurse.
        if(!tree.containsKey(ei.getKey()+depth)) {  
            tree.put(ei.getKey()+depth,"hi");

            // Links at the next depth are walked before links at the same depth. Both skip the
            // item we came from, so the walk never steps straight back along the edge it arrived
            // by.
            if(ei.getLevel(depth+1)) {
                for (int j=0;j<ei.getUpLinkCount();j++) {
                    EntityItem par = (EntityItem)ei.getUpLink(j);
                    // depth+1 is added as numbers before the type is appended, so at depth 1 a
                    // parent of type FOO is looked up as "2FOOU", not "11FOOU". entGrpHt must use
                    // that same depth-plus-type-plus-direction key form.
                    if(par.getLevel(depth+1) && (entGrpHt.containsKey(depth+1+par.getEntityType()+"U")) &&
                            !par.getKey().equals(parentEI.getKey())) {
                        StringBuffer invoker = pull(par, depth+1, ei, tree, level+1,"U",entGrpHt);
                        returnSB.append(invoker.toString());
                    }
                }		
                for (int j=0;j<ei.getDownLinkCount();j++) {
                    EntityItem chld = (EntityItem)ei.getDownLink(j);
                    if(chld.getLevel(depth+1)  && (entGrpHt.containsKey(depth+1+chld.getEntityType()+"D")) &&
                            !chld.getKey().equals(parentEI.getKey())) {
                        StringBuffer invoker = pull(chld, depth+1, ei, tree,level+1,"D",entGrpHt);
                        returnSB.append(invoker.toString());
                    }
                }
            }

            for (int j=0;j<ei.getUpLinkCount();j++) {
                EntityItem par = (EntityItem)ei.getUpLink(j);
                if(par.getLevel(depth)  && (entGrpHt.containsKey(depth+par.getEntityType()+"U")) &&
                        !par.getKey().equals(parentEI.getKey())) {
                    StringBuffer invoker =  pull(par, depth, ei, tree,level+1, "U",entGrpHt);
                    returnSB.append(invoker.toString());
                }
            }		
            for (int j=0;j<ei.getDownLinkCount();j++) {
                EntityItem chld = (EntityItem)ei.getDownLink(j);
                if(chld.getLevel(depth)  && (entGrpHt.containsKey(depth+chld.getEntityType()+"D"))&&
                        !chld.getKey().equals(parentEI.getKey())){
                    StringBuffer invoker = pull(chld, depth, ei, tree, level+1, "D",entGrpHt);
                    returnSB.append(invoker.toString());
                }
            }


        }
        return returnSB;
    }

    // format the lines produced by pull as an indented tree
    public static StringBuffer  genEntityTree(StringBuffer tagSB) {
        StringBuffer retSB = new StringBuffer();
        StringTokenizer tk = new StringTokenizer(tagSB.toString(),"\n");
        while(tk.hasMoreTokens()) {
            StringTokenizer dtk = new StringTokenizer(tk.nextToken(),":");
            if(dtk.hasMoreTokens()) {
                // Every record must carry all eight fields, with numeric depth, level and IDs. A
                // short record or a type containing ':' throws here. Blank lines from the leading
                // "\n" are skipped because StringTokenizer returns no empty tokens.
                int depth = Integer.parseInt(dtk.nextToken());
                int level = Integer.parseInt(dtk.nextToken());
                String type = dtk.nextToken();
                String itemtyp = dtk.nextToken();
                int itemid = Integer.parseInt(dtk.nextToken());
                String parItemtyp = dtk.nextToken();
                int parItemid = Integer.parseInt(dtk.nextToken());
                String dir = dtk.nextToken();
                retSB.append("\n"+depth+":");
                // The indent is depth+1 dashes, so depth 0 gives "-" and depth 2 gives "---".
                for(int i =0;i<=depth;i++) {retSB.append("-");}
                retSB.append("("+itemtyp+":"+itemid+") <-- ("+parItemtyp+":"+parItemid+")\t"+type+":"+level+":"+dir);	
            }
        }
        return retSB;
    }



    private void popABRStatusAttributeValues(Database db, String actionControlBlock, int sessionCache, int opg, String role, String tagValue)  throws SQLException, MiddlewareException {


        ReturnStatus returnStatus = new ReturnStatus();
        ResultSet rs = null;
        TextAttribute ta = null;
        EANMetaAttribute ma =null; 	
        EntityItem entityItem = null;
        EntityGroup entityGroup = null;

        SingleFlagAttribute sfa = null;
        StatusAttribute sta = null ;	
        TaskAttribute task=null;
        MultiFlagAttribute mfa =null ;	

        try
        {
            rs = db.callGBL7009(returnStatus, actionControlBlock,sessionCache,opg,role,tagValue);

            while (rs.next()) {
                String entityType = rs.getString(1).trim();
                int entityID = rs.getInt(2);
                String attributeCode= rs.getString(3).trim();
                int valueNumber= rs.getInt(4);
                String value   = rs.getString(5).trim();

                db.debug(4,"gbl7009:answers:"+entityType+":"+entityID+":"+attributeCode+":"+valueNumber+":"+value);

                // Rows for entity types not in this list are skipped without logging. Missing
                // items and missing meta attributes are logged at level 0 and skipped.
                entityGroup = this.getEntityGroup(entityType);
                if(entityGroup==null) {
                    continue;
                }

                entityItem = entityGroup.getEntityItem(entityType,entityID);
                if (entityItem == null) {
                    db.debug(0,"** ABR Attribute Information for a non Existiant Entity Item:"+entityType+":"+entityID+":");
                    continue;
                }

                ma = entityGroup.getMetaAttribute(attributeCode); 	//ensure remote attribute is indeed in the list
                if (ma == null) {
                    db.debug(0,"** ABR Attribute Information for a non existient MetaAttribute:"+attributeCode + ":");
                    continue;
                }

                // An attribute that is absent is created from its meta type. Only the status
                // attribute is given the profile. An existing attribute is cast to the class that
                // matches its meta type.
                EANAttribute a = entityItem.getAttribute(attributeCode);
                if ( a == null ) {
                    if(ma instanceof MetaTextAttribute) {  	
                        ta =  new TextAttribute(entityItem,null, (MetaTextAttribute)ma);
                        entityItem.putAttribute(ta);
                    }
                    else if(ma instanceof MetaSingleFlagAttribute) {
                        sfa =  new SingleFlagAttribute(entityItem,null, (MetaSingleFlagAttribute)ma);
                        entityItem.putAttribute(sfa);
                    }
                    else if(ma instanceof MetaStatusAttribute) {
                        sta =  new StatusAttribute(entityItem,this.getProfile(), (MetaStatusAttribute)ma);
                        entityItem.putAttribute(sta);
                    }
                    else if(ma instanceof MetaMultiFlagAttribute) {
                        mfa =  new MultiFlagAttribute(entityItem,null, (MetaMultiFlagAttribute)ma);
                        entityItem.putAttribute(mfa);
                    }
                    else if(ma instanceof MetaTaskAttribute) {
                        task =  new TaskAttribute(entityItem,null, (MetaTaskAttribute)ma);
                        entityItem.putAttribute(task);
                    }
                }
                else {
                    if(ma instanceof MetaTextAttribute)
                        ta = (TextAttribute)a;
                    else if(ma instanceof MetaSingleFlagAttribute)
                        sfa = (SingleFlagAttribute)a;	
                    else if(ma instanceof MetaStatusAttribute)
                        sta = (StatusAttribute)a;
                    else if(ma instanceof MetaTaskAttribute)
                        task = (TaskAttribute)a;
                    else if(ma instanceof MetaMultiFlagAttribute)
                        mfa = (MultiFlagAttribute)a;
                }

                if(ma instanceof MetaTextAttribute) {  		

                    // Text values are stored by value number. Flag-type attributes receive only
                    // the value string.
                    ta.putPDHData(valueNumber,value);

                }
                else if (ma instanceof MetaTaskAttribute) {
                    task.putPDHFlag(value);
                }
                else if (ma instanceof MetaSingleFlagAttribute) {
                    sfa.putPDHFlag(value);
                }
                else if (ma instanceof MetaStatusAttribute){
                    sta.putPDHFlag(value);
                }
                else if (ma instanceof MetaMultiFlagAttribute) {
                    mfa.putPDHFlag(value);
                }	
                else { db.debug(0,"WARN:EntityList.popABRStatusAttributeValues(). **Unknown Meta Type **"+entityType+":"+entityID+":"+attributeCode+":"+valueNumber+":"+value); }

            }
        }
        finally
        {
            if(rs != null){
                rs.close();
                rs = null;
            }
            // The commit happens in finally, so work done so far is committed even if reading the
            // rows fails.
            db.commit();
            db.freeStatement();
            db.isPending();
        }

        // add derived attribute for EntityID, if one exists on the entity group
        for (int i = 0; i<getEntityGroupCount(); i++)
        {
            entityGroup = getEntityGroup(i);
            //go thru entity items
            for(int j = 0; j<entityGroup.getEntityItemCount(); j++)
            {
                entityItem = entityGroup.getEntityItem(j);
                for (int m = 0; m<entityGroup.getMetaAttributeCount(); m++)
                {
                    ma = entityGroup.getMetaAttribute(m);
                    // DERIVED_EID is filled for every item of every group, not only items named in
                    // the rows above. A new text attribute is built each time, so this meta
                    // attribute must be a MetaTextAttribute or the cast throws.
                    if (ma.isDerived())
                    {
                        if (ma.getAttributeCode().equals("DERIVED_EID"))
                        {
                            try
                            {
                                TextAttribute da =  new TextAttribute(entityItem,null, (MetaTextAttribute)ma);
                                entityItem.putAttribute(da);
                                da.put(":EID");
                            }
                            catch (EANBusinessRuleException ex)
                            {
                                // A business rule failure on one item is logged and the loop
                                // continues with the remaining items.
                                db.debug(0,"WARN:EntityList.popNavAttributeValues():on put(:EID):"+ex.getMessage());
                            }
                        }
                    }
                }
            }
        }
    }

    public boolean isParentDisplayable()
    {
        return m_bParentDisplayable;
    }

    // Take a EANAttribute and value,  and truncate the value if too long.
    private String checkMaxLength(EANAttribute attr, String newValue)
    {
        // Parse the value:
        // - check for > max len defined
        EANMetaAttribute ma = attr.getMetaAttribute();
        if (newValue != null)
        {
            int iMaxLen = ma.getMaxLen();
            int iLen = newValue.length();
            // A max length of 0 means no limit. For example, a max of 5 turns "ABCDEFG" into
            // "ABCDE". Null is returned unchanged.
            if (iMaxLen != 0 && iLen != 0 && iLen > iMaxLen)
            {
                // string too long, truncate it
                newValue = newValue.substring(0, iMaxLen);
            }
        }
        return newValue;
    }

    // keep only the letters and spaces of the given name
    private String removeNonAlpha(String name)
    {
        String sAlpha = "";
        char cTemp;
        if (name != null)
        {
            for (int i = 0; i < name.length(); i++)
            {
                // Take each char in from the input and keep it if it is
                // a letter or a space
                cTemp = name.charAt(i);
                // isSpaceChar accepts Unicode space, line and paragraph separators but not tab or
                // newline. So "A-1 b" becomes "A b", and null gives "".
                if (Character.isLetter(cTemp) || Character.isSpaceChar(cTemp))
                {
                    sAlpha += cTemp;
                }
            }
        }
        return sAlpha;
    }	
}
