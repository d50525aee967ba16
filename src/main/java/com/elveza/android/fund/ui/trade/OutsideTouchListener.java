/*
 * Dismisses the withdrawal dialog when a finger lifts at a y inside contentView that is above the
 * top of popup_layout, so taps over the area above the popup close it.
 */
package com.elveza.android.fund.ui.trade;

import android.view.MotionEvent;
import android.view.View;

import com.elveza.android.fund.base.ViewIds;

class OutsideTouchListener implements View.OnTouchListener {
    final WithdrawalsDialog dialog;

    OutsideTouchListener(WithdrawalsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Any exception, such as a missing popup_layout, is swallowed and leaves the dialog open.
        try {
            int y = dialog.contentView.findViewById(ViewIds.popup_layout)
                    .getTop();
            int ptY = (int) event.getY();
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (ptY < y) {
                    dialog.dismiss();
                }
            }
        } catch (Exception e) {
        }
        // Returning true keeps delivering the rest of each gesture that reaches contentView, which
        // is what lets ACTION_UP arrive here.
        return true;
    }

}
