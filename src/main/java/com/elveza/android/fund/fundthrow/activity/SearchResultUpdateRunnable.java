/*
 * Shows search matches posted from the text watcher on the UI thread, swapping between the result
 * list and a no-match tip that quotes the keyword.
 */
package com.elveza.android.fund.fundthrow.activity;

import android.view.View;
import java.util.ArrayList;

class SearchResultUpdateRunnable implements Runnable {
   final ArrayList results;

   final FundSearchTextWatcher watcher;

   SearchResultUpdateRunnable(FundSearchTextWatcher watcher, ArrayList results) {
      this.watcher = watcher;
      this.results = results;
   }

   @Override
   public void run() {
      if(this.results.size() == 0) {
         this.watcher.activity.searchList.setVisibility(View.GONE);
         this.watcher.activity.resultTips.setVisibility(View.VISIBLE);
         this.watcher.activity.resultTips.setText("暂无" + this.watcher.activity.keyword + "匹配信息，请重新输入");
      } else if(this.watcher.activity.searchAdapter != null) {
         this.watcher.activity.searchList.setVisibility(View.VISIBLE);
         this.watcher.activity.resultTips.setVisibility(View.GONE);
         this.watcher.activity.searchAdapter.setItems(this.results);
         this.watcher.activity.searchAdapter.notifyDataSetChanged();
      }

   }
}
