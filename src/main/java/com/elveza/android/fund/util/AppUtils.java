/*
 * Static Android helpers for the app. They read package, version and manifest channel data and
 * join them into one info string, and check network, keyguard and foreground state. They also read
 * screen metrics, build stroke drawables, set view alpha, dial phone numbers and show
 * customer-service dialogs. The service dialogs are built by DialogManager, and each button gets
 * one of the listener classes that call back into dialPhone or DialogManager. The only mutable
 * shared state is lastClickTime, which the synchronized rapid-click checks read and update.
 */
package com.elveza.android.fund.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.AlphaAnimation;

import com.elveza.android.util.PhoneUtil;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Method;
import java.util.List;

public class AppUtils {
    /**
     * Returns the top edge, in pixels, of the window's visible display frame, read from the
     * activity's decor view; the area above it is taken by system decorations such as the status
     * bar.
     */
    public static int getVisibleTop(Activity activity) {
        Rect frame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        return frame.top;
    }

    /**
     * 获取状态栏的高度px
     *
     * @param context
     * @return
     */
    public static int getStatusBarHeight(Context context) {
        // getIdentifier returns 0 when the framework has no such dimen, so the height stays 0
        // instead of a resource lookup throwing.
        int statusBarHeight = 0;
        int resourceId = context.getResources().getIdentifier(
                "status_bar_height",
                "dimen",
                "android");
        if (resourceId > 0) {
            int result = context.getResources().getDimensionPixelSize(
                    resourceId);
            statusBarHeight = result;
        }
        return statusBarHeight;
    }

    /**
     * Reads the versionCode of the context's own package; a NameNotFoundException is only printed
     * and 0 is returned.
     */
    public static int getVersionCode(Context ctx) {
        PackageManager pm = ctx.getPackageManager();
        PackageInfo pi = null;
        int version = 0;
        try {
            pi = pm.getPackageInfo(ctx.getPackageName(), 0);
            version = pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    /**
     * 是否为字符串true,用来处理一些大小写的字符串判断
     */
    public static boolean isTrueString(String value) {
        // Lower-casing makes the match case-insensitive, so "TRUE" and "True" both pass; null or
        // any other text gives false.
        return value != null && value.toLowerCase().equals("true");
    }

    /***
     * 打电话的操作
     *
     * @param activity
     */
    public static void dialPhone(Activity activity, String phoneNo) {
        // First opens the dialer with "tel:" plus the number prefilled; if starting that throws,
        // it retries with ACTION_CALL on the same URI, and an exception from the retry reaches the
        // caller.
        try {
            Intent i = new Intent();
            i.setAction(Intent.ACTION_DIAL);
            i.setData(Uri.parse("tel:" + phoneNo));
            activity.startActivity(i);
        } catch (Exception e) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_CALL);
            Uri data = Uri.parse("tel:" + phoneNo);
            intent.setData(data);
            activity.startActivity(intent);
        }
    }

    /***
     * 获取渠道信息
     *
     * @param ctx
     * @return
     */
    public static String getChannel(Context ctx) {
        // This default is returned only if readMetaData throws; readMetaData catches its own
        // exceptions and returns null for a missing key, so callers such as getAppInfo can get
        // null here.
        String value = "unkonw";
        try {
            value =  readMetaData(ctx,"FUND_CHANNEL");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Looks the key up in the application's manifest meta-data bundle and returns its toString(),
     * so numeric values come back as text; it returns null when the package manager, bundle or key
     * is missing or anything throws.
     */
    private static String readMetaData(Context context, String key) {
        try {
            PackageManager pm = context.getPackageManager();
            if (pm != null) {
                ApplicationInfo info = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                if (info != null && info.metaData != null) {
                    Object object = info.metaData.get(key);
                    if (object != null) {
                        return object.toString();
                    }
                }
            }
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Fixed string that does not depend on the installed package, unlike getVersionName.
     */
    public static String getVersion() {
        return "4.5.0";
    }

    /***
     * 获取版本号
     *
     * @param ctx
     * @return
     */
    public static String getVersionName(Context ctx) {
        // Empty when ctx is null or the lookup fails; when the app label equals either of the two
        // listed labels a fixed version string is returned, otherwise the manifest versionName.
        String name = "";
        if (ctx != null) {
            PackageManager pm = ctx.getPackageManager();
            PackageInfo pi = null;
            try {
                pi = pm.getPackageInfo(ctx.getPackageName(), 0);
                name = pi.applicationInfo.loadLabel(pm).toString().equals("定期宝")
                        ? "4.3.5"
                        : pi.applicationInfo.loadLabel(pm).toString().equals("活期宝")
                                ? "4.3.5"
                                : pi.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return name;
    }

    /**
     * 获取包名
     *
     * @param ctx
     * @return
     */
    public static String getPackageName(Context ctx) {
        // Looks up PackageInfo by the context's own package name, so the result matches
        // ctx.getPackageName(); empty on NameNotFoundException, and unlike getVersionName ctx must
        // be non-null.
        String name = "";
        PackageManager pm = ctx.getPackageManager();
        PackageInfo pi = null;
        try {
            pi = pm.getPackageInfo(ctx.getPackageName(), 0);
            name = pi.packageName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return name;
    }

    /***
     * 获取应用信息：包名_版本号_SDK版本_渠道
     *
     * @param ctx
     * @return
     */
    public static String getAppInfo(Context ctx) {
        // Underscore-joined, e.g. package "a.b", version "1.0", SDK 28 and channel "c" give
        // "a.b_1.0_28_c"; a null channel appears as the text "null".
        String info = getPackageName(ctx) + "_" + getVersionName(ctx) + "_"
                + Build.VERSION.SDK_INT + "_" + getChannel(ctx);
        return info;
    }

    /***
     * os版本号 如 4.1.2
     *
     * @return
     */
    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /***
     * 判断网络是否可用
     *
     * @param context
     * @return
     */
    public static boolean isNetworkAvailable(Context context) {
        // A null context counts as offline; getActiveNetworkInfo returns null when there is no
        // active network, which also gives false.
        if (context == null) {
            return false;
        }
        ConnectivityManager conMan = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = conMan.getActiveNetworkInfo();
        return activeNetInfo != null && activeNetInfo.isAvailable();
    }

    /***
     * 获取手机屏幕的分辨率
     *
     * @param context
     * @return
     */
    public static String getScreenSize(Context context) {
        // Width and height come from the resources' current DisplayMetrics, which replace the
        // freshly created instance; e.g. 1080 by 1920 gives "1080*1920".
        String screenSize = "";
        DisplayMetrics dm = new DisplayMetrics();
        dm = context.getResources().getDisplayMetrics();
        int ScreenWidth = dm.widthPixels;
        int ScreenHeight = dm.heightPixels;
        screenSize = ScreenWidth + "*" + ScreenHeight;
        return screenSize;
    }

    /***
     * 屏幕的密度
     *
     * @param context
     * @return
     */
    public static float getScreenDensity(Context context) {
        // The density scale factor, e.g. 1.0 at the mdpi baseline and 2.0 at xhdpi, used to turn
        // dp into pixels.
        float density = 1;
        DisplayMetrics dm = new DisplayMetrics();
        dm = context.getResources().getDisplayMetrics();
        density = dm.density;
        return density;
    }

    /**
     * The fill is fully transparent, so only the outline shows; width and radius are in pixels,
     * and Color.parseColor throws IllegalArgumentException on text it cannot parse, e.g. "#FF0000"
     * is accepted.
     */
    public static Drawable createStrokeDrawable(int strokeWidth, int roundRadius, String strokeColor) {
        int color = Color.parseColor(strokeColor);
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(0x00000000);
        shape.setCornerRadius(roundRadius);
        shape.setStroke(strokeWidth, color);
        return shape;
    }

    /*通过设置view的alpha=0.5以取得半透明的效果*/
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static void setHalfAlpha(View... views) {
        setViewsAlpha(0.5F, views);
    }

    /*通过设置view的alpha以取得透明的效果*/
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static void setViewsAlpha(float value, View... views) {
        // The comparison is strict, so API 11 itself also takes the animation branch; there a
        // zero-length AlphaAnimation with fillAfter keeps the views drawn at the given alpha
        // without changing their alpha property.
        if (android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
            for (View v : views) {
                v.setAlpha(value);
            }
        } else {
            for (View v : views) {
                AlphaAnimation alpha = new AlphaAnimation(value, value);
                alpha.setDuration(0); // Make animation instant
                alpha.setFillAfter(true); // Tell it to persist after the
                // animation ends
                v.startAnimation(alpha);
            }
        }
    }

    //去掉透明度的就是color
    public static String toHexColor(int color) {
        // The left shift by 8 followed by the unsigned right shift by 8 clears the top alpha byte,
        // e.g. 0xFF336699 becomes 0x336699 and the result is "#336699".
        return "#" + Integer.toHexString(color << 8 >>> 8);
    }

    /***
     * 后台运行操作
     * 判断当前应用程序是否处于活动状态
     * true 是前台运行 false 不是前台运行
     */
    public static final boolean isAppInForeground(Context ctx) {
        // A locked keyguard counts as not in the foreground, before any task is queried.
        if (isKeyguardLocked(ctx)) {
            return false;
        }

        ActivityManager activityManager = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the most recent task is requested; the app counts as foreground only when both its
        // base and its top activity belong to this package.
        List<ActivityManager.RunningTaskInfo> runningTasks = activityManager.getRunningTasks(1);
        return ctx.getPackageName().equals(runningTasks.get(0).baseActivity.getPackageName())
                && ctx.getPackageName().equals(runningTasks.get(0).topActivity.getPackageName());
    }

    /**
     * 设备是否被锁屏
     *
     * @param context
     * @return
     */
    private static final boolean isKeyguardLocked(Context context) {
        // True while the keyguard puts input into restricted mode, i.e. the lock screen is
        // showing.
        KeyguardManager manager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);

        return manager.inKeyguardRestrictedInputMode();

    }

    /**
     * api >= 10的时候 全都加上 MODE_MULTI_PROCESS
     *
     * @param name
     * @param context
     * @param mode
     * @return
     */
    @SuppressWarnings("deprecation")
    public static SharedPreferences getSharedPreferences(String name, Context context, int mode) {
        // Above GINGERBREAD, MODE_MULTI_PROCESS is OR-ed into the caller's mode; the compound
        // assignment changes only the local parameter.
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD
                ? context.getSharedPreferences(name, mode |= Context.MODE_MULTI_PROCESS)
                : context.getSharedPreferences(name, mode);
    }

    /**
     * 检查手机网络连接状态
     */
    @SuppressWarnings("cast")
    public static boolean hasNetwork(Context con) {
        // Any non-zero result from PhoneUtil.getPhoneType counts as having a network.
        return PhoneUtil.getPhoneType(con) != 0;
    }

    public static void showServiceDialogForActivity(Activity ctx, String phoneToCall, String backupCall) {
        if (ctx == null)
            return;
        String phoneToDial = "400-555-0199";
        String backupDial = "55501";
        // An empty phoneToCall selects the built-in main and backup numbers; otherwise both caller
        // values are used as given, including an empty backupCall. phoneToCall must not be null.
        if (!phoneToCall.equals("")) {
            phoneToDial = phoneToCall;
            backupDial = backupCall;
        }
        DialogManager dialogManager = new DialogManager(ctx);

        // Hours come from GlobalConfigManager; an empty value falls back to the fixed text.
        String serviceTime = GlobalConfigManager.getInstance().getCustServiceTimeRange(ctx);

        if (serviceTime.equals(""))
            serviceTime = "(工作日:7:30-21:30 双休日 9:00-21:30)";

        // The hours go on a second line under the title. Both buttons dial straight through
        // dialPhone via the Dial*ClickListener classes, which need an Activity, and
        // DialogManager.showDialog displays the dialog.
        Dialog dialog = dialogManager.showButtonDialog("客服热线\n" + serviceTime, phoneToDial, backupDial,
                new DialCallClickListener(ctx, phoneToDial), new DialBackupClickListener(ctx, backupDial));

        dialogManager.showDialog(dialog);
    }

    public static void showServiceDialogForContext(Context ctx, String phoneToCall, String backupCall) {
        if (ctx == null)
            return;
        String phoneToDial = "400-555-0199";
        String backupDial = "55501";
        // Same number selection as the Activity variant, but only a plain Context is needed.
        if (!phoneToCall.equals("")) {
            phoneToDial = phoneToCall;
            backupDial = backupCall;
        }
        DialogManager dialogManager = new DialogManager(ctx);

        String serviceTime = GlobalConfigManager.getInstance().getCustServiceTimeRange(ctx);
        if (serviceTime.equals("")) {
            serviceTime = "工作日:7:30-21:30 " + "双休日 " + "9:00-21:30";
        }
        // Here the hours text alone is the message, and the buttons go through
        // DialogManager.postPhoneCallDialog via the Service*ClickListener classes instead of
        // dialing directly.
        Dialog dialog = dialogManager.showButtonDialog(serviceTime, phoneToDial, backupDial,
                new ServiceCallClickListener(dialogManager, ctx, phoneToDial),
                new ServiceDialClickListener(dialogManager, ctx, backupDial));

        // Shown directly rather than through DialogManager.showDialog, and then made dismissable
        // by a touch outside.
        dialog.show();
        dialog.setCanceledOnTouchOutside(true);

    }

    /**
     * Returns everything after the first colon, e.g. "Tel:12345" gives "12345"; with no colon the
     * same fixed backup number as the service dialogs is returned. Null input throws.
     */
    public static String getPortionAfterColon(String orgString) {
        if (orgString.contains(":")) {
            return orgString.substring(orgString.indexOf(":") + 1, orgString.length());
        } else {
            return "55501";
        }
    }


    /**
     * 通过反射读取系统属性net.hostname，失败时返回传入的值
     *
     * @param name
     * @return
     */
    public static String getHostname(String name) {
        String host = name;
        try {
            // Build.getString is a non-public static method, reached by reflection and
            // setAccessible; any failure, including a missing method or a null result whose
            // toString throws, leaves host as the passed-in name.
            Method getString = Build.class.getDeclaredMethod("getString", String.class);
            getString.setAccessible(true);
            host = getString.invoke(null, "net.hostname").toString();
        } catch (Exception ex) {
        }
        return host;
    }

    // 双击判定
    private static long lastClickTime;

    /**
     * 防快速响应点击
     * {@link #isRapidClickWithin(int)}
     */
    public static synchronized boolean isRapidClick() {
        // Uses a 1000 ms window.
        return isRapidClickWithin(1000);
    }

    /**
     * 防快速响应点击
     *
     * @param waitTime 等待时间(毫秒ms)
     */
    public static synchronized boolean isRapidClickWithin(int waitTime) {
        // The time is recorded in both branches, so every call, even one reported as rapid,
        // restarts the window. With 1000 ms, calls at t=0, 600 and 1500 give false, true and true,
        // because 1500 is measured from 600. The method is synchronized on the class, so all
        // callers share one timestamp.
        long time = System.currentTimeMillis();
        if (time - lastClickTime < waitTime) {
            lastClickTime = time;
            return true;
        } else {
            lastClickTime = time;
        }
        return false;
    }

    public static String encodeBitmapToBase64(Bitmap bitmap) {
        String result = "";
        try {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // JPEG at quality 80 into memory; Base64.DEFAULT inserts line breaks. Any exception,
            // such as a null bitmap, leaves the empty string.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
            byte[] bytes = stream.toByteArray();
            result = Base64.encodeToString(bytes, Base64.DEFAULT);
        } catch (Exception e) {
        }
        return result;
    }
}
