/*
 * Second step of ChannelItemClickTask. After its 50 ms delay it reads the window position of the
 * otherGrid child at index getFirstVisiblePosition, flies the snapshot there with userGrid as the
 * grid, and gives userAdapter the tapped position to remove. Any exception, such as a missing
 * child, is swallowed, so no animation starts and no remove position is set.
 */
package com.elveza.android.fund.news.activity;

import android.widget.ImageView;

import com.elveza.android.fund.util.sqlite.ChannelItem;

class ChannelScrollTask implements Runnable {
    final ChannelItemClickTask outerTask;
    final ImageView view;
    final int[] location;
    final ChannelItem item;

    ChannelScrollTask(ChannelItemClickTask outerTask, ImageView view, int[] location, ChannelItem item) {
        this.outerTask = outerTask;
        this.view = view;
        this.location = location;
        this.item = item;
    }

    @Override
    public void run() {
        try {
            final int[] endLocation = new int[2];
            outerTask.activity.otherGrid.getChildAt(outerTask.activity.otherGrid.getFirstVisiblePosition()).getLocationInWindow(endLocation);
            outerTask.activity.flyItemAnimation(view, location, endLocation, item, outerTask.activity.userGrid);
            outerTask.activity.userAdapter.setRemovePosition(outerTask.position);
        } catch (Exception e) {
        }
    }
}
