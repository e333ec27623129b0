/*
 * Runs the staging propagation from the command line. run parses option pairs and connects the
 * source database and, unless only cleanup is asked, the destination. It then calls work and
 * optionally the STAGLOG cleanup, and commits or rolls back both databases together. work picks
 * the site and merchant parts from the scope and runs the unique-index checks first. Propagation
 * then writes its destination updates through a recording proxy connection into an SQL file, which
 * DB runs or turns into a script. code maps option values to list positions that are compared with
 * StagingUtility constants, so each list's order must agree with those constants.
 */
package com.ibm.commerce.staging;

import com.ibm.commerce.ras.ECMessage;
import com.ibm.commerce.ras.ECMessageHelper;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Hashtable;
import java.util.Vector;

/**
 * The start of the staging tool. It reads the options of StagingUtility, opens the staging
 * (source) and production (destination) databases with DB and, by the scope, propagates the
 * unprocessed staging log rows of the site, of the merchants or of both, or only checks the
 * unique indexes that the propagation relies on. The SQL for the production database is gathered
 * in an SQL file; it is run there (DB.executeScript), or written as a script to script_file
 * (DB.generatingScript). Then both databases are committed, or rolled back on a failure.
 */
public class StagingProp {

    static final String usage = "usage: StagingProp -scope _all_|_site_|_merchant_|_unique_index_"
            + " -sourcedb name -destdb name [-dbtype DB2|DB2/390|DB2/OS400|ORACLE] [-dbtable table]"
            + " [-sourcedb_user u -sourcedb_passwd p -sourcedb_schema s]"
            + " [-destdb_user u -destdb_passwd p -destdb_schema s] [-cleanup_stage_db yes|no|only]"
            + " [-script_file file] [-check_unique_index yes|no] [-log file]";

    public static void main(String[] args) {
        // The exit code is 0 on success and 1 on any failure.
        System.exit(run(args));
    }

    /** Runs the tool; returns the exit code, 0 when the work was done. */
    static int run(String[] args) {
        Hashtable opts = new Hashtable();
        // Arguments come in name/value pairs. substring(1) drops a one-character prefix and the
        // name is lower-cased, so Scope and scope are the same key, while values keep their case.
        // A repeated option keeps its last value, and a name with no value after it fails at once.
        for (int i = 0; i < args.length; i += 2) {
            if (!(args[i].startsWith(StagingUtility.stuOpt1) || args[i].startsWith(StagingUtility.stuOpt2))
                    || i + 1 == args.length)
                return fail("Bad option: " + args[i]);
            opts.put(args[i].substring(1).toLowerCase(), args[i + 1]);
        }
        // Set before any connection is opened, so it is in place for every later message.
        if (opts.get(StagingUtility.stuLog) != null)
            System.setProperty("ras.log", (String) opts.get(StagingUtility.stuLog));

        // cleanup defaults to no, check defaults to yes and scope has no default; a missing scope
        // gives -1 and an unrecognised value of any of them gives 0.
        int cleanup = code((String) opts.get(StagingUtility.stuCleanupStageDB), StagingUtility.stuCleanupStageDBNo,
                new String[] { StagingUtility.stuCleanupStageDBYes, StagingUtility.stuCleanupStageDBNo,
                        StagingUtility.stuCleanupStageDBOnly });
        int scope = code((String) opts.get(StagingUtility.stuScope), null,
                new String[] { StagingUtility.stuScopeAll, StagingUtility.stuScopeSite,
                        StagingUtility.stuScopeMerchant, StagingUtility.stuScopeUniqueIndex });
        int check = code((String) opts.get(StagingUtility.stuCheckUniqueIndex), StagingUtility.stuCheckUniqueIndexYes,
                new String[] { StagingUtility.stuCheckUniqueIndexYes, StagingUtility.stuCheckUniqueIndexNo });
        String dbType = (String) opts.get(StagingUtility.stuDBType);
        if (dbType == null) dbType = StagingUtility.stuDB2;
        String dbTable = (String) opts.get(StagingUtility.stuDBTable);
        String scriptFile = (String) opts.get(StagingUtility.stuScript);

        if (cleanup == 0) return fail("Bad value of -" + StagingUtility.stuCleanupStageDB);
        if (check == 0) return fail("Bad value of -" + StagingUtility.stuCheckUniqueIndex);
        if (!(dbType.equalsIgnoreCase(StagingUtility.stuDB2) || dbType.equalsIgnoreCase(StagingUtility.stuDB2_390)
                || dbType.equalsIgnoreCase(StagingUtility.stuDB2iSeries) || dbType.equalsIgnoreCase(StagingUtility.stuOracle)))
            return fail("Unknown -" + StagingUtility.stuDBType + ": " + dbType);
        if (opts.get(StagingUtility.stuSourceDB) == null)
            return fail("Missing option -" + StagingUtility.stuSourceDB);
        // With cleanup only, neither the destination nor the scope is needed, since only the
        // source's STAGLOG is cleaned.
        if (cleanup != StagingUtility.stuOnly) {
            if (opts.get(StagingUtility.stuDestDB) == null)
                return fail("Missing option -" + StagingUtility.stuDestDB);
            // -1 means the scope is missing and 0 that it is unknown, each with its own message.
            if (scope <= 0)
                return fail(scope < 0 ? "Missing option -" + StagingUtility.stuScope : "Unknown -" + StagingUtility.stuScope
                        + ": " + opts.get(StagingUtility.stuScope));
        }

        // Both DBs share dbType; only the name, user, password and schema come from the separate
        // options.
        DB sourceDB = new DB((String) opts.get(StagingUtility.stuSourceDB), (String) opts.get(StagingUtility.stuSourceDBUser),
                (String) opts.get(StagingUtility.stuSourceDBPasswd), dbType, (String) opts.get(StagingUtility.stuSourceDBSchema));
        DB destDB = null;
        boolean ok = connect(sourceDB);
        // The destination is not opened when the source failed or only cleanup is asked; destDB
        // then stays null, and the commit, rollback and disconnect steps skip it.
        if (ok && cleanup != StagingUtility.stuOnly) {
            destDB = new DB((String) opts.get(StagingUtility.stuDestDB), (String) opts.get(StagingUtility.stuDestDBUser),
                    (String) opts.get(StagingUtility.stuDestDBPasswd), dbType, (String) opts.get(StagingUtility.stuDestDBSchema));
            ok = connect(destDB);
        }
        try {
            if (ok && cleanup != StagingUtility.stuOnly)
                ok = work(sourceDB, destDB, scope, dbTable, check == 1, scriptFile);
            // && binds tighter than ||: cleanup runs for cleanup only, or for cleanup yes with any
            // scope but the unique-index one, which propagates nothing.
            if (ok && (cleanup == StagingUtility.stuOnly || cleanup == StagingUtility.stuYes
                    && scope != StagingUtility.stuUniqueIndex))
                ok = sourceDB.cleanupStageLog();
        } catch (IOException e) {
            // An IOException from writing the SQL or script file fails the run like any other
            // step.
            System.out.println(e);
            ok = false;
        }
        // Commit or rollback is decided once from ok and applied to both databases.
        if (ok) {
            if (destDB != null) destDB.commit();
            sourceDB.commit();
        } else {
            if (destDB != null) destDB.rollback();
            sourceDB.rollback();
        }
        if (destDB != null) destDB.disconnect();
        sourceDB.disconnect();
        return ok ? 0 : 1;
    }

    /** The work of a scope on two connected databases. */
    static boolean work(DB sourceDB, DB destDB, int scope, String dbTable, boolean check, String scriptFile)
            throws IOException {
        // Propagation and MerchantCheck hold the same DB objects, so swapping destDB.connection
        // below changes what Propagation uses.
        Propagation propagation = new Propagation(sourceDB, destDB, dbTable);
        MerchantCheck merchantCheck = new MerchantCheck(sourceDB, destDB, MerchantCopy.allMerchants, dbTable);
        // _site_ gives the site part only, _merchant_ the merchant part only, and _all_ and
        // _unique_index_ give both.
        boolean site = scope != StagingUtility.stuMerchant;
        boolean merchant = scope != StagingUtility.stuSite;
        if (merchant && !merchantCheck.getMerchantTables()) return false;
        // with a table of the site, _all_ and _unique_index_ leave the merchant part out
        if (scope != StagingUtility.stuMerchant && dbTable != null && !merchantCheck.isMerchantTable(dbTable))
            merchant = false;
        // siteTables returns null on an SQL failure, which ends the work; an empty Vector just
        // means no site rows.
        Vector siteTables = site ? siteTables(sourceDB, dbTable) : new Vector();
        if (siteTables == null) return false;

        // check the unique indexes first
        if (check || scope == StagingUtility.stuUniqueIndex) {
            for (int i = 0; i < siteTables.size(); i++) {
                // A new Check per table; -1 selects its site rows.
                if (!new Check(sourceDB, destDB, dbTable).checkOneTable((String) siteTables.elementAt(i), -1)) {
                    System.out.println(ECMessageHelper.getSystemMessage(ECMessage._STA_CHECK_TABLE_FAIL,
                            ECMessageHelper.generateMsgParms(siteTables.elementAt(i))));
                    return false;
                }
            }
            if (merchant && !merchantCheck.checkMerchantTables()) return false;
        }
        if (scope == StagingUtility.stuUniqueIndex) return true;

        // gather the SQL for the destination database in a file
        File sql = scriptFile != null ? new File(scriptFile + ".sql") : File.createTempFile("staging", ".sql");
        PrintWriter out = new PrintWriter(new FileWriter(sql));
        Connection connection = destDB.connection;
        // Until the connection is restored, Propagation's queries still reach the destination, but
        // its updates are only written to out.
        destDB.connection = recording(connection, out);
        boolean ok = true;
        // Site tables go first, in the order siteTables gives; the first failure stops both loops.
        for (int i = 0; ok && i < siteTables.size(); i++)
            ok = propagation.propagateOneTable((String) siteTables.elementAt(i), -1);
        // With -dbtable only that table makes up the merchant part, otherwise every table
        // MerchantCheck listed; cntrname is always skipped.
        Vector merchantTables = dbTable != null ? new Vector() : merchantCheck.merchantTables;
        if (dbTable != null) merchantTables.addElement(dbTable);
        for (int i = 0; ok && merchant && i < merchantTables.size(); i++)
            if (!((String) merchantTables.elementAt(i)).equalsIgnoreCase("cntrname"))
                ok = propagation.propagateOneTable((String) merchantTables.elementAt(i), 0);
        // The real connection is restored and out closed, so the file is complete before DB reads
        // it by path and name.
        destDB.connection = connection;
        out.close();

        String path = sql.getAbsoluteFile().getParent();
        if (ok && scriptFile != null) {
            // generatingScript gets only the path and name of the SQL file, so the script output
            // is handed over through the static StagingUtility.stuScriptOut, open just for this
            // call.
            StagingUtility.stuScriptOut = new PrintWriter(new FileWriter(scriptFile));
            ok = destDB.generatingScript(path, sql.getName());
            StagingUtility.stuScriptOut.close();
        } else if (ok) {
            ok = destDB.executeScript(path, sql.getName());
        }
        // The SQL file is kept only when a script was asked for.
        if (scriptFile == null) sql.delete();
        return ok;
    }

    /** The tables of the unprocessed site rows in STAGLOG, in the order of their first row. */
    static Vector siteTables(DB sourceDB, String dbTable) {
        // A given -dbtable is returned as the only table without reading STAGLOG, even if it has
        // no site rows.
        Vector tables = new Vector();
        if (dbTable != null) {
            tables.addElement(dbTable);
            return tables;
        }
        try {
            Statement stmt = sourceDB.connection.createStatement();
            // Grouping by table and ordering by the smallest stgrfnbr lists each table once, by
            // its earliest unprocessed site row; rows (T1,5), (T2,3), (T1,9) give [T2, T1].
            ResultSet rs = stmt.executeQuery("SELECT stgtable, MIN(stgrfnbr) FROM staglog WHERE stgprocessed = 0"
                    + " AND stgmenbr = " + StagingUtility.stuSiteOnly + " GROUP BY stgtable ORDER BY 2");
            while (rs.next()) tables.addElement(rs.getString(1).trim());
            stmt.close();
        } catch (SQLException e) {
            System.out.println(ECMessageHelper.getSystemMessage(ECMessage._ERR_SQL_FAILURE,
                    ECMessageHelper.generateMsgParms(e.getMessage())));
            return null;
        }
        return tables;
    }

    /**
     * The connection as Propagation sees it: queries go to the database, while each update is
     * written to out as one statement ended by ';' instead of being run.
     */
    static Connection recording(final Connection connection, final PrintWriter out) {
        // Only createStatement with no arguments is wrapped; every other call, prepareStatement
        // included, goes straight to the real connection, so updates made that way are not
        // recorded.
        return (Connection) Proxy.newProxyInstance(StagingProp.class.getClassLoader(), new Class[] { Connection.class },
                (proxy, method, margs) -> {
                    if (!method.getName().equals("createStatement") || margs != null)
                        return invoke(method, connection, margs);
                    final Statement stmt = connection.createStatement();
                    return Proxy.newProxyInstance(StagingProp.class.getClassLoader(), new Class[] { Statement.class },
                            (p, m, a) -> {
                                // Only executeUpdate(String) is captured: the text plus ';' is
                                // written and 1 is returned as the update count without touching
                                // the database; executeQuery and the rest run on the real
                                // statement.
                                if (!m.getName().equals("executeUpdate") || a.length != 1)
                                    return invoke(m, stmt, a);
                                out.println(a[0] + ";");
                                return 1;
                            });
                });
    }

    /**
     * Rethrows the cause of an InvocationTargetException, so callers see the SQLException the real
     * object threw rather than the reflection wrapper.
     */
    private static Object invoke(java.lang.reflect.Method method, Object target, Object[] args) throws Throwable {
        try {
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    /**
     * On failure, prints the connect-failure message with the database name.
     */
    private static boolean connect(DB db) {
        if (db.connect()) return true;
        System.out.println(ECMessageHelper.getSystemMessage(ECMessage._STA_CONNECT_DB_FAILURE,
                ECMessageHelper.generateMsgParms(db.getdbName())));
        return false;
    }

    /** The code (1, 2, ..) of value among values; -1 when value is missing, 0 when it is unknown. */
    private static int code(String value, String dflt, String[] values) {
        if (value == null) value = dflt;
        if (value == null) return -1;
        for (int i = 0; i < values.length; i++)
            if (values[i].equalsIgnoreCase(value)) return i + 1;
        return 0;
    }

    /**
     * Prints the reason and the usage and returns the failure exit code 1.
     */
    private static int fail(String text) {
        System.out.println(text);
        System.out.println(usage);
        return 1;
    }
}
