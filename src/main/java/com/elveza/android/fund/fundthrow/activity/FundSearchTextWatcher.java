/*
 * Filters the cached fund list against the text in the activity's search input and posts the
 * sorted matches to the UI thread. The filter reads the input field, not the callback argument.
 * Nothing happens if the input is empty or the activity's keyword is still null.
 */
package com.elveza.android.fund.fundthrow.activity;

import com.elveza.android.fund.bean.FundInfo;
import com.elveza.android.fund.bean.FundSortItem;
import com.elveza.android.fund.fundthrow.ColorResourceIds;
import com.elveza.android.fund.util.data.FundListCache;
import com.elveza.android.fund.util.SearchTextCallback;

import java.util.ArrayList;
import java.util.Collections;

class FundSearchTextWatcher extends SearchTextCallback {
   final FundThrowAdActivity activity;

   FundSearchTextWatcher(FundThrowAdActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onSearchText(String text) {
      String input = this.activity.searchInput.getText().toString();
      if(input != null && this.activity.keyword != null && !input.equals("")) {
         this.activity.keyword = input;
         ArrayList<FundInfo> funds = FundListCache.getFundList();
         ArrayList matches = new ArrayList();
         int highlightColor = this.activity.getResources().getColor(ColorResourceIds.keyword_highlight);

         // match against fund code, name or pinyin
         for(int index = 0; index < funds.size(); ++index) {
            FundInfo fund = funds.get(index);
            // Code and pinyin match case-insensitively, but the name match is case-sensitive, so
            // keyword ABC matches code abc123 but not a name containing abc.
            if(fund.getCode().toLowerCase().contains(this.activity.keyword.toLowerCase()) || fund.getName().contains(this.activity.keyword) || fund.getPinyin().toLowerCase().contains(this.activity.keyword.toLowerCase())) {
               matches.add(new FundSortItem(fund, input, highlightColor));
            }
         }

         // The ordering comes from FundSortItem's own comparison.
         Collections.sort(matches);
         this.activity.runOnUiThread(new SearchResultUpdateRunnable(this, matches));
      }

   }
}
