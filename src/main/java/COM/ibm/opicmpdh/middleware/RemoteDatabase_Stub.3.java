package COM.ibm.opicmpdh.middleware;

import COM.ibm.eannounce.objects.ABRQueueStatusList;
import COM.ibm.eannounce.objects.AttributeChangeHistoryGroup;
import COM.ibm.eannounce.objects.BookmarkGroup;
import COM.ibm.eannounce.objects.CreateActionItem;
import COM.ibm.eannounce.objects.DeleteActionItem;
import COM.ibm.eannounce.objects.DescriptionChangeList;
import COM.ibm.eannounce.objects.EANActionItem;
import COM.ibm.eannounce.objects.EANAttribute;
import COM.ibm.eannounce.objects.EANMetaFoundation;
import COM.ibm.eannounce.objects.EditActionItem;
import COM.ibm.eannounce.objects.EntityChangeHistoryGroup;
import COM.ibm.eannounce.objects.EntityGroup;
import COM.ibm.eannounce.objects.EntityItem;
import COM.ibm.eannounce.objects.EntityList;
import COM.ibm.eannounce.objects.ExtractActionItem;
import COM.ibm.eannounce.objects.LockList;
import COM.ibm.eannounce.objects.MatrixActionItem;
import COM.ibm.eannounce.objects.MetaFlagMaintItem;
import COM.ibm.eannounce.objects.NavActionItem;
import COM.ibm.eannounce.objects.RowSelectableTable;
import COM.ibm.eannounce.objects.SearchActionItem;
import COM.ibm.eannounce.objects.WhereUsedActionItem;
import COM.ibm.opicmpdh.objects.Blob;
import COM.ibm.opicmpdh.transactions.BluePageEntry;
import COM.ibm.opicmpdh.transactions.BluePageEntryGroup;
import COM.ibm.opicmpdh.transactions.OPICMList;

import java.lang.reflect.Method;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteStub;

import javax.mail.internet.InternetAddress;

/**
 * Client-side RMI stub for RemoteDatabaseInterface.  Each call is forwarded
 * through the remote reference to the RemoteDatabase server.
 */
public final class RemoteDatabase_Stub
    extends RemoteStub
    implements RemoteDatabaseInterface, Remote
{
    /**
     * There is one reflected Method per remote operation. Overloads of the same name get separate
     * fields with distinct suffixes, and each stub method must pass its own field and hash, or the
     * server runs a different overload.
     */
    private static Method                                  $method_expireFlagCodes_27;
    private static Method                                  $method_genVEChangeXML_28;
    private static Method                                  $method_generatePickList_29;
    private static Method                                  $method_generatePickList_30;
    private static Method                                  $method_getABRQueueStatus_31;
    private static Method                                  $method_getAllSoftLocksForWGID_32;
    private static Method                                  $method_getAttributeChangeHistoryGroup_33;
    private static Method                                  $method_getBlob_34;
    private static Method                                  $method_getBlob_35;
    private static Method                                  $method_getBlobNow_36;
    private static Method                                  $method_getBluePageEntry_37;
    private static Method                                  $method_getBluePageEntryGroup_38;
    private static Method                                  $method_getBookmarkGroup_39;
    private static Method                                  $method_getBookmarkedActionItem_40;
    private static Method                                  $method_getCachedXML_41;
    private static Method                                  $method_getCommonProfiles_42;
    private static Method                                  $method_getCreateActionItem_43;
    private static Method                                  $method_getDeleteActionItem_44;
    private static Method                                  $method_getDescriptionChangeList_45;
    private static Method                                  $method_getDynaSearchTable_46;
    private static Method                                  $method_getEditActionItem_47;
    private static Method                                  $method_getEntityChangeHistoryGroup_48;
    private static Method                                  $method_getEntityGroup_49;
    private static Method                                  $method_getEntityList_50;
    private static Method                                  $method_getEntityList_51;
    private static Method                                  $method_getEntityList_52;
    private static Method                                  $method_getEntityList_53;
    private static Method                                  $method_getExtractActionItem_54;
    
    /**
     * @see COM.ibm.opicmpdh.middleware.RemoteDatabaseInterface#expireFlagCodes(COM.ibm.opicmpdh.middleware.Profile, java.lang.String, COM.ibm.eannounce.objects.MetaFlagMaintItem[])
     */
    public OPICMList expireFlagCodes(Profile enterprise, String metaVEName, MetaFlagMaintItem[] items_i)
            throws MiddlewareException, MiddlewareShutdownInProgressException, RemoteException
    {
        // Every argument is serialized before the call leaves the client. An argument that cannot
        // be serialized fails marshalling with a RemoteException, and the server never sees the
        // request.
        try
        {
            // The argument array must list the parameters in declaration order. The long is the
            // method hash that RemoteRef.invoke takes, and it has to match what the server derives
            // from this exact signature, so changing a parameter type on one side alone makes the
            // call fail.
            Object _result = ref.invoke(this, $method_expireFlagCodes_27,
                    new Object[] { enterprise, metaVEName, items_i }, 3341414497206156674L);
            // A null reply casts to null and is returned as is. A reply of another type raises
            // ClassCastException inside the try, and the RuntimeException clause passes it on
            // unchanged.
            return ((OPICMList) _result);
        }
        catch (RuntimeException e)
        {
            // Unchecked exceptions are rethrown as they are, including ones raised by the remote
            // implementation and carried back. This clause must stay ahead of the catch for
            // Exception, or they would be wrapped.
            throw e;
        }
        catch (RemoteException e)
        {
            // Transport and marshalling failures are already RemoteException, which every method
            // here declares, so they pass through without wrapping.
            throw e;
        }
        catch (MiddlewareException e)
        {
            // Declared middleware exceptions pass through unchanged so callers can catch them by
            // type; this clause and the next must also stay ahead of the catch for Exception.
            throw e;
        }
        catch (MiddlewareShutdownInProgressException e)
        {
            throw e;
        }
        catch (Exception e)
        {
            // Anything left here is a checked exception that the signature does not declare.
            // UnexpectedException is itself a RemoteException, so callers meet it through their
            // RemoteException handling, with the original as its cause.
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * @see COM.ibm.opicmpdh.middleware.RemoteDatabaseInterface#genVEChangeXML(java.lang.String, COM.ibm.opicmpdh.middleware.Profile, java.lang.String, java.lang.String, java.lang.String, java.lang.String, int)
     */
    public StringBuffer genVEChangeXML(String metaVEName, Profile enterprise, String attributeCode, String attributeValue, String subjectPath,
            String fs, int verbosity) throws MiddlewareException, MiddlewareRequestException, MiddlewareShutdownInProgressException, RemoteException
    {
        try
        {
            // invoke accepts only objects, so the int verbosity travels boxed as an Integer and is
            // unboxed on the server side.
            Object _result = ref.invoke(this, $method_genVEChangeXML_28, new Object[] { metaVEName, enterprise, attributeCode, attributeValue,
                    subjectPath, fs, new Integer(verbosity) }, 74929733258576048L);
            return ((StringBuffer) _result);
        }
        catch (RuntimeException e)
        {
            throw e;
        }
        catch (RemoteException e)
        {
            throw e;
        }
        catch (MiddlewareException e)
        {
            throw e;
        }
        catch (MiddlewareShutdownInProgressException e)
        {
            throw e;
        }
        catch (Exception e)
        {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * @see COM.ibm.opicmpdh.middleware.RemoteDatabaseInterface#generatePickList(COM.ibm.opicmpdh.middleware.Profile, COM.ibm.eannounce.objects.MatrixActionItem, java.lang.String)
     */
    public EntityList generatePickList(Profile enterprise, MatrixActionItem matrixAI, String commodity) throws MiddlewareException,
            MiddlewareShutdownInProgressException, RemoteException
    {
        try
        {
            // This overload and the next share a name and differ only in the second parameter
            // type. Each keeps its own Method field and hash, and only those route the call.
            Object _result = ref.invoke(this, $method_generatePickList_29, new Object[] { enterprise, matrixAI, commodity }, 5248016930157527979L);
            return ((EntityList) _result);
        }
        catch (RuntimeException e)
        {
            throw e;
        }
        catch (RemoteException e)
        {
            throw e;
        }
        catch (MiddlewareException e)
        {
            throw e;
        }
        catch (MiddlewareShutdownInProgressException e)
        {
            throw e;
        }
        catch (Exception e)
        {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * @see COM.ibm.opicmpdh.middleware.RemoteDatabaseInterface#generatePickList(COM.ibm.opicmpdh.middleware.Profile, COM.ibm.eannounce.objects.WhereUsedActionItem, java.lang.String)
     */
    public EntityList generatePickList(Profile enterprise, WhereUsedActionItem whereUsedAI, String handlerClassName) throws MiddlewareException,
            MiddlewareShutdownInProgressException, RemoteException
    {
        try
        {
            // This has the same name as the MatrixActionItem overload above. The separate Method
            // field and hash are what select the WhereUsedActionItem version on the server.
            Object _result = ref.invoke(this, $method_generatePickList_30,
                    new Object[] { enterprise, whereUsedAI, handlerClassName }, -5340235883776277040L);
            return ((EntityList) _result);
        }
        catch (RuntimeException e)
        {
            throw e;
        }
        catch (RemoteException e)
        {
            throw e;
        }
        catch (MiddlewareException e)
        {
            throw e;
        }
        catch (MiddlewareShutdownInProgressException e)
        {
            throw e;
        }
        catch (Exception e)
        {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * @see COM.ibm.opicmpdh.middleware.RemoteDatabaseInterface#getABRQueueStatus(COM.ibm.opicmpdh.middleware.Profile)
     */
    public ABRQueueStatusList getABRQueueStatus(Profile profile) throws MiddlewareException, MiddlewareShutdownInProgressException, RemoteException
    {
        try
        {
            Object _result = ref.invoke(this, $method_getABRQueueStatus_31, new Object[] { profile }, 2559287262619420196L);
            return ((ABRQueueStatusList) _result);
        }
        catch (RuntimeException e)
        {
            throw e;
        }
        catch (RemoteException e)
        {
            throw e;
        }
        catch (MiddlewareException e)
        {
            throw e;
        }
        catch (MiddlewareShutdownInProgressException e)
        {
            throw e;
        }
        catch (Exception e)
        {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * @see COM.ibm.opicmpdh.middleware.RemoteDatabaseInterface#getAllSoftLocksForWGID(COM.ibm.opicmpdh.middleware.Profile)
     */
    public LockList getAllSoftLocksForWGID(Profile profile) throws MiddlewareException, MiddlewareShutdownInProgressException, RemoteException
    {
        try
        {
            Object _result = ref.invoke(this, $method_getAllSoftLocksForWGID_32, new Object[] { profile }, -5054586420828360244L);
            return ((LockList) _result);
        }
        catch (RuntimeException e)
        {
            throw e;
        }
        catch (RemoteException e)
        {
            throw e;
        }
        catch (MiddlewareException e)
        {
            throw e;
        }
        catch (MiddlewareShutdownInProgressException e)
        {
            throw e;
        }
        catch (Exception e)
        {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * @see COM.ibm.opicmpdh.middleware.RemoteDatabaseInterface#getAttributeChangeHistoryGroup(COM.ibm.opicmpdh.middleware.Profile, COM.ibm.eannounce.objects.EANAttribute)
     */
    public AttributeChangeHistoryGroup getAttributeChangeHistoryGroup(Profile enterprise, EANAttribute eannatt) throws MiddlewareException,
            MiddlewareRequestException, MiddlewareShutdownInProgressException, RemoteException
    {
        try
        {
            Object _result = ref.invoke(this, $method_getAttributeChangeHistoryGroup_33, new Object[] { enterprise, eannatt },
                    8811587576392986362L);
            return ((AttributeChangeHistoryGroup) _result);
        }
        catch (RuntimeException e)
        {
            throw e;
        }
        catch (RemoteException e)
        {
            throw e;
        }
        catch (MiddlewareException e)
        {
            throw e;
        }
        catch (MiddlewareShutdownInProgressException e)
        {
            throw e;
        }
        catch (Exception e)
        {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * @see COM.ibm.opicmpdh.middleware.RemoteDatabaseInterface#getBlob(COM.ibm.opicmpdh.middleware.Profile, java.lang.String, int, java.lang.String)
     */
    public Blob getBlob(Profile profile, String blobTableName, int blobTableID, String blob) throws MiddlewareException,
            MiddlewareShutdownInProgressException, RemoteException
    {
        try
        {
            // blobTableID is boxed because invoke accepts only objects. This four-argument form
            // has its own Method field and hash, distinct from the overload that adds an index.
            Object _result = ref.invoke(this, $method_getBlob_34, new Object[] { profile, blobTableName, new Integer(blobTableID), blob },
                    4764241373318492816L);
            return ((Blob) _result);
        }
        catch (RuntimeException e)
        {
            throw e;
        }
        catch (RemoteException e)
        {
            throw e;
        }
        catch (MiddlewareException e)
        {
            throw e;
        }
        catch (MiddlewareShutdownInProgressException e)
        {
            throw e;
        }
        catch (Exception e)
        {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * @see COM.ibm.opicmpdh.middleware.RemoteDatabaseInterface#getBlob(COM.ibm.opicmpdh.middleware.Profile, java.lang.String, int, java.lang.String, int)
     */
    public Blob getBlob(Profile profile, String blobTableName, int blobTableID, String blob, int index) throws MiddlewareException,
            MiddlewareShutdownInProgressException, RemoteException
    {
        try
        {
            // This overload adds index as a fifth boxed argument. Using the four-argument
            // overload's field and hash here would invoke the wrong remote method.
            Object _result = ref.invoke(this, $method_getBlob_35, new Object[] { profile, blobTableName, new Integer(blobTableID), blob,
                    new Integer(index) }, 3977805055505648385L);
            return ((Blob) _result);
        }
        catch (RuntimeException e)
        {
            throw e;
        }
        catch (RemoteException e)
        {
            throw e;
        }
        catch (MiddlewareException e)
        {
            throw e;
        }
        catch (MiddlewareShutdownInProgressException e)
        {
            throw e;
        }
        catch (Exception e)
        {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * @see COM.ibm.opicmpdh.middleware.RemoteDatabaseInterface#getBlobNow(COM.ibm.opicmpdh.middleware.Profile, java.lang.String, int, java.lang.String, int)
     */
    public Blob getBlobNow(Profile profile, String blobTableName, int blobTableID, String blob, int index) throws MiddlewareException,
            MiddlewareRequestException, MiddlewareShutdownInProgressException, Exception, RemoteException
    {
        // There is no try block here because the method declares Exception. Every exception from
        // invoke, checked or not, already fits the signature and reaches the caller unwrapped,
        // with no UnexpectedException conversion.
        Object _result = ref.invoke(this, $method_getBlobNow_36, new Object[] { profile, blobTableName, new Integer(blobTableID), blob,
                new Integer(index) }, 7027321134280375905L);
        return ((Blob) _result);
    }
    
    /**
     * @see COM.ibm.opicmpdh.middleware.RemoteDatabaseInterface#getBluePageEntry(javax.mail.internet.InternetAddress)
     */
    public BluePageEntry getBluePageEntry(InternetAddress sender) throws BluePageException, MiddlewareException, MiddlewareRequestException,
            MiddlewareShutdownInProgressException, RemoteException
    {
        try
        {
            Object _result = ref.invoke(this, $method_getBluePageEntry_37, new Object[] { sender }, -8005267992482759481L);
            return ((BluePageEntry) _result);
        }
        catch (RuntimeException e)
        {
            throw e;
        }
        catch (RemoteException e)
        {
            throw e;
        }
        catch (MiddlewareException e)
        {
            throw e;
        }
        catch (MiddlewareShutdownInProgressException e)
        {
            throw e;
        }
        catch (Exception e)
        {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * @see COM.ibm.opicmpdh.middleware.RemoteDatabaseInterface#getBluePageEntryGroup(java.lang.String, java.lang.String)
     */
    public BluePageEntryGroup getBluePageEntryGroup(String searchAttribute, String pattern) throws BluePageException, MiddlewareException,
            MiddlewareRequestException, MiddlewareShutdownInProgressException, RemoteException
    {
        try
        {
            Object _result = ref.invoke(this, $method_getBluePageEntryGroup_38, new Object[] { searchAttribute, pattern }, -5151611143716808537L);
            return ((BluePageEntryGroup) _result);
        }
        catch (RuntimeException e)
        {
            throw e;
        }
        catch (RemoteException e)
        {
            throw e;
        }
        catch (MiddlewareException e)
        {
            throw e;
        }
        catch (MiddlewareShutdownInProgressException e)
        {
            throw e;
        }
        catch (Exception e)
        {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * @see COM.ibm.opicmpdh.middleware.RemoteDatabaseInterface#getBookmarkGroup(COM.ibm.opicmpdh.middleware.Profile)
     */
    public BookmarkGroup getBookmarkGroup(Profile profile) throws MiddlewareException, MiddlewareRequestException,
            MiddlewareShutdownInProgressException, RemoteException
    {
        try
        {
            Object _result = ref.invoke(this, $method_getBookmarkGroup_39, new Object[] { profile }, 8573119978116051372L);
            return ((BookmarkGroup) _result);
        }
        catch (RuntimeException e)
        {
            throw e;
        }
        catch (RemoteException e)
        {
            throw e;
        }
        catch (MiddlewareException e)
        {
            throw e;
        }
        catch (MiddlewareShutdownInProgressException e)
        {
            throw e;
        }
        catch (Exception e)
        {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * @see COM.ibm.opicmpdh.middleware.RemoteDatabaseInterface#getBookmarkedActionItem(COM.ibm.opicmpdh.middleware.Profile, java.lang.String, java.lang.String)
     */
    public EANActionItem getBookmarkedActionItem(Profile enterprise, String bookMarkIDStr, String bookMarkDescription) throws MiddlewareException,
            MiddlewareRequestException, MiddlewareShutdownInProgressException, Exception, RemoteException
    {
        // Like getBlobNow, this method declares Exception, so any failure propagates unchanged.
        // Callers must handle a broad Exception, not only RemoteException and the middleware
        // types.
        Object _result = ref.invoke(this, $method_getBookmarkedActionItem_40, new Object[] { enterprise, bookMarkIDStr, bookMarkDescription },
                -2155084298982995437L);
        return ((EANActionItem) _result);
    }
    
    /**
     * @see COM.ibm.opicmpdh.middleware.RemoteDatabaseInterface#getCachedXML(java.lang.String, int)
     */
    public String getCachedXML(String xmlfname, int sbSize) throws MiddlewareException, MiddlewareShutdownInProgressException, RemoteException
    {
        try
        {
            // sbSize goes over boxed as an Integer. The reply is cast to String, and a null reply
            // returns null.
            Object _result = ref.invoke(this, $method_getCachedXML_41, new Object[] { xmlfname, new Integer(sbSize) }, 676145004394462119L);
            return ((String) _result);
        }
        catch (RuntimeException e)
        {
            throw e;
        }
        catch (RemoteException e)
        {
            throw e;
        }
        catch (MiddlewareException e)
        {
            throw e;
        }
        catch (MiddlewareShutdownInProgressException e)
        {
            throw e;
        }
        catch (Exception e)
        {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * @see COM.ibm.opicmpdh.middleware.RemoteDatabaseInterface#getCommonProfiles(COM.ibm.opicmpdh.middleware.Profile)
     */
    public ProfileSet getCommonProfiles(Profile profile) throws MiddlewareException, MiddlewareRequestException,
            MiddlewareShutdownInProgressException, RemoteException
    {
        try
        {
            Object _result = ref.invoke(this, $method_getCommonProfiles_42, new Object[] { profile }, -5322633352012018845L);
            return ((ProfileSet) _result);
        }
        catch (RuntimeException e)
        {
            throw e;
        }
        catch (RemoteException e)
        {
            throw e;
        }
        catch (MiddlewareException e)
        {
            throw e;
        }
        catch (MiddlewareShutdownInProgressException e)
        {
            throw e;
        }
        catch (Exception e)
        {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * @see COM.ibm.opicmpdh.middleware.RemoteDatabaseInterface#getCreateActionItem(COM.ibm.eannounce.objects.EANMetaFoundation, COM.ibm.opicmpdh.middleware.Profile, java.lang.String)
     */
    public CreateActionItem getCreateActionItem(EANMetaFoundation metaobj, Profile prof, String xmlParms) throws MiddlewareException,
            MiddlewareRequestException, MiddlewareShutdownInProgressException, RemoteException
    {
        try
        {
            // The create, delete, edit and extract action item calls take the same three arguments
            // in the same order. They differ only by Method field, hash and result cast, so
            // copying one to make another needs all three changed together.
            Object _result = ref.invoke(this, $method_getCreateActionItem_43, new Object[] { metaobj, prof, xmlParms }, -5971127322906998405L);
            return ((CreateActionItem) _result);
        }
        catch (RuntimeException e)
        {
            throw e;
        }
        catch (RemoteException e)
        {
            throw e;
        }
        catch (MiddlewareException e)
        {
            throw e;
        }
        catch (MiddlewareShutdownInProgressException e)
        {
            throw e;
        }
        catch (Exception e)
        {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * @see COM.ibm.opicmpdh.middleware.RemoteDatabaseInterface#getDeleteActionItem(COM.ibm.eannounce.objects.EANMetaFoundation, COM.ibm.opicmpdh.middleware.Profile, java.lang.String)
     */
    public DeleteActionItem getDeleteActionItem(EANMetaFoundation metaobj, Profile prof, String xmlParms) throws MiddlewareException,
            MiddlewareRequestException, MiddlewareShutdownInProgressException, RemoteException
    {
        try
        {
            Object _result = ref.invoke(this, $method_getDeleteActionItem_44, new Object[] { metaobj, prof, xmlParms }, 1105801717173781057L);
            return ((DeleteActionItem) _result);
        }
        catch (RuntimeException e)
        {
            throw e;
        }
        catch (RemoteException e)
        {
            throw e;
        }
        catch (MiddlewareException e)
        {
            throw e;
        }
        catch (MiddlewareShutdownInProgressException e)
        {
            throw e;
        }
        catch (Exception e)
        {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * @see COM.ibm.opicmpdh.middleware.RemoteDatabaseInterface#getDescriptionChangeList(COM.ibm.opicmpdh.middleware.Profile, int, java.lang.String, java.lang.String)
     */
    public DescriptionChangeList getDescriptionChangeList(Profile leadProfile, int eType, String attributeCode, String attributeValue)
            throws MiddlewareException, MiddlewareShutdownInProgressException, RemoteException
    {
        try
        {
            // eType is an int and is boxed because the argument array holds only objects.
            Object _result = ref.invoke(this, $method_getDescriptionChangeList_45, new Object[] { leadProfile, new Integer(eType), attributeCode,
                    attributeValue }, -4390522170080801860L);
            return ((DescriptionChangeList) _result);
        }
        catch (RuntimeException e)
        {
            throw e;
        }
        catch (RemoteException e)
        {
            throw e;
        }
        catch (MiddlewareException e)
        {
            throw e;
        }
        catch (MiddlewareShutdownInProgressException e)
        {
            throw e;
        }
        catch (Exception e)
        {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * @see COM.ibm.opicmpdh.middleware.RemoteDatabaseInterface#getDynaSearchTable(COM.ibm.eannounce.objects.SearchActionItem)
     */
    public RowSelectableTable getDynaSearchTable(SearchActionItem sai) throws MiddlewareException, MiddlewareShutdownInProgressException,
            RemoteException
    {
        try
        {
            // The search item is the only argument here, with no Profile, unlike the getEntityList
            // overload that takes the same item type.
            Object _result = ref.invoke(this, $method_getDynaSearchTable_46, new Object[] { sai }, -4029857302471925905L);
            return ((RowSelectableTable) _result);
        }
        catch (RuntimeException e)
        {
            throw e;
        }
        catch (RemoteException e)
        {
            throw e;
        }
        catch (MiddlewareException e)
        {
            throw e;
        }
        catch (MiddlewareShutdownInProgressException e)
        {
            throw e;
        }
        catch (Exception e)
        {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * @see COM.ibm.opicmpdh.middleware.RemoteDatabaseInterface#getEditActionItem(COM.ibm.eannounce.objects.EANMetaFoundation, COM.ibm.opicmpdh.middleware.Profile, java.lang.String)
     */
    public EditActionItem getEditActionItem(EANMetaFoundation metaobj, Profile prof, String xmlParms) throws MiddlewareException,
            MiddlewareRequestException, MiddlewareShutdownInProgressException, RemoteException
    {
        try
        {
            Object _result = ref.invoke(this, $method_getEditActionItem_47, new Object[] { metaobj, prof, xmlParms }, 1824521935210612062L);
            return ((EditActionItem) _result);
        }
        catch (RuntimeException e)
        {
            throw e;
        }
        catch (RemoteException e)
        {
            throw e;
        }
        catch (MiddlewareException e)
        {
            throw e;
        }
        catch (MiddlewareShutdownInProgressException e)
        {
            throw e;
        }
        catch (Exception e)
        {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * @see COM.ibm.opicmpdh.middleware.RemoteDatabaseInterface#getEntityChangeHistoryGroup(COM.ibm.opicmpdh.middleware.Profile, COM.ibm.eannounce.objects.EntityItem)
     */
    public EntityChangeHistoryGroup getEntityChangeHistoryGroup(Profile leadProfile, EntityItem entityItem) throws MiddlewareException,
            MiddlewareRequestException, MiddlewareShutdownInProgressException, RemoteException
    {
        try
        {
            Object _result = ref.invoke(this, $method_getEntityChangeHistoryGroup_48, new Object[] { leadProfile, entityItem },
                    285003942611356746L);
            return ((EntityChangeHistoryGroup) _result);
        }
        catch (RuntimeException e)
        {
            throw e;
        }
        catch (RemoteException e)
        {
            throw e;
        }
        catch (MiddlewareException e)
        {
            throw e;
        }
        catch (MiddlewareShutdownInProgressException e)
        {
            throw e;
        }
        catch (Exception e)
        {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * @see COM.ibm.opicmpdh.middleware.RemoteDatabaseInterface#getEntityGroup(COM.ibm.opicmpdh.middleware.Profile, java.lang.String, java.lang.String)
     */
    public EntityGroup getEntityGroup(Profile enterprise, String entityType, String command) throws MiddlewareException,
            MiddlewareShutdownInProgressException, RemoteException
    {
        try
        {
            Object _result = ref
                    .invoke(this, $method_getEntityGroup_49, new Object[] { enterprise, entityType, command }, 5357577984850957739L);
            return ((EntityGroup) _result);
        }
        catch (RuntimeException e)
        {
            throw e;
        }
        catch (RemoteException e)
        {
            throw e;
        }
        catch (MiddlewareException e)
        {
            throw e;
        }
        catch (MiddlewareShutdownInProgressException e)
        {
            throw e;
        }
        catch (Exception e)
        {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * @see COM.ibm.opicmpdh.middleware.RemoteDatabaseInterface#getEntityList(COM.ibm.opicmpdh.middleware.Profile)
     */
    public EntityList getEntityList(Profile enterprise) throws MiddlewareException, MiddlewareShutdownInProgressException, RemoteException
    {
        try
        {
            // getEntityList has four overloads, each with its own Method field and hash. This one
            // sends the Profile alone.
            Object _result = ref.invoke(this, $method_getEntityList_50, new Object[] { enterprise }, -2181164750912454136L);
            return ((EntityList) _result);
        }
        catch (RuntimeException e)
        {
            throw e;
        }
        catch (RemoteException e)
        {
            throw e;
        }
        catch (MiddlewareException e)
        {
            throw e;
        }
        catch (MiddlewareShutdownInProgressException e)
        {
            throw e;
        }
        catch (Exception e)
        {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * @see COM.ibm.opicmpdh.middleware.RemoteDatabaseInterface#getEntityList(COM.ibm.opicmpdh.middleware.Profile, COM.ibm.eannounce.objects.EANActionItem, COM.ibm.eannounce.objects.EntityItem[])
     */
    public EntityList getEntityList(Profile enterprise, EANActionItem cartObj, EntityItem[] list) throws MiddlewareException,
            MiddlewareShutdownInProgressException, RemoteException
    {
        try
        {
            // The EntityItem array is one element of the argument array, not spread out, so the
            // server receives it as a single parameter. A null array travels as null.
            Object _result = ref.invoke(this, $method_getEntityList_51, new Object[] { enterprise, cartObj, list }, -452637793202249278L);
            return ((EntityList) _result);
        }
        catch (RuntimeException e)
        {
            throw e;
        }
        catch (RemoteException e)
        {
            throw e;
        }
        catch (MiddlewareException e)
        {
            throw e;
        }
        catch (MiddlewareShutdownInProgressException e)
        {
            throw e;
        }
        catch (Exception e)
        {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * @see COM.ibm.opicmpdh.middleware.RemoteDatabaseInterface#getEntityList(COM.ibm.opicmpdh.middleware.Profile, COM.ibm.eannounce.objects.NavActionItem, COM.ibm.eannounce.objects.EntityItem[], boolean)
     */
    public EntityList getEntityList(Profile enterprise, NavActionItem parentCartObj, EntityItem[] list, boolean relatorsOnly)
            throws MiddlewareException, MiddlewareShutdownInProgressException, RemoteException
    {
        try
        {
            // Boolean.TRUE and Boolean.FALSE box the flag without a new object per call; the
            // server sees a Boolean either way.
            Object _result = ref.invoke(this, $method_getEntityList_52, new Object[] { enterprise, parentCartObj, list,
                    relatorsOnly ? Boolean.TRUE : Boolean.FALSE }, -356919544027302073L);
            return ((EntityList) _result);
        }
        catch (RuntimeException e)
        {
            throw e;
        }
        catch (RemoteException e)
        {
            throw e;
        }
        catch (MiddlewareException e)
        {
            throw e;
        }
        catch (MiddlewareShutdownInProgressException e)
        {
            throw e;
        }
        catch (Exception e)
        {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * @see COM.ibm.opicmpdh.middleware.RemoteDatabaseInterface#getEntityList(COM.ibm.opicmpdh.middleware.Profile, COM.ibm.eannounce.objects.SearchActionItem)
     */
    public EntityList getEntityList(Profile enterprise, SearchActionItem sai) throws MiddlewareException, MiddlewareShutdownInProgressException,
            RemoteException
    {
        try
        {
            Object _result = ref.invoke(this, $method_getEntityList_53, new Object[] { enterprise, sai }, -5292710925580727338L);
            return ((EntityList) _result);
        }
        catch (RuntimeException e)
        {
            throw e;
        }
        catch (RemoteException e)
        {
            throw e;
        }
        catch (MiddlewareException e)
        {
            throw e;
        }
        catch (MiddlewareShutdownInProgressException e)
        {
            throw e;
        }
        catch (Exception e)
        {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /**
     * @see COM.ibm.opicmpdh.middleware.RemoteDatabaseInterface#getExtractActionItem(COM.ibm.eannounce.objects.EANMetaFoundation, COM.ibm.opicmpdh.middleware.Profile, java.lang.String)
     */
    public ExtractActionItem getExtractActionItem(EANMetaFoundation metaobj, Profile prof, String xmlParms) throws MiddlewareException,
            MiddlewareRequestException, MiddlewareShutdownInProgressException, RemoteException
    {
        try
        {
            Object _result = ref.invoke(this, $method_getExtractActionItem_54, new Object[] { metaobj, prof, xmlParms }, -6237817666661343394L);
            return ((ExtractActionItem) _result);
        }
        catch (RuntimeException e)
        {
            throw e;
        }
        catch (RemoteException e)
        {
            throw e;
        }
        catch (MiddlewareException e)
        {
            throw e;
        }
        catch (MiddlewareShutdownInProgressException e)
        {
            throw e;
        }
        catch (Exception e)
        {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
}
