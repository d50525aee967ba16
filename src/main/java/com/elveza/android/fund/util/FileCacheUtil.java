package com.elveza.android.fund.util;

import android.content.Context;

import java.io.File;

/**
 * Sizes and clean-up of the cache folders on disk, for the settings screen's cache size and
 * "clear cache". Its own folder is "pic" under the app's storage path, where shared pictures
 * are saved (share.BitmapSaver).
 */
public class FileCacheUtil {

	private static final String PICTURE_FOLDER = "pic";

	private static File pictureDir(Context context) {
		return new File(StorageUtil.getStoragePath(context), PICTURE_FOLDER);
	}

	/** Bytes taken by the saved pictures. */
	public static long getFileCacheSize(Context context) {
		return getFileSize(pictureDir(context));
	}

	/** Deletes the saved pictures. */
	public static void clearCacheFiles(Context context) {
		File dir = pictureDir(context);
		if (dir.exists()) {
			deleteFiles(dir.getPath(), false);
		}
	}

	/** Bytes taken by a file, or by everything under a folder. */
	public static long getFileSize(File file) {
		if (file == null || !file.exists()) {
			return 0;
		}
		if (file.isFile()) {
			return file.length();
		}
		long size = 0;
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				size += getFileSize(child);
			}
		}
		return size;
	}

	/** Deletes everything under path, and the folder itself when deleteDir is true. */
	public static void deleteFiles(String path, boolean deleteDir) {
		File file = new File(path);
		if (!file.exists()) {
			return;
		}
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				if (child.isDirectory()) {
					deleteFiles(child.getPath(), true);
				} else {
					child.delete();
				}
			}
		}
		if (deleteDir) {
			file.delete();
		}
	}

	/** Deletes the least recently modified file in a folder. */
	public static void deleteOldestFile(File dir) {
		File[] children = dir.listFiles();
		if (children == null) {
			return;
		}
		File oldest = null;
		for (File child : children) {
			if (child.isFile() && (oldest == null || child.lastModified() < oldest.lastModified())) {
				oldest = child;
			}
		}
		if (oldest != null) {
			oldest.delete();
		}
	}
}
