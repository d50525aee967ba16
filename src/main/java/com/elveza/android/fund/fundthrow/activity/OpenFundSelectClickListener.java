/*
 * Starts the fund selection screen with request code 100 for its result, and drops clicks that
 * AppUtils.isRapidClick reports as too quick.
 */
package com.elveza.android.fund.fundthrow.activity;

import android.content.Intent;
import android.view.View;

import com.elveza.android.fund.util.AppUtils;

class OpenFundSelectClickListener implements View.OnClickListener {
   final FundThrowActivity activity;

   OpenFundSelectClickListener(FundThrowActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      if(!AppUtils.isRapidClick()) {
         Intent intent = new Intent();
         // The target activity is resolved by name at runtime, so a rename there only fails when
         // this is clicked.
         intent.setClassName(this.activity, "com.elveza.android.fund.fundmarket.activity.FundSelectedActivity");
         this.activity.startActivityForResult(intent, 100);
      }

   }
}
