/*
 * Closes TimeSelectPopup when its transparent area is tapped, checking isShowing first and never
 * calling the selection listener.
 */
package com.elveza.android.fund.fundmarket.ui;

import android.view.View;

class PopupOutsideClickListener implements android.view.View.OnClickListener{
    final TimeSelectPopup owner;

    PopupOutsideClickListener(TimeSelectPopup owner){
        this.owner=owner;
    }
    @Override
    public void onClick(View v) {
        if (owner.popupWindow.isShowing()) {
            owner.popupWindow.dismiss();
        }
    }
}
