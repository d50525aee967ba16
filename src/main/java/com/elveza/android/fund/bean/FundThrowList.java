/*
 * Keeps the FundThrow rows of a paged list, merging each loaded page by the request state from
 * PagingState, and maps a sort index to a sort code.
 */
package com.elveza.android.fund.bean;

import com.elveza.android.fund.util.log.DebugLogger;

import java.util.ArrayList;
import java.util.List;

public class FundThrowList extends PagingState {

	private List<FundThrow> items;

	private static final String[] sortCodes = { "0", "28", "25", "27", "31", "26", "6" };

	private String sortType;

	public String getSortType() {
		return sortType;
	}

	public void setSortTypeByIndex(int index) {
		sortType = sortCodes[index];
	}

	public FundThrowList() {
		items = new ArrayList<FundThrow>();
		sortType = "1";
	}

	public List<FundThrow> getItems() {
		List<FundThrow> newItems = new ArrayList<FundThrow>();
		newItems.addAll(items);

		return newItems;
	}

	/**
	 * An initial request clears the cache first; an upward load prepends and trims the tail to 60,
	 * and a downward load appends and, once past 60, drops getRequestCount rows from the head, so
	 * 60 plus 30 leaves 60.
	 */
	public void updateItems(List<FundThrow> newItems) {
		int removedCount = 0;

		if (isInitialRequest() == true) {
			items.clear();
		}

		if (isUpLoad() == true) {

			DebugLogger.info("MTK", "upload---->");
			items.addAll(0, newItems);

			// 缓存最多保留60条，超出时从末尾移除
			if (items.size() > 60) {
				while (items.size() > 60) {
					items.remove(items.size() - 1);
					removedCount++;
				}
			}
		} else {
			DebugLogger.info("MTK", "download---->");
			items.addAll(newItems);

			if (items.size() > 60) {
				for (int i = 0; i < this.getRequestCount(); i++) {
					items.remove(0);
				}
			}
		}
	}

}
