/*
 * Shows the hosting activity's content view and makes a click on it open the punitive tip for the
 * stored url. The tip view's activity must implement PunitiveTipActivity, or the cast throws. A
 * null content view is skipped.
 */
package com.elveza.android.fund.ui;

import android.view.View;

class PunitiveTipRunnable implements Runnable {

    PunitiveTipRunnable(FundTopTipView view, String url) {
        this.view = view;
        this.url = url;
    }

    final FundTopTipView view;
    final String url;

    @Override
    public void run() {

        View contentView = ((PunitiveTipActivity) view.activity).getContentView();
        if (contentView != null) {
            contentView.setVisibility(View.VISIBLE);
            contentView.setOnClickListener(new TopTipLinkClickListener(this));
        }
    }
}
