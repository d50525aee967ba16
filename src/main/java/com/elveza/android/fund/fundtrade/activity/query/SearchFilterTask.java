/*
 * Filters the cached fund list by the search box text and hands the sorted matches to the UI
 * thread. A fund matches when its code or pinyin contains the text ignoring case, or when its name
 * contains it exactly. Each match is wrapped with the keyword and the highlight color, sorted by
 * FundSortItem's natural order, and passed to SearchResultUpdater through runOnUiThread.
 */
package com.elveza.android.fund.fundtrade.activity.query;

import com.elveza.android.fund.bean.FundInfo;
import com.elveza.android.fund.bean.FundSortItem;
import com.elveza.android.fund.fundtrade.ColorResources;
import com.elveza.android.fund.util.SearchTextCallback;
import com.elveza.android.fund.util.data.FundListCache;

import java.util.ArrayList;
import java.util.Collections;

class SearchFilterTask extends SearchTextCallback {
    final FundTradePurchaseMainActivity activity;

          SearchFilterTask(FundTradePurchaseMainActivity activity) {
              this.activity = activity;
          }

          @Override
          public void onSearchText(String mKeyWords) {
              // The callback argument is replaced by the box's current text, so the live text is
              // what gets filtered.
              mKeyWords = activity.searchBox.getText().toString();
              // Empty text, or a null searchText on the activity, ends the search and leaves the
              // shown results unchanged.
              if (mKeyWords == null || activity.searchText == null || mKeyWords.equals("")) {
                  return;
              }
              // Stored on the activity so the no-match message can name it.
              activity.searchText = mKeyWords;
              ArrayList<FundInfo> fundCacheList = FundListCache.getFundList();

              ArrayList<FundSortItem> mSearchList = new ArrayList<FundSortItem>();
              int highlightColor = activity.getResources().getColor(ColorResources.keyword_highlight);
              for (int i = 0; i < fundCacheList.size(); i++) {
                  FundInfo fund = fundCacheList.get(i);
                  if (fund.getCode().toLowerCase().contains(activity.searchText.toLowerCase()) ||
                      fund.getName().contains(activity.searchText) ||
                      fund.getPinyin().toLowerCase().contains(activity.searchText.toLowerCase())) {
                      FundSortItem item = new FundSortItem(fund,mKeyWords,highlightColor);
                      mSearchList.add(item);
                  }
              }
              Collections.sort(mSearchList);
              //加入UI线程进入更新状态:
              activity.runOnUiThread(new SearchResultUpdater(this,mSearchList));
          }
      }
