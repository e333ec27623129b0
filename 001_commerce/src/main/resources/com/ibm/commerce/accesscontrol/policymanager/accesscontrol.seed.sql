-- Run after the access-control migration tool's seed (migration/tool/migrateAccessControl.seed.sql). The root
-- organization -2001 subscribes to the four default policy groups. The site administrators (role and member group
-- -1, as the migration tool maps the site administrator access group) may perform every action ('*') on every
-- resource (java.lang.Object); wcsadmin (-1000, server.seed.sql) is one of them in the root organization.
INSERT INTO MEMBER (MEMBER_ID, TYPE) VALUES (-2001, 'O');
INSERT INTO ORGENTITY (ORGENTITY_ID) VALUES (-2001);
INSERT INTO MEMBER (MEMBER_ID, TYPE) VALUES (-1000, 'U');
INSERT INTO ACPLGPSUBS (ACPOLGRP_ID, ORGENTITY_ID) VALUES (1, -2001), (2, -2001), (3, -2001), (4, -2001);
INSERT INTO ROLE (ROLE_ID, NAME) VALUES (-1, 'SiteAdministrators');
INSERT INTO MBRGRP (MBRGRP_ID, MBRGRPNAME) VALUES (-1, 'SiteAdministrators');
INSERT INTO MBRROLE (MEMBER_ID, ROLE_ID, ORGENTITY_ID) VALUES (-1000, -1, -2001);
INSERT INTO ACACTION (ACACTION_ID, ACTION) VALUES (2, '*');
INSERT INTO ACACTGRP (ACACTGRP_ID, GROUPNAME, MEMBER_ID) VALUES (8, 'AllActions', -2001);
INSERT INTO ACACTACTGP (ACACTGRP_ID, ACACTION_ID) VALUES (8, 2);
INSERT INTO ACRESCGRY (ACRESCGRY_ID, RESCLASSNAME) VALUES (2, 'java.lang.Object');
INSERT INTO ACRESGRP (ACRESGRP_ID, GRPNAME, MEMBER_ID) VALUES (8, 'AllResources', -2001);
INSERT INTO ACRESGPRES (ACRESGRP_ID, ACRESCGRY_ID) VALUES (8, 2);
INSERT INTO ACPOLICY (ACPOLICY_ID, POLICYNAME, MBRGRP_ID, ACACTGRP_ID, ACRESGRP_ID, MEMBER_ID, POLICYTYPE)
  VALUES (1, 'SiteAdministratorsCanDoEverything', -1, 8, 8, -2001, 0);
