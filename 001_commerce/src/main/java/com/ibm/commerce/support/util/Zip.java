/*
 * Builds a zip archive of every regular file under a source directory. zipDir creates the
 * archive's parent directory, fills ListDir's shared list through clear() and then getAllSub, and
 * writes one entry per file. Each entry is named relative to sourceDir. Any exception is printed
 * and the method returns normally.
 */
package com.ibm.commerce.support.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class Zip {
	public void Zip(){
	}
	
	public void zipDir(String sourceDir, String zipFile) {
		try {
			// Takes the text before the last platform separator; a zip path without one makes
			// substring throw.
			String outDir=this.getPath(zipFile);
			String relativeDir=sourceDir;
			this.makeDir(outDir);
			// clear() has to come before getAllSub because ListDir accumulates results across
			// calls.
			ListDir.clear();
			ListDir.getAllSub(sourceDir);
			String filenames[] = ListDir.returnResultInArray();

			byte[] buf = new byte[1024];

			String outFilename=zipFile;
			ZipOutputStream out = new ZipOutputStream(new FileOutputStream(
					outFilename));

			for (int i = 0; i < filenames.length; i++) {
				FileInputStream in = new FileInputStream(filenames[i]);
				// With sourceDir "/src" and file "/src/a/b.txt" the entry name is "a/b.txt": the
				// prefix length plus one separator is dropped.
				String relativeFile=this.getRelativeFile(filenames[i],relativeDir);
				out.putNextEntry(new ZipEntry(relativeFile));

				int len;
				while ((len = in.read(buf)) > 0) {
					out.write(buf, 0, len);
				}

				out.closeEntry();
				in.close();
			}

			out.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public String getPath(String file) {
		return file.substring(0,file.lastIndexOf(System.getProperty("file.separator")));
	}
	public String getRelativeFile(String fileName,String relativePath){
		return fileName.substring(relativePath.length()+ 1);
	}
	public void makeDir(String dir){
		File f=new File(dir);
		// mkdir creates only the last level, so the archive's grandparent directory has to exist
		// already.
		f.mkdir();
	}

}
