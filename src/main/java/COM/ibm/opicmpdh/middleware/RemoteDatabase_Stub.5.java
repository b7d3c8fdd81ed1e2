package COM.ibm.opicmpdh.middleware;
import COM.ibm.eannounce.objects.BookmarkException;
import COM.ibm.eannounce.objects.BookmarkItem;
import COM.ibm.eannounce.objects.EANActionItem;
import COM.ibm.eannounce.objects.EANMetaFoundation;
import COM.ibm.eannounce.objects.EntityItem;
import COM.ibm.eannounce.objects.PDGActionItem;
import COM.ibm.eannounce.objects.SBRException;
import COM.ibm.eannounce.objects.SPDGActionItem;
import COM.ibm.eannounce.objects.SearchActionItem;
import COM.ibm.eannounce.objects.SerialHistoryGroup;
import COM.ibm.eannounce.objects.VELockERList;
import COM.ibm.eannounce.objects.WatchdogActionItem;
import COM.ibm.eannounce.objects.WhereUsedActionItem;
import COM.ibm.eannounce.objects.WorkflowActionItem;
import COM.ibm.opicmpdh.objects.Blob;
import COM.ibm.opicmpdh.transactions.OPICMList;
import COM.ibm.opicmpdh.translation.PackageID;
import COM.ibm.opicmpdh.translation.TranslationPackage;

import java.lang.reflect.Method;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteStub;
import java.util.Vector;

/**
 * Client-side proxy for RemoteDatabaseInterface. Every method does the same four things. It packs
 * its arguments into an Object array in declared parameter order. It hands that array to the
 * inherited RemoteRef together with a Method handle and a long operation number. It casts the
 * reply back to the declared return type. It sorts exceptions so callers only see declared checked
 * types, RemoteException and its subclasses, or unchecked exceptions.
 */
public final class RemoteDatabase_Stub extends RemoteStub implements RemoteDatabaseInterface, Remote {
    /**
     * These are the Method handles passed to ref.invoke, one per remote operation. Overloads such
     * as getSoftwareImage, putBlob and queuedABR each have their own field, so the numeric suffix,
     * not the name, tells them apart. Pairing a method with another overload's handle would
     * marshal against the wrong parameter types.
     */
    private static Method $method_getSearchActionItem_82;
    private static Method $method_getSerialHistoryGroup_83;
    private static Method $method_getSoftwareImage_84;
    private static Method $method_getSoftwareImage_85;
    private static Method $method_getSoftwareImageVersion_86;
    private static Method $method_getSoftwareImageVersion_87;
    private static Method $method_getTargetVersions_88;
    private static Method $method_getVELockERList_89;
    private static Method $method_getVELockOwners_90;
    private static Method $method_getVersion_91;
    private static Method $method_getWatchdogActionItem_92;
    private static Method $method_getWhereUsedActionItem_93;
    private static Method $method_getWorkflowActionItem_94;
    private static Method $method_hasChanges_95;
    private static Method $method_hasODS_96;
    private static Method $method_hasPDH_97;
    private static Method $method_link_98;
    private static Method $method_log_99;
    private static Method $method_login_100;
    private static Method $method_ping_101;
    private static Method $method_pullPDHPackageForTranslation_102;
    private static Method $method_putBlob_103;
    private static Method $method_putBlob_104;
    private static Method $method_putBookmarkedActionItem_105;
    private static Method $method_putETSTranslatedPackage_106;
    private static Method $method_putSoftwareImage_107;
    private static Method $method_queuedABR_108;
    private static Method $method_queuedABR_109;
    private static Method $method_refreshDGQueue_110;

    public SearchActionItem getSearchActionItem(EANMetaFoundation paramEANMetaFoundation, Profile paramProfile, String paramString)
            throws MiddlewareException, MiddlewareRequestException, MiddlewareShutdownInProgressException, RemoteException {
        try {
            // The last argument is the operation number RemoteRef.invoke takes to identify the
            // method, and it belongs to this exact signature. Changing the parameter list here
            // without changing this value and the server's matching method breaks the call. The
            // array must list the arguments in the parameter order of the Method handle.
            Object returnValue = this.ref.invoke(this, $method_getSearchActionItem_82, new Object[]{paramEANMetaFoundation, paramProfile, paramString}, -5141046025715955829L);
            // A reply of an unexpected type fails here with ClassCastException, which the first
            // catch passes on unchanged.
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

    public Blob getSoftwareImage(Profile paramProfile, String paramString1, String paramString2, int paramInt, String paramString3)
            throws MiddlewareException, MiddlewareShutdownInProgressException, RemoteException {
        try {
            // An int cannot sit in an Object array, so it is boxed as Integer. Marshalling follows
            // the Method's int parameter type, so a different wrapper type in this slot would fail
            // at call time.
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
     * This overload takes no Profile and has its own handle and operation number. Swapping either
     * with the Profile overload would run the other method on the server.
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
     * This six-argument overload differs from the five-argument one only by the trailing String.
     * It keeps its own handle and operation number for the same reason as the getSoftwareImage
     * pair.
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
     * Only RemoteException is declared, so the only checked failure passed on unchanged is
     * RemoteException. Any other checked exception is wrapped in UnexpectedException.
     */
    public String getVersion() throws RemoteException {
        try {
            // A null argument array stands for an empty parameter list. The Method has no
            // parameters, so nothing is read from the array.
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

    public boolean hasChanges(Profile paramProfile, EntityItem[] paramArrayOfEntityItem, String paramString1, String paramString2)
            throws MiddlewareException, MiddlewareShutdownInProgressException, RemoteException {
        try {
            Object returnValue = this.ref.invoke(this, $method_hasChanges_95, new Object[]{paramProfile, paramArrayOfEntityItem, paramString1, paramString2}, -6887444821209194421L);
            // The reply arrives as a Boolean and booleanValue converts it for the primitive return
            // type.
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
     * No arguments are sent, so the null array rule from getVersion applies.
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
     * This follows the same no-argument pattern as hasODS, with its own handle and operation
     * number.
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

    public OPICMList link(Profile paramProfile, Vector paramVector, String paramString1, int paramInt1, int paramInt2, boolean paramBoolean)
            throws LinkException, MiddlewareException, MiddlewareShutdownInProgressException, RemoteException {
        try {
            // Both ints are boxed as Integer, and the boolean is mapped to the shared Boolean.TRUE
            // or Boolean.FALSE instances instead of allocating a new wrapper. Argument order must
            // still match the Method handle: Profile, Vector, String, int, int, boolean.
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

    public String log(String paramString) throws RemoteException {
        try {
            // The single String goes in a one-element array. Like getVersion and ping, this method
            // declares only RemoteException.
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
     * This method declares four checked exceptions besides RemoteException.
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

    public ReturnDataResultSetGroup ping() throws RemoteException {
        try {
            // Like getVersion, this call sends no arguments and declares only RemoteException.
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
     * This overload adds an int, boxed as Integer, and has its own handle and operation number.
     * The two-argument putBlob must not share them.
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
     * Besides MiddlewareException and MiddlewareShutdownInProgressException, BookmarkException is
     * the extra declared type passed on unchanged.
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

    public void putETSTranslatedPackage(Profile paramProfile, TranslationPackage paramTranslationPackage)
            throws MiddlewareException, MiddlewareRequestException, MiddlewareShutdownInProgressException, RemoteException {
        try {
            // The method returns void, so whatever invoke returns is discarded. Failures still
            // surface through the catches below.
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
     * Java picks between this overload and the SPDGActionItem one at compile time, based on the
     * static type of the second argument. Each overload then goes to the server with its own
     * handle and operation number.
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

    public void queuedABR(Profile paramProfile, SPDGActionItem paramSPDGActionItem)
            throws SBRException, MiddlewareException, MiddlewareShutdownInProgressException, RemoteException {
        try {
            // This uses the SPDGActionItem handle and operation number. Mixing it up with the
            // PDGActionItem overload's pair would send the call to the wrong server method.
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

    public void refreshDGQueue(Profile paramProfile)
            throws MiddlewareException, MiddlewareShutdownInProgressException, RemoteException {
        try {
            // The Profile is the only argument, passed in a one-element array. Nothing is
            // returned, so only exceptions report the outcome.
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
}
