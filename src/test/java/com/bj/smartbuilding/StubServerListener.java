/*
 * JUnit run listener that owns the stub server process for a whole test run. testRunStarted
 * launches the server with the same Java runtime and polls port 80 on StubServer.HOST until it
 * accepts a connection; testRunFinished stops it. The static process field is the state shared
 * between these calls. lastLogged lets tests read values the server prints into its log.
 */
package com.bj.smartbuilding;

import com.google.gson.Gson;

import org.junit.runner.Description;
import org.junit.runner.Result;
import org.junit.runner.notification.RunListener;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import server.StubServer;

/**
 * Starts the stand-in server (stubs/server, main class server.StubServer) as its own process before the
 * test run and stops it after. Its output, which holds the captchas and SMS codes it issues, goes to LOG.
 */
public class StubServerListener extends RunListener {

    public static final File LOG = new File("target/stub-server.log");
    /**
     * Static, so a second start call in the same JVM sees the running process and returns.
     */
    private static Process process;

    @Override
    public void testRunStarted(Description description) throws Exception {
        if (process != null) {
            return;
        }
        // Uses java from the running JDK and a class path built from where StubServer and Gson
        // were loaded, so the child process needs no build tool.
        String java = Paths.get(System.getProperty("java.home"), "bin", "java").toString();
        String classPath = location(StubServer.class) + File.pathSeparator + location(Gson.class);
        // Passes the test JVM's hosts-file setting on, so the child resolves host names the same
        // way the tests do.
        String hosts = "-Djdk.net.hosts.file=" + System.getProperty("jdk.net.hosts.file");
        process = new ProcessBuilder(java, hosts, "-cp", classPath, "server.StubServer", "stubs/server/seed.json")
                .redirectErrorStream(true).redirectOutput(LOG).start();
        // 300 tries 100 ms apart give the server about 30 s to answer; a process that has already
        // died fails at once instead of waiting out the loop.
        for (int i = 0; i < 300; i++) {
            if (!process.isAlive()) {
                throw new IllegalStateException("stub server exited, see " + LOG);
            }
            // An opened connection is proof enough; try-with-resources closes it right away.
            try (Socket socket = new Socket(InetAddress.getByName(StubServer.HOST), 80)) {
                return;
            } catch (IOException notYet) {
                Thread.sleep(100);
            }
        }
        throw new IllegalStateException("stub server does not answer on port 80, see " + LOG);
    }

    @Override
    public void testRunFinished(Result result) throws Exception {
        if (process != null) {
            // waitFor after destroy makes sure the process has ended before the call returns;
            // nulling the field lets a later run start a fresh process.
            process.destroy();
            process.waitFor();
            process = null;
        }
    }

    /** The rest of the last log line that starts with prefix, e.g. "SMS to 13800000000: code " gives the code. */
    public static String lastLogged(String prefix) throws IOException {
        String found = null;
        // ISO-8859-1 maps every byte to one char, so any log content reads without decoding errors
        // and ASCII prefixes match unchanged. A later matching line overwrites found, and no match
        // gives null.
        for (String line : Files.readAllLines(LOG.toPath(), StandardCharsets.ISO_8859_1)) {
            if (line.startsWith(prefix)) {
                found = line.substring(prefix.length());
            }
        }
        return found;
    }

    private static String location(Class<?> type) throws Exception {
        // Going through toURI turns percent-encoded characters such as spaces into real path
        // characters; the result is a jar file or a class directory.
        return Paths.get(type.getProtectionDomain().getCodeSource().getLocation().toURI()).toString();
    }
}
