/*
 * Runs an optional-feature upgrade request: executeAction and viewMissing reset per-run state,
 * reload the request entity and its project through an extract, then validate the request's
 * attributes and the existing data. checkPDGAttribute must run before checkDataAvailability,
 * because the data check searches with the machine type, model, feature id and upgrade paths that
 * the attribute pass stores in fields. Validation puts the base offering under "BASE" in m_eiList
 * and one ORDEROF under each path string. checkMissingData runs a TestPDG template per path and
 * either only collects the missing-data lines or hands them to generateData, which finds, links or
 * creates entities. Errors collect in m_SBREx, and status XML is saved at each stage.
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
 * PDG action item for a SW optional feature upgrade request.
 * Validates the request, checks the existing data and creates
 * what is missing for each upgrade path.
**/
public class SWOFUPGRADEPDG
extends PDGActionItem{

  static final long serialVersionUID = 20011106L;

  // Attribute variables
  private String      m_strAfReqType          = null;
  /**
   * Starts at "f00" and is replaced by the trimmed OPTFEATUREID text, which is used in the base
   * offering search and to get the id passed to the template as OFID.
   */
  private String      m_strAfOptFeature       = "f00"; //optional feature
  /**
   * Upgrade path strings that passed sepUpgradeString, each laid out as x-pppp-ppp(-ffff); each
   * one is also the m_eiList key of the ORDEROF found for it.
   */
  private Vector      m_afUpgradeVec          = new Vector();
  /**
   * Long description of the selected AFBILLINGTEMPLATE flag; it picks the template file, must
   * match the base offering's BILLINGTEMPLATE, and is checked again at the end of executeAction.
   */
  private String      m_strAfBillingTemplate  = null; //flag
  private String      m_strAfMachType         = null;
  private String      m_strAfModel            = null;
  /**
   * Taken only from the flag branch of checkPDGAttribute, so it is empty unless a flag value is
   * selected, and an empty value fails the required check.
   */
  private String      m_strAnnCodeName        = null; // ANNCODENAME

  //GeoAreaSelection and Avail
  private EANList     m_availList          = new EANList(); // to map geo area selection with AVAIL

  // relator keys for linking created entities to the project
  private Vector     m_vctReturnEntityKeys     = new Vector();

  // entity list from the last TestPDG run
  private EntityList m_elTest                 = null;
  /**
   * Keyed by entity, so the relator key that links an entity to the project is queued at most once
   * per run, even when several template lines or paths return the same entity.
   */
  private EANList    m_opList           = new EANList(); // entities already queued for linking to the project

  /*
   *  Implement get the version ID
   */
  public String getVersion()
  {
      return "$Id: SWOFUPGRADEPDG.java,v 1.11 2008/11/13 18:28:40 devuser Exp $";
  }
  /**
   * Constructor
   */
  public SWOFUPGRADEPDG(EANMetaFoundation mf, SWOFUPGRADEPDG _pdg) throws MiddlewareRequestException{
      super(mf,_pdg);
  }

  /*
   * constructor
   */
  public SWOFUPGRADEPDG(EANMetaFoundation mf, Database db, Profile prof, String strKey)
 throws SQLException, MiddlewareException, MiddlewareRequestException{

    super(mf, db, prof, strKey);
  }

  public String dump(boolean _b) {
      StringBuffer strb = new StringBuffer();
      // One-line description built from the key, long description, purpose and entity type.
      strb.append("SWOFUPGRADEPDG:"+this.getKey()+":desc:"+getLongDescription());
      strb.append(":purpose:"+this.getPurpose());
      strb.append(":entitytype:"+this.getEntityType()+"/n");
      return new String(strb);
  }


  /*
   * (non-Javadoc)
   * @see com.ibm.eannounce.objects.PDGActionItem#getPurpose()
   */
  public String getPurpose() {
      return "SWOFUPGRADEPDG";
  }

  /*
   * find an entity in the test entity list that matches all map_ values
   */
  private EntityItem findUSUpgrade(String _entityType, String _strsai){
	  // Returns the first entity of _entityType in the last TestPDG list that meets every map_
	  // token in _strsai, or null when there is no list, no group or no match. A text attribute
	  // must equal the value exactly. For a flag attribute, every selected flag must match the
	  // value by code or by long description. A missing attribute fails the match. Example:
	  // "map_MACHTYPE=1234;map_MODEL=ABC" matches only an entity whose MACHTYPE is "1234" and
	  // whose MODEL is "ABC".
	  boolean findIT=false;
	  EntityItem tmpEI=null;

	  if(m_elTest==null) return null;
	  EntityGroup eg=m_elTest.getEntityGroup(_entityType);
	  if(eg==null) return null;
	  for(int i=0; i<eg.getEntityItemCount(); i++){
		  EntityItem ei=eg.getEntityItem(i);
		  
	      StringTokenizer stri = new StringTokenizer(_strsai,";");
	      findIT=true;
	      while(stri.hasMoreTokens()){
	          String strToken = stri.nextToken();
	          // Tokens without the map prefix, such as GENAREASELECTION, are skipped; substring(4)
	          // drops the prefix and its separator, so "map_MODEL=ABC" becomes "MODEL=ABC".
	          if(strToken.substring(0,3).equals("map")){
	              String strMap = strToken.substring(4);
	              StringTokenizer strc = new StringTokenizer(strMap,"=");
	              String AttrCode = strc.nextToken().trim();
	              String AttrValu = strc.nextToken().trim();
	              EANAttribute att=ei.getAttribute(AttrCode);
	              if(att!=null){
		              if(att instanceof EANTextAttribute){
		                  String strv = (String)att.get();
		                  // Later tokens are still checked after a mismatch, but findIT is never
		                  // set back to true for the same entity.
		                  if(!strv.equals(AttrValu)){
		                      findIT=false;
		                  }
		              }
		              else if(att instanceof EANFlagAttribute){
		                  MetaFlag[] mfa = (MetaFlag[])att.get();
		                  for(int jf=0; jf<mfa.length; jf++){
		                      if( mfa[jf].isSelected()){
		                          String strc1 = mfa[jf].getFlagCode();
		                          String strvul = mfa[jf].getLongDescription();
		                          if(!AttrValu.equals(strc1)&&!AttrValu.equals(strvul)) findIT=false;
		                      }
		                  }
	                  }
	              }
	              else{
	            	  //no attribute
	                  findIT=false;
                  }
	          }// substring map
	      }
	      // The first match wins; later entities in the group are not looked at.
	      if(findIT){
	    	  tmpEI=ei;
	    	  break;
	      }
	  }
	  return tmpEI;
  }

  /*
   * generate data
   * @param db
   * @param prof
   * @param sbData missing data lines
   * @param afUpgradeFrom upgrade path key of the ORDEROF to find
   */
  protected void generateData(Database db, Profile prof, StringBuffer sbData, String afUpgradeFrom)
  throws  SQLException, MiddlewareException, MiddlewareShutdownInProgressException, SBRException{
      // Each line of sbData holds "|"-separated fields: a parent key TYPE-ID or blank, a numeric
      // data id, TYPE[:sai], the action and the relator attribute. Example
      // "ABC-12|3|TYPE:map_X=Y|create|REL" gives parent ABC 12, id 3, type TYPE, sai "map_X=Y",
      // action "create" and relator "REL". Lines are handled in order, because a line can depend
      // on the entity stored by the line before it.
      StringTokenizer strtok1 = null;
      StringTokenizer strtok2 = null;

      try {
        strtok1 = new StringTokenizer(sbData.toString(),"\n");
        // Maps each data id as a string to the entity found or created for it, so that a line with
        // a blank parent field can use the entity of the previous id.
        Hashtable hashID = new Hashtable();

        while(strtok1.hasMoreTokens()){
            String strLineToken = strtok1.nextToken();
            strtok2 = new StringTokenizer(strLineToken,"|");
            if(strtok2.hasMoreTokens()){
                String strEntIDKey = strtok2.nextToken().trim();
                String strdataID = strtok2.nextToken();
                int dataID = Integer.parseInt(strdataID);
                int parID = 0;
                EntityItem eiParent=null;
                // After trim() the key is never null, so only the length test chooses between an
                // explicit parent and a linked one.
                if(strEntIDKey!=null&&strEntIDKey.length()>0){
                    StringTokenizer strc = new StringTokenizer(strEntIDKey,"-");
                    if(strc.hasMoreTokens()){
                        String AttrType = strc.nextToken();
                        String AttrID = strc.nextToken();
                        parID = Integer.parseInt(AttrID);
                        // The parent is built only from its type and id, without loading its
                        // attributes, which is enough to link children to it.
                        eiParent = new EntityItem (null,prof,AttrType,parID);
                    }
                }
                else{
                    //using linkID
                    String strLinkID = (dataID-1)+"";
                    // The parent is the entity stored under id minus one; for example, a line with
                    // id 5 takes the entity kept for "4", and it gets null if that line produced
                    // nothing.
                    eiParent = (EntityItem)hashID.get(strLinkID);
                }
                // The text before the first ':' is the entity type, and everything after it is the
                // sai string used for searching, matching and setting attributes.
                String strRestOfToken = strtok2.nextToken();
                int semiCol = strRestOfToken.indexOf(":");
                String AttrType=strRestOfToken;
                String strsai="";
                if(semiCol>-1){
                    AttrType = strRestOfToken.substring(0,semiCol);
                    strsai = strRestOfToken.substring(semiCol+1);
                }
                String strAction = strtok2.nextToken();
                String strrelAttr = strtok2.nextToken();

                // Pulls out the GENAREASELECTION value: "map_A=1;GENAREASELECTION=X;map_B=2" is
                // cut to "GENAREASELECTION=X;map_B=2", then to "GENAREASELECTION=X", then to "X".
                int geoIdx = strsai.indexOf("GENAREASELECTION");
                String strGeo="";
                if(geoIdx>-1){
                	strGeo=strsai.substring(geoIdx);                	
                    StringTokenizer stra = new StringTokenizer(strGeo,";");
                    if(stra.hasMoreTokens()){
                        strGeo=stra.nextToken();
                    }
                	stra = new StringTokenizer(strGeo,"=");
                	if(stra.hasMoreTokens()){
                        stra.nextToken();
                        strGeo=stra.nextToken();
                	}
                }
                EntityItem ei = null;
                int find = strAction.indexOf("find");
                if(find>-1){
                    // The search definition for this entity type comes from the inherited
                    // m_saiList.
                    String ss = (String)m_saiList.get(AttrType);
                    // An AVAIL is looked up first in m_availList by its geo value, and only a miss
                    // runs a search, so lines and paths that share a geo reuse one AVAIL.
                    if(AttrType.equals("AVAIL")){
                        if(strGeo.length()>0){
                            ei = (EntityItem)m_availList.get(strGeo);
                        }
                        if(ei==null){
                            EntityItem[] eia = m_utility.dynaSearch(db, prof, m_eiPDG, ss, AttrType, strsai);
                            if(eia.length>0){
                                ei = eia[0];
                                m_availList.put(strGeo,ei);
                            }
                        }
                    }
                    else if(AttrType.equals("ORDEROF")){
                    	// ORDEROF is not searched here; the entity found for this upgrade path in
                    	// checkDataAvailability is used instead.
                    	ei = (EntityItem)m_eiList.get(afUpgradeFrom);
                    }
                    else {
                        EntityItem[] eia = m_utility.dynaSearch(db, prof, m_eiPDG, ss, AttrType, strsai);
                        if(eia.length > 0){
                            ei = eia[0];
                        }
                    }
                }
                // The link branch runs only when the find step produced an entity; it records the
                // entity, links it to the parent, applies the sai attributes and skips the create
                // step. When nothing was found, control falls through to the create check.
                int link = strAction.indexOf("linkParent");
                if((link>-1)&&(ei!=null)){
                    hashID.put(dataID+"",ei);
                    EntityItem[] eia = new EntityItem[1];
                    eia[0] = ei;
                    if(eiParent !=null){
                        m_utility.linkEntities(db, prof, eiParent, eia, strrelAttr);
                        OPICMList attrlist = m_utility.getAttributeListForUpdate(ei.getEntityType(),strsai);
                        String strupdated = m_utility.updateAttribute(db, prof, ei, attrlist);
                        strupdated=null;
                    }
                    continue;
                }
                // The create class is looked up by the relator type with any bracket suffix
                // removed; for example, "REL[2]" gives "REL".
                int creation = strAction.indexOf("create");
                if(creation>-1){
                    OPICMList list = m_utility.getAttributeListForCreate(AttrType,strsai,strrelAttr);
                    String strChild = "";
                    String AttrTyp1 = "";
                    int iL = strrelAttr.indexOf("[");
                    if(iL>-1){
                    	AttrTyp1=strrelAttr.substring(0,iL);
                    }
                    else AttrTyp1=strrelAttr;
                    String linkID = "";
                    
                    String clzname = (String)m_caiList.get(AttrTyp1);
                    
                    // For ORDEROF or FUP with USUPGRADE, a matching entity from this path's
                    // TestPDG list is only linked to the parent, and one is created only when none
                    // matches. Every other type is created under the project when no parent was
                    // resolved.
                    if((AttrType.equals("ORDEROF")||AttrType.equals("FUP")) && strAction.indexOf("USUPGRADE")>-1){
                    	EntityItem tmpEI=findUSUpgrade(AttrType,strsai);
                    	if(tmpEI!=null){
                    		ei=tmpEI;
                    		EntityItem[] eia = new EntityItem[1];
                    		eia[0] = ei;
                    		m_utility.linkEntities(db, prof, eiParent,eia,strrelAttr);
                    	}
                    	else{
                            ei = m_utility.createEntityByRST( db, prof, eiParent, list, clzname, AttrTyp1, AttrType);
                    	}
                    }
                    else{
                    	if(eiParent==null) eiParent=m_eiOFPROJ;
                    	ei = m_utility.createEntityByRST( db, prof, eiParent,list, clzname, AttrTyp1, AttrType);
                    }
                    // db.test is given the source line as its message for the case where no entity
                    // resulted.
                    db.test(ei!=null," ei is null for: "+strLineToken);

                    // Stored so that a following line with a blank parent field uses this entity
                    // as its parent.
                    hashID.put(dataID+"",ei);
                    //geo select
                    if((AttrType.equals("AVAIL"))&&strGeo.length()>0){
                        m_availList.put(strGeo,ei);
                    }

                    // The relator type comes from the linkOP token; for example, action "create
                    // linkOP_REL;x" gives "linkOP_REL;x", then "linkOP_REL", then "REL". That
                    // relator is queued to link the project to the new entity.
                    int opIdx = strAction.indexOf("linkOP");
                    if(opIdx>-1){
                    	String strOPKey=strAction.substring(opIdx);
                        int semi=strOPKey.indexOf(";");
                        if(semi>-1) strOPKey=strOPKey.substring(0,semi);
                        int under=strOPKey.indexOf("_");
                        if(under>-1){
                            strOPKey=strOPKey.substring(under+1);
                            if(m_opList.get(ei)==null){
							// setup for linking OP when comes back
	    					ReturnRelatorKey rrkey = new ReturnRelatorKey(
	    							strOPKey,-1,m_eiOFPROJ.getEntityType(),
	    							m_eiOFPROJ.getEntityID(),ei.getEntityType(),ei.getEntityID(),true);
	    	    			m_vctReturnEntityKeys.addElement(rrkey);
	
	    	    			m_opList.put(ei);
                            }
                        }
                        
                    }
                }
            }

        }// while
   	// Queued project links are made in one batch after all lines are handled, then cleared so the
   	// next path's call does not link them again.
   	if(m_vctReturnEntityKeys.size()>0){
		m_utility.link(db, prof, m_vctReturnEntityKeys);
		m_vctReturnEntityKeys.removeAllElements();
	}
      }
      catch (SBRException ex) {
      	// On an SBRException, the links already queued are still made before the rethrow, so
      	// entities created before the failure are tied to the project.
      	if(m_vctReturnEntityKeys.size()>0){
		m_utility.link(db, prof, m_vctReturnEntityKeys);
	}
        // re-throw it
          throw ex;
      }
  }

  /**
   * To check missing data for each upgrade path
   * @param db
   * @param prof
   * @param _generate if true generate data. otherwise not
   * @return
   * @throws java.sql.SQLException
   * @throws COM.ibm.opicmpdh.middleware.MiddlewareException
   * @throws COM.ibm.opicmpdh.middleware.MiddlewareShutdownInProgressException
   */
  protected StringBuffer checkMissingData(Database db, Profile prof, boolean _generate)
  throws SQLException, MiddlewareException, MiddlewareShutdownInProgressException, SBRException{
    // Makes one TestPDG run per upgrade path against the same base offering and template, and
    // returns all missing-data lines joined together. It needs checkDataAvailability to have
    // stored "BASE" and the per-path ORDEROFs, and it needs the caller to have created
    // m_sbActivities.
    String strMethodName = " SWOFUPGRADEPDG executeOptFeature method";
    StringBuffer sb = new StringBuffer();
    db.debug(3,strMethodName);

    EntityItem eiBase = (EntityItem)m_eiList.get("BASE");
    // The base offering comes from checkDataAvailability, which stores it only when exactly one
    // match was found.
    db.test(eiBase!=null," Base Commercial Offering is null");
    
    //get template file by billing template
    String strTemplateFile = "PDGtemplates/OptFeatureUpgrade.txt";
    // IPLA06, IPLA22 and IPLA25 each select their own template file; any other value, or none,
    // keeps the default.
    if(m_strAfBillingTemplate!=null){
    	if(m_strAfBillingTemplate.equals("IPLA06"))strTemplateFile = "PDGtemplates/OptFeatureUpgradeBTIPLA06.txt";
    	else if(m_strAfBillingTemplate.equals("IPLA22"))strTemplateFile = "PDGtemplates/OptFeatureUpgradeBTIPLA22.txt";
    	else if(m_strAfBillingTemplate.equals("IPLA25"))strTemplateFile = "PDGtemplates/OptFeatureUpgradeBTIPLA25.txt";
    }
    // Recorded once per call, before the path loop.
    m_sbActivities.append("<TEMPLATEFILE>"+strTemplateFile+"</TEMPLATEFILE>\n");
    String strofid = m_utility.getOptFeatIDAbr(m_strAfOptFeature);
      
    for(int i=0; i<m_afUpgradeVec.size(); i++){
        String strupgradefrom = (String)m_afUpgradeVec.elementAt(i);
        OPICMList templateValues = new OPICMList();
        templateValues.put("PDG",m_eiPDG);
        templateValues.put("OFPROJ",m_eiOFPROJ);
        templateValues.put("OOF",(EntityItem)m_eiList.get(strupgradefrom));
        // Template values for path "1-1234-ABC-XY" at index 0 are: STRUPGRADE "1234-ABC-XY", US
        // "1" and EMEA "1". EMEA is the 1-based position of the path in the list.
        templateValues.put("STRUPGRADE",strupgradefrom.substring(2));
        templateValues.put("US",strupgradefrom.substring(0,1));
        templateValues.put("EMEA",(i+1)+"");
        templateValues.put("OFID",strofid);
        templateValues.put("GEOIND","GENAREASELECTION");
        
        //set timezone if not already done
        prof = m_utility.setProfValOnEffOn(db, prof);

        // The template is evaluated against the base offering with the values for this path, and
        // the lines it returns describe what is missing.
        TestPDG pdg = new TestPDG(db,prof,eiBase,templateValues,m_PDGxai,strTemplateFile);
        StringBuffer sbt = pdg.getMissingEntities();
        // Replaced on each path, so findUSUpgrade inside generateData only sees the entities
        // tested for the current path.
        m_elTest = pdg.getEntityList();
        pdg=null;

        // In view mode nothing is created, but the same lines are still returned.
        if(_generate){
	        generateData(db, prof, sbt, strupgradefrom);
        }
        sb.append(sbt.toString());
    }
    return sb;
  }

  /*
   * split upgrade paths, one per line, in format x-pppp-ppp(-ffff)
   */
  private Vector sepUpgradeString(String _furvec)
  		throws COM.ibm.opicmpdh.middleware.MiddlewareRequestException{
	  // Keeps each trimmed line that has at least 10 characters, '-' at index 1 and index 6, '-'
	  // at index 10 when it is longer, and a digit first. Rejected lines only add errors to
	  // m_SBREx. For example, "1-1234-ABC" and "1-1234-ABC-XY" pass, while "A-1234-ABC" fails on
	  // its first character. checkDataAvailability depends on these positions when it takes
	  // substrings.
	  Vector vec=new Vector();
      StringTokenizer st = new StringTokenizer(_furvec,"\n");
      while(st.hasMoreElements()){
    	  boolean ok=true;
          String strms = st.nextToken().trim();
          if(strms.length()<10){
        	 m_SBREx.add(strms+" is not in format x-pppp-ppp(-ffff)");
        	 ok=false;
          }
          else if(strms.charAt(1)!='-'||strms.charAt(6)!='-'){
        	 m_SBREx.add(strms+" is not in format x-pppp-ppp(-ffff)");
        	 ok=false;
          }
          if(strms.length()>10&&strms.charAt(10)!='-'){
        	 m_SBREx.add(strms+" is not in format x-pppp-ppp(-ffff)");
        	 ok=false;
          }
          if(!Character.isDigit(strms.charAt(0))){
        	 m_SBREx.add(strms+" first character is not a digit.");
        	 ok=false;
          }
          if(ok){
        	  vec.addElement(strms);
          }
      }
      return vec;
  }
  /*
   * checkPDGAttribute
   */
  protected void checkPDGAttribute(Database db, Profile prof, EntityItem _ei)
  throws java.sql.SQLException, MiddlewareRequestException, MiddlewareException, SBRException,
  MiddlewareShutdownInProgressException{
      // Reads every attribute into a text value, the first selected single or status flag
      // description, or all selected multi-flag descriptions, and then dispatches on the attribute
      // key.
      EntityItem ei = _ei;
      for(int i=0; i<ei.getAttributeCount();i++){
          EANAttribute att = ei.getAttribute(i);
          String ss = "";
          String flag = "";
          Vector multiflag = new Vector();
          if(att instanceof EANTextAttribute){
              ss = (String)att.get();
              ss = ss.trim();
          }
          else if(att instanceof EANFlagAttribute){
              if(att instanceof SingleFlagAttribute ||
                 att instanceof StatusAttribute){
                  MetaFlag[] mfa = (MetaFlag[])att.get();
                  for(int jf=0; jf<mfa.length; jf++){
                      if( mfa[jf].isSelected()){
                          flag = mfa[jf].getLongDescription().trim();
                          break;
                      }
                  }
              }
              else if(att instanceof MultiFlagAttribute){
                  MetaFlag[] mfa = (MetaFlag[])att.get();
                  for(int jf=0; jf<mfa.length; jf++){
                      if( mfa[jf].isSelected()){
                          multiflag.addElement(mfa[jf].getLongDescription().trim());
                      }
                  }
              }
          }
          if(att.getKey().equals("AFSWREQTYPE")){
              m_strAfReqType = flag;
          }
          else if(att.getKey().equals("AFSUPPLYTEMPLATE")){
              // ignore
          }
          else if(att.getKey().equals("OPTFEATUREID")){
              // The format check returns the exception to use from then on, so m_SBREx is replaced
              // by its result.
              m_SBREx=m_utility.checkOptFeatureIDFormat(ss,0,false,m_SBREx);
              m_strAfOptFeature=ss;
          }
      	  else if(att.getKey().equals("PRELOADEDSW")){
      		  // ignore
      	  }
          else if(att.getKey().equals("AFSWUPGRADEFROM")){
              // Replaces the whole path list; if the attribute is absent, the empty vector from
              // resetVariables stays, and the check below reports it.
              m_afUpgradeVec = sepUpgradeString(ss);
          }
          else if(att.getKey().equals("AFBILLINGTEMPLATE")){
          	m_strAfBillingTemplate=flag;
          }
          else if(att.getKey().equals("MACHTYPE")){
          	m_strAfMachType=ss;
          }
          else if(att.getKey().equals("MODEL")){
          	m_strAfModel=ss;
          }
        // OSLEVEL
          else if(att.getKey().equals("OSLEVEL")){
          	//ignore
          }
        // AFSWCREATEMES
          else if(att.getKey().equals("AFSWCREATEMES")){
          	//ignore
          }
          else if(att.getKey().equals("GENAREASELECTION")){
          	// Passes the selected geo areas of the multi-flag to an overlap check.
          	m_SBREx=m_utility.checkGenAreaOverlap(multiflag,m_SBREx);
          }
          else if(att.getKey().equals("ANNCODENAME")){
          	m_strAnnCodeName=flag;
          }
      }

      // A wrong request type stops the run at once with a new exception, separate from the errors
      // gathered in m_SBREx so far.
      if(!"SWOptFeature".equals(m_strAfReqType)){
        SBRException sbrEx = new SBRException();
        sbrEx.add(" Request Type:"+m_strAfReqType+
                    ". This action item is for SW Optional Feature Request.");
        throw sbrEx;
      }
      if(m_afUpgradeVec.size()<=0){
    	  m_SBREx.add("No upgrade paths.");
      }
      if(m_strAnnCodeName==null||m_strAnnCodeName.length()<=0){
    	  m_SBREx.add("ANNCODENAME is required.");
      }
  }
  /**
   * Reset variables.
   */
  protected void resetVariables(){
      // Clears all per-run state, including the inherited m_eiList, so a previous run's base
      // offering, ORDEROFs, AVAIL cache and queued links do not carry over.
      m_strAfReqType          = null;
      m_strAfOptFeature  	  = "f00";
      m_afUpgradeVec          = new Vector();
      m_strAfBillingTemplate  = null; //PDGxn=AFBILLINGTEMPLATE
      m_strAfMachType         = null; //MACHTYPE
      m_strAfModel            = null; //MODEL
      m_strAnnCodeName        = null;
      m_vctReturnEntityKeys     = new Vector();
      m_availList          = new EANList();
      m_eiList             = new EANList();
      m_opList          = new EANList();
  }
  /*
   * viewMissing
   */
  public byte[] viewMissing(Database db, Profile prof)
  throws SQLException, MiddlewareException, MiddlewareShutdownInProgressException, SBRException{
      // Runs the same loading and validation as executeAction but calls checkMissingData without
      // generating. It saves the view and a "Passed" status, and returns the missing-data text, or
      // a completion message when nothing is missing.
      db.debug(3," SWOFUPGRADEPDG executeAction method");

      //Reset Excepiton to report SBR errors
      m_SBREx = new SBRException();

      resetVariables();
      if(m_eiPDG == null){
          return "PDG entity is null".getBytes();
      }
      prof = m_utility.setProfValOnEffOn(db, prof);
      // The request is extracted again so that its current attributes and linked OFDEVLPROJ are
      // loaded; the first project found becomes m_eiOFPROJ, and the field is left as it was when
      // there is none.
      EntityList list = EntityList.getEntityList(db, prof, new ExtractActionItem(null, db, prof, "EXTAFIRMT1"),new EntityItem[]{m_eiPDG});
      m_eiPDG = (EntityItem) list.getParentEntityGroup().getEntityItem(m_eiPDG.getKey());
      EntityGroup egtdr=list.getEntityGroup("OFDEVLPROJ");
      if(egtdr!=null&&egtdr.getEntityItemCount()>0) m_eiOFPROJ=egtdr.getEntityItem(0);

      //Validate Input
      checkPDGAttribute( db, prof, m_eiPDG );
      checkDataAvailability(db, prof,m_eiPDG);

      // Validation errors are saved as the "Error" status before they are thrown, so nothing is
      // searched or created.
      if(m_SBREx.getErrorCount()>0){
          m_utility.savePDGStatusXML(db, prof,
          m_eiPDG, "Error ", m_SBREx.toString(), this.getLongDescription());
          throw m_SBREx;
      }

      m_sbActivities = new StringBuffer();
      //add activity to display the PDG ActionItem title
      m_sbActivities.append( "<PDGACTTIONITEM>"+getLongDescription()+"</PDGACTTIONITEM>");

      String s = checkMissingData(db, prof, false).toString();
      if(s.length()<=0) s="Generating data is complete";
      m_sbActivities.append(m_utility.getViewXMLString(s));
      //save the view
      m_utility.savePDGViewXML(db,prof,m_eiPDG,m_sbActivities.toString());

      m_utility.savePDGStatusXML(db,prof,m_eiPDG, "Passed ","",this.getLongDescription());

      return s.getBytes();
  }
  /*
   *  (non-Javadoc)
   * @see com.ibm.eannounce.objects.PDGActionItem#executeAction(COM.ibm.opicmpdh.middleware.Database, COM.ibm.opicmpdh.middleware.Profile)
   */
  public void executeAction(Database db, Profile prof)
  throws SQLException, MiddlewareException, MiddlewareShutdownInProgressException, SBRException{
      // Status moves from "Submitted" to "Running", then to "Complete", or to "Error" on any
      // SBRException from validation or generation.
      String strMethodName = " SWOFUPGRADEPDG executeAction method";
      db.debug(3,strMethodName);

      //create new one for new run
      String strOut="";
      try{

            //Reset Excepiton to report SBR errors
            m_SBREx = new SBRException();

            resetVariables();
            if(m_eiPDG == null){
                // A missing request entity ends the run with only a console message and no saved
                // status.
                System.out.println("PDG entity is null");
                return;
            }
            prof = m_utility.setProfValOnEffOn(db, prof);
            m_utility.savePDGStatusXML(db, prof,
            m_eiPDG, "Submitted ", "", this.getLongDescription());
            EntityList list = EntityList.getEntityList(db, prof, new ExtractActionItem(null, db, prof, "EXTAFIRMT1"),new EntityItem[]{m_eiPDG});
            m_eiPDG = (EntityItem) list.getParentEntityGroup().getEntityItem(m_eiPDG.getKey());
            EntityGroup egtdr=list.getEntityGroup("OFDEVLPROJ");
            if(egtdr!=null&&egtdr.getEntityItemCount()>0) m_eiOFPROJ=egtdr.getEntityItem(0);
            //Validate Input
            checkPDGAttribute( db, prof, m_eiPDG );
            checkDataAvailability(db, prof,m_eiPDG);

            if(m_SBREx.getErrorCount()>0){
                m_utility.savePDGStatusXML(db, prof,
                m_eiPDG, "Error ", m_SBREx.toString(), this.getLongDescription());
                throw m_SBREx;
            }
            m_utility.savePDGStatusXML(db, prof,
            m_eiPDG, "Running ", "", this.getLongDescription());
            // Activities are reset before generation so that getActivities below holds only this
            // run's records.
            m_utility.resetActivities();
            m_sbActivities = new StringBuffer();
      //add activity to display the PDG ActionItem title
            m_sbActivities.append( "<PDGACTTIONITEM>"+getLongDescription()+"</PDGACTTIONITEM>");

            strOut = checkMissingData(db, prof,true).toString();

            StringBuffer sb = new StringBuffer();
            sb.append(m_utility.getActivities().toString());
            m_sbActivities.append(sb);
            
            m_utility.savePDGStatusXML(db,prof,m_eiPDG,
            	"Complete ", m_sbActivities.toString(), this.getLongDescription());

            }
          catch (SBRException ex) {
           //save error to a file for information
              m_utility.savePDGStatusXML(db, prof,
              m_eiPDG, "Error ", ex.toString(), this.getLongDescription());
                // Rethrown after the status is saved, so the checks after the try block do not
                // run.
                throw ex;
          }
        // These closing messages marked "(ok)" are thrown through m_SBREx after the "Complete"
        // status has already been saved.
        if(strOut.length()<=0){
            m_SBREx.add("Generating data is complete.  No data created during this run. (ok)");
            throw m_SBREx;
       }
       // Billing templates other than the three with their own files and NOBILLING get a note that
       // billing codes must be added by hand.
       if(!m_strAfBillingTemplate.equals("IPLA06")&&
       	  !m_strAfBillingTemplate.equals("IPLA22")&&
       	  !m_strAfBillingTemplate.equals("IPLA25")&&
       	  !m_strAfBillingTemplate.equals("NOBILLING")){
        	m_SBREx.add("Billing codes must be added manually. (ok)");
         	throw m_SBREx;
       }
   }
  /*
   * checkDataAvailability
   */
  protected void checkDataAvailability(Database db, Profile prof, EntityItem _ei)
  throws SQLException, MiddlewareException, MiddlewareShutdownInProgressException, SBRException{

    // find Base commercial offering
    StringBuffer sbBase = new StringBuffer();
    // Builds the search for the base COMMERCIALOF from fixed category values and the request's
    // machine type, model and feature id; exactly one match is required, and zero or several
    // matches add errors.
    sbBase.append("map_COFCAT="+"101"+";");
    sbBase.append("map_COFSUBCAT="+"215"+";");
    sbBase.append("map_COFGRP="+"300"+";");
    sbBase.append("map_MACHTYPE="+m_strAfMachType+";");
    sbBase.append("map_MODEL="+m_strAfModel+";");
    sbBase.append("map_OPTFEATUREID="+m_strAfOptFeature);
    String productOF= (String)m_saiList.get("COMMERCIALOF");
    EntityItem[] eia = m_utility.dynaSearch(db, prof, m_eiPDG, productOF, "COMMERCIALOF", sbBase.toString());
    if(eia.length<=0){
      m_SBREx.add("The Base Commercial Offering must be created before Upgrade Commercial Offering.");
    }
    else if(eia.length>1){
	        m_SBREx.add("There are "+eia.length+" existing Base COMMERCIALOF for the same machinetype and model.");
    }
    else{
        m_eiList.put("BASE",eia[0]);
        //Checking consistency:   PDGxn=AFBILLINGTEMPLATE must be same as BASE.BT
        EANAttribute lseoAtt = eia[0].getAttribute("BILLINGTEMPLATE");
        if(lseoAtt!=null){
            if(lseoAtt instanceof EANFlagAttribute){
                MetaFlag[] mfa = (MetaFlag[])lseoAtt.get();
                for(int i=0; i<mfa.length;i++){
                    if(mfa[i].isSelected()){
                        String strName = mfa[i].getLongDescription().trim();
                        if(!strName.equals(m_strAfBillingTemplate)){
                            m_SBREx.add(" Billing Template on the request must match Billing Template on the Base COMMERCIALOF "+strName);
                        }break;
                     }
                 }
            }
        }
    }

    //check each upgradeFROM
    for(int i=0; i<m_afUpgradeVec.size(); i++){
        String strupgradefrom = (String)m_afUpgradeVec.elementAt(i);
        // Path "1-1234-ABC-XY" gives machine type "1234" (index 2 to 5), model "ABC" (index 7 to
        // 9) and feature code "XY" (from index 11).
        String strupgradeMT = strupgradefrom.substring(2,6);
        String strupgradeMOD = strupgradefrom.substring(7,10);
        String strupgradeFC = "";
        if(strupgradefrom.length()>10) strupgradeFC = strupgradefrom.substring(11);
        // find UpgradeFROM OrderOF
        StringBuffer oofb = new StringBuffer();
        oofb.append("map_OOFCAT=101;");
        // A path with a feature code searches with subcategory 500 plus FEATURECODE; a path
        // without one searches with subcategory 502.
        if(strupgradeFC.length()>0){
            oofb.append("map_OOFSUBCAT="+"500"+";");
            oofb.append("map_FEATURECODE="+strupgradeFC+";");
        }else{
            oofb.append("map_OOFSUBCAT="+"502"+";");
        }
        oofb.append("map_OOFGRP="+"405"+";");
        oofb.append("map_OOFSUBGRP="+"405"+";");
        oofb.append("map_MACHTYPE="+strupgradeMT+";");
        oofb.append("map_MODEL="+strupgradeMOD);
        String stroof= (String)m_saiList.get("ORDEROF");
        EntityItem[] eiofa = m_utility.dynaSearch(db, prof, m_eiPDG, stroof, "ORDEROF", oofb.toString());
        // The first ORDEROF found is stored under the full path string, which checkMissingData and
        // generateData later use to look it up.
        if(eiofa!=null&&eiofa.length>0){
            m_eiList.put(strupgradefrom, eiofa[0]);
        }
        else{
            m_SBREx.add(" UpgradeFrom ORDEROFs for "+strupgradefrom+" not found.");
        }
    }
  }
}
