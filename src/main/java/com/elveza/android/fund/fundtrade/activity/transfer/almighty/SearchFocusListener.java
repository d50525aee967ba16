/*
 * Shows or hides the buy activity's cover overlay as the search box gains or loses focus; gaining
 * focus also logs a search event, and losing it also hides the soft keyboard.
 */
package com.elveza.android.fund.fundtrade.activity.transfer.almighty;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.elveza.android.logevent.ClickEventLogger;

class SearchFocusListener implements android.view.View.OnFocusChangeListener {
    SearchFocusListener(FundTransferAlmightBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            ClickEventLogger.logEventOld(activity, "trade.buy.search");
            activity.cover.setVisibility(View.VISIBLE);
        } else {
            activity.cover.setVisibility(View.GONE);
            // hideSoftInputFromWindow needs the token of the window showing the keyboard, which
            // the search box supplies.
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(activity.searchBox.getWindowToken(), 0);
        }
    }

    final FundTransferAlmightBuyActivity activity;
}
