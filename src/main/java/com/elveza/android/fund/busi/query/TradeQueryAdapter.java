/*
 * Binds the two-part trade-confirm table rows. The left part shows the fund name and code, and the
 * right part shows business type, confirmed amount and volume. Rows whose page name leads to a
 * detail screen get an ItemClickListener. That listener calls back into startDetailActivity, which
 * adds the row's fields to the intent, pushes a back entry to this query screen and starts the
 * activity.
 */
package com.elveza.android.fund.busi.query;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elveza.android.fund.base.ColorResources;
import com.elveza.android.fund.base.DetailTradeQueryBaseActivity;
import com.elveza.android.fund.base.LayoutRes;
import com.elveza.android.fund.base.ViewIds;
import com.elveza.android.fund.ui.table.SectionedTableAdapter;
import com.elveza.android.fund.util.TextFormatUtil;
import com.elveza.android.fund.util.backstack.GoBackListener;
import com.elveza.android.fund.util.backstack.GoBackStack;
import com.elveza.android.fund.util.AppLog;

import java.util.HashMap;
import java.util.List;

/**
 * 交易查询确认列表的adapter
 * 
 * 
 */
public class TradeQueryAdapter extends SectionedTableAdapter implements GoBackListener {
	/**
	 * Maps a row's page name to the detail activity it opens; ItemClickListener reads it when a
	 * row is clicked.
	 */
	HashMap<String, Class<?>> classMap;
	/**
	 * Kept for building intents and starting activities from ItemClickListener.
	 */
	Context context;
	private LayoutInflater inflater;

	public TradeQueryAdapter(Context context, List headerList, List bodyList) {
		super(headerList, bodyList);
		this.inflater = LayoutInflater.from(context);
		this.context = context;
		initClassMap();
	}

	/**
	 * The second put for the super-conversion key replaces the first, so that name maps to the
	 * transfer-out class here; ItemClickListener picks the transfer screens by business type
	 * before it consults this map.
	 */
	private void initClassMap() {
		classMap = new HashMap<String, Class<?>>();
		classMap.put("申购", FundDetailConfirmBuyApplicationActivity.class);
		classMap.put("赎回", FundDetailConfirmRedemptionApplicationActivity.class);
		classMap.put("转换转入", FundDetailConfirmFundConversionInActivity.class);
		classMap.put("转换转出", FundDetailConfirmFundConversionOutActivity.class);
		classMap.put("转托管入", FundDetailConfirmTurnIntoCustodyActivity.class);
		classMap.put("设置分红方式", FundDetailConfirmSetBonusActivity.class);
		classMap.put("转托管确认", FundTradeConfirmActivity.class);
		classMap.put("超级转换", FundDetailConfirmTransferInActivity.class);
		classMap.put("超级转换", FundDetailConfirmTransferOutActivity.class);
	}

	/**
	 * Left part of a row. A recycled view is reused, rows alternate light and dark backgrounds by
	 * even and odd position, and splitTextEllipsis yields the name text at index 0 and the code
	 * text at index 1.
	 */
	@Override
	public View getPlainView(final List list, final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(LayoutRes.item_list_leftpart_tradequery, parent, false);
		}

		convertView.setBackgroundResource((position % 2 == 0) ? ColorResources.fundredemp_light
				: ColorResources.fundredemp_dark);

		TradeQueryConfirmData data = (TradeQueryConfirmData) this.getItemAt(list, position);

		TextView tvfundName = (TextView) convertView.findViewById(ViewIds.tv_fund_name);
		TextView tvfundCode = (TextView) convertView.findViewById(ViewIds.tv_fund_code);

		String fundCode = data.getFundCode();
		String fundName = data.getFundName();
		String[] fundNames = TextFormatUtil.splitTextEllipsis(fundName, fundCode);

		AppLog.verbose("TradeQueryConfirmAdapter", "name:" + fundName);

		tvfundName.setText(fundNames[0]);
		tvfundCode.setText(fundNames[1]);
		String pageName = data.getPageName();
		// The left part binds a click for any non-empty page name, without checking classMap;
		// ItemClickListener ignores names the map lacks.
		if (pageName != null && !pageName.equals("")) {
			bindItemClick(convertView, data);
		} else {
			// Clearing the listener matters because a recycled view may still carry one from an
			// earlier row.
			convertView.setOnClickListener(null);
		}
		return convertView;
	}

	/**
	 * Right part of a row, with the same recycling and alternating background as the left part.
	 */
	@Override
	public View getSizedView(final List list, final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(LayoutRes.item_list_rightpart_tradequery1, parent, false);
		}

		convertView.setBackgroundResource((position % 2 == 0) ? ColorResources.fundredemp_light
				: ColorResources.fundredemp_dark);

		TradeQueryConfirmData data = (TradeQueryConfirmData) this.getItemAt(list, position);
		TextView tvbusinType = (TextView) convertView.findViewById(ViewIds.col1);
		TextView tvcfmAmount = (TextView) convertView.findViewById(ViewIds.col2_1);
		TextView tvcfmVol = (TextView) convertView.findViewById(ViewIds.col2_2);
		tvbusinType.setText(data.getBusinType());
		String volumeValue = "待定";
		// An empty value, or one already holding the pending text, shows the pending text;
		// anything else is formatted by formatAmountString. The volume below follows the same
		// rule.
		if (!TextFormatUtil.isEmptyValue(data.getCfmAmount()) && !data.getCfmAmount().equals("待定"))
			volumeValue = TextFormatUtil.formatAmountString(data.getCfmAmount());
		else
			volumeValue = "待定";
		tvcfmAmount.setText(volumeValue);

		if (!TextFormatUtil.isEmptyValue(data.getCfmVol()) && !data.getCfmVol().equals("待定"))
			volumeValue = TextFormatUtil.formatAmountString(data.getCfmVol());
		else
			volumeValue = "待定";
		tvcfmVol.setText(volumeValue);

		String pageName = data.getPageName();
		// Only rows whose page name is in classMap get a click listener. Others lose any recycled
		// listener and have col3 hidden.
		if (pageName != null && !pageName.equals("") && this.classMap.containsKey(pageName)) {
			bindItemClick(convertView, data);
		} else {
			convertView.setOnClickListener(null);
			View viewStatus = convertView.findViewById(ViewIds.col3);
			viewStatus.setVisibility(View.INVISIBLE);
		}

		return convertView;
	}

	private void bindItemClick(final View view, final TradeQueryConfirmData item) {
		view.setOnClickListener(new ItemClickListener(this, item));
	}

	/**
	 * Runs only while the static isFirstLoad flag is true and clears it at once, so later calls
	 * open nothing until it is set true again.
	 */
	void startDetailActivity(Intent intent, TradeQueryConfirmData item) {
		if (DetailTradeQueryBaseActivity.isFirstLoad) {
			DetailTradeQueryBaseActivity.isFirstLoad = false;
			intent.putExtra("serialNo", item.getSerialNo());
			intent.putExtra("pageName", item.getPageName());// 页面名称
			intent.putExtra("titleName", "交易确认详情");
			intent.putExtra("BusinType", item.getBusinType());// 交易类型
			// The back entry is pushed before the activity starts.
			setGoBack();
			context.startActivity(intent);
		}
	}

	/**
	 * Pushes a bundle naming FundTradeQueryActivity under "back2" onto GoBackStack.
	 */
	@Override
	public void setGoBack(){
		Bundle bundle=new Bundle();
		bundle.putString("back2", FundTradeQueryActivity.class.getName());
		GoBackStack.pushBundle(bundle);
	}

}
