/*
 * Gathers the choices of one collection step below the PDG action item that offers them; items go
 * in through putCollectInfoItem and are read back through getInfoList.
 */
package COM.ibm.eannounce.objects;

import COM.ibm.opicmpdh.middleware.Profile;

/**
 * The information a PDG collects from the user in one step (Database.collectInfo): a list of
 * PDGCollectInfoItems, e.g. the from:to pairs of an upgrade; the key names the list's columns.
 */
public class PDGCollectInfoList
	extends EANMetaFoundation
{
	static final long serialVersionUID = 1L;

	private EANList m_elInfo = new EANList();

	public PDGCollectInfoList(PDGActionItem _pdg, Profile _prof, String _strKey)
	{
		super(_pdg, _prof, _strKey);
	}

	public EANList getInfoList()
	{
		// The live list, not a copy.
		return m_elInfo;
	}

	public void putCollectInfoItem(PDGCollectInfoItem _item)
	{
		m_elInfo.put(_item);
	}
}
