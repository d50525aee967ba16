/*
 * Forwards a click on any view, such as the title area in refresh mode, to the title bar's second
 * right button through performClick.
 */
package com.elveza.android.fund.ui.titlebar;

import android.view.View;

class SecondRightClickListener implements View.OnClickListener {
    final GTitleBar titleBar;

    SecondRightClickListener(GTitleBar titleBar) {
        this.titleBar = titleBar;
    }

    @Override
    public void onClick(View view) {
        titleBar.secondRightButton.performClick();
    }
}
