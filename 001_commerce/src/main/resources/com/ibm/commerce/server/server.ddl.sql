-- The tables of the commerce server's framework.
-- URL registry: URL name -> controller command interface (store 0: every store); AUTHENTICATED '1' marks the
-- commands the configuration manager protects with a password.
CREATE TABLE URLREG (
  URL VARCHAR(254) NOT NULL PRIMARY KEY,
  STOREENT_ID INTEGER DEFAULT 0 NOT NULL,
  INTERFACENAME VARCHAR(254) NOT NULL,
  AUTHENTICATED CHAR(1)
);
-- View registry: view name -> page of the stores web module.
CREATE TABLE VIEWREG (
  VIEWNAME VARCHAR(254) NOT NULL PRIMARY KEY,
  PATH VARCHAR(254) NOT NULL
);
-- Command registry: command interface and store (0: every store) -> implementation class.
CREATE TABLE CMDREG (
  STOREENT_ID INTEGER NOT NULL,
  INTERFACENAME VARCHAR(254) NOT NULL,
  CLASSNAME VARCHAR(254) NOT NULL,
  PRIMARY KEY (STOREENT_ID, INTERFACENAME)
);
-- Users that log on with a password: LOGONPASSWORD is the SHA-256 (hex) of the merchant key and the password;
-- PASSWORDEXPIRED 1 marks a temporary password; STATUS 0 a disabled user; EMAIL1 gets password notifications.
CREATE TABLE USERREG (
  USERS_ID BIGINT NOT NULL PRIMARY KEY,
  LOGONID VARCHAR(254) NOT NULL UNIQUE,
  LOGONPASSWORD VARCHAR(128),
  STATUS INTEGER DEFAULT 1,
  CHALLENGEANSWER VARCHAR(254),
  PASSWORDEXPIRED INTEGER DEFAULT 0,
  EMAIL1 VARCHAR(254)
);
