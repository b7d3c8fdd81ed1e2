/*
 * Reads a view's column order from the ColumnOrder meta links of its key, sorts the rows by their
 * numeric position, and keeps one MetaColumnOrderItem per attribute code in that order. The public
 * constructors only derive the profile and key from a group, list, matrix or search binder. The
 * private constructor does all the reading.
 */
package COM.ibm.eannounce.objects;

import java.sql.SQLException;
import java.util.Arrays;
import java.util.Comparator;

import COM.ibm.opicmpdh.middleware.Database;
import COM.ibm.opicmpdh.middleware.MiddlewareException;
import COM.ibm.opicmpdh.middleware.Profile;

/**
 * The column order of a table view: the attribute codes in display order, read from the PDH meta
 * links "ColumnOrder" of the view's key (entity type of a group, action item key of a list, key
 * of a matrix or search), rows (attribute code, position).
 */
public class MetaColumnOrderGroup
	extends EANMetaFoundation
{
	static final long serialVersionUID = 1L;

	private EANList m_elItems = new EANList();

	public MetaColumnOrderGroup(Database _db, EntityGroup _eg)
		throws SQLException, MiddlewareException
	{
		this(_db, _eg.getProfile(), _eg.getEntityType());
	}

	public MetaColumnOrderGroup(Database _db, EntityList _el)
		throws SQLException, MiddlewareException
	{
		// A list started from an action item is keyed by that action item's key, otherwise by the
		// list's own key.
		this(_db, _el.getProfile(),
			_el.getParentActionItem() == null ? _el.getKey() : _el.getParentActionItem().getActionItemKey());
	}

	public MetaColumnOrderGroup(Database _db, MatrixList _ml)
		throws SQLException, MiddlewareException
	{
		this(_db, profileOf(_ml), keyOf(_ml));
	}

	public MetaColumnOrderGroup(Database _db, SearchBinder _sb)
		throws SQLException, MiddlewareException
	{
		this(_db, _sb.getProfile(), _sb.getKey());
	}

	private MetaColumnOrderGroup(Database _db, Profile _prof, String _strKey)
		throws SQLException, MiddlewareException
	{
		super(null, _prof, _strKey);
		// A null profile or key leaves the group empty without reading the PDH; profileOf and
		// keyOf give null for anything that is not an EANMetaFoundation.
		if (_prof == null || _strKey == null)
		{
			return;
		}
		String[][] links = EntityGroup.readLinks(_db, _prof, "ColumnOrder", _strKey);
		// Arrays.sort on objects is stable, so e.g. rows with positions 2, abc, 1 come out in the
		// order 1, 2, abc.
		Arrays.sort(links, new Comparator<String[]>()
		{
			public int compare(String[] _a, String[] _b)
			{
				return Integer.compare(position(_a[1]), position(_b[1]));
			}
		});
		for (int i = 0; i < links.length; i++)
		{
			// Column 0 of each sorted row is the attribute code, which becomes the item's key.
			m_elItems.put(new MetaColumnOrderItem(this, _prof, links[i][0]));
		}
	}

	/**
	 * The position of a row; a missing or malformed one sorts last (rows keep the PDH order).
	 */
	private static int position(String _str)
	{
		try
		{
			return Integer.parseInt(_str);
		}
		catch (NumberFormatException ex)
		{
			// Integer.compare handles MAX_VALUE without the overflow a subtraction would risk.
			return Integer.MAX_VALUE;
		}
	}

	private static Profile profileOf(Object _obj)
	{
		return (_obj instanceof EANMetaFoundation) ? ((EANMetaFoundation) _obj).getProfile() : null;
	}

	private static String keyOf(Object _obj)
	{
		return (_obj instanceof EANMetaFoundation) ? ((EANMetaFoundation) _obj).getKey() : null;
	}

	public int getMetaColumnOrderItemCount()
	{
		return m_elItems.size();
	}

	public MetaColumnOrderItem getMetaColumnOrderItem(int _i)
	{
		return (MetaColumnOrderItem) m_elItems.getAt(_i);
	}
}
