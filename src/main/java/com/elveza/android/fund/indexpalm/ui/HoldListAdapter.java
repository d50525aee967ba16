/*
 * Binds one holding row of the home view's product list from homeView.fundList by position. When a
 * recycled view is passed in, it reuses that row's ListItemHolder from the view tag. The profit
 * text is coloured by its sign.
 */
package com.elveza.android.fund.indexpalm.ui;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.elveza.android.fund.bean.palmbeans.FundIndexPalmFundBean;
import com.elveza.android.fund.indexpalm.ColorRes;
import com.elveza.android.fund.indexpalm.LayoutIds;
import com.elveza.android.fund.util.TextFormatUtil;
import com.elveza.android.fund.ui.trade.ItemViewFactory;

class HoldListAdapter implements ItemViewFactory {
	final FundIndexPalmHomeScrollView homeView;
	HoldListAdapter(FundIndexPalmHomeScrollView view) {
		homeView = view;
	}
	@Override
	public View createView(int position, View convertView, ViewGroup parent) {
		ListItemHolder holder = null;
		// A new row is inflated against parent without being attached, and its holder is stored as
		// the tag so a recycled row skips the view lookups.
		if (convertView == null) {
			convertView = homeView.inflater.inflate(LayoutIds.index_home_list_item, parent, false);
			holder = new ListItemHolder(homeView, convertView);
			convertView.setTag(holder);
		}
		else {
			holder = (ListItemHolder) convertView.getTag();
		}
		
		FundIndexPalmFundBean fund = homeView.fundList.get(position);
		
		String[] strs = TextFormatUtil.splitTextEllipsis(fund.getFundName(), fund.getFundCode());
		holder.codeMsgView.setText(strs[0]);
		holder.codeView.setText(strs[1]);
		// Set on every bind because the row may be a recycled one.
		holder.toDateView.setTextColor(Color.BLACK);

		// 设置份额
		holder.availableNumView.setText(fund.getAvailableVol());
		holder.holdNumView.setText(fund.getTotalVol());
		holder.toDateView.setText(fund.getMarketValue());

		// getProfitValue must parse as a double, or NumberFormatException is thrown. For example,
		// "-12.50" gives green_dark, "3" gives red_fund and "0.00" gives black.
		double dqkq = Double.parseDouble(fund.getProfitValue());
		if (dqkq < 0) {
			holder.handleView.setTextColor(homeView.context.getResources().getColor(ColorRes.green_dark));
		}
		else if (dqkq > 0) {
			holder.handleView.setTextColor(homeView.context.getResources().getColor(ColorRes.red_fund));
		}
		else {
			holder.handleView.setTextColor(homeView.context.getResources().getColor(ColorRes.black));
		}
		holder.handleView.setText(fund.getProfitValue());
		return convertView;
	}
}
