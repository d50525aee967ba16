/*
 * Static helpers that read device, network, package and preference data for the log beans. Device
 * identity falls back in steps: getDeviceId prefers the IMEI, then calls getDeviceUuid, which
 * reuses a cached or stored UUID before deriving one from ANDROID_ID, the IMEI or randomness. Two
 * static fields hold shared state: deviceUuid caches the identifier for the process, and appFlavor
 * is set as a side effect of getAppKey. Most failures from system services are caught and turned
 * into fixed defaults.
 */
package com.elveza.android.logevent.io;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.elveza.android.logevent.LogEventContext;

import java.io.UnsupportedEncodingException;
import java.util.UUID;

public class DeviceUtil {
    /**
     * Three-level lookup: first the in-memory cache, then the "device_id" preference, then
     * derivation. A derived UUID is committed so that later processes reuse it, including a random
     * one.
     */
    public static String getDeviceUuid(Context context) {
        String androidID;
        if (DeviceUtil.deviceUuid == null) {
            final SharedPreferences prefs = context.getSharedPreferences("device_id.xml", Context.MODE_PRIVATE);
            final String id = prefs.getString("device_id", null);
            if (id != null) {
                // UUID.fromString throws IllegalArgumentException if the stored text is not a
                // UUID, and nothing here catches it.
                DeviceUtil.deviceUuid = UUID.fromString(id);
            }
            else {
                androidID = Settings.Secure.getString(context.getContentResolver(), "android_id");
                try {
                    // A missing ANDROID_ID, or the known broken one shared by many devices: fall back to
                    // the IMEI or a random UUID
                    if (androidID == null || "9774d56d682e549c".equals(androidID)) {
                        androidID = getImei(context);
                        if (!TextUtils.isEmpty(androidID)) {
                            // nameUUIDFromBytes is deterministic, so the same IMEI always maps to
                            // the same UUID.
                            DeviceUtil.deviceUuid = UUID.nameUUIDFromBytes(androidID.getBytes("utf8"));
                        }
                        else {
                            DeviceUtil.deviceUuid = UUID.randomUUID();
                        }
                    }
                    else {
                        DeviceUtil.deviceUuid = UUID.nameUUIDFromBytes(androidID.getBytes("utf8"));
                    }
                }
                catch (UnsupportedEncodingException ex) {
                    // The JVM always supports UTF-8, so this path is not expected in practice.
                    throw new RuntimeException(ex);
                }
                // commit writes synchronously, so the id is stored before it is returned.
                prefs.edit().putString("device_id", DeviceUtil.deviceUuid.toString()).commit();
            }
        }
        return DeviceUtil.deviceUuid.toString();
    }

    /**
     * Returns "" when the telephony call throws, for example without phone-state permission.
     * TelephonyManager.getDeviceId may itself return null, which is why getDeviceId checks for
     * null as well.
     */
    private static String getImei(Context context) {
        String imei = "";
        try {
            imei = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
        }
        catch (Exception ex) {
        }
        return imei;
    }

    /**
     * Returns the SIM operator code, or "" when the call throws.
     */
    private static String getSimOperatorCode(Context context) {
        String simNumber = "";
        try {
            simNumber = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSimOperator();
        }
        catch (Exception ex) {
        }
        return simNumber;
    }

    public static String getCarrierName(Context context) {
        // Uses exact matches only: the first two listed codes give one label, each of the next two
        // gives its own label, and an empty or unlisted code gives the fallback label.
        final String code = getSimOperatorCode(context);
        if (!TextUtils.isEmpty(code)) {
            if (code.equals("46000") || code.equals("46002")) {
                return "中国移动";
            }
            if (code.equals("46001")) {
                return "中国联通";
            }
            if (code.equals("46003")) {
                return "中国电信";
            }
        }
        return "其他";
    }

    public static String getNetworkName(final Context context) {
        // Makes a two-level choice: first the active connection type, then the radio subtype for
        // mobile types. No active network gives -1 and falls to "UNKNOW", as does any unlisted
        // subtype.
        switch (getActiveNetworkType(context)) {
            case ConnectivityManager.TYPE_WIFI: {
                return "WIFI";
            }
            case ConnectivityManager.TYPE_MOBILE:
            case ConnectivityManager.TYPE_MOBILE_MMS:
            case ConnectivityManager.TYPE_MOBILE_SUPL:
            case ConnectivityManager.TYPE_MOBILE_DUN:
            case ConnectivityManager.TYPE_MOBILE_HIPRI: {
                switch (getTelephonyManager(context).getNetworkType()) {
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                    case TelephonyManager.NETWORK_TYPE_HSPAP: {
                        return "3G";
                    }
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_IDEN: {
                        return "2G";
                    }
                    case TelephonyManager.NETWORK_TYPE_LTE: {
                        return "4G";
                    }
                    default: {
                        return "UNKNOW";
                    }
                }
            }
            default: {
                return "UNKNOW";
            }
        }
    }

    private static int getActiveNetworkType(Context context) {
        // getActiveNetworkInfo can return null when nothing is connected.
        final NetworkInfo networkInfo = getConnectivityManager(context).getActiveNetworkInfo();
        return (networkInfo != null) ? networkInfo.getType() : -1;
    }

    private static ConnectivityManager getConnectivityManager(Context context) {
        return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    private static TelephonyManager getTelephonyManager(Context context) {
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    public static String getScreenResolution(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        // Puts the smaller dimension first so that rotation does not change the result: 1920 wide
        // by 1080 high gives "1080*1920".
        return screenWidth < screenHeight ? (String.valueOf(screenWidth) + "*" + String.valueOf(screenHeight))
                : (String.valueOf(screenHeight) + "*" + String.valueOf(screenWidth));
    }

    public static String getAppVersion() {
        return LogEventContext.appVersion;
    }

    public static String getAppChannel() {
        return LogEventContext.userName;
    }

    private static String appFlavor = "android";

    /**
     * Falls back to "YOUR_APP_KEY" on any exception, including a missing meta-data bundle or
     * entry. A value of "abc__beta" splits into key "abc" and flavor "beta", and any part after a
     * second "__" is ignored.
     */
    public static String getAppKey(Context context) {
        String applicationKey = "YOUR_APP_KEY";
        try {
            String metaValue = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128)
                    .metaData.getString("EASTMONEY_APPKEY");

            if (metaValue.contains("__")) {
                applicationKey = metaValue.split("__")[0];
                // appFlavor is written only here and keeps "android" until a split value is found.
                appFlavor = metaValue.split("__")[1];
            } else {
                applicationKey = metaValue;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return applicationKey;
    }

    private static UUID deviceUuid;

    public static String getDeviceId(Context context) {
        String IMEI = getImei(context);
        // Treats null, empty, "0" and the 14- and 15-zero strings as no IMEI and uses the UUID
        // instead.
        if (IMEI == null || TextUtils.isEmpty(IMEI) || "0".equals(IMEI) || "00000000000000".equals(IMEI) || "000000000000000".equals(IMEI)) {
            return getDeviceUuid(context);
        } else {
            return IMEI;
        }
    }

    /**
     * Returns the zero placeholder when the Wi-Fi info has no MAC or when any call throws, for
     * example because of a null WifiManager.
     */
    public static String getMacAddress(Context context) {
        String macAddress = "00-00-00-00-00-00";
        try {
            final WifiManager wfMgr = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            final WifiInfo wfInfo = wfMgr.getConnectionInfo();
            if (wfInfo.getMacAddress() == null) {
                macAddress = "00-00-00-00-00-00";
            } else {
                macAddress = wfInfo.getMacAddress();
            }
        } catch (Exception e) {
        }
        return macAddress;
    }

    public static int getScreenOrientation(Context context) {
        // Only landscape yields 0; an undefined orientation also yields 1.
        switch (context.getResources().getConfiguration().orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                return 0;
            case Configuration.ORIENTATION_PORTRAIT:
                return 1;
            case Configuration.ORIENTATION_SQUARE:
            case 4:
            default:
                return 1;
        }
    }

    //得到程序名
    public static String getAppLabel(Context context) {
        // Returns "default" when the package cannot be found; other exceptions propagate.
        String applicationName = "default";
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packInfo = packageManager.getPackageInfo(context.getApplicationContext().getPackageName(),0);
            applicationName =  packInfo.applicationInfo.loadLabel(packageManager).toString();

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return applicationName;
    }

    public static String getSdkVersion(Context context) {
        // Chooses a four-digit code by exact package name, "0000" for any other, then appends
        // "001": an unlisted package gives "0000001".
        String temp = "0000";
        String packageName = context.getPackageName();
        if (packageName.equals("com.elveza.android.berlin")) {
            temp = "0101";
        } else if (packageName.equals("com.elveza.gpad.mocha")) {
            temp = "0105";
        } else if (packageName.equals("com.elveza.android.fund")) {
            temp = "0401";
        } else if (packageName.equals("com.elveza.android.gubaproj")) {
            temp = "0501";
        } else if (packageName.equals("com.elveza.android.tokyo")){
            temp = "0601";
        }
        return temp + "001";
    }

    /**
     * When nothing is stored, this returns the literal string "null", not a null reference;
     * getOrCreateClientRandomId treats both as missing.
     */
    public static String getClientRandomId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("LogEvent", Context.MODE_PRIVATE);
        return prefs.getString("ClientRandomID", "null");
    }
    public static String getOrCreateClientRandomId(Context context) {
        String clientRandomId = getClientRandomId(context);
        if (clientRandomId == null || clientRandomId.equals("null")) {
            // Scales [0,1) by 10^10; the long cast keeps the full range, so the suffix has up to
            // 10 digits.
            double temp = Math.random();
            for (int i=0;i<10;i++)
                temp *= 10;
            // The id is the current time text, a space, and the random number. It is committed at
            // once so that later calls return the same value.
            clientRandomId = LogEventInfo.currentTime() + " " + (long)temp;
            SharedPreferences prefs = context.getSharedPreferences("LogEvent", Context.MODE_PRIVATE);
            prefs.edit().putString("ClientRandomID", clientRandomId).commit();
        }
        return clientRandomId;
    }
}
