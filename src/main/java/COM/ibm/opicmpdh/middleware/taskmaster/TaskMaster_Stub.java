/*
 * Client-side RMI proxy for the task master. Each remote method calls the inherited RemoteRef's
 * invoke, passing this stub, a cached reflective Method, the arguments boxed into an Object array,
 * and a fixed hash that identifies the method to the server. The static initializer resolves all
 * six Methods once, when the class loads. Results come back boxed and are cast or unboxed.
 * RuntimeException and RemoteException pass through unchanged, and other checked exceptions are
 * wrapped in UnexpectedException.
 */
package COM.ibm.opicmpdh.middleware.taskmaster;

import COM.ibm.opicmpdh.transactions.OPICMABRItem;

import java.lang.reflect.Method;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

public final class TaskMaster_Stub extends RemoteStub implements TaskMasterInterface, RemoteRunnable, Remote {
  /**
   * Kept constant so serialized stubs deserialize against a class with the same value.
   */
  private static final long serialVersionUID = 2;

  /**
   * Resolved once in the static block and passed to ref.invoke to select the remote method; all
   * are non-null after successful initialization.
   */
  private static Method $method_getBusy_0,
      $method_getUseCount_1,
      $method_launch_2,
      $method_ping_3,
      $method_setBusy_4,
      $method_taskComplete_5;

  // Lazily loaded classes used to look up the remote methods
  static Class runnableClass;
  static Class taskMasterInterfaceClass;
  static Class stringClass;
  static Class abrItemClass;

  static {
    // Each lookup checks its class field before loading, so RemoteRunnable and TaskMasterInterface
    // are each loaded at most once by this block.
    try {
      $method_getBusy_0 =
          (runnableClass != null
                  ? runnableClass
                  : (runnableClass = loadClass("COM.ibm.opicmpdh.middleware.taskmaster.RemoteRunnable")))
              .getMethod("getBusy");

      $method_getUseCount_1 =
          (runnableClass != null
                  ? runnableClass
                  : (runnableClass = loadClass("COM.ibm.opicmpdh.middleware.taskmaster.RemoteRunnable")))
              .getMethod("getUseCount");

      // Lookup needs the exact parameter list in order: primitive int via Integer.TYPE, String,
      // int, OPICMABRItem; any mismatch raises NoSuchMethodException.
      $method_launch_2 =
          (taskMasterInterfaceClass != null
                  ? taskMasterInterfaceClass
                  : (taskMasterInterfaceClass = loadClass("COM.ibm.opicmpdh.middleware.taskmaster.TaskMasterInterface")))
              .getMethod(
                  "launch",
                  new Class[] {
                    Integer.TYPE,
                    (stringClass != null
                        ? stringClass
                        : (stringClass = loadClass("java.lang.String"))),
                    Integer.TYPE,
                    (abrItemClass != null
                        ? abrItemClass
                        : (abrItemClass = loadClass("COM.ibm.opicmpdh.transactions.OPICMABRItem")))
                  });

      $method_ping_3 =
          (runnableClass != null
                  ? runnableClass
                  : (runnableClass = loadClass("COM.ibm.opicmpdh.middleware.taskmaster.RemoteRunnable")))
              .getMethod("ping");

      // Boolean.TYPE names the primitive boolean parameter, not the Boolean wrapper.
      $method_setBusy_4 =
          (runnableClass != null
                  ? runnableClass
                  : (runnableClass = loadClass("COM.ibm.opicmpdh.middleware.taskmaster.RemoteRunnable")))
              .getMethod("setBusy", new Class[] {Boolean.TYPE});

      $method_taskComplete_5 =
          (taskMasterInterfaceClass != null
                  ? taskMasterInterfaceClass
                  : (taskMasterInterfaceClass = loadClass("COM.ibm.opicmpdh.middleware.taskmaster.TaskMasterInterface")))
              .getMethod("taskComplete");
    } catch (NoSuchMethodException ex) {
      // An Error thrown from the static block propagates as is, so the stub class fails to
      // initialize instead of running with null Methods.
      throw new NoSuchMethodError("stub class initialization failed");
    }
  }

  /**
   * The reference is kept by RemoteStub as ref and backs every call below.
   */
  public TaskMaster_Stub(RemoteRef paramRemoteRef) {
    super(paramRemoteRef);
  }

  /**
   * Converts the checked ClassNotFoundException into an Error so the lookups above can call it
   * inline inside expressions.
   */
  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException ex) {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }

  public boolean getBusy() throws RemoteException {
    try {
      // There are no arguments, so params is null; the boxed Boolean result is unwrapped.
      return ((Boolean) ref.invoke(this, $method_getBusy_0, null, 7434177536156647279L))
          .booleanValue();
    } catch (RuntimeException localRuntimeException) {
      throw localRuntimeException;
    } catch (RemoteException localRemoteException) {
      throw localRemoteException;
    } catch (Exception ex) {
      // Other checked exceptions are not declared by the interface, so they are wrapped in
      // UnexpectedException, itself a RemoteException.
      throw new UnexpectedException("undeclared checked exception", ex);
    }
  }

  public int getUseCount() throws RemoteException {
    try {
      return ((Integer) ref.invoke(this, $method_getUseCount_1, null, -818111142513324360L))
          .intValue();
    } catch (RuntimeException localRuntimeException) {
      throw localRuntimeException;
    } catch (RemoteException localRemoteException) {
      throw localRemoteException;
    } catch (Exception ex) {
      throw new UnexpectedException("undeclared checked exception", ex);
    }
  }

  public void launch(int t, String str, int a, OPICMABRItem abrItem) throws RemoteException {
    try {
      ref.invoke(
          this,
          $method_launch_2,
          new Object[] {new Integer(t), str, new Integer(a), abrItem},
          6118778407853210936L);
      return;
    } catch (RuntimeException localRuntimeException) {
      throw localRuntimeException;
    } catch (RemoteException localRemoteException) {
      throw localRemoteException;
    } catch (Exception ex) {
      throw new UnexpectedException("undeclared checked exception", ex);
    }
  }

  public String ping() throws RemoteException {
    try {
      return (String) ref.invoke(this, $method_ping_3, null, -5977121354941433790L);
    } catch (RuntimeException localRuntimeException) {
      throw localRuntimeException;
    } catch (RemoteException localRemoteException) {
      throw localRemoteException;
    } catch (Exception ex) {
      throw new UnexpectedException("undeclared checked exception", ex);
    }
  }

  public void setBusy(boolean b) throws RemoteException {
    try {
      // The flag is passed as a shared Boolean constant rather than a new wrapper.
      ref.invoke(this, $method_setBusy_4, new Object[] {b ? Boolean.TRUE : Boolean.FALSE}, 7172363474241285286L);
      return;
    } catch (RuntimeException localRuntimeException) {
      throw localRuntimeException;
    } catch (RemoteException localRemoteException) {
      throw localRemoteException;
    } catch (Exception ex) {
      throw new UnexpectedException("undeclared checked exception", ex);
    }
  }

  public void taskComplete() throws RemoteException {
    try {
      // No arguments and no result; the value invoke returns is ignored.
      ref.invoke(this, $method_taskComplete_5, null, 9653642281994958L);
      return;
    } catch (RuntimeException localRuntimeException) {
      throw localRuntimeException;
    } catch (RemoteException localRemoteException) {
      throw localRemoteException;
    } catch (Exception ex) {
      throw new UnexpectedException("undeclared checked exception", ex);
    }
  }
}
