/*
 * Pushes a set of search matches into the activity's search adapter on the UI thread and shows the
 * search layout, with a tip quoting the keyword when nothing matched.
 */
package com.elveza.android.fund.fundthrow.activity;

import android.view.View;
import java.util.ArrayList;

class UpdateFundListRunnable implements Runnable {
   final ArrayList items;

   final FundThrowActivity activity;

   UpdateFundListRunnable(FundThrowActivity activity, ArrayList items) {
      this.activity = activity;
      this.items = items;
   }

   @Override
   public void run() {
      this.activity.searchAdapter.setItems(this.items);
      this.activity.searchAdapter.notifyDataSetChanged();
      this.activity.searchLayout.setVisibility(View.VISIBLE);
      // The layout stays visible even for zero items, so the tip appears inside it in place of
      // rows.
      if(this.items.size() == 0) {
         this.activity.resultTips.setVisibility(View.VISIBLE);
         this.activity.resultTips.setText("暂无" + this.activity.keyword + "匹配信息，请重新输入");
      } else if(this.activity.searchAdapter != null) {
         this.activity.resultTips.setVisibility(View.GONE);
      }

   }
}
