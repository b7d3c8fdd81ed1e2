-- PDH stand-in (not the real database): tables, procedures and rows of the cart jobs.
--
-- Rows for the cart, merge, tree and PDH domain jobs, on entity types of their own so that the
-- other jobs' writes don't change them:
--   attribute PDHDOMAIN (multi flag, a navigate attribute; codes SYSTEMS, SOFTWARE): the PDH
--     domain of an entity, and of a workgroup (GBL8601 hands a profile its workgroup's domains);
--   OFFERING 5001 (domain SYSTEMS) and 5002 (domain SOFTWARE), PART 5101, 5102, 5103, relator
--     OFFERPART (OFFERING -> PART): 5201 5001->5101, 5202 5001->5102, 5203 5002->5102,
--     5204 5002->5103; relator WGOFFER (WG -> OFFERING): 5301 WG 2->5001, 5302 WG 2->5002;
--   workgroup WG 2 (domain SYSTEMS) with the user cart@corp.example.com (OPID 4, OPWGID 13);
--   action items (role ADMIN): SRCHOFFER finds both offerings, NAVWGOFFER navigates
--   from the workgroup to them, NAVOFFERPART navigates (with
--   tagging and the domain check) from offerings to their parts, EXTOFFER extracts from an
--   offering down to its parts, up to the other offerings of those parts, and so on; EDPART edits
--   parts.

INSERT INTO opicm.MetaAttribute (Enterprise, AttributeCode, AttributeType, ValFrom, ValTo, EffFrom, EffTo) VALUES
 ('SG', 'PDHDOMAIN', 'F', '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000');

INSERT INTO opicm.MetaEntity (Enterprise, EntityType, EntityClass, ValFrom, ValTo, EffFrom, EffTo) VALUES
 ('SG', 'OFFERING', 'Entity', '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000'),
 ('SG', 'PART', 'Entity', '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000'),
 ('SG', 'OFFERPART', 'Relator', '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000'),
 ('SG', 'WGOFFER', 'Relator', '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000');

INSERT INTO opicm.MetaLinkAttr (Enterprise, LinkType, LinkType1, LinkType2, LinkCode, LinkValue) VALUES
 ('SG', 'Attribute', 'PDHDOMAIN', 'NAVIGATE', 'Y', ''),
 ('SG', 'Entity/Attribute', 'OFFERING', 'NAME', 'T', ''),
 ('SG', 'Entity/Attribute', 'OFFERING', 'PDHDOMAIN', 'F', ''),
 ('SG', 'Entity/Attribute', 'PART', 'NAME', 'T', ''),
 ('SG', 'Relator', 'OFFERPART', 'OFFERING', 'PART', 'Y'),
 ('SG', 'Relator', 'WGOFFER', 'WG', 'OFFERING', 'Y');

INSERT INTO opicm.MetaDescription (Enterprise, DescriptionType, DescriptionClass, NLSID, ShortDescription, LongDescription) VALUES
 ('SG', 'OFFERING', 'Entity', 1, 'Offering', 'Offering'),
 ('SG', 'PART', 'Entity', 1, 'Part', 'Part of an offering'),
 ('SG', 'OFFERPART', 'Relator', 1, 'Offering part', 'Offering to part'),
 ('SG', 'WGOFFER', 'Relator', 1, 'Workgroup offering', 'Workgroup to offering'),
 ('SG', 'PDHDOMAIN', 'Attribute', 1, 'PDH domain', 'PDH domain'),
 ('SG', 'PDHDOMAIN', 'SYSTEMS', 1, 'Systems', 'Systems domain'),
 ('SG', 'PDHDOMAIN', 'SOFTWARE', 1, 'Software', 'Software domain');

INSERT INTO opicm.OPWG (Enterprise, OPWGID, OPID, OPName, WGID, RoleCode, NLSID, ValFrom, ValTo, EffFrom, EffTo) VALUES
 ('SG', 13, 4, 'cart@corp.example.com', 2, 'ADMIN', 1, '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000');

INSERT INTO opicm.Entity (Enterprise, EntityType, EntityID, ValFrom, ValTo, EffFrom, EffTo, OPENID, TRANID) VALUES
 ('SG', 'OP', 4, '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', 11, 1),
 ('SG', 'WG', 2, '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', 11, 1),
 ('SG', 'OFFERING', 5001, '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', 11, 1),
 ('SG', 'OFFERING', 5002, '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', 11, 1),
 ('SG', 'PART', 5101, '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', 11, 1),
 ('SG', 'PART', 5102, '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', 11, 1),
 ('SG', 'PART', 5103, '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', 11, 1);

INSERT INTO opicm.Relator (Enterprise, EntityType, EntityID, Entity1Type, Entity1ID, Entity2Type, Entity2ID, ValFrom, ValTo, EffFrom, EffTo, OPENID, TRANID) VALUES
 ('SG', 'OFFERPART', 5201, 'OFFERING', 5001, 'PART', 5101, '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', 11, 1),
 ('SG', 'OFFERPART', 5202, 'OFFERING', 5001, 'PART', 5102, '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', 11, 1),
 ('SG', 'OFFERPART', 5203, 'OFFERING', 5002, 'PART', 5102, '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', 11, 1),
 ('SG', 'OFFERPART', 5204, 'OFFERING', 5002, 'PART', 5103, '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', 11, 1),
 ('SG', 'WGOFFER', 5301, 'WG', 2, 'OFFERING', 5001, '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', 11, 1),
 ('SG', 'WGOFFER', 5302, 'WG', 2, 'OFFERING', 5002, '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', 11, 1);

INSERT INTO opicm.Text (Enterprise, EntityType, EntityID, AttributeCode, NLSID, AttributeValue, ValFrom, ValTo, EffFrom, EffTo, OPENID, TRANID) VALUES
 ('SG', 'OP', 4, 'USERTOKEN', 1, 'cart@corp.example.com', '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', 11, 1),
 ('SG', 'WG', 2, 'NAME', 1, 'Systems team', '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', 11, 1),
 ('SG', 'OFFERING', 5001, 'NAME', 1, 'Offering for systems', '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', 11, 1),
 ('SG', 'OFFERING', 5002, 'NAME', 1, 'Offering for software', '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', 11, 1),
 ('SG', 'PART', 5101, 'NAME', 1, 'Processor', '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', 11, 1),
 ('SG', 'PART', 5102, 'NAME', 1, 'Service pack', '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', 11, 1),
 ('SG', 'PART', 5103, 'NAME', 1, 'License', '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', 11, 1);

INSERT INTO opicm.Flag (Enterprise, EntityType, EntityID, AttributeCode, AttributeValue, ValFrom, ValTo, EffFrom, EffTo, OPENID, TRANID) VALUES
 ('SG', 'WG', 2, 'PDHDOMAIN', 'SYSTEMS', '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', 11, 1),
 ('SG', 'OFFERING', 5001, 'PDHDOMAIN', 'SYSTEMS', '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', 11, 1),
 ('SG', 'OFFERING', 5002, 'PDHDOMAIN', 'SOFTWARE', '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', 11, 1);

INSERT INTO opicm.ActionItemProperty (Enterprise, RoleCode, ActionItemKey, PropertyCode, PropertyValue) VALUES
 ('SG', 'ADMIN', 'SRCHOFFER', 'CLASS', 'Search'),
 ('SG', 'ADMIN', 'SRCHOFFER', 'SEARCHTARGET', 'OFFERING:NAME'),
 ('SG', 'ADMIN', 'SRCHOFFER', 'SEARCHSTRING', 'offering for*'),
 ('SG', 'ADMIN', 'NAVWGOFFER', 'CLASS', 'Navigate'),
 ('SG', 'ADMIN', 'NAVWGOFFER', 'TARGETENTITY', 'OFFERING'),
 ('SG', 'ADMIN', 'NAVOFFERPART', 'CLASS', 'Navigate'),
 ('SG', 'ADMIN', 'NAVOFFERPART', 'TARGETENTITY', 'PART'),
 ('SG', 'ADMIN', 'NAVOFFERPART', 'TAGGING', 'Y'),
 ('SG', 'ADMIN', 'NAVOFFERPART', 'CHECKDOMAIN', 'Y'),
 ('SG', 'ADMIN', 'EXTOFFER', 'CLASS', 'Extract'),
 ('SG', 'ADMIN', 'EXTOFFER', 'TARGETENTITY', 'PART'),
 ('SG', 'ADMIN', 'EDPART', 'CLASS', 'Edit'),
 ('SG', 'ADMIN', 'EDPART', 'ENTITYONLY', 'Y'),
 ('SG', 'ADMIN', 'EDPART', 'TARGETENTITY', 'PART');

INSERT INTO opicm.MetaLinkAttr (Enterprise, LinkType, LinkType1, LinkType2, LinkCode, LinkValue) VALUES
 ('SG', 'Action/Entity', 'NAVWGOFFER', 'WG', '', ''),
 ('SG', 'Action/Entity', 'NAVWGOFFER', 'WGOFFER', 'D', ''),
 ('SG', 'Action/Entity', 'NAVWGOFFER', 'OFFERING', '', ''),
 ('SG', 'Action/Entity', 'NAVOFFERPART', 'OFFERING', '', ''),
 ('SG', 'Action/Entity', 'NAVOFFERPART', 'OFFERPART', 'D', ''),
 ('SG', 'Action/Entity', 'NAVOFFERPART', 'PART', '', ''),
 ('SG', 'Action/Entity', 'EXTOFFER', 'OFFERING', '', ''),
 ('SG', 'Action/Entity', 'EXTOFFER', 'OFFERPART', 'D', ''),
 ('SG', 'Action/Entity', 'EXTOFFER', 'PART', '', ''),
 ('SG', 'Action/Entity', 'EXTOFFER', 'OFFERPART', 'U', '');
