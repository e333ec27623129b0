/*
 * Holds the process-wide state that commands read (configuration, registries, scheduler) and
 * brings it up in order. start parses the configuration and opens the database, then loads the
 * URL, view and command registries and access control in one transaction. It next initializes
 * device formats, starts the scheduler under a clone id, and finally serves two web contexts on
 * the loopback address. stop undoes this in reverse, scheduler first and database last, and
 * tolerates repeated calls. main wires INT and TERM to stop and blocks until the server ends.
 */
package com.ibm.commerce.server;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import org.eclipse.jetty.apache.jsp.JettyJasperInitializer;
import org.eclipse.jetty.jsp.JettyJspServlet;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.handler.ContextHandlerCollection;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.util.resource.Resource;

import com.ibm.commerce.accesscontrol.policymanager.AccessControlRegistryImpl;
import com.ibm.commerce.adapter.DeviceFormatManager;
import com.ibm.commerce.registry.CommandRegistry;
import com.ibm.commerce.registry.RegistryManager;
import com.ibm.commerce.registry.UrlRegistry;
import com.ibm.commerce.registry.ViewRegistry;
import com.ibm.commerce.scheduler.Scheduler;
import com.ibm.commerce.webcontroller.RequestServlet;

import stubs.web.WebModuleContext;

/**
 * The commerce server application: its instance configuration, registries and scheduler, and its start:
 * WcsApp <instance configuration file> <port> serves the web modules on 127.0.0.1 until it is stopped.
 */
public class WcsApp {

    /** Values of the instance configuration by path. */
    public static InstanceConfiguration configProperties;

    /** Sections of the instance configuration by name. */
    public static InstanceConfiguration serverConfiguration;

    /**
     * Created when the class loads; start only fills its entries.
     */
    public static RegistryManager registryManager = RegistryManager.singleton();

    /**
     * Null until start has run; AddBroadcastJobCmdImpl reads this server's clone id from it.
     */
    public static Scheduler scheduler;

    private static Server server;

    /** Held while the server runs, so that the database stays open between the transactions of requests and jobs. */
    private static java.sql.Connection openDatabase;

    public static void main(String[] args) throws Exception {
        // Anything but exactly two arguments exits with status 1 before anything starts.
        if (args.length != 2) {
            System.err.println("usage: WcsApp <instance configuration file> <port>");
            System.exit(1);
        }
        // A port that is not a number throws NumberFormatException here, before start runs and
        // before any handler is set.
        start(new File(args[0]), Integer.parseInt(args[1]));
        // a stopped process (Ctrl-C, kill) stops the server, so that its scheduler sees it stopping; not in a shutdown
        // hook, which would race H2's own closing the database at exit
        for (String signal : new String[] {"INT", "TERM"}) {
            // The handlers are set only after start returns, so a signal during start is handled
            // the JVM's default way.
            sun.misc.Signal.handle(new sun.misc.Signal(signal), s -> {
                try {
                    stop();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }
        System.out.println("The commerce server is serving http://127.0.0.1:" + args[1] + "/webapp/wcs/stores/servlet/");
        // Blocks until the Jetty server stops, which a signal's stop call brings about.
        server.join();
        stop(); // waits until the stop that a signal began has closed the database
    }

    /** Reads the configuration, opens the database, initializes the registries and serves the web modules. */
    public static synchronized void start(File configFile, int port) throws Exception {
        // Both fields refer to one parsed document, so path lookups and section lookups always
        // agree.
        configProperties = serverConfiguration = new InstanceConfiguration(configFile);
        // Must come before begin: it gives TransactionManager the URL and credentials that begin
        // uses.
        openDatabase();

        // The registry loads share one transaction, committed by commit(handle) when this begin
        // opened it.
        TransactionHandle handle = TransactionManager.begin();
        try {
            registryManager.initializeRegistryEntry(UrlRegistry.NAME, UrlRegistry.singleton());
            registryManager.initializeRegistryEntry(ViewRegistry.NAME, ViewRegistry.singleton());
            registryManager.initializeRegistryEntry(CommandRegistry.NAME, CommandRegistry.singleton());
            AccessControlRegistryImpl.getInstance().initialize();
            TransactionManager.commit(handle);
        } finally {
            // After a commit, no transaction is open and this does nothing; after an exception, it
            // undoes the registry loads' writes, and the exception still propagates.
            TransactionManager.rollback();
        }
        DeviceFormatManager.singleton().initialize();

        // this server's clone id: its host name and port
        scheduler = new Scheduler(configProperties.getValue("WebServer/HostName") + ":" + port);
        scheduler.start();

        ContextHandlerCollection webModules = new ContextHandlerCollection();
        ServletContextHandler stores = webModule("/webapp/wcs/stores", "stores");
        // Requests under /webapp/wcs/stores/servlet/ go to RequestServlet; JSP pages in the same
        // context go to the module's JSP servlet.
        stores.addServlet(RequestServlet.class, "/servlet/*");
        webModules.addHandler(stores);
        webModules.addHandler(new WebModuleContext(WcsApp.class.getResource("webmodules/alias/").toString(), "/alias"));

        server = new Server(new InetSocketAddress("127.0.0.1", port));
        server.setHandler(webModules);
        server.start();
    }

    public static synchronized void stop() throws Exception {
        // start and stop are synchronized, so a signal's stop waits for a running start, and
        // main's final stop waits for a signal's stop. Each part is null-checked, and server and
        // database are cleared, so later calls skip them.
        if (scheduler != null) {
            scheduler.stop();
        }
        if (server != null) {
            server.stop();
            server = null;
        }
        if (openDatabase != null) {
            // Closed last, after the scheduler and web server no longer use the database.
            openDatabase.close();
            openDatabase = null;
        }
    }

    /**
     * A web module with JSP pages: its documents are the folder com/ibm/commerce/server/webmodules/<folder> of the
     * class path.
     */
    public static ServletContextHandler webModule(String contextPath, String folder) throws Exception {
        // SESSIONS gives the module HTTP sessions.
        ServletContextHandler module = new ServletContextHandler(ServletContextHandler.SESSIONS);
        module.setContextPath(contextPath);
        module.setBaseResource(Resource.newResource(WcsApp.class.getResource("webmodules/" + folder + "/")));
        // Pages are compiled and loaded with the class loader of the server's own classes.
        module.setClassLoader(WcsApp.class.getClassLoader());
        // Each module gets a new temporary directory of its own, which the JSP engine uses for
        // compiled pages.
        module.setAttribute("javax.servlet.context.tempdir", Files.createTempDirectory("jsp").toFile());
        // Runs the Jasper initializer when the context starts, ahead of JettyJspServlet serving
        // *.jsp.
        module.addBean(new ServletContextHandler.Initializer(module, new JettyJasperInitializer()));
        module.addServlet(JettyJspServlet.class, "*.jsp");
        return module;
    }

    /** The instance database through the database stand-in's driver for its type. */
    private static void openDatabase() throws Exception {
        String name = configProperties.getValue("Database/DB/name");
        String url;
        // Only a DBMSName of Oracle, in any letter case, selects the Oracle thin driver; any other
        // value, or none, selects DB2.
        if ("Oracle".equalsIgnoreCase(configProperties.getValue("Database/DB/DBMSName"))) {
            Class.forName("oracle.jdbc.driver.OracleDriver");
            // For example, DBHost h and name n give jdbc:oracle:thin:@h:1521:n.
            url = "jdbc:oracle:thin:@" + configProperties.getValue("Database/DB/DBHost") + ":1521:" + name;
        } else {
            Class.forName("COM.ibm.db2.jdbc.app.DB2Driver");
            // No host is used here: name n gives jdbc:db2:n.
            url = "jdbc:db2:" + name;
        }
        // Every transaction connection that TransactionManager opens later uses these same URL and
        // credentials.
        TransactionManager.setDatabase(url, configProperties.getValue("Database/DB/DBUserID"),
                configProperties.getValue("Database/DB/DBUserPwd"));
        // This extra connection is used by nothing but stop, which closes it; it belongs to no
        // transaction.
        openDatabase = java.sql.DriverManager.getConnection(url, configProperties.getValue("Database/DB/DBUserID"),
                configProperties.getValue("Database/DB/DBUserPwd"));
    }
}
