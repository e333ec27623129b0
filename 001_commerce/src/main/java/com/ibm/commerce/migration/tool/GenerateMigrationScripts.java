/*
 * Checks the argument count, then builds the Oracle or DB2 generator from the positional arguments
 * and runs generate.
 */
package com.ibm.commerce.migration.tool;

/**
 * Start of the migration script generators: creates the generator for the database type and has it
 * write the migration script and the bootstrap input files.
 */
public class GenerateMigrationScripts {
    public static void main(String[] args) throws Exception {
        // DB2 needs six arguments and Oracle eight; any type other than Oracle, in any case, takes
        // the DB2 path.
        if (args.length < 6 || (args[0].equalsIgnoreCase("Oracle") && args.length < 8)) {
            System.out.println("Usage: GenerateMigrationScripts DB2 db user password schemadir migfile"
                    + " | Oracle db user password schemadir migfile host port");
            System.exit(1);
        }
        if (args[0].equalsIgnoreCase("Oracle")) {
            // The eighth argument is the port and must parse as an integer, or a
            // NumberFormatException ends the run.
            new OracleUnixMigrateDBGen(args[1], args[2], args[3], args[4], args[5], args[6],
                    Integer.parseInt(args[7])).generate();
        } else {
            new DB2MigrateDBGen(args[1], args[2], args[3], args[4], args[5]).generate();
        }
    }
}
