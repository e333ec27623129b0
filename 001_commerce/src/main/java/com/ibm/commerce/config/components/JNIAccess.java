/*
 * Answers questions about the local machine without native code. Folders come from system
 * properties with fallbacks, and the host name comes from InetAddress. Users are checked through
 * the id and getent commands, and services by scanning /proc. The private run helper starts a
 * command, collects its merged output and maps a failure or non-zero exit to null, which the user
 * checks read as "no". All methods are static and keep no state.
 */
package com.ibm.commerce.config.components;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * What the configuration manager asks of the machine it runs on: the install folders, the host
 * name, users and running services. The folders come from system properties, each defaulting as
 * noted: commerce.install.dir (the working directory), commerce.userinstall.dir (the install
 * folder), appserver.install.dir (the working directory) and appserver.userinstall.dir (the
 * application server's folder).
 */
public class JNIAccess {

	private JNIAccess() {
	}

	public static String GetInstallDir() {
		return System.getProperty("commerce.install.dir", System.getProperty("user.dir"));
	}

	/** The install folder in its short form; this machine's paths have no other form. */
	public static String GetShortInstallDir() {
		return GetInstallDir();
	}

	public static String GetUserInstallDir() {
		return System.getProperty("commerce.userinstall.dir", GetInstallDir());
	}

	public static String GetWebspherePath() {
		return System.getProperty("appserver.install.dir", System.getProperty("user.dir"));
	}

	public static String GetWebsphereUserPath() {
		return System.getProperty("appserver.userinstall.dir", GetWebspherePath());
	}

	/** The name of this host, fully qualified when the name service knows it so. */
	public static String GetHostName() {
		try {
			InetAddress local = InetAddress.getLocalHost();
			String canonical = local.getCanonicalHostName();
			// The canonical name is used only when it extends the short name with a domain, e.g.
			// "web1" and "web1.corp". A reverse lookup that gives another name, or a bare address,
			// falls back to the short name.
			return canonical.startsWith(local.getHostName() + ".") ? canonical : local.getHostName();
		} catch (UnknownHostException e) {
			return "localhost";
		}
	}

	/** True when the user is known to this machine. */
	public static boolean ICIsUserExist(String user) {
		return run("id", "-u", user) != null;
	}

	/** True when the user owns a DB2 instance: the user's home folder holds sqllib. */
	public static boolean ICIsDB2User(String user) {
		String entry = run("getent", "passwd", user);
		// A passwd entry has colon-separated fields with the home folder sixth (index 5). No
		// entry, or fewer than six fields, means no DB2 user.
		if (entry == null || entry.split(":").length < 6) {
			return false;
		}
		return new File(entry.split(":")[5], "sqllib").isDirectory();
	}

	/** True when a process of the given name runs on this machine. */
	public static boolean ICIsSvcActive(String service) {
		File[] procs = new File("/proc").listFiles();
		for (int i = 0; procs != null && i < procs.length; i++) {
			try {
				File comm = new File(procs[i], "comm");
				// Only an exact match of the trimmed comm file counts. Entries without a comm
				// file, such as non-process folders, are skipped by isFile.
				if (comm.isFile() && new String(Files.readAllBytes(Paths.get(comm.getPath())), StandardCharsets.UTF_8).trim().equals(service)) {
					return true;
				}
			} catch (IOException e) {
				// the process ended meanwhile
			}
		}
		return false;
	}

	/** The command's output, or null when it cannot run or exits with an error. */
	private static String run(String... command) {
		try {
			Process p = new ProcessBuilder(command).redirectErrorStream(true).start();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			InputStream in = p.getInputStream();
			// The output is drained before waitFor, so a command with long output cannot block on
			// a full pipe.
			in.transferTo(out);
			// Error output is merged into the same stream, so a failing command's message is read
			// but dropped with the null.
			return p.waitFor() == 0 ? out.toString(StandardCharsets.UTF_8.name()).trim() : null;
		} catch (IOException | InterruptedException e) {
			return null;
		}
	}
}
