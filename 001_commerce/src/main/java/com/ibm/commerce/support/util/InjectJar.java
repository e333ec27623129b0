package com.ibm.commerce.support.util;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Vector;

public class InjectJar {
	public void InjectJar(){
	}

/*
 * The "jar uf" option updates an existing jar file
   -C option changes to the specified directory and include the following file
 * 
 */	
	public void inject(String jarFile, String rootDir, String relativeDirWithFileName){
		try{
			// Runtime.exec(String) splits on whitespace, so none of the three arguments may
			// contain spaces. The file is stored under relativeDirWithFileName, relative to
			// rootDir.
			String cmd = "jar uf " + jarFile + " -C " + rootDir + " "+  relativeDirWithFileName;
			System.out.println( "updating jar : " + cmd );			
			InjectJar.sysCmd( cmd );
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	/**
	 * Returns once the process closes its standard output. The exit status is never checked.
	 */
	private static void sysCmd( String command ){ 
	  	 Runtime runtime = Runtime.getRuntime();
	     
	     Vector<String> output = new Vector<String>(); 	 
	 	 try{  		        
	 		  Process process = runtime.exec(command); 
	              BufferedReader br = new BufferedReader(new InputStreamReader(process.getInputStream()));           
	          String s;            
	           // drain the process output
	           while ((s = br.readLine()) != null)
	                   s = s.trim();
		 } 
		 catch (Exception ee){
		 		System.out.println("sysCmd catch block...");
		 		ee.printStackTrace();
		 }   	  
	 	  
	}	
}
