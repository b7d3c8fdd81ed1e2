package COM.ibm.eannounce.objects;
import COM.ibm.opicmpdh.middleware.Database;
import COM.ibm.opicmpdh.middleware.DatePackage;
import COM.ibm.opicmpdh.middleware.MiddlewareRequestException;
import java.util.StringTokenizer;
import java.util.Vector;

public class EntityList extends EANMetaEntity implements EANTableWrapper
{
	/**
	 * Stays null until setExecutionDTS has run.
	 */
	private String             executionDTS             = null;

	/**
	 * Adds virtual entities along the VE path of the parent extract action item.
	 */
	private void addVirtualEntities() throws MiddlewareRequestException
	{
		Vector vecEntityItem = null;
		VEEditItem entityItem = null;
		VEEditItem veEditItem = null;
		EANActionItem actionItem = getParentActionItem();
		if (actionItem instanceof ExtractActionItem && actionItem.isVEEdit())
		{
			ExtractActionItem extractActionItem = (ExtractActionItem) actionItem;
			EntityGroup entityGroup = getParentEntityGroup(); // one group
			int iCnt = entityGroup.getEntityItemCount();
			String dspType = entityGroup.getEntityType();
			
			Vector vecDspTypes = getVEEditDisplayTypes(dspType);
			String VEPath = extractActionItem.getVEPath();
			// The path must hold at least two ':'-separated tokens, direction then entity type, or
			// nextToken throws NoSuchElementException; "D" walks down links and any other
			// direction walks up links.
			StringTokenizer st = new StringTokenizer(VEPath, ":"); // D==>down
			String direction = st.nextToken();
			String type = st.nextToken();
			boolean strike2 = false;
			// The count is read before the loop, so items put into the group inside it do not
			// raise the bound.
			for (int i = 0; i < iCnt; i++)
			{
				// Every item in this group must be a VEEditItem or the cast throws
				// ClassCastException.
				entityItem = (VEEditItem) entityGroup.getEntityItem(i);
				vecEntityItem = new Vector(1);
				vecEntityItem.add(entityItem); // parent
				Vector vecDownUp = new Vector(1);
				strike2 = false;
				if (direction.equals("D"))
				{
					Vector vecDownLinks = entityItem.getDownLink();
					for (int ve = 0; ve < vecDownLinks.size(); ve++)
					{
						EntityItem downEi = (EntityItem) vecDownLinks.elementAt(ve);
						if (type.equals(downEi.getEntityType()))
						{
							// The first link of the path type is attached to the existing row;
							// every further match gets its own new VEEditItem row, so three
							// matching links give the original row plus two new ones.
							if (strike2)
							{
								veEditItem = new VEEditItem(entityItem, extractActionItem.getID());
								entityGroup.putEntityItem(veEditItem);
								veEditItem.setAttribute(entityItem);
								veEditItem.addEntity(downEi);
								veEditItem.putDownLink(downEi);
								if (downEi.hasDownLinks())
								{
									// Only the first link one level further on is attached, not
									// all of them.
									veEditItem.addEntity((EntityItem) downEi.getDownLink(0));
								}
								vecEntityItem.add(veEditItem);
							}
							else
							{
								strike2 = true;
								entityItem.addEntity(downEi);
								if (downEi.hasDownLinks())
								{
									entityItem.addEntity((EntityItem) downEi.getDownLink(0));
								}
							}
						}
						else
						{
							// Links of other types, and the links one level beyond them, are kept
							// only if displayable or on a display attribute path; they are shared
							// by all rows built for this parent below.
							if (extractActionItem.isDisplayable(downEi.getEntityType())
							|| vecDspTypes.contains(downEi.getEntityType()))
								vecDownUp.add(downEi);
							if (downEi.hasDownLinks())
							{
								Vector vecDownDownLinks = downEi.getDownLink();
								for (int vedd = 0; vedd < vecDownDownLinks.size(); vedd++)
								{
									EntityItem downdownEi = (EntityItem) vecDownDownLinks.elementAt(vedd);
									if (extractActionItem.isDisplayable(downdownEi.getEntityType()) 
									|| vecDspTypes.contains(downdownEi.getEntityType()))
										vecDownUp.add(downdownEi);
								}
							}
						}
					}

					// add displayable upLinks
					Vector vecUpLinks = entityItem.getUpLink();
					for (int vu = 0; vu < vecUpLinks.size(); vu++)
					{
						EntityItem upEi = (EntityItem) vecUpLinks.elementAt(vu);
						if (extractActionItem.isDisplayable(upEi.getEntityType())
						|| vecDspTypes.contains(upEi.getEntityType()))
							vecDownUp.add(upEi);
						if (upEi.hasUpLinks())
						{
							Vector vecUpUpLinks = upEi.getUpLink();
							for (int vuu = 0; vuu < vecUpUpLinks.size(); vuu++)
							{
								EntityItem upupEi = (EntityItem) vecUpUpLinks.elementAt(vuu);
								if (extractActionItem.isDisplayable(upupEi.getEntityType())
								|| vecDspTypes.contains(upupEi.getEntityType()))
									vecDownUp.add(upupEi);
							}
						}
					}
					// This runs after all links are scanned so that rows created late still
					// receive every collected neighbour.
					for (int vei = 0; vei < vecEntityItem.size(); vei++)
					{
						veEditItem = (VEEditItem) vecEntityItem.elementAt(vei);
						for (int potentialX = 0; potentialX < vecDownUp.size(); potentialX++)
							veEditItem.addEntity((EntityItem) vecDownUp.elementAt(potentialX));
					}
				}
				else
				{
					Vector vecUpLinks = entityItem.getUpLink();
					for (int vu = 0; vu < vecUpLinks.size(); vu++)
					{
						EntityItem upEi = (EntityItem) vecUpLinks.elementAt(vu);
						if (type.equals(upEi.getEntityType()))
						{
							if (strike2)
							{
								veEditItem = new VEEditItem(entityItem, extractActionItem.getID());
								entityGroup.putEntityItem(veEditItem);
								veEditItem.setAttribute(entityItem);
								veEditItem.addEntity(upEi);
								veEditItem.putUpLink(upEi);
								if (upEi.hasUpLinks())
								{
									veEditItem.addEntity((EntityItem) upEi.getUpLink(0));
								}
								vecEntityItem.add(veEditItem);
							}
							else
							{
								strike2 = true;
								entityItem.addEntity(upEi);
								if (upEi.hasUpLinks())
								{
									entityItem.addEntity((EntityItem) upEi.getUpLink(0));
								}
							}
						}
						else
						{
							if (extractActionItem.isDisplayable(upEi.getEntityType())
							|| vecDspTypes.contains(upEi.getEntityType()))
								vecDownUp.add(upEi);
							if (upEi.hasUpLinks())
							{
								Vector vecUpUpLinks = upEi.getUpLink();
								for (int vuu = 0; vuu < vecUpUpLinks.size(); vuu++)
								{
									EntityItem upupEi = (EntityItem) vecUpUpLinks.elementAt(vuu);
									if (extractActionItem.isDisplayable(upupEi.getEntityType())
									|| vecDspTypes.contains(upupEi.getEntityType()))
										vecDownUp.add(upupEi);
								}
							}
						}
					}

					// add displayable downLinks
					Vector vecDownLinks = entityItem.getDownLink();
					for (int vd = 0; vd < vecDownLinks.size(); vd++)
					{
						EntityItem downEi = (EntityItem) vecDownLinks.elementAt(vd);
						if (extractActionItem.isDisplayable(downEi.getEntityType())
						|| vecDspTypes.contains(downEi.getEntityType()))
							vecDownUp.add(downEi);
						if (downEi.hasDownLinks())
						{
							Vector vecDownDownLinks = downEi.getDownLink();
							for (int vdd = 0; vdd < vecDownDownLinks.size(); vdd++)
							{
								EntityItem downdownEi = (EntityItem) vecDownDownLinks.elementAt(vdd);
								if (extractActionItem.isDisplayable(downdownEi.getEntityType()) 
								||  vecDspTypes.contains(downdownEi.getEntityType()))
									vecDownUp.add(downdownEi);
							}
						}
					}
					for (int vei = 0; vei < vecEntityItem.size(); vei++)
					{
						veEditItem = (VEEditItem) vecEntityItem.elementAt(vei);
						for (int potentialX = 0; potentialX < vecDownUp.size(); potentialX++)
							veEditItem.addEntity((EntityItem) vecDownUp.elementAt(potentialX));
					}
				}
				vecDownUp.clear();
			}
		}
	}

	// collects the types on the display attribute paths other than the parent type
	private Vector getVEEditDisplayTypes(String _parentType)
	{
		Vector vecDsp = new Vector(1);
		EANActionItem actionItem = getParentActionItem();
		if (actionItem instanceof ExtractActionItem && actionItem.isVEEdit())
		{
			ExtractActionItem exeItem = (ExtractActionItem) actionItem;
			String[] pathStrings = exeItem.getDisplayAttributes();
			if (pathStrings != null)
			{
				for (int i = 0; i < pathStrings.length; i++)
				{
					VEPath[] vePaths = exeItem.getPathFromString(pathStrings[i]);
					if (vePaths != null)
					{
						for (int j = 0; j < vePaths.length; j++)
						{
							VEPath vePath = vePaths[j];
							String ptyp = vePath.getType();
							if (ptyp != null && !_parentType.equals(ptyp)) // don't add parent type
							{
								vecDsp.add(ptyp);
							}
						}
					}
				}
			}
		}
		return vecDsp;
	}

	/**
	 * When _eg is not null, _exeItem must not be null, since it is dereferenced before any other
	 * check.
	 */
	private void loadVirtualAttributes(EntityGroup _eg, ExtractActionItem _exeItem)
	{
		if (_eg == null || !_exeItem.hasDisplayAttribute())
			return;

		String[] pathStrings = _exeItem.getDisplayAttributes();
		if (pathStrings != null)
		{
			for (int i = 0; i < pathStrings.length; i++)
			{
				VEPath[] vePaths = _exeItem.getPathFromString(pathStrings[i]);
				if (vePaths != null)
				{
					loadVirtualAttributes(_eg, vePaths);
				}
			}
		}
	}

	/**
	 * Load VE attributes of the last path element if its entityGroup and MetaAttributes are found.
	 */
	private void loadVirtualAttributes(EntityGroup _eg, VEPath[] _vePaths)
	{
		if (_eg == null || _vePaths == null)
			return;

		int lastIdx = _vePaths.length - 1;
		if (lastIdx >= 0)
		{
			VEPath lastVEPath = _vePaths[lastIdx];
			String lastType = lastVEPath.getType();
			EntityGroup eg = getEntityGroup(lastType);
			if (eg != null)
			{
				String[] attrPs = lastVEPath.getAttributes();
				if (attrPs != null)
				{
					for (int i = 0; i < attrPs.length; i++)
					{
						String attrKey = attrPs[i];
						EANMetaAttribute ma = eg.getMetaAttribute(attrKey);
						if (ma != null)
						{ // prefix the key with the entity type
							attrKey = eg.getEntityType() + ":" + ma.getKey();
							for (int j = 0; j < eg.getEntityItemCount(); j++)
							{
								EANAttribute att = (EANAttribute) eg.getEntityItem(j).getEANObject(attrKey);
								if (att != null)
									att.refreshDefaults();
							}
							try
							{
								Implicator imp = new Implicator(ma, null, attrKey);
								_eg.putMeta(imp);
							}
							catch (Exception _ex)
							{
								_ex.printStackTrace();
							}
						}
					}
				}
			}
		}
	}
	
	/**
	 * Get timestamp.
	 * 
	 * @return java.lang.String  Timestamp
	 */
	public String getExecutionDTS()
	{
		return executionDTS;
	}

	/**
	 * Set timestamp from database.
	 * 
	 * @param _db       Database
	 */
	private void setExecutionDTS(Database _db)
	{
		DatePackage dpack = new DatePackage(_db);
		executionDTS = dpack.getNow();
	}

}
