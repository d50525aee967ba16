/*
 * Builds rows for FixedContentList from its homeBeanList, reusing recycled views through the
 * FixedHomeItemHolder in the tag. Each row shows the fund name and code, the total volume with a
 * due status, and the expiry range split over two lines, colored by the item's state.
 */
package com.elveza.android.fund.fixedpalm.ui;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.elveza.android.fund.bean.fundtrade.FixedHomeBean;
import com.elveza.android.fund.fixedpalm.FixedPalmColorIds;
import com.elveza.android.fund.fixedpalm.FixedPalmLayouts;
import com.elveza.android.fund.ui.trade.ItemViewFactory;
import com.elveza.android.fund.util.TextFormatUtil;

class FixedHomeItemFactory implements ItemViewFactory {
	final FixedContentList list;
	
	FixedHomeItemFactory(FixedContentList fixedContentList){
		super();
		list=fixedContentList;
	}

	@Override
	public View createView(int index, View convertView, ViewGroup parent) {
		FixedHomeItemHolder holder;
		if (convertView == null) {
			convertView = list.inflater.inflate(FixedPalmLayouts.fixed_home_list_item, parent,false);
			holder = new FixedHomeItemHolder(list,convertView);
			convertView.setTag(holder);
		} else {
			holder = (FixedHomeItemHolder) convertView.getTag();
		}

		FixedHomeBean item = list.homeBeanList.get(index);
		// Names under nine characters sit above the code; longer ones wrap after eight, e.g.
		// "ABCDEFGHIJ" with code "000001" gives "ABCDEFGH\nIJ 000001".
		if (item.getFundName().length() < 9) {
			holder.codeView.setText(item.getFundName() + "\n" + item.getFundCode());
		} else {
			holder.codeView.setText(item.getFundName().substring(0, 8) + "\n"
					+ item.getFundName().substring(8) + " " + item.getFundCode());
		}
		holder.toDateView.setTextColor(Color.BLACK);
		double availableDouble = 0;
		try {
			// A volume that cannot be parsed has its stack trace printed and is shown as 0.
			availableDouble = Double.parseDouble(item.getTotalVol());

		} catch (NumberFormatException e) {
			e.printStackTrace();
		}

		// Only "red" and "orange" match, and only in that exact case; any other value falls to the
		// black "not yet due" branch.
		if (item.getStateColor().equals("red")) {
			holder.toDateView.setTextColor(list.redColor);
			holder.availableNumView.setTextColor(list.redColor);
			holder.availableNumView.setText(
					TextFormatUtil.formatAmountTier10M(availableDouble) + "\n到期");
		} else if (item.getStateColor().equals("orange")) {
			holder.toDateView.setTextColor(list.context.getResources().getColor(
					FixedPalmColorIds.myassert_color_yellow));
			holder.availableNumView.setTextColor(list.context.getResources().getColor(
					FixedPalmColorIds.myassert_color_yellow));
			holder.availableNumView.setText(
					TextFormatUtil.formatAmountTier10M(availableDouble) + "\n将到期");
		} else {
			holder.toDateView.setTextColor(list.context.getResources().getColor(
					FixedPalmColorIds.black));
			holder.availableNumView.setTextColor(list.context.getResources().getColor(
					FixedPalmColorIds.black));
			holder.availableNumView.setText(
					TextFormatUtil.formatAmountTier10M(availableDouble) + "\n未到期");
		}
		// Splits the range at its first "~", e.g. "A~B" becomes "A至\nB "; a field with no "~"
		// makes substring throw.
		holder.toDateView.setText(item.getExpireField().substring(0, item.getExpireField().indexOf("~")) + "至\n"
				+ item.getExpireField().substring(item.getExpireField().indexOf("~") + 1) + " ");
		
		return convertView;
	}

}
