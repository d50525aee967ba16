/*
 * Applies search results on the UI thread: an empty result hides the list and shows a no-match tip
 * naming the searched text, and any other result shows the list with the new items.
 */
package com.elveza.android.fund.fundtrade.activity.query;

import android.view.View;

import java.util.ArrayList;

class SearchResultUpdater implements Runnable {
    final SearchFilterTask task;
    final ArrayList results;

             SearchResultUpdater(SearchFilterTask task, ArrayList results) {
                 this.task = task;
                 this.results = results;
             }

             @Override
             public void run() {
                 // e.g. the text "abc" with no matches gives the tip 暂无abc匹配信息，请重新输入.
                 if (results.size() == 0) {
                     task.activity.searchListView.setVisibility(View.GONE);
                     task.activity.resultTips.setVisibility(View.VISIBLE);
                     task.activity.resultTips.setText("暂无"+ task.activity.searchText+"匹配信息，请重新输入");
                 } else {
                     //更新列表
                     if (task.activity.searchAdapter != null) {
                         task.activity.searchListView.setVisibility(View.VISIBLE);
                         task.activity.resultTips.setVisibility(View.GONE);
                         task.activity.searchAdapter.setItems(results);
                         task.activity.searchAdapter.notifyDataSetChanged();
                     }
                 }
             }
}
