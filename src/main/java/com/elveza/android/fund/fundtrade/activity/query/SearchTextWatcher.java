package com.elveza.android.fund.fundtrade.activity.query;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Switches the page between search and normal mode as the box text changes: any text shows the
 * search results and the clear button and hides the quick purchase and product areas; empty text
 * restores them.
 */
class SearchTextWatcher implements TextWatcher {
    final FundTradePurchaseMainActivity activity;

    SearchTextWatcher(FundTradePurchaseMainActivity activity) {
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
        if (s.length() > 0) {
            activity.deleteButton.setVisibility(View.VISIBLE);
            activity.searchLayout.setVisibility(View.VISIBLE);
            activity.hidePurchaseSections();
        } else {
            activity.deleteButton.setVisibility(View.INVISIBLE);
            activity.searchLayout.setVisibility(View.GONE);
            activity.showSectionForTab();
        }
    }
}
