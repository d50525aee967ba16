/*
 * Handles a tap on FundTypeSelectView's transparent bottom area. It starts the hide animation and
 * tells the listener the panel was dismissed, leaving the selection unchanged.
 */
package com.elveza.android.fund.fundmarket.ui;

import android.view.View;

class ToggleClickListener implements android.view.View.OnClickListener{
    final FundTypeSelectView owner;

    ToggleClickListener(FundTypeSelectView owner){
        this.owner=owner;
    }
    @Override
    public void onClick(View v) {
        owner.hide();
        if (owner.checkResultListener != null) {
            owner.checkResultListener.onDismiss();
        }
    }
}
