-- The URL commands of the framework (ToolsControllerCommand: the tools command base), and the site
-- administrator wcsadmin (password passw0rd under the example's merchant key).
INSERT INTO URLREG (URL, INTERFACENAME) VALUES ('UpdateLocalRegistry', 'com.ibm.commerce.scheduler.commands.UpdateLocalRegistryCmd');
INSERT INTO URLREG (URL, INTERFACENAME) VALUES ('ToolsControllerCommand', 'com.ibm.commerce.tools.command.ToolsControllerCommand');
INSERT INTO USERREG (USERS_ID, LOGONID, LOGONPASSWORD) VALUES (-1000, 'wcsadmin', '30e2a993b2f3b9f290ba83cd92f8447f73a11ecc7cdab492e6572ded4cd626a5');
