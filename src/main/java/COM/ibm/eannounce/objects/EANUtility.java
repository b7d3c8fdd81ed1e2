/*
 * Static helpers shared by the object model. read is the single path for procedure calls that
 * return rows: each caller passes a Call lambda wrapping one GBL procedure, and read copies the
 * rows and always releases the statement. reuseObjects backs the string pools of the meta
 * attributes. link writes relators, and canCreateRelator checks a planned relator against its meta
 * link and against links already planned. The VE lock and availability country helpers return the
 * trimmed first column of their rows.
 */
package COM.ibm.eannounce.objects;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Vector;

import COM.ibm.opicmpdh.middleware.Database;
import COM.ibm.opicmpdh.middleware.DatePackage;
import COM.ibm.opicmpdh.middleware.MiddlewareException;
import COM.ibm.opicmpdh.middleware.MiddlewareShutdownInProgressException;
import COM.ibm.opicmpdh.middleware.Profile;
import COM.ibm.opicmpdh.middleware.ReturnDataResultSet;
import COM.ibm.opicmpdh.middleware.ReturnID;
import COM.ibm.opicmpdh.middleware.ReturnRelatorKey;
import COM.ibm.opicmpdh.middleware.ReturnStatus;
import COM.ibm.opicmpdh.transactions.OPICMList;

/**
 * Static helpers of the object model: shared string instances, the read of a procedure's rows,
 * relator creation (link) and its checks, VE lock owners and the countries of a product
 * structure's availabilities.
 */
public final class EANUtility
{
	/**
	 * A call of a procedure wrapper that returns the procedure's result set.
	 */
	public interface Call
	{
		/**
		 * Lets read wrap any procedure call, so the cleanup in read's finally block covers it.
		 */
		ResultSet run()
			throws SQLException, MiddlewareException;
	}

	private EANUtility()
	{
	}

	/**
	 * Runs the call and returns a copy of its rows; whatever happens, closes the result set,
	 * commits, frees the statement and checks for pending ones.
	 */
	public static ReturnDataResultSet read(Database _db, Call _call)
		throws SQLException, MiddlewareException
	{
		ResultSet rs = null;
		try
		{
			rs = _call.run();
			// Built before the finally block runs, so the rows are taken while the result set is
			// still open.
			return new ReturnDataResultSet(rs);
		}
		finally
		{
			if (rs != null)
			{
				rs.close();
			}
			// These steps run even when run() throws; rs is then still null, so only the database
			// steps happen.
			_db.commit();
			_db.freeStatement();
			_db.isPending();
		}
	}

	/**
	 * The instance of _str already in the pool _ht (equal strings share one object); a new string
	 * is added to the pool.
	 */
	public static String reuseObjects(Hashtable _ht, String _str)
	{
		if (_ht == null || _str == null)
		{
			return _str;
		}
		// A non-String stored under the key is replaced by the string. Example: two reads of the
		// same code give two equal strings, and the second call returns the first instance.
		Object obj = _ht.get(_str);
		if (obj instanceof String)
		{
			return (String) obj;
		}
		_ht.put(_str, _str);
		return _str;
	}

	/**
	 * Creates (or updates) the relators of the ReturnRelatorKeys in _vct in the PDH (GBL2098),
	 * effective from now on (an inactive key's relator ends now); each key gets the relator id
	 * returned and is put into the result list.
	 */
	public static OPICMList link(Database _db, Profile _prof, Vector _vct, String _strStartingEntityType,
		int _iNavigateDepth, int _iHistoryDepth, boolean _bCreateLeafNodes)
		throws SQLException, MiddlewareException, MiddlewareShutdownInProgressException
	{
		OPICMList ol = new OPICMList();
		// Dates are taken once, so every relator in one call starts at the same now.
		DatePackage dp = _db.getDates();
		for (int i = 0; i < _vct.size(); i++)
		{
			// Elements that are not ReturnRelatorKey are skipped and don't appear in the result.
			if (_vct.elementAt(i) instanceof ReturnRelatorKey)
			{
				ReturnRelatorKey rrk = (ReturnRelatorKey) _vct.elementAt(i);
				ReturnID rid = _db.callGBL2098(new ReturnStatus(-1), _prof.getOPWGID(), _prof.getSessionID(),
					_prof.getEnterprise(), rrk.getEntityType(), new ReturnID(rrk.getEntityID()), rrk.getEntity1Type(),
					rrk.getEntity1ID(), rrk.getEntity2Type(), rrk.getEntity2ID(), _prof.getTranID(), dp.getNow(),
					rrk.isActive() ? dp.getForever() : dp.getNow(), _prof.getReadLanguage().getNLSID());
				// Each procedure call frees its statement at once; nothing in this method commits.
				_db.freeStatement();
				_db.isPending();
				_db.debug(4, "EANUtility.link: " + rrk.getEntityType() + " " + rrk.getEntity1Type() + ":"
					+ rrk.getEntity1ID() + " -> " + rrk.getEntity2Type() + ":" + rrk.getEntity2ID() + " id "
					+ rid.intValue());
				rrk.setReturnID(rid.intValue());
				ol.put(rrk);
			}
		}
		return ol;
	}

	/**
	 * Records in _eix when a relator of type _strRelatorType can not link _ei1 (entity1) to _ei2
	 * (entity2): the types do not match the relator's meta link, or the same link is already being
	 * created in this request (_htChains).
	 */
	public static void canCreateRelator(Database _db, Profile _prof, String _strRelatorType, EntityItem _ei1,
		EntityItem _ei2, EntityItemException _eix, Hashtable _htChains)
		throws SQLException, MiddlewareException
	{
		// The meta link is read from the PDH on every call.
		MetaLink ml = new MetaLink(null, _db, _prof, _strRelatorType);
		if (!ml.getEntity1Type().equals(_ei1.getEntityType()) || !ml.getEntity2Type().equals(_ei2.getEntityType()))
		{
			// Errors are recorded against _ei2 and the method returns; a failed check throws
			// nothing.
			_eix.add(_ei2, _strRelatorType + " links " + ml.getEntity1Type() + " to " + ml.getEntity2Type()
				+ ", not " + _ei1.getKey() + " to " + _ei2.getKey());
			return;
		}
		// The chain key keeps direction: REL:A:B and REL:B:A differ, so only a repeat in the same
		// direction is refused. _htChains must be the same table across all checks of one request.
		String strChain = _strRelatorType + ":" + _ei1.getKey() + ":" + _ei2.getKey();
		if (_htChains.containsKey(strChain))
		{
			_eix.add(_ei2, _ei1.getKey() + " is already being linked to " + _ei2.getKey() + " by " + _strRelatorType);
			return;
		}
		_htChains.put(strChain, strChain);
	}

	/**
	 * The owners of the VE locks held on the entity (GBL7545, first column).
	 */
	public static String[] getVELockOwners(Database _db, Profile _prof, EntityItem _ei)
		throws SQLException, MiddlewareException
	{
		return column(read(_db, () -> _db.callGBL7545(new ReturnStatus(-1), _prof.getEnterprise(), _ei.getEntityType(),
			_ei.getEntityID(), _prof.getValOn(), _prof.getEffOn())));
	}

	/**
	 * The VE lock owners of each entity, in the order of _aei.
	 */
	public static String[][] checkVELockOwners(Database _db, Profile _prof, EntityItem[] _aei)
		throws SQLException, MiddlewareException
	{
		String[][] aastr = new String[_aei.length][];
		for (int i = 0; i < _aei.length; i++)
		{
			// One procedure call, and so one commit, per entity; an empty array gives an empty
			// result.
			aastr[i] = getVELockOwners(_db, _prof, _aei[i]);
		}
		return aastr;
	}

	/**
	 * The country codes of the availabilities of a product structure (GBL8503, first column; no
	 * country filter).
	 */
	public static String[] getListOfCountriesForAVAIL(Database _db, Profile _prof, EntityItem _eiPRODSTRUCT)
		throws SQLException, MiddlewareException
	{
		return column(read(_db, () -> _db.callGBL8503(new ReturnStatus(-1), _prof.getEnterprise(),
			_eiPRODSTRUCT.getEntityType(), _eiPRODSTRUCT.getEntityID(), "")));
	}

	private static String[] column(ReturnDataResultSet _rdrs)
	{
		String[] astr = new String[_rdrs.size()];
		for (int i = 0; i < astr.length; i++)
		{
			// Only the first column is kept, trimmed; no rows give a zero-length array.
			astr[i] = _rdrs.getColumn(i, 0).trim();
		}
		return astr;
	}
}
