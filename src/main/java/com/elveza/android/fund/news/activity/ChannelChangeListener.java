/*
 * Forwards the index of a selected tab to FundNewsChannelActivity.scrollToPosition, so picking a
 * tab scrolls the channel view to that position.
 */
package com.elveza.android.fund.news.activity;

import com.elveza.android.fund.news.ui.OnTabSelectListener;

class ChannelChangeListener implements OnTabSelectListener {
    final FundNewsChannelActivity activity;

    ChannelChangeListener(FundNewsChannelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(int position) {
        activity.scrollToPosition(position);
    }
}
