/*
 * Tests the commerce server over HTTP with one server on port 18110 for the whole class. It covers
 * authentication and the generic user, URL dispatch, UpdateLocalRegistry's add, update and delete
 * on live registries, and per-store rows in the command registry. It also checks that a newer
 * request from the same user for the same URL wins over an older one. Tests that change the URL or
 * command registry undo or isolate their changes, because the server and its registries are shared
 * across tests.
 */
package com.ibm.commerce.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.ibm.commerce.command.ControllerCommand;
import com.ibm.commerce.command.ControllerCommandImpl;
import com.ibm.commerce.datatype.TypedProperty;
import com.ibm.commerce.registry.Registry;
import com.ibm.commerce.registry.RegistryManager;

/** The commerce server's start, request flow, user and registries, and UpdateLocalRegistry, over HTTP. */
public class CommerceServerTest {

    private static final String ADMIN = "wcsadmin", PASSWORD = "passw0rd";
    private static final String ULR = "UpdateLocalRegistry?registryName=";
    private static ServerTestSupport server;

    @BeforeClass
    public static void start() throws Exception {
        // No seed script, so tests add every table row they need themselves.
        server = ServerTestSupport.start(18110, null);
    }

    @AfterClass
    public static void stop() throws Exception {
        server.stop();
    }

    private static void sql(String statement, Object... parameters) throws Exception {
        try (Connection con = server.connection(); PreparedStatement ps = con.prepareStatement(statement)) {
            for (int i = 0; i < parameters.length; i++) {
                ps.setObject(i + 1, parameters[i]);
            }
            ps.executeUpdate();
        }
    }

    private static void assertErrorPage(ServerTestSupport.Response r, String text) {
        assertEquals(400, r.status);
        // The error page must contain the errorMessage element and name whatever caused the error.
        assertTrue(r.body, r.body.contains("id=\"errorMessage\"") && r.body.contains(text));
    }

    @Test
    public void startUnknownUrlWrongAndRightCredentials() throws Exception {
        assertErrorPage(server.get("NoSuchUrl", null, null), "NoSuchUrl");
        assertEquals(401, server.get(ULR + "URLRegistry&action=add&key=x", ADMIN, "wrong").status);
        assertEquals(401, server.get(ULR + "URLRegistry&action=add&key=x", "nobody", PASSWORD).status);
        // the generic user may not run a command that is not generic
        assertErrorPage(server.get(ULR + "URLRegistry&action=add&key=x", null, null), "UpdateLocalRegistry");
        ServerTestSupport.Response r = server.get(ULR + "URLRegistry&action=add&key=x", ADMIN, PASSWORD);
        assertEquals(302, r.status);
        assertEquals("http://127.0.0.1:18110/", r.location);
    }

    @Test
    public void updateLocalRegistryAddsAndDeletesAUrlWhileRunning() throws Exception {
        assertErrorPage(server.get("Probe", ADMIN, PASSWORD), "Probe");
        sql("INSERT INTO URLREG (URL, INTERFACENAME) VALUES ('Probe', 'com.ibm.commerce.scheduler.commands.UpdateLocalRegistryCmd')");
        // The URLREG row alone does not make Probe reachable; the running registry learns it only
        // through the add below.
        assertErrorPage(server.get("Probe", ADMIN, PASSWORD), "Probe");
        assertEquals(302, server.get(ULR + "URLRegistry&action=add&key=Probe", ADMIN, PASSWORD).status);
        // Probe now runs UpdateLocalRegistry itself, and the URL parameter of this update request
        // sets the redirect target.
        ServerTestSupport.Response r = server.get("Probe?registryName=ViewRegistry&action=update&key=v&URL=/shop", ADMIN, PASSWORD);
        assertEquals(302, r.status);
        assertEquals("http://127.0.0.1:18110/shop", r.location);
        assertEquals(302, server.get(ULR + "URLRegistry&action=delete&key=Probe", ADMIN, PASSWORD).status);
        assertErrorPage(server.get("Probe", ADMIN, PASSWORD), "Probe");
    }

    @Test
    public void updateLocalRegistryRejectsMissingParameterUnknownAndNonUpdatableRegistry() throws Exception {
        assertErrorPage(server.get(ULR + "URLRegistry&action=add", ADMIN, PASSWORD), "key");
        assertErrorPage(server.get(ULR + "URLRegistry&action=drop&key=x", ADMIN, PASSWORD), "action");
        assertErrorPage(server.get(ULR + "NoRegistry&action=add&key=x", ADMIN, PASSWORD), "NoRegistry");
        // A registry with only initialize and refresh cannot be updated by key, so
        // UpdateLocalRegistry must reject it by name.
        RegistryManager.singleton().initializeRegistryEntry("PlainRegistry", new Registry() {
            public void initialize() {
            }

            public void refresh() {
            }
        });
        assertErrorPage(server.get(ULR + "PlainRegistry&action=add&key=x", ADMIN, PASSWORD), "PlainRegistry");
    }

    @Test
    public void commandRegistryRowOfTheStoreWinsOverTheDefaultClass() throws Exception {
        // Maps the interface to a class that does not exist, but only for store 10.
        sql("INSERT INTO CMDREG VALUES (10, 'com.ibm.commerce.scheduler.commands.UpdateLocalRegistryCmd', 'no.such.Impl')");
        // Reloads that interface's command registry entry, so the new row takes effect without a
        // restart.
        assertEquals(302, server.get(ULR + "CommandRegistry&action=add&key=com.ibm.commerce.scheduler.commands.UpdateLocalRegistryCmd", ADMIN, PASSWORD).status);
        ServerTestSupport.Response r = server.get(ULR + "URLRegistry&action=add&key=x&storeId=10", ADMIN, PASSWORD);
        assertEquals(500, r.status);
        assertTrue(r.body, r.body.contains("could not be created"));
        // Store 11 has no row, so the default class is used and the request succeeds.
        assertEquals(302, server.get(ULR + "URLRegistry&action=add&key=x&storeId=11", ADMIN, PASSWORD).status);
        sql("DELETE FROM CMDREG");
        // Deletes the row and reloads the entry again, so later tests on the shared server use the
        // default class.
        assertEquals(302, server.get(ULR + "CommandRegistry&action=delete&key=com.ibm.commerce.scheduler.commands.UpdateLocalRegistryCmd", ADMIN, PASSWORD).status);
    }

    /** A command whose first run waits until a second one has started. */
    public interface SlowCmd extends ControllerCommand {
        /**
         * The binary name of the nested class, with "$" before the nested class's name.
         */
        String defaultCommandClassName = "com.ibm.commerce.server.CommerceServerTest$SlowCmdImpl";
    }

    public static class SlowCmdImpl extends ControllerCommandImpl implements SlowCmd {
        /**
         * Static, so separate instances of the command share the latch and the counter.
         */
        static final CountDownLatch second = new CountDownLatch(1);
        static final AtomicInteger runs = new AtomicInteger();

        public void performExecute() {
            // The first run waits up to 20 seconds for a later run to count down; every later run
            // releases it.
            if (runs.incrementAndGet() == 1) {
                try {
                    second.await(20, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    // Restores the interrupt flag that catching InterruptedException clears.
                    Thread.currentThread().interrupt();
                }
            } else {
                second.countDown();
            }
            responseProperties = new TypedProperty();
            responseProperties.put("viewTaskName", "RedirectView");
            responseProperties.put("URL", "/done");
        }
    }

    @Test
    public void newerRequestOfTheSameUserAndUrlWinsAndTheOlderShowsNoView() throws Exception {
        sql("INSERT INTO URLREG (URL, INTERFACENAME) VALUES ('Slow', ?)", SlowCmd.class.getName());
        assertEquals(302, server.get(ULR + "URLRegistry&action=add&key=Slow", ADMIN, PASSWORD).status);
        CompletableFuture<ServerTestSupport.Response> older = CompletableFuture.supplyAsync(() -> {
            try {
                return server.get("Slow", ADMIN, PASSWORD);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        // Waits until the older request is inside performExecute before sending the newer one.
        while (SlowCmdImpl.runs.get() == 0) {
            Thread.sleep(20);
        }
        // The newer request releases the older one's wait and gets the redirect itself.
        assertEquals(302, server.get("Slow", ADMIN, PASSWORD).status);
        ServerTestSupport.Response r = older.get(30, TimeUnit.SECONDS);
        assertEquals(200, r.status);
        // The older request still ends, but with 200 and no redirect, because no view is rendered
        // for it.
        assertEquals(null, r.location);
    }
}
