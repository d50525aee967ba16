/*
 * Enables the verify screen's next button whenever the code field is non-empty, and disables it
 * when the field is empty.
 */
package com.elveza.android.fund.funduser.activity.usermanager.account;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 验证码输入监听类
 */
class VerifyCodeTextWatcher implements TextWatcher {
    final FundOpenAccountRelevanceBankCardVerifyActivity activity;

    VerifyCodeTextWatcher(FundOpenAccountRelevanceBankCardVerifyActivity context) {
        this.activity = context;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Length is the only check, so any single character, including a space, enables the
        // button.
        activity.setNextButtonEnabled(s.length() != 0);
    }
}
