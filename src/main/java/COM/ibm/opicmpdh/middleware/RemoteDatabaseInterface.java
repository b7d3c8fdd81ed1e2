/*
 * Declares every call a client can make across Java RMI into the middleware server. The calls
 * cover flag-code and meta maintenance, action-item lookup and execution, entity lists, locks,
 * blobs and software images, bookmarks, translation packages, login, and a block of remoteGBL
 * calls that take raw strings and ints in place of a Profile. login and secureLogin return a
 * ProfileSet, and most other calls take a Profile as their first argument; the interface itself
 * enforces no order between them. Arguments and results that are not remote objects travel by
 * serialization, so a change the server makes to them reaches the caller only through a return
 * value. Many names are overloaded, and Java picks the overload from the declared argument types
 * at the call site, not from runtime types.
 */
package COM.ibm.opicmpdh.middleware;

import COM.ibm.eannounce.objects.ABRQueueStatusList;
import COM.ibm.eannounce.objects.AttributeChangeHistoryGroup;
import COM.ibm.eannounce.objects.BookmarkException;
import COM.ibm.eannounce.objects.BookmarkGroup;
import COM.ibm.eannounce.objects.BookmarkItem;
import COM.ibm.eannounce.objects.CreateActionItem;
import COM.ibm.eannounce.objects.DeleteActionItem;
import COM.ibm.eannounce.objects.DescriptionChangeList;
import COM.ibm.eannounce.objects.EANActionItem;
import COM.ibm.eannounce.objects.EANAttribute;
import COM.ibm.eannounce.objects.EANBusinessRuleException;
import COM.ibm.eannounce.objects.EANMetaAttribute;
import COM.ibm.eannounce.objects.EANMetaFoundation;
import COM.ibm.eannounce.objects.EditActionItem;
import COM.ibm.eannounce.objects.EntityChangeHistoryGroup;
import COM.ibm.eannounce.objects.EntityGroup;
import COM.ibm.eannounce.objects.EntityItem;
import COM.ibm.eannounce.objects.EntityList;
import COM.ibm.eannounce.objects.ExtractActionItem;
import COM.ibm.eannounce.objects.InactiveGroup;
import COM.ibm.eannounce.objects.InactiveItem;
import COM.ibm.eannounce.objects.LinkActionItem;
import COM.ibm.eannounce.objects.LockActionItem;
import COM.ibm.eannounce.objects.LockList;
import COM.ibm.eannounce.objects.MatrixActionItem;
import COM.ibm.eannounce.objects.MatrixList;
import COM.ibm.eannounce.objects.MetaFlagMaintItem;
import COM.ibm.eannounce.objects.MetaFlagMaintList;
import COM.ibm.eannounce.objects.MetaRow;
import COM.ibm.eannounce.objects.NavActionItem;
import COM.ibm.eannounce.objects.PDGActionItem;
import COM.ibm.eannounce.objects.PDGCollectInfoList;
import COM.ibm.eannounce.objects.PDGTemplateActionItem;
import COM.ibm.eannounce.objects.QueryActionItem;
import COM.ibm.eannounce.objects.QueryList;
import COM.ibm.eannounce.objects.RowSelectableTable;
import COM.ibm.eannounce.objects.SBRException;
import COM.ibm.eannounce.objects.SPDGActionItem;
import COM.ibm.eannounce.objects.SearchActionItem;
import COM.ibm.eannounce.objects.SerialHistoryGroup;
import COM.ibm.eannounce.objects.VELockERList;
import COM.ibm.eannounce.objects.WatchdogActionItem;
import COM.ibm.eannounce.objects.WhereUsedActionItem;
import COM.ibm.eannounce.objects.WhereUsedList;
import COM.ibm.eannounce.objects.WorkflowActionItem;
import COM.ibm.eannounce.objects.WorkflowException;
import COM.ibm.opicmpdh.objects.Blob;
import COM.ibm.opicmpdh.transactions.BluePageEntry;
import COM.ibm.opicmpdh.transactions.BluePageEntryGroup;
import COM.ibm.opicmpdh.transactions.OPICMList;
import COM.ibm.opicmpdh.translation.PackageID;
import COM.ibm.opicmpdh.translation.PackageStatus;
import COM.ibm.opicmpdh.translation.TranslationPackage;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Vector;
import javax.mail.internet.InternetAddress;

/**
 * The middleware's remote interface: the methods that RemoteDatabase_Stub forwards to the
 * RemoteDatabase server, with the stub's parameter, return and exception types.
 */
public interface RemoteDatabaseInterface extends Remote {

    /**
     * addFlagCodes is one of three flag-code calls with the same shape: a Profile, a string, a
     * MetaFlagMaintItem array, and an OPICMList back. The other two are expireFlagCodes and
     * unexpireFlagCodes. The whole array is serialized per call, so an empty array still costs a
     * full round trip to the server.
     */
    OPICMList addFlagCodes(Profile profile, String attributeCode, MetaFlagMaintItem[] items) throws MiddlewareException, MiddlewareShutdownInProgressException, RemoteException;

    /**
     * Takes an EANMetaAttribute and returns one. If the argument is not a remote object, the
     * server works on a serialized copy, so the caller must use the returned attribute to see
     * anything the server built.
     */
    EANMetaAttribute buildMetaAttribute(MetaFlagMaintList list, EANMetaAttribute attribute) throws MiddlewareException, MiddlewareShutdownInProgressException, RemoteException;

    /**
     * Array-taking counterpart of getVELockOwners, which takes one EntityItem and returns a
     * String[]. For an array of items this returns a String[][] in one round trip instead of one
     * call per item.
     */
    String[][] checkVELockOwners(Profile profile, EntityItem[] items) throws MiddlewareException, MiddlewareShutdownInProgressException, RemoteException;

    /**
     * Void and with no Profile. Any change the server makes to a serialized item cannot reach the
     * caller's object, because nothing is returned.
     */
    void cleanUpPartNo(EntityItem item) throws MiddlewareException, MiddlewareShutdownInProgressException, RemoteException;

    void clearCacheForAttribute(Profile profile, String attributeCode) throws MiddlewareException, MiddlewareShutdownInProgressException, RemoteException;

    /**
     * Names one locked entity by type and id. clearLocks below takes an EntityItem array instead
     * and adds a lockType int that this single form lacks.
     */
    void clearLock(Profile profile, String entityType, int entityId, String lockEntityType, int lockEntityId, String lockOwner) throws MiddlewareException, MiddlewareShutdownInProgressException, RemoteException;

    void clearLocks(Profile profile, EntityItem[] items, String lockEntityType, int lockEntityId, String lockOwner, int lockType) throws MiddlewareException, MiddlewareShutdownInProgressException, RemoteException;

    /**
     * The two collectInfo overloads differ only in the second parameter: an int step here, an
     * EANMetaAttribute in the next form. Passing a literal such as 2 therefore always selects this
     * one. Both can raise SBRException.
     */
    PDGCollectInfoList collectInfo(Profile profile, int step, PDGActionItem item) throws SBRException, MiddlewareException, MiddlewareShutdownInProgressException, RemoteException;

    PDGCollectInfoList collectInfo(Profile profile, EANMetaAttribute attribute, PDGActionItem item) throws SBRException, MiddlewareException, MiddlewareShutdownInProgressException, RemoteException;

    /**
     * Only RemoteException is declared, so no checked middleware or shutdown exception can reach
     * the caller from this call. The same holds for getVersion, log, ping and testThruPut.
     */
    String[] command(String commandText) throws RemoteException;

    /**
     * Takes a WhereUsedActionItem plus an entity type string and returns an EntityList rather than
     * a single EntityItem.
     */
    EntityList createEntity(Profile profile, WhereUsedActionItem item, String entityType) throws MiddlewareException, MiddlewareShutdownInProgressException, RemoteException;

    /**
     * Addresses one value by entity type, entity id, attribute code and nlsId. The outcome comes
     * back as a ReturnDataResultSetGroup, as it does for putBlob and putSoftwareImage.
     */
    ReturnDataResultSetGroup deactivateBlob(Profile profile, String entityType, int entityId, String attributeCode, int nlsId) throws MiddlewareException, MiddlewareShutdownInProgressException, RemoteException;

    /**
     * Takes the group together with the chosen items and returns an InactiveGroup. It also
     * declares MiddlewareRequestException, which the executeAction family does not.
     */
    InactiveGroup deactivatedUndo(Profile profile, InactiveGroup group, InactiveItem[] items) throws MiddlewareException, MiddlewareRequestException, MiddlewareShutdownInProgressException, RemoteException;

    /**
     * Takes no Profile; the user is passed as enterprise, id and name. The key string is expected
     * to identify an entry that putBookmarkedActionItem created.
     */
    void deleteBookmark(String enterprise, int userId, String userName, String bookmarkKey) throws MiddlewareException, MiddlewareRequestException, MiddlewareShutdownInProgressException, RemoteException;

    /**
     * The most general execution path. It returns a plain Object and takes an Object[] of extra
     * arguments, so every element and the result must be serializable. The caller has to cast the
     * result.
     */
    Object execAdditional(Profile profile, EANActionItem action, EntityItem[] items, Object[] args) throws MiddlewareException, MiddlewareShutdownInProgressException, RemoteException;

    /**
     * Start of the executeAction overloads. The compiler picks one by the declared type of the
     * action item, so a variable typed only as EANActionItem matches none of them. Only this
     * Watchdog form takes no Profile, and it returns the item, which the caller should use in
     * place of its own copy.
     */
    WatchdogActionItem executeAction(WatchdogActionItem item) throws WorkflowException, MiddlewareException, MiddlewareShutdownInProgressException, RemoteException;

    /**
     * Void, so a failure can only surface as one of the declared exceptions. Business-rule and
     * lock problems each have their own type here.
     */
    void executeAction(Profile profile, DeleteActionItem item) throws EANBusinessRuleException, LockException, MiddlewareException, MiddlewareShutdownInProgressException, RemoteException;

    /**
     * Returns a plain Object. executeLink below takes the same arguments and declares the same
     * exceptions, but returns a Vector.
     */
    Object executeAction(Profile profile, LinkActionItem item) throws EANBusinessRuleException, WorkflowException, LockException, MiddlewareException, MiddlewareShutdownInProgressException, RemoteException;

    void executeAction(Profile profile, LockActionItem item) throws MiddlewareException, MiddlewareShutdownInProgressException, RemoteException;

    /**
     * Returns a MatrixList. Rebuilding that result requires a new round trip; no cached result is
     * kept on this side.
     */
    MatrixList executeAction(Profile profile, MatrixActionItem item) throws MiddlewareException, MiddlewareShutdownInProgressException, RemoteException;

    /**
     * Both this and the Search form below return an EntityList, and getEntityList has overloads
     * taking the same item types.
     */
    EntityList executeAction(Profile profile, NavActionItem item) throws MiddlewareException, MiddlewareShutdownInProgressException, RemoteException;

    /**
     * Void and may raise SBRException, as the other PDG-related calls can.
     */
    void executeAction(Profile profile, PDGTemplateActionItem item) throws SBRException, MiddlewareException, MiddlewareShutdownInProgressException, RemoteException;

    QueryList executeAction(Profile profile, QueryActionItem item) throws MiddlewareException, MiddlewareShutdownInProgressException, RemoteException;

    EntityList executeAction(Profile profile, SearchActionItem item) throws MiddlewareException, MiddlewareShutdownInProgressException, RemoteException;

    /**
     * The only executeAction overload with an extra parameter, a boolean. A two-argument call with
     * a WhereUsedActionItem does not compile.
     */
    WhereUsedList executeAction(Profile profile, WhereUsedActionItem item, boolean flag) throws MiddlewareException, MiddlewareShutdownInProgressException, RemoteException;

    /**
     * Void and may raise WorkflowException.
     */
    void executeAction(Profile profile, WorkflowActionItem item) throws WorkflowException, MiddlewareException, MiddlewareShutdownInProgressException, RemoteException;

    /**
     * The Vector is raw, so its element type is not fixed by this signature and callers must cast
     * each element.
     */
    Vector executeLink(Profile profile, LinkActionItem item) throws EANBusinessRuleException, WorkflowException, LockException, MiddlewareException, MiddlewareShutdownInProgressException, RemoteException;

    /**
     * Here the Profile parameter is named enterprise, and the string is a metaVEName, unlike
     * addFlagCodes where it is an attribute code.
     */
    OPICMList expireFlagCodes(Profile enterprise, String metaVEName, MetaFlagMaintItem[] items_i) throws MiddlewareException, MiddlewareShutdownInProgressException, RemoteException;

    /**
     * Unlike most calls, the Profile comes second, after metaVEName. Swapping those two, or the
     * later strings, would not compile, but swapping attributeCode, attributeValue and subjectPath
     * would. The result is a StringBuffer.
     */
    StringBuffer genVEChangeXML(String metaVEName, Profile enterprise, String attributeCode, String attributeValue, String subjectPath, String fs, int verbosity) throws MiddlewareException, MiddlewareRequestException, MiddlewareShutdownInProgressException, RemoteException;

    /**
     * The two generatePickList overloads both take three arguments and are told apart only by the
     * action item's declared type: a MatrixActionItem with a commodity string here, a
     * WhereUsedActionItem with a handler class name in the next form.
     */
    EntityList generatePickList(Profile enterprise, MatrixActionItem matrixAI, String commodity) throws MiddlewareException, MiddlewareShutdownInProgressException, RemoteException;

    EntityList generatePickList(Profile enterprise, WhereUsedActionItem whereUsedAI, String handlerClassName) throws MiddlewareException, MiddlewareShutdownInProgressException, RemoteException;

    ABRQueueStatusList getABRQueueStatus(Profile profile) throws MiddlewareException, MiddlewareShutdownInProgressException, RemoteException;

    /**
     * Returns a LockList with only a Profile as input. getLockList and getLockListForLockEntity
     * below take a boolean or an entity and a string to narrow what they return.
     */
    LockList getAllSoftLocksForWGID(Profile profile) throws MiddlewareException, MiddlewareShutdownInProgressException, RemoteException;

    AttributeChangeHistoryGroup getAttributeChangeHistoryGroup(Profile enterprise, EANAttribute eannatt) throws MiddlewareException, MiddlewareRequestException, MiddlewareShutdownInProgressException, RemoteException;

    /**
     * The getBlob overloads differ only by the trailing int index. getBlobNow has the same five
     * parameters as the second overload but declares Exception, so callers of it must catch
     * Exception as a whole.
     */
    Blob getBlob(Profile profile, String blobTableName, int blobTableID, String blob) throws MiddlewareException, MiddlewareShutdownInProgressException, RemoteException;

    Blob getBlob(Profile profile, String blobTableName, int blobTableID, String blob, int index) throws MiddlewareException, MiddlewareShutdownInProgressException, RemoteException;

    Blob getBlobNow(Profile profile, String blobTableName, int blobTableID, String blob, int index) throws MiddlewareException, MiddlewareRequestException, MiddlewareShutdownInProgressException, Exception, RemoteException;

    /**
     * The two BluePage calls take no Profile; one takes a javax.mail InternetAddress, the other a
     * search attribute and pattern. Both may raise BluePageException besides the middleware
     * exceptions.
     */
    BluePageEntry getBluePageEntry(InternetAddress sender) throws BluePageException, MiddlewareException, MiddlewareRequestException, MiddlewareShutdownInProgressException, RemoteException;

    BluePageEntryGroup getBluePageEntryGroup(String searchAttribute, String pattern) throws BluePageException, MiddlewareException, MiddlewareRequestException, MiddlewareShutdownInProgressException, RemoteException;

    /**
     * Bookmarks are read here as a group. getBookmarkedActionItem looks one up by id string and
     * description, and putBookmarkedActionItem stores one and returns its BookmarkItem.
     */
    BookmarkGroup getBookmarkGroup(Profile profile) throws MiddlewareException, MiddlewareRequestException, MiddlewareShutdownInProgressException, RemoteException;

    /**
     * Declares Exception as well as the middleware types, so a caller has to catch Exception.
     */
    EANActionItem getBookmarkedActionItem(Profile enterprise, String bookMarkIDStr, String bookMarkDescription) throws MiddlewareException, MiddlewareRequestException, MiddlewareShutdownInProgressException, Exception, RemoteException;

    /**
     * Takes no Profile: a file name and an int sbSize, returning the XML as one String.
     */
    String getCachedXML(String xmlfname, int sbSize) throws MiddlewareException, MiddlewareShutdownInProgressException, RemoteException;

    /**
     * Derives a ProfileSet from one Profile. login and secureLogin also return a ProfileSet.
     */
    ProfileSet getCommonProfiles(Profile profile) throws MiddlewareException, MiddlewareRequestException, MiddlewareShutdownInProgressException, RemoteException;

    /**
     * The get*ActionItem lookups all share one shape: an EANMetaFoundation, a Profile and an
     * xmlParms string in, one typed action item out. The declared return type spares the caller a
     * cast, and each may raise MiddlewareRequestException.
     */
    CreateActionItem getCreateActionItem(EANMetaFoundation metaobj, Profile prof, String xmlParms) throws MiddlewareException, MiddlewareRequestException, MiddlewareShutdownInProgressException, RemoteException;

    DeleteActionItem getDeleteActionItem(EANMetaFoundation metaobj, Profile prof, String xmlParms) throws MiddlewareException, MiddlewareRequestException, MiddlewareShutdownInProgressException, RemoteException;

    /**
     * The entity type is an int eType here, whereas most calls pass entity types as strings.
     */
    DescriptionChangeList getDescriptionChangeList(Profile leadProfile, int eType, String attributeCode, String attributeValue) throws MiddlewareException, MiddlewareShutdownInProgressException, RemoteException;

    /**
     * Takes only a SearchActionItem; no Profile is passed in this call.
     */
    RowSelectableTable getDynaSearchTable(SearchActionItem sai) throws MiddlewareException, MiddlewareShutdownInProgressException, RemoteException;

    EditActionItem getEditActionItem(EANMetaFoundation metaobj, Profile prof, String xmlParms) throws MiddlewareException, MiddlewareRequestException, MiddlewareShutdownInProgressException, RemoteException;

    EntityChangeHistoryGroup getEntityChangeHistoryGroup(Profile leadProfile, EntityItem entityItem) throws MiddlewareException, MiddlewareRequestException, MiddlewareShutdownInProgressException, RemoteException;

    /**
     * Takes an entity type and a command string, so one call yields a whole EntityGroup.
     */
    EntityGroup getEntityGroup(Profile enterprise, String entityType, String command) throws MiddlewareException, MiddlewareShutdownInProgressException, RemoteException;

    /**
     * Four getEntityList overloads with one, three, four and two arguments. A NavActionItem passed
     * with three arguments binds to the EANActionItem form, because the NavActionItem form needs
     * the fourth relatorsOnly boolean.
     */
    EntityList getEntityList(Profile enterprise) throws MiddlewareException, MiddlewareShutdownInProgressException, RemoteException;

    EntityList getEntityList(Profile enterprise, EANActionItem cartObj, EntityItem[] list) throws MiddlewareException, MiddlewareShutdownInProgressException, RemoteException;

    EntityList getEntityList(Profile enterprise, NavActionItem parentCartObj, EntityItem[] list, boolean relatorsOnly) throws MiddlewareException, MiddlewareShutdownInProgressException, RemoteException;

    EntityList getEntityList(Profile enterprise, SearchActionItem sai) throws MiddlewareException, MiddlewareShutdownInProgressException, RemoteException;

    ExtractActionItem getExtractActionItem(EANMetaFoundation metaobj, Profile prof, String xmlParms) throws MiddlewareException, MiddlewareRequestException, MiddlewareShutdownInProgressException, RemoteException;

    /**
     * Parameters here and in the next several declarations use fully qualified types; the
     * resulting signatures are the same as with imports.
     */
    COM.ibm.eannounce.objects.GeneralAreaList getGeneralAreaList(Profile $param_Profile_1) throws MiddlewareException, MiddlewareShutdownInProgressException, java.rmi.RemoteException;

    java.lang.String getHelpText(Profile $param_Profile_1, java.lang.String $param_String_2) throws MiddlewareException, MiddlewareShutdownInProgressException, java.rmi.RemoteException;

    /**
     * Takes a Profile, a string and a boolean, and may raise MiddlewareRequestException, like
     * deactivatedUndo which takes an InactiveGroup.
     */
    COM.ibm.eannounce.objects.InactiveGroup getInactiveGroup(Profile $param_Profile_1, java.lang.String $param_String_2, boolean $param_boolean_3) throws MiddlewareException, MiddlewareRequestException, MiddlewareShutdownInProgressException, java.rmi.RemoteException;

    /**
     * Takes no arguments. Unlike getVersion it can raise the middleware and shutdown exceptions.
     */
    java.lang.String getInstanceName() throws MiddlewareException, MiddlewareShutdownInProgressException, java.rmi.RemoteException;

    /**
     * The getIntervalGroup overloads take three or five arguments; the longer one adds two more
     * strings after the first.
     */
    COM.ibm.eannounce.objects.IntervalGroup getIntervalGroup(COM.ibm.eannounce.objects.EANMetaFoundation $param_EANMetaFoundation_1, Profile $param_Profile_2, java.lang.String $param_String_3) throws MiddlewareException, MiddlewareShutdownInProgressException, java.rmi.RemoteException;

    COM.ibm.eannounce.objects.IntervalGroup getIntervalGroup(COM.ibm.eannounce.objects.EANMetaFoundation $param_EANMetaFoundation_1, Profile $param_Profile_2, java.lang.String $param_String_3, java.lang.String $param_String_4, java.lang.String $param_String_5) throws MiddlewareException, MiddlewareShutdownInProgressException, java.rmi.RemoteException;

    COM.ibm.eannounce.objects.LinkActionItem getLinkActionItem(COM.ibm.eannounce.objects.EANMetaFoundation $param_EANMetaFoundation_1, Profile $param_Profile_2, java.lang.String $param_String_3) throws MiddlewareException, MiddlewareRequestException, MiddlewareShutdownInProgressException, java.rmi.RemoteException;

    /**
     * One of the calls that may raise LinkException, along with getLockGroup, getLockGroups and
     * link.
     */
    java.lang.String[] getListOfCountriesForAVAIL(COM.ibm.opicmpdh.middleware.Profile $param_Profile_1, EntityItem $param_EntityItem_2) throws LinkException, MiddlewareException, MiddlewareShutdownInProgressException, java.rmi.RemoteException;

    COM.ibm.eannounce.objects.LockActionItem getLockActionItem(COM.ibm.eannounce.objects.EANMetaFoundation $param_EANMetaFoundation_1, Profile $param_Profile_2, java.lang.String $param_String_3) throws MiddlewareException, MiddlewareRequestException, MiddlewareShutdownInProgressException, java.rmi.RemoteException;

    /**
     * getLockGroup takes two EntityItems and returns one LockGroup. getLockGroups takes the same
     * arguments except that the second item is an array, and it returns an array of LockGroup.
     */
    COM.ibm.eannounce.objects.LockGroup getLockGroup(COM.ibm.opicmpdh.middleware.Profile $param_Profile_1, COM.ibm.eannounce.objects.EntityItem $param_EntityItem_2, COM.ibm.eannounce.objects.EntityItem $param_EntityItem_3, java.lang.String $param_String_4, int $param_int_5, boolean $param_boolean_6) throws LinkException, MiddlewareException, MiddlewareShutdownInProgressException, java.rmi.RemoteException;

    COM.ibm.eannounce.objects.LockGroup[] getLockGroups(COM.ibm.opicmpdh.middleware.Profile $param_Profile_1, COM.ibm.eannounce.objects.EntityItem $param_EntityItem_2, COM.ibm.eannounce.objects.EntityItem[] $param_arrayOf_EntityItem_3, java.lang.String $param_String_4, int $param_int_5, boolean $param_boolean_6) throws LinkException, MiddlewareException, MiddlewareShutdownInProgressException, java.rmi.RemoteException;

    COM.ibm.eannounce.objects.LockList getLockList(Profile $param_Profile_1, boolean $param_boolean_2) throws MiddlewareException, MiddlewareShutdownInProgressException, java.rmi.RemoteException;

    COM.ibm.eannounce.objects.LockList getLockListForLockEntity(Profile $param_Profile_1, COM.ibm.eannounce.objects.EntityItem $param_EntityItem_2, java.lang.String $param_String_3) throws MiddlewareException, MiddlewareShutdownInProgressException, java.rmi.RemoteException;

    COM.ibm.eannounce.objects.MatrixActionItem getMatrixActionItem(COM.ibm.eannounce.objects.EANMetaFoundation $param_EANMetaFoundation_1, Profile $param_Profile_2, java.lang.String $param_String_3) throws MiddlewareException, MiddlewareRequestException, MiddlewareShutdownInProgressException, java.rmi.RemoteException;

    /**
     * Four ways to get a MetaColumnOrderGroup: from a SearchBinder alone; from a string and
     * Profile, optionally with a boolean; or, via getMetaColumnOrderGroupForMatrix, from two
     * strings and a Profile.
     */
    COM.ibm.eannounce.objects.MetaColumnOrderGroup getMetaColumnOrderGroup(COM.ibm.eannounce.objects.SearchBinder $param_SearchBinder_1) throws MiddlewareException, MiddlewareShutdownInProgressException, java.rmi.RemoteException;

    COM.ibm.eannounce.objects.MetaColumnOrderGroup getMetaColumnOrderGroup(java.lang.String $param_String_1, Profile $param_Profile_2) throws MiddlewareException, MiddlewareShutdownInProgressException, java.rmi.RemoteException;

    COM.ibm.eannounce.objects.MetaColumnOrderGroup getMetaColumnOrderGroup(java.lang.String $param_String_1, Profile $param_Profile_2, boolean $param_boolean_3) throws MiddlewareException, MiddlewareShutdownInProgressException, java.rmi.RemoteException;

    COM.ibm.eannounce.objects.MetaColumnOrderGroup getMetaColumnOrderGroupForMatrix(java.lang.String $param_String_1, java.lang.String $param_String_2, Profile $param_Profile_3) throws MiddlewareException, MiddlewareShutdownInProgressException, java.rmi.RemoteException;

    COM.ibm.eannounce.objects.MetaEntityList getMetaEntityList(Profile $param_Profile_1) throws MiddlewareException, MiddlewareRequestException, MiddlewareShutdownInProgressException, java.rmi.RemoteException;

    COM.ibm.eannounce.objects.MetaFlagAttributeList getMetaFlagAttributeList(Profile $param_Profile_1, java.lang.String $param_String_2) throws MiddlewareException, MiddlewareShutdownInProgressException, java.rmi.RemoteException;

    /**
     * Takes a MetaMaintActionItem, a Profile and a string. The resulting MetaFlagMaintList is what
     * buildMetaAttribute takes.
     */
    COM.ibm.eannounce.objects.MetaFlagMaintList getMetaFlagMaintList(COM.ibm.eannounce.objects.MetaMaintActionItem $param_MetaMaintActionItem_1, Profile $param_Profile_2, java.lang.String $param_String_3) throws MiddlewareException, MiddlewareShutdownInProgressException, java.rmi.RemoteException;

    COM.ibm.eannounce.objects.NavActionItem getNavActionItem(COM.ibm.eannounce.objects.EANMetaFoundation $param_EANMetaFoundation_1, Profile $param_Profile_2, java.lang.String $param_String_3) throws MiddlewareException, MiddlewareRequestException, MiddlewareShutdownInProgressException, java.rmi.RemoteException;

    /**
     * Takes a Profile and returns a Profile object distinct from the one passed in, since the
     * result is deserialized on the client.
     */
    Profile getNewProfileInstance(COM.ibm.opicmpdh.middleware.Profile $param_Profile_1) throws MiddlewareException, MiddlewareRequestException, MiddlewareShutdownInProgressException, java.rmi.RemoteException;

    /**
     * Returns a raw Vector. Its element type is not fixed here; pullPDHPackageForTranslation takes
     * a PackageID for one package.
     */
    java.util.Vector getPackagesAwaitingTranslation(COM.ibm.opicmpdh.middleware.Profile $param_Profile_1) throws MiddlewareException, MiddlewareRequestException, MiddlewareShutdownInProgressException, java.rmi.RemoteException;

    /**
     * Takes two EntityItems and returns a ParentChildList.
     */
    COM.ibm.eannounce.objects.ParentChildList getParentChildList(COM.ibm.opicmpdh.middleware.Profile $param_Profile_1, COM.ibm.eannounce.objects.EntityItem $param_EntityItem_2, COM.ibm.eannounce.objects.EntityItem $param_EntityItem_3) throws MiddlewareException, MiddlewareShutdownInProgressException, java.rmi.RemoteException;

    COM.ibm.eannounce.objects.ReportActionItem getReportActionItem(COM.ibm.eannounce.objects.EANMetaFoundation $param_EANMetaFoundation_1, Profile $param_Profile_2, java.lang.String $param_String_3) throws MiddlewareException, MiddlewareRequestException, MiddlewareShutdownInProgressException, java.rmi.RemoteException;

    /**
     * getRuntime takes two strings; saveRuntime below takes three. Neither takes a Profile.
     */
    java.lang.String getRuntime(java.lang.String $param_String_1, java.lang.String $param_String_2) throws MiddlewareException, MiddlewareRequestException, MiddlewareShutdownInProgressException, java.rmi.RemoteException;

    SearchActionItem getSearchActionItem(EANMetaFoundation paramEANMetaFoundation, Profile paramProfile, String paramString) throws MiddlewareException, MiddlewareRequestException, MiddlewareShutdownInProgressException, RemoteException;

    SerialHistoryGroup getSerialHistoryGroup(Profile paramProfile, String paramString) throws MiddlewareException, MiddlewareShutdownInProgressException, RemoteException;

    /**
     * Four software-image reads. Only the form with six trailing parameters takes no Profile; the
     * Version forms take five or six parameters after the Profile.
     */
    Blob getSoftwareImage(Profile paramProfile, String paramString1, String paramString2, int paramInt, String paramString3) throws MiddlewareException, MiddlewareShutdownInProgressException, RemoteException;

    Blob getSoftwareImage(String paramString1, String paramString2, int paramInt, String paramString3, String paramString4, String paramString5) throws MiddlewareException, MiddlewareShutdownInProgressException, RemoteException;

    Blob getSoftwareImageVersion(Profile paramProfile, String paramString1, String paramString2, int paramInt, String paramString3) throws MiddlewareException, MiddlewareShutdownInProgressException, RemoteException;

    Blob getSoftwareImageVersion(Profile paramProfile, String paramString1, String paramString2, int paramInt, String paramString3, String paramString4) throws MiddlewareException, MiddlewareShutdownInProgressException, RemoteException;

    /**
     * Takes a String array and returns a String array.
     */
    String[] getTargetVersions(Profile paramProfile, String[] paramArrayOfString, String paramString) throws MiddlewareException, MiddlewareShutdownInProgressException, RemoteException;

    VELockERList getVELockERList(Profile paramProfile, String paramString) throws MiddlewareException, MiddlewareShutdownInProgressException, RemoteException;

    String[] getVELockOwners(Profile paramProfile, EntityItem paramEntityItem) throws MiddlewareException, MiddlewareShutdownInProgressException, RemoteException;

    /**
     * Declares only RemoteException, so it can still be called when the middleware calls would
     * fail with their own exceptions.
     */
    String getVersion() throws RemoteException;

    WatchdogActionItem getWatchdogActionItem(EANMetaFoundation paramEANMetaFoundation, Profile paramProfile, String paramString) throws MiddlewareException, MiddlewareRequestException, MiddlewareShutdownInProgressException, RemoteException;

    WhereUsedActionItem getWhereUsedActionItem(EANMetaFoundation paramEANMetaFoundation, Profile paramProfile, String paramString) throws MiddlewareException, MiddlewareRequestException, MiddlewareShutdownInProgressException, RemoteException;

    WorkflowActionItem getWorkflowActionItem(EANMetaFoundation paramEANMetaFoundation, Profile paramProfile, String paramString) throws MiddlewareException, MiddlewareRequestException, MiddlewareShutdownInProgressException, RemoteException;

    /**
     * Answers for a whole EntityItem array in one boolean. Per-item answers are not returned.
     */
    boolean hasChanges(Profile paramProfile, EntityItem[] paramArrayOfEntityItem, String paramString1, String paramString2) throws MiddlewareException, MiddlewareShutdownInProgressException, RemoteException;

    /**
     * hasODS and hasPDH take no arguments and report only a boolean each.
     */
    boolean hasODS() throws MiddlewareException, MiddlewareShutdownInProgressException, RemoteException;

    boolean hasPDH() throws MiddlewareException, MiddlewareShutdownInProgressException, RemoteException;

    /**
     * Takes a raw Vector plus a string, two ints and a boolean, all positional. Swapping the two
     * ints still compiles.
     */
    OPICMList link(Profile paramProfile, Vector paramVector, String paramString1, int paramInt1, int paramInt2, boolean paramBoolean) throws LinkException, MiddlewareException, MiddlewareShutdownInProgressException, RemoteException;

    String log(String paramString) throws RemoteException;

    /**
     * Four positional strings. Besides LoginException it may raise VersionException, which
     * getVersion itself never does.
     */
    ProfileSet login(String paramString1, String paramString2, String paramString3, String paramString4) throws LoginException, MiddlewareException, MiddlewareShutdownInProgressException, VersionException, RemoteException;

    /**
     * Declares only RemoteException and takes no arguments, so it can be called without a Profile.
     */
    ReturnDataResultSetGroup ping() throws RemoteException;

    /**
     * Translation calls for one package: pull it by PackageID here, send a translated package back
     * with putETSTranslatedPackage, and set its state with setTranslationPackageStatus.
     * getPackagesAwaitingTranslation lists the candidates.
     */
    TranslationPackage pullPDHPackageForTranslation(Profile paramProfile, PackageID paramPackageID) throws MiddlewareException, MiddlewareRequestException, MiddlewareShutdownInProgressException, RemoteException;

    /**
     * The putBlob overloads differ by a trailing int. Both send the whole Blob in one call and
     * return a ReturnDataResultSetGroup.
     */
    ReturnDataResultSetGroup putBlob(Profile paramProfile, Blob paramBlob) throws MiddlewareException, MiddlewareShutdownInProgressException, RemoteException;

    ReturnDataResultSetGroup putBlob(Profile paramProfile, Blob paramBlob, int paramInt) throws MiddlewareException, MiddlewareShutdownInProgressException, RemoteException;

    BookmarkItem putBookmarkedActionItem(Profile paramProfile, EANActionItem paramEANActionItem, String paramString, int paramInt) throws BookmarkException, MiddlewareException, MiddlewareRequestException, MiddlewareShutdownInProgressException, RemoteException;

    void putETSTranslatedPackage(Profile paramProfile, TranslationPackage paramTranslationPackage) throws MiddlewareException, MiddlewareRequestException, MiddlewareShutdownInProgressException, RemoteException;

    ReturnDataResultSetGroup putSoftwareImage(Profile paramProfile, String paramString, Blob paramBlob) throws MiddlewareException, MiddlewareShutdownInProgressException, RemoteException;

    /**
     * Overloaded on PDGActionItem and SPDGActionItem. viewMissingData below is split the same way
     * and returns raw bytes.
     */
    void queuedABR(Profile paramProfile, PDGActionItem paramPDGActionItem) throws SBRException, MiddlewareException, MiddlewareShutdownInProgressException, RemoteException;

    void queuedABR(Profile paramProfile, SPDGActionItem paramSPDGActionItem) throws SBRException, MiddlewareException, MiddlewareShutdownInProgressException, RemoteException;

    void refreshDGQueue(Profile paramProfile) throws MiddlewareException, MiddlewareShutdownInProgressException, RemoteException;

    /**
     * Returns an EntityItem; the caller must use the returned item, since the server cannot update
     * the caller's serialized argument.
     */
    EntityItem refreshEntityItem(Profile profile, EntityGroup group, EntityItem item) throws MiddlewareException, MiddlewareShutdownInProgressException, RemoteException;

    /**
     * Start of the remoteGBL calls. They take no Profile and declare only MiddlewareException and
     * RemoteException, with no shutdown exception. Their arguments are positional strings and
     * ints, so swapped strings still compile and reach the server in the wrong slots.
     */
    ReturnDataResultSetGroup remoteGBL0003(String string1, String string2, int number1, String string3, int number2) throws MiddlewareException, RemoteException;

    ReturnDataResultSetGroup remoteGBL0006(String string1, String string2) throws MiddlewareException, RemoteException;

    ReturnDataResultSetGroup remoteGBL2028() throws MiddlewareException, RemoteException;

    /**
     * Void with nine positional parameters. No result comes back, so only an exception signals a
     * failure.
     */
    void remoteGBL2031(String string1, String string2, int number1, int number2, String string3, int number3, String string4, int number4, int number5) throws MiddlewareException, RemoteException;

    ReturnDataResultSetGroup remoteGBL2055(String string1, String string2, String string3, int number, String string4, String string5) throws MiddlewareException, RemoteException;

    ReturnDataResultSetGroup remoteGBL7003(String string1, String string2, int number, String string3, String string4) throws MiddlewareException, RemoteException;

    ReturnDataResultSetGroup remoteGBL7008(String string1, String string2, String string3, String string4) throws MiddlewareException, RemoteException;

    ReturnDataResultSetGroup remoteGBL7030(String string1, String string2, String string3, String string4) throws MiddlewareException, RemoteException;

    ReturnDataResultSetGroup remoteGBL7065(String string1, int number, String string2, String string3) throws MiddlewareException, RemoteException;

    void remoteGBL7549(String string1, int number, String string2) throws MiddlewareException, RemoteException;

    ReturnDataResultSetGroup remoteGBL7567(String string1, String string2, int number) throws MiddlewareException, RemoteException;

    ReturnDataResultSetGroup remoteGBL8004(String string1, String string2, String string3) throws MiddlewareException, RemoteException;

    /**
     * remoteGBL9999 and remoteGBL99992 take no arguments and differ only in name.
     */
    ReturnDataResultSetGroup remoteGBL9999() throws MiddlewareException, RemoteException;

    ReturnDataResultSetGroup remoteGBL99992() throws MiddlewareException, RemoteException;

    /**
     * resetWGDefault and updateWGDefault take the same Profile and raw Vector. Only
     * updateWGDefault returns an OPICMList, and both may raise MiddlewareBusinessRuleException.
     */
    void resetWGDefault(Profile profile, Vector vector) throws MiddlewareBusinessRuleException, MiddlewareException, MiddlewareShutdownInProgressException, RemoteException;

    void saveRuntime(String string1, String string2, String string3) throws MiddlewareException, MiddlewareRequestException, MiddlewareShutdownInProgressException, RemoteException;

    /**
     * The two secureLogin overloads take a byte[][] plus one or two strings and declare the same
     * exceptions as login.
     */
    ProfileSet secureLogin(byte[][] data, String string) throws LoginException, MiddlewareException, MiddlewareShutdownInProgressException, VersionException, RemoteException;

    ProfileSet secureLogin(byte[][] data, String string1, String string2) throws LoginException, MiddlewareException, MiddlewareShutdownInProgressException, VersionException, RemoteException;

    /**
     * Three positional strings and no Profile.
     */
    void sendEmail(String string1, String string2, String string3) throws MiddlewareException, MiddlewareShutdownInProgressException, RemoteException;

    void setTranslationPackageStatus(Profile profile, PackageID packageId, PackageStatus packageStatus) throws MiddlewareException, MiddlewareRequestException, MiddlewareShutdownInProgressException, RemoteException;

    String testThruPut(int number, String string) throws RemoteException;

    /**
     * Two ints around a string and then another int, all positional. Swapping the ints compiles
     * without complaint.
     */
    void transferQueues(Profile profile, int number1, String string, int number2, int number3) throws MiddlewareException, MiddlewareShutdownInProgressException, RemoteException;

    OPICMList unexpireFlagCodes(Profile profile, String string, MetaFlagMaintItem[] items) throws MiddlewareException, MiddlewareShutdownInProgressException, RemoteException;

    /**
     * The three update overloads take two, three and four arguments; the longer ones add one or
     * two booleans. All send a raw Vector and may raise MiddlewareBusinessRuleException.
     */
    OPICMList update(Profile profile, Vector vector) throws MiddlewareBusinessRuleException, MiddlewareException, MiddlewareShutdownInProgressException, RemoteException;

    OPICMList update(Profile profile, Vector vector, boolean flag) throws MiddlewareBusinessRuleException, MiddlewareException, MiddlewareShutdownInProgressException, RemoteException;

    OPICMList update(Profile profile, Vector vector, boolean flag1, boolean flag2) throws MiddlewareBusinessRuleException, MiddlewareException, MiddlewareShutdownInProgressException, RemoteException;

    /**
     * Takes and returns a MetaRow with no Profile. Any server-side change is seen only through the
     * returned row.
     */
    MetaRow updatePdhMetaRow(MetaRow row) throws MiddlewareException, MiddlewareRequestException, MiddlewareShutdownInProgressException, RemoteException;

    OPICMList updateWGDefault(Profile profile, Vector vector) throws MiddlewareBusinessRuleException, MiddlewareException, MiddlewareShutdownInProgressException, RemoteException;

    /**
     * viewMissingData returns a byte array, and the other overload takes an SPDGActionItem
     * instead.
     */
    byte[] viewMissingData(Profile profile, PDGActionItem item) throws SBRException, MiddlewareException, MiddlewareShutdownInProgressException, RemoteException;

    byte[] viewMissingData(Profile profile, SPDGActionItem item) throws SBRException, MiddlewareException, MiddlewareShutdownInProgressException, RemoteException;

}
