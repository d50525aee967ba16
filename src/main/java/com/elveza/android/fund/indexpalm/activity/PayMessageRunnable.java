/*
 * Runnable that shows the given message through the pay activity's dialogUtil when it is run.
 */
package com.elveza.android.fund.indexpalm.activity;

class PayMessageRunnable implements Runnable {
    final FundIndexPurchasePayActivity activity;
    /**
     * Text shown, fixed when the runnable is created.
     */
    final String message;

    PayMessageRunnable(FundIndexPurchasePayActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        activity.dialogUtil.showMessage(message);
    }
}
