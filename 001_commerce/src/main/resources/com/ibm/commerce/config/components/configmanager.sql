-- The tables of the instance database that the configuration manager's panels read and write
-- beside the server's tables (com/ibm/commerce/server/server.ddl.sql, whose URLREG getAuthenticatedCmdList and
-- getCmdList read): DBMS.updateLikeMinds.
CREATE TABLE LMSERVER (
  LMSERVER_ID INTEGER NOT NULL PRIMARY KEY,
  STOREENT_ID INTEGER NOT NULL,
  HOSTNAME VARCHAR(254) NOT NULL,
  PORT INTEGER NOT NULL,
  LMENGINENAME VARCHAR(254),
  LMENGINETYPE VARCHAR(254),
  LMSETNAME VARCHAR(254)
);
