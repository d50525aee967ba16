/*
 * Makes the keyboard's Go action on the verify screen act like a tap on the title bar's right
 * button.
 */
package com.elveza.android.fund.funduser.activity.usermanager.account;

import android.view.inputmethod.EditorInfo;
import android.view.KeyEvent;
import android.widget.TextView;

class VerifyEditorActionListener implements TextView.OnEditorActionListener {
    final FundOpenAccountRelevanceBankCardVerifyActivity activity;

    VerifyEditorActionListener(FundOpenAccountRelevanceBankCardVerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The keyboard action triggers the title bar's right button.
        if (actionId == EditorInfo.IME_ACTION_GO) {
            activity.titleBar.getRightButton().performClick();
        }

        // Returning false leaves the event unconsumed, so the editor's default handling still
        // runs, for Go as for any other action.
        return false;
    }
}
