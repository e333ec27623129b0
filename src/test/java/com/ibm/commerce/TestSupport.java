/*
 * Runs a program's main class in a separate JVM taken from the running one's java.home, with the
 * same class path, any -D system properties, and a given standard input. It waits up to two
 * minutes for the child to end. The child's output and error go to one temporary file in the
 * working directory, which is read back with the exit code into a Run.
 */
package com.ibm.commerce;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/** Shared by the tests: runs a program's main as a child java process with the test class path. */
public final class TestSupport {
    private TestSupport() {
    }

    /** Exit code and everything the child printed (standard output and error together). */
    public static final class Run {
        public final int exit;
        public final String out;

        Run(int exit, String out) {
            this.exit = exit;
            this.out = out;
        }
    }

    /**
     * Passes empty input, so the child reaches end of standard input at once.
     */
    public static Run java(File dir, Map<String, String> sysProps, String mainClass, String... args)
            throws IOException, InterruptedException {
        return javaWithInput(dir, sysProps, "", mainClass, args);
    }

    public static Run javaWithInput(File dir, Map<String, String> sysProps, String input, String mainClass,
            String... args) throws IOException, InterruptedException {
        List<String> cmd = new ArrayList<>();
        cmd.add(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java");
        cmd.add("-cp");
        cmd.add(System.getProperty("java.class.path"));
        if (sysProps != null) {
            for (Map.Entry<String, String> e : sysProps.entrySet()) {
                cmd.add("-D" + e.getKey() + "=" + e.getValue());
            }
        }
        cmd.add(mainClass);
        for (String a : args) {
            cmd.add(a);
        }
        // Merging error into output puts a failing child's stack trace into Run.out with the rest.
        ProcessBuilder pb = new ProcessBuilder(cmd).directory(dir).redirectErrorStream(true);
        // The file is created in dir and never deleted here, so each call leaves one run*.out file
        // there.
        File out = File.createTempFile("run", ".out", dir);
        pb.redirectOutput(out);
        Process p = pb.start();
        p.getOutputStream().write(input.getBytes(StandardCharsets.UTF_8));
        // Closing the stream after writing lets a child that reads standard input to its end
        // finish.
        p.getOutputStream().close();
        // On timeout the child is killed and the call throws instead of returning a partial Run.
        if (!p.waitFor(120, TimeUnit.SECONDS)) {
            p.destroyForcibly();
            throw new IOException(mainClass + " did not end in 120 s");
        }
        // The file is read only after the process has ended, so it holds everything the child
        // wrote.
        return new Run(p.exitValue(), new String(Files.readAllBytes(out.toPath()), StandardCharsets.UTF_8));
    }
}
