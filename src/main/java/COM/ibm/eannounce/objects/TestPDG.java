/*
 * Does all its work in the constructor: it reads the template, loads the extract, then walks the
 * lines in file order, expanding each one and looking up its entity. Results are read afterwards
 * through the getters. What was found at each level carries over from line to line, so the order
 * of lines in the template matters.
 */
package COM.ibm.eannounce.objects;

import COM.ibm.opicmpdh.middleware.Database;
import COM.ibm.opicmpdh.middleware.MiddlewareException;
import COM.ibm.opicmpdh.middleware.MiddlewareShutdownInProgressException;
import COM.ibm.opicmpdh.middleware.Profile;
import COM.ibm.opicmpdh.transactions.OPICMList;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Compares a PDG template with the data below a base entity and lists the template lines whose
 * entity is missing, in the form generateData reads. A template is a resource file (e.g.
 * PDGtemplates/OptFeatureST_1.txt) of lines "parent|level|TYPE:CODE=value;...|action|relator";
 * "#" starts a comment, and a line "EXTRACT=KEY" names the extract action item that reads the
 * data below the base entity when none is given. %NAME% stands for a template value (an entity
 * as "TYPE-ID", %BASE% the base entity); %GEOIND% repeats the line for each flag selected in the
 * PDG entity's attribute named by GEOIND, as "ATTRIBUTE=FLAGCODE"; a line with a value not given
 * is left out. An entity exists when the extract holds one of its type with the line's values
 * (a value "TYPE-ID" of its own type names the entity itself) below the line's parent (a blank
 * parent is the entity of the line one level up); its line is then left out and lines below it
 * get it as their parent.
 */
public class TestPDG
{
	/**
	 * Null when no extract is given or named. In that case find never matches, and every line is
	 * listed as missing.
	 */
	private EntityList m_el = null;
	private StringBuffer m_sbMissing = new StringBuffer();

	public TestPDG(Database _db, Profile _prof, EntityItem _eiBase, OPICMList _vars, ExtractActionItem _xai, String _strFile)
		throws SQLException, MiddlewareException, MiddlewareShutdownInProgressException
	{
		// Compares all levels, with the parent in field 0, the level in field 1 and the entity in
		// field 2.
		this(_db, _prof, _eiBase, _vars, _xai, Integer.MAX_VALUE, _strFile, 0, 2);
	}

	/**
	 * _iDepth: only template levels up to it are compared with the data, deeper ones are listed.
	 */
	public TestPDG(Database _db, Profile _prof, EntityItem _eiBase, OPICMList _vars, int _iDepth, String _strFile)
		throws SQLException, MiddlewareException, MiddlewareShutdownInProgressException
	{
		this(_db, _prof, _eiBase, _vars, null, _iDepth, _strFile, 0, 2);
	}

	/**
	 * _iParent and _iEntity: the fields of a line holding the parent and the entity; the field
	 * after the parent holds the level.
	 */
	TestPDG(Database _db, Profile _prof, EntityItem _eiBase, OPICMList _vars, ExtractActionItem _xai, int _iDepth,
		String _strFile, int _iParent, int _iEntity) throws SQLException, MiddlewareException, MiddlewareShutdownInProgressException
	{
		Vector vctLines = new Vector();
		String strExtract = readTemplate(_strFile, vctLines);
		// A given extract action item takes precedence over the template's EXTRACT line.
		if (_xai == null && strExtract != null)
		{
			_xai = new ExtractActionItem(null, _db, _prof, strExtract);
		}
		if (_xai != null)
		{
			m_el = EntityList.getEntityList(_db, _prof, _xai, new EntityItem[] { _eiBase });
		}
		// Maps a level, as a string, to the "TYPE-ID" found on the latest line of that level. The
		// value is "" when that line's entity was missing or was not compared.
		Hashtable htFound = new Hashtable();
		for (int i = 0; i < vctLines.size(); i++)
		{
			Vector vctExpanded = expand((String) vctLines.elementAt(i), _eiBase, _vars);
			for (int j = 0; j < vctExpanded.size(); j++)
			{
				// The -1 limit keeps trailing empty fields, so the line rebuilt with join has as
				// many fields as the template line.
				String[] as = ((String) vctExpanded.elementAt(j)).split("\\|", -1);
				int iLevel = Integer.parseInt(as[_iParent + 1].trim());
				String strParent = as[_iParent].trim();
				// For example, after a level 1 line found ABC-12, a level 2 line with a blank
				// parent is looked up below ABC-12.
				if (strParent.length() == 0 && htFound.get("" + (iLevel - 1)) != null)
				{
					strParent = (String) htFound.get("" + (iLevel - 1));
				}
				// A line is looked up only within the depth, and only when it has a parent or no
				// line of the level above has been seen. A blank parent whose upper line found
				// nothing gives "", so everything below a missing entity is listed as well.
				String strFound = iLevel <= _iDepth && (strParent.length() > 0 || htFound.get("" + (iLevel - 1)) == null)
					? find(as[_iEntity], strParent) : "";
				htFound.put("" + iLevel, strFound);
				if (strFound.length() == 0)
				{
					// The resolved parent is written back, so the listed line names it, e.g.
					// "ABC-12|2|...". A parent that could not be resolved stays blank.
					as[_iParent] = strParent.length() > 0 ? strParent : as[_iParent];
					m_sbMissing.append(String.join("|", as) + "\n");
				}
			}
		}
	}

	public StringBuffer getMissingEntities()
	{
		return m_sbMissing;
	}

	/** The extract of the data below the base entity; null when the template names none. */
	public EntityList getEntityList()
	{
		return m_el;
	}

	/** Reads the template lines into _vctLines; returns the extract key it names, or null. */
	private static String readTemplate(String _strFile, Vector _vctLines) throws MiddlewareException
	{
		InputStream is = TestPDG.class.getClassLoader().getResourceAsStream(_strFile);
		if (is == null)
		{
			throw new MiddlewareException("PDG template not found: " + _strFile);
		}
		String strExtract = null;
		try (BufferedReader br = new BufferedReader(new InputStreamReader(is, StandardCharsets.UTF_8)))
		{
			for (String s = br.readLine(); s != null; s = br.readLine())
			{
				// When there are several EXTRACT lines, the last one wins; substring(8) drops the
				// "EXTRACT=" prefix.
				if (s.trim().startsWith("EXTRACT="))
				{
					strExtract = s.trim().substring(8);
				}
				else if (s.trim().length() > 0 && !s.trim().startsWith("#"))
				{
					_vctLines.addElement(s);
				}
			}
		}
		catch (IOException x)
		{
			throw new MiddlewareException("PDG template " + _strFile + " unreadable: " + x);
		}
		return strExtract;
	}

	/** The line with its %NAME% values put in: none, one, or one per %GEOIND% flag. */
	private static Vector expand(String _strLine, EntityItem _eiBase, OPICMList _vars)
	{
		Vector v = new Vector();
		// Splitting on % puts the names at odd indexes. For example, "A%X%B" gives A, X and B.
		String[] as = _strLine.split("%", -1);
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < as.length; i++)
		{
			if (i % 2 == 0 || as[i].equals("GEOIND"))
			{
				sb.append(i % 2 == 0 ? as[i] : "%GEOIND%");
				continue;
			}
			Object o = as[i].equals("BASE") ? _eiBase : _vars.get(as[i]);
			// A single name without a value drops the whole line, because the empty vector is
			// returned.
			if (o == null)
			{
				return v;
			}
			sb.append(o instanceof EntityItem ? ((EntityItem) o).getEntityType() + "-" + ((EntityItem) o).getEntityID() : o.toString());
		}
		String strLine = sb.toString();
		if (strLine.indexOf("%GEOIND%") < 0)
		{
			v.addElement(strLine);
			return v;
		}
		Object oPDG = _vars.get("PDG");
		Object oAttr = _vars.get("GEOIND");
		// A %GEOIND% line yields nothing when there is no PDG entity item, no GEOIND name, or no
		// flag attribute of that name.
		EANAttribute att = oPDG instanceof EntityItem && oAttr != null ? ((EntityItem) oPDG).getAttribute(oAttr.toString()) : null;
		if (att instanceof EANFlagAttribute)
		{
			MetaFlag[] amf = (MetaFlag[]) att.get();
			for (int i = 0; i < amf.length; i++)
			{
				if (amf[i].isSelected())
				{
					// Every %GEOIND% in the line is replaced. For example, with GEOIND naming ATTR
					// and flags F1 and F2 selected, the line becomes two lines, one with ATTR=F1
					// and one with ATTR=F2.
					v.addElement(strLine.replace("%GEOIND%", oAttr + "=" + amf[i].getFlagCode()));
				}
			}
		}
		return v;
	}

	/**
	 * "TYPE-ID" of an entity of the extract matching "TYPE:spec" below the parent "TYPE-ID" (any
	 * parent when blank), else "".
	 */
	private String find(String _strEntity, String _strParent)
	{
		int iColon = _strEntity.indexOf(':');
		// Only the text before the first colon is the type. For example, "ABC:X=1" searches group
		// ABC with the spec "X=1".
		String strType = (iColon < 0 ? _strEntity : _strEntity.substring(0, iColon)).trim();
		EntityGroup eg = m_el == null ? null : m_el.getEntityGroup(strType);
		// The parent is compared with item keys after its dashes are removed, so "ABC-12" becomes
		// "ABC12".
		String strParentKey = _strParent.replace("-", "");
		String strSpec = iColon < 0 ? "" : _strEntity.substring(iColon + 1);
		for (int i = 0; eg != null && i < eg.getEntityItemCount(); i++)
		{
			EntityItem ei = eg.getEntityItem(i);
			// The first item that passes all the checks wins, so among several matches the
			// earliest in the group is returned.
			if (PDGUtility.matches(ei, strSpec) && isNamed(ei, strSpec)
				&& (strParentKey.length() == 0 || isBelow(ei, strParentKey)))
			{
				return ei.getEntityType() + "-" + ei.getEntityID();
			}
		}
		return "";
	}

	/** False when the spec names another entity of the item's type ("TYPE-ID"). */
	private static boolean isNamed(EntityItem _ei, String _strSpec)
	{
		String[] as = _strSpec.split(";");
		for (int i = 0; i < as.length; i++)
		{
			String s = as[i].trim();
			// A spec part such as "ABC-9" excludes only items of type ABC whose id is not 9. Parts
			// naming other types are ignored here.
			if (s.startsWith(_ei.getEntityType() + "-") && !s.equals(_ei.getEntityType() + "-" + _ei.getEntityID()))
			{
				return false;
			}
		}
		return true;
	}

	/** True when the parent is an up link of the item or of one of its relators. */
	private static boolean isBelow(EntityItem _ei, String _strParentKey)
	{
		// Looks two steps up: first the item's direct up links, then the up links of each of
		// those. This covers an entity reached through a relator.
		for (int i = 0; i < _ei.getUpLinkCount(); i++)
		{
			EntityItem eiUp = (EntityItem) _ei.getUpLink(i);
			if (eiUp.getKey().equals(_strParentKey))
			{
				return true;
			}
			for (int j = 0; j < eiUp.getUpLinkCount(); j++)
			{
				if (eiUp.getUpLink(j) instanceof EntityItem && ((EntityItem) eiUp.getUpLink(j)).getKey().equals(_strParentKey))
				{
					return true;
				}
			}
		}
		return false;
	}
}
