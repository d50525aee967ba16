/*
 * Applies a finished fund-list download to the activity on the handler's thread. It copies the
 * items out of requestParams and stamps each with the current start page. It then refreshes the
 * table and switches between the table and an empty-state layout.
 */
package com.elveza.android.fund.fundthrow.activity;

import android.view.View;
import android.os.Handler;
import android.os.Message;

import com.elveza.android.fund.util.AppConfig;

class FundListRefreshHandler extends Handler {
   final FundThrowActivity activity;

   FundListRefreshHandler(FundThrowActivity activity) {
      this.activity = activity;
   }

   @Override
   public void handleMessage(Message message) {
      this.activity.fundList = this.activity.requestParams.getItems();
      int size = this.activity.fundList.size();

      for(int index = 0; index < size; ++index) {
         this.activity.fundList.get(index).setStartPage(this.activity.startPage);
      }

      this.activity.onDownloadComplete();
      this.activity.updateProgressBars();
      // The second argument is true when the returned count differs from the requested count, for
      // example when 12 items come back for a request of 20.
      this.activity.tableView.updateTable(this.activity.requestParams.isInitialRequest(), this.activity.requestParams.getItems().size() != this.activity.requestParams.getRequestCount(), null, this.activity.fundList);
      // Once the first response has been applied, later updates are treated as non-initial.
      this.activity.requestParams.setSuccessRefresh(true);
      this.activity.requestParams.setInitial(false);
      if(this.activity.requestParams.getItems().size() == 0) {
         this.activity.emptyLayout.setVisibility(View.VISIBLE);
         this.activity.tableView.setVisibility(View.INVISIBLE);
         // The flag only picks which of two empty-state messages is shown.
         if(AppConfig.enableLog) {
            this.activity.emptyText.setText("没有符合条件的可购基金");
         } else {
            this.activity.emptyText.setText("没有符合条件的基金");
         }
      } else {
         this.activity.emptyLayout.setVisibility(View.GONE);
         this.activity.tableView.setVisibility(View.VISIBLE);
      }

      this.activity.thisActivity.closeProgress();
      this.activity.tableView.adjustListHeight(50);
      super.handleMessage(message);
   }
}
