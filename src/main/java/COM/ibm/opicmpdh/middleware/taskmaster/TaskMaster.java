/*
 * Dispatches ABR items to idlers found in a localhost RMI registry and counts the tasks still
 * running. launch scans the registry's names, asks each idler whether it is busy, and calls
 * launchClass on the first free one. It passes the registry port so the idler can call
 * taskComplete when its run ends. The running count and busy flag are shared by launch,
 * taskComplete and setBusy and change only under the object's lock; the remote calls are made
 * outside it.
 */
package COM.ibm.opicmpdh.middleware.taskmaster;

import COM.ibm.opicmpdh.middleware.Database;
import COM.ibm.opicmpdh.middleware.MiddlewareServerProperties;
import COM.ibm.opicmpdh.middleware.Profile;
import COM.ibm.opicmpdh.transactions.OPICMABRItem;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.rmi.NotBoundException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.ExportException;
import java.rmi.server.UnicastRemoteObject;

/**
 * Hands queued ABR items to the idlers bound on a registry on localhost. launch(t, str, a, abrItem)
 * gives the item to the first free idler there: its ABR class, with the item's ABR attribute as the
 * run's id, this task master's profile, the log file str and debug level t; a is the registry port,
 * which the idler also uses to report back through taskComplete. The task master is busy while a
 * task it launched runs. Clients reach it through the TaskMaster_Stub that RMI hands out for this
 * class.
 */
public final class TaskMaster extends UnicastRemoteObject implements TaskMasterInterface {

    static final long serialVersionUID = 1L;

    /** the name the task master is bound under, where idlers look for it */
    public static final String BIND_NAME = "TaskMaster";

    /** The task master and registry main bound, held so that they stay exported. */
    private static TaskMaster c_taskMaster = null;
    private static Registry c_registry = null;

    /** the profile the ABR classes run with */
    private final Profile m_prof;
    private boolean m_bBusy = false;
    private int m_iUseCount = 0;
    /** tasks launched and not yet complete */
    private int m_iRunning = 0;

    public TaskMaster(Profile _prof) throws RemoteException {
        super();
        m_prof = _prof;
    }

    /**
     * Starts the task master: binds it as BIND_NAME on the registry on localhost at port args[0]
     * or the settings' RMI port (a new one when none runs there); with args[1] ENTERPRISE and
     * args[2] OPWGID the ABR classes run with that profile, read from the PDH, else with none.
     */
    public static void main(String[] args) throws Exception {
        if (System.getProperty("java.rmi.server.hostname") == null) {
            System.setProperty("java.rmi.server.hostname", "localhost");
        }
        int iPort = args.length > 0 ? Integer.parseInt(args[0]) : MiddlewareServerProperties.getRMIRegistryPort();
        Profile prof = null;
        // A database is opened only when both ENTERPRISE and OPWGID are given, and it is closed
        // once the profile is read.
        if (args.length > 2) {
            Database db = new Database();
            db.connect();
            prof = new Profile(db, args[1], Integer.parseInt(args[2]));
            db.close();
        }
        Registry registry = localRegistry(iPort);
        if (registry == null) {
            registry = LocateRegistry.getRegistry("localhost", iPort);
        }
        c_taskMaster = new TaskMaster(prof);
        c_registry = registry;
        registry.rebind(BIND_NAME, c_taskMaster);
        System.out.println("TaskMaster bound as " + BIND_NAME + " on localhost:" + iPort);
    }

    /**
     * A new registry on localhost at _iPort that takes calls on the loopback address only; null
     * when the port is taken (a registry started by the task master or another idler).
     */
    static Registry localRegistry(int _iPort) throws RemoteException {
        try {
            // The socket factory binds the registry's server socket to the loopback address, so
            // only processes on this host can reach it.
            return LocateRegistry.createRegistry(_iPort, null,
                port -> new ServerSocket(port, 0, InetAddress.getLoopbackAddress()));
        } catch (ExportException x) {
            // The port is already in use, so main connects to the registry running there instead.
            return null;
        }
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
        return BIND_NAME;
    }

    /**
     * Hands abrItem to the first free idler bound on the registry at localhost:a (debug level t,
     * log file str); a RemoteException when none is free.
     */
    public void launch(int t, String str, int a, OPICMABRItem abrItem) throws RemoteException {
        Registry registry = LocateRegistry.getRegistry("localhost", a);
        for (String strName : registry.list()) {
            Remote r;
            try {
                r = registry.lookup(strName);
            } catch (NotBoundException x) {
                continue; // unbound since list()
            }
            boolean bBusy;
            try {
                // A binding that is not an IdlerInterface counts as busy and is skipped.
                bBusy = !(r instanceof IdlerInterface) || ((IdlerInterface) r).getBusy();
            } catch (RemoteException x) {
                continue; // a stale binding: try the next
            }
            if (!bBusy) {
                synchronized (this) {
                    // Counted before the remote launch because the idler may finish and call
                    // taskComplete before launchClass returns; counting afterwards would let that
                    // decrement stop at 0 and leave the count one too high.
                    m_iRunning++;
                    m_bBusy = true;
                }
                int iStarted;
                try {
                    iStarted = ((IdlerInterface) r).launchClass(str, abrItem.getAttributeCode(),
                        abrItem.getClassName(), t, m_prof, abrItem, a);
                } catch (RemoteException x) {
                    // Undoes the count and busy flag, then passes the failure on without trying
                    // other idlers.
                    taskComplete();
                    throw x;
                }
                if (iStarted == 0) {
                    synchronized (this) {
                        m_iUseCount++;
                    }
                    return;
                }
                // -1 means the idler took another launch after getBusy answered; the count is
                // undone and the scan goes on.
                taskComplete(); // taken since getBusy: try the next
            }
        }
        // Also thrown when the registry has no names at all.
        throw new RemoteException("no free idler on localhost:" + a + " for " + abrItem);
    }

    /** An idler's run has ended: one task less; busy while any remains. */
    public synchronized void taskComplete() {
        if (m_iRunning > 0) {
            m_iRunning--;
        }
        // With two tasks running, the first completion leaves 1 and busy, and the second leaves 0
        // and free; an extra call at 0 stays at 0. This also overrides any value setBusy left.
        m_bBusy = m_iRunning > 0;
    }
}
