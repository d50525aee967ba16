/*
 * Asks the activity's root view to take focus, in touch mode, whenever the attached view is
 * clicked.
 */
package com.elveza.android.fund.fundthrow.activity;

import android.view.View;

class SearchFocusRequestClickListener implements View.OnClickListener {
   final FundThrowActivity activity;

   SearchFocusRequestClickListener(FundThrowActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      this.activity.rootView.requestFocusFromTouch();
   }
}
