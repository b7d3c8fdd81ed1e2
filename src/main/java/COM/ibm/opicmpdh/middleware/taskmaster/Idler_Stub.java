/*
 * Client-side RMI proxy for IdlerInterface and RemoteRunnable. Each public method packs its
 * arguments into an Object array, boxing primitives, and passes them to the inherited RemoteRef's
 * invoke together with a cached reflective Method and a fixed long operation hash. The static
 * initializer must resolve all eight Method objects before any call can work, and it loads each
 * interface class only once by keeping it in a static Class field. Replies come back as Object and
 * are cast or unboxed to the declared return type. Exceptions are sorted so that callers see only
 * RuntimeException, RemoteException or UnexpectedException.
 */
package COM.ibm.opicmpdh.middleware.taskmaster;

import COM.ibm.opicmpdh.middleware.Profile;
import COM.ibm.opicmpdh.transactions.OPICMABRItem;

import java.lang.reflect.Method;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

public final class Idler_Stub
    extends RemoteStub
    implements IdlerInterface, RemoteRunnable, Remote
{
    /**
     * Fixed value, so a serialized stub deserializes on the other side as long as both sides use
     * the same number.
     */
    private static final long serialVersionUID = 2L;
    /**
     * These Method handles are set once in the static initializer, and every call passes one to
     * RemoteRef.invoke to name the remote method.
     */
    private static Method $method_getBusy_0;
    private static Method $method_getName_1;
    private static Method $method_getStatus_2;
    private static Method $method_getUseCount_3;
    private static Method $method_launchClass_4;
    private static Method $method_ping_5;
    private static Method $method_setBusy_6;
    private static Method $method_shut_7;
    /**
     * Caches of loaded classes, so the static initializer calls loadClass at most once per class
     * even though several lookups need the same one.
     */
    static Class class$COM$ibm$opicmpdh$middleware$taskmaster$RemoteRunnable; /* synthetic field */
    static Class class$COM$ibm$opicmpdh$middleware$taskmaster$IdlerInterface; /* synthetic field */
    static Class class$java$lang$String; /* synthetic field */
    static Class class$COM$ibm$opicmpdh$middleware$Profile; /* synthetic field */
    static Class class$COM$ibm$opicmpdh$transactions$OPICMABRItem; /* synthetic field */

    /**
     * Keeps the RemoteRef in the inherited ref field, which carries every call made by the methods
     * below.
     */
    public Idler_Stub(RemoteRef remoteRef)
    { super(remoteRef); } 

    /**
     * Turns ClassNotFoundException into NoClassDefFoundError, an Error, so the static initializer
     * can call it without handling a checked exception; a missing class aborts stub
     * initialization.
     */
    static Class loadClass(String name) {
        try {
	    return Class.forName(name);
	} catch (ClassNotFoundException e) {
	    throw new NoClassDefFoundError(e.getMessage());
	}
    }

    /**
     * There are no arguments, so null is passed instead of an empty array, and the Boolean reply
     * is unboxed to a primitive.
     */
    public boolean getBusy() 
	throws RemoteException
    {
	try {
	    // The long literal is passed as invoke's operation hash alongside the Method, and each
	    // method below has its own.
	    Object obj = ref.invoke(this, $method_getBusy_0, null,
				    7434177536156647279L);
	    return ((Boolean) obj).booleanValue();
	} catch (RuntimeException runtimeException) {
	    throw runtimeException;
	} catch (RemoteException remoteException) {
	    throw remoteException;
	} catch (Exception exception) {
	    throw new UnexpectedException("undeclared checked exception",
					  exception);
	}
    }

    public String getName() 
	throws RemoteException
    {
	try {
	    Object obj = ref.invoke(this, $method_getName_1, null,
				    6317137956467216454L);
	    // The cast passes a null reply through as null, whereas the unboxing in getBusy and
	    // getUseCount would fail on null.
	    return (String) obj;
	} catch (RuntimeException runtimeException) {
	    throw runtimeException;
	} catch (RemoteException remoteException) {
	    throw remoteException;
	} catch (Exception exception) {
	    throw new UnexpectedException("undeclared checked exception",
					  exception);
	}
    }

    public String getStatus() 
	throws RemoteException
    {
	try {
	    Object obj = ref.invoke(this, $method_getStatus_2, null,
				    9222340217560959721L);
	    return (String) obj;
	} catch (RuntimeException runtimeException) {
	    throw runtimeException;
	} catch (RemoteException remoteException) {
	    throw remoteException;
	} catch (Exception exception) {
	    throw new UnexpectedException("undeclared checked exception",
					  exception);
	}
    }

    public int getUseCount() 
	throws RemoteException
    {
	try {
	    Object obj = ref.invoke(this, $method_getUseCount_3, null,
				    -818111142513324360L);
	    return ((Integer) obj).intValue();
	} catch (RuntimeException runtimeException) {
	    throw runtimeException;
	} catch (RemoteException remoteException) {
	    throw remoteException;
	} catch (Exception exception) {
	    throw new UnexpectedException("undeclared checked exception",
					  exception);
	}
    }

    /**
     * The primitives debugLV and port are boxed into Integer because invoke takes an Object array;
     * the array order must match the launchClass parameter types looked up in the static
     * initializer.
     */
    public int launchClass(String logFile, String classID, String className,
			   int debugLV, Profile profile, OPICMABRItem abrnode,
			   int port)
	throws RemoteException
    {
	try {
	    Object obj = ref.invoke(this, $method_launchClass_4,
				    (new Object[]
				     { logFile, classID, className,
				       new Integer(debugLV), profile, abrnode,
				       new Integer(port) }),
				    -5228901465018951143L);
	    return ((Integer) obj).intValue();
	} catch (RuntimeException runtimeException) {
	    throw runtimeException;
	} catch (RemoteException remoteException) {
	    throw remoteException;
	} catch (Exception exception) {
	    throw new UnexpectedException("undeclared checked exception",
					  exception);
	}
    }

    public String ping() 
	throws RemoteException
    {
	try {
	    Object obj = ref.invoke(this, $method_ping_5, null,
				    -5977121354941433790L);
	    return (String) obj;
	} catch (RuntimeException runtimeException) {
	    throw runtimeException;
	} catch (RemoteException remoteException) {
	    throw remoteException;
	} catch (Exception exception) {
	    throw new UnexpectedException("undeclared checked exception",
					  exception);
	}
    }

    /**
     * Uses the shared Boolean constants instead of allocating a new Boolean, and ignores invoke's
     * result because the method is void.
     */
    public void setBusy(boolean bool) 
	throws RemoteException
    {
	try {
	    ref.invoke(this, $method_setBusy_6,
		       new Object[] { bool ? Boolean.TRUE : Boolean.FALSE },
		       7172363474241285286L);
	} catch (RuntimeException runtimeException) {
	    throw runtimeException;
	} catch (RemoteException remoteException) {
	    throw remoteException;
	} catch (Exception exception) {
	    throw new UnexpectedException("undeclared checked exception",
					  exception);
	}
    }

    public void shut() 
	throws RemoteException
    {
	try {
	    ref.invoke(this, $method_shut_7, null, -5331301468142073602L);
	} catch (RuntimeException runtimeException) {
	    throw runtimeException;
	} catch (RemoteException remoteException) {
	    throw remoteException;
	} catch (Exception exception) {
	    throw new UnexpectedException("undeclared checked exception",
					  exception);
	}
    }

    static {
	// Runs once when the class is initialized: getBusy, getUseCount, ping and setBusy are looked
	// up on RemoteRunnable, and the other four on IdlerInterface, each with parameter types
	// matching its declaration.
	try {
	    // Each lookup reads the cached Class field, and loads and stores the class only while that
	    // field is still null.
	    $method_getBusy_0
		= ((class$COM$ibm$opicmpdh$middleware$taskmaster$RemoteRunnable
		    != null)
		   ? class$COM$ibm$opicmpdh$middleware$taskmaster$RemoteRunnable
		   : (class$COM$ibm$opicmpdh$middleware$taskmaster$RemoteRunnable
		      = (loadClass
			 ("COM.ibm.opicmpdh.middleware.taskmaster.RemoteRunnable"))))
		      .getMethod("getBusy", new Class[0]);
	    $method_getName_1
		= ((class$COM$ibm$opicmpdh$middleware$taskmaster$IdlerInterface
		    != null)
		   ? class$COM$ibm$opicmpdh$middleware$taskmaster$IdlerInterface
		   : (class$COM$ibm$opicmpdh$middleware$taskmaster$IdlerInterface
		      = (loadClass
			 ("COM.ibm.opicmpdh.middleware.taskmaster.IdlerInterface"))))
		      .getMethod("getName", new Class[0]);
	    $method_getStatus_2
		= ((class$COM$ibm$opicmpdh$middleware$taskmaster$IdlerInterface
		    != null)
		   ? class$COM$ibm$opicmpdh$middleware$taskmaster$IdlerInterface
		   : (class$COM$ibm$opicmpdh$middleware$taskmaster$IdlerInterface
		      = (loadClass
			 ("COM.ibm.opicmpdh.middleware.taskmaster.IdlerInterface"))))
		      .getMethod("getStatus", new Class[0]);
	    $method_getUseCount_3
		= ((class$COM$ibm$opicmpdh$middleware$taskmaster$RemoteRunnable
		    != null)
		   ? class$COM$ibm$opicmpdh$middleware$taskmaster$RemoteRunnable
		   : (class$COM$ibm$opicmpdh$middleware$taskmaster$RemoteRunnable
		      = (loadClass
			 ("COM.ibm.opicmpdh.middleware.taskmaster.RemoteRunnable"))))
		      .getMethod("getUseCount", new Class[0]);
	    // Seven parameter types in declaration order: three String, int, Profile, OPICMABRItem,
	    // int; Integer.TYPE denotes primitive int, not Integer.
	    $method_launchClass_4
		= ((class$COM$ibm$opicmpdh$middleware$taskmaster$IdlerInterface
		    != null)
		   ? class$COM$ibm$opicmpdh$middleware$taskmaster$IdlerInterface
		   : (class$COM$ibm$opicmpdh$middleware$taskmaster$IdlerInterface
		      = (loadClass
			 ("COM.ibm.opicmpdh.middleware.taskmaster.IdlerInterface"))))
		      .getMethod("launchClass",
				 new Class[]
				 { (class$java$lang$String != null
				    ? class$java$lang$String
				    : (class$java$lang$String
				       = loadClass("java.lang.String"))),
				   (class$java$lang$String != null
				    ? class$java$lang$String
				    : (class$java$lang$String
				       = loadClass("java.lang.String"))),
				   (class$java$lang$String != null
				    ? class$java$lang$String
				    : (class$java$lang$String
				       = loadClass("java.lang.String"))),
				   Integer.TYPE,
				   (class$COM$ibm$opicmpdh$middleware$Profile
				    != null)
				   ? class$COM$ibm$opicmpdh$middleware$Profile
				   : (class$COM$ibm$opicmpdh$middleware$Profile
				      = loadClass("COM.ibm.opicmpdh.middleware.Profile")),
				   (class$COM$ibm$opicmpdh$transactions$OPICMABRItem
				    != null)
				   ? class$COM$ibm$opicmpdh$transactions$OPICMABRItem
				   : (class$COM$ibm$opicmpdh$transactions$OPICMABRItem
				      = loadClass("COM.ibm.opicmpdh.transactions.OPICMABRItem")),
				   Integer.TYPE });
	    $method_ping_5
		= ((class$COM$ibm$opicmpdh$middleware$taskmaster$RemoteRunnable
		    != null)
		   ? class$COM$ibm$opicmpdh$middleware$taskmaster$RemoteRunnable
		   : (class$COM$ibm$opicmpdh$middleware$taskmaster$RemoteRunnable
		      = (loadClass
			 ("COM.ibm.opicmpdh.middleware.taskmaster.RemoteRunnable"))))
		      .getMethod("ping", new Class[0]);
	    // Boolean.TYPE is primitive boolean, so this resolves setBusy(boolean).
	    $method_setBusy_6
		= ((class$COM$ibm$opicmpdh$middleware$taskmaster$RemoteRunnable
		    != null)
		   ? class$COM$ibm$opicmpdh$middleware$taskmaster$RemoteRunnable
		   : (class$COM$ibm$opicmpdh$middleware$taskmaster$RemoteRunnable
		      = (loadClass
			 ("COM.ibm.opicmpdh.middleware.taskmaster.RemoteRunnable"))))
		      .getMethod("setBusy",
				 new Class[] { Boolean.TYPE });
	    $method_shut_7
		= ((class$COM$ibm$opicmpdh$middleware$taskmaster$IdlerInterface
		    != null)
		   ? class$COM$ibm$opicmpdh$middleware$taskmaster$IdlerInterface
		   : (class$COM$ibm$opicmpdh$middleware$taskmaster$IdlerInterface
		      = (loadClass
			 ("COM.ibm.opicmpdh.middleware.taskmaster.IdlerInterface"))))
		      .getMethod("shut", new Class[0]);
	} catch (NoSuchMethodException nosuchmethodexception) {
	    // A missing method leaves the stub unusable, so it is turned into an Error that fails
	    // class initialization.
	    throw new NoSuchMethodError("stub class initialization failed");
	}
    }
}
