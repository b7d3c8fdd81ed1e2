/*
 * Adds to RemoteRunnable remote calls that return a name and a status, launch a class from a log
 * file, IDs, debug level, Profile, OPICMABRItem and port, and shut down.
 */
package COM.ibm.opicmpdh.middleware.taskmaster;

import COM.ibm.opicmpdh.middleware.Profile;
import COM.ibm.opicmpdh.transactions.OPICMABRItem;

import java.rmi.RemoteException;

public interface IdlerInterface extends RemoteRunnable {

	String getName() throws RemoteException;
	
	String getStatus() throws RemoteException;
	
	int launchClass(String logFile,
					 String classID,
					 String className,
					 int debugLV,
					 Profile prof,
					 OPICMABRItem abrnode,
					 int port) throws RemoteException;
	 
	void shut() throws RemoteException;
	
}
