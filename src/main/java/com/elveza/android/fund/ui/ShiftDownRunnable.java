/*
 * Reveals the info bar once its height is known. With a positive height on Honeycomb or later, it
 * shows the bar, animates it open and wires the close button to collapse it. Otherwise it anchors
 * the view below under the bar, sets the bar's top margin to 0, and wires the close button to hide
 * the bar and restore the old anchor.
 */
package com.elveza.android.fund.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

class ShiftDownRunnable implements Runnable {

    ShiftDownRunnable(FundTopInfoView view, int height) {
        this.view = view;
        this.height = height;
    }

    final FundTopInfoView view;
    final int height;

    @Override
    public void run() {

        ViewGroup.LayoutParams param;
        if (height > 0 && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
            view.setVisibility(View.VISIBLE);
            view.expand(height);
            view.closeButton.setOnClickListener(new TopInfoCloseListener(this));
        } else {
            param = view.viewBelow.getLayoutParams();
            // Layout params of any other type leave the bar and its close button untouched.
            if (param instanceof RelativeLayout.LayoutParams) {
                RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) param;
                int[] rules = p.getRules();
                // The previous BELOW anchor id is kept so the reset listener can restore it. The
                // rules array is indexed by rule verb.
                int ruler = rules[RelativeLayout.BELOW];
                p.addRule(RelativeLayout.BELOW, view.getId());
                view.viewBelow.setLayoutParams(p);
                view.setTopMargin(view, 0);
                view.setVisibility(View.VISIBLE);
                view.closeButton.setOnClickListener(new TopInfoResetClickListener(this, p, ruler));
            }
        }
    }
}
