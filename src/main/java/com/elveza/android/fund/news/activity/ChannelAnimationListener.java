/*
 * Ends a channel's fly animation in FundNewsChannelActivity. While the animation runs,
 * activity.locked is true and userAdapter is marked animating. At the end, the flying view is
 * removed from its container, the adapters finish the move, and both flags are cleared last. The
 * grid passed in picks the finish: a FundDragGrid re-enables otherAdapter and drops userAdapter's
 * marked item, while any other grid shows userAdapter's last item and drops otherAdapter's
 * selected item.
 */
package com.elveza.android.fund.news.activity;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.GridView;

import com.elveza.android.fund.news.ui.FundDragGrid;

class ChannelAnimationListener implements Animation.AnimationListener {
    final FundNewsChannelActivity activity;
    final ViewGroup container;
    final View view;
    final GridView gridView;

    ChannelAnimationListener(FundNewsChannelActivity activity, ViewGroup container, View view, GridView gridView) {
        this.activity = activity;
        this.container = container;
        this.view = view;
        this.gridView = gridView;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        activity.locked = true;
        activity.userAdapter.setAnimating(true);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        container.removeView(view);
        if ((gridView instanceof FundDragGrid)) {
            activity.otherAdapter.setEditable(true);
            activity.otherAdapter.notifyDataSetChanged();
            activity.userAdapter.removeMarkedItem();
        } else {
            activity.userAdapter.setLastItemVisible(true);
            activity.userAdapter.notifyDataSetChanged();
            activity.otherAdapter.removeSelectedItem();
        }
        activity.locked = false;
        activity.userAdapter.setAnimating(false);
    }
}
