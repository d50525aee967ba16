/*
 * Key listener for a dialog on the sell preview screen: returning true for KEYCODE_BACK consumes
 * the back press so the dialog stays open, and every other key returns false for default handling.
 */
package com.elveza.android.fund.fixedpalm.activity;

import android.content.DialogInterface;
import android.view.KeyEvent;

class DialogKeyListener implements android.content.DialogInterface.OnKeyListener {
    final FundFixedFundSellPreviewActivity activity;

    DialogKeyListener(FundFixedFundSellPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode,
                         KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
