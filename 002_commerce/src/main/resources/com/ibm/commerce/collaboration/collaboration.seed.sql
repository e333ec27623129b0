-- The URL commands of the collaboration spaces (after the server's DDL and seed files).
INSERT INTO URLREG (URL, INTERFACENAME) VALUES ('CreateSpace', 'com.ibm.commerce.collaboration.workspaces.commands.CreateSpaceCtrlCmd');
INSERT INTO URLREG (URL, INTERFACENAME) VALUES ('AddMemberToSpace', 'com.ibm.commerce.collaboration.workspaces.commands.AddMemberToSpaceCtrlCmd');
INSERT INTO URLREG (URL, INTERFACENAME) VALUES ('ChangeUserRole', 'com.ibm.commerce.collaboration.workspaces.commands.ChangeUserRoleCtrlCmd');
INSERT INTO URLREG (URL, INTERFACENAME) VALUES ('RemoveMemberFromSpace', 'com.ibm.commerce.collaboration.workspaces.commands.RemoveMemberFromSpaceCtrlCmd');
INSERT INTO URLREG (URL, INTERFACENAME) VALUES ('ChangeSpace', 'com.ibm.commerce.collaboration.workspaces.commands.ChangeSpaceCtrlCmd');
INSERT INTO URLREG (URL, INTERFACENAME) VALUES ('StoreCollabAccessSpace', 'com.ibm.commerce.collaboration.workspaces.commands.AccessSpaceCtrlCmd');
INSERT INTO URLREG (URL, INTERFACENAME) VALUES ('DeleteSpace', 'com.ibm.commerce.collaboration.workspaces.commands.DeleteSpaceCtrlCmd');
-- Holders of the role CollaborationSpaceUsers (MBRROLE, in any organization) may run the seven space commands
-- (action Execute, the access-control migration tool's action group 7); each command then lets only the space's
-- creator and managers change it.
INSERT INTO ROLE (ROLE_ID, NAME) VALUES (2, 'CollaborationSpaceUsers');
INSERT INTO MBRGRP (MBRGRP_ID, MBRGRPNAME) VALUES (2, 'CollaborationSpaceUsers');
INSERT INTO ACRESCGRY (ACRESCGRY_ID, RESCLASSNAME) VALUES
  (9, 'com.ibm.commerce.collaboration.workspaces.commands.CreateSpaceCtrlCmd'),
  (10, 'com.ibm.commerce.collaboration.workspaces.commands.AddMemberToSpaceCtrlCmd'),
  (11, 'com.ibm.commerce.collaboration.workspaces.commands.ChangeUserRoleCtrlCmd'),
  (12, 'com.ibm.commerce.collaboration.workspaces.commands.RemoveMemberFromSpaceCtrlCmd'),
  (13, 'com.ibm.commerce.collaboration.workspaces.commands.ChangeSpaceCtrlCmd'),
  (14, 'com.ibm.commerce.collaboration.workspaces.commands.AccessSpaceCtrlCmd'),
  (15, 'com.ibm.commerce.collaboration.workspaces.commands.DeleteSpaceCtrlCmd');
INSERT INTO ACRESGRP (ACRESGRP_ID, GRPNAME, MEMBER_ID) VALUES (9, 'CollaborationSpaceCmdResourceGroup', -2001);
INSERT INTO ACRESGPRES (ACRESGRP_ID, ACRESCGRY_ID) VALUES (9, 9), (9, 10), (9, 11), (9, 12), (9, 13), (9, 14), (9, 15);
INSERT INTO ACPOLICY (ACPOLICY_ID, POLICYNAME, MBRGRP_ID, ACACTGRP_ID, ACRESGRP_ID, MEMBER_ID, POLICYTYPE)
  VALUES (2, 'CollaborationSpaceUsersExecuteSpaceCommands', 2, 7, 9, -2001, 0);
