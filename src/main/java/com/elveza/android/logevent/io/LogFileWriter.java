/*
 * Builds fixed log file paths and offers small helpers the logging code uses to stage, merge and
 * clear its records. All paths sit in one folder under external storage, named after the app
 * label. Page and event records collect in their own files, while the session and crash names are
 * prefixes that callers complete. appendText and copyFile both append, which lets callers assemble
 * a file piece by piece. Each helper swallows I/O errors and reports only through a boolean, an
 * empty string or nothing.
 */
package com.elveza.android.logevent.io;

import android.os.Environment;

import com.elveza.android.logevent.LogEventContext;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class LogFileWriter {

	public static final String BASE_DIR;
	static {
		BASE_DIR = Environment.getExternalStorageDirectory() + "/eastmoney/LogEvent";
	}

	/**
	 * Static fields initialize in textual order, so BASE_DIR from the static block is set before
	 * these paths are built; the app label is read only once, when the class loads.
	 */
	public static String appSubDir = "/" + DeviceUtil.getAppLabel(LogEventContext.getAppContext());

	public static String logExtension = ".log";

	public static String firstVisitFile = BASE_DIR + appSubDir + "/APPLOGFirstVisit" + logExtension;

	/**
	 * A prefix, not a full name: callers add a timestamp and logExtension, and the uploader
	 * matches paths with startsWith.
	 */
	public static String sessionFile = BASE_DIR + appSubDir + "/APPLOGSESSION";

	public static String pageFile = BASE_DIR + appSubDir + "/APPLOGPAGE" + logExtension;

	public static String eventFile = BASE_DIR + appSubDir + "/APPLOGEVENT" + logExtension;

	/**
	 * Also a prefix, which the uploader matches to pick the crash endpoint.
	 */
	public static String crashFile = BASE_DIR + appSubDir + "/APPLOGCrash";

	public static boolean appendText(String content, String path) {
		boolean result = false;
		OutputStream outStream = null;
		BufferedOutputStream bufferedOutputStream = null;
		File dataFile = new File(path);
		// Missing parent folders are created before the first write, since FileOutputStream cannot
		// create them and would throw FileNotFoundException.
		if (!dataFile.exists()) {
			File dir = dataFile.getParentFile();
			if (!dir.exists()) {
				dir.mkdirs();
			}
		}
		try {
			// Append mode, so each call adds to the end and never overwrites earlier content.
			outStream = new FileOutputStream(dataFile, true);
			bufferedOutputStream = new BufferedOutputStream(outStream);
			bufferedOutputStream.write(content.getBytes("utf-8"));
			bufferedOutputStream.flush();
		} catch (FileNotFoundException e) {
		} catch (IOException e) {
		} finally {
			// result is set only here, once a stream closes without error.
			if (outStream != null) {
				try {
					outStream.close();
					result = true;
				} catch (IOException e) {
				}
			}
			if (bufferedOutputStream != null) {
				try {
					bufferedOutputStream.flush();
					bufferedOutputStream.close();
					result = true;
				} catch (IOException e) {
				}
			}
		}
		return result;
	}

	public static void deleteFile(String path) {
		File file = new File(path);
		if (file.exists()) {
			file.delete();
		}
	}

	public static String readFile(String path) {
		StringBuilder buffer = new StringBuilder();
		File dataFile = new File(path);
		// A missing file, or one whose read fails, yields an empty string, because text is added
		// only after the whole file has been read.
		if (dataFile.exists()) {
			InputStream inputStream = null;
			BufferedInputStream bs = null;
			try {
				inputStream = new FileInputStream(dataFile);
				bs = new BufferedInputStream(inputStream);
				byte[] data = new byte[1024 * 5];
				int len = -1;
				// Chunks are collected first and decoded once, so a multibyte UTF-8 character split
				// across a 5 KB boundary decodes correctly.
				ByteArrayOutputStream bytes = new ByteArrayOutputStream();
				while ((len = bs.read(data)) > 0) {
					bytes.write(data, 0, len);
				}
				buffer.append(new String(bytes.toByteArray(), "utf-8"));
				bs.close();
			} catch (FileNotFoundException e) {
			} catch (IOException e) {
			} finally {
				if (inputStream != null) {
					try {
						inputStream.close();
					} catch (IOException e) {
					}
				}
				if (bs != null) {
					try {
						bs.close();
					} catch (IOException e) {
					}
				}
			}
		}
		return buffer.toString();
	}

	public static boolean copyFile(String src, String target) {
		FileInputStream srcInputStream = null;
		FileOutputStream targetOutputStream = null;
		File srcFile = new File(src);
		File targetFile = new File(target);
		boolean success = false;
		try {
			// A missing source throws here and is caught, which leaves the target untouched and
			// the result false.
			srcInputStream = new FileInputStream(srcFile);
			// Append mode, so src is added to the end of target rather than replacing it;
			// onDestroy relies on this to build session files.
			targetOutputStream = new FileOutputStream(targetFile, true);
			byte[] buffer = new byte[1024 * 5];
			int len = -1;
			while ((len = srcInputStream.read(buffer)) > 0) {
				targetOutputStream.write(buffer, 0, len);
			}
			targetOutputStream.flush();

		} catch (Exception e) {

		} finally {
			try {
				if (srcInputStream != null) {
					srcInputStream.close();
					success = true;
				}
				if (targetOutputStream != null) {
					targetOutputStream.close();
					success = true;
				}
			} catch (Exception e) {
			}
		}
		return success;
	}

	public static void deleteAllFiles() {
		try {
			// Deletes each entry directly inside the app folder and ignores any error.
			File dir = new File(BASE_DIR + appSubDir);
			if (dir.exists() && dir.isDirectory()) {
				File[] files = dir.listFiles();
				int length = files.length;
				for (int i = 0; i < length; i++) {
					files[i].delete();
				}
			}
		} catch (Exception e) {
		}
	}
	
	public static boolean fileExists(String path){
		File file = new File(path);
		return file.exists();
	}

}
