-- PDH stand-in (not the real database): tables, procedures and rows of the login jobs.
--
-- The profiles are the rows of opicm.OPWG (schema.sql, data.sql): one per operator (OPID, user
-- token OPName) in a workgroup (WGID) with a role and a read language.
--   GBL8600 (opType, wgType, opWgType, userToken, valOn, effOn): (Enterprise, OPWGID) of the user's
--     profiles current at valOn/effOn whose operator and workgroup entities are current too.
--   GBL8601 (enterprise, opWgType, OPWGID, valOn, effOn): one row per PDH domain of the profile,
--     at least one: OPID, OPName, WGID, RoleCode, role description, NLSID, language description,
--     default index (-WGID: the workgroup's defaults live on entities with that negative id),
--     PDH domain flag code and description (the workgroup entity's PDHDOMAIN flags; NULL when none).
--   GBL9997 (enterprise, OPWGID, userToken, versionLiteral, client, ipAddr, clientData, login,
--     logout): keeps the login in opicm.LoginHistory.

CREATE TABLE opicm.LoginHistory (
  LoginSeq INT NOT NULL GENERATED ALWAYS AS IDENTITY,
  Enterprise VARCHAR(16) NOT NULL,
  OPWGID INT NOT NULL,
  UserToken VARCHAR(80) NOT NULL,
  VersionLiteral VARCHAR(80) NOT NULL,
  Client VARCHAR(80) NOT NULL,
  IPAddr VARCHAR(80) NOT NULL,
  ClientData VARCHAR(80) NOT NULL,
  LoginTime VARCHAR(26) NOT NULL,
  LogoutTime VARCHAR(26) NOT NULL);

CREATE PROCEDURE opicm.GBL8600(INOUT status INTEGER, IN opType VARCHAR(32), IN wgType VARCHAR(32), IN opWgType VARCHAR(32), IN userToken VARCHAR(254), IN valOn VARCHAR(26), IN effOn VARCHAR(26))
  LANGUAGE JAVA PARAMETER STYLE JAVA READS SQL DATA DYNAMIC RESULT SETS 1
  EXTERNAL NAME 'pdh.LoginProcedures.gbl8600';
CREATE PROCEDURE opicm.GBL8601(INOUT status INTEGER, IN enterprise VARCHAR(16), IN opWgType VARCHAR(32), IN opwgid INTEGER, IN valOn VARCHAR(26), IN effOn VARCHAR(26))
  LANGUAGE JAVA PARAMETER STYLE JAVA READS SQL DATA DYNAMIC RESULT SETS 1
  EXTERNAL NAME 'pdh.LoginProcedures.gbl8601';
CREATE PROCEDURE opicm.GBL9997(INOUT status INTEGER, IN enterprise VARCHAR(8), IN opwgid INTEGER, IN userToken VARCHAR(80), IN versionLiteral VARCHAR(80), IN client VARCHAR(80), IN ipAddr VARCHAR(80), IN clientData VARCHAR(80), IN loginTime VARCHAR(26), IN logoutTime VARCHAR(26))
  LANGUAGE JAVA PARAMETER STYLE JAVA MODIFIES SQL DATA
  EXTERNAL NAME 'pdh.LoginProcedures.gbl9997';
