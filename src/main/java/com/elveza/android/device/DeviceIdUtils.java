/*
 * Builds a device identifier string: a hash-based id, then "||", then the reverse of an id kept by
 * DeviceIdInfo. The hash-based id is looked up in order: system settings under a fixed key, system
 * settings under a key hashed from the stored id and the Android ID, an AES-encrypted file in
 * external storage, and finally a new random value. A value found under the hashed key, in the
 * file, or newly created is also saved to the other places, so later calls find it sooner. When
 * DeviceIdInfo reports no read/write access, the id is a hash of the Android ID alone and nothing
 * is saved.
 */
package com.elveza.android.device;

import android.content.Context;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;

import com.elveza.android.util.AesUtil;
import com.elveza.android.util.Md5Util;
import com.elveza.android.util.log.DebugLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.UUID;

public final class DeviceIdUtils {

    /**
     * Exceptions from readDeviceId are swallowed, leaving the first part "0". With a hash id "abc"
     * and stored id "123" the result is "abc||321"; an empty stored id becomes "0", giving
     * "abc||0".
     */
    public static String getDeviceId(Context context) {
        String deviceId = "0";
        try {
            deviceId = readDeviceId(context);
        } catch (Exception e) {
        }
        String cuid = getStoredId(context);
        if (TextUtils.isEmpty(cuid)) {
            cuid = "0";
        }
        return deviceId + "||" + new StringBuffer(cuid).reverse().toString();
    }

    private static String readDeviceId(Context context) {
        DeviceIdInfo info = DeviceIdInfo.load(context);
        String storedId = info.storedId;
        boolean canReadSdcard = info.canReadWrite;
        String androidId = getAndroidId(context);
        // Without storage access the id depends only on the Android ID, empty if unavailable, so
        // it repeats across calls without any saved copy.
        if (!canReadSdcard) {
            String deviceId = Md5Util.md5Hex("com.elveza." + androidId);
            DebugLog.log("DeviceId", "device id by can't read and write =" + deviceId);
            return deviceId;
        }
        String deviceIdKey = null;
        String deviceId = "";
        try {
            // 先从Settings中获取device id
            deviceId = Settings.System.getString(context.getContentResolver(), "com.elveza.android.deviceid");
            DebugLog.log("DeviceId", "device id from KEY_DEVICE_ID in Settings =" + deviceId);
            if (TextUtils.isEmpty(deviceId)) {
                // Settings中如果没有，就从老的deviceIdKey中去取
                deviceIdKey = Md5Util.md5Hex("com.elveza." + storedId + androidId);
                deviceId = Settings.System.getString(context.getContentResolver(), deviceIdKey);
                DebugLog.log("DeviceId", "device id from deviceIdKey in Settings =" + deviceId);
                if (!TextUtils.isEmpty(deviceId)) {
                    // 将该deviceId保存到sdcard中
                    Settings.System.putString(context.getContentResolver(), deviceIdKey, deviceId);
                    Settings.System.putString(context.getContentResolver(), "com.elveza.android.deviceid", deviceId);
                    writeIdToSdcard(storedId, deviceId);
                }
            }
        } catch (Exception e) {
            // Settings access can throw, for example without permission to write system settings;
            // the failure is only logged and the file lookup below still runs.
            e.printStackTrace();
        }

        if (TextUtils.isEmpty(deviceId)) {
            // Reached when both settings lookups gave nothing or failed; readIdFromSdcard returns
            // "" rather than null, so the empty checks below hold.
            deviceId = readIdFromSdcard(storedId);
            DebugLog.log("DeviceId", "device id from Sdcard =" + deviceId);
            if (!TextUtils.isEmpty(deviceId)) {
                try {
                    Settings.System.putString(context.getContentResolver(), deviceIdKey, deviceId);
                    Settings.System.putString(context.getContentResolver(), "com.elveza.android.deviceid", deviceId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // 如果还获取不到device id就重新创建新的id
        if (TextUtils.isEmpty(deviceId)) {
            // The random UUID makes a new id differ between devices even when the stored id and
            // Android ID are both empty.
            deviceId = Md5Util.md5Hex(storedId + androidId + UUID.randomUUID().toString());
            DebugLog.log("DeviceId", "device id created =" + deviceId);
            // 将该device id保存到Settings中
            try {
                Settings.System.putString(context.getContentResolver(), deviceIdKey, deviceId);
                Settings.System.putString(context.getContentResolver(), "com.elveza.android.deviceid", deviceId);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // 将该deviceId保存到sdcard中
            writeIdToSdcard(storedId, deviceId);
        }

        return deviceId;
    }

    private static String getStoredId(Context context) {
        DeviceIdInfo info = DeviceIdInfo.load(context);
        return info.storedId;
    }

    private static String getAndroidId(Context context) {
        String androidId = "";
        try {
            androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
        }
        // Turns a null result into "", so the concatenations that build ids and keys never include
        // the text "null".
        if (TextUtils.isEmpty(androidId)) {
            androidId = "";
        }
        return androidId;
    }

    /**
     * Returns "" when storedId is empty, when the file is missing or unreadable, when the content
     * does not decrypt, or when it is not exactly "key=value". Otherwise it returns the value only
     * if the key equals storedId.
     */
    public static String readIdFromSdcard(String storedId) {
        String fromSdacard = "";
        if (TextUtils.isEmpty(storedId)) {
            return fromSdacard;
        }
        File esFolder = new File(Environment.getExternalStorageDirectory(), "eastmoney/.cuid");
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(esFolder);
            byte[] b = new byte[fis.available()];
            fis.read(b);
            fis.close();
            String content = new String(b);
            content = AesUtil.decryptAes("AES_KEY_PLACEHOLDER", content);
            // Exactly two parts come back only when the decrypted text holds one "=" with text
            // after it; for "123=abc" and stored id "123" the result is "abc", while "123=" splits
            // to one part and yields "".
            String[] resultVals = content.split("=");
            if (resultVals != null && resultVals.length == 2) {
                if (storedId.equals(resultVals[0])) {
                    fromSdacard = resultVals[1];
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (Exception e) {
                }
            }
        }
        return fromSdacard;
    }

    /**
     * Stores "storedId=id" encrypted, replacing any previous content. Does nothing when storedId
     * is empty, which keeps it consistent with readIdFromSdcard's refusal to read. Failures are
     * only logged.
     */
    private static void writeIdToSdcard(String storedId, String id) {
        if (TextUtils.isEmpty(storedId)) {
            return;
        }
        StringBuilder builder = new StringBuilder();
        builder.append(storedId).append("=").append(id);
        File esFolder = new File(Environment.getExternalStorageDirectory(), "eastmoney/.cuid");
        FileOutputStream fos = null;
        try {
            // 创建目录
            File dirCreator = new File(esFolder.getParent());
            dirCreator.mkdirs();
            // 创建一个文件
            fos = new FileOutputStream(esFolder, false);
            // 写入数据
            String content = AesUtil.encryptAes("AES_KEY_PLACEHOLDER", builder.toString());
            fos.write(content.getBytes());

            fos.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception e) {
                }
            }
        }
    }
}
