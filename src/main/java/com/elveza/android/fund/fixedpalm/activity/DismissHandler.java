/*
 * On any message, closes the preview activity's dialog and re-enables the confirm button that
 * PreviewClickListener disabled.
 */
package com.elveza.android.fund.fixedpalm.activity;

import android.os.Handler;
import android.os.Message;

class DismissHandler extends Handler {
    final FundFixedFundSellPreviewActivity activity;

    DismissHandler(FundFixedFundSellPreviewActivity activity) {
        this.activity = activity;
    }

    public void handleMessage(Message msg) {
        // With no dialog present, the button stays disabled.
        if (activity.dialog != null) {
            activity.dialog.dismiss();
            activity.confirmButton.setEnabled(true);
        }
    }
}
