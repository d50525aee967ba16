/*
 * Dismiss callback for TimeSelectPopup's window, which takes no action when the popup closes.
 */
package com.elveza.android.fund.fundmarket.ui;

import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener{
    final TimeSelectPopup owner;

    PopupDismissListener(TimeSelectPopup owner){
        this.owner=owner;
    }
    @Override
    public void onDismiss() {

    }
}
