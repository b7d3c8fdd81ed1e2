-- PDH stand-in (not the real database): tables, procedures and rows of the meta jobs (meta data,
-- bookmarks, history, queues, look-ups). The procedures are methods of pdh.MetaProcedures;
-- GBL9991 runs on the ODS and is declared in ods.sql.

-- work queue of an operator (GBL8006 rebuilds it from opicm.ABRQueue, GBL8005 moves it)
CREATE TABLE opicm.DGQueue (
  Enterprise VARCHAR(16) NOT NULL,
  OPID INT NOT NULL,
  OPWGID INT NOT NULL,
  EntityType VARCHAR(32) NOT NULL,
  EntityID INT NOT NULL,
  ABRCode VARCHAR(32) NOT NULL,
  StatusCode VARCHAR(32) NOT NULL,
  QueuedAt VARCHAR(26) NOT NULL);

-- ---- meta ----
CREATE PROCEDURE opicm.GBL7516(INOUT status INTEGER, IN enterprise VARCHAR(16), IN valOn VARCHAR(26), IN effOn VARCHAR(26))
  LANGUAGE JAVA PARAMETER STYLE JAVA READS SQL DATA DYNAMIC RESULT SETS 1
  EXTERNAL NAME 'pdh.MetaProcedures.gbl7516';

-- ---- history ----
CREATE PROCEDURE opicm.GBL8167(INOUT status INTEGER, IN enterprise VARCHAR(16), IN opwgid INTEGER, IN nlsid INTEGER, IN startDate VARCHAR(26), IN endDate VARCHAR(26))
  LANGUAGE JAVA PARAMETER STYLE JAVA READS SQL DATA DYNAMIC RESULT SETS 1
  EXTERNAL NAME 'pdh.MetaProcedures.gbl8167';
CREATE PROCEDURE opicm.GBL8108(INOUT status INTEGER, IN sessionID INTEGER, IN enterprise VARCHAR(16), IN roleCode VARCHAR(32), IN entityType VARCHAR(32), IN startDate VARCHAR(26), IN endDate VARCHAR(26))
  LANGUAGE JAVA PARAMETER STYLE JAVA READS SQL DATA DYNAMIC RESULT SETS 1
  EXTERNAL NAME 'pdh.MetaProcedures.gbl8108';
CREATE PROCEDURE opicm.GBL2913(INOUT status INTEGER, IN enterprise VARCHAR(16), IN entityType VARCHAR(32), IN entityID INTEGER, IN fromDate VARCHAR(26), IN toDate VARCHAR(26))
  LANGUAGE JAVA PARAMETER STYLE JAVA READS SQL DATA DYNAMIC RESULT SETS 1
  EXTERNAL NAME 'pdh.MetaProcedures.gbl2913';
CREATE PROCEDURE opicm.GBL2912(INOUT status INTEGER, IN enterprise VARCHAR(16), IN entityType VARCHAR(32), IN entityID INTEGER, IN attributeCode VARCHAR(32), IN nlsid INTEGER, IN fromDate VARCHAR(26), IN toDate VARCHAR(26))
  LANGUAGE JAVA PARAMETER STYLE JAVA READS SQL DATA DYNAMIC RESULT SETS 1
  EXTERNAL NAME 'pdh.MetaProcedures.gbl2912';
CREATE PROCEDURE opicm.GBL9004(INOUT status INTEGER, IN enterprise VARCHAR(16), IN entityType VARCHAR(32), IN lastRun VARCHAR(27), IN now VARCHAR(27))
  LANGUAGE JAVA PARAMETER STYLE JAVA READS SQL DATA DYNAMIC RESULT SETS 1
  EXTERNAL NAME 'pdh.MetaProcedures.gbl9004';

-- ---- queues ----
CREATE PROCEDURE opicm.GBL8201(INOUT status INTEGER, IN enterprise VARCHAR(16), IN groupKey VARCHAR(16), IN valOn VARCHAR(26), IN effOn VARCHAR(26), IN nlsid INTEGER)
  LANGUAGE JAVA PARAMETER STYLE JAVA READS SQL DATA DYNAMIC RESULT SETS 1
  EXTERNAL NAME 'pdh.MetaProcedures.gbl8201';
CREATE PROCEDURE opicm.GBL8005(INOUT status INTEGER, IN enterprise VARCHAR(16), IN opwgid INTEGER, IN oldRoleID INTEGER, IN queueName VARCHAR(32), IN oldOPWGID INTEGER, IN newOPWGID INTEGER)
  LANGUAGE JAVA PARAMETER STYLE JAVA MODIFIES SQL DATA
  EXTERNAL NAME 'pdh.MetaProcedures.gbl8005';
CREATE PROCEDURE opicm.GBL8006(INOUT status INTEGER, IN enterprise VARCHAR(16), IN opid INTEGER, IN opwgid INTEGER)
  LANGUAGE JAVA PARAMETER STYLE JAVA MODIFIES SQL DATA
  EXTERNAL NAME 'pdh.MetaProcedures.gbl8006';

-- ---- look-ups ----
CREATE PROCEDURE opicm.GBL2991(INOUT status INTEGER, IN classID INTEGER, IN enterprise VARCHAR(16), IN relatorType VARCHAR(32), IN entity1Type VARCHAR(32), IN entity1ID INTEGER, IN entity2Type VARCHAR(32), IN entity2ID INTEGER, IN valOn VARCHAR(26), IN effOn VARCHAR(26))
  LANGUAGE JAVA PARAMETER STYLE JAVA READS SQL DATA DYNAMIC RESULT SETS 1
  EXTERNAL NAME 'pdh.MetaProcedures.gbl2991';
CREATE PROCEDURE opicm.GBL8503(INOUT status INTEGER, IN enterprise VARCHAR(16), IN entityType VARCHAR(32), IN entityID INTEGER, IN countryList VARCHAR(254))
  LANGUAGE JAVA PARAMETER STYLE JAVA READS SQL DATA DYNAMIC RESULT SETS 1
  EXTERNAL NAME 'pdh.MetaProcedures.gbl8503';
CREATE PROCEDURE opicm.GBL2968(INOUT status INTEGER, IN enterprise VARCHAR(16), IN entityType VARCHAR(32), IN entityID INTEGER, IN opwgid INTEGER, IN tranID INTEGER)
  LANGUAGE JAVA PARAMETER STYLE JAVA MODIFIES SQL DATA
  EXTERNAL NAME 'pdh.MetaProcedures.gbl2968';

-- ---- rows ----
-- ABR items of the group METAQ (serial history, ABR group, queue transfer and work queue):
-- queued by user 11 (OPID 2) and by user 12 (OPID 3)
INSERT INTO opicm.ABRQueue (GroupKey, QueueNumber, GroupABR, Enterprise, EntityType, EntityID, ABRCode, StatusCode, QueuedAt, OPWGID, NLSID) VALUES
 ('METAQ', 7, 'N', 'SG', 'MODEL', 1001, 'MODELABR', '0050', '2021-03-01-10.00.00.000000', 11, 1),
 ('METAQ', 7, 'N', 'SG', 'FEATURE', 2001, 'FEATABR', '0020', '2021-03-02-10.00.00.000000', 12, 1),
 ('METAQ', 7, 'Y', 'SG', 'FEATURE', 2002, 'FEATGRPABR', '50', '2021-03-03-10.00.00.000000', 12, 1);
-- ABR items of the group METAT, queued by a former profile 91 (transferQueues moves them)
INSERT INTO opicm.ABRQueue (GroupKey, QueueNumber, GroupABR, Enterprise, EntityType, EntityID, ABRCode, StatusCode, QueuedAt, OPWGID, NLSID) VALUES
 ('METAT', 1, 'N', 'SG', 'MODEL', 1001, 'MODELABR', '0010', '2021-04-01-10.00.00.000000', 91, 1);
-- features of the history and look-up tests, made on 2021-01-01: 2901 and 2902 (deactivated on
-- 2021-02-01 by OPWGID 12), 2903 (out of circulation); FEATURE 2902 -> MODEL 1001 (PRODSTRUCT 3901)
INSERT INTO opicm.Entity (Enterprise, EntityType, EntityID, ValFrom, ValTo, EffFrom, EffTo, OPENID, TRANID) VALUES
 ('SG', 'FEATURE', 2901, '2021-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', '2021-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', 12, 2),
 ('SG', 'FEATURE', 2902, '2021-01-01-00.00.00.000000', '2021-02-01-00.00.00.000000', '2021-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', 12, 2),
 ('SG', 'FEATURE', 2902, '2021-02-01-00.00.00.000000', '9999-12-31-00.00.00.000000', '2021-01-01-00.00.00.000000', '2021-02-01-00.00.00.000000', 12, 3),
 ('SG', 'FEATURE', 2903, '2021-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', '2021-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', 12, 2);
INSERT INTO opicm.Text (Enterprise, EntityType, EntityID, AttributeCode, NLSID, AttributeValue, ValFrom, ValTo, EffFrom, EffTo, OPENID, TRANID) VALUES
 ('SG', 'FEATURE', 2901, 'NAME', 1, 'Meta feature A', '2021-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', '2021-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', 12, 2),
 ('SG', 'FEATURE', 2902, 'NAME', 1, 'Meta feature C', '2021-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', '2021-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', 12, 2);
INSERT INTO opicm.Relator (Enterprise, EntityType, EntityID, Entity1Type, Entity1ID, Entity2Type, Entity2ID, ValFrom, ValTo, EffFrom, EffTo, OPENID, TRANID) VALUES
 ('SG', 'PRODSTRUCT', 3901, 'FEATURE', 2902, 'MODEL', 1001, '2021-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', '2021-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', 12, 2);

-- meta of the meta-data tests: the attributes METAFLAG (single flag, codes M1, M2), METATEXT
-- (text) and METATASK (task, codes 0010, 0020) of the entity type METAENT, its column order and
-- the relator METAREL (MODEL -> METAENT); the matrix action METAMATRIX over PRODSTRUCT
INSERT INTO opicm.MetaAttribute (Enterprise, AttributeCode, AttributeType, ValFrom, ValTo, EffFrom, EffTo) VALUES
 ('SG', 'METAFLAG', 'U', '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000'),
 ('SG', 'METATEXT', 'T', '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000'),
 ('SG', 'METATASK', 'A', '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000');
INSERT INTO opicm.MetaDescription (Enterprise, DescriptionType, DescriptionClass, NLSID, ShortDescription, LongDescription) VALUES
 ('SG', 'METAFLAG', 'Attribute', 1, 'Meta flag', 'Flag of the meta tests'),
 ('SG', 'METAFLAG', 'M1', 1, 'One', 'First code'),
 ('SG', 'METAFLAG', 'M2', 1, 'Two', 'Second code'),
 ('SG', 'METATEXT', 'Attribute', 1, 'Meta text', 'Text of the meta tests'),
 ('SG', 'METATASK', 'Attribute', 1, 'Meta task', 'Task of the meta tests'),
 ('SG', 'METATASK', '0010', 1, 'Queued', 'Queued'),
 ('SG', 'METATASK', '0020', 1, 'Passed', 'Passed');
INSERT INTO opicm.MetaLinkAttr (Enterprise, LinkType, LinkType1, LinkType2, LinkCode, LinkValue) VALUES
 ('SG', 'Entity/Attribute', 'METAENT', 'METATEXT', 'T', ''),
 ('SG', 'Entity/Attribute', 'METAENT', 'METAFLAG', 'U', ''),
 ('SG', 'Entity/Attribute', 'METAENT', 'METATASK', 'A', ''),
 ('SG', 'Entity/Attribute', 'METAENT', 'STATUS', 'S', ''),
 ('SG', 'ColumnOrder', 'METAENT', 'METATEXT', '2', ''),
 ('SG', 'ColumnOrder', 'METAENT', 'METATASK', '3', ''),
 ('SG', 'ColumnOrder', 'METAENT', 'METAFLAG', '1', ''),
 ('SG', 'ColumnOrder', 'METAMATRIX', 'NAME', '2', ''),
 ('SG', 'ColumnOrder', 'METAMATRIX', 'FEATTYPE', '1', ''),
 ('SG', 'ColumnOrder', 'METASRCH', 'COUNTRY', '1', ''),
 ('SG', 'Relator', 'METAREL', 'MODEL', 'METAENT', 'Y');
INSERT INTO opicm.ActionItemProperty (Enterprise, RoleCode, ActionItemKey, PropertyCode, PropertyValue) VALUES
 ('SG', 'ADMIN', 'METAMATRIX', 'CLASS', 'Matrix'),
 ('SG', 'ADMIN', 'METAMATRIX', 'ENTITYTYPE', 'MODEL'),
 ('SG', 'ADMIN', 'METAMATRIX', 'RELATOR', 'PRODSTRUCT');
-- METAPART 2951 holds the unique (LEVEL1) text METAUNIQ = 'P-2951' (cleanUpPartNo)
INSERT INTO opicm.MetaAttribute (Enterprise, AttributeCode, AttributeType, ValFrom, ValTo, EffFrom, EffTo) VALUES
 ('SG', 'METAUNIQ', 'T', '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000');
INSERT INTO opicm.MetaDescription (Enterprise, DescriptionType, DescriptionClass, NLSID, ShortDescription, LongDescription) VALUES
 ('SG', 'METAUNIQ', 'Attribute', 1, 'Part number', 'Unique part number');
INSERT INTO opicm.MetaLinkAttr (Enterprise, LinkType, LinkType1, LinkType2, LinkCode, LinkValue) VALUES
 ('SG', 'Entity/Attribute', 'METAPART', 'METAUNIQ', 'T', ''),
 ('SG', 'Attribute', 'METAUNIQ', 'UNIQUE', 'LEVEL1', 'METAPART');
INSERT INTO opicm.Entity (Enterprise, EntityType, EntityID, ValFrom, ValTo, EffFrom, EffTo, OPENID, TRANID) VALUES
 ('SG', 'METAPART', 2951, '2021-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', '2021-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', 11, 2);
INSERT INTO opicm.Text (Enterprise, EntityType, EntityID, AttributeCode, NLSID, AttributeValue, ValFrom, ValTo, EffFrom, EffTo, OPENID, TRANID) VALUES
 ('SG', 'METAPART', 2951, 'METAUNIQ', 1, 'P-2951', '2021-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', '2021-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', 11, 2);
