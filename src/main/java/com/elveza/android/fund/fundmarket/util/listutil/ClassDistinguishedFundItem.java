/*
 * Renders the right-hand part of a fund table row for net-worth data with five sortable header
 * columns. The table adapter calls renderRightView, which takes a FundNetWorth through the
 * adapter's getItemAt. It fills unit net value, date, daily change, market price, discount rate
 * and a buy button from that item. The three id arrays match by index, one entry per header
 * column. getColumnWidth sizes columns from the filter key count and the screen.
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

public class ClassDistinguishedFundItem extends BaseTypeItem {
	/**
	 * Kept for getColumnWidth, which takes no context but needs the screen size.
	 */
	private Context itemContext;

	public ClassDistinguishedFundItem(Context context) {
		super(context);
		this.itemContext = context;
	}

	@Override
	public int getHeaderLayoutId() {
		return LayoutResIds.right_sortheader_type5items;
	}

	@Override
	public int[] getHeaderLayoutIds() {
		// Index i here goes with index i of getHeaderViewIds and getSortArrowIds; each call
		// returns a new array.
		return (new int[] {
				FundMarketIds.headerlayout1,
				FundMarketIds.headerlayout2,
				FundMarketIds.headerlayout3,
				FundMarketIds.headerlayout4,
				FundMarketIds.headerlayout5
		});
	}

	@Override
	public int[] getHeaderViewIds() {
		return (new int[] {
				FundMarketIds.headview1,
				FundMarketIds.headview2,
				FundMarketIds.headview3,
				FundMarketIds.headview4,
				FundMarketIds.headview5
		});
	}

	@Override
	public int[] getSortArrowIds() {
		return (new int[] {
				FundMarketIds.sortarrow1,
				FundMarketIds.sortarrow2, FundMarketIds.sortarrow3,
				FundMarketIds.sortarrow4, FundMarketIds.sortarrow5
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
		if (position % 2 == 0)
			;
		else
			;
		// A recycled row is reused as it is, so each field below must be set on every bind or it
		// keeps the previous row's value.
		if (null == view)
			view = layoutInflater.inflate(
					LayoutResIds.item_list_rightpart_type_classdistingished, viewGroup, false);
		view.setBackgroundResource(DrawableResources.bg_item_click_grey);
		// The list item must be a FundNetWorth, or the cast throws.
		FundNetWorth worth = (FundNetWorth) fundPickTableAdapter
				.getItemAt(list, position);

		TextView yesterdayNetValue = (TextView) view.findViewById(FundMarketIds.col1);
		yesterdayNetValue.setText(worth.getmUnitNetValue());
		yesterdayNetValue.setTextColor(context.getResources().getColor(ColorResIds.grey_333333));

		TextView tv_today = (TextView) view.findViewById(FundMarketIds.to_date);
		tv_today.setText(worth.getToday());

		TextView priceDailyIncreaseRate = (TextView) view
				.findViewById(FundMarketIds.col2);
		priceDailyIncreaseRate.setText(TextFormatUtil.appendPercent(worth.getmLimitUp()));
		// The color resource comes from worth.getColor applied to the same change value.
		int i = context.getResources().getColor(
				worth.getColor(worth.getmLimitUp()));
		priceDailyIncreaseRate.setTextColor(i);

		TextView marketPrice = (TextView) view.findViewById(FundMarketIds.col4);
		marketPrice.setTextColor(Color.BLACK);
		marketPrice.setText(TextFormatUtil.dashIfEmpty(worth.getMarketPrice()));

		TextView discountRate = (TextView) view.findViewById(FundMarketIds.col5);
		discountRate.setTextColor(Color.BLACK);
		String discountRate_value = TextFormatUtil.appendPercent(worth.getPriceDiscountRate());
		discountRate.setText(discountRate_value);
		// When the text is "--" or fails to parse, the text size is left as it was, which on a
		// recycled row is the size from its earlier bind.
		if (!discountRate_value.equals("--")) {
			try {
				// The last character is cut before parsing. "-123.45%" gives -123.45 and size 14.
				// "5.20%" gives 16 when the first screen value is below 720, and 17 otherwise.
				discountRate_value = discountRate_value.substring(0,
						discountRate_value.length() - 1);
				Double discountRate_double = Double
						.parseDouble(discountRate_value);
				if (discountRate_double <= -100 || discountRate_double >= 100) {
					discountRate.setTextSize(14);
				} else {
					if (DeviceUtils.getScreenInfo(context)[0] < 720) {
						discountRate.setTextSize(16);
					} else {
						discountRate.setTextSize(17);
					}
				}
			} catch (Exception e) {

			}
		}
		TextView isPurchase = (TextView) view.findViewById(FundMarketIds.col6);
		// The button is enabled and styled as active only when the buy status is a true string;
		// otherwise it gets the disabled color and background.
		boolean isB = AppUtils.isTrueString(worth.getmBuyStatus());

		String buy_value = context.getResources().getString(FundMarketStrings.fund_buy);
		isPurchase.setText(buy_value);
		isPurchase.setEnabled(isB);

		if (isB) {
			isPurchase
					.setBackgroundResource(DrawableResources.rowbtn_apply);
			isPurchase.setTextColor(Color.WHITE);
		} else {
			i = context.getResources().getColor(
					ColorResIds.fund_list_buy_disable);
			isPurchase.setTextColor(i);
			isPurchase
					.setBackgroundResource(DrawableResources.curve_reg_bg);
		}
		// A new listener tied to this row's worth replaces the one a recycled view held.
		isPurchase.setOnClickListener(new ClassDistinguishedFundBuyClickListener(this,
				context, worth));
		return view;
	}

	@Override
	public int getColumnWidth(int position) {
		int templength;
		// Width is the filter key count times position, divided by a factor. With 6 keys and
		// position 3, the self-fund type gives 18 / 3.5 = 5.14, cut to 5. On a screen below 720 it
		// gives 18 / 2.3 = 7.83, cut to 7.
		if (viewType == FundListType.TYPE_SELFFUND) {
			templength = (int) ((double) (getFilterKeys().length * position) / 3.5D);
		} else {
			if (DeviceUtils.getScreenInfo(itemContext)[0] < 720) {
				templength = (int) ((double) (getFilterKeys().length * position) / 2.3D);
			} else {
				// On a screen of 720 or more, the inherited scale divides the integer product.
				templength = (int) (getFilterKeys().length * position / scale);
			}
		}
		return templength;
	}
}
