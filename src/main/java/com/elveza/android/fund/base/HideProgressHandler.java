/*
 * Hides the floating ProgressBar with INVISIBLE while keeping it attached, so ProgressBarHandler
 * can show it again without re-adding it.
 */
package com.elveza.android.fund.base;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class HideProgressHandler extends Handler {

    final FundBaseActivity owner;

    HideProgressHandler(FundBaseActivity owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        if (owner.progressBar != null) {
            owner.progressBar.setVisibility(View.INVISIBLE);
        }
        super.handleMessage(msg);
    }

}
