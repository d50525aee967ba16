/*
 * Static helpers that read and write whole text files: private files in the Context's files
 * directory, line lists from any File, and log files on external storage. Each write replaces the
 * whole file. Reads return null or a list instead of throwing; writeInternalFile is the only
 * method here that lets an IOException through. Bytes and strings are converted with the platform
 * default charset both ways.
 */
package com.elveza.android.fund.util;

import android.content.Context;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;

public class FileUtils {

	/**
	 * Synchronized on FileUtils together with readLines and writeExternalLog; readInternalFile is
	 * not, so a read can overlap a write.
	 */
	public static synchronized void writeInternalFile(Context ctx, String fileName, String body) throws IOException {
		File file = ctx.getFileStreamPath(fileName);
		FileOutputStream fos = new FileOutputStream(file);
		fos.write(body.getBytes());
		fos.close();
	}

	public static String readInternalFile(Context ctx, String fileName) {
		String result = null;
		File file = ctx.getFileStreamPath(fileName);
		byte[] buffer = null;
		try {
			FileInputStream fs = new FileInputStream(file);
			byte[] buf = new byte[4096];
			ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
			// An empty file returns null rather than an empty string.
			int len = fs.read(buf);
			if (len == -1) {
				return result;
			} else {
				byteStream.write(buf, 0, len);
				while ((len = fs.read(buf)) != -1) {
					byteStream.write(buf, 0, len);
				}
				buffer = byteStream.toByteArray();
				byteStream.close();
				fs.close();
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		// a failed read leaves no content to decode
		result = buffer == null ? null : new String(buffer);
		return result;

	}

	/**
	 * Returns lines without their terminators; on an I/O error it returns the lines read so far.
	 */
	public static synchronized ArrayList<String> readLines(File file) {

		ArrayList<String> list = new ArrayList<String>();

		try {
			FileReader fileReader = new FileReader(file);
			BufferedReader bf = new BufferedReader(fileReader);
			String lineValue = "";

			while ((lineValue = bf.readLine()) != null) {
				list.add(lineValue);
			}

			bf.close();

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return list;
	}

	public static synchronized void writeExternalLog(Context context, String fileName, String body) {
		// Nothing is written unless external storage is mounted.
		if (android.os.Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)) {
			// The path is external storage, then the app name, then "log", then fileName. mkdir
			// makes only the last directory; when the file is missing, mkdirs below creates any
			// absent parents.
			String dirPath = android.os.Environment.getExternalStorageDirectory() + File.separator
					+ AppTypeManager.getAppName(context) + File.separator + "log" + File.separator;
			String filePath = dirPath + fileName;
			File dir = new File(dirPath);
			if (!dir.exists()) {
				dir.mkdir();
			}
			FileOutputStream stream;
			File file = new File(filePath);
			try {
				if (!file.exists()) {
					file.getParentFile().mkdirs();
					file.createNewFile();
				}
				stream = new FileOutputStream(file);
				stream.write(body.getBytes());
				stream.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
