package com.elveza.android.fund.fundthrow.activity;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.elveza.android.logevent.ClickEventLogger;

/**
 * Logs a search event and shows the cover on focus; on blur it hides the cover and keyboard.
 */
class SearchBoxFocusChangeListener implements View.OnFocusChangeListener {
   final FundThrowAdActivity activity;

   SearchBoxFocusChangeListener(FundThrowAdActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onFocusChange(View view, boolean hasFocus) {
      if(hasFocus) {
         ClickEventLogger.logEventOld(this.activity, "trade.buy.search");
         this.activity.coverView.setVisibility(0);
      } else {
         this.activity.coverView.setVisibility(8);
         ((InputMethodManager)this.activity.getSystemService("input_method")).hideSoftInputFromWindow(this.activity.searchInput.getWindowToken(), 0);
      }

   }
}
