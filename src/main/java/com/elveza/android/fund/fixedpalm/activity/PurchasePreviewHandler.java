/*
 * Handles messages for the purchase preview screen on the looper of the thread that constructs it.
 * Message 1001 opens the purchase result screen, 1002 closes the submit progress dialog and 1003
 * redraws the lines.
 */
package com.elveza.android.fund.fixedpalm.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

class PurchasePreviewHandler extends Handler {
    final FundFixedFundPurchasePreviewActivity activity;

    PurchasePreviewHandler(FundFixedFundPurchasePreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Any other message code is ignored.
        switch (msg.what) {
            case 1001:
                /*
				 * 获取到申购结果请求跳转下一步操作
				 */
                String[] ss = (String[]) msg.obj;
                Intent intent = new Intent(activity, FundFixedFundPurchaseResultActivity.class);
                intent.putExtra("fund", activity.fund);
                intent.putExtra("CODE", ss[0]);
                intent.putExtra("NAME", ss[1]);
                intent.putExtra("AMOUNT", ss[2]);
                intent.putExtra("WORK", ss[3]);
                intent.putExtra("CONFIRM", ss[4]);
                intent.putExtra("STATE", ss[5]);
                intent.putExtra("APPLY", ss[6]);
                intent.putExtra("DESC", ss[7]);
                intent.putExtra("REMARK", ss[8]);
                intent.putExtra("BANK", activity.bankName);
                activity.startActivity(intent);
                activity.setGoBack();
                break;
            case 1002:
                /*
				 * hide dialog should be called in UI thread
				 */
                if (activity.submitProgressDialog != null && activity.submitProgressDialog.isShowing()) {
                    activity.submitProgressDialog.cancel();
                    // Clearing the field makes a later 1002 do nothing. The purchase button is
                    // re-enabled only when a dialog was actually showing.
                    activity.submitProgressDialog = null;
                    activity.purchaseButton.setEnabled(true);
                }
                break;
            case 1003:
                // 1003 redraws the lines on the UI thread.
                activity.refreshLines();
                break;
        }
    }
}
