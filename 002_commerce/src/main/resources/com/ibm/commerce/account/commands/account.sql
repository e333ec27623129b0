-- Accounts: trading agreements of an owner organization (MEMBER_ID) with their customers, STATE 0 active,
-- 1 suspended, 2 closed; their descriptions; the columns of the participants (contract/objects/terms.sql) that the
-- account commands write (PARTROLE_ID 1 Creator, 2 Seller, 3 Buyer, 4 AccountHolder); the stores and their owners.
-- Run after contract/objects/terms.sql and the member tables (user/objects/members.sql).
CREATE TABLE ACCOUNT (
    ACCOUNT_ID BIGINT NOT NULL PRIMARY KEY,
    NAME VARCHAR(254) NOT NULL,
    MEMBER_ID BIGINT NOT NULL,
    STATE INTEGER NOT NULL,
    TIMECREATED TIMESTAMP,
    TIMEUPDATED TIMESTAMP
);
CREATE TABLE TRDDESC (
    TRADING_ID BIGINT NOT NULL PRIMARY KEY,
    DESCRIPTION VARCHAR(4000)
);
ALTER TABLE PARTICIPNT ADD COLUMN PARTROLE_ID INTEGER;
ALTER TABLE PARTICIPNT ADD COLUMN TIMECREATED TIMESTAMP;
ALTER TABLE PARTICIPNT ADD COLUMN TIMEUPDATED TIMESTAMP;
CREATE TABLE IF NOT EXISTS STOREENT (STOREENT_ID INTEGER NOT NULL PRIMARY KEY, MEMBER_ID BIGINT NOT NULL);
