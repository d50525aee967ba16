/*
 * Keeps the application context and the user and app values used by the logging classes, and
 * answers whether the app is in the foreground. init must run before anything calls getAppContext,
 * such as the uploader or the page tracker. The foreground test requires the screen not to be
 * locked and the top running task to have both its base and top activity in this package.
 */
package com.elveza.android.logevent;

import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.content.Context;

import com.elveza.android.logevent.base.LogEventExtraProvider;

import java.util.List;

public class LogEventContext {
    public static String userCode = "";
    public static String userName = "";
    public static String appVersion = "";
    public static int appType = 0;
    static Context appContext;

    public static void init(Context context, LogEventExtraProvider provider, String userName, String appVersion, int appType) {
        // The application context is kept rather than the passed one, so no single activity is
        // held.
        LogEventContext.appContext = context.getApplicationContext();
        LogEventContext.userName = userName;
        LogEventContext.appVersion = appVersion;
        LogEventContext.appType = appType;
        // View names from the provider feed LogEventStore.getViewPageName; without a provider no
        // aliases are added.
        if(provider != null) LogEventStore.getInstance().putViewNames(provider.getViewNames());
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static final boolean isInBackground(Context ctx) {
        return !isAppForeground(ctx);
    }

    /**
     * 判断app是否在前台运行
     * @param ctx
     * @return
     */
    public static final boolean isAppForeground(Context ctx) {
        boolean result = false;
        // 是否在锁屏幕界面
        if (!isKeyguardLocked(ctx)) {
            ActivityManager am = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);

            List<ActivityManager.RunningTaskInfo> taskInfos = am.getRunningTasks(1);
            if (taskInfos != null && taskInfos.size() > 0) {
                result = ctx.getPackageName().equals(taskInfos.get(0).baseActivity.getPackageName())
                        && ctx.getPackageName().equals(taskInfos.get(0).topActivity.getPackageName());
            }
        }
        return result;
    }

    private static final boolean isKeyguardLocked(Context ctx) {
        KeyguardManager mKeyguardManager = (KeyguardManager) ctx.getSystemService(Context.KEYGUARD_SERVICE);
        return mKeyguardManager.inKeyguardRestrictedInputMode();
    }
}
