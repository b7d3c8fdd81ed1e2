/*
 * Runs one ABR task at a time on a separate thread and reports completion to the task master. A
 * launch sets the busy flag and status under the object's lock, then starts a thread. That thread
 * builds the class by reflection, runs it, records the outcome, clears the flag and calls
 * taskComplete over RMI. Busy flag, use count and status are shared between RMI threads and the
 * run thread, so every access goes through synchronized methods or blocks.
 */
package COM.ibm.opicmpdh.middleware.taskmaster;

import COM.ibm.opicmpdh.middleware.D;
import COM.ibm.opicmpdh.middleware.MiddlewareServerProperties;
import COM.ibm.opicmpdh.middleware.Profile;
import COM.ibm.opicmpdh.transactions.OPICMABRItem;

import java.lang.reflect.InvocationTargetException;
import java.rmi.NotBoundException;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;

/**
 * Runs one ABR class at a time for the task master. launchClass starts the named class on its own
 * thread and returns; the class must implement Runnable and have a public constructor
 * (Profile, OPICMABRItem). When it ends, the idler is free again and tells the task master bound on
 * the given registry port (TaskMaster.BIND_NAME) through taskComplete. Clients reach it through the
 * Idler_Stub that RMI hands out for this class.
 */
public final class Idler extends UnicastRemoteObject implements IdlerInterface {

    static final long serialVersionUID = 1L;

    private final String m_strName;
    /**
     * Set by launchClass before the thread starts and cleared by run; setBusy can also force it.
     */
    private boolean m_bBusy = false;
    /**
     * Counts accepted launches only; refused ones do not add.
     */
    private int m_iUseCount = 0;
    private String m_strStatus = "idle";
    /** the idler main bound, held so that it stays exported until shut */
    private static Idler c_idler = null;
    /** the registry main bound this idler on; shut unbinds it there */
    private Registry m_registry = null;
    /** main created that registry: shut closes it when nothing else is bound there */
    private boolean m_bOwnRegistry = false;

    public Idler(String _strName) throws RemoteException {
        super();
        m_strName = _strName;
    }

    /**
     * Starts an idler: binds it under the name args[0] (default "Idler") on the registry on
     * localhost at port args[1] or the settings' RMI port (a new one when none runs there); shut
     * ends it.
     */
    public static void main(String[] args) throws Exception {
        // This is the host name RMI writes into exported stubs; unless set elsewhere, it points
        // callers at this machine.
        if (System.getProperty("java.rmi.server.hostname") == null) {
            System.setProperty("java.rmi.server.hostname", "localhost");
        }
        String strName = args.length > 0 ? args[0] : "Idler";
        int iPort = args.length > 1 ? Integer.parseInt(args[1]) : MiddlewareServerProperties.getRMIRegistryPort();
        Idler idler = new Idler(strName);
        Registry registry = TaskMaster.localRegistry(iPort);
        // A registry created here is closed again by shut; one that was already running is left
        // alone.
        idler.m_bOwnRegistry = registry != null;
        idler.m_registry = registry != null ? registry : LocateRegistry.getRegistry("localhost", iPort);
        c_idler = idler;
        // rebind replaces any object bound earlier under the same name.
        idler.m_registry.rebind(strName, idler);
        System.out.println("Idler bound as " + strName + " on localhost:" + iPort);
    }

    public synchronized boolean getBusy() {
        return m_bBusy;
    }

    public synchronized void setBusy(boolean _b) {
        m_bBusy = _b;
    }

    public synchronized int getUseCount() {
        return m_iUseCount;
    }

    public String ping() {
        return m_strName;
    }

    public String getName() {
        return m_strName;
    }

    public synchronized String getStatus() {
        return m_strStatus;
    }

    /**
     * Starts className for the ABR item abrnode with the profile prof, logging through D to
     * logFile (none: where D writes now) at level debugLV; classID names the run in the status and
     * the log. Returns 0 when started, -1 when the idler is busy.
     */
    public synchronized int launchClass(final String logFile, final String classID, final String className,
        final int debugLV, final Profile prof, final OPICMABRItem abrnode, final int port) {
        if (m_bBusy) {
            return -1;
        }
        // Flag and count change inside this lock before the thread starts, so a second launch
        // arriving at once sees busy and gets -1.
        m_bBusy = true;
        m_iUseCount++;
        m_strStatus = "running " + classID + " " + className + " for " + abrnode;
        new Thread(() -> run(logFile, classID, className, debugLV, prof, abrnode, port), m_strName + " " + classID)
            .start();
        return 0;
    }

    private void run(String logFile, String classID, String className, int debugLV, Profile prof,
        OPICMABRItem abrnode, int port) {
        String strStatus;
        if (logFile != null && logFile.length() > 0) {
            D.ebugSetOut(logFile);
        }
        D.ebugLevel(debugLV);
        D.ebug(0, m_strName + ": " + classID + " start " + className + " for " + abrnode);
        try {
            // A class that is missing, lacks the (Profile, OPICMABRItem) constructor or is not
            // Runnable fails inside this try; each case becomes a failed status instead of ending
            // the thread.
            Runnable abr = (Runnable) Class.forName(className).getConstructor(Profile.class, OPICMABRItem.class)
                .newInstance(prof, abrnode);
            abr.run();
            strStatus = "complete " + classID + " " + className + " for " + abrnode;
        } catch (InvocationTargetException x) {
            // Unwraps the exception the constructor threw, so the status names it rather than the
            // reflection wrapper.
            strStatus = "failed " + classID + " " + className + " for " + abrnode + ": " + x.getCause();
        } catch (Throwable x) {
            strStatus = "failed " + classID + " " + className + " for " + abrnode + ": " + x;
        }
        D.ebug(0, m_strName + ": " + strStatus);
        // Status and flag change together under the lock, before the task master is told, so a
        // launch prompted by taskComplete finds this idler free.
        synchronized (this) {
            m_strStatus = strStatus;
            m_bBusy = false;
        }
        // A port of 0 or less skips the report; a failed report is only logged, and the run's
        // outcome stands.
        if (port > 0) {
            try {
                ((TaskMasterInterface) LocateRegistry.getRegistry("localhost", port).lookup(TaskMaster.BIND_NAME))
                    .taskComplete();
            } catch (Exception x) {
                D.ebug(0, m_strName + ": no task master to tell on port " + port + ": " + x);
            }
        }
    }

    /**
     * Ends the idler: it takes no more calls and leaves the registry main bound it on (which ends
     * too when main made it and nothing else is bound there).
     */
    public synchronized void shut() throws RemoteException {
        m_strStatus = "shut";
        // Forced unexport ends calls in progress too, so no new launch can start after this point.
        unexportObject(this, true);
        if (m_registry != null) {
            try {
                m_registry.unbind(m_strName);
            } catch (NotBoundException x) {
                // already gone
            }
            // An owned registry is closed only once no names remain, so other idlers or a task
            // master bound there keep it.
            if (m_bOwnRegistry && m_registry.list().length == 0) {
                unexportObject(m_registry, true);
            }
        }
    }
}
