package COM.ibm.opicmpdh.middleware;

import COM.ibm.opicmpdh.objects.Blob;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

/**
 * Each instance holds one lazily opened connection and one statement handle at a time. The
 * timestamp fields are static, so they are shared by every instance.
 */
public final class Database
{

  /*
   * class attributes: the timestamps use the format yyyy-MM-dd-kk.mm.ss.SSSSSS
   */
  protected static String c_strNow = null;
  protected static String c_strForever;
  protected static String c_strEpoch;

  /*
   * instance attributes
   */
  private Connection m_conPDHHandle = null;
  /**
   * Only one statement is held at a time, and each call replaces it. freeStatement() must run
   * before the next prepareCall.
   */
  private CallableStatement m_cstmtHandle = null;

  /**
   * executes GBL2828 to get __now__. Sets the class attribute *c_strNow*
   * @throws MiddlewareException
   *                when the SQL call fails or something unexpected happens
   */
  public final void getNow() throws MiddlewareException         {
    // The -1 is sent as the input value of parameter 1. It is only meaningful after the call
    // overwrites it.
    ReturnStatus returnStatus = new ReturnStatus(-1);
    MiddlewareException mwe = null;
    String exceptionGroup = null;
    String exceptionItem = null;
    String strNow = "";
    String strMethod = "getNow.NEW";
    debug(3, strMethod + " transaction");
    long stopwatch = System.currentTimeMillis();
    long duration = 0;

    try {
      if (m_conPDHHandle == null) {
        connect();
      }

      // Both parameters are registered as out and also given input values, so the procedure sees
      // them as in/out.
      m_cstmtHandle = m_conPDHHandle.prepareCall("CALL opicm.GBL2828(?,?)");

      test((m_cstmtHandle != null),
              "geNow.NEW:Statement handle is null");
      m_cstmtHandle.registerOutParameter(1, Types.INTEGER);
      m_cstmtHandle.registerOutParameter(2, Types.VARCHAR);

      m_cstmtHandle.setInt(1, returnStatus.intValue());
      m_cstmtHandle.setString(2, strNow);
      m_cstmtHandle.executeUpdate();
      // establish status
      returnStatus.setValue(m_cstmtHandle.getInt(1));
      strNow = m_cstmtHandle.getString(2);

      // should return 26 characters; pad a short value with zeros
      if (strNow.length() < 26) {
        debug(0, strMethod + ": did not return 26 chars: " + strNow);
        strNow = strNow + "000000";
        strNow = strNow.substring(0, 26);
      }
  
    } catch (RuntimeException x) {
      exceptionGroup = strMethod;
      exceptionItem = "RuntimeException";
      String strError = "(" + exceptionGroup + ") " + exceptionItem + ": " + x;
      mwe = new MiddlewareException(strError);

      // this should provide a stack trace
      debug(0, "RuntimeException trapped at " + exceptionGroup + ": " + x);
      StringWriter sw = new StringWriter();
      PrintWriter pw = new PrintWriter(sw);
      x.printStackTrace(pw);
      String strStack = sw.toString();
      debug(0, "" + strStack);
    } catch (Exception x) {
      exceptionGroup = strMethod;
      exceptionItem = "Exception";
      String strError = "(" + exceptionGroup + ") " + exceptionItem + ": " + x;
      mwe = new MiddlewareException(strError);

      debug(0, "Exception trapped at " + exceptionGroup + ": " + x);
    } finally {
      long mystopwatch = System.currentTimeMillis() - stopwatch;
      debug(2, "timing " + strMethod + " " + Stopwatch.format(mystopwatch));

      // Throwing here skips the lines after the try, so c_strNow is only set when the call
      // succeeded.
      if (mwe != null){
        debug(3, "exiting " + strMethod + " - error");
        throw mwe;
      }else{
        debug(3, "exiting " + strMethod);
      }

    }
    // This assignment is what publishes the result. getNow() itself returns nothing.
    c_strNow = strNow;
    debug(3, "MyNewgetNow:Now: " + c_strNow);
    debug(3, "MyNewgetNow:Forever: " + c_strForever);
    debug(3, "MyNewgetNow:Epoch: " + c_strEpoch);

    freeStatement();
    isPending();

    debug(3, strMethod + " complete");

  }

  public final String getNow(int offsetDays)  throws MiddlewareException      {
    ReturnStatus returnStatus = new ReturnStatus(-1);
    ResultSet result = null;
    Object object = null;

    // tracking method name for error messages
    String strMethod = "getNow(offset)";
    String strSQL = null;
    String strNow = "1980-01-01-00.00.00.000000";

    debug(3, strMethod + " transaction"); // required
    try {

      if (m_conPDHHandle == null) {
        connect();
      }

      // SQL 2029

      // 1st we clear our data and isPending
      isPending();

      strSQL = "gbl2029";
      result = callGBL2029(returnStatus, offsetDays);
      // The wrapper is built before the result set is closed. The date is read from the wrapper
      // afterwards, not from the result set.
      ReturnDataResultSet rdrs = new ReturnDataResultSet(result);

      // Setting result to null means the finally block closes it only when an error interrupts
      // this sequence.
      result.close();
      result = null;

      freeStatement();
      isPending();

      // now we know the data is OK, go get it
      strNow = rdrs.getColumnDate(0, 0);
      // should return 26 characters; pad a short value with zeros
      if (strNow.length() < 26) {
        debug(0, strMethod + ": did not return 26 chars: " + strNow);
        strNow = strNow + "000000";
        strNow = strNow.substring(0, 26);
      }
    } catch (SQLException e) {
      debug(0, "SQLException trapped at: " + strMethod + "." + strSQL + " " + e);

      throw new MiddlewareException("(" + strMethod + ") SQLException: " + e);
    } finally {
      // Close failures are ignored here so that freeStatement() and isPending() still run on every
      // exit.
      try {
        if (result != null)
          result.close();

        object = null;
      } catch (Exception x) {
      }

      // free up statement
      freeStatement();
      isPending();
      debug(3, strMethod + " complete"); // required
    }

    return strNow;

  }

  public final Blob getBlob(Profile profile,String strEntityType,int iEntityID,
                                                                      String strAttributeCode) throws
          Exception, SQLException, MiddlewareException         {

    // incoming parameters
    String enterprise = profile.getEnterprise();
    // Only the profile's read language is used. The overload taking iNLSID lets the caller choose
    // instead.
    int iNLSID = profile.getReadLanguage().getNLSID();
    String strValOn = profile.getValOn();
    String strEffOn = profile.getEffOn();

    debug(3, "enterprise: " + enterprise);
    debug(3, "entityType: " + strEntityType);
    debug(3, "entityID: " + iEntityID);
    debug(3, "attributeCode: " + strAttributeCode);
    debug(3, "nlsID: " + iNLSID);
    debug(3, "valOn: " + strValOn);
    debug(3, "effOn: " + strEffOn);

    if (m_conPDHHandle == null) {
      connect();
    }

    return (BlobUtils.getBlob(this, m_conPDHHandle, profile, strEntityType, iEntityID, strAttributeCode));
  }

  public final Blob getBlobNow(Profile profile,String strEntityType,int iEntityID,
                                                                           String strAttributeCode,
                                                                           int intNLSID) throws
          Exception, SQLException, MiddlewareException         {

    // incoming parameters
    String enterprise = profile.getEnterprise();
    // A zero or negative intNLSID is logged as the profile's read language. BlobUtils receives
    // intNLSID exactly as passed.
    int iNLSID = intNLSID>0?intNLSID:profile.getReadLanguage().getNLSID();

    debug(3, "enterprise: " + enterprise);
    debug(3, "entityType: " + strEntityType);
    debug(3, "entityID: " + iEntityID);
    debug(3, "attributeCode: " + strAttributeCode);
    debug(3, "nlsID: " + iNLSID);

    if (m_conPDHHandle == null) {
      connect();
    }

    return (BlobUtils.getBlobNow(this, m_conPDHHandle, profile, strEntityType, iEntityID, strAttributeCode,intNLSID));
  }

  public final Blob getBlob(Profile profile,String strEntityType,int iEntityID,
                                           String strAttributeCode,int iNLSID) throws
          Exception, SQLException, MiddlewareException         {
    String enterprise = profile.getEnterprise();
    String strValOn = profile.getValOn();
    String strEffOn = profile.getEffOn();
    debug(3, "enterprise: " + enterprise);
    debug(3, "entityType: " + strEntityType);
    debug(3, "entityID: " + iEntityID);
    debug(3, "attributeCode: " + strAttributeCode);
    debug(3, "nlsID: " + iNLSID);
    debug(3, "valOn: " + strValOn);
    debug(3, "effOn: " + strEffOn);

    if (m_conPDHHandle == null) {
      connect();
    }

    return (BlobUtils.getBlob(this, m_conPDHHandle, profile, strEntityType, iEntityID,
                              strAttributeCode, iNLSID));
  }


  public final void putBlob(Profile profile,String strEntityType,int iEntityID,
                                                                     String strAttributeCode,String strBlobExtension,
                                                                     int iLanguageID,String strEffFrom,String strEffTo,
                                                                     byte[] buffer) throws SQLException,
          MiddlewareException
  {

    // incoming parameters
    String enterprise = profile.getEnterprise();
    int iNLSID = iLanguageID;
    int iOPWGID = profile.getOPWGID();
    int iTranID = profile.getTranID();

    debug(3, "enterprise: " + enterprise);
    debug(3, "OPWGID: " + iOPWGID);
    debug(3, "tranID: " + iTranID);
    debug(3, "entityType: " + strEntityType);
    debug(3, "entityID: " + iEntityID);
    debug(3, "attributeCode: " + strAttributeCode);
    debug(3, "blobExtension: " + strBlobExtension);
    debug(3, "nlsID: " + iNLSID);
    debug(3, "effFrom: " + strEffFrom);
    debug(3, "effTo: " + strEffTo);

    // 50MB limit
    test((buffer.length <= 52428800), "blob size > 50MB");

    if (m_conPDHHandle == null) {
      connect();
    }

    // The caller's language id is passed through, not the profile's.
    BlobUtils.putBlob(this, m_conPDHHandle, profile, strEntityType, iEntityID, strAttributeCode,
                      strBlobExtension, iNLSID, strEffFrom, strEffTo, buffer);

    return;
  }

  public final void putBlob(Profile profile,String strEntityType,int iEntityID,
                                                                     String strAttributeCode,String strBlobExtension,
                                                                     String strEffFrom,String strEffTo,
                                                                     byte[] buffer) throws SQLException,
          MiddlewareException
  {

    // incoming parameters
    String enterprise = profile.getEnterprise();
    int iNLSID = profile.getReadLanguage().getNLSID();
    int iOPWGID = profile.getOPWGID();
    int iTranID = profile.getTranID();

    debug(3, "enterprise: " + enterprise);
    debug(3, "OPWGID: " + iOPWGID);
    debug(3, "tranID: " + iTranID);
    debug(3, "entityType: " + strEntityType);
    debug(3, "entityID: " + iEntityID);
    debug(3, "attributeCode: " + strAttributeCode);
    debug(3, "blobExtension: " + strBlobExtension);
    debug(3, "nlsID: " + iNLSID);
    debug(3, "effFrom: " + strEffFrom);
    debug(3, "effTo: " + strEffTo);

    // 50MB limit
    test((buffer.length <= 52428800), "blob size > 50MB");

    if (m_conPDHHandle == null) {
      connect();
    }

    // This overload takes no language id, so no NLS value is passed. It is only logged from the
    // profile.
    BlobUtils.putBlob(this, m_conPDHHandle, profile, strEntityType, iEntityID, strAttributeCode,
                      strBlobExtension, strEffFrom, strEffTo, buffer);

    return;
  }

  public final void putBlob(Profile profile,String strEntityType,int iEntityID,
                                                                     String strAttributeCode,String strBlobExtension,
                                                                     String strEffFrom,String strEffTo,
                                                                     byte[] buffer,
                                                                     int iLanguageID) throws SQLException,
          MiddlewareException
  {

    // incoming parameters
    String enterprise = profile.getEnterprise();
    int iNLSID = iLanguageID;
    int iOPWGID = profile.getOPWGID();
    int iTranID = profile.getTranID();
    String strValOn = profile.getValOn();
    String strEffOn = profile.getEffOn();



    debug(3, "enterprise: " + enterprise);
    debug(3, "OPWGID: " + iOPWGID);
    debug(3, "tranID: " + iTranID);
    debug(3, "entityType: " + strEntityType);
    debug(3, "entityID: " + iEntityID);
    debug(3, "attributeCode: " + strAttributeCode);
    debug(3, "blobExtension: " + strBlobExtension);
    debug(3, "nlsID: " + iNLSID);
    debug(3, "effFrom: " + strEffFrom);
    debug(3, "effTo: " + strEffTo);
    debug(3, "strValOn: " + strValOn);
    debug(3, "strEffOn: " + strEffOn);

    // 50MB limit
    test((buffer.length <= 52428800), "blob size > 50MB");

    if (m_conPDHHandle == null) {
      connect();
    }

    // Unlike the other two overloads, this one writes through putBlobCache. The language id comes
    // last.
    BlobUtils.putBlobCache(this, m_conPDHHandle, profile, strEntityType, iEntityID,
                           strAttributeCode, strBlobExtension, strEffFrom, strEffTo, buffer,
                           iNLSID);

    return;
  }

  public final void deactivateBlob(Profile profile, String strEntityType, int iEntityID,
                                                  String strAttributeCode, int iLanguageID) throws
          SQLException, MiddlewareException         {
    // incoming parameters
    String enterprise = profile.getEnterprise();
    int iNLSID = iLanguageID;
    int iOPWGID = profile.getOPWGID();
    int iTranID = profile.getTranID();

    debug(3, "enterprise: " + enterprise);
    debug(3, "OPWGID: " + iOPWGID);
    debug(3, "tranID: " + iTranID);
    debug(3, "entityType: " + strEntityType);
    debug(3, "entityID: " + iEntityID);
    debug(3, "attributeCode: " + strAttributeCode);
    debug(3, "nlsID: " + iNLSID);
    boolean bGoodUpdate = false;          // remember when things are ok

    if (m_conPDHHandle == null) {
      connect();
    }
    // Pending work is cleared before getNow() reuses the statement handle.
    isPending();
    getNow();

    // The static value is copied into a local at once, so both tables get the same timestamp.
    String strNow = c_strNow;
    try {
      // Both tables are updated in one unit. bGoodUpdate becomes true only if both calls return.
      BlobUtils.deactivateBlob("opicm.Blob", this, m_conPDHHandle, profile, strEntityType,
                               iEntityID, strAttributeCode, iNLSID, strNow);
      BlobUtils.deactivateBlob("opicm.BlobX", this, m_conPDHHandle, profile, strEntityType,
                               iEntityID, strAttributeCode, iNLSID, strNow);
      bGoodUpdate = true;
    } catch (SQLException x) {
      debug("deactivateBlob: ERROR deactivate blob " + x);
      x.printStackTrace();
    } finally {
      // Any non-SQL exception also leaves bGoodUpdate false, so it rolls back before propagating.
      if (bGoodUpdate == true) {
        commit();
      } else {
        try {
          // A rollback failure is only logged, so freeStatement() and isPending() still run.
          rollback();
        } catch (SQLException xx) {
          debug(0, "deactivateBlob: rollback failed " + xx);
        }
      }
      // done updating
      freeStatement();
      isPending();
    }

    return;
  }

  /**
   * This is a class to hold all the information for relationships in a more
   * easier to access format.
   * 
   */
  protected class HoldInfo2
  {
    /**
     * the relator type (part 1 of key)
     */
    public String m_strRelatorType = "";

    /**
     * the relator ID (part 2 of key)
     */
    public int m_iRelatorID = 0;

    /**
     * entity1Type
     */
    public String m_strEntity1Type = "";

    /**
     * entity1ID
     */
    public int m_iEntity1ID = 0;

    /**
     * entity2Type
     */
    public String m_strEntity2Type = "";

    /**
     * entity2ID
     */
    public int m_iEntity2ID = 0;

    /**
     * constructor
     * 
     * @param strRelatorType
     *            the relator type
     * @param iRelatorID
     *            the relator ID
     * @param strEntity1Type
     *            the entity1Type
     * @param iEntity1ID
     *            the entity1ID
     * @param strEntity2Type
     *            the entity2Type
     * @param iEntity2ID
     *            the entity2ID
     */
    public HoldInfo2(String strRelatorType, int iRelatorID,
                                           String strEntity1Type, int iEntity1ID, String strEntity2Type,
                                           int iEntity2ID) {
      m_strRelatorType = strRelatorType;
      m_iRelatorID = iRelatorID;
      m_strEntity1Type = strEntity1Type;
      m_iEntity1ID = iEntity1ID;
      m_strEntity2Type = strEntity2Type;
      m_iEntity2ID = iEntity2ID;
    }

    /**
     * allows this class to print/serialize itself as a key.
     * 
     * @return retString the class itself as a string
     */
    @Override
    public String toString() {
      // The output lists all six fields in a fixed order. It is used as a key, so changing the
      // format changes key equality.
      String retString = "" + "strRelatorType: " + m_strRelatorType
                         + " iRelatorID: " + m_iRelatorID + " strEntity1Type: "
                         + m_strEntity1Type + " iEntity1ID: " + m_iEntity1ID
                         + " strEntity2Type: " + m_strEntity2Type
                         + " iEntity2ID: " + m_iEntity2ID;
      return retString;
    }   // end public String toString()


    /**
     * Returns the fixed revision keyword string for this file.
     */
    public final String getVersion(){
      return ("$Id: database.txt,v 1.1091 2015/03/11 15:48:55 devuser Exp $");
    }

  } // end class HoldInfo2


}
