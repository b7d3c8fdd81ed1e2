-- PDH stand-in (not the real database): tables, procedures and rows of the pdg jobs.
--
-- The product data generators (PDGs) run on a PDG entity (type AFIRMT, the request) linked to
-- its workgroup (AFIRMTWG: AFIRMT -> WG) and offering project (AFIRMTPROJ: AFIRMT ->
-- OFDEVLPROJ). They read the request's attributes, search the base entity the request names and
-- compare a template (src/main/resources/PDGtemplates) with the data below it:
--   the ..30A generators: a base MODEL (classified by COFCAT / COFSUBCAT / COFGRP / COFSUBGRP,
--     machine type MACHTYPEATR, model MODELATR, feature id OPTFEATUREID), its availabilities
--     (MODELAVAIL: MODEL -> AVAIL, one per general area) and supported models (MODELSUPP);
--   the other SW generators: a base COMMERCIALOF (machine type MACHTYPE, model MODEL), its
--     availabilities (COFAVAIL), supported offerings (COFSUPP) and order offerings (COFOOF);
--   ALWRCSOLABR001PDG: an offering (OF) whose country solutions (OFCSOL: OF -> CSOL) follow the
--     general areas of the country designators (CDGCD: CDG -> CD) of its designator group.
-- The PDG definitions are action item rows (GBL7532) keyed by the class name; extracts are
-- 'Action/Entity' links (see lists.sql). Ids of the pdg rows: requests 91nn, their base and
-- supported entities 92nn-94nn, relators 95nn, the offering project 9600, country solutions 97nn.

-- ---- meta ----
INSERT INTO opicm.MetaEntity (Enterprise, EntityType, EntityClass, ValFrom, ValTo, EffFrom, EffTo)
SELECT 'SG', t, c, '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000'
FROM (VALUES ('AFIRMT', 'Entity'), ('AVAIL', 'Entity'), ('OFDEVLPROJ', 'Entity'), ('COMMERCIALOF', 'Entity'),
 ('AFIRMTWG', 'Relator'), ('MODELAVAIL', 'Relator'), ('MODELSUPP', 'Relator'), ('AFIRMTPROJ', 'Relator'),
 ('COFAVAIL', 'Relator'), ('COFSUPP', 'Relator'),
 ('OF', 'Entity'), ('CSOL', 'Entity'), ('CDG', 'Entity'), ('CD', 'Entity'), ('GENERALAREA', 'Entity'),
 ('OFCSOL', 'Relator'), ('OFCDG', 'Relator'), ('CDGCD', 'Relator'), ('CDGENAREA', 'Relator'),
 ('ORDEROF', 'Entity'), ('COFOOF', 'Relator')) AS r (t, c);

INSERT INTO opicm.MetaAttribute (Enterprise, AttributeCode, AttributeType, ValFrom, ValTo, EffFrom, EffTo)
SELECT 'SG', a, t, '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000'
FROM (VALUES ('AFSWSUPPREQUESTTYPE', 'U'), ('AFSWMAINTREQUESTTYPE', 'U'), ('AFSWSUBSREQUESTTYPE', 'U'),
 ('AFSWREQTYPE', 'U'), ('OPTFEATUREID', 'T'), ('MACHTYPEATR', 'U'), ('MODELATR', 'T'), ('AFMTM', 'X'),
 ('GENAREASELECTION', 'F'), ('ANNCODENAME', 'U'), ('AFBILLINGTEMPLATE', 'U'), ('BILLINGTEMPLATE', 'U'),
 ('AFREGTYPE', 'F'), ('PDGSTATUS', 'X'), ('PDGVIEW', 'X'), ('AFPDGABR', 'S'),
 ('COFCAT', 'U'), ('COFSUBCAT', 'U'), ('COFGRP', 'U'), ('COFSUBGRP', 'U'), ('MACHTYPE', 'T'), ('MODEL', 'T'),
 ('PNUMB_CT', 'T'), ('GENAREANAMECTYF', 'F'), ('ALWRSTATUS', 'S'), ('COUNTRY_DESIG', 'T'),
 ('AFSUPPLYTEMPLATE', 'U'), ('OSLEVEL', 'F'), ('AFSWUPGRADEFROM', 'X'), ('AFFROMFUPS', 'X'), ('AFTOFUPS', 'X'),
 ('OOFCAT', 'U'), ('OOFSUBCAT', 'U'), ('OOFGRP', 'U'), ('OOFSUBGRP', 'U'), ('HWP2SPK30APDGABR01', 'S')) AS r (a, t);

INSERT INTO opicm.MetaLinkAttr (Enterprise, LinkType, LinkType1, LinkType2, LinkCode, LinkValue)
SELECT 'SG', 'Entity/Attribute', e, a, t, '' FROM (VALUES
 ('AFIRMT', 'AFSWSUPPREQUESTTYPE', 'U'), ('AFIRMT', 'AFSWMAINTREQUESTTYPE', 'U'), ('AFIRMT', 'AFSWSUBSREQUESTTYPE', 'U'),
 ('AFIRMT', 'AFSWREQTYPE', 'U'), ('AFIRMT', 'OPTFEATUREID', 'T'), ('AFIRMT', 'MACHTYPEATR', 'U'),
 ('AFIRMT', 'MODELATR', 'T'), ('AFIRMT', 'AFMTM', 'X'), ('AFIRMT', 'GENAREASELECTION', 'F'),
 ('AFIRMT', 'ANNCODENAME', 'U'), ('AFIRMT', 'AFBILLINGTEMPLATE', 'U'), ('AFIRMT', 'AFREGTYPE', 'F'),
 ('AFIRMT', 'PDGSTATUS', 'X'), ('AFIRMT', 'PDGVIEW', 'X'), ('AFIRMT', 'AFPDGABR', 'S'),
 ('MODEL', 'COFCAT', 'U'), ('MODEL', 'COFSUBCAT', 'U'), ('MODEL', 'COFGRP', 'U'), ('MODEL', 'COFSUBGRP', 'U'),
 ('MODEL', 'MACHTYPEATR', 'U'), ('MODEL', 'MODELATR', 'T'), ('MODEL', 'OPTFEATUREID', 'T'),
 ('MODEL', 'BILLINGTEMPLATE', 'U'),
 ('AFIRMT', 'MACHTYPE', 'T'), ('AFIRMT', 'MODEL', 'T'), ('OFDEVLPROJ', 'NAME', 'T'),
 ('COMMERCIALOF', 'COFCAT', 'U'), ('COMMERCIALOF', 'COFSUBCAT', 'U'), ('COMMERCIALOF', 'COFGRP', 'U'),
 ('COMMERCIALOF', 'COFSUBGRP', 'U'), ('COMMERCIALOF', 'MACHTYPE', 'T'), ('COMMERCIALOF', 'MODEL', 'T'),
 ('COMMERCIALOF', 'OPTFEATUREID', 'T'), ('COMMERCIALOF', 'BILLINGTEMPLATE', 'U'),
 ('AVAIL', 'GENAREASELECTION', 'F'),
 ('CSOL', 'PNUMB_CT', 'T'), ('CSOL', 'GENAREANAMECTYF', 'F'), ('CSOL', 'ALWRSTATUS', 'S'),
 ('CD', 'COUNTRY_DESIG', 'T'), ('CD', 'GENAREANAMECTYF', 'F'), ('GENERALAREA', 'GENAREANAMECTYF', 'F'),
 ('AFIRMT', 'AFSUPPLYTEMPLATE', 'U'), ('AFIRMT', 'OSLEVEL', 'F'), ('AFIRMT', 'AFSWUPGRADEFROM', 'X'),
 ('AFIRMT', 'AFFROMFUPS', 'X'), ('AFIRMT', 'AFTOFUPS', 'X'), ('AFIRMT', 'HWP2SPK30APDGABR01', 'S'),
 ('ORDEROF', 'OOFCAT', 'U'), ('ORDEROF', 'OOFSUBCAT', 'U'), ('ORDEROF', 'OOFGRP', 'U'), ('ORDEROF', 'OOFSUBGRP', 'U'),
 ('ORDEROF', 'MACHTYPE', 'T'), ('ORDEROF', 'MODEL', 'T')) AS r (e, a, t);

INSERT INTO opicm.MetaLinkAttr (Enterprise, LinkType, LinkType1, LinkType2, LinkCode, LinkValue)
SELECT 'SG', 'Relator', r, e1, e2, 'Y' FROM (VALUES
 ('AFIRMTWG', 'AFIRMT', 'WG'), ('MODELAVAIL', 'MODEL', 'AVAIL'), ('MODELSUPP', 'MODEL', 'MODEL'),
 ('AFIRMTPROJ', 'AFIRMT', 'OFDEVLPROJ'), ('COFAVAIL', 'COMMERCIALOF', 'AVAIL'),
 ('COFSUPP', 'COMMERCIALOF', 'COMMERCIALOF'),
 ('OFCSOL', 'OF', 'CSOL'), ('OFCDG', 'OF', 'CDG'), ('CDGCD', 'CDG', 'CD'), ('CDGENAREA', 'CD', 'GENERALAREA'),
 ('COFOOF', 'COMMERCIALOF', 'ORDEROF')) AS x (r, e1, e2);

-- the attributes the PDGs search by
INSERT INTO opicm.MetaLinkAttr (Enterprise, LinkType, LinkType1, LinkType2, LinkCode, LinkValue)
SELECT 'SG', 'Attribute', a, 'SEARCHABLE', 'Y', '' FROM (VALUES ('COFCAT'), ('COFSUBCAT'), ('COFGRP'), ('COFSUBGRP'),
 ('MACHTYPEATR'), ('MODELATR'), ('OPTFEATUREID'), ('MACHTYPE'), ('MODEL'),
 ('OOFCAT'), ('OOFSUBCAT'), ('OOFGRP'), ('OOFSUBGRP')) AS r (a);

INSERT INTO opicm.MetaDescription (Enterprise, DescriptionType, DescriptionClass, NLSID, ShortDescription, LongDescription)
SELECT 'SG', t, c, 1, s, l FROM (VALUES
 ('AFIRMT', 'Entity', 'Request', 'Software request'), ('AVAIL', 'Entity', 'Availability', 'Availability in a general area'),
 ('AFIRMTWG', 'Relator', 'Request workgroup', 'Request to workgroup'),
 ('MODELAVAIL', 'Relator', 'Model availability', 'Model to availability'),
 ('MODELSUPP', 'Relator', 'Supported model', 'Model to supported model'),
 ('OFDEVLPROJ', 'Entity', 'Offering project', 'Offering development project'),
 ('COMMERCIALOF', 'Entity', 'Commercial offering', 'Commercial offering'),
 ('AFIRMTPROJ', 'Relator', 'Request project', 'Request to offering project'),
 ('COFAVAIL', 'Relator', 'Offering availability', 'Offering to availability'),
 ('COFSUPP', 'Relator', 'Supported offering', 'Offering to supported offering'),
 ('MACHTYPE', 'Attribute', 'Machine type', 'Machine type (text)'), ('MODEL', 'Attribute', 'Model', 'Model (text)'),
 ('OF', 'Entity', 'Offering', 'Offering'), ('CSOL', 'Entity', 'Country solution', 'Country solution'),
 ('CDG', 'Entity', 'Designator group', 'Country designator group'), ('CD', 'Entity', 'Designator', 'Country designator'),
 ('GENERALAREA', 'Entity', 'General area', 'General area'),
 ('OFCSOL', 'Relator', 'Offering solution', 'Offering to country solution'),
 ('OFCDG', 'Relator', 'Offering designators', 'Offering to country designator group'),
 ('CDGCD', 'Relator', 'Group designator', 'Designator group to designator'),
 ('CDGENAREA', 'Relator', 'Designator area', 'Designator to general area'),
 ('PNUMB_CT', 'Attribute', 'Part number', 'Part number'), ('COUNTRY_DESIG', 'Attribute', 'Designator', 'Country designator'),
 ('GENAREANAMECTYF', 'Attribute', 'General areas', 'General areas of a country'),
 ('ALWRSTATUS', 'Attribute', 'Solution status', 'Country solution status'),
 ('GENAREANAMECTYF', 'AP', 'AP', 'Asia Pacific'), ('GENAREANAMECTYF', 'EMEA', 'EMEA', 'Europe Middle East Africa'),
 ('ALWRSTATUS', 'ALWR0010', 'Draft', 'Draft'), ('ALWRSTATUS', 'ALWR0030', 'Solutions created', 'Solutions created'),
 ('ORDEROF', 'Entity', 'Order offering', 'Order offering'), ('COFOOF', 'Relator', 'Offering order', 'Offering to order offering'),
 ('AFSUPPLYTEMPLATE', 'Attribute', 'Supply template', 'Supply template'), ('OSLEVEL', 'Attribute', 'OS levels', 'OS levels'),
 ('AFSWUPGRADEFROM', 'Attribute', 'Upgrade from', 'Upgrade paths x-pppp-ppp(-ffff)'),
 ('AFFROMFUPS', 'Attribute', 'From features', 'Upgrade from features'), ('AFTOFUPS', 'Attribute', 'To features', 'Upgrade to features'),
 ('OOFCAT', 'Attribute', 'Category', 'Order offering category'), ('OOFSUBCAT', 'Attribute', 'Subcategory', 'Order offering subcategory'),
 ('OOFGRP', 'Attribute', 'Group', 'Order offering group'), ('OOFSUBGRP', 'Attribute', 'Subgroup', 'Order offering subgroup'),
 ('AFSUPPLYTEMPLATE', 'LPO', 'LP/LPO', 'LP/LPO'), ('OSLEVEL', 'AIX7', 'AIX7', 'AIX 7.1'), ('COFSUBCAT', '215', '215', 'Upgrade'),
 ('OOFCAT', '101', '101', 'Software'), ('OOFSUBCAT', '502', '502', 'Model upgrade'), ('OOFGRP', '405', '405', 'N/A'),
 ('OOFSUBGRP', '405', '405', 'N/A'),
 ('HWP2SPK30APDGABR01', 'Attribute', 'Upgrade ABR', 'HW upgrade PDG ABR status'),
 ('HWP2SPK30APDGABR01', '0010', 'Idle', 'Idle'), ('HWP2SPK30APDGABR01', '0020', 'Queued', 'Queued'),
 ('AFSWSUPPREQUESTTYPE', 'Attribute', 'Support request', 'Support request type'),
 ('AFSWMAINTREQUESTTYPE', 'Attribute', 'Maintenance request', 'Maintenance request type'),
 ('AFSWSUBSREQUESTTYPE', 'Attribute', 'Subscription request', 'Subscription request type'),
 ('AFSWREQTYPE', 'Attribute', 'Request type', 'Software request type'),
 ('OPTFEATUREID', 'Attribute', 'Feature id', 'Optional feature id'),
 ('MACHTYPEATR', 'Attribute', 'Machine type', 'Machine type'),
 ('MODELATR', 'Attribute', 'Model', 'Model'),
 ('AFMTM', 'Attribute', 'Supported products', 'Supported machine types and models'),
 ('GENAREASELECTION', 'Attribute', 'General areas', 'General area selection'),
 ('ANNCODENAME', 'Attribute', 'Announcement', 'Announcement code name'),
 ('AFBILLINGTEMPLATE', 'Attribute', 'Billing template', 'Billing template of the request'),
 ('BILLINGTEMPLATE', 'Attribute', 'Billing template', 'Billing template'),
 ('AFREGTYPE', 'Attribute', 'Registration types', 'Registration types'),
 ('PDGSTATUS', 'Attribute', 'PDG status', 'Status of the last PDG run'),
 ('PDGVIEW', 'Attribute', 'PDG view', 'Missing data of the last PDG view'),
 ('AFPDGABR', 'Attribute', 'PDG ABR', 'PDG ABR status'),
 ('COFCAT', 'Attribute', 'Category', 'Offering category'),
 ('COFSUBCAT', 'Attribute', 'Subcategory', 'Offering subcategory'),
 ('COFGRP', 'Attribute', 'Group', 'Offering group'),
 ('COFSUBGRP', 'Attribute', 'Subgroup', 'Offering subgroup'),
 ('AFSWSUPPREQUESTTYPE', 'SP', 'Supp product', 'Support Product'),
 ('AFSWSUPPREQUESTTYPE', 'SF', 'Supp feature', 'Support Feature'),
 ('AFSWMAINTREQUESTTYPE', 'MP', 'Maint product', 'Maintenance Product'),
 ('AFSWMAINTREQUESTTYPE', 'MF', 'Maint feature', 'Maintenance Feature'),
 ('AFSWSUBSREQUESTTYPE', 'SP', 'Subs product', 'Subscription Product'),
 ('AFSWSUBSREQUESTTYPE', 'SF', 'Subs feature', 'Subscription Feature'),
 ('MACHTYPEATR', '5600', '5600', '5600'), ('MACHTYPEATR', '5700', '5700', '5700'),
 ('GENAREASELECTION', 'AP', 'AP', 'Asia Pacific'), ('GENAREASELECTION', 'EMEA', 'EMEA', 'Europe Middle East Africa'),
 ('GENAREASELECTION', 'WW', 'WW', 'Worldwide'),
 ('ANNCODENAME', 'A1', 'A1', 'Spring announcement'),
 ('AFSWREQTYPE', 'OF', 'Optional feature', 'SWOptFeature'),
 ('AFBILLINGTEMPLATE', 'NOBILLING', 'NOBILLING', 'NOBILLING'), ('AFBILLINGTEMPLATE', 'IPLA22', 'IPLA22', 'IPLA22'),
 ('BILLINGTEMPLATE', 'NOBILLING', 'NOBILLING', 'NOBILLING'), ('BILLINGTEMPLATE', 'IPLA22', 'IPLA22', 'IPLA22'),
 ('AFREGTYPE', 'PVU', 'PVU', 'Processor Value Unit'),
 ('AFPDGABR', '0010', 'Idle', 'Idle'), ('AFPDGABR', '0020', 'Queued', 'Queued'),
 ('COFCAT', '101', '101', 'Software'), ('COFGRP', '150', '150', 'Base'), ('COFSUBGRP', '010', '010', 'N/A'),
 ('COFSUBCAT', '127', '127', 'Application'), ('COFSUBCAT', '128', '128', 'Maintenance'),
 ('COFSUBCAT', '129', '129', 'MaintFeature'), ('COFSUBCAT', '130', '130', 'OptionalFeature'),
 ('COFSUBCAT', '132', '132', 'SubscrFeature'), ('COFSUBCAT', '133', '133', 'Subscription'),
 ('COFSUBCAT', '134', '134', 'Support'),
 ('COFGRP', '300', '300', 'Base'), ('COFSUBGRP', '405', '405', 'N/A'),
 ('COFSUBCAT', '214', '214', 'Application'), ('COFSUBCAT', '218', '218', 'Subscription'),
 ('COFSUBCAT', '219', '219', 'Maintenance'), ('COFSUBCAT', '221', '221', 'MaintFeature'),
 ('COFSUBCAT', '222', '222', 'Support'), ('COFSUBCAT', '223', '223', 'SupportFeature')) AS r (t, c, s, l);

-- ---- data: requests (AFIRMT 91nn), their base (92nn, 93nn) and supported (94nn) entities ----
-- 9101-9110 the requests of the ..30A generators, 9111-9123 those of the other SW generators (one
-- each, as in PdgGeneratorsTest; 9111's supported offering is the OptionalFeature 9411, not 9311
-- of the same model; 9123 has two upgrade paths, to ORDEROF 9423 and 9424), 9130 a support feature request, 9131 a request without
-- ANNCODENAME, 9133 the request of the S-PDG SPDGSWOF30A, 9140 a hardware upgrade request.
INSERT INTO opicm.Entity (Enterprise, EntityType, EntityID, ValFrom, ValTo, EffFrom, EffTo, OPENID, TRANID)
SELECT 'SG', t, i, '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', 11, 1 FROM (VALUES
 ('AFIRMT', 9101), ('MODEL', 9201), ('AFIRMT', 9102), ('MODEL', 9202), ('MODEL', 9402), ('AFIRMT', 9103),
 ('MODEL', 9203), ('AFIRMT', 9104), ('MODEL', 9204), ('AFIRMT', 9105), ('MODEL', 9205), ('MODEL', 9405),
 ('AFIRMT', 9106), ('MODEL', 9206), ('MODEL', 9406), ('AFIRMT', 9107), ('MODEL', 9207), ('AFIRMT', 9108),
 ('MODEL', 9208), ('MODEL', 9308), ('AFIRMT', 9109), ('MODEL', 9209), ('MODEL', 9409), ('AFIRMT', 9110),
 ('MODEL', 9210), ('MODEL', 9310), ('OFDEVLPROJ', 9600), ('AFIRMT', 9111), ('COMMERCIALOF', 9211),
 ('COMMERCIALOF', 9411), ('COMMERCIALOF', 9311), ('AFIRMT', 9112), ('COMMERCIALOF', 9212), ('AFIRMT', 9113), ('COMMERCIALOF', 9213),
 ('COMMERCIALOF', 9413), ('AFIRMT', 9114), ('COMMERCIALOF', 9214), ('AFIRMT', 9115), ('COMMERCIALOF', 9215),
 ('AFIRMT', 9116), ('COMMERCIALOF', 9216), ('COMMERCIALOF', 9416), ('AFIRMT', 9117), ('COMMERCIALOF', 9217),
 ('AFIRMT', 9118), ('COMMERCIALOF', 9218), ('AFIRMT', 9119), ('COMMERCIALOF', 9219), ('AFIRMT', 9120),
 ('COMMERCIALOF', 9220), ('AFIRMT', 9121), ('COMMERCIALOF', 9221), ('COMMERCIALOF', 9421), ('OF', 9700),
 ('CSOL', 9701), ('CDG', 9702), ('CD', 9703), ('GENERALAREA', 9704), ('GENERALAREA', 9705), ('AFIRMT', 9122),
 ('COMMERCIALOF', 9222), ('AFIRMT', 9123), ('COMMERCIALOF', 9223), ('ORDEROF', 9423), ('ORDEROF', 9424), ('AFIRMT', 9130),
 ('AFIRMT', 9131), ('AFIRMT', 9133), ('MODEL', 9233), ('MODEL', 9333), ('AFIRMT', 9140)) AS r (t, i);

INSERT INTO opicm.Relator (Enterprise, EntityType, EntityID, Entity1Type, Entity1ID, Entity2Type, Entity2ID, ValFrom, ValTo, EffFrom, EffTo, OPENID, TRANID)
SELECT 'SG', t, i, t1, i1, t2, i2, '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', 11, 1 FROM (VALUES
 ('AFIRMTWG', 9501, 'AFIRMT', 9101, 'WG', 1), ('AFIRMTWG', 9502, 'AFIRMT', 9102, 'WG', 1),
 ('AFIRMTWG', 9503, 'AFIRMT', 9103, 'WG', 1), ('AFIRMTWG', 9504, 'AFIRMT', 9104, 'WG', 1),
 ('AFIRMTWG', 9505, 'AFIRMT', 9105, 'WG', 1), ('AFIRMTWG', 9506, 'AFIRMT', 9106, 'WG', 1),
 ('AFIRMTWG', 9507, 'AFIRMT', 9107, 'WG', 1), ('AFIRMTWG', 9508, 'AFIRMT', 9108, 'WG', 1),
 ('AFIRMTWG', 9509, 'AFIRMT', 9109, 'WG', 1), ('AFIRMTWG', 9510, 'AFIRMT', 9110, 'WG', 1),
 ('AFIRMTPROJ', 9511, 'AFIRMT', 9111, 'OFDEVLPROJ', 9600),
 ('AFIRMTPROJ', 9512, 'AFIRMT', 9112, 'OFDEVLPROJ', 9600),
 ('AFIRMTPROJ', 9513, 'AFIRMT', 9113, 'OFDEVLPROJ', 9600),
 ('AFIRMTPROJ', 9514, 'AFIRMT', 9114, 'OFDEVLPROJ', 9600),
 ('AFIRMTPROJ', 9515, 'AFIRMT', 9115, 'OFDEVLPROJ', 9600),
 ('AFIRMTPROJ', 9516, 'AFIRMT', 9116, 'OFDEVLPROJ', 9600),
 ('AFIRMTPROJ', 9517, 'AFIRMT', 9117, 'OFDEVLPROJ', 9600),
 ('AFIRMTPROJ', 9518, 'AFIRMT', 9118, 'OFDEVLPROJ', 9600),
 ('AFIRMTPROJ', 9519, 'AFIRMT', 9119, 'OFDEVLPROJ', 9600),
 ('AFIRMTPROJ', 9520, 'AFIRMT', 9120, 'OFDEVLPROJ', 9600),
 ('AFIRMTPROJ', 9521, 'AFIRMT', 9121, 'OFDEVLPROJ', 9600), ('OFCSOL', 9751, 'OF', 9700, 'CSOL', 9701),
 ('OFCDG', 9752, 'OF', 9700, 'CDG', 9702), ('CDGCD', 9753, 'CDG', 9702, 'CD', 9703),
 ('CDGENAREA', 9754, 'CD', 9703, 'GENERALAREA', 9704), ('CDGENAREA', 9755, 'CD', 9703, 'GENERALAREA', 9705),
 ('AFIRMTPROJ', 9522, 'AFIRMT', 9122, 'OFDEVLPROJ', 9600),
 ('AFIRMTPROJ', 9523, 'AFIRMT', 9123, 'OFDEVLPROJ', 9600), ('AFIRMTWG', 9530, 'AFIRMT', 9130, 'WG', 1),
 ('AFIRMTWG', 9531, 'AFIRMT', 9131, 'WG', 1), ('AFIRMTWG', 9533, 'AFIRMT', 9133, 'WG', 1),
 ('AFIRMTWG', 9540, 'AFIRMT', 9140, 'WG', 1)) AS r (t, i, t1, i1, t2, i2);

INSERT INTO opicm.Text (Enterprise, EntityType, EntityID, AttributeCode, NLSID, AttributeValue, ValFrom, ValTo, EffFrom, EffTo, OPENID, TRANID)
SELECT 'SG', t, i, a, 1, v, '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', 11, 1 FROM (VALUES
 ('AFIRMT', 9101, 'OPTFEATUREID', 'p00'), ('AFIRMT', 9101, 'MODELATR', 'S01'),
 ('MODEL', 9201, 'MODELATR', 'S01'), ('MODEL', 9201, 'OPTFEATUREID', 'p00'),
 ('AFIRMT', 9102, 'OPTFEATUREID', 'p00'), ('AFIRMT', 9102, 'MODELATR', 'S02'),
 ('MODEL', 9202, 'MODELATR', 'S02'), ('MODEL', 9202, 'OPTFEATUREID', 'p00'),
 ('MODEL', 9402, 'MODELATR', 'T02'), ('AFIRMT', 9103, 'OPTFEATUREID', 'p00'),
 ('AFIRMT', 9103, 'MODELATR', 'S03'), ('MODEL', 9203, 'MODELATR', 'S03'),
 ('MODEL', 9203, 'OPTFEATUREID', 'p00'), ('AFIRMT', 9104, 'OPTFEATUREID', 'm00'),
 ('AFIRMT', 9104, 'MODELATR', 'M04'), ('MODEL', 9204, 'MODELATR', 'M04'),
 ('MODEL', 9204, 'OPTFEATUREID', 'm00'), ('AFIRMT', 9105, 'OPTFEATUREID', 'm00'),
 ('AFIRMT', 9105, 'MODELATR', 'M05'), ('MODEL', 9205, 'MODELATR', 'M05'),
 ('MODEL', 9205, 'OPTFEATUREID', 'm00'), ('MODEL', 9405, 'MODELATR', 'T05'),
 ('AFIRMT', 9106, 'OPTFEATUREID', 'm01'), ('AFIRMT', 9106, 'MODELATR', 'M06'),
 ('MODEL', 9206, 'MODELATR', 'M06'), ('MODEL', 9206, 'OPTFEATUREID', 'm01'),
 ('MODEL', 9406, 'MODELATR', 'T06'), ('MODEL', 9406, 'OPTFEATUREID', 'f01'),
 ('AFIRMT', 9107, 'OPTFEATUREID', 's01'), ('AFIRMT', 9107, 'MODELATR', 'B07'),
 ('MODEL', 9207, 'MODELATR', 'B07'), ('AFIRMT', 9108, 'OPTFEATUREID', 's01'),
 ('AFIRMT', 9108, 'MODELATR', 'B08'), ('MODEL', 9208, 'MODELATR', 'B08'), ('MODEL', 9308, 'MODELATR', 'B08'),
 ('MODEL', 9308, 'OPTFEATUREID', 's01'), ('AFIRMT', 9109, 'OPTFEATUREID', 's00'),
 ('AFIRMT', 9109, 'MODELATR', 'B09'), ('MODEL', 9209, 'MODELATR', 'B09'),
 ('MODEL', 9209, 'OPTFEATUREID', 's00'), ('MODEL', 9409, 'MODELATR', 'T09'),
 ('AFIRMT', 9110, 'OPTFEATUREID', 'f01'), ('AFIRMT', 9110, 'MODELATR', 'F10'),
 ('MODEL', 9210, 'MODELATR', 'F10'), ('MODEL', 9310, 'MODELATR', 'F10'),
 ('MODEL', 9310, 'OPTFEATUREID', 'f01'), ('OFDEVLPROJ', 9600, 'NAME', 'Software offerings'),
 ('AFIRMT', 9111, 'OPTFEATUREID', 'm01'), ('AFIRMT', 9111, 'MACHTYPE', '5600'),
 ('AFIRMT', 9111, 'MODEL', 'O11'), ('COMMERCIALOF', 9211, 'MACHTYPE', '5600'),
 ('COMMERCIALOF', 9211, 'MODEL', 'O11'), ('COMMERCIALOF', 9211, 'OPTFEATUREID', 'm01'),
 ('COMMERCIALOF', 9411, 'MACHTYPE', '5700'), ('COMMERCIALOF', 9411, 'MODEL', 'U11'),
 ('COMMERCIALOF', 9411, 'OPTFEATUREID', 'f01'), ('COMMERCIALOF', 9311, 'MACHTYPE', '5700'),
 ('COMMERCIALOF', 9311, 'MODEL', 'U11'), ('COMMERCIALOF', 9311, 'OPTFEATUREID', 'f01'),
 ('AFIRMT', 9112, 'OPTFEATUREID', 'm00'),
 ('AFIRMT', 9112, 'MACHTYPE', '5600'), ('AFIRMT', 9112, 'MODEL', 'O12'),
 ('COMMERCIALOF', 9212, 'MACHTYPE', '5600'), ('COMMERCIALOF', 9212, 'MODEL', 'O12'),
 ('COMMERCIALOF', 9212, 'OPTFEATUREID', 'm00'), ('AFIRMT', 9113, 'OPTFEATUREID', 'm00'),
 ('AFIRMT', 9113, 'MACHTYPE', '5600'), ('AFIRMT', 9113, 'MODEL', 'O13'),
 ('COMMERCIALOF', 9213, 'MACHTYPE', '5600'), ('COMMERCIALOF', 9213, 'MODEL', 'O13'),
 ('COMMERCIALOF', 9213, 'OPTFEATUREID', 'm00'), ('COMMERCIALOF', 9413, 'MACHTYPE', '5700'),
 ('COMMERCIALOF', 9413, 'MODEL', 'U13'), ('AFIRMT', 9114, 'OPTFEATUREID', 's01'),
 ('AFIRMT', 9114, 'MACHTYPE', '5600'), ('AFIRMT', 9114, 'MODEL', 'O14'),
 ('COMMERCIALOF', 9214, 'MACHTYPE', '5600'), ('COMMERCIALOF', 9214, 'MODEL', 'O14'),
 ('AFIRMT', 9115, 'OPTFEATUREID', 's00'), ('AFIRMT', 9115, 'MACHTYPE', '5600'),
 ('AFIRMT', 9115, 'MODEL', 'O15'), ('COMMERCIALOF', 9215, 'MACHTYPE', '5600'),
 ('COMMERCIALOF', 9215, 'MODEL', 'O15'), ('COMMERCIALOF', 9215, 'OPTFEATUREID', 's00'),
 ('AFIRMT', 9116, 'OPTFEATUREID', 's00'), ('AFIRMT', 9116, 'MACHTYPE', '5600'),
 ('AFIRMT', 9116, 'MODEL', 'O16'), ('COMMERCIALOF', 9216, 'MACHTYPE', '5600'),
 ('COMMERCIALOF', 9216, 'MODEL', 'O16'), ('COMMERCIALOF', 9216, 'OPTFEATUREID', 's00'),
 ('COMMERCIALOF', 9416, 'MACHTYPE', '5700'), ('COMMERCIALOF', 9416, 'MODEL', 'U16'),
 ('AFIRMT', 9117, 'OPTFEATUREID', 'p01'), ('AFIRMT', 9117, 'MACHTYPE', '5600'),
 ('AFIRMT', 9117, 'MODEL', 'O17'), ('COMMERCIALOF', 9217, 'MACHTYPE', '5600'),
 ('COMMERCIALOF', 9217, 'MODEL', 'O17'), ('COMMERCIALOF', 9217, 'OPTFEATUREID', 'p01'),
 ('AFIRMT', 9118, 'OPTFEATUREID', 'p01'), ('AFIRMT', 9118, 'MACHTYPE', '5600'),
 ('AFIRMT', 9118, 'MODEL', 'O18'), ('COMMERCIALOF', 9218, 'MACHTYPE', '5600'),
 ('COMMERCIALOF', 9218, 'MODEL', 'O18'), ('AFIRMT', 9119, 'OPTFEATUREID', 'p00'),
 ('AFIRMT', 9119, 'MACHTYPE', '5600'), ('AFIRMT', 9119, 'MODEL', 'O19'),
 ('COMMERCIALOF', 9219, 'MACHTYPE', '5600'), ('COMMERCIALOF', 9219, 'MODEL', 'O19'),
 ('COMMERCIALOF', 9219, 'OPTFEATUREID', 'p00'), ('AFIRMT', 9120, 'OPTFEATUREID', 'p00'),
 ('AFIRMT', 9120, 'MACHTYPE', '5600'), ('AFIRMT', 9120, 'MODEL', 'O20'),
 ('COMMERCIALOF', 9220, 'MACHTYPE', '5600'), ('COMMERCIALOF', 9220, 'MODEL', 'O20'),
 ('COMMERCIALOF', 9220, 'OPTFEATUREID', 'p00'), ('AFIRMT', 9121, 'OPTFEATUREID', 'p00'),
 ('AFIRMT', 9121, 'MACHTYPE', '5600'), ('AFIRMT', 9121, 'MODEL', 'O21'),
 ('COMMERCIALOF', 9221, 'MACHTYPE', '5600'), ('COMMERCIALOF', 9221, 'MODEL', 'O21'),
 ('COMMERCIALOF', 9221, 'OPTFEATUREID', 'p00'), ('COMMERCIALOF', 9421, 'MACHTYPE', '5700'),
 ('COMMERCIALOF', 9421, 'MODEL', 'U21'), ('CSOL', 9701, 'PNUMB_CT', '12345'),
 ('CD', 9703, 'COUNTRY_DESIG', 'US'), ('AFIRMT', 9122, 'OPTFEATUREID', 'f01'),
 ('AFIRMT', 9122, 'MACHTYPE', '5600'), ('AFIRMT', 9122, 'MODEL', 'O22'),
 ('COMMERCIALOF', 9222, 'MACHTYPE', '5600'), ('COMMERCIALOF', 9222, 'MODEL', 'O22'),
 ('AFIRMT', 9123, 'OPTFEATUREID', 'f01'), ('AFIRMT', 9123, 'MACHTYPE', '5600'),
 ('AFIRMT', 9123, 'MODEL', 'O23'), ('COMMERCIALOF', 9223, 'MACHTYPE', '5600'),
 ('COMMERCIALOF', 9223, 'MODEL', 'O23'), ('COMMERCIALOF', 9223, 'OPTFEATUREID', 'f01'),
 ('ORDEROF', 9423, 'MACHTYPE', '5700'), ('ORDEROF', 9423, 'MODEL', 'U23'),
 ('ORDEROF', 9424, 'MACHTYPE', '5700'), ('ORDEROF', 9424, 'MODEL', 'U24'),
 ('AFIRMT', 9130, 'OPTFEATUREID', 'p00'), ('AFIRMT', 9130, 'MODELATR', 'S30'),
 ('AFIRMT', 9131, 'MODELATR', 'S31'), ('AFIRMT', 9133, 'OPTFEATUREID', 'f01'),
 ('AFIRMT', 9133, 'MODELATR', 'F33'), ('MODEL', 9233, 'MODELATR', 'F33'), ('MODEL', 9333, 'MODELATR', 'F33'),
 ('MODEL', 9333, 'OPTFEATUREID', 'f01')) AS r (t, i, a, v);

INSERT INTO opicm.LongText (Enterprise, EntityType, EntityID, AttributeCode, NLSID, AttributeValue, ValFrom, ValTo, EffFrom, EffTo, OPENID, TRANID)
SELECT 'SG', t, i, a, 1, v, '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', 11, 1 FROM (VALUES
 ('AFIRMT', 9102, 'AFMTM', '5700-T02'), ('AFIRMT', 9105, 'AFMTM', '5700-T05'),
 ('AFIRMT', 9106, 'AFMTM', '5700-T06'), ('AFIRMT', 9109, 'AFMTM', '5700-T09'),
 ('AFIRMT', 9111, 'AFMTM', '5700-U11'), ('AFIRMT', 9113, 'AFMTM', '5700-U13'),
 ('AFIRMT', 9116, 'AFMTM', '5700-U16'), ('AFIRMT', 9121, 'AFMTM', '5700-U21'),
 ('AFIRMT', 9123, 'AFSWUPGRADEFROM', '1-5700-U23
1-5700-U24'), ('AFIRMT', 9140, 'AFFROMFUPS', '2000
2100'),
 ('AFIRMT', 9140, 'AFTOFUPS', 'POD2|PW4')) AS r (t, i, a, v);

INSERT INTO opicm.Flag (Enterprise, EntityType, EntityID, AttributeCode, AttributeValue, ValFrom, ValTo, EffFrom, EffTo, OPENID, TRANID)
SELECT 'SG', t, i, a, v, '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', 11, 1 FROM (VALUES
 ('AFIRMT', 9101, 'AFSWSUPPREQUESTTYPE', 'SP'), ('AFIRMT', 9101, 'MACHTYPEATR', '5600'),
 ('AFIRMT', 9101, 'ANNCODENAME', 'A1'), ('AFIRMT', 9101, 'GENAREASELECTION', 'AP'),
 ('AFIRMT', 9101, 'GENAREASELECTION', 'EMEA'), ('MODEL', 9201, 'COFCAT', '101'),
 ('MODEL', 9201, 'COFSUBCAT', '134'), ('MODEL', 9201, 'COFGRP', '150'), ('MODEL', 9201, 'MACHTYPEATR', '5600'),
 ('AFIRMT', 9102, 'AFSWSUPPREQUESTTYPE', 'SP'), ('AFIRMT', 9102, 'MACHTYPEATR', '5600'),
 ('AFIRMT', 9102, 'ANNCODENAME', 'A1'), ('AFIRMT', 9102, 'GENAREASELECTION', 'AP'),
 ('AFIRMT', 9102, 'GENAREASELECTION', 'EMEA'), ('MODEL', 9202, 'COFCAT', '101'),
 ('MODEL', 9202, 'COFSUBCAT', '134'), ('MODEL', 9202, 'COFGRP', '150'), ('MODEL', 9202, 'MACHTYPEATR', '5600'),
 ('MODEL', 9402, 'COFCAT', '101'), ('MODEL', 9402, 'COFSUBCAT', '127'), ('MODEL', 9402, 'COFGRP', '150'),
 ('MODEL', 9402, 'MACHTYPEATR', '5700'), ('MODEL', 9402, 'COFSUBGRP', '010'),
 ('AFIRMT', 9103, 'AFSWSUPPREQUESTTYPE', 'SP'), ('AFIRMT', 9103, 'MACHTYPEATR', '5600'),
 ('AFIRMT', 9103, 'ANNCODENAME', 'A1'), ('AFIRMT', 9103, 'GENAREASELECTION', 'AP'),
 ('AFIRMT', 9103, 'GENAREASELECTION', 'EMEA'), ('AFIRMT', 9103, 'AFBILLINGTEMPLATE', 'NOBILLING'),
 ('AFIRMT', 9103, 'AFREGTYPE', 'PVU'), ('MODEL', 9203, 'COFCAT', '101'), ('MODEL', 9203, 'COFSUBCAT', '134'),
 ('MODEL', 9203, 'COFGRP', '150'), ('MODEL', 9203, 'MACHTYPEATR', '5600'),
 ('MODEL', 9203, 'BILLINGTEMPLATE', 'NOBILLING'), ('AFIRMT', 9104, 'AFSWMAINTREQUESTTYPE', 'MP'),
 ('AFIRMT', 9104, 'MACHTYPEATR', '5600'), ('AFIRMT', 9104, 'ANNCODENAME', 'A1'),
 ('AFIRMT', 9104, 'GENAREASELECTION', 'AP'), ('AFIRMT', 9104, 'GENAREASELECTION', 'EMEA'),
 ('AFIRMT', 9104, 'AFBILLINGTEMPLATE', 'NOBILLING'), ('AFIRMT', 9104, 'AFREGTYPE', 'PVU'),
 ('MODEL', 9204, 'COFCAT', '101'), ('MODEL', 9204, 'COFSUBCAT', '128'), ('MODEL', 9204, 'COFGRP', '150'),
 ('MODEL', 9204, 'MACHTYPEATR', '5600'), ('MODEL', 9204, 'BILLINGTEMPLATE', 'NOBILLING'),
 ('AFIRMT', 9105, 'AFSWMAINTREQUESTTYPE', 'MP'), ('AFIRMT', 9105, 'MACHTYPEATR', '5600'),
 ('AFIRMT', 9105, 'ANNCODENAME', 'A1'), ('AFIRMT', 9105, 'GENAREASELECTION', 'AP'),
 ('AFIRMT', 9105, 'GENAREASELECTION', 'EMEA'), ('MODEL', 9205, 'COFCAT', '101'),
 ('MODEL', 9205, 'COFSUBCAT', '128'), ('MODEL', 9205, 'COFGRP', '150'), ('MODEL', 9205, 'MACHTYPEATR', '5600'),
 ('MODEL', 9405, 'COFCAT', '101'), ('MODEL', 9405, 'COFSUBCAT', '127'), ('MODEL', 9405, 'COFGRP', '150'),
 ('MODEL', 9405, 'MACHTYPEATR', '5700'), ('MODEL', 9405, 'COFSUBGRP', '010'),
 ('AFIRMT', 9106, 'AFSWMAINTREQUESTTYPE', 'MF'), ('AFIRMT', 9106, 'MACHTYPEATR', '5600'),
 ('AFIRMT', 9106, 'ANNCODENAME', 'A1'), ('AFIRMT', 9106, 'GENAREASELECTION', 'AP'),
 ('AFIRMT', 9106, 'GENAREASELECTION', 'EMEA'), ('MODEL', 9206, 'COFCAT', '101'),
 ('MODEL', 9206, 'COFSUBCAT', '129'), ('MODEL', 9206, 'COFGRP', '150'), ('MODEL', 9206, 'MACHTYPEATR', '5600'),
 ('MODEL', 9406, 'COFCAT', '101'), ('MODEL', 9406, 'COFSUBCAT', '130'), ('MODEL', 9406, 'COFGRP', '150'),
 ('MODEL', 9406, 'MACHTYPEATR', '5700'), ('MODEL', 9406, 'COFSUBGRP', '010'),
 ('AFIRMT', 9107, 'AFSWSUBSREQUESTTYPE', 'SF'), ('AFIRMT', 9107, 'MACHTYPEATR', '5600'),
 ('AFIRMT', 9107, 'ANNCODENAME', 'A1'), ('AFIRMT', 9107, 'GENAREASELECTION', 'AP'),
 ('AFIRMT', 9107, 'GENAREASELECTION', 'EMEA'), ('MODEL', 9207, 'COFCAT', '101'),
 ('MODEL', 9207, 'COFSUBCAT', '133'), ('MODEL', 9207, 'COFGRP', '150'), ('MODEL', 9207, 'MACHTYPEATR', '5600'),
 ('MODEL', 9207, 'COFSUBGRP', '010'), ('AFIRMT', 9108, 'AFSWSUBSREQUESTTYPE', 'SF'),
 ('AFIRMT', 9108, 'MACHTYPEATR', '5600'), ('AFIRMT', 9108, 'ANNCODENAME', 'A1'),
 ('AFIRMT', 9108, 'GENAREASELECTION', 'AP'), ('AFIRMT', 9108, 'GENAREASELECTION', 'EMEA'),
 ('AFIRMT', 9108, 'AFBILLINGTEMPLATE', 'NOBILLING'), ('AFIRMT', 9108, 'AFREGTYPE', 'PVU'),
 ('MODEL', 9208, 'COFCAT', '101'), ('MODEL', 9208, 'COFSUBCAT', '133'), ('MODEL', 9208, 'COFGRP', '150'),
 ('MODEL', 9208, 'MACHTYPEATR', '5600'), ('MODEL', 9208, 'COFSUBGRP', '010'), ('MODEL', 9308, 'COFCAT', '101'),
 ('MODEL', 9308, 'COFSUBCAT', '132'), ('MODEL', 9308, 'COFGRP', '150'), ('MODEL', 9308, 'MACHTYPEATR', '5600'),
 ('MODEL', 9308, 'BILLINGTEMPLATE', 'NOBILLING'), ('AFIRMT', 9109, 'AFSWSUBSREQUESTTYPE', 'SP'),
 ('AFIRMT', 9109, 'MACHTYPEATR', '5600'), ('AFIRMT', 9109, 'ANNCODENAME', 'A1'),
 ('AFIRMT', 9109, 'GENAREASELECTION', 'AP'), ('AFIRMT', 9109, 'GENAREASELECTION', 'EMEA'),
 ('MODEL', 9209, 'COFCAT', '101'), ('MODEL', 9209, 'COFSUBCAT', '133'), ('MODEL', 9209, 'COFGRP', '150'),
 ('MODEL', 9209, 'MACHTYPEATR', '5600'), ('MODEL', 9409, 'COFCAT', '101'), ('MODEL', 9409, 'COFSUBCAT', '127'),
 ('MODEL', 9409, 'COFGRP', '150'), ('MODEL', 9409, 'MACHTYPEATR', '5700'), ('MODEL', 9409, 'COFSUBGRP', '010'),
 ('AFIRMT', 9110, 'AFSWREQTYPE', 'OF'), ('AFIRMT', 9110, 'MACHTYPEATR', '5600'),
 ('AFIRMT', 9110, 'ANNCODENAME', 'A1'), ('AFIRMT', 9110, 'GENAREASELECTION', 'AP'),
 ('AFIRMT', 9110, 'GENAREASELECTION', 'EMEA'), ('AFIRMT', 9110, 'AFBILLINGTEMPLATE', 'IPLA22'),
 ('MODEL', 9210, 'COFCAT', '101'), ('MODEL', 9210, 'COFSUBCAT', '127'), ('MODEL', 9210, 'COFGRP', '150'),
 ('MODEL', 9210, 'MACHTYPEATR', '5600'), ('MODEL', 9210, 'COFSUBGRP', '010'), ('MODEL', 9310, 'COFCAT', '101'),
 ('MODEL', 9310, 'COFSUBCAT', '130'), ('MODEL', 9310, 'COFGRP', '150'), ('MODEL', 9310, 'MACHTYPEATR', '5600'),
 ('MODEL', 9310, 'COFSUBGRP', '010'), ('MODEL', 9310, 'BILLINGTEMPLATE', 'IPLA22'),
 ('AFIRMT', 9111, 'AFSWMAINTREQUESTTYPE', 'MF'), ('AFIRMT', 9111, 'ANNCODENAME', 'A1'),
 ('AFIRMT', 9111, 'GENAREASELECTION', 'AP'), ('AFIRMT', 9111, 'GENAREASELECTION', 'EMEA'),
 ('COMMERCIALOF', 9211, 'COFCAT', '101'), ('COMMERCIALOF', 9211, 'COFSUBCAT', '221'),
 ('COMMERCIALOF', 9211, 'COFGRP', '300'), ('COMMERCIALOF', 9411, 'COFCAT', '101'),
 ('COMMERCIALOF', 9411, 'COFSUBCAT', '130'), ('COMMERCIALOF', 9411, 'COFGRP', '300'),
 ('COMMERCIALOF', 9311, 'COFCAT', '101'), ('COMMERCIALOF', 9311, 'COFSUBCAT', '214'),
 ('COMMERCIALOF', 9311, 'COFGRP', '300'),
 ('AFIRMT', 9112, 'AFSWMAINTREQUESTTYPE', 'MP'), ('AFIRMT', 9112, 'ANNCODENAME', 'A1'),
 ('AFIRMT', 9112, 'GENAREASELECTION', 'AP'), ('AFIRMT', 9112, 'GENAREASELECTION', 'EMEA'),
 ('AFIRMT', 9112, 'AFBILLINGTEMPLATE', 'NOBILLING'), ('AFIRMT', 9112, 'AFREGTYPE', 'PVU'),
 ('COMMERCIALOF', 9212, 'COFCAT', '101'), ('COMMERCIALOF', 9212, 'COFSUBCAT', '219'),
 ('COMMERCIALOF', 9212, 'COFGRP', '300'), ('COMMERCIALOF', 9212, 'BILLINGTEMPLATE', 'NOBILLING'),
 ('AFIRMT', 9113, 'AFSWMAINTREQUESTTYPE', 'MP'), ('AFIRMT', 9113, 'ANNCODENAME', 'A1'),
 ('AFIRMT', 9113, 'GENAREASELECTION', 'AP'), ('AFIRMT', 9113, 'GENAREASELECTION', 'EMEA'),
 ('COMMERCIALOF', 9213, 'COFCAT', '101'), ('COMMERCIALOF', 9213, 'COFSUBCAT', '219'),
 ('COMMERCIALOF', 9213, 'COFGRP', '300'), ('COMMERCIALOF', 9413, 'COFCAT', '101'),
 ('COMMERCIALOF', 9413, 'COFSUBCAT', '214'), ('COMMERCIALOF', 9413, 'COFGRP', '300'),
 ('COMMERCIALOF', 9413, 'COFSUBGRP', '405'), ('AFIRMT', 9114, 'AFSWSUBSREQUESTTYPE', 'SF'),
 ('AFIRMT', 9114, 'ANNCODENAME', 'A1'), ('AFIRMT', 9114, 'GENAREASELECTION', 'AP'),
 ('AFIRMT', 9114, 'GENAREASELECTION', 'EMEA'), ('COMMERCIALOF', 9214, 'COFCAT', '101'),
 ('COMMERCIALOF', 9214, 'COFSUBCAT', '218'), ('COMMERCIALOF', 9214, 'COFGRP', '300'),
 ('COMMERCIALOF', 9214, 'COFSUBGRP', '405'), ('AFIRMT', 9115, 'AFSWSUBSREQUESTTYPE', 'SP'),
 ('AFIRMT', 9115, 'ANNCODENAME', 'A1'), ('AFIRMT', 9115, 'GENAREASELECTION', 'AP'),
 ('AFIRMT', 9115, 'GENAREASELECTION', 'EMEA'), ('AFIRMT', 9115, 'AFBILLINGTEMPLATE', 'NOBILLING'),
 ('AFIRMT', 9115, 'AFREGTYPE', 'PVU'), ('COMMERCIALOF', 9215, 'COFCAT', '101'),
 ('COMMERCIALOF', 9215, 'COFSUBCAT', '218'), ('COMMERCIALOF', 9215, 'COFGRP', '300'),
 ('COMMERCIALOF', 9215, 'BILLINGTEMPLATE', 'NOBILLING'), ('AFIRMT', 9116, 'AFSWSUBSREQUESTTYPE', 'SP'),
 ('AFIRMT', 9116, 'ANNCODENAME', 'A1'), ('AFIRMT', 9116, 'GENAREASELECTION', 'AP'),
 ('AFIRMT', 9116, 'GENAREASELECTION', 'EMEA'), ('COMMERCIALOF', 9216, 'COFCAT', '101'),
 ('COMMERCIALOF', 9216, 'COFSUBCAT', '218'), ('COMMERCIALOF', 9216, 'COFGRP', '300'),
 ('COMMERCIALOF', 9416, 'COFCAT', '101'), ('COMMERCIALOF', 9416, 'COFSUBCAT', '214'),
 ('COMMERCIALOF', 9416, 'COFGRP', '300'), ('COMMERCIALOF', 9416, 'COFSUBGRP', '405'),
 ('AFIRMT', 9117, 'AFSWSUPPREQUESTTYPE', 'SF'), ('AFIRMT', 9117, 'ANNCODENAME', 'A1'),
 ('AFIRMT', 9117, 'GENAREASELECTION', 'AP'), ('AFIRMT', 9117, 'GENAREASELECTION', 'EMEA'),
 ('AFIRMT', 9117, 'AFBILLINGTEMPLATE', 'NOBILLING'), ('AFIRMT', 9117, 'AFREGTYPE', 'PVU'),
 ('COMMERCIALOF', 9217, 'COFCAT', '101'), ('COMMERCIALOF', 9217, 'COFSUBCAT', '223'),
 ('COMMERCIALOF', 9217, 'COFGRP', '300'), ('COMMERCIALOF', 9217, 'BILLINGTEMPLATE', 'NOBILLING'),
 ('AFIRMT', 9118, 'AFSWSUPPREQUESTTYPE', 'SF'), ('AFIRMT', 9118, 'ANNCODENAME', 'A1'),
 ('AFIRMT', 9118, 'GENAREASELECTION', 'AP'), ('AFIRMT', 9118, 'GENAREASELECTION', 'EMEA'),
 ('COMMERCIALOF', 9218, 'COFCAT', '101'), ('COMMERCIALOF', 9218, 'COFSUBCAT', '222'),
 ('COMMERCIALOF', 9218, 'COFGRP', '300'), ('COMMERCIALOF', 9218, 'COFSUBGRP', '405'),
 ('AFIRMT', 9119, 'AFSWSUPPREQUESTTYPE', 'SP'), ('AFIRMT', 9119, 'ANNCODENAME', 'A1'),
 ('AFIRMT', 9119, 'GENAREASELECTION', 'AP'), ('AFIRMT', 9119, 'GENAREASELECTION', 'EMEA'),
 ('AFIRMT', 9119, 'AFBILLINGTEMPLATE', 'NOBILLING'), ('AFIRMT', 9119, 'AFREGTYPE', 'PVU'),
 ('COMMERCIALOF', 9219, 'COFCAT', '101'), ('COMMERCIALOF', 9219, 'COFSUBCAT', '222'),
 ('COMMERCIALOF', 9219, 'COFGRP', '300'), ('COMMERCIALOF', 9219, 'BILLINGTEMPLATE', 'NOBILLING'),
 ('AFIRMT', 9120, 'AFSWSUPPREQUESTTYPE', 'SP'), ('AFIRMT', 9120, 'ANNCODENAME', 'A1'),
 ('AFIRMT', 9120, 'GENAREASELECTION', 'AP'), ('AFIRMT', 9120, 'GENAREASELECTION', 'EMEA'),
 ('COMMERCIALOF', 9220, 'COFCAT', '101'), ('COMMERCIALOF', 9220, 'COFSUBCAT', '222'),
 ('COMMERCIALOF', 9220, 'COFGRP', '300'), ('AFIRMT', 9121, 'AFSWSUPPREQUESTTYPE', 'SP'),
 ('AFIRMT', 9121, 'ANNCODENAME', 'A1'), ('AFIRMT', 9121, 'GENAREASELECTION', 'AP'),
 ('AFIRMT', 9121, 'GENAREASELECTION', 'EMEA'), ('COMMERCIALOF', 9221, 'COFCAT', '101'),
 ('COMMERCIALOF', 9221, 'COFSUBCAT', '222'), ('COMMERCIALOF', 9221, 'COFGRP', '300'),
 ('COMMERCIALOF', 9421, 'COFCAT', '101'), ('COMMERCIALOF', 9421, 'COFSUBCAT', '214'),
 ('COMMERCIALOF', 9421, 'COFGRP', '300'), ('COMMERCIALOF', 9421, 'COFSUBGRP', '405'),
 ('CSOL', 9701, 'ALWRSTATUS', 'ALWR0010'), ('CD', 9703, 'GENAREANAMECTYF', 'AP'),
 ('CD', 9703, 'GENAREANAMECTYF', 'EMEA'), ('GENERALAREA', 9704, 'GENAREANAMECTYF', 'AP'),
 ('GENERALAREA', 9705, 'GENAREANAMECTYF', 'EMEA'), ('AFIRMT', 9122, 'AFSWREQTYPE', 'OF'),
 ('AFIRMT', 9122, 'ANNCODENAME', 'A1'), ('AFIRMT', 9122, 'GENAREASELECTION', 'AP'),
 ('AFIRMT', 9122, 'GENAREASELECTION', 'EMEA'), ('AFIRMT', 9122, 'AFSUPPLYTEMPLATE', 'LPO'),
 ('AFIRMT', 9122, 'OSLEVEL', 'AIX7'), ('COMMERCIALOF', 9222, 'COFCAT', '101'),
 ('COMMERCIALOF', 9222, 'COFSUBCAT', '214'), ('COMMERCIALOF', 9222, 'COFGRP', '300'),
 ('COMMERCIALOF', 9222, 'COFSUBGRP', '405'), ('AFIRMT', 9123, 'AFSWREQTYPE', 'OF'),
 ('AFIRMT', 9123, 'ANNCODENAME', 'A1'), ('AFIRMT', 9123, 'GENAREASELECTION', 'AP'),
 ('AFIRMT', 9123, 'GENAREASELECTION', 'EMEA'), ('AFIRMT', 9123, 'AFBILLINGTEMPLATE', 'IPLA22'),
 ('COMMERCIALOF', 9223, 'COFCAT', '101'), ('COMMERCIALOF', 9223, 'COFSUBCAT', '215'),
 ('COMMERCIALOF', 9223, 'COFGRP', '300'), ('COMMERCIALOF', 9223, 'BILLINGTEMPLATE', 'IPLA22'),
 ('ORDEROF', 9423, 'OOFCAT', '101'), ('ORDEROF', 9423, 'OOFSUBCAT', '502'), ('ORDEROF', 9423, 'OOFGRP', '405'),
 ('ORDEROF', 9423, 'OOFSUBGRP', '405'), ('ORDEROF', 9424, 'OOFCAT', '101'), ('ORDEROF', 9424, 'OOFSUBCAT', '502'),
 ('ORDEROF', 9424, 'OOFGRP', '405'), ('ORDEROF', 9424, 'OOFSUBGRP', '405'), ('AFIRMT', 9130, 'AFSWSUPPREQUESTTYPE', 'SF'),
 ('AFIRMT', 9130, 'MACHTYPEATR', '5600'), ('AFIRMT', 9130, 'ANNCODENAME', 'A1'),
 ('AFIRMT', 9130, 'GENAREASELECTION', 'AP'), ('AFIRMT', 9130, 'GENAREASELECTION', 'EMEA'),
 ('AFIRMT', 9131, 'AFSWSUPPREQUESTTYPE', 'SP'), ('AFIRMT', 9131, 'MACHTYPEATR', '5600'),
 ('AFIRMT', 9133, 'AFSWREQTYPE', 'OF'), ('AFIRMT', 9133, 'MACHTYPEATR', '5600'),
 ('AFIRMT', 9133, 'ANNCODENAME', 'A1'), ('AFIRMT', 9133, 'GENAREASELECTION', 'AP'),
 ('AFIRMT', 9133, 'GENAREASELECTION', 'EMEA'), ('AFIRMT', 9133, 'AFBILLINGTEMPLATE', 'IPLA22'),
 ('MODEL', 9233, 'COFCAT', '101'), ('MODEL', 9233, 'COFSUBCAT', '127'), ('MODEL', 9233, 'COFGRP', '150'),
 ('MODEL', 9233, 'MACHTYPEATR', '5600'), ('MODEL', 9233, 'COFSUBGRP', '010'), ('MODEL', 9333, 'COFCAT', '101'),
 ('MODEL', 9333, 'COFSUBCAT', '130'), ('MODEL', 9333, 'COFGRP', '150'), ('MODEL', 9333, 'MACHTYPEATR', '5600'),
 ('MODEL', 9333, 'COFSUBGRP', '010'), ('MODEL', 9333, 'BILLINGTEMPLATE', 'IPLA22')) AS r (t, i, a, v);

-- ---- action items ----
-- extracts ('Action/Entity' links, see lists.sql): from a request to its workgroup and offering
-- project (EXTAFIRMTn); from a base MODEL or COMMERCIALOF down to what the templates create or link;
-- the country solution ABR's extract of a CSOL (EXTCSOLABR) and the two ALWRCSOLABR001PDG reads
INSERT INTO opicm.MetaLinkAttr (Enterprise, LinkType, LinkType1, LinkType2, LinkCode, LinkValue)
SELECT 'SG', 'Action/Entity', k, t, d, '' FROM (VALUES
 ('EXTAFIRMT1', 'AFIRMT', ''), ('EXTAFIRMT1', 'AFIRMTWG', 'D'), ('EXTAFIRMT1', 'WG', ''),
 ('EXTAFIRMT1', 'AFIRMTPROJ', 'D'), ('EXTAFIRMT1', 'OFDEVLPROJ', ''), ('EXTAFIRMT4', 'AFIRMT', ''),
 ('EXTAFIRMT4', 'AFIRMTWG', 'D'), ('EXTAFIRMT4', 'WG', ''), ('EXTAFIRMT4', 'AFIRMTPROJ', 'D'),
 ('EXTAFIRMT4', 'OFDEVLPROJ', ''), ('EXTAFIRMT5', 'AFIRMT', ''), ('EXTAFIRMT5', 'AFIRMTWG', 'D'),
 ('EXTAFIRMT5', 'WG', ''), ('EXTAFIRMT5', 'AFIRMTPROJ', 'D'), ('EXTAFIRMT5', 'OFDEVLPROJ', ''),
 ('EXTAFIRMT6', 'AFIRMT', ''), ('EXTAFIRMT6', 'AFIRMTWG', 'D'), ('EXTAFIRMT6', 'WG', ''),
 ('EXTAFIRMT6', 'AFIRMTPROJ', 'D'), ('EXTAFIRMT6', 'OFDEVLPROJ', ''), ('EXTCOMMERCIALOF2', 'COMMERCIALOF', ''),
 ('EXTCOMMERCIALOF2', 'COFAVAIL', 'D'), ('EXTCOMMERCIALOF2', 'AVAIL', ''),
 ('EXTCOMMERCIALOF2', 'COFSUPP', 'D'), ('EXTCOMMERCIALOF2', 'COFOOF', 'D'),
 ('EXTCOMMERCIALOF2', 'ORDEROF', ''), ('EXTSWPDG1', 'COMMERCIALOF', ''), ('EXTSWPDG1', 'COFAVAIL', 'D'),
 ('EXTSWPDG1', 'AVAIL', ''), ('EXTSWPDG1', 'COFSUPP', 'D'), ('EXTSWPDG1', 'COFOOF', 'D'),
 ('EXTSWPDG1', 'ORDEROF', ''), ('EXTCSOLABR', 'CSOL', ''), ('EXTCSOLABR', 'OFCSOL', 'U'),
 ('EXTCSOLABR', 'OF', ''), ('EXTCSOLABR', 'OFCDG', 'D'), ('EXTCSOLABR', 'CDG', ''),
 ('EXTCSOLABR', 'CDGCD', 'D'), ('EXTCSOLABR', 'CD', ''), ('EXTOFPDG1', 'OF', ''), ('EXTOFPDG1', 'OFCSOL', 'D'),
 ('EXTOFPDG1', 'CSOL', ''), ('EXTCDGENERALAREA1', 'CD', ''), ('EXTCDGENERALAREA1', 'CDGENAREA', 'D'),
 ('EXTCDGENERALAREA1', 'GENERALAREA', ''), ('EXTPDGMODEL', 'MODEL', ''), ('EXTPDGMODEL', 'MODELAVAIL', 'D'),
 ('EXTPDGMODEL', 'AVAIL', ''), ('EXTPDGMODEL', 'MODELSUPP', 'D')) AS r (k, t, d);

INSERT INTO opicm.ActionItemProperty (Enterprise, RoleCode, ActionItemKey, PropertyCode, PropertyValue)
SELECT 'SG', 'ADMIN', k, p, v FROM (VALUES
 ('EXTAFIRMT1', 'CLASS', 'Extract'), ('EXTAFIRMT1', 'ENTITYTYPE', 'AFIRMT'),
 ('EXTAFIRMT4', 'CLASS', 'Extract'), ('EXTAFIRMT4', 'ENTITYTYPE', 'AFIRMT'),
 ('EXTAFIRMT5', 'CLASS', 'Extract'), ('EXTAFIRMT5', 'ENTITYTYPE', 'AFIRMT'),
 ('EXTAFIRMT6', 'CLASS', 'Extract'), ('EXTAFIRMT6', 'ENTITYTYPE', 'AFIRMT'),
 ('EXTPDGMODEL', 'CLASS', 'Extract'), ('EXTPDGMODEL', 'ENTITYTYPE', 'MODEL'),
 ('SRDPDGMODEL', 'CLASS', 'Search'), ('SRDPDGMODEL', 'TARGETENTITY', 'MODEL'),
 ('SRDPDGMODEL', 'DYNASEARCH', 'Y'), ('CRPDGAVAIL', 'CLASS', 'Create'), ('CRPDGAVAIL', 'ENTITYTYPE', 'AVAIL'),
 ('EXTCOMMERCIALOF2', 'CLASS', 'Extract'), ('EXTCOMMERCIALOF2', 'ENTITYTYPE', 'COMMERCIALOF'),
 ('EXTSWPDG1', 'CLASS', 'Extract'), ('EXTSWPDG1', 'ENTITYTYPE', 'COMMERCIALOF'),
 ('EXTCSOLABR', 'CLASS', 'Extract'), ('EXTCSOLABR', 'ENTITYTYPE', 'CSOL'), ('EXTOFPDG1', 'CLASS', 'Extract'),
 ('EXTOFPDG1', 'ENTITYTYPE', 'OF'), ('EXTCDGENERALAREA1', 'CLASS', 'Extract'),
 ('EXTCDGENERALAREA1', 'ENTITYTYPE', 'CD'), ('CRCSOL', 'CLASS', 'Create'), ('CRCSOL', 'ENTITYTYPE', 'CSOL'),
 ('ALWRCSOLABR001PDG', 'ENTITYTYPE', 'CSOL'),
 ('ALWRCSOLABR001PDG', 'LONGDESC', 'Country solutions of an offering'),
 ('ALWRCSOLABR001PDG', 'CREATE', 'OFCSOL:CRCSOL'), ('SRDPDGOOF', 'CLASS', 'Search'),
 ('SRDPDGOOF', 'TARGETENTITY', 'ORDEROF'), ('SRDPDGOOF', 'DYNASEARCH', 'Y'),
 ('SPDGSWOF30A', 'ENTITYTYPE', 'AFIRMT'), ('SPDGSWOF30A', 'LONGDESC', 'SW optional feature (S-PDG)'),
 ('SPDGSWOF30A', 'PDG', 'SWOFINITIAL30APDG:SWOFINITIAL30APDG'), ('SPDGSWOF30A', 'ABRSTATUS', 'AFPDGABR'), ('ACTHWP2SPK30APDG', 'ENTITYTYPE', 'AFIRMT'),
 ('ACTHWP2SPK30APDG', 'LONGDESC', 'HW upgrade'), ('SRDPDGCOF', 'CLASS', 'Search'),
 ('SRDPDGCOF', 'TARGETENTITY', 'COMMERCIALOF'), ('SRDPDGCOF', 'DYNASEARCH', 'Y'),
 ('SWSUPPPROD30APDG', 'ENTITYTYPE', 'AFIRMT'), ('SWSUPPPROD30APDG', 'LONGDESC', 'SW support product'),
 ('SWSUPPPROD30APDG', 'SEARCH', 'MODEL:SRDPDGMODEL'), ('SWSUPPPROD30APDG', 'CREATE', 'MODELAVAIL:CRPDGAVAIL'),
 ('SWSUPPPROD30APDG', 'ABRSTATUS', 'AFPDGABR'), ('SWSUPPPRODSUPP30APDG', 'ENTITYTYPE', 'AFIRMT'),
 ('SWSUPPPRODSUPP30APDG', 'LONGDESC', 'SW support product: supported products'),
 ('SWSUPPPRODSUPP30APDG', 'SEARCH', 'MODEL:SRDPDGMODEL'),
 ('SWSUPPPRODSUPP30APDG', 'CREATE', 'MODELAVAIL:CRPDGAVAIL'),
 ('SWSUPPPRODSUPP30APDG', 'ABRSTATUS', 'AFPDGABR'), ('SWSUPPPRODINI30APDG', 'ENTITYTYPE', 'AFIRMT'),
 ('SWSUPPPRODINI30APDG', 'LONGDESC', 'SW support product: initial'),
 ('SWSUPPPRODINI30APDG', 'SEARCH', 'MODEL:SRDPDGMODEL'),
 ('SWSUPPPRODINI30APDG', 'CREATE', 'MODELAVAIL:CRPDGAVAIL'), ('SWSUPPPRODINI30APDG', 'ABRSTATUS', 'AFPDGABR'),
 ('SWMAINTPRODINI30APDG', 'ENTITYTYPE', 'AFIRMT'),
 ('SWMAINTPRODINI30APDG', 'LONGDESC', 'SW maintenance product: initial'),
 ('SWMAINTPRODINI30APDG', 'SEARCH', 'MODEL:SRDPDGMODEL'),
 ('SWMAINTPRODINI30APDG', 'CREATE', 'MODELAVAIL:CRPDGAVAIL'),
 ('SWMAINTPRODINI30APDG', 'ABRSTATUS', 'AFPDGABR'), ('SWMAINTPRODSUPP30APDG', 'ENTITYTYPE', 'AFIRMT'),
 ('SWMAINTPRODSUPP30APDG', 'LONGDESC', 'SW maintenance product: supported products'),
 ('SWMAINTPRODSUPP30APDG', 'SEARCH', 'MODEL:SRDPDGMODEL'),
 ('SWMAINTPRODSUPP30APDG', 'CREATE', 'MODELAVAIL:CRPDGAVAIL'),
 ('SWMAINTPRODSUPP30APDG', 'ABRSTATUS', 'AFPDGABR'), ('SWMAINTFEATSUPP30APDG', 'ENTITYTYPE', 'AFIRMT'),
 ('SWMAINTFEATSUPP30APDG', 'LONGDESC', 'SW maintenance feature: supported products'),
 ('SWMAINTFEATSUPP30APDG', 'SEARCH', 'MODEL:SRDPDGMODEL'),
 ('SWMAINTFEATSUPP30APDG', 'CREATE', 'MODELAVAIL:CRPDGAVAIL'),
 ('SWMAINTFEATSUPP30APDG', 'ABRSTATUS', 'AFPDGABR'), ('SWSUBSFEAT30APDG', 'ENTITYTYPE', 'AFIRMT'),
 ('SWSUBSFEAT30APDG', 'LONGDESC', 'SW subscription feature'),
 ('SWSUBSFEAT30APDG', 'SEARCH', 'MODEL:SRDPDGMODEL'), ('SWSUBSFEAT30APDG', 'CREATE', 'MODELAVAIL:CRPDGAVAIL'),
 ('SWSUBSFEAT30APDG', 'ABRSTATUS', 'AFPDGABR'), ('SWSUBSFEATINI30APDG', 'ENTITYTYPE', 'AFIRMT'),
 ('SWSUBSFEATINI30APDG', 'LONGDESC', 'SW subscription feature: initial'),
 ('SWSUBSFEATINI30APDG', 'SEARCH', 'MODEL:SRDPDGMODEL'),
 ('SWSUBSFEATINI30APDG', 'CREATE', 'MODELAVAIL:CRPDGAVAIL'), ('SWSUBSFEATINI30APDG', 'ABRSTATUS', 'AFPDGABR'),
 ('SWSUBSPRODSUPP30APDG', 'ENTITYTYPE', 'AFIRMT'),
 ('SWSUBSPRODSUPP30APDG', 'LONGDESC', 'SW subscription product: supported products'),
 ('SWSUBSPRODSUPP30APDG', 'SEARCH', 'MODEL:SRDPDGMODEL'),
 ('SWSUBSPRODSUPP30APDG', 'CREATE', 'MODELAVAIL:CRPDGAVAIL'),
 ('SWSUBSPRODSUPP30APDG', 'ABRSTATUS', 'AFPDGABR'), ('SWOFINITIAL30APDG', 'ENTITYTYPE', 'AFIRMT'),
 ('SWOFINITIAL30APDG', 'LONGDESC', 'SW optional feature: initial'),
 ('SWOFINITIAL30APDG', 'SEARCH', 'MODEL:SRDPDGMODEL'),
 ('SWOFINITIAL30APDG', 'CREATE', 'MODELAVAIL:CRPDGAVAIL'), ('SWOFINITIAL30APDG', 'ABRSTATUS', 'AFPDGABR'),
 ('SWOFPDG', 'ENTITYTYPE', 'AFIRMT'), ('SWOFPDG', 'LONGDESC', 'SW optional feature (offerings)'),
 ('SWOFPDG', 'SEARCH', 'COMMERCIALOF:SRDPDGCOF'), ('SWOFPDG', 'CREATE', 'COFAVAIL:CRPDGAVAIL'),
 ('SWOFPDG', 'ABRSTATUS', 'AFPDGABR'), ('SWOFUPGRADEPDG', 'ENTITYTYPE', 'AFIRMT'),
 ('SWOFUPGRADEPDG', 'LONGDESC', 'SW optional feature upgrade (offerings)'),
 ('SWOFUPGRADEPDG', 'SEARCH', 'COMMERCIALOF:SRDPDGCOF'), ('SWOFUPGRADEPDG', 'CREATE', 'COFAVAIL:CRPDGAVAIL'),
 ('SWOFUPGRADEPDG', 'ABRSTATUS', 'AFPDGABR'), ('SWMaintFeatSuppPDG', 'ENTITYTYPE', 'AFIRMT'),
 ('SWMaintFeatSuppPDG', 'LONGDESC', 'SW maintenance feature: supported products (offerings)'),
 ('SWMaintFeatSuppPDG', 'SEARCH', 'COMMERCIALOF:SRDPDGCOF'),
 ('SWMaintFeatSuppPDG', 'CREATE', 'COFAVAIL:CRPDGAVAIL'), ('SWMaintFeatSuppPDG', 'ABRSTATUS', 'AFPDGABR'),
 ('SWMaintProdInitialPDG', 'ENTITYTYPE', 'AFIRMT'),
 ('SWMaintProdInitialPDG', 'LONGDESC', 'SW maintenance product: initial (offerings)'),
 ('SWMaintProdInitialPDG', 'SEARCH', 'COMMERCIALOF:SRDPDGCOF'),
 ('SWMaintProdInitialPDG', 'CREATE', 'COFAVAIL:CRPDGAVAIL'),
 ('SWMaintProdInitialPDG', 'ABRSTATUS', 'AFPDGABR'), ('SWMaintProdSuppPDG', 'ENTITYTYPE', 'AFIRMT'),
 ('SWMaintProdSuppPDG', 'LONGDESC', 'SW maintenance product: supported products (offerings)'),
 ('SWMaintProdSuppPDG', 'SEARCH', 'COMMERCIALOF:SRDPDGCOF'),
 ('SWMaintProdSuppPDG', 'CREATE', 'COFAVAIL:CRPDGAVAIL'), ('SWMaintProdSuppPDG', 'ABRSTATUS', 'AFPDGABR'),
 ('SWSubsFeatPDG', 'ENTITYTYPE', 'AFIRMT'),
 ('SWSubsFeatPDG', 'LONGDESC', 'SW subscription feature (offerings)'),
 ('SWSubsFeatPDG', 'SEARCH', 'COMMERCIALOF:SRDPDGCOF'), ('SWSubsFeatPDG', 'CREATE', 'COFAVAIL:CRPDGAVAIL'),
 ('SWSubsFeatPDG', 'ABRSTATUS', 'AFPDGABR'), ('SWSubsProdInitialPDG', 'ENTITYTYPE', 'AFIRMT'),
 ('SWSubsProdInitialPDG', 'LONGDESC', 'SW subscription product: initial (offerings)'),
 ('SWSubsProdInitialPDG', 'SEARCH', 'COMMERCIALOF:SRDPDGCOF'),
 ('SWSubsProdInitialPDG', 'CREATE', 'COFAVAIL:CRPDGAVAIL'), ('SWSubsProdInitialPDG', 'ABRSTATUS', 'AFPDGABR'),
 ('SWSubsProdSuppPDG', 'ENTITYTYPE', 'AFIRMT'),
 ('SWSubsProdSuppPDG', 'LONGDESC', 'SW subscription product: supported products (offerings)'),
 ('SWSubsProdSuppPDG', 'SEARCH', 'COMMERCIALOF:SRDPDGCOF'),
 ('SWSubsProdSuppPDG', 'CREATE', 'COFAVAIL:CRPDGAVAIL'), ('SWSubsProdSuppPDG', 'ABRSTATUS', 'AFPDGABR'),
 ('SWSuppFeatInitialPDG', 'ENTITYTYPE', 'AFIRMT'),
 ('SWSuppFeatInitialPDG', 'LONGDESC', 'SW support feature: initial (offerings)'),
 ('SWSuppFeatInitialPDG', 'SEARCH', 'COMMERCIALOF:SRDPDGCOF'),
 ('SWSuppFeatInitialPDG', 'CREATE', 'COFAVAIL:CRPDGAVAIL'), ('SWSuppFeatInitialPDG', 'ABRSTATUS', 'AFPDGABR'),
 ('SWSuppFeatPDG', 'ENTITYTYPE', 'AFIRMT'), ('SWSuppFeatPDG', 'LONGDESC', 'SW support feature (offerings)'),
 ('SWSuppFeatPDG', 'SEARCH', 'COMMERCIALOF:SRDPDGCOF'), ('SWSuppFeatPDG', 'CREATE', 'COFAVAIL:CRPDGAVAIL'),
 ('SWSuppFeatPDG', 'ABRSTATUS', 'AFPDGABR'), ('SWSuppProdInitialPDG', 'ENTITYTYPE', 'AFIRMT'),
 ('SWSuppProdInitialPDG', 'LONGDESC', 'SW support product: initial (offerings)'),
 ('SWSuppProdInitialPDG', 'SEARCH', 'COMMERCIALOF:SRDPDGCOF'),
 ('SWSuppProdInitialPDG', 'CREATE', 'COFAVAIL:CRPDGAVAIL'), ('SWSuppProdInitialPDG', 'ABRSTATUS', 'AFPDGABR'),
 ('SWSuppProdPDG', 'ENTITYTYPE', 'AFIRMT'), ('SWSuppProdPDG', 'LONGDESC', 'SW support product (offerings)'),
 ('SWSuppProdPDG', 'SEARCH', 'COMMERCIALOF:SRDPDGCOF'), ('SWSuppProdPDG', 'CREATE', 'COFAVAIL:CRPDGAVAIL'),
 ('SWSuppProdPDG', 'ABRSTATUS', 'AFPDGABR'), ('SWSuppProdSuppPDG', 'ENTITYTYPE', 'AFIRMT'),
 ('SWSuppProdSuppPDG', 'LONGDESC', 'SW support product: supported products (offerings)'),
 ('SWSuppProdSuppPDG', 'SEARCH', 'COMMERCIALOF:SRDPDGCOF'),
 ('SWSuppProdSuppPDG', 'CREATE', 'COFAVAIL:CRPDGAVAIL'), ('SWSuppProdSuppPDG', 'ABRSTATUS', 'AFPDGABR'),
 ('SWOFUPGRADEPDG', 'SEARCH', 'ORDEROF:SRDPDGOOF')) AS r (k, p, v);

-- ---- the hardware upgrade generator ACTHWP2SPK30APDG ----
-- Request 9140 upgrades a 5600-H40 to the base MODEL 9240 (5700-H40, iSeries): the selected paths
-- (AFINFO) go from processor features 2000 and 2100 (FEATURE 9440, 9443, PRODSTRUCT 9541, 9544 ->
-- MODEL 9340, the 5600-H40) to server feature POD2 with package PW4 (FEATURE 9441, 9442,
-- PRODSTRUCT 9542, 9543 -> MODEL 9240). The generator finds the structures by relator search
-- (SRDPDGPS: features by FEATURECODE, models by machine type and model) and its template creates
-- one feature conversion (FCTRANSACTION, relator MODELFCT) of the upgrade type for each path below
-- the base model, carrying the path's features.
INSERT INTO opicm.MetaEntity (Enterprise, EntityType, EntityClass, ValFrom, ValTo, EffFrom, EffTo)
SELECT 'SG', t, c, '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000'
FROM (VALUES ('FCTRANSACTION', 'Entity'), ('MODELFCT', 'Relator')) AS r (t, c);

INSERT INTO opicm.MetaAttribute (Enterprise, AttributeCode, AttributeType, ValFrom, ValTo, EffFrom, EffTo)
SELECT 'SG', a, t, '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000'
FROM (VALUES ('AFHWSERTYPE', 'U'), ('FROMMACHTYPE', 'T'), ('FROMMODEL', 'T'), ('AFINFO', 'X'), ('FEATURECODE', 'T'),
 ('UPGRADETYPE', 'U'), ('FROMPROC', 'T'), ('FROMICARD', 'T'), ('TOSERV', 'T'), ('TOPKG', 'T')) AS r (a, t);

INSERT INTO opicm.MetaLinkAttr (Enterprise, LinkType, LinkType1, LinkType2, LinkCode, LinkValue)
SELECT 'SG', 'Entity/Attribute', e, a, t, '' FROM (VALUES
 ('AFIRMT', 'AFHWSERTYPE', 'U'), ('AFIRMT', 'FROMMACHTYPE', 'T'), ('AFIRMT', 'FROMMODEL', 'T'), ('AFIRMT', 'AFINFO', 'X'),
 ('FEATURE', 'FEATURECODE', 'T'), ('FCTRANSACTION', 'UPGRADETYPE', 'U'), ('FCTRANSACTION', 'FROMPROC', 'T'),
 ('FCTRANSACTION', 'FROMICARD', 'T'), ('FCTRANSACTION', 'TOSERV', 'T'), ('FCTRANSACTION', 'TOPKG', 'T')) AS r (e, a, t);

INSERT INTO opicm.MetaLinkAttr (Enterprise, LinkType, LinkType1, LinkType2, LinkCode, LinkValue) VALUES
 ('SG', 'Relator', 'MODELFCT', 'MODEL', 'FCTRANSACTION', 'Y'),
 ('SG', 'Attribute', 'FEATURECODE', 'SEARCHABLE', 'Y', '');

INSERT INTO opicm.MetaDescription (Enterprise, DescriptionType, DescriptionClass, NLSID, ShortDescription, LongDescription)
SELECT 'SG', t, c, 1, s, l FROM (VALUES
 ('FCTRANSACTION', 'Entity', 'Feature conversion', 'Feature conversion of an upgrade'),
 ('MODELFCT', 'Relator', 'Model conversion', 'Model to feature conversion'),
 ('AFHWSERTYPE', 'Attribute', 'Series', 'Hardware series'), ('AFHWSERTYPE', 'ISERIES', 'iSeries', 'iSeries'),
 ('FROMMACHTYPE', 'Attribute', 'From machine type', 'Upgrade from machine type'),
 ('FROMMODEL', 'Attribute', 'From model', 'Upgrade from model'),
 ('AFINFO', 'Attribute', 'Upgrade paths', 'Selected upgrade paths from:to'),
 ('FEATURECODE', 'Attribute', 'Feature code', 'Feature code'),
 ('UPGRADETYPE', 'Attribute', 'Upgrade type', 'Processor upgrade type'),
 ('FROMPROC', 'Attribute', 'From processor', 'Feature the path upgrades from (TYPE-ID)'),
 ('FROMICARD', 'Attribute', 'From Icard', 'Icard feature the path upgrades from (TYPE-ID)'),
 ('TOSERV', 'Attribute', 'To server', 'Server feature the path upgrades to (TYPE-ID)'),
 ('TOPKG', 'Attribute', 'To package', 'Package feature the path upgrades to (TYPE-ID)'),
 ('UPGRADETYPE', '150', '150', 'Processor and Icard upgrade'), ('UPGRADETYPE', '160', '160', 'Processor upgrade'),
 ('COFCAT', '100', '100', 'Hardware'), ('COFSUBCAT', '126', '126', 'System'),
 ('COFSUBGRP', 'iSeries', 'iSeries', 'iSeries')) AS r (t, c, s, l);

INSERT INTO opicm.Entity (Enterprise, EntityType, EntityID, ValFrom, ValTo, EffFrom, EffTo, OPENID, TRANID)
SELECT 'SG', t, i, '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', 11, 1 FROM (VALUES
 ('MODEL', 9240), ('MODEL', 9340), ('FEATURE', 9440), ('FEATURE', 9441), ('FEATURE', 9442), ('FEATURE', 9443)) AS r (t, i);

INSERT INTO opicm.Relator (Enterprise, EntityType, EntityID, Entity1Type, Entity1ID, Entity2Type, Entity2ID, ValFrom, ValTo, EffFrom, EffTo, OPENID, TRANID)
SELECT 'SG', t, i, t1, i1, t2, i2, '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', 11, 1 FROM (VALUES
 ('PRODSTRUCT', 9541, 'FEATURE', 9440, 'MODEL', 9340), ('PRODSTRUCT', 9542, 'FEATURE', 9441, 'MODEL', 9240),
 ('PRODSTRUCT', 9543, 'FEATURE', 9442, 'MODEL', 9240), ('PRODSTRUCT', 9544, 'FEATURE', 9443, 'MODEL', 9340)) AS r (t, i, t1, i1, t2, i2);

INSERT INTO opicm.Text (Enterprise, EntityType, EntityID, AttributeCode, NLSID, AttributeValue, ValFrom, ValTo, EffFrom, EffTo, OPENID, TRANID)
SELECT 'SG', t, i, a, 1, v, '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', 11, 1 FROM (VALUES
 ('AFIRMT', 9140, 'MODELATR', 'H40'), ('AFIRMT', 9140, 'FROMMACHTYPE', '5600'), ('AFIRMT', 9140, 'FROMMODEL', 'H40'),
 ('MODEL', 9240, 'MODELATR', 'H40'), ('MODEL', 9340, 'MODELATR', 'H40'), ('FEATURE', 9440, 'FEATURECODE', '2000'),
 ('FEATURE', 9441, 'FEATURECODE', 'POD2'), ('FEATURE', 9442, 'FEATURECODE', 'PW4'), ('FEATURE', 9443, 'FEATURECODE', '2100')) AS r (t, i, a, v);

INSERT INTO opicm.LongText (Enterprise, EntityType, EntityID, AttributeCode, NLSID, AttributeValue, ValFrom, ValTo, EffFrom, EffTo, OPENID, TRANID)
VALUES ('SG', 'AFIRMT', 9140, 'AFINFO', 1, '2000:POD2|PW4
2100:POD2|PW4', '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', 11, 1);

INSERT INTO opicm.Flag (Enterprise, EntityType, EntityID, AttributeCode, AttributeValue, ValFrom, ValTo, EffFrom, EffTo, OPENID, TRANID)
SELECT 'SG', t, i, a, v, '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', '2020-01-01-00.00.00.000000', '9999-12-31-00.00.00.000000', 11, 1 FROM (VALUES
 ('AFIRMT', 9140, 'AFHWSERTYPE', 'ISERIES'), ('AFIRMT', 9140, 'MACHTYPEATR', '5700'), ('AFIRMT', 9140, 'ANNCODENAME', 'A1'),
 ('MODEL', 9240, 'COFCAT', '100'), ('MODEL', 9240, 'COFSUBCAT', '126'), ('MODEL', 9240, 'COFGRP', '150'),
 ('MODEL', 9240, 'COFSUBGRP', 'iSeries'), ('MODEL', 9240, 'MACHTYPEATR', '5700'),
 ('MODEL', 9340, 'MACHTYPEATR', '5600')) AS r (t, i, a, v);

-- its extracts (the request's workgroup, the conversions below a model), searches and create
INSERT INTO opicm.MetaLinkAttr (Enterprise, LinkType, LinkType1, LinkType2, LinkCode, LinkValue)
SELECT 'SG', 'Action/Entity', k, t, d, '' FROM (VALUES
 ('EXPDG30MODUPGRABR', 'AFIRMT', ''), ('EXPDG30MODUPGRABR', 'AFIRMTWG', 'D'), ('EXPDG30MODUPGRABR', 'WG', ''),
 ('EXTPDGHWUPG', 'MODEL', ''), ('EXTPDGHWUPG', 'MODELFCT', 'D'), ('EXTPDGHWUPG', 'FCTRANSACTION', '')) AS r (k, t, d);

INSERT INTO opicm.ActionItemProperty (Enterprise, RoleCode, ActionItemKey, PropertyCode, PropertyValue)
SELECT 'SG', 'ADMIN', k, p, v FROM (VALUES
 ('EXPDG30MODUPGRABR', 'CLASS', 'Extract'), ('EXPDG30MODUPGRABR', 'ENTITYTYPE', 'AFIRMT'),
 ('EXTPDGHWUPG', 'CLASS', 'Extract'), ('EXTPDGHWUPG', 'ENTITYTYPE', 'MODEL'),
 ('SRDPDGPS', 'CLASS', 'Search'), ('SRDPDGPS', 'TARGETENTITY', 'PRODSTRUCT'), ('SRDPDGPS', 'DYNASEARCH', 'Y'),
 ('SRDPDGPS', 'GRABRELATOR', 'Y'), ('SRDPDGPS', 'USERELATORATTR', 'Y'),
 ('SRDPDGMC', 'CLASS', 'Search'), ('SRDPDGMC', 'TARGETENTITY', 'MODELCONVERT'), ('SRDPDGMC', 'DYNASEARCH', 'Y'),
 ('CRPDGFCT', 'CLASS', 'Create'), ('CRPDGFCT', 'ENTITYTYPE', 'FCTRANSACTION'),
 ('ACTHWP2SPK30APDG', 'SEARCH', 'MODEL:SRDPDGMODEL'), ('ACTHWP2SPK30APDG', 'SEARCH', 'PRODSTRUCT:SRDPDGPS'),
 ('ACTHWP2SPK30APDG', 'SEARCH', 'MODELCONVERT:SRDPDGMC'),
 ('ACTHWP2SPK30APDG', 'CREATE', 'MODELFCT:CRPDGFCT')) AS r (k, p, v);
