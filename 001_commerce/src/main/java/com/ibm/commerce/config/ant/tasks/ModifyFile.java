package com.ibm.commerce.config.ant.tasks;

import com.ibm.commerce.config.components.CMUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.StringTokenizer;
import java.util.Vector;

import org.apache.tools.ant.BuildException;

/**
 * This Ant subtask is used to modify an existing file.
 */
public class ModifyFile extends ConfigureWCTask {
	public static final String COPYRIGHT = "(c) Copyright Example Systems Corporation 2000,2001,2003";
	private String pathToFile;
	private String varList;
	private String subList;
	private String startsWith;
	
	private Vector vVarList = null;
	private Vector vSubList = null;
	
	private static final String LIST_DELIMITER = ";";

	/**
	 * Rewrites pathToFile line by line from its .bak copy, applying each variable/substitute pair
	 * in list order. A missing file only prints a message and returns without failing the build.
	 */
	public void execute() throws BuildException {

	    if(!new File(pathToFile).exists()){
                System.out.println("The specified file does not exist.");
                return;
	    }
	
		BufferedReader in = null;
		PrintWriter out = null;
		
		try {
		
		    // Move the pathToFile to pathToFile.bak.
			CMUtil.backupFile(pathToFile);

			// Open the input file for reading
	    	in = new BufferedReader(new FileReader(pathToFile + ".bak"));
			// Open the output file for writing
			out = new PrintWriter(new FileOutputStream(pathToFile));

			// The output file is newly created by FileOutputStream, so on Unix it is explicitly
			// made executable for all users.
			if(CMUtil.isOSUnix()) {
				CMUtil.chmod(pathToFile, "a+x", false);
			}
				
			String line;
 	        // Copy the file until we have end of file
		    while((line = in.readLine()) != null) {
				// The i-th entry of the variable list pairs with the i-th entry of the substitute
				// list (entries without a partner are left out). Later pairs see the text already
				// produced by earlier ones.
				for(int i = 0; i < Math.min(getVVarList().size(), getVSubList().size()); i++) {
					int nFrom = 0;
					String variable = (String)getVVarList().elementAt(i);
					String substitute = (String)getVSubList().elementAt(i);
					while(true) {
						int index = line.indexOf(variable, nFrom);
						if(index != -1) {
						    // startsWith must be set. Any value other than "true" (in any case)
						    // replaces every occurrence of the variable.
						    if (!getStartsWith().equalsIgnoreCase("true")) {
								line = line.substring(0, index) + substitute + line.substring(index + variable.length());
								// continue searching after the inserted substitute
								nFrom = index + substitute.length();
							} else {
								// In startsWith mode only a line beginning with the variable
								// changes, and then the whole line becomes the substitute. The
								// line is checked once.
								if (line.startsWith(variable)) {
									line = line.substring(0, index) + substitute;
								}
								break;
							}
						} else {
							break;
						}
					}
				}
				out.println(line);
			}
		} catch(IOException ioe) { 
			System.out.println("Input/Output exception occurred while modifying file " + pathToFile);
			throw new BuildException();
	    } finally {
            try {
                in.close();
                out.close();
			} catch(Exception e) {
			    System.out.println("Input/Output exception occurred while handling file " + pathToFile);
                throw new BuildException();
			}
	    }

	}
	
	/**
	 * getPathToFile
	 *
	 * @return String
	 **/
	public String getPathToFile() {
		return pathToFile;
	}

	/**
	 * getSubList
	 *
	 * @return String
	 **/
	public String getSubList() {
		return subList;
	}

	/**
	 * getVarList
	 *
	 * @return String
	 **/
	public String getVarList() {
		return varList;
	}


	/**
	 * getStartsWith
	 *
	 * @return String
	 **/
	public String getStartsWith() {
		return startsWith;
	}


	/**
	 * getVSubList
	 *
	 * @return java.util.Vector
	 */
	public Vector getVSubList() {
		if(vSubList == null) {
			vSubList = new Vector();
			
			// Both lists are parsed once and cached. StringTokenizer drops empty tokens, so "a;;b"
			// yields two entries, which can shift the pairing with the other list.
			StringTokenizer st = new StringTokenizer(getSubList(), LIST_DELIMITER);
			while(st.hasMoreElements()) {
				vSubList.add(st.nextToken());
			}
		}

		return vSubList;
	}

	/**
	 * getVVarList
	 *
	 * @return java.util.Vector
	 */
	public Vector getVVarList() {
		if(vVarList == null) {
			vVarList = new Vector();
			
			StringTokenizer st = new StringTokenizer(getVarList(), LIST_DELIMITER);
			while(st.hasMoreElements()) {
				vVarList.add(st.nextToken());
			}
		}

		return vVarList;
	}

	/**
	 * setPathToFile
	 *
	 * @param inPathToFile java.lang.String
	 **/
	public void setPathToFile(java.lang.String inPathToFile) {
		this.pathToFile = inPathToFile;
	}

	/**
	 * setSubList
	 *
	 * @param inSubList java.lang.String
	 **/
	public void setSubList(java.lang.String inSubList) {
		this.subList = inSubList;
	}


	/**
	 * setVarList
	 *
	 * @param inVarList java.lang.String
	 **/
	public void setVarList(java.lang.String inVarList) {
		this.varList = inVarList;
	}


	/**
	 * setStartsWith
	 *
	 * @param inStartswith java.lang.String
	 **/
	public void setStartsWith(java.lang.String inStartswith) {
		this.startsWith = inStartswith;
	}

	/**
	 * setVSubList
	 *
	 * @param inVSubList
	 *            java.util.Vector
	 */
	public void setVSubList(java.util.Vector inVSubList) {
		// A vector set here is used as is, and the string list is never parsed.
		vSubList = inVSubList;
	}

	/**
	 * setVVarList
	 *
	 * @param inVVarList
	 *            java.util.Vector
	 */
	public void setVVarList(java.util.Vector inVVarList) {
		vVarList = inVVarList;
	}
}
