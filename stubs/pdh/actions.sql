-- PDH stand-in (not the real database): tables, procedures and rows of the actions jobs.

-- ---- locks (pdh.ActionsProcedures; the clears GBL2036, 2038, 2260 are in procedures.sql) ----
CREATE PROCEDURE opicm.GBL2031(INOUT status INTEGER, IN enterprise VARCHAR(16), IN entityType VARCHAR(32), IN entityID INTEGER, IN lockType INTEGER, IN lockEntityType VARCHAR(32), IN lockEntityID INTEGER, IN lockOwner VARCHAR(32), IN openID INTEGER, IN tranID INTEGER)
  LANGUAGE JAVA PARAMETER STYLE JAVA MODIFIES SQL DATA
  EXTERNAL NAME 'pdh.ActionsProcedures.gbl2031';
CREATE PROCEDURE opicm.GBL5015(INOUT status INTEGER, IN enterprise VARCHAR(16), IN openID INTEGER)
  LANGUAGE JAVA PARAMETER STYLE JAVA READS SQL DATA DYNAMIC RESULT SETS 1
  EXTERNAL NAME 'pdh.ActionsProcedures.gbl5015';
CREATE PROCEDURE opicm.GBL5016(INOUT status INTEGER, IN enterprise VARCHAR(16), IN lockEntityType VARCHAR(32), IN lockEntityID INTEGER, IN lockOwner VARCHAR(32))
  LANGUAGE JAVA PARAMETER STYLE JAVA READS SQL DATA DYNAMIC RESULT SETS 1
  EXTERNAL NAME 'pdh.ActionsProcedures.gbl5016';
CREATE PROCEDURE opicm.GBL5017(INOUT status INTEGER, IN enterprise VARCHAR(16), IN wgid INTEGER)
  LANGUAGE JAVA PARAMETER STYLE JAVA READS SQL DATA DYNAMIC RESULT SETS 1
  EXTERNAL NAME 'pdh.ActionsProcedures.gbl5017';
CREATE PROCEDURE opicm.GBL7545(INOUT status INTEGER, IN enterprise VARCHAR(16), IN entityType VARCHAR(32), IN entityID INTEGER, IN valOn VARCHAR(27), IN effOn VARCHAR(27))
  LANGUAGE JAVA PARAMETER STYLE JAVA READS SQL DATA DYNAMIC RESULT SETS 1
  EXTERNAL NAME 'pdh.ActionsProcedures.gbl7545';
CREATE PROCEDURE opicm.GBL8203(INOUT status INTEGER, IN enterprise VARCHAR(16), IN entityType VARCHAR(32), IN valOn VARCHAR(26), IN effOn VARCHAR(26))
  LANGUAGE JAVA PARAMETER STYLE JAVA READS SQL DATA DYNAMIC RESULT SETS 1
  EXTERNAL NAME 'pdh.ActionsProcedures.gbl8203';

-- ---- relators below (matrix) and above (where-used) an entity ----
CREATE PROCEDURE opicm.GBL2054(INOUT status INTEGER, IN sessionID INTEGER, IN enterprise VARCHAR(16), IN relatorType VARCHAR(32), IN entity1Type VARCHAR(32), IN entity1ID INTEGER, IN valOn VARCHAR(26), IN effOn VARCHAR(26))
  LANGUAGE JAVA PARAMETER STYLE JAVA READS SQL DATA DYNAMIC RESULT SETS 1
  EXTERNAL NAME 'pdh.ActionsProcedures.gbl2054';
CREATE PROCEDURE opicm.GBL2055(INOUT status INTEGER, IN enterprise VARCHAR(16), IN relatorType VARCHAR(32), IN entity2Type VARCHAR(32), IN entity2ID INTEGER, IN valOn VARCHAR(26), IN effOn VARCHAR(26))
  LANGUAGE JAVA PARAMETER STYLE JAVA READS SQL DATA DYNAMIC RESULT SETS 1
  EXTERNAL NAME 'pdh.ActionsProcedures.gbl2055';

-- ---- rows of the action item jobs ----
-- entities (all named, 'Actions ...'): features 9601, 9602 to delete; model 9611 and features
-- 9612, 9613 to link; features 9621, 9622 (HW) for the workflow, models 9623, 9624 (draft) for
-- the watchdog; models 9631, 9632 to lock; models 9641, 9642 over features 9643, 9644
-- (PRODSTRUCT 9645: 9643 -> 9641, 9646: 9644 -> 9641, 9647: 9644 -> 9642) and the bundle model
-- 9649 over model 9641 (relator MODELBUNDLE 9648, model -> model), itself bundled by model 9642
-- (MODELBUNDLE 9650) for the matrix and where-used lists
INSERT INTO opicm.Entity (Enterprise, EntityType, EntityID, ValFrom, ValTo, EffFrom, EffTo, OPENID, TRANID)
 SELECT 'SG', RTRIM(t.y), t.x, '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', '2020-01-01-00.00.00.000000',
 '9999-12-31-00.00.00.000000', 11, 1
 FROM (VALUES ('FEATURE', 9601), ('FEATURE', 9602), ('MODEL', 9611), ('FEATURE', 9612), ('FEATURE', 9613),
 ('FEATURE', 9621), ('FEATURE', 9622), ('MODEL', 9623), ('MODEL', 9624), ('MODEL', 9631), ('MODEL', 9632),
 ('MODEL', 9641), ('MODEL', 9642), ('FEATURE', 9643), ('FEATURE', 9644), ('MODEL', 9649)) AS t (y, x);
INSERT INTO opicm.Text (Enterprise, EntityType, EntityID, AttributeCode, NLSID, AttributeValue, ValFrom, ValTo, EffFrom, EffTo, OPENID, TRANID)
 SELECT Enterprise, EntityType, EntityID, 'NAME', 1, 'Actions ' || LOWER(EntityType) || ' ' || TRIM(CHAR(EntityID)),
 ValFrom, ValTo, EffFrom, EffTo, OPENID, TRANID
 FROM opicm.Entity WHERE Enterprise = 'SG' AND EntityType IN ('MODEL', 'FEATURE') AND EntityID BETWEEN 9601 AND 9649;
INSERT INTO opicm.Flag (Enterprise, EntityType, EntityID, AttributeCode, AttributeValue, ValFrom, ValTo, EffFrom, EffTo, OPENID, TRANID) VALUES
 ('SG', 'FEATURE', 9621, 'FEATTYPE', 'HW', '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', 11, 1),
 ('SG', 'FEATURE', 9622, 'FEATTYPE', 'HW', '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', 11, 1),
 ('SG', 'MODEL', 9623, 'STATUS', '0010', '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', 11, 1),
 ('SG', 'MODEL', 9624, 'STATUS', '0010', '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', 11, 1);
INSERT INTO opicm.Relator (Enterprise, EntityType, EntityID, Entity1Type, Entity1ID, Entity2Type, Entity2ID, ValFrom, ValTo, EffFrom, EffTo, OPENID, TRANID) VALUES
 ('SG', 'PRODSTRUCT', 9645, 'FEATURE', 9643, 'MODEL', 9641, '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', 11, 1),
 ('SG', 'PRODSTRUCT', 9646, 'FEATURE', 9644, 'MODEL', 9641, '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', 11, 1),
 ('SG', 'PRODSTRUCT', 9647, 'FEATURE', 9644, 'MODEL', 9642, '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', 11, 1),
 ('SG', 'MODELBUNDLE', 9648, 'MODEL', 9649, 'MODEL', 9641, '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', 11, 1),
 ('SG', 'MODELBUNDLE', 9650, 'MODEL', 9642, 'MODEL', 9649, '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', 11, 1);
INSERT INTO opicm.MetaEntity (Enterprise, EntityType, EntityClass, ValFrom, ValTo, EffFrom, EffTo) VALUES
 ('SG', 'MODELBUNDLE', 'Relator', '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000');
INSERT INTO opicm.MetaDescription (Enterprise, DescriptionType, DescriptionClass, NLSID, ShortDescription, LongDescription) VALUES
 ('SG', 'MODELBUNDLE', 'Relator', 1, 'Bundle', 'Bundle model to model');

-- action items of the action jobs (role ADMIN, keys ACT...): definitions (GBL7532) and the
-- entity and relator types of the navigation ACTNAVPS (model, up PRODSTRUCT (feature -> model), to its features)
INSERT INTO opicm.ActionItemProperty (Enterprise, RoleCode, ActionItemKey, PropertyCode, PropertyValue) VALUES
 ('SG', 'ADMIN', 'ACTDELFEAT', 'CLASS', 'Delete'),
 ('SG', 'ADMIN', 'ACTDELFEAT', 'ENTITYTYPE', 'FEATURE'),
 ('SG', 'ADMIN', 'ACTDELFEAT', 'CATEGORY', 'Maintenance'),
 ('SG', 'ADMIN', 'ACTLINKPS', 'CLASS', 'Link'),
 ('SG', 'ADMIN', 'ACTLINKPS', 'ENTITYTYPE', 'MODEL'),
 ('SG', 'ADMIN', 'ACTLINKPS', 'RELATOR', 'PRODSTRUCT'),
 ('SG', 'ADMIN', 'ACTWFSW', 'CLASS', 'Workflow'),
 ('SG', 'ADMIN', 'ACTWFSW', 'ENTITYTYPE', 'FEATURE'),
 ('SG', 'ADMIN', 'ACTWFSW', 'ATTRCODE', 'FEATTYPE'),
 ('SG', 'ADMIN', 'ACTWFSW', 'ATTRVALUE', 'SW'),
 ('SG', 'ADMIN', 'ACTWDFINAL', 'CLASS', 'Watchdog'),
 ('SG', 'ADMIN', 'ACTWDFINAL', 'ENTITYTYPE', 'MODEL'),
 ('SG', 'ADMIN', 'ACTWDFINAL', 'ATTRCODE', 'STATUS'),
 ('SG', 'ADMIN', 'ACTWDFINAL', 'ATTRVALUE', '0020'),
 ('SG', 'ADMIN', 'ACTLOCKMODEL', 'CLASS', 'Lock'),
 ('SG', 'ADMIN', 'ACTLOCKMODEL', 'ENTITYTYPE', 'MODEL'),
 ('SG', 'ADMIN', 'ACTLOCKMODEL', 'LOCKMODE', '1'),
 ('SG', 'ADMIN', 'ACTMATRIXPS', 'CLASS', 'Matrix'),
 ('SG', 'ADMIN', 'ACTMATRIXPS', 'ENTITYTYPE', 'FEATURE'),
 ('SG', 'ADMIN', 'ACTMATRIXPS', 'RELATOR', 'PRODSTRUCT'),
 ('SG', 'ADMIN', 'ACTMATRIXPS', 'PICKLIST', 'MODEL:ACTSRCHMODEL:Search'),
 ('SG', 'ADMIN', 'ACTWUPS', 'CLASS', 'WhereUsed'),
 ('SG', 'ADMIN', 'ACTWUPS', 'ENTITYTYPE', 'MODEL'),
 ('SG', 'ADMIN', 'ACTWUPS', 'RELATOR', 'PRODSTRUCT'),
 ('SG', 'ADMIN', 'ACTWUPS', 'RELATOR', 'MODELBUNDLE'),
 ('SG', 'ADMIN', 'ACTWUPS', 'PICKLIST', 'FEATURE:ACTNAVPS:Navigate'),
 ('SG', 'ADMIN', 'ACTWUPS', 'CREATE', 'FEATURE:ACTCRFEAT'),
 ('SG', 'ADMIN', 'ACTCRFEAT', 'CLASS', 'Create'),
 ('SG', 'ADMIN', 'ACTCRFEAT', 'ENTITYTYPE', 'FEATURE'),
 ('SG', 'ADMIN', 'ACTCRFEAT', 'RELATOR', 'PRODSTRUCT'),
 ('SG', 'ADMIN', 'ACTCRFEAT', 'CREATEPARENT', 'Y'),
 ('SG', 'ADMIN', 'ACTEDMODEL', 'CLASS', 'Edit'),
 ('SG', 'ADMIN', 'ACTEDMODEL', 'ENTITYTYPE', 'MODEL'),
 ('SG', 'ADMIN', 'ACTEDMODEL', 'TARGETENTITY', 'MODEL'),
 ('SG', 'ADMIN', 'ACTEDMODEL', 'RELATOR', 'PRODSTRUCT'),
 ('SG', 'ADMIN', 'ACTEDMODEL', 'CANCREATE', 'Y'),
 ('SG', 'ADMIN', 'ACTEDMODEL', 'ACTIONITEM', 'ACTLOCKMODEL:Lock'),
 ('SG', 'ADMIN', 'ACTEDMODEL', 'ACTIONITEM', 'ACTWDFINAL:Watchdog'),
 ('SG', 'ADMIN', 'ACTEXTMODEL', 'CLASS', 'Extract'),
 ('SG', 'ADMIN', 'ACTEXTMODEL', 'ENTITYTYPE', 'MODEL'),
 ('SG', 'ADMIN', 'ACTEXTMODEL', 'TARGETENTITY', 'FEATURE'),
 ('SG', 'ADMIN', 'ACTEXTMODEL', 'VEPATH', 'D:FEATURE'),
 ('SG', 'ADMIN', 'ACTEXTMODEL', 'VEDISPLAY', 'MODEL/FEATURE:NAME,FEATTYPE'),
 ('SG', 'ADMIN', 'ACTEXTMODEL', 'INTERVALSTART', '2020-01-01-00.00.00.000000'),
 ('SG', 'ADMIN', 'ACTEXTMODEL', 'INTERVALEND', '2030-01-01-00.00.00.000000'),
 ('SG', 'ADMIN', 'ACTEXTMODEL', 'PULLATTRIBUTES', 'N'),
 ('SG', 'ADMIN', 'ACTRPTMODEL', 'CLASS', 'Report'),
 ('SG', 'ADMIN', 'ACTRPTMODEL', 'ENTITYTYPE', 'MODEL'),
 ('SG', 'ADMIN', 'ACTRPTMODEL', 'CATEGORY', 'Reports'),
 ('SG', 'ADMIN', 'ACTNAVPS', 'CLASS', 'Navigate'),
 ('SG', 'ADMIN', 'ACTNAVPS', 'ENTITYTYPE', 'MODEL'),
 ('SG', 'ADMIN', 'ACTNAVPS', 'TARGETENTITY', 'FEATURE'),
 ('SG', 'ADMIN', 'ACTSRCHMODEL', 'CLASS', 'Search'),
 ('SG', 'ADMIN', 'ACTSRCHMODEL', 'SEARCHTARGET', 'MODEL:NAME'),
 ('SG', 'ADMIN', 'ACTSRCHMODEL', 'SEARCHSTRING', 'Actions model 964*');

INSERT INTO opicm.MetaLinkAttr (Enterprise, LinkType, LinkType1, LinkType2, LinkCode, LinkValue) VALUES
 ('SG', 'Relator', 'MODELBUNDLE', 'MODEL', 'MODEL', 'Y'),
 ('SG', 'Action/Entity', 'ACTNAVPS', 'MODEL', '', ''),
 ('SG', 'Action/Entity', 'ACTNAVPS', 'PRODSTRUCT', 'U', ''),
 ('SG', 'Action/Entity', 'ACTNAVPS', 'FEATURE', '', '');
