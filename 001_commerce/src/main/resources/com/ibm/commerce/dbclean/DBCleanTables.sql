-- The tables and columns that the database cleanup tool's delete statements touch (DBCleanStatements.txt).
CREATE TABLE staglog (stgrfnbr BIGINT NOT NULL PRIMARY KEY, stgprocessed INTEGER NOT NULL, stgstmp TIMESTAMP);
CREATE TABLE cachlog (cachlog_id BIGINT NOT NULL PRIMARY KEY, inserttime TIMESTAMP);
CREATE TABLE orders (orders_id BIGINT NOT NULL PRIMARY KEY, status CHAR(1), lastupdate TIMESTAMP);
CREATE TABLE orderitems (orderitems_id BIGINT NOT NULL PRIMARY KEY, orders_id BIGINT NOT NULL REFERENCES orders);
CREATE TABLE users (users_id BIGINT NOT NULL PRIMARY KEY, registertype CHAR(1), lastsession TIMESTAMP);
CREATE TABLE address (address_id BIGINT NOT NULL PRIMARY KEY, member_id BIGINT NOT NULL REFERENCES users, status CHAR(1), lastcreate TIMESTAMP);
CREATE TABLE catentry (catentry_id BIGINT NOT NULL PRIMARY KEY, markfordelete INTEGER NOT NULL, lastupdate TIMESTAMP);
CREATE TABLE schstatus (schstatus_id BIGINT NOT NULL PRIMARY KEY, jobname VARCHAR(254), actualstart TIMESTAMP);
