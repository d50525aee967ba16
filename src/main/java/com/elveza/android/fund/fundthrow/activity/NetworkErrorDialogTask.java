/*
 * Runnable that hides the loading indicator. It then builds a network error alert whose confirm
 * button is handled by NetworkErrorRetryListener.
 */
package com.elveza.android.fund.fundthrow.activity;

class NetworkErrorDialogTask implements Runnable {
    final FundThrowCreateActivity activity;

    NetworkErrorDialogTask(FundThrowCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.hideLoading();
        activity.dialogUtil.showAlertDialog(null, "网络不给力，请稍后重试", "确定", new NetworkErrorRetryListener(this));
    }
}
