-- Staging schema: the staging log and the list of merchant tables.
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

CREATE TABLE stgmertab (
  tabnbr INTEGER NOT NULL,
  tabname VARCHAR(128) NOT NULL,
  PRIMARY KEY (tabnbr)
);
