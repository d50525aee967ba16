package com.elveza.android.fund.fundthrow.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows the result panel while the search box holds text and hides it when the box is emptied;
 * the matches themselves come from the screen's FundSearchTextWatcher.
 */
class SearchInputWatcher implements TextWatcher {
    final FundThrowAdActivity activity;

    SearchInputWatcher(FundThrowAdActivity activity) {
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
        activity.searchResultLayout.setVisibility(s.toString().trim().length() > 0 ? View.VISIBLE : View.GONE);
    }
}
