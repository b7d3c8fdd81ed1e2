package COM.ibm.opicmpdh.middleware;

import COM.ibm.eannounce.hula.eDoc;
import COM.ibm.eannounce.objects.EANActionItem;
import COM.ibm.eannounce.objects.EANAttribute;
import COM.ibm.eannounce.objects.EANFlagAttribute;
import COM.ibm.eannounce.objects.EANMetaAttribute;
import COM.ibm.eannounce.objects.EANTextAttribute;
import COM.ibm.eannounce.objects.EntityItem;
import COM.ibm.eannounce.objects.MetaCacheManager;
import COM.ibm.eannounce.objects.MetaFlagMaintItem;
import COM.ibm.eannounce.objects.MetaFlagMaintList;
import COM.ibm.eannounce.objects.MetaMaintActionItem;
import COM.ibm.eannounce.objects.MultiFlagAttribute;
import COM.ibm.eannounce.objects.SingleFlagAttribute;
import COM.ibm.eannounce.objects.TextAttribute;
import COM.ibm.opicmpdh.transactions.OPICMList;
import COM.ibm.opicmpdh.transactions.PartNo;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashSet;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.mail.Message;

/**
 * The ODS connection and the last prepared statement live in instance fields, while ODS
 * availability is one static flag for all instances.
 */
public final class Database {
    private static boolean c_bHasODS;
    private String m_strInstanceName = "database";
    private Connection m_conODSHandle = null;
    private Statement m_rstmtHandle = null;

    /**
     * Releases, through PartNo.remove, every key built from the item's unique and combo-unique
     * attributes. Only text, single-flag and multi-flag attributes are considered.
     */
    public final void cleanUpPartNo(EntityItem entityItem) {
        // Collect the unique keys held by the item's attributes, then release them
        final Vector vector = new Vector();
        for (int i = 0; i < entityItem.getAttributeCount(); ++i) {
            final EANAttribute attribute = entityItem.getAttribute(i);
            final EANMetaAttribute meta = attribute.getMetaAttribute();
            if (attribute instanceof TextAttribute) {
                if (meta.isUnique()) {
                    if (meta.getUniqueClass().equals("LEVEL1")) {
                        vector.addElement(attribute.toString() + meta.getKey());
                    } else if (meta.getUniqueClass().equals("LEVEL2") && meta.getUniqueType().equals(entityItem.getEntityType())) {
                        vector.addElement(attribute.toString() + meta.getKey() + entityItem.getEntityType());
                    } else if (meta.getUniqueClass().equals("LEVEL3")) {
                        final StringTokenizer stringTokenizer = new StringTokenizer(meta.getUniqueType(), ":");
                        boolean matched = false;
                        while (stringTokenizer.hasMoreTokens()) {
                            // The unique type is a colon-separated list. For "MODEL:FEATURE", an
                            // item of type FEATURE matches. The loop keeps scanning after a match,
                            // which only sets the flag again.
                            if (stringTokenizer.nextToken().equals(entityItem.getEntityType())) {
                                matched = true;
                            }
                        }
                        if (matched) {
                            // The suffix here is the unique class itself, so every LEVEL3 key ends
                            // in the literal LEVEL3, whichever listed type matched.
                            vector.addElement(attribute.toString() + meta.getKey() + meta.getUniqueClass());
                        }
                    }
                } else if (meta.isComboUnique()) {
                    final Vector comboUniqueAttributeCode = meta.getComboUniqueAttributeCode();
                    final String comboUniqueGrouping = meta.getComboUniqueGrouping();
                    for (int j = 0; j < comboUniqueAttributeCode.size(); ++j) {
                        final String comboUniqueAttributeCode2 = meta.getComboUniqueAttributeCode(j);
                        // A null from getAttribute fails both instanceof checks, so a partner code
                        // with no attribute on the item contributes no key.
                        final EANAttribute attribute2 = entityItem.getAttribute(comboUniqueAttributeCode2);
                        if (attribute2 instanceof EANFlagAttribute) {
                            // Combo keys are colon-joined as
                            // value:metaKey:partnerValue:partnerCode:grouping. A flag partner with
                            // codes "A:B" yields two keys, one ending in each code.
                            final StringTokenizer stringTokenizer2 = new StringTokenizer(((EANFlagAttribute)attribute2).getFlagCodes(), ":");
                            while (stringTokenizer2.hasMoreTokens()) {
                                final String nextToken = stringTokenizer2.nextToken();
                                vector.addElement(attribute.toString() + ":" + meta.getKey() + ":" + nextToken + ":" + comboUniqueAttributeCode2 + ":" + comboUniqueGrouping);
                            }
                        }
                        else if (attribute2 instanceof EANTextAttribute) {
                            vector.addElement(attribute.toString() + ":" + meta.getKey() + ":" + attribute2.toString() + ":" + comboUniqueAttributeCode2 + ":" + comboUniqueGrouping);
                        }
                    }
                }
            } else if (attribute instanceof SingleFlagAttribute) {
                final EANFlagAttribute singleFlagAttribute = (EANFlagAttribute)attribute;
                if (meta.isUnique()) {
                    // EACHECK builds the same shape of key as LEVEL2, but without comparing the
                    // unique type to the item's type.
                    if (meta.getUniqueClass().equals("EACHECK")) {
                        vector.addElement(attribute.toString() + meta.getKey() + entityItem.getEntityType());
                    } else if (meta.getUniqueClass().equals("LEVEL1")) {
                        vector.addElement(attribute.toString() + meta.getKey());
                    } else if (meta.getUniqueClass().equals("LEVEL2") && meta.getUniqueType().equals(entityItem.getEntityType())) {
                        vector.addElement(attribute.toString() + meta.getKey() + entityItem.getEntityType());
                    } else if (meta.getUniqueClass().equals("LEVEL3")) {
                        final StringTokenizer stringTokenizer3 = new StringTokenizer(meta.getUniqueType(), ":");
                        boolean matched = false;
                        while (stringTokenizer3.hasMoreTokens()) {
                            if (stringTokenizer3.nextToken().equals(entityItem.getEntityType())) {
                                matched = true;
                            }
                        }
                        if (matched) {
                            vector.addElement(attribute.toString() + meta.getKey() + meta.getUniqueClass());
                        }
                    }
                } else if (meta.isComboUnique()) {
                    final Vector comboUniqueAttributeCode2 = meta.getComboUniqueAttributeCode();
                    final String comboUniqueGrouping2 = meta.getComboUniqueGrouping();
                    for (int k = 0; k < comboUniqueAttributeCode2.size(); ++k) {
                        final String comboUniqueAttributeCode3 = meta.getComboUniqueAttributeCode(k);
                        final EANAttribute attribute3 = entityItem.getAttribute(comboUniqueAttributeCode3);
                        // With a text partner the key starts with this attribute's flag codes.
                        // With a flag partner it starts with attribute.toString().
                        if (attribute3 instanceof EANTextAttribute) {
                            final String text = attribute3.toString();
                            vector.addElement(singleFlagAttribute.getFlagCodes() + ":" + meta.getKey() + ":" + text + ":" + comboUniqueAttributeCode3 + ":" + comboUniqueGrouping2);
                        } else if (attribute3 instanceof EANFlagAttribute) {
                            final StringTokenizer stringTokenizer4 = new StringTokenizer(((EANFlagAttribute)attribute3).getFlagCodes(), ":");
                            while (stringTokenizer4.hasMoreTokens()) {
                                final String nextToken2 = stringTokenizer4.nextToken();
                                vector.addElement(attribute.toString() + ":" + meta.getKey() + ":" + nextToken2 + ":" + comboUniqueAttributeCode3 + ":" + comboUniqueGrouping2);
                            }
                        }
                    }
                }
            } else if (attribute instanceof MultiFlagAttribute) {
                final EANFlagAttribute multiFlagAttribute = (EANFlagAttribute)attribute;
                // Multi-flag attributes are handled only as combo unique; plain uniqueness on them
                // adds no key.
                if (meta.isComboUnique()) {
                    final Vector comboUniqueAttributeCode2 = meta.getComboUniqueAttributeCode();
                    final String comboUniqueGrouping3 = meta.getComboUniqueGrouping();
                    for (int l = 0; l < comboUniqueAttributeCode2.size(); ++l) {
                        final String comboUniqueAttributeCode4 = meta.getComboUniqueAttributeCode(l);
                        final EANAttribute attribute4 = entityItem.getAttribute(comboUniqueAttributeCode4);
                        if (attribute4 instanceof EANTextAttribute) {
                            final String text2 = attribute4.toString();
                            vector.addElement(multiFlagAttribute.getFlagCodes() + ":" + meta.getKey() + ":" + text2 + ":" + comboUniqueAttributeCode4 + ":" + comboUniqueGrouping3);
                        } else if (attribute4 instanceof EANFlagAttribute) {
                            final StringTokenizer stringTokenizer5 = new StringTokenizer(((EANFlagAttribute)attribute4).getFlagCodes(), ":");
                            while (stringTokenizer5.hasMoreTokens()) {
                                final String nextToken3 = stringTokenizer5.nextToken();
                                vector.addElement(attribute.toString() + ":" + meta.getKey() + ":" + nextToken3 + ":" + comboUniqueAttributeCode4 + ":" + comboUniqueGrouping3);
                            }
                        }
                    }
                }
            }
        }
        // Keys are removed only after the whole item is scanned, with one call per collected
        // entry, duplicates included. An item with no unique attributes makes no calls.
        for (int n = 0; n < vector.size(); ++n) {
            PartNo.remove(this, (String)vector.elementAt(n));
        }
    }

    public final MetaFlagMaintList getMetaFlagMaintList(final MetaMaintActionItem metaMaintActionItem, final Profile profile, final String attributeCode) throws SQLException, MiddlewareException {
        return new MetaFlagMaintList(metaMaintActionItem, this, profile, attributeCode);
    }

    /**
     * Adds one flag code per item through callGBL2909 and returns the keys of the items added.
     */
    public final OPICMList addFlagCodes(final Profile profile, final String attributeCode, final MetaFlagMaintItem[] items) throws SQLException, MiddlewareException {
        final ReturnStatus returnStatus = new ReturnStatus(-1);
        final String methodName = "addFlagCodes";
        final String enterprise = profile.getEnterprise();
        final int opwgid = profile.getOPWGID();
        final int tranID = profile.getTranID();
        final OPICMList list = new OPICMList();
        try {
            final DatePackage dates = this.getDates();
            final String now = dates.getNow();
            final String forever = dates.getForever();
            this.debug(3, methodName + " transaction");
            // Both checks run before any item is processed. An empty items array makes no
            // procedure call and returns an empty list.
            this.test(enterprise != null, " enterprise is null");
            this.test(opwgid > 0, " OPWGID <= 0");
            for (int i = 0; i < items.length; ++i) {
                final MetaFlagMaintItem metaFlagMaintItem = items[i];
                final String descriptionClass = (String)metaFlagMaintItem.get("0", true);
                final String value2 = (String)metaFlagMaintItem.get("2", true);
                final String value1 = (String)metaFlagMaintItem.get("1", true);
                final int nlsid = metaFlagMaintItem.getNLSID();
                this.test(descriptionClass != null, " descriptionclass is null");
                this.callGBL2909(returnStatus, opwgid, enterprise, attributeCode, descriptionClass, value2, value1, nlsid, tranID, now, forever);
                list.put(metaFlagMaintItem.getKey(), metaFlagMaintItem.getKey());
                // Each item is committed on its own. If a later item fails, the earlier ones stay
                // written, but the list is not returned.
                this.commit();
                this.freeStatement();
                this.isPending();
            }
        }
        catch (RuntimeException ex) {
            this.debug(0, "RuntimeException trapped at: " + methodName + " " + ex);
            final StringWriter stringWriter = new StringWriter();
            ex.printStackTrace(new PrintWriter(stringWriter));
            final String stackTrace = stringWriter.toString();
            this.debug(0, "" + stackTrace);
            throw new MiddlewareException("RuntimeException trapped at: " + methodName + ex);
        }
        finally {
            // Runs after success and after failure alike, so a commit is issued even when the loop
            // threw.
            this.commit();
            this.freeStatement();
            this.isPending();
            this.debug(3, methodName + " complete");
        }
        return list;
    }

    /**
     * Marks each item's flag code as Expired=Y from now until forever and returns the keys of the
     * items handled.
     */
    public final OPICMList expireFlagCodes(final Profile profile, final String attributeCode, final MetaFlagMaintItem[] items) throws SQLException, MiddlewareException {
        final ReturnStatus returnStatus = new ReturnStatus(-1);
        final String methodName = "expireFlagCodes";
        final String enterprise = profile.getEnterprise();
        final int opwgid = profile.getOPWGID();
        final int tranID = profile.getTranID();
        final OPICMList list = new OPICMList();
        try {
            final DatePackage dates = this.getDates();
            final String now = dates.getNow();
            final String forever = dates.getForever();
            this.debug(3, methodName + " transaction");
            this.test(enterprise != null, " enterprise is null");
            this.test(opwgid > 0, " OPWGID <= 0");
            for (int i = 0; i < items.length; ++i) {
                final MetaFlagMaintItem metaFlagMaintItem = items[i];
                final String descriptionClass = (String)metaFlagMaintItem.get("0", true);
                this.test(descriptionClass != null, " descriptionclass is null");
                this.callGBL7504(returnStatus, opwgid, enterprise, "Attribute/Flag", attributeCode, descriptionClass, "Expired", "Y", tranID, now, forever);
                list.put(metaFlagMaintItem.getKey(), metaFlagMaintItem.getKey());
                this.commit();
                this.freeStatement();
                this.isPending();
            }
        }
        catch (RuntimeException ex) {
            this.debug(0, "RuntimeException trapped at: " + methodName + " " + ex);
            final StringWriter stringWriter = new StringWriter();
            ex.printStackTrace(new PrintWriter(stringWriter));
            final String stackTrace = stringWriter.toString();
            this.debug(0, "" + stackTrace);
            throw new MiddlewareException("RuntimeException trapped at: " + methodName + ex);
        }
        finally {
            this.commit();
            this.freeStatement();
            this.isPending();
            this.debug(3, methodName + " complete");
        }
        return list;
    }

    public final OPICMList unexpireFlagCodes(final Profile profile, final String attributeCode, final MetaFlagMaintItem[] items) throws SQLException, MiddlewareException {
        final ReturnStatus returnStatus = new ReturnStatus(-1);
        final String methodName = "unexpireFlagCodes";
        final String enterprise = profile.getEnterprise();
        final int opwgid = profile.getOPWGID();
        final int tranID = profile.getTranID();
        final OPICMList list = new OPICMList();
        try {
            final String now = this.getDates().getNow();
            this.debug(3, methodName + " transaction");
            this.test(enterprise != null, " enterprise is null");
            this.test(opwgid > 0, " OPWGID <= 0");
            for (int i = 0; i < items.length; ++i) {
                final MetaFlagMaintItem metaFlagMaintItem = items[i];
                final String descriptionClass = (String)metaFlagMaintItem.get("0", true);
                this.test(descriptionClass != null, " descriptionclass is null");
                // Identical to expireFlagCodes except that both date bounds are now, so the
                // Expired=Y row it writes is valid from now until now instead of until forever.
                this.callGBL7504(returnStatus, opwgid, enterprise, "Attribute/Flag", attributeCode, descriptionClass, "Expired", "Y", tranID, now, now);
                list.put(metaFlagMaintItem.getKey(), metaFlagMaintItem.getKey());
                this.commit();
                this.freeStatement();
                this.isPending();
            }
        }
        catch (RuntimeException ex) {
            this.debug(0, "RuntimeException trapped at: " + methodName + " " + ex);
            final StringWriter stringWriter = new StringWriter();
            ex.printStackTrace(new PrintWriter(stringWriter));
            final String stackTrace = stringWriter.toString();
            this.debug(0, "" + stackTrace);
            throw new MiddlewareException("RuntimeException trapped at: " + methodName + ex);
        }
        finally {
            this.commit();
            this.freeStatement();
            this.isPending();
            this.debug(3, methodName + " complete");
        }
        return list;
    }

    /**
     * Expires the meta cache, for all roles and NLS, for each value callGBL7668 returns for the
     * attribute.
     */
    public final void clearCacheForAttribute(final Profile profile, final String attributeCode) throws SQLException, MiddlewareException {
        final ReturnStatus returnStatus = new ReturnStatus(-1);
        final String methodName = "clearCacheForAttribute";
        try {
            final DatePackage dates = this.getDates();
            final String now = dates.getNow();
            // Both bounds come from separate getNow calls on the same DatePackage.
            final String now2 = dates.getNow();
            final int opwgid = profile.getOPWGID();
            final String enterprise = profile.getEnterprise();
            this.debug(3, methodName + " transaction");
            this.test(enterprise != null, " enterprise is null");
            this.test(opwgid > 0, " OPWGID <= 0");
            ResultSet resultSet = this.callGBL7668(returnStatus, enterprise, attributeCode, now, now2);
            // The rows are copied before the result set is closed. The statement is freed before
            // the cache loop, which hands this same Database to MetaCacheManager.
            final ReturnDataResultSet set = new ReturnDataResultSet(resultSet);
            resultSet.close();
            resultSet = null;
            this.commit();
            this.freeStatement();
            this.isPending();
            final MetaCacheManager metaCacheManager = new MetaCacheManager(profile);
            for (int i = 0; i < set.size(); ++i) {
                // Column 0 of each returned row is expired for every role and every NLS.
                metaCacheManager.expireEGCacheAllRolesAllNls(this, set.getColumn(i, 0));
            }
        }
        catch (RuntimeException ex) {
            this.debug(0, "RuntimeException trapped at: " + methodName + " " + ex);
            final StringWriter stringWriter = new StringWriter();
            ex.printStackTrace(new PrintWriter(stringWriter));
            final String stackTrace = stringWriter.toString();
            this.debug(0, "" + stackTrace);
            throw new MiddlewareException("RuntimeException trapped at: " + methodName + ex);
        }
        finally {
            this.commit();
            this.freeStatement();
            this.isPending();
            this.debug(3, methodName + " complete");
        }
    }

    public final EANMetaAttribute buildMetaAttribute(final MetaFlagMaintList list, final EANMetaAttribute eanMetaAttribute) throws SQLException, MiddlewareException {
        this.debug(3, "buildMetaAttribute" + " transaction");
        return list.buildMetaAttribute(this, eanMetaAttribute);
    }

    public final void sendEmail(final String recipients, final String subject, final String body) throws SQLException, MiddlewareException, MiddlewareShutdownInProgressException {
        final String methodName = "sendEmail";
        this.debug(3, methodName + " transaction");
        try {
            MiddlewareMail middlewareMail = this.getMiddlewareMail();
            // All recipients are passed as one string for the TO field.
            middlewareMail.addRecipients(Message.RecipientType.TO, recipients);
            middlewareMail.setSubject(subject);
            middlewareMail.setContentText(body);
            middlewareMail.send();
            middlewareMail = null;
        }
        catch (Exception ex) {
            this.debug(0, "Exception trapped at: " + methodName + " " + ex);
            final StringWriter stringWriter = new StringWriter();
            ex.printStackTrace(new PrintWriter(stringWriter));
            final String stackTrace = stringWriter.toString();
            this.debug(0, "" + stackTrace);
            throw new MiddlewareException("Exception trapped at: " + methodName + ex);
        }
        finally {
            this.commit();
            this.freeStatement();
            this.isPending();
            this.debug(3, methodName + " complete");
        }
    }

    public String[] getTargetVersions(final Profile profile, final String[] clientVersions, final String commonVersion) throws MiddlewareException, MiddlewareShutdownInProgressException {
        final String[] targetVersions = new String[5];
        targetVersions[0] = MiddlewareServerProperties.getTargetClientVersion();
        targetVersions[1] = MiddlewareServerProperties.getTargetServerVersion();
        targetVersions[2] = MiddlewareServerProperties.getTargetCompiledVersion();
        targetVersions[3] = MiddlewareServerProperties.getTargetApplicationVersion();
        targetVersions[4] = MiddlewareServerProperties.getTargetApplicationCompiledVersion();
        MiddlewareServerProperties.getAdminContact();
        boolean mismatch = false;
        for (int i = 0; i < 5; ++i) {
            if (!mismatch) {
                // A slot mismatches only when the target differs from both commonVersion and the
                // client's own value. clientVersions needs at least five entries, in the same
                // order as targetVersions.
                if (!targetVersions[i].equals(commonVersion) && !targetVersions[i].equals(clientVersions[i])) {
                    mismatch = true;
                }
            }
        }
        // A mismatch is only logged; the targets are returned either way.
        if (mismatch) {
            this.debug(3, "APPLICATION_VERSION_TARGET_MISMATCH_DETECTED ");
        }
        this.debug(3, "APPLICATION_VERSION_TARGET_CLIENT " + profile.getOPName());
        this.debug(3, "APPLICATION_VERSION_TARGET_CLIENT " + clientVersions[0] + ", " + targetVersions[0]);
        this.debug(3, "APPLICATION_VERSION_TARGET_REMOTE " + clientVersions[1] + ", " + targetVersions[1]);
        this.debug(3, "APPLICATION_VERSION_TARGET_COMPILED " + clientVersions[2] + ", " + targetVersions[2]);
        this.debug(3, "APPLICATION_VERSION_TARGET_APPLICATION_VERSION " + clientVersions[3] + ", " + targetVersions[3]);
        this.debug(3, "APPLICATION_VERSION_TARGET_APPLICATION_COMPILED " + clientVersions[4] + ", " + targetVersions[4]);
        return targetVersions;
    }

    public final Object execAdditional(final Profile profile, final EANActionItem eanActionItem, final EntityItem[] items, final Object[] args) throws SQLException, MiddlewareException, MiddlewareShutdownInProgressException {
        return eanActionItem.processAdditional(this, profile, items, args);
    }

    public final String getInstanceName() throws MiddlewareException, MiddlewareShutdownInProgressException {
        return m_strInstanceName;
    }

    /**
     * Returns the cached XML message for one entity from the ODS cache table.
     */
    public final String getCachedXML(final String entityType, final int entityId) throws MiddlewareException, SQLException {
        new ReturnStatus(-1);
        Object o = null;
        String xml = "No XML found for entityType: " + entityType + " entityId: " + entityId;
        final String methodName = "getCachedXML";
        final String traceBase = this.setTraceBase(methodName);
        try {
            this.debug(3, traceBase + " transaction");
            this.test(entityType != null, traceBase + " EntityType is null");
            // This is a static switch shared by all instances. When it is false, the method fails
            // before touching any connection.
            if (!Database.c_bHasODS) {
                throw new MiddlewareException("ODS database is not available for " + methodName);
            }
            // The ODS connection is opened lazily on first use, then reused by this instance.
            if (this.m_conODSHandle == null) {
                this.connect();
            }
            final Connection conODSHandle = this.m_conODSHandle;
            this.test(conODSHandle != null, traceBase + ":Connection handle is null");
            final StringBuffer sb = new StringBuffer();
            sb.append(" SELECT XMLMESSAGE FROM cache.xmlidlcache");
            sb.append(" WHERE xmlentitytype = ?");
            sb.append(" AND xmlentityID = ?");
            // "with ur" is the DB2 uncommitted-read clause, so the read can see uncommitted cache
            // rows. Only rows whose validity has not yet ended are returned.
            sb.append(" AND xmlcachevalidto > current timestamp with ur");
            this.debug(4, methodName + " query is:" + sb.toString());
            final PreparedStatement preparedStatement = conODSHandle.prepareStatement(sb.toString());
            this.m_rstmtHandle = preparedStatement;
            preparedStatement.setString(1, entityType);
            preparedStatement.setInt(2, entityId);
            final ResultSet executeQuery = preparedStatement.executeQuery();
            // Only the first row is read. With no valid row, the caller gets the "No XML found"
            // text rather than null.
            if (executeQuery.next()) {
                xml = executeQuery.getString(1);
            }
            executeQuery.close();
            o = null;
            // Commits only on success; unlike the other methods here, the finally block does not
            // commit.
            this.commit();
        }
        catch (RuntimeException ex) {
            this.debug(0, "RuntimeException trapped at: " + methodName + " " + ex);
            final StringWriter stringWriter = new StringWriter();
            ex.printStackTrace(new PrintWriter(stringWriter));
            final String stackTrace = stringWriter.toString();
            this.debug(0, stackTrace);
            throw new MiddlewareException("RuntimeException trapped at: " + methodName + ex);
        }
        finally {
            this.freeStatement();
            this.isPending();
            this.debug(3, methodName + " complete");
        }
        return xml;
    }

    public boolean hasChanges(final Profile profile, final EntityItem[] items, final String docOption, final String docName) {
        // Any failure counts as a change
        boolean changed = true;
        try {
            // Null or empty items skips the lookup and reports a change.
            if (items != null && items.length > 0) {
                final HashSet<String> set = new HashSet<String>();
                for (int i = 0; i < items.length; ++i) {
                    set.add(items[i].getKey());
                }
                final String now = this.getNow(0);
                // Only the first item's entity type is used to build the document.
                final eDoc doc = new eDoc(this, profile, docName, items[0].getEntityType(), docOption, now);
                final ReturnDataResultSet transactions = doc.getTransactions();
                // From here on, a change is reported only when some transaction row matches an
                // item key.
                changed = false;
                for (int j = 0; j < transactions.getRowCount(); ++j) {
                    transactions.getRow(j);
                    // Columns 1 and 2 are concatenated with no separator, so together they must
                    // equal what getKey returns. Columns "MODEL" and "123" match only a key
                    // "MODEL123".
                    if (set.contains(transactions.getColumn(j, 1) + transactions.getColumn(j, 2))) {
                        changed = true;
                        break;
                    }
                }
                set.clear();
                doc.dereference();
            }
        }
        catch (Exception ex) {
            changed = true;
            ex.printStackTrace();
        }
        return changed;
    }
}
