/*
 * Extends the busy and ping contract with launch, which passes two ints, a string and an item, and
 * taskComplete.
 */
package COM.ibm.opicmpdh.middleware.taskmaster;

import COM.ibm.opicmpdh.transactions.OPICMABRItem;

import java.rmi.RemoteException;

public interface TaskMasterInterface extends RemoteRunnable {
  public void launch(int t, String str, int a, OPICMABRItem abrItem) throws RemoteException;

  public void taskComplete() throws RemoteException;
}
