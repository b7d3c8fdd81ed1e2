/*
 * Subclasses read and check the PDG entity's attributes, then turn template text into entities.
 * generateData and generateDataII walk the template lines. For each line, find reuses an entity
 * already in m_eiList or searches through the type's search action item, and create makes a new
 * entity through the type's create action item and relator. All PDH writes go through m_utility,
 * whose activity log is moved into m_sbActivities at the end of each walk. The walks read m_eiPDG,
 * m_eiRoot and m_eiList as state shared with the subclass, and the copy constructor hands one
 * PDG's search, create and collect settings to another.
 */
package COM.ibm.eannounce.objects;

import COM.ibm.opicmpdh.middleware.Database;
import COM.ibm.opicmpdh.middleware.MiddlewareException;
import COM.ibm.opicmpdh.middleware.MiddlewareRequestException;
import COM.ibm.opicmpdh.middleware.MiddlewareShutdownInProgressException;
import COM.ibm.opicmpdh.middleware.Profile;
import COM.ibm.opicmpdh.middleware.ReturnRelatorKey;
import COM.ibm.opicmpdh.transactions.OPICMList;

import java.sql.SQLException;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Base of the product data generators (PDG): an action item run on a PDG entity (m_eiPDG, set by
 * the caller) that reads the PDG's attributes, checks the data it needs, lists from templates
 * (TestPDG, TestPDGII) the entities that are missing and creates them. Besides the rows of every
 * action item its definition holds: LONGDESC (description), SEARCH and CREATE rows
 * "TYPE:ACTIONKEY" (the search and create action items by entity or relator type), XAI (the
 * template depth compared with existing data) and ABRSTATUS (the PDG's ABR status attribute).
 */
public abstract class PDGActionItem
	extends EANActionItem
{
	static final long serialVersionUID = 1L;

	/** Flag code of the ABR status "queued". */
	private static final String QUEUED = "0020";

	public EntityItem m_eiPDG = null;
	/**
	 * Parent of last resort: generateData hangs top-level lines below it, and generateDataII
	 * creates below it for "U" lines and for lines with no parent.
	 */
	public EntityItem m_eiRoot = null;
	public EntityItem m_eiOFPROJ = null;
	public EntityItem m_eiBaseCOF = null;
	public EntityList m_ABReList = null;
	/** Entities found or created during a run, by key or by a role name such as "BASE". */
	public EANList m_eiList = new EANList();
	/**
	 * Keys of search action items by type, read by find only when m_eiList has no match; a type
	 * without a row makes get throw SBRException.
	 */
	public PDGActionKeys m_saiList = null;
	public PDGActionKeys m_caiList = null;
	/** Template levels that TestPDG and TestPDGII compare with existing data. */
	public int m_PDGxai = Integer.MAX_VALUE;
	/**
	 * Activities of the finished walks, as the ACTIVITY fragments written by m_utility.
	 */
	public StringBuffer m_sbActivities = new StringBuffer();
	public SBRException m_SBREx = new SBRException();
	/**
	 * One utility serves all walks of this item, so its entity group cache lives as long as the
	 * item does.
	 */
	public PDGUtility m_utility = new PDGUtility();
	public boolean m_bCollectInfo = false;
	public int m_iCollectStep = 0;
	public PDGCollectInfoList m_InfoList = null;

	private boolean m_bRunBySPDG = false;
	private boolean m_bDataCreated = false;

	/**
	 * Takes over the PDG entity, the search and create keys, the XAI depth and the collect list of
	 * _pdg by reference, so both items share them; m_eiRoot, m_eiList and m_utility start fresh.
	 */
	public PDGActionItem(EANMetaFoundation _mf, PDGActionItem _pdg) throws MiddlewareRequestException
	{
		super(_mf, _pdg);
		m_eiPDG = _pdg.m_eiPDG;
		m_saiList = _pdg.m_saiList;
		m_caiList = _pdg.m_caiList;
		m_PDGxai = _pdg.m_PDGxai;
		m_InfoList = _pdg.m_InfoList;
	}

	public PDGActionItem(EANMetaFoundation _mf, Database _db, Profile _prof, String _strKey)
		throws SQLException, MiddlewareException, MiddlewareRequestException
	{
		super(_mf, _db, _prof, _strKey);
		// Rows without a colon, or starting with one, are dropped by PDGActionKeys; an empty
		// property gives a key list whose every get throws.
		m_saiList = new PDGActionKeys("search", getProperties("SEARCH"));
		m_caiList = new PDGActionKeys("create", getProperties("CREATE"));
		m_PDGxai = getIntProperty("XAI", Integer.MAX_VALUE);
		// The collect list takes this item as parent and the item's key as its own key.
		m_InfoList = new PDGCollectInfoList(this, _prof, _strKey);
	}

	/** The PDG entity type. */
	public String getEntityType()
	{
		return getRootEntityType();
	}

	public String getLongDescription()
	{
		String s = getProperty("LONGDESC");
		// An empty LONGDESC shows the action item key instead.
		return s.length() == 0 ? getKey() : s;
	}

	/** The version of the generator's code. */
	public abstract String getVersion();

	/** Reads the PDG's attributes into the generator's fields; errors go to m_SBREx. */
	protected abstract void checkPDGAttribute(Database _db, Profile _prof, EntityItem _ei) throws SQLException,
		MiddlewareRequestException, MiddlewareException, SBRException, MiddlewareShutdownInProgressException;

	/** Finds the entities the generation needs; errors go to m_SBREx. */
	protected abstract void checkDataAvailability(Database _db, Profile _prof, EntityItem _ei)
		throws SQLException, MiddlewareException, MiddlewareShutdownInProgressException, SBRException;

	/** The missing entities, created too when _bGenerate is true. */
	protected abstract StringBuffer checkMissingData(Database _db, Profile _prof, boolean _bGenerate)
		throws SQLException, MiddlewareException, MiddlewareShutdownInProgressException, SBRException;

	/** Clears the state of an earlier run. */
	protected abstract void resetVariables();

	/** Generates the missing data (Database.executeAction). */
	public abstract void executeAction(Database _db, Profile _prof)
		throws SBRException, MiddlewareShutdownInProgressException, MiddlewareException, SQLException;

	/** The missing data, nothing created (Database.viewMissingData). */
	public abstract byte[] viewMissing(Database _db, Profile _prof)
		throws SBRException, MiddlewareShutdownInProgressException, MiddlewareException, SQLException;

	/**
	 * Sets the PDG's ABR status attribute to queued; the run itself happens later.
	 */
	public void queuedABR(Database _db, Profile _prof)
		throws SBRException, MiddlewareShutdownInProgressException, MiddlewareException, SQLException
	{
		String strAttr = getProperty("ABRSTATUS");
		// Both the PDG entity and a named status attribute are checked before anything is written.
		_db.test(m_eiPDG != null && strAttr.length() > 0, getKey() + ": no PDG entity or no ABRSTATUS attribute");
		OPICMList list = new OPICMList();
		// The entry reads "CODE=0020" without a type prefix, so writeAttributes writes it for
		// whatever type the PDG entity has.
		list.put(strAttr, strAttr + "=" + QUEUED);
		// setProfValOnEffOn changes the caller's profile itself, moving its valOn and effOn to now
		// for this and later reads.
		m_utility.updateAttribute(_db, m_utility.setProfValOnEffOn(_db, _prof), m_eiPDG, list);
	}

	/** Nothing of the PDG's own meta is kept in the PDH, so there is nothing to write. */
	protected boolean updatePdhMeta(Database _db, boolean _bCommit) throws MiddlewareException
	{
		return true;
	}

	public boolean runBySPDG()
	{
		return m_bRunBySPDG;
	}

	public void setDataCreated(boolean _b)
	{
		m_bDataCreated = _b;
	}

	void setRunBySPDG(boolean _b)
	{
		m_bRunBySPDG = _b;
	}

	boolean isDataCreated()
	{
		return m_bDataCreated;
	}

	/** The information the user picks in collection step _iStep; m_InfoList by default. */
	public PDGCollectInfoList collectInfo(int _iStep)
	{
		return m_InfoList;
	}

	/**
	 * The information to collect for the PDG entity of that ID (Database.collectInfo).
	 */
	public PDGCollectInfoList collectPDGInfo(Database _db, Profile _prof, int _iEntityID)
		throws SQLException, MiddlewareException, MiddlewareShutdownInProgressException
	{
		// Replaces m_eiPDG with the entity read through a fresh Edit group of the PDG type, then
		// answers for the current step m_iCollectStep.
		m_eiPDG = new EntityItem(new EntityGroup(null, _db, _prof, getEntityType(), "Edit", false), _prof, _db,
			getEntityType(), _iEntityID);
		return collectInfo(m_iCollectStep);
	}

	/**
	 * The information to collect for the PDG entity already set, in a list named after the
	 * attribute that receives it.
	 */
	public PDGCollectInfoList collectPDGInfo(Database _db, Profile _prof, EANMetaAttribute _ma)
		throws SQLException, MiddlewareException
	{
		PDGCollectInfoList list = collectInfo(m_iCollectStep);
		// When the step yields no list, an empty one keyed by the attribute code is returned,
		// never null.
		return list != null ? list : new PDGCollectInfoList(this, _prof, _ma.getAttributeCode());
	}

	/**
	 * Creates the missing entities listed by TestPDG, one line "parent|level|TYPE:CODE=value;...|
	 * action|relator" each: the parent is "TYPE-ID", or blank for the entity of the line one level
	 * up (m_eiRoot at the top); the action holds "find" (search, "linkParent" then links what was
	 * found) and/or "create" (when nothing was found). The activities go to m_sbActivities.
	 */
	protected void generateData(Database _db, Profile _prof, StringBuffer _sb, String _strInfo)
		throws SBRException, MiddlewareShutdownInProgressException, MiddlewareException, SQLException
	{
		_db.debug(3, getKey() + " generateData " + _strInfo);
		// Holds the last entity per level; a later line of the same level replaces it, so
		// blank-parent lines attach to the most recent line one level up.
		Hashtable htLevel = new Hashtable();
		StringTokenizer stLines = new StringTokenizer(_sb.toString(), "\n");
		while (stLines.hasMoreTokens())
		{
			String strLine = stLines.nextToken();
			// The -1 limit keeps trailing empty fields, so a line ending in an empty relator still
			// has five fields; shorter lines are skipped.
			String[] as = strLine.split("\\|", -1);
			if (as.length < 5)
			{
				continue;
			}
			// A non-numeric level throws NumberFormatException and ends the walk.
			int iLevel = Integer.parseInt(as[1].trim());
			EntityItem eiParent = as[0].trim().length() == 0 ? (EntityItem) htLevel.get("" + (iLevel - 1)) : item(_prof, as[0]);
			if (eiParent == null)
			{
				// For example "|1|T:CODE=v|find,create|R" has a blank parent and level 1; level 0
				// was never stored, so the parent is m_eiRoot, and the entity found or created is
				// stored as level 1 for the level 2 lines that follow.
				eiParent = m_eiRoot;
			}
			String[] ent = splitEntity(as[2]);
			EntityItem ei = find(_db, _prof, eiParent, ent[0], ent[1], as[3], as[4].trim(), false);
			// A line whose action lacks "create" must find its entity, or the check below reports
			// the line.
			if (ei == null && as[3].indexOf("create") >= 0)
			{
				ei = create(_db, _prof, eiParent, ent[0], ent[1], as[4].trim());
			}
			_db.test(ei != null, "Nothing found or created for: " + strLine);
			htLevel.put("" + iLevel, ei);
		}
		// The utility's log is moved here only when every line went through; an exception leaves
		// it in m_utility.
		m_sbActivities.append(m_utility.getActivities().toString());
		m_utility.resetActivities();
	}

	/**
	 * Creates the missing entities listed by TestPDGII, one line "|parent|row|action|TYPE:spec|
	 * findtype|relator" each: the parent is "TYPE-ID", or blank for the entity of the row before;
	 * findtype holds "find" (search by the map_ spec, "linkParent" then links what was found),
	 * "create" (when nothing was found) and "linkRoot_RELATOR" (link the new entity below
	 * m_eiRoot); action "U" links the parent below the entity instead of the reverse.
	 */
	protected void generateDataII(Database _db, Profile _prof, StringBuffer _sb, String _strInfo)
		throws SBRException, MiddlewareShutdownInProgressException, MiddlewareException, SQLException
	{
		_db.debug(3, getKey() + " generateDataII " + _strInfo);
		Hashtable htRow = new Hashtable();
		Vector vctRootLinks = new Vector();
		StringTokenizer stLines = new StringTokenizer(_sb.toString(), "\n");
		try
		{
			while (stLines.hasMoreTokens())
			{
				String strLine = stLines.nextToken();
				// Text before the first "|" is dropped, so as[0] is the parent, as[1] the row,
				// as[2] the direction, as[3] TYPE:spec, as[4] the find type and as[5] the relator.
				String[] as = strLine.substring(strLine.indexOf('|') + 1).split("\\|", -1);
				if (as.length < 6)
				{
					continue;
				}
				int iRow = Integer.parseInt(as[1].trim());
				// A blank parent with no entity stored for the row before stays null here: find
				// then links nothing, and create uses m_eiRoot.
				EntityItem eiParent = as[0].trim().length() == 0 ? (EntityItem) htRow.get("" + (iRow - 1)) : item(_prof, as[0]);
				String[] ent = splitEntity(as[3]);
				String strRelator = as[5].trim();
				boolean bUp = as[2].trim().equals("U");
				EntityItem ei = find(_db, _prof, eiParent, ent[0], ent[1], as[4], strRelator, bUp);
				if (ei == null && as[4].indexOf("create") >= 0)
				{
					// For "U" lines the new entity goes below m_eiRoot, not below the line's
					// parent.
					ei = create(_db, _prof, bUp || eiParent == null ? m_eiRoot : eiParent, ent[0], ent[1], strRelator);
					int i = as[4].indexOf("linkRoot_");
					if (i >= 0)
					{
						// The relator type runs from after "linkRoot_" to the next ";", e.g.
						// "find;create;linkRoot_R2" gives R2; the root link is only queued here.
						String strRoot = as[4].substring(i + 9).split(";")[0];
						vctRootLinks.addElement(new ReturnRelatorKey(strRoot, -1, m_eiRoot.getEntityType(), m_eiRoot.getEntityID(),
							ei.getEntityType(), ei.getEntityID(), true));
					}
				}
				if (ei != null)
				{
					// Found and created entities join m_eiList, so a later line with the same type
					// and spec reuses them without a search.
					m_eiList.put(ei);
					htRow.put("" + iRow, ei);
				}
			}
		}
		finally
		{
			// The queued root links are made, and the log moved, even when a line failed, so
			// entities created before the failure still get their root link.
			if (vctRootLinks.size() > 0)
			{
				m_utility.link(_db, _prof, vctRootLinks);
			}
			m_sbActivities.append(m_utility.getActivities().toString());
			m_utility.resetActivities();
		}
	}

	/**
	 * With "find" in the action: the entity of the specification, from m_eiList or a search
	 * (relator search when a term names TYPE:CODE), linked to the parent when the action holds
	 * "linkParent" (below it, or above it when _bUp); else null.
	 */
	private EntityItem find(Database _db, Profile _prof, EntityItem _eiParent, String _strType, String _strSpec,
		String _strAction, String _strRelator, boolean _bUp)
		throws SBRException, MiddlewareShutdownInProgressException, MiddlewareException, SQLException
	{
		if (_strAction.indexOf("find") < 0)
		{
			return null;
		}
		// Entities already gathered are tried first; TYPE:CODE terms are ignored in that match.
		EntityItem ei = m_utility.findEntityItem(m_eiList, _strType, _strSpec);
		if (ei == null)
		{
			// Throws SBRException when the PDG has no search action item for the type.
			String strSAI = (String) m_saiList.get(_strType);
			// A map_ term whose code holds a colon, e.g. "map_R:CODE:P=v", needs the relator
			// search; only the first hit is used.
			EntityItem[] aei = _strSpec.matches(".*map_[^=;]*:.*")
				? m_utility.dynaSearchII(_db, _prof, m_eiPDG, strSAI, _strType, _strSpec)
				: m_utility.dynaSearch(_db, _prof, m_eiPDG, strSAI, _strType, _strSpec);
			ei = aei.length > 0 ? aei[0] : null;
		}
		if (ei != null && _eiParent != null && _strAction.indexOf("linkParent") >= 0)
		{
			// With _bUp the found entity becomes the parent and _eiParent its child.
			if (_bUp)
			{
				m_utility.linkEntities(_db, _prof, ei, new EntityItem[] { _eiParent }, _strRelator);
			}
			else
			{
				m_utility.linkEntities(_db, _prof, _eiParent, new EntityItem[] { ei }, _strRelator);
			}
		}
		return ei;
	}

	/** Creates the entity below the parent through the relator (its "[...]" part left out). */
	private EntityItem create(Database _db, Profile _prof, EntityItem _eiParent, String _strType, String _strSpec,
		String _strRelator) throws SBRException, MiddlewareShutdownInProgressException, MiddlewareException, SQLException
	{
		// E.g. relator "R[CODE=v]" gives R, which picks the create action item and the relator
		// type, while the full string lets the bracket part become R's attributes.
		int i = _strRelator.indexOf('[');
		String strRst = i < 0 ? _strRelator : _strRelator.substring(0, i);
		return m_utility.createEntityByRST(_db, _prof, _eiParent,
			m_utility.getAttributeListForCreate(_strType, _strSpec, _strRelator), (String) m_caiList.get(strRst), strRst, _strType);
	}

	/** The item of m_eiList for "TYPE-ID", else a bare item of that type and ID. */
	private EntityItem item(Profile _prof, String _strKey) throws MiddlewareRequestException
	{
		String[] as = _strKey.trim().split("-");
		// The list is searched under type and ID joined with nothing between, e.g. "T-12" as
		// "T12"; the fallback item has no group and is not read from the PDH, and a key without
		// "-" fails with an index error.
		EntityItem ei = (EntityItem) m_eiList.get(as[0] + as[1]);
		return ei != null ? ei : new EntityItem(null, _prof, as[0], Integer.parseInt(as[1]));
	}

	/** "TYPE:spec" as {TYPE, spec}. */
	private static String[] splitEntity(String _str)
	{
		int i = _str.indexOf(':');
		// Splits at the first colon and trims only the type: "T:A=1;X:B=2" gives {"T",
		// "A=1;X:B=2"}, and no colon gives an empty spec.
		return i < 0 ? new String[] { _str.trim(), "" } : new String[] { _str.substring(0, i).trim(), _str.substring(i + 1) };
	}
}
