/*
 * Recolors the bar's buttons from a message whose what field holds the selected index: that button
 * gets the selected color and every other button the unselected one. Nothing changes while
 * changeTextAppearance is false.
 */
package com.elveza.android.fund.ui;

import android.os.Handler;
import android.os.Message;

class NavigateBarHandler extends Handler {

    NavigateBarHandler(NavigateBar bar) {
        this.bar = bar;
    }

    final NavigateBar bar;

    @Override
    public void handleMessage(Message msg) {
        int which = msg.what;
        if (bar.changeTextAppearance) {
            for (int i = 0, length = bar.buttons.length; i < length; ++i) {
                // An index outside the button range matches no button, so every button gets the
                // unselected color.
                if (i == which) {
                    bar.buttons[i].setTextColor(bar.selectedTextColor);
                } else {
                    bar.buttons[i].setTextColor(bar.unselectedTextColor);
                }
            }
        }
    }
}
