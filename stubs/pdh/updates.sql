-- PDH stand-in (not the real database): tables, procedures and rows of the updates jobs.
--
-- Business rules (pdh.UpdatesProcedures): the values they check are the current rows of
-- opicm.Text and opicm.Flag (view opicm.UpdValue); the attributes a unique class and type cover
-- are the meta rows ('Attribute', attribute code, 'UNIQUE', class, type) of opicm.MetaLinkAttr.
-- opicm.PartNo is the pool of unique keys an update session holds until it has written them.

CREATE TABLE opicm.PartNo (
  PartNo VARCHAR(128) NOT NULL,
  SessionID INT NOT NULL,
  ReservedAt VARCHAR(26) NOT NULL,
  PRIMARY KEY (PartNo, SessionID));

CREATE VIEW opicm.UpdValue (TableName, Enterprise, EntityType, EntityID, AttributeCode, AttributeValue, EffFrom, EffTo) AS
  SELECT 'Text', Enterprise, EntityType, EntityID, AttributeCode, AttributeValue, EffFrom, EffTo FROM opicm.Text
   WHERE ValTo = '9999-12-31-00.00.00.000000'
  UNION ALL
  SELECT 'Flag', Enterprise, EntityType, EntityID, AttributeCode, CAST(AttributeValue AS VARCHAR(254)), EffFrom, EffTo FROM opicm.Flag
   WHERE ValTo = '9999-12-31-00.00.00.000000';

CREATE PROCEDURE opicm.GBL2927(INOUT status INTEGER, IN enterprise VARCHAR(16), IN entityType VARCHAR(32), IN entityID INTEGER, IN uniqueType VARCHAR(32), IN attributeValue VARCHAR(254))
  LANGUAGE JAVA PARAMETER STYLE JAVA READS SQL DATA DYNAMIC RESULT SETS 1
  EXTERNAL NAME 'pdh.UpdatesProcedures.gbl2927';
CREATE PROCEDURE opicm.GBL0027(INOUT status INTEGER, IN enterprise VARCHAR(16), IN entityType VARCHAR(32), IN entityID INTEGER, IN uniqueType VARCHAR(32), IN attributeValue VARCHAR(254), IN uniqueLevel VARCHAR(32))
  LANGUAGE JAVA PARAMETER STYLE JAVA READS SQL DATA DYNAMIC RESULT SETS 1
  EXTERNAL NAME 'pdh.UpdatesProcedures.gbl0027';
CREATE PROCEDURE opicm.GBL0032(INOUT status INTEGER, IN enterprise VARCHAR(16), IN entityType VARCHAR(32), IN entityID INTEGER, IN uniqueType VARCHAR(32), IN attributeValue VARCHAR(254))
  LANGUAGE JAVA PARAMETER STYLE JAVA READS SQL DATA DYNAMIC RESULT SETS 1
  EXTERNAL NAME 'pdh.UpdatesProcedures.gbl0032';
CREATE PROCEDURE opicm.GBL0033(INOUT status INTEGER, IN enterprise VARCHAR(16), IN entityType VARCHAR(32), IN entityID INTEGER, IN uniqueType VARCHAR(32), IN attributeValue VARCHAR(254), IN uniqueLevel VARCHAR(32))
  LANGUAGE JAVA PARAMETER STYLE JAVA READS SQL DATA DYNAMIC RESULT SETS 1
  EXTERNAL NAME 'pdh.UpdatesProcedures.gbl0033';
CREATE PROCEDURE opicm.GBL2926(INOUT status INTEGER, IN enterprise VARCHAR(16), IN entityType VARCHAR(32), IN entityID INTEGER, IN attributeCode VARCHAR(32), IN attributeValue VARCHAR(254))
  LANGUAGE JAVA PARAMETER STYLE JAVA READS SQL DATA DYNAMIC RESULT SETS 1
  EXTERNAL NAME 'pdh.UpdatesProcedures.gbl2926';
CREATE PROCEDURE opicm.GBL2930(INOUT status INTEGER, IN enterprise VARCHAR(16), IN code1 VARCHAR(33), IN value1 VARCHAR(254), IN code2 VARCHAR(33), IN value2 VARCHAR(254))
  LANGUAGE JAVA PARAMETER STYLE JAVA READS SQL DATA DYNAMIC RESULT SETS 1
  EXTERNAL NAME 'pdh.UpdatesProcedures.gbl2930';
CREATE PROCEDURE opicm.GBL2928(INOUT status INTEGER, IN enterprise VARCHAR(16), IN code1 VARCHAR(32), IN value1 VARCHAR(254), IN code2 VARCHAR(32), IN value2 VARCHAR(254), IN entityType VARCHAR(32))
  LANGUAGE JAVA PARAMETER STYLE JAVA READS SQL DATA DYNAMIC RESULT SETS 1
  EXTERNAL NAME 'pdh.UpdatesProcedures.gbl2928';
CREATE PROCEDURE opicm.GBL2929(INOUT status INTEGER, IN enterprise VARCHAR(16), IN comboCode VARCHAR(32), IN comboValue VARCHAR(254), IN textCode VARCHAR(32), IN textValue VARCHAR(254), IN entityType VARCHAR(32))
  LANGUAGE JAVA PARAMETER STYLE JAVA READS SQL DATA DYNAMIC RESULT SETS 1
  EXTERNAL NAME 'pdh.UpdatesProcedures.gbl2929';
CREATE PROCEDURE opicm.GBL2931(INOUT status INTEGER, IN enterprise VARCHAR(16), IN codeReq VARCHAR(33), IN valueReq VARCHAR(254), IN codeOpt VARCHAR(33))
  LANGUAGE JAVA PARAMETER STYLE JAVA READS SQL DATA DYNAMIC RESULT SETS 1
  EXTERNAL NAME 'pdh.UpdatesProcedures.gbl2931';
CREATE PROCEDURE opicm.GBL9994(INOUT status INTEGER, IN action VARCHAR(16), IN partNo VARCHAR(128), IN sessionID INTEGER)
  LANGUAGE JAVA PARAMETER STYLE JAVA MODIFIES SQL DATA DYNAMIC RESULT SETS 1
  EXTERNAL NAME 'pdh.UpdatesProcedures.gbl9994';
CREATE PROCEDURE opicm.GBL0002(INOUT status INTEGER, IN enterprise VARCHAR(16), IN domainEntityID INTEGER, IN domainEntityType VARCHAR(32), IN relatorEntityID INTEGER, IN relatorEntityType VARCHAR(32), IN attributeCode VARCHAR(32), IN attributeValue VARCHAR(254), IN attributeFromID INTEGER)
  LANGUAGE JAVA PARAMETER STYLE JAVA READS SQL DATA DYNAMIC RESULT SETS 1
  EXTERNAL NAME 'pdh.UpdatesProcedures.gbl0002';

-- attributes unique by rule, for the updates' rule checks: text UPPARTNO is unique in the whole
-- enterprise (LEVEL1), UPCODE among FEATUREs (LEVEL2), UPSHARED among MODELs and FEATUREs
-- together (LEVEL3); the single flags UPSLOT, UPFLAG2 and UPFLAG3 likewise
INSERT INTO opicm.MetaLinkAttr (Enterprise, LinkType, LinkType1, LinkType2, LinkCode, LinkValue, ValFrom, ValTo, EffFrom, EffTo) VALUES
 ('SG', 'Attribute', 'UPPARTNO', 'UNIQUE', 'LEVEL1', 'UPPARTNO', '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000'),
 ('SG', 'Attribute', 'UPCODE', 'UNIQUE', 'LEVEL2', 'FEATURE', '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000'),
 ('SG', 'Attribute', 'UPSHARED', 'UNIQUE', 'LEVEL3', 'MODEL:FEATURE', '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000'),
 ('SG', 'Attribute', 'UPSLOT', 'UNIQUE', 'LEVEL1', 'UPSLOT', '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000'),
 ('SG', 'Attribute', 'UPFLAG2', 'UNIQUE', 'LEVEL2', 'FEATURE', '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000'),
 ('SG', 'Attribute', 'UPFLAG3', 'UNIQUE', 'LEVEL3', 'MODEL:FEATURE', '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000');
