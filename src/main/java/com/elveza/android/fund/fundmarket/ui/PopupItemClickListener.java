/*
 * Handles a tap on a period cell. It passes the raw grid position, not offset by 4, to the
 * listener, then dismisses the popup if it is showing.
 */
package com.elveza.android.fund.fundmarket.ui;

import android.view.View;
import android.widget.AdapterView;

class PopupItemClickListener implements android.widget.AdapterView.OnItemClickListener{
    final TimeSelectPopup owner;

    PopupItemClickListener(TimeSelectPopup owner){
        this.owner=owner;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (owner.listener != null) {
            owner.listener.onTimeSelected(position);
        }
        if (owner.popupWindow.isShowing()) {
            owner.popupWindow.dismiss();
        }
    }
}
