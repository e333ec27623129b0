-- The order adjustment tables that the adjustment beans' persisters read and write.
CREATE TABLE ORDADJDSC (
    LANGUAGE_ID INTEGER NOT NULL,
    ORDADJUST_ID BIGINT NOT NULL,
    DESCRIPTION VARCHAR(4000),
    PRIMARY KEY (LANGUAGE_ID, ORDADJUST_ID)
);
