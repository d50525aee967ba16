/*
 * Item click listener for the fund list: opens the fund detail pager at the tapped position. When
 * currentWhat is 888, it rebuilds a FundInfo list from classAFunds; for any other value it uses
 * classBFunds. Only code and name are copied into each FundInfo.
 */
package com.elveza.android.fund.fundtrade.activity.trade;

import android.view.View;
import android.widget.AdapterView;

import com.elveza.android.fund.bean.FundHqb;
import com.elveza.android.fund.bean.FundInfo;
import com.elveza.android.fund.util.FundDetailLauncher;
import com.elveza.android.logevent.ClickEventLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * 活期宝中基金的点击监听
 */
class HqbFundItemClickListener implements AdapterView.OnItemClickListener {
	
	final FundRedemptionHqbSelectActivity activity;

	HqbFundItemClickListener(FundRedemptionHqbSelectActivity activity) {
		this.activity = activity;
	}

	/**
	 * 点击进入基金详情页
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		ClickEventLogger.logEventOld(activity, "hqb.buy.detail");
		ArrayList<FundInfo> funds = new ArrayList<FundInfo>();
		List<FundHqb> hqbFunds = activity.currentWhat == 888?activity.classAFunds:activity.classBFunds;
		for (FundHqb fundHqb : hqbFunds) {
			FundInfo info = new FundInfo();
			info.setCode(fundHqb.getFundCode());
			info.setName(fundHqb.getFundName());
			funds.add(info);
		}
		// The click position goes straight to the launcher as the index into the rebuilt list, so
		// the list must follow the same order as the rows on screen.
		FundDetailLauncher.openFundDetailList(activity, funds, position);
	}

}
