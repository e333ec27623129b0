-- The URL commands of the collaboration spaces (after the server's DDL and seed files).
INSERT INTO URLREG (URL, INTERFACENAME) VALUES ('CreateSpace', 'com.ibm.commerce.collaboration.workspaces.commands.CreateSpaceCtrlCmd');
INSERT INTO URLREG (URL, INTERFACENAME) VALUES ('AddMemberToSpace', 'com.ibm.commerce.collaboration.workspaces.commands.AddMemberToSpaceCtrlCmd');
INSERT INTO URLREG (URL, INTERFACENAME) VALUES ('ChangeUserRole', 'com.ibm.commerce.collaboration.workspaces.commands.ChangeUserRoleCtrlCmd');
INSERT INTO URLREG (URL, INTERFACENAME) VALUES ('RemoveMemberFromSpace', 'com.ibm.commerce.collaboration.workspaces.commands.RemoveMemberFromSpaceCtrlCmd');
INSERT INTO URLREG (URL, INTERFACENAME) VALUES ('ChangeSpace', 'com.ibm.commerce.collaboration.workspaces.commands.ChangeSpaceCtrlCmd');
INSERT INTO URLREG (URL, INTERFACENAME) VALUES ('StoreCollabAccessSpace', 'com.ibm.commerce.collaboration.workspaces.commands.AccessSpaceCtrlCmd');
INSERT INTO URLREG (URL, INTERFACENAME) VALUES ('DeleteSpace', 'com.ibm.commerce.collaboration.workspaces.commands.DeleteSpaceCtrlCmd');
