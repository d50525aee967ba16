/*
 * Starts moving a tapped channel out of the user grid and into the other grid of
 * FundNewsChannelActivity. It snapshots the tapped cell, records where the cell's text sits in the
 * window, and adds the channel to otherAdapter with editing off. After 50 ms it posts
 * ChannelScrollTask, which finds the target cell and starts the fly animation.
 */
package com.elveza.android.fund.news.activity;

import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;

import com.elveza.android.fund.news.NewsResourceIds;
import com.elveza.android.fund.util.sqlite.ChannelItem;

class ChannelItemClickTask implements Runnable {
    final FundNewsChannelActivity activity;
    final int position;
    ChannelItemClickTask(FundNewsChannelActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void run() {
        // Positions below getNoEditCount are fixed and ignored; with a count of 2, taps on
        // positions 0 and 1 do nothing.
        if (position >= activity.userAdapter.getNoEditCount()) {
            ImageView moveImageView = activity.snapshotView(activity.userAdapter.getItemView(position));
            if (moveImageView != null) {
                TextView newTextView = (TextView) activity.userAdapter.getItemView(position).findViewById(NewsResourceIds.text_item);
                final int[] startLocation = new int[2];
                newTextView.getLocationInWindow(startLocation);
                final ChannelItem channel = activity.userAdapter.getChannelItem(position);// 获取点击的频道内容
                // If the tapped channel is the current one, matched by name, the current item
                // moves to the channel just before it.
                if (position > 0 && activity.currentItem != null && activity.currentItem.getName().equals(channel.getName())) {
                    activity.currentItem = activity.userAdapter.getChannelItem(position - 1);
                }
                activity.otherAdapter.setEditable(false);
                activity.otherAdapter.addItem(channel);
                new Handler().postDelayed(new ChannelScrollTask(this, moveImageView, startLocation, channel), 50L);
            }
        }
    }
}
