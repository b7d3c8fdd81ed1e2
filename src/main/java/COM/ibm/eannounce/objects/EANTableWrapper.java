/*
 * Contract only: implementers decide what creation, editing and row changes mean, and report
 * pending changes through hasChanges.
 */
package COM.ibm.eannounce.objects;

/**
 * Table view of an EAN object (rows x columns), as shown through a RowSelectableTable: what it
 * allows (create, edit) and the row operations.
 */
public interface EANTableWrapper
{
	boolean canCreate();

	boolean canEdit();

	boolean addRow();

	boolean addRow(String _strKey);

	void removeRow(String _strKey);

	boolean hasChanges();
}
