package COM.ibm.opicmpdh.middleware;
import COM.ibm.eannounce.objects.EntityItem;

import java.rmi.Remote;
import java.rmi.server.RemoteStub;

// RMI stub that forwards remote calls to the database middleware: the reflective
// method handles and the remote wrappers that fetch groups, lists, action items
// and runtime values.
public final class RemoteDatabase_Stub
    extends RemoteStub
    implements RemoteDatabaseInterface, Remote
{
    /**
     * Each field holds the reflective handle of one interface method, passed to ref.invoke along
     * with that method's hash. The numeric suffix keeps overloads apart, so two wrappers never
     * share a handle.
     */
    private static java.lang.reflect.Method $method_getGeneralAreaList_55;
    private static java.lang.reflect.Method $method_getHelpText_56;
    private static java.lang.reflect.Method $method_getInactiveGroup_57;
    private static java.lang.reflect.Method $method_getInstanceName_58;
    private static java.lang.reflect.Method $method_getIntervalGroup_59;
    /**
     * This is the handle for the five-argument getIntervalGroup overload. The field above is for
     * the three-argument one, and each must stay with its own wrapper.
     */
    private static java.lang.reflect.Method $method_getIntervalGroup_60;
    private static java.lang.reflect.Method $method_getLinkActionItem_61;
    private static java.lang.reflect.Method $method_getListOfCountriesForAVAIL_62;
    private static java.lang.reflect.Method $method_getLockActionItem_63;
    private static java.lang.reflect.Method $method_getLockGroup_64;
    private static java.lang.reflect.Method $method_getLockGroups_65;
    private static java.lang.reflect.Method $method_getLockList_66;
    private static java.lang.reflect.Method $method_getLockListForLockEntity_67;
    private static java.lang.reflect.Method $method_getMatrixActionItem_68;
    /**
     * This field and the next two are the three getMetaColumnOrderGroup overloads. Their
     * parameters are a SearchBinder; a String and a Profile; or a String, a Profile and a boolean.
     */
    private static java.lang.reflect.Method $method_getMetaColumnOrderGroup_69;
    private static java.lang.reflect.Method $method_getMetaColumnOrderGroup_70;
    private static java.lang.reflect.Method $method_getMetaColumnOrderGroup_71;
    private static java.lang.reflect.Method $method_getMetaColumnOrderGroupForMatrix_72;
    private static java.lang.reflect.Method $method_getMetaEntityList_73;
    private static java.lang.reflect.Method $method_getMetaFlagAttributeList_74;
    private static java.lang.reflect.Method $method_getMetaFlagMaintList_75;
    private static java.lang.reflect.Method $method_getNavActionItem_76;
    private static java.lang.reflect.Method $method_getNewProfileInstance_77;
    private static java.lang.reflect.Method $method_getPackagesAwaitingTranslation_78;
    private static java.lang.reflect.Method $method_getParentChildList_79;
    private static java.lang.reflect.Method $method_getReportActionItem_80;
    private static java.lang.reflect.Method $method_getRuntime_81;
    
    /**
     * This method is from the remote interface
     * 'COM.ibm.opicmpdh.middleware.RemoteDatabaseInterface'.
     **/
    public COM.ibm.eannounce.objects.GeneralAreaList getGeneralAreaList(Profile $param_Profile_1)
	throws 
	    MiddlewareException,
	    MiddlewareShutdownInProgressException,
	    java.rmi.RemoteException
    {
	// Every wrapper in this class has the same shape: one ref.invoke call, a cast of its result to
	// the declared return type, then a catch chain that lets declared exceptions out by type and
	// wraps everything else.
	try {
	    // The trailing long literal is the method hash the remote side uses to pick which method
	    // to run. It belongs to this exact signature, so the handle, the argument list and the
	    // hash must always change together.
	    COM.ibm.eannounce.objects.GeneralAreaList $result = 
		(COM.ibm.eannounce.objects.GeneralAreaList)ref.invoke(this,
								      $method_getGeneralAreaList_55,
								      new java.lang.Object[] { $param_Profile_1 },
								      4613170658504172778L);
	    // If the server returns null, the cast succeeds and null is returned to the caller.
	    return $result;
	} catch (RuntimeException e) {
	    // Unchecked exceptions, including a ClassCastException from the cast just above, are
	    // rethrown untouched. This clause has to come before the final Exception clause, or they
	    // would be wrapped as unexpected.
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    // RemoteException covers transport and marshalling failures and is declared, so it is
	    // passed on unchanged.
	    throw e;
	} catch (MiddlewareException e) {
	    // MiddlewareException is declared by the interface and rethrown as itself, so callers can
	    // catch it by type.
	    throw e;
	} catch (MiddlewareShutdownInProgressException e) {
	    // MiddlewareShutdownInProgressException is declared as well and rethrown as itself,
	    // keeping it apart from other middleware errors.
	    throw e;
	} catch (java.lang.Exception e) {
	    // Any other checked exception cannot leave this method as it is, since the signature does
	    // not declare it. It is wrapped in UnexpectedException, itself a RemoteException, with the
	    // original kept as the cause. This clause must stay last, because a broader catch placed
	    // earlier would swallow the specific ones above it.
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }
    
    /**
     * This method is from the remote interface
     * 'COM.ibm.opicmpdh.middleware.RemoteDatabaseInterface'.
     **/
    public java.lang.String getHelpText(Profile $param_Profile_1,
					java.lang.String $param_String_2)
	throws 
	    MiddlewareException,
	    MiddlewareShutdownInProgressException,
	    java.rmi.RemoteException
    {
	// The Profile comes first and the String second, matching the remote method's parameter order.
	try {
	    java.lang.String $result = 
		(java.lang.String)ref.invoke(this, $method_getHelpText_56,
					     new java.lang.Object[] { $param_Profile_1, $param_String_2 },
					     -4336425792646028289L);
	    return $result;
	} catch (RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (MiddlewareException e) {
	    throw e;
	} catch (MiddlewareShutdownInProgressException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }
    
    /**
     * This method is from the remote interface
     * 'COM.ibm.opicmpdh.middleware.RemoteDatabaseInterface'.
     **/
    public COM.ibm.eannounce.objects.InactiveGroup getInactiveGroup(Profile $param_Profile_1,
								    java.lang.String $param_String_2,
								    boolean $param_boolean_3)
	throws 
	    MiddlewareException,
	    MiddlewareRequestException,
	    MiddlewareShutdownInProgressException,
	    java.rmi.RemoteException
    {
	try {
	    // The boolean is boxed to the shared Boolean.TRUE or Boolean.FALSE constant, because the
	    // argument array can only hold objects.
	    COM.ibm.eannounce.objects.InactiveGroup $result = 
		(COM.ibm.eannounce.objects.InactiveGroup)ref.invoke(this,
								    $method_getInactiveGroup_57,
								    new java.lang.Object[] { $param_Profile_1, $param_String_2, $param_boolean_3 ? java.lang.Boolean.TRUE : java.lang.Boolean.FALSE },
								    -5474225383958606164L);
	    return $result;
	} catch (RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (MiddlewareException e) {
	    throw e;
	} catch (MiddlewareShutdownInProgressException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }
    
    /**
     * This method is from the remote interface
     * 'COM.ibm.opicmpdh.middleware.RemoteDatabaseInterface'.
     **/
    public java.lang.String getInstanceName()
	throws 
	    MiddlewareException,
	    MiddlewareShutdownInProgressException,
	    java.rmi.RemoteException
    {
	try {
	    // This method takes no parameters, so null is passed where the other wrappers pass an
	    // argument array.
	    java.lang.String $result = 
		(java.lang.String)ref.invoke(this, $method_getInstanceName_58,
					     null, -5178380711810910514L);
	    return $result;
	} catch (RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (MiddlewareException e) {
	    throw e;
	} catch (MiddlewareShutdownInProgressException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
	}
    
    /**
     * This method is from the remote interface
     * 'COM.ibm.opicmpdh.middleware.RemoteDatabaseInterface'.
     **/
    public COM.ibm.eannounce.objects.IntervalGroup getIntervalGroup(COM.ibm.eannounce.objects.EANMetaFoundation $param_EANMetaFoundation_1,
								    Profile $param_Profile_2,
								    java.lang.String $param_String_3)
	throws 
	    MiddlewareException,
	    MiddlewareShutdownInProgressException,
	    java.rmi.RemoteException
    {
	try {
	    // This is the three-argument overload, so it pairs handle _59 with its own hash. Swapping
	    // in _60 would mismatch the argument count the handle describes.
	    COM.ibm.eannounce.objects.IntervalGroup $result = 
		(COM.ibm.eannounce.objects.IntervalGroup)ref.invoke(this,
								    $method_getIntervalGroup_59,
								    new java.lang.Object[] { $param_EANMetaFoundation_1, $param_Profile_2, $param_String_3 },
								    -4219482402769182940L);
	    return $result;
	} catch (RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (MiddlewareException e) {
	    throw e;
	} catch (MiddlewareShutdownInProgressException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }
    
    /**
     * This method is from the remote interface
     * 'COM.ibm.opicmpdh.middleware.RemoteDatabaseInterface'.
     **/
    public COM.ibm.eannounce.objects.IntervalGroup getIntervalGroup(COM.ibm.eannounce.objects.EANMetaFoundation $param_EANMetaFoundation_1,
								    Profile $param_Profile_2,
								    java.lang.String $param_String_3,
								    java.lang.String $param_String_4,
								    java.lang.String $param_String_5)
	throws 
	    MiddlewareException,
	    MiddlewareShutdownInProgressException,
	    java.rmi.RemoteException
    {
	try {
	    // This is the five-argument overload, paired with handle _60. The three Strings follow the
	    // metadata object and the Profile in declared order.
	    COM.ibm.eannounce.objects.IntervalGroup $result = 
		(COM.ibm.eannounce.objects.IntervalGroup)ref.invoke(this,
								    $method_getIntervalGroup_60,
								    new java.lang.Object[] { $param_EANMetaFoundation_1, $param_Profile_2, $param_String_3, $param_String_4, $param_String_5 },
								    -8243208725750840409L);
	    return $result;
	} catch (RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (MiddlewareException e) {
	    throw e;
	} catch (MiddlewareShutdownInProgressException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }
    
    /**
     * This method is from the remote interface
     * 'COM.ibm.opicmpdh.middleware.RemoteDatabaseInterface'.
     **/
    public COM.ibm.eannounce.objects.LinkActionItem getLinkActionItem(COM.ibm.eannounce.objects.EANMetaFoundation $param_EANMetaFoundation_1,
								      Profile $param_Profile_2,
								      java.lang.String $param_String_3)
	throws 
	    MiddlewareException,
	    MiddlewareRequestException,
	    MiddlewareShutdownInProgressException,
	    java.rmi.RemoteException
    {
	try {
	    COM.ibm.eannounce.objects.LinkActionItem $result = 
		(COM.ibm.eannounce.objects.LinkActionItem)ref.invoke(this,
								     $method_getLinkActionItem_61,
								     new java.lang.Object[] { $param_EANMetaFoundation_1, $param_Profile_2, $param_String_3 },
								     9022826127614700565L);
	    return $result;
	} catch (RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (MiddlewareException e) {
	    throw e;
	} catch (MiddlewareShutdownInProgressException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
	}
    
    /**
     * This method is from the remote interface
     * 'COM.ibm.opicmpdh.middleware.RemoteDatabaseInterface'.
     **/
    public java.lang.String[] getListOfCountriesForAVAIL(COM.ibm.opicmpdh.middleware.Profile $param_Profile_1,
							 EntityItem $param_EntityItem_2)
	throws 
	    LinkException,
	    MiddlewareException,
	    MiddlewareShutdownInProgressException,
	    java.rmi.RemoteException
    {
	try {
	    // The result is cast to a String array, and a null array passes through as null.
	    java.lang.String[] $result = 
		(java.lang.String[])ref.invoke(this,
					       $method_getListOfCountriesForAVAIL_62,
					       new java.lang.Object[] { $param_Profile_1, $param_EntityItem_2 },
					       4794927779014411851L);
	    return $result;
	} catch (RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (MiddlewareException e) {
	    throw e;
	} catch (MiddlewareShutdownInProgressException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }
    
    /**
     * This method is from the remote interface
     * 'COM.ibm.opicmpdh.middleware.RemoteDatabaseInterface'.
     **/
    public COM.ibm.eannounce.objects.LockActionItem getLockActionItem(COM.ibm.eannounce.objects.EANMetaFoundation $param_EANMetaFoundation_1,
								      Profile $param_Profile_2,
								      java.lang.String $param_String_3)
	throws 
	    MiddlewareException,
	    MiddlewareRequestException,
	    MiddlewareShutdownInProgressException,
	    java.rmi.RemoteException
    {
	try {
	    COM.ibm.eannounce.objects.LockActionItem $result = 
		(COM.ibm.eannounce.objects.LockActionItem)ref.invoke(this,
								     $method_getLockActionItem_63,
								     new java.lang.Object[] { $param_EANMetaFoundation_1, $param_Profile_2, $param_String_3 },
								     -3678638988961595250L);
	    return $result;
	} catch (RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (MiddlewareException e) {
	    throw e;
	} catch (MiddlewareShutdownInProgressException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }
    
    /**
     * This method is from the remote interface
     * 'COM.ibm.opicmpdh.middleware.RemoteDatabaseInterface'.
     **/
    public COM.ibm.eannounce.objects.LockGroup getLockGroup(COM.ibm.opicmpdh.middleware.Profile $param_Profile_1,
							    COM.ibm.eannounce.objects.EntityItem $param_EntityItem_2,
							    COM.ibm.eannounce.objects.EntityItem $param_EntityItem_3,
							    java.lang.String $param_String_4,
							    int $param_int_5,
							    boolean $param_boolean_6)
	throws 
	    LinkException,
	    MiddlewareException,
	    MiddlewareShutdownInProgressException,
	    java.rmi.RemoteException
    {
	try {
	    // The int is boxed with new Integer and the boolean mapped to a Boolean constant. All six
	    // values go in declared parameter order.
	    COM.ibm.eannounce.objects.LockGroup $result = 
		(COM.ibm.eannounce.objects.LockGroup)ref.invoke(this,
								$method_getLockGroup_64,
								new java.lang.Object[] { $param_Profile_1, $param_EntityItem_2, $param_EntityItem_3, $param_String_4, new java.lang.Integer($param_int_5), $param_boolean_6 ? java.lang.Boolean.TRUE : java.lang.Boolean.FALSE },
								8645928173883918766L);
	    return $result;
	} catch (RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (MiddlewareException e) {
	    throw e;
	} catch (MiddlewareShutdownInProgressException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }
    
    /**
     * This method is from the remote interface
     * 'COM.ibm.opicmpdh.middleware.RemoteDatabaseInterface'.
     **/
    public COM.ibm.eannounce.objects.LockGroup[] getLockGroups(COM.ibm.opicmpdh.middleware.Profile $param_Profile_1,
							       COM.ibm.eannounce.objects.EntityItem $param_EntityItem_2,
							       COM.ibm.eannounce.objects.EntityItem[] $param_arrayOf_EntityItem_3,
							       java.lang.String $param_String_4,
							       int $param_int_5,
							       boolean $param_boolean_6)
	throws 
	    LinkException,
	    MiddlewareException,
	    MiddlewareShutdownInProgressException,
	    java.rmi.RemoteException
    {
	try {
	    // The EntityItem array travels as a single element of the argument array, not spread into
	    // it. That keeps the argument array at six elements, matching the six declared parameters.
	    COM.ibm.eannounce.objects.LockGroup[] $result = 
		(COM.ibm.eannounce.objects.LockGroup[])ref.invoke(this,
								  $method_getLockGroups_65,
								  new java.lang.Object[] { $param_Profile_1, $param_EntityItem_2, $param_arrayOf_EntityItem_3, $param_String_4, new java.lang.Integer($param_int_5), $param_boolean_6 ? java.lang.Boolean.TRUE : java.lang.Boolean.FALSE },
								  302382250527829317L);
	    return $result;
	} catch (RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (MiddlewareException e) {
	    throw e;
	} catch (MiddlewareShutdownInProgressException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }
    
    /**
     * This method is from the remote interface
     * 'COM.ibm.opicmpdh.middleware.RemoteDatabaseInterface'.
     **/
    public COM.ibm.eannounce.objects.LockList getLockList(Profile $param_Profile_1,
							  boolean $param_boolean_2)
	throws 
	    MiddlewareException,
	    MiddlewareShutdownInProgressException,
	    java.rmi.RemoteException
    {
	try {
	    // The Profile goes first, followed by the boolean boxed to a Boolean constant.
	    COM.ibm.eannounce.objects.LockList $result = 
		(COM.ibm.eannounce.objects.LockList)ref.invoke(this,
							       $method_getLockList_66,
							       new java.lang.Object[] { $param_Profile_1, $param_boolean_2 ? java.lang.Boolean.TRUE : java.lang.Boolean.FALSE },
							       -5957594763502461979L);
	    return $result;
	} catch (RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (MiddlewareException e) {
	    throw e;
	} catch (MiddlewareShutdownInProgressException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }
    
    /**
     * This method is from the remote interface
     * 'COM.ibm.opicmpdh.middleware.RemoteDatabaseInterface'.
     **/
    public COM.ibm.eannounce.objects.LockList getLockListForLockEntity(Profile $param_Profile_1,
								       COM.ibm.eannounce.objects.EntityItem $param_EntityItem_2,
								       java.lang.String $param_String_3)
	throws 
	    MiddlewareException,
	    MiddlewareShutdownInProgressException,
	    java.rmi.RemoteException
    {
	try {
	    // The Profile, the EntityItem and the String are sent in that order.
	    COM.ibm.eannounce.objects.LockList $result = 
		(COM.ibm.eannounce.objects.LockList)ref.invoke(this,
							       $method_getLockListForLockEntity_67,
							       new java.lang.Object[] { $param_Profile_1, $param_EntityItem_2, $param_String_3 },
							       -5014713685514758218L);
	    return $result;
	} catch (RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (MiddlewareException e) {
	    throw e;
	} catch (MiddlewareShutdownInProgressException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }
    
    /**
     * This method is from the remote interface
     * 'COM.ibm.opicmpdh.middleware.RemoteDatabaseInterface'.
     **/
    public COM.ibm.eannounce.objects.MatrixActionItem getMatrixActionItem(COM.ibm.eannounce.objects.EANMetaFoundation $param_EANMetaFoundation_1,
									  Profile $param_Profile_2,
									  java.lang.String $param_String_3)
	throws 
	    MiddlewareException,
	    MiddlewareRequestException,
	    MiddlewareShutdownInProgressException,
	    java.rmi.RemoteException
    {
	try {
	    COM.ibm.eannounce.objects.MatrixActionItem $result = 
		(COM.ibm.eannounce.objects.MatrixActionItem)ref.invoke(this,
								       $method_getMatrixActionItem_68,
								       new java.lang.Object[] { $param_EANMetaFoundation_1, $param_Profile_2, $param_String_3 },
								       -5876883639053322593L);
	    return $result;
	} catch (RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (MiddlewareException e) {
	    throw e;
	} catch (MiddlewareShutdownInProgressException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }
    
    /**
     * This method is from the remote interface
     * 'COM.ibm.opicmpdh.middleware.RemoteDatabaseInterface'.
     **/
    public COM.ibm.eannounce.objects.MetaColumnOrderGroup getMetaColumnOrderGroup(COM.ibm.eannounce.objects.SearchBinder $param_SearchBinder_1)
	throws 
	    MiddlewareException,
	    MiddlewareShutdownInProgressException,
	    java.rmi.RemoteException
    {
	try {
	    // This is the SearchBinder-only overload, which uses handle _69 and its own hash.
	    COM.ibm.eannounce.objects.MetaColumnOrderGroup $result = 
		(COM.ibm.eannounce.objects.MetaColumnOrderGroup)ref.invoke(this,
									   $method_getMetaColumnOrderGroup_69,
									   new java.lang.Object[] { $param_SearchBinder_1 },
									   -8912631459244114301L);
	    return $result;
	} catch (RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (MiddlewareException e) {
	    throw e;
	} catch (MiddlewareShutdownInProgressException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }
    
    /**
     * This method is from the remote interface
     * 'COM.ibm.opicmpdh.middleware.RemoteDatabaseInterface'.
     **/
    public COM.ibm.eannounce.objects.MetaColumnOrderGroup getMetaColumnOrderGroup(java.lang.String $param_String_1,
										 Profile $param_Profile_2)
	throws 
	    MiddlewareException,
	    MiddlewareShutdownInProgressException,
	    java.rmi.RemoteException
    {
	try {
	    // This is the String and Profile overload, which uses handle _70. Here the String precedes
	    // the Profile.
	    COM.ibm.eannounce.objects.MetaColumnOrderGroup $result = 
		(COM.ibm.eannounce.objects.MetaColumnOrderGroup)ref.invoke(this,
									   $method_getMetaColumnOrderGroup_70,
									   new java.lang.Object[] { $param_String_1, $param_Profile_2 },
									   -7118156151377661783L);
	    return $result;
	} catch (RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (MiddlewareException e) {
	    throw e;
	} catch (MiddlewareShutdownInProgressException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }
    
    /**
     * This method is from the remote interface
     * 'COM.ibm.opicmpdh.middleware.RemoteDatabaseInterface'.
     **/
    public COM.ibm.eannounce.objects.MetaColumnOrderGroup getMetaColumnOrderGroup(java.lang.String $param_String_1,
										 Profile $param_Profile_2,
										 boolean $param_boolean_3)
	throws 
	    MiddlewareException,
	    MiddlewareShutdownInProgressException,
	    java.rmi.RemoteException
    {
	try {
	    // This is the String, Profile and boolean overload on handle _71, with the boolean boxed
	    // to a constant.
	    COM.ibm.eannounce.objects.MetaColumnOrderGroup $result = 
		(COM.ibm.eannounce.objects.MetaColumnOrderGroup)ref.invoke(this,
									   $method_getMetaColumnOrderGroup_71,
									   new java.lang.Object[] { $param_String_1, $param_Profile_2, $param_boolean_3 ? java.lang.Boolean.TRUE : java.lang.Boolean.FALSE },
									   7313507780809848399L);
	    return $result;
	} catch (RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (MiddlewareException e) {
	    throw e;
	} catch (MiddlewareShutdownInProgressException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }
    
    /**
     * This method is from the remote interface
     * 'COM.ibm.opicmpdh.middleware.RemoteDatabaseInterface'.
     **/
    public COM.ibm.eannounce.objects.MetaColumnOrderGroup getMetaColumnOrderGroupForMatrix(java.lang.String $param_String_1,
											  java.lang.String $param_String_2,
											  Profile $param_Profile_3)
	throws 
	    MiddlewareException,
	    MiddlewareShutdownInProgressException,
	    java.rmi.RemoteException
    {
	try {
	    // The two Strings precede the Profile, the reverse of most wrappers here, so their order
	    // must be kept.
	    COM.ibm.eannounce.objects.MetaColumnOrderGroup $result = 
		(COM.ibm.eannounce.objects.MetaColumnOrderGroup)ref.invoke(this,
									   $method_getMetaColumnOrderGroupForMatrix_72,
									   new java.lang.Object[] { $param_String_1, $param_String_2, $param_Profile_3 },
									   2885931718545488174L);
	    return $result;
	} catch (RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (MiddlewareException e) {
	    throw e;
	} catch (MiddlewareShutdownInProgressException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }
    
    /**
     * This method is from the remote interface
     * 'COM.ibm.opicmpdh.middleware.RemoteDatabaseInterface'.
     **/
    public COM.ibm.eannounce.objects.MetaEntityList getMetaEntityList(Profile $param_Profile_1)
	throws 
	    MiddlewareException,
	    MiddlewareRequestException,
	    MiddlewareShutdownInProgressException,
	    java.rmi.RemoteException
    {
	try {
	    // The single Profile is the only argument sent.
	    COM.ibm.eannounce.objects.MetaEntityList $result = 
		(COM.ibm.eannounce.objects.MetaEntityList)ref.invoke(this,
								     $method_getMetaEntityList_73,
								     new java.lang.Object[] { $param_Profile_1 },
								     8523218592130246977L);
	    return $result;
	} catch (RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (MiddlewareException e) {
	    throw e;
	} catch (MiddlewareShutdownInProgressException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }
    
    /**
     * This method is from the remote interface
     * 'COM.ibm.opicmpdh.middleware.RemoteDatabaseInterface'.
     **/
    public COM.ibm.eannounce.objects.MetaFlagAttributeList getMetaFlagAttributeList(Profile $param_Profile_1,
										    java.lang.String $param_String_2)
	throws 
	    MiddlewareException,
	    MiddlewareShutdownInProgressException,
	    java.rmi.RemoteException
    {
	try {
	    // The Profile is followed by the String.
	    COM.ibm.eannounce.objects.MetaFlagAttributeList $result = 
		(COM.ibm.eannounce.objects.MetaFlagAttributeList)ref.invoke(this,
									    $method_getMetaFlagAttributeList_74,
									    new java.lang.Object[] { $param_Profile_1, $param_String_2 },
									    -2086768507179197205L);
	    return $result;
	} catch (RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (MiddlewareException e) {
	    throw e;
	} catch (MiddlewareShutdownInProgressException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }
    
    /**
     * This method is from the remote interface
     * 'COM.ibm.opicmpdh.middleware.RemoteDatabaseInterface'.
     **/
    public COM.ibm.eannounce.objects.MetaFlagMaintList getMetaFlagMaintList(COM.ibm.eannounce.objects.MetaMaintActionItem $param_MetaMaintActionItem_1,
									    Profile $param_Profile_2,
									    java.lang.String $param_String_3)
	throws 
	    MiddlewareException,
	    MiddlewareShutdownInProgressException,
	    java.rmi.RemoteException
    {
	try {
	    // A MetaMaintActionItem, not an EANMetaFoundation, leads the argument list here.
	    COM.ibm.eannounce.objects.MetaFlagMaintList $result = 
		(COM.ibm.eannounce.objects.MetaFlagMaintList)ref.invoke(this,
									$method_getMetaFlagMaintList_75,
									new java.lang.Object[] { $param_MetaMaintActionItem_1, $param_Profile_2, $param_String_3 },
									7197492711760357990L);
	    return $result;
	} catch (RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (MiddlewareException e) {
	    throw e;
	} catch (MiddlewareShutdownInProgressException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }
    
    /**
     * This method is from the remote interface
     * 'COM.ibm.opicmpdh.middleware.RemoteDatabaseInterface'.
     **/
    public COM.ibm.eannounce.objects.NavActionItem getNavActionItem(COM.ibm.eannounce.objects.EANMetaFoundation $param_EANMetaFoundation_1,
								    Profile $param_Profile_2,
								    java.lang.String $param_String_3)
	throws 
	    MiddlewareException,
	    MiddlewareRequestException,
	    MiddlewareShutdownInProgressException,
	    java.rmi.RemoteException
    {
	try {
	    // The metadata object, the Profile and the String are sent in that order.
	    COM.ibm.eannounce.objects.NavActionItem $result = 
		(COM.ibm.eannounce.objects.NavActionItem)ref.invoke(this,
								    $method_getNavActionItem_76,
								    new java.lang.Object[] { $param_EANMetaFoundation_1, $param_Profile_2, $param_String_3 },
								    -4397678712356834872L);
	    return $result;
	} catch (RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (MiddlewareException e) {
	    throw e;
	} catch (MiddlewareShutdownInProgressException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }
    
    /**
     * This method is from the remote interface
     * 'COM.ibm.opicmpdh.middleware.RemoteDatabaseInterface'.
     **/
    public Profile getNewProfileInstance(COM.ibm.opicmpdh.middleware.Profile $param_Profile_1)
	throws 
	    MiddlewareException,
	    MiddlewareRequestException,
	    MiddlewareShutdownInProgressException,
	    java.rmi.RemoteException
    {
	try {
	    // The Profile passed in is sent as the only argument, and the Profile returned is whatever
	    // the server sends back.
	    Profile $result = 
		(Profile)ref.invoke(this, $method_getNewProfileInstance_77,
				    new java.lang.Object[] { $param_Profile_1 },
				    -7983230452480182659L);
	    return $result;
	} catch (RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (MiddlewareException e) {
	    throw e;
	} catch (MiddlewareShutdownInProgressException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }
    
    /**
     * This method is from the remote interface
     * 'COM.ibm.opicmpdh.middleware.RemoteDatabaseInterface'.
     **/
    public java.util.Vector getPackagesAwaitingTranslation(COM.ibm.opicmpdh.middleware.Profile $param_Profile_1)
	throws 
	    MiddlewareException,
	    MiddlewareRequestException,
	    MiddlewareShutdownInProgressException,
	    java.rmi.RemoteException
    {
	try {
	    // The result is a raw Vector, so this cast does not check its element types.
	    java.util.Vector $result = 
		(java.util.Vector)ref.invoke(this,
					     $method_getPackagesAwaitingTranslation_78,
					     new java.lang.Object[] { $param_Profile_1 },
					     -8806181127016781646L);
	    return $result;
	} catch (RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (MiddlewareException e) {
	    throw e;
	} catch (MiddlewareShutdownInProgressException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }
    
    /**
     * This method is from the remote interface
     * 'COM.ibm.opicmpdh.middleware.RemoteDatabaseInterface'.
     **/
    public COM.ibm.eannounce.objects.ParentChildList getParentChildList(COM.ibm.opicmpdh.middleware.Profile $param_Profile_1,
									COM.ibm.eannounce.objects.EntityItem $param_EntityItem_2,
									COM.ibm.eannounce.objects.EntityItem $param_EntityItem_3)
	throws 
	    MiddlewareException,
	    MiddlewareShutdownInProgressException,
	    java.rmi.RemoteException
    {
	try {
	    // The two EntityItems are sent after the Profile, in declared order.
	    COM.ibm.eannounce.objects.ParentChildList $result = 
		(COM.ibm.eannounce.objects.ParentChildList)ref.invoke(this,
								      $method_getParentChildList_79,
								      new java.lang.Object[] { $param_Profile_1, $param_EntityItem_2, $param_EntityItem_3 },
								      3588359622577389602L);
	    return $result;
	} catch (RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (MiddlewareException e) {
	    throw e;
	} catch (MiddlewareShutdownInProgressException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }
    
    /**
     * This method is from the remote interface
     * 'COM.ibm.opicmpdh.middleware.RemoteDatabaseInterface'.
     **/
    public COM.ibm.eannounce.objects.ReportActionItem getReportActionItem(COM.ibm.eannounce.objects.EANMetaFoundation $param_EANMetaFoundation_1,
									  Profile $param_Profile_2,
									  java.lang.String $param_String_3)
	throws 
	    MiddlewareException,
	    MiddlewareRequestException,
	    MiddlewareShutdownInProgressException,
	    java.rmi.RemoteException
    {
	try {
	    COM.ibm.eannounce.objects.ReportActionItem $result = 
		(COM.ibm.eannounce.objects.ReportActionItem)ref.invoke(this,
								       $method_getReportActionItem_80,
								       new java.lang.Object[] { $param_EANMetaFoundation_1, $param_Profile_2, $param_String_3 },
								       376975405144711729L);
	    return $result;
	} catch (RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (MiddlewareException e) {
	    throw e;
	} catch (MiddlewareShutdownInProgressException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }
    
    /**
     * This method is from the remote interface
     * 'COM.ibm.opicmpdh.middleware.RemoteDatabaseInterface'.
     **/
    public java.lang.String getRuntime(java.lang.String $param_String_1,
				       java.lang.String $param_String_2)
	throws 
	    MiddlewareException,
	    MiddlewareRequestException,
	    MiddlewareShutdownInProgressException,
	    java.rmi.RemoteException
    {
	try {
	    // This call takes two Strings and no Profile, unlike most other wrappers in this class.
	    java.lang.String $result = 
		(java.lang.String)ref.invoke(this, $method_getRuntime_81,
					     new java.lang.Object[] { $param_String_1, $param_String_2 },
					     -1911340708680399432L);
	    return $result;
	} catch (RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (MiddlewareException e) {
	    throw e;
	} catch (MiddlewareShutdownInProgressException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
	}
}
