/*
 * Extracts every entry of a zip archive into a working directory. Each entry name is resolved
 * against workDir by resolveEntry, which throws when the resolved path falls outside it and so
 * stops the extraction. File entries get their parent directories created and are copied through
 * buffered streams; directory entries are created as directories. The ZipFile is closed in a
 * finally block whether extraction ends normally or by an exception.
 */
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

public class Unzip {
	
	public static  void unzip(String workDir, String target) throws Exception {
		// target	filename of the archive being extracted
		// workDir	location to store the unzipped data
		System.out.println("target=" + target);
		
		int i=0;
		ZipFile file = new ZipFile(target);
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
			// An IOException here ends the extraction and leaves files from earlier entries on
			// disk.
			File f = resolveEntry(workDir, entry.getName());
					
			if( !entry.isDirectory() ) {
					
				InputStream is	= file.getInputStream(entry);
				BufferedInputStream bis	= new BufferedInputStream(is);
				
				// create the entire directory structure
				//
				File dir	= new File(f.getParent());
				// Archives may list a file before, or without, an entry for its directory, so the
				// parent is created for each file.
				dir.mkdirs();
				
				// extract it
				//
				FileOutputStream fos	= new FileOutputStream(f);
				BufferedOutputStream bos= new BufferedOutputStream(fos);
				
				int j	= 0;
				int c 		= 0;
				
				// Copies one byte per read call; the buffered streams keep this from hitting the
				// disk for every byte.
				while( (c=bis.read()) != -1 ) {
					bos.write((byte)c);	
					}
				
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
		} finally {
			file.close();
		}
		}

	/**
	 * Canonicalising both paths resolves "." and ".." segments, so with base "/tmp/out" the entry
	 * "../x" becomes "/tmp/x", fails the prefix test and throws.
	 */
	private static File resolveEntry(String baseDir, String entryName) throws IOException {
		File base = new File(baseDir + File.separator).getCanonicalFile();
		File f = new File(baseDir + File.separator + entryName);
		String target = f.getCanonicalPath();
		String basePath = base.getPath();
		// Adding the separator stops "/tmp/out" from matching a sibling such as "/tmp/outside/x".
		if (!basePath.endsWith(File.separator)) basePath += File.separator;
		// The equality test accepts an entry that resolves to the base directory itself, such as
		// "./".
		if (!target.startsWith(basePath) && !target.equals(base.getPath())) {
			throw new IOException("Entry is outside of the target directory: " + entryName);
		}
		return f;
	}
		
	}
