package com.elveza.android.fund.ui;

import android.view.View;

class TopTipLinkClickListener implements android.view.View.OnClickListener {

    TopTipLinkClickListener(PunitiveTipRunnable parent) {
        this.parent = parent;
    }

    final PunitiveTipRunnable parent;

    @Override
    public void onClick(View v) {
        // Shows the punitive tip for the url stored in the runnable.
        parent.view.showPunitiveTip(parent.url);
    }
}
