package COM.ibm.opicmpdh.middleware;

import java.rmi.Remote;
import java.rmi.server.RemoteStub;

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
     * Stub instances are serialized when they pass between JVMs, so both sides must hold the same
     * value. Changing it makes a stub written by one build unreadable by another, which fails with
     * an InvalidClassException.
     */
    private static final long serialVersionUID = 2;
    
    /**
     * There is one handle for each remote method signature. The fields are static, so every stub
     * instance shares them. The suffix is a running index over all entries in sorted order of
     * method name, so inserting a method renumbers every later field.
     */
    private static java.lang.reflect.Method $method_addFlagCodes_0;
    private static java.lang.reflect.Method $method_buildMetaAttribute_1;
    private static java.lang.reflect.Method $method_checkVELockOwners_2;
    private static java.lang.reflect.Method $method_cleanUpPartNo_3;
    private static java.lang.reflect.Method $method_clearCacheForAttribute_4;
    private static java.lang.reflect.Method $method_clearLock_5;
    private static java.lang.reflect.Method $method_clearLocks_6;
    private static java.lang.reflect.Method $method_collectInfo_7;
    private static java.lang.reflect.Method $method_collectInfo_8;
    private static java.lang.reflect.Method $method_command_9;
    private static java.lang.reflect.Method $method_createEntity_10;
    private static java.lang.reflect.Method $method_deactivateBlob_11;
    private static java.lang.reflect.Method $method_deactivatedUndo_12;
    private static java.lang.reflect.Method $method_deleteBookmark_13;
    private static java.lang.reflect.Method $method_execAdditional_14;
    private static java.lang.reflect.Method $method_executeAction_15;
    /**
     * These are eleven overloads of executeAction, indexes 15 to 25. Each index stands for one
     * parameter list, so a call must use the handle whose signature matches its arguments, not
     * just its name.
     */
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
    /**
     * The sort goes by character code, so capital letters come before lower-case ones. That is why
     * getABRQueueStatus sorts ahead of getAllSoftLocksForWGID.
     */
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
    /**
     * Names are compared as strings, not as numbers, so remoteGBL99992 follows remoteGBL9999.
     * Adding a remoteGBL entry means placing it by string order to keep the index sequence
     * consistent.
     */
    private static java.lang.reflect.Method $method_remoteGBL99992_125;
    private static java.lang.reflect.Method $method_resetWGDefault_126;
    private static java.lang.reflect.Method $method_saveRuntime_127;
    private static java.lang.reflect.Method $method_secureLogin_128;
    private static java.lang.reflect.Method $method_secureLogin_129;
    private static java.lang.reflect.Method $method_sendEmail_130;
    private static java.lang.reflect.Method $method_setTranslationPackageStatus_131;
    private static java.lang.reflect.Method $method_testThruPut_132;
    private static java.lang.reflect.Method $method_transferQueues_133;
    private static java.lang.reflect.Method $method_unexpireFlagCodes_134;
    private static java.lang.reflect.Method $method_update_135;
    private static java.lang.reflect.Method $method_update_136;
    private static java.lang.reflect.Method $method_update_137;
    private static java.lang.reflect.Method $method_updatePdhMetaRow_138;
    private static java.lang.reflect.Method $method_updateWGDefault_139;
    private static java.lang.reflect.Method $method_viewMissingData_140;
    private static java.lang.reflect.Method $method_viewMissingData_141;
    /**
     * These are Class handles for the types that appear in the remote signatures. Each name swaps
     * every dot for $. A class$ prefix marks a plain class, and an array$ prefix marks an array
     * type. The element class name follows an L, as in a JVM type descriptor, so
     * array$Ljava$lang$Object stands for Object[].
     */
    static java.lang.Class class$COM$ibm$opicmpdh$middleware$RemoteDatabaseInterface;
    static java.lang.Class class$COM$ibm$opicmpdh$middleware$Profile;
    static java.lang.Class class$java$lang$String;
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
    static java.lang.Class array$Ljava$lang$String;
    static java.lang.Class class$java$util$Vector;
    static java.lang.Class class$COM$ibm$opicmpdh$translation$PackageID;
    static java.lang.Class class$COM$ibm$opicmpdh$objects$Blob;
    static java.lang.Class class$COM$ibm$opicmpdh$translation$TranslationPackage;
    static java.lang.Class class$COM$ibm$eannounce$objects$SPDGActionItem;
    static java.lang.Class class$COM$ibm$eannounce$objects$EntityGroup;
    /**
     * This is the byte[] type, since B is the JVM descriptor letter for byte.
     */
    static java.lang.Class array$$B;
    static java.lang.Class class$COM$ibm$opicmpdh$translation$PackageStatus;
    static java.lang.Class class$COM$ibm$eannounce$objects$MetaRow;
}
