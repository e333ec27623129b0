-- The URL commands of the accounts, the view that shows an import's result, and the term subtypes an account takes.
INSERT INTO URLREG (URL, INTERFACENAME) VALUES ('AccountImport', 'com.ibm.commerce.account.commands.AccountImportCmd');
INSERT INTO URLREG (URL, INTERFACENAME) VALUES ('AccountSave', 'com.ibm.commerce.account.commands.AccountSaveCmd');
INSERT INTO VIEWREG (VIEWNAME, PATH) VALUES ('AccountDisplayView', '/CommandResult.jsp');
INSERT INTO TCSUBTYPE (TCSUBTYPE_ID, TCTYPE_ID) VALUES ('PaymentTC', 'Payment');
INSERT INTO TCSUBTYPE (TCSUBTYPE_ID, TCTYPE_ID) VALUES ('POTCLimited', 'PurchaseOrder');
