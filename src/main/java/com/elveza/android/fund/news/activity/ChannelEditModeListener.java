/*
 * Toggles the channel screen's edit mode whenever an item is moved.
 */
package com.elveza.android.fund.news.activity;

import com.elveza.android.fund.news.ui.OnItemMoveListener;

class ChannelEditModeListener implements OnItemMoveListener {
    final FundNewsChannelActivity activity;

    ChannelEditModeListener(FundNewsChannelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemMoved(int position) {
        // The moved position is ignored; each move flips the mode once.
        activity.toggleEditMode();
    }
}
