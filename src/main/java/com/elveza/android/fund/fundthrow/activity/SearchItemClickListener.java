/*
 * Opens the create page for the fund behind a tapped search row, found through the activity's
 * search adapter by the clicked position.
 */
package com.elveza.android.fund.fundthrow.activity;

import android.view.View;
import android.widget.AdapterView;

import com.elveza.android.fund.bean.FundInfo;

class SearchItemClickListener implements AdapterView.OnItemClickListener {
   final FundThrowAdActivity activity;

   SearchItemClickListener(FundThrowAdActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      FundInfo fundInfo = this.activity.searchAdapter.getItemAt(position).fundInfo;
      this.activity.openCreatePage(fundInfo);
   }
}
