/*
 * List adapter for the "more results" screen. It holds one mixed list of forum posts, manager
 * items, topics, stocks and funds. bindData replaces the list and flags funds that are already
 * selected. getView builds or reuses a SearchItem holder per row, which renders the item with the
 * current query.
 */
package com.elveza.android.fund.fundmarket.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.elveza.android.fund.bean.Fund;
import com.elveza.android.fund.fundmarket.activity.FundMoreSearchActivity.SearchType;
import com.elveza.android.fund.fundmarket.util.search.ForumPost;
import com.elveza.android.fund.fundmarket.util.search.FundCompanyManagerItem;
import com.elveza.android.fund.fundmarket.util.search.FundManagerItemPresenter;
import com.elveza.android.fund.fundmarket.util.search.FundSearchItem;
import com.elveza.android.fund.fundmarket.util.search.FundSubjectItem;
import com.elveza.android.fund.fundmarket.util.search.ManagerSearchItem;
import com.elveza.android.fund.fundmarket.util.search.PostResultItem;
import com.elveza.android.fund.fundmarket.util.search.SearchItem;
import com.elveza.android.fund.fundmarket.util.search.TopicSearchItem;
import com.elveza.android.fund.util.stock.StockSearchItem;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

class SearchResultAdapter extends BaseAdapter
{
	SearchResultAdapter(FundMoreSearchActivity activity)
	{
		this.activity = activity;
		items = new ArrayList();
		addMode = false;
	}

	/**
	 * The stored list is always cleared first. A null or empty dataList leaves the adapter empty,
	 * and the caller must call notifyDataSetChanged.
	 */
	public void bindData(List<?> dataList, HashSet<String> selectedCodes, String keyword)
	{
		query = keyword;
		items.clear();
		if ((dataList != null) && (dataList.size() > 0))
			items.addAll(dataList);
		markAddedFunds(selectedCodes);
	}

	/**
	 * addMode is set before binding so holders created afterwards use it. Plain bindData keeps
	 * whatever addMode was set last.
	 */
	public void bindDataWithMode(List<?> dataList, HashSet<String> selectedCodes, String keyword, boolean addMod)
	{
		addMode = addMod;
		bindData(dataList, selectedCodes, keyword);
	}

	/**
	 * Acts only in SearchFund mode, setting each Fund's add flag from membership in codes. Other
	 * item types are skipped, and codes must be non-null whenever a Fund is present in that mode.
	 */
	public void markAddedFunds(HashSet<String> codes)
	{
		if (activity.searchType == SearchType.SearchFund)
		{
			Iterator iterator = items.iterator();
			while (true)
			{
				if (!iterator.hasNext())
					break;
				Object item = iterator.next();
				if (!(item instanceof Fund))
					continue;
				Fund fund = (Fund)item;
				fund.setmIsAdd(codes.contains(fund.getmFundCode()));
			}
		}
	}

	@Override
	public int getCount()
	{
		return items.size();
	}

	@Override
	public Object getItem(int position)
	{
		return items.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		// The id is just the position, so ids change whenever the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		// A new row picks its holder from the item's runtime type. Anything unmatched is cast to
		// Fund, so non-Fund types outside this chain would throw ClassCastException.
		if (convertView == null)
		{
			Object item = getItem(position);
			SearchItem holder;
			if ((item instanceof ForumPost))
				holder = new PostResultItem((ForumPost)item, query);
			else if ((item instanceof FundCompanyManagerItem))
				holder = new ManagerSearchItem((FundCompanyManagerItem)item, query);
			else if ((item instanceof FundSubjectItem))
				holder = new TopicSearchItem((FundSubjectItem)item, query);
			else if ((item instanceof StockSearchItem))
				holder = new FundManagerItemPresenter((StockSearchItem)item, query);
			else {
				holder = new FundSearchItem((Fund)item, query, addMode);
			}
			// The holder is stored as the view's tag so a recycled view can find it again.
			convertView = holder.getView(activity);
			convertView.setTag(holder);
		}
		else {
			// A recycled view keeps the holder built for the item it first showed. setData then
			// gives it the item at the new position, and refresh redraws it.
			SearchItem holder = (SearchItem)convertView.getTag();
			holder.setData(getItem(position), query);
			holder.refresh();
		}
		return convertView;
	}

	/**
	 * The keyword passed to holders, refreshed by every bindData call.
	 */
	private String query;
	private ArrayList<Object> items;
	private boolean addMode;
	final FundMoreSearchActivity activity;
}
