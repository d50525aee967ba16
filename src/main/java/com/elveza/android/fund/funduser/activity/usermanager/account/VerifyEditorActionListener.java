package com.elveza.android.fund.funduser.activity.usermanager.account;

import android.view.KeyEvent;
import android.widget.TextView;

class VerifyEditorActionListener implements TextView.OnEditorActionListener {
    final FundOpenAccountRelevanceBankCardVerifyActivity activity;

    VerifyEditorActionListener(FundOpenAccountRelevanceBankCardVerifyActivity arg1) {
        this.activity = arg1;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // 2 is EditorInfo.IME_ACTION_GO; the keyboard action triggers the title bar's right
        // button.
        if (actionId == 2) {
            activity.titleBar.getRightButton().performClick();
        }

        // Returning false leaves the event to default IME handling as well.
        return false;
    }
}
