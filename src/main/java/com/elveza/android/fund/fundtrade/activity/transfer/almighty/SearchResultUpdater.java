/*
 * Applies a finished search on the UI thread: with no matches it hides the result list and shows a
 * tip built around the search keyword; otherwise it shows the list and gives the adapter the new
 * items.
 */
package com.elveza.android.fund.fundtrade.activity.transfer.almighty;

import android.view.View;

import com.elveza.android.fund.bean.FundSortItem;

import java.util.ArrayList;

class SearchResultUpdater implements Runnable {
    SearchResultUpdater(FundSearchFilterTask filterTask, ArrayList<FundSortItem> sortItems) {
        owner = filterTask;
        results = sortItems;
    }

    @Override
    public void run() {
        // Empty results always switch to the tip; non-empty results are applied only when
        // searchAdapter exists, and otherwise the views are left unchanged.
        if (results.size() == 0) {
            owner.activity.searchList.setVisibility(View.GONE);
            owner.activity.resultTips.setVisibility(View.VISIBLE);
            owner.activity.resultTips.setText((new StringBuilder())
                    .append("\u6682\u65E0").append(owner.activity.searchKeyword).append("\u5339\u914D\u4FE1\u606F\uFF0C\u8BF7\u91CD\u65B0\u8F93\u5165").toString());
        } else if (owner.activity.searchAdapter != null) {
            owner.activity.searchList.setVisibility(View.VISIBLE);
            owner.activity.resultTips.setVisibility(View.GONE);
            owner.activity.searchAdapter.setItems(results);
            owner.activity.searchAdapter.notifyDataSetChanged();
        }
    }

    final FundSearchFilterTask owner;
    final ArrayList results;
}
