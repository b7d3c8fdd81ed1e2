package COM.ibm.opicmpdh.middleware;
import COM.ibm.opicmpdh.objects.Blob;
import COM.ibm.opicmpdh.transactions.BluePageEntry;
import COM.ibm.opicmpdh.transactions.BluePageEntryGroup;
import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import javax.mail.internet.InternetAddress;

final public class Database
{
	// database constants
	protected static String c_strNow = null;
	protected static String c_strForever;

	private String m_strInstanceName = "database";
	private Connection m_conPDHHandle = null;
	private Statement m_rstmtHandle = null;
	private PreparedStatement m_pstmtHandle = null;

	/**
	* getRuntime get a runtime value
	* @param String name
	* @param String key
	* @return String value
	* @exception SQLException
	* @exception MiddlewareException
	* @exception MiddlewareRequestException
	*/
	public final String getRuntime(String name, String key) throws SQLException, MiddlewareException, MiddlewareRequestException
	{  
		ResultSet rs = null;
		String value = null;
		ReturnDataResultSet returnDataResultSet;
    debug(3,"callGBL7558("+name+":"+key+")");
		try
		{
			// A fresh ReturnStatus(-1) per call. Its contents are not inspected afterwards.
			rs = callGBL7558(new ReturnStatus(-1), name, key);
			// The rows are copied before rs is closed, so the loop below does not depend on the
			// open cursor.
			returnDataResultSet = new ReturnDataResultSet(rs);
			if (rs != null)
			{
				rs.close();
				rs = null;
			}
			// Every row overwrites value, so the last row wins. With no rows, null is returned.
			for (int i = 0; i < returnDataResultSet.getRowCount(); i++)
			{
				value = returnDataResultSet.getColumn(i,0);
        debug(4,"callGBL7558 answers:"+value);
			}
		}
		finally
		{
			// The commit, statement release and pending check run even when the call fails, so no
			// transaction is left open by this method.
			commit();
			freeStatement();
			isPending();
			rs = null;
		}
		return value;
	}


 	/**
 	* saveRuntime save a runtime value
	* @param String name
	* @param String key
	* @param String value
	* @exception SQLException
	* @exception MiddlewareException
	* @exception MiddlewareRequestException
 	*/
	public final void saveRuntime(String name, String key, String value) throws SQLException, MiddlewareException, MiddlewareRequestException
	{  
    debug(3,"callGBL7559("+name+":"+key+":"+value+")");
		try
		{
			callGBL7559(new ReturnStatus(-1), name, key, value);
		}
		finally
		{
			// The saved value is committed here. The caller does not commit.
			commit();
			freeStatement();
			isPending();
		}
	}

	/**
	 * getBluePageEntry
	 * @param InternetAddress address
	 * @return BluePageEntry
	 * @exception BluePageException
	 */
	public final BluePageEntry getBluePageEntry(InternetAddress address) throws BluePageException
	{
		return new BluePageEntry(address);
	}

	/**
	 * getBluePageEntryGroup
	 * @param String userType
	 * @param String groupName
	 * @return BluePageEntryGroup
	 * @exception BluePageException
	 */
	public final BluePageEntryGroup getBluePageEntryGroup(String userType, String groupName) throws BluePageException
	{
		return new BluePageEntryGroup(userType,groupName);
	}

	/**
	*
	* putSoftwareImage() ends the current row in the Software_Update table by setting its ValTo to now
	* and inserts a new row holding the given blob data.
	* Note the current code assumes all byte arrays are <= 50MB in size.
	* @param Profile profile
    * @param String enterprise
    * @param String entityType
    * @param int entityID
    * @param String attributeCode
    * @param String blobExtension
    * @param String effFrom
    * @param String effTo
    * @param byte[] blobData
	* @exception SQLException
	* @exception MiddlewareException
    */
     public final void putSoftwareImage(Profile profile, String enterprise, String entityType, int entityID, String attributeCode, String blobExtension,String effFrom,String effTo, byte [] blobData) throws SQLException, MiddlewareException
	{
      ReturnStatus returnStatus = new ReturnStatus(-1);

      Blob blob=null;
      // internationalization
      int nlsID = profile.getReadLanguage().getNLSID();

      // where did this put originate?
      int OPWGID = profile.getOPWGID();
      int tranID = profile.getTranID();

      debug(3,"enterprise: "+enterprise);
      debug(3,"OPWGID: "+OPWGID);
      debug(3,"tranID: "+tranID);
      debug(3,"entityType: "+entityType);
      debug(3,"entityID: "+entityID);
      debug(3,"attributeCode: "+attributeCode);
      debug(3,"blobExtension: "+blobExtension);
      debug(3,"nlsID: "+nlsID);
      debug(3,"effFrom: "+effFrom);
      debug(3,"effTo: "+effTo);


		// 50 * 1024 * 1024 = 52,428,800 bytes. This runs before any connection is opened, so an
		// oversized array reaches no table. It also keeps blob.size() small enough for the int
		// length given to setBinaryStream.
		test(blobData.length <= 50 * 1024 * 1024 , "blob size > 50MB");

		if (m_conPDHHandle == null)
		{
			this.connect();
		}
		isPending();

		// Database.c_strNow is read right after getNow(). The local copies pin this one "now" for
		// both statements, so the ended row's ValTo equals the new row's ValFrom and the two
		// validity windows meet with no gap or overlap.
		getNow();
		String c_strNow = Database.c_strNow;
		String c_strForever = Database.c_strForever;

		StringBuffer sbSql = new StringBuffer();
		// This step must come before the INSERT. Only rows still open (ValTo = forever) for this
		// enterprise, entity, attribute and NLSID are ended, so at most the current version is
		// closed. When no row matches, nothing changes and the insert still follows.
		sbSql.append("UPDATE opicm.Software_update");
		sbSql.append(" SET ValTo = '" + c_strNow + "'");
		sbSql.append(" WHERE");
		sbSql.append(" Enterprise = ? AND");
		sbSql.append(" EntityType = ? AND");
		sbSql.append(" EntityID = " + entityID + " AND");
		sbSql.append(" AttributeCode = ? AND");
		sbSql.append(" NLSID = " + nlsID + " AND");
		sbSql.append(" ValTo = '" + c_strForever + "'");

		// the key values are bound as parameters, not pasted into the sql
		PreparedStatement pstmtUpdate = m_conPDHHandle.prepareStatement(sbSql.toString());
		m_rstmtHandle = pstmtUpdate;
		if (m_rstmtHandle == null)
		{
			throw new MiddlewareException("putUpdate:Statement handle is null");
		}
		try
		{
			pstmtUpdate.setString(1, enterprise);
			pstmtUpdate.setString(2, entityType);
			pstmtUpdate.setString(3, attributeCode);
			pstmtUpdate.executeUpdate();
			freeStatement();
			isPending();
		}
		catch (SQLException sqle)
		{
			debug("SQLException on executeQuery " + sqle);
		}
		finally
		{
			freeStatement();
			isPending();
		}
		// m_rstmtHandle gets a plain statement here, but the INSERT below runs through
		// m_pstmtHandle.
		m_rstmtHandle = m_conPDHHandle.createStatement();
		if (m_rstmtHandle == null)
		{
			throw new MiddlewareException("putUpdate:Statement handle is null");
		}

		StringBuffer sbSql10 = new StringBuffer();
		sbSql10.append("INSERT INTO opicm.Software_Update");
		sbSql10.append(" (Enterprise, EntityType, EntityID, AttributeCode, BlobExtension, NLSID, ValFrom, ValTo, EffFrom, EffTo, OPENID, TRANID,AttributeValue)");
		sbSql10.append(" VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");

		m_pstmtHandle = m_conPDHHandle.prepareStatement(sbSql10.toString());
		m_pstmtHandle.setString(1, enterprise);
		m_pstmtHandle.setString(2, entityType);
		m_pstmtHandle.setInt(3, entityID);
		m_pstmtHandle.setString(4, attributeCode);
		m_pstmtHandle.setString(5, blobExtension);
		m_pstmtHandle.setInt(6, nlsID);
		// ValFrom = now and ValTo = forever make the inserted row the open version that the next
		// putSoftwareImage will end.
		m_pstmtHandle.setString(7, c_strNow);
		m_pstmtHandle.setString(8, c_strForever);
		m_pstmtHandle.setString(9, effFrom);
		m_pstmtHandle.setString(10, effTo);
		m_pstmtHandle.setInt(11, OPWGID);
		m_pstmtHandle.setInt(12, tranID);
		try
		{
			 blob= new Blob(enterprise, entityType, entityID, attributeCode,blobData,blobExtension,nlsID);
			 // Parameter 13 is the blob stream, with its length from blob.size(). The stream stays
			 // open until one of the closeBinaryStream calls below.
			 m_pstmtHandle.setBinaryStream(13, blob.openBinaryStream(), blob.size());
		}
		catch (IOException e3)
		{
			debug(0, "putUpdate: unable to openBinaryStream() of blob " + e3);
			freeStatement();
			isPending();
			throw new MiddlewareException("putUpdate: unable to openBinaryStream() of blob");
		}
		try
		{
			// Execute failures, runtime or checked, are logged and not rethrown. The finally block
			// still commits, so the ValTo update is committed whether or not the new row went in.
			try
			{
				m_pstmtHandle.execute();
				freeStatement();
				isPending();
			}
			catch (RuntimeException rte1)
			{
				debug("putUpdate:execute failed " + rte1);
				rte1.printStackTrace();
				freeStatement();
				isPending();
				try
				{
					blob.closeBinaryStream();
				}
				catch (IOException e3)
				{
					debug(0, "putUpdate: unable to closeBinaryStream() of blob " + e3);
					throw new MiddlewareException("putUpdate: unable to closeBinaryStream() of blob");
				}
			}
			catch (Exception e1)
			{
				debug("putUpdate:execute failed " + e1);
				freeStatement();
				isPending();
				try
				{
					blob.closeBinaryStream();
				}
				catch (IOException e3)
				{
					debug(0, "putUpdate: unable to closeBinaryStream() of blob " + e3);
					throw new MiddlewareException("putUpdate: unable to closeBinaryStream() of blob");
				}
			}
		}
		finally
		{
			commit();
			freeStatement();
			isPending();
		   try
		   {
			  blob.closeBinaryStream();
		   }
		   catch (IOException e3)
		   {
			   debug(0, "putUpdate: unable to closeBinaryStream() of blob " + e3);
			   throw new MiddlewareException("putUpdate: unable to closeBinaryStream() of blob");
		   }
		}

    } // end method putSoftwareImage



/*
	* getSoftwareImage
	* getSoftwareImage() returns a blob object which is entirely filled by the SQL JDBC call:
	*   LENGTH(AttributeValue), BlobExtension, NLSID, ValFrom, ValTo, EffFrom, EffTo, OPENID, AttributeValue
	*
	* @param profile
	* @param enterprise
	* @param entityType
	* @param entityID
	* @param attributeCode
	* @exception Exception, SQLException, MiddlewareException
	*/
    public final Blob getSoftwareImage(Profile profile, String enterprise, String entityType, int entityID, String attributeCode) throws Exception, SQLException, MiddlewareException
	{
      Blob        blob  = null;
      ResultSet   rs    = null;
      byte[]      bytes;


      // internationalization
      int nlsID   = profile.getReadLanguage().getNLSID();
      String valOn = profile.getValOn();
      String effOn = profile.getEffOn();

      debug(3,"enterprise: "+enterprise);
      debug(3,"entityType: "+entityType);
      debug(3,"entityID: "+entityID);
      debug(3,"attributeCode: "+attributeCode);
      debug(3,"nlsID: "+nlsID);
      debug(3,"valOn: "+valOn);
      debug(3,"effOn: "+effOn);


		if (m_conPDHHandle == null)
		{
			this.connect();
		}
		isPending();

		StringBuffer sbSql = new StringBuffer();


      sbSql.append("SELECT LENGTH(AttributeValue), BlobExtension, NLSID, ValFrom, ValTo, ");
      sbSql.append("EffFrom, EffTo, OPENID, AttributeValue FROM opicm.Software_Update");
      sbSql.append(" WHERE Enterprise = ?");
      sbSql.append(" AND EntityType = ?");
      sbSql.append(" AND EntityID = " + entityID + "");
      sbSql.append(" AND AttributeCode = ?");
      sbSql.append(" AND NLSID = " + nlsID + "");
      // valOn and effOn are each bound twice. A row matches when ValFrom <= valOn < ValTo and
      // EffFrom <= effOn < EffTo, windows that include the start and exclude the end. A value
      // equal to ValTo falls in the next row.
      sbSql.append(" AND ValFrom <= ?"); sbSql.append(" AND ?"); sbSql.append(" < ValTo");
      sbSql.append(" AND EffFrom <= ?"); sbSql.append(" AND ");sbSql.append(" ?"); sbSql.append(" < EffTo");

		try
		{
		  PreparedStatement pstmtSelect = m_conPDHHandle.prepareStatement(sbSql.toString());
		  m_rstmtHandle = pstmtSelect;
		  test(m_rstmtHandle != null, "getUpdate:Statement handle is null");

		  pstmtSelect.setString(1, enterprise);
		  pstmtSelect.setString(2, entityType);
		  pstmtSelect.setString(3, attributeCode);
		  pstmtSelect.setString(4, valOn);
		  pstmtSelect.setString(5, valOn);
		  pstmtSelect.setString(6, effOn);
		  pstmtSelect.setString(7, effOn);
		  rs = pstmtSelect.executeQuery();
		  test(rs != null, "getUpdate:rs is null");
		}
		catch (RuntimeException rte1)
		{
		  debug("RuntimeException on ? " + rte1);
		  rte1.printStackTrace();
		  throw rte1;
		}
		catch (Exception e1)
		{
		  debug("Exception on ? " + e1);
		  throw e1;
		}

      if (rs == null)
		{
			freeStatement();
			isPending();
			test(rs != null, "rs is null");
		}

		// Only the first matching row is read. With no match the caller gets an empty Blob() and
		// no exception.
		if (rs.next())
		{
			int actualSize = rs.getInt(1);
			// LENGTH(AttributeValue) of 0, or SQL NULL, which getInt reads as 0, gives a Blob with
			// the row's fields but an empty byte array.
			if (actualSize > 0)
			{
			  // The data column is read whole into memory. putSoftwareImage limits stored images
			  // to 50MB.
			  bytes =  rs.getBytes(9);

			  debug("getUpdate:read a blob of size " + actualSize + " bytes");

			  blob = new Blob(enterprise, entityType, entityID, attributeCode,
			  bytes,Unicode.rtrim(rs.getString(2)), rs.getInt(3),
			  Unicode.rtrim(rs.getString(4)), Unicode.rtrim(rs.getString(5)), Unicode.rtrim(rs.getString(6)), Unicode.rtrim(rs.getString(7)), rs.getInt(8));
			  // clean up object
			  bytes = null;
			  }
			  else
			  {
			  bytes= new byte[0];

			  blob = new Blob(enterprise, entityType, entityID, attributeCode,
			  bytes,Unicode.rtrim(rs.getString(2)), rs.getInt(3),
			  Unicode.rtrim(rs.getString(4)), Unicode.rtrim(rs.getString(5)), Unicode.rtrim(rs.getString(6)), Unicode.rtrim(rs.getString(7)), rs.getInt(8));

			  }
			  }
			  else
			  {
			  bytes= new byte[0];
			  blob = new Blob();
			  }
			  rs.close();
			  // clean up always
			  rs = null;
			  // A commit follows even a read-only select. A transaction left open by an earlier
			  // call is committed here too.
			  commit();
			  bytes = null;
			  freeStatement();
			  isPending();

			  return blob;


    } // end method getSoftwareImage

	/*
	*
	* getSoftwareImage() returns a blob object which is entirely filled by the SQL JDBC call:
	*   LENGTH(AttributeValue), BlobExtension, NLSID, ValFrom, ValTo, EffFrom, EffTo, OPENID, AttributeValue
	* for NLSID 1 and the given valOn and effOn, so no profile is needed
    * @param enterprise
    * @param entityType
    * @param entityID
    * @param attributeCode
    * @param valOn
    * @param effOn
    * @exception Exception, SQLException, MiddlewareException
	*/
    public final Blob getSoftwareImage(String enterprise, String entityType, int entityID, String attributeCode, String valOn, String effOn) throws Exception, SQLException, MiddlewareException
	{
      Blob        blob  = null;
      ResultSet   rs    = null;
      byte[]      bytes;


      // internationalization
      int nlsID   = 1;

      debug(3,"enterprise: "+enterprise);
      debug(3,"entityType: "+entityType);
      debug(3,"entityID: "+entityID);
      debug(3,"attributeCode: "+attributeCode);
      debug(3,"nlsID: "+nlsID);
      debug(3,"valOn: "+valOn);
      debug(3,"effOn: "+effOn);


		if (m_conPDHHandle == null)
		{
			this.connect();
		}
		isPending();

		StringBuffer sbSql = new StringBuffer();


      sbSql.append("SELECT LENGTH(AttributeValue), BlobExtension, NLSID, ValFrom, ValTo, ");
      sbSql.append("EffFrom, EffTo, OPENID, AttributeValue FROM opicm.Software_Update");
      sbSql.append(" WHERE Enterprise = ?");
      sbSql.append(" AND EntityType = ?");
      sbSql.append(" AND EntityID = " + entityID + "");
      sbSql.append(" AND AttributeCode = ?");
      sbSql.append(" AND NLSID = " + nlsID + "");
      sbSql.append(" AND ValFrom <= ?"); sbSql.append(" AND ?"); sbSql.append(" < ValTo");
      sbSql.append(" AND EffFrom <= ?"); sbSql.append(" AND ");sbSql.append(" ?"); sbSql.append(" < EffTo");

		try
		{
		  PreparedStatement pstmtSelect = m_conPDHHandle.prepareStatement(sbSql.toString());
		  m_rstmtHandle = pstmtSelect;
		  test(m_rstmtHandle != null, "getUpdate:Statement handle is null");

		  pstmtSelect.setString(1, enterprise);
		  pstmtSelect.setString(2, entityType);
		  pstmtSelect.setString(3, attributeCode);
		  pstmtSelect.setString(4, valOn);
		  pstmtSelect.setString(5, valOn);
		  pstmtSelect.setString(6, effOn);
		  pstmtSelect.setString(7, effOn);
		  rs = pstmtSelect.executeQuery();
		  test(rs != null, "getUpdate:rs is null");
		}
		catch (RuntimeException rte1)
		{
		  debug("RuntimeException on ? " + rte1);
		  rte1.printStackTrace();
		  throw rte1;
		}
		catch (Exception e1)
		{
		  debug("Exception on ? " + e1);
		  throw e1;
		}

      if (rs == null)
		{
			freeStatement();
			isPending();
			test(rs != null, "rs is null");
		}

		// Behaves as the profile overload: first row only, empty Blob() when nothing matches,
		// empty bytes when the length is 0.
		if (rs.next())
		{
			int actualSize = rs.getInt(1);
			if (actualSize > 0)
			{
			  bytes =  rs.getBytes(9);

			  debug("getUpdate:read a blob of size " + actualSize + " bytes");

			  blob = new Blob(enterprise, entityType, entityID, attributeCode,
			  bytes,Unicode.rtrim(rs.getString(2)), rs.getInt(3),
			  Unicode.rtrim(rs.getString(4)), Unicode.rtrim(rs.getString(5)), Unicode.rtrim(rs.getString(6)), Unicode.rtrim(rs.getString(7)), rs.getInt(8));
			  // clean up object
			  bytes = null;
			  }
			  else
			  {
			  bytes= new byte[0];

			  blob = new Blob(enterprise, entityType, entityID, attributeCode,
			  bytes,Unicode.rtrim(rs.getString(2)), rs.getInt(3),
			  Unicode.rtrim(rs.getString(4)), Unicode.rtrim(rs.getString(5)), Unicode.rtrim(rs.getString(6)), Unicode.rtrim(rs.getString(7)), rs.getInt(8));

			  }
			  }
			  else
			  {
			  bytes= new byte[0];
			  blob = new Blob();
			  }
			  rs.close();
			  // clean up always
			  rs = null;
			  commit();
			  bytes = null;
			  freeStatement();
			  isPending();

			  return blob;


    } // end method getSoftwareImage


    public final Blob getSoftwareImageVersion(Profile profile, String enterprise, String entityType, int entityID, String attributeCode) throws Exception, SQLException, MiddlewareException
    {
        // "OBSOLETE" is only the clientVersion shown in debug output. It has no effect on the
        // query.
        return getSoftwareImageVersion(profile,enterprise,entityType,entityID,attributeCode,"OBSOLETE");
    }

    /*
    * getSoftwareImageVersion
    * getSoftwareImageVersion() returns a blob shell without the blob data, filled by the SQL JDBC call:
    *   LENGTH(AttributeValue), BlobExtension, NLSID, ValFrom, ValTo, EffFrom, EffTo, OPENID
    *
    * @param profile
    * @param enterprise
    * @param entityType
    * @param entityID
    * @param attributeCode
    * @param clientVersion
    * @exception Exception, SQLException, MiddlewareException
    */
    public final Blob getSoftwareImageVersion(Profile profile, String enterprise, String entityType, int entityID, String attributeCode, String clientVersion)
        throws Exception, SQLException, MiddlewareException {
        Blob blob = null;
        ResultSet rs = null;
        byte[] bytes;

        // internationalization
        int nlsID = profile.getReadLanguage().getNLSID();
        String valOn = profile.getValOn();
        String effOn = profile.getEffOn();

        debug(3,"enterprise: "+enterprise);
        debug(3,"entityType: "+entityType);
        debug(3,"entityID: "+entityID);
        debug(3,"attributeCode: "+attributeCode);
        debug(3,"nlsID: "+nlsID);
        debug(3,"valOn: "+valOn);
        debug(3,"effOn: "+effOn);


        if (m_conPDHHandle == null) {
            this.connect();
        }
        isPending();

        StringBuffer sbSql = new StringBuffer();

        // AttributeValue is not selected, so this reads only the row's fields and never transfers
        // the image data.
        sbSql.append("SELECT LENGTH(AttributeValue), BlobExtension, NLSID, ValFrom, ValTo, ");
        sbSql.append("EffFrom, EffTo, OPENID FROM opicm.Software_Update");
        sbSql.append(" WHERE Enterprise = ?");
        sbSql.append(" AND EntityType = ?");
        sbSql.append(" AND EntityID = " + entityID + "");
        sbSql.append(" AND AttributeCode = ?");
        sbSql.append(" AND NLSID = " + nlsID + "");
        sbSql.append(" AND ValFrom <= ?"); sbSql.append(" AND ?"); sbSql.append(" < ValTo");
        sbSql.append(" AND EffFrom <= ?"); sbSql.append(" AND ");sbSql.append(" ?");
        sbSql.append(" < EffTo");

        try {
            PreparedStatement pstmtSelect = m_conPDHHandle.prepareStatement(sbSql.toString());
            m_rstmtHandle = pstmtSelect;
            test(m_rstmtHandle != null,"getUpdate:Statement handle is null");

            pstmtSelect.setString(1, enterprise);
            pstmtSelect.setString(2, entityType);
            pstmtSelect.setString(3, attributeCode);
            pstmtSelect.setString(4, valOn);
            pstmtSelect.setString(5, valOn);
            pstmtSelect.setString(6, effOn);
            pstmtSelect.setString(7, effOn);
            rs = pstmtSelect.executeQuery();
            test(rs != null,"getUpdate:rs is null");
        }
        catch (RuntimeException rte1) {
            debug("RuntimeException on ? " + rte1);
            rte1.printStackTrace();
            throw rte1;
        }
        catch (Exception e1) {
            debug("Exception on ? " + e1);
            throw e1;
        }

        if (rs == null) {
            freeStatement();
            isPending();
            test(rs != null,"rs is null");
        }

        if (rs.next()) {
            // The length is read and discarded. The returned Blob always carries an empty byte
            // array, even when stored data exists.
            rs.getInt(1);
            bytes = new byte[0];

            blob = new Blob(enterprise,entityType,entityID,attributeCode,
            bytes,Unicode.rtrim(rs.getString(2)),rs.getInt(3),
            Unicode.rtrim(rs.getString(4)),Unicode.rtrim(rs.getString(5)),
            Unicode.rtrim(rs.getString(6)),Unicode.rtrim(rs.getString(7)),rs.getInt(8));

            debug(3,"APPLICATION_VERSION_OPWG    : " + profile.getOPWGID());
            debug(3,"APPLICATION_VERSION_USER    : " + profile.getOPName());
            debug(3,"APPLICATION_VERSION_CLIENT  : " + clientVersion);
            // The version reported for the database is the row's BlobExtension column.
            debug(3,"APPLICATION_VERSION_DATABASE: " + blob.getBlobExtension());
        }
        else {
            bytes = new byte[0];
            blob = new Blob();
        }
        rs.close();
        // clean up always
        rs = null;
        commit();
        freeStatement();
        isPending();
        return blob;
    }





    public final void record_transaction(String transaction) throws SQLException, MiddlewareException
	{
		// The instance name defaults to "database".
		record_transaction(m_strInstanceName,  transaction);
	}

    public final void record_transaction(String instance, String transaction) throws SQLException, MiddlewareException
	{
      ReturnStatus returnStatus = new ReturnStatus(-1);

      try
      {
          debug(3,"record_transaction transaction");
		  // The null checks sit inside the try, so commit and freeStatement run even when they
		  // fail.
		  test(instance != null, "instance is null");
		  test(transaction != null, "transaction is null");

          debug(4,"record_transaction:instance: " + instance);
          debug(4,"record_transaction:transaction: " + transaction);

        if (m_conPDHHandle == null)
        {
            this.connect();
        }
        isPending();

        callGBL9981(returnStatus, instance, transaction);
      }
      finally
      {
          // Commits the recorded transaction on success and failure alike.
          commit();
          freeStatement();
          isPending();
          debug(3,"record_transaction complete");
      }
    }


} // end class Database
