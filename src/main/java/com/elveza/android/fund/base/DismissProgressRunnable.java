/*
 * Runnable that closes TradePwdCheckActivity's progress dialog; it is passed to runOnUiThread so
 * the close runs on the UI thread.
 */
package com.elveza.android.fund.base;

class DismissProgressRunnable implements Runnable {
    final TradePwdCheckActivity owner;

    DismissProgressRunnable(TradePwdCheckActivity tradePwdCheckActivity) {
        owner = tradePwdCheckActivity;
    }

    @Override
    public void run() {
        owner.closeProgressDialog();
    }
}
