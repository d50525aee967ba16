/*
 * Delayed hide for the non-animated tip path. It makes the tip invisible, restores the BELOW
 * anchor the view below had before ShiftTipRunnable moved it under the tip, and reapplies the
 * params so the change is laid out.
 */
package com.elveza.android.fund.ui;

import android.view.View;
import android.widget.RelativeLayout;

class TopTipHideRunnable implements Runnable {

    TopTipHideRunnable(ShiftTipRunnable parent, RelativeLayout.LayoutParams layoutParams, int rule) {
        this.parent = parent;
        this.layoutParams = layoutParams;
        this.rule = rule;
    }

    final ShiftTipRunnable parent;
    final RelativeLayout.LayoutParams layoutParams;
    final int rule;

    @Override
    public void run() {

        parent.view.setVisibility(View.INVISIBLE);
        layoutParams.addRule(RelativeLayout.BELOW, rule);
        parent.view.viewBelow.setLayoutParams(layoutParams);
    }
}
