/*
 * Shows a cover view while the search input has focus and logs a search event when focus arrives.
 * Losing focus hides the cover and the soft keyboard.
 */
package com.elveza.android.fund.fundthrow.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.elveza.android.logevent.ClickEventLogger;

class SearchBoxFocusChangeListener implements View.OnFocusChangeListener {
   final FundThrowAdActivity activity;

   SearchBoxFocusChangeListener(FundThrowAdActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onFocusChange(View view, boolean hasFocus) {
      if(hasFocus) {
         ClickEventLogger.logEventOld(this.activity, "trade.buy.search");
         this.activity.coverView.setVisibility(View.VISIBLE);
      } else {
         // On blur the cover is hidden first, then the keyboard is dismissed through the input's
         // window token.
         this.activity.coverView.setVisibility(View.GONE);
         ((InputMethodManager)this.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.activity.searchInput.getWindowToken(), 0);
      }

   }
}
