/*
 * Reveals the top tip bar once its height is known, and hides it after delay milliseconds unless
 * delay is -1. With a positive height on Honeycomb or later, it animates the bar open and
 * schedules a collapse. Otherwise it anchors the view below under the tip, sets the tip's top
 * margin to the title bar height, and posts a hide runnable that restores the old anchor.
 */
package com.elveza.android.fund.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

class ShiftTipRunnable implements Runnable {

    ShiftTipRunnable(FundTopTipView view, int height, long delay) {
        this.view = view;
        this.height = height;
        this.delay = delay;
    }

    final FundTopTipView view;
    final int height;
    final long delay;

    @Override
    public void run() {

        // park the tip far above the screen before it is shown
        int margin = -3000;
        view.setTopMargin(view, margin);
        ViewGroup.LayoutParams param;
        if (height > 0 && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
            view.setVisibility(View.VISIBLE);
            view.expand(height);
            // Any value other than -1, including 0, schedules the collapse.
            if (delay != -1) {
                view.collapse(height, delay);
            }
        } else {
            param = view.viewBelow.getLayoutParams();
            if (param instanceof RelativeLayout.LayoutParams) {
                RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) param;
                int[] rules = p.getRules();
                // The old BELOW anchor is saved so TopTipHideRunnable can put it back after the
                // delay.
                int ruler = rules[RelativeLayout.BELOW];
                p.addRule(RelativeLayout.BELOW, view.getId());
                view.viewBelow.setLayoutParams(p);
                view.setTopMargin(view, view.titleBarHeight);
                view.setVisibility(View.VISIBLE);
                if (delay != -1) {
                    view.postDelayed(new TopTipHideRunnable(this, p, ruler), delay);
                }
            }
        }
    }
}
