/*
 * Stand-in for the application server's web container class WebApp, the ServletContext of a web module there.
 * Here the ServletContext of each web module that stubs.web.WebModuleContext deploys on Jetty is this type.
 */
package com.ibm.ws.webcontainer.webapp;

import java.util.Vector;

/**
 * WebApp is an interface in this stub, while the application server's WebApp is a class.
 */
public interface WebApp {

    /** The context root of the web module. */
    String getRootURI();

    /** The welcome files of the module's web descriptor, in their order (null when it names none). */
    Vector getWelcomeFileList();
}
