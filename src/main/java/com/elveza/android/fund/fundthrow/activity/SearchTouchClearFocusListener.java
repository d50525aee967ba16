/*
 * Clears focus from the search input on each touch-down and consumes that event; other actions
 * fall through to the view.
 */
package com.elveza.android.fund.fundthrow.activity;

import android.view.MotionEvent;
import android.view.View;

class SearchTouchClearFocusListener implements View.OnTouchListener {
   final FundThrowAdActivity activity;

   SearchTouchClearFocusListener(FundThrowAdActivity activity) {
      this.activity = activity;
   }

   @Override
   public boolean onTouch(View view, MotionEvent event) {
      boolean handled;
      if(event.getAction() == MotionEvent.ACTION_DOWN) {
         this.activity.searchInput.clearFocus();
         handled = true;
      } else {
         // Returning false for moves and lifts lets the touched view keep handling them.
         handled = false;
      }

      return handled;
   }
}
