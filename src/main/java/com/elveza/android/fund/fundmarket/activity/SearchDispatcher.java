/*
 * Runs a search on the "more results" screen for one keyword. An empty keyword resets to the
 * initial list. Topic, company and bar types start a paged remote request from page 1. Fund,
 * high-end and stock types search locally, filter, bind the results and show an empty message when
 * nothing matches.
 */
package com.elveza.android.fund.fundmarket.activity;

import android.view.View;
import com.elveza.android.fund.bean.Fund;
import com.elveza.android.fund.fundmarket.activity.FundMoreSearchActivity.SearchType;
import com.elveza.android.fund.util.FundTypeUtil;
import com.elveza.android.fund.util.TextFormatUtil;

import java.util.List;

class SearchDispatcher implements Runnable
{
	SearchDispatcher(FundMoreSearchActivity activity, String text)
	{
		this.activity = activity;
		keyword = text;
	}

	@Override
	public void run()
	{
		// An empty keyword clears the list, turns off load-more, hides the empty view and reloads
		// the initial data. closeProgress is not called on this path.
		if (keyword.length() == 0)
		{
			activity.adapter.bindData(null, activity.selectedCodes, keyword);
			activity.adapter.notifyDataSetChanged();
			activity.listView.setBottomEnable(false);
			activity.emptyView.setVisibility(View.GONE);
			activity.loadInitialData();
			return;
		}
		if (activity.searchType == SearchType.SearchTopic)
		{
			// The page index is reset to 1 so the remote result handler replaces the list instead
			// of appending to it.
			activity.pageIndex = 1;
			activity.requestTopicSearch(keyword, activity.pageIndex);
			return;
		}
		if (activity.searchType == SearchType.SearchCompany)
		{
			activity.pageIndex = 1;
			activity.requestCompanySearch(keyword, activity.pageIndex);
			return;
		}
		if (activity.searchType == SearchType.SearchBar)
		{
			activity.pageIndex = 1;
			activity.requestBarSearch(keyword, activity.pageIndex);
			return;
		}
		List results;
		// Stock results are bound as returned, with no type filter.
		if (activity.searchType == SearchType.SearchStock)
			results = activity.fundSelectionManager.searchStocks(keyword, 0);
		else {
			results = activity.fundSelectionManager.searchFunds(keyword);
			// The loop walks backwards so that remove(i) does not shift items still to be visited.
			for (int i = results.size() - 1; i >= 0; i--)
			{
				Fund fund = (Fund)results.get(i);
				boolean isGuaranteed = FundTypeUtil.getInstance().isGuaranteedFund(fund);
				// SearchGaoduan keeps only guaranteed funds, and SearchFund keeps only the rest.
				// Any other type keeps everything.
				if ((activity.searchType == SearchType.SearchGaoduan) && (!isGuaranteed))
					results.remove(i);
				else if ((activity.searchType == SearchType.SearchFund) && (isGuaranteed))
					results.remove(i);
			}
		}
		activity.tipsLayout.setVisibility(View.GONE);
		activity.adapter.bindDataWithMode(results, activity.selectedCodes, keyword, activity.fromSearchPage);
		activity.adapter.notifyDataSetChanged();
		// The count is taken after binding, so it reflects the filtered list.
		if (activity.adapter.getCount() == 0)
		{
			// The message embeds the keyword and highlights it.
			activity.emptyView.setText(TextFormatUtil.buildHighlightSpanDefault("暂无" + keyword + "的匹配信息，请重新输入", keyword));
			activity.emptyView.setVisibility(View.VISIBLE);
		}
		else {
			activity.emptyView.setVisibility(View.GONE);
		}
		// Only this local-search path calls closeProgress; the remote branches return earlier.
		activity.closeProgress();
	}

	final String keyword;
	final FundMoreSearchActivity activity;
}
