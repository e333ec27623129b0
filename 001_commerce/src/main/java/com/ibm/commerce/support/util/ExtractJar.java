package com.ibm.commerce.support.util;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ExtractJar {
/***

The extract method takes three arguments, they are:

	1.	the name of the jar file
	2.	the name of the resource that is being matched (path in the jar)
	3.	the directory under which to extract the file

You could construct a call to the extract method like this:

	extract("srv1.jar", "web.xml", "/temp");

The method above would then attempt to find and extract a file called "web.xml"
from the "srv1.jar" jar file, and extract it to the "/temp" directory.

 */
	public static void extract(String jarFile, String theEntry, String destDir)
		throws Exception {
		
		
		int i=0;
		ZipFile file = new ZipFile(jarFile);
		try {
		
		long	size	= 0;
		Enumeration e		= file.entries();
		
		while( e.hasMoreElements() ) {
			ZipEntry entry 		= (ZipEntry)e.nextElement();
			size	+= entry.getSize();
									
			}
	
		e				= file.entries();
		long curSize	= 0;
			
		while( e.hasMoreElements() ) {
			
			ZipEntry entry 		= (ZipEntry)e.nextElement();
			
			// Matches the full entry name ignoring case, so "web.xml" does not match
			// "WEB-INF/web.xml". Every matching entry is extracted, and a later duplicate
			// overwrites an earlier one.
			if (entry.getName().equalsIgnoreCase(theEntry))
			{
				System.out.println("match : " + entry.getName());
				// An entry resolving outside destDir throws before anything is written for it.
				File f = resolveEntry(destDir, entry.getName());
								
				if( !entry.isDirectory() ) {
				
					InputStream is	= file.getInputStream(entry);
					BufferedInputStream bis	= new BufferedInputStream(is);
					
					// create the entire directory structure
					//
					File dir	= new File(f.getParent());
					dir.mkdirs();
				
					// extract it
					//
					FileOutputStream fos	= new FileOutputStream(f);
					BufferedOutputStream bos= new BufferedOutputStream(fos);
				
					int c 		= 0;
				
					while( (c=bis.read()) != -1 ) {
						bos.write((byte)c);	
						}
				
					// The buffered stream is closed before the file stream so its buffered bytes
					// are flushed first.
					bos.close();
					fos.close();
					}
				else {
					// create if archive saves empty directories
					//
					f.mkdirs();
				}
				// update delta archiving data
				curSize	+= entry.getSize();
				}
			
			}
		} finally {
			file.close();
		}
		}

	/**
	 * Compares canonical paths. The separator appended to the base keeps "/tmp/out" from accepting
	 * "/tmp/outside/x", and an entry that resolves to the base itself is allowed. The returned
	 * file is the non-canonical one.
	 */
	private static File resolveEntry(String baseDir, String entryName) throws IOException {
		File base = new File(baseDir + File.separator).getCanonicalFile();
		File f = new File(baseDir + File.separator + entryName);
		String target = f.getCanonicalPath();
		String basePath = base.getPath();
		if (!basePath.endsWith(File.separator)) basePath += File.separator;
		if (!target.startsWith(basePath) && !target.equals(base.getPath())) {
			throw new IOException("Entry is outside of the target directory: " + entryName);
		}
		return f;
	}
}
