package com.elveza.android.fund.util;

import android.content.Context;

import java.io.File;

/**
 * Clears one image cache folder (the folder name given to ImageLoader(String), such as "news").
 */
public class CacheUtil {
	public static void clearCache(Context context, String folder) {
		File dir = new File(StorageUtil.getStoragePath(context), folder);
		if (dir.exists()) {
			FileCacheUtil.deleteFiles(dir.getPath(), false);
		}
	}
}
