/*
 * Drives column sorting from header clicks. The clicked header steps through sort states kept in
 * activity arrays, and previously active headers are reset to a neutral grey tag. Each click that
 * hits a header reloads funds from the initial request index. sortHeaders, sortActive, sortCodes,
 * sortArrows and sortTitleViews are parallel arrays that share one index.
 */
package com.elveza.android.fund.fundthrow.activity;

import android.view.Gravity;
import android.graphics.Color;
import android.view.View;

import com.elveza.android.fund.fundthrow.FundThrowDrawables;

class SortHeaderClickListener implements View.OnClickListener {
   final FundThrowActivity activity;

   SortHeaderClickListener(FundThrowActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      int count = this.activity.sortHeaders.length - 1;

      for(int index = 0; index < count; ++index) {
         if(this.activity.sortHeaders[index].equals(view)) {
            // On the first click of an inactive header, it becomes active, its code becomes
            // sortKey, and sortDescending starts at 0 with a down arrow and an orange title.
            if(!this.activity.sortActive[index]) {
               this.activity.sortKey = this.activity.sortCodes[index];
               this.activity.sortActive[index] = true;
               this.activity.sortArrows[index].setImageResource(FundThrowDrawables.sortdownarrow);
               // Keeps the direction arrow centered.
               this.activity.setImageGravity(this.activity.sortArrows[index], Gravity.CENTER);
               this.activity.sortArrows[index].setVisibility(View.VISIBLE);
               this.activity.sortTitleViews[index].setTextColor(Color.parseColor("#ff4400"));
               this.activity.sortDescending = 0;
               this.activity.autoLoad = true;
               this.activity.loadFunds(false, this.activity.requestParams.getInitialRequestIndex());
            } else if(this.activity.sortDescending == 0) {
               this.activity.sortDescending = 1;
               this.activity.autoLoad = false;
               this.activity.sortArrows[index].setImageResource(FundThrowDrawables.sortuparrow);
               this.activity.setImageGravity(this.activity.sortArrows[index], Gravity.CENTER);
               this.activity.sortArrows[index].setVisibility(View.VISIBLE);
               this.activity.sortTitleViews[index].setTextColor(Color.parseColor("#ff4400"));
               this.activity.loadFunds(false, this.activity.requestParams.getInitialRequestIndex());
            } else {
               this.activity.sortDescending = 0;
               this.activity.autoLoad = true;
               this.activity.sortArrows[index].setImageResource(FundThrowDrawables.sortdownarrow);
               this.activity.setImageGravity(this.activity.sortArrows[index], Gravity.CENTER);
               this.activity.sortArrows[index].setVisibility(View.VISIBLE);
               this.activity.sortTitleViews[index].setTextColor(Color.parseColor("#ff4400"));
               this.activity.loadFunds(false, this.activity.requestParams.getInitialRequestIndex());
            }
         } else {
            // Headers that were active lose that state and get the neutral tag and a grey title;
            // headers that were already inactive only have their visibility set.
            if(this.activity.sortActive[index]) {
               this.activity.sortActive[index] = false;
               this.activity.sortArrows[index].setImageResource(FundThrowDrawables.fund_market_pai_tag);
               this.activity.sortArrows[index].setVisibility(View.VISIBLE);
               // Places the neutral tag at the bottom.
               this.activity.setImageGravity(this.activity.sortArrows[index], Gravity.BOTTOM);
               this.activity.sortTitleViews[index].setTextColor(Color.parseColor("#666666"));
            }

            if(index < this.activity.sortHeaders.length - 1) {
               this.activity.sortArrows[index].setVisibility(View.VISIBLE);
            } else {
               this.activity.sortArrows[index].setVisibility(View.INVISIBLE);
            }
         }
      }

   }
}
