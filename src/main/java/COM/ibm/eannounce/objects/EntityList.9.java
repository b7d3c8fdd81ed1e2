package COM.ibm.eannounce.objects;

import COM.ibm.opicmpdh.middleware.D;
import COM.ibm.opicmpdh.middleware.Database;
import COM.ibm.opicmpdh.middleware.MiddlewareException;
import COM.ibm.opicmpdh.middleware.MiddlewareRequestException;
import COM.ibm.opicmpdh.middleware.Profile;
import COM.ibm.opicmpdh.middleware.ReturnDataResultSet;
import COM.ibm.opicmpdh.middleware.ReturnStatus;
import COM.ibm.opicmpdh.transactions.OPICMBlobValue;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashSet;

/**
 * Holds entity groups built for one action, together with a parent entity group and a copy of the
 * parent action item. Attribute values are loaded into these groups from the 7006, 7007, 7520 and
 * 7538 calls.
 */
public class EntityList extends EANMetaEntity implements EANTableWrapper {
    private EntityGroup m_egParent = null;
    private EANActionItem m_aiParent = null;

    /**
     * Copies each given item into the parent group and rebinds it to that group's meta. Nothing
     * happens when the array or the parent group is null.
     */
    private void setParentEntityItems(EntityItem[] _aei) {
        EntityGroup eg = getParentEntityGroup();

        if (_aei == null) {
            D.ebug(4, "** EntityList.setParentEntityItems.1. _aei is null");
            return;
        }

        if (eg == null) {
            D.ebug(4, "** EntityList.setParentEntityItems.1. parent Entity Group is null");
            return;
        }

        // Each item is built in its own try, so one failure is printed and the remaining items are
        // still copied.
        for (int i = 0; i < _aei.length; i++) {
            try {
                EntityItem ei = null;

                // See if this is a VEE Edit Extract
                if ((getParentActionItem() instanceof ExtractActionItem)
                        && ((ExtractActionItem) getParentActionItem()).isVEEdit()) {
                    ei = new VEEditItem(eg, null, _aei[i]);
                } else {
                    ei = new EntityItem(eg, null, _aei[i]);
                }
                // The copy is put into the group before reassign, so it is already a member when
                // its meta is moved to the group.
                eg.putEntityItem(ei);
                // parent has been set put new meta to parent
                // entity group.
                ei.reassign(eg);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Same copy as the array form, but it always makes plain EntityItems. A failing item is
     * dropped without any message.
     */
    private void setParentEntityItems(EANList _el) {
        EntityGroup eg = getParentEntityGroup();

        if (_el == null) {
            D.ebug(4, "** EntityList.setParentEntityItems.2. _el is null");
            return;
        }

        if (eg == null) {
            D.ebug(4, "** EntityList.setParentEntityItems.1. parent Entity Group is null");
            return;
        }

        for (int i = 0; i < _el.size(); i++) {
            try {
                EntityItem ei = new EntityItem(eg, null, (EntityItem) _el
                        .getAt(i));
                eg.putEntityItem(ei);
                // parent has been set put new meta to parent
                // entity group.
                ei.reassign(eg);
            } catch (Exception ex) {
            }
        }
    }

    private void setParentEntityGroup(EntityGroup _egp) {
        m_egParent = _egp;
    }

    /**
     * Stores a copy of the action bound to this list, not the caller's object. A type not listed
     * here leaves the previous m_aiParent in place. Only null clears it.
     */
    public void setParentActionItem(EANActionItem _aip)
            throws MiddlewareRequestException {
        if (_aip == null) {
            m_aiParent = null;
        } else {
            if (_aip instanceof NavActionItem) {
                m_aiParent = new NavActionItem(this, (NavActionItem) _aip);
            } else if (_aip instanceof CreateActionItem) {
                m_aiParent = new CreateActionItem(this, (CreateActionItem) _aip);
            } else if (_aip instanceof SearchActionItem) {
                m_aiParent = new SearchActionItem(this, (SearchActionItem) _aip);
            } else if (_aip instanceof EditActionItem) {
                m_aiParent = new EditActionItem(this, (EditActionItem) _aip);
            } else if (_aip instanceof ExtractActionItem) {
                m_aiParent = new ExtractActionItem(this, (ExtractActionItem) _aip);
            } else if (_aip instanceof CopyActionItem) {
                m_aiParent = new CopyActionItem(this, (CopyActionItem) _aip);
            } else if (_aip instanceof ABRStatusActionItem) {
                m_aiParent = new ABRStatusActionItem(this, (ABRStatusActionItem) _aip);
            } 
        }
    }

    /**
     * Applies 7006 rows (entity type, id, attribute code, index, value or flag code) to the items
     * already in this list. Rows naming an unknown group, item or attribute are logged and
     * skipped.
     */
    private void popNavAttributeValues(Database _db, EANActionItem _ai, String _strProfileEnterprise, int _iEntityID, int _iEntityType, String _strRoleCode, String _strOpenOn) throws SQLException, MiddlewareException {
        ReturnStatus returnStatus = new ReturnStatus();
        ResultSet resultSet = null;
        TextAttribute ta = null;
        SingleFlagAttribute sfa = null;
        StatusAttribute sta = null;
        TaskAttribute taa = null;
        MultiFlagAttribute mfa = null;
        try {
            resultSet = _db.callGBL7006(returnStatus, _strProfileEnterprise, _iEntityID, _iEntityType, _strRoleCode, _strOpenOn);
            while ((resultSet != null) && (resultSet.next())) {
                EntityItem ei = null;
                EANMetaAttribute ma = null;
                MetaFlag mf = null;
                String strEntityType1 = resultSet.getString(1).trim();
                int iEntityID1 = resultSet.getInt(2);
                String strAttributeCode = resultSet.getString(3).trim();
                int iAttributeIndex = resultSet.getInt(4);
                String strFlagCode = resultSet.getString(5).trim();
                EntityGroup egNav1 = getEntityGroup(strEntityType1);
                _db.debug(4, "gbl7006:answers:" + strEntityType1 + ":" + iEntityID1 + ":" + strAttributeCode + ":" + iAttributeIndex + ":" + strFlagCode);
                if (egNav1 == null) {
                    _db.debug(0, "** Navigate Attribute Information for a non Existent Entity Group:" + strEntityType1 + ": " + getParentActionItem().dump(false));
                } else {
                    ei = egNav1.getEntityItem(strEntityType1, iEntityID1);
                    // For nav, edit and create actions, an item already in the parent group takes
                    // precedence. egNav1 is then switched to the parent group, so the meta
                    // attribute below comes from the parent's meta rather than from the list's
                    // group.
                    if ((getParentActionItem().isNavAction()) || (getParentActionItem().isEditAction()) || (getParentActionItem().isCreateAction())) {
                        ei = getParentEntityGroup().getEntityItem(strEntityType1, iEntityID1);
                        if (ei == null) {
                            ei = egNav1.getEntityItem(strEntityType1, iEntityID1);
                        } else {
                            egNav1 = getParentEntityGroup();
                        }
                    }

                    if (ei == null) {
                        _db.debug(0, "** Navigate Attribute Information for a non Existent Entity Item:" + strEntityType1 + ":" + iEntityID1 + ": " + getParentActionItem().dump(false));
                    } else {
                        ma = egNav1.getMetaAttribute(strAttributeCode);
                        if (ma == null) {
                            _db.debug(0, "** Navigate Attribute Information for a non existent MetaAttribute:" + strAttributeCode + " for entityitem " + ei.getKey() + " " + getParentActionItem().dump(false));
                        } else {
                            EANAttribute att = ei.getAttribute(strAttributeCode);
                            if (att == null) {
                                if (ma.isText()) {
                                    ta = new TextAttribute(ei, null, (MetaTextAttribute) ma);
                                    ei.putAttribute(ta);
                                } else if (ma.isSingle()) {
                                    sfa = new SingleFlagAttribute(ei, null, (MetaSingleFlagAttribute) ma);
                                    ei.putAttribute(sfa);
                                } else if (ma.isStatus()) {
                                    // Only the status attribute is built with the profile; the
                                    // other types get null.
                                    sta = new StatusAttribute(ei, getProfile(), (MetaStatusAttribute) ma);
                                    ei.putAttribute(sta);
                                } else if (ma.isMulti()) {
                                    mfa = new MultiFlagAttribute(ei, null, (MetaMultiFlagAttribute) ma);
                                    ei.putAttribute(mfa);
                                } else if (ma.isABR()) {
                                    taa = new TaskAttribute(ei, null, (MetaTaskAttribute) ma);
                                    ei.putAttribute(taa);
                                }
                            } else if (ma.isText()) {
                                ta = (TextAttribute) att;
                            } else if (ma.isSingle()) {
                                sfa = (SingleFlagAttribute) att;
                            } else if (ma.isStatus()) {
                                sta = (StatusAttribute) att;
                            } else if (ma.isABR()) {
                                taa = (TaskAttribute) att;
                            } else if (ma.isMulti()) {
                                mfa = (MultiFlagAttribute) att;
                            }

                            // Text values are stored by attribute index. Column 5 was trimmed on
                            // read, so leading and trailing blanks in a text value are lost.
                            if (ma.isText()) {
                                ta.putPDHData(iAttributeIndex, strFlagCode);
                            } else {
                                mf = ((EANMetaFlagAttribute) ma).getMetaFlag(strFlagCode);
                                // An unknown flag code is stored as it came from the row. A known
                                // one is replaced by the meta flag's own code.
                                String strMetaFlagCode = mf != null ? mf.getFlagCode() : strFlagCode;
                                if (ma.isABR()) {
                                    taa.putPDHFlag(strMetaFlagCode);
                                    _db.debug(4, "PERF --- strFlagCode is:" + strMetaFlagCode.hashCode() + ":" + taa.getFirstActiveFlagCode().hashCode());
                                } else if (ma.isSingle()) {
                                    sfa.putPDHFlag(strMetaFlagCode);
                                    _db.debug(4, "PERF --- strFlagCode is:" + strMetaFlagCode.hashCode() + ":" + sfa.getFirstActiveFlagCode().hashCode());
                                } else if (ma.isStatus()) {
                                    sta.putPDHFlag(strMetaFlagCode);
                                    _db.debug(4, "PERF --- strFlagCode is:" + strMetaFlagCode.hashCode() + ":" + sta.getFirstActiveFlagCode().hashCode());
                                } else if (ma.isMulti()) {
                                    mfa.putPDHFlag(strMetaFlagCode);
                                    _db.debug(4, "PERF --- strFlagCode is:" + strMetaFlagCode.hashCode() + ":" + mfa.getFirstActiveFlagCode().hashCode());
                                } else {
                                    _db.debug(0, "WARN:EntityList.popNavAttributeValues(). **Unknown Meta Type **" + strEntityType1 + ":" + iEntityID1 + ":" + strAttributeCode + ":" + iAttributeIndex + ":" + strFlagCode);
                                }
                            }
                        }
                    }
                }
            }
        } finally {
            if (resultSet != null) {
                resultSet.close();
                resultSet = null;
            }
            _db.commit();
            _db.freeStatement();
            _db.isPending();
        }
        // Runs after every row has been applied. Each group that has a derived DERIVED_EID meta
        // attribute gets a fresh TextAttribute on every item, put in place of any existing one and
        // set to the literal ":EID". A business rule failure is logged and the rest continue.
        for (int i = 0; i < getEntityGroupCount(); i++) {
            // see if the eid derived attribute exists
            EntityGroup eg = getEntityGroup(i);
            for (int j = 0; j < eg.getEntityItemCount(); j++) {
                EntityItem ei = eg.getEntityItem(j);
                for (int k = 0; k < eg.getMetaAttributeCount(); k++) {
                    EANMetaAttribute ma = eg.getMetaAttribute(k);
                    if ((ma.isDerived()) && (ma.getAttributeCode().equals("DERIVED_EID"))) {
                        // set value to :EID
                        try {
                            TextAttribute ta2 = new TextAttribute(ei, null, (MetaTextAttribute) ma);
                            ei.putAttribute(ta2);
                            ta2.put(":EID");
                        } catch (EANBusinessRuleException ex) {
                            _db.debug(0, "WARN:EntityList.popNavAttributeValues():on put(:EID):" + ex.getMessage());
                        }
                    }
                }
            }
        }
    }

    private void popAllAttributeValues(Database _db, Profile _prof, int _iRootEntityID, EANActionItem ai) throws SQLException, MiddlewareException {
        // Extract and search actions always read through 7520, with the NLS column.
        boolean bExtractorSearch = (ai instanceof ExtractActionItem) || (ai instanceof SearchActionItem);

        ReturnStatus returnStatus = new ReturnStatus();
        ResultSet resultSet = null;
        String strFlagCode = null;
        EntityItem ei = null;
        TextAttribute ta = null;
        SingleFlagAttribute sfa = null;
        StatusAttribute sta = null;
        MultiFlagAttribute mfa = null;
        TaskAttribute taa = null;
        LongTextAttribute lta = null;
        XMLAttribute xla = null;
        BlobAttribute bla = null;

        String strProfileEnterprise = _prof.getEnterprise();
        String strRoleCode = _prof.getRoleCode();
        String strOpenOn = _prof.getValOn();
        String strEffOn = _prof.getEffOn();
        int iNLSID = _prof.getReadLanguage().getNLSID();

        try {
            HashSet hsNLS = null;
            // Only an edit that reads language 1 and is not an all-NLS action collects hsNLS. It
            // holds the codes of editable attributes in editable groups that expire their other
            // NLS values. If any are found, 7520 replaces 7007.
            if (ai instanceof EditActionItem && iNLSID == 1 && bExtractorSearch == false && !ai.isAllNLS()) {
                // if any editable EG has an attribute that expires its other NLS values,
                // call gbl7520 instead of 7007
                for (int i=0; i<getEntityGroupCount(); i++) {
                    EntityGroup eg = getEntityGroup(i);
                    if (eg.canEdit()) {
                        for (int ii=0; ii<eg.getMetaAttributeCount(); ii++) {
                            EANMetaAttribute ma = eg.getMetaAttribute(ii);
                            if (ma.isEditable() && ma.isExpireOtherNLS()) {
                                if (hsNLS==null) {
                                    hsNLS = new HashSet();
                                }
                                hsNLS.add(ma.getAttributeCode());
                            }
                        }
                    }
                }
            }

            // 7007 takes the read language iNLSID and 7520 does not. Extract, search, all-NLS
            // actions and a non-null hsNLS all go to 7520.
            if (bExtractorSearch == false && !ai.isAllNLS() && hsNLS==null) {
                resultSet = _db.callGBL7007(returnStatus, strProfileEnterprise, _iRootEntityID, strRoleCode, iNLSID, strOpenOn, strEffOn);
            } else {
                resultSet = _db.callGBL7520(returnStatus, strProfileEnterprise, _iRootEntityID, strRoleCode, strOpenOn, strEffOn);
            }
            while ((resultSet != null) && (resultSet.next())) {
                EANMetaAttribute ma = null;
                String strEntityType1 = resultSet.getString(1).trim();
                int iEntityID1 = resultSet.getInt(2);
                String strAttributeCode = resultSet.getString(3).trim();
                int iAttributeIndex = resultSet.getInt(4);
                strFlagCode = resultSet.getString(5).trim();
                String strNLSID = "";
                if (bExtractorSearch == false && hsNLS==null) {
                    _db.debug(4, "gbl7007:answers:" + strEntityType1 + ":" + iEntityID1 + ":" + strAttributeCode + ":" + iAttributeIndex + ":" + strFlagCode);
                } else {
                    // Column 6 is read only on this branch, so strNLSID stays empty whenever 7007
                    // was called or hsNLS is null. Spaces become '-' and colons become '.', so "a
                    // b:c" is passed on as "a-b.c".
                    strNLSID = resultSet.getString(6).trim().replace(' ', '-').replace(':', '.');
                    _db.debug(4, "gbl7520:answers:" + strEntityType1 + ":" + iEntityID1 + ":" + strAttributeCode + ":" + iAttributeIndex + ":" + strFlagCode + ":" + strNLSID);
                }
                // A row whose entity type has no group in this list is resolved against the parent
                // group. If the item is missing from the chosen group, the parent group is tried
                // as well, and egCurr follows whichever group held the item.
                EntityGroup egParent = getParentEntityGroup();
                EntityGroup egCurr = getEntityGroup(strEntityType1);
                if (egCurr == null) {
                    egCurr = egParent;
                }

                D.ebug(4,"EntityList - 7007 - "+egCurr.getEntityType()+" from "+ai.getActionItemKey());
                ei = egCurr.getEntityItem(strEntityType1, iEntityID1);
                if (ei == null) {
                    ei = egParent.getEntityItem(strEntityType1, iEntityID1);
                    if (ei != null) {
                        egCurr = egParent;
                    }
                }
                if (ei == null) {
                    _db.debug(0, "**7007 Attribute Information for a non Existant Entity Item:" + strEntityType1 + ":" + iEntityID1 + ":");
                } else {
                    // calcAttributesModified runs for every row of a found item, before the meta
                    // attribute check. Rows for attributes this group does not define still mark
                    // changes.
                    if (ai instanceof ExtractActionItem) {
                        // if user has requested changed attributes only,
                        // set attributeChanged flag
                        ExtractActionItem xai = (ExtractActionItem) ai;
                        if (xai.hasIntervalItem()) {
                            ei.calcAttributesModified(strNLSID, xai.getIntervalItem());
                        }
                    }

                    ma = egCurr.getMetaAttribute(strAttributeCode);
                    if (ma == null) {
                        // Rows for attributes the group has no meta for are skipped without a
                        // message.
                        continue;
                    }
                    // The typed locals are shared across rows. Each row assigns the one matching
                    // ma, either by creating it or by casting the existing attribute, before it is
                    // used below. A type that matches none of the branches leaves them all
                    // untouched, and the final else only logs it.
                    EANAttribute att = ei.getAttribute(strAttributeCode);
                    if (att == null) {
                        if (ma instanceof MetaTextAttribute) {
                            ta = new TextAttribute(ei, null, (MetaTextAttribute) ma);
                            ei.putAttribute(ta);
                        } else if (ma instanceof MetaSingleFlagAttribute) {
                            sfa = new SingleFlagAttribute(ei, null, (MetaSingleFlagAttribute) ma);
                            ei.putAttribute(sfa);
                        } else if (ma instanceof MetaMultiFlagAttribute) {
                            mfa = new MultiFlagAttribute(ei, null, (MetaMultiFlagAttribute) ma);
                            ei.putAttribute(mfa);
                        } else if (ma instanceof MetaStatusAttribute) {
                            sta = new StatusAttribute(ei, null, (MetaStatusAttribute) ma);
                            ei.putAttribute(sta);
                        } else if (ma instanceof MetaTaskAttribute) {
                            taa = new TaskAttribute(ei, null, (MetaTaskAttribute) ma);
                            ei.putAttribute(taa);
                        } else if (ma instanceof MetaLongTextAttribute) {
                            lta = new LongTextAttribute(ei, null, (MetaLongTextAttribute) ma);
                            ei.putAttribute(lta);
                        } else if (ma instanceof MetaXMLAttribute) {
                            xla = new XMLAttribute(ei, getProfile(), (MetaXMLAttribute) ma);
                            ei.putAttribute(xla);
                        } else if (ma instanceof MetaBlobAttribute) {
                            bla = new BlobAttribute(ei, null, (MetaBlobAttribute) ma);
                            ei.putAttribute(bla);
                        }
                    } else if (ma instanceof MetaTextAttribute) {
                        ta = (TextAttribute) att;
                    } else if (ma instanceof MetaSingleFlagAttribute) {
                        sfa = (SingleFlagAttribute) att;
                    } else if (ma instanceof MetaMultiFlagAttribute) {
                        mfa = (MultiFlagAttribute) att;
                    } else if (ma instanceof MetaStatusAttribute) {
                        sta = (StatusAttribute) att;
                    } else if (ma instanceof MetaTaskAttribute) {
                        taa = (TaskAttribute) att;
                    } else if (ma instanceof MetaLongTextAttribute) {
                        lta = (LongTextAttribute) att;
                    } else if (ma instanceof MetaXMLAttribute) {
                        xla = (XMLAttribute) att;
                    } else if (ma instanceof MetaBlobAttribute) {
                        bla = (BlobAttribute) att;
                    }

                    // When hsNLS is set, 7520 returned every language. Rows with an index other
                    // than 1 are dropped unless their attribute expires its other NLS values. The
                    // attribute object has already been created and attached above, so a dropped
                    // row can still leave an empty attribute on the item.
                    if (hsNLS != null) {
                        if (iAttributeIndex != 1 && !hsNLS.contains(ma.getAttributeCode())) {
                            continue;
                        }
                    }

                    if (ma instanceof MetaTextAttribute) {
                        ta.putPDHData(iAttributeIndex, strFlagCode);
                    } else if (ma instanceof MetaSingleFlagAttribute) {
                        sfa.putPDHFlag(strFlagCode);
                    } else if (ma instanceof MetaMultiFlagAttribute) {
                        mfa.putPDHFlag(strFlagCode);
                    } else if (ma instanceof MetaStatusAttribute) {
                        sta.putPDHFlag(strFlagCode);
                    } else if (ma instanceof MetaTaskAttribute) {
                        taa.putPDHFlag(strFlagCode);
                    } else if (ma instanceof MetaLongTextAttribute) {
                        lta.putPDHData(iAttributeIndex, strFlagCode);
                    } else if (ma instanceof MetaXMLAttribute) {
                        xla.putPDHData(iAttributeIndex, strFlagCode);
                    } else if (ma instanceof MetaBlobAttribute) {
                        bla.putPDHData(iAttributeIndex, new OPICMBlobValue(iAttributeIndex, strFlagCode, null));
                    } else {
                        _db.debug(0, "WARN:EntityList.popAllAttributeValues(). **Unknown Meta Type **" + strEntityType1 + ":" + iEntityID1 + ":" + strAttributeCode + ":" + iAttributeIndex + ":" + strFlagCode);
                    }
                }
            }
            if (hsNLS!=null) {
                hsNLS.clear();
                hsNLS = null;
            }
        } finally {
            if (resultSet != null) {
                resultSet.close();
                resultSet = null;
            }
            _db.commit();
            _db.freeStatement();
            _db.isPending();
        }

        // see if the eid derived attribute exists
        for (int i = 0; i < getEntityGroupCount(); i++) {
            EntityGroup eg = getEntityGroup(i);
            for (int j = 0; j < eg.getEntityItemCount(); j++) {
                EntityItem ei2 = eg.getEntityItem(j);
                for (int k = 0; k < eg.getMetaAttributeCount(); k++) {
                    EANMetaAttribute ma = eg.getMetaAttribute(k);
                    if ((ma.isDerived()) && (ma.getAttributeCode().equals("DERIVED_EID"))) {
                        // set value to :EID
                        try {
                            TextAttribute ta2 = new TextAttribute(ei2, null, (MetaTextAttribute) ma);
                            ei2.putAttribute(ta2);
                            ta2.put(":EID");
                        } catch (EANBusinessRuleException ex) {
                            _db.debug(0, "WARN:EntityList.popAllAttributeValues():on put(:EID):" + ex.getMessage());
                        }
                    }
                }
            }
        }
        // The parent group gets the same DERIVED_EID pass as the list's groups.
        EntityGroup parent = getParentEntityGroup();
        if (parent != null) {
            for (int j = 0; j < parent.getEntityItemCount(); j++) {
                EntityItem ei2 = parent.getEntityItem(j);
                for (int k = 0; k < parent.getMetaAttributeCount(); k++) {
                    EANMetaAttribute ma = parent.getMetaAttribute(k);
                    if ((ma.isDerived()) && (ma.getAttributeCode().equals("DERIVED_EID"))) {
                        // set value to :EID
                        try {
                            TextAttribute ta2 = new TextAttribute(ei2, null, (MetaTextAttribute) ma);
                            ei2.putAttribute(ta2);
                            ta2.put(":EID");
                        } catch (EANBusinessRuleException ex) {
                            _db.debug(0, "WARN:EntityList.popAllAttributeValues():on put(:EID):" + ex.getMessage());
                        }
                    }
                }
            }
        }

        if (ai instanceof ExtractActionItem) {
            ExtractActionItem xai = (ExtractActionItem) ai;
            if (xai.hasIntervalItem()) {
                String strStartDate = xai.getIntervalItem().getStartDate();
                String strEndDate = xai.getIntervalItem().getEndDate();
                ReturnDataResultSet rdrs = null;
                // 7538 rows are copied into rdrs so the result set can be closed and the statement
                // freed before any item is touched.
                try {
                    resultSet = _db.callGBL7538(returnStatus, strProfileEnterprise, _iRootEntityID, strRoleCode, strStartDate, strEndDate);
                    rdrs = new ReturnDataResultSet(resultSet);
                } finally {
                    if (resultSet != null) {
                        resultSet.close();
                        resultSet = null;
                    }
                    _db.commit();
                    _db.freeStatement();
                    _db.isPending();
                }
                // rdrs columns are zero-based, unlike the one-based ResultSet columns above. Every
                // item with a matching type and id is flagged in every group, so an item present
                // in several groups is marked in each.
                for (int i = 0; i < rdrs.getRowCount(); i++) {
                    String strEntityType = rdrs.getColumn(i, 0);
                    int iEntityId = rdrs.getColumnInt(i, 1);

                    _db.debug(4,"gbl7538:answers:"+strEntityType+":"+iEntityId);

                    for (int j = 0; j < getEntityGroupCount(); j++) {
                        EntityGroup eg2 = getEntityGroup(j);
                        for (int k = 0; k < eg2.getEntityItemCount(); k++) {
                            EntityItem ei2 = eg2.getEntityItem(k);
                            if (ei2.getEntityType().equals(strEntityType)
                                    && ei2.getEntityID() == iEntityId) {
                                ei2.setModifiedInInterval();
                            }
                        }
                    }
                }
            }
        }
    }

}
