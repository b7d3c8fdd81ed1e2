/*
 * Carries out the PDH side of PDG generation for one PDG action item. Searches run through search
 * action items with template terms put in their search rows. Entities are created through stored
 * procedures, linked through relators and given attributes from "[TYPE:]CODE=value" lists, and
 * status and view XML go into long text attributes. Every public write commits before returning,
 * and each create, link and update appends an ACTIVITY fragment to m_sbActivities, which the
 * caller reads and then resets. Entity groups built for meta lookups are cached per type in
 * m_htGroups for the life of the utility; the check methods never throw but add messages to the
 * SBRException passed in and return it.
 */
package COM.ibm.eannounce.objects;

import COM.ibm.opicmpdh.middleware.Database;
import COM.ibm.opicmpdh.middleware.DatePackage;
import COM.ibm.opicmpdh.middleware.MiddlewareException;
import COM.ibm.opicmpdh.middleware.MiddlewareShutdownInProgressException;
import COM.ibm.opicmpdh.middleware.Profile;
import COM.ibm.opicmpdh.middleware.ReturnID;
import COM.ibm.opicmpdh.middleware.ReturnRelatorKey;
import COM.ibm.opicmpdh.middleware.ReturnStatus;
import COM.ibm.opicmpdh.transactions.OPICMList;

import java.io.Serializable;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Helpers of the PDG action items: searches, entity creation, links and attribute writes in the
 * PDH, the PDG status and view attributes, the activity log and the checks of PDG input values.
 * Attribute lists are OPICMLists whose entries read "TYPE:CODE=value" (or "CODE=value").
 */
public class PDGUtility
	implements Serializable
{
	static final long serialVersionUID = 1L;

	/** Long text attribute of the PDG entity that holds the status XML of the last run. */
	public static final String STATUS_ATTRIBUTE = "PDGSTATUS";
	/** Long text attribute of the PDG entity that holds the view (missing data) XML. */
	public static final String VIEW_ATTRIBUTE = "PDGVIEW";
	/** First letter of an option feature ID, by the type index given to checkOptFeatureIDFormat. */
	private static final String OPTFEATURE_TYPES = "fsmp";

	/**
	 * Reset replaces the buffer, so a reference taken from getActivities before the reset keeps
	 * the old text; PDGActionItem copies it with toString first.
	 */
	private StringBuffer m_sbActivities = new StringBuffer();
	/**
	 * Filled only by group(), so getEntityGroup answers only for types written or created through
	 * this utility.
	 */
	private Hashtable m_htGroups = new Hashtable();

	public StringBuffer getActivities()
	{
		return m_sbActivities;
	}

	public void resetActivities()
	{
		m_sbActivities = new StringBuffer();
	}

	/**
	 * Sets the profile's valOn and effOn to the PDH's now, so that what was just written is read.
	 */
	public Profile setProfValOnEffOn(Database _db, Profile _prof) throws MiddlewareException, SBRException
	{
		// Changes the profile passed in and returns the same object; both dates take one reading
		// of the PDH's now.
		String strNow = _db.getDates().getNow();
		_prof.setValOn(strNow);
		_prof.setEffOn(strNow);
		return _prof;
	}

	/**
	 * Lines of a long text, trimmed, empty lines left out.
	 */
	public Vector sepLongText(String _str)
	{
		Vector v = new Vector();
		// Null reads as empty, and CR or LF both end a line, so Windows line ends leave no blank
		// lines.
		StringTokenizer st = new StringTokenizer(_str == null ? "" : _str, "\r\n");
		while (st.hasMoreTokens())
		{
			String s = st.nextToken().trim();
			if (s.length() > 0)
			{
				v.addElement(s);
			}
		}
		return v;
	}

	/**
	 * An option feature ID is three characters: the letter of its type (0 f, 1 s, 2 m, 3 p) and
	 * two letters or digits. "00" is the product itself, so a feature (_bProduct false) may not
	 * use it.
	 */
	public SBRException checkOptFeatureIDFormat(String _strID, int _iType, boolean _bProduct, SBRException _sbrex)
	{
		// _iType must be 0 to 3; e.g. with type 1 "sA1" passes, "xA1" fails the format and "s00"
		// for a feature gets the second message, at most one message per ID.
		String strType = OPTFEATURE_TYPES.substring(_iType, _iType + 1);
		String s = _strID == null ? "" : _strID.trim();
		// The type letter is compared ignoring case, so "SA1" also passes type 1.
		boolean bOk = s.length() == 3 && s.substring(0, 1).equalsIgnoreCase(strType)
			&& Character.isLetterOrDigit(s.charAt(1)) && Character.isLetterOrDigit(s.charAt(2));
		if (!bOk)
		{
			_sbrex.add("OPTFEATUREID " + s + " must be " + strType + " followed by two letters or digits.");
		}
		else if (!_bProduct && s.endsWith("00"))
		{
			_sbrex.add("OPTFEATUREID " + s + " is the product's own ID; a feature needs another one.");
		}
		return _sbrex;
	}

	/**
	 * Each line must be a machine type and model: four characters, "-", then the model.
	 */
	public SBRException checkSuppProdString(String _str, SBRException _sbrex)
	{
		Vector v = sepLongText(_str);
		for (int i = 0; i < v.size(); i++)
		{
			String s = (String) v.elementAt(i);
			// Lines are already trimmed; "1234-ABC" passes, "12-3456" fails because index 4 is not
			// '-', and "1234-" fails as too short.
			if (s.length() < 6 || s.charAt(4) != '-')
			{
				_sbrex.add("Supported product " + s + " must read MMMM-MOD (machine type-model).");
			}
		}
		return _sbrex;
	}

	/**
	 * The selected general areas (long descriptions) may not overlap: an area is selected once,
	 * and a Worldwide area is selected alone.
	 */
	public SBRException checkGenAreaOverlap(Vector _vctAreas, SBRException _sbrex)
	{
		Hashtable ht = new Hashtable();
		for (int i = 0; i < _vctAreas.size(); i++)
		{
			String s = (String) _vctAreas.elementAt(i);
			// Hashtable.put returns the earlier value, so each repeat after the first adds a
			// message.
			if (ht.put(s, s) != null)
			{
				_sbrex.add("General area " + s + " is selected twice.");
			}
			// Any area whose text contains "Worldwide" is reported when more than one area is
			// listed, once per such entry, even if the other entry is a repeat of it.
			if (s.indexOf("Worldwide") >= 0 && _vctAreas.size() > 1)
			{
				_sbrex.add("General area " + s + " overlaps the other selected areas.");
			}
		}
		return _sbrex;
	}

	/**
	 * The two characters after the type letter; empty for "00", the product itself.
	 */
	public String getOptFeatIDAbr(String _strID)
	{
		// Drops the first character only, so "fA1" gives "A1" and "f00" gives ""; the ID is not
		// checked here.
		String s = _strID.substring(1);
		return s.equals("00") ? "" : s;
	}

	/**
	 * Initials of the words of a registration type, e.g. "Processor Value Unit" gives "PVU".
	 */
	public String getRegTypeAbr(String _strRegType)
	{
		StringBuffer sb = new StringBuffer();
		// Space, hyphen and slash separate words, so "Value-Unit/Type" gives "VUT"; an empty text
		// gives "".
		StringTokenizer st = new StringTokenizer(_strRegType, " -/");
		while (st.hasMoreTokens())
		{
			sb.append(Character.toUpperCase(st.nextToken().charAt(0)));
		}
		return sb.toString();
	}

	public String getViewXMLString(String _str)
	{
		// Escapes only &, < and >, enough for element text.
		return "<VIEWDATA>" + escape(_str) + "</VIEWDATA>";
	}

	/**
	 * The GENERALAREA item of the group that has the flag code selected.
	 */
	public EntityItem getGA(EntityGroup _eg, String _strFlagCode)
	{
		// Any flag attribute of the item counts, not one named attribute; a null group or no match
		// gives null.
		for (int i = 0; _eg != null && i < _eg.getEntityItemCount(); i++)
		{
			EntityItem ei = _eg.getEntityItem(i);
			for (int j = 0; j < ei.getAttributeCount(); j++)
			{
				EANAttribute att = ei.getAttribute(j);
				if (att instanceof EANFlagAttribute && ((EANFlagAttribute) att).isSelected(_strFlagCode))
				{
					return ei;
				}
			}
		}
		return null;
	}

	/**
	 * The entity group of a type that this utility built while creating entities, or null.
	 */
	public EntityGroup getEntityGroup(String _strType)
	{
		return (EntityGroup) m_htGroups.get(_strType);
	}

	/**
	 * The first item of the list of that type whose attributes match the map_ specification.
	 */
	public EntityItem findEntityItem(EANList _list, String _strType, String _strSpec)
	{
		// Only the exact type is matched, in list order, so the earliest matching item wins.
		for (int i = 0; i < _list.size(); i++)
		{
			Object o = _list.getAt(i);
			if (o instanceof EntityItem && ((EntityItem) o).getEntityType().equals(_strType)
				&& matches((EntityItem) o, _strSpec))
			{
				return (EntityItem) o;
			}
		}
		return null;
	}

	/**
	 * True when every CODE=value term of the specification (map_ prefix allowed, terms naming
	 * another entity as TYPE:CODE left out) holds on the item: text equal or flag code selected.
	 */
	static boolean matches(EntityItem _ei, String _strSpec)
	{
		StringTokenizer st = new StringTokenizer(_strSpec, ";");
		while (st.hasMoreTokens())
		{
			String[] term = splitTerm(st.nextToken());
			// Terms without "=" and terms naming another entity (a colon in the code) are skipped,
			// so an empty spec matches every item of the type.
			if (term == null || term[0].indexOf(":") >= 0)
			{
				continue;
			}
			EANAttribute att = _ei.getAttribute(term[0]);
			if (att == null)
			{
				return false;
			}
			// Flags compare by selected flag code; other attributes compare their value's trimmed
			// text with the term's value, e.g. "map_CODE=v" needs the text "v".
			if (att instanceof EANFlagAttribute ? !((EANFlagAttribute) att).isSelected(term[1])
				: !term[1].equals(String.valueOf(att.get()).trim()))
			{
				return false;
			}
		}
		return true;
	}

	/**
	 * "map_CODE=value" or "CODE=value" as {CODE, value}; null when there is no "=".
	 */
	static String[] splitTerm(String _strTerm)
	{
		String s = _strTerm.trim();
		if (s.startsWith("map_"))
		{
			// The map_ prefix is optional, so both spellings map to the same pair.
			s = s.substring(4);
		}
		int i = s.indexOf("=");
		// Split at the first "=", so "CODE=a=b" gives {"CODE", "a=b"}.
		return i < 0 ? null : new String[] { s.substring(0, i).trim(), s.substring(i + 1).trim() };
	}

	/**
	 * Runs the dynamic search action item with the map_CODE=value terms put in its search row,
	 * the PDG entity as its parent, and returns the items of the entity type found.
	 */
	public EntityItem[] dynaSearch(Database _db, Profile _prof, EntityItem _eiPDG, String _strSAI, String _strType,
		String _strSpec) throws SQLException, MiddlewareException, MiddlewareShutdownInProgressException, SBRException
	{
		SearchActionItem sai = new SearchActionItem(null, _db, _prof, _strSAI);
		// Item 0 of the search group is the search row; with no side, terms are put under their
		// code as written.
		putSearchTerms(sai.getEntityGroup(_db).getEntityItem(0), _strSpec, null);
		return search(_db, _prof, sai, _eiPDG, _strType);
	}

	/**
	 * As dynaSearch for a relator search: terms read map_TYPE:CODE:P=value for the parent entity,
	 * map_TYPE:CODE:C=value for the child entity and map_TYPE:CODE=value for the relator.
	 */
	public EntityItem[] dynaSearchII(Database _db, Profile _prof, EntityItem _eiPDG, String _strSAI, String _strType,
		String _strSpec) throws SQLException, MiddlewareException, MiddlewareShutdownInProgressException, SBRException
	{
		SearchActionItem sai = new SearchActionItem(null, _db, _prof, _strSAI);
		// Each side takes only terms whose type matches its group: "map_T:CODE:P=v" goes to the
		// parent row as "T:CODE" if that group is of type T, while "map_R:CODE=v" with no side
		// goes to the relator row; terms without a type prefix are ignored.
		putSearchTerms(sai.getEntityGroup1().getEntityItem(0), _strSpec, "P");
		putSearchTerms(sai.getEntityGroup2().getEntityItem(0), _strSpec, "C");
		putSearchTerms(sai.getEntityGroup().getEntityItem(0), _strSpec, "");
		return search(_db, _prof, sai, _eiPDG, _strType);
	}

	private void putSearchTerms(EntityItem _ei, String _strSpec, String _strSide) throws SBRException
	{
		StringTokenizer st = new StringTokenizer(_strSpec, ";");
		while (st.hasMoreTokens())
		{
			String[] term = splitTerm(st.nextToken());
			if (term == null)
			{
				continue;
			}
			String strCode = term[0];
			if (_strSide != null)
			{
				String[] parts = strCode.split(":");
				String strSide = parts.length > 2 ? parts[2] : "";
				// Fewer than two parts, another side or another entity type skips the term.
				if (parts.length < 2 || !strSide.equals(_strSide) || !parts[0].equals(_ei.getEntityType()))
				{
					continue;
				}
				strCode = parts[1];
			}
			try
			{
				_ei.put(_ei.getEntityType() + ":" + strCode, term[1]);
			}
			catch (EANBusinessRuleException x)
			{
				SBRException sbrex = new SBRException();
				sbrex.add("Search value " + strCode + "=" + term[1] + " refused: " + x.getMessage());
				throw sbrex;
			}
		}
	}

	private EntityItem[] search(Database _db, Profile _prof, SearchActionItem _sai, EntityItem _eiPDG, String _strType)
		throws SQLException, MiddlewareException, MiddlewareShutdownInProgressException
	{
		if (_eiPDG != null)
		{
			// The PDG entity becomes the search's parent item when given.
			_sai.getParentEntityItems().put(_eiPDG);
		}
		EntityGroup eg = _sai.executeAction(_db, _prof).getEntityGroup(_strType);
		// A result without a group of the type gives an empty array, not null.
		return eg == null ? new EntityItem[0] : eg.getEntityItemsAsArray();
	}

	/**
	 * The management group (COFOOFMGMTGRP of the HIPO supply group values) below a HIPO
	 * commercial offering, or null.
	 */
	public EntityItem findHWHipoMG(Database _db, Profile _prof, EntityItem _eiHipo)
		throws SQLException, MiddlewareException, MiddlewareShutdownInProgressException
	{
		// Extracts the structure below the offering with EXTCOMMERCIALOF2 and returns the first
		// COFOOFMGMTGRP item on which both terms hold, checked with matches.
		EntityList el = EntityList.getEntityList(_db, _prof, new ExtractActionItem(null, _db, _prof, "EXTCOMMERCIALOF2"),
			new EntityItem[] { _eiHipo });
		EntityGroup eg = el.getEntityGroup("COFOOFMGMTGRP");
		for (int i = 0; eg != null && i < eg.getEntityItemCount(); i++)
		{
			EntityItem ei = eg.getEntityItem(i);
			if (matches(ei, "COFOOFMGGRP=351;COFOOFMGSUBGRP=405"))
			{
				return ei;
			}
		}
		return null;
	}

	/**
	 * Attribute list of a template specification "CODE=value;..." for an entity of the type; a
	 * "[CODE=value;...]" part of the relator gives the relator's attributes.
	 */
	public OPICMList getAttributeListForCreate(String _strType, String _strSpec, String _strRelator)
	{
		OPICMList list = getAttributeListForUpdate(_strType, _strSpec);
		int i = _strRelator.indexOf("[");
		if (i >= 0)
		{
			String strRel = _strRelator.substring(0, i);
			// E.g. type T, spec "A=1" and relator "R[B=2]" give entries "T:A=1" and "R:B=2", keyed
			// "T:A" and "R:B"; the bracket must close with a later "]".
			putAttributes(list, strRel, _strRelator.substring(i + 1, _strRelator.indexOf("]", i)));
		}
		return list;
	}

	public OPICMList getAttributeListForUpdate(String _strType, String _strSpec)
	{
		OPICMList list = new OPICMList();
		putAttributes(list, _strType, _strSpec);
		return list;
	}

	private static void putAttributes(OPICMList _list, String _strType, String _strSpec)
	{
		StringTokenizer st = new StringTokenizer(_strSpec, ";");
		while (st.hasMoreTokens())
		{
			String[] term = splitTerm(st.nextToken());
			if (term != null && term[0].indexOf(":") < 0)
			{
				// Keying by TYPE:CODE lets entity and relator entries share one list.
				_list.put(_strType + ":" + term[0], _strType + ":" + term[0] + "=" + term[1]);
			}
		}
	}

	/**
	 * Creates an entity of the type with the list's attributes, links it below the parent through
	 * the relator (with the relator's attributes) and returns it read back from the PDH.
	 */
	public EntityItem createEntityByRST(Database _db, Profile _prof, EntityItem _eiParent, OPICMList _list,
		String _strCreateAction, String _strRelator, String _strType)
		throws SQLException, MiddlewareException, MiddlewareShutdownInProgressException, SBRException
	{
		DatePackage dp = _db.getDates();
		// GBL2092 makes the entity row for the type and returns its new ID, dated from now to
		// forever in the read language.
		ReturnID rid = _db.callGBL2092(new ReturnStatus(-1), _prof.getOPWGID(), _prof.getSessionID(), _prof.getEnterprise(),
			_strType, new ReturnID(-1), _prof.getTranID(), dp.getNow(), dp.getForever(), _prof.getReadLanguage().getNLSID());
		// Each procedure call is followed by freeStatement and isPending before the next statement
		// runs.
		_db.freeStatement();
		_db.isPending();
		int iID = rid.intValue();
		writeAttributes(_db, _prof, _strType, iID, _list);
		// The entity and its attributes are committed before linking, so a failing link leaves the
		// entity in place.
		_db.commit();
		m_sbActivities.append("<ACTIVITY>Create " + _strCreateAction + " <ENTITYDISPLAY>" + _strType + " " + iID
			+ "</ENTITYDISPLAY></ACTIVITY>\n");
		EntityItem ei = new EntityItem(null, _prof, _strType, iID);
		if (_eiParent != null && _strRelator != null && _strRelator.length() > 0)
		{
			OPICMList ol = linkEntities(_db, _prof, _eiParent, new EntityItem[] { ei }, _strRelator);
			for (int i = 0; i < ol.size(); i++)
			{
				ReturnRelatorKey rrk = (ReturnRelatorKey) ol.getAt(i);
				// The same list is written to each new relator; writeAttributes keeps only R:
				// entries and unprefixed ones, e.g. "R:B=2" but not "T:A=1".
				writeAttributes(_db, _prof, _strRelator, rrk.getReturnID(), _list);
			}
			_db.commit();
		}
		// The item is read back through the cached Edit group so it carries the attributes just
		// written; the earlier bare item served only as the link's child.
		return new EntityItem(group(_db, _prof, _strType), _prof, _db, _strType, iID);
	}

	/**
	 * Links each child below the parent through a new relator of the type; the list holds the
	 * ReturnRelatorKeys of the relators made.
	 */
	public OPICMList linkEntities(Database _db, Profile _prof, EntityItem _eiParent, EntityItem[] _aeiChildren,
		String _strRelator) throws SQLException, MiddlewareException
	{
		Vector v = new Vector();
		for (int i = 0; i < _aeiChildren.length; i++)
		{
			// Relator ID -1 asks for a new relator; the activity is logged per child before the
			// link is made.
			v.addElement(new ReturnRelatorKey(_strRelator, -1, _eiParent.getEntityType(), _eiParent.getEntityID(),
				_aeiChildren[i].getEntityType(), _aeiChildren[i].getEntityID(), true));
			m_sbActivities.append("<ACTIVITY>Link " + _strRelator + " <ENTITYDISPLAY>" + _eiParent.getKey() + " to "
				+ _aeiChildren[i].getKey() + "</ENTITYDISPLAY></ACTIVITY>\n");
		}
		return link(_db, _prof, v);
	}

	/**
	 * Makes the relators of a vector of ReturnRelatorKeys.
	 */
	public OPICMList link(Database _db, Profile _prof, Vector _vctKeys) throws SQLException, MiddlewareException
	{
		OPICMList ol = _db.link(_prof, _vctKeys);
		_db.commit();
		// A null result becomes an empty list, so callers can loop over it.
		return ol == null ? new OPICMList() : ol;
	}

	/**
	 * Writes the list's attributes of the item's type to the item; returns what was written.
	 */
	public String updateAttribute(Database _db, Profile _prof, EntityItem _ei, OPICMList _list)
		throws SQLException, MiddlewareException, SBRException
	{
		String str = writeAttributes(_db, _prof, _ei.getEntityType(), _ei.getEntityID(), _list);
		_db.commit();
		// Only a write that matched at least one entry is logged.
		if (str.length() > 0)
		{
			m_sbActivities.append("<ACTIVITY>Update <ENTITYDISPLAY>" + _ei.getKey() + " " + str
				+ "</ENTITYDISPLAY></ACTIVITY>\n");
		}
		return str;
	}

	public void savePDGStatusXML(Database _db, Profile _prof, EntityItem _ei, String _strStatus, String _strText,
		String _strDesc) throws SQLException, MiddlewareException
	{
		// Status is trimmed and the description escaped, but the text goes in as is, so it may
		// carry markup of its own.
		putLongText(_db, _prof, _ei, STATUS_ATTRIBUTE, "<PDGSTATUS><STATUS>" + _strStatus.trim() + "</STATUS><ACTIONITEM>"
			+ escape(_strDesc) + "</ACTIONITEM><TEXT>" + _strText + "</TEXT></PDGSTATUS>");
	}

	public void savePDGViewXML(Database _db, Profile _prof, EntityItem _ei, String _strXML)
		throws SQLException, MiddlewareException
	{
		putLongText(_db, _prof, _ei, VIEW_ATTRIBUTE, _strXML);
	}

	private void putLongText(Database _db, Profile _prof, EntityItem _ei, String _strCode, String _strValue)
		throws SQLException, MiddlewareException
	{
		DatePackage dp = _db.getDates();
		// GBL2100 writes the long text in the profile's read language, and the write is committed
		// at once.
		_db.callGBL2100(new ReturnStatus(-1), _prof.getOPWGID(), _prof.getEnterprise(), _ei.getEntityType(),
			new ReturnID(_ei.getEntityID()), _strCode, _strValue, _prof.getReadLanguage().getNLSID(), _prof.getTranID(),
			dp.getNow(), dp.getForever());
		_db.freeStatement();
		_db.isPending();
		_db.commit();
	}

	/**
	 * Writes the entries "[TYPE:]CODE=value" of the list that belong to the type, each through the
	 * procedure of its meta type: text (GBL2091), single flag or status (GBL2265), multi flag
	 * (GBL2097, one call per comma-separated flag code).
	 */
	private String writeAttributes(Database _db, Profile _prof, String _strType, int _iID, OPICMList _list)
		throws SQLException, MiddlewareException, SBRException
	{
		StringBuffer sb = new StringBuffer();
		DatePackage dp = _db.getDates();
		int iNLS = _prof.getReadLanguage().getNLSID();
		for (int i = 0; i < _list.size(); i++)
		{
			// Entries are read as their String form; one without "=" is skipped.
			String[] term = splitTerm(String.valueOf(_list.getAt(i)));
			if (term == null)
			{
				continue;
			}
			String strCode = term[0];
			int iColon = strCode.indexOf(":");
			if (iColon >= 0)
			{
				// Entries prefixed with another type are skipped; unprefixed ones are written for
				// any type, so in createEntityByRST they reach both entity and relator.
				if (!strCode.substring(0, iColon).equals(_strType))
				{
					continue;
				}
				strCode = strCode.substring(iColon + 1);
			}
			EANMetaAttribute ma = group(_db, _prof, _strType).getMetaAttribute(strCode);
			if (ma == null)
			{
				// An unknown code stops the pass with an SBRException; writes made before it in
				// this pass are not committed by this method.
				SBRException sbrex = new SBRException();
				sbrex.add(_strType + " has no attribute " + strCode);
				throw sbrex;
			}
			if (ma.isMulti())
			{
				// A multi flag value "A,B" makes two GBL2097 calls, one per trimmed code.
				StringTokenizer st = new StringTokenizer(term[1], ",");
				while (st.hasMoreTokens())
				{
					_db.callGBL2097(new ReturnStatus(-1), _prof.getOPWGID(), _prof.getEnterprise(), _strType, new ReturnID(_iID),
						strCode, st.nextToken().trim(), _prof.getTranID(), dp.getNow(), dp.getForever(), iNLS);
				}
			}
			else if (ma.isSingle() || ma.isStatus())
			{
				_db.callGBL2265(new ReturnStatus(-1), _prof.getOPWGID(), _prof.getEnterprise(), _strType, new ReturnID(_iID),
					strCode, term[1], _prof.getTranID(), dp.getNow(), dp.getForever(), iNLS);
			}
			else
			{
				_db.callGBL2091(new ReturnStatus(-1), _prof.getOPWGID(), _prof.getEnterprise(), _strType, new ReturnID(_iID),
					strCode, term[1], iNLS, _prof.getTranID(), dp.getNow(), dp.getForever());
			}
			_db.freeStatement();
			_db.isPending();
			// The returned text joins what was written as "CODE=v;CODE2=w".
			sb.append((sb.length() > 0 ? ";" : "") + strCode + "=" + term[1]);
		}
		return sb.toString();
	}

	private EntityGroup group(Database _db, Profile _prof, String _strType) throws SQLException, MiddlewareException
	{
		// One Edit group per type is built once and reused for meta lookups and read-backs.
		EntityGroup eg = getEntityGroup(_strType);
		if (eg == null)
		{
			eg = new EntityGroup(null, _db, _prof, _strType, "Edit", false);
			m_htGroups.put(_strType, eg);
		}
		return eg;
	}

	private static String escape(String _str)
	{
		// & is replaced first so the & of &lt; and &gt; is not escaped again.
		return _str.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
}
