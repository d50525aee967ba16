/*
 * Close-button handler for the non-animated path. It makes the info bar invisible while keeping
 * its space, puts back the BELOW anchor the view below had before, and reapplies the params so a
 * new layout is requested. It then runs the close-tip callback.
 */
package com.elveza.android.fund.ui;

import android.view.View;
import android.widget.RelativeLayout;

class TopInfoResetClickListener implements android.view.View.OnClickListener {

    TopInfoResetClickListener(ShiftDownRunnable parent, RelativeLayout.LayoutParams layoutParams, int rule) {
        this.parent = parent;
        this.layoutParams = layoutParams;
        this.rule = rule;
    }

    final ShiftDownRunnable parent;
    final RelativeLayout.LayoutParams layoutParams;
    final int rule;

    @Override
    public void onClick(View v) {

        parent.view.setVisibility(View.INVISIBLE);
        layoutParams.addRule(RelativeLayout.BELOW, rule);
        parent.view.viewBelow.setLayoutParams(layoutParams);
        parent.view.closeTipListener.onAction();
    }
}
