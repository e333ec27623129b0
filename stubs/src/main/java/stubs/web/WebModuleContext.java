/*
 * Stand-in for a web module of the application server's web container: a Jetty web application read from its
 * folder (WEB-INF/web.xml as it is) whose ServletContext is also the WebApp stand-in, so that servlets which cast
 * their context to com.ibm.ws.webcontainer.webapp.WebApp run here.
 */
package stubs.web;

import java.util.Arrays;
import java.util.Vector;

import org.eclipse.jetty.webapp.WebAppContext;

import com.ibm.ws.webcontainer.webapp.WebApp;

public class WebModuleContext extends WebAppContext {

    public WebModuleContext(String folder, String contextRoot) {
        super(folder, contextRoot);
        _scontext = new WebAppServletContext();
        // Only the module's own web descriptor: no default servlets beside the ones it declares.
        setDefaultsDescriptor(null);
        // The module's servlets decide what they refuse; Jetty's own WEB-INF/META-INF guard would answer first.
        setProtectedTargets(new String[0]);
    }

    class WebAppServletContext extends WebAppContext.Context implements WebApp {
        public String getRootURI() {
            return getContextPath();
        }

        public Vector getWelcomeFileList() {
            String[] files = getWelcomeFiles();
            return files == null ? null : new Vector(Arrays.asList(files));
        }
    }
}
