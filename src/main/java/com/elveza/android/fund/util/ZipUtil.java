/*
 * Extracts every entry of a zip file into an output directory, creating it if needed, and rejects
 * any entry whose resolved path falls outside that directory.
 */
package com.elveza.android.fund.util;

import java.io.File;
import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipFile;

public class ZipUtil {
	/**
	 * 解压zip文件到指定目录
	 *
	 * @param zipFileString zip文件路径
	 * @param outPathString 输出目录
	 * @throws IOException
	 */
	public static void unzip(String zipFileString, String outPathString)
			throws IOException {
		java.util.zip.ZipFile zipFile;
		File zip = new File(zipFileString);
		zipFile = new ZipFile(zip);
		File outFile = new File(outPathString + "/");
		if (outFile.exists()) {
			outFile.delete();
		}
		outFile.mkdir();
		for (Enumeration entries = zipFile.entries(); entries.hasMoreElements();) {
			java.util.zip.ZipEntry entry = (java.util.zip.ZipEntry) entries
					.nextElement();
			
			// Encodes the entry name back to ISO-8859-1 bytes and decodes them again with the
			// platform default charset.
			String tmp_mName = new String(entry.getName().getBytes("ISO8859_1")); //转码
			if (entry.isDirectory()) {
				File dir = resolveEntry(outFile, tmp_mName);
				// mkdir creates only the last directory level, so its parent must already exist.
				dir.mkdir();
			} else {
				
				java.io.InputStream in = zipFile.getInputStream(entry);
				java.io.OutputStream out = new java.io.FileOutputStream(resolveEntry(outFile, tmp_mName));
				byte[] by = new byte[8192];
				int c;
				// Copies in 8192-byte chunks until read returns -1.
				while ((c = in.read(by, 0, 8192)) != -1) {
					out.write(by, 0, c);
				}
				in.close();
				out.flush();
				out.close();
			}
		}

	}

	/**
	 * Resolves the entry against outDir and throws unless its canonical path equals the directory
	 * or lies under it. Example: "../x" inside "/out" resolves to "/x" and throws IOException.
	 */
	private static File resolveEntry(File outDir, String name) throws IOException {
		File dest = new File(outDir.getAbsolutePath() + "/" + name);
		String basePath = outDir.getCanonicalPath();
		String destPath = dest.getCanonicalPath();
		if (!destPath.equals(basePath) && !destPath.startsWith(basePath + File.separator)) {
			throw new IOException("Entry is outside the target directory: " + name);
		}
		return dest;
	}
}
