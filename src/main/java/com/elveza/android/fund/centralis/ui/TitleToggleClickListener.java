/*
 * Handles taps on the title's network area. If the network is back while the break layout still
 * shows, it posts 1101 to hide the layout; otherwise it calls the refresh listener when one is
 * set.
 */
package com.elveza.android.fund.centralis.ui;

import android.view.View;

import com.elveza.android.fund.util.AppUtils;

class TitleToggleClickListener implements View.OnClickListener {
    final FundHomeTitleView titleView;

    TitleToggleClickListener(FundHomeTitleView view) {
        titleView = view;
    }

    @Override
    public void onClick(View v) {
        if(AppUtils.isRapidClick()){
            return;
        }
        // An offline state, or a hidden break layout, falls through to the refresh listener.
        if ((titleView.isNetworkAvailable() && titleView.networkBreakLayout.getVisibility() == View.VISIBLE)) {
            titleView.messageHandler.sendEmptyMessage(1101);
        } else if (titleView.netRefreshListener != null) {
            titleView.netRefreshListener.onRefresh();
        }
    }
}
