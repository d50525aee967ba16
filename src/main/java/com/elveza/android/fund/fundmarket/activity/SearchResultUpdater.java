/*
 * UI-thread handler for one page of remote search results. It replaces or extends the activity's
 * list, rebinds the adapter, switches load-more on or off from the total count, and toggles the
 * empty message.
 */
package com.elveza.android.fund.fundmarket.activity;

import android.view.View;
import com.elveza.android.fund.util.TextFormatUtil;

import java.util.ArrayList;

class SearchResultUpdater implements Runnable
{
	SearchResultUpdater(FundMoreSearchActivity activity, ArrayList results, int total)
	{
		this.activity = activity;
		searchResults = results;
		totalResults = total;
	}

	@Override
	public void run()
	{
		// Page 1 (or lower) starts a fresh result set; later pages append.
		if (activity.pageIndex <= 1)
			activity.items.clear();
		// The keyword is read from the edit box at apply time, so highlighting follows the current
		// text.
		String keyword = activity.editText.getText().toString();
		activity.items.addAll(searchResults);
		// Null selected codes are passed, so markAddedFunds must not reach a Fund item in
		// SearchFund mode here.
		activity.adapter.bindData(activity.items, null, keyword);
		activity.adapter.notifyDataSetChanged();
		// pages hold 20 results each
		if (totalResults > activity.pageIndex * 20)
			activity.listView.setBottomEnable(true);
		else if (totalResults <= activity.pageIndex * 20)
			activity.listView.setBottomEnable(false);
		if (activity.adapter.getCount() == 0)
		{
			activity.emptyView.setText(TextFormatUtil.buildHighlightSpanDefault("暂无" + keyword + "的匹配信息，请重新输入", keyword));
			activity.emptyView.setVisibility(View.VISIBLE);
		}
		else {
			activity.emptyView.setVisibility(View.GONE);
		}
		// Cleared after the first page is applied.
		activity.initialized = false;
	}

	final ArrayList searchResults;
	final int totalResults;
	final FundMoreSearchActivity activity;
}
