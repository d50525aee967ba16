/*
 * Renders the right-hand part of a financial-service fund row with a three-column sortable header.
 * renderRightView hands off to bindSelfFundView, which reuses or inflates the row and reads its
 * FundNetWorth from the adapter. It fills in the unit net value, the date and the total net value
 * as a percent, and sizes that value's font by digit count and screen. It also sets up a buy
 * button that opens the purchase flow through FinancialServiceItemBuyClickListener. getColumnWidth
 * depends on both viewType and the first screen-info value.
 */
package com.elveza.android.fund.fundmarket.util.listutil;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elveza.android.fund.bean.FundNetWorth;
import com.elveza.android.fund.fundmarket.ColorResIds;
import com.elveza.android.fund.fundmarket.DrawableResources;
import com.elveza.android.fund.fundmarket.FundMarketIds;
import com.elveza.android.fund.fundmarket.FundMarketStrings;
import com.elveza.android.fund.fundmarket.LayoutResIds;
import com.elveza.android.fund.fundmarket.adapter.FundPickTableAdapter;
import com.elveza.android.fund.util.AppUtils;
import com.elveza.android.fund.util.DeviceUtils;
import com.elveza.android.fund.util.TextFormatUtil;

import java.util.List;

public class FinancialServiceItem extends BaseTypeItem {
	private Context itemContext;

	public FinancialServiceItem(Context context) {
		super(context);
		itemContext = context;
	}

	@Override
	public int getHeaderLayoutId() {
		// Every branch of the conditional yields the three-column header layout, so viewType and
		// screen size do not change the result. The screen is queried only for lists that are not
		// self-fund.
		return viewType == FundListType.TYPE_SELFFUND ? LayoutResIds.right_sortheader_type3items
				: DeviceUtils.getScreenInfo(itemContext)[0] < 720 ? LayoutResIds.right_sortheader_type3items
						: LayoutResIds.right_sortheader_type3items;
	}

	@Override
	public int[] getHeaderLayoutIds() {
		return (new int[] {
			FundMarketIds.headerlayout1,
			FundMarketIds.headerlayout2,
			FundMarketIds.headerlayout3
		});
	}

	@Override
	public int[] getHeaderViewIds() {
		return (new int[] {
			FundMarketIds.headview1, FundMarketIds.headview2,
			FundMarketIds.headview3
		});
	}

	@Override
	public int[] getSortArrowIds() {
		return (new int[] {
			FundMarketIds.sortarrow1, FundMarketIds.sortarrow2,
			FundMarketIds.sortarrow3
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
		if (position % 2 == 0)
			;
		else
			;
		// Inflation happens only when the list offers no view to recycle; false keeps the list in
		// charge of attaching it.
		if (null == view)
			view = layoutInflater.inflate(
					LayoutResIds.item_list_rightpart_type_financialservice, viewGroup,
					false);
		view.setBackgroundResource(DrawableResources.bg_item_click_grey);
		FundNetWorth worth = (FundNetWorth) fundPickTableAdapter
				.getItemAt(list, position);

		TextView tv_risenumber = (TextView) view.findViewById(FundMarketIds.col1);
		unitNetValue = worth.getmUnitNetValue();
		tv_risenumber.setText(unitNetValue);
		tv_risenumber.setTextColor(context.getResources().getColor(ColorResIds.grey_333333));

		//日期
		TextView tv_date = (TextView) view.findViewById(FundMarketIds.to_date);
		tv_date.setText(worth.getToday());

		//总净值
		TextView tv_totalnetvalue = (TextView) view
				.findViewById(FundMarketIds.col2);
		String annualYield = TextFormatUtil.appendPercent(worth
				.getmTotalNetValue());
		tv_totalnetvalue.setText(annualYield);

		// The colour comes from FundNetWorth.getColor for the same total net value string that is
		// displayed.
		int i = context.getResources()
				.getColor(
						worth
								.getColor(worth
										.getmTotalNetValue()));
		tv_totalnetvalue.setTextColor(i);
		// Only values with '.' at index 2 or later are resized: "12.34" becomes 14 when the first
		// screen-info value is below 720 and 15 otherwise. "3.21", or a value with no '.', keeps
		// the layout size.
		if(DeviceUtils.getScreenInfo(context)[0] < 720){
			if(worth.getmTotalNetValue().indexOf(".") > 1){
				tv_totalnetvalue.setTextSize(14);
			}
		}else{
			if(worth.getmTotalNetValue().indexOf(".") > 1){
				tv_totalnetvalue.setTextSize(15);
			}
		}

		TextView isPurchase = (TextView) view.findViewById(FundMarketIds.col4);
		// The text colour is set back to white on each bind because a reused row may still hold
		// the disabled colour.
		isPurchase.setTextColor(Color.WHITE);
		boolean isB = AppUtils.isTrueString(worth.getmBuyStatus());
		String buy_value = context.getResources().getString(FundMarketStrings.fund_buy);
		isPurchase.setText(buy_value);
		isPurchase.setEnabled(isB);
		if (isB) {
			isPurchase
					.setBackgroundResource(DrawableResources.rowbtn_apply);
		} else {
			i = context.getResources().getColor(
					ColorResIds.fund_list_buy_disable);
			isPurchase.setTextColor(i);
			isPurchase
					.setBackgroundResource(DrawableResources.curve_reg_bg);
		}
		// The listener is attached even when the button is disabled, since a disabled view does
		// not report clicks. A fresh listener on each bind keeps the click tied to this row's
		// data.
		isPurchase.setOnClickListener(new FinancialServiceItemBuyClickListener(this,
				context, worth));
		return view;
	}

	@Override
	public int getColumnWidth(int position) {

		int i = position;

		// Worked values with 3 filter keys and an argument of 280: the self-fund list gives
		// (int)(840 / 2.8) = 300 below 720 and (int)(840 / 3.0) = 280 otherwise. Any other list
		// gives integer 840 / 2 = 420.
		if (viewType == FundListType.TYPE_SELFFUND) {
			if (DeviceUtils.getScreenInfo(itemContext)[0] < 720) {
				i = (int) ((double) (getFilterKeys().length * position) / 2.8D);
			} else {
				i = (int) ((double) (getFilterKeys().length * position) / 3.0D);
			}
		} else {
			i = getFilterKeys().length * position / 2;
		}

		return i;
	}
}
