-- Tables of the staging tool, for the staging (source) and the production (destination) database.

-- The staging log: one row for each change of a business table on the staging database.
-- stgop: I insert, U update, D delete, C copy the whole table (T, R, V, W: no change to propagate).
-- stgmenbr: 0 for a site row, else the merchant. The changed row is named by stgpkeyname and stgpkey,
-- or by the columns stgkey1name .. stgkey5name with their old (stgokeyN) and new (stgnkeyN) values.
CREATE TABLE staglog (
  stgrfnbr BIGINT NOT NULL,
  stgtable VARCHAR(128) NOT NULL,
  stgop CHAR(1) NOT NULL,
  stgmenbr BIGINT NOT NULL DEFAULT 0,
  stgprocessed INTEGER NOT NULL DEFAULT 0,
  stgpkey BIGINT,
  stgpkeyname VARCHAR(128),
  stgkey1name VARCHAR(128),
  stgkey2name VARCHAR(128),
  stgkey3name VARCHAR(128),
  stgkey4name VARCHAR(128),
  stgkey5name VARCHAR(128),
  stgokey1 BIGINT,
  stgokey2 BIGINT,
  stgokey3 VARCHAR(254),
  stgokey4 BIGINT,
  stgokey5 VARCHAR(254),
  stgnkey1 BIGINT,
  stgnkey2 BIGINT,
  stgnkey3 VARCHAR(254),
  stgnkey4 BIGINT,
  stgnkey5 VARCHAR(254),
  PRIMARY KEY (stgrfnbr)
);

-- The key counters of the tables.
CREATE TABLE keys (
  tablename VARCHAR(254) NOT NULL,
  counter BIGINT NOT NULL DEFAULT 0,
  PRIMARY KEY (tablename)
);

-- The merchant tables, in the order they are checked and propagated.
CREATE TABLE stgmertab (
  tabnbr INTEGER NOT NULL,
  tabname VARCHAR(128) NOT NULL,
  PRIMARY KEY (tabnbr)
);

-- Business tables. Site tables: member, setcurr. Merchant tables: catentry, catentdesc, storeconf.
CREATE TABLE member (
  member_id BIGINT NOT NULL,
  type CHAR(2) NOT NULL,
  state INTEGER,
  PRIMARY KEY (member_id)
);

CREATE TABLE setcurr (
  setcurr_id INTEGER NOT NULL,
  currstr CHAR(3) NOT NULL,
  description VARCHAR(254),
  lastupdate TIMESTAMP,
  PRIMARY KEY (setcurr_id)
);
CREATE UNIQUE INDEX i0000040 ON setcurr (currstr);

CREATE TABLE catentry (
  catentry_id BIGINT NOT NULL,
  member_id BIGINT NOT NULL,
  partnumber VARCHAR(64) NOT NULL,
  price DECIMAL(20,5),
  lastupdate TIMESTAMP,
  PRIMARY KEY (catentry_id)
);
CREATE UNIQUE INDEX i0000041 ON catentry (partnumber, member_id);

CREATE TABLE catentdesc (
  catentry_id BIGINT NOT NULL,
  language_id INTEGER NOT NULL,
  name VARCHAR(128),
  shortdescription VARCHAR(254),
  PRIMARY KEY (catentry_id, language_id)
);

CREATE TABLE storeconf (
  storeent_id INTEGER NOT NULL,
  name VARCHAR(254) NOT NULL,
  confvalue VARCHAR(254),
  PRIMARY KEY (storeent_id, name)
);
