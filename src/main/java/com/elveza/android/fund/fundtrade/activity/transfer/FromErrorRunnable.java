/*
 * Runnable that switches FundTransferFromActivity to its failure state: it hides the transfer
 * list, shows the tip view and posts a toast.
 */
package com.elveza.android.fund.fundtrade.activity.transfer;
import android.view.View;

class FromErrorRunnable implements Runnable {
    final FundTransferFromActivity activity;
    final String message;

    FromErrorRunnable(FundTransferFromActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        this.activity.transferListView.setVisibility(View.GONE);
        this.activity.tipView.setVisibility(View.VISIBLE);
        // A null or empty message falls back to the generic load-failure text, so a toast is
        // posted on every run.
        this.activity.dialogUtil.postToast(this.message == null || this.message.length() <= 0?"数据加载失败，请稍后重试":this.message);
    }
}
