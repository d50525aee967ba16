/*
 * Empties the text of the activity's search box whenever the view it is attached to is clicked.
 */
package com.elveza.android.fund.fundthrow.activity;

import android.view.View;

class ClearSearchClickListener implements View.OnClickListener {
   final FundThrowActivity activity;

   ClearSearchClickListener(FundThrowActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      this.activity.searchBox.setText("");
   }
}
