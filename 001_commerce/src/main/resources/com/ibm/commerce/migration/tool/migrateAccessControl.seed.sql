-- Rows the access-control migration tool (migration.tool.MigrateAccessControl) looks up by
-- name before it migrates: the all-users member group, the system command resource groups,
-- the view command resource category, the system view action groups, the Execute action and
-- the default policy groups. All are owned by the root organization -2001.
INSERT INTO MBRGRP (MBRGRP_ID, MBRGRPNAME, DESCRIPTION) VALUES (-2000000, 'AllUsers', 'All users');
INSERT INTO ACRESGRP (ACRESGRP_ID, GRPNAME, MEMBER_ID) VALUES (1, 'CustomerServiceRepCmdResourceGroup', -2001);
INSERT INTO ACRESGRP (ACRESGRP_ID, GRPNAME, MEMBER_ID) VALUES (2, 'SellersCmdResourceGroup', -2001);
INSERT INTO ACRESGRP (ACRESGRP_ID, GRPNAME, MEMBER_ID) VALUES (3, 'StoreAdministratorsCmdResourceGroup', -2001);
INSERT INTO ACRESGRP (ACRESGRP_ID, GRPNAME, MEMBER_ID) VALUES (4, 'ProductManagersCmdResourceGroup', -2001);
INSERT INTO ACRESGRP (ACRESGRP_ID, GRPNAME, MEMBER_ID) VALUES (5, 'MarketingManagerCmdResourceGroup', -2001);
INSERT INTO ACRESGRP (ACRESGRP_ID, GRPNAME, MEMBER_ID) VALUES (6, 'AllSiteUserCmdResourceGroup', -2001);
INSERT INTO ACRESGRP (ACRESGRP_ID, GRPNAME, MEMBER_ID) VALUES (7, 'ViewCommandResourceGroup', -2001);
INSERT INTO ACRESCGRY (ACRESCGRY_ID, RESCLASSNAME) VALUES (1, 'com.ibm.commerce.command.ViewCommand');
INSERT INTO ACRESGPRES (ACRESGRP_ID, ACRESCGRY_ID) VALUES (7, 1);
INSERT INTO ACACTION (ACACTION_ID, ACTION) VALUES (1, 'Execute');
INSERT INTO ACACTGRP (ACACTGRP_ID, GROUPNAME, MEMBER_ID) VALUES (1, 'CustomerServiceRepresentativeViews', -2001);
INSERT INTO ACACTGRP (ACACTGRP_ID, GROUPNAME, MEMBER_ID) VALUES (2, 'SellersViews', -2001);
INSERT INTO ACACTGRP (ACACTGRP_ID, GROUPNAME, MEMBER_ID) VALUES (3, 'StoreAdministratorViews', -2001);
INSERT INTO ACACTGRP (ACACTGRP_ID, GROUPNAME, MEMBER_ID) VALUES (4, 'ProductManagersViews', -2001);
INSERT INTO ACACTGRP (ACACTGRP_ID, GROUPNAME, MEMBER_ID) VALUES (5, 'MarketingManagersViews', -2001);
INSERT INTO ACACTGRP (ACACTGRP_ID, GROUPNAME, MEMBER_ID) VALUES (6, 'AllSiteUsersViews', -2001);
INSERT INTO ACACTGRP (ACACTGRP_ID, GROUPNAME, MEMBER_ID) VALUES (7, 'ExecuteCommandActionGroup', -2001);
INSERT INTO ACACTACTGP (ACACTGRP_ID, ACACTION_ID) VALUES (7, 1);
INSERT INTO ACPOLGRP (ACPOLGRP_ID, NAME) VALUES (1, 'ManagementAndAdministrationPolicyGroup');
INSERT INTO ACPOLGRP (ACPOLGRP_ID, NAME) VALUES (2, 'CommonShoppingPolicyGroup');
INSERT INTO ACPOLGRP (ACPOLGRP_ID, NAME) VALUES (3, 'B2CPolicyGroup');
INSERT INTO ACPOLGRP (ACPOLGRP_ID, NAME) VALUES (4, 'B2BPolicyGroup');
