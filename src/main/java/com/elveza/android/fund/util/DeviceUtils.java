/*
 * Collects display, SDK and identity helpers for the device. getFundDeviceId builds a lasting
 * identifier by hashing the first available of three sources: a MAC address saved earlier through
 * saveMacAddress, the telephony device ID, or the installation UUID from getDeviceUuid. It stores
 * that hash, so later calls return it unchanged. buildDeviceToken separately derives a token from
 * the ID that DeviceIdUtil reads. The remaining methods read display metrics or build info, or
 * write window flags and cached values.
 */
package com.elveza.android.fund.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.elveza.android.encrypt.StringHasher;

import java.util.UUID;

public class DeviceUtils {

    /**
     * dimen 转成SP dimen_to_sp
     */
    public static int dimenToSp(Context context, int dimenId) {
        // Divides the pixel size of the dimension by scaledDensity, so the result follows the
        // user's font scale; the cast truncates.
        final Resources res = context.getResources();
        final float fontScale = res.getDisplayMetrics().scaledDensity;
        return (int) (res.getDimension(dimenId) / fontScale);
    }

    /**
     * dp转成像素 dp_to_px
     */
    public static int dpToPx(Context context, float dpValue) {
        // Example: 3dp at density 1.5 gives 4.5 + 0.5 = 5.0, so 5 px.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f); // 0.5f：四舍五入取整数
    }

    /**
     * 获取屏幕适配数据 get_screen_info
     * 
     * @param context
     * @return
     */
    public static float[] getScreenInfo(Context context) {
        try {
            DisplayMetrics dm = new DisplayMetrics();
            final WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = windowManager.getDefaultDisplay();
            display.getMetrics(dm);

            // The order is width px, height px, density, densityDpi, and callers index into this
            // array.
            float[] screenInfo = { dm.widthPixels, dm.heightPixels, dm.density, dm.densityDpi };

            return screenInfo;
        }
        catch (Exception e) {
            // Any failure while reading metrics yields fixed values: 640 x 960, density 1.0, 160
            // dpi.
            return new float[] { 640, 960, 1.0f, 160 };
        }
    }

    /**
     * 获取当前屏幕宽度
     * 
     * @param context
     * @return
     */
    public static int getScreenWidth(Context context) {
        final DisplayMetrics dm = new DisplayMetrics();
        final WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        final Display display = windowManager.getDefaultDisplay();
        display.getMetrics(dm);
        return dm.widthPixels;
    }

    /**
     * 判断当前SDK版本是否低于指定版本
     */
    public static boolean isSdkBelow(int sdkType) {
        if (Build.VERSION.SDK_INT < sdkType) {
            return true;
        }
        return false;
    }

    /**
     * 保存MAC地址
     * 
     * @param context
     * @param macAddr
     */
    public static void saveMacAddress(Context context, String macAddr) {
        // A null address is ignored, so a saved value is never overwritten with null.
        if (macAddr != null) {
            PrefsHelper.getPreferences(context).edit().putString("macaddress", macAddr).commit();
        }
    }

    /**
     * 获取MAC地址
     * 
     * @param context
     * @return
     */
    public static String getMacAddress(Context context) {
        String macAddress = PrefsHelper.getPreferences(context).getString("macaddress", "");
        // The empty default means nothing was saved. It is reported as null, which makes
        // getFundDeviceId fall through to the next source.
        if (macAddress.equals("")) {
            return null;
        }
        return macAddress;
    }

    public static String generateUuid() {
        return UUID.randomUUID().toString();
    }

    /**
     * 获取设备标识 get_device_id
     * 
     * 优先使用已保存的MAC地址（加密），其次IMEI（加密），否则使用安装标识（加密），
     * 结果保存在本地
     * 
     * @param context
     */
    public static String getFundDeviceId(Context context) {
        // Uses its own preferences file, separate from the PrefsHelper file that holds the MAC
        // address and the installation ID.
        SharedPreferences sharedPrefs = AppUtils.getSharedPreferences("fundDeviceID", context, Context.MODE_PRIVATE);
        String serialNum = sharedPrefs.getString("fund_device_id", null);

        // Once stored, the hash is returned as is on every later call, even if the saved MAC
        // address or the device ID changes.
        if (serialNum == null) {
            String macAddr = getMacAddress(context);
            // A saved MAC address takes precedence, and its hash is stored at once.
            if (macAddr != null) {
                serialNum = StringHasher.hash(macAddr);
                sharedPrefs.edit().putString("fund_device_id", serialNum).commit();
                return serialNum;
            }

            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String tmDevice = tm.getDeviceId();
            // A missing or blank device ID falls back to the installation UUID, which is itself
            // persisted.
            if (tmDevice == null || tmDevice.trim().equals("")) {
                tmDevice = getDeviceUuid(context);
                serialNum = StringHasher.hash(tmDevice);
            }
            else {
                serialNum = StringHasher.hash(tmDevice);
            }
            sharedPrefs.edit().putString("fund_device_id", serialNum).commit();
        }
        return serialNum;
    }

    /**
     * 用最基础的UUID生成方法来获取DeviceID
     * 
     * @param context
     * @return
     */
    public static synchronized String getDeviceUuid(Context context) {
        // Synchronized on the class, so two threads cannot both find no ID and store different
        // UUIDs.
        return loadOrCreateInstallationId(context);
    }

    private static String loadOrCreateInstallationId(Context context) {
        String INSTALLATION_KEY = "INSTALLATION";
        String id = PrefsHelper.getPreferences(context).getString(INSTALLATION_KEY, "");
        // The first call generates a random UUID and commits it; later calls read back the stored
        // string.
        if (id.equals("")) {
            id = generateUuid();
            PrefsHelper.getPreferences(context).edit().putString(INSTALLATION_KEY, id).commit();
        }
        return id;
    }

    /**
     * 记录状态栏的高度 set_statusbar_height
     */
    public static void setStatusbarHeight(int height) {
        // Readers of the status bar height must use the same cache key.
        AppDataCache.getInstance().getCache().put("mStatusbarHeight", height); // 存储状态栏高度
    }
    

    /**
     * 清除全屏状态
     */
    public static void clearFullScreen(Activity activity) {
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public static int getSdkVersion() {
        int sdkVersion = 0;
        try {
            // Build.VERSION.SDK holds the API level as a string; an unparseable value leaves 0.
            sdkVersion = Integer.valueOf(android.os.Build.VERSION.SDK);
        }
        catch (NumberFormatException e) {
        }
        return sdkVersion;
    }

    public static String getDeviceModel() {
        return android.os.Build.MODEL;
    }

    public static String buildDeviceToken() {
        // Encodes the ID as Base64 without line breaks and hashes the encoded text. It then
        // interleaves the first character, the first four hash characters, the middle of the
        // encoded ID, the last four hash characters and the last character. For example, encoded
        // "abcd" becomes "a" + hash[0..4] + "bc" + hash[last 4] + "d".
        String deviceId = DeviceIdUtil.readIdFromSdcard(AppContext.getContext());
        String name =  deviceId;
        // A null or empty ID skips encoding, and the branches below return it unchanged.
        if (name != null && !name.equals("")) {
            name = Base64.encodeToString(name.getBytes(), Base64.NO_WRAP);
        } else {
            name = deviceId;
        }
        String after;
        if (name != null) {
            int length = name.length();
            if (length < 1) {
                after = name;
            } else {
                after = StringHasher.hash(name);
                if (after != null) {
                    int len = after.length();
                    // A null hash, or one shorter than four characters, leaves the encoded ID as
                    // the token.
                    if (len >= 4) {
                        String md5b = after.substring(0, 4);
                        String md5a = after.substring(len - 4);
                        String headVal = name.substring(0, 1);
                        String midVal = "";
                        String tailVal = "";
                        // A one-character ID has no middle or tail, giving the head plus the two
                        // hash slices.
                        if (length >= 2) {
                            if (length > 2) {
                                midVal = name.substring(1, length - 1);
                            }
                            tailVal = name.substring(length - 1);
                        }
                        StringBuilder sb = new StringBuilder(headVal);
                        sb.append(md5b).append(midVal).append(md5a).append(tailVal);
                        after = sb.toString();
                    } else {
                        after = name;
                    }
                } else {
                    after = name;
                }
            }
        } else {
            after = name;
        }
        return after;
    }

}
