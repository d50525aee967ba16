/*
 * Handler that hides BaseNetActivity's window ProgressBar by setting it INVISIBLE, keeping it
 * attached for reuse; it does nothing while the bar is null.
 */
package com.elveza.android.fund.base;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class ProgressHideHandler extends Handler {
    final BaseNetActivity owner;

    ProgressHideHandler(BaseNetActivity baseNetActivity) {
        owner = baseNetActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (owner.progressBar != null) {
            owner.progressBar.setVisibility(View.INVISIBLE);
        }
        super.handleMessage(msg);
    }
}
