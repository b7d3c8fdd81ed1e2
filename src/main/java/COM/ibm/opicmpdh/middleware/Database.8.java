package COM.ibm.opicmpdh.middleware;
import COM.ibm.eannounce.objects.ActionItemImplicator;
import COM.ibm.eannounce.objects.BookmarkException;
import COM.ibm.eannounce.objects.BookmarkGroup;
import COM.ibm.eannounce.objects.BookmarkItem;
import COM.ibm.eannounce.objects.CreateActionItem;
import COM.ibm.eannounce.objects.DeleteActionItem;
import COM.ibm.eannounce.objects.DuplicateBookmarkException;
import COM.ibm.eannounce.objects.EANActionItem;
import COM.ibm.eannounce.objects.EANMetaAttribute;
import COM.ibm.eannounce.objects.EANMetaFoundation;
import COM.ibm.eannounce.objects.EditActionItem;
import COM.ibm.eannounce.objects.EntityGroup;
import COM.ibm.eannounce.objects.EntityItem;
import COM.ibm.eannounce.objects.ExtractActionItem;
import COM.ibm.eannounce.objects.InactiveGroup;
import COM.ibm.eannounce.objects.InactiveItem;
import COM.ibm.eannounce.objects.LinkActionItem;
import COM.ibm.eannounce.objects.LockActionItem;
import COM.ibm.eannounce.objects.LockList;
import COM.ibm.eannounce.objects.MatrixActionItem;
import COM.ibm.eannounce.objects.MetaEntityList;
import COM.ibm.eannounce.objects.NavActionItem;
import COM.ibm.eannounce.objects.PDGActionItem;
import COM.ibm.eannounce.objects.PDGCollectInfoList;
import COM.ibm.eannounce.objects.ReportActionItem;
import COM.ibm.eannounce.objects.SPDGActionItem;
import COM.ibm.eannounce.objects.SearchActionItem;
import COM.ibm.eannounce.objects.WatchdogActionItem;
import COM.ibm.eannounce.objects.WhereUsedActionItem;
import COM.ibm.eannounce.objects.WorkflowActionItem;
import COM.ibm.eannounce.report.EANNetChanges;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.StringTokenizer;



public final class Database
{
    protected static String c_strNow = null;



    private Connection m_conPDHHandle = null;

    private PreparedStatement m_pstmtHandle = null;




    public final PDGCollectInfoList collectInfo(Profile _prof,int _iEntityID,   PDGActionItem _actItem) throws SQLException,MiddlewareException,
            MiddlewareShutdownInProgressException,COM.ibm.eannounce.objects.SBRException  {
        return(_actItem.collectPDGInfo(this,_prof,_iEntityID));
    }

    public final PDGCollectInfoList collectInfo(Profile _prof,EANMetaAttribute   _RootMetaEntityType, PDGActionItem _actItem)
            throws SQLException,MiddlewareException, MiddlewareShutdownInProgressException,COM.ibm.eannounce.objects.SBRException  {
        return(_actItem.collectPDGInfo(this,_prof,_RootMetaEntityType));
    }

    public final void executeAction(Profile _prof,SPDGActionItem _actItem) throws SQLException,MiddlewareException, MiddlewareShutdownInProgressException,COM.ibm.eannounce.objects.SBRException  {
        _actItem.executeAction(this,_prof);
    }

    public final byte[] viewMissingData(Profile _prof,SPDGActionItem _actItem) throws SQLException,MiddlewareException
            , MiddlewareShutdownInProgressException
            , COM.ibm.eannounce.objects.SBRException  {
        return(_actItem.viewMissing(this,_prof));
    }

    public final EANActionItem getBookmarkedActionItem(Profile _prof,String _strEANEntityKey,String _strUserDescription) throws Exception,
            SQLException,MiddlewareException  {

        EANActionItem actitem = null;

        int iOPID = _prof.getOPID();
        String enterprise = _prof.getEnterprise();

        debug(3,"Enterprise: " + enterprise);
        debug(3,"OPID: " + iOPID);
        debug(3,"ActionItemKey: " + _strEANEntityKey);
        debug(3,"UserDescription:" + _strUserDescription);

        ResultSet rsInfo = null;

        if (m_conPDHHandle == null){
            connect();
        }

        isPending();

        StringBuffer Query = new StringBuffer();

        Query.append("SELECT LENGTH(BlobValue), ActionItemType, SessionInfo, BlobValue FROM opicm.Bookmark");
        Query.append(" WHERE OPID = ? ");
        Query.append(" AND Enterprise = ? ");
        Query.append(" AND ActionItemKey = ? ");
        Query.append(" AND UserDescription = ? ");

        try {
            m_pstmtHandle = m_conPDHHandle.prepareStatement(Query.toString());
            m_pstmtHandle.setInt(1,iOPID);
            m_pstmtHandle.setString(2,enterprise);
            m_pstmtHandle.setString(3,_strEANEntityKey);
            m_pstmtHandle.setString(4,_strUserDescription);

            rsInfo = m_pstmtHandle.executeQuery();

            test(rsInfo != null,"getBookmarkedActionItem:rs is null");
        } catch (java.lang.RuntimeException rex){
            debug("RuntimeException on ? " + rex);
            rex.printStackTrace();
            throw rex;
        } catch (Exception x){
            debug("Exception on ? " + x);
        }

        if (rsInfo == null){
            freeStatement();

            isPending();

            test(rsInfo != null,"rs is null");
        }

        if (rsInfo.next()) {

            int iActionItemSize = rsInfo.getInt(1);
            String strActionItemType = Unicode.rtrim(rsInfo.getString(2));
            String strSessionInfo = Unicode.rtrim(rsInfo.getString(3));

            EANActionItem ai = actitem;

            if (iActionItemSize > 0) {

                byte[] blobbytes = rsInfo.getBytes(4);
                debug("getBookmarkedActionItem:read a blob of size " + iActionItemSize + " bytes");

                try {
                    ByteArrayInputStream bais = new ByteArrayInputStream(blobbytes);
                    ObjectInputStream ois = new ObjectInputStream(bais);
                    ai = (EANActionItem) ois.readObject();
                    ois.close();

                    ois = null;

                    bais.close();
                    bais = null;

                } catch (Exception z){
                    debug("Exception on ? " + z);
                    z.printStackTrace();
                }

                blobbytes = null;
            } else {
                byte[] blobbytes = new byte[0];
                ai = new ActionItemImplicator(null,_prof,_strEANEntityKey,strActionItemType);
                blobbytes = null;
            }

            // session info is stored as "EntityType:EntityID"; restore it for navigation bookmarks
            if ((strSessionInfo.length() > 0) && ai != null && ai instanceof NavActionItem) {
                StringTokenizer st = new StringTokenizer(strSessionInfo,":");
                int iSessionEntityID = -1;
                String strEntityType = "";
                String strEntityID = "";

                while(st.hasMoreElements()){
                    strEntityType = st.nextToken();
                    strEntityID = st.nextToken();
                }

                try {
                    iSessionEntityID = Integer.parseInt(strEntityID);
                } catch (java.lang.NumberFormatException nfe){
                    debug(1,"Database.getBookmarkedActionItem: session EntityID could not be parsed!! (" + strEntityID + ")");
                }

                if ((iSessionEntityID > -1) && (strEntityType.length() > 0)) {

                    int iSessionID = _prof.getSessionID();
                    int iOPWGID = _prof.getOPWGID();
                    ReturnStatus returnStatus = new ReturnStatus(-1);

                    callGBL7547(returnStatus,enterprise,iSessionID,iOPWGID,strEntityType,iSessionEntityID,1);

                    commit();
                    freeStatement();

                    isPending();
                }
            }
            actitem = ai;
        }
        rsInfo.close();
        rsInfo = null;

        commit();
        freeStatement();

        isPending();

        return(actitem);
    }

    public final BookmarkItem putBookmarkedActionItem(Profile _prof,EANActionItem _ei,String _strUserDescription,int _iMethod) throws SQLException,MiddlewareException,BookmarkException {

        int iOPID = _prof.getOPID();
        int iOPWGID = _prof.getOPWGID();
        int iNLSID = _prof.getReadLanguage().getNLSID();

        String strEntityKey = _ei.getActionItemKey();
        String strEntityClass = _ei.getActionClass();

        String strSessionInfo = "";
        String enterprise = _prof.getEnterprise();

        if (m_conPDHHandle == null){
            connect();
        }

        isPending();

        try{
            debug(3,"callGBL7543(," + enterprise + "," + iOPID + "," + iNLSID + ")");

            ReturnStatus returnStatus = new ReturnStatus(-1);
            ResultSet rsInfo = callGBL7543( returnStatus,enterprise,iOPID,iNLSID);
            ReturnDataResultSet rs7543 = new ReturnDataResultSet(rsInfo);
            rsInfo.close();
            rsInfo = null;

            commit();
            freeStatement();

            isPending();

            if (rs7543.getRowCount() >= 30){
               throw new BookmarkException("Save not performed. Maximum Number of Bookmarks Exceeded (30).");
            }

            rsInfo = callGBL7546 ( new ReturnStatus(-1),_prof.getEnterprise(),_prof.getSessionID(),iOPWGID);

            String strSessionID = "";
            String strOPWGID = "";

            while(rsInfo.next()) {
                strSessionID = Unicode.rtrim(rsInfo.getString(1));
                strOPWGID = Unicode.rtrim(rsInfo.getString(2));
            }
            rsInfo.close();
            rsInfo = null;

            commit();
            freeStatement();


            isPending();

            strSessionInfo = strSessionID + ":" + strOPWGID;
        } catch (MiddlewareException mex){
            debug(0,"putBookmarkActionItem - GBL7546:" + mex);
            throw mex;
        }

        debug(3,"Enterprise: " + enterprise);
        debug(3,"OPID: " + iOPID);
        debug(3,"OPWGID: " + iOPWGID);
        debug(3,"ActionItemKey: " + strEntityKey);
        debug(3,"ActionItemType: " + strEntityClass);
        debug(3,"UserDescription: " + _strUserDescription);
        debug(3,"SessionInfo: " + strSessionInfo);

        java.sql.ResultSet rsInfo = null;

        byte[] blobbytes = null;
        FileInputStream temp = null;
        FileOutputStream fos = null;
        String strFileName = "BookmarkTempBlob";

        // serialize the action item and stage it in a temp file for the blob column
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(baos);
            oos.writeObject(_ei);
            oos.flush();
            oos.close();
            oos = null;

            blobbytes = baos.toByteArray();
            baos.close();
            baos = null;

            test(blobbytes.length <= (1024 * 1024 * 5),"blob size > 5MB");

            fos = new FileOutputStream(strFileName);
            fos.write(blobbytes);
            fos.close();
            fos = null;
        } catch (java.io.IOException x){
            debug("putBookmarkedActionItem cannot convert ActionItem to byte[]:" + x);
            throw new MiddlewareException("putBookmarkedActionItem cannot convert ActionItem to byte[]:");
        }

        getNow();

        StringBuffer Query = new StringBuffer();

        Query.append("SELECT * from opicm.BOOKMARK WHERE ");
        Query.append("    OPID = " + "? ");
        Query.append("AND ENTERPRISE = " + "? ");
        Query.append("AND ACTIONITEMKEY = " + "? ");
        Query.append("AND USERDESCRIPTION = " + "? ");

        boolean bBookmarkExists = false;

        try {
            m_pstmtHandle = m_conPDHHandle.prepareStatement(Query.toString());
            m_pstmtHandle.setInt(1,iOPID);

            m_pstmtHandle.setString(2,enterprise);
            m_pstmtHandle.setString(3,strEntityKey);
            m_pstmtHandle.setString(4,_strUserDescription);

            rsInfo = m_pstmtHandle.executeQuery();

            test(rsInfo != null,"putBookmarkedActionItem:rs is null");

            bBookmarkExists = rsInfo.next();

            rsInfo.close();

            commit();
            freeStatement();

            isPending();

        } catch (java.lang.RuntimeException rex){
            debug("RuntimeException 1 on " + rex);
            rex.printStackTrace();

            freeStatement();

            isPending();
            throw rex;
        } catch (Exception ex){
            debug("Exception 1 on " + ex);
            ex.printStackTrace();

            freeStatement();

            isPending();
            throw new MiddlewareException("putBookmarkedActionItem Exception 1");
        } finally {
            if (rsInfo != null) {
                rsInfo.close();
                rsInfo = null;
            }
        }

        if (bBookmarkExists) {
            // 0 overwrites the bookmark, 1 saves it again under a time-stamped name, others reject the duplicate
            switch (_iMethod) {
                case 0:
                    StringBuffer UpdateQuery = new StringBuffer();
                    UpdateQuery.append("UPDATE opicm.BOOKMARK");
                    UpdateQuery.append(" SET (ActionItemType,OPWGID,BlobValue,SessionInfo) = ");
                    UpdateQuery.append(" (?, ?, ?, ?)");
                    UpdateQuery.append(" WHERE");
                    UpdateQuery.append("    OPID = ? ");
                    UpdateQuery.append("AND ENTERPRISE = ? ");
                    UpdateQuery.append("AND ACTIONITEMKEY = ? ");
                    UpdateQuery.append("AND USERDESCRIPTION = ?");

                    m_pstmtHandle = m_conPDHHandle.prepareStatement(UpdateQuery.toString());
                    m_pstmtHandle.setString(1,strEntityClass);

                    m_pstmtHandle.setInt(2,iOPWGID);
                    m_pstmtHandle.setInt(5,iOPID);
                    m_pstmtHandle.setString(6,enterprise);
                    m_pstmtHandle.setString(7,strEntityKey);
                    m_pstmtHandle.setString(8,_strUserDescription);

                    try {
                        temp = new FileInputStream(strFileName);
                        m_pstmtHandle.setBinaryStream(3,temp,blobbytes.length);
                        m_pstmtHandle.setString(4,strSessionInfo);
                        try {
                            m_pstmtHandle.execute();
                        } catch (java.lang.RuntimeException er){
                            debug("putBookmarkedActionItem:execute failed " + er);
                            er.printStackTrace();
                            throw er;
                        } catch (Exception ee){
                            debug("putBookmarkedActionItem:execute failed " + ee);
                            throw new MiddlewareException("putBookmarkedActionItem Exception 2");
                        } finally {
                            try {
                                temp.close();
                                temp = null;
                                File delFile = new File(strFileName);
                                if (delFile.exists()){
                                    delFile.delete();
                                }
                            } catch (java.io.IOException eioe){
                                debug(0,"putBookmarkedActionItem: unable to close Object Stream 1 " + eioe);
                                throw new MiddlewareException("putBookmarkedActionItem: unable to close Object Stream 1");
                            }
                        }
                        commit();
                        freeStatement();

                        isPending();

                    } catch (java.io.IOException rx){
                        debug(0,"putBookmarkedActionItem: unable to open Input Stream 1" + rx);
                        throw new MiddlewareException("putBookmarkedActionItem: unable to open Input Stream 1");
                    } finally {
                        commit();
                        freeStatement();

                        isPending();
                    }
                    break;
                case 1:

                    String newName = _strUserDescription;
                    if (newName.length() >= 225){
                        newName = newName.substring(0,225);
                    }


                    return(putBookmarkedActionItem(_prof,_ei,newName + " - " + c_strNow,1));

                default:
                    throw new DuplicateBookmarkException(_prof,_ei,_strUserDescription);
            }
        } else {
            StringBuffer InsertQuery = new StringBuffer();
            InsertQuery.append("INSERT INTO opicm.BOOKMARK");
            InsertQuery.append(" (Enterprise, OPID, OPWGID, ActionItemKey, ActionItemType, UserDescription, BlobValue, SessionInfo)");
            InsertQuery.append(" VALUES (?, ?, ?, ?, ?, ?, ?, ?)");

            m_pstmtHandle = m_conPDHHandle.prepareStatement(InsertQuery.toString());
            m_pstmtHandle.setString(1,enterprise);
            m_pstmtHandle.setInt(2,iOPID);
            m_pstmtHandle.setInt(3,iOPWGID);
            m_pstmtHandle.setString(4,strEntityKey);
            m_pstmtHandle.setString(5,strEntityClass);
            m_pstmtHandle.setString(6,_strUserDescription);
            try {
                temp = new FileInputStream(strFileName);
                m_pstmtHandle.setBinaryStream(7,temp,blobbytes.length);
                m_pstmtHandle.setString(8,strSessionInfo);
                try {
                    m_pstmtHandle.execute();
                } catch (java.lang.RuntimeException er2){
                    debug("putBookmarkedActionItem:execute failed " + er2);
                    er2.printStackTrace();
                    throw er2;
                } catch (Exception ee2){
                    debug("putBookmarkedActionItem:execute failed " + ee2);
                    throw new MiddlewareException("putBookmarkedActionItem Exception 3");
                } finally {
                    try {
                        temp.close();
                        temp = null;
                        File delFile = new File(strFileName);
                        if (delFile.exists()){
                            delFile.delete();
                        }
                    } catch (java.io.IOException eioe){
                        debug(0,"putBookmarkedActionItem: unable to close Object Stream 2 " + eioe);
                        throw new MiddlewareException("putBookmarkedActionItem: unable to close Object Stream 2");
                    }
                }
                commit();
                freeStatement();

                isPending();

            } catch (java.io.IOException rxx){
                debug(0,"putBookmarkedActionItem: unable to open Input Stream 2" + rxx);
                throw new MiddlewareException("putBookmarkedActionItem: unable to open Input Stream 2");
            } finally {
                commit();
                freeStatement();

                isPending();
            }
        }
        return(new BookmarkItem(null,_ei,_strUserDescription));
    }

    public final BookmarkGroup getBookmarkGroup(Profile _prof) throws MiddlewareException, MiddlewareRequestException {
        return(new BookmarkGroup(this,_prof));
    }

    public final void deleteBookmark(String _strEnterprise,int _iOPID,String _strActionItemKey,String _strUserDescription) throws SQLException,
            MiddlewareException  {
        debug(3,"callGBL7544(" + _strEnterprise + ":" + _iOPID + ":" + _strActionItemKey + ":" + _strUserDescription + ")");
        try {
            ReturnStatus returnStatus = new ReturnStatus(-1);
            callGBL7544(returnStatus,_strEnterprise,_iOPID,_strActionItemKey,_strUserDescription);
        } finally {
            commit();
            freeStatement();

            isPending();
        }
    }

    public final MetaEntityList getMetaEntityList(Profile _prof) throws SQLException, MiddlewareException, MiddlewareRequestException {
        return(new MetaEntityList(this,_prof));
    }

    public final MiddlewareMail getMiddlewareMail() {
        java.util.Properties mailProperties = java.lang.System.getProperties();
        String strSMTPHost = (String) mailProperties.get("mail.smtp.host");
        debug(3,"getMiddlewareMail:TRACE:smtphost is:" + strSMTPHost + ":");
        return(new MiddlewareMail(MiddlewareMail.getSession()));
    }

    public final EntityItem refreshEntityItem(Profile _prof,EntityGroup _referingParent,EntityItem _originalState) throws SQLException,
            MiddlewareException, MiddlewareRequestException  {
        return(new EntityItem(_referingParent,_prof,this,_originalState.getEntityType(),_originalState.getEntityID()));

    }

    public final LockList getAllSoftLocksForWGID(Profile _prof) throws SQLException, MiddlewareException, MiddlewareRequestException {
        LockList localLockList = new LockList(_prof);
        localLockList.getAllSoftLocksForWGID(this,_prof);
        return(localLockList);
    }

    public final SearchActionItem getSearchActionItem(EANMetaFoundation _metaRoot,Profile _prof,String _strEntityKey) throws SQLException,
            MiddlewareException,MiddlewareRequestException {
        return(new SearchActionItem(_metaRoot,this,_prof,_strEntityKey));
    }

    public final NavActionItem getNavActionItem(EANMetaFoundation _metaRoot,Profile _prof,String _strEntityKey) throws SQLException,MiddlewareException,MiddlewareRequestException
    {
        return(new NavActionItem(_metaRoot,this,_prof,_strEntityKey));
    }

    public final DeleteActionItem getDeleteActionItem(EANMetaFoundation _metaRoot,Profile _prof,String _strEntityKey) throws SQLException,MiddlewareException,MiddlewareRequestException
    {
        return(new DeleteActionItem(_metaRoot,this,_prof,_strEntityKey));
    }

    public final CreateActionItem getCreateActionItem(EANMetaFoundation _metaRoot,Profile _prof,String _strEntityKey) throws SQLException,MiddlewareException,MiddlewareRequestException
    {
        return(new CreateActionItem(_metaRoot,this,_prof,_strEntityKey));
    }

    public final WhereUsedActionItem getWhereUsedActionItem(EANMetaFoundation _metaRoot,Profile _prof,String _strEntityKey) throws SQLException,MiddlewareException,MiddlewareRequestException
    {
        return(new WhereUsedActionItem(_metaRoot,this,_prof,_strEntityKey));
    }

    public final LinkActionItem getLinkActionItem(EANMetaFoundation _metaRoot,Profile _prof,String _strEntityKey) throws SQLException,MiddlewareException,MiddlewareRequestException
    {
        return(new LinkActionItem(_metaRoot,this,_prof,_strEntityKey));
    }

    public final WatchdogActionItem getWatchdogActionItem(EANMetaFoundation _metaRoot,Profile _prof,String _strEntityKey) throws SQLException,MiddlewareException,MiddlewareRequestException
    {
        return(new WatchdogActionItem(_metaRoot,this,_prof,_strEntityKey));
    }

    public final WorkflowActionItem getWorkflowActionItem(EANMetaFoundation _metaRoot,Profile _prof,String _strEntityKey) throws SQLException,MiddlewareException,MiddlewareRequestException
    {
        return(new WorkflowActionItem(_metaRoot,this,_prof,_strEntityKey));
    }

    public final ExtractActionItem getExtractActionItem(EANMetaFoundation _metaRoot,Profile _prof,String _strEntityKey) throws SQLException,MiddlewareException,MiddlewareRequestException
    {
        return(new ExtractActionItem(_metaRoot,this,_prof,_strEntityKey));
    }

    public final EditActionItem getEditActionItem(EANMetaFoundation _metaRoot,Profile _prof,String _strEntityKey) throws SQLException,MiddlewareException,MiddlewareRequestException
    {
        return(new EditActionItem(_metaRoot,this,_prof,_strEntityKey));
    }

    public final LockActionItem getLockActionItem(EANMetaFoundation _metaRoot,Profile _prof,String _strEntityKey) throws SQLException,MiddlewareException,MiddlewareRequestException
    {
        return(new LockActionItem(_metaRoot,this,_prof,_strEntityKey));
    }

    public final MatrixActionItem getMatrixActionItem(EANMetaFoundation _metaRoot,Profile _prof,String _strEntityKey) throws SQLException,MiddlewareException,MiddlewareRequestException
    {
        return(new MatrixActionItem(_metaRoot,this,_prof,_strEntityKey));
    }
    public final ReportActionItem getReportActionItem(EANMetaFoundation _metaRoot,Profile _prof,String _strEntityKey) throws SQLException,MiddlewareException,MiddlewareRequestException
    {
        return(new ReportActionItem(_metaRoot,this,_prof,_strEntityKey));
    }

    public final InactiveGroup getInactiveGroup(Profile _prof,String _strSQL,boolean _bSessionOnly) throws SQLException,MiddlewareException,MiddlewareRequestException
    {
        return(new InactiveGroup(this,_prof,_strSQL,_bSessionOnly));
    }

    public final InactiveGroup deactivatedUndo(Profile _prof,InactiveGroup _IG,InactiveItem[] _InactiveArray) throws SQLException,MiddlewareException,MiddlewareRequestException
    {
        return(_IG.deactivatedUndo(this,_prof,_InactiveArray));
    }

    public final ProfileSet getCommonProfiles(Profile _prof) throws SQLException,MiddlewareException,MiddlewareRequestException
    {
        ProfileSet targetProfiles = new ProfileSet();

        int iOPWGID = _prof.getOPWGID();
        String enterprise = _prof.getEnterprise();

        java.sql.ResultSet rsInfo = null;

        debug(3,"callGBL7557(" + enterprise + ":" + iOPWGID + ")");
        try {

            ReturnStatus returnStatus = new ReturnStatus(-1);
            rsInfo = callGBL7557(returnStatus,enterprise,iOPWGID);

            ReturnDataResultSet rdrs = new ReturnDataResultSet(rsInfo);
            if (rsInfo != null){
                rsInfo.close();
                rsInfo = null;
            }

            int iOPWGIDSet;
            int j;
            int rowNum;

            debug(4,"callGBL7557 row count:" + rdrs.getRowCount());
            for (rowNum = 0; rowNum < rdrs.getRowCount(); rowNum++) {
                if (m_conPDHHandle == null){
                    connect();
                }

                isPending();

                iOPWGIDSet = rdrs.getColumnInt(rowNum,0);
                debug(4,"callGBL7557 answers:" + iOPWGIDSet);

                try {
                    Profile newProfile = new Profile(this,enterprise,iOPWGIDSet);

                    boolean bAlreadyPresent = false;
                    for (j = 0; j < targetProfiles.size(); j++) {
                        if (((Profile)targetProfiles.elementAt(j)).getOPName().trim().equals(newProfile.getOPName().trim())) {
                            bAlreadyPresent = true;
                            break;
                        }
                    }

                    if ((newProfile.getOPWGID() != _prof.getOPWGID()) && (newProfile.getOPWGID() > 0) && (newProfile.getOPName() != null)
                            && (newProfile.getReadLanguage() != null)) {
                        if (!newProfile.getOPName().trim().equals(_prof.getOPName().trim()) && !bAlreadyPresent) {
                            targetProfiles.add(newProfile);
                        }
                    }
                } catch(Exception xx) {
                    debug(1,"in getCommonProfiles: 7557 returned an invalid/incomplete OPWGID:" + iOPWGIDSet + ". Skipping this Profile.");
                }
            }
        } finally {
            commit();
            freeStatement();

            isPending();
        }
        return(targetProfiles);
    }

    public final StringBuffer genVEChangeXML(String type,Profile prof,String navName,String extractName,String netVEName,String outputPathName,
                                int ifDelta) throws MiddlewareRequestException,SQLException{
       return(EANNetChanges.genVEChangeXML(type,this,prof,navName,extractName,netVEName, outputPathName,ifDelta));
    }
}
