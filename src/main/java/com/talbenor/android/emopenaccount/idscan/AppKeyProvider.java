/*
 * Picks a fixed app key by comparing the running app's package name exactly against four known
 * values, so one scanning module can serve several builds. Any package name that matches none of
 * them gets an empty string.
 */
package com.talbenor.android.emopenaccount.idscan;

import android.content.Context;

/**
 * 应用 AppKey 提供者
 * 根据包名返回对应的 AppKey
 */
public class AppKeyProvider {

    public static String getAppKey(Context context) {
        String packageName = context.getPackageName();

        // 根据 applicationId 返回对应的 appKey
        if (packageName.equals("com.elveza.android.berlin")) {
            return "APP_KEY_PLACEHOLDER_1";
        } else if (packageName.equals("com.elveza.android.gubaproj")) {
            return "APP_KEY_PLACEHOLDER_2";
        } else if (packageName.equals("com.elveza.android.tokyo")) {
            return "APP_KEY_PLACEHOLDER_3";
        } else if (packageName.equals("com.elveza.android.fund")) {
            return "APP_KEY_PLACEHOLDER_4";
        }

        // 默认返回空字符串
        return "";
    }
}
