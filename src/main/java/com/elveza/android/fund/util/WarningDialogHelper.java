/*
 * Keeps a process-wide flag for the shut-down warning and shows the server's shut-down message in
 * an alert whenever the flag is set.
 */
package com.elveza.android.fund.util;

import android.content.Context;

import com.elveza.android.activity.FundOtherFunctionsActivity;

public class WarningDialogHelper {
    private static String warningText = "";
    private static boolean warningShown;

    public static void setWarningText(String text) {
        warningText = text;
    }

    public static boolean isWarningShown() {
        return warningShown;
    }

    public static void setWarningShown(boolean warningShown) {
        WarningDialogHelper.warningShown = warningShown;
    }

    public static boolean checkAndShowWarning(Context context) {
        // Once FundOtherFunctionsActivity.shutDownChecked is true, the stored flag (from
        // setWarningShown or an earlier check) is used as is instead of being refreshed.
        if(!FundOtherFunctionsActivity.shutDownChecked)
        	warningShown = GlobalConfigManager.getInstance().getShutDownInfo(context).isShutDown();

        if (warningShown) {
            DialogManager dialogManager = new DialogManager(context);
            dialogManager.showDialog(dialogManager.showAlertDialog("温馨提示",GlobalConfigManager.getInstance().getShutDownInfo(context).getShutDownMessage(), "知道了", null));
        }

        return warningShown;
    }

    /**
     * Clears both static fields, so the next check starts from "not shown".
     */
    public static void reset() {
        setWarningText("");
        warningShown = false;
    }

}
