/*
 * Dispatches message codes on this handler's thread: 1 calls scheduleNext, 2 calls onRefresh and 3
 * calls onFailed. Any other code is ignored.
 */
package com.elveza.android.fund.fundmarket.util;

import android.os.Handler;
import android.os.Message;

class PeriodicHandler extends Handler {
    final PeriodicRequester requester;

    PeriodicHandler(PeriodicRequester periodicRequester) {
        this.requester = periodicRequester;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 1) {
            this.requester.scheduleNext();
        } else if (msg.what == 2) {
            this.requester.onRefresh();
        } else if (msg.what == 3) {
            this.requester.onFailed();
        }
    }
}
