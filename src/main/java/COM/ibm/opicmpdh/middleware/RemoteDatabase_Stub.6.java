package COM.ibm.opicmpdh.middleware;
import COM.ibm.eannounce.objects.EntityGroup;
import COM.ibm.eannounce.objects.EntityItem;
import COM.ibm.eannounce.objects.MetaFlagMaintItem;
import COM.ibm.eannounce.objects.MetaRow;
import COM.ibm.eannounce.objects.PDGActionItem;
import COM.ibm.eannounce.objects.SBRException;
import COM.ibm.eannounce.objects.SPDGActionItem;
import COM.ibm.opicmpdh.transactions.OPICMList;
import COM.ibm.opicmpdh.translation.PackageID;
import COM.ibm.opicmpdh.translation.PackageStatus;

import java.lang.reflect.Method;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteStub;
import java.util.Vector;

/**
 * Client-side proxy for RemoteDatabaseInterface. Every method packs its arguments, forwards them
 * through the inherited remote reference, and rethrows the server's declared exceptions unchanged.
 */
public final class RemoteDatabase_Stub extends RemoteStub implements RemoteDatabaseInterface, Remote {
	/**
	 * Each field holds the interface Method sent with the hash in ref.invoke. Field and hash must
	 * name the same method; pairing a field with another method's hash sends arguments to the
	 * wrong operation.
	 */
	private static Method $method_refreshEntityItem_111;
	private static Method $method_remoteGBL0003_112;
	private static Method $method_remoteGBL0006_113;
	private static Method $method_remoteGBL2028_114;
	private static Method $method_remoteGBL2031_115;
	private static Method $method_remoteGBL2055_116;
	private static Method $method_remoteGBL7003_117;
	private static Method $method_remoteGBL7008_118;
	private static Method $method_remoteGBL7030_119;
	private static Method $method_remoteGBL7065_120;
	private static Method $method_remoteGBL7549_121;
	private static Method $method_remoteGBL7567_122;
	private static Method $method_remoteGBL8004_123;
	private static Method $method_remoteGBL9999_124;
	private static Method $method_remoteGBL99992_125;
	private static Method $method_resetWGDefault_126;
	private static Method $method_saveRuntime_127;
	private static Method $method_secureLogin_128;
	/**
	 * The numeric suffixes only tell overloads apart. secureLogin_128 is the two-argument form and
	 * secureLogin_129 the three-argument form, each with its own hash.
	 */
	private static Method $method_secureLogin_129;
	private static Method $method_sendEmail_130;
	private static Method $method_setTranslationPackageStatus_131;
	private static Method $method_testThruPut_132;
	private static Method $method_transferQueues_133;
	private static Method $method_unexpireFlagCodes_134;
	private static Method $method_update_135;
	private static Method $method_update_136;
	private static Method $method_update_137;
	private static Method $method_updatePdhMetaRow_138;
	private static Method $method_updateWGDefault_139;
	private static Method $method_viewMissingData_140;
	private static Method $method_viewMissingData_141;

	public EntityItem refreshEntityItem(Profile profile, EntityGroup group, EntityItem item)
			throws MiddlewareException, MiddlewareShutdownInProgressException, RemoteException {
		try {
			// The long is the method hash that the server's dispatcher uses to pick the remote
			// method, and it must match the server's hash for this exact signature. If a parameter
			// type or the return type changes in RemoteDatabaseInterface, this constant and the
			// matching Method field must be regenerated together, or calls fail at the server
			// instead of at compile time.
			Object result = ref.invoke(this, $method_refreshEntityItem_111,
					new Object[] { profile, group, item }, -4381649460231609513L);
			// The remote result is cast to the declared return type. A server returning another
			// type would raise ClassCastException, which the RuntimeException clause passes
			// through unchanged.
			return (EntityItem) result;
		} catch (RuntimeException runtimeException) {
			throw runtimeException;
		} catch (RemoteException remoteException) {
			throw remoteException;
		} catch (MiddlewareException middlewareException) {
			throw middlewareException;
		} catch (MiddlewareShutdownInProgressException shutdownException) {
			throw shutdownException;
		} catch (Exception exception) {
			// UnexpectedException is itself a RemoteException, so a caller that catches
			// RemoteException also sees checked exceptions this method does not declare. The
			// original exception stays reachable as the cause.
			throw new UnexpectedException("undeclared checked exception", exception);
		}
	}

	public ReturnDataResultSetGroup remoteGBL0003(String string1, String string2, int number1,
			String string3, int number2) throws MiddlewareException, RemoteException {
		try {
			Object result = ref.invoke(this, $method_remoteGBL0003_112,
					new Object[] { string1, string2, new Integer(number1), string3,
							new Integer(number2) },
					-4281593155532903490L);
			return (ReturnDataResultSetGroup) result;
		} catch (RuntimeException runtimeException) {
			throw runtimeException;
		} catch (RemoteException remoteException) {
			throw remoteException;
		} catch (MiddlewareException middlewareException) {
			throw middlewareException;
		} catch (Exception exception) {
			throw new UnexpectedException("undeclared checked exception", exception);
		}
	}

	public ReturnDataResultSetGroup remoteGBL0006(String string1, String string2)
			throws MiddlewareException, RemoteException {
		try {
			Object result = ref.invoke(this, $method_remoteGBL0006_113, new Object[] { string1, string2 },
					7956086628056442702L);
			return (ReturnDataResultSetGroup) result;
		} catch (RuntimeException runtimeException) {
			throw runtimeException;
		} catch (RemoteException remoteException) {
			throw remoteException;
		} catch (MiddlewareException middlewareException) {
			throw middlewareException;
		} catch (Exception exception) {
			throw new UnexpectedException("undeclared checked exception", exception);
		}
	}

	public ReturnDataResultSetGroup remoteGBL2028() throws MiddlewareException, RemoteException {
		try {
			// Methods with no parameters pass null rather than an empty array as the argument
			// list.
			Object result = ref.invoke(this, $method_remoteGBL2028_114, null, 2093507459855320581L);
			return (ReturnDataResultSetGroup) result;
		} catch (RuntimeException runtimeException) {
			throw runtimeException;
		} catch (RemoteException remoteException) {
			throw remoteException;
		} catch (MiddlewareException middlewareException) {
			throw middlewareException;
		} catch (Exception exception) {
			throw new UnexpectedException("undeclared checked exception", exception);
		}
	}

	public void remoteGBL2031(String string1, String string2, int number1, int number2,
			String string3, int number3, String string4, int number4, int number5)
			throws MiddlewareException, RemoteException {
		try {
			// The method returns void, so the invoke result is discarded. Only the exceptions
			// carry information back to the caller.
			ref.invoke(this, $method_remoteGBL2031_115,
					new Object[] { string1, string2, new Integer(number1), new Integer(number2),
							string3, new Integer(number3), string4, new Integer(number4),
							new Integer(number5) },
					-7668476352946210718L);
		} catch (RuntimeException runtimeException) {
			throw runtimeException;
		} catch (RemoteException remoteException) {
			throw remoteException;
		} catch (MiddlewareException middlewareException) {
			throw middlewareException;
		} catch (Exception exception) {
			throw new UnexpectedException("undeclared checked exception", exception);
		}
	}

	public ReturnDataResultSetGroup remoteGBL2055(String string1, String string2, String string3,
			int number, String string4, String string5) throws MiddlewareException, RemoteException {
		try {
			Object result = ref.invoke(this, $method_remoteGBL2055_116,
					new Object[] { string1, string2, string3, new Integer(number), string4,
							string5 },
					-4816768537604922632L);
			return (ReturnDataResultSetGroup) result;
		} catch (RuntimeException runtimeException) {
			throw runtimeException;
		} catch (RemoteException remoteException) {
			throw remoteException;
		} catch (MiddlewareException middlewareException) {
			throw middlewareException;
		} catch (Exception exception) {
			throw new UnexpectedException("undeclared checked exception", exception);
		}
	}

	public ReturnDataResultSetGroup remoteGBL7003(String string1, String string2, int number,
			String string3, String string4) throws MiddlewareException, RemoteException {
		try {
			Object result = ref.invoke(this, $method_remoteGBL7003_117,
					new Object[] { string1, string2, new Integer(number), string3, string4 },
					-6492977368555067544L);
			return (ReturnDataResultSetGroup) result;
		} catch (RuntimeException runtimeException) {
			throw runtimeException;
		} catch (RemoteException remoteException) {
			throw remoteException;
		} catch (MiddlewareException middlewareException) {
			throw middlewareException;
		} catch (Exception exception) {
			throw new UnexpectedException("undeclared checked exception", exception);
		}
	}

	public ReturnDataResultSetGroup remoteGBL7008(String string1, String string2, String string3,
			String string4) throws MiddlewareException, RemoteException {
		try {
			Object result = ref.invoke(this, $method_remoteGBL7008_118,
					new Object[] { string1, string2, string3, string4 }, 8238133989780803456L);
			return (ReturnDataResultSetGroup) result;
		} catch (RuntimeException runtimeException) {
			throw runtimeException;
		} catch (RemoteException remoteException) {
			throw remoteException;
		} catch (MiddlewareException middlewareException) {
			throw middlewareException;
		} catch (Exception exception) {
			throw new UnexpectedException("undeclared checked exception", exception);
		}
	}

	public ReturnDataResultSetGroup remoteGBL7030(String string1, String string2, String string3,
			String string4) throws MiddlewareException, RemoteException {
		try {
			Object result = ref.invoke(this, $method_remoteGBL7030_119,
					new Object[] { string1, string2, string3, string4 }, 8769109457329144518L);
			return (ReturnDataResultSetGroup) result;
		} catch (RuntimeException runtimeException) {
			throw runtimeException;
		} catch (RemoteException remoteException) {
			throw remoteException;
		} catch (MiddlewareException middlewareException) {
			throw middlewareException;
		} catch (Exception exception) {
			throw new UnexpectedException("undeclared checked exception", exception);
		}
	}

	public ReturnDataResultSetGroup remoteGBL7065(String string1, int number, String string2,
			String string3) throws MiddlewareException, RemoteException {
		try {
			Object result = ref.invoke(this, $method_remoteGBL7065_120,
					new Object[] { string1, new Integer(number), string2, string3 },
					-939588904946366771L);
			return (ReturnDataResultSetGroup) result;
		} catch (RuntimeException runtimeException) {
			throw runtimeException;
		} catch (RemoteException remoteException) {
			throw remoteException;
		} catch (MiddlewareException middlewareException) {
			throw middlewareException;
		} catch (Exception exception) {
			throw new UnexpectedException("undeclared checked exception", exception);
		}
	}

	public void remoteGBL7549(String string1, int number, String string2)
			throws MiddlewareException, RemoteException {
		try {
			ref.invoke(this, $method_remoteGBL7549_121,
					new Object[] { string1, new Integer(number), string2 }, -8607621467667002682L);
		} catch (RuntimeException runtimeException) {
			throw runtimeException;
		} catch (RemoteException remoteException) {
			throw remoteException;
		} catch (MiddlewareException middlewareException) {
			throw middlewareException;
		} catch (Exception exception) {
			throw new UnexpectedException("undeclared checked exception", exception);
		}
	}

	public ReturnDataResultSetGroup remoteGBL7567(String string1, String string2, int number)
			throws MiddlewareException, RemoteException {
		try {
			Object result = ref.invoke(this, $method_remoteGBL7567_122,
					new Object[] { string1, string2, new Integer(number) }, -2372528499143896581L);
			return (ReturnDataResultSetGroup) result;
		} catch (RuntimeException runtimeException) {
			throw runtimeException;
		} catch (RemoteException remoteException) {
			throw remoteException;
		} catch (MiddlewareException middlewareException) {
			throw middlewareException;
		} catch (Exception exception) {
			throw new UnexpectedException("undeclared checked exception", exception);
		}
	}

	public ReturnDataResultSetGroup remoteGBL8004(String string1, String string2, String string3)
			throws MiddlewareException, RemoteException {
		try {
			Object result = ref.invoke(this, $method_remoteGBL8004_123,
					new Object[] { string1, string2, string3 }, 1066828890996204911L);
			return (ReturnDataResultSetGroup) result;
		} catch (RuntimeException runtimeException) {
			throw runtimeException;
		} catch (RemoteException remoteException) {
			throw remoteException;
		} catch (MiddlewareException middlewareException) {
			throw middlewareException;
		} catch (Exception exception) {
			throw new UnexpectedException("undeclared checked exception", exception);
		}
	}

	public ReturnDataResultSetGroup remoteGBL9999() throws MiddlewareException, RemoteException {
		try {
			Object result = ref.invoke(this, $method_remoteGBL9999_124, null, -527051001312707246L);
			return (ReturnDataResultSetGroup) result;
		} catch (RuntimeException runtimeException) {
			throw runtimeException;
		} catch (RemoteException remoteException) {
			throw remoteException;
		} catch (MiddlewareException middlewareException) {
			throw middlewareException;
		} catch (Exception exception) {
			throw new UnexpectedException("undeclared checked exception", exception);
		}
	}

	public ReturnDataResultSetGroup remoteGBL99992() throws MiddlewareException, RemoteException {
		try {
			Object result = ref.invoke(this, $method_remoteGBL99992_125, null, 2688215134616119061L);
			return (ReturnDataResultSetGroup) result;
		} catch (RuntimeException runtimeException) {
			throw runtimeException;
		} catch (RemoteException remoteException) {
			throw remoteException;
		} catch (MiddlewareException middlewareException) {
			throw middlewareException;
		} catch (Exception exception) {
			throw new UnexpectedException("undeclared checked exception", exception);
		}
	}

	/**
	 * The argument order is profile then vector, which must match the interface signature behind
	 * the hash below.
	 */
	public void resetWGDefault(Profile profile, Vector vector) throws MiddlewareBusinessRuleException,
			MiddlewareException, MiddlewareShutdownInProgressException, RemoteException {
		try {
			ref.invoke(this, $method_resetWGDefault_126, new Object[] { profile, vector },
					6942172732598041831L);
		} catch (RuntimeException runtimeException) {
			throw runtimeException;
		} catch (RemoteException remoteException) {
			throw remoteException;
		} catch (MiddlewareException middlewareException) {
			throw middlewareException;
		} catch (MiddlewareShutdownInProgressException shutdownException) {
			throw shutdownException;
		} catch (Exception exception) {
			throw new UnexpectedException("undeclared checked exception", exception);
		}
	}

	/**
	 * Three string arguments are sent in declaration order. The server cannot tell them apart by
	 * type, so swapping two at a call site is not caught.
	 */
	public void saveRuntime(String string1, String string2, String string3)
			throws MiddlewareException, MiddlewareRequestException, MiddlewareShutdownInProgressException,
			RemoteException {
		try {
			ref.invoke(this, $method_saveRuntime_127, new Object[] { string1, string2, string3 },
					5735127830980740387L);
		} catch (RuntimeException runtimeException) {
			throw runtimeException;
		} catch (RemoteException remoteException) {
			throw remoteException;
		} catch (MiddlewareException middlewareException) {
			throw middlewareException;
		} catch (MiddlewareShutdownInProgressException shutdownException) {
			throw shutdownException;
		} catch (Exception exception) {
			throw new UnexpectedException("undeclared checked exception", exception);
		}
	}

	public ProfileSet secureLogin(byte[][] data, String string)
			throws LoginException, MiddlewareException, MiddlewareShutdownInProgressException, VersionException,
			RemoteException {
		try {
			// The byte[][] goes in as a single element of the argument array, not spread out. The
			// server receives one two-dimensional array argument.
			Object result = ref.invoke(this, $method_secureLogin_128,
					new Object[] { data, string }, 7990373490620503750L);
			return (ProfileSet) result;
		} catch (RuntimeException runtimeException) {
			throw runtimeException;
		} catch (RemoteException remoteException) {
			throw remoteException;
		} catch (LoginException loginException) {
			throw loginException;
		} catch (MiddlewareException middlewareException) {
			throw middlewareException;
		} catch (MiddlewareShutdownInProgressException shutdownException) {
			throw shutdownException;
		} catch (VersionException versionException) {
			throw versionException;
		} catch (Exception exception) {
			throw new UnexpectedException("undeclared checked exception", exception);
		}
	}

	public ProfileSet secureLogin(byte[][] data, String string1, String string2)
			throws LoginException, MiddlewareException, MiddlewareShutdownInProgressException, VersionException,
			RemoteException {
		try {
			Object result = ref.invoke(this, $method_secureLogin_129,
					new Object[] { data, string1, string2 }, -5162155467350246461L);
			return (ProfileSet) result;
		} catch (RuntimeException runtimeException) {
			throw runtimeException;
		} catch (RemoteException remoteException) {
			throw remoteException;
		} catch (LoginException loginException) {
			throw loginException;
		} catch (MiddlewareException middlewareException) {
			throw middlewareException;
		} catch (MiddlewareShutdownInProgressException shutdownException) {
			throw shutdownException;
		} catch (VersionException versionException) {
			throw versionException;
		} catch (Exception exception) {
			throw new UnexpectedException("undeclared checked exception", exception);
		}
	}

	public void sendEmail(String string1, String string2, String string3)
			throws MiddlewareException, MiddlewareShutdownInProgressException, RemoteException {
		try {
			ref.invoke(this, $method_sendEmail_130, new Object[] { string1, string2, string3 },
					7419563317053186671L);
		} catch (RuntimeException runtimeException) {
			throw runtimeException;
		} catch (RemoteException remoteException) {
			throw remoteException;
		} catch (MiddlewareException middlewareException) {
			throw middlewareException;
		} catch (MiddlewareShutdownInProgressException shutdownException) {
			throw shutdownException;
		} catch (Exception exception) {
			throw new UnexpectedException("undeclared checked exception", exception);
		}
	}

	public void setTranslationPackageStatus(Profile profile, PackageID packageId,
			PackageStatus packageStatus) throws MiddlewareException, MiddlewareRequestException,
			MiddlewareShutdownInProgressException, RemoteException {
		try {
			ref.invoke(this, $method_setTranslationPackageStatus_131,
					new Object[] { profile, packageId, packageStatus }, -4098064913240635537L);
		} catch (RuntimeException runtimeException) {
			throw runtimeException;
		} catch (RemoteException remoteException) {
			throw remoteException;
		} catch (MiddlewareException middlewareException) {
			throw middlewareException;
		} catch (MiddlewareShutdownInProgressException shutdownException) {
			throw shutdownException;
		} catch (Exception exception) {
			throw new UnexpectedException("undeclared checked exception", exception);
		}
	}

	/**
	 * Only RemoteException is declared, so every checked exception from the server reaches the
	 * caller as UnexpectedException.
	 */
	public String testThruPut(int number, String string) throws RemoteException {
		try {
			Object result = ref.invoke(this, $method_testThruPut_132, new Object[] { new Integer(number), string },
					-6886577745802155893L);
			return (String) result;
		} catch (RuntimeException runtimeException) {
			throw runtimeException;
		} catch (RemoteException remoteException) {
			throw remoteException;
		} catch (Exception exception) {
			throw new UnexpectedException("undeclared checked exception", exception);
		}
	}

	/**
	 * Two of the three ints are separated by the string, and all are boxed in declaration order.
	 * Moving one changes how the server reads every argument after it.
	 */
	public void transferQueues(Profile profile, int number1, String string, int number2, int number3)
			throws MiddlewareException, MiddlewareShutdownInProgressException, RemoteException {
		try {
			ref.invoke(this, $method_transferQueues_133,
					new Object[] { profile, new Integer(number1), string, new Integer(number2),
							new Integer(number3) },
					2774487522493978508L);
		} catch (RuntimeException runtimeException) {
			throw runtimeException;
		} catch (RemoteException remoteException) {
			throw remoteException;
		} catch (MiddlewareException middlewareException) {
			throw middlewareException;
		} catch (MiddlewareShutdownInProgressException shutdownException) {
			throw shutdownException;
		} catch (Exception exception) {
			throw new UnexpectedException("undeclared checked exception", exception);
		}
	}

	/**
	 * The MetaFlagMaintItem array goes in as one argument, the same way the byte[][] does in
	 * secureLogin.
	 */
	public OPICMList unexpireFlagCodes(Profile profile, String string, MetaFlagMaintItem[] items)
			throws MiddlewareException, MiddlewareShutdownInProgressException, RemoteException {
		try {
			Object result = ref.invoke(this, $method_unexpireFlagCodes_134,
					new Object[] { profile, string, items }, -4894022693169761077L);
			return (OPICMList) result;
		} catch (RuntimeException runtimeException) {
			throw runtimeException;
		} catch (RemoteException remoteException) {
			throw remoteException;
		} catch (MiddlewareException middlewareException) {
			throw middlewareException;
		} catch (MiddlewareShutdownInProgressException shutdownException) {
			throw shutdownException;
		} catch (Exception exception) {
			throw new UnexpectedException("undeclared checked exception", exception);
		}
	}

	public OPICMList update(Profile profile, Vector vector)
			throws MiddlewareBusinessRuleException, MiddlewareException, MiddlewareShutdownInProgressException,
			RemoteException {
		try {
			Object result = ref.invoke(this, $method_update_135,
					new Object[] { profile, vector }, -8659511227165761431L);
			return (OPICMList) result;
		} catch (RuntimeException runtimeException) {
			throw runtimeException;
		} catch (RemoteException remoteException) {
			throw remoteException;
		} catch (MiddlewareException middlewareException) {
			throw middlewareException;
		} catch (MiddlewareShutdownInProgressException shutdownException) {
			throw shutdownException;
		} catch (Exception exception) {
			throw new UnexpectedException("undeclared checked exception", exception);
		}
	}

	public OPICMList update(Profile profile, Vector vector, boolean flag)
			throws MiddlewareBusinessRuleException, MiddlewareException, MiddlewareShutdownInProgressException,
			RemoteException {
		try {
			Object result = ref.invoke(this, $method_update_136,
					new Object[] { profile, vector, Boolean.valueOf(flag) },
					-559490823901947227L);
			return (OPICMList) result;
		} catch (RuntimeException runtimeException) {
			throw runtimeException;
		} catch (RemoteException remoteException) {
			throw remoteException;
		} catch (MiddlewareException middlewareException) {
			throw middlewareException;
		} catch (MiddlewareShutdownInProgressException shutdownException) {
			throw shutdownException;
		} catch (Exception exception) {
			throw new UnexpectedException("undeclared checked exception", exception);
		}
	}

	/**
	 * Three update overloads share one name but have separate Method fields and hashes. Adding or
	 * reordering parameters needs a new field and hash, not an edit to an existing pair.
	 */
	public OPICMList update(Profile profile, Vector vector, boolean flag1, boolean flag2)
			throws MiddlewareBusinessRuleException, MiddlewareException, MiddlewareShutdownInProgressException,
			RemoteException {
		try {
			Object result = ref.invoke(this, $method_update_137,
					new Object[] { profile, vector, Boolean.valueOf(flag1), Boolean.valueOf(flag2) },
					3372386865382057137L);
			return (OPICMList) result;
		} catch (RuntimeException runtimeException) {
			throw runtimeException;
		} catch (RemoteException remoteException) {
			throw remoteException;
		} catch (MiddlewareException middlewareException) {
			throw middlewareException;
		} catch (MiddlewareShutdownInProgressException shutdownException) {
			throw shutdownException;
		} catch (Exception exception) {
			throw new UnexpectedException("undeclared checked exception", exception);
		}
	}

	public MetaRow updatePdhMetaRow(MetaRow row) throws MiddlewareException, MiddlewareRequestException,
			MiddlewareShutdownInProgressException, RemoteException {
		try {
			Object result = ref.invoke(this, $method_updatePdhMetaRow_138,
					new Object[] { row }, 6020881091503704342L);
			return (MetaRow) result;
		} catch (RuntimeException runtimeException) {
			throw runtimeException;
		} catch (RemoteException remoteException) {
			throw remoteException;
		} catch (MiddlewareException middlewareException) {
			throw middlewareException;
		} catch (MiddlewareShutdownInProgressException shutdownException) {
			throw shutdownException;
		} catch (Exception exception) {
			throw new UnexpectedException("undeclared checked exception", exception);
		}
	}

	public OPICMList updateWGDefault(Profile profile, Vector vector)
			throws MiddlewareBusinessRuleException, MiddlewareException, MiddlewareShutdownInProgressException,
			RemoteException {
		try {
			Object result = ref.invoke(this, $method_updateWGDefault_139,
					new Object[] { profile, vector }, 8312711262972366477L);
			return (OPICMList) result;
		} catch (RuntimeException runtimeException) {
			throw runtimeException;
		} catch (RemoteException remoteException) {
			throw remoteException;
		} catch (MiddlewareException middlewareException) {
			throw middlewareException;
		} catch (MiddlewareShutdownInProgressException shutdownException) {
			throw shutdownException;
		} catch (Exception exception) {
			throw new UnexpectedException("undeclared checked exception", exception);
		}
	}

	public byte[] viewMissingData(Profile profile, PDGActionItem item)
			throws SBRException, MiddlewareException, MiddlewareShutdownInProgressException, RemoteException {
		try {
			// Java picks the viewMissingData overload from the static type of item at compile
			// time. A PDGActionItem reference always goes through this method and its hash,
			// whatever the runtime object.
			Object result = ref.invoke(this, $method_viewMissingData_140,
					new Object[] { profile, item }, -7438958967458108557L);
			return (byte[]) result;
		} catch (RuntimeException runtimeException) {
			throw runtimeException;
		} catch (RemoteException remoteException) {
			throw remoteException;
		} catch (SBRException sbrException) {
			throw sbrException;
		} catch (MiddlewareException middlewareException) {
			throw middlewareException;
		} catch (MiddlewareShutdownInProgressException shutdownException) {
			throw shutdownException;
		} catch (Exception exception) {
			throw new UnexpectedException("undeclared checked exception", exception);
		}
	}

	public byte[] viewMissingData(Profile profile, SPDGActionItem item)
			throws SBRException, MiddlewareException, MiddlewareShutdownInProgressException, RemoteException {
		try {
			// Same as the overload above, but for SPDGActionItem, with its own Method field and
			// hash.
			Object result = ref.invoke(this, $method_viewMissingData_141,
					new Object[] { profile, item }, 3486401664363699757L);
			return (byte[]) result;
		} catch (RuntimeException runtimeException) {
			throw runtimeException;
		} catch (RemoteException remoteException) {
			throw remoteException;
		} catch (SBRException sbrException) {
			throw sbrException;
		} catch (MiddlewareException middlewareException) {
			throw middlewareException;
		} catch (MiddlewareShutdownInProgressException shutdownException) {
			throw shutdownException;
		} catch (Exception exception) {
			throw new UnexpectedException("undeclared checked exception", exception);
		}
	}

}
