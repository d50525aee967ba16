/*
 * Renders the right-hand part of an exchange-traded fund row under a two-column sortable header.
 * renderRightView hands off to bindSelfFundView, which reuses or inflates the row view and takes
 * the row's FundNetWorth from the adapter. It shows the unit net value in grey, the date, and the
 * limit-up value as a percent in a value-dependent colour. This row type has no buy button.
 * getColumnWidth scales its argument by the number of filter keys.
 */
package com.elveza.android.fund.fundmarket.util.listutil;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elveza.android.fund.bean.FundNetWorth;
import com.elveza.android.fund.fundmarket.ColorResIds;
import com.elveza.android.fund.fundmarket.DrawableResources;
import com.elveza.android.fund.fundmarket.FundMarketIds;
import com.elveza.android.fund.fundmarket.LayoutResIds;
import com.elveza.android.fund.fundmarket.adapter.FundPickTableAdapter;
import com.elveza.android.fund.util.TextFormatUtil;

import java.util.List;

public class ExchangeTradeItem extends BaseTypeItem {
	private Context itemContext;
	public ExchangeTradeItem(Context context) {
		super(context);
		itemContext = context;
	}
	@Override
	public int getHeaderLayoutId() {
		return LayoutResIds.right_sortheader_type2items;
	}

	@Override
	public int[] getHeaderLayoutIds() {
		// The header layout, header view and sort-arrow ids are listed in the same column order,
		// two entries each.
		return (new int[] {
				FundMarketIds.headerlayout1,
				FundMarketIds.headerlayout2
		});
	}

	@Override
	public int[] getHeaderViewIds() {
		return (new int[] {
			FundMarketIds.headview1,
			FundMarketIds.headview2
		});
	}

	@Override
	public int[] getSortArrowIds() {
		return (new int[] {
			FundMarketIds.sortarrow1,
			FundMarketIds.sortarrow2
		});
	}

	@Override
	public View renderRightView(List list, int position, View convertView,
			ViewGroup parent, Context context,
			LayoutInflater layoutInflater,
			FundPickTableAdapter fundPickTableAdapter) {
		return bindSelfFundView(list, position, convertView, parent, context,
				layoutInflater, fundPickTableAdapter);
	}

	public View bindSelfFundView(List list, int position, View view,
			ViewGroup viewGroup, Context context,
			LayoutInflater layoutInflater,
			FundPickTableAdapter fundPickTableAdapter) {
		String unitNetValue;
		if (position % 2 == 0) {
			
		} else {
			
		}
		// A null convertView means no row is available for reuse; attachToRoot is false so the
		// list adds the view itself.
		if (null == view)
			view = layoutInflater.inflate(
					LayoutResIds.item_list_rightpart_type_exchangetrade, viewGroup, false);
		view.setBackgroundResource(DrawableResources.bg_item_click_grey);
		FundNetWorth worth = (FundNetWorth) fundPickTableAdapter
				.getItemAt(list, position);
		TextView priceValue = (TextView) view.findViewById(FundMarketIds.col1);
		unitNetValue = worth.getmUnitNetValue();
		priceValue.setText(unitNetValue);
		priceValue.setTextColor(context.getResources().getColor(ColorResIds.grey_333333));

		TextView tv_today = (TextView)view.findViewById(FundMarketIds.to_date);
		tv_today.setText(worth.getToday());

		TextView priceDailyIncreaseRate = (TextView) view
				.findViewById(FundMarketIds.col2);
		String rateText = TextFormatUtil.appendPercent(worth.getmLimitUp());
		priceDailyIncreaseRate.setText(rateText);
		// FundNetWorth.getColor maps the limit-up string to a colour resource id, which is then
		// resolved against the context.
		int i = context.getResources().getColor(
				worth.getColor(worth.getmLimitUp()));
		priceDailyIncreaseRate.setTextColor(i);
		
		return view;
	}
	
	@Override
	public int getColumnWidth(int position) {
		// The arithmetic is integer and truncates: 3 filter keys and an argument of 101 give 303 /
		// 2 = 151. Neither viewType nor screen size affects the result here.
		return getFilterKeys().length * position / 2;
	}
}
