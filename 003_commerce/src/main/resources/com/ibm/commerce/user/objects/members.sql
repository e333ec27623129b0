-- The member hierarchy as the member relationship beans read it: every ancestor-descendant pair with its distance
-- (SEQUENCE 1: parent and child), and the members that are organizations.
CREATE TABLE MBRREL (
    ANCESTOR_ID BIGINT NOT NULL,
    DESCENDANT_ID BIGINT NOT NULL,
    SEQUENCE INTEGER NOT NULL,
    PRIMARY KEY (ANCESTOR_ID, DESCENDANT_ID)
);

CREATE TABLE IF NOT EXISTS ORGENTITY (
    ORGENTITY_ID BIGINT NOT NULL,
    PRIMARY KEY (ORGENTITY_ID)
);
