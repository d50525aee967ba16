package com.elveza.android.fund.fixedpalm.activity;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Returning true for back consumes the key; other keys return false and are handled normally.
 */
class BackKeyListener implements DialogInterface.OnKeyListener{
    final FundFixedFundAppointSellPreviewActivity activity;
    
    BackKeyListener(FundFixedFundAppointSellPreviewActivity activity){
    	this.activity=activity;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Consume the back key so the dialog cannot be dismissed with it
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return false;
    }
}
