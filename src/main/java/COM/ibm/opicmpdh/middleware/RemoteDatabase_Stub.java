/*
 * Client-side proxy for RemoteDatabaseInterface: each public method turns a local call into a
 * RemoteRef.invoke on the reference given to the constructor, so callers use the interface while
 * the work runs in another JVM. The static initializer resolves a java.lang.reflect.Method for
 * each remote operation once, through a lazily filled set of static Class fields. Each call then
 * passes its handle, its arguments boxed into an Object array and a fixed long hash to ref.invoke.
 * The reply comes back as Object and is cast to the declared return type, or unboxed for boolean
 * results. Most methods share one exception pattern: runtime, remote and listed checked exceptions
 * are rethrown unchanged, and any other checked exception is wrapped in UnexpectedException. The
 * static handles are written only during class initialization here and are read by every instance
 * afterwards.
 */
package COM.ibm.opicmpdh.middleware;

import java.rmi.Remote;
import java.rmi.server.RemoteStub;
import COM.ibm.eannounce.objects.DeleteActionItem;
import COM.ibm.eannounce.objects.EANActionItem;
import COM.ibm.eannounce.objects.EANBusinessRuleException;
import COM.ibm.eannounce.objects.EANMetaAttribute;
import COM.ibm.eannounce.objects.EntityItem;
import COM.ibm.eannounce.objects.EntityList;
import COM.ibm.eannounce.objects.InactiveGroup;
import COM.ibm.eannounce.objects.InactiveItem;
import COM.ibm.eannounce.objects.LinkActionItem;
import COM.ibm.eannounce.objects.LockActionItem;
import COM.ibm.eannounce.objects.MatrixActionItem;
import COM.ibm.eannounce.objects.MatrixList;
import COM.ibm.eannounce.objects.MetaFlagMaintItem;
import COM.ibm.eannounce.objects.MetaFlagMaintList;
import COM.ibm.eannounce.objects.NavActionItem;
import COM.ibm.eannounce.objects.PDGActionItem;
import COM.ibm.eannounce.objects.PDGCollectInfoList;
import COM.ibm.eannounce.objects.PDGTemplateActionItem;
import COM.ibm.eannounce.objects.QueryActionItem;
import COM.ibm.eannounce.objects.QueryList;
import COM.ibm.eannounce.objects.SBRException;
import COM.ibm.eannounce.objects.SearchActionItem;
import COM.ibm.eannounce.objects.WatchdogActionItem;
import COM.ibm.eannounce.objects.WhereUsedActionItem;
import COM.ibm.eannounce.objects.WhereUsedList;
import COM.ibm.eannounce.objects.WorkflowActionItem;
import COM.ibm.eannounce.objects.WorkflowException;
import COM.ibm.opicmpdh.transactions.OPICMList;
import java.lang.reflect.Method;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.util.Vector;
import COM.ibm.eannounce.objects.ABRQueueStatusList;
import COM.ibm.eannounce.objects.AttributeChangeHistoryGroup;
import COM.ibm.eannounce.objects.BookmarkGroup;
import COM.ibm.eannounce.objects.CreateActionItem;
import COM.ibm.eannounce.objects.DescriptionChangeList;
import COM.ibm.eannounce.objects.EANAttribute;
import COM.ibm.eannounce.objects.EANMetaFoundation;
import COM.ibm.eannounce.objects.EditActionItem;
import COM.ibm.eannounce.objects.EntityChangeHistoryGroup;
import COM.ibm.eannounce.objects.EntityGroup;
import COM.ibm.eannounce.objects.ExtractActionItem;
import COM.ibm.eannounce.objects.LockList;
import COM.ibm.eannounce.objects.RowSelectableTable;
import COM.ibm.opicmpdh.objects.Blob;
import COM.ibm.opicmpdh.transactions.BluePageEntry;
import COM.ibm.opicmpdh.transactions.BluePageEntryGroup;
import javax.mail.internet.InternetAddress;
import COM.ibm.eannounce.objects.BookmarkException;
import COM.ibm.eannounce.objects.BookmarkItem;
import COM.ibm.eannounce.objects.SPDGActionItem;
import COM.ibm.eannounce.objects.SerialHistoryGroup;
import COM.ibm.eannounce.objects.VELockERList;
import COM.ibm.opicmpdh.translation.PackageID;
import COM.ibm.opicmpdh.translation.TranslationPackage;
import COM.ibm.eannounce.objects.MetaRow;
import COM.ibm.opicmpdh.translation.PackageStatus;

/*
 * RMI stub for the remote database interface. Holds the cached reflection
 * Method handles for each remote call, and the Class handles for the types
 * those calls use.
 */
public final class RemoteDatabase_Stub
    extends RemoteStub
    implements RemoteDatabaseInterface, Remote
{
    /**
     * RemoteStub is Serializable, so this stub travels by Java serialization whenever a reference
     * to the remote database is passed or looked up; the copy of this class on the receiving side
     * must carry the same value, or deserialization fails with InvalidClassException before any
     * call can be made.
     */
    private static final long serialVersionUID = 2;
    
    /**
     * Each $method_ field caches the interface Method for one remote operation, and the numeric
     * suffix keeps overloads apart, e.g. collectInfo_7 takes an int step while collectInfo_8 takes
     * an EANMetaAttribute. All are set once in the static initializer; if any lookup fails the
     * class never finishes initializing, so no stub method can run with an unset handle.
     */
    private static java.lang.reflect.Method $method_addFlagCodes_0;
    private static java.lang.reflect.Method $method_buildMetaAttribute_1;
    private static java.lang.reflect.Method $method_checkVELockOwners_2;
    private static java.lang.reflect.Method $method_cleanUpPartNo_3;
    private static java.lang.reflect.Method $method_clearCacheForAttribute_4;
    private static java.lang.reflect.Method $method_clearLock_5;
    private static java.lang.reflect.Method $method_clearLocks_6;
    /**
     * The two collectInfo handles differ only in their second parameter type; the Java compiler
     * picks the stub overload by static argument types, and that overload in turn fixes which of
     * these handles and which hash go to ref.invoke.
     */
    private static java.lang.reflect.Method $method_collectInfo_7;
    private static java.lang.reflect.Method $method_collectInfo_8;
    private static java.lang.reflect.Method $method_command_9;
    private static java.lang.reflect.Method $method_createEntity_10;
    private static java.lang.reflect.Method $method_deactivateBlob_11;
    private static java.lang.reflect.Method $method_deactivatedUndo_12;
    private static java.lang.reflect.Method $method_deleteBookmark_13;
    private static java.lang.reflect.Method $method_execAdditional_14;
    /**
     * Eleven executeAction overloads, suffixes 15 through 25, differ in the action item type and,
     * for 24, a trailing boolean; 15 is the only one without a Profile parameter.
     */
    private static java.lang.reflect.Method $method_executeAction_15;
    private static java.lang.reflect.Method $method_executeAction_16;
    private static java.lang.reflect.Method $method_executeAction_17;
    private static java.lang.reflect.Method $method_executeAction_18;
    private static java.lang.reflect.Method $method_executeAction_19;
    private static java.lang.reflect.Method $method_executeAction_20;
    private static java.lang.reflect.Method $method_executeAction_21;
    private static java.lang.reflect.Method $method_executeAction_22;
    private static java.lang.reflect.Method $method_executeAction_23;
    private static java.lang.reflect.Method $method_executeAction_24;
    private static java.lang.reflect.Method $method_executeAction_25;
    private static java.lang.reflect.Method $method_executeLink_26;
    private static java.lang.reflect.Method $method_expireFlagCodes_27;
    private static java.lang.reflect.Method $method_genVEChangeXML_28;
    private static java.lang.reflect.Method $method_generatePickList_29;
    private static java.lang.reflect.Method $method_generatePickList_30;
    private static java.lang.reflect.Method $method_getABRQueueStatus_31;
    private static java.lang.reflect.Method $method_getAllSoftLocksForWGID_32;
    private static java.lang.reflect.Method $method_getAttributeChangeHistoryGroup_33;
    private static java.lang.reflect.Method $method_getBlob_34;
    private static java.lang.reflect.Method $method_getBlob_35;
    private static java.lang.reflect.Method $method_getBlobNow_36;
    private static java.lang.reflect.Method $method_getBluePageEntry_37;
    private static java.lang.reflect.Method $method_getBluePageEntryGroup_38;
    private static java.lang.reflect.Method $method_getBookmarkGroup_39;
    private static java.lang.reflect.Method $method_getBookmarkedActionItem_40;
    private static java.lang.reflect.Method $method_getCachedXML_41;
    private static java.lang.reflect.Method $method_getCommonProfiles_42;
    private static java.lang.reflect.Method $method_getCreateActionItem_43;
    private static java.lang.reflect.Method $method_getDeleteActionItem_44;
    private static java.lang.reflect.Method $method_getDescriptionChangeList_45;
    private static java.lang.reflect.Method $method_getDynaSearchTable_46;
    private static java.lang.reflect.Method $method_getEditActionItem_47;
    private static java.lang.reflect.Method $method_getEntityChangeHistoryGroup_48;
    private static java.lang.reflect.Method $method_getEntityGroup_49;
    /**
     * Four getEntityList overloads, suffixes 50 to 53, take respectively a Profile alone, an
     * EANActionItem with an EntityItem array, a NavActionItem with an array and a boolean, and a
     * SearchActionItem.
     */
    private static java.lang.reflect.Method $method_getEntityList_50;
    private static java.lang.reflect.Method $method_getEntityList_51;
    private static java.lang.reflect.Method $method_getEntityList_52;
    private static java.lang.reflect.Method $method_getEntityList_53;
    private static java.lang.reflect.Method $method_getExtractActionItem_54;
    private static java.lang.reflect.Method $method_getGeneralAreaList_55;
    private static java.lang.reflect.Method $method_getHelpText_56;
    private static java.lang.reflect.Method $method_getInactiveGroup_57;
    private static java.lang.reflect.Method $method_getInstanceName_58;
    private static java.lang.reflect.Method $method_getIntervalGroup_59;
    private static java.lang.reflect.Method $method_getIntervalGroup_60;
    private static java.lang.reflect.Method $method_getLinkActionItem_61;
    private static java.lang.reflect.Method $method_getListOfCountriesForAVAIL_62;
    private static java.lang.reflect.Method $method_getLockActionItem_63;
    private static java.lang.reflect.Method $method_getLockGroup_64;
    private static java.lang.reflect.Method $method_getLockGroups_65;
    private static java.lang.reflect.Method $method_getLockList_66;
    private static java.lang.reflect.Method $method_getLockListForLockEntity_67;
    private static java.lang.reflect.Method $method_getMatrixActionItem_68;
    private static java.lang.reflect.Method $method_getMetaColumnOrderGroup_69;
    private static java.lang.reflect.Method $method_getMetaColumnOrderGroup_70;
    private static java.lang.reflect.Method $method_getMetaColumnOrderGroup_71;
    private static java.lang.reflect.Method $method_getMetaColumnOrderGroupForMatrix_72;
    private static java.lang.reflect.Method $method_getMetaEntityList_73;
    private static java.lang.reflect.Method $method_getMetaFlagAttributeList_74;
    private static java.lang.reflect.Method $method_getMetaFlagMaintList_75;
    private static java.lang.reflect.Method $method_getNavActionItem_76;
    private static java.lang.reflect.Method $method_getNewProfileInstance_77;
    private static java.lang.reflect.Method $method_getPackagesAwaitingTranslation_78;
    private static java.lang.reflect.Method $method_getParentChildList_79;
    private static java.lang.reflect.Method $method_getReportActionItem_80;
    private static java.lang.reflect.Method $method_getRuntime_81;
    private static java.lang.reflect.Method $method_getSearchActionItem_82;
    private static java.lang.reflect.Method $method_getSerialHistoryGroup_83;
    private static java.lang.reflect.Method $method_getSoftwareImage_84;
    private static java.lang.reflect.Method $method_getSoftwareImage_85;
    private static java.lang.reflect.Method $method_getSoftwareImageVersion_86;
    private static java.lang.reflect.Method $method_getSoftwareImageVersion_87;
    private static java.lang.reflect.Method $method_getTargetVersions_88;
    private static java.lang.reflect.Method $method_getVELockERList_89;
    private static java.lang.reflect.Method $method_getVELockOwners_90;
    private static java.lang.reflect.Method $method_getVersion_91;
    private static java.lang.reflect.Method $method_getWatchdogActionItem_92;
    private static java.lang.reflect.Method $method_getWhereUsedActionItem_93;
    private static java.lang.reflect.Method $method_getWorkflowActionItem_94;
    private static java.lang.reflect.Method $method_hasChanges_95;
    private static java.lang.reflect.Method $method_hasODS_96;
    private static java.lang.reflect.Method $method_hasPDH_97;
    private static java.lang.reflect.Method $method_link_98;
    private static java.lang.reflect.Method $method_log_99;
    private static java.lang.reflect.Method $method_login_100;
    private static java.lang.reflect.Method $method_ping_101;
    private static java.lang.reflect.Method $method_pullPDHPackageForTranslation_102;
    private static java.lang.reflect.Method $method_putBlob_103;
    private static java.lang.reflect.Method $method_putBlob_104;
    private static java.lang.reflect.Method $method_putBookmarkedActionItem_105;
    private static java.lang.reflect.Method $method_putETSTranslatedPackage_106;
    private static java.lang.reflect.Method $method_putSoftwareImage_107;
    private static java.lang.reflect.Method $method_queuedABR_108;
    private static java.lang.reflect.Method $method_queuedABR_109;
    private static java.lang.reflect.Method $method_refreshDGQueue_110;
    private static java.lang.reflect.Method $method_refreshEntityItem_111;
    /**
     * The remoteGBL handles cover operations that take only Strings and ints, or nothing at all,
     * and never a Profile; their stub methods catch a narrower set of exceptions than the rest.
     */
    private static java.lang.reflect.Method $method_remoteGBL0003_112;
    private static java.lang.reflect.Method $method_remoteGBL0006_113;
    private static java.lang.reflect.Method $method_remoteGBL2028_114;
    private static java.lang.reflect.Method $method_remoteGBL2031_115;
    private static java.lang.reflect.Method $method_remoteGBL2055_116;
    private static java.lang.reflect.Method $method_remoteGBL7003_117;
    private static java.lang.reflect.Method $method_remoteGBL7008_118;
    private static java.lang.reflect.Method $method_remoteGBL7030_119;
    private static java.lang.reflect.Method $method_remoteGBL7065_120;
    private static java.lang.reflect.Method $method_remoteGBL7549_121;
    private static java.lang.reflect.Method $method_remoteGBL7567_122;
    private static java.lang.reflect.Method $method_remoteGBL8004_123;
    private static java.lang.reflect.Method $method_remoteGBL9999_124;
    private static java.lang.reflect.Method $method_remoteGBL99992_125;
    private static java.lang.reflect.Method $method_resetWGDefault_126;
    private static java.lang.reflect.Method $method_saveRuntime_127;
    /**
     * The two secureLogin handles differ by one trailing String; both take a byte[][] as first
     * parameter, which the initializer names with a class literal rather than a loaded name.
     */
    private static java.lang.reflect.Method $method_secureLogin_128;
    private static java.lang.reflect.Method $method_secureLogin_129;
    private static java.lang.reflect.Method $method_sendEmail_130;
    private static java.lang.reflect.Method $method_setTranslationPackageStatus_131;
    private static java.lang.reflect.Method $method_testThruPut_132;
    private static java.lang.reflect.Method $method_transferQueues_133;
    private static java.lang.reflect.Method $method_unexpireFlagCodes_134;
    /**
     * Three update overloads, suffixes 135 to 137, take a Profile and Vector followed by zero, one
     * or two booleans.
     */
    private static java.lang.reflect.Method $method_update_135;
    private static java.lang.reflect.Method $method_update_136;
    private static java.lang.reflect.Method $method_update_137;
    private static java.lang.reflect.Method $method_updatePdhMetaRow_138;
    private static java.lang.reflect.Method $method_updateWGDefault_139;
    private static java.lang.reflect.Method $method_viewMissingData_140;
    private static java.lang.reflect.Method $method_viewMissingData_141;
    /**
     * These static Class fields memoize Class.forName results for the parameter types named in the
     * static initializer; each is read through the form field != null ? field : (field =
     * class$(name)), so the first use loads the class and later uses reuse it. Profile and String
     * appear in most signatures, so the cache spares many repeated lookups during initialization.
     */
    static java.lang.Class class$COM$ibm$opicmpdh$middleware$RemoteDatabaseInterface;
    static java.lang.Class class$COM$ibm$opicmpdh$middleware$Profile;
    static java.lang.Class class$java$lang$String;
    /**
     * Fields prefixed array$ hold array classes, loaded by JVM descriptor names such as
     * [LCOM.ibm.eannounce.objects.MetaFlagMaintItem; because Class.forName needs that form for
     * arrays of objects and would not accept MetaFlagMaintItem[] as written in source.
     */
    static java.lang.Class array$LCOM$ibm$eannounce$objects$MetaFlagMaintItem;
    static java.lang.Class class$COM$ibm$eannounce$objects$MetaFlagMaintList;
    static java.lang.Class class$COM$ibm$eannounce$objects$EANMetaAttribute;
    static java.lang.Class array$LCOM$ibm$eannounce$objects$EntityItem;
    static java.lang.Class class$COM$ibm$eannounce$objects$EntityItem;
    static java.lang.Class class$COM$ibm$eannounce$objects$PDGActionItem;
    static java.lang.Class class$COM$ibm$eannounce$objects$WhereUsedActionItem;
    static java.lang.Class class$COM$ibm$eannounce$objects$InactiveGroup;
    static java.lang.Class array$LCOM$ibm$eannounce$objects$InactiveItem;
    static java.lang.Class class$COM$ibm$eannounce$objects$EANActionItem;
    /**
     * Object[] class, needed only for the last parameter of execAdditional, whose caller-supplied
     * argument array is sent as one element.
     */
    static java.lang.Class array$Ljava$lang$Object;
    static java.lang.Class class$COM$ibm$eannounce$objects$WatchdogActionItem;
    static java.lang.Class class$COM$ibm$eannounce$objects$DeleteActionItem;
    static java.lang.Class class$COM$ibm$eannounce$objects$LinkActionItem;
    static java.lang.Class class$COM$ibm$eannounce$objects$LockActionItem;
    static java.lang.Class class$COM$ibm$eannounce$objects$MatrixActionItem;
    static java.lang.Class class$COM$ibm$eannounce$objects$NavActionItem;
    static java.lang.Class class$COM$ibm$eannounce$objects$PDGTemplateActionItem;
    static java.lang.Class class$COM$ibm$eannounce$objects$QueryActionItem;
    static java.lang.Class class$COM$ibm$eannounce$objects$SearchActionItem;
    static java.lang.Class class$COM$ibm$eannounce$objects$WorkflowActionItem;
    static java.lang.Class class$COM$ibm$eannounce$objects$EANAttribute;
    static java.lang.Class class$javax$mail$internet$InternetAddress;
    static java.lang.Class class$COM$ibm$eannounce$objects$EANMetaFoundation;
    static java.lang.Class class$COM$ibm$eannounce$objects$SearchBinder;
    static java.lang.Class class$COM$ibm$eannounce$objects$MetaMaintActionItem;
    /**
     * String[] class, used for the second parameter of getTargetVersions.
     */
    static java.lang.Class array$Ljava$lang$String;
    static java.lang.Class class$java$util$Vector;
    static java.lang.Class class$COM$ibm$opicmpdh$translation$PackageID;
    static java.lang.Class class$COM$ibm$opicmpdh$objects$Blob;
    static java.lang.Class class$COM$ibm$opicmpdh$translation$TranslationPackage;
    static java.lang.Class class$COM$ibm$eannounce$objects$SPDGActionItem;
    static java.lang.Class class$COM$ibm$eannounce$objects$EntityGroup;
    static java.lang.Class array$$B;
    static java.lang.Class class$COM$ibm$opicmpdh$translation$PackageStatus;
    static java.lang.Class class$COM$ibm$eannounce$objects$MetaRow;

  // ---- RemoteDatabase_Stub.2 ----
// Remote call stubs that forward database middleware requests through the stub's remote reference.
    public RemoteDatabase_Stub(RemoteRef ref) {
        // RemoteStub keeps the reference in its protected ref field, which every method here uses
        // for invoke; the stub holds no other per-instance state, so two stubs built on the same
        // reference behave identically.
        super(ref);
    }

    /**
     * Forwards profile, attribute code and the MetaFlagMaintItem array in a three-element argument
     * array, in the order of the interface signature, and casts the reply to OPICMList. A reply of
     * another type raises ClassCastException inside the try, which the RuntimeException clause
     * passes on unchanged. The stub does no checking of its own, so null arguments are serialized
     * as null and any rejection comes from the server.
     */
    public OPICMList addFlagCodes(Profile profile, String attributeCode, MetaFlagMaintItem[] items) throws MiddlewareException, MiddlewareShutdownInProgressException, RemoteException {
        try {
            // The long is the method hash that ref.invoke sends to name the operation; it belongs
            // to this exact signature together with $method_addFlagCodes_0, so the handle, the
            // argument array and the hash must all describe the same interface method.
            Object result = ref.invoke(this, $method_addFlagCodes_0, new Object[]{profile, attributeCode, items}, -238151485031982322L);
            return (OPICMList)result;
        } catch (RuntimeException e) {
            // Runtime exceptions are caught first so that the final catch of Exception, which also
            // matches them, does not wrap them in UnexpectedException; unchecked failures
            // therefore reach the caller with their own type.
            throw e;
        } catch (RemoteException e) {
            // RemoteException covers connection, marshalling and unmarshalling failures; it is
            // rethrown unchanged because it is declared, and it must come before the Exception
            // clause for the same reason as above.
            throw e;
        } catch (MiddlewareException e) {
            // A checked exception thrown by the server implementation and declared on this method
            // is rethrown with its original type, so callers can catch MiddlewareException
            // directly.
            throw e;
        } catch (MiddlewareShutdownInProgressException e) {
            throw e;
        } catch (Exception e) {
            // Anything else reaching here is a checked exception the method does not declare, so
            // it is wrapped in java.rmi.UnexpectedException, itself a RemoteException, keeping the
            // throws clause valid; the original is available as the cause.
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Sends the MetaFlagMaintList and the EANMetaAttribute, with no Profile, and casts the reply
     * to EANMetaAttribute. A serializable non-remote argument travels by copy under RMI, so
     * changes the server makes to the attribute reach the caller only through the returned object,
     * not through the one passed in.
     */
    public EANMetaAttribute buildMetaAttribute(MetaFlagMaintList list, EANMetaAttribute attribute) throws MiddlewareException, MiddlewareShutdownInProgressException, RemoteException {
        try {
            Object result = ref.invoke(this, $method_buildMetaAttribute_1, new Object[]{list, attribute}, 5321387358573568270L);
            return (EANMetaAttribute)result;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (MiddlewareException e) {
            throw e;
        } catch (MiddlewareShutdownInProgressException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Sends the profile and an EntityItem array and casts the reply to String[][]. The cast checks
     * the runtime array type, so a reply built as a one-dimensional String[] would fail with
     * ClassCastException rather than be adapted; an empty array is passed through as an empty
     * array.
     */
    public String[][] checkVELockOwners(Profile profile, EntityItem[] items) throws MiddlewareException, MiddlewareShutdownInProgressException, RemoteException {
        try {
            Object result = ref.invoke(this, $method_checkVELockOwners_2, new Object[]{profile, items}, 4208429426513505033L);
            return (String[][])result;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (MiddlewareException e) {
            throw e;
        } catch (MiddlewareShutdownInProgressException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Resolves a class by name with Class.forName, using the loader that defined this stub class,
     * and turns ClassNotFoundException into NoClassDefFoundError carrying only the message. Being
     * an Error it escapes the static initializer unwrapped, and the stub class is then marked as
     * failed, so later uses also raise NoClassDefFoundError.
     */
    static Class class$(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Looks up every Method handle once, on RemoteDatabaseInterface, when the class initializes, so
     * a renamed or removed interface method makes the stub unusable at load time rather than on
     * first call.
     */
    static {
        // All lookups share one try block, so the first failure skips every assignment after it;
        // the order of the lines only changes which name fails first, not the outcome.
        try {
            // Resolves and caches the interface itself; every handle is looked up on
            // RemoteDatabaseInterface rather than on this stub class, so each Method's declaring
            // class is the interface and getMethod finds only public methods it declares or
            // inherits.
            java.lang.Class intf = (class$COM$ibm$opicmpdh$middleware$RemoteDatabaseInterface != null ? class$COM$ibm$opicmpdh$middleware$RemoteDatabaseInterface : (class$COM$ibm$opicmpdh$middleware$RemoteDatabaseInterface = class$("COM.ibm.opicmpdh.middleware.RemoteDatabaseInterface")));
            // getMethod matches the exact parameter Class array, so the third entry must be the
            // array class MetaFlagMaintItem[] loaded by its descriptor name; the element class
            // alone would match no method and throw NoSuchMethodException.
            $method_addFlagCodes_0 = intf.getMethod("addFlagCodes", new java.lang.Class[] {(class$COM$ibm$opicmpdh$middleware$Profile != null ? class$COM$ibm$opicmpdh$middleware$Profile : (class$COM$ibm$opicmpdh$middleware$Profile = class$("COM.ibm.opicmpdh.middleware.Profile"))), (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))), (array$LCOM$ibm$eannounce$objects$MetaFlagMaintItem != null ? array$LCOM$ibm$eannounce$objects$MetaFlagMaintItem : (array$LCOM$ibm$eannounce$objects$MetaFlagMaintItem = class$("[LCOM.ibm.eannounce.objects.MetaFlagMaintItem;")))});
            $method_buildMetaAttribute_1 = intf.getMethod("buildMetaAttribute", new java.lang.Class[] {(class$COM$ibm$eannounce$objects$MetaFlagMaintList != null ? class$COM$ibm$eannounce$objects$MetaFlagMaintList : (class$COM$ibm$eannounce$objects$MetaFlagMaintList = class$("COM.ibm.eannounce.objects.MetaFlagMaintList"))), (class$COM$ibm$eannounce$objects$EANMetaAttribute != null ? class$COM$ibm$eannounce$objects$EANMetaAttribute : (class$COM$ibm$eannounce$objects$EANMetaAttribute = class$("COM.ibm.eannounce.objects.EANMetaAttribute")))});
            $method_checkVELockOwners_2 = intf.getMethod("checkVELockOwners", new java.lang.Class[] {(class$COM$ibm$opicmpdh$middleware$Profile != null ? class$COM$ibm$opicmpdh$middleware$Profile : (class$COM$ibm$opicmpdh$middleware$Profile = class$("COM.ibm.opicmpdh.middleware.Profile"))), (array$LCOM$ibm$eannounce$objects$EntityItem != null ? array$LCOM$ibm$eannounce$objects$EntityItem : (array$LCOM$ibm$eannounce$objects$EntityItem = class$("[LCOM.ibm.eannounce.objects.EntityItem;")))});
            // cleanUpPartNo is looked up with a single EntityItem parameter and no Profile, which
            // is why its stub method sends a one-element argument array.
            $method_cleanUpPartNo_3 = intf.getMethod("cleanUpPartNo", new java.lang.Class[] {(class$COM$ibm$eannounce$objects$EntityItem != null ? class$COM$ibm$eannounce$objects$EntityItem : (class$COM$ibm$eannounce$objects$EntityItem = class$("COM.ibm.eannounce.objects.EntityItem")))});
            $method_clearCacheForAttribute_4 = intf.getMethod("clearCacheForAttribute", new java.lang.Class[] {(class$COM$ibm$opicmpdh$middleware$Profile != null ? class$COM$ibm$opicmpdh$middleware$Profile : (class$COM$ibm$opicmpdh$middleware$Profile = class$("COM.ibm.opicmpdh.middleware.Profile"))), (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")))});
            // Primitive int parameters are named with int.class, not Integer; getMethod does no
            // boxing, so listing Integer here would find no method even though the stub later
            // sends the value as an Integer object.
            $method_clearLock_5 = intf.getMethod("clearLock", new java.lang.Class[] {(class$COM$ibm$opicmpdh$middleware$Profile != null ? class$COM$ibm$opicmpdh$middleware$Profile : (class$COM$ibm$opicmpdh$middleware$Profile = class$("COM.ibm.opicmpdh.middleware.Profile"))), (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))), int.class, (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))), int.class, (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")))});
            $method_clearLocks_6 = intf.getMethod("clearLocks", new java.lang.Class[] {(class$COM$ibm$opicmpdh$middleware$Profile != null ? class$COM$ibm$opicmpdh$middleware$Profile : (class$COM$ibm$opicmpdh$middleware$Profile = class$("COM.ibm.opicmpdh.middleware.Profile"))), (array$LCOM$ibm$eannounce$objects$EntityItem != null ? array$LCOM$ibm$eannounce$objects$EntityItem : (array$LCOM$ibm$eannounce$objects$EntityItem = class$("[LCOM.ibm.eannounce.objects.EntityItem;"))), (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))), int.class, (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))), int.class});
            // The int.class entry is what separates this collectInfo from the next line, which has
            // EANMetaAttribute in the same position; getMethod returns the one whose parameter
            // list matches exactly.
            $method_collectInfo_7 = intf.getMethod("collectInfo", new java.lang.Class[] {(class$COM$ibm$opicmpdh$middleware$Profile != null ? class$COM$ibm$opicmpdh$middleware$Profile : (class$COM$ibm$opicmpdh$middleware$Profile = class$("COM.ibm.opicmpdh.middleware.Profile"))), int.class, (class$COM$ibm$eannounce$objects$PDGActionItem != null ? class$COM$ibm$eannounce$objects$PDGActionItem : (class$COM$ibm$eannounce$objects$PDGActionItem = class$("COM.ibm.eannounce.objects.PDGActionItem")))});
            $method_collectInfo_8 = intf.getMethod("collectInfo", new java.lang.Class[] {(class$COM$ibm$opicmpdh$middleware$Profile != null ? class$COM$ibm$opicmpdh$middleware$Profile : (class$COM$ibm$opicmpdh$middleware$Profile = class$("COM.ibm.opicmpdh.middleware.Profile"))), (class$COM$ibm$eannounce$objects$EANMetaAttribute != null ? class$COM$ibm$eannounce$objects$EANMetaAttribute : (class$COM$ibm$eannounce$objects$EANMetaAttribute = class$("COM.ibm.eannounce.objects.EANMetaAttribute"))), (class$COM$ibm$eannounce$objects$PDGActionItem != null ? class$COM$ibm$eannounce$objects$PDGActionItem : (class$COM$ibm$eannounce$objects$PDGActionItem = class$("COM.ibm.eannounce.objects.PDGActionItem")))});
            $method_command_9 = intf.getMethod("command", new java.lang.Class[] {(class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")))});
            $method_createEntity_10 = intf.getMethod("createEntity", new java.lang.Class[] {(class$COM$ibm$opicmpdh$middleware$Profile != null ? class$COM$ibm$opicmpdh$middleware$Profile : (class$COM$ibm$opicmpdh$middleware$Profile = class$("COM.ibm.opicmpdh.middleware.Profile"))), (class$COM$ibm$eannounce$objects$WhereUsedActionItem != null ? class$COM$ibm$eannounce$objects$WhereUsedActionItem : (class$COM$ibm$eannounce$objects$WhereUsedActionItem = class$("COM.ibm.eannounce.objects.WhereUsedActionItem"))), (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")))});
            // deactivateBlob takes two int parameters, each named by int.class, and its stub boxes
            // both before the call.
            $method_deactivateBlob_11 = intf.getMethod("deactivateBlob", new java.lang.Class[] {(class$COM$ibm$opicmpdh$middleware$Profile != null ? class$COM$ibm$opicmpdh$middleware$Profile : (class$COM$ibm$opicmpdh$middleware$Profile = class$("COM.ibm.opicmpdh.middleware.Profile"))), (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))), int.class, (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))), int.class});
            $method_deactivatedUndo_12 = intf.getMethod("deactivatedUndo", new java.lang.Class[] {(class$COM$ibm$opicmpdh$middleware$Profile != null ? class$COM$ibm$opicmpdh$middleware$Profile : (class$COM$ibm$opicmpdh$middleware$Profile = class$("COM.ibm.opicmpdh.middleware.Profile"))), (class$COM$ibm$eannounce$objects$InactiveGroup != null ? class$COM$ibm$eannounce$objects$InactiveGroup : (class$COM$ibm$eannounce$objects$InactiveGroup = class$("COM.ibm.eannounce.objects.InactiveGroup"))), (array$LCOM$ibm$eannounce$objects$InactiveItem != null ? array$LCOM$ibm$eannounce$objects$InactiveItem : (array$LCOM$ibm$eannounce$objects$InactiveItem = class$("[LCOM.ibm.eannounce.objects.InactiveItem;")))});
            // deleteBookmark has no Profile; its parameters are String, int, String, String,
            // matching the argument array its stub method builds.
            $method_deleteBookmark_13 = intf.getMethod("deleteBookmark", new java.lang.Class[] {(class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))), int.class, (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))), (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")))});
            // The last parameter is Object[], resolved through the [Ljava.lang.Object; descriptor;
            // execAdditional's caller-supplied array is therefore one parameter, not several.
            $method_execAdditional_14 = intf.getMethod("execAdditional", new java.lang.Class[] {(class$COM$ibm$opicmpdh$middleware$Profile != null ? class$COM$ibm$opicmpdh$middleware$Profile : (class$COM$ibm$opicmpdh$middleware$Profile = class$("COM.ibm.opicmpdh.middleware.Profile"))), (class$COM$ibm$eannounce$objects$EANActionItem != null ? class$COM$ibm$eannounce$objects$EANActionItem : (class$COM$ibm$eannounce$objects$EANActionItem = class$("COM.ibm.eannounce.objects.EANActionItem"))), (array$LCOM$ibm$eannounce$objects$EntityItem != null ? array$LCOM$ibm$eannounce$objects$EntityItem : (array$LCOM$ibm$eannounce$objects$EntityItem = class$("[LCOM.ibm.eannounce.objects.EntityItem;"))), (array$Ljava$lang$Object != null ? array$Ljava$lang$Object : (array$Ljava$lang$Object = class$("[Ljava.lang.Object;")))});
            // This executeAction overload takes only a WatchdogActionItem; the remaining ones
            // below start with Profile, so the parameter count alone sets this one apart.
            $method_executeAction_15 = intf.getMethod("executeAction", new java.lang.Class[] {(class$COM$ibm$eannounce$objects$WatchdogActionItem != null ? class$COM$ibm$eannounce$objects$WatchdogActionItem : (class$COM$ibm$eannounce$objects$WatchdogActionItem = class$("COM.ibm.eannounce.objects.WatchdogActionItem")))});
            $method_executeAction_16 = intf.getMethod("executeAction", new java.lang.Class[] {(class$COM$ibm$opicmpdh$middleware$Profile != null ? class$COM$ibm$opicmpdh$middleware$Profile : (class$COM$ibm$opicmpdh$middleware$Profile = class$("COM.ibm.opicmpdh.middleware.Profile"))), (class$COM$ibm$eannounce$objects$DeleteActionItem != null ? class$COM$ibm$eannounce$objects$DeleteActionItem : (class$COM$ibm$eannounce$objects$DeleteActionItem = class$("COM.ibm.eannounce.objects.DeleteActionItem")))});
            $method_executeAction_17 = intf.getMethod("executeAction", new java.lang.Class[] {(class$COM$ibm$opicmpdh$middleware$Profile != null ? class$COM$ibm$opicmpdh$middleware$Profile : (class$COM$ibm$opicmpdh$middleware$Profile = class$("COM.ibm.opicmpdh.middleware.Profile"))), (class$COM$ibm$eannounce$objects$LinkActionItem != null ? class$COM$ibm$eannounce$objects$LinkActionItem : (class$COM$ibm$eannounce$objects$LinkActionItem = class$("COM.ibm.eannounce.objects.LinkActionItem")))});
            $method_executeAction_18 = intf.getMethod("executeAction", new java.lang.Class[] {(class$COM$ibm$opicmpdh$middleware$Profile != null ? class$COM$ibm$opicmpdh$middleware$Profile : (class$COM$ibm$opicmpdh$middleware$Profile = class$("COM.ibm.opicmpdh.middleware.Profile"))), (class$COM$ibm$eannounce$objects$LockActionItem != null ? class$COM$ibm$eannounce$objects$LockActionItem : (class$COM$ibm$eannounce$objects$LockActionItem = class$("COM.ibm.eannounce.objects.LockActionItem")))});
            $method_executeAction_19 = intf.getMethod("executeAction", new java.lang.Class[] {(class$COM$ibm$opicmpdh$middleware$Profile != null ? class$COM$ibm$opicmpdh$middleware$Profile : (class$COM$ibm$opicmpdh$middleware$Profile = class$("COM.ibm.opicmpdh.middleware.Profile"))), (class$COM$ibm$eannounce$objects$MatrixActionItem != null ? class$COM$ibm$eannounce$objects$MatrixActionItem : (class$COM$ibm$eannounce$objects$MatrixActionItem = class$("COM.ibm.eannounce.objects.MatrixActionItem")))});
            $method_executeAction_20 = intf.getMethod("executeAction", new java.lang.Class[] {(class$COM$ibm$opicmpdh$middleware$Profile != null ? class$COM$ibm$opicmpdh$middleware$Profile : (class$COM$ibm$opicmpdh$middleware$Profile = class$("COM.ibm.opicmpdh.middleware.Profile"))), (class$COM$ibm$eannounce$objects$NavActionItem != null ? class$COM$ibm$eannounce$objects$NavActionItem : (class$COM$ibm$eannounce$objects$NavActionItem = class$("COM.ibm.eannounce.objects.NavActionItem")))});
            $method_executeAction_21 = intf.getMethod("executeAction", new java.lang.Class[] {(class$COM$ibm$opicmpdh$middleware$Profile != null ? class$COM$ibm$opicmpdh$middleware$Profile : (class$COM$ibm$opicmpdh$middleware$Profile = class$("COM.ibm.opicmpdh.middleware.Profile"))), (class$COM$ibm$eannounce$objects$PDGTemplateActionItem != null ? class$COM$ibm$eannounce$objects$PDGTemplateActionItem : (class$COM$ibm$eannounce$objects$PDGTemplateActionItem = class$("COM.ibm.eannounce.objects.PDGTemplateActionItem")))});
            $method_executeAction_22 = intf.getMethod("executeAction", new java.lang.Class[] {(class$COM$ibm$opicmpdh$middleware$Profile != null ? class$COM$ibm$opicmpdh$middleware$Profile : (class$COM$ibm$opicmpdh$middleware$Profile = class$("COM.ibm.opicmpdh.middleware.Profile"))), (class$COM$ibm$eannounce$objects$QueryActionItem != null ? class$COM$ibm$eannounce$objects$QueryActionItem : (class$COM$ibm$eannounce$objects$QueryActionItem = class$("COM.ibm.eannounce.objects.QueryActionItem")))});
            $method_executeAction_23 = intf.getMethod("executeAction", new java.lang.Class[] {(class$COM$ibm$opicmpdh$middleware$Profile != null ? class$COM$ibm$opicmpdh$middleware$Profile : (class$COM$ibm$opicmpdh$middleware$Profile = class$("COM.ibm.opicmpdh.middleware.Profile"))), (class$COM$ibm$eannounce$objects$SearchActionItem != null ? class$COM$ibm$eannounce$objects$SearchActionItem : (class$COM$ibm$eannounce$objects$SearchActionItem = class$("COM.ibm.eannounce.objects.SearchActionItem")))});
            // boolean.class selects the WhereUsedActionItem overload with a trailing flag; no
            // executeAction takes a WhereUsedActionItem without it.
            $method_executeAction_24 = intf.getMethod("executeAction", new java.lang.Class[] {(class$COM$ibm$opicmpdh$middleware$Profile != null ? class$COM$ibm$opicmpdh$middleware$Profile : (class$COM$ibm$opicmpdh$middleware$Profile = class$("COM.ibm.opicmpdh.middleware.Profile"))), (class$COM$ibm$eannounce$objects$WhereUsedActionItem != null ? class$COM$ibm$eannounce$objects$WhereUsedActionItem : (class$COM$ibm$eannounce$objects$WhereUsedActionItem = class$("COM.ibm.eannounce.objects.WhereUsedActionItem"))), boolean.class});
            $method_executeAction_25 = intf.getMethod("executeAction", new java.lang.Class[] {(class$COM$ibm$opicmpdh$middleware$Profile != null ? class$COM$ibm$opicmpdh$middleware$Profile : (class$COM$ibm$opicmpdh$middleware$Profile = class$("COM.ibm.opicmpdh.middleware.Profile"))), (class$COM$ibm$eannounce$objects$WorkflowActionItem != null ? class$COM$ibm$eannounce$objects$WorkflowActionItem : (class$COM$ibm$eannounce$objects$WorkflowActionItem = class$("COM.ibm.eannounce.objects.WorkflowActionItem")))});
            $method_executeLink_26 = intf.getMethod("executeLink", new java.lang.Class[] {(class$COM$ibm$opicmpdh$middleware$Profile != null ? class$COM$ibm$opicmpdh$middleware$Profile : (class$COM$ibm$opicmpdh$middleware$Profile = class$("COM.ibm.opicmpdh.middleware.Profile"))), (class$COM$ibm$eannounce$objects$LinkActionItem != null ? class$COM$ibm$eannounce$objects$LinkActionItem : (class$COM$ibm$eannounce$objects$LinkActionItem = class$("COM.ibm.eannounce.objects.LinkActionItem")))});
            $method_expireFlagCodes_27 = intf.getMethod("expireFlagCodes", new java.lang.Class[] {(class$COM$ibm$opicmpdh$middleware$Profile != null ? class$COM$ibm$opicmpdh$middleware$Profile : (class$COM$ibm$opicmpdh$middleware$Profile = class$("COM.ibm.opicmpdh.middleware.Profile"))), (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))), (array$LCOM$ibm$eannounce$objects$MetaFlagMaintItem != null ? array$LCOM$ibm$eannounce$objects$MetaFlagMaintItem : (array$LCOM$ibm$eannounce$objects$MetaFlagMaintItem = class$("[LCOM.ibm.eannounce.objects.MetaFlagMaintItem;")))});
            // genVEChangeXML has a String before the Profile, unlike most operations here, and
            // ends with an int; the order in this array must match the interface declaration
            // exactly.
            $method_genVEChangeXML_28 = intf.getMethod("genVEChangeXML", new java.lang.Class[] {(class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))), (class$COM$ibm$opicmpdh$middleware$Profile != null ? class$COM$ibm$opicmpdh$middleware$Profile : (class$COM$ibm$opicmpdh$middleware$Profile = class$("COM.ibm.opicmpdh.middleware.Profile"))), (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))), (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))), (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))), (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))), int.class});
            // Both generatePickList lookups have the same shape, Profile, action item, String, and
            // differ only in the action item class, MatrixActionItem here and WhereUsedActionItem
            // on the next line.
            $method_generatePickList_29 = intf.getMethod("generatePickList", new java.lang.Class[] {(class$COM$ibm$opicmpdh$middleware$Profile != null ? class$COM$ibm$opicmpdh$middleware$Profile : (class$COM$ibm$opicmpdh$middleware$Profile = class$("COM.ibm.opicmpdh.middleware.Profile"))), (class$COM$ibm$eannounce$objects$MatrixActionItem != null ? class$COM$ibm$eannounce$objects$MatrixActionItem : (class$COM$ibm$eannounce$objects$MatrixActionItem = class$("COM.ibm.eannounce.objects.MatrixActionItem"))), (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")))});
            $method_generatePickList_30 = intf.getMethod("generatePickList", new java.lang.Class[] {(class$COM$ibm$opicmpdh$middleware$Profile != null ? class$COM$ibm$opicmpdh$middleware$Profile : (class$COM$ibm$opicmpdh$middleware$Profile = class$("COM.ibm.opicmpdh.middleware.Profile"))), (class$COM$ibm$eannounce$objects$WhereUsedActionItem != null ? class$COM$ibm$eannounce$objects$WhereUsedActionItem : (class$COM$ibm$eannounce$objects$WhereUsedActionItem = class$("COM.ibm.eannounce.objects.WhereUsedActionItem"))), (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")))});
            $method_getABRQueueStatus_31 = intf.getMethod("getABRQueueStatus", new java.lang.Class[] {(class$COM$ibm$opicmpdh$middleware$Profile != null ? class$COM$ibm$opicmpdh$middleware$Profile : (class$COM$ibm$opicmpdh$middleware$Profile = class$("COM.ibm.opicmpdh.middleware.Profile")))});
            $method_getAllSoftLocksForWGID_32 = intf.getMethod("getAllSoftLocksForWGID", new java.lang.Class[] {(class$COM$ibm$opicmpdh$middleware$Profile != null ? class$COM$ibm$opicmpdh$middleware$Profile : (class$COM$ibm$opicmpdh$middleware$Profile = class$("COM.ibm.opicmpdh.middleware.Profile")))});
            $method_getAttributeChangeHistoryGroup_33 = intf.getMethod("getAttributeChangeHistoryGroup", new java.lang.Class[] {(class$COM$ibm$opicmpdh$middleware$Profile != null ? class$COM$ibm$opicmpdh$middleware$Profile : (class$COM$ibm$opicmpdh$middleware$Profile = class$("COM.ibm.opicmpdh.middleware.Profile"))), (class$COM$ibm$eannounce$objects$EANAttribute != null ? class$COM$ibm$eannounce$objects$EANAttribute : (class$COM$ibm$eannounce$objects$EANAttribute = class$("COM.ibm.eannounce.objects.EANAttribute")))});
            // The two getBlob lookups differ by a trailing int; getBlobNow two lines down has the
            // same five parameters as the longer getBlob but is a separate operation with its own
            // handle.
            $method_getBlob_34 = intf.getMethod("getBlob", new java.lang.Class[] {(class$COM$ibm$opicmpdh$middleware$Profile != null ? class$COM$ibm$opicmpdh$middleware$Profile : (class$COM$ibm$opicmpdh$middleware$Profile = class$("COM.ibm.opicmpdh.middleware.Profile"))), (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))), int.class, (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")))});
            $method_getBlob_35 = intf.getMethod("getBlob", new java.lang.Class[] {(class$COM$ibm$opicmpdh$middleware$Profile != null ? class$COM$ibm$opicmpdh$middleware$Profile : (class$COM$ibm$opicmpdh$middleware$Profile = class$("COM.ibm.opicmpdh.middleware.Profile"))), (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))), int.class, (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))), int.class});
            $method_getBlobNow_36 = intf.getMethod("getBlobNow", new java.lang.Class[] {(class$COM$ibm$opicmpdh$middleware$Profile != null ? class$COM$ibm$opicmpdh$middleware$Profile : (class$COM$ibm$opicmpdh$middleware$Profile = class$("COM.ibm.opicmpdh.middleware.Profile"))), (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))), int.class, (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))), int.class});
            // Loading InternetAddress needs the JavaMail classes on the class path; without them
            // class$ throws NoClassDefFoundError and the whole stub fails to initialize, even for
            // callers that never use this operation.
            $method_getBluePageEntry_37 = intf.getMethod("getBluePageEntry", new java.lang.Class[] {(class$javax$mail$internet$InternetAddress != null ? class$javax$mail$internet$InternetAddress : (class$javax$mail$internet$InternetAddress = class$("javax.mail.internet.InternetAddress")))});
            $method_getBluePageEntryGroup_38 = intf.getMethod("getBluePageEntryGroup", new java.lang.Class[] {(class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))), (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")))});
            $method_getBookmarkGroup_39 = intf.getMethod("getBookmarkGroup", new java.lang.Class[] {(class$COM$ibm$opicmpdh$middleware$Profile != null ? class$COM$ibm$opicmpdh$middleware$Profile : (class$COM$ibm$opicmpdh$middleware$Profile = class$("COM.ibm.opicmpdh.middleware.Profile")))});
            $method_getBookmarkedActionItem_40 = intf.getMethod("getBookmarkedActionItem", new java.lang.Class[] {(class$COM$ibm$opicmpdh$middleware$Profile != null ? class$COM$ibm$opicmpdh$middleware$Profile : (class$COM$ibm$opicmpdh$middleware$Profile = class$("COM.ibm.opicmpdh.middleware.Profile"))), (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))), (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")))});
            // getCachedXML takes a String and an int and no Profile.
            $method_getCachedXML_41 = intf.getMethod("getCachedXML", new java.lang.Class[] {(class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))), int.class});
            $method_getCommonProfiles_42 = intf.getMethod("getCommonProfiles", new java.lang.Class[] {(class$COM$ibm$opicmpdh$middleware$Profile != null ? class$COM$ibm$opicmpdh$middleware$Profile : (class$COM$ibm$opicmpdh$middleware$Profile = class$("COM.ibm.opicmpdh.middleware.Profile")))});
            // The get...ActionItem lookups share one shape, EANMetaFoundation, Profile, String,
            // with the meta object first; each returns a different action item class.
            $method_getCreateActionItem_43 = intf.getMethod("getCreateActionItem", new java.lang.Class[] {(class$COM$ibm$eannounce$objects$EANMetaFoundation != null ? class$COM$ibm$eannounce$objects$EANMetaFoundation : (class$COM$ibm$eannounce$objects$EANMetaFoundation = class$("COM.ibm.eannounce.objects.EANMetaFoundation"))), (class$COM$ibm$opicmpdh$middleware$Profile != null ? class$COM$ibm$opicmpdh$middleware$Profile : (class$COM$ibm$opicmpdh$middleware$Profile = class$("COM.ibm.opicmpdh.middleware.Profile"))), (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")))});
            $method_getDeleteActionItem_44 = intf.getMethod("getDeleteActionItem", new java.lang.Class[] {(class$COM$ibm$eannounce$objects$EANMetaFoundation != null ? class$COM$ibm$eannounce$objects$EANMetaFoundation : (class$COM$ibm$eannounce$objects$EANMetaFoundation = class$("COM.ibm.eannounce.objects.EANMetaFoundation"))), (class$COM$ibm$opicmpdh$middleware$Profile != null ? class$COM$ibm$opicmpdh$middleware$Profile : (class$COM$ibm$opicmpdh$middleware$Profile = class$("COM.ibm.opicmpdh.middleware.Profile"))), (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")))});
            $method_getDescriptionChangeList_45 = intf.getMethod("getDescriptionChangeList", new java.lang.Class[] {(class$COM$ibm$opicmpdh$middleware$Profile != null ? class$COM$ibm$opicmpdh$middleware$Profile : (class$COM$ibm$opicmpdh$middleware$Profile = class$("COM.ibm.opicmpdh.middleware.Profile"))), int.class, (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))), (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")))});
            $method_getDynaSearchTable_46 = intf.getMethod("getDynaSearchTable", new java.lang.Class[] {(class$COM$ibm$eannounce$objects$SearchActionItem != null ? class$COM$ibm$eannounce$objects$SearchActionItem : (class$COM$ibm$eannounce$objects$SearchActionItem = class$("COM.ibm.eannounce.objects.SearchActionItem")))});
            $method_getEditActionItem_47 = intf.getMethod("getEditActionItem", new java.lang.Class[] {(class$COM$ibm$eannounce$objects$EANMetaFoundation != null ? class$COM$ibm$eannounce$objects$EANMetaFoundation : (class$COM$ibm$eannounce$objects$EANMetaFoundation = class$("COM.ibm.eannounce.objects.EANMetaFoundation"))), (class$COM$ibm$opicmpdh$middleware$Profile != null ? class$COM$ibm$opicmpdh$middleware$Profile : (class$COM$ibm$opicmpdh$middleware$Profile = class$("COM.ibm.opicmpdh.middleware.Profile"))), (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")))});
            $method_getEntityChangeHistoryGroup_48 = intf.getMethod("getEntityChangeHistoryGroup", new java.lang.Class[] {(class$COM$ibm$opicmpdh$middleware$Profile != null ? class$COM$ibm$opicmpdh$middleware$Profile : (class$COM$ibm$opicmpdh$middleware$Profile = class$("COM.ibm.opicmpdh.middleware.Profile"))), (class$COM$ibm$eannounce$objects$EntityItem != null ? class$COM$ibm$eannounce$objects$EntityItem : (class$COM$ibm$eannounce$objects$EntityItem = class$("COM.ibm.eannounce.objects.EntityItem")))});
            $method_getEntityGroup_49 = intf.getMethod("getEntityGroup", new java.lang.Class[] {(class$COM$ibm$opicmpdh$middleware$Profile != null ? class$COM$ibm$opicmpdh$middleware$Profile : (class$COM$ibm$opicmpdh$middleware$Profile = class$("COM.ibm.opicmpdh.middleware.Profile"))), (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))), (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")))});
            // The four getEntityList lookups run from here to three lines down; each getMethod
            // call names a distinct parameter list, so a single Method object answers for each
            // overload.
            $method_getEntityList_50 = intf.getMethod("getEntityList", new java.lang.Class[] {(class$COM$ibm$opicmpdh$middleware$Profile != null ? class$COM$ibm$opicmpdh$middleware$Profile : (class$COM$ibm$opicmpdh$middleware$Profile = class$("COM.ibm.opicmpdh.middleware.Profile")))});
            $method_getEntityList_51 = intf.getMethod("getEntityList", new java.lang.Class[] {(class$COM$ibm$opicmpdh$middleware$Profile != null ? class$COM$ibm$opicmpdh$middleware$Profile : (class$COM$ibm$opicmpdh$middleware$Profile = class$("COM.ibm.opicmpdh.middleware.Profile"))), (class$COM$ibm$eannounce$objects$EANActionItem != null ? class$COM$ibm$eannounce$objects$EANActionItem : (class$COM$ibm$eannounce$objects$EANActionItem = class$("COM.ibm.eannounce.objects.EANActionItem"))), (array$LCOM$ibm$eannounce$objects$EntityItem != null ? array$LCOM$ibm$eannounce$objects$EntityItem : (array$LCOM$ibm$eannounce$objects$EntityItem = class$("[LCOM.ibm.eannounce.objects.EntityItem;")))});
            $method_getEntityList_52 = intf.getMethod("getEntityList", new java.lang.Class[] {(class$COM$ibm$opicmpdh$middleware$Profile != null ? class$COM$ibm$opicmpdh$middleware$Profile : (class$COM$ibm$opicmpdh$middleware$Profile = class$("COM.ibm.opicmpdh.middleware.Profile"))), (class$COM$ibm$eannounce$objects$NavActionItem != null ? class$COM$ibm$eannounce$objects$NavActionItem : (class$COM$ibm$eannounce$objects$NavActionItem = class$("COM.ibm.eannounce.objects.NavActionItem"))), (array$LCOM$ibm$eannounce$objects$EntityItem != null ? array$LCOM$ibm$eannounce$objects$EntityItem : (array$LCOM$ibm$eannounce$objects$EntityItem = class$("[LCOM.ibm.eannounce.objects.EntityItem;"))), boolean.class});
            $method_getEntityList_53 = intf.getMethod("getEntityList", new java.lang.Class[] {(class$COM$ibm$opicmpdh$middleware$Profile != null ? class$COM$ibm$opicmpdh$middleware$Profile : (class$COM$ibm$opicmpdh$middleware$Profile = class$("COM.ibm.opicmpdh.middleware.Profile"))), (class$COM$ibm$eannounce$objects$SearchActionItem != null ? class$COM$ibm$eannounce$objects$SearchActionItem : (class$COM$ibm$eannounce$objects$SearchActionItem = class$("COM.ibm.eannounce.objects.SearchActionItem")))});
            $method_getExtractActionItem_54 = intf.getMethod("getExtractActionItem", new java.lang.Class[] {(class$COM$ibm$eannounce$objects$EANMetaFoundation != null ? class$COM$ibm$eannounce$objects$EANMetaFoundation : (class$COM$ibm$eannounce$objects$EANMetaFoundation = class$("COM.ibm.eannounce.objects.EANMetaFoundation"))), (class$COM$ibm$opicmpdh$middleware$Profile != null ? class$COM$ibm$opicmpdh$middleware$Profile : (class$COM$ibm$opicmpdh$middleware$Profile = class$("COM.ibm.opicmpdh.middleware.Profile"))), (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")))});
            $method_getGeneralAreaList_55 = intf.getMethod("getGeneralAreaList", new java.lang.Class[] {(class$COM$ibm$opicmpdh$middleware$Profile != null ? class$COM$ibm$opicmpdh$middleware$Profile : (class$COM$ibm$opicmpdh$middleware$Profile = class$("COM.ibm.opicmpdh.middleware.Profile")))});
            $method_getHelpText_56 = intf.getMethod("getHelpText", new java.lang.Class[] {(class$COM$ibm$opicmpdh$middleware$Profile != null ? class$COM$ibm$opicmpdh$middleware$Profile : (class$COM$ibm$opicmpdh$middleware$Profile = class$("COM.ibm.opicmpdh.middleware.Profile"))), (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")))});
            $method_getInactiveGroup_57 = intf.getMethod("getInactiveGroup", new java.lang.Class[] {(class$COM$ibm$opicmpdh$middleware$Profile != null ? class$COM$ibm$opicmpdh$middleware$Profile : (class$COM$ibm$opicmpdh$middleware$Profile = class$("COM.ibm.opicmpdh.middleware.Profile"))), (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))), boolean.class});
            // An empty Class array selects the no-argument getInstanceName; its stub method passes
            // null as the argument array when invoking.
            $method_getInstanceName_58 = intf.getMethod("getInstanceName", new java.lang.Class[0]);
            $method_getIntervalGroup_59 = intf.getMethod("getIntervalGroup", new java.lang.Class[] {(class$COM$ibm$eannounce$objects$EANMetaFoundation != null ? class$COM$ibm$eannounce$objects$EANMetaFoundation : (class$COM$ibm$eannounce$objects$EANMetaFoundation = class$("COM.ibm.eannounce.objects.EANMetaFoundation"))), (class$COM$ibm$opicmpdh$middleware$Profile != null ? class$COM$ibm$opicmpdh$middleware$Profile : (class$COM$ibm$opicmpdh$middleware$Profile = class$("COM.ibm.opicmpdh.middleware.Profile"))), (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")))});
            $method_getIntervalGroup_60 = intf.getMethod("getIntervalGroup", new java.lang.Class[] {(class$COM$ibm$eannounce$objects$EANMetaFoundation != null ? class$COM$ibm$eannounce$objects$EANMetaFoundation : (class$COM$ibm$eannounce$objects$EANMetaFoundation = class$("COM.ibm.eannounce.objects.EANMetaFoundation"))), (class$COM$ibm$opicmpdh$middleware$Profile != null ? class$COM$ibm$opicmpdh$middleware$Profile : (class$COM$ibm$opicmpdh$middleware$Profile = class$("COM.ibm.opicmpdh.middleware.Profile"))), (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))), (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))), (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")))});
            $method_getLinkActionItem_61 = intf.getMethod("getLinkActionItem", new java.lang.Class[] {(class$COM$ibm$eannounce$objects$EANMetaFoundation != null ? class$COM$ibm$eannounce$objects$EANMetaFoundation : (class$COM$ibm$eannounce$objects$EANMetaFoundation = class$("COM.ibm.eannounce.objects.EANMetaFoundation"))), (class$COM$ibm$opicmpdh$middleware$Profile != null ? class$COM$ibm$opicmpdh$middleware$Profile : (class$COM$ibm$opicmpdh$middleware$Profile = class$("COM.ibm.opicmpdh.middleware.Profile"))), (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")))});
            $method_getListOfCountriesForAVAIL_62 = intf.getMethod("getListOfCountriesForAVAIL", new java.lang.Class[] {(class$COM$ibm$opicmpdh$middleware$Profile != null ? class$COM$ibm$opicmpdh$middleware$Profile : (class$COM$ibm$opicmpdh$middleware$Profile = class$("COM.ibm.opicmpdh.middleware.Profile"))), (class$COM$ibm$eannounce$objects$EntityItem != null ? class$COM$ibm$eannounce$objects$EntityItem : (class$COM$ibm$eannounce$objects$EntityItem = class$("COM.ibm.eannounce.objects.EntityItem")))});
            $method_getLockActionItem_63 = intf.getMethod("getLockActionItem", new java.lang.Class[] {(class$COM$ibm$eannounce$objects$EANMetaFoundation != null ? class$COM$ibm$eannounce$objects$EANMetaFoundation : (class$COM$ibm$eannounce$objects$EANMetaFoundation = class$("COM.ibm.eannounce.objects.EANMetaFoundation"))), (class$COM$ibm$opicmpdh$middleware$Profile != null ? class$COM$ibm$opicmpdh$middleware$Profile : (class$COM$ibm$opicmpdh$middleware$Profile = class$("COM.ibm.opicmpdh.middleware.Profile"))), (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")))});
            // getLockGroup takes two separate EntityItem parameters followed by String, int and
            // boolean; getLockGroups on the next line replaces the second EntityItem with an
            // array.
            $method_getLockGroup_64 = intf.getMethod("getLockGroup", new java.lang.Class[] {(class$COM$ibm$opicmpdh$middleware$Profile != null ? class$COM$ibm$opicmpdh$middleware$Profile : (class$COM$ibm$opicmpdh$middleware$Profile = class$("COM.ibm.opicmpdh.middleware.Profile"))), (class$COM$ibm$eannounce$objects$EntityItem != null ? class$COM$ibm$eannounce$objects$EntityItem : (class$COM$ibm$eannounce$objects$EntityItem = class$("COM.ibm.eannounce.objects.EntityItem"))), (class$COM$ibm$eannounce$objects$EntityItem != null ? class$COM$ibm$eannounce$objects$EntityItem : (class$COM$ibm$eannounce$objects$EntityItem = class$("COM.ibm.eannounce.objects.EntityItem"))), (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))), int.class, boolean.class});
            $method_getLockGroups_65 = intf.getMethod("getLockGroups", new java.lang.Class[] {(class$COM$ibm$opicmpdh$middleware$Profile != null ? class$COM$ibm$opicmpdh$middleware$Profile : (class$COM$ibm$opicmpdh$middleware$Profile = class$("COM.ibm.opicmpdh.middleware.Profile"))), (class$COM$ibm$eannounce$objects$EntityItem != null ? class$COM$ibm$eannounce$objects$EntityItem : (class$COM$ibm$eannounce$objects$EntityItem = class$("COM.ibm.eannounce.objects.EntityItem"))), (array$LCOM$ibm$eannounce$objects$EntityItem != null ? array$LCOM$ibm$eannounce$objects$EntityItem : (array$LCOM$ibm$eannounce$objects$EntityItem = class$("[LCOM.ibm.eannounce.objects.EntityItem;"))), (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))), int.class, boolean.class});
            $method_getLockList_66 = intf.getMethod("getLockList", new java.lang.Class[] {(class$COM$ibm$opicmpdh$middleware$Profile != null ? class$COM$ibm$opicmpdh$middleware$Profile : (class$COM$ibm$opicmpdh$middleware$Profile = class$("COM.ibm.opicmpdh.middleware.Profile"))), boolean.class});
            $method_getLockListForLockEntity_67 = intf.getMethod("getLockListForLockEntity", new java.lang.Class[] {(class$COM$ibm$opicmpdh$middleware$Profile != null ? class$COM$ibm$opicmpdh$middleware$Profile : (class$COM$ibm$opicmpdh$middleware$Profile = class$("COM.ibm.opicmpdh.middleware.Profile"))), (class$COM$ibm$eannounce$objects$EntityItem != null ? class$COM$ibm$eannounce$objects$EntityItem : (class$COM$ibm$eannounce$objects$EntityItem = class$("COM.ibm.eannounce.objects.EntityItem"))), (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")))});
            $method_getMatrixActionItem_68 = intf.getMethod("getMatrixActionItem", new java.lang.Class[] {(class$COM$ibm$eannounce$objects$EANMetaFoundation != null ? class$COM$ibm$eannounce$objects$EANMetaFoundation : (class$COM$ibm$eannounce$objects$EANMetaFoundation = class$("COM.ibm.eannounce.objects.EANMetaFoundation"))), (class$COM$ibm$opicmpdh$middleware$Profile != null ? class$COM$ibm$opicmpdh$middleware$Profile : (class$COM$ibm$opicmpdh$middleware$Profile = class$("COM.ibm.opicmpdh.middleware.Profile"))), (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")))});
            // The three getMetaColumnOrderGroup lookups take a SearchBinder alone, a String with a
            // Profile, or a String, Profile and boolean; here the String comes before the Profile.
            $method_getMetaColumnOrderGroup_69 = intf.getMethod("getMetaColumnOrderGroup", new java.lang.Class[] {(class$COM$ibm$eannounce$objects$SearchBinder != null ? class$COM$ibm$eannounce$objects$SearchBinder : (class$COM$ibm$eannounce$objects$SearchBinder = class$("COM.ibm.eannounce.objects.SearchBinder")))});
            $method_getMetaColumnOrderGroup_70 = intf.getMethod("getMetaColumnOrderGroup", new java.lang.Class[] {(class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))), (class$COM$ibm$opicmpdh$middleware$Profile != null ? class$COM$ibm$opicmpdh$middleware$Profile : (class$COM$ibm$opicmpdh$middleware$Profile = class$("COM.ibm.opicmpdh.middleware.Profile")))});
            $method_getMetaColumnOrderGroup_71 = intf.getMethod("getMetaColumnOrderGroup", new java.lang.Class[] {(class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))), (class$COM$ibm$opicmpdh$middleware$Profile != null ? class$COM$ibm$opicmpdh$middleware$Profile : (class$COM$ibm$opicmpdh$middleware$Profile = class$("COM.ibm.opicmpdh.middleware.Profile"))), boolean.class});
            $method_getMetaColumnOrderGroupForMatrix_72 = intf.getMethod("getMetaColumnOrderGroupForMatrix", new java.lang.Class[] {(class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))), (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))), (class$COM$ibm$opicmpdh$middleware$Profile != null ? class$COM$ibm$opicmpdh$middleware$Profile : (class$COM$ibm$opicmpdh$middleware$Profile = class$("COM.ibm.opicmpdh.middleware.Profile")))});
            $method_getMetaEntityList_73 = intf.getMethod("getMetaEntityList", new java.lang.Class[] {(class$COM$ibm$opicmpdh$middleware$Profile != null ? class$COM$ibm$opicmpdh$middleware$Profile : (class$COM$ibm$opicmpdh$middleware$Profile = class$("COM.ibm.opicmpdh.middleware.Profile")))});
            $method_getMetaFlagAttributeList_74 = intf.getMethod("getMetaFlagAttributeList", new java.lang.Class[] {(class$COM$ibm$opicmpdh$middleware$Profile != null ? class$COM$ibm$opicmpdh$middleware$Profile : (class$COM$ibm$opicmpdh$middleware$Profile = class$("COM.ibm.opicmpdh.middleware.Profile"))), (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")))});
            // getMetaFlagMaintList takes MetaMaintActionItem as its first parameter, resolved and
            // cached like the other types.
            $method_getMetaFlagMaintList_75 = intf.getMethod("getMetaFlagMaintList", new java.lang.Class[] {(class$COM$ibm$eannounce$objects$MetaMaintActionItem != null ? class$COM$ibm$eannounce$objects$MetaMaintActionItem : (class$COM$ibm$eannounce$objects$MetaMaintActionItem = class$("COM.ibm.eannounce.objects.MetaMaintActionItem"))), (class$COM$ibm$opicmpdh$middleware$Profile != null ? class$COM$ibm$opicmpdh$middleware$Profile : (class$COM$ibm$opicmpdh$middleware$Profile = class$("COM.ibm.opicmpdh.middleware.Profile"))), (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")))});
            $method_getNavActionItem_76 = intf.getMethod("getNavActionItem", new java.lang.Class[] {(class$COM$ibm$eannounce$objects$EANMetaFoundation != null ? class$COM$ibm$eannounce$objects$EANMetaFoundation : (class$COM$ibm$eannounce$objects$EANMetaFoundation = class$("COM.ibm.eannounce.objects.EANMetaFoundation"))), (class$COM$ibm$opicmpdh$middleware$Profile != null ? class$COM$ibm$opicmpdh$middleware$Profile : (class$COM$ibm$opicmpdh$middleware$Profile = class$("COM.ibm.opicmpdh.middleware.Profile"))), (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")))});
            $method_getNewProfileInstance_77 = intf.getMethod("getNewProfileInstance", new java.lang.Class[] {(class$COM$ibm$opicmpdh$middleware$Profile != null ? class$COM$ibm$opicmpdh$middleware$Profile : (class$COM$ibm$opicmpdh$middleware$Profile = class$("COM.ibm.opicmpdh.middleware.Profile")))});
            $method_getPackagesAwaitingTranslation_78 = intf.getMethod("getPackagesAwaitingTranslation", new java.lang.Class[] {(class$COM$ibm$opicmpdh$middleware$Profile != null ? class$COM$ibm$opicmpdh$middleware$Profile : (class$COM$ibm$opicmpdh$middleware$Profile = class$("COM.ibm.opicmpdh.middleware.Profile")))});
            $method_getParentChildList_79 = intf.getMethod("getParentChildList", new java.lang.Class[] {(class$COM$ibm$opicmpdh$middleware$Profile != null ? class$COM$ibm$opicmpdh$middleware$Profile : (class$COM$ibm$opicmpdh$middleware$Profile = class$("COM.ibm.opicmpdh.middleware.Profile"))), (class$COM$ibm$eannounce$objects$EntityItem != null ? class$COM$ibm$eannounce$objects$EntityItem : (class$COM$ibm$eannounce$objects$EntityItem = class$("COM.ibm.eannounce.objects.EntityItem"))), (class$COM$ibm$eannounce$objects$EntityItem != null ? class$COM$ibm$eannounce$objects$EntityItem : (class$COM$ibm$eannounce$objects$EntityItem = class$("COM.ibm.eannounce.objects.EntityItem")))});
            $method_getReportActionItem_80 = intf.getMethod("getReportActionItem", new java.lang.Class[] {(class$COM$ibm$eannounce$objects$EANMetaFoundation != null ? class$COM$ibm$eannounce$objects$EANMetaFoundation : (class$COM$ibm$eannounce$objects$EANMetaFoundation = class$("COM.ibm.eannounce.objects.EANMetaFoundation"))), (class$COM$ibm$opicmpdh$middleware$Profile != null ? class$COM$ibm$opicmpdh$middleware$Profile : (class$COM$ibm$opicmpdh$middleware$Profile = class$("COM.ibm.opicmpdh.middleware.Profile"))), (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")))});
            $method_getRuntime_81 = intf.getMethod("getRuntime", new java.lang.Class[] {(class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))), (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")))});
            $method_getSearchActionItem_82 = intf.getMethod("getSearchActionItem", new java.lang.Class[] {(class$COM$ibm$eannounce$objects$EANMetaFoundation != null ? class$COM$ibm$eannounce$objects$EANMetaFoundation : (class$COM$ibm$eannounce$objects$EANMetaFoundation = class$("COM.ibm.eannounce.objects.EANMetaFoundation"))), (class$COM$ibm$opicmpdh$middleware$Profile != null ? class$COM$ibm$opicmpdh$middleware$Profile : (class$COM$ibm$opicmpdh$middleware$Profile = class$("COM.ibm.opicmpdh.middleware.Profile"))), (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")))});
            $method_getSerialHistoryGroup_83 = intf.getMethod("getSerialHistoryGroup", new java.lang.Class[] {(class$COM$ibm$opicmpdh$middleware$Profile != null ? class$COM$ibm$opicmpdh$middleware$Profile : (class$COM$ibm$opicmpdh$middleware$Profile = class$("COM.ibm.opicmpdh.middleware.Profile"))), (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")))});
            // The two getSoftwareImage lookups differ in shape: this one starts with Profile, the
            // next has no Profile and six parameters with the int in third place.
            $method_getSoftwareImage_84 = intf.getMethod("getSoftwareImage", new java.lang.Class[] {(class$COM$ibm$opicmpdh$middleware$Profile != null ? class$COM$ibm$opicmpdh$middleware$Profile : (class$COM$ibm$opicmpdh$middleware$Profile = class$("COM.ibm.opicmpdh.middleware.Profile"))), (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))), (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))), int.class, (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")))});
            $method_getSoftwareImage_85 = intf.getMethod("getSoftwareImage", new java.lang.Class[] {(class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))), (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))), int.class, (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))), (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))), (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")))});
            // The two getSoftwareImageVersion lookups both start with Profile and differ by one
            // trailing String.
            $method_getSoftwareImageVersion_86 = intf.getMethod("getSoftwareImageVersion", new java.lang.Class[] {(class$COM$ibm$opicmpdh$middleware$Profile != null ? class$COM$ibm$opicmpdh$middleware$Profile : (class$COM$ibm$opicmpdh$middleware$Profile = class$("COM.ibm.opicmpdh.middleware.Profile"))), (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))), (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))), int.class, (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")))});
            $method_getSoftwareImageVersion_87 = intf.getMethod("getSoftwareImageVersion", new java.lang.Class[] {(class$COM$ibm$opicmpdh$middleware$Profile != null ? class$COM$ibm$opicmpdh$middleware$Profile : (class$COM$ibm$opicmpdh$middleware$Profile = class$("COM.ibm.opicmpdh.middleware.Profile"))), (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))), (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))), int.class, (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))), (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")))});
            // getTargetVersions takes a String array in the middle, resolved through the
            // [Ljava.lang.String; descriptor.
            $method_getTargetVersions_88 = intf.getMethod("getTargetVersions", new java.lang.Class[] {(class$COM$ibm$opicmpdh$middleware$Profile != null ? class$COM$ibm$opicmpdh$middleware$Profile : (class$COM$ibm$opicmpdh$middleware$Profile = class$("COM.ibm.opicmpdh.middleware.Profile"))), (array$Ljava$lang$String != null ? array$Ljava$lang$String : (array$Ljava$lang$String = class$("[Ljava.lang.String;"))), (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")))});
            $method_getVELockERList_89 = intf.getMethod("getVELockERList", new java.lang.Class[] {(class$COM$ibm$opicmpdh$middleware$Profile != null ? class$COM$ibm$opicmpdh$middleware$Profile : (class$COM$ibm$opicmpdh$middleware$Profile = class$("COM.ibm.opicmpdh.middleware.Profile"))), (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")))});
            $method_getVELockOwners_90 = intf.getMethod("getVELockOwners", new java.lang.Class[] {(class$COM$ibm$opicmpdh$middleware$Profile != null ? class$COM$ibm$opicmpdh$middleware$Profile : (class$COM$ibm$opicmpdh$middleware$Profile = class$("COM.ibm.opicmpdh.middleware.Profile"))), (class$COM$ibm$eannounce$objects$EntityItem != null ? class$COM$ibm$eannounce$objects$EntityItem : (class$COM$ibm$eannounce$objects$EntityItem = class$("COM.ibm.eannounce.objects.EntityItem")))});
            // getVersion, hasODS, hasPDH, ping and three remoteGBL operations are looked up with
            // an empty parameter array and invoked with a null argument array.
            $method_getVersion_91 = intf.getMethod("getVersion", new java.lang.Class[0]);
            $method_getWatchdogActionItem_92 = intf.getMethod("getWatchdogActionItem", new java.lang.Class[] {(class$COM$ibm$eannounce$objects$EANMetaFoundation != null ? class$COM$ibm$eannounce$objects$EANMetaFoundation : (class$COM$ibm$eannounce$objects$EANMetaFoundation = class$("COM.ibm.eannounce.objects.EANMetaFoundation"))), (class$COM$ibm$opicmpdh$middleware$Profile != null ? class$COM$ibm$opicmpdh$middleware$Profile : (class$COM$ibm$opicmpdh$middleware$Profile = class$("COM.ibm.opicmpdh.middleware.Profile"))), (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")))});
            $method_getWhereUsedActionItem_93 = intf.getMethod("getWhereUsedActionItem", new java.lang.Class[] {(class$COM$ibm$eannounce$objects$EANMetaFoundation != null ? class$COM$ibm$eannounce$objects$EANMetaFoundation : (class$COM$ibm$eannounce$objects$EANMetaFoundation = class$("COM.ibm.eannounce.objects.EANMetaFoundation"))), (class$COM$ibm$opicmpdh$middleware$Profile != null ? class$COM$ibm$opicmpdh$middleware$Profile : (class$COM$ibm$opicmpdh$middleware$Profile = class$("COM.ibm.opicmpdh.middleware.Profile"))), (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")))});
            $method_getWorkflowActionItem_94 = intf.getMethod("getWorkflowActionItem", new java.lang.Class[] {(class$COM$ibm$eannounce$objects$EANMetaFoundation != null ? class$COM$ibm$eannounce$objects$EANMetaFoundation : (class$COM$ibm$eannounce$objects$EANMetaFoundation = class$("COM.ibm.eannounce.objects.EANMetaFoundation"))), (class$COM$ibm$opicmpdh$middleware$Profile != null ? class$COM$ibm$opicmpdh$middleware$Profile : (class$COM$ibm$opicmpdh$middleware$Profile = class$("COM.ibm.opicmpdh.middleware.Profile"))), (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")))});
            $method_hasChanges_95 = intf.getMethod("hasChanges", new java.lang.Class[] {(class$COM$ibm$opicmpdh$middleware$Profile != null ? class$COM$ibm$opicmpdh$middleware$Profile : (class$COM$ibm$opicmpdh$middleware$Profile = class$("COM.ibm.opicmpdh.middleware.Profile"))), (array$LCOM$ibm$eannounce$objects$EntityItem != null ? array$LCOM$ibm$eannounce$objects$EntityItem : (array$LCOM$ibm$eannounce$objects$EntityItem = class$("[LCOM.ibm.eannounce.objects.EntityItem;"))), (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))), (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")))});
            $method_hasODS_96 = intf.getMethod("hasODS", new java.lang.Class[0]);
            $method_hasPDH_97 = intf.getMethod("hasPDH", new java.lang.Class[0]);
            // link takes a raw Vector, two ints and a boolean; getMethod matches Vector exactly,
            // so a parameter declared as List or Collection would not be found with this array.
            $method_link_98 = intf.getMethod("link", new java.lang.Class[] {(class$COM$ibm$opicmpdh$middleware$Profile != null ? class$COM$ibm$opicmpdh$middleware$Profile : (class$COM$ibm$opicmpdh$middleware$Profile = class$("COM.ibm.opicmpdh.middleware.Profile"))), (class$java$util$Vector != null ? class$java$util$Vector : (class$java$util$Vector = class$("java.util.Vector"))), (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))), int.class, int.class, boolean.class});
            $method_log_99 = intf.getMethod("log", new java.lang.Class[] {(class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")))});
            $method_login_100 = intf.getMethod("login", new java.lang.Class[] {(class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))), (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))), (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))), (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")))});
            $method_ping_101 = intf.getMethod("ping", new java.lang.Class[0]);
            // pullPDHPackageForTranslation and setTranslationPackageStatus both take a PackageID
            // after the Profile.
            $method_pullPDHPackageForTranslation_102 = intf.getMethod("pullPDHPackageForTranslation", new java.lang.Class[] {(class$COM$ibm$opicmpdh$middleware$Profile != null ? class$COM$ibm$opicmpdh$middleware$Profile : (class$COM$ibm$opicmpdh$middleware$Profile = class$("COM.ibm.opicmpdh.middleware.Profile"))), (class$COM$ibm$opicmpdh$translation$PackageID != null ? class$COM$ibm$opicmpdh$translation$PackageID : (class$COM$ibm$opicmpdh$translation$PackageID = class$("COM.ibm.opicmpdh.translation.PackageID")))});
            // putBlob has two overloads, the second adding an int; putSoftwareImage below takes a
            // Blob as its third parameter.
            $method_putBlob_103 = intf.getMethod("putBlob", new java.lang.Class[] {(class$COM$ibm$opicmpdh$middleware$Profile != null ? class$COM$ibm$opicmpdh$middleware$Profile : (class$COM$ibm$opicmpdh$middleware$Profile = class$("COM.ibm.opicmpdh.middleware.Profile"))), (class$COM$ibm$opicmpdh$objects$Blob != null ? class$COM$ibm$opicmpdh$objects$Blob : (class$COM$ibm$opicmpdh$objects$Blob = class$("COM.ibm.opicmpdh.objects.Blob")))});
            $method_putBlob_104 = intf.getMethod("putBlob", new java.lang.Class[] {(class$COM$ibm$opicmpdh$middleware$Profile != null ? class$COM$ibm$opicmpdh$middleware$Profile : (class$COM$ibm$opicmpdh$middleware$Profile = class$("COM.ibm.opicmpdh.middleware.Profile"))), (class$COM$ibm$opicmpdh$objects$Blob != null ? class$COM$ibm$opicmpdh$objects$Blob : (class$COM$ibm$opicmpdh$objects$Blob = class$("COM.ibm.opicmpdh.objects.Blob"))), int.class});
            $method_putBookmarkedActionItem_105 = intf.getMethod("putBookmarkedActionItem", new java.lang.Class[] {(class$COM$ibm$opicmpdh$middleware$Profile != null ? class$COM$ibm$opicmpdh$middleware$Profile : (class$COM$ibm$opicmpdh$middleware$Profile = class$("COM.ibm.opicmpdh.middleware.Profile"))), (class$COM$ibm$eannounce$objects$EANActionItem != null ? class$COM$ibm$eannounce$objects$EANActionItem : (class$COM$ibm$eannounce$objects$EANActionItem = class$("COM.ibm.eannounce.objects.EANActionItem"))), (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))), int.class});
            $method_putETSTranslatedPackage_106 = intf.getMethod("putETSTranslatedPackage", new java.lang.Class[] {(class$COM$ibm$opicmpdh$middleware$Profile != null ? class$COM$ibm$opicmpdh$middleware$Profile : (class$COM$ibm$opicmpdh$middleware$Profile = class$("COM.ibm.opicmpdh.middleware.Profile"))), (class$COM$ibm$opicmpdh$translation$TranslationPackage != null ? class$COM$ibm$opicmpdh$translation$TranslationPackage : (class$COM$ibm$opicmpdh$translation$TranslationPackage = class$("COM.ibm.opicmpdh.translation.TranslationPackage")))});
            $method_putSoftwareImage_107 = intf.getMethod("putSoftwareImage", new java.lang.Class[] {(class$COM$ibm$opicmpdh$middleware$Profile != null ? class$COM$ibm$opicmpdh$middleware$Profile : (class$COM$ibm$opicmpdh$middleware$Profile = class$("COM.ibm.opicmpdh.middleware.Profile"))), (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))), (class$COM$ibm$opicmpdh$objects$Blob != null ? class$COM$ibm$opicmpdh$objects$Blob : (class$COM$ibm$opicmpdh$objects$Blob = class$("COM.ibm.opicmpdh.objects.Blob")))});
            // queuedABR and viewMissingData each have a PDGActionItem overload and an
            // SPDGActionItem overload with otherwise identical parameters.
            $method_queuedABR_108 = intf.getMethod("queuedABR", new java.lang.Class[] {(class$COM$ibm$opicmpdh$middleware$Profile != null ? class$COM$ibm$opicmpdh$middleware$Profile : (class$COM$ibm$opicmpdh$middleware$Profile = class$("COM.ibm.opicmpdh.middleware.Profile"))), (class$COM$ibm$eannounce$objects$PDGActionItem != null ? class$COM$ibm$eannounce$objects$PDGActionItem : (class$COM$ibm$eannounce$objects$PDGActionItem = class$("COM.ibm.eannounce.objects.PDGActionItem")))});
            $method_queuedABR_109 = intf.getMethod("queuedABR", new java.lang.Class[] {(class$COM$ibm$opicmpdh$middleware$Profile != null ? class$COM$ibm$opicmpdh$middleware$Profile : (class$COM$ibm$opicmpdh$middleware$Profile = class$("COM.ibm.opicmpdh.middleware.Profile"))), (class$COM$ibm$eannounce$objects$SPDGActionItem != null ? class$COM$ibm$eannounce$objects$SPDGActionItem : (class$COM$ibm$eannounce$objects$SPDGActionItem = class$("COM.ibm.eannounce.objects.SPDGActionItem")))});
            $method_refreshDGQueue_110 = intf.getMethod("refreshDGQueue", new java.lang.Class[] {(class$COM$ibm$opicmpdh$middleware$Profile != null ? class$COM$ibm$opicmpdh$middleware$Profile : (class$COM$ibm$opicmpdh$middleware$Profile = class$("COM.ibm.opicmpdh.middleware.Profile")))});
            $method_refreshEntityItem_111 = intf.getMethod("refreshEntityItem", new java.lang.Class[] {(class$COM$ibm$opicmpdh$middleware$Profile != null ? class$COM$ibm$opicmpdh$middleware$Profile : (class$COM$ibm$opicmpdh$middleware$Profile = class$("COM.ibm.opicmpdh.middleware.Profile"))), (class$COM$ibm$eannounce$objects$EntityGroup != null ? class$COM$ibm$eannounce$objects$EntityGroup : (class$COM$ibm$eannounce$objects$EntityGroup = class$("COM.ibm.eannounce.objects.EntityGroup"))), (class$COM$ibm$eannounce$objects$EntityItem != null ? class$COM$ibm$eannounce$objects$EntityItem : (class$COM$ibm$eannounce$objects$EntityItem = class$("COM.ibm.eannounce.objects.EntityItem")))});
            // The remoteGBL lookups take only Strings and ints in varying orders, e.g.
            // remoteGBL2031 has String, String, int, int, String, int, String, int, int; the list
            // here must match the interface parameter for parameter.
            $method_remoteGBL0003_112 = intf.getMethod("remoteGBL0003", new java.lang.Class[] {(class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))), (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))), int.class, (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))), int.class});
            $method_remoteGBL0006_113 = intf.getMethod("remoteGBL0006", new java.lang.Class[] {(class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))), (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")))});
            $method_remoteGBL2028_114 = intf.getMethod("remoteGBL2028", new java.lang.Class[0]);
            $method_remoteGBL2031_115 = intf.getMethod("remoteGBL2031", new java.lang.Class[] {(class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))), (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))), int.class, int.class, (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))), int.class, (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))), int.class, int.class});
            $method_remoteGBL2055_116 = intf.getMethod("remoteGBL2055", new java.lang.Class[] {(class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))), (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))), (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))), int.class, (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))), (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")))});
            $method_remoteGBL7003_117 = intf.getMethod("remoteGBL7003", new java.lang.Class[] {(class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))), (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))), int.class, (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))), (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")))});
            $method_remoteGBL7008_118 = intf.getMethod("remoteGBL7008", new java.lang.Class[] {(class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))), (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))), (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))), (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")))});
            $method_remoteGBL7030_119 = intf.getMethod("remoteGBL7030", new java.lang.Class[] {(class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))), (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))), (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))), (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")))});
            $method_remoteGBL7065_120 = intf.getMethod("remoteGBL7065", new java.lang.Class[] {(class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))), int.class, (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))), (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")))});
            $method_remoteGBL7549_121 = intf.getMethod("remoteGBL7549", new java.lang.Class[] {(class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))), int.class, (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")))});
            $method_remoteGBL7567_122 = intf.getMethod("remoteGBL7567", new java.lang.Class[] {(class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))), (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))), int.class});
            $method_remoteGBL8004_123 = intf.getMethod("remoteGBL8004", new java.lang.Class[] {(class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))), (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))), (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")))});
            $method_remoteGBL9999_124 = intf.getMethod("remoteGBL9999", new java.lang.Class[0]);
            $method_remoteGBL99992_125 = intf.getMethod("remoteGBL99992", new java.lang.Class[0]);
            $method_resetWGDefault_126 = intf.getMethod("resetWGDefault", new java.lang.Class[] {(class$COM$ibm$opicmpdh$middleware$Profile != null ? class$COM$ibm$opicmpdh$middleware$Profile : (class$COM$ibm$opicmpdh$middleware$Profile = class$("COM.ibm.opicmpdh.middleware.Profile"))), (class$java$util$Vector != null ? class$java$util$Vector : (class$java$util$Vector = class$("java.util.Vector")))});
            $method_saveRuntime_127 = intf.getMethod("saveRuntime", new java.lang.Class[] {(class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))), (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))), (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")))});
            // byte[][].class is a class literal resolved by the compiler, so it needs neither
            // class$ nor a cache field, unlike the object arrays above.
            $method_secureLogin_128 = intf.getMethod("secureLogin", new java.lang.Class[] {byte[][].class, (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")))});
            $method_secureLogin_129 = intf.getMethod("secureLogin", new java.lang.Class[] {byte[][].class, (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))), (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")))});
            $method_sendEmail_130 = intf.getMethod("sendEmail", new java.lang.Class[] {(class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))), (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))), (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")))});
            $method_setTranslationPackageStatus_131 = intf.getMethod("setTranslationPackageStatus", new java.lang.Class[] {(class$COM$ibm$opicmpdh$middleware$Profile != null ? class$COM$ibm$opicmpdh$middleware$Profile : (class$COM$ibm$opicmpdh$middleware$Profile = class$("COM.ibm.opicmpdh.middleware.Profile"))), (class$COM$ibm$opicmpdh$translation$PackageID != null ? class$COM$ibm$opicmpdh$translation$PackageID : (class$COM$ibm$opicmpdh$translation$PackageID = class$("COM.ibm.opicmpdh.translation.PackageID"))), (class$COM$ibm$opicmpdh$translation$PackageStatus != null ? class$COM$ibm$opicmpdh$translation$PackageStatus : (class$COM$ibm$opicmpdh$translation$PackageStatus = class$("COM.ibm.opicmpdh.translation.PackageStatus")))});
            // testThruPut is the only lookup here whose first parameter is an int.
            $method_testThruPut_132 = intf.getMethod("testThruPut", new java.lang.Class[] {int.class, (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")))});
            $method_transferQueues_133 = intf.getMethod("transferQueues", new java.lang.Class[] {(class$COM$ibm$opicmpdh$middleware$Profile != null ? class$COM$ibm$opicmpdh$middleware$Profile : (class$COM$ibm$opicmpdh$middleware$Profile = class$("COM.ibm.opicmpdh.middleware.Profile"))), int.class, (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))), int.class, int.class});
            $method_unexpireFlagCodes_134 = intf.getMethod("unexpireFlagCodes", new java.lang.Class[] {(class$COM$ibm$opicmpdh$middleware$Profile != null ? class$COM$ibm$opicmpdh$middleware$Profile : (class$COM$ibm$opicmpdh$middleware$Profile = class$("COM.ibm.opicmpdh.middleware.Profile"))), (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))), (array$LCOM$ibm$eannounce$objects$MetaFlagMaintItem != null ? array$LCOM$ibm$eannounce$objects$MetaFlagMaintItem : (array$LCOM$ibm$eannounce$objects$MetaFlagMaintItem = class$("[LCOM.ibm.eannounce.objects.MetaFlagMaintItem;")))});
            // The three update lookups differ only in how many booleans follow the Vector, zero,
            // one or two.
            $method_update_135 = intf.getMethod("update", new java.lang.Class[] {(class$COM$ibm$opicmpdh$middleware$Profile != null ? class$COM$ibm$opicmpdh$middleware$Profile : (class$COM$ibm$opicmpdh$middleware$Profile = class$("COM.ibm.opicmpdh.middleware.Profile"))), (class$java$util$Vector != null ? class$java$util$Vector : (class$java$util$Vector = class$("java.util.Vector")))});
            $method_update_136 = intf.getMethod("update", new java.lang.Class[] {(class$COM$ibm$opicmpdh$middleware$Profile != null ? class$COM$ibm$opicmpdh$middleware$Profile : (class$COM$ibm$opicmpdh$middleware$Profile = class$("COM.ibm.opicmpdh.middleware.Profile"))), (class$java$util$Vector != null ? class$java$util$Vector : (class$java$util$Vector = class$("java.util.Vector"))), boolean.class});
            $method_update_137 = intf.getMethod("update", new java.lang.Class[] {(class$COM$ibm$opicmpdh$middleware$Profile != null ? class$COM$ibm$opicmpdh$middleware$Profile : (class$COM$ibm$opicmpdh$middleware$Profile = class$("COM.ibm.opicmpdh.middleware.Profile"))), (class$java$util$Vector != null ? class$java$util$Vector : (class$java$util$Vector = class$("java.util.Vector"))), boolean.class, boolean.class});
            // updatePdhMetaRow takes a MetaRow alone, with no Profile.
            $method_updatePdhMetaRow_138 = intf.getMethod("updatePdhMetaRow", new java.lang.Class[] {(class$COM$ibm$eannounce$objects$MetaRow != null ? class$COM$ibm$eannounce$objects$MetaRow : (class$COM$ibm$eannounce$objects$MetaRow = class$("COM.ibm.eannounce.objects.MetaRow")))});
            $method_updateWGDefault_139 = intf.getMethod("updateWGDefault", new java.lang.Class[] {(class$COM$ibm$opicmpdh$middleware$Profile != null ? class$COM$ibm$opicmpdh$middleware$Profile : (class$COM$ibm$opicmpdh$middleware$Profile = class$("COM.ibm.opicmpdh.middleware.Profile"))), (class$java$util$Vector != null ? class$java$util$Vector : (class$java$util$Vector = class$("java.util.Vector")))});
            $method_viewMissingData_140 = intf.getMethod("viewMissingData", new java.lang.Class[] {(class$COM$ibm$opicmpdh$middleware$Profile != null ? class$COM$ibm$opicmpdh$middleware$Profile : (class$COM$ibm$opicmpdh$middleware$Profile = class$("COM.ibm.opicmpdh.middleware.Profile"))), (class$COM$ibm$eannounce$objects$PDGActionItem != null ? class$COM$ibm$eannounce$objects$PDGActionItem : (class$COM$ibm$eannounce$objects$PDGActionItem = class$("COM.ibm.eannounce.objects.PDGActionItem")))});
            $method_viewMissingData_141 = intf.getMethod("viewMissingData", new java.lang.Class[] {(class$COM$ibm$opicmpdh$middleware$Profile != null ? class$COM$ibm$opicmpdh$middleware$Profile : (class$COM$ibm$opicmpdh$middleware$Profile = class$("COM.ibm.opicmpdh.middleware.Profile"))), (class$COM$ibm$eannounce$objects$SPDGActionItem != null ? class$COM$ibm$eannounce$objects$SPDGActionItem : (class$COM$ibm$eannounce$objects$SPDGActionItem = class$("COM.ibm.eannounce.objects.SPDGActionItem")))});
        } catch (java.lang.NoSuchMethodException e) {
            // NoSuchMethodException is checked and cannot leave a static initializer, so it is
            // replaced by NoSuchMethodError, an Error that propagates unwrapped; the class then
            // stays uninitialized and any later use raises NoClassDefFoundError.
            throw new java.lang.NoSuchMethodError("stub class initialization failed");
        }
    }

    /**
     * Void operation: the reply of ref.invoke is ignored, and only the EntityItem is sent, with no
     * Profile. Normal return means the server method returned; any failure arrives as one of the
     * rethrown types or as UnexpectedException, with the same clause order as the methods above.
     */
    public void cleanUpPartNo(EntityItem item) throws MiddlewareException, MiddlewareShutdownInProgressException, RemoteException {
        try {
            ref.invoke(this, $method_cleanUpPartNo_3, new Object[]{item}, -8179720131306070503L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (MiddlewareException e) {
            throw e;
        } catch (MiddlewareShutdownInProgressException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Sends profile and attribute code and discards the reply. A null attributeCode is serialized
     * as null rather than rejected here; none of the methods in this stub checks its arguments
     * before sending them.
     */
    public void clearCacheForAttribute(Profile profile, String attributeCode) throws MiddlewareException, MiddlewareShutdownInProgressException, RemoteException {
        try {
            ref.invoke(this, $method_clearCacheForAttribute_4, new Object[]{profile, attributeCode}, -5942789722093173695L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (MiddlewareException e) {
            throw e;
        } catch (MiddlewareShutdownInProgressException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Six arguments go over in declaration order, with the two ints boxed by new Integer so they
     * fit the Object array; for example entityId 42 and lockEntityId 7 travel as Integer 42 and
     * Integer 7, and the server side unboxes them back into the int parameters.
     */
    public void clearLock(Profile profile, String entityType, int entityId, String lockEntityType, int lockEntityId, String lockOwner) throws MiddlewareException, MiddlewareShutdownInProgressException, RemoteException {
        try {
            // The array order must follow the clearLock lookup, Profile, String, int, String, int,
            // String; swapping two Strings would still marshal but would hand the server the wrong
            // values.
            ref.invoke(this, $method_clearLock_5, new Object[]{profile, entityType, new Integer(entityId), lockEntityType, new Integer(lockEntityId), lockOwner}, 5075909820727214139L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (MiddlewareException e) {
            throw e;
        } catch (MiddlewareShutdownInProgressException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Like clearLock but takes an EntityItem array in place of one entity type and id, and ends
     * with an int lockType; both ints are boxed, e.g. lockType 2 becomes Integer 2. The array is
     * serialized as one object, so an empty array reaches the server empty and null arrives as
     * null.
     */
    public void clearLocks(Profile profile, EntityItem[] items, String lockEntityType, int lockEntityId, String lockOwner, int lockType) throws MiddlewareException, MiddlewareShutdownInProgressException, RemoteException {
        try {
            ref.invoke(this, $method_clearLocks_6, new Object[]{profile, items, lockEntityType, new Integer(lockEntityId), lockOwner, new Integer(lockType)}, 7585797469988519173L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (MiddlewareException e) {
            throw e;
        } catch (MiddlewareShutdownInProgressException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * collectInfo overload selected by an int step; step is boxed, e.g. step 3 as Integer 3, and
     * the reply is cast to PDGCollectInfoList. SBRException has its own rethrow clause, so it
     * reaches the caller with its own type instead of being wrapped.
     */
    public PDGCollectInfoList collectInfo(Profile profile, int step, PDGActionItem item) throws SBRException, MiddlewareException, MiddlewareShutdownInProgressException, RemoteException {
        try {
            Object result = ref.invoke(this, $method_collectInfo_7, new Object[]{profile, new Integer(step), item}, -4968601949374112505L);
            return (PDGCollectInfoList)result;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (SBRException e) {
            throw e;
        } catch (MiddlewareException e) {
            throw e;
        } catch (MiddlewareShutdownInProgressException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * collectInfo overload that takes an EANMetaAttribute in place of the int step; the other two
     * arguments and the return type are the same as the step overload, but the handle and hash
     * differ, so the server runs the attribute-based method.
     */
    public PDGCollectInfoList collectInfo(Profile profile, EANMetaAttribute attribute, PDGActionItem item) throws SBRException, MiddlewareException, MiddlewareShutdownInProgressException, RemoteException {
        try {
            Object result = ref.invoke(this, $method_collectInfo_8, new Object[]{profile, attribute, item}, 4898935527413645446L);
            return (PDGCollectInfoList)result;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (SBRException e) {
            throw e;
        } catch (MiddlewareException e) {
            throw e;
        } catch (MiddlewareShutdownInProgressException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Declares only RemoteException, so no middleware catch clauses exist here: any checked
     * exception from the server, whatever its type, reaches the caller wrapped in
     * UnexpectedException, whose getCause returns the original. The reply is cast to a String
     * array.
     */
    public String[] command(String commandText) throws RemoteException {
        try {
            Object result = ref.invoke(this, $method_command_9, new Object[]{commandText}, 7235674526837613206L);
            return (String[])result;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Sends the profile, a WhereUsedActionItem and an entity type string and casts the reply to
     * EntityList; the item is marshalled by copy unless it is itself a remote object, so server
     * changes to it are visible only through the returned list.
     */
    public EntityList createEntity(Profile profile, WhereUsedActionItem item, String entityType) throws MiddlewareException, MiddlewareShutdownInProgressException, RemoteException {
        try {
            Object result = ref.invoke(this, $method_createEntity_10, new Object[]{profile, item, entityType}, 9064116583751267041L);
            return (EntityList)result;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (MiddlewareException e) {
            throw e;
        } catch (MiddlewareShutdownInProgressException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Boxes both ints before sending; for example (p, "T", 7, "A", 1) is sent as {p, "T", Integer
     * 7, "A", Integer 1}. The reply is cast to ReturnDataResultSetGroup, the same type putBlob and
     * the remoteGBL operations return.
     */
    public ReturnDataResultSetGroup deactivateBlob(Profile profile, String entityType, int entityId, String attributeCode, int nlsId) throws MiddlewareException, MiddlewareShutdownInProgressException, RemoteException {
        try {
            Object result = ref.invoke(this, $method_deactivateBlob_11, new Object[]{profile, entityType, new Integer(entityId), attributeCode, new Integer(nlsId)}, 1326653018034958555L);
            return (ReturnDataResultSetGroup)result;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (MiddlewareException e) {
            throw e;
        } catch (MiddlewareShutdownInProgressException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Sends a group and an array of InactiveItem and returns an InactiveGroup.
     * MiddlewareRequestException is declared but has no catch of its own; it passes through
     * unwrapped only if it falls under one of the listed catch types, otherwise the last clause
     * wraps it in UnexpectedException. The same holds wherever a declared exception lacks its own
     * clause below.
     */
    public InactiveGroup deactivatedUndo(Profile profile, InactiveGroup group, InactiveItem[] items) throws MiddlewareException, MiddlewareRequestException, MiddlewareShutdownInProgressException, RemoteException {
        try {
            Object result = ref.invoke(this, $method_deactivatedUndo_12, new Object[]{profile, group, items}, -8119685756908043565L);
            return (InactiveGroup)result;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (MiddlewareException e) {
            throw e;
        } catch (MiddlewareShutdownInProgressException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Takes no Profile: it sends enterprise, the boxed userId, userName and bookmarkKey, so userId
     * 5 travels as Integer 5. The operation is void, and MiddlewareRequestException has no clause
     * of its own, as in deactivatedUndo.
     */
    public void deleteBookmark(String enterprise, int userId, String userName, String bookmarkKey) throws MiddlewareException, MiddlewareRequestException, MiddlewareShutdownInProgressException, RemoteException {
        try {
            ref.invoke(this, $method_deleteBookmark_13, new Object[]{enterprise, new Integer(userId), userName, bookmarkKey}, 4387436463438010215L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (MiddlewareException e) {
            throw e;
        } catch (MiddlewareShutdownInProgressException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * The caller's args array is placed as a single element of the outer argument array, not
     * spread into it, so the server receives it intact as its Object[] parameter; each element
     * must be serializable for marshalling to succeed. The reply is returned uncast as Object, so
     * the caller must know or test its runtime type.
     */
    public Object execAdditional(Profile profile, EANActionItem action, EntityItem[] items, Object[] args) throws MiddlewareException, MiddlewareShutdownInProgressException, RemoteException {
        try {
            Object result = ref.invoke(this, $method_execAdditional_14, new Object[]{profile, action, items, args}, -4294333812552140793L);
            return result;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (MiddlewareException e) {
            throw e;
        } catch (MiddlewareShutdownInProgressException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * The only executeAction overload without a Profile; it sends the WatchdogActionItem alone and
     * casts the reply back to WatchdogActionItem. Because the item is marshalled, the returned
     * object, not the argument, carries any state the server set, so callers should use the return
     * value.
     */
    public WatchdogActionItem executeAction(WatchdogActionItem item) throws WorkflowException, MiddlewareException, MiddlewareShutdownInProgressException, RemoteException {
        try {
            Object result = ref.invoke(this, $method_executeAction_15, new Object[]{item}, -9048838081829549151L);
            return (WatchdogActionItem)result;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (WorkflowException e) {
            throw e;
        } catch (MiddlewareException e) {
            throw e;
        } catch (MiddlewareShutdownInProgressException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Void overload for a DeleteActionItem; EANBusinessRuleException and LockException get their
     * own rethrow clauses ahead of the middleware ones, so all four declared checked types reach
     * the caller unchanged.
     */
    public void executeAction(Profile profile, DeleteActionItem item) throws EANBusinessRuleException, LockException, MiddlewareException, MiddlewareShutdownInProgressException, RemoteException {
        try {
            ref.invoke(this, $method_executeAction_16, new Object[]{profile, item}, -6407359183071495327L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (EANBusinessRuleException e) {
            throw e;
        } catch (LockException e) {
            throw e;
        } catch (MiddlewareException e) {
            throw e;
        } catch (MiddlewareShutdownInProgressException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Unlike its sibling overloads this one returns the reply as plain Object without a cast. It
     * rethrows EANBusinessRuleException, WorkflowException and LockException individually before
     * the middleware types; any other checked exception is wrapped.
     */
    public Object executeAction(Profile profile, LinkActionItem item) throws EANBusinessRuleException, WorkflowException, LockException, MiddlewareException, MiddlewareShutdownInProgressException, RemoteException {
        try {
            Object result = ref.invoke(this, $method_executeAction_17, new Object[]{profile, item}, 6243379497755757708L);
            return result;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (EANBusinessRuleException e) {
            throw e;
        } catch (WorkflowException e) {
            throw e;
        } catch (LockException e) {
            throw e;
        } catch (MiddlewareException e) {
            throw e;
        } catch (MiddlewareShutdownInProgressException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Void overload for a LockActionItem that declares only the middleware and remote exceptions,
     * so it has the shortest catch list among the executeAction overloads with a Profile.
     */
    public void executeAction(Profile profile, LockActionItem item) throws MiddlewareException, MiddlewareShutdownInProgressException, RemoteException {
        try {
            ref.invoke(this, $method_executeAction_18, new Object[]{profile, item}, -4967079671151634093L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (MiddlewareException e) {
            throw e;
        } catch (MiddlewareShutdownInProgressException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Overload for a MatrixActionItem; the reply is cast to MatrixList, the one executeAction
     * result of that type.
     */
    public MatrixList executeAction(Profile profile, MatrixActionItem item) throws MiddlewareException, MiddlewareShutdownInProgressException, RemoteException {
        try {
            Object result = ref.invoke(this, $method_executeAction_19, new Object[]{profile, item}, -9157914140314592961L);
            return (MatrixList)result;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (MiddlewareException e) {
            throw e;
        } catch (MiddlewareShutdownInProgressException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Overload for a NavActionItem whose reply is an EntityList; the Search overload below returns
     * the same type, and which one runs is fixed at compile time by the static type of the item
     * argument.
     */
    public EntityList executeAction(Profile profile, NavActionItem item) throws MiddlewareException, MiddlewareShutdownInProgressException, RemoteException {
        try {
            Object result = ref.invoke(this, $method_executeAction_20, new Object[]{profile, item}, -6494491936630301998L);
            return (EntityList)result;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (MiddlewareException e) {
            throw e;
        } catch (MiddlewareShutdownInProgressException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Void overload for a PDGTemplateActionItem; SBRException is rethrown through its own clause
     * ahead of the middleware types.
     */
    public void executeAction(Profile profile, PDGTemplateActionItem item) throws SBRException, MiddlewareException, MiddlewareShutdownInProgressException, RemoteException {
        try {
            ref.invoke(this, $method_executeAction_21, new Object[]{profile, item}, 1878135410277476454L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (SBRException e) {
            throw e;
        } catch (MiddlewareException e) {
            throw e;
        } catch (MiddlewareShutdownInProgressException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Overload for a QueryActionItem; the reply is cast to QueryList.
     */
    public QueryList executeAction(Profile profile, QueryActionItem item) throws MiddlewareException, MiddlewareShutdownInProgressException, RemoteException {
        try {
            Object result = ref.invoke(this, $method_executeAction_22, new Object[]{profile, item}, -2815479456138562894L);
            return (QueryList)result;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (MiddlewareException e) {
            throw e;
        } catch (MiddlewareShutdownInProgressException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Overload for a SearchActionItem returning an EntityList; getEntityList(Profile,
     * SearchActionItem) takes the same arguments but is a separate operation with its own handle
     * and hash.
     */
    public EntityList executeAction(Profile profile, SearchActionItem item) throws MiddlewareException, MiddlewareShutdownInProgressException, RemoteException {
        try {
            Object result = ref.invoke(this, $method_executeAction_23, new Object[]{profile, item}, 6940786301685894748L);
            return (EntityList)result;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (MiddlewareException e) {
            throw e;
        } catch (MiddlewareShutdownInProgressException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * The flag is boxed as Boolean.TRUE or Boolean.FALSE, the shared constants, rather than a new
     * Boolean; the server receives the equivalent primitive. The reply is cast to WhereUsedList.
     */
    public WhereUsedList executeAction(Profile profile, WhereUsedActionItem item, boolean flag) throws MiddlewareException, MiddlewareShutdownInProgressException, RemoteException {
        try {
            Object result = ref.invoke(this, $method_executeAction_24, new Object[]{profile, item, flag ? Boolean.TRUE : Boolean.FALSE}, 8706504275611924334L);
            return (WhereUsedList)result;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (MiddlewareException e) {
            throw e;
        } catch (MiddlewareShutdownInProgressException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Void overload for a WorkflowActionItem; WorkflowException is rethrown with its own type, and
     * nothing is returned, so the caller learns of success only by the call returning.
     */
    public void executeAction(Profile profile, WorkflowActionItem item) throws WorkflowException, MiddlewareException, MiddlewareShutdownInProgressException, RemoteException {
        try {
            ref.invoke(this, $method_executeAction_25, new Object[]{profile, item}, -7315982810491887522L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (WorkflowException e) {
            throw e;
        } catch (MiddlewareException e) {
            throw e;
        } catch (MiddlewareShutdownInProgressException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Takes the same arguments as executeAction(Profile, LinkActionItem) but is a different
     * operation with its own handle and hash, and its reply is cast to a raw Vector whose element
     * types this stub does not fix.
     */
    public Vector executeLink(Profile profile, LinkActionItem item) throws EANBusinessRuleException, WorkflowException, LockException, MiddlewareException, MiddlewareShutdownInProgressException, RemoteException {
        try {
            Object result = ref.invoke(this, $method_executeLink_26, new Object[]{profile, item}, 8520948696327295274L);
            return (Vector)result;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (EANBusinessRuleException e) {
            throw e;
        } catch (WorkflowException e) {
            throw e;
        } catch (LockException e) {
            throw e;
        } catch (MiddlewareException e) {
            throw e;
        } catch (MiddlewareShutdownInProgressException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }


  // ---- RemoteDatabase_Stub.3 ----
/*
 * Client-side RMI stub for RemoteDatabaseInterface.  Each call is forwarded
 * through the remote reference to the RemoteDatabase server.
 */
    
    /**
     * @see COM.ibm.opicmpdh.middleware.RemoteDatabaseInterface#expireFlagCodes(COM.ibm.opicmpdh.middleware.Profile, java.lang.String, COM.ibm.eannounce.objects.MetaFlagMaintItem[])
     */
    public OPICMList expireFlagCodes(Profile enterprise, String metaVEName, MetaFlagMaintItem[] items_i)
            throws MiddlewareException, MiddlewareShutdownInProgressException, RemoteException
    {
        // Same argument shape as addFlagCodes and unexpireFlagCodes, Profile, String and
        // MetaFlagMaintItem array, each with its own handle and hash; the reply is cast to
        // OPICMList, and the catch order matches those two methods.
        try
        {
            Object _result = ref.invoke(this, $method_expireFlagCodes_27,
                    new Object[] { enterprise, metaVEName, items_i }, 3341414497206156674L);
            return ((OPICMList) _result);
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
     * @see COM.ibm.opicmpdh.middleware.RemoteDatabaseInterface#genVEChangeXML(java.lang.String, COM.ibm.opicmpdh.middleware.Profile, java.lang.String, java.lang.String, java.lang.String, java.lang.String, int)
     */
    public StringBuffer genVEChangeXML(String metaVEName, Profile enterprise, String attributeCode, String attributeValue, String subjectPath,
            String fs, int verbosity) throws MiddlewareException, MiddlewareRequestException, MiddlewareShutdownInProgressException, RemoteException
    {
        // The String comes before the Profile here, and verbosity is boxed, e.g. verbosity 3 as
        // Integer 3, giving a seven-element argument array. The reply is cast to StringBuffer,
        // which as a serialized object arrives as a new buffer on this side.
        // MiddlewareRequestException has no clause of its own.
        try
        {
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
        // One of two generatePickList overloads that differ only in the action item type; this one
        // sends a MatrixActionItem through handle 29 and casts the reply to EntityList.
        try
        {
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
        // The WhereUsedActionItem overload, sent through handle 30 with a different hash from the
        // Matrix one; a caller holding the item in a variable of another type must cast it first
        // so the compiler picks this overload.
        try
        {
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
        // Sends only the profile and casts the reply to ABRQueueStatusList.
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
        // Sends only the profile and casts the reply to LockList, the same type getLockList and
        // getLockListForLockEntity return.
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
        // Sends the profile and an EANAttribute and casts the reply to
        // AttributeChangeHistoryGroup; MiddlewareRequestException has no clause of its own.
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
        // Four-argument getBlob; blobTableID is boxed, e.g. 12 as Integer 12, and the reply is
        // cast to Blob. It differs from the five-argument overload below only by the missing
        // trailing int.
        try
        {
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
        // Five-argument getBlob with a trailing index; both ints are boxed, e.g. (p, "T", 12, "B",
        // 0) is sent as {p, "T", Integer 12, "B", Integer 0}.
        try
        {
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
        // No try block here: the method declares Exception, so whatever ref.invoke throws, checked
        // or not, reaches the caller with its own type and is never wrapped in
        // UnexpectedException. A reply that is not a Blob still fails the cast with
        // ClassCastException.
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
        // Sends an InternetAddress and casts the reply to BluePageEntry. BluePageException is
        // declared but has no catch of its own, so it reaches the caller unwrapped only if it
        // falls under a caught type; otherwise it is wrapped.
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
        // Takes two Strings and no Profile and casts the reply to BluePageEntryGroup;
        // BluePageException is handled the same way as in getBluePageEntry.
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
        // Sends only the profile and casts the reply to BookmarkGroup.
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
        // Like getBlobNow, no try block: the method declares Exception, so every failure
        // propagates with its own type. The reply is cast to the base type EANActionItem, and the
        // caller must test or cast it to reach a more specific action item class.
        Object _result = ref.invoke(this, $method_getBookmarkedActionItem_40, new Object[] { enterprise, bookMarkIDStr, bookMarkDescription },
                -2155084298982995437L);
        return ((EANActionItem) _result);
    }
    
    /**
     * @see COM.ibm.opicmpdh.middleware.RemoteDatabaseInterface#getCachedXML(java.lang.String, int)
     */
    public String getCachedXML(String xmlfname, int sbSize) throws MiddlewareException, MiddlewareShutdownInProgressException, RemoteException
    {
        // Sends the file name and a boxed sbSize, e.g. 4096 as Integer 4096, with no Profile; the
        // reply is cast to String.
        try
        {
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
        // Sends only the profile and casts the reply to ProfileSet, the same type login and
        // secureLogin return.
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
        // Meta object first, Profile second, then a String parameter; the same three-argument
        // shape serves each get...ActionItem lookup, each with its own handle and return type,
        // here CreateActionItem.
        try
        {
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
        // Same shape as getCreateActionItem; the reply is cast to DeleteActionItem, the type
        // executeAction(Profile, DeleteActionItem) takes.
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
        // Sends leadProfile, a boxed eType, e.g. 1 as Integer 1, and two Strings; the reply is
        // cast to DescriptionChangeList.
        try
        {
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
        // Sends the SearchActionItem alone, with no Profile, and casts the reply to
        // RowSelectableTable.
        try
        {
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
        // Same shape as getCreateActionItem; the reply is cast to EditActionItem.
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
        // Sends leadProfile and an EntityItem and casts the reply to EntityChangeHistoryGroup;
        // MiddlewareRequestException has no clause of its own.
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
        // Sends the profile and two Strings and casts the reply to EntityGroup, the type
        // refreshEntityItem takes as its second parameter.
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
        // The one-argument getEntityList, handle 50; the four overloads are told apart at compile
        // time by parameter list and on the wire by handle and hash.
        try
        {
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
        // getEntityList with an EANActionItem and an EntityItem array, handle 51; the array is
        // marshalled as one object.
        try
        {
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
        // getEntityList with a NavActionItem, an array and relatorsOnly, handle 52; the boolean
        // becomes Boolean.TRUE or Boolean.FALSE so it fits the argument array.
        try
        {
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
        // getEntityList with a SearchActionItem, handle 53; it sends the same two arguments as
        // executeAction(Profile, SearchActionItem) but reaches a different server method.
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
        // Same shape as getCreateActionItem; the reply is cast to ExtractActionItem.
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

  // ---- RemoteDatabase_Stub.4 ----
// RMI stub that forwards remote calls to the database middleware: the reflective
// method handles and the remote wrappers that fetch groups, lists, action items
// and runtime values.
    
    /**
     * This method is from the remote interface
     * 'COM.ibm.opicmpdh.middleware.RemoteDatabaseInterface'.
     **/
    public COM.ibm.eannounce.objects.GeneralAreaList getGeneralAreaList(Profile $param_Profile_1)
	throws 
	    MiddlewareException,
	    MiddlewareShutdownInProgressException,
	    java.rmi.RemoteException
    {
	// The cast is part of the assignment, so a reply of the wrong type throws ClassCastException
	// inside the try and the RuntimeException clause rethrows it unchanged; the reply is cast to
	// GeneralAreaList.
	try {
	    COM.ibm.eannounce.objects.GeneralAreaList $result = 
		(COM.ibm.eannounce.objects.GeneralAreaList)ref.invoke(this,
								      $method_getGeneralAreaList_55,
								      new java.lang.Object[] { $param_Profile_1 },
								      4613170658504172778L);
	    return $result;
	} catch (RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (MiddlewareException e) {
	    throw e;
	} catch (MiddlewareShutdownInProgressException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }
    
    /**
     * This method is from the remote interface
     * 'COM.ibm.opicmpdh.middleware.RemoteDatabaseInterface'.
     **/
    public java.lang.String getHelpText(Profile $param_Profile_1,
					java.lang.String $param_String_2)
	throws 
	    MiddlewareException,
	    MiddlewareShutdownInProgressException,
	    java.rmi.RemoteException
    {
	// Sends the profile and a String and casts the reply to String.
	try {
	    java.lang.String $result = 
		(java.lang.String)ref.invoke(this, $method_getHelpText_56,
					     new java.lang.Object[] { $param_Profile_1, $param_String_2 },
					     -4336425792646028289L);
	    return $result;
	} catch (RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (MiddlewareException e) {
	    throw e;
	} catch (MiddlewareShutdownInProgressException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }
    
    /**
     * This method is from the remote interface
     * 'COM.ibm.opicmpdh.middleware.RemoteDatabaseInterface'.
     **/
    public COM.ibm.eannounce.objects.InactiveGroup getInactiveGroup(Profile $param_Profile_1,
								    java.lang.String $param_String_2,
								    boolean $param_boolean_3)
	throws 
	    MiddlewareException,
	    MiddlewareRequestException,
	    MiddlewareShutdownInProgressException,
	    java.rmi.RemoteException
    {
	// Sends the profile, a String and a boolean boxed as Boolean.TRUE or Boolean.FALSE, and casts
	// the reply to InactiveGroup, the type deactivatedUndo takes and returns.
	try {
	    COM.ibm.eannounce.objects.InactiveGroup $result = 
		(COM.ibm.eannounce.objects.InactiveGroup)ref.invoke(this,
								    $method_getInactiveGroup_57,
								    new java.lang.Object[] { $param_Profile_1, $param_String_2, $param_boolean_3 ? java.lang.Boolean.TRUE : java.lang.Boolean.FALSE },
								    -5474225383958606164L);
	    return $result;
	} catch (RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (MiddlewareException e) {
	    throw e;
	} catch (MiddlewareShutdownInProgressException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }
    
    /**
     * This method is from the remote interface
     * 'COM.ibm.opicmpdh.middleware.RemoteDatabaseInterface'.
     **/
    public java.lang.String getInstanceName()
	throws 
	    MiddlewareException,
	    MiddlewareShutdownInProgressException,
	    java.rmi.RemoteException
    {
	// Passes null instead of an empty array as the argument list for this no-argument operation;
	// ref.invoke then marshals no arguments and only the handle and hash identify the call.
	try {
	    java.lang.String $result = 
		(java.lang.String)ref.invoke(this, $method_getInstanceName_58,
					     null, -5178380711810910514L);
	    return $result;
	} catch (RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (MiddlewareException e) {
	    throw e;
	} catch (MiddlewareShutdownInProgressException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
	}
    
    /**
     * This method is from the remote interface
     * 'COM.ibm.opicmpdh.middleware.RemoteDatabaseInterface'.
     **/
    public COM.ibm.eannounce.objects.IntervalGroup getIntervalGroup(COM.ibm.eannounce.objects.EANMetaFoundation $param_EANMetaFoundation_1,
								    Profile $param_Profile_2,
								    java.lang.String $param_String_3)
	throws 
	    MiddlewareException,
	    MiddlewareShutdownInProgressException,
	    java.rmi.RemoteException
    {
	// Three-argument getIntervalGroup, handle 59; the reply is cast to IntervalGroup.
	try {
	    COM.ibm.eannounce.objects.IntervalGroup $result = 
		(COM.ibm.eannounce.objects.IntervalGroup)ref.invoke(this,
								    $method_getIntervalGroup_59,
								    new java.lang.Object[] { $param_EANMetaFoundation_1, $param_Profile_2, $param_String_3 },
								    -4219482402769182940L);
	    return $result;
	} catch (RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (MiddlewareException e) {
	    throw e;
	} catch (MiddlewareShutdownInProgressException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }
    
    /**
     * This method is from the remote interface
     * 'COM.ibm.opicmpdh.middleware.RemoteDatabaseInterface'.
     **/
    public COM.ibm.eannounce.objects.IntervalGroup getIntervalGroup(COM.ibm.eannounce.objects.EANMetaFoundation $param_EANMetaFoundation_1,
								    Profile $param_Profile_2,
								    java.lang.String $param_String_3,
								    java.lang.String $param_String_4,
								    java.lang.String $param_String_5)
	throws 
	    MiddlewareException,
	    MiddlewareShutdownInProgressException,
	    java.rmi.RemoteException
    {
	// Five-argument getIntervalGroup, handle 60, adding two Strings to the three-argument form;
	// the compiler picks between them by argument count.
	try {
	    COM.ibm.eannounce.objects.IntervalGroup $result = 
		(COM.ibm.eannounce.objects.IntervalGroup)ref.invoke(this,
								    $method_getIntervalGroup_60,
								    new java.lang.Object[] { $param_EANMetaFoundation_1, $param_Profile_2, $param_String_3, $param_String_4, $param_String_5 },
								    -8243208725750840409L);
	    return $result;
	} catch (RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (MiddlewareException e) {
	    throw e;
	} catch (MiddlewareShutdownInProgressException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }
    
    /**
     * This method is from the remote interface
     * 'COM.ibm.opicmpdh.middleware.RemoteDatabaseInterface'.
     **/
    public COM.ibm.eannounce.objects.LinkActionItem getLinkActionItem(COM.ibm.eannounce.objects.EANMetaFoundation $param_EANMetaFoundation_1,
								      Profile $param_Profile_2,
								      java.lang.String $param_String_3)
	throws 
	    MiddlewareException,
	    MiddlewareRequestException,
	    MiddlewareShutdownInProgressException,
	    java.rmi.RemoteException
    {
	// Same meta, Profile, String shape as the other action item lookups; the reply is cast to
	// LinkActionItem, the type executeAction and executeLink take.
	try {
	    COM.ibm.eannounce.objects.LinkActionItem $result = 
		(COM.ibm.eannounce.objects.LinkActionItem)ref.invoke(this,
								     $method_getLinkActionItem_61,
								     new java.lang.Object[] { $param_EANMetaFoundation_1, $param_Profile_2, $param_String_3 },
								     9022826127614700565L);
	    return $result;
	} catch (RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (MiddlewareException e) {
	    throw e;
	} catch (MiddlewareShutdownInProgressException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
	}
    
    /**
     * This method is from the remote interface
     * 'COM.ibm.opicmpdh.middleware.RemoteDatabaseInterface'.
     **/
    public java.lang.String[] getListOfCountriesForAVAIL(COM.ibm.opicmpdh.middleware.Profile $param_Profile_1,
							 EntityItem $param_EntityItem_2)
	throws 
	    LinkException,
	    MiddlewareException,
	    MiddlewareShutdownInProgressException,
	    java.rmi.RemoteException
    {
	// Sends the profile and an EntityItem and casts the reply to String[]. LinkException is
	// declared but has no catch of its own, so it passes unwrapped only if it falls under a caught
	// type.
	try {
	    java.lang.String[] $result = 
		(java.lang.String[])ref.invoke(this,
					       $method_getListOfCountriesForAVAIL_62,
					       new java.lang.Object[] { $param_Profile_1, $param_EntityItem_2 },
					       4794927779014411851L);
	    return $result;
	} catch (RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (MiddlewareException e) {
	    throw e;
	} catch (MiddlewareShutdownInProgressException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }
    
    /**
     * This method is from the remote interface
     * 'COM.ibm.opicmpdh.middleware.RemoteDatabaseInterface'.
     **/
    public COM.ibm.eannounce.objects.LockActionItem getLockActionItem(COM.ibm.eannounce.objects.EANMetaFoundation $param_EANMetaFoundation_1,
								      Profile $param_Profile_2,
								      java.lang.String $param_String_3)
	throws 
	    MiddlewareException,
	    MiddlewareRequestException,
	    MiddlewareShutdownInProgressException,
	    java.rmi.RemoteException
    {
	// Same shape as the other action item lookups; the reply is cast to LockActionItem.
	try {
	    COM.ibm.eannounce.objects.LockActionItem $result = 
		(COM.ibm.eannounce.objects.LockActionItem)ref.invoke(this,
								     $method_getLockActionItem_63,
								     new java.lang.Object[] { $param_EANMetaFoundation_1, $param_Profile_2, $param_String_3 },
								     -3678638988961595250L);
	    return $result;
	} catch (RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (MiddlewareException e) {
	    throw e;
	} catch (MiddlewareShutdownInProgressException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }
    
    /**
     * This method is from the remote interface
     * 'COM.ibm.opicmpdh.middleware.RemoteDatabaseInterface'.
     **/
    public COM.ibm.eannounce.objects.LockGroup getLockGroup(COM.ibm.opicmpdh.middleware.Profile $param_Profile_1,
							    COM.ibm.eannounce.objects.EntityItem $param_EntityItem_2,
							    COM.ibm.eannounce.objects.EntityItem $param_EntityItem_3,
							    java.lang.String $param_String_4,
							    int $param_int_5,
							    boolean $param_boolean_6)
	throws 
	    LinkException,
	    MiddlewareException,
	    MiddlewareShutdownInProgressException,
	    java.rmi.RemoteException
    {
	// Sends two separate EntityItems, a String, and boxes the int and the boolean, e.g. (p, a, b,
	// "S", 3, true) becomes {p, a, b, "S", Integer 3, Boolean.TRUE}. The reply is cast to
	// LockGroup; LinkException has no clause of its own.
	try {
	    COM.ibm.eannounce.objects.LockGroup $result = 
		(COM.ibm.eannounce.objects.LockGroup)ref.invoke(this,
								$method_getLockGroup_64,
								new java.lang.Object[] { $param_Profile_1, $param_EntityItem_2, $param_EntityItem_3, $param_String_4, new java.lang.Integer($param_int_5), $param_boolean_6 ? java.lang.Boolean.TRUE : java.lang.Boolean.FALSE },
								8645928173883918766L);
	    return $result;
	} catch (RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (MiddlewareException e) {
	    throw e;
	} catch (MiddlewareShutdownInProgressException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }
    
    /**
     * This method is from the remote interface
     * 'COM.ibm.opicmpdh.middleware.RemoteDatabaseInterface'.
     **/
    public COM.ibm.eannounce.objects.LockGroup[] getLockGroups(COM.ibm.opicmpdh.middleware.Profile $param_Profile_1,
							       COM.ibm.eannounce.objects.EntityItem $param_EntityItem_2,
							       COM.ibm.eannounce.objects.EntityItem[] $param_arrayOf_EntityItem_3,
							       java.lang.String $param_String_4,
							       int $param_int_5,
							       boolean $param_boolean_6)
	throws 
	    LinkException,
	    MiddlewareException,
	    MiddlewareShutdownInProgressException,
	    java.rmi.RemoteException
    {
	// Like getLockGroup but the third argument is an EntityItem array and the reply is cast to
	// LockGroup[], so the array's runtime type must be LockGroup[] or a subtype for the cast to
	// pass.
	try {
	    COM.ibm.eannounce.objects.LockGroup[] $result = 
		(COM.ibm.eannounce.objects.LockGroup[])ref.invoke(this,
								  $method_getLockGroups_65,
								  new java.lang.Object[] { $param_Profile_1, $param_EntityItem_2, $param_arrayOf_EntityItem_3, $param_String_4, new java.lang.Integer($param_int_5), $param_boolean_6 ? java.lang.Boolean.TRUE : java.lang.Boolean.FALSE },
								  302382250527829317L);
	    return $result;
	} catch (RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (MiddlewareException e) {
	    throw e;
	} catch (MiddlewareShutdownInProgressException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }
    
    /**
     * This method is from the remote interface
     * 'COM.ibm.opicmpdh.middleware.RemoteDatabaseInterface'.
     **/
    public COM.ibm.eannounce.objects.LockList getLockList(Profile $param_Profile_1,
							  boolean $param_boolean_2)
	throws 
	    MiddlewareException,
	    MiddlewareShutdownInProgressException,
	    java.rmi.RemoteException
    {
	// Sends the profile and a boxed boolean and casts the reply to LockList.
	try {
	    COM.ibm.eannounce.objects.LockList $result = 
		(COM.ibm.eannounce.objects.LockList)ref.invoke(this,
							       $method_getLockList_66,
							       new java.lang.Object[] { $param_Profile_1, $param_boolean_2 ? java.lang.Boolean.TRUE : java.lang.Boolean.FALSE },
							       -5957594763502461979L);
	    return $result;
	} catch (RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (MiddlewareException e) {
	    throw e;
	} catch (MiddlewareShutdownInProgressException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }
    
    /**
     * This method is from the remote interface
     * 'COM.ibm.opicmpdh.middleware.RemoteDatabaseInterface'.
     **/
    public COM.ibm.eannounce.objects.LockList getLockListForLockEntity(Profile $param_Profile_1,
								       COM.ibm.eannounce.objects.EntityItem $param_EntityItem_2,
								       java.lang.String $param_String_3)
	throws 
	    MiddlewareException,
	    MiddlewareShutdownInProgressException,
	    java.rmi.RemoteException
    {
	// Sends the profile, an EntityItem and a String and casts the reply to LockList.
	try {
	    COM.ibm.eannounce.objects.LockList $result = 
		(COM.ibm.eannounce.objects.LockList)ref.invoke(this,
							       $method_getLockListForLockEntity_67,
							       new java.lang.Object[] { $param_Profile_1, $param_EntityItem_2, $param_String_3 },
							       -5014713685514758218L);
	    return $result;
	} catch (RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (MiddlewareException e) {
	    throw e;
	} catch (MiddlewareShutdownInProgressException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }
    
    /**
     * This method is from the remote interface
     * 'COM.ibm.opicmpdh.middleware.RemoteDatabaseInterface'.
     **/
    public COM.ibm.eannounce.objects.MatrixActionItem getMatrixActionItem(COM.ibm.eannounce.objects.EANMetaFoundation $param_EANMetaFoundation_1,
									  Profile $param_Profile_2,
									  java.lang.String $param_String_3)
	throws 
	    MiddlewareException,
	    MiddlewareRequestException,
	    MiddlewareShutdownInProgressException,
	    java.rmi.RemoteException
    {
	// Same shape as the other action item lookups; the reply is cast to MatrixActionItem, the type
	// executeAction and generatePickList take.
	try {
	    COM.ibm.eannounce.objects.MatrixActionItem $result = 
		(COM.ibm.eannounce.objects.MatrixActionItem)ref.invoke(this,
								       $method_getMatrixActionItem_68,
								       new java.lang.Object[] { $param_EANMetaFoundation_1, $param_Profile_2, $param_String_3 },
								       -5876883639053322593L);
	    return $result;
	} catch (RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (MiddlewareException e) {
	    throw e;
	} catch (MiddlewareShutdownInProgressException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }
    
    /**
     * This method is from the remote interface
     * 'COM.ibm.opicmpdh.middleware.RemoteDatabaseInterface'.
     **/
    public COM.ibm.eannounce.objects.MetaColumnOrderGroup getMetaColumnOrderGroup(COM.ibm.eannounce.objects.SearchBinder $param_SearchBinder_1)
	throws 
	    MiddlewareException,
	    MiddlewareShutdownInProgressException,
	    java.rmi.RemoteException
    {
	// The SearchBinder overload, handle 69, with no Profile; the reply is cast to
	// MetaColumnOrderGroup.
	try {
	    COM.ibm.eannounce.objects.MetaColumnOrderGroup $result = 
		(COM.ibm.eannounce.objects.MetaColumnOrderGroup)ref.invoke(this,
									   $method_getMetaColumnOrderGroup_69,
									   new java.lang.Object[] { $param_SearchBinder_1 },
									   -8912631459244114301L);
	    return $result;
	} catch (RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (MiddlewareException e) {
	    throw e;
	} catch (MiddlewareShutdownInProgressException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }
    
    /**
     * This method is from the remote interface
     * 'COM.ibm.opicmpdh.middleware.RemoteDatabaseInterface'.
     **/
    public COM.ibm.eannounce.objects.MetaColumnOrderGroup getMetaColumnOrderGroup(java.lang.String $param_String_1,
										 Profile $param_Profile_2)
	throws 
	    MiddlewareException,
	    MiddlewareShutdownInProgressException,
	    java.rmi.RemoteException
    {
	// The String, Profile overload, handle 70; the String comes first, matching the lookup in the
	// static initializer.
	try {
	    COM.ibm.eannounce.objects.MetaColumnOrderGroup $result = 
		(COM.ibm.eannounce.objects.MetaColumnOrderGroup)ref.invoke(this,
									   $method_getMetaColumnOrderGroup_70,
									   new java.lang.Object[] { $param_String_1, $param_Profile_2 },
									   -7118156151377661783L);
	    return $result;
	} catch (RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (MiddlewareException e) {
	    throw e;
	} catch (MiddlewareShutdownInProgressException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }
    
    /**
     * This method is from the remote interface
     * 'COM.ibm.opicmpdh.middleware.RemoteDatabaseInterface'.
     **/
    public COM.ibm.eannounce.objects.MetaColumnOrderGroup getMetaColumnOrderGroup(java.lang.String $param_String_1,
										 Profile $param_Profile_2,
										 boolean $param_boolean_3)
	throws 
	    MiddlewareException,
	    MiddlewareShutdownInProgressException,
	    java.rmi.RemoteException
    {
	// Adds a boolean to the String, Profile overload, handle 71, boxed as Boolean.TRUE or
	// Boolean.FALSE.
	try {
	    COM.ibm.eannounce.objects.MetaColumnOrderGroup $result = 
		(COM.ibm.eannounce.objects.MetaColumnOrderGroup)ref.invoke(this,
									   $method_getMetaColumnOrderGroup_71,
									   new java.lang.Object[] { $param_String_1, $param_Profile_2, $param_boolean_3 ? java.lang.Boolean.TRUE : java.lang.Boolean.FALSE },
									   7313507780809848399L);
	    return $result;
	} catch (RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (MiddlewareException e) {
	    throw e;
	} catch (MiddlewareShutdownInProgressException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }
    
    /**
     * This method is from the remote interface
     * 'COM.ibm.opicmpdh.middleware.RemoteDatabaseInterface'.
     **/
    public COM.ibm.eannounce.objects.MetaColumnOrderGroup getMetaColumnOrderGroupForMatrix(java.lang.String $param_String_1,
											  java.lang.String $param_String_2,
											  Profile $param_Profile_3)
	throws 
	    MiddlewareException,
	    MiddlewareShutdownInProgressException,
	    java.rmi.RemoteException
    {
	// Two Strings then the Profile; a separate operation from the getMetaColumnOrderGroup
	// overloads with its own handle and hash, returning the same MetaColumnOrderGroup type.
	try {
	    COM.ibm.eannounce.objects.MetaColumnOrderGroup $result = 
		(COM.ibm.eannounce.objects.MetaColumnOrderGroup)ref.invoke(this,
									   $method_getMetaColumnOrderGroupForMatrix_72,
									   new java.lang.Object[] { $param_String_1, $param_String_2, $param_Profile_3 },
									   2885931718545488174L);
	    return $result;
	} catch (RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (MiddlewareException e) {
	    throw e;
	} catch (MiddlewareShutdownInProgressException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }
    
    /**
     * This method is from the remote interface
     * 'COM.ibm.opicmpdh.middleware.RemoteDatabaseInterface'.
     **/
    public COM.ibm.eannounce.objects.MetaEntityList getMetaEntityList(Profile $param_Profile_1)
	throws 
	    MiddlewareException,
	    MiddlewareRequestException,
	    MiddlewareShutdownInProgressException,
	    java.rmi.RemoteException
    {
	// Sends only the profile and casts the reply to MetaEntityList; MiddlewareRequestException has
	// no clause of its own.
	try {
	    COM.ibm.eannounce.objects.MetaEntityList $result = 
		(COM.ibm.eannounce.objects.MetaEntityList)ref.invoke(this,
								     $method_getMetaEntityList_73,
								     new java.lang.Object[] { $param_Profile_1 },
								     8523218592130246977L);
	    return $result;
	} catch (RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (MiddlewareException e) {
	    throw e;
	} catch (MiddlewareShutdownInProgressException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }
    
    /**
     * This method is from the remote interface
     * 'COM.ibm.opicmpdh.middleware.RemoteDatabaseInterface'.
     **/
    public COM.ibm.eannounce.objects.MetaFlagAttributeList getMetaFlagAttributeList(Profile $param_Profile_1,
										    java.lang.String $param_String_2)
	throws 
	    MiddlewareException,
	    MiddlewareShutdownInProgressException,
	    java.rmi.RemoteException
    {
	// Sends the profile and a String and casts the reply to MetaFlagAttributeList.
	try {
	    COM.ibm.eannounce.objects.MetaFlagAttributeList $result = 
		(COM.ibm.eannounce.objects.MetaFlagAttributeList)ref.invoke(this,
									    $method_getMetaFlagAttributeList_74,
									    new java.lang.Object[] { $param_Profile_1, $param_String_2 },
									    -2086768507179197205L);
	    return $result;
	} catch (RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (MiddlewareException e) {
	    throw e;
	} catch (MiddlewareShutdownInProgressException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }
    
    /**
     * This method is from the remote interface
     * 'COM.ibm.opicmpdh.middleware.RemoteDatabaseInterface'.
     **/
    public COM.ibm.eannounce.objects.MetaFlagMaintList getMetaFlagMaintList(COM.ibm.eannounce.objects.MetaMaintActionItem $param_MetaMaintActionItem_1,
									    Profile $param_Profile_2,
									    java.lang.String $param_String_3)
	throws 
	    MiddlewareException,
	    MiddlewareShutdownInProgressException,
	    java.rmi.RemoteException
    {
	// Sends a MetaMaintActionItem first, then the profile and a String, and casts the reply to
	// MetaFlagMaintList, the type buildMetaAttribute takes as its first argument.
	try {
	    COM.ibm.eannounce.objects.MetaFlagMaintList $result = 
		(COM.ibm.eannounce.objects.MetaFlagMaintList)ref.invoke(this,
									$method_getMetaFlagMaintList_75,
									new java.lang.Object[] { $param_MetaMaintActionItem_1, $param_Profile_2, $param_String_3 },
									7197492711760357990L);
	    return $result;
	} catch (RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (MiddlewareException e) {
	    throw e;
	} catch (MiddlewareShutdownInProgressException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }
    
    /**
     * This method is from the remote interface
     * 'COM.ibm.opicmpdh.middleware.RemoteDatabaseInterface'.
     **/
    public COM.ibm.eannounce.objects.NavActionItem getNavActionItem(COM.ibm.eannounce.objects.EANMetaFoundation $param_EANMetaFoundation_1,
								    Profile $param_Profile_2,
								    java.lang.String $param_String_3)
	throws 
	    MiddlewareException,
	    MiddlewareRequestException,
	    MiddlewareShutdownInProgressException,
	    java.rmi.RemoteException
    {
	// Same shape as the other action item lookups; the reply is cast to NavActionItem, the type
	// executeAction and getEntityList accept.
	try {
	    COM.ibm.eannounce.objects.NavActionItem $result = 
		(COM.ibm.eannounce.objects.NavActionItem)ref.invoke(this,
								    $method_getNavActionItem_76,
								    new java.lang.Object[] { $param_EANMetaFoundation_1, $param_Profile_2, $param_String_3 },
								    -4397678712356834872L);
	    return $result;
	} catch (RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (MiddlewareException e) {
	    throw e;
	} catch (MiddlewareShutdownInProgressException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }
    
    /**
     * This method is from the remote interface
     * 'COM.ibm.opicmpdh.middleware.RemoteDatabaseInterface'.
     **/
    public Profile getNewProfileInstance(COM.ibm.opicmpdh.middleware.Profile $param_Profile_1)
	throws 
	    MiddlewareException,
	    MiddlewareRequestException,
	    MiddlewareShutdownInProgressException,
	    java.rmi.RemoteException
    {
	// Sends a Profile and returns the Profile the server sends back; as a marshalled object the
	// result is distinct from the argument even when the server returns the same instance.
	try {
	    Profile $result = 
		(Profile)ref.invoke(this, $method_getNewProfileInstance_77,
				    new java.lang.Object[] { $param_Profile_1 },
				    -7983230452480182659L);
	    return $result;
	} catch (RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (MiddlewareException e) {
	    throw e;
	} catch (MiddlewareShutdownInProgressException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }
    
    /**
     * This method is from the remote interface
     * 'COM.ibm.opicmpdh.middleware.RemoteDatabaseInterface'.
     **/
    public java.util.Vector getPackagesAwaitingTranslation(COM.ibm.opicmpdh.middleware.Profile $param_Profile_1)
	throws 
	    MiddlewareException,
	    MiddlewareRequestException,
	    MiddlewareShutdownInProgressException,
	    java.rmi.RemoteException
    {
	// Sends only the profile and casts the reply to a raw Vector; the stub does not check element
	// types, so any mismatch appears only when the caller casts the elements.
	try {
	    java.util.Vector $result = 
		(java.util.Vector)ref.invoke(this,
					     $method_getPackagesAwaitingTranslation_78,
					     new java.lang.Object[] { $param_Profile_1 },
					     -8806181127016781646L);
	    return $result;
	} catch (RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (MiddlewareException e) {
	    throw e;
	} catch (MiddlewareShutdownInProgressException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }
    
    /**
     * This method is from the remote interface
     * 'COM.ibm.opicmpdh.middleware.RemoteDatabaseInterface'.
     **/
    public COM.ibm.eannounce.objects.ParentChildList getParentChildList(COM.ibm.opicmpdh.middleware.Profile $param_Profile_1,
									COM.ibm.eannounce.objects.EntityItem $param_EntityItem_2,
									COM.ibm.eannounce.objects.EntityItem $param_EntityItem_3)
	throws 
	    MiddlewareException,
	    MiddlewareShutdownInProgressException,
	    java.rmi.RemoteException
    {
	// Sends the profile and two EntityItems and casts the reply to ParentChildList.
	try {
	    COM.ibm.eannounce.objects.ParentChildList $result = 
		(COM.ibm.eannounce.objects.ParentChildList)ref.invoke(this,
								      $method_getParentChildList_79,
								      new java.lang.Object[] { $param_Profile_1, $param_EntityItem_2, $param_EntityItem_3 },
								      3588359622577389602L);
	    return $result;
	} catch (RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (MiddlewareException e) {
	    throw e;
	} catch (MiddlewareShutdownInProgressException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }
    
    /**
     * This method is from the remote interface
     * 'COM.ibm.opicmpdh.middleware.RemoteDatabaseInterface'.
     **/
    public COM.ibm.eannounce.objects.ReportActionItem getReportActionItem(COM.ibm.eannounce.objects.EANMetaFoundation $param_EANMetaFoundation_1,
									  Profile $param_Profile_2,
									  java.lang.String $param_String_3)
	throws 
	    MiddlewareException,
	    MiddlewareRequestException,
	    MiddlewareShutdownInProgressException,
	    java.rmi.RemoteException
    {
	// Same shape as the other action item lookups; the reply is cast to ReportActionItem.
	try {
	    COM.ibm.eannounce.objects.ReportActionItem $result = 
		(COM.ibm.eannounce.objects.ReportActionItem)ref.invoke(this,
								       $method_getReportActionItem_80,
								       new java.lang.Object[] { $param_EANMetaFoundation_1, $param_Profile_2, $param_String_3 },
								       376975405144711729L);
	    return $result;
	} catch (RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (MiddlewareException e) {
	    throw e;
	} catch (MiddlewareShutdownInProgressException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }
    
    /**
     * This method is from the remote interface
     * 'COM.ibm.opicmpdh.middleware.RemoteDatabaseInterface'.
     **/
    public java.lang.String getRuntime(java.lang.String $param_String_1,
				       java.lang.String $param_String_2)
	throws 
	    MiddlewareException,
	    MiddlewareRequestException,
	    MiddlewareShutdownInProgressException,
	    java.rmi.RemoteException
    {
	// Takes two Strings and no Profile and casts the reply to String; MiddlewareRequestException
	// has no clause of its own.
	try {
	    java.lang.String $result = 
		(java.lang.String)ref.invoke(this, $method_getRuntime_81,
					     new java.lang.Object[] { $param_String_1, $param_String_2 },
					     -1911340708680399432L);
	    return $result;
	} catch (RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (MiddlewareException e) {
	    throw e;
	} catch (MiddlewareShutdownInProgressException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
	}

  // ---- RemoteDatabase_Stub.5 ----

    public SearchActionItem getSearchActionItem(EANMetaFoundation paramEANMetaFoundation, Profile paramProfile, String paramString)
            throws MiddlewareException, MiddlewareRequestException, MiddlewareShutdownInProgressException, RemoteException {
        // Same shape as the other action item lookups; the reply is cast to SearchActionItem,
        // which getDynaSearchTable, getEntityList and executeAction accept.
        try {
            Object returnValue = this.ref.invoke(this, $method_getSearchActionItem_82, new Object[]{paramEANMetaFoundation, paramProfile, paramString}, -5141046025715955829L);
            return (SearchActionItem) returnValue;
        } catch (RuntimeException localRuntimeException) {
            throw localRuntimeException;
        } catch (RemoteException localRemoteException) {
            throw localRemoteException;
        } catch (MiddlewareException localMiddlewareException) {
            throw localMiddlewareException;
        } catch (MiddlewareShutdownInProgressException localMiddlewareShutdownInProgressException) {
            throw localMiddlewareShutdownInProgressException;
        } catch (Exception localException) {
            throw new UnexpectedException("undeclared checked exception", localException);
        }
    }

    /**
     * Sends the profile and a String and casts the reply to SerialHistoryGroup.
     */
    public SerialHistoryGroup getSerialHistoryGroup(Profile paramProfile, String paramString)
            throws MiddlewareException, MiddlewareShutdownInProgressException, RemoteException {
        try {
            Object returnValue = this.ref.invoke(this, $method_getSerialHistoryGroup_83, new Object[]{paramProfile, paramString}, -4319032354465240040L);
            return (SerialHistoryGroup) returnValue;
        } catch (RuntimeException localRuntimeException) {
            throw localRuntimeException;
        } catch (RemoteException localRemoteException) {
            throw localRemoteException;
        } catch (MiddlewareException localMiddlewareException) {
            throw localMiddlewareException;
        } catch (MiddlewareShutdownInProgressException localMiddlewareShutdownInProgressException) {
            throw localMiddlewareShutdownInProgressException;
        } catch (Exception localException) {
            throw new UnexpectedException("undeclared checked exception", localException);
        }
    }

    /**
     * Profile overload of getSoftwareImage, handle 84; the int in fourth place is boxed, e.g. 2 as
     * Integer 2, and the reply is cast to Blob.
     */
    public Blob getSoftwareImage(Profile paramProfile, String paramString1, String paramString2, int paramInt, String paramString3)
            throws MiddlewareException, MiddlewareShutdownInProgressException, RemoteException {
        try {
            Object returnValue = this.ref.invoke(this, $method_getSoftwareImage_84, new Object[]{paramProfile, paramString1, paramString2, new Integer(paramInt), paramString3}, -3835831170705575859L);
            return (Blob) returnValue;
        } catch (RuntimeException localRuntimeException) {
            throw localRuntimeException;
        } catch (RemoteException localRemoteException) {
            throw localRemoteException;
        } catch (MiddlewareException localMiddlewareException) {
            throw localMiddlewareException;
        } catch (MiddlewareShutdownInProgressException localMiddlewareShutdownInProgressException) {
            throw localMiddlewareShutdownInProgressException;
        } catch (Exception localException) {
            throw new UnexpectedException("undeclared checked exception", localException);
        }
    }

    /**
     * getSoftwareImage without a Profile, handle 85: six arguments with the int third; the
     * compiler picks this overload by the missing Profile and the argument count.
     */
    public Blob getSoftwareImage(String paramString1, String paramString2, int paramInt, String paramString3, String paramString4, String paramString5)
            throws MiddlewareException, MiddlewareShutdownInProgressException, RemoteException {
        try {
            Object returnValue = this.ref.invoke(this, $method_getSoftwareImage_85, new Object[]{paramString1, paramString2, new Integer(paramInt), paramString3, paramString4, paramString5}, -7480749772104174841L);
            return (Blob) returnValue;
        } catch (RuntimeException localRuntimeException) {
            throw localRuntimeException;
        } catch (RemoteException localRemoteException) {
            throw localRemoteException;
        } catch (MiddlewareException localMiddlewareException) {
            throw localMiddlewareException;
        } catch (MiddlewareShutdownInProgressException localMiddlewareShutdownInProgressException) {
            throw localMiddlewareShutdownInProgressException;
        } catch (Exception localException) {
            throw new UnexpectedException("undeclared checked exception", localException);
        }
    }

    /**
     * Five-argument getSoftwareImageVersion, handle 86, with the int fourth; the reply is cast to
     * Blob.
     */
    public Blob getSoftwareImageVersion(Profile paramProfile, String paramString1, String paramString2, int paramInt, String paramString3)
            throws MiddlewareException, MiddlewareShutdownInProgressException, RemoteException {
        try {
            Object returnValue = this.ref.invoke(this, $method_getSoftwareImageVersion_86, new Object[]{paramProfile, paramString1, paramString2, new Integer(paramInt), paramString3}, 3459176361638797360L);
            return (Blob) returnValue;
        } catch (RuntimeException localRuntimeException) {
            throw localRuntimeException;
        } catch (RemoteException localRemoteException) {
            throw localRemoteException;
        } catch (MiddlewareException localMiddlewareException) {
            throw localMiddlewareException;
        } catch (MiddlewareShutdownInProgressException localMiddlewareShutdownInProgressException) {
            throw localMiddlewareShutdownInProgressException;
        } catch (Exception localException) {
            throw new UnexpectedException("undeclared checked exception", localException);
        }
    }

    /**
     * Six-argument getSoftwareImageVersion, handle 87, adding a trailing String to the
     * five-argument form.
     */
    public Blob getSoftwareImageVersion(Profile paramProfile, String paramString1, String paramString2, int paramInt, String paramString3, String paramString4)
            throws MiddlewareException, MiddlewareShutdownInProgressException, RemoteException {
        try {
            Object returnValue = this.ref.invoke(this, $method_getSoftwareImageVersion_87, new Object[]{paramProfile, paramString1, paramString2, new Integer(paramInt), paramString3, paramString4}, -6154957460153588419L);
            return (Blob) returnValue;
        } catch (RuntimeException localRuntimeException) {
            throw localRuntimeException;
        } catch (RemoteException localRemoteException) {
            throw localRemoteException;
        } catch (MiddlewareException localMiddlewareException) {
            throw localMiddlewareException;
        } catch (MiddlewareShutdownInProgressException localMiddlewareShutdownInProgressException) {
            throw localMiddlewareShutdownInProgressException;
        } catch (Exception localException) {
            throw new UnexpectedException("undeclared checked exception", localException);
        }
    }

    /**
     * Sends the profile, a String array and a String; the array travels as one object and the
     * reply is cast to String[].
     */
    public String[] getTargetVersions(Profile paramProfile, String[] paramArrayOfString, String paramString)
            throws MiddlewareException, MiddlewareShutdownInProgressException, RemoteException {
        try {
            Object returnValue = this.ref.invoke(this, $method_getTargetVersions_88, new Object[]{paramProfile, paramArrayOfString, paramString}, -4968023490384830473L);
            return (String[]) returnValue;
        } catch (RuntimeException localRuntimeException) {
            throw localRuntimeException;
        } catch (RemoteException localRemoteException) {
            throw localRemoteException;
        } catch (MiddlewareException localMiddlewareException) {
            throw localMiddlewareException;
        } catch (MiddlewareShutdownInProgressException localMiddlewareShutdownInProgressException) {
            throw localMiddlewareShutdownInProgressException;
        } catch (Exception localException) {
            throw new UnexpectedException("undeclared checked exception", localException);
        }
    }

    /**
     * Sends the profile and a String and casts the reply to VELockERList.
     */
    public VELockERList getVELockERList(Profile paramProfile, String paramString)
            throws MiddlewareException, MiddlewareShutdownInProgressException, RemoteException {
        try {
            Object returnValue = this.ref.invoke(this, $method_getVELockERList_89, new Object[]{paramProfile, paramString}, -3706055159871807007L);
            return (VELockERList) returnValue;
        } catch (RuntimeException localRuntimeException) {
            throw localRuntimeException;
        } catch (RemoteException localRemoteException) {
            throw localRemoteException;
        } catch (MiddlewareException localMiddlewareException) {
            throw localMiddlewareException;
        } catch (MiddlewareShutdownInProgressException localMiddlewareShutdownInProgressException) {
            throw localMiddlewareShutdownInProgressException;
        } catch (Exception localException) {
            throw new UnexpectedException("undeclared checked exception", localException);
        }
    }

    /**
     * Sends the profile and one EntityItem and casts the reply to String[]; checkVELockOwners
     * takes an array instead and returns String[][].
     */
    public String[] getVELockOwners(Profile paramProfile, EntityItem paramEntityItem)
            throws MiddlewareException, MiddlewareShutdownInProgressException, RemoteException {
        try {
            Object returnValue = this.ref.invoke(this, $method_getVELockOwners_90, new Object[]{paramProfile, paramEntityItem}, -2062823708385784500L);
            return (String[]) returnValue;
        } catch (RuntimeException localRuntimeException) {
            throw localRuntimeException;
        } catch (RemoteException localRemoteException) {
            throw localRemoteException;
        } catch (MiddlewareException localMiddlewareException) {
            throw localMiddlewareException;
        } catch (MiddlewareShutdownInProgressException localMiddlewareShutdownInProgressException) {
            throw localMiddlewareShutdownInProgressException;
        } catch (Exception localException) {
            throw new UnexpectedException("undeclared checked exception", localException);
        }
    }

    /**
     * Declares only RemoteException and passes null as the argument array, so any checked
     * exception from the server reaches the caller wrapped in UnexpectedException.
     */
    public String getVersion() throws RemoteException {
        try {
            Object returnValue = this.ref.invoke(this, $method_getVersion_91, null, -8081107751519807347L);
            return (String) returnValue;
        } catch (RuntimeException localRuntimeException) {
            throw localRuntimeException;
        } catch (RemoteException localRemoteException) {
            throw localRemoteException;
        } catch (Exception localException) {
            throw new UnexpectedException("undeclared checked exception", localException);
        }
    }

    /**
     * Same shape as the other action item lookups; the reply is cast to WatchdogActionItem, the
     * type executeAction(WatchdogActionItem) takes.
     */
    public WatchdogActionItem getWatchdogActionItem(EANMetaFoundation paramEANMetaFoundation, Profile paramProfile, String paramString)
            throws MiddlewareException, MiddlewareRequestException, MiddlewareShutdownInProgressException, RemoteException {
        try {
            Object returnValue = this.ref.invoke(this, $method_getWatchdogActionItem_92, new Object[]{paramEANMetaFoundation, paramProfile, paramString}, 5040495365064114937L);
            return (WatchdogActionItem) returnValue;
        } catch (RuntimeException localRuntimeException) {
            throw localRuntimeException;
        } catch (RemoteException localRemoteException) {
            throw localRemoteException;
        } catch (MiddlewareException localMiddlewareException) {
            throw localMiddlewareException;
        } catch (MiddlewareShutdownInProgressException localMiddlewareShutdownInProgressException) {
            throw localMiddlewareShutdownInProgressException;
        } catch (Exception localException) {
            throw new UnexpectedException("undeclared checked exception", localException);
        }
    }

    /**
     * Same shape as the other action item lookups; the reply is cast to WhereUsedActionItem.
     */
    public WhereUsedActionItem getWhereUsedActionItem(EANMetaFoundation paramEANMetaFoundation, Profile paramProfile, String paramString)
            throws MiddlewareException, MiddlewareRequestException, MiddlewareShutdownInProgressException, RemoteException {
        try {
            Object returnValue = this.ref.invoke(this, $method_getWhereUsedActionItem_93, new Object[]{paramEANMetaFoundation, paramProfile, paramString}, 3812963420703784207L);
            return (WhereUsedActionItem) returnValue;
        } catch (RuntimeException localRuntimeException) {
            throw localRuntimeException;
        } catch (RemoteException localRemoteException) {
            throw localRemoteException;
        } catch (MiddlewareException localMiddlewareException) {
            throw localMiddlewareException;
        } catch (MiddlewareShutdownInProgressException localMiddlewareShutdownInProgressException) {
            throw localMiddlewareShutdownInProgressException;
        } catch (Exception localException) {
            throw new UnexpectedException("undeclared checked exception", localException);
        }
    }

    /**
     * Same shape as the other action item lookups; the reply is cast to WorkflowActionItem.
     */
    public WorkflowActionItem getWorkflowActionItem(EANMetaFoundation paramEANMetaFoundation, Profile paramProfile, String paramString)
            throws MiddlewareException, MiddlewareRequestException, MiddlewareShutdownInProgressException, RemoteException {
        try {
            Object returnValue = this.ref.invoke(this, $method_getWorkflowActionItem_94, new Object[]{paramEANMetaFoundation, paramProfile, paramString}, -1735231003349329708L);
            return (WorkflowActionItem) returnValue;
        } catch (RuntimeException localRuntimeException) {
            throw localRuntimeException;
        } catch (RemoteException localRemoteException) {
            throw localRemoteException;
        } catch (MiddlewareException localMiddlewareException) {
            throw localMiddlewareException;
        } catch (MiddlewareShutdownInProgressException localMiddlewareShutdownInProgressException) {
            throw localMiddlewareShutdownInProgressException;
        } catch (Exception localException) {
            throw new UnexpectedException("undeclared checked exception", localException);
        }
    }

    /**
     * A primitive boolean result arrives boxed, so the reply is cast to Boolean and unwrapped with
     * booleanValue; the four arguments are sent unchanged.
     */
    public boolean hasChanges(Profile paramProfile, EntityItem[] paramArrayOfEntityItem, String paramString1, String paramString2)
            throws MiddlewareException, MiddlewareShutdownInProgressException, RemoteException {
        try {
            Object returnValue = this.ref.invoke(this, $method_hasChanges_95, new Object[]{paramProfile, paramArrayOfEntityItem, paramString1, paramString2}, -6887444821209194421L);
            return ((Boolean) returnValue).booleanValue();
        } catch (RuntimeException localRuntimeException) {
            throw localRuntimeException;
        } catch (RemoteException localRemoteException) {
            throw localRemoteException;
        } catch (MiddlewareException localMiddlewareException) {
            throw localMiddlewareException;
        } catch (MiddlewareShutdownInProgressException localMiddlewareShutdownInProgressException) {
            throw localMiddlewareShutdownInProgressException;
        } catch (Exception localException) {
            throw new UnexpectedException("undeclared checked exception", localException);
        }
    }

    /**
     * No arguments, so null is sent as the argument array; the boxed Boolean reply is unwrapped
     * the same way as in hasChanges.
     */
    public boolean hasODS() throws MiddlewareException, MiddlewareShutdownInProgressException, RemoteException {
        try {
            Object returnValue = this.ref.invoke(this, $method_hasODS_96, null, -2904607859477437921L);
            return ((Boolean) returnValue).booleanValue();
        } catch (RuntimeException localRuntimeException) {
            throw localRuntimeException;
        } catch (RemoteException localRemoteException) {
            throw localRemoteException;
        } catch (MiddlewareException localMiddlewareException) {
            throw localMiddlewareException;
        } catch (MiddlewareShutdownInProgressException localMiddlewareShutdownInProgressException) {
            throw localMiddlewareShutdownInProgressException;
        } catch (Exception localException) {
            throw new UnexpectedException("undeclared checked exception", localException);
        }
    }

    /**
     * Same form as hasODS with its own handle and hash.
     */
    public boolean hasPDH() throws MiddlewareException, MiddlewareShutdownInProgressException, RemoteException {
        try {
            Object returnValue = this.ref.invoke(this, $method_hasPDH_97, null, -4080897782043471240L);
            return ((Boolean) returnValue).booleanValue();
        } catch (RuntimeException localRuntimeException) {
            throw localRuntimeException;
        } catch (RemoteException localRemoteException) {
            throw localRemoteException;
        } catch (MiddlewareException localMiddlewareException) {
            throw localMiddlewareException;
        } catch (MiddlewareShutdownInProgressException localMiddlewareShutdownInProgressException) {
            throw localMiddlewareShutdownInProgressException;
        } catch (Exception localException) {
            throw new UnexpectedException("undeclared checked exception", localException);
        }
    }

    /**
     * Boxes both ints and the boolean, e.g. (p, v, "T", 1, 2, false) is sent as {p, v, "T",
     * Integer 1, Integer 2, Boolean.FALSE}, and casts the reply to OPICMList. LinkException has no
     * clause of its own.
     */
    public OPICMList link(Profile paramProfile, Vector paramVector, String paramString1, int paramInt1, int paramInt2, boolean paramBoolean)
            throws LinkException, MiddlewareException, MiddlewareShutdownInProgressException, RemoteException {
        try {
            Object returnValue = this.ref.invoke(this, $method_link_98, new Object[]{
                    paramProfile, paramVector, paramString1, new Integer(paramInt1), new Integer(paramInt2), paramBoolean ? Boolean.TRUE : Boolean.FALSE}, -5410401253756384124L);
            return (OPICMList) returnValue;
        } catch (RuntimeException localRuntimeException) {
            throw localRuntimeException;
        } catch (RemoteException localRemoteException) {
            throw localRemoteException;
        } catch (MiddlewareException localMiddlewareException) {
            throw localMiddlewareException;
        } catch (MiddlewareShutdownInProgressException localMiddlewareShutdownInProgressException) {
            throw localMiddlewareShutdownInProgressException;
        } catch (Exception localException) {
            throw new UnexpectedException("undeclared checked exception", localException);
        }
    }

    /**
     * Declares only RemoteException; sends one String and casts the reply to String, wrapping any
     * checked server exception in UnexpectedException.
     */
    public String log(String paramString) throws RemoteException {
        try {
            Object returnValue = this.ref.invoke(this, $method_log_99, new Object[]{paramString}, 3781690315743339491L);
            return (String) returnValue;
        } catch (RuntimeException localRuntimeException) {
            throw localRuntimeException;
        } catch (RemoteException localRemoteException) {
            throw localRemoteException;
        } catch (Exception localException) {
            throw new UnexpectedException("undeclared checked exception", localException);
        }
    }

    /**
     * Sends four Strings and casts the reply to ProfileSet. LoginException and VersionException
     * get their own rethrow clauses, so callers can tell a refused login or a version mismatch
     * from other failures without unwrapping.
     */
    public ProfileSet login(String paramString1, String paramString2, String paramString3, String paramString4)
            throws LoginException, MiddlewareException, MiddlewareShutdownInProgressException, VersionException, RemoteException {
        try {
            Object returnValue = this.ref.invoke(this, $method_login_100, new Object[]{paramString1, paramString2, paramString3, paramString4}, 1557908149473468455L);
            return (ProfileSet) returnValue;
        } catch (RuntimeException localRuntimeException) {
            throw localRuntimeException;
        } catch (RemoteException localRemoteException) {
            throw localRemoteException;
        } catch (LoginException localLoginException) {
            throw localLoginException;
        } catch (MiddlewareException localMiddlewareException) {
            throw localMiddlewareException;
        } catch (MiddlewareShutdownInProgressException localMiddlewareShutdownInProgressException) {
            throw localMiddlewareShutdownInProgressException;
        } catch (VersionException localVersionException) {
            throw localVersionException;
        } catch (Exception localException) {
            throw new UnexpectedException("undeclared checked exception", localException);
        }
    }

    /**
     * Declares only RemoteException and sends a null argument array; the reply is cast to
     * ReturnDataResultSetGroup.
     */
    public ReturnDataResultSetGroup ping() throws RemoteException {
        try {
            Object returnValue = this.ref.invoke(this, $method_ping_101, null, 6310543142466848222L);
            return (ReturnDataResultSetGroup) returnValue;
        } catch (RuntimeException localRuntimeException) {
            throw localRuntimeException;
        } catch (RemoteException localRemoteException) {
            throw localRemoteException;
        } catch (Exception localException) {
            throw new UnexpectedException("undeclared checked exception", localException);
        }
    }

    /**
     * Sends the profile and a PackageID and casts the reply to TranslationPackage, the type
     * putETSTranslatedPackage takes.
     */
    public TranslationPackage pullPDHPackageForTranslation(Profile paramProfile, PackageID paramPackageID)
            throws MiddlewareException, MiddlewareRequestException, MiddlewareShutdownInProgressException, RemoteException {
        try {
            Object returnValue = this.ref.invoke(this, $method_pullPDHPackageForTranslation_102, new Object[]{paramProfile, paramPackageID}, 2389636625081085639L);
            return (TranslationPackage) returnValue;
        } catch (RuntimeException localRuntimeException) {
            throw localRuntimeException;
        } catch (RemoteException localRemoteException) {
            throw localRemoteException;
        } catch (MiddlewareException localMiddlewareException) {
            throw localMiddlewareException;
        } catch (MiddlewareShutdownInProgressException localMiddlewareShutdownInProgressException) {
            throw localMiddlewareShutdownInProgressException;
        } catch (Exception localException) {
            throw new UnexpectedException("undeclared checked exception", localException);
        }
    }

    /**
     * Two-argument putBlob, handle 103, sending the profile and the Blob; the reply is cast to
     * ReturnDataResultSetGroup.
     */
    public ReturnDataResultSetGroup putBlob(Profile paramProfile, Blob paramBlob)
            throws MiddlewareException, MiddlewareShutdownInProgressException, RemoteException {
        try {
            Object returnValue = this.ref.invoke(this, $method_putBlob_103, new Object[]{paramProfile, paramBlob}, 6177404270270976295L);
            return (ReturnDataResultSetGroup) returnValue;
        } catch (RuntimeException localRuntimeException) {
            throw localRuntimeException;
        } catch (RemoteException localRemoteException) {
            throw localRemoteException;
        } catch (MiddlewareException localMiddlewareException) {
            throw localMiddlewareException;
        } catch (MiddlewareShutdownInProgressException localMiddlewareShutdownInProgressException) {
            throw localMiddlewareShutdownInProgressException;
        } catch (Exception localException) {
            throw new UnexpectedException("undeclared checked exception", localException);
        }
    }

    /**
     * Three-argument putBlob, handle 104, adding a boxed int, e.g. 1 as Integer 1.
     */
    public ReturnDataResultSetGroup putBlob(Profile paramProfile, Blob paramBlob, int paramInt)
            throws MiddlewareException, MiddlewareShutdownInProgressException, RemoteException {
        try {
            Object returnValue = this.ref.invoke(this, $method_putBlob_104, new Object[]{paramProfile, paramBlob, new Integer(paramInt)}, -3843006785313738896L);
            return (ReturnDataResultSetGroup) returnValue;
        } catch (RuntimeException localRuntimeException) {
            throw localRuntimeException;
        } catch (RemoteException localRemoteException) {
            throw localRemoteException;
        } catch (MiddlewareException localMiddlewareException) {
            throw localMiddlewareException;
        } catch (MiddlewareShutdownInProgressException localMiddlewareShutdownInProgressException) {
            throw localMiddlewareShutdownInProgressException;
        } catch (Exception localException) {
            throw new UnexpectedException("undeclared checked exception", localException);
        }
    }

    /**
     * Sends the profile, an action item, a String and a boxed int and casts the reply to
     * BookmarkItem; BookmarkException is rethrown through its own clause.
     */
    public BookmarkItem putBookmarkedActionItem(Profile paramProfile, EANActionItem paramEANActionItem, String paramString, int paramInt)
            throws BookmarkException, MiddlewareException, MiddlewareRequestException, MiddlewareShutdownInProgressException, RemoteException {
        try {
            Object returnValue = this.ref.invoke(this, $method_putBookmarkedActionItem_105, new Object[]{paramProfile, paramEANActionItem, paramString, new Integer(paramInt)}, 5870305561304520987L);
            return (BookmarkItem) returnValue;
        } catch (RuntimeException localRuntimeException) {
            throw localRuntimeException;
        } catch (RemoteException localRemoteException) {
            throw localRemoteException;
        } catch (BookmarkException localBookmarkException) {
            throw localBookmarkException;
        } catch (MiddlewareException localMiddlewareException) {
            throw localMiddlewareException;
        } catch (MiddlewareShutdownInProgressException localMiddlewareShutdownInProgressException) {
            throw localMiddlewareShutdownInProgressException;
        } catch (Exception localException) {
            throw new UnexpectedException("undeclared checked exception", localException);
        }
    }

    /**
     * Void; sends the profile and a TranslationPackage and discards the reply.
     */
    public void putETSTranslatedPackage(Profile paramProfile, TranslationPackage paramTranslationPackage)
            throws MiddlewareException, MiddlewareRequestException, MiddlewareShutdownInProgressException, RemoteException {
        try {
            this.ref.invoke(this, $method_putETSTranslatedPackage_106, new Object[]{paramProfile, paramTranslationPackage}, -3178720577938664L);
        } catch (RuntimeException localRuntimeException) {
            throw localRuntimeException;
        } catch (RemoteException localRemoteException) {
            throw localRemoteException;
        } catch (MiddlewareException localMiddlewareException) {
            throw localMiddlewareException;
        } catch (MiddlewareShutdownInProgressException localMiddlewareShutdownInProgressException) {
            throw localMiddlewareShutdownInProgressException;
        } catch (Exception localException) {
            throw new UnexpectedException("undeclared checked exception", localException);
        }
    }

    /**
     * Sends the profile, a String and a Blob and casts the reply to ReturnDataResultSetGroup.
     */
    public ReturnDataResultSetGroup putSoftwareImage(Profile paramProfile, String paramString, Blob paramBlob)
            throws MiddlewareException, MiddlewareShutdownInProgressException, RemoteException {
        try {
            Object returnValue = this.ref.invoke(this, $method_putSoftwareImage_107, new Object[]{paramProfile, paramString, paramBlob}, -27094353619873055L);
            return (ReturnDataResultSetGroup) returnValue;
        } catch (RuntimeException localRuntimeException) {
            throw localRuntimeException;
        } catch (RemoteException localRemoteException) {
            throw localRemoteException;
        } catch (MiddlewareException localMiddlewareException) {
            throw localMiddlewareException;
        } catch (MiddlewareShutdownInProgressException localMiddlewareShutdownInProgressException) {
            throw localMiddlewareShutdownInProgressException;
        } catch (Exception localException) {
            throw new UnexpectedException("undeclared checked exception", localException);
        }
    }

    /**
     * Void queuedABR for a PDGActionItem, handle 108; SBRException is rethrown with its own type.
     */
    public void queuedABR(Profile paramProfile, PDGActionItem paramPDGActionItem)
            throws SBRException, MiddlewareException, MiddlewareShutdownInProgressException, RemoteException {
        try {
            this.ref.invoke(this, $method_queuedABR_108, new Object[]{paramProfile, paramPDGActionItem}, -155079931730898755L);
        } catch (RuntimeException localRuntimeException) {
            throw localRuntimeException;
        } catch (RemoteException localRemoteException) {
            throw localRemoteException;
        } catch (SBRException localSBRException) {
            throw localSBRException;
        } catch (MiddlewareException localMiddlewareException) {
            throw localMiddlewareException;
        } catch (MiddlewareShutdownInProgressException localMiddlewareShutdownInProgressException) {
            throw localMiddlewareShutdownInProgressException;
        } catch (Exception localException) {
            throw new UnexpectedException("undeclared checked exception", localException);
        }
    }

    /**
     * Void queuedABR for an SPDGActionItem, handle 109; apart from the item type and hash it
     * matches the PDG form.
     */
    public void queuedABR(Profile paramProfile, SPDGActionItem paramSPDGActionItem)
            throws SBRException, MiddlewareException, MiddlewareShutdownInProgressException, RemoteException {
        try {
            this.ref.invoke(this, $method_queuedABR_109, new Object[]{paramProfile, paramSPDGActionItem}, -5226377673437934087L);
        } catch (RuntimeException localRuntimeException) {
            throw localRuntimeException;
        } catch (RemoteException localRemoteException) {
            throw localRemoteException;
        } catch (SBRException localSBRException) {
            throw localSBRException;
        } catch (MiddlewareException localMiddlewareException) {
            throw localMiddlewareException;
        } catch (MiddlewareShutdownInProgressException localMiddlewareShutdownInProgressException) {
            throw localMiddlewareShutdownInProgressException;
        } catch (Exception localException) {
            throw new UnexpectedException("undeclared checked exception", localException);
        }
    }

    /**
     * Void; sends only the profile and discards the reply.
     */
    public void refreshDGQueue(Profile paramProfile)
            throws MiddlewareException, MiddlewareShutdownInProgressException, RemoteException {
        try {
            this.ref.invoke(this, $method_refreshDGQueue_110, new Object[]{paramProfile}, -909544624813564479L);
        } catch (RuntimeException localRuntimeException) {
            throw localRuntimeException;
        } catch (RemoteException localRemoteException) {
            throw localRemoteException;
        } catch (MiddlewareException localMiddlewareException) {
            throw localMiddlewareException;
        } catch (MiddlewareShutdownInProgressException localMiddlewareShutdownInProgressException) {
            throw localMiddlewareShutdownInProgressException;
        } catch (Exception localException) {
            throw new UnexpectedException("undeclared checked exception", localException);
        }
    }

  // ---- RemoteDatabase_Stub.6 ----

	public EntityItem refreshEntityItem(Profile profile, EntityGroup group, EntityItem item)
			throws MiddlewareException, MiddlewareShutdownInProgressException, RemoteException {
		// Sends the profile, an EntityGroup and an EntityItem and casts the reply to EntityItem;
		// the returned item is a new object on this side, so the caller must use it rather than
		// the one passed in to see the refreshed state.
		try {
			Object result = ref.invoke(this, $method_refreshEntityItem_111,
					new Object[] { profile, group, item }, -4381649460231609513L);
			return (EntityItem) result;
		} catch (RuntimeException runtimeException) {
			throw runtimeException;
		} catch (RemoteException remoteException) {
			throw remoteException;
		} catch (MiddlewareException middlewareException) {
			throw middlewareException;
		} catch (MiddlewareShutdownInProgressException shutdownException) {
			throw shutdownException;
		} catch (Exception exception) {
			throw new UnexpectedException("undeclared checked exception", exception);
		}
	}

	/**
	 * The remoteGBL methods declare only MiddlewareException and RemoteException, so they have no
	 * shutdown clause and any other checked exception is wrapped. Here both ints are boxed, e.g.
	 * (a, b, 3, c, 4) is sent as {a, b, Integer 3, c, Integer 4}.
	 */
	public ReturnDataResultSetGroup remoteGBL0003(String string1, String string2, int number1,
			String string3, int number2) throws MiddlewareException, RemoteException {
		try {
			Object result = ref.invoke(this, $method_remoteGBL0003_112,
					new Object[] { string1, string2, new Integer(number1), string3,
							new Integer(number2) },
					-4281593155532903490L);
			return (ReturnDataResultSetGroup) result;
		} catch (RuntimeException runtimeException) {
			throw runtimeException;
		} catch (RemoteException remoteException) {
			throw remoteException;
		} catch (MiddlewareException middlewareException) {
			throw middlewareException;
		} catch (Exception exception) {
			throw new UnexpectedException("undeclared checked exception", exception);
		}
	}

	/**
	 * Two Strings, no boxing; the reply is cast to ReturnDataResultSetGroup.
	 */
	public ReturnDataResultSetGroup remoteGBL0006(String string1, String string2)
			throws MiddlewareException, RemoteException {
		try {
			Object result = ref.invoke(this, $method_remoteGBL0006_113, new Object[] { string1, string2 },
					7956086628056442702L);
			return (ReturnDataResultSetGroup) result;
		} catch (RuntimeException runtimeException) {
			throw runtimeException;
		} catch (RemoteException remoteException) {
			throw remoteException;
		} catch (MiddlewareException middlewareException) {
			throw middlewareException;
		} catch (Exception exception) {
			throw new UnexpectedException("undeclared checked exception", exception);
		}
	}

	/**
	 * No arguments, so null is sent as the argument array; the reply is cast to
	 * ReturnDataResultSetGroup.
	 */
	public ReturnDataResultSetGroup remoteGBL2028() throws MiddlewareException, RemoteException {
		try {
			Object result = ref.invoke(this, $method_remoteGBL2028_114, null, 2093507459855320581L);
			return (ReturnDataResultSetGroup) result;
		} catch (RuntimeException runtimeException) {
			throw runtimeException;
		} catch (RemoteException remoteException) {
			throw remoteException;
		} catch (MiddlewareException middlewareException) {
			throw middlewareException;
		} catch (Exception exception) {
			throw new UnexpectedException("undeclared checked exception", exception);
		}
	}

	/**
	 * Void; nine arguments with five ints boxed in their positions, e.g. the int after the first
	 * two Strings becomes the third element.
	 */
	public void remoteGBL2031(String string1, String string2, int number1, int number2,
			String string3, int number3, String string4, int number4, int number5)
			throws MiddlewareException, RemoteException {
		try {
			ref.invoke(this, $method_remoteGBL2031_115,
					new Object[] { string1, string2, new Integer(number1), new Integer(number2),
							string3, new Integer(number3), string4, new Integer(number4),
							new Integer(number5) },
					-7668476352946210718L);
		} catch (RuntimeException runtimeException) {
			throw runtimeException;
		} catch (RemoteException remoteException) {
			throw remoteException;
		} catch (MiddlewareException middlewareException) {
			throw middlewareException;
		} catch (Exception exception) {
			throw new UnexpectedException("undeclared checked exception", exception);
		}
	}

	/**
	 * Six arguments with one int boxed in fourth place; the reply is cast to
	 * ReturnDataResultSetGroup.
	 */
	public ReturnDataResultSetGroup remoteGBL2055(String string1, String string2, String string3,
			int number, String string4, String string5) throws MiddlewareException, RemoteException {
		try {
			Object result = ref.invoke(this, $method_remoteGBL2055_116,
					new Object[] { string1, string2, string3, new Integer(number), string4,
							string5 },
					-4816768537604922632L);
			return (ReturnDataResultSetGroup) result;
		} catch (RuntimeException runtimeException) {
			throw runtimeException;
		} catch (RemoteException remoteException) {
			throw remoteException;
		} catch (MiddlewareException middlewareException) {
			throw middlewareException;
		} catch (Exception exception) {
			throw new UnexpectedException("undeclared checked exception", exception);
		}
	}

	/**
	 * Five arguments with the int boxed in third place.
	 */
	public ReturnDataResultSetGroup remoteGBL7003(String string1, String string2, int number,
			String string3, String string4) throws MiddlewareException, RemoteException {
		try {
			Object result = ref.invoke(this, $method_remoteGBL7003_117,
					new Object[] { string1, string2, new Integer(number), string3, string4 },
					-6492977368555067544L);
			return (ReturnDataResultSetGroup) result;
		} catch (RuntimeException runtimeException) {
			throw runtimeException;
		} catch (RemoteException remoteException) {
			throw remoteException;
		} catch (MiddlewareException middlewareException) {
			throw middlewareException;
		} catch (Exception exception) {
			throw new UnexpectedException("undeclared checked exception", exception);
		}
	}

	/**
	 * Four Strings, no boxing.
	 */
	public ReturnDataResultSetGroup remoteGBL7008(String string1, String string2, String string3,
			String string4) throws MiddlewareException, RemoteException {
		try {
			Object result = ref.invoke(this, $method_remoteGBL7008_118,
					new Object[] { string1, string2, string3, string4 }, 8238133989780803456L);
			return (ReturnDataResultSetGroup) result;
		} catch (RuntimeException runtimeException) {
			throw runtimeException;
		} catch (RemoteException remoteException) {
			throw remoteException;
		} catch (MiddlewareException middlewareException) {
			throw middlewareException;
		} catch (Exception exception) {
			throw new UnexpectedException("undeclared checked exception", exception);
		}
	}

	/**
	 * Four Strings, same shape as remoteGBL7008 but a different handle and hash.
	 */
	public ReturnDataResultSetGroup remoteGBL7030(String string1, String string2, String string3,
			String string4) throws MiddlewareException, RemoteException {
		try {
			Object result = ref.invoke(this, $method_remoteGBL7030_119,
					new Object[] { string1, string2, string3, string4 }, 8769109457329144518L);
			return (ReturnDataResultSetGroup) result;
		} catch (RuntimeException runtimeException) {
			throw runtimeException;
		} catch (RemoteException remoteException) {
			throw remoteException;
		} catch (MiddlewareException middlewareException) {
			throw middlewareException;
		} catch (Exception exception) {
			throw new UnexpectedException("undeclared checked exception", exception);
		}
	}

	/**
	 * Four arguments with the int boxed in second place.
	 */
	public ReturnDataResultSetGroup remoteGBL7065(String string1, int number, String string2,
			String string3) throws MiddlewareException, RemoteException {
		try {
			Object result = ref.invoke(this, $method_remoteGBL7065_120,
					new Object[] { string1, new Integer(number), string2, string3 },
					-939588904946366771L);
			return (ReturnDataResultSetGroup) result;
		} catch (RuntimeException runtimeException) {
			throw runtimeException;
		} catch (RemoteException remoteException) {
			throw remoteException;
		} catch (MiddlewareException middlewareException) {
			throw middlewareException;
		} catch (Exception exception) {
			throw new UnexpectedException("undeclared checked exception", exception);
		}
	}

	/**
	 * Void; three arguments with the int boxed in second place, reply discarded.
	 */
	public void remoteGBL7549(String string1, int number, String string2)
			throws MiddlewareException, RemoteException {
		try {
			ref.invoke(this, $method_remoteGBL7549_121,
					new Object[] { string1, new Integer(number), string2 }, -8607621467667002682L);
		} catch (RuntimeException runtimeException) {
			throw runtimeException;
		} catch (RemoteException remoteException) {
			throw remoteException;
		} catch (MiddlewareException middlewareException) {
			throw middlewareException;
		} catch (Exception exception) {
			throw new UnexpectedException("undeclared checked exception", exception);
		}
	}

	/**
	 * Three arguments with the int boxed last.
	 */
	public ReturnDataResultSetGroup remoteGBL7567(String string1, String string2, int number)
			throws MiddlewareException, RemoteException {
		try {
			Object result = ref.invoke(this, $method_remoteGBL7567_122,
					new Object[] { string1, string2, new Integer(number) }, -2372528499143896581L);
			return (ReturnDataResultSetGroup) result;
		} catch (RuntimeException runtimeException) {
			throw runtimeException;
		} catch (RemoteException remoteException) {
			throw remoteException;
		} catch (MiddlewareException middlewareException) {
			throw middlewareException;
		} catch (Exception exception) {
			throw new UnexpectedException("undeclared checked exception", exception);
		}
	}

	/**
	 * Three Strings, no boxing.
	 */
	public ReturnDataResultSetGroup remoteGBL8004(String string1, String string2, String string3)
			throws MiddlewareException, RemoteException {
		try {
			Object result = ref.invoke(this, $method_remoteGBL8004_123,
					new Object[] { string1, string2, string3 }, 1066828890996204911L);
			return (ReturnDataResultSetGroup) result;
		} catch (RuntimeException runtimeException) {
			throw runtimeException;
		} catch (RemoteException remoteException) {
			throw remoteException;
		} catch (MiddlewareException middlewareException) {
			throw middlewareException;
		} catch (Exception exception) {
			throw new UnexpectedException("undeclared checked exception", exception);
		}
	}

	/**
	 * No arguments, so null is sent as the argument array.
	 */
	public ReturnDataResultSetGroup remoteGBL9999() throws MiddlewareException, RemoteException {
		try {
			Object result = ref.invoke(this, $method_remoteGBL9999_124, null, -527051001312707246L);
			return (ReturnDataResultSetGroup) result;
		} catch (RuntimeException runtimeException) {
			throw runtimeException;
		} catch (RemoteException remoteException) {
			throw remoteException;
		} catch (MiddlewareException middlewareException) {
			throw middlewareException;
		} catch (Exception exception) {
			throw new UnexpectedException("undeclared checked exception", exception);
		}
	}

	/**
	 * No arguments, same form as remoteGBL9999 with its own handle and hash.
	 */
	public ReturnDataResultSetGroup remoteGBL99992() throws MiddlewareException, RemoteException {
		try {
			Object result = ref.invoke(this, $method_remoteGBL99992_125, null, 2688215134616119061L);
			return (ReturnDataResultSetGroup) result;
		} catch (RuntimeException runtimeException) {
			throw runtimeException;
		} catch (RemoteException remoteException) {
			throw remoteException;
		} catch (MiddlewareException middlewareException) {
			throw middlewareException;
		} catch (Exception exception) {
			throw new UnexpectedException("undeclared checked exception", exception);
		}
	}

	/**
	 * Void; sends the profile and a Vector. MiddlewareBusinessRuleException is declared without a
	 * clause of its own, so it passes unwrapped only if it falls under a caught type.
	 */
	public void resetWGDefault(Profile profile, Vector vector) throws MiddlewareBusinessRuleException,
			MiddlewareException, MiddlewareShutdownInProgressException, RemoteException {
		try {
			ref.invoke(this, $method_resetWGDefault_126, new Object[] { profile, vector },
					6942172732598041831L);
		} catch (RuntimeException runtimeException) {
			throw runtimeException;
		} catch (RemoteException remoteException) {
			throw remoteException;
		} catch (MiddlewareException middlewareException) {
			throw middlewareException;
		} catch (MiddlewareShutdownInProgressException shutdownException) {
			throw shutdownException;
		} catch (Exception exception) {
			throw new UnexpectedException("undeclared checked exception", exception);
		}
	}

	/**
	 * Void; three Strings and no Profile. MiddlewareRequestException has no clause of its own.
	 */
	public void saveRuntime(String string1, String string2, String string3)
			throws MiddlewareException, MiddlewareRequestException, MiddlewareShutdownInProgressException,
			RemoteException {
		try {
			ref.invoke(this, $method_saveRuntime_127, new Object[] { string1, string2, string3 },
					5735127830980740387L);
		} catch (RuntimeException runtimeException) {
			throw runtimeException;
		} catch (RemoteException remoteException) {
			throw remoteException;
		} catch (MiddlewareException middlewareException) {
			throw middlewareException;
		} catch (MiddlewareShutdownInProgressException shutdownException) {
			throw shutdownException;
		} catch (Exception exception) {
			throw new UnexpectedException("undeclared checked exception", exception);
		}
	}

	/**
	 * The byte[][] is placed as one element of the argument array and marshalled whole; the reply
	 * is cast to ProfileSet, and LoginException and VersionException are rethrown with their own
	 * types.
	 */
	public ProfileSet secureLogin(byte[][] data, String string)
			throws LoginException, MiddlewareException, MiddlewareShutdownInProgressException, VersionException,
			RemoteException {
		try {
			Object result = ref.invoke(this, $method_secureLogin_128,
					new Object[] { data, string }, 7990373490620503750L);
			return (ProfileSet) result;
		} catch (RuntimeException runtimeException) {
			throw runtimeException;
		} catch (RemoteException remoteException) {
			throw remoteException;
		} catch (LoginException loginException) {
			throw loginException;
		} catch (MiddlewareException middlewareException) {
			throw middlewareException;
		} catch (MiddlewareShutdownInProgressException shutdownException) {
			throw shutdownException;
		} catch (VersionException versionException) {
			throw versionException;
		} catch (Exception exception) {
			throw new UnexpectedException("undeclared checked exception", exception);
		}
	}

	/**
	 * Same as the two-argument secureLogin with one more String, its own handle and its own hash.
	 */
	public ProfileSet secureLogin(byte[][] data, String string1, String string2)
			throws LoginException, MiddlewareException, MiddlewareShutdownInProgressException, VersionException,
			RemoteException {
		try {
			Object result = ref.invoke(this, $method_secureLogin_129,
					new Object[] { data, string1, string2 }, -5162155467350246461L);
			return (ProfileSet) result;
		} catch (RuntimeException runtimeException) {
			throw runtimeException;
		} catch (RemoteException remoteException) {
			throw remoteException;
		} catch (LoginException loginException) {
			throw loginException;
		} catch (MiddlewareException middlewareException) {
			throw middlewareException;
		} catch (MiddlewareShutdownInProgressException shutdownException) {
			throw shutdownException;
		} catch (VersionException versionException) {
			throw versionException;
		} catch (Exception exception) {
			throw new UnexpectedException("undeclared checked exception", exception);
		}
	}

	/**
	 * Void; sends three Strings and no Profile and discards the reply.
	 */
	public void sendEmail(String string1, String string2, String string3)
			throws MiddlewareException, MiddlewareShutdownInProgressException, RemoteException {
		try {
			ref.invoke(this, $method_sendEmail_130, new Object[] { string1, string2, string3 },
					7419563317053186671L);
		} catch (RuntimeException runtimeException) {
			throw runtimeException;
		} catch (RemoteException remoteException) {
			throw remoteException;
		} catch (MiddlewareException middlewareException) {
			throw middlewareException;
		} catch (MiddlewareShutdownInProgressException shutdownException) {
			throw shutdownException;
		} catch (Exception exception) {
			throw new UnexpectedException("undeclared checked exception", exception);
		}
	}

	/**
	 * Void; sends the profile, a PackageID and a PackageStatus and discards the reply.
	 */
	public void setTranslationPackageStatus(Profile profile, PackageID packageId,
			PackageStatus packageStatus) throws MiddlewareException, MiddlewareRequestException,
			MiddlewareShutdownInProgressException, RemoteException {
		try {
			ref.invoke(this, $method_setTranslationPackageStatus_131,
					new Object[] { profile, packageId, packageStatus }, -4098064913240635537L);
		} catch (RuntimeException runtimeException) {
			throw runtimeException;
		} catch (RemoteException remoteException) {
			throw remoteException;
		} catch (MiddlewareException middlewareException) {
			throw middlewareException;
		} catch (MiddlewareShutdownInProgressException shutdownException) {
			throw shutdownException;
		} catch (Exception exception) {
			throw new UnexpectedException("undeclared checked exception", exception);
		}
	}

	/**
	 * Declares only RemoteException; the int is boxed first, e.g. 100 as Integer 100, and the
	 * reply is cast to String.
	 */
	public String testThruPut(int number, String string) throws RemoteException {
		try {
			Object result = ref.invoke(this, $method_testThruPut_132, new Object[] { new Integer(number), string },
					-6886577745802155893L);
			return (String) result;
		} catch (RuntimeException runtimeException) {
			throw runtimeException;
		} catch (RemoteException remoteException) {
			throw remoteException;
		} catch (Exception exception) {
			throw new UnexpectedException("undeclared checked exception", exception);
		}
	}

	/**
	 * Void; three ints are boxed around one String, e.g. (p, 1, "Q", 2, 3) is sent as {p, Integer
	 * 1, "Q", Integer 2, Integer 3}.
	 */
	public void transferQueues(Profile profile, int number1, String string, int number2, int number3)
			throws MiddlewareException, MiddlewareShutdownInProgressException, RemoteException {
		try {
			ref.invoke(this, $method_transferQueues_133,
					new Object[] { profile, new Integer(number1), string, new Integer(number2),
							new Integer(number3) },
					2774487522493978508L);
		} catch (RuntimeException runtimeException) {
			throw runtimeException;
		} catch (RemoteException remoteException) {
			throw remoteException;
		} catch (MiddlewareException middlewareException) {
			throw middlewareException;
		} catch (MiddlewareShutdownInProgressException shutdownException) {
			throw shutdownException;
		} catch (Exception exception) {
			throw new UnexpectedException("undeclared checked exception", exception);
		}
	}

	/**
	 * Same argument shape and return type as addFlagCodes and expireFlagCodes, with its own handle
	 * and hash.
	 */
	public OPICMList unexpireFlagCodes(Profile profile, String string, MetaFlagMaintItem[] items)
			throws MiddlewareException, MiddlewareShutdownInProgressException, RemoteException {
		try {
			Object result = ref.invoke(this, $method_unexpireFlagCodes_134,
					new Object[] { profile, string, items }, -4894022693169761077L);
			return (OPICMList) result;
		} catch (RuntimeException runtimeException) {
			throw runtimeException;
		} catch (RemoteException remoteException) {
			throw remoteException;
		} catch (MiddlewareException middlewareException) {
			throw middlewareException;
		} catch (MiddlewareShutdownInProgressException shutdownException) {
			throw shutdownException;
		} catch (Exception exception) {
			throw new UnexpectedException("undeclared checked exception", exception);
		}
	}

	/**
	 * Two-argument update, handle 135; sends the profile and Vector and casts the reply to
	 * OPICMList. MiddlewareBusinessRuleException has no clause of its own.
	 */
	public OPICMList update(Profile profile, Vector vector)
			throws MiddlewareBusinessRuleException, MiddlewareException, MiddlewareShutdownInProgressException,
			RemoteException {
		try {
			Object result = ref.invoke(this, $method_update_135,
					new Object[] { profile, vector }, -8659511227165761431L);
			return (OPICMList) result;
		} catch (RuntimeException runtimeException) {
			throw runtimeException;
		} catch (RemoteException remoteException) {
			throw remoteException;
		} catch (MiddlewareException middlewareException) {
			throw middlewareException;
		} catch (MiddlewareShutdownInProgressException shutdownException) {
			throw shutdownException;
		} catch (Exception exception) {
			throw new UnexpectedException("undeclared checked exception", exception);
		}
	}

	/**
	 * update with one flag, handle 136; Boolean.valueOf returns the shared TRUE or FALSE constant,
	 * the same objects the other methods pick with a conditional.
	 */
	public OPICMList update(Profile profile, Vector vector, boolean flag)
			throws MiddlewareBusinessRuleException, MiddlewareException, MiddlewareShutdownInProgressException,
			RemoteException {
		try {
			Object result = ref.invoke(this, $method_update_136,
					new Object[] { profile, vector, Boolean.valueOf(flag) },
					-559490823901947227L);
			return (OPICMList) result;
		} catch (RuntimeException runtimeException) {
			throw runtimeException;
		} catch (RemoteException remoteException) {
			throw remoteException;
		} catch (MiddlewareException middlewareException) {
			throw middlewareException;
		} catch (MiddlewareShutdownInProgressException shutdownException) {
			throw shutdownException;
		} catch (Exception exception) {
			throw new UnexpectedException("undeclared checked exception", exception);
		}
	}

	/**
	 * update with two flags, handle 137; both are boxed in order, e.g. (p, v, true, false) sends
	 * {p, v, Boolean.TRUE, Boolean.FALSE}.
	 */
	public OPICMList update(Profile profile, Vector vector, boolean flag1, boolean flag2)
			throws MiddlewareBusinessRuleException, MiddlewareException, MiddlewareShutdownInProgressException,
			RemoteException {
		try {
			Object result = ref.invoke(this, $method_update_137,
					new Object[] { profile, vector, Boolean.valueOf(flag1), Boolean.valueOf(flag2) },
					3372386865382057137L);
			return (OPICMList) result;
		} catch (RuntimeException runtimeException) {
			throw runtimeException;
		} catch (RemoteException remoteException) {
			throw remoteException;
		} catch (MiddlewareException middlewareException) {
			throw middlewareException;
		} catch (MiddlewareShutdownInProgressException shutdownException) {
			throw shutdownException;
		} catch (Exception exception) {
			throw new UnexpectedException("undeclared checked exception", exception);
		}
	}

	/**
	 * Sends a MetaRow alone and returns the MetaRow the server sends back, a distinct object from
	 * the argument.
	 */
	public MetaRow updatePdhMetaRow(MetaRow row) throws MiddlewareException, MiddlewareRequestException,
			MiddlewareShutdownInProgressException, RemoteException {
		try {
			Object result = ref.invoke(this, $method_updatePdhMetaRow_138,
					new Object[] { row }, 6020881091503704342L);
			return (MetaRow) result;
		} catch (RuntimeException runtimeException) {
			throw runtimeException;
		} catch (RemoteException remoteException) {
			throw remoteException;
		} catch (MiddlewareException middlewareException) {
			throw middlewareException;
		} catch (MiddlewareShutdownInProgressException shutdownException) {
			throw shutdownException;
		} catch (Exception exception) {
			throw new UnexpectedException("undeclared checked exception", exception);
		}
	}

	/**
	 * Same argument shape as resetWGDefault but returns the reply cast to OPICMList.
	 */
	public OPICMList updateWGDefault(Profile profile, Vector vector)
			throws MiddlewareBusinessRuleException, MiddlewareException, MiddlewareShutdownInProgressException,
			RemoteException {
		try {
			Object result = ref.invoke(this, $method_updateWGDefault_139,
					new Object[] { profile, vector }, 8312711262972366477L);
			return (OPICMList) result;
		} catch (RuntimeException runtimeException) {
			throw runtimeException;
		} catch (RemoteException remoteException) {
			throw remoteException;
		} catch (MiddlewareException middlewareException) {
			throw middlewareException;
		} catch (MiddlewareShutdownInProgressException shutdownException) {
			throw shutdownException;
		} catch (Exception exception) {
			throw new UnexpectedException("undeclared checked exception", exception);
		}
	}

	/**
	 * viewMissingData for a PDGActionItem, handle 140; the reply is cast to byte[], and
	 * SBRException is rethrown with its own type.
	 */
	public byte[] viewMissingData(Profile profile, PDGActionItem item)
			throws SBRException, MiddlewareException, MiddlewareShutdownInProgressException, RemoteException {
		try {
			Object result = ref.invoke(this, $method_viewMissingData_140,
					new Object[] { profile, item }, -7438958967458108557L);
			return (byte[]) result;
		} catch (RuntimeException runtimeException) {
			throw runtimeException;
		} catch (RemoteException remoteException) {
			throw remoteException;
		} catch (SBRException sbrException) {
			throw sbrException;
		} catch (MiddlewareException middlewareException) {
			throw middlewareException;
		} catch (MiddlewareShutdownInProgressException shutdownException) {
			throw shutdownException;
		} catch (Exception exception) {
			throw new UnexpectedException("undeclared checked exception", exception);
		}
	}

	/**
	 * viewMissingData for an SPDGActionItem, handle 141; apart from the item type and hash it
	 * matches the PDG form.
	 */
	public byte[] viewMissingData(Profile profile, SPDGActionItem item)
			throws SBRException, MiddlewareException, MiddlewareShutdownInProgressException, RemoteException {
		try {
			Object result = ref.invoke(this, $method_viewMissingData_141,
					new Object[] { profile, item }, 3486401664363699757L);
			return (byte[]) result;
		} catch (RuntimeException runtimeException) {
			throw runtimeException;
		} catch (RemoteException remoteException) {
			throw remoteException;
		} catch (SBRException sbrException) {
			throw sbrException;
		} catch (MiddlewareException middlewareException) {
			throw middlewareException;
		} catch (MiddlewareShutdownInProgressException shutdownException) {
			throw shutdownException;
		} catch (Exception exception) {
			throw new UnexpectedException("undeclared checked exception", exception);
		}
	}

}
