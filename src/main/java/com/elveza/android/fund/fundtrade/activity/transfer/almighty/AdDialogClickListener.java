/*
 * Handles a dialog button press on the buy screen by recording the way back, opening the ad web
 * activity on a help page, and then dismissing the activity's dialog.
 */
package com.elveza.android.fund.fundtrade.activity.transfer.almighty;

import android.content.DialogInterface;
import android.content.Intent;

import com.elveza.android.fund.util.url.ApiUrls;

class AdDialogClickListener implements android.content.DialogInterface.OnClickListener {
    AdDialogClickListener(FundTransferAlmightBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The way back is pushed before the new screen starts, so returning from the help page
        // goes to the target the activity recorded.
        activity.setGoBack();
        Intent intent = new Intent();
        // The page address is ApiUrls.helpUrl followed by a fixed help page path, passed under the
        // "commonurl" extra.
        intent.putExtra("commonurl", (new StringBuilder()).append(ApiUrls.helpUrl).append("m/q_849.html?WeixinType=").toString());
        intent.setClassName(activity, "com.elveza.android.fund.fundmore.activity.FundAdActivity");
        activity.startActivity(intent);
        activity.dialogUtil.dismissDialog();
    }

    final FundTransferAlmightBuyActivity activity;
}
