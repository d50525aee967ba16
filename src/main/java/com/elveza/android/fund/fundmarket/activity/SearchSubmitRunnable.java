/*
 * Handles a search submission on the main search screen. A few fixed keywords trigger special
 * actions. Other non-empty text shows the result layout, fills the fund, high-end and stock
 * categories from local search, and adds a pre-draw hook that may start the further search. Empty
 * text clears every category and returns to the hot and history views.
 */
package com.elveza.android.fund.fundmarket.activity;

import android.view.View;
import android.app.AlertDialog;

import com.elveza.android.fund.bean.Fund;
import com.elveza.android.fund.util.AppEnvironment;
import com.elveza.android.fund.util.DebugSettings;
import com.elveza.android.fund.util.FundTypeUtil;
import com.elveza.android.fund.util.ToastUtil;
import com.elveza.android.fund.util.stock.StockSearchItem;

import java.util.ArrayList;
import java.util.List;

class SearchSubmitRunnable implements Runnable
{
	SearchSubmitRunnable(FundSearchActivity activity, String text)
	{
		this.activity = activity;
		query = text;
	}

	@Override
	public void run()
	{
		// a few fixed keywords act as hidden debug commands
		if (query.toLowerCase().equals("pppppp"))
		{
			// The environment index decides between requesting an access check and sending handler
			// message 1000.
			if ((AppEnvironment.getDefaultEnvironmentIndex() == 3) || (AppEnvironment.getDefaultEnvironmentIndex() == 4))
				activity.requestAccessCheck();
			else
				activity.handler.sendEmptyMessage(1000);
		}
		else if (query.toLowerCase().equals("tttttt"))
		{
			// The negative button has no listener and only closes the dialog. The positive button
			// opens feedback through FeedbackDialogListener.
			new AlertDialog.Builder(activity).setMessage("是否进入反馈页?").setNegativeButton("否", null).setPositiveButton("是", new FeedbackDialogListener(this)).create().show();
		}
		else if (query.toLowerCase().equals("debughqb"))
		{
			ToastUtil.showToastOnMain(activity, "开启活期宝debug");
			DebugSettings.setDebugHqb(true);
		}
		else
		{
			// Floating titles are cleared and the scroll reset before new content is laid out, so
			// stale titles are not drawn over it.
			activity.floatingView.clearItems();
			activity.fundSearchScrollView.scrollTo(0, 0);
			if (query.length() != 0)
			{
				// History is emptied and hidden while results are shown.
				activity.historyCategory.setData(null, null, null);
				activity.layout_hot.setVisibility(View.GONE);
				activity.layout_tips.setVisibility(View.GONE);
				activity.layout_history.setVisibility(View.GONE);
				activity.layout_result.setVisibility(View.VISIBLE);
				activity.layout_loading.setVisibility(View.VISIBLE);
				activity.textview_searchbar.setText(query);
				List<Fund> searchResults = activity.searchConfig.searchFunds(query);
				ArrayList otherFunds = new ArrayList();
				ArrayList guaranteedFunds = new ArrayList();
				// Each fund goes to the guaranteed or the other list. The loop stops once both
				// lists exceed 5 entries, so with mixed results each holds at least six. If every
				// result is one kind, the whole result list is copied into one list.
				for (Fund fund : searchResults)
				{
					if (FundTypeUtil.getInstance().isGuaranteedFund(fund))
						guaranteedFunds.add(fund);
					else
						otherFunds.add(fund);
					if ((guaranteedFunds.size() > 5) && (otherFunds.size() > 5))
						break;
				}
				// Funds already in selectedFundCodes are marked as added in both categories.
				activity.fundCategory.setData(otherFunds, activity.selectedFundCodes, query);
				activity.gaoduanCategory.setData(guaranteedFunds, activity.selectedFundCodes, query);
				List<StockSearchItem> stockResults = activity.searchConfig.searchStocks(query, 0);
				activity.stockCategory.setData(stockResults, null, query);
				// The pre-draw hook measures the laid-out result view and only then decides
				// whether to call search(query).
				activity.stockCategory.getViewTreeObserver().addOnPreDrawListener(new ResultLayoutPreDrawListener(this));
			}
			else
			{
				// Empty text resets all five categories, hides the bar and result layouts, and
				// shows hot searches plus refreshed history.
				activity.fundCategory.setData(null, null, null);
				activity.gaoduanCategory.setData(null, null, null);
				activity.stockCategory.setData(null, null, null);
				activity.companyCategory.setDataWithCount(null, 0, null);
				activity.topicCategory.setDataWithCount(null, 0, null);
				activity.layout_bar.setVisibility(View.GONE);
				activity.layout_result.setVisibility(View.GONE);
				activity.layout_hot.setVisibility(View.VISIBLE);
				activity.layout_history.setVisibility(View.VISIBLE);
				activity.refreshHistoryView();
			}
		}
	}

	final String query;
	final FundSearchActivity activity;
}
