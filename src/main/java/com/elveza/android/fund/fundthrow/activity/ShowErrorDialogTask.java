/*
 * Shows the error message in a dialog with one button, whose listener, ErrorDialogClickListener,
 * reads this task's activity and leaves the screen. As a Runnable, it can be posted to the UI
 * thread.
 */
package com.elveza.android.fund.fundthrow.activity;

class ShowErrorDialogTask implements Runnable {
    final FundThrowPurchaseActivity activity;
    final String errorMessage;

    ShowErrorDialogTask(FundThrowPurchaseActivity activity, String errorMessage) {
        this.activity = activity;
        this.errorMessage = errorMessage;
    }

    @Override
    public void run() {
        activity.dialogUtil.showDialog(activity.dialogUtil.showSingleButtonDialog(null, errorMessage, "知道了", new ErrorDialogClickListener(this)));
    }
}
