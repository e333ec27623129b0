package com.ibm.commerce.migration.wcim;

import com.ibm.commerce.migration.util.Logger;

import java.io.File;
import java.io.FileWriter;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Collects .properties files modified after a reference time, keyed by their path relative to a
 * prefix.
 */
public class WCIMCheckFile
{
   private Hashtable table = null;
   /**
    * With the default constructor this stays 0, so every file with a nonzero timestamp counts as
    * modified. File.lastModified gives 0 for a missing file.
    */
   private long installTimeStamp = 0;

   /** Default constructor
    */
   WCIMCheckFile ()
   {
      table = new Hashtable();
   }

   /** Constructor with prev file parameter
    */
   WCIMCheckFile (String filename)
   {
      File file = new File (filename);
      installTimeStamp = file.lastModified();
      table = new Hashtable();
   }

   /** Comparing the given file's last modified time stamp to the previous time stamp file's one
    * @return true if the file has been modified, otherwise false
    */
   private boolean isModified (String filename)
   {
      File filep = new File(filename);
      // The comparison is strict: a file stamped in the same millisecond counts as unmodified.
      if (filep.lastModified() > installTimeStamp)
         return true;
      return false;
   }

   public Hashtable getFileListTable()
   {
      return table;
   }

   /** Write modified files list to a file
    */
   public void write(String filename)
   {
	   try {
			Logger.instance().writeDebug("Writing a modified files list to " + filename);
			FileWriter out = new FileWriter(filename);
			// Writing a message of each modified file
			Enumeration e = table.keys();
			while (e.hasMoreElements()){
				String line = (String)e.nextElement();
				out.write(line+"\n");
		    }
			out.flush();
			out.close();
	    } catch (Exception e) {
	      e.printStackTrace();
	      System.out.println(e.getLocalizedMessage());
	    }

   } /* end write */

   /** Load the modified properties files list to the given hashtable
    * @param path properties file path
    * @param prefix prepend the prefix on each file
    */
   public void loadList(String path, String prefix)
   {
      File root = new File(path);
      // The path must be an existing directory; otherwise listFiles returns null.
      File [] fileList = root.listFiles();
      for(int i=0;i<fileList.length;i++){
         File curFile = fileList[i];
         String curFilePath = curFile.getAbsolutePath();
         if (curFile.isDirectory() == true)
            loadList(curFilePath, prefix);
         else{
            String curFileName = curFile.getName();
            if ((!curFileName.endsWith(".properties")) ||
                (isModified(curFilePath) == false))
               continue;  // skip if the retrieved file is not a property file or not modified
            File prefixFile = new File (prefix);

            String newPrefix = prefixFile.getAbsolutePath();
            int pos = curFilePath.indexOf(newPrefix);
            if (pos != -1){
               // Putting only file path from the prefix for a modified file into Hashtable
               String relFilePath = curFilePath.substring(pos+newPrefix.length()+1);
				// Strip a leading "old.ear" folder from the relative path
				int index1 = relFilePath.indexOf("old.ear");
				if (index1 == 0) {
					String oldRelFilePath = relFilePath;
					// Drops the 8 characters of "old.ear/". For example, "old.ear/a.properties"
					// becomes "a.properties".
					relFilePath = relFilePath.substring(8, relFilePath.length());
					Logger
							.instance()
							.writeDebug(
									"loadList - found old.ear in path name, changed to:"
											+ relFilePath + " from "
											+ oldRelFilePath);
				}
				// Rename a leading "wcstores.war" folder to "Stores.war"
				int index2 = relFilePath.indexOf("wcstores.war");
				if (index2 == 0) {
					String oldRelFilePath = relFilePath;
					// Cuts the 12 characters of "wcstores.war" and keeps the separator. For
					// example, "wcstores.war/x.properties" becomes "Stores.war/x.properties".
					relFilePath = relFilePath.substring(12, relFilePath.length());
					relFilePath = "Stores.war" + relFilePath;
					Logger
							.instance()
							.writeDebug(
									"loadList - found wcstores.war in path name, changed to:"
											+ relFilePath + " from "
											+ oldRelFilePath);
				}
               // A later file with the same relative path replaces the earlier entry.
               table.put(relFilePath,curFilePath) ;
            } // end if
         } // end else
      } // end for
   } // end loadList

}
