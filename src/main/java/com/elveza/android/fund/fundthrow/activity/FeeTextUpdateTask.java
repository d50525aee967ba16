/*
 * Runnable whose only step is calling updateFeeText on the create activity, so the refresh can be
 * queued wherever a Runnable is accepted.
 */
package com.elveza.android.fund.fundthrow.activity;

class FeeTextUpdateTask implements Runnable {
    final FundThrowCreateActivity activity;

    FeeTextUpdateTask(FundThrowCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.updateFeeText();
    }
}
