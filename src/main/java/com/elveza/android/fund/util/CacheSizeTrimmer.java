/*
 * Runnable that keeps a named cache directory under StorageUtil's storage path at or below a size
 * limit. It creates the directory if needed, then deletes the oldest file until FileCacheUtil
 * reports a total within the limit.
 */
package com.elveza.android.fund.util;

import android.content.Context;

import java.io.File;

final class CacheSizeTrimmer implements Runnable {

	final Context	context;
	final String	dirName;

	CacheSizeTrimmer(Context context, String dirName) {
		this.context = context;
		this.dirName = dirName;
	}

	@Override
	public void run() {
		File cacheDir = new File(StorageUtil.getStoragePath(context), dirName);
		if (!cacheDir.exists()) {
			cacheDir.mkdir();
		}

		// 1024 * 1024 * 50 = 52,428,800 bytes, that is 50 MiB.
		long bucketSize = 1024 * 1024 * 50;
		long size = FileCacheUtil.getFileSize(cacheDir);

		while (size > bucketSize) {
			FileCacheUtil.deleteOldestFile(cacheDir);
			size = FileCacheUtil.getFileSize(cacheDir);
		}
	}

}
