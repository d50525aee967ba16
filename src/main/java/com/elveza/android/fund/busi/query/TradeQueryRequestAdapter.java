/*
 * Renders the rows of the submitted-request table in two parts and makes rows clickable when their
 * page name maps to a detail activity. The left part shows fund name and code. The right part
 * shows business type, applied amount and applied volume. Clicks go through
 * TradeQueryItemClickListener, which uses context and activityMap from here and calls setGoBack
 * before starting the detail screen.
 */
package com.elveza.android.fund.busi.query;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elveza.android.fund.base.ColorResources;
import com.elveza.android.fund.base.ViewIds;
import com.elveza.android.fund.base.LayoutRes;
import com.elveza.android.fund.ui.table.SectionedTableAdapter;
import com.elveza.android.fund.util.TextFormatUtil;
import com.elveza.android.fund.util.backstack.GoBackListener;
import com.elveza.android.fund.util.backstack.GoBackStack;
import com.elveza.android.fund.util.log.DebugLogger;

import java.util.HashMap;
import java.util.List;

public class TradeQueryRequestAdapter extends SectionedTableAdapter implements
		GoBackListener {

	private LayoutInflater inflater = null;
	/**
	 * The click listener uses this Context both to build intents and to start activities.
	 */
	Context context;
	/**
	 * Keyed by the row's pageName; a page name missing from the map leaves the row without a
	 * detail target.
	 */
	HashMap<String, Class<?>> activityMap;// 保存class的map
	public TradeQueryRequestAdapter(Context c, List body, List header) {
		super(body, header);
		inflater = LayoutInflater.from(c);
		this.context = c;
		initActivityMap();
	}

	private void initActivityMap() {
		activityMap = new HashMap<String, Class<?>>();
		// Two page names can share one class; here 认购 and 申购 both open
		// FundDetailBuyApplicationActivity.
		activityMap.put("认购", FundDetailBuyApplicationActivity.class);
		activityMap.put("申购", FundDetailBuyApplicationActivity.class);
		activityMap.put("赎回", FundDetailRedemptionApplicationActivity.class);
		activityMap.put("转换", FundDetailFundConversionActivity.class);
		activityMap.put("转托管入", FundDetailTurnIntoCustodyActivity.class);
		activityMap.put("设置分红方式", FundDetailSetBonusActivity.class);
		activityMap.put("转托管", FundDetailCustodyTransferActivity.class);
		activityMap.put("基金互转", FundDetailCustodyTransferActivity.class);
		activityMap.put("超级转换", FundDetailTransferInApplicationActivity.class);
		// This second put replaces the first, so 超级转换 maps to
		// FundDetailTransferOutApplicationActivity. The listener handles 转入申请 before it consults
		// the map.
		activityMap.put("超级转换", FundDetailTransferOutApplicationActivity.class);
	}

	@Override
	public View getPlainView(final List headerItems, int headerPosition,
			View view, ViewGroup parent) {
		if (view == null) {
			view = inflater.inflate(LayoutRes.item_list_leftpart_tradequery,
					parent, false);
		}

		// Even positions are light and odd positions are dark, and getSizedView uses the same
		// rule.
		view.setBackgroundResource(headerPosition % 2 == 0 ? ColorResources.fundredemp_light
				: ColorResources.fundredemp_dark);

		final TradeQueryRequestData object = (TradeQueryRequestData) getItemAt(
				headerItems, headerPosition);
		TextView nameView = (TextView) view.findViewById(ViewIds.tv_fund_name);
		TextView codeView = (TextView) view.findViewById(ViewIds.tv_fund_code);

		String code = object.getFundCode();
		String name = object.getFundName();
		String[] nameAndCode = TextFormatUtil.splitTextEllipsis(name, code);

		DebugLogger.verbose("TradeQueryRequestAdapter", "name:" + name);

		nameView.setText(nameAndCode[0]);
		codeView.setText(nameAndCode[1]);

		// The left part always gets a listener, whatever the pageName. The listener itself does
		// nothing when no branch matches.
		bindClickListener(view, object);
		return view;
	}

	@Override
	public View getSizedView(List headerItems, int headerPosition, View view,
			ViewGroup parent) {
		if (view == null) {
			view = inflater.inflate(LayoutRes.item_list_rightpart_tradequery1,
					parent, false);
		}

		view.setBackgroundResource(headerPosition % 2 == 0 ? ColorResources.fundredemp_light
				: ColorResources.fundredemp_dark);

		TradeQueryRequestData object = (TradeQueryRequestData) getItemAt(
				headerItems, headerPosition);

		TextView col1 = (TextView) view.findViewById(ViewIds.col1);
		col1.setText(object.getBusinType());
		// A business type longer than 10 characters is drawn at 13sp. businType must be non-null
		// because length() is called on it.
		if (object.getBusinType().length() > 10)
			col1.setTextSize(13); // 字号13SP
		TextView col2_1 = (TextView) view.findViewById(ViewIds.col2_1);
		// Empty values, as judged by isEmptyValue, and the literal 待定 both display as 待定. Anything
		// else is passed through formatAmountString.
		String appAmount = (!TextFormatUtil.isEmptyValue(object.getAppAmount())
				&& !object
						.getAppAmount().equals("待定"))?TextFormatUtil.formatAmountString(object.getAppAmount()):"待定";
		col2_1.setText(appAmount);
		TextView col2_2 = (TextView) view.findViewById(ViewIds.col2_2);
		String appVol = (!TextFormatUtil.isEmptyValue(object.getAppVol())
				&& !object
						.getAppVol().equals("待定"))?TextFormatUtil.formatAmountString(object.getAppVol()):"待定";
		col2_2.setText(appVol);
		// A null, empty or unmapped pageName removes the click listener and hides col3. Otherwise
		// the row gets a listener.
		if (object.getPageName() != null && !object.getPageName().equals("")
				&& activityMap.containsKey(object.getPageName())) {
			bindClickListener(view, object);
		} else {
			// Recycled views may still carry the previous row's listener, so it is cleared
			// explicitly here.
			view.setOnClickListener(null);
			View CellAction = view.findViewById(ViewIds.col3);
			CellAction.setVisibility(View.INVISIBLE);
		}
		return view;
	}

	/**
	 * 绑定点击事件
	 */
	private void bindClickListener(View view, final TradeQueryRequestData object) {
		// A new listener is created on each bind, so it captures this row's data rather than the
		// data of an earlier row in a recycled view.
		view.setOnClickListener(new TradeQueryItemClickListener(this, object));
	}

	@Override
	public void setGoBack() {
		// Pushes a bundle whose back2 entry holds the FundTradeQueryActivity class name onto
		// GoBackStack.
		Bundle mBundle = new Bundle();
		mBundle.putString("back2",
				FundTradeQueryActivity.class.getName());
		GoBackStack.pushBundle(mBundle);
	}
}
