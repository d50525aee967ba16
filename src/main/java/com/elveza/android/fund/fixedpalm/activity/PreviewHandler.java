/*
 * Reacts only to message 1002, by dismissing the loading indicator on the sell preview screen;
 * every other message is ignored and the base Handler method is not called.
 */
package com.elveza.android.fund.fixedpalm.activity;

import android.os.Handler;
import android.os.Message;

class PreviewHandler extends Handler {
    final FundFixedFundSellPreviewActivity activity;

    PreviewHandler(FundFixedFundSellPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1002:
                activity.dismissLoading();
                break;
        }
    }

}
