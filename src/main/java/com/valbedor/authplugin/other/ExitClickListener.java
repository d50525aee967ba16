/*
 * Dialog button handler that records a result with code 9902 and an "exited midway" description in
 * Utils.resultXml, then closes the activity.
 */
package com.valbedor.authplugin.other;

import android.app.Activity;
import android.content.DialogInterface;

import com.valbedor.authplugin.util.Utils;

public class ExitClickListener implements DialogInterface.OnClickListener {
    private final Activity activity;

    public ExitClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Utils.resultXml = "<respCode>9902</respCode><respDesc>中途退出</respDesc>";
        activity.finish();
    }
}
