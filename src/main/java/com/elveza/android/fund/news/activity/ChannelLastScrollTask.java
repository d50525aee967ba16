/*
 * Flies a snapshot to the userGrid child at index getLastVisiblePosition: it reads that child's
 * window position, starts the fly from location with otherGrid as the grid, and marks index as
 * selected in otherAdapter. Any exception, such as a missing child, is swallowed and no animation
 * starts.
 */
package com.elveza.android.fund.news.activity;

import android.widget.ImageView;

import com.elveza.android.fund.util.sqlite.ChannelItem;

class ChannelLastScrollTask implements Runnable {
    final FundNewsChannelActivity activity;
    final ImageView view;
    final int[] location;
    final ChannelItem item;
    final int index;

    ChannelLastScrollTask(FundNewsChannelActivity activity, ImageView view, int[] location, ChannelItem item, int index) {
        this.activity = activity;
        this.view = view;
        this.location = location;
        this.item = item;
        this.index = index;
    }

    @Override
    public void run() {
        try {
            int[] endLocation = new int[2];
            activity.userGrid.getChildAt(activity.userGrid.getLastVisiblePosition()).getLocationInWindow(endLocation);
            activity.flyItemAnimation(view, location, endLocation, item, activity.otherGrid);
            activity.otherAdapter.setSelectedPosition(index);
        } catch (Exception e) {
        }
    }
}
