package com.elveza.android.fund.fundthrow.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows the delete button and the result panel while the search box holds text, hides both when
 * it is emptied.
 */
class SearchTextWatcher implements TextWatcher {
    final FundThrowActivity activity;

    SearchTextWatcher(FundThrowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        boolean hasText = s.toString().trim().length() > 0;
        activity.deleteButton.setVisibility(hasText ? View.VISIBLE : View.GONE);
        activity.searchLayout.setVisibility(hasText ? View.VISIBLE : View.GONE);
    }
}
