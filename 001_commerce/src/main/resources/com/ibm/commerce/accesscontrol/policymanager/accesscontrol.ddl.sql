-- What the access check at run time reads beyond the tables of the access-control migration tool
-- (migration/tool/migrateAccessControl.ddl.sql, run first): a policy's relationship and relationship group, whose
-- CONDITIONS are NAME=value parameters separated by ';' (ROLE=<role name>, HIERARCHY=child|parent|ancestor|descendant|
-- non_ancestor, the last one RELATIONSHIP=<relationship>). Relationship chains read the member hierarchy MBRREL
-- (user/objects/members.sql).
CREATE TABLE ACRELATION (ACRELATION_ID BIGINT NOT NULL PRIMARY KEY, RELATIONNAME VARCHAR(254) NOT NULL);
CREATE TABLE ACRELGRP (ACRELGRP_ID BIGINT NOT NULL PRIMARY KEY, CONDITIONS VARCHAR(4000));
ALTER TABLE ACPOLICY ADD COLUMN ACRELATION_ID BIGINT;
ALTER TABLE ACPOLICY ADD COLUMN ACRELGRP_ID BIGINT;
