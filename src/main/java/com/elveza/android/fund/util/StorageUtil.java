/*
 * Resolves a storage directory: a folder named after the app at the external storage root when
 * that storage is mounted, creating the folder if it is absent, and the app's internal files
 * directory otherwise.
 */
package com.elveza.android.fund.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class StorageUtil {
	public static String getAppStoragePath(Context context) {
		// Ends with a separator, unlike the internal path from getFilesDir.
		return Environment.getExternalStorageDirectory() + File.separator + AppTypeManager.getAppName(context) + File.separator;
	}

	public static boolean isExternalStorageMounted() {
		// Any state other than MEDIA_MOUNTED, including read-only, counts as not mounted.
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			return true;
		} else {
			return false;
		}
	}

	public static String getStoragePath(Context context) {
		String storagepath;
		if (isExternalStorageMounted()) {
			File file = new File(getAppStoragePath(context));
			if (!file.exists()) {
				// If creation fails, the external path is still returned.
				createAppDirectory(context);
			}
			storagepath = getAppStoragePath(context);
		} else {
			storagepath = context.getFilesDir().getAbsolutePath();
		}
		return storagepath;
	}

    public static void createAppDirectory(Context context){
        File file = new File(getAppStoragePath(context));
        // mkdir creates only the last folder and its result is ignored.
        if (!file.exists())
            file.mkdir();
    }

}
