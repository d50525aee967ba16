/*
 * Reports whether a package is known to the device's package manager.
 */
package com.elveza.android.fund.util.share;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppInstallChecker {

    private static final LogSettings settings = LogSettingsHolder.getInstance();

    public static boolean isPackageInstalled( Context context,  String packageName) {
        boolean installed = false;
        // Null or empty names return false without querying the package manager.
        if (packageName == null || "".equals(packageName))
            return installed;
        // A successful lookup alone marks the package as installed; GET_UNINSTALLED_PACKAGES also
        // matches apps removed with their data kept.
        try {
            context.getPackageManager()
                    .getApplicationInfo(packageName,
                            PackageManager.GET_UNINSTALLED_PACKAGES);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return installed;
    }
}
