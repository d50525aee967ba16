/*
 * Applies posted messages to the purchase page's views on the thread whose Looper this Handler is
 * bound to. With the no-argument Handler constructor, that is the creating thread's Looper.
 */
package com.elveza.android.fund.fixedpalm.activity;

import android.os.Handler;
import android.os.Message;

class NextActivityHandler extends Handler {
    final FundFixedFundPurchaseNextActivity activity;

    NextActivityHandler(FundFixedFundPurchaseNextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Message 102 only refreshes spinnerAdapter, and 106 adds msg.obj to it as a String entry.
        // Message 109 sets msg.obj as the hint text. Any other value is ignored.
        switch (msg.what) {
            case 102:
                activity.spinnerAdapter.notifyDataSetChanged();
                break;

            case 106:
                String desc = (String) msg.obj;
                activity.spinnerAdapter.add(desc);
                break;
            case 109:
                String hint = (String) msg.obj;
                // If tvSelfSaveHint is null, the hint is dropped without error.
                if (activity.tvSelfSaveHint != null) {
                    activity.tvSelfSaveHint.setText(hint);
                }
                break;
        }
    }
}
