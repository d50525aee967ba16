/*
 * Opens the holding detail screen for the tapped row. It takes the fund at the row position from
 * homeView.fundList and looks up a formatted fund type through StockQueryHelper. If no type is
 * found it shows a "暂无数据" message dialog. Otherwise it packs code, name and type into a
 * serializable Fund and starts the detail activity after saveBackPage.
 */
package com.elveza.android.fund.indexpalm.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.elveza.android.fund.bean.Fund;
import com.elveza.android.fund.bean.palmbeans.FundIndexPalmFundBean;
import com.elveza.android.fund.util.DialogManager;
import com.elveza.android.fund.util.TextFormatUtil;
import com.elveza.android.fund.util.stock.StockQueryHelper;

class HomeItemClickListener implements AdapterView.OnItemClickListener {
	final FundIndexPalmHomeScrollView homeView;
	HomeItemClickListener(FundIndexPalmHomeScrollView view) {
		homeView = view;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		FundIndexPalmFundBean mBean = homeView.fundList.get(position);
		Fund mFund = new Fund();

		Intent _intent = new Intent();
		_intent
				.setClassName(
						homeView.context,
						"com.elveza.android.fund.fundtrade.activity.hold.FundHoldDetailActivity");
		_intent
				.putExtra(
						"business_module",
						4);
		Bundle bd = new Bundle();
		String fundCode = mBean.getFundCode();
		String fundName = mBean.getFundName();
		String fundType = StockQueryHelper
				.getInstance(
						homeView.context).getFormattedFundTypeCode(fundCode);
		// Returning here also skips saveBackPage, so nothing is pushed onto GoBackStack when no
		// detail screen opens.
		if (TextFormatUtil.isEmptyValue(fundType)) {
			new DialogManager(homeView.context)
					.postMessageDialog("暂无数据");
			return;
		}
		mFund.setmFundCode(fundCode);
		mFund.setmFundName(fundName);
		mFund.setmFundType(fundType);
		bd.putSerializable("fund", mFund);
		_intent
				.putExtra(
						"business_module",
						4);
		_intent.putExtras(bd);
		homeView.saveBackPage();
		homeView.context.startActivity(_intent);
	}
}
