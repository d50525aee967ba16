/*
 * Home screen of the fund holdings, built as a ScrollView around one inflated layout. Construction
 * wires five action buttons, the search info text and the deposit link to a single onClick, and
 * prepares the product list. Callers drive the holdings with showLoading, showNetworkError and
 * updateFundList, and the totals with showAssetsLoading, showAssetsNetworkError and setValue.
 * fundList, inflater, context and several views are package-visible because HoldListAdapter,
 * HomeItemClickListener and the two retry listeners read them directly. Navigation clicks record
 * the hosting page with saveBackPage before starting another activity.
 */
package com.elveza.android.fund.indexpalm.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.elveza.android.fund.bean.fundtrade.AssetsData;
import com.elveza.android.fund.bean.palmbeans.FundIndexPalmFundBean;
import com.elveza.android.fund.indexpalm.ColorRes;
import com.elveza.android.fund.indexpalm.Dimen;
import com.elveza.android.fund.indexpalm.LayoutIds;
import com.elveza.android.fund.centralis.CentralisResourceIds;
import com.elveza.android.fund.indexpalm.activity.FundIndexPalmPurchaseChooseActivity;
import com.elveza.android.fund.ui.trade.FundProductList;
import com.elveza.android.fund.ui.trade.ItemViewFactory;
import com.elveza.android.fund.util.DeviceUtils;
import com.elveza.android.fund.util.TextFormatUtil;
import com.elveza.android.fund.util.account.AccountManager;
import com.elveza.android.fund.util.backstack.GoBackStack;
import com.elveza.android.logevent.ClickEventLogger;

import java.util.ArrayList;
import java.util.List;

public class FundIndexPalmHomeScrollView extends ScrollView implements View.OnClickListener {
	
	/**
	 * Package-visible so that HoldListAdapter inflates rows with the same inflater.
	 */
	LayoutInflater inflater;
	/**
	 * Constructor context, used for resources, for activity launches and for the class name that
	 * saveBackPage records.
	 */
	Context context;
	private LinearLayout contentView;
	private SafeClickListener safeClickListener;
	private WithdrawClickListener withdrawClickListener;
	private FundProductList<FundIndexPalmFundBean> productList;
	private LinearLayout noDataUpdateLayout;
	private LinearLayout dataUpLayout;
	private RelativeLayout noFundLayout;
	ProgressBar progressBar;
	TextView noDataUpdateTxt;
	private TextView alerterText;
	/**
	 * Set through setMyRefreshListener; both retry listeners call it directly, so it must be set
	 * before any retry text is tapped.
	 */
	RefreshListener refreshListener;
	final private int pageSize = 50;
	/**
	 * Shows the total assets amount, or the loading or retry text when no amount is available;
	 * AssetsRetryListener also changes it directly.
	 */
	TextView allAssetsView;
	private TextView searchInfoView;


	/**
	 * Must be at least as long as buttonIds: initButtons fills it by index up to buttonIds.length,
	 * so adding an id without enlarging this array throws ArrayIndexOutOfBoundsException.
	 */
	private Button[] buttons = new Button[5];
	private int[] buttonIds = { CentralisResourceIds.fund_index_palm_content_deposit_btn,
			CentralisResourceIds.fund_index_palm_content_withdrawl_btn,
			CentralisResourceIds.fund_index_palm_content_trade_search_btn, CentralisResourceIds.fund_aip_btn,
			CentralisResourceIds.fund_index_palm_content_withdrawals_btn };

	/**
	 * Created on the first updateFundList and reused after that, so the product list keeps the
	 * same factory.
	 */
	private ItemViewFactory listAdapter;

	private int redColor = 0;

	private List<AssetsData> unconfirmedList;

	/**
	 * Backing list that HoldListAdapter and HomeItemClickListener index by row position;
	 * updateFundList refills this same object in place rather than replacing it.
	 */
	List<FundIndexPalmFundBean> fundList;
	
	public FundIndexPalmHomeScrollView(Context context) {
		super(context);
		this.initView(context);
	}
	
	public FundIndexPalmHomeScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.initView(context);
	}
	
	public FundIndexPalmHomeScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.initView(context);
	}
	
	public void setSafeOnClick(SafeClickListener l) {
		this.safeClickListener = l;
	}
	
	public void setOrderwithdrawlClick(WithdrawClickListener l) {
		this.withdrawClickListener = l;
	}
	
	public RefreshListener getMyRefreshListener() {
		return refreshListener;
	}

	public void setMyRefreshListener(RefreshListener refreshListener) {
		this.refreshListener = refreshListener;
	}

	/**
	 * The layout is inflated and added first because initButtons and initListViews look up its
	 * children. The lists are allocated afterwards, which works because they are read only when
	 * data arrives or a row is clicked.
	 */
	private void initView(Context context) {
		this.context = context;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		contentView = (LinearLayout) inflater.inflate(LayoutIds.fund_index_palm_home_scrollview, null);
		addView(contentView);
		redColor = context.getResources().getColor(ColorRes.myassert_color_red);
		
		initButtons();
		initListViews();
		
		fundList = new ArrayList<FundIndexPalmFundBean>();
		unconfirmedList = new ArrayList<AssetsData>();
		
	}
	
	private void initButtons() {
		int n = buttonIds.length;
		for (int i = 0; i < n; ++i) {
			buttons[i] = (Button) contentView.findViewById(buttonIds[i]);
			buttons[i].setOnClickListener(this);
		}

		searchInfoView = (TextView) contentView
				.findViewById(CentralisResourceIds.textview_title_search_info);
		float screenWidth = DeviceUtils.getScreenInfo(context)[0];
		// Only a first screen-info value of exactly 800 switches to the smaller text size; any
		// other value keeps the size set by the layout.
		if (screenWidth == 800f) {
			searchInfoView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context
					.getResources().getDimensionPixelSize(Dimen.textSize_normal_smallest));
		}
		searchInfoView.setOnClickListener(this);

		// Looked up from this view rather than contentView; it still resolves because contentView
		// is the child added in initView.
		allAssetsView = (TextView) this.findViewById(CentralisResourceIds.fund_all_asserts);
	}
	
	/**
	 * 初始化ListView
	 */
	private void initListViews() {
		// 没有数据的布局
		noDataUpdateLayout = (LinearLayout) this.findViewById(CentralisResourceIds.nodata_update_layout);
		
		alerterText = (TextView) contentView.findViewById(CentralisResourceIds.fixed_content_alerter_text);

		// Legend for the colour coding of expiry dates, rendered from HTML so the two words carry
		// their own colours.
		alerterText.setText(Html
				.fromHtml("到期日:<font color=#ff0000>红色</font>表示到期, <font color=#ff6600>橙色</font>表示将到期。"));
		
		dataUpLayout = (LinearLayout) contentView.findViewById(CentralisResourceIds.data_up_layout);
		noFundLayout = (RelativeLayout) contentView.findViewById(CentralisResourceIds.textView_noFund);
		
		
		// The cast assumes the layout declares a FundProductList at this id; its rows are bound by
		// HoldListAdapter and its row clicks go to HomeItemClickListener.
		productList = (FundProductList<FundIndexPalmFundBean>) contentView.findViewById(CentralisResourceIds.listview_myProduct);
		productList.setUnconfirmedNameWeight(0.625f);
		productList.setOnItemClickListener(new HomeItemClickListener(this));
		
		contentView.findViewById(CentralisResourceIds.goto_deposit).setOnClickListener(this);
		progressBar = (ProgressBar) contentView
				.findViewById(CentralisResourceIds.low_progress_bar);
		noDataUpdateTxt = (TextView) contentView
				.findViewById(CentralisResourceIds.nodata_update_txt);
	}


	/**
	 * Replaces the shown holdings with the contents of both lists; both must be non-null because
	 * addAll rejects null. Emptiness then decides the layout: zero funds and one unconfirmed entry
	 * still show the data layout and the search info, while two empty lists show only the no-fund
	 * layout.
	 */
	public void updateFundList(List<AssetsData> unconfirmedList, List<FundIndexPalmFundBean> list) {
		fundList.clear();
		fundList.addAll(list);
		
		this.unconfirmedList.clear();
		this.unconfirmedList.addAll(unconfirmedList);
		
		// Hidden in every case so the loading or retry area goes away; the no-fund and data
		// layouts are set again below once emptiness is known.
		noDataUpdateLayout.setVisibility(View.GONE);
		noFundLayout.setVisibility(View.GONE);
		dataUpLayout.setVisibility(View.VISIBLE);
		
		if (listAdapter == null) {
			listAdapter = new HoldListAdapter(this);
		}
		productList.setProductList(fundList, listAdapter);
		productList.setUnconfirmedList(this.unconfirmedList);
		
		// Tests the parameter, which holds the same entries as the field after the addAll above.
		if (fundList.size() > 0 || unconfirmedList.size() > 0) {
			noFundLayout.setVisibility(View.GONE);
			searchInfoView.setVisibility(View.VISIBLE);
			dataUpLayout.setVisibility(View.VISIBLE);
		}
		else {
			noFundLayout.setVisibility(View.VISIBLE);
			searchInfoView.setVisibility(View.GONE);
			dataUpLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Reuses the area that showLoading made visible: only the progress bar and the message change,
	 * and tapping the message runs FundListRetryListener.
	 */
	public void showNetworkError() {
		progressBar.setVisibility(View.GONE);

		noDataUpdateTxt.setText(Html.fromHtml("<u>" + "网络不给力,"
				+ "点此重试" + "</u>"));
		noDataUpdateTxt.setOnClickListener(new FundListRetryListener(this));
	}

	/**
	 * Shows only the loading area and clears any retry listener left by showNetworkError, so taps
	 * during loading do nothing.
	 */
	public void showLoading() {
		noDataUpdateLayout.setVisibility(View.VISIBLE);
		noFundLayout.setVisibility(View.GONE);
		dataUpLayout.setVisibility(View.GONE);
		alerterText.setVisibility(View.GONE);
		progressBar.setVisibility(View.VISIBLE);
		noDataUpdateTxt.setText(Html.fromHtml("数据加载中..."));
		noDataUpdateTxt.setOnClickListener(null);
	}
	
	/**
	 * Expects at least two numeric strings: index 0 is the total for allAssetsView and index 1 the
	 * estimate sum. Commas are stripped before parsing, so "1,234.56" becomes 1234.56; the text
	 * size and colour are set before parsing, and a non-numeric entry throws
	 * NumberFormatException.
	 */
	public void setValue(String[] resultMsgs) {
		allAssetsView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(Dimen.sp_50));
		allAssetsView.setTextColor(context.getResources().getColor(ColorRes.dqb_home_yellow));
		double all = Double.parseDouble(resultMsgs[0].replace(",", ""));
		allAssetsView.setText("" + TextFormatUtil.formatAmountTier10M(all));
		
		TextView estimatesSumValueText = (TextView) contentView.findViewById(CentralisResourceIds.fund_index_palm_content_estimates_sum_value);
		estimatesSumValueText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(Dimen.sp_35));
		estimatesSumValueText.setTextColor(context.getResources().getColor(ColorRes.dqb_home_yellow));
		
		estimatesSumValueText.setText(TextFormatUtil.formatAmountTier10M(Double.parseDouble(resultMsgs[1]
						.replace(",", ""))));
	}
	
	/**
	 * 显示网络异常，显示特定内容
	 * 
	 */
	public void showAssetsNetworkError() {
		// 显示固定的文字（点此重新加载）
		allAssetsView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
		allAssetsView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context
				.getResources().getDimensionPixelSize(Dimen.textSize_smaller));
		allAssetsView.setText(Html.fromHtml("<u>" + "网络不给力,点此重试"
				+ "</u>"));
		// The retry listener resets the text and removes itself once tapped; showAssetsLoading
		// also clears it.
		allAssetsView.setOnClickListener(new AssetsRetryListener(this));
	}

	/**
	 * 显示加载中
	 */
	public void showAssetsLoading() {
		// Undoes the larger size and the colour that setValue applies, so loading text looks the
		// same after an amount was shown.
		allAssetsView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
		allAssetsView.setTextColor(Color.WHITE);
		allAssetsView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context
				.getResources().getDimensionPixelSize(Dimen.textSize_smaller));
		allAssetsView.setText(Html.fromHtml("数据加载中..."));
		allAssetsView.setOnClickListener(null);
	}

	/**
	 * Pushes a Bundle whose "back2" entry is the hosting context's class name onto GoBackStack;
	 * onClick and HomeItemClickListener call it just before startActivity.
	 */
	final void saveBackPage() {
		Bundle bd = new Bundle();
		bd.putString("back2", this.context.getClass().getName());
		GoBackStack.pushBundle(bd);
	}
	
	@Override
	public void onClick(View v) {
		// Dispatches on view id, and each branch logs its click event first. The two withdraw
		// branches only call withdrawClickListener, which must have been set through
		// setOrderwithdrawlClick.
		int keyId = v.getId();
		if (keyId == CentralisResourceIds.fund_index_palm_content_deposit_btn) {
			ClickEventLogger.logEventOld(context, "zsb.btn.buy");
			saveBackPage();
			context.startActivity(new Intent(context, FundIndexPalmPurchaseChooseActivity.class));
			// Runs after startActivity returns, marking the account as logged in through
			// AccountManager.
			AccountManager.getInstance().setLogined(context, true);
		}
		else if (keyId == CentralisResourceIds.fund_index_palm_content_withdrawl_btn) {
			// 赎回
			ClickEventLogger.logEventOld(context, "zsb.btn.sell");
			withdrawClickListener.onWithdrawClick();
		}
		else if (keyId == CentralisResourceIds.fund_index_palm_content_trade_search_btn) {
			// 交易记录
			ClickEventLogger.logEventOld(context, "zsb.trade.record");
			saveBackPage();
			Intent intent = new Intent();
			// Activities in other modules are started by class-name string, so a renamed class
			// surfaces only at runtime, when this branch runs.
			intent.setClassName(context, "com.elveza.android.fund.fundmore.activity.FundAdActivity");
			intent.putExtra("html5type", 4);
			context.startActivity(intent);
		}
		else if (keyId == CentralisResourceIds.fund_index_palm_content_withdrawals_btn) {
			// 撤单
			ClickEventLogger.logEventOld(context, "zsb.trade.repeal");
			saveBackPage();
			Intent intent = new Intent();
			intent.setClassName(context, "com.elveza.android.fund.fundtrade.activity.trade.FundWithdrawalsActivity");
			intent.putExtra("business_module", 4);
			context.startActivity(intent);
		}
		else if (keyId == CentralisResourceIds.fund_aip_btn) {
			// 基金定投
			ClickEventLogger.logEventOld(context, "zsb.trade.regular");
			saveBackPage();
			Intent intent = new Intent();
			intent.setClassName(context, "com.elveza.android.fund.fundthrow.activity.FundThrowHomeActivity");
			context.startActivity(intent);
		}
		else if (keyId == CentralisResourceIds.textview_title_search_info) {
			// 基金赎回
			ClickEventLogger.logEventOld(context, "zsb.bottom.detail");
			withdrawClickListener.onWithdrawClick();
		}
		else if (keyId == CentralisResourceIds.goto_deposit) {
			// 跳转到申购
			ClickEventLogger.logEventOld(context, "zsb.bottom.buy");
			saveBackPage();
			context.startActivity(new Intent(context, FundIndexPalmPurchaseChooseActivity.class));
		}
	}
}
