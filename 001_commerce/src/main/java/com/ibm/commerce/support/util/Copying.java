/*
 * Copies a directory tree into another directory, recreating subdirectories and copying each
 * regular file byte by byte. copyFiles first normalises both paths by removing a trailing slash
 * and converting separators to the platform one with formatPath, then recurses into
 * subdirectories. Each file goes through copyFile, which creates the target's parent directories
 * with createPathToFile and renames any existing target with backupFile before writing. Empty
 * source directories are recreated without any file in them. Separator detection reads the
 * file.separator system property while the static field is null.
 */
package com.ibm.commerce.support.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;


public class Copying {
	private static String fileSeparator = null;

	public Copying() {
		super();
	}
  public static void Copying(String args[])
  {
  }
  public static void copyFiles(String strSrcDir, String strDestDir) throws IOException, InterruptedException
  {
	  	  
	  // removeLastSlash reads the last character, so an empty path throws
	  // StringIndexOutOfBoundsException here; "C:\\src\\" becomes "C:\\src".
	  strSrcDir = removeLastSlash(strSrcDir);
	  strDestDir = removeLastSlash(strDestDir);
      
	  
      // A second trailing '/' survives removeLastSlash, so "out//" becomes "out/" there and "out"
      // here.
      if ( strDestDir.charAt(strDestDir.length()-1) == '/' ) {      
	 
			char []tmpChar= new char[strDestDir.length()-1];
			strDestDir.getChars( 0, strDestDir.length()-1,tmpChar,0);
			strDestDir = String.valueOf(tmpChar);
      }
      
	  strSrcDir = formatPath(strSrcDir);
	  strDestDir = formatPath(strDestDir);
	  
      File sourceDir =  new File(strSrcDir);
      String files[] = sourceDir.list();
      
      // File.list returns null when the source is not a directory or cannot be read, and then
      // nothing is copied.
      if ( files == null) return;
      
      try
      {
          for(int i = 0; i < files.length;i++)
          {
        	 String srcFileName= new String(strSrcDir + "/" + files[i]);
        	 String targetFile= new String(strDestDir + "/" + files[i]);			
             File newSourceFile=  new File(srcFileName);
          
             // createPathToFile keeps only the text before the last separator, so appending
             // "dummy" makes it create exactly targetFile as a directory and no file.
             if(newSourceFile.isDirectory() && newSourceFile.listFiles().length == 0){
            	 // empty directory: create it through a placeholder file path
            	 createPathToFile(targetFile + getFileSeparator() + "dummy");
            } else if (newSourceFile.isDirectory()){
             	copyFiles(srcFileName, targetFile);
            } else {
             	copyFile(srcFileName, targetFile);
            }
          }
      }
      catch(IOException io)
      {
          // The try wraps the whole loop, so an IOException from copyFile at this level skips the
          // remaining entries of this directory; nested copyFiles calls catch their own.
          io.printStackTrace();
      }
  }
  /**
   * Creates every missing directory above filename; a name with neither '/' nor '\\' gives a null
   * directory and nothing is created.
   */
  public static void createPathToFile( String filename ){  
	  String dir = getDirectoryName( filename);
	  if(dir != null){
		  File directory = new File(dir);
		  directory.mkdirs();
	  }
  }
  /**
   * The order matters: parents are created first so the output stream can open, and the old target
   * is renamed before it is overwritten.
   */
  public static void copyFile(String srcFilename, String targetFilename) throws IOException
  {  
	  File srcFile = new File(srcFilename);
	  createPathToFile(targetFilename );  		
	  backupFile(targetFilename);
		  
	  File targetFile = new File(targetFilename);
	  FileInputStream fis=null;
	  FileOutputStream fos=null;
	  
	  try{
		  fis=new FileInputStream(srcFile);
	      fos=new FileOutputStream(targetFile);
	      int i;
	      while ( (i=fis.read())!=-1) {
	    	       fos.write(i);  
	      }      	  
	  }
	  finally{
		  if(fis!=null)
			  fis.close();
		  if(fos!=null)
			  fos.close();
	  }

  }

  public static void backupFile(String filename){
	  File fp = new File(filename);
	  // The suffix is appended with no dot, so "web.xml" is backed up as "web.xmlbak".
	  File fpbackup = new File(filename + "bak");
	  
	  if(fp.exists()){
		  if(fpbackup.exists()){
			  // Deleting the earlier backup means only the most recent previous version is kept.
			  fpbackup.delete();
		  }
		  fp.renameTo(fpbackup);
	  }
  }  
  public static String removeLastSlash( String path ){ //remove '/' or '\'
	  char lastChar = path.charAt( path.length()-1);
	  if(lastChar == '\\' || lastChar == '/'){
		  return path.substring(0,path.length()-1);
	  }
	  return path;
  }
  /**
   * On a '/' platform "a\\b\\c" becomes "a/b/c"; on Windows "a/b" becomes "a\\b".
   */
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
   * Uses whichever separator occurs last, so "x/y\\z.txt" gives "x/y"; with neither separator it
   * returns null.
   */
  public static String getDirectoryName( String filename){
	  int lastSlashOccurence = filename.lastIndexOf("/");
      int lastBackSlashOccurence = filename.lastIndexOf("\\");
      if(lastSlashOccurence == -1 && lastBackSlashOccurence == -1) return null;
      
      String dir=null;
      
      if(lastSlashOccurence > lastBackSlashOccurence) dir = filename.substring(0,lastSlashOccurence);
      else dir = filename.substring(0,lastBackSlashOccurence);
      
      return dir;
  }
  
  public static String getFileSeparator(){
	  if(fileSeparator == null) return System.getProperty("file.separator");
	  else return fileSeparator;
  }
}
