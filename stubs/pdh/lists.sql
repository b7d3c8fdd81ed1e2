-- PDH stand-in (not the real database): tables, procedures and rows of the lists jobs.
--
-- Tables others may add rows to (in their own .sql files). Validity columns default to
-- 2020-01-01 .. forever, so a row needs only its own columns:
--
--   opicm.MetaLinkAttr (schema.sql; GBL7509 returns LinkType2, LinkCode, LinkValue of the rows of
--     (Enterprise, LinkType, LinkType1) current at valOn/effOn, in insertion order):
--     ('Attribute', attr code, property, value, value2)   MAXLEN/ODSLEN n; UNIQUE class, type;
--                       COMBOUNIQUE partner, grouping; DERIVED/EDITABLE/NAVIGATE/SEARCHABLE/
--                       EXPIREOTHERNLS/DOMAIN Y|N
--     ('Attribute/Flag', attr code, flag code, 'Expired', 'Y')
--     ('Relator', relator type, entity1 type, entity2 type, 'Y'), ('Assoc', ...) the same
--     ('Entity/Attribute', entity type, attr code, type code T|U|F|S|A|L|X|B, '')
--     ('ColumnOrder', group / action / search key, attr code, position, '')
--     ('Action/Entity', action item key, entity or relator type, 'D' | 'U' | '', ''): the entity
--                       groups of the list the action builds (GBL7004, in order) and the relators
--                       GBL8000 walks from the parent items ('D' entity1 -> entity2, 'U' back)
--   opicm.MetaDescription (schema.sql; GBL6014 (nlsid, enterprise, code) returns
--     DescriptionClass, ShortDescription, LongDescription of DescriptionType = code in the
--     language, else in NLS 1)
--   opicm.ActionItemProperty (GBL7532 (enterprise, role, action item key) returns PropertyCode,
--     PropertyValue in insertion order): (Enterprise, RoleCode, ActionItemKey, PropertyCode,
--     PropertyValue), e.g. ('SG', 'ADMIN', 'NAVWG', 'CLASS', 'Navigate').
--   opicm.ActionListItem (GBL7000 (enterprise, role, action item key) returns GroupKey,
--     EntityType, ItemKey, ItemClass in insertion order): (Enterprise, RoleCode, ActionItemKey,
--     GroupKey, EntityType, ItemKey, ItemClass): the action items offered in the list that
--     ActionItemKey builds, grouped per entity type.

CREATE TABLE opicm.ActionItemProperty (
  RowSeq INT NOT NULL GENERATED ALWAYS AS IDENTITY,
  Enterprise VARCHAR(16) NOT NULL,
  RoleCode VARCHAR(32) NOT NULL,
  ActionItemKey VARCHAR(32) NOT NULL,
  PropertyCode VARCHAR(32) NOT NULL,
  PropertyValue VARCHAR(254) NOT NULL,
  ValFrom VARCHAR(26) NOT NULL DEFAULT '2020-01-01-00.00.00.000000',
  ValTo VARCHAR(26) NOT NULL DEFAULT '9999-12-31-00.00.00.000000',
  EffFrom VARCHAR(26) NOT NULL DEFAULT '2020-01-01-00.00.00.000000',
  EffTo VARCHAR(26) NOT NULL DEFAULT '9999-12-31-00.00.00.000000');
CREATE INDEX opicm.ActionItemPropertyX ON opicm.ActionItemProperty (Enterprise, RoleCode, ActionItemKey);

CREATE TABLE opicm.ActionListItem (
  RowSeq INT NOT NULL GENERATED ALWAYS AS IDENTITY,
  Enterprise VARCHAR(16) NOT NULL,
  RoleCode VARCHAR(32) NOT NULL,
  ActionItemKey VARCHAR(32) NOT NULL,
  GroupKey VARCHAR(32) NOT NULL,
  EntityType VARCHAR(32) NOT NULL,
  ItemKey VARCHAR(32) NOT NULL,
  ItemClass VARCHAR(32) NOT NULL,
  ValFrom VARCHAR(26) NOT NULL DEFAULT '2020-01-01-00.00.00.000000',
  ValTo VARCHAR(26) NOT NULL DEFAULT '9999-12-31-00.00.00.000000',
  EffFrom VARCHAR(26) NOT NULL DEFAULT '2020-01-01-00.00.00.000000',
  EffTo VARCHAR(26) NOT NULL DEFAULT '9999-12-31-00.00.00.000000');

-- MetaLinkAttr rows keep their insertion order (GBL7509 reads them in that order)
ALTER TABLE opicm.MetaLinkAttr ADD COLUMN RowSeq INT NOT NULL GENERATED ALWAYS AS IDENTITY;
ALTER TABLE opicm.MetaLinkAttr ALTER COLUMN ValFrom DEFAULT '2020-01-01-00.00.00.000000';
ALTER TABLE opicm.MetaLinkAttr ALTER COLUMN ValTo DEFAULT '9999-12-31-00.00.00.000000';
ALTER TABLE opicm.MetaLinkAttr ALTER COLUMN EffFrom DEFAULT '2020-01-01-00.00.00.000000';
ALTER TABLE opicm.MetaLinkAttr ALTER COLUMN EffTo DEFAULT '9999-12-31-00.00.00.000000';
ALTER TABLE opicm.MetaDescription ALTER COLUMN ValFrom DEFAULT '2020-01-01-00.00.00.000000';
ALTER TABLE opicm.MetaDescription ALTER COLUMN ValTo DEFAULT '9999-12-31-00.00.00.000000';
ALTER TABLE opicm.MetaDescription ALTER COLUMN EffFrom DEFAULT '2020-01-01-00.00.00.000000';
ALTER TABLE opicm.MetaDescription ALTER COLUMN EffTo DEFAULT '9999-12-31-00.00.00.000000';

-- ---- meta and definitions ----
CREATE PROCEDURE opicm.GBL7509(INOUT status INTEGER, IN enterprise VARCHAR(16), IN linkType VARCHAR(32), IN linkType1 VARCHAR(32), IN valOn VARCHAR(26), IN effOn VARCHAR(26))
  LANGUAGE JAVA PARAMETER STYLE JAVA READS SQL DATA DYNAMIC RESULT SETS 1
  EXTERNAL NAME 'pdh.ListsProcedures.gbl7509';
CREATE PROCEDURE opicm.GBL6014(INOUT status INTEGER, IN nlsid INTEGER, IN enterprise VARCHAR(16), IN code VARCHAR(32), IN valOn VARCHAR(26), IN effOn VARCHAR(26))
  LANGUAGE JAVA PARAMETER STYLE JAVA READS SQL DATA DYNAMIC RESULT SETS 1
  EXTERNAL NAME 'pdh.ListsProcedures.gbl6014';
CREATE PROCEDURE opicm.GBL7532(INOUT status INTEGER, IN enterprise VARCHAR(16), IN roleCode VARCHAR(32), IN actionItemKey VARCHAR(32), IN valOn VARCHAR(26), IN effOn VARCHAR(26))
  LANGUAGE JAVA PARAMETER STYLE JAVA READS SQL DATA DYNAMIC RESULT SETS 1
  EXTERNAL NAME 'pdh.ListsProcedures.gbl7532';
CREATE PROCEDURE opicm.GBL7000(INOUT status INTEGER, IN enterprise VARCHAR(16), IN roleCode VARCHAR(32), IN actionItemKey VARCHAR(32), IN valOn VARCHAR(26), IN effOn VARCHAR(26))
  LANGUAGE JAVA PARAMETER STYLE JAVA READS SQL DATA DYNAMIC RESULT SETS 1
  EXTERNAL NAME 'pdh.ListsProcedures.gbl7000';

-- ---- session work rows of navigation and search (removed by GBL8105) ----
-- the links GBL8000 found, in the order it returns them
CREATE TABLE opicm.SessionNav (
  SessionID INT NOT NULL,
  Seq INT NOT NULL,
  NavLevel INT NOT NULL,
  Entity1Type VARCHAR(32) NOT NULL,
  Entity1ID INT NOT NULL,
  EntityType VARCHAR(32) NOT NULL,
  EntityID INT NOT NULL,
  Entity2Type VARCHAR(32) NOT NULL,
  Entity2ID INT NOT NULL,
  LinkTime VARCHAR(26) NOT NULL,
  PRIMARY KEY (SessionID, Seq));

-- search terms of a session (GBL8119): term number, entity type, attribute code, value
CREATE TABLE opicm.SessionSearch (
  SessionID INT NOT NULL,
  TermNo INT NOT NULL,
  EntityType VARCHAR(32) NOT NULL,
  AttributeCode VARCHAR(32) NOT NULL,
  SearchValue VARCHAR(254) NOT NULL);

-- ---- navigation, extracts and searches ----
-- The entity and relator types of a list-building action item are meta links
-- ('Action/Entity', action item key, type, direction, ''): GBL7004 returns the types (the entity
-- groups of the list) in order; GBL8000 walks the relator types with direction 'D' (entity1 to
-- entity2) or 'U' (entity2 to entity1) from the session's entities.
CREATE PROCEDURE opicm.GBL7004(INOUT status INTEGER, IN enterprise VARCHAR(16), IN roleCode VARCHAR(32), IN actionItemKey VARCHAR(32), IN valOn VARCHAR(26), IN effOn VARCHAR(26))
  LANGUAGE JAVA PARAMETER STYLE JAVA READS SQL DATA DYNAMIC RESULT SETS 1
  EXTERNAL NAME 'pdh.ListsProcedures.gbl7004';
CREATE PROCEDURE opicm.GBL8000(INOUT status INTEGER, IN sessionID INTEGER, IN enterprise VARCHAR(16), IN entityType VARCHAR(32), IN actionItemKey VARCHAR(32), IN retainRoot VARCHAR(2), IN valOn VARCHAR(26), IN effOn VARCHAR(26), IN debug INTEGER)
  LANGUAGE JAVA PARAMETER STYLE JAVA MODIFIES SQL DATA DYNAMIC RESULT SETS 1
  EXTERNAL NAME 'pdh.ListsProcedures.gbl8000';
CREATE PROCEDURE opicm.GBL8119(INOUT status INTEGER, IN sessionID INTEGER, IN termNo INTEGER, IN enterprise VARCHAR(16), IN entityType VARCHAR(32), IN attributeCode VARCHAR(32), IN searchValue VARCHAR(254))
  LANGUAGE JAVA PARAMETER STYLE JAVA MODIFIES SQL DATA
  EXTERNAL NAME 'pdh.ListsProcedures.gbl8119';
CREATE PROCEDURE opicm.GBL8001(INOUT status INTEGER, IN sessionID INTEGER, IN enterprise VARCHAR(16), IN actionItemKey VARCHAR(32), IN search VARCHAR(254), IN wgid INTEGER, IN valOn VARCHAR(27), IN effOn VARCHAR(27))
  LANGUAGE JAVA PARAMETER STYLE JAVA MODIFIES SQL DATA DYNAMIC RESULT SETS 1
  EXTERNAL NAME 'pdh.ListsProcedures.gbl8001';
CREATE PROCEDURE opicm.GBL1018(INOUT status INTEGER, IN sessionID INTEGER, IN enterprise VARCHAR(16), IN entityType VARCHAR(32), IN entityID INTEGER, IN valOn VARCHAR(26), IN effOn VARCHAR(26))
  LANGUAGE JAVA PARAMETER STYLE JAVA MODIFIES SQL DATA DYNAMIC RESULT SETS 1
  EXTERNAL NAME 'pdh.ListsProcedures.gbl1018';

-- ---- rows of the lists jobs ----
-- meta of the base data set: attribute properties and the workgroup -> model relator WGMODEL
INSERT INTO opicm.MetaLinkAttr (Enterprise, LinkType, LinkType1, LinkType2, LinkCode, LinkValue) VALUES
 ('SG', 'Attribute', 'NAME', 'MAXLEN', '64', ''),
 ('SG', 'Attribute', 'NAME', 'NAVIGATE', 'Y', ''),
 ('SG', 'Attribute', 'NAME', 'EDITABLE', 'Y', ''),
 ('SG', 'Attribute', 'NAME', 'SEARCHABLE', 'Y', ''),
 ('SG', 'Attribute', 'USERTOKEN', 'MAXLEN', '128', ''),
 ('SG', 'Attribute', 'USERTOKEN', 'NAVIGATE', 'Y', ''),
 ('SG', 'Attribute', 'DESCRIPTION', 'EDITABLE', 'Y', ''),
 ('SG', 'Attribute', 'STATUS', 'EDITABLE', 'Y', ''),
 ('SG', 'Attribute', 'COUNTRY', 'EDITABLE', 'Y', ''),
 ('SG', 'Attribute', 'FEATTYPE', 'EDITABLE', 'Y', ''),
 ('SG', 'Attribute', 'FEATTYPE', 'NAVIGATE', 'Y', ''),
 ('SG', 'Relator', 'WGMODEL', 'WG', 'MODEL', 'Y'),
 ('SG', 'Entity/Attribute', 'BULKPART', 'NAME', 'T', '');

INSERT INTO opicm.MetaEntity (Enterprise, EntityType, EntityClass, ValFrom, ValTo, EffFrom, EffTo) VALUES
 ('SG', 'WGMODEL', 'Relator', '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000'),
 ('SG', 'BULKPART', 'Entity', '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000');

INSERT INTO opicm.MetaDescription (Enterprise, DescriptionType, DescriptionClass, NLSID, ShortDescription, LongDescription) VALUES
 ('SG', 'WGMODEL', 'Relator', 1, 'Workgroup models', 'Models of a workgroup'),
 ('SG', 'BULKPART', 'Entity', 1, 'Bulk part', 'Part kept in bulk');

-- entities: workgroup 1 -> models 1101, 1102 (WGMODEL 3201, 3202); features 2101, 2102 -> model
-- 1101 (PRODSTRUCT 3101, 3102); 3000 bulk parts 5000..7999 all named 'Bulk part'
INSERT INTO opicm.Entity (Enterprise, EntityType, EntityID, ValFrom, ValTo, EffFrom, EffTo, OPENID, TRANID) VALUES
 ('SG', 'MODEL', 1101, '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', 11, 1),
 ('SG', 'MODEL', 1102, '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', 11, 1),
 ('SG', 'FEATURE', 2101, '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', 11, 1),
 ('SG', 'FEATURE', 2102, '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', 11, 1);

INSERT INTO opicm.Relator (Enterprise, EntityType, EntityID, Entity1Type, Entity1ID, Entity2Type, Entity2ID, ValFrom, ValTo, EffFrom, EffTo, OPENID, TRANID) VALUES
 ('SG', 'WGMODEL', 3201, 'WG', 1, 'MODEL', 1101, '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', 11, 1),
 ('SG', 'WGMODEL', 3202, 'WG', 1, 'MODEL', 1102, '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', 11, 1),
 ('SG', 'PRODSTRUCT', 3101, 'FEATURE', 2101, 'MODEL', 1101, '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', 11, 1),
 ('SG', 'PRODSTRUCT', 3102, 'FEATURE', 2102, 'MODEL', 1101, '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', 11, 1);

INSERT INTO opicm.Text (Enterprise, EntityType, EntityID, AttributeCode, NLSID, AttributeValue, ValFrom, ValTo, EffFrom, EffTo, OPENID, TRANID) VALUES
 ('SG', 'MODEL', 1101, 'NAME', 1, 'Lists model A', '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', 11, 1),
 ('SG', 'MODEL', 1102, 'NAME', 1, 'Lists model B', '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', 11, 1),
 ('SG', 'FEATURE', 2101, 'NAME', 1, 'Lists feature A', '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', 11, 1),
 ('SG', 'FEATURE', 2102, 'NAME', 1, 'Lists feature B', '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', 11, 1);

INSERT INTO opicm.LongText (Enterprise, EntityType, EntityID, AttributeCode, NLSID, AttributeValue, ValFrom, ValTo, EffFrom, EffTo, OPENID, TRANID) VALUES
 ('SG', 'MODEL', 1101, 'DESCRIPTION', 1, 'Model with two features', '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', 11, 1);

INSERT INTO opicm.Flag (Enterprise, EntityType, EntityID, AttributeCode, AttributeValue, ValFrom, ValTo, EffFrom, EffTo, OPENID, TRANID) VALUES
 ('SG', 'MODEL', 1101, 'STATUS', '0020', '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', 11, 1),
 ('SG', 'MODEL', 1101, 'COUNTRY', 'US', '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', 11, 1),
 ('SG', 'MODEL', 1101, 'COUNTRY', 'DE', '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', 11, 1),
 ('SG', 'MODEL', 1102, 'STATUS', '0010', '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', 11, 1),
 ('SG', 'FEATURE', 2101, 'FEATTYPE', 'HW', '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', 11, 1),
 ('SG', 'FEATURE', 2101, 'STATUS', '0010', '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', 11, 1),
 ('SG', 'FEATURE', 2102, 'FEATTYPE', 'SW', '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', 11, 1),
 ('SG', 'FEATURE', 2102, 'STATUS', '0020', '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', 11, 1);

INSERT INTO opicm.Entity (Enterprise, EntityType, EntityID, ValFrom, ValTo, EffFrom, EffTo, OPENID, TRANID)
 SELECT 'SG', 'BULKPART', 5000 + a.x * 1000 + b.x * 100 + c.x * 10 + d.x, '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000',
 '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', 11, 1
 FROM (VALUES 0, 1, 2) AS a (x), (VALUES 0, 1, 2, 3, 4, 5, 6, 7, 8, 9) AS b (x), (VALUES 0, 1, 2, 3, 4, 5, 6, 7, 8, 9) AS c (x),
 (VALUES 0, 1, 2, 3, 4, 5, 6, 7, 8, 9) AS d (x);
INSERT INTO opicm.Text (Enterprise, EntityType, EntityID, AttributeCode, NLSID, AttributeValue, ValFrom, ValTo, EffFrom, EffTo, OPENID, TRANID)
 SELECT Enterprise, EntityType, EntityID, 'NAME', 1, 'Bulk part', ValFrom, ValTo, EffFrom, EffTo, OPENID, TRANID
 FROM opicm.Entity WHERE Enterprise = 'SG' AND EntityType = 'BULKPART';

-- action items of the lists jobs (role ADMIN): definitions (GBL7532), entity and relator types
-- ('Action/Entity', GBL7004 / GBL8000) and the action list of the entry point (GBL7000)
INSERT INTO opicm.ActionItemProperty (Enterprise, RoleCode, ActionItemKey, PropertyCode, PropertyValue) VALUES
 ('SG', 'ADMIN', 'EntryPoint', 'CLASS', 'Navigate'),
 ('SG', 'ADMIN', 'NAVWGMODEL', 'CLASS', 'Navigate'),
 ('SG', 'ADMIN', 'NAVWGMODEL', 'TARGETENTITY', 'MODEL'),
 ('SG', 'ADMIN', 'EXTMODEL', 'CLASS', 'Extract'),
 ('SG', 'ADMIN', 'EXTMODEL', 'TARGETENTITY', 'FEATURE'),
 ('SG', 'ADMIN', 'CRFEATURE', 'CLASS', 'Create'),
 ('SG', 'ADMIN', 'CRFEATURE', 'RELATOR', 'PRODSTRUCT'),
 ('SG', 'ADMIN', 'CRFEATURE', 'CREATEPARENT', 'Y'),
 ('SG', 'ADMIN', 'EDFEATURE', 'CLASS', 'Edit'),
 ('SG', 'ADMIN', 'EDFEATURE', 'ENTITYONLY', 'Y'),
 ('SG', 'ADMIN', 'EDFEATURE', 'TARGETENTITY', 'FEATURE'),
 ('SG', 'ADMIN', 'CPFEATURE', 'CLASS', 'Copy'),
 ('SG', 'ADMIN', 'CPFEATURE', 'TARGETENTITY', 'FEATURE'),
 ('SG', 'ADMIN', 'ABRFEATURE', 'CLASS', 'ABRStatus'),
 ('SG', 'ADMIN', 'ABRFEATURE', 'TARGETENTITY', 'FEATURE'),
 ('SG', 'ADMIN', 'SRCHFEATURE', 'CLASS', 'Search'),
 ('SG', 'ADMIN', 'SRCHFEATURE', 'SEARCHTARGET', 'FEATURE:NAME'),
 ('SG', 'ADMIN', 'SRCHFEATURE', 'SEARCHSTRING', 'lists feature*'),
 ('SG', 'ADMIN', 'SRCHNONE', 'CLASS', 'Search'),
 ('SG', 'ADMIN', 'SRCHNONE', 'SEARCHTARGET', 'FEATURE:NAME'),
 ('SG', 'ADMIN', 'SRCHNONE', 'SEARCHSTRING', 'No such feature'),
 ('SG', 'ADMIN', 'SRCHBULK', 'CLASS', 'Search'),
 ('SG', 'ADMIN', 'SRCHBULK', 'SEARCHTARGET', 'BULKPART:NAME'),
 ('SG', 'ADMIN', 'SRCHBULK', 'SEARCHSTRING', 'Bulk part');

INSERT INTO opicm.MetaLinkAttr (Enterprise, LinkType, LinkType1, LinkType2, LinkCode, LinkValue) VALUES
 ('SG', 'Action/Entity', 'EntryPoint', 'WG', '', ''),
 ('SG', 'Action/Entity', 'NAVWGMODEL', 'WG', '', ''),
 ('SG', 'Action/Entity', 'NAVWGMODEL', 'WGMODEL', 'D', ''),
 ('SG', 'Action/Entity', 'NAVWGMODEL', 'MODEL', '', ''),
 ('SG', 'Action/Entity', 'EXTMODEL', 'MODEL', '', ''),
 ('SG', 'Action/Entity', 'EXTMODEL', 'PRODSTRUCT', 'U', ''),
 ('SG', 'Action/Entity', 'EXTMODEL', 'FEATURE', '', '');

INSERT INTO opicm.ActionListItem (Enterprise, RoleCode, ActionItemKey, GroupKey, EntityType, ItemKey, ItemClass) VALUES
 ('SG', 'ADMIN', 'EntryPoint', 'WGACTIONS', 'WG', 'NAVWGMODEL', 'Navigate'),
 ('SG', 'ADMIN', 'NAVWGMODEL', 'MODELACTIONS', 'MODEL', 'EXTMODEL', 'Extract');
CREATE PROCEDURE opicm.GBL7005(INOUT status INTEGER, IN enterprise VARCHAR(16), IN roleCode VARCHAR(32), IN entityType VARCHAR(32), IN entityID INTEGER, IN valOn VARCHAR(26), IN effOn VARCHAR(26))
  LANGUAGE JAVA PARAMETER STYLE JAVA READS SQL DATA DYNAMIC RESULT SETS 1
  EXTERNAL NAME 'pdh.ListsProcedures.gbl7005';

-- the builders' jobs: a report offered on models, an extract that keeps its session rows, an
-- extract aimed at models, edit, copy and ABR status of models
INSERT INTO opicm.ActionItemProperty (Enterprise, RoleCode, ActionItemKey, PropertyCode, PropertyValue) VALUES
 ('SG', 'ADMIN', 'RPTMODEL', 'CLASS', 'Report'),
 ('SG', 'ADMIN', 'EDMODEL', 'CLASS', 'Edit'),
 ('SG', 'ADMIN', 'EDMODEL', 'ENTITYONLY', 'Y'),
 ('SG', 'ADMIN', 'EDMODEL', 'TARGETENTITY', 'MODEL'),
 ('SG', 'ADMIN', 'CPMODEL', 'CLASS', 'Copy'),
 ('SG', 'ADMIN', 'CPMODEL', 'TARGETENTITY', 'MODEL'),
 ('SG', 'ADMIN', 'ABRMODEL', 'CLASS', 'ABRStatus'),
 ('SG', 'ADMIN', 'ABRMODEL', 'TARGETENTITY', 'MODEL'),
 ('SG', 'ADMIN', 'EXTTOMODEL', 'CLASS', 'Extract'),
 ('SG', 'ADMIN', 'EXTTOMODEL', 'TARGETENTITY', 'MODEL'),
 ('SG', 'ADMIN', 'EXTMODELKEEP', 'CLASS', 'Extract'),
 ('SG', 'ADMIN', 'EXTMODELKEEP', 'SKIPCLEANUP', 'Y');
INSERT INTO opicm.MetaLinkAttr (Enterprise, LinkType, LinkType1, LinkType2, LinkCode, LinkValue) VALUES
 ('SG', 'Action/Entity', 'EXTMODELKEEP', 'MODEL', '', ''),
 ('SG', 'Action/Entity', 'EXTMODELKEEP', 'PRODSTRUCT', 'U', ''),
 ('SG', 'Action/Entity', 'EXTMODELKEEP', 'FEATURE', '', '');
INSERT INTO opicm.ActionListItem (Enterprise, RoleCode, ActionItemKey, GroupKey, EntityType, ItemKey, ItemClass) VALUES
 ('SG', 'ADMIN', 'NAVWGMODEL', 'MODELACTIONS', 'MODEL', 'RPTMODEL', 'Report');

-- flag research navigation and dynamic search
CREATE PROCEDURE opicm.GBL7668(INOUT status INTEGER, IN enterprise VARCHAR(16), IN attributeCode VARCHAR(32), IN valOn VARCHAR(26), IN effOn VARCHAR(26))
  LANGUAGE JAVA PARAMETER STYLE JAVA READS SQL DATA DYNAMIC RESULT SETS 1
  EXTERNAL NAME 'pdh.ListsProcedures.gbl7668';
CREATE PROCEDURE opicm.GBL7666(INOUT status INTEGER, IN sessionID INTEGER, IN actionItemKey VARCHAR(32), IN enterprise VARCHAR(16), IN attributeCode VARCHAR(32), IN flagCode VARCHAR(32), IN valOn VARCHAR(26), IN effOn VARCHAR(26))
  LANGUAGE JAVA PARAMETER STYLE JAVA MODIFIES SQL DATA DYNAMIC RESULT SETS 1
  EXTERNAL NAME 'pdh.ListsProcedures.gbl7666';
CREATE PROCEDURE opicm.GBL9200(INOUT status INTEGER, IN sessionID INTEGER, IN enterprise VARCHAR(16), IN actionItemKey VARCHAR(32), IN likeMatch INTEGER, IN valOn VARCHAR(27), IN effOn VARCHAR(27), IN maxRows INTEGER)
  LANGUAGE JAVA PARAMETER STYLE JAVA MODIFIES SQL DATA DYNAMIC RESULT SETS 1
  EXTERNAL NAME 'pdh.ListsProcedures.gbl9200';

INSERT INTO opicm.ActionItemProperty (Enterprise, RoleCode, ActionItemKey, PropertyCode, PropertyValue) VALUES
 ('SG', 'ADMIN', 'NAVFEATTYPE', 'CLASS', 'Navigate'),
 ('SG', 'ADMIN', 'NAVFEATTYPE', 'FLAGRESEARCH', 'Y'),
 ('SG', 'ADMIN', 'NAVFEATTYPE', 'ATTRCODE', 'FEATTYPE'),
 ('SG', 'ADMIN', 'NAVFEATTYPE', 'ATTRVALUE', 'HW'),
 ('SG', 'ADMIN', 'SRCHDYNA', 'CLASS', 'Search'),
 ('SG', 'ADMIN', 'SRCHDYNA', 'DYNASEARCH', 'Y'),
 ('SG', 'ADMIN', 'SRCHDYNA', 'LIKEMATCH', 'Y'),
 ('SG', 'ADMIN', 'SRCHDYNA', 'TARGETENTITY', 'FEATURE'),
 ('SG', 'ADMIN', 'SRCHGRAB', 'CLASS', 'Search'),
 ('SG', 'ADMIN', 'SRCHGRAB', 'GRABBYID', 'Y'),
 ('SG', 'ADMIN', 'SRCHGRAB', 'GRABID', '2102'),
 ('SG', 'ADMIN', 'SRCHGRAB', 'TARGETENTITY', 'FEATURE');
INSERT INTO opicm.MetaLinkAttr (Enterprise, LinkType, LinkType1, LinkType2, LinkCode, LinkValue) VALUES
 ('SG', 'Attribute', 'FEATTYPE', 'SEARCHABLE', 'Y', '');

-- relator search (SearchActionItem with GRABRELATOR): GBL9200 finds the entity1 items, GBL2954
-- keeps their relators in a new session, GBL9202 / GBL9203 keep those whose entity2 (and relator)
-- match that session's terms
CREATE TABLE opicm.SessionRelSearch (
  SessionID INT NOT NULL,
  Entity1Type VARCHAR(32) NOT NULL,
  Entity1ID INT NOT NULL,
  EntityType VARCHAR(32) NOT NULL,
  EntityID INT NOT NULL,
  Entity2Type VARCHAR(32) NOT NULL,
  Entity2ID INT NOT NULL);
CREATE PROCEDURE opicm.GBL2954(INOUT status INTEGER, IN opwgid INTEGER, IN sessionID INTEGER, IN altSessionID INTEGER, IN enterprise VARCHAR(16), IN actionItemKey VARCHAR(32), IN relatorType VARCHAR(32), IN valOn VARCHAR(26), IN effOn VARCHAR(26))
  LANGUAGE JAVA PARAMETER STYLE JAVA MODIFIES SQL DATA DYNAMIC RESULT SETS 1
  EXTERNAL NAME 'pdh.ListsProcedures.gbl2954';
CREATE PROCEDURE opicm.GBL9202(INOUT status INTEGER, IN sessionID INTEGER, IN enterprise VARCHAR(16), IN actionItemKey VARCHAR(32), IN likeMatch INTEGER, IN valOn VARCHAR(27), IN effOn VARCHAR(27))
  LANGUAGE JAVA PARAMETER STYLE JAVA MODIFIES SQL DATA DYNAMIC RESULT SETS 1
  EXTERNAL NAME 'pdh.ListsProcedures.gbl9202';
CREATE PROCEDURE opicm.GBL9203(INOUT status INTEGER, IN sessionID INTEGER, IN enterprise VARCHAR(16), IN actionItemKey VARCHAR(32), IN likeMatch INTEGER, IN valOn VARCHAR(27), IN effOn VARCHAR(27))
  LANGUAGE JAVA PARAMETER STYLE JAVA MODIFIES SQL DATA DYNAMIC RESULT SETS 1
  EXTERNAL NAME 'pdh.ListsProcedures.gbl9203';

-- queue-sourced lists, intervals, the local cross-reference extract and the queue search
CREATE PROCEDURE opicm.GBL8116(INOUT status INTEGER, IN sessionID INTEGER, IN enterprise VARCHAR(16), IN opwgid INTEGER, IN opid INTEGER, IN queue VARCHAR(32))
  LANGUAGE JAVA PARAMETER STYLE JAVA MODIFIES SQL DATA
  EXTERNAL NAME 'pdh.ListsProcedures.gbl8116';
CREATE PROCEDURE opicm.GBL8114(INOUT status INTEGER, IN sessionID INTEGER, IN enterprise VARCHAR(16), IN opwgid INTEGER, IN opid INTEGER, IN queue VARCHAR(32), IN startDate VARCHAR(27), IN endDate VARCHAR(27))
  LANGUAGE JAVA PARAMETER STYLE JAVA MODIFIES SQL DATA
  EXTERNAL NAME 'pdh.ListsProcedures.gbl8114';
CREATE PROCEDURE opicm.GBL7538(INOUT status INTEGER, IN enterprise VARCHAR(16), IN sessionID INTEGER, IN roleCode VARCHAR(33), IN startDate VARCHAR(27), IN endDate VARCHAR(27))
  LANGUAGE JAVA PARAMETER STYLE JAVA READS SQL DATA DYNAMIC RESULT SETS 1
  EXTERNAL NAME 'pdh.ListsProcedures.gbl7538';
CREATE PROCEDURE opicm.GBL8103(INOUT status INTEGER, IN sessionID INTEGER, IN allLinks INTEGER, IN enterprise VARCHAR(16), IN entityType VARCHAR(32), IN startDate VARCHAR(26), IN endDate VARCHAR(26))
  LANGUAGE JAVA PARAMETER STYLE JAVA MODIFIES SQL DATA DYNAMIC RESULT SETS 1
  EXTERNAL NAME 'pdh.ListsProcedures.gbl8103';
CREATE PROCEDURE opicm.GBL8127(INOUT status INTEGER, IN sessionID INTEGER, IN enterprise VARCHAR(16), IN actionItemKey VARCHAR(32), IN likeMatch INTEGER, IN queue VARCHAR(33))
  LANGUAGE JAVA PARAMETER STYLE JAVA MODIFIES SQL DATA DYNAMIC RESULT SETS 1
  EXTERNAL NAME 'pdh.ListsProcedures.gbl8127';

-- model 1103, not under a workgroup, over feature 2102 since 2021-08-01 (PRODSTRUCT 3103); ABR
-- items of models 1101 and 1103 queued by user 11 (group LISTSQ), which GBL8006 puts into the
-- work queue of OPID 2
INSERT INTO opicm.Entity (Enterprise, EntityType, EntityID, ValFrom, ValTo, EffFrom, EffTo, OPENID, TRANID) VALUES
 ('SG', 'MODEL', 1103, '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', 11, 1);
INSERT INTO opicm.Text (Enterprise, EntityType, EntityID, AttributeCode, NLSID, AttributeValue, ValFrom, ValTo, EffFrom, EffTo, OPENID, TRANID) VALUES
 ('SG', 'MODEL', 1103, 'NAME', 1, 'Queued model C', '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', 11, 1);
INSERT INTO opicm.Relator (Enterprise, EntityType, EntityID, Entity1Type, Entity1ID, Entity2Type, Entity2ID, ValFrom, ValTo, EffFrom, EffTo, OPENID, TRANID) VALUES
 ('SG', 'PRODSTRUCT', 3103, 'FEATURE', 2102, 'MODEL', 1103, '2021-08-01-00.00.00.000000', '9999-12-31-00.00.00.000000', '2021-08-01-00.00.00.000000', '9999-12-31-00.00.00.000000', 11, 2);
INSERT INTO opicm.ABRQueue (GroupKey, QueueNumber, GroupABR, Enterprise, EntityType, EntityID, ABRCode, StatusCode, QueuedAt, OPWGID, NLSID) VALUES
 ('LISTSQ', 1, 'N', 'SG', 'MODEL', 1101, 'MODELABR', '0020', '2021-05-01-10.00.00.000000', 11, 1),
 ('LISTSQ', 1, 'N', 'SG', 'MODEL', 1103, 'MODELABR', '0020', '2021-07-01-10.00.00.000000', 11, 1);

-- the work queue navigation (refreshes the queue first), queue-sourced extracts of the queued
-- models' features, without and with an interval, an extract of a model's features with the same
-- interval and the search of the models in the queue of user@corp.example.com
INSERT INTO opicm.ActionItemProperty (Enterprise, RoleCode, ActionItemKey, PropertyCode, PropertyValue) VALUES
 ('SG', 'ADMIN', 'DGWORKQUEUE', 'CLASS', 'Navigate'),
 ('SG', 'ADMIN', 'DGWORKQUEUE', 'QUEUESOURCED', 'Y'),
 ('SG', 'ADMIN', 'DGWORKQUEUE', 'TARGETENTITY', 'MODEL'),
 ('SG', 'ADMIN', 'EXTQUEUE', 'CLASS', 'Extract'),
 ('SG', 'ADMIN', 'EXTQUEUE', 'QUEUESOURCED', 'Y'),
 ('SG', 'ADMIN', 'EXTQUEUE', 'TARGETENTITY', 'MODEL'),
 ('SG', 'ADMIN', 'EXTQUEUEINT', 'CLASS', 'Extract'),
 ('SG', 'ADMIN', 'EXTQUEUEINT', 'QUEUESOURCED', 'Y'),
 ('SG', 'ADMIN', 'EXTQUEUEINT', 'TARGETENTITY', 'MODEL'),
 ('SG', 'ADMIN', 'EXTQUEUEINT', 'INTERVALSTART', '2021-06-01-00.00.00.000000'),
 ('SG', 'ADMIN', 'EXTQUEUEINT', 'INTERVALEND', '2021-12-31-00.00.00.000000'),
 ('SG', 'ADMIN', 'EXTMODELINT', 'CLASS', 'Extract'),
 ('SG', 'ADMIN', 'EXTMODELINT', 'TARGETENTITY', 'FEATURE'),
 ('SG', 'ADMIN', 'EXTMODELINT', 'INTERVALSTART', '2021-06-01-00.00.00.000000'),
 ('SG', 'ADMIN', 'EXTMODELINT', 'INTERVALEND', '2021-12-31-00.00.00.000000'),
 ('SG', 'ADMIN', 'SRCHQUEUE', 'CLASS', 'Search'),
 ('SG', 'ADMIN', 'SRCHQUEUE', 'DYNASEARCH', 'Y'),
 ('SG', 'ADMIN', 'SRCHQUEUE', 'LIKEMATCH', 'Y'),
 ('SG', 'ADMIN', 'SRCHQUEUE', 'TARGETENTITY', 'MODEL'),
 ('SG', 'ADMIN', 'SRCHQUEUE', 'QUEUESEARCH', 'user@corp.example.com');
INSERT INTO opicm.MetaLinkAttr (Enterprise, LinkType, LinkType1, LinkType2, LinkCode, LinkValue) VALUES
 ('SG', 'Action/Entity', 'DGWORKQUEUE', 'MODEL', '', ''),
 ('SG', 'Action/Entity', 'DGWORKQUEUE', 'PRODSTRUCT', 'U', ''),
 ('SG', 'Action/Entity', 'DGWORKQUEUE', 'FEATURE', '', ''),
 ('SG', 'Action/Entity', 'EXTQUEUE', 'MODEL', '', ''),
 ('SG', 'Action/Entity', 'EXTQUEUE', 'PRODSTRUCT', 'U', ''),
 ('SG', 'Action/Entity', 'EXTQUEUE', 'FEATURE', '', ''),
 ('SG', 'Action/Entity', 'EXTQUEUEINT', 'MODEL', '', ''),
 ('SG', 'Action/Entity', 'EXTQUEUEINT', 'PRODSTRUCT', 'U', ''),
 ('SG', 'Action/Entity', 'EXTQUEUEINT', 'FEATURE', '', ''),
 ('SG', 'Action/Entity', 'EXTMODELINT', 'MODEL', '', ''),
 ('SG', 'Action/Entity', 'EXTMODELINT', 'PRODSTRUCT', 'U', ''),
 ('SG', 'Action/Entity', 'EXTMODELINT', 'FEATURE', '', '');
