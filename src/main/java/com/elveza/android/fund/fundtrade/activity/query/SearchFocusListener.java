/*
 * Shows a cover view while the search box has focus and logs a search event; when focus is lost it
 * hides the cover and closes the soft keyboard.
 */
package com.elveza.android.fund.fundtrade.activity.query;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.elveza.android.logevent.ClickEventLogger;

class SearchFocusListener implements View.OnFocusChangeListener {
    final FundTradePurchaseMainActivity activity;

    SearchFocusListener(FundTradePurchaseMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            ClickEventLogger.logEventOld(activity, "trade.buy.fl.search");
            activity.coverView.setVisibility(View.VISIBLE);
        } else {
            activity.coverView.setVisibility(View.GONE);
            // hideSoftInputFromWindow needs the search box's window token, and flag 0 adds no
            // extra hide conditions.
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(activity.searchBox.getWindowToken(), 0);
        }
    }
}
