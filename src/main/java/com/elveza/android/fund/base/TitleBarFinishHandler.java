/*
 * Starts the title bar's progress display. It relies on getTitleBar still returning a bar, as
 * showProgress checked before posting.
 */
package com.elveza.android.fund.base;

import android.os.Handler;
import android.os.Message;

class TitleBarFinishHandler extends Handler {
    final BaseRequestActivity owner;

    TitleBarFinishHandler(BaseRequestActivity owner) {
        this.owner = owner;
    }

    public void handleMessage(Message msg) {
        this.owner.getTitleBar().showProgress();
    }
}
