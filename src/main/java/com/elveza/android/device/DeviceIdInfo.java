package com.elveza.android.device;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Environment;

import java.util.UUID;

/**
 * What DeviceIdUtils builds the device id from: the id this install keeps in its preferences
 * (made once, at the first load) and whether external storage can be read and written, where
 * the device id is kept across installs.
 */
public class DeviceIdInfo {

	private static final String PREFS = "device_id_info";
	private static final String KEY_ID = "cuid";

	/** The id kept by this install. */
	public String storedId;

	/** Whether external storage is mounted and the app may write to it. */
	public boolean canReadWrite;

	public static DeviceIdInfo load(Context context) {
		DeviceIdInfo info = new DeviceIdInfo();
		SharedPreferences sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
		String id = sp.getString(KEY_ID, "");
		if (id.length() == 0) {
			id = UUID.randomUUID().toString().replace("-", "");
			sp.edit().putString(KEY_ID, id).commit();
		}
		info.storedId = id;
		info.canReadWrite = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
				&& context.checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
		return info;
	}
}
