package com.elveza.android.fund.fundtrade.activity.transfer.almighty;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Switches the page between search and list mode as the box text changes: any text shows the
 * search results and the clear button in place of the fund list; empty text restores the list.
 */
class SearchTextWatcher implements TextWatcher {
    final FundTransferAlmightBuyActivity activity;

    SearchTextWatcher(FundTransferAlmightBuyActivity activity) {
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
            activity.fundListLayout.setVisibility(View.GONE);
        } else {
            activity.deleteButton.setVisibility(View.INVISIBLE);
            activity.searchLayout.setVisibility(View.GONE);
            activity.fundListLayout.setVisibility(View.VISIBLE);
        }
    }
}
