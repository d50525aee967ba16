/*
 * Dialog button handler that closes the activity and records the response code and description in
 * Utils.resultXml. It uses the default description when none was given.
 */
package com.valbedor.authplugin.other;

import android.app.Activity;
import android.content.DialogInterface;

import com.valbedor.authplugin.util.Utils;

public class ResultClickListener implements DialogInterface.OnClickListener {
    private final Activity activity;
    private final String respCode;
    private final String respDesc;
    private final String defaultDesc;

    public ResultClickListener(Activity activity, String respCode, String respDesc, String defaultDesc) {
        this.activity = activity;
        this.respCode = respCode;
        this.respDesc = respDesc;
        this.defaultDesc = defaultDesc;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // finish only requests that the activity close, so resultXml is still written within this
        // same click.
        activity.finish();
        Utils.resultXml = "<respCode>" + respCode + "</respCode>";
        // A null or empty respDesc is replaced by defaultDesc, in the same way as in
        // RespCodeClickListener.
        if (respDesc == null || respDesc.equals("")) {
            Utils.resultXml = String.valueOf(Utils.resultXml) + "<respDesc>" + defaultDesc + "</respDesc>";
        } else {
            Utils.resultXml = String.valueOf(Utils.resultXml) + "<respDesc>" + respDesc + "</respDesc>";
        }
    }
}
