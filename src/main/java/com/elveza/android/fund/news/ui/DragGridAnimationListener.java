/*
 * Listens to a FundDragGrid item animation and, when it ends, commits the move to the adapter and
 * makes the target the new drag and last position. dragEnabled is true while an animation runs and
 * is cleared only when the matching animation ends.
 */
package com.elveza.android.fund.news.ui;

import android.view.animation.Animation;

import com.elveza.android.fund.news.adapter.ChannelGridAdapter;

class DragGridAnimationListener implements Animation.AnimationListener {
    final FundDragGrid grid;

    DragGridAnimationListener(FundDragGrid grid) {
        this.grid = grid;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Only an animation whose toString matches the grid's animationTag commits the move; the
        // end of any other animation changes nothing.
        if (animation.toString().equalsIgnoreCase(grid.animationTag)) {
            ChannelGridAdapter adapter = (ChannelGridAdapter) grid.getAdapter();
            adapter.moveItem(grid.dragPosition, grid.targetPosition);
            grid.dragPosition = grid.targetPosition;
            grid.lastPosition = grid.targetPosition;
            grid.dragEnabled = false;
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
        grid.dragEnabled = true;
    }
}
