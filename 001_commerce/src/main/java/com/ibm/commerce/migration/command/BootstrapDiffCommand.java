package com.ibm.commerce.migration.command;

import java.sql.ResultSet;

/**
 * Scan for any change of the bootstrap data in the system table cmdreg,
 * urlreg and viewreg. For cmdreg and viewreg, the difference include any record
 * of an interface name with a different entry in classname or properties fields.
 *
 * For urlreg, the difference include any record with the same url but different
 * interfacename.
 *
 */

public class BootstrapDiffCommand extends AbstractMigrationCommand {

	/**
	 * Entry point
	 * @throws Exception
	 */
	public int execute() throws Exception {
		int rc = 0;

		// Both isContinue prompts below come through the same dialog, while difference rows only
		// go to the log.
		init ("common");


		// All three checks always run, in this order, and each logs its own header only when it
		// finds at least one difference.
		checkCmdreg();
		checkUrlreg();
		checkViewreg();

		// rc is never changed, so differences only produce log output and the command always
		// returns 0.
		return rc;
	}

	/**
	 * Check for different rows having the same storeentID and interfacename, but
	 * having different classname or properties
	 *
	 */
	public void checkCmdreg() throws Exception {
		// Inner join on storeent_id and interfacename, so a row present in only one table is never
		// reported. A NULL in classname or properties makes that comparison unknown, so such a
		// pair shows up only if the other column differs.
		final String cmdregDiffSql =
			"select N.storeent_id, N.interfacename, N.classname, N.properties, O.classname, " +
			"O.properties from cmdreg_new N, cmdreg O where N.storeent_id = O.storeent_id and " +
			"N.interfacename = O.interfacename " +
			" and (N.classname != O.classname or N.properties != O.properties)";

		ResultSet rs = null;
		try {
			rs = this.getDBConnector().sqlQuery(cmdregDiffSql);

			// This first next() moves to row 1 so the header is written once and only when a row
			// exists. The while loop then continues from row 2, so merging the two would drop or
			// repeat a row.
			if ( rs.next() ) {
				this.getLogger().writeInfo(
					"The bootstrap data in table cmdreg table are changed:\n");
				printCmdregDiff(rs);
			}

			// Multiple rows could be returned. Print out them all
            // for diagnostic purpose
			while ( rs.next() ) {
				printCmdregDiff(rs);
			}

		} finally {
			// Runs even when the query or a print call throws.
			getDBConnector().free(rs);
		}
	}

	/**
	 * Print out rows of the diferrent bootstrap data between cmdreg_new and
	 * cmdreg.
	 *
	 * @param rs a ResultSet reference containing the result after query two
     *        tables with the same storeentID and interfacename,
     *        but different classname or properties.
	 * @throws Exception
	 */
	public void printCmdregDiff(ResultSet rs) throws Exception {
		// Indexes follow the select list order in checkCmdreg, so reordering that query means
		// changing them here. getInt yields 0 for a NULL storeent_id.
		int storeent_id = rs.getInt(1);
		String interfaceName = rs.getString(2);
		String newClassName = rs.getString(3);
		String newProperties = rs.getString(4);
		String oldClassName = rs.getString(5);
		String oldProperties = rs.getString(6);
		getLogger().writeInfo(
			new StringBuffer("The row in the cmdreg_new: storeent_id = ").append(
					storeent_id).append(", interfacename = ").append(
					interfaceName).append(", classname = ").append(
					newClassName).append(", properties = ").append(
					newProperties).toString());
		getLogger().writeInfo(
				new StringBuffer("The row in the cmdreg:     storeent_id = ").append(
						storeent_id).append(", interfacename = ").append(
						interfaceName).append(", classname = ").append(
						oldClassName).append(", properties = ").append(
						oldProperties).toString());
	}


	/**
	 * Check for different rows having the same store entity ID and URL, but
	 * having different interfacename.
	 *
	 */
	public void checkUrlreg() throws Exception {
		// Rows are paired on url and storeent_id. A NULL interfacename on either side is never
		// reported, because != against NULL is unknown in SQL.
		final String urlregDiffSql =
			"select N.storeent_id, N.url, N.interfacename, O.interfacename " +
			"from urlreg_new N, urlreg O where N.url = O.url and N.storeent_id = " +
			"O.storeent_id and N.interfacename != O.interfacename ";

		ResultSet rs = null;
		try {
			rs = this.getDBConnector().sqlQuery(urlregDiffSql);

			if ( rs.next() ) {
				this.getLogger().writeInfo(
					"The bootstrap data in table urlreg table are changed:\n");
				printUrlregDiff(rs);
			}

			// Multiple rows could be returned. Print out them all
            // for diagnostic purpose
			while ( rs.next() ) {
				printUrlregDiff(rs);
			}

		} finally {
			getDBConnector().free(rs);
		}
	}

	/**
	 * Print out rows of the diferrent bootstrap data between urlreg_new and
	 * urlreg.
	 *
	 * @param rs a ResultSet reference containing the result after query for
     *        different rows having the same store entity ID and URL,
     *        but different interface name.
	 * @throws Exception
	 */
	public void printUrlregDiff(ResultSet rs) throws Exception {
		int storeent_id = rs.getInt(1);
		String url = rs.getString(2);
		String newInterfaceName = rs.getString(3);
		String oldInterfaceName = rs.getString(4);
		getLogger().writeInfo(
			new StringBuffer("The row in the urlreg_new: storeent_id = ").append(
					storeent_id).append(", url = ").append(
					url).append(", interfacename = ").append(
					newInterfaceName).toString());
		getLogger().writeInfo(
				new StringBuffer("The row in the urlreg    : storeent_id = ").append(
						storeent_id).append(", url = ").append(
						url).append(", interfacename = ").append(
						oldInterfaceName).toString());
	}

	/**
	 * Check for different rows having the same storeentID, devicefmt_id and
	 * viewname, but having different interfacename, classname or properties
	 *
	 */
	public void checkViewreg() throws Exception {
		// Rows are paired on viewname, storeent_id and devicefmt_id. A difference is reported only
		// when at least one non-NULL comparison of interfacename, classname or properties differs.
		final String viewregDiffSql =
			"select N.storeent_id, N.devicefmt_id, N.viewname, N.interfacename, N.classname, " +
			"N.properties, O.interfacename, O.classname, O.properties from viewreg_new N, " +
			"viewreg O where N.viewname = O.viewname and N.storeent_id = O.storeent_id and " +
			"N.devicefmt_id = O.devicefmt_id " +
			" and (N.interfacename != O.interfacename or N.classname != O.classname or " +
			"N.properties != O.properties)";
		ResultSet rs = null;
		try {
			rs = this.getDBConnector().sqlQuery(viewregDiffSql);

			if ( rs.next() ) {
				this.getLogger().writeInfo(
					"The bootstrap data in table viewreg table are changed:\n");
				printViewregDiff(rs);
			}

			// Multiple rows could be returned. Print out them
            // all for diagnostic purpose
			while ( rs.next() ) {
				printViewregDiff(rs);
			}

		} finally {
			getDBConnector().free(rs);
		}
	}

	/**
	 * Print out rows of the diferrent bootstrap data between viewreg_new and
	 * viewreg.
	 *
	 * @param rs a ResultSet reference containing the result after query two
     *        tables with the same storeentID, devicefmt_id and viewname,
     *        but different interfacename, classname or properties.
	 * @throws Exception
	 */
	public void printViewregDiff(ResultSet rs) throws Exception {
		// Indexes follow the select list order in checkViewreg. getInt yields 0 for NULL ids.
		int storeent_id = rs.getInt(1);
		int devicefmt_id = rs.getInt(2);
		String viewname = rs.getString(3);
		String newInterfaceName = rs.getString(4);
		String newClassName = rs.getString(5);
		String newProperties = rs.getString(6);
		String oldInterfaceName = rs.getString(7);
		String oldClassName = rs.getString(8);
		String oldProperties = rs.getString(9);
		getLogger().writeInfo(
			new StringBuffer("The row in the viewreg_new: storeent_id = ").append(
					storeent_id).append(", devicefmt_id = ").append(
					devicefmt_id).append(", viewname = ").append(
					viewname).append(", interfacename = ").append(
					newInterfaceName).append(", classname = ").append(
					newClassName).append(", properties = ").append(
					newProperties).toString());
		getLogger().writeInfo(
				new StringBuffer("The row in the viewreg    : storeent_id = ").append(
						storeent_id).append(", devicefmt_id = ").append(
						devicefmt_id).append(", viewname = ").append(
						viewname).append(", interfacename = ").append(
						oldInterfaceName).append(", classname = ").append(
						oldClassName).append(", properties = ").append(
						oldProperties).toString());
	}

}
