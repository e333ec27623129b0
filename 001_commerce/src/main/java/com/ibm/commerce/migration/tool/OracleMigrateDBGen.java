/*
 * Generates the Oracle migration script and three bootstrap input files. A platform subclass
 * supplies the output writers, the open connection and statement, and the four set methods.
 * generate copies each template line to out1 and, right after the line checkfirstline accepts,
 * calls setVersion, setLocale, setCache and setStaging in that order. It then copies each
 * bootstrap template to its writer with LOCALE replaced by the store locale, and closes every
 * writer. The connection, statement and writers must be ready before generate runs.
 */
package com.ibm.commerce.migration.tool;

import java.io.IOException;
import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

/**
 * Base of the Oracle migration script generators. The subclass for the platform connects and opens
 * the output files; generate() then writes the migration script from its template, with the settings
 * read from the database after the environment line, and the bootstrap input files with the locale
 * put in.
 */
public abstract class OracleMigrateDBGen {
    public static final String DEL_BOOTSTRAP_ML_ORACLE = "delwcs_bootstrap_ml_oracle.txt";
    public static final String UPDATE_BOOTSTRAP_ML_ORACLE = "updatewcs_bootstrap_ml_oracle.txt";
    public static final String UPDATE_ACCBOOTSTRAP_ML_ORACLE = "updateacc_bootstrap_ml_oracle.txt";
    public static final String DEL_BOOTSTRAP_MLFILE_ORACLE = "delwcs_bootstrap_ml_oracle.input";
    public static final String UPDATE_BOOTSTRAP_MLFILE_ORACLE = "updatewcs_bootstrap_ml_oracle.input";
    public static final String UPDATE_ACCBOOTSTRAP_MLFILE_ORACLE = "updateacc_bootstrap_ml_oracle.input";
    public static final String UNIX_SET_ENV_LINE = "#!/bin/sh";
    public static final String UNIX_SETVERSION = "export MIGRATEFROMVERSION=";
    public static final String UNIX_SETLOCALE = "export LOCALE=";
    public static final String UNIX_SETCACHE_ON = "export CACHE=on";
    public static final String UNIX_SETCACHE_OFF = "export CACHE=off";
    public static final String UNIX_SETSTAGING_ON = "export STAGING=on";
    public static final String UNIX_SETSTAGING_OFF = "export STAGING=off";

    /**
     * Driver class and URL prefix for the thin Oracle driver; neither is read in this class, so
     * connecting is left to subclasses.
     */
    protected String JDBC_DRIVER = "oracle.jdbc.driver.OracleDriver";
    protected String JDBC_URL_PFX = "jdbc:oracle:thin:@";
    /**
     * Returned by getLocale when the query fails or finds no name; it is public, so a caller can
     * change it before generate.
     */
    public String deflang = "en_US";
    protected String dbName;
    protected String userID;
    protected String password;
    protected String hostname;
    protected String schemadir;
    protected int nPort;
    protected String server;
    protected String migrationfile;
    protected String migrationfile_txt;
    /**
     * Receives the main script: log writes every template line here, and closeout closes it.
     */
    protected PrintWriter out1;
    protected Connection connection;
    protected Statement statement;
    protected String fromversion;
    protected String inputpath;
    /**
     * The *_txt fields are template paths read by generate; by position they pair with the writers
     * below: delete wcs, add wcs, add acc.
     */
    protected String delwcsfileml_txt, delwcsfileml_file, addwcsfileml_txt, addwcsfileml_file;
    protected String addaccfileml_txt, addaccfileml_file;
    /**
     * These must be open before generate, which prints to them without a null check.
     */
    protected PrintWriter delwcsoutml, addwcsoutml, addaccoutml;

    /**
     * Only the database settings are kept; host, port, server, input path and the output paths are
     * left for the subclass to set.
     */
    public OracleMigrateDBGen(String _dbName, String _UserId, String _Password, String _schemadir, String _migFile) {
        dbName = _dbName;
        userID = _UserId;
        password = _Password;
        schemadir = _schemadir;
    }

    /**
     * Picks the environment line of the template; generate writes the four settings directly after
     * it.
     */
    public abstract boolean checkfirstline(String strTemp);

    public abstract void setVersion();

    public abstract void setLocale();

    public abstract void setCache();

    public abstract void setStaging();

    /** Writes the script and the three bootstrap input files, then closes them. */
    public void generate() throws IOException {
        for (String line : MigrateDBGen.readLines(migrationfile_txt)) {
            // The template line is written before the check, so the settings land just below the
            // line that matched.
            log(line);
            if (checkfirstline(line)) {
                setVersion();
                setLocale();
                setCache();
                setStaging();
            }
        }
        // The locale is queried once and shared by all three templates.
        String locale = getLocale();
        String[] templates = { delwcsfileml_txt, addwcsfileml_txt, addaccfileml_txt };
        PrintWriter[] outs = { delwcsoutml, addwcsoutml, addaccoutml };
        for (int i = 0; i < templates.length; i++) {
            for (String line : MigrateDBGen.readLines(templates[i])) {
                // Every literal LOCALE in the line is replaced, e.g. "LOCALE,1" with en_US becomes
                // "en_US,1".
                outs[i].println(line.replace("LOCALE", locale));
            }
        }
        closeout();
    }

    public String getVersion() {
        return fromversion;
    }

    /** The locale of the default store's language, or the default when it has none. */
    public String getLocale() {
        try {
            // Nested query for the localename of the language that store 0 uses; only the first
            // row is read.
            ResultSet rs = statement.executeQuery("select localename from language where language_id ="
                    + " (select language_id from store where store_id = 0)");
            // A row whose name is null falls through to deflang, just as no row does.
            if (rs.next() && rs.getString(1) != null) {
                return rs.getString(1).trim();
            }
        } catch (Exception exc) {
            // A query error is written to standard error and ends in the default locale instead of
            // stopping generation.
            logerr(exc.getMessage());
        }
        return deflang;
    }

    public boolean hasCache() {
        return hasTrigger("CACHE_0");
    }

    public boolean hasStaging() {
        return hasTrigger("ISTG_MBRGRP");
    }

    /**
     * Looks the trigger up by exact name among the current user's triggers; any row means it
     * exists, so case matters.
     */
    private boolean hasTrigger(String name) {
        try {
            java.sql.PreparedStatement ps = connection
                    .prepareStatement("select trigger_name from user_triggers where trigger_name = ?");
            ps.setString(1, name);
            return ps.executeQuery().next();
        } catch (Exception exc) {
            logerr(exc.getMessage());
            // A failed lookup is logged and counts as no trigger.
            return false;
        }
    }

    public void log(String line) {
        out1.println(line);
    }

    public void logerr(String msg) {
        System.err.println(msg);
    }

    public void closeout() {
        // Null entries are skipped, so this also works when only some writers were opened.
        PrintWriter[] outs = { out1, delwcsoutml, addwcsoutml, addaccoutml };
        for (int i = 0; i < outs.length; i++) {
            if (outs[i] != null) {
                outs[i].close();
            }
        }
    }
}
