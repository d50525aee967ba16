/*
 * Runnable that reports a load failure on FundTransferToActivity with a toast only. It uses the
 * generic failure text when the message is null or empty and changes no views.
 */
package com.elveza.android.fund.fundtrade.activity.transfer;

class ToErrorRunnable implements Runnable {
    final FundTransferToActivity activity;
    final String message;

    ToErrorRunnable(FundTransferToActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        this.activity.dialogUtil.postToast(this.message == null || this.message.length() <= 0?"数据加载失败，请稍后重试":this.message);
    }
}
