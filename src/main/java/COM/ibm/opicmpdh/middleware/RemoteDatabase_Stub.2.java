package COM.ibm.opicmpdh.middleware;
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
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;
import java.util.Vector;

// Remote call stubs that forward database middleware requests through the stub's remote reference.
public final class RemoteDatabase_Stub extends RemoteStub implements RemoteDatabaseInterface, Remote {
    /**
     * The RMI runtime supplies the remote reference when it deserializes or builds this stub.
     * Every call below goes through that reference, so a stub without a live reference cannot
     * reach the server.
     */
    public RemoteDatabase_Stub(RemoteRef ref) {
        super(ref);
    }

    public OPICMList addFlagCodes(Profile profile, String attributeCode, MetaFlagMaintItem[] items) throws MiddlewareException, MiddlewareShutdownInProgressException, RemoteException {
        try {
            // Each call passes a Method field and a 64-bit hash. On the server side the hash picks
            // which method runs. If this method's name or parameter types change, both the field
            // and the hash must change with the server interface. Otherwise the server rejects the
            // call or runs the wrong method.
            Object result = ref.invoke(this, $method_addFlagCodes_0, new Object[]{profile, attributeCode, items}, -238151485031982322L);
            // A null result passes the cast unchanged. If the server returns some other type, the
            // cast throws ClassCastException on the client.
            return (OPICMList)result;
        } catch (RuntimeException e) {
            // Runtime exceptions and RemoteException are rethrown as they are, before the generic
            // handler below can wrap them. Callers therefore still see the server's unchecked
            // errors and transport failures by their own types.
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (MiddlewareException e) {
            throw e;
        } catch (MiddlewareShutdownInProgressException e) {
            throw e;
        } catch (Exception e) {
            // Any checked exception that is not in the throws clause is wrapped here, because the
            // signature cannot declare it. The server's exception stays available as the cause.
            // Adding a catch for a new declared exception must go above this line, or that
            // exception would be wrapped too.
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Both arguments are sent by value under RMI serialization. The returned attribute is
     * therefore a separate object from the one passed in.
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
     * The shape of the returned table is set by the server. This stub only casts the result and
     * checks neither dimension.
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
     * This helper turns ClassNotFoundException into NoClassDefFoundError. Callers can then resolve
     * a class by name without handling a checked exception. A missing class surfaces as an Error,
     * not as a failed remote call.
     */
    static Class class$(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    public void cleanUpPartNo(EntityItem item) throws MiddlewareException, MiddlewareShutdownInProgressException, RemoteException {
        try {
            // No result is read here, so a void method on the server maps to ignoring the return
            // value of invoke.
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

    public void clearLock(Profile profile, String entityType, int entityId, String lockEntityType, int lockEntityId, String lockOwner) throws MiddlewareException, MiddlewareShutdownInProgressException, RemoteException {
        try {
            // invoke takes only objects, so primitive ints are boxed in the order of the remote
            // signature. Reordering these entries without matching the server's parameter order
            // would hand values to the wrong parameters.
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

    public void clearLocks(Profile profile, EntityItem[] items, String lockEntityType, int lockEntityId, String lockOwner, int lockType) throws MiddlewareException, MiddlewareShutdownInProgressException, RemoteException {
        try {
            // Both int parameters are boxed and keep their positions. lockEntityId is fourth and
            // lockType is last, matching the declared parameter order.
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

    public PDGCollectInfoList collectInfo(Profile profile, int step, PDGActionItem item) throws SBRException, MiddlewareException, MiddlewareShutdownInProgressException, RemoteException {
        try {
            // The step number is boxed the same way as other int arguments. Its range is checked
            // only on the server, if at all.
            Object result = ref.invoke(this, $method_collectInfo_7, new Object[]{profile, new Integer(step), item}, -4968601949374112505L);
            return (PDGCollectInfoList)result;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            // Here SBRException is declared alongside the middleware exceptions, so it is rethrown
            // rather than wrapped.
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
     * This overload differs from the one above only in its second parameter type. It has its own
     * Method field and hash, so the two overloads reach different server methods.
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
     * Only RemoteException is declared here. Any checked exception from the server reaches the
     * caller as UnexpectedException, with the server exception as its cause.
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
     * MiddlewareRequestException appears in the throws clause but has no catch of its own. It is
     * rethrown unwrapped only if it is a subtype of one of the caught types. Otherwise the generic
     * handler wraps it.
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
     * As with deactivatedUndo, MiddlewareRequestException has no separate catch here. How it
     * reaches the caller depends on its type hierarchy.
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

    public Object execAdditional(Profile profile, EANActionItem action, EntityItem[] items, Object[] args) throws MiddlewareException, MiddlewareShutdownInProgressException, RemoteException {
        try {
            // The result is returned as a plain Object without a cast. Its type is whatever the
            // server sends back for the given action.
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
     * All executeAction overloads share one name. Java picks among them at compile time from the
     * static argument types. Passing an action through a variable of a supertype can therefore
     * select a different overload, and so a different remote method.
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

    public void executeAction(Profile profile, DeleteActionItem item) throws EANBusinessRuleException, LockException, MiddlewareException, MiddlewareShutdownInProgressException, RemoteException {
        try {
            // Business-rule and lock failures from a delete are declared. They reach the caller as
            // their own types, never as UnexpectedException.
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

    public Object executeAction(Profile profile, LinkActionItem item) throws EANBusinessRuleException, WorkflowException, LockException, MiddlewareException, MiddlewareShutdownInProgressException, RemoteException {
        try {
            // The link result is returned untyped, unlike executeLink below, which casts the
            // result of the same item type to Vector.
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

    public WhereUsedList executeAction(Profile profile, WhereUsedActionItem item, boolean flag) throws MiddlewareException, MiddlewareShutdownInProgressException, RemoteException {
        try {
            // Boolean.TRUE or Boolean.FALSE are used directly instead of creating a new Boolean.
            // Either way the server receives a Boolean argument.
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

    public void executeAction(Profile profile, WorkflowActionItem item) throws WorkflowException, MiddlewareException, MiddlewareShutdownInProgressException, RemoteException {
        try {
            // The workflow action has no return value. A WorkflowException from the server is
            // rethrown with its own type.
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

    public Vector executeLink(Profile profile, LinkActionItem item) throws EANBusinessRuleException, WorkflowException, LockException, MiddlewareException, MiddlewareShutdownInProgressException, RemoteException {
        try {
            Object result = ref.invoke(this, $method_executeLink_26, new Object[]{profile, item}, 8520948696327295274L);
            // A Vector is a raw collection, so the element types are whatever the server put in
            // it.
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

    /**
     * Each Method field pairs with the hash used in its stub method. The numeric suffix only tells
     * overloads and methods apart. Each field must refer to the interface method whose signature
     * matches its stub method.
     */
    private static Method $method_addFlagCodes_0;
    private static Method $method_buildMetaAttribute_1;
    private static Method $method_checkVELockOwners_2;
    private static Method $method_cleanUpPartNo_3;
    private static Method $method_clearCacheForAttribute_4;
    private static Method $method_clearLock_5;
    private static Method $method_clearLocks_6;
    private static Method $method_collectInfo_7;
    private static Method $method_collectInfo_8;
    private static Method $method_command_9;
    private static Method $method_createEntity_10;
    private static Method $method_deactivateBlob_11;
    private static Method $method_deactivatedUndo_12;
    private static Method $method_deleteBookmark_13;
    private static Method $method_execAdditional_14;
    private static Method $method_executeAction_15;
    private static Method $method_executeAction_16;
    private static Method $method_executeAction_17;
    private static Method $method_executeAction_18;
    private static Method $method_executeAction_19;
    private static Method $method_executeAction_20;
    private static Method $method_executeAction_21;
    private static Method $method_executeAction_22;
    private static Method $method_executeAction_23;
    private static Method $method_executeAction_24;
    private static Method $method_executeAction_25;
    private static Method $method_executeLink_26;
}
