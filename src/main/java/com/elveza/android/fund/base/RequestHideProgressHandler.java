/*
 * Hides the window progress bar that RequestProgressBarHandler adds; it stays attached as
 * INVISIBLE, so it can be shown again without being re-added.
 */
package com.elveza.android.fund.base;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class RequestHideProgressHandler extends Handler {
    final BaseRequestActivity owner;

    RequestHideProgressHandler(BaseRequestActivity owner) {
        this.owner = owner;
    }

    public void handleMessage(Message msg) {
        if (this.owner.progressBar != null) {
            this.owner.progressBar.setVisibility(View.INVISIBLE);
        }
        super.handleMessage(msg);
    }
}
