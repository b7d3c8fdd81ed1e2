-- ODS database (opicmods) of the stand-in for the DB2 product-data database (PDH), not the real one:
-- the clock procedure GBL9999, the XML cache read by Database.getCachedXML and the general areas.

CREATE SCHEMA opicm;

CREATE PROCEDURE opicm.GBL9999(INOUT status INTEGER)
  LANGUAGE JAVA PARAMETER STYLE JAVA READS SQL DATA DYNAMIC RESULT SETS 1
  EXTERNAL NAME 'pdh.Procedures.gbl9999';

CREATE SCHEMA cache;

CREATE TABLE cache.xmlidlcache (
  XMLENTITYTYPE VARCHAR(32) NOT NULL,
  XMLENTITYID INT NOT NULL,
  XMLCACHEVALIDTO TIMESTAMP NOT NULL,
  XMLMESSAGE CLOB(50M) NOT NULL);

-- general areas and their names (GBL9991, pdh.MetaProcedures)
CREATE TABLE opicm.GenArea (
  Enterprise VARCHAR(16) NOT NULL,
  EntityID INT NOT NULL,
  GenAreaNameFC VARCHAR(8) NOT NULL,
  NLSID INT NOT NULL,
  Description VARCHAR(128) NOT NULL);

CREATE PROCEDURE opicm.GBL9991(INOUT status INTEGER, IN nlsid INTEGER, IN genAreaNameFC VARCHAR(8), IN unused INTEGER, IN enterprise VARCHAR(16))
  LANGUAGE JAVA PARAMETER STYLE JAVA READS SQL DATA DYNAMIC RESULT SETS 1
  EXTERNAL NAME 'pdh.MetaProcedures.gbl9991';

INSERT INTO opicm.GenArea (Enterprise, EntityID, GenAreaNameFC, NLSID, Description) VALUES
 ('SG', 501, '1000', 1, 'Americas'),
 ('SG', 502, '2000', 1, 'Europe, Middle East and Africa'),
 ('SG', 503, '3000', 1, 'Asia Pacific');

-- cached XML of MODEL 1001 (valid) and FEATURE 2001 (expired)
INSERT INTO cache.xmlidlcache (XMLENTITYTYPE, XMLENTITYID, XMLCACHEVALIDTO, XMLMESSAGE) VALUES
 ('MODEL', 1001, '9999-12-31 00:00:00', '<MODEL id="1001"><NAME>Model 1001</NAME></MODEL>'),
 ('FEATURE', 2001, '2021-01-01 00:00:00', '<FEATURE id="2001"/>');
