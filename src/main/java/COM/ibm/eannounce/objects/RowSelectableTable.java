/*
 * Lets a caller address an entity list's values by row and column index. The constructor takes the
 * list's row and column lists once. getRowIndex turns a row key into an index. put routes a cell
 * value to the row object according to its kind and turns business rule failures into unchecked
 * exceptions.
 */
package COM.ibm.eannounce.objects;

import java.io.Serializable;

/**
 * Table view (rows x columns) over an EANTableWrapper, with a title: the rows are the wrapper's
 * row objects (for an EntityList its displayable entity groups), the columns its column labels.
 * A value put into a cell goes to the row object (an entity item's attribute of the column key,
 * or an attribute itself).
 */
public class RowSelectableTable
	implements Serializable
{
	static final long serialVersionUID = 1L;

	private String m_strTitle = null;
	private EANList m_elRows = null;
	private EANList m_elColumns = null;

	public RowSelectableTable(EntityList _el, String _strTitle)
	{
		m_strTitle = _strTitle;
		m_elRows = _el.getRowList();
		m_elColumns = _el.getColumnList();
	}

	public int getRowCount()
	{
		return m_elRows.size();
	}

	/**
	 * The index of the row of the given key, -1 when there is none.
	 */
	public int getRowIndex(String _strKey)
	{
		for (int i = 0; i < m_elRows.size(); i++)
		{
			// Linear search by key, where the first match wins. With duplicate keys, the later
			// rows are never returned.
			if (((EANMetaFoundation) m_elRows.getAt(i)).getKey().equals(_strKey))
			{
				return i;
			}
		}
		return -1;
	}

	/**
	 * Puts a value into cell (_iRow, _iCol); a row object that takes no values, or a value its
	 * rules refuse, is reported with an IllegalArgumentException.
	 */
	public void put(int _iRow, int _iCol, String _strValue)
	{
		Object objRow = m_elRows.getAt(_iRow);
		// The column's key is used as the attribute code for an entity item. Text and flag rows
		// ignore the column.
		String strColumn = ((EANMetaFoundation) m_elColumns.getAt(_iCol)).getKey();
		try
		{
			if (objRow instanceof EntityItem)
			{
				((EntityItem) objRow).put(strColumn, _strValue);
			}
			else if (objRow instanceof EANTextAttribute)
			{
				((EANTextAttribute) objRow).put(_strValue);
			}
			else if (objRow instanceof EANFlagAttribute)
			{
				((EANFlagAttribute) objRow).put(_strValue, true);
			}
			else
			{
				throw new IllegalArgumentException(m_strTitle + ": row " + _iRow + " takes no value");
			}
		}
		catch (EANBusinessRuleException ex)
		{
			// The rule exception is kept as the cause, so its details stay available to the
			// caller.
			throw new IllegalArgumentException(m_strTitle + ": " + ex.getMessage(), ex);
		}
	}
}
