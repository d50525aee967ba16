/*
 * Shows a ClearEditText's clear icon only while the field has focus.
 */
package com.elveza.android.fund.funduser.activity.usermanager.account;

import android.view.View;

import com.elveza.android.fund.ui.sortlistview.ClearEditText;

class ClearIconFocusListener implements View.OnFocusChangeListener {
    final FundAddCardRelevanceBankCardActivity activity;

    ClearIconFocusListener(FundAddCardRelevanceBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // The view is cast to ClearEditText, so this listener must be attached only to that type.
        if (!hasFocus) {
            ((ClearEditText) view).setClearIconVisible(false);
        } else {
            ((ClearEditText) view).setClearIconVisible(true);
        }

    }
}
