/*
 * Runnable that shows the captured message in a one-button dialog on the redeem screen; the
 * button's ConfirmDialogOkListener reaches the activity back through this runnable.
 */
package com.elveza.android.fund.indexpalm.activity;

class ShowConfirmDialogRunnable implements Runnable {
    final FundIndexPalmRedeemChooseActivity activity;
    final String message;

    ShowConfirmDialogRunnable(FundIndexPalmRedeemChooseActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        activity.dialogUtil.showDialog(activity.dialogUtil.showSingleButtonDialog(null, message, "确定", new ConfirmDialogOkListener(this)));
    }
}
