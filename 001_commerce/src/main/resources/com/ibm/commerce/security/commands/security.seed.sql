-- The URL command and the error views of the security commands (after the server's DDL and seed files).
INSERT INTO URLREG (URL, INTERFACENAME) VALUES ('ResetPasswordGuest', 'com.ibm.commerce.security.commands.ResetPasswordGuestCtrlCmd');
INSERT INTO VIEWREG (VIEWNAME, PATH) VALUES ('ResetPasswordGuestErrorView', '/ResetPasswordGuestError.jsp');
INSERT INTO VIEWREG (VIEWNAME, PATH) VALUES ('UpdateCredentialsCredentialsErrorView', '/UpdateCredentialsError.jsp');
