package com.ibm.commerce.collaboration.collabapplication;

import com.ibm.commerce.collaboration.beans.CollabWorkspaceInfo;
import com.ibm.commerce.collaboration.workspaces.helper.ECCollabCmdConstants;
import com.ibm.commerce.collaboration.workspaces.helper.HttpHelper;
import com.ibm.commerce.exception.ECException;
import com.ibm.commerce.exception.ECSystemException;
import com.ibm.commerce.ras.ECMessage;
import com.ibm.commerce.ras.ECTrace;
import com.ibm.commerce.server.WcsApp;
import com.ibm.commerce.util.nc_crypt;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.Authenticator;
import java.net.PasswordAuthentication;
import java.net.URLEncoder;
import java.util.Vector;

/**
 * 
 * This is the adaptor class for QuickPlace.
 *
 */

public class QPAdaptor implements CollabAppAdapter, ECCollabCmdConstants {
	
	/**
	 * Copyright Notice Field.
	 */    	
	public static final String  COPYRIGHT =
		"(c) Copyright International Business Machines Corporation 2000,2001,2003";
  
	private String hostname = null;        /* 
                                           * The QuickPlace server hostname
	                                       */
    private Integer httpPort = null;	   /*
	                                        * The QuickPlace HTTP port number 
                          		            */
	private boolean useSSL = false;	       /*
    	                                    * Flag to indicate to use SSL or not
	                                        */
    private Integer httpsPort = null;      /*
	                                        * The QuickPlace HTTPS port number, used if useSSL is true
                          		            */
	private String locale = "en_US";       /*
   	                        	            * The configured QuickPlace locale
    	                                    */
	private String collabAdminLogin = null;    /*
	                                        * The QuickPlace administrator login id
                           	                */
	private String collabAdminPassword = null; /*
   	                        	            * The QuickPlace administrator login password
    	                                    */
	String QPAdminLogin = null;    /*
   	                        	            * The QuickPlace administrator login id to communicate with
   	                        	            * the QuickPlace server. Notice that this ID is different from collabAdminLogin. 
    	                                    */
	String QPAdminPassword = null; /*
	                                        * The QuickPlace administrator login password to communicate with
   	                        	            * the QuickPlace server. Notice that this ID is different from collabAdminLogin. 
    	                                    */
	private Authenticator authenticator = null; /* 
                                                    * User authentication for SSL 
	                                              */
	private String servletURLPath = "/servlet";	/*
                                                    * The URL path to all QuickPlace servlets
	                                              */

	/**
	 * Constructor.
	 */
	public QPAdaptor() {
		// Every new instance reads all settings again and, with SSL, runs Https.initialize again.
		initialize();
	}

	/**
	 * Returns the argument URL-encoded so that parameter values are passed to the
	 * QuickPlace servlets as single form values.
	 * @return the URL-encoded sIn argument
	 * @param  sIn String
	 */	
	private String encode(String sIn) {
		// Null passes through unchanged, so "name=" + encode(null) yields "name=null".
		if (sIn == null) {
			return sIn;
		}
		try {
			return URLEncoder.encode(sIn, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			// Every Java platform must support UTF-8, so this default-charset fallback is not
			// expected to run.
			return URLEncoder.encode(sIn);
		}
}  
		
	/**
	 * Initializes QPAdaptor.
	 */
	private void initialize() {
		String methodName = "initialize";
		ECTrace.entry(41L, getClass().getName(), methodName);

		// get the Locale
		locale = WcsApp.configProperties.getValue("Collaboration/QuickPlace/Locale");
		
		// get the QuickPlace administrator login id
		collabAdminLogin = WcsApp.configProperties.getValue("Collaboration/QuickPlace/CollabAdminLogin");
		
		// get the QuickPlace administrator login password
		collabAdminPassword = nc_crypt.decrypt(WcsApp.configProperties.getValue("Collaboration/QuickPlace/CollabAdminPasswd"), null);
		
		// get the login id to call QuickPlace servlets
		QPAdminLogin = WcsApp.configProperties.getValue("Collaboration/QuickPlace/QPAdminLogin");
		
		// get the login password to call QuickPlace servlets
		QPAdminPassword = nc_crypt.decrypt(WcsApp.configProperties.getValue("Collaboration/QuickPlace/QPAdminPasswd"), null);

		// get the URL path to call QuickPlace servlets
		servletURLPath = WcsApp.configProperties.getValue("Collaboration/QuickPlace/ServletURLPath");
		// Config values replace the field defaults, including "/servlet" and "en_US". The
		// configured value is used as it stands.
		ECTrace.trace(41L, getClass().getName(), methodName, "servletURLPath = " + servletURLPath);
		
		// user authentication for SSL
		authenticator = new Authenticator () {
			protected PasswordAuthentication getPasswordAuthentication() {
				return new PasswordAuthentication(QPAdminLogin, QPAdminPassword.toCharArray());
			}
		};		

		// get the SSL flag
		if (WcsApp.configProperties.getValue("Collaboration/QuickPlace/UseSSL").equalsIgnoreCase("true")) {
			useSSL = true;
		}
		ECTrace.trace(41L, getClass().getName(), methodName, "useSSL = " + useSSL);

		//get the HTTP port number
		httpPort = new Integer(WcsApp.configProperties.getValue("Collaboration/QuickPlace/HttpPort"));
		ECTrace.trace(41L, getClass().getName(), methodName, "httpPort = " + httpPort);

		//get the HTTPS port number
		httpsPort = new Integer(WcsApp.configProperties.getValue("Collaboration/QuickPlace/HttpsPort"));
		ECTrace.trace(41L, getClass().getName(), methodName, "httpsPort = " + httpsPort);
	
		//get the hostname
		hostname = WcsApp.configProperties.getValue("Collaboration/QuickPlace/HostName");
		// From here on hostname includes the port, such as "qp:443" with SSL.
		// getCollabWorkspaceURL and callServlet rely on this and add no port themselves.
		if (useSSL) {
			hostname += (":" + httpsPort);
			// Https is set up with the collaboration admin pair, not the QPAdmin pair used for
			// servlet calls.
			Https.initialize(hostname, collabAdminLogin, collabAdminPassword);
		}
		else {
			hostname += (":" + httpPort);
		}	
		
		ECTrace.exit(41L, getClass().getName(), methodName);
	}    
	
	/**
	 * Adds a QuickPlace to QuickPlace Sever.
	 * @return true if QuickPlace is added successfully, else return false
	 * @param  csbean CollabWorkspaceInfo
	 */
	public boolean addCollabWorkspace(CollabWorkspaceInfo csbean) throws ECException {
		String methodName = "addCollabWorkspace";
		ECTrace.entry(41L, getClass().getName(), methodName);
		
		Vector params = new Vector();		
    	params.add("name=" + encode(csbean.getId()));	
		// Title and place type are sent only when set. A null id is not checked and is sent as the
		// text "null".
		if (csbean.getName() != null) {
			params.add("title=" + encode(csbean.getName()));	
		}
		if (csbean.getTemplateName() != null) {
			params.add("placetype=" + encode(csbean.getTemplateName()));
		}
		params.add("username=" + encode(collabAdminLogin));
		params.add("password=" + encode(collabAdminPassword));
		
		// The place is created with collabAdminLogin and collabAdminPassword as form fields.
		// callServlet then adds the separate QPAdminLogin pair, so both credential pairs go in one
		// request.
		boolean status = operationSuccessful(callServlet("QPCreatePlaceServlet", params));
		
		ECTrace.exit(41L, getClass().getName(), methodName);
		return status;
	}

	/**
	 * Adds members to a QuickPlace.
	 * @return number of members added successfully
	 * @param  csbean CollabWorkspaceInfo
	 */
	public int addMembers(CollabWorkspaceInfo csbean) throws ECException {
		String cwId = csbean.getId();
		
		Vector managers = csbean.getManagers();
		Vector authors = csbean.getAuthors();
		Vector readers = csbean.getReaders();

		int numberAdded = 0;
	
		// Each role is a separate servlet call. If the authors call throws, managers added by the
		// earlier call stay added and the partial count is lost with the exception.
		if (managers != null && managers.size() > 0) {
			numberAdded += addMembers(cwId, managers, "manager");
		}		

		if (authors != null && authors.size() > 0) {
			numberAdded += addMembers(cwId, authors, "author");
		}		

		if (readers != null && readers.size() > 0) {
			numberAdded += addMembers(cwId, readers, "reader");
		}		

		return numberAdded;
	}

	/**
	 * Adds members to a QuickPlace.
	 * @return number of members added successfully
	 * @param  cwId String
	 * @param  memberDNs Vector
	 * @param  role String
	 */
	public int addMembers(String cwId, Vector memberDNs, String role) throws ECException {
		String methodName = "addMembers";
		ECTrace.entry(41L, getClass().getName(), methodName);

		// set the required attributes in the vector
		Vector params = new Vector();
		params.add("name=" + encode(cwId));
		// An empty list still calls the servlet, with only name and role.
		int size = memberDNs.size();
		for (int i = 0; i < size; i++) {
			params.add("dn=" + encode((String) memberDNs.elementAt(i)));
		}
    	params.add("role=" + encode(role));
    		    	
	    boolean status = operationSuccessful(callServlet("QPAddMemberServlet", params));

		// number of members added successfully
	    int numberAdded = 0;
		// operationSuccessful returns true or throws, so the count is all of memberDNs or nothing.
		// A failure reaches the caller as ECException, not as 0.
		if (status == true) {
			numberAdded = memberDNs.size();
		}
	    
		ECTrace.exit(41L, getClass().getName(), methodName);
		return numberAdded;
	}
	
	/**
	 * Adds a member to a QuickPlace.
	 * @return number of members added successfully
	 * @param  cwId String
	 * @param  memberDN String
	 * @param  role String
	 */
	public int addMember(String cwId, String memberDN, String role) throws ECException {
		Vector memberDNs = new Vector();
		memberDNs.addElement(memberDN);
		return addMembers(cwId, memberDNs, role);
	}
	
	/**
	 * Removes members from a QuickPlace.
	 * @return number of members removed successfully
	 * @param  cwId String
	 * @param  memberDNs Vector
	 */
	public int removeMembers(String cwId, Vector memberDNs) throws ECException {
		String methodName = "removeMembers";
		ECTrace.entry(41L, getClass().getName(), methodName);

		// set the required attributes in the vector
		Vector params = new Vector();
		params.add("name=" + encode(cwId));
		int size = memberDNs.size();
		for (int i = 0; i < size; i++) {
			params.add("dn=" + encode((String) memberDNs.elementAt(i)));
		}
		
	    boolean status = operationSuccessful(callServlet("QPRemoveMemberServlet", params));

		// number of members removed successfully
	    int numberRemoved = 0;
		if (status == true) {
			numberRemoved = memberDNs.size();
		}
	    
		ECTrace.exit(41L, getClass().getName(), methodName);
		return numberRemoved;
	}
	
	/**
	 * Removes a member from a QuickPlace. 
	 * @return number of members removed successfully
	 * @param  cwId String
	 * @param  memberDN String
	 */
	public int removeMember(String cwId, String memberDN) throws ECException {
		Vector memberDNs = new Vector();
		memberDNs.addElement(memberDN);
		return removeMembers(cwId, memberDNs);
	}
	
	/**
	 * Sets members' role in a QuickPlace.
	 * @return number of members' role changed successfully
	 * @param  cwId String
	 * @param  memberDNs Vector
	 * @param  role String
	 */
	public int setMembersRole(String cwId, Vector memberDNs, String role) throws ECException {
		String methodName = "setMembersRole";
		ECTrace.entry(41L, getClass().getName(), methodName);	

		Vector params = new Vector();		
		params.add("name=" + encode(cwId));
		int size = memberDNs.size();
		for (int i = 0; i < size; i++) {
			params.add("dn=" + encode((String) memberDNs.elementAt(i)));
		}
		params.add("role=" + encode(role));
			
		boolean status = operationSuccessful(callServlet("QPUpdateMemberServlet", params));

		// number of members' role changed successfully		
		int numberChanged = 0;
		if (status == true) {
			numberChanged = memberDNs.size();
		}
		
		ECTrace.exit(41L, getClass().getName(), methodName);
		return numberChanged;
	}
	
	/**
	 * Sets a member's role in a QuickPlace.
	 * @return number of members' role changed successfully
	 * @param  cwId String
	 * @param  memberDN String
	 * @param  role String
	 */
	public int setMemberRole(String cwId, String memberDN, String role) throws ECException {
		Vector memberDNs = new Vector();
		memberDNs.addElement(memberDN);
		return setMembersRole(cwId, memberDNs, role);
	}
	
	/**
	 * List the templates configurated on QuickPlace.
	 * @return a vector of all templates
	 */
	public Vector listTemplates() {
		String methodName = "listTemplates";
		ECTrace.entry(41L, getClass().getName(), methodName);	
		Vector templates = new Vector();
		 	
		try {
			InputStream is = callServlet("QPGetPlaceTypesServlet", null);
    	
			BufferedReader in = new BufferedReader(new InputStreamReader(is));				
			if (in == null) {
				ECTrace.trace(41L, getClass().getName(), methodName, "Cannot read input stream");
				return templates;
			}
            
			String inputLine;
			while ((inputLine = in.readLine()) != null) {
				// Empty lines and lines starting with "<" are skipped, so only plain text lines
				// become template names.
				if (inputLine.length() > 0 && (!inputLine.substring(0, 1).equals("<"))) {
					ECTrace.trace(41L, getClass().getName(), methodName, "Found " + inputLine);
					templates.add(inputLine);
				}
			}
		}
		catch (Exception e) {
			// On any failure the templates read so far are returned, possibly none, and the exit
			// trace is skipped.
			e.printStackTrace();
			return templates;
		}
		
		ECTrace.exit(41L, getClass().getName(), methodName);
		return templates;
	}


	/**
	 * Removes a QuickPlace to QuickPlace Sever.
	 * @return true if QuickPlace is removed successfully, else return false
	 * @param  cwId String
	 */
	public boolean removeCollabWorkspace(String cwId) throws ECException {
		String methodName = "removeCollabWorkspace";
		ECTrace.entry(41L, getClass().getName(), methodName);
			
		Vector params = new Vector();		
		params.add("name=" + encode(cwId));
	    
	    // This uses the force-remove servlet with only the place name plus the admin credentials
	    // added by callServlet.
	    boolean status = operationSuccessful(callServlet("QPForceRemovePlaceServlet", params));

		ECTrace.exit(41L, getClass().getName(), methodName);
		return status;
	}
	
	/**
	 * Gets the URL of a QuickPlace to QuickPlace Sever.
	 * @return the URL of the expected QuickPlace
	 * @param  cwId String
	 */
	public String getCollabWorkspaceURL(String cwId) {
		String methodName = "getCollabWorkspaceURL";
		ECTrace.entry(41L, getClass().getName(), methodName);

		String url = null;
		if (useSSL) {
			url = "https://" + hostname + "/" + cwId;
		} else {
			url = "http://" + hostname + "/" + cwId;
		}
				
		ECTrace.trace(41L, getClass().getName(), methodName, "Redirecting to " + url);
		ECTrace.exit(41L, getClass().getName(), methodName);
		return url;
	}
	
	/**
	 * call QuickPlace servlet.
	 * @return InputStream returned from QuickPlace Sever
	 * @param  servletName String
	 * @param  parameters Vector
	 */
	public InputStream callServlet(String servletName, Vector parameters) throws ECException {
		Vector params = parameters;
		if (params == null) {
			params = new Vector();
		}
    	// These two credentials are appended to the caller's own vector, not a copy, so a vector
    	// passed in gains them. Reusing it for a second call would send them twice.
    	params.add("QPAdminId=" + encode(QPAdminLogin));
    	params.add("QPAdminPassword=" + encode(QPAdminPassword));

		// hostname already carries ":port" from initialize. For host "qp", port 80 and path
		// "/servlet", this posts to "qp:80/servlet/QPAddMemberServlet". The scheme is chosen only
		// through the useSSL flag.
		return HttpHelper.postForm(hostname + servletURLPath + "/" + servletName, params, useSSL);
	}
	
	/**
	 * checks the operation result by checking the inputStream returned from QuickPlace Sever
	 * @return boolean value indicates the operation is successful or not
	 * @param  is InputStream
	 */
	private boolean operationSuccessful(InputStream is) throws ECException {
		String methodName = "operationSuccessful";
		ECTrace.entry(41L, getClass().getName(), methodName);	
		try {
			BufferedReader in = new BufferedReader(new InputStreamReader(is));				
			if (in == null) {
				ECTrace.trace(41L, getClass().getName(), methodName, "Cannot read input stream");
				return false;
			}

			// every line must be "0"; otherwise the next line holds the error message
			String inputLine;
			while ((inputLine = in.readLine()) != null) {
				// Any line other than "0" (whitespace ignored) counts as failure, and the
				// following line is taken as the error text. If no line follows, the text is null.
				if (!inputLine.trim().equals("0")) {
					inputLine = in.readLine();
					// This is thrown inside the try, so the catch below wraps it in a second
					// ECSystemException whose parameter is this exception's toString().
					throw new ECSystemException(ECMessage._ERR_GENERIC, getClass().getName(), 
                                                methodName, new Object[] {inputLine}, new Exception(inputLine));
				}
			}
		} catch (Exception ex) {
			throw new ECSystemException(ECMessage._ERR_GENERIC, getClass().getName(), methodName, 
				                        new Object[] {ex.toString()}, ex);
		}

		// A response with no lines at all reaches here and counts as success. This method never
		// returns false after reading starts: it returns true or throws.
		ECTrace.exit(41L, getClass().getName(), methodName);
		return true;
	}
}
