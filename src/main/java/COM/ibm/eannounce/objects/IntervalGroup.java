/*
 * Loads the intervals once, in the constructor, through load: it stores the date range and copies
 * the first two columns of each GBL8108 row into m_astrIntervals. Both constructors run the same
 * load and differ only in where the range comes from. The key is the entity type, and dump lists
 * the range and then every interval.
 */
package COM.ibm.eannounce.objects;

import java.sql.SQLException;

import COM.ibm.opicmpdh.middleware.Database;
import COM.ibm.opicmpdh.middleware.MiddlewareException;
import COM.ibm.opicmpdh.middleware.Profile;
import COM.ibm.opicmpdh.middleware.ReturnDataResultSet;
import COM.ibm.opicmpdh.middleware.ReturnStatus;

/**
 * The intervals (start and end date) recorded for one entity type and the profile's role between
 * two dates (GBL8108); without dates, from the epoch until now. The parent is the object the
 * group was asked for (e.g. an extract action item).
 */
public class IntervalGroup
	extends EANMetaFoundation
{
	static final long serialVersionUID = 1L;

	/**
	 * Start of the default range used by the constructor without dates; the end of that range is
	 * the database's current time.
	 */
	private static final String EPOCH = "1980-01-01-00.00.00.000000";

	private String m_strFromDate = null;
	private String m_strToDate = null;
	// rows: start date, end date
	private String[][] m_astrIntervals = null;

	public IntervalGroup(EANMetaFoundation _emf, Database _db, Profile _prof, String _strEntityType)
		throws MiddlewareException, SQLException
	{
		super(_emf, _prof, _strEntityType);
		load(_db, _prof, _strEntityType, EPOCH, _db.getDates().getNow());
	}

	public IntervalGroup(EANMetaFoundation _emf, Database _db, Profile _prof, String _strEntityType,
		String _strFromDate, String _strToDate)
		throws MiddlewareException, SQLException
	{
		super(_emf, _prof, _strEntityType);
		load(_db, _prof, _strEntityType, _strFromDate, _strToDate);
	}

	private void load(Database _db, Profile _prof, String _strEntityType, String _strFromDate, String _strToDate)
		throws MiddlewareException, SQLException
	{
		// The range is kept only so that dump can show what was asked for.
		m_strFromDate = _strFromDate;
		m_strToDate = _strToDate;
		ReturnDataResultSet rdrs = ProcedureRows.read(_db, () -> _db.callGBL8108(new ReturnStatus(-1), _prof.getSessionID(),
			_prof.getEnterprise(), _prof.getRoleCode(), _strEntityType, _strFromDate, _strToDate));
		// Zero rows give an empty array, so dump reports 0 interval(s) and adds no lines.
		m_astrIntervals = new String[rdrs.getRowCount()][];
		for (int i = 0; i < m_astrIntervals.length; i++)
		{
			// Values are stored as returned, without trimming, in one two-element array per row.
			m_astrIntervals[i] = new String[] {rdrs.getColumn(i, 0), rdrs.getColumn(i, 1)};
		}
	}

	public String dump(boolean _bBrief)
	{
		StringBuffer strb = new StringBuffer(getClass().getName() + ":" + getKey() + " " + m_strFromDate + " - "
			+ m_strToDate + ": " + m_astrIntervals.length + " interval(s)");
		for (int i = 0; i < m_astrIntervals.length; i++)
		{
			strb.append("\n  " + m_astrIntervals[i][0] + " - " + m_astrIntervals[i][1]);
		}
		return strb.toString();
	}
}
