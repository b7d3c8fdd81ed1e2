/*
 * Validates a software subscription product request held on a PDG entity, and then either reports
 * or generates the MODEL data it needs for each supported machine type-model. viewMissing and
 * executeAction follow the same sequence. They clear state with resetVariables and reload the PDG
 * through an extract. checkPDGAttribute then fills the fields, and checkDataAvailability uses them
 * to search for one base MODEL and each supported MODEL, storing hits in m_eiList. If no errors
 * were collected, checkMissingData walks the supported list against the stored "BASE" item,
 * generating data only when called from executeAction.
 */
package COM.ibm.eannounce.objects;

import COM.ibm.opicmpdh.middleware.Database;
import COM.ibm.opicmpdh.middleware.MiddlewareException;
import COM.ibm.opicmpdh.middleware.MiddlewareRequestException;
import COM.ibm.opicmpdh.middleware.MiddlewareShutdownInProgressException;
import COM.ibm.opicmpdh.middleware.Profile;
import COM.ibm.opicmpdh.transactions.OPICMList;

import java.sql.SQLException;
import java.util.StringTokenizer;
import java.util.Vector;

public class SWSUBSPRODSUPP30APDG extends PDGActionItem
{
  static final long serialVersionUID = 20011106L;

  /**
   * Default option feature ID used in the base MODEL search when the PDG has no OPTFEATUREID
   * attribute; resetVariables restores the same "s00" value.
   */
  private String m_strAfOptFeature="s00";
  /**
   * Holds one "machtype-model" string per entry, taken from the AFMTM text by
   * m_utility.sepLongText; both checkDataAvailability and checkMissingData split each entry at its
   * first hyphen.
   */
  private Vector m_afSuppProdVec=new Vector();
  private String m_strAfMachType=null;
  private String m_strAfModel=null;
  private String m_strAfReqType=null;
  private String m_strAnnCodeName=null;

  /**
   * get Version information
   * @return
   */
  public String getVersion()
  {
    return new String("$Id: SWSUBSPRODSUPP30APDG.java,v 1.11 2008/09/08 17:32:47 jdoe Exp $");
  }

  /**
   * SWSUBSPRODSUPP30APDG
   * @param _emf
   * @param _abr
   * @throws MiddlewareRequestException
   */
  public SWSUBSPRODSUPP30APDG(EANMetaFoundation _emf,SWSUBSPRODSUPP30APDG _abr)
    throws MiddlewareRequestException
  {
    super(_emf,_abr);
  }

  public SWSUBSPRODSUPP30APDG(EANMetaFoundation _emf,Database _db,
    Profile _prof,String _s)
    throws SQLException,MiddlewareException,MiddlewareRequestException
  {
    super(_emf,_db,_prof,_s);
  }

  public String dump(boolean _b)
  {
    StringBuffer sb= new StringBuffer();
    sb.append("SWSUBSPRODSUPP30APDG:"+getKey()+":desc:"+getLongDescription());
    sb.append(":purpose:"+getPurpose());
    sb.append(":entitytype:"+getEntityType()+"/n");
    return sb.toString();
  }


  /**
   * getPurpose
   * @return
   */
  public String getPurpose()
  {
    return "SWSUBSPRODSUPP30APDG";
  }

  /**
   * checkMissingData
   * @param _db
   * @param _prof
   * @return
   * @throws SQLException
   * @throws MiddlewareException
   * @throws MiddlewareShutdownInProgressException
   * @throws SBRException
   */
  protected StringBuffer checkMissingData(Database _db,Profile _prof, boolean _bGenerate)
    throws SQLException,MiddlewareException,MiddlewareShutdownInProgressException,SBRException
  {
    // Collects the missing-entity report from each supported entry into one buffer, which
    // viewMissing shows to the user.
    StringBuffer sbFails= new StringBuffer();
    // "BASE" is only put into m_eiList by checkDataAvailability when exactly one base MODEL
    // matched, so this method must run after it.
    EntityItem ei= (EntityItem)m_eiList.get("BASE");
    _db.test(ei!=null," Base MODEL is null");
    String strTemplate="PDGtemplates/SubsProdSupp_30a.txt";
    m_sbActivities.append("<TEMPLATEFILE>"+strTemplate+"</TEMPLATEFILE>\n");
    for (int i=0;i<m_afSuppProdVec.size();i++)
    {
      String strSuppFamilyMach= (String)m_afSuppProdVec.elementAt(i);
      // Splits at the first hyphen, for example "2096-100" gives icnt 4, strMach "2096" and
      // strModel "100".
      int icnt= strSuppFamilyMach.indexOf("-");
      String strMach= strSuppFamilyMach.substring(0,icnt);
      String strModel= strSuppFamilyMach.substring(icnt+1);
      OPICMList opicmList= new OPICMList();
      opicmList.put("WG",m_eiRoot);
      opicmList.put("PDG",m_eiPDG);
      opicmList.put("SUPPMACHTYPE",strMach);
      opicmList.put("SUPPMODEL",strModel);
      opicmList.put("GEOIND","GENAREASELECTION");
      // The profile is reset on every pass, so each TestPDGII sees the effective-on values that
      // setProfValOnEffOn sets.
      _prof= m_utility.setProfValOnEffOn(_db,_prof);
      TestPDGII t= new TestPDGII(_db,_prof,ei,opicmList,m_PDGxai,strTemplate);
      StringBuffer sb= t.getMissingEntities();
      EANList rsDataModel=null;
      EANList rsDataSupportedModel=null;
      // Only executeAction passes true; viewMissing passes false, so the missing entities are
      // reported but nothing is created.
      if (_bGenerate){
        generateDataII(_db,_prof,sb,strSuppFamilyMach);
      }
      sbFails.append(sb.toString());
    }
    return sbFails;
  }

  /**
  * checkPDGAttribute
  * @param _db
  * @param _prof
  * @param _pdg
  * @throws SQLException
  * @throws MiddlewareRequestException
  * @throws MiddlewareException
  * @throws SBRException
  * @throws MiddlewareShutdownInProgressException
  */

  protected  void checkPDGAttribute(Database _db,Profile _prof,EntityItem _pdg)
    throws SQLException,MiddlewareRequestException,MiddlewareException,SBRException,MiddlewareShutdownInProgressException
  {
    for (int i=0;i<_pdg.getAttributeCount();i++)
    {
      // Each attribute is reduced to trimmed text, the first selected flag's description for
      // single or status flags, or every selected description for multi flags. strFlag and vct
      // stay empty when nothing is selected.
      EANAttribute att= (EANAttribute)_pdg.getAttribute(i);
      //default value for att
      String strText="";
      String strFlag="";
      Vector vct= new Vector();
      if (att instanceof EANTextAttribute )
      {
        strText=((String)att.get()).trim();
      }
      else if(att instanceof EANFlagAttribute)
      {
        if (att instanceof SingleFlagAttribute||att instanceof StatusAttribute)
        {
          MetaFlag[] mfa= (MetaFlag[])att.get();
          for (int j=0;j<mfa.length;j++)
          {
            if (mfa[j].isSelected()){
              strFlag=mfa[j].getLongDescription().trim();
              break;
            }
          }
        }
        else if (att instanceof MultiFlagAttribute)
        {
          MetaFlag[] mfa= (MetaFlag[])att.get();
          for (int j=0;j<mfa.length;j++)
          {
            if (mfa[j].isSelected()){
              vct.addElement( mfa[j].getLongDescription().trim());
            }
          }
        }
      }
      // Dispatches on the attribute key to fill the fields that checkDataAvailability and
      // checkMissingData read later.
      if (att.getKey().equals("AFSWSUBSREQUESTTYPE"))
      {
        m_strAfReqType=strFlag;
      }
      else if (att.getKey().equals("OPTFEATUREID"))
      {
        m_SBREx= m_utility.checkOptFeatureIDFormat(strText,1,true,m_SBREx);
        m_strAfOptFeature=strText;
      }
      else if (att.getKey().equals("MACHTYPEATR"))
      {
        m_strAfMachType=strFlag;
      }
      else if (att.getKey().equals("MODELATR"))
      {
        m_strAfModel=strText;
      }
      else if (att.getKey().equals("OSLEVEL"))
      {
      }
      else if (att.getKey().equals("AFMTM"))
      {
        m_SBREx= checkSuppProdString(strText,m_SBREx);
        // The format check above only adds errors; the split list is stored whether or not the
        // check passes.
        m_afSuppProdVec= m_utility.sepLongText(strText);
      }
      else if (att.getKey().equals("GENAREASELECTION"))
      {
        // Only the multi-flag selections in vct are passed on; text and single flags leave vct
        // empty.
        m_SBREx= m_utility.checkGenAreaOverlap(vct,m_SBREx);
      }
      else if (att.getKey().equals("ANNCODENAME"))
      {
        m_strAnnCodeName=strFlag;
      }
    }
    // An exact match on "Subscription Product" is required. Any other value, including an
    // unselected flag (""), throws a new exception at once instead of adding to m_SBREx.
    if (!"Subscription Product".equals(m_strAfReqType))
    {
      SBRException sbr= new SBRException();
      sbr.add(" Request Type:"+m_strAfReqType+". This action item is for SW Subscription Product Request.");
      throw sbr;
    }
    // A missing announcement code name is only collected into m_SBREx, so the caller reports it
    // together with any other attribute errors.
    if ((m_strAnnCodeName ==null)||(m_strAnnCodeName.length()<=0))
    {
      m_SBREx.add("ANNCODENAME is required.");
    }
  }

  /**
   * Checks that each line is in the pppp-ppp machine type-model format
   * @param _s
   * @param _sbr
   * @return
   */
  private SBRException checkSuppProdString(String _s, SBRException _sbr)
  {
    // Consecutive newlines yield no empty tokens, so blank lines are skipped; a line of spaces
    // trims to "" and is reported.
    StringTokenizer stk= new StringTokenizer(_s,"\n");
    while (stk.hasMoreElements()){
      String str= stk.nextToken().trim();
      // Only the presence of a hyphen is checked, not the digit counts. For example "2096100" is
      // reported, while "2096-100" passes.
      int i= str.indexOf("-");
      if (i<0){
        _sbr.add(str+" is not in format pppp-ppp");
      }
    }
    return _sbr;
  }

  /**
   * reset PDG instance variables
   */
  protected void resetVariables()
  {
    m_strAfOptFeature="s00";
    m_afSuppProdVec=new Vector();
    m_strAfMachType=null;
    m_strAfModel=null;
    m_strAfReqType=null;
    m_strAnnCodeName=null;
    // m_eiList is also replaced so base and supported MODELs found in an earlier run are not
    // reused.
    m_eiList= new EANList();
  }

  /**
   * viewMissing
   * @param _db
   * @param _prof
   * @return
   * @throws SQLException
   * @throws MiddlewareException
   * @throws MiddlewareShutdownInProgressException
   * @throws SBRException
   */
  public byte[] viewMissing(Database _db,Profile _prof)
    throws SQLException,MiddlewareException,MiddlewareShutdownInProgressException,SBRException
  {
    _db.debug(3," SWSUBSPRODSUPP30APDG viewMissing method");

    // A fresh error collector and reset fields make each call independent of earlier runs on the
    // same instance.
    m_SBREx= new SBRException();
    resetVariables();
    // With no PDG, the message is returned as the view bytes instead of throwing.
    if (m_eiPDG==null)
    {
      String s=  "PDG entity is null";
      byte[] ba=s.getBytes();
      return ba;
    }
    // Reloads the PDG through the "EXTAFIRMT4" extract; the PDG is then replaced by its copy in
    // the extracted list so later checks read that list's attributes.
    ExtractActionItem xai= new ExtractActionItem(null,_db,_prof,"EXTAFIRMT4");
    EntityItem[] eia= { m_eiPDG};
    _prof= m_utility.setProfValOnEffOn(_db,_prof);
    EntityList el=EntityList.getEntityList(_db,_prof,xai,eia);
    m_eiPDG=el.getParentEntityGroup().getEntityItem(m_eiPDG.getKey());
    EntityGroup egRoot=el.getEntityGroup("WG");
    if (egRoot!=null&&egRoot.getEntityItemCount()>0)
    {
      // The first WG item in the extract becomes the root that checkMissingData puts into each
      // TestPDGII list.
      m_eiRoot=egRoot.getEntityItem(0);
    }
    _db.test(m_eiRoot!=null,"Work Group entity is null");
    checkPDGAttribute(_db,_prof,m_eiPDG);
    checkDataAvailability(_db,_prof,m_eiPDG);
    // Attribute and search errors are saved as an "Error" status and thrown before any
    // missing-data check runs.
    if (m_SBREx.getErrorCount()>0)
    {
      m_utility.savePDGStatusXML(_db,_prof,m_eiPDG,"Error ",  m_SBREx.toString(), getLongDescription());
      throw m_SBREx;
    }
    m_sbActivities= new StringBuffer();
    m_sbActivities.append("<PDGACTTIONITEM>"+getLongDescription()+"</PDGACTTIONITEM>");
    StringBuffer sb= checkMissingData(_db,_prof,false);
    String strResult=sb.toString();
    // An empty report means no entity is missing for any supported entry.
    if (strResult.length()<=0)
    {
      strResult="Generating data is complete";
    }
    m_sbActivities.append(m_utility.getViewXMLString(strResult));
    m_utility.savePDGViewXML(_db,_prof,m_eiPDG,m_sbActivities.toString());
    m_utility.savePDGStatusXML(_db,_prof,m_eiPDG,"Passed ", "",getLongDescription());
    // getBytes uses the platform default character set.
    byte[] ba=strResult.getBytes();
    return ba;
  }

  /**
   * executeAction
   * @param _db
   * @param _prof
   * @throws SQLException
   * @throws MiddlewareException
   * @throws MiddlewareShutdownInProgressException
   * @throws SBRException
   */
  public void executeAction(Database _db,Profile _prof)
    throws SQLException,MiddlewareException,MiddlewareShutdownInProgressException,SBRException
  {
    String strDebugMsg=" SWSUBSPRODSUPP30APDG executeAction method";
    try
    {
      // Status moves through "Submitted", "Running" and "Complete", or "Error" on failure, so
      // callers can follow progress on the PDG.
      _db.debug(3,strDebugMsg);
      m_SBREx= new SBRException();
      resetVariables();
      if (m_eiPDG==null)
      {
        // Unlike viewMissing, a null PDG ends the call with only a console message and no status
        // saved.
        System.out.println("PDG entity is null");
        return;
      }
      m_utility.savePDGStatusXML(_db,_prof,m_eiPDG,"Submitted ", "",getLongDescription());
      ExtractActionItem xai= new ExtractActionItem(null,_db,_prof,"EXTAFIRMT4");
      EntityItem[] eia= { m_eiPDG};
      _prof= m_utility.setProfValOnEffOn(_db,_prof);
      EntityList el=EntityList.getEntityList(_db,_prof,xai,eia);
      m_eiPDG=el.getParentEntityGroup().getEntityItem(m_eiPDG.getKey());
      EntityGroup egRoot=el.getEntityGroup("WG");
      if (egRoot!=null&&egRoot.getEntityItemCount()>0)
      {
        m_eiRoot=egRoot.getEntityItem(0);
      }
      _db.test(m_eiRoot!=null,"Work Group entity is null");
      checkPDGAttribute(_db,_prof,m_eiPDG);
      checkDataAvailability(_db,_prof,m_eiPDG);
      if (m_SBREx.getErrorCount()>0)
      {
        m_utility.savePDGStatusXML(_db,_prof,m_eiPDG,"Error ",  m_SBREx.toString(), getLongDescription());
        throw m_SBREx;
      }
      m_utility.savePDGStatusXML(_db,_prof,m_eiPDG,"Running ", "",getLongDescription());
      // Activities are cleared before generation so the "Complete" status carries only this run's
      // work.
      m_utility.resetActivities();
      m_sbActivities= new StringBuffer();
      m_sbActivities.append("<PDGACTTIONITEM>"+getLongDescription()+"</PDGACTTIONITEM>");
      checkMissingData(_db,_prof,true);
      m_sbActivities.append(m_utility.getActivities().toString());
      m_utility.savePDGStatusXML(_db,_prof,m_eiPDG,"Complete ", m_sbActivities.toString(),getLongDescription());
    }
    catch(SBRException es)
    {
      es.printStackTrace();
      m_utility.savePDGStatusXML(_db,_prof,m_eiPDG,"Error ",  es.toString(), getLongDescription());
      throw es;
    }
    catch(Exception ex)
    {
      // Any other exception is recorded as an "Error" status and rethrown wrapped in m_SBREx, so
      // callers only ever see SBRException.
      ex.printStackTrace();
      m_utility.savePDGStatusXML(_db,_prof,m_eiPDG,"Error ",  ex.toString(), getLongDescription());
      m_SBREx.add(ex.toString());
      throw m_SBREx;
    }
  }

  /**
   * @param _db
   * @param _bInteractive
   * @return
   * @throws MiddlewareException
   */
  protected boolean updatePdhMeta(Database _db, boolean _bInteractive) throws MiddlewareException
  {
      //no PdhMeta is needed.
      return true;
  }

  /**
   *
   * @param _db
   * @param _prof
   * @param _eiPDG
   * @throws SQLException
   * @throws MiddlewareException
   * @throws MiddlewareShutdownInProgressException
   * @throws SBRException
   */
  protected void checkDataAvailability(Database _db,Profile _prof,EntityItem _eiPDG)
    throws SQLException,MiddlewareException,MiddlewareShutdownInProgressException,SBRException
  {
    // The search string is a list of "map_ATTR=value" pairs separated by semicolons; the fixed
    // classification codes are combined with the machine type, model and option feature from
    // checkPDGAttribute.
    StringBuffer sbSrch= new StringBuffer();
    sbSrch.append("map_COFCAT=101;");
    sbSrch.append("map_COFSUBCAT=133;");
    sbSrch.append("map_COFGRP=150;");
    sbSrch.append("map_MACHTYPEATR="+m_strAfMachType+";");
    sbSrch.append("map_MODELATR="+m_strAfModel+";");
    sbSrch.append("map_OPTFEATUREID="+m_strAfOptFeature);
    String strSrchAction= (String)m_saiList.get("MODEL");
    EntityItem[] eia= m_utility.dynaSearch(_db,_prof,m_eiPDG,strSrchAction,"MODEL",sbSrch.toString());
    // Exactly one base MODEL must match. None or several add an error, and only a single match is
    // stored as "BASE".
    if (eia.length<=0)
    {
      m_SBREx.add("The MODEL with classifications SW-Subscription-Base, MACHTYPE="+m_strAfMachType+", MODEL="+m_strAfModel+", OPTFEATUREID="+m_strAfOptFeature
        +" must be created before connecting to supported MODEL.");
    }
    else if (eia.length> 1){
      m_SBREx.add("There are "+eia.length+" existing MODELs with classifications SW-Subscription-Base, MACHTYPE="+m_strAfMachType+", MODEL="+m_strAfModel+", OPTFEATUREID="+m_strAfOptFeature);
    }
    else{
      m_eiList.put("BASE",eia[0]);
    }
    for (int i=0;i<m_afSuppProdVec.size();i++)
    {
      String strSuppFamilyMach= (String)m_afSuppProdVec.elementAt(i);
      int icnt= strSuppFamilyMach.indexOf("-");
      // Entries without a hyphen are skipped here because checkSuppProdString has already reported
      // them.
      if (icnt<0)
      {
        continue;
      }
      String strMach= strSuppFamilyMach.substring(0,icnt);
      String strModel= strSuppFamilyMach.substring(icnt+1);
      sbSrch= new StringBuffer();
      sbSrch.append("map_COFCAT=101;");
      sbSrch.append("map_COFSUBCAT=127;");
      sbSrch.append("map_COFGRP=150;");
      sbSrch.append("map_COFSUBGRP=010;");
      sbSrch.append("map_MACHTYPEATR="+strMach+";");
      sbSrch.append("map_MODELATR="+strModel);
      strSrchAction= (String)m_saiList.get("MODEL");
      EntityItem[] eiaSupp= m_utility.dynaSearch(_db,_prof,m_eiPDG,strSrchAction,"MODEL",sbSrch.toString());
      // When several supported MODELs match, the first is stored, keyed by the full
      // "machtype-model" entry string.
      if ((eiaSupp!=null)&&(eiaSupp.length>0)){
          m_eiList.put(strSuppFamilyMach,eiaSupp[0]);
      }
      else
      {
        m_SBREx.add(" Supported Software-Application-Base-N/A MODELs for "+strSuppFamilyMach+" not found.");
      }
    }
  }
}
