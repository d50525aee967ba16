/*
 * Handles the cancel button of TimeSelectPopup. It logs a click event with the popup's context,
 * then dismisses the popup if it is showing, without calling the selection listener.
 */
package com.elveza.android.fund.fundmarket.ui;

import android.view.View;

import com.elveza.android.logevent.ClickEventLogger;

class PopupCancelClickListener implements android.view.View.OnClickListener{
    final TimeSelectPopup owner;

    PopupCancelClickListener(TimeSelectPopup owner){
        this.owner=owner;
    }
    @Override
    public void onClick(View v) {
        ClickEventLogger.logEventOld(owner.context, "jjph.gdzq.cancel");
        if (owner.popupWindow.isShowing()) {
            owner.popupWindow.dismiss();
        }
    }
}
