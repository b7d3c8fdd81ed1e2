package COM.ibm.opicmpdh.middleware;
import COM.ibm.eannounce.objects.EANUtility;
import COM.ibm.eannounce.objects.MetaFlagAttributeList;
import COM.ibm.opicmpdh.objects.Attribute;
import COM.ibm.opicmpdh.objects.Blob;
import COM.ibm.opicmpdh.objects.EntitiesAndRelator;
import COM.ibm.opicmpdh.objects.Entity;
import COM.ibm.opicmpdh.objects.LongText;
import COM.ibm.opicmpdh.objects.MultipleFlag;
import COM.ibm.opicmpdh.objects.Relator;
import COM.ibm.opicmpdh.objects.SingleFlag;
import COM.ibm.opicmpdh.objects.Text;
import COM.ibm.opicmpdh.transactions.OPICMList;
import COM.ibm.opicmpdh.transactions.PartNo;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Vector;

import swat.cwa;
import swat.cwaapi;

public final class Database 
{
	protected static String c_strNow = null;
	protected static String c_strForever;
	public static final String CURRENT_VERSION_LITERAL;
	private static String c_strServerLDAP;
	private static boolean c_bUsageLogging;
	private Connection m_conPDHHandle = null;
	
	public final ProfileSet login(
		String _strUserToken,
		String _strPassword,
		String _strVersionLiteral,
		String _strClient,
		String _strClientData)
		throws VersionException, LoginException, SQLException, MiddlewareException {
		// a password and version literal of LOGOUTINDICATOR request a logout
		if("LOGOUTINDICATOR".equals(_strPassword) && "LOGOUTINDICATOR".equals(_strVersionLiteral)) {
                    logout(_strUserToken);
                    return null;
                }
		     ProfileSet profileSet = null;
		     debug(3, "login transaction");
		     test(_strUserToken != null, "userToken is null");
		     test(_strPassword != null, "password is null");
		     test(_strVersionLiteral != null, "versionLiteral is null");
		     test(_strClient != null, "client is null");
		     test(_strClientData != null, "client data is null");
		     debug(3, "login:userToken: " + _strUserToken);
		     debug(4, "login:versionLiteral: " + _strVersionLiteral);
		     debug(4, "login:client: " + _strClient);
		     debug(4, "login:client length(): " + _strClient.length());		     debug(4, "login:clientdata length(): " + _strClientData.length());
		     if(!_strVersionLiteral.equals(CURRENT_VERSION_LITERAL)) {
			        debug(3, "login:Incorrect version literal value received:" + _strVersionLiteral + " expected:" + CURRENT_VERSION_LITERAL);
			        throw new VersionException("Incorrect version literal value received:" + _strVersionLiteral + " expected:" + CURRENT_VERSION_LITERAL);
			     }
		     if(_strClient.length() > 0) {
			        debug(4, "This is a client login");
			        if(_strUserToken.indexOf("@") > 0 && _strUserToken.indexOf("corp.example") > 0) {
				           if(getServerLDAP().length() > 0) {
					              debug(4, "LDAP is configured");
					              debug("login:begin LDAP authenticate for " + _strUserToken);
					              if(cwa.authenticate(getServerLDAP(), _strUserToken, _strPassword) != cwaapi.SUCCESS) {
						                 debug(3, "login:invalid user - " + _strUserToken);
						                 throw new LoginException("authentication failure against LDAP");
						              }
					              debug(3, "login:valid user - " + _strUserToken);
					              debug(3, "login complete");
					              profileSet = new ProfileSet(this, _strUserToken);
					           } else         {
						              debug(4, "login:LDAP is NOT configured");
						              debug(3, "login complete");
						              profileSet = new ProfileSet(this, _strUserToken);
						           }
			              if(profileSet != null) {
				                 profileSet.setLastLoginTime(this);
				              }
			           } else         {
				              debug(3, "login:client logins must NOT be program logins");
				              throw new LoginException("Client logins must NOT be program logins");
				           }
		        } else     {
			           debug(4, "login:This is a NON client login");
			           debug(3, "login complete");
			           profileSet = new ProfileSet(this, _strUserToken);
			        }
		     return profileSet;
		  }
	
	public final void logout() throws SQLException, MiddlewareException {
	        debug(3, "logout transaction");

	}

	public final void logout(String _strUserToken) {
        	debug(3, "logout transaction");
        	debug(3, "logout:userToken: " + _strUserToken);
	}

	public final MetaFlagAttributeList getMetaFlagAttributeList(Profile _prof, String _strEntityType) throws SQLException, MiddlewareException {
		     String methodName = "getMetaFlagAttributeList";
		     String _strTraceBase = setTraceBase(methodName);
		     debug(3, _strTraceBase + " starting");
		     MetaFlagAttributeList metaflags = null;
	
		     try          {
			             metaflags = new MetaFlagAttributeList(this, _prof, _strEntityType);

		         } catch(RuntimeException ex)           {
			             debug(0, _strTraceBase + " RuntimeException trapped at: " + methodName + " " + ex);
			             StringWriter trace= new StringWriter();
			             ex.printStackTrace(new PrintWriter(trace));
			             String _strStackTrace=trace.toString();
			             debug(0, "" + _strStackTrace);
			             freeStatement();
			             isPending();
			             throw new MiddlewareException("RuntimeException trapped at: " + methodName + ex);
			         }
			     finally          {
				             freeStatement();
				             isPending();
					             debug(3, _strTraceBase + " complete");
			         }
		 		     return metaflags;  
		  }

	private final String getServerLDAP() {
            return c_strServerLDAP;
	}

	private final boolean LogUsage() {
            return c_bUsageLogging;
	}

	public final OPICMList link(Profile _prof, Vector _vctEntities, String _strStartingEntityType, int _iNavigateDepth, int _iHistoryDepth, boolean _bCreateLeafNodes) throws SQLException, MiddlewareException {
		try{return EANUtility.link(this, _prof, _vctEntities, _strStartingEntityType, _iNavigateDepth, _iHistoryDepth, _bCreateLeafNodes);}catch(MiddlewareShutdownInProgressException x){x.printStackTrace(); } return null;
	}

	public final OPICMList link(Profile _prof, Vector _vctEntityKeys) throws SQLException, MiddlewareException {
		try{return EANUtility.link(this, _prof, _vctEntityKeys, "", 2, 0, false);}catch(MiddlewareShutdownInProgressException x){x.printStackTrace(); } return null;
	}

	private final void updateEntity(Profile _prof, Entity _ent, boolean _bCheckDeactivatedEntity, Vector _vctDeferred, boolean _bUsePosKey)
		throws SQLException, MiddlewareException {
		     ReturnStatus returnStatus = new ReturnStatus(-1);
		     boolean isDeactivated = false;
		     if(_bCheckDeactivatedEntity) {
				isDeactivated = entityDeactivated(_prof.getEnterprise(), _ent.getEntityType(),_ent.getEntityID());
		     }
 		     if(!_bCheckDeactivatedEntity || !isDeactivated) {
			        test(_ent.getEnterprise() != null, "updateEntity:enterprise is null");
			        test(_ent.getEnterprise().length() > 0, "updateEntity:Enterprise length not > 0 [passed length=" + _ent.getEnterprise().length() + "]");
			        test(_ent.getEntityType() != null, "updateEntity:entityType is null");
			        test(_ent.getEntityType().length() > 0, "updateEntity:EntityType length not > 0 [passed length=" + _ent.getEntityType().length() + "]");
			        test(_ent.getEntityID() >= 0, "updateEntity:entityID < 0");
			        test(_ent.getControlBlock().getEffFrom() != null, "updateEntity:effFrom is null");
			        test(_ent.getControlBlock().getEffTo() != null, "updateEntity:effTo is null");
			        if(_ent.getEntityID() <= 0 || !_bUsePosKey) {
					int _iLanguageID = _prof.getReadLanguage().getNLSID();
					callGBL2092(returnStatus,_prof.getOPWGID(),_prof.getSessionID(),
                       _ent.getEnterprise(),_ent.getEntityType(),new ReturnID(_ent.getEntityID()),_prof.getTranID(),_ent.getControlBlock().getEffFrom(),
                        _ent.getControlBlock().getEffTo(), _iLanguageID);

						freeStatement();
				        isPending();
						debug(4, "updated entity");
				    }
			updateAttributes(_prof, _ent.getEntityType(),_ent.getEntityID(),_ent.getAttributes(),_vctDeferred);
			_ent.setAttributes(null);
		    }
	}

	private final void updateReturnEntity(Profile _prof, ReturnEntityKey _rek, String _strEffFrom, String _strEffTo, Vector _vctDeferred, boolean _bUsePosKey)
		throws SQLException, MiddlewareException {
		     ReturnStatus returnStatus = new ReturnStatus(-1);
		     ReturnID returnID = new ReturnID(0);
		     test(_rek.getEntityType() != null, "updateReturnEntity:entityType is null");
		     test(_rek.getEntityType().length() > 0, "updateReturnEntity:EntityType length not > 0 [passed length=" + _rek.getEntityType().length() + "]");
		     int _iLanguageID = _prof.getReadLanguage().getNLSID();

		     if(_rek.isActive()) {
			if(_rek.getEntityID() <= 0 || !_bUsePosKey) {
				D.ebug(4, "updateReturnEntity: Active return entity, id is " + _rek.getEntityID());
					returnID = callGBL2092(returnStatus,_prof.getOPWGID(),_prof.getSessionID(),
                       _prof.getEnterprise(),_rek.getEntityType(),new ReturnID(_rek.getEntityID()),_prof.getTranID(),_strEffFrom,_strEffTo, _iLanguageID);
				}else       {
					returnID = new ReturnID(_rek.getEntityID());
				}
		     }else     {
			if(_rek.getEntityID() <= 0 || !_bUsePosKey) {
				D.ebug(4, "updateReturnEntity: NOt activeActive return entity, id is " + _rek.getEntityID());
					returnID = callGBL2092(returnStatus,_prof.getOPWGID(),_prof.getSessionID(),
                       _prof.getEnterprise(),_rek.getEntityType(),new ReturnID(_rek.getEntityID()),_prof.getTranID(),_strEffFrom,_strEffFrom, _iLanguageID);
			}else       {
				returnID = new ReturnID(_rek.getEntityID());
			}
		     }
		     commit();
		     freeStatement();
				        isPending();
		     _rek.setReturnID(returnID);
		     _rek.setPosted(true);
		     D.ebug(4, "updateReturnEntity: " + " id after update is " + _rek.getReturnID());
		     Vector vctAttributesCopy = _rek.m_vctAttributes;
		     for(int i = 0; i < vctAttributesCopy.size(); i++) {
			        ((Attribute)vctAttributesCopy.elementAt(i)).m_iEntityID = _rek.getReturnID();
			     }
		     updateAttributes(_prof, _rek.getEntityType(), _rek.getReturnID(), _rek.m_vctAttributes,_vctDeferred);
		     debug(3, "updateReturnEntity: Updated entity");
		  }

	private final void updateRelator(Profile _prof, Relator _rel, String _strEffFrom, String _strEffTo, Vector _vctDeferred, boolean _bUsePosKey) throws SQLException, MiddlewareException {
		     ReturnStatus returnStatus = new ReturnStatus(-1);
		     ReturnID returnID = null;
		     int _iLanguageID = _prof.getReadLanguage().getNLSID();
		     if(_rel.getEntityID() <= 0 || !_bUsePosKey) {
                returnID = callGBL2098(returnStatus,_prof.getOPWGID(),_prof.getSessionID(),
                        _rel.getEnterprise(),_rel.getEntityType(),new ReturnID(_rel.getEntityID()),_rel.getEntity1Type(),_rel.getEntity1ID(),_rel.getEntity2Type(),_rel.getEntity2ID(),_prof.getTranID(),_rel.getControlBlock().getEffFrom(),_rel.getControlBlock().getEffTo(), _iLanguageID);
		     		freeStatement();
				     	isPending();
		     		_rel.setEntityID(returnID.intValue());
		     }
		     freeStatement();
		     isPending();
		     updateAttributes(_prof, _rel.getEntityType(), _rel.getEntityID(), _rel.getAttributes(),_vctDeferred);
		     _rel.setAttributes(null);
	}

	private final void updateEntitiesAndRelator(Profile _prof, EntitiesAndRelator _entAndRel, boolean _bCheckDeactivatedEntity, String _strEffFrom, String _strEffTo, Vector _vctDeferred, boolean _bUsePosKey) throws SQLException, MiddlewareException {
		     Entity entityOne = null;
		     Entity entityTwo = null;
		     Relator relator = null;
		     boolean entity_onedeactivated = false;
		     boolean entity_twodeactivated = false;
		     entityOne = _entAndRel.getLeftEntity();
		     entityTwo = _entAndRel.getRightEntity();
		     relator = _entAndRel.getRelator();
		     if(_bCheckDeactivatedEntity) {
			        entity_onedeactivated = entityDeactivated(_prof.getEnterprise(), entityOne.getEntityType(), entityOne.getEntityID());
			        entity_twodeactivated = entityDeactivated(_prof.getEnterprise(), entityTwo.getEntityType(), entityTwo.getEntityID());
			     }
		     debug(4, "_bCheckDeactivatedEntity: " + _bCheckDeactivatedEntity);
		     debug(4, "entity1 deactivated: " + entity_onedeactivated);
		     debug(4, "entity2 deactivated: " + entity_twodeactivated);
		     if(((!entity_onedeactivated && !entity_twodeactivated) && _bCheckDeactivatedEntity) || !_bCheckDeactivatedEntity) {
			        debug(4, "update left entity");
			        updateEntity(_prof, entityOne, _bCheckDeactivatedEntity, _vctDeferred,false);
			        debug(4, "update right entity");
			        updateEntity(_prof, entityTwo, _bCheckDeactivatedEntity, _vctDeferred,false);
			        relator.setEntity1Type(entityOne.getEntityType());
			        relator.setEntity1ID(entityOne.getEntityID());
			        relator.setEntity2Type(entityTwo.getEntityType());
			        relator.setEntity2ID(entityTwo.getEntityID());
			        debug(4, "create relator");
			        updateRelator(_prof, relator, _strEffFrom, _strEffTo, _vctDeferred,_bUsePosKey);
			        relator.setAttributes(null);
			     }
		  }

	private final void updateAttributes(Profile _prof, String _strEntityType, int _iEntityID, Vector _vctAttributes, Vector _vctDeferred) throws SQLException, MiddlewareException {
		     Text text = null;
		     SingleFlag singleflag = null;
		     MultipleFlag multipleflag = null;
		     LongText longText = null;
		     Blob blob = null;
		     if((_vctAttributes != null)) {
			        		for(int i = 0; i < _vctAttributes.size(); i++) {
			            			if((_vctAttributes.elementAt(i) instanceof Text)) {
			               				    text = (Text)_vctAttributes.elementAt(i);
							                    updateText(_prof, _strEntityType, _iEntityID, text);
							limitMaxHistory(_prof, text, _strEntityType, _iEntityID);
				    
			    			} else if((_vctAttributes.elementAt(i) instanceof SingleFlag)) {
			                			singleflag = (SingleFlag)_vctAttributes.elementAt(i);
			                			if(singleflag.isDeferredPost()) {
										if(singleflag.isDeferredPostMustBeLast() ) {
			                    						_vctDeferred.addElement(singleflag);
			                						}else       {
			                    								 _vctDeferred.insertElementAt(singleflag, 0);
			                    							 }
			                					}else                {
			                    						updateSingleFlag(_prof, _strEntityType, _iEntityID, singleflag);
			                    						limitMaxHistory(_prof, singleflag, _strEntityType, _iEntityID);
			                    				        }
			           	    		}else if((_vctAttributes.elementAt(i) instanceof MultipleFlag)) {
						               				multipleflag = (MultipleFlag)_vctAttributes.elementAt(i);
			              					updateMultipleFlag(_prof, _strEntityType, _iEntityID, multipleflag);                						
			        			}else if((_vctAttributes.elementAt(i) instanceof LongText)) {
			            		longText = (LongText)_vctAttributes.elementAt(i);
			            		updateLongText(_prof, _strEntityType, _iEntityID, longText);
			           	}else if((_vctAttributes.elementAt(i) instanceof Blob)) {
			            		blob = (Blob)_vctAttributes.elementAt(i);
			            		updateBlob(_prof, _strEntityType, _iEntityID, blob);
			        }
			    }
		    }
	}

	private final void limitMaxHistory(Profile _prof, Attribute _att, String _strEntityType, int _iEntityID) {
		     ReturnStatus returnStatus = new ReturnStatus(-1);
		     try          {
			             int iDeleted = 0;
			             String strClass="";
			             String strForever;
					     if(_att instanceof Text) {
			                strClass="Text";
					     }else if(_att instanceof SingleFlag) {
			                strClass="SingleFlag";
			             }
			             strForever = getDates().getEndOfDay();
			             callGBL8991(returnStatus, iDeleted, _prof.getEnterprise(), _strEntityType,_iEntityID,_att.getAttributeCode(), strClass, strForever, strForever);
			             debug(4, "Database.limitMaxHistory: " + _att.getAttributeCode() + " deleted: " + iDeleted + " rows");
			         }catch(Exception _x)          {
			             debug(0, "Database.limitMaxHistory: Error: " + _x.getMessage());
			         }finally          {
			             try           {
			                 commit();
			                         }catch(Exception _x)           {
			                             debug(0, "Database.limitMaxHistory: Error in commit: " + _x.getMessage());                    
			                         }
			                     freeStatement();
			         			 isPending();
			         }
	}

	
	public OPICMList update(Profile _prof, Vector _vctTransactions,boolean _bCheckDeactivatedEntity) throws SQLException, MiddlewareBusinessRuleException, MiddlewareException {
		OPICMList	_eList = new OPICMList();
		return update(_prof, _vctTransactions,_bCheckDeactivatedEntity,false);
	}
	public OPICMList update(Profile _prof, Vector _vctTransactions) throws SQLException, MiddlewareBusinessRuleException, MiddlewareException{
		OPICMList	_eList = new OPICMList();
		return update(_prof, _vctTransactions,false,false);
	}
	public OPICMList update(Profile _prof, Vector _vctTransactions,boolean _bCheckDeactivatedEntity,boolean _bUseProfileValues) throws SQLException, MiddlewareBusinessRuleException, MiddlewareException {
		
		OPICMList	 _OPICMList = new OPICMList();
		ReturnEntityKey returnentitykey = null;
                      ReturnRelatorKey returnrelatorkey = null;
                      Vector vctDeferred = new Vector();
                      Entity entity = null;
                      Relator _rel = null;
                      EntitiesAndRelator entitiesandrelator = null;
                      ReturnRelatorKey returnrelatorkey2 = null;
                      Vector vctFound = new Vector();
                      String _strMethodName = "update";
                      PartNo   _PartNo = null;
                      String _strNow = null;
                      String _strForever = null;
                      int _iOPENID = _prof.getOPWGID();
                      int _iPDHSessionID = -1;
                      String _strEnterprise = _prof.getEnterprise();
                      String _strTraceBase = setTraceBase(_strMethodName);
		try {
                        debug(3, _strTraceBase + " transaction");
                        test(_strEnterprise != null, _strTraceBase + " enterprise is null");
                        test(_iOPENID > 0, _strTraceBase + " OPWGID <= 0");
                        test(_vctTransactions != null, _strTraceBase + " _vctTransactions is null");
                        debug(3, _strTraceBase + " Enterprise: " + _strEnterprise);
                        debug(3, _strTraceBase + " OPENID: " + _iOPENID);
                        debug(4, _strTraceBase + " Transactions: " + _vctTransactions);
                        if(m_conPDHHandle == null) {
                            connect();
                        }
                        	isPending();
                        	getNow();
                        	_strNow 	= c_strNow;
                        	_strForever = c_strForever;
                            _iPDHSessionID = _PartNo.getSessionId(this, _prof);
                            debug(4, "checkBusinessRules:getting unique session ID " + _iPDHSessionID + " for PartNo");
                            Vector vctPartNoLocked = new Vector();
                            vctPartNoLocked.addAll(checkBusinessRules(_iPDHSessionID, _vctTransactions));
                            for(int i = 0; i < _vctTransactions.size(); i++) {
                                if((_vctTransactions.elementAt(i) instanceof Entity)) {
                                    entity = (Entity)_vctTransactions.elementAt(i);
                                    updateEntity(_prof, entity, _bCheckDeactivatedEntity, vctDeferred,false);
                                    returnentitykey = new ReturnEntityKey(entity.getEntityType(), entity.getEntityID(), true);
                                    _OPICMList.put(returnentitykey);
                                } else if((_vctTransactions.elementAt(i) instanceof Relator)) {
                                    _rel = (Relator)_vctTransactions.elementAt(i);
                                    updateRelator(_prof, _rel, _strNow, _strForever, vctDeferred,_bUseProfileValues);
                                    returnrelatorkey = new ReturnRelatorKey(_rel.getEntityType(), _rel.getEntityID(), _rel.getEntity1Type(), _rel.getEntity1ID(), _rel.getEntity2Type(), _rel.getEntity2ID(), true);
                                    _OPICMList.put(returnrelatorkey);
                                } else if((_vctTransactions.elementAt(i) instanceof EntitiesAndRelator)) {
                                    entitiesandrelator = (EntitiesAndRelator)_vctTransactions.elementAt(i);
                                    updateEntitiesAndRelator(_prof, entitiesandrelator, _bCheckDeactivatedEntity, _strNow, _strForever, vctDeferred,_bUseProfileValues);
                                    _rel = entitiesandrelator.getRelator();
                                    returnrelatorkey = new ReturnRelatorKey(_rel.getEntityType(), _rel.getEntityID(), _rel.getEntity1Type(), _rel.getEntity1ID(), _rel.getEntity2Type(), _rel.getEntity2ID(), true);
                                    _OPICMList.put(returnrelatorkey);
                                } else if((_vctTransactions.elementAt(i) instanceof ReturnEntityKey)) {
                                    returnentitykey = (ReturnEntityKey)_vctTransactions.elementAt(i);
                                    updateReturnEntity(_prof, returnentitykey, _strNow, _strForever, vctDeferred,_bUseProfileValues);
                                    returnentitykey.setPosted(true);
                                     _OPICMList.put(returnentitykey);
                                }
                            }
			    
                            for(int i = 0; i < _vctTransactions.size(); i++) {
                                if((_vctTransactions.elementAt(i) instanceof ReturnRelatorKey)) {
                                    returnrelatorkey2 = (ReturnRelatorKey)_vctTransactions.elementAt(i);
                                    if(returnrelatorkey2.getEntity2ID() < 0) 	 {
                                        debug(4, "Update: Returnrelatorkey Entity2 Value is " + returnrelatorkey2.getEntity2Type() + ":" + returnrelatorkey2.getEntity2ID());
                                        returnentitykey = (ReturnEntityKey) _OPICMList.get(returnrelatorkey2.getEntity2Type() + returnrelatorkey2.getEntity2ID());
                                        if(returnentitykey != null) {
                                            returnrelatorkey2.m_iEntity2ID = returnentitykey.getReturnID();
                                        } else   				 		{
                                            continue;
                                        }
                                    }

                                    if(returnrelatorkey2.getEntity1ID() < 0) 	 {
                                        debug(4, "Update: Returnrelatorkey Entity1 Value is " + returnrelatorkey2.getEntity1Type() + ":" + returnrelatorkey2.getEntity1ID());
                                        returnentitykey = (ReturnEntityKey) _OPICMList.get(returnrelatorkey2.getEntity1Type() + returnrelatorkey2.getEntity1ID());
                                        if(returnentitykey != null) {
                                            returnrelatorkey2.m_iEntity1ID = returnentitykey.getReturnID();
                                        } else   					 	{
                                            continue;
                                        }
                                    }

                                    if(returnrelatorkey2.getEntityID() < 0) 	 {
                                        debug(4, "Update: Returnrelatorkey Entity Value is " + returnrelatorkey2.getEntityType() + ":" + returnrelatorkey2.getEntityID());
                                        returnentitykey = (ReturnEntityKey) _OPICMList.get(returnrelatorkey2.getEntityType() + returnrelatorkey2.getEntityID());
                                        if(returnentitykey != null) {
                                            returnrelatorkey2.m_iEntityID = returnentitykey.getReturnID();
                                        }
                                    }

                                    vctFound = new Vector();
                                    vctFound.addElement(returnrelatorkey2);
                                    debug(4, "Update before link: Returnrelatorkey Entity Value is " + returnrelatorkey2.getEntityType() + ":" + returnrelatorkey2.getEntityID());
                                    debug(4, "Update before link: Returnrelatorkey Entity1 Value is " + returnrelatorkey2.getEntity1Type() + ":" + returnrelatorkey2.getEntity1ID());
                                    debug(4, "Update before link: Returnrelatorkey Entity2 Value is " + returnrelatorkey2.getEntity2Type() + ":" + returnrelatorkey2.getEntity2ID());
                                    OPICMList OPICMList = link(_prof, vctFound);
                                    commit();
                                    returnrelatorkey2.setReturnID(((ReturnRelatorKey)OPICMList.getAt(0)).fetchReturnID());
                                    _OPICMList.put(returnrelatorkey2);
                                }
                            }
                            debug(3, " Checking for deferred updates");
                            for(int i = 0; i < vctDeferred.size(); i++) {
                                SingleFlag singleflag = (SingleFlag)vctDeferred.elementAt(i);
                                updateSingleFlag(_prof, singleflag.getEntityType(), singleflag.getEntityID(), singleflag);
                                limitMaxHistory(_prof, singleflag, singleflag.getEntityType(), singleflag.getEntityID());
                                debug(4, "Updated singleflag:Deferred");
                            }
			    
                            for(int i = 0; i < vctPartNoLocked.size(); i++) {
                            	_PartNo.removeForSession(this, (String)vctPartNoLocked.elementAt(i),_iPDHSessionID);
                            }

		}catch(RuntimeException _r) {
                            debug(0, _strTraceBase + " RuntimeException trapped at: " + _strMethodName + " " + _r);
                            StringWriter _trace= new StringWriter();
                            _r.printStackTrace(new PrintWriter(_trace));
                            String _strStackTrace=_trace.toString();
                            debug(0, "" + _strStackTrace);
                            freeStatement();
                            isPending();
                            throw new MiddlewareException("RuntimeException trapped at: " + _strTraceBase + _r);
        
                    }catch(MiddlewareBusinessRuleException businessRuleException) {
                            freeStatement();
                            isPending();
    			 	if(businessRuleException.getLockedPartNumbers() != null) {
    			                for(int _isessionIDindex = 0; _isessionIDindex < businessRuleException.getLockedPartNumbers().size(); _isessionIDindex++) {
    			                    String _strPartNo = (String) businessRuleException.getLockedPartNumbers().elementAt(_isessionIDindex);
    			                    _PartNo.removeForSession(this, _strPartNo, _iPDHSessionID);
    			                }
    			            }
    			            	throw businessRuleException;    
    		}finally {
                            freeStatement();
                            isPending();
                            debug(3, _strTraceBase + " complete");
        	}
        	return _OPICMList;
        

		
	}

}
