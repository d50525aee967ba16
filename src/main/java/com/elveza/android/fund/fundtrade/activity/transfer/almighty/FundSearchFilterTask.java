/*
 * Filters the cached full fund list by the search box text and hands the matches to the UI thread.
 * A fund matches when its code or name contains the text, or when its pinyin does, ignoring case.
 * Matches are wrapped as FundSortItem with the highlight colour, sorted by that type's natural
 * order, and shown through SearchResultUpdater posted with runOnUiThread.
 */
package com.elveza.android.fund.fundtrade.activity.transfer.almighty;

import com.elveza.android.fund.bean.FundInfo;
import com.elveza.android.fund.bean.FundSortItem;
import com.elveza.android.fund.fundtrade.ColorResources;
import com.elveza.android.fund.util.SearchTextCallback;
import com.elveza.android.fund.util.data.FundListCache;

import java.util.ArrayList;
import java.util.Collections;

class FundSearchFilterTask extends SearchTextCallback {
    FundSearchFilterTask(FundTransferAlmightBuyActivity fundTransferAlmightBuy) {
        activity = fundTransferAlmightBuy;
    }

    @Override
    public void onSearchText(String keyword) {

        String tempSearchContent = null;
        // The text is read from the search box and the keyword argument is not used; empty text,
        // or a null searchKeyword, skips the search and leaves the shown results as they are.
        tempSearchContent = activity.searchBox.getText().toString();
        if ((activity.searchKeyword != null) && !tempSearchContent.equals("")) {
            activity.searchKeyword = tempSearchContent;
            ArrayList<FundInfo> listTotal = FundListCache.getFundList();
            ArrayList<FundSortItem> searchList = new ArrayList<FundSortItem>();
            int keywordColor = activity.getResources().getColor(ColorResources.keyword_highlight);
            for (int i = 0; i < listTotal.size(); i++) {
                FundInfo item = listTotal.get(i);
                // Code and name are compared with case, pinyin without it: "abc" matches a pinyin
                // of "ABCD" but not a name containing only "ABC".
                if (item.getCode().contains(activity.searchKeyword) || item.getName().contains(activity.searchKeyword)
                        || item.getPinyin().toLowerCase().contains(activity.searchKeyword.toLowerCase())) {
                    searchList.add(new FundSortItem(item, tempSearchContent, keywordColor));
                }
                Collections.sort(searchList);
            }
            activity.runOnUiThread(new SearchResultUpdater(this, searchList));
        }
    }

    final FundTransferAlmightBuyActivity activity;
}
