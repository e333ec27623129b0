/*
 * Recursively collects the paths of regular files under a directory into one static Vector shared
 * by every caller. getAllSub appends to that list, descending into each subdirectory as it is met.
 * Results accumulate across calls, so callers run clear() before a new scan and then read the list
 * with returnResultInVector or returnResultInArray. Directories themselves are never added.
 */
package com.ibm.commerce.support.util;

import java.io.File;
import java.io.IOException;
import java.util.Vector;

public class ListDir {
	private static String fileSeparator = System.getProperty("file.separator");
	/**
	 * Holds results from every getAllSub call until clear() is called.
	 */
	private static Vector v = new Vector();
	
	public void ListDir(){
		
		
	}
  /* -------------------------------------------------
   * 
   * Given the full path, collect all files found beneath it, recursing into sub directories.
   * call  returnResultInVector();   or
   * 	   returnResultInArray();
   */
   public static void getAllSub(String strSrcDir) throws IOException, InterruptedException
  {
	  strSrcDir = formatPath(strSrcDir);
      File sourceDir =  new File(strSrcDir);
      String files[] = sourceDir.list();
      String srcFileName="";
      
      // A path that is not a readable directory adds nothing.
      if ( files == null) return;
      
      try
      {
          for(int i = 0; i < files.length;i++)
          {
        	  // Each stored path starts with the formatted strSrcDir, which Zip relies on to
        	  // compute relative entry names.
        	  srcFileName= new String(strSrcDir + fileSeparator + files[i]);
        	  File newSourceFile=  new File(srcFileName);
          
        	  if (newSourceFile.isDirectory()){
              	// The recursive call appends into the same vector, so files of a subdirectory
              	// appear at the point where that directory is listed.
              	getAllSub(srcFileName);
              }
              else{
              	v.addElement(srcFileName);
            	  
              }
          }
      }
      catch(IOException io)
      {
          io.printStackTrace();
      }
  }
    
   public static void clear(){
	   v.clear(); 	   
   }
   
   public static String formatPath(String path){ // change '\' to '/' or vice versa based on the OS.
	  char searchString;
	  if(isOSWin32()) {
		  searchString = '/'; // seach for '/'
	  }
	  else{
		  searchString = '\\'; // search for '\'
	  }
	  
	  return path.replace(searchString,File.separator.charAt(0));
  }
 
  public static boolean isOSWin32(){
	  if(getFileSeparator().equals("\\")) return true;
	  return false;
  }

  /**
   * Returns the shared vector itself, so a later clear() or scan changes what the caller holds.
   */
  public static Vector returnResultInVector(){
	return v;
  }
  public static String[] returnResultInArray(){
		  v.size();
		  // Copies the current contents into a new array, so later scans do not change the
		  // returned array.
		  String s[] = new String[v.size()];
		  for ( int i=0; i < v.size() ;i++){
			  s[i] = v.elementAt( i ).toString();
		  }
		  return s;
  }
  public static String getFileSeparator(){
	  if(fileSeparator == null) return System.getProperty("file.separator");
	  else return fileSeparator;  
  }

}
