-- Base schema: the key counters and the members.
CREATE TABLE keys (
  tablename VARCHAR(254) NOT NULL,
  counter BIGINT NOT NULL DEFAULT 0,
  PRIMARY KEY (tablename)
);

CREATE TABLE member (
  member_id BIGINT NOT NULL,
  type CHAR(2) NOT NULL,
  state INTEGER,
  PRIMARY KEY (member_id)
);
