-- ODS database (opicmods) of the stand-in for the DB2 product-data database (PDH), not the real one:
-- the clock procedure GBL9999 and the XML cache read by Database.getCachedXML.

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
