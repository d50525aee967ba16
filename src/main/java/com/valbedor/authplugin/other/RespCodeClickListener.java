/*
 * Dialog button handler that writes the response code and a description into Utils.resultXml and
 * leaves the activity open.
 */
package com.valbedor.authplugin.other;

import android.content.DialogInterface;

import com.valbedor.authplugin.util.Utils;

public class RespCodeClickListener implements DialogInterface.OnClickListener {
    private final String respCode;
    private final String respDesc;
    private final String defaultDesc;

    public RespCodeClickListener(String respCode, String respDesc, String defaultDesc) {
        this.respCode = respCode;
        this.respDesc = respDesc;
        this.defaultDesc = defaultDesc;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Utils.resultXml = "<respCode>" + respCode + "</respCode>";
        // A null or empty respDesc falls back to defaultDesc: ("1001", "", "failed") gives
        // <respCode>1001</respCode><respDesc>failed</respDesc>.
        if (respDesc == null || respDesc.equals("")) {
            Utils.resultXml = String.valueOf(Utils.resultXml) + "<respDesc>" + defaultDesc + "</respDesc>";
        } else {
            Utils.resultXml = String.valueOf(Utils.resultXml) + "<respDesc>" + respDesc + "</respDesc>";
        }
    }
}
