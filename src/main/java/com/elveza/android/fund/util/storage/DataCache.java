package com.elveza.android.fund.util.storage;

import android.content.Context;

import com.elveza.android.util.Md5Util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The app's text cache on disk: one file per key under the cache folder "data_cache", named by
 * the MD5 of the key. The settings screen shows its size and clears it.
 */
public class DataCache {

	private final File dir;

	public DataCache(Context context) {
		dir = new File(context.getCacheDir(), "data_cache");
	}

	private File file(String key) {
		return new File(dir, Md5Util.md5Hex(key));
	}

	/** Stores text under key, replacing what was there; null removes the entry. */
	public boolean write(String key, String text) {
		File f = file(key);
		if (text == null) {
			return !f.exists() || f.delete();
		}
		if (!dir.exists() && !dir.mkdirs()) {
			return false;
		}
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(f, false);
			out.write(text.getBytes("UTF-8"));
			return true;
		} catch (IOException e) {
			return false;
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
				}
			}
		}
	}

	/** The text stored under key, or null when there is none. */
	public String read(String key) {
		File f = file(key);
		if (!f.isFile()) {
			return null;
		}
		FileInputStream in = null;
		try {
			in = new FileInputStream(f);
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int n;
			while ((n = in.read(buffer)) > 0) {
				bytes.write(buffer, 0, n);
			}
			return new String(bytes.toByteArray(), "UTF-8");
		} catch (IOException e) {
			return null;
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
				}
			}
		}
	}

	/** Bytes taken by the cached entries. */
	public long getCacheSize() {
		long size = 0;
		File[] files = dir.listFiles();
		if (files != null) {
			for (File f : files) {
				size += f.length();
			}
		}
		return size;
	}

	public void clearCache() {
		File[] files = dir.listFiles();
		if (files != null) {
			for (File f : files) {
				f.delete();
			}
		}
	}
}
