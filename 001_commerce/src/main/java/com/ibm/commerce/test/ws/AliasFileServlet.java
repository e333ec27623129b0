/*
 * Serves static files from another web module's document root, named by the required
 * TargetContextRoot init parameter. init reads the buffer size and the ESI timeout and fails
 * without a target root. doGet, also used for POST, maps the path info, or else the servlet path,
 * to a real path in the target context. It handles includes separately and refuses WEB-INF and
 * META-INF. A directory requested without a trailing slash is redirected; otherwise it goes to a
 * welcome file or to directory browsing. For a file it refuses JSP and suspicious paths, answers
 * If-Modified-Since, and streams the bytes.
 */
package com.ibm.commerce.test.ws;

import com.ibm.ws.webcontainer.webapp.WebApp;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Vector;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpUtils;

/**
 * Serves static files from the document root of another web module,
 * identified by the TargetContextRoot init parameter.
 */

public class AliasFileServlet extends HttpServlet {

	public static final String PARAM_DEFAULT_PAGE = "default.page";
    
	public static final String PARAM_BUFFER_SIZE = "bufferSize";
    
	public static final String WEB_INF_DIR = "WEB-INF";
	public static final String META_INF_DIR = "META-INF";
	public static final String PARAM_TARGET_CONTEXT_ROOT = "TargetContextRoot";

	/**
	 * 4096 bytes unless the bufferSize init parameter parses as an int.
	 */
	private int defaultBufferSize = 1024 * 4;
	private String esiControl = null;
	private String aliasTargetContextRoot = null;

/**
 * Method to initialize the servlet
 */
public void init() throws ServletException
{
	// The literal equals PARAM_BUFFER_SIZE; a non-numeric value is ignored and 4096 is kept.
	String stringBufferSize = this.getInitParameter( "bufferSize");
	if (stringBufferSize != null)
	{
		try
		{
			int tempBufferSize = Integer.parseInt(stringBufferSize);
			defaultBufferSize = tempBufferSize;
		}
		catch (NumberFormatException nfe)
		{
		}
	}
	String esiTimeout = System.getProperties().getProperty("com.ibm.servlet.file.esi.timeOut", "300");
	// With the default timeout this yields max-age=300,cacheid="URL",content="DBP/1.0", sent only
	// when the client announces Surrogate-Capabilities.
	esiControl = "max-age=" + esiTimeout + "," + "cacheid=\"URL\"," + "content=\"DBP/1.0\"";

	aliasTargetContextRoot = this.getInitParameter(PARAM_TARGET_CONTEXT_ROOT);
	if (aliasTargetContextRoot == null) {
		String mesg = "" +
			"TargetContextRoot is a required initialization parameter.\n" +
			"The value of this should be the context root of the target web module.\n" +
			"The AliasFileServlet will then serve files from the document root of the target web module.";
		// Throwing from init means the container never puts the servlet into service.
		throw new ServletException(mesg);
	}
}
/**
 * @param req javax.servlet.http.HttpServletRequest
 * @param resp javax.servlet.http.HttpServletResponse
 */
protected void doPost(
	javax.servlet.http.HttpServletRequest req,
	javax.servlet.http.HttpServletResponse resp)
	throws javax.servlet.ServletException, java.io.IOException
{
	doGet(req, resp);
}
/**
 * Returns the servlet context of the target web module.
 */
private ServletContext getAliasTargetContext()
{
	// Looked up on every call; the Servlet API returns null when the target context cannot be
	// found or cross-context access is restricted.
	return getServletContext().getContext(aliasTargetContextRoot);
}
/**
 * @param req javax.servlet.http.HttpServletRequest
 * @param resp javax.servlet.http.HttpServletResponse
 */
protected void doGet(
	javax.servlet.http.HttpServletRequest req,
	javax.servlet.http.HttpServletResponse resp)
	throws javax.servlet.ServletException, java.io.IOException
{
	try
	{
		boolean isInclude = false;
		ServletContext context = getServletContext();
		String request_uri = req.getRequestURI();
		// Requires the container's own WebApp implementation; its welcome file list is read
		// further down.
		String rootURI = ((WebApp) context).getRootURI();

		// The container sets this attribute for RequestDispatcher.include, whose paths must be
		// read from the include attributes rather than from the request.
		if (req.getAttribute("javax.servlet.include.request_uri") != null)
		{
			isInclude = true;
		}

		String servletPath = null, pathInfo = null, path = null;
		String matchString = null;

		if (isInclude)
		{
			// This is an 'include' request
			servletPath = (String) req.getAttribute("javax.servlet.include.servlet_path");
			pathInfo = (String) req.getAttribute("javax.servlet.include.path_info");

			if (pathInfo != null)
			{
				matchString = pathInfo;
			}
			
			// The path info is tried first; only when it maps to no real path does the servlet
			// path serve as the fallback.
			path = getAliasTargetContext().getRealPath(matchString);
		
			if (path == null)
			{
				path = getAliasTargetContext().getRealPath(servletPath);
				if (path == null)
				{
					throw new FileNotFoundException();
				}
			}
		}
		else
		{
			if (req.getHeader("Surrogate-Capabilities") != null)
			{
				resp.addHeader("Surrogate-Control", esiControl);
			}

			servletPath = req.getServletPath();
			pathInfo = req.getPathInfo();
			path = req.getPathTranslated();

			if (pathInfo != null)
			{
				matchString = pathInfo;
			}
			path = getAliasTargetContext().getRealPath(matchString);
			if (path == null)
			{
				path = getAliasTargetContext().getRealPath(servletPath);
				if (path == null)
				{
					throw new FileNotFoundException();
				}
			}
			
		}

		try
		{
			// Canonicalising collapses "." and ".." segments before the traversal test further
			// down; on failure the uncanonicalised path is kept.
			path = new File(path).getCanonicalPath();
		}
		catch (Exception _ex)
		{
			// getCanonicalPath() can fail; keep the path as it is
		}

        // Stripping leading slashes makes "//WEB-INF/web.xml" become "WEB-INF/web.xml", which
        // matches at index 0 and is refused; a value made only of slashes gives null and skips the
        // test.
        String strippedPathInfo = removeLeadingSlashes(matchString);
                
        if (strippedPathInfo != null) {
            int w = strippedPathInfo.indexOf(WEB_INF_DIR);
            int m = strippedPathInfo.indexOf(META_INF_DIR);
            // Only a leading WEB-INF or META-INF segment is refused here.
            if ((w == 0) || (m == 0)) {
                resp.sendError(HttpServletResponse.SC_FORBIDDEN,
                        MessageFormat.format("File not found: {0}", new Object[] {matchString}));
                return;            
            }
        }
		File file = new File(path);

		if (!file.exists())
		{
			throw new FileNotFoundException(file.getAbsolutePath());
		}
		else if (file.isDirectory())
		{
			// If this request doesn't end with a / then we need to redirect.
			String requestString = HttpUtils.getRequestURL(req).toString();
			if (!requestString.endsWith("/") && !isInclude)
			{
				requestString += "/";
				// not an include and we don't end with a '/' --> redirect
				String qString = req.getQueryString();
				if(qString != null)
					requestString += ("?" + qString);
				// For example "/alias/docs?x=1" is redirected to "/alias/docs/?x=1", so relative
				// links in a welcome page resolve inside the directory.
				resp.sendRedirect(resp.encodeRedirectURL(requestString));
				return;
			}
			else
			{
				// Welcome pages come from this servlet's own web module, but their existence is
				// checked under the target module's path.
				Vector welcomeFileList = ((WebApp) context).getWelcomeFileList();

				if (welcomeFileList != null && welcomeFileList.size() != 0)
				{
					Enumeration e = welcomeFileList.elements();
					String page = null;
					File pageFile = null;
					while (e.hasMoreElements())
					{
						page = (String)e.nextElement();
						if (page.charAt(0) != '/') {
							page = new StringBuffer("/").append(page).toString();
						}
						pageFile = new File(path + page);
						if (!pageFile.exists()) {
							continue;
						}
						// With matchString "/docs/" and page "/index.html" the forward goes to
						// "/docs/index.html", not "/docs//index.html".
						if (matchString != null && !matchString.equals("/")) {
							//current resource is directory while page begins with "/".
							//Avoid double slashes
							String forwardTo;
							if (matchString.endsWith("/") && page.startsWith("/")){
								forwardTo = new StringBuffer(String.valueOf(matchString)).append(page.substring(1)).toString();
							}
							else{
								forwardTo = new StringBuffer(String.valueOf(matchString)).append(page).toString();
							}
							context.getRequestDispatcher(forwardTo).forward(req, resp);
						} else {
							context.getRequestDispatcher(page).forward(req, resp);
						}
						return;
					}
				}

				// The directory browser reads the path and URI from the request attributes set
				// just below.
				RequestDispatcher dirBrowse = context.getNamedDispatcher("DirectoryBrowsingServlet");
				if (dirBrowse != null)
				{
					req.setAttribute("com.ibm.servlet.engine.webapp.dir.browsing.path", path);
					req.setAttribute("com.ibm.servlet.engine.webapp.dir.browsing.uri", request_uri);
					dirBrowse.forward(req, resp);
					return;
				}
				else
				{
					resp.sendError(HttpServletResponse.SC_NOT_FOUND, "File not found");
					return;
				}
			}
		}
		else
		{
			/**
			 * Check for a request for a JSP file.
			 * This code does not handle request parameters, but that's okay since we are just
			 * checking for the slash.  Ex) /SnoopServlet/test.jsp/                ^^^^
			 */
			if (matchString != null && matchString.endsWith("/")) {
				// For "/test.jsp/" the text after the last '.' is "jsp/" and is cut at '/', giving
				// "jsp"; a matchString ending in '/' always leaves a '/' to cut at.
				String ext = matchString.substring(matchString.lastIndexOf('.') + 1);
				ext = ext.substring(0, ext.indexOf('/')).toLowerCase();

				if (ext.equals("jsp") || ext.equals("jsv") || ext.equals("jsw")) {
					resp.sendError(HttpServletResponse.SC_FORBIDDEN, "Serving contents of JSP files is not allowed.");
					return;
				}
			}

			/**
			 * Refuse paths that look like traversal attempts.
			 */
			if ((path.lastIndexOf("..") != -1 && !path.startsWith("/..."))|| path.endsWith("\\") || req.getRequestURI().endsWith( "." ) )
			{
				// The test looks at the canonical path for "..", except after a leading "/...", at
				// a trailing backslash, and at a request URI ending in '.'.
				resp.sendError(HttpServletResponse.SC_FORBIDDEN, MessageFormat.format("File not found: {0}", new Object[] {req.getPathInfo()}));
				return;
			}

			if (!isInclude)
			{
				String type = getAliasTargetContext().getMimeType(file.getAbsolutePath());
				if (type != null)
				{
						resp.setContentType(type);
				}

				// getDateHeader returns -1 when the header is absent, which integer division turns
				// into 0; both times are compared in whole seconds because HTTP dates carry no
				// milliseconds.
				long ModifiedSince = req.getDateHeader("If-Modified-Since")/1000 ;
				long FileModified = file.lastModified();

				if( ModifiedSince == (FileModified/1000)) {
						resp.setStatus(HttpServletResponse.SC_NOT_MODIFIED);
						return ;
				}

				resp.setDateHeader("last-modified", FileModified);
				resp.setContentLength((new Long(file.length())).intValue());
			}

			FileInputStream in = new FileInputStream(file);

			try
			{
				/**
				 * Use the OutputStream by default, fall back to the Writer
				 * if the OutputStream is not available.
				 */
				ServletOutputStream out = resp.getOutputStream();

			    // Copy the file to the servlet output stream in buffers.
			    byte[]  buf = new byte[defaultBufferSize];
				// Copies in chunks of defaultBufferSize bytes until read returns -1.
				int nBytes = in.read(buf);
					
				 while (nBytes != -1) {
					 out.write(buf,0,nBytes);
					 nBytes = in.read(buf);
				 }
			}
			catch (IllegalStateException isEx)
			{
				// getOutputStream throws IllegalStateException when getWriter was already used, as
				// can happen within an include, so the file is decoded with the default charset
				// and written as characters instead.
				PrintWriter writer = resp.getWriter();
				char[] buf =  new char[defaultBufferSize];
				InputStreamReader isIn = new InputStreamReader(in);
				int numRead = isIn.read(buf);
			
				try
				{
					while (numRead != -1) {
						writer.write(buf,0,numRead);
						numRead = isIn.read(buf);
					}
				}
				catch (IOException e) {}
			}
			catch (IOException e) {}
			finally
			{
				// Runs on every path out of the try, so the file stream is released even when the
				// copy fails.
				in.close();
			}
		}
	} catch (FileNotFoundException e) {
		// A missing real path or file is reported as 404, naming the request's path info.
		resp.sendError(HttpServletResponse.SC_NOT_FOUND,
							MessageFormat.format("File not found: {0}", new Object[] {req.getPathInfo()}));
	}
}

/**
 * "//a/b" gives "a/b"; null, "" or "///" give null because done is never set when no non-slash
 * character is found.
 */
public String removeLeadingSlashes(String src) {
    String result = null;
    int i = 0;
    boolean done = false;
 
    // Defend against null argument
    if (src == null) return null;
 
    int len = src.length();
   
    while (!done && (i<len)) {
        if (src.charAt(i)=='/') i++;
        else done = true;
    }
    if (done) result = src.substring(i);
    return result;
}

}
