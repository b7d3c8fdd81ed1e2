/*
 * Remote contract exposing a busy flag to read and set, a use count, and a ping reply string.
 */
package COM.ibm.opicmpdh.middleware.taskmaster;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface RemoteRunnable extends Remote {
  public boolean getBusy() throws RemoteException;

  public int getUseCount() throws RemoteException;

  public String ping() throws RemoteException;

  public void setBusy(boolean b) throws RemoteException;
}
