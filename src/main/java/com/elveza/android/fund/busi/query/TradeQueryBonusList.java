/*
 * Holds the dividend records loaded so far, plus a filter string, on top of PagingState. reset
 * empties the list and puts paging back to position 1 with nothing loaded.
 */
package com.elveza.android.fund.busi.query;

import com.elveza.android.fund.bean.PagingState;

import java.util.ArrayList;
import java.util.List;

public class TradeQueryBonusList extends PagingState {
	private List<TradeQueryFundBonusData> items = new ArrayList<TradeQueryFundBonusData>();

	private String filter = "";

	public void clearItems() {
		items.clear();
	}

	public List<TradeQueryFundBonusData> getItems() {
		return items;
	}

	public void addItem(TradeQueryFundBonusData item) {
		items.add(item);
	}

	public void reset() {
		items.clear();
		setItemStartPosition(1);
		setRequestPosition(1);
		setHaveLoaded(false);
	}

	@Override
	public int getRequestCount() {
		// Each page request asks for 20 records.
		return 20;
	}

	public String getFilter() {
		return filter;
	}

	public void setFilter(String filter) {
		this.filter = filter;
	}

}
