/*
 * Listens to the navigation bar's animation. At the start it sends the selected index to the bar's
 * handler, which recolors the buttons. At the end it copies offsetX into fromX, so the next
 * animation begins where this one stopped, and it notifies the index listener if one is set.
 */
package com.elveza.android.fund.ui;

import android.view.animation.Animation;

class NavigateBarAnimationListener implements Animation.AnimationListener {

    NavigateBarAnimationListener(NavigateBar bar) {
        this.bar = bar;
    }

    final NavigateBar bar;

    @Override
    public void onAnimationStart(Animation animation) {

        bar.handler.sendEmptyMessage(bar.selectedIndex);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        bar.fromX = bar.offsetX;
        if (bar.navigateListener != null) {
            bar.navigateListener.onIndexChanged(bar.selectedIndex);
        }
    }
}
