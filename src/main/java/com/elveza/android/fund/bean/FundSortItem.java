/*
 * Pairs a FundInfo with its code marked up by TextFormatUtil.wrapMatchWithFont for a search key
 * and colour; ordering defers to FundInfo.compareTo, and non-FundSortItem arguments compare as
 * equal.
 */
package com.elveza.android.fund.bean;

import com.elveza.android.fund.util.TextFormatUtil;

public class FundSortItem implements Comparable {

	public FundInfo fundInfo;

	public String sortKey;

	public FundSortItem(FundInfo info, String searchKey, int textColor) {
		fundInfo = info;

		sortKey = TextFormatUtil.wrapMatchWithFont(info.getCode(), searchKey, textColor);
	}

	@Override
	public int compareTo(Object obj) {
		if (obj instanceof FundSortItem) {
			FundSortItem other = (FundSortItem) obj;

			return fundInfo.compareTo(other.fundInfo);
		}

		return 0;
	}

}
