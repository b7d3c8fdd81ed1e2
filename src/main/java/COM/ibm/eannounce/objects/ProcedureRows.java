/*
 * Base class for lists that hold one PDH procedure's result as a table of strings. A subclass
 * passes its key and column names to the constructor, fetches a result with read, and keeps it
 * with copyRows or setRows. dump then prints the table. The rows must be set before dump is
 * called, because dump reads their length.
 */
package COM.ibm.eannounce.objects;

import java.sql.SQLException;

import COM.ibm.opicmpdh.middleware.Database;
import COM.ibm.opicmpdh.middleware.MiddlewareException;
import COM.ibm.opicmpdh.middleware.Profile;
import COM.ibm.opicmpdh.middleware.ReturnDataResultSet;

/**
 * Rows that one PDH procedure returned, kept as strings in the order of the subclass's columns,
 * and their dump.
 */
abstract class ProcedureRows
	extends EANMetaFoundation
{
	static final long serialVersionUID = 1L;

	private String[] m_astrColumns = null;
	private String[][] m_astrRows = null;

	ProcedureRows(Profile _prof, String _strKey, String[] _astrColumns)
	{
		super(null, _prof, _strKey);
		m_astrColumns = _astrColumns;
	}

	/**
	 * The rows of the call (EANUtility.read).
	 */
	static ReturnDataResultSet read(Database _db, EANUtility.Call _call)
		throws SQLException, MiddlewareException
	{
		return EANUtility.read(_db, _call);
	}

	/**
	 * Keeps the first columns (as many as the subclass names) of every row.
	 */
	protected void copyRows(ReturnDataResultSet _rdrs)
	{
		// Only the first m_astrColumns.length columns of each result row are copied, by position.
		// The subclass's column names must therefore follow the procedure's column order. A result
		// with zero rows gives an empty table.
		m_astrRows = new String[_rdrs.getRowCount()][m_astrColumns.length];
		for (int i = 0; i < m_astrRows.length; i++)
		{
			for (int j = 0; j < m_astrColumns.length; j++)
			{
				m_astrRows[i][j] = _rdrs.getColumn(i, j);
			}
		}
	}

	/**
	 * Keeps the rows a subclass picked itself.
	 */
	protected void setRows(String[][] _astrRows)
	{
		m_astrRows = _astrRows;
	}

	public String dump(boolean _bBrief)
	{
		StringBuffer strb = new StringBuffer(getClass().getName() + ":" + getKey() + ": " + m_astrRows.length + " row(s)");
		for (int i = 0; i < m_astrRows.length; i++)
		{
			strb.append("\n ");
			for (int j = 0; j < m_astrColumns.length; j++)
			{
				// Brief mode prints values only, e.g. " ABC 12". Otherwise each value is labelled
				// with its column, e.g. " EntityType=ABC EntityID=12".
				strb.append(_bBrief ? " " + m_astrRows[i][j] : " " + m_astrColumns[j] + "=" + m_astrRows[i][j]);
			}
		}
		return strb.toString();
	}
}
