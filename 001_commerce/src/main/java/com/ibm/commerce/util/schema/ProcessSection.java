/*
 * The setters through which a caller loads one schema XML entry's values and runtime flags into a
 * section, followed by execute to act on them. ProcessAnySection implements every method and adds
 * the getters, which are not part of this contract.
 */
package com.ibm.commerce.util.schema;

import com.ibm.commerce.config.client.CMRMIConnection;

import java.util.Locale;

/**
 * This is the main interface implemented by all sections that will need to be
 * processed.
 */
public interface ProcessSection {

	public void setclass(String _name);

	
	public void setname(String _name);

	
	public void setstage(String _stage);

	
	public void setdbname(String _dbname);

	
	public void setdbuser(String _dbuser);

	
	public void setdbpasswd(String _dbpswd);

	
	public void setdriver(String _driver);

	
	public void seturl(String _url);

	
	/**
	 * In ProcessAnySection the database type is lower-cased and the schema name upper-cased when
	 * stored.
	 */
	public void setdbtype(String _type);

	
	public void sethostname(String _hostname);

	
	public void setlanguage(String _language);

	
	public void setlog(String _log);

	
	public void seterrlog(String _errLog);

	
	public void setschemaname(String _schemaName);

	
	/**
	 * In ProcessAnySection and its subclasses, execute reads the log, temp-dir and condition
	 * values, so call it after the setters.
	 */
	public void execute() throws Exception;

	
	public void setexecute(String _execute);

	
	public void setTempDir(String _tempDir);

	
	public void setStaging(Boolean _staging);

	
	public void setStandAlone(Boolean _stand);

	
	public void setLoader(CMRMIConnection _loader);

	
	public void setClientLocale(Locale _locale);
	
}
