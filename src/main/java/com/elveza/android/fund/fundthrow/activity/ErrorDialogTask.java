/*
 * Runnable that shows an alert with the given message and one acknowledge button on the create
 * screen. The button navigates back through ErrorDialogOkListener.
 */
package com.elveza.android.fund.fundthrow.activity;

class ErrorDialogTask implements Runnable {
    final FundThrowCreateActivity activity;
    final String message;

    ErrorDialogTask(final FundThrowCreateActivity activity, final String s) {
        this.activity = activity;
        message = s;
    }

    @Override
    public void run() {
        activity.dialogUtil.showDialog(activity.dialogUtil.showAlertDialog(null, message, "知道了", new ErrorDialogOkListener(this)));
    }
}
