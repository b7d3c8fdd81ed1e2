-- Schema of the stand-in for the DB2 product-data database (PDH), not the real one.
-- Every table lives in schema opicm. Validity columns (ValFrom, ValTo, EffFrom, EffTo) hold DB2
-- timestamp strings 'yyyy-MM-dd-HH.mm.ss.SSSSSS', so string order is time order; the current row
-- of a value has ValTo = '9999-12-31-00.00.00.000000'. OPENID is the OPWGID of the writer, TRANID
-- its transaction id. Statements end with ';' at the end of a line.

CREATE SCHEMA opicm;

-- ---- languages, people and workgroups ----
CREATE TABLE opicm.NLS (
  NLSID INT NOT NULL PRIMARY KEY,
  NLSCode VARCHAR(8) NOT NULL,
  Description VARCHAR(64) NOT NULL);

-- one row per profile: an operator (OPID, user token OPName) in a workgroup (WGID) with a role
-- and a read language; OP and WG are also entities (types OP and WG)
CREATE TABLE opicm.OPWG (
  Enterprise VARCHAR(16) NOT NULL,
  OPWGID INT NOT NULL,
  OPID INT NOT NULL,
  OPName VARCHAR(128) NOT NULL,
  WGID INT NOT NULL,
  RoleCode VARCHAR(32) NOT NULL,
  NLSID INT NOT NULL,
  ValFrom VARCHAR(26) NOT NULL, ValTo VARCHAR(26) NOT NULL,
  EffFrom VARCHAR(26) NOT NULL, EffTo VARCHAR(26) NOT NULL,
  PRIMARY KEY (Enterprise, OPWGID));

-- ---- meta data ----
-- EntityClass: 'Entity' or 'Relator'
CREATE TABLE opicm.MetaEntity (
  Enterprise VARCHAR(16) NOT NULL,
  EntityType VARCHAR(32) NOT NULL,
  EntityClass VARCHAR(16) NOT NULL,
  ValFrom VARCHAR(26) NOT NULL, ValTo VARCHAR(26) NOT NULL,
  EffFrom VARCHAR(26) NOT NULL, EffTo VARCHAR(26) NOT NULL,
  OPENID INT NOT NULL DEFAULT 0, TRANID INT NOT NULL DEFAULT 0);

-- AttributeType: T text, X long text, U single flag, F multi flag, S status, B blob, A task
CREATE TABLE opicm.MetaAttribute (
  Enterprise VARCHAR(16) NOT NULL,
  AttributeCode VARCHAR(32) NOT NULL,
  AttributeType VARCHAR(8) NOT NULL,
  ValFrom VARCHAR(26) NOT NULL, ValTo VARCHAR(26) NOT NULL,
  EffFrom VARCHAR(26) NOT NULL, EffTo VARCHAR(26) NOT NULL,
  OPENID INT NOT NULL DEFAULT 0, TRANID INT NOT NULL DEFAULT 0);

-- names in a language: of a flag code (DescriptionType = attribute code, DescriptionClass = flag
-- code), of an entity type, attribute or role (DescriptionType = the code, DescriptionClass =
-- 'Entity', 'Relator', 'Attribute' or 'Role')
CREATE TABLE opicm.MetaDescription (
  Enterprise VARCHAR(16) NOT NULL,
  DescriptionType VARCHAR(32) NOT NULL,
  DescriptionClass VARCHAR(32) NOT NULL,
  NLSID INT NOT NULL,
  ShortDescription VARCHAR(64) NOT NULL,
  LongDescription VARCHAR(128) NOT NULL,
  ValFrom VARCHAR(26) NOT NULL, ValTo VARCHAR(26) NOT NULL,
  EffFrom VARCHAR(26) NOT NULL, EffTo VARCHAR(26) NOT NULL,
  OPENID INT NOT NULL DEFAULT 0, TRANID INT NOT NULL DEFAULT 0);

-- links between meta objects, read as (LinkType: LinkType1 -> LinkType2, LinkCode = LinkValue):
--   'Entity/Attribute': entity type -> attribute code, LinkCode = type code (T, U, F, S, A, L, X, B)
--   'Relator': relator type -> entity1 type, LinkCode = entity2 type, LinkValue 'Y'
--   'Attribute/Flag': attribute code -> flag code, 'Expired' = 'Y' (the flag code is expired)
--   'DynaRule': entity type -> entity id, 'OutOfCirculation' = attribute code
CREATE TABLE opicm.MetaLinkAttr (
  Enterprise VARCHAR(16) NOT NULL,
  LinkType VARCHAR(32) NOT NULL,
  LinkType1 VARCHAR(32) NOT NULL,
  LinkType2 VARCHAR(32) NOT NULL,
  LinkCode VARCHAR(32) NOT NULL,
  LinkValue VARCHAR(254) NOT NULL,
  ValFrom VARCHAR(26) NOT NULL, ValTo VARCHAR(26) NOT NULL,
  EffFrom VARCHAR(26) NOT NULL, EffTo VARCHAR(26) NOT NULL,
  OPENID INT NOT NULL DEFAULT 0, TRANID INT NOT NULL DEFAULT 0);

CREATE TABLE opicm.MetaHelp (
  Enterprise VARCHAR(16) NOT NULL,
  AttributeCode VARCHAR(32) NOT NULL,
  NLSID INT NOT NULL,
  HelpText VARCHAR(2000) NOT NULL,
  ValFrom VARCHAR(26) NOT NULL, ValTo VARCHAR(26) NOT NULL,
  EffFrom VARCHAR(26) NOT NULL, EffTo VARCHAR(26) NOT NULL);

-- flag values a workgroup may use (its domain)
CREATE TABLE opicm.WGDomain (
  Enterprise VARCHAR(16) NOT NULL,
  WGID INT NOT NULL,
  AttributeCode VARCHAR(32) NOT NULL,
  FlagCode VARCHAR(32) NOT NULL,
  ValFrom VARCHAR(26) NOT NULL, ValTo VARCHAR(26) NOT NULL,
  EffFrom VARCHAR(26) NOT NULL, EffTo VARCHAR(26) NOT NULL);

-- ---- product data ----
CREATE TABLE opicm.Entity (
  Enterprise VARCHAR(16) NOT NULL,
  EntityType VARCHAR(32) NOT NULL,
  EntityID INT NOT NULL,
  ValFrom VARCHAR(26) NOT NULL, ValTo VARCHAR(26) NOT NULL,
  EffFrom VARCHAR(26) NOT NULL, EffTo VARCHAR(26) NOT NULL,
  OPENID INT NOT NULL DEFAULT 0, TRANID INT NOT NULL DEFAULT 0);
CREATE INDEX opicm.EntityX ON opicm.Entity (Enterprise, EntityType, EntityID);

CREATE TABLE opicm.Relator (
  Enterprise VARCHAR(16) NOT NULL,
  EntityType VARCHAR(32) NOT NULL,
  EntityID INT NOT NULL,
  Entity1Type VARCHAR(32) NOT NULL,
  Entity1ID INT NOT NULL,
  Entity2Type VARCHAR(32) NOT NULL,
  Entity2ID INT NOT NULL,
  ValFrom VARCHAR(26) NOT NULL, ValTo VARCHAR(26) NOT NULL,
  EffFrom VARCHAR(26) NOT NULL, EffTo VARCHAR(26) NOT NULL,
  OPENID INT NOT NULL DEFAULT 0, TRANID INT NOT NULL DEFAULT 0);
CREATE INDEX opicm.RelatorX ON opicm.Relator (Enterprise, EntityType, EntityID);
CREATE INDEX opicm.Relator1X ON opicm.Relator (Enterprise, Entity1Type, Entity1ID);
CREATE INDEX opicm.Relator2X ON opicm.Relator (Enterprise, Entity2Type, Entity2ID);

CREATE TABLE opicm.Text (
  Enterprise VARCHAR(16) NOT NULL,
  EntityType VARCHAR(32) NOT NULL,
  EntityID INT NOT NULL,
  AttributeCode VARCHAR(32) NOT NULL,
  NLSID INT NOT NULL,
  AttributeValue VARCHAR(254) NOT NULL,
  ValFrom VARCHAR(26) NOT NULL, ValTo VARCHAR(26) NOT NULL,
  EffFrom VARCHAR(26) NOT NULL, EffTo VARCHAR(26) NOT NULL,
  OPENID INT NOT NULL DEFAULT 0, TRANID INT NOT NULL DEFAULT 0);
CREATE INDEX opicm.TextX ON opicm.Text (Enterprise, EntityType, EntityID, AttributeCode);

CREATE TABLE opicm.LongText (
  Enterprise VARCHAR(16) NOT NULL,
  EntityType VARCHAR(32) NOT NULL,
  EntityID INT NOT NULL,
  AttributeCode VARCHAR(32) NOT NULL,
  NLSID INT NOT NULL,
  AttributeValue VARCHAR(32672) NOT NULL,
  ValFrom VARCHAR(26) NOT NULL, ValTo VARCHAR(26) NOT NULL,
  EffFrom VARCHAR(26) NOT NULL, EffTo VARCHAR(26) NOT NULL,
  OPENID INT NOT NULL DEFAULT 0, TRANID INT NOT NULL DEFAULT 0);
CREATE INDEX opicm.LongTextX ON opicm.LongText (Enterprise, EntityType, EntityID, AttributeCode);

-- single, multiple and status flags: one row per flag code set
CREATE TABLE opicm.Flag (
  Enterprise VARCHAR(16) NOT NULL,
  EntityType VARCHAR(32) NOT NULL,
  EntityID INT NOT NULL,
  AttributeCode VARCHAR(32) NOT NULL,
  AttributeValue VARCHAR(32) NOT NULL,
  ValFrom VARCHAR(26) NOT NULL, ValTo VARCHAR(26) NOT NULL,
  EffFrom VARCHAR(26) NOT NULL, EffTo VARCHAR(26) NOT NULL,
  OPENID INT NOT NULL DEFAULT 0, TRANID INT NOT NULL DEFAULT 0);
CREATE INDEX opicm.FlagX ON opicm.Flag (Enterprise, EntityType, EntityID, AttributeCode);

-- blob attributes (opicm.Blob) and the second blob table (opicm.BlobX, e.g. caches)
CREATE TABLE opicm.Blob (
  Enterprise VARCHAR(16) NOT NULL,
  EntityType VARCHAR(32) NOT NULL,
  EntityID INT NOT NULL,
  AttributeCode VARCHAR(32) NOT NULL,
  NLSID INT NOT NULL,
  BlobExtension VARCHAR(32) NOT NULL,
  AttributeValue BLOB(50M),
  ValFrom VARCHAR(26) NOT NULL, ValTo VARCHAR(26) NOT NULL,
  EffFrom VARCHAR(26) NOT NULL, EffTo VARCHAR(26) NOT NULL,
  OPENID INT NOT NULL DEFAULT 0, TRANID INT NOT NULL DEFAULT 0);
CREATE INDEX opicm.BlobI ON opicm.Blob (Enterprise, EntityType, EntityID, AttributeCode);

CREATE TABLE opicm.BlobX (
  Enterprise VARCHAR(16) NOT NULL,
  EntityType VARCHAR(32) NOT NULL,
  EntityID INT NOT NULL,
  AttributeCode VARCHAR(32) NOT NULL,
  NLSID INT NOT NULL,
  BlobExtension VARCHAR(32) NOT NULL,
  AttributeValue BLOB(50M),
  ValFrom VARCHAR(26) NOT NULL, ValTo VARCHAR(26) NOT NULL,
  EffFrom VARCHAR(26) NOT NULL, EffTo VARCHAR(26) NOT NULL,
  OPENID INT NOT NULL DEFAULT 0, TRANID INT NOT NULL DEFAULT 0);
CREATE INDEX opicm.BlobXI ON opicm.BlobX (Enterprise, EntityType, EntityID, AttributeCode);

CREATE TABLE opicm.Software_Update (
  Enterprise VARCHAR(16) NOT NULL,
  EntityType VARCHAR(32) NOT NULL,
  EntityID INT NOT NULL,
  AttributeCode VARCHAR(32) NOT NULL,
  BlobExtension VARCHAR(32) NOT NULL,
  NLSID INT NOT NULL,
  ValFrom VARCHAR(26) NOT NULL, ValTo VARCHAR(26) NOT NULL,
  EffFrom VARCHAR(26) NOT NULL, EffTo VARCHAR(26) NOT NULL,
  OPENID INT NOT NULL DEFAULT 0, TRANID INT NOT NULL DEFAULT 0,
  AttributeValue BLOB(50M));

-- ---- work of the middleware ----
-- counters of GBL2970: ids per (enterprise, entity type) and named numbers (e.g. NE/SESSIONID)
CREATE TABLE opicm.NextID (
  Enterprise VARCHAR(16) NOT NULL,
  EntityType VARCHAR(32) NOT NULL,
  LastID INT NOT NULL,
  PRIMARY KEY (Enterprise, EntityType));

CREATE TABLE opicm.Runtime (
  Name VARCHAR(16) NOT NULL,
  RunType VARCHAR(32) NOT NULL,
  RunTime VARCHAR(26) NOT NULL,
  PRIMARY KEY (Name, RunType));

CREATE TABLE opicm.UsageLog (
  Instance VARCHAR(32) NOT NULL,
  TransactionName VARCHAR(16) NOT NULL,
  CallCount INT NOT NULL,
  LastCall VARCHAR(26) NOT NULL,
  PRIMARY KEY (Instance, TransactionName));

CREATE TABLE opicm.BOOKMARK (
  Enterprise VARCHAR(16) NOT NULL,
  OPID INT NOT NULL,
  OPWGID INT NOT NULL,
  ActionItemKey VARCHAR(32) NOT NULL,
  ActionItemType VARCHAR(254) NOT NULL,
  UserDescription VARCHAR(254) NOT NULL,
  BlobValue BLOB(5M),
  SessionInfo VARCHAR(254) NOT NULL DEFAULT '',
  PRIMARY KEY (Enterprise, OPID, ActionItemKey, UserDescription));

-- tag trail of a session (GBL7547 appends, GBL7546 reads in TagSeq order)
CREATE TABLE opicm.SessionTag (
  TagSeq INT NOT NULL GENERATED ALWAYS AS IDENTITY,
  Enterprise VARCHAR(16) NOT NULL,
  SessionID INT NOT NULL,
  OPWGID INT NOT NULL,
  EntityType VARCHAR(32) NOT NULL,
  EntityID INT NOT NULL,
  TagTime VARCHAR(26) NOT NULL);

-- locks an owner (LockOwner, workgroup profile OPENID) holds on an entity for a lock entity
CREATE TABLE opicm.SoftLock (
  Enterprise VARCHAR(16) NOT NULL,
  EntityType VARCHAR(32) NOT NULL,
  EntityID INT NOT NULL,
  LockEntityType VARCHAR(32) NOT NULL,
  LockEntityID INT NOT NULL,
  LockOwner VARCHAR(128) NOT NULL,
  LockType INT NOT NULL,
  OPENID INT NOT NULL,
  LockTime VARCHAR(26) NOT NULL);

-- queued ABR items of an ABR group (GroupKey) and queue number; GroupABR 'Y' marks group rows,
-- whose StatusCode holds the flag code without its leading '00'
CREATE TABLE opicm.ABRQueue (
  GroupKey VARCHAR(16) NOT NULL,
  QueueNumber INT NOT NULL,
  GroupABR CHAR(1) NOT NULL DEFAULT 'N',
  Enterprise VARCHAR(16) NOT NULL,
  EntityType VARCHAR(32) NOT NULL,
  EntityID INT NOT NULL,
  ABRCode VARCHAR(32) NOT NULL,
  StatusCode VARCHAR(32) NOT NULL,
  QueuedAt VARCHAR(26) NOT NULL,
  OPWGID INT NOT NULL,
  NLSID INT NOT NULL DEFAULT 1);

-- ---- session work rows (keyed by a session id from GBL2970 NE/SESSIONID, removed by GBL8105) ----
CREATE TABLE opicm.SessionEntity (
  SessionID INT NOT NULL,
  ActionKey VARCHAR(32) NOT NULL,
  EntityType VARCHAR(32) NOT NULL,
  EntityID INT NOT NULL,
  PRIMARY KEY (SessionID, EntityType, EntityID));

CREATE TABLE opicm.SessionRelator (
  SessionID INT NOT NULL,
  Entity1Type VARCHAR(32) NOT NULL,
  Entity1ID INT NOT NULL,
  EntityType VARCHAR(32) NOT NULL,
  EntityID INT NOT NULL,
  Entity2Type VARCHAR(32) NOT NULL,
  Entity2ID INT NOT NULL,
  PRIMARY KEY (SessionID, EntityType, EntityID));
