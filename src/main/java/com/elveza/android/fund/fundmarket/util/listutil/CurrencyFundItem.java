/*
 * Renders the right-hand part of a currency fund row and supplies its three-column sortable
 * header. renderRightView hands off to bindSelfFundView, which reuses or inflates the row and
 * fetches its FundNetWorth from the adapter by position. It fills in the unit net value, the date
 * and the total net value as a percent, then sets up the buy button from the buy status. It also
 * attaches a CurrencyFundItemBuyClickListener that holds that row's data. getColumnWidth scales
 * its argument by the number of filter keys, with a screen-dependent divisor outside the self-fund
 * list.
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

public class CurrencyFundItem extends BaseTypeItem {
	private Context itemContext;

	public CurrencyFundItem(Context context) {
		super(context);
		itemContext = context;
	}

	@Override
	public int getHeaderLayoutId() {
		return LayoutResIds.right_sortheader_type3items;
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
		return (new int[] { FundMarketIds.headview1,
				FundMarketIds.headview2,FundMarketIds.headview3
			});
	}

	@Override
	public int[] getSortArrowIds() {
		return (new int[] { FundMarketIds.sortarrow1,
				FundMarketIds.sortarrow2,FundMarketIds.sortarrow3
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
		// convertView is null only when the list has no row to recycle; attachToRoot false leaves
		// attaching the new view to the list.
		if (null == view)
			view = layoutInflater.inflate(
					LayoutResIds.item_list_rightpart_type_currencyfund, viewGroup, false);
		view.setBackgroundResource(DrawableResources.bg_item_click_grey);
		// The cast assumes every entry the adapter returns for this list is a FundNetWorth.
		FundNetWorth worth = (FundNetWorth) fundPickTableAdapter
				.getItemAt(list, position);
		//昨日每万份收益
		TextView tv_yesterdayearnings = (TextView) view
				.findViewById(FundMarketIds.col1);
		unitNetValue = worth.getmUnitNetValue();
		tv_yesterdayearnings.setText(unitNetValue);
		tv_yesterdayearnings.setTextColor(context.getResources().getColor(ColorResIds.grey_333333));

		TextView tv_today = (TextView)view.findViewById(FundMarketIds.to_date);
		tv_today.setText(worth.getToday());

		//年化收益
		TextView tv_annualYield = (TextView) view
				.findViewById(FundMarketIds.col2);
		String annualYield = TextFormatUtil.appendPercent(worth.getmTotalNetValue());
		tv_annualYield.setText(annualYield);
		// The colour resource is picked by FundNetWorth.getColor from the same total net value
		// string that is displayed.
		int i = context.getResources()
				.getColor(
						worth
								.getColor(worth
										.getmTotalNetValue()));
		tv_annualYield.setTextColor(i);
		// The font drops to 14 only when '.' sits at index 2 or later, meaning two or more digits
		// before the point: "12.34" shrinks, while "3.21" (index 1) and a value with no '.' (index
		// -1) keep the layout size. Both screen branches apply the same size.
		if(DeviceUtils.getScreenInfo(context)[0] < 720){
			if(worth.getmTotalNetValue().indexOf(".") > 1){
				tv_annualYield.setTextSize(14);
			}
		}else{
			if(worth.getmTotalNetValue().indexOf(".") > 1){
				tv_annualYield.setTextSize(14);
			}
		}

		TextView isPurchase = (TextView) view.findViewById(FundMarketIds.col4);
		// White is reset on every bind because a recycled row may still carry the disabled colour
		// set below.
		isPurchase.setTextColor(Color.WHITE);
		boolean isB = AppUtils.isTrueString(worth.getmBuyStatus());
		String buy_value = context.getResources().getString(FundMarketStrings.fund_buy);
		isPurchase.setText(buy_value);
		// A disabled TextView does not deliver clicks, so the listener attached below fires only
		// when AppUtils.isTrueString accepts the buy status.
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
		// A new listener is made on each bind, so a recycled view never keeps a previous row's
		// FundNetWorth.
		isPurchase.setOnClickListener(new CurrencyFundItemBuyClickListener(this,
				context, worth));
		return view;
	}

	@Override
	public int getColumnWidth(int position) {
		int templength = position;
		// For the self-fund list the argument is returned unchanged. Otherwise, with 3 filter keys
		// and an argument of 240, a first screen-info value below 720 gives (int)(720 / 2.4) =
		// 300, while larger screens divide by the inherited scale instead.
		if(viewType!=FundListType.TYPE_SELFFUND) {
			if(DeviceUtils.getScreenInfo(itemContext)[0]<720){
				templength =  (int) ((double) (getFilterKeys().length * position) / 2.4D);
			}else {
				templength =  (int) (getFilterKeys().length * position / scale);
			}
		}
		return templength;
	}
}
