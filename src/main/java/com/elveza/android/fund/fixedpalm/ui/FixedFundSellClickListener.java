/*
 * Opens the detail page of one fund from a FixedFundList, after logging the click. The list and
 * position are fixed at construction. Each click reads the element at that position, which must be
 * a FixedFundAssetsFundData, and passes only its code and name in a new FundInfo.
 */
package com.elveza.android.fund.fixedpalm.ui;

import android.view.View;

import com.elveza.android.fund.bean.FundInfo;
import com.elveza.android.fund.bean.fundtrade.FixedFundAssetsFundData;
import com.elveza.android.fund.util.FundDetailLauncher;
import com.elveza.android.logevent.ClickEventLogger;

import java.util.ArrayList;

class FixedFundSellClickListener implements View.OnClickListener {
	
	final FixedFundList list;
	final ArrayList funds;
	final int position;
	
	FixedFundSellClickListener(FixedFundList fixedFundList,ArrayList fs,int p){
		super();
		list=fixedFundList;
		funds=fs;
		position=p;
	}

	@Override
	public void onClick(View v) {
		//添加点击赎卖详情的log
		ClickEventLogger.logEventOld(list.context,"dqb.sell.body.detail");
		FundInfo info = new FundInfo();
		info.setCode(((FixedFundAssetsFundData)funds.get(position)).getFundCode());
		info.setName(((FixedFundAssetsFundData)funds.get(position)).getFundName());
		FundDetailLauncher.openFundDetail(list.context, info);
	}

}
