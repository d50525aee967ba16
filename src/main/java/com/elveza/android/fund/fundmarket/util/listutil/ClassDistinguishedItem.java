/*
 * Renders a six-column fund table. It supplies the header layout and six ids each for header
 * layouts, header texts and sort arrows, all in column order. For each row it fills the right-hand
 * cells with unit net value and date, daily change, closed period, agreed yearly return, next open
 * date and a buy button, while the left column comes from BaseTypeItem. The row width depends on
 * the number of filter keys, so setFilterKeys must be called before getColumnWidth.
 */
package com.elveza.android.fund.fundmarket.util.listutil;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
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

public class ClassDistinguishedItem extends BaseTypeItem {
	/**
	 * Kept here because the base class's context is private; getColumnWidth uses it to read the
	 * screen width.
	 */
	private Context itemContext;
	
	/**
	 * 表模式类
	 * @param context
	 */
	public ClassDistinguishedItem(Context context) {
		super(context);
		itemContext = context;
	}

	@Override
	public int getHeaderLayoutId() {
		return LayoutResIds.right_sortheader_type6items;
	}

	/**
	 * Each of the three id arrays holds six entries in the same column order, 1 to 6.
	 */
	@Override
	public  int[] getHeaderLayoutIds() {
		return new int[] {FundMarketIds.headerlayout1,FundMarketIds.headerlayout2,FundMarketIds.headerlayout3,
				FundMarketIds.headerlayout4,FundMarketIds.headerlayout5,FundMarketIds.headerlayout6};
	}

	@Override
	public  int[] getHeaderViewIds() {
		return new int[] {FundMarketIds.headview1,FundMarketIds.headview2,FundMarketIds.headview3,
				FundMarketIds.headview4,FundMarketIds.headview5,FundMarketIds.headview6};
	}

	@Override
	public int[] getSortArrowIds() {
		return new int[] {FundMarketIds.sortarrow1,FundMarketIds.sortarrow2,FundMarketIds.sortarrow3,
				FundMarketIds.sortarrow4,FundMarketIds.sortarrow5,FundMarketIds.sortarrow6};
	}
	@Override
	public View renderRightView(List list, int position, View convertView, ViewGroup parent, Context context, LayoutInflater inflater,
			FundPickTableAdapter listAdapter) {
		return bindRightView(list, position,  convertView,  parent,  context, inflater,  listAdapter);
	}
	
	/**
	 * Unlike the left column, this layout does not depend on viewType. The row's odd or even
	 * position is worked out but does not change the background, which is always the grey click
	 * drawable.
	 */
	public View bindRightView(List list, int position, View convertView, ViewGroup parent, Context context, LayoutInflater inflater,
			FundPickTableAdapter listAdapter) {
		int backgroundc = 0;
		if (position % 2 == 0) {
			backgroundc = DrawableResources.row_first_right;
		} else {
			backgroundc = DrawableResources.row_second_right;
		}
		if(convertView == null) {
			convertView = inflater.inflate(LayoutResIds.item_list_rightpart_type_classdistingished_a, parent, false);
		}
		
		convertView.setBackgroundResource(DrawableResources.bg_item_click_grey);
		FundNetWorth rateList = (FundNetWorth) listAdapter.getItemAt(list,position);
		//单位净值
		TextView textview1=(TextView)convertView.findViewById(FundMarketIds.col1);
		textview1.setText(rateList.getmUnitNetValue());
		textview1.setTextColor(context.getResources().getColor(ColorResIds.grey_333333));
		//底部日期
		TextView textdate = (TextView) convertView.findViewById(FundMarketIds.to_date);
		textdate.setText(rateList.getToday());
		
		//日增长率
		TextView textview2=(TextView)convertView.findViewById(FundMarketIds.col2);
		// The color comes from the raw change string; a value of exactly "-" is replaced by a
		// centered "    --" instead of the percent text.
		textview2.setText(TextFormatUtil.appendPercent(rateList.getmLimitUp()));
		textview2.setTextColor(context.getResources().getColor(rateList.getColor(rateList.getmLimitUp())));
		if(rateList.getmLimitUp().equals("-")){
			textview2.setText("    --");
			textview2.setGravity(Gravity.CENTER);
		}else{
			textview2.setGravity(Gravity.CENTER);
			
		}
		
	
		//封闭期
		TextView textview4=(TextView)convertView.findViewById(FundMarketIds.col4);
		textview4.setTextColor(Color.BLACK);
		textview4.setText(rateList.getClosedPeriod());
		
		//承诺收益
		TextView textview5=(TextView)convertView.findViewById(FundMarketIds.col5);
		textview5.setTextColor(Color.BLACK);
		textview5.setText(TextFormatUtil.appendPercent(rateList.getAgreedYearEarningRate()));
		
		//下一开放日
		TextView textview6=(TextView)convertView.findViewById(FundMarketIds.col6);
		textview6.setTextColor(Color.BLACK);
		textview6.setText(rateList.getDataNextDayOpen());
		
		//小屏幕缩小字号
		if (DeviceUtils.getScreenInfo(context)[0] < 720) {
			textview6.setTextSize(14);
		}
		
		//申购
		TextView applyNextOpenDay=(TextView)convertView.findViewById(FundMarketIds.col7);
		// The button always shows the buy label; the buy status string only decides whether it is
		// enabled and how it is styled.
		boolean buy = AppUtils.isTrueString(rateList.getmBuyStatus());
		applyNextOpenDay.setText(context.getResources().getString(FundMarketStrings.fund_buy));
		applyNextOpenDay.setEnabled(buy);
		if (buy) {
			applyNextOpenDay.setBackgroundResource(DrawableResources.rowbtn_apply);
			applyNextOpenDay.setTextColor(Color.WHITE);
		}else{
			applyNextOpenDay.setTextColor(context.getResources().getColor(ColorResIds.fund_list_buy_disable));
			applyNextOpenDay.setBackgroundResource(DrawableResources.curve_reg_bg);
		}
		
		//点击申购
		applyNextOpenDay.setOnClickListener(new ClassDistinguishedBuyClickListener(this, context, rateList));
		
		
		return convertView;
	}

	@Override
	public int getColumnWidth(int rowscale) {
		//自选时候,宽度为列数*rowscale/3.5,其余为列数*rowscale/2
		int rowwdith =0;
		// In self-fund mode the width is the number of keys times rowscale divided by 3.5, e.g. 6
		// keys and 140 give 240. Other modes use integer division by 2, so the same input gives
		// 420. getFilterKeys must not return null.
		if(viewType == FundListType.TYPE_SELFFUND){
			 rowwdith = (int)(this.getFilterKeys().length*rowscale/3.5d);
		}else{
			if(DeviceUtils.getScreenInfo(itemContext)[0] < 720){
				rowwdith = this.getFilterKeys().length*rowscale/2;
			}else{
				rowwdith = this.getFilterKeys().length*rowscale/2;
			}
		}
		return rowwdith;
	}
}
