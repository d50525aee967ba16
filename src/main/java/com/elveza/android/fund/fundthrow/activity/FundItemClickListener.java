/*
 * Opens the purchase flow for the fund behind a tapped search result, looking the row up in the
 * activity's search adapter by its position.
 */
package com.elveza.android.fund.fundthrow.activity;

import android.view.View;
import android.widget.AdapterView;

import com.elveza.android.fund.bean.FundInfo;

class FundItemClickListener implements AdapterView.OnItemClickListener {
   final FundThrowActivity activity;

   FundItemClickListener(FundThrowActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      FundInfo fundInfo = this.activity.searchAdapter.getItemAt(position).fundInfo;
      this.activity.openPurchase(fundInfo);
   }
}
