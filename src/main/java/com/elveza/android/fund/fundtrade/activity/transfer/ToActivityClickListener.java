package com.elveza.android.fund.fundtrade.activity.transfer;

import android.view.View;

/**
 * A click reruns the activity's download-complete handling.
 */
class ToActivityClickListener implements View.OnClickListener {
    final FundTransferToActivity activity;

    ToActivityClickListener(FundTransferToActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onDownloadComplete();
    }
}
