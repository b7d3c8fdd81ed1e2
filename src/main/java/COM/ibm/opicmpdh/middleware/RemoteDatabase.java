/*
 * Serves every remote call on one Database: each method locks that Database with synchronized
 * (m_db), so calls from all clients run one after another and never share its single statement.
 * Most methods pass their arguments straight through and turn an SQLException into a
 * MiddlewareException that carries only its text, while the middleware's own exceptions pass
 * through as thrown. The remoteGBL methods each run one stored-procedure wrapper and send back its
 * rows copied by rows(), which commits and frees the statement. Some calls are refused outright,
 * and log, testThruPut and command's version answer without touching m_db.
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
import java.rmi.RemoteException;
import java.util.Vector;
import javax.mail.internet.InternetAddress;
import COM.ibm.eannounce.objects.ABRStatusActionItem;
import COM.ibm.eannounce.objects.CopyActionItem;
import COM.ibm.eannounce.objects.MetaMaintActionItem;
import COM.ibm.eannounce.objects.SearchBinder;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * The middleware's RMI server: each remote call of RemoteDatabaseInterface runs the same-named
 * Database method on this server's Database, one call at a time. Clients reach it through the
 * RemoteDatabase_Stub that RMI hands out for this class.
 */
public final class RemoteDatabase extends UnicastRemoteObject implements RemoteDatabaseInterface {

    static final long serialVersionUID = 1L;

    /** The registry main created, held so that it and the bound server stay exported. */
    private static Registry c_registry = null;

    /** The server's connection to the PDH; Database holds one statement at a time. */
    private final Database m_db;

    /**
     * Expects a connected Database; main connects it first. The no-argument super() exports this
     * object on an anonymous port, so it can answer as soon as a client finds it in the registry.
     */
    public RemoteDatabase(Database _db) throws RemoteException {
        super();
        m_db = _db;
    }

    /**
     * Starts the server: connects to the PDH, creates a registry on this machine (port and name
     * from the settings) and binds the server there.
     */
    public static void main(String[] args) throws Exception {
        // Set before anything is exported, so the references handed to clients name localhost; a
        // hostname given on the command line is kept.
        if (System.getProperty("java.rmi.server.hostname") == null) {
            System.setProperty("java.rmi.server.hostname", "localhost");
        }
        // Connects before the registry is created, so a failed connection ends main with nothing
        // exported or bound.
        Database db = new Database();
        db.connect();
        // The server-socket factory binds the registry to the loopback address only, so it accepts
        // connections from this machine alone; a backlog of 0 lets ServerSocket use its default.
        // Creation fails if the port is already taken.
        c_registry = LocateRegistry.createRegistry(MiddlewareServerProperties.getRMIRegistryPort(), null,
            port -> new ServerSocket(port, 0, InetAddress.getLoopbackAddress()));
        // rebind replaces an earlier binding under the same name instead of failing; the exported
        // objects keep the JVM running after main returns.
        c_registry.rebind(MiddlewareServerProperties.getRMIBindName(), new RemoteDatabase(db));
        System.out.println("RemoteDatabase bound as " + MiddlewareServerProperties.getRMIBindName() + " on localhost:"
            + MiddlewareServerProperties.getRMIRegistryPort());
    }

    /** A failed SQL call reaches the client as the middleware's own exception. */
    private static MiddlewareException failed(Exception _ex) {
        // The new exception holds only _ex.toString(), the class name and message, with no cause
        // attached, so the SQL state and stack trace stay on the server.
        return new MiddlewareException(_ex.toString());
    }

    /** Copies the rows of a wrapper's result set into a group the client can hold. */
    private ReturnDataResultSetGroup rows(ResultSet _rs) throws SQLException {
        // ResultSet doesn't extend Serializable, so its rows are copied into one
        // ReturnDataResultSet before the group goes back over RMI.
        ReturnDataResultSetGroup group = new ReturnDataResultSetGroup();
        try {
            group.addElement(new ReturnDataResultSet(_rs));
        } finally {
            // Runs even when the copy fails: the result set is closed, the read committed and the
            // statement freed, so the next call under the lock finds the connection free.
            _rs.close();
            m_db.commit();
            m_db.freeStatement();
        }
        return group;
    }

    public OPICMList addFlagCodes(Profile profile, String attributeCode, MetaFlagMaintItem[] items) throws MiddlewareException, MiddlewareShutdownInProgressException, RemoteException {
        // Held for the whole call, Database work included, so a slow call holds up every other
        // client until it returns.
        synchronized (m_db) {
            try {
                return m_db.addFlagCodes(profile, attributeCode, items);
            } catch (SQLException e) {
                throw failed(e);
            }
        }
    }

    /**
     * Forwards the maintenance list and the attribute with no profile and returns whatever
     * attribute Database builds; only an SQLException is rewrapped.
     */
    public EANMetaAttribute buildMetaAttribute(MetaFlagMaintList list, EANMetaAttribute attribute) throws MiddlewareException, MiddlewareShutdownInProgressException, RemoteException {
        synchronized (m_db) {
            try {
                return m_db.buildMetaAttribute(list, attribute);
            } catch (SQLException e) {
                throw failed(e);
            }
        }
    }

    /**
     * Returns the String[][] Database gives for the items without reshaping it; RMI sends the
     * client a copy.
     */
    public String[][] checkVELockOwners(Profile profile, EntityItem[] items) throws MiddlewareException, MiddlewareShutdownInProgressException, RemoteException {
        synchronized (m_db) {
            try {
                return m_db.checkVELockOwners(profile, items);
            } catch (SQLException e) {
                throw failed(e);
            }
        }
    }

    /**
     * No try block: Database.cleanUpPartNo declares no SQLException, so its failures arrive
     * already as middleware exceptions and pass through.
     */
    public void cleanUpPartNo(EntityItem item) throws MiddlewareException, MiddlewareShutdownInProgressException, RemoteException {
        synchronized (m_db) {
            m_db.cleanUpPartNo(item);
        }
    }

    /**
     * Runs under the lock, so no other remote call uses m_db while Database handles the attribute
     * for this profile.
     */
    public void clearCacheForAttribute(Profile profile, String attributeCode) throws MiddlewareException, MiddlewareShutdownInProgressException, RemoteException {
        synchronized (m_db) {
            try {
                m_db.clearCacheForAttribute(profile, attributeCode);
            } catch (SQLException e) {
                throw failed(e);
            }
        }
    }

    /**
     * The six arguments reach Database in the order received; the entity and the lock entity are
     * both a String and an int, so swapping them would still compile and must be avoided.
     */
    public void clearLock(Profile profile, String entityType, int entityId, String lockEntityType, int lockEntityId, String lockOwner) throws MiddlewareException, MiddlewareShutdownInProgressException, RemoteException {
        synchronized (m_db) {
            try {
                m_db.clearLock(profile, entityType, entityId, lockEntityType, lockEntityId, lockOwner);
            } catch (SQLException e) {
                throw failed(e);
            }
        }
    }

    /**
     * Array form of clearLock: all items go to Database in one call with one lock entity, owner
     * and lockType.
     */
    public void clearLocks(Profile profile, EntityItem[] items, String lockEntityType, int lockEntityId, String lockOwner, int lockType) throws MiddlewareException, MiddlewareShutdownInProgressException, RemoteException {
        synchronized (m_db) {
            try {
                m_db.clearLocks(profile, items, lockEntityType, lockEntityId, lockOwner, lockType);
            } catch (SQLException e) {
                throw failed(e);
            }
        }
    }

    /**
     * Overload picked by the second argument, here an int step; SBRException from Database reaches
     * the client as thrown, beside the rewrapped SQLException.
     */
    public PDGCollectInfoList collectInfo(Profile profile, int step, PDGActionItem item) throws SBRException, MiddlewareException, MiddlewareShutdownInProgressException, RemoteException {
        synchronized (m_db) {
            try {
                return m_db.collectInfo(profile, step, item);
            } catch (SQLException e) {
                throw failed(e);
            }
        }
    }

    /**
     * Same as the step form but passes an EANMetaAttribute; Java picks the overload at compile
     * time from the declared type.
     */
    public PDGCollectInfoList collectInfo(Profile profile, EANMetaAttribute attribute, PDGActionItem item) throws SBRException, MiddlewareException, MiddlewareShutdownInProgressException, RemoteException {
        synchronized (m_db) {
            try {
                return m_db.collectInfo(profile, attribute, item);
            } catch (SQLException e) {
                throw failed(e);
            }
        }
    }

    /**
     * Answers a small fixed set of text commands and never throws for a bad one: every outcome is
     * a one-element array, an unknown command included.
     */
    public String[] command(String commandText) throws RemoteException {
        // the server answers the two facts it holds about itself; anything else is not a command
        if ("version".equalsIgnoreCase(commandText)) {
            // Database.getVersion is called on the class, not on m_db, so this answer takes no
            // lock.
            return new String[] {Database.getVersion()};
        }
        // Compared ignoring case, like version, so INSTANCE works too.
        if ("instance".equalsIgnoreCase(commandText)) {
            synchronized (m_db) {
                try {
                    return new String[] {m_db.getInstanceName()};
                } catch (Exception e) {
                    return new String[] {e.getMessage()};
                }
            }
        }
        // The command text is echoed, so a null command gives "unknown command: null".
        return new String[] {"unknown command: " + commandText};
    }

    /**
     * Returns the EntityList Database.createEntity gives for the where-used item and entityType,
     * unchanged.
     */
    public EntityList createEntity(Profile profile, WhereUsedActionItem item, String entityType) throws MiddlewareException, MiddlewareShutdownInProgressException, RemoteException {
        synchronized (m_db) {
            try {
                return m_db.createEntity(profile, item, entityType);
            } catch (SQLException e) {
                throw failed(e);
            }
        }
    }

    /**
     * Database returns nothing here, so on success the client always gets a new, empty
     * ReturnDataResultSetGroup.
     */
    public ReturnDataResultSetGroup deactivateBlob(Profile profile, String entityType, int entityId, String attributeCode, int nlsId) throws MiddlewareException, MiddlewareShutdownInProgressException, RemoteException {
        synchronized (m_db) {
            try {
                m_db.deactivateBlob(profile, entityType, entityId, attributeCode, nlsId);
                return new ReturnDataResultSetGroup();
            } catch (SQLException e) {
                throw failed(e);
            }
        }
    }

    /**
     * Sends the group and the chosen items to Database and returns the InactiveGroup it gives;
     * MiddlewareRequestException is declared separately though it is a MiddlewareException too.
     */
    public InactiveGroup deactivatedUndo(Profile profile, InactiveGroup group, InactiveItem[] items) throws MiddlewareException, MiddlewareRequestException, MiddlewareShutdownInProgressException, RemoteException {
        synchronized (m_db) {
            try {
                return m_db.deactivatedUndo(profile, group, items);
            } catch (SQLException e) {
                throw failed(e);
            }
        }
    }

    /**
     * Takes no profile: the enterprise, user id, user name and bookmark key go to Database as
     * received.
     */
    public void deleteBookmark(String enterprise, int userId, String userName, String bookmarkKey) throws MiddlewareException, MiddlewareRequestException, MiddlewareShutdownInProgressException, RemoteException {
        synchronized (m_db) {
            try {
                m_db.deleteBookmark(enterprise, userId, userName, bookmarkKey);
            } catch (SQLException e) {
                throw failed(e);
            }
        }
    }

    /**
     * Arguments and result travel as plain Objects, so they must be serializable for RMI to carry
     * them; Database's result is returned as is.
     */
    public Object execAdditional(Profile profile, EANActionItem action, EntityItem[] items, Object[] args) throws MiddlewareException, MiddlewareShutdownInProgressException, RemoteException {
        synchronized (m_db) {
            try {
                return m_db.execAdditional(profile, action, items, args);
            } catch (SQLException e) {
                throw failed(e);
            }
        }
    }

    /**
     * The only executeAction without a profile; the watchdog item Database returns goes back, and
     * WorkflowException passes through.
     */
    public WatchdogActionItem executeAction(WatchdogActionItem item) throws WorkflowException, MiddlewareException, MiddlewareShutdownInProgressException, RemoteException {
        synchronized (m_db) {
            try {
                return m_db.executeAction(item);
            } catch (SQLException e) {
                throw failed(e);
            }
        }
    }

    /**
     * Returns nothing; EANBusinessRuleException and LockException from Database reach the client
     * unchanged.
     */
    public void executeAction(Profile profile, DeleteActionItem item) throws EANBusinessRuleException, LockException, MiddlewareException, MiddlewareShutdownInProgressException, RemoteException {
        synchronized (m_db) {
            try {
                m_db.executeAction(profile, item);
            } catch (SQLException e) {
                throw failed(e);
            }
        }
    }

    /**
     * Returns Database's result as a plain Object; business-rule, workflow and lock failures pass
     * through unwrapped.
     */
    public Object executeAction(Profile profile, LinkActionItem item) throws EANBusinessRuleException, WorkflowException, LockException, MiddlewareException, MiddlewareShutdownInProgressException, RemoteException {
        synchronized (m_db) {
            try {
                return m_db.executeAction(profile, item);
            } catch (SQLException e) {
                throw failed(e);
            }
        }
    }

    /**
     * Unlike the delete and link forms, LockException isn't declared; only middleware and shutdown
     * exceptions come back besides the rewrapped SQLException.
     */
    public void executeAction(Profile profile, LockActionItem item) throws MiddlewareException, MiddlewareShutdownInProgressException, RemoteException {
        synchronized (m_db) {
            try {
                m_db.executeAction(profile, item);
            } catch (SQLException e) {
                throw failed(e);
            }
        }
    }

    /**
     * Returns the MatrixList Database builds for the matrix item under this profile.
     */
    public MatrixList executeAction(Profile profile, MatrixActionItem item) throws MiddlewareException, MiddlewareShutdownInProgressException, RemoteException {
        synchronized (m_db) {
            try {
                return m_db.executeAction(profile, item);
            } catch (SQLException e) {
                throw failed(e);
            }
        }
    }

    /**
     * Returns the EntityList Database gives for the navigation item alone; getEntityList with a
     * cart also takes the starting items.
     */
    public EntityList executeAction(Profile profile, NavActionItem item) throws MiddlewareException, MiddlewareShutdownInProgressException, RemoteException {
        synchronized (m_db) {
            try {
                return m_db.executeAction(profile, item);
            } catch (SQLException e) {
                throw failed(e);
            }
        }
    }

    /**
     * Refused before m_db is touched, so it takes no lock and always throws, whatever the
     * arguments.
     */
    public void executeAction(Profile profile, PDGTemplateActionItem item) throws SBRException, MiddlewareException, MiddlewareShutdownInProgressException, RemoteException {
        throw new MiddlewareRequestException("executeAction(PDGTemplateActionItem) is not served by this middleware");
    }

    /**
     * Always refused with MiddlewareRequestException; a QueryList is never returned.
     */
    public QueryList executeAction(Profile profile, QueryActionItem item) throws MiddlewareException, MiddlewareShutdownInProgressException, RemoteException {
        throw new MiddlewareRequestException("executeAction(QueryActionItem) is not served by this middleware");
    }

    /**
     * Search without starting items; getEntityList(Profile, SearchActionItem) sends the same pair
     * to Database.getEntityList instead.
     */
    public EntityList executeAction(Profile profile, SearchActionItem item) throws MiddlewareException, MiddlewareShutdownInProgressException, RemoteException {
        synchronized (m_db) {
            try {
                return m_db.executeAction(profile, item);
            } catch (SQLException e) {
                throw failed(e);
            }
        }
    }

    /**
     * The boolean goes to Database as the third argument unchanged, and the result comes back as a
     * WhereUsedList.
     */
    public WhereUsedList executeAction(Profile profile, WhereUsedActionItem item, boolean flag) throws MiddlewareException, MiddlewareShutdownInProgressException, RemoteException {
        synchronized (m_db) {
            try {
                return m_db.executeAction(profile, item, flag);
            } catch (SQLException e) {
                throw failed(e);
            }
        }
    }

    /**
     * Returns nothing; WorkflowException passes through and SQLException is rewrapped.
     */
    public void executeAction(Profile profile, WorkflowActionItem item) throws WorkflowException, MiddlewareException, MiddlewareShutdownInProgressException, RemoteException {
        synchronized (m_db) {
            try {
                m_db.executeAction(profile, item);
            } catch (SQLException e) {
                throw failed(e);
            }
        }
    }

    /**
     * Same arguments and exceptions as executeAction(Profile, LinkActionItem), but runs
     * Database.executeLink and returns its Vector.
     */
    public Vector executeLink(Profile profile, LinkActionItem item) throws EANBusinessRuleException, WorkflowException, LockException, MiddlewareException, MiddlewareShutdownInProgressException, RemoteException {
        synchronized (m_db) {
            try {
                return m_db.executeLink(profile, item);
            } catch (SQLException e) {
                throw failed(e);
            }
        }
    }

    /**
     * The Profile parameter named enterprise goes through as the profile, with the meta VE name
     * and the items.
     */
    public OPICMList expireFlagCodes(Profile enterprise, String metaVEName, MetaFlagMaintItem[] items_i) throws MiddlewareException, MiddlewareShutdownInProgressException, RemoteException {
        synchronized (m_db) {
            try {
                return m_db.expireFlagCodes(enterprise, metaVEName, items_i);
            } catch (SQLException e) {
                throw failed(e);
            }
        }
    }

    /**
     * Here the meta VE name precedes the profile, unlike most calls; Database takes the seven
     * arguments in the same order, verbosity last, and the StringBuffer comes back as built.
     */
    public StringBuffer genVEChangeXML(String metaVEName, Profile enterprise, String attributeCode, String attributeValue, String subjectPath, String fs, int verbosity) throws MiddlewareException, MiddlewareRequestException, MiddlewareShutdownInProgressException, RemoteException {
        synchronized (m_db) {
            try {
                return m_db.genVEChangeXML(metaVEName, enterprise, attributeCode, attributeValue, subjectPath, fs, verbosity);
            } catch (SQLException e) {
                throw failed(e);
            }
        }
    }

    /**
     * Overload with a matrix item and a commodity string; Java chooses it by the declared type of
     * the second argument.
     */
    public EntityList generatePickList(Profile enterprise, MatrixActionItem matrixAI, String commodity) throws MiddlewareException, MiddlewareShutdownInProgressException, RemoteException {
        synchronized (m_db) {
            try {
                return m_db.generatePickList(enterprise, matrixAI, commodity);
            } catch (SQLException e) {
                throw failed(e);
            }
        }
    }

    /**
     * Where-used form; the third string, named handlerClassName, goes to Database as received.
     */
    public EntityList generatePickList(Profile enterprise, WhereUsedActionItem whereUsedAI, String handlerClassName) throws MiddlewareException, MiddlewareShutdownInProgressException, RemoteException {
        synchronized (m_db) {
            try {
                return m_db.generatePickList(enterprise, whereUsedAI, handlerClassName);
            } catch (SQLException e) {
                throw failed(e);
            }
        }
    }

    /**
     * Refused without a lock; the client gets MiddlewareRequestException, never an
     * ABRQueueStatusList.
     */
    public ABRQueueStatusList getABRQueueStatus(Profile profile) throws MiddlewareException, MiddlewareShutdownInProgressException, RemoteException {
        throw new MiddlewareRequestException("getABRQueueStatus is not served by this middleware");
    }

    /**
     * Returns Database's LockList for the profile as is.
     */
    public LockList getAllSoftLocksForWGID(Profile profile) throws MiddlewareException, MiddlewareShutdownInProgressException, RemoteException {
        synchronized (m_db) {
            try {
                return m_db.getAllSoftLocksForWGID(profile);
            } catch (SQLException e) {
                throw failed(e);
            }
        }
    }

    /**
     * Returns the history group Database builds for the attribute; the attribute arrives as the
     * client's serialized copy.
     */
    public AttributeChangeHistoryGroup getAttributeChangeHistoryGroup(Profile enterprise, EANAttribute eannatt) throws MiddlewareException, MiddlewareRequestException, MiddlewareShutdownInProgressException, RemoteException {
        synchronized (m_db) {
            try {
                return m_db.getAttributeChangeHistoryGroup(enterprise, eannatt);
            } catch (SQLException e) {
                throw failed(e);
            }
        }
    }

    /**
     * Catches every Exception, not only SQLException, so runtime failures from Database also
     * become MiddlewareException text.
     */
    public Blob getBlob(Profile profile, String blobTableName, int blobTableID, String blob) throws MiddlewareException, MiddlewareShutdownInProgressException, RemoteException {
        synchronized (m_db) {
            try {
                return m_db.getBlob(profile, blobTableName, blobTableID, blob);
            } catch (MiddlewareException e) {
                throw e;
            } catch (Exception e) {
                throw failed(e);
            }
        }
    }

    /**
     * Same as getBlob above with an index passed last; the catches are the same.
     */
    public Blob getBlob(Profile profile, String blobTableName, int blobTableID, String blob, int index) throws MiddlewareException, MiddlewareShutdownInProgressException, RemoteException {
        synchronized (m_db) {
            try {
                return m_db.getBlob(profile, blobTableName, blobTableID, blob, index);
            } catch (MiddlewareException e) {
                throw e;
            } catch (Exception e) {
                throw failed(e);
            }
        }
    }

    /**
     * Declares Exception, so any checked failure other than SQLException leaves as thrown; only
     * SQLException is rewrapped.
     */
    public Blob getBlobNow(Profile profile, String blobTableName, int blobTableID, String blob, int index) throws MiddlewareException, MiddlewareRequestException, MiddlewareShutdownInProgressException, Exception, RemoteException {
        synchronized (m_db) {
            try {
                return m_db.getBlobNow(profile, blobTableName, blobTableID, blob, index);
            } catch (SQLException e) {
                throw failed(e);
            }
        }
    }

    /**
     * No try block, since Database declares no SQLException here; BluePageException passes
     * through, and the lock is held while the look-up runs.
     */
    public BluePageEntry getBluePageEntry(InternetAddress sender) throws BluePageException, MiddlewareException, MiddlewareRequestException, MiddlewareShutdownInProgressException, RemoteException {
        synchronized (m_db) {
            return m_db.getBluePageEntry(sender);
        }
    }

    /**
     * Look-up by search attribute and pattern, returning Database's entry group; exceptions pass
     * as for getBluePageEntry.
     */
    public BluePageEntryGroup getBluePageEntryGroup(String searchAttribute, String pattern) throws BluePageException, MiddlewareException, MiddlewareRequestException, MiddlewareShutdownInProgressException, RemoteException {
        synchronized (m_db) {
            return m_db.getBluePageEntryGroup(searchAttribute, pattern);
        }
    }

    /**
     * No catch: Database.getBookmarkGroup declares no SQLException, and the group comes back as
     * Database returns it.
     */
    public BookmarkGroup getBookmarkGroup(Profile profile) throws MiddlewareException, MiddlewareRequestException, MiddlewareShutdownInProgressException, RemoteException {
        synchronized (m_db) {
            return m_db.getBookmarkGroup(profile);
        }
    }

    /**
     * The bookmark id travels as a String; failures other than SQLException leave unwrapped, as
     * the method declares Exception.
     */
    public EANActionItem getBookmarkedActionItem(Profile enterprise, String bookMarkIDStr, String bookMarkDescription) throws MiddlewareException, MiddlewareRequestException, MiddlewareShutdownInProgressException, Exception, RemoteException {
        synchronized (m_db) {
            try {
                return m_db.getBookmarkedActionItem(enterprise, bookMarkIDStr, bookMarkDescription);
            } catch (SQLException e) {
                throw failed(e);
            }
        }
    }

    /**
     * Both arguments, the file name and the size, go to Database untouched; the XML comes back as
     * a String.
     */
    public String getCachedXML(String xmlfname, int sbSize) throws MiddlewareException, MiddlewareShutdownInProgressException, RemoteException {
        synchronized (m_db) {
            try {
                return m_db.getCachedXML(xmlfname, sbSize);
            } catch (SQLException e) {
                throw failed(e);
            }
        }
    }

    /**
     * Returns the ProfileSet Database builds from the given profile.
     */
    public ProfileSet getCommonProfiles(Profile profile) throws MiddlewareException, MiddlewareRequestException, MiddlewareShutdownInProgressException, RemoteException {
        synchronized (m_db) {
            try {
                return m_db.getCommonProfiles(profile);
            } catch (SQLException e) {
                throw failed(e);
            }
        }
    }

    /**
     * One of the get...ActionItem calls: each passes the meta object, the profile and the
     * parameter text to the same-named Database method and returns the item built.
     */
    public CreateActionItem getCreateActionItem(EANMetaFoundation metaobj, Profile prof, String xmlParms) throws MiddlewareException, MiddlewareRequestException, MiddlewareShutdownInProgressException, RemoteException {
        synchronized (m_db) {
            try {
                return m_db.getCreateActionItem(metaobj, prof, xmlParms);
            } catch (SQLException e) {
                throw failed(e);
            }
        }
    }

    /**
     * Same pattern as getCreateActionItem, returning a DeleteActionItem.
     */
    public DeleteActionItem getDeleteActionItem(EANMetaFoundation metaobj, Profile prof, String xmlParms) throws MiddlewareException, MiddlewareRequestException, MiddlewareShutdownInProgressException, RemoteException {
        synchronized (m_db) {
            try {
                return m_db.getDeleteActionItem(metaobj, prof, xmlParms);
            } catch (SQLException e) {
                throw failed(e);
            }
        }
    }

    /**
     * The entity type is an int here, between the profile and the attribute code and value.
     */
    public DescriptionChangeList getDescriptionChangeList(Profile leadProfile, int eType, String attributeCode, String attributeValue) throws MiddlewareException, MiddlewareShutdownInProgressException, RemoteException {
        synchronized (m_db) {
            try {
                return m_db.getDescriptionChangeList(leadProfile, eType, attributeCode, attributeValue);
            } catch (SQLException e) {
                throw failed(e);
            }
        }
    }

    /**
     * Refused with MiddlewareRequestException; the search item is never read.
     */
    public RowSelectableTable getDynaSearchTable(SearchActionItem sai) throws MiddlewareException, MiddlewareShutdownInProgressException, RemoteException {
        throw new MiddlewareRequestException("getDynaSearchTable is not served by this middleware");
    }

    /**
     * Same pattern as getCreateActionItem, returning an EditActionItem.
     */
    public EditActionItem getEditActionItem(EANMetaFoundation metaobj, Profile prof, String xmlParms) throws MiddlewareException, MiddlewareRequestException, MiddlewareShutdownInProgressException, RemoteException {
        synchronized (m_db) {
            try {
                return m_db.getEditActionItem(metaobj, prof, xmlParms);
            } catch (SQLException e) {
                throw failed(e);
            }
        }
    }

    /**
     * Returns the entity's change history as Database builds it; the entity item arrives as the
     * client's serialized copy.
     */
    public EntityChangeHistoryGroup getEntityChangeHistoryGroup(Profile leadProfile, EntityItem entityItem) throws MiddlewareException, MiddlewareRequestException, MiddlewareShutdownInProgressException, RemoteException {
        synchronized (m_db) {
            try {
                return m_db.getEntityChangeHistoryGroup(leadProfile, entityItem);
            } catch (SQLException e) {
                throw failed(e);
            }
        }
    }

    /**
     * Passes the entity type and command text through and returns the EntityGroup Database builds.
     */
    public EntityGroup getEntityGroup(Profile enterprise, String entityType, String command) throws MiddlewareException, MiddlewareShutdownInProgressException, RemoteException {
        synchronized (m_db) {
            try {
                return m_db.getEntityGroup(enterprise, entityType, command);
            } catch (SQLException e) {
                throw failed(e);
            }
        }
    }

    /**
     * Single-argument form: the EntityList Database builds for the profile alone.
     */
    public EntityList getEntityList(Profile enterprise) throws MiddlewareException, MiddlewareShutdownInProgressException, RemoteException {
        synchronized (m_db) {
            try {
                return m_db.getEntityList(enterprise);
            } catch (SQLException e) {
                throw failed(e);
            }
        }
    }

    /**
     * Picks the Database overload from cartObj's runtime class, testing in the order written, so
     * the first matching class wins. NavActionItem is served with relatorsOnly false,
     * SearchActionItem without the items, and any other kind, or null, ends in
     * MiddlewareRequestException.
     */
    public EntityList getEntityList(Profile enterprise, EANActionItem cartObj, EntityItem[] list) throws MiddlewareException, MiddlewareShutdownInProgressException, RemoteException {
        synchronized (m_db) {
            try {
                if (cartObj instanceof NavActionItem) {
                    // false gives the same list as the four-argument getEntityList with
                    // relatorsOnly false.
                    return m_db.getEntityList(enterprise, (NavActionItem) cartObj, list, false);
                } else if (cartObj instanceof ExtractActionItem) {
                    return m_db.getEntityList(enterprise, (ExtractActionItem) cartObj, list);
                } else if (cartObj instanceof CreateActionItem) {
                    return m_db.getEntityList(enterprise, (CreateActionItem) cartObj, list);
                } else if (cartObj instanceof EditActionItem) {
                    return m_db.getEntityList(enterprise, (EditActionItem) cartObj, list);
                } else if (cartObj instanceof CopyActionItem) {
                    return m_db.getEntityList(enterprise, (CopyActionItem) cartObj, list);
                } else if (cartObj instanceof ABRStatusActionItem) {
                    return m_db.getEntityList(enterprise, (ABRStatusActionItem) cartObj, list);
                } else if (cartObj instanceof SearchActionItem) {
                    // Only the search item goes to Database; the items array isn't used for a
                    // search.
                    return m_db.getEntityList(enterprise, (SearchActionItem) cartObj);
                }
                // Reached when no branch matched; the message shows cartObj's toString, so a null
                // cart reads "no entity list for null".
                throw new MiddlewareRequestException("no entity list for " + cartObj);
            } catch (SQLException e) {
                throw failed(e);
            }
        }
    }

    /**
     * Lets the client choose relatorsOnly, which the cart form always sets to false.
     */
    public EntityList getEntityList(Profile enterprise, NavActionItem parentCartObj, EntityItem[] list, boolean relatorsOnly) throws MiddlewareException, MiddlewareShutdownInProgressException, RemoteException {
        synchronized (m_db) {
            try {
                return m_db.getEntityList(enterprise, parentCartObj, list, relatorsOnly);
            } catch (SQLException e) {
                throw failed(e);
            }
        }
    }

    /**
     * The same Database call the cart form makes for a SearchActionItem.
     */
    public EntityList getEntityList(Profile enterprise, SearchActionItem sai) throws MiddlewareException, MiddlewareShutdownInProgressException, RemoteException {
        synchronized (m_db) {
            try {
                return m_db.getEntityList(enterprise, sai);
            } catch (SQLException e) {
                throw failed(e);
            }
        }
    }

    /**
     * Same pattern as getCreateActionItem, returning an ExtractActionItem.
     */
    public ExtractActionItem getExtractActionItem(EANMetaFoundation metaobj, Profile prof, String xmlParms) throws MiddlewareException, MiddlewareRequestException, MiddlewareShutdownInProgressException, RemoteException {
        synchronized (m_db) {
            try {
                return m_db.getExtractActionItem(metaobj, prof, xmlParms);
            } catch (SQLException e) {
                throw failed(e);
            }
        }
    }

    /**
     * Returns Database's general area list for the profile; SQLException is the only failure
     * rewrapped.
     */
    public COM.ibm.eannounce.objects.GeneralAreaList getGeneralAreaList(Profile $param_Profile_1) throws MiddlewareException, MiddlewareShutdownInProgressException, java.rmi.RemoteException {
        synchronized (m_db) {
            try {
                return m_db.getGeneralAreaList($param_Profile_1);
            } catch (SQLException e) {
                throw failed(e);
            }
        }
    }

    /**
     * The string goes to Database as is, and the help text comes back as a String.
     */
    public java.lang.String getHelpText(Profile $param_Profile_1, String $param_String_2) throws MiddlewareException, MiddlewareShutdownInProgressException, java.rmi.RemoteException {
        synchronized (m_db) {
            try {
                return m_db.getHelpText($param_Profile_1, $param_String_2);
            } catch (SQLException e) {
                throw failed(e);
            }
        }
    }

    /**
     * The boolean is passed through as the third argument; MiddlewareRequestException from
     * Database passes through.
     */
    public COM.ibm.eannounce.objects.InactiveGroup getInactiveGroup(Profile $param_Profile_1, String $param_String_2, boolean $param_boolean_3) throws MiddlewareException, MiddlewareRequestException, MiddlewareShutdownInProgressException, java.rmi.RemoteException {
        synchronized (m_db) {
            try {
                return m_db.getInactiveGroup($param_Profile_1, $param_String_2, $param_boolean_3);
            } catch (SQLException e) {
                throw failed(e);
            }
        }
    }

    /**
     * No catch: Database.getInstanceName declares no SQLException. command("instance") reaches the
     * same value but sends a failure back as text.
     */
    public java.lang.String getInstanceName() throws MiddlewareException, MiddlewareShutdownInProgressException, java.rmi.RemoteException {
        synchronized (m_db) {
            return m_db.getInstanceName();
        }
    }

    /**
     * Three-argument form; the five-argument one adds two more strings.
     */
    public COM.ibm.eannounce.objects.IntervalGroup getIntervalGroup(EANMetaFoundation $param_EANMetaFoundation_1, Profile $param_Profile_2, String $param_String_3) throws MiddlewareException, MiddlewareShutdownInProgressException, java.rmi.RemoteException {
        synchronized (m_db) {
            try {
                return m_db.getIntervalGroup($param_EANMetaFoundation_1, $param_Profile_2, $param_String_3);
            } catch (SQLException e) {
                throw failed(e);
            }
        }
    }

    /**
     * All five arguments go to Database in the order received.
     */
    public COM.ibm.eannounce.objects.IntervalGroup getIntervalGroup(EANMetaFoundation $param_EANMetaFoundation_1, Profile $param_Profile_2, String $param_String_3, String $param_String_4, String $param_String_5) throws MiddlewareException, MiddlewareShutdownInProgressException, java.rmi.RemoteException {
        synchronized (m_db) {
            try {
                return m_db.getIntervalGroup($param_EANMetaFoundation_1, $param_Profile_2, $param_String_3, $param_String_4, $param_String_5);
            } catch (SQLException e) {
                throw failed(e);
            }
        }
    }

    /**
     * Same pattern as getCreateActionItem, returning a LinkActionItem.
     */
    public COM.ibm.eannounce.objects.LinkActionItem getLinkActionItem(EANMetaFoundation $param_EANMetaFoundation_1, Profile $param_Profile_2, String $param_String_3) throws MiddlewareException, MiddlewareRequestException, MiddlewareShutdownInProgressException, java.rmi.RemoteException {
        synchronized (m_db) {
            try {
                return m_db.getLinkActionItem($param_EANMetaFoundation_1, $param_Profile_2, $param_String_3);
            } catch (SQLException e) {
                throw failed(e);
            }
        }
    }

    /**
     * Returns Database's country array for the entity item; LinkException passes through.
     */
    public java.lang.String[] getListOfCountriesForAVAIL(Profile $param_Profile_1, EntityItem $param_EntityItem_2) throws LinkException, MiddlewareException, MiddlewareShutdownInProgressException, java.rmi.RemoteException {
        synchronized (m_db) {
            try {
                return m_db.getListOfCountriesForAVAIL($param_Profile_1, $param_EntityItem_2);
            } catch (SQLException e) {
                throw failed(e);
            }
        }
    }

    /**
     * Same pattern as getCreateActionItem, returning a LockActionItem.
     */
    public COM.ibm.eannounce.objects.LockActionItem getLockActionItem(EANMetaFoundation $param_EANMetaFoundation_1, Profile $param_Profile_2, String $param_String_3) throws MiddlewareException, MiddlewareRequestException, MiddlewareShutdownInProgressException, java.rmi.RemoteException {
        synchronized (m_db) {
            try {
                return m_db.getLockActionItem($param_EANMetaFoundation_1, $param_Profile_2, $param_String_3);
            } catch (SQLException e) {
                throw failed(e);
            }
        }
    }

    /**
     * Two entity items, a string, an int and a boolean go to Database in order; LinkException
     * passes through.
     */
    public COM.ibm.eannounce.objects.LockGroup getLockGroup(Profile $param_Profile_1, EntityItem $param_EntityItem_2, EntityItem $param_EntityItem_3, String $param_String_4, int $param_int_5, boolean $param_boolean_6) throws LinkException, MiddlewareException, MiddlewareShutdownInProgressException, java.rmi.RemoteException {
        synchronized (m_db) {
            try {
                return m_db.getLockGroup($param_Profile_1, $param_EntityItem_2, $param_EntityItem_3, $param_String_4, $param_int_5, $param_boolean_6);
            } catch (SQLException e) {
                throw failed(e);
            }
        }
    }

    /**
     * Array form of getLockGroup with the other arguments the same; the array Database returns is
     * sent back as is.
     */
    public COM.ibm.eannounce.objects.LockGroup[] getLockGroups(Profile $param_Profile_1, EntityItem $param_EntityItem_2, EntityItem[] $param_arrayOf_EntityItem_3, String $param_String_4, int $param_int_5, boolean $param_boolean_6) throws LinkException, MiddlewareException, MiddlewareShutdownInProgressException, java.rmi.RemoteException {
        synchronized (m_db) {
            try {
                return m_db.getLockGroups($param_Profile_1, $param_EntityItem_2, $param_arrayOf_EntityItem_3, $param_String_4, $param_int_5, $param_boolean_6);
            } catch (SQLException e) {
                throw failed(e);
            }
        }
    }

    /**
     * The boolean goes through unchanged and Database's LockList comes back.
     */
    public COM.ibm.eannounce.objects.LockList getLockList(Profile $param_Profile_1, boolean $param_boolean_2) throws MiddlewareException, MiddlewareShutdownInProgressException, java.rmi.RemoteException {
        synchronized (m_db) {
            try {
                return m_db.getLockList($param_Profile_1, $param_boolean_2);
            } catch (SQLException e) {
                throw failed(e);
            }
        }
    }

    /**
     * The entity item and the string go to Database as received, and the LockList comes back.
     */
    public COM.ibm.eannounce.objects.LockList getLockListForLockEntity(Profile $param_Profile_1, EntityItem $param_EntityItem_2, String $param_String_3) throws MiddlewareException, MiddlewareShutdownInProgressException, java.rmi.RemoteException {
        synchronized (m_db) {
            try {
                return m_db.getLockListForLockEntity($param_Profile_1, $param_EntityItem_2, $param_String_3);
            } catch (SQLException e) {
                throw failed(e);
            }
        }
    }

    /**
     * Same pattern as getCreateActionItem, returning a MatrixActionItem.
     */
    public COM.ibm.eannounce.objects.MatrixActionItem getMatrixActionItem(EANMetaFoundation $param_EANMetaFoundation_1, Profile $param_Profile_2, String $param_String_3) throws MiddlewareException, MiddlewareRequestException, MiddlewareShutdownInProgressException, java.rmi.RemoteException {
        synchronized (m_db) {
            try {
                return m_db.getMatrixActionItem($param_EANMetaFoundation_1, $param_Profile_2, $param_String_3);
            } catch (SQLException e) {
                throw failed(e);
            }
        }
    }

    /**
     * Overload keyed by a SearchBinder alone, with no profile.
     */
    public COM.ibm.eannounce.objects.MetaColumnOrderGroup getMetaColumnOrderGroup(SearchBinder $param_SearchBinder_1) throws MiddlewareException, MiddlewareShutdownInProgressException, java.rmi.RemoteException {
        synchronized (m_db) {
            try {
                return m_db.getMetaColumnOrderGroup($param_SearchBinder_1);
            } catch (SQLException e) {
                throw failed(e);
            }
        }
    }

    /**
     * Name-and-profile overload; the group comes back as Database builds it.
     */
    public COM.ibm.eannounce.objects.MetaColumnOrderGroup getMetaColumnOrderGroup(String $param_String_1, Profile $param_Profile_2) throws MiddlewareException, MiddlewareShutdownInProgressException, java.rmi.RemoteException {
        synchronized (m_db) {
            try {
                return m_db.getMetaColumnOrderGroup($param_String_1, $param_Profile_2);
            } catch (SQLException e) {
                throw failed(e);
            }
        }
    }

    public COM.ibm.eannounce.objects.MetaColumnOrderGroup getMetaColumnOrderGroup(String $param_String_1, Profile $param_Profile_2, boolean $param_boolean_3) throws MiddlewareException, MiddlewareShutdownInProgressException, java.rmi.RemoteException {
        synchronized (m_db) {
            try {
                return m_db.getMetaColumnOrderGroup($param_String_1, $param_Profile_2);
            } catch (SQLException e) {
                throw failed(e);
            }
        }
    }

    /**
     * Two strings and then the profile go to Database.getMetaColumnOrderGroupForMatrix in that
     * order.
     */
    public COM.ibm.eannounce.objects.MetaColumnOrderGroup getMetaColumnOrderGroupForMatrix(String $param_String_1, String $param_String_2, Profile $param_Profile_3) throws MiddlewareException, MiddlewareShutdownInProgressException, java.rmi.RemoteException {
        synchronized (m_db) {
            try {
                return m_db.getMetaColumnOrderGroupForMatrix($param_String_1, $param_String_2, $param_Profile_3);
            } catch (SQLException e) {
                throw failed(e);
            }
        }
    }

    /**
     * Returns the MetaEntityList Database builds for the profile.
     */
    public COM.ibm.eannounce.objects.MetaEntityList getMetaEntityList(Profile $param_Profile_1) throws MiddlewareException, MiddlewareRequestException, MiddlewareShutdownInProgressException, java.rmi.RemoteException {
        synchronized (m_db) {
            try {
                return m_db.getMetaEntityList($param_Profile_1);
            } catch (SQLException e) {
                throw failed(e);
            }
        }
    }

    /**
     * The string goes through as the second argument, and the flag attribute list comes back.
     */
    public COM.ibm.eannounce.objects.MetaFlagAttributeList getMetaFlagAttributeList(Profile $param_Profile_1, String $param_String_2) throws MiddlewareException, MiddlewareShutdownInProgressException, java.rmi.RemoteException {
        synchronized (m_db) {
            try {
                return m_db.getMetaFlagAttributeList($param_Profile_1, $param_String_2);
            } catch (SQLException e) {
                throw failed(e);
            }
        }
    }

    /**
     * The maintenance action item comes first, then the profile and the string.
     */
    public COM.ibm.eannounce.objects.MetaFlagMaintList getMetaFlagMaintList(MetaMaintActionItem $param_MetaMaintActionItem_1, Profile $param_Profile_2, String $param_String_3) throws MiddlewareException, MiddlewareShutdownInProgressException, java.rmi.RemoteException {
        synchronized (m_db) {
            try {
                return m_db.getMetaFlagMaintList($param_MetaMaintActionItem_1, $param_Profile_2, $param_String_3);
            } catch (SQLException e) {
                throw failed(e);
            }
        }
    }

    /**
     * Same pattern as getCreateActionItem, returning a NavActionItem.
     */
    public COM.ibm.eannounce.objects.NavActionItem getNavActionItem(EANMetaFoundation $param_EANMetaFoundation_1, Profile $param_Profile_2, String $param_String_3) throws MiddlewareException, MiddlewareRequestException, MiddlewareShutdownInProgressException, java.rmi.RemoteException {
        synchronized (m_db) {
            try {
                return m_db.getNavActionItem($param_EANMetaFoundation_1, $param_Profile_2, $param_String_3);
            } catch (SQLException e) {
                throw failed(e);
            }
        }
    }

    public Profile getNewProfileInstance(Profile $param_Profile_1) throws MiddlewareException, MiddlewareRequestException, MiddlewareShutdownInProgressException, java.rmi.RemoteException {
        // a fresh profile of the same enterprise and OP/WG, with its own session
        synchronized (m_db) {
            try {
                // Built here, not in Database: the Profile constructor reads GBL8601 again,
                // restarts valOn and effOn at now and draws new session and transaction ids, so
                // only enterprise and OPWGID come from the given profile.
                return new Profile(m_db, $param_Profile_1.getEnterprise(), $param_Profile_1.getOPWGID());
            } catch (SQLException e) {
                throw failed(e);
            }
        }
    }

    /**
     * Refused with MiddlewareRequestException; no Vector is ever returned.
     */
    public java.util.Vector getPackagesAwaitingTranslation(Profile $param_Profile_1) throws MiddlewareException, MiddlewareRequestException, MiddlewareShutdownInProgressException, java.rmi.RemoteException {
        throw new MiddlewareRequestException("getPackagesAwaitingTranslation is not served by this middleware");
    }

    /**
     * Two entity items go to Database in the order received.
     */
    public COM.ibm.eannounce.objects.ParentChildList getParentChildList(Profile $param_Profile_1, EntityItem $param_EntityItem_2, EntityItem $param_EntityItem_3) throws MiddlewareException, MiddlewareShutdownInProgressException, java.rmi.RemoteException {
        synchronized (m_db) {
            try {
                return m_db.getParentChildList($param_Profile_1, $param_EntityItem_2, $param_EntityItem_3);
            } catch (SQLException e) {
                throw failed(e);
            }
        }
    }

    /**
     * Same pattern as getCreateActionItem, returning a ReportActionItem.
     */
    public COM.ibm.eannounce.objects.ReportActionItem getReportActionItem(EANMetaFoundation $param_EANMetaFoundation_1, Profile $param_Profile_2, String $param_String_3) throws MiddlewareException, MiddlewareRequestException, MiddlewareShutdownInProgressException, java.rmi.RemoteException {
        synchronized (m_db) {
            try {
                return m_db.getReportActionItem($param_EANMetaFoundation_1, $param_Profile_2, $param_String_3);
            } catch (SQLException e) {
                throw failed(e);
            }
        }
    }

    /**
     * Two strings in and one String back; saveRuntime takes three strings.
     */
    public java.lang.String getRuntime(String $param_String_1, String $param_String_2) throws MiddlewareException, MiddlewareRequestException, MiddlewareShutdownInProgressException, java.rmi.RemoteException {
        synchronized (m_db) {
            try {
                return m_db.getRuntime($param_String_1, $param_String_2);
            } catch (SQLException e) {
                throw failed(e);
            }
        }
    }

    /**
     * Same pattern as getCreateActionItem, returning a SearchActionItem.
     */
    public SearchActionItem getSearchActionItem(EANMetaFoundation paramEANMetaFoundation, Profile paramProfile, String paramString) throws MiddlewareException, MiddlewareRequestException, MiddlewareShutdownInProgressException, RemoteException {
        synchronized (m_db) {
            try {
                return m_db.getSearchActionItem(paramEANMetaFoundation, paramProfile, paramString);
            } catch (SQLException e) {
                throw failed(e);
            }
        }
    }

    /**
     * No catch: Database declares no SQLException here, so its middleware exceptions pass through.
     */
    public SerialHistoryGroup getSerialHistoryGroup(Profile paramProfile, String paramString) throws MiddlewareException, MiddlewareShutdownInProgressException, RemoteException {
        synchronized (m_db) {
            return m_db.getSerialHistoryGroup(paramProfile, paramString);
        }
    }

    /**
     * Like getBlob, rethrows middleware exceptions and wraps every other Exception, runtime ones
     * included.
     */
    public Blob getSoftwareImage(Profile paramProfile, String paramString1, String paramString2, int paramInt, String paramString3) throws MiddlewareException, MiddlewareShutdownInProgressException, RemoteException {
        synchronized (m_db) {
            try {
                return m_db.getSoftwareImage(paramProfile, paramString1, paramString2, paramInt, paramString3);
            } catch (MiddlewareException e) {
                throw e;
            } catch (Exception e) {
                throw failed(e);
            }
        }
    }

    /**
     * Profile-free form taking six values; the catches match the profile form.
     */
    public Blob getSoftwareImage(String paramString1, String paramString2, int paramInt, String paramString3, String paramString4, String paramString5) throws MiddlewareException, MiddlewareShutdownInProgressException, RemoteException {
        synchronized (m_db) {
            try {
                return m_db.getSoftwareImage(paramString1, paramString2, paramInt, paramString3, paramString4, paramString5);
            } catch (MiddlewareException e) {
                throw e;
            } catch (Exception e) {
                throw failed(e);
            }
        }
    }

    /**
     * Same catches as getSoftwareImage; the Blob comes back as Database returns it.
     */
    public Blob getSoftwareImageVersion(Profile paramProfile, String paramString1, String paramString2, int paramInt, String paramString3) throws MiddlewareException, MiddlewareShutdownInProgressException, RemoteException {
        synchronized (m_db) {
            try {
                return m_db.getSoftwareImageVersion(paramProfile, paramString1, paramString2, paramInt, paramString3);
            } catch (MiddlewareException e) {
                throw e;
            } catch (Exception e) {
                throw failed(e);
            }
        }
    }

    /**
     * One more string than the form above, passed last; the catches are the same.
     */
    public Blob getSoftwareImageVersion(Profile paramProfile, String paramString1, String paramString2, int paramInt, String paramString3, String paramString4) throws MiddlewareException, MiddlewareShutdownInProgressException, RemoteException {
        synchronized (m_db) {
            try {
                return m_db.getSoftwareImageVersion(paramProfile, paramString1, paramString2, paramInt, paramString3, paramString4);
            } catch (MiddlewareException e) {
                throw e;
            } catch (Exception e) {
                throw failed(e);
            }
        }
    }

    /**
     * No catch: Database declares no SQLException here, and the string array comes back as is.
     */
    public String[] getTargetVersions(Profile paramProfile, String[] paramArrayOfString, String paramString) throws MiddlewareException, MiddlewareShutdownInProgressException, RemoteException {
        synchronized (m_db) {
            return m_db.getTargetVersions(paramProfile, paramArrayOfString, paramString);
        }
    }

    /**
     * Returns Database's VELockERList for the profile and the string.
     */
    public VELockERList getVELockERList(Profile paramProfile, String paramString) throws MiddlewareException, MiddlewareShutdownInProgressException, RemoteException {
        synchronized (m_db) {
            try {
                return m_db.getVELockERList(paramProfile, paramString);
            } catch (SQLException e) {
                throw failed(e);
            }
        }
    }

    /**
     * Takes one entity item, where checkVELockOwners takes an array.
     */
    public String[] getVELockOwners(Profile paramProfile, EntityItem paramEntityItem) throws MiddlewareException, MiddlewareShutdownInProgressException, RemoteException {
        synchronized (m_db) {
            try {
                return m_db.getVELockOwners(paramProfile, paramEntityItem);
            } catch (SQLException e) {
                throw failed(e);
            }
        }
    }

    /**
     * Declares only RemoteException, so m_db.getVersion throws no middleware exception here;
     * command("version") answers without the lock.
     */
    public String getVersion() throws RemoteException {
        synchronized (m_db) {
            return m_db.getVersion();
        }
    }

    /**
     * Same pattern as getCreateActionItem, returning a WatchdogActionItem.
     */
    public WatchdogActionItem getWatchdogActionItem(EANMetaFoundation paramEANMetaFoundation, Profile paramProfile, String paramString) throws MiddlewareException, MiddlewareRequestException, MiddlewareShutdownInProgressException, RemoteException {
        synchronized (m_db) {
            try {
                return m_db.getWatchdogActionItem(paramEANMetaFoundation, paramProfile, paramString);
            } catch (SQLException e) {
                throw failed(e);
            }
        }
    }

    /**
     * Same pattern as getCreateActionItem, returning a WhereUsedActionItem.
     */
    public WhereUsedActionItem getWhereUsedActionItem(EANMetaFoundation paramEANMetaFoundation, Profile paramProfile, String paramString) throws MiddlewareException, MiddlewareRequestException, MiddlewareShutdownInProgressException, RemoteException {
        synchronized (m_db) {
            try {
                return m_db.getWhereUsedActionItem(paramEANMetaFoundation, paramProfile, paramString);
            } catch (SQLException e) {
                throw failed(e);
            }
        }
    }

    /**
     * Same pattern as getCreateActionItem, returning a WorkflowActionItem.
     */
    public WorkflowActionItem getWorkflowActionItem(EANMetaFoundation paramEANMetaFoundation, Profile paramProfile, String paramString) throws MiddlewareException, MiddlewareRequestException, MiddlewareShutdownInProgressException, RemoteException {
        synchronized (m_db) {
            try {
                return m_db.getWorkflowActionItem(paramEANMetaFoundation, paramProfile, paramString);
            } catch (SQLException e) {
                throw failed(e);
            }
        }
    }

    /**
     * No catch: Database declares no SQLException here, and its boolean answer is returned.
     */
    public boolean hasChanges(Profile paramProfile, EntityItem[] paramArrayOfEntityItem, String paramString1, String paramString2) throws MiddlewareException, MiddlewareShutdownInProgressException, RemoteException {
        synchronized (m_db) {
            return m_db.hasChanges(paramProfile, paramArrayOfEntityItem, paramString1, paramString2);
        }
    }

    /**
     * No catch needed; Database's answer is returned unchanged, read under the lock.
     */
    public boolean hasODS() throws MiddlewareException, MiddlewareShutdownInProgressException, RemoteException {
        synchronized (m_db) {
            return m_db.hasODS();
        }
    }

    /**
     * Same shape as hasODS: no catch, Database's answer unchanged.
     */
    public boolean hasPDH() throws MiddlewareException, MiddlewareShutdownInProgressException, RemoteException {
        synchronized (m_db) {
            return m_db.hasPDH();
        }
    }

    /**
     * The Vector, string, two ints and boolean go to Database in order; LinkException passes
     * through and the OPICMList comes back.
     */
    public OPICMList link(Profile paramProfile, Vector paramVector, String paramString1, int paramInt1, int paramInt2, boolean paramBoolean) throws LinkException, MiddlewareException, MiddlewareShutdownInProgressException, RemoteException {
        synchronized (m_db) {
            try {
                return m_db.link(paramProfile, paramVector, paramString1, paramInt1, paramInt2, paramBoolean);
            } catch (SQLException e) {
                throw failed(e);
            }
        }
    }

    /**
     * Takes no lock, as m_db isn't used; D.isplay writes whatever the debug level, and the text is
     * echoed back.
     */
    public String log(String paramString) throws RemoteException {
        D.isplay(paramString);
        return paramString;
    }

    /**
     * The four strings go to Database as received; LoginException and VersionException pass
     * through, and the ProfileSet comes back.
     */
    public ProfileSet login(String paramString1, String paramString2, String paramString3, String paramString4) throws LoginException, MiddlewareException, MiddlewareShutdownInProgressException, VersionException, RemoteException {
        synchronized (m_db) {
            try {
                return m_db.login(paramString1, paramString2, paramString3, paramString4);
            } catch (SQLException e) {
                throw failed(e);
            }
        }
    }

    public ReturnDataResultSetGroup ping() throws RemoteException {
        // the PDH's now / forever / epoch show that the server and its database answer
        synchronized (m_db) {
            try {
                // The same wrapper remoteGBL2028 runs, copied and cleaned up by rows().
                return rows(m_db.callGBL2028(new ReturnStatus(-1)));
            } catch (Exception e) {
                // Every failure, a MiddlewareException or runtime exception included, becomes a
                // RemoteException with the cause attached, the only exception ping declares.
                throw new RemoteException("ping failed", e);
            }
        }
    }

    /**
     * Refused with MiddlewareRequestException before any lock.
     */
    public TranslationPackage pullPDHPackageForTranslation(Profile paramProfile, PackageID paramPackageID) throws MiddlewareException, MiddlewareRequestException, MiddlewareShutdownInProgressException, RemoteException {
        throw new MiddlewareRequestException("pullPDHPackageForTranslation is not served by this middleware");
    }

    /**
     * Unpacks the blob into Database.putBlob's separate arguments: entity type and id, attribute
     * code, extension, NLS id, the control block's effective from and to, and the bytes.
     */
    public ReturnDataResultSetGroup putBlob(Profile paramProfile, Blob paramBlob) throws MiddlewareException, MiddlewareShutdownInProgressException, RemoteException {
        synchronized (m_db) {
            try {
                m_db.putBlob(paramProfile, paramBlob.getEntityType(), paramBlob.getEntityID(), paramBlob.getAttributeCode(),
                    paramBlob.getBlobExtension(), paramBlob.getNLSID(), paramBlob.getControlBlock().getEffFrom(),
                    paramBlob.getControlBlock().getEffTo(), paramBlob.getBAAttributeValue());
                // Database returns nothing, so success sends back a new, empty group.
                return new ReturnDataResultSetGroup();
            } catch (SQLException e) {
                throw failed(e);
            }
        }
    }

    /**
     * Same unpacking without the NLS id, with paramInt passed last.
     */
    public ReturnDataResultSetGroup putBlob(Profile paramProfile, Blob paramBlob, int paramInt) throws MiddlewareException, MiddlewareShutdownInProgressException, RemoteException {
        synchronized (m_db) {
            try {
                m_db.putBlob(paramProfile, paramBlob.getEntityType(), paramBlob.getEntityID(), paramBlob.getAttributeCode(),
                    paramBlob.getBlobExtension(), paramBlob.getControlBlock().getEffFrom(), paramBlob.getControlBlock().getEffTo(),
                    paramBlob.getBAAttributeValue(), paramInt);
                return new ReturnDataResultSetGroup();
            } catch (SQLException e) {
                throw failed(e);
            }
        }
    }

    /**
     * The string and int follow the action item to Database; BookmarkException passes through and
     * the new BookmarkItem comes back.
     */
    public BookmarkItem putBookmarkedActionItem(Profile paramProfile, EANActionItem paramEANActionItem, String paramString, int paramInt) throws BookmarkException, MiddlewareException, MiddlewareRequestException, MiddlewareShutdownInProgressException, RemoteException {
        synchronized (m_db) {
            try {
                return m_db.putBookmarkedActionItem(paramProfile, paramEANActionItem, paramString, paramInt);
            } catch (SQLException e) {
                throw failed(e);
            }
        }
    }

    /**
     * Refused with MiddlewareRequestException; the package is never read.
     */
    public void putETSTranslatedPackage(Profile paramProfile, TranslationPackage paramTranslationPackage) throws MiddlewareException, MiddlewareRequestException, MiddlewareShutdownInProgressException, RemoteException {
        throw new MiddlewareRequestException("putETSTranslatedPackage is not served by this middleware");
    }

    /**
     * paramString comes right after the profile, then the blob's fields in putBlob's order without
     * the NLS id.
     */
    public ReturnDataResultSetGroup putSoftwareImage(Profile paramProfile, String paramString, Blob paramBlob) throws MiddlewareException, MiddlewareShutdownInProgressException, RemoteException {
        synchronized (m_db) {
            try {
                m_db.putSoftwareImage(paramProfile, paramString, paramBlob.getEntityType(), paramBlob.getEntityID(),
                    paramBlob.getAttributeCode(), paramBlob.getBlobExtension(), paramBlob.getControlBlock().getEffFrom(),
                    paramBlob.getControlBlock().getEffTo(), paramBlob.getBAAttributeValue());
                return new ReturnDataResultSetGroup();
            } catch (SQLException e) {
                throw failed(e);
            }
        }
    }

    /**
     * PDG form; SBRException passes through.
     */
    public void queuedABR(Profile paramProfile, PDGActionItem paramPDGActionItem) throws SBRException, MiddlewareException, MiddlewareShutdownInProgressException, RemoteException {
        synchronized (m_db) {
            try {
                m_db.queuedABR(paramProfile, paramPDGActionItem);
            } catch (SQLException e) {
                throw failed(e);
            }
        }
    }

    /**
     * SPDG form, chosen by the item's declared type.
     */
    public void queuedABR(Profile paramProfile, SPDGActionItem paramSPDGActionItem) throws SBRException, MiddlewareException, MiddlewareShutdownInProgressException, RemoteException {
        synchronized (m_db) {
            try {
                m_db.queuedABR(paramProfile, paramSPDGActionItem);
            } catch (SQLException e) {
                throw failed(e);
            }
        }
    }

    /**
     * Returns nothing; only the profile goes to Database.
     */
    public void refreshDGQueue(Profile paramProfile) throws MiddlewareException, MiddlewareShutdownInProgressException, RemoteException {
        synchronized (m_db) {
            try {
                m_db.refreshDGQueue(paramProfile);
            } catch (SQLException e) {
                throw failed(e);
            }
        }
    }

    /**
     * Returns the EntityItem Database gives for the group and item; the item arrived as the
     * client's copy, so the refreshed one is a new object on the client.
     */
    public EntityItem refreshEntityItem(Profile profile, EntityGroup group, EntityItem item) throws MiddlewareException, MiddlewareShutdownInProgressException, RemoteException {
        synchronized (m_db) {
            try {
                return m_db.refreshEntityItem(profile, group, item);
            } catch (SQLException e) {
                throw failed(e);
            }
        }
    }

    /**
     * Runs the GBL0003 wrapper with the five arguments in order; rows() copies the result and
     * commits and frees the statement.
     */
    public ReturnDataResultSetGroup remoteGBL0003(String string1, String string2, int number1, String string3, int number2) throws MiddlewareException, RemoteException {
        synchronized (m_db) {
            try {
                return rows(m_db.callGBL0003(new ReturnStatus(-1), string1, string2, number1, string3, number2));
            } catch (SQLException e) {
                throw failed(e);
            }
        }
    }

    /**
     * GBL0006 with two strings; the same copy and cleanup through rows().
     */
    public ReturnDataResultSetGroup remoteGBL0006(String string1, String string2) throws MiddlewareException, RemoteException {
        synchronized (m_db) {
            try {
                return rows(m_db.callGBL0006(new ReturnStatus(-1), string1, string2));
            } catch (SQLException e) {
                throw failed(e);
            }
        }
    }

    /**
     * Takes no arguments; ping runs the same wrapper but reports failure as a RemoteException.
     */
    public ReturnDataResultSetGroup remoteGBL2028() throws MiddlewareException, RemoteException {
        synchronized (m_db) {
            try {
                return rows(m_db.callGBL2028(new ReturnStatus(-1)));
            } catch (SQLException e) {
                throw failed(e);
            }
        }
    }

    /**
     * GBL2031 returns no rows, so rows() isn't used; the commit and freeStatement are done inline.
     */
    public void remoteGBL2031(String string1, String string2, int number1, int number2, String string3, int number3, String string4, int number4, int number5) throws MiddlewareException, RemoteException {
        synchronized (m_db) {
            try {
                m_db.callGBL2031(new ReturnStatus(-1), string1, string2, number1, number2, string3, number3, string4, number4, number5);
                // Reached only when the call succeeded, so a failure skips the commit.
                m_db.commit();
            } catch (SQLException e) {
                throw failed(e);
            } finally {
                // Frees the statement whether the call failed or not, so the next call can take
                // it.
                m_db.freeStatement();
            }
        }
    }

    /**
     * GBL2055 with six arguments in order; rows() does the cleanup.
     */
    public ReturnDataResultSetGroup remoteGBL2055(String string1, String string2, String string3, int number, String string4, String string5) throws MiddlewareException, RemoteException {
        synchronized (m_db) {
            try {
                return rows(m_db.callGBL2055(new ReturnStatus(-1), string1, string2, string3, number, string4, string5));
            } catch (SQLException e) {
                throw failed(e);
            }
        }
    }

    /**
     * GBL7003; the int sits third among the five arguments.
     */
    public ReturnDataResultSetGroup remoteGBL7003(String string1, String string2, int number, String string3, String string4) throws MiddlewareException, RemoteException {
        synchronized (m_db) {
            try {
                return rows(m_db.callGBL7003(new ReturnStatus(-1), string1, string2, number, string3, string4));
            } catch (SQLException e) {
                throw failed(e);
            }
        }
    }

    /**
     * GBL7008 with four strings.
     */
    public ReturnDataResultSetGroup remoteGBL7008(String string1, String string2, String string3, String string4) throws MiddlewareException, RemoteException {
        synchronized (m_db) {
            try {
                return rows(m_db.callGBL7008(new ReturnStatus(-1), string1, string2, string3, string4));
            } catch (SQLException e) {
                throw failed(e);
            }
        }
    }

    /**
     * GBL7030 with four strings, the same shape as remoteGBL7008.
     */
    public ReturnDataResultSetGroup remoteGBL7030(String string1, String string2, String string3, String string4) throws MiddlewareException, RemoteException {
        synchronized (m_db) {
            try {
                return rows(m_db.callGBL7030(new ReturnStatus(-1), string1, string2, string3, string4));
            } catch (SQLException e) {
                throw failed(e);
            }
        }
    }

    /**
     * GBL7065; here the int is second.
     */
    public ReturnDataResultSetGroup remoteGBL7065(String string1, int number, String string2, String string3) throws MiddlewareException, RemoteException {
        synchronized (m_db) {
            try {
                return rows(m_db.callGBL7065(new ReturnStatus(-1), string1, number, string2, string3));
            } catch (SQLException e) {
                throw failed(e);
            }
        }
    }

    /**
     * Like remoteGBL2031: no rows, commit only on success, statement freed in finally.
     */
    public void remoteGBL7549(String string1, int number, String string2) throws MiddlewareException, RemoteException {
        synchronized (m_db) {
            try {
                m_db.callGBL7549(new ReturnStatus(-1), string1, number, string2);
                m_db.commit();
            } catch (SQLException e) {
                throw failed(e);
            } finally {
                m_db.freeStatement();
            }
        }
    }

    /**
     * GBL7567 with two strings and an int.
     */
    public ReturnDataResultSetGroup remoteGBL7567(String string1, String string2, int number) throws MiddlewareException, RemoteException {
        synchronized (m_db) {
            try {
                return rows(m_db.callGBL7567(new ReturnStatus(-1), string1, string2, number));
            } catch (SQLException e) {
                throw failed(e);
            }
        }
    }

    /**
     * GBL8004 with three strings.
     */
    public ReturnDataResultSetGroup remoteGBL8004(String string1, String string2, String string3) throws MiddlewareException, RemoteException {
        synchronized (m_db) {
            try {
                return rows(m_db.callGBL8004(new ReturnStatus(-1), string1, string2, string3));
            } catch (SQLException e) {
                throw failed(e);
            }
        }
    }

    /**
     * No arguments; rows() returns the wrapper's rows.
     */
    public ReturnDataResultSetGroup remoteGBL9999() throws MiddlewareException, RemoteException {
        synchronized (m_db) {
            try {
                return rows(m_db.callGBL9999(new ReturnStatus(-1)));
            } catch (SQLException e) {
                throw failed(e);
            }
        }
    }

    /**
     * No arguments, like remoteGBL9999.
     */
    public ReturnDataResultSetGroup remoteGBL99992() throws MiddlewareException, RemoteException {
        synchronized (m_db) {
            try {
                return rows(m_db.callGBL99992(new ReturnStatus(-1)));
            } catch (SQLException e) {
                throw failed(e);
            }
        }
    }

    /**
     * MiddlewareBusinessRuleException passes through with its failures and part numbers; nothing
     * is returned.
     */
    public void resetWGDefault(Profile profile, Vector vector) throws MiddlewareBusinessRuleException, MiddlewareException, MiddlewareShutdownInProgressException, RemoteException {
        synchronized (m_db) {
            try {
                m_db.resetWGDefault(profile, vector);
            } catch (SQLException e) {
                throw failed(e);
            }
        }
    }

    /**
     * Three strings in and nothing back; getRuntime reads with two.
     */
    public void saveRuntime(String string1, String string2, String string3) throws MiddlewareException, MiddlewareRequestException, MiddlewareShutdownInProgressException, RemoteException {
        synchronized (m_db) {
            try {
                m_db.saveRuntime(string1, string2, string3);
            } catch (SQLException e) {
                throw failed(e);
            }
        }
    }

    /**
     * Passes an empty third string, so it behaves as the three-argument secureLogin with "".
     */
    public ProfileSet secureLogin(byte[][] data, String string) throws LoginException, MiddlewareException, MiddlewareShutdownInProgressException, VersionException, RemoteException {
        synchronized (m_db) {
            try {
                return m_db.secureLogin(data, string, "");
            } catch (SQLException e) {
                throw failed(e);
            }
        }
    }

    /**
     * The byte arrays and the two strings go to Database as received; LoginException and
     * VersionException pass through.
     */
    public ProfileSet secureLogin(byte[][] data, String string1, String string2) throws LoginException, MiddlewareException, MiddlewareShutdownInProgressException, VersionException, RemoteException {
        synchronized (m_db) {
            try {
                return m_db.secureLogin(data, string1, string2);
            } catch (SQLException e) {
                throw failed(e);
            }
        }
    }

    /**
     * The mail goes out under the lock, so other calls wait until Database finishes it.
     */
    public void sendEmail(String string1, String string2, String string3) throws MiddlewareException, MiddlewareShutdownInProgressException, RemoteException {
        synchronized (m_db) {
            try {
                m_db.sendEmail(string1, string2, string3);
            } catch (SQLException e) {
                throw failed(e);
            }
        }
    }

    /**
     * Refused with MiddlewareRequestException before any lock.
     */
    public void setTranslationPackageStatus(Profile profile, PackageID packageId, PackageStatus packageStatus) throws MiddlewareException, MiddlewareRequestException, MiddlewareShutdownInProgressException, RemoteException {
        throw new MiddlewareRequestException("setTranslationPackageStatus is not served by this middleware");
    }

    public String testThruPut(int number, String string) throws RemoteException {
        // sends back number copies of the string, so a client can time the round trip of that size
        StringBuilder sb = new StringBuilder();
        // 3 and "ab" give "ababab"; zero or a negative number gives an empty string. Takes no
        // lock, as m_db isn't used.
        for (int i = 0; i < number; i++) {
            sb.append(string);
        }
        return sb.toString();
    }

    /**
     * The profile, an int, the string and two more ints go to Database in order.
     */
    public void transferQueues(Profile profile, int number1, String string, int number2, int number3) throws MiddlewareException, MiddlewareShutdownInProgressException, RemoteException {
        synchronized (m_db) {
            try {
                m_db.transferQueues(profile, number1, string, number2, number3);
            } catch (SQLException e) {
                throw failed(e);
            }
        }
    }

    /**
     * Counterpart of expireFlagCodes with the same argument shape.
     */
    public OPICMList unexpireFlagCodes(Profile profile, String string, MetaFlagMaintItem[] items) throws MiddlewareException, MiddlewareShutdownInProgressException, RemoteException {
        synchronized (m_db) {
            try {
                return m_db.unexpireFlagCodes(profile, string, items);
            } catch (SQLException e) {
                throw failed(e);
            }
        }
    }

    /**
     * MiddlewareBusinessRuleException passes through with its failure list and reserved part
     * numbers; the OPICMList comes back.
     */
    public OPICMList update(Profile profile, Vector vector) throws MiddlewareBusinessRuleException, MiddlewareException, MiddlewareShutdownInProgressException, RemoteException {
        synchronized (m_db) {
            try {
                return m_db.update(profile, vector);
            } catch (SQLException e) {
                throw failed(e);
            }
        }
    }

    /**
     * Adds one boolean, passed to Database unchanged.
     */
    public OPICMList update(Profile profile, Vector vector, boolean flag) throws MiddlewareBusinessRuleException, MiddlewareException, MiddlewareShutdownInProgressException, RemoteException {
        synchronized (m_db) {
            try {
                return m_db.update(profile, vector, flag);
            } catch (SQLException e) {
                throw failed(e);
            }
        }
    }

    /**
     * Adds two booleans, passed in order.
     */
    public OPICMList update(Profile profile, Vector vector, boolean flag1, boolean flag2) throws MiddlewareBusinessRuleException, MiddlewareException, MiddlewareShutdownInProgressException, RemoteException {
        synchronized (m_db) {
            try {
                return m_db.update(profile, vector, flag1, flag2);
            } catch (SQLException e) {
                throw failed(e);
            }
        }
    }

    /**
     * Returns the same row it was given once Database has had it; RMI sends a copy back, so
     * anything Database set on the row reaches the client. No catch, as no SQLException is
     * declared.
     */
    public MetaRow updatePdhMetaRow(MetaRow row) throws MiddlewareException, MiddlewareRequestException, MiddlewareShutdownInProgressException, RemoteException {
        synchronized (m_db) {
            m_db.updatePdhMetaRow(row);
            return row;
        }
    }

    /**
     * Like update: the business-rule exception passes through and the OPICMList comes back.
     */
    public OPICMList updateWGDefault(Profile profile, Vector vector) throws MiddlewareBusinessRuleException, MiddlewareException, MiddlewareShutdownInProgressException, RemoteException {
        synchronized (m_db) {
            try {
                return m_db.updateWGDefault(profile, vector);
            } catch (SQLException e) {
                throw failed(e);
            }
        }
    }

    /**
     * Returns Database's bytes for the PDG item; SBRException passes through.
     */
    public byte[] viewMissingData(Profile profile, PDGActionItem item) throws SBRException, MiddlewareException, MiddlewareShutdownInProgressException, RemoteException {
        synchronized (m_db) {
            try {
                return m_db.viewMissingData(profile, item);
            } catch (SQLException e) {
                throw failed(e);
            }
        }
    }

    /**
     * SPDG form of viewMissingData, chosen by the declared item type.
     */
    public byte[] viewMissingData(Profile profile, SPDGActionItem item) throws SBRException, MiddlewareException, MiddlewareShutdownInProgressException, RemoteException {
        synchronized (m_db) {
            try {
                return m_db.viewMissingData(profile, item);
            } catch (SQLException e) {
                throw failed(e);
            }
        }
    }

}
