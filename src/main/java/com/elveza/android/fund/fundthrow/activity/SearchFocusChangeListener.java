/*
 * Mirrors search focus in the activity's overlays: gaining focus shows the cover view, and losing
 * it hides the cover, the search results layout and the keyboard.
 */
package com.elveza.android.fund.fundthrow.activity;

import android.view.View;

import common.util.KeyboardUtil;

class SearchFocusChangeListener implements View.OnFocusChangeListener {
   final FundThrowActivity activity;

   SearchFocusChangeListener(FundThrowActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onFocusChange(View view, boolean hasFocus) {
      if(hasFocus) {
         this.activity.coverView.setVisibility(View.VISIBLE);
      } else {
         this.activity.coverView.setVisibility(View.GONE);
         // The results layout becomes visible again only when new results are posted.
         this.activity.searchLayout.setVisibility(View.GONE);
         KeyboardUtil.hideKeyboard(this.activity.searchBox);
      }

   }
}
