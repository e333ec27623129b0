/*
 * Supplies the DB2 form of the migration generator. It picks the JDBC driver, the URL prefix and
 * the bootstrap file names for DB2, and switches to iSeries variants when the JVM reports OS/400.
 * Its query methods use the superclass connection to read the current product version, the default
 * and installed locales, and whether the cache and staging triggers exist. The replace methods put
 * those live values into script text, so each call queries the database again. getLocale must run
 * before getMultilang returns anything other than an empty list.
 */
package com.ibm.commerce.migration.tool;

import java.sql.ResultSet;
import java.util.Vector;

//
//-------------------------------------------------------
//Class for local generic DB2 related methods
//-------------------------------------------------------
//

public class DB2MigrateDBGen extends MigrateDBGen {
    protected String JDBC_DRIVER = "COM.ibm.db2.jdbc.app.DB2Driver";
    protected String JDBC_URL_PFX = "jdbc:db2:";
    /**
     * These names are static, so the iSeries branch of the constructor rewrites them for every
     * instance and for any later reader, not just for this object.
     */
    public static String DEL_BOOTSTRAP_ML = "delwcs_bootstrap_ml_db2.txt";
    public static String UPDATE_BOOTSTRAP_ML = "updatewcs_bootstrap_ml_db2.txt";
    public static String UPDATE_ACCBOOTSTRAP_ML = "updateacc_bootstrap_ml_db2.txt";
    public static String DEL_BOOTSTRAP_MLFILE = "delwcs_bootstrap_ml_db2.input";
    public static String UPDATE_BOOTSTRAP_MLFILE = "updatewcs_bootstrap_ml_db2.input";
    public static String UPDATE_ACCBOOTSTRAP_MLFILE = "updateacc_bootstrap_ml_db2.input";
    /**
     * Filled by getLocale: multi_id holds each non-null language_id in languageds, and multi_lang
     * holds the locale names found for them. An id with no locale name adds nothing to multi_lang,
     * so the two lists need not line up by index.
     */
    public Vector multi_id = new Vector();
    public Vector multi_lang = new Vector();
    public String lang = super.deflang;
    public String langx = super.deflangx;
    public String migrationfile = null;

    public DB2MigrateDBGen(String _dbName, String _UserId, String _Password,
            String schemadir, String _migFile) {
        super(_dbName, _UserId, _Password, schemadir, _migFile);

        // On iSeries the input file names embed the user ID, e.g. user WCS gives
        // updatewcs_bootstrap_ml_db2_WCS.input.
        if (isISeries()) {
            // set iseries specific properties
            JDBC_DRIVER = "com.ibm.db2.jdbc.app.DB2Driver";
            JDBC_URL_PFX = "jdbc:db2://";

            UPDATE_BOOTSTRAP_ML = "updatewcs_bootstrap_ml_db2_iseries.txt";
            UPDATE_ACCBOOTSTRAP_ML = "updateacc_bootstrap_ml_db2_iseries.txt";

            DEL_BOOTSTRAP_MLFILE = "delwcs_bootstrap_ml_db2_" + _UserId
                    + ".input";
            UPDATE_BOOTSTRAP_MLFILE = "updatewcs_bootstrap_ml_db2_" + _UserId
                    + ".input";
            UPDATE_ACCBOOTSTRAP_MLFILE = "updateacc_bootstrap_ml_db2_" + _UserId
                    + ".input";
        }

    }

    public String replaceVersion(String _instr) {
        String versionstr = "%migratefromversion%";
        // getVersion queries the database on each call, so the value put in is read live.
        return replace(_instr, versionstr, getVersion());
    }

    public String replaceLocale(String _instr) {
        String localestr = "LOCALE";

        // Each getLocale call runs its queries again and rebuilds multi_lang and multi_id. The
        // second call happens only if LOCALE is still found after the first replacement.
        String str = replace(_instr, localestr, getLocale());
        if (str.indexOf(localestr) != -1)
            str = replace(str, localestr, getLocale());
        return str;
    }

    public String replaceWCSHome(String _instr) {
        String wcshomestr = "%WCS_HOME%";
        // WCS home is the part of schemadir before the separator that precedes "schema":
        // /opt/wc/schema gives pos 8 and /opt/wc. If "schema" is absent or at index 0, pos - 1 is
        // negative and substring throws.
        int pos = super.schemadir.indexOf("schema");
        String wcshomepath = super.schemadir.substring(0, pos - 1);
        String str = replace(_instr, wcshomestr, wcshomepath);
        // Up to two more passes run while the token is still present.
        if (str.indexOf(wcshomestr) != -1)
            str = replace(str, wcshomestr, wcshomepath);
        if (str.indexOf(wcshomestr) != -1)
            str = replace(str, wcshomestr, wcshomepath);

        return str;
    }

    public Vector getMultilang() {

        return multi_lang;
    }

    /**
     * The set methods are empty for DB2 and write nothing.
     */
    public void setVersion() {

    };

    public void setLocale() {

    };

    public void setCache() {
    };

    public void setStaging() {

    };

    /**
     * On iSeries it looks in the user's systriggers by program name, elsewhere in syscat.triggers
     * by trigger name. Any row with a non-null first column means cache is on, and a failed query
     * is logged and reported as false.
     */
    public boolean hasCache() {
        boolean cache = false;
        try {
            ResultSet cachrs;
            if (isISeries()) {
                cachrs = logsql("select TRIGGER_NAME from "
                        + super.userID
                        + ".systriggers WHERE TRIGGER_PROGRAM_NAME = 'CACH0' ");
            } else {
                cachrs = logsql("select TRIGNAME from syscat.triggers WHERE TRIGNAME = 'CACHE_0' ");
            }
            if ((cachrs.next()) && (cachrs.getObject(1) != null)) {
                cache = true;
            }
        } catch (Exception exc) {
            logerr(exc.getMessage());
        }
        return cache;
    }

    /**
     * Reads the version through productversion on the inherited connection and statement, so a
     * connection must already be open. On any exception it prints the trace and returns unknown.
     */
    public String getVersion() {

        try {
            String server = "";
            if (isISeries()) {
                server = this.JDBC_URL_PFX + super.dbName + "/" + super.userID;
            } else {
                server = this.JDBC_URL_PFX + super.dbName;
            }
            productversion pdv = new productversion(super.connection,
                    super.statement);
            String fromversion = pdv.getProductVersion();

            System.out.println("current version 2=" + fromversion);

            return (fromversion);
        } catch (Exception exc) {
            exc.printStackTrace();
            System.out.println("exception: " + exc.getMessage());
            return "unknown";
        }

    };

    /**
     * Same test as hasCache, for the member-group staging trigger; errors also give false.
     */
    public boolean hasStaging() {
        boolean staging = false;
        try {
            ResultSet stagrs;
            if (isISeries()) {
                stagrs = logsql("select TRIGGER_NAME from " + super.userID
                        + ".systriggers WHERE TRIGGER_PROGRAM_NAME = 'ISSMBRGRP' ");

            } else {
                stagrs = logsql("select TRIGNAME from syscat.triggers WHERE TRIGNAME = 'ISTG_MBRGRP' ");
            }
            if ((stagrs.next()) && (stagrs.getObject(1) != null)) {
                staging = true;
            }
        } catch (Exception exc) {
            logerr(exc.getMessage());
        }
        return staging;
    }

    public String getLocale() {
        try {

            // Both lists are replaced, not cleared, so a Vector obtained earlier from getMultilang
            // keeps its old contents.
            multi_lang = new Vector();
            multi_id = new Vector();
            // Store 0 sets the default language; if it has no row, deflang_id keeps its previous
            // value for the lookup further down.
            ResultSet rst = logsql("select distinct language_id from store where store_id=0");
            if ((rst.next()) && (rst.getObject(1) != null)) {
                super.deflang_id = new Integer(rst.getString("LANGUAGE_ID"));
            }
            ResultSet rs = logsql("select distinct language_id from languageds");
            while (rs.next()) {
                if (rs.getObject(1) != null)
                    multi_id.addElement(rs.getObject(1));
            }
            for (int i = 0; i < multi_id.size(); i++) {
                // Ids are parsed from their string form, so any numeric JDBC type works.
                int language_id = (new Integer(multi_id.elementAt(i)
                        .toString())).intValue();

                ResultSet rs1 = logsql("select localename from language where language_id="
                        + language_id);
                if ((rs1.next())
                        && (rs1.getString("LOCALENAME") != null)) { //LocaleName

                    multi_lang.addElement(rs1.getObject(1));

                }
            }

            ResultSet rs2 = logsql("select localename from language where language_id="
                    + super.deflang_id);
            if ((rs2.next()) && (rs2.getString("LOCALENAME") != null)) {
                // lang and langx both get the trimmed default locale name. If the lookup fails
                // they keep their earlier values, starting from the superclass defaults, and that
                // value is returned.
                lang = rs2.getString("LOCALENAME").trim();
                langx = lang;

            }

        } catch (Exception exc) {

            logerr(exc.getMessage());

        }
        return lang;
    }

    public boolean isISeries() {
        // Compares the os.name system property with OS/400, ignoring case.
        if (System.getProperty("os.name").equalsIgnoreCase("OS/400")) {
            return true;
        } else {
            return false;
        }
    }

}
